/*
 * Wraps a native road-segment parameter object reached through a handle, exposing its IDs, name,
 * speed limit, total width, reference line and lanes. A road is either created fresh, wrapped
 * around an existing handle, or cloned from another road; the latter two read the native lanes
 * into a cached array of LaneParameter wrappers. Those lane wrappers are marked non-disposable, so
 * the road owns them and releases them in dispose(boolean) before deleting its own native object.
 * Every accessor first checks for a non-zero handle and throws IllegalStateException once the road
 * has been disposed. Reference lines cross the native boundary as flat arrays of x, y, z doubles.
 */
package com.torrerio.realspace.threeddesigner.street;

import com.torrerio.data.InternalHandleDisposable;
import com.torrerio.data.Point3D;
import com.torrerio.data.Point3Ds;

import java.util.HashSet;
import java.util.Set;

public class RoadParameter extends InternalHandleDisposable {
	/**
	 * Cached lane wrappers; stays null when the native object reports no lanes, and each entry is
	 * owned by this road rather than by the caller.
	 */
	private LaneParameter[] lanes;
	
	public RoadParameter() {
		long handle = RoadParameterNative.jni_New();
		setHandle(handle, true);
	}
	
	/**
	 * Wraps an existing native object with false passed to setHandle, and still loads its lanes so
	 * getLanes has data.
	 */
	protected RoadParameter(long handle) {
		setHandle(handle, false);
		
		loadLanes(handle);
	}
	
	/**
	 * 复制构造函数，克隆指定道路段参数的本地对象（包括其车道）。
	 * @param parameter 被复制的道路段参数
	 */
	public RoadParameter(RoadParameter parameter) {
		// A null or already disposed source is rejected before any native clone is attempted.
		if (parameter == null || 0 == parameter.getHandle()) {
			String strInfo = InternalResource.loadString("parameter", InternalResource.GlobalArgumentNull, InternalResource.BundleName);
			throw new IllegalArgumentException(strInfo);
		}
		// The clone is a new native object owned by this instance; lanes are then read from the
		// clone, so the wrappers refer to the clone's lanes and not the source's.
		long handle = RoadParameterNative.jni_Clone(parameter.getHandle());
		setHandle(handle, true);
		
		loadLanes(handle);
	}

	// 读取本地对象的车道
	private void loadLanes(long handle) {
		long[] laneHandles = RoadParameterNative.jni_GetLanes(handle);
		// A null or empty result leaves lanes untouched, so a new road keeps lanes at null.
		if (laneHandles != null && laneHandles.length > 0) {
			lanes = new LaneParameter[laneHandles.length];
			for (int i = 0; i < laneHandles.length; i++) {
				lanes[i] = new LaneParameter(laneHandles[i]);
				// Callers cannot dispose a lane on their own; only the road's dispose(true)
				// releases it.
				lanes[i].setIsDisposable(false);
			}
		}
	}
	
	public void dispose() {
		// An object whose disposable flag is false throws here instead of releasing its native
		// memory.
		if (!getIsDisposable()) {
			String strMsgString = InternalResource.loadString("dispose()", InternalResource.HandleUndisposableObject, ""
					+ "ThreeDDesigner_resources");
			throw new UnsupportedOperationException(strMsgString);
		}
		dispose(getIsDisposable());
	}

	/**
	 * Lanes are disposed before the road's native object is deleted, and clearHandle zeroes the
	 * handle so later accessors throw and a second call skips jni_Delete.
	 */
	protected void dispose(boolean bDisposing) {
		if (bDisposing) {
			
			if (lanes != null && lanes.length > 0) {
				for (LaneParameter lane : lanes) {
					lane.dispose(true);
				}
				
				lanes = null;
			}
			
			if (0 != getHandle()) {
				RoadParameterNative.jni_Delete(getHandle());
				clearHandle();
			}
		}
	}
	
	@Override
	protected long getHandle() {
		return super.getHandle();
	}
	
	@Override
	protected void setIsDisposable(boolean bMode) {
		super.setIsDisposable(bMode);
	}

