/*
 * GIM import settings kept entirely in Java fields, with no native handle. Because getFileType
 * returns ModelGIM, the inherited path, dataset name, import mode and datasource accessors also
 * use Java fields. run copies the fields into a GIMExportParameter and hands the source file to
 * ProcessGIMProject. It either writes symbols to outputFolder, when importAsSymbol is set, or
 * imports into the target datasource.
 */
package com.torrerio.realspace.threeddesigner;

import com.torrerio.realspace.threeddesigner.GIMConvert.GIMExportParameter;
import com.torrerio.realspace.threeddesigner.GIMConvert.GIMProjectType;
import com.torrerio.realspace.threeddesigner.GIMConvert.ProcessGIMProject;

import java.io.File;

/** 
 GIM格式文件导入设置类。此类的主要作用：设置导入GIM文件时的材质处理、方向角和线程数等。
 
**/
public class ImportSettingGIM extends ImportSetting3D
{
	private boolean materialPBR;
	private boolean importAsSymbol;
	private String outputFolder;
	private double heading;
	private int threadCount;
	private int processorCount;

	public  ImportSettingGIM()
	{
		materialPBR = true;
		importAsSymbol = false;
		outputFolder = "";
		heading = 0d;

		// The final thread count equals the available processor count. For example, an 8-core
		// machine gives 8.
		threadCount = 8;

		processorCount = Runtime.getRuntime().availableProcessors(); 
		this.threadCount = processorCount;

	}


	@Override
	protected FileType getFileType()
	{
		return FileType.ModelGIM;
	}
	
	
	/** 
	 返回或设置是否处理PBR材质，默认为true
	 
	*/
	public boolean isMaterialPBR()
	{
		return materialPBR;
	}
	public void setIsMaterialPBR(boolean bConvertPBR)
	{
		this.materialPBR = bConvertPBR;
	}
	

	/** 
	 返回或设置是否将该GIM导入为符号，默认为false
	 
	*/
	public boolean importAsSymbol()
	{
		return importAsSymbol;
	}
	public void setImportAsSymbol(boolean bSymbol)
	{
		importAsSymbol = bSymbol;
	}

	
	/** 
	 返回或设置生成的符号输出的文件夹路径
	 
	*/
	public String getOutputFolder()
	{
		return outputFolder;
	}
	public void setOutputFolder(String value)
	{
		outputFolder = value;
	}
	

	/** 
	 返回或设置方向角，默认为0
	 
	*/
	public double getHeading()
	{
		return heading;
	}	
	public void setHeading(double value)
	{
		heading = value;
	}
	
	
	public void setThreadCount(int nThread)
	{
		// Accepts 1 up to twice the processor count minus one, and silently ignores any other
		// value. For example, with 4 processors, 7 is taken and 8 is ignored.
		if (nThread <= 0 || nThread >= this.processorCount * 2) return;

		threadCount = nThread;
	}

	/** 
	 设置与得到导出缓存的线程数
	 
	*/
	public int getThreadCount()
	{
		return threadCount;
	}

	
	/** 
	 获取一个GIM文件的类型
	 @param gimFile GIM文件
	 @return GIM工程类型
	 
	*/
	public static GIMProjectType getGIMType(String gimFile)
	{
		File gimFile1 = new File(gimFile);
		// Throws UnsupportedOperationException unless the path names an existing regular file,
		// because File.isFile returns false for a missing path.
		if (!gimFile1.isFile()){
			String s=InternalResource.loadString("GIM File illegal", "File_NotFound", "ThreeDDesigner_resources");
			throw new UnsupportedOperationException(s);

		}
		if (gimFile1.exists()){
			return ProcessGIMProject.getGIMType(gimFile);
		}
		String s=InternalResource.loadString("GIM File illegal", "File_NotFound", "ThreeDDesigner_resources");
		throw new UnsupportedOperationException(s);

	}


	/**
	 * There is no handle to free, so nothing is released here.
	 */
	public void dispose(){

	}

	@Override
	protected String[] run()
	{
		ProcessGIMProject processProject = new ProcessGIMProject();
		GIMExportParameter gpara = new GIMExportParameter();
		gpara.ConvertPBR = materialPBR;
		// Rotation is requested only for a positive heading. A heading of 0 or below leaves
		// IsRotateAngle at the parameter object's default, while 90 rotates by 90.
		if (getHeading() > 0)
		{
			gpara.IsRotateAngle = true;
			gpara.RotateAngle = heading;
		}
		// For GIM, the inherited getter returns the Java field.
		gpara.targetDatasetName=getTargetDatasetName();
		gpara.ThreadCount = threadCount;
		processProject.ExportPara = gpara;
		// The symbol branch returns this empty array, and the datasource branch replaces it with
		// what ProcessGIMFile returns.
		String []res = new String[0];
		if (importAsSymbol){
			processProject.ProcesssGIMSymbol(getSourceFilePath(), outputFolder);
		}
		else
		{
			res = processProject.ProcessGIMFile(getSourceFilePath(), getTargetDatasource());
		}
		return res;
	}

}
