/*
 * Wraps a native elliptic ring used as a CSG entity, described by a semi-major axis, a semi-minor
 * axis and a pipe radius. Constructors create, copy or adopt a native handle through
 * EllipticRingNative. Getters, setters and clone throw IllegalStateException once the handle is
 * zero, and dispose frees the native object and zeroes the handle.
 */
package com.torrerio.realspace.threeddesigner;

import com.torrerio.data.CSGEntity;
import com.torrerio.data.CSGEntityType;
import com.torrerio.data.InternalHandleDisposable;

public class EllipticRing extends CSGEntity{
	/**
	 * 类的无参构造函数
	 */
	public EllipticRing() {
		super();
		// Makes a ring with whatever default sizes jni_New gives it, registered with true as in
		// the other public constructors.
		setHandle(EllipticRingNative.jni_New(), true);
		m_entityType = CSGEntityType.ELLIPTICRING;
	}


	EllipticRing(long handle) {
		super();
		// Wraps a handle made elsewhere and passes false; being package-private, it cannot be used
		// to adopt handles from outside this package.
		setHandle(handle, false);
		m_entityType = CSGEntityType.ELLIPTICRING;
	}
	
	/**
	 * 利用已存在的椭圆环体实例克隆一个新的实例。
	 * @param ellipticRingEntity 表示环体CSG实体的类对象。
	 */
	public EllipticRing(EllipticRing ellipticRingEntity) {
		super();
		// A null argument, or one whose handle is already zero, throws IllegalArgumentException
		// with the same message.
		if (ellipticRingEntity == null) {
			String internalString = InternalResource.loadString("ellipticRingEntity",
					"Global_ArgumentNull", "ThreeDDesigner_resources");
			throw new IllegalArgumentException(internalString);
		}

		long handle = InternalHandle.getHandle(ellipticRingEntity);
		if (handle == 0L) {
			String internalString = InternalResource.loadString("ellipticRingEntity",
					"Global_ArgumentNull", "ThreeDDesigner_resources");
			throw new IllegalArgumentException(internalString);
		}

		setHandle(EllipticRingNative.jni_Clone(handle), true);
		// Referencing the source after jni_Clone keeps it reachable until the native copy has been
		// made.
		InternalHandleDisposable.makeSureNativeObjectLive(ellipticRingEntity);
		m_entityType = CSGEntityType.ELLIPTICRING;
	}
	
	
	/**
	 * 利用传入的长轴、短轴长度和管半径创建椭圆环体。
	 * @param dSemiMajorAxis
	 *            表示环体的长轴。
	 * @param dSemiMinorAxis
	 *            表示环体的短轴。
	 * @param dPipeRadius
	 *            表示环体的管半径。
	 */
	public EllipticRing(double dSemiMajorAxis, double dSemiMinorAxis, double dPipeRadius) {
		super();
		// Each value must be strictly positive and is checked in the order major axis, minor axis,
		// pipe radius, so for (4, 2, 0) the first two pass, dPipeRadius throws, and nothing is
		// allocated; no relation between the two axes is checked here.
		if (dSemiMajorAxis <= 0) {
			String internalString =  InternalResource.loadString("dSemiMajorAxis",
					"Global_ArgumentNull", "ThreeDDesigner_resources");
			throw new IllegalArgumentException(internalString);
		}
		if (dSemiMinorAxis <= 0) {
			String internalString =  InternalResource.loadString("dSemiMinorAxis",
					"Global_ArgumentNull", "ThreeDDesigner_resources");
			throw new IllegalArgumentException(internalString);
		}
		if (dPipeRadius <= 0) {
			String internalString =InternalResource.loadString("dPipeRadius",
					"Global_ArgumentNull", "ThreeDDesigner_resources");
			throw new IllegalArgumentException(internalString);
		}
		setHandle(EllipticRingNative.jni_New1( dSemiMajorAxis,  dSemiMinorAxis, dPipeRadius), true);
		m_entityType = CSGEntityType.ELLIPTICRING;
	}
	
