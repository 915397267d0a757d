/*
 * Defines the two keep modes whose value() integers meshSplit sends to the native split.
 */
package com.torrerio.realspace.threeddesigner;

/**
 * 切割信息
 */
public class MeshSplitType extends com.torrerio.data.Enum {
	private MeshSplitType(int value, int ugcValue) {
		super(value, ugcValue);
	}

	/** 保留正面 **/
	public final static MeshSplitType KEEPPOSITIVE = new MeshSplitType(0, 0);

	/** 保留背面 **/
	public final static MeshSplitType KEEPNEGATIVE = new MeshSplitType(1, 1);
}
