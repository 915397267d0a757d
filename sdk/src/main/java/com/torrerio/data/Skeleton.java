/*
 * Wraps a native skeleton, a named triangle mesh with a material. Its vertices, triangle indexes,
 * texture indexes and per-layer texture coordinates are exposed as arrays from SkeletonNative. The
 * copy constructor clones the native object and owns the clone, while the package constructor can
 * wrap an engine-held skeleton without ownership. Every accessor calls checkHandle before touching
 * the native side.
 */
package com.torrerio.data;

import java.util.ArrayList;

/**
 * 骨架：模型中一块带材质的三角网格。
 */
public class Skeleton extends InternalHandleDisposable {
	// 包装引擎中的骨架
	Skeleton(long handle, boolean isDisposable) {
		setHandle(handle, isDisposable);
	}

	/**
	 * 构造与给定骨架相同的骨架。
	 */
	public Skeleton(Skeleton skeleton) {
		if (skeleton == null) {
			throw new NullPointerException(InternalResource.loadString("skeleton", InternalResource.GlobalArgumentNull,
					InternalResource.BundleName));
		}
		// The source's handle is checked before it is cloned.
		skeleton.checkHandle();
		// The clone is owned, so dispose deletes only the clone and not the source.
		setHandle(SkeletonNative.jni_Clone(skeleton.getHandle()), true);
		// Keeps the source referenced until after the clone call has used its handle.
		makeSureNativeObjectLive(skeleton);
	}

	public String getName() {
		checkHandle();
		return SkeletonNative.jni_GetName(getHandle());
	}

	public void setName(String name) {
		checkHandle();
		SkeletonNative.jni_SetName(getHandle(), name);
	}

	/**
	 * 返回骨架材质的副本。
	 */
	public Material3D getMaterial() {
		checkHandle();
		long handle = SkeletonNative.jni_GetMaterial(getHandle());
		// The material is wrapped as owned, so its dispose deletes that native copy. A zero handle
		// gives null.
		return handle == 0 ? null : new Material3D(handle, true);
	}

	/**
	 * 设置骨架的材质；引擎保存材质的副本。
	 */
	public void setMaterial(Material3D material) {
		checkHandle();
		// Passes the material's handle; the following call keeps material referenced until after
		// the native copy.
		SkeletonNative.jni_SetMaterial(getHandle(), getHandle(material));
		makeSureNativeObjectLive(material);
	}

	/**
	 * 返回顶点坐标，每个顶点依次为 x、y、z。
	 */
	public double[] getVertices() {
		checkHandle();
		// Holds three doubles per vertex, so vertex i sits at 3i to 3i+2, and a 12-element array
		// holds 4 vertices.
		return SkeletonNative.jni_GetVertices(getHandle());
	}

	/**
	 * 返回三角形的顶点索引，每三个索引为一个三角形。
	 */
	public int[] getIndexes() {
		checkHandle();
		// true asks for triangle indexes rather than face ring indexes. Every three entries form
		// one triangle, so 9 entries mean 3 triangles.
		return SkeletonNative.jni_GetIndexes(getHandle(), true);
	}

	/**
	 * 返回三角形的纹理坐标索引，与顶点索引一一对应；没有单独的纹理坐标索引时返回 null。
	 */
	public int[] getTextureIndexes() {
		checkHandle();
		int[] indexes = SkeletonNative.jni_GetTextureIndexes(getHandle());
		// Both a null and an empty array become null, so callers need to test for null only.
		return indexes == null || indexes.length == 0 ? null : indexes;
	}

	/**
	 * 返回各层纹理的纹理坐标，每层中每个坐标依次为 u、v。
	 */
	public ArrayList<float[]> getTextureCoords() {
		checkHandle();
		ArrayList<float[]> result = new ArrayList<float[]>();
		// Holds one float array per texture layer, each filled with u, v pairs.
		for (float[] coords : SkeletonNative.jni_GetTextureCoords(getHandle())) {
			result.add(coords);
		}
		return result;
	}

	/**
	 * 判断骨架是否为面（多边形）而非三角网。
	 */
	public boolean isFace() {
		checkHandle();
		// Tells callers whether getIndexes' triangle view fits the data.
		return SkeletonNative.jni_IsFace(getHandle());
	}

	public void dispose() {
		if (getIsDisposable() && getHandle() != 0) {
			SkeletonNative.jni_Delete(getHandle());
		}
		clearHandle();
	}
}
