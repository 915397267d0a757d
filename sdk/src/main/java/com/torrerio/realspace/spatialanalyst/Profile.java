/*
 * Wraps a native profile object that analyses a cross-section of the scene between a start and an
 * end point, raised by an extend height. Setters push each value to native and cache it in Java,
 * and getters return the cached copy without querying native. build and clear act on the scene,
 * and the query methods then read the results: a bitmap, corner positions, picked model IDs,
 * visible-object value ranges, a point dataset or a measured 3D point. dispose frees the native
 * object and zeroes the handle, after which nearly every method throws IllegalStateException.
 */
package com.torrerio.realspace.spatialanalyst;

import com.torrerio.License;
import com.torrerio.data.DatasetVector;
import com.torrerio.data.Datasource;
import com.torrerio.data.Point3D;
import com.torrerio.realspace.Scene;
import com.torrerio.ui.InternalBufferImage;

import java.awt.Point;
import java.awt.image.BufferedImage;
import java.util.HashMap;

/**
 * 分析模型剖面
 */
public class Profile extends com.torrerio.data.InternalHandleDisposable
{

    /**
     * Resolved once at class load from the realspace spatial-analyst products. It is the object
     * checkLicense locks and verifies for each new profile.
     */
    private static License license = InternalToolkitSpatialAnalyst3D
                                                                   .verifyLicense(InternalToolkitSpatialAnalyst3D
                                                                                                                 .managerProducts(InternalToolkitSpatialAnalyst3D
                                                                                                                                                                 .getRealspaceSpatialAnalystProducts()));

    /**
     * Any verify code other than 0 is turned into an IllegalStateException with the library's
     * message, so the constructor fails before a native profile is allocated.
     */
    private static void checkLicense()
    {

        int i = -1;
        synchronized (license)
        {
            i = license.verify();
        }
        if (i != 0)
        {
            String str = License.getErrorMessage(i);
            throw new IllegalStateException(str);
        }

    }

    /**
     * Stored without validation; build, clear and getModelIDAndLayerIndex pass its handle as is,
     * while getObjsVisible and getPoint3Ds check it first.
     */
    private Scene scene;

    // 剖面起点
    private Point3D startPoint = new Point3D(0.0, 0.0, 0.0);

    // 剖面终点
    private Point3D endPoint = new Point3D(0.0, 0.0, 0.0);

    // 剖面拉伸高度
    private double extendHeight = 0.0;


    /**
     * 构造函数
     * 
     * @param mscene 传入进行剖面分析场景二维接口
     */
    public Profile(Scene mscene)
    {
        checkLicense();
        scene = mscene;

        // The native profile is created only after the license check passes; its handle is handed
        // to the base class, which dispose later clears.
        long hProfile = ProfileNative.jni_New("");
        this.setHandle(hProfile, true);
    }

    @Override
    public void dispose()
    {
        // The guard makes a second dispose harmless: the native object is deleted once, and the
        // handle is zeroed either way.
        if (this.getHandle() != 0)
        {
            ProfileNative.jni_Delete(this.getHandle());
        }
        this.setHandle(0);
    }

    /**
     * <p>
     * 功能：获得剖面的绘制起点坐标
     * <p>
     * 
     * @return 返回剖面的起点坐标，起点坐标类型参见Point3D
     */
    public Point3D getStartPoint()
    {
        // 参数检查
        if (this.getHandle() == 0)
        {
            // This same disposed-handle check opens every accessor; once dispose has zeroed the
            // handle, every get and set throws instead of touching freed native memory.
            String message = InternalResource.loadString("getStartPoint()",
                    "Handle_ObjectHasBeenDisposed",
                    "spatialanalyst3d_resources");
            throw new IllegalStateException(message);
        }
        // 获得剖面的起点坐标
        return startPoint;
    }

    /**
     * <p>
     * 功能：设置剖面的绘制起点坐标
     * <p>
     * 
     * @param newStartPoint3D 指定需要设置的剖面起点坐标，起点坐标类型参见Point3D
     */
    public void setStartPoint(Point3D newStartPoint3D)
    {

        // 参数检查
        if (this.getHandle() == 0)
        {
            String message = InternalResource.loadString("setStartPoint()",
                    "Handle_ObjectHasBeenDisposed",
                    "spatialanalyst3d_resources");
            throw new IllegalStateException(message);
        }
        // 设置剖面的起点
        ProfileNative.jni_SetStartPoint(this.getHandle(),
                newStartPoint3D.getX(), newStartPoint3D.getY(),
                newStartPoint3D.getZ());
        // The caller's object is cached only after native accepts the coordinates. getStartPoint
        // returns this cached object, which is (0, 0, 0) until the first set.
        startPoint = newStartPoint3D;
    }

