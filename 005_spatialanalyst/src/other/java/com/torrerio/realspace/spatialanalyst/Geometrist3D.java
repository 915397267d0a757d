/*
 * Runs 3D solid operations (union, intersection, erase, XOR, containment, intersection test), line
 * resampling, point-string smoothing and buffer creation by passing native handles to
 * Geometrist3DNative. Every public method follows the same path: checkLicense against the single
 * static License, then argument checks for null, disposed (handle 0), type and, for most boolean
 * operations, closedness, then the native call. A nonzero returned handle is wrapped through
 * InternalGeometry.createInstance, and a zero handle becomes null, so callers must check for null
 * results. The license is resolved once in the static initializer and shared by all threads, and
 * every operation re-verifies it under a lock before touching any argument.
 */
package com.torrerio.realspace.spatialanalyst;

import com.torrerio.data.GeoLine3D;
import com.torrerio.data.Geometry3D;
import com.torrerio.data.GeometryType;
import com.torrerio.data.License;
import com.torrerio.data.Point3D;
import com.torrerio.data.Point3Ds;
import com.torrerio.data.PrjCoordSys;

/**
 * <p>
 * Geometrist3D 提供三维几何体间的运算方法，包括布尔运算（并、交、差、异或）、相交判断、
 * 三维线的重采样、结点坐标串的平滑以及为三维几何对象创建缓冲区。
 * </p>
 */
public class Geometrist3D {
	// 许可
	static private License license;
	static {
		// Runs once when the class is initialized. It takes the product list, lets managerProducts
		// reduce it to one product code, and stores the License returned by verifyLicense.
		// checkLicense synchronizes on this object, and synchronizing on null throws
		// NullPointerException, so every later call depends on this field being non-null.
		int[] products = InternalToolkitSpatialAnalyst3D
				.getRealspaceSpatialAnalystProducts();
		int liveProduct = InternalToolkitSpatialAnalyst3D.managerProducts(products);
		license = InternalToolkitSpatialAnalyst3D.verifyLicense(liveProduct);
	}

	/**
	 * All members are static, so a private constructor keeps the class from being instantiated.
	 */
	private Geometrist3D() {

	}

	/**
	 * 校验许可，无效时抛出 IllegalStateException
	 */
	private static void checkLicense() {
		// The -1 is only a placeholder; verify() always overwrites it before the test below.
		int returnValue = -1;
		// The License instance is shared by every caller of every method, so verify() runs under
		// its monitor to keep concurrent threads from verifying at the same time.
		synchronized (license) {
			returnValue = license.verify();
		}
		// Only 0 counts as valid. Any other code is turned into a message by
		// License.getErrorMessage and thrown as IllegalStateException, so no argument check or
		// native call runs on an invalid license.
		if (returnValue != 0) {
			String error = License.getErrorMessage(returnValue);
			throw new IllegalStateException(error);
		}
	}

