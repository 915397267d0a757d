/*
 * CBM_Device subclass created with DeviceType.TOWERDEVICE, adding no state.
 */
package com.torrerio.realspace.threeddesigner.GIMConvert;

/**
 * 杆塔
 */
class TowerDevice extends CBM_Device
{
	public TowerDevice(DeviceComponent parent, String remark){
		super(parent, DeviceType.TOWERDEVICE, remark);
	}
}
