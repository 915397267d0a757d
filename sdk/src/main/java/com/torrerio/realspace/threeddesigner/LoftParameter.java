/*
 * Wraps a native loft parameter object through a long handle. The constructor obtains the handle
 * from LoftParameterNative.jni_New, each getter and setter forwards to the matching native call
 * with that handle, and dispose releases it. Every public method first checks getIsDisposable()
 * and, when it is false, throws UnsupportedOperationException with a message loaded from the
 * ThreeDDesigner_resources table, so such a wrapper cannot be read, changed or disposed through
 * this class. No values are kept in Java fields, so each read asks the native object again.
 */
package com.torrerio.realspace.threeddesigner;

import com.torrerio.data.InternalHandleDisposable;

/**
 * @brief 放样参数类。
 * 
 */
public class LoftParameter extends InternalHandleDisposable{
	
	/**
	 * @brief 构造函数。
	 */
	public LoftParameter() {
		// Stores the new native handle together with the flag true; the methods below call native
		// code only while getIsDisposable() returns true.
		setHandle(LoftParameterNative.jni_New(), true);
	}
	/**
	 * @brief 释放对象，释放对象占用的内存空间。
	 */
	public void dispose() {
		// The ownership check runs first, so a wrapper that fails it throws even when its handle
		// is nonzero, and the native object is left in place.
		if (!getIsDisposable()) {
			String message = InternalResource.loadString("dispose()", "Handle_UndisposableObject",
					"ThreeDDesigner_resources");
			throw new UnsupportedOperationException(message);
		}
		// A handle of 0 skips the native delete, and clearHandle runs only after jni_Delete, never
		// for a zero handle.
		if (getHandle() != 0) {
			LoftParameterNative.jni_Delete(getHandle());
			clearHandle();
		}

	}
	
	/**
	 * @brief 获取放样起始截面或结束截面的倒角数。
	 * @return 倒角数。
	 */
	public int getChamfer() {
		// Across these guards, only the method name passed as the first loadString argument
		// changes; the key Handle_UndisposableObject and the resource table stay the same.
		if (!getIsDisposable()) {
			String message = InternalResource.loadString("getChamfer()", "Handle_UndisposableObject",
					"ThreeDDesigner_resources");
			throw new UnsupportedOperationException(message);
		}
		return LoftParameterNative.jni_GetChamfer(getHandle());
	}
	
	/**
	 * @brief 设置放样起始截面或结束截面的倒角数。
	 * @param chamfer 倒角数。
	 */
	public void setChamfer(int chamfer) {
		if (!getIsDisposable()) {
			String message = InternalResource.loadString("setChamfer()", "Handle_UndisposableObject",
					"ThreeDDesigner_resources");
			throw new UnsupportedOperationException(message);
		}
		// There is no range check here, so zero or negative counts reach native code as given.
		LoftParameterNative.jni_SetChamfer(getHandle(), chamfer);
	}
	
	/**
	 * @brief 获取放样起始截面或结束截面的倒角样式，未识别的样式按圆弧返回。
	 * @return 倒角样式。
	 */
	public ChamferStyle getChamferStyle() {
		if (!getIsDisposable()) {
			String message = InternalResource.loadString("getChamferStyle()", "Handle_UndisposableObject",
					"ThreeDDesigner_resources");
			throw new UnsupportedOperationException(message);
		}
		// Native code returns the style as a plain int, which the switch below turns into a
		// ChamferStyle.
		int style = LoftParameterNative.jni_GetChamferStyle(getHandle());
		// Preset to circle arc, so any int the switch does not handle, for example 2 or -1, still
		// returns SOBC_CIRCLE_ARC.
		ChamferStyle ret = ChamferStyle.SOBC_CIRCLE_ARC;
		switch (style) {
		case 0:
			ret = ChamferStyle.SOBC_CIRCLE_ARC;
			break;
		// 1 is the only value that yields SOBC_ELLIPSE_ACR.
		case 1:
			ret = ChamferStyle.SOBC_ELLIPSE_ACR;
			break;
		default:
			break;
		}
		return ret;
	}
	
