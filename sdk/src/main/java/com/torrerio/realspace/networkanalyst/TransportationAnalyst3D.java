/*
 * Wraps a native 3D transportation network analyser. The constructor obtains a license and creates
 * the native object. load() pushes the settings to native code and loads the weight and turn
 * models, and findPath() runs a path query against what was loaded. The
 * TransportationAnalystSetting3D held here is shared state whose network, weight and turn dirty
 * flags decide what load() redoes, so the call order is: change settings, call load(), then call
 * findPath(). findPath refuses to run while network settings are dirty or the last load() did not
 * fully succeed. A three-slot native handle array is passed to creation, object loading and
 * deletion, and slot 0 is the one the path query runs on.
 */
package com.torrerio.realspace.networkanalyst;

import com.torrerio.License;
import com.torrerio.data.CursorType;
import com.torrerio.data.DatasetType;
import com.torrerio.data.DatasetVector;
import com.torrerio.data.FieldInfos;
import com.torrerio.data.QueryParameter;
import com.torrerio.data.Recordset;
import com.torrerio.data.Toolkit;

import java.util.HashMap;

/**
 * TransportationAnalyst3D对象在构造时，会内部创建一个几何网络分析模块需要的设置信息对象，
 * 用于配置进行网络分析时各种状态或参数。用户可以不做任何设置，从而采用默认的设置进行网络分析
 */
@SuppressWarnings("javadoc")
public class TransportationAnalyst3D extends InternalHandleDisposable {

	/**
	 * Created once in the constructor and mutated in place by setAnalystSetting; applySetting and
	 * load clear its dirty flags only after the matching native step succeeds.
	 */
	private TransportationAnalystSetting3D analystSetting = null;
	/**
	 * True only when the last load() had the weight model, the turn model and object loading all
	 * succeed; isLoadModelNeeded3 reads it to gate findPath.
	 */
	private boolean loaded = false;
	private License license;
	/**
	 * Three slots handed to jni_New, jni_LoadObject and jni_Delete; findPath passes slot 0 as the
	 * analyser to query, and dispose zeroes and drops the array.
	 */
	private long[] nativeHandles = null;

	public TransportationAnalyst3D() {
		super();
		// The license is obtained here once; load() and check() verify it through checkLicense
		// before doing any work.
		initLicense();
		nativeHandles = new long[3];
		long handle = TransportationAnalyst3DNative.jni_New(nativeHandles);
		setHandle(handle, true);
		analystSetting = new TransportationAnalystSetting3D();
		// Starts false, so findPath is refused until a load() succeeds.
		loaded = false;
	}

	private void initLicense() {
		license = InternalToolkitNetworkAnalyst3D.verifyLicense(InternalToolkitNetworkAnalyst3D
				.managerProducts(InternalToolkitNetworkAnalyst3D.getRealspaceNetworkAnalystProducts()));
	}

	/**
	 * Disconnects and disposes the license, then nulls the field, so running this again from a
	 * second dispose() does nothing.
	 */
	private void releaseLicense() {
		if (license != null) {
			license.disconnect();
			license.dispose();
			license = null;
		}
	}

	/**
	 * A verify code of 0 means valid; any other code is turned into its message and thrown as
	 * IllegalStateException.
	 */
	private void checkLicense() {
		int code = license.verify();
		if (code != 0) {
			String message = License.getErrorMessage(code);
			throw new IllegalStateException(message);
		}
	}

	/**
	 * The license is released even when the native handle is already 0, while the native delete
	 * runs only once because setHandle(0) makes later calls skip it.
	 */
	public void dispose() {
		releaseLicense();
		if (getHandle() != 0) {
			TransportationAnalyst3DNative.jni_Delete(getHandle(), nativeHandles);
			setHandle(0);
			nativeHandles[0] = 0;
			nativeHandles[1] = 0;
			nativeHandles[2] = 0;
			nativeHandles = null;
			// Drops the settings object, so after dispose getAnalystSetting fails at its handle
			// check instead of returning stale settings.
			clearHandle();
		}
	}

