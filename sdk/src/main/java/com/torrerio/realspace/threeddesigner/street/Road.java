/*
 * Wraps a native road; accessors check the handle and forward to RoadNative. Point data is passed
 * as flat x,y,z arrays, and the geometry results are built from those arrays. The RoadParameter is
 * cached, kept undisposable while attached, and made disposable again when it is replaced or the
 * road is disposed. update sends this road to its hoster, which must be a StreetEditor.
 */
package com.torrerio.realspace.threeddesigner.street;

import com.torrerio.data.GeoLine3D;
import com.torrerio.data.GeoRegion3D;
import com.torrerio.data.InternalHandle;
import com.torrerio.data.Point3Ds;

public class Road extends InternalHandleController
{
	
	
/////////////////////////////////////////////////////////////////////////////
//
//  Constructor and Dispose
//
/////////////////////////////////////////////////////////////////////////////
	
///////////////////////////
// Public Methods
///////////////////////////
	
	public Road()
	{
		long handle = RoadNative.jni_New();
		setHandle(handle, true);
	}
	protected Road(long handle)
	{
		setHandle(handle, true);
	}
	
	@Override
	public void dispose()
	{
		// Throws before any change if this road is marked undisposable.
		checkForceDispose();
		if (m_parameter != null)
		{
			// The parameter is released, not deleted: it is made disposable and dropped.
			m_parameter.setIsDisposable(true);
			m_parameter = null;
		}
		RoadNative.jni_Delete(getHandle());
		clearHandle();
	}
	
	protected void setHoster(InternalHandle hoster)
	{
		m_hoster = hoster;
	}
	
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
		// Each of the three IDs is fetched from the native road, and any one equal to -1 makes the
		// road invalid.
		return getID() != -1 && getStartID() != -1 && getEndID() != -1;
	}	
	
/////////////////////////////////////////////////////////////////////////////
//
//  Road Public Methods and Properties
//
/////////////////////////////////////////////////////////////////////////////
	
///////////////////////////
// Public Methods
///////////////////////////
	public int getID()
	{
		checkHandle();
		return RoadNative.jni_GetID(getHandle());
	}
	public int getStartID()
	{
		checkHandle();
		return RoadNative.jni_GetStartID(getHandle());
	}
	public int getEndID()
	{ 
		checkHandle();
		return RoadNative.jni_GetEndID(getHandle());
	}
	public double getTotalWidth()
	{
		checkHandle();
		RoadParameter parameter = getParameter();
		// With no parameter, the width is reported as 0.
		if (parameter == null)
		{
			return 0;
		}
		return parameter.getTotalWidth();
	}
		
	public void setName(String name)
	{
		checkHandle();
		RoadNative.jni_SetName(getHandle(), name);
	}
	
	public String getName()
	{
		checkHandle();
		return RoadNative.jni_GetName(getHandle());
	}
	public void setUserID(String userID)
	{
		checkHandle();
		RoadNative.jni_SetUserID(getHandle(), userID);
	}
	public String getUserID()
	{
		checkHandle();
		return RoadNative.jni_GetUserID(getHandle());
	}
	
	public void setReferenceLine(Point3Ds points)
	{
		checkHandle();
		// A null list, or one with fewer than two points, is ignored, and the stored line stays
		// unchanged. Two points cross to the native side as six doubles.
		if (points == null || points.getCount() < 2)
		{
			return;
		}
		RoadNative.jni_SetReferenceLine(getHandle(), convertToDoubleArray(points));
	}
	
	public Point3Ds getReferenceLine()
	{
		checkHandle();
		double[] points = RoadNative.jni_GetReferenceLine(getHandle());
        if (null == points)
        {
            return null;
        }
		return convertToPoint3Ds(points);
	}
	
	public void setParameter(RoadParameter parameter)
	{
		checkHandle();
		if (parameter == null) return;
		if (m_parameter != null)
		{
			// The previous parameter becomes disposable but is only dropped here, not deleted.
			m_parameter.setIsDisposable(true);
		}
		// Unlike Intersection, the road keeps a new RoadParameter built from the argument rather
		// than the caller's object. It is assigned before its handle is passed to the native side.
		m_parameter = new RoadParameter( parameter );
		m_parameter.setIsDisposable(false);
		RoadNative.jni_SetParameter(getHandle(), m_parameter.getHandle());
	}
	
	public RoadParameter getParameter()
	{
		checkHandle();
		if (m_parameter == null)
		{
			long parHandle = RoadNative.jni_GetParameter(getHandle());
			// A zero handle means there is no parameter. Nothing is cached, so the next call asks
			// the native side again.
			if (parHandle == 0)
			{
				return null;
			}
			m_parameter = new RoadParameter(parHandle);
			m_parameter.setIsDisposable(false);
		}
		return m_parameter;
	}	
	
	public GeoRegion3D getOutline()
	{
		checkHandle();
		double []res = RoadNative.jni_GetOutline(getHandle());
        if (res == null)
        {
            return null;
        }
        GeoRegion3D region3D = new GeoRegion3D(convertToPoint3Ds(res));
		return region3D;
	}
	
	public GeoRegion3D getLaneOutline(int laneID)
	{
		checkHandle();
		// laneID goes to the native side as given; a null result there means no outline and is
		// returned as null.
		double []res = RoadNative.jni_GetLaneOutline(getHandle(), laneID);
        if (res == null)
        {
            return null;
        }
        GeoRegion3D region3D = new GeoRegion3D(convertToPoint3Ds(res));
		return region3D;
	}
	
	public GeoLine3D getCenterLine()
	{
		checkHandle();
		double []res = RoadNative.jni_GetCenterLine(getHandle());
        if (res == null)
        {
            return null;
        }
        GeoLine3D geoLine = new GeoLine3D(convertToPoint3Ds(res));
		return geoLine;
	}
	
	public GeoLine3D getLaneCenterLine(int laneID)
	{
		checkHandle();
		double []res = RoadNative.jni_GetLaneCenterLine(getHandle(), laneID);
        if (res == null)
        {
            return null;
        }
        GeoLine3D geoLine = new GeoLine3D(convertToPoint3Ds(res));
		return geoLine;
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
			// Returns true only when there is a hoster whose updateRoads gives a non-null result
			// for this one-element array. Without assertions enabled, a hoster of another type
			// fails at the cast.
			if (((StreetEditor)m_hoster).updateRoads(new Road[]{this}) != null)
				return true;
		}
		return false;
	}

	
/////////////////////////////////////////////////////////////////////////////
//
//  Road Private Methods and Properties
//
/////////////////////////////////////////////////////////////////////////////
	
///////////////////////////
// Private Fields
///////////////////////////
	private RoadParameter m_parameter = null;
	/**
	 * Set through setHoster and read only by update; while it is null, update returns false.
	 */
	private InternalHandle m_hoster = null;
}
