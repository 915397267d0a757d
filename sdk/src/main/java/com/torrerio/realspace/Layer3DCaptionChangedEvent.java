package com.torrerio.realspace;

public class Layer3DCaptionChangedEvent extends Layer3DEvent{
	private String oldCaption;
	private String newCaption;
	
	/**
	 * 修改别名事件
	 * 
	 * @param sender
	 *            引发事件的类的对象
	 * @param layer3D
	 *            触发事件的图层
	 * @param oldCaption
	 *            旧别名
	 * @param newCaption
	 *            新别名
	 */
	public Layer3DCaptionChangedEvent(Object sender, Layer3D layer3D, String oldCaption ,String newCaption) {
		super(sender, layer3D);
		// Stored as given, nulls included; nothing checks that the two captions differ.
		this.oldCaption = oldCaption;
		this.newCaption = newCaption;
	}
	
	/**
	 * 获取修改别名后的新别名。
	 * 
	 * @return 修改别名后的新别名。
	 */
	public String getNewCaption() {
		return this.newCaption;
	}
	
	/**
	 * 获取修改别名之前的旧别名。
	 * 
	 * @return 修改别名之前的旧别名。
	 */
	public String getOldCaption() {
		return this.oldCaption;
	}
}
