/*
 * Defines three variogram model constants, each with the same number as its value and its UGC
 * value.
 */
package com.torrerio.realspace.spatialanalyst;

public class VariogramMode extends com.torrerio.data.Enum {
	public static final VariogramMode EXPONENTIAL = new VariogramMode(0, 0);
	public static final VariogramMode GAUSSIAN = new VariogramMode(1, 1);
	public static final VariogramMode SPHERICAL = new VariogramMode(9, 9);

	/**
	 * Being private, this limits the set of modes to the constants declared above.
	 */
	private VariogramMode(int value, int ugcValue) {
		super(value, ugcValue);
	}
}
