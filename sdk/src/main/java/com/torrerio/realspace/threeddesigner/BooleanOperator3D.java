/*
 * Performs three-dimensional Boolean operations (intersection, erase, union) and validity and
 * closure checks on Geometry3D objects through native code. Each static method validates its
 * arguments in a fixed order: null first, then disposed (handle 0), then, for all but check(), a
 * type test through SpatialQuery3DNative.jni_IsSupport. Only after that does it call
 * BooleanOperator3DNative with the raw handles. A non-zero result handle is turned into a Java
 * object by InternalGeometry.createInstance, and a zero result handle becomes null rather than an
 * exception. The static initializer loads the native wrapper and verifies a license once, before
 * any of these methods can run.
 */
package com.torrerio.realspace.threeddesigner;

import com.torrerio.License;
import com.torrerio.data.Environment;
import com.torrerio.data.Geometry3D;
import com.torrerio.data.GeometryType;

/**
 * 集合操作类
 *
 */
public abstract class BooleanOperator3D {

    /**
     * Holds the license returned by the verification in the static initializer.
     */
    private static License license;

    static {
        // UGC 初始化
        Environment.LoadWrapJ();
        // LoadWrapJ() runs before the license check in the same static block, and the block runs
        // once when the class is first initialized, so every method below is reached only after
        // both steps.
        license = InternalToolkitThreeDDesigner.verifyLicense(InternalToolkitThreeDDesigner.managerProducts(InternalToolkitThreeDDesigner.getThreeDDesignerProducts()));
    }

    /**
     * 返回一个表示两个三维些对象交集结果的三维些对象。
     * @param geometry3D 待相交分析的三维些对象。
     * @param intersectGeometry3D 待相交分析的三维些对象。
     * @return 返回一个表示两个三维些对象交集结果的三维些对象。
     */
    public static Geometry3D intersect(Geometry3D geometry3D, Geometry3D intersectGeometry3D){
        long geometry3DHandle;
        //判空
        if (null == geometry3D) {
            String messeage = InternalResource.loadString("geometry3D", "Global_ArgumentNull", "ThreeDDesigner_resources");
            throw new IllegalArgumentException(messeage);
        }
        // The handle is read only after the null check, and the two checks report distinct
        // messages: Global_ArgumentNull versus Global_ArgumentObjectHasBeenDisposed.
        geometry3DHandle = (InternalHandle.getHandle(geometry3D));
        //判释放
        if (0 == geometry3DHandle) {
            String messeage = InternalResource.loadString("geometry3D", "Global_ArgumentObjectHasBeenDisposed", "ThreeDDesigner_resources");
            throw new IllegalArgumentException(messeage);
        }
        long intersectGeometry3DHandle;
        //判空
        if (null == intersectGeometry3D) {
            String messeage = InternalResource.loadString("intersectGeometry3D", "Global_ArgumentNull", "ThreeDDesigner_resources");
            throw new IllegalArgumentException(messeage);
        }
        // The second argument goes through the same null-then-disposed sequence, so when both
        // arguments are bad, the exception names geometry3D, the first one checked.
        intersectGeometry3DHandle = (InternalHandle.getHandle(intersectGeometry3D));
        //判释放
        if (0 == intersectGeometry3DHandle) {
            String messeage = InternalResource.loadString("intersectGeometry3D", "Global_ArgumentObjectHasBeenDisposed", "ThreeDDesigner_resources");
            throw new IllegalArgumentException(messeage);
        }
        //判断输入参数类型
        boolean gd3dArgumentSupport = SpatialQuery3DNative.jni_IsSupport(geometry3DHandle)&&
                SpatialQuery3DNative.jni_IsSupport(intersectGeometry3DHandle);
        // Both handles must pass jni_IsSupport; if either fails, the method throws before any
        // native Boolean computation is attempted.
        if (!gd3dArgumentSupport) {
            String messeage = InternalResource.loadString("geometry3D", "Global_ArgumentTypeInvalid", "ThreeDDesigner_resources");
            throw new IllegalArgumentException(messeage);
        }
        Geometry3D geometry3dResult = null;
        long geometry3dResultHandel = BooleanOperator3DNative.jni_BooleanCompute_Intersect(geometry3DHandle, intersectGeometry3DHandle);
        // A zero handle from native code means no result, and the method then returns null, so
        // callers must check for null.
        if(geometry3dResultHandel != 0){
            // createInstance builds the Java object for the native result; the cast to Geometry3D
            // throws ClassCastException if it returns another type.
            geometry3dResult = (Geometry3D)InternalGeometry.createInstance(geometry3dResultHandel);
        }
        return geometry3dResult;
    }

