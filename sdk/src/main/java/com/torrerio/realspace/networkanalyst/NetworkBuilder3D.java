/*
 * Prepares data for 3D network analysis by building 3D network datasets from line and point
 * datasets, writing facility-network direction and node-type fields, correcting listed edges of a
 * network, and checking a network for node, arc and turn errors. Each public operation validates
 * its arguments in Java, converts datasets, datasources and analysts into native handles through
 * InternalHandle, and hands them to NetworkBuilder3DNative. When a native call returns a nonzero
 * dataset handle, it is wrapped as a DatasetVector and registered in the output datasource's
 * dataset collection. The build and check methods attach the caller's SteppedListeners through
 * SteppedHelper for the length of the call and detach them in a finally block. Native progress
 * reports arrive through steppedCallBack, which fires them to the static listener list and writes
 * the cancel flag back. The facility-direction, build and turn-table methods first verify a shared
 * License object.
 */
package com.torrerio.realspace.networkanalyst;

import com.torrerio.License;
import com.torrerio.data.DatasetType;
import com.torrerio.data.DatasetVector;
import com.torrerio.data.Datasource;
import com.torrerio.data.FieldInfo;
import com.torrerio.data.FieldInfos;
import com.torrerio.data.FieldSign;
import com.torrerio.data.FieldType;
import com.torrerio.data.QueryParameter;
import com.torrerio.data.SteppedEvent;
import com.torrerio.data.SteppedHelper;
import com.torrerio.data.SteppedListener;

import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Vector;

/**
 * <p>
 * 网络分析构建器。构建网络数据集，三维最优路径分析的数据准备类。
 * </p>
 */
public class NetworkBuilder3D
{
	/**
	 * Resolved once, when the class is initialised. checkLicense also uses this same instance as
	 * its lock, so concurrent callers verify the license one at a time.
	 */
	private static License license = InternalToolkitNetworkAnalyst3D.verifyLicense(InternalToolkitNetworkAnalyst3D.managerProducts(InternalToolkitNetworkAnalyst3D.getRealspaceNetworkAnalystProducts()));
	/**
	 * Created lazily by addSteppedListener, so it stays null until the first listener is added.
	 * fireStepped and steppedCallBack both read it, and each must cope with it still being null.
	 */
	private static transient Vector steppedListeners;

    /**
     * Private, so the class is used only through its static methods.
     */
    private NetworkBuilder3D()
    {
    }

    /**
     * <p>构建三维的设施网络方向表。方向字段与节点类型字段不存在时会先被添加。</p>
     * @param facilityAnalystSetting 设施网络分析模式设置
     * @param sourceIDs 源点ID数组
     * @param sinkIDs 汇点ID数组
     * @param nodeTypeField 网络节点表中，表示该节点是否为源点或者汇点的字段名
     * @return 是否构建成功
     */
    public static boolean buildFacilityNetworkDirections(FacilityAnalystSetting3D facilityAnalystSetting, int[] sourceIDs, int[] sinkIDs, String nodeTypeField)
    {
        // The license is verified before any argument is touched, so an invalid license is
        // reported even when the arguments are also wrong.
        checkLicense();
        if (facilityAnalystSetting == null)
        {
            throw new NullPointerException(InternalResource.loadString("facilityAnalystSetting", "Global_ArgumentNull", "networkanalyst3d_resources"));
        }

        // A null direction field name is allowed here and is passed on to the native call
        // unchanged.
        String edgeDirectionField = facilityAnalystSetting.getDirectionField();

        DatasetVector dataset = facilityAnalystSetting.getNetworkDataset();
        // A handle of 0 is treated the same as a null dataset, so a dataset whose native object is
        // already gone is rejected before any field is added.
        if (dataset == null || InternalHandle.getHandle(dataset) == 0)
        {
            throw new NullPointerException(InternalResource.loadString("network", "Global_ArgumentNull", "networkanalyst3d_resources"));
        }

        // A field is added only when the name is still free in the edge dataset, so an existing
        // field of that name is reused as is. The new field is a 4-byte INT32 whose caption
        // matches its name.
        if (edgeDirectionField != null && dataset.isAvailableFieldName(edgeDirectionField))
        {
            FieldInfo directionField = new FieldInfo();
            directionField.setName(edgeDirectionField);
            directionField.setType(FieldType.INT32);
            directionField.setCaption(edgeDirectionField);
            directionField.setMaxLength(4);
            dataset.getFieldInfos().add(directionField);
        }

        // The node-type field is added to the child (node) dataset rather than the edge dataset.
        // The same 4-byte INT32 layout is used.
        if (dataset.getChildDataset().isAvailableFieldName(nodeTypeField))
        {
            FieldInfo directionField = new FieldInfo();
            directionField.setName(nodeTypeField);
            directionField.setType(FieldType.INT32);
            directionField.setCaption(nodeTypeField);
            directionField.setMaxLength(4);
            dataset.getChildDataset().getFieldInfos().add(directionField);
        }

        // The analyst is loaded from the setting before the call, because the native routine
        // receives the analyst's handle rather than the dataset.
        FacilityAnalyst3D facilityAnalyst = new FacilityAnalyst3D();
        facilityAnalyst.setAnalystSetting(facilityAnalystSetting);
        facilityAnalyst.load();

        // At least one of the two arrays must be present. Either one alone may be null.
        if (sourceIDs == null && sinkIDs == null)
        {
            throw new NullPointerException(InternalResource.loadString("sourceIDs and sinkIDs", "NetworkBuilder_BuildFacilityNetworkDirectionsBothSourceIDsAndSinkIDsAreNull", "networkanalyst3d_resources"));
        }
        if (sourceIDs != null)
        {
            for (int i = 0; i < sourceIDs.length; i++)
            {
                // Every ID in a given array must be positive. For example, {3, 0} fails at index
                // 1, and the message names "sourceIDs[1]".
                if (sourceIDs[i] <= 0)
                {
                    throw new IllegalArgumentException(InternalResource.loadString("sourceIDs[" + i + "]", "Global_IDShouldGreaterThanZero", "networkanalyst3d_resources"));
                }
            }
        }
        if (sinkIDs != null)
        {
            for (int i = 0; i < sinkIDs.length; i++)
            {
                if (sinkIDs[i] <= 0)
                {
                    throw new IllegalArgumentException(InternalResource.loadString("sinkIDs[" + i + "]", "Global_IDShouldGreaterThanZero", "networkanalyst3d_resources"));
                }
            }
        }
        long handle = InternalHandle.getHandle(facilityAnalyst);
        boolean rs = NetworkBuilder3DNative.jni_BuildFacilityNetworkDirections(handle, "", sourceIDs, sinkIDs, edgeDirectionField, nodeTypeField);
        // The analyst's handle is cleared once the native call has returned its result.
        facilityAnalyst.clearHandle();
        return rs;
    }

