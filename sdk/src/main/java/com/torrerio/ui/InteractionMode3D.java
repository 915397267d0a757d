/*
 * Defines whether mouse and keyboard input use default or custom handling, as four constants with
 * equal value and ugcValue numbers.
 */
package com.torrerio.ui;

/**
 * 关联键盘和鼠标事件标志位
 */
public class InteractionMode3D extends com.torrerio.data.Enum {

    protected InteractionMode3D(int value, int ugcValue) {
        super(value, ugcValue);
    }

    public static final InteractionMode3D DEFAULT = new InteractionMode3D(0, 0);
    public static final InteractionMode3D CUSTOMMOUSE = new InteractionMode3D(
            1, 1);
    public static final InteractionMode3D CUSTOMKEYBOARD = new InteractionMode3D(
            2, 2);
    /**
     * CUSTOMALL is 3, the bitwise OR of CUSTOMMOUSE (1) and CUSTOMKEYBOARD (2).
     */
    public static final InteractionMode3D CUSTOMALL = new InteractionMode3D(3, 3);

}
