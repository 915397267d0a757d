/*
 * Validates a native-backed GeoModel as a closed solid by calling native checks for isolated
 * points, connectivity, self-intersection, ambiguous lines, triangle topology and borders. Each
 * private check method verifies the model handle, calls one native routine and turns its raw
 * result into a Point3D array, a GeoLine3D array or a boolean. validator runs the checks chosen in
 * a ModelValidatorParameter in a fixed order and stops at the first one that reports errors.
 * isClosed and isValid run the checks with repair turned on and return false at the first failure.
 * A repair changes the model itself, so later checks see the repaired model.
 */
package com.torrerio.realspace.spatialanalyst;

import com.torrerio.data.GeoLine3D;
import com.torrerio.data.GeoModel;
import com.torrerio.data.Point3D;

/** 
 * <p><strong>此类已废弃</strong></p> 
 *<p>ModelValidator 类提供是否为封闭体的验证及对封闭体的验证。</p>
 *<p>根据设置ModelValidatorParameter来验证封闭体，其结果CheckErrorType。</p>
 */
@Deprecated
public class ModelValidator {
	
	/**
	 * 检查孤立（悬挂）点。
	 *@param geoModel 点在GeoModel模型中
	 *@param bRepair 点在GeoModel是否发生修复
	 *@return 点在GeoModel错误的信息Point3D数组
	 */
	private static Point3D[] checkIsolatedPoints(GeoModel geoModel, boolean bRepair, boolean bAllCheck)
	{
		// A null model and a model whose native handle is 0 are both rejected with the same
		// IllegalArgumentException; every method here applies this guard before it calls native
		// code.
		if (null != geoModel && 0 != InternalHandle.getHandle(geoModel))
		{
			// The native result is read as three rows, X, Y and Z, where column i holds the
			// coordinates of one point; bAllCheck is passed through unchanged.
			double[][] dPoint3Ds = ModelValidatorNative.jni_CheckIsolatedPoints(InternalHandle.getHandle(geoModel), bRepair, bAllCheck);
			//如果返回的是0则返回null，做出一下检查
			if( dPoint3Ds.length !=3 || dPoint3Ds[0].length == 0 || dPoint3Ds[1].length == 0 || dPoint3Ds[2].length ==0) {
				// null, not an empty array, stands for no points: any shape other than three rows,
				// or any empty row, ends here.
				return null;
			}
			Point3D[] point3Ds = new Point3D[dPoint3Ds[0].length];
			// The point count comes from the X row; for example, rows {1,2}, {3,4}, {5,6} become
			// the points (1,3,5) and (2,4,6).
			for(int i =0;i<dPoint3Ds[0].length;i++) {
				Point3D point3D =new Point3D();
				point3D.setX(dPoint3Ds[0][i]);
				point3D.setY(dPoint3Ds[1][i]);
				point3D.setZ(dPoint3Ds[2][i]);
				point3Ds[i]=point3D;
			}
			return point3Ds;
				
		}
		else
		{
			String message = InternalResource.loadString("geoModel", "Global_ArgumentNull", "spatialanalyst3d_resources");
			throw new IllegalArgumentException(message);
		}
	}
	
	/**
	 * 检查自相交问题。
	 * @param geoModel 自相交在GeoModel模型中
	 * @param bRepair 自相交在GeoModel是否发生修复
	 * @return 点在GeoModel错误的信息GeoLine3D的数组
	 */
	private static GeoLine3D[] checkSelfIntersection(GeoModel geoModel, boolean bRepair)
	{
		if(null != geoModel && 0 != InternalHandle.getHandle(geoModel)) {
			// The native call returns handles of line objects, and each nonzero handle is wrapped
			// as a GeoLine3D.
			long[] nativeObjies = ModelValidatorNative.jni_CheckSelfIntersection(InternalHandle.getHandle(geoModel), bRepair);
			GeoLine3D[] lines = null;
			if( null == nativeObjies) {
				// A null result becomes an empty array, so callers can test length without a null
				// check.
				lines = new GeoLine3D[0];
				return lines;
			}		
			int lenObjies = nativeObjies.length;
			if (lenObjies > 0)
			{
				lines = new GeoLine3D[lenObjies];
				for ( int i = 0; i < lenObjies; i++)
				{
					// A zero handle leaves its slot null while the array keeps the native length;
					// for the handles {h1, 0, h2} the result has three entries, with index 1 null.
					if (nativeObjies[i] != 0)
					{
						lines[i] = (GeoLine3D)InternalGeometry.createInstance(nativeObjies[i]);
					}
				}
			}
			else
			{
				lines = new GeoLine3D[0];
			}
			return lines;
		}
		else {
			String message = InternalResource.loadString("geometry", "Global_ArgumentNull", "spatialanalyst3d_resources");
			throw new IllegalArgumentException(message);
		}

	}
		 
