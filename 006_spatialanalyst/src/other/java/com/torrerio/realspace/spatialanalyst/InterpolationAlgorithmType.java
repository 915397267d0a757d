/*
 * Enumerates the two interpolation algorithms, IDW and KRIGING, each carrying a value and a
 * native-side value.
 */
package com.torrerio.realspace.spatialanalyst;

public class InterpolationAlgorithmType extends com.torrerio.data.Enum {

	public static final InterpolationAlgorithmType IDW = new InterpolationAlgorithmType(0, 0);
	public static final InterpolationAlgorithmType KRIGING = new InterpolationAlgorithmType(2, 2);

	private InterpolationAlgorithmType(int value, int UGCValue) {
		super(value, UGCValue);
	}

}
