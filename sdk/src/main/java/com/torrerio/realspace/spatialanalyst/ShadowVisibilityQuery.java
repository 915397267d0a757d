/*
 * Wraps a native shadow-visibility analysis object that is tied to a 3D scene. The constructor
 * checks the license, creates the native object and stores its handle. Every other method except
 * getShadowRatio first rejects a zero handle, then forwards to ShadowVisibilityQueryNative.
 * Callers set a query region, spacing, start and end times, an interval, a time zone and a color
 * table, then call build, and afterwards read ratios or export datasets. Progress reports reach a
 * static listener list through steppedCallBack, and a listener can set a cancel flag that is
 * written back to the native side.
 */
package com.torrerio.realspace.spatialanalyst;

import com.torrerio.License;
import com.torrerio.data.DatasetVector;
import com.torrerio.data.Datasource;
import com.torrerio.data.Geometry;
import com.torrerio.data.SteppedEvent;
import com.torrerio.data.SteppedListener;
import com.torrerio.realspace.Scene;

import java.awt.Color;
import java.awt.Point;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.TimeZone;
import java.util.Vector;

public class ShadowVisibilityQuery extends InternalHandleDisposable
{
	
	/**
	 * Verified once when the class loads. It is also the lock used by checkLicense.
	 */
	private static License license;
	
	static
	{
		license = InternalToolkitSpatialAnalyst3D.verifyLicense(InternalToolkitSpatialAnalyst3D.managerProducts(InternalToolkitSpatialAnalyst3D.getRealspaceSpatialAnalystProducts()));
	}
	
	/**
	 * Serializes verify calls on the shared license object. Any nonzero status becomes an
	 * IllegalStateException carrying the license error text, so no native object is created
	 * without a valid license.
	 */
	private static void checkLicense()
	{
		int nStatus = -1;
		synchronized (license)
		{
			nStatus = license.verify();
		}
		
		if (nStatus != 0)
		{
			String message = License.getErrorMessage(nStatus);
			throw new IllegalStateException(message);
		}
	}
	
	/**
	 * Kept so that build and clear can pass this scene's handle to the engine.
	 */
	private Scene scene;
	
	/**
	 * 注册事件监听器 *
	 */
	private transient static Vector steppedListeners;
	private static String eventSource;

	
	/**
	 * ShadowQuery构造函数
	 * 
	 * @param scene Scene参数
	 */
	public ShadowVisibilityQuery(Scene scene)
	{
		ShadowVisibilityQuery.checkLicense();
		this.scene = scene;
		long nHandle = ShadowVisibilityQueryNative.jni_New("");
		// Handle ownership is recorded here. dispose later deletes the native object and sets the
		// handle to 0, after which each guarded method throws IllegalStateException.
		setHandle(nHandle, true);
	}
	
	
	/**
	 * 释放对象
	 */
	public void dispose()
	{
		long nHandle = getHandle();
		if (nHandle != 0)
		{
			// The handle is reset to 0 even when it was already 0, so calling dispose twice does
			// not delete the native object a second time.
			long handle = getHandle();
			ShadowVisibilityQueryNative.jni_Delete(handle);
		}
		setHandle(0);
	}
	
	
	/**
	 * 分析视域中每个像素实际物理表示的大小
	 * 
	 * @param spacing double参数
	 */
	public void setSpacing(double spacing)
	{
		long handle = getHandle();
		if (handle == 0)
		{
			String message = InternalResource.loadString("setSpacing()", "Handle_ObjectHasBeenDisposed", "spatialanalyst3d_resources");
			throw new IllegalStateException(message);
		}
		
		// Spacing is the ground size of one analysis pixel, so a smaller value gives a finer grid.
		ShadowVisibilityQueryNative.jni_SetSpacing(handle, spacing);
	}
	
