/*
 * Runs three 3D proximity analyses in native code: a pipeline clearance check, and two model
 * distance queries, one over a whole dataset and one over a recordset. Each public operation first
 * verifies the shared static license. It then validates its arguments, throwing
 * IllegalArgumentException with a localized message, and turns the wrapper objects into native
 * handles. It stores a new self-event handle made from this instance in m_selfEventHandle and
 * passes it as the last argument of the native call. The returned handle is wrapped as a
 * DatasetVector or a Recordset. steppedCallBack turns progress values and a native cancel flag
 * into a SteppedEvent, passes it to the registered listeners through fireStepped, and writes the
 * cancel flag back.
 */
package com.torrerio.realspace.spatialanalyst;

import com.torrerio.License;
import com.torrerio.data.CursorType;
import com.torrerio.data.DatasetType;
import com.torrerio.data.DatasetVector;
import com.torrerio.data.Datasource;
import com.torrerio.data.Geometry;
import com.torrerio.data.GeometryType;
import com.torrerio.data.Recordset;
import com.torrerio.data.SteppedEvent;
import com.torrerio.data.SteppedListener;

import java.util.Vector;

/**
 * 距离分析类 ProximityAnalyst3D.java
 * 
 */
public class ProximityAnalyst3D {
	
	/**
	 * 授权信息
	 */
	private static License license = InternalToolkitSpatialAnalyst3D
			.verifyLicense(InternalToolkitSpatialAnalyst3D
					.managerProducts(InternalToolkitSpatialAnalyst3D
							.getRealspaceSpatialAnalystProducts()));
	
	/**
	 * 进度报告事件，该事件存在就需要fireStepped
	 */
	transient Vector steppedListeners;
	
	/**
	 * event的内部Handle
	 */
	protected long m_selfEventHandle = 0;

	public ProximityAnalyst3D() {
	}