	/**
	 * 加载网络模型。<br>
	 * 此方法将根据设置信息加载网络模型和转向表的信息到内存中。
	 * 设置信息包括设置网络数据集、边拓扑字段、节点拓扑字段及转向表拓扑字段等必备的信息。
	 * 
	 * @return 如果加载成功，则返回 true，否则返回 false。
	 */
	public boolean load() {
		checkLicense();
		if (getHandle() == 0) {
			String message = InternalResource.loadString("load()", "Handle_ObjectHasBeenDisposed",
					"networkanalyst3d_resources");
			throw new IllegalStateException(message);
		}
		boolean isModelLoaded = false;
		boolean isTurnModelLoaded = false;

		// 更新网络，数据集是否改变
		if (analystSetting.isNetworkDirty()) {
			// Dirty network settings are pushed first, so the model loads below see the current
			// datasets and fields; applySetting throws on invalid settings before anything is
			// loaded.
			applySetting();
		}
		// Both flags are sampled before loading because they may be reset below, and
		// jni_LoadObject later needs to know whether either model was reloaded.
		boolean hasLoadWeightModel = analystSetting.isWeightDirty();
		boolean hasLoadTurnModel = analystSetting.isTurnDirty();
		if (hasLoadWeightModel) {
			Toolkit.clearErrors();
			isModelLoaded = TransportationAnalyst3DNative.jni_LoadModel(getHandle());
			if (!isModelLoaded) {
				// On failure the weight flag stays dirty so the next load() retries, and the
				// thrown text is the native last error, which was cleared just before the call so
				// it belongs to this load.
				analystSetting.setWeightDirty(true);
				String errorMessage = Toolkit.getLastError();
				throw new IllegalArgumentException(errorMessage);
			}
			analystSetting.setWeightDirty(false);
		} else {
			// An unchanged weight model counts as loaded.
			isModelLoaded = true;
		}

		if (hasLoadTurnModel) {
			DatasetVector datasetTurn = analystSetting.getTurnDataset();
			// With no usable turn dataset the turn model is unloaded and this counts as success,
			// so removing the turn table from the settings takes effect on the next load.
			if (datasetTurn == null || InternalHandle.getHandle(datasetTurn) == 0) {
				TransportationAnalyst3DNative.jni_UnLoadTurnModel(getHandle());
				isTurnModelLoaded = true;
			} else {
				isTurnModelLoaded = TransportationAnalyst3DNative.jni_LoadTurnModel(getHandle());
			}
			if (isTurnModelLoaded) {
				analystSetting.setTurnDirty(false);
			} else {
				// A failed turn load does not throw; the flag stays dirty and load() returns
				// false.
				analystSetting.setTurnDirty(true);
			}
		} else {
			isTurnModelLoaded = true;
		}
		boolean loadObject = true;
		// Native objects are reloaded only after a model reload, so a load() with nothing dirty
		// returns true without native work. Example: only turnDirty set leads to the turn model
		// load, then jni_LoadObject.
		if (hasLoadWeightModel || hasLoadTurnModel) {
			loadObject = TransportationAnalyst3DNative.jni_LoadObject(getHandle(), nativeHandles);
		}

		// Example: weight load succeeds but the turn load returns false, so loaded becomes false,
		// load() returns false and findPath is refused.
		if (isModelLoaded && isTurnModelLoaded && loadObject) {
			loaded = true;
		} else {
			loaded = false;
		}
		return isModelLoaded && isTurnModelLoaded && loadObject;
	}

