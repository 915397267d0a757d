package com.torrerio.realspace.networkanalyst;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.util.Arrays;

import org.junit.Test;

public class NetworkBuilder3DTest {

	// NetworkBuilder3D acquires its licence when the class is initialised, so every job of it
	// ends at the licence service's refusal: the first one when the class is initialised, the
	// later ones because the class stays unusable.
	@Test
	public void everyJobEndsAtTheLicenceRefusal() {
		// The first call must be the first use of NetworkBuilder3D in this JVM; if another test
		// touched the class earlier, this call gets NoClassDefFoundError too.
		try {
			// The arguments are never checked, because class initialisation fails before the
			// method body runs.
			NetworkBuilder3D.buildNetwork(null, null, "SmEdgeID", "SmFNode", "SmTNode", "SmNodeID", null, "Network");
			fail("buildNetwork ran without a licence");
		} catch (ExceptionInInitializerError e) {
			assertTrue(e.getCause() instanceof IllegalStateException);
			assertTrue(e.getCause().getMessage().contains("License"));
		}
		try {
			// This call must come after the first one; it gets NoClassDefFoundError because
			// initialisation has already failed.
			NetworkBuilder3D.check(new NetworkCheckParameter3D());
			fail("check ran without a licence");
		} catch (NoClassDefFoundError expected) {
		}
		try {
			NetworkBuilder3D.fixRingEdgeErrors(null, Arrays.asList(1, 2));
			fail("fixRingEdgeErrors ran without a licence");
		} catch (NoClassDefFoundError expected) {
		}
	}

	@Test
	public void checkParameterRejectsAMissingNetworkDatasetAndEmptyFieldNames() {
		NetworkCheckParameter3D parameter = new NetworkCheckParameter3D();
		try {
			parameter.setNetworkDataset(null);
			fail();
		} catch (IllegalArgumentException e) {
			// The message is the argument name, a newline, then the reason.
			assertEquals("value\nThe argument must not be null.", e.getMessage());
		}
		try {
			// A blank string counts as empty.
			parameter.setNodeIDField(" ");
			fail();
		} catch (IllegalArgumentException e) {
			assertTrue(e.getMessage().endsWith("The string must not be null or empty."));
		}
	}
}
