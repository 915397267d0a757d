/*
 * Image-layer setting that is either detached, when made through the public constructor, or
 * attached to a layer and its collection. getType always answers IMAGE. An attached setting first
 * checks that its owner is still alive and still present in the collection. After clearHandle an
 * attached setting stays attached, so every later getType throws.
 */
package com.torrerio.realspace;

/**
 * 影像数据集图层的设置类。
 */
public class Layer3DSettingImage extends Layer3DSetting {
	private Layer3D layer3D;
	private Layer3Ds layer3Ds;
	private boolean attached;

	public Layer3DSettingImage() {
		attached = false;
	}

	Layer3DSettingImage(Layer3D layer, Layer3Ds layers) {
		layer3D = layer;
		layer3Ds = layers;
		attached = true;
	}

	/**
	 * 获取图层设置的类型。
	 */
	public Layer3DSettingType getType() {
		// The owner check fails when the layer reference was cleared, when its handle is zero, or
		// when the layer is no longer in the collection's list; it then throws
		// IllegalStateException.
		if (attached && (layer3D == null || InternalHandle.getHandle(layer3D) == 0
				|| layer3Ds.getLayerList().indexOf(layer3D) == -1)) {
			String message = InternalResource.loadString("getType()", "Global_OwnerHasBeenDisposed",
					"realspace_resources");
			throw new IllegalStateException(message);
		}
		return Layer3DSettingType.IMAGE;
	}

	// 清空所属图层
	void clearHandle() {
		// Only the owner references are dropped; attached stays true, so the owner check fails
		// from now on.
		layer3D = null;
		layer3Ds = null;
	}

	// 影像图层设置没有需要从另一个设置复制的参数
	void reset(Layer3DSetting setting) {
	}
}
