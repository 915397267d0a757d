/*
 * Wraps a native sphere solid, a CSG entity, behind a long handle in the same way as
 * SlopedCylinder: constructors create, adopt or clone a native object through SphereNative,
 * accessors reject a zero handle with IllegalStateException, and dispose deletes the native object
 * and zeroes the handle.
 */
package com.torrerio.realspace.threeddesigner;

import com.torrerio.data.CSGEntity;
import com.torrerio.data.CSGEntityType;
import com.torrerio.data.InternalHandleDisposable;

/**
 * <p>球体 ( Sphere )</p>
 * <p>Sphere 球，圆心为球心的规则几何体。</p>
 */
public class Sphere extends CSGEntity{

    public Sphere()
    {
        setHandle(SphereNative.jni_New(),true);
        m_entityType = CSGEntityType.SPHERE;
    }
    /**
     * Adopts an existing handle, passing false to setHandle where the public constructors pass
     * true.
     */
    Sphere(long handle)
    {
        setHandle(handle,false);
        m_entityType = CSGEntityType.SPHERE;
    }
    public Sphere(Sphere sphereEntity)
    {
        if(sphereEntity == null)
        {
            String expMessage = InternalResource.loadString("sphereEntity", "Global_ArgumentNull", "ThreeDDesigner_resources");
            throw new IllegalArgumentException(expMessage);
        }
        long handle = com.torrerio.data.InternalHandle.getHandle(sphereEntity);
        if(handle == 0)
        {
            String expMessage = InternalResource.loadString("sphereEntity", "Global_ArgumentNull", "ThreeDDesigner_resources");
            throw new IllegalArgumentException(expMessage);
        }
        setHandle(SphereNative.jni_Clone(handle),true);
        // Runs after jni_Clone, so the source sphere is still referenced while its native copy is
        // made.
        InternalHandleDisposable.makeSureNativeObjectLive(sphereEntity);
        m_entityType = CSGEntityType.SPHERE;
    }
    /**
     * Rejects a radius of zero or below, so 0.5 is accepted and 0 throws before any native object
     * exists.
     */
    public Sphere(double radius)
    {
        if(radius <=0)
        {
            String expMessage = InternalResource.loadString("radius", "Global_ArgumentNull", "ThreeDDesigner_resources");
            throw new IllegalArgumentException(expMessage);
        }
        setHandle(SphereNative.jni_New1(radius),true);
        m_entityType = CSGEntityType.SPHERE;
    }

    /**
     * 获取球体的半径
     * @return 返回球体的半径。
     */
    public double getRadius()
    {
        if(getHandle() == 0)
        {
            String expMessage =InternalResource.loadString("getRadius()",
                    "Handle_ObjectHasBeenDisposed",
                    "ThreeDDesigner_resources");
            throw new IllegalStateException(expMessage);
        }
        double radius=SphereNative.jni_GetRadius(getHandle());
        return radius;
    }

    /**
     * 设置球体的半径。
     * @param radius 球体半径
     */
    public void setRadius(double radius)
    {
        if(getHandle() == 0)
        {
            String expMessage =InternalResource.loadString("setRadius()",
                    "Handle_ObjectHasBeenDisposed",
                    "ThreeDDesigner_resources");
            throw new IllegalStateException(expMessage);
        }
        SphereNative.jni_SetRadius(getHandle(),radius);
    }
    @Override
    public  Sphere clone()
    {
        if(getHandle() == 0)
        {
            String expMessage =InternalResource.loadString("Clone()",
                    "Handle_ObjectHasBeenDisposed",
                    "ThreeDDesigner_resources");
            throw new IllegalStateException(expMessage);
        }
        // Delegates to the copy constructor, so the copy has its own native sphere.
        Sphere sphere = new Sphere(this);
        return sphere;
    }

	public void dispose()
	{
		// Undisposable objects throw; a second dispose on a disposable one finds a zero handle and
		// does nothing.
		if (!getIsDisposable()) {
			String expMessage = InternalResource.loadString("dispose()",
					"Handle_UndisposableObject",
					"ThreeDDesigner_resources");
			throw new UnsupportedOperationException(expMessage);
		}
		if (getHandle() != 0) {
            SphereNative.jni_Delete(getHandle());
			setHandle(0);
			clearHandle();
		}
	}


}
