/*
 * Lists the file formats used for batch model processing; each constant carries a lowercase id
 * that getFormatId returns, and Null carries the empty string.
 */
package com.torrerio.realspace.threeddesigner;

/**
 * 模型批量自动化常用的文件格式
 * 
 */
public enum FileFormat {
	/**
	 * 默认文件格式
	 */
	Null(""),
	/**
	 * An id does not always match the constant name: CityGML maps to gml.
	 */
	ThreeDXML("3dxml"),
	ThreeDS("3ds"),
	CityGML("gml"),
	DAE("dae"),
    FBX("fbx"),
    GIM("gim"),
    GLTF("gltf"),
    GLTF2("gltf2"),
    IFC("ifc"),
    OBJ("obj"),
    OFF("off"),
    OSGB("osgb"),
    RVM("rvm"),
    S3M("s3m"),
    S3MB("s3mb"),
    STL("stl"),
    X("x"),
    IFC2X3("ifc2x3"),
    IFC4("ifc4"),
    IFC4X3("ifc4x3");
	
	private String formatId;
	
	FileFormat(String name) {
		formatId = name;
	}
	
	/**
	 * 获取由FileFormat表示的格式名
	 * 
	 * @return 返回由FileFormat表示的格式名
	 */
	public String getFormatId() {
		return formatId;
	}
}
