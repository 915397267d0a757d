/*
 * Wraps a native skyline analysis object bound to a Scene. The constructor checks the license and
 * creates the native object, and each setter forwards its value through SkylineNative. The build,
 * clear and getObjsVisible methods also pass the scene's native handle. Viewer position, color,
 * quality and display style are cached in Java and returned from those fields, while direction,
 * pitch, radius and the other settings are read straight from native code. Limit bodies are held
 * natively as clones of the caller's regions and addressed by index in [0, getLimitBodyCount()).
 * Once dispose resets the handle to 0, every other instance method throws IllegalStateException.
 */
package com.torrerio.realspace.spatialanalyst;

import com.torrerio.License;
import com.torrerio.data.GeoLine;
import com.torrerio.data.GeoLine3D;
import com.torrerio.data.GeoModel;
import com.torrerio.data.GeoModel3D;
import com.torrerio.data.GeoRegion3D;
import com.torrerio.data.Geometry;
import com.torrerio.data.Point3D;
import com.torrerio.realspace.Scene;

import java.awt.Color;
import java.util.HashMap;

/**
 * 
 * 地形天际线分析类，该类用于获取、跟据观察点和方向角获取地形天际线。
 */

public class Skyline extends InternalHandleDisposable
{
	/**
	 * Obtained once at class load through verifyLicense and shared by all Skyline instances;
	 * checkLicense locks on it while verify runs.
	 */
	private static License license = InternalToolkitSpatialAnalyst3D.verifyLicense(InternalToolkitSpatialAnalyst3D
			.managerProducts(InternalToolkitSpatialAnalyst3D.getRealspaceSpatialAnalystProducts()));
	/**
	 * Needed by build, clear and getObjsVisible for its native handle; the constructor does not
	 * check it for null, and getObjsVisible is the method that tests for null explicitly.
	 */
	private Scene scene;
	//以下字段缓存最近一次设置的值
	private Point3D viewerPosition=new Point3D(0,0,0);
	/**
	 * Null until setColor is called; getColor returns this field rather than reading a value back
	 * from native code.
	 */
	private Color color;
	/**
	 * Likewise null until setQuality is called, and returned as is by getQuality.
	 */
	private AnalysisQuality quality;
	/**
	 * Defaults to LINE here, but the constructor sends no display style to native code, so this
	 * default exists on the Java side only.
	 */
	private SkylineDisplayMode displayStyle = SkylineDisplayMode.LINE;
	
	/**
	 * Runs for every new Skyline; any non-zero verify result counts as failure and becomes an
	 * IllegalStateException carrying the text from License.getErrorMessage.
	 */
	private static void checkLicense()
	{
		int verifyResult;
		// Serialised because one License object is shared by every thread that creates instances.
		synchronized (license)
		{
			verifyResult = license.verify();
		}
		if(verifyResult != 0)
		{
			String errorMsg = License.getErrorMessage(verifyResult);
			throw new IllegalStateException(errorMsg);
		}
	}
	
	
	/**
	 * 通过一个三维场景对象来构造一个天际线分析对象。
	 * @param scene 场景。
	 */
	
	public Skyline(Scene scene)
	{
		// The license is checked before any native object exists, so a failed check leaves nothing
		// to release.
		Skyline.checkLicense();
		this.scene = scene;
		long handle = SkylineNative.jni_New("");
		// Records the new native pointer so that getHandle, the guards and dispose can find it.
		setHandle(handle, true);
	}
	
	/**
     * 释放对象。这个方法是显式的调用，有时提及这些方法为“析构函数”或“确定性析构”。 
     */
	public void dispose()
	{
		// A zero handle means dispose already ran, so a second call deletes nothing and just
		// stores 0 again.
		if (getHandle()!=0)
		{
			SkylineNative.jni_Delete(getHandle());
		}
		setHandle(0);
	}
	
	/**
	 * 获取视点位置。
	 * @return 返回视点位置。
	 */
	
