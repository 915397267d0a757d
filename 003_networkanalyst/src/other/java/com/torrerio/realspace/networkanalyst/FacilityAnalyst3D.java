/*
 * Runs facility analyses over a 3D network dataset through a native analyst object reached by a
 * long handle. The constructor takes a product license and creates the native object. A
 * FacilityAnalystSetting3D owned by the instance carries the dataset, ID fields, weight fields,
 * barriers and tolerance. load() pushes a changed setting to the native side through
 * setAnalsytSettingToUGC and then builds the network model; every search, trace and loop check
 * refuses to run while isLoadModelNeeded() reports a stale setting or no loaded model. Each query
 * validates its IDs and weight name, passes the barrier arrays from the setting, and wraps the
 * native int arrays into result objects, while dispose() deletes the native object and releases
 * the license.
 */
package com.torrerio.realspace.networkanalyst;

import com.torrerio.data.CursorType;
import com.torrerio.data.DatasetVector;
import com.torrerio.data.FieldInfos;
import com.torrerio.data.License;
import com.torrerio.data.QueryParameter;
import com.torrerio.data.Recordset;
import com.torrerio.data.Toolkit;

import java.util.HashMap;

/**
 * Keeps three pieces of Java-side state beside the native handle: the setting, whether a model has
 * been loaded, and the license. The handle itself is the disposed marker, since every public entry
 * point tests getHandle() == 0 before doing anything else.
 */
public class FacilityAnalyst3D extends InternalHandleDisposable
{
    /**
     * Created once in the constructor and never reassigned; setAnalystSetting copies into this
     * object, so a reference obtained earlier from getAnalystSetting keeps seeing the current
     * values.
     */
    private FacilityAnalystSetting3D analystSetting = null;
    /**
     * Becomes true only when load() returns, and false when the native model load fails;
     * isLoadModelNeeded combines it with the setting's need-set flag.
     */
    private boolean modelLoaded = false;
    /**
     * Held from construction until releaseLicense, which sets it back to null; checkLicense calls
     * verify() on it before load, check and the private analyses.
     */
    private License license = null;

	/**
	 * The license is acquired before the native object is made, so a license failure in
	 * verifyLicense stops construction before any native handle exists. The fresh setting starts
	 * with no model loaded.
	 */
	public FacilityAnalyst3D()
	{
        acquireLicense();
        setHandle(FacilityAnalyst3DNative.jni_New(), true);
        analystSetting = new FacilityAnalystSetting3D();
        modelLoaded = false;
    }

    /**
     * Returns the very setting instance that load() and every analysis read from, not a copy, so
     * edits made through it take effect at the next sync.
     */
    public FacilityAnalystSetting3D getAnalystSetting()
    {
        if (getHandle() == 0)
        {
            String info = InternalResource.loadString("getAnalystSetting()", "Handle_ObjectHasBeenDisposed", "networkanalyst3d_resources");
            throw new IllegalStateException(info);
        }
        return this.analystSetting;
    }

    /**
     * Replaces the values of the held setting rather than the reference, keeping one setting
     * object per analyst for the whole lifetime.
     */
    public void setAnalystSetting(FacilityAnalystSetting3D value) {
        if (getHandle() == 0) {
            String info = InternalResource.loadString("setAnalystSetting(FacilityAnalystSetting value)", "Handle_ObjectHasBeenDisposed", "networkanalyst3d_resources");
            throw new IllegalStateException(info);
        }
        // A null argument is rejected with NullPointerException before any copying, so the held
        // setting is never left partly overwritten by a null source.
        if( value == null)
        {
            String info = InternalResource.loadString("setAnalystSetting(FacilityAnalystSetting value)", "Global_ArgumentNull", "networkanalyst3d_resources");
            throw new NullPointerException(info);
        }
        // When the incoming setting already equals the held one, copyFrom is skipped and the
        // setting's flags are left exactly as they were.
        if (!this.getAnalystSetting().equals(value))
        {
            this.analystSetting.copyFrom(value);
        }
    }
  //导入网络分析模型
    public boolean load() {
        // Must be called after construction and after any setting change before the analyses can
        // run. The license is verified first, then the handle; a pending setting is synced, then
        // the native model is loaded only if the setting asks for it. When neither flag is set, no
        // native call is made and the model is simply marked loaded.
        checkLicense();
        boolean result = true;
        if (getHandle() == 0) {
            String info = InternalResource.loadString("load()", "Handle_ObjectHasBeenDisposed", "networkanalyst3d_resources");
            throw new IllegalStateException(info);
        }
      //分析参数有变化时先同步到底层
        if(this.analystSetting.getNeedSet())
        {
            // Syncing comes before the model load so the native object builds the model from the
            // current dataset, fields, weights and barriers; this call throws on an invalid
            // setting, leaving modelLoaded untouched.
            setAnalsytSettingToUGC();
        }
      //导入网络模型。
        if (this.analystSetting.getNeedLoadModel())
        {
        	//清除错误信息
            Toolkit.clearErrors();
            // On success result stays true; on failure the branch below throws, so load() never
            // returns false from this path.
            result = FacilityAnalyst3DNative.jni_LoadModel(getHandle());
            if (!result)
            {
                // The need-load flag is kept true and modelLoaded reset so that the next load()
                // retries the native load and analyses keep rejecting calls meanwhile.
                analystSetting.setNeedLoadModel(true);
                modelLoaded = false;
                String info = Toolkit.getLastError();
                throw new IllegalArgumentException(info);
            }
            // Cleared only after a successful native load, so later load() calls skip rebuilding
            // until the setting asks for it again.
            analystSetting.setNeedLoadModel(false);
        }
        // Because a failed native load throws above and result starts true, this branch is the one
        // taken whenever load() returns, so modelLoaded ends true.
        if(result)
        {
            modelLoaded = true;
        }
        else
        {
            modelLoaded = false;
        }
        // The return value is true whenever the method returns normally; callers learn of a failed
        // load only through the IllegalArgumentException carrying the native error text.
        return result;
    }

    /**
     * Checks the network data and returns arc and node error maps, each keyed by ID. It needs a
     * valid license and handle and syncs a pending setting, but unlike the analyses it does not
     * require a loaded model.
     */
    public FacilityAnalystCheckResult3D check() {
        checkLicense();
        if (getHandle() == 0) {
            String info = InternalResource.loadString("Check(List<Integer> arcErrorInfos, List<Integer> nodeErrorInfos)", "Handle_ObjectHasBeenDisposed", "networkanalyst3d_resources");
            throw new IllegalStateException(info);
        }

        if (analystSetting.getNeedSet()) {
            setAnalsytSettingToUGC();
        }
      //获取错误信息
        //格式：弧段错误数、节点错误数、弧段错误信息、节点错误信息
        int[] resultInfos = FacilityAnalyst3DNative.jni_Check(getHandle());

        // A null or too-short array yields null, which callers must tell apart from an empty
        // result.
        if (resultInfos == null || resultInfos.length < 2) {
            return null;
        }
        // Both maps start empty and are handed to the result even when nothing is found.
        HashMap<Integer, Integer> tmpNodeMap = new HashMap<Integer, Integer>();
        HashMap<Integer, Integer> tmpArcMap = new HashMap<Integer, Integer>();
       //result数组里实际没有元素
        if (resultInfos.length == 2) {
            // Exactly two entries means only the counts came back, so an empty-map result is
            // returned without reading them.
            return new FacilityAnalystCheckResult3D(tmpArcMap, tmpNodeMap);
        }

        // Each count is the number of ints in its section, read as ID/value pairs, which is why
        // the loops below step by two. Example: [4, 2, 7, 1, 9, 3, 12, 5] gives arcErrorCount 4
        // and nodeErrorCount 2.
        int arcErrorCount = resultInfos[0];
        int nodeErrorCount = resultInfos[1];
        // k marks where the arc section begins, just after the two counts.
        int k = 2;
        // Exclusive end of the arc section; with the example above endIndex is 2 + 4 = 6.
        int endIndex = k + arcErrorCount;
        // 弧段错误信息直接从索引2开始，到索引为arcErrorCount+2
        for (int i = k; i < endIndex; i += 2) {
            // Each pair is stored as ID to value; in the example i = 2 puts 7 -> 1 and i = 4 puts
            // 9 -> 3. A repeated ID keeps only the last value.
            tmpArcMap.put(resultInfos[i], resultInfos[i + 1]);
        }
       //节点错误信息紧随弧段错误信息之后
        endIndex = k + arcErrorCount + nodeErrorCount;
        // In the example the node loop runs from 6 to 8, so i = 6 puts 12 -> 5 into the node map.
        for (int i = k + arcErrorCount; i < endIndex; i += 2) {
            tmpNodeMap.put(resultInfos[i], resultInfos[i + 1]);
        }

        // Arc map first, node map second, matching the constructor's parameter order.
        return new FacilityAnalystCheckResult3D(tmpArcMap, tmpNodeMap);
    }
    
