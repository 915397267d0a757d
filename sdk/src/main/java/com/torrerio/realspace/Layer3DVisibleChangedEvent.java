/*
 * Layer event that adds a visibility flag, set at construction and read-only afterwards.
 */
package com.torrerio.realspace;

public class Layer3DVisibleChangedEvent extends Layer3DEvent
{
  private boolean visible;

  public Layer3DVisibleChangedEvent(Object source, Layer3D layer, boolean isVisible)
  {
    super(source, layer);
    this.visible = isVisible;
  }

  public boolean isVisible()
  {
    return this.visible;
  }
}