	/**
	 * 返回两个三维几何体取并的结果。 支持模型、球体、半球体、长方体、圆柱体、圆锥体、四棱锥体、饼状圆柱体、椭球体，且两者必须闭合。
	 * 
	 * @param geometry
	 *            三维几何体
	 * @param unionGeometry3D
	 *            参与取并的三维几何体
	 * @return 取并的结果，运算失败时返回 null
	 */
	public static Geometry3D union(Geometry3D geometry, Geometry3D unionGeometry3D) {
		// The license is checked before the arguments, so with an invalid license even a null
		// argument yields IllegalStateException, not IllegalArgumentException.
		checkLicense();

		if (null == geometry) {
			String message = InternalResource.loadString("geometry3D",
					"Global_ArgumentNull",
					"spatialanalyst3d_resources");
			throw new IllegalArgumentException(message);
		}
		// A handle of 0 means the wrapper no longer has a native object. The null test must come
		// first because getHandle is called on the object itself.
		long geometry3DHandle = InternalHandle.getHandle(geometry);
		if (0 == geometry3DHandle) {
			String message = InternalResource.loadString("geometry3D",
					"Global_ArgumentObjectHasBeenDisposed",
					"spatialanalyst3d_resources");
			throw new IllegalArgumentException(message);
		}

		if (null == unionGeometry3D) {
			String message = InternalResource.loadString("unionGeometry3D",
					"Global_ArgumentNull",
					"spatialanalyst3d_resources");
			throw new IllegalArgumentException(message);
		}
		long unionGeometry3DHandle = InternalHandle
				.getHandle(unionGeometry3D);
		if (0 == unionGeometry3DHandle) {
			String message = InternalResource.loadString("unionGeometry3D",
					"Global_ArgumentObjectHasBeenDisposed",
					"spatialanalyst3d_resources");
			throw new IllegalArgumentException(message);
		}

		// 判断几何体类型是否为支持的三维体类型
		GeometryType geometryType1, geometryType2;
		// Both types are read up front. Each operand must be one of the nine listed solid types,
		// and anything else, GeoLine3D and GeoPoint3D included, is rejected with the matching
		// argument name in the message.
		geometryType1 = geometry.getType();
		geometryType2 = unionGeometry3D.getType();
		if (!(geometryType1 == GeometryType.GEOMODEL
				|| geometryType1 == GeometryType.GEOSPHERE
				|| geometryType1 == GeometryType.GEOHEMISPHERE
				|| geometryType1 == GeometryType.GEOBOX
				|| geometryType1 == GeometryType.GEOCYLINDER
				|| geometryType1 == GeometryType.GEOCONE
				|| geometryType1 == GeometryType.GEOPYRAMID
				|| geometryType1 == GeometryType.GEOPIECYLINDER || geometryType1 == GeometryType.GEOELLIPSOID)) {
			String message = InternalResource.loadString("geometry3D",
					"Global_ArgumentTypeInvalid",
					"spatialanalyst3d_resources");
			throw new IllegalArgumentException(message);
		}
		if (!(geometryType2 == GeometryType.GEOMODEL
				|| geometryType2 == GeometryType.GEOSPHERE
				|| geometryType2 == GeometryType.GEOHEMISPHERE
				|| geometryType2 == GeometryType.GEOBOX
				|| geometryType2 == GeometryType.GEOCYLINDER
				|| geometryType2 == GeometryType.GEOCONE
				|| geometryType2 == GeometryType.GEOPYRAMID
				|| geometryType2 == GeometryType.GEOPIECYLINDER || geometryType2 == GeometryType.GEOELLIPSOID)) {
			String message = InternalResource.loadString("unionGeometry3D",
					"Global_ArgumentTypeInvalid",
					"spatialanalyst3d_resources");
			throw new IllegalArgumentException(message);
		}

		// 判断被运算的两个几何体是否是闭合的
		if (!(Geometrist3DNative.jni_IsClosed(geometry3DHandle))) {
			String message = InternalResource.loadString("geometry3D",
					"PolyhedronNotClosed",
					"spatialanalyst3d_resources");
			throw new IllegalArgumentException(message);
		}

		if (!(Geometrist3DNative.jni_IsClosed(unionGeometry3DHandle))) {
			String message = InternalResource.loadString("unionGeometry3D",
					"PolyhedronNotClosed",
					"spatialanalyst3d_resources");
			throw new IllegalArgumentException(message);
		}

		long returnHandle = 0;
		// Returns a handle to a new native geometry holding the union, or 0 when the native
		// operation fails.
		returnHandle = Geometrist3DNative.jni_Union(geometry3DHandle,
				unionGeometry3DHandle);

		Geometry3D returnGeometry = null;
		// A zero handle leaves returnGeometry null instead of wrapping an empty handle, so failure
		// reaches the caller as null, not as an exception.
		if (returnHandle != 0) {
			returnGeometry = (Geometry3D) InternalGeometry
					.createInstance(returnHandle);
		}
		return returnGeometry;
	}

	/**
	 * 返回两个三维几何体求交的结果。 支持模型、球体、半球体、长方体、圆柱体、圆锥体、四棱锥体、饼状圆柱体、椭球体。
	 * 
	 * @param geometry
	 *            三维几何体
	 * @param intersectGeometry3D
	 *            参与求交的三维几何体
	 * @return 求交的结果，运算失败时返回 null
	 */
	public static Geometry3D intersect(Geometry3D geometry,
			Geometry3D intersectGeometry3D) {
		// Validation matches union up to the type checks: license first, then null and disposed
		// checks for each operand in order, then the nine-type whitelist.
		checkLicense();

		if (null == geometry) {
			String message = InternalResource.loadString("geometry3D",
					"Global_ArgumentNull",
					"spatialanalyst3d_resources");
			throw new IllegalArgumentException(message);
		}
		long geometry3DHandle = InternalHandle.getHandle(geometry);
		if (0 == geometry3DHandle) {
			String message = InternalResource.loadString("geometry3D",
					"Global_ArgumentObjectHasBeenDisposed",
					"spatialanalyst3d_resources");
			throw new IllegalArgumentException(message);
		}

		if (null == intersectGeometry3D) {
			String message = InternalResource.loadString(
					"intersectGeometry3D", "Global_ArgumentNull",
					"spatialanalyst3d_resources");
			throw new IllegalArgumentException(message);
		}
		long intersectGeometry3DHandle = InternalHandle
				.getHandle(intersectGeometry3D);
		if (0 == intersectGeometry3DHandle) {
			String message = InternalResource.loadString(
					"intersectGeometry3D",
					"Global_ArgumentObjectHasBeenDisposed",
					"spatialanalyst3d_resources");
			throw new IllegalArgumentException(message);
		}

		// 判断几何体类型是否为支持的三维体类型
		GeometryType geometryType1, geometryType2;
		geometryType1 = geometry.getType();
		geometryType2 = intersectGeometry3D.getType();
		if (!(geometryType1 == GeometryType.GEOMODEL
				|| geometryType1 == GeometryType.GEOSPHERE
				|| geometryType1 == GeometryType.GEOHEMISPHERE
				|| geometryType1 == GeometryType.GEOBOX
				|| geometryType1 == GeometryType.GEOCYLINDER
				|| geometryType1 == GeometryType.GEOCONE
				|| geometryType1 == GeometryType.GEOPYRAMID
				|| geometryType1 == GeometryType.GEOPIECYLINDER || geometryType1 == GeometryType.GEOELLIPSOID)) {
			String message = InternalResource.loadString("geometry3D",
					"Global_ArgumentTypeInvalid",
					"spatialanalyst3d_resources");
			throw new IllegalArgumentException(message);
		}
		if (!(geometryType2 == GeometryType.GEOMODEL
				|| geometryType2 == GeometryType.GEOSPHERE
				|| geometryType2 == GeometryType.GEOHEMISPHERE
				|| geometryType2 == GeometryType.GEOBOX
				|| geometryType2 == GeometryType.GEOCYLINDER
				|| geometryType2 == GeometryType.GEOCONE
				|| geometryType2 == GeometryType.GEOPYRAMID
				|| geometryType2 == GeometryType.GEOPIECYLINDER || geometryType2 == GeometryType.GEOELLIPSOID)) {
			String message = InternalResource.loadString("intersectGeometry3D",
					"Global_ArgumentTypeInvalid",
					"spatialanalyst3d_resources");
			throw new IllegalArgumentException(message);
		}

		// Unlike union, erase and xOR, no closedness check runs here, so solids that are not
		// closed still reach jni_Intersect. A 0 result becomes null below.
		long returnHandle = Geometrist3DNative.jni_Intersect(geometry3DHandle,
				intersectGeometry3DHandle);

		Geometry3D returnGeometry = null;
		if (returnHandle != 0) {
			returnGeometry = (Geometry3D) InternalGeometry
					.createInstance(returnHandle);
		}
		return returnGeometry;
	}

