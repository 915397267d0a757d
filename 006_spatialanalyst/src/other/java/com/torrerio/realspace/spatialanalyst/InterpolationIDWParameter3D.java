/*
 * Holds inverse distance weighting settings in a native parameter object reached through the
 * inherited handle. The type is fixed to IDW. Power is read and written through
 * InterpolationParameter3DNative and must be positive. This class refuses the quadtree search
 * mode. getType and the power accessors first require a non-zero handle.
 */
package com.torrerio.realspace.spatialanalyst;

public class InterpolationIDWParameter3D extends InterpolationParameter3D {
	/**
	 * 初始化InterpolationIDWParameter3D类的新实例。
	 */
	public InterpolationIDWParameter3D() {
        super(InterpolationAlgorithmType.IDW);
	}
	
	/**
	 * 用指定的搜索模式及参数，初始化InterpolationIDWParameter3D类的新实例。
	 * @param searchRadius 搜索半径。
	 * @param searchMode 搜索模式。
	 * @param exceptionValue 传给插值参数的第三个数值参数。
	 * @param maxPointCount 搜索结果最大参与运算的点的个数。
	 */
	public InterpolationIDWParameter3D(double searchRadius, SearchMode searchMode, double exceptionValue, int maxPointCount) {
		super(InterpolationAlgorithmType.IDW, searchRadius,searchMode,exceptionValue,maxPointCount);
	}
	
    /**
	 * 用指定的搜索模式及参数、使用的幂次，初始化InterpolationIDWParameter3D类的新实例。
	 * @param searchRadius 搜索半径。
	 * @param searchMode 搜索模式。
	 * @param exceptionValue 传给插值参数的第三个数值参数。
	 * @param maxPointCount 搜索结果最大参与运算的点的个数。 
	 * @param power 反距离权重差值法进行差值运算时使用的幂次。
	 */
	public InterpolationIDWParameter3D(double searchRadius, SearchMode searchMode, double exceptionValue,
			int maxPointCount, int power) {
		// Power is set after the base construction, so setPower's checks apply here too: a power
		// of 0 or -2 throws IllegalArgumentException.
		this(searchRadius, searchMode, exceptionValue, maxPointCount);
		this.setPower(power);
	}
	
	/**
	 * 获取插值分析使用的算法类型。
	 * @return 插值分析使用的算法类型。 
	 */
	@Override
	public InterpolationAlgorithmType getType() {
		// The answer comes from the class rather than from the native object, but the call still
		// throws IllegalStateException once the handle is 0.
		if (this.getHandle() == 0) {
			String argument = InternalResource.loadString("getType()",
					InternalResource.Global_ArgumentObjectHasBeenDisposed, InternalResource.BundleName);
			throw new IllegalStateException(argument);
		}
		// 固定的
		return InterpolationAlgorithmType.IDW;
	}
	/**
	 * 使用反距离权重插值法进行差值运算时使用的幂次。
	 * @return power 反距离权重差值法进行差值运算时使用的幂次。
	 */
	public int getPower() {
		if (this.getHandle() == 0) {
			String argument = InternalResource.loadString("getPower()",
					InternalResource.Global_ArgumentObjectHasBeenDisposed, InternalResource.BundleName);
			throw new IllegalStateException(argument);
		}

		return InterpolationParameter3DNative.jni_GetPower(this.getHandle());
	}

	/**
	 * 使用反距离权重插值法进行差值运算时使用的幂次。
	 * @param value 幂次，必须大于0。
	 */
	public void setPower(int value) {
		// Unlike the getters, a zero handle here raises IllegalArgumentException, not
		// IllegalStateException.
		if (this.getHandle() == 0) {
			String argument = InternalResource.loadString("setPower(int value)",
					InternalResource.Global_ArgumentObjectHasBeenDisposed, InternalResource.BundleName);
			throw new IllegalArgumentException(argument);
		}

		if (value <= 0) {
			String argument = InternalResource.loadString("value", InternalResource.GlobalGreaterThanZero,
					InternalResource.BundleName);
			throw new IllegalArgumentException(argument);
		}

		InterpolationParameter3DNative.jni_SetPower(this.getHandle(), value);
	}

	@Override
	public void setSearchMode(SearchMode searchMode) {
		// QUADTREE is rejected with IllegalStateException before the base setter runs; other modes
		// are passed on unchanged. searchMode must not be null, because equals is called on it.
		if (searchMode.equals(SearchMode.QUADTREE)) {
			String argument = InternalResource.loadString("searchMode", InternalResource.GlobalUnsportedType,
					InternalResource.BundleName);
			// 搜索模式不支持。IDW插值参数中不支持四叉树搜索。
			throw new IllegalStateException(argument);
		}
		super.setSearchMode(searchMode);
	}

	@Override
	public String toString() {
		// Adds the power and a closing brace to the base text; getPower throws when the handle is
		// 0, so printing a disposed object fails.
		StringBuffer builder = new StringBuffer();
		builder.append(super.toString());
		builder.append(",Power=");
		builder.append(this.getPower());
		builder.append("}");
		return builder.toString();
	}
}
