/*
 * Runs topology checks on a GeoModel through native routines, each given the model's handle and a
 * repair flag, and turns their results into Point3D or GeoLine3D arrays. validator runs the checks
 * switched on in a ModelValidatorParameter in a fixed order. It stops at the first check that
 * reports errors and stores the error type and geometry in a CheckResult. isClosed and isValid run
 * the checks themselves, most with repair requested, and return false at the first failure;
 * isClosed adds the border check. The connectivity check reloads the model's meshes because the
 * native call changes them.
 */
package com.torrerio.realspace.spatialanalyst;

import com.torrerio.data.GeoLine3D;
import com.torrerio.data.GeoModel;
import com.torrerio.data.Geometry;
import com.torrerio.data.Point3D;

/**
 * <p>
 * GeoModel3D检查器，用于检查建模结果是否符合要求，目前包括断开的孤立面片检查、连接性检查、非
 * 共面相交检查、歧义线检查、三角网检查，闭合性检查6类检查。此外，对检查发现的错误可根据需要进行修复。
 * <p>
 * @deprecated
 */
@Deprecated
public class ModelValidator {
	
	/**
	 * Native code returns three parallel rows of x, y and z values; a result without exactly three
	 * rows, or with any empty row, yields null rather than an empty array.
	 */
	private static Point3D[] checkIsolatedPoints(GeoModel geoModel, boolean repair, boolean isCheckForIsValid) {
		Point3D[] list = null;
		Point3D point3D = null;
		if (geoModel == null || InternalHandle.getHandle(geoModel) == 0) {
			String info = InternalResource
					.loadString(
							"geoModel", "Global_ArgumentNull", "spatialanalyst3d_resources");//$NON-NLS-1$
			throw new IllegalArgumentException(info);
		}
		double[][] array = ModelValidatorNative.jni_CheckIsolatedPoints(
				InternalHandle.getHandle(geoModel), repair, isCheckForIsValid);
		if (array.length != 3 || array[0].length == 0 || array[1].length == 0 || array[2].length == 0) {
			return null;
		} else {
			list = new Point3D[array[0].length];
		}

		// Row 0 sets the count: rows {1,4}, {2,5} and {3,6} give the points (1,2,3) and (4,5,6).
		for (int i = 0; i < array[0].length; i++) {
			point3D = new Point3D();
			point3D.setX(array[0][i]);
			point3D.setY(array[1][i]);
			point3D.setZ(array[2][i]);
			list[i] = point3D;
		}
		return list;
	}
	
	/**
	 * 非共面相交检查
	 * 
	 * @return 检查结果, 检查出的相交线，GeoLine3D数组
	 */
	private static GeoLine3D[] checkSelfIntersection(GeoModel geoModel, boolean repair) {

		Geometry geometry = null;
		if (geoModel == null || InternalHandle.getHandle(geoModel) == 0) {
			String info = InternalResource.loadString("geometry",
					"Global_ArgumentNull", //$NON-NLS-1$
					"spatialanalyst3d_resources");

			throw new IllegalArgumentException(info);
		}

		long[] geoHandles = ModelValidatorNative.jni_CheckSelfIntersection(
				InternalHandle.getHandle(geoModel), repair);
		// A null result from native code means nothing was found and becomes an empty array, so
		// callers can test the length without a null check.
		if (null == geoHandles) {
			return new GeoLine3D[0];
		}
		int length = geoHandles.length;
		GeoLine3D[] geos = null;
		if (length > 0) {
			geos = new GeoLine3D[length];
			for (int i = 0; i < length; i++) {
				// A zero handle leaves a null slot, so the array length can count entries that
				// hold no line; callers here only test the length.
				if (geoHandles[i] != 0) {
					geometry = InternalGeometry.createInstance(geoHandles[i]);
					geos[i] = (GeoLine3D) geometry;
				}
			}
		} else {
			geos = new GeoLine3D[0];
		}
		return geos;
	}
	
	/**
	 * GeoModel连接性检查
	 * 
	 * @return 该GeoModel是否通过连接性检查
	 */
	private static boolean checkConnectivity(GeoModel geoModel, boolean repair) {
		boolean flag = false;
		if (geoModel == null || InternalHandle.getHandle(geoModel) == 0) {
			String info = InternalResource
					.loadString(
							"geoModel", "Global_ArgumentNull", "spatialanalyst3d_resources");//$NON-NLS-1$
			throw new IllegalArgumentException(info);
		}

		flag = ModelValidatorNative.jni_CheckConnectivity(
				InternalHandle.getHandle(geoModel), repair);         
		//执行完jni_CheckConnectivity方法后，GeoModel下的Mesh会有所更新，
		//故先清空Mesh，再重新获取
		InternalGeoModel.clearMeshes(geoModel);
		geoModel.getMeshes();
		// The flag comes from native code and is returned as is, whether or not repair was
		// requested.
		return flag;
	}
	
