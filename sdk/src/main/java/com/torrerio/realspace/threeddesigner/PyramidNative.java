/*
 * Declares the static native entry points behind Pyramid: allocation, cloning, dimension get and
 * set, and deletion, all keyed by the long handle that jni_New, jni_Clone or jni_New1 return.
 */
package com.torrerio.realspace.threeddesigner;

//      产生棱锥句柄
class PyramidNative
{
   public native static long jni_New();

   public native static long jni_Clone(long handle);

    //根据长宽高创建棱锥对象
   public native static long jni_New1(double dLength, double dWidth, double dHeight);

   public native static double jni_GetPyramidLength(long handle);

   public native static void jni_SetPyramidLength(long handle, double pyramidLength);

   public native static double jni_GetPyramidWidth(long handle);

   public native static void jni_SetPyramidWidth(long handle, double pyramidWidth);

   public native static double jni_GetPyramidHeight(long handle);

   public native static void jni_SetPyramidHeight(long handle, double pyramidHeight);   

   /**
    * Pyramid.dispose resets its handle to 0 right after this call.
    */
   public native static void jni_Delete(long handle);
}
