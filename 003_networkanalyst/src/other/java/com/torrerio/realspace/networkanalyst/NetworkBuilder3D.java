/*
 * Static entry points that validate arguments on the Java side and then pass dataset handles to
 * native routines. Those routines either build a 3D network dataset from a 3D line dataset, with
 * or without a 3D point dataset, or compute flow directions on a facility network. Each public
 * builder checks the shared license first, then rejects null, mistyped or unavailable inputs with
 * messages loaded from the networkanalyst3d_resources bundle, and only after that calls
 * NetworkBuilder3DNative. A nonzero native handle is wrapped as a DatasetVector and registered
 * with the output datasource's datasets, and a zero handle yields null. steppedCallBack turns a
 * progress report into a SteppedEvent for the static listener list and writes the listeners'
 * cancel flag back to the given handle.
 */
package com.torrerio.realspace.networkanalyst;

import com.torrerio.data.DatasetType;
import com.torrerio.data.DatasetVector;
import com.torrerio.data.Datasource;
import com.torrerio.data.FieldInfo;
import com.torrerio.data.FieldInfos;
import com.torrerio.data.FieldType;
import com.torrerio.data.License;
import com.torrerio.data.QueryParameter;
import com.torrerio.data.SteppedEvent;
import com.torrerio.data.SteppedListener;

import java.util.Vector;

/**
 * <p>Title:网络数据集生成器</p>
 */
public class NetworkBuilder3D {
    //令牌
    private static com.torrerio.data.License license = InternalToolkitNetworkAnalyst3D
            .verifyLicense(InternalToolkitNetworkAnalyst3D.getRealspaceNetworkAnalystProducts());


    private NetworkBuilder3D() {
        // 防止默认的构造函数被使用
    }


    //////////////////////////////////////////////////////////////////////////////////////////////////////////////////////
    //生成设施网络数据集

    /**
     * <p>
     * Description:构建设施网络数据集的流向。
     * </p>
     *
     * @param analystSetting 设施网络分析环境
     * @param sourceIDs      根据边要素上的指定字段，给出煤气管道的进气口，即源点；
     * @param sinkIDs        在边要素上指明需要供煤气或者需要抽取的污水的区域，指定点作为汇点
     * @param childField     子网络j记录源点Sourceid的字段名，
     * @return 当创建水流向成功时返回 true，否则返回 false。
     */
    public static boolean buildFacilityNetworkDirections(FacilityAnalystSetting3D analystSetting, int[] sourceIDs, int[] sinkIDs, String childField) {
        // The license is verified before any argument is inspected, so an unlicensed call throws
        // IllegalStateException even when every argument is null.
        checkLicense();
        if (analystSetting == null) {
            String sParmValue = InternalResource.loadString("facilityAnalystSetting",
                    "Global_ArgumentNull", "networkanalyst3d_resources");
            throw new NullPointerException(sParmValue);
        }

        // The direction field may be null; then no field is added and null is passed on to the
        // native call.
        String sDirectionField = analystSetting.getDirectionField();

        DatasetVector networkDataset = analystSetting.getNetworkDataset();
        // A dataset whose handle is 0 is rejected the same way as a null dataset, with a
        // NullPointerException.
        if ((networkDataset == null) || (InternalHandle.getHandle(networkDataset) == 0)) {
            String sParmValue = InternalResource.loadString("network", "Global_ArgumentNull", "networkanalyst3d_resources");
            throw new NullPointerException(sParmValue);
        }

        //流向字段不存在时自动添加
        if (sDirectionField != null && networkDataset.isAvailableFieldName(sDirectionField)) {
            // Reached only for a non-null name that the dataset reports as available; the added
            // field is a 4-byte INT32 whose caption repeats its name.
            FieldInfo fieldInfo = new FieldInfo();
            fieldInfo.setName(sDirectionField);
            fieldInfo.setType(com.torrerio.data.FieldType.INT32);
            fieldInfo.setCaption(sDirectionField);
            fieldInfo.setMaxLength(4);
            FieldInfos fieldInfos = networkDataset.getFieldInfos();
            fieldInfos.add(fieldInfo);
        }

        // The same field creation is done for childField on the network's child dataset, so the
        // native call finds that field there.
        if (networkDataset.getChildDataset().isAvailableFieldName(childField)) {
            FieldInfo fieldInfo = new FieldInfo();
            fieldInfo.setName(childField);
            fieldInfo.setType(com.torrerio.data.FieldType.INT32);
            fieldInfo.setCaption(childField);
            fieldInfo.setMaxLength(4);
            FieldInfos fieldInfos = networkDataset.getChildDataset().getFieldInfos();
            fieldInfos.add(fieldInfo);
        }

        // A temporary analyst is built from the setting and loaded; its handle is what the native
        // routine receives, so load must happen before the handle is read below.
        FacilityAnalyst3D facilityAnalyst = new FacilityAnalyst3D();
        facilityAnalyst.setAnalystSetting(analystSetting);
        facilityAnalyst.load();

        // At least one of the two arrays is required, and either may be null on its own; for
        // example sourceIDs {3, 7} with sinkIDs null passes, while both null throws.
        if (sourceIDs == null && sinkIDs == null) {
            String sParmValue = InternalResource.loadString("sourceIDs and sinkIDs",
                    "NetworkBuilder_BuildFacilityNetworkDirectionsBothSourceIDsAndSinkIDsAreNull",
                    "networkanalyst3d_resources");
            throw new NullPointerException(sParmValue);
        }
        if (sourceIDs != null) {
            for (int i = 0; i < sourceIDs.length; i++) {
                // Every ID must be positive; the message names the failing index, so sourceIDs {5,
                // 0} fails with "sourceIDs[1]".
                if (sourceIDs[i] <= 0) {
                    String sParmValue = InternalResource.loadString("sourceIDs[" + i + "]",
                            "Global_IDShouldGreaterThanZero",
                            "networkanalyst3d_resources");
                    throw new IllegalArgumentException(sParmValue);
                }
            }
        }

        if (sinkIDs != null) {
            for (int i = 0; i < sinkIDs.length; i++) {
                if (sinkIDs[i] <= 0) {
                    String sParmValue = InternalResource.loadString("sinkIDs[" + i + "]", "Global_IDShouldGreaterThanZero", "networkanalyst3d_resources");
                    throw new IllegalArgumentException(sParmValue);
                }
            }
        }

        long nHandle = InternalHandle.getHandle(facilityAnalyst);
        // An empty string is passed as the node set name; the native boolean is returned as is.
        boolean bResult = NetworkBuilder3DNative.jni_BuildFacilityNetworkDirections(nHandle, "", sourceIDs, sinkIDs, sDirectionField, childField);

        // clearHandle runs on the temporary analyst after the native call and before the result is
        // returned.
        facilityAnalyst.clearHandle();

        return bResult;
    }

