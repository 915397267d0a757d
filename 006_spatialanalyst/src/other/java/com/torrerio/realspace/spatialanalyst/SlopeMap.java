/*
 * Wraps a native slope-analysis object for a 3D scene and mirrors most of its display settings in
 * Java fields. The constructor checks the shared license and then creates the native object, whose
 * handle every later call depends on. Each setter first pushes its value to the native side and
 * then caches it, so the matching getter returns the cached value without asking native code.
 * After settings are in place, build runs the analysis against the scene and clear removes it.
 * Once dispose has zeroed the handle, every accessor throws IllegalStateException instead of
 * reaching native code.
 */
package com.torrerio.realspace.spatialanalyst;

import com.torrerio.data.Geometry;
import com.torrerio.data.License;
import com.torrerio.data.Point3D;
import com.torrerio.realspace.Scene;

import java.awt.Color;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

public class SlopeMap extends InternalHandleDisposable {
	private Scene scene;

	private Geometry coverageRegion = null;

	/**
	 * Defaults like this one are only Java-side starting values; the constructor does not send
	 * them to the native object.
	 */
	private double opacity = 1.0;

	private SlopeDisplayMode displayStyle = SlopeDisplayMode.FACE_AND_ARROW;

	private double minVisibleSlope = 0.0;

	private double maxVisibleSlope = 90.0;

	private boolean borderVisible = false;

	private Color borderColor = Color.YELLOW;

	/**
	 * Built once when the class loads and shared by every instance, so checkLicense locks on this
	 * one object.
	 */
	private static License license = InternalToolkitSpatialAnalyst3D.verifyLicense(InternalToolkitSpatialAnalyst3D.managerProducts(InternalToolkitSpatialAnalyst3D.getRealspaceSpatialAnalystProducts()));

	/**
	 * Verification returns 0 on success; any other code is turned into a message by License and
	 * raised as IllegalStateException.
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

	public SlopeMap(Scene scene) {
		// Runs before any native allocation, so a failed license check leaves no handle to
		// release.
		checkLicense();

		this.scene = scene;
		long handle = SlopMapNative.jni_New("");
		setHandle(handle, true);
	}

	/**
	 * Repeated calls are harmless: the native delete runs only while the handle is non-zero, and
	 * the handle is then reset to 0.
	 */
	public void dispose() {
		if (getHandle() != 0L) {
			SlopMapNative.jni_Delete(getHandle());
		}
		setHandle(0L);
	}

	public Geometry getCoverageRegion() {
		if (getHandle() == 0L) {
			String msg = InternalResource.loadString("getCoverageRegion()", "Handle_ObjectHasBeenDisposed", "spatialanalyst3d_resources");

			throw new IllegalStateException(msg);
		}

		// Returns the caller's original geometry, not the clone that was given to the native
		// object.
		return this.coverageRegion;
	}

	public void setCoverageRegion(Geometry geometry) {
		if (getHandle() == 0L) {
			String msg = InternalResource.loadString("setCoverageRegion()", "Handle_ObjectHasBeenDisposed", "spatialanalyst3d_resources");

			throw new IllegalStateException(msg);
		}

		// Null and disposed geometries are rejected before cloning, because clone and the handle
		// lookup need a live object.
		if (geometry == null) {
			String msg = InternalResource.loadString("geometry", "Global_ArgumentNull", "spatialanalyst3d_resources");
			throw new IllegalArgumentException(msg);
		}

		if (InternalHandle.getHandle(geometry) == 0L) {
			String msg = InternalResource.loadString("geometry", "Global_ArgumentObjectHasBeenDisposed", "spatialanalyst3d_resources");

			throw new IllegalArgumentException(msg);
		}

		// the copy is handed to the native object, so Java must not dispose it
		Geometry geometryTmp = geometry.clone();
		InternalHandleDisposable.setIsDisposable(geometryTmp, false);

		long handle = InternalHandle.getHandle(geometryTmp);
		SlopMapNative.jni_SetCoverageRegion(getHandle(), handle);
		// Cached only after the native call returns, so a failing native call leaves the old
		// region in place.
		this.coverageRegion = geometry;
	}

	public double getOpacity() {
		if (getHandle() == 0L) {
			String msg = InternalResource.loadString("getOpacity()", "Handle_ObjectHasBeenDisposed", "spatialanalyst3d_resources");

			throw new IllegalStateException(msg);
		}

		return this.opacity;
	}

