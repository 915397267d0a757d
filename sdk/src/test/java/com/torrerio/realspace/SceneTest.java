/*
 * Checks that a Scene built without a control fails at the licence check, and that Scene's static
 * coordinate helpers return the input list unchanged for a flat non-earth scene and return null
 * for null input.
 */
package com.torrerio.realspace;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;

import org.junit.Test;

import com.torrerio.data.Point3D;
import com.torrerio.data.Workspace;

public class SceneTest {

	@Test
	public void usingASceneWithoutAControlEndsAtTheLicenceRefusal() {
		// The licence message is expected whether or not a workspace is given.
		IllegalStateException empty = assertThrows(IllegalStateException.class, () -> new Scene());
		assertTrue(empty.getMessage().contains("License"));
		Workspace workspace = new Workspace();
		IllegalStateException withWorkspace = assertThrows(IllegalStateException.class, () -> new Scene(workspace));
		assertTrue(withWorkspace.getMessage().contains("License"));
	}

	@Test
	public void coordinateHelpersKeepFlatScenePointsAndSkipMissingInput() {
		ArrayList<Point3D> points = new ArrayList<Point3D>();
		points.add(new Point3D(10, 20, 30));
		Point3D origin = new Point3D(116, 39, 0);
		// For NONEARTHFLAT both conversions hand back the same list object, so no new points are
		// made.
		assertSame(points, Scene.ENUToLonLat(points, origin, SceneType.NONEARTHFLAT));
		assertSame(points, Scene.lonLatToENU(points, origin, SceneType.NONEARTHFLAT));
		// A null point list, null origin or null input point yields null instead of an exception.
		assertNull(Scene.ENUToLonLat(null, origin));
		assertNull(Scene.lonLatToENU(points, null, SceneType.GLOBE));
		assertNull(Scene.getENUTransformMatrix(null));
		assertNull(Scene.cartesianToGeographical(null, SceneType.GLOBE));
	}
}
