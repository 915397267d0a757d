/*
 * Wraps a native three-dimensional transportation network analyst. The constructor checks out a
 * license and creates the native object, and the native side fills a three-slot handle array.
 * Settings live in a TransportationAnalystSetting3D whose flags drive the work: load() pushes
 * pending settings to the native side through setAnalsytSettingToUGC, then rebuilds the model and
 * turn model as flagged. findPath and check need a live handle, and findPath also needs a
 * completed load since the last settings change. dispose releases the license, deletes the native
 * object and drops the settings.
 */
package com.torrerio.realspace.networkanalyst;

import com.torrerio.data.CursorType;
import com.torrerio.data.DatasetType;
import com.torrerio.data.DatasetVector;
import com.torrerio.data.FieldInfos;
import com.torrerio.data.License;
import com.torrerio.data.QueryParameter;
import com.torrerio.data.Recordset;
import com.torrerio.data.Toolkit;

import java.util.HashMap;

/**
 * 三维交通网络分析。
 */

public class TransportationAnalyst3D extends InternalHandleDisposable {

	/**
	 * Callers reach this object through getAnalystSetting; its needSet, needLoadModel and
	 * needLoadTurnModel flags record what load() still has to push or rebuild.
	 */
	private TransportationAnalystSetting3D	analystSetting			= null;				// 网络分析设置信息。
	/**
	 * Set by load() only when both the model step and the turn-model step succeed;
	 * isLoadModelNeeded treats false as needing another load.
	 */
	private boolean							modelLoaded				= false;			// 是否已经加载。
	private License							license;
	/**
	 * Three native handles, filled by jni_New and passed again to jni_LoadObject and jni_Delete;
	 * findPath uses slot 0 as the handle for the native path search.
	 */
	private long[]							handleRef				= null;

	/**
	 * 构造函数
	 */
	public TransportationAnalyst3D() {
		// The license is checked out before any native object exists; load and check later test it
		// through verifyLicense.
		this.initLicense();
		handleRef = new long[3];
		this.setHandle(TransportationAnalyst3DNative.jni_New(handleRef), true);
		analystSetting = new TransportationAnalystSetting3D();
		modelLoaded = false;
	}

	private void initLicense() {
		license = InternalToolkitNetworkAnalyst3D.verifyLicense(InternalToolkitNetworkAnalyst3D
				.managerProducts(InternalToolkitNetworkAnalyst3D.getRealspaceNetworkAnalystProducts()));
	}

	private void releaseLicense() {
		if (license != null) {
			license.disconnect();
			license.dispose();
			license = null;
		}
	}

	/**
	 * A non-zero verify code means the license is not usable, and its message becomes the
	 * exception text.
	 */
	private void verifyLicense() {
		int code = this.license.verify();
		if (code != 0) {
			String errorMessage = License.getErrorMessage(code);
			throw new IllegalStateException(errorMessage);
		}
	}

	@Override
	public void dispose() {
		// The license is released on every call, but the native delete runs only while the handle
		// is non-zero, so a second dispose skips it because the handle is reset to 0 below.
		this.releaseLicense();
		if (this.getHandle() != 0) {
			TransportationAnalyst3DNative.jni_Delete(this.getHandle(), handleRef);
			this.setHandle(0);
			handleRef[0] = 0;
			handleRef[1] = 0;
			handleRef[2] = 0;
			handleRef = null;
			// The clearHandle override drops analystSetting, so this instance no longer refers to
			// the settings after disposal.
			this.clearHandle();
		}
	}

