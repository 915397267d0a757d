/*
 * Keeps a native pixel buffer of fixed size; getMemoryImage copies its pixels into a new array on
 * each call and wraps them in an AWT image, and dispose frees the buffer.
 */
package com.torrerio.ui;

import java.awt.Image;
import java.awt.Toolkit;
import java.awt.image.MemoryImageSource;

/**
 * 引擎绘制结果的内存图像：引擎把场景画进本对象的像素缓冲区，再由它生成 Java 图像。
 */
public class InternalBufferImage extends InternalHandleDisposable {
	private final int width;
	private final int height;

	public InternalBufferImage(int width, int height) {
		this.width = width;
		this.height = height;
		setHandle(InternalBufferImageNative.jni_New(width, height), true);
	}

	/**
	 * 以缓冲区当前的像素（ARGB）生成图像。
	 */
	public Image getMemoryImage() {
		// One int per pixel, so 800 by 600 needs 480000 entries.
		int[] pixels = new int[width * height];
		InternalBufferImageNative.jni_GetPixels(getHandle(), pixels);
		// Offset 0 and scan width equal to width mean rows lie back to back; the image is a
		// snapshot and does not follow later drawing.
		return Toolkit.getDefaultToolkit().createImage(new MemoryImageSource(width, height, pixels, 0, width));
	}

	public void dispose() {
		if (getHandle() != 0) {
			InternalBufferImageNative.jni_Delete(getHandle());
			clearHandle();
		}
	}
}
