/*
 * Drives native processing of the scene's oblique-photography model. Each operation checks the
 * scene and its inputs, splits the rectangle into top, bottom, left and right, and passes these
 * with native handles to ObliquePhotogrammetry3DModelNative. DSM grids come back as handles that
 * are wrapped and registered in the datasource unless addResultToDatasets is off. The Dataset
 * overloads turn it off for an intermediate grid, then run a second native step on the target
 * dataset. steppedCallBack sends a SteppedEvent to a static listener list shared by all instances
 * and writes the listeners' cancel choice back to native.
 */
package com.torrerio.realspace.spatialanalyst;

import com.torrerio.License;
import com.torrerio.data.Dataset;
import com.torrerio.data.DatasetGrid;
import com.torrerio.data.Datasource;
import com.torrerio.data.GeoLine3D;
import com.torrerio.data.GeoRegion;
import com.torrerio.data.Geometry;
import com.torrerio.data.Point3D;
import com.torrerio.data.Rectangle2D;
import com.torrerio.data.SteppedEvent;
import com.torrerio.data.SteppedListener;
import com.torrerio.realspace.LookAt;
import com.torrerio.realspace.Scene;

import java.util.ArrayList;
import java.util.Vector;

public class ObliquePhotogrammetry3DModel 
{

	/**
	 * Static, so a listener added through any instance receives events from every instance's
	 * operations. It stays null until the first addSteppedListener call, which is why fireStepped
	 * and removeSteppedListener test it for null.
	 */
	private static transient Vector steppedListeners = null;

	private static String modelName;

	/**
	 * Resolved once, when the class is loaded, from the realspace spatial-analyst product set. The
	 * same object is locked and verified by checkLicense on every construction.
	 */
	private static License license = InternalToolkitSpatialAnalyst3D
			.verifyLicense(InternalToolkitSpatialAnalyst3D
					.managerProducts(InternalToolkitSpatialAnalyst3D
							.getRealspaceSpatialAnalystProducts()));

	/**
	 * Verifies under a lock on the shared license object. Any code other than 0 becomes an
	 * IllegalStateException carrying the library's message for that code, so an unlicensed caller
	 * cannot obtain an instance.
	 */
	private static void checkLicense() {

		int i = -1;
		synchronized (license) {
			i = license.verify();
		}
		if (i != 0) {
			String str = License.getErrorMessage(i);
			throw new IllegalStateException(str);
		}

	}

	private Scene scene;
	
	/**
	 * Decides whether a DSM grid returned by native is wrapped and added to the target
	 * datasource's Datasets. It is true except while a Dataset overload of modelToDSM is running,
	 * and those overloads reset it in a finally block.
	 */
	private boolean addResultToDatasets;

	/**
	 * The license is checked before the scene is stored, so a failed check throws and no object is
	 * returned. The scene is not validated here; each operation checks it itself.
	 */
	public ObliquePhotogrammetry3DModel(Scene mScene) 
	{
		checkLicense();
		scene = mScene;
		addResultToDatasets = true;
	}

	/**
	 * <p>
	 * 功能：从视图小于90°的倾斜摄影模型生成栅格数据集DSM
	 * <p>
	 * @param toDatasource
	 *            目标数据源
	 * @param datasetName
	 *            返回的栅格数据集名称
	 * @param rect2d
	 *            提取区域
	 * @param Resolution
	 *            分辨率
	 * @param paCamHeight
	 *            摄像机投影平面的高度
	 * @return 提取的DSM数据集名称
	 */
	public String modelToDSM(Datasource toDatasource, String datasetName,
			Rectangle2D rect2d, double Resolution, double paCamHeight) 
	{
		// 参数检查

		if (scene == null || InternalHandle.getHandle(scene) == 0 || rect2d == null) 
		{
			// A missing or released scene or a null rectangle is reported by the empty string, not
			// by an exception; the Dataset overloads rely on that return value.
			return "";
		}
		// Resolutions below 0.01 are rejected by an exception rather than an empty result: 0.005
		// throws, while 0.01 passes.
		if (Resolution < 0.01) 
		{
			String message = InternalResource.loadString("modelToDSM",
					"ArgumentInvalid",
					"spatialanalyst3d_resources");
			throw new IllegalStateException(message);
		}

		// The requested name is replaced by the value getAvailableDatasetName returns for it
		// before the native call. That returned name, not the caller's, is what this method
		// reports on success.
		datasetName = toDatasource.getDatasets().getAvailableDatasetName(
				datasetName);
		// A non-zero result is the handle of the new grid dataset; 0 means the native extraction
		// failed and the method returns "".
		long hGridDataset = ObliquePhotogrammetry3DModelNative
				.jni_ModelToDSM2(InternalHandle.getHandle(scene), InternalHandle.getHandle(toDatasource),
						datasetName, rect2d.getTop(), rect2d.getBottom(),
						rect2d.getLeft(), rect2d.getRight(), Resolution,
						paCamHeight);

		if (hGridDataset != 0) 
		{
			// When the flag is off, the grid is neither wrapped nor registered, yet its name is
			// still returned so the caller can address it by name.
			if(addResultToDatasets)
			{
				DatasetGrid grid = InternalDatasetGrid.createInstance(
						hGridDataset, toDatasource);
				InternalDatasets.add(toDatasource.getDatasets(), grid);
			}
			return datasetName;
		}

		return "";
	}

