/*
 * Enum-style type whose only constant, NoLimit, passes 0 as both value and ugcValue.
 */
package com.torrerio.data.processing;

/**
 * 生成缓存时纹理大小的上限。
 */
public class CacheLimitTextureSize extends com.torrerio.data.Enum {
	private CacheLimitTextureSize(int value, int ugcValue) {
		super(value, ugcValue);
	}

	/**
	 * 不限制纹理大小。
	 */
	public static final CacheLimitTextureSize NoLimit = new CacheLimitTextureSize(0, 0);
}
