/*
 * Wraps a native ray-hit result and links it to the matching layer of a given Layer3Ds collection.
 * The constructor stores the handle, asks native code for the hit layer's handle, and scans the
 * collection for the layer whose own handle equals it, keeping that layer in a field so
 * getHitLayer makes no native call. Each material getter builds a new wrapper on every call and
 * returns null when native code yields 0.
 */
package com.torrerio.realspace;

import com.torrerio.data.Material3D;

/**
 * <p>
 * 送入一定的射线参数来查询所有图层或者图层数组中碰到的射线第一个几何对象返回信息的查询结果 。
 * </p>
 * 
 */
public class Scene3DRayHitResult extends com.torrerio.data.InternalHandleDisposable
{
    private Layer3D hitLayer = null;

    Scene3DRayHitResult(long handle, Layer3Ds layer3DS)
    {
        // With a 0 handle or no collection, no handle is set and the hit layer stays null.
        if (handle == 0 || layer3DS == null)
        {
            return;
        }

        setHandle(handle, true);

        long hitLayerHandle = getHitLayerHandle();

        int count = layer3DS.getCount();
        // The scan does not stop at the first match, so if several layers share the hit handle,
        // the last one is kept.
        for (int i = 0; i < count; i++)
        {
            Layer3D itemLayer = layer3DS.get(i);
            if (InternalHandle.getHandle(itemLayer) == hitLayerHandle)
            {
                setHitLayer(itemLayer);
            }
        }

    }

    long getHitLayerHandle()
    {
        return Scene3DRayHitResultNative.jni_GetHitLayer(getHandle());
    }

    void setHitLayer(Layer3D value)
    {
        hitLayer = value;
    }

    /**
     * <p>
     * <b>射线查询所在的图层。</b>
     * <p>
     * <p>
     * 如果查询的图层无效或者在图层数组中查询，没有碰到图层则返回null。
     * </p>
     * 
     * @return 返回射线碰撞给的图层，为 Layer3D 对象。
     */
    public Layer3D getHitLayer()
    {
        return hitLayer;
    }

    /**
     * <p>
     * <b>射线查询击中的材质对象。</b>
     * <p>
     */
    public Material3D getHitMaterial()
    {
        long material3DHandle = Scene3DRayHitResultNative.jni_GetHitMaterial(getHandle());
        return material3DHandle != 0 ? InternalMaterial3D.createInstance(material3DHandle) : null;
    }

    /**
     * <p>
     * <b>射线查询击中的原始材质对象。</b>
     * <p>
     */
    public Material3D getOriginalMaterial()
    {
        long material3DHandle = Scene3DRayHitResultNative.jni_GetOriginalMaterial(getHandle());
        return material3DHandle != 0 ? InternalMaterial3D.createInstance(material3DHandle) : null;
    }

    /**
     * <p>
     * <b>释放资源。</b>
     * <p>
     */
    public void dispose()
    {
        // An already cleared result skips jni_Delete, so a second dispose call does not delete the
        // native object again.
        if (getHandle() == 0)
        {
            clearHandle();
            return;
        }

        Scene3DRayHitResultNative.jni_Delete(getHandle());
        clearHandle();

    }

}
