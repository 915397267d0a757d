/*
 * Runs three native geometry operations on 3D vector datasets (dissolve, resample and smooth),
 * plus one that builds a vector dataset from a grid and a 2D shape dataset. All are static methods
 * on a class that cannot be instantiated. Each operation validates its arguments in Java and
 * throws before any native call. Operations that create a dataset wrap the returned handle and
 * register it with the target datasource. Progress reaches Java through steppedCallBack, which
 * fans each step out to a static listener list and writes the listeners' cancel choice back to
 * native memory.
 */
package com.torrerio.realspace.spatialanalyst;

import com.torrerio.data.DatasetGrid;
import com.torrerio.data.DatasetType;
import com.torrerio.data.DatasetVector;
import com.torrerio.data.Datasource;
import com.torrerio.data.License;
import com.torrerio.data.ResampleInformation;
import com.torrerio.data.ResampleType;
import com.torrerio.data.SteppedEvent;
import com.torrerio.data.SteppedListener;

import java.util.Vector;

/**
* 
* 三维场景下矢量数据的几何处理 。
* 对三维场景下的矢量数据进行几何上的综合，主要包括融合、重采样、平滑等。
* 
*
*/
public class Generalization3D
{
	/**
	 * Resolved once when the class loads and shared by every call; among the operations here, only
	 * dissolve verifies it.
	 */
	private static License _License = null;

	static
	{
	    _License = InternalToolkitSpatialAnalyst3D.verifyLicense(
	    		InternalToolkitSpatialAnalyst3D.managerProducts(
	    				InternalToolkitSpatialAnalyst3D.getRealspaceSpatialAnalystProducts()));
	}

	private Generalization3D(){}

	  /// <summary>
	/// <para>按融合参数对三维线数据集进行融合生成新的三维线数据集。</para>
	/// </summary>
	/// <param name="sourceDatasetVector">传入的三维矢量线数据集。</param>
	/// <param name="targetDatasource">结果数据集的存储数据源。</param>
	/// <param name="targetDatasetName">结果数据集的名称。</param>
	/// <param name="dissolveParameter">融合参数。</param>
	/// <returns>返回融合后的矢量线数据集。如果失败返回 null 。</returns>
	public static DatasetVector dissolve(DatasetVector sourceDatasetVector, Datasource targetDatasource, String targetDatasetName, DissolveParameter3D dissolveParameter)
	{
		// The license is verified before any argument check, so an invalid license surfaces as
		// IllegalStateException even when the arguments are also bad.
		checkLicense();
		// A null or disposed source throws NullPointerException rather than
		// IllegalArgumentException, and only LINE3D datasets pass the type check.
		if (sourceDatasetVector != null && InternalHandle.getHandle(sourceDatasetVector) != 0)
		{
			if (sourceDatasetVector.getType() != DatasetType.LINE3D)
			{
				String message = InternalResource.loadString("sourceDatasetVector", "UnsupprotDatasetType", "spatialanalyst3d_resources");
				throw new IllegalArgumentException(message);
			}
		}
		else
		{
			String message = InternalResource.loadString("sourceDatasetVector", "Global_ArgumentNull", "spatialanalyst3d_resources");
			throw new NullPointerException(message);
		}

		if (targetDatasource != null && InternalHandle.getHandle(targetDatasource) != 0)
		{
		    // The result name must be free in the target datasource, so an existing name is
		    // rejected here rather than at the native call.
		    if (!targetDatasource.getDatasets().isAvailableDatasetName(targetDatasetName)) {
		        String message = InternalResource.loadString("targetDatasetName", "Global_DatasetNameInvalid", "spatialanalyst3d_resources");
		        throw new IllegalArgumentException(message);
		    }
		}
		else
		{
			String message = InternalResource.loadString("targetDatasource", "Global_ArgumentNull", "spatialanalyst3d_resources");
			throw new NullPointerException(message);
		}
		if (targetDatasource != null && InternalHandle.getHandle(targetDatasource) != 0)
		{
		}
		else
		{
			String message = InternalResource.loadString("targetDatasource", "Global_ArgumentNull", "spatialanalyst3d_resources");
			throw new NullPointerException(message);
		}

		// A null parameter is reported as IllegalArgumentException, unlike the null dataset and
		// datasource above.
		if (dissolveParameter == null)
		{
			String message = InternalResource.loadString("dissolveParameter", "Global_ArgumentNull", "spatialanalyst3d_resources");
			throw new IllegalArgumentException(message);
		}

		long newHandle = Generalization3DNative.jni_Dissolve(
				InternalHandle.getHandle(sourceDatasetVector),
				InternalHandle.getHandle(targetDatasource),
				targetDatasetName, InternalHandle.getHandle(dissolveParameter));


		DatasetVector newDatasetVector = null;
		if (newHandle != 0)
		{
			// Wraps the handle and adds it to the datasource's dataset collection, so the Java
			// view of that datasource includes the result. When the handle is 0, null is returned
			// and the collection is untouched.
			newDatasetVector = InternalDatasetVector.createInstance(newHandle, targetDatasource);
			InternalDatasets.add(targetDatasource.getDatasets(), newDatasetVector);
		}
		return newDatasetVector;


	}



/**
 * 
 * @param datasetVector 三维线数据集或三维网络数据集 
 * @param tolerance 重采样的容限 
 * @return 处理成功则返回true,否则返回false 
 * 对三维线数据集或者三维网络数据集进行重采样。
 */
	public static boolean resample(DatasetVector datasetVector,
			double tolerance) {

		// Accepts LINE3D and NETWORK3D only; null or disposed input throws NullPointerException.
		if (datasetVector != null && InternalHandle.getHandle(datasetVector) != 0) {
			DatasetType type = datasetVector.getType();
			if (type == DatasetType.LINE3D || type == DatasetType.NETWORK3D) {
			} else {
				String message = InternalResource
						.loadString("datasetVector",
								"UnsupprotDatasetType",
								"spatialanalyst3d_resources");
				throw new IllegalArgumentException(message);
			}
		} else {
			String message = InternalResource.loadString("datasetVector",
					"Global_ArgumentNull",
					"spatialanalyst3d_resources");
			throw new NullPointerException(message);
		}

		// Written as a positive test, so NaN also fails: 0.5 passes, while 0, -1 and NaN throw
		// IllegalArgumentException.
		if (tolerance > 0) {
		} else {
			String message = InternalResource
					.loadString(
							"tolerance",
							"Global_ToleranceShouldGreaterThanZero",
							"spatialanalyst3d_resources");
			throw new IllegalArgumentException(message);
		}

		// Builds a temporary ResampleInformation fixed to RTBEND with the caller's tolerance, and
		// disposes it once the native call has returned its result.
		ResampleInformation resample = new ResampleInformation();
		resample.setResampleType(ResampleType.RTBEND);
		resample.setTolerance(tolerance);
		boolean result = Generalization3DNative.jni_Resample(InternalHandle
				.getHandle(datasetVector), InternalHandle.getHandle(resample));
		resample.dispose();
		return result;

	}

