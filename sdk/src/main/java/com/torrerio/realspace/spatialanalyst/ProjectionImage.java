/*
 * Wraps a native image-projection object that places an image in a Scene from a camera pose
 * (position, heading, pitch, roll and fields of view). The constructor verifies the shared license
 * and creates the native object. Apart from an empty-path early return in the XML methods, every
 * public method other than dispose first checks that the handle is non-zero, throws
 * IllegalStateException once dispose has zeroed it, and otherwise forwards to
 * ProjectionImageNative. Position, both fields of view and hint-line visibility are mirrored in
 * Java fields, while heading, pitch, roll and the other settings are read back from native code.
 * build, clear and dispose pass the scene's handle along with this one.
 */
package com.torrerio.realspace.spatialanalyst;

import com.torrerio.License;
import com.torrerio.data.Point2D;
import com.torrerio.data.Point3D;
import com.torrerio.realspace.Scene;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 影像投影对象
 */
public class ProjectionImage extends InternalHandleDisposable
{
	/**
	 * verify returns 0 on success; any other code is turned into its message and thrown as
	 * IllegalStateException, so a failed check stops construction before a native object exists.
	 */
	private static void checkLicense()
	{
		int result = 1;

		// One License instance is shared by every ProjectionImage, so verify calls are serialized
		// on it across threads.
		synchronized (license)
		{
			result = license.verify();
		}

		if (result != 0)
		{
			String errMsg = License.getErrorMessage(result);

			throw new java.lang.IllegalStateException(errMsg);
		}
	}

	/**
	 * Created once at class initialization from the spatial-analyst product list, so it is ready
	 * before any constructor calls checkLicense.
	 */
	private static License license = InternalToolkitSpatialAnalyst3D.verifyLicense(InternalToolkitSpatialAnalyst3D
			.managerProducts(InternalToolkitSpatialAnalyst3D.getRealspaceSpatialAnalystProducts()));

	/**
	 * The scene whose handle goes to build, clear and dispose; the later methods also require it
	 * to be non-null with a non-zero handle.
	 */
	private Scene scene;
	/**
	 * Java-side copies of values sent to native code; their getters return these copies, so the
	 * defaults (origin, 40, 20, false) are reported until the matching setter runs.
	 */
	private Point3D cameraPosition = new Point3D(0, 0, 0);
	private double horizontalFieldOfView = 40;
	private double verticalFieldOfView = 20;
	private boolean hintLineVisible = false;

	/**
	 * 利用场景对象构造一个影像投影对象。
	 * 
	 * @param scene
	 *            一个场景对象。
	 */
	public ProjectionImage(Scene scene)
	{
		checkLicense();
		this.scene = scene;
		// The returned handle is what getHandle gives every later call until dispose sets it to 0.
		long handle = ProjectionImageNative.jni_New("");
		setHandle(handle, true);
	}

	/**
	 * 释放资源。
	 */
	@Override
	public void dispose()
	{
		// Removes the projection from the scene before deleting the native object; on an already
		// disposed object both calls are skipped, so a second dispose makes no native calls.
		if (getHandle() != 0)
		{
			ProjectionImageNative.jni_Clear(getHandle(), InternalHandle.getHandle(scene));
			ProjectionImageNative.jni_Delete(getHandle());
		}
		// A zero handle is what every guard below tests to reject use after disposal.
		setHandle(0);
	}

	/**
	 * 获取照相机位置。
	 */
	public Point3D getPosition()
	{
		if (getHandle() == 0)
		{
			String message = InternalResource.loadString("getPosition()", "Handle_ObjectHasBeenDisposed",
					"spatialanalyst3d_resources");
			throw new IllegalStateException(message);
		}

		// Returns the cached reference, the same Point3D last passed to setPosition, not a value
		// read from native code.
		return cameraPosition;
	}

