/*
 * Holds the settings for building-footprint regularization as plain fields with getters and
 * setters. Nothing here validates a value or calls native code, so every double and boolean is
 * stored exactly as given. The no-argument constructor supplies the defaults stated in the
 * accessor docs, and the second constructor takes every value explicitly.
 */
package com.torrerio.realspace.threeddesigner;

/**
 * 建筑轮廓正则化参数
 * 
 */
public class FootprintRegularizationParameter
{
	/**
	 * These fields are package-private, so code in this package can read or change them without
	 * going through the setters.
	 */
	double removedAreaThreshold;
	double removedHoleAreaThreshold;
	double duplicatePointThreshold;
	double shrinkedThreshold;
	double blockThreshold;
	boolean moreDetail;

	public FootprintRegularizationParameter() {
		// Keep these defaults in step with the defaults stated in each accessor's doc, since
		// callers read them there.
		removedAreaThreshold = 150.0; 
		removedHoleAreaThreshold = 120.0;
		duplicatePointThreshold = 1.5;
		shrinkedThreshold = 0.8;
		blockThreshold = 3.5;
		moreDetail = true;
	}
	
	/**
	 * moreDetail comes first in this parameter list, while it is declared last among the fields,
	 * so check the order when calling; the five thresholds then follow in field order.
	 */
	public FootprintRegularizationParameter(boolean moreDetail, 
			double removedAreaThreshold, 
			double removedHoleAreaThreshold, 
			double duplicatePointThreshold,
			double shrinkedThreshold, 
			double blockThreshold) {
		this.removedAreaThreshold = removedAreaThreshold;
		this.removedHoleAreaThreshold = removedHoleAreaThreshold;
		this.duplicatePointThreshold = duplicatePointThreshold;
		this.shrinkedThreshold = shrinkedThreshold;
		this.blockThreshold = blockThreshold;
		this.moreDetail = moreDetail;
	}

	/**
	 * 是否保留更多细节，默认为true。
	 * 
	 * @return isMoreDetail
	 */
	public boolean isMoreDetail() {
		return moreDetail;
	}

	/**
	 * 设置是否保留更多细节
	 * 
	 * @param moreDetail
	 *            boolean类型
	 */
	public void setMoreDetail(boolean moreDetail) {
		this.moreDetail = moreDetail;
	}

	/**
	 * 移去多边形的阈值。删除面积小于该阈值的多边形，默认150平方米。
	 * 
	 * @return removedAreaThreshold
	 */
	public double getRemovedAreaThreshold() {
		return removedAreaThreshold;
	}

	/**
	 * 移去多边形的阈值。删除面积小于该阈值的多边形，默认150平方米。
	 * 
	 * @param removedAreaThreshold
	 *            double类型
	 */
	public void setRemovedAreaThreshold(double removedAreaThreshold) {
		this.removedAreaThreshold = removedAreaThreshold;
	}

	/**
	 * 移去空洞的阈值。删除面积小于该阈值的洞，默认120平方米。
	 * 
	 * @return removedHoleAreaThreshold
	 */
	public double getRemovedHoleAreaThreshold() {
		return removedHoleAreaThreshold;
	}

	/**
	 * 移去空洞的阈值。删除面积小于该阈值的洞，默认120平方米。
	 * 
	 * @param removedHoleAreaThreshold
	 *            double类型
	 */
	public void setRemovedHoleAreaThreshold(double removedHoleAreaThreshold) {
		this.removedHoleAreaThreshold = removedHoleAreaThreshold;
	}

	/**
	 * 剔除重复点的阈值。用来去掉面要素中多余的重复点，默认为1.5。
	 * 
	 * @return duplicatePointThreshold
	 */
	public double getDuplicatePointThreshold() {
		return duplicatePointThreshold;
	}

	/**
	 * 剔除重复点的阈值。用来去掉面要素中多余的重复点，默认为1.5。
	 * 
	 * @param duplicatePointThreshold
	 *            double类型
	 */
	public void setDuplicatePointThreshold(double duplicatePointThreshold) {
		this.duplicatePointThreshold = duplicatePointThreshold;
	}

	/**
	 * 剔除腰身的阈值。去掉面要素中面积过小的腰身，默认0.8。
	 * 
	 * @return shrinkedThreshold
	 */
	public double getShrinkedThreshold() {
		return shrinkedThreshold;
	}

	/**
	 * 剔除腰身的阈值。去掉面要素中面积过小的腰身，默认0.8。
	 * 
	 * @param shrinkedThreshold
	 *            double类型
	 */
	public void setShrinkedThreshold(double shrinkedThreshold) {
		this.shrinkedThreshold = shrinkedThreshold;
	}

	/**
	 * 剔除木块的阈值。去掉面要素中面积过小的木块，默认3.5。
	 * 
	 * @return blockThreshold
	 */
	public double getBlockThreshold() {
		return blockThreshold;
	}

	/**
	 * 剔除木块的阈值。去掉面要素中面积过小的木块，默认3.5。
	 * 
	 * @param blockThreshold
	 *            double类型
	 */
	public void setBlockThreshold(double blockThreshold) {
		this.blockThreshold = blockThreshold;
	}
}
