/*
 * Declares the two native entry points. Their array arguments are out-parameters the native side
 * fills. Java treats the scene call's return as success and the dataset call's return as visible.
 */
package com.torrerio.realspace.spatialanalyst;

class VisibilityAnalyst3DNative {
	//构造方法私有化
	private VisibilityAnalyst3DNative()
	{
	}

	public static native boolean jni_IsVisibleScene(long scene, double[] startPoint, double[] endPoint, boolean[] canVisit,
			double[] resultPoints, double[] barrierPoints, String[] indexes, String[] modelIDs, String[] obstaclePoints);
	public static native boolean jni_IsVisible(double[] startPoint, double[] endPoint, long[] modelDatasets, long[] surfaceDatasets, double[] point, int[] info);
}