    /**
     * <p>
     * 功能：获得剖面的绘制终点坐标
     * <p>
     * 
     * @return 返回剖面的终点坐标，终点坐标类型参见Point3D
     */
    public Point3D getEndPoint()
    {
        // 参数检查
        if (this.getHandle() == 0)
        {
            String message = InternalResource.loadString("getEndPoint()",
                    "Handle_ObjectHasBeenDisposed",
                    "spatialanalyst3d_resources");
            throw new IllegalStateException(message);
        }
        // 获得剖面的终点坐标
        return endPoint;
    }

    /**
     * <p>
     * 功能：设置剖面的绘制终点坐标
     * <p>
     * 
     * @param newEndPoint3D 指定需要设置的剖面终点坐标， 终点坐标类型参见Point3D
     */
    public void setEndPoint(Point3D newEndPoint3D)
    {

        // 参数检查
        if (this.getHandle() == 0)
        {
            String message = InternalResource.loadString("setEndPoint()",
                    "Handle_ObjectHasBeenDisposed",
                    "spatialanalyst3d_resources");
            throw new IllegalStateException(message);
        }
        // 设置剖面的终点
        ProfileNative.jni_SetEndPoint(this.getHandle(), newEndPoint3D.getX(),
                newEndPoint3D.getY(), newEndPoint3D.getZ());
        // Cached after the native update, mirroring setStartPoint; getEndPoint returns (0, 0, 0)
        // until this has run.
        endPoint = newEndPoint3D;
    }

    /**
     * <p>
     * 功能：获得剖面拉伸高度
     * <p>
     * 
     * @return 返回剖面拉伸高度，单位：米。
     */
    public double getExtendHeight()
    {
        // 参数检查
        if (this.getHandle() == 0)
        {
            String message = InternalResource.loadString("getExtendHeight()",
                    "Handle_ObjectHasBeenDisposed",
                    "spatialanalyst3d_resources");
            throw new IllegalStateException(message);
        }
        // 获得剖面拉伸高度
        return extendHeight;
    }

    /**
     * <p>
     * 功能：设置剖面拉伸高度
     * <p>
     * 
     * @param exHeight 指定剖面拉伸高度，单位：米。
     */
    public void setExtendHeight(double exHeight)
    {
        // 参数检查
        if (this.getHandle() == 0)
        {
            String message = InternalResource.loadString("setExtendHeight()",
                    "Handle_ObjectHasBeenDisposed",
                    "spatialanalyst3d_resources");
            throw new IllegalStateException(message);
        }
        // 设置剖面拉伸高度
        ProfileNative.jni_setExtendHeight(this.getHandle(), exHeight);
        // getExtendHeight reads back this cached value, which stays 0.0 until the first call, not
        // anything read from native.
        extendHeight = exHeight;
    }

    /**
     * <p>
     * 功能：输出分析剖面图
     * <p>
     * 
     * @return 返回包含剖面图的矩形（java.awt.Image.BufferedImage）对象。
     */
    public java.awt.image.BufferedImage outputProfileToBitMap()
    {
        // 参数检查
        if (this.getHandle() == 0)
        {
            String message = InternalResource.loadString(
                    "outputMapToBitmap()", "Handle_ObjectHasBeenDisposed",
                    "spatialanalyst3d_resources");
            throw new IllegalStateException(message);
        }
        // 获得剖面图边框
        int[] imageBounds = new int[2];
        // Native fills the array with width in slot 0 and height in slot 1; both size the render
        // buffer and the returned image.
        ProfileNative.jni_GetImageBounds(this.getHandle(), imageBounds);
        int width = imageBounds[0];
        int height = imageBounds[1];
        InternalBufferImage imageCache = new InternalBufferImage(width, height);
        // 用剖面图来渲染image
        long hImage = com.torrerio.data.InternalHandleDisposable.getHandle(imageCache);
        // Native draws the profile into the buffer identified by hImage, so the buffer must exist
        // at the reported size before this call.
        ProfileNative.jni_OutputSceneToBitmap(this.getHandle(), hImage);

        java.awt.image.BufferedImage bitmap = new java.awt.image.BufferedImage(
                width, height, java.awt.image.BufferedImage.TYPE_3BYTE_BGR);
        // The rendered memory image is copied into a 3-byte BGR BufferedImage. The copy must
        // happen before the cache is disposed, because the returned bitmap must not depend on that
        // buffer.
        bitmap.getGraphics().drawImage(imageCache.getMemoryImage(), 0, 0, null);
        imageCache.dispose();

        return bitmap;
    }

