/*
 * Holds the import settings shared by all 3D model formats and sends each property to one of two
 * stores. The store is chosen by isCityGmlOrGim, which asks the subclass's getFileType override
 * whether the type is CityGML or ModelGIM. For those two types the values live in plain Java
 * fields and no native handle is needed. For every other type, source path, dataset name, import
 * mode and file type go through ImportSetting3DNative on the handle set by the subclass
 * constructor, and each call throws IllegalStateException once that handle is zero. Target
 * datasource and connection info always stay on the Java side, and setting either one to a
 * non-null value clears the other.
 */
package com.torrerio.realspace.threeddesigner;

import com.torrerio.data.Datasource;
import com.torrerio.data.DatasourceConnectionInfo;
import com.torrerio.data.InternalHandle;
import com.torrerio.data.InternalHandleDisposable;
import com.torrerio.data.PrjCoordSys;
import com.torrerio.data.SteppedListener;

import java.util.ArrayList;

/** 
 模型类数据导入设置的基类。模型类数据包含三维模型(包括3Dxml、ifc、dgn等格式)。
 模型的导入设置主要包括设置源文件路径、目标数据集名和目标数据源等。
 
**/
public abstract class ImportSetting3D extends InternalHandleDisposable
{
	/**
	 * Kept only in Java for every format. A non-null value here makes setTargetDatasource clear
	 * targetDatasourceConnectionInfo, and setting a connection info resets this to null, so after
	 * either setter at most one of the two is non-null.
	 */
	private Datasource targetDatasource;
	private String targetDatasetName;
	/**
	 * A clone made by cloneDatasourceConnectionInfo, not the caller's object. Its handle is
	 * cleared only when setTargetDatasourceConnectionInfo(null) runs, directly or through
	 * setTargetDatasource with a non-null value.
	 */
	private DatasourceConnectionInfo targetDatasourceConnectionInfo;
	/**
	 * Cached here for every format. For native-backed formats the setter also pushes the handle to
	 * native code, but the getter reads only this field.
	 */
	private PrjCoordSys targetPriCoordSys = null;
	/**
	 * Read and written only on the CityGML/GIM path. For the other formats the accessors go to
	 * native code, so this field and importMode keep their initial values.
	 */
	private String sourceFilePath = null;
	private ModelImportMode importMode = ModelImportMode.Append;
	private ArrayList<Boolean> booleanList;

	/**
	 * Package-private accessors that hand the list over by reference without copying it.
	 */
	ArrayList<Boolean> getBooleanList()
	{
		return this.booleanList;
	}
	void  setBooleanList(ArrayList<Boolean> booleanList)
	{
		this.booleanList=booleanList;
	}
	
	/**
	 * Drops the Java references and zeroes the handle, after which every native-backed accessor
	 * throws IllegalStateException. It does not free native memory itself, so subclass dispose
	 * calls jni_Delete first and then this.
	 */
	@Override
	protected void clearHandle()
	{
		this.targetDatasourceConnectionInfo=null;
		if (this.targetPriCoordSys!=null)
		{
			this.targetPriCoordSys = null;
		}

		setHandle(0);
	}

	/**
	 * The base returns NONE, so isCityGmlOrGim is false and every accessor takes the native path.
	 * Subclasses override this to choose the store.
	 */
	protected FileType getFileType()
	{
		return FileType.NONE;
	}
	
	/** 
	 将数据导入源文件转换为对应的导入源文件类型。
	 @param xmlFileType 数据导入源文件类型。
	 @return 返回转换后的FileType，共享数据类型。
	 
	**/
	public FileType toFileType(XmlFileType xmlFileType)
	{		
		FileType result = FileType.NONE;
		// GIM settings return ModelGIM whatever the argument is. CityGML settings fall through
		// with NONE.
		if (this.isCityGmlOrGim())
		{
			if (this instanceof ImportSettingGIM)
			{
				result = FileType.ModelGIM;
			}
		}
		else
		{
			if (this.getHandle() == 0)
			{
				String s=InternalResource.loadString("toFileType)", "Handle_ObjectHasBeenDisposed", "ThreeDDesigner_resources");
				throw new IllegalStateException(s);			
			}

			// Native code answers with an integer: 1, 2 and 5 become Model3DXML, ModelIFC and
			// ModelRVM, and any other value becomes NONE. For example, 2 yields ModelIFC.
			int temp = ImportSetting3DNative.jni_ToUGFileType(this.getHandle(), xmlFileType.value());
			if (temp == 1)
			{
				result = FileType.Model3DXML;
			}
			else if (temp == 2)
			{
				result = FileType.ModelIFC;
			}
			else if (temp == 5)
			{
				result = FileType.ModelRVM;
			}
			else
			{
				result = FileType.NONE;
			}

		}
		return result;
	}
	
