/*
 * Holds a slice count and closed and reverse flags in a native object reached through a handle.
 * Every getter and setter first calls checkHandle, then reads or writes the native value, so no
 * value is kept in Java fields.
 */
package com.torrerio.realspace.threeddesigner;

import com.torrerio.data.InternalHandleDisposable;

public class ModelingAlongUVParameter extends InternalHandleDisposable {
    public ModelingAlongUVParameter() {
        this.setHandle(ModelingAlongUVParameterNative.jni_New(), true);
    }

    /**
     * Throws UnsupportedOperationException for a non-disposable object. Otherwise it deletes the
     * native object and then clears the handle.
     */
    public void dispose() {
        if (!this.getIsDisposable()) {
            String message = InternalResource.loadString("dispose()", "Handle_UndisposableObject", "ThreeDDesigner_resources");
            throw new UnsupportedOperationException(message);
        } else {
            ModelingAlongUVParameterNative.jni_Delete(this.getHandle());
            this.clearHandle();
        }
    }

    /**
     * Returns the base value unchanged, so the handle is read here exactly as the base class
     * stores it.
     */
    protected long getHandle() {
        return super.getHandle();
    }

    public int getSlices() {
        this.checkHandle();
        return ModelingAlongUVParameterNative.jni_GetSlices(this.getHandle());
    }

    public void setSlices(int value) {
        this.checkHandle();
        ModelingAlongUVParameterNative.jni_SetSlices(this.getHandle(), value);
    }

    public boolean isClosed() {
        this.checkHandle();
        return ModelingAlongUVParameterNative.jni_IsClosed(this.getHandle());
    }

    public void setIsClosed(boolean value) {
        this.checkHandle();
        ModelingAlongUVParameterNative.jni_SetClosed(this.getHandle(), value);
    }

    public boolean isReverse() {
        this.checkHandle();
        return ModelingAlongUVParameterNative.jni_IsReverse(this.getHandle());
    }

    public void setIsReverse(boolean value) {
        this.checkHandle();
        ModelingAlongUVParameterNative.jni_SetReverse(this.getHandle(), value);
    }
}
