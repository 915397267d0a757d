/*
 * Checks 3D transportation analysis: path finding stops at the licence check, the weight
 * collection marks the setting dirty and rejects mistakes, copies keep their own entries, and the
 * parameter holds either node IDs or points but not both. Weight names are treated without regard
 * to case, both for removal and for duplicate detection.
 */
package com.torrerio.realspace.networkanalyst;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import org.junit.Test;

import com.torrerio.data.Point3D;
import com.torrerio.data.Point3Ds;

public class TransportationAnalyst3DTest {

	@Test
	public void findingAPathEndsAtTheLicenceRefusal() {
		TransportationAnalystSetting3D setting = new TransportationAnalystSetting3D();
		TransportationAnalystParameter3D parameter = new TransportationAnalystParameter3D();
		parameter.setNodes(new int[] { 1, 5 });
		// Both load and findPath are inside the try, so the licence refusal may come from either
		// call. An AssertionError from fail is not caught.
		try {
			TransportationAnalyst3D analyst = new TransportationAnalyst3D();
			analyst.setAnalystSetting(setting);
			analyst.load();
			analyst.findPath(parameter);
			fail("the analysis ran without a licence");
		} catch (IllegalStateException e) {
			assertTrue(e.getMessage().contains("License"));
		}
	}

	@Test
	public void weightFieldChangesMarkTheSettingDirty() {
		TransportationAnalystSetting3D setting = new TransportationAnalystSetting3D();
		setting.setNetworkDirty(false);
		setting.setWeightDirty(false);
		WeightFieldInfo3D time = new WeightFieldInfo3D();
		time.setName("Time");
		setting.getWeightFieldInfos().add(time);
		assertTrue(setting.isNetworkDirty());
		assertTrue(setting.isWeightDirty());
		// The count is 2 because the default "Length" entry is kept and "Time" is added after it.
		assertEquals(2, setting.getWeightFieldInfos().getCount());

		setting.setNetworkDirty(false);
		// The name is given in lower case, yet indexOf("Length") returns -1 afterwards, so removal
		// by name ignores case.
		setting.getWeightFieldInfos().remove("length");
		assertTrue(setting.isNetworkDirty());
		assertEquals(-1, setting.getWeightFieldInfos().indexOf("Length"));
	}

	@Test
	public void copiedWeightFieldInfosHoldTheirOwnEntries() {
		WeightFieldInfos3D infos = new TransportationAnalystSetting3D().getWeightFieldInfos();
		WeightFieldInfos3D copy = new WeightFieldInfos3D(infos);
		WeightFieldInfo3D time = new WeightFieldInfo3D();
		time.setName("Time");
		copy.add(time);
		// Renaming the original's first entry must not change the copy's first entry, so the copy
		// constructor has to copy the entries rather than share them.
		infos.get(0).setName("Time");
		assertEquals("Length", copy.get(0).getName());
	}

	@Test
	public void weightFieldInfosRejectMistakes() {
		TransportationAnalystSetting3D setting = new TransportationAnalystSetting3D();
		try {
			setting.setWeightFieldInfos(new WeightFieldInfos3D());
			fail();
		} catch (IllegalArgumentException e) {
			assertEquals("value\nThe weight field information must not be empty.", e.getMessage());
		}
		WeightFieldInfo3D same = new WeightFieldInfo3D();
		// "LENGTH" differs from the default "Length" only in case, and it is still rejected as a
		// duplicate name.
		same.setName("LENGTH");
		try {
			setting.getWeightFieldInfos().add(same);
			fail();
		} catch (IllegalArgumentException e) {
			assertTrue(e.getMessage().endsWith("The specified name already exists."));
		}
	}

	@Test
	public void parameterKeepsEitherNodesOrPoints() {
		TransportationAnalystParameter3D parameter = new TransportationAnalystParameter3D();
		parameter.setNodes(new int[] { 3, 7 });
		Point3Ds points = new Point3Ds();
		points.add(new Point3D(1, 2, 3));
		parameter.setPoints(points);
		// Setting points discards the node IDs set just before.
		assertNull(parameter.getNodes());
		// Clearing the caller's list afterwards leaves the parameter's one point in place, so
		// setPoints keeps its own copy of the points.
		points.clear();
		assertEquals(1, parameter.getPoints().getCount());

		TransportationAnalystParameter3D copy = new TransportationAnalystParameter3D(parameter);
		assertEquals(3.0, copy.getPoints().getItem(0).getZ(), 0);
		// In the copy, setting nodes discards the copied points, which is the reverse of the rule
		// checked above.
		copy.setNodes(new int[] { 4 });
		assertNull(copy.getPoints());
		assertArrayEquals(new int[] { 4 }, copy.getNodes());
	}
}