    private static boolean isSeqNodeNameTooLong(String nodeDatasetName)
    {
        // The sequence name wraps the node dataset name as "sm_seq_" + name + "_node", which adds
        // 12 characters. An 18-character name gives exactly 30 and passes. A 19-character name
        // gives 31 and is reported as too long.
        String seqName = "sm_seq_" + nodeDatasetName + "_node";
        return seqName.length() > 30;
    }


    private static void checkLicense()
    {
        // Serialising on the shared license keeps concurrent verify calls from overlapping.
        synchronized (license)
        {
            int licenseState = -1;
            // verify returns 0 for a usable license. Any other state is turned into its library
            // error message and thrown as IllegalStateException.
            licenseState = license.verify();
            if (licenseState != 0)
            {
                String message = License.getErrorMessage(licenseState);
                throw new IllegalStateException(message);
            }
        }
    }

    /**
     * <p>使用三维线数据集和点数据集构建三维网络数据集。构建网络数据集的节点数据集的名称为：networkDatasetName +"_Node"。</p>
     * <p>起始点、终点、节点ID及编号字段须为整型或文本类型；未指定编号字段时使用 SMID。</p>
     *
     * @param dsLine              三维线数据集
     * @param dsPoint             三维点数据集
     * @param edgeIDField         原始线数据的编号字段
     * @param fromNodeField       线数据集的起始点字段
     * @param toNodeField         线数据集的终点字段
     * @param nodeIDField         点数据集的节点ID字段
     * @param outputDatasource    结果数据集所在的数据源
     * @param networkDatasetName  所创建的数据集名称
     * @param steppedListeners 进度条事件
     * @return 新创建的三维网络数据集
     */
    public static DatasetVector buildNetwork(DatasetVector dsLine,
                                             DatasetVector dsPoint,
                                             String edgeIDField,
                                             String fromNodeField,
                                             String toNodeField,
                                             String nodeIDField,
                                             Datasource outputDatasource,
                                             String networkDatasetName,
											 SteppedListener... steppedListeners)
    {
        // This check runs before the try block, so a license failure throws before any listener
        // has been registered.
        checkLicense();
		try
		{
			// The listeners stay attached only while this call runs. The finally block removes
			// them even when a validation step below throws.
			SteppedHelper.addListeners(steppedListeners);
			if (dsLine == null)
			{
				throw new NullPointerException(InternalResource.loadString("lineDataset",
						"Global_ArgumentNull", "networkanalyst3d_resources"));
			}

			// LINEEPS is accepted here alongside LINE3D.
			if (dsLine.getType() != DatasetType.LINE3D && dsLine.getType() != DatasetType.LINEEPS)
			{
				throw new IllegalArgumentException(InternalResource.loadString("line3D",
						"NetworkBuilder_DatasetTypeMustBeLine3D", "networkanalyst3d_resources"));
			}

			if (dsPoint == null)
			{
				throw new NullPointerException(InternalResource.loadString("pointDataset",
						"Global_ArgumentNull", "networkanalyst3d_resources"));
			}

			// POINTEPS is accepted here alongside POINT3D.
			if (dsPoint.getType() != DatasetType.POINT3D && dsPoint.getType() != DatasetType.POINTEPS)
			{
				throw new IllegalArgumentException(InternalResource.loadString("pointDataset",
						"NetworkBuilder_DatasetTypeMustBePoint3D", "networkanalyst3d_resources"));
			}

			// Only the projection types are compared. Two coordinate systems of the same type but
			// with different parameters pass this check.
			if (dsPoint.getPrjCoordSys().getType() != dsLine.getPrjCoordSys().getType())
			{
				throw new IllegalArgumentException(InternalResource.loadString("pointDataset & lineDataset",
						"ProjectionNotSame", "networkanalyst3d_resources"));
			}

			if (outputDatasource == null)
			{
				throw new NullPointerException(InternalResource.loadString("outputDatasource",
						"Global_ArgumentNull", "networkanalyst3d_resources"));
			}

			if (networkDatasetName == null)
			{
				throw new IllegalArgumentException(InternalResource.loadString("networkDatasetName",
						"Global_ArgumentNull", "networkanalyst3d_resources"));
			}

			// The native build also writes a node dataset named after the network. For example,
			// "Roads" needs "Roads_Node" to be free in the output datasource.
			String strNodeDatasetName = networkDatasetName + "_Node";
			if (!outputDatasource.getDatasets().isAvailableDatasetName(strNodeDatasetName))
			{
				throw new IllegalArgumentException(InternalResource.loadString("networkDatasetName",
						"NetworkBuilder_DatasetNameIsNotAvailabe", "networkanalyst3d_resources"));
			}


			if (fromNodeField == null)
			{
				throw new IllegalArgumentException(InternalResource.loadString("fromNodeField",
						"Global_ArgumentNull", "networkanalyst3d_resources"));
			}
			else
			{
				// The field must exist in the line dataset before its type is checked. A misspelt
				// name therefore fails as an invalid field name, not as an unsupported type.
				FieldInfo fi = dsLine.getFieldInfos().get(fromNodeField);
				if (fi == null)
				{
					throw new IllegalArgumentException(InternalResource.loadString("fromNodeField",
							"DatasetFieldNameIsInvalid", "networkanalyst3d_resources"));
				}

				// Key fields may be 16-, 32- or 64-bit integers or TEXT, WTEXT or CHAR text. The
				// same set is rebuilt for each of the four key fields below.
				HashSet hTypes = new HashSet();
				hTypes.add(FieldType.INT16);
				hTypes.add(FieldType.INT32);
				hTypes.add(FieldType.INT64);

				hTypes.add(FieldType.TEXT);
				hTypes.add(FieldType.WTEXT);
				hTypes.add(FieldType.CHAR);
				if (!hTypes.contains(fi.getType()))
				{
					throw new IllegalArgumentException(InternalResource.loadString("fromNodeField",
							"FieldType_UnSupport", "networkanalyst3d_resources"));
				}

			}

			if (toNodeField == null)
			{
				throw new IllegalArgumentException(InternalResource.loadString("toNodeField",
						"Global_ArgumentNull", "networkanalyst3d_resources"));
			}
			else
			{
				HashSet hTypes = new HashSet();
				hTypes.add(FieldType.INT16);
				hTypes.add(FieldType.INT32);
				hTypes.add(FieldType.INT64);
				hTypes.add(FieldType.TEXT);
				hTypes.add(FieldType.WTEXT);
				hTypes.add(FieldType.CHAR);
				FieldInfo fi = dsLine.getFieldInfos().get(toNodeField);
				if (fi == null)
				{
					throw new IllegalArgumentException(InternalResource.loadString("toNodeField",
							"DatasetFieldNameIsInvalid", "networkanalyst3d_resources"));
				}
				if (!hTypes.contains(fi.getType()))
				{
					throw new IllegalArgumentException(InternalResource.loadString("toNodeField",
							"FieldType_UnSupport", "networkanalyst3d_resources"));
				}
			}


			if (nodeIDField == null)
			{
				throw new IllegalArgumentException(InternalResource.loadString("nodeIDField",
						"Global_ArgumentNull", "networkanalyst3d_resources"));
			}
			else
			{
				HashSet hTypes = new HashSet();
				hTypes.add(FieldType.INT16);
				hTypes.add(FieldType.INT32);
				hTypes.add(FieldType.INT64);
				hTypes.add(FieldType.TEXT);
				hTypes.add(FieldType.WTEXT);
				hTypes.add(FieldType.CHAR);
				// The node ID field is looked up in the point dataset, while the from, to and edge
				// ID fields are looked up in the line dataset.
				FieldInfo fi = dsPoint.getFieldInfos().get(nodeIDField);
				if (fi == null)
				{
					throw new IllegalArgumentException(InternalResource.loadString("nodeIDField",
							"DatasetFieldNameIsInvalid", "networkanalyst3d_resources"));
				}
				if (!hTypes.contains(fi.getType()))
				{
					throw new IllegalArgumentException(InternalResource.loadString("nodeIDField",
							"FieldType_UnSupport", "networkanalyst3d_resources"));
				}
			}


			String strInputEdgeIDField = edgeIDField;
			// When no edge ID field is given, the native build uses the line dataset's SMID field
			// instead.
			if (edgeIDField == null)
			{
				strInputEdgeIDField = "SMID";
			}
			else
			{
				HashSet hTypes = new HashSet();
				hTypes.add(FieldType.INT16);
				hTypes.add(FieldType.INT32);
				hTypes.add(FieldType.INT64);
				hTypes.add(FieldType.TEXT);
				hTypes.add(FieldType.WTEXT);
				hTypes.add(FieldType.CHAR);
				FieldInfo fi = dsLine.getFieldInfos().get(edgeIDField);
				if (fi == null)
				{
					throw new IllegalArgumentException(InternalResource.loadString("edgeIDField",
							"DatasetFieldNameIsInvalid", "networkanalyst3d_resources"));
				}
				if (!hTypes.contains(fi.getType()))
				{
					throw new IllegalArgumentException(InternalResource.loadString("edgeIDField",
							"FieldType_UnSupport", "networkanalyst3d_resources"));
				}
			}

			long hlineDataset = InternalHandle.getHandle(dsLine);
			long hpointDataset = InternalHandle.getHandle(dsPoint);
			long hDatasrouce = InternalHandle.getHandle(outputDatasource);
			// The native build returns the handle of the new network dataset, or 0 on failure.
			long nativeResult = NetworkBuilder3DNative.jni_BuildNetwork2(hlineDataset, hpointDataset,
					strInputEdgeIDField, fromNodeField, toNodeField, nodeIDField, hDatasrouce, networkDatasetName);
			DatasetVector dataset = null;
			// On failure the method returns null instead of throwing, so callers must check the
			// result.
			if (nativeResult != 0)
			{
				dataset = InternalDatasetVector.createInstance(nativeResult, outputDatasource);
				// Registering the wrapper lets the new dataset be reached through
				// outputDatasource.getDatasets() immediately after the call.
				InternalDatasets.add(outputDatasource.getDatasets(), dataset);
			}

			return dataset;
		}finally{
			SteppedHelper.removeListeners(steppedListeners);
		}
    }