	/**
	 * 加载所有的模型，默认加载全部模型。
	 * 
	 * @return
	 */
	public boolean load() {
		// The license is verified before the handle check, so a license failure is reported first.
		this.verifyLicense();
		if (this.getHandle() == 0) {
			String info = InternalResource.loadString("load()", "Handle_ObjectHasBeenDisposed",
					"networkanalyst3d_resources");
			throw new IllegalStateException(info);
		}

		int loadIndex = 0;
		int loadIndex1 = 0;
		// Pending settings must reach the native side before loading, because the model is built
		// from them; this call throws if the network dataset, the turn dataset or their fields are
		// invalid.
		if (analystSetting.getNeedSet()) {
			setAnalsytSettingToUGC();
		}
		// 是否需要重新加载模型。
		boolean needLoadModel = analystSetting.getNeedLoadModel();
		boolean needLoadTurnModel = analystSetting.getNeedLoadTurnModel();
		boolean loadModelState = false;
		boolean loadTurnState = false;
		boolean loadObjectState = false;
		if (needLoadModel) {
			Toolkit.clearErrors();
			loadModelState = TransportationAnalyst3DNative.jni_LoadModel(this.getHandle());
			// On failure the flag is set back to true so the next load() tries again, and the
			// native error text becomes the exception message.
			if (!loadModelState) {
				analystSetting.setNeedLoadModel(true);
				String info = Toolkit.getLastError();
				throw new IllegalArgumentException(info);
			} else {
				analystSetting.setNeedLoadModel(false);
			}
		} else {
			loadModelState = true;
		}
		if (needLoadTurnModel) {
			DatasetVector turnDataset = analystSetting.getTurnDataset();
			// Without a turn dataset that has a native handle, the turn model is unloaded instead
			// of loaded and that counts as success, so clearing the turn dataset and calling
			// load() removes turn rules.
			if (null != turnDataset && InternalHandle.getHandle(turnDataset) != 0L) {
				loadTurnState = TransportationAnalyst3DNative.jni_LoadTurnModel(this.getHandle());
			} else {
				TransportationAnalyst3DNative.jni_UnLoadTurnModel(this.getHandle());
				loadTurnState = true;
			}
			if (loadTurnState) {
				analystSetting.setNeedLoadTurnModel(false);
			} else {
				analystSetting.setNeedLoadTurnModel(true);
			}
		} else {
			loadTurnState = true;
		}
		loadObjectState = true;
		// The object load receives handleRef and runs only when the model or turn model was
		// flagged for this call; otherwise it is skipped and counts as success.
		if (needLoadModel || needLoadTurnModel) {
			loadObjectState = TransportationAnalyst3DNative.jni_LoadObject(this.getHandle(), handleRef);
		}

		// modelLoaded depends only on the model and turn-model results, while the return value
		// also requires the object load.
		if (loadModelState && loadTurnState) {
			modelLoaded = true;
		} else {
			modelLoaded = false;
		}
		return loadModelState && loadTurnState && loadObjectState;
	}

	/**
	 * 返回交通网络分析设置信息。
	 * 
	 * @return
	 */
	public TransportationAnalystSetting3D getAnalystSetting() {
		if (this.getHandle() == 0) {
			String info = InternalResource.loadString("getAnalystSetting()", "Handle_ObjectHasBeenDisposed",
					"networkanalyst3d_resources");
			throw new IllegalStateException(info);
		}
		return analystSetting;
	}

	/**
	 * 设置交通网络分析设置信息。
	 * 
	 * @param value
	 */
	public void setAnalystSetting(TransportationAnalystSetting3D value) {
		if (this.getHandle() == 0) {
			String info = InternalResource.loadString("setAnalystSetting(NetworkAnalystSetting value)",
					"Handle_ObjectHasBeenDisposed", "networkanalyst3d_resources");
			throw new IllegalStateException(info);
		}
		if (value == null) {
			String info = InternalResource.loadString("setAnalystSetting(NetworkAnalystSetting value)",
					"Global_ArgumentNull", "networkanalyst3d_resources");
			throw new NullPointerException(info);
		}
		// Values are copied into the existing setting object instead of replacing it, so a
		// reference obtained earlier from getAnalystSetting reflects the new values; an equal
		// value causes no copy.
		if (!this.getAnalystSetting().equals(value)) {
			this.analystSetting.copyFrom(value);
		}
	}

