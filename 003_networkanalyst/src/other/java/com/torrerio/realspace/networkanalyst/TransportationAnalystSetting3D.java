/*
 * Holds the configuration for a 3D network transportation analysis: the network dataset, the names
 * of its node, edge and from/to-node ID columns, the weight list, barrier IDs, an optional turn
 * table and the direction rule values. Setters check their input where a rule applies and store
 * arrays as private copies. Each property setter raises one or more dirty flags: needSet on any
 * change, needLoadModel when network model inputs change, and needLoadTurnModel when turn table
 * inputs change. Code in the same package reads those flags through the package-private getters at
 * the bottom and clears them through the matching setters. The weight list is a single collection
 * kept for the object's whole life and refilled in place rather than replaced.
 */
package com.torrerio.realspace.networkanalyst;

import com.torrerio.data.DatasetType;
import com.torrerio.data.DatasetVector;

public class TransportationAnalystSetting3D {

	/**
	 * Null until set; when non-null its type is always NETWORK3D, enforced by setNetworkDataset.
	 */
	private DatasetVector networkDataset = null;
	/**
	 * Assigned only in the constructors; setWeightFieldInfos refills this same collection, so a
	 * reference obtained from getWeightFieldInfos stays current.
	 */
	private WeightFieldInfos3D weightFieldInfos = null;
	/**
	 * Default column names; the setters for these four reject null or blank values, so these
	 * fields are never empty.
	 */
	private String nodeIDField = "SmNodeID";
	private String edgeIDField = "SmEdgeID";
	private String fNodeIDField = "SmFNode";
	private String tNodeIDField = "SmTNode";
	/**
	 * Zero by default; setTolerance keeps it non-negative.
	 */
	private double tolerance = 0.0;
	/**
	 * Null means no barriers; when set, every ID in the array is positive.
	 */
	private int[] barrierNodes = null;
	private int[] barrierEdges = null;
	/**
	 * Turn-table inputs; changing any of them raises needLoadTurnModel instead of needLoadModel.
	 */
	private DatasetVector turnDataset = null;
	private String turnNodeIDField = "";
	private String turnFEdgeIDField = "";
	private String turnTEdgeIDField = "";

	private String nodeNameField = "";
	private String edgeNameField = "";
	private String[] turnWeightFields = null;
	private String ruleField = "";
	private String[] ftSingleWayRuleValues = null;
	private String[] tfSingleWayRuleValues = null;
	private String[] prohibitedWayRuleValues = null;
	private String[] twoWayRuleValues = null;
	/**
	 * All three flags start true; property setters only ever set them to true, and they return to
	 * false only through the package-private flag setters.
	 */
	private boolean needSet = true;
	private boolean needLoadModel = true;
	private boolean needLoadTurnModel = true;
	private String edgeFilter = "";
	
	/**
	 * Starts with one weight entry named "Length" that reads SmLength in both directions, so the
	 * list is never empty, which setWeightFieldInfos also requires.
	 */
	public TransportationAnalystSetting3D() {
		
		weightFieldInfos = new WeightFieldInfos3D();
		WeightFieldInfo3D info = new WeightFieldInfo3D();
		info.setName("Length");
		info.setFTWeightField("SmLength");
		info.setTFWeightField("SmLength");
		weightFieldInfos.add(info);
		weightFieldInfos.setOwner(this);

	}


	/**
	 * Rejects null, creates its own empty weight list, then copies every property through the
	 * public setters so the source's values pass the same validation again; a source whose weight
	 * list is empty makes this constructor throw.
	 */
	public TransportationAnalystSetting3D(TransportationAnalystSetting3D setting) {
		
		if (setting == null) {
			String message = InternalResource.loadString("networkAnalystSetting",
					"Global_ArgumentNull", "networkanalyst3d_resources");
			throw new NullPointerException(message);
		}
		weightFieldInfos = new WeightFieldInfos3D();
		weightFieldInfos.setOwner(this);
		copyFrom(setting);
		needSet = true;
		needLoadModel = true;

	}

	public DatasetVector getNetworkDataset() {
		
		return networkDataset;

	}

	/**
	 * A null value clears the dataset; any other dataset must be NETWORK3D, otherwise
	 * IllegalArgumentException is thrown before assignment and the old value is kept.
	 */
	public void setNetworkDataset(DatasetVector value) {
		
		if (value != null && (value.getType() != DatasetType.NETWORK3D)) {
			String message = InternalResource.loadString("value",
					"TransportationAnalyst_DatasetTypeMustBeNetwork", "networkanalyst3d_resources");
			throw new IllegalArgumentException(message);
		}
		networkDataset = value;
		needSet = true;
		needLoadModel = true;
	}

