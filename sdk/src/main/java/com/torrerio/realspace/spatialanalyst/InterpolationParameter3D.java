/*
 * Base for 3D interpolation parameter sets: each instance wraps one native parameter object,
 * created by jni_New in the constructor and released by dispose. Getters and setters forward to
 * static methods of InterpolationParameter3DNative with the handle, and all of them throw
 * IllegalStateException once the handle is 0. Search mode is the only setting also cached in Java
 * (m_searchMode), because the native layer offers a setter for it but no getter. Subclasses read
 * that cache to decide which settings are valid. Bounds travel as a four-element double array,
 * written in left, bottom, right, top order.
 */
package com.torrerio.realspace.spatialanalyst;

import com.torrerio.data.Rectangle2D;

/**
 * 插值分析的基类。
 */

abstract public class InterpolationParameter3D extends com.torrerio.data.InternalHandleDisposable {

	/**
	 * 插值分析参数对象的构造函数。
	 * @param algorithmType
	 *            指定的插值分析算法类型。
	 */

	protected InterpolationParameter3D(InterpolationAlgorithmType algorithmType)

	{
		// Defaults are resolution 0, KDTREE_FIXED_COUNT search, radius 0 and 12 expected points.
		// Every constructor funnels into the five-argument one.
		this(algorithmType, 0, SearchMode.KDTREE_FIXED_COUNT, 0, 12);
	}

	/**
	 * 插值分析参数对象的构造函数。
	 * @param algorithmType
	 *            指定的插值分析算法类型。
	 * @param resolution
	 *            指定插值结果中输出网格数据的分辨率。
	 */

	protected InterpolationParameter3D(InterpolationAlgorithmType algorithmType, double resolution)

	{
		this(algorithmType, resolution, SearchMode.KDTREE_FIXED_COUNT, 0, 12);
	}

	/**
	 * 插值分析参数对象的构造函数。
	 * @param algorithmType
	 *            指定的插值分析算法类型。
	 * @param resolution
	 *            指定插值结果中输出网格数据的分辨率。
	 * @param searchMode
	 *            指定参与插值的点集的运算模式。
	 * @param searchRadius
	 *            指定的查询半径。
	 * @param expectedCount
	 *            指定参与插值的点集的点个数。
	 */

	protected InterpolationParameter3D(InterpolationAlgorithmType algorithmType, double resolution,
			SearchMode searchMode, double searchRadius, int expectedCount)

	{
		super();
		// Enums are passed to native code as their UGC int values. The numeric arguments are not
		// range-checked here, unlike in setResolution, setSearchRadius and setExpectedCount.
		long handle = InterpolationParameter3DNative.jni_New(InternalEnum.getUGCValue(algorithmType), resolution,
				InternalEnum.getUGCValue(searchMode), searchRadius, expectedCount);
		// The handle must be stored before setBounds below, because that method throws on a zero
		// handle.
		super.setHandle(handle, true);
		// Caches the mode because there is no native getter for it. getSearchMode and the subclass
		// quadtree guards read this field.
		this.m_searchMode = searchMode;
		// Starts every instance with empty bounds written to the native object.
		this.setBounds(Rectangle2D.getEMPTY());
	}

	/**
	 * 获取插值结果的网格数据集分辨率。
	 * @return 返回输出网格数据集的分辨率。
	 * @throws IllegalStateException
	 */

	public double getResolution()

	{
		if (this.getHandle() == 0) {
			String message = InternalResource.loadString("getResolution()",
					"Global_ArgumentObjectHasBeenDisposed", "spatialanalyst3d_resources");
			throw new IllegalStateException(message);
		}
		return InterpolationParameter3DNative.jni_GetResolution(this.getHandle());
	}

	/**
	 * 设置插值结果的网格数据集分辨率。
	 * @param resolution
	 *            指定的输出网格数据分辨率。该值不能小于 0。
	 * @throws IllegalStateException
	 */

	public void setResolution(double resolution)

	{
		if (this.getHandle() == 0) {
			String message = InternalResource.loadString("setResolution(double value)",
					"Global_ArgumentObjectHasBeenDisposed", "spatialanalyst3d_resources");
			throw new IllegalStateException(message);
		}
		// Zero is accepted and only negative values are rejected: -1.0 throws, while 0.0 is
		// stored.
		if (resolution < 0) {
			String message = InternalResource.loadString("value", "GlobalGreaterThanZero",
					"spatialanalyst3d_resources");
			throw new IllegalStateException(message);
		}

		InterpolationParameter3DNative.jni_SetResolution(this.getHandle(), resolution);
	}

	/**
	 * 获取参与插值运算考虑的点集的查询模式。
	 * @return 当前进行插值运算时指定的查询模式。
	 * @throws IllegalStateException
	 */

