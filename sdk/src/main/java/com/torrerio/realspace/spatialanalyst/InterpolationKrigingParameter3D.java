/*
 * Holds Kriging interpolation settings on a native parameter object whose handle the base class
 * creates and owns. Every accessor here first requires a nonzero handle, then reads or writes the
 * native value through InterpolationParameter3DNative. The variogram mode crosses the native
 * boundary as an int, converted with InternalEnum in both directions. The two quadtree point-count
 * settings are guarded by the Java-side m_searchMode kept by the base class, so the mode must be
 * QUADTREE (via the constructor or setSearchMode) before they can be read or written. toString
 * extends the base description and closes its brace.
 */
package com.torrerio.realspace.spatialanalyst;

/**
 * Kriging 插值的参数类。
 */

public class InterpolationKrigingParameter3D extends InterpolationParameter3D {

	/**
	 * 实例化一个 Kriging 插值的参数对象。
	 */
	public InterpolationKrigingParameter3D()

	{
		// Chains to the base defaults: resolution 0, SearchMode.KDTREE_FIXED_COUNT, search radius
		// 0 and expected count 12. The variogram mode is left at whatever value the native object
		// starts with.
		super(InterpolationAlgorithmType.KRIGING);
	}

	/**
	 * 实例化一个 Kriging 插值的参数对象。
	 * @param resolution
	 *            指定插值结果中输出网格数据的分辨率。
	 * @param searchMode
	 *            指定参与插值考虑的点集模式。
	 * @param searchRadius
	 *            指定的查询半径。
	 * @param expectedCount
	 *            指定参与插值的点集中点的个数。
	 * @param mode
	 *            指定 Kriging 插值的半变函数计算方式。
	 */

	public InterpolationKrigingParameter3D(double resolution, SearchMode searchMode, double searchRadius,
			int expectedCount, VariogramMode mode)

	{
		// The base constructor creates the native object and stores its handle, which
		// setVariogramMode below needs to be nonzero. These values reach jni_New without the
		// checks the base setters make, so a negative radius or a zero expected count is not
		// rejected here.
		super(InterpolationAlgorithmType.KRIGING, resolution, searchMode, searchRadius, expectedCount);
		this.setVariogramMode(mode);
	}

	/**
	 * 获取半变函数计算方式。
	 * @return 返回半变函数计算方式。
	 * @throws IllegalStateException
	 */

	public VariogramMode getVariogramMode()

	{
		// A zero handle means the object was disposed, because dispose resets it to 0. Each
		// accessor in this class repeats this check and throws IllegalStateException with a
		// localized message keyed by its own signature.
		if (this.getHandle() == 0) {
			String message = InternalResource.loadString("getVariogramMode()",
					"Global_ArgumentObjectHasBeenDisposed", "spatialanalyst3d_resources");
			throw new IllegalStateException(message);
		}
		int mode = InterpolationParameter3DNative.jni_GetVariogramMode(this.getHandle());
		// Maps the native int back to the VariogramMode constant with a matching UGC value, the
		// inverse of the getUGCValue conversion in setVariogramMode.
		return (VariogramMode) InternalEnum.parseUGCValue(VariogramMode.class, mode);
	}

	/**
	 * 设置半变函数计算方式。
	 * @param variogramMode
	 *            指定半变函数计算方式。
	 * @throws IllegalStateException
	 */

	public void setVariogramMode(VariogramMode variogramMode)

	{
		if (this.getHandle() == 0) {
			String message = InternalResource.loadString("setVariogramMode(VariogramMode variogramMode)",
					"Global_ArgumentObjectHasBeenDisposed", "spatialanalyst3d_resources");
			throw new IllegalStateException(message);
		}
		InterpolationParameter3DNative.jni_SetVariogramMode(this.getHandle(), InternalEnum.getUGCValue(variogramMode));
	}

	/**
	 * 获取 Range 变量的值。
	 * @return 返回 Range 变量的值。
	 * @throws IllegalStateException
	 */

	public double getRange()

	{
		if (this.getHandle() == 0) {
			String message = InternalResource.loadString("getRange()",
					"Global_ArgumentObjectHasBeenDisposed", "spatialanalyst3d_resources");
			throw new IllegalStateException(message);
		}
		return InterpolationParameter3DNative.jni_GetRange(this.getHandle());
	}

	/**
	 * 设置 Range 变量的值。
	 * @param range
	 *            指定 Range 变量的值。
	 * @throws IllegalStateException
	 */