	public Point3D getViewerPosition()
	{
		// Every method repeats this guard: a zero handle means the object was disposed, and the
		// message is looked up in spatialanalyst3d_resources under a per-method key.
		if (getHandle()==0)
		{
			String value = InternalResource.loadString("getViewerPosition()", "Handle_ObjectHasBeenDisposed",
					"spatialanalyst3d_resources");
		
			throw new IllegalStateException(value);
		}
		// Returns the Java-side cache; no native read happens here.
		return this.viewerPosition;
	}
	
	/**
	 * Sends the coordinates to native code first, then caches point itself for getViewerPosition.
	 */
	public void setViewerPosition(Point3D point)
	{
		if (getHandle()==0)
		{
			String value = InternalResource.loadString("setViewerPosition()", "Handle_ObjectHasBeenDisposed",
					"spatialanalyst3d_resources");
		
			throw new IllegalStateException(value);
		}
		// If point is null, point.getX() throws before the native call, so neither native state
		// nor the cache changes.
		SkylineNative.jni_SetViewerPosition(getHandle(),point.getX(), point.getY(), point.getZ());
		this.viewerPosition = point;
	}
	
	/**
	 * 获取方向角。
	 * @return 返回方向角。
	 */
	
	public double getDirection()
	{
		if (getHandle()==0)
		{
			String value = InternalResource.loadString("getDirection()", "Handle_ObjectHasBeenDisposed",
					"spatialanalyst3d_resources");
		
			throw new IllegalStateException(value);
		}
		// Unlike the viewer position, the direction is read back from native code on every call.
		return SkylineNative.jni_GetDirection(getHandle());
	}
	
	/**
	 * 设置方向角。
	 * @param direction 传入的方向角。
	 */
	
	public void setDirection(double direction)
	{
		if (getHandle()==0)
		{
			String value = InternalResource.loadString("setDirection()", "Handle_ObjectHasBeenDisposed",
					"spatialanalyst3d_resources");
		
			throw new IllegalStateException(value);
		}
		SkylineNative.jni_SetDirection(getHandle(),direction);
	}
	
	/**
	 * 获取俯仰角。
	 * @return 返回俯仰角。
	 */
	
	public double getPitch()
	{
		if (getHandle()==0)
		{
			String value = InternalResource.loadString("getHiddenColor()", "Handle_ObjectHasBeenDisposed",
					"spatialanalyst3d_resources");
		
			throw new IllegalStateException(value);
		}
		return SkylineNative.jni_GetPitch(getHandle());
	}
	
	/**
	 * 设置俯仰角。
	 * @param pitch 设置俯仰角。
	 */
	
	public void setPitch(double pitch)
	{
		if (getHandle()==0)
		{
			String value = InternalResource.loadString("setPitch()", "Handle_ObjectHasBeenDisposed",
					"spatialanalyst3d_resources");
		
			throw new IllegalStateException(value);
		}
		SkylineNative.jni_SetPitch(getHandle(),pitch);
	}
	
	/**
	 * 获取天空颜色。
	 * @return 返回天空颜色。
	 */
	
	public Color getColor()
	{
		if (getHandle()==0)
		{
			String value = InternalResource.loadString("getVisibleAreaColor()", "Handle_ObjectHasBeenDisposed",
					"spatialanalyst3d_resources");
		
			throw new IllegalStateException(value);
		}
		return this.color;
	}
	
	/**
	 * 设置天空颜色。
	 * @param color 传入的天空颜色。
	 */
	
	public void setColor(Color color)
	{
		if (getHandle()==0)
		{
			String value = InternalResource.loadString("setVisibleAreaColor()", "Handle_ObjectHasBeenDisposed",
					"spatialanalyst3d_resources");
		
			throw new IllegalStateException(value);
		}
		// getRGB packs alpha and RGB into one int for native code; a null color throws here,
		// before the cache is touched.
		SkylineNative.jni_SetColor(getHandle(),color.getRGB());
		this.color = color;
	}
	
