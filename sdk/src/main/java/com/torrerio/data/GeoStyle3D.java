/*
 * Wraps a native style for three-dimensional geometry. Styles made by the public constructor or by
 * clone own their native object. createInstance and refreshHandle attach a style to a native
 * object held elsewhere, and such a style never deletes it. Setters pass colors as packed ARGB
 * ints from getRGB and enums as their engine values.
 */
package com.torrerio.data;

import java.awt.Color;

/**
 * 三维几何对象的风格。
 */
public class GeoStyle3D extends InternalHandleDisposable {
	public GeoStyle3D() {
		setHandle(GeoStyle3DNative.jni_New(), true);
	}

	private GeoStyle3D(long handle, boolean isDisposable) {
		setHandle(handle, isDisposable);
	}

	// 包装引擎持有的风格对象
	protected static GeoStyle3D createInstance(long handle) {
		return new GeoStyle3D(handle, false);
	}

	// 所属对象的本地对象改变后，让风格对应新的本地对象
	protected static void refreshHandle(GeoStyle3D style, long handle) {
		style.setHandle(handle, false);
	}

	public void setFillForeColor(Color value) {
		GeoStyle3DNative.jni_SetFillForeColor(getHandle(), value.getRGB());
	}

	public void setFillMode(FillMode3D value) {
		GeoStyle3DNative.jni_SetFillMode(getHandle(), Enum.internalGetUGCValue(value));
	}

	public void setLineColor(Color value) {
		GeoStyle3DNative.jni_SetLineColor(getHandle(), value.getRGB());
	}

	public void setAltitudeMode(AltitudeMode value) {
		GeoStyle3DNative.jni_SetAltitudeMode(getHandle(), Enum.internalGetUGCValue(value));
	}

	/**
	 * 返回本风格的副本。
	 */
	@Override
	public GeoStyle3D clone() {
		makeSureNativeObjectLive(this);
		return new GeoStyle3D(GeoStyle3DNative.jni_Clone(getHandle()), true);
	}

	public void dispose() {
		// Only owned handles are deleted. The handle is cleared in every case, so later calls see
		// zero.
		if (getIsDisposable() && getHandle() != 0) {
			GeoStyle3DNative.jni_Delete(getHandle());
		}
		clearHandle();
	}
}
