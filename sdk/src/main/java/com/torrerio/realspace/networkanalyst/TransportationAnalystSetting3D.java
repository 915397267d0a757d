/*
 * Holds the Java-side configuration of a 3D transportation network: dataset, ID and endpoint field
 * names, weight field information, tolerance, barriers, turn table settings, direction rule values
 * and an edge filter. Setters validate their input, copy arrays, and raise one or more of three
 * dirty flags (network, weight, turn) that package code can read and clear. All three flags start
 * true. Array getters return clones. The copy constructor and copyFrom replay every setter, so
 * copied values pass the same validation.
 */
package com.torrerio.realspace.networkanalyst;

import com.torrerio.data.DatasetType;
import com.torrerio.data.DatasetVector;

/**
 * 交通网络分析参数类，主要包含了网络数据集，方向字段，计量字段等信息
 */
public class TransportationAnalystSetting3D {

	// \brief 网络数据集。

	private DatasetVector networkDataset = null;

	public DatasetVector getNetworkDataset() {
		return networkDataset;
	}

	/**
	 * Null is accepted and clears the dataset; any other dataset must be of type NETWORK3D. A
	 * change marks both network and weight dirty.
	 */
	public void setNetworkDataset(DatasetVector value) {
		if (value != null && value.getType() != DatasetType.NETWORK3D) {
			// 数据集类型必须为网络类型。@参数
			String msg = InternalResource.loadString("value", "TransportationAnalyst_DatasetTypeMustBeNetwork", "networkanalyst3d_resources");
			throw new IllegalArgumentException(msg);
		}

		networkDataset = value;
		this.networkDirty = true;
		this.weightDirty = true;
	}

	// \brief 节点 ID 字段名称。

	private String nodeIDField = "SmNodeID";

	public String getNodeIDField() {
		return nodeIDField;
	}

	/**
	 * Rejects null and whitespace-only names, so "  " throws IllegalArgumentException. The edge ID
	 * and from/to node field setters below apply the same rule and the same flags.
	 */
	public void setNodeIDField(String value) {
		if (value == null || value.trim().length() == 0) {
			// 字符串不能为空。@参数
			String msg = InternalResource.loadString("value", "Global_StringIsNullOrEmpty", "networkanalyst3d_resources");
			throw new IllegalArgumentException(msg);

		}

		nodeIDField = value;

		this.networkDirty = true;
		this.weightDirty = true;
	}

	// \brief 弧段 ID 字段名称。

	private String edgeIDField = "SmEdgeID";

	public String getEdgeIDField() {
		return edgeIDField;
	}

	public void setEdgeIDField(String value) {
		if (value == null || value.trim().length() == 0) {
			// 字符串不能为空。@参数
			String msg = InternalResource.loadString("value", "Global_StringIsNullOrEmpty", "networkanalyst3d_resources");
			throw new IllegalArgumentException(msg);

		}

		edgeIDField = value;

		this.networkDirty = true;
		this.weightDirty = true;
	}

	// \brief 弧段起始点 ID 字段名称。

	private String fNodeIDField = "SmFNode";

	public String getFNodeIDField() {
		return fNodeIDField;
	}

	public void setFNodeIDField(String value) {
		if (value == null || value.trim().length() == 0) {
			// 字符串不能为空。@参数
			String msg = InternalResource.loadString("value", "Global_StringIsNullOrEmpty", "networkanalyst3d_resources");
			throw new IllegalArgumentException(msg);

		}

		fNodeIDField = value;

		this.networkDirty = true;
		this.weightDirty = true;
	}

	// \brief 弧段终止点 ID 字段名称。

	private String tNodeIDField = "SmTNode";

	public String getTNodeIDField() {
		return tNodeIDField;
	}

	public void setTNodeIDField(String value) {
		if (value == null || value.trim().length() == 0) {
			// 字符串不能为空。@参数
			String msg = InternalResource.loadString("value", "Global_StringIsNullOrEmpty", "networkanalyst3d_resources");
			throw new IllegalArgumentException(msg);

		}

		tNodeIDField = value;
		this.networkDirty = true;
		this.weightDirty = true;
	}