    /**
     * <p>
     * 功能：获得剖面图左上角的地理坐标
     * <p>
     * 
     * @return 返回剖面图左上角的地理坐标，类型参见Point3D。
     */
    public Point3D getLeftTopPosition()
    {
        // 参数检查
        if (this.getHandle() == 0)
        {
            String message = InternalResource.loadString(
                    "getLeftTopPosition()", "Handle_ObjectHasBeenDisposed",
                    "spatialanalyst3d_resources");
            throw new IllegalStateException(message);
        }
        // 获得剖面图左上角地理位置坐标
        double[] leftTop = new double[3];
        // Native fills x, y, z into slots 0-2 of the array, which are then packed into a new
        // Point3D.
        ProfileNative.jni_GetLeftTopPosition(this.getHandle(), leftTop);

        return new Point3D(leftTop[0], leftTop[1], leftTop[2]);
    }

    /**
     * <p>
     * 功能：获得剖面图右下角的地理坐标
     * <p>
     * 
     * @return 返回剖面图右下角的地理坐标，类型参见Point3D。
     */
    public Point3D getRightBottomPosition()
    {
        // 参数检查
        if (this.getHandle() == 0)
        {
            String message = InternalResource
                                             .loadString(
                                                     "getRightBottomPosition()",
                                                     "Handle_ObjectHasBeenDisposed",
                                                     "spatialanalyst3d_resources");
            throw new IllegalStateException(message);
        }
        // 获得剖面图右下角地理位置坐标
        double[] rightBottom = new double[3];
        // Filled in the same x, y, z layout as the top-left query.
        ProfileNative.jni_GetRightBottomPosition(this.getHandle(), rightBottom);

        return new Point3D(rightBottom[0], rightBottom[1], rightBottom[2]);
    }

    /**
     * <p>
     * 功能：建立剖面数据
     * <p>
     * 
     * @return 如果操作成功，返回true。
     */
    public boolean build()
    {
        // 参数检查
        if (this.getHandle() == 0)
        {
            String message = InternalResource.loadString("build()",
                    "Handle_ObjectHasBeenDisposed",
                    "spatialanalyst3d_resources");
            throw new IllegalStateException(message);
        }
        // 用刷新剖面数据
        return ProfileNative.jni_Build(this.getHandle(),
                InternalHandle.getHandle(scene));
    }

    /**
     * <p>
     * 功能：清除剖面数据
     * <p>
     */
    public void clear()
    {
        // 参数检查
        if (this.getHandle() == 0)
        {
            String message = InternalResource.loadString("clear()",
                    "Handle_ObjectHasBeenDisposed",
                    "spatialanalyst3d_resources");
            throw new IllegalStateException(message);
        }
        // 清除剖面数据
        ProfileNative.jni_Clear(this.getHandle(),
                InternalHandle.getHandle(scene));
    }

    /**
     * <p>
     * 功能：获取鼠标点在模型上的的模型ID和层号
     * <p>
     * 
     * @param mousePoint 鼠标点
     * @return 返回模型ID和层号坐标，类型参见Point
     */
    public Point getModelIDAndLayerIndex(java.awt.Point mousePoint)
    {
        // 参数检查
        if (this.getHandle() == 0)
        {
            String message = InternalResource.loadString(
                    "getModelIDAndLayerIndex()",
                    "Handle_ObjectHasBeenDisposed",
                    "spatialanalyst3d_resources");
            throw new IllegalStateException(message);
        }
        // 获取鼠标点在模型上的的模型ID和层号坐标
        int[] idAndLayerIndex = new int[2];
        // Mouse coordinates are passed as doubles from the AWT point. Native writes the model ID
        // to slot 0 and the layer index to slot 1.
        ProfileNative.jni_GetModelIDAndLayerIndex(this.getHandle(),
                InternalHandle.getHandle(scene), mousePoint.getX(),
                mousePoint.getY(), idAndLayerIndex);

        // The pair is returned in a java.awt.Point: x holds the model ID and y the layer index,
        // not screen coordinates.
        return new Point(idAndLayerIndex[0], idAndLayerIndex[1]);
    }

