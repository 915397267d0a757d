/*
 * Wraps a native 3D model geometry that is created and owned here, cloned from another instance,
 * or wrapped from an engine handle. The model, position and lon/lat flag live in the native
 * object. Positions cross the boundary as x, y, z arrays and bounds as four values. setModel hands
 * over the model's handle, and getModel returns an owned Model wrapped around the handle the
 * native side gives back.
 */
package com.torrerio.data;

/**
 * 三维模型几何对象，由三角网格组成。
 */
public class GeoModel3D extends Geometry3D {
	/**
	 * 构造一个空的三维模型几何对象。
	 */
	public GeoModel3D() {
		setHandle(GeoModel3DNative.jni_New(), true);
	}

	/**
	 * 构造与给定对象相同的三维模型几何对象。
	 */
	public GeoModel3D(GeoModel3D geoModel3D) {
		if (geoModel3D == null) {
			throw new NullPointerException(InternalResource.loadString("geoModel3D", InternalResource.GlobalArgumentNull,
					InternalResource.BundleName));
		}
		geoModel3D.checkHandle();
		// This object owns the clone; the source is referenced afterwards so it stays reachable
		// until the clone call has returned.
		setHandle(GeometryNative.jni_Clone(geoModel3D.getHandle()), true);
		makeSureNativeObjectLive(geoModel3D);
	}

	// 包装引擎中的三维模型几何对象
	GeoModel3D(long handle, boolean isDisposable) {
		setHandle(handle, isDisposable);
	}

	public GeometryType getType() {
		return GeometryType.GEOMODEL3D;
	}

	@Override
	public GeoModel3D clone() {
		// Copies through the native clone rather than Object.clone, so the copy gets its own
		// native object.
		return new GeoModel3D(this);
	}

	/**
	 * 设置模型对象；引擎保存模型的副本。
	 */
	public void setModel(Model model) {
		if (model == null) {
			throw new NullPointerException(InternalResource.loadString("model", InternalResource.GlobalArgumentNull,
					InternalResource.BundleName));
		}
		checkHandle();
		GeoModel3DNative.jni_SetModel(getHandle(), getHandle(model));
		// Referencing model after the native call keeps it reachable until setModel has passed its
		// handle on.
		makeSureNativeObjectLive(model);
	}

	/**
	 * 返回模型对象的副本，没有模型时返回 null。
	 */
	public Model getModel() {
		checkHandle();
		long handle = GeoModel3DNative.jni_GetModel(getHandle());
		// The returned Model is marked as owned, so disposing it is the caller's task.
		return handle == 0 ? null : new Model(handle, true);
	}

	/**
	 * 返回模型在 xy 平面上的范围。
	 */
	public Rectangle2D getBounds() {
		checkHandle();
		double[] bounds = new double[4];
		GeoModel3DNative.jni_GetBounds(getHandle(), bounds);
		// The array order follows jni_GetBounds (left, bottom, right, top) and is passed to
		// Rectangle2D in that order.
		return new Rectangle2D(bounds[0], bounds[1], bounds[2], bounds[3]);
	}

	/**
	 * 判断模型的位置是否为经纬度坐标。
	 */
	public boolean isLonLat() {
		return GeoModel3DNative.jni_IsLonLat(getHandle());
	}

	/**
	 * 设置模型的位置是否为经纬度坐标。
	 */
	public void setIsLonLat(boolean value) {
		GeoModel3DNative.jni_SetLonLat(getHandle(), value);
	}

	/**
	 * 返回模型的位置（插入点）。
	 */
	public Point3D getPosition() {
		checkHandle();
		double[] position = GeoModel3DNative.jni_GetPosition(getHandle());
		// A native array shorter than three values gives the origin instead of an index error.
		return position.length < 3 ? new Point3D(0, 0, 0) : new Point3D(position[0], position[1], position[2]);
	}

	/**
	 * 设置模型的位置（插入点）。
	 */
	public void setPosition(Point3D position) {
		if (position == null) {
			throw new NullPointerException(InternalResource.loadString("position", InternalResource.GlobalArgumentNull,
					InternalResource.BundleName));
		}
		checkHandle();
		// Sent as a three-element array in x, y, z order, the same order getPosition reads back.
		GeoModel3DNative.jni_SetPosition(getHandle(),
				new double[] { position.getX(), position.getY(), position.getZ() });
	}

	/**
	 * 设置设置模型后是否按模型的包围盒重新计算位置。
	 */
	public void setRecalculatePosition(boolean value) {
		GeoModel3DNative.jni_SetRecalculatePosition(getHandle(), value);
	}
}
