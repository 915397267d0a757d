/*
 * Fixed set of graduation modes for thematic maps (constant, square root, logarithm), each
 * carrying equal value and UGC value.
 */
package com.torrerio.realspace;

/**
 * 专题图分级模式
 * 
 */
public class GraduatedMode3D extends com.torrerio.data.Enum {
	private GraduatedMode3D(int _value, int _ugcValue) {
		super(_value, _ugcValue);
	}

		public static final GraduatedMode3D CONSTANT = new GraduatedMode3D(
				0, 0);
			public static final GraduatedMode3D SQUAREROOT = new GraduatedMode3D(
				1, 1);
			public static final GraduatedMode3D LOGARITHM = new GraduatedMode3D(
				2, 2);
	}