    /**
     * <p>使用三维线数据集和点数据集构建三维网络数据集。构建网络数据集的节点数据集的名称为：networkDatasetName +"_Node"。</p>
     *
     * @param dsLine             三维线数据集
     * @param dsPoint            三维点数据集
     * @param edgeIDField        原始线数据的编号字段
     * @param fromNodeField      线数据集的起始点字段
     * @param toNodeField        线数据集的终点字段
     * @param nodeIDField        点数据集的节点ID字段
     * @param outputDatasource   结果数据集所在的数据源
     * @param networkDatasetName 所创建的数据集名称
     * @return 新创建的三维网络数据集
     */
    @Deprecated
    public static DatasetVector buildNetwork(DatasetVector dsLine, DatasetVector dsPoint, String edgeIDField, String fromNodeField, String toNodeField, String nodeIDField, Datasource outputDatasource, String networkDatasetName)
    {
		// The cast makes the varargs array a one-element array holding null, rather than passing a
		// null array.
		return buildNetwork(dsLine,dsPoint,edgeIDField,fromNodeField,toNodeField,nodeIDField,outputDatasource,networkDatasetName,(SteppedListener) null);
    }

    /**
     * 利用单个数据集（三维线数据集）构建网络。
     * @param dsNetwork           三维线数据集
     * @param fieldNames             所选取的参与构建网络的字段
     * @param outputDatasource       分析结果所在数据源
     * @param networkDatasetName     结果数据集名称
     * @param networkSplitMode          构建网络数据集时线的打断方式，只支持 NONE 与 LINE_SPLIT_BY_POINT_AND_LINE
     * @param tolerance              构建网络时端点自动匹配的容限值
	 * @param steppedListeners 进度条事件
     * @return 返回DatasetVector类型的网络数据集
     */
    public static DatasetVector buildNetwork(DatasetVector dsNetwork, String[] fieldNames, Datasource outputDatasource, String networkDatasetName, NetworkSplitMode3D networkSplitMode, double tolerance,SteppedListener... steppedListeners)
    {
        checkLicense();
		try
		{
			SteppedHelper.addListeners(steppedListeners);
			// A null mode is unequal to both allowed values, so it is rejected here with
			// IllegalArgumentException rather than by the later null check. Any mode other than
			// NONE and LINE_SPLIT_BY_POINT_AND_LINE is rejected the same way.
			if (networkSplitMode != NetworkSplitMode3D.NONE && networkSplitMode != NetworkSplitMode3D.LINE_SPLIT_BY_POINT_AND_LINE)
			{
				throw new IllegalArgumentException(InternalResource.loadString("networkSplitMode", "Global_EnumValueIsError", "networkanalyst3d_resources"));
			}

			// These eight arguments resolve to the listener-free overload, which re-enters the
			// listener-taking overload with no point dataset. The license is therefore checked a
			// second time, and the point handle array ends up empty.
			return buildNetwork(dsNetwork, null, fieldNames, null, outputDatasource, networkDatasetName, networkSplitMode, tolerance);
		}finally{
			SteppedHelper.removeListeners(steppedListeners);
		}
    }

