/*
 * Declares the native functions RectangularRing calls to allocate, clone, read and write length,
 * width and pipe radius, and delete a ring, each addressed by a long handle.
 */
package com.torrerio.realspace.threeddesigner;

//产生矩形环体句柄
class RectangularRingNative
{
   public native static long jni_New();

   public native static long jni_Clone(long handle);

   /**
    * Receives values that RectangularRing has already checked to be positive.
    */
   public native static long jni_New1(double length, double width, double dPipeRadius);

   public native static double jni_GetRingLength(long handle);

   public native static void jni_SetRingLength(long handle, double ringLength);

   public native static double jni_GetRingWidth(long handle);

   public native static void jni_SetRingWidth(long handle, double ringWidth);

   public native static double jni_GetPipeRadius(long handle);

   public native static void jni_SetPipeRadius(long handle, double pipeRadius);


   public native static void jni_Delete(long handle);
}