	public double getSpacing()
	{
		long handle = getHandle();
		if (handle == 0)
		{
			String message = InternalResource.loadString("getSpacing()", "Handle_ObjectHasBeenDisposed", "spatialanalyst3d_resources");
			throw new IllegalStateException(message);
		}
		
		double nSpacing = ShadowVisibilityQueryNative.jni_GetSpacing(handle);
		return nSpacing;
	}
	
	
	/**
	 * 告知引擎需要查询的区域，建立视域分析 geometry 查询区域
	 * 
	 * @param geometry
	 *            Geometry参数
	 */
	public void setQueryRegion(Geometry geometry)
	{
		long handle = getHandle();
		if (handle == 0)
		{
			String message = InternalResource.loadString("setQueryRegion()", "Handle_ObjectHasBeenDisposed", "spatialanalyst3d_resources");
			throw new IllegalStateException(message);
		}
		
		if (geometry == null)
		{
			String message = InternalResource.loadString("geometry", "Global_ArgumentNull", "spatialanalyst3d_resources");
			throw new IllegalArgumentException(message);
		}
		
		// A geometry whose handle is 0 has already been disposed and is rejected before cloning.
		long nGeometryHandle = InternalHandle.getHandle(geometry);
		if (nGeometryHandle == 0)
		{
			String message = InternalResource.loadString("geometry", "Global_ArgumentObjectHasBeenDisposed", "spatialanalyst3d_resources");
			throw new IllegalArgumentException(message);
		}
		
		// The engine receives a clone, so later edits to the caller's geometry do not change the
		// stored region. The clone is marked not disposable before its handle is passed on.
		Geometry newRegion = geometry.clone();
		InternalHandleDisposable.setIsDisposable(newRegion, false);
		
		long nRegionHandle = InternalHandle.getHandle(newRegion);
		ShadowVisibilityQueryNative.jni_SetQueryRegion(getHandle(),nRegionHandle);
	}
	
	public Geometry getQueryRegion()
	{
		long handle = getHandle();
		if (handle == 0)
		{
			String message = InternalResource.loadString("getQueryRegion()", "Handle_ObjectHasBeenDisposed", "spatialanalyst3d_resources");
			throw new IllegalStateException(message);			
		}
		
		Geometry geometry = null;
		// A returned handle of 0 means no region is set, and the method then returns null.
		long nGeometryHandle = ShadowVisibilityQueryNative.jni_GetQueryRegion(getHandle());
		
		if (nGeometryHandle != 0)
		{
			geometry = InternalGeometry.createInstance(nGeometryHandle);
			if (geometry != null)
			{
				// The wrapper is marked not disposable because it refers to the region held by the
				// native query.
				InternalHandleDisposable.setIsDisposable(geometry,false);
			}
		}
		return geometry;
		
	}
	
	/**
	 * 阴影分析的开始时间 ｛年，月，日，时，分，秒｝ ，如｛2011，2，1，10，16，10｝，表示2011年2月1日 10点16分10秒
	 * 
	 * @param value
	 *            Calendar参数
	 */
	public void setStartTime(Calendar value)
	{
		long handle = getHandle();
		if (handle == 0)
		{
			String message = InternalResource.loadString("setStartTime()", "Handle_ObjectHasBeenDisposed", "spatialanalyst3d_resources");
			throw new IllegalStateException(message);
		}
		
		// Produces text such as "2011-02-01 10:16:10" (year-month-day, then 24-hour time), which
		// is the layout parseDateTime reads back.
		String nDateTime = String.format("%1$tY-%1$tm-%1$td %1$tT", value);
		ShadowVisibilityQueryNative.jni_SetStartTime(getHandle(), nDateTime);
	}
	
	public Calendar getStartTime()
	{
		long handle = getHandle();
		if (handle == 0)
		{
			String message = InternalResource.loadString("getStartTime()", "Handle_ObjectHasBeenDisposed", "spatialanalyst3d_resources");
			throw new IllegalStateException(message);
		}
		
		String value = ShadowVisibilityQueryNative.jni_GetStartTime(getHandle());
		return parseDateTime(value);
	}
	
	/* string转化成Calendar */
	private Calendar parseDateTime(String pValue)
	{
		String[] dateTime = pValue.trim().split(" ");
		String[] dates = dateTime[0].trim().split("-");
		String[] times = dateTime[1].trim().split(":");
		
		int year = Integer.parseInt(dates[0]);
		int month = Integer.parseInt(dates[1]);
		int day = Integer.parseInt(dates[2]);
		int hour = Integer.parseInt(times[0]);
		int minute = Integer.parseInt(times[1]);
		int second = Integer.parseInt(times[2]);
		
		GregorianCalendar sCalendar = new GregorianCalendar(year, month - 1, day, hour, minute, second);
		
		return sCalendar;
	}
	
