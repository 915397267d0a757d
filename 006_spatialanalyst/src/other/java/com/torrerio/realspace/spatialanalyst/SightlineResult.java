package com.torrerio.realspace.spatialanalyst;

import com.torrerio.data.Point3D;

/**
 * <p>
 * This class is used to manage the result of sightline visibility query. Returned when<br>
 * invoking the getSightlineResult function of the Sightline class, the class contains the<br>
 * viewpoint, target point and barrier point of the sightline visibility query, and also<br>
 * contains the visibility status.<br>
 * </p>
*/
public class SightlineResult
{
    /**
     * Package-private fields with no setters. The constructor stores the given references, not
     * copies, so the viewer position is shared with Sightline's cached instance.
     */
    Point3D m_viewerPosition;
    Point3D m_targetPoint;
    Point3D m_barrierPoint;
    boolean m_bVisible;

    /**
     * 构造视线分析结果
     */
    public SightlineResult(Point3D viewerPosition,Point3D targetPoint ,Point3D barrierPoint ,boolean bVisible )
    {
		this.m_viewerPosition = viewerPosition;
		this.m_targetPoint = targetPoint;
		this.m_barrierPoint =  barrierPoint;
		this.m_bVisible = bVisible;
    }
    
    /**
     * 获取视点坐标
     * @return Point3D 视点坐标
     */
    public Point3D getViewerPosition()
    {
        return m_viewerPosition;
    }

    /**
     * 获取目标点坐标
     * @return Point3D 目标点坐标
     */
    public Point3D getTargetPoint()
    {
        return m_targetPoint;
    }

    /**
     * 获取遮挡点坐标
     * @return Point3D 阻挡点坐标
     */
    public Point3D getBarrierPoint()
    {
    	return m_barrierPoint;
    }
    
    /**
     * 获取查询结果是否可见
     * @return true表示可见，false表示视线被遮挡。
     */
    public boolean isVisible()
    {
        return m_bVisible;
    }
}
