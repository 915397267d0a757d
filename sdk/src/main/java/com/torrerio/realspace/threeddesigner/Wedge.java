/*
 * Wraps a native wedge CSG entity: a horizontal bottom face with a length and width, a parallel
 * top face with its own length and width, a height, and a horizontal top offset. Each constructor
 * obtains a handle (new, from dimensions, cloned, or adopted) and tags m_entityType as WEDGE.
 * Handles created here are set with true, while the package-private constructor adopts one with
 * false. Every accessor first checks for a non-zero handle, throwing IllegalStateException after
 * disposal, and then reads or writes through WedgeNative.
 */
package com.torrerio.realspace.threeddesigner;

import com.torrerio.data.CSGEntity;
import com.torrerio.data.InternalHandleDisposable;
import com.torrerio.data.Point2D;

/**
 * 三维几何选择体楔体构造 
 * 楔体底面为水平面，顶部与底部平行，但是可以水平移动
 */
public class Wedge extends CSGEntity {
	/**
	 * 默认构造函数 
	 * 
	 */
	public Wedge() {
		super();
		// Creates a native wedge with the native side's default dimensions and registers the
		// handle with true.
		setHandle(WedgeNative.jni_New(), true);
		m_entityType = com.torrerio.data.CSGEntityType.WEDGE;
	}
	
	/**
	 *  由Handle初始化 Wedge(内部使用)
	 * 
	 *  @param handle Handle句柄
	 */
	Wedge(long handle) {
		super();
		// Adopts a handle made elsewhere and registers it with false, unlike the public
		// constructors.
		setHandle(handle, false);
		m_entityType = com.torrerio.data.CSGEntityType.WEDGE;
	}

	/**
	 * 拷贝构造函数 
	 * 
	 *  @param wedgeEntity 三维几何选择楔体
	 */
	public Wedge(Wedge wedgeEntity) {
		super();
		// A null source and a disposed source, checked next, both throw IllegalArgumentException
		// with the same message.
		if (null == wedgeEntity) {
			throw new IllegalArgumentException(InternalResource.loadString("wedgeEntity", "Global_ArgumentNull", "ThreeDDesigner_resources" ));
		}

		long handle = InternalHandle.getHandle(wedgeEntity);
		if (0 == handle) {
			throw new IllegalArgumentException(InternalResource.loadString("wedgeEntity", "Global_ArgumentNull", "ThreeDDesigner_resources" ));
		}

		// The copy gets its own handle from a native clone, registered with true.
		setHandle(WedgeNative.jni_Clone(handle), true);
		// Referencing wedgeEntity after jni_Clone keeps it reachable through the native call, so
		// its native object is not released while its handle is in use.
		InternalHandleDisposable.makeSureNativeObjectLive(wedgeEntity);
		m_entityType = com.torrerio.data.CSGEntityType.WEDGE;
	}

