/*
 * Holds one sightline answer as built by Sightline.getSightlineResult: viewer, target and barrier
 * points plus a visibility flag. The getters return the stored references unchanged.
 */
package com.torrerio.realspace.spatialanalyst;

import com.torrerio.data.Point3D;

public class SightlineResult {

	Point3D viewerPosition ;
	Point3D targetPoint ;
	Point3D barrierPoint ;
	boolean visible ;

	/**
	 * value becomes the visibility flag returned by isVisible.
	 */
	public SightlineResult(Point3D viewerPosition, Point3D targetPoint, Point3D barrierPoint, boolean value) {
		this.viewerPosition =viewerPosition;
		this.targetPoint =targetPoint;
		this.barrierPoint =barrierPoint;
		this.visible =value;
	}

	public Point3D getViewerPosition()
	{
		return viewerPosition ;
	}

	public Point3D getTargetPoint()
	{
		return targetPoint ;
	}

	public Point3D getBarrierPoint()
	{
		return barrierPoint ;
	}

	public boolean isVisible()
	{
		return visible ;
	}


}
