/*
 * Runs native integrity checks on a 3D model through its handle and turns the native output into
 * points, lines or booleans. Each private check first rejects a null model or one whose handle is
 * 0, then calls one ModelValidatorNative method with a check flag. validator runs the checks
 * enabled in a ModelValidatorParameter in a fixed order with that flag false, and it returns at
 * the first check that reports errors. isClosed and isValid pass the flag true and return false at
 * the first failure; only isClosed adds the border check.
 */
package com.torrerio.realspace.spatialanalyst;

import com.torrerio.data.GeoLine3D;
import com.torrerio.data.GeoModel;
import com.torrerio.data.Point3D;

public class ModelValidator {

	/**
	 * The native result is three parallel arrays of X, Y and Z coordinates. Anything other than
	 * exactly three arrays, or any empty one among them, yields null rather than an empty array.
	 */
	private static Point3D[] checkIsolatedPoints(GeoModel model,
			boolean isResolve, boolean isCheck) {
		if (model == null
				|| InternalHandle.getHandle(model) == 0) {
			String message = InternalResource.loadString("geoModel",
					InternalResource.GlobalArgumentNull,
					InternalResource.BundleName);
			throw new IllegalArgumentException(message);
		}
		Point3D[] point3Ds = null;
		double[][] jni_Points = ModelValidatorNative
				.jni_CheckIsolatedPoints(
						InternalHandle.getHandle(model),
						isResolve, isCheck);
		if (jni_Points.length !=3 ){
			return null;
		}
		if (jni_Points[0].length == 0 || jni_Points[1].length == 0
				|| jni_Points[2].length == 0) {
			return null;
		}
		// The X array's length sets the point count; for example, {{1,2},{3,4},{5,6}} gives the
		// points (1,3,5) and (2,4,6).
		point3Ds = new Point3D[jni_Points[0].length];
		for (int i = 0; i < jni_Points[0].length; i++) {
			Point3D point3d = new Point3D();
			point3d.setX(jni_Points[0][i]);
			point3d.setY(jni_Points[1][i]);
			point3d.setZ(jni_Points[2][i]);
			point3Ds[i] = point3d;
		}
		return point3Ds;
	}

	/**
	 * A null native array maps to an empty result. A zero handle leaves a null slot that still
	 * counts toward the length, so {h, 0} gives a length-2 array whose second entry is null. Each
	 * non-zero handle is wrapped by InternalGeometry and cast to GeoLine3D, which throws
	 * ClassCastException for any other geometry type.
	 */
	private static GeoLine3D[] checkSelfIntersection(GeoModel model,
			boolean isCheck) {
		if (model == null
				|| InternalHandle.getHandle(model) == 0) {
			String message = InternalResource.loadString("geometry",
					InternalResource.GlobalArgumentNull,
					InternalResource.BundleName);
			throw new IllegalArgumentException(message);
		}
		GeoLine3D[] resultGeoLine3ds = null;
		long[] jni_Lines = ModelValidatorNative
				.jni_CheckSelfIntersection(
						InternalHandle.getHandle(model),
						isCheck);
		if (jni_Lines == null){
			return new GeoLine3D[0];
		}else{
			int InterResultCount = jni_Lines.length;
			if (InterResultCount > 0) {
				resultGeoLine3ds = new GeoLine3D[InterResultCount];
				for (int k = 0; k < resultGeoLine3ds.length; k++) {
					if (jni_Lines[k] != 0){
						resultGeoLine3ds[k] = (GeoLine3D) InternalGeometry
								.createInstance(jni_Lines[k]);
					}
				}
			} else {
				resultGeoLine3ds = new GeoLine3D[0];
			}
			return resultGeoLine3ds;
		}
	}

	/**
	 * Returns the native success flag unchanged, but the model's meshes are cleared and read again
	 * whatever that flag is.
	 */
	private static boolean checkConnectivity(GeoModel model,
			boolean isCheck) {
		if (model == null
				|| InternalHandle.getHandle(model) == 0) {
			String message = InternalResource.loadString("geoModel",
					InternalResource.GlobalArgumentNull,
					InternalResource.BundleName);
			throw new IllegalArgumentException(message);
		}
		boolean isSucc = ModelValidatorNative
				.jni_CheckConnectivity(InternalHandle.getHandle(model),
						isCheck);
		InternalGeoModel.clearMeshes(model) ;
		model.getMeshes(); // 清空后重新获取网格
		return isSucc;
	}

