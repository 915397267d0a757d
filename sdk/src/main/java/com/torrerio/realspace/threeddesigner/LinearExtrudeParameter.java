package com.torrerio.realspace.threeddesigner;

import com.torrerio.data.InternalHandleDisposable;

/**
 * @brief 拉伸参数类。
 * 
 */
public class LinearExtrudeParameter extends InternalHandleDisposable{
	
	/**
	 * @brief 构造函数。默认构造一个拉伸参数对象。
	 */
	public LinearExtrudeParameter() {
		// The handle comes from jni_New and is marked disposable, so this object owns it and
		// dispose() frees it.
		setHandle(LinearExtrudeParameterNative.jni_New(), true);
	}
	/**
	 * @brief 释放对象，释放对象占用的内存空间。
	 */
	public void dispose() {
		// An object that does not own its handle must not free it; dispose() throws instead.
		if (!getIsDisposable()) {
			String message = InternalResource.loadString("dispose()", "Handle_UndisposableObject",
					"ThreeDDesigner_resources");
			throw new UnsupportedOperationException(message);
		}
		// A zero handle counts as already freed, so calling dispose() twice is harmless.
		if (getHandle() != 0) {
			LinearExtrudeParameterNative.jni_Delete(getHandle());
			// Cleared right after jni_Delete so no later call passes the freed handle to native
			// code.
			clearHandle();
		}

	}
	
	/**
	 * @brief 获取拉伸高度。
	 * @return 拉伸高度。
	 */
	public double getHeight() {
		// Nothing is cached in Java; every getter and setter goes straight to the native object
		// through the handle.
		return LinearExtrudeParameterNative.jni_GetHeight(getHandle());
	}
	
	/**
	 * @brief 设置拉伸高度。
	 * @param value 拉伸高度。
	 */
	public void setHeight(double value) {
		// Height is handed to native code unchecked; zero or negative values are not rejected
		// here.
		LinearExtrudeParameterNative.jni_SetHeight(getHandle(), value);
	}
	
	/**
	 * @brief 获取是否需要创建纹理坐标信息。
	 * @return 是否需要生成纹理坐标信息。true表示需要纹理坐标，否则不需要纹理坐标。
	 */
	public boolean isCreateTexCoord() {
		return LinearExtrudeParameterNative.jni_IsCreateTexCoord(getHandle());
	}
	
	/**
	 * @brief 设置是否需要创建纹理坐标信息。
	 * @param value 是否需要创建纹理坐标信息。
	 */
	public void setCreateTexCoord(boolean value) {
		LinearExtrudeParameterNative.jni_SetCreateTexCoord(getHandle(), value);
	}
	
	/**
	 * @brief 获取是否成组创建。
	 * @return 是否成组创建。true表示拉伸时每个面会生成一个几何体，它们成组返回，否则所有面都在一个几何体里。
	 */
	public boolean isGroup() {
	    return LinearExtrudeParameterNative.jni_IsGroup(getHandle());
	}
	
	/**
	 * @brief 设置是否成组创建。
	 * @param value 是否需要成组创建几何体。
	 */
	public void setGroup(boolean value) {
	    LinearExtrudeParameterNative.jni_SetGroup(getHandle(), value);
	}
	
	/**
	 * @brief 获取是否创建LOD。
	 * @return 是否创建LOD。如果为true，拉伸时创建曲面生成LOD信息。
	 */
	public boolean isHasLOD() {
	    return LinearExtrudeParameterNative.jni_IsHasLOD(getHandle());
	}
	
	/**
	 * @brief 设置是否需要生成LOD。
	 * @param value 是否需要生成LOD。
	 */
	public void setHasLOD(boolean value) {
	    LinearExtrudeParameterNative.jni_SetHasLOD(getHandle(), value);
	}
	
	/**
	 * @brief 获取拉伸时是否由顶部封面。
	 * @return 是否由顶部封面。true表示拉伸时曲面有顶部封面，否则，拉伸后的曲面没有顶部封面。
	 */
	public boolean hasTopFace() {
	    return LinearExtrudeParameterNative.jni_HasTopFace(getHandle());
	}
	
	/**
	 * @brief 设置拉伸时是否由顶部封面。
	 * @param value 否由顶部封面。
	 */
	public void setTopFace(boolean value) {
	    // The top, bottom and side cap flags are independent settings.
	    LinearExtrudeParameterNative.jni_SetTopFace(getHandle(), value);
	}
	
	/**
	 * @brief 获取拉伸时是否由底部封面。
	 * @return 是否由底部封面。true表示拉伸时曲面有底部封面，否则，拉伸后的曲面没有底部封面。
	 */
	public boolean hasBottomFace() {
	    return LinearExtrudeParameterNative.jni_HasBottomFace(getHandle());
	}
	 
