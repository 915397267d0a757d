package com.torrerio.realspace.spatialanalyst;

/**
 * 视域穹类型。
 */
public class DomeType extends com.torrerio.data.Enum {
	private DomeType(int value, int ugcValue) {
		super(value, ugcValue);
	}
}