	/**
	 * 获取网络分析设置信息。
	 * 
	 * @return 网络分析设置信息。
	 */
	public TransportationAnalystSetting3D getAnalystSetting() {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("getAnalystSetting()",
					"Handle_ObjectHasBeenDisposed", "networkanalyst3d_resources");
			throw new IllegalStateException(message);
		}
		// Returns the object held here, not a copy.
		return analystSetting;
	}

	/**
	 * 设置网络分析的设置信息，用于确定网络分析时的数据集和参数等。
	 * 
	 * @param value
	 *            网络分析设置信息。
	 */
	public void setAnalystSetting(TransportationAnalystSetting3D value) {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("setAnalystSetting(NetworkAnalystSetting value)",
					"Handle_ObjectHasBeenDisposed", "networkanalyst3d_resources");
			throw new IllegalStateException(message);
		}
		if (value == null) {
			String message = InternalResource.loadString("setAnalystSetting(NetworkAnalystSetting value)",
					"Global_ArgumentNull", "networkanalyst3d_resources");
			throw new NullPointerException(message);
		}
		// Copies into the existing object rather than replacing it, so references from
		// getAnalystSetting stay bound to this analyser; an equal value causes no copy.
		if (!getAnalystSetting().equals(value)) {
			analystSetting.copyFrom(value);
		}
	}

	/**
	 * 在几何网络上查找路径，此路径将满足用户以节点或站点所设定的分析条件。
	 * 
	 * @param parameter
	 *            最佳路径分析参数信息。
	 * @return 路径分析结果。
	 */
	public TransportationAnalystResult3D findPath(TransportationAnalystParameter3D parameter) {
		if (getHandle() == 0) {
			String message = InternalResource.loadString(
					"findPath(TransportationAnalystParameter parameter, boolean hasLeastEdgeCount)",
					"Handle_ObjectHasBeenDisposed", "networkanalyst3d_resources");
			throw new IllegalStateException(message);
		}
		// Throws unless a prior load() fully succeeded and no network settings are pending.
		if (isLoadModelNeeded3()) {
			String message = InternalResource.loadString("", "TransportationAnalyst_LoadModelNeeded",
					"networkanalyst3d_resources");
			throw new IllegalStateException(message);
		}

		if (parameter == null) {
			String message = InternalResource.loadString("parameter", "Global_ArgumentNull",
					"networkanalyst3d_resources");
			throw new NullPointerException(message);
		}
		// 判断用户设置的点是否有效
		if ((parameter.getNodes() == null || parameter.getNodes().length == 0)
				&& (parameter.getPoints() == null || parameter.getPoints().getCount() == 0)) {
			String message = InternalResource.loadString("parameter",
					"TransportationAnalyst_NodeCountOrPointCountShouldGreaterThanZero",
					"networkanalyst3d_resources");
			throw new IllegalArgumentException(message);
		}
		// A blank weight name is temporarily replaced by the name of the first weight field info;
		// a non-blank one must be present in the settings. Example: name "  " with infos named
		// Length and Time runs with Length.
		String originalWeightName = parameter.getWeightName();
		if (originalWeightName == null || originalWeightName.trim().length() == 0) {
			String firstFieldInfo = analystSetting.getWeightFieldInfos().get(0).getName();
			parameter.setWeightName(firstFieldInfo);
		} else {
			if (analystSetting.getWeightFieldInfos().indexOf(originalWeightName) < 0) {
				String message = InternalResource.loadString("parameter.getWeightName()",
						"TransportationAnalyst_SpecifiedWeightNameNotExist", "networkanalyst3d_resources");
				throw new IllegalArgumentException(message);
			}
		}
		String originalTurnWeightField = parameter.getTurnWeightField();
		if (null == parameter.getTurnWeightField()) {
			// A null turn weight field is sent to native code as an empty string.
			parameter.setTurnWeightField("");
		}
		if (InternalHandle.getHandle(parameter) == 0) {
			String message = InternalResource.loadString("parameter", "Global_ArgumentNull",
					"networkanalyst3d_resources");
			throw new NullPointerException(message);
		}
		// Queries native handle slot 0 rather than getHandle(), with the boolean argument fixed to
		// false.
		long nativeHandle = TransportationAnalyst3DNative.jni_FindPath(nativeHandles[0], InternalHandle
				.getHandle(parameter), false);
		// Restores the caller's values so the parameter looks unchanged after the call, even when
		// the weight name was defaulted.
		parameter.setWeightName(originalWeightName);
		parameter.setTurnWeightField(originalTurnWeightField);
		InternalHandleDisposable.makeSureNativeObjectLive(parameter);
		if (nativeHandle != 0) {
			// A zero native result is reported as null.
			return new TransportationAnalystResult3D(nativeHandle);
		} else {
			return null;
		}
	}

	protected void clearHandle() {
		if (analystSetting != null) {
			analystSetting = null;
		}
	}

	/**
	 * Does nothing unless network settings are dirty. Otherwise it validates datasets and fields
	 * and pushes everything in a single native call, throwing on the first invalid item.
	 */
	void applySetting() {

		// 判断是否需要将配置信息应用到底层
		if (!analystSetting.isNetworkDirty()) {
			return;
		}

		// 判断是否能够获取网络数据集和转向表数据集
		DatasetVector datasetNetwork = analystSetting.getNetworkDataset();

		if (datasetNetwork == null || InternalHandle.getHandle(datasetNetwork) == 0) {
			String message = InternalResource.loadString("m_analystSetting.getNetworkDataset()",
					"TransportationAnalyst_NetworkDatasetHasNotBeenSet", "networkanalyst3d_resources");
			throw new IllegalStateException(message);
		}

		if (datasetNetwork.getType() != DatasetType.NETWORK3D) {
			String message = InternalResource.loadString("m_analystSetting.getNetworkDataset().getType()",
					"TransportationAnalyst_DatasetTypeMustBeNetwork", "networkanalyst3d_resources");
			throw new IllegalStateException(message);
		}

		long datasetNetworkHandle = InternalHandle.getHandle(datasetNetwork);

		// 设置网络模型相关信息
		String[] fieldNames = new String[10];// 0:nodeID; 1:edgeID; 2:fnode;
												// 3:tenode; 4:turnnode;
												// 5:turnfedge; 6:turntedge;
												// 7:nodeName; 8:edgeName;
												// 9:rule

		fieldNames[0] = analystSetting.getNodeIDField();
		fieldNames[1] = analystSetting.getEdgeIDField();
		fieldNames[2] = analystSetting.getFNodeIDField();
		fieldNames[3] = analystSetting.getTNodeIDField();
		fieldNames[4] = analystSetting.getTurnNodeIDField();
		fieldNames[5] = analystSetting.getTurnFEdgeIDField();
		fieldNames[6] = analystSetting.getTurnTEdgeIDField();
		fieldNames[7] = analystSetting.getNodeNameField();
		fieldNames[8] = analystSetting.getEdgeNameField();
		fieldNames[9] = analystSetting.getRuleField();

		// The turn dataset is opened before its type and fields are checked.
		DatasetVector datasetTurn = analystSetting.getTurnDataset();
		if (datasetTurn != null) {
			if (!datasetTurn.isOpen()) {
				datasetTurn.open();
			}
		}

		String[] turnWeightFields = analystSetting.getTurnWeightFields();
		String[] dirChgValues = analystSetting.getFTSingleWayRuleValues();
		String[] revDirChgValues = analystSetting.getTFSingleWayRuleValues();
		String[] stopPassNodeValues = analystSetting.getProhibitedWayRuleValues();
		String[] canPassNodeValues = analystSetting.getTwoWayRuleValues();

		// 检查网络数据集中的相关字段是否存在
		if (!checkNetworkFields(new String[] { fieldNames[0], fieldNames[1], fieldNames[2], fieldNames[3] },
				datasetNetwork)) {
			// Reached when the node ID, edge ID, from-node or to-node field fails
			// checkNetworkFields; the name and rule fields are passed on without this check.
			String message = InternalResource.loadString("fields",
					"TransportationAnalystSetting_FieldIsNotInNetworkDataset", "networkanalyst3d_resources");
			throw new IllegalArgumentException(message);
		}

		// Stays 0 when no turn dataset is set, and that 0 is what the native call receives.
		long datasetTurnHandle = 0; // 转向表句柄
		if (datasetTurn != null) {
			datasetTurnHandle = InternalHandle.getHandle(datasetTurn);

			// The turn dataset must be tabular and its node, from-edge and to-edge fields
			// non-blank before checkTurnFields runs on them.
			if (datasetTurn.getType() != DatasetType.TABULAR) {
				String message = InternalResource.loadString("m_analystSetting.getTurnDataset().getType()",
						"TransportationAnalyst_DatasetTypeMustBeTabular", "networkanalyst3d_resources");
				throw new IllegalStateException(message);
			}
			// 检查转向表数据集中的相关字段是否存在
			if (fieldNames[4] == null || fieldNames[4].trim().length() == 0) {
				String message = InternalResource.loadString("m_analystSetting.getTurnNodeIDField()",
						"Global_StringIsNullOrEmpty", "networkanalyst3d_resources");
				throw new IllegalStateException(message);
			}
			if (fieldNames[5] == null || fieldNames[5].trim().length() == 0) {
				String message = InternalResource.loadString("m_analystSetting.getTurnFEdgeIDField()",
						"Global_StringIsNullOrEmpty", "networkanalyst3d_resources");
				throw new IllegalStateException(message);
			}
			if (fieldNames[6] == null || fieldNames[6].trim().length() == 0) {
				String message = InternalResource.loadString("m_analystSetting.getTurnTEdgeIDField()",
						"Global_StringIsNullOrEmpty", "networkanalyst3d_resources");
				throw new IllegalStateException(message);
			}
			if (!checkTurnFields(new String[] { fieldNames[4], fieldNames[5], fieldNames[6] }, datasetTurn)) {
				String message = InternalResource.loadString("fields",
						"TransportationAnalystSetting_FieldIsNotInTurnDataset", "networkanalyst3d_resources");
				throw new IllegalArgumentException(message);
			}
			if (!checkTurnFields(turnWeightFields, datasetTurn)) {
				String message = InternalResource.loadString("turnWeightFields",
						"TransportationAnalystSetting_FieldIsNotInTurnDataset", "networkanalyst3d_resources");
				throw new IllegalArgumentException(message);
			}
		}

		// At least one weight field info is required; weightNames, ruv and rvu are parallel arrays
		// where index i comes from info i.
		WeightFieldInfos3D weightFieldInfos = analystSetting.getWeightFieldInfos();
		if (weightFieldInfos != null && weightFieldInfos.getCount() > 0) {
			int length = 0;
			String[] weightNames = null;
			String[] ruv = null;
			String[] rvu = null;
			length = weightFieldInfos.getCount();

			weightNames = new String[length];
			ruv = new String[length];
			rvu = new String[length];

			for (int i = 0; i < length; i++) {
				weightNames[i] = weightFieldInfos.get(i).getName();
				ruv[i] = weightFieldInfos.get(i).getFTWeightField();
				rvu[i] = weightFieldInfos.get(i).getTFWeightField();
			}

			int[] barrierNodes = analystSetting.getBarrierNodes();
			int[] barrierEdges = analystSetting.getBarrierEdges();
			double tolerance = analystSetting.getTolerance();
			String edgeFilter = analystSetting.getEdgeFilter();
			TransportationAnalyst3DNative.jni_SetAnalystSettingToUGC(getHandle(), datasetNetworkHandle,
					datasetTurnHandle, fieldNames, weightNames, ruv, rvu, turnWeightFields, barrierNodes, barrierEdges,
					dirChgValues, revDirChgValues, stopPassNodeValues, canPassNodeValues, tolerance, edgeFilter);
			// Cleared only after the native call returns, so an exception anywhere above leaves
			// the settings dirty and the next load() or check() applies them again.
			analystSetting.setNetworkDirty(false);

		} else {
			String message = InternalResource.loadString("m_analystSetting.getWeightFieldInfos()",
					"TransportationAnalyst_WeightFieldInfoCountShouldGreaterThanZero",
					"networkanalyst3d_resources");
			throw new IllegalArgumentException(message);
		}
	}

	/**
	 * True when network settings are dirty or the last load() did not fully succeed; throws once
	 * disposed.
	 */
	private boolean isLoadModelNeeded3() {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("isLoadModelNeeded()",
					"Handle_ObjectHasBeenDisposed", "networkanalyst3d_resources");
			throw new IllegalStateException(message);
		}

		// 若analystSetting不为Dirty并且底层对象已经Load过模型，则分析时不需要model
		if (analystSetting.isNetworkDirty()) {
			return true;
		}
		return !loaded;
	}

	/**
	 * 检查网络数据集中相关字段值, 节点ID字段检查子数据集，其余字段检查网络数据集
	 */
	private static boolean checkNetworkFields(String[] fields, DatasetVector datasetNetwork) {
		boolean result = true;
		// When the first open() reports false it is called once more and the second result is
		// ignored.
		if (!datasetNetwork.open()) {
			datasetNetwork.open();
		}
		// The node ID field is tested on the child dataset and the rest on the network dataset;
		// the result is false as soon as isAvailableFieldName reports true.
		if (datasetNetwork.getChildDataset().isAvailableFieldName(fields[0])) {
			return !result;
		}
		for (int i = 1, length = fields.length; i < length; i++) {
			if (datasetNetwork.isAvailableFieldName(fields[i])) {
				result = false;
				break;
			}
		}
		return result;
	}

	/**
	 * 检查转向表数据集中相关字段值
	 */
	private static boolean checkTurnFields(String[] fields, DatasetVector datasetTurn) {
		boolean result = true;
		int length = fields.length;
		// Returns false as soon as isAvailableFieldName reports true for an entry, scanning from
		// index 1.
		for (int i = 1; i < length; i++) {
			if (datasetTurn.isAvailableFieldName(fields[i])) {
				result = false;
				break;
			}
		}
		return result;
	}

	/**
	 * 检查网络分析前的配置信息
	 * 
	 * @return 节点和弧段的错误信息，检查结果无效时返回 null
	 */
	@Deprecated
	public TransportationAnalystCheckResult3D check() {
		checkLicense();
		if (getHandle() == 0) {
			String message = InternalResource.loadString(
					"Check(List<Integer> arcErrorInfos, List<Integer> nodeErrorInfos)",
					"Handle_ObjectHasBeenDisposed", "networkanalyst3d_resources");
			throw new IllegalStateException(message);
		}
		int[] result = null;
		if (analystSetting.isNetworkDirty()) {
			applySetting();
		}
		// The native result is a flat int array: node, arc and other counts, followed by ID and
		// error code pairs in that order.
		result = TransportationAnalyst3DNative.jni_Check(getHandle());

		if (result != null) {
			// Fewer than three entries gives null; exactly three gives empty maps.
			if (result.length < 3)
				return null;
			HashMap<Integer, Integer> nodeErrorInfos = new HashMap<Integer, Integer>();
			HashMap<Integer, Integer> arcErrorInfos = new HashMap<Integer, Integer>();
			HashMap<Integer, Integer> otherErrorInfos = new HashMap<Integer, Integer>();
			if (result.length == 3) {
				return new TransportationAnalystCheckResult3D(nodeErrorInfos, arcErrorInfos);
			}
			// Each count is a number of ints, not pairs, since the loops step by 2. Example:
			// [4,2,0,7,1,9,3,12,5] gives nodes {7:1, 9:3} and arcs {12:5}.
			int nodeErrorCount = result[0];
			int arcErrorCount = result[1];
			int otherErrorCount = result[2];
			int i = 3;
			int aimNumber = i + nodeErrorCount;
			for (; i < aimNumber; i += 2) {
				int nodeID = result[i];
				int nodeError = result[i + 1];
				nodeErrorInfos.put(nodeID, nodeError);
			}
			i = aimNumber;
			aimNumber = i + arcErrorCount;
			for (; i < aimNumber; i += 2) {
				int arcID = result[i];
				int arcError = result[i + 1];
				arcErrorInfos.put(arcID, arcError);
			}

			i = aimNumber;
			aimNumber = aimNumber + otherErrorCount;
			for (; i < aimNumber; i += 2) {
				int arcID = result[i];
				int arcError = result[i + 1];
				otherErrorInfos.put(arcID, arcError);
			}
			return new TransportationAnalystCheckResult3D(nodeErrorInfos, arcErrorInfos);
		}
		return null;
	}

	/**
	 * For each weight field info, queries the network dataset for its forward and then its reverse
	 * field. A field passes when the returned field list holds that name, ignoring case; otherwise
	 * an IllegalArgumentException is thrown. Returns false only when no network dataset is set.
	 */
	boolean checkWeightFields() {

		boolean result = false;
		// 只查询字段信息，不返回任何记录
		QueryParameter queryParameter = new QueryParameter();
		queryParameter.setCursorType(CursorType.STATIC);
		queryParameter.setHasGeometry(false);
		// A filter that is always false returns no records, so each query yields only the field
		// list.
		queryParameter.setAttributeFilter("1<0");
		DatasetVector datasetNetwork = null;
		datasetNetwork = analystSetting.getNetworkDataset();
		// 数据集不存在肯定不匹配
		if (datasetNetwork == null)
			return false;
		String currentWeightFieldName = null;
		// 检查正向权值字段
		for (int i = 0; i < analystSetting.getWeightFieldInfos().getCount(); i++) {
			currentWeightFieldName = analystSetting.getWeightFieldInfos().get(i).getFTWeightField();

			queryParameter.setResultFields(new String[] { currentWeightFieldName });
			Recordset datasetNetworkRecordset = datasetNetwork.query(queryParameter);
			// 判断查询的字段信息是否正确
			FieldInfos fieldInfos = datasetNetworkRecordset.getFieldInfos();
			boolean isSame = false;
			int count = fieldInfos.getCount();
			for (int j = 0; j < count; j++) {
				// 查询结果中有与权值字段名称一样的字段，则说明字段有效
				if (fieldInfos.get(j).getName().equalsIgnoreCase(currentWeightFieldName)) {
					isSame = true;
				}
			}
			if (!isSame) {
				String message = InternalResource.loadString(currentWeightFieldName, "Global_EnumValueIsError",
						"networkanalyst3d_resources");
				throw new IllegalArgumentException(message);
			}
			datasetNetworkRecordset.dispose();

			// 检查反向权值字段
			String currentFvu = analystSetting.getWeightFieldInfos().get(i).getTFWeightField();

			queryParameter.setResultFields(new String[] { currentFvu });
			// The reverse field query fetches the network dataset from the settings again instead
			// of reusing the local variable.
			datasetNetworkRecordset = analystSetting.getNetworkDataset().query(queryParameter);

			// 判断查询的字段信息是否正确
			fieldInfos = datasetNetworkRecordset.getFieldInfos();
			isSame = false;
			count = fieldInfos.getCount();
			for (int j = 0; j < count; j++) {
				// 查询结果中有与权值字段名称一样的字段，则说明字段有效
				if (fieldInfos.get(j).getName().equalsIgnoreCase(currentFvu)) {
					isSame = true;
				}
			}
			if (!isSame) {
				String message = InternalResource.loadString(currentFvu, "Global_EnumValueIsError",
						"networkanalyst3d_resources");
				throw new IllegalArgumentException(message);
			}

			datasetNetworkRecordset.dispose();
		}
		result = true;
		return result;
	}
}