	/**
	 * 管道限制分析
	 * 
	 * @param sourceDataset
	 *            最近点所在的数据集。源数据集，此时数据集的类型必须是三维线类型（Line3D）或网络类型(NetWork)。當传入的源数据集是网络类型时，内部子对象必须是点对象
	 * @param validatingDataset
	 *            验证管道数据集，如果为null，则不对最近点的准确性进行判断；否则其类型必须与源数据集的类型相同
	 * @param targetDatasource
	 *            目标数据源，不允许为空，否则保存不了分析结果
	 * @param targetDatasetName
	 *            目标数据集名称，分析结果保存的目标数据集名称。要满足数据集命名规范
	 * @param radiusFieldName
	 *            裕度字段名称
	 * @param distance
	 *            : 裕度值
	 * @return DatasetVector 将分析结果保存到指定的数据集，并返回该数据集。
	 */
	public DatasetVector pipeLineDistanceCheck(DatasetVector sourceDataset,
			DatasetVector validatingDataset, Datasource targetDatasource,
			String targetDatasetName, String radiusFieldName, double distance) {
		// The license is checked before any argument, so an unlicensed call fails with
		// IllegalStateException even when its arguments are also invalid.
		checkLicense();
		// 参数检测
		String key = null;
		// A wrapper whose native handle is 0 is rejected in the same way as a null reference.
		if (sourceDataset == null || InternalHandle.getHandle(sourceDataset) == 0) {
			key = "Global_ArgumentNull";
			String identify = "sourceDataset";
			String message = InternalResource.loadString(identify, key,
					"spatialanalyst3d_resources");
			throw new IllegalArgumentException(message);
		}

		/** 源数据集，此时数据集的类型必须是三维线类型（Line3D）或网络类型(NetWork) */
		if (!((sourceDataset.getType() == DatasetType.LINE3D) || (sourceDataset
				.getType() == DatasetType.NETWORK))) {
			key = "UnsupprotDatasetType";
			String identify = "sourceDataset";
			String message = InternalResource.loadString(identify, key,
					"spatialanalyst3d_resources");
			throw new IllegalArgumentException(message);
		}
		// 當传入的源数据集是网络类型时，内部子对象必须是点对象
		if (sourceDataset.getType() == DatasetType.NETWORK
				&& sourceDataset.getChildDataset().getType() != DatasetType.POINT3D) {
			key = "UnsupprotDatasetType";
			String identify = "datasetVector";
			String message = InternalResource.loadString(identify, key,
					"spatialanalyst3d_resources");
			throw new IllegalArgumentException(message);
		}
		/** 验证管道数据集，如果为null，则不对最近点的准确性进行判断；否则其类型必须与源数据集的类型相同 */
		if (validatingDataset != null
				&& validatingDataset.getType() != sourceDataset.getType()) {
			key = "UnsupprotDatasetType";
			String identify = "validatingDataset";
			String message = InternalResource.loadString(identify, key,
					"spatialanalyst3d_resources");
			throw new IllegalArgumentException(message);
		}
		if (null == targetDatasource
				|| InternalHandle.getHandle(targetDatasource) == 0) {
			key = "Global_ArgumentNull";
			String identify = "targetDatasource";
			String message = InternalResource.loadString(identify, key,
					"spatialanalyst3d_resources");
			throw new IllegalArgumentException(message);
		}
		// The name is checked against the target datasource's existing datasets, so a name that is
		// taken or not allowed is rejected before any native work starts.
		if (!targetDatasource.getDatasets().isAvailableDatasetName(
				targetDatasetName)) {
			key = "Global_DatasetNameInvalid";
			String identify = "targetDatasetName";
			String message = InternalResource.loadString(identify, key,
					"spatialanalyst3d_resources");
			throw new IllegalArgumentException(message);
		}
		// Only negative distances are rejected; 0.0 passes this check.
		if (distance < 0.0) {
			key = "Global_ToleranceShouldGreaterThanZero";
			String identify = "distance";
			String message = InternalResource.loadString(identify, key,
					"spatialanalyst3d_resources");
			throw new IllegalArgumentException(message);
		}

		// 接口代码 start
		long sourceDatasetHandle = InternalHandle.getHandle(sourceDataset);// 源数据集
		// When no validating dataset is given, 0 is what the native call receives for it.
		long validatingDatasetHandle = 0;// 验证管道数据集
		if (validatingDataset != null) {
			validatingDatasetHandle = InternalHandle.getHandle(validatingDataset);
			// A validating dataset that is non-null but has a 0 handle is rejected here, after the
			// datasource, name and distance checks have already passed.
			if (validatingDatasetHandle == 0) {
				key = "Global_ArgumentNull";
				String identify = "validatingDataset";
				String message = InternalResource.loadString(identify, key,
						"spatialanalyst3d_resources");
				throw new IllegalArgumentException(message);
			}
		}

		long targetDatasourceHandle = InternalHandle.getHandle(targetDatasource);// 目标数据源
		// 事件相关
		m_selfEventHandle = ProximityAnalyst3DNative
				.jni_NewSelfEventHandle(this);
		
		// The native call receives the dataset and datasource handles together with the event
		// handle; a 0 result means nothing was produced, and the method then returns null.
		long resultHandle = ProximityAnalyst3DNative.jni_PipeLineDistanceCheck(
				sourceDatasetHandle, validatingDatasetHandle,
				targetDatasourceHandle, targetDatasetName, radiusFieldName,
				distance, m_selfEventHandle);
		DatasetVector resultDataset = null;
		// 转化
		if (resultHandle != 0) {
			// The new dataset is wrapped and then registered in the target datasource's dataset
			// collection, so it can also be reached through targetDatasource.getDatasets().
			resultDataset = InternalDatasetVector.createInstance(resultHandle,
					targetDatasource);
			// 此处将数据集加入到数据源中
			InternalDatasets.add(targetDatasource.getDatasets(), resultDataset);
		}

		// 接口代码 end
		return resultDataset;
	}

	
	
