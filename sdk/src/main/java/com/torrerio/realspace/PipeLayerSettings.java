/*
 * Pipe-layer settings tied to one Layer3DDataset. reset copies another layer's pipe settings
 * natively by passing both layers' handles. clear detaches the settings from the layer, after
 * which reset throws IllegalStateException.
 */
package com.torrerio.realspace;

/**
 * 管线图层的设置类，由 {@link Layer3DDataset#getPipeLayerSettings()} 获取。
 */
public class PipeLayerSettings {
	// 设置所属的图层
	private Layer3DDataset layer3DDataset;

	PipeLayerSettings(Layer3DDataset layer3DDataset) {
		this.layer3DDataset = layer3DDataset;
	}

	// 用另一个图层的管线设置重置本图层的管线设置
	void reset(PipeLayerSettings value) {
		// Resetting from itself or from null does nothing and performs no owner checks.
		if (value == this || value == null) {
			return;
		}
		// A dead owner on this side is a state error (IllegalStateException), while a dead owner
		// on the argument side is reported as an invalid argument (IllegalArgumentException).
		if (layer3DDataset == null || InternalHandle.getHandle(layer3DDataset) == 0) {
			String message = InternalResource.loadString("PipeLayerSettings", "Global_OwnerHasBeenDisposed",
					"realspace_resources");
			throw new IllegalStateException(message);
		}
		if (value.layer3DDataset == null || InternalHandle.getHandle(value.layer3DDataset) == 0) {
			String message = InternalResource.loadString("value", "Global_OwnerHasBeenDisposed",
					"realspace_resources");
			throw new IllegalArgumentException(message);
		}
		Layer3DNative.jni_ResetPipeLayerSettings(InternalHandle.getHandle(layer3DDataset),
				InternalHandle.getHandle(value.layer3DDataset));
	}

	// 与所属图层解除关联
	void clear() {
		// After this call the settings can no longer be reset, because the owner check fails.
		layer3DDataset = null;
	}
}
