/*
 * Holds mesh clipping options in a native object created by the constructor and freed by dispose.
 * Each getter and setter first rejects a zero handle with IllegalStateException, then reads or
 * writes one option through MeshClipParameterNative: the keep type, whether results are combined,
 * whether Z is considered, and whether the part below the cutter is kept. The keep type travels as
 * an integer, so the getter maps it back to a MeshKeepType constant.
 */
package com.torrerio.realspace.threeddesigner;

import com.torrerio.data.InternalHandleDisposable;

public class MeshClipParameter extends InternalHandleDisposable{
	public MeshClipParameter(){
		setHandle(MeshClipParameterNative.jni_New(), true);
	}
	
	@Override
	public void dispose(){
		if(!getIsDisposable()){
			String message = InternalResource.loadString("dispose()", "Handle_UndisposableObject", "ThreeDDesigner_resources");
			throw new UnsupportedOperationException(message);
		}
		
		// Only a nonzero handle is passed to jni_Delete, and clearHandle runs only after that
		// delete.
		if(getHandle() != 0){
			MeshClipParameterNative.jni_Delete(getHandle());
			clearHandle();
		}
	}
	
	/**
	 * 获取保留类型
	 * 
	 * @return 返回保留类型。
	 */
	public MeshKeepType getMeshKeepType(){
		// The check runs before any native call, so a zero handle never reaches
		// jni_GetMeshKeepType.
		if(getHandle() == 0){
			String message = InternalResource.loadString("getMeshKeepType", "Handle_ObjectHasBeenDisposed", "ThreeDDesigner_resources");
			throw new IllegalStateException(message);
		}
		
		int value = MeshClipParameterNative.jni_GetMeshKeepType(getHandle());
		
		// KEEPINSIDE is the default: any code outside 1 to 7, such as 0 or 8, matches no case and
		// is returned as KEEPINSIDE.
		MeshKeepType type = MeshKeepType.KEEPINSIDE;
		
		// Codes match the MeshKeepType numbers, for example 3 gives KEEPSIDE and 6 gives
		// KEEPOUTSIDEANDSIDE.
		switch(value){
		case 1: 
			type = MeshKeepType.KEEPINSIDE;
			break;
		case 2:
            type = MeshKeepType.KEEPOUTSIDE;
            break;
        case 3:
            type = MeshKeepType.KEEPSIDE;
            break;
        case 4:
            type = MeshKeepType.KEEPINSIDEANDOUTSIDE;
            break;
        case 5:
            type = MeshKeepType.KEEPINSIDEANDSIDE;
            break;
        case 6:
            type = MeshKeepType.KEEPOUTSIDEANDSIDE;
            break;
        case 7:
            type = MeshKeepType.KEEPALL;
            break;
		}
		
		return type;
	}
	
	/**
	 * 设置保留类型。
	 * 
	 * @param keepType 要设置的保留类型。
	 */
	public void setMeshKeepType(MeshKeepType keepType){
		if(getHandle() == 0){
			String message = InternalResource.loadString("setMeshKeepType", "Handle_ObjectHasBeenDisposed", "ThreeDDesigner_resources");
			throw new IllegalStateException(message);
		}
		
		// keepType.value() is sent as the code; every MeshKeepType constant has equal value and
		// UGC value, so a set followed by a get returns the same constant. A null keepType throws
		// NullPointerException here.
		MeshClipParameterNative.jni_SetMeshKeepType(getHandle(), keepType.value());
	}
	
	/**
	 * 获取模型裁剪的结果是否合并 
	 * 
	 * @return true 表示合并结果；false 表示不合并。
	 * 
	 */
	public boolean isCombineResult(){
		if(getHandle() == 0){
			String message = InternalResource.loadString("isCombineResult", "Handle_ObjectHasBeenDisposed", "ThreeDDesigner_resources");
			throw new IllegalStateException(message);
		}
		
		return MeshClipParameterNative.jni_IsCombineResult(getHandle());
	}
	
	/**
	 * 设置模型裁剪的结果是否合并
	 *  
	 * @param isCombineResult true 表示合并结果；false 表示不合并。
	 */
	public void setCombineResult(boolean isCombineResult){
		if(getHandle() == 0){
			String message = InternalResource.loadString("setCombineResult", "Handle_ObjectHasBeenDisposed", "ThreeDDesigner_resources");
			throw new IllegalStateException(message);
		}
		
		MeshClipParameterNative.jni_SetCombineResult(getHandle(), isCombineResult);
	}
	
	/**
	 * 获取模型裁剪的结果是否在 Z 方向也裁剪
	 *  
	 * @return true, Z 方向有裁剪；false，Z 方向没有裁剪
	 */
	public boolean isConsiderZValue(){
		if(getHandle() == 0){
			String message = InternalResource.loadString("isConsiderZValue", "Handle_ObjectHasBeenDisposed", "ThreeDDesigner_resources");
			throw new IllegalStateException(message);
		}
		
		return MeshClipParameterNative.jni_IsConsiderZValue(getHandle());
	}
	
	/**
	 * 设置是否在 Z 方向也裁剪
	 * 
	 * @param isConsiderZValue true 在 Z 方向裁减；false，在 Z 方向不裁减
	 */
	public void setConsiderZValue(boolean isConsiderZValue){
		if(getHandle() == 0){
			String message = InternalResource.loadString("setConsiderZValue", "Handle_ObjectHasBeenDisposed", "ThreeDDesigner_resources");
			throw new IllegalStateException(message);
		}
		
		MeshClipParameterNative.jni_SetConsiderZValue(getHandle(), isConsiderZValue);
	}
	
	/**
	 * 获取是否保留切割体之下的部分。
	 *  
	 * @return true,表示切割体之下的部分也保留；false,表示不保留切割体之下的部分。
	 */
	public boolean isKeepBelow(){
		if(getHandle() == 0){
			String message = InternalResource.loadString("isKeepBelow", "Handle_ObjectHasBeenDisposed", "ThreeDDesigner_resources");
			throw new IllegalStateException(message);
		}
		
		return MeshClipParameterNative.jni_IsKeepBelow(getHandle());
	}
	
	/**
	 * 设置是否保留切割体之下的部分。
	 * 
	 * @param isKeepBelow true,表示切割体之下的部分也保留；
	 *               false,表示不保留切割体之下的部分。 
	 */
	public void setKeepBelow(boolean isKeepBelow){
		if(getHandle() == 0){
			String message = InternalResource.loadString("setKeepBelow", "Handle_ObjectHasBeenDisposed", "ThreeDDesigner_resources");
			throw new IllegalStateException(message);
		}
		
		MeshClipParameterNative.jni_SetKeepBelow(getHandle(), isKeepBelow);
	}
}
