/*
 * Immutable pair that locates a skeleton: the LOD level and the skeleton's index within that
 * level, where level -1 means the model itself.
 */
package com.torrerio.data;

/**
 * 骨架标识：模型中骨架所在的 LOD 层级和它在该层级中的序号。LOD 层级为 -1 表示模型本身（最精细的一层）。
 */
public class SkeletonID {
	private final int lodIndex;
	private final int skeletonIndex;

	public SkeletonID(int lodIndex, int skeletonIndex) {
		this.lodIndex = lodIndex;
		this.skeletonIndex = skeletonIndex;
	}

	public int getLODIndex() {
		return lodIndex;
	}

	public int getSkeletonIndex() {
		return skeletonIndex;
	}
}
