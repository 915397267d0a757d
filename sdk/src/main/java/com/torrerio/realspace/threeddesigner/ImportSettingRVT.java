/*
 * Holds Revit import settings in a native object that this instance creates in its constructor and
 * deletes in dispose. Each setter first checks that the handle is not 0, then writes one value
 * through ImportSettingRVTNative. A disposed object therefore throws IllegalStateException instead
 * of passing a zero handle to native code. The type is reported to the shared import code as
 * FileType.ModelRVT.
 */
package com.torrerio.realspace.threeddesigner;

import com.torrerio.data.Point3D;

/** 
 Revit（RVT）模型文件的导入设置类。用于设置导入 RVT 模型的位置、方向角、显示样式、视图、材质库和链接文件等。
 
*/
public class ImportSettingRVT extends ImportSetting3D
{
	/** 
	 构造函数，获取一个 RVT 模型文件导入设置实例
	 
	*/
	public ImportSettingRVT()
	{
		// True marks the new native object as owned by this instance, which lets dispose delete
		// it.
		setHandle(ImportSettingRVTNative.jni_New(), true);
	}
	
	/**
	 * Tells the shared import code which FileType these settings belong to; here it is 526.
	 */
	@Override
	protected FileType getFileType()
	{
		return FileType.ModelRVT;
	}

	/**
	 设置导入的 RVT 模型的方向角。
	 
	*/
	public void setHeading(double value)
	{
		// The same guard starts each setter. The method name is passed as the message prefix, so
		// the text reads "setHeading" on one line followed by the resource text.
		if (getHandle() == 0)
		{
			String s=InternalResource.loadString("setHeading", "Handle_ObjectHasBeenDisposed", "ThreeDDesigner_resources");
			throw new IllegalStateException(s);			
		}

		ImportSettingRVTNative.jni_SetHeading(getHandle(), value);
	}

	/**
	 设置导入的 RVT 模型的显示样式。
	 
	*/
	public void setDisplayStyle(DisplayStyle value)
	{
		if (getHandle() == 0)
		{
			String s=InternalResource.loadString("setDisplayStyle", "Handle_ObjectHasBeenDisposed", "ThreeDDesigner_resources");
			throw new IllegalStateException(s);			
		}

		// The Java enum is converted to its engine value, because the native side takes a plain
		// int.
		ImportSettingRVTNative.jni_SetDisplayStyle(getHandle(), InternalEnum.getUGCValue(value));
	}

	/**
	 设置导入的 RVT 模型的放置位置。
	 
	*/
	public void setPosition(Point3D value)
	{
		if (getHandle() == 0)
		{
			String s=InternalResource.loadString("setPosition", "Handle_ObjectHasBeenDisposed", "ThreeDDesigner_resources");
			throw new IllegalStateException(s);			
		}

		// The point is split into x, y and z doubles; a null point throws NullPointerException
		// here.
		ImportSettingRVTNative.jni_SetPosition(getHandle(), value.getX(), value.getY(), value.getZ());
	}

	/**
	 设置导入的视图名称。
	 
	*/
	public void setViewName(String value)
	{
		if (getHandle() == 0)
		{
			String s=InternalResource.loadString("setViewName", "Handle_ObjectHasBeenDisposed", "ThreeDDesigner_resources");
			throw new IllegalStateException(s);			
		}

		ImportSettingRVTNative.jni_SetViewName(getHandle(), value);
	}

	/**
	 设置导入 RVT 模型的材质库路径。
	 
	*/
	public void setMaterialLibraryPath(String value)
	{
		if (getHandle() == 0)
		{
			String s=InternalResource.loadString("setMaterialLibraryPath", "Handle_ObjectHasBeenDisposed", "ThreeDDesigner_resources");
			throw new IllegalStateException(s);			
		}

		ImportSettingRVTNative.jni_SetMaterialLibraryPath(getHandle(), value);
	}

	/**
	 设置是否忽略空字段。
	 
	*/
	public void setIgnoreEmptyField(boolean value)
	{
		if (getHandle() == 0)
		{
			String s=InternalResource.loadString("setIgnoreEmptyField", "Handle_ObjectHasBeenDisposed", "ThreeDDesigner_resources");
			throw new IllegalStateException(s);			
		}

		ImportSettingRVTNative.jni_SetIgnoreEmptyField(getHandle(), value);
	}

	/**
	 设置是否导出 PBR 材质。
	 
	*/
	public void setExportPBRMaterials(boolean value)
	{
		if (getHandle() == 0)
		{
			String s=InternalResource.loadString("setExportPBRMaterials", "Handle_ObjectHasBeenDisposed", "ThreeDDesigner_resources");
			throw new IllegalStateException(s);			
		}

		ImportSettingRVTNative.jni_SetExportPBRMaterials(getHandle(), value);
	}

	/**
	 设置是否导入线。
	 
	*/
	public void setImportLines(boolean value)
	{
		if (getHandle() == 0)
		{
			String s=InternalResource.loadString("setImportLines", "Handle_ObjectHasBeenDisposed", "ThreeDDesigner_resources");
			throw new IllegalStateException(s);			
		}

		ImportSettingRVTNative.jni_SetImportLines(getHandle(), value);
	}

	/**
	 设置随主文件一起导入的链接文件。
	 
	*/
	public void setLinkFiles(String[] value)
	{
		if (getHandle() == 0)
		{
			String s=InternalResource.loadString("setLinkFiles", "Handle_ObjectHasBeenDisposed", "ThreeDDesigner_resources");
			throw new IllegalStateException(s);			
		}

		// The array is passed to native code as it stands, with no length or null check on the
		// Java side.
		ImportSettingRVTNative.jni_SetLinkFiles(getHandle(), value);
	}

	/** 
	 设置由客户端进程导入时的参数文件路径和已处理的数目。
	 
	*/
	public void setClientInfo(String paramFile, int handledNum)
	{
		if (getHandle() == 0)
		{
			String s=InternalResource.loadString("setClientInfo", "Handle_ObjectHasBeenDisposed", "ThreeDDesigner_resources");
			throw new IllegalStateException(s);			
		}

		// Both values are passed in one native call.
		ImportSettingRVTNative.jni_SetClientInfo(getHandle(), paramFile, handledNum);
	}

	/** 
	 销毁此对象，对 RVT 模型的导入设置进行回收
	 
	*/
	public void dispose()
	{
		// Deletes the native settings only when this object is disposable and still holds a
		// handle; a zero handle is skipped.
		if (getIsDisposable())
		{
			if (getHandle() != 0)
			{
				// jni_Delete needs the handle, so it runs before clearHandle.
				ImportSettingRVTNative.jni_Delete(getHandle());
				clearHandle();
			}
		}
		else
		{
			// A non-disposable instance throws an exception rather than leaving its handle in
			// place.
			String s=InternalResource.loadString("dispose()", "Handle_UndisposableObject", "ThreeDDesigner_resources");
			throw new UnsupportedOperationException(s);			
		}
	}
}
