/*
 * Abstract level-four item tagged with a group type (tower, wire, cross or unknown), which the
 * constructor stores after the base setup.
 */
package com.torrerio.realspace.threeddesigner.GIMConvert;

abstract class CBM_F4_O extends SystemFourItem
{
    public CBM_F4_O(DeviceComponent parent, String name, GroupType groupType)
    {
        super(parent, name);
        this.groupType = groupType;
    }

    public GroupType groupType;

    public enum GroupType
    {
        UNKNOWN,
        TOWER,
        WIRE,
        CROSS,

    }
}