	public String getNodeIDField() {
		
		return nodeIDField;
	}
	
	/**
	 * Null or whitespace-only names throw IllegalArgumentException; a valid value is stored as
	 * given, without trimming, so " SmNodeID" keeps its leading space.
	 */
	public void setNodeIDField(String value){
		if (value == null || value.trim().length() == 0) {
			String message = InternalResource.loadString("value",
					"Global_StringIsNullOrEmpty", "networkanalyst3d_resources");
			throw new IllegalArgumentException(message);
		}
		nodeIDField = value;
		needSet = true;
		needLoadModel = true;
	}
	
	public String getEdgeIDField() {
		
		return edgeIDField;
	}
	
	/**
	 * Same rule as setNodeIDField: null or whitespace-only names throw, and other values are
	 * stored untrimmed.
	 */
	public void setEdgeIDField(String value) {
		if (value == null || value.trim().length() == 0) {
			String message = InternalResource.loadString("value",
					"Global_StringIsNullOrEmpty", "networkanalyst3d_resources");
			throw new IllegalArgumentException(message);
		}
		edgeIDField = value;
		needSet = true;
		needLoadModel = true;
	}
	
	public String getFNodeIDField() {
		
		return fNodeIDField;
	}
	
	public void setFNodeIDField(String value) {
		if (value == null || value.trim().length() == 0) {
			String message = InternalResource.loadString("value",
					"Global_StringIsNullOrEmpty", "networkanalyst3d_resources");
			throw new IllegalArgumentException(message);
		}
		fNodeIDField = value;
		needSet = true;
		needLoadModel = true;
	}
	
	public String getTNodeIDField() {
		
		return tNodeIDField;
	}
	
	public void setTNodeIDField(String value) {
		if (value == null || value.trim().length() == 0) {
			String message = InternalResource.loadString("value",
					"Global_StringIsNullOrEmpty", "networkanalyst3d_resources");
			throw new IllegalArgumentException(message);
		}
		tNodeIDField = value;
		needSet = true;
		needLoadModel = true;
	}
	
	/**
	 * Returns the live collection, not a copy, so changes made through it affect this setting
	 * directly.
	 */
	public WeightFieldInfos3D getWeightFieldInfos() {
		
		return weightFieldInfos;
	}
	
	/**
	 * Rejects null and empty collections, then refills the existing collection from the argument.
	 * Passing back the object from getWeightFieldInfos skips the copy step, because copyFrom
	 * ignores itself, but the dirty flags are still raised.
	 */
	public void setWeightFieldInfos(WeightFieldInfos3D value) {
		
		if(value == null) {
			String message = InternalResource.loadString("value",
					"Global_ArgumentNull", "networkanalyst3d_resources");
			throw new NullPointerException(message);
		}
		if (value.getCount() <= 0) {
			String message = InternalResource.loadString("value",
					"TransportationAnalystSetting_WeightFieldInfoCountShouldGreaterThanZero", "networkanalyst3d_resources");
			throw new IllegalArgumentException(message);
		}
		weightFieldInfos.copyFrom(value);
		needSet = true;
		needLoadModel = true;
	}
	
	public double getTolerance(){
		
		return tolerance;
	}
	
	/**
	 * Zero is accepted and only negative values throw. Tolerance raises needSet alone, so changing
	 * it does not mark the model for reload.
	 */
	public void setTolerance(double value) {
		
		if (value < 0) {
			String message = InternalResource.loadString("value",
					"TransportationAnalystSetting_ToleranceShouldGreaterThanZero", "networkanalyst3d_resources");
			throw new IllegalArgumentException(message);
		}
		tolerance = value;
		needSet = true;
	}

	/**
	 * Returns a copy so callers cannot change the stored barriers; returns null when none are set.
	 */
	public int[] getBarrierNodes() {
		
		if (barrierNodes != null) {
			return barrierNodes.clone();
		} else {
			return null;
		}
	}

	/**
	 * Copies element by element and rejects any ID of zero or below; for example {3, 0} throws at
	 * index 1, and the resource lookup is given the name value[1]. An empty array is accepted and
	 * stored as an empty list, which is distinct from null.
	 */
	public void setBarrierNodes(int[] value) {
		
		if (value == null) {
			barrierNodes = null;
		} else {
			int length = value.length;
			barrierNodes = new int[length];
			for (int i = 0; i < length; i++) {
				if (value[i] <= 0) {
					String message = InternalResource.loadString("value["+i+"]",
							"Global_IDShouldGreaterThanZero", "networkanalyst3d_resources");
					throw new IllegalArgumentException(message);
				} else {
					barrierNodes[i] = value[i];
				}
			}
		}
		needSet = true;
		needLoadModel = true;
	}

