/*
 * Wraps a native skyline-analysis object behind a long handle and forwards viewer position,
 * direction, pitch, color, quality, display style and height-limit regions to SkylineNative. A
 * license check runs once when the class loads and again in each constructor, before any native
 * object is created. build and clear give the native object the handle of the Scene passed at
 * construction. getSkyline, getLimitRegion and getLimitModel wrap returned native handles as Java
 * geometry, or return null for a zero handle. Position, color, quality and display style are also
 * cached in fields, and their getters read only that cache. After dispose zeroes the handle, every
 * other public method throws IllegalStateException.
 */
package com.torrerio.realspace.spatialanalyst;

import com.torrerio.data.GeoLine3D;
import com.torrerio.data.GeoModel;
import com.torrerio.data.GeoRegion3D;
import com.torrerio.data.Geometry;
import com.torrerio.data.License;
import com.torrerio.data.Point3D;
import com.torrerio.realspace.Scene;

import java.awt.Color;

/**
 * 天际线分析类。
 */
public class Skyline extends InternalHandleDisposable {
    //设置控件license
    private static License license;

    static {
        // Runs once per class load. The resulting license object is shared by all instances and is
        // also the lock used in checkLicense.
        license = InternalToolkitSpatialAnalyst3D.verifyLicense(InternalToolkitSpatialAnalyst3D.managerProducts(InternalToolkitSpatialAnalyst3D.getRealspaceSpatialAnalystProducts()));
    }

    /**
     * Verification runs while holding a lock on the shared license object, so constructors on
     * different threads do not run verify at the same time through this method. Any nonzero code
     * becomes an IllegalStateException carrying License's message for that code.
     */
    private static void checkLicense() {
        int code = 0;
        synchronized (Skyline.license) {
            code = Skyline.license.verify();
        }
        if (code != 0) {
            throw new IllegalStateException(License.getErrorMessage(code));
        }
    }

    /**
     * Used only for its native handle, which is read on every build and clear call.
     */
    private Scene scene;
    /**
     * Last position passed to setViewerPosition. It starts at (0, 0, 0), and the constructor never
     * sends that starting value to the native object.
     */
    private Point3D viewerPosition = new Point3D(0, 0, 0);
    /**
     * Null until setColor is called. getColor returns this field rather than asking the native
     * object.
     */
    private Color color;
    /**
     * Null until setQuality is called, and read back only from here.
     */
    private AnalysisQuality quality;
    /**
     * This default of LINE is held only in Java, because the constructor never sends a display
     * style to the native object.
     */
    private SkylineDisplayMode displayStyle = SkylineDisplayMode.LINE;

    /**
     * 构造函数
     */
    public Skyline(Scene scene) {

        // Checked before jni_New, so a failed license leaves no native object that would need
        // releasing.
        checkLicense();
        this.scene = scene;
        long handle = SkylineNative.jni_New("");
        this.setHandle(handle, true);
    }

    /**
     * The guard keeps a second call from passing a zero handle to jni_Delete. Zeroing the handle
     * afterwards is what makes every other method throw.
     */
    public void dispose() {
        if (this.getHandle() != 0) {
            SkylineNative.jni_Delete(this.getHandle());
        }
        this.setHandle(0);
    }

    /**
     * 获取分析视点位置。
     *
     * @return 返回分析视点位置，Point3D 类型。
     */
    public Point3D getViewerPosition() {
        if (this.getHandle() == 0) {
            String message = InternalResource.loadString("getViewerPosition()", "Handle_ObjectHasBeenDisposed", "spatialanalyst3d_resources");
            throw new IllegalStateException(message);
        }
        // Returns the cached reference. Later changes the caller makes to that Point3D show up
        // here but never reach the native object.
        return viewerPosition;
    }

