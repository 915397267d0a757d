/*
 * Checks the street editor's lifecycle and ownership rules. The editor is a singleton until it is
 * disposed, and a road stores a copy of the parameter it is given. Lane, stop-line and
 * intersection parameters each belong to one owner at a time; while attached they refuse their own
 * dispose, and they are released when their owner replaces them.
 */
package com.torrerio.realspace.threeddesigner.street;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;

import org.junit.Test;

import com.torrerio.data.Point3D;
import com.torrerio.data.Point3Ds;
import com.torrerio.data.Rectangle2D;

// The street editor needs no licence; its Java keeps bounds and lines as coordinate arrays and
// decides who owns the road, lane, stop line and intersection parameters.
public class StreetEditorTest {

	@Test
	public void editorKeepsItsBoundsAndRefusesMissingRoads() {
		StreetEditor editor = StreetEditor.getInstance();
		assertSame(editor, StreetEditor.getInstance());
		// The arguments are left, bottom, right and top, as the four assertions below show.
		editor.setBounds(new Rectangle2D(116.3, 39.9, 116.5, 40.1));
		Rectangle2D bounds = editor.getBounds();
		assertEquals(116.3, bounds.getLeft(), 0);
		assertEquals(39.9, bounds.getBottom(), 0);
		assertEquals(116.5, bounds.getRight(), 0);
		assertEquals(40.1, bounds.getTop(), 0);
		assertThrows(IllegalArgumentException.class, () -> editor.updateRoads(null));
		assertThrows(IllegalArgumentException.class, () -> editor.updateIntersections(null));
		editor.dispose();
		// Dispose clears the singleton, so the next getInstance builds a new editor, while the old
		// one refuses any further save.
		assertNotSame(editor, StreetEditor.getInstance());
		assertThrows(IllegalStateException.class, () -> editor.save("streets"));
	}

	@Test
	public void roadKeepsItsLineAndACopyOfItsParameter() {
		Road road = new Road();
		road.setReferenceLine(new Point3Ds(new Point3D[] { new Point3D(0, 0, 1), new Point3D(50, 0, 2), new Point3D(90, 40, 3) }));
		// A one-point line is ignored rather than replacing the three-point line set just before.
		road.setReferenceLine(new Point3Ds(new Point3D[] { new Point3D(5, 5, 5) }));
		Point3Ds line = road.getReferenceLine();
		assertEquals(3, line.getCount());
		assertEquals(50, line.getItem(1).getX(), 0);
		assertEquals(40, line.getItem(2).getY(), 0);
		assertEquals(3, line.getItem(2).getZ(), 0);

		RoadParameter parameter = new RoadParameter();
		parameter.setSegmentID(7);
		road.setParameter(parameter);
		RoadParameter kept = road.getParameter();
		// The road holds its own copy: disposing the caller's parameter leaves the copy's segment
		// ID of 7 intact, and the copy refuses dispose because the road owns it.
		assertNotSame(parameter, kept);
		parameter.dispose();
		assertEquals(7, kept.getSegmentID());
		assertThrows(UnsupportedOperationException.class, kept::dispose);
	}

	@Test
	public void parametersBelongToOneOwner() {
		LaneParameter left = new LaneParameter();
		LaneParameter right = new LaneParameter();
		RoadParameter road = new RoadParameter();
		road.setLanes(new LaneParameter[] { left, right });
		assertThrows(UnsupportedOperationException.class, left::dispose);
		road.setLanes(new LaneParameter[] { right });
		// Dropping left from the lane array releases and frees it, so using it afterwards throws.
		assertThrows(IllegalStateException.class, left::getWidth);
		assertEquals(1, road.getLanes().length);

		StopLineParameter stop = new StopLineParameter();
		right.setStopLineParameter(stop);
		// The stop line already belongs to right, so attaching it to a second lane throws.
		assertThrows(IllegalStateException.class, () -> new LaneParameter().setStopLineParameter(stop));

		Intersection crossing = new Intersection();
		IntersectionParameter first = new IntersectionParameter();
		crossing.setParameter(first);
		assertSame(first, crossing.getParameter());
		assertThrows(UnsupportedOperationException.class, first::dispose);
		// Replacing the parameter releases first, which is why its dispose succeeds on the next
		// line.
		crossing.setParameter(new IntersectionParameter());
		first.dispose();
	}
}
