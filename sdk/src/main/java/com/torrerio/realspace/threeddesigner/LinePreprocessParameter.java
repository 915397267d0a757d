/*
 * Base parameter for a line preprocessing step; subclasses replace the type field with their own
 * kind.
 */
package com.torrerio.realspace.threeddesigner;

/**
 * @brief 曲线预处理方法抽象类。
 */
public abstract class LinePreprocessParameter {
	
	public LineProcessType type;

	/**
	 * @brief 默认构造函数。
	 */
	public LinePreprocessParameter() {
		type = LineProcessType.NoneAction;
	}
}
