package com.torrerio.realspace;

public class Layer3DAlwaysRenderChangedEvent extends Layer3DEvent{
	private boolean alwaysRender = false;

	/**
	 * 图层总是渲染状态属性修改事件
	 * 
	 * @param sender
	 *            引发事件的类的对象
	 * @param layer3D
	 *            触发事件的图层
	 * @param isAlwaysRender
	 *            总是渲染状态
	 */
	public Layer3DAlwaysRenderChangedEvent(Object sender, Layer3D layer3D, boolean isAlwaysRender) {
		super(sender, layer3D);
		// Captured once at construction; the getter reports the value at firing time, not the
		// layer's current state.
		this.alwaysRender = isAlwaysRender;
	}
	
	/**
	 * 获取图层的总是渲染状态
	 * 
	 * @return 如果返回true，则表示该图层总是渲染
	 */
	public boolean isAlwaysRender() {
		return this.alwaysRender;
	}
}
