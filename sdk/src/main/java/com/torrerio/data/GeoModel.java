/*
 * Wraps a model geometry that the engine owns and caches its meshes on demand. The first getMeshes
 * call wraps every mesh handle into the cache, and clearMeshes empties the cache so the next call
 * reads the meshes again.
 */
package com.torrerio.data;

import java.util.ArrayList;

/**
 * 模型几何对象。
 */
public class GeoModel extends Geometry3D {
	// 缓存的网格，引擎中的模型改变后需清除
	private ArrayList<Mesh> meshes;

	protected GeoModel() {
	}

	// 包装引擎持有的模型几何对象
	protected static GeoModel createInstance(long handle) {
		if (handle == 0) {
			return null;
		}
		GeoModel geoModel = new GeoModel();
		// False leaves the native model owned by the engine.
		geoModel.setHandle(handle, false);
		return geoModel;
	}

	// 清除缓存的网格，下次获取时从引擎重新读取
	protected static void clearMeshes(GeoModel model) {
		model.meshes = null;
	}

	public GeometryType getType() {
		return GeometryType.GEOMODEL;
	}

	/**
	 * 返回模型的网格。
	 */
	public ArrayList<Mesh> getMeshes() {
		makeSureNativeObjectLive(this);
		// A null cache means the meshes were never read or were cleared by clearMeshes.
		if (meshes == null) {
			meshes = new ArrayList<Mesh>();
			int count = GeoModelNative.jni_GetMeshCount(getHandle());
			for (int i = 0; i < count; i++) {
				meshes.add(new Mesh(GeoModelNative.jni_GetMeshAt(getHandle(), i)));
			}
		}
		// Returns a copy of the list so callers cannot change the cache; the Mesh objects
		// themselves are shared.
		return new ArrayList<Mesh>(meshes);
	}
}