    /**
     * 利用单个数据集（三维线数据集）构建网络。
     * @param dsNetwork           三维线数据集
     * @param fieldNames             所选取的参与构建网络的字段
     * @param outputDatasource       分析结果所在数据源
     * @param networkDatasetName     结果数据集名称
     * @param networkSplitMode          构建网络数据集时线的打断方式，只支持 NONE 与 LINE_SPLIT_BY_POINT_AND_LINE
     * @param tolerance              构建网络时端点自动匹配的容限值
     * @return 返回DatasetVector类型的网络数据集
     */
    @Deprecated
    public static DatasetVector buildNetwork(DatasetVector dsNetwork, String[] fieldNames, Datasource outputDatasource, String networkDatasetName, NetworkSplitMode3D networkSplitMode, double tolerance)
    {
		// The cast makes the varargs array a one-element array holding null, rather than passing a
		// null array.
		return buildNetwork(dsNetwork,fieldNames,outputDatasource,networkDatasetName,networkSplitMode,tolerance,(SteppedListener) null);
    }

    /**
     * 通过线数据集和点数据集构造网络数据集。
     * 构造网络结束后，在同一数据源下生成一个数据集：networkDatasetName+"_Node"的节点数据集。
     * 当结果数据集命名有冲突时，将抛出异常。
     * 通过构建网络数据集可以指定需要选取的线和点字段。
     * @param dsLine             线数据集
     * @param dsPoint            点数据集，可为 null
     * @param lineFieldNames        所选取的参与构建网络的线字段
     * @param pointFieldNames       所选取的参与构建网络的点字段
     * @param outputDatasource       分析结果所在数据源
     * @param networkDatasetName     结果数据集名称
     * @param networkSplitMode          构建网络数据集时线的打断方式
     * @param tolerance              构建网络时端点自动匹配的容限值，不能小于0
	 * @param steppedListeners 进度条事件
     * @return 生成的网络数据集DatasetVector
     */
    public static DatasetVector buildNetwork(DatasetVector dsLine, DatasetVector dsPoint, String[] lineFieldNames, String[] pointFieldNames, Datasource outputDatasource, String networkDatasetName, NetworkSplitMode3D networkSplitMode, double tolerance,SteppedListener... steppedListeners)
    {
        checkLicense();
		try
		{
			SteppedHelper.addListeners(steppedListeners);
			//加入参数检验
			if (dsLine == null)
			{
				throw new NullPointerException(InternalResource.loadString("lineDataset", "Global_ArgumentNull", "networkanalyst3d_resources"));
			}
			// Unlike the named-field overload, only LINE3D is accepted here, not LINEEPS.
			if (dsLine.getType() != DatasetType.LINE3D)
			{
				throw new IllegalArgumentException(InternalResource.loadString("lineDataset", "NetworkBuilder_DatasetTypeMustBeLine3D", "networkanalyst3d_resources"));
			}
			// The native call takes arrays of dataset handles. This method always supplies exactly
			// one line handle and either one point handle or none.
			long handleArray[] = new long[1];
			handleArray[0] = InternalHandle.getHandle(dsLine);
			long handlePoint[] = null;
			if (dsPoint != null)
			{
				handlePoint = new long[1];
				// The point handle is read before the point type and projection checks, so the
				// array is filled even when those checks then throw.
				handlePoint[0] = InternalHandle.getHandle(dsPoint);
				if (dsPoint.getType() != DatasetType.POINT3D)
				{
					throw new IllegalArgumentException(InternalResource.loadString("pointDataset", "NetworkBuilder_DatasetTypeMustBePoint3D", "networkanalyst3d_resources"));
				}
				if (dsPoint.getPrjCoordSys().getType() != dsLine.getPrjCoordSys().getType())
				{
					throw new IllegalArgumentException(InternalResource.loadString("pointDataset & lineDataset", "ProjectionNotSame", "networkanalyst3d_resources"));
				}
			}
			else
			{
				// With no point dataset, an empty array is passed rather than null.
				handlePoint = new long[0];
			}

			// A blank name is rejected: "  " trims to length 0. A name already used in the output
			// datasource is rejected with the same message.
			if (networkDatasetName == null || networkDatasetName.trim().length() == 0 || !outputDatasource.getDatasets().isAvailableDatasetName(networkDatasetName))
			{
				throw new IllegalArgumentException(InternalResource.loadString("networkDatasetName", "NetworkBuilder_DatasetNameIsNotAvailabe", "networkanalyst3d_resources"));
			}

			String strNodeDatasetName = networkDatasetName + "_Node";
			if (!outputDatasource.getDatasets().isAvailableDatasetName(strNodeDatasetName))
			{
				throw new IllegalArgumentException(InternalResource.loadString("networkDatasetName", "NetworkBuilder_DatasetNameIsNotAvailabe", "networkanalyst3d_resources"));
			}

			if (networkSplitMode == null)
			{
				throw new NullPointerException(InternalResource.loadString("networkSplitMode", "Global_ArgumentNull", "networkanalyst3d_resources"));
			}

			// A tolerance of 0 is accepted. Only negative values are rejected.
			if (tolerance < 0)
			{
				throw new IllegalArgumentException(InternalResource.loadString("tolerance", "NetworkBuilder_ToleranceShouldGreaterThanZero", "networkanalyst3d_resources"));
			}

			// The split mode reaches native code as its integer value().
			long nativeResult = NetworkBuilder3DNative.jni_BuildNetwork(handleArray, handlePoint, lineFieldNames, pointFieldNames, InternalHandle.getHandle(outputDatasource), networkDatasetName, networkSplitMode.value(), tolerance);

			DatasetVector dataset = null;
			if (nativeResult != 0)
			{
				dataset = InternalDatasetVector.createInstance(nativeResult, outputDatasource);
				InternalDatasets.add(outputDatasource.getDatasets(), dataset);
			}

			// This is null when the native build returned 0.
			return dataset;
		}finally{
			SteppedHelper.removeListeners(steppedListeners);
		}
    }