	// \brief 弧段权值字段名及名称对应信息。

	private WeightFieldInfos3D weightFieldInfos = null;

	/**
	 * Returns the owned collection itself, not a copy.
	 */
	public WeightFieldInfos3D getWeightFieldInfos() {
		return weightFieldInfos;
	}

	/**
	 * Null throws NullPointerException and an empty collection throws IllegalArgumentException.
	 * The entries are copied into the collection created in the constructor, so the caller's
	 * instance is not stored.
	 */
	public void setWeightFieldInfos(WeightFieldInfos3D value) {
		if (value == null) {
			// 参数不能为空。@参数
			String msg = InternalResource.loadString("value", "Global_ArgumentNull", "networkanalyst3d_resources");
			throw new NullPointerException(msg);
		}
		if (value.getCount() <= 0) {
			// 权值字段信息集合元素数必须大于 0。@参数
			String msg = InternalResource.loadString("value", "TransportationAnalystSetting_WeightFieldInfoCountShouldGreaterThanZero", "networkanalyst3d_resources");
			throw new IllegalArgumentException(msg);
		}

		weightFieldInfos.copyFrom(value);
		this.networkDirty = true;
		this.weightDirty = true;
	}

	// \brief 弧段容限值。

	private double tolerance = 0.0;

	public double getTolerance() {
		return tolerance;
	}

	/**
	 * Zero is allowed and negatives throw. Only the network flag is raised.
	 */
	public void setTolerance(double value) {
		if (value < 0.0) {
			// 容限值必须大于等于 0。@参数
			String msg = InternalResource.loadString("value", "TransportationAnalystSetting_ToleranceShouldGreaterThanZero", "networkanalyst3d_resources");
			throw new IllegalArgumentException(msg);
		}

		tolerance = value;

		this.networkDirty = true;
	}

	// \brief 障碍节点 ID 数组。

	private int[] barrierNodes = null;

	public int[] getBarrierNodes() {
		int[] nodes;

		if (barrierNodes != null) {
			nodes = barrierNodes.clone();
		} else {
			nodes = null;
		}

		return nodes;
	}

	/**
	 * Every ID must be positive. For [5, 0] the check fails at index 1 and the message names
	 * value[1]. Null clears the barriers, and in every case network and weight are marked dirty.
	 */
	public void setBarrierNodes(int[] value) {
		if (value == null) {

			this.barrierNodes = null;
		} else {

			int nodesCount = value.length;

			this.barrierNodes = new int[nodesCount];

			for (int i = 0; i < nodesCount; i++) {
				if (value[i] <= 0) {
					// ID 必须大于 0。@参数
					String msg = InternalResource.loadString("value[" + i + "]", "Global_IDShouldGreaterThanZero", "networkanalyst3d_resources");
					throw new IllegalArgumentException(msg);
				}

				this.barrierNodes[i] = value[i];
			}

		}

		this.networkDirty = true;
		this.weightDirty = true;
	}

	// \brief 障碍弧段 ID 数组。

	private int[] barrierEdges = null;

	public int[] getBarrierEdges() {

		int[] edges;

		if (barrierEdges != null) {
			edges = barrierEdges.clone();
		} else {
			edges = null;
		}

		return edges;
	}

	/**
	 * Applies the same positive-ID rule and flags as setBarrierNodes.
	 */
	public void setBarrierEdges(int[] value) {

		if (value == null) {

			this.barrierEdges = null;
		} else {

			int edgesCount = value.length;

			this.barrierEdges = new int[edgesCount];

			for (int i = 0; i < edgesCount; i++) {
				if (value[i] <= 0) {
					// ID 必须大于 0。@参数
					String msg = InternalResource.loadString("value[" + i + "]", "Global_IDShouldGreaterThanZero", "networkanalyst3d_resources");
					throw new IllegalArgumentException(msg);
				}

				this.barrierEdges[i] = value[i];
			}

		}

		this.networkDirty = true;
		this.weightDirty = true;
	}

