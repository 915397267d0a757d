/*
 * Stand-in for the ARCore device library (com.google.ar.core), which is not served here: only the
 * members that the Torrerio Android classes call. There is no AR device behind it.
 */
package com.google.ar.core;

import java.nio.FloatBuffer;

public class Plane implements Trackable {

	public TrackingState getTrackingState() {
		return TrackingState.PAUSED;
	}

	public FloatBuffer getPolygon() {
		return FloatBuffer.allocate(0);
	}

	public Pose getCenterPose() {
		return new Pose();
	}

	public boolean isPoseInPolygon(Pose pose) {
		return false;
	}
}