	/**
	 * <p>
	 * 功能：从视图小于90°的倾斜摄影模型生成栅格数据集DSM
	 * <p>
	 * @param toDataset
	 *            模型提取目标,可以是Terrain、Image数据集
	 * @param rect2d
	 *            提取区域
	 * @param paCamHeight
	 *            摄像机投影平面的高度
	 * @return 提取的DSM数据集名称
	 */
	public String modelToDSM(Dataset toDataset, Rectangle2D rect2d, double paCamHeight)
	{
		// Starting name for the intermediate grid; the called overload passes it through
		// getAvailableDatasetName, so an existing TempDSM yields a different name.
		String datasetName = "TempDSM";
		// 参数检查
		if (toDataset == null || InternalHandle.getHandle(toDataset) == 0 || rect2d == null)
		{
			return "";
		}
		
		// Turned off so the intermediate grid is not added to the Datasets collection; the finally
		// block restores it even if the inner call throws.
		addResultToDatasets = false;
		// The resolution is not supplied by the caller; native derives it from the target
		// dataset's handle and the rectangle. The inner overload still throws if the value comes
		// back below 0.01.
		double Resolution = ObliquePhotogrammetry3DModelNative.jni_GetResolution(InternalHandle.getHandle(toDataset),rect2d.getTop(), rect2d.getBottom(), rect2d.getLeft(), rect2d.getRight());
		Datasource toDatasource = toDataset.getDatasource();
		try
		{
			datasetName = modelToDSM(toDatasource, datasetName, rect2d, Resolution,paCamHeight);
		}
		finally
		{
			addResultToDatasets = true;
		}
		// The second native step receives the datasource and target dataset handles plus the
		// intermediate name. Only its boolean decides the result: on true the target dataset's own
		// name is returned, otherwise "".
		boolean  result = ObliquePhotogrammetry3DModelNative.jni_ModelToDSM(InternalHandle.getHandle(toDatasource),InternalHandle.getHandle(toDataset),datasetName);
		if(result)
		{
			return toDataset.getName();
		}

		return "";
	}
	
	/**
	 * <p>
	 * 功能：从视图小于90°的倾斜摄影模型生成栅格数据集DSM
	 * <p>
	 * @param toDataset
	 *            模型提取目标,可以是Terrain、Image数据集
	 * @param rect2d
	 *            提取区域
	 * @param paCamHeight
	 *            摄像机投影平面的高度
	 * @param additionalHeight
	 *            附加高度
	 * @return 提取的DSM数据集名称
	 */
	public String modelToDSM(Dataset toDataset, Rectangle2D rect2d, double paCamHeight,double additionalHeight)
	{
		// Same two-step flow as the three-argument overload, but the intermediate grid is built
		// through the six-argument modelToDSM, which calls jni_ModelToDSM3 with additionalHeight.
		String datasetName = "TempDSM";
		// 参数检查
		if (toDataset == null || InternalHandle.getHandle(toDataset) == 0 || rect2d == null)
		{
			return "";
		}
		
		addResultToDatasets = false;
		double Resolution = ObliquePhotogrammetry3DModelNative.jni_GetResolution(InternalHandle.getHandle(toDataset),rect2d.getTop(), rect2d.getBottom(), rect2d.getLeft(), rect2d.getRight());
		Datasource toDatasource = toDataset.getDatasource();
		try
		{
			// Forwards additionalHeight as the additionalElevation argument of the overload that
			// uses jni_ModelToDSM3.
			datasetName = modelToDSM(toDatasource, datasetName, rect2d, Resolution,paCamHeight,additionalHeight);
		}
		finally
		{
			addResultToDatasets = true;
		}
		boolean  result = ObliquePhotogrammetry3DModelNative.jni_ModelToDSM(InternalHandle.getHandle(toDatasource),InternalHandle.getHandle(toDataset),datasetName);
		if(result)
		{
			return toDataset.getName();
		}

		return "";
	}
	
