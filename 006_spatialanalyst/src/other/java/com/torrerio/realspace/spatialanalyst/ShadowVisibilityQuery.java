/*
 * Wraps a native shadow-analysis object held through a handle. The constructor checks the license
 * and creates the object, the setters send spacing, query region, time window, time step, time
 * zone and color table across, and build or buildDatasetVolume run the analysis against the scene
 * given at construction or into a datasource. Most public methods first check that the handle is
 * non-zero, so once the object is disposed they throw IllegalStateException. Times cross the
 * boundary as year-month-day hour:minute:second text, colors as packed ARGB ints, and the time
 * zone as a whole number of minutes.
 */
package com.torrerio.realspace.spatialanalyst;

import com.torrerio.data.Datasource;
import com.torrerio.data.Geometry;
import com.torrerio.data.License;
import com.torrerio.realspace.Scene;

import java.awt.Color;
import java.awt.Point;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.TimeZone;

/**
 * This class is used to manage the shadow results. It calculates the shadow of a specified<br>
 * region during a given period. You can set the calculation resolution (spacing) and the query region.<br>
 */
public class ShadowVisibilityQuery extends InternalHandleDisposable
{
    /**
     * Resolved once when the class loads and shared by every instance; checkLicense locks on this
     * same object while verifying, so concurrent constructors run their license checks one at a
     * time.
     */
    private static License license = InternalToolkitSpatialAnalyst3D.verifyLicense(InternalToolkitSpatialAnalyst3D.managerProducts(InternalToolkitSpatialAnalyst3D.getRealspaceSpatialAnalystProducts()));
    private static void checkLicense()
    {
        int errorCode = -1;
        synchronized (license)
        {
            errorCode = license.verify();
        }
        // Any non-zero code from verify counts as failure and becomes an IllegalStateException
        // carrying the license's own message; the -1 start value is always overwritten before it
        // is tested.
        if (errorCode != 0)
        {
            throw new IllegalStateException(License.getErrorMessage(errorCode));
        }
    }
    
    /**
     * The scene whose handle build and clear pass to the native side; it is set in the constructor
     * and never replaced.
     */
    private Scene scene;
    
    public ShadowVisibilityQuery(Scene scene)
    {
        // The license is checked before the native object exists, so a failed check leaves nothing
        // to dispose.
        checkLicense();
        this.scene = scene;
        long handle = ShadowVisibilityQueryNative.jni_New("");
        setHandle(handle,true);
    }
    
    /**
     * 释放资源，与ShadowVisibilityQuery类型的析构函数对应。
     */
    public void dispose()
    {
        // Deletes the native object only while a handle is held, then zeroes it, so a second
        // dispose does nothing and the guarded methods throw instead of reaching a deleted object.
        if (getHandle()!=0)
        {
            ShadowVisibilityQueryNative.jni_Delete(getHandle());
        }
        setHandle(0);
    }
    
    /**
     * 设置计算的分辨率
     * @param resolution 设置的分辨率
     */
    public void setSpacing(double resolution)
    {
    	
        if (getHandle()==0)
        {
            throw new IllegalStateException(InternalResource.loadString("setSpacing()", "Handle_ObjectHasBeenDisposed", "spatialanalyst3d_resources"));
        }
    
        // The resolution is passed through as given, with no range check on this side.
        ShadowVisibilityQueryNative.jni_SetSpacing(getHandle(), resolution);
    }
    
    /**
     * 返回计算的分辨率
     * @return 返回设置的分辨率
     */
    public double getSpacing()
    {
        if(getHandle()==0)
        {
            throw new IllegalStateException(InternalResource.loadString("getSpacing()", "Handle_ObjectHasBeenDisposed", "spatialanalyst3d_resources"));
        }

        return ShadowVisibilityQueryNative.jni_GetSpacing(getHandle());
    }

