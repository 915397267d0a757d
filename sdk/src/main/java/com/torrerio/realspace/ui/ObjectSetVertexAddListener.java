package com.torrerio.realspace.ui;

/**
* 交互创建线面对象新建结点完成，会触发该事件。
*/
public interface ObjectSetVertexAddListener extends java.util.EventListener {
	/**
	* 交互创建线面对象新建结点完成时，会触发该方法。
	* @param objectSetVertexAddEvent 对象新增结点的事件信息。
	*/
	void objectSetVertexAddChanged(ObjectSetVertexAddEvent objectSetVertexAddEvent);
}