	public void setRange(double range)

	{
		if (this.getHandle() == 0) {
			String message = InternalResource.loadString("setRange(double value)",
					"Global_ArgumentObjectHasBeenDisposed", "spatialanalyst3d_resources");
			throw new IllegalStateException(message);
		}
		// Range, sill and nugget are passed straight through, with no range check on the Java
		// side.
		InterpolationParameter3DNative.jni_SetRange(this.getHandle(), range);
	}

	/**
	 * 获取 Sill 变量的值。
	 * @return 返回 Sill 变量的值。
	 * @throws IllegalStateException
	 */

	public double getSill()

	{
		if (this.getHandle() == 0) {
			String message = InternalResource.loadString("getSill()",
					"Global_ArgumentObjectHasBeenDisposed", "spatialanalyst3d_resources");
			throw new IllegalStateException(message);
		}
		return InterpolationParameter3DNative.jni_GetSill(this.getHandle());
	}

	/**
	 * 设置 Sill 变量的值。
	 * @param sill
	 *            指定 Sill 变量的值。
	 * @throws IllegalStateException
	 */

	public void setSill(double sill)

	{
		if (this.getHandle() == 0) {
			String message = InternalResource.loadString("setSill(double value)",
					"Global_ArgumentObjectHasBeenDisposed", "spatialanalyst3d_resources");
			throw new IllegalStateException(message);
		}
		InterpolationParameter3DNative.jni_SetSill(this.getHandle(), sill);
	}

	/**
	 * 获取 Nugget 变量的值。
	 * @return {@code Nugget} 变量的值。
	 * @throws IllegalStateException
	 */

	public double getNugget()

	{
		if (this.getHandle() == 0) {
			String message = InternalResource.loadString("getNugget()",
					"Global_ArgumentObjectHasBeenDisposed", "spatialanalyst3d_resources");
			throw new IllegalStateException(message);
		}
		return InterpolationParameter3DNative.jni_GetNugget(this.getHandle());
	}

	/**
	 * 设置 Nugget 变量的值。
	 * @param nugget
	 *            指定 Nugget 变量的值。
	 * @throws IllegalStateException
	 */

	public void setNugget(double nugget)

	{
		if (this.getHandle() == 0) {
			String message = InternalResource.loadString("setNugget(double value)",
					"Global_ArgumentObjectHasBeenDisposed", "spatialanalyst3d_resources");
			throw new IllegalStateException(message);
		}
		InterpolationParameter3DNative.jni_SetNugget(this.getHandle(), nugget);
	}

	/**
	 * 获取每个节点参与插值运算的最大点数。仅在四叉树查询模式下可用。
	 * @return 每个节点参与插值运算的最大点数。
	 * @throws IllegalStateException
	 */

	public int getMaxPointCountForInterpolation()

	{
		if (this.getHandle() == 0) {
			String message = InternalResource.loadString("getMaxPointCountForInterpolation()",
					"Global_ArgumentObjectHasBeenDisposed", "spatialanalyst3d_resources");
			throw new IllegalStateException(message);
		}

		// Checks the cached m_searchMode rather than asking the native object. Outside quadtree
		// mode this throws IllegalStateException, so callers such as toString test the mode first.
		if (this.m_searchMode != SearchMode.QUADTREE) {
			String message = InternalResource.loadString("getMaxPointCountForInterpolation()",
					"InterpolationAlgorithmType_NotMatch", "spatialanalyst3d_resources");
			throw new IllegalStateException(message);
		}
		return InterpolationParameter3DNative.jni_GetMaxPointCountForInterpolation(this.getHandle());
	}

	/**
	 * 设置参与插值计算的点的数目，即测试区域内从四叉树子节点收集的最大点数，即参与插值计算的点集当中的点的数目的最大限制值。
	 * @param maxPointCountForInterpolation
	 *            要设置的最大点数。
	 * @throws IllegalStateException
	 */

	public void setMaxPointCountForInterpolation(int maxPointCountForInterpolation)