	/**
	 * 歧义线检查
	 * 
	 * @param geoModel 需要检测的GeoModel
	 * @return checkLinesResult 检查结果，若检测出歧义线，则返回检测出的歧义线，若检测为空或失败，则返回长度为0的数组
	 */
	private static GeoLine3D[] checkAmbiguousLines(GeoModel geoModel, boolean repair) {
		
		if (geoModel == null || InternalHandle.getHandle(geoModel) == 0) {
			String info = InternalResource
					.loadString(
							"geoModel", "Global_ArgumentNull", "spatialanalyst3d_resources");//$NON-NLS-1$
			throw new IllegalArgumentException(info);
		}
		long[] geoHandles = ModelValidatorNative.jni_CheckAmbiguousLines(
				InternalHandle.getHandle(geoModel), repair);
		// Uses the same conversion as the self-intersection check: null becomes an empty array,
		// and zero handles leave null slots.
		if (null == geoHandles) {
			return new GeoLine3D[0]; // 检测为空
		}
		Geometry geometry = null;

		int length = geoHandles.length;
		GeoLine3D[] geos = null;
		if (length > 0) {
			geos = new GeoLine3D[length];
			for (int i = 0; i < length; i++) {
				if (geoHandles[i] != 0) {
					geometry = InternalGeometry.createInstance(geoHandles[i]);
					geos[i] = (GeoLine3D) geometry;
				}
			}
		} else {
			geos = new GeoLine3D[0];
		}
		return geos;
	}
	
	/**
	 * 三角网检查
	 */
	private static java.lang.Boolean validateTriangle(GeoModel geoModel, boolean isCheckForIsValid) {
		if (geoModel == null || InternalHandle.getHandle(geoModel) == 0) {
			String info = InternalResource
					.loadString(
							"geoModel", "Global_ArgumentNull", "spatialanalyst3d_resources");//$NON-NLS-1$
			throw new IllegalArgumentException(info);
		}
		// Returns the native result boxed; isClosed and isValid unbox it with the ! operator.
		return ModelValidatorNative.jni_TriangleValidator(
				InternalHandle.getHandle(geoModel), isCheckForIsValid);
	}
	
	/**
	 * 闭合性检查
	 */
	private static GeoLine3D[] checkBorder(GeoModel geoModel, boolean repair) {
		if (geoModel == null || InternalHandle.getHandle(geoModel) == 0) {
			String info = InternalResource
					.loadString(
							"geoModel", "Global_ArgumentNull", "spatialanalyst3d_resources");//$NON-NLS-1$
			throw new IllegalArgumentException(info);
		}
		long[] geoHandles = ModelValidatorNative.jni_CheckBorder(
				InternalHandle.getHandle(geoModel), repair);
		// Uses the same null-to-empty conversion as the other line checks.
		if (null == geoHandles) {
			return new GeoLine3D[0]; // 检测为空
		}
		Geometry geometry = null;

		int length = geoHandles.length;
		GeoLine3D[] geos = null;
		if (length > 0) {
			geos = new GeoLine3D[length];
			for (int i = 0; i < length; i++) {
				if (geoHandles[i] != 0) {
					geometry = InternalGeometry.createInstance(geoHandles[i]);
					geos[i] = (GeoLine3D) geometry;
				}
			}
		} else {
			geos = new GeoLine3D[0];
		}
		return geos;
	}