	// \brief 转向数据集。

	private DatasetVector turnDataset = null;

	protected DatasetVector getTurnDataset() {

		return turnDataset;
	}

	/**
	 * Null is accepted; otherwise the dataset must be TABULAR. This setter and the turn field
	 * setters raise the network and turn flags, not the weight flag.
	 */
	protected void setTurnDataset(DatasetVector value) {
		if (value != null && value.getType() != DatasetType.TABULAR) {
			// 数据集类型必须为表格类型。@参数
			String msg = InternalResource.loadString("value", "TransportationAnalyst_DatasetTypeMustBeTabular", "networkanalyst3d_resources");
			throw new IllegalArgumentException(msg);
		}

		turnDataset = value;
		this.networkDirty = true;
		this.turnDirty = true;
	}

	// \brief 转向 ID 字段名称。

	private String turnNodeIDField = "";

	protected String getTurnNodeIDField() {

		return turnNodeIDField;
	}

	/**
	 * No blank check here, so an empty string is stored as given.
	 */
	protected void setTurnNodeIDField(String value) {

		turnNodeIDField = value;

		this.networkDirty = true;
		this.turnDirty = true;
	}

	// \brief 转向起始点 ID 字段名称。

	private String turnFEdgeIDField = "";

	protected String getTurnFEdgeIDField() {

		return turnFEdgeIDField;
	}

	protected void setTurnFEdgeIDField(String value) {
		turnFEdgeIDField = value;

		this.networkDirty = true;
		this.turnDirty = true;
	}

	// \brief 转向终止点 ID 字段名称。

	private String turnTEdgeIDField = "";

	protected String getTurnTEdgeIDField() {

		return turnTEdgeIDField;
	}

	protected void setTurnTEdgeIDField(String value) {
		turnTEdgeIDField = value;

		this.networkDirty = true;
		this.turnDirty = true;
	}

	// \brief 转向权值字段名称。

	private String[] turnWeightFields = null;

	protected String[] getTurnWeightFields() {
		String[] fields = null;

		if (turnWeightFields != null) {
			fields = turnWeightFields.clone();
		} else {
			fields = null;
		}

		return fields;
	}

	/**
	 * Copies element by element, keeping any null entries. Null clears the fields.
	 */
	protected void setTurnWeightFields(String[] value) {
		if (value == null) {

			this.turnWeightFields = null;
		} else {

			int fieldsCount = value.length;

			this.turnWeightFields = new String[fieldsCount];

			for (int i = 0; i < fieldsCount; ++i) {
				this.turnWeightFields[i] = value[i];
			}

		}

		this.networkDirty = true;
		this.turnDirty = true;
	}

	// \brief 节点名称字段。

	private String nodeNameField = "";

	public String getNodeNameField() {

		return nodeNameField;
	}

	/**
	 * Name field setters raise only the network flag.
	 */
	public void setNodeNameField(String value) {

		nodeNameField = value;

		this.networkDirty = true;
	}

	// \brief 弧段名称字段。

	private String edgeNameField = "";

	public String getEdgeNameField() {

		return edgeNameField;
	}

	public void setEdgeNameField(String value) {

		edgeNameField = value;

		this.networkDirty = true;
	}

	// \brief 指示字段名称。

	private String ruleField = "";

	public String getRuleField() {

		return ruleField;
	}

	/**
	 * This setter and the four rule-value setters below raise the network and weight flags.
	 */
	public void setRuleField(String value) {

		ruleField = value;

		this.networkDirty = true;
		this.weightDirty = true;
	}

	// \brief 单向起始点-终止点指示表达式集合。

	private String[] ftSingleWayRuleValues = null;

	public String[] getFTSingleWayRuleValues() {
		String[] values = null;

		if (ftSingleWayRuleValues != null) {
			values = ftSingleWayRuleValues.clone();
		} else {
			values = null;
		}

		return values;
	}