	/**
	 * 设置视点位置。
	 * 
	 * @param position
	 *            视点位置。
	 */
	public void setPosition(Point3D position)
	{
		if (getHandle() == 0)
		{
			String message = InternalResource.loadString("setViewerPosition()", "Handle_ObjectHasBeenDisposed",
					"spatialanalyst3d_resources");
			throw new IllegalStateException(message);
		}

		// A null position throws NullPointerException from getX here, before the cache changes.
		ProjectionImageNative.jni_SetPosition(getHandle(), position.getX(), position.getY(), position.getZ());
		// Stores the caller's object itself, so later changes to it show through getPosition but
		// are not sent to native code.
		this.cameraPosition = position;
	}

	/**
	 * 获取方位角。
	 */
	public double getHeading()
	{
		if (getHandle() == 0)
		{
			String message = InternalResource.loadString("getHeading()", "Handle_ObjectHasBeenDisposed",
					"spatialanalyst3d_resources");
			throw new IllegalStateException(message);
		}

		// Unlike position, heading is not cached; it is read from native code on every call.
		double helading = ProjectionImageNative.jni_GetHeading(getHandle());
		return helading;
	}

	/**
	 * 设置方位角。
	 * 
	 * @param heading
	 *            方位角。方位角为视点方向与北方向之间的角度。
	 */
	public void setHeading(double heading)
	{
		if (getHandle() == 0)
		{
			String message = InternalResource.loadString("setHeading()", "Handle_ObjectHasBeenDisposed",
					"spatialanalyst3d_resources");
			throw new IllegalStateException(message);
		}

		ProjectionImageNative.jni_SetHeading(getHandle(), heading);
	}

	/**
	 * 获取俯仰角。
	 * <p>
	 * 俯仰角为垂直方向上视点方向与水平面之间的角度。
	 * </p>
	 */
	public double getPitch()
	{
		if (getHandle() == 0)
		{
			String message = InternalResource.loadString("getPitch()", "Handle_ObjectHasBeenDisposed",
					"spatialanalyst3d_resources");
			throw new IllegalStateException(message);
		}

		double pitch = ProjectionImageNative.jni_GetPitch(getHandle());
		return pitch;
	}

	/**
	 * 设置俯仰角。
	 * <p>
	 * 俯仰角为垂直方向上视点方向与水平面之间的角度。
	 * </p>
	 */
	public void setPitch(double pitch)
	{
		if (getHandle() == 0)
		{
			String message = InternalResource.loadString("setPitch()", "Handle_ObjectHasBeenDisposed",
					"spatialanalyst3d_resources");
			throw new IllegalStateException(message);
		}

		ProjectionImageNative.jni_SetPitch(getHandle(), pitch);
	}

	/**
	 * 获取水平视场角。
	 * <p>
	 * 视点的实际可视角度中，水平方向上的视场范围。
	 * </p>
	 */
	public double getHorizontalFov()
	{
		if (getHandle() == 0)
		{
			String message = InternalResource.loadString("getHorizontalFov()", "Handle_ObjectHasBeenDisposed",
					"spatialanalyst3d_resources");
			throw new IllegalStateException(message);
		}

		// Only setHorizontalFov writes this field, so the value returned is the last one set
		// through it, or 40.
		return horizontalFieldOfView;
	}

	/**
	 * 设置水平视场角。
	 * <p>
	 * 视点的实际可视角度中，水平方向上的视场范围。
	 * </p>
	 */
	public void setHorizontalFov(double horizontalFov)
	{
		if (getHandle() == 0)
		{
			String message = InternalResource.loadString("setHorizontalFov()", "Handle_ObjectHasBeenDisposed",
					"spatialanalyst3d_resources");
			throw new IllegalStateException(message);
		}

		ProjectionImageNative.jni_SetHorizontalFov(getHandle(), horizontalFov);
		// The cache is written only after the native call returns.
		this.horizontalFieldOfView = horizontalFov;
	}

