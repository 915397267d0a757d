/*
 * Defines the fixed set of mesh operation filter options, numbered 0 to 10 with equal value and
 * UGC value. The documented constants pair a removal rule with a reference: the source layer for 0
 * to 2, the cutter for 3 to 7, and both bounding boxes for 10. The private constructor keeps the
 * set closed.
 */
package com.torrerio.realspace.threeddesigner;

public class MeshOperationFilterType extends com.torrerio.data.Enum {
	
	 private MeshOperationFilterType(int value, int ugcValue)
	    {
	        super(value, ugcValue);
	    }

	    /**
	     * 移除被CSG包围的Mesh
	     */
	    public static final MeshOperationFilterType INSIDESOURCE = new MeshOperationFilterType(0, 0);

	    /**
	     * 移除与源图层的最大包围盒相交的Mesh
	     */
	    public static final MeshOperationFilterType ONSOURCE = new MeshOperationFilterType(1, 1);

	    /**
	     * 移除在源图层的最大包围盒外部的Mesh
	     */
	    public static final MeshOperationFilterType OUTSIDESOURCE = new MeshOperationFilterType(2, 2);

	    /**
	     * 移除裁剪体内部的部分
	     */
	    public static final MeshOperationFilterType INSIDECUT = new MeshOperationFilterType(3, 3);

	    /**
	     * 移除与裁剪体的最大包围盒相交的Mesh
	     */
	    public static final MeshOperationFilterType ONCUT = new MeshOperationFilterType(4, 4);

	    /**
	     * 移除在裁剪体的最大包围盒外部的Mesh
	     */
	    public static final MeshOperationFilterType OUTSIDECUT = new MeshOperationFilterType(5, 5);

	    /**
	     * 移除裁剪体之上的部分
	     */
	    public static final MeshOperationFilterType ABOVECUT = new MeshOperationFilterType(6, 6);

	    /**
	     * 移除裁剪体之下的部分
	     */
	    public static final MeshOperationFilterType BELOWCUT = new MeshOperationFilterType(7, 7);

	    /**
	     * ABOVESOURCE and BELOWSOURCE take 8 and 9, between BELOWCUT at 7 and ONSOURCECUT at 10,
	     * so the codes run without gaps.
	     */
	    public static final MeshOperationFilterType ABOVESOURCE = new MeshOperationFilterType(8, 8);

	    public static final MeshOperationFilterType BELOWSOURCE = new MeshOperationFilterType(9, 9);

	    /**
	     * 移除与源图层最大包围盒和裁剪体最大包围盒相交的Mesh
	     */
	    public static final MeshOperationFilterType ONSOURCECUT = new MeshOperationFilterType(10, 10);

}
