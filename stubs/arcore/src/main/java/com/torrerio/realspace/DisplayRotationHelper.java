/*
 * Stand-in for the ARCore sample renderers that the Android SceneControl uses (they come with the AR
 * device library, not with the product): only the members it calls. There is no AR device behind it.
 */
package com.torrerio.realspace;

import android.content.Context;

import com.google.ar.core.Session;

public class DisplayRotationHelper {

	public DisplayRotationHelper(Context context) {
	}

	public void onResume() {
	}

	public void onSurfaceChanged(int width, int height) {
	}

	public void updateSessionIfNeeded(Session session) {
	}
}
