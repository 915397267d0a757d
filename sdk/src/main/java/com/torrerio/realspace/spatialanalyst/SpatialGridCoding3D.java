/*
 * Adds grid-code fields to a 3D vector dataset through three native encoders: GeoSOT, which writes
 * a 2D grid code and a height layer, GeoEntity, and BeiDou. Each short overload fills in a default
 * field name and calls the full overload. The full overloads share one sequence. They register the
 * progress listeners, check the dataset's handle, type and degree unit, check the field names, and
 * resolve each name to one the dataset accepts. They then call native code, return its flag, and
 * remove the listeners in a finally block. Progress reaches listeners through steppedCallBack,
 * which also passes a listener's cancel request back through the cancel handle.
 */
package com.torrerio.realspace.spatialanalyst;

import com.torrerio.License;
import com.torrerio.data.DatasetType;
import com.torrerio.data.DatasetVector;
import com.torrerio.data.SteppedEvent;
import com.torrerio.data.SteppedHelper;
import com.torrerio.data.SteppedListener;
import com.torrerio.data.Unit;

import java.util.Vector;

/**
 * 空间网格编码
 */
public class SpatialGridCoding3D {
    /**
     * Verified once in the static block when the class loads, using the realspace spatial analyst
     * product list.
     */
    private static final License license;

    static {
        license = InternalToolkitSpatialAnalyst3D.verifyLicense(InternalToolkitSpatialAnalyst3D.managerProducts(InternalToolkitSpatialAnalyst3D.getRealspaceSpatialAnalystProducts()));
    }

    /**
     * The private constructor keeps the class limited to static members.
     */
    private SpatialGridCoding3D() {
//静态类
    }

    /**
     * 对三维图层计算得到GeoSOT 剖分空间网格所对应的三维坐标转换到所对应的二维网格坐标的编码 和 该点所在的高程方向上的所在的剖分块层数
     *
     * @param sourceDataset 源三维数据集，有效的数据集类型如下：点数据集（Point3D），线数据集（Line3D），面数据集（Region3D），复合模型数据集（Model）。
     * @param listener      进度条接口。
     */
    public static boolean geoSOTEncode(DatasetVector sourceDataset, SteppedListener... listener) {
        // Default field names, used when the caller gives none.
        return geoSOTEncode(sourceDataset, "GeoSOT_2D_Code", "GeoSOT_H_Code", listener);
    }

    /**
     * 对三维图层计算得到GeoSOT 剖分空间网格所对应的三维坐标转换到所对应的二维网格坐标的编码 和 该点所在的高程方向上的所在的剖分块层数
     * <p/>
     * 并为此数据集生成两个名称分别为 {@code code2DFieldName} 和 {@code codeHFieldName} 字段，{@code code2DFieldName} 中的值为GeoSOT 剖分（该数据集所在的范围内）空间网格所对应的
     * 二维网格坐标的编码。{@code codeHFieldName} 中的值为该实体在高程方向上经过GeoSOT剖分所在的块的层数。
     * <p/>
     * 字段名称{@code code2DFieldName} 与 {@code codeHFieldName} 可以不合法或重叠，地理网格编码算法会对字段名称进行重新设置，确保不出现重复字段名称。
     *
     * @param sourceDataset 源三维数据集，有效的数据集类型如下：点数据集（Point3D），线数据集（Line3D），面数据集（Region3D），复合模型数据集（Model）。
     * @param code2DFieldName GeoSOT 2D 编码的字段名称
     * @param codeHFieldName GeoSOT 高程编码的字段名称
     * @param listener 进度条接口。
     */
    public static boolean geoSOTEncode(DatasetVector sourceDataset, String code2DFieldName, String codeHFieldName, SteppedListener... listener) {
        // The finally block removes the listeners added next even when a check throws or the
        // native call fails, so they are not left registered for a later call.
        try {
            SteppedHelper.addListeners(listener);

            //判断参数
            if (null == sourceDataset || 0 == InternalHandle.getHandle(sourceDataset)) {
                throw new IllegalArgumentException(InternalResource.loadString("sourceDataset", "Global_ArgumentNull", "spatialanalyst3d_resources"));
            }

            //判断数据集类型
            if (DatasetType.POINT3D != sourceDataset.getType() && DatasetType.LINE3D != sourceDataset.getType() && DatasetType.REGION3D != sourceDataset.getType() && DatasetType.MODEL != sourceDataset.getType()) {
                // Only 3D point, 3D line, 3D region and model datasets pass; a 2D region dataset,
                // for example, throws here.
                throw new IllegalArgumentException(InternalResource.loadString("sourceDataset", "GlobalUnsportedType", "spatialanalyst3d_resources"));
            }
            // The coordinate unit must be degrees, so a dataset in a projected system measured in
            // meters is rejected.
            if (Unit.DEGREE != sourceDataset.getPrjCoordSys().getCoordUnit()) {
                throw new IllegalArgumentException(InternalResource.loadString("sourceDataset", "MustBeLongitudeLatitudeCoord", "spatialanalyst3d_resources"));
            }

            // The name must be non-empty before it is resolved against the dataset.
            if (null == code2DFieldName || code2DFieldName.isEmpty()) {
                throw new IllegalArgumentException(InternalResource.loadString("code2DFieldName", "Global_ArgumentNull", "spatialanalyst3d_resources"));
            }

            // The requested name may be replaced by one the dataset accepts, so the field written
            // can differ from the one asked for.
            code2DFieldName = sourceDataset.getAvailableFieldName(code2DFieldName);

            if (null == codeHFieldName || codeHFieldName.isEmpty()) {
                throw new IllegalArgumentException(InternalResource.loadString("codeHFieldName", "Global_ArgumentNull", "spatialanalyst3d_resources"));
            }

            // The height-code name is resolved the same way, separately from the 2D name.
            codeHFieldName = sourceDataset.getAvailableFieldName(codeHFieldName);

            //获取数据集指针
            long datasetHandle = InternalHandle.getHandle(sourceDataset);

            // Native code encodes the dataset behind the handle and its boolean is returned as is;
            // a failed check above throws before native code is reached.
            return SpatialGridCoding3DNative.jni_GeoSOTEncode(datasetHandle, code2DFieldName, codeHFieldName);

        } finally {
            SteppedHelper.removeListeners(listener);
        }
    }

