/*
 * Wraps a native sloped-cylinder solid, a CSG entity, behind a long handle. Each constructor
 * creates or adopts a handle through SlopedCylinderNative, and every accessor passes that handle
 * to a matching native getter or setter. Every accessor and clone first rejects a zero handle, the
 * state dispose leaves behind, with IllegalStateException. Slopes are Point2D values on the Java
 * side but separate X and Y doubles across the native boundary. clone and the copy constructor
 * both make a separate native object through jni_Clone, so the copy can be changed or disposed
 * without touching the source.
 */
package com.torrerio.realspace.threeddesigner;

import com.torrerio.data.CSGEntity;
import com.torrerio.data.CSGEntityType;
import com.torrerio.data.InternalHandleDisposable;
import com.torrerio.data.Point2D;

/**
 * <p>倾斜圆柱[ SlopedCylinder ]</p>
 * <p>SlopedCylinder 倾斜圆柱，沿 Z 轴呈现规则形状，顶面和底面 Z 值的差值为高。可通过倾斜量设置实现顶面和底面的倾斜。倾斜量指的是圆柱截面中心点在水平面的投影与圆柱顶面或底面圆心的相对位置。</p>
 */
public class SlopedCylinder extends CSGEntity{

    /**
     * Creates a native cylinder with the native library's default dimensions and passes true to
     * setHandle, as the other public constructors do.
     */
    public SlopedCylinder()
    {
        setHandle(SlopedCylinderNative.jni_New(),true);
        m_entityType = CSGEntityType.SLOPEDCYLINDER;
    }
    /**
     * Adopts a handle that already exists instead of creating one, and passes false to setHandle
     * where the public constructors pass true.
     */
    SlopedCylinder(long handle)
    {
        setHandle(handle,false);
        m_entityType = CSGEntityType.SLOPEDCYLINDER;
    }
    /**
     * Copies another cylinder into a new native object; a null argument and one whose handle is
     * already zero both throw IllegalArgumentException before any native call.
     */
    public SlopedCylinder(SlopedCylinder slopedCylinderEntity)
    {
        if(slopedCylinderEntity == null )
        {
            String expMessage = InternalResource.loadString("slopedCylinderEntity", "Global_ArgumentNull", "ThreeDDesigner_resources");
            throw new IllegalArgumentException(expMessage);
        }
        long handle = getHandle(slopedCylinderEntity);
        if (0 == handle)
        {
            String expMessage = InternalResource.loadString("slopedCylinderEntity", "Global_ArgumentNull", "ThreeDDesigner_resources");
            throw new IllegalArgumentException(expMessage);
        }
        setHandle(SlopedCylinderNative.jni_Clone(handle),true);
        // Runs after jni_Clone, so the source object is still referenced while the native copy is
        // being made.
        InternalHandleDisposable.makeSureNativeObjectLive(slopedCylinderEntity);
        m_entityType = CSGEntityType.SLOPEDCYLINDER;
    }
    /**
     * Each of the three sizes must be strictly greater than zero, checked in the order bottom
     * radius, top radius, height: (1, 0.5, 2) passes, while a bottom radius of 0 throws before the
     * top radius is looked at. The slope points are not checked, so a null point fails with
     * NullPointerException at its getX call.
     */
    public SlopedCylinder(double dRadiusBottom,double dRadiusTop,double dHeight, Point2D top_slope, Point2D bottom_slope)
    {
        if(dRadiusBottom <=0)
        {
            String expMessage = InternalResource.loadString("dRadiusBottom", "Global_ArgumentNull", "ThreeDDesigner_resources");
            throw new IllegalArgumentException(expMessage);
        }
        if(dRadiusTop<=0)
        {
            String expMessage = InternalResource.loadString("dRadiusTop",
                    "Global_ArgumentNull", "ThreeDDesigner_resources");
            throw new IllegalArgumentException(expMessage);
        }
        if(dHeight<=0)
        {
            String expMessage = InternalResource.loadString("dHeight",
                    "Global_ArgumentNull", "ThreeDDesigner_resources");
            throw new IllegalArgumentException(expMessage);
        }
        // jni_New1 takes the top slope's X and Y before the bottom slope's, the same order as the
        // Java parameters.
        setHandle(SlopedCylinderNative.jni_New1(dRadiusBottom,dRadiusTop,dHeight,top_slope.getX(),top_slope.getY(),bottom_slope.getX(),bottom_slope.getY()),true);
        m_entityType = CSGEntityType.SLOPEDCYLINDER;
    }