    /**
     * 设置区域阴影光照分析的有效范围，传入的几何体会被克隆
     * @param geometry 表示有效范围的几何体对象
     */
    public void setQueryRegion(Geometry geometry)
    {
        if (getHandle() == 0)
        {
            throw new IllegalStateException(InternalResource.loadString("setQueryRegion()", "Handle_ObjectHasBeenDisposed", "spatialanalyst3d_resources"));
        }

        if (geometry == null)
        {
            throw new IllegalArgumentException(InternalResource.loadString("geometry", "Global_ArgumentNull", "spatialanalyst3d_resources"));
        }

        // A geometry whose handle is already zero has been disposed and is rejected with an
        // argument error rather than sent across.
        if (InternalHandle.getHandle(geometry) == 0)
        {
            throw new IllegalArgumentException(InternalResource.loadString("geometry", "Global_ArgumentObjectHasBeenDisposed", "spatialanalyst3d_resources"));
        }
        // The native side receives a clone's handle, never the caller's geometry, so the caller
        // may change or dispose its own object afterwards; the clone is flagged not disposable
        // before its handle is passed on.
        Geometry tempGeometry = geometry.clone();
        InternalHandleDisposable.setIsDisposable(tempGeometry,false);
        long geoHandle = InternalHandle.getHandle(tempGeometry);
        ShadowVisibilityQueryNative.jni_SetQueryRegion(getHandle(), geoHandle);
    }

    /**
     * 获取区域阴影光照分析的有效范围
     * @return 表示有效范围的几何体对象，未设置时为null
     */
    public Geometry getQueryRegion()
    {
        if(getHandle()==0)
        {
            throw new IllegalStateException(InternalResource.loadString("getQueryRegion()", "Handle_ObjectHasBeenDisposed", "spatialanalyst3d_resources"));
        }

        long handle = ShadowVisibilityQueryNative.jni_GetQueryRegion(getHandle());
        Geometry geometry = null;
        // A zero handle means no region is set and yields null; otherwise the handle is wrapped in
        // a new Geometry that is flagged disposable.
        if(handle!=0)
        {
            geometry = InternalGeometry.createInstance(handle);
            InternalHandleDisposable.setIsDisposable(geometry,true);
        }
        return geometry;
    }

    /**
     * 设置阴影分析的起始时间
     * @param startTime 起始时间
     */
    public void setStartTime(Calendar startTime)
    {
        if (getHandle() == 0)
        {
            throw new IllegalStateException(InternalResource.loadString("setStartTime()", "Handle_ObjectHasBeenDisposed", "spatialanalyst3d_resources"));
        }
       
        // Formats from the calendar's own fields in its own time zone as a four-digit year,
        // two-digit month and day, then HH:mm:ss, the same layout that parseTime reads back.
        String strTime = String.format("%1$tY-%1$tm-%1$td %1$tT", startTime);
        ShadowVisibilityQueryNative.jni_SetStartTime(getHandle(), strTime);
    }

    /**
     * 获取阴影分析的起始时间
     * @return 起始时间
     */
    public Calendar getStartTime()
    {
        if (getHandle() == 0)
        {
            throw new IllegalStateException(InternalResource.loadString("getStartTime()", "Handle_ObjectHasBeenDisposed", "spatialanalyst3d_resources"));
        }

        return parseTime(ShadowVisibilityQueryNative.jni_GetStartTime(getHandle()));
    }

    // 解析 "yyyy-MM-dd HH:mm:ss" 格式的时间字符串
    private Calendar parseTime(String time){
    	// Splits on the single space between date and time, then on '-' and ':'; text that lacks
    	// either part or holds non-digits throws ArrayIndexOutOfBoundsException or
    	// NumberFormatException.
    	String [] strArray1 = time.trim().split(" ");
    	String [] strDate = strArray1[0].trim().split("-");
    	String [] strTime = strArray1[1].trim().split(":");
    	
    	int year = Integer.parseInt(strDate[0]);
    	int month =Integer.parseInt(strDate[1]);
    	int day = Integer.parseInt(strDate[2]);
    	int hour = Integer.parseInt(strTime[0]);
    	int minute = Integer.parseInt(strTime[1]);
    	int second = Integer.parseInt(strTime[2]);
    	// Calendar months are zero-based, so a month field of 03 parses to 3 and is stored as 2;
    	// the result uses the JVM's default time zone, whatever zone the calendar given to the
    	// setter had.
    	return new GregorianCalendar(year,month - 1, day, hour, minute, second);
    }
    /**
     * 设置阴影分析的结束时间
     * @param endTime 结束时间
     */
    public void setEndTime(Calendar endTime)
    {
        if (getHandle() == 0)
        {
            throw new IllegalStateException(InternalResource.loadString("setEndTime()", "Handle_ObjectHasBeenDisposed", "spatialanalyst3d_resources"));
        }

    	String strTime = String.format("%1$tY-%1$tm-%1$td %1$tT", endTime);
        ShadowVisibilityQueryNative.jni_SetEndTime(getHandle(), strTime);
    }

