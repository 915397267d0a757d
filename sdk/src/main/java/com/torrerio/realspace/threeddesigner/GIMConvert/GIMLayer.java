/*
 * Holds one parsed PHM node, keyed by its file name without extension. It lists the solid models
 * it contains and its child PHM references, each carrying a transform and a color.
 */
package com.torrerio.realspace.threeddesigner.GIMConvert;

import java.util.ArrayList;

/**
 * PHM节点（物理模型）：实体模型（MOD/STL）及子PHM引用
 */
class GIMLayer {
    /**
     * 键值（不含扩展名的文件名）
     */
    public String key;

    /**
     * 实体节点个数
     */
    public int solidCount;

    /**
     * 实体模型
     */
    public ArrayList<ElementInfo> elements = new ArrayList<>();

    /**
     * 子PHM
     */
    public ArrayList<PHMChildModel> children = new ArrayList<>();

    public GIMLayer(String name) {
        // The key drops only the extension, so a name ending in .phm gives the bare file name.
        key = GIMUtils.getFileNameWithoutExtension(name);
    }
}
