/*
 * Wraps a native 3D layer: every accessor forwards to a static Layer3DNative call keyed by the
 * layer's handle, after guards that report misuse as IllegalStateException with a message loaded
 * from realspace_resources. Most methods first reject a zero handle, meaning the layer has been
 * disposed, and then reject a layer missing from its owner's layer list. The
 * background-transparency and sub-layer methods check only the handle. Sub-layer names cross to
 * native code as one comma-joined string, and the last visible list read or written is kept in a
 * field.
 */
package com.torrerio.realspace;

import java.awt.Color;

public class Layer3DWMS extends Layer3D
{
  /**
   * Holds the last array produced by getVisibleSubLayers or passed to setVisibleSubLayers; the
   * setter stores the caller's own array, not a copy.
   */
  private String[] visibleSubLayers = null;

  /**
   * Package-private, so code in this package supplies the native handle and the owning collection
   * whose layer list the guards consult.
   */
  Layer3DWMS(long handle, Layer3Ds layer3Ds)
  {
    super(handle, layer3Ds);
  }

  public boolean isTransparent()
  {
    if (getHandle() == 0L)
    {
      String str = InternalResource.loadString("isTransparent()", "Handle_ObjectHasBeenDisposed", "realspace_resources");
      throw new IllegalStateException(str);
    }

    // A result of -1 means the owner's list no longer holds this layer, which is reported as the
    // owner having been disposed, so the handle is never passed to native code in that case.
    if (m_layer3Ds.getLayerList().indexOf(this) == -1)
    {
      String str = InternalResource.loadString("isTransparent()", "Global_OwnerHasBeenDisposed", "realspace_resources");
      throw new IllegalStateException(str);
    }

    return Layer3DNative.jni_IsTransparent(getHandle());
  }

  public void setTransparent(boolean transparent)
  {
    if (getHandle() == 0L)
    {
      String str = InternalResource.loadString("setTransparent(boolean transparent)", "Handle_ObjectHasBeenDisposed", "realspace_resources");
      throw new IllegalStateException(str);
    }

    if (m_layer3Ds.getLayerList().indexOf(this) == -1)
    {
      String str = InternalResource.loadString("setTransparent(boolean transparent)", "Global_OwnerHasBeenDisposed", "realspace_resources");
      throw new IllegalStateException(str);
    }

    Layer3DNative.jni_SetTransparent(getHandle(), transparent);
  }

  public Color getTransparentColor()
  {
    if (getHandle() == 0L)
    {
      String str = InternalResource.loadString("getTransparentColor()", "Handle_ObjectHasBeenDisposed", "realspace_resources");
      throw new IllegalStateException(str);
    }

    if (m_layer3Ds.getLayerList().indexOf(this) == -1)
    {
      String str = InternalResource.loadString("getTransparentColor()", "Global_OwnerHasBeenDisposed", "realspace_resources");
      throw new IllegalStateException(str);
    }

    // Color(int) reads the value as 0xRRGGBB and sets alpha to 255, so the returned color is
    // always opaque whatever the top byte of the native value holds.
    return new Color(Layer3DNative.jni_GetTransparentColor(getHandle()));
  }

  public void setTransparentColor(Color color)
  {
    if (getHandle() == 0L)
    {
      String str = InternalResource.loadString("setTransparentColor(Color color)", "Handle_ObjectHasBeenDisposed", "realspace_resources");
      throw new IllegalStateException(str);
    }

    if (m_layer3Ds.getLayerList().indexOf(this) == -1)
    {
      String str = InternalResource.loadString("setTransparentColor(Color color)", "Global_OwnerHasBeenDisposed", "realspace_resources");
      throw new IllegalStateException(str);
    }

    // getRGB packs alpha into the top byte along with red, green and blue; a null color throws
    // NullPointerException here, after both guards have passed.
    Layer3DNative.jni_SetTransparentColor(getHandle(), color.getRGB());
  }

  public int getTransparentColorTolerance()
  {
    if (getHandle() == 0L)
    {
      String str = InternalResource.loadString("setTransparentColor(Color color)", "Handle_ObjectHasBeenDisposed", "realspace_resources");
      throw new IllegalStateException(str);
    }

    if (m_layer3Ds.getLayerList().indexOf(this) == -1)
    {
      String str = InternalResource.loadString("setTransparentColor(Color color)", "Global_OwnerHasBeenDisposed", "realspace_resources");
      throw new IllegalStateException(str);
    }

    return Layer3DNative.jni_GetTransparentColorTolerance(getHandle());
  }