    /**
     * 返回阴影分析的结束时间
     * @return 结束时间
     */
    public Calendar getEndTime()
    {
        if (getHandle() == 0)
        {
            throw new IllegalStateException(InternalResource.loadString("getEndTime()", "Handle_ObjectHasBeenDisposed", "spatialanalyst3d_resources"));
        }

        return parseTime(ShadowVisibilityQueryNative.jni_GetEndTime(getHandle()));
    }

    /**
     * 返回阴影分析的时间间隔
     * @return 时间间隔
     */
    public int getTimeInterval()
    {
        if (getHandle() == 0)
        {
            throw new IllegalStateException(InternalResource.loadString("getTimeInterval()", "Handle_ObjectHasBeenDisposed", "spatialanalyst3d_resources"));
        }

        return ShadowVisibilityQueryNative.jni_GetTimeInterval(getHandle());
    }

    /**
     * 设置阴影分析的时间间隔
     * @param timeInterval 时间间隔
     */
    public void setTimeInterval(int timeInterval)
    {
        if (getHandle() == 0)
        {
            throw new IllegalStateException(InternalResource.loadString("setTimeInterval()", "Handle_ObjectHasBeenDisposed", "spatialanalyst3d_resources"));
        }

        ShadowVisibilityQueryNative.jni_SetTimeInterval(getHandle(), timeInterval);
    }

    /**
     * 设置颜色表
     * @param colors 传入颜色表，通过键值对的形式将key和颜色传入
     */
    public void setColorDictTable(HashMap<Double,Color> colors)
    {
        if (getHandle() == 0)
        {
            throw new IllegalStateException(InternalResource.loadString("setColorDictTable()", "Handle_ObjectHasBeenDisposed", "spatialanalyst3d_resources"));
        }
    	
        double[] keys = null;
        int[] values = null;
        // Keys and colors fill two parallel arrays in one pass over the entries, so index i of
        // each array belongs to the same entry even though HashMap iteration order is unspecified;
        // an empty map sends two zero-length arrays.
        int length = colors.size();
        keys = new double[length];
        values = new int[length];

        Iterator iterator = colors.entrySet().iterator();
        Map.Entry entry = null;
        for (int i = 0; i < length; i++)
        {
            entry = (Map.Entry)iterator.next();
            keys[i] = (Double)entry.getKey();
            // getRGB packs alpha as well as red, green and blue; for example, half-transparent red
            // becomes 0x80FF0000.
            values[i] = ((Color)entry.getValue()).getRGB();
        }
        ShadowVisibilityQueryNative.jni_SetColorDictTable(getHandle(), keys, values);
    }

    /**
     * 获取当前的颜色表
     * @return 返回键值对的形式的颜色表
     */
    public HashMap<Double,Color> getColorDictTable()
    {
        if (getHandle() == 0)
        {
            throw new IllegalStateException(InternalResource.loadString("getColorDictTable()", "Handle_ObjectHasBeenDisposed", "spatialanalyst3d_resources"));
        }
       
        HashMap<Double,Color> colors = new HashMap<Double,Color>();
        double[] keys = ShadowVisibilityQueryNative.jni_GetColorTable_Keys(getHandle());
        // The two arrays are read by separate calls and paired by index, and the loop is driven by
        // the length of the key array.
        int[] colorValues = ShadowVisibilityQueryNative.jni_GetColotTable_Colors(getHandle());
        for (int i = 0; i < keys.length; i++)
        {
            // The true flag keeps the alpha byte, so a color stored as 0x80FF0000 comes back half
            // transparent rather than opaque.
            colors.put(keys[i], new Color(colorValues[i],true));
        }
        return colors;
    }