	/**
	 * The array is copied, and null clears the rules.
	 */
	public void setFTSingleWayRuleValues(String[] values) {
		if (values == null) {

			this.ftSingleWayRuleValues = null;
		} else {

			int rulesCount = values.length;

			this.ftSingleWayRuleValues = new String[rulesCount];

			for (int i = 0; i < rulesCount; i++) {

				this.ftSingleWayRuleValues[i] = values[i];
			}

		}

		this.networkDirty = true;
		this.weightDirty = true;
	}

	// \brief 单向终止点-起始点指示表达式集合。

	private String[] tfSingleWayRuleValues = null;

	public String[] getTFSingleWayRuleValues() {
		String[] values = null;

		if (tfSingleWayRuleValues != null) {
			values = tfSingleWayRuleValues.clone();
		} else {
			values = null;
		}

		return values;
	}

	public void setTFSingleWayRuleValues(String[] values) {
		if (values == null) {

			this.tfSingleWayRuleValues = null;
		} else {

			int rulesCount = values.length;

			this.tfSingleWayRuleValues = new String[rulesCount];

			for (int i = 0; i < rulesCount; i++) {

				this.tfSingleWayRuleValues[i] = values[i];
			}

		}

		this.networkDirty = true;
		this.weightDirty = true;
	}

	// \brief 禁止双向指示表达式集合。

	private String[] prohibitedWayRuleValues = null;

	public String[] getProhibitedWayRuleValues() {
		String[] values = null;

		if (prohibitedWayRuleValues != null) {
			values = prohibitedWayRuleValues.clone();
		} else {
			values = null;
		}

		return values;
	}

	public void setProhibitedWayRuleValues(String[] values) {
		if (values == null) {

			this.prohibitedWayRuleValues = null;
		} else {

			int rulesCount = values.length;

			this.prohibitedWayRuleValues = new String[rulesCount];

			for (int i = 0; i < rulesCount; i++) {

				this.prohibitedWayRuleValues[i] = values[i];
			}

		}

		this.networkDirty = true;
		this.weightDirty = true;
	}

	// \brief 双向指示表达式集合。

	private String[] twoWayRuleValues = null;

	public String[] getTwoWayRuleValues() {
		String[] values = null;

		if (twoWayRuleValues != null) {
			values = twoWayRuleValues.clone();
		} else {
			values = null;
		}

		return values;
	}

	public void setTwoWayRuleValues(String[] values) {
		if (values == null) {

			this.twoWayRuleValues = null;
		} else {

			int rulesCount = values.length;

			this.twoWayRuleValues = new String[rulesCount];

			for (int i = 0; i < rulesCount; i++) {

				this.twoWayRuleValues[i] = values[i];
			}

		}

		this.networkDirty = true;
		this.weightDirty = true;
	}

	/**
	 * These flags start true, so a new setting counts as changed until package code clears them
	 * through the setters below. No method in this class sets them false.
	 */
	private boolean networkDirty = true;

	private boolean weightDirty = true;
	private boolean turnDirty = true;

	// \brief 初始化 TransportationAnalystSetting 类的新实例。

	public TransportationAnalystSetting3D() {
		// The default weight configuration holds one entry named Length that reads SmLength in
		// both directions, so the non-empty rule of setWeightFieldInfos already holds. The
		// collection is then linked back to this setting.
		weightFieldInfos = new WeightFieldInfos3D();
		WeightFieldInfo3D weightFieldInfo = new WeightFieldInfo3D();
		weightFieldInfo.setName("Length");
		weightFieldInfo.setFTWeightField("SmLength");
		weightFieldInfo.setTFWeightField("SmLength");
		weightFieldInfos.add(weightFieldInfo);
		weightFieldInfos.setTransportationAnalystSetting(this);
	}

	// \brief 使用指定的对象初始化 TransportationAnalystSetting 类的新实例。

