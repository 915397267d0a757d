package com.torrerio.realspace.networkanalyst;

/**
 * 用于存放分析 3D 爆管分析结果
 */
public class BurstAnalyse3DResult {
	
	  /**
     * The boundary nodes of burst analyse3D
     */
    private int[] criticalNodes = null;

    /**
     * The normal nodes of burst analyse3D
     */
    private int[] normalNodes = null;

    /**
     * The pipeline ID of pipeline need eliminate
     */
    private int[] edges = null;
    
    
    /**
     * Stores the three arrays as given, without copying; the getters below hand out these same
     * instances.
     */
    BurstAnalyse3DResult(int[] criticalNodes, int[] normalNodes, int[] edges) {
        this.criticalNodes = criticalNodes;
        this.normalNodes = normalNodes;
        this.edges = edges;
    }

    /**
     * Get the boundary nodes of burst analyse
     * 返回分析结果数据集对应的关键节点的ID组成的数组，
     * 
     * @return The boundary nodes of burst analyse
     */
    public int[] getCriticalNodes() {
        return criticalNodes;
    }

    /**
     * Get the normal nodes of burst analyse
     * 
     * @return The normal nodes of burst analyse
     */
    public int[] getNormalNodes() {
        return normalNodes;
    }


    /**
     * Get the pipe need to be eliminate
     * 
     * @return The pipeline ID of pipeline need eliminate
     */
    public int[] getEdges() {
        return edges;
    }
    
}
