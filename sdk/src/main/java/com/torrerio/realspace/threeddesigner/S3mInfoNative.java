/*
 * Declares native calls for S3mInfo: create and delete a handle, test validity, and load info from
 * a path or a string.
 */
package com.torrerio.realspace.threeddesigner;

class S3mInfoNative {
    native static public long jni_New();
    native static public void jni_Delete(long handle);
	native static public boolean jni_IsValid(long handle);
	native static public boolean jni_Load(long handle, String value);
	native static public boolean jni_LoadFromString(long handle, String strContent);
}
