package com.torrerio.data;

/**
 * 栅格数据集。
 */
public class DatasetGrid extends Dataset {
	protected DatasetGrid() {
	}
}
