/*
 * Holds the settings for a 3D raster interpolation in a native object reached through a handle.
 * Every accessor reads or writes that object: resolution, search radius, expected point count,
 * bounds and slice altitudes. The search mode is also kept in a Java field, and its getter returns
 * that field. Each public accessor first checks the handle and throws IllegalStateException once
 * dispose has set it to zero. Subclasses supply the algorithm type to the constructor and report
 * it through getType, and Interpolator3D reads and temporarily changes these settings while it
 * runs.
 */
package com.torrerio.realspace.spatialanalyst;

import com.torrerio.data.Rectangle2D;

/*
//Bounds	Rectangle2D	包含要插值的点要素或采样点要素的矩形区域
//ExpectedCount	Int32	对任意一个需要计算的位置而言预期的参与插值的点的个数，在快速查找模式下有效
//Resolution	Double	插值结果的行、列的分辨率，单位与空间参照一致
//SearchMode	SearchMode	插值搜索模式
//SearchRadius	Double	计算平均值搜索半径，快速查找模式下有效
*/
/**
 * <p>
 * 栅格插值算法通用接口。
 * </p>
 * 
 */
public abstract class InterpolationParameter3D  extends com.torrerio.data.InternalHandleDisposable {

	/**
	 * Java copy of the search mode, set by the constructor and by setSearchMode; getSearchMode
	 * returns it without asking the native object.
	 */
	protected SearchMode m_searchMode;
	/**
	 * Delegates with resolution 0, search mode KDTREE_FIXED_COUNT, search radius 0 and expected
	 * count 12; a resolution of 0 makes Interpolator3D derive one from the bounds.
	 */
	protected InterpolationParameter3D(InterpolationAlgorithmType algorithmType) { 
		this(algorithmType, 0, SearchMode.KDTREE_FIXED_COUNT, 0, 12);

	}
	
	/**
	 * Uses the same defaults as above, except for the given resolution.
	 */
	protected InterpolationParameter3D(InterpolationAlgorithmType algorithmType, double resolution) {
		this(algorithmType, resolution, SearchMode.KDTREE_FIXED_COUNT, 0, 12);
	}

	protected InterpolationParameter3D(InterpolationAlgorithmType algorithmType, double resolution, SearchMode searchMode, double searchRadius, int expectedCount) {
		
		// The native object must exist before anything else, because setBounds below writes
		// through this handle; the enums are passed as their native integer codes.
		setHandle(InterpolationParameter3DNative.jni_New(InternalEnum.getUGCValue(algorithmType), resolution, InternalEnum.getUGCValue(searchMode), searchRadius, expectedCount), true);
		m_searchMode = searchMode;
		// Empty bounds tell Interpolator3D to use the point dataset's extent for the run.
		setBounds(Rectangle2D.getEMPTY());
	}

	/**
	 * <p>
	 * 插值结果行、列的分辨率。单位与分析的空间参考相匹配。
	 * </p>
	 */
	public double getResolution()
	{
		// This handle check is repeated in every accessor, so use after dispose throws
		// IllegalStateException instead of making a native call on handle 0.
		if (getHandle() == 0)
		{
			String info = InternalResource.loadString(
					"getResolution()",//$NON-NLS-1$
					"Global_ArgumentObjectHasBeenDisposed",
					"spatialanalyst3d_resources");
			throw new IllegalStateException(info);
		}
		return InterpolationParameter3DNative.jni_GetResolution(getHandle());
	}
	/**
	 * <p>
	 * 设置插值结果行、列的分辨率。单位与分析的空间参考相匹配。
	 * </p>
	 * 
	 * @param value double
	 */
	public void setResolution(double value)
	{
		if (getHandle() == 0)
		{
			String info = InternalResource.loadString(
					"setResolution(double value)", //$NON-NLS-1$
					"Global_ArgumentObjectHasBeenDisposed",
					"spatialanalyst3d_resources");
			throw new IllegalStateException(info);
		}		
		// Only negative values are rejected, so 0 is accepted; Interpolator3D replaces a zero
		// resolution with one derived from the bounds.
		if(value < 0)
		{
			String info = InternalResource.loadString("value","GlobalGreaterThanZero", "spatialanalyst3d_resources"); //$NON-NLS-1$
			throw new IllegalStateException(info);
		}
		InterpolationParameter3DNative.jni_SetResolution(getHandle(),value);		
	}
	
