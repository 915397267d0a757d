/*
 * Two-valued Enum with NONE at 0 and ALIGNPIPELINE at 1; the private constructor keeps the set
 * closed.
 */
package com.torrerio.realspace;

public class ModelSymbolMatchMode extends com.torrerio.data.Enum {

	private ModelSymbolMatchMode(int value, int ugcValue) {
		super(value, ugcValue);
	}

	public static final ModelSymbolMatchMode NONE = new ModelSymbolMatchMode(0,
			0);

	public static final ModelSymbolMatchMode ALIGNPIPELINE = new ModelSymbolMatchMode(
			1, 1);
}
