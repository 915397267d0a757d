/*
 * Wraps a native sightline object. After a license check, the constructor creates the object; the
 * caller then sets a viewer position and adds, edits or removes target points by index, build runs
 * the analysis in the scene given at construction, and getSightlineResult reads one target's
 * barrier point and visibility. The viewer position and the two colors are also cached in Java
 * fields, and their getters return these fields without asking the native side. Every public
 * method except dispose first checks that the handle is non-zero, and each index-taking method
 * asks the native side for the current count and rejects indexes outside 0 to count-1.
 */
package com.torrerio.realspace.spatialanalyst;

import com.torrerio.data.License;
import com.torrerio.data.Point3D;
import com.torrerio.realspace.Scene;

import java.awt.Color;

/**
 * <p>
 * This class is used to handle the query of visibility between the viewpoint and target point<br>
 * The viewpoint and multiple target points are provided by the user, and the barrier point<br>
 * and visibility of each target point are returned.<br>
 * </p>
*/
public class Sightline extends InternalHandleDisposable{
	/**
	 * Resolved once when the class loads and shared by all instances; checkLicense synchronizes on
	 * it while calling verify.
	 */
	private static License license = InternalToolkitSpatialAnalyst3D
			.verifyLicense(InternalToolkitSpatialAnalyst3D
					.managerProducts(InternalToolkitSpatialAnalyst3D
							.getRealspaceSpatialAnalystProducts()));

	private static void checkLicense() {
		int errorCode = -1;
		synchronized (license) {
			errorCode = license.verify();
		}
		// A non-zero code is a failed check and is raised with the license's message before any
		// native object is created.
		if (errorCode != 0) {
			throw new IllegalStateException(License.getErrorMessage(errorCode));
		}
	}

	private Scene scene;

	/**
	 * These defaults are held on the Java side; the constructor sends neither color nor the origin
	 * viewer position to the native object, so they reach it only through the setters.
	 */
	private Color hiddenColor = Color.RED;

	private Color visibleColor = Color.GREEN;

	private Point3D viewerPosition = new Point3D(0, 0, 0);

	/**
	 * 构造函数
	 * 
	 * @param scene 当前场景
	 */
	public Sightline(Scene scene) {
		checkLicense();
		this.scene = scene;
		long handle = SightlineNative.jni_New("");
		setHandle(handle, true);
	}

	/**
	 * 获取被遮挡时的颜色
	 * 
	 * @return Color
	 */
	public Color getHiddenColor() {
		if (getHandle() == 0) {
			throw new IllegalStateException(InternalResource.loadString(
					"getHiddenColor()",
					"Handle_ObjectHasBeenDisposed",
					"spatialanalyst3d_resources"));
		}
		return hiddenColor;
	}

	/**
	 * 设置被遮挡时的颜色
	 */
	public void setHiddenColor(Color c) {
		if (getHandle() == 0) {
			throw new IllegalStateException(InternalResource.loadString(
					"setHiddenColor()",
					"Handle_ObjectHasBeenDisposed",
					"spatialanalyst3d_resources"));
		}
		// The native call comes first and the cache is updated only after it returns; a null color
		// throws NullPointerException from getRGB before either step happens.
		SightlineNative.jni_SetHiddenColor(getHandle(), c.getRGB());
		hiddenColor = c;
	}

	/**
	 * 设置可见时的颜色
	 */
	public void setVisibleColor(Color c) {
		if (getHandle() == 0) {
			throw new IllegalStateException(InternalResource.loadString(
					"setVisibleColor()",
					"Handle_ObjectHasBeenDisposed",
					"spatialanalyst3d_resources"));
		}
		SightlineNative.jni_SetVisibleColor(getHandle(), c.getRGB());
		visibleColor = c;
	}

	/**
	 * 获取可见时的颜色
	 * 
	 * @return Color
	 */
	public Color getVisibleColor() {
		if (getHandle() == 0) {
			throw new IllegalStateException(InternalResource.loadString(
					"getVisibleColor()",
					"Handle_ObjectHasBeenDisposed",
					"spatialanalyst3d_resources"));
		}
		return visibleColor;
	}