    /**
     * <p>
     * 功能：通过剖面分析，获取剖面线上可视模型对象属性字段的最大最小值
     * <p>
     * 
     * @param hashMap 返回剖面线上可视模型对象属性字段的最大最小值
     */
    public void getObjsVisible(HashMap<String, int[]> hashMap)
    {
        // 参数检查
        if (scene == null || InternalHandle.getHandle(scene) == 0
                || this.getHandle() == 0)
        {
            String message = InternalResource.loadString("Profile",
                    "Handle_ObjectHasBeenDisposed",
                    "spatialanalyst3d_resources");
            throw new IllegalStateException(message);
        }
        if (hashMap == null)
        {
            String message = InternalResource.loadString("value",
                    "Global_ArgumentNull",
                    "spatialanalyst3d_resources");
            throw new IllegalStateException(message);
        }
        // The tracking layer's visibility is saved and the layer hidden for the native query, so
        // its contents take no part in the result.
        boolean bVisible = false;
        if (scene.getTrackingLayer() != null)
        {
            bVisible = scene.getTrackingLayer().isVisible();
            // 先将追踪层设置为不可见
            scene.getTrackingLayer().setVisible(false);
        }

        // 得到可视对象结果的jni层指针及结果个数
        int[] lid = new int[1];
        long hSObjsVisible = ProfileNative.jni_GetObjsVisible(this.getHandle(),
                InternalHandle.getHandle(scene), lid);
        // The saved visibility is restored right after the query, before the result count is
        // checked, so an early return still leaves the layer as it was.
        if (scene.getTrackingLayer() != null)
        {
            scene.getTrackingLayer().setVisible(bVisible);
        }

        // 没有可视对象时直接返回
        if (lid[0] == 0)
        {
            // With no visible objects the caller's map is left exactly as passed in.
            return;
        }
        // Both arrays are sized from the count native reported, and the read call fills them index
        // by index.
        String[] SObjsVisibleName = new String[lid[0]];
        Object[] SObjsVisibleVale = new Object[lid[0]];

        // 得到结果
        ProfileNative.jni_ReadObjsVisibleResult(hSObjsVisible,
                InternalHandle.getHandle(scene), SObjsVisibleName,
                SObjsVisibleVale);
        for (int i = 0; i < SObjsVisibleName.length; i++)
        {
            // Null or empty names are skipped. Each kept value is cast to int[], and a name seen
            // twice keeps the later value, as HashMap.put replaces. Entries already in the map
            // under other keys stay.
            if (SObjsVisibleName[i] != null && !SObjsVisibleName[i].isEmpty())
            {
                hashMap.put(SObjsVisibleName[i], (int[])SObjsVisibleVale[i]);
            }
        }

    }

    /**
     * <p>
     * 功能：通过剖面分析，获取剖面线和场景中可见的模型图层因子点图层。<br>
     * 该方法获取的图层将以指定数据源下的指定数据集名称命名，并且该数据集为点矢量数据集
     * <p>
     * 
     * @param targetDatasource 目标数据源
     * @param datasetName 目标数据集名称
     * @param layerName 目标图层名称
     * @param fieldName 目标对象字段名称
     * @return 如果操作成功，返回true。
     */
    public boolean getPoint3Ds(Datasource targetDatasource, String datasetName,
            String layerName, String fieldName)
    {
        // 参数检查
        if (scene == null || InternalHandle.getHandle(scene) == 0
                || this.getHandle() == 0)
        {
            String message = InternalResource.loadString("Profile",
                    "Handle_ObjectHasBeenDisposed",
                    "spatialanalyst3d_resources");
            throw new IllegalStateException(message);
        }
        if (targetDatasource == null
                || InternalHandle.getHandle(targetDatasource) == 0)
        {
            String message = InternalResource.loadString("targetDatasource",
                    "Handle_ObjectHasBeenDisposed",
                    "spatialanalyst3d_resources");
            throw new IllegalStateException(message);
        }
        // A live but unopened datasource yields false rather than an exception, unlike a null or
        // released one.
        if (!targetDatasource.isOpened())
        {
            return false;
        }

        boolean bResult = false;
        long hDatasetVector = ProfileNative.jni_GetPoint3Ds(
                this.getHandle(),
                InternalHandle.getHandle(scene),
                InternalHandle.getHandle(targetDatasource),
                datasetName,
                layerName,
                fieldName);

        // A non-zero handle is the new point vector dataset; it is wrapped and registered in the
        // datasource's Datasets so it can be used at once.
        if (hDatasetVector != 0)
        {
            DatasetVector datasetVector = InternalDatasetVector.createInstance(
                    hDatasetVector, targetDatasource);
            InternalDatasets.add(targetDatasource.getDatasets(), datasetVector);
            bResult = true;
        }

        return bResult;
    }

    /**
     * <p>
     * 功能：通过一个2D点坐标，通过剖面分析的方式在的模型上计算3D点坐标
     * <p>
     * 
     * @param point2d 屏幕2D点
     * @return 模型3D点
     */
    public Point3D measurePoint3D(Point point2d)
    {
        Point3D point3d = null;

        // 参数检查
        if (this.getHandle() == 0)
        {
            String message = InternalResource.loadString("Profile",
                    "Handle_ObjectHasBeenDisposed",
                    "spatialanalyst3d_resources");
            throw new IllegalStateException(message);
        }

        // Only the profile handle is checked; a null point2d throws NullPointerException here.
        // Native returns the model position as an x, y, z array.
        double[] positon = ProfileNative.jni_MeasurePoint3D(this.getHandle(),
                point2d.x, point2d.y);

        point3d = new Point3D(positon[0], positon[1], positon[2]);
        return point3d;
    }

}
