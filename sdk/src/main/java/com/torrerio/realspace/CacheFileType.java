/*
 * Enum-style type with three constants, OSGB, S3M and S3MB, numbered 0 to 2, each using its number
 * as both value and ugcValue.
 */
package com.torrerio.realspace;

/**
 * 三维缓存文件的类型。
 */
public class CacheFileType extends com.torrerio.data.Enum {
	private CacheFileType(int value, int ugcValue) {
		super(value, ugcValue);
	}

	/**
	 * OSGB 缓存
	 */
	public static final CacheFileType OSGB = new CacheFileType(0, 0);
	/**
	 * S3M 缓存
	 */
	public static final CacheFileType S3M = new CacheFileType(1, 1);
	/**
	 * S3MB 缓存
	 */
	public static final CacheFileType S3MB = new CacheFileType(2, 2);
}
