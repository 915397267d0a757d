/*
 * Wraps a native sunlight analysis object tied to a scene. The constructor checks the license and
 * creates the native object. Setters then push the start time, end time, interval, time zone
 * offset and color table into it, and build runs the analysis against the scene's native handle.
 * getDuration reads the value at a screen point, and clear discards the results. Times cross to
 * native code as formatted text and are parsed back into calendars on read.
 */
package com.torrerio.realspace.spatialanalyst;

import com.torrerio.License;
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
 * <p>
 * 采光分析类。
 * </p>
 *
 * <p>
 * 该类描述了进行采光分析的基本信息，即分析指定时间段内的采光情况。
 * </p>
 */
public class SunlightAnalysis extends InternalHandleDisposable {
	/**
	 * Verified once when the class loads and shared by all instances; checkLicense verifies it
	 * again on every construction.
	 */
	private static License license = InternalToolkitSpatialAnalyst3D
			.verifyLicense(InternalToolkitSpatialAnalyst3D
					.managerProducts(InternalToolkitSpatialAnalyst3D
							.getRealspaceSpatialAnalystProducts()));

	/**
	 * Supplies the native scene handle that build and clear pass along; it is fixed at
	 * construction.
	 */
	private Scene scene;

	/**
	 * Any verify result other than zero becomes an IllegalStateException carrying the license
	 * library's message; the lock keeps concurrent constructions from verifying the shared license
	 * at the same time.
	 */
	private static void checkLicense() {
		int liceState = -1;
		synchronized (license) {
			liceState = license.verify();
		}
		if (liceState != 0) {
			String errorMessage = License.getErrorMessage(liceState);
			throw new IllegalStateException(errorMessage);
		}
	}

	/**
	  * 构造一个新的采光分析类。
	  * 
	  * @param scene 指定的场景。
	 */
	public SunlightAnalysis(Scene scene) {
		// Checking first means a rejected license allocates no native object.
		checkLicense();
		this.scene = scene;
		long handle = SunlightAnalysisNative.jni_New("");
		setHandle(handle, true);
	}

	/**
	  * 释放资源。
	 */
	public void dispose() {
		// Deletes the native object only while a handle is held, then zeroes it, so a second
		// dispose does nothing and later calls hit the disposed checks.
		if (this.getHandle() != 0) {
			SunlightAnalysisNative.jni_Delete(this.getHandle());
		}
		this.setHandle(0);
	}
	/**
	  * 设置采光开始时间。
	  * 
	  * @param value 开始时间。
	 */
	public void setStartTime(Calendar value) {
		// Each checked accessor starts with this guard: a zero handle means the object was
		// disposed, so a localized message is thrown instead of passing zero to native code.
		if (this.getHandle() == 0) {
			String message = InternalResource.loadString("setStartTime()",
					"Handle_ObjectHasBeenDisposed", "spatialanalyst3d_resources");
			throw new IllegalStateException(message);
		}
		// Formats the calendar's own fields as year-month-day and 24-hour hour:minute:second, with
		// zero-padded month and day, the text shape that parseDateTime reads back.
		String dataTime = String.format("%1$tY-%1$tm-%1$td %1$tT", value);
		SunlightAnalysisNative.jni_SetStartTime(this.getHandle(), dataTime);
	}
	/**
	  * 返回采光开始时间。
	  * 
	  * @return 采光开始时间。
	 */
	public Calendar getStartTime() {
		if (this.getHandle() == 0) {
			String message = InternalResource.loadString("getStartTime()",
					"Handle_ObjectHasBeenDisposed", "spatialanalyst3d_resources");
			throw new IllegalStateException(message);
		}
		return parseDateTime(SunlightAnalysisNative.jni_GetStartTime(this
				.getHandle()));
	}

	// 解析 "yyyy-MM-dd HH:mm:ss" 格式的时间字符串
	private Calendar parseDateTime(String dateTime) {
		// Splits on the single space between date and time, then on dashes and colons; a month
		// field of 06 parses to 6 and is lowered to 5 below, because GregorianCalendar months
		// start at zero.
		String[] datetimes = dateTime.trim().split(" ");
		String[] dates = datetimes[0].trim().split("-");
		String[] times = datetimes[1].trim().split(":");
		int year = Integer.parseInt(dates[0]);
		int month = Integer.parseInt(dates[1]);
		int date = Integer.parseInt(dates[2]);
		int hour = Integer.parseInt(times[0]);
		int minute = Integer.parseInt(times[1]);
		int second = Integer.parseInt(times[2]);
		// The calendar is built in the JVM's default time zone, not the zone given to
		// setCurrentTimeZone.
		Calendar result = new GregorianCalendar(year, month - 1, date, hour,
				minute, second);
		return result;
	}