    /// <summary>
    /// 从指定的结点出发，返回环路。
    /// </summary>
    ///
    private int[] findLoopsFromNodes(int[] nodeIDs) {
        // Shares its guard sequence with the other private analyses: license, handle, loaded
        // model, null array, then positive IDs. The first failing guard throws, so the native call
        // is reached only with a loaded model and all IDs at least 1.
        checkLicense();
        if (getHandle() == 0) {
            String info = InternalResource.loadString("findLoopsFromNodes(int[] ids)", "Handle_ObjectHasBeenDisposed", "networkanalyst3d_resources");
            throw new IllegalStateException(info);

        }
        
        // isLoadModelNeeded is true when the setting still needs syncing or no load has succeeded,
        // so a setting changed after load() blocks this call until load() runs again.
        if (isLoadModelNeeded()) {
            String info = InternalResource.loadString("", "FacilityAnalyst_LoadModelNeeded", "networkanalyst3d_resources");
            throw new IllegalStateException(info);
        }
       //节点ID数组为null则抛出空指针异常
        if (nodeIDs == null) {
            // An empty array passes this check and the ID loop, so an empty array reaches the
            // native call unchanged.
            String info = InternalResource.loadString("nodeIDs", "Global_ArgumentNull", "networkanalyst3d_resources");
            throw new NullPointerException(info);
        }

        // Each ID is checked individually and the message names the index; e.g. {3, 0, 5} fails at
        // nodeIDs[1].
        for (int i = 0; i < nodeIDs.length; i++) {
            if (nodeIDs[i] <= 0) {
                String info = InternalResource.loadString("nodeIDs[" + i + "]", "Global_IDShouldGreaterThanZero", "networkanalyst3d_resources");
                throw new IllegalArgumentException(info);
            }
        }
        // The last argument is true here and false in findLoopsFromEdges, telling the one native
        // entry point whether the IDs are node IDs or edge IDs. Barriers are read from the setting
        // at call time.
        return FacilityAnalyst3DNative.jni_FindLoops(getHandle(), nodeIDs, analystSetting.getBarrierEdges(), analystSetting.getBarrierNodes(),true);
    }
    
    /// <summary>
    /// 从指定的弧段出发，返回环路。
    /// </summary>
    ///
    private int[] findLoopsFromEdges(int[] edgeIDs) {
        // Same guards and native entry point as findLoopsFromNodes, with the IDs taken as edge
        // IDs.
        checkLicense();
        if (getHandle() == 0) {
            String info = InternalResource.loadString("findLoopsFromEdges(int[] edgeIDs)", "Handle_ObjectHasBeenDisposed", "networkanalyst3d_resources");
            throw new IllegalStateException(info);
        }
        
        if (isLoadModelNeeded()) {
            String info = InternalResource.loadString("", "FacilityAnalyst_LoadModelNeeded", "networkanalyst3d_resources");
            throw new IllegalStateException(info);
        }

        if (edgeIDs == null) {
            String info = InternalResource.loadString("edgeIDs", "Global_ArgumentNull", "networkanalyst3d_resources");
            throw new NullPointerException(info);
        }

        for (int i = 0; i < edgeIDs.length; i++) {
            if (edgeIDs[i] <= 0) {
                String info = InternalResource.loadString("edgeIDs[" + i + "]", "Global_IDShouldGreaterThanZero", "networkanalyst3d_resources");
                throw new IllegalArgumentException(info);
            }
        }

        // Passes false as the last argument so the native side reads edgeIDs as edges; the barrier
        // edges come before the barrier nodes in this argument list.
        return FacilityAnalyst3DNative.jni_FindLoops(getHandle(), edgeIDs, analystSetting.getBarrierEdges(), analystSetting.getBarrierNodes(),false);
    }

    /// <summary>
    /// 从指定的结点出发，返回与之相连的弧段。
    /// </summary>
    ///
    private int[] findConnectedEdgesFromNodes(int[] nodeIDs) {
        // Validates like the other private analyses and then asks the native object for edges
        // connected to the given nodes.
        checkLicense();
        if (getHandle() == 0) {
            String info = InternalResource.loadString("findConnectedEdgesFromNodes(int[] nodeIDs)", "Handle_ObjectHasBeenDisposed", "networkanalyst3d_resources");
            throw new IllegalStateException(info);
        }
        
        if (isLoadModelNeeded()) {
            String info = InternalResource.loadString("", "FacilityAnalyst_LoadModelNeeded", "networkanalyst3d_resources");
            throw new IllegalStateException(info);
        }

        if (nodeIDs == null) {
            String info = InternalResource.loadString("nodeIDs", "Global_ArgumentNull", "networkanalyst3d_resources");
            throw new NullPointerException(info);
        }

        for (int i = 0; i < nodeIDs.length; i++) {
            if (nodeIDs[i] <= 0) {
                String info = InternalResource.loadString("nodeIDs[" + i + "]", "Global_IDShouldGreaterThanZero", "networkanalyst3d_resources");
                throw new IllegalArgumentException(info);
            }
        }

        // The third argument true selects connected edges; the unconnected variants pass false to
        // the same entry point. The final true marks the IDs as nodes.
        return FacilityAnalyst3DNative.jni_FindConnectedEdges(getHandle(), nodeIDs, true, analystSetting.getBarrierEdges(), analystSetting.getBarrierNodes(),true);
    }

    /// <summary>
     /// 从指定的弧段出发，返回与之相连的弧段。
    /// </summary>
    ///
    private int[] findConnectedEdgesFromEdges(int[] edgeIDs) {
        // Edge-ID counterpart of findConnectedEdgesFromNodes; all four connected and unconnected
        // variants share one native call.
        checkLicense();
        if (getHandle() == 0) {
            String info = InternalResource.loadString("findConnectedEdgesFromEdges(int[] edgeIDs)", "Handle_ObjectHasBeenDisposed", "networkanalyst3d_resources");
            throw new IllegalStateException(info);
        }
       //判断是否需要先导入模型
        if (isLoadModelNeeded()) {
            String info = InternalResource.loadString("", "FacilityAnalyst_LoadModelNeeded", "networkanalyst3d_resources");
            throw new IllegalStateException(info);
        }
        if (edgeIDs == null) {
            String info = InternalResource.loadString("edgeIDs", "Global_ArgumentNull", "networkanalyst3d_resources");
            throw new NullPointerException(info);
        }

        for (int i = 0; i < edgeIDs.length; i++) {
            if (edgeIDs[i] <= 0) {
                String info = InternalResource.loadString("edgeIDs[" + i + "]", "Global_IDShouldGreaterThanZero", "networkanalyst3d_resources");
                throw new IllegalArgumentException(info);
            }
        }
        // true for connected edges, false at the end for edge IDs.
        return FacilityAnalyst3DNative.jni_FindConnectedEdges(getHandle(), edgeIDs, true, analystSetting.getBarrierEdges(), analystSetting.getBarrierNodes(),false);
    }

    /// <summary>
     /// 从指定的结点出发，返回与之不相连的弧段。
    /// </summary>
    ///
    private int[] findUnconnectedEdgesFromNodes(int[] nodeIDs) {
        // Same checks as the connected variants; the difference lies only in the third native
        // argument.
        checkLicense();
        if (getHandle() == 0) {
            String info = InternalResource.loadString("findUnconnectedEdgesFromNodes(int[] nodeIDs)", "Handle_ObjectHasBeenDisposed", "networkanalyst3d_resources");
            throw new IllegalStateException(info);
        }
        
        if (isLoadModelNeeded()) {
            String info = InternalResource.loadString("", "FacilityAnalyst_LoadModelNeeded", "networkanalyst3d_resources");
            throw new IllegalStateException(info);
        }
       //判断节点ID数组为null则抛出空指针异常
        if (nodeIDs == null) {
            String info = InternalResource.loadString("nodeIDs", "Global_ArgumentNull", "networkanalyst3d_resources");
            throw new NullPointerException(info);
        }
      //节点ID必须大于零，反之抛出非法参数异常
        for (int i = 0; i < nodeIDs.length; i++) {
            if (nodeIDs[i] <= 0) {
                String info = InternalResource.loadString("nodeIDs[" + i + "]", "Global_IDShouldGreaterThanZero", "networkanalyst3d_resources");
                throw new IllegalArgumentException(info);
            }
        }

        // false as the third argument asks for edges not connected to the given nodes; the final
        // true marks node IDs.
        return FacilityAnalyst3DNative.jni_FindConnectedEdges(getHandle(), nodeIDs, false, analystSetting.getBarrierEdges(), analystSetting.getBarrierNodes(),true);
    }
    
