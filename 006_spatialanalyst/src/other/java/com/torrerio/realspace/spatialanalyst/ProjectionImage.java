/*
 * Wraps a native projection-image object: a Java BufferedImage is handed over as packed pixels,
 * placed by position, heading, pitch and two fields of view, then built into or cleared from the
 * Scene given at construction. Construction and disposal follow the same license-check and handle
 * pattern as Profile, and every other public method throws IllegalStateException once dispose()
 * has zeroed the handle. Position, fields of view and hint-line visibility are cached in Java
 * after being sent to native code, while heading and pitch are read back from native code each
 * time.
 */
package com.torrerio.realspace.spatialanalyst;

import com.torrerio.data.License;
import com.torrerio.data.Point3D;
import com.torrerio.realspace.Scene;

import java.awt.image.BufferedImage;

public class ProjectionImage extends InternalHandleDisposable {
	/**
	 * Shared license resolved at class load; checkLicense runs in the constructor before any
	 * native object exists, and any non-zero verify() result becomes an IllegalStateException.
	 */
	private static License license = InternalToolkitSpatialAnalyst3D
			.verifyLicense(InternalToolkitSpatialAnalyst3D
					.managerProducts(InternalToolkitSpatialAnalyst3D
							.getRealspaceSpatialAnalystProducts()));

	private static void checkLicense() {
		int result = -1;
		synchronized (license) {
			result = license.verify();
		}
		if (result != 0) {
			String message = License.getErrorMessage(result);
			throw new IllegalStateException(message);
		}

	}

	private Scene scene;

	private Point3D position = new Point3D(0.0D, 0.0D, 0.0D);

	/**
	 * The defaults 90 and 60 live only in Java: the constructor never sends them, so the getters
	 * report them until the setters run, whatever native code starts with.
	 */
	private double horizontalFov = 90.0D;
	private double verticalFov = 60.0D;
	private boolean hintLineVisible = false;

	public ProjectionImage(Scene scene) {
		checkLicense();
		this.scene = scene;
		long l = ProjectionImageNative.jni_New("");
		setHandle(l, true);
	}

	public void dispose() {
		if (getHandle() != 0L) {
			ProjectionImageNative.jni_Delete(getHandle());
		}
		setHandle(0L);
	}

	public Point3D getPosition() {
		if (getHandle() == 0L) {
			String str = InternalResource.loadString(
					"getPosition()", "Handle_ObjectHasBeenDisposed",
					"spatialanalyst3d_resources");
			throw new IllegalStateException(str);
		}
		// Returns the cached object from setPosition, or the origin if it was never set; no native
		// call is made.
		return this.position;
	}

	public void setPosition(Point3D position) {
		if (getHandle() == 0L) {
			String str = InternalResource.loadString(
					"setViewerPosition()", "Handle_ObjectHasBeenDisposed",
					"spatialanalyst3d_resources");
			throw new IllegalStateException(str);
		}

		ProjectionImageNative.jni_SetPosition(getHandle(), position.getX(),
				position.getY(), position.getZ());
		// Stored after the native call and by reference, so later changes to the caller's Point3D
		// are not seen by native code.
		this.position = position;
	}

	public double getHeading() {
		if (getHandle() == 0L) {
			String str = InternalResource.loadString(
					"getHeading()", "Handle_ObjectHasBeenDisposed",
					"spatialanalyst3d_resources");
			throw new IllegalStateException(str);
		}

		// Heading is not cached and is read from native code on each call.
		return ProjectionImageNative.jni_GetHeading(getHandle());
	}

	public void setHeading(double h) {
		if (getHandle() == 0L) {
			String str = InternalResource.loadString(
					"setHeading()", "Handle_ObjectHasBeenDisposed",
					"spatialanalyst3d_resources");
			throw new IllegalStateException(str);
		}

		ProjectionImageNative.jni_SetHeading(getHandle(), h);
	}

	public double getPitch() {
		if (getHandle() == 0L) {
			String str = InternalResource.loadString(
					"getPitch()", "Handle_ObjectHasBeenDisposed",
					"spatialanalyst3d_resources");
			throw new IllegalStateException(str);
		}

		return ProjectionImageNative.jni_GetPitch(getHandle());
	}

	public void setPitch(double p) {
		if (getHandle() == 0L) {
			String str = InternalResource.loadString(
					"setPitch()", "Handle_ObjectHasBeenDisposed",
					"spatialanalyst3d_resources");
			throw new IllegalStateException(str);
		}

		ProjectionImageNative.jni_SetPitch(getHandle(), p);
	}

