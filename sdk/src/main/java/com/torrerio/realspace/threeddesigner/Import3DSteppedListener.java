package com.torrerio.realspace.threeddesigner;

import java.util.EventListener;

/**
 * 三维批量数据转换进度监听接口
 *
 */
public interface Import3DSteppedListener extends EventListener {
	/**
	 * 此方法在导入进度变化时触发
	 * @param arg 三维批量数据转换时的进度对象
	 */
	void stepped(Import3DSteppedEvent arg);
}
