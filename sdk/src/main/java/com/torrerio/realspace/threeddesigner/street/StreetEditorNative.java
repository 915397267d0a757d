package com.torrerio.realspace.threeddesigner.street;

/**
 * @brief 街道编辑工具
 *        </p>
 */
class StreetEditorNative {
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
     * @brief 保存街道信息
     *        </p>
     * @param handle   指定的本地对象指针
     * @param fileName 表示保存的文件路径
     * @return 保存成功或失败
     */
    public native static boolean jni_Save(long handle, String fileName);

    /**
     * @brief 加载街道信息
     *        </p>
     * @param handle 指定的本地对象指针
     * @param fileName 表示加载的文件路径
     * @return 加载成功或失败
     */
    public native static boolean jni_Load(long handle, String fileName);

    /**
     * @brief 设置坐标系统坐标单位是否是经纬度
     *        </p>
     * @param handle 指定的本地对象指针
     * @param isLonLat 表示坐标单位是否是经纬度
     */
    public native static void jni_SetLonLat(long handle, boolean isLonLat);

    /**
     * @brief 坐标系统坐标单位是否是经纬度
     *        </p>
     * @param handle 指定的本地对象指针
     * @return 坐标单位是否是经纬度
     */
    public native static boolean jni_IsLonLat(long handle);

    /**
     * @brief 设置数据范围
     *        </p>
     * @param handle 指定的本地对象指针
     * @param rect 表示数据范围
     */
    public native static void jni_SetBounds(long handle, double[] rect);

    /**
     * @brief 获取数据范围
     *        </p>
     * @param handle 指定的本地对象指针
     * @return 数据范围
     */
    public native static double[] jni_GetBounds(long handle);

    /**
     * @brief 新增道路段
     *        </p>
     * @param handle 指定的本地对象指针
     * @param roadParam 表示新增的道路段参数
     * @return 新增成功或失败
     */
    public native static boolean jni_AddRoadParams(long handle, long roadParam);

    /**
     * @brief 获取道路段参数
     *        </p>
     * @param handle 指定的本地对象指针
     * @param segmentID 表示道路Id
     * @return 获取到的道路段参数
     */
    public native static long jni_GetRoadParams(long handle, int segmentID);

    /**
     * @brief 删除指定Id的道路段参数
     *        </p>
     * @param handle 指定的本地对象指针
     * @param segmentID 表示道路Id
     */
    public native static void jni_DeleteRoadParams(long handle, int segmentID);

    /**
     * @brief 生成街道数据
     *        </p>
     * @param handle 指定的本地对象指针
     * @return 生成成功或失败
     */
    public native static boolean jni_Generate(long handle);

    /**
     * @brief 清除所有道路段参数
     *        </p>
     * @param handle 指定的本地对象指针
     */
    public native static void jni_Clear(long handle);

    /**
     * @brief 插入新的道路段
     *        </p>
     * @param handle 指定的本地对象指针
     * @param roadParam 表示要插入的道路段参数
     * @return 插入成功或失败
     */
    public native static boolean jni_InsertRoad(long handle, long roadParam);

    /**
     *  @brief 更新指定道路的生成数据
     *        </p>
     *  @param handle 指定的本地对象指针
     *  @param roadParam 表示更新的道路段参数
     *  @return 更新成功或失败
     */
    public native static boolean jni_UpdateRoad(long handle, long roadParam);

    /**
     * @brief 删除道路
     *        </p>
     * @param handle 指定的本地对象指针
     * @param segmentID 表示要删除的道路Id
     * @return 删除成功或失败
     */
    public native static boolean jni_DeleteRoad(long handle, int segmentID);

    /**
     * @brief 更新指定道路的生成数据
     *        </p>
     * @param handle 指定的本地对象指针
     * @param roads 表示要更新的道路的本地对象指针
     * @return 更新成功或失败
     */
    public native static boolean jni_UpdateRoads(long handle, long[] roads);

    /**
     * @brief 更新指定路口的生成数据
     *        </p>
     * @param handle 指定的本地对象指针
     * @param intersections 表示要更新的路口的本地对象指针
     * @return 更新成功或失败
     */
    public native static boolean jni_UpdateIntersections(long handle, long[] intersections);
}
