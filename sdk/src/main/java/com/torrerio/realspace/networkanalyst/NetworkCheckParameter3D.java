/*
 * Collects the inputs for a network check: a network dataset with node ID, edge ID, from-node and
 * to-node field names, plus an optional tabular turn dataset with three field names. It starts
 * from built-in field defaults, copies another instance, or takes its values from a
 * TransportationAnalystSetting3D or FacilityAnalystSetting3D. Setters for the network dataset and
 * the four network fields throw IllegalArgumentException with text from
 * InternalResource.loadString. The constructors assign fields directly and skip those checks.
 */
package com.torrerio.realspace.networkanalyst;

import com.torrerio.data.DatasetType;
import com.torrerio.data.DatasetVector;

/**
  *  \if ENGLISH
  *  @brief 构网语义检查参数
  *  \endif
  *  \if CHINESE
  *  @brief 构网语义检查参数。 
  *  \endif
  */
public class NetworkCheckParameter3D {
	/**
	 * Null until set; only setNetworkDataset guarantees a non-null NETWORK3D dataset with a
	 * non-zero handle, since no constructor validates it.
	 */
	private DatasetVector networkDataset = null;
	/**
	 * Defaults kept by the no-argument constructor until a setter or a copying constructor
	 * replaces them.
	 */
	private String nodeIDField = "SmNodeID";
	private String edgeIDField = "SmEdgeID";
	private String fNodeIDField = "SmFNode";
	private String tNodeIDField = "SmTNode";

	/**
	 * Optional: null means no turn table, and the turn field names default to empty strings and
	 * have no setter checks.
	 */
	private DatasetVector turnDataset = null;
	private String turnNodeIDField = "";
	private String turnFEdgeIDField = "";
	private String turnTEdgeIDField = "";
	
	public NetworkCheckParameter3D() {
		
	}

	/**
	 * Copies every field by reference, so the new instance shares the same DatasetVector objects;
	 * a null copy throws NullPointerException on the first read.
	 */
	public NetworkCheckParameter3D(NetworkCheckParameter3D copy) {
		this.networkDataset = copy.networkDataset;
		this.nodeIDField = copy.nodeIDField;
		this.edgeIDField = copy.edgeIDField;
		this.fNodeIDField = copy.fNodeIDField;
		this.tNodeIDField = copy.tNodeIDField;

		this.turnDataset = copy.turnDataset;
		this.turnNodeIDField = copy.turnNodeIDField;
		this.turnFEdgeIDField = copy.turnFEdgeIDField;
		this.turnTEdgeIDField = copy.turnTEdgeIDField;
	}

	/**
	 * Takes all nine values from the setting's getters without validation, so a null or blank name
	 * or a non-network dataset held there is carried over as is.
	 */
	public NetworkCheckParameter3D(TransportationAnalystSetting3D parameter) {
		this.networkDataset = parameter.getNetworkDataset();
		this.nodeIDField = parameter.getNodeIDField();
		this.edgeIDField = parameter.getEdgeIDField();
		this.fNodeIDField = parameter.getFNodeIDField();
		this.tNodeIDField = parameter.getTNodeIDField();

		this.turnDataset = parameter.getTurnDataset();
		this.turnNodeIDField = parameter.getTurnNodeIDField();
		this.turnFEdgeIDField = parameter.getTurnFEdgeIDField();
		this.turnTEdgeIDField = parameter.getTurnTEdgeIDField();
	}

	/**
	 * Reads only the network dataset and the four network field names; the turn dataset stays null
	 * and the turn field names stay empty.
	 */
	public NetworkCheckParameter3D(FacilityAnalystSetting3D parameter) {
		this.networkDataset = parameter.getNetworkDataset();
		this.nodeIDField = parameter.getNodeIDField();
		this.edgeIDField = parameter.getEdgeIDField();
		this.fNodeIDField = parameter.getFNodeIDField();
		this.tNodeIDField = parameter.getTNodeIDField();

	}
	
	
	/**
	 * 获取网络数据集
	 * @return
	 */
	public DatasetVector getNetworkDataset() {
		return networkDataset;
	}


