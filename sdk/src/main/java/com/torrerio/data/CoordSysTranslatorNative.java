/*
 * The single native entry for CoordSysTranslator; objects arrive as handles and the method as its
 * engine value.
 */
package com.torrerio.data;

class CoordSysTranslatorNative {
	private CoordSysTranslatorNative() {
	}

	public native static boolean jni_ConvertGeometry(long geometry, long sourcePrjCoordSys, long targetPrjCoordSys,
			long parameter, int method);
}