	/**
	 * 阴影分析的结束时间 ｛年，月，日，时，分，秒｝ ，如｛2011，2，1，10，16，10｝，表示2011年2月1日 10点16分10秒
	 * 
	 * @param value
	 *            Calendar参数
	 */
	public void setEndTime(Calendar value)
	{
		long handle = getHandle();
		if (handle == 0)
		{
			String message = InternalResource.loadString("setEndTime()", "Handle_ObjectHasBeenDisposed", "spatialanalyst3d_resources");
			throw new IllegalStateException(message);
		}
		
		String nDateTime = String.format("%1$tY-%1$tm-%1$td %1$tT", value);
		ShadowVisibilityQueryNative.jni_SetEndTime(getHandle(), nDateTime);
	}
	
	public Calendar getEndTime()
	{
		long handle = getHandle();
		if (handle == 0)
		{
			String message = InternalResource.loadString("getEndTime()", "Handle_ObjectHasBeenDisposed", "spatialanalyst3d_resources");
			throw new IllegalStateException(message);
		}
		
		String value = ShadowVisibilityQueryNative.jni_GetEndTime(getHandle());
		return parseDateTime(value);
	}
	
	/**
	 * 阴影分析的时间间隔
	 * 
	 * @return int
	 */
	public int getTimeInterval()
	{
		long handle = getHandle();
		if (handle == 0)
		{
			String message = InternalResource.loadString("getTimeInterval()", "Handle_ObjectHasBeenDisposed", "spatialanalyst3d_resources");
			throw new IllegalStateException(message);
		}
		
		return ShadowVisibilityQueryNative.jni_GetTimeInterval(getHandle());
		
	}
	
	/**
	 * The parameter name shows the interval is in minutes.
	 */
	public void setTimeInterval(int minutes)
	{
		long handle = getHandle();
		if (handle == 0)
		{
			String message = InternalResource.loadString("setTimeInterval()", "Handle_ObjectHasBeenDisposed", "spatialanalyst3d_resources");
			throw new IllegalStateException(message);
		}
		
		ShadowVisibilityQueryNative.jni_SetTimeInterval(getHandle(), minutes);
	}
	
	public void setColorDictTable(HashMap<Double, Color> colorTable)
	{
		long handle = getHandle();
		if (handle == 0)
		{
			String message = InternalResource.loadString("setColorDictTable()", "Handle_ObjectHasBeenDisposed", "spatialanalyst3d_resources");
			throw new IllegalStateException(message);
		}
		
		// Flattens the map into two parallel arrays, so keys[i] pairs with values[i]. Colors are
		// packed as ARGB ints by getRGB, which keeps alpha. The iteration order is whatever the
		// HashMap gives, and only the pairing matters. An empty map sends two empty arrays.
		int nCount = colorTable.size();
		double[] keys = new double[nCount];
		int[] values = new int[nCount];
		Map.Entry<Double, Color> mapEntry = null;
		Iterator<Map.Entry<Double, Color>> it = colorTable.entrySet().iterator();
		for (int i = 0; i < nCount; i++)
		{
			mapEntry = it.next();
			keys[i] = mapEntry.getKey();
			values[i] = mapEntry.getValue().getRGB();
		}
		ShadowVisibilityQueryNative.jni_SetColorDictTable(getHandle(), keys, values);
		
	}
	
	public HashMap<Double, Color> getColorDictTable()
	{
		long handle = getHandle();
		if (handle == 0)
		{
			String message = InternalResource.loadString("getColorDictTable()", "Handle_ObjectHasBeenDisposed", "spatialanalyst3d_resources");
			throw new IllegalStateException(message);
		}
		
		HashMap<Double, Color> colorTable = new HashMap<Double, Color>();
		double[] key = ShadowVisibilityQueryNative.jni_GetColorTable_Keys(getHandle());
		int[] values = ShadowVisibilityQueryNative.jni_GetColotTable_Colors(getHandle());
		for (int i = 0; i < key.length; i++)
		{
			// The true flag reads the int as ARGB, so alpha set through setColorDictTable comes
			// back unchanged. Keys and colors are matched by index across the two native arrays.
			colorTable.put(key[i], new Color(values[i], true));
		}
		return colorTable;
		
	}
	
	/**
	 * 根据给出的point获取阴影率
	 * 
	 * @param point
	 *            Point参数
	 * @return double
	 */
	public double getShadowRatio(Point point)
	{
		// This is the only public method that does not check the handle first. The point's x and y
		// are passed as doubles.
		return ShadowVisibilityQueryNative.jni_GetShadowRatio(getHandle(), point.getX(), point.getY());
	}
	
