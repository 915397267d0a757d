/*
 * Fixed set of layer setting kinds, each constant passing equal value and ugcValue numbers to the
 * Enum base.
 */
package com.torrerio.realspace;

import com.torrerio.data.Enum;

public class Layer3DSettingType extends Enum {
	/**
	 * Private, so code outside this class cannot create instances beyond the constants below.
	 */
	private Layer3DSettingType(int value, int ugcValue){
		super(value, ugcValue);
	}
	
	public static final Layer3DSettingType VECTOR = new Layer3DSettingType(0, 0);
	public static final Layer3DSettingType IMAGE = new Layer3DSettingType(1, 1);
	public static final Layer3DSettingType GRID = new Layer3DSettingType(2, 2);
	public static final Layer3DSettingType VOLUME = new Layer3DSettingType(3, 3);
	
}
