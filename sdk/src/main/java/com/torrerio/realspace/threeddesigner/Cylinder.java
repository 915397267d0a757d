/*
 * Wraps a native cylinder that serves as a CSG entity, and forwards each Java call to
 * CylinderNative with the long handle kept by the base class. Constructors get that handle from
 * jni_New, jni_New1 or jni_Clone, or adopt one passed in. Getters, setters and clone throw
 * IllegalStateException once the handle is zero. dispose frees the native object and zeroes the
 * handle, so it must be the last call on an instance.
 */
package com.torrerio.realspace.threeddesigner;

import com.torrerio.data.CSGEntity;
import com.torrerio.data.CSGEntityType;
import com.torrerio.data.InternalHandleDisposable;

/**
 * @ClassName Cylinder
 * 
 */
public class Cylinder extends CSGEntity {

	/**
	 * 类的无参构造函数
	 */
	public Cylinder() {
		super();
		// Allocates a native cylinder with whatever sizes jni_New gives it, and registers the
		// handle with true, the flag that every public constructor here passes.
		setHandle(CylinderNative.jni_New(), true);
		m_entityType = CSGEntityType.CYLINDER;
	}


	Cylinder(long handle) {
		super();
		// Adopts a handle created elsewhere instead of allocating one, and passes false where the
		// public constructors pass true; being package-private, only code in this package can wrap
		// handles this way.
		setHandle(handle, false);
		m_entityType = CSGEntityType.CYLINDER;
	}

	/**
	 * 利用已存在的圆柱体实例克隆一个新的实例。
	 * @param cylinderEntity 表示圆柱体CSG实体的类对象。
	 */
	public Cylinder(Cylinder cylinderEntity) {
		super();
		// A null argument and an argument whose handle is already zero both throw the same
		// IllegalArgumentException before any native copy is made.
		if (cylinderEntity == null) {
			String internalString = InternalResource.loadString("bendingCylindricalEntity",
					"Global_ArgumentNull", "ThreeDDesigner_resources");
			throw new IllegalArgumentException(internalString);
		}

		long handle = InternalHandle.getHandle(cylinderEntity);
		if (handle == 0L) {
			String internalString = InternalResource.loadString("bendingCylindricalEntity",
					"Global_ArgumentNull", "ThreeDDesigner_resources");
			throw new IllegalArgumentException(internalString);
		}

		setHandle(CylinderNative.jni_Clone(handle), true);
		// Because cylinderEntity is used after jni_Clone, the source object stays referenced until
		// the native copy exists.
		InternalHandleDisposable.makeSureNativeObjectLive(cylinderEntity);
		m_entityType = CSGEntityType.CYLINDER;
	}

	/**
	 * 利用上顶面的半径、底面半径和高度创建圆柱体。
	 * @param dTopRadius 表示圆柱体的上顶面半径。
	 * @param dBottomRadius 表示圆柱体的底面半径。
	 * @param dHeight 表示圆柱体的高。
	 */
	public Cylinder(double dTopRadius, double dBottomRadius, double dHeight) {
		super();
		// Each size must be strictly positive; checks run in the order top radius, bottom radius,
		// height, and the first failure throws before anything is allocated, so (2, 0, 5) throws
		// for dBottomRadius.
		if (dTopRadius <= 0) {
			String internalString = InternalResource.loadString("dTopRadius",
					"Global_ArgumentNull", "ThreeDDesigner_resources");
			throw new IllegalArgumentException(internalString);
		}
		if (dBottomRadius <= 0) {
			String internalString = InternalResource.loadString("dBottomRadius",
					"Global_ArgumentNull", "ThreeDDesigner_resources");
			throw new IllegalArgumentException(internalString);
		}
		if (dHeight <= 0) {
			String internalString = InternalResource.loadString("dHeight",
					"Global_ArgumentNull", "ThreeDDesigner_resources");
			throw new IllegalArgumentException(internalString);
		}
		setHandle(CylinderNative.jni_New1(dTopRadius, dBottomRadius, dHeight), true);
		m_entityType = CSGEntityType.CYLINDER;

	}