	/**
	 * Smooths a 3D line or network dataset through native code, with the same null and type checks
	 * as resample, and returns the native success flag.
	 */
	public static boolean smooth(DatasetVector datasetVector,
			int smoothnessTime) {
		if (datasetVector != null && InternalHandle.getHandle(datasetVector) != 0) {
			DatasetType type = datasetVector.getType();

			if (type == DatasetType.LINE3D || type == DatasetType.NETWORK3D) {
			} else {
				String message = InternalResource
						.loadString("datasetVector",
								"UnsupprotDatasetType",
								"spatialanalyst3d_resources");
				throw new IllegalArgumentException(message);
			}

		} else {
			String message = InternalResource.loadString("datasetVector",
					"Global_ArgumentNull",
					"spatialanalyst3d_resources");
			throw new NullPointerException(message);
		}

		// The smoothness count must be at least 2: 2 passes, while 1 or 0 throw
		// IllegalArgumentException.
		if (smoothnessTime >= 2) {
		} else {
			String message = InternalResource
					.loadString(
							"DatasetVector",
							"Global_ArgumentShouldNotSmallerThanTwo",
							"spatialanalyst3d_resources");
			throw new IllegalArgumentException(message);
		}

		return Generalization3DNative.jni_Smooth(InternalHandle
				.getHandle(datasetVector), smoothnessTime);

	}

	  /**
	   * Verifies the shared License under a lock on it, and turns any nonzero result into
	   * IllegalStateException.
	   */
	  private static void checkLicense()
	    {
	        int result = -1;
	        synchronized(_License)
	        {
	            result = _License.verify();
	        }
	        if (result != 0)
	        {
	            String description = License.getErrorMessage(result);
	            throw new IllegalStateException(description);
	        }
	    }
	  /**
	   * Static list shared by every operation of this class and created on first registration.
	   */
	  private static transient Vector listeners = null;
	  
	  /**
	   * Takes the class lock; a listener already present (by equals) is not added again, so it is
	   * notified once per step.
	   */
	  public static synchronized void addSteppedListener(SteppedListener listener)
	  {
	    if (listeners == null)
	    {
	      listeners = new Vector();
	    }
	    if (!listeners.contains(listener))
	    {
	      listeners.add(listener);
	    }
	  }

	  public static synchronized void removeSteppedListener( SteppedListener listener)
	  {
	    // Removing an unregistered listener, or any listener before the first add, does nothing.
	    if ((listeners != null) && (listeners.contains(listener)))
	    {
	      listeners.remove(listener);
	    }
	  }

