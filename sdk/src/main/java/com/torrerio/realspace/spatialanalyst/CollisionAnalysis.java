/*
 * Wraps a native collision analysis object bound to a scene. The constructor checks the license
 * and creates the native object, the setters push color, model, opacity, position, direction and
 * pitch to it, build runs the analysis against the scene and clear removes it. Property calls go
 * straight to native code with no Java-side copy, so getters always report native state. Every
 * public method except dispose throws IllegalStateException once the handle is zero, and build and
 * clear also throw when the scene is missing or its handle is zero.
 */
package com.torrerio.realspace.spatialanalyst;

import com.torrerio.License;
import com.torrerio.data.GeoModel3D;
import com.torrerio.data.Point3D;
import com.torrerio.realspace.Scene;

import java.awt.Color;

/**
 *<p>
 * 碰撞分析类。
 */
public class CollisionAnalysis extends InternalHandleDisposable {

	/**
	 * One license object is shared by all instances and resolved once, when the class loads.
	 */
	private static License license = InternalToolkitSpatialAnalyst3D
			.verifyLicense(InternalToolkitSpatialAnalyst3D
					.managerProducts(InternalToolkitSpatialAnalyst3D
							.getRealspaceSpatialAnalystProducts()));

	private static void checkLicense() {
		int result = -1;
		// Locking on the shared license serialises verify calls across threads; any non-zero
		// result becomes an IllegalStateException carrying the license error message.
		synchronized (license) {
			result = license.verify();
		}
		if (result != 0) {
			String message = License.getErrorMessage(result);
			throw new IllegalStateException(message);
		}
	}

	private Scene scene;

	/**
	 * 构造碰撞分析对象。
	 * @param scene 分析场景 。
	 */
	public CollisionAnalysis(Scene scene) {

		super();
		// The license is checked before the native object is created, so a failed check leaves no
		// handle to release.
		checkLicense();
		this.scene = scene;
		setHandle(CollisionAnalysisNative.jni_New(), true);
	}

	/**
	 * 释放对象引用的非托管内存。
	 */
	public void dispose() {
		// The scene reference is dropped first, and the native delete runs only for a live handle,
		// so a second dispose skips the delete.
		this.scene = null;
		if (getHandle() != 0) {
			CollisionAnalysisNative.jni_Delete(getHandle());
		}
		clearHandle();
	}

