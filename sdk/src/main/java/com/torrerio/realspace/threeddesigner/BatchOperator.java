/*
 * Wraps a native batch-operation object whose handle is replaced whenever the mode changes or a
 * batch begins. begin() disposes the current handle and creates a new one, through jni_New when
 * operateTIN is true or jni_New1 otherwise, then reapplies the cached cache limit. end() disposes
 * the handle and clears the batchStart flag. The Java fields mirror the settings so they can be
 * restored on each new handle.
 */
package com.torrerio.realspace.threeddesigner;

import com.torrerio.data.InternalHandleDisposable;

/**
 * 批量操作类
 * 该类的操作包括：设置操作参数、开始批量操作，以及结束批量操作等。
 */

public class BatchOperator extends InternalHandleDisposable {
    /**
     * Selects which native constructor begin() and setOperateTIN() use; true means jni_New and
     * false means jni_New1.
     */
    private boolean operateTIN = true;
    private boolean batchStart = false;
    /**
     * Cached copy of the limit, pushed onto each fresh handle by begin().
     */
    private int maxCacheCount = 50;

    /**
     * 构造函数
     */
    public BatchOperator()
    {
        setHandle(BatchOperatorNative.jni_New(), true);
    }

    /**
     * 释放由该类型所占用的资源。
     */
    public void dispose()
    {
        if (getIsDisposable()){
            if (getHandle() != 0) {
                BatchOperatorNative.jni_Delete(getHandle());
                clearHandle();
            }
        }
        else
        {
            String message = InternalResource.loadString("dispose()", "Handle_UndisposableObject", "ThreeDDesigner_resources");
            throw new UnsupportedOperationException(message);
        }
    }

    /**
     * 开始批量操作
     * 调用 Begin 方法来开始批量操作。
     */
    public void begin()
    {
        if(operateTIN) {
            // Disposing first releases the handle from the constructor or from an earlier batch,
            // so calling begin() twice does not keep the old native object.
            dispose();
            setHandle(BatchOperatorNative.jni_New(),true);
        } else {
            dispose();
            setHandle(BatchOperatorNative.jni_New1(),true);
        }
        setMaxCacheCount(maxCacheCount);
        batchStart = true;
    }

    /**
     * 结束批量操作
     * 调用 End 方法来结束批量操作。
     */
    public void end()
    {
        dispose();
        batchStart = false;
    }

    /**
     * 获取最大缓存个数
     * 缺省值为50。
     * @return
     */
    public int getMaxCacheCount()
    {
        if(getHandle() == 0){
            String message = InternalResource.loadString("getMaxCacheCount", "Handle_ObjectHasBeenDisposed", "ThreeDDesigner_resources");
            throw new IllegalStateException(message);
        }
        maxCacheCount = BatchOperatorNative.jni_GetMaxCacheCount(getHandle());
        return maxCacheCount;
    }

    /**
     * 设置最大缓存个数
     * 当最大缓存值大于50时，最大缓存值会被自动设置为50；
     * 当最大缓存值小于0时，最大缓存值会被自动设置为2。
     * @param value
     */
    public void setMaxCacheCount(int value)
    {
        if(getHandle() == 0){
            String message = InternalResource.loadString("setMaxCacheCount", "Handle_ObjectHasBeenDisposed", "ThreeDDesigner_resources");
            throw new IllegalStateException(message);
        }
        // Clamping examples: -5 becomes 2, 80 becomes 50, and 0 or 30 pass through unchanged.
        if (value < 0){
            value = 2;
        }
        if (value > 50){
            value = 50;
        }
        maxCacheCount = value;
        BatchOperatorNative.jni_SetMaxCacheCount(getHandle(), value);
    }

    /**
     * 获取是否是三角网
     * @return
     */
    public boolean isOperateTIN()
    {
        return operateTIN;
    }

    /**
     * 设置是否是三角网
     * @param value
     */
    public void setOperateTIN(boolean value)
    {
        if(operateTIN != value){
            // Only a real change rebuilds the handle, and the new handle does not receive
            // maxCacheCount until the next begin().
            dispose();
            if(value) {
                setHandle(BatchOperatorNative.jni_New(),true);
            } else {
                setHandle(BatchOperatorNative.jni_New1(),true);
            }
            operateTIN = value;
        }
    }

    /**
     * 获取是否在执行批量操作
     * @return
     */
    public boolean isBatchStart()
    {
        return batchStart;
    }
}
