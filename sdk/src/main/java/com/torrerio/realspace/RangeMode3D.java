/*
 * Six typed range-mode constants numbered 0 to 5 in declaration order, each passing the same
 * integer twice to Enum; only CUSTOMINTERVAL takes an interval instead of a count, and the private
 * constructor stops outside code from adding modes.
 */
package com.torrerio.realspace;

/**
 * 3D 范围专题图的分段模式。
 */
public class RangeMode3D extends com.torrerio.data.Enum {
	private RangeMode3D(int value, int ugcValue) {
		super(value, ugcValue);
	}

	/**
	 * 等距分段，参数为分段数。
	 */
	public static final RangeMode3D EQUALINTERVAL = new RangeMode3D(0, 0);
	/**
	 * 平方根分段，参数为分段数。
	 */
	public static final RangeMode3D SQUAREROOT = new RangeMode3D(1, 1);
	/**
	 * 标准差分段，参数为分段数。
	 */
	public static final RangeMode3D STDDEVIATION = new RangeMode3D(2, 2);
	/**
	 * 对数分段，参数为分段数。
	 */
	public static final RangeMode3D LOGARITHM = new RangeMode3D(3, 3);
	/**
	 * 等计数分段，参数为分段数。
	 */
	public static final RangeMode3D QUANTILE = new RangeMode3D(4, 4);
	/**
	 * 自定义分段，参数为分段间隔。
	 */
	public static final RangeMode3D CUSTOMINTERVAL = new RangeMode3D(5, 5);
}