	/**
	 * 获取碰撞分析中模型与碰撞模型相交部分的显示颜色。
	 * @return 碰撞分析中模型与碰撞模型相交部分的显示颜色。
	 */
	public Color getCollisionColor() {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("CollisionAnalysis", "Handle_ObjectHasBeenDisposed",
					"spatialanalyst3d_resources");
			throw new IllegalStateException(message);
		}
		// The native array holds alpha first, then red, green and blue; for example, {128, 255, 0,
		// 0} becomes semi-transparent red.
		int rgb[] = CollisionAnalysisNative.jni_GetCollisionColor(getHandle());
		return new Color(rgb[1], rgb[2], rgb[3], rgb[0]);
	}

	/**
	 * 设置碰撞分析中模型与碰撞模型相交部分的显示颜色。
	 * @param value
	 * 		碰撞分析中模型与碰撞模型相交部分的显示颜色。
	 */
	public void setCollisionColor(Color value)
	{
		if(getHandle() == 0)
		{
			String message = InternalResource.loadString("CollisionAnalysis", "Handle_ObjectHasBeenDisposed", "spatialanalyst3d_resources");
			throw new IllegalStateException(message);
		}

        // Components are passed in the same alpha, red, green, blue order that getCollisionColor
        // reads back; a null color throws NullPointerException here.
        int alpha = value.getAlpha();
        int red = value.getRed();
        int green = value.getGreen();
        int blue = value.getBlue();
		CollisionAnalysisNative.jni_SetCollisionColor(getHandle(), alpha, red, green, blue);
	}
	/**
	 * 获取碰撞分析中的碰撞模型。<br>
	 * @return 碰撞分析中的碰撞模型，数据类型为 GeoModel3D 。
	 */
	public GeoModel3D getCollisionModel() {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("CollisionAnalysis", "Handle_ObjectHasBeenDisposed",
					"spatialanalyst3d_resources");
			throw new IllegalStateException(message);
		}
		// A zero native handle means no model is set and maps to null; otherwise a Java geometry
		// wrapper is built over the returned handle.
		long tempHandle = CollisionAnalysisNative.jni_GetCollisionModel(getHandle());
		if (tempHandle == 0) {
			return null;
		}
		return (GeoModel3D) InternalGeometry.createInstance(tempHandle);
	}

	/**
	 * 设置碰撞分析中的碰撞模型。
	 * @param value
	 * 		碰撞分析中的碰撞模型，数据类型为 GeoModel3D 。
	 */
	public void setCollisionModel(GeoModel3D value) {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("CollisionAnalysis", "Handle_ObjectHasBeenDisposed",
					"spatialanalyst3d_resources");
			throw new IllegalStateException(message);
		}

		// A null or disposed model is ignored without error, and no native call is made.
		if (value == null || InternalHandle.getHandle(value) == 0) {
			return;
		}

		CollisionAnalysisNative.jni_SetCollisionModel(getHandle(), InternalHandle.getHandle(value));
	}

	/**
	 * 获取透明度。
	 * @return double 碰撞分析模型的透明度。
	 */
	public double getOpacity() {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("CollisionAnalysis", "Handle_ObjectHasBeenDisposed",
					"spatialanalyst3d_resources");
			throw new IllegalStateException(message);
		}
		return CollisionAnalysisNative.jni_GetOpacity(getHandle());
	}

	/**
	 * 设置透明度。
	 * @param value
	 * 		表示碰撞分析模型的透明度。
	 */
	public void setOpacity(double value) {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("CollisionAnalysis", "Handle_ObjectHasBeenDisposed",
					"spatialanalyst3d_resources");
			throw new IllegalStateException(message);
		}
		CollisionAnalysisNative.jni_SetOpacity(getHandle(), value);
	}
	
	/**
	 * 获取碰撞分析的位置。
	 * @return Point3D 碰撞分析的位置，依次为经度、纬度与高程。
	 */
	public Point3D getPosition() {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("CollisionAnalysis", "Handle_ObjectHasBeenDisposed",
					"spatialanalyst3d_resources");
			throw new IllegalStateException(message);
		}
		double []values = CollisionAnalysisNative.jni_GetPosition(getHandle());
		// Indices 0, 1 and 2 are longitude, latitude and elevation, matching the array that
		// setPosition sends.
		return new Point3D(values[0],values[1],values[2]);
	}

	/**
	 * 设置碰撞分析的位置。
	 * @param position
	 * 		碰撞分析的位置，数据类型为Point3D对象，存储经度、纬度与高程。
	 */
	public void setPosition(Point3D position) {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("CollisionAnalysis", "Handle_ObjectHasBeenDisposed",
					"spatialanalyst3d_resources");
			throw new IllegalStateException(message);
		}
		// Packs the point into a three-element array in x, y, z order; a null position throws
		// NullPointerException.
		double []position_value = new double[3];
		position_value[0] = position.getX();
		position_value[1] = position.getY();
		position_value[2] = position.getZ();
		CollisionAnalysisNative.jni_SetPosition(getHandle(), position_value);
	}
	
	/**
	 * 获取碰撞分析动画训示平台的运动方向角。
	 * @return double 碰撞方向角，表示碰撞分析动画训示平台的运动方向角。
	 */
	public double getDirection() {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("CollisionAnalysis", "Handle_ObjectHasBeenDisposed",
					"spatialanalyst3d_resources");
			throw new IllegalStateException(message);
		}
		return CollisionAnalysisNative.jni_GetDirection(getHandle());
	}

	/**
	 * 设置碰撞分析动画训示平台的运动方向角。
	 * @param direction
	 * 		表示碰撞的方向角，表示碰撞分析动画训示平台的运动方向角。
	 */
	public void setDirection(double direction) {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("CollisionAnalysis", "Handle_ObjectHasBeenDisposed",
					"spatialanalyst3d_resources");
			throw new IllegalStateException(message);
		}
		CollisionAnalysisNative.jni_SetDirection(getHandle(), direction);
	}

	/**
	 * 获取碰撞分析动画训示平台的俯仰角。
	 * @return double 俯仰角，表示碰撞分析动画训示平台的坡度。
	 */
	public double getPitch() {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("CollisionAnalysis", "Handle_ObjectHasBeenDisposed",
					"spatialanalyst3d_resources");
			throw new IllegalStateException(message);
		}
		return CollisionAnalysisNative.jni_GetPitch(getHandle());
	}

	/**
	 * 设置碰撞分析动画训示平台的俯仰角。
	 * @param value
	 * 		表示碰撞分析动画训示平台的坡度。
	 */
	public void setPitch(double value) {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("CollisionAnalysis", "Handle_ObjectHasBeenDisposed",
					"spatialanalyst3d_resources");
			throw new IllegalStateException(message);
		}
		CollisionAnalysisNative.jni_SetPitch(getHandle(), value);
	}
	
	/**
	 * 	根据设定的参数进行碰撞分析。
	 * @return 总是返回 true。
	 */
	public boolean build() {
		// The analysis needs a live scene, so a missing or disposed scene is reported with the
		// same disposed-object message as a dead handle.
		if (getHandle() == 0 || scene == null || InternalHandle.getHandle(scene) == 0) {
			String message = InternalResource.loadString("CollisionAnalysis", "Handle_ObjectHasBeenDisposed",
					"spatialanalyst3d_resources");
			throw new IllegalStateException(message);
		}
		CollisionAnalysisNative.jni_Build(getHandle(), InternalHandle.getHandle(scene));
		// Returns true unconditionally; failures surface only as exceptions.
		return true;
	}

	/**
	 * 清除碰撞分析。
	 */
	public void clear() {
		if (getHandle() == 0 || scene == null || InternalHandle.getHandle(scene) == 0) {
			String message = InternalResource.loadString("CollisionAnalysis", "Handle_ObjectHasBeenDisposed",
					"spatialanalyst3d_resources");
			throw new IllegalStateException(message);
		}
		// Clear also passes the scene handle, so the scene given at construction must still be
		// live.
		CollisionAnalysisNative.jni_Clear(getHandle(), InternalHandle.getHandle(scene));
	}
}