	/**
	 * 获取垂直视场角。
	 * <p>
	 * 视点的实际可视角度中，垂直方向上的视场范围。
	 * </p>
	 */
	public double getVerticalFov()
	{
		if (getHandle() == 0)
		{
			String message = InternalResource.loadString("getVerticalFov()", "Handle_ObjectHasBeenDisposed",
					"spatialanalyst3d_resources");
			throw new IllegalStateException(message);
		}

		// Same caching as the horizontal field of view, with a default of 20.
		return verticalFieldOfView;
	}

	/**
	 * 设置垂直视场角。
	 * <p>
	 * 视点的实际可视角度中，垂直方向上的视场范围。
	 * </p>
	 */
	public void setVerticalFov(double verticalFov)
	{
		if (getHandle() == 0)
		{
			String message = InternalResource.loadString("setVerticalFov()", "Handle_ObjectHasBeenDisposed",
					"spatialanalyst3d_resources");
			throw new IllegalStateException(message);
		}

		ProjectionImageNative.jni_SetVerticalFov(getHandle(), verticalFov);
		this.verticalFieldOfView = verticalFov;
	}

	/**
	 * 获取指示线是否可见。
	 */
	public boolean getHintLineVisible()
	{
		if (getHandle() == 0)
		{
			String message = InternalResource.loadString("getHintLineVisible()", "Handle_ObjectHasBeenDisposed",
					"spatialanalyst3d_resources");
			throw new IllegalStateException(message);
		}

		// Cached like the fields of view; only setHintLineVisible writes it.
		return hintLineVisible;
	}

	/**
	 * 设置指示线是否可见。
	 * <p>
	 * 指示线即视点到视点投影区域的连线。当设置为 true 时，指示线可见。默认为 false。
	 * </p>
	 */
	public void setHintLineVisible(boolean visible)
	{
		if (getHandle() == 0)
		{
			String message = InternalResource.loadString("setHintLineColor()", "Handle_ObjectHasBeenDisposed",
					"spatialanalyst3d_resources");
			throw new IllegalStateException(message);
		}

		ProjectionImageNative.jni_SetHintLineVisible(getHandle(), visible);
		this.hintLineVisible = visible;
	}

	/**
	 * 进行图像投影的所有处理、构建操作。
	 */
	public boolean build()
	{
		if (getHandle() == 0)
		{
			String message = InternalResource.loadString("build()", "Handle_ObjectHasBeenDisposed",
					"spatialanalyst3d_resources");
			throw new IllegalStateException(message);
		}

		// Passes the scene's handle together with this one and returns the native success flag
		// unchanged.
		boolean result = ProjectionImageNative.jni_Build(getHandle(), InternalHandle.getHandle(scene));
		return result;
	}

	/**
	 * 清除已构造好的图像投影。
	 */
	public void clear()
	{
		if (getHandle() == 0)
		{
			String message = InternalResource.loadString("clear()", "Handle_ObjectHasBeenDisposed",
					"spatialanalyst3d_resources");
			throw new IllegalStateException(message);
		}

		// Needs the scene handle too; dispose makes the same call before deleting.
		ProjectionImageNative.jni_Clear(getHandle(), InternalHandle.getHandle(scene));
	}

	/**
	 * 将视点定位到投影对象相机的观察点。
	 */
	public void locateToShootingPosition()
	{
		if (getHandle() == 0)
		{
			String message = InternalResource.loadString("locateToShootingPosition()", "Handle_ObjectHasBeenDisposed",
					"spatialanalyst3d_resources");
			throw new IllegalStateException(message);
		}

		ProjectionImageNative.jni_LocateToShootingPosition(getHandle());
	}

