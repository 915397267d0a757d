/*
 * Wraps a native sunlight/shadow query setting held by a handle. It exposes thresholds, a base
 * time-zone offset, start and end times, a time interval, a color dictionary and the datasets to
 * query. Every accessor first checks the handle and fails once it is zero, which is the state
 * after dispose. Values go to native code as primitives or handles: the offset as negated whole
 * minutes, times as "YYYY-MM-DD HH:MM:SS" strings that parseDateTime reads back, and dictionaries
 * and datasets as native handles. Getters read the native object on each call.
 */
package com.torrerio.realspace.threeddesigner;

import com.torrerio.data.ColorDictionary;
import com.torrerio.data.DatasetVector;
import com.torrerio.data.Datasource;
import com.torrerio.data.InternalHandleDisposable;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.TimeZone;

public class SunlightAnalysisSetting extends InternalHandleDisposable {

	private Datasource datasource;
	private String name;

	/**
	 * Creates the native setting object whose handle every accessor checks and dispose deletes.
	 */
	public SunlightAnalysisSetting() {
		setHandle(ShadowQuerySettingNative.jni_New(), true);
		datasource = null;
	}

	public double getSubdivisionThreshold()
	{
		// A zero handle means dispose has run. The threshold and offset accessors report it as
		// IllegalArgumentException, while the time, interval, color and dataset accessors report
		// it as IllegalStateException.
		if (getHandle() == 0) {
			String message = InternalResource.loadString("ShadowQuerySetting", "Global_ArgumentObjectHasBeenDisposed", "ThreeDDesigner_resources");
			throw new IllegalArgumentException(message);
		}

		return ShadowQuerySettingNative.jni_GetSegemetThreshold(getHandle());
	}

	public void setSubdivisionThreshold(double m_value)
	{
		if (getHandle() == 0)
		{
			String message = InternalResource.loadString("ShadowQuerySetting", "Global_ArgumentObjectHasBeenDisposed", "ThreeDDesigner_resources");
			throw new IllegalArgumentException(message);
		}

		// The lower bound is inclusive: 0.001 is accepted, while 0.0009 or any negative value is
		// rejected before reaching native code.
		if (m_value < 0.001) {
			String message = InternalResource.loadString("value", "ArgumentInvalid", "ThreeDDesigner_resources");
			throw new IllegalArgumentException(message);
		}
		ShadowQuerySettingNative.jni_SetSegemetThreshold(getHandle(), m_value);
	}

	public double getDistanceThreshold()
	{
		if (getHandle() == 0)
		{
			String message = InternalResource.loadString("ShadowQuerySetting", "Global_ArgumentObjectHasBeenDisposed", "ThreeDDesigner_resources");
			throw new IllegalArgumentException(message);
		}
		return ShadowQuerySettingNative.jni_GetDistanceThreshold(getHandle());
	}

	public void setDistanceThreshold(double m_value)
	{
		if (getHandle() == 0)
		{
			String message = InternalResource.loadString("ShadowQuerySetting", "Global_ArgumentObjectHasBeenDisposed", "ThreeDDesigner_resources");
			throw new IllegalArgumentException(message);
		}
		if (m_value < 0.001)
		{
			String message = InternalResource.loadString("value", "ArgumentInvalid", "ThreeDDesigner_resources");
			throw new IllegalArgumentException(message);
		}
		ShadowQuerySettingNative.jni_SetDistanceThreshold(getHandle(), m_value);
	}

	public void setBaseUtcOffset(TimeZone m_value)
	{
		if (getHandle() == 0)
		{
			String message = InternalResource.loadString("ShadowQuerySetting", "Global_ArgumentObjectHasBeenDisposed", "ThreeDDesigner_resources");
			throw new IllegalArgumentException(message);
		}

		if (m_value == null)
		{
			String message = InternalResource.loadString("value", "Global_ArgumentNull", "ThreeDDesigner_resources");
			throw new IllegalArgumentException(message);
		}
		// The raw offset ignores daylight saving and is converted from milliseconds to whole
		// minutes, truncated toward zero. A zone eight hours east of UTC gives 28,800,000 / 60000
		// = 480, which the negation below sends as -480.
		int time= (int)(m_value.getRawOffset()/60000.0);
		time = -time;
		ShadowQuerySettingNative.jni_SetBaseUtcOffset(getHandle(),time);
	}


