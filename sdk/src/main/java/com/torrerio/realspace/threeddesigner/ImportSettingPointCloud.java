/*
 * Configures how a point cloud file is imported, keeping every option in a native settings object
 * reached through a handle. Setters send an enum's value() to native code, and getters map the
 * returned integer back with InternalEnum.parseUGCValue, so each round trip goes through native
 * storage rather than Java fields. getPointCloud wraps a native point cloud and caches the
 * wrapper, which clearHandle detaches before clearing the handle. dispose deletes the native
 * object and then runs clearHandle, so both are detached. After dispose every accessor throws
 * IllegalStateException.
 */
package com.torrerio.realspace.threeddesigner;

import com.torrerio.data.PointCloud;
import com.torrerio.data.processing.DataRGBMode;
import com.torrerio.data.processing.DataSeparator;
import com.torrerio.data.processing.DataUnit;
import com.torrerio.data.processing.PointCloudInfoType;

/**
 * 点云数据导入配置类，保存点云文件配置信息。
 */
public class ImportSettingPointCloud extends ImportSetting3D {
    /**
     * 点云数据导入类构造函数
     */
    public ImportSettingPointCloud() {
        // The handle is created here, so every accessor below works until dispose.
        setHandle(ImportSettingPointCloudNative.jni_New(), true);
    }

    /**
     * 设置点云数据中点的信息维数。
     *
     * @param type PointCloudInfoType 点云数据中点信息的维数（空值、XYZ、XYZ + RGB 或 XYZ + RGB + Normal）。
     */
    public void setDataInfoType(PointCloudInfoType type) {
        // A zero handle means the object was disposed; checking first keeps a zero handle from
        // reaching native code.
        if (getHandle() == 0) {
            String message = InternalResource.loadString("setDataInfoType",
                    "Handle_ObjectHasBeenDisposed",
                    "ThreeDDesigner_resources");
            throw new IllegalStateException(message);
        }
        // type must not be null, since value() is called on it before the native call.
        ImportSettingPointCloudNative.jni_SetDataInfoType(getHandle(), type.value());
    }

    /**
     * 获取点云数据中点的信息维数。
     *
     * @return 点云数据中点信息的维数（空值、XYZ、XYZ + RGB 或 XYZ + RGB + Normal）。
     */
    public PointCloudInfoType getDataInfoType() {
        if (getHandle() == 0) {
            String message = InternalResource.loadString("getDataInfoType",
                    "Handle_ObjectHasBeenDisposed",
                    "ThreeDDesigner_resources");
            throw new IllegalStateException(message);
        }
        int dataInfoType = ImportSettingPointCloudNative.jni_GetDataInfoType(getHandle());
        PointCloudInfoType pointCloudInfoType =
                (PointCloudInfoType) InternalEnum.parseUGCValue(PointCloudInfoType.class, dataInfoType);
        return pointCloudInfoType;
    }

    /**
     * 设置点云读取器分隔符，表示数据中读取时的分隔符，只对文本文件形式读取有效。
     *
     * @param separator DataSeparator设置点云读取器分隔符
     */
    public void setDataSeparator(DataSeparator separator) {
        if (getHandle() == 0) {
            String message = InternalResource.loadString("setDataSeparator",
                    "Handle_ObjectHasBeenDisposed",
                    "ThreeDDesigner_resources");
            throw new IllegalStateException(message);
        }
        // separator must not be null; its value() is the integer native code stores.
        int value = separator.value();
        ImportSettingPointCloudNative.jni_SetDataSeparator(getHandle(), value);
    }

    /**
     * 获得点云读取器分隔符设置。
     *
     * @return DataSeparator点云读取器分隔符设置
     */
    public DataSeparator getDataSeparator() {
        if (getHandle() == 0) {
            String message = InternalResource.loadString("getDataSeparator",
                    "Handle_ObjectHasBeenDisposed",
                    "ThreeDDesigner_resources");
            throw new IllegalStateException(message);
        }
        int dataSeparator = ImportSettingPointCloudNative.jni_GetDataSeparator(getHandle());
        return (DataSeparator)
                InternalEnum.parseUGCValue(DataSeparator.class, dataSeparator);
    }

