package com.torrerio.realspace.networkanalyst;

/**
 * @Classname FacilityAnalystResult3D
 * @Description. 三维网络分析-设施拓扑分析结果类。
 */
public class FacilityAnalystResult3D {
    private int[] nodes = null; // 所有查找服务节点ID集合
    private int[] edges = null; // 所有分析边ID集合
    private double cost = 0.0; // 花费耗费权重

    /**
     * The arrays are stored as given, not copied, so the caller and this result share them.
     */
    FacilityAnalystResult3D(int[] facilitys, int[] arrGeometryID, double cost) {
        nodes = facilitys;
        this.edges = arrGeometryID;
        this.cost = cost;
    }

    /**
     * @return int[]
     * @Description. 所有查找服务节点ID集合。
     */
    public int[] getNodes() {
        return nodes;
    }

    /**
     * @return int[]
     * @Description. 所有分析边ID集合。
     */
    public int[] getEdges() {
        return edges;
    }

    /**
     * @return double
     * @Description. 花费耗费权重。
     */
    public double getCost() {
        return cost;
    }
}