	/**
	 * 寻径分析。
	 * 
	 * @param parameter
	 */
	public TransportationAnalystResult3D findPath(TransportationAnalystParameter3D parameter) {
		if (getHandle() == 0) {
			String info = InternalResource.loadString(
					"findPath(TransportationAnalystParameter parameter, boolean hasLeastEdgeCount)",
					"Handle_ObjectHasBeenDisposed", "networkanalyst3d_resources");
			throw new IllegalStateException(info);
		}
		// Pending settings or an unfinished load block the search, so callers must run load()
		// after every settings change.
		if (this.isLoadModelNeeded()) {
			String info = InternalResource.loadString("", "TransportationAnalyst_LoadModelNeeded",
					"networkanalyst3d_resources");
			throw new IllegalStateException(info);
		}
		if (parameter == null) {
			String info = InternalResource.loadString("parameter", "Global_ArgumentNull",
					"networkanalyst3d_resources");
			throw new NullPointerException(info);
		}
		// At least one node ID or one point is required; either may be null or empty as long as
		// the other is not.
		if ((parameter.getNodes() == null || parameter.getNodes().length == 0)
				&& (parameter.getPoints() == null || parameter.getPoints().getCount() == 0)) {
			String info = InternalResource.loadString("parameter",
					"TransportationAnalyst_NodeCountOrPointCountShouldGreaterThanZero",
					"networkanalyst3d_resources");
			throw new IllegalArgumentException(info);
		}

		// A null or blank weight name is swapped for the first weight field info's name only for
		// the native call and put back afterwards, so the caller's parameter ends unchanged; for
		// example "  " is sent as that first name and restored as "  ". A name not found in the
		// weight field infos is rejected.
		String weightNameTemp = parameter.getWeightName();// 由于weightName允许为空，所以需要对其进行复制
		if (null == weightNameTemp || weightNameTemp.trim().length() == 0) {
			parameter.setWeightName(analystSetting.getWeightFieldInfos().get(0).getName());
		} else if (analystSetting.getWeightFieldInfos().indexOf(weightNameTemp) < 0) {
			String info = InternalResource.loadString("parameter.getWeightName()",
					"TransportationAnalyst_SpecifiedWeightNameNotExist",
					"networkanalyst3d_resources");
			throw new IllegalArgumentException(info);
		}
		// A null turn weight field is sent to the native side as "" and restored to null after the
		// call.
		String turnWeightFieldTemp = parameter.getTurnWeightField();// 由于turnWeightField允许为空，所以需要对其进行复制。
		if (null == parameter.getTurnWeightField()) {
			parameter.setTurnWeightField("");
		}

		if (InternalHandle.getHandle(parameter) == 0) {
			String info = InternalResource.loadString("parameter", "Global_ArgumentNull",
					"networkanalyst3d_resources");
			throw new NullPointerException(info);
		}
		// The search runs on handleRef[0] rather than on getHandle(), with false for
		// hasLeastEdgeCount.
		long resultHandle = TransportationAnalyst3DNative.jni_FindPath(handleRef[0],
				InternalHandle.getHandle(parameter), false);
		parameter.setWeightName(weightNameTemp);
		parameter.setTurnWeightField(turnWeightFieldTemp);
		// Referencing parameter after the native call keeps it reachable until the search has
		// finished with its handle.
		InternalHandleDisposable.makeSureNativeObjectLive(parameter);
		// A zero result handle yields null rather than an exception.
		if (resultHandle != 0) {
			return new TransportationAnalystResult3D(resultHandle);
		}
		return null;
	}

	/**
	 * Called from dispose after the native object is deleted; it only drops the settings
	 * reference.
	 */
	@Override
	protected void clearHandle() {
		if (analystSetting != null) {
			analystSetting = null;
		}
	}

