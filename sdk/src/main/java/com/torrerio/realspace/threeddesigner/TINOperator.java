/*
 * Static helpers over TIN model files that hold no native handle. viewShed makes two native
 * queries with the same viewpoint, heading, tilt, lighting model, view distance and optional
 * geometry, one for visible and one for hidden polygons. It wraps each returned handle as a
 * Geometry3D and keys the two lists by VISIBLEBODY and HIDDENBODY. compact forwards the file and
 * option string to native and returns its boolean.
 */
package com.torrerio.realspace.threeddesigner;

import com.torrerio.data.Geometry;
import com.torrerio.data.Geometry3D;
import com.torrerio.data.InternalHandleDisposable;
import com.torrerio.data.Point3D;

import java.util.ArrayList;
import java.util.HashMap;

public class TINOperator extends InternalHandleDisposable{
/**
	 * <p>获取指定 tin 模型文件的可视区与不可视区。</p>
	 * @return :注意，结果为空表示失败，
	 **/
	public static HashMap<ViewShedType,ArrayList<Geometry3D>> viewShed(String strTinFile,Point3D ptViewPoint,double dHeading, double dTilt,LightType lightingModel,double dViewDis,Geometry pGeodom){
		
		// An empty path or missing viewpoint gives null, while a null path throws
		// NullPointerException from isEmpty.
		if (strTinFile.isEmpty() || ptViewPoint == null)
		{
			return null;
		}
		HashMap<ViewShedType,ArrayList<Geometry3D>> visibleMap = new HashMap<ViewShedType,ArrayList<Geometry3D>>();
		
		// Stays -1 when no geometry is supplied, and native receives that value in place of a
		// handle.
		long pointGIndex = -1;

		if (pGeodom != null)
		{
			pointGIndex = com.torrerio.data.InternalHandle.getHandle(pGeodom);
		}
		
		//记录源可视区
		long[] vibibleHandle = TINOperatorNative.jni_GetVisiblePolySet(strTinFile,ptViewPoint.getX(), ptViewPoint.getY(), ptViewPoint.getZ(), dHeading, dTilt,lightingModel.value(),dViewDis,pointGIndex);
		//记录源不可视区
		long[] hiddenHandle = TINOperatorNative.jni_GetInVisiblePolySet(strTinFile,ptViewPoint.getX(), ptViewPoint.getY(), ptViewPoint.getZ(), dHeading, dTilt,lightingModel.value(),dViewDis,pointGIndex);
		
		// A key is added only for a non-empty set, so the map can lack either key or be empty,
		// which is distinct from the null failure return.
		if(vibibleHandle != null && vibibleHandle.length >0){
			ArrayList<Geometry3D> visible = new ArrayList<Geometry3D>();
			for (int jj=0; jj<vibibleHandle.length; jj++)
			{
				// Each native handle is wrapped into a Java geometry and cast to Geometry3D.
				Geometry3D pGeometry = (Geometry3D)InternalGeometry.createInstance(vibibleHandle[jj]);
				visible.add(pGeometry);
			}			
			visibleMap.put(ViewShedType.VISIBLEBODY, visible);						
		}
			
		if(hiddenHandle != null && hiddenHandle.length >0){			
			ArrayList<Geometry3D> hidden = new ArrayList<Geometry3D>();
			for (int kk=0; kk<hiddenHandle.length; kk++)
			{
				Geometry3D pGeometry = (Geometry3D)InternalGeometry.createInstance(hiddenHandle[kk]);
				hidden.add(pGeometry);
			}
			visibleMap.put(ViewShedType.HIDDENBODY, hidden);
		}			
		return visibleMap;
	}	
		
	/**
	 * <p>精简指定 tin 模型文件。</p>
	 **/
	public static boolean compact(String strTinFile,String compactOption){
		
		return TINOperatorNative.jni_CompactTIN(strTinFile, compactOption);
		
	}


	/**
	 * Left empty because instances own no native handle; all work goes through the static methods.
	 */
	@Override
	public void dispose() {
		
	}

}