    /**
     * 设置分析视点位置。
     *
     * @param position Point3D类型，分析视点位置。
     */
    public void setViewerPosition(Point3D position) {
        if (this.getHandle() == 0) {
            String message = InternalResource.loadString("setViewerPosition()", "Handle_ObjectHasBeenDisposed", "spatialanalyst3d_resources");
            throw new IllegalStateException(message);
        }
        // The native side is updated first. If position is null, getX throws before the cache
        // changes.
        SkylineNative.jni_SetViewerPosition(this.getHandle(), position.getX(), position.getY(), position.getZ());
        viewerPosition = position;
    }

    /**
     * 获取分析视向。
     *
     * @return 返回视向参数，double类型。
     */
    public double getDirection() {
        if (this.getHandle() == 0) {
            String message = InternalResource.loadString("getDirection()", "Handle_ObjectHasBeenDisposed", "spatialanalyst3d_resources");
            throw new IllegalStateException(message);
        }
        // Unlike position, direction and pitch are not cached and are always read back from the
        // native object.
        double direction = SkylineNative.jni_GetDirection(this.getHandle());
        return direction;
    }

    /**
     * 设置分析视向。
     *
     * @param angle double类型，分析视向。
     */
    public void setDirection(double angle) {
        if (this.getHandle() == 0) {
            String message = InternalResource.loadString("setDirection()", "Handle_ObjectHasBeenDisposed", "spatialanalyst3d_resources");
            throw new IllegalStateException(message);
        }
        SkylineNative.jni_SetDirection(this.getHandle(), angle);
    }


    /**
     * 获取天际线分析时视角俯仰角。
     *
     * @return 返回视线俯仰角，double类型。
     */
    public double getPitch() {
        if (this.getHandle() == 0) {
            String message = InternalResource.loadString("getPitch()", "Handle_ObjectHasBeenDisposed", "spatialanalyst3d_resources");
            throw new IllegalStateException(message);
        }
        double pitch = SkylineNative.jni_GetPitch(this.getHandle());
        return pitch;
    }

    /**
     * 设置天际线分析时视角俯仰角。
     *
     * @param pitch double类型，天际线分析时视角俯仰角。
     */
    public void setPitch(double pitch) {
        if (this.getHandle() == 0) {
            String message = InternalResource.loadString("setPitch()", "Handle_ObjectHasBeenDisposed", "spatialanalyst3d_resources");
            throw new IllegalStateException(message);
        }
        SkylineNative.jni_SetPitch(this.getHandle(), pitch);
    }

    /**
     * 获取天际线分析的结果可视区域颜色。
     *
     * @return 返回分析结果可视区域颜色，Color类型。
     */
    public Color getColor() {
        if (this.getHandle() == 0) {
            String message = InternalResource.loadString("getVisibleAreaColor()", "Handle_ObjectHasBeenDisposed", "spatialanalyst3d_resources");
            throw new IllegalStateException(message);
        }
        return color;
    }

    /**
     * 设置天际线分析的结果可视区域颜色。
     *
     * @param color Color类型，设置的可视区域颜色。
     */
    public void setColor(Color color) {
        if (this.getHandle() == 0) {
            String message = InternalResource.loadString("setVisibleAreaColor()", "Handle_ObjectHasBeenDisposed", "spatialanalyst3d_resources");
            throw new IllegalStateException(message);
        }
        // getRGB packs alpha, red, green and blue into one int, so alpha reaches the native side
        // too. For example, opaque red is sent as 0xFFFF0000.
        SkylineNative.jni_SetColor(this.getHandle(), color.getRGB());
        this.color = color;
    }

    /**
     * 获取分析质量。
     *
     * @return 分析质量，AnalysisQuality类型。
     */
    public AnalysisQuality getQuality() {
        if (this.getHandle() == 0) {
            String message = InternalResource.loadString("getAnalysisQuality()", "Handle_ObjectHasBeenDisposed", "spatialanalyst3d_resources");
            throw new IllegalStateException(message);
        }
        return this.quality;
    }

