/*
 * Runs the grid-match analysis as a static service. gridMatch checks the product license and its
 * arguments, passes the native handles of the grid, point dataset and target datasource to a
 * native routine, and wraps the returned handle as a new grid dataset registered in the target
 * datasource. Listeners passed to gridMatch are registered with SteppedHelper only for the length
 * of the call and are removed in a finally block. steppedCallBack turns progress values into an
 * event for the static listener list and writes the event's cancel flag back through a native
 * handle. The license is obtained once when the class loads and is checked on every analysis call.
 */
package com.torrerio.realspace.spatialanalyst;

import com.torrerio.License;
import com.torrerio.data.DatasetGrid;
import com.torrerio.data.DatasetVector;
import com.torrerio.data.Datasource;
import com.torrerio.data.FieldInfo;
import com.torrerio.data.FieldType;
import com.torrerio.data.SteppedEvent;
import com.torrerio.data.SteppedHelper;
import com.torrerio.data.SteppedListener;

import java.util.Vector;

/**
 * <p>栅格匹配分析类，该类的作用是通过分析输入栅格数据集和点数据集的高程属性进行栅格匹配，得到经过匹配后的栅格数据集。</p>
 * <p>注：</p>
 * 1.点数据集的高程属性字段，数据类型为：Int16, Int32, Single, Double;</br>
 * 2.栅格数据集有单波段和多波段两种，该方法同时适用于这两种栅格数据集。
 * 3.栅格匹配分析使用的输入数据集可以为二维数据集和三维数据集，结果数据集为二维栅格数据集；
 *
 */
@Deprecated
public class GridMatchAnalyst {
	/**
	 * One license object shared by all calls, set once in the static initializer; checkLicense
	 * locks on it so that concurrent callers run verify one at a time.
	 */
	private static License license;
	
	static{
		license = InternalToolkitSpatialAnalyst3D.verifyLicense(InternalToolkitSpatialAnalyst3D.managerProducts(InternalToolkitSpatialAnalyst3D.getRealspaceSpatialAnalystProducts()));
	}
	
	
	private GridMatchAnalyst(){
		//默认构造函数设为私有
	}
	
	/**
	 * A verify code of 0 means the license is valid; any other code is turned into the library's
	 * message and thrown as IllegalStateException.
	 */
	private static void checkLicense(){
		int errorCode = -1;
		synchronized (license) {
			errorCode = license.verify();
		}
		if (errorCode != 0) {
			String message = License.getErrorMessage(errorCode);
			throw new IllegalStateException(message);
		}
	}

    /**
     * <p>栅格匹配分析的方法。
     * <p>栅格匹配分析原理：添加矢量高程信息进行栅格数据集与点数据集的匹配，得到匹配后的栅格数据集。</p>
     * <p>注：</p><br>
     * 1.点数据集的高程属性字段，数据类型为：Int16, Int32, Single, Double.<br>
     * 2.栅格数据集有单波段和多波段两种，该方法同时适用于这两种栅格数据集。
     * @param sourceDatasetGrid 参与分析的源栅格数据集。
     * @param sourceDatasetVector 参与分析的源点数据集。
     * @param targetDatasource 要存储结果数据集的数据源。当为null时默认存放到原数据源。
     * @param targetDatasetName 结果栅格数据集的名称。
     * @param altiFieldName 高程字段的字段名称。当字段名为空字符串时，则默认栅格与点的Z值一致。
     * @param radius 搜索半径，小于0时按0处理。
     * @param exp 矢量数据集中点的权重参数，为当前点到插值位置距离的幂，不能小于0。
     * @return 经过栅格匹配分析得到的匹配后的栅格数据集。
     */
    @Deprecated
	public static DatasetGrid gridMatch(DatasetGrid sourceDatasetGrid,
			DatasetVector sourceDatasetVector, Datasource targetDatasource,
			String targetDatasetName, String altiFieldName, double radius,
			double exp) {
		// The cast makes null a single listener element rather than a null array, so the varargs
		// overload receives a one-element array.
		return GridMatchAnalyst.gridMatch(sourceDatasetGrid, sourceDatasetVector, targetDatasource, targetDatasetName,
				altiFieldName, radius, exp,(SteppedListener)null);
	}

