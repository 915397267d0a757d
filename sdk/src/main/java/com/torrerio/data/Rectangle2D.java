/*
 * Mutable axis-aligned rectangle stored as its four edges, with width and height derived as right
 * - left and top - bottom. Nothing keeps left below right or bottom below top.
 */
package com.torrerio.data;

/**
 * 二维矩形，由左、下、右、上四个边界坐标确定。
 */
public class Rectangle2D {
	private double left;
	private double bottom;
	private double right;
	private double top;

	public Rectangle2D() {
	}

	/**
	 * 返回一个空矩形（四个边界都为 0）。
	 */
	public static Rectangle2D getEMPTY() {
		// Returns a new instance on each call, with all four edges at 0.
		return new Rectangle2D();
	}

	public Rectangle2D(double left, double bottom, double right, double top) {
		this.left = left;
		this.bottom = bottom;
		this.right = right;
		this.top = top;
	}

	public double getLeft() {
		return left;
	}

	public void setLeft(double left) {
		this.left = left;
	}

	public double getBottom() {
		return bottom;
	}

	public void setBottom(double bottom) {
		this.bottom = bottom;
	}

	public double getRight() {
		return right;
	}

	public void setRight(double right) {
		this.right = right;
	}

	public double getTop() {
		return top;
	}

	public void setTop(double top) {
		this.top = top;
	}

	public double getWidth() {
		// Can be negative when left exceeds right; the rectangle (5, 0, 2, 1) gives -3.
		return right - left;
	}

	public double getHeight() {
		// Likewise negative when bottom exceeds top.
		return top - bottom;
	}

	/**
	 * 判断矩形是否为空，即宽度和高度都为 0。
	 */
	public boolean isEmpty() {
		// Only width and height are checked, so the zero-size rectangle (3, 4, 3, 4) also counts
		// as empty. The rectangle (0, 0, 5, 0), with width 5 and height 0, does not.
		return getWidth() == 0 && getHeight() == 0;
	}
}
