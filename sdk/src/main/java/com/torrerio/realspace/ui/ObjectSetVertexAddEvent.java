/*
 * Carries the details of one vertex added while a line or polygon is created interactively: the
 * layer, the vertex position and ID, and the owning object's ID. All four are set once in the
 * constructor and only read afterwards.
 */
package com.torrerio.realspace.ui;

import com.torrerio.data.Point3D;
import com.torrerio.realspace.Layer3D;

/**
* 交互创建线面对象创建结点完成，新建结点，会触发该事件。
*/
public class ObjectSetVertexAddEvent extends java.util.EventObject {
	/**
	* 返回维护该事件的图层
	*/
	public Layer3D getLayer() {
		return this.layer;
	}

	/**
	* 返回新增结点的坐标信息
	*/
	public Point3D getPosition() {
		return this.position;
	}

	/**
	* 返回新增结点的ID
	*/
	public int getPointID() {
		return this.pointID;
	}

	/**
	* 返回该事件对应对象的ID
	*/
	public int getID() {
		return this.id;
	}

	/**
	 * Arguments are stored as given, without null checks, but the EventObject superclass rejects a
	 * null source with IllegalArgumentException.
	 */
	public ObjectSetVertexAddEvent(Object source, Point3D position, int pointID, int id, Layer3D layer) {
		super(source);

		this.id = id;
		this.layer = layer;
		this.position = position;
		this.pointID = pointID;
	}
	private int id;
	private Layer3D layer;
	private Point3D position;
	private int pointID;
}
