package com.torrerio.realspace;

import java.util.EventListener;

/**
 * 地形图层可见性改变事件的监听器。
 */
public interface TerrainLayerVisibleChangedListener extends EventListener {

	/**
	 * 地形图层可见性改变后调用。
	 *
	 * @param e 地形图层可见性改变事件
	 */
	public void visibleChanged(TerrainLayerVisibleChangedEvent e);
}
