/*
 * Carries the result that VisibilityAnalyst3D.isVisible builds: the two input points, the
 * visibility flag, the visible line and, for a blocked view, the invisible line and the barrier
 * list. The package-private constructor sets every value, and afterwards the values are only read.
 */
package com.torrerio.realspace.spatialanalyst;

import com.torrerio.data.GeoLine3D;
import com.torrerio.data.Point3D;

import java.util.ArrayList;

/**
 * <p>
 *     通视分析结果类用于保存通视分析的结果信息以便于根据通视分析结果获取分析过程中的可见线、不可见线和障碍点等信息。
 * </p>
 * <p>
 *     通视分析结果信息包括视点、目标点、是否通视、可见线、不可见线和障碍点等。
 * </p>
 * <p>
 *     使用VisibilityAnalyst3D.isVisible()方法获取通视结果。
 * </p>
 * */

public class VisibleResult3D {
    private Point3D viewPoint;
    private Point3D targetPoint;
    private boolean visible;
    private GeoLine3D lineVisible;
    private GeoLine3D lineInvisible;
    private ArrayList<BarrierPoint3D> barrierPoint3Ds;

    /**
     * Stores the given objects as they are; when the target is visible, isVisible passes null for
     * both the invisible line and the barrier list.
     */
    VisibleResult3D(Point3D pointView, Point3D pointTarget, boolean isVisible,
                    GeoLine3D geoLineVisible, GeoLine3D geoLineInvisible,
                    ArrayList<BarrierPoint3D> groundBlockBarrierPoint) {
        this.viewPoint = pointView;
        this.targetPoint = pointTarget;
        this.visible = isVisible;
        this.lineVisible = geoLineVisible;
        this.lineInvisible = geoLineInvisible;
        this.barrierPoint3Ds = groundBlockBarrierPoint;
    }

    /**
     * 获取通视分析的视点。
     */
    public Point3D getPointView() {
        return viewPoint;
    }

    /**
     * 获取通视分析的目标点。
     */
    public Point3D getPointTarget() {
        return targetPoint;
    }

    /**
     * 获取通视分析的分析结果，true表示视点和目标点可见； false表示视点和目标点不可见。
     */
    public boolean isVisible() {
        return visible;
    }

    /**
     * 获取可见线对象，即视点与目标点可见的线段。
     */
    public GeoLine3D getLineVisible() {
        return lineVisible;
    }

    /**
     * 获取不可见线，即视点与目标点不可见的线段。
     */
    public GeoLine3D getLineInvisible() {
        return lineInvisible;
    }

    /**
     * 获取障碍物信息的结果集合
     */
    public BarrierPoint3D[] getBarrierPoint3Ds() {
        // 通视时没有障碍点
        if (barrierPoint3Ds == null) {
            // A null list, as in the visible case, yields an empty array rather than null.
            return new BarrierPoint3D[0];
        }
        // Copies the list into a new array, so changing the returned array does not alter the
        // stored list; the BarrierPoint3D elements themselves are the same objects.
        int length = barrierPoint3Ds.size();
        BarrierPoint3D[] result = new BarrierPoint3D[length];
        for (int i = 0; i < length; i++) {
            result[i] = barrierPoint3Ds.get(i);
        }
        return result;
    }
}
