/*
 * Wraps a native 3D viewshed analysis tied to a scene, with the same license check, handle
 * lifecycle and disposed-handle guards as the other analysis classes. Viewer position, fields of
 * view, colours and quality are sent to native code and also cached in Java, and their getters
 * return the cached values. Direction, pitch and distance are not cached, so their getters always
 * query the native object and reflect any change made on the native side. After the settings are
 * configured, build computes the viewshed in the scene and clear removes it. dispose releases the
 * native object and zeroes the handle.
 */
package com.torrerio.realspace.spatialanalyst;

import com.torrerio.data.License;
import com.torrerio.data.Point3D;
import com.torrerio.realspace.Scene;

import java.awt.Color;

public class Viewshed3D extends InternalHandleDisposable {
	private Scene scene;
	/**
	 * Only a Java-side default, like the fields below; the constructor does not send it to the
	 * native object.
	 */
	private Point3D viewerPosition = new Point3D(0.0, 0.0, 0.0);

	private double horizontalFov = 90.0;
	private double verticalFov = 60.0;
	private Color visibleAreaColor = Color.GREEN;
	private Color hiddenAreaColor = Color.RED;
	private Color hintLineColor = Color.WHITE;
	private AnalysisQuality quality = AnalysisQuality.MEDIUM;

	/**
	 * Loaded once per class and shared by all viewsheds; checkLicense locks on it while it
	 * verifies.
	 */
	private static License license = InternalToolkitSpatialAnalyst3D.verifyLicense(InternalToolkitSpatialAnalyst3D.managerProducts(InternalToolkitSpatialAnalyst3D.getRealspaceSpatialAnalystProducts()));

	/**
	 * A non-zero result from verify becomes an IllegalStateException with the license's own
	 * message.
	 */
	private static void checkLicense() {
		int result = -1;
		synchronized (license) {
			result = license.verify();
		}

		if (result != 0) {
			String errorMessage = License.getErrorMessage(result);
			throw new IllegalStateException(errorMessage);
		}
	}

	public Viewshed3D(Scene scene) {
		// The license is checked first, so a rejected caller never allocates a native object.
		checkLicense();

		this.scene = scene;
		long handle = Viewshed3DNative.jni_New("");
		setHandle(handle, true);
	}

	/**
	 * The handle is always reset to 0, so a second dispose skips the native delete, and later
	 * calls to any accessor throw.
	 */
	public void dispose() {
		if (getHandle() != 0L) {
			Viewshed3DNative.jni_Delete(getHandle());
		}
		setHandle(0L);
	}

	public Point3D getViewerPosition() {
		if (getHandle() == 0L) {
			String msg = InternalResource.loadString("getViewerPosition()", "Handle_ObjectHasBeenDisposed", "spatialanalyst3d_resources");

			throw new IllegalStateException(msg);
		}
		// Returns the same object that was last passed to the setter, or the origin default, not a
		// value read from native code.
		return this.viewerPosition;
	}

	public void setViewerPosition(Point3D viewerPosition) {
		if (getHandle() == 0L) {
			String msg = InternalResource.loadString("setViewerPosition()", "Handle_ObjectHasBeenDisposed", "spatialanalyst3d_resources");

			throw new IllegalStateException(msg);
		}
		// Only the coordinates cross to native code; a null point throws NullPointerException
		// before anything is sent or cached.
		Viewshed3DNative.jni_SetViewerPosition(getHandle(), viewerPosition.getX(), viewerPosition.getY(), viewerPosition.getZ());
		this.viewerPosition = viewerPosition;
	}

	public double getDirection() {
		if (getHandle() == 0L) {
			String msg = InternalResource.loadString("getDirection()", "Handle_ObjectHasBeenDisposed", "spatialanalyst3d_resources");

			throw new IllegalStateException(msg);
		}

		// Read from native code on every call, because this class keeps no direction field.
		return Viewshed3DNative.jni_GetDirection(getHandle());
	}

