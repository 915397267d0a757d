/*
 * Wraps a native 3D facility-network analyst that runs loop, connectivity, source, sink, trace,
 * path, critical-facility and burst analyses. Settings held in one FacilityAnalystSetting3D are
 * validated and sent to the native side by pushSettingsToNative, and load() then builds the model.
 * The analysis methods pass IDs, a weight name and the current barrier edges and nodes to
 * FacilityAnalyst3DNative, then repack the returned int arrays into result objects. Before it is
 * used, the native handle is tested for 0, which marks a disposed object. A License is obtained in
 * the constructor, checked by checkLicense in load, check and the private analyses, and released
 * in dispose(); the expected order is construct, set settings, load, analyse, dispose.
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
 * The inherited handle holds the native analyst, and a value of 0 marks this object as disposed.
 * Methods test for 0 before touching native code and raise IllegalStateException with the
 * Handle_ObjectHasBeenDisposed message.
 */
public class FacilityAnalyst3D extends InternalHandleDisposable {

	/**
	 * The only settings object this analyst reads. setAnalystSetting copies into it instead of
	 * replacing the reference, so an object returned earlier by getAnalystSetting stays the one in
	 * use. Its needsRebuild and needsReload flags decide whether pushSettingsToNative and the
	 * native model load actually run.
	 */
	private FacilityAnalystSetting3D analystSetting3D = null;

	/**
	 * Obtains the license before creating the native analyst and an empty settings object.
	 * isModelLoaded starts false, so each analysis that consults isLoadModelNeeded2 throws
	 * FacilityAnalyst_LoadModelNeeded until load() has succeeded.
	 */
	public FacilityAnalyst3D() {
		initLicense();
		setHandle(FacilityAnalyst3DNative.jni_New(), true);
		this.analystSetting3D = new FacilityAnalystSetting3D();
		this.isModelLoaded = false;
	}

	/**
	 * Returns the held settings object itself, not a copy. Edits made through it are what the next
	 * pushSettingsToNative and load calls read, and the barriers are read from it again on every
	 * analysis call.
	 */
	public FacilityAnalystSetting3D getAnalystSetting() {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("getAnalystSetting()", "Handle_ObjectHasBeenDisposed",
					"networkanalyst3d_resources");
			throw new IllegalStateException(message);
		}