	/**
	 * 返回从第一个三维几何体中擦除第二个三维几何体的结果。 支持模型、球体、半球体、长方体、圆柱体、圆锥体、四棱锥体、饼状圆柱体、椭球体，且两者必须闭合。
	 * 
	 * @param geometry
	 *            被擦除的三维几何体
	 * @param eraseGeometry3D
	 *            用于擦除的三维几何体
	 * @return 擦除的结果，运算失败时返回 null
	 */
	public static Geometry3D erase(Geometry3D geometry,
			Geometry3D eraseGeometry3D) {
		// Argument order matters. The second geometry is taken away from the first, so swapping
		// the two arguments changes the result.
		checkLicense();

		if (null == geometry) {
			String message = InternalResource.loadString("geometry3D",
					"Global_ArgumentNull",
					"spatialanalyst3d_resources");
			throw new IllegalArgumentException(message);
		}
		long geometry3DHandle = InternalHandle.getHandle(geometry);
		if (0 == geometry3DHandle) {
			String message = InternalResource.loadString("geometry3D",
					"Global_ArgumentObjectHasBeenDisposed",
					"spatialanalyst3d_resources");
			throw new IllegalArgumentException(message);
		}

		if (null == eraseGeometry3D) {
			String message = InternalResource.loadString("eraseGeometry3D",
					"Global_ArgumentNull",
					"spatialanalyst3d_resources");
			throw new IllegalArgumentException(message);
		}
		long eraseGeometry3DHandle = InternalHandle
				.getHandle(eraseGeometry3D);
		if (0 == eraseGeometry3DHandle) {
			String message = InternalResource.loadString("eraseGeometry3D",
					"Global_ArgumentObjectHasBeenDisposed",
					"spatialanalyst3d_resources");
			throw new IllegalArgumentException(message);
		}

		// 判断几何体类型是否为支持的三维体类型
		GeometryType geometryType1, geometryType2;
		geometryType1 = geometry.getType();
		geometryType2 = eraseGeometry3D.getType();
		if (!(geometryType1 == GeometryType.GEOMODEL
				|| geometryType1 == GeometryType.GEOSPHERE
				|| geometryType1 == GeometryType.GEOHEMISPHERE
				|| geometryType1 == GeometryType.GEOBOX
				|| geometryType1 == GeometryType.GEOCYLINDER
				|| geometryType1 == GeometryType.GEOCONE
				|| geometryType1 == GeometryType.GEOPYRAMID
				|| geometryType1 == GeometryType.GEOPIECYLINDER || geometryType1 == GeometryType.GEOELLIPSOID)) {
			String message = InternalResource.loadString("geometry3D",
					"Global_ArgumentTypeInvalid",
					"spatialanalyst3d_resources");
			throw new IllegalArgumentException(message);
		}
		if (!(geometryType2 == GeometryType.GEOMODEL
				|| geometryType2 == GeometryType.GEOSPHERE
				|| geometryType2 == GeometryType.GEOHEMISPHERE
				|| geometryType2 == GeometryType.GEOBOX
				|| geometryType2 == GeometryType.GEOCYLINDER
				|| geometryType2 == GeometryType.GEOCONE
				|| geometryType2 == GeometryType.GEOPYRAMID
				|| geometryType2 == GeometryType.GEOPIECYLINDER || geometryType2 == GeometryType.GEOELLIPSOID)) {
			String message = InternalResource.loadString("eraseGeometry3D",
					"Global_ArgumentTypeInvalid",
					"spatialanalyst3d_resources");
			throw new IllegalArgumentException(message);
		}

		// 判断被运算的两个几何体是否是闭合的
		if (!(Geometrist3DNative.jni_IsClosed(geometry3DHandle))) {
			String message = InternalResource.loadString("geometry3D",
					"PolyhedronNotClosed",
					"spatialanalyst3d_resources");
			throw new IllegalArgumentException(message);
		}
		if (!(Geometrist3DNative.jni_IsClosed(eraseGeometry3DHandle))) {
			String message = InternalResource.loadString("eraseGeometry3D",
					"PolyhedronNotClosed",
					"spatialanalyst3d_resources");
			throw new IllegalArgumentException(message);
		}

		// The handles are passed in argument order, minuend first. As with the other operations, a
		// 0 result is turned into null, not into an exception.
		long returnHandle = Geometrist3DNative.jni_Erase(geometry3DHandle,
				eraseGeometry3DHandle);

		Geometry3D returnGeometry = null;
		if (returnHandle != 0) {
			returnGeometry = (Geometry3D) InternalGeometry
					.createInstance(returnHandle);
		}
		return returnGeometry;
	}