	/**
	 * 设置投影使用的影像数据。
	 */
	public void setImage(java.awt.image.BufferedImage image)
	{
		if (getHandle() == 0)
		{
			String message = InternalResource.loadString("setImage()", "Handle_ObjectHasBeenDisposed",
					"spatialanalyst3d_resources");
			throw new IllegalStateException(message);
		}

		// Pixels are flattened into one byte array of bands bytes per pixel, where bands counts
		// colour components including alpha, e.g. 3 for RGB and 4 for ARGB.
		int width = image.getWidth();
		int height = image.getHeight();
		int bands = image.getColorModel().getNumComponents();
		byte[] imagesPoints = null;
		java.awt.image.DataBuffer dataBuffer = image.getRaster().getDataBuffer();

		// Byte-backed rasters pass their samples through in storage order without conversion.
		if (dataBuffer instanceof java.awt.image.DataBufferByte)
		{
			imagesPoints = ((java.awt.image.DataBufferByte) image.getRaster().getDataBuffer()).getData();
		}
		else if (dataBuffer instanceof java.awt.image.DataBufferUShort)
		{
			// 16-bit samples are scaled to 8 bits as v / 65535 * 255, then truncated, so 65535
			// becomes 255 and 32768 becomes 127.
			short[] points = ((java.awt.image.DataBufferUShort) image.getRaster().getDataBuffer()).getData();
			imagesPoints = new byte[points.length];

			for (int i = 0; i < points.length; i++)
			{
				imagesPoints[i] = (byte) (((double) (points[i] & 0xFFFF) / 0xFFFF) * 0xFF);
			}
		}
		else if (dataBuffer instanceof java.awt.image.DataBufferInt)
		{
			// Int-packed rasters are read through getRGB, which returns default ARGB ints, and
			// each int is unpacked into bands bytes.
			int[] points = image.getRGB(0, 0, width, height, null, 0, width);
			imagesPoints = new byte[points.length * bands];

			for (int i = 0; i < points.length; i++)
			{
				int k = i * bands;
				// With 4 bands, alpha is written first, then the low byte (blue), green and red,
				// so 0x80FF0000 becomes 0x80, 0x00, 0x00, 0xFF.
				if (bands == 4)
				{
					imagesPoints[k++] = (byte) (points[i] >>> 24);
				}
				imagesPoints[k++] = (byte) points[i];
				imagesPoints[k++] = (byte) (points[i] >> 8);
				imagesPoints[k] = (byte) (points[i] >> 16);
			}
		}

		// Three swaps rotate each 4-byte pixel left by one: [p0,p1,p2,p3] becomes [p3,p1,p2,p0],
		// then [p2,p1,p3,p0], then [p1,p2,p3,p0], so A,B,G,R from the int path ends as B,G,R,A,
		// with alpha moved last.
		if (bands == 4)
		{
			for (int i = 0; i < imagesPoints.length / 4; i++)
			{
				byte tem = imagesPoints[4 * i + 3];
				imagesPoints[4 * i + 3] = imagesPoints[4 * i];
				imagesPoints[4 * i] = tem;

				tem = imagesPoints[4 * i];
				imagesPoints[4 * i] = imagesPoints[4 * i + 2];
				imagesPoints[4 * i + 2] = tem;

				tem = imagesPoints[4 * i];
				imagesPoints[4 * i] = imagesPoints[4 * i + 1];
				imagesPoints[4 * i + 1] = tem;
			}
		}

		// Width, height and bands describe the array's layout to native code.
		ProjectionImageNative.jni_SetImage(getHandle(), imagesPoints, width, height, bands);
	}

	/**
	 * 获取影像投影的指示线长度
	 */
	public double getHintLineLength()
	{
		if (getHandle() == 0)
		{
			String message = InternalResource.loadString("ProjectionImage", "Handle_ObjectHasBeenDisposed",
					"spatialanalyst3d_resources");
			throw new IllegalStateException(message);
		}

		// Not cached; read from native code on every call.
		return ProjectionImageNative.jni_GetHintLineLength(getHandle());
	}

