/*
 * Represents an extruded CSG solid as a native object reached through a long handle, defined by a
 * bottom CSGProfile, a Point3D direction and a length. Each constructor creates, clones or wraps a
 * handle and sets m_entityType to CSGEntityType.EXTURDEDBODY. The getters and setters forward to
 * ExtrudedBodyNative only while the handle is nonzero and throw IllegalStateException once dispose
 * has cleared it.
 */
package com.torrerio.realspace.threeddesigner;

import com.torrerio.data.CSGEntity;
import com.torrerio.data.CSGEntityType;
import com.torrerio.data.InternalHandle;
import com.torrerio.data.InternalHandleDisposable;
import com.torrerio.data.Point3D;

/**
 * 拉伸构造体
 * 
 */
public class ExtrudedBody extends CSGEntity
{
	/**
	 * 创建 <see cref="ExtrudedBody"/>类的新实例。
	 */
	public ExtrudedBody()
	{
		// Registered with true, unlike the handle-wrapping constructor below.
		setHandle(ExtrudedBodyNative.jni_New(), true);
		m_entityType = CSGEntityType.EXTURDEDBODY;
	}
	/**
	 * Wraps a handle that already exists, passing false instead of the true used for handles
	 * created by this class.
	 */
	ExtrudedBody(long handle)
	{
		setHandle(handle, false);
		m_entityType = CSGEntityType.EXTURDEDBODY;
	}
	/**
	 * 创建 ExtrudedBody 类的新实例。
	 * @param entity ExtrudedBody，表示指定的要复制的特征体。
	 */
	public ExtrudedBody(ExtrudedBody entity)
	{
		// A null entity and an entity whose handle is zero, such as one already disposed, both
		// raise IllegalArgumentException with the same Global_ArgumentNull message.
		if (entity == null) {
			String message = InternalResource.loadString("entity", "Global_ArgumentNull", "ThreeDDesigner_resources");
			throw new IllegalArgumentException(message);
		}

		long handle = InternalHandle.getHandle(entity);
		if (handle == 0) {
			String message = InternalResource.loadString("entity", "Global_ArgumentNull", "ThreeDDesigner_resources");
			throw new IllegalArgumentException(message);
		}
		// jni_Clone returns a separate native object, so this copy owns its own handle,
		// independent of the source.
		setHandle(ExtrudedBodyNative.jni_Clone(handle), true);
		// Called only after jni_Clone has used the source handle, so entity is still referenced
		// until that native call completes.
		InternalHandleDisposable.makeSureNativeObjectLive(entity);
		m_entityType = CSGEntityType.EXTURDEDBODY;
	}

	/**
	 * 创建新的 ExtrudedBody 类的实例。
	 * @param bottomProfile CSGProfile类， ExtrudedBody 类的底部轮廓
	 * @param extrudedDirection Point3D类， CSGEntity 的拉伸方向。
	 * @param extrudedLength double， CSGEntity 的拉伸距离。
	 */
	public ExtrudedBody(CSGProfile bottomProfile, Point3D extrudedDirection, double extrudedLength)
	{
		// Only a length of exactly zero is rejected; a negative length is passed through to native
		// code unchanged.
		if (bottomProfile == null || extrudedDirection == null || extrudedLength == 0)
		{
			String message = InternalResource.loadString("loftedBodyEntity", "Global_ArgumentNull", "ThreeDDesigner_resources");
			throw new IllegalArgumentException(message);
		}
		// The profile is passed by its native handle and the direction as three separate doubles.
		setHandle(ExtrudedBodyNative.jni_New1(CSGProfile.getHandle(bottomProfile), extrudedDirection.x, extrudedDirection.y, extrudedDirection.z, extrudedLength), true);
		m_entityType = CSGEntityType.EXTURDEDBODY;

	}
	
	/**
	 * 获取底面轮廓
	 * 
	 * @return 返回的底面轮廓
	 */
	public CSGProfile getBottomRegion() {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("getHandle()", "Handle_ObjectHasBeenDisposed", "ThreeDDesigner_resources");
			throw new IllegalStateException(message);
		}
		// Each call wraps the native bottom-region handle in a new CSGProfile through
		// createInstance.
		return CSGProfile.createInstance(ExtrudedBodyNative.jni_GetBottomRegion(getHandle()));
	}

	/**
	 * 设置底面轮廓
	 * 
	 * @param profile 设置底面轮廓
	 */
	public void setBottomRegion(CSGProfile profile) {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("getHandle()", "Handle_ObjectHasBeenDisposed", "ThreeDDesigner_resources");
			throw new IllegalStateException(message);
		}
		ExtrudedBodyNative.jni_SetBottomRegion(getHandle(), CSGProfile.getHandle(profile));
	}

	/**
	 * 获取拉伸方向
	 * 
	 * @return 返回的拉伸方向
	 */
	public Point3D getExtrudedDirection() {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("getHandle()", "Handle_ObjectHasBeenDisposed", "ThreeDDesigner_resources");
			throw new IllegalStateException(message);
		}
		double[] direction = ExtrudedBodyNative.jni_GetExtrudedDirection(getHandle());
		// Reads the native array as x, y and z, in that order.
		return new Point3D(direction[0], direction[1], direction[2]);
	}

	/**
	 * 设置拉伸方向
	 *   
	 * @param direction 设置拉伸方向
	 */
	public void setExtrudedDirection(Point3D direction) {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("getHandle()", "Handle_ObjectHasBeenDisposed", "ThreeDDesigner_resources");
			throw new IllegalStateException(message);
		}
		// A null direction throws NullPointerException when its fields are read.
		ExtrudedBodyNative.jni_SetExtrudedDirection(getHandle(), direction.x, direction.y, direction.z);
	}

	/**
	 * 获取拉伸高度
	 * 
	 * @return 返回的拉伸高度
	 */
	public double getExtrudedLength() {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("getHandle()", "Handle_ObjectHasBeenDisposed", "ThreeDDesigner_resources");
			throw new IllegalStateException(message);
		}
		return ExtrudedBodyNative.jni_GetExtrudedLength(getHandle());
	}

	/**
	 * 设置拉伸高度
	 * 
	 * @param length 设置拉伸高度
	 */
	public void setExtrudedLength(double length) {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("getHandle()", "Handle_ObjectHasBeenDisposed", "ThreeDDesigner_resources");
			throw new IllegalStateException(message);
		}
		ExtrudedBodyNative.jni_SetExtrudedLength(getHandle(), length);
	}
	
	/**
	 * 释放对象
	 */
	public	void dispose() {
		if (!getIsDisposable())
		{
			String message = InternalResource.loadString("dispose()", "Handle_UndisposableObject", "ThreeDDesigner_resources");
			throw new UnsupportedOperationException(message);
		}
		if (getHandle() != 0) {
			ExtrudedBodyNative.jni_Delete(getHandle());
			// Zeroes the stored handle before clearHandle, so afterwards every getter and setter
			// throws IllegalStateException and a repeated dispose skips the delete.
			setHandle(0L);
			clearHandle();
		}
	}

}