	public void setOpacity(double opacity) {
		if (getHandle() == 0L) {
			String msg = InternalResource.loadString("setOpacity()", "Handle_ObjectHasBeenDisposed", "spatialanalyst3d_resources");

			throw new IllegalStateException(msg);
		}

		// No range check happens in Java; whatever the caller passes goes straight to native code.
		SlopMapNative.jni_SetOpacity(getHandle(), opacity);
		this.opacity = opacity;
	}

	public SlopeDisplayMode getDisplayStyle() {
		if (getHandle() == 0L) {
			String msg = InternalResource.loadString("getDisplayStyle()", "Handle_ObjectHasBeenDisposed", "spatialanalyst3d_resources");

			throw new IllegalStateException(msg);
		}

		return this.displayStyle;
	}

	public void setDisplayStyle(SlopeDisplayMode displayStyle) {
		if (getHandle() == 0L) {
			String msg = InternalResource.loadString("setDisplayStyle()", "Handle_ObjectHasBeenDisposed", "spatialanalyst3d_resources");

			throw new IllegalStateException(msg);
		}

		// The enum is passed to native code as its integer UGC value, not as the Java object.
		int em = InternalEnum.getUGCValue(displayStyle);
		SlopMapNative.jni_SetDisplayStyle(getHandle(), em);
		this.displayStyle = displayStyle;
	}

	public double getMinVisibleSlope() {
		if (getHandle() == 0L) {
			String msg = InternalResource.loadString("getMinVisibleSlope()", "Handle_ObjectHasBeenDisposed", "spatialanalyst3d_resources");

			throw new IllegalStateException(msg);
		}

		return this.minVisibleSlope;
	}

	public void setMinVisibleSlope(double minVisibleSlope) {
		if (getHandle() == 0L) {
			String msg = InternalResource.loadString("setMinVisibleSlope()", "Handle_ObjectHasBeenDisposed", "spatialanalyst3d_resources");

			throw new IllegalStateException(msg);
		}

		SlopMapNative.jni_SetMinVisibleSlope(getHandle(), minVisibleSlope);
		this.minVisibleSlope = minVisibleSlope;
	}

	public double getMaxVisibleSlope() {
		if (getHandle() == 0L) {
			String msg = InternalResource.loadString("getMaxVisibleSlope()", "Handle_ObjectHasBeenDisposed", "spatialanalyst3d_resources");

			throw new IllegalStateException(msg);
		}

		return this.maxVisibleSlope;
	}

	public void setMaxVisibleSlope(double maxVisibleSlope) {
		if (getHandle() == 0L) {
			String msg = InternalResource.loadString("setMaxVisibleSlope()", "Handle_ObjectHasBeenDisposed", "spatialanalyst3d_resources");

			throw new IllegalStateException(msg);
		}

		SlopMapNative.jni_SetMaxVisibleSlope(getHandle(), maxVisibleSlope);
		this.maxVisibleSlope = maxVisibleSlope;
	}

	public boolean isBorderVisible() {
		if (getHandle() == 0L) {
			String msg = InternalResource.loadString("isBorderVisible()", "Handle_ObjectHasBeenDisposed", "spatialanalyst3d_resources");

			throw new IllegalStateException(msg);
		}

		return this.borderVisible;
	}

	public void setBorderVisible(boolean isBorderVisible) {
		if (getHandle() == 0L) {
			String msg = InternalResource.loadString("setBorderVisible()", "Handle_ObjectHasBeenDisposed", "spatialanalyst3d_resources");

			throw new IllegalStateException(msg);
		}

		SlopMapNative.jni_SetBorderVisible(getHandle(), isBorderVisible);
		this.borderVisible = isBorderVisible;
	}

	public Color getBorderColor() {
		if (getHandle() == 0L) {
			String msg = InternalResource.loadString("getBorderColor()", "Handle_ObjectHasBeenDisposed", "spatialanalyst3d_resources");

			throw new IllegalStateException(msg);
		}

		return this.borderColor;
	}

	public void setBorderColor(Color borderColor) {
		if (getHandle() == 0L) {
			String msg = InternalResource.loadString("setBorderColor()", "Handle_ObjectHasBeenDisposed", "spatialanalyst3d_resources");

			throw new IllegalStateException(msg);
		}

		// The colour crosses as the packed ARGB int from getRGB, so alpha is kept; a null colour
		// throws NullPointerException here.
		SlopMapNative.jni_SetBorderColor(getHandle(), borderColor.getRGB());
		this.borderColor = borderColor;
	}