    /**
     * 通过线数据集和点数据集构造网络数据集。
     * 构造网络结束后，在同一数据源下生成一个数据集：networkDatasetName+"_Node"的节点数据集。
     * 当结果数据集命名有冲突时，将抛出异常。
     * 通过构建网络数据集可以指定需要选取的线和点字段。
     * @param dsLine             线数据集
     * @param dsPoint            点数据集，可为 null
     * @param lineFieldNames        所选取的参与构建网络的线字段
     * @param pointFieldNames       所选取的参与构建网络的点字段
     * @param outputDatasource       分析结果所在数据源
     * @param networkDatasetName     结果数据集名称
     * @param networkSplitMode          构建网络数据集时线的打断方式
     * @param tolerance              构建网络时端点自动匹配的容限值，不能小于0
     * @return 生成的网络数据集DatasetVector
     */
    public static DatasetVector buildNetwork(DatasetVector dsLine, DatasetVector dsPoint, String[] lineFieldNames, String[] pointFieldNames, Datasource outputDatasource, String networkDatasetName, NetworkSplitMode3D networkSplitMode, double tolerance)
    {
		return buildNetwork(dsLine,dsPoint,lineFieldNames,pointFieldNames,outputDatasource,networkDatasetName,networkSplitMode,tolerance,(SteppedListener) null);
	}

