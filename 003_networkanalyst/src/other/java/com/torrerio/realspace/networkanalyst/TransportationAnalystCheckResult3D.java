/*
 * Holds the outcome of a network check as two maps from element ID to error code, one for nodes
 * and one for arcs.
 */
package com.torrerio.realspace.networkanalyst;

import java.util.HashMap;

/**
 * 三维网络分析模型的解析状态。
 */
public class TransportationAnalystCheckResult3D {
	// 错误的id，与错误的信息码
		private HashMap<Integer, Integer>	nodeErrorInfos;
		private HashMap<Integer, Integer>	arcErrorInfos;

		/**
		 * Copies both maps, so later changes to the caller's maps do not affect this result.
		 */
		protected TransportationAnalystCheckResult3D(HashMap<Integer, Integer> nodeErrorInfos, HashMap<Integer, Integer> arcErrorInfos) {
			this.nodeErrorInfos = new HashMap<Integer, Integer>(nodeErrorInfos);
			this.arcErrorInfos = new HashMap<Integer, Integer>(arcErrorInfos);
		}

		/**
		 * 获取节点的Id以及错误的信息码
		 * 
		 * @return
		 */
		public HashMap<Integer, Integer> getNodeErrorInfos() {
			return nodeErrorInfos;
		}

		/**
		 * 返回边id，与错误信息码的集合
		 * 
		 * @return
		 */
		public HashMap<Integer, Integer> getArcErrorInfos() {
			return arcErrorInfos;
		}
}
