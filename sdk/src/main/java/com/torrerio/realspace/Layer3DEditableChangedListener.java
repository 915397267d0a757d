/*
 * Callback interface told when a 3D layer's editable state changes.
 */
package com.torrerio.realspace;

/**
 * 图层可编辑属性改变事件的监听者接口。
 */
public interface Layer3DEditableChangedListener extends java.util.EventListener {
	void Layer3DEditableChanged(Layer3DEditableChangedEvent event);
}
