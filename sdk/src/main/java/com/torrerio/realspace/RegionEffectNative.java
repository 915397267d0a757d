package com.torrerio.realspace;

/**
 * Static JNI bindings for a native region effect. Every method takes the native handle and is only
 * called by RegionEffect with a nonzero one.
 */
public class RegionEffectNative {

	/**
	 * 删除RegionEffect类对象的对应指针的内存空间。
	 *
	 * @param m_Handle RegionEffect对象的指针。
	 */
	public static native void jni_Delete(long m_Handle);

	/**
	 * 获取 绘制面的效果时面的前景色。
	 *
	 * @param m_Handle RegionEffect对象的指针。
	 * @return 绘制面的效果时面的前景色(色彩)。
	 */
	public static native int[] jni_GetForeColor(long m_Handle);

	/**
	 * 设置 绘制面的效果时面的前景色。
	 *
	 * @param m_Handle RegionEffect对象的指针。
	 * @param alpha    前景色的透明度分量。
	 * @param r        前景色的红色分量。
	 * @param g        前景色的绿色分量。
	 * @param b        前景色的蓝色分量。
	 */
	public static native void jni_SetForeColor(long m_Handle, int alpha, int r, int g, int b);

	/**
	 * 获取 绘制面的效果时面的背景色.
	 *
	 * @param m_Handle RegionEffect对象的指针。
	 * @return 绘制面的效果时面的背景色(色彩)。
	 */
	public static native int[] jni_GetBackColor(long m_Handle);

	/**
	 * 设置 绘制面的效果时面的背景色.
	 *
	 * @param m_Handle RegionEffect对象的指针。
	 * @param alpha    背景色的透明度分量。
	 * @param r        背景色的红色分量。
	 * @param g        背景色的绿色分量。
	 * @param b        背景色的蓝色分量。
	 */
	public static native void jni_SetBackColor(long m_Handle, int alpha, int r, int g, int b);

	/**
	 * 获取 绘制面的效果时面的效果类型.
	 *
	 * @param m_Handle RegionEffect对象的指针。
	 * @return 绘制面的效果时面的效果类型。
	 */
	public static native int jni_GetRegionType(long m_Handle);

	/**
	 * 设置 绘制面的效果时面的效果类型.
	 *
	 * @param m_Handle RegionEffect对象的指针。
	 * @param value    绘制面的效果时面的效果类型。
	 */
	public static native void jni_SetRegionType(long m_Handle, int value);

	/**
	 * 获取横向线的宽度 ，取值范围：1到20。
	 *
	 * @param m_Handle RegionEffect对象的指针。
	 * @return 横向线的宽度的值。
	 */
	public static native double jni_GetLineWidthX(long m_Handle);

	/**
	 * 设置横向线的宽度，取值范围：1到20.
	 *
	 * @param m_Handle RegionEffect对象的指针。
	 * @param width_x  横向线的宽度的值。
	 */
	public static native void jni_SetLineWidthX(long m_Handle, double width_x);

	/**
	 * 获取纵向线的宽度 ，取值范围：1到20.
	 *
	 * @param m_Handle RegionEffect对象的指针。
	 * @return 纵向线的宽度的值。
	 */
	public static native double jni_GetLineWidthY(long m_Handle);

	/**
	 * 设置 纵向线的宽度 ，取值范围：1到20.
	 *
	 * @param m_Handle RegionEffect对象的指针。
	 * @param width_y  纵向线的宽度的值。
	 */
	public static native void jni_SetLineWidthY(long m_Handle, double width_y);

	/**
	 * 获取横向线的偏移，取值范围：0到20.
	 *
	 * @param m_Handle RegionEffect对象的指针。
	 * @return 横向线的偏移的值
	 */
	public static native double jni_GetOffsetX(long m_Handle);

	/**
	 * 设置横向线的偏移，取值范围：0到20.
	 *
	 * @param m_Handle RegionEffect对象的指针。
	 * @param offset   横向线的偏移的值。
	 */
	public static native void jni_SetOffsetX(long m_Handle, double offset);

	/**
	 * 获取 纵向线的偏移，取值范围：0到20.
	 *
	 * @param m_Handle RegionEffect对象的指针。
	 * @return 纵向线的偏移。
	 */
	public static native double jni_GetOffsetY(long m_Handle);

	/**
	 * 设置 纵向线的偏移，取值范围：0到20.
	 *
	 * @param m_Handle RegionEffect对象的指针。
	 * @param offset   纵向线的偏移。
	 */
	public static native void jni_SetOffsetY(long m_Handle, double offset);

	/**
	 * 获得横向重复次数，取值范围：1到65535.
	 *
	 * @param m_Handle RegionEffect对象的指针。
	 * @return 横向重复次数的值。
	 */
	public static native double jni_GetRepeatX(long m_Handle);

	/**
	 * 设置 横向重复次数，取值范围：1到65535。
	 *
	 * @param m_Handle RegionEffect对象的指针。
	 * @param repeatx  横向重复次数的值。
	 */
	public static native void jni_SetRepeatX(long m_Handle, double repeatx);

	/**
	 * 获得纵向重复次数，取值范围：1到65535。
	 *
	 * @param m_Handle RegionEffect对象的指针。
	 * @return 纵向重复次数的值。
	 */
	public static native double jni_GetRepeatY(long m_Handle);

	/**
	 * 设置 纵向重复次数，取值范围：1到65535。
	 *
	 * @param m_Handle RegionEffect对象的指针。
	 * @param repeaty  纵向重复次数的值。
	 */
	public static native void jni_SetRepeatY(long m_Handle, double repeaty);

	/**
	 * 获得填充图案旋转的角度，取值范围：0-1.
	 *
	 * @param m_Handle RegionEffect对象的指针。
	 * @return 填充图案旋转的角度。
	 */
	public static native double jni_GetRotationAngle(long m_Handle);

	/**
	 * 设置 填充图案旋转的角度，取值范围：0-1.
	 *
	 * @param m_Handle RegionEffect对象的指针。
	 * @param rotation 填充图案旋转的角度。
	 */
	public static native void jni_SetRotationAngle(long m_Handle, double rotation);
}
