/*
 * Defines the fixed set of seven mesh keep options, numbered 1 to 7 with equal value and UGC
 * value; the private constructor stops new ones being made.
 */
package com.torrerio.realspace.threeddesigner;

public class MeshKeepType extends com.torrerio.data.Enum {
	/**
	 * The codes are not bit flags: 3 is KEEPSIDE, not KEEPINSIDE combined with KEEPOUTSIDE.
	 */
	private MeshKeepType(int value, int ugcValue){
		super(value, ugcValue);
	}

	/**
	 * 保留CSG内部部分
	 */
	public static final MeshKeepType KEEPINSIDE = new MeshKeepType(1, 1);

    /**
     * 保留CSG外部部分
     */
    public static final MeshKeepType KEEPOUTSIDE = new MeshKeepType(2, 2);

    /**
     * 保留相交部分
     */
    public static final MeshKeepType KEEPSIDE = new MeshKeepType(3, 3);

    /**
     * 保留CSG内部和外部部分
     */
    public static final MeshKeepType KEEPINSIDEANDOUTSIDE = new MeshKeepType(4, 4);

    /**
     * 保留CSG内部和相交部分
     */
    public static final MeshKeepType KEEPINSIDEANDSIDE = new MeshKeepType(5, 5);

    /**
     * 保留CSG外部和相交部分
     */
    public static final MeshKeepType KEEPOUTSIDEANDSIDE = new MeshKeepType(6, 6);

    /**
     * 保留所有分割部分
     */
    public static final MeshKeepType KEEPALL = new MeshKeepType(7, 7);

}
