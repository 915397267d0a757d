/*
 * Wraps a native sightline analysis object that is reached through a handle. The constructor
 * checks the license and then creates the native object. Setters send values to the native side
 * and also cache them in fields, which the getters return. Target points live only on the native
 * side and are read back by index. Build, clear and the result queries also pass the scene's
 * handle. Every public method except dispose throws IllegalStateException once the handle is zero.
 * getSightlineResult joins the cached viewer position with native target, barrier and visibility
 * queries for one index.
 */
package com.torrerio.realspace.spatialanalyst;

import com.torrerio.License;
import com.torrerio.data.Point3D;
import com.torrerio.realspace.Scene;

import java.awt.Color;
import java.util.HashMap;

public class Sightline extends InternalHandleDisposable{

	/**
	 * Computed once when the class loads and shared by every instance; checkLicense locks on this
	 * object.
	 */
	private static License license = InternalToolkitSpatialAnalyst3D.verifyLicense(InternalToolkitSpatialAnalyst3D.managerProducts(InternalToolkitSpatialAnalyst3D.getRealspaceSpatialAnalystProducts()));
	
	/**
	 * Used only for its handle in build, clear, the result queries and getObjsVisible; the
	 * constructor accepts null without checking, and only getObjsVisible tests for it.
	 */
	private Scene scene;
	/**
	 * Like visibleColor and viewerPosition, this default stays in Java at construction; only the
	 * setter sends a value to the native object.
	 */
	private Color hiddenColor = Color.RED;
	private Color visibleColor = Color.GREEN;
	private Point3D viewerPosition = new Point3D(0, 0,0);;
	
	/**
	 * A verify result of 0 means valid; any other code is turned into a message and thrown.
	 */
	private static void checkLicense()
	{
		int lszReturn = -1;
		// Serialises verify calls, since all instances share one license object.
		synchronized (license)
		{
			lszReturn = license.verify();
		}
		if(lszReturn != 0)
		{
			String strError = License.getErrorMessage(lszReturn);
			throw new java.lang.IllegalStateException(strError);
		}
	}

	public Sightline(Scene value)
	{
		// The check runs before jni_New, so a failed license never creates a native object.
		checkLicense();

		scene =value;
		long key = SightlineNative.jni_New("");
		setHandle(key, true);
	}

	public Color getHiddenColor() {
		if(getHandle() == 0)
		{
			String strError = InternalResource.loadString("getHiddenColor()", "Handle_ObjectHasBeenDisposed", "spatialanalyst3d_resources");
			throw new IllegalStateException(strError);
		}
		return hiddenColor;
	}

	public void setHiddenColor(Color value) {
		if(getHandle() == 0)
		{
			String strError = InternalResource.loadString("setHiddenColor()", "Handle_ObjectHasBeenDisposed", "spatialanalyst3d_resources");
			throw new IllegalStateException(strError);
		}
		// getRGB packs the color into one int; a null value throws NullPointerException before the
		// cache changes, and the field is updated only after the native call returns.
		SightlineNative.jni_SetHiddenColor(getHandle(), value.getRGB());
		hiddenColor = value;
	}

	public void setVisibleColor(Color value) {
		if(getHandle() == 0)
		{
			String strError = InternalResource.loadString("setVisibleColor()", "Handle_ObjectHasBeenDisposed", "spatialanalyst3d_resources");
			throw new IllegalStateException(strError);
		}
		SightlineNative.jni_SetVisibleColor(getHandle(), value.getRGB());
		visibleColor = value;
	}

	public Color getVisibleColor() {
		if(getHandle() == 0)
		{
			String strError = InternalResource.loadString("setVisibleColor()", "Handle_ObjectHasBeenDisposed", "spatialanalyst3d_resources");
			throw new IllegalStateException(strError);
		}
		return visibleColor;
	}

	public Point3D getViewerPosition()
	{
		if(getHandle() == 0)
		{
			String strError = InternalResource.loadString("getViewerPosition()", "Handle_ObjectHasBeenDisposed", "spatialanalyst3d_resources");
			throw new IllegalStateException(strError);
		}
		return viewerPosition;
	}

	public void setViewerPosition(Point3D value)
	{
		if(getHandle() == 0)
		{
			String strError = InternalResource.loadString("setViewerPosition()", "Handle_ObjectHasBeenDisposed", "spatialanalyst3d_resources");
			throw new IllegalStateException(strError);
		}
		// Coordinates go over as three doubles; the caller's object itself is cached, so later
		// changes to it are not seen natively.
		SightlineNative.jni_SetViewerPosition(getHandle(), value.getX(), value.getY(), value.getZ());
		viewerPosition = value;
	}