	/**
	 * 初始化一个Wedge对象 
	 * 
	 * @param dBottomLength 底部长度 
	 * @param dBottomWidth  底部宽度
	 * @param dTopLength    顶部长度
	 * @param dTopWidth    	顶部宽度
	 * @param dHeight  		高
	 * @param topOffset   	顶面偏移 
	 */
	public Wedge(double dBottomLength, double dBottomWidth, double dTopLength, double dTopWidth, double dHeight,Point2D topOffset) {
		super();
		// Each dimension must be strictly positive: zero or a negative value throws. The checks
		// run in the order bottom length, bottom width, top length, top width, height, so the
		// first bad argument is the one reported; the offset coordinates are not range-checked.
		if (dBottomLength <= 0) {
			throw new IllegalArgumentException(InternalResource.loadString("dBottomLength", "Global_ArgumentNull", "ThreeDDesigner_resources" ));
		}

		if (dBottomWidth <= 0) {
			throw new IllegalArgumentException(InternalResource.loadString("dBottomWidth", "Global_ArgumentNull", "ThreeDDesigner_resources" ));
		}

		if (dTopLength <= 0) {
			throw new IllegalArgumentException(InternalResource.loadString("dTopLength", "Global_ArgumentNull", "ThreeDDesigner_resources" ));
		}

		if (dTopWidth <= 0) {
			throw new IllegalArgumentException(InternalResource.loadString("dTopWidth", "Global_ArgumentNull", "ThreeDDesigner_resources" ));
		}

		if (dHeight <= 0) {
			throw new IllegalArgumentException(InternalResource.loadString("dHeight", "Global_ArgumentNull", "ThreeDDesigner_resources" ));
		}

		// The offset is split into its coordinates; for example, Wedge(4, 2, 2, 2, 3, new
		// Point2D(1, 0)) passes 4, 2, 2, 2, 3, 1, 0 to jni_New1.
		setHandle(WedgeNative.jni_New1(dBottomLength, dBottomWidth, dTopLength, dTopWidth, dHeight,topOffset.getX(),topOffset.getY()), true);
		m_entityType = com.torrerio.data.CSGEntityType.WEDGE;
	}
	
	/**
	 * 获取Wedge的底面长度。
	 *
	 * @return  底面长度
	 * 
	 */
	public double getBottomLength() {
		// This disposed-handle guard is repeated in each accessor, and the message names the
		// calling method.
		if (getHandle() == 0) {
			throw new IllegalStateException(InternalResource.loadString("getBottomLength()", "Handle_ObjectHasBeenDisposed", "ThreeDDesigner_resources"));
		}
			return WedgeNative.jni_GetBottomLength(getHandle());
	}

	/**
	 * 设置底面长度。
	 *  设置值必须大于0
	 * @param length 底面长度
	 */
	public void setBottomLength(double length) {
		if (getHandle() == 0) {
			throw new IllegalStateException(InternalResource.loadString("setBottomLength()", "Handle_ObjectHasBeenDisposed", "ThreeDDesigner_resources"));
		}
			WedgeNative.jni_SetBottomLength(getHandle(), length);
	}

	/**
	 * 获取Wedge的底面宽度
	 * 
	 * @return 底面宽度 
	 */
	public double getBottomWidth() {
		if (getHandle() == 0) {
			throw new IllegalStateException(InternalResource.loadString("getBottomWidth()", "Handle_ObjectHasBeenDisposed", "ThreeDDesigner_resources"));
		}
			return WedgeNative.jni_GetBottomWidth(getHandle());
	}

	/**
	 * 设置Wedge的底面宽度
	 * 设置值必须是大于0的值
	 * @param width 底面宽度
	 */
	public void setBottomWidth(double width) {
		if (getHandle() == 0) {
			throw new IllegalStateException(InternalResource.loadString("setBottomWidth()", "Handle_ObjectHasBeenDisposed", "ThreeDDesigner_resources"));
		}
			WedgeNative.jni_SetBottomWidth(getHandle(), width);
	}

	/** 
	 * 获取Wedge的顶面长度
	 * 
	 * @return  顶面长度
	 */
	public double getTopLength() {
		if (getHandle() == 0) {
			throw new IllegalStateException(InternalResource.loadString("getTopLength()", "Handle_ObjectHasBeenDisposed", "ThreeDDesigner_resources"));
		}
			return WedgeNative.jni_GetTopLength(getHandle());
	}

	/**
	 * 设置Wedge的上层面及肩部长度  
	 * 设置值必须大于0
	 * @param length 上层面长度
	 */
	public void setTopLength(double length) {
		if (getHandle() == 0) {
			throw new IllegalStateException(InternalResource.loadString("setTopLength()", "Handle_ObjectHasBeenDisposed", "ThreeDDesigner_resources"));
		}
			WedgeNative.jni_SetTopLength(getHandle(), length);
	}

