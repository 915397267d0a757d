/*
 * Two viewshed body kinds, the visible part as 0 and the hidden part as 1, each using one number
 * for both base-class arguments.
 */
package com.torrerio.realspace.threeddesigner;

/**
 * 可视域体的类型。
 */
public class ViewShedType extends com.torrerio.data.Enum {
	private ViewShedType(int value, int ugcValue) {
		super(value, ugcValue);
	}

	/**
	 * 可视部分
	 */
	public static final ViewShedType VISIBLEBODY = new ViewShedType(0, 0);

	/**
	 * 不可视部分
	 */
	public static final ViewShedType HIDDENBODY = new ViewShedType(1, 1);
}