	public double getHorizontalFov() {
		if (getHandle() == 0L) {
			String str = InternalResource.loadString(
					"getHorizontalFov()", "Handle_ObjectHasBeenDisposed",
					"spatialanalyst3d_resources");
			throw new IllegalStateException(str);
		}

		return this.horizontalFov;
	}

	public void setHorizontalFov(double horizontalFov) {
		if (getHandle() == 0L) {
			String str = InternalResource.loadString(
					"setHorizontalFov()", "Handle_ObjectHasBeenDisposed",
					"spatialanalyst3d_resources");
			throw new IllegalStateException(str);
		}

		ProjectionImageNative.jni_SetHorizontalFov(getHandle(), horizontalFov);
		this.horizontalFov = horizontalFov;
	}

	public double getVerticalFov() {
		if (getHandle() == 0L) {
			String str = InternalResource.loadString(
					"getVerticalFov()", "Handle_ObjectHasBeenDisposed",
					"spatialanalyst3d_resources");
			throw new IllegalStateException(str);
		}

		return this.verticalFov;
	}

	public void setVerticalFov(double verticalFov) {
		if (getHandle() == 0L) {
			String str = InternalResource.loadString(
					"setVerticalFov()", "Handle_ObjectHasBeenDisposed",
					"spatialanalyst3d_resources");
			throw new IllegalStateException(str);
		}

		ProjectionImageNative.jni_SetVerticalFov(getHandle(), verticalFov);
		this.verticalFov = verticalFov;
	}

	public boolean getHintLineVisible() {
		if (getHandle() == 0L) {
			String str = InternalResource.loadString(
					"getHintLineVisible()", "Handle_ObjectHasBeenDisposed",
					"spatialanalyst3d_resources");
			throw new IllegalStateException(str);
		}
		return this.hintLineVisible;
	}

	public void setHintLineVisible(boolean hintLineVisible) {
		if (getHandle() == 0L) {
			String str = InternalResource.loadString(
					"setHintLineColor()", "Handle_ObjectHasBeenDisposed",
					"spatialanalyst3d_resources");
			throw new IllegalStateException(str);
		}
		ProjectionImageNative.jni_SetHintLineVisible(getHandle(), hintLineVisible);
		this.hintLineVisible = hintLineVisible;
	}

	public boolean build() {
		if (getHandle() == 0L) {
			String str = InternalResource.loadString(
					"build()", "Handle_ObjectHasBeenDisposed",
					"spatialanalyst3d_resources");
			throw new IllegalStateException(str);
		}

		// Passes the Scene's handle on each call; the result flag comes straight from native code.
		boolean result = ProjectionImageNative.jni_Build(getHandle(),
				InternalHandle.getHandle(scene));

		return result;
	}

	public void clear() {
		if (getHandle() == 0L) {
			String str = InternalResource.loadString(
					"clear()", "Handle_ObjectHasBeenDisposed",
					"spatialanalyst3d_resources");
			throw new IllegalStateException(str);
		}

		ProjectionImageNative.jni_Clear(getHandle(), InternalHandle.getHandle(scene));
	}

	public void locateToShootingPosition() {
		if (getHandle() == 0L) {
			String str = InternalResource.loadString(
					"locateToShootingPosition()", "Handle_ObjectHasBeenDisposed",
					"spatialanalyst3d_resources");
			throw new IllegalStateException(str);
		}

		// Unlike build and clear, this call passes no scene handle.
		ProjectionImageNative.jni_LocateToShootingPosition(getHandle());
	}

	public void setImage(BufferedImage image) {
		if (getHandle() == 0L) {
			String str = InternalResource.loadString(
					"setImage()", "Handle_ObjectHasBeenDisposed",
					"spatialanalyst3d_resources");
			throw new IllegalStateException(str);
		}
		// A null image fails here with NullPointerException, after the disposal check.
		int width = image.getWidth();
		int height = image.getHeight();
		int[] array = new int[width * height];
		
		// row-major ARGB pixels
		for(int y = 0; y < height; y++){
			for(int x = 0; x < width; x++){
				// getRGB returns each pixel converted to packed ARGB in the default RGB color
				// model; for a 3 by 2 image, pixel (x=2, y=1) lands at index 1*3+2 = 5.
				array[y * width + x] = (image.getRGB(x, y));
			}
		}
	
		// Only the pixel array and its size go to native code; the image is not kept in Java, so
		// there is no getter for it.
		ProjectionImageNative.jni_SetImage(getHandle(), array, width, height);
	}

}