	/**
	 * 将设置信息同步到UGC中，要使设置了的参数生效，需将该该方法放到判断handle之后。
	 */
	void setAnalsytSettingToUGC() {
		// Guarded by needSet, so repeated calls between settings changes do nothing.
		if (!analystSetting.getNeedSet()) {
			return;
		}
		DatasetVector network = analystSetting.getNetworkDataset();
		// The network dataset must be set and have a native handle; otherwise the final else
		// throws.
		if (null != network && InternalHandle.getHandle(network) != 0) {
			// 数据集必须是三维网络数据集，否则抛出异常。
			if (network.getType() != DatasetType.NETWORK3D) {
				String info = InternalResource.loadString(
						"m_analystSetting.getNetworkDataset().getType()", "TransportationAnalyst_DatasetTypeMustBeNetwork",
						"networkanalyst3d_resources");
				throw new IllegalStateException(info);
			}
			long networkHandle = InternalHandle.getHandle(network);

			// Slot order is positional for jni_SetAnalystSettingToUGC: 0 to 3 hold the node, edge,
			// from-node and to-node ID fields, 4 to 6 the turn node and turn from/to edge fields,
			// 7 and 8 the name fields, 9 the rule field.
			String[] fields = new String[10];
			fields[0] = analystSetting.getNodeIDField();
			fields[1] = analystSetting.getEdgeIDField();
			fields[2] = analystSetting.getFNodeIDField();
			fields[3] = analystSetting.getTNodeIDField();
			fields[4] = analystSetting.getTurnNodeIDField();
			fields[5] = analystSetting.getTurnFEdgeIDField();
			fields[6] = analystSetting.getTurnTEdgeIDField();
			fields[7] = analystSetting.getNodeNameField();
			fields[8] = analystSetting.getEdgeNameField();
			fields[9] = analystSetting.getRuleField();

			DatasetVector turnDataSet = analystSetting.getTurnDataset();
			// A closed turn dataset is opened here before its type and fields are checked below.
			if (null != turnDataSet && !turnDataSet.isOpen()) {
				turnDataSet.open();
			}
			String[] turnWeightFields = analystSetting.getTurnWeightFields();

			String[] ftSingleWayRuleValues = analystSetting.getFTSingleWayRuleValues();
			String[] tfSingleWayRuleValues = analystSetting.getTFSingleWayRuleValues();
			String[] prohibitedWayRuleValues = analystSetting.getProhibitedWayRuleValues();
			String[] twoWayRuleValues = analystSetting.getTwoWayRuleValues();

			// 对网络字段进行检查。
			boolean result1 = TransportationAnalyst3D.checkNetworkFields(new String[] { fields[0], fields[1],
					fields[2], fields[3] }, network);
			// Only the four ID fields in slots 0 to 3 are checked against the network; the name
			// and rule fields are passed on unchecked.
			if (!result1) {
				String info = InternalResource.loadString("fields",
						"TransportationAnalystSetting_FieldIsNotInNetworkDataset",
						"networkanalyst3d_resources");
				throw new IllegalArgumentException(info);
			}
			// Stays 0 when no turn dataset is set, and that value is what the native side then
			// receives.
			long turnDatasetHandle = 0;
			boolean result2 = true;
			// Turn checks run only when a turn dataset exists: it must be tabular and its three ID
			// fields must be non-blank before their presence is tested.
			if (turnDataSet != null) {
				turnDatasetHandle = InternalHandle.getHandle(turnDataSet);
				if (turnDataSet.getType() != DatasetType.TABULAR) {
					String info = InternalResource.loadString("m_analystSetting.getTurnDataset().getType()",
							"TransportationAnalyst_DatasetTypeMustBeTabular", "networkanalyst3d_resources");
					throw new IllegalStateException(info);
				}
				// 如果设置了禁行表，则这三个字段不能为空。
				if (null == fields[4] || fields[4].trim().length() == 0) {
					String info = InternalResource.loadString("m_analystSetting.getTurnNodeIDField()",
							"Global_StringIsNullOrEmpty", "networkanalyst3d_resources");
					throw new IllegalStateException(info);
				}
				if (null == fields[5] || fields[5].trim().length() == 0) {
					String info = InternalResource.loadString("m_analystSetting.getTurnFEdgeIDField()",
							"Global_StringIsNullOrEmpty", "networkanalyst3d_resources");
					throw new IllegalStateException(info);
				}
				if (null == fields[6] || fields[6].trim().length() == 0) {
					String info = InternalResource.loadString("m_analystSetting.getTurnTEdgeIDField()",
							"Global_StringIsNullOrEmpty", "networkanalyst3d_resources");
					throw new IllegalStateException(info);
				}

				result2 = TransportationAnalyst3D.checkTurnFields(new String[] { fields[4], fields[5], fields[6] },
						turnDataSet);
				if (!result2) {
					String info = InternalResource.loadString("fields",
							"TransportationAnalystSetting_FieldIsNotInTurnDataset",
							"networkanalyst3d_resources");
					throw new IllegalArgumentException(info);
				}
				// 检查转向权值字段。

				result2 = TransportationAnalyst3D.checkTurnFields(turnWeightFields, turnDataSet);
				if (!result2) {
					String info = InternalResource.loadString("turnWeightFields",
							"TransportationAnalystSetting_FieldIsNotInTurnDataset",
							"networkanalyst3d_resources");
					throw new IllegalArgumentException(info);
				}
			}

			// 花销字段信息要一一赋值。
			WeightFieldInfos3D wfisTemp = analystSetting.getWeightFieldInfos();
			// At least one weight field info is required; findPath falls back to the first one's
			// name when its weight name is blank.
			if (null == wfisTemp || wfisTemp.getCount() <= 0) {
				String info = InternalResource.loadString("m_analystSetting.getWeightFieldInfos()",
						"TransportationAnalyst_WeightFieldInfoCountShouldGreaterThanZero",
						"networkanalyst3d_resources");
				throw new IllegalArgumentException(info);
			}
			String[] weightNames = null;
			String[] ftWeightFields = null;
			String[] tfWeightFields = null;

			// wfisTemp.getCount()指的是花销字段的个数。现在将wfisTemp中的信息复制到数组中。
			int count = wfisTemp.getCount();
			// The infos are flattened into three parallel arrays, so index i of each array
			// describes the same info; two infos give three arrays of length 2.
			weightNames = new String[count];
			ftWeightFields = new String[count];
			tfWeightFields = new String[count];
			for (int i = 0; i < count; i++) {
				weightNames[i] = wfisTemp.get(i).getName();
				ftWeightFields[i] = wfisTemp.get(i).getFTWeightField();
				tfWeightFields[i] = wfisTemp.get(i).getTFWeightField();
			}

			int[] barrierNodes = analystSetting.getBarrierNodes();
			int[] barrierEdges = analystSetting.getBarrierEdges();

			// 最近点搜索容限值
			double tolerance = analystSetting.getTolerance();
			// 边属性字段过滤
			String edgeFilter = analystSetting.getEdgeFilter();
			// needSet is cleared only after this call, so any exception above leaves it set and
			// the next load() or check() repeats the whole sync.
			TransportationAnalyst3DNative.jni_SetAnalystSettingToUGC(this.getHandle(), networkHandle, turnDatasetHandle, fields,
					weightNames, ftWeightFields, tfWeightFields, turnWeightFields, barrierNodes, barrierEdges,
					ftSingleWayRuleValues, tfSingleWayRuleValues, prohibitedWayRuleValues, twoWayRuleValues, tolerance, edgeFilter);
			// 加载模型放置到了load中,每次进行分析时需要判断是否有加载模型。
			analystSetting.setNeedSet(false);
		} else {
			String info = InternalResource.loadString("m_analystSetting.getNetworkDataset()",
					"TransportationAnalyst_NetworkDatasetHasNotBeenSet", "networkanalyst3d_resources");
			throw new IllegalStateException(info);
		}
	}

