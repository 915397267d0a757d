/*
 * Stand-in for the ARCore sample renderers that the Android SceneControl uses (they come with the AR
 * device library, not with the product): only the members it calls. There is no AR device behind it.
 */
package com.torrerio.realspace;

import android.view.SurfaceView;

import com.google.ar.core.Plane;
import com.google.ar.core.Pose;

import java.util.Collection;
import java.util.HashMap;

public class PlaneRenderer {

	/** The scene control is taken as its Android view: this module is built before the product. */
	public void drawPlanes(SurfaceView sceneControl, Collection<Plane> allPlanes, Pose cameraPose,
			HashMap<Integer, Boolean> planeVisible) {
	}
}
