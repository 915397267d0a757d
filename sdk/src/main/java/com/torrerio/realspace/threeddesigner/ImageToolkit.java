/*
 * Adjusts or inpaints a texture image by moving its pixel data to native code and back. Each
 * public method copies the source image and the optional sketch image into row-major ARGB int
 * arrays, then calls a native routine. It decodes the byte result, four bytes per pixel, into a
 * new image that is then flipped vertically. The static initializer loads the native wrapper, and
 * the license field is initialized from verifyLicense, both when the class is first loaded.
 */
package com.torrerio.realspace.threeddesigner;

import com.torrerio.License;
import com.torrerio.data.Environment;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;

/**
 * 纹理贴图处理工具类，包括贴图修补与贴图属性调整。
 */
public abstract class ImageToolkit {

	static {
		// Runs before the license field below is initialized, because static initializers run in
		// textual order, so the native wrapper is loaded first.
		Environment.LoadWrapJ();
	}


	private static License license = InternalToolkitThreeDDesigner.verifyLicense(InternalToolkitThreeDDesigner
			.managerProducts(InternalToolkitThreeDDesigner.getThreeDDesignerProducts()));

	
    /**
     * 根据贴图属性设置，进行贴图属性调整
     * 
     * @param sourceImage 待调整的贴图
     * @param sketchImage 特征线贴图，可为 null
     * @param imageSetting 纹理贴图的设置信息
     * @return 处理后的贴图，处理失败时返回 null
     */
	public static BufferedImage adjustProperties(BufferedImage sourceImage, BufferedImage sketchImage, ImageSetting imageSetting){
		
		// Only imageSetting is checked. sourceImage is read right away and must be non-null, while
		// sketchImage may be null.
		if (null == imageSetting) {
			String message = InternalResource.loadString("imageSetting",
					"Global_ArgumentNull", "ThreeDDesigner_resources");
			throw new IllegalArgumentException(message);
		}
		
		// 1- 图像源贴图的像素数据和尺寸
		int width = sourceImage.getWidth();
		int height = sourceImage.getHeight();

		// Pixels are stored in row-major order at index h*width+w, so in a 4-wide image pixel
		// (1,2) lands at 9. getRGB returns packed ARGB in the default color space.
		int[] dataPixels = new int[width * height];
		for(int h=0;h<height;h++)
		{
			for(int w=0;w<width;w++){
				dataPixels[h*width+w] = sourceImage.getRGB(w, h);
			}
		}

		// 2- 图像特征线贴图的像素数据和尺寸
		int sketchWidth = 0;
		int sketchHeight = 0;
		int[] sketchPixels = null;
		
		// Without a sketch, the native side receives a null array with zero width and height.
		if(null != sketchImage){
			sketchWidth = sketchImage.getWidth();
			sketchHeight = sketchImage.getHeight();
			sketchPixels = new int[sketchWidth * sketchHeight];
			
			for(int h=0;h<sketchHeight;h++)
			{
				for(int w = 0;w<sketchWidth;w++){
					sketchPixels[h*sketchWidth+w] = sketchImage.getRGB(w, h);
				}
			}
		}

		// 3- 贴图属性参数
		float[] parameters = new float[4];
		// Values go in the order brightness, contrast, hue, saturation, and the native call reads
		// them by position.
		parameters[0] = imageSetting.getBrightness();
		parameters[1] = imageSetting.getContrast();
		parameters[2] = imageSetting.getHue();
		parameters[3] = imageSetting.getSaturation();
		
		// 处理贴图属性
		byte[] newDataPixels = ImageToolkitNative.jni_AdjustProperties(dataPixels, width, height, 
				sketchPixels, sketchWidth, sketchHeight, parameters);
		
		BufferedImage resultImage = null;
		
		if(null != newDataPixels)
		{
			BufferedImage tempBufferedImage = null;
			// A zero-size source gives no image, so the method returns null even when the native
			// result is non-null.
			if (width > 0 && height > 0) {
				// JAVA图片格式
				tempBufferedImage = new BufferedImage(width, height, BufferedImage.TYPE_INT_BGR);
			}
			
			if (tempBufferedImage != null && newDataPixels != null) {
				for (int h = 0; h < height; h++) {
					for (int w = 0; w < width; w++) {
						int argb = 0;
						// The native result holds four bytes per pixel in the order blue, green,
						// red, alpha. For width 3, pixel (2,1) starts at 1*3*4+2*4 = 20, with
						// alpha at 23. Masking with 0xff turns the signed bytes into values from 0
						// to 255.
						int value = h * width * 4 + w * 4;
						int alpha = (newDataPixels[value + 3] & 0xff);
						int red = (newDataPixels[value + 2] & 0xff);
						int green = (newDataPixels[value + 1] & 0xff);
						int blue = (newDataPixels[value] & 0xff);

						// TYPE_INT_BGR keeps no alpha channel, so the alpha read here is not
						// stored in tempBufferedImage.
						argb = new Color(red, green, blue, alpha).getRGB();
						tempBufferedImage.setRGB(w, h, argb);
					}
				}
			}
			if (null != tempBufferedImage) {
				Graphics2D g = null;
				resultImage = new BufferedImage(width, height,
						tempBufferedImage.getColorModel().getTransparency());
				g = resultImage.createGraphics();
				// The destination corners (width,height) to (0,0) are mapped against source
				// corners (width,0) to (0,height). This keeps x and reverses y, so source row 0
				// becomes the bottom row of resultImage.
				g.drawImage(tempBufferedImage, width, height, 0, 0, width, 0, 0,
						height, null);
				g.dispose();
			}
		}
		
		return resultImage;
	}
	
	
	
