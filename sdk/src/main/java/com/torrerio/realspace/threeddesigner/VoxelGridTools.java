/*
 * Converts a 3D model, a model dataset or a GeoTIM into a voxel-grid volume dataset in a target
 * datasource, extracts an isosurface model from a volume, and evaluates volume expressions. Every
 * method follows one path: return null on missing input, turn each Java object into a native
 * handle, make one VoxelGridToolsNative call, and treat a zero result handle as failure. Volume
 * results are wrapped with InternalDatasetVolume.createInstance and added to the target
 * datasource's dataset collection before being returned. A static initializer runs the environment
 * setup and the license check once, before any method can run.
 */
package com.torrerio.realspace.threeddesigner;

import com.torrerio.License;
import com.torrerio.data.DatasetVector;
import com.torrerio.data.DatasetVolume;
import com.torrerio.data.Datasource;
import com.torrerio.data.Environment;
import com.torrerio.data.GeoModel3D;
import com.torrerio.data.GeoRegion;
import com.torrerio.data.GeoTIM;
import com.torrerio.data.PixelFormat;
import com.torrerio.data.VoxelValueMode;

/**
 * 网格体工具类
 */
public class VoxelGridTools {
	/**
	 * Holds the result of the license verification made once when the class is loaded.
	 */
	private static License license; 
	
	static {
		// Being in a static initializer, this and the license check complete before the first call
		// to any static method of the class, so they always precede the native calls below.
		Environment.LoadWrapJ();
		license = InternalToolkitThreeDDesigner.verifyLicense(InternalToolkitThreeDDesigner.managerProducts( InternalToolkitThreeDDesigner.getThreeDDesignerProducts()));
	}
	/**
	 * 模型转换为网格体
	 * @param geoModel		   	要被转换的三维实体模型
	 * @param tarDatasource 	目标数据源
	 * @param tarResultName 	目标结果数据集名称
	 * @param mode				网格体存储值模式
	 * @return  				结果数据集，失败时返回null
	 */
	public static  DatasetVolume geoModel3DToVoxelGrid( GeoModel3D geoModel  , Datasource tarDatasource ,  String tarResultName ,VoxelValueMode mode ) {
		// 当输入对象为null时直接返回null
		if ( null == geoModel || null == tarDatasource || tarResultName.isEmpty() ) {
			// Missing inputs give null rather than an exception, so a null result can mean bad
			// input as well as a failed conversion.
			return null;
		}

		//获取输入对象的Handle
		long geoModelHandle = InternalHandle.getHandle(geoModel);
		// A zero handle means the model has been disposed; this case throws instead of returning
		// null.
		if ( 0 == geoModelHandle ) {
			throw new IllegalArgumentException( InternalResource.loadString("geoModel", "Global_ArgumentObjectHasBeenDisposed" , "ThreeDDesigner_resources") );
		}
		
		// mode is passed as its integer value(); tarDatasource is known to be non-null here, so
		// its handle is looked up inline.
		long resultHandle = VoxelGridToolsNative.jni_GeoModel3DToVoxelGrid(geoModelHandle, InternalHandle.getHandle(tarDatasource), tarResultName, mode.value());

		// Zero from the native side means no dataset was created, so nothing is wrapped or
		// registered.
		if ( 0 == resultHandle ) {
			return null;
		}

		DatasetVolume result = null;
		// The wrapper is bound to tarDatasource, the datasource the native call wrote into.
		result = InternalDatasetVolume.createInstance(resultHandle, tarDatasource);
		
		// Adds the new volume to tarDatasource.getDatasets() before it is returned.
		InternalDatasets.add(tarDatasource.getDatasets(), result);
		return result;		
	}
	/**
	 * 模型数据集转换为网格体
	 * @param modelDataset  	要被转换的三维模型数据集
	 * @param tarDatasource 	目标数据源
	 * @param tarResultName 	目标结果数据集名称
	 * @param mode				网格体存储值模式
	 * @param strFieldName		数值字段名称，仅当使用指定的字段值存储时有效
	 * @return  				结果数据集，失败时返回null
	 */
	public static  DatasetVolume geoModel3DToVoxelGrid( DatasetVector modelDataset  , Datasource tarDatasource ,  String tarResultName ,VoxelValueMode mode , String strFieldName) {
		// 当输入对象为null时直接返回null
		if ( null == modelDataset || null == tarDatasource || tarResultName.isEmpty() ) {
			return null;
		}

		long modelDatasetHandle = InternalHandle.getHandle(modelDataset);
		if ( 0 == modelDatasetHandle ) {
			throw new IllegalArgumentException( InternalResource.loadString("volume", "Global_ArgumentObjectHasBeenDisposed", "ThreeDDesigner_resources") );
		}
		
		// Same flow as the single-model overload, but through the second native entry point, which
		// also takes strFieldName; that name is passed as given, without any check.
		long resultHandle = VoxelGridToolsNative.jni_GeoModel3DToVoxelGrid2(modelDatasetHandle, InternalHandle.getHandle(tarDatasource), tarResultName, mode.value(), strFieldName);

		if ( 0 == resultHandle ) {
			return null;
		}

		DatasetVolume result = null;
		result = InternalDatasetVolume.createInstance(resultHandle, tarDatasource);
		
		InternalDatasets.add(tarDatasource.getDatasets(), result);
		return result;		
	}
	/**
	 * 地质模型转换为网格体
	 * @param geoTIM		   要被转换的地质模型二维结构
	 * @param tarDatasource 目标数据源
	 * @param tarResultName 目标结果数据集名称
	 * @param mode				网格体存储值模式
	 * @return  结果数据集，失败时返回null
	 */
	public static  DatasetVolume geoTIMToVoxelGrid( GeoTIM geoTIM  , Datasource tarDatasource ,  String tarResultName ,VoxelValueMode mode ) {
		// 当输入对象为null时直接返回null
		if ( null == geoTIM || null == tarDatasource || tarResultName.isEmpty() ) {
			return null;
		}

		//获取输入对象的Handle
		long geoTIMHandle = InternalHandle.getHandle(geoTIM);
		if ( 0 == geoTIMHandle ) {
			throw new IllegalArgumentException( InternalResource.loadString("geoTIM", "Global_ArgumentObjectHasBeenDisposed" , "ThreeDDesigner_resources" ) );
		}
		
		// The GeoTIM path mirrors the model conversion: one native call, with a zero handle
		// meaning failure.
		long resultHandle = VoxelGridToolsNative.jni_GeoTIMToVoxelGrid( geoTIMHandle, InternalHandle.getHandle(tarDatasource), tarResultName, mode.value());

		if ( 0 == resultHandle ) {
			return null;
		}

		DatasetVolume result = null;
		result = InternalDatasetVolume.createInstance(resultHandle, tarDatasource);
		
		InternalDatasets.add(tarDatasource.getDatasets(), result);
		return result;				
	}
	/**
	 *  从网格体中提取等值面
	 * @param datasetVolume		要提取的结果数据集
	 * @param dMin						提取参与范围的值的下限值
	 * @param dMax						提取参与范围的值的上限值
	 * @return  结果模型
	 */
	public static GeoModel3D extractISOSurface(DatasetVolume datasetVolume, double dMin,double dMax) {
		// 当输入对象为null时直接返回null
		if ( null == datasetVolume ) {
			return null;
		}

		//获取输入对象的Handle
		long datasetVolumeHandle = InternalHandle.getHandle(datasetVolume);
		if ( 0 == datasetVolumeHandle ) {
			throw new IllegalArgumentException( InternalResource.loadString("volume", "Global_ArgumentObjectHasBeenDisposed" , "ThreeDDesigner_resources" ) );
		}
		
		// dMin and dMax go to native code unchecked; they bound the range of values taking part in
		// the extraction.
		long resultHandle = VoxelGridToolsNative.jni_ExtractIsosurface(datasetVolumeHandle, dMin, dMax);

		GeoModel3D result = null;
		// Unlike the other methods, the result is a standalone geometry: it is not bound to or
		// added to any datasource, and a zero handle leaves null to be returned.
		if ( 0 != resultHandle ) {
			result = (GeoModel3D) InternalGeometry.createInstance(resultHandle);
		}

		return result;		
	}
	
