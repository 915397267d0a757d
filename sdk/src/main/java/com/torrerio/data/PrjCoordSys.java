package com.torrerio.data;

/**
 * 投影坐标系。
 */
public class PrjCoordSys extends InternalHandleDisposable {
	protected PrjCoordSys() {
	}

	PrjCoordSys(long handle) {
		setHandle(handle, false);
	}

	protected static PrjCoordSys createInstance(long handle, boolean isDisposable) {
		PrjCoordSys prjCoordSys = new PrjCoordSys();
		prjCoordSys.setHandle(handle, isDisposable);
		return prjCoordSys;
	}

	public PrjCoordSysType getType() {
		return (PrjCoordSysType) Enum.internalParseUGCValue(PrjCoordSysType.class, PrjCoordSysNative.jni_GetType(getHandle()));
	}

	/**
	 * 返回坐标系的坐标单位。
	 */
	public Unit getCoordUnit() {
		return (Unit) Enum.internalParseUGCValue(Unit.class, PrjCoordSysNative.jni_GetCoordUnit(getHandle()));
	}

	public void dispose() {
		if (getIsDisposable() && getHandle() != 0) {
			PrjCoordSysNative.jni_Delete(getHandle());
		}
		clearHandle();
	}
}