	/**
	 * 检查连通性。
	 *@param geoModel 连通性在GeoModel模型中
	 *@param bRepair 连通性在GeoModel是否发生修复
	 *@return 连通性检查结果
	 */
	private static boolean checkConnectivity(GeoModel geoModel, boolean bRepair)
	{		
		if (null != geoModel && 0 != InternalHandle.getHandle(geoModel))
		{
			boolean bResult = ModelValidatorNative.jni_CheckConnectivity(InternalHandle.getHandle(geoModel), bRepair);
			// 清除缓存的网格后重新获取，使其与底层模型同步
			InternalGeoModel.clearMeshes(geoModel);
			geoModel.getMeshes();
			return bResult;
		}
		else
		{
			String message = InternalResource.loadString("geoModel", "Global_ArgumentNull", "spatialanalyst3d_resources");
			throw new IllegalArgumentException(message);
		}
		
	}
	/**
	 * 检查二义性线。
	 * @param geoModel 二义性在GeoModel模型中
	 * @param bRepair 二义性在GeoModel是否发生修复
	 * @return点在GeoModel错误的信息GeoLine3D结构型的数组
	 */
	private static GeoLine3D[] checkAmbiguousLines(GeoModel geoModel, boolean bRepair)
	{
		if(null != geoModel && 0 != InternalHandle.getHandle(geoModel))
		{
			// 获取pObj，并将所有的连接线对象转成GeoLine3D对象
			long[] nativeObjies = ModelValidatorNative.jni_CheckAmbiguousLines(InternalHandle.getHandle(geoModel), bRepair);
			// The conversion matches checkSelfIntersection: a null result gives an empty array and
			// zero handles leave null slots.
			GeoLine3D[] lines = null;
			if( null == nativeObjies) {
				lines = new GeoLine3D[0];
				return lines;
			}		
			int lenObjies = nativeObjies.length;
			if (lenObjies > 0)
			{
				lines = new GeoLine3D[ lenObjies ];
				for (int i = 0; i < lenObjies; i++)
				{
					if (nativeObjies[i] != 0)
					{
						lines[i] = (GeoLine3D)InternalGeometry.createInstance(nativeObjies[i]);
					}
				}
			}
			else
			{
				lines = new GeoLine3D[ 0 ];
			}
			return lines;
		}
		else
		{
			String message = InternalResource.loadString("geoModel", "Global_ArgumentNull", "spatialanalyst3d_resources");
			throw new IllegalArgumentException(message);
		}

	}
	
	/**
	 * 检查拓扑(三角)。
	 * @param geoModel 拓扑在GeoModel模型中
	 * @param bRepair 拓扑在GeoModel是否发生修复
	 * @return 拓扑检查结果
	 */
	private static Boolean validateTriangles(GeoModel geoModel, boolean bRepair)
	{
		if(null != geoModel && 0 != InternalHandle.getHandle(geoModel))
		{
			// The native boolean is returned boxed; callers test it with !, which unboxes it.
			boolean bResult = ModelValidatorNative.jni_TriangleValidator(InternalHandle.getHandle(geoModel), bRepair);
			return bResult;
		}
		else
		{
			String message = InternalResource.loadString("geoModel", "Global_ArgumentNull", "spatialanalyst3d_resources");
			throw new IllegalArgumentException(message);
		}
		
	}

	  
	/**
	 * 检查边界。
	 * @param geoModel 边界在GeoModel模型中
	 * @param bRepair 边界在GeoModel是否发生修复
	 * @return 点在GeoModel错误的信息GeoLine3D结构型的数组
	 */	
	private static GeoLine3D[] checkBorder(GeoModel geoModel, boolean bRepair)
	{
		if(null != geoModel && 0 != InternalHandle.getHandle(geoModel)){
			// 获取pObj，并将所有的连接线对象转成GeoLine3D对象
			long[] nativeObjies = ModelValidatorNative.jni_CheckBorder(InternalHandle.getHandle(geoModel), bRepair);
			// The conversion matches checkSelfIntersection: a null result gives an empty array and
			// zero handles leave null slots.
			GeoLine3D[] lines = null;
			if( null == nativeObjies) {
				lines = new GeoLine3D[0];
				return lines;
			}		
			int lenObjies = nativeObjies.length;
			if (lenObjies > 0)
			{
				lines = new GeoLine3D[ lenObjies ];
				for (int i = 0; i < lenObjies; i++)
				{
					if (nativeObjies[i] != 0)
					{
						lines[i] = (GeoLine3D)InternalGeometry.createInstance(nativeObjies[i]);
					}
				}
			}
			else
			{
				lines = new GeoLine3D[ 0 ];
			}
			return lines;
		
		}
		else
		{
			String message = InternalResource.loadString("geoModel", "Global_ArgumentNull", "spatialanalyst3d_resources");
			throw new IllegalArgumentException(message);
		}
	}
	
