/*
 * Wraps a native bent-cylinder solid, described by a radius, a central angle and a length, as a
 * CSG entity. Each instance holds a native handle. The public constructors create or clone a
 * native object and store its handle with true, while the package-private constructor wraps a
 * given handle with false. Every getter and setter first checks that the handle is non-zero and
 * then forwards to BendingCylindricalNative, so no dimension is cached on the Java side.
 */
package com.torrerio.realspace.threeddesigner;

import com.torrerio.data.CSGEntity;
import com.torrerio.data.CSGEntityType;

public class BendingCylinder extends  CSGEntity {
    /**
     * 构造函数
     */
    public BendingCylinder() {
        setHandle(BendingCylindricalNative.jni_New(), true);
        // Every constructor sets m_entityType, so code that reads the CSG entity type sees
        // BENDINGCYLINDER whichever path created the object.
        m_entityType = CSGEntityType.BENDINGCYLINDER;
    }

    BendingCylinder(long handle) {
        // Wraps an existing handle with the flag false, whereas every public constructor passes
        // true for a handle it obtained itself.
        setHandle(handle, false);
        m_entityType = CSGEntityType.BENDINGCYLINDER;
    }

    /**
     * 从指定的弯圆柱对象创建一个新的弯圆柱对象。
     * @param bendingCylindricalEntity 用于创建新的弯圆柱的弯圆柱对象。
     */
    public BendingCylinder(BendingCylinder bendingCylindricalEntity) {
        if (bendingCylindricalEntity == null) {
            String message = InternalResource.loadString("bendingCylindricalEntity", "Global_ArgumentNull", "ThreeDDesigner_resources");
            throw new IllegalArgumentException(message);
        } else {
            long handle = InternalHandle.getHandle(bendingCylindricalEntity);
            // A disposed source, whose handle is 0, is reported with the same Global_ArgumentNull
            // message as a null one.
            if (handle == 0L) {
                String message = InternalResource.loadString("bendingCylindricalEntity", "Global_ArgumentNull", "ThreeDDesigner_resources");
                throw new IllegalArgumentException(message);
            } else {
                // The copy stores the handle returned by jni_Clone, not the source's handle, and
                // marks it with true like the other public constructors.
                setHandle(BendingCylindricalNative.jni_Clone(handle), true);
                m_entityType = CSGEntityType.BENDINGCYLINDER;
            }
        }
    }

    /**
     * 使用指定的半径、圆心角、长度来创建一个弯圆柱。
     * @param dRadius 弯圆柱的底面圆的半径
     * @param dAngle  弯圆柱底面圆的圆心角。
     * @param dLength 弯圆柱的高，即长度。
     */
    public BendingCylinder(double dRadius, double dAngle, double dLength) {
        // Checks run in the order radius, angle, length and stop at the first failure; zero counts
        // as invalid, so (1.0, 0.0, 5.0) fails on dAngle.
        if (dRadius <= 0.0) {
            String message = InternalResource.loadString("dRadius", "Global_ArgumentNull", "ThreeDDesigner_resources");
            throw new IllegalArgumentException(message);
        } else if (dAngle <= 0.0) {
            String message = InternalResource.loadString("dAngle", "Global_ArgumentNull", "ThreeDDesigner_resources");
            throw new IllegalArgumentException(message);
        } else if (dLength <= 0.0) {
            String message = InternalResource.loadString("dLength", "Global_ArgumentNull", "ThreeDDesigner_resources");
            throw new IllegalArgumentException(message);
        } else {
            setHandle(BendingCylindricalNative.jni_New1(dRadius, dAngle, dLength), true);
            m_entityType = CSGEntityType.BENDINGCYLINDER;
        }
    }

