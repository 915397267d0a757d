/*
 * Checks the guards on the IDW and kriging parameters. A search mode the algorithm cannot use
 * throws IllegalStateException and leaves the previous mode in place. A power of zero throws
 * IllegalArgumentException. The kriging point-count limit is accepted only in quadtree mode.
 */
package com.torrerio.realspace.spatialanalyst;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.fail;

import org.junit.Test;

// Interpolation parameters are built without a licence; the Java side keeps the search mode
// and checks the values that the chosen algorithm and search mode allow.
public class InterpolationParameter3DTest {

	@Test
	public void idwParameterKeepsItsSearchModeAndRejectsWrongValues() {
		InterpolationIDWParameter3D parameter = new InterpolationIDWParameter3D(2, SearchMode.KDTREE_FIXED_RADIUS, 50, 12);
		assertSame(InterpolationAlgorithmType.IDW, parameter.getType());
		try {
			parameter.setSearchMode(SearchMode.QUADTREE);
			fail();
		} catch (IllegalStateException e) {
			assertEquals("searchMode\nThe type is not supported.", e.getMessage());
		}
		// The refused QUADTREE change left the KDTREE_FIXED_RADIUS mode given to the constructor.
		assertSame(SearchMode.KDTREE_FIXED_RADIUS, parameter.getSearchMode());
		try {
			parameter.setPower(0);
			fail();
		} catch (IllegalArgumentException e) {
			assertEquals("value\nThe value must be greater than zero.", e.getMessage());
		}
	}

	@Test
	public void krigingPointCountNeedsTheQuadtreeSearchMode() {
		InterpolationKrigingParameter3D parameter = new InterpolationKrigingParameter3D();
		// A default kriging parameter starts in KDTREE_FIXED_COUNT mode, where the maximum point
		// count does not apply.
		assertSame(SearchMode.KDTREE_FIXED_COUNT, parameter.getSearchMode());
		try {
			parameter.setMaxPointCountForInterpolation(200);
			fail();
		} catch (IllegalStateException e) {
			assertEquals("setMaxPointCountForInterpolation()\n"
					+ "The setting does not apply to the interpolation algorithm or search mode.", e.getMessage());
		}
		// Switching to QUADTREE first is what lets the same call with 200 succeed.
		parameter.setSearchMode(SearchMode.QUADTREE);
		parameter.setMaxPointCountForInterpolation(200);
		assertSame(SearchMode.QUADTREE, parameter.getSearchMode());
	}
}
