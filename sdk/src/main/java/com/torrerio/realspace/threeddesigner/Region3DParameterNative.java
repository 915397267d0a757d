/*
 * Declares the native functions Region3DParameter uses to create, validate and delete a region and
 * to add, count and replace its expressions by handle.
 */
package com.torrerio.realspace.threeddesigner;

//产生三维区域参数句柄

class Region3DParameterNative
{
   public native static long jni_New();

   public native static void jni_Delete(long hRegion);

   public native static boolean jni_IsValid(long hRegion);

   public native static void jni_AddExpression(long hRegion, long expressionHandle);

   public native static int jni_GetExpressSize(long hRegion);

   public native static void jni_SetExpression(long hRegion, int index, long expressionHandle);
}
