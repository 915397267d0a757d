/*
 * Enum-style type whose only constant, ALLFEATURES, passes 0 as both value and ugcValue.
 */
package com.torrerio.realspace;

/**
 * 要素集中要素的搜索模式。
 */
public class Feature3DSearchOption extends com.torrerio.data.Enum {
	private Feature3DSearchOption(int value, int ugcValue) {
		super(value, ugcValue);
	}

	/**
	 * 搜索要素集及其所有子要素集中的要素。
	 */
	public static final Feature3DSearchOption ALLFEATURES = new Feature3DSearchOption(0, 0);
}
