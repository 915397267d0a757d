/*
 * Listener contract that receives a Layer3DAddedEvent through layer3DAdded after a layer is added
 * to a layer collection.
 */
package com.torrerio.realspace;

/**
 * 三维图层添加到图层集合时产生的事件的监听者接口。
 */
public interface Layer3DAddedListener extends java.util.EventListener {
	void layer3DAdded(Layer3DAddedEvent event);
}
