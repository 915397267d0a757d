package com.torrerio.realspace.networkanalyst;

import java.util.HashMap;

/**
 * 网络分析错误结果类
 */
@SuppressWarnings("javadoc")
@Deprecated
public class TransportationAnalystCheckResult3D {

	/**
	 * 节点分析的错误结果列表。
	 */
	private HashMap<Integer, Integer> nodeErrorInfos;

	/**
	 * 弧段分析的错误结果列表。
	 */
	private HashMap<Integer, Integer> arcErrorInfos;

	protected TransportationAnalystCheckResult3D(HashMap<Integer, Integer> nodeErrorInfos,
			HashMap<Integer, Integer> arcErrorInfos) {
		// Copies both maps so later changes to the caller's maps do not alter this result. A null
		// argument throws NullPointerException from the HashMap copy constructor.
		this.nodeErrorInfos = new HashMap<Integer, Integer>(nodeErrorInfos);
		this.arcErrorInfos = new HashMap<Integer, Integer>(arcErrorInfos);
	}

	/**
	 * return the nodes which error when check
	 * 
	 * @return node error infos
	 */
	public HashMap<Integer, Integer> getNodeErrorInfos() {
		return nodeErrorInfos;
	}

	/**
	 * return the edges which error when check
	 * 
	 * @return arc error infos
	 */
	public HashMap<Integer, Integer> getArcErrorInfos() {
		return arcErrorInfos;
	}

}
