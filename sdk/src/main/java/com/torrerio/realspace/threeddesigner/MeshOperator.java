/*
 * Wraps native mesh-editing routines for 3D geometry. Each public static method checks its
 * arguments and turns Java geometry objects into long handles with InternalHandle. It then calls
 * the matching MeshOperatorNative function and rebuilds Java objects from the returned handles
 * with InternalGeometry.createInstance. Two static initializers run when the class is first used,
 * before any operation can execute. A static, lazily created listener list is shared by all
 * callers: synchronized methods fill and empty it, and fireStepped walks it. meshCut and
 * meshTopologyCheck decode flat native arrays into maps keyed by enum types, using the two private
 * code converters.
 */
package com.torrerio.realspace.threeddesigner;

import com.torrerio.License;
import com.torrerio.data.Environment;
import com.torrerio.data.GeoLine3D;
import com.torrerio.data.Geometry;
import com.torrerio.data.Geometry3D;
import com.torrerio.data.GeometryType;
import com.torrerio.data.Plane;
import com.torrerio.data.Skeleton;
import com.torrerio.data.SteppedEvent;
import com.torrerio.data.SteppedListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Vector;

/**
 * 网格模型编辑处理算子
 *
 */
public class MeshOperator {

	static{
		// Static initializers run in textual order, so this call completes before the license
		// check below and before any method body can run.
		Environment.LoadWrapJ();
	}

	/**
	 * Shared by every caller of the class. It stays null until the first addSteppedListener, so
	 * each reader must check for null, as removeSteppedListener and fireStepped do.
	 */
	private transient static Vector listeners;
	/**
	 * Set once, during class initialization, by the static block below.
	 */
	private static License license = null;

	static {
		// Evaluated inside out: the product list is fetched and passed to managerProducts, that
		// result is verified, and whatever verifyLicense returns is stored.
		license =com.torrerio.realspace.threeddesigner.InternalToolkitThreeDDesigner.verifyLicense(com.torrerio.realspace.threeddesigner.InternalToolkitThreeDDesigner.managerProducts(com.torrerio.realspace.threeddesigner.InternalToolkitThreeDDesigner.getThreeDDesignerProducts()));
	}

	/**
	 * 加入事件接口
	 * 
	 * @param listener SteppedListener
	 */
	public synchronized static void addSteppedListener(SteppedListener listener) {
		// Both methods are static synchronized, so they lock on the MeshOperator class object and
		// an add and a remove cannot interleave; the list is created on the first add.
		if (listeners == null)
			listeners = new java.util.Vector();
		// The contains check uses equals and keeps duplicates out, so a listener added twice still
		// gets one call per event.
		if (!listeners.contains(listener))
			listeners.add(listener);
	}

	/**
	 * 移出事件
	 * 
	 * @param listener SteppedListener
	 */
	public synchronized static void removeSteppedListener(
			SteppedListener listener) {
		// Removing before any add, or removing a listener that is not present, does nothing.
		if (listeners != null) {
			if (listeners.contains(listener))
				listeners.remove(listener);
		}
	}

	/**
	 * 获取事件
	 * 
	 * @param e SteppedEvent
	 */
	protected static void fireStepped(SteppedEvent e) {
		// Not synchronized; it takes the list reference and its size once, then calls each
		// listener in insertion order on the calling thread.
		if (listeners != null) {
			Vector listenerList = listeners;
			int count = listenerList.size();
			for (int i = 0; i < count; i++)
				((SteppedListener) listenerList.elementAt(i)).stepped(e);
		}
	}

