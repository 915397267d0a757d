/*
 * Runs line-of-sight analysis between two 3D points, either against a scene stored through
 * setScene or against model and grid datasets passed in a parameter object. Both paths first check
 * the license, flatten each point into a three-element double array, and call a native method that
 * fills caller-allocated output arrays. They then turn those arrays into result objects. The scene
 * is static state shared by every caller, so setScene must run before isVisible.
 */
package com.torrerio.realspace.spatialanalyst;

import com.torrerio.data.AltitudeMode;
import com.torrerio.data.GeoLine3D;
import com.torrerio.data.GeoStyle3D;
import com.torrerio.data.License;
import com.torrerio.data.Point3D;
import com.torrerio.data.Point3Ds;
import com.torrerio.realspace.Scene;

import java.awt.Color;
import java.util.ArrayList;

//与场景相关的通视分析
public class VisibilityAnalyst3D {

	// 许可验证对象
	private static License                license = InternalToolkitSpatialAnalyst3D.verifyLicense(InternalToolkitSpatialAnalyst3D.managerProducts(InternalToolkitSpatialAnalyst3D.getRealspaceSpatialAnalystProducts()));
	/**
	 * isVisible throws NullPointerException when this is null or its native handle is 0.
	 */
	private static Scene scene;

	// 防止被实例化
	private VisibilityAnalyst3D() {
	}

	/**
	 * 设置场景分析的场景。通视分析在该场景下进行。
	 */
	public static void setScene(Scene scene)
	{
		VisibilityAnalyst3D.scene = scene;
	}

	/**
	 * 获取场景分析的场景。
	 */
	public static Scene getScene()
	{
		return scene;
	}

	/**
	 * Any verify code other than 0 becomes an IllegalStateException carrying the license's message
	 * for that code.
	 */
	private static void checkLicense() {
		int errorCode = -1;
		synchronized (license) {
			errorCode = license.verify();
		}
		if (errorCode != 0) {
			String errorMessage = License.getErrorMessage(errorCode);
			throw new IllegalStateException(errorMessage);
		}
	}

