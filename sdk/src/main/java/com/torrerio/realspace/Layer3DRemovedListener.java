/*
 * Callback with a single method that receives a Layer3DRemovedEvent.
 */
package com.torrerio.realspace;

/**
 * 对象从三维场景中移除时产生的事件的监听者接口。
 */
public interface Layer3DRemovedListener {
	abstract void layer3DRemoved(Layer3DRemovedEvent event);
}