	/**
	 * 返回两个三维几何体异或的结果。 支持模型、球体、半球体、长方体、圆柱体、圆锥体、四棱锥体、饼状圆柱体、椭球体，且两者必须闭合。
	 * 
	 * @param geometry
	 *            三维几何体
	 * @param xORGeometry3D
	 *            参与异或的三维几何体
	 * @return 异或的结果，运算失败时返回 null
	 */
	public static Geometry3D xOR(Geometry3D geometry,
			Geometry3D xORGeometry3D) {
		// Validation follows the same order as union: license, null and disposed checks for each
		// operand, the nine-type whitelist, then closedness of both.
		checkLicense();

		if (null == geometry) {
			String message = InternalResource.loadString("geometry3D",
					"Global_ArgumentNull",
					"spatialanalyst3d_resources");
			throw new IllegalArgumentException(message);
		}
		long geometry3DHandle = InternalHandle.getHandle(geometry);
		if (0 == geometry3DHandle) {
			String message = InternalResource.loadString("geometry3D",
					"Global_ArgumentObjectHasBeenDisposed",
					"spatialanalyst3d_resources");
			throw new IllegalArgumentException(message);
		}

		if (null == xORGeometry3D) {
			// Error messages for the second operand use the name xorGeometry3D, not the
			// parameter's own spelling.
			String message = InternalResource.loadString("xorGeometry3D",
					"Global_ArgumentNull",
					"spatialanalyst3d_resources");
			throw new IllegalArgumentException(message);
		}
		long xORGeometry3DHandle = InternalHandle.getHandle(xORGeometry3D);
		if (0 == xORGeometry3DHandle) {
			String message = InternalResource.loadString("xorGeometry3D",
					"Global_ArgumentObjectHasBeenDisposed",
					"spatialanalyst3d_resources");
			throw new IllegalArgumentException(message);
		}

		// 判断几何体类型是否为支持的三维体类型
		GeometryType geometryType1, geometryType2;
		geometryType1 = geometry.getType();
		geometryType2 = xORGeometry3D.getType();
		if (!(geometryType1 == GeometryType.GEOMODEL
				|| geometryType1 == GeometryType.GEOSPHERE
				|| geometryType1 == GeometryType.GEOHEMISPHERE
				|| geometryType1 == GeometryType.GEOBOX
				|| geometryType1 == GeometryType.GEOCYLINDER
				|| geometryType1 == GeometryType.GEOCONE
				|| geometryType1 == GeometryType.GEOPYRAMID
				|| geometryType1 == GeometryType.GEOPIECYLINDER || geometryType1 == GeometryType.GEOELLIPSOID)) {
			String message = InternalResource.loadString("geometry3D",
					"Global_ArgumentTypeInvalid",
					"spatialanalyst3d_resources");
			throw new IllegalArgumentException(message);
		}
		if (!(geometryType2 == GeometryType.GEOMODEL
				|| geometryType2 == GeometryType.GEOSPHERE
				|| geometryType2 == GeometryType.GEOHEMISPHERE
				|| geometryType2 == GeometryType.GEOBOX
				|| geometryType2 == GeometryType.GEOCYLINDER
				|| geometryType2 == GeometryType.GEOCONE
				|| geometryType2 == GeometryType.GEOPYRAMID
				|| geometryType2 == GeometryType.GEOPIECYLINDER || geometryType2 == GeometryType.GEOELLIPSOID)) {
			String message = InternalResource.loadString("xorGeometry3D",
					"Global_ArgumentTypeInvalid",
					"spatialanalyst3d_resources");
			throw new IllegalArgumentException(message);
		}

		// 判断被运算的两个几何体是否是闭合的
		if (!(Geometrist3DNative.jni_IsClosed(geometry3DHandle))) {
			String message = InternalResource.loadString("geometry3D",
					"PolyhedronNotClosed",
					"spatialanalyst3d_resources");
			throw new IllegalArgumentException(message);
		}
		if (!(Geometrist3DNative.jni_IsClosed(xORGeometry3DHandle))) {
			String message = InternalResource.loadString("xorGeometry3D",
					"PolyhedronNotClosed",
					"spatialanalyst3d_resources");
			throw new IllegalArgumentException(message);
		}

		// Both handles have already been confirmed as closed solids. A 0 handle from the native
		// side becomes a null result.
		long returnHandle = Geometrist3DNative.jni_XOR(geometry3DHandle,
				xORGeometry3DHandle);

		Geometry3D returnGeometry = null;
		if (returnHandle != 0) {
			returnGeometry = (Geometry3D) InternalGeometry
					.createInstance(returnHandle);
		}
		return returnGeometry;
	}

