/*
 * Stores the answer of one two-point visibility check: whether the line is clear and, if it is
 * blocked, the barrier point and two barrier indices. The chosen constructor fixes the state, and
 * the class has no setters, so an outcome never changes after it is created.
 */
package com.torrerio.realspace.spatialanalyst;

import com.torrerio.data.Point3D;

/*
 * 分析两点间是否通视的结果信息封装类，如： 分析的两个点是否通视 挡住视线的地物在整个数据集合中的位置 障碍点的三维坐标等信息。
 */
class VisibilityOutcome {
    private boolean clear;
    private int barrierIndex1;
    private int barrierIndex2;
    private Point3D barrierPoint;
    private int firstIndex;
    private int secondIndex;

    /**
     * Clear outcome: both barrier indices are set to the -9999 sentinel and the barrier point is
     * set to null.
     */
    VisibilityOutcome(int fistIndex, int secondIndex) {
        this.firstIndex = fistIndex;
        this.secondIndex = secondIndex;
        this.clear = true;
        this.barrierIndex1 = -9999;
        this.barrierIndex2 = -9999;
        this.barrierPoint = null;
    }

    /**
     * Blocked outcome: stores the barrier point and the two indices exactly as given.
     */
    VisibilityOutcome(int fistIndex, int secondIndex, Point3D point3D,
                      int barrierIndex1, int barrierIndex2) {
        this.firstIndex = fistIndex;
        this.secondIndex = secondIndex;
        this.clear = false;
        this.barrierPoint = point3D;
        this.barrierIndex1 = barrierIndex1;
        this.barrierIndex2 = barrierIndex2;
    }


    /**
     * firstIndex and secondIndex can be read only through these private getters, so code outside
     * this class cannot see them.
     */
    private int getFirstIndex() {
        return firstIndex;
    }

    private int getSecondIndex() {
        return secondIndex;
    }

    /**
     * 获取两个点是否直接通视的结果。true表示两个点通视。 false表示两个点不通视。
     */
    public boolean isClear() {
        return clear;
    }

    /**
     * 获取模型或地形的索引位置，即障碍点所在地形图块的一维索引位置或障碍点所在图层的区块索引号信息。
     */
    public int getBarrierIndex1() {
        return barrierIndex1;
    }

    /**
     * 获取模型或地形的索引位置，即障碍点在图块中的二维索引位置或障碍图层的区块索引号信息。
     */
    public int getBarrierIndex2() {
        return barrierIndex2;
    }

    /**
     * 获取障碍点。
     */
    public Point3D getBarrierPoint() {
        return barrierPoint;
    }

}
