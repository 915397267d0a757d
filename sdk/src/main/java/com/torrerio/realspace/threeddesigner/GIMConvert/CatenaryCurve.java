/*
 * Samples a sagging cable between two Cartesian points into a polyline of geographic points. The
 * constructor sets diameter to twice the radius and scale to 1.0. sampleCurve converts both ends
 * to WGS84, steps x and y linearly, and takes each inner z from adjustedDistance, which lowers the
 * straight-line height by a catenary drop. sagFormula and catenaryHeight hold the catenary math
 * and are called with scale as K and diameter as D; toPoints copies the samples out.
 */
package com.torrerio.realspace.threeddesigner.GIMConvert;

import com.torrerio.data.Point3D;
import com.torrerio.realspace.Scene;
import com.torrerio.realspace.SceneType;

import java.util.ArrayList;

import static java.lang.Math.abs;
import static java.lang.Math.pow;
import static java.lang.Math.sinh;
import static java.lang.Math.sqrt;

class CatenaryCurve {

    ArrayList<Vector3D> points = new ArrayList<Vector3D>();
    double scale;
    double diameter;
    double tension;
    double sagLimit;
    double radius;
    Vector3D start, end;


    public CatenaryCurve(double radius, Vector3D startPoint, Vector3D endPoint) {
        this.radius = radius;
        diameter = 2 * radius;
        this.scale = 1.0;
        this.start = startPoint;
        this.end = endPoint;
        tension = 1.0;
        sagLimit = 8 * Math.pow(10.0, -5) * this.radius;

    }

    public void setTension(double tension) {
        this.tension = tension;
    }


    /**
     * Returns the samples in order as a Point3D array; the array is empty until sampleCurve has
     * run.
     */
    public Point3D[] toPoints() {
        Point3D[] array;
        array = new Point3D[this.points.size()];
        for (int i = 0; i < this.points.size(); i++) {
            Point3D p = points.get(i);
            array[i] = p;
        }
        return array;
    }

    /**
     * Gives the horizontal distance from the start to the lowest point for a span L and height
     * difference H. With H = 0 the arcsinh term is 0, so the result is L / 2, the midspan.
     */
    double sagFormula(final double K, final double D, final double H, double L) {
        return 0.5 * L - K / D
                * arcsinh(D * H / (2.0 * K * sinh(D * L / (2.0 * K))));
    }

    // 系数取自 scale 与 diameter 字段, 参数 K 不参与计算
    double catenaryHeight(double L, double tan, double K, double D,
                          double sag) {
        return tan * L + 2.0 * scale / diameter
                * (sinh(diameter * (2.0 * sag - L) / (2.0 * scale)) * sinh(D * L / (2.0 * scale)));
    }

    /**
     * Steps from origin toward endPoint and lowers the point by catenaryHeight. The span length
     * always comes from the start and end fields, so when those are the ends passed in, K is a
     * horizontal distance rather than a fraction.
     */
    private Vector3D pointOnCatenary(Vector3D origin, Vector3D endPoint, double K) {
        Vector3D afterPoint = null;

        double cableStrength = end.subtract(start).norm();

        double sinAngle = (endPoint.z - origin.z) / cableStrength;
        double cosAngle = sqrt(1 - sinAngle * sinAngle);
        double tan = sinAngle / cosAngle;
        double sag = sagFormula(scale, diameter, (endPoint.z - origin.z),
                cosAngle * cableStrength);


        afterPoint = origin.add(endPoint.subtract(origin).scale(K
                / (cosAngle * cableStrength)));
        afterPoint.z = afterPoint.z
                - catenaryHeight(K, tan, scale, diameter, sag);

        return afterPoint;
    }

    /**
     * Gives the height at fraction K of the span: linear interpolation from start to end, minus
     * the catenary drop. The drop is clamped at 0, so no point rises above the chord.
     * largestHeight is the horizontal span, and distance * cosAng gives it back.
     */
    private double adjustedDistance(double start, double end, double largestHeight,
                                    double K) {
        double europedistance = 0;
        double distance = sqrt(largestHeight * largestHeight + (end - start) * (end - start));
        double height = K * largestHeight;
        double sinAng = (end - start) / distance;
        double cosAng = sqrt(1 - sinAng * sinAng);
        double tan = sinAng / cosAng;
        double sag = sagFormula(scale, diameter, (end - start), distance * cosAng);


        double heightRatio = height / (distance * cosAng);
        double catenaryHeight = catenaryHeight(height, tan, scale, diameter, sag);
        double catenaryHeightClmap = 0;
        if (catenaryHeight < 0.0) {
            catenaryHeightClmap = 0;
        } else {
            catenaryHeightClmap = catenaryHeight;
        }
        // For example, start 100, end 120, K 0.25 and no drop give 100 + 20 * 0.25 = 105.
        europedistance = start + (end - start) * K - abs(catenaryHeightClmap);

        return europedistance;
    }

    public void sampleCurve() {
        // The span is measured between the Cartesian ends before conversion. Each call appends 21
        // points (start, 19 inner, end) and keeps any points added earlier.
        double distance = sqrt(pow((start.x - end.x), 2) + pow((start.y - end.y), 2));
        Vector3D tmpStart = new Vector3D(Scene.cartesianToGeographical(start,
                SceneType.ELLIPSOIDWGS84));
        Vector3D CartesianS = new Vector3D(tmpStart.x, tmpStart.y, tmpStart.z);
        Vector3D tmpEnd = new Vector3D(Scene.cartesianToGeographical(end,
                SceneType.ELLIPSOIDWGS84));
        Vector3D CartesianE = new Vector3D(tmpEnd.x, tmpEnd.y, tmpEnd.z);

        points.add(CartesianS);
        int n = 20;

        Vector3D vector = CartesianE.subtract(CartesianS);
        for (int i = 1; i < n; i++) {
            double u = (double) i / (double) n;
            double z = adjustedDistance(CartesianS.z, CartesianE.z, distance, (double) i / n);
            Vector3D cc = new Vector3D(CartesianS.x + vector.x * u,
                    CartesianS.y + vector.y * u, z);
            points.add(cc);

        }
        points.add(CartesianE);

    }

    /**
     * The raw-bit test counts -0.0 as negative, and working on abs(x) avoids cancellation for
     * large negative x. For example, arcsinh(-1) = -ln(√2 + 1) ≈ -0.881.
     */
    public static double arcsinh(double x) {
        double sgn = 1.0;
        if (Double.doubleToRawLongBits(x) < 0) {
            x = abs(x);
            sgn = -1.0;
        }
        return sgn * Math.log(sqrt(x * x + 1) + x);
    }
}