    /**
     * 获取弯圆柱的半径。
     * @return double
     */
    public double getRadius() {
        if (getHandle() == 0L) {
            String message = InternalResource.loadString("getRadius()", "Handle_ObjectHasBeenDisposed", "ThreeDDesigner_resources");
            throw new IllegalStateException(message);
        } else {
            return BendingCylindricalNative.jni_GetRadius(this.getHandle());
        }
    }

    /**
     * 设置弯圆柱的半径。
     * @param radius double
     */
    public void setRadius(double radius) {
        if (getHandle() == 0L) {
            String message = InternalResource.loadString("setRadius()", "Handle_ObjectHasBeenDisposed", "ThreeDDesigner_resources");
            throw new IllegalStateException(message);
        } else {
            // The value goes to native code as given, without the positivity checks that the
            // three-argument constructor applies.
            BendingCylindricalNative.jni_SetRadius(this.getHandle(), radius);
        }
    }

    /**
     * 获取弯圆柱的圆心角。
     * @return double
     */
    public double getAngle() {
        if (getHandle() == 0L) {
            String message = InternalResource.loadString("getAngle()", "Handle_ObjectHasBeenDisposed", "ThreeDDesigner_resources");
            throw new IllegalStateException(message);
        } else {
            return BendingCylindricalNative.jni_GetAngle(this.getHandle());
        }
    }

    /**
     * 设置弯圆柱的圆心角。
     * @param angle double
     */
    public void setAngle(double angle) {
        if (getHandle() == 0L) {
            String message = InternalResource.loadString("setAngle()", "Handle_ObjectHasBeenDisposed", "ThreeDDesigner_resources");
            throw new IllegalStateException(message);
        } else {
            BendingCylindricalNative.jni_SetAngle(this.getHandle(), angle);
        }
    }

    /**
     * 获取弯圆柱的高，即长度。
     * @return double
     */
    public double getLength() {
        if (getHandle() == 0L) {
            String message = InternalResource.loadString("getLength()", "Handle_ObjectHasBeenDisposed", "ThreeDDesigner_resources");
            throw new IllegalStateException(message);
        } else {
            return BendingCylindricalNative.jni_GetLength(this.getHandle());
        }
    }

    /**
     * 设置弯圆柱的长度。
     * @param length double
     */
    public void setLength(double length) {
        if (getHandle() == 0L) {
            String message = InternalResource.loadString("setLength()", "Handle_ObjectHasBeenDisposed", "ThreeDDesigner_resources");
            throw new IllegalStateException(message);
        } else {
            BendingCylindricalNative.jni_SetLength(this.getHandle(), length);
        }
    }

    /**
     * 将该弯圆柱的克隆。
     * 使用 clone() 方法来复制该圆柱，然后返回一个新的、具有与原圆柱相同属性的圆柱。
     * @return BendingCylinder
     */
    @Override
    public BendingCylinder clone() {
        if (getHandle() == 0L) {
            String message = InternalResource.loadString("Clone()", "Handle_ObjectHasBeenDisposed", "ThreeDDesigner_resources");
            throw new IllegalStateException(message);
        } else {
            // Cloning goes through the copy constructor, which calls jni_Clone on this handle and
            // gives the result a handle of its own.
            return new BendingCylinder(this);
        }
    }

    /**
     * 释放由该类型所占用的资源。
     */
    public void dispose() {
        // Disposal is allowed only when getIsDisposable() is true; otherwise
        // UnsupportedOperationException is thrown and the native object is left untouched.
        if (getIsDisposable())
        {
            if (getHandle() != 0L)
            {
                BendingCylindricalNative.jni_Delete(this.getHandle());
                // Resetting the handle after jni_Delete lets the zero-handle checks in the
                // getters, setters and clone() reject further use instead of reaching the deleted
                // native object.
                setHandle(0L);
                clearHandle();
            }
        } else {
            String message = InternalResource.loadString("dispose()", "Handle_UndisposableObject", "ThreeDDesigner_resources");
            throw new UnsupportedOperationException(message);
        }
    }

}
