package com.torrerio.realspace.spatialanalyst;

/**
 * Callers accept isolated points only as three nonempty arrays. For the line-returning checks,
 * callers treat a null result as no lines and skip zero handles.
 */
class ModelValidatorNative {

	private ModelValidatorNative() {
	}
	/**
	 * 检查孤立点/删除孤立点
	 * @param handle 模型对象的句柄
	 * @param isRepair 是否修复的标志：false表示不修复，true表示修复
	 * @param isCheck 检查标志
	 * @return double [][3] 一共有三组浮点数，第一组是所有孤立点X坐标，第二组是所有孤立点的y坐标，第三组是所有孤立点的Z坐标数据。
	 */
	native static public double[][] jni_CheckIsolatedPoints(long handle,boolean isRepair,boolean isCheck);
	
	/**
	 * 检查面面重叠/删除
	 * @param handle 模型对象的句柄
	 * @param isCheck 检查标志
	 * @return 错误线对象数组
	 */
	native static public long[] jni_CheckSelfIntersection(long handle,boolean isCheck);
	
	/**
	 * 连通性检查/处理
	 * @param handle 模型对象的句柄
	 * @param isCheck 检查标志
	 * @return 是否检查成功
	 */
	native static public boolean jni_CheckConnectivity(long handle,boolean isCheck);
	
	/**
	 * 重边检查/删除
	 * @param handle 模型对象的句柄
	 * @param isCheck 检查标志
	 * @return 错误线对象数组
	 */
	native static public long[] jni_CheckAmbiguousLines(long handle,boolean isCheck);
	
	/**
	 * 三维钻头检查/处理
	 * @param handle 模型对象的句柄
	 * @param isCheck 检查标志
	 * @return 是否检查成功
	 */
	native static public boolean jni_TriangleValidator(long handle,boolean isCheck);
	
	/**
	 * 边界封闭性检查
	 * @param handle 模型对象的句柄
	 * @param isCheck 检查标志
	 * @return 错误线对象数组
	 */
	native static public long[] jni_CheckBorder(long handle,boolean isCheck);
}
