/*
 * Listener contract that receives a Layer3DAlwaysRenderChangedEvent when a layer's always-render
 * property changes.
 */
package com.torrerio.realspace;

/**
 * 图层总是渲染属性改变事件的监听者接口。
 */
public interface Layer3DAlwaysRenderChangedListener extends java.util.EventListener {
	void layer3DAlwaysRenderChanged(Layer3DAlwaysRenderChangedEvent event);
}