	/**
	 * 判断加载的模型是否为最后设置的模型，或者模型是否有效。
	 * 
	 * @return
	 */
	private boolean isLoadModelNeeded() {
		if (getHandle() == 0) {
			String info = InternalResource
					.loadString(
							"isLoadModelNeeded()",
							"Handle_ObjectHasBeenDisposed",
							"networkanalyst3d_resources");
			throw new IllegalStateException(info);
		}

		// True while settings are pending or the last load did not finish both the model and the
		// turn model.
		return analystSetting.getNeedSet() || !modelLoaded;
	}

	/**
	 * 对字段进行检查。
	 * 
	 * @param fields
	 * @param network
	 * @return
	 */
	private static boolean checkNetworkFields(String[] fields, DatasetVector network) {
		// isAvailableFieldName returning true means the name is still free, that is, absent from
		// the dataset, which fails the check; fields[0] is looked up in the child dataset and the
		// others in the network dataset itself, and the first absent name ends the check with
		// false.
		boolean result = true;
		if (!network.open()) {
			network.open();
		}
		// 字段名仍可用于新建字段，说明数据集中不存在该字段。
		if (network.getChildDataset().isAvailableFieldName(fields[0])) {
			return false;
		}
		int fc = fields.length;
		for (int i = 1; i < fc; i++) {
			String fieldName = fields[i];
			if (network.isAvailableFieldName(fieldName)) {
				result = false;
				break;
			}
		}
		return result;
	}

	/**
	 * 对字段进行检查。
	 * 
	 * @param fields
	 * @param network
	 * @return
	 */
	private static boolean checkTurnFields(String[] fields, DatasetVector network) {
		// Uses the same availability test as checkNetworkFields against the turn dataset, and the
		// first free name found makes it return false.
		boolean result = true;
		int fc = fields.length;
		String fieldName;
		for (int i = 1; i < fc; i++) {
			fieldName = fields[i];
			if (network.isAvailableFieldName(fieldName)) {
				result = false;
				break;
			}
		}
		return result;
	}

