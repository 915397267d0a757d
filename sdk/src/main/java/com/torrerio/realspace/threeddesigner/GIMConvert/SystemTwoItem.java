/*
 * A second-level item at F2System with a label, name2, property sets with their own count,
 * third-level children and an index. None of the arrays is created here, so all of them start
 * null.
 */
package com.torrerio.realspace.threeddesigner.GIMConvert;

/**
 * 标  题: 二级编号(如杆塔、间隔)
 */
class SystemTwoItem extends DeviceComponent {

    public SystemTwoItem(DeviceComponent parent, String code) {

        super(parent, code, SystemLevel.F2System);
    }

    /**
     * 编号
     */
    public String label;

    /**
     * 编号(S1编号+回路编号, 如500kV XXX变)
     */
    public String name2;

    /**
     * 多个属性集
     */
    public String[] values;

    /**
     * 属性集个数
     */
    public int count;

    /**
     * 多个下级编号(如三级编号)
     */
    public SystemThreeItem[] children;

    /**
     * 法线ID号
     */
    public int index;
}
