/*
 * Wraps a native surface mesh point generator held through a handle that the constructor creates
 * and dispose releases. Callers configure the native object with U and V ranges, U and V steps, a
 * math expression, a hasW flag and a table of named constants, and can read each value back along
 * with the native error message. Each accessor first checks that the handle is non-zero and throws
 * IllegalStateException once dispose has cleared it. Ranges cross the native boundary as
 * two-element double arrays, and the constant table crosses as parallel key and value arrays when
 * set and as one flat string array when read.
 */
package com.torrerio.realspace.threeddesigner;

import com.torrerio.data.InternalHandleDisposable;
import com.torrerio.data.Point2D;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Surface grid point generator
 *
 */
public class SurfaceMeshPointGenerator extends InternalHandleDisposable
{
    /**
     * The native object is allocated here, and dispose is the only place in this class that frees
     * it.
     */
    public SurfaceMeshPointGenerator()
    {
        long handle = SurfaceMeshPointGeneratorNative.jni_New();
        setHandle(handle, true);
    }

    @Override
    public void dispose()
    {
        // An object whose handle is not marked disposable refuses release with a localized
        // UnsupportedOperationException instead of freeing the native object.
        if (!getIsDisposable())
        {
            String message = InternalResource.loadString("SurfaceMeshPointGenerator", "Handle_UndisposableObject", "ThreeDDesigner_resources");
            throw new UnsupportedOperationException(message);
        }
        // The zero check turns a repeated dispose into a no-op, and clearHandle runs after the
        // delete so that later accessors see zero and throw rather than reuse a freed handle.
        if (getHandle() != 0)
        {
            SurfaceMeshPointGeneratorNative.jni_Delete(getHandle());
            clearHandle();
        }
    }

    /**
     * Get the U range value
     * @return
     */
    public Point2D getURange()
    {
        if (getHandle() == 0)
        {
            String message = InternalResource.loadString("getURange", "Handle_ObjectHasBeenDisposed",
                    "ThreeDDesigner_resources");
            throw new IllegalStateException(message);
        }
        Point2D point2D = null;
        double[] range = SurfaceMeshPointGeneratorNative.jni_GetURange(getHandle());

        // Only a two-element result becomes a point, with element 0 as X and element 1 as Y; for
        // example {0.0, 6.28} gives Point2D(0.0, 6.28), while null or any other length gives null.
        if ((range != null) && (range.length == 2))
        {
            point2D = new Point2D(range[0], range[1]);
        }
        return point2D;
    }

    /**
     * Set the U range value
     * @param range
     */
    public void setURange(Point2D range)
    {
        // A null range is ignored before the handle check, so passing null to a disposed object
        // returns quietly instead of throwing.
        if (range == null)
        {
            return;
        }
        if (getHandle() == 0)
        {
            String message = InternalResource.loadString("setURange", "Handle_ObjectHasBeenDisposed",
                    "ThreeDDesigner_resources");
            throw new IllegalStateException(message);
        }
        // Packs X then Y, the same order getURange unpacks, so a value that is set and then read
        // comes back unchanged.
        double[] argrs = new double[]{range.getX(), range.getY()};
        SurfaceMeshPointGeneratorNative.jni_SetURange(getHandle(), argrs);
    }

    /**
     * Get the V range value
     * @return
     */
    public Point2D getVRange()
    {
        if (getHandle() == 0)
        {
            String message = InternalResource.loadString("getVRange", "Handle_ObjectHasBeenDisposed",
                    "ThreeDDesigner_resources");
            throw new IllegalStateException(message);
        }
        double[] range = SurfaceMeshPointGeneratorNative.jni_GetVRange(getHandle());
        Point2D point2D = null;
        // Same two-element rule as getURange: anything else from native yields null.
        if ((range != null) && (range.length == 2))
        {
            point2D = new Point2D(range[0], range[1]);
        }
        return point2D;
    }

    /**
     * Set the V range value
     * @param range
     */
    public void setVRange(Point2D range)
    {
        // As in setURange, null is dropped before the disposed check.
        if (range == null)
        {
            return;
        }
        if (getHandle() == 0)
        {
            String message = InternalResource.loadString("setVRange", "Handle_ObjectHasBeenDisposed",
                    "ThreeDDesigner_resources");
            throw new IllegalStateException(message);
        }
        double[] argrs = new double[]{range.getX(), range.getY()};
        SurfaceMeshPointGeneratorNative.jni_SetVRange(getHandle(), argrs);
    }


    /**
     * Get the U step value
     * @return
     */
    public double getUStep()
    {
        if (getHandle() == 0)
        {
            String message = InternalResource.loadString("getUStep", "Handle_ObjectHasBeenDisposed",
                    "ThreeDDesigner_resources");
            throw new IllegalStateException(message);
        }
        return SurfaceMeshPointGeneratorNative.jni_GetUStep(getHandle());
    }

    /**
     * Set the U step value
     * @param step
     */
    public void setUStep(double step)
    {
        if (getHandle() == 0)
        {
            String message = InternalResource.loadString("setUStep", "Handle_ObjectHasBeenDisposed",
                    "ThreeDDesigner_resources");
            throw new IllegalStateException(message);
        }
        // No sign or zero check is made on the step in Java; the value goes straight to the native
        // object.
        SurfaceMeshPointGeneratorNative.jni_SetUStep(getHandle(), step);
    }

