package com.torrerio.realspace.threeddesigner.GIMConvert;

/**
 * <p>
 * GIM导出参数
 * </p>
 */
public class GIMExportParameter {

	/**是否附加属性*/
	public boolean AttributeExtend = false;
	/**是否转换pbr材质*/
	public boolean ConvertPBR = true;
	/**是否导出交叉设备 **/
	public boolean IsExportCross = true;
	/**指定角度 **/
	public double RotateAngle = 0;
	/**是否根据指定角度旋转 **/
	public boolean IsRotateAngle = false;
	/**目标数据集名称***/
	public String targetDatasetName = "";
	/**是否构建LOD*/
	public boolean IsBuildLOD = true;
	/**线程数*/
	public int ThreadCount = 8;

}
