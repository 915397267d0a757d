/*
 * Receives Tracking3DEvent updates with coordinates, lengths, angle and area while a 3D
 * measurement is in progress.
 */
package com.torrerio.ui;

import java.util.EventListener;

public interface Tracking3DListener extends EventListener {

	/**
	 * 当三维测量过程跟踪中不断回调此事件。
	 * 
	 * @param tracki3de
	 *            动态的测量的对象。
	 */
	public void tracking(Tracking3DEvent tracki3de);
}
