/*
 * Layer wrapper built inside the package from a native handle and its owning layer collection; it
 * adds no behaviour of its own.
 */
package com.torrerio.realspace;

/**
 * 三维地图图层类，将二维地图作为图层加载到三维场景中。
 */
public class Layer3DMap extends Layer3D {
	Layer3DMap(long handle, Layer3Ds layer3Ds) {
		super(handle, layer3Ds);
	}
}