	public Point3D getTargetPoint(int index)
	{
		if(getHandle() == 0)
		{
			String strError = InternalResource.loadString("getTargetPoint()", "Handle_ObjectHasBeenDisposed", "spatialanalyst3d_resources");
			throw new IllegalStateException(strError);
		}
		// The range comes from the native count, so with 3 points index 3 or -1 throws
		// IllegalStateException, not IndexOutOfBoundsException.
		int nCount = getTargetPointCount();

		if (index < 0 || index >= nCount)
		{
			String strError = InternalResource.loadString("getTargetPoint()", "ArgumentOutOfRange", "spatialanalyst3d_resources");
			throw new java.lang.IllegalStateException(strError);
		}

		Point3D point3d = null;
		double[] pt = SightlineNative.jni_GetTargetPoint(getHandle(), index);
		// The native array is read as x, y, z, and each call returns a new Point3D.
		point3d = new Point3D(pt[0], pt[1], pt[2]);

		return point3d;

	}

	public boolean build()
	{
		if(getHandle() == 0)
		{
			String strError = InternalResource.loadString("build()", "Handle_ObjectHasBeenDisposed", "spatialanalyst3d_resources");
			throw new IllegalStateException(strError);
		}
		// Returns the native flag unchanged; the scene handle is looked up fresh on each call.
		return SightlineNative.jni_Build(getHandle(), InternalHandle.getHandle(scene));
	}

	public void clear()
	{
		if(getHandle() == 0)
		{
			String strError = InternalResource.loadString("clear()", "Handle_ObjectHasBeenDisposed", "spatialanalyst3d_resources");
			throw new IllegalStateException(strError);
		}
		SightlineNative.jni_Clear(getHandle(), InternalHandle.getHandle(scene));
	}

	public int addTargetPoint(Point3D targetPoint)
	{
		if(getHandle() == 0)
		{
			String strError = InternalResource.loadString("addTargetPoint()", "Handle_ObjectHasBeenDisposed", "spatialanalyst3d_resources");
			throw new IllegalStateException(strError);
		}
		// Returns whatever int the native add reports; a null point throws NullPointerException
		// first.
		return SightlineNative.jni_AddTargetPoint(getHandle(), targetPoint.getX(), targetPoint.getY(), targetPoint.getZ());
	}

	public SightlineResult getSightlineResult(int index)
	{
		if(getHandle() == 0)
		{
			String strError = InternalResource.loadString("getSightlineResult()", "Handle_ObjectHasBeenDisposed", "spatialanalyst3d_resources");
			throw new IllegalStateException(strError);
		}
		SightlineResult result = null;

		int nTargetPointCount = getTargetPointCount();
		if (index < 0 || index >= nTargetPointCount)
		{
			String strError = InternalResource.loadString("getSightlineResult()", "ArgumentOutOfRange", "spatialanalyst3d_resources");
			throw new java.lang.IllegalStateException(strError);
		}

		if (result == null)
		{
			// getTargetPoint repeats the handle and range checks, and its value becomes the
			// result's target.
			Point3D tgtPoint = this.getTargetPoint(index);

			long handle = InternalHandle.getHandle(scene);
			// Passes the scene handle along with the index, and expects a three-element x, y, z
			// array back.
			double[] pt = SightlineNative.jni_GetBarrierPoint2(getHandle(), index, handle);
			Point3D barrierPoint = new Point3D(pt[0], pt[1], pt[2]);
			
			boolean group = SightlineNative.jni_GetVisible2(getHandle(), index, handle);
			// Uses the cached viewerPosition, so the result reflects the last setViewerPosition
			// and not a native read.
			result = new SightlineResult(viewerPosition, tgtPoint, barrierPoint, group);
		}

		return result;
	}

	public int getTargetPointCount()
	{
		if(getHandle() == 0)
		{
			String strError = InternalResource.loadString("getTargetPointCount()", "Handle_ObjectHasBeenDisposed", "spatialanalyst3d_resources");
			throw new IllegalStateException(strError);
		}
		return SightlineNative.jni_GetTargetPointCount(getHandle());
	}

	public void removeAllTargetPoints()
	{
		if(getHandle() == 0)
		{
			String strError = InternalResource.loadString("removeAllTargetPoints()", "Handle_ObjectHasBeenDisposed", "spatialanalyst3d_resources");
			throw new IllegalStateException(strError);
		}
		int nCount = getTargetPointCount();
		// With no points the native call is skipped, so clearing an empty list does nothing.
		if (nCount > 0)
		{
			SightlineNative.jni_RemoveAllTargetPoints(getHandle());
		}
	}

