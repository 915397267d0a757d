/*
 * An abstract base that fixes the level of its items to F4System.
 */
package com.torrerio.realspace.threeddesigner.GIMConvert;

abstract class SystemFourItem extends DeviceComponent {
    public SystemFourItem(DeviceComponent parent, String code) {
        super(parent, code, SystemLevel.F4System);
    }
}
