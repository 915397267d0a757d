/*
 * Holds three Integer-to-Integer maps of check errors, one each for nodes, arcs and turns, filled
 * at construction and read back through getters.
 */
package com.torrerio.realspace.networkanalyst;

import java.util.HashMap;

/**
  *  \if ENGLISH
  *  @brief 语义检查结果类。
  *  该类提供检查语义检查结果信息。
  *  \endif
  *  
  *  \if CHINESE
  *  @brief 语义检查结果类。
  *  该类提供检查语义检查结果信息。
  *  \endif
  */
public class NetworkCheckResult3D {

	
	
	private HashMap<Integer, Integer> nodeErrorInfos;
	private HashMap<Integer, Integer> arcErrorInfos;
	private HashMap<Integer, Integer> turnErrorInfos;
	

	 /**
	  * Each map is copied, so later changes to the caller's maps do not reach this result; a null
	  * argument throws NullPointerException from the HashMap copy constructor.
	  */
	 protected NetworkCheckResult3D(HashMap<Integer, Integer> nodeErrorInfos, HashMap<Integer, Integer> arcErrorInfos, HashMap<Integer, Integer> turnErrorInfos) {
			this.nodeErrorInfos = new HashMap<Integer, Integer>(nodeErrorInfos);
			this.arcErrorInfos = new HashMap<Integer, Integer>(arcErrorInfos);
			this.turnErrorInfos = new HashMap<Integer, Integer>(turnErrorInfos);		
	}

	 /**
	  * 获取结点错误信息
	 * @return
	  */
	public HashMap<Integer, Integer> getNodeErrorInfos() {
		// Returns the stored map itself, so a caller that modifies it changes this result.
		return nodeErrorInfos;
	}
	
	/**
	 * 获取弧段错误信息
	* @return
	 */
	public HashMap<Integer, Integer> getArcErrorInfos() {
		return arcErrorInfos;
	}

	/**
	 * 获取转向错误信息
	 * @return
	 */
	public HashMap<Integer, Integer> getTurnErrorInfos() {
		return turnErrorInfos;
	}
}
