package com.torrerio.realspace.threeddesigner.street;

/**
 * @brief 停止线参数对象
 *        </p>
 */
class StopLineParameterNative {
    /**
     * 创建本地对象指针。
     *
     * @return 本地对象指针。
     */
    public native static long jni_New();

    /**
     * 释放本地本地指针
     *
     * @param handle 指定的本地指针。
     */
    public native static void jni_Delete(long handle);

    /**
     * @brief 设置停止线宽度
     *        </p>
     * @param handle 指定的本地指针。
     * @param thickness 指定的停止线宽度。
     */
    public native static void jni_SetThickness(long handle, double thickness);

    /**
     * @brief 获取停止线宽度
     *        </p>
     * @param handle 指定的本地指针。
     * @return 停止线宽度。
     */
    public native static double jni_GetThickness(long handle);
}