	/**
	 * <p>
	 * 功能：从视图小于90°的倾斜摄影模型输出图片生成正射影像
	 * <p>
	 * @param strPicPath
	 *            要输出的图片的文件路径
	 * @param rect2d
	 *            提取区域
	 * @param Resolution
	 *            分辨率
	 * @param paCamHeight
	 *            摄像机投影平面的高度
	 * @return 是否提取成功
	 */		
	public boolean modelToDOM(String strPicPath, Rectangle2D rect2d,
			double Resolution, double paCamHeight)
	{
		// 参数检查
		if (scene == null || InternalHandle.getHandle(scene) == 0 || rect2d == null) 
		{
			return false;
		}
		if (Resolution < 0.01)  
		{
			String message = InternalResource.loadString("dResolution",
					"ArgumentInvalid","spatialanalyst3d_resources");
			throw new IllegalStateException(message);
		}

		// The image is written to strPicPath by native code. The boolean it returns is this
		// method's result unchanged; no Java-side object is created.
		return ObliquePhotogrammetry3DModelNative.jni_ModelToDOM(InternalHandle.getHandle(scene), 
					strPicPath, 
					rect2d.getTop(), 
					rect2d.getBottom(),
					rect2d.getLeft(), 
					rect2d.getRight(), 
					Resolution, 
					paCamHeight);	
	}
	
	/**
	 * <p>
	 * 功能：从视图小于90°的倾斜摄影模型输出图片生成正射影像的同时生成栅格数据集DSM
	 * <p>
	 * @param toDatasource
	 *            目标数据源
	 * @param datasetName
	 *            返回的栅格数据集名称
	 * @param strPicPath
	 *            要输出的图片的文件路径
	 * @param rect2d
	 *            提取区域
	 * @param Resolution
	 *            分辨率
	 * @param paCamHeight
	 *            摄像机投影平面的高度
	 * @param additionalHeight
	 *            附加高度
	 * @return 是否提取成功
	 */	
	public boolean modelToDOMDSM(Datasource toDatasource, String datasetName, String strPicPath, Rectangle2D rect2d,
			double Resolution, double paCamHeight,double additionalHeight)
	{
		// 参数检查
		if (scene == null || toDatasource == null || InternalHandle.getHandle(toDatasource) == 0 || InternalHandle.getHandle(scene) == 0 || rect2d == null) 
		{
			// Unlike modelToDSM, this method also requires a live datasource handle, and answers
			// false instead of throwing when it is missing.
			return false;
		}
		if (Resolution < 0.01)  
		{
			String message = InternalResource.loadString("modelToDOMDSM",
							"ArgumentInvalid","spatialanalyst3d_resources");
			throw new IllegalStateException(message);
		}
		datasetName = toDatasource.getDatasets().getAvailableDatasetName(datasetName);

		// The rectangle is passed as top, right, bottom, left, matching jni_ModelToDOMDSM's own
		// parameter order, which differs from every other native call here. Do not reorder without
		// changing both sides.
		return ObliquePhotogrammetry3DModelNative.jni_ModelToDOMDSM(InternalHandle.getHandle(scene), 
								InternalHandle.getHandle(toDatasource), 
								datasetName,
								strPicPath, 
								rect2d.getTop(), 
								rect2d.getRight(), 
								rect2d.getBottom(), 
								rect2d.getLeft(), 
								Resolution, 
								paCamHeight,
								additionalHeight);
	}

