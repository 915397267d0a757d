/*
 * Defines the two light types for shadow volume generation and maps the integer read back from the
 * native side to the matching constant.
 */
package com.torrerio.realspace.threeddesigner;

import com.torrerio.data.Enum;

import java.util.ArrayList;
import java.util.concurrent.locks.ReentrantLock;

/**
 * 阴影体生成的光源类型
 */
public final class ShadowVolumeType extends Enum {
    ShadowVolumeType(int value, int ugcValue){
        super(value, ugcValue);
        super.setCustom(true);
    }

    private static ArrayList<Enum> entries = new ArrayList<Enum>();

    private static ArrayList<ShadowVolumeType> values = null;
    private static ArrayList<Integer> ugcValues = null;
    private static ReentrantLock lock = new ReentrantLock();
    /**
     * On the first call, builds the parallel ugcValues and values lists once, under the lock.
     * Later lookups find the ugcValue's position and return the constant at the same index in
     * values. A value not in the list, for example 2 when only 0 and 1 are defined, throws
     * RuntimeException.
     */
    static ShadowVolumeType fromUgcValue(int ugcValue){
        lock.lock();
        if(values == null){
            values = new ArrayList<ShadowVolumeType>();
            ugcValues = new ArrayList<Integer>();
            getEnumNameValueAndEntry(ShadowVolumeType.class, null, ugcValues, values);
        }
        lock.unlock();
        if(!ugcValues.contains(ugcValue)){
            String info = InternalResource.loadString("ugcValue:" + ugcValue, "Global_EnumValueIsError", "ThreeDDesigner_resources");
            throw new RuntimeException(info);
        }
        int index = ugcValues.indexOf(ugcValue);
        return values.get(index);
    }

    /**
     * 平行光
     */
    public  final static ShadowVolumeType SUNLIGHT = new ShadowVolumeType(0,0);

    /**
     * 点光源
     */
    public  final static ShadowVolumeType POINTLIGHT = new ShadowVolumeType(1,1);

}