    /// <summary>
     /// 从指定的弧段出发，返回与之不相连的弧段。
    /// </summary>
    ///
    private int[] findUnconnectedEdgesFromEdges(int[] edgeIDs) {
        // Edge-ID form of the unconnected search, combining false for unconnected with false for
        // edge IDs.
        checkLicense();
        if (getHandle() == 0) {
            String info = InternalResource.loadString("findUnconnectedEdges(int[] edgeIDs)", "Handle_ObjectHasBeenDisposed", "networkanalyst3d_resources");
            throw new IllegalStateException(info);
        }
       if (isLoadModelNeeded()) {
            String info = InternalResource.loadString("", "FacilityAnalyst_LoadModelNeeded", "networkanalyst3d_resources");
            throw new IllegalStateException(info);
        }
        if (edgeIDs == null) {
            String info = InternalResource.loadString("edgeIDs", "Global_ArgumentNull", "networkanalyst3d_resources");
            throw new NullPointerException(info);
        }

        for (int i = 0; i < edgeIDs.length; i++) {
            if (edgeIDs[i] <= 0) {
                String info = InternalResource.loadString("edgeIDs[" + i + "]", "Global_IDShouldGreaterThanZero", "networkanalyst3d_resources");
                throw new IllegalArgumentException(info);
            }
        }
        // Both boolean flags are false: edges not connected, starting from edge IDs.
        return FacilityAnalyst3DNative.jni_FindConnectedEdges(getHandle(), edgeIDs, false, analystSetting.getBarrierEdges(), analystSetting.getBarrierNodes(),false);
    }
    
  //查找多个结点的共同上游
    private int[] findCommonAncestorsFromNodes(int[] nodeIDs,
            boolean isUncertainDirectionValid) {
        // Runs the usual guard sequence, then always uses the first weight field of the setting,
        // since this method takes no weight name.
        checkLicense();
        if (getHandle() == 0) {
            String info = InternalResource
                    .loadString(
                            "findCommonAncestorsFromNodes(int[] nodeIDs, String weightName, boolean isUncertainDirectionValid)",
                            "Handle_ObjectHasBeenDisposed",
                            "networkanalyst3d_resources");
            throw new IllegalStateException(info);
        }

        if (isLoadModelNeeded()) {
            String info = InternalResource.loadString("", "FacilityAnalyst_LoadModelNeeded", "networkanalyst3d_resources");
            throw new IllegalStateException(info);
        }

        if (nodeIDs == null) {
            String info = InternalResource.loadString("nodeIDs", "Global_ArgumentNull", "networkanalyst3d_resources");
            throw new NullPointerException(info);
        }

        for (int i = 0; i < nodeIDs.length; i++) {
            if (nodeIDs[i] <= 0) {
                String info = InternalResource.loadString("nodeIDs[" + i + "]", "Global_IDShouldGreaterThanZero", "networkanalyst3d_resources");
                throw new IllegalArgumentException(info);
            }
        }

        // The weight is always entry 0 of the setting's weight list; callers cannot choose another
        // one here.
        String weightName = analystSetting.getWeightFieldInfos().get(0)
                .getName();
        // The integer argument 0 is what separates this from the catchment variants, which pass 1
        // to the same native call; the final true marks node IDs.
        return FacilityAnalyst3DNative.jni_FindCommonAncestors(getHandle(),
                nodeIDs, weightName, isUncertainDirectionValid, 0,
                analystSetting.getBarrierEdges(),
                analystSetting.getBarrierNodes(),true);
    }

    /**
     * Edge-ID form of findCommonAncestorsFromNodes: same guards, first weight field, integer
     * argument 0, and false as the last argument for edge IDs.
     */
    private int[] findCommonAncestorsFromEdges(int[] edgeIDs,
            boolean isUncertainDirectionValid) {
        checkLicense();
        if (getHandle() == 0) {
            String info = InternalResource
                    .loadString(
                            "findCommonAncestorsFromNodes(int[] edgeIDs, String weightName, boolean isUncertainDirectionValid)",
                            "Handle_ObjectHasBeenDisposed", "networkanalyst3d_resources");
            throw new IllegalStateException(info);
        }
        if (isLoadModelNeeded()) {
            String info = InternalResource.loadString("", "FacilityAnalyst_LoadModelNeeded", "networkanalyst3d_resources");
            throw new IllegalStateException(info);
        }
        if (edgeIDs == null) {
            String info = InternalResource.loadString("edgeIDs", "Global_ArgumentNull", "networkanalyst3d_resources");
            throw new NullPointerException(info);
        }
        for (int i = 0; i < edgeIDs.length; i++) {
            if (edgeIDs[i] <= 0) {
                String info = InternalResource.loadString(
                        "edgeIDs[" + i + "]",
                        "Global_IDShouldGreaterThanZero", "networkanalyst3d_resources");
                throw new IllegalArgumentException(info);
            }
        }
 
        String weightName = analystSetting.getWeightFieldInfos().get(0).getName();
        // Argument order matches the node form except for the trailing false.
        return FacilityAnalyst3DNative.jni_FindCommonAncestors(getHandle(),edgeIDs, weightName, isUncertainDirectionValid, 0,analystSetting.getBarrierEdges(),analystSetting.getBarrierNodes(),false);
    }
    
    /// <summary>
     /// 查找多个结点的共同下游。
    /// </summary>
    ///
    private int[] findCommonCatchmentsFromNodes(int[] nodeIDs,
            boolean isUncertainDirectionValid) {
        // Differs from findCommonAncestorsFromNodes only in passing 1 instead of 0 to the shared
        // native call.
        checkLicense();
        if (getHandle() == 0) {
            String info = InternalResource
                    .loadString(
                            "findCommonCatchmentsFromNodes(int[] nodeIDs, String weightName, boolean isUncertainDirectionValid)",
                            "Handle_ObjectHasBeenDisposed",
                            "networkanalyst3d_resources");
            throw new IllegalStateException(info);
        }

        if (isLoadModelNeeded()) {
            String info = InternalResource.loadString("", "FacilityAnalyst_LoadModelNeeded", "networkanalyst3d_resources");
            throw new IllegalStateException(info);
        }

        if (nodeIDs == null) {
            String info = InternalResource.loadString("nodeIDs", "Global_ArgumentNull", "networkanalyst3d_resources");
            throw new NullPointerException(info);
        }

        for (int i = 0; i < nodeIDs.length; i++) {
            if (nodeIDs[i] <= 0) {
                String info = InternalResource.loadString("nodeIDs[" + i + "]", "Global_IDShouldGreaterThanZero", "networkanalyst3d_resources");
                throw new IllegalArgumentException(info);
            }
        }

        String weightName = analystSetting.getWeightFieldInfos().get(0)
                .getName();
        // Same native entry point as the ancestor search; 1 selects the catchment form, and true
        // marks node IDs.
        return FacilityAnalyst3DNative.jni_FindCommonAncestors(getHandle(),
                nodeIDs, weightName, isUncertainDirectionValid, 1,
                analystSetting.getBarrierEdges(),
                analystSetting.getBarrierNodes(),true);
    }