	/**
	 * <p>
	 * 功能：输出生成2.5D地图
	 * <p>
	 * @param strPicPath
	 *            文件路径
	 * @param bGenerateVectorPlane
	 *            是否生成地图版面
	 * @param rect2d
	 *            提取区域
	 * @param Resolution
	 *            分辨率
	 * @param paHeading
	 *            摄像机视角h
	 * @param paTilt
	 *            摄像机视角s
	 * @param dMinHeight
	 *            地图在Z方向的最小海拔高度
	 * @param dMaxHeight
	 *            地图在Z方向的最大海拔高度
	 * @return 是否生成成功
	 */	
	public boolean output25DMap(String strPicPath, boolean bGenerateVectorPlane, Rectangle2D rect2d,
			double Resolution, double paHeading, double paTilt, double dMinHeight, double dMaxHeight) 
	{
		// 参数检查
		if (scene == null || InternalHandle.getHandle(scene) == 0 ||  rect2d == null) 
		{
			return false;
		}
		if (Resolution < 0.01) 
		{
			String message = InternalResource.loadString("output25DMap",
				"ArgumentInvalid", "spatialanalyst3d_resources");
			throw new IllegalStateException(message);
		}
		
		// Heading and tilt define the camera view and dMinHeight and dMaxHeight bound the Z range.
		// All are forwarded unchecked; only resolution is validated in Java.
		return ObliquePhotogrammetry3DModelNative.jni_Output25DMap(InternalHandle.getHandle(scene), 
				strPicPath, 
				rect2d.getTop(), 
				rect2d.getBottom(),
				rect2d.getLeft(), 
				rect2d.getRight(), 
				Resolution, 
				paHeading, 
				paTilt, 
				dMinHeight, 
				dMaxHeight);
	}
	
	/**
	 * <p>
	 * 功能：输出生成2.5D地图
	 * <p>
	 * @param geom
	 *            提取的目标几何对象
	 * @param rect2d
	 *            提取区域
	 * @param paHeading
	 *            摄像机视角h
	 * @param paTilt
	 *            摄像机视角s
	 * @param dMinHeight
	 *            地图在Z方向的最小海拔高度
	 * @param dMaxHeight
	 *            地图在Z方向的最大海拔高度
	 * @return 提取的矢量面
	 */	
	public GeoRegion output25DRegion(Geometry geom, Rectangle2D rect2d,
			double paHeading, double paTilt, double dMinHeight, double dMaxHeight)
	{
		// 参数检查
		if (scene == null || InternalHandle.getHandle(scene) == 0 ||  rect2d == null) 
		{
			// An invalid scene or rectangle yields null, but a null or disposed geometry throws,
			// so callers must handle both outcomes.
			return null;
		}
		
		if(geom == null)
		{
			String message = InternalResource.loadString("Geometry",
					"Global_ArgumentNull", "spatialanalyst3d_resources");
			throw new IllegalStateException(message);
		}
		
		long handle = InternalHandle.getHandle(geom);
		if(handle == 0)
        {
            String message = InternalResource.loadString("Geometry",
                    "Handle_ObjectHasBeenDisposed", "spatialanalyst3d_resources");
            throw new IllegalStateException(message);
        }
		
		GeoRegion geoRegion = null;
		
		long hGeo = ObliquePhotogrammetry3DModelNative.jni_Output25DRegion(InternalHandle.getHandle(scene), 
				handle,
				rect2d.getTop(), 
				rect2d.getBottom(),
				rect2d.getLeft(), 
				rect2d.getRight(), 
				paHeading, 
				paTilt, 
				dMinHeight, 
				dMaxHeight);
		if(hGeo!= 0)
		{
			// The non-zero handle is wrapped through InternalGeometry and cast to GeoRegion; a 0
			// handle leaves the result null.
			geoRegion = (GeoRegion)InternalGeometry.createInstance(hGeo);
		}
		return geoRegion;
	}
	