    /**
     * 返回一个表示两个三维些对象互斥结果的三维些对象。
     * @param geometry3D 待互斥分析的三维些对象。
     * @param eraseGeometry3D 待互斥分析的三维些对象。
     * @return 返回一个表示两个三维些对象互斥结果的三维些对象。
     */
    public static Geometry3D erase(Geometry3D geometry3D, Geometry3D eraseGeometry3D){
        long geometry3DHandle;
        //判空
        if (null == geometry3D) {
            String messeage = InternalResource.loadString("geometry3D", "Global_ArgumentNull", "ThreeDDesigner_resources");
            throw new IllegalArgumentException(messeage);
        }
        geometry3DHandle = (InternalHandle.getHandle(geometry3D));
        //判释放
        if (0 == geometry3DHandle) {
            String messeage = InternalResource.loadString("geometry3D", "Global_ArgumentObjectHasBeenDisposed", "ThreeDDesigner_resources");
            throw new IllegalArgumentException(messeage);
        }
        long eraseGeometry3DHandle;
        //判空
        if (null == eraseGeometry3D) {
            String messeage = InternalResource.loadString("eraseGeometry3D", "Global_ArgumentNull", "ThreeDDesigner_resources");
            throw new IllegalArgumentException(messeage);
        }
        eraseGeometry3DHandle = (InternalHandle.getHandle(eraseGeometry3D));
        //判释放
        if (0 == eraseGeometry3DHandle) {
            String messeage = InternalResource.loadString("eraseGeometry3D", "Global_ArgumentObjectHasBeenDisposed", "ThreeDDesigner_resources");
            throw new IllegalArgumentException(messeage);
        }
        //判断输入参数类型
        boolean gd3dArgumentSupport = (geometry3D.getType() == GeometryType.GEOREGION3D&&eraseGeometry3D.getType() == GeometryType.GEOREGION3D)
                || (SpatialQuery3DNative.jni_IsSupport(geometry3DHandle)&&
                SpatialQuery3DNative.jni_IsSupport(eraseGeometry3DHandle));
        // The type rule here is wider than in intersect and union. Two GEOREGION3D inputs are
        // accepted even when jni_IsSupport rejects them, while any other pair must pass
        // jni_IsSupport for both handles. For example, a region paired with a solid needs both to
        // pass jni_IsSupport, since the region shortcut applies only when both are regions.
        if (!gd3dArgumentSupport) {
            String messeage = InternalResource.loadString("geometry3D", "Global_ArgumentTypeInvalid", "ThreeDDesigner_resources");
            throw new IllegalArgumentException(messeage);
        }
        Geometry3D geometry3dResult = null;
        // As in intersect, a zero result handle leaves geometry3dResult null.
        long geometry3dResultHandel = BooleanOperator3DNative.jni_BooleanCompute_Erase(geometry3DHandle, eraseGeometry3DHandle);
        if(geometry3dResultHandel != 0){
            geometry3dResult = (Geometry3D)InternalGeometry.createInstance(geometry3dResultHandel);
        }
        return geometry3dResult;
    }

