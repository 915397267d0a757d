/*
 * Lists the two clipping modes, keeping the inside or the outside of the constraint body, each
 * built with equal public and ugc values, and resolves a ugc value back to its constant.
 */
package com.torrerio.realspace.threeddesigner;

public final class ClippingType extends com.torrerio.data.Enum{
    ClippingType(int value, int ugcValue){
        super(value,ugcValue);
        super.setCustom(true);
    }
    private static java.util.ArrayList<com.torrerio.data.Enum> enumEntries = new java.util.ArrayList<com.torrerio.data.Enum>();
    /**
     * Stays null until the first lookup, which fills this list and ugcValues in parallel, so equal
     * indexes refer to the same constant.
     */
    private static java.util.ArrayList<ClippingType> instances = null;
    private static java.util.ArrayList<Integer> ugcValues = null;
    private static java.util.concurrent.locks.ReentrantLock lock = new java.util.concurrent.locks.ReentrantLock(); //todo一个锁也会串行
    /**
     * For example, 0 returns KEEPINSIDE and 1 returns KEEPOUTSIDE; 2 is not found and throws a
     * RuntimeException.
     */
    static ClippingType fromUgcValue(int value){
        // Holds the lock only while the lists are first built; the later lookups read them
        // unlocked.
        lock.lock();
        if (instances == null){
            instances = new java.util.ArrayList<ClippingType>();
            ugcValues = new java.util.ArrayList<Integer>();
            com.torrerio.data.Enum.getEnumNameValueAndEntry(ClippingType.class, null, ugcValues, instances);
        }
        lock.unlock();
        if(!ugcValues.contains(value)){
            String message = InternalResource.loadString("ugcValue:"+value, "Global_EnumValueIsError", "ThreeDDesigner_resources");
            throw new RuntimeException(message);
        }
        int valueIndex = 0;
        valueIndex = ugcValues.indexOf(value);
        return (ClippingType)instances.get(valueIndex);
    }
    
    /** 
     保留约束体内部
    */
    public static final ClippingType KEEPINSIDE = new ClippingType(0,0);
    
    /** 
     保留约束体外部
    */
    public static final ClippingType KEEPOUTSIDE = new ClippingType(1,1);
    

}
