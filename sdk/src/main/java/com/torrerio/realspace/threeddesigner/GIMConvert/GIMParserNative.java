package com.torrerio.realspace.threeddesigner.GIMConvert;

/**
 * GIM解析原生接口
 */
class GIMParserNative {

    /**
     * 7z文件原生解压
     */
    public static native  String jni_UnZip7ZFile(String libraryPath);

    /**
     * 获取GIM文件类别
     * @param gimFilePath GIMFile路径
     * @return 类别
     */
    public static native int jni_GetGIMFileType(String gimFilePath);

    /**
     * 原生接口OBB模型生成
     * @param modelhandle 模型句柄
     * @param obbModelHandle OBB模型句柄
     * @return 是否成功
     */
    public static native boolean jni_ComputerModelOBB(long modelhandle,long obbModelHandle);

}
