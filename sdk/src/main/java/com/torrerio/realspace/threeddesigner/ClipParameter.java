/*
 * Owns a native clip settings object created at construction. It exposes the keep and constraint
 * settings as raw ints and accepts ClippingType and ConstraintType constants when setting them.
 * Every accessor rejects a zero handle with an IllegalStateException.
 */
package com.torrerio.realspace.threeddesigner;

import com.torrerio.data.InternalHandleDisposable;

public class ClipParameter extends InternalHandleDisposable{

    public ClipParameter(){
        setHandle(ClipParameterNative.jni_New(),true);
    }

    public void dispose(){
        // Undisposable instances throw here; the native delete runs only when the handle is
        // nonzero.
        if(!getIsDisposable()){
            String error =InternalResource.loadString("dispose()","Handle_UndisposableObject","ThreeDDesigner_resources");
            throw new UnsupportedOperationException(error);
        }
        if ( getHandle() != 0 )
        {
            ClipParameterNative.jni_Delete(getHandle());

            clearHandle();			// 清除ID（disposable类型的句柄，没有ID）
        }
    }

    /**
     * Returns the raw native int rather than a ClippingType; for both constants shown, value and
     * ugc value are the same (0 and 1).
     */
    public int getKeep(){
        if(this.getHandle()==0){
            String message = InternalResource.loadString("getKeep", "Handle_ObjectHasBeenDisposed", "ThreeDDesigner_resources");
            throw new IllegalStateException(message);
        }
        return ClipParameterNative.jni_GetKepp(getHandle());
    }

    public void setKeep(ClippingType value)
    {
        if(this.getHandle()==0){
            String message = InternalResource.loadString("setKeep", "Handle_ObjectHasBeenDisposed", "ThreeDDesigner_resources");
            throw new IllegalStateException(message);
        }
        // Sends the constant's value(): 0 for KEEPINSIDE, 1 for KEEPOUTSIDE.
        int keep=value.value();
        ClipParameterNative.jni_SetKepp(getHandle(),keep);
    }

    /**
     * Pairs with setConstraintType, but returns the stored int rather than a ConstraintType.
     */
    public int GetConstraint(){
        if(this.getHandle()==0){
            String message = InternalResource.loadString("getKeep", "Handle_ObjectHasBeenDisposed", "ThreeDDesigner_resources");
            throw new IllegalStateException(message);
        }
        return ClipParameterNative.jni_GetConstraint(getHandle());
    }

    public void setConstraintType(ConstraintType value){
        if(this.getHandle()==0){
            String message = InternalResource.loadString("setKeep", "Handle_ObjectHasBeenDisposed", "ThreeDDesigner_resources");
            throw new IllegalStateException(message);
        }
        // Sends the constant's value(): 0 for SOFTCONSTRAINT, 1 for HARDCONSTRAINT.
        int keep=value.value();
        ClipParameterNative.jni_SetConstraint(getHandle(),keep);
    }

}
