/*
 * Holds the scene-based outcome built by isVisible: the input points, the visibility flag, the
 * green sight line, and, only for a blocked line, the red barrier line and the barrier list. Every
 * field is set once by the package-private constructor and has no setter.
 */
package com.torrerio.realspace.spatialanalyst;

import com.torrerio.data.GeoLine3D;
import com.torrerio.data.Point3D;

import java.util.ArrayList;

/**
 * <p> 通视分析的结果类，包括了通视分析的参数信息以及结果几何体。</p>
 */
public class VisibleResult3D {

	private Point3D pointView;
	private Point3D pointTarget;
	private boolean visible;
	private GeoLine3D lineVisible;
	private GeoLine3D lineInvisible;
	/**
	 * Null when the line is visible; otherwise holds one entry per barrier parsed from the native
	 * strings.
	 */
	private ArrayList<BarrierPoint3D> barrierPoints;

	VisibleResult3D(Point3D pointView, Point3D pointTarget, boolean visible, GeoLine3D lineVisible, GeoLine3D lineInvisible, ArrayList<BarrierPoint3D> barrierPoints) {

		this.pointView = pointView;
		this.pointTarget = pointTarget;
		this.visible = visible;
		this.lineVisible = lineVisible;
		this.lineInvisible = lineInvisible;
		this.barrierPoints = barrierPoints;
	}

	/**
	 * 通视分析的起点。
	 * @return 起点。
	 */
	public Point3D getPointView() {
		return pointView;
	}

	/**
	 * 通视分析的终点。
	 * @return 终点。
	 */
	public Point3D getPointTarget() {
		return pointTarget;
	}

	/**
	 * 返回通视分析是否可通视。
	 * @return 直线是否可通视。
	 */
	public boolean isVisible() { return visible; }

	/**
	 * 返回可通视的线段的几何信息。
	 * @return 返回可通视的线段几何信息。
	 */
	public GeoLine3D getLineVisible() {
		return lineVisible;
	}

	/**
	 * 返回不可通视的线段的几何信息。
	 * <p>
	 * (当isVisible()返回true时，此方法返回空)
	 * @return 返回不可通视的线段几何信息。
	 */
	public GeoLine3D getLineInvisible() {
		return lineInvisible;
	}

	/**
	 * 返回线段不可通视情况下的阻挡点几何信息。
	 * @return 返回阻挡点数组，可通视时为空数组。
	 */
	public BarrierPoint3D[] getBarrierPoint3Ds() {
		if (barrierPoints == null) {
			return new BarrierPoint3D[0];
		}
		int count = barrierPoints.size();
		BarrierPoint3D[] barrierPoint3Ds = new BarrierPoint3D[count];
		for (int i = 0; i < count; ++i) {
			barrierPoint3Ds[i] = barrierPoints.get(i);
		}
		return barrierPoint3Ds;
	}
}