	/**
	 * <p>
	 * 功能：对指定的街景立面进行图像保存、抽槽、平整
	 * <p>
	 * @param strPicPath
	 *            文件路径
	 * @param geoLine3D
	 *	    提取街景立面的矢量路径线对象	
	 * @param resolution
	 *            分辨率
	 * @param dwidth
	 *            街景立面与摄像点之间的最远距离
	 * @param dMinHeight
	 *            地图在Z方向的最小海拔高度
	 * @param dMaxHeight
	 *            地图在Z方向的最大海拔高度
	 * @return 是否生成成功
	 */
	public boolean outputStreetFacade(String strPicPath, 
			GeoLine3D geoLine3D,
			double resolution, 
			double dwidth, 
			double dMinHeight,
			double dMaxHeight)
	{
		// There is no rectangle here; the extent comes from the path line, which is validated
		// after the resolution check.
		if (scene == null || InternalHandle.getHandle(scene) == 0 ) 
		{
			return false;
		}
		if (resolution < 0.01)
		{
			String message = InternalResource.loadString(
					"outputStreetFacade", "ArgumentInvalid",
					"spatialanalyst3d_resources");
			throw new IllegalStateException(message);
		}
		
		//空对象以及点数小于等于一个
		if(geoLine3D == null || InternalHandle.getHandle(geoLine3D) == 0 || geoLine3D.isEmpty() || geoLine3D.getPart(0).getCount() < 2)
		{
			return false;
		}
		
		//路径点对象
		double x = geoLine3D.getPart(0).getItem(0).getX();
		// Only the first two vertices of part 0 are sent. For example, a five-vertex line
		// contributes vertices 0 and 1 and the other three are ignored; the guard above ensures
		// part 0 has at least two.
		double y = geoLine3D.getPart(0).getItem(0).getY();
		double z = geoLine3D.getPart(0).getItem(0).getZ();
		double x1 = geoLine3D.getPart(0).getItem(1).getX();
		double y1 = geoLine3D.getPart(0).getItem(1).getY();
		double z1 = geoLine3D.getPart(0).getItem(1).getZ();
		
		return ObliquePhotogrammetry3DModelNative.jni_outputStreetFacade(InternalHandle.getHandle(scene), 
				x, y, z, x1, y1, z1, strPicPath, resolution, dwidth, dMinHeight, dMaxHeight);
	}

	/**
	 * contains uses equals, so adding the same listener twice keeps one entry and it receives each
	 * event once.
	 */
	public synchronized void addSteppedListener(final SteppedListener l) 
	{
		if (steppedListeners == null) 
		{
			steppedListeners = new Vector();
		}
		if (!steppedListeners.contains(l)) 
		{
			steppedListeners.addElement(l);
		}
	}

	/**
	 * Removing a listener that was never added, or removing one before any listener exists, does
	 * nothing.
	 */
	public synchronized void removeSteppedListener(final SteppedListener l)
	{
		if ((steppedListeners != null) && steppedListeners.contains(l)) 
		{
			steppedListeners.removeElement(l);
		}
	}

	/**
	 * Listeners are called in registration order on the calling thread. The size is read once
	 * before the loop, so every listener present at that moment is called.
	 */
	protected static void fireStepped(final SteppedEvent steppedEvent) {
		if (steppedListeners != null) 
		{
			Vector listeners = steppedListeners;
			int count = listeners.size();
			for (int i = 0; i < count; i++) 
			{
				((SteppedListener) listeners.elementAt(i)).stepped(steppedEvent);
			}
		}
	}
	/**
	 * The cancel flag stored behind the native handle seeds the event. The listeners may change
	 * it, and event.getCancel() is written back so native code sees their decision. The event
	 * source is a fresh Object, not this model.
	 */
	static void steppedCallBack(int steps, long startTime, String objName,
			String message, long handle) 
	{
		String proj = "ObliquePhotogrammetry3DModel";
		boolean cancel = InternalToolkitSpatialAnalyst3D
				.getHandleBooleanValue(handle);
		SteppedEvent event = new SteppedEvent(new Object(), steps, startTime,
				objName, message, proj, cancel);
		fireStepped(event);
		InternalToolkitSpatialAnalyst3D.setHandleBooleanValue(handle,
				event.getCancel());
	}

	/**
	 * Only the scene reference is dropped. Afterwards each scene-checking operation returns "",
	 * false or null instead of throwing.
	 */
	public void dispose()
	{
		scene = null;
	}
	
