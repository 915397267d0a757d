/*
 * Two-valued Enum with MIX at 0 and REPLACE at 1, each number used for both constructor arguments.
 */
package com.torrerio.realspace;

public class MixColorType extends com.torrerio.data.Enum {

	private MixColorType(int value, int ugcValue) {
		super(value, ugcValue);
	}

	public static final MixColorType MIX = new MixColorType(0, 0);

	public static final MixColorType REPLACE = new MixColorType(1, 1);

}