	/** 
	 将共享文件的文件类型转化为对应的服务端数据导入类型。
	 @param fileType 共享数据文件类型。
	 @return 返回转化后的服务端数据导入类型。
	 
	*/
	public XmlFileType toXmlFileType(FileType fileType)
	{	
		XmlFileType xmlFileType = XmlFileType.NONE;
		// The GIM short-cut mirrors toFileType, so no handle is needed for that format.
		if (this.isCityGmlOrGim())
		{
			if (this instanceof ImportSettingGIM)
			{
				xmlFileType = XmlFileType.ModelGIM;
			}
		}
		else
		{
			if (this.getHandle() == 0)
			{
				String s=InternalResource.loadString("toXmlFileType)", "Handle_ObjectHasBeenDisposed", "ThreeDDesigner_resources");
				throw new IllegalStateException(s);				
			}

			// Uses the same code table as toFileType in the other direction. For example, a native
			// answer of 5 yields XmlFileType.ModelRVM.
			int temp = ImportSetting3DNative.jni_ToFileType(this.getHandle(), fileType.value());
			if (temp == 1)
			{
				xmlFileType = XmlFileType.Model3DXML;
			}
			else if (temp == 2)
			{
				xmlFileType = XmlFileType.ModelIFC;
			}
			else if (temp == 5)
			{
				xmlFileType = XmlFileType.ModelRVM;
			}
			else
			{
				xmlFileType = XmlFileType.NONE;
			}

		}
		return xmlFileType;
	}
	
	/** 
	 获取或设置源文件的路径
	 
	*/
	
	public String getSourceFilePath()
	{
		// For CityGML/GIM this returns the Java field even when no handle exists. Otherwise the
		// path is read from the native object.
		if (isCityGmlOrGim())
		{
			return this.sourceFilePath;
		}
		else
		{
			if (getHandle() == 0)
			{
				String s=InternalResource.loadString("getSourceFilePath)", "Handle_ObjectHasBeenDisposed", "ThreeDDesigner_resources");
				throw new IllegalStateException(s);					
			}
			return ImportSetting3DNative.jni_GetSourceFilePath(getHandle());
		}
	}
	public void setSourceFilePath(String value)
	{
		if (isCityGmlOrGim())
		{
			this.sourceFilePath = value;
		}
		else
		{
			if (getHandle() == 0)
			{
				String s=InternalResource.loadString("setSourceFilePath)", "Handle_ObjectHasBeenDisposed", "ThreeDDesigner_resources");
				throw new IllegalStateException(s);					
			}
			ImportSetting3DNative.jni_SetSourceFilePath(getHandle(), value);
		}
	}
	
	/** 
	 获取或设置目标数据集名
	 
	*/
	
	public String getTargetDatasetName()
	{
		if (isCityGmlOrGim())
		{
			return this.targetDatasetName;
		}
		else
		{
			if (getHandle() == 0)
			{
				String s=InternalResource.loadString("getTargetDatasetName)", "Handle_ObjectHasBeenDisposed", "ThreeDDesigner_resources");
				throw new IllegalStateException(s);					
			}
			return ImportSetting3DNative.jni_GetTargetDatasetName(getHandle());
		}
	}
	public void setTargetDatasetName(String value)
	{
		if (isCityGmlOrGim())
		{
			this.targetDatasetName = value;
		}
		else
		{
			if (getHandle() == 0)
			{
				String s=InternalResource.loadString("setTargetDatasetName)", "Handle_ObjectHasBeenDisposed", "ThreeDDesigner_resources");
				throw new IllegalStateException(s);					
			}
			ImportSetting3DNative.jni_SetTargetDatasetName(getHandle(), value);
		}
	}

	/** 
	 获取源文件的类型。
	 
	*/
	
