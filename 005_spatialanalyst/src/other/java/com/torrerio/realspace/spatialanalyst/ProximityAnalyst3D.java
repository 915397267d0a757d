/*
 * Validates datasets, geometries and numeric limits, then forwards native handles to
 * ProximityAnalyst3DNative, either for a pipe distance check that writes a new dataset or for
 * distance queries over a model dataset or a model recordset that return a Recordset. Before each
 * native call a fresh event handle tied to this instance is created and stored in
 * m_selfEventHandle, replacing the previous one. Progress arrives through steppedCallBack, which
 * wraps it in a SteppedEvent, passes it to every registered SteppedListener in order, and writes
 * the resulting cancel value back to the native flag. The licence is a static object shared by all
 * instances.
 */
package com.torrerio.realspace.spatialanalyst;

import com.torrerio.data.CursorType;
import com.torrerio.data.DatasetType;
import com.torrerio.data.DatasetVector;
import com.torrerio.data.Datasets;
import com.torrerio.data.Datasource;
import com.torrerio.data.Geometry;
import com.torrerio.data.GeometryType;
import com.torrerio.data.License;
import com.torrerio.data.Recordset;
import com.torrerio.data.SteppedEvent;
import com.torrerio.data.SteppedListener;

import java.util.Vector;

/**
 * 可进行管线限高分析的类，如管线距离检查以及模型距离查询分析等。
 * 管线包括三维线数据集和矢量空间网络数据集中的三维管线。
 */

public class ProximityAnalyst3D {

	/**
	 * Shared by every instance and created at class load; checkLicense verifies it before each
	 * analysis.
	 */
	private static License license = InternalToolkitSpatialAnalyst3D
			.verifyLicense(InternalToolkitSpatialAnalyst3D
					.managerProducts(InternalToolkitSpatialAnalyst3D
							.getRealspaceSpatialAnalystProducts()));

	/**
	 * Created only when the first listener is added, and transient, so Java serialisation skips
	 * it; null means no listener has ever been added.
	 */
	transient Vector m_steppedListeners = null;
	/**
	 * Holds the event handle of the most recent analysis on this instance; each public analysis
	 * method overwrites it before its native call.
	 */
	protected long m_selfEventHandle = 0;