	/**
	 * Converts the native handles the same way as checkSelfIntersection: null gives an empty
	 * array, and zero handles leave null slots that still count toward the length.
	 */
	private static GeoLine3D[] checkAmbiguousLines(GeoModel model,
			boolean isCheck) {
		if (model == null
				|| InternalHandle.getHandle(model) == 0) {
			String message = InternalResource.loadString("geoModel",
					InternalResource.GlobalArgumentNull,
					InternalResource.BundleName);
			throw new IllegalArgumentException(message);
		}
		GeoLine3D[] resultGeoLine3ds = null;
		long[] jni_Lines = ModelValidatorNative
				.jni_CheckAmbiguousLines(
						InternalHandle.getHandle(model),
						isCheck);
		
		if (jni_Lines == null){
			return new GeoLine3D[0];
		}else{
			int InterResultCount = jni_Lines.length;
			if (InterResultCount > 0) {
				resultGeoLine3ds = new GeoLine3D[InterResultCount];
				for (int k = 0; k < resultGeoLine3ds.length; k++) {
					if (jni_Lines[k] != 0){
						resultGeoLine3ds[k] = (GeoLine3D) InternalGeometry
								.createInstance(jni_Lines[k]);
					}
				}
			} else {
				resultGeoLine3ds = new GeoLine3D[0];
			}
			return resultGeoLine3ds;
		}
	}

	/**
	 * Returns the native Boolean boxed; isClosed and isValid unbox it with the ! operator, while
	 * validator discards it.
	 */
	private static Boolean checkTriangles(GeoModel model,
			boolean isCheck) {
		if (model == null
				|| InternalHandle.getHandle(model) == 0) {
			String message = InternalResource.loadString("geoModel",
					InternalResource.GlobalArgumentNull,
					InternalResource.BundleName);
			throw new IllegalArgumentException(message);
		}
		return ModelValidatorNative
				.jni_TriangleValidator(
						InternalHandle.getHandle(model),
						isCheck);

	}

	/**
	 * Uses the same handle-to-line conversion as checkSelfIntersection, including null slots for
	 * zero handles.
	 */
	private static GeoLine3D[] checkBorder(GeoModel model, boolean isCheck) {
		if (model == null
				|| InternalHandle.getHandle(model) == 0) {
			String message = InternalResource.loadString("geoModel",
					InternalResource.GlobalArgumentNull,
					InternalResource.BundleName);
			throw new IllegalArgumentException(message);
		}
		GeoLine3D[] resultGeoLine3ds = null;
		long[] jni_Lines = ModelValidatorNative
				.jni_CheckBorder(InternalHandle.getHandle(model),
						isCheck);
		
		if (jni_Lines == null){
			return new GeoLine3D[0];
		}else{
			int InterResultCount = jni_Lines.length;
			if (InterResultCount > 0) {
				resultGeoLine3ds = new GeoLine3D[InterResultCount];
				for (int k = 0; k < resultGeoLine3ds.length; k++) {
					if (jni_Lines[k] != 0){
						resultGeoLine3ds[k] = (GeoLine3D) InternalGeometry
								.createInstance(jni_Lines[k]);
					}
				}
			} else {
				resultGeoLine3ds = new GeoLine3D[0];
			}
			return resultGeoLine3ds;
		}
	}

