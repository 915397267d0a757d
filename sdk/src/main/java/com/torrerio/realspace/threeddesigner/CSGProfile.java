/*
 * Wraps a native profile handle, passing type, position matrix and JSON file reads and writes to
 * CSGProfileNative. The static factory turns a raw handle into a CircleProfile or PolygonProfile
 * by asking the native side for its type code. The protected helpers flatten point collections
 * into interleaved coordinate arrays and rebuild collections from such arrays, so subclasses can
 * exchange points with native calls.
 */
package com.torrerio.realspace.threeddesigner;

import com.torrerio.data.Matrix;
import com.torrerio.data.Point2D;
import com.torrerio.data.Point2Ds;
import com.torrerio.data.Point3D;
import com.torrerio.data.Point3Ds;

public abstract class CSGProfile extends InternalHandle {


    public ProfileType getType() {
        int profileType = CSGProfileNative.jni_getType(this.getHandle());
        return ProfileType.fromUgcValue(profileType);
    }

    public Matrix getMatrix() {
        // The native position arrives as a flat double array, which the Matrix constructor
        // consumes directly.
        double[] matrix=CSGProfileNative.jni_getPosition(this.getHandle());
        return new Matrix(matrix);
    }

    public void setMatrix(Matrix value) {
        // Sends the matrix in its flat array form, the same shape getMatrix reads back.
        double[] arrayValue=value.getArrayValue();
        CSGProfileNative.jni_setPosition(this.getHandle(),arrayValue);
    }

    public static CSGProfile fromJSON(String path){
        // A zero handle or an unrecognised type code makes createInstance return null, so callers
        // must check the result.
        long handle=CSGProfileNative.jni_FromJSON(path);
        return createInstance(handle);
    }

    protected static  CSGProfile createInstance(long handle){
        // A zero handle stops here, before any native type query is made with it.
        if(handle==0)
            return null;
        ProfileType type=ProfileType.fromUgcValue(CSGProfileNative.jni_getType(handle));
        CSGProfile nextProfile=null;
        // Only Circle and Polygon are mapped; for any other type nextProfile stays null and null
        // is returned.
        if(type.equals(ProfileType.Circle))
        {
            nextProfile=new CircleProfile(handle);
        }
        else if(type.equals(ProfileType.Polygon)){
            nextProfile=new PolygonProfile(handle);
        }
        return nextProfile;
    }

    public boolean toJSON(String path) {
        return CSGProfileNative.jni_ToJSON(this.getHandle(),path);
    }


    public void dispose() {
        // Zeroes and then clears the handle held by this object; this method makes no native
        // delete call.
        setHandle(0);
        clearHandle();
    }

    protected double[] convertToDoubleArray(Point2Ds value)
    {
        Point2D[] points=value.toArray();
        // Uses two slots per point in x,y order, so points (1,2) and (3,4) become [1,2,3,4].
        double[] doublePoints=new double[2*points.length];
        for(int i=0;i<points.length;i++)
        {
            Point2D point=points[i];
            doublePoints[2*i]=point.getX();
            doublePoints[2*i+1]=point.getY();
        }
        return doublePoints;
    }

    protected double[] convertToDoubleArray(Point3Ds value)
    {
        Point3D[] points=value.toArray();
        // Uses three slots per point in x,y,z order, so n points need 3n doubles.
        double[] doublePoints=new double[3*points.length];
        for(int i=0;i<points.length;i++)
        {
            Point3D points2d=points[i];
            doublePoints[3*i]=points2d.getX();
            doublePoints[3*i+1]=points2d.getY();
            doublePoints[3*i+2]=points2d.getZ();
        }
        return doublePoints;
    }

    protected Point2Ds convertToPoint2Ds(double[] points)
    {
        Point2Ds point2Ds=new Point2Ds();
        // Integer division drops a trailing odd value: an array of length 5 yields two points,
        // built from indices 0 to 3.
        for(int i=0;i<points.length/2;i++)
        {
            Point2D point=new Point2D();
            point.setX(points[2*i]);
            point.setY(points[2*i+1]);
            point2Ds.add(point);
        }
        return point2Ds;
    }

    protected Point3Ds convertToPoint3Ds(double[] points)
    {
        Point3Ds point3Ds=new Point3Ds();
        // Groups values in threes, so an array of length 7 yields two points and its last value is
        // ignored.
        for(int i=0;i<points.length/3;i++)
        {
            Point3D point=new Point3D();
            point.setX(points[3*i]);
            point.setY(points[3*i+1]);
            point.setZ(points[3*i+2]);
            point3Ds.add(point);
        }
        return point3Ds;
    }

}
