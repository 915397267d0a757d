/*
 * Checks that CSG primitives refuse zero or negative sizes, missing or too few profiles and empty
 * paths with IllegalArgumentException. A disposed box can neither be copied nor read. A lofted
 * body returns its path point for point.
 */
package com.torrerio.realspace.threeddesigner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import java.util.ArrayList;
import java.util.Collections;

import org.junit.Test;

import com.torrerio.data.Point3D;
import com.torrerio.data.Point3Ds;

// CSG primitives need no licence; their Java checks the sizes and profiles and marshals point paths.
public class CSGPrimitivesTest {

	@Test
	public void primitivesRejectWrongSizesAndProfiles() {
		CircleProfile circle = new CircleProfile();
		// Only the zero third size makes Box(2, 1, 0) fail, since the same sizes with 3 succeed
		// below.
		assertThrows(IllegalArgumentException.class, () -> new Box(2, 1, 0));
		assertThrows(IllegalArgumentException.class, () -> new Cone(-1, 3));
		assertThrows(IllegalArgumentException.class, () -> new Table3D(2, 2, 1, 1, 0));
		assertThrows(IllegalArgumentException.class, () -> new ExtrudedBody(circle, new Point3D(0, 0, 1), 0));
		assertThrows(IllegalArgumentException.class, () -> new ExtrudedBody(null, new Point3D(0, 0, 1), 5));
		assertThrows(IllegalArgumentException.class, () -> new LoftedBody(circle, new Point3Ds()));
		assertThrows(IllegalArgumentException.class,
				() -> new SectionLoftedBody(new ArrayList<CSGProfile>(Collections.singletonList(circle))));
		assertThrows(IllegalArgumentException.class, () -> new Revol(circle, 0, 0));

		Box box = new Box(2, 1, 3);
		box.dispose();
		// Copying a disposed box counts as an argument error, while reading its length counts as a
		// state error.
		assertThrows(IllegalArgumentException.class, () -> new Box(box));
		assertThrows(IllegalStateException.class, box::getLength);
	}

	@Test
	public void loftedBodyKeepsItsPathAsCoordinates() {
		Point3Ds path = new Point3Ds(new Point3D[] { new Point3D(0, 0, 0), new Point3D(0, 5, 1) });
		LoftedBody pipe = new LoftedBody(new CircleProfile(), path);
		// The three-point path replaces the two-point path given to the constructor.
		pipe.setLoftPath(new Point3Ds(new Point3D[] { new Point3D(1, 2, 3), new Point3D(4, 5, 6), new Point3D(7, 8, 9) }));
		Point3Ds back = pipe.getLoftPath();
		assertEquals(3, back.getCount());
		// Point i is expected at (3i+1, 3i+2, 3i+3); for example i = 1 gives (4, 5, 6). So x, y
		// and z come back in order for every point.
		for (int i = 0; i < 3; i++) {
			assertEquals(3 * i + 1, back.getItem(i).getX(), 0);
			assertEquals(3 * i + 2, back.getItem(i).getY(), 0);
			assertEquals(3 * i + 3, back.getItem(i).getZ(), 0);
		}
	}
}
