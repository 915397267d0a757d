/*
 * Mirrors a native layer group as a Java list of layer wrappers. The list is built once, in the
 * constructor, from the native child handles. getCount and get answer from that list after
 * checkHandle. moveout removes a child from the native group and from the list together.
 * clearHandle cascades to every child before the group's own handle is cleared.
 */
package com.torrerio.realspace;

import java.util.ArrayList;

/**
 * 三维分组图层类，分组图层中可以包含图层和其他分组图层。
 */
public class Layer3DGroup extends Layer3D {
	// 分组中的图层
	private ArrayList<Layer3D> layerList;

	Layer3DGroup(long handle, Layer3Ds layer3Ds) {
		super(handle, layer3Ds);
		layerList = new ArrayList<Layer3D>();
		int count = Layer3DGroupNative.jni_GetCount(handle);
		for (int i = 0; i < count; i++) {
			long layerHandle = Layer3DGroupNative.jni_GetItem(handle, i);
			// Zero child handles are skipped, so the list can be shorter than the native count,
			// and Java indexes can then differ from native indexes.
			if (layerHandle != 0) {
				Layer3DType type = (Layer3DType) InternalEnum.parse(Layer3DType.class,
						Layer3DNative.jni_GetType(layerHandle));
				Layer3D layer = Layer3D.createInstance(layerHandle, layer3Ds, type);
				// Each child records this group as its parent so that it can later be moved out of
				// this group.
				layer.setParentGroup(this);
				layerList.add(layer);
			}
		}
	}

	/**
	 * 获取分组中图层的个数。
	 */
	public int getCount() {
		checkHandle();
		return layerList.size();
	}

	/**
	 * 获取分组中指定索引的图层。
	 */
	public Layer3D get(int index) {
		checkHandle();
		// The bounds check uses the Java list, not the native count. For example, with 3 cached
		// layers, index 3 throws IndexOutOfBoundsException.
		if (index < 0 || index >= layerList.size()) {
			String message = InternalResource.loadString("index", "Global_IndexOutOfBounds", "realspace_resources");
			throw new IndexOutOfBoundsException(message);
		}
		return layerList.get(index);
	}

	/**
	 * 将图层移出分组，图层移到别处时 isClearHandle 为 false，图层被删除时为 true。
	 */
	void moveout(Layer3D layer, boolean isClearHandle) {
		int index = layerList.indexOf(layer);
		// The call does nothing when the group is already cleared or when the layer is not in this
		// group, so calling it twice is harmless.
		if (getHandle() == 0 || index == -1) {
			return;
		}
		// The native group is updated first, then the Java list and the parent link, so both views
		// lose the layer in the same call.
		Layer3DGroupNative.jni_Remove(getHandle(), InternalHandle.getHandle(layer));
		layerList.remove(index);
		layer.setParentGroup(null);
		if (isClearHandle) {
			layer.clearHandle();
		}
	}

	@Override
	protected void clearHandle() {
		// Child wrappers are cleared before the list is emptied and before the group's own handle
		// is released.
		for (int i = 0; i < layerList.size(); i++) {
			layerList.get(i).clearHandle();
		}
		layerList.clear();
		super.clearHandle();
	}
}
