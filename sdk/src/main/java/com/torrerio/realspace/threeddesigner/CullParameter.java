/*
 * Owns a native cull settings object holding a minimum and a maximum height. Unlike ClipParameter,
 * its accessors guard on getIsDisposable instead of a zero handle. A non-disposable instance
 * therefore throws UnsupportedOperationException from every accessor and from dispose.
 */
package com.torrerio.realspace.threeddesigner;

import com.torrerio.data.InternalHandleDisposable;

public class CullParameter extends InternalHandleDisposable{

    public CullParameter(){
        setHandle(CullParameterNative.jni_New(),true);
    }
    public void dispose(){
        if ( getIsDisposable() == false )
        {
            String message = InternalResource.loadString("TINOperation", "Handle_UndisposableObject", "ThreeDDesigner_resources");
            throw new UnsupportedOperationException(message);
        }
	
        // The native delete runs only for a nonzero handle, and then the handle is cleared.
        if ( getHandle() != 0 )
        {
            CullParameterNative.jni_Delete(getHandle());

            clearHandle();			// 清除ID（disposable类型的句柄，没有ID）
        }
    }

    /**
     * The two heights are separate native values; nothing here checks that the minimum lies below
     * the maximum.
     */
    public double getMaxHeight(){
        if(!this.getIsDisposable()){
            String message = InternalResource.loadString("getMaxHeight", "Handle_UndisposableObject", "ThreeDDesigner_resources");
            throw new UnsupportedOperationException(message);
        }

        return CullParameterNative.jni_GetMaxHeight(this.getHandle());
    }

    public void setMaxHeight(double maxHeight){
        if(!this.getIsDisposable()){
            String message = InternalResource.loadString("setMaxHeight", "Handle_UndisposableObject", "ThreeDDesigner_resources");
            throw new UnsupportedOperationException(message);
        }
        // The height is passed to native as given, with no range check.
        CullParameterNative.jni_SetMaxHeight(this.getHandle(),maxHeight);
    }

    public double getMinHeight(){
        if(!this.getIsDisposable()){
            String message = InternalResource.loadString("getMinHeight", "Handle_UndisposableObject", "ThreeDDesigner_resources");
            throw new UnsupportedOperationException(message);
        }
        return CullParameterNative.jni_GetMinHeight(this.getHandle());
    }

    public void setMinHeight(double minHeight){
        if(!this.getIsDisposable()){
            String message = InternalResource.loadString("setMinHeight", "Handle_UndisposableObject", "ThreeDDesigner_resources");
            throw new UnsupportedOperationException(message);
        }
        CullParameterNative.jni_SetMinHeight(this.getHandle(),minHeight);
    }
}