    /**
     * 设置天际线分析的分析质量。
     *
     * @param analysisQuality 分析质量, {@link AnalysisQuality}类型。
     */
    public void setQuality(AnalysisQuality analysisQuality) {
        if (this.getHandle() == 0) {
            String message = InternalResource.loadString("setAnalysisQuality()", "Handle_ObjectHasBeenDisposed", "spatialanalyst3d_resources");
            throw new IllegalStateException(message);
        }
        // getUGCValue maps the enum constant to the integer that is passed to the native layer.
        int mode = InternalEnum.getUGCValue(analysisQuality);
        SkylineNative.jni_SetAnalysisQuality(this.getHandle(), mode);
        this.quality = analysisQuality;
    }

    /**
     * 获取天际线分析时结果可视区域的显示样式。其值默认为{@link SkylineDisplayMode#LINE}。
     *
     * @return 可视区域显示样式，{@link SkylineDisplayMode}类型。
     */
    public SkylineDisplayMode getDisplayStyle() {
        if (this.getHandle() == 0) {
            String message = InternalResource.loadString("getDisplayStyle()", "Handle_ObjectHasBeenDisposed", "spatialanalyst3d_resources");
            throw new IllegalStateException(message);
        }
        return this.displayStyle;
    }

    /**
     * 设置天际线分析时结果可视区域的显示样式。
     *
     * @param displayMode 天际线分析时设置的可视区域的显示模式,{@link SkylineDisplayMode}类型。
     */
    public void setDisplayStyle(SkylineDisplayMode displayMode) {
        if (this.getHandle() == 0) {
            String message = InternalResource.loadString("setDisplayStyle()", "Handle_ObjectHasBeenDisposed", "spatialanalyst3d_resources");
            throw new IllegalStateException(message);
        }
        // For SkylineDisplayMode the two integers match, so FACE is sent as 2 and LINE as 1.
        int mode = InternalEnum.getUGCValue(displayMode);
        SkylineNative.jni_SetDisplayStyle(this.getHandle(), mode);
        this.displayStyle = displayMode;
    }

    /**
     * 执行天际线分析。
     *
     * @return 返回天际线分析是否成功，<b>true</b>:成功，<b>false</b>:失败。
     */
    public boolean build() {
        if (this.getHandle() == 0) {
            String message = InternalResource.loadString("build()", "Handle_ObjectHasBeenDisposed", "spatialanalyst3d_resources");
            throw new IllegalStateException(message);
        }
        // The analysis runs against the scene captured at construction, and the boolean comes
        // straight from the native call.
        return SkylineNative.jni_Build(this.getHandle(), InternalHandle.getHandle(this.scene));
    }

    /**
     * 清除天际线分析结果。
     */
    public void clear() {
        if (this.getHandle() == 0) {
            String message = InternalResource.loadString("clear()", "Handle_ObjectHasBeenDisposed", "spatialanalyst3d_resources");
            throw new IllegalStateException(message);
        }
        // Passes the same scene handle that build uses.
        SkylineNative.jni_Clear(this.getHandle(), InternalHandle.getHandle(this.scene));
    }

    /**
     * 获取天际线。
     *
     * @return 返回分析结果线对象，GeoLine3D 类型；没有结果时返回 null。
     */
    public GeoLine3D getSkyline() {
        if (this.getHandle() == 0) {
            String message = InternalResource.loadString("getSkyline()", "Handle_ObjectHasBeenDisposed", "spatialanalyst3d_resources");
            throw new IllegalStateException(message);
        }
        Geometry geometry = null;
        // A zero handle means there is no result, and null is returned.
        long handle = SkylineNative.jni_GetSkyline(this.getHandle());
        if (handle != 0) {
            geometry = InternalGeometry.createInstance(handle);
            // This result is flagged disposable, the opposite of the copies that AddLimitBody
            // passes in. By the convention stated in that method, the returned line therefore
            // belongs to the Java caller.
            InternalHandleDisposable.setIsDisposable(geometry, true);
        }
        return (GeoLine3D) geometry;
    }

    /**
     * 视点定位。
     */
    public void locateToViewerPosition() {
        if (this.getHandle() == 0) {
            String message = InternalResource.loadString("locateToViewerPosition()", "Handle_ObjectHasBeenDisposed", "spatialanalyst3d_resources");
            throw new IllegalStateException(message);
        }
        // Unlike build and clear, no scene handle is passed here.
        SkylineNative.jni_LocateToViewerPosition(this.getHandle());
    }