	/**
	 * 求解一对模型的布尔运算结果。
	 * 
	 * @param sourceGeometry3D 第一个模型
	 * @param cutGeometry3D 第二个模型
	 * @param booleanType 布尔运算类型
	 * @return 返回模型的结果集，如果没有返回null。
	 */
	public static ArrayList<Geometry3D> booleanOperation(Geometry3D sourceGeometry3D, Geometry3D cutGeometry3D, BooleanOperatorType booleanType) {
		// Either null model yields null without a native call; booleanType must be non-null
		// because its value() is read next.
		if(sourceGeometry3D == null ||cutGeometry3D == null)return null;
		long[] handle = MeshOperatorNative.jni_BooleanOperation(InternalHandle.getHandle(sourceGeometry3D), InternalHandle.getHandle(cutGeometry3D), booleanType.value());
		// A null handle array and an empty one both map to null, so callers never get an empty
		// list from this method.
		if(handle == null ||handle.length == 0)
			return null;
		ArrayList<Geometry3D> geofacebookArrayList = new ArrayList<Geometry3D>();
		for (int i = 0; i < handle.length; i++) {
			// Each handle is wrapped by InternalGeometry.createInstance, and the cast requires the
			// wrapped object to be a Geometry3D.
			geofacebookArrayList.add((Geometry3D)InternalGeometry.createInstance(handle[i]));
		}
		return geofacebookArrayList;
	}
	/**
	 * 把此骨架体里的面反向
	 * 
	 * @param skeleton 被反向的的骨架体
	 */
	public static void reverseMesh(Skeleton skeleton) {
		// A null skeleton is ignored; otherwise the native routine flips the faces of the given
		// skeleton in place through its handle, and nothing is returned.
		if (skeleton == null) {
			return;
		}
		MeshOperatorNative.jni_ReverseMesh(InternalHandle.getHandle(skeleton));
	}

	/**
	 * 解决复杂几何体的自相交问题，如果不相交则值不变
	 * 
	 * @param skeleton 简单几何体
	 * @return 生成的复杂的骨架数组
	 */
	public static ArrayList<Skeleton> removeMeshSelfIntersection(Skeleton skeleton) {
		// The native side first reports a set of handles for the input; one output skeleton is
		// produced per handle, so three handles give a list of three skeletons.
		long[] arrSkeletonHandles = MeshOperatorNative.jni_GetPolySets(InternalHandle.getHandle(skeleton)); 
		// A null or empty handle array returns null, not an empty list.
		if(arrSkeletonHandles == null ||arrSkeletonHandles.length <= 0)
			return null;
		ArrayList<Skeleton> skeletonlist = new ArrayList<Skeleton>();
		for (int i = 0; i < arrSkeletonHandles.length; i++) {
			// Each output starts as a Skeleton built from the input, and the native call then
			// writes the result for set i into it through its handle, so the object must exist
			// before the call.
			Skeleton newskeleton = new Skeleton(skeleton);
			long handle = InternalHandle.getHandle(newskeleton);
			MeshOperatorNative.jni_RemoveMeshSelfIntersection(arrSkeletonHandles[i],handle);	
			skeletonlist.add(newskeleton);
		}
		return skeletonlist;
	}

	/**
	 * 求解模型集合裁剪结果
	 * 
	 * @param arrSourceGeometry3Ds Geometry3D列表
	 * @param clipGeo 裁剪区域
	 * @param type 算法类型
	 * @return 返回模型的结果集，如果没有返回null。
	 */
	public static ArrayList<Geometry3D> meshClip(ArrayList<Geometry3D> arrSourceGeometry3Ds, Geometry clipGeo, MeshKeepType type){
		if(arrSourceGeometry3Ds == null ||clipGeo == null) return null;
		// Handles are copied in list order into a plain array for the native call; an empty list
		// gives an empty array.
		long[] l3DModels = new long[arrSourceGeometry3Ds.size()];
		for(int i = 0; i < arrSourceGeometry3Ds.size(); ++i){
			l3DModels[i] = InternalHandle.getHandle(arrSourceGeometry3Ds.get(i));
		}
		// type must be non-null because its value() is passed as the native int.
		long[] result = com.torrerio.realspace.threeddesigner.MeshOperatorNative.jni_MeshClip(l3DModels, InternalHandle.getHandle(clipGeo), type.value());
		// Each returned handle becomes one Geometry3D, so an empty result array gives an empty
		// list.
		ArrayList<Geometry3D> lLists = new ArrayList<Geometry3D>();
		for(int i = 0; i < result.length; i++){
			lLists.add((Geometry3D)InternalGeometry.createInstance(result[i]));
		}
		return lLists;
	}

