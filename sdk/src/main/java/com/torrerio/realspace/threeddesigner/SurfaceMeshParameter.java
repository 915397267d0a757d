/*
 * Wraps a native surface mesh parameter object and converts between Java collections and the flat
 * primitive arrays that native code uses. Vertices travel as x,y,z triples of doubles, texture
 * coordinates as x,y pairs, intensities as a plain double array, and colors as packed ints with
 * red and blue swapped. Each getter builds a new Java list from the native data, and each setter
 * flattens its input and replaces the native data. A point generator is kept in a Java field and
 * also passed by handle to the native object. Every accessor throws IllegalStateException once
 * dispose has cleared the handle.
 */
package com.torrerio.realspace.threeddesigner;

import com.torrerio.data.InternalHandleDisposable;
import com.torrerio.data.Point2D;
import com.torrerio.data.Point3D;

import java.awt.Color;
import java.util.ArrayList;

public class SurfaceMeshParameter extends InternalHandleDisposable {

    /**
     * 点生成器默认值为空
     */
    private SurfaceMeshPointGenerator pointGenerator = null;

    /**
     * Creates the native parameter object whose handle all accessors check and dispose deletes.
     */
    public SurfaceMeshParameter() {
        setHandle(SurfaceMeshParameterNative.jni_New(), true);
    }

    @Override
    public void dispose() {
        if (!getIsDisposable()) {
            String message = InternalResource.loadString("TerrainOperator", "Handle_UndisposableObject", "ThreeDDesigner_resources");
            throw new UnsupportedOperationException(message);
        }

        // When the handle is already zero nothing is deleted, so a second dispose call does
        // nothing. The stored point generator reference is left in place.
        if (getHandle() != 0) {
            SurfaceMeshParameterNative.jni_Delete(getHandle());
            clearHandle();
        }
    }

    /**
     * 获取是否使用极坐标系的点生成方式
     */
    public boolean isPolarParametric() {
        if (0 == getHandle()) {
            String message = InternalResource.loadString("isPolarParametric", "Handle_ObjectHasBeenDisposed",
                    "ThreeDDesigner_resources");
            throw new IllegalStateException(message);
        }
        // Read from the native object on each call; no flag is cached on the Java side.
        return SurfaceMeshParameterNative.jni_IsPolarParametric(getHandle());
    }

    public void setIsPolarParametric(boolean isPolarParametric) {
        if (0 == getHandle()) {
            String message = InternalResource.loadString("setIsPolarParametric", "Handle_ObjectHasBeenDisposed",
                    "ThreeDDesigner_resources");
            throw new IllegalStateException(message);
        }
        SurfaceMeshParameterNative.jni_SetIsPolarParametric(getHandle(), isPolarParametric);
    }

    public boolean isGeneratePolarPoint() {
        if (0 == getHandle()) {
            String message = InternalResource.loadString("isGeneratePolarPoint", "Handle_ObjectHasBeenDisposed",
                    "ThreeDDesigner_resources");
            throw new IllegalStateException(message);

        }
        return SurfaceMeshParameterNative.jni_IsGeneratePolarPoint(getHandle());
    }

    public void setIsGeneratePolarPoint(boolean isGeneratePolarPoint) {
        if (0 == getHandle()) {
            String message = InternalResource.loadString("setIsGeneratePolarPoint", "Handle_ObjectHasBeenDisposed",
                    "ThreeDDesigner_resources");
            throw new IllegalStateException(message);

        }
        SurfaceMeshParameterNative.jni_SetIsGeneratePolarPoint(getHandle(), isGeneratePolarPoint);
    }