	/**
	 * 设置影像投影的指示线长度
	 * 
	 * @param value
	 *            指示线的长度
	 */
	public void setHintLineLength(double value)
	{
		if (getHandle() == 0)
		{
			String message = InternalResource.loadString("ProjectionImage", "Handle_ObjectHasBeenDisposed",
					"spatialanalyst3d_resources");
			throw new IllegalStateException(message);
		}

		ProjectionImageNative.jni_SetHintLineLength(getHandle(), value);
	}

	/**
	 * 影像投影的投影方式是否为同名点方式
	 */
	public boolean isHomonymyPoints()
	{
		if (getHandle() == 0)
		{
			String message = InternalResource.loadString("ProjectionImage", "Handle_ObjectHasBeenDisposed",
					"spatialanalyst3d_resources");
			throw new IllegalStateException(message);
		}

		return ProjectionImageNative.jni_IsHomonymyPoints(getHandle());
	}

	/**
	 * 设置影像投影的投影方式是否为同名点方式
	 */
	public void setHomonymyPoints(boolean value)
	{
		if (getHandle() == 0)
		{
			String message = InternalResource.loadString("ProjectionImage", "Handle_ObjectHasBeenDisposed",
					"spatialanalyst3d_resources");
			throw new IllegalStateException(message);
		}

		// Only toggles the mode flag; the point pairs themselves are supplied by the HashMap
		// overload.
		ProjectionImageNative.jni_SetHomonymyPoints(getHandle(), value);
	}

	/**
	 * 影像投影的投影数据是否为视频
	 */
	public boolean isVideo()
	{
		if (getHandle() == 0)
		{
			String message = InternalResource.loadString("ProjectionImage", "Handle_ObjectHasBeenDisposed",
					"spatialanalyst3d_resources");
			throw new IllegalStateException(message);
		}

		return ProjectionImageNative.jni_IsVideo(getHandle());
	}

	/**
	 * 设置影像投影的投影数据是否为视频
	 */
	public void setVideo(boolean value)
	{
		if (getHandle() == 0)
		{
			String message = InternalResource.loadString("ProjectionImage", "Handle_ObjectHasBeenDisposed",
					"spatialanalyst3d_resources");
			throw new IllegalStateException(message);
		}

		ProjectionImageNative.jni_SetVideo(getHandle(), value);
	}

	/**
	 * 影像投影的投影结果是否受影响地形的控制
	 */
	public boolean getRenderToGlobe()
	{
		if (getHandle() == 0)
		{
			String message = InternalResource.loadString("ProjectionImage", "Handle_ObjectHasBeenDisposed",
					"spatialanalyst3d_resources");
			throw new IllegalStateException(message);
		}

		return ProjectionImageNative.jni_GetRenderToGlobe(getHandle());
	}

	/**
	 * 设置影像投影的投影结果是否受影响地形的控制
	 */
	public void setRenderToGlobe(boolean value)
	{
		if (getHandle() == 0)
		{
			String message = InternalResource.loadString("ProjectionImage", "Handle_ObjectHasBeenDisposed",
					"spatialanalyst3d_resources");
			throw new IllegalStateException(message);
		}

		ProjectionImageNative.jni_SetRenderToGlobe(getHandle(), value);
	}

	/**
	 * 设置影像投影的视线指向的点
	 * 
	 * @param value
	 *            投影时观察方向指向的点坐标
	 */
	public void setDirectionByPoint(Point3D value)
	{
		if (getHandle() == 0)
		{
			String message = InternalResource.loadString("ProjectionImage", "Handle_ObjectHasBeenDisposed",
					"spatialanalyst3d_resources");
			throw new IllegalStateException(message);
		}

		// A null target is rejected with IllegalStateException here, before getX could throw
		// NullPointerException.
		if (value == null)
		{
			String message = InternalResource.loadString("value", "Global_ArgumentNull",
					"spatialanalyst3d_resources");
			throw new IllegalStateException(message);
		}

		ProjectionImageNative.jni_SetDirectionByPoint(getHandle(), value.getX(), value.getY(), value.getZ());
	}