  public void setTransparentColorTolerance(int colorTolerance)
  {
    // The range is checked before the disposal guards, so a value such as -1 or 256 throws even on
    // a disposed layer; 0 and 255 are both accepted.
    if ((colorTolerance < 0) || (colorTolerance > 255))
    {
      String str = InternalResource.loadString("setTransparentColorTolerance(int colorTolerance)", "TransparentColorTolerance_ShouldBetween0And255", "realspace_resources");
      throw new IllegalStateException(str);
    }

    if (getHandle() == 0L)
    {
      String str = InternalResource.loadString("setTransparentColorTolerance(int colorTolerance)", "Handle_ObjectHasBeenDisposed", "realspace_resources");
      throw new IllegalStateException(str);
    }

    if (m_layer3Ds.getLayerList().indexOf(this) == -1)
    {
      String str = InternalResource.loadString("setTransparentColorTolerance(int colorTolerance)", "Global_OwnerHasBeenDisposed", "realspace_resources");
      throw new IllegalStateException(str);
    }

    Layer3DNative.jni_SetTransparentColorTolerance(getHandle(), colorTolerance);
  }

  public boolean isRenderingWithMultiResolution()
  {
    if (getHandle() == 0L)
    {
      String str = InternalResource.loadString("isRenderingWithMultiResolution()", "Handle_ObjectHasBeenDisposed", "realspace_resources");
      throw new IllegalStateException(str);
    }

    if (m_layer3Ds.getLayerList().indexOf(this) == -1)
    {
      String str = InternalResource.loadString("isRenderingWithMultiResolution()", "Global_OwnerHasBeenDisposed", "realspace_resources");
      throw new IllegalStateException(str);
    }

    return Layer3DNative.jni_IsRenderingWithMultiResolution(getHandle());
  }

  public void setRenderingWithMultiResolution(boolean renderingWithMultiResolution)
  {
    if (getHandle() == 0L)
    {
      String str = InternalResource.loadString("setRenderingWithMultiResolution(boolean renderingWithMultiResolution)", "Handle_ObjectHasBeenDisposed", "realspace_resources");
      throw new IllegalStateException(str);
    }

    if (m_layer3Ds.getLayerList().indexOf(this) == -1)
    {
      String str = InternalResource.loadString("setRenderingWithMultiResolution(boolean renderingWithMultiResolution)", "Global_OwnerHasBeenDisposed", "realspace_resources");
      throw new IllegalStateException(str);
    }

    Layer3DNative.jni_SetRenderingWithMultiResolution(getHandle(), renderingWithMultiResolution);
  }

  /**
   * Checks only the handle and does not consult the owner's layer list, unlike the transparency
   * methods.
   */
  public boolean isBackgroundTransparent()
  {
    if (getHandle() == 0L)
    {
      String str = InternalResource.loadString("isBackgroundTransparent()", "Handle_ObjectHasBeenDisposed", "realspace_resources");
      throw new IllegalStateException(str);
    }

    return Layer3DNative.jni_IsBackTransparent(getHandle());
  }

  public void setBackgroundTransparent(boolean value)
  {
    if (getHandle() == 0L)
    {
      String str = InternalResource.loadString("setBackgroundTransparent(boolean value)", "Handle_ObjectHasBeenDisposed", "realspace_resources");
      throw new IllegalStateException(str);
    }

    Layer3DNative.jni_SetBackTransparent(getHandle(), value);
  }

  public String[] getAllSubLayers()
  {
    if (getHandle() == 0L)
    {
      String str = InternalResource.loadString("getAllSubLayers()", "Handle_ObjectHasBeenDisposed", "realspace_resources");
      throw new IllegalStateException(str);
    }
      String str2="";
    String str1 = Layer3DNative.jni_GetAllSubLayers(getHandle());
    // split drops trailing empty strings, so "a,b," gives [a, b], while an empty native string
    // gives a one-element array holding "".
    return str1.split(",");
  }

  public String[] getVisibleSubLayers()
  {
    if (getHandle() == 0L)
    {
      String str = InternalResource.loadString("getVisibleSubLayers()", "Handle_ObjectHasBeenDisposed", "realspace_resources");
      throw new IllegalStateException(str);
    }
      String str2="";
    String str1 = Layer3DNative.jni_GetVisibleSubLayers(getHandle());
    // Each call replaces the cached field with a fresh array parsed from the native text.
    this.visibleSubLayers = str1.split(",");
    return this.visibleSubLayers;
  }

  public void setVisibleSubLayers(String[] subLayers)
  {
    if (getHandle() == 0L)
    {
      String str = InternalResource.loadString("setVisibleSubLayers(String[] subLayers)", "Handle_ObjectHasBeenDisposed", "realspace_resources");
      throw new IllegalStateException(str);
    }
    String str = "";
    // Every name is followed by a comma, so [a, b] is sent as "a,b," and an empty array sends "";
    // a null array throws NullPointerException before any native call.
    for (int i = 0; i < subLayers.length; ++i)
    {
      str = str + subLayers[i];
      str = str + ",";
    }
    Layer3DNative.jni_SetVisibleSubLayers(getHandle(), str);
    this.visibleSubLayers = subLayers;
  }

  /**
   * Adds nothing beyond the superclass; the cached sub-layer array is left as it was.
   */
  protected void clearHandle()
  {
    super.clearHandle();
  }
}
