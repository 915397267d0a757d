/*
 * Wraps a native 3D layer handle and forwards model scale, rotation and translation settings to
 * native calls. Each setter first checks that the handle is non-zero. If it is zero, it throws
 * IllegalStateException with a localized message.
 */
package com.torrerio.realspace;

public class Layer3DOSGBFile extends Layer3D {
	/**
	 * 分别通过Layer的句柄和对应的图层集来实例化一个对象。
	 * 
	 * @param handle Layer的句柄
	 */
	Layer3DOSGBFile(long handle, Layer3Ds layers){
		super(handle, layers);
	}

	/**
	 * 设置 AR 模式下模型的缩放比例。
	 *
	 * @param value 缩放比例
	 */
	public void setARModelScale(double value) {
		if (this.getHandle() == 0) {
			String message = InternalResource.loadString("setARModelScale(double value)", "Handle_ObjectHasBeenDisposed",
					"realspace_resources");
			throw new IllegalStateException(message);
		}
		// The value goes to native code unchanged, with no range check here.
		Layer3DOSGBFileNative.jni_SetARModelScale(this.getHandle(), value);
	}

	/**
	 * 设置 AR 模式下模型绕 X、Y、Z 轴的旋转角度。
	 */
	public void setARModelRotation(double rotX, double rotY, double rotZ) {
		if (this.getHandle() == 0) {
			String message = InternalResource.loadString("setARModelRotation(double rotX, double rotY, double rotZ)",
					"Handle_ObjectHasBeenDisposed", "realspace_resources");
			throw new IllegalStateException(message);
		}
		// The three angles are passed in X, Y, Z order, exactly as given.
		Layer3DOSGBFileNative.jni_SetARModelRotation(this.getHandle(), rotX, rotY, rotZ);
	}

	/**
	 * 设置模型在 X、Y、Z 方向的偏移量，单位为米。
	 */
	public void setTranslation(double x, double y, double z) {
		if (this.getHandle() == 0) {
			String message = InternalResource.loadString("setTranslation(double x, double y, double z)",
					"Handle_ObjectHasBeenDisposed", "realspace_resources");
			throw new IllegalStateException(message);
		}
		Layer3DOSGBFileNative.jni_SetTranslation(this.getHandle(), x, y, z);
	}

	@Override
	protected void clearHandle() {
		
		// Adds nothing of its own and only delegates to the base class.
		super.clearHandle();
	}

}