  //查找多个弧段的共同下游
    private int[] findCommonCatchmentsFromEdges(int[] edgeIDs,
            boolean isUncertainDirectionValid) {
        // Edge-ID catchment search, combining integer argument 1 with false for edge IDs.
        checkLicense();
        if (getHandle() == 0) {
            String info = InternalResource.loadString("findCommonCatchmentsFromEdges(int[] edges, String weightName, boolean isUncertainDirectionValid)", "Handle_ObjectHasBeenDisposed","networkanalyst3d_resources");
            throw new IllegalStateException(info);
        }

        if (isLoadModelNeeded()) {
            String info = InternalResource.loadString("", "FacilityAnalyst_LoadModelNeeded", "networkanalyst3d_resources");
            throw new IllegalStateException(info);
        }

        if (edgeIDs == null) {
            String info = InternalResource.loadString("edgeIDs", "Global_ArgumentNull", "networkanalyst3d_resources");
            throw new NullPointerException(info);
        }

        for (int i = 0; i < edgeIDs.length; i++) {
            if (edgeIDs[i] <= 0) {
                String info = InternalResource.loadString(
                        "edgeIDs[" + i + "]",
                        "Global_IDShouldGreaterThanZero", "networkanalyst3d_resources");
                throw new IllegalArgumentException(info);
            }
        }

        String weightName = analystSetting.getWeightFieldInfos().get(0)
                .getName();
        // 1 for the catchment form and false for edge IDs, with the first weight field as in the
        // other common searches.
        return FacilityAnalyst3DNative.jni_FindCommonAncestors(getHandle(),
                edgeIDs, weightName, isUncertainDirectionValid, 1,
                analystSetting.getBarrierEdges(),
                analystSetting.getBarrierNodes(),false);
    }
    
    //从指定的结点出发查找源
    public FacilityAnalystResult3D findSourceFromNode(int nodeID,
                                                                         String weightName, boolean isUncertainDirectionValid) {
        // Public search from one node. Unlike load() and the private analyses it does not call
        // checkLicense, so only the handle, model, ID and weight name are validated before the
        // native call.
        if (getHandle() == 0) {
            String info = InternalResource
                    .loadString(
                            "findSourceFromNode(int nodeID, String weightName, boolean isUncertainDirectionValid)",
                            "Handle_ObjectHasBeenDisposed",
                            "networkanalyst3d_resources");
            throw new IllegalStateException(info);
        }

        // Throws until load() has succeeded with the current setting.
        if (isLoadModelNeeded()) {
            String info = InternalResource.loadString("", "FacilityAnalyst_LoadModelNeeded", "networkanalyst3d_resources");
            throw new IllegalStateException(info);
        }

        // Node IDs start at 1; zero or negative is rejected with IllegalArgumentException.
        if (nodeID <= 0) {
            String info = InternalResource.loadString("nodeID", "Global_IDShouldGreaterThanZero", "networkanalyst3d_resources");
            throw new IllegalArgumentException(info);
        }

        // A null or blank name falls back to the first weight field of the setting, e.g. "  "
        // trims to length 0 and selects entry 0. Any other name must be found in the setting's
        // weight list or the call throws; there is no trimming of a non-blank name before the
        // lookup.
        if (weightName == null || weightName.trim().length() == 0) {
            weightName = analystSetting.getWeightFieldInfos().get(0).getName();
        } else if (analystSetting.getWeightFieldInfos().indexOf(weightName) == -1) {
                String info = InternalResource.loadString(
                        "weightName",
                        "FacilityAnalyst_SpecifiedWeightNameNotExist", "networkanalyst3d_resources");
                throw new IllegalArgumentException(info);
        }

        // Returns two arrays, edges at index 0 and nodes at index 1. The integer 0 selects the
        // source form; the sink methods pass 1 to this same call, and true marks a node ID.
        int[][] result = FacilityAnalyst3DNative.jni_FindSource(getHandle(), nodeID, weightName, isUncertainDirectionValid, 0, analystSetting.getBarrierEdges(), analystSetting.getBarrierNodes(),true);

        int[] edges = result[0];
        int[] nodes = result[1];
        // jni_GetCost takes only the handle, so the cost comes from state held by the native
        // object and is read right after the query that produced it.
        double cost = FacilityAnalyst3DNative.jni_GetCost(getHandle());
        // If either the edge list or the node list is empty the method returns null, not an empty
        // result, even though the cost has already been read.
        if (edges.length == 0 || nodes.length == 0) {
            return null;
        }

        // Edges, nodes and cost are passed in that order.
        return new FacilityAnalystResult3D(edges, nodes, cost);
    }
  //从指定的弧段出发查找源
    public FacilityAnalystResult3D findSourceFromEdge(int edgeID,
                                                                         String weightName, boolean isUncertainDirectionValid) {
        // Edge-ID counterpart of findSourceFromNode with the same checks and weight-name
        // defaulting.
        if (getHandle() == 0) {
            String info = InternalResource
                    .loadString(
                            "findSourceFromNode(int edgeID, String weightName, boolean isUncertainDirectionValid)",
                            "Handle_ObjectHasBeenDisposed",
                            "networkanalyst3d_resources");
            throw new IllegalStateException(info);
        }
        if (isLoadModelNeeded()) {
            String info = InternalResource.loadString("", "FacilityAnalyst_LoadModelNeeded", "networkanalyst3d_resources");
            throw new IllegalStateException(info);
        }
        if (edgeID <= 0) {
            String info = InternalResource.loadString("edgeID", "Global_IDShouldGreaterThanZero", "networkanalyst3d_resources");
            throw new IllegalArgumentException(info);
        }

        if (weightName == null || weightName.trim().length() == 0) {
            weightName = analystSetting.getWeightFieldInfos().get(0).getName();
        } else if (analystSetting.getWeightFieldInfos().indexOf(weightName) == -1) {
                String info = InternalResource.loadString("weightName", "FacilityAnalyst_SpecifiedWeightNameNotExist", "networkanalyst3d_resources");
                throw new IllegalArgumentException(info);
        }
       
        // Integer 0 for the source form, false at the end for an edge ID.
        int[][] result = FacilityAnalyst3DNative.jni_FindSource(getHandle(),edgeID, weightName, isUncertainDirectionValid, 0,analystSetting.getBarrierEdges(), analystSetting.getBarrierNodes(), false);

        int[] edges = result[0];
        int[] nodes = result[1];
        double cost = FacilityAnalyst3DNative.jni_GetCost(getHandle());
        if (edges.length == 0 || nodes.length == 0) {
            return null;
        }

        return new FacilityAnalystResult3D(edges, nodes, cost);
    }
    //从指定的结点出发查找汇
    public FacilityAnalystResult3D findSinkFromNode(int nodeID,
                                                                       String weightName, boolean isUncertainDirectionValid) {
        // Sink search from a node; validation and weight defaulting match findSourceFromNode.
        if (getHandle() == 0) {
            String info = InternalResource
                    .loadString(
                            "findSinkFromNode(int id, String weightName, boolean isUncertainDirectionValid)",
                            "Handle_ObjectHasBeenDisposed",
                            "networkanalyst3d_resources");
            throw new IllegalStateException(info);
        }

        if (isLoadModelNeeded()) {
            String info = InternalResource.loadString("", "FacilityAnalyst_LoadModelNeeded", "networkanalyst3d_resources");
            throw new IllegalStateException(info);
        }

        if (nodeID <= 0) {
            String info = InternalResource.loadString(
                    "nodeID", "Global_IDShouldGreaterThanZero", "networkanalyst3d_resources");
            throw new IllegalArgumentException(info);
        }

        if (weightName == null || weightName.trim().length() == 0) {
            weightName = analystSetting.getWeightFieldInfos().get(0)
                    .getName();
        } else if (analystSetting.getWeightFieldInfos().indexOf(
                weightName) == -1) {
                String info = InternalResource.loadString(
                        "weightName",
                        "FacilityAnalyst_SpecifiedWeightNameNotExist", "networkanalyst3d_resources");
                throw new IllegalArgumentException(info);
        }

        // Calls jni_FindSource with 1 instead of 0; that integer alone separates sink from source,
        // and true marks a node ID.
        int[][] result = FacilityAnalyst3DNative.jni_FindSource(
                getHandle(), nodeID, weightName, isUncertainDirectionValid,
                1, analystSetting.getBarrierEdges(),
                analystSetting.getBarrierNodes(),true);

        int[] edges = result[0];
        int[] nodes = result[1];
        double cost = FacilityAnalyst3DNative.jni_GetCost(getHandle());
        if (edges.length == 0 || nodes.length == 0) {
            return null;
        }

        return new FacilityAnalystResult3D(edges, nodes, cost);
    }

