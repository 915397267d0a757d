/*
 * Runs a grid match analysis in native code after a license check and argument validation, and
 * passes native progress reports on to Java listeners. gridMatch resolves native handles for its
 * inputs, checks the target name and the optional elevation field, then calls
 * GridMatchAnalystNative.jni_GridMatch and wraps any returned handle as a DatasetGrid in the
 * result datasource. Progress goes through steppedCallBack, which builds a SteppedEvent, hands it
 * to the registered listeners through fireStepped, and writes the event's cancel flag back through
 * a handle. The listener list is static, so every call in the process shares the same listeners.
 */
package com.torrerio.realspace.spatialanalyst;

import com.torrerio.data.DatasetGrid;
import com.torrerio.data.DatasetVector;
import com.torrerio.data.Datasets;
import com.torrerio.data.Datasource;
import com.torrerio.data.FieldInfo;
import com.torrerio.data.FieldType;
import com.torrerio.data.License;
import com.torrerio.data.SteppedEvent;
import com.torrerio.data.SteppedListener;

import java.util.Vector;

public class GridMatchAnalyst {

	// 栅格匹配分析所需的许可
	private static License license = InternalToolkitSpatialAnalyst3D.verifyLicense(
			InternalToolkitSpatialAnalyst3D.managerProducts(InternalToolkitSpatialAnalyst3D.getRealspaceSpatialAnalystProducts()
					));
	

	/**
	 * Throws IllegalStateException with the License.getErrorMessage text when verify returns
	 * anything but 0; verify runs while holding a lock on the shared license, so two threads never
	 * verify it at the same time.
	 */
	private static void checkLicense() {
		int verifyresult = -1;
		synchronized(license){
			verifyresult = license.verify();
		}
		if (verifyresult != 0) {
			String message = License.getErrorMessage(verifyresult);
			throw new IllegalStateException(message);
		}
	}
	
	private GridMatchAnalyst() {
		
	}

	/**
	 * Returns the new grid, or null when the native call returns a zero handle.
	 * alignElevationAttributeName must not be null, because isEmpty is called on it; an empty name
	 * skips the field check. A null resultDatasource falls back to the base grid's datasource.
	 */
	public static DatasetGrid gridMatch(DatasetGrid baseDatasetGrid, DatasetVector alignElevationDatasetVector, Datasource resultDatasource, String resultDatasetGridName, 
			String alignElevationAttributeName, double resampleRatio, double exp) {
		
		checkLicense();
		
		if(null == baseDatasetGrid){
			String message = InternalResource.loadString("sourceDatasetGrid", InternalResource.GlobalArgumentNull, InternalResource.BundleName);
			throw new IllegalArgumentException(message);
		}
		long baseDatasetGridHandle = InternalHandle.getHandle(baseDatasetGrid);
		
		if(null == alignElevationDatasetVector){
			String message = InternalResource.loadString("sourceDatasetVector", InternalResource.GlobalArgumentNull, InternalResource.BundleName);
			throw new IllegalArgumentException(message);
		}
		long sourceDatasetVectorHandle = InternalHandle.getHandle(alignElevationDatasetVector);
		
		
		if( null == resultDatasource){
			resultDatasource = baseDatasetGrid.getDatasource();
		}
		long handle = InternalHandle.getHandle(resultDatasource);
		if( 0 == handle){
			String message = InternalResource.loadString("targetDatasource", InternalResource.Global_ArgumentObjectHasBeenDisposed, InternalResource.BundleName);
			throw new IllegalArgumentException(message);
		}
		
		Datasets datasets = resultDatasource.getDatasets();
		if(!datasets.isAvailableDatasetName(resultDatasetGridName)){
			String message = InternalResource.loadString("targetDatasetName", InternalResource.Global_DatasetNameInvalid, InternalResource.BundleName);
			throw new IllegalArgumentException(message);
		}
		
		if(!alignElevationAttributeName.isEmpty()){
			
			int index = alignElevationDatasetVector.getFieldInfos().indexOf(alignElevationAttributeName);
			if(index == -1){
				String message = InternalResource.loadString("altiFieldName", InternalResource.GlobalSpecifiedNameNotExists, InternalResource.BundleName);
				throw new IllegalArgumentException(message);
			}
			FieldInfo fieldInfo = alignElevationDatasetVector.getFieldInfos().get(alignElevationAttributeName);
			// Only DOUBLE, INT16, INT32 and SINGLE fields are accepted; any other type, such as a
			// text field, raises the GridMatch_UnsupportedFieldType message.
			if(fieldInfo == null || (fieldInfo.getType() != FieldType.DOUBLE
					&& fieldInfo.getType() != FieldType.INT16
					&& fieldInfo.getType() != FieldType.INT32
					&& fieldInfo.getType() != FieldType.SINGLE))	
			{
				String message = InternalResource.loadString("altiFieldName", InternalResource.GridMatchUnsupportedFieldType, InternalResource.BundleName);
				throw new IllegalArgumentException(message);
			}
		}
		
		// A negative ratio is clamped to 0 rather than rejected, whereas a negative exp throws; an
		// exp of exactly 0 is allowed.
		if(resampleRatio < 0){
			resampleRatio = 0;
		}
		
		if(exp < 0){
			String message = InternalResource.loadString("exp", InternalResource.GridMatchArgumentOutOfRange, InternalResource.BundleName);
			throw new IllegalArgumentException(message);
		}
	
		long resultDatasetGridHandle = 0;
	
		
		DatasetGrid resultDataset = null;
		resultDatasetGridHandle = GridMatchAnalystNative.jni_GridMatch(baseDatasetGridHandle, sourceDatasetVectorHandle, handle, resultDatasetGridName, 
				alignElevationAttributeName, resampleRatio, exp);
		
		// A non-zero handle is wrapped and added to the result datasource's Datasets; a zero
		// handle registers nothing and leaves the result null.
		if(resultDatasetGridHandle != 0){
			resultDataset = InternalDatasetGrid.createInstance(resultDatasetGridHandle, resultDatasource);
			
			InternalDatasets.add(resultDatasource.getDatasets(), resultDataset);
		}
		return resultDataset;
	}
	
	
    /**
     * Created by the first addSteppedListener call; while it is null, fireStepped and
     * removeSteppedListener do nothing.
     */
    private static transient Vector steppedListeners;

