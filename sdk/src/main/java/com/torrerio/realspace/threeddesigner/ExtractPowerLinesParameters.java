package com.torrerio.realspace.threeddesigner;

/**
 * 提取电力线的设置参数
 * 
 */
public class ExtractPowerLinesParameters {
	/**
	 * Until setClassCode is called this is 0, the Java default for int.
	 */
	private int classCode;

	/**
	 * 获取分类代码
	 * 
	 * @return 返回的分类代码
	 */
	public int getClassCode() {
		return classCode;
	}

	/**
	 * 设置分类代码
	 * 
	 * @param classCode 设置的分类代码
	 */
	public void setClassCode(int classCode) {
		this.classCode = classCode;
	}
}