    private static boolean isSequenceNameTooLong(String sFieldName) {
        String sSrc = "sm_seq_" + sFieldName + "_node";
        return (sSrc.length() > 30);
    }

    /**
     * Verification is serialized across threads by locking the shared license object; any result
     * other than 0 becomes an IllegalStateException carrying License.getErrorMessage for that
     * code.
     */
    private static void checkLicense() {
        int nResult = -1;
        synchronized (license) {
            nResult = license.verify();
        }
        if (0 != nResult) {
            throw new IllegalStateException(License.getErrorMessage(nResult));
        }
    }

    /**
     * Builds a network from a LINE3D edge dataset and a POINT3D node dataset by name of their ID
     * fields; the from-node, to-node and node-ID fields must exist and be INT16 or INT32 before
     * the native routine gets the two dataset handles and the field names.
     */
    public static DatasetVector buildNetwork(DatasetVector lineDataset, DatasetVector pointDataset, String sEdgeIDField, String sFromNodeIDField, String sToNodeIDField, String sNodeIDField, Datasource outputDatasource, String networkDatasetName) {
        checkLicense();
        if (null == lineDataset) {
            String sParameterlineDataset = InternalResource.loadString("lineDataset", "Global_ArgumentNull", "networkanalyst3d_resources");
            throw new NullPointerException(sParameterlineDataset);
        }
        // The edge dataset must be LINE3D, and the point dataset below must be POINT3D.
        if (lineDataset.getType() != DatasetType.LINE3D) {
            String sParameterlineDataset = InternalResource.loadString("line3D", "NetworkBuilder_DatasetTypeMustBeLine3D", "networkanalyst3d_resources");
            throw new IllegalArgumentException(sParameterlineDataset);
        }
        if (null == pointDataset) {
            String sParameterpointDataset = InternalResource.loadString("pointDataset", "Global_ArgumentNull", "networkanalyst3d_resources");
            throw new NullPointerException(sParameterpointDataset);
        }
        if (pointDataset.getType() != DatasetType.POINT3D) {
            String sParameterpointDataset = InternalResource.loadString("pointDataset", "NetworkBuilder_DatasetTypeMustBePoint3D", "networkanalyst3d_resources");
            throw new IllegalArgumentException(sParameterpointDataset);
        }
        // Only the projection types are compared, not the full coordinate systems.
        if (pointDataset.getPrjCoordSys().getType() != lineDataset.getPrjCoordSys().getType()) {
            String sParameterpointDataset = InternalResource.loadString("pointDataset & lineDataset", "ProjectionNotSame", "networkanalyst3d_resources");
            throw new IllegalArgumentException(sParameterpointDataset);
        }
        if (null == outputDatasource) {
            String sParameteroutputDatasource = InternalResource.loadString("outputDatasource", "Global_ArgumentNull", "networkanalyst3d_resources");
            throw new NullPointerException(sParameteroutputDatasource);
        }
        // A null dataset name is reported as IllegalArgumentException, unlike the null datasets
        // above.
        if (null == networkDatasetName) {
            String sParameternetworkDatasetName = InternalResource.loadString("networkDatasetName", "Global_ArgumentNull", "networkanalyst3d_resources");
            throw new IllegalArgumentException(sParameternetworkDatasetName);
        }
        // The node table name is derived from the network name, for example "Pipe" gives
        // "Pipe_Node", and that name must be available in the output datasource.
        String sNodeTableName = networkDatasetName + "_Node";
        if (!outputDatasource.getDatasets().isAvailableDatasetName(sNodeTableName)) {
            String sParameternetworkDatasetName = InternalResource.loadString("networkDatasetName", "NetworkBuilder_DatasetNameIsNotAvailabe", "networkanalyst3d_resources");
            throw new IllegalArgumentException(sParameternetworkDatasetName);
        }
        if (null == sFromNodeIDField) {
            String sParameterFromNodeIDField = InternalResource.loadString("fromNodeField", "Global_ArgumentNull", "networkanalyst3d_resources");
            throw new IllegalArgumentException(sParameterFromNodeIDField);
        }
        FieldInfo fieldInfoFrom = lineDataset.getFieldInfos().get(sFromNodeIDField);
        if (null == fieldInfoFrom) {
            String sParameterfromNodeField = InternalResource.loadString("fromNodeField", "DatasetFieldNameIsInvalid", "networkanalyst3d_resources");
            throw new IllegalArgumentException(sParameterfromNodeField);
        }
        // Only INT16 and INT32 are accepted here; the to-node and node-ID fields below follow the
        // same rule.
        if (fieldInfoFrom.getType() != FieldType.INT16 && fieldInfoFrom.getType() != FieldType.INT32) {
            String sParameterfromNodeField = InternalResource.loadString("fromNodeField", "FieldType_UnSupport", "networkanalyst3d_resources");
            throw new IllegalArgumentException(sParameterfromNodeField);
        }
        if (null == sToNodeIDField) {
            String sParametertoNodeField = InternalResource.loadString("toNodeField", "Global_ArgumentNull", "networkanalyst3d_resources");
            throw new IllegalArgumentException(sParametertoNodeField);
        }
        FieldInfo fieldInfoTo = lineDataset.getFieldInfos().get(sToNodeIDField);
        if (null == fieldInfoTo) {
            String sParametertoNodeField = InternalResource.loadString("toNodeField", "DatasetFieldNameIsInvalid", "networkanalyst3d_resources");
            throw new IllegalArgumentException(sParametertoNodeField);
        }
        if (fieldInfoTo.getType() != FieldType.INT16 && fieldInfoTo.getType() != FieldType.INT32) {
            String sParametertoNodeField = InternalResource.loadString("toNodeField", "FieldType_UnSupport", "networkanalyst3d_resources");
            throw new IllegalArgumentException(sParametertoNodeField);
        }
        if (null == sNodeIDField) {
            String sParameternodeIDField = InternalResource.loadString("nodeIDField", "Global_ArgumentNull", "networkanalyst3d_resources");
            throw new IllegalArgumentException(sParameternodeIDField);
        }
        FieldInfo fieldInfoNode = pointDataset.getFieldInfos().get(sNodeIDField);
        if (null == fieldInfoNode) {
            String sParameternodeIDField = InternalResource.loadString("nodeIDField", "DatasetFieldNameIsInvalid", "networkanalyst3d_resources");
            throw new IllegalArgumentException(sParameternodeIDField);
        }
        if (fieldInfoNode.getType() != FieldType.INT16 && fieldInfoNode.getType() != FieldType.INT32) {
            String sParameternodeIDField = InternalResource.loadString("nodeIDField", "FieldType_UnSupport", "networkanalyst3d_resources");
            throw new IllegalArgumentException(sParameternodeIDField);
        }

        // The edge ID field is optional: null falls back to "SMID", while a given name must exist
        // and be INT16 or INT32.
        String sEdgeIDFieldName = sEdgeIDField;
        if (null == sEdgeIDField) {
            sEdgeIDFieldName = "SMID";
        } else {
            FieldInfo fieldInfoEdge = lineDataset.getFieldInfos().get(sEdgeIDField);
            if (null == fieldInfoEdge) {
                String sParameterEdgeIDField = InternalResource.loadString("edgeIDField", "DatasetFieldNameIsInvalid", "networkanalyst3d_resources");
                throw new IllegalArgumentException(sParameterEdgeIDField);
            }
            if (fieldInfoEdge.getType() != FieldType.INT16 && fieldInfoEdge.getType() != FieldType.INT32) {
                String sParameterEdgeIDField = InternalResource.loadString("edgeIDField", "FieldType_UnSupport", "networkanalyst3d_resources");
                throw new IllegalArgumentException(sParameterEdgeIDField);
            }
        }

        long nOutputDataSourceHandle = InternalHandle.getHandle(outputDatasource); 
        long nHandle = NetworkBuilder3DNative.jni_BuildNetwork2(
                InternalHandle.getHandle(lineDataset),
                InternalHandle.getHandle(pointDataset),
                sEdgeIDFieldName,
                sFromNodeIDField,
                sToNodeIDField,
                sNodeIDField,
                nOutputDataSourceHandle,
                networkDatasetName);
        DatasetVector datasetVector = null;
        // A zero handle means no dataset was created, so null is returned and nothing is
        // registered.
        if (nHandle != 0) {
            datasetVector = InternalDatasetVector.createInstance(nHandle, outputDatasource);
            // The new dataset is added to the output datasource's dataset collection so it shows
            // up there together with the returned object.
            InternalDatasets.add(outputDatasource.getDatasets(), datasetVector);
        }

        return datasetVector;
    }

