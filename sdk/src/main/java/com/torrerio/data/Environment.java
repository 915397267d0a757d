/*
 * Loads the engine's native libraries once per process, guarded by a synchronized flag; LoadWrapJ
 * is the public entry point. Native methods in the other classes can be bound only after their
 * library has been loaded this way.
 */
package com.torrerio.data;

/**
 * 运行环境：加载引擎的 JNI 库。
 */
public class Environment {
	private static final String[] LIBRARIES = { "TorrerioEngineJni" };
	private static boolean loaded = false;

	protected Environment() {
	}

	public static void LoadWrapJ() {
		InternalLoadWrapJ();
	}

	/**
	 * 返回引擎库所在的目录。
	 */
	public static String getUGOBasePath() {
		return EnvironmentNative.jni_GetUGOBasePath();
	}

	protected static synchronized void InternalLoadWrapJ() {
		if (loaded) {
			return;
		}
		// The flag is set before loading, so after a failed load later calls return at once
		// without trying again.
		loaded = true;
		for (String library : LIBRARIES) {
			try {
				System.loadLibrary(library);
			} catch (UnsatisfiedLinkError e) {
				System.err.println("Torrerio engine library " + library + " is not installed: " + e.getMessage());
				// A missing library is reported on standard error instead of being thrown, and the
				// libraries after it in the list are not tried.
				return;
			}
		}
	}
}
