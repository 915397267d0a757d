/*
 * Wraps a native table-shaped CSG entity behind a Java object that holds only a native handle. The
 * entity is described by outer and inner lengths of its bottom and top faces plus a height. Each
 * constructor gets its handle from Table3DNative (plain new, clone, or five-value new) and tags
 * the entity type as TABLE3D. Every getter and setter checks for a non-zero handle and then
 * forwards to the matching native call. clone goes through the copy constructor, and dispose frees
 * the native object and zeroes the handle, after which the accessors throw IllegalStateException.
 */
package com.torrerio.realspace.threeddesigner;

import com.torrerio.data.CSGEntity;
import com.torrerio.data.CSGEntityType;
import com.torrerio.data.InternalHandleDisposable;

public class Table3D extends CSGEntity{

	/**
	 * Wraps a pointer obtained elsewhere and passes false as setHandle's second argument, where
	 * every public constructor passes true; dispose checks getIsDisposable before freeing
	 * anything.
	 */
	Table3D(long pointer)
	{
		this.setHandle(pointer, false);
		m_entityType = CSGEntityType.TABLE3D;
	}
	
	/**
	 * 实例化一个三维桌
	 */
	public Table3D()
	{
		this.setHandle(Table3DNative.jni_New(), true);
		m_entityType = CSGEntityType.TABLE3D;
	}
	
	/**
	 * <p> 利用已有的三维桌实例化一个新的三维桌。 </p> 
	 * @param table3DEntity Table3D CSG - 实体
	 */
	public Table3D(Table3D table3DEntity)
	{
		super();
		if (table3DEntity == null)
		{
			String message = InternalResource.loadString("table3DEntity", "Global_ArgumentNull", "ThreeDDesigner_resources");
			throw new IllegalArgumentException(message);
		}

		long otherHandle = InternalHandle.getHandle(table3DEntity);
		
		// A source whose handle is zero, such as a disposed table, is reported with the same
		// argument-null message as a null reference.
		if (otherHandle == 0)
		{
			String message = InternalResource.loadString("table3DEntity", "Global_ArgumentNull", "ThreeDDesigner_resources");
			throw new IllegalArgumentException(message);
		}
		// The copy is a separate native object made by jni_Clone, and each wrapper later deletes
		// only its own handle in dispose.
		this.setHandle(Table3DNative.jni_Clone(otherHandle), true);
		// Using the source reference after the native call keeps it reachable until jni_Clone has
		// returned.
		InternalHandleDisposable.makeSureNativeObjectLive(table3DEntity);
		m_entityType = CSGEntityType.TABLE3D;
	}
	
	/**
	 * <p> 利用已有的五个参数实例化一个 Table3D 对象。 </p> 
	 * @param bottomLength double - 表格底面外边的长
	 * @param bottomLength1 double - 表格底面内边的长
	 * @param topLength double - 表格顶面外边的长
	 * @param topLength1 double - 表格顶面内边的长
	 * @param height double - 表格的高度
	 */
	public Table3D(double bottomLength, double bottomLength1, double topLength, double topLength1, double height)
	{
		super();
		// All five values must be strictly positive and are checked in argument order, so only the
		// first bad one is named: Table3D(-1, 1, 2, 1, 0) fails on dBottomLength even though the
		// height is also zero. NaN passes every check, because any comparison with NaN is false.
		if (bottomLength <= 0)
		{
			String message = InternalResource.loadString("dBottomLength", "Global_ArgumentNull", "ThreeDDesigner_resources");
			throw new IllegalArgumentException(message);
		}

		if (bottomLength1<= 0)
		{
			String message = InternalResource.loadString("dBottomLength1", "Global_ArgumentNull", "ThreeDDesigner_resources");
			throw new IllegalArgumentException(message);
		}

		if (topLength <=0)
		{
			String message = InternalResource.loadString("dTopLength", "Global_ArgumentNull", "ThreeDDesigner_resources");
			throw new IllegalArgumentException(message);
		}

		if (topLength1 <= 0)
		{
			String message = InternalResource.loadString("dTopLength1", "Global_ArgumentNull", "ThreeDDesigner_resources");
			throw new IllegalArgumentException(message);
		}

		if (height <= 0)
		{
			String message = InternalResource.loadString("dHeight", "Global_ArgumentNull", "ThreeDDesigner_resources");
			throw new IllegalArgumentException(message);
		}
		this.setHandle(Table3DNative.jni_New1(bottomLength,bottomLength1,topLength,topLength1, height), true);
		m_entityType = CSGEntityType.TABLE3D;
	}
	
	/**
	 * <p> 表格底面外边的长。 </p> 
	 */
	public double getBottomLength()
	{
		// A zero handle, as dispose leaves behind, makes this and every other accessor throw
		// IllegalStateException instead of calling native code with 0.
		if (this.getHandle() == 0)
		{
			String message = InternalResource.loadString("getBottomLength()", "Handle_ObjectHasBeenDisposed", "ThreeDDesigner_resources");
			throw new IllegalStateException(message);
		}
		return Table3DNative.jni_GetBottomLength(this.getHandle());
	}
	
