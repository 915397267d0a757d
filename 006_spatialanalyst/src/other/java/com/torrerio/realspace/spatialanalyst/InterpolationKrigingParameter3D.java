/*
 * Holds kriging settings in a native parameter object reached through the inherited handle: the
 * variogram model, range, sill and nugget, plus two point limits that apply only to quadtree
 * search. Each getter and setter first requires a non-zero handle, then reads or writes the value
 * through InterpolationParameter3DNative. Range, sill and nugget pass through with no range
 * checks. The variogram mode crosses to native code as its UGC integer. The quadtree-only limits
 * throw IllegalStateException unless the inherited search mode is QUADTREE, so callers must set
 * that mode before reading or writing them.
 */
package com.torrerio.realspace.spatialanalyst;

public class InterpolationKrigingParameter3D extends InterpolationParameter3D {

	/**
	 * Set to KRIGING and never reassigned in this class; getType returns it without asking the
	 * native object.
	 */
	private InterpolationAlgorithmType type = InterpolationAlgorithmType.KRIGING;

	/**
	 * 初始化InterpolationKrigingParameter3D类的新实例。
	 */
	public InterpolationKrigingParameter3D() {
		super(InterpolationAlgorithmType.KRIGING);
	}

	/**
	 * 用指定的搜索模式、方差函数模型及参数，初始化InterpolationKrigingParameter3D类的新实例。
	 * 
	 * @param searchRadius
	 *            搜索半径。
	 * @param searchMode
	 *            搜索模式。
	 * @param exceptionValue
	 *            传给插值参数的第三个数值参数。
	 * @param maxPointCount
	 *            搜索结果最大参与运算的点的个数。
	 * @param varMode
	 *            方差函数的模型。
	 */
	public InterpolationKrigingParameter3D(double searchRadius, SearchMode searchMode, double exceptionValue, int maxPointCount,
			VariogramMode varMode) {
		// The variogram mode is written after the base construction, so it passes through
		// setVariogramMode's handle check and UGC conversion.
		super(InterpolationAlgorithmType.KRIGING, searchRadius, searchMode, exceptionValue, maxPointCount);
		this.setVariogramMode(varMode);
	}

	/**
	 * 获取克里金插值法使用的方差函数类型。
	 * 
	 * @return 克里金插值法使用的方差函数类型。
	 */
	public VariogramMode getVariogramMode() {
		if (this.getHandle() == 0) {
			String argument = InternalResource.loadString("getVariogramMode()",
					InternalResource.Global_ArgumentObjectHasBeenDisposed, InternalResource.BundleName);
			throw new IllegalStateException(argument);
		}
		// The native side returns the UGC integer, and InternalEnum maps it back to the matching
		// VariogramMode constant.
		int retUGCval = InterpolationParameter3DNative.jni_GetVariogramMode(this.getHandle());
		VariogramMode varMode = (VariogramMode) InternalEnum.parseUGCValue(VariogramMode.class, retUGCval);
		return varMode;
	}

	/**
	 * 设置克里金插值法使用的方差函数类型。
	 * 
	 * @param varMode 克里金插值法使用的方差函数类型。
	 */
	public void setVariogramMode(VariogramMode varMode) {
		if (this.getHandle() == 0) {
			String argument = InternalResource.loadString("setVariogramMode(VariogramMode variogramMode)",
					InternalResource.Global_ArgumentObjectHasBeenDisposed, InternalResource.BundleName);
			throw new IllegalStateException(argument);
		}

		// Stores the mode's UGC value, not its Java value, which is the form getVariogramMode
		// decodes.
		int UGCval = InternalEnum.getUGCValue(varMode);
		InterpolationParameter3DNative.jni_SetVariogramMode(this.getHandle(), UGCval);
	}

	/**
	 * 获取克里金插值法使用的范围参数的值。
	 * 
	 * @return 克里金插值法使用的范围参数的值。
	 */
	public double getRange() {
		if (this.getHandle() == 0) {
			String argument = InternalResource.loadString("getRange()",
					InternalResource.Global_ArgumentObjectHasBeenDisposed, InternalResource.BundleName);
			throw new IllegalStateException(argument);
		}
		// Nothing is cached on the Java side, so each call reads the current native value.
		double retRange = InterpolationParameter3DNative.jni_GetRange(this.getHandle());
		return retRange;
	}