	/**
	 * 告诉引擎根据前面setQueryRegion，setSpacing，setStartTime，setEndTime这些接口的视域分析条件，来生成视域分析
	 * 
	 * @return boolean
	 */
	public boolean build()
	{
		long handle = getHandle();
		if (handle == 0)
		{
			String message = InternalResource.loadString("build()", "Handle_ObjectHasBeenDisposed", "spatialanalyst3d_resources");
			throw new IllegalStateException(message);
		}
		
		// Uses the region, spacing, times, interval and time zone already set on the native
		// object, and renders into the scene given to the constructor.
		return ShadowVisibilityQueryNative.jni_Build(getHandle(), InternalHandle.getHandle(scene));
	}
	
	public void clear()
	{
		long handle = getHandle();
		if (handle == 0)
		{
			String message = InternalResource.loadString("clear()", "Handle_ObjectHasBeenDisposed", "spatialanalyst3d_resources");
			throw new IllegalStateException(message);
		}
		
		// Receives the same scene handle as build.
		ShadowVisibilityQueryNative.jni_Clear(getHandle(), InternalHandle.getHandle(scene));
	}
	
	public void setCurrentTimeZone(TimeZone value)
	{
		long handle = getHandle();
		if (handle == 0)
		{
			String message = InternalResource.loadString("setCurrentTimeZone()", "Handle_ObjectHasBeenDisposed", "spatialanalyst3d_resources");
			throw new IllegalStateException(message);
		}
		
		// The raw offset in milliseconds becomes minutes with the sign flipped. For example, UTC+8
		// gives 28,800,000 / 60,000 = 480, which is sent as -480. Daylight saving is not included
		// because only the raw offset is used.
		int offsetTime = (int) (value.getRawOffset() / (1000 * 60)) *-1;
		ShadowVisibilityQueryNative.jni_SetTimeZoneOffset(getHandle(),offsetTime);
	}
	
	public TimeZone getCurrentTimeZone()
	{
		long handle = getHandle();
		if (handle == 0)
		{
			String message = InternalResource.loadString("getCurrentTimeZone()", "Handle_ObjectHasBeenDisposed", "spatialanalyst3d_resources");
			throw new IllegalStateException(message);
		}
		
		// Reverses the setter: -480 becomes 480 × 60,000 = 28,800,000 ms. The first available ID
		// with that raw offset is returned, which may not be the zone originally passed in.
		int offsetTime = ShadowVisibilityQueryNative.jni_GetTimeZoneOffset(getHandle())*1000*60*-1;
		String tzNames[] = TimeZone.getAvailableIDs(offsetTime);
		TimeZone timeZoneTime = TimeZone.getTimeZone(tzNames[0]);
		return timeZoneTime;
	}
	
	public int getInViewport()
	{
		long handle = getHandle();
		if (handle == 0)
		{
			String message = InternalResource.loadString("ShadowVisibilityQuery", "Handle_ObjectHasBeenDisposed", "spatialanalyst3d_resources");
			throw new IllegalStateException(message);
		}
		return ShadowVisibilityQueryNative.jni_GetInViewport(getHandle());
	}
	
	public void setInViewport(int value)
	{
		long handle = getHandle();
		if (handle == 0)
		{
			String message =InternalResource.loadString("ShadowVisibilityQuery", "Handle_ObjectHasBeenDisposed", "spatialanalyst3d_resources");
			throw new IllegalStateException(message);
		}
		ShadowVisibilityQueryNative.jni_SetInViewport(getHandle(), value);
	}
	