	public XmlFileType getSourceFileType()
	{
		XmlFileType result = null;
		if (this.isCityGmlOrGim())
		{
			if (this instanceof ImportSettingGIM)
			{
				result = XmlFileType.ModelGIM;
			}
			else
			{
				result = XmlFileType.NONE;
			}
		}
		else
		{
			if (this.getHandle() == 0)
			{
				String s=InternalResource.loadString("getSourceFileType)", "Handle_ObjectHasBeenDisposed", "ThreeDDesigner_resources");
				throw new IllegalStateException(s);					
			}

			// This native call uses a different code set from toFileType: 518, 519 and 524 map to
			// Model3DXML, ModelIFC and ModelRVM, and anything else maps to NONE.
			int type = ImportSetting3DNative.jni_GetSourceFileType(getHandle());
			if (type == 518)
			{
				result = XmlFileType.Model3DXML;
			}
			else if (type == 519)
			{
				result = XmlFileType.ModelIFC;
			}
			else if (type == 524)
			{
				result = XmlFileType.ModelRVM;
			}
			else
			{
				result = XmlFileType.NONE;
			}
		}
		return result;
	}
	
	/** 
	 获取或设置导入三维模型数据的导入模式。
	 
	*/
	
	public ModelImportMode getImportMode()
	{
		if (this.isCityGmlOrGim())
		{
			return importMode;
		}
		else//native实现 
		{
			if (this.getHandle() == 0)
			{
				String s=InternalResource.loadString("getImportMode)", "Handle_ObjectHasBeenDisposed", "ThreeDDesigner_resources");
				throw new IllegalStateException(s);					
			}
			int nativeValue = ImportSetting3DNative.jni_GetImportMode(this.getHandle());
			// InternalEnum.parseUGCValue turns the native integer back into a ModelImportMode.
			// setImportMode sends value() the other way.
			return (ModelImportMode)InternalEnum.parseUGCValue(ModelImportMode.class, nativeValue);
		}
	}
	public void setImportMode(ModelImportMode value)
	{
		if (this.isCityGmlOrGim())
		{
			this.importMode = value;
		}
		else//native实现 
		{
			if (this.getHandle() == 0)
			{
				String s=InternalResource.loadString("setImportMode)", "Handle_ObjectHasBeenDisposed", "ThreeDDesigner_resources");
				throw new IllegalStateException(s);					
			}
			int modelImport = value.value();
			ImportSetting3DNative.jni_SetImportMode(getHandle(), modelImport);
		}		
	}
	
	
	
	
	/** 
	 获取或设置目标数据源的连接信息。
	 
	*/	
	
	public DatasourceConnectionInfo getTargetDatasourceConnectionInfo()
	{
		// The value is Java-side for every format. The handle check applies only to native-backed
		// formats, so CityGML/GIM settings return it without a handle.
		if (!this.isCityGmlOrGim() && getHandle() == 0)
		{
			String s=InternalResource.loadString("getTargetDatasourceConnectionInfo()", "Handle_ObjectHasBeenDisposed", "ThreeDDesigner_resources");
			throw new IllegalStateException(s);				
		}

		return this.targetDatasourceConnectionInfo;
	}
	public void setTargetDatasourceConnectionInfo(DatasourceConnectionInfo value)
	{
		if (!this.isCityGmlOrGim() && getHandle() == 0)
		{
			String s=InternalResource.loadString("setTargetDatasourceConnectionInfo()", "Handle_ObjectHasBeenDisposed", "ThreeDDesigner_resources");
			throw new IllegalStateException(s);			
		}
		// Passing null releases the held clone's handle. A non-null value must carry a nonzero
		// handle, or IllegalStateException is thrown and the current value is left unchanged.
		if (value == null)
		{
			if (this.targetDatasourceConnectionInfo != null)
			{				
				InternalDatasourceConnectionInfo.clearHandle(this.targetDatasourceConnectionInfo);
				this.targetDatasourceConnectionInfo = null;
			}
		}
		else
		{
			if (InternalHandle.getHandle(value) ==0)
			{
				String s=InternalResource.loadString("setTargetDatasourceConnectionInfo(DatasourceConnectionInfo connectionInfo)", "Datasources_ConnectionInfoIsInvalid", "ThreeDDesigner_resources");
				throw new IllegalStateException(s);				
			}
			// The clone lets the caller dispose its own object. The following
			// setTargetDatasource(null) does not recurse back here, because that setter clears
			// connection info only for a non-null datasource.
			this.targetDatasourceConnectionInfo = cloneDatasourceConnectionInfo(value);
			setTargetDatasource(null);
		}
	}
	
	/** 
	 获取或设置目标数据源。
	 
	*/
	
