/*
 * Sends each tracked ARCore plane to the scene control once per call. The shared
 * ARPlanes.m_ARPlanes list is first resized to hold exactly one ARPlane per plane in the
 * collection. A plane's number is its position in allPlanes; that number selects a cycling colour
 * and looks up the plane's visibility. Each plane's polygon, centre-pose matrix and normal go to
 * SceneControl.setARPlane.
 */
package com.torrerio.realspace;

import com.google.ar.core.Plane;
import com.google.ar.core.Pose;
import com.google.ar.core.TrackingState;

import java.nio.FloatBuffer;
import java.util.Collection;
import java.util.HashMap;

/**
 * AR 平面的绘制：把检测到的平面逐个交给场景控件（由引擎绘制），并为每个平面序号保留一个 {@link ARPlane}。
 */
public class PlaneRenderer {
	// 平面颜色（RGBA，0~1），按平面序号轮流使用
	private static final double[][] PLANE_COLORS = {
			{1.0, 1.0, 1.0, 0.5}, {0.96, 0.26, 0.21, 0.5}, {0.13, 0.59, 0.95, 0.5}, {0.3, 0.69, 0.31, 0.5}};

	/**
	 * 绘制平面
	 *
	 * @param sceneControl 场景控件
	 * @param allPlanes    会话中的全部平面，其序号即平面序号
	 * @param cameraPose   相机位姿（平面按其中心位姿矩阵放置，绘制时不需要）
	 * @param planeVisible 平面序号对应的可见性，未设置的平面可见
	 */
	public void drawPlanes(SceneControl sceneControl, Collection<Plane> allPlanes, Pose cameraPose,
			HashMap<Integer, Boolean> planeVisible) {
		// The list is grown with new entries and then trimmed from the end, so its size always
		// equals allPlanes.size(). Entries beyond that size are discarded.
		while (ARPlanes.m_ARPlanes.size() < allPlanes.size()) {
			ARPlanes.m_ARPlanes.add(new ARPlane());
		}
		while (ARPlanes.m_ARPlanes.size() > allPlanes.size()) {
			ARPlanes.m_ARPlanes.remove(ARPlanes.m_ARPlanes.size() - 1);
		}
		int index = 0;
		for (Plane plane : allPlanes) {
			// The counter advances before the tracking test, so skipped planes still use up their
			// number and later planes keep their collection positions.
			int currentPlane = index++;
			if (plane.getTrackingState() != TrackingState.TRACKING) {
				continue;
			}
			// 多边形为平面坐标系中的 (x, z) 顶点序列
			FloatBuffer polygon = plane.getPolygon();
			// Each vertex takes two floats. For example, a limit of 8 gives 4 vertices, read with
			// absolute get so the buffer position does not move.
			int count = polygon.limit() / 2;
			double[] vectx = new double[count];
			double[] vecty = new double[count];
			for (int i = 0; i < count; i++) {
				vectx[i] = polygon.get(2 * i);
				vecty[i] = polygon.get(2 * i + 1);
			}
			// 中心位姿矩阵（按列存放），其 Y 轴即平面法线
			float[] centerMatrix = new float[16];
			plane.getCenterPose().toMatrix(centerMatrix, 0);
			double[] matrix = new double[16];
			for (int i = 0; i < 16; i++) {
				matrix[i] = centerMatrix[i];
			}
			// The column-major matrix keeps its second column (the Y axis) at elements 4 to 6, and
			// that column is sent as the normal.
			float[] normal = {centerMatrix[4], centerMatrix[5], centerMatrix[6]};
			// A plane with no entry in the map, or with true, is drawn visible; only an explicit
			// false hides it.
			Boolean visible = planeVisible.get(currentPlane);
			// Colours cycle by plane number modulo 4. For example, plane 5 gives 5 % 4 = 1, the
			// second colour.
			sceneControl.setARPlane(vectx, vecty, matrix, currentPlane,
					PLANE_COLORS[currentPlane % PLANE_COLORS.length], visible == null || visible, normal);
		}
	}
}
