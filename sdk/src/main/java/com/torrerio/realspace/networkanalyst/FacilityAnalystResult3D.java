/*
 * Read-only holder for a facility analysis result: node IDs, edge IDs and a cost, all fixed by the
 * package-private constructor.
 */
package com.torrerio.realspace.networkanalyst;

/**
 * FacilityAnalystResult 3D 用于存放设施分析结果。
 * 
 */
public class FacilityAnalystResult3D {
    /**
     * 用节点ID组成的数组。
     */
    private int[] nodes = null;

    /**
     * 用弧段ID组成的数组。
     */
    private int[] edges = null;

    /**
     * 设施分析开销值。
     */
    private double cost = 0D;

    /**
     * Stores both arrays by reference without copying, so the getters return the very arrays
     * passed in.
     */
    FacilityAnalystResult3D(int[] nodes, int[] edges, double cost) {
        this.nodes = nodes;
        this.edges = edges;
        this.cost = cost;
    }

    /**
     * 获取关键设施节点组。
     * 
     * @return 返回用节点ID组成的数组。
     */
    public int[] getNodes() {
        return nodes;
    }

    /**
     * 获取关键设施弧段组。
     * 
     * @return 返回用弧段ID组成的数组。
     */
    public int[] getEdges() {
        return edges;
    }

    /**
     * 获取开销信息。
     * 
     * @return 开销值。
     */
    public double getCost() {
        return cost;
    }
}
