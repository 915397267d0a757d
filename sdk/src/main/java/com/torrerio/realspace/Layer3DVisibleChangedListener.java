/*
 * Callback interface told when a 3D layer's visibility changes.
 */
package com.torrerio.realspace;

/**
 * 图层可见性改变事件的监听者接口。
 */
public interface Layer3DVisibleChangedListener extends java.util.EventListener {
	void layer3DVisibleChanged(Layer3DVisibleChangedEvent event);
}