    /**
	 * 添加进度条事件，当运算过程中进度条有所改变时会触发此事件，通过在事件中设置SteppedEvent的取消标志确定是否要取消运算。
	 * @param listener - {@link  SteppedListener}
	 */
	public static synchronized void addSteppedListener(SteppedListener listener) 
	{
		if (steppedListeners == null) 
		{
	    	steppedListeners = new java.util.Vector();
	    }
	    // Adding the same listener twice has no effect, so it is notified only once per event.
	    if (!steppedListeners.contains(listener)) 
	    {
	    	steppedListeners.add(listener);
	    }
	}
    
    /**
	 * 删除进度条事件
	 * @param listener - {@link  SteppedListener}
	 */
    public static synchronized void removeSteppedListener(SteppedListener listener) 
    {    	
	    if (steppedListeners != null &&	steppedListeners.contains(listener)) 
	    {
	    	steppedListeners.remove(listener);
	    }
    }
    
    protected static void fireStepped(SteppedEvent event) 
    {
    	if (steppedListeners != null) 
    	{
    	    // The loop runs over a copy, so a listener that adds or removes listeners inside
    	    // stepped does not change this loop.
    	    java.util.Vector targets = (java.util.Vector) steppedListeners.clone();
    	    int count = targets.size();

    	    for (int i = 0; i < count; i++) 
    	    {
    	    	((SteppedListener) targets.elementAt(i)).stepped(event);
    	    }
    	};
    }
    
  static void steppedCallBack(int percent, long cancelPointer, String message1, String currentDo, long down) 
  {

      String order = "GridMatch";
      Object object = new Object();
      InternalToolkitSpatialAnalyst3D.getHandleBooleanValue(down);
      SteppedEvent event = new SteppedEvent(object, percent,
              cancelPointer, message1, currentDo, order);
      fireStepped(event);

      // Runs after every listener has returned, so the cancel flag left on the event by the last
      // listener is the value written back through down.
      InternalToolkitSpatialAnalyst3D.setHandleBooleanValue(down, event.getCancel());
  }
}
