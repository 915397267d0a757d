/*
 * Stand-in for the ARCore device library (com.google.ar.core), which is not served here: only the
 * members that the Torrerio Android classes call. There is no AR device behind it.
 */
package com.google.ar.core;

public class Camera {

	public TrackingState getTrackingState() {
		return TrackingState.PAUSED;
	}

	public void getProjectionMatrix(float[] dest, int offset, float near, float far) {
	}

	public void getViewMatrix(float[] viewMatrix, int offset) {
	}

	public Pose getDisplayOrientedPose() {
		return new Pose();
	}
}