    /**
     * 获取用户输入的网格顶点
     */
    public ArrayList<Point3D> getVertices() {
        if (0 == getHandle()) {
            String message = InternalResource.loadString("getVertices", "Handle_ObjectHasBeenDisposed",
                    "ThreeDDesigner_resources");
            throw new IllegalStateException(message);

        }
        double[] temp = SurfaceMeshParameterNative.jni_GetVertices(getHandle());

        ArrayList<Point3D> result = new ArrayList<Point3D>();

        // Integer division groups the array into triples and ignores any leftover values: a
        // 7-element array yields 2 points, and an empty array yields an empty list.
        for (int i = 0; i < temp.length / 3; i++) {
            result.add(new Point3D(temp[3 * i], temp[3 * i + 1], temp[3 * i + 2]));
        }

        return result;
    }

    public void setVertices(ArrayList<Point3D> points) {
        if (0 == getHandle()) {
            String message = InternalResource.loadString("setVertices", "Handle_ObjectHasBeenDisposed",
                    "ThreeDDesigner_resources");
            throw new IllegalStateException(message);

        }
        // A null list is ignored and leaves the native vertices unchanged, whereas an empty list
        // sends an empty array.
        if (null == points) {
            return;
        }

        ArrayList<Double> temp = new ArrayList<Double>();

        for (int i = 0; i < points.size(); i++) {
            temp.add(points.get(i).getX());
            temp.add(points.get(i).getY());
            temp.add(points.get(i).getZ());
        }

        // Flattens in x,y,z order, so points (1,2,3) and (4,5,6) become [1,2,3,4,5,6], the layout
        // getVertices reads back.
        double[] result = temp.stream().mapToDouble(Double::valueOf).toArray();

        SurfaceMeshParameterNative.jni_SetVertices(getHandle(), result);
    }

    /**
     * 获取网格顶点权重集合
     */
    public double[] getIntensities() {
        if (0 == getHandle()) {
            String message = InternalResource.loadString("getIntensities", "Handle_ObjectHasBeenDisposed",
                    "ThreeDDesigner_resources");
            throw new IllegalStateException(message);
        }
        return SurfaceMeshParameterNative.jni_GetIntensities(getHandle());
    }

    public void setIntensities(double[] intensities) {
        if (0 == getHandle()) {
            String message = InternalResource.loadString("setIntensities", "Handle_ObjectHasBeenDisposed",
                    "ThreeDDesigner_resources");
            throw new IllegalStateException(message);
        }

        // As with the other setters, null is a silent no-op. The array is passed to native code as
        // given, with no flattening.
        if (null == intensities) {
            return;
        }

        SurfaceMeshParameterNative.jni_SetIntensities(getHandle(), intensities);
    }

    /**
     * 获取网格顶点的纹理坐标
     */
    public ArrayList<Point2D> getTextureCoords() {
        if (0 == getHandle()) {
            String message = InternalResource.loadString("getTextureCoords", "Handle_ObjectHasBeenDisposed",
                    "ThreeDDesigner_resources");
            throw new IllegalStateException(message);
        }

        double[] temp = SurfaceMeshParameterNative.jni_GetTextureCoords(getHandle());

        ArrayList<Point2D> result = new ArrayList<Point2D>();

        // Values are read as x then y pairs; an odd leftover value is dropped by the integer
        // division.
        for (int i = 0; i < temp.length / 2; i++) {
            result.add(new Point2D(temp[2 * i], temp[2 * i + 1]));
        }

        return result;

    }

    public void setTextureCoords(ArrayList<Point2D> coords) {
        if (0 == getHandle()) {
            String message = InternalResource.loadString("setTextureCoords", "Handle_ObjectHasBeenDisposed",
                    "ThreeDDesigner_resources");
            throw new IllegalStateException(message);
        }

        if (null == coords) {
            return;
        }

        ArrayList<Double> temp = new ArrayList<Double>();

        for (int i = 0; i < coords.size(); i++) {
            temp.add(coords.get(i).getX());
            temp.add(coords.get(i).getY());
        }

        double[] result = temp.stream().mapToDouble(Double::valueOf).toArray();

        SurfaceMeshParameterNative.jni_SetTextureCoords(getHandle(), result);
    }