	/**
	 * 获取分析质量。
	 * @return 返回分析质量。
	 */
	
	public AnalysisQuality getQuality()
	{
		if (getHandle()==0)
		{
			String value = InternalResource.loadString("getAnalysisQuality()", "Handle_ObjectHasBeenDisposed",
					"spatialanalyst3d_resources");
		
			throw new IllegalStateException(value);
		}
		return this.quality;
	}
	
	/**
	 * 设置分析质量。
	 * @param quality 分析质量。
	 */
	
	public void setQuality(AnalysisQuality quality)
	{
		if (getHandle()==0)
		{
			String value = InternalResource.loadString("setAnalysisQuality()", "Handle_ObjectHasBeenDisposed",
					"spatialanalyst3d_resources");
		
			throw new IllegalStateException(value);
		}
		// The Java enum is translated to its native ugcValue before crossing JNI, and the cache
		// changes only after the native call returns.
		int ugcValue = InternalEnum.getUGCValue(quality);
		SkylineNative.jni_SetAnalysisQuality(getHandle(),ugcValue);
		this.quality = quality;
	}
	
	/**
	 * 获取显示样式。
	 * @return 返回显示样式。
	 */
	
	public SkylineDisplayMode getDisplayStyle()
	{
		if (getHandle()==0)
		{
			String value = InternalResource.loadString("getDisplayStyle()", "Handle_ObjectHasBeenDisposed",
					"spatialanalyst3d_resources");
		
			throw new IllegalStateException(value);
		}
		return this.displayStyle;
	}
	
	/**
	 * 设置显示样式。
	 * @param displayMode 显示样式。
	 */
	
	public void setDisplayStyle(SkylineDisplayMode displayMode)
	{
		if (getHandle()==0)
		{
			String value = InternalResource.loadString("setDisplayStyle()", "Handle_ObjectHasBeenDisposed",
					"spatialanalyst3d_resources");
		
			throw new IllegalStateException(value);
		}
		// Per SkylineDisplayMode, LINE maps to native value 0x01 and FACE to 0x02.
		int ugcValue = InternalEnum.getUGCValue(displayMode);
		SkylineNative.jni_SetDisplayStyle(getHandle(),ugcValue);
		this.displayStyle = displayMode;
	}
	
	/**
	 * 根据当前的视点位置和方向角，进行天际线的计算并显示。
	 * @return 布尔值 计算成功则返回 true ，计算失败则返回 false。
	 */
	
	public boolean build()
	{
		if (getHandle()==0)
		{
			String value = InternalResource.loadString("build()", "Handle_ObjectHasBeenDisposed",
					"spatialanalyst3d_resources");
		
			throw new IllegalStateException(value);
		}
		// Passes the scene's native handle so the native side can compute and show the skyline in
		// that scene; the boolean comes straight from native code.
		return SkylineNative.jni_Build(getHandle(),InternalHandle.getHandle(this.scene));
	}
	
	/**
	 * 清除显示效果。
	 */
	
	public void clear()
	{
		if (getHandle()==0)
		{
			String value = InternalResource.loadString("clear()", "Handle_ObjectHasBeenDisposed",
					"spatialanalyst3d_resources");
		
			throw new IllegalStateException(value);
		}
		// Needs the scene handle as well, so the display is removed from the scene it was built
		// in.
		SkylineNative.jni_Clear(getHandle(),InternalHandle.getHandle(this.scene));
	}
	
	/**
	 * 获取天际线对象。
	 * @return 天际线对象。
	 */
	
