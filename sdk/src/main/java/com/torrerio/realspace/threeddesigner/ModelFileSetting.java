package com.torrerio.realspace.threeddesigner;

import java.awt.Color;

/**
 * 模型文件的读写设置：文件路径、是否忽略 LOD，以及读取 GIM 模型文件（杆塔）时的颜色、
 * 四条塔腿的长度与呼称高。
 */
public class ModelFileSetting {
	/**
	 * 模型文件的路径
	 */
	public String FilePath = "";

	/**
	 * 是否忽略 LOD
	 */
	public boolean IgnoreLOD = false;

	private Color color = null;
	private double legLB = 0.0;
	private double legLT = 0.0;
	private double legRB = 0.0;
	private double legRT = 0.0;
	private double nominalHeight = 0.0;

	public ModelFileSetting() {
	}

	/**
	 * 获取模型文件的路径。
	 */
	public String getFilePath() {
		return FilePath;
	}

	/**
	 * 设置模型文件的路径。
	 */
	public void setFilePath(String value) {
		FilePath = value;
	}

	/**
	 * 设置是否忽略 LOD。
	 */
	public void setIgnoreLOD(boolean value) {
		IgnoreLOD = value;
	}

	/**
	 * 获取模型的颜色，null 表示不指定。
	 */
	public Color getColor() {
		return color;
	}

	/**
	 * 设置模型的颜色，null 表示不指定。
	 */
	public void setColor(Color value) {
		color = value;
	}

	/**
	 * 获取塔腿 LB 的长度（米）。
	 */
	public double getLegLB() {
		return legLB;
	}

	/**
	 * 设置塔腿 LB 的长度（米）。
	 */
	public void setLegLB(double value) {
		legLB = value;
	}

	/**
	 * 获取塔腿 LT 的长度（米）。
	 */
	public double getLegLT() {
		return legLT;
	}

	/**
	 * 设置塔腿 LT 的长度（米）。
	 */
	public void setLegLT(double value) {
		legLT = value;
	}

	/**
	 * 获取塔腿 RB 的长度（米）。
	 */
	public double getLegRB() {
		return legRB;
	}

	/**
	 * 设置塔腿 RB 的长度（米）。
	 */
	public void setLegRB(double value) {
		legRB = value;
	}

	/**
	 * 获取塔腿 RT 的长度（米）。
	 */
	public double getLegRT() {
		return legRT;
	}

	/**
	 * 设置塔腿 RT 的长度（米）。
	 */
	public void setLegRT(double value) {
		legRT = value;
	}

	/**
	 * 获取杆塔的呼称高（米）。
	 */
	public double getNominalHeight() {
		return nominalHeight;
	}

	/**
	 * 设置杆塔的呼称高（米）。
	 */
	public void setNominalHeight(double value) {
		nominalHeight = value;
	}
}
