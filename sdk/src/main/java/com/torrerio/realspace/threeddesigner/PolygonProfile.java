package com.torrerio.realspace.threeddesigner;

/**
 * 多边形截面类
 * 由多边形构成的截面，用于放样、拉伸和旋转等构造实体。
 */
public class PolygonProfile extends CSGProfile {
    /**
     * 根据本地对象句柄创建多边形截面。
     * @param handle 本地对象句柄
     */
    public PolygonProfile(long handle){
        this.setHandle(handle,true);
    }
}
