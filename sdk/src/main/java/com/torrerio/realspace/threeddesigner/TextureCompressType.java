/*
 * Defines a closed set of texture compression constants. The private constructor means only the
 * eight static instances below exist, and each passes the same number as both its value and its
 * ugcValue.
 */
package com.torrerio.realspace.threeddesigner;

public class TextureCompressType extends com.torrerio.data.Enum{

	private TextureCompressType(int value, int ugcValue) 
	{
		super(value, ugcValue);
	}
	/**
	 * The numbers do not follow declaration order; for example, DXT is 14 while PNG, declared
	 * later, is 12.
	 */
	public static final TextureCompressType TEXTURECOMPRESS_NONE = new TextureCompressType(0, 0);
	public static final TextureCompressType TEXTURECOMPRESS_DXT = new TextureCompressType(14, 14);
	public static final TextureCompressType TEXTURECOMPRESS_ETC = new TextureCompressType(22, 22);
	public static final TextureCompressType TEXTURECOMPRESS_PVR = new TextureCompressType(20, 20);
	public static final TextureCompressType TEXTURECOMPRESS_JPG = new TextureCompressType(23, 23);
	public static final TextureCompressType TEXTURECOMPRESS_PNG = new TextureCompressType(12, 12);
	public static final TextureCompressType TEXTURECOMPRESS_WEBP = new TextureCompressType(25, 25);
	public static final TextureCompressType TEXTURECOMPRESS_PVR_FAST = new TextureCompressType(24, 24);
}