	/**
	 * 获取Wedge的上层面及肩部宽度
	 * @return 上层面及肩部宽度
	 */
	public double getTopWidth() {
		if (getHandle() == 0) {
			throw new IllegalStateException(InternalResource.loadString("getTopWidth()", "Handle_ObjectHasBeenDisposed", "ThreeDDesigner_resources"));
		}
			return WedgeNative.jni_GetTopWidth(getHandle());
	}

	/**
	 * 设置Wedge的上层面及肩部宽度
	 * 值必须大于0
	 * @param length 上层面及肩部宽度
	 */
	public void setTopWidth(double length) {
		if (getHandle() == 0) {
			throw new IllegalStateException(InternalResource.loadString("setTopWidth()", "Handle_ObjectHasBeenDisposed", "ThreeDDesigner_resources"));
		}
			WedgeNative.jni_SetTopWidth(getHandle(), length);
	}

	/**
	 * 获取Wedge的高度
	 *  @return 高度
	 */
	public double getHeight() {
		if (getHandle() == 0) {
			throw new IllegalStateException(InternalResource.loadString("getHeight()", "Handle_ObjectHasBeenDisposed", "ThreeDDesigner_resources"));
		}
			return WedgeNative.jni_GetHeight(getHandle());
	}

	/**
	 * 设置Wedge的高度
	 * 设置值必须大于0
	 * @param height 设置Wedge的高度
	 */
	public void setHeight(double height) {
		if (getHandle() == 0) {
			throw new IllegalStateException(InternalResource.loadString("setHeight()", "Handle_ObjectHasBeenDisposed", "ThreeDDesigner_resources"));
		}
			WedgeNative.jni_SetHeight(getHandle(), height);
	}
	
	/**
	 * 获取Wedge顶部的偏移
	 * 
	 * @return 顶部偏移
	 */
	public Point2D getTopOffset() {
		if (getHandle() == 0) {
			throw new IllegalStateException(InternalResource.loadString("getTopOffset()", "Handle_ObjectHasBeenDisposed", "ThreeDDesigner_resources"));
		}
			// The coordinates come from two native reads and are returned as a new Point2D, so
			// changing the returned point does not change the wedge; use setTopOffset for that.
			double x = WedgeNative.jni_GetTopXOffset(getHandle());
			double y = WedgeNative.jni_GetTopYOffset(getHandle());
			return new Point2D(x,y);
	}
	
	/**
	 * 设置Wedge顶部的偏移
	 *
	 * @param point2D 顶部偏移
	 */
	public void setTopOffset(Point2D point2D) {
		if (getHandle() == 0) {
			throw new IllegalStateException(InternalResource.loadString("setTopOffset()", "Handle_ObjectHasBeenDisposed", "ThreeDDesigner_resources"));
		}
			// Both coordinates are written in a single native call.
			WedgeNative.jni_SetTopOffset(getHandle(), point2D.getX(), point2D.getY());
	}
	
	/**
	 * 用于克隆一个对象
	 */
	@Override
	public Wedge clone() {
		if (getHandle() == 0) {
			throw new IllegalStateException(InternalResource.loadString("Clone()", "Handle_ObjectHasBeenDisposed", "ThreeDDesigner_resources"));
		}
			// Because of the guard above, cloning a disposed wedge throws IllegalStateException
			// rather than the copy constructor's IllegalArgumentException.
			return new Wedge(this);
	}

	/**
	 * 释放Wedge对象使用的资源
	 *
	 */
	public void dispose() {
		// A non-disposable wrapper rejects dispose; on a disposable one a second call does
		// nothing, because the handle is already zero.
		if (!getIsDisposable()) {
			throw new UnsupportedOperationException(InternalResource.loadString("dispose()", "Handle_UndisposableObject","ThreeDDesigner_resources"));
		}
			if (getHandle() != 0) {
				// Once the handle is zeroed, every accessor and clone throws
				// IllegalStateException.
				setHandle(0);
				this.clearHandle();
			}
	}				
}
