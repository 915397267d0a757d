package com.torrerio.ui;

import com.torrerio.realspace.Layer3D;

/**
 * 在场景控件上交互删除矢量对象时，会触发该事件
 */
public class ObjectDeletingEvent extends java.util.EventObject {

	/**
	 * 返回将要删除的对象的ID。
	 * 
	 * @return 将要删除的对象的ID。
	 */
	public int getID() {
		return this.id;
	}

	/**
	 * 返回将要删除的对象所在的图层。
	 * 
	 * @return 将要删除的对象所在的图层。
	 */
	public Layer3D getLayer() {
		return this.layer;
	}

	/**
	 * 在场景控件上交互删除矢量对象时的事件。
	 * 
	 * @param source
	 *            场景控件
	 * @param id
	 *            将要删除的对象的ID。
	 * @param layer
	 *            将要删除的对象所在的图层。
	 */
	public ObjectDeletingEvent(Object source, int id, Layer3D layer) {
		// A null source throws from EventObject; id and layer are kept as given with no
		// validation.
		super(source);

		this.id = id;
		this.layer = layer;
	}

	private int id;
	private Layer3D layer;
}
