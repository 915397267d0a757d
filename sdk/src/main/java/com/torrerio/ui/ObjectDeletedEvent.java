package com.torrerio.ui;

import com.torrerio.realspace.Layer3D;

/**
 * 在场景控件上交互删除矢量对象完成时，会触发该事件。
 */
public class ObjectDeletedEvent extends java.util.EventObject {
	/**
	 * 返回该事件对应的对象的ID。
	 * 
	 * @return 该事件对应的对象的ID。
	 */
	public int getID() {
		return this.id;
	}

	/**
	 * 返回删除对象的对应图层。
	 * 
	 * @return 删除对象的对应图层。
	 */
	public Layer3D getLayer() {
		return this.layer;
	}

	/**
	 * 在场景控件上交互删除矢量对象完成的事件。
	 * 
	 * @param source
	 *            场景控件
	 * @param id
	 *            被删除的矢量对象的ID。
	 * @param layer
	 *            删除对象所在的图层。
	 */
	public ObjectDeletedEvent(Object source, int id, Layer3D layer) {
		// A null source throws from EventObject; id and layer are kept as given with no
		// validation.
		super(source);

		this.id = id;
		this.layer = layer;
	}

	private int id;
	private Layer3D layer;
}