	public TimeZone getBaseUtcOffset()
	{
		if (getHandle() == 0)
		{
			String message = InternalResource.loadString("ShadowQuerySetting", "Global_ArgumentObjectHasBeenDisposed", "ThreeDDesigner_resources");
			throw new IllegalArgumentException(message);
		}
		int timeMs = ShadowQuerySettingNative.jni_GetBaseUtcOffset(getHandle());
		// The unary minus binds before the multiplication, so a stored -480 becomes 480 * 60000 =
		// 28,800,000 ms, undoing the sign applied by setBaseUtcOffset.
		timeMs = -timeMs*1000*60;
		// Picks the first zone ID with a matching raw offset, so the returned zone may differ from
		// the one set even though the offsets agree. If no ID has that offset, the empty array
		// makes this index throw ArrayIndexOutOfBoundsException.
		return TimeZone.getTimeZone(TimeZone.getAvailableIDs(timeMs)[0]);
	}


	public void setStartTime(Calendar m_value)
	{
		if (getHandle() == 0)
		{
			String message = InternalResource.loadString("ShadowQuerySetting", "Handle_ObjectHasBeenDisposed", "ThreeDDesigner_resources");
			throw new IllegalStateException(message);
		}
		// Uses the calendar's own fields to print a zero-padded date and 24-hour time, so 9:05:07
		// on the third of March gives "YYYY-03-03 09:05:07". The month is printed one-based and
		// milliseconds are dropped.
		String strDate = String.format("%1$tY-%1$tm-%1$td %1$tT",m_value);
		ShadowQuerySettingNative.jni_SetStartTime(getHandle(), strDate);
	}

	public Calendar getStartTime()
	{
		if (getHandle() == 0)
		{
			String message = InternalResource.loadString("ShadowQuerySetting", "Handle_ObjectHasBeenDisposed", "ThreeDDesigner_resources");
			throw new IllegalStateException(message);
		}
		String strTime = ShadowQuerySettingNative.jni_GetStartTime(getHandle());
		// The string carries no zone, so the returned calendar is rebuilt in the JVM's default
		// time zone.
		return parseDateTime(strTime);
	}

	public void setEndTime(Calendar m_value)
	{
		if (getHandle() == 0)
		{
			String message = InternalResource.loadString("ShadowQuerySetting", "Handle_ObjectHasBeenDisposed", "ThreeDDesigner_resources");
			throw new IllegalStateException(message);
		}

		String strDate = String.format("%1$tY-%1$tm-%1$td %1$tT",m_value);
		ShadowQuerySettingNative.jni_SetEndTime(getHandle(), strDate);
	}

	public Calendar getEndTime()
	{
		if (getHandle() == 0)
		{
			String message = InternalResource.loadString("ShadowQuerySetting", "Handle_ObjectHasBeenDisposed", "ThreeDDesigner_resources");
			throw new IllegalStateException(message);
		}
		String strTime = ShadowQuerySettingNative.jni_GetEndTime(getHandle());
		return parseDateTime(strTime);
	}

	public int getTimeInterval()
	{
		if (getHandle() == 0)
		{
			String message = InternalResource.loadString("ShadowQuerySetting", "Handle_ObjectHasBeenDisposed", "ThreeDDesigner_resources");
			throw new IllegalStateException(message);
		}
		return ShadowQuerySettingNative.jni_GetTimeInterval(getHandle());
	}

	public void setTimeInterval(int minutes)
	{
		if (getHandle() == 0)
		{
			String message = InternalResource.loadString("ShadowQuerySetting", "Handle_ObjectHasBeenDisposed", "ThreeDDesigner_resources");
			throw new IllegalStateException(message);
		}

		ShadowQuerySettingNative.jni_SetTimeInterval(getHandle(), minutes);
	}

