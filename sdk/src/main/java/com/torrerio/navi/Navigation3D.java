package com.torrerio.navi;

import java.util.ArrayList;

/**
 * 三维（室内）导航：导航过程通过 {@link NaviListener} 通知，楼层切换通过 {@link FloorChangeListener} 通知。
 */
public class Navigation3D {
	private FloorChangeListener m_floorChangeListener;
	private final ArrayList<NaviListener> m_naviListeners = new ArrayList<NaviListener>();

	/**
	 * 设置楼层切换的监听器，替换之前设置的监听器。
	 */
	public void setFloorChangeListener(FloorChangeListener listener) {
		m_floorChangeListener = listener;
	}

	/**
	 * 添加导航过程的监听器。
	 */
	public void addNaviInfoListener(NaviListener listener) {
		if (listener != null && !m_naviListeners.contains(listener)) {
			m_naviListeners.add(listener);
		}
	}
}
