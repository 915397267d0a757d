/*
 * Native calls that simplify a flat vertex array by either algorithm, given a closure flag and a
 * threshold.
 */
package com.torrerio.realspace.threeddesigner;

class LineSimplificationNative {
	
	public static native double[] jni_DouglasPeucker(double[] vertices, boolean isClosed, double threshold);
	
	public static native double[] jni_RadialDistance(double[] vertices, boolean isClosed, double threshold);
	
}
