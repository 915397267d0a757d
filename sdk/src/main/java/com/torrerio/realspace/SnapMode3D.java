/*
 * Typed enum for 3D snap modes; only this class constructs values.
 */
package com.torrerio.realspace;

/**
 * 三维捕捉模式。
 */
public class SnapMode3D extends com.torrerio.data.Enum {
	private SnapMode3D(int value, int ugcValue) {
		super(value, ugcValue);
	}
}
