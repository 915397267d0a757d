package com.torrerio.data;

/**
 * 投影坐标系。
 */
public class PrjCoordSys extends InternalHandleDisposable {
	PrjCoordSys(long handle) {
		setHandle(handle, false);
	}

	public PrjCoordSysType getType() {
		return (PrjCoordSysType) Enum.internalParseUGCValue(PrjCoordSysType.class, PrjCoordSysNative.jni_GetType(getHandle()));
	}

	public void dispose() {
		clearHandle();
	}
}
