/*
 * Read-only holder for one point's sunlight result: the package-private constructor sets the
 * ratio, position and time map once, and the class only reads them afterwards. The map and point
 * are kept and returned as the same references passed in.
 */
package com.torrerio.realspace.threeddesigner;

import com.torrerio.data.Point3D;

import java.util.Calendar;
import java.util.Map;

/**
 * <p>日照分析结果[ SunlightAnalysisPointResult ]</p>
 * <p>提供获取日照分析结果的方法。</p>
 *
 */

public class SunlightAnalysisPointResult {
    /**
     * 数据时间和日照时间一一对应的字典
     */
    private Map<Calendar,Calendar> sunSpanTime;
    /**
     * 建筑物或区域表面坐标
     */
    private Point3D position;
    /**
     * 日照率
     */
    private double sunlightRatio;

    SunlightAnalysisPointResult(double ratio, Point3D pos, Map<Calendar,Calendar> map)
    {
        this.sunlightRatio = ratio;
        this.sunSpanTime = map;
        this.position = pos;
    }

    /**
     * 获取日照率
     * @return 返回日照率
     */
    public double getSunlightRatio()
    {
        return sunlightRatio;
    }

    /**
     * 获取数据时间和日照时间一一对应的字典
     * @return 返回数据时间和日照时间一一对应的字典
     */
    public Map<Calendar,Calendar> getSunSpanTime()
    {
        return sunSpanTime;
    }

    /**
     * 获取建筑物或区域表面坐标
     * @return 返回建筑物或区域表面坐标
     */
    public Point3D getPosition()
    {
        return position;
    }
}
