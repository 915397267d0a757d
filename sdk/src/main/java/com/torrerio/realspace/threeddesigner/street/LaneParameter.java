/*
 * Wraps a native lane and owns at most one guide-arrow and one stop-line parameter, mirroring the
 * native lane's sub-objects. On creation or adoption, initSubParameters reads the native
 * sub-object handles and wraps them. The setters keep three things in step: the native lane's
 * sub-object handle, the Java field, and the child's back-reference m_LaneParameter. Attaching
 * also marks the child undisposable, so only this lane frees it. Disposing the lane disposes both
 * children before deleting its own handle.
 */
package com.torrerio.realspace.threeddesigner.street;

import com.torrerio.data.InternalHandleDisposable;

public class LaneParameter extends InternalHandleDisposable {
	/**
	 * Current sub-objects; null when the native lane has none or they were set to null.
	 */
	private GuideArrowParameter guideArrowParameter;
	private StopLineParameter stopLineParameter;
	
	public LaneParameter() {
		long handle = LaneParameterNative.jni_New();
		setHandle(handle, true);
		
		initSubParameters();
	}
	
	/**
	 * Adopts a native lane handle, such as one read by RoadParameter.loadLanes, and wraps the
	 * lane's existing sub-objects.
	 */
	protected LaneParameter(long handle) {
		dispose();
		setHandle(handle, true);
		
		initSubParameters();
	}
	
	/**
	 * Must run after the handle is set because it queries the native lane. A zero sub-handle means
	 * that part is absent and leaves its field null.
	 */
	private void initSubParameters() {
		long stopLineHandle = LaneParameterNative.jni_GetStopLine(getHandle());
		if (stopLineHandle != 0) {
			StopLineParameter stopLine = new StopLineParameter(stopLineHandle);
			setStopLineParameter(stopLine);
		}
		
		long guideArrowHandle = LaneParameterNative.jni_GetGuideArrow(getHandle());
		if (guideArrowHandle != 0) {
			GuideArrowParameter genow = new GuideArrowParameter(guideArrowHandle);
			setGuideArrowParameter(genow);
		}
	}
	
	@Override
	protected void setIsDisposable(boolean bMode) {
		super.setIsDisposable(bMode);
	}
	
	public void dispose() {
		if (!getIsDisposable()) {
			String strMsgString = InternalResource.loadString("dispose()", InternalResource.HandleUndisposableObject, ""
					+ "ThreeDDesigner_resources");
			throw new UnsupportedOperationException(strMsgString);
		}
		dispose(getIsDisposable());
	}

	/**
	 * Children go first because this lane owns them, and their dispose(true) skips the
	 * undisposable check set when they were attached.
	 */
	protected void dispose(boolean bDisposing) {
		if (bDisposing) {
			if (guideArrowParameter != null) {
				guideArrowParameter.dispose(true);
			}
			if (stopLineParameter != null) {
				stopLineParameter.dispose(true);
			}
			
			if (0 != getHandle()) {
				LaneParameterNative.jni_Delete(getHandle());
				clearHandle();
			}
		}
	}
	
	@Override
	protected long getHandle() {
		return super.getHandle();
	}
	
	public void setWidth(double width) {
		if (0 == getHandle()) {
			String strInfo = InternalResource.loadString("setWidth", InternalResource.HandleObjectHasBeenDisposed, InternalResource.BundleName);
			throw new IllegalStateException(strInfo);
		}
		
		LaneParameterNative.jni_SetWidth(getHandle(), width);
	}
	
	public double getWidth() {
		if (0 == getHandle()) {
			String strInfo = InternalResource.loadString("getWidth", InternalResource.HandleObjectHasBeenDisposed, InternalResource.BundleName);
			throw new IllegalStateException(strInfo);
		}
		
		return LaneParameterNative.jni_GetWidth(getHandle());
	}
	
	public void setDirection(Direction direction) {
		if (0 == getHandle()) {
			String strInfo = InternalResource.loadString("setDirection", InternalResource.HandleObjectHasBeenDisposed, InternalResource.BundleName);
			throw new IllegalStateException(strInfo);
		}
		
		// Only the constant's value crosses to native code; a null direction throws
		// NullPointerException here.
		LaneParameterNative.jni_SetDirection(getHandle(), direction.value());
	}
	
	public Direction getDirection() {
		if (0 == getHandle()) {
			String strInfo = InternalResource.loadString("getDirection", InternalResource.HandleObjectHasBeenDisposed, InternalResource.BundleName);
			throw new IllegalStateException(strInfo);
		}
		
		int n = LaneParameterNative.jni_GetDirection(getHandle());
		// Native code 0 maps to FORWARD; 1 and any unknown code map to BACKWARD.
		switch (n) {
		case 0:
			return Direction.FORWARD;
		case 1:
		default:
			return Direction.BACKWARD;
		}
	}
	
