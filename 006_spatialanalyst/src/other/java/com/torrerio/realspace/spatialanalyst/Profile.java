/*
 * Wraps a native profile object that is configured with a start point, an end point and an extend
 * height, built against the Scene given at construction, and then read back as a bitmap, as corner
 * positions or as a model and layer lookup at a screen point. The constructor checks the shared
 * license and then creates the native object. Every public method other than the constructor and
 * dispose() throws IllegalStateException when the handle is 0, which is the state dispose() leaves
 * behind. Setters push values into native code before caching them in Java fields, and the point
 * and height getters return those caches rather than asking native code.
 */
package com.torrerio.realspace.spatialanalyst;

import com.torrerio.data.License;
import com.torrerio.data.Point3D;
import com.torrerio.realspace.Scene;
import com.torrerio.ui.InternalBufferImage;

import java.awt.Point;
import java.awt.image.BufferedImage;

public class Profile extends com.torrerio.data.InternalHandleDisposable {
	/**
	 * Resolved once when the class loads and shared by all instances; checkLicense locks on it so
	 * concurrent constructors do not call verify() on it at the same time.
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
		// Any verify() result other than 0 counts as failure and its code becomes the exception
		// message, so a constructor that fails here never creates a native object.
		if (result != 0) {
			String message = License.getErrorMessage(result);
			throw new IllegalStateException(message);
		}

	}

	private Scene scene;

	private Point3D startPoint = new Point3D(0.0D, 0.0D, 0.0D);

	private Point3D endPoint = new Point3D(0.0D, 0.0D, 0.0D);

	private double extendHeight = 0.0D;

	public Profile(Scene scene) {
		checkLicense();
		this.scene = scene;
		long l = ProfileNative.jni_New("");
		setHandle(l, true);
	}

	public void dispose() {
		if (getHandle() != 0L) {
			ProfileNative.jni_Delete(getHandle());
		}
		// Zeroing the handle even when it was already 0 makes a second dispose() a no-op, and
		// makes every later call throw instead of passing a freed handle to native code.
		setHandle(0L);
	}

	public Point3D getStartPoint() {
		if (getHandle() == 0L) {
			String str = InternalResource
					.loadString("getStartPoint()",
							"Handle_ObjectHasBeenDisposed",
							"spatialanalyst3d_resources");
			throw new IllegalStateException(str);
		}

		return startPoint;
	}

	public void setStartPoint(Point3D startPoint) {
		if (getHandle() == 0L) {
			String str = InternalResource
					.loadString("setStartPoint()",
							"Handle_ObjectHasBeenDisposed",
							"spatialanalyst3d_resources");
			throw new IllegalStateException(str);
		}

		// Native code is updated before the cache, so if this call throws, getStartPoint still
		// returns the old point; a null argument fails here with NullPointerException.
		ProfileNative.jni_SetStartPoint(getHandle(), startPoint.getX(),
				startPoint.getY(), startPoint.getZ());
		// The caller's object itself is stored, so later changes to it show up in getStartPoint()
		// but are not sent to native code.
		this.startPoint = startPoint;
	}

	public Point3D getEndPoint() {
		if (getHandle() == 0L) {
			String str = InternalResource
					.loadString("getEndPoint()", "Handle_ObjectHasBeenDisposed",
							"spatialanalyst3d_resources");
			throw new IllegalStateException(str);
		}

		return endPoint;
	}

	public void setEndPoint(Point3D endPoint) {
		if (getHandle() == 0L) {
			String str = InternalResource
					.loadString("setEndPoint()", "Handle_ObjectHasBeenDisposed",
							"spatialanalyst3d_resources");
			throw new IllegalStateException(str);
		}

		ProfileNative.jni_SetEndPoint(getHandle(), endPoint.getX(),
				endPoint.getY(), endPoint.getZ());
		this.endPoint = endPoint;
	}

	public double getExtendHeight() {
		if (getHandle() == 0L) {
			String str = InternalResource.loadString(
					"getExtendHeight()", "Handle_ObjectHasBeenDisposed",
					"spatialanalyst3d_resources");
			throw new IllegalStateException(str);
		}

		return extendHeight;
	}

	public void setExtendHeight(double extendHeight) {
		if (getHandle() == 0L) {
			String str = InternalResource.loadString(
					"setExtendHeight()", "Handle_ObjectHasBeenDisposed",
					"spatialanalyst3d_resources");
			throw new IllegalStateException(str);
		}

		ProfileNative.jni_setExtendHeight(getHandle(), extendHeight);
		this.extendHeight = extendHeight;
	}

	public BufferedImage outputProfileToBitMap() {
		if (getHandle() == 0L) {
			String str = InternalResource.loadString(
					"outputMapToBitmap()", "Handle_ObjectHasBeenDisposed",
					"spatialanalyst3d_resources");
			throw new IllegalStateException(str);
		}
		BufferedImage localBufferedImage = null;
		int[] bounds = new int[2];
		// Native code writes the width into bounds[0] and the height into bounds[1]; for example
		// {640, 480} yields a 640 by 480 result.
		ProfileNative.jni_GetImageBounds(getHandle(), bounds);
		int mapWidth = bounds[0];
		int mapHeight = bounds[1];
		InternalBufferImage localInternalBufferImage = new InternalBufferImage(
				mapWidth, mapHeight);
		ProfileNative.jni_OutputSceneToBitmap(getHandle(),
				com.torrerio.data.InternalHandleDisposable.getHandle(localInternalBufferImage));
		// The native rendering is copied into a fresh three-byte BGR image, so any alpha is
		// dropped; BufferedImage rejects a width or height of 0 with IllegalArgumentException.
		localBufferedImage = new BufferedImage(mapWidth, mapHeight,
				BufferedImage.TYPE_3BYTE_BGR);
		localBufferedImage.getGraphics().drawImage(
				localInternalBufferImage.getMemoryImage(), 0, 0, null);
		localInternalBufferImage.dispose();
		return localBufferedImage;
	}

	public Point3D getLeftTopPosition() {
		if (getHandle() == 0L) {
			String str = InternalResource
					.loadString("getLeftTopPosition()",
							"Handle_ObjectHasBeenDisposed",
							"spatialanalyst3d_resources");
			throw new IllegalStateException(str);
		}
		double[] position = new double[3];
		// Native code fills x, y and z at indexes 0, 1 and 2, and a new Point3D is returned on
		// every call.
		ProfileNative.jni_GetLeftTopPosition(getHandle(), position);
		return new Point3D(position[0], position[1], position[2]);
	}

	public Point3D getRightBottomPosition() {
		if (getHandle() == 0L) {
			String str = InternalResource
					.loadString("getRightBottomPosition()",
							"Handle_ObjectHasBeenDisposed",
							"spatialanalyst3d_resources");
			throw new IllegalStateException(str);
		}
		double[] position = new double[3];
		ProfileNative.jni_GetRightBottomPosition(getHandle(), position);
		return new Point3D(position[0], position[1], position[2]);
	}

	public boolean build() {
		if (getHandle() == 0L) {
			String str = InternalResource
					.loadString("build()", "Handle_ObjectHasBeenDisposed",
							"spatialanalyst3d_resources");
			throw new IllegalStateException(str);
		}

		// The scene handle is looked up on each call, so build, clear and the model lookup all
		// work on the constructor's Scene; the flag comes straight from native code.
		boolean result = ProfileNative.jni_Build(getHandle(),
				InternalHandle.getHandle(scene));

		return result;
	}

	public void clear() {
		if (getHandle() == 0L) {
			String str = InternalResource
					.loadString("clear()", "Handle_ObjectHasBeenDisposed",
							"spatialanalyst3d_resources");
			throw new IllegalStateException(str);
		}

		ProfileNative.jni_Clear(getHandle(), InternalHandle.getHandle(scene));
	}

	public Point getModelIDAndLayerIndex(Point point) {
		if (getHandle() == 0L) {
			String str = InternalResource.loadString(
					"getModelIDAndLayerIndex()", "Handle_ObjectHasBeenDisposed",
					"spatialanalyst3d_resources");
			throw new IllegalStateException(str);
		}
		int[] id = new int[2];
		// The point's coordinates go in as doubles; native code fills id[0] and id[1], which
		// become the x and y of the returned Point.
		ProfileNative.jni_GetModelIDAndLayerIndex(getHandle(), InternalHandle
				.getHandle(scene), point.getX(), point.getY(), id);
		return new Point(id[0], id[1]);
	}

}