	/**
	 * 用于对三维管线进行限高分析。管线包括三维线数据集和节点为三维点的网络数据集中的管线。
	 * 
	 * @param sourceDataset
	 *            待分析的数据集，须为 LINE3D 或 NETWORK 类型。
	 * @param sTuCheckDataset
	 *            用于检查的数据集，可以为空；不为空时其类型须与 sourceDataset 相同。
	 * @param targetDatasource
	 *            用于存放结果的数据源。
	 * @param targetDatasetName
	 *            分析结果输出数据集名称。
	 * @param sMaxSlope
	 *            最大管线坡度值。
	 * @param distance
	 *            管线分析限高，不能小于0。
	 * @throws IllegalArgumentException
	 *             当参数为空、已释放、类型不支持、结果数据集名称不可用或distance小于0时，抛出此异常。
	 * @throws IllegalStateException
	 *             当license无效时，抛出此异常。
	 * @return 分析结果矢量数据集；若分析未生成结果，则返回空。
	 * 
	 */
	public DatasetVector pipeLineDistanceCheck(DatasetVector sourceDataset,
			DatasetVector sTuCheckDataset, Datasource targetDatasource,
			String targetDatasetName, String sMaxSlope, double distance) {
		this.checkLicense();
		// A null dataset and a dataset whose handle is 0 both produce the same null-argument
		// message.
		if (sourceDataset == null || InternalHandle.getHandle(sourceDataset) == 0L) {
			String strText = InternalResource.loadString("sourceDataset",
					"Global_ArgumentNull",
					"spatialanalyst3d_resources");
			throw new IllegalArgumentException(strText);
		}
		if (sourceDataset.getType() != DatasetType.LINE3D && sourceDataset.getType() != DatasetType.NETWORK) {
			String strText = InternalResource.loadString("sourceDataset",
					"UnsupprotDatasetType",
					"spatialanalyst3d_resources");
			throw new IllegalArgumentException(strText);
		}
		// For a network, the child dataset must be POINT3D, so a network whose nodes are
		// two-dimensional points is rejected.
		if (sourceDataset.getType() == DatasetType.NETWORK) {
			if (sourceDataset.getChildDataset().getType() != DatasetType.POINT3D) {
				String strText = InternalResource.loadString("datasetVector",
						"UnsupprotDatasetType",
						"spatialanalyst3d_resources");
				throw new IllegalArgumentException(strText);
			}
		}
		// The check dataset is optional, but when given, its type must equal the source type
		// exactly: a LINE3D source needs a LINE3D check dataset. Its handle is tested later, just
		// before the native call.
		if (sTuCheckDataset != null) {
			if (sTuCheckDataset.getType() != sourceDataset.getType()) {
				String strText = InternalResource
						.loadString(
								"validatingDataset",
								"UnsupprotDatasetType",
								"spatialanalyst3d_resources");
				throw new IllegalArgumentException(strText);
			}
		}
		if (targetDatasource == null || InternalHandle.getHandle(targetDatasource) == 0L) {
			String strText = InternalResource.loadString("targetDatasource",
					"Global_ArgumentNull",
					"spatialanalyst3d_resources");
			throw new IllegalArgumentException(strText);
		}

		Datasets datasets = targetDatasource.getDatasets();
		if (!datasets.isAvailableDatasetName(targetDatasetName)) {
			String strText = InternalResource.loadString("targetDatasetName",
					"Global_DatasetNameInvalid",
					"spatialanalyst3d_resources");
			throw new IllegalArgumentException(strText);
		}
		// 0 is accepted; only a negative distance is rejected.
		if (distance < 0) {
			String strText = InternalResource.loadString("distance",
					"Global_ToleranceShouldGreaterThanZero",
					"spatialanalyst3d_resources");
			throw new IllegalArgumentException(strText);
		}
		long nSourceHandle = InternalHandle.getHandle(sourceDataset);
		// Stays 0 when no check dataset is given, which is how the native call learns it is
		// absent.
		long nTuCheckDatasetHandle = 0L;
		if (sTuCheckDataset != null) {
			nTuCheckDatasetHandle = InternalHandle.getHandle(sTuCheckDataset);
			if (nTuCheckDatasetHandle == 0L) {
				String strText = InternalResource.loadString(
						"validatingDataset", "Global_ArgumentNull",
						"spatialanalyst3d_resources");
				throw new IllegalArgumentException(strText);
			}

		}
		long nTargetDatasourceHandle = 0L;
		nTargetDatasourceHandle = InternalHandle.getHandle(targetDatasource);
		// Created just before the call so the native side can report progress back to this
		// instance's listeners.
		m_selfEventHandle = ProximityAnalyst3DNative
				.jni_NewSelfEventHandle(this);

		// sMaxSlope is passed through unparsed and unchecked.
		long result = ProximityAnalyst3DNative.jni_PipeLineDistanceCheck(
				nSourceHandle, nTuCheckDatasetHandle, nTargetDatasourceHandle,
				targetDatasetName, sMaxSlope, distance, m_selfEventHandle);
		DatasetVector datasetvector = null;
		// A zero result leaves datasetvector null; otherwise the new dataset is wrapped for the
		// target datasource and added to its Datasets collection before being returned.
		if (result != 0) {
			datasetvector = InternalDatasetVector.createInstance(result,
					targetDatasource);
			InternalDatasets.add(datasets, datasetvector);

		}
		return datasetvector;

	}

