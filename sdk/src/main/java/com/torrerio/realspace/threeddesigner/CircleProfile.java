/*
 * A circle profile whose radius lives on the native object; both constructors pass true to
 * setHandle, including the one that wraps a handle from CSGProfile.createInstance.
 */
package com.torrerio.realspace.threeddesigner;

public class CircleProfile extends CSGProfile {
    public CircleProfile(){
        this.setHandle(CSGProfileNative.jni_NewCircle(),true);
    }

    public CircleProfile(long handle){
        this.setHandle(handle,true);
    }

    public void setRadius(double value){
        CSGProfileNative.jni_CircleSetRadius(this.getHandle(),value);
    }

    public double getRadius(){
        return CSGProfileNative.jni_CircleGetRadius(this.getHandle());
    }
}
