/*
 * Builds a volume dataset from 3D point records by passing the parameter object, point recordset,
 * z field and target datasource to a native interpolation routine. The DatasetVector overload
 * opens a static recordset and delegates to the Recordset overload. That overload checks the
 * license, validates every input, fills in bounds and resolution when they are unset, calls native
 * code, puts those settings back and registers the result with the datasource. Progress goes
 * through a static listener list: steppedCallBack wraps progress values in a SteppedEvent, fans it
 * out and writes the cancel flag back through a handle.
 */
package com.torrerio.realspace.spatialanalyst;

import com.torrerio.data.CursorType;
import com.torrerio.data.DatasetType;
import com.torrerio.data.DatasetVector;
import com.torrerio.data.DatasetVolume;
import com.torrerio.data.Datasource;
import com.torrerio.data.FieldInfo;
import com.torrerio.data.FieldType;
import com.torrerio.data.License;
import com.torrerio.data.PixelFormat;
import com.torrerio.data.Recordset;
import com.torrerio.data.Rectangle2D;
import com.torrerio.data.SteppedEvent;
import com.torrerio.data.SteppedListener;
import com.torrerio.data.Toolkit;

import java.util.Vector;

/*
 * function:3D栅格插值
 */
public class Interpolator3D {
	/**
	 * Created once when the class loads; checkLicense verifies it again on each interpolation
	 * while holding a lock on it.
	 */
	private static License license = InternalToolkitSpatialAnalyst3D
			.verifyLicense(InternalToolkitSpatialAnalyst3D
					.managerProducts(InternalToolkitSpatialAnalyst3D
							.getRealspaceSpatialAnalystProducts()));

	/**
	 * All methods are static, and no instances are made.
	 */
	private Interpolator3D() {

	}

	public static DatasetVolume interpolate(
			InterpolationParameter3D interpolationParamter,
			DatasetVector interpolatedPoint, String zValueFieldName,
			double zValueScale, Datasource datasource,
			String targetDatasetName, PixelFormat pixelFormat) {
		DatasetVolume gridDataset = null;
		// Anything other than POINT3D is rejected before a recordset is opened; the recordset
		// opened here is disposed after the delegated call returns.
		if (interpolatedPoint.getType().equals(DatasetType.POINT3D)) {
			Recordset rs2d = null;
			rs2d = interpolatedPoint.getRecordset(false, CursorType.STATIC);

			gridDataset = interpolate(interpolationParamter, rs2d,
					zValueFieldName, zValueScale, datasource,
					targetDatasetName, pixelFormat);
			rs2d.dispose();

		} else {
			String info = InternalResource.loadString("interpolatedPoint", //$NON-NLS-1$
					"Interpolator_UnsupportedDatasetType",
					"spatialanalyst3d_resources");
			throw new IllegalArgumentException(info);
		}
		return gridDataset;
	}

