/*
 * Wraps a native guide-arrow object through a handle and exposes its start distance and step
 * length. Each accessor first rejects a cleared handle with IllegalStateException. While the arrow
 * is attached to a lane, each setter hands it to that lane again so the lane's native object
 * receives the handle after the change.
 */
package com.torrerio.realspace.threeddesigner.street;

import com.torrerio.data.InternalHandleDisposable;

public class GuideArrowParameter extends InternalHandleDisposable {
	/**
	 * Owning lane, set and cleared only by LaneParameter; while set, the lane has marked this
	 * arrow undisposable.
	 */
	protected LaneParameter m_LaneParameter;
	
	public GuideArrowParameter() {
		long handle = GuideArrowParameterNative.jni_New();
		setHandle(handle, true);
	}
	
	/**
	 * Adopts an existing native handle, as LaneParameter does for the arrow it reads from its
	 * native lane.
	 */
	protected GuideArrowParameter(long handle) {
		dispose();
		setHandle(handle, true);
	}
	
	@Override
	protected void setIsDisposable(boolean bMode) {
		super.setIsDisposable(bMode);
	}
	
	/**
	 * Refused once an owning lane has marked the arrow undisposable; owners call dispose(true)
	 * directly instead.
	 */
	public void dispose() {
		if (!getIsDisposable()) {
			String strMsgString = InternalResource.loadString("dispose()", InternalResource.HandleUndisposableObject, ""
					+ "ThreeDDesigner_resources");
			throw new UnsupportedOperationException(strMsgString);
		}
		dispose(getIsDisposable());
	}

	public void dispose(boolean bDisposing) {
		// Deleting only for a nonzero handle makes a repeated call do nothing.
		if (bDisposing && 0 != getHandle()) {
			GuideArrowParameterNative.jni_Delete(getHandle());
			clearHandle();
		}
	}
	
	@Override
	protected long getHandle() {
		return super.getHandle();
	}
	
	public void setStartDistance(double startDist) {
		if (0 == getHandle()) {
			String strInfo = InternalResource.loadString("setStartDistance", InternalResource.HandleObjectHasBeenDisposed, InternalResource.BundleName);
			throw new IllegalStateException(strInfo);
		}
		
		GuideArrowParameterNative.jni_SetStartDistance(getHandle(), startDist);
		
		// The lane sees this arrow as its current one, so it only resends the handle and disposes
		// nothing.
		if (m_LaneParameter != null) {
			m_LaneParameter.setGuideArrowParameter(this);
		}
	}
	
	public double getStartDistance() {
		if (0 == getHandle()) {
			String strInfo = InternalResource.loadString("getStartDistance", InternalResource.HandleObjectHasBeenDisposed, InternalResource.BundleName);
			throw new IllegalStateException(strInfo);
		}
		
		return GuideArrowParameterNative.jni_GetStartDistance(getHandle());
	}
	
	public void setStepLength(double stepLen) {
		if (0 == getHandle()) {
			String strInfo = InternalResource.loadString("setStepLength", InternalResource.HandleObjectHasBeenDisposed, InternalResource.BundleName);
			throw new IllegalStateException(strInfo);
		}
		
		GuideArrowParameterNative.jni_SetStepLength(getHandle(), stepLen);
		
		if (m_LaneParameter != null) {
			m_LaneParameter.setGuideArrowParameter(this);
		}
	}
	
	public double getStepLength() {
		if (0 == getHandle()) {
			String strInfo = InternalResource.loadString("getStepLength", InternalResource.HandleObjectHasBeenDisposed, InternalResource.BundleName);
			throw new IllegalStateException(strInfo);
		}
		
		return GuideArrowParameterNative.jni_GetStepLength(getHandle());
	}
}
