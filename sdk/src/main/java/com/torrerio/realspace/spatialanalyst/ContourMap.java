/*
 * Drives a native contour line and surface analysis over a scene. The constructor checks the
 * license and creates the native object. Each property setter forwards its value to native code
 * and then stores it in a Java field, and the matching getter returns that field. The color table
 * and coverage area are not cached and are read back from native code instead. build generates the
 * contours in the scene and clear removes them, and every public method except dispose throws
 * IllegalStateException once the handle is zero.
 */
package com.torrerio.realspace.spatialanalyst;

import com.torrerio.License;
import com.torrerio.data.Geometry;
import com.torrerio.data.Rectangle2D;
import com.torrerio.realspace.Scene;

import java.awt.Color;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 *<p>
 * 等值线等值面分析类。
 */
public class ContourMap extends InternalHandleDisposable {

	/**
	 * One license is shared by all instances and resolved when the class loads; checkLicense locks
	 * it so verify calls never run concurrently.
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

	/**
	 * 创建等值线等值面分析对象。
	 * @param scene 分析场景。
	 */
	public ContourMap(Scene scene) {

		super();
		checkLicense();
		this.scene = scene;
		// The license check comes before native creation, so a failed check allocates nothing. The
		// initializer block below runs right after super(), before this body, so the cached
		// defaults are already set.
		setHandle(ContourMapNative.jni_New(""), true);
	}

	/**
	 * These fields cache the last value sent to native code; getters return them, so they stay
	 * accurate only if every change goes through the setters.
	 */
	private double interval;
	private Color lineColor;
	private Geometry coverageRegion;
	private double opacity;
	private ContourDisplayMode displayStyle;
	private double minVisibleAltitude;
	private double maxVisibleAltitude;
	private boolean borderVisible;
	private Color borderColor;

	// 各属性的默认值
	{
		// Defaults are assigned on the Java side only and are never sent to native code, so until
		// a setter is called the getters report these values and not anything read from the native
		// object; for example, getInterval returns 100 right after construction.
		interval = 100;
		lineColor = new Color(0, 255, 255, 255);
		coverageRegion = null;
		opacity = 1;
		displayStyle = ContourDisplayMode.FACE_AND_LINE;
		minVisibleAltitude = 0;
		maxVisibleAltitude = 8844.43;
		borderVisible = false;
		borderColor = Color.YELLOW;
	}

