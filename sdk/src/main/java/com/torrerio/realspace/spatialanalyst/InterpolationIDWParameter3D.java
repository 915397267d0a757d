/*
 * IDW parameter object built on InterpolationParameter3D. The constructors fix the algorithm type
 * to IDW and pass the shared settings to the base, while the power value lives in the native
 * object reached through getHandle. Every accessor here first rejects a handle of 0, which marks a
 * disposed object. setPower accepts only positive powers, and setSearchMode refuses QUADTREE
 * search.
 */
package com.torrerio.realspace.spatialanalyst;

/**
 * 表示插值分析时IDW插值算法的参数类。
 */
public class InterpolationIDWParameter3D extends InterpolationParameter3D
{

	/**
	 * 初始化 InterpolationIDWParameter3D 的新实例。
	 */
	public InterpolationIDWParameter3D()
	{
		super(InterpolationAlgorithmType.IDW);
	}

	public InterpolationIDWParameter3D(double resolution, SearchMode searchMode, double searchRadius, int expectedCount)
	{
		super(InterpolationAlgorithmType.IDW, resolution, searchMode, searchRadius, expectedCount);
	}
	
	/**
	 * 构造一个对象
	 * param resolution 分辨率
	 * param searchMode 输出结果数据的搜索方式
	 * param searchRadius 搜索半径
	 * param expectedCount 模拟点数
	 * param power IDW插值的权重幂次数值
	 */
	public InterpolationIDWParameter3D(double resolution, SearchMode searchMode, double searchRadius, int expectedCount, int power)
	{
		// The base settings are applied first, so the handle exists before the power is written. A
		// power of 0 or below throws here.
		this(resolution, searchMode, searchRadius, expectedCount);
		this.setPower(power);
	}

	
	/**
	 * 获取插值算法的类型，即IDW插值。
	 * @return
	 */
	@Override
	public InterpolationAlgorithmType getType()
	{
		// getType checks the handle even though it returns a constant, so a disposed object fails
		// the same way as the other accessors.
		if(this.getHandle() == 0)
		{
			String message = InternalResource.loadString("getType()", InternalResource.Global_ArgumentObjectHasBeenDisposed, InternalResource.BundleName);
			throw new IllegalStateException(message);
		}
		return InterpolationAlgorithmType.IDW;
	}

	/**
	 * @return 获取反距离权重插值（IDW）的幂值，该值必须为大于0的整数。
	 */
	public int getPower()
	{
		if(this.getHandle() == 0)
		{
			String message = InternalResource.loadString("getPower()", InternalResource.Global_ArgumentObjectHasBeenDisposed, InternalResource.BundleName);
			throw new IllegalStateException(message);
		}
		return InterpolationParameter3DNative.jni_GetPower(this.getHandle());
	}

	/**
	 * @param value 设置反距离权重插值（IDW）的幂值，该值必须为大于0的整数。
	 */
	public void setPower(int value)
	{
		if(this.getHandle() == 0)
		{
			String message = InternalResource.loadString("setPower(int value)",
                    InternalResource.Global_ArgumentObjectHasBeenDisposed, 
                    InternalResource.BundleName);
			// A disposed handle raises IllegalArgumentException here, whereas the getters raise
			// IllegalStateException.
			throw new IllegalArgumentException(message);
		}

		// Example: a value of 2 is stored, while 0 or -1 throws with the GlobalGreaterThanZero
		// message.
		if (value <= 0)
		{
			String message = InternalResource.loadString("value", InternalResource.GlobalGreaterThanZero, InternalResource.BundleName);
			throw new IllegalArgumentException(message);
		}
		InterpolationParameter3DNative.jni_SetPower(this.getHandle(), value);
	}

	@Override
	public void setSearchMode(SearchMode searchMode)
	{
		// QUADTREE throws IllegalStateException; every other mode goes on to the base setter.
		if (searchMode.equals(SearchMode.QUADTREE))
		{
			String message = InternalResource.loadString("searchMode", InternalResource.GlobalUnsportedType, InternalResource.BundleName);
			throw new IllegalStateException(message);
		}
		super.setSearchMode(searchMode);
	}

	/**
	 * 重写Object的ToString方法。
	 * @return
	 */
	@Override
	public String toString()
	{
		StringBuffer sb = new StringBuffer();
		// Appends ",Power=", the power read from the native object and a closing brace to the base
		// text. On a disposed object, getPower throws.
		sb.append(super.toString());
		sb.append(",Power=");
		sb.append(this.getPower());
		sb.append("}");

		return sb.toString();
	}
}