	public GeoLine3D getSkyline()
	{
		if (getHandle()==0)
		{
			String value = InternalResource.loadString("getSkyline()", "Handle_ObjectHasBeenDisposed",
					"spatialanalyst3d_resources");
		
			throw new IllegalStateException(value);
		}
		Geometry tempGeometry3D = null;
		// A zero handle means there is no skyline geometry, and the method then returns null.
		long hGeometry3D = SkylineNative.jni_GetSkyline(getHandle());
		if (hGeometry3D != 0)
		{
			tempGeometry3D = InternalGeometry.createInstance(hGeometry3D);
			//返回的对象允许析构，以便释放时完全释放
			InternalHandleDisposable.setIsDisposable(tempGeometry3D,true);
		}
		
		// The cast through Object compiles for any Geometry; it fails with ClassCastException at
		// run time only when the wrapper is not a GeoLine3D, and a null passes through unchanged.
		GeoLine3D  geoLine3D=(GeoLine3D)(Object)tempGeometry3D;
		
		return geoLine3D;
	}
	
	/**
	 * 定位到指定视点位置。
	 */
	
	public void locateToViewerPosition()
	{
		if (getHandle()==0)
		{
			String value = InternalResource.loadString("locateToViewerPosition()", "Handle_ObjectHasBeenDisposed",
					"spatialanalyst3d_resources");
		
			throw new IllegalStateException(value);
		}
		SkylineNative.jni_LocateToViewerPosition(getHandle());
	}
	
	/**
	 * 添加限制体。
	 * @param region3d 限制体。
	 * @return 返回限制体的个数。
	 */
	
	public int AddLimitBody(GeoRegion3D region3d)
	{
		if (getHandle()==0)
		{
			String value = InternalResource.loadString("AddLimitBody()", "Handle_ObjectHasBeenDisposed",
					"spatialanalyst3d_resources");
		
			throw new IllegalStateException(value);
		}
		// A region whose native object is gone is rejected with IllegalArgumentException, unlike
		// the IllegalStateException used for this object's own handle.
		if (InternalHandle.getHandle(region3d) == 0)
		{
			String value = InternalResource.loadString("region3d", "Global_ArgumentObjectHasBeenDisposed",
					"spatialanalyst3d_resources");
			throw new java.lang.IllegalArgumentException(value);
		}
		
		// Native code is handed a clone rather than region3d itself.
		Geometry tempGeo = region3d.clone();
		// Marked non-disposable, in contrast to the geometries this class returns, so disposing
		// the Java clone does not free the native geometry the skyline now holds.
		InternalHandleDisposable.setIsDisposable(tempGeo,false);
		long hGeo = InternalHandle.getHandle(tempGeo);
		int result= SkylineNative.jni_AddLimitBody(getHandle(),hGeo);
		// Keeps region3d and the clone referenced until after the native call, so neither is
		// reclaimed while native code reads it.
		InternalHandleDisposable.makeSureNativeObjectLive(region3d);
		InternalHandleDisposable.makeSureNativeObjectLive(tempGeo);
		return result;
	}
	
	/**
	 * 获取限制体的个数。
	 * @return 返回限制体的个数。
	 */
	
	public int getLimitBodyCount()
	{
		if (getHandle()==0)
		{
			String value = InternalResource.loadString("getLimitBodyCount()", "Handle_ObjectHasBeenDisposed",
					"spatialanalyst3d_resources");
		
			throw new IllegalStateException(value);
		}
		return SkylineNative.jni_GetLimitBodyCount(getHandle());
	}
	
	/**
	 * 设置限制体。
	 * @param index 限制体的索引。
	 * @param region3d 新的限制体。
	 */
	