	/**
	 * 对三维模型数据集进行模型距离查询分析，即查询与指定几何对象的距离值小于或等于设定距离的模型。
	 * 
	 * @param modelDataset
	 *            待分析的三维模型数据集。
	 * @param sourceGeometry
	 *            用于查询的几何对象，须为三维点或三维线。
	 * @param distance
	 *            需要进行模型距离查询分析的距离值，不能小于0。
	 * @param sFilter
	 *            查询过滤条件，为空时按空字符串处理。
	 * @param cursorType
	 *            游标类型，用于指定返回结果集的类型；为空时使用 CursorType.STATIC。
	 * @throws IllegalArgumentException
	 *             当modelDataset或sourceGeometry为空或已释放、几何类型不支持或distance小于0时抛出此异常。
	 * @throws IllegalStateException
	 *             当license无效时，抛出此异常。
	 * @return 符合分析条件的模型记录集。
	 * 
	 */
	public Recordset modelDistanceQuery(DatasetVector modelDataset,
			Geometry sourceGeometry, double distance, String sFilter,
			CursorType cursorType) {
		this.checkLicense();
		if (modelDataset == null || InternalHandle.getHandle(modelDataset) == 0L) {
			String strText = InternalResource.loadString("modelDataset",
					"Global_ArgumentNull",
					"spatialanalyst3d_resources");
			throw new IllegalArgumentException(strText);
		}
		if (sourceGeometry == null || InternalHandle.getHandle(sourceGeometry) == 0L) {
			String strText = InternalResource.loadString("geometry",
					"Global_ArgumentNull",
					"spatialanalyst3d_resources");
			throw new IllegalArgumentException(strText);
		}
		if (sourceGeometry.getType() != GeometryType.GEOPOINT3D && sourceGeometry.getType() != GeometryType.GEOLINE3D) {
			String strText = InternalResource.loadString("geometry->Type",
					"UnsupprotDatasetType",
					"spatialanalyst3d_resources");
			throw new IllegalArgumentException(strText);
		}

		if (distance < 0) {
			String strText = InternalResource.loadString("distance",
					"Global_ToleranceShouldGreaterThanZero",
					"spatialanalyst3d_resources");
			throw new IllegalArgumentException(strText);
		}
		// A null filter is sent as an empty string, so the native call always receives a String.
		if (sFilter == null) {
			sFilter = "";
		}
		// The default is written back into cursorType, so the native call and the returned
		// Recordset use the same cursor type.
		if (cursorType == null) {
			cursorType = CursorType.STATIC;
		}
		int nCursorType = cursorType.value();

		long nCurrentModelDataset = InternalHandle.getHandle(modelDataset);
		long nSourceGeometry = InternalHandle.getHandle(sourceGeometry);

		m_selfEventHandle = ProximityAnalyst3DNative
				.jni_NewSelfEventHandle(this);

		// The native call returns a recordset handle, which is wrapped with modelDataset as its
		// owning dataset.
		return InternalRecordset.createInstance(
				ProximityAnalyst3DNative.jni_ModelDistanceQuery1(
						nCurrentModelDataset, nSourceGeometry, distance,
						sFilter, nCursorType, m_selfEventHandle),
				modelDataset, cursorType);

	}

	/**
	 * 对指定模型记录集进行模型距离查询分析，即查询与指定几何对象的距离值小于或等于设定距离的模型。
	 * 
	 * @param modelRecordsets
	 *            被分析的模型记录集。
	 * @param sourceGeometry
	 *            用于查询的几何对象，须为三维点或三维线。
	 * @param distance
	 *            需要进行模型距离查询分析的距离值，不能小于0。
	 * @param cursorType
	 *            游标类型，用于指定返回结果集的类型；为空时使用 CursorType.STATIC。
	 * @return 符合分析条件的模型记录集。
	 * @throws IllegalArgumentException
	 *             当modelRecordsets或sourceGeometry为空或已释放、几何类型不支持或distance小于0时抛出此异常。
	 * @throws IllegalStateException
	 *             当license无效时，抛出此异常。
	 */
	public Recordset modelDistanceQuery(Recordset modelRecordsets,
			Geometry sourceGeometry, double distance, CursorType cursorType) {
		// Same checks as the dataset overload, but there is no filter argument; the given
		// recordset supplies the models to examine.
		this.checkLicense();
		if (modelRecordsets == null || InternalHandle.getHandle(modelRecordsets) == 0L) {
			String strText = InternalResource.loadString("modelDataset",
					"Global_ArgumentNull",
					"spatialanalyst3d_resources");
			throw new IllegalArgumentException(strText);
		}
		if (sourceGeometry == null || InternalHandle.getHandle(sourceGeometry) == 0L) {
			String strText = InternalResource.loadString("geometry",
					"Global_ArgumentNull",
					"spatialanalyst3d_resources");
			throw new IllegalArgumentException(strText);
		}
		if (sourceGeometry.getType() != GeometryType.GEOPOINT3D && sourceGeometry.getType() != GeometryType.GEOLINE3D) {
			String strText = InternalResource.loadString("geometry->Type",
					"UnsupprotDatasetType",
					"spatialanalyst3d_resources");
			throw new IllegalArgumentException(strText);
		}

		if (distance < 0) {
			String strText = InternalResource.loadString("distance",
					"Global_ToleranceShouldGreaterThanZero",
					"spatialanalyst3d_resources");
			throw new IllegalArgumentException(strText);
		}
		if (cursorType == null) {
			cursorType = CursorType.STATIC;
		}
		int nCursorType = cursorType.value();
		long nSourceModelRecordset = InternalHandle.getHandle(modelRecordsets);
		long nSourceGeometry = InternalHandle.getHandle(sourceGeometry);
		m_selfEventHandle = ProximityAnalyst3DNative
				.jni_NewSelfEventHandle(this);
		
		// The result is attached to the recordset's own dataset, taken from
		// modelRecordsets.getDataset().
		return InternalRecordset.createInstance(
				ProximityAnalyst3DNative.jni_ModelDistanceQuery2(nSourceModelRecordset,
						nSourceGeometry, distance, nCursorType, m_selfEventHandle),
				modelRecordsets.getDataset(), cursorType);

	}