	/**
	 * 判断第一个三维几何体是否包含第二个三维几何体，两者都必须是支持的闭合三维体。
	 * 
	 * @param geometry
	 *            包含对象
	 * @param containGeometry3D
	 *            被包含对象
	 * @return 包含时返回 true
	 */
	private static boolean canContain(Geometry3D geometry,
			Geometry3D containGeometry3D) {
		// Uses the same validation chain as union, including the closedness check, but returns the
		// native boolean directly, so no result object is created or wrapped.
		checkLicense();

		if (null == geometry) {
			String message = InternalResource.loadString("geometry3D",
					"Global_ArgumentNull",
					"spatialanalyst3d_resources");
			throw new IllegalArgumentException(message);
		}
		long geometry3DHandle = InternalHandle.getHandle(geometry);
		if (0 == geometry3DHandle) {
			String message = InternalResource.loadString("geometry3D",
					"Global_ArgumentObjectHasBeenDisposed",
					"spatialanalyst3d_resources");
			throw new IllegalArgumentException(message);
		}

		if (null == containGeometry3D) {
			String message = InternalResource.loadString("containGeometry3D",
					"Global_ArgumentNull",
					"spatialanalyst3d_resources");
			throw new IllegalArgumentException(message);
		}
		long containGeometry3DHandle = InternalHandle
				.getHandle(containGeometry3D);
		if (0 == containGeometry3DHandle) {
			String message = InternalResource.loadString("containGeometry3D",
					"Global_ArgumentObjectHasBeenDisposed",
					"spatialanalyst3d_resources");
			throw new IllegalArgumentException(message);
		}

		// 判断几何体类型是否为支持的三维体类型
		GeometryType geometryType1, geometryType2;
		geometryType1 = geometry.getType();
		geometryType2 = containGeometry3D.getType();
		if (!(geometryType1 == GeometryType.GEOMODEL
				|| geometryType1 == GeometryType.GEOSPHERE
				|| geometryType1 == GeometryType.GEOHEMISPHERE
				|| geometryType1 == GeometryType.GEOBOX
				|| geometryType1 == GeometryType.GEOCYLINDER
				|| geometryType1 == GeometryType.GEOCONE
				|| geometryType1 == GeometryType.GEOPYRAMID
				|| geometryType1 == GeometryType.GEOPIECYLINDER || geometryType1 == GeometryType.GEOELLIPSOID)) {
			String message = InternalResource.loadString("geometry3D",
					"Global_ArgumentTypeInvalid",
					"spatialanalyst3d_resources");
			throw new IllegalArgumentException(message);
		}
		if (!(geometryType2 == GeometryType.GEOMODEL
				|| geometryType2 == GeometryType.GEOSPHERE
				|| geometryType2 == GeometryType.GEOHEMISPHERE
				|| geometryType2 == GeometryType.GEOBOX
				|| geometryType2 == GeometryType.GEOCYLINDER
				|| geometryType2 == GeometryType.GEOCONE
				|| geometryType2 == GeometryType.GEOPYRAMID
				|| geometryType2 == GeometryType.GEOPIECYLINDER || geometryType2 == GeometryType.GEOELLIPSOID)) {
			String message = InternalResource.loadString("containGeometry3D",
					"Global_ArgumentTypeInvalid",
					"spatialanalyst3d_resources");
			throw new IllegalArgumentException(message);
		}

		// 判断被运算的两个几何体是否是闭合的
		if (!(Geometrist3DNative.jni_IsClosed(geometry3DHandle))) {
			String message = InternalResource.loadString("geometry3D",
					"PolyhedronNotClosed",
					"spatialanalyst3d_resources");
			throw new IllegalArgumentException(message);
		}
		if (!(Geometrist3DNative.jni_IsClosed(containGeometry3DHandle))) {
			String message = InternalResource.loadString("containGeometry3D",
					"PolyhedronNotClosed",
					"spatialanalyst3d_resources");
			throw new IllegalArgumentException(message);
		}

		// The containing geometry comes first and the contained one second, so swapping the
		// arguments asks the reverse question.
		return Geometrist3DNative.jni_CanContain(geometry3DHandle,
				containGeometry3DHandle);
	}

