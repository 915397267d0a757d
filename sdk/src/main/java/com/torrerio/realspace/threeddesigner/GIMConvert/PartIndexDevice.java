/*
 * CBM_Device subclass created with DeviceType.PARTINDEX, adding a label that the constructor
 * leaves unset.
 */
package com.torrerio.realspace.threeddesigner.GIMConvert;

/**
* 部件索引设备
*/
class PartIndexDevice extends CBM_Device {
    public PartIndexDevice(DeviceComponent parent, String remark) {
        super(parent, DeviceType.PARTINDEX, remark);
    }

    public String label;
}