    /**
     * Accepts only NONE and LINE_SPLIT_BY_POINT_AND_LINE; null and LINE_SPLIT_BY_POINT are
     * rejected with Global_EnumValueIsError before anything is built.
     */
    public static DatasetVector buildNetwork(DatasetVector lineDataset, String[] lineFieldInfos, Datasource outputDatasource, String networkDatasetName, NetworkSplitMode3D networkSplitMode, double tolerance) {
        checkLicense();
        if (null == networkSplitMode || (networkSplitMode != NetworkSplitMode3D.NONE
                && networkSplitMode != NetworkSplitMode3D.LINE_SPLIT_BY_POINT_AND_LINE)) {
            String exceptionString = InternalResource.loadString("networkSplitMode", "Global_EnumValueIsError", "networkanalyst3d_resources");
            throw new IllegalArgumentException(exceptionString);
        }
        // The casts pick the eight-argument overload; a null point dataset and null point field
        // names mean a network built from lines alone.
        return buildNetwork(lineDataset, (DatasetVector) null, lineFieldInfos, (String[]) null, outputDatasource, networkDatasetName, networkSplitMode, tolerance);
    }

    /**
     * Builds a network from a LINE3D dataset and an optional POINT3D dataset, passing field-name
     * arrays, a split mode and a tolerance to the native routine, which takes handle arrays.
     */
    public static DatasetVector buildNetwork(DatasetVector lineDataset, DatasetVector pointDataset, String[] lineFieldInfos, String[] pointFieldInfos, Datasource outputDatasource, String networkDatasetName, NetworkSplitMode3D networkSplitMode, double tolerance) {
        checkLicense();
        long[] nLineHandles = null;
        long[] nPointHandles = null;
        if (null == lineDataset) {
            String sParmValue = InternalResource.loadString("lineDataset", "Global_ArgumentNull", "networkanalyst3d_resources");
            throw new NullPointerException(sParmValue);
        }
        // The native routine takes arrays of handles, so the single line dataset is wrapped in a
        // one-element array.
        nLineHandles = new long[1];
        nLineHandles[0] = InternalHandle.getHandle(lineDataset);
        if (lineDataset.getType() != DatasetType.LINE3D) {
            String sParameterlineDataset = InternalResource.loadString("lineDataset", "NetworkBuilder_DatasetTypeMustBeLine3D", "networkanalyst3d_resources");
            throw new IllegalArgumentException(sParameterlineDataset);
        }

        if (null != pointDataset) {
            nPointHandles = new long[1];
            nPointHandles[0] = InternalHandle.getHandle(pointDataset);
            if (pointDataset.getType() != DatasetType.POINT3D) {
                String sParameterpointDataset = InternalResource.loadString("pointDataset", "NetworkBuilder_DatasetTypeMustBePoint3D", "networkanalyst3d_resources");
                throw new IllegalArgumentException(sParameterpointDataset);
            }
            // Only the projection types of the two datasets are compared.
            if (pointDataset.getPrjCoordSys().getType() != lineDataset.getPrjCoordSys().getType()) {
                String sParameterpointDataset = InternalResource.loadString("pointDataset & lineDataset", "ProjectionNotSame", "networkanalyst3d_resources");
                throw new IllegalArgumentException(sParameterpointDataset);
            }

        } else {
            // Without a point dataset an empty handle array is passed, not null.
            nPointHandles = new long[0];
        }
        // The name must be non-null, not blank after trimming (so " " fails) and available in the
        // output datasource; the derived "_Node" name must also be available.
        if (null == networkDatasetName || networkDatasetName.trim().length() == 0 || !outputDatasource.getDatasets().isAvailableDatasetName(networkDatasetName)) {
            String sParameternetworkDatasetName = InternalResource.loadString("networkDatasetName", "NetworkBuilder_DatasetNameIsNotAvailabe", "networkanalyst3d_resources");
            throw new IllegalArgumentException(sParameternetworkDatasetName);
        }
        String sNodeTableName = networkDatasetName + "_Node";
        if (!outputDatasource.getDatasets().isAvailableDatasetName(sNodeTableName)) {
            String sParameternetworkDatasetName = InternalResource.loadString("networkDatasetName", "NetworkBuilder_DatasetNameIsNotAvailabe", "networkanalyst3d_resources");
            throw new IllegalArgumentException(sParameternetworkDatasetName);
        }
        // The six-argument overload already rejects null, so this check matters for direct callers
        // of this overload.
        if (null == networkSplitMode) {
            String sParmValue = InternalResource.loadString("networkSplitMode", "Global_ArgumentNull", "networkanalyst3d_resources");
            throw new NullPointerException(sParmValue);
        }
        // A tolerance of 0 is accepted and only negative values are rejected.
        if (tolerance < 0) {
            String sParmValue = InternalResource.loadString("tolerance", "NetworkBuilder_ToleranceShouldGreaterThanZero", "networkanalyst3d_resources");
            throw new IllegalArgumentException(sParmValue);
        }

        // The split mode goes to native code as its int value, 0, 1 or 2 for the three defined
        // constants.
        long nHandle = NetworkBuilder3DNative.jni_BuildNetwork(nLineHandles,
                nPointHandles,
                lineFieldInfos,
                pointFieldInfos,
                InternalHandle.getHandle(outputDatasource),
                networkDatasetName,
                networkSplitMode.value(),
                tolerance);
        DatasetVector datasetVector = null;
        if (nHandle != 0) {
            datasetVector = InternalDatasetVector.createInstance(nHandle, outputDatasource);
            InternalDatasets.add(outputDatasource.getDatasets(), datasetVector);
        }
        return datasetVector;
    }