	  /**
	   * Runs on the calling thread without the class lock and calls listeners by index, in
	   * registration order. They all receive the same event, so a cancel set by one is visible to
	   * those after it.
	   */
	  protected static void fireStepped(SteppedEvent e)
	  {
	    if (listeners != null)
	    {
	      Vector listenerTemp=listeners ;
	      int m=listeners.size() ;
	      for(int i=0;i<m; i++)
	      {
	        ((SteppedListener)listenerTemp.elementAt(i)).stepped(e);
	      }
	    }
	  }

	  /**
	   * 由本地代码回调，通过 handle_cancel 读写取消标志。
	   */
	  static void steppedCallBack(int percent, long remainingTime,
	      String currentName, String currentUnitName, long handle_cancel)
	  {
	    boolean cancel = InternalToolkitSpatialAnalyst3D.getHandleBooleanValue(handle_cancel);
	    String message="Generalization";
	    // The event source is a new Object on every step, so listeners must tell operations apart
	    // by the fixed "Generalization" message and the name fields.
	    SteppedEvent e = new SteppedEvent(new Object(), percent, remainingTime, currentName, currentUnitName ,message);

	    fireStepped(e);

	    // Whatever getCancel reports after every listener has run is written back through
	    // handle_cancel.
	    cancel = e.getCancel();
	    InternalToolkitSpatialAnalyst3D.setHandleBooleanValue(handle_cancel, cancel);
	  }

	/**
	 * 根据格网数据集和插值形状数据集（点、线或面）生成新的矢量数据集。
	 * @param sourceGrid 格网数据集
	 * @param alignDatas 插值形状数据集
	 * @param targetDatasource 目标数据源
	 * @param targetDatasetName 目标数据集名称
	 * @param baseValue 基准面的值
	 * @param zOffsetFactor 高程缩放因子，不能为零。
	 * @param isIntersect 指定是否计算栅格和矢量的交集部分。
	 * @return 新生成的数据集，失败返回 null
	 */
	public static DatasetVector interpolateShape(DatasetGrid sourceGrid,
			DatasetVector alignDatas, Datasource targetDatasource,
			String targetDatasetName, double baseValue, double zOffsetFactor,
			boolean isIntersect) {
		// Unlike dissolve, null or disposed inputs here throw IllegalArgumentException, and no
		// license check runs.
		if (sourceGrid != null && InternalHandle.getHandle(sourceGrid) != 0) {
		} else {
			String message = InternalResource.loadString("datasetGrid",
					"Global_ArgumentNull",
					"spatialanalyst3d_resources");
			throw new IllegalArgumentException(message);
		}

		if (alignDatas != null && InternalHandle.getHandle(alignDatas) != 0) {
		} else {
			String message = InternalResource.loadString("datasetVector",
					"Global_ArgumentNull",
					"spatialanalyst3d_resources");
			throw new IllegalArgumentException(message);
		}

		if (targetDatasource != null
				&& InternalHandle.getHandle(targetDatasource) != 0) {
		} else {
			String message = InternalResource
					.loadString("outputDatasource",
							"Global_ArgumentNull",
							"spatialanalyst3d_resources");
			throw new IllegalArgumentException(message);
		}

		if (!targetDatasource.getDatasets().isAvailableDatasetName(targetDatasetName)) {
			String message = InternalResource.loadString("outputDatasetName", "Global_DatasetNameInvalid", "spatialanalyst3d_resources");
            throw new IllegalArgumentException(message);
		}

		// Only an exact zero is rejected: -0.0 also equals 0 and fails, while a tiny value such as
		// 1e-12 passes.
		if (zOffsetFactor == 0) {
			String message = InternalResource.loadString("zFactor",
					"ArgumentInvalid",
					"spatialanalyst3d_resources");
			throw new IllegalArgumentException(message);
		}

		// The shape dataset must be a 2D POINT, LINE or REGION; 3D types such as LINE3D are
		// rejected.
		DatasetType type = alignDatas.getType();
		if (type == DatasetType.LINE || type == DatasetType.POINT
				|| type == DatasetType.REGION) {
		} else {
			String message = InternalResource.loadString("datasetVector",
					"ArgumentInvalid",
					"spatialanalyst3d_resources");
			throw new IllegalArgumentException(message);
		}
		
		// The flag for a user-defined base value is always passed as true alongside baseValue.
		long newHandle = Generalization3DNative.jni_InterpolateShape(InternalHandle
				.getHandle(sourceGrid), InternalHandle.getHandle(alignDatas),
				InternalHandle.getHandle(targetDatasource), targetDatasetName,
				true,/* baseValueByUserDefined*/ baseValue, zOffsetFactor,
				isIntersect);

		DatasetVector newDatasetVector = null;
		// Registered with the target datasource as in dissolve; null is returned when native code
		// returns 0.
		if (newHandle != 0) {
			newDatasetVector = InternalDatasetVector.createInstance(newHandle, targetDatasource);
			InternalDatasets.add(targetDatasource.getDatasets(), newDatasetVector);
		}
		return newDatasetVector;
	}
}