    private static DatasetVector createTurnTable(DatasetVector networkDataset, QueryParameter queryParameter, Datasource output, String turnDatasetName)
    {
        checkLicense();
        if (networkDataset == null)
        {
            throw new NullPointerException(InternalResource.loadString("networkDataset", "Global_ArgumentNull", "networkanalyst3d_resources"));
        }
        // Only NETWORK3D datasets can produce a turn table.
        if (!networkDataset.getType().equals(DatasetType.NETWORK3D)){
            throw new IllegalArgumentException(InternalResource.loadString("networkDataset", "NetworkBuilder_CreateTurnTableDatasetTypeMustBeNetwor", "networkanalyst3d_resources"));
        }
        long netWorkhandle = InternalHandle.getHandle(networkDataset);
        // A zero handle means the dataset's native object has been disposed. The query parameter
        // and the output datasource are checked for this in the same way.
        if(netWorkhandle == 0){
            throw new IllegalArgumentException(InternalResource.loadString("networkDataset", "Handle_ObjectHasBeenDisposed", "networkanalyst3d_resources"));
        }
        if(queryParameter == null){
            throw new NullPointerException(InternalResource.loadString("queryParameter", "Global_ArgumentNull", "networkanalyst3d_resources"));
        }
        long queryParameterHandle = InternalHandle.getHandle(queryParameter);
        if(queryParameterHandle == 0){
            throw new IllegalArgumentException(InternalResource.loadString("queryParameter", "Handle_ObjectHasBeenDisposed", "networkanalyst3d_resources"));
        }
        if(output == null){
            throw new NullPointerException(InternalResource.loadString("outputDatasource", "Global_ArgumentNull", "networkanalyst3d_resources"));
        }
        long outputDataSourceHandle = InternalHandle.getHandle(output);
        if(outputDataSourceHandle == 0){
            throw new IllegalArgumentException(InternalResource.loadString("outputDatasource", "Handle_ObjectHasBeenDisposed", "networkanalyst3d_resources"));
        }
        // The turn dataset name must not already exist in the output datasource.
        if(output.getDatasets().contains(turnDatasetName)){
            throw new NullPointerException(InternalResource.loadString("outputDatasource", "Datasource_DatasetNameIsInvalid", "networkanalyst3d_resources"));
        }
        long handle = NetworkBuilder3DNative.jni_CreateTurnTable(netWorkhandle,queryParameterHandle,outputDataSourceHandle,turnDatasetName);
        DatasetVector datasetVector = null;
        // A zero handle leaves the result null. Otherwise the new turn dataset is wrapped and
        // registered in the output datasource.
        if(handle != 0){
            datasetVector = InternalDatasetVector.createInstance(handle,output);
            InternalDatasets.add(output.getDatasets(), datasetVector);
        }
        // Because this call comes after the native call, queryParameter stays referenced at least
        // until its handle has been used.
        InternalHandleDisposable.makeSureNativeObjectLive(queryParameter);
        return datasetVector;
    }

    /**
     * <p>修正环状线数据集的方法，使用网络数据集中标识为边ID、起始节点、终止节点和节点ID的字段。</p>
     *
     * @param networkDataset 传入需要修复的网络数据集
     * @param edgeIDs          需要修正的线ID集合
     * @return 修复是否成功
     */
    public static boolean fixRingEdgeErrors(DatasetVector networkDataset, Collection<Integer> edgeIDs)
    {
        if (networkDataset == null || InternalHandle.getHandle(networkDataset) == 0)
        {
            throw new NullPointerException(InternalResource.loadString("networkDataset", "Global_ArgumentNull", "networkanalyst3d_resources"));
        }

        if (networkDataset.getType() != DatasetType.NETWORK3D)
        {
            throw new IllegalStateException(InternalResource.loadString("networkDataset.getType()", "TransportationAnalyst_DatasetTypeMustBeNetwork", "networkanalyst3d_resources"));
        }

        if (edgeIDs == null)
        {
            throw new NullPointerException(InternalResource.loadString("errorIDs", "Global_ArgumentNull", "networkanalyst3d_resources"));
        }

        // The four field names are found by their FieldSign roles. The node ID field comes from
        // the child node dataset, the other three from the edge dataset.
        String edgeIDField = networkDataset.getFieldNameBySign(FieldSign.EDGEID);
        String fromNodeIDField = networkDataset.getFieldNameBySign(FieldSign.FNODE);
        String toNodeIDField = networkDataset.getFieldNameBySign(FieldSign.TNODE);
        String nodeIDField = networkDataset.getChildDataset().getFieldNameBySign(FieldSign.NODEID);

        // The explicit-field overload repeats the dataset checks and then validates each resolved
        // field name.
        return fixRingEdgeErrors(networkDataset, edgeIDs, edgeIDField, fromNodeIDField, toNodeIDField, nodeIDField);
    }

