/*
 * CBM_Device subclass created with DeviceType.WIREDEVICE, carrying an offset and a position that
 * the constructor leaves unset.
 */
package com.torrerio.realspace.threeddesigner.GIMConvert;

import com.torrerio.data.Point3D;

/**
* 电线端部件
*/
class WireEndDevice extends CBM_Device {
    public WireEndDevice(DeviceComponent parent, String remark) {
        super(parent, DeviceType.WIREDEVICE, remark);
    }

    public double offset;
    public Point3D position;
}