    /**
     * 根据贴图属性设置，进行贴图属性调整
     * 
     * @param sourceImage 待调整的贴图
     * @param sketchImage 特征线贴图，可为 null
     * @param imageSetting 纹理贴图的设置信息
     * @param backColor 处理后贴图的背景颜色
     * 
     * @return 处理后的贴图，处理失败时返回 null
     */
	public static BufferedImage adjustProperties(BufferedImage sourceImage, BufferedImage sketchImage, ImageSetting imageSetting, Color backColor){
		
		// Follows the same steps as the three-argument overload, plus a background color;
		// backColor must be non-null because it is read without a check.
		if (null == imageSetting) {
			String message = InternalResource.loadString("imageSetting",
					"Global_ArgumentNull", "ThreeDDesigner_resources");
			throw new IllegalArgumentException(message);
		}
		
		// 1- 图像源贴图的像素数据和尺寸
		int width = sourceImage.getWidth();
		int height = sourceImage.getHeight();

		int[] dataPixels = new int[width * height];
		for(int h=0;h<height;h++)
		{
			for(int w=0;w<width;w++){
				dataPixels[h*width+w] = sourceImage.getRGB(w, h);
			}
		}

		// 2- 图像特征线贴图的像素数据和尺寸
		int sketchWidth = 0;
		int sketchHeight = 0;
		int[] sketchPixels = null;
		
		if(null != sketchImage){
			sketchWidth = sketchImage.getWidth();
			sketchHeight = sketchImage.getHeight();
			sketchPixels = new int[sketchWidth * sketchHeight];
			
			for(int h=0;h<sketchHeight;h++)
			{
				for(int w = 0;w<sketchWidth;w++){
					sketchPixels[h*sketchWidth+w] = sketchImage.getRGB(w, h);
				}
			}
		}

		// 3- 贴图属性参数
		float[] parameters = new float[4];
		parameters[0] = imageSetting.getBrightness();
		parameters[1] = imageSetting.getContrast();
		parameters[2] = imageSetting.getHue();
		parameters[3] = imageSetting.getSaturation();
		
		// 4- 背景色,JNI 中 r、g、b 设置范围是 [0-255]
		int[] background = new int[4];
		// The background is packed as alpha, red, green, blue, each from 0 to 255, and passed by
		// position.
		background[0] = backColor.getAlpha();
		background[1] = backColor.getRed() ;
		background[2] = backColor.getGreen();
		background[3] = backColor.getBlue();

		// 处理贴图属性
		byte[] newDataPixels = ImageToolkitNative.jni_AdjustProperties(dataPixels, width, height, 
				sketchPixels, sketchWidth, sketchHeight, parameters, background);
		
		BufferedImage resultImage = null;
		
		if(null != newDataPixels)
		{
			BufferedImage tempBufferedImage = null;
			if (width > 0 && height > 0) {
				// JAVA图片格式
				tempBufferedImage = new BufferedImage(width, height, BufferedImage.TYPE_INT_BGR);
			}
			if (newDataPixels != null && tempBufferedImage != null) {
				for (int h = 0; h < height; h++) {
					for (int w = 0; w < width; w++) {
						int argb = 0;
						int value = h * width * 4 + w * 4;
						int alpha = (newDataPixels[value + 3] & 0xff);
						int red = (newDataPixels[value + 2] & 0xff);
						int green = (newDataPixels[value + 1] & 0xff);
						int blue = (newDataPixels[value] & 0xff);

						argb = new Color(red, green, blue, alpha).getRGB();
						tempBufferedImage.setRGB(w, h, argb);
					}
				}
			}
			
			if (null != tempBufferedImage) {
				Graphics2D g = null;
				resultImage = new BufferedImage(width, height,
						tempBufferedImage.getColorModel().getTransparency());
				g = resultImage.createGraphics();
				g.drawImage(tempBufferedImage, width, height, 0, 0, width, 0, 0,
						height, null);
				g.dispose();
			}
		}
		
		return resultImage;
	}
	
	
	