  //从指定的弧段出发查找汇
    public FacilityAnalystResult3D findSinkFromEdge(int edgeID,
                                                                       String weightName, boolean isUncertainDirectionValid) {
        // Edge-ID sink search, with the same guard order as the node form.
        if (getHandle() == 0) {
            String info = InternalResource
                    .loadString(
                            "findSinkFromEdge(int edgeID, String weightName, boolean isUncertainDirectionValid)",
                            "Handle_ObjectHasBeenDisposed",
                            "networkanalyst3d_resources");
            throw new IllegalStateException(info);
        }

        if (isLoadModelNeeded()) {
            String info = InternalResource.loadString("", "FacilityAnalyst_LoadModelNeeded", "networkanalyst3d_resources");
            throw new IllegalStateException(info);
        }

        if (edgeID <= 0) {
            String info = InternalResource.loadString("edgeID", "Global_IDShouldGreaterThanZero", "networkanalyst3d_resources");
            throw new IllegalArgumentException(info);
        }

        if (weightName == null || weightName.trim().length() == 0) {
            weightName = analystSetting.getWeightFieldInfos().get(0).getName();
        } else if (analystSetting.getWeightFieldInfos().indexOf(weightName) == -1) {
                String info = InternalResource.loadString(
                        "weightName",
                        "FacilityAnalyst_SpecifiedWeightNameNotExist", "networkanalyst3d_resources");
                throw new IllegalArgumentException(info);
        }

        // 1 selects the sink form, false marks an edge ID.
        int[][] result = FacilityAnalyst3DNative.jni_FindSource(
                getHandle(), edgeID, weightName, isUncertainDirectionValid, 1,
                analystSetting.getBarrierEdges(),
                analystSetting.getBarrierNodes(),false);

        int[] edges = result[0];
        int[] nodes = result[1];
        double cost = FacilityAnalyst3DNative.jni_GetCost(getHandle());
        if (edges.length == 0 || nodes.length == 0) {
            return null;
        }

        return new FacilityAnalystResult3D(edges, nodes, cost);
    }
   //从指定的结点出发进行上游追踪
    public FacilityAnalystResult3D traceUpFromNode(int nodeID,
                                                                      String weightName, boolean isUncertainDirectionValid) {
        // Upstream trace from a node. The checks follow the same order as the source and sink
        // searches, but the native entry point is jni_TraceUp.
        if (getHandle() == 0) {
            String info = InternalResource
                    .loadString(
                            "traceUpFromNode(int nodeID, String weightName, boolean isUncertainDirectionValid)",
                            "Handle_ObjectHasBeenDisposed",
                            "networkanalyst3d_resources");
            throw new IllegalStateException(info);
        }

        if (isLoadModelNeeded()) {
            String info = InternalResource.loadString(
                    "",
                    "FacilityAnalyst_LoadModelNeeded", "networkanalyst3d_resources");
            throw new IllegalStateException(info);
        }

        if (nodeID <= 0) {
            String info = InternalResource.loadString(
                    "nodeID", "Global_IDShouldGreaterThanZero", "networkanalyst3d_resources");
            throw new IllegalArgumentException(info);
        }

        if (weightName == null || weightName.trim().length() == 0) {
            weightName = analystSetting.getWeightFieldInfos().get(0)
                    .getName();
        } else if (analystSetting.getWeightFieldInfos().indexOf(
                weightName) == -1) {
                String info = InternalResource.loadString(
                        "weightName",
                        "FacilityAnalyst_SpecifiedWeightNameNotExist", "networkanalyst3d_resources");
                throw new IllegalArgumentException(info);
        }

        // Integer 0 selects the upward trace; traceDownFromNode passes 1 to this same native call.
        // Edges and nodes come back as two arrays.
        int[][] result = FacilityAnalyst3DNative.jni_TraceUp(getHandle(), nodeID, weightName, isUncertainDirectionValid,     0, analystSetting.getBarrierEdges(),analystSetting.getBarrierNodes(),true);

        int[] edges = result[0];
        int[] nodes = result[1];

        double cost = FacilityAnalyst3DNative.jni_GetCost(getHandle());
        if (edges.length == 0 || nodes.length == 0) {
            return null;
        }

        return new FacilityAnalystResult3D(edges, nodes, cost);
    }

 //从指定的弧段出发进行上游追踪
    public  FacilityAnalystResult3D traceUpFromEdge(int edgeID,
                                                                     String weightName, boolean isUncertainDirectionValid) {
        // Edge-ID form of traceUpFromNode.
        if (getHandle() == 0) {
            String info = InternalResource
                    .loadString(
                            "traceUpFromNode(int edgeID, String weightName, boolean isUncertainDirectionValid)",
                            "Handle_ObjectHasBeenDisposed",
                            "networkanalyst3d_resources");
            throw new IllegalStateException(info);
        }

        if (isLoadModelNeeded()) {
            String info = InternalResource.loadString("", "FacilityAnalyst_LoadModelNeeded", "networkanalyst3d_resources");
            throw new IllegalStateException(info);
        }

        if (edgeID <= 0) {
            String info = InternalResource.loadString(
                    "edgeID", "Global_IDShouldGreaterThanZero",
                    "networkanalyst3d_resources");
            throw new IllegalArgumentException(info);
        }

        if (weightName == null || weightName.trim().length() == 0) {
            weightName = analystSetting.getWeightFieldInfos().get(0)
                    .getName();
        } else if (analystSetting.getWeightFieldInfos().indexOf(
                weightName) == -1) {
                String info = InternalResource.loadString(
                        "weightName",
                        "FacilityAnalyst_SpecifiedWeightNameNotExist", "networkanalyst3d_resources");
                throw new IllegalArgumentException(info);
        }

        // 0 for the upward trace, false for an edge ID.
        int[][] result = FacilityAnalyst3DNative.jni_TraceUp(
                getHandle(), edgeID, weightName, isUncertainDirectionValid, 0,
                analystSetting.getBarrierEdges(),
                analystSetting.getBarrierNodes(),false);

        int[] edges = result[0];
        int[] nodes = result[1];

        double cost = FacilityAnalyst3DNative.jni_GetCost(getHandle());
        if (edges.length == 0 || nodes.length == 0) {
            return null;
        }

        return new FacilityAnalystResult3D(edges, nodes, cost);
    }
    
   //从指定的结点出发进行下游追踪
    public  FacilityAnalystResult3D traceDownFromNode(int nodeID,
                                                                     String weightName, boolean isUncertainDirectionValid) {
        // Downstream trace from a node, validated exactly like the upward trace.
        if (getHandle() == 0) {
            String info = InternalResource
                    .loadString(
                            "traceDownFromNode(int nodeID, String weightName, boolean isUncertainDirectionValid)",
                            "Handle_ObjectHasBeenDisposed",
                            "networkanalyst3d_resources");
            throw new IllegalStateException(info);
        }

        if (isLoadModelNeeded()) {
            String info = InternalResource.loadString("", "FacilityAnalyst_LoadModelNeeded","networkanalyst3d_resources");
            throw new IllegalStateException(info);
        }

        if (nodeID <= 0) {
            String info = InternalResource.loadString("nodeID", "Global_IDShouldGreaterThanZero", "networkanalyst3d_resources");
            throw new IllegalArgumentException(info);
        }

        if (weightName == null || weightName.trim().length() == 0) {
            weightName = analystSetting.getWeightFieldInfos().get(0).getName();
        } else if (analystSetting.getWeightFieldInfos().indexOf(weightName) == -1) {
                String info = InternalResource
                        .loadString(
                                "weightName",
                                "FacilityAnalyst_SpecifiedWeightNameNotExist",
                                "networkanalyst3d_resources");
                throw new IllegalArgumentException(info);
        }

        // Uses jni_TraceUp with 1; the direction is chosen by that integer, not by a separate
        // native function. true marks a node ID.
        int[][] result = FacilityAnalyst3DNative.jni_TraceUp(getHandle(),
                nodeID, weightName, isUncertainDirectionValid, 1,
                analystSetting.getBarrierEdges(),
                analystSetting.getBarrierNodes(), true);

        int[] edges = result[0];
        int[] nodes = result[1];

        double cost = FacilityAnalyst3DNative.jni_GetCost(getHandle());
        if (edges.length == 0 || nodes.length == 0) {
            return null;
        }

        return new FacilityAnalystResult3D(edges, nodes, cost);
    }