	public SearchMode getSearchMode()

	{
		if (this.getHandle() == 0) {
			String message = InternalResource.loadString("getSearchMode()",
					"Global_ArgumentObjectHasBeenDisposed", "spatialanalyst3d_resources");
			throw new IllegalStateException(message);
		}
		// Returns the cached mode. It matches the native object only as long as the mode is
		// changed through setSearchMode.
		return this.m_searchMode;
	}

	/**
	 * 设置参与插值运算考虑的点集的查询模式。
	 * @param searchMode
	 *            用户指定的查询模式。
	 * @throws IllegalStateException
	 */

	public void setSearchMode(SearchMode searchMode)

	{
		if (this.getHandle() == 0) {
			String message = InternalResource.loadString("setSearchMode(SearchMode searchMode)",
					"Global_ArgumentObjectHasBeenDisposed", "spatialanalyst3d_resources");
			throw new IllegalStateException(message);
		}
		int AitSearchModel = InternalEnum.getUGCValue(searchMode);
		// The native object is updated before the cache, so if the native call throws,
		// m_searchMode keeps its previous value.
		InterpolationParameter3DNative.jni_SetSearchMode(this.getHandle(), AitSearchModel);
		this.m_searchMode = searchMode;
	}

	/**
	 * 获取当前插值运算采用的查询半径。
	 * @return 当前进行插值运算时指定的查询半径。
	 * @throws IllegalStateException
	 */

	public double getSearchRadius()

	{
		if (this.getHandle() == 0) {
			String message = InternalResource.loadString("getSearchRadius()",
					"Global_ArgumentObjectHasBeenDisposed", "spatialanalyst3d_resources");
			throw new IllegalStateException(message);
		}
		return InterpolationParameter3DNative.jni_GetSearchRadius(this.getHandle());
	}

	/**
	 * 设置当前插值运算采用的查询半径。
	 * @param searchRadius
	 *            指定的进行插值运算时的查询半径。
	 * @throws IllegalStateException
	 */

	public void setSearchRadius(double searchRadius)

	{
		if (this.getHandle() == 0) {
			String message = InternalResource.loadString("setSearchRadius(double value)",
					"Global_ArgumentObjectHasBeenDisposed", "spatialanalyst3d_resources");
			throw new IllegalStateException(message);
		}
		// As with resolution, 0 passes and only negative values throw.
		if (searchRadius < 0) {
			String message = InternalResource.loadString("value", "GlobalGreaterThanZero",
					"spatialanalyst3d_resources");
			throw new IllegalStateException(message);
		}
		InterpolationParameter3DNative.jni_SetSearchRadius(this.getHandle(), searchRadius);
	}

	/**
	 * 获取当前进行插值分析时的期望搜索点数，即进行插值运算的目标点周围参与运算的控制点数目。
	 * @return 获取的进行插值运算时期望搜索点数。
	 * @throws IllegalStateException
	 */

	public int getExpectedCount()

	{
		if (this.getHandle() == 0) {
			String message = InternalResource.loadString("getExpectedCount()",
					"Global_ArgumentObjectHasBeenDisposed", "spatialanalyst3d_resources");
			throw new IllegalStateException(message);
		}
		return InterpolationParameter3DNative.jni_GetExpectedCount(this.getHandle());
	}

	/**
	 * 设置进行插值分析时的期望搜索点数，即进行插值运算的目标点周围参与运算的控制点数目。
	 * @param expectedCount
	 *            进行插值运算时的期望搜索点数。这个值必须大于 0。
	 * @throws IllegalStateException
	 */

	public void setExpectedCount(int expectedCount)

	{
		if (this.getHandle() == 0) {
			String message = InternalResource.loadString("setExpectedCount(int value)",
					"Global_ArgumentObjectHasBeenDisposed", "spatialanalyst3d_resources");
			throw new IllegalStateException(message);
		}
		// Unlike resolution and radius, zero is rejected too, so the smallest accepted count is 1.
		if (expectedCount <= 0) {
			String message = InternalResource.loadString("value", "GlobalGreaterThanZero",
					"spatialanalyst3d_resources");
			throw new IllegalStateException(message);
		}
		InterpolationParameter3DNative.jni_SetExpectedCount(this.getHandle(), expectedCount);
	}

	/**
	 * 获取插值分析结果的输出网格数据集的范围。
	 * @return 当前进行插值运算时指定的输出网格数据集的范围。
	 * @throws IllegalStateException
	 */

	public Rectangle2D getBounds()

	{
		if (this.getHandle() == 0) {
			String message = InternalResource.loadString("getBounds()",
					"Global_ArgumentObjectHasBeenDisposed", "spatialanalyst3d_resources");
			throw new IllegalStateException(message);
		}
		// Native code fills the four slots, which are then handed to Rectangle2D in index order.
		// This is the same order setBounds writes.
		double[] output = new double[4];
		InterpolationParameter3DNative.jni_GetBounds(this.getHandle(), output);
		return new Rectangle2D(output[0], output[1], output[2], output[3]);

	}

