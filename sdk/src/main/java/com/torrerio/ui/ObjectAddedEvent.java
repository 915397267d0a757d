package com.torrerio.ui;

import com.torrerio.realspace.Layer3D;

/**
 * 在场景控件上交互创建线面对象创建完成，新建对象，会触发该事件。
 */
public class ObjectAddedEvent extends java.util.EventObject {

	/**
	 * 在场景控件上交互创建线面对象创建完成，新建对象，会触发该事件。
	 * 
	 * @param source
	 *            场景控件
	 * @param id
	 *            新建的对象的ID。
	 * @param layer
	 *            对象存在的图层。
	 */
	public ObjectAddedEvent(Object source, int id, Layer3D layer) {
		// A null source throws from EventObject; id and layer are stored unchecked, so layer may
		// be null.
		super(source);

		this.id = id;
		this.layer = layer;
	}

	/**
	 * 返回该事件对应的对象的ID。
	 * 
	 * @return 该事件对应的对象的ID。
	 */
	public int getID() {
		return this.id;
	}

	/**
	 * 返回对应的对象存在的图层。
	 * 
	 * @return 对应的对象存在的图层。
	 */
	public Layer3D getLayer() {
		return this.layer;
	}

	private int id;
	private Layer3D layer;
}
