package com.torrerio.realspace;

import java.util.ArrayList;

/**
 * AR 平面集合：AR 渲染时检测到的平面，按平面序号排列。
 */
public class ARPlanes {
	// 平面序号即其在列表中的位置
	static ArrayList<ARPlane> m_ARPlanes = new ArrayList<ARPlane>();
}
