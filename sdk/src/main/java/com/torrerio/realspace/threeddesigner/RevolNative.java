/*
 * Declares the native functions behind Revol: allocation with or without a profile and angles,
 * cloning, profile and angle access, and deletion, each keyed by a long handle.
 */
package com.torrerio.realspace.threeddesigner;

//      产生旋转句柄
class RevolNative
{
   public native static long jni_New();

   public native static void jni_Delete(long handle);

   public native static long jni_Clone(long nHandle);

   public native static long jni_New1(long profileHandle, double startAngle, double sweepAngle);

   /**
    * Returns a profile handle that Revol wraps with CSGProfile.createInstance.
    */
   public native static long jni_GetProfile(long handle);

   public native static void jni_SetProfile(long handle, long profileHandle);

   public native static double jni_GetSweepAngle(long handle);

   public native static void jni_SetSweepAngle(long handle, double sweepAngle);

   public native static double jni_GetStartAngle(long handle);

   public native static void jni_SetStartAngle(long handle, double startAngle);
}
