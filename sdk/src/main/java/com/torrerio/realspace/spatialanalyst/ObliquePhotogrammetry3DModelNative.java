/*
 * Declares the static native entry points used by ObliquePhotogrammetry3DModel. Every method takes
 * handles as long values and the rectangle as four doubles. Results are boolean success flags,
 * long handles that callers treat as absent when 0, a resolution double, or a flat double array of
 * x, y, z triples. jni_ModelToDOMDSM alone orders the rectangle top, right, bottom, left; all
 * other methods use top, bottom, left, right.
 */
package com.torrerio.realspace.spatialanalyst;

class ObliquePhotogrammetry3DModelNative {
	public static native void jni_Delete(long obliquePhotoModel);
	
	public static native boolean jni_ModelToDOM(long obliquePhotoModel, String picPath, double dTop, double dBottom,
            double dLeft, double dRight,double dResolution, double dCameraHeight);
	
	public static native boolean jni_Output25DMap(long obliquePhotoModel, String picPath,double dTop, double dBottom,
            double dLeft, double dRight,double dResolution, double dHeadingAngle, double dTiltAngle, double dMinHeight, double dMaxHeight);
	
	public static native long jni_Output25DRegion(long obliquePhotoModel, long geomHandle, double dTop, double dBottom,
            double dLeft, double dRight, double dHeadingAngle, double dTiltAngle, double dMinHeight, double dMaxHeight);
	
	public static native boolean jni_outputStreetFacade(long obliquePhotoModel, double x, double y,double z,
			double x1, double y1,double z1, 
			String picPath, 
			double resolution, double farDist, double minH, double maxH);
	
	public static native long jni_ModelToDSM2(long obliquePhotoModel, long to_datasource,String datasetName, 
			double dTop, double dBottom, 
			double dLeft, double dRight,double dResolution, double dCameraHeight);
	
	public static native double jni_GetResolution(long obliquePhotoModel, double dTop, double dBottom,
            double dLeft, double dRight);
	
	public static native boolean jni_ModelToDSM(long obliquePhotoModel, long toDataSet,String SourceDemName);
	
	/**
	 * The rectangle here is ordered top, right, bottom, left; the caller passes it in exactly that
	 * order.
	 */
	public static native boolean jni_ModelToDOMDSM(long obliquePhotoModel, 
			long to_datasource,
			String datasetName, 
			String strPicPath, 
			double dTop,
			double dRight, 
			double dBottom, 
			double dLeft, 
			double dResolution,
			double paCamHeight, 
			double additionalElevation);
	
	public static native long jni_ModelToDSM3(long obliquePhotoModel, long to_datasource,String datasetName, 
			double dTop, double dBottom, 
			double dLeft, double dRight,double dResolution, double dCameraHeight, double additionalElevation);
	
	/**
	 * The five arrays are parallel and indexed per image. The returned array is read as
	 * consecutive x, y, z triples.
	 */
	public static native double[] jni_GeometryMatch(long obliquePhotoModel, double[] longitudes,
			double[] latitudes,double[] altitudes,double[] headings,double[] tilts);
}
