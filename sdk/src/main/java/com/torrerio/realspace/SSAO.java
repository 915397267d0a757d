/*
 * Exposes a scene's screen-space ambient occlusion settings (on/off, sampling radius, shadow
 * intensity) as getters and setters that forward to SSAONative. The only state kept here is the
 * Scene passed in at construction; every setting lives on the native side, so a getter returns
 * whatever native code holds. Each method fetches the scene's native handle again on every call
 * and throws IllegalStateException when it is 0, before any native call is made. Radius and
 * intensity reach native code exactly as given.
 */
package com.torrerio.realspace;

/**
 * <p>
 * 场景屏幕空间环境光遮蔽效果。 
 * </p> 
 */
public class SSAO {

	// *****************************************
	// Fields

	private Scene scene;

	// *****************************************
	// public Methods
	SSAO(Scene scene) {
		// Only the Scene reference is stored, so every call acts on whatever native scene that
		// object wraps at the time of the call.
		this.scene = scene;
	}

	/**
	 * <p><b>是否启用场景屏幕空间环境光遮蔽效果。</b></p>
     * <p>是否启用场景屏幕空间环境光遮蔽效果。</p>
     * @param enable 启用屏幕空间环境光遮蔽效果。
     */
	public void setEnable(boolean enable) {
		// The handle is read per call rather than cached, so disposing the scene after this object
		// was built is still caught here.
		long scene3DHandle = InternalHandle.getHandle(scene);
		if (scene3DHandle == 0) {
			throw new IllegalStateException(InternalResource.loadString(
					"setEnable", "Handle_ObjectHasBeenDisposed",
					"realspace_resources"));
		}
		// The flag is kept only in the native scene, which isEnable reads back.
		SSAONative.jni_SetEnable(scene3DHandle, enable);
	}

	/**
	 * <p><b>是否启用场景屏幕空间环境光遮蔽效果。</b></p>
     * <p>是否启用场景屏幕空间环境光遮蔽效果。</p>
     * @return 如果启用返回 true, 否则返回false。
     */
	public boolean isEnable() {
		long scene3DHandle = InternalHandle.getHandle(scene);
		if (scene3DHandle == 0) {
			throw new IllegalStateException(InternalResource.loadString(
					"isEnable", "Handle_ObjectHasBeenDisposed",
					"realspace_resources"));
		}

		return SSAONative.jni_IsEnable(scene3DHandle);
	}

	/**
	 * <p><b>设置采样半径的值。</b></p>
	 * <p>环境光遮蔽算法采样半经值(用来以该长度显示围绕像素的线段长)，
	 * 值越小细节越清楚但颜色区域越小,值越大轮廓越光滑但范围越广，
	 * 可以根据场景的大小来确定。</p>
	 * @param radius 采样半经值，
     */
	public void setRadius(float radius) {
		long scene3DHandle = InternalHandle.getHandle(scene);

		if (scene3DHandle == 0) {
			throw new IllegalStateException(InternalResource.loadString(
					"setRadius", "Handle_ObjectHasBeenDisposed",
					"realspace_resources"));
		}
		
		// The radius is stored as the native kernel radius; getRadius reads that same value.
		SSAONative.jni_SetKernelRadius(scene3DHandle, radius);
	}

	/**
     * <p><b>返回采样半径的值。</b></p>
     * <p>返回采样半径的值。</p>
     * @return 采样半径的值。
     */
	public float getRadius() {
		long scene3DHandle = InternalHandle.getHandle(scene);
		if (scene3DHandle == 0) {
			throw new IllegalStateException(InternalResource.loadString(
					"getRadius", "Handle_ObjectHasBeenDisposed",
					"realspace_resources"));
		}

		return SSAONative.jni_GetKernelRadius(scene3DHandle);
	}

	/**
     * <p><b>设置阴影强度。</b></p>
     * <p>设置环境光遮蔽效果的阴影强度。</p>
     * @param intensity 阴影强度。
     */
	public void setIntensity(float intensity) {
		long scene3DHandle = InternalHandle.getHandle(scene);
		if (scene3DHandle == 0) {
			throw new IllegalStateException(InternalResource.loadString(
					"setIntensity", "Handle_ObjectHasBeenDisposed",
					"realspace_resources"));
		}
		// The intensity is stored as the native power scale, which getIntensity returns.
		SSAONative.jni_SetPowerScale(scene3DHandle, intensity);
	}

	/**
     * <p><b>返回阴影强度。</b></p>
     * <p>返回阴影强度。</p>
     * @return 代表阴影强度的数字。
     */
	public float getIntensity() {
		long scene3DHandle = InternalHandle.getHandle(scene);
		if (scene3DHandle == 0) {
			throw new IllegalStateException(InternalResource.loadString(
					"getIntensity", "Handle_ObjectHasBeenDisposed",
					"realspace_resources"));
		}
		
		return SSAONative.jni_GetPowerScale(scene3DHandle);
	}
}
