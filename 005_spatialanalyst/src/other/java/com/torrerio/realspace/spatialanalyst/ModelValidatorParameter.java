package com.torrerio.realspace.spatialanalyst;

/**
 * Every flag defaults to true, so a new instance runs all checks in repair mode.
 */
public class ModelValidatorParameter {
	boolean bCheckIsolatedPoints = true; // 检查孤立点
	boolean bConnectivity = true; // 连通性检查
	boolean bCheckIntersection = true;// 不共面的相交处理
	boolean bCheckAmbiguousLine = true; // 重线处理
	boolean bTriangleValidator = true; // 三角面闭合处理
	boolean bBorderClosed = true; // 边界闭合检查
	/**
	 * When this is true, validator never reports isolated points.
	 */
	boolean bRepair = true; // 是否修复

	/**
	 * 设置检查孤立点
	 * 
	 * @param bcheck 是否检查孤立点
	 */
	public void setIsolatedPointChecked(boolean bcheck) {
		bCheckIsolatedPoints = bcheck;
	}

	/**
	 * 判断是否检查孤立点
	 * 
	 * @return 如果需要检查孤立点，则返回 true ；否则，返回 false 。
	 */
	public boolean isIsolatedPointChecked() {
		return bCheckIsolatedPoints;
	}

	/**
	 * 设置连通属性处理
	 * 
	 * @param bprocess 是否处理连通属性
	 */
	public void setConnectivityProcessed(boolean bprocess) {
		bConnectivity = bprocess;
	}

	/**
	 * 判断是否需要处理连通属性
	 * 
	 * @return 如果需要连通性处理，则返回 true ；否则，返回 false 。
	 */
	public boolean isConnectivityProcessed() {
		return bConnectivity;
	}

	/**
	 * 设置不共面相交处理
	 * 
	 * @param bcheck 是否处理不共面相交
	 */
	public void setNoncoplanarIntersectionChecked(boolean bcheck) {
		bCheckIntersection = bcheck;
	}

	/**
	 * 判断是否需要不共面相交处理
	 * 
	 * @return 如果需要不共面相交处理，则返回 true ；否则，返回 false 。
	 */
	public boolean isNoncoplanarIntersectionChecked() {
		return bCheckIntersection;
	}

	/**
	 * 设置是否处理重线
	 * 
	 * @param bcheck 是否处理重线
	 */
	public void setAmbiguousLineChecked(boolean bcheck) {
		bCheckAmbiguousLine = bcheck;
	}

	/**
	 * 判断是否需要处理重线
	 * 
	 * @return 如果需要处理重线，则返回 true ；否则，返回 false 。
	 */
	public boolean isAmbiguousLineChecked() {
		return bCheckAmbiguousLine;
	}

	/**
	 * 设置三角面闭合处理
	 * 
	 * @param bprocess 是否处理三角面闭合
	 */
	public void setTriangleProcessed(boolean bprocess) {
		bTriangleValidator = bprocess;
	}

	/**
	 * 判断是否需要处理三角面闭合
	 * 
	 * @return 如果需要处理三角面闭合，则返回 true ；否则，返回 false 。
	 */
	public boolean isTriangleProcessed() {
		return bTriangleValidator;
	}

	/**
	 * 设置边界闭合检查
	 * 
	 * @param bcheck 是否检查边界闭合
	 */
	public void setBorderChecked(boolean bcheck) {
		bBorderClosed = bcheck;
	}

	/**
	 * 判断是否需要检查边界
	 * 
	 * @return 如果需要检查边界，则返回 true ；否则，返回 false 。
	 */
	public boolean isBorderChecked() {
		return bBorderClosed;
	}

	/**
	 * 设置是否修复
	 * 
	 * @param brepair 是否修复
	 */
	public void setRepair(boolean brepair) {
		bRepair = brepair;
	}

	/**
	 * 判断是否修复
	 * 
	 * @return 如果修复，则返回 true ；否则，返回 false 。
	 */
	public boolean isRepair() {
		return bRepair;
	}
}