	public void setLaneType(LaneType laneType) {
		if (0 == getHandle()) {
			String strInfo = InternalResource.loadString("setLaneType", InternalResource.HandleObjectHasBeenDisposed, InternalResource.BundleName);
			throw new IllegalStateException(strInfo);
		}
		
		LaneParameterNative.jni_SetLaneType(getHandle(), laneType.value());
	}
	
	public LaneType getLaneType() {
		if (0 == getHandle()) {
			String strInfo = InternalResource.loadString("getLaneType", InternalResource.HandleObjectHasBeenDisposed, InternalResource.BundleName);
			throw new IllegalStateException(strInfo);
		}
		
		int n = LaneParameterNative.jni_GetLaneType(getHandle());
		// Codes 0, 1 and 2 map to DRIVING, SIDEWALK and SHOULDER; any other code falls back to
		// DRIVING.
		switch (n) {
		case 0:
			return LaneType.DRIVING;
		case 1:
			return LaneType.SIDEWALK;
		case 2:
			return LaneType.SHOULDER;
		default:
			return LaneType.DRIVING;
		}
	}
	
	/**
	 * Attaches an arrow to this lane, or detaches the current one when given null, which sends
	 * handle 0 to the native lane.
	 */
	public void setGuideArrowParameter(GuideArrowParameter guideArrow) {
		if (0 == getHandle()) {
			String strInfo = InternalResource.loadString("setGuideArrowParameter", InternalResource.HandleObjectHasBeenDisposed, InternalResource.BundleName);
			throw new IllegalStateException(strInfo);
		}
		
		// An arrow owned by another lane is refused, so it stays tied to one lane until that lane
		// lets it go.
		if (guideArrow != null && guideArrow.m_LaneParameter != null && guideArrow.m_LaneParameter != this) {
			throw new IllegalStateException("GuideArrowParameterOccupied");
		}
		
		LaneParameterNative.jni_SetGuideArrow(getHandle(), (null == guideArrow) ? 0 : guideArrow.getHandle());
		
		// A replaced arrow is detached and its native object deleted. Passing the current arrow
		// again keeps it, which GuideArrowParameter's setters rely on.
		if (this.guideArrowParameter != null && this.guideArrowParameter != guideArrow) {
			this.guideArrowParameter.m_LaneParameter = null;
			this.guideArrowParameter.dispose(true);
		}
		
		this.guideArrowParameter = guideArrow;
		
		// Being undisposable stops callers from freeing the arrow through dispose() while this
		// lane still holds its handle.
		if (this.guideArrowParameter != null) {
			this.guideArrowParameter.setIsDisposable(false);
			this.guideArrowParameter.m_LaneParameter = this;
		}
	}
	
	public GuideArrowParameter getGuideArrowParameter() {
		if (0 == getHandle()) {
			String strInfo = InternalResource.loadString("getGuideArrowParameter", InternalResource.HandleObjectHasBeenDisposed, InternalResource.BundleName);
			throw new IllegalStateException(strInfo);
		}
		
		return this.guideArrowParameter;
	}
	
	/**
	 * Follows the same ownership steps as setGuideArrowParameter, applied to the stop line.
	 */
	public void setStopLineParameter(StopLineParameter stopLine) {
		if (0 == getHandle()) {
			String strInfo = InternalResource.loadString("setStopLineParameter", InternalResource.HandleObjectHasBeenDisposed, InternalResource.BundleName);
			throw new IllegalStateException(strInfo);
		}
		
		if (stopLine != null && stopLine.m_LaneParameter != null && stopLine.m_LaneParameter != this) {
			throw new IllegalStateException("StopLineParameterOccupied");
		}
		
		LaneParameterNative.jni_SetStopLine(getHandle(), (null == stopLine) ? 0 : stopLine.getHandle());
		
		// A replaced stop line is detached and then deleted; passing the current one again keeps
		// it.
		if (this.stopLineParameter != null && this.stopLineParameter != stopLine) {
			this.stopLineParameter.m_LaneParameter = null;
			this.stopLineParameter.dispose(true);
		}
		
		this.stopLineParameter = stopLine;
		
		if (this.stopLineParameter != null) {
			this.stopLineParameter.setIsDisposable(false);
			this.stopLineParameter.m_LaneParameter = this;
		}
	}
	
	public StopLineParameter getStopLineParameter() {
		if (0 == getHandle()) {
			String strInfo = InternalResource.loadString("getStopLineParameter", InternalResource.HandleObjectHasBeenDisposed, InternalResource.BundleName);
			throw new IllegalStateException(strInfo);
		}
		
		return this.stopLineParameter;
	}
}
