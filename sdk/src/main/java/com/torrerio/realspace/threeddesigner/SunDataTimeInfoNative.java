/*
 * Single native call returning the date-time text that SunDataTimeInfo parses.
 */
package com.torrerio.realspace.threeddesigner;

class SunDataTimeInfoNative {

    public static native String jni_New();
}