	/**
     * <p>栅格匹配分析的方法。
     * <p>栅格匹配分析原理：添加矢量高程信息进行栅格数据集与点数据集的匹配，得到匹配后的栅格数据集。</p>
     * <p>注：</p><br>
     * 1.点数据集的高程属性字段，数据类型为：Int16, Int32, Single, Double.<br>
     * 2.栅格数据集有单波段和多波段两种，该方法同时适用于这两种栅格数据集。
     * @param sourceDatasetGrid 参与分析的源栅格数据集。
     * @param sourceDatasetVector 参与分析的源点数据集。
     * @param targetDatasource 要存储结果数据集的数据源。当为null时默认存放到原数据源。
     * @param targetDatasetName 结果栅格数据集的名称。
     * @param altiFieldName 高程字段的字段名称。当字段名为空字符串时，则默认栅格与点的Z值一致。
     * @param radius 搜索半径，小于0时按0处理。
     * @param exp 矢量数据集中点的权重参数，为当前点到插值位置距离的幂，不能小于0。
     * @param listeners 进度条信息。
     * @return 经过栅格匹配分析得到的匹配后的栅格数据集。
     */
	public static DatasetGrid gridMatch(DatasetGrid sourceDatasetGrid,
			DatasetVector sourceDatasetVector, Datasource targetDatasource,
			String targetDatasetName, String altiFieldName, double radius,
			double exp, SteppedListener... listeners) {
		// The finally block removes the listeners added on the next line, even when validation
		// throws or the native call fails.
		try {
			SteppedHelper.addListeners(listeners);
			//参数合法性验证
			GridMatchAnalyst.checkLicense();

			if (null == sourceDatasetGrid)
			{
				String message = InternalResource.loadString("sourceDatasetGrid", InternalResource.GlobalArgumentNull, InternalResource.BundleName);
				throw new IllegalArgumentException(message);
			}
			long sourceDatasetGridHandle = InternalHandle.getHandle(sourceDatasetGrid);

			if (null == sourceDatasetVector)
			{
				String message = InternalResource.loadString("sourceDatasetVector", InternalResource.GlobalArgumentNull, InternalResource.BundleName);
				throw new IllegalArgumentException(message);
			}
			long sourceDatasetVectorHandle = InternalHandle.getHandle(sourceDatasetVector);

			// A null target falls back to the source grid's datasource. A handle of 0 then means
			// that datasource has been disposed, and it is rejected.
			if (null == targetDatasource)
			{
				targetDatasource = sourceDatasetGrid.getDatasource();
			}
			long targetDatasourceHandle = InternalHandle.getHandle(targetDatasource);
			if (0 == targetDatasourceHandle)
			{
				String message = InternalResource.loadString("targetDatasource", InternalResource.Global_ArgumentObjectHasBeenDisposed, InternalResource.BundleName);
				throw new IllegalArgumentException(message);
			}

			// The result name must be free in the target datasource's dataset collection;
			// otherwise the call fails before any native work starts.
			if (!targetDatasource.getDatasets().isAvailableDatasetName(targetDatasetName))
			{
				String message = InternalResource.loadString("targetDatasetName", InternalResource.Global_DatasetNameInvalid, InternalResource.BundleName);
				throw new IllegalArgumentException(message);
			}
			// An empty field name skips the field checks; per the method doc, grid and point Z
			// values are then taken as consistent. A non-empty name must exist and be Double,
			// Int16, Int32 or Single, so a text field, for example, is rejected with
			// GridMatch_UnsupportedFieldType.
			if (!altiFieldName.isEmpty())
			{
				if (sourceDatasetVector.getFieldInfos().indexOf(altiFieldName) == -1)
				{
					String message = InternalResource.loadString("altiFieldName", InternalResource.GlobalSpecifiedNameNotExists, InternalResource.BundleName);
					throw new IllegalArgumentException(message);
				}
				FieldInfo  fieldInfo = sourceDatasetVector.getFieldInfos().get(altiFieldName);
				if (fieldInfo == null || (fieldInfo.getType() != FieldType.DOUBLE && fieldInfo.getType() != FieldType.INT16
					&& fieldInfo.getType() != FieldType.INT32 && fieldInfo.getType() != FieldType.SINGLE))
				{
					String message = InternalResource.loadString("altiFieldName", InternalResource.GridMatchUnsupportedFieldType, InternalResource.BundleName);
					throw new IllegalArgumentException(message);
				}
			}
			// A negative radius is clamped rather than rejected, so -5 becomes 0. A negative exp
			// is rejected instead.
			if (radius < 0)
			{
				radius = 0;
			}
			if (exp < 0)
			{
				String message = InternalResource.loadString("exp", InternalResource.GridMatchArgumentOutOfRange, InternalResource.BundleName);
				throw new IllegalArgumentException(message);
			}
			// A native result of 0 means no dataset was produced, and the method then returns null
			// instead of throwing.
			long hResult = GridMatchAnalystNative.jni_GridMatch(sourceDatasetGridHandle, sourceDatasetVectorHandle, targetDatasourceHandle, targetDatasetName, altiFieldName, radius, exp);
			DatasetGrid result = null;
			if (0 != hResult)
			{
				// The new grid is added to the target datasource's Datasets so that the Java-side
				// collection lists it.
				result = InternalDatasetGrid.createInstance(hResult, targetDatasource);
				InternalDatasets.add(targetDatasource.getDatasets(), result);
			}
			return result;
		} finally {
			SteppedHelper.removeListeners(listeners);
		}
	}

