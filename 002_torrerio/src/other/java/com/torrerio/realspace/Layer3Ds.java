/*
 * Keeps a Java list of Layer3D wrappers that mirrors the native layer collection behind this
 * object's handle, so that each position in the list matches the same position in the native
 * collection. The constructor builds that list from the native count and each layer's type. Every
 * add, insert, remove and move calls the native side first. Only when the native call returns a
 * non-zero handle or true does the method change the list at the same position and notify the
 * matching listeners. The overloads that take a layer name check the name, delegate to the unnamed
 * overload, then rename the result. Clearing the handle cascades to every wrapped layer and leaves
 * the object unusable.
 */
package com.torrerio.realspace;

import com.torrerio.data.Dataset;
import com.torrerio.data.DatasetType;
import com.torrerio.data.DatasetVector;
import com.torrerio.data.InternalHandle;
import com.torrerio.data.License;
import com.torrerio.data.Workspace;

import java.io.File;
import java.util.ArrayList;
import java.util.Vector;

public class Layer3Ds extends InternalHandle {
	
	/**
	 * Owning scene; it supplies the workspace used to resolve datasets and the license checked
	 * before each add or insert. It is set to null by clearHandle.
	 */
	private Scene scene = null;
	/**
	 * Wrappers in the same order as the native layers. get(int) reads from this list, while the
	 * bounds checks use the native count, so every mutation below applies the same change here
	 * after the native call succeeds.
	 */
	private ArrayList<Layer3D> layers = null;
	
	/**
	 * Created only when the first listener is registered; the fire methods skip the event while it
	 * is still null.
	 */
	transient Vector m_layerAddedListeners;			//图层添加事件监听器的集合
	transient Vector m_layerRemovedListeners;			//图层移除事件监听器的集合
	
	/**
	 * The five typed listener vectors follow the same lazy pattern, each paired with an add, a
	 * remove and a protected fire method near the end of the class.
	 */
	transient Vector<Layer3DCaptionChangedListener> m_layer3DCaptionChangedListeners;
	transient Vector<Layer3DSelectableChangedListener>  m_layer3DSelectableChangedListeners;
	transient Vector<Layer3DEditableChangedListener> m_layer3DEditableChangedListeners;
	transient Vector<Layer3DVisibleChangedListener> m_layer3DVisibleChangedListeners;
	transient Vector<Layer3DAlwaysRenderChangedListener> m_layer3DAlwaysRenderChangedListeners;
		
