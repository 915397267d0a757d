/*
 * Three wireframe types with codes 0 to 2, given twice to the Enum base; the constructor is
 * protected.
 */
package com.torrerio.realspace;

public class WireFrameType extends com.torrerio.data.Enum
{

	protected WireFrameType(int ugcIndex, int cppIndex)
	{
		super(ugcIndex, cppIndex);
	}

	public static final WireFrameType TRIANGLE = new WireFrameType(0, 0);
	public static final WireFrameType QUAD = new WireFrameType(1, 1);
	public static final WireFrameType SKETCH = new WireFrameType(2, 2);

}