	/**
	 * Static listener list shared by every caller. addSteppedListener creates it on first use, and
	 * fireStepped and steppedCallBack read it.
	 */
	private static transient Vector listeners = null;

    /**
     * 添加进度条事件。
     * @param l
     */
	public static synchronized void addSteppedListener(SteppedListener l) {
		if (GridMatchAnalyst.listeners == null) {
			GridMatchAnalyst.listeners = new Vector();
		}

		// Duplicates are ignored, so each listener is notified once per event.
		if (!GridMatchAnalyst.listeners.contains(l)) {
			GridMatchAnalyst.listeners.add(l);
		}
	}

    /**
     * 删除进度条事件。
     * @param l
     */
	public static synchronized void removeSteppedListener(SteppedListener l) {
		if (GridMatchAnalyst.listeners != null
				&& GridMatchAnalyst.listeners.contains(l)) {
			GridMatchAnalyst.listeners.remove(l);
		}
	}

	protected static void fireStepped(SteppedEvent steppedEventArgs) {
		if (GridMatchAnalyst.listeners != null) {
			// Notifying from a copy means that listeners added or removed during this pass do not
			// change the loop.
			Vector tempListeners = (Vector) GridMatchAnalyst.listeners.clone();
			int length = tempListeners.size();
			for (int i = 0; i < length; i++) {
				((SteppedListener) tempListeners.elementAt(i))
						.stepped(steppedEventArgs);
			}
		}
	}

	/**
	 * Builds a GridMatch progress event and hands it, with the static listener list, to
	 * SteppedHelper.fire. It then stores the event's cancel flag through handl, so a listener that
	 * sets cancel can signal it to the native side.
	 */
	static void steppedCallBack(int percent, long remainingTime,
			String message, String mess, long handl) {
		String strPer = "GridMatch";
		InternalToolkitSpatialAnalyst3D.getHandleBooleanValue(handl);
		SteppedEvent eventArg = new SteppedEvent(new Object(), percent,
				remainingTime, message, mess, strPer);
		SteppedHelper.fire(listeners, eventArg);
		InternalToolkitSpatialAnalyst3D.setHandleBooleanValue(handl, eventArg.getCancel());
	}

}