	public void setDirection(double direction) {
		if (getHandle() == 0L) {
			String msg = InternalResource.loadString("setDirection()", "Handle_ObjectHasBeenDisposed", "spatialanalyst3d_resources");

			throw new IllegalStateException(msg);
		}
		// Not cached, so getDirection shows the value native code stores, which may differ from
		// the one passed here.
		Viewshed3DNative.jni_SetDirection(getHandle(), direction);
	}

	public double getPitch() {
		if (getHandle() == 0L) {
			String msg = InternalResource.loadString("getPitch()", "Handle_ObjectHasBeenDisposed", "spatialanalyst3d_resources");

			throw new IllegalStateException(msg);
		}

		// Like direction, pitch is read from native code each time rather than from a Java field.
		return Viewshed3DNative.jni_GetPitch(getHandle());
	}

	public void setPitch(double pitch) {
		if (getHandle() == 0L) {
			String msg = InternalResource.loadString("setPitch()", "Handle_ObjectHasBeenDisposed", "spatialanalyst3d_resources");

			throw new IllegalStateException(msg);
		}
		Viewshed3DNative.jni_SetPitch(getHandle(), pitch);
	}

	public double getHorizontalFov() {
		if (getHandle() == 0L) {
			String msg = InternalResource.loadString("getHorizontalFov()", "Handle_ObjectHasBeenDisposed", "spatialanalyst3d_resources");

			throw new IllegalStateException(msg);
		}

		return this.horizontalFov;
	}

	public void setHorizontalFov(double horizontalFov) {
		if (getHandle() == 0L) {
			String msg = InternalResource.loadString("setHorizontalFov()", "Handle_ObjectHasBeenDisposed", "spatialanalyst3d_resources");

			throw new IllegalStateException(msg);
		}

		// Cached only after the native call returns; Java applies no range check to the angle.
		Viewshed3DNative.jni_SetHorizontalFov(getHandle(), horizontalFov);
		this.horizontalFov = horizontalFov;
	}

	public double getVerticalFov() {
		if (getHandle() == 0L) {
			String msg = InternalResource.loadString("getVerticalFov()", "Handle_ObjectHasBeenDisposed", "spatialanalyst3d_resources");

			throw new IllegalStateException(msg);
		}

		return this.verticalFov;
	}

	public void setVerticalFov(double verticalFov) {
		if (getHandle() == 0L) {
			String msg = InternalResource.loadString("setVerticalFov()", "Handle_ObjectHasBeenDisposed", "spatialanalyst3d_resources");

			throw new IllegalStateException(msg);
		}
		Viewshed3DNative.jni_SetVerticalFov(getHandle(), verticalFov);
		this.verticalFov = verticalFov;
	}

	public double getDistance() {
		if (getHandle() == 0L) {
			String msg = InternalResource.loadString("getDistance()", "Handle_ObjectHasBeenDisposed", "spatialanalyst3d_resources");

			throw new IllegalStateException(msg);
		}

		// Queried from native code, so it reflects setDistance and any native-side update alike.
		return Viewshed3DNative.jni_GetDistance(getHandle());
	}

	public void setDistance(double distance) {
		if (getHandle() == 0L) {
			String msg = InternalResource.loadString("setDistance()", "Handle_ObjectHasBeenDisposed", "spatialanalyst3d_resources");

			throw new IllegalStateException(msg);
		}

		Viewshed3DNative.jni_SetDistance(getHandle(), distance);
	}

	public Color getVisibleAreaColor() {
		if (getHandle() == 0L) {
			String msg = InternalResource.loadString("getVisibleAreaColor()", "Handle_ObjectHasBeenDisposed", "spatialanalyst3d_resources");

			throw new IllegalStateException(msg);
		}

		return this.visibleAreaColor;
	}

	public void setVisibleAreaColor(Color visibleAreaColor) {
		if (getHandle() == 0L) {
			String msg = InternalResource.loadString("setVisibleAreaColor()", "Handle_ObjectHasBeenDisposed", "spatialanalyst3d_resources");

			throw new IllegalStateException(msg);
		}

		// Sent as a packed ARGB int, so the alpha in the Color reaches native code.
		Viewshed3DNative.jni_SetVisibleAreaColor(getHandle(), visibleAreaColor.getRGB());
		this.visibleAreaColor = visibleAreaColor;
	}