    /**
     * 获取圆柱的底面半径。
     * @return 返回圆柱的底面半径。
     */
    public double getBottomRadius()
    {
        // The same zero-handle guard opens every accessor below and clone, each naming itself in
        // the message it loads.
        if(getHandle() == 0)
        {
            String expMessage =InternalResource.loadString("getBottomRadius()",
                    "Handle_ObjectHasBeenDisposed",
                    "ThreeDDesigner_resources");
            throw new IllegalStateException(expMessage);
        }
        double bottomRadius=SlopedCylinderNative.jni_GetBottomRadius(getHandle());
        return bottomRadius;
    }

    /**
     * 设置圆柱的底面半径。
     * @param bottomRadius 圆柱的底面半径
     */
    public void setBottomRadius(double bottomRadius)
    {
        if(getHandle() == 0)
        {
            String expMessage =InternalResource.loadString("setBottomRadius()",
                    "Handle_ObjectHasBeenDisposed",
                    "ThreeDDesigner_resources");
            throw new IllegalStateException(expMessage);
        }
        // The value is passed to native code as given, with no range check on the Java side.
        SlopedCylinderNative.jni_SetBottomRadius(getHandle(),bottomRadius);
    }

    /**
     * 获取圆柱的顶面半径。
     * @return 返回圆柱的顶面半径。
     */
    public double getTopRadius()
    {
        if(getHandle() == 0)
        {
            String expMessage =InternalResource.loadString("getTopRadius()",
                    "Handle_ObjectHasBeenDisposed",
                    "ThreeDDesigner_resources");
            throw new IllegalStateException(expMessage);
        }
        double topRadius=SlopedCylinderNative.jni_GetTopRadius(getHandle());
        return topRadius;
    }

    /**
     * 设置圆柱的顶面半径。
     * @param topRadius 圆柱的顶面半径
     */
    public void setTopRadius(double topRadius)
    {
        if(getHandle() == 0)
        {
            String expMessage =InternalResource.loadString("setTopRadius()",
                    "Handle_ObjectHasBeenDisposed",
                    "ThreeDDesigner_resources");
            throw new IllegalStateException(expMessage);
        }
        SlopedCylinderNative.jni_SetTopRadius(getHandle(),topRadius);
    }

    /**
     * 获取圆柱的高度。
     * @return 返回圆柱的高度。
     */
    public double getHeight()
    {
        if(getHandle() == 0)
        {
            String expMessage =InternalResource.loadString("getHeight()",
                    "Handle_ObjectHasBeenDisposed",
                    "ThreeDDesigner_resources");
            throw new IllegalStateException(expMessage);
        }
        double height=SlopedCylinderNative.jni_GetHeight(getHandle());
        return height;
    }

    /**
     * 设置圆柱的高度。
     * @param height  圆柱的高
     */
    public void setHeight(double height)
    {
        if(getHandle() == 0)
        {
            String expMessage =InternalResource.loadString("setHeight()",
                    "Handle_ObjectHasBeenDisposed",
                    "ThreeDDesigner_resources");
            throw new IllegalStateException(expMessage);
        }
        SlopedCylinderNative.jni_SetHeight(getHandle(),height);
    }

