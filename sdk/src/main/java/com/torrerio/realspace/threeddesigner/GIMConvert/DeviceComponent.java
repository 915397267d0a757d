/*
 * Base for device nodes that link to a parent node, forming a tree whose root has a null parent,
 * as SubstationComponent passes.
 */
package com.torrerio.realspace.threeddesigner.GIMConvert;

/**
 * 设备构件基类
 */
abstract class DeviceComponent {
    public DeviceComponent(DeviceComponent parent, String name, SystemLevel systemType) {
        this.parent = parent;
        this.name = name;
        this.systemType = systemType;
    }

    public DeviceComponent parent;
    public SystemLevel systemType;
    public String name;
    public String remark;
}