    //从指定的弧段出发进行下游追踪
    public FacilityAnalystResult3D traceDownFromEdge(int edgeID,
                                                                       String weightName, boolean isUncertainDirectionValid) {
        // Edge-ID downstream trace.
        if (getHandle() == 0) {
            String info = InternalResource
                    .loadString(
                            "traceDownFromNode(int id, String weightName, boolean isUncertainDirectionValid, boolean isNodeID)",
                            "Handle_ObjectHasBeenDisposed",
                            "networkanalyst3d_resources");
            throw new IllegalStateException(info);
        }

        if (isLoadModelNeeded()) {
            String info = InternalResource.loadString("", "FacilityAnalyst_LoadModelNeeded", "networkanalyst3d_resources");
            throw new IllegalStateException(info);
        }

        if (edgeID <= 0) {
            String info = InternalResource.loadString("edgeID", "Global_IDShouldGreaterThanZero", "networkanalyst3d_resources");
            throw new IllegalArgumentException(info);
        }

        if (weightName == null || weightName.trim().length() == 0) {
            weightName = analystSetting.getWeightFieldInfos().get(0).getName();
        } else if (analystSetting.getWeightFieldInfos().indexOf(weightName) == -1) {
                String info = InternalResource.loadString(
                        "weightName",
                        "FacilityAnalyst_SpecifiedWeightNameNotExist", "networkanalyst3d_resources");
                throw new IllegalArgumentException(info);
        }

        // 1 selects the downward trace and false marks an edge ID.
        int[][] result = FacilityAnalyst3DNative.jni_TraceUp(
                getHandle(), edgeID, weightName, isUncertainDirectionValid, 1,
                analystSetting.getBarrierEdges(),
                analystSetting.getBarrierNodes(),false);

        int[] edges = result[0];
        int[] nodes = result[1];

        double cost = FacilityAnalyst3DNative.jni_GetCost(getHandle());
        if (edges.length == 0 || nodes.length == 0) {
            return null;
        }

        return new FacilityAnalystResult3D(edges, nodes, cost);
    }

    /// <summary>
    /// 检查网络中的环路
    /// </summary>
    private int[] checkLoops() {
        // Needs a license, a live handle and a loaded model; it takes no IDs and checks the whole
        // network with the setting's current barriers.
        checkLicense();
        if (getHandle() == 0) {
            String info = InternalResource.loadString("checkLoops()", "Handle_ObjectHasBeenDisposed", "networkanalyst3d_resources");
            throw new IllegalStateException(info);
        }
       if (isLoadModelNeeded()) {
            String info = InternalResource.loadString("", "FacilityAnalyst_LoadModelNeeded","networkanalyst3d_resources");
            throw new IllegalStateException(info);
        }

        // Only the barrier arrays are passed; the native side returns the loop result as a plain
        // int array.
        return FacilityAnalyst3DNative.jni_CheckLoops(getHandle(), analystSetting.getBarrierEdges(), analystSetting.getBarrierNodes());
    }

    /// <summary>
    /// 查找两结点间的最短路径
    /// </summary>
    /// <param name="startNodeID">查找的起点 ID</param>
    /// <param name="endNodeID">查找的终点 ID</param>
    /// <returns>FacilityAnalystResult，最佳路径结果的实例</returns>
    private FacilityAnalystResult3D findPathFromNode(int startNodeID, int endNodeID,
                                                                          String weightName) {
        // Path search between two nodes; both IDs must be at least 1 and the weight name follows
        // the same defaulting rule as the public searches.
        checkLicense();
        if (getHandle() == 0) {
            String info = InternalResource
                    .loadString(
                            "findPathFromNode(int startNodeID, int endNodeID, String weightName)",
                            "Handle_ObjectHasBeenDisposed",
                            "networkanalyst3d_resources");
            throw new IllegalStateException(info);
        }
        
        if (isLoadModelNeeded()) {
            String info = InternalResource.loadString("", "FacilityAnalyst_LoadModelNeeded","networkanalyst3d_resources");
            throw new IllegalStateException(info);
        }

        // Each endpoint is checked separately, so the message names whichever of startNodeID and
        // endNodeID is invalid.
        if (startNodeID <= 0) {
            String info = InternalResource.loadString("startNodeID", "Global_IDShouldGreaterThanZero", "networkanalyst3d_resources");
            throw new IllegalArgumentException(info);
        }

        if (endNodeID <= 0) {
            String info = InternalResource.loadString("endNodeID", "Global_IDShouldGreaterThanZero", "networkanalyst3d_resources");
            throw new IllegalArgumentException(info);
        }

        if (weightName == null || weightName.trim().length() == 0) {
            weightName = analystSetting.getWeightFieldInfos().get(0).getName();
        } else if (analystSetting.getWeightFieldInfos().indexOf(weightName) == -1) {
                String info = InternalResource.loadString(
                        "weightName",
                        "FacilityAnalyst_SpecifiedWeightNameNotExist", "networkanalyst3d_resources");
                throw new IllegalArgumentException(info);
        }
        
        // The final true marks node IDs; findPathFromEdge passes false to the same call.
        int[][] result = FacilityAnalyst3DNative.jni_FindPath(getHandle(), startNodeID, endNodeID, weightName, true, analystSetting.getBarrierEdges(), analystSetting.getBarrierNodes(),true);

        int[] edges = result[0];
        int[] nodes = result[1];
        // The cost of the path is read from the native object after the search, and the result is
        // null if either array is empty.
        double cost = FacilityAnalyst3DNative.jni_GetCost(getHandle());
        if (edges.length == 0 || nodes.length == 0) {
            return null;
        }

        return new FacilityAnalystResult3D(edges, nodes, cost);
    }

    /// <summary>
    /// 查找两设施间的最短路径，两点的位置由设施的 ID 确定。
    /// </summary>
    /// <param name="startEdgeID">指定查找的路径起点所在设施的 ID</param>
    /// <param name="endEdgeID">指定查找的路径终点所在设施的 ID</param>
    /// <returns>FacilityAnalystResult，最佳路径结果的实例</returns>
    private FacilityAnalystResult3D findPathFromEdge(int startEdgeID, int endEdgeID,
                                                                          String weightName) {
        // Edge-ID form of findPathFromNode, with the same checks applied to startEdgeID and
        // endEdgeID.
        checkLicense();
        if (getHandle() == 0) {
            String info = InternalResource
                    .loadString(
                            "findPathFromEdge(int startEdgeID, int endEdgeID, String weightName)",
                            "Handle_ObjectHasBeenDisposed",
                            "networkanalyst3d_resources");
            throw new IllegalStateException(info);
        }
        
        if (isLoadModelNeeded()) {
            String info = InternalResource.loadString("", "FacilityAnalyst_LoadModelNeeded","networkanalyst3d_resources");
            throw new IllegalStateException(info);
        }

        if (startEdgeID <= 0) {
            String info = InternalResource.loadString("startEdgeID", "Global_IDShouldGreaterThanZero", "networkanalyst3d_resources");
            throw new IllegalArgumentException(info);
        }

        if (endEdgeID <= 0) {
            String info = InternalResource.loadString("endEdgeID", "Global_IDShouldGreaterThanZero", "networkanalyst3d_resources");
            throw new IllegalArgumentException(info);
        }

        if (weightName == null || weightName.trim().length() == 0) {
            weightName = analystSetting.getWeightFieldInfos().get(0).getName();
        } else if (analystSetting.getWeightFieldInfos().indexOf(weightName) == -1) {
                String info = InternalResource.loadString(
                        "weightName",
                        "FacilityAnalyst_SpecifiedWeightNameNotExist", "networkanalyst3d_resources");
                throw new IllegalArgumentException(info);
        }
        
        // false at the end tells the native side the two IDs are edges.
        int[][] result = FacilityAnalyst3DNative.jni_FindPath(getHandle(), startEdgeID, endEdgeID, weightName, true, analystSetting.getBarrierEdges(), analystSetting.getBarrierNodes(),false);
                
        int[] edges = result[0];
        int[] nodes = result[1];
        double cost = FacilityAnalyst3DNative.jni_GetCost(getHandle());
        if (edges.length == 0 || nodes.length == 0) {
            return null;
        }

        return new FacilityAnalystResult3D(edges, nodes, cost);
    }

