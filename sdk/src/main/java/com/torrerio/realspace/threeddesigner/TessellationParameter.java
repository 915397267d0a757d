/*
 * Holds a native tessellation settings object together with a Java TextureMapParameter whose
 * native handle is linked into it. The constructor creates both objects and links them.
 * getUVWParam returns the Java object kept in uvwParam, while setUVWParam updates the native link
 * and that field together. The other getters and setters forward flags, a normal angle threshold
 * and a resolution straight to native code, and each accessor first requires getIsDisposable to be
 * true.
 */
package com.torrerio.realspace.threeddesigner;

import com.torrerio.data.InternalHandleDisposable;

public class TessellationParameter extends InternalHandleDisposable{
	/**
	 * Kept on the Java side, so getUVWParam returns the same object whose handle was linked
	 * without asking native code.
	 */
	private TextureMapParameter uvwParam = null;
	
	/**
	 * <p> 实例化一个白模化参数对象 </p> 
	 */
	public TessellationParameter()
	{
		super();
		long nativeHandle = TessellationParameterNative.jni_New();
		uvwParam = new TextureMapParameter();
		this.setHandle(nativeHandle, true);
		// Uses the local nativeHandle, so the link does not depend on setHandle having run first.
		TessellationParameterNative.jni_SetUVWParam(nativeHandle, InternalHandle.getHandle(uvwParam));
	}

	/**
	 * <p> 释放 TessellationParameter 对象所占用的资源。 </p> 
	 */
	public void dispose()
	{
		if (!this.getIsDisposable())
		{
			String message = InternalResource.loadString("dispose()", "Handle_UndisposableObject", "ThreeDDesigner_resources");
			throw new UnsupportedOperationException(message);
		}
		if (this.getHandle() != 0L)
		{
			// Only this object's native handle is deleted; the TextureMapParameter held in
			// uvwParam is left as it is.
			TessellationParameterNative.jni_Delete(this.getHandle());
			this.clearHandle();
		}
	}
	
	/**
	 * <p> 进行纹理贴图时的参数。 </p>
	 * @return 返回进行纹理贴图时的参数 
	 */
	public TextureMapParameter getUVWParam()
	{
		return uvwParam;
	}

	public void setUVWParam(TextureMapParameter value)
	{
	    if (!this.getIsDisposable())
	    {
	    	String message = InternalResource.loadString("setUVWParam()", "Handle_UndisposableObject", "ThreeDDesigner_resources");
			throw new UnsupportedOperationException(message);
	    }
	    // The native link is updated before the field, so if jni_SetUVWParam throws, uvwParam
	    // still refers to the previous object.
	    long paramhandle = InternalHandle.getHandle(value);
	    TessellationParameterNative.jni_SetUVWParam(this.getHandle(), paramhandle);
	    
	    uvwParam = value;
	}
	
	/**
	 * <p> 获取布尔值，该布尔值代表是否生成纹理坐标。 </p>
	 * @return 返回获取布尔值
	 */
	public boolean isCreateTexCoord()
	{
	    // Like every accessor here, this checks getIsDisposable rather than the handle and throws
	    // UnsupportedOperationException when it is false.
	    if (!this.getIsDisposable())
	    {
	    	String message = InternalResource.loadString("isCreateTexCoord()", "Handle_UndisposableObject", "ThreeDDesigner_resources");
			throw new UnsupportedOperationException(message);
	    }
	    return TessellationParameterNative.jni_IsGenerateTexCoord(this.getHandle());
	}
	
	public void setCreateTexCoord(boolean value)
	{
	    if (!this.getIsDisposable())
	    {
	    	String message = InternalResource.loadString("setCreateTexCoord()", "Handle_UndisposableObject", "ThreeDDesigner_resources");
			throw new UnsupportedOperationException(message);
	    }
	    TessellationParameterNative.jni_SetGenerateTexCoord(this.getHandle(),value);
	}
	
	/**
	 * <p> 返回计算法线向量时的曲面法线门槛值。 </p>
	 * @return 返回计算法线向量时的曲面法线门槛值
	 */
	public double getNormalAngleShold()
	{
	    if (!this.getIsDisposable())
	    {
	    	String message = InternalResource.loadString("getNormalAngleShold()", "Handle_UndisposableObject", "ThreeDDesigner_resources");
			throw new UnsupportedOperationException(message);
	    }
	    // Backed by the native NormalAngleThreshold getter and setter pair, despite the shorter
	    // Java name.
	    return TessellationParameterNative.jni_GetNormalAngleThreshold(this.getHandle());
	}
	public void setNormalAngleShold(double value)
	{
	    if (!this.getIsDisposable())
	    {
	    	String message = InternalResource.loadString("setNormalAngleShold()", "Handle_UndisposableObject", "ThreeDDesigner_resources");
			throw new UnsupportedOperationException(message);
	    }
	    TessellationParameterNative.jni_SetNormalAngleThreshold(this.getHandle(),value);
	}
	
	/**
	 * <p> 获取布尔值，该布尔值代表是否生成法线。 </p>
	 */
	public boolean isGenerateNormal()
	{
	    if (!this.getIsDisposable())
	    {
	    	String message = InternalResource.loadString("isGenerateNormal()", "Handle_UndisposableObject", "ThreeDDesigner_resources");
			throw new UnsupportedOperationException(message);
	    }
	    return TessellationParameterNative.jni_IsGenerateNormal(this.getHandle());
	}
	public void setGenerateNormal(boolean value)
	{
	    if (!this.getIsDisposable())
	    {
	    	String message = InternalResource.loadString("setGenerateNormal()", "Handle_UndisposableObject", "ThreeDDesigner_resources");
			throw new UnsupportedOperationException(message);
	    }
	    TessellationParameterNative.jni_SetGenerateNormal(this.getHandle(),value);
	}
	
	/**
	 * <p> 白模化分辨率。 </p>
	 */
	public int getResolution()
	{
	    if (!this.getIsDisposable())
	    {
	    	String message = InternalResource.loadString("getResolution()", "Handle_UndisposableObject", "ThreeDDesigner_resources");
			throw new UnsupportedOperationException(message);
	    }
	    return TessellationParameterNative.jni_GetResolution(this.getHandle());
	}
	public void setResolution(int value)
	{
	    if (!this.getIsDisposable())
	    {
	    	String message = InternalResource.loadString("setResolution()", "Handle_UndisposableObject", "ThreeDDesigner_resources");
			throw new UnsupportedOperationException(message);
	    }
	    TessellationParameterNative.jni_SetResolution(this.getHandle(),value);
	}
}
