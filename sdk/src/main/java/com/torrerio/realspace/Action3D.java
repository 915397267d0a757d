/*
 * Type-safe set of interaction modes for a SceneControl, from plain panning to measuring and
 * creating geometry. Each constant passes the same number as both its value and its ugcValue.
 */
package com.torrerio.realspace;

/**
 * <P>SceneControl控件上的用户操作。
 * <P>用来指定 SceneControl 被激活时在其上响应鼠标事件的行为。
 */
public class Action3D extends com.torrerio.data.Enum {
	
	/**
	 * Because the constructor is private, the nine constants below are the only instances.
	 */
	private Action3D(int value, int ugcValue){
		super(value, ugcValue);
	}
	
	/**
	 * 不作用
	 */
	public static final Action3D NULL = new Action3D(0, 0);

	/**
	 * 漫游控制行为
	 */
	public static final Action3D PAN3D = new Action3D(1, 1); 
	/**
	 * 距离量测 
	 */
	public static final Action3D MEASUREDISTANCE3D = new Action3D(31, 31); 
	
	/**
	 * 面积量测 
	 */
	public static final Action3D MEASUREAREA3D = new Action3D(32, 32); 
	
	/**
	 * 漫游选择
	 */
	public static final Action3D PANSELECT3D = new Action3D(105, 105); 
	
	/**
	 * 创建点对象
	 */
	public static final Action3D CREATEPOINT3D = new Action3D(106, 106); 
	
	/**
	 * 创建线对象 
	 */
	public static final Action3D CREATELINE3D = new Action3D(107, 107); 
	
	/**
	 * 创建线段对象
	 */
	public static final Action3D CREATEPOLYLINE3D = new Action3D(108, 108); 
	
	/**
	 * 创建面对象 
	 */
	public static final Action3D CREATEPOLYGON3D = new Action3D(109, 109); 
}