	public boolean buildDatasetVolume(Datasource datasource, String dtName)
	{
		long handle = getHandle();
		if (handle == 0)
		{
			String message = InternalResource.loadString("buildDatasetVolume()", "Handle_ObjectHasBeenDisposed", "spatialanalyst3d_resources");
			throw new IllegalStateException(message);
		}
		
		if (datasource == null)
		{
			String message = InternalResource.loadString("datasource", "Global_ArgumentNull", "spatialanalyst3d_resources");
			throw new IllegalStateException(message);
		}
		
		long nHandle = InternalHandle.getHandle(datasource);

		if (nHandle == 0)
		{
			String message = InternalResource.loadString("datasource", "Handle_ObjectHasBeenDisposed", "spatialanalyst3d_resources");
			throw new IllegalStateException(message);
		}
		
		// A closed datasource returns false without calling the engine. The null and disposed
		// cases throw instead.
		if (!datasource.isOpened())
		{
			return false;
		}
		
		return ShadowVisibilityQueryNative.jni_BuildDatasetVolume(getHandle(), nHandle, dtName);
	}
	
	
	public boolean buildDatasetPoint3Ds(Datasource targetDatasource, String dtName, String fieldName)
	{
		long handle = getHandle();
		if (handle == 0)
		{
			String message = InternalResource.loadString("ShadowVisibilityQuery", "Handle_ObjectHasBeenDisposed", "spatialanalyst3d_resources");
			throw new IllegalStateException(message);
		}
		
		if (targetDatasource == null)
		{
			String message = InternalResource.loadString("targetDatasource", "Global_ArgumentNull", "spatialanalyst3d_resources");
			throw new IllegalStateException(message);
		}
		
		long nHandle = InternalHandle.getHandle(targetDatasource);
		
		if (nHandle == 0)
		{
			String message = InternalResource.loadString("targetDatasource", "Handle_ObjectHasBeenDisposed", "spatialanalyst3d_resources");
			throw new IllegalStateException(message);
		}
		if(!targetDatasource.isOpened())
		{
			return false;
		}
		
		boolean result = false;
		// The engine returns the new dataset's handle, or 0 on failure.
		long datasetHandle = ShadowVisibilityQueryNative.jni_BuildDatasetPoint3Ds(getHandle(), nHandle, dtName, fieldName);
		
		if (datasetHandle != 0)
		{
			// The new dataset is wrapped and added to the datasource's dataset collection so it
			// can be found there.
			DatasetVector newDataset = InternalDatasetVector.createInstance(datasetHandle, targetDatasource);
			InternalDatasets.add(targetDatasource.getDatasets(), newDataset);
			result = true;
		}
		else
		{
			result = false;
		}
		return result;
	}
	
	
	
	
	
/**
 * Its arguments mirror a native progress report. The cancel flag stored at userDataHandle is read,
 * placed in a new event whose source is a fresh Object, and passed to every listener. The event's
 * possibly changed cancel value is then written back to userDataHandle. The source parameter is
 * not used.
 */
static void steppedCallBack(ShadowVisibilityQuery source, int percent, long remainTime, String title, String message, long userDataHandle)
{
	Object src = new Object();
	eventSource = "ShadowQuery";
	boolean cancel = InternalToolkitSpatialAnalyst3D.getHandleBooleanValue(userDataHandle);
	SteppedEvent steppedEvent = new SteppedEvent(src,percent,remainTime,title,message,eventSource,cancel);
	fireStepped(steppedEvent);
	InternalToolkitSpatialAnalyst3D.setHandleBooleanValue(userDataHandle,steppedEvent.getCancel());
}
	
/**
 * 处理阴影可见性查询的Stepped事件 *
 */
protected static void fireStepped(SteppedEvent steppedEvent)
{
	if (steppedListeners != null)
	{
		Vector targets;
		int i, count;
		SteppedListener target;
		targets = steppedListeners;
		// The size is read once before the loop, and each listener is called in the order it was
		// added.
		count = targets.size();
		for (i = 0; i < count; i++)
		{
			target = (SteppedListener) targets.elementAt(i);
			target.stepped(steppedEvent);
		}
	}
}

/**
 * <p>
 * Title:ShadowVisibilityQuery.addSteppedListener(SteppedListener listener)
 * </p>
 * <p>
 * Description:添加进度条监听事件
 * </p>
 * 
 * @param listener
 *            进度条事件监听器
 */
public synchronized void addSteppedListener(SteppedListener listener)
{
	if (steppedListeners == null)
	{
		steppedListeners = new Vector();
	}
	// Duplicates are ignored, so a listener receives each event once.
	if (!steppedListeners.contains(listener))
	{
		steppedListeners.add(listener);
	}
}

/**
 * <p>
 * Title:ShadowVisibilityQuery.removeSteppedListener(SteppedListener
 * listener)
 * </p>
 * <p>
 * Description:删除进度条监听事件
 * </p>
 * 
 * @param listener
 *            进度条事件监听器
 */
public synchronized void removeSteppedListener(SteppedListener listener)
{
	if (steppedListeners != null && steppedListeners.contains(listener))
	{
		steppedListeners.remove(listener);
	}
}
	

}
