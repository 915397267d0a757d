/*
 * Runs one call of each 3D analyser with null or minimal inputs and expects each call to fail
 * while that analyser's class is being initialised. The expected cause is an IllegalStateException
 * whose message mentions the licence. Scene analysers are reached through their constructors, and
 * dataset analysers through static calls or, for proximity, a constructor.
 */
package com.torrerio.realspace.spatialanalyst;

import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import org.junit.Test;

import com.torrerio.data.AltitudeMode;
import com.torrerio.data.CursorType;
import com.torrerio.data.PixelFormat;
import com.torrerio.data.Point2D;
import com.torrerio.data.Point3D;

// Every analyser acquires its licence when its class is initialised, so each job ends at the
// licence service's refusal the first time it is used. A scene is not needed to get there.
public class LicensedAnalysisTest {

	/**
	 * Wraps one analyser call as a lambda so that assertRefused can run it inside its try block.
	 */
	private interface Job {
		void run();
	}

	/**
	 * Passes only when the job throws ExceptionInInitializerError whose cause is an
	 * IllegalStateException with "License" in its message. A normal return fails with the job's
	 * name, and any other exception escapes, failing the test as an error.
	 */
	private static void assertRefused(String name, Job job) {
		try {
			job.run();
			fail(name + " ran without a licence");
		} catch (ExceptionInInitializerError e) {
			assertTrue(name, e.getCause() instanceof IllegalStateException);
			assertTrue(name, e.getCause().getMessage().contains("License"));
		}
	}

	@Test
	public void sceneAnalysesEndAtTheLicenceRefusal() {
		// Every analyser here is a separate class, so each first use triggers its own initialiser
		// and therefore its own refusal.
		assertRefused("visibility", () -> VisibilityAnalyst3D.isVisible(new Point3D(0, 0, 10), new Point3D(5, 5, 0)));
		assertRefused("sightline", () -> new Sightline(null));
		assertRefused("viewshed", () -> new Viewshed3D(null));
		assertRefused("multi viewshed", () -> new MultiViewShed3D(null));
		assertRefused("skyline", () -> new Skyline(null));
		assertRefused("view dome", () -> new ViewDome(null));
		assertRefused("slope map", () -> new SlopeMap(null));
		assertRefused("contour map", () -> new ContourMap(null));
		assertRefused("profile", () -> new Profile(null));
		assertRefused("shadow query", () -> new ShadowVisibilityQuery(null));
		assertRefused("sunlight", () -> new SunlightAnalysis(null));
		assertRefused("collision", () -> new CollisionAnalysis(null));
		assertRefused("projection image", () -> new ProjectionImage(null));
		assertRefused("oblique model", () -> new ObliquePhotogrammetry3DModel(null));
	}

	@Test
	public void datasetAnalysesEndAtTheLicenceRefusal() {
		assertRefused("plumb profile", () -> ProfileAnalyst.calculatePlumbProfile(new Point2D(116, 39),
				new Point2D(117, 40), null, null, null, "Profile", AltitudeMode.ABSOLUTE));
		// The IDW parameter is built before the call and needs no licence, so the refusal comes
		// from initialising Interpolator3D itself.
		assertRefused("3D interpolation", () -> Interpolator3D.interpolate(new InterpolationIDWParameter3D(),
				new Point3D[] { new Point3D(1, 2, 3) }, new double[] { 4 }, null, 1, null, "Volume", PixelFormat.BIT64));
		assertRefused("grid match", () -> GridMatchAnalyst.gridMatch(null, null, null, "Matched", "Altitude", 10, 2));
		// For proximity the constructor already triggers initialisation, so modelDistanceQuery is
		// never reached.
		assertRefused("proximity", () -> new ProximityAnalyst3D().modelDistanceQuery(null, null, 5, "", CursorType.STATIC));
		assertRefused("grid coding", () -> SpatialGridCoding3D.geoSOTEncode(null));
	}
}