    /**
     * Get the slope of the top of a sloped cylinder.
     * @return A two-dimensional coordinate point where the x coordinate is the slope in X direction and the y coordinate is the slope in Y direction.
     */
    public Point2D getTopSlope()
    {
        if(getHandle() == 0)
        {
            String expMessage =InternalResource.loadString("getTopSlope()",
                    "Handle_ObjectHasBeenDisposed",
                    "ThreeDDesigner_resources");
            throw new IllegalStateException(expMessage);
        }
        // X and Y come from two separate native reads and are packed into a new Point2D, so
        // editing the returned point leaves the cylinder unchanged; setTopSlope is the way to
        // apply a change.
        double top_x=SlopedCylinderNative.jni_GetTopXOffset(getHandle());
        double top_y=SlopedCylinderNative.jni_GetTopYOffset(getHandle());
        Point2D top_slope=new Point2D(top_x,top_y);
        return top_slope;
    }

    /**
     * 设置圆柱顶面的倾斜度。
     * @param point2D 圆柱顶面的倾斜点，x分量为X轴方向的倾斜，y分量为Y轴方向的倾斜
     */
    public void setTopSlope(Point2D point2D)
    {
        if(getHandle() == 0)
        {
            String expMessage =InternalResource.loadString("setTopSlope()",
                    "Handle_ObjectHasBeenDisposed",
                    "ThreeDDesigner_resources");
            throw new IllegalStateException(expMessage);
        }
        // Both components go to native code in one call; a null point throws NullPointerException
        // here, after the handle check.
        SlopedCylinderNative.jni_SetTopSlope(getHandle(),point2D.getX(),point2D.getY());
    }

    /**
     * get the slope of the bottom of a sloped cylinder.
     * @return A two-dimensional coordinate point where the x coordinate is the slope in X direction and the y coordinate is the slope in Y direction.
     */
    public Point2D getBottomSlope()
    {
        if(getHandle() == 0)
        {
            String expMessage =InternalResource.loadString("getBottomSlope()",
                    "Handle_ObjectHasBeenDisposed",
                    "ThreeDDesigner_resources");
            throw new IllegalStateException(expMessage);
        }
        // Same two-read pattern as getTopSlope, giving a fresh Point2D on each call.
        double bottom_x=SlopedCylinderNative.jni_GetBottomXOffset(getHandle());
        double bottom_y=SlopedCylinderNative.jni_GetBottomYOffset(getHandle());
        Point2D bottom_slope=new Point2D(bottom_x,bottom_y);
        return bottom_slope;
    }

    /**
     * 设置圆柱底面的倾斜度。
     * @param point2D 圆柱底面的倾斜点，x分量为X轴方向的倾斜，y分量为Y轴方向的倾斜
     */
    public void setBottomSlope(Point2D point2D)
    {
        if(getHandle() == 0)
        {
            String expMessage =InternalResource.loadString("setBottomSlope()",
                    "Handle_ObjectHasBeenDisposed",
                    "ThreeDDesigner_resources");
            throw new IllegalStateException(expMessage);
        }
        SlopedCylinderNative.jni_SetBottomSlope(getHandle(),point2D.getX(),point2D.getY());
    }
    /**
     * Delegates to the copy constructor, so the result owns its own native object made by
     * jni_Clone.
     */
    @Override
    public  SlopedCylinder clone()
    {
        if(getHandle() == 0)
        {
            String expMessage =InternalResource.loadString("Clone()",
                    "Handle_ObjectHasBeenDisposed",
                    "ThreeDDesigner_resources");
            throw new IllegalStateException(expMessage);
        }
        SlopedCylinder slopedCylinder = new SlopedCylinder(this);
        return  slopedCylinder;
    }

	public void dispose()
	{
		// An object whose getIsDisposable is false throws here; a disposable one that is disposed
		// twice finds a zero handle the second time and does nothing.
		if (!getIsDisposable()) {
			String expMessage = InternalResource.loadString("dispose()",
					"Handle_UndisposableObject",
					"ThreeDDesigner_resources");
			throw new UnsupportedOperationException(expMessage);
		}
		if (getHandle() != 0) {
            SlopedCylinderNative.jni_Delete(getHandle());
			// Zeroing the handle after jni_Delete is what makes later accessor calls throw
			// IllegalStateException instead of reaching native code with a deleted handle.
			setHandle(0);
			clearHandle();
		}
	}
}