	/**
	 * 获取模型几何网络的解析状态。
	 */
	public TransportationAnalystCheckResult3D check() {
		// Same order as load(): license, then handle, then syncing pending settings, so a check
		// reflects the latest settings.
		this.verifyLicense();
		if (getHandle() == 0) {
			String info = InternalResource
					.loadString(
							"Check(List<Integer> arcErrorInfos, List<Integer> nodeErrorInfos)",
							"Handle_ObjectHasBeenDisposed",
							"networkanalyst3d_resources");
			throw new IllegalStateException(info);
		}

		if (analystSetting.getNeedSet()) {
			setAnalsytSettingToUGC();
		}

		// The native array starts with three counts for arcs, nodes and turns; each count is the
		// number of ints that follow for that group, laid out as ID and code pairs, with the arc
		// group first.
		int[] errorInfos = TransportationAnalyst3DNative.jni_Check(this.getHandle());
		if (null != errorInfos && errorInfos.length >= 3) {
			HashMap<Integer, Integer> nodeErrorInfos = new HashMap<Integer, Integer>();
			HashMap<Integer, Integer> arcErrorInfos = new HashMap<Integer, Integer>();
			HashMap<Integer, Integer> turnErrorInfos = new HashMap<Integer, Integer>();

			// Exactly three entries means all counts describe no pairs, so empty maps are
			// returned.
			if (errorInfos.length == 3) {
				return new TransportationAnalystCheckResult3D(arcErrorInfos, nodeErrorInfos);
			}
			int arcErrorCount = errorInfos[0];
			int nodeErrorCount = errorInfos[1];
			int turnErrorCount = errorInfos[2];
			// Example: for {4,2,0,10,1,11,3,20,5} arcs start at 3 and give 10→1 and 11→3, nodes
			// start at 7 and give 20→5, and turns start at 9 with none.
			int iAr = 3;
			int iNd = iAr + arcErrorCount;
			int iTn = iNd + nodeErrorCount;

			int count = iAr + arcErrorCount;
			for (int i = iAr; i < count; i += 2) {
				int key = errorInfos[i];
				int vlaue = errorInfos[i + 1];
				arcErrorInfos.put(key, vlaue);
			}
			count = iNd + nodeErrorCount;
			for (int i = iNd; i < count; i += 2) {
				int key = errorInfos[i];
				int vlaue = errorInfos[i + 1];
				nodeErrorInfos.put(key, vlaue);
			}
			count = iTn + turnErrorCount;
			for (int i = iTn; i < count; i += 2) {
				int key = errorInfos[i];
				int vlaue = errorInfos[i + 1];
				turnErrorInfos.put(key, vlaue);
			}
			return new TransportationAnalystCheckResult3D(arcErrorInfos, nodeErrorInfos);
		} else {
			// Fewer than three ints, or null, from the native side gives null rather than an empty
			// result.
			return null;
		}
	}

	/**
	 * 检查正向和反向权值字段是否存在于网络数据集中，如果不存在将抛出相应的错误信息。
	 * 
	 * @return
	 */
	boolean checkWeightField() {

		boolean result = false;
		// The filter 1<0 matches no rows, so each query only yields the field schema for the one
		// requested name.
		QueryParameter queryParam = new QueryParameter();
		queryParam.setCursorType(CursorType.STATIC);
		queryParam.setHasGeometry(false);
		queryParam.setAttributeFilter("1<0");

		DatasetVector networkdataSet = analystSetting.getNetworkDataset();
		// Returns false only when no network dataset is set; a missing weight field throws
		// instead, and success returns true.
		if (networkdataSet == null) {
			return false;
		}
		for (int i = 0; i < analystSetting.getWeightFieldInfos().getCount(); i++) {

			String ft = analystSetting.getWeightFieldInfos().get(i).getFTWeightField();
			String tf = analystSetting.getWeightFieldInfos().get(i).getTFWeightField();

			queryParam.setResultFields(new String[] { ft });
			Recordset recordset1 = networkdataSet.query(queryParam);
			FieldInfos fieldInfos1 = recordset1.getFieldInfos();
			int count = fieldInfos1.getCount();
			result = false;

			for (int k = 0; k < count; k++) {
				// Field names are compared ignoring case, so "Cost" matches a field named "COST".
				if (fieldInfos1.get(k).getName().equalsIgnoreCase(ft)) {
					result = true;
				}
			}
			if (!result) {
				String info = InternalResource.loadString(ft, "Global_EnumValueIsError",
						"networkanalyst3d_resources");
				throw new IllegalArgumentException(info);
			}
			recordset1.dispose();

			result = false;
			queryParam.setResultFields(new String[] { tf });
			Recordset recordset2 = analystSetting.getNetworkDataset().query(queryParam);
			FieldInfos fieldInfos2 = recordset2.getFieldInfos();
			int count1 = fieldInfos2.getCount();
			for (int j = 0; j < count1; j++) {
				if (fieldInfos2.get(j).getName().equalsIgnoreCase(tf)) {
					result = true;
				}
			}
			if (!result) {
				String info = InternalResource.loadString(tf, "Global_EnumValueIsError",
						"networkanalyst3d_resources");
				throw new IllegalArgumentException(info);
			}
			recordset2.dispose();

		}
		return true;
	}
}