	/**
	 * Pixel-to-scene point pairs last given to setHomonymyPoints; it holds the caller's own map,
	 * not a copy.
	 */
	private HashMap<Point2D, Point3D> homonymyPoints;

	/**
	 * 设置影像投影的同名设置方式
	 * 
	 * @param value
	 *            同名点的键值对，其中Point2D为影像投影中图片的像素点坐标，Point3D为该像素对应在场景中定位的空间点
	 */
	public void setHomonymyPoints(HashMap<Point2D, Point3D> value)
	{
		// Besides a live handle, this also requires a non-null scene whose handle is non-zero.
		if (getHandle() == 0 || scene == null || InternalHandle.getHandle(scene) == 0)
		{
			String message = InternalResource.loadString("ProjectionImage", "Handle_ObjectHasBeenDisposed",
					"spatialanalyst3d_resources");
			throw new IllegalStateException(message);
		}

		// At least three pairs are required; null or fewer throws IllegalStateException before any
		// state changes.
		if (value == null || value.size() < 3)
		{
			String message = InternalResource.loadString("value", "ArgumentInvalid",
					"spatialanalyst3d_resources");
			throw new IllegalStateException(message);
		}

		homonymyPoints = value;

		// The native mode switch is made first, then onAffineMatrixChanged sends the pairs.
		ProjectionImageNative.jni_SetHomonymyPoints2(getHandle());

		onAffineMatrixChanged();
	}

	/**
	 * 当仿射变换矩阵及影像投影的参数改变时，调用该方法进行重构造
	 */
	private void onAffineMatrixChanged()
	{
		// Private and called only from setHomonymyPoints(HashMap), after the map has been stored.
		if (getHandle() == 0 || scene == null || InternalHandle.getHandle(scene) == 0)
		{
			String message = InternalResource.loadString("onAffineMatrixChanged", "Handle_ObjectHasBeenDisposed",
					"spatialanalyst3d_resources");
			throw new IllegalStateException(message);
		}

		if (homonymyPoints == null || homonymyPoints.size() == 0)
		{
			String message = InternalResource.loadString("value", "ArgumentInvalid",
					"spatialanalyst3d_resources");
			throw new IllegalStateException(message);
		}

		// Two flat arrays: x,y per image pixel and x,y,z per scene point, so three pairs give
		// lengths 6 and 9.
		double[] sourcePoints2D = new double[homonymyPoints.size() * 2];
		double[] desPoints2D = new double[homonymyPoints.size() * 3];

		ArrayList<Point2D> point2DKeys = new ArrayList<Point2D>();
		ArrayList<Point3D> point3DValues = new ArrayList<Point3D>();

		// Keys and values are collected in the same keySet pass, so index i in both lists is the
		// same pair; HashMap order is unspecified but is shared by both arrays.
		for (Point2D point2D : homonymyPoints.keySet())
		{
			point2DKeys.add(point2D);
			point3DValues.add(homonymyPoints.get(point2D));
		}

		for (int i = 0; i < point2DKeys.size(); i++)
		{
			// Pair i fills sourcePoints2D[2i..2i+1] and desPoints2D[3i..3i+2]; pair 1, for
			// example, fills source 2,3 and des 3,4,5.
			sourcePoints2D[2 * i] = point2DKeys.get(i).getX();
			sourcePoints2D[2 * i + 1] = point2DKeys.get(i).getY();

			desPoints2D[3 * i] = point3DValues.get(i).getX();
			desPoints2D[3 * i + 1] = point3DValues.get(i).getY();
			desPoints2D[3 * i + 2] = point3DValues.get(i).getZ();
		}

		ProjectionImageNative.jni_OnAffineMatrixChanged(getHandle(), sourcePoints2D, desPoints2D);
	}

