/*
 * Lists the terrain modification modes as enum constants and maps a ugc value back to its constant
 * through lookup lists built lazily on first use.
 */
package com.torrerio.realspace.threeddesigner;

import java.util.ArrayList;
import java.util.concurrent.locks.ReentrantLock;

/**
 * 地形修改选项
 */
public final class BorderType extends com.torrerio.data.Enum {
    BorderType(int _value, int ugcValue) {
        super(_value, ugcValue);
        super.setCustom(true);
    }

    private static ArrayList<com.torrerio.data.Enum> allEnums = new ArrayList<com.torrerio.data.Enum>();

    // 根据ugcValue返回对应的枚举值实体
    static BorderType fromUgcValue(int ugcValue) {
        // The lock guards only the one-time filling of enumEntries and enumValues, so concurrent
        // first calls build the lists only once.
        enumLock.lock();
        if (null == enumEntries) {
            enumEntries = new ArrayList<BorderType>();
            enumValues = new ArrayList<Integer>();
            com.torrerio.data.Enum.getEnumNameValueAndEntry(BorderType.class, null, enumValues, enumEntries);
        }
        enumLock.unlock();
        Integer valueUgcValue = Integer.valueOf(ugcValue);
        // An unknown ugc value throws RuntimeException with the Global_EnumValueIsError message
        // instead of returning null.
        if (!enumValues.contains(valueUgcValue)) {
            String message = InternalResource.loadString("ugcValue:" + ugcValue,
                    "Global_EnumValueIsError",
                    "ThreeDDesigner_resources");
            throw new RuntimeException(message);
        } else {
            // enumValues and enumEntries are filled by the same call, so the index of the value in
            // one list picks the matching constant in the other.
            int index = enumValues.indexOf(valueUgcValue);
            return enumEntries.get(index);
        }
    }

    private static ArrayList<BorderType> enumEntries = null;
    private static ArrayList<Integer> enumValues = null;
    private static ReentrantLock enumLock = new ReentrantLock();


    /**
     * 进行顶面修改。
     */
    public static final BorderType TOPOBORDER = new BorderType(0, 0);

    /**
     * 进行投影面修改。
     */
    public static final BorderType PROJECTBORDER = new BorderType(1, 1);
}