	/**
	 * @brief 设置放样起始截面或结束截面的倒角样式。
	 * @param style 倒角样式。
	 */
	public void setChamferStyle(ChamferStyle style) {
		if (!getIsDisposable()) {
			String message = InternalResource.loadString("setChamferStyle()", "Handle_UndisposableObject",
					"ThreeDDesigner_resources");
			throw new UnsupportedOperationException(message);
		}
		// Sends style.value() as the int; a null style throws NullPointerException here, after the
		// ownership check has passed.
		LoftParameterNative.jni_SetChamferStyle(getHandle(), style.value());
	}
	
	
	/**
	 * @brief 获取是否需要成组进行放样。
	 * @return 是否需要成组放样。true表示放样时每个面会生成一个几何体，它们成组返回，否则所有面都在一个几何体里。
	 */
	public boolean isGroup() {
		if (!getIsDisposable()) {
			String message = InternalResource.loadString("isGroup()", "Handle_UndisposableObject",
					"ThreeDDesigner_resources");
			throw new UnsupportedOperationException(message);
		}
	    return LoftParameterNative.jni_IsGroup(getHandle());
	}
	
	/**
	 * @brief 设置是否需要成组进行放样。
	 * @param isGroup 是否需要成组放样。
	 */
	public void setGroup(boolean isGroup) {
		if (!getIsDisposable()) {
			String message = InternalResource.loadString("setGroup()", "Handle_UndisposableObject",
					"ThreeDDesigner_resources");
			throw new UnsupportedOperationException(message);
		}
	    // The setter calls jni_SetIsGroup while the getter calls jni_IsGroup; keep this in mind
	    // when matching Java methods to native ones.
	    LoftParameterNative.jni_SetIsGroup(getHandle(), isGroup);
	}
	
	/**
	 * @brief 获取放样时是否由起始封面。
	 * @return 是否由起始封面。true表示放样时起始有封面。
	 */
	public boolean isHasStartFace() {
		if (!getIsDisposable()) {
			String message = InternalResource.loadString("isHasStartFace()", "Handle_UndisposableObject",
					"ThreeDDesigner_resources");
			throw new UnsupportedOperationException(message);
		}
	    return LoftParameterNative.jni_IsHasStartFace(getHandle());
	}
	
	/**
	 * @brief 设置放样时是否由起始封面。
	 * @param hasStartFace 是否由起始封面。
	 */
	public void setHasStartFace(boolean hasStartFace) {
		if (!getIsDisposable()) {
			String message = InternalResource.loadString("setHasStartFace()", "Handle_UndisposableObject",
					"ThreeDDesigner_resources");
			throw new UnsupportedOperationException(message);
		}
	    // Start and end caps are separate flags, so each must be set with its own call.
	    LoftParameterNative.jni_SetHasStartFace(getHandle(), hasStartFace);	
	}
	
	/**
	 * @brief 获取放样时是否由结束封面。
	 * @return 是否由封面。true有封面，false没有封面。
	 */
	public boolean isHasEndFace() {
		if (!getIsDisposable()) {
			String message = InternalResource.loadString("isHasEndFace()", "Handle_UndisposableObject",
					"ThreeDDesigner_resources");
			throw new UnsupportedOperationException(message);
		}
	    return LoftParameterNative.jni_IsHasEndFace(getHandle());
	}
	
