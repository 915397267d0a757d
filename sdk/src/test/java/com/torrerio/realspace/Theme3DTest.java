/*
 * Checks the argument checks of the unique, range and graph 3D themes, and that a disposed theme
 * or item refuses further calls. Each test relies on assertThrows returning the thrown exception
 * so its message can be inspected.
 */
package com.torrerio.realspace;

import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import com.torrerio.data.GeoStyle3D;

public class Theme3DTest {

	@Test
	public void uniqueThemeChecksItsItemsAndDefaults() {
		Theme3DUnique theme = new Theme3DUnique();
		IllegalArgumentException noItem = assertThrows(IllegalArgumentException.class, () -> theme.add(null));
		// The message is expected to begin with the argument name, "item", on a line of its own.
		assertTrue(noItem.getMessage().startsWith("item\n"));
		theme.add(new Theme3DUniqueItem("1", "One", new GeoStyle3D()));
		assertThrows(IllegalArgumentException.class, () -> Theme3DUnique.makeDefault(null, "Kind"));
		// A null copy source is expected to raise IllegalArgumentException here, not
		// NullPointerException.
		assertThrows(IllegalArgumentException.class, () -> new Theme3DUnique((Theme3DUnique) null));
		theme.dispose();
		// After dispose, even a plain count query must fail with IllegalStateException.
		assertThrows(IllegalStateException.class, () -> theme.getCount());
	}

	@Test
	public void rangeThemeTakesOnlyItemsThatEndAfterTheyStart() {
		Theme3DRange theme = new Theme3DRange();
		IllegalArgumentException empty = assertThrows(IllegalArgumentException.class,
				() -> theme.addToHead(new Theme3DRangeItem(5, 5, "Empty", new GeoStyle3D())));
		assertTrue(empty.getMessage().endsWith("The end should be bigger than the start."));
		assertThrows(IllegalArgumentException.class,
				() -> theme.addToTail(new Theme3DRangeItem(9, 2, "Reversed", new GeoStyle3D())));
		assertThrows(IllegalArgumentException.class,
				() -> Theme3DRange.makeDefault(null, "Height", RangeMode3D.EQUALINTERVAL, 3));
	}

	@Test
	public void graphThemeMatchesItemValuesWithItsKeys() {
		Theme3DGraph theme = new Theme3DGraph();
		Theme3DGraphItem item = new Theme3DGraphItem();
		item.setMemoryDoubleValues(new double[] { 1, 2 });
		// The item carries two values, and adding it is expected to fail on a length mismatch
		// between the item's values and the theme's keys.
		IllegalArgumentException mismatch = assertThrows(IllegalArgumentException.class, () -> theme.add(item));
		assertTrue(mismatch.getMessage().endsWith("The values and the keys must have the same length."));
		assertThrows(IllegalArgumentException.class, () -> theme.setBarWidth(-1));
		item.dispose();
		assertThrows(IllegalStateException.class, () -> item.getUniformStyle());
	}
}