    /**
     * 对三维图层计算三维地理编码（GeoEntity —— 地球空间实体 ）。
     *
     * @param sourceDataset 源三维数据集，有效的数据集类型如下：点数据集（Point3D），线数据集（Line3D），面数据集（Region3D），复合模型数据集（Model）。
     * @param listener      进度条接口。
     *                      <p/>
     */

    public static boolean geoEntityEncode(DatasetVector sourceDataset, SteppedListener... listener) {
        // Default field name, used when the caller gives none.
        return geoEntityEncode(sourceDataset, "GeoEntity_3D_Code", listener);
    }

    /**
     * 对三维图层计算三维地理编码（GeoEntity —— 地球空间实体 ）。
     * 为此数据集生成名称为 {@code codeFieldName} 的字段，且字段中的值为地球空间实体（ GeoEntity ）的编码。{@code codeFieldName} 可以不合法或重叠，该算法会对 {@code codeFieldName} 的值进行重新设置，确保不出现重复值。
     *
     * @param sourceDataset 源三维数据集，有效的数据集类型如下：点数据集（Point3D），线数据集（Line3D），面数据集（Region3D），复合模型数据集（Model）。
     * @param listener      进度条接口。
     */

    public static boolean geoEntityEncode(DatasetVector sourceDataset, String codeFieldName, SteppedListener... listener) {
        // Follows the same sequence as geoSOTEncode, with one field name instead of two.
        try {
            SteppedHelper.addListeners(listener);

            //判断参数
            if (null == sourceDataset || 0 == InternalHandle.getHandle(sourceDataset)) {
                throw new IllegalArgumentException(InternalResource.loadString("sourceDataset", "Global_ArgumentNull", "spatialanalyst3d_resources"));
            }

            //判断数据集类型
            if (DatasetType.POINT3D != sourceDataset.getType() && DatasetType.LINE3D != sourceDataset.getType() && DatasetType.REGION3D != sourceDataset.getType() && DatasetType.MODEL != sourceDataset.getType()) {
                throw new IllegalArgumentException(InternalResource.loadString("sourceDataset", "GlobalUnsportedType", "spatialanalyst3d_resources"));
            }

            if (Unit.DEGREE != sourceDataset.getPrjCoordSys().getCoordUnit()) {
                throw new IllegalArgumentException(InternalResource.loadString("sourceDataset", "MustBeLongitudeLatitudeCoord", "spatialanalyst3d_resources"));
            }

            if (null == codeFieldName || codeFieldName.isEmpty()) {
                throw new IllegalArgumentException(InternalResource.loadString("code2DFieldName", "Global_ArgumentNull", "spatialanalyst3d_resources"));
            }

            // The resolved name can differ from the requested one.
            codeFieldName = sourceDataset.getAvailableFieldName(codeFieldName);

            //获取数据集指针
            long datasetHandle = InternalHandle.getHandle(sourceDataset);

            // Returns the native encoder's success flag unchanged.
            return SpatialGridCoding3DNative.jni_GeoEntityEncode(datasetHandle, codeFieldName);

        } finally {
            SteppedHelper.removeListeners(listener);
        }
    }