	public void setSegmentID(int id) {
		if (0 == getHandle()) {
			String strInfo = InternalResource.loadString("setSegmentID", InternalResource.HandleObjectHasBeenDisposed, InternalResource.BundleName);
			throw new IllegalStateException(strInfo);
		}
		
		RoadParameterNative.jni_SetSegmentId(getHandle(), id);
	}
	
	public int getSegmentID() {
		if (0 == getHandle()) {
			String strInfo = InternalResource.loadString("getSegmentID", InternalResource.HandleObjectHasBeenDisposed, InternalResource.BundleName);
			throw new IllegalStateException(strInfo);
		}
		
		return RoadParameterNative.jni_GetSegmentId(getHandle());
	}
	
	public void setSourceNodeID(int id) {
		if (0 == getHandle()) {
			String strInfo = InternalResource.loadString("setSourceNodeID", InternalResource.HandleObjectHasBeenDisposed, InternalResource.BundleName);
			throw new IllegalStateException(strInfo);
		}
		
		RoadParameterNative.jni_SetSourceNodeId(getHandle(), id);
	}
	
	public int getSourceNodeID() {
		if (0 == getHandle()) {
			String strInfo = InternalResource.loadString("getSourceNodeID", InternalResource.HandleObjectHasBeenDisposed, InternalResource.BundleName);
			throw new IllegalStateException(strInfo);
		}
		
		return RoadParameterNative.jni_GetSourceNodeId(getHandle());
	}
	
	public void setDestinationNodeID(int id) {
		if (0 == getHandle()) {
			String strInfo = InternalResource.loadString("setDestinationNodeID", InternalResource.HandleObjectHasBeenDisposed, InternalResource.BundleName);
			throw new IllegalStateException(strInfo);
		}
		
		RoadParameterNative.jni_SetDestinationNodeId(getHandle(), id);
	}
	
	public int getDestinationNodeID() {
		if (0 == getHandle()) {
			String strInfo = InternalResource.loadString("getDestinationNodeID", InternalResource.HandleObjectHasBeenDisposed, InternalResource.BundleName);
			throw new IllegalStateException(strInfo);
		}
		
		return RoadParameterNative.jni_GetDestinationNodeId(getHandle());
	}
	
	/**
	 * Read-only here; there is no setter, and the value is fetched from the native object on each
	 * call.
	 */
	public double getTotalWidth() {
		if (0 == getHandle()) {
			String strInfo = InternalResource.loadString("getTotalWidth", InternalResource.HandleObjectHasBeenDisposed, InternalResource.BundleName);
			throw new IllegalStateException(strInfo);
		}
		
		return RoadParameterNative.jni_GetTotalWidth(getHandle());
	}
	
	public void setRoadName(String name) {
		if (0 == getHandle()) {
			String strInfo = InternalResource.loadString("setRoadName", InternalResource.HandleObjectHasBeenDisposed, InternalResource.BundleName);
			throw new IllegalStateException(strInfo);
		}
		
		RoadParameterNative.jni_SetRoadName(getHandle(), name);
	}
	
	public String getRoadName() {
		if (0 == getHandle()) {
			String strInfo = InternalResource.loadString("getRoadName", InternalResource.HandleObjectHasBeenDisposed, InternalResource.BundleName);
			throw new IllegalStateException(strInfo);
		}
		
		return RoadParameterNative.jni_GetRoadName(getHandle());
	}
	
	public void setSpeedLimit(double speedLimit) {
		if (0 == getHandle()) {
			String strInfo = InternalResource.loadString("setSpeedLimit", InternalResource.HandleObjectHasBeenDisposed, InternalResource.BundleName);
			throw new IllegalStateException(strInfo);
		}
		
		RoadParameterNative.jni_SetSpeedLimit(getHandle(), speedLimit);
	}
	
	public double getSpeedLimit() {
		if (0 == getHandle()) {
			String strInfo = InternalResource.loadString("getSpeedLimit", InternalResource.HandleObjectHasBeenDisposed, InternalResource.BundleName);
			throw new IllegalStateException(strInfo);
		}
		
		return RoadParameterNative.jni_GetSpeedLimit(getHandle());
	}
	