	/**
	 * 求解模型集合裁剪结果
	 * 
	 * @param arrSourceGeometry3Ds Geometry3D列表
	 * @param clipGeo 裁剪区域
	 * @param clipParameter 裁剪参数
	 * @return 返回模型的结果集，如果没有返回null。
	 */
	public static ArrayList<Geometry3D> meshClip(ArrayList<Geometry3D> arrSourceGeometry3Ds, Geometry clipGeo,MeshClipParameter clipParameter){
		if(arrSourceGeometry3Ds == null ||clipGeo == null) return null;
		long[] l3DModels = new long[arrSourceGeometry3Ds.size()];
		for(int i = 0; i < arrSourceGeometry3Ds.size(); ++i){
			l3DModels[i] = InternalHandle.getHandle(arrSourceGeometry3Ds.get(i));
		}		
		// Unlike the MeshKeepType overload, this one sends its settings as the handle of the
		// MeshClipParameter object and turns a null native result into null.
		long[] result = com.torrerio.realspace.threeddesigner.MeshOperatorNative.jni_MeshClip2(l3DModels, InternalHandle.getHandle(clipGeo), InternalHandle.getHandle(clipParameter));
		if(result == null){
			return null;
		}
		ArrayList<Geometry3D> lLists = new ArrayList<Geometry3D>();
		for(int i = 0; i < result.length; i++){
			lLists.add((Geometry3D)InternalGeometry.createInstance(result[i]));
		}
		return lLists;
	}

	/**
	 * 求内裁剪和外裁剪的结果、边界裁切
	 * 
	 * @param sourceGeometry3D Geometry3D
	 * @param cutGeo 裁剪几何
	 * @param keepType MeshOperationFilterType列表
	 * @return 返回模型的结果集，如果没有返回null。
	 */
	public static HashMap<MeshOperationFilterType,ArrayList<Geometry3D> > meshCut(Geometry3D sourceGeometry3D, Geometry3D cutGeo, ArrayList<MeshOperationFilterType> keepType){
		// The map is built before the argument checks, but it is returned only on the success
		// path.
		HashMap<MeshOperationFilterType,ArrayList<Geometry3D>> mapOutPut = new HashMap<MeshOperationFilterType,ArrayList<Geometry3D>>();
		if(sourceGeometry3D == null ||cutGeo == null) return null;
		// Null is returned only when neither geometry has type GEOMODEL3D; if either one is a
		// model, the call goes ahead.
		if(sourceGeometry3D.getType() != GeometryType.GEOMODEL3D && cutGeo.getType() != GeometryType.GEOMODEL3D){
			return null;
		}
		long sourceHandle = InternalHandle.getHandle(sourceGeometry3D);
		long cutHandle = InternalHandle.getHandle(cutGeo);
		// keepType must be non-null; each entry's value() is copied in order into the int array
		// sent to native code.
		int[] typeList = new int[keepType.size()];
		for(int i = 0; i < keepType.size(); i++){
			typeList[i] = keepType.get(i).value();
		}
		long[] outPuts = com.torrerio.realspace.threeddesigner.MeshOperatorNative.jni_MeshCut(sourceHandle, cutHandle, typeList);
		// A one-element result holds only the count slot, so there is nothing to decode, and null
		// is returned rather than an empty map.
		if(outPuts.length == 1) return null;

		//[0]表示结果类型的个数
		long temp = outPuts[0];
		// After slot 0 come n type codes, then n model counts, then all model handles grouped by
		// type. Example: {2, 0, 5, 1, 3, h1, h2, h3, h4} gives n = 2, codes 0 and 5 and counts 1
		// and 3. startIndex reaches 3 after the codes and 5 after the counts, so INSIDESOURCE maps
		// to [h1] and OUTSIDECUT to [h2, h3, h4].
		int paramOutLen = (int)temp;

		long [] type = new long[paramOutLen];
		int[] paramOutGemoInfos = new int[paramOutLen];
		//其后依次为各类型的值、各类型的模型个数、各模型的句柄
		int startIndex = 1;
		for(int i = 0; i < paramOutLen; i++){
			type[i] = outPuts[startIndex];
			startIndex++;
		}

		for(int i = 0; i < paramOutLen; i++){
			paramOutGemoInfos[i] = (int)(outPuts[startIndex]);
			startIndex++;
		}

		for( int i = 0; i < paramOutLen; i++){
			MeshOperationFilterType meshOperationFilterType = toFilterType((int)(type[i]));
			ArrayList<Geometry3D> lLists = new ArrayList<Geometry3D>();
			// startIndex keeps advancing across types, so each type's handles are read right after
			// those of the type before it.
			for(int j = 0; j < paramOutGemoInfos[i]; j++,startIndex++){
				lLists.add((Geometry3D)InternalGeometry.createInstance(outPuts[startIndex]));
			}
			// HashMap.put replaces an earlier entry, so if two codes map to the same filter type,
			// as code 0 and any unknown code do, only the later list is kept.
			mapOutPut.put(meshOperationFilterType, lLists);
		}
	
		return mapOutPut;
	}

