/*
 * Checks that a facility analysis stops at the licence check when it loads, and that the weight
 * collection of a setting marks the setting as changed and stays separate from a copy's
 * collection.
 */
package com.torrerio.realspace.networkanalyst;

import static org.junit.Assert.assertEquals;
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
			// fail throws AssertionError, which the catch below does not catch, so an analysis
			// that loads without a licence fails the test.
			fail("the analysis ran without a licence");
		} catch (IllegalStateException e) {
			assertTrue(e.getMessage().contains("License"));
		}
	}

	@Test
	public void weightFieldChangesAskForARebuild() {
		FacilityAnalystSetting3D setting = new FacilityAnalystSetting3D();
		setting.setNeedsRebuild(false);
		setting.setNeedsReload(false);
		// Only the collection is edited, never the setting itself, so the two flags being true
		// again shows that the bindSetting link passes the change back to the setting.
		setting.getWeightFieldInfos().clear();
		assertTrue(setting.isNeedsRebuild());
		assertTrue(setting.isNeedsReload());
	}

	@Test
	public void aCopiedSettingKeepsItsOwnWeights() {
		FacilityAnalystSetting3D setting = new FacilityAnalystSetting3D();
		FacilityAnalystSetting3D copy = new FacilityAnalystSetting3D(setting);
		copy.setNeedsRebuild(false);
		WeightFieldInfo3D time = new WeightFieldInfo3D();
		time.setName("Time");
		copy.getWeightFieldInfos().add(time);
		assertTrue(copy.isNeedsRebuild());
		// The original keeps its single "Length" entry after the copy gains "Time", and editing
		// the copy's "Length" entry leaves the original's FT field at "SmLength".
		assertEquals(1, setting.getWeightFieldInfos().getCount());
		copy.getWeightFieldInfos().get("Length").setFTWeightField("Minutes");
		assertEquals("SmLength", setting.getWeightFieldInfos().get("Length").getFTWeightField());
	}
}
