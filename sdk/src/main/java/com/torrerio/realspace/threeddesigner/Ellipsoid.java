/*
 * Wraps a native ellipsoid used as a CSG entity, with the same lifecycle as the other solids:
 * constructors get a handle from EllipsoidNative or adopt one, every accessor checks that the
 * handle is non-zero, and dispose frees the native object and clears the handle.
 */
package com.torrerio.realspace.threeddesigner;

import com.torrerio.data.CSGEntity;
import com.torrerio.data.CSGEntityType;

public class Ellipsoid extends CSGEntity{
	/**
	 * 类的无参构造函数
	 */
	public Ellipsoid() {
		super();
		setHandle(EllipsoidNative.jni_New(), true);
		m_entityType = CSGEntityType.ELLIPSOID;
	}


	Ellipsoid(long handle) {
		super();
		// Adopts an existing handle with false, unlike the true passed by the public constructors;
		// only code in this package can call it.
		setHandle(handle, false);
		m_entityType = CSGEntityType.ELLIPSOID;
	}
	
	/**
	 * 利用已存在的Ellipsoid实例克隆一个新的实例。
	 * @param ellipsoidEntity
	 *            表示椭球体CSG实体的类对象。
	 */
	public Ellipsoid(Ellipsoid ellipsoidEntity) {
		super();
		// Null and zero-handle arguments both throw IllegalArgumentException before jni_Clone is
		// reached.
		if (ellipsoidEntity == null) {
			 String internalString = InternalResource.loadString("EllipsoidEntity","Global_ArgumentNull", "ThreeDDesigner_resources");
			 throw new IllegalArgumentException(internalString);
		 }
		
		long handle = InternalHandle.getHandle(ellipsoidEntity);
		if (handle == 0L) {
			 String internalString =  InternalResource.loadString("EllipsoidEntity", "Global_ArgumentNull", "ThreeDDesigner_resources");
			 throw new IllegalArgumentException(internalString);
		}
		
		setHandle(EllipsoidNative.jni_Clone(handle),true);
		m_entityType = CSGEntityType.ELLIPSOID;
	}
	
	/**
	 * 利用传入的三个半径长度创建椭球体。
	 * @param dSemiAxisX
	 *            表示第一半轴的半径。
	 * @param dSemiAxisY
	 *            表示第二半轴的半径。
	 * @param dSemiAxisZ
	 *            表示第三半轴的半径。
	 */
	public Ellipsoid(double dSemiAxisX, double dSemiAxisY, double dSemiAxisZ) {
		super();
		// All three semi-axes must be strictly positive and are checked in X, Y, Z order, so (1,
		// -1, 0) fails on dSemiAxisY and allocates nothing.
		if (dSemiAxisX <= 0) {
			String internalString =InternalResource.loadString("dSemiAxisX", "Global_ArgumentNull", "ThreeDDesigner_resources");
			throw new IllegalArgumentException(internalString);
		}
		if (dSemiAxisY <= 0) {
			String internalString = InternalResource.loadString("dSemiAxisY", "Global_ArgumentNull", "ThreeDDesigner_resources");
			throw new IllegalArgumentException(internalString);
		}
		if (dSemiAxisZ <= 0) {
			String internalString =InternalResource.loadString("dSemiAxisZ", "Global_ArgumentNull", "ThreeDDesigner_resources");
			throw new IllegalArgumentException(internalString);
		}
		
		setHandle(EllipsoidNative.jni_New1(dSemiAxisX,dSemiAxisY,dSemiAxisZ),true);
		m_entityType = CSGEntityType.ELLIPSOID;
	}

	/**
	 * 第一半轴的半径。
	 * @return double
	 */
	public double getSemiAxisX() {
		if (getHandle() == 0L) {
			throw new IllegalStateException(
					InternalResource.loadString("getPriAxis()", "Handle_ObjectHasBeenDisposed", "ThreeDDesigner_resources"));
		}
		// Reads through jni_GetPriAxis, the same native value that setSemiAxisX writes with
		// jni_SetPriAxis.
		return EllipsoidNative.jni_GetPriAxis(getHandle());
	}

