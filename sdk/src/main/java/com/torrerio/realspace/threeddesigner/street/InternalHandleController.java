/*
 * Abstract base for the street classes that wrap native handles. It adds a read-only flag that
 * checkReadOnly enforces, a guard that rejects dispose on objects marked undisposable, and
 * conversions between Point3Ds and the flat x,y,z double arrays passed to native calls. Subclasses
 * call checkForceDispose at the start of dispose.
 */
package com.torrerio.realspace.threeddesigner.street;

import com.torrerio.data.InternalHandleDisposable;
import com.torrerio.data.Point3D;
import com.torrerio.data.Point3Ds;

/**
 * 句柄对象控制抽象类
 */
public abstract class InternalHandleController extends InternalHandleDisposable
{
	private boolean m_readOnly = false;
	
///////////////////////////
// Protected Methods
///////////////////////////

	protected void checkReadOnly()
	{
		if (m_readOnly)
		{
			String message = InternalResource.loadString(getMethodName(0), "Handle_ObjectHasBeenDisposed",
					"ThreeDDesigner_resources");
            throw new IllegalStateException(message);
		}
	}

	protected void checkForceDispose()
	{
		// Throws rather than freeing a handle its holder has marked undisposable, such as a
		// parameter attached to a road or an intersection.
		if (!getIsDisposable())
		{
			String message = InternalResource.loadString(getMethodName(0), "Handle_UndisposableObject",
					"ThreeDDesigner_resources");
            throw new UnsupportedOperationException(message);
		}
	}

	protected void setReadOnly( boolean readOnly)
	{
		m_readOnly = readOnly;
	}
	
///////////////////////////
// Protected Methods
///////////////////////////
	
	protected double[] convertToDoubleArray(Point3Ds points)
	{
		Point3D[] pointArray = points.toArray();
		// Uses three doubles per point: two points give six values, with the second point at
		// indices 3 to 5.
		double []result = new double[3 * pointArray.length];
		for (int i = 0;i < pointArray.length; i++)
		{			
			Point3D temPoint = pointArray[i];
			result[i * 3 + 0] = temPoint.getX();
			result[i * 3 + 1] = temPoint.getY();
			result[i * 3 + 2] = temPoint.getZ();
		}
		return result;
	}

	
	protected Point3Ds convertToPoint3Ds(double []pointArray)
	{
		Point3Ds result = new Point3Ds();
		// Integer division drops any trailing one or two values, so seven doubles give two points.
		int count = pointArray.length / 3;
		for (int i = 0; i < count; i++)
		{
			Point3D temPoint = new Point3D();
			temPoint.setX(pointArray[i * 3 + 0]);
			temPoint.setY(pointArray[i * 3 + 1]);
			temPoint.setZ(pointArray[i * 3 + 2]);
			result.add(temPoint);
		}
		return result;
	}	
}
