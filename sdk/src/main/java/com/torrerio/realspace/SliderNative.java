/*
 * Declares the JNI entry points behind Slider. Each one takes the native slider handle that Slider
 * received from SceneNative.jni_AddSlider.
 */
package com.torrerio.realspace;

public class SliderNative
{

    public static native void jni_SetVisible(long handle, boolean visible);

    public static native boolean jni_IsVisible(long handle);

    public static native void jni_SetTextVisible(long handle, boolean visible);

    public static native boolean jni_IsTextVisible(long handle);

    public static native void jni_SetValue(long handle, double value);

    public static native double jni_GetValue(long handle);

    public static native void jni_SetLocation(long handle, int x, int y);

    /**
     * Writes x and y into the caller's array instead of returning them; Slider sizes that array at
     * two.
     */
    public static native void jni_GetLocation(long handle, int[] location);

    public static native void jni_SetStartText(long handle, String text);

    public static native String jni_GetStartText(long handle);

    public static native void jni_SetEndText(long handle, String text);

    public static native String jni_GetEndText(long handle);

    public static native void jni_SetCurrentText(long handle, String value);

    public static native String jni_GetCurrentText(long handle);

    /**
     * Links the native slider to a Java Slider. Slider's constructor calls it right after
     * setHandle.
     */
    public static native void jni_NewSelfEventHandle(long handle, Slider slider);
}