    /**
     * Get the v step value
     * @return
     */
    public double getVStep()
    {
        if (getHandle() == 0)
        {
            String message = InternalResource.loadString("getVStep", "Handle_ObjectHasBeenDisposed",
                    "ThreeDDesigner_resources");
            throw new IllegalStateException(message);
        }
        return SurfaceMeshPointGeneratorNative.jni_GetVStep(getHandle());
    }

    /**
     * Set the v step value
     * @param step
     */
    public void setVStep(double step)
    {
        if (getHandle() == 0)
        {
            String message = InternalResource.loadString("setVStep", "Handle_ObjectHasBeenDisposed",
                    "ThreeDDesigner_resources");
            throw new IllegalStateException(message);
        }
        // As with setUStep, the value is forwarded unchecked.
        SurfaceMeshPointGeneratorNative.jni_SetVStep(getHandle(), step);
    }

    /**
     * Get a mathematical expression of the surface
     * @return
     */
    public String getMathExpression()
    {
        if (getHandle() == 0)
        {
            String message = InternalResource.loadString("getMathExpression", "Handle_ObjectHasBeenDisposed",
                    "ThreeDDesigner_resources");
            throw new IllegalStateException(message);
        }
        String str = SurfaceMeshPointGeneratorNative.jni_GetMathExpression(getHandle());
        return str;
    }

    /**
     *
     * set a mathematical expression of surface
     * @param mathExpression
     */
    public void setMathExpression(String mathExpression)
    {
        if (getHandle() == 0)
        {
            String message = InternalResource.loadString("setMathExpression", "Handle_ObjectHasBeenDisposed",
                    "ThreeDDesigner_resources");
            throw new IllegalStateException(message);
        }
        // The expression is not parsed or checked on the Java side.
        SurfaceMeshPointGeneratorNative.jni_SetMathExpression(getHandle(), mathExpression);
    }

    /**
     * Check whether parametric expression hasW or not,if true, hasW
     * @return
     */
    public boolean hasW()
    {
        if (getHandle() == 0)
        {
            String message = InternalResource.loadString("hasW", "Handle_ObjectHasBeenDisposed",
                    "ThreeDDesigner_resources");
            throw new IllegalStateException(message);
        }
        return SurfaceMeshPointGeneratorNative.jni_HasW(getHandle());

    }

    /**
     * Set surface expression variable w assignment mode
     * @param hasW
     */
    public void setHasW(boolean hasW)
    {
        if (getHandle() == 0)
        {
            String message = InternalResource.loadString("setHasW", "Handle_ObjectHasBeenDisposed",
                    "ThreeDDesigner_resources");
            throw new IllegalStateException(message);
        }
        SurfaceMeshPointGeneratorNative.jni_SetHasW(getHandle(), hasW);
    }

    /**
     * Returns the message text kept by the native object as is; like the other accessors it needs
     * a live handle.
     */
    public String getErrorMessage()
    {
        if (getHandle() == 0)
        {
            String message = InternalResource.loadString("getErrorMessage", "Handle_ObjectHasBeenDisposed",
                    "ThreeDDesigner_resources");
            throw new IllegalStateException(message);
        }

        String str = SurfaceMeshPointGeneratorNative.jni_GetErrorMessage(getHandle());
        return str;
    }

    /**
     * Get the constant of grid surface
     * @return
     */
    public HashMap<String, Double> getConstantTable()
    {
        if (getHandle() == 0)
        {
            String message = InternalResource.loadString("getConstantTable", "Handle_ObjectHasBeenDisposed",
                    "ThreeDDesigner_resources");
            throw new IllegalStateException(message);
        }
        // Native returns a flat array alternating constant name and value text.
        String[] values = SurfaceMeshPointGeneratorNative.jni_GetConstantTable(getHandle());
        HashMap<String, Double> tableValue = new HashMap<String, Double>() ;
        // Null or empty native output yields an empty map, never null.
        if (values == null || values.length == 0)
        {
            return tableValue;
        }
        // Entries are read in pairs: {"a","1.5","b","2"} gives a=1.5 and b=2.0. Integer division
        // drops a trailing unpaired element, and Double.valueOf throws NumberFormatException on
        // non-numeric text.
        for (int i = 0; i < values.length / 2; i++)
        {
            tableValue.put(values[2 * i], Double.valueOf(values[2 * i + 1]));
        }
        return tableValue;
    }

    /**
     * Set the constant of grid surface
     * @param tableValue
     */
    public void setConstantTable(HashMap<String, Double> tableValue)
    {
        // A null table is ignored before the handle check.
        if (tableValue == null)
        {
            return;
        }
        if (getHandle() == 0)
        {
            String message = InternalResource.loadString("setConstantTable", "Handle_ObjectHasBeenDisposed",
                    "ThreeDDesigner_resources");
            throw new IllegalStateException(message);
        }
        List<String> listkey = new ArrayList<String>();
        List<Double> listvalue = new ArrayList<Double>();
        // Keys and values are gathered in the same pass, so index i in both lists refers to the
        // same entry.
        for (String value : tableValue.keySet())
        {
            listkey.add(value);
            listvalue.add(tableValue.get(value));
        }
        String[] key = listkey.toArray(new String[listkey.size()]);
        // Values are unboxed into a primitive array so the native call gets parallel arrays of
        // equal length.
        double[] value = listvalue.stream().mapToDouble(Double::valueOf).toArray();
        SurfaceMeshPointGeneratorNative.jni_SetConstantTable(getHandle(), key, value);
    }





}
