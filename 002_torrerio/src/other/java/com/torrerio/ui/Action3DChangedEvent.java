package com.torrerio.ui;

import java.util.EventObject;

/**
* 鼠标在三维球面上的操作模式改变事件。
*/
public class Action3DChangedEvent extends java.util.EventObject
{

	/**
	 * 创建一个新的Action3DChangedEvent实例。
	 * @param source 动态事件的初始接收者。
	 * @param oldAction 改变前的鼠标操作模式。
	 * @param newAction <see cref="Action3D"/> 改变后的鼠标操作模式。
	 */
    public Action3DChangedEvent(Object source, Action3D oldAction, Action3D newAction)
	{
		// EventObject throws IllegalArgumentException for a null source, so every event has one.
		super(source);

        // Actions are stored unchecked; null or equal old and new values pass through.
        this.oldAction = oldAction;
        this.newAction = newAction;
	}
	
	private Action3D oldAction;
	private Action3D newAction;

	/**
	* 获取改变前的鼠标操作模式。

	* @returns 改变前的鼠标操作模式。
	*/
    public Action3D getOldAction()
	{
		return this.oldAction;
	}

	/**
	* 获取改变后的鼠标操作模式。

	* @returns 改变后的鼠标操作模式。
	*/
    public Action3D getNewAction()
	{
		return this.newAction;
	}
}
