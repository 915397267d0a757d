package com.torrerio.realspace.spatialanalyst;

/**
 * Native bindings for CollisionAnalysis. Each handle argument is one returned by jni_New that has
 * not yet been passed to jni_Delete.
 */
class CollisionAnalysisNative {
    // / <summary>
    // / 构造一个碰撞分析对象。
    // / </summary>
    // / <returns>碰撞分析对象的句柄</returns>
    public static native long jni_New();

    // / <summary>
    // / 释放碰撞分析对象。
    // / </summary>
    public static native void jni_Delete(long handle);

    // / <summary>
    // / 获取碰撞分析中模型与碰撞模型相交部分的显示颜色
    // / </summary>
    // / <returns>碰撞分析中模型与碰撞模型相交部分的显示颜色</returns>
    public static native int[] jni_GetCollisionColor(long handle);

    /**
     * Channels are passed alpha first, matching the order of the array from jni_GetCollisionColor.
     */
    public static native void jni_SetCollisionColor(long handle, int alpha, int red, int green, int blue);

    /**
     * CollisionAnalysis reads a zero result as no collision model.
     */
    public static native long jni_GetCollisionModel(long handle);

    // / <summary>
    // / 设置碰撞分析中的碰撞模型
    // / </summary>
    // / <param name="collisionModel">碰撞模型</param>
    public static native void jni_SetCollisionModel(long handle, long collisionModelHandle);

    // / <summary>
    // / 获取碰撞分析模型的透明度
    // / </summary>
    // / <returns>碰撞分析模型的透明度</returns>
    public static native double jni_GetOpacity(long handle);

    // / <summary>
    // / 设置碰撞分析模型的透明度。
    // / </summary>
    // / <param name="opacity">碰撞分析模型的透明度</param>
    public static native void jni_SetOpacity(long handle, double opacity);

    // / <summary>
    // / 获取碰撞分析的位置
    // / </summary>
    // / <returns>碰撞分析的位置</returns>
    public static native double[] jni_GetPosition(long handle);

    // / <summary>
    // / 设置碰撞分析的位置
    // / </summary>
    // / <param name="position">碰撞分析的位置</param>
    public static native void jni_SetPosition(long handle, double[] position);

    // / <summary>
    // / 获取碰撞分析动画训示平台的运动方向角
    // / </summary>
    // / <returns>碰撞分析动画训示平台的运动方向角</returns>
    public static native double jni_GetDirection(long handle);

    // / <summary>
    // / 设置碰撞分析动画训示平台的运动方向角
    // / </summary>
    // / <param name="direction">碰撞分析动画训示平台的运动方向角</param>
    public static native void jni_SetDirection(long handle, double direction);

    // / <summary>
    // / 获取碰撞分析动画训示平台的坡度
    // / </summary>
    // / <returns>碰撞分析动画训示平台的坡度 </returns>
    public static native double jni_GetPitch(long handle);

    // / <summary>
    // / 设置碰撞分析动画训示平台的坡度
    // / </summary>
    // / <param name="pitch">碰撞分析动画训示平台的坡度</param>
    public static native void jni_SetPitch(long handle, double pitch);

    // / <summary>
    // / 根据设定的参数进行碰撞分析
    // / </summary>
    public static native void jni_Build(long handle, long sceneHandle);

    // / <summary>
    // / 清除碰撞分析
    // / </summary>
    public static native void jni_Clear(long handle, long sceneHandle);
}
