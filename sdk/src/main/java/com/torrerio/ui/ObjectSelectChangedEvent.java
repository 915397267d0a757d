package com.torrerio.ui;

/**
 * 场景控件上选择改变的事件。
 */
public class ObjectSelectChangedEvent extends java.util.EventObject {

	/**
	 * 获取取消选择的个数。
	 * 
	 * @return 取消选择的个数。
	 */
	public int getCount() {
		return this.count;
	}

	/**
	 * 场景控件上选择改变的事件
	 * 
	 * @param source
	 *            生成该事件的对象(场景控件)
	 * @param count
	 *            选择的个数。
	 */
	public ObjectSelectChangedEvent(Object source, int count) {
		// A null source throws from EventObject; count is stored without any range check.
		super(source);

		this.count = count;
	}

	private int count;
}
