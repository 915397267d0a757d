/*
 * Enum-style scene kinds, each built with the same number for value and ugcValue. Declaration
 * order differs from numeric order: ST_EARTH_SPHERICAL is 1 although it is declared last.
 */
package com.torrerio.realspace;

/**
 * SceneType——场景类型
 * 
 */

public class SceneType extends com.torrerio.data.Enum {
	/**
	 * Private, so the constants below are the only instances this class creates.
	 */
	private SceneType(int value, int ugcValue) {
		super(value, ugcValue);
	}

	public static final SceneType GLOBE = new SceneType(0, 0); // 地球场景
	public static final SceneType NONEARTHFLAT = new SceneType(2, 2); // 平面场景
	public static final SceneType ELLIPSOIDWGS84 = new SceneType(3, 3); // 球面场景
	public static final SceneType VIDEOMAP = new SceneType(4, 4); // 视景场景
	public static final SceneType ST_EARTH_SPHERICAL = new SceneType(1, 1); // 球面地球场景（Android 场景控件）
	
}