    /**
     * 获取某点屏幕系下的积分阴影比值
     * @param pos 屏幕点
     * @return 返回对应的阴影比值
     */
    public double getShadowRatio(Point pos)
    {
        // Point's getX and getY already return doubles, so the screen coordinates reach the native
        // query unchanged.
        return ShadowVisibilityQueryNative.jni_GetShadowRatio(getHandle(), pos.getX(), pos.getY());
    }

    /**
     * 构建阴影查询
     * @return 返回是否有效
     */
    public boolean build()
    {
        if (getHandle() == 0)
        {
            throw new IllegalStateException(InternalResource.loadString("build()", "Handle_ObjectHasBeenDisposed", "spatialanalyst3d_resources"));
        }
        // Passes this object's handle together with the handle of the scene from construction; the
        // boolean comes straight from the native call.
        return ShadowVisibilityQueryNative.jni_Build(getHandle(),InternalHandle.getHandle(scene));
    }

    /**
     * 移除该对象创建的阴影体
     */
    public void clear()
    {
        if (getHandle() == 0)
        {
            throw new IllegalStateException(InternalResource.loadString("clear()", "Handle_ObjectHasBeenDisposed", "spatialanalyst3d_resources"));
        }
    	// Uses the same scene handle as build, so it acts on the scene this object was built into.
    	ShadowVisibilityQueryNative.jni_Clear(getHandle(),InternalHandle.getHandle(scene));
    }

    /**
     * 设置时区
     * @param tz 时区
     */
    public void setCurrentTimeZone(TimeZone tz)
    {
        if (getHandle() == 0)
        {
            throw new IllegalStateException(InternalResource.loadString("setCurrentTimeZone()", "Handle_ObjectHasBeenDisposed", "spatialanalyst3d_resources"));
        }

        // 以分钟为单位的偏移量，符号与Java的时区偏移相反
        ShadowVisibilityQueryNative.jni_SetTimeZoneOffset(getHandle(), -(int)(tz.getRawOffset()/(60*1000.0d)));
    }

    /**
     * 获取时区
     * @return 时区
     */
    public  TimeZone getCurrentTimeZone()
    {
        if (getHandle() == 0)
        {
            throw new IllegalStateException(InternalResource.loadString("getCurrentTimeZone()", "Handle_ObjectHasBeenDisposed", "spatialanalyst3d_resources"));
        }
       
        // Reverses the setter's conversion: for UTC+8 the setter sends -(28,800,000 / 60,000) =
        // -480, and here -(-480) * 60,000 gives back 28,800,000 ms.
        int offset = -ShadowVisibilityQueryNative.jni_GetTimeZoneOffset(getHandle());
        offset = offset * 1000 * 60;
         
        // Returns the first zone ID that shares this raw offset, so the zone returned may differ
        // from the one passed to the setter and carries that zone's own daylight rules.
        return TimeZone.getTimeZone(TimeZone.getAvailableIDs(offset)[0]);
    }

    /**
     * 构建数据集形式的阴影体
     * @param datasource 数据源
     * @param name 名称
     * @return 返回是否成功
     */
    public boolean buildDatasetVolume(Datasource datasource, String name)
    {
        if (getHandle() == 0)
        {
            throw new IllegalStateException(InternalResource.loadString("buildDatasetVolume()", "Handle_ObjectHasBeenDisposed", "spatialanalyst3d_resources"));
        }

        // Only the datasource's handle and the name go across; this path does not use the scene.
        long datasourceHandle = InternalHandle.getHandle(datasource);
        return ShadowVisibilityQueryNative.jni_BuildDatasetVolume(getHandle(), datasourceHandle, name);
    }

}
