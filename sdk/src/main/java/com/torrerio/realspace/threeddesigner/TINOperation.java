/*
 * Drives a native TIN operation object through a handle. A shared license is verified before each
 * construction. The object is then configured (open path, output folder, cache name, clip
 * parameter, region polygons, operation parameter) and run with the block clipping, slope region,
 * config file and history calls. setClipParamter only stores a Java field, which setOperationParam
 * later turns into a native handle, so it must come first. The license and the self event handle
 * are static and are shared by all instances.
 */
package com.torrerio.realspace.threeddesigner;

import com.torrerio.License;
import com.torrerio.data.CoordSysTransMethod;
import com.torrerio.data.CoordSysTransParameter;
import com.torrerio.data.CoordSysTranslator;
import com.torrerio.data.CursorType;
import com.torrerio.data.DatasetType;
import com.torrerio.data.DatasetVector;
import com.torrerio.data.Environment;
import com.torrerio.data.Geometry;
import com.torrerio.data.InternalHandleDisposable;
import com.torrerio.data.PrjCoordSys;
import com.torrerio.data.PrjCoordSysType;
import com.torrerio.data.Recordset;

import java.util.ArrayList;
import java.util.List;

public class TINOperation extends InternalHandleDisposable {

	/**
	 * Held only on the Java side and read by setOperationParam.
	 */
	private ClipParameter clipParameter;
	/**
	 * Static, so every instance shares one value, and dispose on any instance releases it.
	 */
	private static long selfEventHandle;
	/**
	 * Verified once when the class is loaded; checkLicense re-verifies it on each construction.
	 */
	private static License license;
	static{
		// The native wrapper is loaded before the license helper or any native method of this
		// class runs.
		Environment.LoadWrapJ();
		license = InternalToolkitThreeDDesigner.verifyLicense(InternalToolkitThreeDDesigner.managerProducts(InternalToolkitThreeDDesigner.getThreeDDesignerProducts()));
	}
	/**
	 * Verification is synchronized on the shared license so concurrent constructors check it one
	 * at a time; any non-zero result code becomes an IllegalStateException carrying License's
	 * message for that code.
	 */
	private static void checkLicense()
	{
		
		int result = -1;
		synchronized (license)
		{
			result = license.verify();
		}
		if (result != 0)
		{
			String strMsg = License.getErrorMessage(result);
			throw new IllegalStateException(strMsg);
		}
	}
	public TINOperation(){
		// The check runs before jni_New, so a failed license leaves no native object to free.
		checkLicense();
		long handle =  TINOperationNative.jni_New();
		setHandle(handle, true);
	}
	
	 /**
     * Delete selfEventHandle
     */
	private void  releaseSelfEventHandle() {
		// Zeroing the static after deletion keeps a second dispose, on this or another instance,
		// from deleting it again.
		if (selfEventHandle != 0)
		{
			TINOperationNative.jni_DeleteSelfEventHandle(selfEventHandle);
			selfEventHandle =0;
		}
	}
	
	@Override
	public void dispose() {
		if(!getIsDisposable()){
			String message = InternalResource.loadString("TINOperation", "Handle_UndisposableObject", "ThreeDDesigner_resources");
            throw new UnsupportedOperationException(message);
		}
		// The native object is deleted and the handle cleared before the shared event handle is
		// released; a disposed instance skips both.
		if(getHandle() != 0){
			TINOperationNative.jni_Delete(getHandle());
			clearHandle();
			releaseSelfEventHandle();
		}
	}
	
	protected void open(String path ){
		if(getHandle() == 0){
			String message = InternalResource.loadString("TINOperation", "Handle_ObjectHasBeenDisposed", "ThreeDDesigner_resources");
			throw new IllegalStateException(message);
		}
		TINOperationNative.jni_Open(getHandle(), path);
	}
	
	/**
	 * Only stores the reference, with no handle check or native call; it takes effect when
	 * setOperationParam runs.
	 */
	protected void setClipParamter(ClipParameter clipParameter){
		this.clipParameter = clipParameter;
	}
	
	protected void setOutputFolder(String outLevelUpPath){
		if(getHandle() == 0){
			String message = InternalResource.loadString("TINOperation", "Handle_ObjectHasBeenDisposed", "ThreeDDesigner_resources");
			throw new IllegalStateException(message);
		}
		TINOperationNative.jni_SetOutputFolder(getHandle(), outLevelUpPath);
	}
	
	protected void setCacheName(String cacheName){
		if(getHandle() == 0){
			String message = InternalResource.loadString("TINOperation", "Handle_ObjectHasBeenDisposed", "ThreeDDesigner_resources");
			throw new IllegalStateException(message);
		}
		TINOperationNative.jni_SetOutCacheName(getHandle(), cacheName);
	}
	
	protected void processSlopeRegions(){
		if(getHandle() == 0){
			String message = InternalResource.loadString("TINOperation", "Handle_ObjectHasBeenDisposed", "ThreeDDesigner_resources");
			throw new IllegalStateException(message);
		}
		TINOperationNative.jni_ProcessSlopeRegions(getHandle());
	}
	
	protected void setOperationParam(String strResult){
		if(getHandle() == 0){
			String message = InternalResource.loadString("TINOperation", "Handle_ObjectHasBeenDisposed", "ThreeDDesigner_resources");
			throw new IllegalStateException(message);
		}
		// The handle of whatever clip parameter was last stored is sent together with strResult.
		long handle = com.torrerio.data.InternalHandle.getHandle(clipParameter);
		TINOperationNative.jni_SetOperationParam(getHandle(), handle,strResult);
	}
	

