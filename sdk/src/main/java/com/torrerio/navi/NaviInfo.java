package com.torrerio.navi;

/**
 * 导航过程中的引导信息，随 {@link NaviListener#onNaviInfoUpdate(NaviInfo)} 传递。
 */
public class NaviInfo {
}
