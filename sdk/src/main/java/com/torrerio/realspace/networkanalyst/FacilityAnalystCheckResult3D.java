/*
 * Deprecated holder for the result of a 3D facility connectivity check. It keeps two maps of
 * Integer keys to Integer values, one for nodes and one for arcs.
 */
package com.torrerio.realspace.networkanalyst;

import java.util.HashMap;

/**
 * 用于存放最优设施分析 3D 连通性分析检查结果。
 */
@Deprecated
public class FacilityAnalystCheckResult3D {
    private HashMap<Integer, Integer> nodeErrorInfos;

    private HashMap<Integer, Integer> arcErrorInfos;

    /**
     * Copies both maps, so later changes to the caller's maps do not reach this object. A null map
     * makes the HashMap copy constructor throw NullPointerException.
     */
    FacilityAnalystCheckResult3D(HashMap<Integer, Integer> nodeErrorInfos, HashMap<Integer, Integer> arcErrorInfos) {
        this.nodeErrorInfos = new HashMap<Integer, Integer>(nodeErrorInfos);
        this.arcErrorInfos = new HashMap<Integer, Integer>(arcErrorInfos);
    }

    /**
     * 获取节点差错信息。
     * 
     * @return 节点差错信息。
     */
    public HashMap<Integer, Integer> getNodeErrorInfos() {
        // Returns the stored map itself, so changes a caller makes to it are kept in this result.
        return nodeErrorInfos;
    }

    /**
     * 获取弧段差错信息。
     * 
     * @return 弧段差错信息。
     */
    public HashMap<Integer, Integer> getArcErrorInfos() {
        return arcErrorInfos;
    }
}