	public void setLimitBody(int index, GeoRegion3D region3d)
	{
		if (getHandle()==0)
		{
			String value = InternalResource.loadString("setLimitBody()", "Handle_ObjectHasBeenDisposed",
					"spatialanalyst3d_resources");
		
			throw new IllegalStateException(value);
		}
		// The count is fetched from native code on each call; with 3 bodies, indices 0 to 2 pass,
		// while 3 or -1 throw IllegalStateException.
		if (index >= this.getLimitBodyCount() || index < 0)
		{
			String value = InternalResource.loadString("setLimitBody()", "ArgumentOutOfRange",
					"spatialanalyst3d_resources");
			throw new IllegalStateException(value);
		}
		if (InternalHandle.getHandle(region3d) == 0)
		{
			String value = InternalResource.loadString("geometry", "Global_ArgumentObjectHasBeenDisposed",
					"spatialanalyst3d_resources");
			throw new java.lang.IllegalArgumentException(value);
		}
		
		// Uses the same clone, non-disposable and keep-alive steps as AddLimitBody, this time
		// replacing the body at index.
		Geometry tempGeo = region3d.clone();
		InternalHandleDisposable.setIsDisposable(tempGeo,false);
		long hGeo = InternalHandle.getHandle(tempGeo);
		SkylineNative.jni_SetLimitBody(getHandle(),index,hGeo);
		InternalHandleDisposable.makeSureNativeObjectLive(region3d);
		InternalHandleDisposable.makeSureNativeObjectLive(tempGeo);
	}
	
	/**
	 * 获取限制区域。
	 * @param index 限制区域的索引。
	 * @return 返回指定限制区域。
	 */
	
	public GeoRegion3D getLimitRegion(int index)
	{
		if (getHandle()==0)
		{
			String value = InternalResource.loadString("getLimitRegion()", "Handle_ObjectHasBeenDisposed",
					"spatialanalyst3d_resources");
		
			throw new IllegalStateException(value);
		}
		if (index >= this.getLimitBodyCount() || index < 0)
		{
			String value = InternalResource.loadString("getLimitRegion()", "ArgumentOutOfRange",
					"spatialanalyst3d_resources");
			throw new IllegalStateException(value);
		}
		GeoRegion3D geoRegion3D=null;
		long hGeoRegion3D = SkylineNative.jni_GetLimitRegion(getHandle(),index);
		
		// Returns null when native code reports no region at index; otherwise the wrapper is
		// marked disposable, as in getSkyline.
		if (hGeoRegion3D != 0)
		{
			Geometry tempGeometry = InternalGeometry.createInstance(hGeoRegion3D);
			geoRegion3D=(GeoRegion3D)(Object)tempGeometry;
			InternalHandleDisposable.setIsDisposable(geoRegion3D,true);
		}
		
		return geoRegion3D;
	}
	
	/**
	 * 移除限制体。
	 * @param index 限制体的索引。
	 * @return 布尔值 限制体移除成功，则返回 true；否则，返回 false。
	 */
	
	public boolean removeLimitBody(int index)
	{
		if (getHandle()==0)
		{
			String value = InternalResource.loadString("removeLimitBody()", "Handle_ObjectHasBeenDisposed",
					"spatialanalyst3d_resources");
		
			throw new IllegalStateException(value);
		}
		// Unlike setLimitBody and getLimitRegion, an out-of-range index returns false instead of
		// throwing.
		if (index >= this.getLimitBodyCount() || index < 0)
		{
			return false;
		}
		return SkylineNative.jni_RemoveLimitBody(getHandle(),index);
	}
	
	/**
	 * 移除所添加的所有限制体。
	 */
	
	public void removeAllLimitBodies()
	{
		if (getHandle()==0)
		{
			String value = InternalResource.loadString("removeAllLimitBodies()", "Handle_ObjectHasBeenDisposed",
					"spatialanalyst3d_resources");
		
			throw new IllegalStateException(value);
		}
		SkylineNative.jni_RemoveAllLimitBodies(getHandle());
	}
	
	/**
	 * 根据限制体索引来获得限制体模型对象。
	 * @param index 限制体索引。
	 * @return 返回限制体模型对象。
	 */
	