	/**
	  * 设置采光结束时间。
	  * 
	  * @param value 结束时间。
	 */
	public void setEndTime(Calendar value) {
		if (this.getHandle() == 0) {
			String message = InternalResource.loadString("setEndTime()",
					"Handle_ObjectHasBeenDisposed", "spatialanalyst3d_resources");
			throw new IllegalStateException(message);
		}
		String dataTime = String.format("%1$tY-%1$tm-%1$td %1$tT", value);
		SunlightAnalysisNative.jni_SetEndTime(this.getHandle(), dataTime);
	}
	/**
	  * 返回采光结束时间。
	  * 
	  * @return 返回采光结束时间。
	 */
	public Calendar getEndTime() {
		if (this.getHandle() == 0) {
			String message = InternalResource.loadString("getEndTime()",
					"Handle_ObjectHasBeenDisposed", "spatialanalyst3d_resources");
			throw new IllegalStateException(message);
		}
		return parseDateTime(SunlightAnalysisNative.jni_GetEndTime(this
				.getHandle()));
	}
	/**
	  * 返回时间间隔。
	  * 
	  * @return 时间间隔。
	 */
	public int getTimeInterval() {
		if (this.getHandle() == 0) {
			String message = InternalResource.loadString("getTimeInterval()",
					"Handle_ObjectHasBeenDisposed", "spatialanalyst3d_resources");
			throw new IllegalStateException(message);
		}
		return SunlightAnalysisNative.jni_GetTimeInterval(this.getHandle());
	}

	/**
	  * 设置时间间隔。
	  * 
	  * @param value 时间间隔。
	 */
	public void setTimeInterval(int value) {
		if (this.getHandle() == 0) {
			String message = InternalResource.loadString("setTimeInterval()",
					"Handle_ObjectHasBeenDisposed", "spatialanalyst3d_resources");
			throw new IllegalStateException(message);
		}
		SunlightAnalysisNative.jni_SetTimeInterval(this.getHandle(), value);
	}
	/**
	  * 设置色彩字典组。
	  * 
	  * @param colorDictTable 色彩字典组。
	 */
	public void setColorDictTable(HashMap<Double, Color> colorDictTable) {
		if (this.getHandle() == 0) {
			String message = InternalResource.loadString(
					"setColorDictTable()",
					"Handle_ObjectHasBeenDisposed", "spatialanalyst3d_resources");
			throw new IllegalStateException(message);
		}
		// Flattens the map into parallel arrays, where hours[i] and colors[i] come from the same
		// entry; order follows HashMap iteration, not key order, and an empty map sends two
		// zero-length arrays.
		int size = colorDictTable.size();
		double[] hours = new double[size];
		int[] colors = new int[size];
		int i=0;
		Iterator dictTableIterator = colorDictTable.entrySet().iterator();
		Color value = null;
		for(;i<size;i++){
			Map.Entry<Double, Color> entry = (Map.Entry<Double, Color>)dictTableIterator.next();
			hours[i]=entry.getKey();
			value= entry.getValue();
			// getRGB packs alpha, red, green and blue into one int, so transparency is sent as
			// well.
			colors[i] = value.getRGB();
		}
		SunlightAnalysisNative.jni_SetColorDictTable(this.getHandle(), hours,
				colors);
	}
	/**
	  * 获取指定位置上有效日照时数。
	  * 
	  * @param point 指定位置。
	  * @return 时间数。
	 */
	public double getDuration(Point point) {
		return SunlightAnalysisNative.jni_GetDuration(this.getHandle(),
				point.getX(), point.getY());
	}
	/**
	  * 建立日照分析结果缓存。
	  * 
	  * @return true表示建立缓存成功，false表示建立缓存失败。
	 */
	public boolean build() {
		if (this.getHandle() == 0) {
			String message = InternalResource.loadString("build()",
					"Handle_ObjectHasBeenDisposed", "spatialanalyst3d_resources");
			throw new IllegalStateException(message);
		}
		return SunlightAnalysisNative.jni_Build(this.getHandle(),
				InternalHandle.getHandle(scene));
	}
	/**
	  * 清除日照分析结果缓存。
	 */
	public void clear() {
		if (this.getHandle() == 0) {
			String message = InternalResource.loadString("clear()",
					"Handle_ObjectHasBeenDisposed", "spatialanalyst3d_resources");
			throw new IllegalStateException(message);
		}
		SunlightAnalysisNative.jni_Clear(this.getHandle(),
				InternalHandle.getHandle(scene));
	}
	
	/**
	  * 设置时区。
	 */
	public void setCurrentTimeZone(TimeZone timeZone){
		if (this.getHandle() == 0) {
			String message = InternalResource.loadString("setCurrentTimeZone()",
					"Handle_ObjectHasBeenDisposed", "spatialanalyst3d_resources");
			throw new IllegalStateException(message);
		}
		// Converts the zone's raw offset, which excludes daylight saving, from milliseconds to
		// minutes and negates it: a UTC+8 zone gives 28800000 / 60000 = 480, sent as -480.
		SunlightAnalysisNative.jni_SetTimeZoneOffset(this.getHandle(),-(int)(timeZone.getRawOffset()/60000.0));
	}
	/**
	  * 获取时区。
	 */
	public TimeZone getCurrentTimeZone(){
		if (this.getHandle() == 0) {
			String message = InternalResource.loadString("getCurrentTimeZone()",
					"Handle_ObjectHasBeenDisposed", "spatialanalyst3d_resources");
			throw new IllegalStateException(message);
		}
		// Reverses that step, -(-480) * 1000 * 60 = 28800000 ms, and returns the first zone ID the
		// JDK lists for that raw offset, so the ID may differ from the zone that was set.
		return TimeZone.getTimeZone(TimeZone.getAvailableIDs(-(SunlightAnalysisNative.jni_GetTimeZoneOffset(this.getHandle())*1000*60))[0]);
	}
	
}
