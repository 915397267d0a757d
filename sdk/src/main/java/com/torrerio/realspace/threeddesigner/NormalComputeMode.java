/*
 * Lists four normal computation modes whose public and native values are equal (0 to 3), and maps
 * a native value back to its constant through lookup lists that are built lazily.
 */
package com.torrerio.realspace.threeddesigner;

import java.util.ArrayList;
import java.util.concurrent.locks.ReentrantLock;

/**
 * 法线计算模式。

 */
public final class NormalComputeMode extends com.torrerio.data.Enum {

	/**<p>
     * 法线计算模式:默认法线计算模式。

     */
	public final static NormalComputeMode AVERAGE = new NormalComputeMode(0,0);

	/**<p>
	 * 法线计算模式:基于点的角度权重的法线计算模式。因此,没有依赖于面的形状和大小的法线计算模式，如果一个面或元素的顶点未共享的时候，这个调用相当于平面法线计算。
	 * 
	 * 

	 */
	public final static NormalComputeMode ANGLEWEIGHT = new NormalComputeMode(1,1);
	
	/**<p>
	 * 法线计算模式:基于点的面积加权法线计算模式。因此，一个面或元素的法线信息的面积与点所共享的面未被加权而计算，如果一个面或元素的顶点未共享的时候，这个调用相当于平面法线计算。
	 * 
	 * 

	 */
	public final static NormalComputeMode NELSONMAX = new NormalComputeMode(2,2);

    /**<p>
     * 法线计算模式:不计算法线。

     */
    public final static NormalComputeMode NONE = new NormalComputeMode(3,3);


	static NormalComputeMode fromUgcValue(int ugcValue)
	{
		// The lock makes sure the two lookup lists are built only once when several threads make
		// the first call together; the class and both empty lists are passed to
		// getEnumNameValueAndEntry to fill.
		lock.lock();
		if(instances==null)
		{
			instances = new ArrayList<NormalComputeMode>();
			ugcValues = new ArrayList<Integer>();
			com.torrerio.data.Enum.getEnumNameValueAndEntry(NormalComputeMode.class, null,ugcValues,instances);
		}
		lock.unlock();

		// An unknown native value, for example 7, throws RuntimeException; a known one, for
		// example 2, is found by its position in ugcValues, and that same index picks the constant
		// from instances, so the two lists must stay aligned.
		if(!ugcValues.contains(ugcValue))
		{
			String strError = InternalResource.loadString("ugcValue:" + ugcValue, "Global_EnumValueIsError", "ThreeDDesigner_resources");
			throw new RuntimeException(strError);
		}
		int index = ugcValues.indexOf(ugcValue);

		return instances.get(index);

	}

	NormalComputeMode (int nValue,int ugcValue)
		{
			super(nValue,ugcValue);
			super.setCustom(true);
		}

	private static ArrayList<com.torrerio.data.Enum> enumList = new ArrayList<com.torrerio.data.Enum>();

	private static ArrayList<NormalComputeMode> instances = null;

	private static ArrayList<Integer> ugcValues = null;

	private static ReentrantLock lock = new ReentrantLock();
}
