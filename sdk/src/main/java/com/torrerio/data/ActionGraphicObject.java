/*
 * Plain holder for one drawing action: an action code, three long parameters and a string, all
 * public and set together by the constructor.
 */
package com.torrerio.data;

/**
 * 绘制图形对象的操作：操作类型与它用到的数据、图层、风格的句柄和标签。
 */
public class ActionGraphicObject {
	public int action;
	public long param1;
	public long param2;
	public long param3;
	public String param4;

	public ActionGraphicObject(int action, long param1, long param2, long param3, String param4) {
		this.action = action;
		this.param1 = param1;
		this.param2 = param2;
		this.param3 = param3;
		this.param4 = param4;
	}
}
