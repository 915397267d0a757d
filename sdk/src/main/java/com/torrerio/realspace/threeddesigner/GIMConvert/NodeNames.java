package com.torrerio.realspace.threeddesigner.GIMConvert;

/**
 * 节点名称的输出格式
 */
class NodeNames {
    private NodeNames() {
    }

    /**
     * 格式化节点名称
     * @param name 名称
     * @return 名称，为空时返回空字符串
     */
    public static String format(String name) {
        return name == null ? "" : name;
    }
}
