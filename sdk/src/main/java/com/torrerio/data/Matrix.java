package com.torrerio.data;

/**
 * 矩阵，按行存放元素值。
 */
public class Matrix {
	private final double[] values;

	public Matrix(double[] values) {
		this.values = values.clone();
	}
}
