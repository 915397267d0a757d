/*
 * Groups several Viewshed3D analyses on one Scene behind a single native object. The Java list
 * viewSheds mirrors what has been registered natively. Adding, removing and clearing update both
 * sides and pass the scene handle each time, while getViewshed and getViewShedCount read only the
 * Java list. Every public method throws IllegalStateException once dispose has set the handle to
 * 0.
 */
package com.torrerio.realspace.spatialanalyst;

import com.torrerio.License;
import com.torrerio.realspace.Scene;

import java.util.ArrayList;

public class MultiViewShed3D extends InternalHandleDisposable {
	private static License license;
	static {
		// The license object is resolved once per class load; checkLicense verifies it again on
		// each construction, locking on it so concurrent constructors verify one at a time.
		license = InternalToolkitSpatialAnalyst3D.verifyLicense(InternalToolkitSpatialAnalyst3D
				.managerProducts(InternalToolkitSpatialAnalyst3D.getRealspaceSpatialAnalystProducts()));
	}

	private static void checkLicense() {
		synchronized (license) {
			int nRet = license.verify();
			// Any nonzero verify code is an error, and its message becomes the text of the
			// IllegalStateException.
			if (nRet != 0) {
				String error = License.getErrorMessage(nRet);
				throw new IllegalStateException(error);
			}
		}
	}

	private Scene scene;
	private ArrayList<Viewshed3D> viewSheds = new ArrayList<Viewshed3D>();

	public MultiViewShed3D(Scene scene) {
		checkLicense();
		// The scene is stored without a check; its handle is looked up again at each call that
		// needs it.
		this.scene = scene;
		long handle = MultiViewShed3DNative.jni_New();
		setHandle(handle, true);

	}

	public void dispose() {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("dispose()",
					"Handle_ObjectHasBeenDisposed", "spatialanalyst3d_resources");
			throw new IllegalStateException(message);
		}

		// clear runs first, while the handle is still nonzero, because it rejects a disposed
		// object and needs the native handle to release the view sheds.
		clear();

		if (getHandle() != 0) {
			MultiViewShed3DNative.jni_Delete(this.getHandle());
		}
		this.setHandle(0);

		scene = null;
	}

	public void addViewShed(Viewshed3D viewShed) {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("addViewShed()", "Handle_ObjectHasBeenDisposed",
					"spatialanalyst3d_resources");
			throw new IllegalStateException(message);
		}

		// A null view shed is ignored rather than rejected.
		if (viewShed == null) {
			return;
		}
		this.viewSheds.add(viewShed);

		long nviewHandle = InternalHandle.getHandle(viewShed);
		long ngeoScene = InternalHandle.getHandle(this.scene);

		MultiViewShed3DNative.jni_AddViewShed(getHandle(), nviewHandle, ngeoScene);
	}

	public Viewshed3D getViewshed(int index) {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("getViewshed()", "Handle_ObjectHasBeenDisposed",
					"spatialanalyst3d_resources");
			throw new IllegalStateException(message);
		}
		return this.viewSheds.get(index);
	}

	public void removeViewShed(int index) {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("removeViewShed()", "Handle_ObjectHasBeenDisposed",
					"spatialanalyst3d_resources");
			throw new IllegalStateException(message);
		}
		// The native removal needs the handle of the entry at index, so it runs before the Java
		// list shifts; a bad index throws IndexOutOfBoundsException from ArrayList before any
		// native call.
		long nviewHandle = InternalHandle.getHandle(this.viewSheds.get(index));
		long ngeoScene = InternalHandle.getHandle(this.scene);

		MultiViewShed3DNative.jni_RemoveViewShed(getHandle(), nviewHandle, ngeoScene);
		this.viewSheds.remove(index);
	}

	public int getViewShedCount() {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("getViewShedCount()",
					"Handle_ObjectHasBeenDisposed", "spatialanalyst3d_resources");
			throw new IllegalStateException(message);
		}
		return this.viewSheds.size();
	}

	public boolean build() {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("build()", "Handle_ObjectHasBeenDisposed",
					"spatialanalyst3d_resources");
			throw new IllegalStateException(message);
		}
		long ngeoScene = InternalHandle.getHandle(this.scene);
		return MultiViewShed3DNative.jni_Build(getHandle(), ngeoScene);

	}

	public void clear() {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("clear()", "Handle_ObjectHasBeenDisposed",
					"spatialanalyst3d_resources");
			throw new IllegalStateException(message);
		}
		long ngeoScene = InternalHandle.getHandle(scene);
		// All registered handles are collected in list order and passed in one native call, and
		// after that the Java list is emptied.
		long[] viewHandle = new long[viewSheds.size()];
		for (int i = 0; i < viewSheds.size(); i++) {
			viewHandle[i] = InternalHandle.getHandle(viewSheds.get(i));
		}
		MultiViewShed3DNative.jni_Clear(getHandle(), ngeoScene, viewHandle);
		viewSheds.clear();

	}
}
