/*
 * Offers two static point cloud operations, ground classification and conversion, each ending in a
 * single native call. The static block loads the native wrapper and verifies the license when the
 * class is first used, so both steps run before either method reaches native code.
 */
package com.torrerio.realspace.threeddesigner;

import com.torrerio.License;
import com.torrerio.data.Environment;
import com.torrerio.data.processing.PointCloudReaderInfo;
import com.torrerio.data.processing.PointCloudWriterInfo;

import java.util.ArrayList;

/** 
点云工具类
*/
public class PointCloudProcessor {

	private static License license;
	static {
        Environment.LoadWrapJ();
		license = InternalToolkitThreeDDesigner.verifyLicense(InternalToolkitThreeDDesigner.managerProducts(InternalToolkitThreeDDesigner.getThreeDDesignerProducts()));
	}

	/** 点云点地面识别。

@param sourcePointCloudFile 原始点云文件。
@param destPointCloudFile 输出点云文件的路径。
@param parameters 点云ClassifyPointCloudGroundParameters类型。

@return 
*/
	public static boolean classifyGround(String sourcePointCloudFile, String destPointCloudFile, ClassifyPointCloudGroundParameters parameters)
	{
		// An empty path returns false without a native call. A null path or null parameters throws
		// NullPointerException instead.
		if (sourcePointCloudFile.isEmpty() || destPointCloudFile.isEmpty())
		{
			return false;
		}
		return PointCloudProcessorNative.jni_ClassifyGround(sourcePointCloudFile, destPointCloudFile, parameters.getFitGroundResolution(), parameters.isFitSteepSlope());
	}

	/** 转换点云数据。

@param pointCloudReaderInfoList 用于指定原始点云数据文件的信息。
@param pointCloudWriterInfo 用于指定输出点云数据文件的信息。

@return 
*/
	public static boolean convert(ArrayList<PointCloudReaderInfo> pointCloudReaderInfoList, PointCloudWriterInfo pointCloudWriterInfo)
	{
		if (pointCloudReaderInfoList == null || pointCloudReaderInfoList.isEmpty() || pointCloudWriterInfo == null)
		{
			return false;
		}

		long[] readerInfoHandles = new long[pointCloudReaderInfoList.size()];

		for (int i = 0; i < pointCloudReaderInfoList.size(); i++)
		{
			// Handles keep list order, so the native side receives readers in the order given; two
			// readers give a two-element array.
			readerInfoHandles[i] = InternalHandle.getHandle(pointCloudReaderInfoList.get(i));
		}

		return PointCloudProcessorNative.jni_DataConvert(readerInfoHandles, InternalHandle.getHandle(pointCloudWriterInfo));
	}

}