    /**
     * Finds critical facilities upstream of a node with respect to a set of source nodes. The
     * source array is checked before the loaded-model check, and a null array raises
     * IllegalArgumentException rather than NullPointerException. No weight name is used, and the
     * returned cost is always 0.
     */
    public FacilityAnalystResult3D findCriticalFacilitiesUpFromNode(int[] sourceNodeIDs, int nodeID,
                                                                                     boolean isUncertainDirectionValid) {
        if (getHandle() == 0) {
            String info = InternalResource
                    .loadString(
                            "findCriticalFacilitiesUpFromNode(int[] nodeIDs, int nodeID, boolean isUncertainDirectionValid)",
                            "Handle_ObjectHasBeenDisposed",
                            "networkanalyst3d_resources");
            throw new IllegalStateException(info);
        }

        // The null check must come before the length check below, which would otherwise
        // dereference null.
        if (sourceNodeIDs == null) {
            String info = InternalResource.loadString("sourceNodeIDs", "Global_ArgumentNull", "networkanalyst3d_resources");
            throw new IllegalArgumentException(info);
        }

        // At least one source node is required; an empty array is rejected.
        if (sourceNodeIDs.length == 0) {
            String info = InternalResource.loadString(
                    "sourceNodeIDs",
                    "Global_ArrayLengthShouldGreaterThanZero", "networkanalyst3d_resources");
            throw new IllegalArgumentException(info);
        }

        // Checked after the source array, so a bad array is reported even when no model is loaded.
        if (isLoadModelNeeded()) {
            String info = InternalResource.loadString("", "FacilityAnalyst_LoadModelNeeded","networkanalyst3d_resources");
            throw new IllegalStateException(info);
        }

        if (nodeID <= 0) {
            String info = InternalResource.loadString("nodeID", "Global_IDShouldGreaterThanZero", "networkanalyst3d_resources");
            throw new IllegalArgumentException(info);
        }

        // The result is one flat array: edge count, node count, then the edge IDs, then the node
        // IDs. The final true marks nodeID as a node ID.
        int[] result = FacilityAnalyst3DNative.jni_FindCriticalFacilitiesUp(
                getHandle(), nodeID, sourceNodeIDs,
                analystSetting.getBarrierEdges(),
                analystSetting.getBarrierNodes(), isUncertainDirectionValid,true);

        // Two entries or fewer means no IDs came back, and the method returns null below.
        if (result.length > 2) {
            // result[0] is the number of edge IDs and result[1] the number of node IDs that
            // follow.
            final int edgeSplitorIndex = result[0];
            final int ndoeSplitorIndex = result[1];
            // Example: [2, 1, 10, 11, 5] makes edges length 2 and nodes length 1.
            int[] edges = new int[edgeSplitorIndex];
            int[] nodes = new int[ndoeSplitorIndex];
            // Data starts after the two counts; index keeps that start for the node offset below.
            int startIndex = 2;
            int index = startIndex;
            int endIndex = startIndex + edgeSplitorIndex;
            int i = startIndex;
            // Copies result[2 .. 2+edgeCount) into edges; in the example edges becomes [10, 11].
            for (; i < endIndex; i++) {
                edges[i - startIndex] = result[i];
            }

            // The node section starts right after the edges, at 2 + edgeCount, and runs for
            // nodeCount entries.
            i = endIndex;
            endIndex += ndoeSplitorIndex;
            for (; i < endIndex; i++) {
                // Subtracting both the start and the edge count maps the first node entry to slot
                // 0; in the example i = 4 gives 4 - 2 - 2 = 0, so nodes becomes [5].
                nodes[i - index - edgeSplitorIndex] = result[i];
            }

            // Cost is fixed at 0; no jni_GetCost call is made here.
            return new FacilityAnalystResult3D(edges, nodes, 0);
        }

        // Reached when the native array holds no more than the two counts.
        return null;
    }

    /**
     * Edge-ID form of findCriticalFacilitiesUpFromNode: same source-array and model checks, same
     * flat result layout, with edgeID required to be at least 1.
     */
    public FacilityAnalystResult3D findCriticalFacilitiesUpFromEdge(int[] sourceNodeIDs, int edgeID,
                                                                                     boolean isUncertainDirectionValid) {
        if (getHandle() == 0) {
            String info = InternalResource
                    .loadString(
                            "findCriticalFacilitiesUpFromEdge(int[] nodeIDs, int nodeID, boolean isUncertainDirectionValid)",
                            "Handle_ObjectHasBeenDisposed",
                            "networkanalyst3d_resources");
            throw new IllegalStateException(info);
        }

        if (sourceNodeIDs == null) {
            String info = InternalResource.loadString("nodeIDs", "Global_ArgumentNull", "networkanalyst3d_resources");
            throw new IllegalArgumentException(info);
        }

        if (sourceNodeIDs.length == 0) {
            String info = InternalResource.loadString(
                    "nodeIDs",
                    "Global_ArrayLengthShouldGreaterThanZero", "networkanalyst3d_resources");
            throw new IllegalArgumentException(info);
        }

        if (isLoadModelNeeded()) {
            String info = InternalResource.loadString("", "FacilityAnalyst_LoadModelNeeded", "networkanalyst3d_resources");
            throw new IllegalStateException(info);
        }

        if (edgeID <= 0) {
            String info = InternalResource.loadString("edgeID", "Global_IDShouldGreaterThanZero","networkanalyst3d_resources");
            throw new IllegalArgumentException(info);
        }

        // false as the last argument marks edgeID as an edge; the source IDs are still node IDs.
        int[] result = FacilityAnalyst3DNative.jni_FindCriticalFacilitiesUp(getHandle(), edgeID, sourceNodeIDs,
                analystSetting.getBarrierEdges(),
                analystSetting.getBarrierNodes(), isUncertainDirectionValid,false);

        // Same decoding as the node form: two counts, then edges, then nodes, e.g. [1, 2, 8, 3, 4]
        // gives edges [8] and nodes [3, 4].
        if (result.length > 2) {
            final int edgeSplitorIndex = result[0];
            final int ndoeSplitorIndex = result[1];
            int[] edges = new int[edgeSplitorIndex];
            int[] nodes = new int[ndoeSplitorIndex];
            int startIndex = 2;
            int index = startIndex;
            int endIndex = startIndex + edgeSplitorIndex;
            int i = startIndex;
            for (; i < endIndex; i++) {
                edges[i - startIndex] = result[i];
            }

            i = endIndex;
            endIndex += ndoeSplitorIndex;
            for (; i < endIndex; i++) {
                nodes[i - index - edgeSplitorIndex] = result[i];
            }

            return new FacilityAnalystResult3D(edges, nodes, 0);
        }

        // null when the native array holds only the counts or less.
        return null;
    }
    /**
     * Frees the native object and the license. After this every public method that checks the
     * handle throws IllegalStateException.
     */
    public void dispose()
    {
        // Objects not marked disposable cannot be freed this way; the call throws
        // UnsupportedOperationException and leaves the handle and license alone.
        if (!getIsDisposable())
        {
            String info = InternalResource.loadString("dispose()", "Handle_UndisposableObject", "networkanalyst3d_resources");
            throw new UnsupportedOperationException(info);
        }
        // The zero test makes a second dispose() skip the native delete, so the native object is
        // deleted at most once.
        if (getHandle() != 0)
        {
            // The native object is deleted before the handle is cleared, so the delete still
            // receives the live handle value.
            FacilityAnalyst3DNative.jni_Delete(getHandle());
            clearHandle();
        }

        // Runs even when the handle was already 0; releaseLicense is a no-op once license is null,
        // so repeated dispose() calls do not fail here.
        releaseLicense();
    }