	/**
	* 网格体运算
	*  @param expression		运算表达式
	*  @param region					用来限制参与运算的网格体的范围
	*  @param dstPixelFormat	结果的存储类型
	*  @param bZIP					是否压缩
	*  @param bIgnoreNoDataValue		是否忽略无值，即是否参与运算，否则结果将为无值，结果始终为浮点型
	*  @param eagle					目标数据源对象
	*  @param strResultName		结果数据集名称
	*  @return  						运算结果，若运算失败，则返回null
	*/
	public static  DatasetVolume operation( String expression , GeoRegion region , PixelFormat dstPixelFormat ,  boolean bZIP , boolean  bIgnoreNoDataValue , Datasource eagle , String strResultName ) {
		// Unlike the conversions, a null region is allowed here, while eagle and a non-empty
		// result name are required.
		if (expression.isEmpty() || null == eagle || strResultName.isEmpty()) {
			return  null;
		}
		// The native call receives both the handle of eagle's workspace and eagle's own handle.
		long workspaceHandle = InternalHandle.getHandle(eagle.getWorkspace());
		// A null region is sent as handle 0.
		long regionHandle = 0;
		if ( null != region ) {
			regionHandle = InternalHandle.getHandle(region);		
		}
		long eagleHandle = InternalHandle.getHandle(eagle);
		// dstPixelFormat goes as its integer value(); the two flags and the names are passed
		// unchanged.
		long resultHandle = VoxelGridToolsNative.jni_Operation(expression,regionHandle,dstPixelFormat.value(),bZIP,bIgnoreNoDataValue,workspaceHandle, eagleHandle, strResultName) ;
		if ( 0 == resultHandle ) {
			return null;
		}

		DatasetVolume result = null;
		// The result is bound to eagle and then registered in its dataset collection, as in the
		// conversions.
		result = InternalDatasetVolume.createInstance(resultHandle, eagle);
		InternalDatasets.add(eagle.getDatasets(), result);
		return result;
	}	
}