	/**
	 * 设置克里金插值法使用的范围参数的值。
	 * 
	 * @param value 克里金插值法使用的范围参数的值。
	 */
	public void setRange(double value) {
		if (this.getHandle() == 0) {
			String argument = InternalResource.loadString("setRange(double value)",
					InternalResource.Global_ArgumentObjectHasBeenDisposed, InternalResource.BundleName);
			throw new IllegalStateException(argument);
		}
		// Any double is passed on, including zero or negative values; this class does no
		// validation.
		InterpolationParameter3DNative.jni_SetRange(this.getHandle(), value);
	}

	/**
	 * 获取克里金插值法使用的基台参数的值。
	 * 
	 * @return 克里金插值法使用的基台参数的值。
	 */
	public double getSill() {
		if (this.getHandle() == 0) {
			String argument = InternalResource.loadString("getSill()",
					InternalResource.Global_ArgumentObjectHasBeenDisposed, InternalResource.BundleName);
			throw new IllegalStateException(argument);
		}
		double retSill = InterpolationParameter3DNative.jni_GetSill(this.getHandle());
		return retSill;
	}

	/**
	 * 设置克里金插值法使用的基台参数的值。
	 * 
	 * @param value 克里金插值法使用的基台参数的值。
	 */
	public void setSill(double value) {
		if (this.getHandle() == 0) {
			String argument = InternalResource.loadString("setSill(double value)",
					InternalResource.Global_ArgumentObjectHasBeenDisposed, InternalResource.BundleName);
			throw new IllegalStateException(argument);
		}
		InterpolationParameter3DNative.jni_SetSill(this.getHandle(), value);
	}

	/**
	 * 获取克里金插值法使用的块金参数的值。
	 * 
	 * @return 克里金插值法使用的块金参数的值。
	 */
	public double getNugget() {
		if (this.getHandle() == 0) {
			String argument = InternalResource.loadString("getNugget()",
					InternalResource.Global_ArgumentObjectHasBeenDisposed, InternalResource.BundleName);
			throw new IllegalStateException(argument);
		}
		double retNugget = InterpolationParameter3DNative.jni_GetNugget(this.getHandle());
		return retNugget;
	}

	/**
	 * 设置克里金插值法使用的块金参数的值。
	 * 
	 * @param value 克里金插值法使用的块金参数的值。
	 */
	public void setNugget(double value) {
		if (this.getHandle() == 0) {
			String argument = InternalResource.loadString("setNugget(double value)",
					InternalResource.Global_ArgumentObjectHasBeenDisposed, InternalResource.BundleName);
			throw new IllegalStateException(argument);
		}
		InterpolationParameter3DNative.jni_SetNugget(this.getHandle(), value);
	}

	/**
	 * 获取用于插值用的最大采样点数。
	 * 该属性在四叉树搜索模式下才有效。
	 * 
	 * @return 用于插值用的最大采样点数。
	 */
	public int getMaxPointCountForInterpolation() {
		if (this.getHandle() == 0) {
			String argument = InternalResource.loadString("getMaxPointCountForInterpolation()",
					InternalResource.Global_ArgumentObjectHasBeenDisposed, InternalResource.BundleName);
			throw new IllegalStateException(argument);
		}
		// Reads the inherited m_searchMode field directly. In any other mode this throws with the
		// InterpolationAlgorithmType_NotMatch key, even when the handle is valid.
		if (m_searchMode != SearchMode.QUADTREE) {
			String argument = InternalResource.loadString("getMaxPointCountForInterpolation()",
					InternalResource.InterpolationAlgorithmTypeNotMatch, InternalResource.BundleName);
			throw new IllegalStateException(argument);
		}
		return InterpolationParameter3DNative.jni_GetMaxPointCountForInterpolation(this.getHandle());
	}

