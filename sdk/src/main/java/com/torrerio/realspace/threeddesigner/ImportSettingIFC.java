/*
 * Import settings for IFC models, backed by a native object allocated in the constructor. Because
 * getFileType returns ModelIFC, the inherited accessors take the native path as well. Position,
 * heading and model grouping are read from and written to the native object. Each accessor throws
 * IllegalStateException after dispose has zeroed the handle.
 */
package com.torrerio.realspace.threeddesigner;

import com.torrerio.data.Point3D;

/** 
 IFC格式的文件的导入设置类。此类的主要作用：设置导入IFC模型文件中模型对象的放置位置和是否打组。
 
**/
public class ImportSettingIFC extends ImportSetting3D
{
	/** 
	 构造函数，获取一个IFC格式的文件导入设置实例
	 
	*/
	public ImportSettingIFC()
	{
		this.setHandle(ImportSettingIFCNative.jni_New(), true);
	}
	
	@Override
	protected FileType getFileType()
	{
		return FileType.ModelIFC;
	}

	protected boolean isModelGrouped = true;

	/** 
	 设置或获取导入的IFC模型的放置位置。
	 
	*/
	public Point3D getPosition()
	{
		if (this.getHandle() == 0)
		{
			String s=InternalResource.loadString("getPosition)", "Handle_ObjectHasBeenDisposed", "ThreeDDesigner_resources");
			throw new IllegalStateException(s);			
		}

		// Native code returns x, y and z as a three-element double array in that order.
		double[] position = ImportSettingIFCNative.jni_GetPosition(getHandle());
		return new Point3D(position[0], position[1], position[2]);
	}
	public void setPosition(Point3D value)
	{
		if (this.getHandle() == 0)
		{
			String s=InternalResource.loadString("setPosition)", "Handle_ObjectHasBeenDisposed", "ThreeDDesigner_resources");
			throw new IllegalStateException(s);			
		}

		// A null point throws NullPointerException before native code is reached.
		ImportSettingIFCNative.jni_SetPosition(this.getHandle(), value.getX(), value.getY(), value.getZ());
	}

	/** 
	 设置或获取导入的IFC模型的方向角。
	 
	*/
	public double getHeading()
	{
		if (this.getHandle() == 0)
		{
			String s=InternalResource.loadString("getHeading)", "Handle_ObjectHasBeenDisposed", "ThreeDDesigner_resources");
			throw new IllegalStateException(s);			
		}

		// Heading is read from the native object and is not cached in Java.
		return ImportSettingIFCNative.jni_GetHeading(getHandle());
	}	
	public void setHeading(double value)
	{
		if (getHandle() == 0)
		{
			String s=InternalResource.loadString("setHeading)", "Handle_ObjectHasBeenDisposed", "ThreeDDesigner_resources");
			throw new IllegalStateException(s);			
		}

		ImportSettingIFCNative.jni_SetHeading(getHandle(), value);
	}
	

	/**
	 设置或获取是否对IFC文件中的几何体选择进行打组。
	 
	*/
	public boolean isModelGrouped()
	{
		if (getHandle() == 0)
		{
			String s=InternalResource.loadString("isModelGrouped)", "Handle_ObjectHasBeenDisposed", "ThreeDDesigner_resources");
			throw new IllegalStateException(s);			
		}

		// The answer comes from the native object, not from the isModelGrouped field above.
		return ImportSettingIFCNative.jni_IsModelGrouped(getHandle());
	}
	public void setModelGrouped(boolean value)
	{
		if (getHandle() == 0)
		{
			String s=InternalResource.loadString("setModelGrouped)", "Handle_ObjectHasBeenDisposed", "ThreeDDesigner_resources");
			throw new IllegalStateException(s);			
		}

		// The grouping choice is written to the native object only.
		ImportSettingIFCNative.jni_SetModelGrouped(getHandle(), value);
	}
	
	
	/** 
	 销毁此对象，对ifc格式的模型的设置进行回收
	 
	*/
	public void dispose()
	{
		// A second call sees a zero handle and does nothing. A non-disposable instance throws
		// UnsupportedOperationException.
		if (getIsDisposable())
		{
			if (getHandle() != 0)
			{
				// The native delete must run while the handle is still set, which is why
				// clearHandle follows it.
				ImportSettingIFCNative.jni_Delete(getHandle());			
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
