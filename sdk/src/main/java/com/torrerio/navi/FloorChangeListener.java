package com.torrerio.navi;

import java.util.EventListener;

/**
 * 室内导航楼层切换的监听器。
 */
public interface FloorChangeListener extends EventListener {

	/**
	 * 导航切换到另一楼层时调用。
	 *
	 * @param sourceID   楼层所属室内数据源的 ID
	 * @param strFloorID 新楼层的 ID
	 */
	void floorChange(String sourceID, String strFloorID);
}