    /**
     * Copies the setting into the native object: dataset handle, four ID field names, direction
     * field, weight field names, barriers and tolerance. It returns at once when nothing has
     * changed, and each validation failure throws before the native call, leaving the need-set
     * flag true so the next load() tries again.
     */
    void setAnalsytSettingToUGC()
    {
        // Callers also test this flag, but the early return keeps a direct call from re-sending an
        // unchanged setting.
        if (!analystSetting.getNeedSet())
            return;
       //获取要进行网络分析的数据集 
        DatasetVector pDatasetVector = analystSetting.getNetworkDataset();
       //数据集未设置或已释放
        if (pDatasetVector == null || InternalHandle.getHandle(pDatasetVector) == 0)
        {
            // A missing dataset or one whose handle is 0 cannot be analysed, so syncing stops with
            // IllegalStateException.
            String info = InternalResource.loadString("m_analystSetting.getNetworkDataset()", "FacilityAnalyst_NetworkDatasetHasNotBeenSet", "networkanalyst3d_resources");
            throw new IllegalStateException(info);
        }
       //数据集未打开时先打开
        if(!pDatasetVector.isOpen())
            pDatasetVector.open();
      //判断数据集是否为三维网络数据集
        if (pDatasetVector.getType() != com.torrerio.data.DatasetType.NETWORK3D)
        {
            // Only a NETWORK3D dataset is accepted; any other type stops the sync here.
            String info = InternalResource.loadString("m_analystSetting.getNetworkDataset().getType()", "FacilityAnalyst_DatasetTypeMustBeNetwork", "networkanalyst3d_resources");
            throw new IllegalStateException(info);
        }
      //数据集的原生句柄

        long handle = InternalHandle.getHandle(pDatasetVector);

        // The native call expects the ID field names in this fixed order: node ID, edge ID,
        // from-node ID, to-node ID.
        String[] fields = new String[4];
        fields[0] = analystSetting.getNodeIDField();
        fields[1] = analystSetting.getEdgeIDField();
        fields[2] = analystSetting.getFNodeIDField();
        fields[3] = analystSetting.getTNodeIDField();
       //检查字段名称是否正确 
        if (!checkFieldNames(fields, pDatasetVector))
        {
            // Raised when checkFieldNames reports that any of the four names fails its check
            // against the dataset.
            String info = InternalResource.loadString("fields", "FacilityAnalystSetting_FieldIsNotInNetworkDataset", "networkanalyst3d_resources");
            throw new IllegalArgumentException(info);
        }
        // At least one weight field is required; the searches default to entry 0, so an empty list
        // is rejected here.
        WeightFieldInfos3D pWeightFieldInfos = analystSetting.getWeightFieldInfos();
        // Null and a zero or negative count are both refused.
        if (pWeightFieldInfos == null || pWeightFieldInfos.getCount() <= 0)
        {
            String info = InternalResource.loadString("m_analystSetting.getWeightFieldInfos()", "FacilityAnalystSetting_WeightFieldInfoCountShouldGreaterThanZero", "networkanalyst3d_resources");
            throw new IllegalArgumentException(info);
        }

        // Three parallel arrays are filled by index, so entry i of each describes the same weight
        // field: its name, its from-to field and its to-from field.
        int count = pWeightFieldInfos.getCount();
        String[] weightName =new String[count];
        String[] ftWeightName =new String[count];
        String[] tfWeightName =new String[count];

        // Example: two weight infos give arrays of length 2, with index 0 holding the first info's
        // name, from-to field and to-from field.
        for (int i = 0; i < count; i++)
        {
            weightName[i] = pWeightFieldInfos.get(i).getName();
            ftWeightName[i] = pWeightFieldInfos.get(i).getFTWeightField();
            tfWeightName[i] = pWeightFieldInfos.get(i).getTFWeightField();
        }

        // Barriers and tolerance are read now and sent to the native side together with the rest
        // of the setting.
        int[] barrierEdges = analystSetting.getBarrierEdges();
        int[] barrierNodes = analystSetting.getBarrierNodes();
        double Tolerance = analystSetting.getTolerance();
        String directionField=analystSetting.getDirectionField();

        // In this call barrierNodes come before barrierEdges, the reverse of the order used by the
        // analysis calls, which pass edges first.
        FacilityAnalyst3DNative.jni_SetAnalystSettingToUGC(getHandle(), handle, fields,directionField, weightName, ftWeightName, tfWeightName, barrierNodes, barrierEdges, Tolerance);

        // The flag is cleared only after the native call, so a failure anywhere above leaves the
        // setting marked as needing a sync.
        analystSetting.setNeedSet(false);
    }
    
    
    //清理句柄的资源
    protected void clearHandle() {
        // Setting the handle to 0 is what the getHandle() == 0 checks across the class treat as
        // disposed.
        setHandle(0);
    }

    // 是否需要导入模型
    private boolean isLoadModelNeeded() {

        // A disposed analyst throws here as well, so callers need no separate handle check before
        // asking.
        if (getHandle() == 0) {
            String info = InternalResource.loadString("isLoadModelNeeded()",
                    "Handle_ObjectHasBeenDisposed",
                    "networkanalyst3d_resources");
            throw new IllegalStateException(info);
        }

        // True when the setting still has unsynced changes or no model load has succeeded; either
        // way the analyses refuse to run until load() is called.
        return (analystSetting.getNeedSet() || !modelLoaded);
    }

    // 校验字段名是否正确
    private static boolean checkFieldNames(String[] fields, DatasetVector dv) {

        if (!dv.open())
            dv.open();

        // The first name, the node ID field, is checked on the child dataset, while the edge ID
        // and the two end-node ID fields are checked on the network dataset itself.
        if (dv.getChildDataset().isAvailableFieldName(fields[0]))
            return false;

        int length = fields.length;
        // Starts at 1 because index 0 was checked against the child dataset above; the first name
        // for which isAvailableFieldName returns true makes the whole check return false.
        for (int i = 1; i < length; i++) {
            if (dv.isAvailableFieldName(fields[i]))
                return false;
        }
        return true;
    }

    // 检查权值字段是否存在于网络数据集中
    boolean checkWeightField() {
        // Tests each weight info's from-to and to-from fields by querying the network dataset for
        // just that field and looking for it among the returned field infos. It returns false only
        // when no network dataset is set and throws IllegalArgumentException for the first field
        // not found.
        QueryParameter queryPara = new QueryParameter();
        queryPara.setCursorType(CursorType.STATIC);
        queryPara.setHasGeometry(false);
        // The filter 1<0 matches no record, so the query returns a recordset carrying field
        // information without rows, and geometry is skipped as well.
        queryPara.setAttributeFilter("1<0");
        DatasetVector datasetVector = analystSetting.getNetworkDataset();
        // Without a dataset there is nothing to query, and the method reports false instead of
        // throwing.
        if (null == datasetVector) {
            return false;
        }
        // The same query parameter object is reused; only its result fields change for each field
        // tested.
        for (int i = 0; i < analystSetting.getWeightFieldInfos().getCount(); i++) {

            String fromWeightField = analystSetting.getWeightFieldInfos().get(
                    i).getFTWeightField();
            String toWeightField = analystSetting.getWeightFieldInfos().get(i)
                    .getTFWeightField();
            String[] newFields = { fromWeightField };
            // Limiting the result fields to one name means the returned field infos either include
            // that field or show it is absent.
            queryPara.setResultFields(newFields);
            Recordset recordSet = datasetVector.query(queryPara);
            FieldInfos fieldinfos = recordSet.getFieldInfos();
            int fieldCount = fieldinfos.getCount();
            boolean isExist = false;
            for (int j = 0; j < fieldCount; j++) {
                // Names are compared ignoring case, so "Cost" and "COST" count as the same field.
                if (fieldinfos.get(j).getName().equalsIgnoreCase(fromWeightField)) {
                    isExist = true;
                }
            }
            // The first missing field ends the whole check with an exception naming that field.
            if (!isExist) {
                String info = InternalResource.loadString(fromWeightField,
                        "Global_EnumValueIsError",
                        "networkanalyst3d_resources");
                throw new IllegalArgumentException (info);
            } else {
                recordSet.dispose();
            }
            String[] newFields1 = { toWeightField };
            queryPara.setResultFields(newFields1);
            // The to-from field is checked the same way, through a second query on the network
            // dataset.
            Recordset recordSet1 = analystSetting.getNetworkDataset().query(
                    queryPara);
            FieldInfos fieldinfos1 = recordSet1.getFieldInfos();
            int fieldCount1 = fieldinfos1.getCount();
            isExist = false;
            for (int j = 0; j < fieldCount1; j++) {
                if (fieldinfos1.get(j).getName().equalsIgnoreCase(toWeightField)) {
                    isExist = true;
                }
            }
            if (!isExist) {
                String info = InternalResource.loadString(toWeightField,
                        "Global_EnumValueIsError",
                        "networkanalyst3d_resources");
                throw new IllegalArgumentException (info);
            } else {
                recordSet1.dispose();
            }
        }
        // Reached only when every from-to and to-from field of every weight info was found.
        return true;
    }
    
    /**
     * Verifies the network analysis products and keeps the resulting license for later verify
     * calls and for release in dispose().
     */
    private void acquireLicense() {
        license = InternalToolkitNetworkAnalyst3D
                .verifyLicense(InternalToolkitNetworkAnalyst3D
                        .getRealspaceNetworkAnalystProducts());
    }

    /**
     * Disconnects and disposes the license, then nulls the field so a second call does nothing.
     */
    private void releaseLicense() {
        if (license != null) {
            license.disconnect();
            license.dispose();
            // Clearing the reference is what makes releaseLicense safe to call again from a
            // repeated dispose().
            license = null;
        }
    }

    /**
     * Re-verifies the held license; verify() returns 0 on success and any other code is turned
     * into an IllegalStateException.
     */
    private void checkLicense() {
        int verifyResult = license.verify();
        // A non-zero code is mapped to its message by License.getErrorMessage so the exception
        // carries the reason.
        if(verifyResult != 0){
            String message = License.getErrorMessage(verifyResult);
            throw new IllegalStateException(message);
        }
    }
}