	public int[] getBarrierEdges() {
		
		if (barrierEdges != null) {
			return barrierEdges.clone();
		} else {
			return null;
		}

	}

	/**
	 * Same validation and copying as setBarrierNodes, applied to edge IDs.
	 */
	public void setBarrierEdges(int[] value) {
		
		if (value == null) {
			barrierEdges = null;
		} else {
			int length = value.length;
			barrierEdges = new int[length];
			for (int i = 0; i < length; i++) {
				if (value[i] <= 0) {
					String message = InternalResource.loadString("value["+i+"]",
							"Global_IDShouldGreaterThanZero", "networkanalyst3d_resources");
					throw new IllegalArgumentException(message);
				} else {
					barrierEdges[i] = value[i];
				}
			}
		}
		needSet = true;
		needLoadModel = true;
	}

	protected DatasetVector getTurnDataset() {
		
		return turnDataset;
	}

	/**
	 * The turn table must be a TABULAR dataset, and null clears it; changing it marks the turn
	 * model, not the network model, for reload.
	 */
	protected void setTurnDataset(DatasetVector value) {
		
		if (value != null && (value.getType() != DatasetType.TABULAR)) {
			String message = InternalResource.loadString("value",
					"TransportationAnalyst_DatasetTypeMustBeTabular", "networkanalyst3d_resources");
			throw new IllegalArgumentException(message);
		}
		turnDataset = value;
		needSet = true;
		needLoadTurnModel = true;
	}

	protected String getTurnNodeIDField() {
		
		return turnNodeIDField;
	}
	
	/**
	 * Turn field names are stored without validation, so null or empty values are accepted here.
	 */
	protected void setTurnNodeIDField(String value) {
		
		turnNodeIDField = value;
		needSet = true;
		needLoadTurnModel = true;
	}

	protected String getTurnFEdgeIDField() {
		
		return turnFEdgeIDField;
	}

	protected void setTurnFEdgeIDField(String value) {
		
		turnFEdgeIDField = value;
		needSet = true;
		needLoadTurnModel = true;
	}

	protected String getTurnTEdgeIDField() {
		
		return turnTEdgeIDField;
	}

	protected void setTurnTEdgeIDField(String value) {
		
		turnTEdgeIDField = value;
		needSet = true;
		needLoadTurnModel = true;
	}

	protected String[] getTurnWeightFields() {
		
		if (turnWeightFields != null) {
			return turnWeightFields.clone();
		} else {
			return null;
		}
	}

	/**
	 * Copies the array so later changes to the caller's array do not reach this setting;
	 * individual entries are not checked.
	 */
	protected void setTurnWeightFields(String[] value) {
		
		if (value == null) {
			turnWeightFields = null;
		} else {
			int length = value.length;
			turnWeightFields = new String[length];
			for (int i = 0; i < length; i++) {
				turnWeightFields[i] = value[i];
			}
		}
		needSet = true;
		needLoadTurnModel = true;
	}

	public String getNodeNameField() {
		
		return nodeNameField;
	}
	
	/**
	 * Name fields raise only needSet, so they never force a model or turn model reload.
	 */
	public void setNodeNameField(String value) {
		
		nodeNameField = value;
		needSet = true;
	}
	
	public String getEdgeNameField() {
		
		return edgeNameField;
	}
	
	public void setEdgeNameField(String value) {
		edgeNameField = value;
		needSet = true;
	}
	
	public String getRuleField() {
		
		return ruleField;
	}
	
	/**
	 * The rule field and the four rule-value lists feed the network model, so each of them raises
	 * needLoadModel.
	 */
	public void setRuleField(String value) {
		ruleField = value;
		needSet = true;
		needLoadModel = true;
	}
	
	/**
	 * Returns a copy of the array; the strings inside are shared, and Java strings cannot be
	 * changed.
	 */
	public String[] getFTSingleWayRuleValues() {
		
		String[] rvRet = null;
		if (ftSingleWayRuleValues != null) {
			rvRet = ftSingleWayRuleValues.clone();
		}
		return rvRet;
	}
	
	/**
	 * Null clears the list; any other array is copied, with null entries kept as they are.
	 */
	public void setFTSingleWayRuleValues(String[] value) {
		
		if (value == null) {
			ftSingleWayRuleValues = null;
		} else {
			int length = value.length;
			ftSingleWayRuleValues = new String[length];
			for (int i = 0; i < length; i++) {
				ftSingleWayRuleValues[i] = value[i];
			}
		}
		needSet = true;
		needLoadModel = true;
	}
	
