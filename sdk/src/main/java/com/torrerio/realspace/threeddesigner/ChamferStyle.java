/*
 * Defines the two chamfer styles, circular arc and ellipse, each built with equal public and ugc
 * values, and maps a ugc value back to its constant.
 */
package com.torrerio.realspace.threeddesigner;

public final class ChamferStyle extends com.torrerio.data.Enum{
    ChamferStyle(int value, int ugcValue){
        super(value,ugcValue);
        super.setCustom(true);
    }
    private static java.util.ArrayList<com.torrerio.data.Enum> enumEntries = new java.util.ArrayList<com.torrerio.data.Enum>();
    /**
     * Null until the first fromUgcValue call, which fills this list and ugcValues together from
     * the class's constants through Enum.getEnumNameValueAndEntry.
     */
    private static java.util.ArrayList<ChamferStyle> instances = null;
    private static java.util.ArrayList<Integer> ugcValues = null;
    private static java.util.concurrent.locks.ReentrantLock lock = new java.util.concurrent.locks.ReentrantLock(); //todo一个锁也会串行
    /**
     * For example, 1 returns SOBC_ELLIPSE_ACR, while 5 is absent from ugcValues and throws a
     * RuntimeException with a localized message.
     */
    static ChamferStyle fromUgcValue(int value){
        // The lock covers only the one-time fill; the contains and indexOf lookups run after it is
        // released.
        lock.lock();
        if (instances == null){
            instances = new java.util.ArrayList<ChamferStyle>();
            ugcValues = new java.util.ArrayList<Integer>();
            com.torrerio.data.Enum.getEnumNameValueAndEntry(ChamferStyle.class, null, ugcValues, instances);
        }
        lock.unlock();
        if(!ugcValues.contains(value)){
            String message = InternalResource.loadString("ugcValue:"+value, "Global_EnumValueIsError", "ThreeDDesigner_resources");
            throw new RuntimeException(message);
        }
        int valueIndex = 0;
        valueIndex = ugcValues.indexOf(value);
        return (ChamferStyle)instances.get(valueIndex);
    }
    
    /** 
     倒角的样式为圆弧
    */
    public static final ChamferStyle SOBC_CIRCLE_ARC = new ChamferStyle(0,0);
    
    /** 
     倒角的样式为椭圆
    */
    public static final ChamferStyle SOBC_ELLIPSE_ACR = new ChamferStyle(1,1);
    

}