	/**
	 * 验证GeoModel的拓扑正确性。
	 * @param geoModel 需要验证的GeoModel
	 * @param parameter 验证参数的设置
	 * @return 验证结果
	 */
	public static CheckResult validator(GeoModel geoModel, ModelValidatorParameter parameter)
	{		
		// Checks run in this order: isolated points, connectivity, self-intersection, triangles,
		// ambiguous lines, border. The first check that finds errors fills checkResult and returns
		// it, so at most one error type is reported. If no check finds errors, the CheckResult is
		// returned as its constructor built it.
		if (null != geoModel && 0 != InternalHandle.getHandle(geoModel) )
		{
			CheckResult checkResult = new CheckResult();
			if (parameter.isIsolatedPointChecked()){
				Point3D[] point3Ds = checkIsolatedPoints(geoModel, parameter.isRepair(), false);
				// When repair is on, the isolated points found are not reported, because the
				// native call was asked to repair them; a null or empty result also passes.
				if (parameter.isRepair() || point3Ds == null || point3Ds.length <= 0){	
				}
				else{
					checkResult.setErrorPoints(point3Ds);
					checkResult.setErrorType(CheckErrorType.ISOLATED_POINT);
					return checkResult;
				}
			}
			
			// The connectivity and triangle steps only process the model; their boolean results do
			// not affect the returned CheckResult.
			if (parameter.isConnectivityProcessed()){
				checkConnectivity(geoModel, parameter.isRepair());
			}
			
			if (parameter.isNoncoplanarIntersectionChecked()){
				// The self-intersection, ambiguous-line and border checks run here without repair,
				// whatever isRepair says, so they only report.
				GeoLine3D[] geoLines = checkSelfIntersection(geoModel, false);				
				if (geoLines.length <= 0){}
				else{
					checkResult.setErrorLines(geoLines);
					checkResult.setErrorType(CheckErrorType.NONCOPLANAR_INTERSECTION);
					return checkResult;
				}
			}
			
			if (parameter.isTriangleProcessed()){
				validateTriangles(geoModel, false);
			}
			
			if (parameter.isAmbiguousLineChecked()){
				GeoLine3D[] geoLines = checkAmbiguousLines(geoModel, false);
				if (geoLines.length <= 0){}
				else{
					checkResult.setErrorLines(geoLines);
					checkResult.setErrorType(CheckErrorType.AMBIGUOUS_LINE);
					return checkResult;
				}				
			}

			if (parameter.isBorderChecked()){
				GeoLine3D[] geoLines = checkBorder(geoModel, false);
				if (geoLines.length <= 0){}
				else{
					checkResult.setErrorLines(geoLines);
					checkResult.setErrorType(CheckErrorType.BORDER);
					return checkResult;
				}	
			}
	
			return checkResult;
		}
		else
		{
			String message = InternalResource.loadString("geoModel", "Global_ArgumentNull", "spatialanalyst3d_resources");
			throw new IllegalArgumentException(message);
		}
	}
	
	/**
	 * 判断GeoModel为封闭体。
	 * @param geoModel 判断的GeoModel
	 * @return 是否是封闭体
	 */
	public static boolean isClosed(GeoModel geoModel)
	{		
		if (null != geoModel && 0 != InternalHandle.getHandle(geoModel)){
			// Isolated points are only searched for, with bAllCheck true and no repair; the later
			// checks run with repair on and may change the model even when the answer is false.
			// The method returns at the first failing check, so the repairs after it are not made.
			Point3D[] point3Ds = checkIsolatedPoints(geoModel, false, true);
			if (point3Ds != null && point3Ds.length > 0){
				return false;
			}
			
			if (!checkConnectivity(geoModel, true)){
				return false;
			}
			
			GeoLine3D[] geoLines = checkSelfIntersection(geoModel, true);				
			if (geoLines.length > 0){
				return false;
			}

			geoLines = checkAmbiguousLines(geoModel, true);
			if (geoLines.length > 0){
				return false;
			}
			
			
			if (!validateTriangles(geoModel, true)){
				return false;
			}
			
			// The border check is the only step that isClosed adds to the checks of isValid.
			geoLines = checkBorder(geoModel, true);
			if(geoLines.length > 0){
				return false;
			}
			
			return true;
		}
		else
		{
			String message = InternalResource.loadString("geoModel", "Global_ArgumentNull", "spatialanalyst3d_resources");
			throw new IllegalArgumentException(message);
		}
	}
	
	/**
	 * 判断该模型有效。
	 * @param geoModel 判断的GeoModel
	 * @return 是否有效
	 */
	public static boolean isValid(GeoModel geoModel)
	{
		if (null != geoModel && 0 != InternalHandle.getHandle(geoModel)){
			
			// The sequence is the same as in isClosed but without the border check, so a model
			// with open borders can still count as valid.
			Point3D[] point3Ds = checkIsolatedPoints(geoModel, false, true);
			if (point3Ds != null && point3Ds.length > 0){
				return false;
			}
			
			if (!checkConnectivity(geoModel, true)){
				return false;
			}
			
			GeoLine3D[] geoLines = checkSelfIntersection(geoModel, true);				
			if (geoLines.length > 0){
				return false;
			}

			geoLines = checkAmbiguousLines(geoModel, true);
			if (geoLines.length > 0){
				return false;
			}
			
			if (!validateTriangles(geoModel, true)){
				return false;
			}
			
			return true;
		}
		else
		{
			String message = InternalResource.loadString("geoModel", "Global_ArgumentNull", "spatialanalyst3d_resources");
			throw new IllegalArgumentException(message);
		}
	}

}
