/*
 * Wraps native geometry routines for two jobs: regularizing a building footprint region, and
 * preprocessing a 3D line by angle check, self-intersection check or simplification. Each routine
 * copies Java points into coordinate arrays, calls a native function, then rebuilds Point3Ds from
 * what it returns. The angle-check and self-intersection helpers hold a native pointer that is
 * released only after all its data has been read. linePreprocess dispatches on the parameter's
 * type and runs one helper per part. It gathers kept parts into resultLine and flagged points into
 * error.
 */
package com.torrerio.realspace.threeddesigner;

import com.torrerio.data.GeoLine3D;
import com.torrerio.data.GeoPoint3D;
import com.torrerio.data.GeoRegion;
import com.torrerio.data.Geometry;
import com.torrerio.data.Point3D;
import com.torrerio.data.Point3Ds;

import java.util.ArrayList;

/**
 *  几何处理
 */
public class GeometryProcessor
{

    /**
     * 规整建筑物面矢量
     * 
     * @param srcGeometryRegion 待处理的面对象
     * @param isLonLat  图层坐标系是否地理坐标系
     * @param param 建筑物轮廓规整参数
     * @return 处理好的几何对象
     */
	public static GeoRegion regularizeBuildingFootprint(GeoRegion srcGeometryRegion, boolean isLonLat, FootprintRegularizationParameter param) {

        if (null == srcGeometryRegion) {
            String message = InternalResource.loadString("GeoRegion",
                    "Global_ArgumentNull", "ThreeDDesigner_resources");
            throw new IllegalArgumentException(message);
        }

        // The native routine works on a clone, so the caller's region is left as passed. The clone
        // is disposed right after the call because the result comes back as a separate handle.
        Geometry clonedRegion = srcGeometryRegion.clone();
        long handle = InternalHandle.getHandle(clonedRegion);
        // A zero handle means the clone has no live native object behind it, and this is reported
        // as a disposed argument.
        if (0 == handle) {
            String message = InternalResource.loadString("GeoRegion",
                    "Global_ArgumentObjectHasBeenDisposed", "ThreeDDesigner_resources");
            throw new IllegalArgumentException(message);
        }
        
        // param is dereferenced here without a check, so it must be non-null. Its six thresholds
        // are passed in this fixed order.
        long resultRegionHandle = BuildingBoundaryToolNative.jni_BoundaryRegularization(handle, isLonLat, param.isMoreDetail(), param.getRemovedAreaThreshold(), param.getRemovedHoleAreaThreshold(),
        		param.getDuplicatePointThreshold(), param.getShrinkedThreshold(), param.getBlockThreshold());
        clonedRegion.dispose();
        
        GeoRegion resultRegion = null;
        // A zero result handle means the native step produced nothing, and the method returns null
        // rather than throwing.
        if (0 != resultRegionHandle) {
            resultRegion = (GeoRegion) InternalGeometry.createInstance(resultRegionHandle);
        }
        
        return resultRegion;
    }
	
	
	/**
	 * 线预处理结果类
	 */
	public static class PreprocessResult{
		
		/**
		 * Starts with an empty line so the angle-check and simplification paths can append parts.
		 * error stays null, not an empty array, when no error points are found.
		 */
		public PreprocessResult()
		{
			resultLine = new GeoLine3D();
		}
		
		/**
		 * 线对象：去尖刺为线对象，其他任务时为原始线对象
		 */
		public GeoLine3D resultLine;
		/**
		 * 错误点几何对象数组：去尖刺、自相交处理得到的错误点数组
		 */
		public Geometry[] error = null;
	}
	
