package com.torrerio.realspace;

/**
 * 图层添加事件
 *
 */
public class Layer3DAddedEvent extends Layer3DEvent {
	/**
	 * 构造函数
	 * 
	 * @param sender
	 *            引发事件的类的对象
	 * @param layer
	 *            触发事件的图层
	 */
	public Layer3DAddedEvent(Object sender, Layer3D layer) {
		super(sender, layer);
	}
	
	/**
	 * 构造函数
	 * 
	 * @param sender
	 *            引发事件的类的对象
	 * @param layer
	 *            触发事件的图层
	 * @param index
	 *            图层索引
	 * @param parentGroup
	 *            图层组
	 */
         public Layer3DAddedEvent(Object sender, Layer3D layer,int index , Layer3DGroup parentGroup,boolean isLayerGroup) {
			super(sender, layer);
		}
}
