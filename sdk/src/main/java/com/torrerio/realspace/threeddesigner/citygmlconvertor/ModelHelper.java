/*
 * Bridges Java model, material, recordset and skeleton objects to native routines. Each method
 * turns its arguments into native handles through InternalHandle, calls ModelToolsNative or
 * SkeletonNative, and wraps any returned geometry handle back into a GeoModel3D. A null required
 * argument raises IllegalArgumentException with a message loaded from the converter's resources. A
 * zero result handle from the native side is reported as null instead of a model.
 */
package com.torrerio.realspace.threeddesigner.citygmlconvertor;

import com.torrerio.data.GeoModel3D;
import com.torrerio.data.Material3D;
import com.torrerio.data.Recordset;
import com.torrerio.data.Skeleton;
import com.torrerio.data.SkeletonNative;
import com.torrerio.data.TextureData;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;

class ModelHelper {

	/**
	 * Passes the handles to the native compose call in list order; an empty list yields an empty
	 * handle array.
	 */
	static GeoModel3D composeModels(ArrayList<GeoModel3D> listGeoModel3D){
		if(null == listGeoModel3D){
			String resource = InternalResource.loadString("listGeoModels", "Global_ArgumentNull", "citygmlconvertor_resources");
			throw new IllegalArgumentException(resource);
		}

		//将参数做成指针数组

		long[] geoHandles = new long[listGeoModel3D.size()];
		for(int i = 0; i < listGeoModel3D.size(); i++){
			GeoModel3D geoModel3D = (GeoModel3D)listGeoModel3D.get(i);
			geoHandles[i] = InternalHandle.getHandle(geoModel3D);
		}

		long handle = ModelToolsNative.jni_Compose(geoHandles);
		if (handle == 0) {
			return null;
		}
		return (GeoModel3D) InternalGeometry.createInstance(handle);
	}

	static GeoModel3D getGeometryFromRecordset(Recordset recordset){
		// Only a closed recordset is rejected here, with the same argument-null message used
		// elsewhere.
		if(recordset.isClosed()){
			String resource = InternalResource.loadString("recordset", "Global_ArgumentNull", "citygmlconvertor_resources");
			throw new IllegalArgumentException(resource);
		}
		//封装一个 jni_GetGeometry
		long handle = ModelToolsNative.jni_GetGeometry(InternalHandle.getHandle(recordset));
		if (handle == 0) return null;
		return (GeoModel3D) InternalGeometry.createInstance(handle);
	}

	/**
	 * Sends one texture handle per texture the material reports, read reflectively, along with the
	 * model and material handles.
	 */
	static void updateMaterial(GeoModel3D geoModel3D, Material3D material){
		if(null == geoModel3D){
			String reource = InternalResource.loadString("updateMaterial", "Global_ArgumentNull", "citygmlconvertor_resources");
			throw new IllegalArgumentException(reource);
		}
		// A null material is a silent no-op rather than an error.
		if(null == material) return;
		ArrayList<TextureData> res = null;
		try {
			res = getTextureDatas(material);
		}catch (Exception e){

		}
		long[] texturedatas = new long[res.size()];
		for (int i = 0; i < res.size(); i++){
			texturedatas[i] = InternalHandle.getHandle(res.get(i));
		}
		ModelToolsNative.jni_UpdateMaterial(InternalHandle.getHandle(geoModel3D), InternalHandle.getHandle(material), texturedatas);
	}

	/**
	 * Unlike updateMaterial, passes null instead of an empty array when the material reports no
	 * textures or reading them fails.
	 */
	static void setMaterial(GeoModel3D geoModel3D, Material3D material){
		if(null == geoModel3D){
			String reource = InternalResource.loadString("setMaterial", "Global_ArgumentNull", "citygmlconvertor_resources");
			throw new IllegalArgumentException(reource);
		}
		if(null == material) return;
		ArrayList<TextureData> res = null;
		try {
			res = getTextureDatas(material);
		}catch (Exception e) {

		}
		long[] texturedatas = null;
        if (res != null && !res.isEmpty()) {
            texturedatas = new long[res.size()];
            for (int i = 0; i < res.size(); i++) {
                texturedatas[i] = InternalHandle.getHandle(res.get(i));
            }
        }
		ModelToolsNative.jni_SetMaterial(InternalHandle.getHandle(geoModel3D), InternalHandle.getHandle(material), texturedatas);
	}

	static void retainTextures(GeoModel3D geoModel3D){
		if(null == geoModel3D){
			String reource = InternalResource.loadString("retainTextures", "Global_ArgumentNull", "citygmlconvertor_resources");
			throw new IllegalArgumentException(reource);
		}
		ModelToolsNative.jni_RetainTextures(InternalHandle.getHandle(geoModel3D));
	}

	/**
	 * Uses getDeclaredMethod, which looks only at the material's runtime class and not its
	 * superclasses, and setAccessible so a non-public method can be invoked.
	 */
	static ArrayList<TextureData> getTextureDatas(Material3D material3D) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
		Class materialClass = material3D.getClass();
		Method method = materialClass.getDeclaredMethod("getTextureDatas");
		method.setAccessible(true);
		Object object =  method.invoke(material3D);
		return (ArrayList<TextureData>)object;
	}

	static void clearGeodes(GeoModel3D geoModel3D){
		if(null == geoModel3D){
			String reource = InternalResource.loadString("retainTextures", "Global_ArgumentNull", "citygmlconvertor_resources");
			throw new IllegalArgumentException(reource);
		}
		ModelToolsNative.jni_ClearGeodes(InternalHandle.getHandle(geoModel3D));
	}

	/**
	 * A zero handle is taken to mean the skeleton has been disposed and raises
	 * IllegalStateException rather than reaching native code.
	 */
	static int[] getSkeletonIndexes(Skeleton skeleton) {
		if(null == skeleton) {
			String resourceInfo = InternalResource.loadString("ModelTools", "Global_ArgumentNull", "citygmlconvertor_resources");
			throw new IllegalArgumentException(resourceInfo);
		}
		long objectHandle = InternalHandle.getHandle(skeleton);
		if(objectHandle != 0) {
			return SkeletonNative.jni_GetIndexes(objectHandle, false);
		} else {
			String resourceInfo = InternalResource.loadString("ModelTools", "Handle_ObjectHasBeenDisposed", "citygmlconvertor_resources");
			throw new IllegalStateException(resourceInfo);
		}
	}

	/**
	 * Same null and disposed-handle checks as getSkeletonIndexes, but reads interior indexes
	 * through ModelToolsNative.
	 */
	static int[] getInteriorIndexes(Skeleton skeleton) {
		if(null == skeleton) {
			String resourceInfo = InternalResource.loadString("ModelTools", "Global_ArgumentNull", "citygmlconvertor_resources");
			throw new IllegalArgumentException(resourceInfo);
		}
		long objectHandle = InternalHandle.getHandle(skeleton);
		if(objectHandle != 0) {
			return ModelToolsNative.jni_GetInteriorIndexes(objectHandle);
		} else {
			String resourceInfo = InternalResource.loadString("ModelTools", "Handle_ObjectHasBeenDisposed", "citygmlconvertor_resources");
			throw new IllegalStateException(resourceInfo);
		}
	}




}
