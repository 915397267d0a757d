/*
 * Wraps a native stop-line parameter object whose pointer is kept as the inherited handle, and
 * forwards thickness reads and writes to native calls. Each accessor throws IllegalStateException
 * once the handle is zero, and a thickness write is passed on to a linked lane parameter.
 */
package com.torrerio.realspace.threeddesigner.street;

import com.torrerio.data.InternalHandleDisposable;

/**
 * @brief 停止线参数对象
 *        </p>
 */
public class StopLineParameter extends InternalHandleDisposable {
    /**
     * 关联的车道参数的引用
     */
    protected LaneParameter m_LaneParameter;

    /**
     * @brief 构造函数
     *        </p>
     */
    public StopLineParameter() {
        this.setHandle(StopLineParameterNative.jni_New(), true);
    }

    /**
     * @brief 构造函数
     *        </p>
     * @param newHandle 指定的本地指针
     */
    protected StopLineParameter(long newHandle){
        this.dispose();
        setHandle(newHandle, true);
    }

    /**
     * Overridden so that other classes in this package can call setIsDisposable; the protected
     * member of a superclass in another package would not be reachable from them.
     */
    @Override
    protected void setIsDisposable(boolean set) {
        super.setIsDisposable(set);
    }

    /**
     * Objects marked not disposable are refused with UnsupportedOperationException. Past that
     * check getIsDisposable() is true, so this call amounts to dispose(true).
     */
    public void dispose(){
        if (!getIsDisposable()){
            String message = InternalResource.loadString("dispose()", "Handle_UndisposableObject", "ThreeDDesigner_resources");
            throw new UnsupportedOperationException(message);
        }
        dispose(getIsDisposable());
    }

    protected void dispose(boolean disposing){
        // The native object is freed only on request and only while the handle is nonzero, so
        // calls after the first do nothing.
        if (disposing && 0 != this.getHandle()) {
            StopLineParameterNative.jni_Delete(getHandle());
            this.clearHandle();
        }
    }

    /**
     * @brief 软件开发套件内部使用成员方法，获取对象内指针。
     *        </p>
     * @return 返回对象内指针。
     */
    @Override
    protected long getHandle() {
        // Overridden for the same package-access reason as setIsDisposable, so classes in this
        // package can read the native pointer.
        return super.getHandle();
    }

    /**
     * @brief 设置停止线宽度
     *        </p>
     *        \sa getThickness()
     * @param thickness 指定的停止线宽度
     */
    public void setThickness(double thickness) {
        if (0 == getHandle()){
            String message = InternalResource.loadString("setThickness", "Handle_ObjectHasBeenDisposed", "ThreeDDesigner_resources");
            throw new IllegalStateException(message);
        }
        StopLineParameterNative.jni_SetThickness(getHandle(), thickness);
        // After the native value changes, a linked lane parameter receives this object again
        // through setStopLineParameter. With no link, only this object changes.
        if (null != m_LaneParameter){
            m_LaneParameter.setStopLineParameter(this);
        }
    }


    /**
     * @brief 获取停止线宽度
     *        </p>
     * @return 停止线宽度。
     *        \sa setThickness(double value)
     */
    public double getThickness() {
        if (0 == getHandle()){
            String message = InternalResource.loadString("getThickness", "Handle_ObjectHasBeenDisposed", "ThreeDDesigner_resources");
            throw new IllegalStateException(message);
        }
        return StopLineParameterNative.jni_GetThickness(getHandle());
    }
}