	protected void setOperationPolys(DatasetVector clipDataset){
		if(getHandle() == 0){
			String message = InternalResource.loadString("TINOperation", "Handle_ObjectHasBeenDisposed", "ThreeDDesigner_resources");
			throw new IllegalStateException(message);
		}
		// The type check runs before any geometry is read, so a dataset that is not a region or 3D
		// region throws IllegalArgumentException and sends nothing to native.
		DatasetType dType = clipDataset.getType();
		if (dType != DatasetType.REGION && dType != DatasetType.REGION3D){
			throw new IllegalArgumentException("Clip Dataset Type should be Region or Region3D");
		}
		List<Geometry> listGeo = new ArrayList<Geometry>();
		if(clipDataset != null){
			PrjCoordSys  srcPrjCoordSys = clipDataset.getPrjCoordSys();
			Recordset recordset = clipDataset.getRecordset(false, CursorType.STATIC);
			// Records are read only when the source system is not non-earth; for a non-earth
			// dataset listGeo stays empty and an empty handle array is sent.
			if (srcPrjCoordSys.getType() != PrjCoordSysType.PCS_NON_EARTH) {
				recordset.moveFirst();
				PrjCoordSys descPrjCoordSys = new PrjCoordSys();
				// Every collected geometry is expressed in longitude/latitude.
				descPrjCoordSys.setType(PrjCoordSysType.PCS_EARTH_LONGITUDE_LATITUDE);
				while(!recordset.isEOF()){
					Geometry geoValue = recordset.getGeometry();
					// Geometries already in longitude/latitude skip conversion; the others are
					// converted in place with default transform parameters and the abridged
					// Molodensky method.
					if (srcPrjCoordSys.getType() != PrjCoordSysType.PCS_EARTH_LONGITUDE_LATITUDE) {
						CoordSysTransParameter pTransParam = new CoordSysTransParameter();
						CoordSysTranslator.convert(geoValue, srcPrjCoordSys, descPrjCoordSys, pTransParam,
								CoordSysTransMethod.MTH_MOLODENSKY_ABRIDGED);
	}
					listGeo.add(geoValue);
					recordset.moveNext();
				}
			}
		}
		// Handles are passed in recordset order, one for each collected geometry.
		long[] handles = new long[listGeo.size()];
		for (int i = 0; i < listGeo.size(); i++) {
			handles[i] = com.torrerio.data.InternalHandle.getHandle(listGeo.get(i));
		}
		TINOperationNative.jni_SetOperationPolys(getHandle(), handles);
	}
	
	protected int[] getDefaultLevel(){
		if(getHandle() == 0){
			String message = InternalResource.loadString("TINOperation", "Handle_ObjectHasBeenDisposed", "ThreeDDesigner_resources");
			throw new IllegalStateException(message);
		}
		// The caller sizes the buffer to two ints and native fills it; the boolean result is not
		// checked, so the array is returned either way.
		int[] levels = new int[2];		
		TINOperationNative.jni_GetDefaultLevel(getHandle(), levels);
		return levels;		
	}

	protected int[] getTerrainBlocks(int nlevel){
		if(getHandle() == 0){
			String message = InternalResource.loadString("TINOperation", "Handle_ObjectHasBeenDisposed", "ThreeDDesigner_resources");
			throw new IllegalStateException(message);
		}
		// A four-int buffer filled by native for the given level and returned as is.
		int[] rect= new int[4];
		TINOperationNative.jni_GetTerrainBlocks(getHandle(), nlevel, rect);
		return rect;		
	}

	protected void generateConfigFile()
	{
		if(getHandle() == 0){
			String message = InternalResource.loadString("TINOperation", "Handle_ObjectHasBeenDisposed", "ThreeDDesigner_resources");
			throw new IllegalStateException(message);
		}
		 TINOperationNative.jni_GenerateConfigFile(getHandle());
	}
	
	protected void addHistory() {
		if(getHandle() == 0){
			String message = InternalResource.loadString("TINOperation", "Handle_ObjectHasBeenDisposed", "ThreeDDesigner_resources");
			throw new IllegalStateException(message);
		}
		TINOperationNative.jni_AddHistory(getHandle());
	}
	
	
	/**
	 * Clips one block column at the given level, from the start row to the end row, in a single
	 * native call.
	 */
	protected void  clipBlock(int nlevel, int nBlockCol, int nBlockStartRow, int nBlockEndRow)
	{
		if(getHandle() == 0){
			String message = InternalResource.loadString("TINOperation", "Handle_ObjectHasBeenDisposed", "ThreeDDesigner_resources");
			throw new IllegalStateException(message);
		}
		
		TINOperationNative.jni_ClipBlockCol(getHandle(), nlevel, nBlockCol, nBlockStartRow, nBlockEndRow);
	}
	
	/**
	 * Takes the same arguments as clipBlock but calls the history variant of the native clip.
	 */
	protected void  clipBlockWithHistory(int nlevel, int nBlockCol, int nBlockStartRow, int nBlockEndRow)
	{
		if(getHandle() == 0){
			String message = InternalResource.loadString("TINOperation", "Handle_ObjectHasBeenDisposed", "ThreeDDesigner_resources");
			throw new IllegalStateException(message);
		}
		
		TINOperationNative.jni_ClipBlockColWithHistory(getHandle(), nlevel, nBlockCol, nBlockStartRow, nBlockEndRow);
	}
}