	public static DatasetVolume interpolate(
			InterpolationParameter3D interpolationParamter,
			Recordset interpolatedPoint, String zValueFieldName,
			double zValueScale, Datasource datasource, String targetDatasetName,
			PixelFormat pixelFormat) {
		checkLicense();
		// Slice altitudes are checked first, and an empty array is reported as a null argument; a
		// disposed parameter object throws from getSliceAltitudes.
		if (interpolationParamter.getSliceAltitudes().length < 1) {
			String info = InternalResource.loadString("SliceAltitudes", //$NON-NLS-1$
					"Global_ArgumentNull",
					"spatialanalyst3d_resources");
			throw new IllegalArgumentException(info);
		}
		if (interpolatedPoint == null
				|| InternalHandle.getHandle(interpolatedPoint) == 0) {
			String info = InternalResource.loadString("interpolatedPoint", //$NON-NLS-1$
					"Global_ArgumentNull",
					"spatialanalyst3d_resources");
			throw new NullPointerException(info);
		}

		DatasetVector datasetVector = interpolatedPoint
				.getDataset();
		if (!datasetVector.getType().equals(DatasetType.POINT3D)) {
			String info = InternalResource.loadString("interpolatedPoint", //$NON-NLS-1$
					"Interpolator_UnsupportedDatasetType",
					"spatialanalyst3d_resources");
			throw new IllegalArgumentException(info);
		}
		// Of the pixel formats, only BIT64 is refused here.
		if (pixelFormat.equals(PixelFormat.BIT64)) {
			String info = InternalResource.loadString("pixelFormat", //$NON-NLS-1$
					"InterPolator_UnsupportedPixelFormat",
					"spatialanalyst3d_resources");
			throw new IllegalArgumentException(info);
		}
		if (interpolatedPoint.getFieldInfos().indexOf(zValueFieldName) == -1) {
			String info = InternalResource.loadString("zValueFieldName", //$NON-NLS-1$
					"GlobalSpecifiedNameNotExists",
					"spatialanalyst3d_resources");
			throw new IllegalArgumentException(info);
		}

		FieldInfo fieldInfo = interpolatedPoint.getFieldInfos().get(
				zValueFieldName);
		// Only DOUBLE, INT16, INT32, INT64 and SINGLE fields pass; any other field type falls to
		// the else branch and throws.
		if (fieldInfo != null && (fieldInfo.getType() == FieldType.DOUBLE
				|| fieldInfo.getType() == FieldType.INT16
				|| fieldInfo.getType() == FieldType.INT32
				|| fieldInfo.getType() == FieldType.INT64 || fieldInfo
				.getType() == FieldType.SINGLE)) {

		} else {
			String info = InternalResource.loadString("zValueFieldName", //$NON-NLS-1$
					"InterPolator_UnsupportedFieldType",
					"spatialanalyst3d_resources");
			throw new IllegalArgumentException(info);
		}

		if (datasource != null && InternalHandle.getHandle(datasource) == 0) {

		}
		long dstDatasetHandle = 0;
		if (targetDatasetName == null) {
			String info = InternalResource.loadString("targetDatasetName", //$NON-NLS-1$
					"Global_ArgumentNull",
					"spatialanalyst3d_resources");
			throw new NullPointerException(info);
		} else {
			// The target name must pass isAvailableDatasetName on the datasource's dataset
			// collection before any native work starts.
			if (!datasource.getDatasets().isAvailableDatasetName(
					targetDatasetName)) {
				String info = InternalResource.loadString("targetDatasetName", //$NON-NLS-1$
						"Global_DatasetNameInvalid",
						"spatialanalyst3d_resources");
				throw new IllegalArgumentException(info);
			}
		}

		// Remembered so the empty bounds can be restored after the run; during the run the point
		// dataset's extent is used instead.
		boolean isBoundsEmpty = interpolationParamter.getBounds().isEmpty();
		if (isBoundsEmpty) {
			interpolationParamter.setBounds(datasetVector.getBounds());
		}
		boolean layCenterAsReferenceForResolution = false;
		// The caller's resolution is saved here, before it may be overwritten below, so it can be
		// restored afterwards.
		double resolution = interpolationParamter.getResolution();
		// resolution为0或小于0时为非法，按插值范围计算临时分辨率。
		if (Toolkit.isZero(interpolationParamter.getResolution())
				|| interpolationParamter.getResolution() < 0) {
			layCenterAsReferenceForResolution = true;
			double resolutionTemp = Math.min(interpolationParamter.getBounds()
					.getHeight(), interpolationParamter.getBounds().getWidth());
			// The temporary resolution is one 500th of the shorter side of the bounds: for bounds
			// 1000 wide and 200 high it is 200 / 500 = 0.4.
			interpolationParamter.setResolution(resolutionTemp / 500);
		}
		dstDatasetHandle = Interpolation3DNative.jni_Interpolate(
				InternalHandle.getHandle(interpolationParamter),
				InternalHandle.getHandle(interpolatedPoint), zValueFieldName,
				zValueScale, InternalHandle.getHandle(datasource),
				targetDatasetName, InternalEnum.getUGCValue(pixelFormat), true);
		// Both temporary changes are undone in the order they were made, so the caller's parameter
		// object keeps empty bounds and its own resolution and can be reused with other point
		// data.
		if (isBoundsEmpty) {
			interpolationParamter.setBounds(Rectangle2D.getEMPTY());
		}

		if (layCenterAsReferenceForResolution) {
			interpolationParamter.setResolution(resolution);
		}

		DatasetVolume gridDatasetTemp = null;
		// A zero handle means native code produced no dataset, and the method then returns null.
		if (dstDatasetHandle != 0) {
			gridDatasetTemp = InternalDatasetVolume.createInstance(
					dstDatasetHandle, datasource);
			// 结果添加到数据源的数据集集合中
			InternalDatasets.add(datasource.getDatasets(), gridDatasetTemp);
		}

		// 保证调用期间本地对象存活
		InternalHandleDisposable.makeSureNativeObjectLive(interpolationParamter);
		InternalHandleDisposable.makeSureNativeObjectLive(interpolatedPoint);

		return gridDatasetTemp;
	}

	/**
	 * Creates the shared list on first use and ignores a listener that is already registered.
	 */
	public static synchronized void addSteppedListener(
			SteppedListener listener) {
		if (null == steppedListeners) {
			steppedListeners = new Vector();
		}
		if (!steppedListeners.contains(listener)) {
			steppedListeners.add(listener);
		}
	}

	public static synchronized void removeSteppedListener(
			SteppedListener listener) {
		if (steppedListeners != null && steppedListeners.contains(listener)) {
			steppedListeners.remove(listener);
		}
	}

	/**
	 * Listeners are called in the order they were added, and each receives the same event object.
	 */
	protected static void fireStepped(SteppedEvent obj) {
		if (steppedListeners != null) {
			Vector listeners = steppedListeners;
			int count = listeners.size();
			for (int i = 0; i < count; i++) {
				((SteppedListener) listeners.elementAt(i)).stepped(obj);
			}
		}
	}

	/**
	 * Static, so every interpolation in the process reports to the same listeners.
	 */
	private static transient Vector steppedListeners;

	static void steppedCallBack(int nTotal, long nCurrent, String strType,
			String strMessage, long handle) {
		String strOperation = "Interpolate3D";
		InternalToolkitSpatialAnalyst3D.getHandleBooleanValue(handle);

		final java.lang.Object sender = new java.lang.Object();
		SteppedEvent e = new SteppedEvent(sender, nTotal, nCurrent, strType,
				strMessage, strOperation);
		Interpolator3D.fireStepped(e);
		// The event's cancel flag, as the listeners left it, is written back through the handle.
		InternalToolkitSpatialAnalyst3D.setHandleBooleanValue(handle,
				e.getCancel());
	}

	private static void checkLicense() {
		int result = -1;
		synchronized (license) {
			result = license.verify();
		}

		// Any nonzero result is an error, and its message comes from License.getErrorMessage.
		if (result != 0) {
			String info = License.getErrorMessage(result);
			throw new IllegalStateException(info);
		}
	}

}