	/**
	 * 进行线预处理
	 * @param line  线对象
	 * @param isLonLat  图层坐标系是否地理坐标系
	 * @param param 线预处理参数
	 * @return    预处理结果
	 */
	public static PreprocessResult linePreprocess(GeoLine3D line, boolean isLonLat, LinePreprocessParameter param)
	{
		if (line == null || param == null)
			return null;
		
		// pointCount holds the part count returned by getPartCount, and each loop below runs once
		// per part.
		int pointCount = line.getPartCount();
		// A line with no parts, or with total length under 1 in its own coordinate units, gives
		// null; for example, a single part of length 0.5 returns null.
		if (pointCount < 1 || line.getLength() < 1) {
			return null;
		}
		
		PreprocessResult result = new PreprocessResult();
		if (param.type == LineProcessType.AngleCheck) {
			LineAngelCheckParameter lacp = (LineAngelCheckParameter)param;
			ArrayList<Geometry> errorPoints = new ArrayList<Geometry>();
		    for(int i = 0; i < pointCount; i++) {
		    	Point3Ds points = line.getPart(i);
		    	Point3Ds[] removePoints = new Point3Ds[1];
		    	// The angle is given in degrees and converted to radians, so 30 becomes about
		    	// 0.5236. removePoints is a one-slot out parameter that the helper may fill.
		    	Point3Ds[] ps = splitByAngleCheck(points, isLonLat, lacp.getRemoveAngel() * (Math.PI / 180), removePoints);
		    	
		    	if (removePoints[0] != null && removePoints[0].getCount() > 0) {
		    		for (int j = 0; j < removePoints[0].getCount(); j++) {
		    			// Each removed vertex becomes its own GeoPoint3D error entry.
		    			errorPoints.add(new GeoPoint3D(removePoints[0].getItem(j)));
		    		}
		    	}
		    		
		    	if (ps != null) {
		    		for (Point3Ds p : ps) {
		    			result.resultLine.addPart(p);
		    		}
		    	}
		    }
		    
		    if (!errorPoints.isEmpty()) {
		    	// The array's runtime type is GeoPoint3D[], although the field is declared
		    	// Geometry[].
		    	result.error = new GeoPoint3D[errorPoints.size()];
		    	for (int k = 0; k < errorPoints.size(); k++) {
	    			result.error[k]  = errorPoints.get(k);
		    	}
		    }
		    
		}else if(param.type == LineProcessType.SelfIntersection) {
			LineSelfIntersectionParameter lsip = (LineSelfIntersectionParameter)param;
			// Self-intersection only reports errors. The result line is the input object itself,
			// not a copy, so changes to one show in the other.
			result.resultLine = (GeoLine3D)line;
			ArrayList<Geometry> errorPoints = new ArrayList<Geometry>();
			for (int i = 0; i < pointCount; i++) {
				Point3Ds points = line.getPart(i);
				Point3Ds[] errorP = findSelfIntersections(points, isLonLat, lsip.getVerticalThreshold(), lsip.getHorizontalThreshold());
				
				if(errorP !=  null) {
					for (Point3Ds p3ds : errorP) {
						for(int j = 0; j < p3ds.getCount(); j++) {
							errorPoints.add(new GeoPoint3D(p3ds.getItem(j)));
						}
					}
				}
			}
			
			if (!errorPoints.isEmpty()) {
		    	result.error = new GeoPoint3D[errorPoints.size()];
		    	for (int k = 0; k < errorPoints.size(); k++) {
	    			result.error[k]  = errorPoints.get(k);
		    	}
		    }
			
		}else if(param.type == LineProcessType.Simplification) {
			LineSimplificationParameter lsp = (LineSimplificationParameter)param;
			for(int i = 0; i < pointCount; i++) {
		    	Point3Ds points = line.getPart(i);
		    	// A null part, from an unrecognized method or a null native result, is dropped, so
		    	// the result can have fewer parts than the input.
		    	Point3Ds p = simplifyPart(points, isLonLat, lsp);
		    	if (null != p) {
		    		result.resultLine.addPart(p);
		    	}
			}
		}
		
		return result;
	}
	
	/**
	 * 自相交检测，返回待质检线对象的自相交错误点集
	 */
	private static Point3Ds[] findSelfIntersections(Point3Ds points, boolean isLonLat, double verticalThreshold, double horizontalThreshold) {
		if(null == points) {
			return null;
		}
		
		// Coordinates are split into three parallel arrays, with index j holding vertex j.
		int length = points.getCount();	
		double[] x = new double[length];
		double[] y = new double[length];
		double[] z = new double[length];
		
	    for (int j = 0; j < length; j++) {
	    	x[j] = points.getItem(j).x;
	    	y[j] = points.getItem(j).y;
	    	z[j] = points.getItem(j).z;
	    }
		
		// A zero pointer means no intersection data, and the method then returns null instead of
		// an empty array.
		long ptrIntersect = StreePreProcessNative.jni_SelfIntersectionCheck(x, y, z, isLonLat, verticalThreshold, horizontalThreshold);
		
		Point3Ds[] errorPoints  = null;
		if(ptrIntersect != 0) {
			int setcount = StreePreProcessNative.jni_GetIntersectSetCount(ptrIntersect);
			
			errorPoints = new Point3Ds[setcount];
			
			//获取交点集点数
			for(int i = 0; i < setcount; i++) {
				int pntCount = StreePreProcessNative.jni_GetIntersectPointCount(ptrIntersect, i);
				
				// The overload called below fills these arrays for set i, sized by the count just
				// read for that set.
				double[] ex = new double[pntCount];
				double[] ey = new double[pntCount];
				double[] ez = new double[pntCount];
				int[] ePntNum = new int[pntCount];
				
				//获取交点坐标
				StreePreProcessNative.jni_GetIntersectPointCount(ptrIntersect, i, ex, ey, ez, ePntNum);
				
				errorPoints[i] = new Point3Ds();
				for(int k = 0, length2=ex.length; k < length2; k++) {
					Point3D p = new Point3D(ex[k], ey[k], ez[k]);
					errorPoints[i].add(p);
				}
			}
			
			// Releases the native intersection data, so every read through ptrIntersect must come
			// before this call.
			StreePreProcessNative.jni_ReleaseIntersectData(ptrIntersect);
		}
			
		return errorPoints;
	}
	
