/*
 * Defines a fixed set of Action3D constants. Each constant is built with a value and a ugcValue,
 * and the base Enum stores both. Every constant here passes the same number for the two.
 */
package com.torrerio.ui;

/**
 * Action3D 是控件中的一些动作常量。 Action3D 提供了用户在使用 SceneControl
 * 控件时的各种常用动作，包括选择、缩放、漫游等。
 *
 */
public class Action3D extends com.torrerio.data.Enum {
    /**
     * 不执行任何动作。默认状态。
     */
    public final static Action3D NULL = new Action3D(0, 0);

    /**
     * 平移
     */
    public final static Action3D PAN = new Action3D(105, 105);

    /**
     * 选择图层对象
     */
    public final static Action3D SELECT = new Action3D(10, 10);

    /**
     * 量测空间距离
     */
    public final static Action3D MeasureDistance = new Action3D(31, 31);

    /**
     * 量测空间面积
     */
    public final static Action3D MeasureArea = new Action3D(32, 32);

    /**
     * 量算场景中的高度
     */
    public final static Action3D MeasureAltitude = new Action3D(33, 33);

    /**
     * 地形表面空间距离量算。
     */
    public static final Action3D MEASURE_TERRAIN_DISTANCE = new Action3D(37, 37);

    public final static Action3D PAN2 = new Action3D(1, 1);

    /**
     * 判断可视性，在执行该动作后，需要在场景中单击绘制一个或多个
     */
    public final static Action3D INTERVISIBILITY = new Action3D(34, 34);

    /**
     * Private, so code outside this class cannot create instances, and the constants declared
     * above are the whole set; both numbers are handed unchanged to the base Enum.
     */
    private Action3D(int value, int ugcValue) {
        super(value, ugcValue);
    }

}