    /**
     * 添加要抽取高度的面。
     *
     * @param body GeoRegion3D类型，分析的限高体面。
     * @return 原生接口返回的结果，int类型。
     */
    public int AddLimitBody(GeoRegion3D body) {
        if (this.getHandle() == 0) {
            String message = InternalResource.loadString("AddLimitBody()", "Handle_ObjectHasBeenDisposed", "spatialanalyst3d_resources");
            throw new IllegalStateException(message);
        }

        // A disposed region has a zero handle and is rejected before any clone is made.
        if (InternalHandle.getHandle(body) == 0) {
            String message = InternalResource.loadString("region3d", "Global_ArgumentObjectHasBeenDisposed", "spatialanalyst3d_resources");
            throw new IllegalArgumentException(message);
        }


        // 传入副本，由原生对象持有，Java 端不负责释放
        GeoRegion3D disposableBody = body.clone();
        InternalHandleDisposable.setIsDisposable(disposableBody, false);
        long handle = InternalHandle.getHandle(disposableBody);
        // The int reported by the native add is returned unchanged.
        int index = SkylineNative.jni_AddLimitBody(this.getHandle(), handle);

        // Both calls come after the native call returns, so body and its copy stay referenced from
        // Java at least until then.
        InternalHandleDisposable.makeSureNativeObjectLive(body);
        InternalHandleDisposable.makeSureNativeObjectLive(disposableBody);
        return index;
    }

    /**
     * 获取分析中限制高度的面数量。
     *
     * @return 返回添加到天际线分析中的限制高度面的数量，int类型。
     */
    public int getLimitBodyCount() {
        if (this.getHandle() == 0) {
            String message = InternalResource.loadString("getLimitBodyCount()", "Handle_ObjectHasBeenDisposed", "spatialanalyst3d_resources");
            throw new IllegalStateException(message);
        }

        // Every index check below calls this method, so each indexed method costs one extra native
        // call.
        return SkylineNative.jni_GetLimitBodyCount(this.getHandle());
    }

    /**
     * 设置限高面数据，其中，index表示要设置的那个面的 ID。
     *
     * @param index    int类型，限高面的ID。
     * @param geometry GeoRegion3D类型，要设置的分析受限的面数据。
     */
    public void setLimitBody(int index, GeoRegion3D geometry) {
        if (this.getHandle() == 0) {
            String message = InternalResource.loadString("setLimitBody()", "Handle_ObjectHasBeenDisposed", "spatialanalyst3d_resources");
            throw new IllegalStateException(message);
        }
        // Valid indexes run from 0 to count - 1. With two bodies added, 0 and 1 pass while 2 and
        // -1 throw IllegalStateException.
        if (index >= this.getLimitBodyCount() || index < 0) {
            String message = InternalResource.loadString("setLimitBody()", "ArgumentOutOfRange", "spatialanalyst3d_resources");
            throw new IllegalStateException(message);
        }

        // Checked after the index, so a bad index is reported first even if geometry is also
        // disposed.
        if (InternalHandle.getHandle(geometry) == 0) {
            String message = InternalResource.loadString("geometry", "Global_ArgumentObjectHasBeenDisposed", "spatialanalyst3d_resources");
            throw new IllegalArgumentException(message);
        }


        // 传入副本，由原生对象持有，Java 端不负责释放
        GeoRegion3D disposableGeometry = geometry.clone();
        InternalHandleDisposable.setIsDisposable(disposableGeometry, false);
        long handle = InternalHandle.getHandle(disposableGeometry);
        SkylineNative.jni_SetLimitBody(this.getHandle(), index, handle);

        // Same ordering as in AddLimitBody: both objects are referenced after the native set
        // returns.
        InternalHandleDisposable.makeSureNativeObjectLive(geometry);
        InternalHandleDisposable.makeSureNativeObjectLive(disposableGeometry);
    }

