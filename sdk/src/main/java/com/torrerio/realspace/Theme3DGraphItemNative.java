/*
 * Declares the static JNI calls that Theme3DGraphItem makes, each taking the item's native handle
 * as a long. The private constructor keeps the class from being instantiated.
 */
package com.torrerio.realspace;

/**
 * <p>
 * Theme3DGraphItemNative 类提供了创建、复制、释放专题图项等等方法。
 * </p>
 */
class Theme3DGraphItemNative {
	private Theme3DGraphItemNative() {
	}

	/**
	 * The handles returned by jni_new and jni_clone are the ones that dispose later passes to
	 * jni_delete.
	 */
	public static native long jni_new();

	public static native long jni_clone(long handle);

	public static native void jni_delete(long handle);

	public static native String jni_getCaption(long handle);

	public static native void jni_setCaption(long handle, String caption);

	public static native String jni_getGraphExpression(long handle);

	public static native void jni_setGraphExpression(long handle,
			String graphExpression);

	public static native long jni_getUniformStyle(long handle);

	public static native void jni_setUniformStyle(long handle, long style);

	public static native double[] jni_getDoubleMemoryValues(long handle);

	public static native void jni_setDoubleMemoryValues(long handle,
			double[] values);

	public static native void jni_reset(long handle);
}