	/**
	 * @brief 设置拉伸时是否由底部封面。
	 * @param value 否由底部封面。
	 */
	public void setBottomFace(boolean value) {
	    LinearExtrudeParameterNative.jni_SetBottomFace(getHandle(), value);	
	}
	
	/**
	 * @brief 获取拉伸时是否由侧面封面。
	 * @return 是否由侧面封面。true表示拉伸时曲面有侧面封面，否则，拉伸后的曲面没有侧面封面。
	 */
	public boolean hasSideFace() {
	    return LinearExtrudeParameterNative.jni_HasSideFace(getHandle());
	}
	
	/**
	 * @brief 设置拉伸时是否由侧面封面。
	 * @param value 是否由侧面封面。
	 */
	public void setSideFace(boolean value) {
	    LinearExtrudeParameterNative.jni_SetSideFace(getHandle(), value);
	}
	
	/**
	 * @brief 获取扭转角。
	 * @return 扭转角。
	 */
	public double getTwist() {
	    // The twist angle is passed through as given, with no conversion or check in Java.
	    return LinearExtrudeParameterNative.jni_GetTwist(getHandle());
	}
	
	/**
	 * @brief 设置扭转角。
	 * @param twist 扭转角。
	 */
	public void setTwist(double twist) {
	    LinearExtrudeParameterNative.jni_SetTwist(getHandle(), twist);
	}
	
	/**
	 * @brief 获取顶面沿X轴方向的缩放系数。
	 * @return 缩放系数。
	 */
	public double getScaleX() {
	    return LinearExtrudeParameterNative.jni_GetScaleX(getHandle());
	}
	
	/**
	 * @brief 设置顶面沿X轴方向的缩放系数。
	 * @param scaleX 缩放系数。
	 */
	public void setScaleX(double scaleX) {
	    LinearExtrudeParameterNative.jni_SetScaleX(getHandle(), scaleX);
	}
	
	/**
	 * @brief 获取顶面沿Y轴方向的缩放系数。
	 * @return 缩放系数。
	 */
	public double getScaleY() {
	    return LinearExtrudeParameterNative.jni_GetScaleY(getHandle());
	}
	
	/**
	 * @brief 设置顶面沿Y轴方向的缩放系数。
	 * @param scaleY 缩放系数。
	 */
	public void setScaleY(double scaleY) {
	    LinearExtrudeParameterNative.jni_SetScaleY(getHandle(), scaleY);
	}
	
	/**
	 * @brief 获取是否需要创建法线信息。
	 * @return 法线值。是否需要生成法线信息。true表示需要法线信息，否则不需要法线信息。
	 */
	public boolean isGenerateNormal() {
		// Unlike the accessors above, the normal-related ones refuse to run on an object that does
		// not own its handle.
		if (!getIsDisposable()) {
			String message = InternalResource.loadString("isGenerateNormal()", "Handle_UndisposableObject",
					"ThreeDDesigner_resources");
			throw new UnsupportedOperationException(message);
		}

		return LinearExtrudeParameterNative.jni_IsGenerateNormal(getHandle());
	}
	
	/**
	 * @brief 设置是否需要生成法线信息。
	 * @param isGenerateNormal 法线值。
	 */
	public void setGenerateNormal(boolean isGenerateNormal) {
		if (!getIsDisposable()) {
			String message = InternalResource.loadString("setGenerateNormal()", "Handle_UndisposableObject",
					"ThreeDDesigner_resources");
			throw new UnsupportedOperationException(message);
		}
		LinearExtrudeParameterNative.jni_SetGenerateNormal(getHandle(), isGenerateNormal);
	}

	/**
	 * @brief 获取法线的处理阈值。
	 * @return 法线的处理阈值。法线阈值。
	 */
	public double getNormalAngleThreshold() {
		if (!getIsDisposable()) {
			String message = InternalResource.loadString("getNormalAngleThreshold()", "Handle_UndisposableObject",
					"ThreeDDesigner_resources");
			throw new UnsupportedOperationException(message);
		}

		// The threshold is passed through without conversion or range check.
		return LinearExtrudeParameterNative.jni_GetNormalAngleThreshold(getHandle());
	}
	
	/**
	 * @brief 设置法线的处理阈值。
	 * @param normalAngleThreshold 法线的处理阈值。
	 */
	public void setNormalAngleThreshold(double normalAngleThreshold) {
		if (!getIsDisposable()) {
			String message = InternalResource.loadString("setNormalAngleThreshold()", "Handle_UndisposableObject",
					"ThreeDDesigner_resources");
			throw new UnsupportedOperationException(message);
		}

		LinearExtrudeParameterNative.jni_SetNormalAngleThreshold(getHandle(), normalAngleThreshold);
	}
}
