/*
 * Holds the settings of a rotate-extrude operation in a native object whose handle is created in
 * the constructor and released by dispose. Every getter and setter forwards the handle to the
 * matching static method of RotateExtrudeParameterNative. No value is cached on the Java side, so
 * each read returns what the native object holds after the last write. The angle, slice, group and
 * face accessors pass the handle on without any check. The four normal-related accessors first
 * require getIsDisposable to report true.
 */
package com.torrerio.realspace.threeddesigner;

import com.torrerio.data.InternalHandleDisposable;

/**
 * 旋转拉伸参数类。
 */
public class RotateExtrudeParameter extends InternalHandleDisposable {

	public RotateExtrudeParameter() {
		// The fresh native handle is registered with the flag true. dispose and the normal-related
		// accessors below throw unless getIsDisposable reports true.
		setHandle(RotateExtrudeParameterNative.jni_New(), true);
	}


	/**
	* 获取要旋转的角度。
	* @return 返回要旋转的角度。
	 */
	public double getAngle() {
		return RotateExtrudeParameterNative.jni_GetAngle(getHandle());
	}

	/**
	* 设置要旋转的角度。
	* @param value 要旋转的角度。
	 */
	public void setAngle(double value) {
		 // The angle is passed to the native object unchanged, with no range or unit check in
		 // Java.
		 RotateExtrudeParameterNative.jni_SetAngle(getHandle(), value);
	}

	/**
	* 获取纵向等分数。
	* @return 返回纵向等分数。
	 */
	public int getSlices() {
		return RotateExtrudeParameterNative.jni_GetSlices(getHandle());
	}

	/**
	 * 设置纵向等分数。
	 * @param value 纵向等分数。
	 */
	public void setSlices(int value) {
		// No bound is applied here, so a zero or negative slice count goes straight to the native
		// side as given.
		RotateExtrudeParameterNative.jni_SetSlices(getHandle(), value);

	}

	/**
	 * 获取是否分组。
	 * @return 返回了布尔值，true 表示分组，false 表示不分组。
	 */
	public boolean isGroup() {
		return RotateExtrudeParameterNative.jni_IsGroup(getHandle());

	}

	/**
	 * 设置是否分组。
	 *
	 * @param value true 表示分组，false 表示不分组。
	 */
	public void setGroup(boolean value) {
		RotateExtrudeParameterNative.jni_SetGroup(getHandle(), value);
	}

	/**
	 * 获取是否创建起始面。
	 * @return 若创建起始面则返回true，否则返回false。
	 */
	public boolean hasStartFace() {
		return RotateExtrudeParameterNative.jni_HasStartFace(getHandle());
	}

	/**
	 * 设置是否创建起始面。
	 * @param value 是否创建起始面。
	 */
	public void setStartFace(boolean value) {
		RotateExtrudeParameterNative.jni_SetStartFace(getHandle(), value);
	}

	/**
	 * 获取是否创建结束面。
	 * @return 若创建结束面则返回true，否则返回false。
	 */
	public boolean hasEndFace() {
		return RotateExtrudeParameterNative.jni_HasEndFace(getHandle());
	}

	/**
	 * 设置是否创建结束面。
	 * @param value 是否创建结束面。
	 */
	public void setEndFace(boolean value) {
		RotateExtrudeParameterNative.jni_SetEndFace(getHandle(), value);
	}

	/**
	 * 获取是否创建环形面。
	 * @return 若创建环形面则返回true，否则返回false。
	 */
	public boolean hasRingFace() {
		return RotateExtrudeParameterNative.jni_HasRingFace(getHandle());
	}

	/**
	 * 设置是否创建环形面。
	 * @param value 是否创建环形面。
	 */
	public void setRingFace(boolean value) {
		RotateExtrudeParameterNative.jni_SetRingFace(getHandle(), value);
	}

	/**
	 * 释放和清空RotateExtrudeParameter占用的资源。
	 */
	@Override
	public void dispose() {
		// An undisposable instance throws before anything is freed, so its native object is never
		// deleted through this method.
		if(!getIsDisposable())
		{
			String info = InternalResource.loadString("dispose()", "Handle_UndisposableObject", "ThreeDDesigner_resources");
			throw new UnsupportedOperationException(info);
		}

		// A zero handle means the native object was already released, so skipping the delete makes
		// a second dispose call do nothing.
		if (getHandle() != 0) {
			RotateExtrudeParameterNative.jni_Delete(getHandle());
			clearHandle();
		}
	}


	/**
	 * 是否生成法线,true：生成法线
	 *
	 * @return true 表示生成法线，false 表示不生成法线。
	 */
	public boolean isGenerateNormal() {
		// Unlike the angle, slice, group and face accessors, this getter and the three
		// normal-related methods after it reject undisposable instances with
		// UnsupportedOperationException before touching the native object.
		if(!getIsDisposable())
		{
			String info = InternalResource.loadString("isGenerateNormal()", "Handle_UndisposableObject", "ThreeDDesigner_resources");
			throw new UnsupportedOperationException(info);
		}

		return RotateExtrudeParameterNative.jni_IsGenerateNormal(getHandle());
	}


	/**
	* 设置是否生成法线, true：生成法线
	*
	* @param isGenerateNormal true 表示生成法线，false 表示不生成法线。
	*/
	public void setGenerateNormal(boolean isGenerateNormal) {
		if(!getIsDisposable())
		{
			String info = InternalResource.loadString("setGenerateNormal()", "Handle_UndisposableObject", "ThreeDDesigner_resources");
			throw new UnsupportedOperationException(info);
		}

		RotateExtrudeParameterNative.jni_SetGenerateNormal(getHandle(), isGenerateNormal);
	}

	/**
	 * 表面为光滑渐变还是突变面的阀值。
	值小于阀值，法线平滑过度
	 * 值大于或等于阀值，法线阶跃突变
	 * @return 表面为光滑渐变还是突变面的阀值。
	 */
	public double getNormalAngleThreshold() {
		if(!getIsDisposable())
		{
			String info = InternalResource.loadString("getNormalAngleThreshold()", "Handle_UndisposableObject", "ThreeDDesigner_resources");
			throw new UnsupportedOperationException(info);
		}

		return RotateExtrudeParameterNative.jni_GetNormalAngleThreshold(getHandle());
	}


	/**
	 * 表面为光滑渐变还是突变面的阀值
	 * 值小于阀值，法线平滑过度
	 * 值大于或等于阀值，法线阶跃突变
	 * @param normalAngleThreshold 表面为光滑渐变还是突变面的阀值。
	 */
	public void setNormalAngleThreshold(double normalAngleThreshold) {
		if(!getIsDisposable())
		{
			String info = InternalResource.loadString("setNormalAngleThreshold()", "Handle_UndisposableObject", "ThreeDDesigner_resources");
			throw new UnsupportedOperationException(info);
		}

		// The threshold is forwarded exactly as given, so values such as 0.0 or a negative number
		// reach the native object without any Java-side validation.
		RotateExtrudeParameterNative.jni_SetNormalAngleThreshold(getHandle(), normalAngleThreshold);
	}


}
