package com.torrerio.data;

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
		skeleton.checkHandle();
		setHandle(SkeletonNative.jni_Clone(skeleton.getHandle()), true);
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
		return handle == 0 ? null : new Material3D(handle, true);
	}

	/**
	 * 设置骨架的材质；引擎保存材质的副本。
	 */
	public void setMaterial(Material3D material) {
		checkHandle();
		SkeletonNative.jni_SetMaterial(getHandle(), getHandle(material));
		makeSureNativeObjectLive(material);
	}

	public void dispose() {
		if (getIsDisposable() && getHandle() != 0) {
			SkeletonNative.jni_Delete(getHandle());
		}
		clearHandle();
	}
}
