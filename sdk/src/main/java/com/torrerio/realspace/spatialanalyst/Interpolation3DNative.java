/*
 * Declares the static native entry points for 3D interpolation; each returns a long. The variants
 * differ in their input: a source dataset with a field name, a source dataset alone, or coordinate
 * and value arrays with a bounding-box handle. A native library providing them must be loaded
 * before any call.
 */
package com.torrerio.realspace.spatialanalyst;

class Interpolation3DNative {
    private Interpolation3DNative() {
	}
    
    public native static long jni_Interpolate(long sourceSurfaceDatasource, long sourceDataset, String fieldName, double zvalue, long resultDatasource, String resultDatasetName, int interpolationType, boolean isStack);
    public native static long jni_Interpolate2(long sourceSurfaceDatasource, long sourceDataset, long resultDatasource, String resultDatasetName, int interpolationType);
    public native static long jni_Interpolate3(long resultDatasource, double[] pointX, double[] pointY, double[] pointZ, double[] values, long sourceRect3DHandle, double z, long pathHandle, String fieldName, int resolution, boolean isStack);
}
