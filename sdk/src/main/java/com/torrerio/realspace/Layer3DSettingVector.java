/*
 * Vector-layer setting whose style lives in Java while the setting is detached, and in the native
 * layer once it is attached. Every public method first runs checkOwner, so an attached setting
 * whose layer was released, cleared or removed throws IllegalStateException. When attached,
 * getStyle reuses one GeoStyle3D wrapper and points it at whatever style handle the native layer
 * currently reports.
 */
package com.torrerio.realspace;

import com.torrerio.data.GeoStyle3D;

/**
 * 矢量数据集图层的设置类。
 */
public class Layer3DSettingVector extends Layer3DSetting {
	private Layer3D layer3D;
	private Layer3Ds layer3Ds;
	private boolean attached;
	private GeoStyle3D style;

	public Layer3DSettingVector() {
		attached = false;
	}

	Layer3DSettingVector(Layer3D layer, Layer3Ds layers) {
		layer3D = layer;
		layer3Ds = layers;
		attached = true;
	}

	/**
	 * 获取图层设置的类型。
	 */
	public Layer3DSettingType getType() {
		checkOwner("getType()");
		return Layer3DSettingType.VECTOR;
	}

	/**
	 * 获取矢量图层的风格。
	 */
	public GeoStyle3D getStyle() {
		checkOwner("getStyle()");
		if (attached) {
			// The native style handle is read again on every call, so a change made through
			// setStyle shows up on the next getStyle.
			long styleHandle = Layer3DNative.jni_GetStyle(InternalHandle.getHandle(layer3D));
			// A zero handle yields null. With no cached wrapper, one is created. If the wrapper
			// points at a different handle, it is repointed rather than replaced, so callers keep
			// the same object.
			if (styleHandle == 0) {
				style = null;
			} else if (style == null) {
				style = InternalGeoStyle3D.createInstance(styleHandle);
			} else if (InternalHandle.getHandle(style) != styleHandle) {
				InternalGeoStyle3D.refreshHandle(style, styleHandle);
			}
		}
		return style;
	}

	/**
	 * 设置矢量图层的风格。
	 */
	public void setStyle(GeoStyle3D value) {
		checkOwner("setStyle(GeoStyle3D value)");
		if (attached) {
			// When attached, the style is written straight to the native layer and the cached
			// wrapper is left alone until the next getStyle refreshes it.
			Layer3DNative.jni_SetStyle(InternalHandle.getHandle(layer3D), InternalHandle.getHandle(value));
		} else {
			// When detached, the given object itself is stored, so later changes to it affect this
			// setting.
			style = value;
		}
	}

	// 清空所属图层
	void clearHandle() {
		layer3D = null;
		layer3Ds = null;
	}

	void reset(Layer3DSetting setting) {
		// The argument must be a Layer3DSettingVector, or the cast throws ClassCastException. Its
		// style is read through its own getStyle and applied through this setStyle, so both owner
		// checks run.
		setStyle(((Layer3DSettingVector) setting).getStyle());
	}

	// 关联图层的设置在图层释放或移除后不可再用
	private void checkOwner(String method) {
		// Detached settings always pass this check; only attached ones are tested against their
		// owner's state.
		if (attached && (layer3D == null || InternalHandle.getHandle(layer3D) == 0
				|| layer3Ds.getLayerList().indexOf(layer3D) == -1)) {
			String message = InternalResource.loadString(method, "Global_OwnerHasBeenDisposed",
					"realspace_resources");
			throw new IllegalStateException(message);
		}
	}
}
