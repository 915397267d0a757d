/*
 * Holds a native slope-analysis setting and exposes its display options: arrow motion, coverage
 * region, opacity, display mode, a visible value range and a value-to-color table. Each instance
 * creates its native object in a constructor, and every accessor throws IllegalStateException once
 * dispose() has cleared the handle. Data crosses to native code either by handle or as flattened
 * arrays. The coverage region is sent as a clone's handle and read back as a new Geometry wrapper,
 * while the color table is split into parallel arrays of keys and ARGB ints.
 */
package com.torrerio.realspace;

import com.torrerio.data.Geometry;

import java.awt.Color;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class SlopeSetting extends InternalHandleDisposable {
    /**
     * Creates a fresh native setting; its defaults come from the native side.
     */
    public SlopeSetting() {
        this.setHandle(SlopeSettingNative.jni_New(), true);

    }
    public SlopeSetting(SlopeSetting slopeSetting) {
        // A null source leaves h at zero, and that zero is passed to jni_New2. A disposed source
        // throws instead, so only a null source sends zero to native code.
        long h = 0;
        if (slopeSetting != null) {
            h = InternalHandle.getHandle(slopeSetting);
            if (h == 0) {
                String message = InternalResource.loadString("slopeSetting", "Handle_ObjectHasBeenDisposed", "realspace_resources");
                throw new IllegalStateException(message);
            }
        }
        long handle = SlopeSettingNative.jni_New2(h);
        this.setHandle(handle, true);

    }
    public void dispose(){
		// A setting marked as not disposable refuses with UnsupportedOperationException.
		if(this.getIsDisposable() == false){
			String message = InternalResource.loadString("dispose()", "Handle_ObjectHasBeenDisposed", "realspace_resources");
			throw new UnsupportedOperationException(message);
		}
        // A zero handle means the setting is already disposed, so a second dispose() does nothing.
        // After clearHandle, every accessor throws IllegalStateException.
        if (this.getHandle() != 0) {
            SlopeSettingNative.jni_Delete(this.getHandle());
            this.clearHandle();
        }
    }

    /**
     * 	获取是否以箭头的方式展示坡度的变化。
     *
     * @return 是否以箭头的方式展示坡度的变化
     */
    public boolean isArrowMove() {
        if (this.getHandle()==0) {
            String message = InternalResource.loadString("isArrowMove", "Handle_ObjectHasBeenDisposed", "realspace_resources");
            throw new IllegalStateException(message);
        }
        return SlopeSettingNative.jni_GetArrowMove(this.getHandle());

    }

    public void setArrowMove(boolean isArrowMove) {
        if (this.getHandle()==0) {
            String message = InternalResource.loadString("setArrowMove", "Handle_ObjectHasBeenDisposed", "realspace_resources");
            throw new IllegalStateException(message);
        }
        SlopeSettingNative.jni_SetArrowMove(this.getHandle(),isArrowMove);
    }

    /**
     * 	描述坡度显示的区域。
     * @return 坡度显示的区域，未设置时为 null
     */
    public Geometry getCoverageRegion() {
        if (this.getHandle()==0) {
            String message = InternalResource.loadString("getCoverageRegion", "Handle_ObjectHasBeenDisposed", "realspace_resources");
            throw new IllegalStateException(message);
        }
        long handle = SlopeSettingNative.jni_GetCoverageRegion(this.getHandle());
        // A zero handle from native code means no region is set, and that is reported as null.
        if (handle == 0)
            return null;
        // Wraps the native handle in a new Java Geometry on each call, so two calls return two
        // distinct objects.
        Geometry geometry = InternalGeometry.createInstance(handle);
        return geometry;
    }
    public void setCoverageRegion(Geometry coverageRegion) {
        if (getHandle() == 0) {
            String message = InternalResource.loadString("setCoverageRegion", "Handle_ObjectHasBeenDisposed", "realspace_resources");
            throw new IllegalStateException(message);
        }
        if (coverageRegion == null) {
            String message = InternalResource.loadString(
                    "geometry", "Global_ArgumentNull", "realspace_resources");
            throw new IllegalArgumentException(message);
        }

        // A null region and a disposed region both throw IllegalArgumentException, checked in that
        // order, before anything is cloned.
        if (InternalHandle.getHandle(coverageRegion) == 0) {
            String message = InternalResource.loadString(
                    "geometry", "Handle_ObjectHasBeenDisposed", "realspace_resources");
            throw new IllegalArgumentException(message);
        }
        //使用传入几何对象的克隆
        Geometry geometry = coverageRegion.clone();

        //克隆对象不再由 Java 端释放
        setIsDisposable(geometry, false);
        // The clone's handle is passed here, not the caller's.
        long h = InternalHandle.getHandle(geometry);
        SlopeSettingNative.jni_SetCoverageRegion(this.getHandle(), h);

    }
    public double getOpacity() {
        if (getHandle() == 0) {
            String message = InternalResource.loadString("getOpacity", "Handle_ObjectHasBeenDisposed", "realspace_resources");
            throw new IllegalStateException(message);
        }
        // Returned as the native value; the setter below applies no range check in Java.
        return SlopeSettingNative.jni_GetOpacity(getHandle());

    }
    public void setOpacity(double opacity) {
        if (getHandle() == 0) {
            String message = InternalResource.loadString("setOpacity", "Handle_ObjectHasBeenDisposed", "realspace_resources");
            throw new IllegalStateException(message);
        }
        SlopeSettingNative.jni_SetOpacity(getHandle(),opacity);

    }
    public SlopeDisplayMode getDisplayStyle() {
        if (getHandle() == 0) {
            String message = InternalResource.loadString("getDisplayStyle", "Handle_ObjectHasBeenDisposed", "realspace_resources");
            throw new IllegalStateException(message);
        }

        // 0 maps to NONE, 1 to FACE and 2 to ARROW. Any other code, such as 3 or an unexpected 5,
        // returns FACE_AND_ARROW.
        int mode = SlopeSettingNative.jni_GetDisplayStyle(getHandle());

        if (mode == 0) {
            return SlopeDisplayMode.NONE;
        } else if (mode == 1) {
            return SlopeDisplayMode.FACE;
        }else if (mode == 2) {
            return SlopeDisplayMode.ARROW;
        } else {
            return SlopeDisplayMode.FACE_AND_ARROW;
        }

    }
    public void setDisplayStyle(SlopeDisplayMode displayStyle) {
        if (getHandle() == 0) {
            String message = InternalResource.loadString("setDisplayStyle", "Handle_ObjectHasBeenDisposed", "realspace_resources");
            throw new IllegalStateException(message);
        }
        // A null mode throws NullPointerException after the handle check has passed.
        SlopeSettingNative.jni_SetDisplayStyle(getHandle(), displayStyle.value());

    }
    public double getMinVisibleValue() {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("getMinVisibleValue", "Handle_ObjectHasBeenDisposed", "realspace_resources");
			throw new IllegalStateException(message);
		}
		return SlopeSettingNative.jni_GetMinVisibleValue(getHandle());
    }

    public void setMinVisibleValue(double minVisibleValue) {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("setMinVisibleValue", "Handle_ObjectHasBeenDisposed", "realspace_resources");
			throw new IllegalStateException(message);
		}
        // Set independently of the maximum. Java does not check that the minimum stays at or below
        // it.
        SlopeSettingNative.jni_SetMinVisibleValue(this.getHandle(),minVisibleValue);
    }

    public double getMaxVisibleValue(){
        if (getHandle() == 0) {
            String message = InternalResource.loadString("getMaxVisibleValue", "Handle_ObjectHasBeenDisposed", "realspace_resources");
            throw new IllegalStateException(message);
        }
        return SlopeSettingNative.jni_GetMaxVisibleValue(getHandle());
    }

    public void setMaxVisibleValue(double maxVisibleValue){
        if (getHandle() == 0) {
            String message = InternalResource.loadString("setMaxVisibleValue", "Handle_ObjectHasBeenDisposed", "realspace_resources");
            throw new IllegalStateException(message);
        }
        // Like the minimum, the maximum is sent without any ordering check against the other
        // bound.
        SlopeSettingNative.jni_SetMaxVisibleValue(this.getHandle(),maxVisibleValue);
    }

    public void setColorDictTable(HashMap<Double, Color> colorTable) {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("setColorDictTable()", "Handle_ObjectHasBeenDisposed", "realspace_resources");
			throw new IllegalStateException(message);
		}
		// A null map throws NullPointerException here, after the handle check. An empty map sends
		// two empty arrays.
		int count = colorTable.size();
		double[] keys = new double[count];
		int[] colorsintvalues =new int[count];

		// HashMap iteration order is unspecified, so the order of the arrays is arbitrary. Index i
		// in keys always pairs with index i in colorsintvalues.
		Iterator<Map.Entry<Double, Color>> iter = colorTable.entrySet().iterator();
		int i=0;
		Map.Entry<Double, Color> entry = null;
		while (iter.hasNext()) {
			entry = iter.next();
			keys[i] = entry.getKey();
			// getRGB packs alpha, red, green and blue into one int; opaque red gives 0xFFFF0000. A
			// null color or null key throws NullPointerException.
			colorsintvalues[i] = entry.getValue().getRGB();
			i++;
		}
		SlopeSettingNative.jni_SetColorDictTable(this.getHandle(),keys,colorsintvalues);
    }

    public HashMap<Double, Color> getColorDictTable(){
		if (getHandle() == 0) {
			String message = InternalResource.loadString("getColorDictTable()", "Handle_ObjectHasBeenDisposed", "realspace_resources");
			throw new IllegalStateException(message);
		}

		HashMap< Double,Color> map = new HashMap< Double,Color>();
		// Keys and colors come back as two parallel arrays and are paired by index.
		double[] keys = SlopeSettingNative.jni_GetColorTable_Keys(getHandle());
		int[] colorValues = SlopeSettingNative.jni_GetColotTable_Colors(getHandle());
		// The loop runs over keys.length and reads colorValues at the same index.
		for (int i = 0; i < keys.length; i++)
		{
			// The true flag keeps the alpha byte, so 0x80FF0000 comes back as half-transparent red
			// rather than opaque red. If a key repeats, the last color wins.
			map.put(keys[i], new Color(colorValues[i], true));
		}

		return map;
    }
}