	public Datasource getTargetDatasource()
	{
		if (!this.isCityGmlOrGim() && getHandle() == 0)
		{
			String s=InternalResource.loadString("getTargetDatasource()", "Handle_ObjectHasBeenDisposed", "ThreeDDesigner_resources");
			throw new IllegalStateException(s);				
		}

		return this.targetDatasource;
	}
	public void setTargetDatasource(Datasource value)
	{
		if (!this.isCityGmlOrGim() && getHandle() == 0)
		{
			String s=InternalResource.loadString("setTargetDatasource(Datasource datasource)", "Handle_ObjectHasBeenDisposed", "ThreeDDesigner_resources");
			throw new IllegalStateException(s);				
		}
		this.targetDatasource = value;

		// Only a non-null datasource clears the connection info (and its clone's handle). Passing
		// null leaves any stored connection info in place.
		if (this.targetDatasource !=null)
		{
			this.setTargetDatasourceConnectionInfo(null);
		}
	}
	
	/** 
	 获取或设置目标坐标系。
	 
	*/
	
	public PrjCoordSys getTargetPriCoordSys()
	{
		if (!isCityGmlOrGim() && getHandle() == 0)
		{
			String s=InternalResource.loadString("getTargetPriCoordSys", "Handle_ObjectHasBeenDisposed", "ThreeDDesigner_resources");
			throw new IllegalStateException(s);			
		}
		return this.targetPriCoordSys;
	}
	public void setTargetPriCoordSys(PrjCoordSys value)
	{
		if (!isCityGmlOrGim())
		{
			if (getHandle() == 0)
			{
				String s=InternalResource.loadString("setTargetPriCoordSys", "Handle_ObjectHasBeenDisposed", "ThreeDDesigner_resources");
				throw new IllegalStateException(s);				
			}
			// Native code receives the coordinate system's handle. The Java field below is then
			// set for every format, so the getter returns the same object that was passed in.
			long temp = InternalHandle.getHandle(value);
			ImportSetting3DNative.jni_SetTargetPriCoordSys(getHandle(), temp);
		}

		this.targetPriCoordSys = value;
	}

	protected DatasourceConnectionInfo cloneDatasourceConnectionInfo(DatasourceConnectionInfo source)
	{
		// Wraps a native copy of source's handle and marks it disposable, so this settings object
		// holds its own releasable copy.
		DatasourceConnectionInfo clone = InternalDatasourceConnectionInfo.createInstance(ImportSetting3DNative.jni_CloneDatasourceConnectionInfo(InternalHandle.getHandle(source)));
		InternalHandleDisposable.setIsDisposable(clone, true);
		InternalHandleDisposable.makeSureNativeObjectLive(clone);
		InternalHandleDisposable.makeSureNativeObjectLive(source);
		return clone;
	}
	
	/**
	 * The default yields null. ImportSettingGIM overrides it and returns a non-null array.
	 */
	protected String[] run()
	{
		return null;
	}
	
	/** 
	 添加导入进度的监听器。在 Java 端执行导入的设置（如 CityGML）重写此方法。
	 
	*/
	public synchronized void addSteppedListener(SteppedListener steppedListener)
	{
	}
	
	/** 
	 移除导入进度的监听器。
	 
	*/
	public synchronized void removeSteppedListener(SteppedListener steppedListener)
	{
	}
	
	/** 
	 是否由客户端进程（如 DataImport3DClient）执行导入。
	 
	*/
	boolean m_bRunInClient = false;
	
	/** 
	 设置是否由客户端进程执行导入，并告知引擎。
	 
	*/
	void SetRunInClient(boolean value)
	{
		// The Java flag is stored before the handle check, so even a disposed native setting
		// records it before the exception. For native formats the value is also forwarded to the
		// engine.
		this.m_bRunInClient = value;
		if (!this.isCityGmlOrGim())
		{
			if (getHandle() == 0)
			{
				String s=InternalResource.loadString("SetRunInClient)", "Handle_ObjectHasBeenDisposed", "ThreeDDesigner_resources");
				throw new IllegalStateException(s);
			}
			ImportSetting3DNative.jni_SetRunInClient(getHandle(), value);
		}
	}
	
	// CityGML 与 GIM 的设置保存在 Java 端，不经过本地句柄
	private boolean isCityGmlOrGim() {
		// Both store-routing decisions in this class depend on this test, so a subclass picks its
		// storage only by what getFileType returns.
		return getFileType() == FileType.CityGML || getFileType() == FileType.ModelGIM;
	}
	
}
