/*
 * Wraps a native slope-analysis object that draws slope faces and arrows over a Scene. The
 * constructor checks the shared license and creates the native handle. Each setter sends its value
 * to the native object and then records it in a Java field, and the matching getter returns that
 * field instead of querying native code. The color table, arrow-move flag and coverage area are
 * not recorded in Java and are read back through native calls. build and clear pass the scene
 * handle, and the slope and slope-direction queries go to native code. Once dispose zeroes the
 * handle, every other method throws IllegalStateException.
 */
package com.torrerio.realspace.spatialanalyst;

import com.torrerio.License;
import com.torrerio.data.Geometry;
import com.torrerio.data.Point3D;
import com.torrerio.data.Rectangle2D;
import com.torrerio.realspace.Scene;

import java.awt.Color;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class SlopeMap extends InternalHandleDisposable {

    /**
     * Scene given to the constructor; its native handle is looked up again on each build and clear
     * call.
     */
    private Scene scene;
    /**
     * Clone of the last geometry given to setCoverageRegion, separate from the copy the native
     * side holds; null until that setter runs.
     */
    private Geometry coverageRegion = null;
    /**
     * This field and the ones below record the last value passed to each setter, starting from
     * these defaults, and the getters return them.
     */
    private double opacity = 1.0;
    private SlopeDisplayMode displayStyle = SlopeDisplayMode.FACE_AND_ARROW;
    private double minVisibleSlope = 0.0;
    private double maxVisibleSlope = 90.0;
    private boolean borderVisible = false;
    private Color borderColor = Color.YELLOW;

    /**
     * One license shared by all SlopeMap instances, resolved when the class loads from the
     * realspace spatial analyst product list.
     */
    private static License license
            = InternalToolkitSpatialAnalyst3D.verifyLicense
            (InternalToolkitSpatialAnalyst3D.managerProducts
                    (InternalToolkitSpatialAnalyst3D.getRealspaceSpatialAnalystProducts()));

    /**
     * Runs the license check and turns any nonzero result into an IllegalStateException carrying
     * the license's own error message.
     */
    private static void checkLicense() {
        int errorType = 0;
        // verify is called while holding the lock of the shared static license object, so
        // concurrent constructors check it one at a time.
        synchronized (license) {
            errorType = license.verify();
        }
        if (errorType != 0) {
            String errorMessage = License.getErrorMessage(errorType);
            throw new IllegalStateException(errorMessage);
        }
    }

    /**
     * The license is checked before the native object is created, so a failed check leaves no
     * native object behind.
     */
    public SlopeMap(Scene scene) {
        checkLicense();
        this.scene = scene;
        long handle = SlopMapNative.jni_New("");
        setHandle(handle, true);
    }

    /**
     * Deletes the native object only if a handle is still held, then zeroes it, so a second
     * dispose does nothing and every later call on this object throws.
     */
    @Override
    public void dispose() {
        if (getHandle() != 0) {
            SlopMapNative.jni_Delete(getHandle());
        }
        setHandle(0);
    }

    /**
     * Returns the stored clone itself, so the result reflects the last setCoverageRegion call, not
     * later edits to the geometry passed in, and editing the result does not change the native
     * region.
     */
    public Geometry getCoverageRegion() {
        if (getHandle() == 0) {
            String message = InternalResource.loadString("getCoverageRegion()", "Handle_ObjectHasBeenDisposed", "spatialanalyst3d_resources");
            throw new IllegalStateException(message);
        }
        return this.coverageRegion;
    }

    /**
     * Rejects null and disposed geometry, then hands one clone to the native object and keeps
     * another for the getter.
     */
    public void setCoverageRegion(Geometry value) {
        if (getHandle() == 0) {
            String message = InternalResource.loadString("setCoverageRegion()", "Handle_ObjectHasBeenDisposed", "spatialanalyst3d_resources");
            throw new IllegalStateException(message);
        }
        if (value == null) {
            String message = InternalResource.loadString("geometry", "Global_ArgumentNull", "spatialanalyst3d_resources");
            throw new IllegalArgumentException(message);
        }

        if (InternalHandle.getHandle(value) == 0) {
            String message = InternalResource.loadString("geometry", "Global_ArgumentObjectHasBeenDisposed", "spatialanalyst3d_resources");
            throw new IllegalArgumentException(message);
        }

        //克隆的几何对象交由底层持有，不在 Java 端释放
        Geometry copy = value.clone();
        InternalHandleDisposable.setIsDisposable(copy, false);
        long handle = InternalHandle.getHandle(copy);

        SlopMapNative.jni_SetCoverageRegion(getHandle(), handle);
        // A second clone is taken for the Java field, so the object the getter returns is never
        // the one the native side holds.
        this.coverageRegion = value.clone();
    }

    public double getOpacity() {
        if (getHandle() == 0) {
            String message = InternalResource.loadString("getOpacity()", "Handle_ObjectHasBeenDisposed", "spatialanalyst3d_resources");
            throw new IllegalStateException(message);
        }
        return this.opacity;
    }

    /**
     * No range check is made here; the value goes to the native object as given and is then
     * recorded.
     */
    public void setOpacity(double value) {
        if (getHandle() == 0) {
            String message = InternalResource.loadString("setOpacity()", "Handle_ObjectHasBeenDisposed", "spatialanalyst3d_resources");
            throw new IllegalStateException(message);
        }
        SlopMapNative.jni_SetOpacity(getHandle(), value);
        this.opacity = value;
    }

    public SlopeDisplayMode getDisplayStyle() {
        if (getHandle() == 0) {
            String message = InternalResource.loadString("getDisplayStyle()", "Handle_ObjectHasBeenDisposed", "spatialanalyst3d_resources");
            throw new IllegalStateException(message);
        }
        return this.displayStyle;
    }

    public void setDisplayStyle(SlopeDisplayMode value) {
        if (getHandle() == 0) {
            String message = InternalResource.loadString("setDisplayStyle()", "Handle_ObjectHasBeenDisposed", "spatialanalyst3d_resources");
            throw new IllegalStateException(message);
        }
        // The constant's native value is what crosses to native code; for the display modes it
        // equals the Java value, e.g. FACE_AND_ARROW sends 3.
        int valueInt = InternalEnum.getUGCValue(value);
        SlopMapNative.jni_SetDisplayStyle(getHandle(), valueInt);
        this.displayStyle = value;
    }

    public double getMinVisibleSlope() {
        if (getHandle() == 0) {
            String message = InternalResource.loadString("getMinVisibleSlope()", "Handle_ObjectHasBeenDisposed", "spatialanalyst3d_resources");
            throw new IllegalStateException(message);
        }
        return this.minVisibleSlope;
    }

    /**
     * Sets the lower bound of the displayed slope range; no check against the current maximum is
     * made here.
     */
    public void setMinVisibleSlope(double minSlope) {
        if (getHandle() == 0) {
            String message = InternalResource.loadString("setMinVisibleSlope()", "Handle_ObjectHasBeenDisposed", "spatialanalyst3d_resources");
            throw new IllegalStateException(message);
        }
        SlopMapNative.jni_SetMinVisibleSlope(getHandle(), minSlope);
        this.minVisibleSlope = minSlope;
    }

    public double getMaxVisibleSlope() {
        if (getHandle() == 0) {
            String message = InternalResource.loadString("getMaxVisibleSlope()", "Handle_ObjectHasBeenDisposed", "spatialanalyst3d_resources");
            throw new IllegalStateException(message);
        }
        return this.maxVisibleSlope;
    }

    /**
     * Like the minimum, the upper bound is sent unchecked; the default range is 0.0 to 90.0.
     */
    public void setMaxVisibleSlope(double maxSlope) {
        if (getHandle() == 0) {
            String message = InternalResource.loadString("setMaxVisibleSlope()", "Handle_ObjectHasBeenDisposed", "spatialanalyst3d_resources");
            throw new IllegalStateException(message);
        }
        SlopMapNative.jni_SetMaxVisibleSlope(getHandle(), maxSlope);
        this.maxVisibleSlope = maxSlope;
    }

    public boolean isBorderVisible() {
        if (getHandle() == 0) {
            String message = InternalResource.loadString("isBorderVisible()", "Handle_ObjectHasBeenDisposed", "spatialanalyst3d_resources");
            throw new IllegalStateException(message);
        }
        return this.borderVisible;
    }

    public void setBorderVisible(boolean value) {
        if (getHandle() == 0) {
            String message = InternalResource.loadString("setBorderVisible()", "Handle_ObjectHasBeenDisposed", "spatialanalyst3d_resources");
            throw new IllegalStateException(message);
        }

        SlopMapNative.jni_SetBorderVisible(getHandle(), value);
        this.borderVisible = value;
    }

    public Color getBorderColor() {
        if (getHandle() == 0) {
            String message = InternalResource.loadString("getBorderColor()", "Handle_ObjectHasBeenDisposed", "spatialanalyst3d_resources");
            throw new IllegalStateException(message);
        }
        return this.borderColor;
    }

    /**
     * The color crosses as one packed ARGB int from getRGB, so its alpha goes too; a null color
     * throws NullPointerException before anything is sent.
     */
    public void setBorderColor(Color value) {
        if (getHandle() == 0) {
            String message = InternalResource.loadString("setBorderColor()", "Handle_ObjectHasBeenDisposed", "spatialanalyst3d_resources");
            throw new IllegalStateException(message);
        }
        SlopMapNative.jni_SetBorderColor(getHandle(), value.getRGB());
        this.borderColor = value;
    }

    /**
     * Flattens the map into two parallel arrays in HashMap iteration order, so keys[i] and
     * colors[i] always come from the same entry. For example, {0.0→green, 30.0→red} sends the keys
     * and the colors in matching order, whichever pair comes first. The table is sent whole and
     * not kept in Java; getColorDictTable reads it back from native code. A null key or color
     * throws NullPointerException before the native call.
     */
    public void setColorDictTable(HashMap<Double, Color> dict) {
        if (getHandle() == 0) {
            String message = InternalResource.loadString("setColorDictTable()", "Handle_ObjectHasBeenDisposed", "spatialanalyst3d_resources");
            throw new IllegalStateException(message);
        }
        int size = dict.size();
        double[] keys = new double[size];
        int[] colors = new int[size];

        int index = 0;
        Iterator<Map.Entry<Double, Color>> iterator = dict.entrySet().iterator();

        // Looping size times over the iterator visits each entry once; index and i stay equal.
        for (int i = 0; i < size; i++) {
            Map.Entry<Double, Color> entry = iterator.next();
            keys[index] = entry.getKey().doubleValue();
            Color c = entry.getValue();
            colors[index] = c.getRGB();
            index++;
        }
        SlopMapNative.jni_SetColorDictTable(getHandle(), keys, colors);
    }

    /**
     * Builds a fresh map from two native arrays read separately and paired by position, so the
     * color array needs at least as many entries as the key array.
     */
    public HashMap<Double, Color> getColorDictTable() {
        if (getHandle() == 0) {
            String message = InternalResource.loadString("getColorDictTable()", "Handle_ObjectHasBeenDisposed", "spatialanalyst3d_resources");
            throw new IllegalStateException(message);
        }
        HashMap<Double, Color> hashMap = new HashMap<Double, Color>();

        double[] keys = SlopMapNative.jni_GetColorTable_Keys(getHandle());

        int[] intColors = SlopMapNative.jni_GetColotTable_Colors(getHandle());

        for (int i = 0; i < keys.length; i++) {
            // The true flag keeps the alpha byte, matching the packed ARGB ints written by
            // setColorDictTable; a key repeated in the array keeps its last color.
            hashMap.put(keys[i], new Color(intColors[i], true));
        }
        return hashMap;
    }

    /**
     * Builds the slope display against the scene's handle and returns the native result.
     */
    public boolean build() {
        if (getHandle() == 0) {
            String message = InternalResource.loadString("build()", "Handle_ObjectHasBeenDisposed", "spatialanalyst3d_resources");
            throw new IllegalStateException(message);
        }
        return SlopMapNative.jni_Build(getHandle(), InternalHandle.getHandle(scene));

    }

    /**
     * Clears the display, passing the same scene handle that build uses.
     */
    public void clear() {
        if (getHandle() == 0) {
            String message = InternalResource.loadString("clear()", "Handle_ObjectHasBeenDisposed", "spatialanalyst3d_resources");
            throw new IllegalStateException(message);
        }
        SlopMapNative.jni_Clear(getHandle(), InternalHandle.getHandle(scene));
    }

    /**
     * Passes the point's coordinates separately and returns the native slope at that point; a null
     * point throws NullPointerException.
     */
    public double getSlopeValue(Point3D queryPoint) {
        if (getHandle() == 0) {
            String message = InternalResource.loadString("getSlopeValue()", "Handle_ObjectHasBeenDisposed", "spatialanalyst3d_resources");
            throw new IllegalStateException(message);
        }
        return SlopMapNative.jni_GetSlopeValue(getHandle(), queryPoint.getX(), queryPoint.getY(), queryPoint.getZ());
    }

    /**
     * Works like getSlopeValue but returns the native slope-direction value.
     */
    public double getSlopeDirectionValue(Point3D queryPoint) {
        if (getHandle() == 0) {
            String message = InternalResource.loadString("getSlopeDirectionValue()", "Handle_ObjectHasBeenDisposed", "spatialanalyst3d_resources");
            throw new IllegalStateException(message);
        }
        return SlopMapNative.jni_GetSlopeDirectionValue(getHandle(), queryPoint.getX(), queryPoint.getY(), queryPoint.getZ());
    }

    /**
     支持箭头漫游
     设置为true后，在显示箭头的模式下，箭头会随着相机的移动发生变化，
     即当相机移动之后，箭头会显示当前视点范围内若干个最好的箭头样式
     更改或设置该属性可以触发显示相应的箭头
     */
    public boolean isArrowMove() {
        // Unlike most properties, the arrow-move flag has no Java field; it is read from the
        // native object each time.
        if (getHandle() == 0) {
            String message = InternalResource.loadString("SlopeMap", "Handle_ObjectHasBeenDisposed", "spatialanalyst3d_resources");
            throw new IllegalStateException(message);
        }
        return SlopMapNative.jni_IsArrowMove(getHandle());
    }

    /**
     * The flag is only sent to native code; isArrowMove reads it back from there.
     */
    public void setArrowMove(boolean value) {
        if (getHandle() == 0) {
            String message = InternalResource.loadString("SlopeMap", "Handle_ObjectHasBeenDisposed", "spatialanalyst3d_resources");
            throw new IllegalStateException(message);
        }
        SlopMapNative.jni_SetArrowMove(getHandle(), value);

    }


    /**
     * The native call fills the four slots of the array in place, and they are passed to
     * Rectangle2D in the same order.
     */
    public Rectangle2D getCoverageArea(){
        if (getHandle() == 0) {
            String message = InternalResource.loadString("SlopeMap", "Handle_ObjectHasBeenDisposed", "spatialanalyst3d_resources");
            throw new IllegalStateException(message);
        }

        double[] arguments = new double[4];
        SlopMapNative.jni_GetCoverageArea(getHandle(),arguments);
        return new Rectangle2D(arguments[0], arguments[1], arguments[2], arguments[3]);

    }

    /**
     * A null or empty rectangle is ignored without error and the current area is left as it was;
     * otherwise the bounds go as left, bottom, right, top.
     */
    public void setCoverageArea(Rectangle2D value){
        if (getHandle() == 0) {
            String message = InternalResource.loadString("SlopeMap", "Handle_ObjectHasBeenDisposed", "spatialanalyst3d_resources");
            throw new IllegalStateException(message);
        }
        if (value == null || value.isEmpty()) {
            return;
        }
        SlopMapNative.jni_SetCoverageArea(getHandle(), value.getLeft(), value.getBottom(), value.getRight(), value.getTop());
    }
}
