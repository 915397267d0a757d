/*
 * Holds an element's name, transform matrix and colour; equality compares all three.
 */
package com.torrerio.realspace.threeddesigner.GIMConvert;

import com.torrerio.data.Matrix;

import java.awt.Color;
import java.util.Objects;

/**
* 元素的标签信息
*/
class ElementInfo {

	ElementInfo(String name, Matrix transform, Color color) {
		this.name = name;
		this.transform = transform;
		this.color = color;
	}

	/**
	* 构造函数
	* @param name 名称信息
	* @param transform 变换矩阵
	*/
	ElementInfo(String name, Matrix transform) {
		// Without a colour argument the element defaults to white.
		this.name = name;
		this.transform = transform;
		this.color = Color.white;
	}

	/**
	 * 名称
	 */
	public String name;

	/**
	 * 变换矩阵
	 */
	public Matrix transform;
	/**
	 * 颜色值
	 */
	public Color color;
	/**
	* 重载Equals方法
	*/
	@Override
	public boolean equals(Object o)
	{
		if(this == o) return true;
		if(o == null || getClass() != o.getClass()) return false;
		ElementInfo that = (ElementInfo)o;
		// Name and colour are compared null-safely through Objects.equals, while the transform is
		// compared with its own equals.
		return Objects.equals(name, that.name)
				&& transform.equals(that.transform)
      && Objects.equals(color, that.color);
	}
}