	private static Point3Ds[] splitByAngleCheck(Point3Ds points, boolean isLonLat, double removeAngel, Point3Ds[] removePoints)
	{
		if(null == points) {
			return null;
		}
		
		int length = points.getCount();	
		double[] x = new double[length];
		double[] y = new double[length];
		double[] z = new double[length];
		
	    for (int j = 0; j < length; j++) {
	    	x[j] = points.getItem(j).x;
	    	y[j] = points.getItem(j).y;
	    	z[j] = points.getItem(j).z;
	    }
		
		// The native call returns only a pointer to part and removal counts. The coordinates
		// themselves are taken back from x, y and z.
		long ptrAngleCheck = StreePreProcessNative.jni_AngleCheck(x, y, z, isLonLat, removeAngel);
		
		Point3Ds[] p3ds = null;
		if(ptrAngleCheck != 0) {
			//获取新生成线对象个数
			int partCount = StreePreProcessNative.jni_GetAngleCheckPartCount(ptrAngleCheck);
			p3ds = new Point3Ds[partCount];
			// index walks the input vertices in order: each part takes the next partPoint
			// vertices, and removed vertices are the ones after the last part. For example, part
			// counts 3 and 2 with 1 removed give part 0 = vertices 0–2, part 1 = vertices 3–4, and
			// removed = vertex 5.
			int index = 0; 
			for (int i = 0; i < partCount; i++) {
				int partPoint = StreePreProcessNative.jni_GetAngleCheckPartNum(ptrAngleCheck, i);
				p3ds[i] = new Point3Ds();
				for (int j = 0; j < partPoint; j++) {
					Point3D p = new Point3D(x[index], y[index], z[index]);
					p3ds[i].add(p);
					index++;
				}
			}
			
			int removeNum = StreePreProcessNative.jni_GetAngleCheckRemoveNum(ptrAngleCheck);
			// removePoints is filled only when it is a one-element array and at least one vertex
			// was removed. Otherwise its slot keeps whatever it held before the call.
			if (removeNum >= 1 && removePoints!= null && removePoints.length == 1) {
				removePoints[0] = new Point3Ds();
				for (int i = 0; i < removeNum; i++) {
					Point3D p = new Point3D(x[index], y[index], z[index]);
					removePoints[0].add(p);
					index++;
				}
			}
			
			// Reached only for a non-zero pointer, after all counts and coordinates have been
			// read.
			StreePreProcessNative.jni_ReleaseAngleCheckInfo(ptrAngleCheck);
		}
		return p3ds;
	}
	
	
	/**
	 * Both native methods take and return flat interleaved x,y,z arrays. Any other method makes
	 * this part null.
	 */
	private static Point3Ds simplifyPart(Point3Ds points, boolean isLonLat, LineSimplificationParameter param) {
		double[] simplifyCoordinates = null;
		Point3Ds ps = null;
		double[] input = toCoordinateArray(points);
		if(LineSimplificationMethod.DouglasPeucker == param.getMethod()) {
			simplifyCoordinates = LineSimplificationNative.jni_DouglasPeucker(input, isLonLat, param.getThreshold());
		}
		else if(LineSimplificationMethod.RadialDistance == param.getMethod()) {
			simplifyCoordinates = LineSimplificationNative.jni_RadialDistance(input, isLonLat, param.getThreshold()); 
		}else {
			return null;
		}
		
		if(null != simplifyCoordinates)
		{
			ps = toPoint3Ds(simplifyCoordinates);
		}
		
		return ps;
	}

	private static double[] toCoordinateArray(Point3Ds points)
	{
		Point3D[] point3ds = points.toArray();
		// Three doubles per vertex, interleaved: 2 vertices give length 6, with vertex 1 at
		// indices 3, 4 and 5.
		double[] coordinate = new double[point3ds.length * 3];
		for(int i = 0; i < point3ds.length; i++)
		{
			Point3D p = point3ds[i];
			coordinate[i * 3 + 0] = p.getX();
			coordinate[i * 3 + 1] = p.getY();
			coordinate[i * 3 + 2] = p.getZ();
		}
		
		return coordinate;
	}
	
	private static Point3Ds toPoint3Ds(double[] coordinates)
	{
		Point3Ds points = new Point3Ds();
		// Integer division drops any trailing one or two values that do not form a full vertex, so
		// length 7 gives 2 points.
		for(int i = 0; i < coordinates.length / 3; i++) {
			Point3D p = new Point3D();
			p.setX(coordinates[i * 3 + 0]);
			p.setY(coordinates[i * 3 + 1]);
			p.setZ(coordinates[i * 3 + 2]);
			points.add(p);
		}
		
		return points;
	}
}