	public GeoModel getLimitModel(int index)
	{
		if (getHandle()==0)
		{
			String value = InternalResource.loadString("getLimitModel()", "Handle_ObjectHasBeenDisposed",
					"spatialanalyst3d_resources");
		
			throw new IllegalStateException(value);
		}
		if (index >= this.getLimitBodyCount() || index < 0)
		{
			String value = InternalResource.loadString("getLimitModel()", "ArgumentOutOfRange",
					"spatialanalyst3d_resources");
			throw new IllegalStateException(value);
		}
		long hGeoModel = SkylineNative.jni_GetLimitModel(getHandle(),index);
		GeoModel geoModel=null;
		// A zero native handle yields null; any other handle is wrapped and marked disposable.
		if(hGeoModel!=0)
		{
			geoModel = InternalGeoModel.createInstance(hGeoModel);
			InternalHandleDisposable.setIsDisposable(geoModel,true);
		}
		return geoModel;
	}
	
	/**
	 * 设置是否显示指示标记。
	 */
	
	public void setViewerVisible(boolean isVisible)
	{
		if (getHandle()==0)
		{
			String value = InternalResource.loadString("setViewerVisible()", "Handle_ObjectHasBeenDisposed",
					"spatialanalyst3d_resources");
		
			throw new IllegalStateException(value);
		}
		SkylineNative.jni_SetViewerVisible(getHandle(),isVisible);
	}
	
	/**
	 * 天际线是否显示在视域范围内
	 */
	public int getInViewport()
	{
		if (getHandle()==0)
		{
			String value = InternalResource.loadString("Skyline", "Handle_ObjectHasBeenDisposed",
					"spatialanalyst3d_resources");
		
			throw new IllegalStateException(value);
		}
		return SkylineNative.jni_GetInViewport(getHandle());
	}
	
	/**
	 * 天际线是否显示在视域范围内
	 */
	public void setInViewport(int value)
	{
		if (getHandle()==0)
		{
			String string = InternalResource.loadString("Skyline", "Handle_ObjectHasBeenDisposed",
					"spatialanalyst3d_resources");
		
			throw new IllegalStateException(string);
		}
		// The int is passed to native code without any range check.
		SkylineNative.jni_SetInViewport(getHandle(), value);
	}
	
	/**
	 * 天际线是否是绕球面旋转
	 */
	public boolean getLookAround()
	{
		if (getHandle()==0)
		{
			String value = InternalResource.loadString("Skyline", "Handle_ObjectHasBeenDisposed",
					"spatialanalyst3d_resources");
		
			throw new IllegalStateException(value);
		}
		return SkylineNative.jni_GetLookAround(getHandle());
	}
	
	/**
	 * 天际线是否是绕球面旋转
	 */
	public void setLookAround(boolean value)
	{
		if (getHandle()==0)
		{
			String string = InternalResource.loadString("Skyline", "Handle_ObjectHasBeenDisposed",
					"spatialanalyst3d_resources");
		
			throw new IllegalStateException(string);
		}
		SkylineNative.jni_SetLookAround(getHandle(), value);
	}
	
	/**
	 * 获取根据半径生成的天际线，为pitch角度时有效
	 */
	public double getRadius()
	{
		if (getHandle()==0)
		{
			String value = InternalResource.loadString("Skyline", "Handle_ObjectHasBeenDisposed",
					"spatialanalyst3d_resources");
		
			throw new IllegalStateException(value);
		}
		return SkylineNative.jni_GetRaduis(getHandle());
	}
	
	/**
	 * 设置根据半径生成的天际线，为pitch角度时有效
	 */
	public void setRadius(double value)
	{
		if (getHandle()==0)
		{
			String string = InternalResource.loadString("Skyline", "Handle_ObjectHasBeenDisposed",
					"spatialanalyst3d_resources");
		
			throw new IllegalStateException(string);
		}
		SkylineNative.jni_SetRaduis(getHandle(), value);
	}
	