    /**
     * 返回一个表示两个三维些对象合并后的三维些对象。
     * @param geometry3D 待合并分析的三维些对象。
     * @param unionGeometry3D 待合并分析的三维些对象。
     * @return 返回一个表示两个三维些对象合并后的三维些对象。
     */
    public static Geometry3D union(Geometry3D geometry3D, Geometry3D unionGeometry3D){
        long geometry3DHandle;
        //判空
        if (null == geometry3D) {
            String messeage = InternalResource.loadString("geometry3D", "Global_ArgumentNull", "ThreeDDesigner_resources");
            throw new IllegalArgumentException(messeage);
        }
        geometry3DHandle = (InternalHandle.getHandle(geometry3D));
        //判释放
        if (0 == geometry3DHandle) {
            String messeage = InternalResource.loadString("geometry3D", "Global_ArgumentObjectHasBeenDisposed", "ThreeDDesigner_resources");
            throw new IllegalArgumentException(messeage);
        }
        long unionGeometry3DHandle;
        //判空
        if (null == unionGeometry3D) {
            String messeage = InternalResource.loadString("unionGeometry3D", "Global_ArgumentNull", "ThreeDDesigner_resources");
            throw new IllegalArgumentException(messeage);
        }
        unionGeometry3DHandle = (InternalHandle.getHandle(unionGeometry3D));
        //判释放
        if (0 == unionGeometry3DHandle) {
            String messeage = InternalResource.loadString("unionGeometry3D", "Global_ArgumentObjectHasBeenDisposed", "ThreeDDesigner_resources");
            throw new IllegalArgumentException(messeage);
        }
        //判断输入参数类型
        boolean gd3dArgumentSupport = SpatialQuery3DNative.jni_IsSupport(geometry3DHandle)&&
                SpatialQuery3DNative.jni_IsSupport(unionGeometry3DHandle);
        if (!gd3dArgumentSupport) {
            String messeage = InternalResource.loadString("geometry3D", "Global_ArgumentTypeInvalid", "ThreeDDesigner_resources");
            throw new IllegalArgumentException(messeage);
        }
        Geometry3D geometry3dResult = null;
        // Union follows the same checks and null-on-zero result as intersect, and differs only in
        // the native routine called.
        long geometry3dResultHandel = BooleanOperator3DNative.jni_BooleanCompute_Union(geometry3DHandle, unionGeometry3DHandle);
        if(geometry3dResultHandel != 0){
            geometry3dResult = (Geometry3D)InternalGeometry.createInstance(geometry3dResultHandel);
        }
        return geometry3dResult;
    }

    /**
     * 判断指定的三维些对象是否有效。
     * @param geometry3D 待判断的三维些对象。
     * @return 返回的结果是 True，表示该三维些对象有效；返回的结果是 False，表示该三维些对象无效。
     */
    public static boolean check(Geometry3D geometry3D){
        // Null and disposed arguments throw IllegalArgumentException rather than making the method
        // return false.
        long geometry3DHandle;
        //判空
        if (null == geometry3D) {
            String messeage = InternalResource.loadString("geometry3D", "Global_ArgumentNull", "ThreeDDesigner_resources");
            throw new IllegalArgumentException(messeage);
        }
        geometry3DHandle = (InternalHandle.getHandle(geometry3D));
        //判释放
        if (0 == geometry3DHandle) {
            String messeage = InternalResource.loadString("geometry3D", "Global_ArgumentObjectHasBeenDisposed", "ThreeDDesigner_resources");
            throw new IllegalArgumentException(messeage);
        }
        // Unlike the other methods, check performs no jni_IsSupport test, so any non-null geometry
        // with a non-zero handle reaches jni_Check.
        return BooleanOperator3DNative.jni_Check(geometry3DHandle);
    }

    /**
     * 判定指定的三维些对象是否封闭。
     * @param geometry3D 待判断的三维些对象。
     * @return 返回的结果是 True，表示该三维些对象是封闭的；返回的结果是 False，表示该三维些对象是开放的。
     */
    public static boolean isClosed(Geometry3D geometry3D){
        long geometry3DHandle;
        //判空
        if (null == geometry3D) {
            String messeage = InternalResource.loadString("geometry3D", "Global_ArgumentNull", "ThreeDDesigner_resources");
            throw new IllegalArgumentException(messeage);
        }
        geometry3DHandle = (InternalHandle.getHandle(geometry3D));
        //判释放
        if (0 == geometry3DHandle) {
            String messeage = InternalResource.loadString("geometry3D", "Global_ArgumentObjectHasBeenDisposed", "ThreeDDesigner_resources");
            throw new IllegalArgumentException(messeage);
        }
        //判断输入参数类型
        boolean gd3dArgumentSupport = SpatialQuery3DNative.jni_IsSupport(geometry3DHandle);
        // isClosed requires only its single argument to pass jni_IsSupport before jni_IsClosed is
        // called.
        if (!gd3dArgumentSupport) {
            String messeage = InternalResource.loadString("geometry3D", "Global_ArgumentTypeInvalid", "ThreeDDesigner_resources");
            throw new IllegalArgumentException(messeage);
        }
        return BooleanOperator3DNative.jni_IsClosed(geometry3DHandle);
    }
}
