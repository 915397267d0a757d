package com.torrerio.navi;

import java.util.EventListener;

/**
 * 导航过程的监听器。
 */
public interface NaviListener extends EventListener {

	/**
	 * 到达目的地时调用。
	 */
	void onAarrivedDestination();

	/**
	 * 导航信息更新时调用。
	 */
	void onNaviInfoUpdate(NaviInfo naviInfo);

	/**
	 * 需要播报导航语音时调用。
	 */
	void onPlayNaviMessage(String message);

	/**
	 * 偏航后重新规划路线失败时调用。
	 */
	void onAdjustFailure();

	/**
	 * 开始导航时调用。
	 */
	void onStartNavi();

	/**
	 * 停止导航时调用。
	 */
	void onStopNavi();
}
