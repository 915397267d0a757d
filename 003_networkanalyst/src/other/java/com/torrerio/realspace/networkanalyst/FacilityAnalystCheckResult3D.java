/*
 * Holds topology check results as two integer-to-integer maps, one for nodes and one for arcs.
 * Both maps are filled once by the package-private constructor and then exposed through getters.
 */
package com.torrerio.realspace.networkanalyst;

import java.util.HashMap;

/**
 * @Classname FacilityAnalystCheckResult3D
 * @Description. 三维网络分析-设施拓扑错误监测结果信息类。
 */
public class FacilityAnalystCheckResult3D {
    private HashMap<Integer, Integer> arcErrorInfos;
    private HashMap<Integer, Integer> nodeErrorInfos;

    FacilityAnalystCheckResult3D(HashMap<Integer, Integer> nodeinfos, HashMap<Integer, Integer> arcinfos) {
        // Copies both maps, so later changes to the caller's maps do not reach this object. Note
        // that the node map is the first argument and the arc map the second. A null map makes the
        // HashMap copy constructor throw NullPointerException.
        nodeErrorInfos = new HashMap<Integer, Integer>(nodeinfos);
        arcErrorInfos = new HashMap<Integer, Integer>(arcinfos);
    }

    /**
     * @return Hashmap<Integer, Integer>。
     * @Description. 获取网络数据集的节点错误信息。
     */
    public HashMap<Integer, Integer> getNodeErrorInfos() {
        // Returns the stored map itself, not a copy.
        return nodeErrorInfos;
    }

    /**
     * @return 网络数据集的网络边错误信息。
     * @Description. 获取网络数据集的网络边错误信息。
     */
    public HashMap<Integer, Integer> getArcErrorInfos() {
        return arcErrorInfos;
    }
}
