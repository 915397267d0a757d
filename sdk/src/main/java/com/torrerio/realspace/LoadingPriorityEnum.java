/*
 * Closed set of four loading priorities numbered 0 to 3; the private constructor prevents further
 * instances, and each constant uses its number for both Enum arguments.
 */
package com.torrerio.realspace;

public class LoadingPriorityEnum extends com.torrerio.data.Enum{ 
	private LoadingPriorityEnum(int value, int ugcValue){
		super(value, ugcValue);
	}

	public static final LoadingPriorityEnum ROOT_PRIORITY = new LoadingPriorityEnum(0, 0);
	public static final LoadingPriorityEnum CHILD_PRIORITY = new LoadingPriorityEnum(1, 1);
	public static final LoadingPriorityEnum USE_PAGEDLOD_INFO = new LoadingPriorityEnum(2, 2);
	public static final LoadingPriorityEnum CHILD_PRIORITY_NONLINEAR = new LoadingPriorityEnum(3, 3);
}
