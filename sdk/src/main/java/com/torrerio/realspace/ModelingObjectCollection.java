/*
 * Owns a native modeling-object collection that the constructor creates and dispose frees. The
 * working directory is kept both in a Java field and in native state, and after disposal the
 * getter falls back to the field. The selection wrapper is created lazily on first request and is
 * cleared before the collection's own native object is deleted.
 */
package com.torrerio.realspace;

import com.torrerio.data.Rectangle2D;

public class ModelingObjectCollection extends InternalHandleDisposable
{
  private String workingDirectory;
  private Selection3DModelingObject selection;

  public ModelingObjectCollection()
  {
    long handle = ModelingObjectCollectionNative.jni_New();
    setHandle(handle, true);
  }

  public String getWorkingDirectory()
  {
    // While the handle is live, the native value is returned instead of the field, so the field
    // only mirrors what this class last set.
    return (getHandle() == 0L) ? this.workingDirectory : ModelingObjectCollectionNative.jni_GetWorkingDirectory(getHandle());
  }

  public void setWorkingDirectory(String value)
  {
    // Null is rejected before anything is stored; the field is updated even when the handle is
    // zero, so the getter can still return the value after disposal.
    if (value == null)
    {
      String str = InternalResource.loadString("setWorkingDirectory", "Global_ArgumentNull", "realspace_resources");
      throw new IllegalArgumentException(str);
    }

    this.workingDirectory = value;
    if (getHandle() != 0L)
      ModelingObjectCollectionNative.jni_SetWorkingDirectory(getHandle(), value);
  }

  public Rectangle2D getBounds()
  {
    if (getHandle() == 0L)
    {
      String str = InternalResource.loadString("getBounds", "Handle_ObjectHasBeenDisposed", "realspace_resources");
      throw new IllegalStateException(str);
    }
    // The native call fills four slots, which are handed to Rectangle2D in the order 0, 3, 2, 1.
    double[] bounds = new double[4];
    ModelingObjectCollectionNative.jni_GetBounds(getHandle(), bounds);

    return new Rectangle2D(bounds[0], bounds[3], bounds[2], bounds[1]);
  }

  public Selection3DModelingObject getSelection()
  {
    if (getHandle() == 0L)
    {
      String str = InternalResource.loadString("getSelection()", "Handle_ObjectHasBeenDisposed", "realspace_resources");
      throw new IllegalStateException(str);
    }
    // Created once and then reused; if the native call returns 0, the field stays null, null is
    // returned, and the next call asks again.
    if (this.selection == null)
    {
      long selectionHandle = ModelingObjectCollectionNative.jni_GetSelection(getHandle());
      if (selectionHandle != 0L)
        this.selection = new Selection3DModelingObject(selectionHandle, this);
    }
    return this.selection;
  }

  public boolean buildCache()
  {
    if (getHandle() == 0L)
    {
      String str = InternalResource.loadString("buildCache()", "Handle_ObjectHasBeenDisposed", "realspace_resources");
      throw new IllegalStateException(str);
    }

    return ModelingObjectCollectionNative.jni_BuildCache(getHandle());
  }

  public void dispose()
  {
    clearHandle();
  }

  protected void clearHandle()
  {
    // The selection's handle is cleared first, while the collection's native object still exists,
    // and the field is reset so getSelection cannot return the old wrapper.
    if (this.selection != null)
    {
      this.selection.clearHandle();
      this.selection = null;
    }
    ModelingObjectCollectionNative.jni_Delete(getHandle());
    setHandle(0L);
  }
}
