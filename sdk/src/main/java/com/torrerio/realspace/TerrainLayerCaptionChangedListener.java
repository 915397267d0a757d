package com.torrerio.realspace;

import java.util.EventListener;

/**
 * 地形图层标题改变事件的监听器。
 */
public interface TerrainLayerCaptionChangedListener extends EventListener {

	/**
	 * 地形图层标题改变后调用。
	 *
	 * @param e 地形图层标题改变事件
	 */
	public void captionChanged(TerrainLayerCaptionChangedEvent e);
}