	/**
	 * <p>
	 * 获取插值分析时的点要素的搜索方式。
	 * </p>
	 */
	public SearchMode getSearchMode()
	{
		if (getHandle() == 0)
		{
			String info = InternalResource.loadString(
					"getSearchMode()",//$NON-NLS-1$ 
					"Global_ArgumentObjectHasBeenDisposed",
					"spatialanalyst3d_resources");
			throw new IllegalStateException(info);
		}
		return m_searchMode;
	}
	/**
	 * <p>
	 * 设置插值分析时的搜索模式。
	 * </p>
	 * 
	 * @param searchMode SearchMode
	 */
	public void setSearchMode(SearchMode searchMode)
	{
		if (getHandle() == 0)
		{
			String info = InternalResource.loadString(
					"setSearchMode(SearchMode searchMode)",//$NON-NLS-1$ 
					"Global_ArgumentObjectHasBeenDisposed",
					"spatialanalyst3d_resources");
			throw new IllegalStateException(info);
		}
		
		 int value = InternalEnum.getUGCValue(searchMode);
		 InterpolationParameter3DNative.jni_SetSearchMode(getHandle(),value);
		 // The Java copy changes only after the native call returns, so the two stay in step.
		 m_searchMode = searchMode;
	}

	/**
	 * <p>
	 * 插值分析时的搜索半径。
	 * </p>
	 */
	public double getSearchRadius()
	{
		if (getHandle() == 0)
		{
			String info = InternalResource.loadString(
					"getSearchRadius()",//$NON-NLS-1$
					"Global_ArgumentObjectHasBeenDisposed",
					"spatialanalyst3d_resources");
			throw new IllegalStateException(info);
		}
		return InterpolationParameter3DNative.jni_GetSearchRadius(getHandle());
	}
	/**
	 * <p>
	 * 设置插值分析时的搜索半径。
	 * </p>
	 * 
	 * @param value double
	 */
	public void setSearchRadius(double value)
	{
		if (getHandle() == 0)
		{
			String info = InternalResource.loadString(
					"setSearchRadius(double value)",//$NON-NLS-1$
					"Global_ArgumentObjectHasBeenDisposed",
					"spatialanalyst3d_resources");
			throw new IllegalStateException(info);
		}		
		// Negative radii are rejected, while 0 passes.
		if(value < 0)
		{
			String info = InternalResource.loadString("value","GlobalGreaterThanZero", "spatialanalyst3d_resources"); //$NON-NLS-1$
			throw new IllegalStateException(info);
		}
		InterpolationParameter3DNative.jni_SetSearchRadius(getHandle(),value);		
	}
	/**
	 * <p>
	 * 预期的参与插值的点的个数，在快速查找模式下有效。
	 * </p>
	 */
	public int getExpectedCount()
	{
		if (getHandle() == 0)
		{
			String info = InternalResource.loadString(
					"getExpectedCount()",//$NON-NLS-1$
					"Global_ArgumentObjectHasBeenDisposed",
					"spatialanalyst3d_resources");
			throw new IllegalStateException(info);
		}
		return InterpolationParameter3DNative.jni_GetExpectedCount(getHandle());
	}
	/**
	 * <p>
	 * 设置预期的参与插值的点的个数，在快速查找模式下有效。
	 * </p>
	 * 
	 * @param value int
	 */
	public void setExpectedCount(int value)
	{
		if (getHandle() == 0)
		{
			String info = InternalResource.loadString(
					"setExpectedCount(int value)",//$NON-NLS-1$
					"Global_ArgumentObjectHasBeenDisposed",
					"spatialanalyst3d_resources");
			throw new IllegalStateException(info);
		}
		// Unlike resolution and radius, 0 is rejected here as well as negative values.
		if(value <= 0)
		{
			String info = InternalResource.loadString("value","GlobalGreaterThanZero", "spatialanalyst3d_resources"); //$NON-NLS-1$
			throw new IllegalStateException(info);
		}
		InterpolationParameter3DNative.jni_SetExpectedCount(getHandle(),value);		
	}	
	
