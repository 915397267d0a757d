/*
 * Answers spatial questions between 3D geometries through static methods that check their Java
 * arguments and pass native handles to SpatialQuery3DNative. Class initialisation, which runs
 * before any of these methods, loads the native wrapper and verifies the license once.
 * jni_IsSupport decides which geometries may take part, except that a GEOPOINT3D is let through
 * without that check, while a point against a POINT3D dataset is refused by both query methods.
 * getRelativePosition compares two geometries, and the two spatialQuery overloads match a geometry
 * or a whole recordset against a recordset and return matching IDs.
 */
package com.torrerio.realspace.threeddesigner;

import com.torrerio.License;
import com.torrerio.data.DatasetType;
import com.torrerio.data.Environment;
import com.torrerio.data.Geometry;
import com.torrerio.data.Geometry3D;
import com.torrerio.data.GeometryType;
import com.torrerio.data.Recordset;

import java.util.HashMap;

/**
 * <p>三维空间查询</p>
 * <p>用于获取三维空间中两个几何对象的空间关系及按空间关系进行过滤功能等。</p>
 */
public abstract  class SpatialQuery3D {

    /**
     * Holds the result of the license check made once in the static initialiser.
     */
    private static License license = null;
    static {
        // Runs first in the initialiser, before the license check and before any native method of
        // this class can be called.
        Environment.LoadWrapJ();
        license = InternalToolkitThreeDDesigner.verifyLicense(InternalToolkitThreeDDesigner.managerProducts(InternalToolkitThreeDDesigner.getThreeDDesignerProducts()));
    }

    /**
     * 获取两个三维几何对象的相对位置关系。
     * @param geometry1 两个参与空间关系计算的geometry
     * @param geometry2 两个参与空间关系计算的geometry
     * @return 两个几何对象的相对位置关系
     */
    public static PositionMode getRelativePosition(Geometry3D geometry1, Geometry3D geometry2) {
        // Null checks come first, then zero-handle checks for disposed geometries; a null
        // geometry2 throws NullPointerException, the other three cases IllegalArgumentException.
        if (null == geometry1) {
            String expMessage = InternalResource.loadString("geometry1", "Global_ArgumentNull", "ThreeDDesigner_resources");
            throw new IllegalArgumentException(expMessage);
        }
        if (geometry2 == null) {
            String expMessage = InternalResource.loadString("geometry2", "Global_ArgumentNull", "ThreeDDesigner_resources");
            throw new NullPointerException(expMessage);
        }
        long handle1 = InternalHandle.getHandle(geometry1);
        if (0 == handle1) {
            String expMessage = InternalResource.loadString("geometry1", "Global_ArgumentObjectHasBeenDisposed", "ThreeDDesigner_resources");
            throw new IllegalArgumentException(expMessage);
        }
        long handle2 = InternalHandle.getHandle(geometry2);
        if (handle2 == 0) {
            String expMessage = InternalResource.loadString("geometry2", "Global_ArgumentObjectHasBeenDisposed", "ThreeDDesigner_resources");
            throw new IllegalArgumentException(expMessage);
        }

        // Starting value that the native result replaces below.
        PositionMode mode = new PositionMode(0, 0);

        // Only the non-point side needs native support: a point first argument tests only
        // geometry2, a point second argument tests only geometry1, and any other pair tests both.
        // With two points the first branch is taken, so geometry2 is still tested.
        if (geometry1.getType() == GeometryType.GEOPOINT3D) {
            if (!SpatialQuery3DNative.jni_IsSupport(handle2)) {
                String expMessage = InternalResource.loadString("geometry2", "Global_ArgumentTypeInvalid", "ThreeDDesigner_resources");
                throw new IllegalArgumentException(expMessage);
            }
        } else if (geometry2.getType() == GeometryType.GEOPOINT3D) {
            if (!(SpatialQuery3DNative.jni_IsSupport(handle1))) {
                String expMessage = InternalResource.loadString("geometry1", "Global_ArgumentTypeInvalid", "ThreeDDesigner_resources");
                throw new IllegalArgumentException(expMessage);
            }
        } else {
            if (!(SpatialQuery3DNative.jni_IsSupport(handle1))) {
                String expMessage = InternalResource.loadString("geometry1", "Global_ArgumentTypeInvalid", "ThreeDDesigner_resources");
                throw new IllegalArgumentException(expMessage);
            }
            if (!(SpatialQuery3DNative.jni_IsSupport(handle2))) {
                String expMessage = InternalResource.loadString("geometry2", "Global_ArgumentTypeInvalid", "ThreeDDesigner_resources");
                throw new IllegalArgumentException(expMessage);
            }
        }
        // The native integer is turned back into a PositionMode through fromValue.
        int value = SpatialQuery3DNative.jni_GetRelativePosition(handle1, handle2);
        mode = PositionMode.fromValue(value);
        return mode;
    }