    /**
     * 对三维图层设置字段，该字段用来存储北斗三维剖分块网格编码。
     *
     * @param sourceDataset 源三维数据集，有效的数据集类型如下：点数据集（Point3D），线数据集（Line3D），面数据集（Region3D），复合模型数据集（Model）。
     * @param listener      进度条接口。
     */

    public static boolean beidouGridEncode(DatasetVector sourceDataset, SteppedListener... listener) {
        // Default field name, used when the caller gives none.
        return beidouGridEncode(sourceDataset, "BeiDou_3D_Code", listener);
    }

    /**
     * 对三维图层设置字段，该字段用来存储北斗三维剖分块网格编码。
     *
     * @param sourceDataset 源三维数据集，有效的数据集类型如下：点数据集（Point3D），线数据集（Line3D），面数据集（Region3D），复合模型数据集（Model）。
     * @param listener      进度条接口。
     */
    public static boolean beidouGridEncode(DatasetVector sourceDataset, String codeFieldName, SteppedListener... listener) {
        // Follows the same sequence as geoEntityEncode, but calls the BeiDou encoder.
        try {
            SteppedHelper.addListeners(listener);

            //判断参数
            if (null == sourceDataset || 0 == InternalHandle.getHandle(sourceDataset)) {
                throw new IllegalArgumentException(InternalResource.loadString("sourceDataset", "Global_ArgumentNull", "spatialanalyst3d_resources"));
            }

            //判断数据集类型
            if (DatasetType.POINT3D != sourceDataset.getType() && DatasetType.LINE3D != sourceDataset.getType() && DatasetType.REGION3D != sourceDataset.getType() && DatasetType.MODEL != sourceDataset.getType()) {
                throw new IllegalArgumentException(InternalResource.loadString("sourceDataset", "GlobalUnsportedType", "spatialanalyst3d_resources"));
            }

            if (Unit.DEGREE != sourceDataset.getPrjCoordSys().getCoordUnit()) {
                throw new IllegalArgumentException(InternalResource.loadString("sourceDataset", "MustBeLongitudeLatitudeCoord", "spatialanalyst3d_resources"));
            }

            if (null == codeFieldName || codeFieldName.isEmpty()) {
                throw new IllegalArgumentException(InternalResource.loadString("codeFieldName", "Global_ArgumentNull", "spatialanalyst3d_resources"));
            }

            codeFieldName = sourceDataset.getAvailableFieldName(codeFieldName);

            //获取数据集指针
            long datasetHandle = InternalHandle.getHandle(sourceDataset);

            // Returns the native encoder's success flag unchanged.
            return SpatialGridCoding3DNative.jni_BeiDouGridEncode(datasetHandle, codeFieldName);
        } finally {
            SteppedHelper.removeListeners(listener);
        }
    }


    /**
     * Listener collection that steppedCallBack fires to; it is static, so all encode calls in the
     * class share it.
     */
    private static transient Vector steppedVector = null;

    /**
     * Wraps one progress report in a SteppedEvent captioned "SpatialGridCoding" and fires it to
     * the listeners in steppedVector.
     */
    static void steppedCallBack(int percent, long remainTime, String message, String message2, long cancel) {
        String caption = "SpatialGridCoding";
        InternalToolkitSpatialAnalyst3D.getHandleBooleanValue(cancel);
        // A new plain Object is the event sender, so listeners cannot tell from the sender which
        // dataset or encoder raised the event.
        Object sender = new Object();
        SteppedEvent event = new SteppedEvent(sender, percent, remainTime, message, message2, caption);
        SteppedHelper.fire(steppedVector, event);
        // Written back after fire returns, so a listener that set cancel on the event has its
        // request passed through the cancel handle.
        InternalToolkitSpatialAnalyst3D.setHandleBooleanValue(cancel, event.getCancel());
    }
}
