/*
 * Pure-Java 4×4 row-major matrix for row-vector transforms. Factory methods start from identity
 * and overwrite only the cells for rotation, scale or translation. multipy composes two matrices
 * into a new one, and multiply applies a matrix to a point with a perspective divide. The backing
 * array never leaves the class: input is copied in, and getArrayValue returns a copy.
 */
package com.torrerio.data;

import java.util.Arrays;

/**
 * 4×4 矩阵，按行存放 16 个元素值。点按行向量与矩阵相乘（p' = p × M），
 * 第 12、13、14 个元素为平移量。
 */
public class Matrix {
	private final double[] values = new double[16];

	/**
	 * 构造单位矩阵。
	 */
	public Matrix() {
		values[0] = 1.0;
		values[5] = 1.0;
		values[10] = 1.0;
		values[15] = 1.0;
	}

	public Matrix(double[] values) {
		setArrayValue(values);
	}

	/**
	 * 返回矩阵元素值的副本（16 个，按行存放）。
	 */
	public double[] getArrayValue() {
		return values.clone();
	}

	/**
	 * 设置矩阵的元素值（16 个，按行存放）。
	 */
	public void setArrayValue(double[] values) {
		if (values == null) {
			throw new NullPointerException(InternalResource.loadString("values", InternalResource.GlobalArgumentNull,
					InternalResource.BundleName));
		}
		if (values.length != 16) {
			throw new IllegalArgumentException("values: " + values.length);
		}
		System.arraycopy(values, 0, this.values, 0, 16);
	}

	/**
	 * 返回本矩阵右乘 matrix 的结果（this × matrix），即先做本矩阵的变换，再做 matrix 的变换。
	 */
	public Matrix multipy(Matrix matrix) {
		double[] result = new double[16];
		for (int row = 0; row < 4; row++) {
			for (int column = 0; column < 4; column++) {
				double sum = 0.0;
				for (int k = 0; k < 4; k++) {
					// Cell (row, column) is the dot product of this matrix's row with the
					// argument's column. translate(1,0,0).multipy(scale(2,2,2)) puts 2 at index
					// 12, so the origin first moves to (1,0,0) and then doubles to (2,0,0).
					sum += values[row * 4 + k] * matrix.values[k * 4 + column];
				}
				result[row * 4 + column] = sum;
			}
		}
		return new Matrix(result);
	}

	/**
	 * 用矩阵变换一个点（p × matrix）。
	 */
	public static Point3D multiply(Point3D point, Matrix matrix) {
		double[] m = matrix.values;
		double x = point.getX();
		double y = point.getY();
		double z = point.getZ();
		double rx = x * m[0] + y * m[4] + z * m[8] + m[12];
		double ry = x * m[1] + y * m[5] + z * m[9] + m[13];
		double rz = x * m[2] + y * m[6] + z * m[10] + m[14];
		double w = x * m[3] + y * m[7] + z * m[11] + m[15];
		// The divide runs only for a w that is nonzero and not 1. This skips needless work for
		// affine matrices and avoids dividing by zero.
		if (w != 0.0 && w != 1.0) {
			rx /= w;
			ry /= w;
			rz /= w;
		}
		return new Point3D(rx, ry, rz);
	}

	/**
	 * 返回绕 Z 轴逆时针旋转 angle 度的矩阵。
	 */
	public static Matrix rotateZ(double angle) {
		double radian = Math.toRadians(angle);
		double cos = Math.cos(radian);
		double sin = Math.sin(radian);
		Matrix matrix = new Matrix();
		// For angle 90, cos is about 0 and sin is 1, so the point (1,0,0) maps to about (0,1,0).
		matrix.values[0] = cos;
		matrix.values[1] = sin;
		matrix.values[4] = -sin;
		matrix.values[5] = cos;
		return matrix;
	}

	/**
	 * 返回缩放矩阵。
	 */
	public static Matrix scale(double x, double y, double z) {
		Matrix matrix = new Matrix();
		matrix.values[0] = x;
		matrix.values[5] = y;
		matrix.values[10] = z;
		return matrix;
	}

	/**
	 * 返回平移矩阵。
	 */
	public static Matrix translate(double x, double y, double z) {
		Matrix matrix = new Matrix();
		matrix.values[12] = x;
		matrix.values[13] = y;
		matrix.values[14] = z;
		return matrix;
	}

	/**
	 * 返回矩阵的平移量。
	 */
	public Point3D toTranslate() {
		return new Point3D(values[12], values[13], values[14]);
	}

	@Override
	public boolean equals(Object obj) {
		// Equality compares all 16 values exactly, so matrices that differ only by rounding are
		// unequal.
		return obj instanceof Matrix && Arrays.equals(values, ((Matrix) obj).values);
	}

	@Override
	public int hashCode() {
		return Arrays.hashCode(values);
	}
}