	/**
	 * 设置第一半轴的半径。
	 * @param dSemiAxisX
	 * @return void
	 */
	public void setSemiAxisX(double dSemiAxisX) {
		if (getHandle() == 0L) {
			throw new IllegalStateException(
					InternalResource.loadString("setPriAxis()", "Handle_ObjectHasBeenDisposed", "ThreeDDesigner_resources"));
		}
		EllipsoidNative.jni_SetPriAxis(getHandle(),dSemiAxisX);
	}

	/**
	 * 第二半轴的半径。
	 * @return double
	 */
	public double getSemiAxisY() {
		if (getHandle() == 0L) {
			throw new IllegalStateException(
					InternalResource.loadString("getThiAxis()", "Handle_ObjectHasBeenDisposed", "ThreeDDesigner_resources"));
		}
		// The Y semi-axis is read through jni_GetThiAxis and written through jni_SetThiAxis, so
		// getter and setter stay on one native value; the Z pair likewise uses jni_GetSecAxis and
		// jni_SetSecAxis.
		return EllipsoidNative.jni_GetThiAxis(getHandle());
	}

	/**
	 * 设置第二半轴的半径。
	 * @param dSemiAxisY
	 * @return void
	 */
	public void setSemiAxisY(double dSemiAxisY) {
		if (getHandle() == 0L) {
			throw new IllegalStateException(
					InternalResource.loadString("setThiAxis()", "Handle_ObjectHasBeenDisposed", "ThreeDDesigner_resources"));
		}
		// As in every setter here, the value is passed on without the constructor's positivity
		// check.
		EllipsoidNative.jni_SetThiAxis(getHandle(),dSemiAxisY);
	}

	/**
	 * 第三半轴的半径。
	 * @return double
	 */
	public double getSemiAxisZ() {
		if (getHandle() == 0L) {
			throw new IllegalStateException(
					InternalResource.loadString("getSecAxis()", "Handle_ObjectHasBeenDisposed", "ThreeDDesigner_resources"));
		}
		return EllipsoidNative.jni_GetSecAxis(getHandle());
	}

	/**
	 * 设置第三半轴的半径。
	 * @param dSemiAxisZ
	 * @return void
	 */
	public void setSemiAxisZ(double dSemiAxisZ) {
		if (getHandle() == 0L) {
			throw new IllegalStateException(
					InternalResource.loadString("setSecAxis()", "Handle_ObjectHasBeenDisposed", "ThreeDDesigner_resources"));
		}
		EllipsoidNative.jni_SetSecAxis(getHandle(),dSemiAxisZ);
	}
	
	/**
	 * 创建一个与当前椭球体相同的椭球体。
	 * 
	 * @return a Ellipsoid。
	 */
	 @Override
	 public Ellipsoid clone() {
		 if (getHandle() == 0L) {
			 throw new IllegalStateException(InternalResource.loadString("Clone()", "Handle_ObjectHasBeenDisposed", "ThreeDDesigner_resources"));
		 }
		 // Builds the copy through the copy constructor, so it holds its own handle from
		 // jni_Clone.
		 return new Ellipsoid(this);
	}
	
	/**
	 * 释放该对象所占用的非托管资源。
	 * 
	 * @return void
	 */
	public void dispose() {
		// Objects that are not disposable throw UnsupportedOperationException; otherwise a
		// non-zero handle is deleted and set to 0L, so a repeated call skips the native delete.
		if (!getIsDisposable()) {
			String message = InternalResource.loadString("dispose()", "Handle_UndisposableObject", "ThreeDDesigner_resources");
			throw new UnsupportedOperationException(message);
		}
		if (getHandle() != 0L) {
			EllipsoidNative.jni_Delete(getHandle());
			setHandle(0L);
			clearHandle();
		}
	}


	
}