	/**
	 * 获取视点位置
	 * 
	 * @return Point3D
	 */
	public Point3D getViewerPosition() {
		if (getHandle() == 0) {
			throw new IllegalStateException(InternalResource.loadString(
					"getViewerPosition()",
					"Handle_ObjectHasBeenDisposed",
					"spatialanalyst3d_resources"));
		}
		return viewerPosition;
	}

	/**
	 * 设置视点位置
	 */
	public void setViewerPosition(Point3D pos) {
		if (getHandle() == 0) {
			throw new IllegalStateException(InternalResource.loadString(
					"setViewerPosition()",
					"Handle_ObjectHasBeenDisposed",
					"spatialanalyst3d_resources"));
		}
		// The point is stored as given, not copied, and getSightlineResult puts this same object
		// into every result it builds.
		SightlineNative.jni_SetViewerPosition(getHandle(), pos.getX(),
				pos.getY(), pos.getZ());
		viewerPosition = pos;
	}

	/**
	 * 获得指定索引位置的终点,index从0开始
	 * 
	 * @return Point3D
	 */
	public Point3D getTargetPoint(int index) {
		if (getHandle() == 0) {
			throw new IllegalStateException(InternalResource.loadString(
					"getTargetPoint()",
					"Handle_ObjectHasBeenDisposed",
					"spatialanalyst3d_resources"));
		}
		// The bound is read from the native count on each call, so an index that was valid before
		// removeTargetPoint may be rejected after it; an out-of-range index raises
		// IllegalStateException, not an index exception.
		int count = this.getTargetPointCount();
		if (index < 0 || index >= count) {
			throw new IllegalStateException(InternalResource.loadString(
					"getTargetPoint()", "ArgumentOutOfRange",
					"spatialanalyst3d_resources"));
		}

		// The native side returns x, y and z in that order at positions 0 to 2.
		double[] tmp = SightlineNative.jni_GetTargetPoint(getHandle(), index);
		Point3D p = new Point3D(tmp[0], tmp[1], tmp[2]);
		return p;
	}

	/**
	 * 构建视线
	 * 
	 * @return 成功则为true，否则为false
	 */
	public boolean build() {
		if (getHandle() == 0) {
			throw new IllegalStateException(InternalResource.loadString(
					"build()", "Handle_ObjectHasBeenDisposed",
					"spatialanalyst3d_resources"));
		}
		// Passes the scene from construction; clear passes the same scene handle.
		return SightlineNative.jni_Build(getHandle(),
				InternalHandle.getHandle(scene));
	}

	/**
	 * 清除视线
	 */
	public void clear() {
		if (getHandle() == 0) {
			throw new IllegalStateException(InternalResource.loadString(
					"clear()", "Handle_ObjectHasBeenDisposed",
					"spatialanalyst3d_resources"));
		}
		SightlineNative.jni_Clear(getHandle(), InternalHandle.getHandle(scene));
	}

	/**
	 * 添加查询的目标点（查询的终点）
	 * 
	 * @return int
	 */
	public int addTargetPoint(Point3D pos) {
		if (getHandle() == 0) {
			throw new IllegalStateException(InternalResource.loadString(
					"addTargetPoint()",
					"Handle_ObjectHasBeenDisposed",
					"spatialanalyst3d_resources"));
		}
		// Coordinates are unpacked into three doubles, so a null point throws NullPointerException
		// before the native call.
		return SightlineNative.jni_AddTargetPoint(getHandle(), pos.getX(),
				pos.getY(), pos.getZ());
	}