	/**
	 * The steps run in this order: isolated points, connectivity, non-coplanar intersection,
	 * triangles, ambiguous lines, border. The connectivity and triangle steps never end the run,
	 * because their results are discarded. When no step reports an error, the CheckResult comes
	 * back with nothing set on it.
	 */
	public static CheckResult validator(GeoModel model,
			ModelValidatorParameter parameter) {
		if (model == null
				|| InternalHandle.getHandle(model) == 0) {
			String message = InternalResource.loadString("geoModel",
					InternalResource.GlobalArgumentNull,
					InternalResource.BundleName);
			throw new IllegalArgumentException(message);
		}
		CheckResult checkResult = new CheckResult();
		// With repair on, the repair flag goes to the native call and the returned points are
		// ignored. Points are reported only when repair is off; for example, repair off with two
		// points found returns ISOLATED_POINT holding both points.
		if (parameter.isIsolatedPointChecked()) {
			Point3D[] points = checkIsolatedPoints(model,
					parameter.isRepair(), false);
			if (!parameter.isRepair() && points != null && points.length > 0) {

				checkResult.setErrorPoints(points);
				checkResult.setErrorType(CheckErrorType.ISOLATED_POINT);
				return checkResult;
			}
		}

		if (parameter.isConnectivityProcessed()) {
			checkConnectivity(model, false);
		}

		// Any non-empty line array stops the run with the matching error type, even one that holds
		// only null slots.
		if (parameter.isNoncoplanarIntersectionChecked()) {
			GeoLine3D[] geoLine3ds = checkSelfIntersection(model,
					false);
			if (geoLine3ds.length > 0) {
				checkResult.setErrorLines(geoLine3ds);
				checkResult
						.setErrorType(CheckErrorType.NONCOPLANAR_INTERSECTION);
				return checkResult;
			}
		}

		if (parameter.isTriangleProcessed()) {
			checkTriangles(model, false);
		}
		if (parameter.isAmbiguousLineChecked()) {
			GeoLine3D[] geoLine3ds = checkAmbiguousLines(model,
					false);
			if (geoLine3ds.length > 0) {
				checkResult.setErrorLines(geoLine3ds);
				checkResult.setErrorType(CheckErrorType.AMBIGUOUS_LINE);
				return checkResult;
			}
		}
		if (parameter.isBorderChecked()) {
			GeoLine3D[] geoLine3ds = checkBorder(model, false);
			if (geoLine3ds.length > 0) {
				checkResult.setErrorLines(geoLine3ds);
				checkResult.setErrorType(CheckErrorType.BORDER);
				return checkResult;
			}
		}
		return checkResult;
	}

	/**
	 * 判断输入模型是否为闭合。（连通的，不存在单独的点线面）
	 * 
	 * @param model 待判断的模型
	 * @return 传入的模型是否为闭合。
	 */
	public static boolean isClosed(GeoModel model) {
		// Every check here passes the flag true, and the method stops at the first one that fails,
		// so later checks do not run on a model already rejected.
		if (model == null
				|| InternalHandle.getHandle(model) == 0) {
			String message = InternalResource.loadString("geoModel",
					InternalResource.GlobalArgumentNull,
					InternalResource.BundleName);
			throw new IllegalArgumentException(message);
		}
		// 是否存在孤点
		Point3D[] isolatedPoints = checkIsolatedPoints(model, false, true);
		if (isolatedPoints != null && isolatedPoints.length > 0) {
			return false;
		}

		// 是否存在未连通拓扑关系
		if (!checkConnectivity(model,true)) {
			return false;
		}

		// 是否存在面面斜交、以及面面重叠
		if (checkSelfIntersection(model,true).length > 0) {
			return false;
		}

		// 检查三维闭合模型是否存在边重叠
		if (checkAmbiguousLines(model, true).length > 0) {
			return false;
		}

		// 检查三维闭合模型是否存在非闭合的钻头。
		if (!checkTriangles(model, true)) {
			return false;
		}

		// 检查边界是否封闭
		if (checkBorder(model,true ).length > 0) {
			return false;
		}

		// Reached only when all six checks pass.
		return true;
	}

	/**
	 * 判断输入模型是否为有效模型。
	 * 
	 * @param model 待判断的模型
	 * @return 传入的模型是否为有效模型。
	 */
	public static boolean isValid(GeoModel model) {
		// Runs the same checks as isClosed in the same order but skips the border check, so a
		// model whose border check would return lines can still pass here.
		if (model == null
				|| InternalHandle.getHandle(model) == 0) {
			String message = InternalResource.loadString("geoModel",
					InternalResource.GlobalArgumentNull,
					InternalResource.BundleName);
			throw new IllegalArgumentException(message);
		}
		// 是否存在孤点
		Point3D[] isolatedPoints = checkIsolatedPoints(model, false, true);
		if (isolatedPoints != null && isolatedPoints.length > 0) {
			return false;
		}

		// 是否存在未连通拓扑关系
		if (!checkConnectivity(model,true)) {
			return false;
		}

		// 是否存在面面斜交、以及面面重叠
		if (checkSelfIntersection(model,true).length > 0) {
			return false;
		}

		// 检查三维闭合模型是否存在边重叠
		if (checkAmbiguousLines(model,true).length > 0) {
			return false;
		}

		// 检查三维闭合模型是否存在非闭合的钻头。
		if (!checkTriangles(model,true)) {
			return false;
		}

		return true;
	}
}
