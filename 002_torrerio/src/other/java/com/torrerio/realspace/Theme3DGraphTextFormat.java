package com.torrerio.realspace;

/**
 * <p>
 * Theme3DGraphTextFormat 类定义了 3D 统计图中标签的类型。
 * </p>
 * 
 */
public class Theme3DGraphTextFormat extends com.torrerio.data.Enum {

	/**
	 * <p>
	 * 占总数百分比(各项总和的百分比显示)。
	 * </p>
	 */
	public final static Theme3DGraphTextFormat PERCENT = new Theme3DGraphTextFormat(
			1, 1);

	/**
	 * <p>
	 * 值。
	 * </p>
	 */
	public final static Theme3DGraphTextFormat VALUE = new Theme3DGraphTextFormat(
			2, 2);

	/**
	 * <p>
	 * 名称。
	 * </p>
	 */
	public final static Theme3DGraphTextFormat CAPTION = new Theme3DGraphTextFormat(
			3, 3);

	/**
	 * <p>
	 * 名称和占总数百分比。
	 * </p>
	 */
	public final static Theme3DGraphTextFormat CAPTION_PERCENT = new Theme3DGraphTextFormat(
			4, 4);

	/**
	 * <p>
	 * 名称和值。
	 * </p>
	 */
	public final static Theme3DGraphTextFormat CAPTION_VALUE = new Theme3DGraphTextFormat(
			5, 5);

	/**
	 * Private, so the five constants are the only instances. Each passes the same number, 1
	 * through 5, as both arguments.
	 */
	private Theme3DGraphTextFormat(int v, int i) {
		super(v, i);
	}

}