	public String[] getTFSingleWayRuleValues() {
		
		String[] rvRet = null;
		if (tfSingleWayRuleValues != null) {
			rvRet = tfSingleWayRuleValues.clone();
		}
		return rvRet;
	}
	
	public void setTFSingleWayRuleValues(String[] value) {
		
		if (value == null) {
			tfSingleWayRuleValues = null;
		} else {
			int length = value.length;
			tfSingleWayRuleValues = new String[length];
			for (int i = 0; i < length; i++) {
				tfSingleWayRuleValues[i] = value[i];
			}
		}
		needSet = true;
		needLoadModel = true;
	}
	
	public String[] getProhibitedWayRuleValues() {
		
		String[] rvRet = null;
		if (prohibitedWayRuleValues != null) {
			rvRet = prohibitedWayRuleValues.clone();
		}
		return rvRet;
	}
	
	public void setProhibitedWayRuleValues(String[] value) {
		
		if (value == null) {
			prohibitedWayRuleValues = null;
		} else {
			int length = value.length;
			prohibitedWayRuleValues = new String[length];
			for (int i = 0; i < length; i++) {
				prohibitedWayRuleValues[i] = value[i];
			}
		}
		needSet = true;
		needLoadModel = true;
	}
	
	public String[] getTwoWayRuleValues() {
		
		String[] rvRet = null;
		if (twoWayRuleValues != null) {
			rvRet = twoWayRuleValues.clone();
		}
		return rvRet;
	}
	
	public void setTwoWayRuleValues(String[] value) {
		
		if (value == null) {
			twoWayRuleValues = null;
		} else {
			int length = value.length;
			twoWayRuleValues = new String[length];
			for (int i = 0; i < length; i++) {
				twoWayRuleValues[i] = value[i];
			}
		}
		needSet = true;
		needLoadModel = true;
	}
	
	public String getEdgeFilter() {
		
		return edgeFilter;
	}
	
	/**
	 * Stored as given, with no parsing here; changing it raises needLoadModel.
	 */
	public void setEdgeFilter(String value) {
		
		edgeFilter = value;
		needSet = true;
		needLoadModel = true;
	}
	
	/**
	 * Copies each property through the public setters, so validation runs again. A source with an
	 * empty weight list throws partway, leaving the earlier properties already copied. Null and
	 * the object itself are ignored; equality here is identity, because this class does not
	 * override equals.
	 */
	void copyFrom(TransportationAnalystSetting3D setting) {
		
		if (setting != null && !this.equals(setting)) {
			setNetworkDataset(setting.getNetworkDataset());
			setNodeIDField(setting.getNodeIDField());
			setEdgeIDField(setting.getEdgeIDField());
			setEdgeNameField(setting.getEdgeNameField());
			setNodeNameField(setting.getNodeNameField());
			setFNodeIDField(setting.getFNodeIDField());
			setTNodeIDField(setting.getTNodeIDField());
			setWeightFieldInfos(setting.getWeightFieldInfos());
			setTolerance(setting.getTolerance());
			setBarrierNodes(setting.getBarrierNodes());
			setBarrierEdges(setting.getBarrierEdges());
			// The turn setters raise needLoadTurnModel, so after a full copy all three flags are
			// set.
			setTurnDataset(setting.getTurnDataset());
			setTurnNodeIDField(setting.getTurnNodeIDField());
			setTurnFEdgeIDField(setting.getTurnFEdgeIDField());
			setTurnTEdgeIDField(setting.getTurnTEdgeIDField());
			setTurnWeightFields(setting.getTurnWeightFields());
			setRuleField(setting.getRuleField());
			setFTSingleWayRuleValues(setting.getFTSingleWayRuleValues());
			setTFSingleWayRuleValues(setting.getTFSingleWayRuleValues());
			setProhibitedWayRuleValues(setting.getProhibitedWayRuleValues());
			setTwoWayRuleValues(setting.getTwoWayRuleValues());
			setEdgeFilter(setting.getEdgeFilter());
			needSet = true;
			needLoadModel = true;
		}
		
	}

	/**
	 * Package-private flag accessors; these setters are the only way a flag returns to false.
	 */
	boolean getNeedSet() {
		
		return needSet;
	}
	
	void setNeedSet(boolean value) {
		
		needSet = value;
	}

	boolean getNeedLoadModel() {
		
		return needLoadModel;
	}
	
	void setNeedLoadModel(boolean value) {
		
		needLoadModel = value;
	}

	boolean getNeedLoadTurnModel() {
		
		return needLoadTurnModel;
	}
	
	void setNeedLoadTurnModel(boolean value) {
		needLoadTurnModel = value;
	}


}
