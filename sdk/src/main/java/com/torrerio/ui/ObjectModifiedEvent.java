package com.torrerio.ui;

import com.torrerio.realspace.Layer3D;

/**
 * 在场景控件上编辑对象完成事件。
 */
public class ObjectModifiedEvent extends java.util.EventObject {

	/**
	 * 在场景控件上编辑对象完成事件。
	 * 
	 * @param source
	 *            场景控件
	 * @param id
	 *            对象的ID。
	 * @param layer
	 *            对象对应的矢量图层。
	 */
	public ObjectModifiedEvent(Object source, int id, Layer3D layer) {
		// A null source throws from EventObject; id and layer are kept as given with no
		// validation.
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
	 * 返回该事件对应的对象的所在的图层。
	 * 
	 * @return 该事件对应的对象的所在的图层。
	 */
	public Layer3D getLayer() {
		return this.layer;
	}

	private int id;
	private Layer3D layer;
}
