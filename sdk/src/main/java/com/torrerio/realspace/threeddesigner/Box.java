/*
 * Wraps a native box solid with a length, width and height as a CSG entity. The public
 * constructors create a native object or clone an existing one and store the handle with true,
 * while the package-private constructor wraps a given handle with false. Each accessor throws
 * IllegalStateException on a zero handle and otherwise reads or writes the value directly on the
 * native object through BoxNative.
 */
package com.torrerio.realspace.threeddesigner;

import com.torrerio.data.CSGEntity;
import com.torrerio.data.CSGEntityType;

/**
 * 立方体类
 * 立方体。
 */

public class Box  extends CSGEntity {
    /**
     * 构造函数
     */
    public Box()
    {
        setHandle(BoxNative.jni_New(), true);
        // Each constructor tags the entity as BOX, so code reading m_entityType sees the right
        // kind.
        m_entityType = CSGEntityType.BOX;
    }
    Box(long handle)
    {
        // Wraps a handle this object did not create, marking it with false unlike the public
        // constructors.
        setHandle(handle, false);
        m_entityType = CSGEntityType.BOX;
    }

    /**
     * 使用指定地正方体来创建一个新的 Box 类的对象。
     * @param boxEntity
     */
    public Box(Box boxEntity)
    {
        if(boxEntity == null){
            String message = InternalResource.loadString("boxEntity", "Global_ArgumentNull", "ThreeDDesigner_resources");
            throw new IllegalArgumentException(message);
        }
        long handle = InternalHandle.getHandle(boxEntity);
        // A disposed source with handle 0 is rejected with the same Global_ArgumentNull message
        // used for null.
        if(handle == 0){
            String message = InternalResource.loadString("boxEntity", "Global_ArgumentNull", "ThreeDDesigner_resources");
            throw new IllegalArgumentException(message);
        }
        // The new box holds the handle returned by jni_Clone rather than sharing the source's
        // handle.
        setHandle(BoxNative.jni_Clone(handle),true);
        m_entityType = CSGEntityType.BOX;
    }

    /**
     * 创建立方体
     * @param length
     * @param width
     * @param height
     */
    public Box(double length, double width, double height)
    {
        // Dimensions are validated in the order length, width, height, and zero is rejected as
        // well as negatives; new Box(2, 0, 3) throws naming width.
        if(length <= 0.0){
            String message = InternalResource.loadString("length", "Global_ArgumentNull", "ThreeDDesigner_resources");
            throw new IllegalArgumentException(message);
        }
        if(width <= 0.0){
            String message = InternalResource.loadString("width", "Global_ArgumentNull", "ThreeDDesigner_resources");
            throw new IllegalArgumentException(message);
        }
        if(height <= 0.0){
            String message = InternalResource.loadString("height", "Global_ArgumentNull", "ThreeDDesigner_resources");
            throw new IllegalArgumentException(message);
        }
        setHandle(BoxNative.jni_New1(length, width, height),true);
        m_entityType = CSGEntityType.BOX;
    }

    /**
     * 获取立方体的长度。
     * @return
     */
    public double getLength()
    {
        if(getHandle() == 0){
            String message = InternalResource.loadString("getLength()", "Handle_ObjectHasBeenDisposed", "ThreeDDesigner_resources");
            throw new IllegalStateException(message);
        }
        // Values are read from native code on every call and nothing is cached in Java, so a
        // change made through another wrapper of the same handle is visible here.
        return BoxNative.jni_GetLength(getHandle());
    }

    /**
     * 设置立方体的长度。
     * @param length
     */
    public void setLength(double length)
    {
        if(getHandle() == 0){
            String message = InternalResource.loadString("setLength()", "Handle_ObjectHasBeenDisposed", "ThreeDDesigner_resources");
            throw new IllegalStateException(message);
        }
        // The setters forward any value, including zero or a negative, without the checks that the
        // dimension constructor performs.
        BoxNative.jni_SetLength(getHandle(), length);
    }

    /**
     * 获取立方体的宽度。
     * @return
     */
    public double getWidth()
    {
        if(getHandle() == 0){
            String message = InternalResource.loadString("getWidth()", "Handle_ObjectHasBeenDisposed", "ThreeDDesigner_resources");
            throw new IllegalStateException(message);
        }
        return BoxNative.jni_GetWidth(getHandle());
    }

    /**
     * 设置立方体地宽度。
     * @param width
     */
    public void setWidth(double width)
    {
        if(getHandle() == 0){
            String message = InternalResource.loadString("setWidth()", "Handle_ObjectHasBeenDisposed", "ThreeDDesigner_resources");
            throw new IllegalStateException(message);
        }
        BoxNative.jni_SetWidth(getHandle(), width);
    }

    /**
     * 获取立方体地高度。
     * @return
     */
    public double getHeight()
    {
        if(getHandle() == 0){
            String message = InternalResource.loadString("getHeight()", "Handle_ObjectHasBeenDisposed", "ThreeDDesigner_resources");
            throw new IllegalStateException(message);
        }
        return BoxNative.jni_GetHeight(getHandle());
    }

    /**
     * 设置立方体的高度。
     * @param height
     */
    public void setHeight(double height)
    {
        if(getHandle() == 0){
            String message = InternalResource.loadString("setHeight()", "Handle_ObjectHasBeenDisposed", "ThreeDDesigner_resources");
            throw new IllegalStateException(message);
        }
        BoxNative.jni_SetHeight(getHandle(), height);
    }

    /**
     * 将该立方体克隆。
     * 使用 Clone() 方法来复制该立方体，然后返回一个新的、具有与原立方体相同属性的立方体。
     * @return
     */
    @Override
    public Box clone()
    {
        if(getHandle() == 0){
            String message = InternalResource.loadString("Clone()", "Handle_ObjectHasBeenDisposed", "ThreeDDesigner_resources");
            throw new IllegalStateException(message);
        }
        // clone() delegates to the copy constructor, so the copy gets its own handle from
        // jni_Clone.
        return new Box(this);
    }

    /**
     * 释放由该类型所占用的资源。
     */
    public void dispose()
    {
        // Disposal is allowed only when getIsDisposable() is true; otherwise
        // UnsupportedOperationException is thrown and the native object is left untouched.
        if (getIsDisposable())
        {
            if (getHandle() != 0)
            {
                BoxNative.jni_Delete(getHandle());
                // After jni_Delete the handle is set to 0, so later calls to accessors or clone()
                // hit the disposed-object check instead of the deleted native object.
                setHandle(0);
                clearHandle();
            }
        }
        else
        {
            String message = InternalResource.loadString("dispose()", "Handle_UndisposableObject", "ThreeDDesigner_resources");
            throw new UnsupportedOperationException(message);
        }
    }
}
