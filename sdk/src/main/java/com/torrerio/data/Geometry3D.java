/*
 * Abstract base that groups the three-dimensional geometries under Geometry.
 */
package com.torrerio.data;

/**
 * 三维几何对象的基类。
 */
public abstract class Geometry3D extends Geometry {
	protected Geometry3D() {
	}
}
