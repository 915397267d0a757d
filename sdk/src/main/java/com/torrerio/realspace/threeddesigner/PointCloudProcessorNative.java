/*
 * Native calls behind PointCloudProcessor: ground classification by paths and options, conversion
 * by reader and writer handles.
 */
package com.torrerio.realspace.threeddesigner;

class PointCloudProcessorNative 
{
 public static native boolean jni_ClassifyGround(String sourcePointCloudFile, String destPointCloudFile, double fitGroundResolution, boolean isFitSteepSlope);
 public static native boolean jni_DataConvert(long[] readerInfoHandles, long writerInfoHandle);
}
