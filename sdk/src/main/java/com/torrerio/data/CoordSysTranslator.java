/*
 * Static helper that sends a geometry, two coordinate systems, a parameter set and a method to
 * native code in one call, which rewrites the geometry's coordinates in place. The private
 * constructor blocks instantiation.
 */
package com.torrerio.data;

/**
 * 投影转换工具类。
 */
public class CoordSysTranslator {
	private CoordSysTranslator() {
	}

	/**
	 * 把几何对象的坐标从源坐标系转换到目标坐标系，结果写回该几何对象。
	 * @return 转换成功时返回 true
	 */
	public static boolean convert(Geometry geometry, PrjCoordSys sourcePrjCoordSys, PrjCoordSys targetPrjCoordSys,
			CoordSysTransParameter parameter, CoordSysTransMethod method) {
		if (geometry == null || sourcePrjCoordSys == null || targetPrjCoordSys == null || parameter == null
				|| method == null) {
			// The message names the first null argument in parameter order; if both parameter and
			// method are null, it names parameter.
			throw new NullPointerException(InternalResource.loadString(geometry == null ? "geometry"
					: sourcePrjCoordSys == null ? "sourcePrjCoordSys"
							: targetPrjCoordSys == null ? "targetPrjCoordSys" : parameter == null ? "parameter" : "method",
					InternalResource.GlobalArgumentNull, InternalResource.BundleName));
		}
		// Every object is passed as its handle, and the method as its engine value.
		boolean result = CoordSysTranslatorNative.jni_ConvertGeometry(InternalHandle.getHandle(geometry),
				InternalHandle.getHandle(sourcePrjCoordSys), InternalHandle.getHandle(targetPrjCoordSys),
				InternalHandle.getHandle(parameter), Enum.internalGetUGCValue(method));
		// Each wrapper is referenced after the native call, so none is dropped while its handle is
		// in use; the method is an Enum constant with no handle, so it needs no such call.
		InternalHandleDisposable.makeSureNativeObjectLive(geometry);
		InternalHandleDisposable.makeSureNativeObjectLive(sourcePrjCoordSys);
		InternalHandleDisposable.makeSureNativeObjectLive(targetPrjCoordSys);
		InternalHandleDisposable.makeSureNativeObjectLive(parameter);
		return result;
	}
}
