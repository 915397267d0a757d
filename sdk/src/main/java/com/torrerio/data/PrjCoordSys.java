/*
 * Wraps a native projected coordinate system, either created and owned here or wrapped from an
 * existing handle. Its type, EPSG code, XML form and unit are read or written through
 * PrjCoordSysNative. Enum values cross the native boundary as ugcValue integers, converted with
 * Enum.internalGetUGCValue and Enum.internalParseUGCValue. dispose deletes the native object only
 * when this wrapper owns it.
 */
package com.torrerio.data;

/**
 * 投影坐标系。
 */
public class PrjCoordSys extends InternalHandleDisposable {
	/**
	 * 构造一个默认的投影坐标系。
	 */
	public PrjCoordSys() {
		setHandle(PrjCoordSysNative.jni_New(), true);
	}

	/**
	 * Wraps the handle without ownership, so dispose leaves the native object alone.
	 */
	PrjCoordSys(long handle) {
		setHandle(handle, false);
	}

	PrjCoordSys(long handle, boolean isDisposable) {
		setHandle(handle, isDisposable);
	}

	protected static PrjCoordSys createInstance(long handle, boolean isDisposable) {
		// Lets the caller choose ownership, unlike the one-argument constructor.
		return new PrjCoordSys(handle, isDisposable);
	}

	/**
	 * 按 EPSG 编码创建投影坐标系，编码无效时返回 null。
	 */
	public static PrjCoordSys fromEPSG(int code) {
		PrjCoordSys prjCoordSys = new PrjCoordSys();
		// Fills the newly created object in place. On failure, the owned native object is deleted
		// before null is returned, so the caller gets nothing to dispose.
		if (!PrjCoordSysNative.jni_FromEPSG(prjCoordSys.getHandle(), code)) {
			prjCoordSys.dispose();
			return null;
		}
		return prjCoordSys;
	}

	/**
	 * 返回坐标系的 EPSG 编码，没有对应编码时返回 0。
	 */
	public int getEPSGCode() {
		checkHandle();
		return PrjCoordSysNative.jni_GetEPSGCode(getHandle());
	}

	public PrjCoordSysType getType() {
		// Maps the native type integer back to a PrjCoordSysType through its ugcValue.
		return (PrjCoordSysType) Enum.internalParseUGCValue(PrjCoordSysType.class, PrjCoordSysNative.jni_GetType(getHandle()));
	}

	public void setType(PrjCoordSysType type) {
		if (type == null) {
			throw new NullPointerException(InternalResource.loadString("type", InternalResource.GlobalArgumentNull,
					InternalResource.BundleName));
		}
		checkHandle();
		// Sends the type's ugcValue; for example, PCS_EARTH_LONGITUDE_LATITUDE is sent as 1.
		PrjCoordSysNative.jni_SetType(getHandle(), Enum.internalGetUGCValue(type));
	}

	/**
	 * 从 XML 字符串读取投影坐标系。
	 * @return 读取成功时返回 true
	 */
	public boolean fromXML(String xml) {
		if (xml == null) {
			throw new NullPointerException(InternalResource.loadString("xml", InternalResource.GlobalArgumentNull,
					InternalResource.BundleName));
		}
		checkHandle();
		// A false result means the XML was not read.
		return PrjCoordSysNative.jni_FromXML(getHandle(), xml);
	}

	/**
	 * 返回坐标系的坐标单位。
	 */
	public Unit getCoordUnit() {
		// The native unit integer is matched against Unit ugcValues.
		return (Unit) Enum.internalParseUGCValue(Unit.class, PrjCoordSysNative.jni_GetCoordUnit(getHandle()));
	}

	public void dispose() {
		if (getIsDisposable() && getHandle() != 0) {
			PrjCoordSysNative.jni_Delete(getHandle());
		}
		clearHandle();
	}
}