    /**
     * 设置点云颜色方案
     *
     * @param dataRGBMode 点云颜色方案
     */
    public void setDataRGBMode(DataRGBMode dataRGBMode) {
        if (getHandle() == 0) {
            String message = InternalResource.loadString("setDataRGBMode",
                    "Handle_ObjectHasBeenDisposed",
                    "ThreeDDesigner_resources");
            throw new IllegalStateException(message);
        }
        int value = dataRGBMode.value();
        ImportSettingPointCloudNative.jni_SetDataRGBMode(getHandle(), value);
    }

    /**
     * 获取点云颜色方案
     *
     * @return DataRGBMode 点云颜色方案
     */
    public DataRGBMode getDataRGBMode() {
        if (getHandle() == 0) {
            String message = InternalResource.loadString("getDataRGBMode",
                    "Handle_ObjectHasBeenDisposed",
                    "ThreeDDesigner_resources");
            throw new IllegalStateException(message);
        }
        // Uses the same integer-to-constant mapping as getDataInfoType, here for the RGB mode.
        int dataRGBMode = ImportSettingPointCloudNative.jni_GetDataRGBMode(getHandle());
        return (DataRGBMode)
                InternalEnum.parseUGCValue(DataRGBMode.class, dataRGBMode);
    }

    /**
     * Caches the last wrapper from getPointCloud so clearHandle can detach it; it stays null until
     * the first call.
     */
    private PointCloud pointCloud = null;

    /**
     * 获取PointCloud 对象
     *
     * @return 点云对象
     */
    public PointCloud getPointCloud() {
        if (getHandle() == 0) {
            String message = InternalResource.loadString("getPointCloud",
                    "Handle_ObjectHasBeenDisposed",
                    "ThreeDDesigner_resources");
            throw new IllegalStateException(message);
        }

        // Each call builds a new wrapper from the native handle and replaces the cached one, so
        // only the latest wrapper is cleared by clearHandle.
        pointCloud = InternalPointCloud.createInstance(ImportSettingPointCloudNative.jni_GetPointCloud(getHandle()));
        return pointCloud;
    }

    /**
     * 设置点云数据单位
     *
     * @param dataUnit DataUnit类
     */
    public void setDataUnit(DataUnit dataUnit) {
        if (getHandle() == 0) {
            String message = InternalResource.loadString("setDataUnit",
                    "Handle_ObjectHasBeenDisposed",
                    "ThreeDDesigner_resources");
            throw new IllegalStateException(message);
        }
        // dataUnit must not be null, since value() is called on it.
        int value = dataUnit.value();
        ImportSettingPointCloudNative.jni_SetDataUnit(getHandle(), value);
    }

    /**
     * 获取点云数据单位
     *
     * @return DataUnit类
     */
    public DataUnit getDataUnit() {
        if (getHandle() == 0) {
            String message = InternalResource.loadString("getDataUnit",
                    "Handle_ObjectHasBeenDisposed",
                    "ThreeDDesigner_resources");
            throw new IllegalStateException(message);
        }
        int dataUnit = ImportSettingPointCloudNative.jni_GetDataUnit(getHandle());
        return (DataUnit)
                InternalEnum.parseUGCValue(DataUnit.class, dataUnit);
    }

    /**
     * 清除句柄及关联的点云对象
     */
    @Override
    protected void clearHandle() {
        // The cached point cloud wrapper is cleared first, while this object's handle is still
        // set; the base class then clears the handle.
        if (pointCloud != null) {
            InternalPointCloud.clearInstance(pointCloud);
            pointCloud = null;
        }
        super.clearHandle();
    }

    /**
     * Throws UnsupportedOperationException when the object is not disposable. Otherwise a zero
     * handle makes repeat calls do nothing.
     */
    public void dispose() {
        if (!getIsDisposable()) {
            String message = InternalResource.loadString("dispose()",
                    "Handle_UndisposableObject",
                    "ThreeDDesigner_resources");
            throw new UnsupportedOperationException(message);
        } else if (getHandle() != 0) {
            // Deletion uses the handle before clearHandle resets it.
            ImportSettingPointCloudNative.jni_Delete(getHandle());
            clearHandle();
        }
    }
}