	public void setColorDictTable(ColorDictionary m_value)
	{
		if (getHandle() == 0)
		{
			String message = InternalResource.loadString("ShadowQuerySetting", "Handle_ObjectHasBeenDisposed", "ThreeDDesigner_resources");
			throw new IllegalStateException(message);
		}

		if (m_value == null)
		{
			String message = InternalResource.loadString("colorTable", "Global_ArgumentNull", "ThreeDDesigner_resources");
			throw new IllegalStateException(message);
		}
		// Only the dictionary's native handle is passed on; this object keeps no Java reference to
		// the dictionary.
		long colorTableHandle = InternalHandle.getHandle(m_value);
		ShadowQuerySettingNative.jni_SetColorDictTable(getHandle(), colorTableHandle);
	}

	public ColorDictionary getColorDictTable()
	{
		if (getHandle() == 0)
		{
			String message = InternalResource.loadString("ShadowQuerySetting", "Handle_ObjectHasBeenDisposed", "ThreeDDesigner_resources");
			throw new IllegalStateException(message);
		}
		ColorDictionary m_value = null;
		// A zero handle means no dictionary is set and yields null; otherwise each call builds a
		// new ColorDictionary wrapper around the handle.
		long colorTableHandle = ShadowQuerySettingNative.jni_GetColorDictTable(getHandle());
		if (colorTableHandle!= 0)
		{
			m_value = InternalColorDict.createInstance(colorTableHandle);
		}
		return m_value;
	}


	public void setQueryDatasets(ArrayList<DatasetVector> m_value)
	{
		if (getHandle() == 0)
		{
			String message = InternalResource.loadString("ShadowQuerySetting", "Handle_ObjectHasBeenDisposed", "ThreeDDesigner_resources");
			throw new IllegalStateException(message);
		}
		if (m_value == null)
		{
			String message = InternalResource.loadString("value", "Global_ArgumentNull", "ThreeDDesigner_resources");
			throw new IllegalStateException(message);
		}
		// Handles are collected in list order, so an empty list sends an empty array.
		long[] handles = new long[m_value.size()];
		for (int i = 0; i < m_value.size(); i++)
		{
			handles[i] = InternalHandle.getHandle(m_value.get(i));
		}
		ShadowQuerySettingNative.jni_SetQueryDatasets(getHandle(),handles);
	}

	@Override
	public void dispose() {
		if (!getIsDisposable()) {
			String message = InternalResource.loadString("dispose()", "Handle_UndisposableObject", "ThreeDDesigner_resources");
			throw new UnsupportedOperationException(message);
		}

		// An already cleared handle skips the native delete, so a second dispose call does
		// nothing. After clearHandle every accessor fails.
		if (getHandle() != 0) {
			ShadowQuerySettingNative.jni_Delete(getHandle());
			datasource = null;
			clearHandle();
		}
	}

	/**
	 * Expects a date and a time separated by a space, with '-' between year, month and day and ':'
	 * between hour, minute and second, the layout the setters send. A missing part throws
	 * ArrayIndexOutOfBoundsException and a non-numeric field throws NumberFormatException.
	 */
	private Calendar parseDateTime(String dateTime)
	{
		String[] crruent= dateTime.trim().split(" ");
		String[] currentDate=crruent[0].trim().split("-");
		String[] currentTime=crruent[1].trim().split(":");

		int year, month, day, hour, minute, second;
		year = Integer.parseInt(currentDate[0]);
		month = Integer.parseInt(currentDate[1]);
		day = Integer.parseInt(currentDate[2]);
		hour = Integer.parseInt(currentTime[0]);
		minute = Integer.parseInt(currentTime[1]);
		second = Integer.parseInt(currentTime[2]);
		// GregorianCalendar months are zero-based, so a parsed month of 3 becomes 2, which is
		// March.
		return new GregorianCalendar(year, month-1, day, hour, minute,second);
	}
}
