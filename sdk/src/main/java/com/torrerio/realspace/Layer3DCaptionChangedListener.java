/*
 * Listener contract that receives a Layer3DCaptionChangedEvent when a layer's caption changes.
 */
package com.torrerio.realspace;

/**
 * 图层标题改变事件的监听者接口。
 */
public interface Layer3DCaptionChangedListener extends java.util.EventListener {
	void Layer3DCaptionChanged(Layer3DCaptionChangedEvent event);
}