	/**
	 * 返回环体的长轴半径。
	 * @return double。
	 */
	public double getSemiMajorAxis() {
		if (getHandle() == 0L) {
			throw new IllegalStateException(InternalResource.loadString("getSemiMajorAxis()",
					"Handle_ObjectHasBeenDisposed", "ThreeDDesigner_resources"));
		}
		return EllipticRingNative.jni_GetSemiMajorAxis(getHandle());
	}
	

	/**
	 * 设置环体的长轴半径。
	 * @param dSemiMajorAxis
	 * @return void
	 */
	public void setSemiMajorAxis(double dSemiMajorAxis) {
		if (getHandle() == 0L) {
			throw new IllegalStateException(InternalResource.loadString("setSemiMajorAxis()",
					"Handle_ObjectHasBeenDisposed", "ThreeDDesigner_resources"));
		}
		// Setters pass values to native code without the constructor's positivity checks.
		EllipticRingNative.jni_SetSemiMajorAxis(getHandle(),dSemiMajorAxis);
	}
	

	/**
	 * 返回环体的短轴半径。
	 * @return double。
	 */
	public double getSemiMinorAxis() {
		if (getHandle() == 0L) {
			throw new IllegalStateException(InternalResource.loadString("getSemiMinorAxis()",
					"Handle_ObjectHasBeenDisposed", "ThreeDDesigner_resources"));
		}
		return EllipticRingNative.jni_GetSemiMinorAxis(getHandle());
	}
	

	/**
	 * 设置环体的短轴半径。
	 * @param dSemiMinorAxis
	 * @return void
	 */
	public void setSemiMinorAxis(double dSemiMinorAxis) {
		if (getHandle() == 0L) {
			throw new IllegalStateException(InternalResource.loadString("setSemiMinorAxis()",
					"Handle_ObjectHasBeenDisposed", "ThreeDDesigner_resources"));
		}
		EllipticRingNative.jni_SetSemiMinorAxis(getHandle(),dSemiMinorAxis);
	}

	
	/**
	 * 返回环体的管半径。
	 * @return double。
	 */
	public double getPipeRadius() {
		if (getHandle() == 0L) {
			throw new IllegalStateException(InternalResource.loadString("getPipeRadius()",
					"Handle_ObjectHasBeenDisposed", "ThreeDDesigner_resources"));
		}
		return EllipticRingNative.jni_GetPipeRadius(getHandle());
	}
	

	/**
	 * 设置环体的管半径。
	 * @param dPipeRadius
	 * @return void
	 */
	public void setPipeRadius(double dPipeRadius) {
		if (getHandle() == 0L) {
			throw new IllegalStateException(InternalResource.loadString("setPipeRadius()",
					"Handle_ObjectHasBeenDisposed", "ThreeDDesigner_resources"));
		}
		EllipticRingNative.jni_SetPipeRadius(getHandle(),dPipeRadius);
	}

	/**
	 * 创建一个与当前椭圆环体相同的椭圆环体。
	 * 
	 * @return a EllipticRing。
	 */
	 @Override
	 public EllipticRing clone() {
		 if (getHandle() == 0L) {
			 throw new IllegalStateException(InternalResource.loadString("Clone()", "Handle_ObjectHasBeenDisposed", "ThreeDDesigner_resources"));
		 }
		 // The copy constructor gives the clone its own handle from jni_Clone.
		 return new EllipticRing(this);
	}
	
	/**
	 * 释放该对象所占用的非托管资源。
	 * 
	 * @return void
	 */
	public void dispose() {
		// Non-disposable objects throw UnsupportedOperationException; otherwise a non-zero handle
		// is deleted and set to 0L, so a second call skips jni_Delete.
		if (!getIsDisposable()) {
			String message = InternalResource.loadString("dispose()", "Handle_UndisposableObject", "ThreeDDesigner_resources");
			throw new UnsupportedOperationException(message);
		}
		if (getHandle() != 0L) {
			EllipticRingNative.jni_Delete(getHandle());
			setHandle(0L);
			clearHandle();
		}
	}
}
