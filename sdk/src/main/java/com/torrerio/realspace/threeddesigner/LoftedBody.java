/*
 * Wraps a native lofted body as a CSG entity whose state lives behind a native handle, which is
 * created empty, cloned from another LoftedBody, built from a CSGProfile and a Point3Ds path, or
 * taken as given. Every constructor sets the entity type to LOFTEDBODY. The profile and path
 * accessors first reject a zero handle with IllegalStateException, then forward to
 * LoftedBodyNative, turning the path into a flat double array and back. dispose deletes the native
 * object.
 */
package com.torrerio.realspace.threeddesigner;

import com.torrerio.data.CSGEntity;
import com.torrerio.data.CSGEntityType;
import com.torrerio.data.InternalHandleDisposable;
import com.torrerio.data.Point3Ds;

public class LoftedBody 
extends CSGEntity
{
	public LoftedBody()
	{
		// Creates an empty native lofted body and passes true, as every public constructor does;
		// the package-private constructor below passes false for a handle it receives.
		setHandle(LoftedBodyNative.jni_New(), true);
		m_entityType =CSGEntityType.LOFTEDBODY;
	}
	
	LoftedBody(long handle)
	{
		setHandle(handle, false);
		m_entityType =CSGEntityType.LOFTEDBODY;
	}
	
	public LoftedBody(LoftedBody loftedBodyEntity)
	{
		if (loftedBodyEntity == null)
		{
			String message = InternalResource.loadString("loftedBodyEntity", "Global_ArgumentNull", "ThreeDDesigner_resources");		
			throw new IllegalArgumentException(message);
		}
		
		long handle = InternalHandle.getHandle(loftedBodyEntity);
		// A non-null object whose handle is already zero is rejected with the same message as a
		// null argument.
		if (handle == 0)
		{
			String message = InternalResource.loadString("loftedBodyEntity", "Global_ArgumentNull", "ThreeDDesigner_resources");		
			throw new IllegalArgumentException(message);
		}
		setHandle(LoftedBodyNative.jni_Clone(handle), true);
		// It runs after jni_Clone, so the source object is still referenced while its handle is
		// being cloned.
		InternalHandleDisposable.makeSureNativeObjectLive(loftedBodyEntity);
		m_entityType =CSGEntityType.LOFTEDBODY;
	}
	
	public LoftedBody(CSGProfile profile, Point3Ds loftPath)
	{
		// An empty path counts the same as a missing one: a Point3Ds whose getCount() is 0 throws
		// IllegalArgumentException before any native call.
		if (profile == null || loftPath == null || loftPath.getCount() == 0)		
		{
			String message = InternalResource.loadString("loftedBodyEntity", "Global_ArgumentNull", "ThreeDDesigner_resources");		
			throw new IllegalArgumentException(message);
		}
		double[] loftPathArray = this.convertToDoubleArray(loftPath);
		setHandle(LoftedBodyNative.jni_New1(CSGProfile.getHandle(profile), loftPathArray), true);
		m_entityType =CSGEntityType.LOFTEDBODY;
	}
	
	/**
	 * 
	 * 返回放样体的形体
	 * 
	 * @return 返回放样体的形体。
	 */
	public CSGProfile getProfile()
	{
		if (getHandle() == 0)
		{
			String message = InternalResource.loadString("getHandle()", "Handle_ObjectHasBeenDisposed", "ThreeDDesigner_resources");		
			throw new IllegalStateException(message);
		}
		return CSGProfile.createInstance(LoftedBodyNative.jni_GetProfile(getHandle()));
	}
	
	/**
	 * 
	 * 设置放样体的形体
	 * 
	 * @param profile 要设置的形体。
	 */
	public void SetProfile(CSGProfile profile)
	{
		if (getHandle() == 0)
		{
			String message = InternalResource.loadString("getHandle()", "Handle_ObjectHasBeenDisposed", "ThreeDDesigner_resources");		
			throw new IllegalStateException(message);
		}
		LoftedBodyNative.jni_SetProfile(getHandle(),CSGProfile.getHandle(profile));
	}

	/**
	 * 
	 * 返回放样体的放样路径
	 * 
	 * @return 返回放样体的放样路径。
	 */
	public Point3Ds getLoftPath()
	{
		if (getHandle() == 0)
		{
			String message = InternalResource.loadString("getHandle()", "Handle_ObjectHasBeenDisposed", "ThreeDDesigner_resources");		
			throw new IllegalStateException(message);
		}
		double[] loftPathArray = LoftedBodyNative.jni_GetLoftPathPt3dArray(getHandle());
  	    return convertToPoint3Ds(loftPathArray);
	}

	/**
	 * 
	 * 设置放样体的放样路径
	 * 
	 * @param loftPath 要设置的放样路径。
	 */
	public void setLoftPath(Point3Ds loftPath)
	{
		if (getHandle() == 0)
		{
			String message = InternalResource.loadString("getHandle()", "Handle_ObjectHasBeenDisposed", "ThreeDDesigner_resources");		
			throw new IllegalStateException(message);
		}
		double[] loftPathArray = this.convertToDoubleArray(loftPath);
		LoftedBodyNative.jni_SetLoftPathPt3dArray(getHandle(), loftPathArray);	    
	}
	
	@Override
	public void dispose()
	{	
		if(!getIsDisposable()){
			String message = InternalResource.loadString("dispose()", "Handle_UndisposableObject", "ThreeDDesigner_resources");
			throw new UnsupportedOperationException(message);
		}
		
		// A zero handle skips the native delete, so calling dispose again once the handle is reset
		// does nothing.
		if(getHandle() != 0){
			LoftedBodyNative.jni_Delete(getHandle());
			setHandle(0);
			clearHandle();
		}
	}
}
