package com.torrerio.realspace;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowSurfaceView;

import android.app.Activity;
import android.os.Looper;
import android.view.SurfaceHolder;

// The Android scene control in an activity: its scene starts on the render thread once the
// surface exists and is made again when the surface comes back; AR mode is gated by the mobile AR module.
@RunWith(RobolectricTestRunner.class)
public class AndroidSceneControlTest {

	/** Creates the control's surface as Android does and waits until its render thread has handled it. */
	public static void createSurface(SceneControl control) throws InterruptedException {
		// The render thread is static and shared. Its handler must exist before surface callbacks
		// can be handed to it. This loop has no timeout.
		while (SceneControl.mRenderThread.handler == null) {
			Thread.sleep(5);
		}
		ShadowSurfaceView.FakeSurfaceHolder holder = shadowOf(control).getFakeSurfaceHolder();
		for (SurfaceHolder.Callback callback : holder.getCallbacks()) {
			callback.surfaceCreated(holder);
		}
		// Work posted to the render thread after surface creation runs only once that creation is
		// handled. The ten-second wait fails the test instead of hanging.
		CountDownLatch rendered = new CountDownLatch(1);
		control.postRunnable(rendered::countDown);
		assertTrue(rendered.await(10, TimeUnit.SECONDS));
		// Results posted back to the main thread, such as the init callback, are delivered here.
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void sceneStartsWithTheSurfaceAndEndsAtTheLicenceRefusal() throws Exception {
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		SceneControl control = new SceneControl(activity);
		activity.setContentView(control);
		// There is no surface yet, so there is no scene.
		IllegalStateException early = assertThrows(IllegalStateException.class, control::getScene);
		assertTrue(early.getMessage().contains("disposed"));

		String[] inited = new String[1];
		// The listener and both visibilities are set before the surface exists and checked after
		// it, so they must survive creation.
		control.sceneControlInitedComplete(info -> inited[0] = info);
		control.setNavigationControlVisible(true);
		control.setStatusBarVisible(true);
		createSurface(control);

		// This is the exact text the init callback reports on success.
		assertEquals("控件初始化成功", inited[0]);
		assertNotEquals(0, control.getHandle());
		assertTrue(control.isNavigationControlVisible());
		assertTrue(control.isStatusBarVisible());
		IllegalStateException refused = assertThrows(IllegalStateException.class, control::getScene);
		assertTrue(refused.getMessage().contains("License"));
	}

	@Test
	public void controlKeepsItsHandleAndActionThroughPauseAndResume() throws Exception {
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		SceneControl control = new SceneControl(activity);
		activity.setContentView(control);
		createSurface(control);
		control.setAction(Action3D.PAN3D);

		// paused, the surface goes; resumed, it comes back and the engine makes the control again
		ShadowSurfaceView.FakeSurfaceHolder holder = shadowOf(control).getFakeSurfaceHolder();
		for (SurfaceHolder.Callback callback : holder.getCallbacks()) {
			// This is what happens to the surface on pause. The createSurface below is the resume.
			callback.surfaceDestroyed(holder);
		}
		createSurface(control);

		assertNotEquals(0, control.getHandle());
		assertEquals(Action3D.PAN3D, control.getAction());
	}

	@Test
	public void arModeNeedsTheMobileARModule() {
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		SceneControl control = new SceneControl(activity);
		IllegalStateException refused = assertThrows(IllegalStateException.class, () -> new ARControl(activity, control));
		// The refusal names the missing module.
		assertTrue(refused.getMessage().contains("MOBILE_MODULE_3D_SpatialAnalyst_Runtime"));
	}
}
