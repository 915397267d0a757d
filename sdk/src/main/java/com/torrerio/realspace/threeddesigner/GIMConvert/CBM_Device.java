/*
 * Abstract level-five device node that records its device kind, an owning component node and a
 * transform matrix, and starts its file name equal to its display name.
 */
package com.torrerio.realspace.threeddesigner.GIMConvert;

import com.torrerio.data.Matrix;

abstract class CBM_Device extends DeviceComponent {
    public ComponentNode owner;
    public DeviceType deviceType;
    public Matrix transform = new Matrix();

    public String fileName;

    /**
     * Passes the name up with level F5Device and copies it into fileName, so the two match until
     * one is reassigned.
     */
    public CBM_Device(DeviceComponent parent, DeviceType deviceType,String name)
    {
        super(parent,name, SystemLevel.F5Device);
        this.deviceType = deviceType;
        fileName = name;
    }

    public enum DeviceType
    {
        UNKNOWN,
        TOWERDEVICE,
        WIRE,
        WIREDEVICE,
        CROSS,
        PARTINDEX,
    }
}
