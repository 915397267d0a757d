/*
 * Closed set of 3D graph kinds (bar, pie, stacked bar), whose value and ugcValue are equal: 4, 6
 * and 12.
 */
package com.torrerio.realspace;

public final class Theme3DGraphType extends com.torrerio.data.Enum {

	private Theme3DGraphType(int value, int ugcValue) {
		super(value, ugcValue);
	}

	public static final Theme3DGraphType BAR = new Theme3DGraphType(4, 4);

	public static final Theme3DGraphType PIE = new Theme3DGraphType(6, 6);

	public static final Theme3DGraphType STACK_BAR = new Theme3DGraphType(12, 12);

}
