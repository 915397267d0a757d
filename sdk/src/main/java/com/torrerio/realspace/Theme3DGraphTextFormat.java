/*
 * Fixed set of label text formats for 3D graphs, each using the same number, 1 to 5, as both value
 * and ugcValue; the private constructor allows no further instances.
 */
package com.torrerio.realspace;

public class Theme3DGraphTextFormat extends com.torrerio.data.Enum {

	private Theme3DGraphTextFormat(int value, int ugcValue) {
		super(value, ugcValue);
	}

	public static final Theme3DGraphTextFormat PERCENT = new Theme3DGraphTextFormat(1, 1);
	public static final Theme3DGraphTextFormat VALUE = new Theme3DGraphTextFormat(2, 2);
	public static final Theme3DGraphTextFormat CAPTION = new Theme3DGraphTextFormat(3, 3);
	public static final Theme3DGraphTextFormat CAPTION_PERCENT = new Theme3DGraphTextFormat(4, 4);
	public static final Theme3DGraphTextFormat CAPTION_VALUE = new Theme3DGraphTextFormat(5, 5);
}
