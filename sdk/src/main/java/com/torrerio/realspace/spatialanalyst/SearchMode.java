/*
 * Declares four search modes as constants of the shared Enum base, each built from a value and a
 * ugcValue. Every constant uses the same number for both, from 0 for NONE up to 3 for
 * KDTREE_FIXED_COUNT, and the private constructor keeps these four the only instances.
 */
package com.torrerio.realspace.spatialanalyst;

public class SearchMode extends com.torrerio.data.Enum
{

	/*
	 * ****************************************************************************
	 *            静态变量
	 * ****************************************************************************
	 */
	/** 不需要邻域分析 */
	public static final SearchMode NONE = new SearchMode(0, 0);

	/** 获取轮询四叉树(Quadtree) */
	public static final SearchMode QUADTREE = new SearchMode(1, 1);

	/** 获取kd树(KDTree)-Fixed Radius */
	public static final SearchMode KDTREE_FIXED_RADIUS = new SearchMode(2,
			2);

	/** 获取kd树(KDTree)-Fixed Count */
	public static final SearchMode KDTREE_FIXED_COUNT = new SearchMode(3,
			3);

	/*
	 * ****************************************************************************
	 *            构造函数
	 * ****************************************************************************
	 */

	private SearchMode(int value, int ugcValue) {
		// Both numbers are passed unchanged to the Enum base constructor.
		super(value, ugcValue);
	}

}
