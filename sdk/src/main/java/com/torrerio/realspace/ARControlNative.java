package com.torrerio.realspace;

class ARControlNative {
	private ARControlNative() {
	}

	/**
	 * 初始化 AR 模块，AR 不可用（未授权移动端三维运行时）时返回 false。
	 */
	public native static boolean jni_New();
}
