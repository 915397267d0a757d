package com.torrerio.indoor3d;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import java.lang.reflect.Method;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import android.app.Activity;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;

import com.torrerio.data.Workspace;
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
		View showAll = floors.findViewById(R.id.btn_show_all);
		assertTrue(showAll.hasOnClickListeners());
		// the button's word lies over it: a touch on the word reaches the button
		shadowOf(Looper.getMainLooper()).idle();
		int[] at = new int[2];
		showAll.getLocationInWindow(at);
		// Dispatching from the root view sends the touch through the whole hierarchy, so it
		// reaches the button only if the word over it lets it pass.
		showAll.getRootView().dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN,
				at[0] + showAll.getWidth() / 2f, at[1] + showAll.getHeight() / 2f, 0));
		assertTrue(showAll.isPressed());

		// the engine reports the navigation through Navigation3D's callbacks: a floor change reaches
		// no one before a floor list is linked, then everything reaches the linked floor list
		Navigation3D navigation = new Navigation3D();
		// This is sent before any floor list is linked, so the current floor must stay null.
		engineCalls("floorChangeCallBack", navigation, "indoor_info", "F1");
		assertNull(floors.getCurrentFloorId());
		floors.setNavigation3D(navigation);
		engineCalls("startNaviCallBack", navigation);
		// The list is hidden while navigation runs.
		assertEquals(View.INVISIBLE, floors.getVisibility());
		// floors that are not in the list are kept as the current one without being shown
		for (String floor : new String[] {"F1", "F2", "B1"}) {
			engineCalls("floorChangeCallBack", navigation, "indoor_info", floor);
			assertEquals(floor, floors.getCurrentFloorId());
		}
		engineCalls("arrivedDestinationCallBack", navigation);
		assertEquals(View.VISIBLE, floors.getVisibility());
		// Stopping after a start shows the list again, just as arriving does.
		engineCalls("startNaviCallBack", navigation);
		engineCalls("stopNaviCallBack", navigation);
		assertEquals(View.VISIBLE, floors.getVisibility());

		SceneControl control = new SceneControl(activity);
		Workspace workspace = new Workspace();
		// The control has no surface yet, so it has no scene to link to.
		IllegalStateException early = assertThrows(IllegalStateException.class,
				() -> floors.linkScenepControl(control, workspace));
		assertTrue(early.getMessage().contains("disposed"));
		// With a surface the scene starts, but the test runs without a license, so linking ends at
		// the license check.
		AndroidSceneControlTest.createSurface(control);
		IllegalStateException refused = assertThrows(IllegalStateException.class,
				() -> floors.linkScenepControl(control, workspace));
		assertTrue(refused.getMessage().contains("License"));
	}

	/** Calls one of Navigation3D's callbacks as the engine does. */
	private static void engineCalls(String callBack, Object... arguments) throws Exception {
		// Methods are matched by name alone, so the first one found is used; a renamed callback
		// fails here.
		Method method = Arrays.stream(Navigation3D.class.getDeclaredMethods())
				.filter(m -> m.getName().equals(callBack)).findFirst().orElseThrow();
		method.setAccessible(true);
		// The callbacks are static, so no receiver is passed; for the navigation callbacks the
		// Navigation3D instance is an ordinary argument.
		method.invoke(null, arguments);
	}
}
