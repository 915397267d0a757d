/*
 * Holds matching settings in a native object: the constructor creates it, the getters and setters
 * read and write the sample distance and attach option through MatchParameterNative, and dispose
 * deletes it when the handle is nonzero.
 */
package com.torrerio.realspace.threeddesigner;

import com.torrerio.data.InternalHandleDisposable;

public class MatchParameter extends InternalHandleDisposable{
	
	public MatchParameter(){
		setHandle(MatchParameterNative.jni_New(), true);
	}
	
	/**
	 * 获取采样距离
	 * 
	 * @return 返回采样距离。
	 */
	public double getSampleDistance(){
		return MatchParameterNative.jni_GetSampleDistance(getHandle());
	}
	
	/**
	 * 设置采样距离
	 * 
	 * @param value 要设置的采样距离。
	 */
	public void setSampleDistance(double value){
		MatchParameterNative.jni_SetSampleDistance(getHandle(), value);
	}
	
	/**
	 * 获取吸附方式
	 * 
	 * @return 返回吸附方式。
	 */
	public AttachOption getAttach(){
		int jniResult = MatchParameterNative.jni_GetAttach(getHandle());
		
		// The native integer is mapped back to an AttachOption constant by its UGC value.
		return (AttachOption) InternalEnum.parseUGCValue(AttachOption.class, jniResult);
	}
	
	/**
	 * 设置吸附方式
	 * 
	 * @param attach 要设置的吸附方式。
	 */
	public void setAttach(AttachOption attach){
		// A null attach throws NullPointerException here, before the native call.
		MatchParameterNative.jni_SetAttach(getHandle(), attach.value());
	}
	
	@Override
	public void dispose(){
		if(!getIsDisposable()){
			String message = InternalResource.loadString("dispose()", "Handle_UndisposableObject", "ThreeDDesigner_resources");
			throw new UnsupportedOperationException(message);
		}
		
		if(getHandle() != 0){
			MatchParameterNative.jni_Delete(getHandle());
			clearHandle();
		}
	}

}