	{
		if (this.getHandle() == 0) {
			String message = InternalResource.loadString("setMaxPointCountForInterpolation(int value)",
					"Global_ArgumentObjectHasBeenDisposed", "spatialanalyst3d_resources");
			throw new IllegalStateException(message);
		}
		// Same quadtree guard as the getter, so under the default KDTREE_FIXED_COUNT mode this
		// setter throws without touching the native object.
		if (this.m_searchMode != SearchMode.QUADTREE) {
			String message = InternalResource.loadString("setMaxPointCountForInterpolation()",
					"InterpolationAlgorithmType_NotMatch", "spatialanalyst3d_resources");
			throw new IllegalStateException(message);
		}
		InterpolationParameter3DNative.jni_SetMaxPointCountForInterpolation(this.getHandle(),
				maxPointCountForInterpolation);
	}

	/**
	 * 获取指定的四叉树节点最多能包含的点数。
	 * @return 四叉树节点最多能包含的点数。
	 * @throws IllegalStateException
	 */

	public int getMaxPointCountInNode()

	{
		if (this.getHandle() == 0) {
			String message = InternalResource.loadString("getMaxPointCountInNode()",
					"Global_ArgumentObjectHasBeenDisposed", "spatialanalyst3d_resources");
			throw new IllegalStateException(message);
		}
		// Guarded like the other quadtree setting: only valid while m_searchMode is QUADTREE.
		if (this.m_searchMode != SearchMode.QUADTREE) {
			String message = InternalResource.loadString("getMaxPointCountInNode()",
					"InterpolationAlgorithmType_NotMatch", "spatialanalyst3d_resources");
			throw new IllegalStateException(message);
		}
		return InterpolationParameter3DNative.jni_GetMaxPointCountInNode(this.getHandle());
	}

	/**
	 * 设置四叉树节点最多能包含的点数。
	 * @param maxPointCountInCellNode
	 *            四叉树节点能包含的最多点数。
	 * @throws IllegalStateException
	 */

	public void setMaxPointCountInNode(int maxPointCountInCellNode)

	{
		if (this.getHandle() == 0) {
			String message = InternalResource.loadString("setMaxPointCountInNode(int value)",
					"Global_ArgumentObjectHasBeenDisposed", "spatialanalyst3d_resources");
			throw new IllegalStateException(message);
		}
		if (this.m_searchMode != SearchMode.QUADTREE) {
			String message = InternalResource.loadString("setMaxPointCountInNode()",
					"InterpolationAlgorithmType_NotMatch", "spatialanalyst3d_resources");
			throw new IllegalStateException(message);
		}
		InterpolationParameter3DNative.jni_SetMaxPointCountInNode(this.getHandle(), maxPointCountInCellNode);
	}

	/**
	 * 获取当前进行插值分析的算法类型。
	 * @return 当前进行插值分析的算法类型。
	 * @throws IllegalStateException
	 */

	@Override
	public InterpolationAlgorithmType getType()

	{
		if (this.getHandle() == 0) {
			String message = InternalResource.loadString("getType()",
					"Global_ArgumentObjectHasBeenDisposed", "spatialanalyst3d_resources");
			throw new IllegalStateException(message);
		}
		// Returns the Java field, not a native value. The field is assigned only after the base
		// constructor returns, so code running inside the base constructor would see null here.
		return this.type;
	}

	/**
	 * 返回 Kriging 插值参数对象的字符串描述。
	 * 
	 * @return Kriging 插值参数对象的字符串。
	 */
	@Override
	public String toString()

	{
		StringBuffer buffer = new StringBuffer();
		// The base string starts with '{' and is left open, so the brace appended at the end
		// closes both parts. On a disposed object the first getter call throws.
		buffer.append(super.toString());
		buffer.append(",Range=");
		buffer.append(this.getRange());
		buffer.append(",Sill=");
		buffer.append(this.getSill());
		buffer.append(",Nugget=");
		buffer.append(this.getNugget());
		buffer.append(",VariogramMode=");
		buffer.append(this.getVariogramMode().name());

		// The quadtree-only fields are appended only in quadtree mode, because their getters throw
		// otherwise. For example, with KDTREE_FIXED_COUNT the output ends
		// ",VariogramMode=<name>}".
		if (this.getSearchMode() == SearchMode.QUADTREE) {
			buffer.append(",MaxPointCountForInterpolation=");
			buffer.append(this.getMaxPointCountForInterpolation());
			buffer.append(",MaxPointCountInNode=");
			buffer.append(this.getMaxPointCountInNode());
		}
		buffer.append("}");
		return buffer.toString();
	}

	/**
	 * Fixed algorithm type reported by getType. It matches the KRIGING value that both
	 * constructors pass to the base.
	 */
	private InterpolationAlgorithmType type = InterpolationAlgorithmType.KRIGING;
}