	public Color getHiddenAreaColor() {
		if (getHandle() == 0L) {
			String msg = InternalResource.loadString("getHiddenAreaColor()", "Handle_ObjectHasBeenDisposed", "spatialanalyst3d_resources");

			throw new IllegalStateException(msg);
		}

		return this.hiddenAreaColor;
	}

	public void setHiddenAreaColor(Color hiddenAreaColor) {
		if (getHandle() == 0L) {
			String msg = InternalResource.loadString("setHiddenAreaColor()", "Handle_ObjectHasBeenDisposed", "spatialanalyst3d_resources");

			throw new IllegalStateException(msg);
		}

		Viewshed3DNative.jni_SetHiddenAreaColor(getHandle(), hiddenAreaColor.getRGB());
		this.hiddenAreaColor = hiddenAreaColor;
	}

	public Color getHintLineColor() {
		if (getHandle() == 0L) {
			String msg = InternalResource.loadString("getHintLineColor()", "Handle_ObjectHasBeenDisposed", "spatialanalyst3d_resources");

			throw new IllegalStateException(msg);
		}

		return this.hintLineColor;
	}

	public void setHintLineColor(Color hintLineColor) {
		if (getHandle() == 0L) {
			String msg = InternalResource.loadString("setHintLineColor()", "Handle_ObjectHasBeenDisposed", "spatialanalyst3d_resources");

			throw new IllegalStateException(msg);
		}

		Viewshed3DNative.jni_SetHintLineColor(getHandle(), hintLineColor.getRGB());
		this.hintLineColor = hintLineColor;
	}

	public AnalysisQuality getQuality() {
		if (getHandle() == 0L) {
			String msg = InternalResource.loadString("getAnalysisQuality()", "Handle_ObjectHasBeenDisposed", "spatialanalyst3d_resources");

			throw new IllegalStateException(msg);
		}

		return this.quality;
	}

	public void setQuality(AnalysisQuality quality) {
		if (getHandle() == 0L) {
			String msg = InternalResource.loadString("setAnalysisQuality()", "Handle_ObjectHasBeenDisposed", "spatialanalyst3d_resources");

			throw new IllegalStateException(msg);
		}

		// The quality enum is sent to native code as its integer UGC value.
		int em = InternalEnum.getUGCValue(quality);
		Viewshed3DNative.jni_SetAnalysisQuality(getHandle(), em);
		this.quality = quality;
	}

	/**
	 * The point's coordinates are passed to native code, and nothing is cached here. Any change to
	 * distance or direction shows only through the getters that query native code.
	 */
	public void setDistDirByPoint(Point3D point3d) {
		if (getHandle() == 0L) {
			String msg = InternalResource.loadString("setDistDirByPoint()", "Handle_ObjectHasBeenDisposed", "spatialanalyst3d_resources");

			throw new IllegalStateException(msg);
		}
		Viewshed3DNative.jni_SetDistDirByPoint(getHandle(), point3d.getX(), point3d.getY(), point3d.getZ());
	}

	public boolean build() {
		if (getHandle() == 0L) {
			String msg = InternalResource.loadString("build()", "Handle_ObjectHasBeenDisposed", "spatialanalyst3d_resources");

			throw new IllegalStateException(msg);
		}
		// Returns the native success flag for the run, using the scene handle from the scene given
		// at construction.
		return Viewshed3DNative.jni_Build(getHandle(), InternalHandle.getHandle(this.scene));
	}

	public void clear() {
		if (getHandle() == 0L) {
			String msg = InternalResource.loadString("clear()", "Handle_ObjectHasBeenDisposed", "spatialanalyst3d_resources");

			throw new IllegalStateException(msg);
		}
		// Given the scene handle as well, so native code can remove what build added to that
		// scene.
		Viewshed3DNative.jni_Clear(getHandle(), InternalHandle.getHandle(this.scene));
	}
}
