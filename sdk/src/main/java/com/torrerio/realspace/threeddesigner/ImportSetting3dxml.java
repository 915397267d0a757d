/*
 * Import settings for 3DXML models, backed by a native object that the constructor allocates and
 * registers as this object's handle. Because getFileType returns Model3DXML, every inherited
 * accessor also takes the native path. Position and heading are read from and written to that
 * native object. dispose frees it and zeroes the handle, and from then on each accessor throws
 * IllegalStateException.
 */
package com.torrerio.realspace.threeddesigner;

import com.torrerio.data.Point3D;

/** 
 3D-XML格式文件导入设置类。此类的主要作用：设置导入3dxml文件中模型对象的放置位置和方向角。
 
**/
public class ImportSetting3dxml extends ImportSetting3D
{
	public ImportSetting3dxml()
	{
		this.setHandle(ImportSetting3dxmlNative.jni_New(), true);
	}
	
	@Override
	protected FileType getFileType()
	{
		return FileType.Model3DXML;
	}
	
	/** 
	 设置或获取导入的3dxml模型的放置位置。
	 
	*/
	public Point3D getPosition()
	{
		if (this.getHandle() == 0)
		{
			String s=InternalResource.loadString("getPosition)", "Handle_ObjectHasBeenDisposed", "ThreeDDesigner_resources");
			throw new IllegalStateException(s);			
		}

		// Native code returns x, y and z in that order as a double array.
		double[] position = ImportSetting3dxmlNative.jni_GetPosition(getHandle());
		return new Point3D(position[0], position[1], position[2]);
	}
	public void setPosition(Point3D value)
	{
		if (this.getHandle() == 0)
		{
			String s=InternalResource.loadString("setPosition)", "Handle_ObjectHasBeenDisposed", "ThreeDDesigner_resources");
			throw new IllegalStateException(s);			
		}

		// A null value throws NullPointerException before any native call is made.
		ImportSetting3dxmlNative.jni_SetPosition(this.getHandle(), value.getX(), value.getY(), value.getZ());
	}
	
	/** 
	 设置或获取导入的3dxml模型的方向角。
	 
	*/
	public double getHeading()
	{
		if (getHandle() == 0)
		{
			String s=InternalResource.loadString("getHeading)", "Handle_ObjectHasBeenDisposed", "ThreeDDesigner_resources");
			throw new IllegalStateException(s);			
		}

		return ImportSetting3dxmlNative.jni_GetHeading(getHandle());
	}
	public void setHeading(double value)
	{
		if (this.getHandle() == 0)
		{
			String s=InternalResource.loadString("setHeading)", "Handle_ObjectHasBeenDisposed", "ThreeDDesigner_resources");
			throw new IllegalStateException(s);			
		}

		ImportSetting3dxmlNative.jni_SetHeading(this.getHandle(), value);
	}
	
	
	/** 
	 销毁此对象，对3dxml格式的模型的设置进行回收
	 
	*/
	public  void dispose()
	{
		// A second dispose is harmless because the zero handle skips the delete. A non-disposable
		// setting throws UnsupportedOperationException even when its handle is already cleared.
		if (getIsDisposable())
		{
			if (getHandle() != 0)
			{
				// The delete must run before clearHandle, which zeroes the handle that jni_Delete
				// needs.
				ImportSetting3dxmlNative.jni_Delete(getHandle());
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