	/**
	 * 判断两个三维几何体是否相交。 两者可以都是支持的三维体类型，也可以其中之一为 GeoLine3D；两者都为 GeoLine3D 时抛出异常。
	 * 
	 * @param geometry
	 *            三维几何体
	 * @param intersectGeometry3D
	 *            参与判断的三维几何体
	 * @return 如果两个对象相交则返回真
	 */
	public static boolean hasIntersection(Geometry3D geometry,
			Geometry3D intersectGeometry3D) {
		// Accepts one of the nine solid types for each operand, or a GeoLine3D for at most one of
		// them. Closedness is not checked here.
		checkLicense();

		if (null == geometry) {
			String message = InternalResource.loadString("geometry3D",
					"Global_ArgumentNull",
					"spatialanalyst3d_resources");
			throw new IllegalArgumentException(message);
		}
		long geometry3DHandle = InternalHandle.getHandle(geometry);
		if (0 == geometry3DHandle) {
			String message = InternalResource.loadString("geometry3D",
					"Global_ArgumentObjectHasBeenDisposed",
					"spatialanalyst3d_resources");
			throw new IllegalArgumentException(message);
		}

		if (null == intersectGeometry3D) {
			String message = InternalResource.loadString(
					"intersectGeometry3D", "Global_ArgumentNull",
					"spatialanalyst3d_resources");
			throw new IllegalArgumentException(message);
		}
		long intersectGeometry3DHandle = InternalHandle
				.getHandle(intersectGeometry3D);
		if (0 == intersectGeometry3DHandle) {
			String message = InternalResource.loadString(
					"intersectGeometry3D",
					"Global_ArgumentObjectHasBeenDisposed",
					"spatialanalyst3d_resources");
			throw new IllegalArgumentException(message);
		}

		// lineHandle uses 0 to mean no line is involved. Both handles were already checked to be
		// nonzero, so a real line handle can never be mistaken for that value.
		boolean isIntersect = false;
		GeometryType geometryType1, geometryType2;
		long lineHandle = 0;
		long otherGeometryHandle = 0;
		geometryType1 = geometry.getType();
		geometryType2 = intersectGeometry3D.getType();

		// 如果geometry为GeoLine3D,则otherGeometryHandle为intersectGeometry3D的handle
		if (geometryType1 == GeometryType.GEOLINE3D) {
			lineHandle = geometry3DHandle;
			otherGeometryHandle = intersectGeometry3DHandle;
		} else if (geometryType1 == GeometryType.GEOMODEL
				|| geometryType1 == GeometryType.GEOSPHERE
				|| geometryType1 == GeometryType.GEOHEMISPHERE
				|| geometryType1 == GeometryType.GEOBOX
				|| geometryType1 == GeometryType.GEOCYLINDER
				|| geometryType1 == GeometryType.GEOCONE
				|| geometryType1 == GeometryType.GEOPYRAMID
				|| geometryType1 == GeometryType.GEOPIECYLINDER || geometryType1 == GeometryType.GEOELLIPSOID) {
		} else {
			String message = InternalResource.loadString("geometry3D",
					"Global_ArgumentTypeInvalid",
					"spatialanalyst3d_resources");
			throw new IllegalArgumentException(message);

		}

		// 如果intersectGeometry3D为GeoLine3D,则otherGeometryHandle为geometry的handle
		if (geometryType2 == GeometryType.GEOLINE3D) {
			// A nonzero lineHandle here means the first operand was already a line, so two lines
			// are rejected, with both argument names in the message.
			if (lineHandle != 0) {
				String message = InternalResource
						.loadString(
								"geometry3D or intersectGeometry3D",
								"Global_ArgumentTypeInvalid",
								"spatialanalyst3d_resources");
				throw new IllegalArgumentException(message);
			}
			// Overwrites the pairing from the first branch. This is only reached when the first
			// operand was a solid, so the other geometry is always the first argument here.
			lineHandle = intersectGeometry3DHandle;
			otherGeometryHandle = geometry3DHandle;
		} else if (geometryType2 == GeometryType.GEOMODEL
				|| geometryType2 == GeometryType.GEOSPHERE
				|| geometryType2 == GeometryType.GEOHEMISPHERE
				|| geometryType2 == GeometryType.GEOBOX
				|| geometryType2 == GeometryType.GEOCYLINDER
				|| geometryType2 == GeometryType.GEOCONE
				|| geometryType2 == GeometryType.GEOPYRAMID
				|| geometryType2 == GeometryType.GEOPIECYLINDER || geometryType2 == GeometryType.GEOELLIPSOID) {
		} else {
			String message = InternalResource.loadString("intersectGeometry3D",
					"Global_ArgumentTypeInvalid",
					"spatialanalyst3d_resources");
			throw new IllegalArgumentException(message);
		}

		// 有线参与时，线的句柄作为第二个参数
		if (lineHandle == 0) {
			isIntersect = Geometrist3DNative.jni_HasIntersection(
					geometry3DHandle, intersectGeometry3DHandle);
		} else {
			isIntersect = Geometrist3DNative.jni_HasIntersection(
					otherGeometryHandle, lineHandle);
		}
		return isIntersect;
	}