	/**
	 * Builds the wrapper list by walking the native layers in index order. An index whose native
	 * handle is 0 gets no wrapper.
	 */
	@SuppressWarnings("unchecked")
	Layer3Ds(long handle, Scene scene) {
		// The handle must be set before getCount, which throws IllegalStateException while the
		// handle is 0.
		this.setHandle(handle);
		layers = new ArrayList<Layer3D>();
		this.scene = scene;
		Workspace workspace = scene.getWorkspace();
		
		int curCount = getCount();		
		for (int i = 0; i < curCount; i++) {
			long layerHandle = Layer3DsNative.jni_GetItemByIndex(this.getHandle(), i);
			if (layerHandle != 0) {
				String layerName = null;
				Layer3D layer3D = null;
				int layerTypeValue = Layer3DNative.jni_GetType(layerHandle);
				// Converts the native integer type into the Layer3DType enum, which chooses the
				// wrapper class below.
				Layer3DType layer3DType = (Layer3DType) InternalEnum.parse(Layer3DType.class, layerTypeValue);
				// Dataset layers need a managed Dataset object, which is resolved from the scene's
				// workspace using the native dataset handle.
				if (layer3DType.equals(Layer3DType.DATASET)) {
					String datasourceAlias = Layer3DNative.jni_GetDatasourceAlias(layerHandle);
					long datasetHandle = Layer3DNative.jni_GetDataset(layerHandle);
					Dataset dataset = InternalToolkitSpace.toMangedDataset(workspace, datasetHandle);
					layer3D = new Layer3DDataset(layerHandle, dataset, this);

				} else if (layer3DType.equals(Layer3DType.MAP)) {
					layerName = Layer3DNative.jni_GetName(layerHandle);
					// Map layers get their own wrapper, and all other types go through the Layer3D
					// factory keyed by type.
					layer3D = new Layer3DMap(layerHandle, this);

				} else {
					layer3D = Layer3D.createInstance(layerHandle, this, layer3DType);
					
				}
				// Appending in native index order keeps list position i matched to native index i.
				layers.add(layer3D);
			}
		}
	}
	
	
	/**
	 * @return layer3D的个数
	 */
	public int getCount() {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("getCount()", "Handle_ObjectHasBeenDisposed", "realspace_resources");			
			throw new IllegalStateException(message);
		}
		return Layer3DsNative.jni_GetCount(getHandle());
		
	}

	
	/**
	 * 获取Layer3Ds中索引为index的图层。
	 * @param index
	 * @return
	 */
	public Layer3D get(int index) {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("get(int index)", "Handle_ObjectHasBeenDisposed", "realspace_resources");			
			throw new IllegalStateException(message);
		}
		// 这里要判断参数是否合法
		if (index < 0 || index >= this.getCount()) {
			String message = InternalResource.loadString("index", "Global_IndexOutOfBounds", "realspace_resources");				
			throw new IndexOutOfBoundsException(message);
		}
		return this.layers.get(index);
	}

	/**
	 * 获取Layer3Ds中图层名称为layerName 的图层。
	 * @param String layerName
	 * @return Layer3D
	 */
	public Layer3D get(String layerName) {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("get(String name)", "Handle_ObjectHasBeenDisposed", "realspace_resources");			
			throw new IllegalStateException(message);
		}
		
		Layer3D layer3D = null;
		for (int i = 0; i < this.layers.size(); i++) {
			if(this.layers.get(i).getName().equals(layerName))
			{
				layer3D = this.layers.get(i);
				break;
			}
		}
		
		return layer3D;
	}
	
	
	
	/**
	 * 将数据集添加到Layer3Ds中，返回一个Layer3D对象
	 * @param dataset
	 * @return
	 */
	public Layer3DDataset add(Dataset dataset, Layer3DSetting layer3DSetting, boolean top) {
		checkLicense();
		if (getHandle() == 0) {
			String message = InternalResource.loadString("add(Dataset  dataset, Layer3DSetting layer3DSetting,boolean addToHead)", "Handle_ObjectHasBeenDisposed", "realspace_resources");		
			throw new IllegalStateException(message);
		}
		if (dataset == null) {
			String message = InternalResource.loadString("dataset", "Global_ArgumentNull", "realspace_resources");				
			throw new IllegalArgumentException(message);
		}

		if (InternalHandle.getHandle((dataset)) == 0) {
			String message = InternalResource.loadString("dataset", "GlobalArgument_ObjectHasBeenDisposed", "realspace_resources");				
			throw new IllegalArgumentException(message);
		}
		
		// A null setting skips this check. Otherwise a vector dataset needs a VECTOR setting, an
		// IMAGE dataset an IMAGE setting and a GRID dataset a GRID setting. For example, a vector
		// dataset paired with an IMAGE setting is rejected.
		if (layer3DSetting != null) {
			if ((InternalDataset.getIsVector(dataset) && !layer3DSetting.getType().equals(Layer3DSettingType.VECTOR))
					|| (dataset.getType().equals(DatasetType.IMAGE) && !layer3DSetting.getType().equals(Layer3DSettingType.IMAGE))
					|| (dataset.getType().equals(DatasetType.GRID) && !layer3DSetting.getType().equals(Layer3DSettingType.GRID))) {
				String message = InternalResource.loadString("dataset", "Layer3Ds_AddDatasetTypeAndLayer3DTypeIsNotMatching", "realspace_resources");				
				throw new IllegalArgumentException(message);
			}
		}
		
		Workspace workspace = dataset.getDatasource().getWorkspace();
		Workspace workspace2 = this.scene.getWorkspace();
		// The two workspaces are compared by native handle, not by Java object identity, so two
		// wrappers over the same native workspace pass.
		if (InternalHandle.getHandle(workspace) != InternalHandle.getHandle(workspace2)) {
			String message = InternalResource.loadString("dataset", "Layer3Ds_TheWorkspaceOfDatasetShouldBeTheSameAsScene", "realspace_resources");				
			throw new IllegalArgumentException(message);		
		}
		// The workspace is registered with the native collection before the add, which then finds
		// the dataset by its full name.
		Layer3DsNative.jni_SetDatasource(this.getHandle(), InternalHandle.getHandle(workspace));
		String fullName = "";
		String datasetFullName = dataset.getName();
		// The native side identifies the dataset as name@alias; a dataset "Roads" in a datasource
		// aliased "City" becomes "Roads@City".
		datasetFullName = datasetFullName +"@"+dataset.getDatasource().getAlias();

		fullName = datasetFullName;
		
		Layer3DDataset layer3DDataset = null;
		long nativeHandle = 0;
		// The flag is true only for vector datasets with at most 3000 records. A count of 3000
		// gives true and 3001 gives false, and non-vector datasets always pass false.
		boolean needCreateFIB = false;
		if(InternalDataset.getIsVector(dataset))
		{
			if(((DatasetVector)dataset).getRecordCount()<=3000 )
			{
				needCreateFIB = true;
			}
		}
		nativeHandle = Layer3DsNative.jni_Add(this.getHandle(), Layer3DType.DATASET.value(), datasetFullName, top,needCreateFIB);

		// A zero handle means the native add failed. The method then returns null without touching
		// the list or firing an event.
		if(nativeHandle!=0)
		{
			layer3DDataset = new Layer3DDataset(nativeHandle,dataset,this);	
			
			// top places the layer at index 0, matching where the native add put it. Otherwise it
			// is appended.
			if (top == true) {
				this.layers.add(0, layer3DDataset);
			} else {
				this.layers.add(layer3DDataset);
			}			
			// The setting is applied after the wrapper exists and before the event fires, so
			// listeners see the configured layer.
			if(layer3DSetting != null)
			{
				layer3DDataset.setAdditionalSetting(layer3DSetting);
			}
			
			this.fireLayer3DAdded(new Layer3DAddedEvent(this,layer3DDataset));			
		}
		

		return layer3DDataset;
	}
	
	
	
	/**
	 * 用于添加图层文件或数据
	 * @param dataName 数据名称或文件路径
	 * @param layer3DType 图层类型
	 * @param top 指定 Layer3D 在 Layer3Ds 中的顺序 
	 * @return
	 */
	public Layer3D add(String dataName, Layer3DType layer3DType, boolean top) {
		checkLicense();
		if (getHandle() == 0) {
			String message = InternalResource.loadString("add(String file,boolean addToHead)", "Handle_ObjectHasBeenDisposed", "realspace_resources");				
			throw new IllegalStateException(message);
			
		}
		if((layer3DType.equals(Layer3DType.KML)||layer3DType.equals(Layer3DType.IMAGEFILE)||layer3DType.equals(Layer3DType.MODEL))) {
			File layerFile = new File(dataName);
			if(!layerFile.exists()) {
				String message = InternalResource.loadString("", "Global_PathIsNotValid", "realspace_resources");				
				throw new IllegalArgumentException(message);
			}
		}
		if(!checkDataNameAndType(dataName,layer3DType,""))
		{
			String message = InternalResource.loadString("layerType", "Layer3Ds_AddDataNameAndLayer3DTypeIsNotMatching", "realspace_resources");				
			throw new IllegalArgumentException(message);
		}
		Layer3D layer = null;
		// Non-dataset layers always pass false for the record-count flag used by the dataset
		// overloads.
		long nativeHandle = Layer3DsNative.jni_Add(this.getHandle(), layer3DType.value(), dataName, top,false);
		if(nativeHandle!=0)
		{
			
			//根据type创建layer3d
			layer = Layer3D.createInstance(nativeHandle, this, layer3DType);
			if (top == true) {
				this.layers.add(0, layer);
			} else {
				this.layers.add(layer);
			}
			this.fireLayer3DAdded(new Layer3DAddedEvent(this,layer));
		}

		
		return layer;
	}
	
	/**
	 * 将数据集添加到Layers3DS中并根据Theme3D渲染
	 * @param dataset
	 * @param theme3D
	 * @param top
	 * @return
	 */
	public Layer3DDataset add(Dataset dataset, Theme3D theme3D, boolean top) {
		checkLicense();
        if (this.getHandle() == 0) {
			String message = InternalResource.loadString("add(Dataset dataset, Theme3D theme3D, boolean addToHead)", "Handle_ObjectHasBeenDisposed", "realspace_resources");				
			throw new IllegalStateException(message);
		}
        if (dataset==null) {
			String message = InternalResource.loadString("dataset", "Global_ArgumentNull", "realspace_resources");				
			throw new IllegalArgumentException(message);
		}
        if (InternalHandle.getHandle((dataset)) == 0) {
			String message = InternalResource.loadString("dataset", "GlobalArgument_ObjectHasBeenDisposed", "realspace_resources");				
			throw new IllegalArgumentException(message);
		}
        if (theme3D !=null) {
			if (InternalHandle.getHandle((theme3D)) == 0) {
				String message = InternalResource.loadString("theme3D", "GlobalArgument_ObjectHasBeenDisposed", "realspace_resources");				
				throw new IllegalArgumentException(message);
			}
		}
        
      Workspace workspace = dataset.getDatasource().getWorkspace();
      Workspace workspace2 = this.scene.getWorkspace();
      if (InternalHandle.getHandle((workspace)) != InternalHandle.getHandle((workspace2))) {
			String message = InternalResource.loadString("dataset", "Layer3Ds_TheWorkspaceOfDatasetShouldBeTheSameAsScene", "realspace_resources");				
			throw new IllegalArgumentException(message);	
		}
        Layer3DsNative.jni_SetDatasource(this.getHandle(), InternalHandle.getHandle((workspace)));
        String fullName = "";
		String datasetFullName = dataset.getName();
		datasetFullName = datasetFullName +"@"+dataset.getDatasource().getAlias();
		
		fullName = datasetFullName;
		
		Layer3DDataset layer3DDataset = null;
		long nativeHandle = 0;
		
		boolean needCreateFIB = false;
		if(InternalDataset.getIsVector(dataset))
		{
			if(((DatasetVector)dataset).getRecordCount()<=3000 )
			{
				needCreateFIB = true;
			}
		}
		
	    if (theme3D != null) {
			// For GRAPH3D, a copy of the theme computes its extremes from the dataset. The bar
			// width and the min and max graph sizes are copied back onto the caller's theme, and
			// the copy's handle is the one sent to the native add.
			if (theme3D.getType() == Theme3DType.GRAPH3D) {
				Theme3DGraph theme3DGraph = (Theme3DGraph) theme3D;
				Theme3DGraph theme3DGraphCompute = new Theme3DGraph(
						(Theme3DGraph) (Theme3DGraph) theme3DGraph);
				theme3DGraphCompute.calculateExtremum((Dataset) dataset);
				theme3DGraph.setBarWidth(theme3DGraphCompute.getBarWidth());
				theme3DGraph.setMaxGraphSize(theme3DGraphCompute
						.getMaxGraphSize());
				theme3DGraph.setMinGraphSize(theme3DGraphCompute
						.getMinGraphSize());			
				nativeHandle=Layer3DsNative.jni_AddTheme(this.getHandle(),
						fullName, InternalHandle.getHandle((theme3DGraphCompute)), top,needCreateFIB);
			} else {
				// Any other theme type is passed to the native side by its own handle, unchanged.
				nativeHandle=Layer3DsNative.jni_AddTheme(this.getHandle(), fullName,
						InternalHandle.getHandle((theme3D)), top,needCreateFIB);
			}
		} else {
	        nativeHandle = Layer3DsNative.jni_Add(this.getHandle(),
					Layer3DType.DATASET.value(), fullName, top,needCreateFIB);
		}
	    
	    if(nativeHandle!=0)
		{
			layer3DDataset = new Layer3DDataset(nativeHandle,dataset,this);
			if (theme3D != null) {
				// The caller's theme object is linked to the new layer, including the GRAPH3D case
				// where the native add received the computed copy.
				theme3D.setLayer(layer3DDataset);
			}
			if (top == true) {
				this.layers.add(0, layer3DDataset);
			} else {
				this.layers.add(layer3DDataset);
			}			

			this.fireLayer3DAdded(new Layer3DAddedEvent(this,layer3DDataset));			
		}	    
		return layer3DDataset;
	}
	
	
	/**
	 * 将指定数据集插入渲染，插入 Layer3Ds 中指定索引位置。
	 * @param index 指定 Layer3D 在 Layer3Ds 中的索引号。
	 * @return
	 */
	public Layer3DDataset insert(int index, Dataset dataset, Layer3DSetting layer3DSetting) {
		checkLicense();
		if (this.getHandle() == 0) {
			String message = InternalResource.loadString("insert(int index, Dataset dataset,Layer3DSetting layer3DSetting)", "Handle_ObjectHasBeenDisposed", "realspace_resources");				
			throw new IllegalStateException(message);
		}
		
		String fullName = "";
		Layer3DDataset layer3DDataset = null;
		// A disposed dataset here throws IllegalStateException, whereas the add overloads throw
		// IllegalArgumentException for the same case.
		if(InternalHandle.getHandle((dataset)) == 0)		
		{
			String message = InternalResource.loadString("dataset", "Handle_ObjectHasBeenDisposed", "realspace_resources");				
			throw new IllegalStateException(message);
		}
		
		
		if (null != layer3DSetting) {
			if ((InternalDataset.getIsVector(dataset) && !layer3DSetting.getType().equals(Layer3DSettingType.VECTOR))
					|| (dataset.getType().equals(DatasetType.IMAGE) && !layer3DSetting
							.getType().equals(Layer3DSettingType.IMAGE))
					|| (dataset.getType().equals(DatasetType.GRID) && !layer3DSetting
							.getType().equals(Layer3DSettingType.GRID))) {
				String message = InternalResource.loadString("dataset", "Layer3Ds_AddDatasetTypeAndLayer3DTypeIsNotMatching", "realspace_resources");				
				throw new IllegalArgumentException(message);
			}
		}
		
		Workspace workspace = dataset.getDatasource().getWorkspace();
		Layer3DsNative.jni_SetDatasource(this.getHandle(), InternalHandle.getHandle(workspace));

		String datasetFullName =  dataset.getName();
		datasetFullName = datasetFullName + "@" + dataset.getDatasource().getAlias();
		
		fullName = datasetFullName;
		
		long nativeHandle = 0;
		boolean needCreateFIB = false;
		if(InternalDataset.getIsVector(dataset))
		{
			if(((DatasetVector)dataset).getRecordCount()<=3000 )
			{
				needCreateFIB = true;
			}
		}
		nativeHandle =  Layer3DsNative.jni_Insert(this.getHandle(),
				Layer3DType.DATASET.value(), fullName, index,needCreateFIB);		
		if(nativeHandle!=0) 
		{
			layer3DDataset = new Layer3DDataset(nativeHandle,dataset,this);
			// The same index as the native insert keeps both orders aligned; later layers shift
			// down by one.
			this.layers.add(index, layer3DDataset) ;	
			if(layer3DSetting != null)
			{
				layer3DDataset.setAdditionalSetting(layer3DSetting);
			}
			this.fireLayer3DAdded(new Layer3DAddedEvent(this,layer3DDataset));
		}
				
		return layer3DDataset;
	}
	
	/**
	 * 将指定图层插入渲染，插入 Layer3Ds 中指定索引位置。
	 * @param index  指定 Layer3D 在 Layer3Ds 中的索引号。
	 * @param dataName 数据名称
	 * @param layer3DType 图层类型
	 * @return
	 */
	public Layer3D insert(int index, String dataName, Layer3DType layer3DType) {
		checkLicense();
		if (getHandle() == 0) {
			String message = InternalResource.loadString("insert(int index,  String dataName)", "Handle_ObjectHasBeenDisposed", "realspace_resources");				
			throw new IllegalStateException(message);
		}
		if (index >= 0 && index <= this.getCount()) {
			if((layer3DType.equals(Layer3DType.KML)||layer3DType.equals(Layer3DType.IMAGEFILE)||layer3DType.equals(Layer3DType.MODEL))) {
				File layerFile = new File(dataName);
				if(!layerFile.exists()) {
					String message = InternalResource.loadString("", "Global_PathIsNotValid", "realspace_resources");				
					throw new IllegalArgumentException(message);
				}
			}
			if(!checkDataNameAndType(dataName,layer3DType,""))
			{
				String message = InternalResource.loadString("layerType", "Layer3Ds_AddDataNameAndLayer3DTypeIsNotMatching", "realspace_resources");				
				throw new IllegalArgumentException(message);
			}
			Layer3D layer = null;
			long nativeHandle = 0;
			
			// False is passed for the record-count flag, as for every non-dataset layer.
			nativeHandle = Layer3DsNative.jni_Insert(this.getHandle(), layer3DType.value(), dataName, index,false);			
			if(nativeHandle!=0)
			{
				
				//根据type创建layer3d
				layer = Layer3D.createInstance(nativeHandle, this, layer3DType);
				this.layers.add(index, layer) ;	
				this.fireLayer3DAdded(new Layer3DAddedEvent(this,layer));				
			}	
			
			return layer;
		}
		else
		{
			String message = InternalResource.loadString("index", "Global_IndexOutOfBounds", "realspace_resources");				
			throw new IndexOutOfBoundsException(message);
			
		}
	}
	
	/**
	 * 将指定数据集插入渲染，插入 Layer3Ds 中指定索引位置。
	 * @param index  指定 Layer3D 在 Layer3Ds 中的索引号。
	 * @param dataset
	 * @param theme3D
	 * @return
	 */
	public Layer3DDataset insert(int index, Dataset dataset, Theme3D theme3D) {
		checkLicense();
		if (this.getHandle() == 0) {
			String message = InternalResource.loadString("insert(int index, Dataset dataset,Theme3D theme3D)", "Handle_ObjectHasBeenDisposed", "realspace_resources");				
			throw new IllegalStateException(message);
		}
		
		String fullName = "";
		Layer3DDataset layer3DDataset = null;
		if(InternalHandle.getHandle((dataset)) == 0)		
		{
			String message = InternalResource.loadString("dataset", "Handle_ObjectHasBeenDisposed", "realspace_resources");				
			throw new IllegalStateException(message);
		}
		
		if (theme3D !=null) {
			if (InternalHandle.getHandle((theme3D)) == 0) {
				String message = InternalResource.loadString("theme3D", "GlobalArgument_ObjectHasBeenDisposed", "realspace_resources");				
				throw new IllegalArgumentException(message);
			}
		}
		
		
		Workspace workspace = dataset.getDatasource().getWorkspace();
		Layer3DsNative.jni_SetDatasource(this.getHandle(), InternalHandle.getHandle(workspace));

		String datasetFullName =  dataset.getName();
		datasetFullName = datasetFullName + "@" + dataset.getDatasource().getAlias();
		
		fullName = datasetFullName;
		boolean needCreateFIB = false;
		if(InternalDataset.getIsVector(dataset))
		{
			if(((DatasetVector)dataset).getRecordCount()<=3000 )
			{
				needCreateFIB = true;
			}
		}
		long nativeHandle = 0;
		if(theme3D !=null){
			nativeHandle =  Layer3DsNative.jni_InsertTheme(this.getHandle(),fullName,InternalHandle.getHandle((theme3D)), index,needCreateFIB);		
		}else{
			nativeHandle =  Layer3DsNative.jni_Insert(this.getHandle(),Layer3DType.DATASET.value(), fullName, index,needCreateFIB);		
		}

		if(nativeHandle!=0) 
		{
			layer3DDataset = new Layer3DDataset(nativeHandle,dataset,this);
			this.layers.add(index, layer3DDataset) ;	
			this.fireLayer3DAdded(new Layer3DAddedEvent(this,layer3DDataset));
		}
				
		return layer3DDataset;
	}
	
	/**
	 * 将数据集添加到Layer3Ds中，返回一个Layer3DDataset，并制定Layer3DDataset的名称
	 * @param dataset
	 * @return
	 */
	public Layer3DDataset add(Dataset dataset, Layer3DSetting layer3DSetting, boolean top,String layerName) {
		if(layerName==null || layerName.trim().length()==0)
		{
			String message = InternalResource.loadString("layerName", "Global_StringIsNullOrEmpty", "realspace_resources");				
			throw new IllegalArgumentException(message);
		}
		
		if(indexOf(layerName)!=-1)
		{
			String message = InternalResource.loadString("layerName", "Layer3Ds_LayerNameIsExist", "realspace_resources");				
			throw new IllegalArgumentException(message);
		}
		else
		{
			Layer3DDataset layer3DDataset = add(dataset,layer3DSetting,top);
			layer3DDataset.setName(layerName);
			return layer3DDataset;
		}
	}
	
	/**
	 * 用于添加图层文件或数据，并指定图层名称
	 * @param dataName 数据名称或文件路径
	 * @param layer3DType 图层类型
	 * @param top 指定 Layer3D 在 Layer3Ds 中的顺序 
	 * @param layerName 指定图层名称
	 * @return 返回一个Layer3D实例对象
	 */
	public Layer3D add(String dataName, Layer3DType layer3DType, boolean top,String layerName){
		
		if(layerName==null || layerName.trim().length()==0)
		{
			String message = InternalResource.loadString("layerName", "Global_StringIsNullOrEmpty", "realspace_resources");				
			throw new IllegalArgumentException(message);
		}
		
		if(indexOf(layerName)!=-1)
		{
			String message = InternalResource.loadString("layerName", "Layer3Ds_LayerNameIsExist", "realspace_resources");				
			throw new IllegalArgumentException(message);
		}
		else
		{
			Layer3D layer3D = add(dataName,layer3DType,top);
			layer3D.setName(layerName);
			return layer3D;
		}
		
	}
	
	/**
	 * 将数据集添加到Layers3DS中并根据Theme3D渲染,并指定图层名称
	 * @param dataset
	 * @param theme3D
	 * @param top
	 * @return
	 */
	public Layer3DDataset add(Dataset dataset, Theme3D theme3D, boolean top,String layerName) {
		if(layerName==null || layerName.trim().length()==0)
		{
			String message = InternalResource.loadString("layerName", "Global_StringIsNullOrEmpty", "realspace_resources");				
			throw new IllegalArgumentException(message);
		}
		
		if(indexOf(layerName)!=-1)
		{
			String message = InternalResource.loadString("layerName", "Layer3Ds_LayerNameIsExist", "realspace_resources");				
			throw new IllegalArgumentException(message);
		} else {
			Layer3DDataset layer3DDataset = add(dataset, theme3D, top);
			layer3DDataset.setName(layerName);
			return layer3DDataset;
		}
	}
	
	/**
	 * 用于添加需要密码的图层数据，并指定图层名称
	 * @param dataName 数据名称或文件路径
	 * @param layer3DType 图层类型
	 * @param top 指定 Layer3D 在 Layer3Ds 中的顺序
	 * @param layerName 指定图层名称
	 * @param password 数据密码
	 * @return
	 */
	public Layer3D add(String dataName, Layer3DType layer3DType, boolean top,String layerName,String password){
		if(layerName==null || layerName.trim().length()==0)
		{
			String message = InternalResource.loadString("layerName", "Global_StringIsNullOrEmpty", "realspace_resources");				
			throw new IllegalArgumentException(message);
		}
		if(indexOf(layerName)!=-1)
		{
			String message = InternalResource.loadString("layerName", "Layer3Ds_LayerNameIsExist", "realspace_resources");				
			throw new IllegalArgumentException(message);
		}
		else
		{
			// The disposed check comes after the name checks, but indexOf throws
			// IllegalStateException first on a disposed collection.
			if (getHandle() == 0) {
				String message = InternalResource.loadString("add(String file,boolean addToHead)", "Handle_ObjectHasBeenDisposed", "realspace_resources");				
				throw new IllegalStateException(message);
			}
			if((layer3DType.equals(Layer3DType.KML)||layer3DType.equals(Layer3DType.IMAGEFILE)||layer3DType.equals(Layer3DType.MODEL))) {
				File layerFile = new File(dataName);
				if(!layerFile.exists()) {
					String message = InternalResource.loadString("", "Global_PathIsNotValid", "realspace_resources");				
					throw new IllegalArgumentException(message);
				}
			}
			long nativeHandle = Layer3DsNative.jni_AddWithPassword(this.getHandle(), layer3DType.value(), top, dataName, password);
			if(nativeHandle != 0)
			{
				Layer3D layer3D = Layer3D.createInstance(nativeHandle,this,layer3DType);
				layer3D.setName(layerName);
				if (top == true) {
					this.layers.add(0, layer3D);
				} else {
					this.layers.add(layer3D);
				}
				this.fireLayer3DAdded(new Layer3DAddedEvent(this, layer3D));
				return layer3D;
			}
			return null;
		}
	}
	
	/**
	 * 用于添加iServer服务的图层，并指定图层名称
	 * @param iserverPath 服务地址
	 * @param layer3DType 图层类型
	 * @param layerName 指定图层名称
	 * @param top 指定 Layer3D 在 Layer3Ds 中的顺序
	 * @return
	 */
	public Layer3D add(String iserverPath, Layer3DType layer3DType, String layerName, boolean top){
		if(iserverPath==null || iserverPath.trim().length()==0)
		{
			String message = InternalResource.loadString("layerName", "Global_StringIsNullOrEmpty", "realspace_resources");				
			throw new IllegalArgumentException(message);
		}
		if(indexOf(layerName)!=-1)
		{
			String message = InternalResource.loadString("layerName", "Layer3Ds_LayerNameIsExist", "realspace_resources");				
			throw new IllegalArgumentException(message);
		}
		long nativeHandle = Layer3DsNative.jni_AddIserver(this.getHandle(), iserverPath, layer3DType.value(), layerName);
		if(nativeHandle != 0)
		{
			Layer3D layer3D = Layer3D.createInstance(nativeHandle,this,layer3DType);
			layer3D.setName(layerName);
			if (top == true) {
				this.layers.add(0, layer3D);
			} else {
				this.layers.add(layer3D);
			}
			this.fireLayer3DAdded(new Layer3DAddedEvent(this, layer3D));
			return layer3D;
		}
		// Null signals that the native add returned a zero handle.
		return null;
	}
	
	/**
	 * 将指定数据集插入渲染，插入 Layer3Ds 中指定索引位置。
	 * @param index  指定 Layer3D 在 Layer3Ds 中的索引号。
	 * @param dataset
	 * @param layer3DSetting
	 * @return
	 */
	public Layer3DDataset insert(int index, Dataset dataset, Layer3DSetting layer3DSetting, String layerName) {
		if(layerName==null || layerName.trim().length()==0)
		{
			String message = InternalResource.loadString("layerName", "Global_StringIsNullOrEmpty", "realspace_resources");				
			throw new IllegalArgumentException(message);
		}
		if(indexOf(layerName)!=-1)
		{
			String message = InternalResource.loadString("layerName", "Layer3Ds_LayerNameIsExist", "realspace_resources");				
			throw new IllegalArgumentException(message);
		}
		else
		{
			Layer3DDataset layer3DDataset = insert(index, dataset,layer3DSetting);
			layer3DDataset.setName(layerName);
			return layer3DDataset;
		}
	}
	
	/**
	 * 将指定数据集插入渲染，插入 Layer3Ds 中指定索引位置。
	 * @param index  指定 Layer3D 在 Layer3Ds 中的索引号。
	 * @param dataName 数据名称
	 * @param layerName 图层名称
	 * @param layer3DType 图层类型
	 * @return
	 */
	public Layer3D insert(int index, String dataName, String layerName, Layer3DType layer3DType) {
		if(layerName==null || layerName.trim().length()==0)
		{
			String message = InternalResource.loadString("layerName", "Global_StringIsNullOrEmpty", "realspace_resources");				
			throw new IllegalArgumentException(message);
		}
		if(indexOf(layerName)!=-1)
		{
			String message = InternalResource.loadString("layerName", "Layer3Ds_LayerNameIsExist", "realspace_resources");				
			throw new IllegalArgumentException(message);
		}
		else
		{
			Layer3D layer3D = insert(index, dataName,layer3DType);
			layer3D.setName(layerName);
			return layer3D;
		}
	}
	
	/**
	 * 将指定数据集插入渲染，插入 Layer3Ds 中指定索引位置。
	 * @param index  指定 Layer3D 在 Layer3Ds 中的索引号。
	 * @param dataset
	 * @param theme3D
	 * @return
	 */
	public Layer3DDataset insert(int index, Dataset dataset, Theme3D theme3D, String layerName) {
		if(layerName==null || layerName.trim().length()==0)
		{
			String message = InternalResource.loadString("layerName", "Global_StringIsNullOrEmpty", "realspace_resources");				
			throw new IllegalArgumentException(message);
		}

		if(indexOf(layerName)!=-1)
		{
			String message = InternalResource.loadString("layerName", "Layer3Ds_LayerNameIsExist", "realspace_resources");				
			throw new IllegalArgumentException(message);
		}
		else
		{
			Layer3DDataset layer3DDataset = insert(index, dataset, theme3D);
			layer3DDataset.setName(layerName);
			return layer3DDataset;
		}
	}
	
	/**
	 * 将指定图层插入渲染，插入 Layer3Ds 中指定索引位置。
	 * @param index  指定 Layer3D 在 Layer3Ds 中的索引号。
	 * @param iserverPath 数据名称
	 * @param layerName 图层名称
	 * @param layer3DType 图层类型
	 * @param iserverInfo 附加信息
	 * @return
	 */
	public Layer3D insert(int index, String iserverPath, String layerName, Layer3DType layer3DType, String iserverInfo) {
		checkLicense();
		if (getHandle() == 0) {
			String message = InternalResource.loadString("insert(int index,  String dataName)", "Handle_ObjectHasBeenDisposed", "realspace_resources");				
			throw new IllegalStateException(message);
		}
		if (index >= 0 && index <= this.getCount()) {
			if((layer3DType.equals(Layer3DType.KML)||layer3DType.equals(Layer3DType.IMAGEFILE)||layer3DType.equals(Layer3DType.MODEL))) {
				File layerFile = new File(iserverPath);
				if(!layerFile.exists()) {
					String message = InternalResource.loadString("", "Global_PathIsNotValid", "realspace_resources");				
					throw new IllegalArgumentException(message);
				}
			}
			if(!checkDataNameAndType(iserverPath,layer3DType,iserverInfo))
			{
				String message = InternalResource.loadString("layerType", "Layer3Ds_AddDataNameAndLayer3DTypeIsNotMatching", "realspace_resources");				
				throw new IllegalArgumentException(message);
			}
			Layer3D layer3D = null;			
			// jni_Insert2 takes index before path and type, unlike jni_Insert.
			long nativeHandle = Layer3DsNative.jni_Insert2(this.getHandle(), index, iserverPath, layer3DType.value(), iserverInfo);			
			if(nativeHandle!=0)
			{				
				//根据type创建layer3d
				layer3D = Layer3D.createInstance(nativeHandle, this, layer3DType);
				layer3D.setName(layerName);
				this.layers.add(index, layer3D) ;	
				this.fireLayer3DAdded(new Layer3DAddedEvent(this,layer3D));				
			}	
			
			return layer3D;
		}
		else
		{
			String message = InternalResource.loadString("index", "Global_IndexOutOfBounds", "realspace_resources");				
			throw new IndexOutOfBoundsException(message);
			
		}
	}	

	
	/**
	 * 删除索引值为index的Layer3D，如果删除成功返回true，失败返回false
	 * @param index
	 * @return
	 */
	public boolean remove(int index) 
	{
		if (getHandle() == 0) {
			String message = InternalResource.loadString("remove(int index)", "Handle_ObjectHasBeenDisposed", "realspace_resources");				
			throw new IllegalStateException(message);
		}
		if (index < 0 || index >= this.getCount()) {
			String message = InternalResource.loadString("index", "Global_IndexOutOfBounds", "realspace_resources");				
			throw new IndexOutOfBoundsException(message);
			
		}
		Layer3D layer3D = layers.get(index);
		// The name is captured before removal and clearHandle, so the event carries it and the
		// original index.
		String layerName = layer3D.getName();
		boolean removedLayer3D = Layer3DsNative.jni_Remove(this.getHandle(), layer3D.getName());
		if(removedLayer3D)
		{
			layers.remove(index);
			//置空句柄
			layer3D.clearHandle();					
			this.fireLayer3DRemoved(new Layer3DRemovedEvent(this,layer3D,layerName,index));
		}
		
		return removedLayer3D;
	}

	/**
	 * 删除名称为layerName的Layer3D，false失败
	 * @param layerName
	 * @return
	 */
	public boolean remove(String layerName) {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("remove(String name)", "Handle_ObjectHasBeenDisposed", "realspace_resources");				
			throw new IllegalStateException(message);
		}
		if(layerName==null)
		{
			layerName ="";
		}
		Layer3D layer3D = null;
		boolean isExist = false;
		for (int i = 0; i < this.layers.size(); i++) {
			layer3D = this.layers.get(i);
			if(layer3D.getName().equals(layerName))
			{
				isExist = true;
				break;
			}
		}
		
		// The index for the event comes from the native side before the removal, since the layer
		// is gone afterwards.
		int index = indexOf(layerName);
		boolean removedLayer3D = false;
		if(isExist)
		{
			removedLayer3D = Layer3DsNative.jni_Remove(this.getHandle(), layerName);
			
			if(removedLayer3D)
			{
				// The wrapper is removed by object, not by index.
				layers.remove(layer3D);
				//置空句柄
				layer3D.clearHandle();		
				this.fireLayer3DRemoved(new Layer3DRemovedEvent(this,layer3D,layerName,index));
			}
		}

		return removedLayer3D;
	}

	
	/**
	 * Removes the top layer repeatedly, re-reading the native count after each pass, so every
	 * layer goes through remove(0) and fires its own removed event.
	 */
	public void clear() {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("clear()", "Handle_ObjectHasBeenDisposed", "realspace_resources");				
			throw new IllegalStateException(message);
		}
		int count = this.getCount();
		while (count > 0) {
			remove(0);
			count = this.getCount();
		}
	}
	
	/**
	 * 返回指定名称的图层在 Layer3Ds 中的索引值。
	 * @param name
	 * @return
	 */
	public int indexOf(String name) {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("indexOf(String name)", "Handle_ObjectHasBeenDisposed", "realspace_resources");				
			throw new IllegalStateException(message);
		}
		int index = -1;
		if (null != name) {			
			index = Layer3DsNative.jni_IndexOf(this.getHandle(), name);
		}
		return index;
	}
	
	/**
	 * 判断该场景是否拥有指定图层，由图层名称决定
	 * @param layerName
	 * @return
	 */
	public boolean contains(String layerName) {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("contains(String name)", "Handle_ObjectHasBeenDisposed", "realspace_resources");				
			throw new IllegalStateException(message);
		}
		boolean result = false;
		if (null != layerName) {			
			result = Layer3DsNative.jni_Contains(this.getHandle(), layerName);
		}

		return result;

	}
	
	/**
	 * 将 Layer3Ds 中索引值为 index 的图层置顶。
	 * @param index  指定 Layer3D 在 Layer3Ds 中的索引号。
	 * @return
	 */
	public boolean moveToTop(int index) {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("moveToTop(int index)", "Handle_ObjectHasBeenDisposed", "realspace_resources");				
			throw new IllegalStateException(message);
		} 
		if (index <0 || index >= this.getCount()) {
			String message = InternalResource.loadString("index", "Global_IndexOutOfBounds", "realspace_resources");				
			throw new IndexOutOfBoundsException(message);
		}
		boolean result = false;
		
		if (index == 0) {
			result = true;
		} else {
			result = Layer3DsNative.jni_MoveToTop(this.getHandle(), index);
			if (result == true) {
				Layer3D layer = this.layers.remove(index);
				this.layers.add(0, layer);
			}
		}

		return result;
	}
	
	/**
	 * 将 Layer3Ds 中索引值为 index 的图层置底。
	 * @param index  指定 Layer3D 在 Layer3Ds 中的索引号。
	 * @return
	 */
	public boolean moveToBottom(int index) {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("moveToBottom(int index)", "Handle_ObjectHasBeenDisposed", "realspace_resources");				
			throw new IllegalStateException(message);
			
		} 
		int count = this.getCount();
		if (index <0 ||index >=count) {
			String message = InternalResource.loadString("index", "Global_IndexOutOfBounds", "realspace_resources");				
			throw new IndexOutOfBoundsException(message);
			
		}
		boolean result = false;
		if (index == count - 1) {
			result = true;
		} else {
			result = Layer3DsNative.jni_MoveToBottom(this.getHandle(), index);
			if (result == true) {
				Layer3D layer = this.layers.remove(index);
				this.layers.add(layer);
			}
		}
		return result;
	}
	
	/**
	 * 将 Layer3Ds 中索引值为 index 的图层上移。
	 * @param index  指定 Layer3D 在 Layer3Ds 中的索引号。
	 * @return
	 */
	public boolean moveUp(int index) {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("moveUp(int index)", "Handle_ObjectHasBeenDisposed", "realspace_resources");				
			throw new IllegalStateException(message);
		} 
		if (index < 0 || index >=this.getCount()) {
			String message = InternalResource.loadString("index", "Global_IndexOutOfBounds", "realspace_resources");				
			throw new IndexOutOfBoundsException(message);
			
		}
		boolean result = false;
		if (index == 0) {
			result = true;
		} else {
			result = Layer3DsNative.jni_MoveUp(this.getHandle(), index);
			if (result == true) {
				Layer3D layer = this.layers.remove(index);
				this.layers.add(index - 1, layer);
			}
		}
		return result;
	}
	
	
	/**
	 * 将 Layer3Ds 中索引值为 index 的图层下移。
	 * @param index  指定 Layer3D 在 Layer3Ds 中的索引号。
	 * @return
	 */
	public boolean moveDown(int index) {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("moveDown(int index)", "Handle_ObjectHasBeenDisposed", "realspace_resources");				
			throw new IllegalStateException(message);
		} 
		int count = getCount();
		if (index < 0 || index >=count) {
			String message = InternalResource.loadString("index", "Global_IndexOutOfBounds", "realspace_resources");				
			throw new IndexOutOfBoundsException(message);
			
		}
		boolean result = false;
		if (index == count - 1) {
			result = true;
		} else {
			result = Layer3DsNative.jni_MoveDown(this.getHandle(), index);
			if (result == true) {
				Layer3D layer = this.layers.remove(index+1);
				this.layers.add(index, layer);
			}
		}
		return result;
	}
	
	/**
	 * 将 Layer3Ds 中索引值为 srcIndex 的图层移动到索引值为 desIndex 的位置。
	 * @param srcIndex  待移动图层的原始索引号。
	 * @param desIndex 待移动图层的目标索引号。
	 * @return
	 */
	public boolean moveTo(int srcIndex, int desIndex) {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("moveTo(int srcIndex, int desIndex)", "Handle_ObjectHasBeenDisposed", "realspace_resources");				
			throw new IllegalStateException(message);
		} 
		int count = getCount();
		if (srcIndex < 0 || srcIndex >=count) {
			String message = InternalResource.loadString("srcIndex", "Global_IndexOutOfBounds", "realspace_resources");				
			throw new IndexOutOfBoundsException(message);
			
		}
		if (desIndex < 0 || desIndex >=count) {
			String message = InternalResource.loadString("desIndex", "Global_IndexOutOfBounds", "realspace_resources");				
			throw new IndexOutOfBoundsException(message);
		}
		
		boolean result = false;
		if (srcIndex == desIndex) {
			result = true;
		} else {
			result = Layer3DsNative.jni_MoveTo(this.getHandle(), srcIndex, desIndex);
			if (result == true) {
				Layer3D layer = this.layers.remove(srcIndex);
				this.layers.add(desIndex, layer);
			}
		}
		return result;
		
		
	}
	
	/**
	 * Returns the live list itself, so changes made through it bypass the native collection and
	 * the events.
	 */
	ArrayList getLayersList() {
		return layers;
	}
	
	Scene getScene() {
		return this.scene;
	}
	
	/*
	 * 重写Layer3Ds的clearHandle()方法,清空内部成员变量.
	 */
	protected void clearHandle() {
		if (null != this.layers) {
			int count = this.layers.size();
			for (int i = 0; i < count; i++) {
				Layer3D layer = this.layers.get(i);
				if (null != layer) {
					layer.clearHandle();
				}
			}
			this.layers.clear();
			this.layers = null;
		}

		this.scene = null;
		this.setHandle(0);
	}
	
	/**
	 * Package-level factory used in place of the constructor; it builds the wrapper list at once.
	 */
	protected static Layer3Ds createInstance(long handle, Scene scene) 
	{
		Layer3Ds layers = new Layer3Ds(handle,scene);
		return layers;
	}

	/**
	 * Returns false for DATASET without asking the native side, which makes the string-based add
	 * and insert reject that type. Other types are judged natively, with the third argument passed
	 * through as given.
	 */
	protected boolean checkDataNameAndType(String dataName, Layer3DType layerType,String password) {
		boolean check = false;
		if(layerType.equals(Layer3DType.DATASET))
		{
			return false;
		}
		int layerTypetemp = 0;
		layerTypetemp = layerType.value();
		check = Layer3DsNative.jni_CheckDataNameAndType(this.getHandle(), dataName,
				layerTypetemp,password);
		return check;
	}

	/**
	 * A verify result of 0 means the license is valid. Any other code is turned into its message
	 * and thrown as IllegalStateException, and this runs before the other checks in the add and
	 * insert methods that call it.
	 */
	private void checkLicense() {
		int  licenseValue = this.getScene().getLicense().verify();
		if (0 != licenseValue) {
			String licenseMessage = License.getErrorMessage(licenseValue);
			
			throw new IllegalStateException(licenseMessage);
		}
	}
	
	/**
	 * Synchronized so concurrent registrations cannot both create the vector. A listener already
	 * present is not added twice.
	 */
	public synchronized void addLayer3DAddedListener(Layer3DAddedListener listener){
		if(m_layerAddedListeners == null){
			m_layerAddedListeners = new Vector();
		}
		if(!m_layerAddedListeners.contains(listener))
		{
			m_layerAddedListeners.add(listener);
		}
	}
	
	/**
	 * Removing an unregistered listener, or removing before any registration, does nothing.
	 */
	public synchronized void removeLayer3DAddedListener(Layer3DAddedListener listener){
		
		if(m_layerAddedListeners != null)
		{
			if(m_layerAddedListeners.contains(listener))
			{
				m_layerAddedListeners.remove(listener);
			}
		}
	}
	
	/**
	 * Calls listeners in registration order on the calling thread. The size is read once before
	 * the loop, so a listener added during dispatch is not called for this event.
	 */
	protected void fireLayer3DAdded(Layer3DAddedEvent event){
		if(this.m_layerAddedListeners != null){
			Vector l;
			l = m_layerAddedListeners;
			int size = l.size();
			for(int i = 0; i < size; i++){
				((Layer3DAddedListener) l.elementAt(i)).layer3DAdded(event);
			}
		}
	}

	
	/**
	 * Same lazy, duplicate-free registration as the added listeners.
	 */
	public synchronized void addLayer3DRemovedListener(Layer3DRemovedListener listener){
		if(m_layerRemovedListeners == null){
			m_layerRemovedListeners = new Vector();
		}
		if(!m_layerRemovedListeners.contains(listener))
		{
			m_layerRemovedListeners.add(listener);
		}
	}
	
	public synchronized void removeLayer3DRemovedListener(Layer3DRemovedListener listener){
		
		if(m_layerRemovedListeners != null)
		{
			if(m_layerRemovedListeners.contains(listener))
			{
				m_layerRemovedListeners.remove(listener);
			}
		}
	}
	
	/**
	 * Same dispatch as fireLayer3DAdded, for removal events that carry the layer, its name and its
	 * former index.
	 */
	protected void fireLayer3DRemoved(Layer3DRemovedEvent event){
		if(this.m_layerRemovedListeners != null){
			Vector l;
			l = m_layerRemovedListeners;
			int size = l.size();
			for(int i = 0; i < size; i++){
				((Layer3DRemovedListener) l.elementAt(i)).layer3DRemoved(event);
			}
		}
	}
	
	/**
	 * Registration for caption changes follows the same lazy, duplicate-free pattern.
	 */
	public synchronized void addLayer3DCaptionChangedListener(Layer3DCaptionChangedListener  listener){
		if(m_layer3DCaptionChangedListeners == null){
			m_layer3DCaptionChangedListeners = new Vector<Layer3DCaptionChangedListener>();
		}
		if(!m_layer3DCaptionChangedListeners.contains(listener))
		{
			m_layer3DCaptionChangedListeners.add(listener);
		}
	}
	
	public synchronized void removeLayer3DCaptionChangedListener(Layer3DCaptionChangedListener listener){
		if(m_layer3DCaptionChangedListeners != null)
		{
			if(m_layer3DCaptionChangedListeners.contains(listener))
			{
				m_layer3DCaptionChangedListeners.remove(listener);
			}
		}
	}
	
	/**
	 * The size is read once, so listeners registered during dispatch wait for the next event.
	 */
	protected void fireLyer3DCaptionChanged(Layer3DCaptionChangedEvent event){
		if(this.m_layer3DCaptionChangedListeners != null){
			Vector<Layer3DCaptionChangedListener> l;
			l = m_layer3DCaptionChangedListeners;
			int size = m_layer3DCaptionChangedListeners.size();
			for(int i = 0; i < size; i++){
				((Layer3DCaptionChangedListener) l.elementAt(i)).Layer3DCaptionChanged(event);
			}
		}
	}
	
	/**
	 * Registration for selectable changes, with the same lazy, duplicate-free pattern.
	 */
	public synchronized void addLayer3DSelectableChangedListener(Layer3DSelectableChangedListener listener){
		if(m_layer3DSelectableChangedListeners == null){
			m_layer3DSelectableChangedListeners = new Vector<Layer3DSelectableChangedListener>();
		}
		if(!m_layer3DSelectableChangedListeners.contains(listener))
		{
			m_layer3DSelectableChangedListeners.add(listener);
		}
	}
	
	public synchronized void removeLayer3DSelectableChangedListener(Layer3DSelectableChangedListener listener){
		if(m_layer3DSelectableChangedListeners != null)
		{
			if(m_layer3DSelectableChangedListeners.contains(listener))
			{
				m_layer3DSelectableChangedListeners.remove(listener);
			}
		}
	}
	
	/**
	 * Dispatches to selectable listeners in registration order, with the size read once.
	 */
	protected void fireLyer3DSelectableChanged(Layer3DSelectableChangedEvent event){
		if(this.m_layer3DSelectableChangedListeners != null){
			Vector<Layer3DSelectableChangedListener> l;
			l = m_layer3DSelectableChangedListeners;
			int size = m_layer3DSelectableChangedListeners.size();
			for(int i = 0; i < size; i++){
				((Layer3DSelectableChangedListener) l.elementAt(i)).layer3DSelectableChanged(event);
			}
		}
	}
	
	/**
	 * Registration for editable changes, with the same lazy, duplicate-free pattern.
	 */
	public synchronized void addLayer3DEditableChangedListener(Layer3DEditableChangedListener listener){
		if(m_layer3DEditableChangedListeners == null){
			m_layer3DEditableChangedListeners = new Vector<Layer3DEditableChangedListener>();
		}
		if(!m_layer3DEditableChangedListeners.contains(listener))
		{
			m_layer3DEditableChangedListeners.add(listener);
		}
	}
	
	public synchronized void removeLayer3DEditableChangedListener(Layer3DEditableChangedListener listener){
		if(m_layer3DEditableChangedListeners != null)
		{
			if(m_layer3DEditableChangedListeners.contains(listener))
			{
				m_layer3DEditableChangedListeners.remove(listener);
			}
		}
	}
	
	/**
	 * Dispatches to editable listeners in registration order, with the size read once.
	 */
	protected void fireLyer3DEditableChanged(Layer3DEditableChangedEvent event){
		if(this.m_layer3DEditableChangedListeners != null){
			Vector<Layer3DEditableChangedListener> l;
			l = m_layer3DEditableChangedListeners;
			int size = m_layer3DEditableChangedListeners.size();
			for(int i = 0; i < size; i++){
				((Layer3DEditableChangedListener) l.elementAt(i)).Layer3DEditableChanged(event);
			}
		}
	}
	
	/**
	 * Registration for visibility changes, with the same lazy, duplicate-free pattern.
	 */
	public synchronized void addLayer3DVisibleChangedListener(Layer3DVisibleChangedListener listener){
		if(m_layer3DVisibleChangedListeners == null){
			m_layer3DVisibleChangedListeners = new Vector<Layer3DVisibleChangedListener>();
		}
		if(!m_layer3DVisibleChangedListeners.contains(listener))
		{
			m_layer3DVisibleChangedListeners.add(listener);
		}
	}
	
	public synchronized void removeLayer3DVisibleChangedListener(Layer3DVisibleChangedListener listener){
		if(m_layer3DVisibleChangedListeners != null)
		{
			if(m_layer3DVisibleChangedListeners.contains(listener))
			{
				m_layer3DVisibleChangedListeners.remove(listener);
			}
		}
	}
	
	/**
	 * Dispatches to visibility listeners in registration order, with the size read once.
	 */
	protected void fireLyer3DVisibleChanged(Layer3DVisibleChangedEvent event){
		if(this.m_layer3DVisibleChangedListeners != null){
			Vector<Layer3DVisibleChangedListener> l;
			l = m_layer3DVisibleChangedListeners;
			int size = m_layer3DVisibleChangedListeners.size();
			for(int i = 0; i < size; i++){
				((Layer3DVisibleChangedListener) l.elementAt(i)).layer3DVisibleChanged(event);
			}
		}
	}
	
	/**
	 * Registration for always-render changes, with the same lazy, duplicate-free pattern.
	 */
	public synchronized void addLayer3DAlwaysRenderChangedListener(Layer3DAlwaysRenderChangedListener listener){
		if(m_layer3DAlwaysRenderChangedListeners == null){
			m_layer3DAlwaysRenderChangedListeners = new Vector<Layer3DAlwaysRenderChangedListener>();
		}
		if(!m_layer3DAlwaysRenderChangedListeners.contains(listener))
		{
			m_layer3DAlwaysRenderChangedListeners.add(listener);
		}
	}
	
	public synchronized void removeLayer3DAlwaysRenderChangedListener(Layer3DAlwaysRenderChangedListener listener){
		if(m_layer3DAlwaysRenderChangedListeners != null)
		{
			if(m_layer3DAlwaysRenderChangedListeners.contains(listener))
			{
				m_layer3DAlwaysRenderChangedListeners.remove(listener);
			}
		}
	}
	
	/**
	 * Dispatches to always-render listeners in registration order, with the size read once; it
	 * does nothing while no listener was ever registered.
	 */
	protected void fireLayer3DAlwaysRenderChanged(Layer3DAlwaysRenderChangedEvent event){
		if(this.m_layer3DAlwaysRenderChangedListeners != null){
			Vector<Layer3DAlwaysRenderChangedListener> l;
			l = m_layer3DAlwaysRenderChangedListeners;
			int size = m_layer3DAlwaysRenderChangedListeners.size();
			for(int i = 0; i < size; i++){
				((Layer3DAlwaysRenderChangedListener) l.elementAt(i)).layer3DAlwaysRenderChanged(event);
			}
		}
	}
}