	/**
	 * 检查GeoModel的拓扑正确性
	 * @param geoModel 需要检查的GeoModel
	 * @param modelValidatorParameter 检查选项
	 * @return 检查结果，发现错误时包含第一类错误的类型及错误点或错误线
	 */
	public static CheckResult validator(GeoModel geoModel, ModelValidatorParameter modelValidatorParameter) {
		
		if (geoModel == null || InternalHandle.getHandle(geoModel) == 0) {
			String info = InternalResource
					.loadString(
							"geoModel", "Global_ArgumentNull", "spatialanalyst3d_resources");//$NON-NLS-1$
			throw new IllegalArgumentException(info);
		}
		// Stays without an error type or geometry when every enabled check passes.
		CheckResult ret = new CheckResult();
		
		//在进行模型校验之前，应将断开的孤立面片检查放在第一步。
		
		//孤立点检查
		if (modelValidatorParameter.isIsolatedPointChecked())
		{
			Point3D[] retPoint3d = null;
			// Only this check follows the parameter's repair setting; when repair is on, any
			// points found are not reported and validation goes on.
			retPoint3d = checkIsolatedPoints(geoModel,modelValidatorParameter.isRepair(),false);
			if(modelValidatorParameter.isRepair() != true)
			{
				//存在孤立点时返回检查结果
				if((retPoint3d != null) && (retPoint3d.length > 0))
				{
					ret.setErrorPoints(retPoint3d);
					ret.setErrorType(CheckErrorType.ISOLATED_POINT);
					return ret;
				}
			}
		}
		
		//连接性检查
		if (modelValidatorParameter.isConnectivityProcessed())
		{
			// The result is ignored, so the check runs only for its repair and the mesh reload it
			// triggers.
			checkConnectivity(geoModel,modelValidatorParameter.isRepair());
		}
		
		//非共面相交检查
		if (modelValidatorParameter.isNoncoplanarIntersectionChecked())
		{
			GeoLine3D[] checkLinesResult = null;
			// This check and the later line checks pass repair as false, so here they only report.
			checkLinesResult = checkSelfIntersection(geoModel, false);
			if(checkLinesResult.length > 0)
			{
				ret.setErrorLines(checkLinesResult);
				ret.setErrorType(CheckErrorType.NONCOPLANAR_INTERSECTION);
				return ret;
			}
		}
		
		//三角网检查
		if (modelValidatorParameter.isTriangleProcessed())
		{
			// The triangle result is ignored, so a failing mesh neither stops validation nor sets
			// an error.
			validateTriangle(geoModel,false);
		}
		
		//歧义线检查
		if (modelValidatorParameter.isAmbiguousLineChecked())
		{
			GeoLine3D[] checkLinesResult = null;
			checkLinesResult = checkAmbiguousLines(geoModel, false);
			if(checkLinesResult.length > 0)
			{
				ret.setErrorLines(checkLinesResult);
				ret.setErrorType(CheckErrorType.AMBIGUOUS_LINE);
				return ret;
			}
		}
		
		//闭合性检查
		if (modelValidatorParameter.isBorderChecked())
		{
			GeoLine3D[] retGeoLine = null;
			retGeoLine = checkBorder(geoModel,false);
			if(retGeoLine.length > 0)
			{
				ret.setErrorLines(retGeoLine);
				ret.setErrorType(CheckErrorType.BORDER);
				return ret;
			}
		}
		
		// Reached only when no enabled check returned early.
		return ret;
	}

	/**
	 * 检查GeoModel是否“闭合”
	 * 闭合：连接，非共面相交，三角网检查，闭合性检查
	 */
	
	public static boolean isClosed(GeoModel geoModel){
		
		// Checks run in the order below, and the first failure returns false so later checks do
		// not run; every check except the isolated-point one requests repair.
		if (geoModel == null || InternalHandle.getHandle(geoModel) == 0) {
			String info = InternalResource.loadString("geoModel","Global_ArgumentNull", "spatialanalyst3d_resources");//$NON-NLS-1$
			throw new IllegalArgumentException(info);
		}
		
		// 断开的孤立面片
		Point3D[] retPoints2 = checkIsolatedPoints(geoModel, false, true);
		// Isolated points are checked without repair but with isCheckForIsValid set, and any point
		// found means the model is not closed.
		if (retPoints2 != null && retPoints2.length > 0){
			return false;
		}
		
		// 连接
		if (!checkConnectivity(geoModel, true)){
			return false;
		}
		
		// 非共面相交
		if (checkSelfIntersection(geoModel, true).length > 0){
			return false;	
		}
		
		// 歧义线
		if (checkAmbiguousLines(geoModel, true).length > 0){
			return false;
		}
		
		// 三角网
		if (!validateTriangle(geoModel, true)){
			return false;
		}
		
		// 闭合性检查
		if (checkBorder(geoModel, true).length > 0){
			return false;
		}
		
		// True only when all six checks pass.
		return true;
	}
	
	/**
	 * 检查GeoModel是否“有效”
	 * 有效：连接，非共面相交，三角网检查
	 */
	public static boolean isValid(GeoModel geoModel){
		
		if (geoModel == null || InternalHandle.getHandle(geoModel) == 0) {
			String info = InternalResource.loadString("geoModel","Global_ArgumentNull", "spatialanalyst3d_resources");//$NON-NLS-1$
			throw new IllegalArgumentException(info);
		}
		
		// Runs the same sequence as isClosed, except that the border check is left out.
		Point3D[] retPoints2 = checkIsolatedPoints(geoModel, false, true);
		if (retPoints2 != null && retPoints2.length > 0){
			return false;
		}
		
		// 连接
		if (!checkConnectivity(geoModel, true)){
			return false;
		}
		
		// 非共面相交
		if (checkSelfIntersection(geoModel, true).length > 0){
			return false;	
		}
		
		// 歧义线
		if (checkAmbiguousLines(geoModel, true).length > 0){
			return false;
		}
		
		// 三角网
		if (!validateTriangle(geoModel, true)){
			return false;
		}
		
		// True only when all five checks pass.
		return true;
	}
}
