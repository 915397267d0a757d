/*
 * Unit tests for scene-side objects. Most tests build an object, check how it rejects null or
 * missing input, and then check that calls after dispose throw IllegalStateException. The
 * fly-route test also checks that Routes reports each addition to the FlyManager's listeners and
 * keeps a different object from the one passed in. The layer-setting tests check that copy
 * constructors carry over both the values that were set and the defaults.
 */
package com.torrerio.realspace;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;

import java.util.ArrayList;

import org.junit.Test;

public class SceneObjectsTest {

	@Test
	public void featureSetRejectsMissingFeaturesAndUseAfterDispose() {
		Feature3Ds features = new Feature3Ds();
		// The cast selects the Feature3D overload of add; a null feature must fail with
		// NullPointerException.
		assertThrows(NullPointerException.class, () -> features.add((Feature3D) null));
		features.dispose();
		// After dispose even a plain read such as getCount is refused.
		assertThrows(IllegalStateException.class, () -> features.getCount());
	}

	@Test
	public void slopeSettingNeedsARegionAndALiveSource() {
		SlopeSetting setting = new SlopeSetting();
		assertThrows(IllegalArgumentException.class, () -> setting.setCoverageRegion(null));
		setting.dispose();
		// Copying from a disposed setting fails the same way as reading from it.
		assertThrows(IllegalStateException.class, () -> new SlopeSetting(setting));
		assertThrows(IllegalStateException.class, () -> setting.getOpacity());
	}

	@Test
	public void flyRoutesKeepACopyOfEachRouteAndTellTheFlyManagersListeners() {
		FlyManager flyManager = new FlyManager();
		Routes routes = flyManager.getRoutes();
		// A second getRoutes call must return the very same Routes.
		assertSame(routes, flyManager.getRoutes());
		ArrayList<PropertiesChangedEvent> events = new ArrayList<PropertiesChangedEvent>();
		flyManager.addPropertiesChangedListener(events::add);

		Route route = new Route();
		// The first route lands at index 0 and fires exactly one event, whose source is the Routes
		// and not the FlyManager.
		assertEquals(0, routes.add(route));
		assertEquals(1, events.size());
		assertSame(routes, events.get(0).getSource());
		assertSame(FlyEventType.ROUTE_COUNT_CHANGED, events.get(0).getType());
		// The current route is a different object from the one passed to add.
		assertNotSame(route, routes.getCurrentRoute());

		assertThrows(IllegalArgumentException.class, () -> routes.add(null));
		// A rejected null add fires no event, so the count stays at 1.
		assertEquals(1, events.size());
		// Removing an unknown name returns false instead of throwing.
		assertFalse(routes.remove("no such route"));
	}

	@Test
	public void layerSettingsWithoutALayerAreCopiedWhole() {
		Layer3DSettingGrid grid = new Layer3DSettingGrid();
		grid.setGridValueTable(new double[] { 1, 2 });
		// A delta of 0 requires the copy to hold exactly 1 and 2.
		assertArrayEquals(new double[] { 1, 2 }, new Layer3DSettingGrid(grid).getGridValueTable(), 0);

		Layer3DSettingVolume volume = new Layer3DSettingVolume();
		volume.setScaleX(2);
		Layer3DSettingVolume copy = new Layer3DSettingVolume(volume);
		assertEquals(2, copy.getScaleX(), 0);
		// Render mode and opaque rate were never set, so these checks cover the copied defaults:
		// volume rendering and 100.
		assertSame(VolumeRenderMode.VOLUMERENDERING, copy.getRenderMode());
		assertEquals(100, copy.getOpaqueRate());
	}

	@Test
	public void instanceCollectionNeedsAModel() {
		InstanceCollection instances = new InstanceCollection();
		// Adding a null model under a name is refused with IllegalStateException.
		assertThrows(IllegalStateException.class, () -> instances.addModel("tree", null));
	}

	@Test
	public void instancesAreAddedWithNewStatesButNotWithADisposedOne() {
		InstanceCollection instances = new InstanceCollection();
		ArrayList<InstanceObjectState> states = new ArrayList<InstanceObjectState>();
		states.add(new InstanceObjectState());
		states.add(new InstanceObjectState());
		instances.addInstances("tree", states);
		instances.updateInstance(1, states.get(0));
		states.get(1).dispose();
		// One disposed state in the list is enough to make the whole batch add fail.
		assertThrows(IllegalStateException.class, () -> instances.addInstances("tree", states));
	}

	@Test
	public void labelStyleCannotBeUsedAfterDispose() {
		LabelCustomStyle style = new LabelCustomStyle();
		style.setRotateX("[Angle]");
		style.dispose();
		// Once disposed, the style refuses even a read of a value set earlier.
		assertThrows(IllegalStateException.class, () -> style.getRotateX());
	}
}
