/*
 * Pairs a tracked geometry's native handle with the action code used to draw it.
 */
package com.torrerio.realspace;

/**
 * 场景控件跟踪绘制得到的几何对象，以及绘制它的操作类型。
 */
public class TrackGeometry {
	// 跟踪几何对象的句柄，0 表示没有跟踪的几何对象
	private long geometryHandle;
	// 跟踪时的操作类型
	private int action;

	public TrackGeometry() {
		// The public constructor gives handle 0 and action 0.
		this(0L, 0);
	}

	TrackGeometry(long geometryHandle, int action) {
		this.geometryHandle = geometryHandle;
		this.action = action;
	}
}