    /**
     * 对贴图进行修补
     * 
     * @param sourceImage 待修补的贴图
     * @param sketchImage 特征线贴图，可为 null
     * @param inpaintRadius 设置资源图像的修补区间半径
     * @return 处理后的贴图，处理失败时返回 null
     */
	public static BufferedImage inpaint(BufferedImage sourceImage, BufferedImage sketchImage,
			float inpaintRadius) {

		// 1- 图像源贴图的像素数据和尺寸
		int width = sourceImage.getWidth();
		// Neither image argument is checked: sourceImage must be non-null and sketchImage may be
		// null. inpaintRadius goes to the native routine unchanged.
		int height = sourceImage.getHeight();

		int[] dataPixels = new int[width * height];
		for (int h = 0; h < height; h++) {
			for (int w = 0; w < width; w++) {
				dataPixels[h * width + w] = sourceImage.getRGB(w, h);
			}
		}

		// 2- 图像特征线贴图的像素数据和尺寸
		int sketchWidth = 0;
		int sketchHeight = 0;
		int[] sketchPixels = null;

		if (null != sketchImage) {
			sketchWidth = sketchImage.getWidth();
			sketchHeight = sketchImage.getHeight();
			sketchPixels = new int[sketchWidth * sketchHeight];

			for (int h = 0; h < sketchHeight; h++) {
				for (int w = 0; w < sketchWidth; w++) {
					sketchPixels[h * sketchWidth + w] = sketchImage.getRGB(w, h);
				}
			}
		}
		
		// 修补贴图
		byte[] newDataPixels = ImageToolkitNative.jni_Inpaint(dataPixels, width, height,
				sketchPixels, sketchWidth, sketchHeight, inpaintRadius);

		BufferedImage resultImage = null;
		// A null native result returns null at once. Otherwise decoding and the vertical flip
		// match adjustProperties.
		if (newDataPixels != null) {
			BufferedImage tempBufferedImage = null;
			if (width > 0 && height > 0) {
				// JAVA图片格式
				tempBufferedImage = new BufferedImage(width, height,
						BufferedImage.TYPE_INT_BGR);
			}
			if (tempBufferedImage != null) {
				for (int h = 0; h < height; h++) {
					for (int w = 0; w < width; w++) {
						int argb = 0;
						int value = h * width * 4 + w * 4;
						int alpha = (newDataPixels[value + 3] & 0xff);
						int red = (newDataPixels[value + 2] & 0xff);
						int green = (newDataPixels[value + 1] & 0xff);
						int blue = (newDataPixels[value] & 0xff);

						argb = new Color(red, green, blue, alpha).getRGB();
						tempBufferedImage.setRGB(w, h, argb);
					}
				}
			}

			if (null != tempBufferedImage) {
				Graphics2D g = null;
				resultImage = new BufferedImage(width, height,
						tempBufferedImage.getColorModel().getTransparency());
				g = resultImage.createGraphics();
				g.drawImage(tempBufferedImage, width, height, 0, 0, width, 0, 0,
						height, null);
				g.dispose();
			}

		}else{
			return null;
		}

		return resultImage;
	}
}
