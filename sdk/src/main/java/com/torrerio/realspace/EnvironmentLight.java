/*
 * Reads and writes a scene's environment lighting: the map path, its intensity, the enable flag
 * and the spherical harmonic coefficients. All of these live natively and are reached through the
 * scene's handle. The map path is also cached in a field, so it can be returned while no scene is
 * attached. Most methods return -1, null or nothing when the scene or its handle is missing, but
 * the two enable methods throw IllegalStateException for a zero handle.
 */
package com.torrerio.realspace;

import com.torrerio.data.Point3D;

import java.util.ArrayList;

/** @classDescription{三维环境光照。三维环境光照用于设置三维场景中的环境背景贴图。} */
public class EnvironmentLight {
	private Scene scene = null;
	private String environmentMap = ""; // 环境贴图路径

	public Scene getScene() {
		return scene;
	}

	public void setScene(Scene m_Scene) {
		this.scene = m_Scene;
	}

	/**
	 * @method{com.torrerio.realspace.EnvironmentLight()} 利用无参构造函数构造一个环境贴图
	 */
	public EnvironmentLight() {
	}

	/**
	 * @method{com.torrerio.realspace.EnvironmentLight()}
	 * @param 环境贴图
	 */
	public EnvironmentLight(EnvironmentLight light) {
		// Copies only the map path, read through the other light's getter, so it is fetched from
		// that light's scene if it has one. The new light has no scene.
		environmentMap = light.getEnvironmentMap();
	}

	/**
	 * @method{com.torrerio.realspace.EnvironmentLight()}
	 * @param scene三维场景
	 */
	public EnvironmentLight(Scene scene) {
		this.scene = scene;
	}

	/**
	 * @method{String getEnvironmentMap()}
	 *                      设置和获取环境贴图的路径。
	 * @value{环境贴图路径}
	 */
	public String getEnvironmentMap() {
		// With a scene attached, the cached path is refreshed from native code on every call.
		// Without one, the cached value is returned.
		if (scene != null) {
			environmentMap = EnvironmentLightNative
					.jni_GetEnvironmentMap(InternalHandle.getHandle(scene));
		}
		return environmentMap;
	}

	/**
	 * @method{void setEnvironmentMap(String m_EnvironmentMap)}
	 * @param 环境贴图路径
	 */
	public void setEnvironmentMap(String m_EnvironmentMap) {
		// Without a scene the call is ignored and the cache is not updated, so a path cannot be
		// stored before setScene.
		if (scene != null) {
			environmentMap = m_EnvironmentMap;
			EnvironmentLightNative.jni_SetEnvironmentMap(
					InternalHandle.getHandle(scene), m_EnvironmentMap);
		}
	}

	/**
	 * @method{double getEnvironmentMapIntensity()}
	 */
	public double getEnvironmentMapIntensity() {
		// -1 signals that no intensity could be read because the scene or its handle is missing.
		if (scene == null) {
			return -1;
		}

		long handle = InternalHandle.getHandle(scene);
		if (handle == 0) {
			return -1;
		}
		return EnvironmentLightNative.jni_GetEnvironmentMapIntensity(handle);
	}

	/**
	 * @method{setEnvironmentMapIntensity(double environmentMapIntensity)}
	 * @param 设置环境贴图强度
	 */
	public void setEnvironmentMapIntensity(double environmentMapIntensity) {
		if (scene == null) {
			return;
		}
		long handle = InternalHandle.getHandle(scene);
		if (handle == 0) {
			return;
		}
		EnvironmentLightNative.jni_SetEnvironmentMapIntensity(handle,
				environmentMapIntensity);
	}

	/**
	 * @method{getSphericalHarmonicCoefficients()}
	 *                                             获取天空盒光照球谐系数
	 */
	public ArrayList<Point3D> getSphericalHarmonicCoefficients() {
		if (scene == null) {
			return null;
		}

		long handle = InternalHandle.getHandle(scene);
		if (handle == 0) {
			return null;
		}

		double[] result = EnvironmentLightNative
				.jni_GetSphericalHarmonicCoefficients(handle);
		// A null or empty native result maps to null, the same as a missing scene.
		if (result == null || result.length == 0)
			return null;
		ArrayList<Point3D> arr = new ArrayList<Point3D>();
		// Reads values as consecutive x, y, z triples. For example, 27 doubles give 9 points, and
		// a length not divisible by 3 drops the trailing one or two values.
		for (int i = 0; i < result.length / 3; i++) {
			arr.add(new Point3D(result[3 * i], result[3 * i + 1],
					result[3 * i + 2]));
		}

		return arr;
	}

	/**
	 * @method{setSphericalHarmonicCoefficients}
	 *                                           设置天空盒光照球谐系数
	 */
	public void setSphericalHarmonicCoefficients(
			ArrayList<Point3D> sphericalHarmonicCoefficients) {
		if (scene == null) {
			return;
		}

		long handle = InternalHandle.getHandle(scene);
		if (handle == 0) {
			return;
		}
		// A null or empty list is ignored rather than clearing the native coefficients.
		if (sphericalHarmonicCoefficients == null
				|| sphericalHarmonicCoefficients.size() == 0)
			return;
		// Flattens the points in x, y, z order, the layout the getter unpacks, so 9 points become
		// 27 doubles.
		double[] coefficient = new double[sphericalHarmonicCoefficients.size()*3];
		for (int i = 0; i < sphericalHarmonicCoefficients.size(); i++) {
			Point3D pt = sphericalHarmonicCoefficients.get(i);
			coefficient[3 * i] = pt.getX();
			coefficient[3 * i + 1] = pt.getY();
			coefficient[3 * i + 2] = pt.getZ();
		}

		EnvironmentLightNative.jni_SetSphericalHarmonicCoefficients(handle,
				coefficient);
	}

	/**
	 * @method{setEnvironmentMapEnable(boolean value}
	 * 设置是否使用环境贴图
	 */
	public void setEnvironmentMapEnable(boolean value) {
		long handle = InternalHandle.getHandle(scene);

		if (handle == 0) {
			String message = InternalResource.loadString(
					"setEnvironmentMapEnable", "Handle_ObjectHasBeenDisposed",
					"realspace_resources");
			throw new IllegalStateException(message);
		}
		EnvironmentLightNative.jni_SetEnvironmentMapEnable(handle, value);
	}

	/**
	 * @method{ boolean isEnvironmentMapEnable()}
	 *                           返回是否使用环境贴图
	 */
	public boolean isEnvironmentMapEnable() {
		long handle = InternalHandle.getHandle(scene);

		if (handle == 0) {
			String message = InternalResource.loadString(
					"isEnvironmentMapEnable", "Handle_ObjectHasBeenDisposed",
					"realspace_resources");
			throw new IllegalStateException(message);
		}
		return EnvironmentLightNative.jni_IsEnvironmentMapEnable(handle);
	}
}
