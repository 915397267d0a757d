/*
 * A node in a component tree: child nodes and GIMLayer parts each map to a Matrix, kept in
 * insertion order.
 */
package com.torrerio.realspace.threeddesigner.GIMConvert;

import com.torrerio.data.Matrix;

import java.util.LinkedHashMap;

class ComponentNode {
    public LinkedHashMap<ComponentNode, Matrix> childTransforms = new LinkedHashMap<>();
    public LinkedHashMap<GIMLayer, Matrix> partTransforms = new LinkedHashMap<>();
    public String key;
    public int level;
    public String label;
    public String code;

    public ComponentNode(String sign) {
        // key is sign with its extension removed.
        key = GIMUtils.getFileNameWithoutExtension(sign);
    }
}
