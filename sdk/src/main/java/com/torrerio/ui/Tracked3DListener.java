package com.torrerio.ui;

import java.util.EventListener;

/**
 * Called once for each finished track.
 */
public interface Tracked3DListener extends EventListener {

	/**
	 * 当三维跟踪过程完成的时候，此事件被引发。
	 * 
	 * @param tabe
	 *            Tracked3DEvent 对象
	 */
	public void tracked(Tracked3DEvent tabe);
}
