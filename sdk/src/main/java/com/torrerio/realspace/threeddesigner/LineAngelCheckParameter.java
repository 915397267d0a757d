package com.torrerio.realspace.threeddesigner;

/**
 * @brief 曲线角度删除参数类。
 * 
 */
public class LineAngelCheckParameter extends LinePreprocessParameter{
	private double removeAngel;
	
	/**
	  * @brief 构造函数。
	  */
	public LineAngelCheckParameter() {
		// Default threshold is 30. The superclass constructor has already set type to NoneAction,
		// so it is overwritten here.
		removeAngel = 30;
		type= LineProcessType.AngleCheck;
	}
	
	/**
	 * @brief 构造函数。
	 * @param removeAngel 角度阈值，角度是从水平正方向逆时针计算。
	 */
	public LineAngelCheckParameter(double removeAngel) {
		// Stored as given, with no range check.
		this.removeAngel =  removeAngel;
		type =  LineProcessType.AngleCheck;
	}
	
	/**
	 * @brief 获取角度阈值。
	 * @return 角度阈值，角度阈值，角度是从水平正方向逆时针计算。
	 */
	public double getRemoveAngel() {
		return removeAngel;
	}
	
	/**
	 * @brief 设置角度阈值。
	 * @param removeAngel 角度阈值，角度是从水平正方向逆时针计算。
	 */
	public void setRemoveAngel(double removeAngel) {
		this.removeAngel = removeAngel;
	}
}
