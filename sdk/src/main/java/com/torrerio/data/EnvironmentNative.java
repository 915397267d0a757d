/*
 * Native entry point that reports the engine library directory, read through
 * Environment.getUGOBasePath.
 */
package com.torrerio.data;

class EnvironmentNative {
	private EnvironmentNative() {
	}

	public native static String jni_GetUGOBasePath();
}