	/**
	 * The table is not cached in Java; getColorDictTable reads it back from the native object.
	 */
	public void setColorDictTable(HashMap<Double, Color> table) {
		if (getHandle() == 0L) {
			String msg = InternalResource.loadString("setColorDictTable()", "Handle_ObjectHasBeenDisposed", "spatialanalyst3d_resources");

			throw new IllegalStateException(msg);
		}

		int length = table.size();
		// Keys and colours go into parallel arrays, so index i in both holds one entry; an empty
		// map sends two empty arrays.
		double[] keys = new double[length];
		int[] values = new int[length];
		Set<Map.Entry<Double, Color>> et = table.entrySet();
		Iterator<Map.Entry<Double, Color>> it = et.iterator();
		Map.Entry<Double, Color> item = null;
		// Array order follows the HashMap's iteration order, which is unspecified. Each key still
		// stays paired with its own colour. A null key or colour throws NullPointerException
		// during unboxing or getRGB.
		for (int i = 0; i < length; i++) {
			item = it.next();
			keys[i] = item.getKey();
			values[i] = ((Color) item.getValue()).getRGB();
		}

		SlopMapNative.jni_SetColorDictTable(getHandle(), keys, values);
	}

	public HashMap<Double, Color> getColorDictTable() {
		if (getHandle() == 0L) {
			String msg = InternalResource.loadString("getColorDictTable()", "Handle_ObjectHasBeenDisposed", "spatialanalyst3d_resources");

			throw new IllegalStateException(msg);
		}

		HashMap<Double, Color> colorTable = new HashMap<Double, Color>();

		double[] keys = SlopMapNative.jni_GetColorTable_Keys(getHandle());

		// The loop below expects this array to be at least as long as the key array.
		int[] values = SlopMapNative.jni_GetColotTable_Colors(getHandle());

		for (int i = 0; i < keys.length; i++) {
			// Using the alpha-aware constructor keeps the round trip intact: a colour with alpha
			// 128 set via getRGB comes back with alpha 128.
			colorTable.put(keys[i], new Color(values[i], true));
		}

		return colorTable;
	}

	/**
	 * Returns the native success flag. The scene handle is taken at call time, so build works on
	 * the scene given to the constructor.
	 */
	public boolean build() {
		if (getHandle() == 0L) {
			String msg = InternalResource.loadString("build()", "Handle_ObjectHasBeenDisposed", "spatialanalyst3d_resources");

			throw new IllegalStateException(msg);
		}

		return SlopMapNative.jni_Build(getHandle(), InternalHandle.getHandle(this.scene));
	}

	public void clear() {
		if (getHandle() == 0L) {
			String msg = InternalResource.loadString("clear()", "Handle_ObjectHasBeenDisposed", "spatialanalyst3d_resources");

			throw new IllegalStateException(msg);
		}

		SlopMapNative.jni_Clear(getHandle(), InternalHandle.getHandle(this.scene));
	}

	/**
	 * This flag goes only to native code, with no Java field and no getter.
	 */
	public void setTextVisible(boolean isTextVisible) {
		if (getHandle() == 0L) {
			String msg = InternalResource.loadString("setTextVisible()", "Handle_ObjectHasBeenDisposed", "spatialanalyst3d_resources");

			throw new IllegalStateException(msg);
		}

		SlopMapNative.jni_IsShowText(getHandle(), isTextVisible);
	}

	/**
	 * Only the point's three coordinates are sent, so the result is whatever native code computes
	 * at that x, y, z.
	 */
	public double getSlopeValue(Point3D point3d) {
		if (getHandle() == 0L) {
			String msg = InternalResource.loadString("getSlopeValue()", "Handle_ObjectHasBeenDisposed", "spatialanalyst3d_resources");

			throw new IllegalStateException(msg);
		}

		return SlopMapNative.jni_GetSlopeValue(getHandle(), point3d.getX(), point3d.getY(), point3d.getZ());
	}

	public double getSlopeDirectionValue(Point3D point3d) {
		if (getHandle() == 0L) {
			String msg = InternalResource.loadString("getSlopeDirectionValue()", "Handle_ObjectHasBeenDisposed", "spatialanalyst3d_resources");

			throw new IllegalStateException(msg);
		}

		return SlopMapNative.jni_GetSlopeDirectionValue(getHandle(), point3d.getX(), point3d.getY(), point3d.getZ());
	}

}