	/**
	 * <p>
	 * 表示插值区域的矩形。
	 * </p>
	 * <p>
	 * 如果插值区域范围为空，则插值时计算的范围为数据集的矩形范围，否则
	 * 以指定的插值范围进行插值计算。
	 * </p>
	 */
	public Rectangle2D getBounds()
	{
		if (this.getHandle() == 0) {
			String info = InternalResource.loadString(
					"getBounds()",//$NON-NLS-1$
					"Global_ArgumentObjectHasBeenDisposed",
					"spatialanalyst3d_resources");
			throw new IllegalStateException(info);
		}
		
		// The native side fills four values, which go positionally into the Rectangle2D
		// constructor; setBounds sends them as left, bottom, right, top.
		double[] bounds = new double[4];
		InterpolationParameter3DNative.jni_GetBounds(getHandle(), bounds);
		return new Rectangle2D(bounds[0], bounds[1], bounds[2], bounds[3]);
	}
	/**
	 * <p>
	 * 设置表示插值区域矩形，若值为空则插值计算时的范围为空范围。
	 * </p>
	 * 
	 * @param rectangle2D Rectangle2D
	 */
	public void setBounds(Rectangle2D rectangle2D)
	{
		if (this.getHandle() == 0) {
			String info = InternalResource.loadString(
					"setBounds(Rectangle2D rectangle2D)",//$NON-NLS-1$
					"Global_ArgumentObjectHasBeenDisposed",
					"spatialanalyst3d_resources");
			throw new IllegalStateException(info);
		}

		Rectangle2D rect2D = null;
		// A null argument is stored as empty bounds, which Interpolator3D then treats as the point
		// dataset's extent.
		if(rectangle2D == null)
		{
			rect2D = Rectangle2D.getEMPTY();
		}
		else
		{
			rect2D = rectangle2D;
		}

		double[] bounds = {rect2D.getLeft(),rect2D.getBottom(),rect2D.getRight(),rect2D.getTop()};
		InterpolationParameter3DNative.jni_SetBounds(getHandle(), bounds);
	}
	
	/**
	 * <p>
	 * 获取算法类型。
	 * </p>
	 */
	public abstract InterpolationAlgorithmType getType();//返回值为InterpolationAlgorithmType 
	
	/**
	 * Calls every getter, so after dispose it throws IllegalStateException instead of printing.
	 */
	public String toString() {
		StringBuffer strBuf = new StringBuffer();
		strBuf.append("{Bounds={");
		strBuf.append(getBounds().toString());
		strBuf.append("},ExpectedCount=");
		strBuf.append(getExpectedCount());
		strBuf.append(",Resolution=");
		strBuf.append(getResolution());
		strBuf.append(",SearchMode=");
		strBuf.append(getSearchMode().name());
		strBuf.append(",SearchRadius=");
		strBuf.append(getSearchRadius());
		strBuf.append(",Type=");
		strBuf.append(getType().name());	

		return strBuf.toString();
	}
	
	/**
	 * A second call finds the handle at 0 and does nothing, and every accessor throws from then
	 * on.
	 */
	public void dispose() {
		if (super.getHandle() != 0) {
			InterpolationParameter3DNative.jni_Dispose(getHandle());
			setHandle(0);
		}
	}	

	/**
	 * At least one altitude is required; Interpolator3D.interpolate also rejects parameters whose
	 * slice altitude array is empty.
	 */
	public void setSliceAltitudes(double[] value)
	{			
		if (getHandle() == 0)
		{
			String info = InternalResource.loadString(
					"setSliceAltitudes(double[] value)",//$NON-NLS-1$
					"Global_ArgumentObjectHasBeenDisposed",
					"spatialanalyst3d_resources");
			throw new IllegalStateException(info);
		}

		// A null array is rejected with IllegalStateException before it reaches native code.
		if(value == null)
		{
			String info = InternalResource.loadString("value","Global_ArgumentObjectHasBeenDisposed", "spatialanalyst3d_resources"); //$NON-NLS-1$
			throw new IllegalStateException(info);
		}
		
		if(value.length < 1)
		{
			String info = InternalResource.loadString("value","Global_ArrayLengthShouldGreaterThanZero", "spatialanalyst3d_resources"); //$NON-NLS-1$
			throw new IllegalStateException(info);
		}
		 InterpolationParameter3DNative.jni_SetSliceAltitudes(getHandle(),value);
		
	}
	
	/**
	 * Returns the array produced by the native call; interpolate reads its length to make sure
	 * altitudes were set.
	 */
	public double[] getSliceAltitudes()
	{
		if (getHandle() == 0)
		{
			String info = InternalResource.loadString(
					"setSliceAltitudes(double[] value)",//$NON-NLS-1$
					"Global_ArgumentObjectHasBeenDisposed",
					"spatialanalyst3d_resources");
			throw new IllegalStateException(info);
		}
		
		return InterpolationParameter3DNative.jni_GetSliceAltitudes(getHandle());
	}
}
