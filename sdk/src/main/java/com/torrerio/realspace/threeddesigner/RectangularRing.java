/*
 * Wraps a native rectangular ring solid, a CSG entity described by length, width and pipe radius,
 * through a long handle managed by RectangularRingNative. The constructors pass true as
 * setHandle's second argument and tag the entity type RECTANGULARRING, and the accessors forward
 * to the native getters and setters. A zero handle stands for a disposed object: each accessor and
 * clone checks for it and throws IllegalStateException, and dispose is what sets it.
 */
package com.torrerio.realspace.threeddesigner;

import com.torrerio.data.CSGEntity;
import com.torrerio.data.CSGEntityType;
import com.torrerio.data.InternalHandleDisposable;

//矩形环体

public class RectangularRing extends CSGEntity
{
	//矩形环体类构造函数
	public RectangularRing()
	{
		setHandle(RectangularRingNative.jni_New(), true);
		m_entityType=CSGEntityType.RECTANGULARRING;
	}

	/**    
	 @param rectangularRingEntity 已有的 RectangularRing 对象构造新的 RectangularRing
	 */
	public RectangularRing(RectangularRing rectangularRingEntity)
	{
		if (rectangularRingEntity == null)
		{
				String sError = InternalResource.loadString("rectangularRingEntity", "Global_ArgumentNull", "ThreeDDesigner_resources");
				throw new IllegalArgumentException(sError);
		}
		// Rejects a null source and a source whose handle is 0, the state dispose leaves, both
		// with the Global_ArgumentNull message, before cloning natively.
		long handle = InternalHandle.getHandle(rectangularRingEntity);

		if (handle == 0)
		{
				String sError = InternalResource.loadString("rectangularRingEntity", "Global_ArgumentNull", "ThreeDDesigner_resources");
				throw new IllegalArgumentException(sError);
		}
		setHandle(RectangularRingNative.jni_Clone(handle), true);
		// Runs on the source only after jni_Clone has produced the new handle, so the source
		// object is still referenced while the native copy is made.
		InternalHandleDisposable.makeSureNativeObjectLive(rectangularRingEntity);
		m_entityType=CSGEntityType.RECTANGULARRING;
	}
	
	/**
	 @param length 环体长
	 @param width 环体宽
	 @param dPipeRadius 环体平面半径
	*/
    public RectangularRing(double length, double width, double dPipeRadius)
	{
		// All three values must be above zero, and zero itself fails; for example, width 0 throws
		// IllegalArgumentException before any native object is allocated.
		if (length <= 0)
		{
				String sError = InternalResource.loadString("length", "Global_ArgumentNull", "ThreeDDesigner_resources");
				throw new IllegalArgumentException(sError);
		}
		if (width <= 0)
		{
				String sError = InternalResource.loadString("width", "Global_ArgumentNull", "ThreeDDesigner_resources");
				throw new IllegalArgumentException(sError);
		}
		if (dPipeRadius <= 0)
		{
				String sError = InternalResource.loadString("dPipeRadius", "Global_ArgumentNull", "ThreeDDesigner_resources");
				throw new IllegalArgumentException(sError);
		}
		setHandle(RectangularRingNative.jni_New1(length, width, dPipeRadius), true);
		m_entityType=CSGEntityType.RECTANGULARRING;
	}

    //环体长
	public double getLength()
	{
		
		// Same disposed-handle guard as every other accessor; the message names getRingLength,
		// matching the native call rather than this method.
		if (getHandle() == 0)
		{
				String sError = InternalResource.loadString("getRingLength()", "Handle_ObjectHasBeenDisposed", "ThreeDDesigner_resources");
				throw new IllegalStateException(sError);
		}
		return RectangularRingNative.jni_GetRingLength(getHandle());
	}
	
	//设置环体长
	public void setLength(double ringLength)
	{
		
		if (getHandle() == 0)
		{
				String sError = InternalResource.loadString("setRingLength()", "Handle_ObjectHasBeenDisposed", "ThreeDDesigner_resources");
				throw new IllegalStateException(sError);
		}
		// No range check here, so a value the constructor would reject, such as 0, reaches native
		// code unchanged.
		RectangularRingNative.jni_SetRingLength(getHandle(), ringLength);
	}
	
	//环体宽
	public double getWidth()
	{
		
		if (getHandle() == 0)
		{
				String sError = InternalResource.loadString("getRingWidth()", "Handle_ObjectHasBeenDisposed", "ThreeDDesigner_resources");
				throw new IllegalStateException(sError);
		}
		return RectangularRingNative.jni_GetRingWidth(getHandle());
	}
	//设置环体宽
	public void setWidth(double ringWidth)
	{
		
		if (getHandle() == 0)
		{
				String sError = InternalResource.loadString("setRingWidth()", "Handle_ObjectHasBeenDisposed", "ThreeDDesigner_resources");
				throw new IllegalStateException(sError);
		}
		RectangularRingNative.jni_SetRingWidth(getHandle(), ringWidth);
	}
	
	//平面半径
	public double getPipeRadius()
	{
		
		if (getHandle() == 0)
		{
				String sError = InternalResource.loadString("getPipeRadius()", "Handle_ObjectHasBeenDisposed", "ThreeDDesigner_resources");
				throw new IllegalStateException(sError);
		}
		return RectangularRingNative.jni_GetPipeRadius(getHandle());
	}
	
	//设置平面半径
	public void setPipeRadius(double pipeRadius)
	{
		
		if (getHandle() == 0)
		{
				String sError = InternalResource.loadString("setPipeRadius()", "Handle_ObjectHasBeenDisposed", "ThreeDDesigner_resources");
				throw new IllegalStateException(sError);
		}
		RectangularRingNative.jni_SetPipeRadius(getHandle(), pipeRadius);
	}


	/**
	 复制此対象
	 
	 @return 一個新的 RectangularRing類的對象，与自身内容，但具备新句柄。
	*/
	@Override
	public RectangularRing clone()
	{
		if (getHandle() == 0)
		{
				String sError = InternalResource.loadString("Clone()", "Handle_ObjectHasBeenDisposed", "ThreeDDesigner_resources");
				throw new IllegalStateException(sError);
		}

		// Copies through the copy constructor, giving the result its own handle from jni_Clone.
		return new RectangularRing(this);
	}

	
	
	/** 
	 释放对象
	*/
	public void dispose()
	{
		if (!getIsDisposable())
		{
				String sError = InternalResource.loadString("dispose()", "Handle_UndisposableObject", "ThreeDDesigner_resources");
				throw new UnsupportedOperationException(sError);
		}
			
		// Deletes only a nonzero handle and then resets it to 0, so repeated dispose calls do
		// nothing and later accessor calls throw IllegalStateException.
		if (getHandle() != 0)
		{
			RectangularRingNative.jni_Delete(getHandle());
			setHandle(0L);
				clearHandle();
		}
	}
}
