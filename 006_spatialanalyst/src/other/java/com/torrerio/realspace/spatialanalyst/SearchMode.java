/*
 * Defines the four search modes for spatial queries as fixed instances whose value and index are
 * equal, running 0 to 3.
 */
package com.torrerio.realspace.spatialanalyst;

/**
 *	<p>搜索方式枚举类，标识在空间查询中，可使用哪种数据结构进行查询空间数据。</p>
 */
public class SearchMode extends com.torrerio.data.Enum{
	/**
	 * 不使用索引搜索
	 */
	public static final SearchMode NONE = new SearchMode(0, 0);
	
	/**
	 * 使用四叉树进行矩形范围查询
	 */
	public static final SearchMode QUADTREE = new SearchMode(1, 1);
	
	
	/**
	 * 使用KDTree和限定半径范围进行查询
	 */
	public static final SearchMode KDTREE_FIXED_RADIUS = new SearchMode(2, 2);
	
	/**
	 * 使用KDTree和限定数量进行查询
	 */
	public static final SearchMode KDTREE_FIXED_COUNT = new SearchMode(3, 3);
	
	/**
	 * Private, so only these four instances exist.
	 */
	private SearchMode(int value, int index) {
		super(value, index);
	}
}