	/**
	 * 获取视线分析数据
	 * 
	 * @return 返回指定目标点的视线分析结果
	 */
	public SightlineResult getSightlineResult(int index) {
		if (getHandle() == 0) {
			throw new IllegalStateException(InternalResource.loadString(
					"getSightlineResult()",
					"Handle_ObjectHasBeenDisposed",
					"spatialanalyst3d_resources"));
		}
		int count = this.getTargetPointCount();
		if (index < 0 || index >= count) {
			throw new IllegalStateException(InternalResource.loadString(
					"getSightlineResult()",
					"ArgumentOutOfRange",
					"spatialanalyst3d_resources"));
		}

		// getTargetPoint checks the index again, so this call queries the count twice; the barrier
		// point arrives in the same three-element x, y, z layout as a target point.
		Point3D targetPoint = getTargetPoint(index);
		double[] tmp = SightlineNative.jni_GetBarrierPoint(getHandle(), index);
		Point3D barrierPoint = new Point3D(tmp[0], tmp[1], tmp[2]);
		boolean isVisible = SightlineNative.jni_GetVisible(getHandle(), index);

		// The viewer position comes from the Java cache, not the native object, so it is whatever
		// setViewerPosition last stored, or the origin default.
		SightlineResult result = new SightlineResult(viewerPosition,
				targetPoint, barrierPoint, isVisible);
		return result;
	}

	/**
	 * 获取视线分析点的数目
	 * 
	 * @return 返回视线分析点的数目
	 */
	public int getTargetPointCount() {
		if (getHandle() == 0) {
			throw new IllegalStateException(InternalResource.loadString(
					"getTargetPointCount()",
					"Handle_ObjectHasBeenDisposed",
					"spatialanalyst3d_resources"));
		}
		return SightlineNative.jni_GetTargetPointCount(getHandle());
	}

	/**
	 * 移除所有查询目标点
	 */
	public void removeAllTargetPoints() {
		if (getHandle() == 0) {
			throw new IllegalStateException(InternalResource.loadString(
					"removeAllTargetPoints()",
					"Handle_ObjectHasBeenDisposed",
					"spatialanalyst3d_resources"));
		}
		// With no targets the native call is skipped, so clearing an empty list costs only the
		// count query.
		if (this.getTargetPointCount() > 0) {
			SightlineNative.jni_RemoveAllTargetPoints(getHandle());
		}
	}

	/**
	 * 移除指定索引的目标点
	 * 
	 * @param index
	 * @return 是否移除成功
	 */
	public boolean removeTargetPoint(int index) {
		if (getHandle() == 0) {
			throw new IllegalStateException(InternalResource.loadString(
					"removeTargetPoint()",
					"Handle_ObjectHasBeenDisposed",
					"spatialanalyst3d_resources"));
		}
		// Uses the same bound as getTargetPoint, read fresh from the native count; within range,
		// the native boolean is returned as is.
		if (index >= this.getTargetPointCount() || index < 0) {
			throw new IllegalStateException(InternalResource.loadString(
					"removeTargetPoint()",
					"ArgumentOutOfRange",
					"spatialanalyst3d_resources"));
		} else {
			return SightlineNative.jni_RemoveTargetPoint(getHandle(), index);
		}
	}
	
	/**
	 * 设置指定index的目标点
	 * @param index
	 * @param targetPoint3D
	 */
	public void setTargetPoint(int index, Point3D targetPoint3D) {
		if (getHandle() == 0) {
			throw new IllegalStateException(InternalResource.loadString(
					"setTargetPoint()",
					"Handle_ObjectHasBeenDisposed",
					"spatialanalyst3d_resources"));
		}
		if (index >= this.getTargetPointCount() || index < 0) {
			throw new IllegalStateException(InternalResource.loadString(
					"setTargetPoint()",
					"ArgumentOutOfRange",
					"spatialanalyst3d_resources"));
		} else {
			// Coordinates are unpacked before the native call, so a null point fails here and
			// leaves the native target list untouched.
			double x = targetPoint3D.getX();
			double y = targetPoint3D.getY();
			double z = targetPoint3D.getZ();
			SightlineNative.jni_SetTargetPoint(getHandle(), index, x, y, z);
		}
	}
	

	/**
	 * 释放所有内部资源
	 */
	public void dispose() {
		// Deletes the native object only while a handle is held, then zeroes it, so repeated
		// dispose calls do nothing and the other methods throw.
		if (getHandle() != 0) {
			SightlineNative.jni_Delete(getHandle());
		}
		setHandle(0);
	}
}