    /**
     * 空间关系查询功能，用于判断geometry跟recordset中几何对象的空间关系，返回符合空间关系的几何对象的ID的数组。
     * @param geometry 参与空间关系查询的几何对象
     * @param modelRecordset 参与空间关系查询的结果集
     * @param posRelation 空间关系
     * @return 符合空间关系的几何对象的ID数组
     */
    public static int[] spatialQuery(Geometry3D geometry, Recordset modelRecordset, PositionMode posRelation) {
        // A null geometry or a null recordset falls through to the IllegalArgumentException at the
        // end of the method.
        if (null != geometry && null != modelRecordset) {
            long handle = InternalHandle.getHandle(geometry);
            // The support check runs for every geometry but only decides for non-points, since a
            // GEOPOINT3D passes whatever it returns.
            boolean bSupport = SpatialQuery3DNative.jni_IsSupport(handle);
            if (geometry.getType() != GeometryType.GEOPOINT3D && !bSupport) {
                String expMessage = InternalResource.loadString("geometry", "Global_ArgumentTypeInvalid", "ThreeDDesigner_resources");
                throw new IllegalArgumentException(expMessage);
            }
            // A point geometry is refused against a POINT3D dataset but accepted against other
            // dataset types.
            if (geometry.getType() == GeometryType.GEOPOINT3D && modelRecordset.getDataset().getType() == DatasetType.POINT3D) {
                String expMessage = InternalResource.loadString("modelRecordset", "Global_ArgumentTypeInvalid", "ThreeDDesigner_resources");
                throw new IllegalArgumentException(expMessage);
            }
            // posRelation is not null-checked, so a null relation throws NullPointerException at
            // value(); the native ID array is returned as it comes.
            int[] result = SpatialQuery3DNative.jni_SpatialQuery(handle, InternalHandle.getHandle(modelRecordset), posRelation.value());
            return result;
        }
        String expMessage = InternalResource.loadString("geometry", "Global_ArgumentNull", "ThreeDDesigner_resources");
        throw new IllegalArgumentException(expMessage);
    }
    
    /**
     * 空间关系查询功能，用于根据两个recordset的空间关系进行属性过滤，返回符合空间关系的几何对象的ID的数组。
     * 返回值为：<P, <Q1, Q2...>><br/>
     *   <P1, <Q1, Q2, Q3...>><br/>
     *   <P2, <Q1, Q2, Q3...>><br/>
     *    ...<br/>
     * @param recordsetSrc 参与空间关系查询的结果集
     * @param recordsetDes 参与空间关系查询的第二个结果集
     * @param posRelation 空间关系
     * @return 查询结果
     */
    public static HashMap<Integer, int[]> spatialQuery(Recordset recordsetSrc, Recordset recordsetDes, PositionMode posRelation)
    {
        if (null != recordsetSrc && null != recordsetDes) {
            // The source recordset's current geometry serves as the sample for the type checks; a
            // recordset that yields no geometry is rejected as an invalid type.
            Geometry geometry = recordsetSrc.getGeometry();
            if (null == geometry) {
                String expMessage = InternalResource.loadString("recordsetSrc", "Global_ArgumentTypeInvalid", "ThreeDDesigner_resources");
                throw new IllegalArgumentException(expMessage);
            }
            boolean bSupport = SpatialQuery3DNative.jni_IsSupport(InternalHandle.getHandle(geometry));
            if (geometry.getType() != GeometryType.GEOPOINT3D && !bSupport) {
                String expMessage = InternalResource.loadString("geometry", "Global_ArgumentTypeInvalid", "ThreeDDesigner_resources");
                throw new IllegalArgumentException(expMessage);
            }
            if (geometry.getType() == GeometryType.GEOPOINT3D && recordsetDes.getDataset().getType() == DatasetType.POINT3D) {
                String expMessage = InternalResource.loadString("recordsetDes", "Global_ArgumentTypeInvalid", "ThreeDDesigner_resources");
                throw new IllegalArgumentException(expMessage);
            }
            // The native call receives the whole source recordset, not only the sample geometry
            // checked above.
            int[] nativeResult = SpatialQuery3DNative.jni_SpatialQuery2(InternalHandle.getHandle(recordsetSrc),
                    InternalHandle.getHandle(recordsetDes),
                    posRelation.value());

            // A null result or one shorter than three ints returns null rather than an empty map.
            if (nativeResult == null || nativeResult.length < 3) {
                return null;
            }
            HashMap<Integer, int[]> result = new HashMap<Integer, int[]>();

            // 数据格式：ID、个数、随后的若干个ID，依次重复
            int index = 0;
            // Each pass reads a source ID and a count, then copies that many IDs and moves index
            // past them. For example [7, 2, 10, 11, 8, 1, 12] maps 7 to [10, 11] and 8 to [12]. A
            // source ID that appears twice keeps only its last list, because put replaces the
            // earlier one.
            while (index < nativeResult.length) {
                int p = nativeResult[index];
                int count = nativeResult[index + 1];
                index += 2;

                int[] ints = new int[count];

                for (int j = 0; j < ints.length; j++) {
                    ints[j] = nativeResult[index];
                    index++;
                }

                result.put(p, ints);
            }
            return result;
        }
        String mes = InternalResource.loadString("recordsetSrc", "Global_ArgumentNull", "ThreeDDesigner_resources");
        throw new IllegalArgumentException(mes);
    }
}
