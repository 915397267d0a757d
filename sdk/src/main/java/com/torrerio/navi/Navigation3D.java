/*
 * Relays navigation events from static callbacks to listeners registered on a given instance. The
 * instance holds one floor-change listener, which each set replaces, and a list of navigation
 * listeners with no nulls or duplicates. Each callback receives its target instance as an argument
 * and calls the matching listener method, going through the list in registration order.
 */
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
		// contains uses equals, so adding the same listener twice keeps a single entry.
		if (listener != null && !m_naviListeners.contains(listener)) {
			m_naviListeners.add(listener);
		}
	}

	/**
	 * 由引擎在导航切换到另一楼层时回调
	 */
	static void floorChangeCallBack(Navigation3D navigation3D, String sourceID, String floorID) {
		// With no listener set, or null set, the callback does nothing.
		if (navigation3D.m_floorChangeListener != null) {
			navigation3D.m_floorChangeListener.floorChange(sourceID, floorID);
		}
	}

	/**
	 * 由引擎在开始导航时回调
	 */
	static void startNaviCallBack(Navigation3D navigation3D) {
		// Iterates the live list, so a listener that adds another listener during this call makes
		// the loop throw ConcurrentModificationException.
		for (NaviListener listener : navigation3D.m_naviListeners) {
			listener.onStartNavi();
		}
	}

	/**
	 * 由引擎在停止导航时回调
	 */
	static void stopNaviCallBack(Navigation3D navigation3D) {
		for (NaviListener listener : navigation3D.m_naviListeners) {
			listener.onStopNavi();
		}
	}

	/**
	 * 由引擎在到达目的地时回调
	 */
	static void arrivedDestinationCallBack(Navigation3D navigation3D) {
		for (NaviListener listener : navigation3D.m_naviListeners) {
			listener.onAarrivedDestination();
		}
	}
}
