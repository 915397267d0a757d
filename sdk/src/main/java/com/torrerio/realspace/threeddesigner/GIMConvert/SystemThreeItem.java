/*
 * A third-level item at F3System with a name, property sets, fourth-level children and an index.
 * count is stored apart from values, so nothing here ties it to values.length.
 */
package com.torrerio.realspace.threeddesigner.GIMConvert;

class SystemThreeItem extends DeviceComponent {

    public SystemThreeItem(DeviceComponent parent, String code) {
        super(parent, code, SystemLevel.F3System);
    }

    /**
     * 名称
     */
    public String name3;

    /**
     * 多个属性集
     */
    public String[] values;

    /**
     * 属性集个数
     */
    public int count;

    /**
     * 多个下级编号(如四级编号)
     */
    public SystemFourItem[] children;


    /**
     * 法线ID号
     */
    public int index;
}