	public void setBottomLength(double value)
	{
		if (this.getHandle() == 0)
		{
			String message = InternalResource.loadString("setBottomLength()", "Handle_ObjectHasBeenDisposed", "ThreeDDesigner_resources");
			throw new IllegalStateException(message);
		}
		Table3DNative.jni_SetBottomLength(this.getHandle(), value);
	}
	
	/**
	 * <p> 表格底面内边的长。 </p> 
	 */
	public double getBottomLength1()
	{
		if (this.getHandle() == 0)
		{
			String message = InternalResource.loadString("getBottomLength1()", "Handle_ObjectHasBeenDisposed", "ThreeDDesigner_resources");
			throw new IllegalStateException(message);
		}
		return Table3DNative.jni_GetBottomLength1(this.getHandle());
	}
	
	public void setBottomLength1(double value)
	{
		if (this.getHandle() == 0)
		{
			String message = InternalResource.loadString("setBottomLength1()", "Handle_ObjectHasBeenDisposed", "ThreeDDesigner_resources");
			throw new IllegalStateException(message);
		}
		Table3DNative.jni_SetBottomLength1(this.getHandle(), value);
	}
	
	/**
	 * <p> 表格顶面外边的长。 </p> 
	 */
	public double getTopLength()
	{
		if (this.getHandle() == 0)
		{
			String message = InternalResource.loadString("getTopLength()", "Handle_ObjectHasBeenDisposed", "ThreeDDesigner_resources");
			throw new IllegalStateException(message);
		}
		return Table3DNative.jni_GetTopLength(this.getHandle());
	}
	
	public void setTopLength(double value)
	{
		if (this.getHandle() == 0)
		{
			String message = InternalResource.loadString("setTopLength()", "Handle_ObjectHasBeenDisposed", "ThreeDDesigner_resources");
			throw new IllegalStateException(message);
		}
		Table3DNative.jni_SetTopLength(this.getHandle(), value);
	}
	
	/**
	 * <p> 表格顶面内边的长。 </p> 
	 */
	public double getTopLength1()
	{
		if (this.getHandle() == 0)
		{
			String message = InternalResource.loadString("getTopLength1()", "Handle_ObjectHasBeenDisposed", "ThreeDDesigner_resources");
			throw new IllegalStateException(message);
		}
		return Table3DNative.jni_GetTopLength1(this.getHandle());
	}
	
	public void setTopLength1(double value)
	{
		if (this.getHandle() == 0)
		{
			String message = InternalResource.loadString("setTopLength1()", "Handle_ObjectHasBeenDisposed", "ThreeDDesigner_resources");
			throw new IllegalStateException(message);
		}
		Table3DNative.jni_SetTopLength1(this.getHandle(), value);
	}
	
	/**
	 * <p> 表格的高度。 </p> 
	 */
	public double getHeight()
	{
		if (this.getHandle() == 0)
		{
			String message = InternalResource.loadString("getHeight()", "Handle_ObjectHasBeenDisposed", "ThreeDDesigner_resources");
			throw new IllegalStateException(message);
		}
		return Table3DNative.jni_GetHeight(this.getHandle());
	}
	
	public void setHeight(double value)
	{
		if (this.getHandle() == 0)
		{
			String message = InternalResource.loadString("setHeight()", "Handle_ObjectHasBeenDisposed", "ThreeDDesigner_resources");
			throw new IllegalStateException(message);
		}
		Table3DNative.jni_SetHeight(this.getHandle(), value);
	}
	
	@Override
	public Table3D clone()
	{
		// Checked here because the copy constructor would otherwise see the zero handle and throw
		// IllegalArgumentException with the argument-null message. With this check a disposed
		// table gets IllegalStateException, like the other accessors.
		if (this.getHandle() == 0)
		{
			String message = InternalResource.loadString("Clone()", "Handle_ObjectHasBeenDisposed", "ThreeDDesigner_resources");
			throw new IllegalStateException(message);
		}
		Table3D table3D = new Table3D(this);
		return table3D;
	}
	
	/**
	 * <p> 释放 Table3D 对象所占资源。 </p> 
	 */
	public void dispose()
	{
		// When getIsDisposable is false, dispose throws UnsupportedOperationException and the
		// handle is kept.
		if (!this.getIsDisposable())
		{
			String message = InternalResource.loadString("dispose()", "Handle_UndisposableObject", "ThreeDDesigner_resources");
			throw new UnsupportedOperationException(message);
		}
		// The zero check makes a second dispose a no-op rather than a second jni_Delete on the
		// same pointer.
		if (this.getHandle() != 0)
		{
			Table3DNative.jni_Delete(this.getHandle());
			// The handle is zeroed right after deletion, so later accessors and clone fail fast
			// instead of reaching the freed pointer.
			this.setHandle(0L);
			this.clearHandle();
		}
	}
}
