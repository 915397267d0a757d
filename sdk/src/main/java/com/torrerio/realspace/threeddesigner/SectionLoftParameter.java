/*
 * Wraps a native section-loft parameter object that holds grouping, start and end face creation,
 * normal generation and the normal angle threshold. The constructor obtains the handle from
 * SectionLoftParameterNative.jni_New, and each accessor forwards it to the matching native call.
 * dispose deletes the native object. Every accessor first checks for a zero handle and throws
 * IllegalStateException, so use after dispose fails in Java rather than sending a released handle
 * down. Nothing is cached in Java, so each getter reads the current native value.
 */
package com.torrerio.realspace.threeddesigner;

import com.torrerio.data.InternalHandleDisposable;

/**
 * 截面拉伸（CSG）参数类。
 * <p>
 * 主要实现了对截面拉伸的属性设置。
 * </p>
 */
public class SectionLoftParameter extends InternalHandleDisposable {

    public SectionLoftParameter() {
        setHandle(SectionLoftParameterNative.jni_New(), true);
    }

    /**
     * 释放和清空SectionLoftParameter占用的资源。
     */
    @Override
    public void dispose() {
        // Only a disposable instance may release its native object; otherwise
        // UnsupportedOperationException is thrown and the handle stays set.
        if (!getIsDisposable()) {
            String info = InternalResource.loadString("dispose()", "Handle_UndisposableObject", "ThreeDDesigner_resources");
            throw new UnsupportedOperationException(info);
        }
        // Once the handle is cleared, a repeated dispose call skips the delete, and every accessor
        // below starts throwing IllegalStateException.
        if (getHandle() != 0) {
            SectionLoftParameterNative.jni_Delete(getHandle());
            clearHandle();
        }
    }

    /**
     * 获取是否分组。
     *
     * @return 返回了布尔值，true 表示分组，false 表示不分组。
     */
    public boolean isGroup() {
        // A zero handle means dispose has already run; throwing here keeps a released handle from
        // reaching jni_IsGroup.
        if (getHandle() == 0) {
            String info = InternalResource.loadString("isGroup", "Handle_ObjectHasBeenDisposed", "ThreeDDesigner_resources");
            throw new IllegalStateException(info);
        }
        return SectionLoftParameterNative.jni_IsGroup(getHandle());
    }

    /**
     * 设置是否分组。
     *
     * @param isGroup true 表示分组，false 表示不分组。
     */
    public void setGroup(boolean isGroup) {
        if (getHandle() == 0) {
            String info = InternalResource.loadString("setGroup", "Handle_ObjectHasBeenDisposed", "ThreeDDesigner_resources");
            throw new IllegalStateException(info);
        }
        SectionLoftParameterNative.jni_SetGroup(getHandle(), isGroup);
    }

    /**
     * 获取是否闭合。只闭合了起始面。
     *
     * @return 若闭合（创建起始面）则返回true，否则返回false。
     */
    public boolean hasStartFace() {
        if (getHandle() == 0) {
            String info = InternalResource.loadString("hasStartFace", "Handle_ObjectHasBeenDisposed", "ThreeDDesigner_resources");
            throw new IllegalStateException(info);
        }
        return SectionLoftParameterNative.jni_HasStartFace(getHandle());
    }

    /**
     * 设置是否闭合。只闭合了起始面。
     *
     * @param hasStartFace 若true ,则闭合（创建起始面），否则不闭合。
     */
    public void setHasStartFace(boolean hasStartFace) {
        // The setter is named setHasStartFace, not setStartFace as in RotateExtrudeParameter. It
        // maps to jni_SetHasStartFace and affects the start face only; the end face has its own
        // pair of methods.
        if (getHandle() == 0) {
            String info = InternalResource.loadString("setHasStartFace", "Handle_ObjectHasBeenDisposed", "ThreeDDesigner_resources");
            throw new IllegalStateException(info);
        }
        SectionLoftParameterNative.jni_SetHasStartFace(getHandle(), hasStartFace);
    }

    /**
     * 获取是否闭合。只闭合了结束面。
     *
     * @return 若闭合（创建结束面）则返回true，否则返回false。
     */
    public boolean hasEndFace() {
        if (getHandle() == 0) {
            String info = InternalResource.loadString("hasEndFace", "Handle_ObjectHasBeenDisposed", "ThreeDDesigner_resources");
            throw new IllegalStateException(info);
        }
        return SectionLoftParameterNative.jni_HasEndFace(getHandle());
    }

    /**
     * 设置是否闭合。只闭合了结束面
     *
     * @param hasEndFace 若true ,则闭合（创建结束面），否则不闭合。
     */
    public void setHasEndFace(boolean hasEndFace) {
        // The end face is switched independently of the start face, so a loft can be closed at one
        // end, at both ends or at neither.
        if (getHandle() == 0) {
            String info = InternalResource.loadString("setHasEndFace", "Handle_ObjectHasBeenDisposed", "ThreeDDesigner_resources");
            throw new IllegalStateException(info);
        }
        SectionLoftParameterNative.jni_SetHasEndFace(getHandle(), hasEndFace);
    }

    /**
     * 获取是否生成法线
     *
     * @return 值为true，则生成法线，false则不生成
     */
    public boolean isCreateNormal() {
        if (getHandle() == 0) {
            String info = InternalResource.loadString("isCreateNormal", "Handle_ObjectHasBeenDisposed", "ThreeDDesigner_resources");
            throw new IllegalStateException(info);
        }
        return SectionLoftParameterNative.jni_IsCreateNormal(getHandle());
    }


    /**
     * 设置是否生成法线
     *
     * @param isCreateNormal 值为true，则生成法线，false则不生成
     */
    public void setIsCreateNormal(boolean isCreateNormal) {
        // Normal generation and the angle threshold are stored as separate native values; setting
        // one does not change the other on the Java side.
        if (getHandle() == 0) {
            String info = InternalResource.loadString("setIsCreateNormal", "Handle_ObjectHasBeenDisposed", "ThreeDDesigner_resources");
            throw new IllegalStateException(info);
        }
        SectionLoftParameterNative.jni_SetIsCreateNormal(getHandle(), isCreateNormal);
    }

    /**
     * 获取表面为法线渐变或者阶跃的阀值。
     * 值小于阀值，法线平滑过渡。值大于或等于阀值，法线阶跃突变。
     *
     * @return 表面为法线渐变或者阶跃的阀值。
     */
    public double getNormalAngleThreshold() {
        if (getHandle() == 0) {
            String info = InternalResource.loadString("getNormalAngleThreshold", "Handle_ObjectHasBeenDisposed", "ThreeDDesigner_resources");
            throw new IllegalStateException(info);
        }
        return SectionLoftParameterNative.jni_GetNormalAngleThreshold(getHandle());
    }


    /**
     * 设置表面为法线渐变或者阶跃的阀值。
     * 值小于阀值，法线平滑过渡。值大于或等于阀值，法线阶跃突变。
     *
     * @param normalAngleThreshold 表面为法线渐变或者阶跃的阀值。
     */
    public void setNormalAngleThreshold(double normalAngleThreshold) {
        if (getHandle() == 0) {
            String info = InternalResource.loadString("setNormalAngleThreshold", "Handle_ObjectHasBeenDisposed", "ThreeDDesigner_resources");
            throw new IllegalStateException(info);
        }
        // The threshold is forwarded as given, with no range check in Java; for example, 0.0 and
        // negative values both reach the native object unchanged.
        SectionLoftParameterNative.jni_SetNormalAngleThreshold(getHandle(), normalAngleThreshold);
    }
}
