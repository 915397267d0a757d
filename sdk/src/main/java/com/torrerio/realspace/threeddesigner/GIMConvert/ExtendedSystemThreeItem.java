/*
 * A third-level item that adds a label plus tag and ref lists; both lists start empty rather than
 * null, so entries can be added right away.
 */
package com.torrerio.realspace.threeddesigner.GIMConvert;

import java.util.ArrayList;

class ExtendedSystemThreeItem extends SystemThreeItem {

    public ExtendedSystemThreeItem(DeviceComponent parent, String code) {

        super(parent, code);
    }

    /**
     * 编号
     */
    public String label;

    /**
     * 标记
     */
    public ArrayList<String> tags = new ArrayList<>();

    /**
     * 引用
     */
    public ArrayList<String> refs = new ArrayList<>();
}