	/**
	 * 根据当前的视点位置和方向角，进行天际线的计算并获取天际线，该方法只返回数据，不显示结果
	 */
	public GeoLine getSkyline2D()
	{
		if (getHandle()==0)
		{
			String value = InternalResource.loadString("Skyline", "Handle_ObjectHasBeenDisposed",
					"spatialanalyst3d_resources");
		
			throw new IllegalStateException(value);
		}
		
		Geometry geometry = null;
		long jni_GetSkyline2D = SkylineNative.jni_GetSkyline2D(getHandle());
		
	    // Returns null when native code gives 0; otherwise the result is cast to GeoLine in the
	    // same way getSkyline casts to GeoLine3D.
	    if(jni_GetSkyline2D!=0){
	    	geometry = InternalGeometry.createInstance(jni_GetSkyline2D);
	    }
	    GeoLine geoLine=(GeoLine)(Object)geometry;
		return geoLine;
	}
	
	/**
	 * 根据当前的视点位置和方向角，进行天际线的计算并获取天际线，该方法只返回数据，不显示结果
	 */
	public GeoModel3D getSkylineSector()
	{
		if (getHandle()==0)
		{
			String value = InternalResource.loadString("Skyline", "Handle_ObjectHasBeenDisposed",
					"spatialanalyst3d_resources");
		
			throw new IllegalStateException(value);
		}
		
		Geometry geometry = null;
		// This form passes only the handle; the overload below also passes dSectorRadius to native
		// code.
		long jni_GetSkylineSector = SkylineNative.jni_GetSkylineSector(getHandle());
		
	    if(jni_GetSkylineSector!=0){
	    	geometry = InternalGeometry.createInstance(jni_GetSkylineSector);
	    }
	    GeoModel3D geoModel3D = (GeoModel3D) (Object) geometry;
		return geoModel3D;
	}
	
	/**
	 * 根据指定半径和当前的视点位置和方向角，进行天际线的计算并获取天际线，该方法只返回数据，不显示结果
	 * @param dSectorRadius 扇体半径
	 */
	public GeoModel3D getSkylineSector(double dSectorRadius)
	{
		if (getHandle()==0)
		{
			String value = InternalResource.loadString("Skyline", "Handle_ObjectHasBeenDisposed",
					"spatialanalyst3d_resources");
		
			throw new IllegalStateException(value);
		}
		
		Geometry geometry = null;
		long jni_GetSkylineSector = SkylineNative.jni_GetSkylineSector(getHandle(),dSectorRadius);
		
	    if(jni_GetSkylineSector!=0){
	    	geometry = InternalGeometry.createInstance(jni_GetSkylineSector);
	    }
	    GeoModel3D geoModel3D = (GeoModel3D) (Object) geometry;
		return geoModel3D;
		
	}
	
	/**
	 * 根据指定高度和当前的视点位置和方向角，进行天际线的计算并获取天际线，该方法只返回数据，不显示结果
	 * @param dHeight 生成体高度
	 */
	public GeoModel3D getSkylineSectorBody(double dHeight)
	{
		if (getHandle()==0)
		{
			String value = InternalResource.loadString("Skyline", "Handle_ObjectHasBeenDisposed",
					"spatialanalyst3d_resources");
		
			throw new IllegalStateException(value);
		}
		
		Geometry geometry = null;
		long jni_GetSkylineSectorBody = SkylineNative.jni_GetSkylineSectorBody(getHandle(),dHeight);
		
	    if(jni_GetSkylineSectorBody!=0){
	    	geometry = InternalGeometry.createInstance(jni_GetSkylineSectorBody);
	    }
	    GeoModel3D geoModel3D = (GeoModel3D) (Object) geometry;
		return geoModel3D;
	}
	
