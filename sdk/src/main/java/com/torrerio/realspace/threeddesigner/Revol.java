/*
 * Wraps a native revolution solid, a CSG entity made by sweeping a CSGProfile from a start angle
 * through a sweep angle, behind a handle that RevolNative manages. The public constructors pass
 * true to setHandle, and the package constructor wraps an existing handle with false. The
 * accessors reject a zero handle, the state dispose leaves, with IllegalStateException.
 */
package com.torrerio.realspace.threeddesigner;

import com.torrerio.data.CSGEntity;
import com.torrerio.data.CSGEntityType;
import com.torrerio.data.InternalHandleDisposable;

public class Revol extends CSGEntity
{
	//创建旋转类对象
	public Revol()
	{
		setHandle(RevolNative.jni_New(), true);
		m_entityType=CSGEntityType.REVOL;
	}

    //从已有句柄构造Revol对象，不负责释放
	Revol(long handle)
	{
		setHandle(handle, false);
		m_entityType=CSGEntityType.REVOL;
	}

	//复制构造函数
	public Revol(Revol revolEntity)
	{
		if (revolEntity == null)
		{
				String sError = InternalResource.loadString("revolEntity", "Global_ArgumentNull", "ThreeDDesigner_resources");
				throw new IllegalArgumentException(sError);
		}
		// A null source and a source with handle 0 are both rejected before jni_Clone, and the
		// source is referenced again afterwards, so it stays reachable until the copy exists.
		long nHandle = InternalHandle.getHandle(revolEntity);

		if (nHandle == 0)
		{
				String sError = InternalResource.loadString("revolEntity", "Global_ArgumentNull", "ThreeDDesigner_resources");
				throw new IllegalArgumentException(sError);
		}
		setHandle(RevolNative.jni_Clone(nHandle), true);
		InternalHandleDisposable.makeSureNativeObjectLive(revolEntity);
		m_entityType=CSGEntityType.REVOL;
	}
	
	//截面线，起始角度，旋转角度构造旋转类对象
	public Revol(CSGProfile profile, double startAngle, double sweepAngle)
	{
		if (profile == null)
		{
				String sError = InternalResource.loadString("sectionPoints", "Global_ArgumentNull", "ThreeDDesigner_resources");
				throw new IllegalArgumentException(sError);
		}
		// Only sweepAngle must be positive, so 0 fails; startAngle is passed through unchecked and
		// may be any value, negatives included.
		if (sweepAngle <= 0)
		{
				String sError = InternalResource.loadString("sweepAngle", "Global_ArgumentNull", "ThreeDDesigner_resources");
				throw new IllegalArgumentException(sError);
		}
		long handle = CSGProfile.getHandle(profile);
		setHandle((RevolNative.jni_New1(handle, startAngle, sweepAngle)), true);
		m_entityType=CSGEntityType.REVOL;
	}
	
	//返回旋转的截面
	public CSGProfile getProfile()
	{
		
		if (getHandle() == 0)
		{
				String sError = InternalResource.loadString("getHandle()", "Handle_ObjectHasBeenDisposed", "ThreeDDesigner_resources");
				throw new IllegalStateException(sError);
		}
		
		// Native code returns a handle for the profile, and CSGProfile.createInstance wraps it for
		// the caller.
		long curveHanlde = RevolNative.jni_GetProfile(getHandle());
		return CSGProfile.createInstance(curveHanlde);
	}

	//设置旋转的截面线
	public void setProfile(CSGProfile profile)
	{
		
		// A null profile fails this same check, so it raises IllegalStateException with the
		// disposed-object message rather than IllegalArgumentException.
		if (getHandle() == 0 || profile == null)
		{
				String sError = InternalResource.loadString("getHandle()", "Handle_ObjectHasBeenDisposed", "ThreeDDesigner_resources");
				throw new IllegalStateException(sError);
		}
		long handle = CSGProfile.getHandle(profile);
		RevolNative.jni_SetProfile(getHandle(), handle);
	}


	//旋转角
	public double getSweepAngle()
	{
		
		if (getHandle() == 0)
		{
				String sError = InternalResource.loadString("getHandle()", "Handle_ObjectHasBeenDisposed", "ThreeDDesigner_resources");
				throw new IllegalStateException(sError);
		}
		return RevolNative.jni_GetSweepAngle(getHandle());
	}
	
    //设置旋转角
	public void setSweepAngle(double sweepAngle)
	{
		
		if (getHandle() == 0)
		{
				String sError = InternalResource.loadString("getHandle()", "Handle_ObjectHasBeenDisposed", "ThreeDDesigner_resources");
				throw new IllegalStateException(sError);
		}
		// The angle setters skip the constructor's positive check, so a sweep angle of 0 reaches
		// native code.
		RevolNative.jni_SetSweepAngle(getHandle(), sweepAngle);
	}
	
	//设置起始角
	public void setStartAngle(double startAngle)
	{
		
		if (getHandle() == 0)
		{
				String sError = InternalResource.loadString("getHandle()", "Handle_ObjectHasBeenDisposed", "ThreeDDesigner_resources");
				throw new IllegalStateException(sError);
		}
		RevolNative.jni_SetStartAngle(getHandle(), startAngle);
	}
	
	//获取起始角
	public double getStartAngle()
	{
		
		if (getHandle() == 0)
		{
				String sError = InternalResource.loadString("getHandle()", "Handle_ObjectHasBeenDisposed", "ThreeDDesigner_resources");
				throw new IllegalStateException(sError);
		}
		return RevolNative.jni_GetStartAngle(getHandle());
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
		if (getHandle() != 0)
		{
			// Deletion runs only for a nonzero handle, which is then set to 0, so calling dispose
			// twice deletes once.
			RevolNative.jni_Delete(getHandle());
			setHandle(0L);
				clearHandle();
		}
	}
}