	public void setReferenceLine(Point3Ds referenceLine) {
		if (0 == getHandle()) {
			String strInfo = InternalResource.loadString("setReferenceLine", InternalResource.HandleObjectHasBeenDisposed, InternalResource.BundleName);
			throw new IllegalStateException(strInfo);
		}
		
		// Flattens the points, for example two points become a six-element array x0, y0, z0, x1,
		// y1, z1.
		double[] referenceLineDouble = convertToDoubleArray(referenceLine);
		RoadParameterNative.jni_SetReferenceLine(getHandle(), referenceLineDouble);
	}
	
	public Point3Ds getReferenceLine() {
		if (0 == getHandle()) {
			String strInfo = InternalResource.loadString("getReferenceLine", InternalResource.HandleObjectHasBeenDisposed, InternalResource.BundleName);
			throw new IllegalStateException(strInfo);
		}
		
		double[] referenceLineDouble = RoadParameterNative.jni_GetReferenceLine(getHandle());
		// A null native result is passed on as null, not as an empty collection.
		if (null == referenceLineDouble) {
			return null;
		}
		return convertToPoint3Ds(referenceLineDouble);
	}
	
	public void setLanes(LaneParameter[] lanes) {
		if (0 == getHandle()) {
			String strInfo = InternalResource.loadString("setLanes", InternalResource.HandleObjectHasBeenDisposed, InternalResource.BundleName);
			throw new IllegalStateException(strInfo);
		}
		
		// ResetLanes
		Set<Long> newHandles = new HashSet<Long>();
		for (LaneParameter lane : lanes) {
			newHandles.add(lane.getHandle());
		}
		
		if (this.lanes != null && this.lanes.length > 0) {
			for (LaneParameter lane : this.lanes) {
				boolean bDispose = !newHandles.contains(lane.getHandle());
				
				if (bDispose) {
					lane.dispose(true);
				}
			}
		}
		
		long[] laneHandles = new long[lanes.length];
		for (int i = 0; i < lanes.length; i++) {
			laneHandles[i] = lanes[i].getHandle();
			// Each incoming lane becomes owned by this road, so callers can no longer dispose it
			// directly.
			lanes[i].setIsDisposable(false);
		}
		
		// The native object is updated before the Java cache is replaced, so both hold the same
		// lane handles afterwards.
		RoadParameterNative.jni_SetLanes(getHandle(), laneHandles);
		
		// The caller's array itself is kept, so later changes to its elements show through
		// getLanes.
		this.lanes = lanes;
	}
	
	public LaneParameter[] getLanes() {
		if (0 == getHandle()) {
			String strInfo = InternalResource.loadString("getLanes", InternalResource.HandleObjectHasBeenDisposed, InternalResource.BundleName);
			throw new IllegalStateException(strInfo);
		}
		
		// Returns the cached array as it is, without reading the lanes back from the native
		// object.
		return this.lanes;
	}
	
	protected double[] convertToDoubleArray(Point3Ds collection) {
		Point3D[] point3Ds = collection.toArray();
		
		// Three doubles per point, laid out as x, y, z in point order.
		double[] pointArray = new double[point3Ds.length * 3];
		for (int i = 0; i < point3Ds.length; i++) {
			Point3D point3D = point3Ds[i];
			pointArray[i * 3 + 0] = point3D.getX();
			pointArray[i * 3 + 1] = point3D.getY();
			pointArray[i * 3 + 2] = point3D.getZ();
		}
		
		return pointArray;
	}
	
	protected Point3Ds convertToPoint3Ds(double[] pointArray) {
		Point3Ds collection = new Point3Ds();
		
		// Integer division drops any leftover values; a seven-element array yields two points and
		// its last value is ignored.
		for (int i = 0; i < pointArray.length / 3; i++) {
			Point3D point3D = new Point3D();
			point3D.setX(pointArray[i * 3 + 0]);
			point3D.setY(pointArray[i * 3 + 1]);
			point3D.setZ(pointArray[i * 3 + 2]);
			
			collection.add(point3D);
		}
		
		return collection;
	}
}