    private static DatasetVector createTurnTable(DatasetVector network3DDatasetVector, QueryParameter queryParameter, Datasource outputDatasource, String datasetName) {
        checkLicense();
        if (null == network3DDatasetVector) {
            String sParmValue = InternalResource.loadString("networkDataset", "Global_ArgumentNull", "networkanalyst3d_resources");
            throw new NullPointerException(sParmValue);
        }
        if (!network3DDatasetVector.getType().equals(DatasetType.NETWORK3D)) {
            String sParmValue = InternalResource.loadString("networkDataset", "NetworkBuilder_CreateTurnTableDatasetTypeMustBeNetwor", "networkanalyst3d_resources");
            throw new IllegalArgumentException(sParmValue);
        }
        long lNetwork3dHandle = InternalHandle.getHandle(network3DDatasetVector);
        if (lNetwork3dHandle == 0) {
            String sParmValue = InternalResource.loadString("networkDataset", "Handle_ObjectHasBeenDisposed", "networkanalyst3d_resources");
            throw new IllegalArgumentException(sParmValue);
        }

        if (null == queryParameter) {
            String sParmValue = InternalResource.loadString("queryParameter", "Global_ArgumentNull", "networkanalyst3d_resources");
            throw new NullPointerException(sParmValue);
        }
        long lQueryParameter = InternalHandle.getHandle(queryParameter);
        if (0 == lQueryParameter) {
            String sParmValue = InternalResource.loadString("queryParameter", "Handle_ObjectHasBeenDisposed", "networkanalyst3d_resources");
            throw new IllegalArgumentException(sParmValue);
        }
        if (null == outputDatasource) {
            String sParmValue = InternalResource.loadString("outputDatasource", "Global_ArgumentNull", "networkanalyst3d_resources");
            throw new NullPointerException(sParmValue);
        }
        long outputDataSourceHandle = InternalHandle.getHandle(outputDatasource);
        if (0 == outputDataSourceHandle) {
            String sParmValue = InternalResource.loadString("outputDatasource", "Handle_ObjectHasBeenDisposed", "networkanalyst3d_resources");
            throw new IllegalArgumentException(sParmValue);
        }
        if (outputDatasource.getDatasets().contains(datasetName)) {
            String sParmValue = InternalResource.loadString("outputDatasource", "Datasource_DatasetNameIsInvalid", "networkanalyst3d_resources");
            throw new NullPointerException(sParmValue);
        }
        long nHandle = NetworkBuilder3DNative.jni_CreateTurnTable(lNetwork3dHandle, lQueryParameter, outputDataSourceHandle, datasetName);
        DatasetVector datasetVector = null;
        if (nHandle != 0) {
            datasetVector = InternalDatasetVector.createInstance(nHandle, outputDatasource);
            InternalDatasets.add(outputDatasource.getDatasets(), datasetVector);
        }
        InternalHandleDisposable.makeSureNativeObjectLive(queryParameter);
        return datasetVector;
    }