	/**
	 * 把 int 转成 MeshOperationFilterType
	 * 
	 * @param type
	 * @return 对应的MeshOperationFilterType，未知值返回INSIDESOURCE
	 */
	private static MeshOperationFilterType toFilterType(int type) {
		// Codes 0 to 10 map one to one; any other code falls back to INSIDESOURCE, the same result
		// as code 0.
		MeshOperationFilterType retType = MeshOperationFilterType.INSIDESOURCE;
		switch (type){
		case 0:
			retType =  MeshOperationFilterType.INSIDESOURCE;
			break;
		case 1:
			retType =  MeshOperationFilterType.ONSOURCE;
			break;
		case 2:
			retType =  MeshOperationFilterType.OUTSIDESOURCE;					
			break;
		case 3:
			retType =  MeshOperationFilterType.INSIDECUT;					
			break;
		case 4:
			retType =  MeshOperationFilterType.ONCUT;	
			break;
		case 5:
			retType =  MeshOperationFilterType.OUTSIDECUT;						
			break;
		case 6:
			retType =  MeshOperationFilterType.ABOVECUT;							
			break;
		case 7:
			retType =  MeshOperationFilterType.BELOWCUT;					
			break;
		case 8:
			retType =  MeshOperationFilterType.ABOVESOURCE;						
			break;
		case 9:
			retType =  MeshOperationFilterType.BELOWSOURCE;		
			break;
		case 10:
			retType =  MeshOperationFilterType.ONSOURCECUT;				
			break;
		default:
			break;
		}
		return retType;
	}

	/**
	 * 把 int 转成 TopologyErrorType
	 * 
	 * @param type
	 * @return 对应的TopologyErrorType，未知值返回UNKNOWN_ERROR
	 */
	private static TopologyErrorType toTopologyErrorType(int type) {
		// Listed codes fall in the ranges 101 to 104, 201 to 208 and 301 to 306, plus 999; any
		// code not listed gives UNKNOWN_ERROR, the same as 999.
		TopologyErrorType retType = TopologyErrorType.UNKNOWN_ERROR;
		switch (type){
		case 101:
			retType =  TopologyErrorType.LESSTHAN_3_POINTS;
			break;
		case 102:
			retType =  TopologyErrorType.CONTINUOUS_POINTS_SAME;						
			break;
		case 103:
			retType =  TopologyErrorType.RING_NOT_CLOSE;											
			break;
		case 104:
			retType =  TopologyErrorType.RING_SELF_INTERSECTION;											
			break;
		case 201:
			retType =  TopologyErrorType.INTERSECTION_RINGS;											
			break;
		case 202:
			retType =  TopologyErrorType.DUPLICATED_RINGS;										
			break;
		case 203:
			retType =  TopologyErrorType.NONPLANAR_POLYGON_DISTANCE_PLANE;						
			break;
		case 204:
			retType =  TopologyErrorType.NONPLANAR_POLYGON_NORMALS_DEVIATION;		
			break;
		case 205:
			retType =  TopologyErrorType.POLYGON_INTERIOR_DISCONNECTED;						
			break;
		case 206:
			retType =  TopologyErrorType.INNER_RING_OUTSIDE;							
			break;
		case 207:
			retType =  TopologyErrorType.INNER_RINGS_NESTED;						
			break;
		case 208:
			retType =  TopologyErrorType.RINGS_SAME_ORIENTATION;						
			break;
		case 301:
			retType =  TopologyErrorType.LESSTHAN_4_POLYGONS;				
			break;
		case 302:
			retType =  TopologyErrorType.SKELETON_NOT_CLOSED;		
			break;
		case 303:
			retType =  TopologyErrorType.NONMANIFOLD_CASE;								
			break;
		case 304:
			retType =  TopologyErrorType.MULTIPLE_CONNECTED_COMPONENTS;												
			break;
		case 305:
			retType =  TopologyErrorType.SKELETON_SELF_INTERSECTION;										
			break;
		case 306:
			retType =  TopologyErrorType.POLYGON_WRONG_ORIENTATION;											
			break;
		case 999:
			retType =  TopologyErrorType.UNKNOWN_ERROR;	
			break;
		default:
			break;
		}
		return retType;
	}