    /**
     * <p>传入需要修复的网络数据集、需要修正的环状线ID集合、网络数据集中线ID字段名称、起始节点字段名称、
     * 终止节点字段名称及节点数据集中点ID字段名称来对环状线进行修正。ID集合为空时直接返回 true。</p>
     *
     * @param networkDataset 传入需要修复的网络数据集
     * @param edgeIDs          需要修正的线ID的集合
     * @param edgeIDField       所选取的网络数据集的编号字段名称
     * @param fromNodeIDField   所选取的网络数据集的起始节点字段名称
     * @param toNodeIDField     所选取的网络数据集的终止节点字段名称
     * @param nodeIDField       所选取的节点数据集的点编号字段名称
     * @return 修复是否成功
     */
    public static boolean fixRingEdgeErrors(DatasetVector networkDataset, Collection<Integer> edgeIDs, String edgeIDField, String fromNodeIDField, String toNodeIDField, String nodeIDField)
    {
        // A zero handle is rejected with the same NullPointerException as a null dataset.
        if (networkDataset == null || InternalHandle.getHandle(networkDataset) == 0)
        {
            throw new NullPointerException(InternalResource.loadString("networkDataset", "Global_ArgumentNull", "networkanalyst3d_resources"));
        }

        // Datasets of any type other than NETWORK3D fail here with IllegalStateException.
        if (networkDataset.getType() != DatasetType.NETWORK3D)
        {
            throw new IllegalStateException(InternalResource.loadString("networkDataset.getType()", "TransportationAnalyst_DatasetTypeMustBeNetwork", "networkanalyst3d_resources"));
        }

        FieldInfos edgeDatasetFields = networkDataset.getFieldInfos();

        if (edgeIDField == null)
        {
            throw new NullPointerException(InternalResource.loadString("edgeIDField", "Global_ArgumentNull", "networkanalyst3d_resources"));
        }
        // indexOf returns -1 for a name absent from the edge dataset. A missing field is reported
        // as NullPointerException, the same type used for a null name.
        if (edgeDatasetFields.indexOf(edgeIDField) == -1)
        {
            throw new NullPointerException(InternalResource.loadString("edgeIDField", "DatasetFieldNameIsInvalid", "networkanalyst3d_resources"));
        }

        if (fromNodeIDField == null)
        {
            throw new NullPointerException(InternalResource.loadString("fromNodeIDField", "Global_ArgumentNull", "networkanalyst3d_resources"));
        }
        if (edgeDatasetFields.indexOf(fromNodeIDField) == -1)
        {
            throw new NullPointerException(InternalResource.loadString("fromNodeIDField", "DatasetFieldNameIsInvalid", "networkanalyst3d_resources"));
        }

        if (toNodeIDField == null)
        {
            throw new NullPointerException(InternalResource.loadString("toNodeIDField", "Global_ArgumentNull", "networkanalyst3d_resources"));
        }
        if (edgeDatasetFields.indexOf(toNodeIDField) == -1)
        {
            throw new NullPointerException(InternalResource.loadString("toNodeIDField", "DatasetFieldNameIsInvalid", "networkanalyst3d_resources"));
        }

        // The node ID field is validated against the child node dataset's fields, not the edge
        // dataset's.
        FieldInfos nodeDatasetFields = networkDataset.getChildDataset().getFieldInfos();
        if (nodeIDField == null)
        {
            throw new NullPointerException(InternalResource.loadString("nodeIDField", "Global_ArgumentNull", "networkanalyst3d_resources"));
        }
        if (nodeDatasetFields.indexOf(nodeIDField) == -1)
        {
            throw new NullPointerException(InternalResource.loadString("nodeIDField", "DatasetFieldNameIsInvalid", "networkanalyst3d_resources"));
        }

        if (edgeIDs == null)
        {
            throw new NullPointerException(InternalResource.loadString("errorIDs", "Global_ArgumentNull", "networkanalyst3d_resources"));
        }

        // An empty collection returns true without calling native code.
        if (edgeIDs.size() == 0)
        {
            return true;
        }

        int[] errorNodeIDs = new int[edgeIDs.size()];
        int index = 0;
        // The array follows the collection's iteration order, and duplicate IDs are kept. A null
        // element in the collection throws NullPointerException when it is unboxed.
        for (int errorNodeID : edgeIDs)
        {
            errorNodeIDs[index++] = errorNodeID;
        }

        // The boolean result comes straight from the native repair.
        return NetworkBuilder3DNative.jni_FixEdgeStartEndEqualErrors(InternalHandle.getHandle(networkDataset), errorNodeIDs, edgeIDField, fromNodeIDField, toNodeIDField, nodeIDField);
    }