	public TransportationAnalystSetting3D(TransportationAnalystSetting3D networkAnalystSetting) {
		// A null source throws. The weight collection must exist before copyFrom, because
		// setWeightFieldInfos copies into it instead of replacing it.
		if (networkAnalystSetting == null) {
			// 参数不能为空。@参数
			String msg = InternalResource.loadString("networkAnalystSetting", "Global_ArgumentNull", "networkanalyst3d_resources");
			throw new NullPointerException(msg);
		}

		weightFieldInfos = new WeightFieldInfos3D();
		weightFieldInfos.setTransportationAnalystSetting(this);

		copyFrom(networkAnalystSetting);

		this.networkDirty = true;
		this.weightDirty = true;
	}

	void copyFrom(TransportationAnalystSetting3D networkAnalystSetting) {

		if (networkAnalystSetting != null) {
			// equals is not overridden in this class, so this compares identity and skips only a
			// self-copy. Setters run in order, so an invalid source value, such as an empty weight
			// collection, throws partway with the earlier fields already overwritten.
			if (!equals(networkAnalystSetting)) {
				setNetworkDataset(networkAnalystSetting.getNetworkDataset());
				setNodeIDField(networkAnalystSetting.getNodeIDField());
				setEdgeIDField(networkAnalystSetting.getEdgeIDField());
				setEdgeNameField(networkAnalystSetting.getEdgeNameField());
				setNodeNameField(networkAnalystSetting.getNodeNameField());
				setFNodeIDField(networkAnalystSetting.getFNodeIDField());
				setTNodeIDField(networkAnalystSetting.getTNodeIDField());
				setWeightFieldInfos(networkAnalystSetting.getWeightFieldInfos());
				setTolerance(networkAnalystSetting.getTolerance());
				setBarrierNodes(networkAnalystSetting.getBarrierNodes());
				setBarrierEdges(networkAnalystSetting.getBarrierEdges());
				setTurnDataset(networkAnalystSetting.getTurnDataset());
				setTurnNodeIDField(networkAnalystSetting.getTurnNodeIDField());
				setTurnFEdgeIDField(networkAnalystSetting.getTurnFEdgeIDField());
				setTurnTEdgeIDField(networkAnalystSetting.getTurnTEdgeIDField());
				setTurnWeightFields(networkAnalystSetting.getTurnWeightFields());
				setRuleField(networkAnalystSetting.getRuleField());
				setFTSingleWayRuleValues(networkAnalystSetting.getFTSingleWayRuleValues());
				setTFSingleWayRuleValues(networkAnalystSetting.getTFSingleWayRuleValues());
				setProhibitedWayRuleValues(networkAnalystSetting.getProhibitedWayRuleValues());
				setTwoWayRuleValues(networkAnalystSetting.getTwoWayRuleValues());
				// The edge filter is copied last and raises the network and weight flags again.
				setEdgeFilter(networkAnalystSetting.getEdgeFilter());
				this.networkDirty = true;
				this.weightDirty = true;
			}
		}
	}

	// 获取或设置网络信息是否为脏。
	boolean isNetworkDirty() {
		return this.networkDirty;
	}
	
	
	void setNetworkDirty(boolean isDirty) {
		this.networkDirty = isDirty;
	}

	// 获取或设置网络耗费是否为脏。
	boolean isWeightDirty() {
		return this.weightDirty;
	}
	
	void setWeightDirty(boolean isDirty) {
		this.weightDirty = isDirty;
	}

	// 获取或设置网络转向是否为脏。
	boolean isTurnDirty() {
		return this.turnDirty;
	}

	void setTurnDirty(boolean isDirty) {
		this.turnDirty = isDirty;
	}
	
	// \brief 网络分析功能中用于获取模型查找时的弧段过滤条件的属性。
	private String edgeFilter = "";

	public String getEdgeFilter() {

		return this.edgeFilter;
	}

	/**
	 * Any string, including null, is stored unchecked, and network and weight are marked dirty.
	 */
	public void setEdgeFilter(String filter) {

		this.edgeFilter = filter;

		this.networkDirty = true;
		this.weightDirty = true;
	}
}
