/*
 * Wraps a native intersection parameter, either allocated through jni_New or built around an
 * existing handle. dispose refuses to free it while it is marked undisposable.
 */
package com.torrerio.realspace.threeddesigner.street;

public class IntersectionParameter extends InternalHandleController
{
/////////////////////////////////////////////////////////////////////////////
//
//  Constructor and Dispose
//
/////////////////////////////////////////////////////////////////////////////
	
///////////////////////////
// Public Methods
///////////////////////////

	public IntersectionParameter()
	{
		long handle = IntersectionParameterNative.jni_New();
		setHandle(handle, true);
	}

	protected IntersectionParameter(long handle)
	{
		setHandle(handle, true);
	}
	
	@Override
	public void dispose()
	{
		checkForceDispose();
		IntersectionParameterNative.jni_Delete(getHandle());
		clearHandle();
	}
	
	/**
	 * getHandle and setIsDisposable are redeclared here so that Intersection, in the same package,
	 * can call them on an IntersectionParameter reference.
	 */
	@Override
	protected long getHandle()
	{
		return super.getHandle();
	}
	
	@Override
	protected void setIsDisposable(boolean isDisposable)
	{
		super.setIsDisposable(isDisposable);
	}
	
	@Override
	protected boolean getIsDisposable()
	{
		return super.getIsDisposable();
	}
	
}