	public void setNetworkDataset(DatasetVector value) {
		// Rejects null and a dataset whose handle is 0 before reading its type, so getType is
		// never called on null.
		if (value == null || InternalHandle.getHandle(value) == 0L) {
			String message = InternalResource.loadString("value", InternalResource.GlobalArgumentNull, InternalResource.BundleName);
			throw new IllegalArgumentException(message);
		}

		if (value.getType() != DatasetType.NETWORK3D) {
			String message = InternalResource.loadString("value", InternalResource.TransportationAnalystDatasetTypeMustBeNetwork,InternalResource.BundleName);
			throw new IllegalArgumentException(message);
				}

		this.networkDataset = value;
	}

	/**
	 * 获取网络中的结点ID
	 * @return
	 */
	public String getNodeIDField() {
		return nodeIDField;
	}


	public void setNodeIDField(String value) {
		// Whitespace-only names fail the trim test, but an accepted value is stored untrimmed, so
		// " SmNodeID " keeps its spaces.
		if (value == null || value.trim().length() == 0) {
			String message = InternalResource.loadString("value", InternalResource.GlobalStringIsNullOrEmpty, InternalResource.BundleName);
			throw new IllegalArgumentException(message);
		}

		this.nodeIDField = value;
	}
	
	/**
	 * 获取网络中的弧段ID
	 * @return
	 */
	public String getEdgeIDField() {
		return edgeIDField;
	}


	public void setEdgeIDField(String value) {
		if (value == null || value.trim().length() == 0) {
			String message = InternalResource.loadString("value", InternalResource.GlobalStringIsNullOrEmpty, InternalResource.BundleName);
			throw new IllegalArgumentException(message);
		}

		this.edgeIDField = value;
	}


	public String getFNodeIDField() {
		return fNodeIDField;
	}

	public void setFNodeIDField(String value) {
		if (value == null || value.trim().length() == 0) {
			String message = InternalResource.loadString("value", InternalResource.GlobalStringIsNullOrEmpty, InternalResource.BundleName);
			throw new IllegalArgumentException(message);
		}

		this.fNodeIDField = value;
	}

	/**
	 * 获取网络中的弧段结束结点字段
	* @return
	 */
	public String getTNodeIDField() {
		return tNodeIDField;
	}


	public void setTNodeIDField(String value) {
		if (value == null || value.trim().length() == 0) {
			String message = InternalResource.loadString("value", InternalResource.GlobalStringIsNullOrEmpty, InternalResource.BundleName);
			throw new IllegalArgumentException(message);
		}

		this.tNodeIDField = value;
	}

	/**
	 * 获取转向表数据集。其中 turnFEdgeIDField 为开始弧段字段，用于指定某个属性字段为转向表中用于标识开始弧段的字段名；turnTEdgeIDField 为结束弧段字段，用于指定某个属性字段为转向表中用于标识结束弧段的字段名；turnNodeIDField 为中间结点字段，用于指定某个属性字段为转向表中用于标识中间结点的字段名；
	* @return
	 */
	public DatasetVector getTurnDataset() {
		return turnDataset;
	}


	public void setTurnDataset(DatasetVector value) {
		// Unlike setNetworkDataset, null is allowed and clears the turn table; a non-null dataset
		// must be TABULAR.
		if (value != null && value.getType() != DatasetType.TABULAR) {
			String message = InternalResource.loadString("value", InternalResource.TransportationAnalystDatasetTypeMustBeTabular, InternalResource.BundleName);
			throw new IllegalArgumentException(message);
		}

		this.turnDataset = value;
	}

	public String getTurnNodeIDField() {
		return turnNodeIDField;
	}

	public void setTurnNodeIDField(String value) {
		this.turnNodeIDField = value;
	}

	/**
	 * 获取用于指定某个属性字段为转向表中用于标识开始弧段的字段名
	* @return 
	 */
	public String getTurnFEdgeIDField() {
		return turnFEdgeIDField;
	}

	public void setTurnFEdgeIDField(String value) {
		this.turnFEdgeIDField = value;
	}

	public String getTurnTEdgeIDField() {
		return turnTEdgeIDField;
	}

	public void setTurnTEdgeIDField(String value) {
		this.turnTEdgeIDField = value;
	}
}