		return analystSetting3D;

	}

	/**
	 * Copies value into the held settings object and keeps no reference to value, so later changes
	 * to value do not affect this analyst. A disposed handle raises IllegalStateException and a
	 * null value raises NullPointerException, in that order.
	 */
	public void setAnalystSetting(FacilityAnalystSetting3D value) {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("setAnalystSetting(FacilityAnalystSetting value)",
					"Handle_ObjectHasBeenDisposed", "networkanalyst3d_resources");
			throw new IllegalStateException(message);
		}
		if (value == null) {
			String message = InternalResource.loadString("setAnalystSetting(FacilityAnalystSetting value)",
					"Global_ArgumentNull", "networkanalyst3d_resources");
			throw new NullPointerException(message);
		}

		// getAnalystSetting repeats the handle check and returns the held object. An equal value
		// skips copyFrom, so an unchanged setting causes no copy.
		if (!this.getAnalystSetting().equals(value)) {
			this.analystSetting3D.copyFrom(value);
		}
	}

	/**
	 * 用设置信息载入模型
	 */
	public boolean load() {
		checkLicense();
		if (getHandle() == 0) {
			String message = InternalResource.loadString("load()", "Handle_ObjectHasBeenDisposed",
					"networkanalyst3d_resources");
			throw new IllegalStateException(message);
		}

		// result stays true unless the native load fails, and that path throws, so load() returns
		// true whenever it returns normally.
		boolean result = true;
		// Pending setting changes are sent to native first, so the model is loaded from the
		// current dataset, fields, weights and barriers. If pushSettingsToNative throws,
		// isModelLoaded is left as it was.
		if (this.analystSetting3D.isNeedsRebuild()) {
			this.pushSettingsToNative();
		}

		if (analystSetting3D.isNeedsReload()) {
			// Clearing errors first makes getLastError below report only what this native load
			// raised.
			Toolkit.clearErrors();
			result = FacilityAnalyst3DNative.jni_LoadModel(getHandle());

			// On failure the reload flag stays set and isModelLoaded is cleared, so later analyses
			// refuse to run and the next load() retries. The native error text is rethrown as
			// IllegalArgumentException.
			if (!result) {
				analystSetting3D.setNeedsReload(true);
				this.isModelLoaded = false;
				String errorMsg = Toolkit.getLastError();
				throw new IllegalArgumentException(errorMsg);
			}

			else {
				// Success clears the reload flag, so a repeated load() with unchanged settings
				// skips the native load.
				analystSetting3D.setNeedsReload(false);
				this.isModelLoaded = true;
			}
		}

		else {
			// No reload is flagged, so nothing is loaded natively here and only the Java-side flag
			// is set.
			this.isModelLoaded = true;
		}
		return result;
	}

	/**
	 * 检查网络数据中边和节点的错误
	 */
	@Deprecated
	public FacilityAnalystCheckResult3D check() {
		// This method runs the license check before the handle check.
		checkLicense();
		if (getHandle() == 0) {
			String message = InternalResource.loadString(
					"Check(List<Integer> arcErrorInfos, List<Integer> nodeErrorInfos)",
					"Handle_ObjectHasBeenDisposed", "networkanalyst3d_resources");
			throw new IllegalStateException(message);
		}
		// Unlike the analyses, check() does not require a loaded model. It only makes sure the
		// native side has the current settings before the native check runs.
		if (analystSetting3D.isNeedsRebuild()) {
			this.pushSettingsToNative();
		}

		// 前两项为边、节点错误信息的长度，其后依次为 (ID, 错误码) 对
		int[] intResult = FacilityAnalyst3DNative.jni_Check(getHandle());
		// A null array, or one shorter than two, gives null. Exactly two ints means no errors and
		// gives a result with two empty maps. The counts in [0] and [1] are numbers of ints, two
		// per (ID, code) pair, not numbers of pairs.
		if (null != intResult && intResult.length >= 2) {
			HashMap<Integer, Integer> nodeErrInfos = new HashMap<Integer, Integer>();
			HashMap<Integer, Integer> arcErrInfos = new HashMap<Integer, Integer>();
			int arcErrCount;
			if (intResult.length == 2) {//没有错误
				return new FacilityAnalystCheckResult3D(arcErrInfos, nodeErrInfos);
			} else {
				// Example: [4, 2, 10, 1, 11, 3, 20, 5] gives arc errors {10=1, 11=3} read from
				// indices 2 to 5, and node error {20=5} read from indices 6 and 7.
				arcErrCount = intResult[0];
				int nodeErrCount = intResult[1];

				if (arcErrCount != 0) {
					for (int i = 2; i < arcErrCount + 2; i += 2) {

						int iArc = (intResult[i]);
						int iErr = (intResult[i + 1]);

						// A repeated arc ID keeps only its last code, because HashMap.put replaces
						// the earlier value.
						arcErrInfos.put(iArc, iErr);
					}
				}
				if (nodeErrCount != 0) {
					// Node pairs start right after the arc block, at index 2 + arcErrCount, and
					// stop after nodeErrCount more ints.
					for (int i = 2 + arcErrCount; i < arcErrCount + 2 + nodeErrCount; i += 2) {

						int iNode = (intResult[i]);
						int iErr = (intResult[i + 1]);
						nodeErrInfos.put(iNode, iErr);
					}
				}
				return new FacilityAnalystCheckResult3D(arcErrInfos, nodeErrInfos);
			}

		}
		return null;
	}

	/**
	 * 从节点出发的环
	 */
	private int[] findLoopsFromNodes2(int[] nodeIDs) {
		checkLicense();
		if (getHandle() == 0) {
			String message = InternalResource.loadString("findLoopsFromNodes(int[] ids)",
					"Handle_ObjectHasBeenDisposed", "networkanalyst3d_resources");
			throw new IllegalStateException(message);
		}
		// isLoadModelNeeded2 throws on a zero handle too. Here it fails when a rebuild is pending
		// or no load() has succeeded.
		if (isLoadModelNeeded2()) {
			String message = InternalResource.loadString("", "FacilityAnalyst_LoadModelNeeded",
					"networkanalyst3d_resources");
			throw new IllegalStateException(message);
		}
		if (nodeIDs == null) {
			String message = InternalResource.loadString("nodeIDs", "Global_ArgumentNull",
					"networkanalyst3d_resources");
			throw new NullPointerException(message);
		}

		// Each ID must be positive, and the message names the index of the first bad one. An empty
		// array passes these checks and goes to native as is.
		for (int i = 0; i < nodeIDs.length; i++) {
			if (nodeIDs[i] <= 0) {
				String message = InternalResource.loadString("nodeIDs[" + i + "]", "Global_IDShouldGreaterThanZero",
						"networkanalyst3d_resources");
				throw new IllegalArgumentException(message);
			}
		}

		// The barrier arrays are read from the settings on each call and passed along. The last
		// argument is true here and false in findLoopsFromEdges2, and that is the only difference
		// between the two calls.
		return FacilityAnalyst3DNative.jni_FindLoops(getHandle(), nodeIDs, analystSetting3D.getBarrierEdges(),
				analystSetting3D.getBarrierNodes(), true);
	}

	/**
	 * 从线出发发的环
	 */
	private int[] findLoopsFromEdges2(int[] edgeIDs) {
		checkLicense();
		if (getHandle() == 0) {
			String message = InternalResource.loadString("findLoopsFromEdges(int[] edgeIDs)",
					"Handle_ObjectHasBeenDisposed", "networkanalyst3d_resources");
			throw new IllegalStateException(message);
		}
		if (isLoadModelNeeded2()) {
			String message = InternalResource.loadString("", "FacilityAnalyst_LoadModelNeeded",
					"networkanalyst3d_resources");
			throw new IllegalStateException(message);
		}
		if (edgeIDs == null) {
			String message = InternalResource.loadString("edgeIDs", "Global_ArgumentNull",
					"networkanalyst3d_resources");
			throw new NullPointerException(message);
		}

		for (int i = 0; i < edgeIDs.length; i++) {
			if (edgeIDs[i] <= 0) {
				String message = InternalResource.loadString("edgeIDs[" + i + "]", "Global_IDShouldGreaterThanZero",
						"networkanalyst3d_resources");
				throw new IllegalArgumentException(message);
			}
		}

		// Same checks and native call as the node form, with false as the last argument.
		return FacilityAnalyst3DNative.jni_FindLoops(getHandle(), edgeIDs, analystSetting3D.getBarrierEdges(),
				analystSetting3D.getBarrierNodes(), false);

	}

	/**
	 * 节点邻接边
	 */
	private int[] findConnectedEdgesFromNodes2(int[] nodeIDs) {
		checkLicense();
		if (getHandle() == 0) {
			String message = InternalResource.loadString("findConnectedEdgesFromNodes(int[] nodeIDs)",
					"Handle_ObjectHasBeenDisposed", "networkanalyst3d_resources");
			throw new IllegalStateException(message);
		}
		if (isLoadModelNeeded2()) {
			String message = InternalResource.loadString("", "FacilityAnalyst_LoadModelNeeded",
					"networkanalyst3d_resources");
			throw new IllegalStateException(message);
		}
		if (nodeIDs == null) {
			String message = InternalResource.loadString("nodeIDs", "Global_ArgumentNull",
					"networkanalyst3d_resources");
			throw new NullPointerException(message);
		}

		for (int i = 0; i < nodeIDs.length; i++) {
			if (nodeIDs[i] <= 0) {
				String message = InternalResource.loadString("nodeIDs[" + i + "]", "Global_IDShouldGreaterThanZero",
						"networkanalyst3d_resources");
				throw new IllegalArgumentException(message);
			}
		}

		// The third argument is true in the two connected-edge wrappers and false in the two
		// unconnected ones, and the last argument is true for node input and false for edge input.
		// The four private wrappers cover the four combinations.
		return FacilityAnalyst3DNative.jni_FindConnectedEdges(getHandle(), nodeIDs, true,
				analystSetting3D.getBarrierEdges(), analystSetting3D.getBarrierNodes(), true);
	}

	/**
	 * 线邻接线
	 */
	private int[] findConnectedEdgesFromEdges2(int[] edgeIDs) {
		checkLicense();
		if (getHandle() == 0) {
			String message = InternalResource.loadString("findConnectedEdgesFromEdges(int[] edgeIDs)",
					"Handle_ObjectHasBeenDisposed", "networkanalyst3d_resources");
			throw new IllegalStateException(message);
		}
		if (isLoadModelNeeded2()) {
			String message = InternalResource.loadString("", "FacilityAnalyst_LoadModelNeeded",
					"networkanalyst3d_resources");
			throw new IllegalStateException(message);
		}
		if (edgeIDs == null) {
			String message = InternalResource.loadString("edgeIDs", "Global_ArgumentNull",
					"networkanalyst3d_resources");
			throw new NullPointerException(message);
		}

		for (int i = 0; i < edgeIDs.length; i++) {
			if (edgeIDs[i] <= 0) {
				String message = InternalResource.loadString("edgeIDs[" + i + "]", "Global_IDShouldGreaterThanZero",
						"networkanalyst3d_resources");
				throw new IllegalArgumentException(message);
			}
		}

		// Connected form (true) with edge input (false as the last argument).
		return FacilityAnalyst3DNative.jni_FindConnectedEdges(getHandle(), edgeIDs, true,
				analystSetting3D.getBarrierEdges(), analystSetting3D.getBarrierNodes(), false);

	}

	/**
	 * 从节点出发的孤立边
	 */
	private int[] findUnconnectedEdgesFromNodes2(int[] nodeIDs) {
		checkLicense();
		if (getHandle() == 0) {
			String message = InternalResource.loadString("findUnconnectedEdgesFromNodes(int[] nodeIDs)",
					"Handle_ObjectHasBeenDisposed", "networkanalyst3d_resources");
			throw new IllegalStateException(message);
		}
		if (isLoadModelNeeded2()) {
			String message = InternalResource.loadString("", "FacilityAnalyst_LoadModelNeeded",
					"networkanalyst3d_resources");
			throw new IllegalStateException(message);
		}
		if (nodeIDs == null) {
			String message = InternalResource.loadString("nodeIDs", "Global_ArgumentNull",
					"networkanalyst3d_resources");
			throw new NullPointerException(message);
		}

		for (int i = 0; i < nodeIDs.length; i++) {
			if (nodeIDs[i] <= 0) {
				String message = InternalResource.loadString("nodeIDs[" + i + "]", "Global_IDShouldGreaterThanZero",
						"networkanalyst3d_resources");
				throw new IllegalArgumentException(message);
			}
		}

		// Unconnected form (false) with node input (true as the last argument).
		return FacilityAnalyst3DNative.jni_FindConnectedEdges(getHandle(), nodeIDs, false,
				analystSetting3D.getBarrierEdges(), analystSetting3D.getBarrierNodes(), true);
	}

	/**
	 * 从线出发的孤立边
	 */

	private int[] findUnconnectedEdgesFromEdges(int[] edgeIDs) {
		checkLicense();
		if (getHandle() == 0) {
			String message = InternalResource.loadString("findUnconnectedEdges(int[] edgeIDs)",
					"Handle_ObjectHasBeenDisposed", "networkanalyst3d_resources");
			throw new IllegalStateException(message);
		}
		if (isLoadModelNeeded2()) {
			String message = InternalResource.loadString("", "FacilityAnalyst_LoadModelNeeded",
					"networkanalyst3d_resources");
			throw new IllegalStateException(message);
		}
		if (edgeIDs == null) {
			String message = InternalResource.loadString("edgeIDs", "Global_ArgumentNull",
					"networkanalyst3d_resources");
			throw new NullPointerException(message);
		}

		for (int i = 0; i < edgeIDs.length; i++) {
			if (edgeIDs[i] <= 0) {
				String message = InternalResource.loadString("edgeIDs[" + i + "]", "Global_IDShouldGreaterThanZero",
						"networkanalyst3d_resources");
				throw new IllegalArgumentException(message);
			}
		}

		// Unconnected form (false) with edge input (false as the last argument).
		return FacilityAnalyst3DNative.jni_FindConnectedEdges(getHandle(), edgeIDs, false,
				analystSetting3D.getBarrierEdges(), analystSetting3D.getBarrierNodes(), false);
	}

	/**
	 * 从节点出发的共同祖先
	 */
	private int[] findCommonAncestorsFromNodes2(int[] nodeIDs, boolean isUncertainDirectionValid) {
		checkLicense();
		if (getHandle() == 0) {
			String message = InternalResource.loadString(
					"findCommonAncestorsFromNodes(int[] nodeIDs, String weightName, boolean isUncertainDirectionValid)",
					"Handle_ObjectHasBeenDisposed", "networkanalyst3d_resources");
			throw new IllegalStateException(message);
		}
		if (isLoadModelNeeded2()) {
			String message = InternalResource.loadString("", "FacilityAnalyst_LoadModelNeeded",
					"networkanalyst3d_resources");
			throw new IllegalStateException(message);
		}
		if (nodeIDs == null) {
			String message = InternalResource.loadString("nodeIDs", "Global_ArgumentNull",
					"networkanalyst3d_resources");
			throw new NullPointerException(message);
		}

		for (int i = 0; i < nodeIDs.length; i++) {
			if (nodeIDs[i] <= 0) {
				String message = InternalResource.loadString("nodeIDs[" + i + "]", "Global_IDShouldGreaterThanZero",
						"networkanalyst3d_resources");
				throw new IllegalArgumentException(message);
			}
		}

		// These wrappers take no weight argument and always use the first configured weight.
		// get(0) needs at least one entry, which pushSettingsToNative demands before a model can
		// be loaded.
		String weightName = analystSetting3D.getWeightFieldInfos().get(0).getName();
		// The integer 0 here and 1 in the findCommonCatchments wrappers selects between the two
		// analyses of jni_FindCommonAncestors. The trailing boolean is true for node input.
		return FacilityAnalyst3DNative.jni_FindCommonAncestors(getHandle(), nodeIDs, weightName,
				isUncertainDirectionValid,
				0, analystSetting3D.getBarrierEdges(), analystSetting3D.getBarrierNodes(), true);
	}

	/**
	 * 从线出发的共同祖先
	 */
	private int[] findCommonAncestorsFromEdges(int[] edgeIDs, boolean isUncertainDirectionValid) {
		checkLicense();
		if (getHandle() == 0) {
			String message = InternalResource.loadString(
					"findCommonAncestorsFromNodes(int[] edgeIDs, String weightName, boolean isUncertainDirectionValid)",
					"Handle_ObjectHasBeenDisposed", "networkanalyst3d_resources");
			throw new IllegalStateException(message);
		}
		if (isLoadModelNeeded2()) {
			String message = InternalResource.loadString("", "FacilityAnalyst_LoadModelNeeded",
					"networkanalyst3d_resources");
			throw new IllegalStateException(message);
		}
		if (edgeIDs == null) {
			String message = InternalResource.loadString("edgeIDs", "Global_ArgumentNull",
					"networkanalyst3d_resources");
			throw new NullPointerException(message);
		}

		for (int i = 0; i < edgeIDs.length; i++) {
			if (edgeIDs[i] <= 0) {
				String message = InternalResource.loadString("edgeIDs[" + i + "]", "Global_IDShouldGreaterThanZero",
						"networkanalyst3d_resources");
				throw new IllegalArgumentException(message);
			}
		}
		// The first weight is used here as in the node form.
		String weightName = analystSetting3D.getWeightFieldInfos().get(0).getName();

		// Mode 0 with edge input (false as the last argument).
		return FacilityAnalyst3DNative.jni_FindCommonAncestors(getHandle(), edgeIDs, weightName,
				isUncertainDirectionValid, 0, analystSetting3D.getBarrierEdges(), analystSetting3D.getBarrierNodes(),
				false);
	}

	/**
	 * 从节点出发的公共汇水区域
	 */
	private int[] findCommonCatchmentsFromNodes2(int[] nodeIDs, boolean isUncertainDirectionValid) {
		checkLicense();
		if (getHandle() == 0) {
			String message = InternalResource.loadString(
					"findCommonCatchmentsFromNodes(int[] nodeIDs, String weightName, boolean isUncertainDirectionValid)",
					"Handle_ObjectHasBeenDisposed", "networkanalyst3d_resources");
			throw new IllegalStateException(message);
		}
		if (isLoadModelNeeded2()) {
			String message = InternalResource.loadString("", "FacilityAnalyst_LoadModelNeeded",
					"networkanalyst3d_resources");
			throw new IllegalStateException(message);
		}
		if (nodeIDs == null) {
			String message = InternalResource.loadString("nodeIDs", "Global_ArgumentNull",
					"networkanalyst3d_resources");
			throw new NullPointerException(message);
		}

		for (int i = 0; i < nodeIDs.length; i++) {
			if (nodeIDs[i] <= 0) {
				String message = InternalResource.loadString("nodeIDs[" + i + "]", "Global_IDShouldGreaterThanZero",
						"networkanalyst3d_resources");
				throw new IllegalArgumentException(message);
			}
		}
		// Mode 1 is the only change from findCommonAncestorsFromNodes2.
		String weightName = analystSetting3D.getWeightFieldInfos().get(0).getName();

		return FacilityAnalyst3DNative.jni_FindCommonAncestors(getHandle(), nodeIDs, weightName,
				isUncertainDirectionValid,
				1, analystSetting3D.getBarrierEdges(), analystSetting3D.getBarrierNodes(), true);
	}

	/**
	 * 从线出发的公共汇水区域
	 */
	private int[] findCommonCatchmentsFromEdges2(int[] edgeIDs, boolean isUncertainDirectionValid) {
		checkLicense();
		if (getHandle() == 0) {
			String message = InternalResource.loadString(
					"findCommonCatchmentsFromEdges(int[] edges, String weightName, boolean isUncertainDirectionValid)",
					"Handle_ObjectHasBeenDisposed", "networkanalyst3d_resources");
			throw new IllegalStateException(message);
		}
		if (isLoadModelNeeded2()) {
			String message = InternalResource.loadString("", "FacilityAnalyst_LoadModelNeeded",
					"networkanalyst3d_resources");
			throw new IllegalStateException(message);
		}
		if (edgeIDs == null) {
			String message = InternalResource.loadString("edgeIDs", "Global_ArgumentNull",
					"networkanalyst3d_resources");
			throw new NullPointerException(message);
		}

		for (int i = 0; i < edgeIDs.length; i++) {
			if (edgeIDs[i] <= 0) {
				String message = InternalResource.loadString("edgeIDs[" + i + "]", "Global_IDShouldGreaterThanZero",
						"networkanalyst3d_resources");
				throw new IllegalArgumentException(message);
			}
		}
		String weightName = analystSetting3D.getWeightFieldInfos().get(0).getName();

		// Mode 1 with edge input (false as the last argument).
		return FacilityAnalyst3DNative.jni_FindCommonAncestors(getHandle(), edgeIDs, weightName,
				isUncertainDirectionValid, 1, analystSetting3D.getBarrierEdges(), analystSetting3D.getBarrierNodes(),
				false);
	}

	/**
	 * 从节点出发的溯源分析
	 */
	public FacilityAnalystResult3D findSourceFromNode(int nodeID, String weightName,
			boolean isUncertainDirectionValid) {
		if (0 == getHandle()) {
			String message = InternalResource.loadString(
					"findSourceFromNode(int nodeID, String weightName, boolean isUncertainDirectionValid)",
					"Handle_ObjectHasBeenDisposed", "networkanalyst3d_resources");
			throw new IllegalStateException(message);
		}

		// Fails unless a model is loaded and no rebuild is pending.
		if (isLoadModelNeeded2()) {
			String message = InternalResource.loadString("", "FacilityAnalyst_LoadModelNeeded",
					"networkanalyst3d_resources");
			throw new IllegalStateException(message);
		}

		// Only positive IDs are accepted.
		if (nodeID <= 0) {
			String message = InternalResource.loadString("nodeID", "Global_IDShouldGreaterThanZero",
					"networkanalyst3d_resources");
			throw new IllegalArgumentException(message);
		}

		// A null or blank weightName falls back to the first configured weight, and any other name
		// must be in the weight infos. Example: with weights A and B, "  " resolves to A, "B" is
		// kept, and "C" throws IllegalArgumentException.
		if (weightName == null || weightName.trim().length() == 0) {
			weightName = analystSetting3D.getWeightFieldInfos().get(0).getName();
		} else {
			if (analystSetting3D.getWeightFieldInfos().indexOf(weightName) == -1) {
				String message = InternalResource.loadString("weightName", "FacilityAnalyst_SpecifiedWeightNameNotExist",
						"networkanalyst3d_resources");
				throw new IllegalArgumentException(message);
			}
		}
		FacilityAnalystResult3D result = null;
		// jni_FindSource returns two arrays, [0] node IDs and [1] edge IDs. Mode 0 here, against 1
		// in the findSink methods, is the only difference between those analyses.
		int[][] intResult = FacilityAnalyst3DNative.jni_FindSource(getHandle(), nodeID, weightName,
				isUncertainDirectionValid, 0, analystSetting3D.getBarrierEdges(), analystSetting3D.getBarrierNodes(),
				true);

		int[] nodes = intResult[0];
		int[] arcs = intResult[1];
		// The cost comes from a second native call made right after the analysis on the same
		// handle, so no other native analysis on this handle should run between the two calls.
		double cost = FacilityAnalyst3DNative.jni_GetCost(this.getHandle());

		// A result is built only when both arrays are non-empty. A reply with nodes but no edges,
		// or with nothing at all, returns null.
		if (nodes.length != 0 && arcs.length != 0) {
			result = new FacilityAnalystResult3D(nodes, arcs, cost);
		}

		return result;
	}

	/**
	 * 从线出发的溯源分析
	 */
	public FacilityAnalystResult3D findSourceFromEdge(int edgeID, String weightName, boolean isUncertainDirectionValid) {
		if (0 == getHandle()) {
			String message = InternalResource.loadString(
					"findSourceFromNode(int edgeID, String weightName, boolean isUncertainDirectionValid)",
					"Handle_ObjectHasBeenDisposed", "networkanalyst3d_resources");
			throw new IllegalStateException(message);
		}

		if (isLoadModelNeeded2()) {
			String message = InternalResource.loadString("", "FacilityAnalyst_LoadModelNeeded",
					"networkanalyst3d_resources");
			throw new IllegalStateException(message);
		}

		// Only positive IDs are accepted.
		if (edgeID <= 0) {
			String message = InternalResource.loadString("edgeID", "Global_IDShouldGreaterThanZero",
					"networkanalyst3d_resources");
			throw new IllegalArgumentException(message);
		}

		// Same weight resolution as the node form: blank falls back to the first weight, and an
		// unknown name throws.
		if (weightName == null || weightName.trim().length() == 0) {
			weightName = analystSetting3D.getWeightFieldInfos().get(0).getName();
		} else {
			if (analystSetting3D.getWeightFieldInfos().indexOf(weightName) == -1) {
				String message = InternalResource.loadString("weightName", "FacilityAnalyst_SpecifiedWeightNameNotExist",
						"networkanalyst3d_resources");
				throw new IllegalArgumentException(message);
			}
		}
		FacilityAnalystResult3D result = null;
		// Mode 0 as in findSourceFromNode, with false as the last argument for edge input.
		int[][] intResult = FacilityAnalyst3DNative.jni_FindSource(getHandle(), edgeID, weightName,
				isUncertainDirectionValid, 0, analystSetting3D.getBarrierEdges(), analystSetting3D.getBarrierNodes(),
				false);

		int[] nodes = intResult[0];
		int[] arcs = intResult[1];
		// Read right after the analysis so it belongs to this call.
		double cost = FacilityAnalyst3DNative.jni_GetCost(this.getHandle());

		// null unless both node and edge arrays have entries.
		if (nodes.length != 0 && arcs.length != 0) {
			result = new FacilityAnalystResult3D(nodes, arcs, cost);
		}

		return result;
	}

	/**
	 * 从节点出发的溯顶分析
	 */
	public FacilityAnalystResult3D findSinkFromNode(int nodeID, String weightName, boolean isUncertainDirectionValid) {
		if (0 == getHandle()) {
			String message = InternalResource.loadString(
					"findSinkFromNode(int id, String weightName, boolean isUncertainDirectionValid)",
					"Handle_ObjectHasBeenDisposed", "networkanalyst3d_resources");
			throw new IllegalStateException(message);
		}

		if (isLoadModelNeeded2()) {
			String message = InternalResource.loadString("", "FacilityAnalyst_LoadModelNeeded",
					"networkanalyst3d_resources");
			throw new IllegalStateException(message);
		}

		// Only positive IDs are accepted.
		if (nodeID <= 0) {
			String message = InternalResource.loadString("nodeID", "Global_IDShouldGreaterThanZero",
					"networkanalyst3d_resources");
			throw new IllegalArgumentException(message);
		}

		// Blank names fall back to the first weight, and an unknown name throws.
		if (weightName == null || weightName.trim().length() == 0) {
			weightName = analystSetting3D.getWeightFieldInfos().get(0).getName();
		} else {
			if (analystSetting3D.getWeightFieldInfos().indexOf(weightName) == -1) {
				String message = InternalResource.loadString("weightName", "FacilityAnalyst_SpecifiedWeightNameNotExist",
						"networkanalyst3d_resources");
				throw new IllegalArgumentException(message);
			}
		}

		FacilityAnalystResult3D result = null;
		// Mode 1 of jni_FindSource with node input; otherwise this matches findSourceFromNode.
		int[][] intResult = FacilityAnalyst3DNative.jni_FindSource(getHandle(), nodeID, weightName,
				isUncertainDirectionValid, 1, analystSetting3D.getBarrierEdges(), analystSetting3D.getBarrierNodes(),
				true);

		int[] nodes = intResult[0];
		int[] arcs = intResult[1];
		double cost = FacilityAnalyst3DNative.jni_GetCost(this.getHandle());

		// Returns null when either array is empty.
		if (nodes.length != 0 && arcs.length != 0) {
			result = new FacilityAnalystResult3D(nodes, arcs, cost);
		}

		return result;
	}

	/**
	 * 从线出发的溯顶分析
	 */

	public FacilityAnalystResult3D findSinkFromEdge(int edgeID, String weightName, boolean isUncertainDirectionValid) {
		if (0 == getHandle()) {
			String message = InternalResource.loadString(
					"findSinkFromEdge(int edgeID, String weightName, boolean isUncertainDirectionValid)",
					"Handle_ObjectHasBeenDisposed", "networkanalyst3d_resources");
			throw new IllegalStateException(message);
		}

		if (isLoadModelNeeded2()) {
			String message = InternalResource.loadString("", "FacilityAnalyst_LoadModelNeeded",
					"networkanalyst3d_resources");
			throw new IllegalStateException(message);
		}

		// Only positive IDs are accepted.
		if (edgeID <= 0) {
			String message = InternalResource.loadString("edgeID", "Global_IDShouldGreaterThanZero",
					"networkanalyst3d_resources");
			throw new IllegalArgumentException(message);
		}

		// Same weight resolution as the other analyses.
		if (weightName == null || weightName.trim().length() == 0) {
			weightName = analystSetting3D.getWeightFieldInfos().get(0).getName();
		} else {
			if (analystSetting3D.getWeightFieldInfos().indexOf(weightName) == -1) {
				String message = InternalResource.loadString("weightName", "FacilityAnalyst_SpecifiedWeightNameNotExist",
						"networkanalyst3d_resources");
				throw new IllegalArgumentException(message);
			}
		}

		FacilityAnalystResult3D result = null;

		// 结果中 [0] 为节点ID，[1] 为边ID
		int[][] intResult = FacilityAnalyst3DNative.jni_FindSource(getHandle(), edgeID, weightName,
				isUncertainDirectionValid, 1, analystSetting3D.getBarrierEdges(), analystSetting3D.getBarrierNodes(),
				false);

		int[] nodes = intResult[0];
		int[] arcs = intResult[1];
		double cost = FacilityAnalyst3DNative.jni_GetCost(this.getHandle());

		// null unless both arrays have entries.
		if (nodes.length != 0 && arcs.length != 0) {
			result = new FacilityAnalystResult3D(nodes, arcs, cost);
		}

		return result;
	}

	/**
	 * 从节点出发的上溯
	 */
	public FacilityAnalystResult3D traceUpFromNode(int nodeID, String weightName, boolean isUncertainDirectionValid) {
		if (0 == getHandle()) {
			String message = InternalResource.loadString(
					"traceUpFromNode(int nodeID, String weightName, boolean isUncertainDirectionValid)",
					"Handle_ObjectHasBeenDisposed", "networkanalyst3d_resources");
			throw new IllegalStateException(message);
		}

		if (isLoadModelNeeded2()) {
			String message = InternalResource.loadString("", "FacilityAnalyst_LoadModelNeeded",
					"networkanalyst3d_resources");
			throw new IllegalStateException(message);
		}

		// Only positive IDs are accepted.
		if (nodeID <= 0) {
			String message = InternalResource.loadString("nodeID", "Global_IDShouldGreaterThanZero",
					"networkanalyst3d_resources");
			throw new IllegalArgumentException(message);
		}

		// A blank name takes the first weight, and an unknown name throws
		// IllegalArgumentException.
		if (weightName == null || weightName.trim().length() == 0) {
			weightName = analystSetting3D.getWeightFieldInfos().get(0).getName();
		} else {
			if (analystSetting3D.getWeightFieldInfos().indexOf(weightName) == -1) {
				String message = InternalResource.loadString("weightName", "FacilityAnalyst_SpecifiedWeightNameNotExist",
						"networkanalyst3d_resources");
				throw new IllegalArgumentException(message);
			}
		}

		FacilityAnalystResult3D result = null;
		// jni_TraceUp with mode 0 and node input. The traceDown methods call the same native
		// function with mode 1.
		int[][] intResult = FacilityAnalyst3DNative.jni_TraceUp(getHandle(), nodeID, weightName,
				isUncertainDirectionValid, 0, analystSetting3D.getBarrierEdges(), analystSetting3D.getBarrierNodes(),
				true);

		int[] nodes = intResult[0];
		int[] arcs = intResult[1];
		// The native cost of this trace, fetched in a second call.
		double cost = FacilityAnalyst3DNative.jni_GetCost(this.getHandle());

		// null when the trace returned no nodes or no edges.
		if (nodes.length != 0 && arcs.length != 0) {
			result = new FacilityAnalystResult3D(nodes, arcs, cost);
		}
		return result;
	}

	/**
	 * 从线出发的上溯
	 */
	public FacilityAnalystResult3D traceUpFromEdge(int edgeID, String weightName, boolean isUncertainDirectionValid) {
		if (0 == getHandle()) {
			String message = InternalResource.loadString(
					"traceUpFromNode(int edgeID, String weightName, boolean isUncertainDirectionValid)",
					"Handle_ObjectHasBeenDisposed", "networkanalyst3d_resources");
			throw new IllegalStateException(message);
		}

		if (isLoadModelNeeded2()) {
			String message = InternalResource.loadString("", "FacilityAnalyst_LoadModelNeeded",
					"networkanalyst3d_resources");
			throw new IllegalStateException(message);
		}

		// Only positive IDs are accepted.
		if (edgeID <= 0) {
			String message = InternalResource.loadString("edgeID", "Global_IDShouldGreaterThanZero",
					"networkanalyst3d_resources");
			throw new IllegalArgumentException(message);
		}

		// Same weight resolution as traceUpFromNode.
		if (weightName == null || weightName.trim().length() == 0) {
			weightName = analystSetting3D.getWeightFieldInfos().get(0).getName();
		} else {
			if (analystSetting3D.getWeightFieldInfos().indexOf(weightName) == -1) {
				String message = InternalResource.loadString("weightName", "FacilityAnalyst_SpecifiedWeightNameNotExist",
						"networkanalyst3d_resources");
				throw new IllegalArgumentException(message);
			}
		}

		FacilityAnalystResult3D result = null;
		// Mode 0 with false as the last argument for edge input.
		int[][] intResult = FacilityAnalyst3DNative.jni_TraceUp(getHandle(), edgeID, weightName,
				isUncertainDirectionValid, 0, analystSetting3D.getBarrierEdges(), analystSetting3D.getBarrierNodes(),
				false);

		int[] nodes = intResult[0];
		int[] arcs = intResult[1];
		double cost = FacilityAnalyst3DNative.jni_GetCost(this.getHandle());

		// null when either array is empty.
		if (nodes.length != 0 && arcs.length != 0) {
			result = new FacilityAnalystResult3D(nodes, arcs, cost);
		}

		return result;
	}

	/**
	 * 从节点出发的下溯
	 */

	public FacilityAnalystResult3D traceDownFromNode(int nodeID, String weightName, boolean isUncertainDirectionValid) {
		if (0 == getHandle()) {
			String message = InternalResource.loadString(
					"traceDownFromNode(int nodeID, String weightName, boolean isUncertainDirectionValid)",
					"Handle_ObjectHasBeenDisposed", "networkanalyst3d_resources");
			throw new IllegalStateException(message);
		}

		if (isLoadModelNeeded2()) {
			String message = InternalResource.loadString("", "FacilityAnalyst_LoadModelNeeded",
					"networkanalyst3d_resources");
			throw new IllegalStateException(message);
		}

		// Only positive IDs are accepted.
		if (nodeID <= 0) {
			String message = InternalResource.loadString("nodeID", "Global_IDShouldGreaterThanZero",
					"networkanalyst3d_resources");
			throw new IllegalArgumentException(message);
		}

		// Blank falls back to the first weight, and an unknown name throws.
		if (weightName == null || weightName.trim().length() == 0) {
			weightName = analystSetting3D.getWeightFieldInfos().get(0).getName();
		} else {
			if (analystSetting3D.getWeightFieldInfos().indexOf(weightName) == -1) {
				String message = InternalResource.loadString("weightName", "FacilityAnalyst_SpecifiedWeightNameNotExist",
						"networkanalyst3d_resources");
				throw new IllegalArgumentException(message);
			}
		}

		FacilityAnalystResult3D result = null;
		// Same native function as traceUpFromNode, with mode 1 instead of 0.
		int[][] intResult = FacilityAnalyst3DNative.jni_TraceUp(getHandle(), nodeID, weightName,
				isUncertainDirectionValid, 1, analystSetting3D.getBarrierEdges(), analystSetting3D.getBarrierNodes(),
				true);

		int[] nodes = intResult[0];
		int[] arcs = intResult[1];
		double cost = FacilityAnalyst3DNative.jni_GetCost(this.getHandle());

		// null when the trace gives no nodes or no edges.
		if (nodes.length != 0 && arcs.length != 0) {
			result = new FacilityAnalystResult3D(nodes, arcs, cost);
		}
		return result;
	}

	/**
	 * 从线出发的下溯
	 */
	public FacilityAnalystResult3D traceDownFromEdge(int edgeID, String weightName,
			boolean isUncertainDirectionValid) {
		if (0 == getHandle()) {
			String message = InternalResource.loadString(
					"traceDownFromNode(int id, String weightName, boolean isUncertainDirectionValid, boolean isNodeID)",
					"Handle_ObjectHasBeenDisposed", "networkanalyst3d_resources");
			throw new IllegalStateException(message);
		}

		if (isLoadModelNeeded2()) {
			String message = InternalResource.loadString("", "FacilityAnalyst_LoadModelNeeded",
					"networkanalyst3d_resources");
			throw new IllegalStateException(message);
		}

		// Only positive IDs are accepted.
		if (edgeID <= 0) {
			String message = InternalResource.loadString("edgeID", "Global_IDShouldGreaterThanZero",
					"networkanalyst3d_resources");
			throw new IllegalArgumentException(message);
		}

		// Same weight resolution as the other analyses.
		if (weightName == null || weightName.trim().length() == 0) {
			weightName = analystSetting3D.getWeightFieldInfos().get(0).getName();
		} else {
			if (analystSetting3D.getWeightFieldInfos().indexOf(weightName) == -1) {
				String message = InternalResource.loadString("weightName", "FacilityAnalyst_SpecifiedWeightNameNotExist",
						"networkanalyst3d_resources");
				throw new IllegalArgumentException(message);
			}
		}

		// 结果中 [0] 为节点ID，[1] 为边ID
		FacilityAnalystResult3D result = null;
		// Mode 1 with edge input (false as the last argument).
		int[][] intResult = FacilityAnalyst3DNative.jni_TraceUp(getHandle(), edgeID, weightName,
				isUncertainDirectionValid, 1, analystSetting3D.getBarrierEdges(), analystSetting3D.getBarrierNodes(),
				false);

		int[] nodes = intResult[0];
		int[] arcs = intResult[1];
		double cost = FacilityAnalyst3DNative.jni_GetCost(this.getHandle());

		// null unless both arrays are non-empty.
		if (nodes.length != 0 && arcs.length != 0) {
			result = new FacilityAnalystResult3D(nodes, arcs, cost);
		}

		return result;
	}

	/**
	 * 检查网络中的环
	 */
	private int[] checkLoops2() {
		checkLicense();
		if (getHandle() == 0) {
			String message = InternalResource.loadString("checkLoops()", "Handle_ObjectHasBeenDisposed",
					"networkanalyst3d_resources");
			throw new IllegalStateException(message);
		}
		// Unlike check(), this loop check needs a loaded model.
		if (this.isLoadModelNeeded2()) {

			String message = InternalResource.loadString("", "FacilityAnalyst_LoadModelNeeded",
					"networkanalyst3d_resources");
			throw new IllegalStateException(message);
		}

		// Takes no IDs and runs over the whole network, with only the current barriers passed in.
		return FacilityAnalyst3DNative.jni_CheckLoops(getHandle(), analystSetting3D.getBarrierEdges(),
				analystSetting3D.getBarrierNodes());

	}

	/**
	 * 节点到节点
	 */
	private FacilityAnalystResult3D findPathFromNode2(int startNodeID, int endNodeID, String weightName) {
		checkLicense();
		if (getHandle() == 0) {
			String message = InternalResource.loadString(
					"findPathFromNode(int startNodeID, int endNodeID, String weightName)",
					"Handle_ObjectHasBeenDisposed", "networkanalyst3d_resources");
			throw new IllegalStateException(message);
		}
		if (isLoadModelNeeded2()) {
			String message = InternalResource.loadString("", "FacilityAnalyst_LoadModelNeeded",
					"networkanalyst3d_resources");
			throw new IllegalStateException(message);
		}
		// Both endpoints are checked separately, so the message names the one that is not
		// positive.
		if (startNodeID <= 0) {
			String message = InternalResource.loadString("startNodeID", "Global_IDShouldGreaterThanZero",
					"networkanalyst3d_resources");
			throw new IllegalArgumentException(message);
		}
		if (endNodeID <= 0) {
			String message = InternalResource.loadString("endNodeID", "Global_IDShouldGreaterThanZero",
					"networkanalyst3d_resources");
			throw new IllegalArgumentException(message);
		}
		// Blank falls back to the first weight, and an unknown name throws.
		if (weightName == null || weightName.trim().length() == 0) {
			weightName = analystSetting3D.getWeightFieldInfos().get(0).getName();
		} else {
			if (analystSetting3D.getWeightFieldInfos().indexOf(weightName) == -1) {
				String message = InternalResource.loadString("weightName", "FacilityAnalyst_SpecifiedWeightNameNotExist",
						"networkanalyst3d_resources");
				throw new IllegalArgumentException(message);
			}
		}
		FacilityAnalystResult3D result = null;
		// The fifth argument is true in both path wrappers. The last argument is true for node
		// endpoints and false for edge endpoints.
		int[][] intResult = FacilityAnalyst3DNative.jni_FindPath(getHandle(), startNodeID, endNodeID, weightName, true,
				analystSetting3D.getBarrierEdges(), analystSetting3D.getBarrierNodes(), true);

		int[] nodes = intResult[0];
		int[] arcs = intResult[1];
		// The cost of the path just found, fetched right after the search.
		double cost = FacilityAnalyst3DNative.jni_GetCost(this.getHandle());
		// If no path is found, or the reply has no edge, the method returns null.
		if (nodes.length != 0 && arcs.length != 0) {
			result = new FacilityAnalystResult3D(nodes, arcs, cost);
		}
		return result;
	}

	/**
	 * 线到线
	 */
	private FacilityAnalystResult3D findPathFromEdge2(int startEdgeID, int endEdgeID, String weightName) {
		checkLicense();
		if (getHandle() == 0) {
			String message = InternalResource.loadString(
					"findPathFromEdge(int startEdgeID, int endEdgeID, String weightName)",
					"Handle_ObjectHasBeenDisposed", "networkanalyst3d_resources");
			throw new IllegalStateException(message);
		}
		if (isLoadModelNeeded2()) {
			String message = InternalResource.loadString("", "FacilityAnalyst_LoadModelNeeded",
					"networkanalyst3d_resources");
			throw new IllegalStateException(message);
		}
		// Each endpoint ID is checked on its own.
		if (startEdgeID <= 0) {
			String message = InternalResource.loadString("startEdgeID", "Global_IDShouldGreaterThanZero",
					"networkanalyst3d_resources");
			throw new IllegalArgumentException(message);
		}
		if (endEdgeID <= 0) {
			String message = InternalResource.loadString("endEdgeID", "Global_IDShouldGreaterThanZero",
					"networkanalyst3d_resources");
			throw new IllegalArgumentException(message);
		}
		if (weightName == null || weightName.trim().length() == 0) {
			weightName = analystSetting3D.getWeightFieldInfos().get(0).getName();
		} else {
			if (analystSetting3D.getWeightFieldInfos().indexOf(weightName) == -1) {
				String message = InternalResource.loadString("weightName", "FacilityAnalyst_SpecifiedWeightNameNotExist",
						"networkanalyst3d_resources");
				throw new IllegalArgumentException(message);
			}
		}
		FacilityAnalystResult3D result = null;
		// Same call as the node form, with false as the last argument.
		int[][] intResult = FacilityAnalyst3DNative.jni_FindPath(getHandle(), startEdgeID, endEdgeID, weightName, true,
				analystSetting3D.getBarrierEdges(), analystSetting3D.getBarrierNodes(), false);

		int[] nodes = intResult[0];
		int[] arcs = intResult[1];
		double cost = FacilityAnalyst3DNative.jni_GetCost(this.getHandle());
		// null unless the path has both nodes and edges.
		if (nodes.length != 0 && arcs.length != 0) {
			result = new FacilityAnalystResult3D(nodes, arcs, cost);
		}
		return result;
	}

	/**
	 * 从节点出发的上游关键设施分析
	 */

	public FacilityAnalystResult3D findCriticalFacilitiesUpFromNode(int[] sourceNodeIDs, int nodeID,
			boolean isUncertainDirectionValid) {
		if (0 == getHandle()) {
			String message = InternalResource.loadString(
					"findCriticalFacilitiesUpFromNode(int[] nodeIDs, int nodeID, boolean isUncertainDirectionValid)",
					"Handle_ObjectHasBeenDisposed", "networkanalyst3d_resources");
			throw new IllegalStateException(message);
		}

		// A null source list raises IllegalArgumentException, not NullPointerException. The
		// sources are checked before the model state, so bad arguments are reported even when no
		// model is loaded.
		if (sourceNodeIDs == null) {
			String message = InternalResource.loadString("sourceNodeIDs", "Global_ArgumentNull",
					"networkanalyst3d_resources");
			throw new IllegalArgumentException(message);
		}

		if (sourceNodeIDs.length == 0) {
			String message = InternalResource.loadString("sourceNodeIDs", "Global_ArrayLengthShouldGreaterThanZero",
					"networkanalyst3d_resources");
			throw new IllegalArgumentException(message);
		}

		if (this.isLoadModelNeeded2()) {
			String message = InternalResource.loadString("", "FacilityAnalyst_LoadModelNeeded",
					"networkanalyst3d_resources");
			throw new IllegalStateException(message);
		}

		// The analysed ID is checked last, after the model state.
		if (nodeID <= 0) {
			String message = InternalResource.loadString("nodeID", "Global_IDShouldGreaterThanZero",
					"networkanalyst3d_resources");
			throw new IllegalArgumentException(message);
		}

		FacilityAnalystResult3D result = null;

		// The node/edge flag is true here, and the trailing 0 is replaced by 1 in the
		// findCriticalFacilitiesDown methods. sourceNodeIDs is passed without checking its
		// individual IDs.
		int[] intResult = FacilityAnalyst3DNative.jni_FindCriticalFacilities(getHandle(), nodeID, sourceNodeIDs,
				analystSetting3D.getBarrierEdges(), analystSetting3D.getBarrierNodes(), isUncertainDirectionValid, true,
				0);

		// The packed layout is [nodeCount, edgeCount, nodes..., edges...], and a reply of two ints
		// or fewer gives null. Example: [2, 1, 5, 6, 9] gives nodes [5, 6] and edges [9].
		if (intResult.length > 2) {
			int m = 0;
			int n = 0;
			int nodeCountCenter = intResult[m++];
			int arcsCountCenter = intResult[m++];
			int[] arrListAnchorPointsCenter = new int[nodeCountCenter];
			int[] arrListAnchorArcstCenter = new int[arcsCountCenter];

			for (int i = 2; i < nodeCountCenter + 2; i++) {
				arrListAnchorPointsCenter[n++] = intResult[i];
			}

			// m is 2 after the two counts were read, so m - 2 fills the edge array from index 0
			// while i walks the input.
			for (int i = nodeCountCenter + 2; i < nodeCountCenter + 2 + arcsCountCenter; i++) {
				arrListAnchorArcstCenter[m - 2] = intResult[i];
				m++;

			}

			// No cost is fetched for this analysis, so the result carries 0.
			result = new FacilityAnalystResult3D(arrListAnchorPointsCenter, arrListAnchorArcstCenter, 0);

		}

		return result;
	}

	/**
	 * 从线出发的上游关键设施分析
	 */
	public FacilityAnalystResult3D findCriticalFacilitiesUpFromEdge(int[] sourceNodeIDs, int edgeID,
			boolean isUncertainDirectionValid) {
		if (0 == getHandle()) {
			String message = InternalResource.loadString(
					"findCriticalFacilitiesUpFromEdge(int[] nodeIDs, int nodeID, boolean isUncertainDirectionValid)",
					"Handle_ObjectHasBeenDisposed", "networkanalyst3d_resources");
			throw new IllegalStateException(message);
		}

		if (sourceNodeIDs == null) {
			String message = InternalResource.loadString("nodeIDs", "Global_ArgumentNull",
					"networkanalyst3d_resources");
			throw new IllegalArgumentException(message);
		}

		if (sourceNodeIDs.length == 0) {
			String message = InternalResource.loadString("nodeIDs", "Global_ArrayLengthShouldGreaterThanZero",
					"networkanalyst3d_resources");
			throw new IllegalArgumentException(message);
		}

		if (this.isLoadModelNeeded2()) {
			String message = InternalResource.loadString("", "FacilityAnalyst_LoadModelNeeded",
					"networkanalyst3d_resources");
			throw new IllegalStateException(message);
		}

		// Only positive edge IDs are accepted.
		if (edgeID <= 0) {
			String message = InternalResource.loadString("edgeID", "Global_IDShouldGreaterThanZero",
					"networkanalyst3d_resources");
			throw new IllegalArgumentException(message);
		}

		FacilityAnalystResult3D result = null;

		// Edge input (false) with mode 0.
		int[] intResult = FacilityAnalyst3DNative.jni_FindCriticalFacilities(getHandle(), edgeID, sourceNodeIDs,
				analystSetting3D.getBarrierEdges(), analystSetting3D.getBarrierNodes(), isUncertainDirectionValid, false,
				0);

		// Same packed layout and unpacking as findCriticalFacilitiesUpFromNode, and null for two
		// ints or fewer.
		if (intResult.length > 2) {
			int m = 0;
			int n = 0;
			int nodeCountCenter = intResult[m++];
			int arcsCountCenter = intResult[m++];
			int[] arrListAnchorPointsCenter = new int[nodeCountCenter];
			int[] arrListAnchorArcstCenter = new int[arcsCountCenter];

			for (int i = 2; i < nodeCountCenter + 2; i++) {
				arrListAnchorPointsCenter[n++] = intResult[i];
			}

			for (int i = nodeCountCenter + 2; i < nodeCountCenter + 2 + arcsCountCenter; i++) {
				arrListAnchorArcstCenter[m - 2] = intResult[i];
				m++;

			}

			result = new FacilityAnalystResult3D(arrListAnchorPointsCenter, arrListAnchorArcstCenter, 0);

		}
		return result;
	}

	/**
	 * 从节点出发的下游关键设施分析
	 */
	public FacilityAnalystResult3D findCriticalFacilitiesDownFromNode(int[] sourceNodeIDs, int nodeID,
			boolean isUncertainDirectionValid) {
		if (0 == getHandle()) {
			String message = InternalResource.loadString(
					"findCriticalFacilitiesUpFromNode(int[] nodeIDs, int nodeID, boolean isUncertainDirectionValid)",
					"Handle_ObjectHasBeenDisposed", "networkanalyst3d_resources");
			throw new IllegalStateException(message);
		}

		if (sourceNodeIDs == null) {
			String message = InternalResource.loadString("sourceNodeIDs", "Global_ArgumentNull",
					"networkanalyst3d_resources");
			throw new IllegalArgumentException(message);
		}

		if (sourceNodeIDs.length == 0) {
			String message = InternalResource.loadString("sourceNodeIDs", "Global_ArrayLengthShouldGreaterThanZero",
					"networkanalyst3d_resources");
			throw new IllegalArgumentException(message);
		}

		if (this.isLoadModelNeeded2()) {
			String message = InternalResource.loadString("", "FacilityAnalyst_LoadModelNeeded",
					"networkanalyst3d_resources");
			throw new IllegalStateException(message);
		}

		// Only positive IDs are accepted.
		if (nodeID <= 0) {
			String message = InternalResource.loadString("nodeID", "Global_IDShouldGreaterThanZero",
					"networkanalyst3d_resources");
			throw new IllegalArgumentException(message);
		}

		FacilityAnalystResult3D result = null;

		// Node input (true) with mode 1, the only change from the Up form.
		int[] intResult = FacilityAnalyst3DNative.jni_FindCriticalFacilities(getHandle(), nodeID, sourceNodeIDs,
				analystSetting3D.getBarrierEdges(), analystSetting3D.getBarrierNodes(), isUncertainDirectionValid, true,
				1);

		// Unpacked as [nodeCount, edgeCount, nodes..., edges...], with a cost of 0.
		if (intResult.length > 2) {
			int m = 0;
			int n = 0;
			int nodeCountCenter = intResult[m++];
			int arcsCountCenter = intResult[m++];
			int[] arrListAnchorPointsCenter = new int[nodeCountCenter];
			int[] arrListAnchorArcstCenter = new int[arcsCountCenter];

			for (int i = 2; i < nodeCountCenter + 2; i++) {
				arrListAnchorPointsCenter[n++] = intResult[i];
			}

			for (int i = nodeCountCenter + 2; i < nodeCountCenter + 2 + arcsCountCenter; i++) {
				arrListAnchorArcstCenter[m - 2] = intResult[i];
				m++;

			}

			result = new FacilityAnalystResult3D(arrListAnchorPointsCenter, arrListAnchorArcstCenter, 0);

		}
		return result;
	}

	/**
	 * 从线出发的下游关键设施分析
	 */
	public FacilityAnalystResult3D findCriticalFacilitiesDownFromEdge(int[] sourceNodeIDs, int edgeID,
			boolean isUncertainDirectionValid) {
		if (0 == getHandle()) {
			String message = InternalResource.loadString(
					"findCriticalFacilitiesUpFromEdge(int[] nodeIDs, int nodeID, boolean isUncertainDirectionValid)",
					"Handle_ObjectHasBeenDisposed", "networkanalyst3d_resources");
			throw new IllegalStateException(message);
		}

		if (sourceNodeIDs == null) {
			String message = InternalResource.loadString("nodeIDs", "Global_ArgumentNull",
					"networkanalyst3d_resources");
			throw new IllegalArgumentException(message);
		}

		if (sourceNodeIDs.length == 0) {
			String message = InternalResource.loadString("nodeIDs", "Global_ArrayLengthShouldGreaterThanZero",
					"networkanalyst3d_resources");
			throw new IllegalArgumentException(message);
		}

		if (this.isLoadModelNeeded2()) {
			String message = InternalResource.loadString("", "FacilityAnalyst_LoadModelNeeded",
					"networkanalyst3d_resources");
			throw new IllegalStateException(message);
		}

		// Only positive edge IDs are accepted.
		if (edgeID <= 0) {
			String message = InternalResource.loadString("edgeID", "Global_IDShouldGreaterThanZero",
					"networkanalyst3d_resources");
			throw new IllegalArgumentException(message);
		}

		FacilityAnalystResult3D result = null;

		// Edge input (false) with mode 1.
		int[] intResult = FacilityAnalyst3DNative.jni_FindCriticalFacilities(getHandle(), edgeID, sourceNodeIDs,
				analystSetting3D.getBarrierEdges(), analystSetting3D.getBarrierNodes(), isUncertainDirectionValid, false,
				1);

		// Same unpacking as the other three critical-facility methods.
		if (intResult.length > 2) {
			int m = 0;
			int n = 0;
			int nodeCountCenter = intResult[m++];
			int arcsCountCenter = intResult[m++];
			int[] arrListAnchorPointsCenter = new int[nodeCountCenter];
			int[] arrListAnchorArcstCenter = new int[arcsCountCenter];

			for (int i = 2; i < nodeCountCenter + 2; i++) {
				arrListAnchorPointsCenter[n++] = intResult[i];
			}

			for (int i = nodeCountCenter + 2; i < nodeCountCenter + 2 + arcsCountCenter; i++) {
				arrListAnchorArcstCenter[m - 2] = intResult[i];
				m++;

			}

			result = new FacilityAnalystResult3D(arrListAnchorPointsCenter, arrListAnchorArcstCenter, 0);

		}
		return result;
	}

	/**
	 * Throws UnsupportedOperationException when this object is not marked disposable. Otherwise it
	 * deletes the native analyst only while the handle is nonzero and then releases the license,
	 * so a second call skips both steps.
	 */
	@Override
	public void dispose() {
		if (!getIsDisposable()) {
			String message = InternalResource.loadString("dispose()", "Handle_UndisposableObject",
					"networkanalyst3d_resources");
			throw new UnsupportedOperationException(message);
		}
		if (getHandle() != 0) {
			FacilityAnalyst3DNative.jni_Delete(getHandle());
			// Zeroing the handle makes every later call that tests it throw IllegalStateException
			// instead of using freed native memory.
			clearHandle();
		}
		this.releaseLicense();
	}

	/**
	 * Validates the settings and sends them to the native analyst in one call, then clears the
	 * rebuild flag. It does nothing when no rebuild is pending. Any failed check throws before the
	 * flag is cleared, so the rebuild stays pending and the next load() tries again.
	 */
	void pushSettingsToNative() {
		if (!this.analystSetting3D.isNeedsRebuild()) {
			return;
		}

		DatasetVector networkDataset = analystSetting3D.getNetworkDataset();
		long pNetworkHandle = 0;
		// A missing dataset and one whose handle is 0 get the same message. The assignment inside
		// the condition stores the handle for the test.
		if (networkDataset == null || (pNetworkHandle = InternalHandle.getHandle(networkDataset)) == 0) {
			String message = InternalResource.loadString("m_analystSetting.getNetworkDataset()",
					"FacilityAnalyst_NetworkDatasetHasNotBeenSet", "networkanalyst3d_resources");
			throw new IllegalStateException(message);
		}

		// The dataset is opened if needed before its type and fields are checked.
		if (!networkDataset.isOpen()) {
			networkDataset.open();
		}

		// Only a NETWORK3D dataset is accepted.
		if (networkDataset.getType() != DatasetType.NETWORK3D) {
			String message = InternalResource.loadString("m_analystSetting.getNetworkDataset().getType()",
					"FacilityAnalyst_DatasetTypeMustBeNetwork", "networkanalyst3d_resources");
			throw new IllegalStateException(message);
		}

		// The handle is fetched again after the dataset may have been opened, and this value is
		// what goes to native.
		pNetworkHandle = InternalHandle.getHandle(networkDataset);
		// The field order is fixed: node ID, edge ID, FNode ID, TNode ID.
		// areFieldsInNetworkDataset tests index 0 on the child dataset and the rest on the network
		// dataset.
		String[] fields = new String[4];
		fields[0] = analystSetting3D.getNodeIDField();
		fields[1] = analystSetting3D.getEdgeIDField();
		fields[2] = analystSetting3D.getFNodeIDField();
		fields[3] = analystSetting3D.getTNodeIDField();
		if (!FacilityAnalyst3D.areFieldsInNetworkDataset(fields, networkDataset)) {
			String message = InternalResource.loadString("fields", "FacilityAnalystSetting_FieldIsNotInNetworkDataset",
					"networkanalyst3d_resources");
			throw new IllegalArgumentException(message);
		}

		// At least one weight is required. The analysis methods depend on this, because a blank
		// weight name resolves to get(0).
		WeightFieldInfos3D weightFieldInfos = analystSetting3D.getWeightFieldInfos();
		if (weightFieldInfos == null || weightFieldInfos.getCount() <= 0) {
			String message = InternalResource.loadString("m_analystSetting.getWeightFieldInfos()",
					"FacilityAnalystSetting_WeightFieldInfoCountShouldGreaterThanZero",
					"networkanalyst3d_resources");
			throw new IllegalArgumentException(message);
		}

		String weightNames[] = null;
		String ftWeightFields[] = null;
		String tfWeightFields[] = null;

		int weightNamesCount = weightFieldInfos.getCount();
		weightNames = new String[weightNamesCount];// 长度个数相同
		ftWeightFields = new String[weightNamesCount];
		tfWeightFields = new String[weightNamesCount];

		// The three arrays are parallel: index i holds the name, the getFTWeightField value and
		// the getTFWeightField value of weight i.
		for (int i = 0; i < weightNamesCount; i++) {
			weightNames[i] = weightFieldInfos.get(i).getName();
			ftWeightFields[i] = weightFieldInfos.get(i).getFTWeightField();
			tfWeightFields[i] = weightFieldInfos.get(i).getTFWeightField();
		}

		int[] barrierEdges = analystSetting3D.getBarrierEdges();
		int[] barrierNodes = analystSetting3D.getBarrierNodes();
		double tolerance = analystSetting3D.getTolerance();
		String directionField = analystSetting3D.getDirectionField();

		// The native setter takes barrier nodes before barrier edges, the reverse of the order the
		// analysis calls use.
		FacilityAnalyst3DNative.jni_SetAnalystSettingToUGC(getHandle(), pNetworkHandle, fields, directionField,
				weightNames,
				ftWeightFields, tfWeightFields, barrierNodes, barrierEdges, tolerance);
		// The flag is cleared only after the native call returns, so a throw anywhere above leaves
		// the rebuild pending.
		this.analystSetting3D.setNeedsRebuild(false);

	}

	protected void clearHandle() {
		// Called by dispose() once the native object has been deleted.
		setHandle(0);
	}

	/**
	 * Set true by load() on success, or when no reload is flagged, and false after a failed load.
	 */
	private boolean isModelLoaded;

	/**
	 * True when a rebuild is pending or no load() has succeeded. Changing settings in a way that
	 * flags a rebuild therefore needs another load() before the analyses run again.
	 */
	private boolean isLoadModelNeeded2() {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("isLoadModelNeeded()", "Handle_ObjectHasBeenDisposed",
					"networkanalyst3d_resources");
			throw new IllegalStateException(message);
		}
		return this.analystSetting3D.isNeedsRebuild() || !isModelLoaded;
	}

	// 字段名已被占用（即字段存在）时返回 true
	private static boolean areFieldsInNetworkDataset(String[] fields, DatasetVector networkDataset) {
		// result becomes false as soon as isAvailableFieldName reports a name as available. Index
		// 0 is tested on the child dataset and indices 1 and up on the network dataset, and the
		// first available name ends the loop.
		boolean result = true;

		if (!networkDataset.open()) {
			networkDataset.open();
		}
		// When the node ID name is available on the child dataset, the network dataset's fields
		// are not examined.
		if (networkDataset.getChildDataset().isAvailableFieldName(fields[0])) {
			result = false;
		} else {
			int count = fields.length;
			for (int i = 1; i < count; i++) {
				if (networkDataset.isAvailableFieldName(fields[i])) {
					result = false;
					break;
				}

			}
		}
		return result;

	}

	/**
	 * Checks that both weight fields of each weight appear in the network dataset. It returns
	 * false only when no dataset is set and throws IllegalArgumentException naming the first field
	 * that is not found. Each query returns field metadata only.
	 */
	boolean checkWeightFields() {
		QueryParameter parameter = new QueryParameter();
		parameter.setCursorType(CursorType.STATIC);
		parameter.setHasGeometry(false);
		// 1<0 matches no row, so each query yields the field infos of the requested column without
		// any records.
		String filterString = "1<0";
		parameter.setAttributeFilter(filterString);

		DatasetVector networkDataset = analystSetting3D.getNetworkDataset();
		if (networkDataset == null) {
			return false;
		}

		for (int i = 0; i < analystSetting3D.getWeightFieldInfos().getCount(); i++) {
			String ftWeightFieldName = analystSetting3D.getWeightFieldInfos().get(i).getFTWeightField();
			String tfWeightFieldName = analystSetting3D.getWeightFieldInfos().get(i).getTFWeightField();

			// One result field is requested per query, so a matching name in the field infos means
			// the dataset has it.
			parameter.setResultFields(new String[] { ftWeightFieldName });

			Recordset ftRecordset = networkDataset.query(parameter);
			FieldInfos ftfieldInfos = ftRecordset.getFieldInfos();
			int ftCount = ftfieldInfos.getCount();
			boolean blty = false;
			for (int index = 0; index < ftCount; index++) {
				// Names match ignoring case. The loop keeps going after a match, but the outcome
				// is the same.
				if (ftfieldInfos.get(index).getName().equalsIgnoreCase(ftWeightFieldName)) {
					blty = true;
				}
			}
			if (!blty) {
				String errorMsg = InternalResource.loadString(ftWeightFieldName, "Global_EnumValueIsError",
						"networkanalyst3d_resources");
				throw new IllegalArgumentException(errorMsg);
			}
			// Each recordset is disposed once its check passes, before the next query.
			ftRecordset.dispose();

			parameter.setResultFields(new String[] { tfWeightFieldName });

			// The dataset is read from the settings again; it is the same object checked above.
			Recordset tfRecordset = analystSetting3D.getNetworkDataset().query(parameter);

			FieldInfos tffieldInfos = tfRecordset.getFieldInfos();
			int tfCount = tffieldInfos.getCount();
			blty = false;
			for (int index = 0; index < tfCount; index++) {
				// Same case-insensitive match for the TF field.
				if (tffieldInfos.get(index).getName().equalsIgnoreCase(tfWeightFieldName)) {
					blty = true;
				}
			}
			if (!blty) {
				String errorMsg = InternalResource.loadString(tfWeightFieldName, "Global_EnumValueIsError",
						"networkanalyst3d_resources");
				throw new IllegalArgumentException(errorMsg);
			}
			tfRecordset.dispose();
		}

		return true;
	}

	/**
	 * 验证license
	 */

	private License license;

	/**
	 * Verifies the license for the products listed by getRealspaceNetworkAnalystProducts and keeps
	 * the License for checkLicense and releaseLicense.
	 */
	private void initLicense() {
		license = InternalToolkitNetworkAnalyst3D.verifyLicense(InternalToolkitNetworkAnalyst3D
				.managerProducts(InternalToolkitNetworkAnalyst3D.getRealspaceNetworkAnalystProducts()));
	}

	/**
	 * Disconnects and disposes the license, then nulls it, so a repeated call does nothing.
	 */
	private void releaseLicense() {
		if (this.license != null) {
			this.license.disconnect();
			this.license.dispose();
			this.license = null;
		}

	}

	/**
	 * verify() returns 0 for a valid license, and any other code becomes its message in an
	 * IllegalStateException. license must be non-null, which stops holding after dispose().
	 */
	private void checkLicense() {
		int errorcode = license.verify();
		if (errorcode != 0) {
			String message = License.getErrorMessage(errorcode);
			throw new IllegalStateException(message);
		}
	}

	/**
	 * Runs the same checks in the same order as the critical-facility methods: handle, sources,
	 * model state, then the ID. It then unpacks [centerNodeCount, normalNodeCount, edgeCount,
	 * center nodes..., normal nodes..., edges...] into a BurstAnalyse3DResult, and returns null
	 * for a reply of two ints or fewer.
	 */
	public BurstAnalyse3DResult burstAnalyseFromNode(int[] sourceNodeIDs, int nodeID, boolean isUncertainDirectionValid) {
		if (0 == this.getHandle()) {
			String message = InternalResource.loadString(
					"burstAnalyseFromNode(int[] nodeIDs, int nodeID, boolean isUncertainDirectionValid)",
					"Handle_ObjectHasBeenDisposed", "networkanalyst3d_resources");
			throw new IllegalStateException(message);
		}

		if (sourceNodeIDs == null) {
			String message = InternalResource.loadString("sourceNodeIDs", "Global_ArgumentNull",
					"networkanalyst3d_resources");
			throw new IllegalArgumentException(message);
		}

		if (sourceNodeIDs.length == 0) {
			String message = InternalResource.loadString("sourceNodeIDs", "Global_ArrayLengthShouldGreaterThanZero",
					"networkanalyst3d_resources");
			throw new IllegalArgumentException(message);
		}

		if (this.isLoadModelNeeded2()) {
			String message = InternalResource.loadString("", "FacilityAnalyst_LoadModelNeeded",
					"networkanalyst3d_resources");
			throw new IllegalStateException(message);
		}

		if (nodeID <= 0) {
			String message = InternalResource.loadString("nodeID", "Global_IDShouldGreaterThanZero",
					"networkanalyst3d_resources");
			throw new IllegalArgumentException(message);
		}

		BurstAnalyse3DResult result = null;

		// The trailing true selects node input, and burstAnalyseFromEdge passes false.
		int[] intResult = FacilityAnalyst3DNative.jni_BurstAnalyse(getHandle(), nodeID, sourceNodeIDs,
				analystSetting3D.getBarrierEdges(), analystSetting3D.getBarrierNodes(), isUncertainDirectionValid, true);

		// Example: [1, 2, 1, 7, 8, 9, 4] gives center nodes [7] from index 3, normal nodes [8, 9]
		// from indices 4 and 5, and edges [4] from index 6.
		if (intResult.length > 2) {
			int m = 0;
			int n = 0;
			int q = 0;
			int nodeCountCenter = intResult[m++];
			int nodeCountNormal = intResult[m++];
			int arcsCountCenter = intResult[m++];

			// m is reset to 3, the first index after the three counts, and from here on it only
			// serves as the edge index through m - 3.
			m = 3;
			int[] arrListAnchorPointsCenter = new int[nodeCountCenter];
			int[] arrListAnchorPointsNormal = new int[nodeCountNormal];
			int[] arcs = new int[arcsCountCenter];

			// p marks the end of the center block and the start of the normal-node block.
			int p = nodeCountCenter + 3;
			for (int i = 3; i < p; i++) {
				arrListAnchorPointsCenter[n++] = intResult[i];
			}

			for (int i = p; i < nodeCountNormal + p; i++) {
				arrListAnchorPointsNormal[q++] = intResult[i];
			}

			// p moves past the normal-node block to the first edge.
			p = p + nodeCountNormal;
			for (int i = p; i < arcsCountCenter + p; i++) {
				arcs[m - 3] = intResult[i];
				m++;
			}
			result = new BurstAnalyse3DResult(arrListAnchorPointsCenter, arrListAnchorPointsNormal, arcs);
		}
		return result;
	}

	/**
	 * Matches burstAnalyseFromNode except that it uses the edge form of jni_BurstAnalyse.
	 */
	public BurstAnalyse3DResult burstAnalyseFromEdge(int[] sourceNodeIDs, int edgeID,
			boolean isUncertainDirectionValid) {
		if (0 == this.getHandle()) {
			String message = InternalResource.loadString(
					"burstAnalyseFromEdge(int[] nodeIDs, int nodeID, boolean isUncertainDirectionValid)",
					"Handle_ObjectHasBeenDisposed", "networkanalyst3d_resources");
			throw new IllegalStateException(message);
		}

		if (sourceNodeIDs == null) {
			String message = InternalResource.loadString("nodeIDs", "Global_ArgumentNull",
					"networkanalyst3d_resources");
			throw new IllegalArgumentException(message);
		}

		if (sourceNodeIDs.length == 0) {
			String message = InternalResource.loadString("nodeIDs", "Global_ArrayLengthShouldGreaterThanZero",
					"networkanalyst3d_resources");
			throw new IllegalArgumentException(message);
		}

		if (this.isLoadModelNeeded2()) {
			String message = InternalResource.loadString("", "FacilityAnalyst_LoadModelNeeded",
					"networkanalyst3d_resources");
			throw new IllegalStateException(message);
		}

		if (edgeID <= 0) {
			String message = InternalResource.loadString("edgeID", "Global_IDShouldGreaterThanZero",
					"networkanalyst3d_resources");
			throw new IllegalArgumentException(message);
		}

		BurstAnalyse3DResult result = null;

		int[] intResult = FacilityAnalyst3DNative.jni_BurstAnalyse(getHandle(), edgeID, sourceNodeIDs,
				analystSetting3D.getBarrierEdges(), analystSetting3D.getBarrierNodes(), isUncertainDirectionValid,
				false);

		// A result is built only when more than three ints come back, so a reply holding just the
		// three counts gives null.
		if (intResult.length > 3) {
			int m = 0;
			int n = 0;
			int q = 0;
			int nodeCountCenter = intResult[m++];
			int nodeCountNormal = intResult[m++];
			int arcsCountCenter = intResult[m++];

			m = 3;
			int[] arrListAnchorPointsCenter = new int[nodeCountCenter];
			int[] arrListAnchorPointsNormal = new int[nodeCountNormal];
			int[] arcs = new int[arcsCountCenter];

			// Center nodes occupy indices 3 to p - 1, followed by the normal nodes and then the
			// edges.
			int p = nodeCountCenter + 3;
			for (int i = 3; i < p; i++) {
				arrListAnchorPointsCenter[n++] = intResult[i];
			}

			for (int i = p; i < nodeCountNormal + p; i++) {
				arrListAnchorPointsNormal[q++] = intResult[i];
			}

			p = p + nodeCountNormal;
			for (int i = p; i < arcsCountCenter + p; i++) {
				arcs[m - 3] = intResult[i];
				m++;
			}

			result = new BurstAnalyse3DResult(arrListAnchorPointsCenter, arrListAnchorPointsNormal, arcs);
		}

		return result;
	}

}
