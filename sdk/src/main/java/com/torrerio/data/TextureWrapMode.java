/*
 * Two typed wrap-mode constants, each passing equal integers to Enum; the private constructor
 * keeps code outside this class from adding more.
 */
package com.torrerio.data;

/**
 * 纹理坐标超出 [0, 1] 时纹理的环绕方式。
 */
public class TextureWrapMode extends Enum {
	private TextureWrapMode(int value, int ugcValue) {
		super(value, ugcValue);
	}

	/**
	 * 重复纹理。
	 */
	public static final TextureWrapMode WRAP = new TextureWrapMode(0, 0);

	/**
	 * 截取纹理：超出范围的部分取纹理边缘的颜色。
	 */
	public static final TextureWrapMode CLAM = new TextureWrapMode(1, 1);
}