	/**
	 * 对三维模型进行拓扑检查。
	 * 
	 * @param inputSkeleton 输入骨架体
	 * @param tol_distance 容限距离
	 * @param tol_angle 法线容限
	 * @return 返回各拓扑错误类型对应的错误信息列表
	 */
	public static HashMap<TopologyErrorType ,ArrayList<String> >meshTopologyCheck(Skeleton inputSkeleton, double tol_distance, double tol_angle){
		HashMap< TopologyErrorType ,ArrayList<String> > mapOutPutIDWihtType = new HashMap<TopologyErrorType ,ArrayList<String>>();
		// Null input returns null. Both native calls get the same handle and tolerances, and their
		// outputs must agree in order, because the counts from the first call index into the
		// strings of the second.
		if(inputSkeleton == null) return null;
		long handle = InternalHandle.getHandle(inputSkeleton);
		int[] infoList = MeshOperatorNative.jni_GetTypesAndCount(handle, tol_distance, tol_angle);
		String[] stringList = MeshOperatorNative.jni_GetErrorInfos(handle, tol_distance, tol_angle);
		//解析
		int[] type = new int[infoList.length / 2];
		int[] len = new int[infoList.length / 2];
		for(int i = 0; i < infoList.length/2; i++){
			type[i] = infoList[2 * i];
			len[i] = infoList[2 * i + 1];
		}
		int end = 0;
		int start = 0;
		int index = 0;
		for(int i = 0; i < type.length; i++){
			TopologyErrorType errorType = toTopologyErrorType(type[i]);
			int codes = len[i];
			// The first pair starts at 0 and each later pair starts where the previous one ended;
			// since index starts at 0, both branches compute the same range. Example: infoList
			// {101, 2, 302, 1} with strings {a, b, c} gives LESSTHAN_3_POINTS [a, b] and
			// SKELETON_NOT_CLOSED [c].
			if(i == 0){	
				start = 0;
				end = codes;
				index = end;
			}else{
				start = index;
				end = start + codes;
				index += codes;
			}
			ArrayList<String> strList = new ArrayList<String>();
			for(int j = start; j < end; j++){
				strList.add(stringList[j]);			
			}
			// A repeated code, or two unknown codes, replaces the earlier list stored under the
			// same key.
			mapOutPutIDWihtType.put(errorType, strList);
		}
		return mapOutPutIDWihtType;
	}

	/**
	 * 求解两个模型的交线结果。
	 * 
	 * @param sourceGeometry3D 被求交的的第一个模型
	 * @param cutGeometry3D 被求交的第二个模型
	 * @return 返回两个模型的交线几何对象。
	 */
	public static GeoLine3D intersectionLine(Geometry3D sourceGeometry3D, Geometry3D cutGeometry3D) {
		if(sourceGeometry3D == null ||cutGeometry3D == null) return null;
		long handle = MeshOperatorNative.jni_IntersectionLine(InternalHandle.getHandle(sourceGeometry3D), InternalHandle.getHandle(cutGeometry3D));
		// A zero handle is treated as no result and gives null; any other handle is wrapped and
		// cast to GeoLine3D.
		if(handle == 0)
			return null;
		else{
			return (GeoLine3D)InternalGeometry.createInstance(handle);
		}
	}

	/**
	 * 用平面分割网格模型。
	 * 
	 * @param meshObject 网格模型
	 * @param splitPlane 分割面
	 * @param infoArray 切割信息
	 * @param bClose 是否封闭
	 * @return 返回分割后的Geometry3D数组
	 */
	public static ArrayList<Geometry3D> meshSplit(Geometry3D meshObject, Plane splitPlane,	ArrayList<MeshSplitType> infoArray, boolean bClose){
		if(meshObject == null ||splitPlane == null) return null;
		long lMeshHandle = InternalHandle.getHandle(meshObject);
		long lPlaneHandle = InternalHandle.getHandle(splitPlane);
		// infoArray must be non-null; each MeshSplitType value() is copied in order, and bClose is
		// passed through unchanged.
		int[] infoList = new int[infoArray.size()];
		for(int i =0; i < infoArray.size(); i++){
			infoList[i] = (int)(infoArray.get(i).value());
		}
		long[] result = com.torrerio.realspace.threeddesigner.MeshOperatorNative.jni_MeshSplit(lMeshHandle, lPlaneHandle, infoList, bClose);
		// A null native result gives null; an empty array gives an empty list.
		if(result == null ) return null;
		ArrayList<Geometry3D> lLists = new ArrayList<Geometry3D>();
		for(int i = 0; i < result.length; i++){
			lLists.add((Geometry3D)InternalGeometry.createInstance(result[i]));
		}
		return lLists;
	}
}
