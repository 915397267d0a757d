/*
 * Declares JNI entry points for building and editing 3D geometry and holds no Java logic. Every
 * method is static native and takes long object handles, coordinate arrays, flags and tolerances.
 * Each returns a handle, an array of handles, a boolean, an int or strings. The class is
 * package-private, so only code in this package calls it, and that code must turn returned handles
 * into Java objects. Nothing here loads a native library, so one must already be loaded before the
 * first call, or the JVM throws UnsatisfiedLinkError.
 */
package com.torrerio.realspace.threeddesigner;

class ModelBuilder3DNative {
    
    /**
     * All members are static, so an instance adds nothing; the public constructor only lets
     * package code create one.
     */
    public ModelBuilder3DNative() {
    }

    public static native boolean jni_IsSupported(long handle, int type);

    public static native long jni_SectionProjection(long sourceHandle, long paramHandle);

    public static native long jni_SectionProjection2D(long sourceHandle, long paramHandle);

    public static native long[] jni_SectionProjections(long[] sourceHandles, long paramHandle);

    public static native long[] jni_SectionProjections2(long sourceHandle, long[] paramHandles);

    /**
     * jni_BuildGeoBody has three overloads here. When a native method is overloaded, JNI binds
     * each overload to a symbol whose long name encodes the argument types, so each needs its own
     * native function exported under that name.
     */
    public static native long[] jni_BuildGeoBody(Object[] objects, long paramHandle, boolean enabled);

    public static native long jni_BuildGeoBody(double[] xs, double[] ys, double[] zs, double[] firstValues, double[] secondValues);

    /**
     * The native symbol is built from the exact Java name, case included, so Jni_BuildTIN here and
     * jni_BuildTIN below bind to different native functions. Renaming either one on only one side
     * breaks linking at the first call.
     */
    public static native long Jni_BuildTIN(double[] xs, double[] ys, double[] zs, boolean enabled, long paramHandle);

    public static native boolean jni_CombineSkeletonByMaterial(long sourceHandle, long targetHandle);

    /**
     * By the same case rule, Jni_ConvexHull is separate from the three jni_ConvexHull overloads
     * that follow.
     */
    public static native long Jni_ConvexHull(long[] handles, boolean enabled);

    public static native long jni_ConvexHull(double[] xs, double[] ys, double[] zs, boolean enabled);

    public static native long jni_ConvexHull(long handle);

    public static native long jni_ConvexHull(long handle, int mode, int count);

    public static native long jni_ConvexHullPerSkeleton(long handle);

    public static native boolean jni_BuildGeoBody(long[] handles, Object[] objects, long paramHandle);

    /**
     * The jin_ prefix is part of the linked name, so jin_Envelop and jni_Envelop further down are
     * distinct natives, and jin_ExtractBorder must be exported with exactly this spelling.
     */
    public static native long[] jin_Envelop(long handle, double distance);

    public static native long[] jin_ExtractBorder(long handle, int type);

    public static native boolean jni_Flatten(long sourceHandle, long targetHandle, double height);

    /**
     * jni_LinearExtrude has three overloads: one adds a parameter handle, and one replaces the
     * four doubles with parameter and context handles.
     */
    public static native long jni_LinearExtrude(long handle, boolean enabled, double value1, double value2, double value3, double value4);

    public static native long jni_LinearExtrude(long handle, boolean enabled, double value1, double value2, double value3, double value4, long paramHandle);

    /**
     * The two jni_Loft overloads differ only by the trailing parameter handle; jni_Loft2 and
     * jni_Loft3 are separate natives.
     */
    public static native long jni_Loft(long sourceHandle, long lineHandle, boolean enabled, int mode, int count);

    public static native long jni_Loft(long sourceHandle, long lineHandle, boolean enabled, int mode, int count, long paramHandle);

    public static native long jni_Loft3(long sourceHandle, long lineHandle, boolean enabled, long paramHandle, long contextHandle);

    public static native long jni_PlaneProjection(long handle);

    public static native long jni_PlaneProjection(long sourceHandle, long planeHandle);

    public static native long jni_PlaneProjection2D(long sourceHandle, long planeHandle);

    public static native boolean jni_ReComputeNormal(long sourceHandle, long contextHandle, int type, double angle);

    public static native int jni_RemoveDuplicateVertex(long sourceHandle, long contextHandle);

    public static native int jni_RemoveDuplicateVertex2(long sourceHandle, long contextHandle);

    public static native int jni_RemoveUnreferencedVertex(long sourceHandle, long contextHandle);

    public static native long jni_RotateExtrude(long handle, double angle);

    public static native long jni_SectionProjection2(long handle);

    public static native long jni_ShadowVolume(long sourceHandle, long paramHandle);

    /**
     * The four jni_Simplify overloads differ by one or two tolerances and by whether per-item int
     * and double arrays are given; each returns a boolean.
     */
    public static native boolean jni_Simplify(long sourceHandle, long contextHandle, double tolerance, boolean enabled);

    public static native boolean jni_Simplify(long sourceHandle, long contextHandle, double tolerance1, double tolerance2);

    public static native boolean jni_Simplify(long sourceHandle, long contextHandle, int[] firstInts, int[] secondInts, double[] tolerances, boolean enabled);