	/**
	 * 判断指定的起点和终点在当前场景中是否通视。
	 * @param pointView 起点。
	 * @param pointTarget 终点。
	 * @return 通视结果。
	 */
	public static VisibleResult3D isVisible(Point3D pointView, Point3D pointTarget) {
		checkLicense();

		if (scene == null || InternalHandle.getHandle(scene) == 0) {
			String mes = InternalResource.loadString("sourceDataset", "Global_ArgumentNull", "spatialanalyst3d_resources");
			throw new NullPointerException(mes);
		}

		// Stays null, and is returned as null, when the native call returns false.
		VisibleResult3D visibleResult3D = null;

		long handle = InternalHandle.getHandle(scene);
		double[] pView = new double[3];
		pView[0] = pointView.getX();
		pView[1] = pointView.getY();
		pView[2] = pointView.getZ();
		double[] pTarget = new double[3];
		pTarget[0] = pointTarget.getX();
		pTarget[1] = pointTarget.getY();
		pTarget[2] = pointTarget.getZ();
		// One-element and fixed-size arrays serve as out-parameters for the native call: a
		// visibility flag, two six-value lines (x,y,z of each end), and three ';'-separated
		// strings describing obstacles.
		boolean[] visibleFlag = new boolean[1];
		double[] resultLine = new double[6];
		double[] barrierLine = new double[6];
		String[] modelIndexes = new String[1];
		String[] modelIDs = new String[1];
		String[] obstaclePoints = new String[1];
		boolean result = VisibilityAnalyst3DNative.jni_IsVisibleScene(handle, pView, pTarget, visibleFlag, resultLine, barrierLine, modelIndexes, modelIDs, obstaclePoints);
		if (result) {
			//返回的是结果直线的数组，只有两个点，前3个值为一点，后3个值为一点。
			Point3D[] point3Ds = new Point3D[2];
			point3Ds[0] = new Point3D(resultLine[0], resultLine[1], resultLine[2]);
			point3Ds[1] = new Point3D(resultLine[3], resultLine[4], resultLine[5]);
			Point3Ds point3Ds2 = new Point3Ds(point3Ds);
			//构造结果直线
			GeoLine3D geoLine3D = new GeoLine3D(point3Ds2);
			GeoStyle3D geoStyle3D = new GeoStyle3D();
			// Heights are taken as absolute, and the sight line is drawn green.
			geoStyle3D.setAltitudeMode(AltitudeMode.ABSOLUTE);
			geoStyle3D.setLineColor(Color.GREEN);
			geoLine3D.setStyle3D(geoStyle3D);
			GeoLine3D geoLine3DBarrier = null;
			ArrayList<BarrierPoint3D> barriersResult = null;
			// Only a blocked line gets a barrier line and a barrier list; when visible both stay
			// null, and getBarrierPoint3Ds later turns the null list into an empty array.
			if (!visibleFlag[0])
			{
				//返回的是遮挡线的数组，只有两个点，前3个值为一点，后3个值为一点。
				point3Ds[0].setX(barrierLine[0]);
				point3Ds[0].setY(barrierLine[1]);
				point3Ds[0].setZ(barrierLine[2]);
				point3Ds[1].setX(barrierLine[3]);
				point3Ds[1].setY(barrierLine[4]);
				point3Ds[1].setZ(barrierLine[5]);
				Point3Ds barrierPoints = new Point3Ds(point3Ds);
				geoLine3DBarrier = new GeoLine3D(barrierPoints);
				// The same style object is given a red line color and set on the barrier line.
				geoStyle3D.setLineColor(Color.RED);
				geoLine3DBarrier.setStyle3D(geoStyle3D);
				//分隔字符串
				String separator = ";";
				// A string is split only when native code returned it, so a null string leaves its
				// array null; for example "3;7" becomes ["3","7"].
				String[] indexes = null;
				if (modelIndexes[0] != null)
				{
					indexes = modelIndexes[0].split(separator);
				}
				String[] modelIDsBuff = null;
				if (modelIDs[0] != null)
				{
					modelIDsBuff = modelIDs[0].split(separator);
				}
				String[] points3DBuff = null;
				if (obstaclePoints[0] != null)
				{
					points3DBuff = obstaclePoints[0].split(separator);
				}
				barriersResult = new ArrayList<BarrierPoint3D>();
				// The count comes from the first non-null array in the order indexes, model IDs,
				// points. If all three are null it falls back to modelIndexes.length, which is 1,
				// yielding one barrier with index -9999, a null ID and a null point.
				int barrierCount = indexes != null ? indexes.length : (modelIDsBuff != null ? modelIDsBuff.length : (points3DBuff != null ? points3DBuff.length : modelIndexes.length));
				for (int i = 0; i < barrierCount; i++) {
					// -9999 is kept when no index string exists for this barrier.
					int index = -9999;
					if (indexes != null)
					{
						if (indexes[i] != null)
						{
							// A non-numeric entry makes Integer.valueOf throw
							// NumberFormatException.
							index = Integer.valueOf(indexes[i]);
						}
					}
					String modelID = null;
					if (modelIDsBuff != null)
					{
						modelID = modelIDsBuff[i];
					}
					Point3D point3D = null;
					if (points3DBuff != null)
					{
						if (points3DBuff[i] != null)
						{
							point3D = new Point3D();
							// Each point entry is "x,y,z", so "1.5,2,3" becomes Point3D(1.5, 2,
							// 3); only the first three comma parts are read.
							String[] buff = points3DBuff[i].split(",");
							point3D.setX(Double.valueOf(buff[0]));
							point3D.setY(Double.valueOf(buff[1]));
							point3D.setZ(Double.valueOf(buff[2]));
						}
					}
					BarrierPoint3D barrierPoint3D = new BarrierPoint3D(index, modelID, point3D);
					barriersResult.add(barrierPoint3D);
				}
			}
			visibleResult3D = new VisibleResult3D(pointView, pointTarget, visibleFlag[0], geoLine3D, geoLine3DBarrier, barriersResult);
		}
		return visibleResult3D;
	}