	/**
	 * 获取影像投影是否可见
	 */
	public boolean isVisible()
	{
		// This and the remaining methods use the stricter guard that also checks the scene.
		if (getHandle() == 0 || scene == null || InternalHandle.getHandle(scene) == 0)
		{
			String message = InternalResource.loadString("isVisible", "Handle_ObjectHasBeenDisposed",
					"spatialanalyst3d_resources");
			throw new IllegalStateException(message);
		}
		return ProjectionImageNative.jni_IsVisible(getHandle());
	}

	/**
	 * 设置图像投影是否可见
	 */
	public void setIsVisible(boolean isVisble)
	{
		if (getHandle() == 0 || scene == null || InternalHandle.getHandle(scene) == 0)
		{
			String message = InternalResource.loadString("setIsVisible", "Handle_ObjectHasBeenDisposed",
					"spatialanalyst3d_resources");
			throw new IllegalStateException(message);
		}
		ProjectionImageNative.jni_SetIsVisble(getHandle(), isVisble);
	}

	/**
	 * 获取横滚角
	 * 
	 * <p>
	 * 横滚角定义为垂直面上端向右旋转为正方向，与平面的xoy平面所成的角度。
	 * </p>
	 */
	public double getRoll()
	{
		if (getHandle() == 0 || scene == null || InternalHandle.getHandle(scene) == 0)
		{
			String message = InternalResource.loadString("getRoll", "Handle_ObjectHasBeenDisposed",
					"spatialanalyst3d_resources");
			throw new IllegalStateException(message);
		}
		return ProjectionImageNative.jni_GetRoll(getHandle());
	}

	/**
	 * 设置横滚角
	 * 
	 * <p>
	 * 横滚角定义为垂直面上端向右旋转为正方向，与平面的xoy平面所成的角度。
	 * </p>
	 */
	public void setRoll(double roll)
	{
		if (getHandle() == 0 || scene == null || InternalHandle.getHandle(scene) == 0)
		{
			String message = InternalResource.loadString("setRoll", "Handle_ObjectHasBeenDisposed",
					"spatialanalyst3d_resources");
			throw new IllegalStateException(message);
		}
		ProjectionImageNative.jni_SetRoll(getHandle(), roll);
	}

	/**
	 * 保存影像投影
	 * 
	 * @param xmlPath
	 *            影像投影的保存路径，该路径包括Xml文件名
	 * @return 影像投影保存成功标志
	 */
	public boolean projectionToXML(String xmlPath)
	{
		// An empty path returns false before the handle check, so even a disposed object returns
		// false here; a null path throws NullPointerException from isEmpty.
		if (xmlPath.isEmpty())
		{
			return false;
		}
		if (getHandle() == 0 || scene == null || InternalHandle.getHandle(scene) == 0)
		{
			String message = InternalResource.loadString("projectionToXML", "Handle_ObjectHasBeenDisposed",
					"spatialanalyst3d_resources");
			throw new IllegalStateException(message);
		}
		return ProjectionImageNative.jni_ProjectionToXML(getHandle(), xmlPath);
	}

	/**
	 * 加载影像投影
	 * 
	 * @param xmlPath
	 *            影像投影保存文件的路径
	 * @return 影像投影加载成功标志
	 */
	public boolean projectionFromXML(String xmlPath)
	{
		// Same empty-path rule as projectionToXML: false without any native call.
		if (xmlPath.isEmpty())
		{
			return false;
		}
		if (getHandle() == 0 || scene == null || InternalHandle.getHandle(scene) == 0)
		{
			String message = InternalResource.loadString("projectionFromXML", "Handle_ObjectHasBeenDisposed",
					"spatialanalyst3d_resources");
			throw new IllegalStateException(message);
		}
		return ProjectionImageNative.jni_ProjectionFromXML(getHandle(), xmlPath);
	}
}
