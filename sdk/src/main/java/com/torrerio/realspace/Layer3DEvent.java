/*
 * Base event for layer events: it keeps the event source through EventObject and holds the Layer3D
 * the event concerns.
 */
package com.torrerio.realspace;

/**
 * 三维图层事件的基类。
 */
public class Layer3DEvent extends java.util.EventObject {
	private Layer3D layer3D;

	public Layer3DEvent(Object source, Layer3D layer3D) {
		super(source);
		this.layer3D = layer3D;
	}

	/**
	 * 获取与事件相关的三维图层。
	 */
	public Layer3D getLayer3D() {
		return this.layer3D;
	}
}
