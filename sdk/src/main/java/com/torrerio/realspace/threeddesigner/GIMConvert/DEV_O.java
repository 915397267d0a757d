/*
 * Component node carrying a device type, with structural equality over that type, its level and
 * the transforms it keeps for child nodes and for parts. equals pairs the keys of the two maps by
 * position in their key-set arrays and compares transform values and keys at each position.
 * parseType maps a string to the enum without regard to case.
 */
package com.torrerio.realspace.threeddesigner.GIMConvert;

import java.util.Objects;

class DEV_O extends ComponentNode {
    public DEVType devType;

    public DEV_O(String key)
    {
        super(key);
    }

    @Override
    public boolean equals(Object obj){
        if( this == obj)
            return true ;
        if( (obj == null) || (!(obj instanceof DEV_O)))
            return false ;
        DEV_O commonImpl2 = (DEV_O) obj ;

        boolean isEqual = Objects.equals(this.devType, commonImpl2.devType)
                && this.level == commonImpl2.level
                && this.childTransforms.size() == commonImpl2.childTransforms.size()
                && this.partTransforms.size() == commonImpl2.partTransforms.size();

        if (!isEqual) {
            return false;
        }

        // Sizes were checked equal above, so indexing devices2 stays in range; keys are paired by
        // position rather than looked up, so two nodes match only if their children come out of
        // the key sets in the same order.
        DEV_O[] devices = this.childTransforms.keySet().toArray(new DEV_O[this.childTransforms.keySet().size()]);
        DEV_O[] devices2 = commonImpl2.childTransforms.keySet().toArray(new DEV_O[commonImpl2.childTransforms.keySet().size()]);
        for (int i = 0; i < devices.length; i++)
        {
            DEV_O device1 = devices[i];
            DEV_O device2 = devices2[i];
            if(!(childTransforms.get(device1).equals(commonImpl2.childTransforms.get(device2))))
            {
                return false;
            }
            // A pair passes when the transforms match and then either the keys are equal or,
            // failing that, the child nodes are equal by this same method, recursively.
            if (!device1.key.equals(device2.key) && !device1.equals(device2))
            {
                return false;
            }
        }


        // Parts are checked the same way: transform values first, then key equality or, failing
        // that, full part equality.
        GIMLayer[] components = this.partTransforms.keySet().toArray(new GIMLayer[this.partTransforms.size()]);
        GIMLayer[] components2 = commonImpl2.partTransforms.keySet().toArray(new GIMLayer[commonImpl2.partTransforms.size()]);
        for (int i = 0; i < components.length; i++)
        {
            GIMLayer component1 = components[i];
            GIMLayer component2 = components2[i];
            if (!partTransforms.get(component1).equals(commonImpl2.partTransforms.get(component2)))
            {
                return false;
            }

            if (!component1.key.equals(component2.key) && !components[i].equals(components2[i]))
            {
                return false;
            }
        }
        return true;
    }

    public static DEVType parseType(String devTypeString)
    {
        // Null or unmatched input yields UNKNOW; for example "tower" is upper-cased to "TOWER" and
        // matches TOWER.
        DEVType type = DEVType.UNKNOW;

        if (devTypeString != null)
        {
            for (DEVType item : DEVType.values())
            {
                if (devTypeString.toUpperCase().equals(item.toString()))
                {
                    type = item;
                    break;
                }
            }
        }
        return type;
    }

    public enum DEVType
    {
        WIRE,
        TOWER,
        STRING,
        BASE,
        SPACER,
        DAMPER,
        FITTINGS,
        INSULATOR,
        EQUIPMENT,
        UNKNOW
    }
}
