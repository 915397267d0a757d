/*
 * Holds a sun date-time and a time zone as plain Java fields; native code is used only by the
 * no-argument constructor, to get a starting date-time string. The other constructor and setters
 * keep the references they are given and the getters return those same objects, so changing a
 * returned Calendar changes this object. dispose only drops both references.
 */
package com.torrerio.realspace.threeddesigner;

import com.torrerio.data.InternalHandleDisposable;

import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.TimeZone;

/**
 * <p>日照时间信息[SunDataTimeInfo]</p>
 * <p>SunDataTimeInfo类提供了构造日照时间信息对象及其属性设置的方法。</p>
 */
public class SunDataTimeInfo extends InternalHandleDisposable {
    private Calendar sunDateTime;
    private TimeZone baseUtcOffset;

    public SunDataTimeInfo()
    {
        // 本地返回的日期时间格式为 "yyyy-MM-dd HH:mm:ss"
        String sunDataTimeInfo = SunDataTimeInfoNative.jni_New();

        // The text is split at a single space into date and time, then on dashes and colons;
        // GregorianCalendar months start at zero, so a month field of 06 is stored as 5.
        String [] pDateTime = sunDataTimeInfo.trim().split(" ");
        String [] pData = pDateTime[0].trim().split("-");
        String [] pTime = pDateTime[1].trim().split(":");
        int nYear = Integer.parseInt(pData[0]);
        int nMonth = Integer.parseInt(pData[1]);
        int nDay = Integer.parseInt(pData[2]);
        int nHour = Integer.parseInt(pTime[0]);
        int nMinute = Integer.parseInt(pTime[1]);
        int nSecond = Integer.parseInt(pTime[2]);
        this.sunDateTime = new GregorianCalendar(nYear, nMonth-1, nDay, nHour, nMinute, nSecond);

        int m_TimeZone = 0;
        // With m_TimeZone at 0 the offset asked for is 0 ms, so the zone is the first ID the JVM
        // lists with a zero raw offset.
        this.baseUtcOffset = TimeZone.getTimeZone(TimeZone.getAvailableIDs(-m_TimeZone*60*1000)[0]);
    }

    /**
     * 构造参数为日照时间的日照时间信息对象
     * @param dataTime 日期时间
     * @param timeSpan 时区
     */
    public SunDataTimeInfo(Calendar dataTime, TimeZone timeSpan)
    {
        this.sunDateTime = dataTime;
        this.baseUtcOffset = timeSpan;
    }

    /**
     * 设置对象的日照时间。
     * @param value 日照时间
     */
    public void setSunDateTime(Calendar value)
    {
        this.sunDateTime = value;
    }

    /**
     * 获取日照时间
     * @return 返回日照时间
     */
    public Calendar getSunDateTime()
    {
        return sunDateTime;
    }

    /**
     * 设置当前对象的时区
     * @param value 时区
     */
    public void setBaseUtcOffset(TimeZone value)
    {
        this.baseUtcOffset = value;
    }

    /**
     * 获取当前对象的时区
     * @return 返回当前对象的时区
     */
    public TimeZone getBaseUtcOffset()
    {
        return baseUtcOffset;
    }

    /**
     * 释放资源，用于销毁一个SunDataTimeInfo对象。
     */
    public  void dispose()
    {
        if(sunDateTime != null)
        {
            sunDateTime = null;
        }
        if(baseUtcOffset != null)
        {
            baseUtcOffset = null;
        }
    }
}
