/*
 * Wraps a native cone solid with a radius and height as a CSGEntity tagged CONE. The constructors
 * can borrow an existing handle without owning it, create a default cone, create one from a size,
 * or clone another cone's native object. Each constructor sets the entity type. Every accessor
 * throws IllegalStateException once the handle is zero, and dispose deletes the native cone only
 * when this instance owns it.
 */
package com.torrerio.realspace.threeddesigner;

import com.torrerio.data.CSGEntity;
import com.torrerio.data.CSGEntityType;

/** 
 圆锥 
*/
public class Cone extends CSGEntity
{
    /** 
     构造函数，句柄不由本对象释放。
 
     @param handle C++对象指针
    */
    Cone(long handle)
    {
        // The false flag marks the handle as borrowed, so this wrapper does not release the native
        // cone.
        this.setHandle(handle, false);
		m_entityType = CSGEntityType.CONE;
    }

    /** 
	 默认构造函数
     创建 Cone 对象。
    */
    public Cone()
    {
        this.setHandle(ConeNative.jni_New(), true);
		m_entityType = CSGEntityType.CONE;
    }

    /** 
	 按给定的 Cone 参数复制构造 Cone 对象。
 
     @param coneEntity 被复制的圆锥对象。
    */
    public Cone(Cone coneEntity)
    {
        // A null cone and a cone whose handle is already zero are both rejected with the same
        // argument-null message.
        if(coneEntity == null){
            String message = InternalResource.loadString("coneEntity", "Global_ArgumentNull", "ThreeDDesigner_resources");
            throw new IllegalArgumentException(message);
        }

        long lhandle = InternalHandle.getHandle(coneEntity);
        if(lhandle == 0){
            String message = InternalResource.loadString("coneEntity", "Global_ArgumentNull", "ThreeDDesigner_resources");
            throw new IllegalArgumentException(message);
        }

        // The clone is a new native object, owned by this instance because of the true flag.
        this.setHandle(ConeNative.jni_Clone(lhandle), true);
		m_entityType = CSGEntityType.CONE;
    }

    /** 
	 由半径与高度构造 Cone 对象
 
     @param radius 半径。
     @param height 高度。
    */
    public Cone(double radius, double height)
    {
        // Rejects a zero or negative radius or height before any native object is created.
        if (radius <= 0){
            String message = InternalResource.loadString("length", "Global_ArgumentNull", "ThreeDDesigner_resources");
            throw new IllegalArgumentException(message);
        }
        if (height <= 0){
            String message = InternalResource.loadString("height", "Global_ArgumentNull", "ThreeDDesigner_resources");
            throw new IllegalArgumentException(message);
        }

        this.setHandle(ConeNative.jni_New1(radius, height), true);
		m_entityType = CSGEntityType.CONE;
    }

    /** 
	 获取当前 Cone 对象的半径。
     半径单位默认为米。
	 
     @return 当前 Cone 对象的半径。
    */
    public double getRadius()
    {
        if(this.getHandle() == 0){
            String message = InternalResource.loadString("getRadius()","Handle_ObjectHasBeenDisposed", "ThreeDDesigner_resources");
            throw new IllegalStateException(message);
        }

        return ConeNative.jni_GetRadius(this.getHandle());
    }

    /** 
	 设置当前 Cone 对象的半径。
     半径单位默认为米。
	
     @param radius 当前 Cone 对象的半径。
    */
    public void setRadius(double radius)
    {
        if(this.getHandle() == 0){
            String message = InternalResource.loadString("setRadius()","Handle_ObjectHasBeenDisposed", "ThreeDDesigner_resources");
            throw new IllegalStateException(message);
        }
        // Unlike the sized constructor, the setters do not check the sign of the value; they pass
        // it straight to native.
        ConeNative.jni_SetRadius(this.getHandle(), radius);        
    }

    /** 
	 获取当前 Cone 对象的高度。
     高度单位默认为米。
 
     @return 当前 Cone 对象的高度。
    */
    public double getHeight()
    {
        if(this.getHandle() == 0){
            String message = InternalResource.loadString("getHeight()","Handle_ObjectHasBeenDisposed", "ThreeDDesigner_resources");
            throw new IllegalStateException(message);
        }

        return ConeNative.jni_GetHeight(this.getHandle());
    }

    /** 
	 设置当前 Cone 对象的高度。
     高度单位默认为米。
 
     @param height 当前 Cone 对象的高度。
    */
    public void setHeight(double height)
    {
        if(this.getHandle() == 0){
            String message = InternalResource.loadString("setHeight()","Handle_ObjectHasBeenDisposed", "ThreeDDesigner_resources");
            throw new IllegalStateException(message);
        }
        ConeNative.jni_SetHeight(this.getHandle(), height);
    }

    /** 
	 克隆当前 Cone 对象。
 
     @return 克隆的新的 Cone 对象。
    */
    @Override
    public Cone clone()
    {
        if(this.getHandle() == 0){
            String message = InternalResource.loadString("Clone()","Handle_ObjectHasBeenDisposed", "ThreeDDesigner_resources");
            throw new IllegalStateException(message);
        }

        // Clones through the copy constructor, which calls jni_Clone on this handle.
        return new Cone(this);
    }

    /** 
	 释放该对象所占用的非托管内存资源。
    */
    public void dispose()
    {
        // Borrowed cones throw here instead of deleting the native object.
        if(!getIsDisposable()){
            String message = InternalResource.loadString("dispose()","Handle_UndisposableObject", "ThreeDDesigner_resources");
            throw new UnsupportedOperationException(message);
        }

        if(getHandle() != 0)
        {
            ConeNative.jni_Delete(getHandle());
            // Zeroing the handle before clearHandle makes later getHandle() checks fail, so any
            // accessor called after dispose throws.
            this.setHandle(0);
            this.clearHandle();
        }
    }
}