    public static native boolean jni_Simplify(long sourceHandle, long contextHandle, int[] firstInts, int[] secondInts, double[] tolerances1, double[] tolerances2);

    public static native int jni_Split(long sourceHandle, long targetHandle);

    public static native boolean jni_SplitSkeleton(long sourceHandle, long targetHandle, boolean enabled);

    public static native long jni_StraightSkeleton(long handle, boolean enabled, double value);

    public static native boolean jni_UVWMap(long sourceHandle, long paramHandle);

    public static native boolean jni_UVWMap2(long sourceHandle, long paramHandle);

    /**
     * Java arrays such as counts reach native code by reference, so the native side can write into
     * them and the caller sees the changes after the call returns.
     */
    public static native long jni_ShadowQuery(long sourceHandle, long paramHandle, long contextHandle, boolean enabled, int[] counts);

    /**
     * Returns nothing, so any result reaches Java only through the passed arrays or through the
     * native object behind the handle.
     */
    public static native void jni_GetShadowQueryPointResult(long handle, double[] values1, Object[] objects1, Object[] objects2, double[] values2, double[] values3, double[] values4);

    public static native long jni_ShadowQuery2(double[] xs, double[] ys, double[] zs, long paramHandle, boolean enabled, int[] counts);

    public static native long jni_SkylineSectorBody(long handle, double value1, double value2, double value3, double value4, boolean enabled);

    public static native long jni_ViewShedBody(double[] xs, double[] ys, double[] zs, int firstInt, double value1, double value2, double value3, double value4, int secondInt, boolean enabled);

    public static native int jni_Split2(long sourceHandle, long targetHandle, double tolerance);

    public static native long jni_Clip(long sourceHandle, long clipHandle, int type);

    public static native boolean jni_Clip2(long sourceHandle, long[] clipHandles, int firstInt, int secondInt);

    public static native long jni_CreateBuffer(long handle, boolean enabled, double distance, int type);

    public static native boolean jni_MergeSkeleton(long sourceHandle, long targetHandle, boolean enabled);

    public static native long jni_LinearExtrude(long handle, boolean enabled, long paramHandle, long contextHandle);

    /**
     * JNI passes modelName to native code as a jstring reference; a null modelName arrives there
     * as NULL.
     */
    public static native long jni_ExtractAttributeVoxelGrid(long sourceHandle, long targetHandle, long contextHandle, String modelName, long paramHandle, double dVoxelSize);
    public static native boolean jni_RemoveDuplicateTriangle(long handle);

    public static native boolean jni_CorrectTopology(long handle);

    public static native int jni_removeSkeletonDuplicateVertex2(long handle);

    public static native long jni_RotateExtrudeParam(long handle, long paramHandle);

    public static native boolean jni_Mirror(long sourceHandle, long planeHandle);
    
    /**
     * jni_BuildTIM is overloaded: it takes either a handle with an edit string, or four coordinate
     * arrays with a surface flag.
     */
    public static native long jni_BuildTIM(long handle,String strEditString);

    public static native long  jni_BuildTIM(double[] dX, double[] dY, double[] dZ, double[] dM,boolean bSurface);
    public static native boolean jni_Mosaic(long handle,long[] imageHandleList);

    /**
     * Returns Java strings rather than handles, so the caller has nothing to wrap.
     */
    public static native String[] jni_CorrectNonManifold(long handle);
    public static native long[] jni_GeometryMatch(long handle, long[] inputparam,long groupingparam);
    public static native long[] jni_Loft2(long para0, long para1, boolean para2, boolean para3);

    public static native long jni_MakeSurfaceMesh(long handle);

    public static native boolean jni_TextureRemapping(long para0, long para1);

    public static native boolean jni_TextureBoundaryOptimization(long para0, long para1, int para2, int para3, int para4);


    public static native int jni_RemoveDuplicateVertex2WithNormal(long handle);

    public static native long[] jni_CombinePolygon(long[] handles, boolean isFlat, int slideOrientation, double dTolerance);
    
    public static native long jni_MakeRegion3D(long modelHandle);

    public static native int jni_RemoveRedundantVertex1 (long model, long context, double colinearAngle);

    public static native int jni_RemoveRedundantVertex2 (long model, double colinearAngle);

    /**
     * A second jni_SplitSkeleton overload, adding a split type, an extract flag and a threshold to
     * the two-handle form above.
     */
    public static native boolean jni_SplitSkeleton(long sourceHandle, long handle, int splitType, boolean extract, double fThreshold);

    public static native long jni_BuildTIN(double[] para0, double[] para1, double[] para2, double[] para3, boolean para4, long para5);

    public static native long jni_ConvexHull4(long para0, double[] para1);

    public static native long jni_ComputeConcaveHull(double[] para0, double[] para1, double[] para2, boolean para3, double para4, double para5);

    public static native long[] jni_Envelop(long para0, boolean para1, double para2);

    public static native long jni_Tessellate(long para0, boolean para1, long para2);

    public static native long jni_SectionLoft(long[] para0, boolean para1, long para2);

	public static native boolean jni_OptimizeSkeletons(long para0, long para1);
}