	/**
	 * @brief 设置放样时是否由结束封面。
	 * @param hasEndFace 是否由结束封面。
	 */
	public void setHasEndFace(boolean hasEndFace) {
		if (!getIsDisposable()) {
			String message = InternalResource.loadString("setHasEndFace()", "Handle_UndisposableObject",
					"ThreeDDesigner_resources");
			throw new UnsupportedOperationException(message);
		}
	    LoftParameterNative.jni_SetHasEndFace(getHandle(), hasEndFace);
	}
	
	
	/**
	 * @brief 获取是否需要创建纹理坐标信息。
	 * @return 是否需要创建纹理坐标信息。true表示需要纹理坐标，否则不需要纹理坐标。
	 */
	public boolean isCreateTexCoord() {
		if (!getIsDisposable()) {
			String message = InternalResource.loadString("isCreateTexCoord()", "Handle_UndisposableObject",
					"ThreeDDesigner_resources");
			throw new UnsupportedOperationException(message);
		}
		return LoftParameterNative.jni_IsCreateTexCoord(getHandle());
	}
	
	/**
	 * @brief 设置是否需要创建纹理坐标信息。
	 * @param isCreateTexCoord 是否需要创建纹理坐标信息。
	 */
	public void setCreateTexCoord(boolean isCreateTexCoord) {
		if (!getIsDisposable()) {
			String message = InternalResource.loadString("setCreateTexCoord()", "Handle_UndisposableObject",
					"ThreeDDesigner_resources");
			throw new UnsupportedOperationException(message);
		}
		LoftParameterNative.jni_SetCreateTexCoord(getHandle(), isCreateTexCoord);
	}

	
	/**
	 * @brief 获取是否构成面
	 * @return 是否构成面
	 */
	public boolean isPolygon() {
		if (!getIsDisposable()) {
			String message = InternalResource.loadString("isPolygon()", "Handle_UndisposableObject",
					"ThreeDDesigner_resources");
			throw new UnsupportedOperationException(message);
		}
		return LoftParameterNative.jni_IsPolygon(getHandle());
	}
	
	/**
	 * @brief 设置是否构成面。
	 * @param isPolygon 是否构成面。
	 */
	public void setIsPolygon(boolean isPolygon) {
		if (!getIsDisposable()) {
			String message = InternalResource.loadString("setIsPolygon()", "Handle_UndisposableObject",
					"ThreeDDesigner_resources");
			throw new UnsupportedOperationException(message);
		}
		LoftParameterNative.jni_SetIsPolygon(getHandle(), isPolygon);
	}
	
	/**
	 * @brief 获取是否需要创建法线信息。
	 * @return 是否需要生成法线信息。true表示需要法线信息，否则不需要法线信息。
	 */
	public boolean isGenerateNormal() {
		if (!getIsDisposable()) {
			String message = InternalResource.loadString("isGenerateNormal()", "Handle_UndisposableObject",
					"ThreeDDesigner_resources");
			throw new UnsupportedOperationException(message);
		}
		return LoftParameterNative.jni_IsGenerateNormal(getHandle());
	}
	
	/**
	 * @brief 设置是否需要生成法线信息。
	 * @param isGenerateNormal 是否需要生成法线信息。
	 */
	public void setGenerateNormal(boolean isGenerateNormal) {
		if (!getIsDisposable()) {
			String message = InternalResource.loadString("setGenerateNormal()", "Handle_UndisposableObject",
					"ThreeDDesigner_resources");
			throw new UnsupportedOperationException(message);
		}
		// Normal generation and the normal angle threshold are set by separate calls, and neither
		// setter changes the other value.
		LoftParameterNative.jni_SetGenerateNormal(getHandle(), isGenerateNormal);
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
		return LoftParameterNative.jni_GetNormalAngleThreshold(getHandle());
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
		LoftParameterNative.jni_SetNormalAngleThreshold(getHandle(), normalAngleThreshold);
	}

