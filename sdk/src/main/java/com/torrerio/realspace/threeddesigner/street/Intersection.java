/*
 * Wraps a native intersection; each accessor checks the handle and forwards to IntersectionNative.
 * The attached IntersectionParameter is cached, and its disposable flag records ownership: it is
 * undisposable while attached and disposable again once it is replaced or this intersection is
 * disposed. update sends this intersection to its hoster, which must be a StreetEditor.
 */
package com.torrerio.realspace.threeddesigner.street;

import com.torrerio.data.GeoRegion3D;
import com.torrerio.data.InternalHandle;

public class Intersection extends InternalHandleController
{

/////////////////////////////////////////////////////////////////////////////
//
//  Constructor and Dispose
//
/////////////////////////////////////////////////////////////////////////////
	
///////////////////////////
// Public Methods
///////////////////////////
	
	protected Intersection()
	{
		long handle = IntersectionNative.jni_New();
		setHandle(handle, true);
	}

	protected Intersection(long handle)
	{
		setHandle(handle, true);
	}
	
	@Override
	public void dispose()
	{
		// Nothing is freed if this object is marked undisposable, because checkForceDispose throws
		// first.
		checkForceDispose();
		if (m_parameter != null)
		{
			// The parameter is not deleted here; it becomes disposable again and is dropped, so
			// its holder can dispose it.
			m_parameter.setIsDisposable(true);
			m_parameter = null;
		}		
		IntersectionNative.jni_Delete(getHandle());
		clearHandle();
	}
	
	protected void setHoster(InternalHandle hoster)
	{
		m_hoster = hoster;
	}	
	
	/**
	 * These overrides redeclare the inherited protected methods in this package, so other street
	 * classes can call them on an Intersection reference.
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
	
	protected  boolean valid()
	{
		// A native ID of -1 marks an invalid intersection.
		return getID() != -1;
	}
	
/////////////////////////////////////////////////////////////////////////////
//
//  Intersection Public Methods and Properties
//
/////////////////////////////////////////////////////////////////////////////
	
///////////////////////////
// Public Methods
///////////////////////////

	public int getID()
	{
		checkHandle();
		return IntersectionNative.jni_GetID(getHandle());
	}
		
	public void setTuringRadius(int startRoadID,int endRoadID,double turningRaduis)
	{
		checkHandle();
		IntersectionNative.jni_SetTurningRadius(getHandle(), startRoadID, endRoadID, turningRaduis);
	}
	
	public double getTuringRadius(int startRoadID,int endRoadID)
	{
		checkHandle();
		return IntersectionNative.jni_GetTurningRadius(getHandle(), startRoadID, endRoadID);
	}
	
	public void setParameter(IntersectionParameter parameter)
	{
		checkHandle();
		// A null argument is ignored, and the current parameter stays attached.
		if (parameter == null) return;
		if (m_parameter != null)
		{
			m_parameter.setIsDisposable(true);
		}
		// Marked undisposable while attached, so disposing it elsewhere throws instead of freeing
		// its handle. The caller's own object is kept, not a new wrapper.
		parameter.setIsDisposable(false);
		IntersectionNative.jni_SetParameter(getHandle(), parameter.getHandle());
		m_parameter = parameter;
	}
	
	public IntersectionParameter getParameter()
	{
		checkHandle();
		if (m_parameter == null)
		{
			long	objHandle = IntersectionNative.jni_GetParameter(getHandle());
			// A zero handle means there is no parameter. Nothing is cached, so the next call asks
			// the native side again.
			if (objHandle == 0)
			{
				return null;
			}
			m_parameter = new IntersectionParameter(objHandle);
			m_parameter.setIsDisposable(false);
		}
		return m_parameter;
	}
	
	public GeoRegion3D getOutline()
	{
		checkHandle();
		double []res = IntersectionNative.jni_GetOutline(getHandle());
        if (res == null)
        {
            return null;
        }
        GeoRegion3D region3D = new GeoRegion3D(convertToPoint3Ds(res));
		return region3D;
	}
	
///////////////////////////
// Public Methods
///////////////////////////

	public boolean update()
	{
		checkHandle();
		if (m_hoster != null)
		{
			assert m_hoster instanceof StreetEditor;
			// Returns true only when there is a hoster whose updateIntersections gives a non-null
			// result for this one-element array. The assert runs only when assertions are enabled;
			// otherwise a hoster of another type fails at the cast with ClassCastException.
			if (((StreetEditor)m_hoster).updateIntersections(new Intersection[]{this}) != null)
				return true;
		}
		return false;
	}	
	
/////////////////////////////////////////////////////////////////////////////
//
//  Intersection Private Methods and Properties
//
/////////////////////////////////////////////////////////////////////////////
	
///////////////////////////
// Private Fields
///////////////////////////
	private IntersectionParameter m_parameter = null;
	private InternalHandle m_hoster = null;

}
