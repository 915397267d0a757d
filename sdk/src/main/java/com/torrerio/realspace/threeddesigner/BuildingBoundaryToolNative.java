/*
 * Declares static native calls that take a native geometry handle plus tuning values and return a
 * new native handle as a long.
 */
package com.torrerio.realspace.threeddesigner;

class BuildingBoundaryToolNative {

    public static native long jni_BoundaryRegularization(long psub,
        boolean withHeight, boolean global, double adjust_angle_tolerance,
        double adjust_mute_lines_tolerance, double offest, double alignment,
        double min_length);

    public static native long jni_RoofGenerator(long psub, boolean is_convex,
        boolean withHeight, int index, double[] slopeArray);

}
