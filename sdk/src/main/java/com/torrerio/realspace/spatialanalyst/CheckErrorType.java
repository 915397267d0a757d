/*
 * Closed set of topology error kinds for volume model checks: none, isolated point, non-coplanar
 * intersection, ambiguous line and open border, with public and native values both 0 to 4.
 */
package com.torrerio.realspace.spatialanalyst;

/**
 *<p>
 * 体模型拓扑错误类型。
 */
public final class CheckErrorType extends com.torrerio.data.Enum {

	private CheckErrorType(int value, int ugcValue) {
		super(value, ugcValue);
	}

	/**
	 * 无拓扑错误
	 */
	public static final CheckErrorType NO_ERROR = new CheckErrorType(0, 0);

	/**
	 * 悬挂点
	 */
	public static final CheckErrorType ISOLATED_POINT = new CheckErrorType(1, 1);

	/**
	 * 非共面交点
	 */
	public static final CheckErrorType NONCOPLANAR_INTERSECTION = new CheckErrorType(2, 2);

	/**
	 * 悬挂线段
	 */
	public static final CheckErrorType AMBIGUOUS_LINE = new CheckErrorType(3, 3);

	/**
	 * 非封闭表面
	 */
	public static final CheckErrorType BORDER = new CheckErrorType(4, 4);
}
