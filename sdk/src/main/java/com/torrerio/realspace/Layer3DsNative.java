/*
 * Static JNI entry points for a native layer collection: each method takes the collection's handle
 * first and returns either a plain value or a long handle for a layer it added, inserted or looked
 * up. Layers are addressed by name, by index or by their own handle. Most add and insert variants
 * return a layer handle, while jni_TreeAddLayer, jni_InsertBefore and the two-argument jni_Add
 * return nothing.
 */
package com.torrerio.realspace;

class Layer3DsNative
{
  /**
   * Private, so the class only groups static natives and is never instantiated.
   */
  private Layer3DsNative()
  {
  }

  public static native int jni_GetCount(long handle);

  public static native long jni_GetItem(long handle, String name);

  public static native long jni_GetItemByIndex(long handle, int index);

  public static native long jni_AddAR(long handle, int type, String name, boolean flag1, boolean flag2, long dataHandle);

  public static native long jni_Add(long handle, int type, String name, boolean flag1, boolean flag2, long dataHandle);

  public static native long jni_AddDD(long handle, String name, boolean flag, String text1, String text2, String text3, String text4, String text5, String text6);

  public static native long jni_Insert(long handle, int index, String name, int type, boolean flag);

  public static native long jni_Insert2(long handle, int index, String name, int type, String text);

  public static native void jni_SetDatasource(long handle, long datasourceHandle);

  /**
   * Overloaded with the layer-handle version further down; this one removes by name.
   */
  public static native boolean jni_Remove(long handle, String name);

  public static native void jni_Clear(long handle);

  public static native int jni_IndexOf(long handle, String name);

  /**
   * Returns an int array of positions rather than the single index jni_IndexOf gives.
   */
  public static native int[] jni_IndexOfByCaption(long handle, String caption);

  public static native boolean jni_Contains(long handle, String name);

  /**
   * The move methods identify the layer by its current index and report the outcome as a boolean.
   */
  public static native boolean jni_MoveToTop(long handle, int index);

  public static native boolean jni_MoveToBottom(long handle, int index);

  public static native boolean jni_MoveUp(long handle, int index);

  public static native boolean jni_MoveDown(long handle, int index);

  public static native boolean jni_MoveTo(long handle, int fromIndex, int toIndex);

  public static native long jni_AddTheme(long handle, String name, long themeHandle, long dataHandle, int value, boolean flag);

  public static native long jni_AddThemeAR(long handle, String name, long themeHandle, int value1, boolean flag, int value2, long dataHandle);

  public static native long jni_InsertTheme(long handle, String name, long themeHandle, int index, boolean flag);

  public static native boolean jni_CheckDataNameAndType(long handle, String name, int type, String text);

  public static native long jni_AddWithPassword(long handle, int type, boolean flag, String name, String password, long dataHandle);

  public static native long jni_AddIserver(long handle, String url, int type, String name);

  public static native long jni_AddIserver2(long handle, String url, String name);

  public static native long jni_AddTianditu(long handle, String url, String name, String text, double value, int type, boolean flag);

  public static native void jni_TreeAddLayer(long handle, int index, long layerHandle);

  /**
   * Removes by layer handle instead of by name.
   */
  public static native boolean jni_Remove(long handle, long layerHandle);

  public static native void jni_InsertBefore(long handle, int index, long layerHandle);

  /**
   * The jni_Add overloads differ only by argument list; this one takes an existing layer handle
   * and returns nothing, whereas the others return a handle.
   */
  public static native void jni_Add(long handle, long layerHandle);

  public static native long jni_Add(long handle, String url, int type, String name, String text, boolean flag);

  public static native long jni_Add(long handle, String url, int type, String name, String text1, String text2, boolean flag, String text3);

  public static native long jni_Add(long handle, int type, String name, String text, boolean flag);

}
