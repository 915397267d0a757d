/*
 * Stand-in for the ARCore device library (com.google.ar.core), which is not served here: only the
 * members that the Torrerio Android classes call. There is no AR device behind it.
 */
package com.google.ar.core;

import android.view.MotionEvent;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class Frame {

	public Camera getCamera() {
		return new Camera();
	}

	public List<HitResult> hitTest(MotionEvent motionEvent) {
		return new ArrayList<HitResult>();
	}

	public LightEstimate getLightEstimate() {
		return new LightEstimate();
	}

	public <T extends Trackable> Collection<T> getUpdatedTrackables(Class<T> filterType) {
		return new ArrayList<T>();
	}
}
