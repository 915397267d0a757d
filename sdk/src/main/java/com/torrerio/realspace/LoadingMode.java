/*
 * Closed set of two loading modes; each constant passes one number for both Enum arguments.
 */
package com.torrerio.realspace;

public class LoadingMode extends com.torrerio.data.Enum{ 
	private LoadingMode(int value, int ugcValue){
		super(value, ugcValue);
	}

	public static final LoadingMode LOD_LOADING = new LoadingMode(0, 0);
	public static final LoadingMode ALL_LOADING = new LoadingMode(1, 1);
}