	/**
	 * 判断指定的起点和终点与指定参数中的模型及格网面数据的通视情况
	 * @param pointView 起点。
	 * @param pointTarget 终点。
	 * @param analystParameter 通视分析参数。
	 * @return 通视结果。
	 */
	private static VisibleResult isVisibleInDatasets(Point3D pointView, Point3D pointTarget,VisibilityAnalystParameter analystParameter) {
		// This path needs no scene: it checks the license, the coordinate ranges, and then the
		// datasets.
		checkLicense();

		// X must lie in [-180, 180] and Y in [-90, 90], so X = 181 throws
		// IllegalArgumentException; Z is not checked.
		if (pointView.getX() > 180 || pointView.getX() < -180 || pointView.getY() > 90 || pointView.getY() < -90) {
			String mes = InternalResource.loadString("startPoint", "ArgumentOutOfRange", "spatialanalyst3d_resources");
			throw new IllegalArgumentException(mes);
		}

		if (pointTarget.getX() > 180 || pointTarget.getX() < -180 || pointTarget.getY() > 90 || pointTarget.getY() < -90) {
			String mes = InternalResource.loadString("targetPoint", "ArgumentOutOfRange", "spatialanalyst3d_resources");
			throw new IllegalArgumentException(mes);
		}

		// This compares references, so two separate Point3D objects with equal coordinates pass.
		if (pointView == pointTarget) {
			String mes = InternalResource.loadString("startPoint & endPoint", "StartPoint_CannotEqualTo_EndPoint", "spatialanalyst3d_resources");
			throw new IllegalArgumentException(mes);
		}

		//判断参数中是否有有效的数据集
		boolean validDataset = false;
		// Null entries and zero handles leave 0 in their slot; validDataset turns true as soon as
		// any model or grid has a nonzero handle.
		long[] modelDatasets = null;
		if (analystParameter.getModelDatasets() != null) {
			int modelsCount = analystParameter.getModelDatasets().length;
			if (modelsCount != 0) {
				modelDatasets = new long[modelsCount];
				for (int i = 0; i < modelsCount; i++) {
					if (analystParameter.getModelDatasets()[i] != null) {
						long modelHandle = InternalHandle.getHandle(analystParameter.getModelDatasets()[i]);
						if (modelHandle != 0) {
							modelDatasets[i] = modelHandle;
							validDataset = true;
						}
					}
				}
			}
		}
		// Stays null when the getter returns null or an empty array, and that null is passed to
		// native code as is.
		long[] surfaceDatasets = null;
		if (analystParameter.getSurfaceDatasets() != null) {
			int surfacesCount = analystParameter.getSurfaceDatasets().length;
			if (surfacesCount != 0) {
				surfaceDatasets = new long[surfacesCount];
				for (int i = 0; i < surfacesCount; i++) {
					if (analystParameter.getSurfaceDatasets()[i] != null) {
						long surfaceHandle = InternalHandle.getHandle(analystParameter.getSurfaceDatasets()[i]);
						if (surfaceHandle != 0) {
							surfaceDatasets[i] = surfaceHandle;
							validDataset = true;
						}
					}
				}
			}
		}
		// Throws when neither array holds a usable handle.
		if (!validDataset) {
			String mes = InternalResource.loadString("modelDatasets & surfaceGrids", "NoValidDataset", "spatialanalyst3d_resources");
			throw new IllegalArgumentException(mes);
		}

		double[] pViewArray = new double[3];
		pViewArray[0] = pointView.getX();
		pViewArray[1] = pointView.getY();
		pViewArray[2] = pointView.getZ();
		double[] pTargetArray = new double[3];
		pTargetArray[0] = pointTarget.getX();
		pTargetArray[1] = pointTarget.getY();
		pTargetArray[2] = pointTarget.getZ();

		// Zeroed out-array for the hit point; modelInfo receives the dataset index in slot 0 and
		// the obstructing model ID in slot 1.
		double[] point = new double[3];
		point[0] = 0;
		point[1] = 0;
		point[2] = 0;
		int modelDatasetIndex = -9999;
		int obstructionModelID = -9999;
		int[] modelInfo = new int[2];
		boolean result = VisibilityAnalyst3DNative.jni_IsVisible(pViewArray, pTargetArray, modelDatasets, surfaceDatasets, point, modelInfo);
		VisibleResult visibleResult = null;
		// These overwrite the -9999 defaults unconditionally, so if native code leaves modelInfo
		// untouched they read 0.
		modelDatasetIndex = modelInfo[0];
		obstructionModelID = modelInfo[1];
		// True means visible, giving a result with no obstruction data. False builds the hit point
		// from the point array. Start and end IDs are 0 in both cases.
		if (result) {
			visibleResult = new VisibleResult(0,0);
		} else {

			Point3D pointHit = new Point3D(point[0], point[1], point[2]);
			visibleResult = new VisibleResult(0,0, pointHit,modelDatasetIndex,obstructionModelID);
		}

		return visibleResult;
	}

}