	public boolean removeTargetPoint(int index)
	{
		if(getHandle() == 0)
		{
			String strError = InternalResource.loadString("removeTargetPoint()", "Handle_ObjectHasBeenDisposed", "spatialanalyst3d_resources");
			throw new IllegalStateException(strError);
		}
		boolean bIsRemove = false;
		// An out-of-range index throws rather than returning false; false can come only from the
		// native call.
		if (index < getTargetPointCount() && index >= 0)
		{
			bIsRemove = SightlineNative.jni_RemoveTargetPoint(getHandle(), index);
		}
		else
		{
			String strError = InternalResource.loadString("removeTargetPoint()", "ArgumentOutOfRange", "spatialanalyst3d_resources");
			throw new java.lang.IllegalStateException(strError);
		}
		return bIsRemove;
	}

	public void setTargetPoint(int index, Point3D targetPoint)
	{
		if(getHandle() == 0)
		{
			String strError = InternalResource.loadString("setTargetPoint()", "Handle_ObjectHasBeenDisposed", "spatialanalyst3d_resources");
			throw new IllegalStateException(strError);
		}
		// Replaces an existing slot only, so index must be below the count; appending goes through
		// addTargetPoint.
		if (index < getTargetPointCount() && index >= 0)
		{
			double x = targetPoint.getX();
			double y = targetPoint.getY();
			double z = targetPoint.getZ();

			SightlineNative.jni_SetTargetPoint(getHandle(), index, x, y, z);
		}
		else
		{
			String strError = InternalResource.loadString("setTargetPoint()", "ArgumentOutOfRange", "spatialanalyst3d_resources");
			throw new java.lang.IllegalStateException(strError);
		}
	}
	
	/**
	 * Adds entries to the caller's map, keyed by dataset name, each mapped to an int array; the
	 * map is not cleared first, and put overwrites matching keys.
	 */
	public void getObjsVisible(int type, HashMap<String, int[]> value)
	{
		if (scene == null || InternalHandle.getHandle(scene) == 0 || getHandle() == 0)
		{
			String strError = InternalResource.loadString("Sightline", "Handle_ObjectHasBeenDisposed","spatialanalyst3d_resources");
			throw new IllegalStateException(strError);
		}
		// the tracking layer is hidden while the visibility is computed
		boolean trackingLayerVisible = false;
		// The prior visibility is saved so it can be restored once the native query returns.
		if(scene.getTrackingLayer() != null)
		{
			trackingLayerVisible = scene.getTrackingLayer().isVisible();
			scene.getTrackingLayer().setVisible(false);
		}
		if (value == null)
		{
			String strError = InternalResource.loadString("value", "Global_ArgumentNull", "spatialanalyst3d_resources");
			throw new IllegalStateException(strError);
		}
		
		// One-element array used as an out parameter: the native call writes the number of results
		// into index 0.
		int[] dwRetSize = new int[1];
		long pData = 0;

		pData = SightlineNative.jni_GetObjsVisible(getHandle(), InternalHandle.getHandle(scene), type, dwRetSize);

		if(scene.getTrackingLayer() != null)
		{
			this.scene.getTrackingLayer().setVisible(trackingLayerVisible);
		}
		if(dwRetSize[0] == 0)
		{
			// With zero results pData is never read and the map is left untouched.
			return;
		}
		else
		{
			String[] datasetArray = new String[dwRetSize[0]];
			Object[] pixelsArray = new Object[dwRetSize[0]];

			// Fills both arrays, which are sized from dwRetSize[0], in parallel, so index i of
			// each refers to the same entry.
			SightlineNative.jni_ReadObjsVisibleResult(pData, InternalHandle.getHandle(scene), datasetArray, pixelsArray);
			
			for(int i=0;i<datasetArray.length;i++)
			{
				// Null or empty dataset names are skipped, so the map may get fewer entries than
				// dwRetSize[0].
				if(datasetArray[i] != null && !datasetArray[i].isEmpty())
				{					
					// Each pixelsArray element must be an int array, or the cast throws
					// ClassCastException.
					value.put(datasetArray[i], (int[])pixelsArray[i]);
				}
			}
		}
	}
	
	public int getInViewport()
	{
		if(getHandle() == 0)
		{
			String strError = InternalResource.loadString("Sightline", "Handle_ObjectHasBeenDisposed","spatialanalyst3d_resources");
			throw new IllegalStateException(strError);
		}
		return SightlineNative.jni_GetInViewport(getHandle());
	}
	
	public void setInViewport(int br)
	{
		if(getHandle() == 0)
		{
			String strError = InternalResource.loadString("Sightline", "Handle_ObjectHasBeenDisposed","spatialanalyst3d_resources");
			throw new IllegalStateException(strError);
		}
		SightlineNative.jni_SetInViewport(getHandle(), br);
	}

	/**
	 * The native delete runs only for a nonzero handle, and the handle is then zeroed, so a second
	 * dispose does nothing and later calls to the other methods throw.
	 */
	public void dispose()
	{
		if(this.getHandle() != 0)
		{
			SightlineNative.jni_Delete(this.getHandle());
		}
		setHandle(0L);
	}
}
