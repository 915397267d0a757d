/*
 * Expects a loaded facility analyst to fail with an IllegalStateException that names the licence.
 * Also checks that editing the setting's weight field list sets both its rebuild and reload flags.
 */
package com.torrerio.realspace.networkanalyst;

import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import org.junit.Test;

public class FacilityAnalyst3DTest {

	@Test
	public void facilityAnalysisEndsAtTheLicenceRefusal() {
		FacilityAnalystSetting3D setting = new FacilityAnalystSetting3D();
		setting.setDirectionField("Direction");
		try {
			FacilityAnalyst3D analyst = new FacilityAnalyst3D();
			analyst.setAnalystSetting(setting);
			analyst.load();
			fail("the analysis ran without a licence");
		} catch (IllegalStateException e) {
			assertTrue(e.getMessage().contains("License"));
		}
	}

	@Test
	public void weightFieldChangesAskForARebuild() {
		FacilityAnalystSetting3D setting = new FacilityAnalystSetting3D();
		// Both flags are cleared first, so the asserts below pass only if clearing the weight
		// field infos set them again.
		setting.setNeedsRebuild(false);
		setting.setNeedsReload(false);
		setting.getWeightFieldInfos().clear();
		assertTrue(setting.isNeedsRebuild());
		assertTrue(setting.isNeedsReload());
	}
}