	/**
	 * 设置插值分析结果的输出网格数据集的范围。
	 * @param bounds
	 *            指定的输出网格数据集的范围。为 null 时使用空范围。
	 * @throws IllegalStateException
	 */
	public void setBounds(Rectangle2D bounds)
	{
		if (this.getHandle() == 0) {
			String message = InternalResource.loadString("setBounds(Rectangle2D rectangle2D)",
					"Global_ArgumentObjectHasBeenDisposed", "spatialanalyst3d_resources");
			throw new IllegalStateException(message);
		}
		// Null is treated as empty bounds rather than rejected.
		if (bounds == null)
			bounds = Rectangle2D.getEMPTY();
		double[] boundsArray = new double[] { bounds.getLeft(), bounds.getBottom(), bounds.getRight(), bounds.getTop() };
		InterpolationParameter3DNative.jni_SetBounds(this.getHandle(), boundsArray);
	}

	/**
	 * 获取当前进行插值分析的算法类型。
	 * @return 当前进行插值分析的算法类型。抽象属性，在派生类中重载。
	 * @throws IllegalStateException
	 */

	public abstract InterpolationAlgorithmType getType();

	/**
	 * 返回插值参数对象的字符串描述。
	 * @return 返回插值参数对象的字符串。
	 */
	public String toString()

	{
		StringBuffer buffer = new StringBuffer();
		// The opening brace is not closed here. Subclasses such as the Kriging parameter append
		// their own fields and the final '}'.
		buffer.append("{Bounds={");
		buffer.append(this.getBounds().toString());
		buffer.append("},ExpectedCount=");
		buffer.append(this.getExpectedCount());
		buffer.append(",Resolution=");
		buffer.append(this.getResolution());
		buffer.append(",SearchMode=");
		buffer.append(this.getSearchMode().name());
		buffer.append(",SearchRadius=");
		buffer.append(this.getSearchRadius());
		buffer.append(",Type=");
		// getType is abstract, so the type name comes from the subclass.
		buffer.append(this.getType().name());
		return buffer.toString();
	}

	public void dispose()

	{
		// Checking for a nonzero handle makes repeated dispose calls a no-op. Resetting the handle
		// to 0 makes every later accessor throw.
		if (super.getHandle() != 0) {
			InterpolationParameter3DNative.jni_Dispose(this.getHandle());
			this.setHandle(0);
		}
	}

	/**
	 * 设置渐变或切割面插值分析时的切割高度。
	 * @param sliceAltitudes
	 *            渐变或切割面插值分析时的切割高度。
	 * @throws IllegalStateException
	 */

	public void setSliceAltitudes(double[] sliceAltitudes)

	{
		if (this.getHandle() == 0) {
			String message = InternalResource.loadString("setSliceAltitudes(double[] value)",
					"Global_ArgumentObjectHasBeenDisposed", "spatialanalyst3d_resources");
			throw new IllegalStateException(message);
		}

		// Null and zero-length arrays are both rejected with IllegalStateException before anything
		// reaches native code, so at least one altitude is required.
		if (sliceAltitudes == null) {
			String message = InternalResource.loadString("value", "Global_ArgumentObjectHasBeenDisposed",
					"spatialanalyst3d_resources");
			throw new IllegalStateException(message);
		}

		if (sliceAltitudes.length < 1) {
			String message = InternalResource.loadString("value",
					"Global_ArrayLengthShouldGreaterThanZero", "spatialanalyst3d_resources");
			throw new IllegalStateException(message);
		}

		InterpolationParameter3DNative.jni_SetSliceAltitudes(this.getHandle(), sliceAltitudes);
	}

	/**
	 * 获取渐变或切割面插值分析时的切割高度。
	 * @return 设置的渐变或切割面插值分析时的切割高度。
	 * @throws IllegalStateException
	 */

	public double[] getSliceAltitudes()

	{
		if (this.getHandle() == 0) {
			String message = InternalResource.loadString("setSliceAltitudes(double[] value)",
					"Global_ArgumentObjectHasBeenDisposed", "spatialanalyst3d_resources");
			throw new IllegalStateException(message);
		}

		// The array comes straight from the native layer; the Java side keeps no copy of the
		// altitudes.
		return InterpolationParameter3DNative.jni_GetSliceAltitudes(this.getHandle());

	}

	/**
	 * Java-side copy of the search mode, written by the constructor and setSearchMode. It is
	 * protected so subclasses can gate mode-specific settings on it.
	 */
	protected SearchMode m_searchMode;
}
