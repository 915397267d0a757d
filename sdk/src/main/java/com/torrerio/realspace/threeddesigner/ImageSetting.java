package com.torrerio.realspace.threeddesigner;

/**
 * 纹理贴图属性设置类
 */
public class ImageSetting {

    /**
     * Defaults: contrast starts at 1 and the other three at 0. No setter range-checks, so any
     * float reaches the native call unchanged.
     */
    private float brightness = 0;
    private float contrast = 1;
    private float saturation = 0;
    private float hue = 0;

    /**
     * 设置纹理贴图的亮度
     * 
     * @param brightness 贴图的亮度调整参数
     */
    public void setBrightness(float brightness) {
        // Stored as given, with no range check.
        this.brightness = brightness;
    }

    /**
     * 纹理贴图的亮度
     * 
     * return 返回值为当前贴图的亮度调整参数
     */
    public float getBrightness() {
        return this.brightness;
    }

    /**
     * 设置纹理贴图的对比度
     * 
     * @param contrast 贴图的对比度调整参数
     */
    public void setContrast(final float contrast) {
        // Stored as given. Unlike the other three, its default is 1, not 0.
        this.contrast = contrast;
    }

    /**
     * 纹理贴图的对比度
     * 
     * return 返回值为当前贴图的对比度调整参数
     */
    public float getContrast() {
        return this.contrast;
    }

    /**
     * 设置纹理贴图的饱和度
     * 
     * @param saturation 贴图的饱和度调整参数
     */
    public void setSaturation(float saturation) {
        this.saturation = saturation;
    }

    /**
     * 纹理贴图的饱和度
     * 
     * return 返回值当前贴图的饱和度调整参数
     */
    public float getSaturation() {
        return this.saturation;
    }

    /**
     * 设置纹理贴图的色调
     * 
     * @param hue 贴图的色调调整参数
     */
    public void setHue(float hue) {
        this.hue = hue;
    }

    /**
     * 纹理贴图的色调
     * 
     * return 返回值当前贴图的色调调整参数
     */
    public float getHue() {
        return this.hue;
    }
}