	/**
	 * Static even though the analysis methods call it through this; it locks the shared License
	 * object, and any non-zero state throws IllegalStateException with the licence's message.
	 */
	private static void checkLicense() {
		int state = -1;
		synchronized (ProximityAnalyst3D.license) {
			state = license.verify();
		}
		if (state != 0) {
			String message = License.getErrorMessage(state);
			throw new IllegalStateException(message);
		}
	}

	/**
	 * 添加管线分析事件的监听者。
	 * 
	 * 
	 */
	public synchronized void addSteppedListener(SteppedListener listener) {
		// Synchronized on this instance, like removeSteppedListener; adding a listener that is
		// already present does nothing, so each listener is called at most once per event.
		if (this.m_steppedListeners == null) {
			this.m_steppedListeners = new Vector();
		}
		if (!this.m_steppedListeners.contains(listener)) {
			this.m_steppedListeners.add(listener);
		}
	}

	/**
	 * 删除管线分析事件的监听者。
	 * 
	 * 
	 */
	public synchronized void removeSteppedListener(SteppedListener listener) {
		// Does nothing when no listener was ever added or the listener is not registered.
		if (this.m_steppedListeners != null
				&& this.m_steppedListeners.contains(listener)) {
			this.m_steppedListeners.remove(listener);
		}
	}

	/**
	 * 触发管线分析事件。
	 * 
	 * 
	 */
	protected void fireStepped(SteppedEvent stepEvent) {
		// Listeners are called in the order they were added, and each receives the same
		// SteppedEvent object.
		if (this.m_steppedListeners != null) {
			Vector listeners = this.m_steppedListeners;
			int count = listeners.size();
			for (int i = 0; i < count; i++) {
				((SteppedListener) listeners.elementAt(i)).stepped(stepEvent);
			}
		}
	}

	/**
	 * 用于回调。
	 * 
	 * 
	 */
	static void steppedCallBack(ProximityAnalyst3D analyst, int percent,
			long tag, String infoDesc, String info, long cancel) {
		if (analyst != null) {
			// The event starts with the current native cancel flag; after all listeners have run,
			// whatever getCancel() reports is written back through the same handle.
			boolean bCancel = InternalToolkitSpatialAnalyst3D.getHandleBooleanValue(cancel);
			SteppedEvent stepEvent = new SteppedEvent(analyst, percent, tag,
					infoDesc, info, null, bCancel);
			analyst.fireStepped(stepEvent);
			InternalToolkitSpatialAnalyst3D.setHandleBooleanValue(cancel,
					stepEvent.getCancel());
		}
		// Runs on every callback, including when analyst is null.
		com.torrerio.data.InternalHandleDisposable.makeSureNativeObjectLive(analyst);

	}
}
