/*
 * Layer3D subtype whose clearHandle only defers to the superclass.
 */
package com.torrerio.realspace;

public class Layer3DVolumeFile extends Layer3D
{
  Layer3DVolumeFile(long handle, Layer3Ds layer3Ds)
  {
    super(handle, layer3Ds);
  }

  protected void clearHandle()
  {
    super.clearHandle();
  }
}
