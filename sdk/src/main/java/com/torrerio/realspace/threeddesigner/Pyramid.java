/*
 * Wraps a native pyramid solid, a CSG entity with length, width and height, behind a long handle
 * that PyramidNative creates, reads, writes and deletes. The public constructors allocate or clone
 * a native object and pass true to setHandle, while the package constructor wraps an existing
 * handle with false. Every accessor first checks for a zero handle, which dispose leaves behind,
 * and throws IllegalStateException, so no accessor call reaches native code after disposal.
 */
package com.torrerio.realspace.threeddesigner;

import com.torrerio.data.CSGEntity;
import com.torrerio.data.CSGEntityType;

//棱锥对象类
public class Pyramid extends CSGEntity
{
	//创建金字塔对象
	public Pyramid()
	{
		setHandle(PyramidNative.jni_New(), true);
		m_entityType=CSGEntityType.PYRAMID;
	}
	Pyramid(long handle)
	{
		// Wraps a handle created elsewhere; the false flag differs from the public constructors,
		// and dispose consults getIsDisposable before it deletes anything.
		setHandle(handle, false);
		m_entityType=CSGEntityType.PYRAMID;
	}

   //拷贝构造函数
	public Pyramid(Pyramid pyramidEntity)
	{
		if (pyramidEntity == null)
		{
				String sError = InternalResource.loadString("pyramidEntity", "Global_ArgumentNull", "ThreeDDesigner_resources");
				throw new IllegalArgumentException(sError);
		}
		long handle = getHandle(pyramidEntity);

		// A zero handle means the source was already disposed; it is rejected with the same
		// message as a null argument, and jni_Clone then gives this object its own native copy.
		if (handle == 0)
		{
				String sError = InternalResource.loadString("pyramidEntity", "Global_ArgumentNull", "ThreeDDesigner_resources");
				throw new IllegalArgumentException(sError);
		}
		setHandle(PyramidNative.jni_Clone(handle), true);
		m_entityType=CSGEntityType.PYRAMID;
	}
	//根据长宽高创建金字塔
	public Pyramid(double dLength, double dWidth, double dHeight)
	{
		// Each dimension must be strictly positive, so 0 is rejected as well as negatives; the
		// message key is Global_ArgumentNull even for this range check.
		if (dLength <= 0)
		{
				String sError = InternalResource.loadString("dLength", "Global_ArgumentNull", "ThreeDDesigner_resources");
				throw new IllegalArgumentException(sError);
		}
		if (dWidth <= 0)
		{
				String sError = InternalResource.loadString("dWidth", "Global_ArgumentNull", "ThreeDDesigner_resources");
				throw new IllegalArgumentException(sError);
		}
		if (dHeight <= 0)
		{
				String sError = InternalResource.loadString("dHeight", "Global_ArgumentNull", "ThreeDDesigner_resources");
				throw new IllegalArgumentException(sError);
		}
		setHandle(PyramidNative.jni_New1(dLength, dWidth, dHeight), true);
		m_entityType=CSGEntityType.PYRAMID;
	}


	//金字塔长
    public double getLength()
	{
		
		// A zero handle marks a disposed object, so reading after dispose throws instead of
		// passing 0 to native code.
		if (getHandle() == 0)
		{
				String sError = InternalResource.loadString("getPyramidLength()", "Handle_ObjectHasBeenDisposed", "ThreeDDesigner_resources");
				throw new IllegalStateException(sError);
		}
		return PyramidNative.jni_GetPyramidLength(getHandle());
	}
	//设置金字塔长
	public void setLength(double pyramidLength)
	{
		
		if (getHandle() == 0)
		{
				String sError = InternalResource.loadString("setPyramidLength()", "Handle_ObjectHasBeenDisposed", "ThreeDDesigner_resources");
				throw new IllegalStateException(sError);
		}
		// The setters pass the value straight through with no positive check, unlike the dimension
		// constructor.
		PyramidNative.jni_SetPyramidLength(getHandle(), pyramidLength);
	}
    //金字塔宽 
	public double getWidth()
	{
		
		if (getHandle() == 0)
		{
				String sError = InternalResource.loadString("getPyramidWidth()", "Handle_ObjectHasBeenDisposed", "ThreeDDesigner_resources");
				throw new IllegalStateException(sError);
		}
		return PyramidNative.jni_GetPyramidWidth(getHandle());
	}
	//设置金字塔宽 
	public void setWidth(double pyramidWidth)
	{
		
		if (getHandle() == 0)
		{
				String sError = InternalResource.loadString("setPyramidWidth()", "Handle_ObjectHasBeenDisposed", "ThreeDDesigner_resources");
				throw new IllegalStateException(sError);
		}
		PyramidNative.jni_SetPyramidWidth(getHandle(), pyramidWidth);
	}
 	//金字塔高
	public double getHeight()
	{
		
		if (getHandle() == 0)
		{
				String sError = InternalResource.loadString("getPyramidHeight()", "Handle_ObjectHasBeenDisposed", "ThreeDDesigner_resources");
				throw new IllegalStateException(sError);
		}
		return PyramidNative.jni_GetPyramidHeight(getHandle());
	}
	//设置金字塔高
	public void setHeight(double pyramidHeight)
	{
		
		if (getHandle() == 0)
		{
				String sError = InternalResource.loadString("setPyramidHeight()", "Handle_ObjectHasBeenDisposed", "ThreeDDesigner_resources");
				throw new IllegalStateException(sError);
		}
		PyramidNative.jni_SetPyramidHeight(getHandle(), pyramidHeight);
	}


	/** 
	 复制此対象
	 
	 @return 一個新的 Pyramid類的對象，与自身内容，但具备新句柄。
	*/
	@Override
	public Pyramid clone()
	{
		if (getHandle() == 0)
		{
				String sError = InternalResource.loadString("Clone()", "Handle_ObjectHasBeenDisposed", "ThreeDDesigner_resources");
				throw new IllegalStateException(sError);
		}

		// Delegates to the copy constructor, so the result gets its own handle from jni_Clone
		// rather than sharing this one.
		return new Pyramid(this);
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
			
		// Only a nonzero handle is deleted and then reset to 0, so a second dispose does nothing
		// and later accessors throw IllegalStateException.
		if (getHandle() != 0)
		{
			PyramidNative.jni_Delete(getHandle());
			setHandle(0L);
				clearHandle();
		}
	}
}