    /**
     * A shared listener list for all builds, created on first registration.
     */
    private static transient Vector steppedListeners;

    /**
     * <p>
     * Description: 用于响应构建网络数据集等后台操作的进度。
     * </p>
     */
    public static synchronized void addSteppedListener(SteppedListener listener) {
        // The list is created lazily, so it stays null until a listener is first added.
        if (steppedListeners == null) {
            steppedListeners = new Vector<SteppedListener>();
        }
        // A listener that is already registered is not added again, so adding it twice registers
        // it once.
        if (!steppedListeners.contains(listener)) {
            steppedListeners.add(listener);
        }
    }

    /**
     * Does nothing when no list exists yet or the listener was never registered.
     */
    public static synchronized void removeSteppedListener(SteppedListener listener) {
        if (steppedListeners != null && steppedListeners.contains(listener)) {
            steppedListeners.remove(listener);
        }
    }

    /**
     * 触发<b>Stepped</b>事件
     */
    protected static void fireStepped(SteppedEvent e) {
        // Listeners are called in the order they were added; the count is read once before the
        // loop.
        if (steppedListeners != null) {
            Vector lists = steppedListeners;
            int count = lists.size();
            for (int i = 0; i < count; i++) {
                ((SteppedListener) lists.elementAt(i)).stepped(e);
            }
        }
    }

    /**
     * Wraps one progress report (percent, offset, progress text, module) in a SteppedEvent named
     * "NetworkBuilder", delivers it to the listeners and then stores the event's cancel flag under
     * nHandle.
     */
    static void steppedCallBack(int nPercent, long lOffset, String strProgress, String strModule, long nHandle) {

        String strName = "NetworkBuilder";
        InternalToolkitNetworkAnalyst3D.getHandleBooleanValue(nHandle);
        // A fresh Object serves as the event source because the builder has no instance to pass.
        Object objSend = new Object();
        SteppedEvent e = new SteppedEvent(objSend, nPercent, lOffset, strProgress, strModule, strName);
        fireStepped(e);
        // The cancel flag is read only after every listener has run, so the value left by the last
        // listener to touch it is the one written back.
        InternalToolkitNetworkAnalyst3D.setHandleBooleanValue(nHandle, e.getCancel());
    }

}
