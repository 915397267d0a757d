/*
 * CBM_Device subclass for a wire, holding its tension, diameter, end points and transform matrices
 * at each end.
 */
package com.torrerio.realspace.threeddesigner.GIMConvert;

import com.torrerio.data.Matrix;
import com.torrerio.data.Point3D;

/**
 * 电线设备
 */
class WireDevice extends CBM_Device {
    public WireDevice(DeviceComponent parent, String remark) {
        super(parent, DeviceType.WIRE, remark);
    }

    public double tension;
    public int index;
    /**
     * Starts at 1.2e-6, while the other fields start at zero or null.
     */
    public double tolerance = 1.2e-6;
    public Point3D startPoint;
    public Point3D endPoint;
    public Matrix[] startMatrices;
    public Matrix[] endMatrices;
    public double diameter;
}