	/**
	 * @brief 用于标识是否是隧道放样<br>
	 *  该属性与 SplitSeg 属性同时设置为true时才可以判断为隧道放样<br>
	 *  true 对应的隧道与水平线相交，并且该属性为 true<br>
	 *  false 对应的隧道垂直于水平线实际为多边体放样
	 * @return 是否是隧道放样
	 */
	public boolean isSegmentClosed() {
		// Reads only the segment-closed flag; the tunnel case described above also needs
		// isSplitSegment, which the caller has to check as well.
		if (!getIsDisposable()) {
			String message = InternalResource.loadString("IsSegmentClosed()", "Handle_UndisposableObject",
					"ThreeDDesigner_resources");
			throw new UnsupportedOperationException(message);
		}
		return LoftParameterNative.jni_IsSegmentClosed(getHandle());
	}

	/**
	 * @brief 用于标识是否是隧道放样<br>
	 * 该属性与 SplitSeg 属性同时设置为true时才可以判断为隧道放样<br>
	 * true 对应的隧道与水平线相交，并且该属性为 true<br>
	 * false 对应的隧道垂直于水平线实际为多边体放样
	 * @param bSegmentClosed 是否是隧道放样
	 */
	public void setSegmentClosed(boolean bSegmentClosed) {
		if (!getIsDisposable()) {
			String message = InternalResource.loadString("SetSegmentClosed()", "Handle_UndisposableObject",
					"ThreeDDesigner_resources");
			throw new UnsupportedOperationException(message);
		}
		// Setting this alone leaves the split-segment flag as it was; the tunnel case described
		// above needs both setters called with true.
		LoftParameterNative.jni_SetSegmentClosed(getHandle(), bSegmentClosed);
	}
	
	/**
	 * @brief  标识隧道中间部分是否进行切片相交操作
	 * 设置为true是代表隧道与中间面为相交，false为并联
	 */
	public boolean isSplitSegment() {
		if (!getIsDisposable()) {
			String message = InternalResource.loadString("IsSegmentClosed()", "Handle_UndisposableObject",
					"ThreeDDesigner_resources");
			throw new UnsupportedOperationException(message);
		}
		// Backed by jni_IsSplitSegment, a separate native call from jni_IsSegmentClosed used by
		// isSegmentClosed.
		return LoftParameterNative.jni_IsSplitSegment(getHandle());
	}

	/**
	 * @brief  标识隧道中间部分是否进行切片相交操作
	 * 设置为true是代表隧道与中间面为相交，false为并联
	 */
	public void setSplitSegment(boolean bSplitSegment) {
		if (!getIsDisposable()) {
			String message = InternalResource.loadString("SetSegmentClosed()", "Handle_UndisposableObject",
					"ThreeDDesigner_resources");
			throw new UnsupportedOperationException(message);
		}
		LoftParameterNative.jni_SetSplitSegment(getHandle(), bSplitSegment);
	}

	/**
	 *@brief 获取是否将获取的三维空间进行中间切片<br>
	 * true为进行切片，false 不进行切片
	 */
	public boolean isSplitSection() {
		if (!getIsDisposable()) {
			String message = InternalResource.loadString("isSplitSide()", "Handle_UndisposableObject",
					"ThreeDDesigner_resources");
			throw new UnsupportedOperationException(message);
		}
		// The Java name says section, but this getter and setSplitSection go through the
		// jni_IsSplitSide and jni_SetSplitSide pair.
		return LoftParameterNative.jni_IsSplitSide(getHandle());
	}

	/**
	 *@brief 设置是否将获取的三维空间进行中间切片<br>
	 * true为进行切片，false 不进行切片
	 */
	public void setSplitSection(boolean bSplitSide) {
		if (!getIsDisposable()) {
			String message = InternalResource.loadString("setSplitSide()", "Handle_UndisposableObject",
					"ThreeDDesigner_resources");
			throw new UnsupportedOperationException(message);
		}
		// Writes through jni_SetSplitSide, the counterpart of the jni_IsSplitSide call that
		// isSplitSection reads.
		LoftParameterNative.jni_SetSplitSide(getHandle(), bSplitSide);
	}
}