    /**
     * 获取网格顶点颜色
     */
    public ArrayList<Color> getColors() {
        if (0 == getHandle()) {
            String message = InternalResource.loadString("getColors", "Handle_ObjectHasBeenDisposed",
                    "ThreeDDesigner_resources");
            throw new IllegalStateException(message);
        }

        int[] temp = SurfaceMeshParameterNative.jni_GetColors(getHandle());

        ArrayList<Color> result = new ArrayList<Color>();
		for (int i = 0; i < temp.length; i++) {
			// The second argument makes Color take alpha from the top byte of the packed int
			// instead of forcing it opaque.
			Color c = new Color(temp[i], true);
			// Red and blue are exchanged, mirroring setColors: a native value whose red field is
			// 10, green 20 and blue 30 comes back as a Color with red 30, green 20 and blue 10.
			result.add(new Color(c.getBlue(), c.getGreen(), c.getRed(), c.getAlpha()));
        }

        return result;

    }

    public void setColors(ArrayList<Color> colors) {
        if (0 == getHandle()) {
            String message = InternalResource.loadString("setColors", "Handle_ObjectHasBeenDisposed",
                    "ThreeDDesigner_resources");
            throw new IllegalStateException(message);
        }

        // A null list is ignored, but an empty list still reaches native code as an empty array.
        if (null == colors) {
            return;
        }

        int  vertexSize  = colors.size();
        int[] vertexArray = new int[vertexSize];
        ArrayList<Color> m_fourDData = new ArrayList<Color>();

        /* 交换红、蓝分量 */
        for (int i = 0; i < colors.size(); i++) {
            int R = colors.get(i).getRed();
            int G = colors.get(i).getGreen();
            int B = colors.get(i).getBlue();
            int A = colors.get(i).getAlpha();
            // After this swap, getRGB packs the input's alpha, blue, green and red from high byte
            // to low, so Color(10, 20, 30, 128) becomes the bytes 128, 30, 20, 10.
            m_fourDData.add(new Color(B, G, R, A));
        }

        if (vertexSize> 0) {
            for (int i = 0; i < vertexSize; i++) {
                vertexArray[i] = m_fourDData.get(i).getRGB();
            }
        }

        SurfaceMeshParameterNative.jni_SetColors(getHandle(), vertexArray);
    }

    /**
     * 获取用户自定义的点生成器
     */
    public SurfaceMeshPointGenerator getPointGenerator() {
        if (0 == getHandle()) {
            String message = InternalResource.loadString("getPointGenerator", "Handle_ObjectHasBeenDisposed",
                    "ThreeDDesigner_resources");
            throw new IllegalStateException(message);
        }

        // Returns the Java object last passed to setPointGenerator, or null before any such call;
        // the native object is not queried.
        return pointGenerator;
    }

    public void setPointGenerator(SurfaceMeshPointGenerator surfacePara) {
        if (0 == getHandle()) {
            String message = InternalResource.loadString("setPointGenerator", "Handle_ObjectHasBeenDisposed",
                    "ThreeDDesigner_resources");
            throw new IllegalStateException(message);
        }
        // A null generator and a generator whose native handle is zero are both rejected with
        // IllegalStateException before any state changes.
        if (null == surfacePara) {
            String message = InternalResource.loadString("surfacePara == null", "Handle_ObjectHasBeenDisposed",
                    "ThreeDDesigner_resources");
            throw new IllegalStateException(message);
        }

        long surfaceHandle = InternalHandle.getHandle(surfacePara);

        if (0 == surfaceHandle) {
            String message = InternalResource.loadString("surfaceHandle == 0", "Handle_ObjectHasBeenDisposed",
                    "ThreeDDesigner_resources");
            throw new IllegalStateException(message);
        }

        // The field is assigned before the native call, so getPointGenerator returns this same
        // object afterwards.
        this.pointGenerator = surfacePara;

        SurfaceMeshParameterNative.jni_SetPointGenerator(getHandle(), surfaceHandle);
    }
}