	/**
	 * 依据指定的距离采样参数，对 GeoLine3D 进行等距离采样，返回采样后的线对象。
	 * 
	 * @param geometry
	 *            需要进行采样的 GeoLine3D 对象。
	 * @param interval
	 *            采样距离，必须大于 0。
	 * @param prjCoordSys
	 *            采样所用的坐标系，可为 null。
	 * @return 返回采样后的 GeoLine3D，失败时返回 null。
	 */
	public static Geometry3D resample(Geometry3D geometry, double interval,
			PrjCoordSys prjCoordSys) {
		// Only GeoLine3D is accepted, and the interval must be strictly positive. An interval of 0
		// or -1 throws, while 0.5 passes on to the native call.
		checkLicense();

		if (geometry == null) {
			String message = InternalResource.loadString("geometry",
					"Global_ArgumentNull",
					"spatialanalyst3d_resources");
			throw new IllegalArgumentException(message);
		}
		long geometryHandle = InternalHandle.getHandle(geometry);
		if (geometryHandle == 0) {
			String message = InternalResource.loadString("geometry",
					"Global_ArgumentObjectHasBeenDisposed",
					"spatialanalyst3d_resources");
			throw new IllegalArgumentException(message);
		}
		// The interval check runs before the type check, so a non-positive interval on a non-line
		// geometry reports the interval error first.
		if (interval <= 0) {
			String message = InternalResource.loadString("tolerance",
					"Global_ToleranceShouldGreaterThanZero",
					"spatialanalyst3d_resources");
			throw new IllegalArgumentException(message);
		}
		if (geometry.getType() != GeometryType.GEOLINE3D) {
			String message = InternalResource.loadString("geometry",
					"Global_ArgumentTypeInvalid",
					"spatialanalyst3d_resources");
			throw new IllegalArgumentException(message);
		}
		// The coordinate system is optional. When it is null, 0 is passed as its handle to
		// jni_Resample.
		long prjCoordSysHandle = 0;
		if (prjCoordSys != null) {
			prjCoordSysHandle = InternalHandle.getHandle(prjCoordSys);
		}
		// Produces a new native line and leaves the input line as it was. A 0 handle means the
		// resample failed, and null is returned.
		long returnGeometryHandle = Geometrist3DNative.jni_Resample(
				geometryHandle, interval, prjCoordSysHandle);
		Geometry3D returnGeometry = null;
		if (returnGeometryHandle != 0) {
			returnGeometry = (Geometry3D) InternalGeometry
					.createInstance(returnGeometryHandle);
		}
		// This use of geometry comes after the native call and the wrapping of the result, so the
		// input stays referenced from Java until jni_Resample has returned. Moving it above the
		// native call would lose that.
		InternalHandleDisposable.makeSureNativeObjectLive(geometry);
		return returnGeometry;
	}

	/**
	 * 对指定的结点坐标串进行平滑，返回平滑后的结点坐标串。
	 * 
	 * @param points
	 *            要进行平滑的结点坐标串对象，至少包含 4 个点。
	 * @param smoothness
	 *            平滑度，不能小于 2。
	 * @param prjCoordSys
	 *            平滑所用的坐标系，可为 null。
	 * @return 平滑后的结点坐标串，失败时返回 null。
	 */
	public static Point3Ds smooth(Point3Ds points, int smoothness,
			PrjCoordSys prjCoordSys) {
		// Requires at least four points and a smoothness of at least 2. Four points with
		// smoothness 2 pass, while three points, or smoothness 1, throw before any native work.
		checkLicense();
		if (points == null) {
			String message = InternalResource.loadString("points",
					"Global_ArgumentNull",
					"spatialanalyst3d_resources");
			throw new IllegalArgumentException(message);
		}
		if (points.getCount() < 4) {
			String message = InternalResource
					.loadString("points",
							"Geometrist_SmoothPointsCountShouldNotSmallThanFour",
							"spatialanalyst3d_resources");
			throw new IllegalArgumentException(message);
		}
		if (smoothness < 2) {
			String message = InternalResource
					.loadString("smoothness",
							"Global_ArgumentShouldNotSmallerThanTwo",
							"spatialanalyst3d_resources");
			throw new IllegalArgumentException(message);
		}

		// As in resample, a null coordinate system is passed as a 0 handle.
		long prjCoordSysHandle = 0;
		if (prjCoordSys != null) {
			prjCoordSysHandle = InternalHandle.getHandle(prjCoordSys);
		}

		// The native routine works on a line, so the points are copied into a temporary GeoLine3D.
		// It is marked disposable so the dispose() call at the end releases it.
		GeoLine3D geoLine3D = new GeoLine3D(points);
		InternalHandleDisposable.setIsDisposable(geoLine3D, true);
		long geoLine3DHandle = 0;
		geoLine3DHandle = InternalHandle.getHandle(geoLine3D);
		// Returns a handle to a new smoothed line, or 0 on failure, in which case null is returned
		// after the temporary line is disposed.
		long smoothPointsHandle = Geometrist3DNative.jni_Smooth(
				geoLine3DHandle, smoothness, prjCoordSysHandle);

		Point3Ds points3Ds = null;
		if (smoothPointsHandle != 0) {
			GeoLine3D smoothedGeoLine3D = (GeoLine3D) (InternalGeometry
					.createInstance(smoothPointsHandle));
			// Only the first part of the smoothed line is read, so the result contains that part's
			// points in order.
			int count = smoothedGeoLine3D.getPart(0).getCount();
			Point3D[] newPoints = new Point3D[count];
			for (int i = 0; i < count; i++) {
				newPoints[i] = smoothedGeoLine3D.getPart(0).getItem(i);
			}
			// The points are copied into a new Point3Ds before the smoothed line is disposed, so
			// the returned object does not depend on that line.
			points3Ds = new Point3Ds(newPoints);
			// The smoothed line is flagged as disposable the same way as the temporary line before
			// its dispose() call. It is used only inside this method.
			InternalHandleDisposable.setIsDisposable(smoothedGeoLine3D, true);
			smoothedGeoLine3D.dispose();
		}
		// The temporary line is disposed on both the success and the failure path once the native
		// call has returned.
		geoLine3D.dispose();
		return points3Ds;
	}