	/**
	 * 圆柱的上底面半径
	 * @return double
	 */
	public double getTopRadius() {
		if (getHandle() == 0L) {
			throw new IllegalStateException(InternalResource.loadString("getTopRadius()",
					"Handle_ObjectHasBeenDisposed", "ThreeDDesigner_resources"));
		}
		return CylinderNative.jni_GetTopRadius(getHandle());
	}

	/**
	 * 设置圆柱体的上底面半径
	 * @param dTopRadius
	 * @return void
	 */
	public void setTopRadius(double dTopRadius) {
		if (getHandle() == 0L) {
			throw new IllegalStateException(InternalResource.loadString("setTopRadius()",
					"Handle_ObjectHasBeenDisposed", "ThreeDDesigner_resources"));
		}
		// The value goes straight to native code without the positivity checks that the sized
		// constructor applies.
		CylinderNative.jni_SetTopRadius(getHandle(), dTopRadius);
	}

	/**
	 * 圆柱体的底面半径。
	 * @return double
	 */
	public double getBottomRadius() {
		if (getHandle() == 0L) {
			throw new IllegalStateException(InternalResource.loadString("getBottomRadius()",
					"Handle_ObjectHasBeenDisposed", "ThreeDDesigner_resources"));
		}
		return CylinderNative.jni_GetBottomRadius(getHandle());
	}

	/**
	 * 设置圆柱体的底面半径。
	 * @param dBottomRadius
	 * @return void
	 */
	public void setBottomRadius(double dBottomRadius) {
		if (getHandle() == 0L) {
			throw new IllegalStateException(InternalResource.loadString("setBottomRadius()",
					"Handle_ObjectHasBeenDisposed", "ThreeDDesigner_resources"));
		}
		CylinderNative.jni_SetBottomRadius(getHandle(), dBottomRadius);
	}

	/**
	 * 圆柱体的高。
	 * @return double
	 */
	public double getHeight() {
		if (getHandle() == 0L) {
			throw new IllegalStateException(InternalResource.loadString("getHeight()",
					"Handle_ObjectHasBeenDisposed", "ThreeDDesigner_resources"));
		}
		return CylinderNative.jni_GetHeight(getHandle());
	}

	/**
	 * 设置圆柱体的高。
	 * @param dHeight
	 * @return void
	 */
	public void setHeight(double dHeight) {
		if (getHandle() == 0L) {
			throw new IllegalStateException(InternalResource.loadString("setHeight()",
					"Handle_ObjectHasBeenDisposed", "ThreeDDesigner_resources"));
		}
		CylinderNative.jni_SetHeight(getHandle(), dHeight);
	}

	/**
	 * 创建一个与当前圆柱体相同的圆柱体。
	 * 
	 * @return a Cylinder。
	 */
	@Override
	public Cylinder clone() {
		if (getHandle() == 0L) {
			throw new IllegalStateException(InternalResource.loadString("Clone()",
					"Handle_ObjectHasBeenDisposed", "ThreeDDesigner_resources"));
		}
		// Goes through the copy constructor, so the result holds its own handle from jni_Clone
		// rather than sharing this one.
		return new Cylinder(this);
	}

	/**
	 * 释放该对象所占用的非托管资源。
	 * 
	 * @return void
	 */
	public void dispose() {
		// An object whose getIsDisposable() is false cannot be released here and gets
		// UnsupportedOperationException.
		if (!getIsDisposable()) {
			String message = InternalResource.loadString("dispose()", "Handle_UndisposableObject",
					"ThreeDDesigner_resources");
			throw new UnsupportedOperationException(message);
		}
		// jni_Delete runs only for a non-zero handle, and setHandle(0L) follows at once, so a
		// second dispose skips the native delete and later accessors throw IllegalStateException.
		if (getHandle() != 0L) {
			CylinderNative.jni_Delete(getHandle());
			setHandle(0L);
			clearHandle();
		}
	}
}