    /**
     * 获取限制高度的面数据。
     *
     * @param index int类型，限高面的ID。
     * @return 返回分析限高面的面数据，GeoRegion3D类型。
     */
    public GeoRegion3D getLimitRegion(int index) {
        if (this.getHandle() == 0) {
            String message = InternalResource.loadString("getLimitRegion()", "Handle_ObjectHasBeenDisposed", "spatialanalyst3d_resources");
            throw new IllegalStateException(message);
        }
        if (index >= this.getLimitBodyCount() || index < 0) {
            String message = InternalResource.loadString("getLimitRegion()", "ArgumentOutOfRange", "spatialanalyst3d_resources");
            throw new IllegalStateException(message);
        }
        GeoRegion3D region3D = null;
        // As with getSkyline, a zero handle leaves the result null.
        long handle = SkylineNative.jni_GetLimitRegion(this.getHandle(), index);
        if (handle != 0) {
            region3D = (GeoRegion3D) InternalGeometry.createInstance(handle);
            // Flagged disposable in the same way as the line returned by getSkyline.
            InternalHandleDisposable.setIsDisposable(region3D, true);
        }
        return region3D;
    }

    /**
     * 移除限高体。
     * 根据index移除对应限高体，当index 值为0时，则删除该添加进去的第一个限高面，依次类推。
     *
     * @param index int类型，限高面的ID。
     * @return 返回删除是否成功，boolean类型。
     */
    public boolean removeLimitBody(int index) {
        if (this.getHandle() == 0) {
            String message = InternalResource.loadString("removeLimitBody()", "Handle_ObjectHasBeenDisposed", "spatialanalyst3d_resources");
            throw new IllegalStateException(message);
        }
        if (index >= this.getLimitBodyCount() || index < 0) {
            String message = InternalResource.loadString("removeLimitBody()", "ArgumentOutOfRange", "spatialanalyst3d_resources");
            throw new IllegalStateException(message);
        }
        return SkylineNative.jni_RemoveLimitBody(this.getHandle(), index);
    }

    /**
     * 删除添加到天际线分析中的所有限制高度面的数据。
     */
    public void removeAllLimitBodies() {
        if (this.getHandle() == 0) {
            String message = InternalResource.loadString("removeAllLimitBodies()", "Handle_ObjectHasBeenDisposed", "spatialanalyst3d_resources");
            throw new IllegalStateException(message);
        }
        SkylineNative.jni_RemoveAllLimitBodies(this.getHandle());
    }

    /**
     * 获取将限制高度面转换为Model的对象。
     *
     * @param index int类型，限高面ID。
     * @return 返回将限制高度面转换的Model对象，GeoModel类型。
     */
    public GeoModel getLimitModel(int index) {
        if (this.getHandle() == 0) {
            String message = InternalResource.loadString("getLimitModel()", "Handle_ObjectHasBeenDisposed", "spatialanalyst3d_resources");
            throw new IllegalStateException(message);
        }
        if (index >= this.getLimitBodyCount() || index < 0) {
            String message = InternalResource.loadString("getLimitModel()", "ArgumentOutOfRange", "spatialanalyst3d_resources");
            throw new IllegalStateException(message);
        }
        // The native side converts the stored region at index into a model. A zero handle yields
        // null.
        long modelHandle = SkylineNative.jni_GetLimitModel(this.getHandle(), index);
        GeoModel geoModel = null;
        if (modelHandle != 0) {
            geoModel = InternalGeoModel.createInstance(modelHandle);
            InternalHandleDisposable.setIsDisposable(geoModel, true);
        }
        return geoModel;
    }

    /**
     * 是否显示分析视点位置。
     *
     * @param visible 可视标识，boolean类型。
     */
    public void setViewerVisible(boolean visible) {
        if (this.getHandle() == 0) {
            String message = InternalResource.loadString("setViewerVisible()", "Handle_ObjectHasBeenDisposed", "spatialanalyst3d_resources");
            throw new IllegalStateException(message);
        }
        // Visibility is not cached, and no getter exists for it.
        SkylineNative.jni_SetViewerVisible(this.getHandle(), visible);
    }
}
