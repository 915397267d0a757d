/*
 * Checks that the licensed 3D designer tools stop before doing any work. Each tool call is wrapped
 * as a Job lambda and handed to assertRefused, which passes only on an initialisation error whose
 * cause chain mentions the licence. Because assertRefused accepts both error types, each call
 * passes whichever test first touched the class.
 */
package com.torrerio.realspace.threeddesigner;

import static org.junit.Assert.fail;

import java.awt.image.BufferedImage;
import java.util.ArrayList;

import org.junit.Test;

import com.torrerio.data.GeoLine3D;
import com.torrerio.data.Point3D;
import com.torrerio.data.Point3Ds;

// Each 3D designer tool acquires its licence when its class is initialised, so every job ends at
// the licence service's refusal: ExceptionInInitializerError the first time, NoClassDefFoundError after.
public class LicensedToolsTest {

	public interface Job {
		void run();
	}

	/**
	 * Returns quietly only on the licence refusal. The AssertionError thrown by fail is not among
	 * the caught types, so it leaves the method unchanged.
	 */
	public static void assertRefused(String name, Job job) {
		try {
			job.run();
			fail(name + " ran without a licence");
		} catch (ExceptionInInitializerError | NoClassDefFoundError e) {
			// String.valueOf turns a null message into "null", so contains cannot throw; the match
			// is case-sensitive on "License".
			for (Throwable t = e; t != null; t = t.getCause()) {
				if (String.valueOf(t.getMessage()).contains("License")) {
					return;
				}
			}
			throw new AssertionError(name + " failed otherwise", e);
		}
	}

	@Test
	public void modellingToolsEndAtTheLicenceRefusal() {
		Point3Ds footprint = new Point3Ds(new Point3D[] { new Point3D(0, 0, 0), new Point3D(10, 0, 0),
				new Point3D(10, 10, 0) });
		assertRefused("model builder", () -> ModelBuilder3D.buildGeoBody(footprint, new double[] { 30 }, new double[] { 0 }));
		assertRefused("boolean operation", () -> BooleanOperator3D.union(new GeoLine3D(footprint), new GeoLine3D()));
		assertRefused("mesh operation", () -> MeshOperator.booleanOperation(new GeoLine3D(), new GeoLine3D(),
				BooleanOperatorType.DIFFERENCE));
		assertRefused("model tools", () -> ModelTools.compose(new ArrayList<>()));
		assertRefused("spatial query", () -> SpatialQuery3D.getRelativePosition(new GeoLine3D(), new GeoLine3D()));
		// A null grid is harmless here because calling a static method initialises its class
		// first, before the method body runs.
		assertRefused("voxel grid", () -> VoxelGridTools.extractISOSurface(null, 0, 10));
		assertRefused("TIN operation", () -> new TINOperation());
	}

	@Test
	public void dataProcessingToolsEndAtTheLicenceRefusal() {
		assertRefused("ground classification", () -> PointCloudProcessor.classifyGround("cloud.las", "ground.las",
				new ClassifyPointCloudGroundParameters()));
		// ImageSetting is built outside assertRefused, so this test needs that class to load
		// without a licence.
		ImageSetting brighter = new ImageSetting();
		brighter.setBrightness(0.2f);
		assertRefused("image toolkit", () -> ImageToolkit.adjustProperties(
				new BufferedImage(4, 4, BufferedImage.TYPE_INT_ARGB), null, brighter));
	}
}
