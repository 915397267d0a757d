package com.torrerio.realspace.networkanalyst;

/**
 * 
  * \if ENGLISH
  * @brief 构网过程中分割参加构网的点与线的方式
  * \endif
  * \if CHINESE
  * @brief 构网过程中分割参加构网的点与线的方式。
  *  \endif
 */
public class NetworkSplitMode3D extends com.torrerio.data.Enum{
	/**
	 * Private, so the constants below are the only instances. Both numbers go to the base Enum,
	 * and every constant here passes the same number twice.
	 */
	private NetworkSplitMode3D(int value, int ugcValue){
		super(value, ugcValue);
	}
	
    /**
     * \if ENGLISH 
     * @brief 不分割
     * \endif
     *    \if CHINESE
     * @brief 不分割，生成的网络类型为 Topology
     * \endif
     */    
	public static final NetworkSplitMode3D NONE = new NetworkSplitMode3D(0, 0);
	
    /**
     * \if ENGLISH 
     * @brief 以线为分割对象对点进行分割
     * \endif
     *    \if CHINESE
     * @brief 以线为分割对象对点进行分割。根据“节点捕捉容限”把所有点捕捉到最近的线对象上。如果线上的交点满足“节点合并容限”的设置，则会根据交点把线在捕捉点处打断形成拓扑网络
     * \endif
     */
    public static final NetworkSplitMode3D LINE_SPLIT_BY_POINT = new NetworkSplitMode3D(1, 1);

    /**
     * \if ENGLISH 
     * @brief 以线为分割对象对线进行分割
     * \endif
     *    \if CHINESE
     * @brief 以线为分割对象对点进行分割。根据“节点捕捉容限”把所有点捕捉到最近的线上，生成 Shape 线与 Shape 线的交点，形成拓扑网络
     * \endif
     */
    public static final NetworkSplitMode3D LINE_SPLIT_BY_POINT_AND_LINE = new NetworkSplitMode3D(2, 2);
}
