/*
 * Import settings for DGN 3D models, backed by a native object allocated in the constructor.
 * Because getFileType returns ModelDGN, the inherited accessors also use the native path. Position
 * and material library path can be read and written. Line import, linked model path and client
 * info can only be set. Every method first checks the handle and throws IllegalStateException once
 * dispose has zeroed it.
 */
package com.torrerio.realspace.threeddesigner;

import com.torrerio.data.Point3D;

/** 
 DGN 三维模型数据导入设置类。一般用于设置导入DGN三维模型文件中模型对象的放置位置和贴图材质路径等。
 
*/
public class ImportSettingDGN3DModel extends ImportSetting3D
{
	/** 
	 DGN 三维模型数据导入设置类构造函数。获取一个DGN三维模型数据导入设置实例。
	 
	*/
	public ImportSettingDGN3DModel()
	{
		// The native object allocated here is freed only by dispose.
		setHandle(ImportSettingDGN3DModelNative.jni_New(), true);
	}
	
	@Override
	protected FileType getFileType()
	{
		return FileType.ModelDGN;
	}
	
	/** 
	 设置或获取导入dgn数据的放置位置。
	 
	*/
	public Point3D getPosition()
	{
		if (getHandle() == 0)
		{
			String s=InternalResource.loadString("getPosition", "Handle_ObjectHasBeenDisposed", "ThreeDDesigner_resources");
			throw new IllegalStateException(s);			
		}

		// Index 0, 1 and 2 of the returned array are x, y and z.
		double[] position = ImportSettingDGN3DModelNative.jni_GetPosition(getHandle());
		return new Point3D(position[0], position[1], position[2]);
	}
	public void setPosition(Point3D value)
	{
		if (getHandle() == 0)
		{
			String s=InternalResource.loadString("setPosition", "Handle_ObjectHasBeenDisposed", "ThreeDDesigner_resources");
			throw new IllegalStateException(s);			
		}

		// Each coordinate is passed as a separate double, and a null point throws
		// NullPointerException before the native call.
		ImportSettingDGN3DModelNative.jni_SetPosition(getHandle(),value.getX(), value.getY(), value.getZ());
	}
	
	/** 
	 设置或获取导入DGN三维模型数据的材质文件路径。
	 
	*/
	public String getMaterialLibraryPath()
	{
		if (getHandle() == 0)
		{
			String s=InternalResource.loadString("getMaterialLibraryPath", "Handle_ObjectHasBeenDisposed", "ThreeDDesigner_resources");
			throw new IllegalStateException(s);			
		}

		// The path is held only on the native side; this class keeps no Java copy.
		return ImportSettingDGN3DModelNative.jni_GetMaterialLibraryPath(getHandle());
	}
	public void setMaterialLibraryPath(String value)
	{
		if (getHandle() == 0)
		{
			String s=InternalResource.loadString("setMaterialLibraryPath", "Handle_ObjectHasBeenDisposed", "ThreeDDesigner_resources");
			throw new IllegalStateException(s);			
		}

		ImportSettingDGN3DModelNative.jni_SetMaterialLibraryPath(getHandle(), value);
	}

	/** 
	 设置是否导入DGN三维模型数据中的线。
	 
	*/
	public void setImportLines(boolean value)
	{
		if (getHandle() == 0)
		{
			String s=InternalResource.loadString("setImportLines", "Handle_ObjectHasBeenDisposed", "ThreeDDesigner_resources");
			throw new IllegalStateException(s);			
		}

		// There is no matching getter, so the native object is the only record of this value.
		ImportSettingDGN3DModelNative.jni_SetImportLines(getHandle(), value);
	}

	/** 
	 设置DGN三维模型数据的参考（链接）模型文件路径。
	 
	*/
	public void setLinkModelsFilePath(String value)
	{
		if (getHandle() == 0)
		{
			String s=InternalResource.loadString("setLinkModelsFilePath", "Handle_ObjectHasBeenDisposed", "ThreeDDesigner_resources");
			throw new IllegalStateException(s);			
		}

		// Like setImportLines, this value is write-only from Java.
		ImportSettingDGN3DModelNative.jni_SetLinkModelsFilePath(getHandle(), value);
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

		// Both values are forwarded in one call, and neither is checked or stored in Java.
		ImportSettingDGN3DModelNative.jni_SetClientInfo(getHandle(), paramFile, handledNum);
	}
	
	/** 
	 销毁此对象，对DGN模型数据导入的相关设置进行回收
	 
	*/
	public void dispose()
	{
		// A repeated call finds a zero handle and does nothing. A non-disposable instance throws
		// instead.
		if (getIsDisposable())
		{
			if (getHandle() != 0)
			{
				// The native delete needs the handle, so it runs before clearHandle zeroes it.
				ImportSettingDGN3DModelNative.jni_Delete(getHandle());
				clearHandle();
			}
		}
		else
		{
			String s=InternalResource.loadString("dispose()", "Handle_UndisposableObject", "ThreeDDesigner_resources");
			throw new UnsupportedOperationException(s);			
		}
	}
	
}