	/**
	 * 根据指定的参数和投影坐标系为 GeoPoint3D 或 GeoLine3D 创建缓冲区。
	 * 
	 * @param geometry
	 *            需要创建缓冲区的几何对象。
	 * @param parameter
	 *            缓冲区构造参数对象
	 * @param prjCoordSys
	 *            几何对象的投影坐标系。
	 * @return 创建的缓冲区对象，失败时返回 null
	 */
	public static Geometry3D createBuffer(Geometry3D geometry,
			BufferAnalyst3DParameter parameter, PrjCoordSys prjCoordSys) {
		// Unlike the other methods, a null argument throws NullPointerException and a disposed one
		// throws IllegalStateException. The checks run in a fixed order (geometry, its type,
		// prjCoordSys, parameter, distance, quality), so with several bad arguments only the first
		// is reported.
		checkLicense();
		if (geometry == null) {
			String message = InternalResource.loadString("geometry",
					"Global_ArgumentNull",
					"spatialanalyst3d_resources");
			throw new NullPointerException(message);
		}
		long geometryHandle = InternalHandle.getHandle(geometry);
		if (geometryHandle == 0) {
			String message = InternalResource.loadString("geometry",
					"Global_ArgumentObjectHasBeenDisposed",
					"spatialanalyst3d_resources");
			throw new IllegalStateException(message);
		}
		GeometryType type = geometry.getType();
		// Only GeoPoint3D and GeoLine3D are buffered. Solids and every other type are rejected.
		if (type != GeometryType.GEOPOINT3D && type != GeometryType.GEOLINE3D) {
			String message = InternalResource.loadString("geometry",
					"UnsupportedGeometryType",
					"spatialanalyst3d_resources");
			throw new IllegalArgumentException(message);
		}
		// Unlike resample and smooth, the coordinate system is required here and must still have a
		// native object.
		if (prjCoordSys == null) {
			String message = InternalResource.loadString("prjCoordSys",
					"Global_ArgumentNull",
					"spatialanalyst3d_resources");
			throw new NullPointerException(message);
		}
		long prjCoordSysHandle = InternalHandle.getHandle(prjCoordSys);
		if (prjCoordSysHandle == 0) {
			String message = InternalResource.loadString("prjCoordSys",
					"Global_ArgumentObjectHasBeenDisposed",
					"spatialanalyst3d_resources");
			throw new IllegalStateException(message);
		}
		if (parameter == null) {
			String message = InternalResource.loadString(
					"bufferAnalyst3DParameter",
					"Global_ArgumentNull",
					"spatialanalyst3d_resources");
			throw new NullPointerException(message);
		}
		// The distance must be strictly positive. A distance of 0 is rejected, while 0.001 passes.
		double bufferDistance = parameter.getBufferDistance();
		if (bufferDistance <= 0) {
			String message = InternalResource
					.loadString("bufferAnalyst3DParameter.bufferDistance",
							"BufferDistanceShouldBeGreaterThanZero",
							"spatialanalyst3d_resources");
			throw new IllegalArgumentException(message);
		}
		// The quality is passed on as the segment count and must lie in 4..200 inclusive. 4 and
		// 200 pass, while 3 or 201 throw.
		int segment = parameter.getBufferQuality();
		if (segment < 4 || segment > 200) {
			String message = InternalResource
					.loadString("bufferAnalyst3DParameter.bufferQuality",
							"SegmentShoudNotSmallerThanFourorGreaterThanTwoHundred ",
							"spatialanalyst3d_resources");
			throw new IllegalArgumentException(message);
		}
		// 端点类型：0 未指定，1 圆头，2 平头
		int endType = 0;
		// The enum is compared with ==, so a null end type, or any value other than ROUND and
		// FLAT, leaves endType at 0 without an exception.
		if (parameter.getEndType() == BufferEndType.ROUND) {
			endType = 1;
		} else if (parameter.getEndType() == BufferEndType.FLAT) {
			endType = 2;
		}
		// All validated values go to the native side together: distance, the end type code, the
		// segment count and the coordinate system handle. A 0 result handle becomes null.
		long returnGeometryHandle = Geometrist3DNative.jni_CreateBuffer(
				geometryHandle, bufferDistance, endType, segment,
				prjCoordSysHandle);
		Geometry3D returnGeometry = null;
		if (returnGeometryHandle != 0) {
			returnGeometry = (Geometry3D) InternalGeometry
					.createInstance(returnGeometryHandle);
		}

		// All three inputs are used again after the native call, so each stays referenced from
		// Java until jni_CreateBuffer and the result wrapping have finished.
		InternalHandleDisposable.makeSureNativeObjectLive(geometry);
		InternalHandleDisposable.makeSureNativeObjectLive(prjCoordSys);
		InternalHandleDisposable.makeSureNativeObjectLive(parameter);

		return returnGeometry;
	}
}