	/**
	 * 根据指定高度、半径和当前的视点位置和方向角，进行天际线的计算并获取天际线，该方法只返回数据，不显示结果
	 * @param dHeight 生成体高度
	 * @param dBodyRadius 生成体半径
	 */
	public GeoModel3D getSkylineSectorBody(double dHeight, double dBodyRadius)
	{
		if (getHandle()==0)
		{
			String value = InternalResource.loadString("Skyline", "Handle_ObjectHasBeenDisposed",
					"spatialanalyst3d_resources");
		
			throw new IllegalStateException(value);
		}
		
		Geometry geometry = null;
		// Both height and radius go to native code; the zero-to-null step and the cast match
		// getSkylineSectorBody(double).
		long jni_GetSkylineSectorBody = SkylineNative.jni_GetSkylineSectorBody(getHandle(),dHeight,dBodyRadius);
		
	    if(jni_GetSkylineSectorBody!=0){
	    	geometry = InternalGeometry.createInstance(jni_GetSkylineSectorBody);
	    }
	    GeoModel3D geoModel3D = (GeoModel3D) (Object) geometry;
		return geoModel3D;
	}
	
	/**
	 * 根据半径生成的几何线获取其视域信息,list的长度与geoline点的个数相关
	 */
	public void getObjsVisible(HashMap<String, int[]> value) 
	{
		// A null scene is reported as IllegalStateException with the Global_ArgumentNull message,
		// before any handle check runs.
		if(scene==null)
		{
			String string = InternalResource.loadString("Skyline", "Global_ArgumentNull",
					"spatialanalyst3d_resources");
			
			throw new IllegalStateException(string);
		}
		long hScene = InternalHandle.getHandle(this.scene);
		// Both the scene and this object must still hold native handles.
		if (hScene==0||getHandle()==0)
		{
			String string = InternalResource.loadString("Skyline", "Handle_ObjectHasBeenDisposed",
					"spatialanalyst3d_resources");
		
			throw new IllegalStateException(string);
		}
		
		// The tracking layer is hidden during the query and its earlier visibility is restored
		// afterwards; with no tracking layer, nothing is toggled.
		boolean isTrackingLayerVisible=false;
		if (scene.getTrackingLayer()!=null) 
		{
			isTrackingLayerVisible=scene.getTrackingLayer().isVisible();
			scene.getTrackingLayer().setVisible(false);
		}
		int[] sizes=new int[1];
		// The first native call returns a handle to the result and writes its entry count into
		// sizes[0]; the arrays are sized to that count, so a count of 4 gives four name slots and
		// four buffers for the second call to fill.
		long hObjsVisible= SkylineNative.jni_GetObjsVisibleLength(getHandle(), hScene, sizes);
		String[] name=new String[sizes[0]];
		Object[] objBuffer=new Object[sizes[0]];
		SkylineNative.jni_GetObjsVisible(hScene, hObjsVisible, name, objBuffer);
		if (scene.getTrackingLayer()!=null)
		{
			scene.getTrackingLayer().setVisible(isTrackingLayerVisible);
		}
		// Entries with a null or empty name are skipped and the rest go into the caller's map,
		// which is not cleared first, so an existing key is overwritten and a repeated name keeps
		// its last entry.
		for (int i = 0; i < name.length; i++) {
			if (!(name[i]==null||name[i].equals("")))
			{
				// Each buffer entry must be an int[]; any other type throws ClassCastException
				// here.
				int[] value2=(int[])(Object)(objBuffer[i]);
				value.put(name[i], value2);
			}
		}
		
		return;
	}
	
	/**
	 * 得到天际线的宽度，单位为(单位为像素)
	 */
	public double getLineWidth() 
	{
		if (getHandle()==0)
		{
			String string = InternalResource.loadString("Skyline", "Handle_ObjectHasBeenDisposed",
					"spatialanalyst3d_resources");
		
			throw new IllegalStateException(string);
		}
		
		// The width is in pixels and is read from native code on each call.
		return SkylineNative.jni_GetLineWidth(getHandle());
	}
	
	/**
	 * 设置天际线的宽度，单位为(单位为像素)
	 */
	public void setLineWidth(double value) 
	{
		if (getHandle()==0)
		{
			String string = InternalResource.loadString("Skyline", "Handle_ObjectHasBeenDisposed",
					"spatialanalyst3d_resources");
		
			throw new IllegalStateException(string);
		}
		
		SkylineNative.jni_SetLineWidth(getHandle(),value);
	}
}
