/*
 * Declares the native routines that BooleanOperator3D calls with raw geometry handles; the three
 * Boolean ones return a result handle, and the caller maps 0 to null.
 */
package com.torrerio.realspace.threeddesigner;

class BooleanOperator3DNative {
    private BooleanOperator3DNative() {
    }

    public native static long jni_BooleanCompute_Intersect(long geometryHandle1, long geometryHandle2);

    public native static long jni_BooleanCompute_Erase(long geometryHandle1, long geometryHandle2);

    public native static long jni_BooleanCompute_Union(long geometryHandle1, long geometryHandle2);

    public native static boolean jni_Check(long geometryHandle1);

    public native static boolean jni_IsClosed(long geometryHandle);
}
