/*
 * Configures shadow volume sampling through a native object. Light type, light position and sun
 * time are each written to the native side, and light type and position are read back from it. Sun
 * time works differently: setSunTime keeps a Java copy in sunTimeInfo, and getSunTime returns that
 * copy without asking the native layer, so it is null until the first setSunTime. dispose frees
 * the native object and disposes the cached copy. Every accessor throws IllegalArgumentException
 * on a zero handle.
 */
package com.torrerio.realspace.threeddesigner;

import com.torrerio.data.InternalHandleDisposable;
import com.torrerio.data.Point3D;

/**
 * 阴影体数据采样类。
 * 此类用于描述阴影体数据采样类型和阴影体数据采样的参数设置等
 */
public class ShadowVolumeSetting extends InternalHandleDisposable {
    /**
     * Java-side copy of the last sun time that was set. This object creates and disposes it, and
     * it is the only source getSunTime reads from.
     */
    private SunDataTimeInfo sunTimeInfo;

    public ShadowVolumeSetting() {
        setHandle(ShadowVolumeSettingNative.jni_New(), true);
    }

    /**
     * 设置阴影体生成的光源类型
     *
     * @param value 阴影体光源类型
     */
    public void setShadowLightType(ShadowVolumeType value) {
        if (getHandle() == 0) {
            String info = InternalResource.loadString("ShadowVolumeSetting", "Global_ArgumentObjectHasBeenDisposed", "ThreeDDesigner_resources");
            throw new IllegalArgumentException(info);
        }
        ShadowVolumeSettingNative.jni_SetShadowLightType(getHandle(), value.value());
    }

    /**
     * 获取阴影体生成的光源类型
     *
     * @return 阴影体光源类型
     */
    public ShadowVolumeType getShadowLightType() {
        if (getHandle() == 0) {
            String info = InternalResource.loadString("ShadowVolumeSetting", "Global_ArgumentObjectHasBeenDisposed", "ThreeDDesigner_resources");
            throw new IllegalArgumentException(info);
        }
        return ShadowVolumeType.fromUgcValue(ShadowVolumeSettingNative.jni_GetShadowLightType(getHandle()));
    }

    /**
     * 设置光源的位置
     *
     * @param value 若是平行光源(SUNLIGHT)，设置点的z坐标为光照方向向量的阀值，x,y无用。若是点光源(POINTLIGHT)，设置点的x，y，z坐标为点光源的位置
     */
    public void setViewerPosition(Point3D value) {
        if (getHandle() == 0) {
            String info = InternalResource.loadString("ShadowVolumeSetting", "Global_ArgumentObjectHasBeenDisposed", "ThreeDDesigner_resources");
            throw new IllegalArgumentException(info);
        }
        // Only the three coordinates are sent; the Point3D argument itself is not kept.
        ShadowVolumeSettingNative.jni_SetViewerPosition(getHandle(), value.getX(), value.getY(), value.getZ());
    }

    /**
     * 获取光源的位置
     *
     * @return 若是平行光源(SUNLIGHT)，点的z坐标为光照方向向量的阀值，x,y无用。若是点光源(POINTLIGHT)，点的x，y，z坐标为点光源的位置
     */
    public Point3D getViewerPosition() {
        if (getHandle() == 0) {
            String info = InternalResource.loadString("ShadowVolumeSetting", "Global_ArgumentObjectHasBeenDisposed", "ThreeDDesigner_resources");
            throw new IllegalArgumentException(info);
        }
        // The native call fills this three-element array in x, y, z order, and the values are then
        // copied into a new Point3D.
        double[] value = new double[3];
        ShadowVolumeSettingNative.jni_GetViewerPosition(getHandle(), value);
        Point3D point = new Point3D(value[0], value[1], value[2]);
        value = null;
        return point;
    }

    /**
     * 设置太阳的时间
     *
     * @param value 太阳时间信息
     */
    public void setSunTime(SunDataTimeInfo value) {
        if (getHandle() == 0) {
            String info = InternalResource.loadString("ShadowVolumeSetting", "Global_ArgumentObjectHasBeenDisposed", "ThreeDDesigner_resources");
            throw new IllegalArgumentException(info);
        }
        // The first call builds a new SunDataTimeInfo from the argument's fields instead of
        // keeping the argument itself. Later calls copy the fields into that existing copy.
        // Passing the cached object itself skips the copy.
        if(this.sunTimeInfo == null){
            this.sunTimeInfo = new SunDataTimeInfo(value.getSunDateTime(),value.getBaseUtcOffset());
        }
        else if(this.sunTimeInfo != value){
            this.sunTimeInfo.setSunDateTime(value.getSunDateTime());
            this.sunTimeInfo.setBaseUtcOffset(value.getBaseUtcOffset());
        }
        // Formats the date-time as year-month-day followed by a 24-hour hour:minute:second time,
        // all taken from the same argument, which is the string form jni_SetSunTime receives.
        String sTime = String.format("%1$tY-%1$tm-%1$td %1$tT", value.getSunDateTime());
        // Converts the raw offset from milliseconds to minutes and flips its sign. For example, a
        // raw offset of 28,800,000 (UTC+8) gives 28800000 / 60000 = 480, then -480. Integer
        // division drops any remainder below one minute.
        long utcOffset = value.getBaseUtcOffset().getRawOffset() / (1000 * 60) * (-1);
        int baseUtcOffset = (int) utcOffset;
        ShadowVolumeSettingNative.jni_SetSunTime(getHandle(), sTime, baseUtcOffset);
    }

    /**
     * 获取太阳的时间
     *
     * @return 太阳时间信息
     */
    public SunDataTimeInfo getSunTime() {
        if (getHandle() == 0) {
            String info = InternalResource.loadString("ShadowVolumeSetting", "Global_ArgumentObjectHasBeenDisposed", "ThreeDDesigner_resources");
            throw new IllegalArgumentException(info);
        }
        return this.sunTimeInfo;
    }

    /**
     * 释放和清空ShadowVolumeSetting占用的资源。
     */
    public void dispose() {
        if (!getIsDisposable()) {
            String info = InternalResource.loadString("dispose()", "Handle_UndisposableObject", "ThreeDDesigner_resources");
            throw new UnsupportedOperationException(info);
        }

        if(getHandle() != 0) {
            ShadowVolumeSettingNative.jni_Delete(getHandle());
            clearHandle();
            // The cached copy is owned by this object, so it is disposed together with the native
            // object and the field is reset to null.
            if(this.sunTimeInfo != null){
                this.sunTimeInfo.dispose();
                this.sunTimeInfo = null;
            }
        }
    }
}
