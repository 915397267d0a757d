/*
 * Fixed set of license product kinds, each built once as a constant that passes the same number
 * twice to the Enum base. The private constructor stops callers adding kinds, and License.connect
 * sends a constant's value() to native code.
 */
package com.torrerio;

/**
 * 许可产品类型。
 */
public class ProductType extends com.torrerio.data.Enum {
	private ProductType(int value, int ugcValue) {
		super(value, ugcValue);
	}

	/**
	 * 三维网络分析许可
	 */
	public static final ProductType REALSPACE_NETWORK_ANALYST = new ProductType(1, 1);

	/**
	 * 三维场景许可
	 */
	public static final ProductType REALSPACE = new ProductType(2, 2);

	/**
	 * 三维特效许可
	 */
	public static final ProductType REALSPACE_EFFECT = new ProductType(3, 3);

	/**
	 * 三维空间分析许可
	 */
	public static final ProductType REALSPACE_SPATIAL_ANALYST = new ProductType(4, 4);

	/**
	 * 三维设计（三维建模与数据导入）许可
	 */
	public static final ProductType REALSPACE_THREED_DESIGNER = new ProductType(5, 5);
}