	/**
	 * 设置用于插值用的最大采样点数。
	 * 该属性在四叉树搜索模式下才有效。
	 * 
	 * @param value 用于插值用的最大采样点数。
	 */
	public void setMaxPointCountForInterpolation(int value) {
		if (this.getHandle() == 0) {
			String argument = InternalResource.loadString("setMaxPointCountForInterpolation(int value)",
					InternalResource.Global_ArgumentObjectHasBeenDisposed, InternalResource.BundleName);
			throw new IllegalStateException(argument);
		}
		// Uses the same quadtree guard as the getter, so no value can be stored while another
		// search mode is active; the value itself is not range-checked.
		if (m_searchMode != SearchMode.QUADTREE) {
			String argument = InternalResource.loadString("setMaxPointCountForInterpolation()",
					InternalResource.InterpolationAlgorithmTypeNotMatch, InternalResource.BundleName);
			throw new IllegalStateException(argument);
		}
		InterpolationParameter3DNative.jni_SetMaxPointCountForInterpolation(this.getHandle(), value);
	}

	/**
	 * 获取四叉树结点内包含的最大采样点数。
	 * 该属性在四叉树搜索模式下才有效。
	 * 
	 * @return 四叉树结点内包含的最大采样点数。
	 */
	public int getMaxPointCountInNode() {
		if (this.getHandle() == 0) {
			String argument = InternalResource.loadString("getMaxPointCountInNode()",
					InternalResource.Global_ArgumentObjectHasBeenDisposed, InternalResource.BundleName);
			throw new IllegalStateException(argument);
		}
		// Uses the same quadtree-only guard as the other point limit: a valid handle alone is not
		// enough.
		if (m_searchMode != SearchMode.QUADTREE) {
			String argument = InternalResource.loadString("getMaxPointCountInNode()",
					InternalResource.InterpolationAlgorithmTypeNotMatch, InternalResource.BundleName);
			throw new IllegalStateException(argument);
		}
		return InterpolationParameter3DNative.jni_GetMaxPointCountInNode(this.getHandle());
	}

	/**
	 * 设置四叉树结点内包含的最大采样点数。
	 * 该属性在四叉树搜索模式下才有效。
	 * 
	 * @param value 四叉树结点内包含的最大采样点数。
	 */
	public void setMaxPointCountInNode(int value) {
		if (this.getHandle() == 0) {
			String argument = InternalResource.loadString("setMaxPointCountInNode(int value)",
					InternalResource.Global_ArgumentObjectHasBeenDisposed, InternalResource.BundleName);
			throw new IllegalStateException(argument);
		}
		// Uses the same guard as getMaxPointCountInNode, so outside quadtree mode the setter
		// throws before reaching native code.
		if (m_searchMode != SearchMode.QUADTREE) {
			String argument = InternalResource.loadString("setMaxPointCountInNode()",
					InternalResource.InterpolationAlgorithmTypeNotMatch, InternalResource.BundleName);
			throw new IllegalStateException(argument);
		}
		InterpolationParameter3DNative.jni_SetMaxPointCountInNode(this.getHandle(), value);
	}

	/**
	 * Returns the fixed type field once the zero-handle check has passed.
	 */
	@Override
	public InterpolationAlgorithmType getType() {
		if (this.getHandle() == 0) {
			String argument = InternalResource.loadString("getType()",
					InternalResource.Global_ArgumentObjectHasBeenDisposed, InternalResource.BundleName);
			throw new IllegalStateException(argument);
		}
		return type;
	}

	/**
	 * 重写了ToString方法。
	 */
	@Override
	public String toString() {
		// Every getter called here checks the handle, so printing a disposed object throws
		// IllegalStateException. The name() call relies on the native variogram value mapping to a
		// VariogramMode constant.
		StringBuffer builder = new StringBuffer();
		builder.append(super.toString());
		builder.append(",Range=");
		builder.append(this.getRange());
		builder.append(",Sill=");
		builder.append(this.getSill());
		builder.append(",Nugget=");
		builder.append(this.getNugget());

		builder.append(",VariogramMode=");
		builder.append(this.getVariogramMode().name());
		// Quadtree limits are printed only in quadtree mode, because their getters throw in any
		// other mode. For example, a parameter in another mode prints up to VariogramMode and then
		// the closing brace.
		if (this.getSearchMode() == SearchMode.QUADTREE) {
			builder.append(",MaxPointCountForInterpolation=");
			builder.append(this.getMaxPointCountForInterpolation());			
			builder.append(",MaxPointCountInNode=");
			builder.append(this.getMaxPointCountInNode());
		}
		builder.append("}");
		return builder.toString();
	}
}