	/**
	 * 获取等值线等值面分析的等值距。
	 * @return 等值线等值面分析的等值距。
	 */
	public double getInterval() {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("getInterval()", "Handle_ObjectHasBeenDisposed",
					"spatialanalyst3d_resources");
			throw new IllegalStateException(message);
		}
		return interval;
	}

	/**
	 * 设置等值线等值面分析的等值距。
	 * @param interval 等值线等值面分析的等值距。
	 */
	public void setInterval(double interval) {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("setInterval()", "Handle_ObjectHasBeenDisposed",
					"spatialanalyst3d_resources");
			throw new IllegalStateException(message);
		}
		// The native call runs first and the cache is written after it, so if native code throws,
		// the cached value stays unchanged.
		ContourMapNative.jni_SetInterval(getHandle(), interval);
		this.interval = interval;
	}

	/**
	 * 获取等值线颜色。
	 * @return 等值线颜色。
	 */
	public Color getLineColor() {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("getLineColor()", "Handle_ObjectHasBeenDisposed",
					"spatialanalyst3d_resources");
			throw new IllegalStateException(message);
		}
		return lineColor;
	}

	/**
	 * 设置等值线颜色。
	 * @param lineColor 等值线颜色。
	 */
	public void setLineColor(Color lineColor) {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("setLineColor()", "Handle_ObjectHasBeenDisposed",
					"spatialanalyst3d_resources");
			throw new IllegalStateException(message);
		}
		// getRGB packs the color as one ARGB int with alpha in the top byte; a null color throws
		// NullPointerException before anything is cached.
		ContourMapNative.jni_SetLineColor(getHandle(), lineColor.getRGB());
		this.lineColor = lineColor;
	}

	/**
	 * 获取等值线等值面分析用于生成等值线等值面的区域。
	 * @return 等值线等值面分析用于生成等值线等值面的区域。
	 */
	public Geometry getCoverageRegion() {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("getCoverageRegion()",
					"Handle_ObjectHasBeenDisposed", "spatialanalyst3d_resources");
			throw new IllegalStateException(message);
		}
		return coverageRegion;
	}

	/**
	 * 设置等值线等值面分析用于生成等值线等值面的区域。
	 * @param geometry 等值线等值面分析用于生成等值线等值面的区域。
	 */
	public void setCoverageRegion(Geometry geometry) {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("setCoverageRegion()",
					"Handle_ObjectHasBeenDisposed", "spatialanalyst3d_resources");
			throw new IllegalStateException(message);
		}
		// Null and disposed geometries are rejected with IllegalArgumentException before any clone
		// is made.
		if (geometry == null) {
			String message = InternalResource.loadString("geometry", "Global_ArgumentNull",
					"spatialanalyst3d_resources");
			throw new IllegalArgumentException(message);
		}
		if (InternalHandle.getHandle(geometry) == 0) {
			String message = InternalResource.loadString("geometry",
					"Global_ArgumentObjectHasBeenDisposed",
					"spatialanalyst3d_resources");
			throw new IllegalArgumentException(message);
		}

		// 拷贝一份并设置copyGeometry为不手动释放
		Geometry copyGeometry = geometry.clone();
		InternalHandleDisposable.setIsDisposable(copyGeometry, false);
		long geoHandle = InternalHandle.getHandle(copyGeometry);
		ContourMapNative.jni_SetCoverageRegion(getHandle(), geoHandle);
		this.coverageRegion = copyGeometry.clone();
	}

	/**
	 * 获取等值线等值面的透明度。
	 * @return 等值线等值面的透明度。
	 */
	public double getOpacity() {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("getOpacity()", "Handle_ObjectHasBeenDisposed",
					"spatialanalyst3d_resources");
			throw new IllegalStateException(message);
		}
		return opacity;
	}

	/**
	 * 设置等值线等值面的透明度。
	 * @param opacity 等值线等值面的透明度。
	 */
	public void setOpacity(double opacity) {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("setOpacity()", "Handle_ObjectHasBeenDisposed",
					"spatialanalyst3d_resources");
			throw new IllegalStateException(message);
		}
		ContourMapNative.jni_SetOpacity(getHandle(), opacity);
		this.opacity = opacity;
	}

	/**
	 * 获取等值线等值面分析显示类型：显示等值线、等值面或两者都显示。
	 * @return 等值线等值面分析显示类型：显示等值线、等值面或两者都显示。
	 */
	public ContourDisplayMode getDisplayStyle() {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("getDisplayStyle()",
					"Handle_ObjectHasBeenDisposed", "spatialanalyst3d_resources");
			throw new IllegalStateException(message);
		}
		return displayStyle;
	}

	/**
	 * 设置等值线等值面分析显示类型：显示等值线、等值面或两者都显示。
	 * @param displayStyle 等值线等值面分析显示类型：显示等值线、等值面或两者都显示。
	 */
	public void setDisplayStyle(ContourDisplayMode displayStyle) {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("setDisplayStyle()",
					"Handle_ObjectHasBeenDisposed", "spatialanalyst3d_resources");
			throw new IllegalStateException(message);
		}
		// The enum is converted to its native value before crossing to native code; for example,
		// FACE_AND_LINE sends 3.
		int tempDisplayStyle = InternalEnum.getUGCValue(displayStyle);
		ContourMapNative.jni_SetDisplayStyle(getHandle(), tempDisplayStyle);
		this.displayStyle = displayStyle;
	}

	/**
	 * 获取控制相应最小可视高度值。
	 * @return 控制相应最小可视高度值。
	 */
	public double getMinVisibleAltitude() {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("getMinVisibleAltitude()",
					"Handle_ObjectHasBeenDisposed", "spatialanalyst3d_resources");
			throw new IllegalStateException(message);
		}
		return minVisibleAltitude;
	}

	/**
	 * 设置控制相应最小可视高度值。
	 * @param minVisibleAltitude 控制相应最小可视高度值。
	 */
	public void setMinVisibleAltitude(double minVisibleAltitude) {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("setMinVisibleAltitude()",
					"Handle_ObjectHasBeenDisposed", "spatialanalyst3d_resources");
			throw new IllegalStateException(message);
		}
		ContourMapNative.jni_SetMinVisibleAltitude(getHandle(), minVisibleAltitude);
		this.minVisibleAltitude = minVisibleAltitude;
	}

	/**
	 * 获取控制相应最大可视高度值。
	 * @return 控制相应最大可视高度值。
	 */
	public double getMaxVisibleAltitude() {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("getMaxVisibleAltitude()",
					"Handle_ObjectHasBeenDisposed", "spatialanalyst3d_resources");
			throw new IllegalStateException(message);
		}
		return maxVisibleAltitude;
	}

	/**
	 * 设置控制相应最大可视高度值。
	 * @param maxVisibleAltitude 控制相应最大可视高度值。
	 */
	public void setMaxVisibleAltitude(double maxVisibleAltitude) {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("setMaxVisibleAltitude()",
					"Handle_ObjectHasBeenDisposed", "spatialanalyst3d_resources");
			throw new IllegalStateException(message);
		}
		ContourMapNative.jni_SetMaxVisibleAltitude(getHandle(), maxVisibleAltitude);
		this.maxVisibleAltitude = maxVisibleAltitude;
	}

	/**
	 * 返回是否显示边界。
	 * @return 是否显示边界。
	 */
	public boolean isBorderVisible() {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("isBorderVisible()",
					"Handle_ObjectHasBeenDisposed", "spatialanalyst3d_resources");
			throw new IllegalStateException(message);
		}
		return borderVisible;
	}

	/**
	 * 指定是否显示边界。
	 * @param borderVisible 是否显示边界。
	 */
	public void setBorderVisible(boolean borderVisible) {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("setBorderVisible()",
					"Handle_ObjectHasBeenDisposed", "spatialanalyst3d_resources");
			throw new IllegalStateException(message);
		}
		ContourMapNative.jni_SetBorderVisible(getHandle(), borderVisible);
		this.borderVisible = borderVisible;
	}

	/**
	 * 获取等值面面片边界颜色。
	 * @return 等值面面片边界颜色。
	 */
	public Color getBorderColor() {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("getCoverageRegion()",
					"Handle_ObjectHasBeenDisposed", "spatialanalyst3d_resources");
			throw new IllegalStateException(message);
		}
		return borderColor;
	}

	/**
	 * 设置等值面面片边界颜色。
	 * @param value 等值面面片边界颜色。
	 */
	public void setBorderColor(Color value) {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("setBorderColor()",
					"Handle_ObjectHasBeenDisposed", "spatialanalyst3d_resources");
			throw new IllegalStateException(message);
		}
		// Uses the same ARGB packing as setLineColor; the default Color.YELLOW packs to
		// 0xFFFFFF00.
		ContourMapNative.jni_SetBorderColor(getHandle(), value.getRGB());
		this.borderColor = value;
	}

	/**
	 * 配置输出等值面的海拔值与相应的输出渲染颜色。
	 * @param colorTable 海拔值与相应的输出渲染颜色。
	 */
	public void setColorDictTable(HashMap<Double, Color> colorTable) {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("setColorDictTable()",
					"Handle_ObjectHasBeenDisposed", "spatialanalyst3d_resources");
			throw new IllegalStateException(message);
		}
		// Flattens the map into parallel key and color arrays in the map's iteration order, so
		// index i of each array describes one entry. An empty map sends two empty arrays, and a
		// null key or color throws NullPointerException. The table is not cached;
		// getColorDictTable reads it back from native code.
		int size = colorTable.size();
		double[] keys = new double[size];
		int[] colors = new int[size];
		Iterator<Map.Entry<Double, Color>> iterator = colorTable.entrySet().iterator();
		Map.Entry<Double, Color> entry;
		for (int index = 0; index < size; index++) {
			entry = iterator.next();
			keys[index] = entry.getKey().doubleValue();
			colors[index] = entry.getValue().getRGB();
		}
		ContourMapNative.jni_SetColorDictTable(getHandle(), keys, colors);
	}

	/**
	 * 获取配置的等值面的海拔值与相应的输出渲染颜色。
	 * @return 配置的等值面的海拔值与相应的输出渲染颜色。
	 */
	public HashMap<Double, Color> getColorDictTable() {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("getColorDictTable()",
					"Handle_ObjectHasBeenDisposed", "spatialanalyst3d_resources");
			throw new IllegalStateException(message);
		}
		HashMap<Double, Color> colorTable = new HashMap<Double, Color>();

		// Keys and colors arrive as parallel arrays from two native calls and are zipped by index,
		// so the colors array must be at least as long as keys.
		double[] keys = ContourMapNative.jni_GetColorTable_Keys(getHandle());
		int[] colors = ContourMapNative.jni_GetColotTable_Colors(getHandle());
		for (int i = 0; i < keys.length; i++) {
			// The true flag keeps the top byte as alpha, undoing the getRGB packing used on the
			// way in: 0x80FF0000 becomes red at alpha 128. A key that repeats in the native array
			// keeps only its last color.
			colorTable.put(keys[i], new Color(colors[i], true));
		}
		return colorTable;
	}
	
	/**
	 * 获取等值面面覆盖区域的范围。
	 * @return 等值面面覆盖区域的范围。
	 */
	public Rectangle2D getCoverageArea() {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("SlopeMap", "Handle_ObjectHasBeenDisposed",
					"spatialanalyst3d_resources");
			throw new IllegalStateException(message);
		}
		// The native call fills the four-element array in place; this value is read from native
		// code on each call and is not cached.
		double[] value = new double[4];
		ContourMapNative.jni_GetCoverageArea(getHandle(), value);
		return new Rectangle2D(value[0], value[1], value[2], value[3]);
	}

	/**
	 * 设置等值面面覆盖区域的范围。<br>
	 * @param rect 等值面面覆盖区域的范围。<br>
	 */
	public void setCoverageArea(Rectangle2D rect) {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("SlopeMap", "Handle_ObjectHasBeenDisposed",
					"spatialanalyst3d_resources");
			throw new IllegalStateException(message);
		}
		// A null or empty rectangle is ignored without error and no native call is made; otherwise
		// the edges are passed as left, bottom, right, top.
		if (rect != null && !rect.isEmpty()) {
			ContourMapNative.jni_SetCoverageArea(getHandle(), rect.getLeft(), rect.getBottom(), rect.getRight(),
					rect.getTop());
		}
	}

	/**
	 * 创建等值线等值面。
	 * @return true if contour map success was built; otherwise, false.
	 */
	public boolean build() {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("build()", "Handle_ObjectHasBeenDisposed",
					"spatialanalyst3d_resources");
			throw new IllegalStateException(message);
		}
		// Unlike the setters, build returns the native success flag directly, and it checks only
		// this object's handle, not the scene's.
		return ContourMapNative.jni_Build(getHandle(), InternalHandle.getHandle(scene));
	}

	/**
	 * 清除生成的等值线，等值面，并释放所有资源。
	 */
	public void clear() {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("clear()", "Handle_ObjectHasBeenDisposed",
					"spatialanalyst3d_resources");
			throw new IllegalStateException(message);
		}
		// Uses the scene captured at construction, as build does.
		ContourMapNative.jni_Clear(getHandle(), InternalHandle.getHandle(scene));
	}

	/**
	 * After this the handle is zero, so every other public method throws IllegalStateException,
	 * and a second call skips the native delete.
	 */
	public void dispose() {
		if (getHandle() != 0) {
			ContourMapNative.jni_Delete(getHandle());
		}
		this.setHandle(0);
	}
}
