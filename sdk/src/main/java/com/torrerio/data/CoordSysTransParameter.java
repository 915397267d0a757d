/*
 * Owns a native transformation parameter set, created by jni_New and freed by dispose;
 * CoordSysTranslator.convert passes its handle to native code.
 */
package com.torrerio.data;

/**
 * 投影转换参数：坐标平移、旋转和比例差等。
 */
public class CoordSysTransParameter extends InternalHandleDisposable {
	/**
	 * 构造一个各参数都为 0 的投影转换参数。
	 */
	public CoordSysTransParameter() {
		setHandle(CoordSysTransParameterNative.jni_New(), true);
	}

	public void dispose() {
		if (getIsDisposable() && getHandle() != 0) {
			CoordSysTransParameterNative.jni_Delete(getHandle());
		}
		clearHandle();
	}
}
