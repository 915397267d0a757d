/*
 * CBM_Device subclass created with DeviceType.CROSS, passing on its parent and remark.
 */
package com.torrerio.realspace.threeddesigner.GIMConvert;

/**
 * 交叉设备
 */
class CrossDevice extends CBM_Device {
    public CrossDevice(DeviceComponent parent, String remark) {
        super(parent,DeviceType.CROSS, remark);
    }
}
