package com.torrerio.realspace;

/**
 * <p>
 * Theme3DGraphType 类定义了 3D 统计图的类型。
 * </p>
 * 
 */
public final class Theme3DGraphType extends com.torrerio.data.Enum {
	/**
	 * <p>
	 * 用长条显示统计值的统计图。
	 * </p>
	 */
	public static final Theme3DGraphType BAR = new Theme3DGraphType(4, 4);;

	/**
	 * <p>
	 * 用饼状图显示统计值的统计图。
	 * </p>
	 */
	public static final Theme3DGraphType PIE = new Theme3DGraphType(6, 6);

	/**
	 * <p>
	 * 用堆积长条显示统计值的统计图。
	 * </p>
	 */
	public static final Theme3DGraphType STACK_BAR = new Theme3DGraphType(12,12);

	/**
	 * Private, so BAR, PIE and STACK_BAR are the only instances. Their numbers 4, 6 and 12 are not
	 * consecutive.
	 */
	private Theme3DGraphType(int v, int i) {
		super(v, i);
	}

}