	/**
	 * <p>
	 * 功能：从视图小于90°的倾斜摄影模型生成栅格数据集DSM
	 * <p>
	 * @param datasource
	 *            目标数据源
	 * @param datasetName
	 *            返回的栅格数据集名称
	 * @param rect2d
	 *            提取区域
	 * @param resolution
	 *            分辨率
	 * @param paCamHeight
	 *            摄像机投影平面的高度
	 * @param additionalElevation
	 *            附加值
	 * @return 提取的DSM数据集名称
	 */
	public String modelToDSM(Datasource datasource, String datasetName,
			Rectangle2D rect2d, double resolution, double paCamHeight,double additionalElevation) 
	{
		// 参数检查
		if (scene == null || InternalHandle.getHandle(scene) == 0 || rect2d == null) 
		{
			return "";
		}
		// Same 0.01 floor as the other overloads; 0.009 throws IllegalStateException.
		if (resolution < 0.01)
		{
			String message = InternalResource.loadString("modelToDSM","ArgumentInvalid","spatialanalyst3d_resources");
			throw new IllegalStateException(message);
		}

		// As in the five-argument overload, the name actually used and returned is the one
		// getAvailableDatasetName yields. datasource is dereferenced here without a null check.
		datasetName = datasource.getDatasets().getAvailableDatasetName(datasetName);
		long hGridDataset = ObliquePhotogrammetry3DModelNative.jni_ModelToDSM3(InternalHandle.getHandle(scene), InternalHandle.getHandle(datasource),	datasetName, 
				rect2d.getTop(), 
				rect2d.getBottom(),
				rect2d.getLeft(), 
				rect2d.getRight(), 
				resolution,
				paCamHeight,
				additionalElevation);

		if (hGridDataset != 0) 
		{
			// False only while the Dataset overload with additionalHeight is running; the grid is
			// then left unregistered and identified only by the returned name.
			if(addResultToDatasets)
			{
				DatasetGrid grid = InternalDatasetGrid.createInstance(hGridDataset, datasource);
				InternalDatasets.add(datasource.getDatasets(), grid);
			}
			return datasetName;
		}

		return "";
	}
	
	/**
	 * <p>
	 * 功能：对指定图像进行匹配，并给出匹配图像重叠情况
	 * <p>
	 * @param dictImagePoints
	 *            图像文件对应的视角信息
	 * @return 各个图像匹配信息
	 */
	public ArrayList<Point3D> geometryMatch(ArrayList<LookAt> dictImagePoints)
	{
		// 参数检查
		if (scene == null || InternalHandle.getHandle(scene) == 0 || dictImagePoints == null)
		{
			return null;
		}
		
		long hScene = InternalHandle.getHandle(scene);
		
		// Each LookAt is split into five parallel arrays, so index i in every array describes the
		// same image. An empty list sends five zero-length arrays.
		int length = dictImagePoints.size();
		double[] longitudes = new double[length];
		double[] latitudes = new double[length];
		double[] altitudes = new double[length];
		double[] headings = new double[length];
		double[] tilts = new double[length];
		
		for(int i = 0;i<length;i++)
		{
			longitudes[i] = dictImagePoints.get(i).getLongitude();
			latitudes[i] = dictImagePoints.get(i).getLatitude();
			altitudes[i] = dictImagePoints.get(i).getAltitude();
			headings[i] = dictImagePoints.get(i).getHeading();
			tilts[i] = dictImagePoints.get(i).getTilt();
		}

		double[] tempPoints = ObliquePhotogrammetry3DModelNative.jni_GeometryMatch(hScene,longitudes,latitudes,altitudes,headings,tilts);
		
		// Both a null reply and an empty array are reported as null, never as an empty list.
		if(tempPoints == null || tempPoints.length == 0)
		{
			return null;
		}
		
		ArrayList<Point3D> result = new ArrayList<Point3D>();
		// Entries are read as x, y, z triples, and integer division drops any remainder. A
		// 7-element reply yields 2 points from entries 0-5, and entry 6 is ignored.
		for(int i = 0;i<tempPoints.length/3;i++)
		{
			Point3D point3D = new Point3D(tempPoints[3 * i],tempPoints[3 * i + 1],tempPoints[3 * i + 2]);
		   result.add(point3D);
		}

		return result;
	}

}
