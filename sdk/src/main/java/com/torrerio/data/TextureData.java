/*
 * Wraps a native texture, one named image, that can be loaded from a file and read back as a
 * BufferedImage built from the native width, height and pixel array. It is owned when built by the
 * public constructor, and the package constructor can wrap an engine texture with either
 * ownership.
 */
package com.torrerio.data;

import java.awt.image.BufferedImage;

/**
 * 纹理数据：材质所用的一张纹理图片及其名称。
 */
public class TextureData extends InternalHandleDisposable {
	/**
	 * 构造一个空的纹理数据。
	 */
	public TextureData() {
		setHandle(TextureDataNative.jni_New(), true);
	}

	// 包装引擎中的纹理数据
	TextureData(long handle, boolean isDisposable) {
		setHandle(handle, isDisposable);
	}

	/**
	 * 从图片文件读入纹理。
	 * @return 读入成功时返回 true
	 */
	public boolean fromFile(String filePath) {
		if (filePath == null) {
			throw new NullPointerException(InternalResource.loadString("filePath",
					InternalResource.GlobalArgumentNull, InternalResource.BundleName));
		}
		checkHandle();
		// A false result means the file was not read.
		return TextureDataNative.jni_FromFile(getHandle(), filePath);
	}

	public String getName() {
		checkHandle();
		return TextureDataNative.jni_GetName(getHandle());
	}

	public void setName(String name) {
		checkHandle();
		TextureDataNative.jni_SetName(getHandle(), name);
	}

	/**
	 * 返回纹理的图片，没有图片数据时返回 null。
	 */
	public BufferedImage getData() {
		checkHandle();
		int width = TextureDataNative.jni_GetWidth(getHandle());
		int height = TextureDataNative.jni_GetHeight(getHandle());
		int[] pixels = TextureDataNative.jni_GetPixels(getHandle());
		// Returns null for a non-positive size or too few pixels; a 4 by 3 texture needs at least
		// 12 ints. Extra pixels beyond width * height are ignored.
		if (width <= 0 || height <= 0 || pixels.length < width * height) {
			return null;
		}
		// Each int is taken as one packed ARGB pixel.
		BufferedImage image = new BufferedImage(width, height, BufferedImage.TYPE_INT_ARGB);
		// Rows are read width entries apart, so pixel (x, y) comes from pixels[y * width + x].
		image.setRGB(0, 0, width, height, pixels, 0, width);
		return image;
	}

	public void dispose() {
		if (getIsDisposable() && getHandle() != 0) {
			TextureDataNative.jni_Delete(getHandle());
		}
		clearHandle();
	}
}
