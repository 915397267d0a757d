package com.torrerio.ui;

/**
 * 场景控件上的选择绘制完毕或者操作绘制完毕事件。
 */
public class ObjectSelectedEvent extends java.util.EventObject {
	/**
	 * 获取选择的对象个数。
	 * 
	 * @return 选择的对象个数。
	 */
	public int getCount() {
		return this.count;
	}

	/**
	 * 场景控件上的选择绘制完毕或者操作绘制完毕
	 * 
	 * @param source
	 *            生成该事件的对象(场景控件)
	 * @param count
	 *            选择的对象个数。
	 */
	public ObjectSelectedEvent(Object source, int count) {
		// A null source throws from EventObject; count is stored without any range check.
		super(source);

		this.count = count;
	}
	private int count;
}
