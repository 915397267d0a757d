/*
 * Holds one field from a family file as name, caption and value, with a lookup key.
 */
package com.torrerio.realspace.threeddesigner.GIMConvert;

/**
 * 族文件（FAM）中的一条属性：名称=标题=值
 */
class GimRecord {
    /**
     * 查找用的键，同名称
     */
    public String key;

    /**
     * 名称（字段名）
     */
    public String name;

    /**
     * 标题
     */
    public String caption;

    /**
     * 值
     */
    public String value;

    public GimRecord(String name, String caption, String value) {
        // The key is always the same string as the name.
        this.key = name;
        this.name = name;
        this.caption = caption;
        this.value = value;
    }
}
