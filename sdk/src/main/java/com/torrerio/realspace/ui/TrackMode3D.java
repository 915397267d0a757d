/*
 * Offers two fixed interactive editing modes, EDIT and TRACK, each passing equal value and
 * ugcValue numbers to the Enum base.
 */
package com.torrerio.realspace.ui;

/**
 * 用于定义交互编辑对象的模式
*/
public class TrackMode3D extends com.torrerio.data.Enum {
	protected TrackMode3D(int value, int ugcValue) {
		super(value, ugcValue);
	}

	public static final TrackMode3D EDIT = new TrackMode3D(21, 21);

	public static final TrackMode3D TRACK = new TrackMode3D(22, 22);

}
