package com.torrerio.indoor3d;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import android.app.Activity;
import android.view.View;
import android.widget.ListView;

import com.torrerio.data.Workspace;
import com.torrerio.navi.FloorChangeListener;
import com.torrerio.navi.NaviListener;
import com.torrerio.navi.Navigation3D;
import com.torrerio.realspace.AndroidSceneControlTest;
import com.torrerio.realspace.R;
import com.torrerio.realspace.SceneControl;

// The indoor floor list: its layout, how it follows the navigation, and linking it to a scene.
@RunWith(RobolectricTestRunner.class)
public class FloorListView3DTest {

	@Test
	public void floorListFollowsTheNavigationAndLinksToAStartedScene() throws Exception {
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		FloorListView3D floors = new FloorListView3D(activity);
		activity.setContentView(floors);
		ListView list = floors.findViewById(R.id.lst_supermap_floor_list);
		assertEquals(0, list.getAdapter().getCount());
		assertTrue(floors.findViewById(R.id.btn_show_all).hasOnClickListeners());

		// the navigation module reports through the listeners the floor list gives it
		List<FloorChangeListener> floorChanges = new ArrayList<FloorChangeListener>();
		List<NaviListener> navigation = new ArrayList<NaviListener>();
		floors.setNavigation3D(new Navigation3D() {
			@Override
			public void setFloorChangeListener(FloorChangeListener listener) {
				floorChanges.add(listener);
			}

			@Override
			public void addNaviInfoListener(NaviListener listener) {
				navigation.add(listener);
			}
		});
		navigation.get(0).onStartNavi();
		assertEquals(View.INVISIBLE, floors.getVisibility());
		navigation.get(0).onStopNavi();
		assertEquals(View.VISIBLE, floors.getVisibility());
		// a floor that is not in the list is kept as the current one without being shown
		floorChanges.get(0).floorChange("indoor_info", "F2");
		assertEquals("F2", floors.getCurrentFloorId());

		SceneControl control = new SceneControl(activity);
		Workspace workspace = new Workspace();
		IllegalStateException early = assertThrows(IllegalStateException.class,
				() -> floors.linkScenepControl(control, workspace));
		assertTrue(early.getMessage().contains("disposed"));
		AndroidSceneControlTest.createSurface(control);
		IllegalStateException refused = assertThrows(IllegalStateException.class,
				() -> floors.linkScenepControl(control, workspace));
		assertTrue(refused.getMessage().contains("License"));
	}
}
