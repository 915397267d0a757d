/*
 * Defines four fixed slope display modes as enum-style constants. Because the constructor is
 * private, NONE, FACE, ARROW and FACE_AND_ARROW are the only instances, and each passes the same
 * number as both value and ugcValue.
 */
package com.torrerio.realspace;

public class SlopeDisplayMode extends com.torrerio.data.Enum{
    private SlopeDisplayMode(int value, int ugcValue)
    {
        super(value, ugcValue);
    }
    /// <summary>
    /// 无显示模式。
    /// </summary>
   public  static final SlopeDisplayMode NONE = new SlopeDisplayMode(0,0);

    /// <summary>
    /// 填面的显示模式。
    /// </summary>
   public static final SlopeDisplayMode FACE = new SlopeDisplayMode(1,1);

    /// <summary>
    /// 箭头的显示模式。
    /// </summary>
  public  static final SlopeDisplayMode ARROW = new SlopeDisplayMode(2,2);

    /// <summary>
    /// 填面加箭头的显示模式。
    /// </summary>
  public  static final SlopeDisplayMode FACE_AND_ARROW = new SlopeDisplayMode(3,3);

    
}