    /**
     * <p>检查参数中给定的网络数据集（及可选的转向表），返回节点、弧段和转向三类错误集合。</p>
     * @param agr 网络检查参数
	 * @param steppedListeners 进度条事件
     * @return 网络检查结果
     */
    public static NetworkCheckResult3D check(NetworkCheckParameter3D agr,SteppedListener... steppedListeners)
    {
		try
		{
			SteppedHelper.addListeners(steppedListeners);
			// The network dataset must be present and have a live handle. The turn dataset is
			// optional.
			if (agr == null)
			{
				throw new NullPointerException(InternalResource.loadString("parameter", "Global_ArgumentNull", "networkanalyst3d_resources"));
			}

			if (agr.getNetworkDataset() == null || InternalHandle.getHandle(agr.getNetworkDataset()) == 0)
			{
				throw new IllegalArgumentException(InternalResource.loadString("parameter.networkDataset", "Global_ArgumentNull", "networkanalyst3d_resources"));
			}

			// With no turn dataset, a handle of 0 is passed.
			long tempHandle = 0;
			if(agr.getTurnDataset() != null)
			{
				tempHandle = InternalHandle.getHandle(agr.getTurnDataset());
			}
			// The field names are passed as they come from the parameter, with no Java-side
			// validation.
			int[] results = NetworkBuilder3DNative.jni_Check(InternalHandle.getHandle(agr.getNetworkDataset()), tempHandle, agr.getEdgeIDField(), agr.getFNodeIDField(), agr.getTNodeIDField(), agr.getNodeIDField(), agr.getTurnFEdgeIDField(), agr.getTurnTEdgeIDField(), agr.getTurnNodeIDField());

			//结果由三段组成，每段以其长度开头，后接若干键值对；长度为3时三段均为空。
			HashMap<Integer, Integer> mapArcError = new HashMap<Integer, Integer>();
			// Traced example: results = {2, 7, 1, 4, 3, 5, 9, 2, 0}. The first segment length 2 at
			// position 0 yields node error {7:1}. The length 4 at position 3 yields arc errors
			// {3:5, 9:2}. The final 0 leaves the turn errors empty.
			HashMap<Integer, Integer> mapNodeError = new HashMap<Integer, Integer>();
			HashMap<Integer, Integer> mapTurnError = new HashMap<Integer, Integer>();
			// An all-empty result is exactly three length slots, so parsing is skipped and three
			// empty maps are returned.
			if (results.length != 3)
			{
				int index = 1;
				int iTemp = results[0];
				int nTemp = results[0];
				// Each length counts the values that follow it, twice the number of pairs.
				// Starting at 1 and stopping before the length reads every pair in the first
				// segment.
				for (int i = index; i < nTemp; i += 2)
				{
					int keys = results[i];
					int values = results[i + 1];
					// A repeated key overwrites the earlier value, so each map keeps the last
					// value reported for a key.
					mapNodeError.put(keys, values);
				}

				// The second length sits right after the first segment's values, at position L1 +
				// 1. Its pairs start one slot later, at L1 + 2.
				index = index + (iTemp + 1);
				iTemp = results[nTemp + 1];
				// arcEnd is the position of the last arc value, L1 + 1 + L2. The turn segment's
				// length is stored one slot after it.
				int arcEnd = index + iTemp - 1;
				for (int i = index; i < arcEnd; i += 2)
				{
					int keys = results[i];
					int values = results[i + 1];
					mapArcError.put(keys, values);
				}

				index = index + (iTemp + 1);
				// The turn segment begins at L1 + L2 + 3, and nTemp is reused to hold its last
				// position.
				nTemp = index + results[arcEnd + 1] - 1;
				for (int i = index; i < nTemp; i += 2)
				{
					int keys = results[i];
					int values = results[i + 1];
					mapTurnError.put(keys, values);
				}
			}
			// The segments are handed over in node, arc, turn order, matching the order in which
			// they were read.
			return new NetworkCheckResult3D(mapNodeError, mapArcError, mapTurnError);
		}finally{
			SteppedHelper.removeListeners(steppedListeners);
        }
    }

	/**
	 * 添加进度条监听器
	 * @param steppedListener 进度条监听器
	 */
	public static synchronized void addSteppedListener(SteppedListener steppedListener)
	{
		// The list is created on first use. Both mutators are synchronized on the class, so
		// creation and updates do not interleave.
		if(steppedListeners==null)
			steppedListeners=new Vector();

		// Adding the same listener twice has no effect, because membership is tested with equals.
		if (!steppedListeners.contains(steppedListener))
		{
			steppedListeners.add(steppedListener);
		}
	}

	/**
	 * 删除进度条监听器
	 * @param steppedListener 进度条监听器
	 */
	public static synchronized void removeSteppedListener(SteppedListener steppedListener)
	{
		// Removing a listener that was never added, or removing before any was added, does
		// nothing.
		if (steppedListeners != null && steppedListeners.contains(steppedListener))
		{
			steppedListeners.remove(steppedListener);
		}
	}
	/**
	 * 触发进度条
	 * @param steppedEvent 进度条事件
	 */
	protected static void fireStepped(SteppedEvent steppedEvent)
	{
		if (steppedListeners != null)
		{
			// The listener count is read once before the loop. This method is not synchronized, so
			// listeners added or removed while it runs may be skipped or miss a slot.
			java.util.Vector listeners = steppedListeners;
			int count = listeners.size();
			for (int i = 0; i < count; i++)
			{
				SteppedListener l = (SteppedListener) listeners.elementAt(i);
				l.stepped(steppedEvent);
			}
		}

	}
	static void steppedCallBack(int percent, long remaintime, String message, String info, long swigCPtr)
	{
		String title="NetworkBuilder";
		// The cancel flag is read from the native-side pointer before the event is fired.
		boolean cancel = InternalToolkitNetworkAnalyst3D.getHandleBooleanValue(swigCPtr);
		final Object sender = new Object();
		// A fresh sender object and the fixed title "NetworkBuilder" are attached to every
		// progress event.
		SteppedEvent steppedEvent = new SteppedEvent(sender, percent, remaintime, message, info, title);
		// The event goes to the static listener list, which may still be null if no listener has
		// been added.
		SteppedHelper.fire(steppedListeners, steppedEvent);

		// Whatever cancel state the listeners leave on the event is written back through swigCPtr,
		// so the native side can see a cancel request.
		InternalToolkitNetworkAnalyst3D.setHandleBooleanValue(swigCPtr,steppedEvent.getCancel());
	}
}
