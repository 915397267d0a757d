/*
 * Lists the two constraint kinds, soft and hard, each built with equal public and ugc values, and
 * resolves a ugc value back to its constant.
 */
package com.torrerio.realspace.threeddesigner;

public final class ConstraintType extends com.torrerio.data.Enum{
    ConstraintType(int value, int ugcValue){
        super(value,ugcValue);
        super.setCustom(true);
    }
    private static java.util.ArrayList<com.torrerio.data.Enum> enumEntries = new java.util.ArrayList<com.torrerio.data.Enum>();
    /**
     * Stays null until the first fromUgcValue call, which builds it in parallel with ugcValues so
     * that matching indexes pair a ugc value with its constant.
     */
    private static java.util.ArrayList<ConstraintType> instances = null;
    private static java.util.ArrayList<Integer> ugcValues = null;
    private static java.util.concurrent.locks.ReentrantLock lock = new java.util.concurrent.locks.ReentrantLock(); //todo一个锁也会串行
    /**
     * For example, 1 returns HARDCONSTRAINT and 0 returns SOFTCONSTRAINT; any other value throws a
     * RuntimeException.
     */
    static ConstraintType fromUgcValue(int value){
        // Only the lazy initialisation is locked; the membership and index lookups run after
        // unlock.
        lock.lock();
        if (instances == null){
            instances = new java.util.ArrayList<ConstraintType>();
            ugcValues = new java.util.ArrayList<Integer>();
            com.torrerio.data.Enum.getEnumNameValueAndEntry(ConstraintType.class, null, ugcValues, instances);
        }
        lock.unlock();
        if(!ugcValues.contains(value)){
            String message = InternalResource.loadString("ugcValue:"+value, "Global_EnumValueIsError", "ThreeDDesigner_resources");
            throw new RuntimeException(message);
        }
        int valueIndex = 0;
        valueIndex = ugcValues.indexOf(value);
        return (ConstraintType)instances.get(valueIndex);
    }
    
    /** 
     软约束
    */
    public static final ConstraintType SOFTCONSTRAINT = new ConstraintType(0,0);
    
    /** 
     硬约束
    */
    public static final ConstraintType HARDCONSTRAINT = new ConstraintType(1,1);
    

}
