/*
 * Closed list of error codes that a 3D mesh topology check can report. The codes are grouped by
 * their hundreds digit: 101 to 104 concern a single ring, 201 to 208 a polygon and the rings
 * inside it, 301 to 306 the whole body built from polygons, and 999 stands for any other error.
 * Each constant passes its code twice, as value and as engine value, so the two numbers never
 * differ.
 */
package com.torrerio.realspace.threeddesigner;

/**
 * 三维网格拓扑检查的错误类型。
 */
public class TopologyErrorType extends com.torrerio.data.Enum {
	/**
	 * The constructor is private, so the nineteen constants below are the only instances this
	 * class creates. Codes inside a group are not contiguous across groups: the ring group stops
	 * at 104 and the polygon group starts at 201, so a code cannot be turned into a list position
	 * by subtracting a base.
	 */
	private TopologyErrorType(int value, int ugcValue) {
		super(value, ugcValue);
	}

	/**
	 * 环的点数少于 3
	 */
	public static final TopologyErrorType LESSTHAN_3_POINTS = new TopologyErrorType(101, 101);

	/**
	 * 连续的点重合
	 */
	public static final TopologyErrorType CONTINUOUS_POINTS_SAME = new TopologyErrorType(102, 102);

	/**
	 * 环不闭合
	 */
	public static final TopologyErrorType RING_NOT_CLOSE = new TopologyErrorType(103, 103);

	/**
	 * 环自相交
	 */
	public static final TopologyErrorType RING_SELF_INTERSECTION = new TopologyErrorType(104, 104);

	/**
	 * 环之间相交
	 */
	public static final TopologyErrorType INTERSECTION_RINGS = new TopologyErrorType(201, 201);

	/**
	 * 重复的环
	 */
	public static final TopologyErrorType DUPLICATED_RINGS = new TopologyErrorType(202, 202);

	/**
	 * 多边形不共面：点到平面的距离超限
	 */
	public static final TopologyErrorType NONPLANAR_POLYGON_DISTANCE_PLANE = new TopologyErrorType(203, 203);

	/**
	 * 多边形不共面：法线偏差超限
	 */
	public static final TopologyErrorType NONPLANAR_POLYGON_NORMALS_DEVIATION = new TopologyErrorType(204, 204);

	/**
	 * 多边形内部不连通
	 */
	public static final TopologyErrorType POLYGON_INTERIOR_DISCONNECTED = new TopologyErrorType(205, 205);

	/**
	 * 内环在外环之外
	 */
	public static final TopologyErrorType INNER_RING_OUTSIDE = new TopologyErrorType(206, 206);

	/**
	 * 内环相互嵌套
	 */
	public static final TopologyErrorType INNER_RINGS_NESTED = new TopologyErrorType(207, 207);

	/**
	 * 内外环方向相同
	 */
	public static final TopologyErrorType RINGS_SAME_ORIENTATION = new TopologyErrorType(208, 208);

	/**
	 * 多边形个数少于 4
	 */
	public static final TopologyErrorType LESSTHAN_4_POLYGONS = new TopologyErrorType(301, 301);

	/**
	 * 骨架不闭合
	 */
	public static final TopologyErrorType SKELETON_NOT_CLOSED = new TopologyErrorType(302, 302);

	/**
	 * 非流形
	 */
	public static final TopologyErrorType NONMANIFOLD_CASE = new TopologyErrorType(303, 303);

	/**
	 * 有多个连通部分
	 */
	public static final TopologyErrorType MULTIPLE_CONNECTED_COMPONENTS = new TopologyErrorType(304, 304);

	/**
	 * 骨架自相交
	 */
	public static final TopologyErrorType SKELETON_SELF_INTERSECTION = new TopologyErrorType(305, 305);

	/**
	 * 多边形方向错误
	 */
	public static final TopologyErrorType POLYGON_WRONG_ORIENTATION = new TopologyErrorType(306, 306);

	/**
	 * 未知错误
	 */
	public static final TopologyErrorType UNKNOWN_ERROR = new TopologyErrorType(999, 999);
}