	/**
	 * 将一个数据集与输入的参考三维几何要素(GeoPoint3D 或 GeoLine3D)进行距离查询，返回查找半径内符合条件的记录集。
	 * 
	 * @param modelDataset
	 *            - 输入的数据集
	 * @param geometry
	 *            - 输入的参考三维几何要素，其类型必须为三维点(GeoPoint3D)或三维线(GeoLine3D)
	 * @param bufferDistance
	 *            - 用于距离计算的查找半径（不能小于0.0）
	 * @param attributeFilter
	 *            - SQL 查询条件，可空
	 * @param resultCursorType
	 *            类型
	 * @return Recordset
	 */
	public Recordset modelDistanceQuery(DatasetVector modelDataset,
			Geometry geometry, double bufferDistance, String attributeFilter,
			CursorType resultCursorType) {
		checkLicense();
		// 参数检测
		String key = null;
		if (modelDataset == null || InternalHandle.getHandle(modelDataset) == 0) {
			key = "Global_ArgumentNull";
			String identify = "modelDataset";
			String message = InternalResource.loadString(identify, key,
					"spatialanalyst3d_resources");
			throw new IllegalArgumentException(message);
		}
		if (geometry == null || InternalHandle.getHandle(geometry) == 0) {
			key = "Global_ArgumentNull";
			String identify = "geometry";
			String message = InternalResource.loadString(identify, key,
					"spatialanalyst3d_resources");
			throw new IllegalArgumentException(message);
		}
		if (!(geometry.getType() == GeometryType.GEOPOINT3D || geometry
				.getType() == GeometryType.GEOLINE3D)) {
			key = "UnsupprotDatasetType";
			String identify = "geometry->Type";
			String message = InternalResource.loadString(identify, key,
					"spatialanalyst3d_resources");
			throw new IllegalArgumentException(message);
		}
		if (bufferDistance < 0.0) {
			key = "Global_ToleranceShouldGreaterThanZero";
			String identify = "distance";
			String message = InternalResource.loadString(identify, key,
					"spatialanalyst3d_resources");
			throw new IllegalArgumentException(message);
		}
		// A null filter is replaced with an empty string, so the native call never receives null
		// for it.
		if (attributeFilter == null) {
			attributeFilter = "";
		}
		// A null cursor type defaults to STATIC; that same object, not just its int value, is
		// later given to the Recordset wrapper, so the wrapper and the native query use the same
		// cursor type.
		if (resultCursorType == null) {
			resultCursorType = CursorType.STATIC;
		}

		int resultCursorTypeValue = resultCursorType.value();

		// 接口代码 start
		long modelDatasetHandle = InternalHandle.getHandle(modelDataset);
		long geometryHandle = InternalHandle.getHandle(geometry);
		// 事件相关
		m_selfEventHandle = ProximityAnalyst3DNative
				.jni_NewSelfEventHandle(this);
		
		// The returned handle is wrapped as it is, with modelDataset as the dataset of the
		// resulting Recordset.
		long resultRecordsetHanle = ProximityAnalyst3DNative
				.jni_ModelDistanceQuery1(modelDatasetHandle, geometryHandle,
						bufferDistance, attributeFilter, resultCursorTypeValue,
						m_selfEventHandle);
		Recordset resultRecordset = InternalRecordset.createInstance(
				resultRecordsetHanle, modelDataset, resultCursorType);
		// 接口代码 end
		return resultRecordset;
	}

	/**
	 * 将一个记录集中的记录与输入的参考三维几何要素(GeoPoint3D 或 GeoLine3D)进行距离查询，返回查找半径内符合条件的记录集。
	 * 
	 * @param inputRecordset
	 *            输入的记录集
	 * @param geometry
	 *            - 输入的参考三维几何要素，其类型必须为三维点(GeoPoint3D)或三维线(GeoLine3D)
	 * @param bufferDistance
	 *            - 用于距离计算的查找半径（不能小于0.0）
	 * @param resultCursorType
	 *            类型
	 * @return Recordset
	 */
	public Recordset modelDistanceQuery(Recordset inputRecordset,
			Geometry geometry, double bufferDistance,
			CursorType resultCursorType) {
		checkLicense();
		// 参数检测
		String key = null;
		if (inputRecordset == null
				|| InternalHandle.getHandle(inputRecordset) == 0) {
			key = "Global_ArgumentNull";
			String identify = "modelDataset";
			String message = InternalResource.loadString(identify, key,
					"spatialanalyst3d_resources");
			throw new IllegalArgumentException(message);
		}
		if (geometry == null || InternalHandle.getHandle(geometry) == 0) {
			key = "Global_ArgumentNull";
			String identify = "geometry";
			String message = InternalResource.loadString(identify, key,
					"spatialanalyst3d_resources");
			throw new IllegalArgumentException(message);
		}
		if (!(geometry.getType() == GeometryType.GEOPOINT3D || geometry
				.getType() == GeometryType.GEOLINE3D)) {
			key = "UnsupprotDatasetType";
			String identify = "geometry->Type";
			String message = InternalResource.loadString(identify, key,
					"spatialanalyst3d_resources");
			throw new IllegalArgumentException(message);
		}
		if (bufferDistance < 0.0) {
			key = "Global_ToleranceShouldGreaterThanZero";
			String identify = "distance";
			String message = InternalResource.loadString(identify, key,
					"spatialanalyst3d_resources");
			throw new IllegalArgumentException(message);
		}
		if (resultCursorType == null) {
			resultCursorType = CursorType.STATIC;
		}
		int resultCursorTypeValue = resultCursorType.value();

		// 接口代码 start
		long inputRecordsetHandle = InternalHandle.getHandle(inputRecordset);
		long geometryHandle = InternalHandle.getHandle(geometry);
		// 事件相关
		m_selfEventHandle = ProximityAnalyst3DNative
				.jni_NewSelfEventHandle(this);
		
		// This variant takes no attribute filter; the candidate records are those of
		// inputRecordset.
		long resultRecordsetHanle = ProximityAnalyst3DNative
				.jni_ModelDistanceQuery2(inputRecordsetHandle, geometryHandle,
						bufferDistance, resultCursorTypeValue, m_selfEventHandle);
		// The result is tied to the dataset behind the input recordset, not to the recordset
		// itself.
		Recordset resultRecordset = InternalRecordset.createInstance(
				resultRecordsetHanle, inputRecordset.getDataset(),
				resultCursorType);
		// 接口代码 end
		return resultRecordset;
	}

	/**
	 * 检查许可
	 * 
	 */
	private static void checkLicense() {
		// Any status other than 0 from verify, including the initial -1 if it were never replaced,
		// leads to IllegalStateException with the text from License.getErrorMessage.
		int licenseStatus = -1;
		// verify runs while holding the lock on the static license object, so license checks from
		// all instances of this class run one at a time.
		synchronized (ProximityAnalyst3D.license) {
			licenseStatus = ProximityAnalyst3D.license.verify();
		}
		if (licenseStatus != 0) {
			String message = License.getErrorMessage(licenseStatus);
			throw new IllegalStateException(message);
		}
	}

	
	/**
	 * 添加进度事件
	 * @param listener
	 */
	public synchronized void addSteppedListener(SteppedListener listener) {
		// The listener list is created only when the first listener is added; both add and remove
		// are synchronized on this instance.
		if (steppedListeners == null) {
			steppedListeners = new Vector();
		}
		// Adding the same listener twice is ignored, so each listener is called once per event.
		if (!(steppedListeners.contains(listener))) {
			steppedListeners.add(listener);
		}
	}
	
	/**
	 * 去除进度事件
	 * @param listener
	 */
	public synchronized void removeSteppedListener(SteppedListener listener) {
		// Removing a listener that was never added, or removing one before any list exists, does
		// nothing.
		if (steppedListeners != null && steppedListeners.contains(listener)) {
			steppedListeners.remove(listener);
		}
	}
	
	/**
	 * 触发进度事件
	 * @param steppedEvent
	 */
	protected void fireStepped(SteppedEvent steppedEvent) {
		if (steppedListeners != null) {
			// The size is read once, and listeners are then called by index in the order they were
			// added.
			Vector listeners = steppedListeners;
			int count = listeners.size();
			for (int i = 0; i < count; i++) {
				SteppedListener listener = (SteppedListener) listeners.elementAt(i);
				listener.stepped(steppedEvent);
			}
		}
	}
	
	/**
	 * 内部类回调使用
	 * @param analyst
	 * @param iPercent
	 * @param lRemainTime
	 * @param strCurrentInfo
	 * @param strPreInfo
	 * @param cancel_lParam
	 */
	static void steppedCallBack(ProximityAnalyst3D analyst,int iPercent, long lRemainTime,
			String strCurrentInfo, String strPreInfo, long cancel_lParam) {
		
		// A null analyst produces no event, but the keep-alive call below still runs.
		if (analyst != null) {
			// The cancel flag read from the native handle is put into the event, and listeners may
			// change it through the event. Example: if the flag reads false and one listener sets
			// cancel to true, true is written back through the same handle after all listeners
			// have run.
			boolean bCancel = InternalToolkitSpatialAnalyst3D.getHandleBooleanValue(cancel_lParam);
			SteppedEvent e = new SteppedEvent(analyst, iPercent, lRemainTime, strCurrentInfo,
					strPreInfo, null, bCancel);
			analyst.fireStepped(e);
			InternalToolkitSpatialAnalyst3D.setHandleBooleanValue(cancel_lParam, e.getCancel());
		}
		// 确保java层存在
		com.torrerio.data.InternalHandleDisposable.makeSureNativeObjectLive(analyst);
	}

}
