/*
 * Keeps a Java list of layer wrappers that mirrors the ordered layer collection held by a native
 * scene object, and forwards add, insert, remove and reorder requests to Layer3DsNative. Most
 * public methods first run the scene's license check and confirm the collection handle is nonzero.
 * They then call the native side, and when it reports success (a nonzero layer handle or true)
 * they update layerList at the matching position. After that they notify the added or removed
 * listeners. The constructor fills layerList from the native items in native order, and each later
 * operation repeats the native change on the list so that index i means the same layer on both
 * sides. clearHandle detaches every wrapper and drops the scene, after which methods that test the
 * handle throw IllegalStateException. Listener vectors are created lazily, registration is
 * synchronized, and firing walks a vector without taking the lock.
 */
package com.torrerio.realspace;

import com.torrerio.License;
import com.torrerio.data.Dataset;
import com.torrerio.data.DatasetType;
import com.torrerio.data.DatasetVector;
import com.torrerio.data.FillMode3D;
import com.torrerio.data.GeoStyle3D;
import com.torrerio.data.InternalHandle;
import com.torrerio.data.Workspace;

import java.awt.Color;
import java.io.File;
import java.util.ArrayList;
import java.util.Vector;

/**
 * The inherited handle is the native collection pointer; a value of 0 marks this collection as
 * disposed, and nearly every public method tests it before doing anything else.
 */
public class Layer3Ds extends InternalHandle {

	// 图层集合所属的三维场景
	private Scene scene;
	// 图层集合中 Layer3D 对象的集合
	private ArrayList<Layer3D> layerList;

	/**
	 * 添加图层事件监听
	 */
	transient Vector addedListeners;

	/**
	 * 移除图层事件监听
	 */
	transient Vector removedListeners;
	
	/**
	 * Each listener vector below starts null and is created on first registration, so the matching
	 * fire method tests for null before iterating.
	 */
	transient Vector<Layer3DCaptionChangedListener> captionChangedListeners;
	
	transient Vector<Layer3DSelectableChangedListener> selectableChangedListeners;
	
	transient Vector<Layer3DEditableChangedListener> editableChangedListeners;
	
	transient Vector<Layer3DVisibleChangedListener> visibleChangedListeners;
	
	transient Vector<Layer3DAlwaysRenderChangedListener> alwaysRenderChangedListeners;

	/**
	 * Package-private constructor reached through createInstance; it stores the native handle and
	 * scene, then rebuilds the Java mirror of every layer the native collection already holds.
	 */
	Layer3Ds(long handle, Scene scene) {
		super.setHandle(handle);
		layerList = new ArrayList<Layer3D>();
		this.scene = scene;
		
		// The scene's workspace is needed to turn the native dataset handles of dataset-backed
		// layers into managed Dataset objects.
		Workspace workspace = this.scene.getWorkspace();
		
		// getCount asks the native side and throws IllegalStateException when the handle is 0, so
		// constructing with a zero handle fails here rather than producing an empty collection.
		int count = getCount();
		for (int i = 0; i < count; i++) {
			long layerHandle = Layer3DsNative.jni_GetItemByIndex(getHandle(), i);
			
			// Native items whose handle is 0 are skipped, so in that case layerList holds fewer
			// entries than getCount reports and later index-based lookups shift.
			if(layerHandle != 0){
				Layer3D layer3DItem = null;
				
				int type = Layer3DNative.jni_GetType(layerHandle);
				
				// The native integer type is mapped to the Layer3DType constant, and the branches
				// below choose the wrapper class from it together with the layer's dataset type.
				Layer3DType layer3DType = (Layer3DType)InternalEnum.parse(Layer3DType.class,type);
				
				// Plain dataset layers: a video dataset gets a Layer3DVideo, which is also given
				// the scene, and every other dataset gets an ordinary Layer3DDataset.
				if(layer3DType.equals(Layer3DType.DATASET)){
					
					long datasetHandle = Layer3DNative.jni_GetDataset(layerHandle);
					
					Dataset dataset = InternalToolkitSpace.toMangedDataset(workspace, datasetHandle);
					if(dataset.getType().equals(DatasetType.VIDEO)){
						layer3DItem = Layer3DVideo.create(layerHandle, dataset, this, scene);
					}
					else{
						layer3DItem = new Layer3DDataset(layerHandle, dataset, this);
					}
				}else if(layer3DType.equals(Layer3DType.MAP)){
					Layer3DNative.jni_GetName(layerHandle);
					layer3DItem = new Layer3DMap(layerHandle, this);
				} else if(layer3DType.equals(Layer3DType.ARDATASET)){
					long datasetHandle = Layer3DNative.jni_GetDataset(layerHandle);
					Dataset dataset = InternalToolkitSpace.toMangedDataset(workspace, datasetHandle);
					if(dataset.getType().equals(DatasetType.VIDEO)){
						layer3DItem = new LayerVideoDataset(layerHandle, dataset, this);
					}
					else if(dataset.getType().equals(DatasetType.GRID)
							|| dataset.getType().equals(DatasetType.IMAGE)){
						layer3DItem = new LayerVideoGrid(layerHandle, dataset, this);
					}
					else{
						layer3DItem = new LayerVideoVector(layerHandle, dataset, this);
					}
				}else{
					// Every remaining layer type is handed to Layer3D.createInstance, which picks
					// the wrapper from the type alone.
					layer3DItem = Layer3D.createInstance(layerHandle, this, layer3DType);
				}
				// Appending in loop order keeps layerList index i aligned with native index i,
				// which get(int) and the move methods depend on.
				layerList.add(layer3DItem);
			}
		}
	}

	/**
	 * 返回三维场景内的图层数量。
	 *
	 * @return 三维场景内的图层数量。
	 */
	public int getCount() {
		// The count comes from the native collection on every call rather than from
		// layerList.size(), so bounds checks elsewhere are made against the native side.
		if (getHandle() != 0) {
			return Layer3DsNative.jni_GetCount(getHandle());
		} else {
			String message = InternalResource.loadString("getCount()", "Handle_ObjectHasBeenDisposed",
					"realspace_resources");
			throw new IllegalStateException(message);
		}
	}

	/**
	 * 获取该图层集合中指定索引的图层。
	 *
	 * @param index 要查找的图层索引
	 * @return 该图层集合中指定索引的图层
	 */
	public Layer3D get(int index) {
		if (getHandle() != 0) {
			// The bounds are checked against the native count, while the layer is read from the
			// Java list; both must hold the same number of entries for this lookup to stay valid.
			if (index >= 0 && index < getCount()) {
				return layerList.get(index);
			} else {
				String message = InternalResource.loadString("index", "Global_IndexOutOfBounds",
						"realspace_resources");
				throw new IndexOutOfBoundsException(message);
			}

		} else {
			String message = InternalResource.loadString("get(int index)", "Handle_ObjectHasBeenDisposed",
					"realspace_resources");
			throw new IllegalStateException(message);
		}

	}

	/**
	 * 获取该图层集合中指定名称的图层。
	 *
	 * @param name 要查找的图层名称。
	 * @return 该图层集合中指定名称的图层。
	 */
	public Layer3D get(String name) {
		if (getHandle() != 0) {
			Layer3D layer = null;
			// A linear scan of the Java list using case-sensitive String.equals; the first match
			// wins, and a null name matches nothing, so null is returned.
			for (int i = 0; i < layerList.size(); i++) {
				layer = layerList.get(i);
				if (layer.getName().equals(name)) {
					return layer;
				}
			}
			return null;
		} else {
			String message = InternalResource.loadString("get(String name)", "Handle_ObjectHasBeenDisposed",
					"realspace_resources");
			throw new IllegalStateException(message);
		}
	}

	/**
	 * 获取该图层集合中所有标题与指定字符串相同的图层。
	 *
	 * @param caption 要查找的字符串。
	 * @return 该图层集合中所有标题与指定字符串相同的图层的集合。
	 */
	public ArrayList<Layer3D> getByCaption(String caption) {
		if (getHandle() != 0) {
			// This local list shadows the field; the loop reads the field through this.layerList,
			// and the result is an empty list, never null, when no caption matches.
			ArrayList<Layer3D> layerList = new ArrayList<Layer3D>();

			Layer3D layer = null;
			for (int i = 0; i < this.layerList.size(); i++) {
				layer = this.layerList.get(i);
				if (layer.getCaption().equals(caption)) {
					layerList.add(layer);
				}

			}

			return layerList;
		} else {
			String message = InternalResource.loadString("getByCaption(String caption)",
					"Handle_ObjectHasBeenDisposed", "realspace_resources");
			throw new IllegalStateException(message);
		}
	}
	
	/**
	 * 向三维场景内添加一个 AR 图层。
	 * 
	 * @param dataset 要添加的数据集
	 * @param layer3DSetting 三维图层的设置类，可能是 Layer3DSettingVector、Layer3DSettingImage、或 Layer3DSettingGrid。
	 *        如果 layer3DSetting 有值，可以通过它设置 theme3D 的相关属性; layer3DSetting 值是 null，
	 *        可以通过 layer3DDataset.setAdditionalSetting(Layer3DSetting layerSetting ) 方法，
	 *        为新添加的图层设置 theme3D 的相关属性。 
	 * @param addToHead 指定是否添加到图层集合的顶部。true 表示将指定的图层添加到图层集合的顶部(作为图层集合中第一个图层)；false 表示将指定的图层添加到图层集合的底部。
	 * @return 添加的图层对象
	 */
	public Layer3DDataset addLayerAR(Dataset dataset, Layer3DSetting layer3DSetting,
			boolean addToHead) {

		// Checks run in a fixed order: license, disposed collection, null dataset, disposed
		// dataset, setting-to-dataset match, and then same workspace; the first one that fails
		// throws.
		checkLicense();

		if (getHandle() == 0) {
			String message = InternalResource.loadString(
					"add(Dataset  dataset, Layer3DSetting layer3DSetting,boolean addToHead)",
					"Handle_ObjectHasBeenDisposed", "realspace_resources");
			throw new IllegalStateException(message);
		}

		if(dataset == null) {
			String message = InternalResource.loadString("dataset", "Global_ArgumentNull",
					"realspace_resources");
			throw new IllegalArgumentException(message);
		}
		
		if (InternalHandle.getHandle(dataset) == 0) {
			String message = InternalResource.loadString("dataset",
					"GlobalArgument_ObjectHasBeenDisposed", "realspace_resources");
			throw new IllegalArgumentException(message);
		}

		// 添加的数据集和 Layer3DSetting 不匹配
		if (layer3DSetting != null
				&& ((InternalDataset.getIsVector(dataset) 
						&& !layer3DSetting.getType().equals(Layer3DSettingType.VECTOR))
					|| (dataset.getType().equals(DatasetType.IMAGE) 
						&& !layer3DSetting.getType().equals(Layer3DSettingType.IMAGE))
					|| (dataset.getType().equals(DatasetType.GRID) 
						&& !layer3DSetting.getType().equals(Layer3DSettingType.GRID)))) {
			String message = InternalResource.loadString("dataset",
					"Layer3Ds_AddDatasetTypeAndLayer3DTypeIsNotMatching", "realspace_resources");
			throw new IllegalArgumentException(message);
		}

		Workspace tempmemWS = dataset.getDatasource().getWorkspace();
		Workspace sceneWorkspace = this.scene.getWorkspace();

		long tempHandle = InternalHandle.getHandle(tempmemWS);
		long ahandle = InternalHandle.getHandle(sceneWorkspace);

		// The workspaces are compared by their native handles, so the dataset must belong to the
		// same workspace object as the scene, not merely one with equal content.
		if (tempHandle != ahandle) {
			String message = InternalResource.loadString("dataset",
					"Layer3Ds_TheWorkspaceOfDatasetShouldBeTheSameAsScene", "realspace_resources");
			throw new IllegalArgumentException(message);
		}

		// The native collection is pointed at the dataset's workspace before the add, so that the
		// native side can resolve the layer name built below into a dataset.
		Layer3DsNative.jni_SetDatasource(getHandle(), InternalHandle.getHandle(tempmemWS));

		String modelDesc = "";

		// 数据集名字@数据源别名
		String layerName = "" + dataset.getName() + "@" + dataset.getDatasource().getAlias();

		// 创建 Layer3DDataset
		Layer3DDataset layer3DItem = null;

		long layerHandle = 0;

		boolean bDetail = false;

		// 矢量数据集记录数不超过3000时 bDetail 为 true
		if (InternalDataset.getIsVector(dataset)) {
			// Example: a vector dataset with 3000 records sets bDetail to true, and one with 3001
			// records leaves it false; non-vector datasets always leave it false.
			if (((DatasetVector) dataset).getRecordCount() <= 3000) {
				bDetail = true;
			}
		}

		// The AR add passes the scene workspace handle as its last argument, whereas the plain
		// add(Dataset, Layer3DSetting, boolean) passes 0 there.
		layerHandle = Layer3DsNative.jni_AddAR(getHandle(),
				Layer3DType.ARDATASET.value(), layerName, addToHead,
				bDetail, ahandle);

		// A zero handle means the native add failed; the method then returns null without touching
		// layerList or firing any event.
		if (layerHandle != 0) {
			// For a video dataset given a vector setting, that setting's style is created if
			// missing and forced to FILL mode with opaque white (255, 255, 255, 255) fill before
			// setAdditionalSetting applies it; the layer is also made non-selectable and
			// non-editable.
			if (dataset.getType().equals(DatasetType.VIDEO)) {
				if (layer3DSetting instanceof Layer3DSettingVector) {
					GeoStyle3D geoStyle3D = ((Layer3DSettingVector) layer3DSetting).getStyle();
					if (geoStyle3D == null) {
						geoStyle3D = new GeoStyle3D();
						((Layer3DSettingVector) layer3DSetting).setStyle(geoStyle3D);
					}
					geoStyle3D.setFillMode(FillMode3D.FILL);
					geoStyle3D.setFillForeColor(new Color(255, 255, 255, 255));
				}
				layer3DItem = new LayerVideoDataset(layerHandle, dataset, this);
				layer3DItem.setSelectable(false);
				layer3DItem.setEditable(false);
			} else if (dataset.getType().equals(DatasetType.GRID)
					|| dataset.getType().equals(DatasetType.IMAGE)) {
				layer3DItem = new LayerVideoGrid(layerHandle, dataset, this);
			} else {
				layer3DItem = new LayerVideoVector(layerHandle, dataset, this);
			}
			
			// The head of the Java list is index 0, matching the native head insertion requested
			// through addToHead.
			if (addToHead) {
				layerList.add(0, layer3DItem);
			} else {
				layerList.add(layer3DItem);
			}
			// The setting is applied only after the wrapper is in the list; a null setting leaves
			// the layer's defaults untouched.
			if (layer3DSetting != null) {
				layer3DItem.setAdditionalSetting(layer3DSetting);
			}
			// The event fires last, so listeners see the new layer already in layerList and
			// already carrying its setting.
			fireLayer3DAdded(new Layer3DAddedEvent(this, layer3DItem));
		}
		return layer3DItem;
	}

	/**
	 * 向三维场景内添加一个视频数据集。
	 *
	 * @param dataset  视频数据集
	 * @param layer3DSetting 三维图层的设置类，可能是 Layer3DSettingVector、Layer3DSettingImage、或 Layer3DSettingGrid。
	 *                        如果 layer3DSetting 有值，可以通过它设置 theme3D 的相关属性; layer3DSetting 值是 null，
	 *                        可以通过 layer3DDataset.setAdditionalSetting(Layer3DSetting layerSetting ) 方法，
	 *                        为新添加的图层设置 theme3D 的相关属性。 
	 * @param addToHead 指定是否添加到图层集合的顶部。true 表示将指定的图层添加到图层集合的顶部(作为图层集合中第一个图层)；false 表示将指定的图层添加到图层集合的底部。
	 * @return 添加的图层对象；数据集不是视频数据集时返回 null
	 */
	public Layer3DDataset addVideo(Dataset dataset, Layer3DSetting layer3DSetting,
			boolean addToHead) {

		// Follows the same check sequence as add, except that a non-video dataset returns null
		// before the disposed-dataset check and before any native call.
		checkLicense();

		if (getHandle() == 0) {
			String message = InternalResource.loadString(
				"add(Dataset  dataset, Layer3DSetting layer3DSetting,boolean addToHead)",
				"Handle_ObjectHasBeenDisposed", "realspace_resources");
			throw new IllegalStateException(message);
		}

		if (dataset == null) {
			String message = InternalResource.loadString("dataset", "Global_ArgumentNull",
					"realspace_resources");
			throw new IllegalArgumentException(message);
		}
		// A non-video dataset is not an error here; the caller simply receives null.
		if (dataset.getType() != DatasetType.VIDEO){
			return null;
		}

		if (InternalHandle.getHandle(dataset) == 0) {
			String message = InternalResource.loadString("dataset",
					"GlobalArgument_ObjectHasBeenDisposed", "realspace_resources");
			throw new IllegalArgumentException(message);
		}

		// 添加的数据集和 Layer3DSetting 不匹配
		if (layer3DSetting != null
				&& ((InternalDataset.getIsVector(dataset) 
						&& !layer3DSetting.getType().equals(Layer3DSettingType.VECTOR))
					|| (dataset.getType().equals(DatasetType.IMAGE) 
				        && !layer3DSetting.getType().equals(Layer3DSettingType.IMAGE))
				    || (dataset.getType().equals(DatasetType.GRID) 
				        && !layer3DSetting.getType().equals(Layer3DSettingType.GRID)))) {
			String message = InternalResource.loadString("dataset",
					"Layer3Ds_AddDatasetTypeAndLayer3DTypeIsNotMatching","realspace_resources");
			throw new IllegalArgumentException(message);
		}

		Workspace tempmemWS = dataset.getDatasource().getWorkspace();
		Workspace sceneWorkspace = scene.getWorkspace();

		long tempHandle = InternalHandle.getHandle(tempmemWS);
		long ahandle = InternalHandle.getHandle(sceneWorkspace);

		if (tempHandle != ahandle) {
			String message = InternalResource.loadString("dataset",
					"Layer3Ds_TheWorkspaceOfDatasetShouldBeTheSameAsScene", "realspace_resources");
			throw new IllegalArgumentException(message);
		}

		Layer3DsNative.jni_SetDatasource(getHandle(), InternalHandle.getHandle(tempmemWS));

		String modelDesc = "";

		// 数据集名字@数据源别名
		String layerName = "" + dataset.getName() + "@" + dataset.getDatasource().getAlias();

		// 创建 Layer3DDataset
		Layer3DDataset layer3DItem = null;

		long layerHandle = 0;

		boolean bDetail = false;

		// 矢量数据集记录数不超过3000时 bDetail 为 true
		if (InternalDataset.getIsVector(dataset)) {
			if (((DatasetVector) dataset).getRecordCount() <= 3000)
				bDetail = true;
		}
		// The video layer is created natively as a plain DATASET layer with workspace argument 0,
		// and only the Java wrapper below marks it as video.
		layerHandle = Layer3DsNative.jni_Add(getHandle(),
				Layer3DType.DATASET.value(), layerName, addToHead, bDetail, 0);

		if (layerHandle != 0) {
			// Layer3DVideo.create also receives the scene, unlike the Layer3DDataset constructor
			// used by the other dataset adds.
			layer3DItem = Layer3DVideo.create(layerHandle, dataset, this, scene);
			if (addToHead) {
				layerList.add(0, layer3DItem);
			} else {
				layerList.add(layer3DItem);
			}
			if (layer3DSetting != null) {
				layer3DItem.setAdditionalSetting(layer3DSetting);
			}
			fireLayer3DAdded(new Layer3DAddedEvent(this, layer3DItem));
		}

		return layer3DItem;
	}
	
	public Layer3DDatasetTile add(Layer3DDatasetTileSetting setting,boolean addToHead){
		// A null setting throws; a setting whose getDataset() returns null returns null without
		// any native call.
		checkLicense();

		if (getHandle() == 0) {
			String message = InternalResource.loadString(
					"add(Dataset  dataset, Layer3DSetting layer3DSetting,boolean addToHead)",
					"Handle_ObjectHasBeenDisposed", "realspace_resources");
			throw new IllegalStateException(message);
		}

		if (setting == null) {
			String message = InternalResource.loadString("dataset", "Global_ArgumentNull",
					"realspace_resources");
			throw new IllegalArgumentException(message);
		}		

		// 创建 Layer3DDatasetTile
		Layer3DDatasetTile layer3DItem = null;

		long layerHandle = 0;

		if (setting.getDataset() != null) {

			String modelDesc = "";

			// 数据集名字@数据源别名
			String layerName = "" + setting.getDataset().getName() + "@" + setting.getDataset().getDatasource().getAlias();

			InternalHandle.getHandle(setting.getDataset());

			// This native overload takes the setting's asset file path and the head flag, with no
			// detail flag and no workspace handle.
			layerHandle = Layer3DsNative.jni_Add(getHandle(),
					Layer3DType.MODELTILE.value(), layerName, setting.getAssetFilePath(), addToHead);

			if (layerHandle != 0) {
				// The wrapper keeps the dataset together with the dataset file path and the asset
				// file path from the setting.
				layer3DItem = new Layer3DDatasetTile(layerHandle,setting.getDataset(),setting.getDatasetFilePath(),setting.getAssetFilePath(), this);
				if (addToHead) {
					layerList.add(0, layer3DItem);
				} else {
					layerList.add(layer3DItem);
				}

				fireLayer3DAdded(new Layer3DAddedEvent(this, layer3DItem));
			}
		}

		return layer3DItem;
		
	}

	/**
	 * 向三维场景内添加一个数据集。
	 *
	 * @param dataset  要添加的数据集
	 * @param layer3DSetting 添加的数据集所对应的 Layer3DSetting 子类的对象。
	 *                        必须与添加的数据集的类型相一致。dataset 是矢量数据集，
	 *                        layer3DSetting 必须为 Layer3DSettingVector;
	 *                        dataset 是影像数据集，layer3DSetting 必须为 Layer3DSettingImage;
	 *                        dataset 是栅格数据集，layer3DSetting 必须为 Layer3DSettingGrid; 
	 * @param addToHead  指定是否添加到图层集合的顶部。true 表示将指定的图层添加到图层集合的顶部(作为图层集合中第一个图层)；false 表示将指定的图层添加到图层集合的底部。
	 * @return 添加好的 Layer3DDataset 对象。

	 */
	public Layer3DDataset add(Dataset dataset, Layer3DSetting layer3DSetting,
			boolean addToHead) {
		
		// Adds a dataset layer whose native type is chosen from the dataset's type; the checks
		// before the native call match those in addLayerAR.
		checkLicense();

		if (getHandle() == 0) {
			String message = InternalResource.loadString("add(Dataset  dataset, Layer3DSetting layer3DSetting,boolean addToHead)",
					"Handle_ObjectHasBeenDisposed", "realspace_resources");
			throw new IllegalStateException(message);
		}

		if(dataset == null) {
			String message = InternalResource.loadString("dataset", "Global_ArgumentNull",
					"realspace_resources");
			throw new IllegalArgumentException(message);
		}
		
		if (InternalHandle.getHandle(dataset) == 0) {
			String message = InternalResource.loadString("dataset", "GlobalArgument_ObjectHasBeenDisposed",
					"realspace_resources");
			throw new IllegalArgumentException(message);
		}

		// 添加的数据集和 Layer3DSetting 不匹配
		if (layer3DSetting != null
				&& ((InternalDataset.getIsVector(dataset) && !layer3DSetting.getType().equals(
						Layer3DSettingType.VECTOR))
						|| (dataset.getType().equals(DatasetType.IMAGE) && !layer3DSetting.getType().equals(
								Layer3DSettingType.IMAGE)) || (dataset.getType().equals(DatasetType.GRID) && !layer3DSetting
						.getType().equals(Layer3DSettingType.GRID)))) {
			String message = InternalResource.loadString("dataset",
					"Layer3Ds_AddDatasetTypeAndLayer3DTypeIsNotMatching", "realspace_resources");
			throw new IllegalArgumentException(message);
		}

		Workspace tempmemWS = dataset.getDatasource().getWorkspace();
		Workspace sceneWorkspace = scene.getWorkspace();

		long tempHandle = InternalHandle.getHandle(tempmemWS);
		long ahandle = InternalHandle.getHandle(sceneWorkspace);

		if (tempHandle != ahandle) {
			String message = InternalResource.loadString("dataset", "Layer3Ds_TheWorkspaceOfDatasetShouldBeTheSameAsScene",
					"realspace_resources");
			throw new IllegalArgumentException(message);
		}

		Layer3DsNative.jni_SetDatasource(getHandle(), InternalHandle.getHandle(tempmemWS));

		String modelDesc = "";

		// 数据集名字@数据源别名
		String layerName = "" + dataset.getName() + "@" + dataset.getDatasource().getAlias();

		// 创建 Layer3DDataset
		Layer3DDataset layer3DItem = null;

		long layerHandle = 0;

		boolean bDetail = false;

		// 矢量数据集记录数不超过3000时 bDetail 为 true
		if (InternalDataset.getIsVector(dataset)) {
			if (((DatasetVector) dataset).getRecordCount() <= 3000) {
				bDetail = true;
			}
		}

		// 按数据集类型选择图层类型
		Layer3DType type = null;
		// The mapping, by example: IMAGE or GRID gives DATASETIMAGE, MODEL gives DATASETMODELPRO,
		// VOLUME gives DATASETVOLUME, LINE3D gives DATASETVECTORLR, and a CAD dataset not named
		// with PLOT falls through to DATASETVECTOR.
		DatasetType datasetType=dataset.getType();
		if (datasetType == DatasetType.IMAGE || datasetType == DatasetType.GRID) {
			// 影像
			type = Layer3DType.DATASETIMAGE;
		} else if (datasetType == DatasetType.MODEL) {
			// 多面体
			type = Layer3DType.DATASETMODELPRO;
		} else if (datasetType == DatasetType.VOLUME) {
			// 体数据
			type = Layer3DType.DATASETVOLUME;
		} else if (datasetType == DatasetType.POINT || datasetType == DatasetType.POINT3D) {
			DatasetVector datasetVector = (DatasetVector) dataset;
			// Only a point dataset with no parent dataset gets the dedicated point type; a child
			// point dataset falls back to the generic DATASETVECTOR.
			if (datasetVector.getParentDataset() == null) {
				// 矢量点
				type = Layer3DType.DATASETVECTORPOINT;
			} else {
				type = Layer3DType.DATASETVECTOR;
			}
		} else if (datasetType == DatasetType.LINE ||
				datasetType == DatasetType.LINE3D ||
				datasetType == DatasetType.REGION ||
				datasetType == DatasetType.REGION3D ||
				datasetType == DatasetType.NETWORK3D) {
			// 矢量线,矢量面
			type = Layer3DType.DATASETVECTORLR;
		} else if (dataset.getName().toUpperCase().startsWith("PLOT") && datasetType == DatasetType.CAD) {
			type = Layer3DType.DATASETVECTORPLOTTING;
		} else {
			// 其它矢量
			type = Layer3DType.DATASETVECTOR;
		}

		// The chosen type goes only to the native side; the Java wrapper is Layer3DDataset for
		// every type.
		layerHandle = Layer3DsNative.jni_Add(getHandle(), type.value(),
				layerName, addToHead, bDetail, 0);

		if (layerHandle != 0) {
			// The wrapper is created only for a nonzero handle; otherwise layer3DItem stays null
			// and is returned as such.
			layer3DItem = new Layer3DDataset(layerHandle, dataset, this);
			if (addToHead) {
				layerList.add(0, layer3DItem);
			} else {
				layerList.add(layer3DItem);
			}
			if (layer3DSetting != null) {
				layer3DItem.setAdditionalSetting(layer3DSetting);
			}
			fireLayer3DAdded(new Layer3DAddedEvent(this, layer3DItem));

		}

		return layer3DItem;
	}

	/**
	 * 向三维场景内添加一个数据集。
	 *
	 * @param dataset  要添加的数据集。
	 * @param theme3D 添加的数据集所对应的 Theme3D 子类的对象(e.g. Theme3DUniqueItem)。
	 *                     为 null 时按普通数据集图层添加。
	 * @param addToHead  指定是否添加到图层集合的顶部。true 表示将指定的图层添加到图层集合的顶部(作为图层集合中第一个图层)；false 表示将指定的图层添加到图层集合的底部。
	 * @return 添加好的 Layer3DDataset 对象。
	 */
	public Layer3DDataset add(Dataset dataset, Theme3D theme3D, boolean addToHead) {
		// Like the setting-based add, except that an optional Theme3D replaces the setting and its
		// handle must be live when it is given.
		checkLicense();

		if (getHandle() == 0) {
			String message = InternalResource.loadString("add(Dataset dataset, Theme3D theme3D, boolean addToHead)",
					"Handle_ObjectHasBeenDisposed", "realspace_resources");
			throw new IllegalStateException(message);
		}

		if(dataset == null) {
			String message = InternalResource.loadString("dataset", "Global_ArgumentNull",
					"realspace_resources");
			throw new IllegalArgumentException(message);
		}
		
		if (InternalHandle.getHandle(dataset) == 0) {
			String message = InternalResource.loadString("dataset", "GlobalArgument_ObjectHasBeenDisposed",
					"realspace_resources");
			throw new IllegalArgumentException(message);
		}

		if (theme3D != null && InternalHandle.getHandle(theme3D) == 0) {
			String message = InternalResource.loadString("theme3D", "GlobalArgument_ObjectHasBeenDisposed",
					"realspace_resources");
			throw new IllegalArgumentException(message);
		}

		Workspace tempmemWS = dataset.getDatasource().getWorkspace();
		Workspace sceneWorkspace = scene.getWorkspace();

		long tempHandle = InternalHandle.getHandle(tempmemWS);
		long ahandle = InternalHandle.getHandle(sceneWorkspace);

		if (tempHandle != ahandle) {
			String message = InternalResource.loadString("dataset", "Layer3Ds_TheWorkspaceOfDatasetShouldBeTheSameAsScene",
					"realspace_resources");
			throw new IllegalArgumentException(message);
		}

		Layer3DsNative.jni_SetDatasource(getHandle(), InternalHandle.getHandle(tempmemWS));

		String modelDesc = "";

		// 数据集名字@数据源别名
		String layerName = "" + dataset.getName() + "@" + dataset.getDatasource().getAlias();

		// 创建要添加的图层
		Layer3DDataset layer3DItem = null;

		long layerHandle = 0;

		boolean bDetail = false;

		// 矢量数据集记录数不超过3000时 bDetail 为 true
		if (InternalDataset.getIsVector(dataset)) {
			if (((DatasetVector) dataset).getRecordCount() <= 3000) {
				bDetail = true;
			}
		}

		// jni_AddTheme takes a position rather than a head flag, so the flag is turned into 0 or
		// the current Java list size; for example, three layers with addToHead false gives
		// position 3.
		int position = addToHead ? 0 : layerList.size();

		if (theme3D != null) {
			// For a GRAPH3D theme, a copy computes extreme values from the dataset; its bar width
			// and maximum and minimum graph sizes are written back to the caller's theme, and the
			// copy's handle is what the native side receives.
			if (theme3D.getType() == Theme3DType.GRAPH3D) {
				Theme3DGraph theme3DGraph = (Theme3DGraph) theme3D;
				Theme3DGraph graph = new Theme3DGraph(theme3DGraph);
				graph.calculateExtremum(dataset);
				theme3DGraph.setBarWidth(graph.getBarWidth());
				theme3DGraph.setMaxGraphSize(graph.getMaxGraphSize());
				theme3DGraph.setMinGraphSize(graph.getMinGraphSize());
				layerHandle = Layer3DsNative.jni_AddTheme(getHandle(), layerName,
						InternalHandle.getHandle(dataset), InternalHandle.getHandle(graph), position, bDetail);
			} else {
				layerHandle = Layer3DsNative.jni_AddTheme(getHandle(), layerName,
						InternalHandle.getHandle(dataset), InternalHandle.getHandle(theme3D), position, bDetail);
			}
		} else {
			// Without a theme, the layer is added natively as a plain DATASET layer with workspace
			// argument 0.
			layerHandle = Layer3DsNative.jni_Add(getHandle(), Layer3DType.DATASET.value(),
					layerName, addToHead, bDetail, 0);
		}

		if (layerHandle != 0) {
			layer3DItem = new Layer3DDataset(layerHandle, dataset, this);
			// The caller's theme object is linked to the new layer; for GRAPH3D this is the
			// original theme, not the copy passed to the native side.
			if (theme3D != null)
				theme3D.setLayer3DDataset(layer3DItem);

			if (addToHead) {
				layerList.add(0, layer3DItem);
			} else {
				layerList.add(layer3DItem);
			}

			fireLayer3DAdded(new Layer3DAddedEvent(this, layer3DItem));

		}
		return layer3DItem;
	}

	/**
	 * 将数据集插入到三维场景的指定位置。
	 *
	 * @param index 要插入的位置。
	 * @param dataset  要添加的数据集。
	 * @param layer3DSetting 添加的数据集所对应的 Layer3DSetting 子类的对象。
	 *                        必须与添加的数据集的类型相一致。dataset 是矢量数据集，
	 *                        layer3DSetting 必须为 Layer3DSettingVector;
	 *                        dataset 是影像数据集，layer3DSetting 必须为 Layer3DSettingImage;
	 *                        dataset 是栅格数据集，layer3DSetting 必须为 Layer3DSettingGrid; 
	 * @return 添加好的 Layer3DDataset 对象。
	 */
	public Layer3DDataset insert(int index, Dataset dataset, Layer3DSetting layer3DSetting) {
		// Inserts at a caller-given index; the same index is passed to jni_Insert and to
		// layerList.add, so both sides must accept it.
		checkLicense();

		if (getHandle() == 0) {
			String message = InternalResource.loadString("insert(int index, Dataset dataset,Layer3DSetting layer3DSetting)",
					"Handle_ObjectHasBeenDisposed", "realspace_resources");
			throw new IllegalStateException(message);
		}

		String modelDesc = "";

		Layer3DDataset layer3DItem = null;

		// A disposed dataset raises IllegalStateException here, whereas the add methods raise
		// IllegalArgumentException for the same case.
		if (InternalHandle.getHandle(dataset) == 0) {
			String message = InternalResource.loadString("dataset", "Handle_ObjectHasBeenDisposed",
					"realspace_resources");
			throw new IllegalStateException(message);
		}

		// 添加的数据集和 Layer3DSetting 不匹配
		if (layer3DSetting != null
				&& ((InternalDataset.getIsVector(dataset) && !layer3DSetting.getType().equals(
						Layer3DSettingType.VECTOR))
						|| (dataset.getType().equals(DatasetType.IMAGE) && !layer3DSetting.getType().equals(
								Layer3DSettingType.IMAGE)) || (dataset.getType().equals(DatasetType.GRID) && !layer3DSetting
						.getType().equals(Layer3DSettingType.GRID)))) {
			String message = InternalResource.loadString("dataset",
					"Layer3Ds_AddDatasetTypeAndLayer3DTypeIsNotMatching","realspace_resources");
			throw new IllegalArgumentException(message);
		}

		Workspace tempmemWS = dataset.getDatasource().getWorkspace();

		Layer3DsNative.jni_SetDatasource(getHandle(), InternalHandle.getHandle(tempmemWS));

		String layerName = "" + dataset.getName() + "@"
				+ dataset.getDatasource().getAlias();

		boolean bDetail = false;

		// 矢量数据集记录数不超过3000时 bDetail 为 true
		if (InternalDataset.getIsVector(dataset)) {
			if (((DatasetVector) dataset).getRecordCount() <= 3000) {
				bDetail = true;
			}
		}

		// The native insert always uses the DATASET layer type here, regardless of the dataset's
		// own type.
		long layerHandle= Layer3DsNative.jni_Insert(getHandle(), Layer3DType.DATASET.value(), layerName, index, bDetail);

		if (layerHandle != 0) {
			layer3DItem = new Layer3DDataset(layerHandle, dataset, this);
			layerList.add(index, layer3DItem);

			if (layer3DSetting != null) {
				layer3DItem.setAdditionalSetting(layer3DSetting);
			}

			fireLayer3DAdded(new Layer3DAddedEvent(this, layer3DItem));
		}

		return layer3DItem;
	}

	/**
	 * 将数据插入到三维场景的指定位置。
	 *
	 * @param index 要插入的位置。
	 * @param dataName 数据所在的路径，文件带扩展名 ，如果是数据集,必须带"名字@数据源"
	 * @param layerType 要插入图层的类型
	 * @return 添加好的 Layer3D 对象。
	 */
	public Layer3D insert(int index, String dataName, Layer3DType layerType) {
		// Inserts a layer built from a path or data name; index may equal the count, which places
		// the layer at the end.
		checkLicense();

		if (getHandle() == 0) {
			String message = InternalResource.loadString("insert(int index,  String dataName)",
					"Handle_ObjectHasBeenDisposed", "realspace_resources");
			throw new IllegalStateException(message);
		}

		if (index < 0 || index > getCount()) {
			String message = InternalResource.loadString("index", "Global_IndexOutOfBounds",
					"realspace_resources");
			throw new IndexOutOfBoundsException(message);
		}

		//判断文件路径 
		if (layerType.equals(Layer3DType.KML) || layerType.equals(Layer3DType.IMAGEFILE)
				|| layerType.equals(Layer3DType.MODEL)) {
			File file = new File(dataName);
			if (!file.exists()) {
				String message = InternalResource.loadString("", "Global_PathIsNotValid",
						"realspace_resources");
				throw new IllegalArgumentException(message);
			}
		}

		// With an empty password, DATASET is always rejected, DYNAMICMODEL is always accepted, and
		// every other type is checked by the native side.
		if (!(checkDataNameAndType(dataName, layerType, ""))) {
			String message = InternalResource.loadString("layerType",
					"Layer3Ds_AddDataNameAndLayer3DTypeIsNotMatching", "realspace_resources");
			throw new IllegalArgumentException(message);
		}

		Layer3D layerItem = null;

		// The detail flag is always false for data inserted by name.
		long layerHandle = Layer3DsNative.jni_Insert(getHandle(), layerType.value(),
				dataName, index, false);

		if (layerHandle != 0) {
			layerItem = Layer3D.createInstance(layerHandle, this, layerType);
			layerList.add(index, layerItem);
			fireLayer3DAdded(new Layer3DAddedEvent(this, layerItem));

		}
		return layerItem;
	}

	/**
	 *
	 * 将数据集作为 AR 图层插入到三维场景的指定位置。
	 *
	 * @param index 要插入的位置。
	 * @param dataset  要添加的数据集。
	 * @param theme3D 添加的数据集所对应的 Theme3D 子类的对象(e.g. Theme3DUniqueItem)。
	 *                     为 null 时按普通数据集图层插入。
	 * @return 添加好的 Layer3DDataset 对象。
	 */
	public Layer3DDataset insertAR(int index, Dataset dataset, Theme3D theme3D) {
		// Inserts a dataset as an AR layer at the given index; the checks match insert(int,
		// Dataset, Theme3D).
		checkLicense();

		if (getHandle() == 0) {
			String message = InternalResource.loadString(
					"insert(int index, Dataset dataset,Theme3D theme3D)",
					"Handle_ObjectHasBeenDisposed", "realspace_resources");
			throw new IllegalStateException(message);
		}

		String modelDesc = "";

		// In both native branches below, the result is wrapped as LayerVideoVector, whatever the
		// dataset's type.
		LayerVideoVector layer3DItem = null;

		if (InternalHandle.getHandle(dataset) == 0) {
			String message = InternalResource.loadString("dataset", "Handle_ObjectHasBeenDisposed",
					"realspace_resources");
			throw new IllegalStateException(message);
		}

		if (theme3D != null && InternalHandle.getHandle(theme3D) == 0) {
			String message = InternalResource.loadString("theme3D", "GlobalArgument_ObjectHasBeenDisposed",
					"realspace_resources");
			throw new IllegalArgumentException(message);
		}


		Workspace tempmemWS = dataset.getDatasource().getWorkspace();

		Layer3DsNative.jni_SetDatasource(getHandle(), InternalHandle.getHandle(tempmemWS));

		String layerName = "" + dataset.getName() + "@" + dataset.getDatasource().getAlias();
		
		boolean bDetail = false;
		
		// 矢量数据集记录数不超过3000时 bDetail 为 true
		if (InternalDataset.getIsVector(dataset)) {
			if (((DatasetVector) dataset).getRecordCount() <= 3000) {
				bDetail = true;
			}
		}
		
		// theme3D 不为空时按 AR 专题图层加载
		long layerHandle= 0;
		if (theme3D != null) {
				// The themed AR path passes the theme handle, the index, the ARDATASET type and
				// the dataset's workspace handle; it does not pass the dataset handle, unlike
				// jni_AddTheme.
				layerHandle= Layer3DsNative.jni_AddThemeAR(getHandle(), layerName,
						InternalHandle.getHandle(theme3D), index, bDetail, Layer3DType.ARDATASET.value(), InternalHandle.getHandle(tempmemWS));
		} else {
			layerHandle= Layer3DsNative.jni_Insert(getHandle(), Layer3DType.DATASET.value(), layerName, index, bDetail);
		}
		if (layerHandle != 0) {
			layer3DItem = new LayerVideoVector(layerHandle, dataset, this);
			layerList.add(index, layer3DItem);

			fireLayer3DAdded(new Layer3DAddedEvent(this, layer3DItem));
		}

		return layer3DItem;
	}

	/**
	 *
	 * 将数据集插入到三维场景的指定位置。
	 *
	 * @param index 要插入的位置。
	 * @param dataset  要添加的数据集。
	 * @param theme3D 添加的数据集所对应的 Theme3D 子类的对象(e.g. Theme3DUniqueItem)。
	 *                     为 null 时按普通数据集图层插入。
	 * @return 添加好的 Layer3DDataset 对象。
	 */
	public Layer3DDataset insert(int index, Dataset dataset, Theme3D theme3D) {
		// Inserts a dataset, optionally with a theme, at the given index, using the same checks as
		// insertAR.
		checkLicense();

		if (getHandle() == 0) {
			String message = InternalResource.loadString("insert(int index, Dataset dataset,Theme3D theme3D)",
					"Handle_ObjectHasBeenDisposed", "realspace_resources");
			throw new IllegalStateException(message);
		}

		String modelDesc = "";

		Layer3DDataset layer3DItem = null;

		if (InternalHandle.getHandle(dataset) == 0) {
			String message = InternalResource.loadString("dataset", "Handle_ObjectHasBeenDisposed",
					"realspace_resources");
			throw new IllegalStateException(message);
		}

		if (theme3D != null && InternalHandle.getHandle(theme3D) == 0) {
			String message = InternalResource.loadString("theme3D", "GlobalArgument_ObjectHasBeenDisposed",
					"realspace_resources");
			throw new IllegalArgumentException(message);
		}

		Workspace tempmemWS = dataset.getDatasource().getWorkspace();

		Layer3DsNative.jni_SetDatasource(getHandle(), InternalHandle.getHandle(tempmemWS));

		String layerName = "" + dataset.getName() + "@" + dataset.getDatasource().getAlias();

		boolean bDetail = false;

		// 矢量数据集记录数不超过3000时 bDetail 为 true
		if (InternalDataset.getIsVector(dataset)) {
			if (((DatasetVector) dataset).getRecordCount() <= 3000) {
				bDetail = true;
			}
		}

		long layerHandle= 0;
		if (theme3D != null) {
			// This uses the same native call as add(Dataset, Theme3D, boolean), with the caller's
			// index as the position; there is no GRAPH3D extremum step here, and the theme is not
			// linked to the layer through setLayer3DDataset.
			layerHandle= Layer3DsNative.jni_AddTheme(getHandle(), layerName,
					InternalHandle.getHandle(dataset), InternalHandle.getHandle(theme3D), index, bDetail);
		} else {
			layerHandle= Layer3DsNative.jni_Insert(getHandle(), Layer3DType.DATASET.value(), layerName, index, bDetail);
		}
		if (layerHandle != 0) {
			layer3DItem = new Layer3DDataset(layerHandle, dataset, this);

			layerList.add(index, layer3DItem);

			fireLayer3DAdded(new Layer3DAddedEvent(this, layer3DItem));
		}

		return layer3DItem;
	}

	/**
	 *
	 * 向三维场景内添加一个数据集。
	 *
	 * @param dataset  要添加的数据集。
	 * @param layer3DSetting 添加的数据集所对应的 Layer3DSetting 子类的对象。
	 *                        必须与添加的数据集的类型相一致。dataset 是矢量数据集，
	 *                        layer3DSetting 必须为 Layer3DSettingVector;
	 *                        dataset 是影像数据集，layer3DSetting 必须为 Layer3DSettingImage;
	 *                        dataset 是栅格数据集，layer3DSetting 必须为 Layer3DSettingGrid; 
	 * @param addToHead  指定是否添加到图层集合的顶部。true 表示将指定的图层添加到图层集合的顶部(作为图层集合中第一个图层)；false 表示将指定的图层添加到图层集合的底部。
	 * @param layerName   指定要添加的图层的名称。
	 * @return 添加好的 Layer3DDataset 对象。
	 */
	public Layer3DDataset add(Dataset dataset, Layer3DSetting layer3DSetting, boolean addToHead, String layerName) {
		// The name is validated before delegating, so a blank name or an existing name fails
		// before anything reaches the native side.
		if (layerName == null || layerName.trim().length() == 0) {
			String message = InternalResource.loadString("layerName", "Global_StringIsNullOrEmpty",
					"realspace_resources");
			throw new IllegalArgumentException(message);
		}
		// indexOf asks the native collection, so the duplicate check covers every layer name the
		// native side knows.
		if (indexOf(layerName) != -1) {
			String message = InternalResource.loadString("layerName", "Layer3Ds_LayerNameIsExist",
					"realspace_resources");
			throw new IllegalArgumentException(message);
		}

		// The delegate sends "dataset@alias" to the native add, and the caller's name is applied
		// afterwards with setName.
		Layer3DDataset layerItem = add(dataset, layer3DSetting, addToHead);
		layerItem.setName(layerName);
		return layerItem;
	}
	
	/**
	 * 向三维场景内添加指定数据的一个图层。
	 * 
	 * @param dataName  要添加的数据路径
	 * @param layerType 要添加图层的类型
	 * @param addToHead  指定是否添加到图层集合的顶部。true 表示将指定的图层添加到图层集合的顶部(作为图层集合中第一个图层),false 表示将指定的图层添加到图层集合的底部。
	 * @return 添加好的 Layer3D 对象。
	 */
	public Layer3D add(String dataName, Layer3DType layerType, boolean addToHead){
		// The data path doubles as the layer name, so, for example, adding the same KML path twice
		// fails the duplicate-name check on the second call.
		return add(dataName, layerType, addToHead, dataName);
	}

	/**
	 * 向三维场景内添加指定数据的一个图层。
	 * 
	 * @param dataName   要添加的数据路径
	 * @param layerType 要添加图层的类型
	 * @param addToHead  指定是否添加到图层集合的顶部。true 表示将指定的图层添加到图层集合的顶部(作为图层集合中第一个图层)；false 表示将指定的图层添加到图层集合的底部。
	 * @param layerName  指定要添加的图层的名称。
	 * @return 添加好的 Layer3D 对象。
	 */
	public Layer3D add(String dataName, Layer3DType layerType, boolean addToHead, String layerName) {

		// Adds a layer from a path or data name under an explicit name; the name checks happen
		// before the filesystem check and the native call.
		checkLicense();

		if (getHandle() == 0) {
			String message = InternalResource.loadString("add(String file,boolean addToHead)",
					"Handle_ObjectHasBeenDisposed", "realspace_resources");
			throw new IllegalStateException(message);
		}

		if (layerName == null || layerName.trim().length() == 0) {
			String message = InternalResource.loadString("layerName", "Global_StringIsNullOrEmpty",
					"realspace_resources");
			throw new IllegalArgumentException(message);
		}
		if (indexOf(layerName) != -1) {
			String message = InternalResource.loadString("layerName", "Layer3Ds_LayerNameIsExist",
					"realspace_resources");
			throw new IllegalArgumentException(message);
		}
		//判断文件路径 
		if (layerType.equals(Layer3DType.KML) || layerType.equals(Layer3DType.IMAGEFILE)
				|| layerType.equals(Layer3DType.MODEL) || layerType.equals(Layer3DType.OSGB)
				|| layerType.equals(Layer3DType.VECTORFILE) || layerType.equals(Layer3DType.VOLUMEFILE) 
				|| layerType.equals(Layer3DType.OSGBGROUP)) {
			File file = new File(dataName);
			if (!file.exists()) {
				String message = InternalResource.loadString("", "Global_PathIsNotValid",
						"realspace_resources");
				throw new IllegalArgumentException(message);
			}
		}	       

		Workspace workspace = scene.getWorkspace();
		Layer3D layerItem = null;
		long handle = 0;
		long layerHandle;
		// A scene without a workspace passes handle 0 to the native add.
		if (workspace!= null) {
			handle = InternalHandle.getHandle(workspace);
		}
		layerHandle = Layer3DsNative.jni_Add(getHandle(), layerType.value(), dataName, addToHead, false, handle);
		
		if (layerHandle != 0) {
			layerItem = Layer3D.createInstance(layerHandle, this, layerType);
			
			if (addToHead) {
				layerList.add(0, layerItem);
			}else {
				layerList.add(layerItem);
			}

			// The name is set after the wrapper is placed in the list, so the list entry and the
			// returned object carry the same name.
			layerItem.setName(layerName);
			// CITYGML layers are added to the list and named, but no added event is fired for
			// them.
			if(!(layerType.equals(Layer3DType.CITYGML)))
			{
			fireLayer3DAdded(new Layer3DAddedEvent(this, layerItem));
			}
		}
		
		return layerItem;
	}

	/**
	 * 向三维场景内添加一个数据集。
	 *
	 * @param dataset  要添加的数据集。
	 * @param theme3D 添加的数据集所对应的 Theme3D 子类的对象。
	 * @param addToHead  指定是否添加到图层集合的顶部。
	 * @param layerName   指定要添加的图层的名称。
	 * @return 添加好的 Layer3DDataset 对象。
	 */
	public Layer3DDataset add(Dataset dataset, Theme3D theme3D, boolean addToHead, String layerName) {
		if (layerName == null || layerName.trim().length() == 0) {
			String message = InternalResource.loadString("layerName", "Global_StringIsNullOrEmpty",
					"realspace_resources");
			throw new IllegalArgumentException(message);
		}
		if (indexOf(layerName) != -1) {
			String message = InternalResource.loadString("layerName", "Layer3Ds_LayerNameIsExist",
					"realspace_resources");
			throw new IllegalArgumentException(message);
		}

		Layer3DDataset layerItem = add(dataset, theme3D, addToHead);
		layerItem.setName(layerName);
		return layerItem;
	}

	/**
	 * 向三维场景图层集合的末尾添加一个图层对象。
	 *
	 * @param layer  要添加的图层对象。
	 */
	public void add(Layer3D layer) {
		// Appends by passing the native count as the index to addLayerAt, which detaches the layer
		// from any parent group first.
		addLayerAt(getCount(), layer);
	}

	/**
	 *
	 * 向三维场景内添加一个数据集。
	 *
	 * @param dataName  要添加的图层所对应的数据源。不同的 Layer3DType 类型对应的值不同。
	 * @param layerType 要添加的图层的类型。
	 * @param addToHead 指定是否添加到图层集合的顶部。true 表示将指定的图层添加到图层集合的顶部(作为图层集合中第一个图层)；false 表示将指定的图层添加到图层集合的底部。
	 * @param layerName   指定要添加的图层的名称。
	 * @param password   指定访问文件的密码。
	 * @return 添加好的 Layer3D 对象。
	 */
	public Layer3D add(String dataName, Layer3DType layerType, boolean addToHead, String layerName, String password) {
		// The name is checked before the handle, so a blank name fails with
		// IllegalArgumentException even on a disposed collection.
		if (layerName == null || layerName.trim().length() == 0) {
			String message = InternalResource.loadString("layerName", "Global_StringIsNullOrEmpty",
					"realspace_resources");
			throw new IllegalArgumentException(message);
		}

		if (getHandle() == 0) {
			String message = InternalResource.loadString("add(String file,boolean addToHead)",
					"Handle_ObjectHasBeenDisposed", "realspace_resources");
			throw new IllegalStateException(message);
		}

		if (indexOf(layerName) != -1) {
			String message = InternalResource.loadString("layerName", "Layer3Ds_LayerNameIsExist",
					"realspace_resources");
			throw new IllegalArgumentException(message);
		}

		//判断文件路径 
		if (layerType.equals(Layer3DType.KML) || layerType.equals(Layer3DType.IMAGEFILE)
				|| layerType.equals(Layer3DType.MODEL)) {
			File file = new File(dataName);
			if (!file.exists()) {
				String message = InternalResource.loadString("", "Global_PathIsNotValid",
						"realspace_resources");
				throw new IllegalArgumentException(message);
			}
		}

		Layer3DType type = layerType;

		String file = dataName;

		Workspace workspace = scene.getWorkspace();

		Layer3D layerItem = null;

		long handle = 0;

		if (workspace != null) {
			handle = InternalHandle.getHandle(workspace);
		}
		// The password goes to the native add together with the data name and the scene workspace
		// handle, which is 0 when the scene has no workspace.
		long layerHandle = Layer3DsNative.jni_AddWithPassword(getHandle(), type.value(), addToHead, file, password,
				handle);
		if (layerHandle != 0) {
			layerItem = Layer3D.createInstance(layerHandle, this, layerType);
			// Here the name is set before the list insertion, the reverse of the order used in the
			// four-argument path add.
			layerItem.setName(layerName);
			if (addToHead) {
				layerList.add(0, layerItem);
			} else {
				layerList.add(layerItem);
			}
			fireLayer3DAdded(new Layer3DAddedEvent(this, layerItem));

		}
		return layerItem;
	}

	/**
	 * 向三维场景内添加一个 IServer 数据对象。
	 *
	 * @param iserverURL: iServer地址。
	 * @param layerType 要添加的图层的类型。
	 * @param layerName   指定要添加的图层的名称。
	 * @param addToHead 是否将数据添加到图层列表的顶层。
	 * @return 添加好的 Layer3D 对象。
	 */
	public Layer3D add(String iserverURL, Layer3DType layerType, String layerName, boolean addToHead) {

		// A blank URL throws; no handle or license check is made before the native call.
		if (iserverURL == null || iserverURL.trim().length() == 0) {
			String message = InternalResource.loadString("layerName", "Global_StringIsNullOrEmpty",
					"realspace_resources");
			throw new IllegalArgumentException(message);
		}

		// Whether the name is taken is decided before the native add, so the layer being added
		// cannot count as an existing layer.
		Boolean isExit = false;
		if (indexOf(layerName) != -1) {
			isExit = true;
		}

		Layer3D layerItem = null;

		long layerHandle = Layer3DsNative.jni_AddIserver(getHandle(), iserverURL, layerType.value(), layerName);

		if (layerHandle != 0) {
			layerItem = Layer3D.createInstance(layerHandle, this, layerType);
			if (!isExit) {
				layerItem.setName(layerName);
			} else {
				// When the name is taken, "_1" is appended until indexOf finds no match; for
				// example, with "Terrain" and "Terrain_1" present, the result is "Terrain_1_1".
				String name = layerName + "_1";
				Boolean exit = indexOf(name) != -1;
				while (exit) {
					name += "_1";
					exit = indexOf(name) != -1;
				}
				layerItem.setName(name);
			}
			if (addToHead) {
				layerList.add(0, layerItem);

			} else {
				layerList.add(layerItem);
			}

			fireLayer3DAdded(new Layer3DAddedEvent(this, layerItem));
		}
		return layerItem;
	}

	/**
	 * 向三维场景内添加天地图数据。
	 *
	 * @param iserverURL: 服务地址。
	 * @param layerName   指定要添加的图层的名称。
	 * @param dataName  数据名称。
	 * @param dDPI       图层分辨率。
	 * @param imageType   图片类型。
	 * @param addToHead 是否将数据添加到图层列表的顶层。
	 * @return 添加好的 Layer3D 对象。
	 */
	public Layer3D add(String iserverURL, String layerName, String dataName, double dDPI,
			ImageFormatType imageType, boolean addToHead) {

		if (iserverURL == null || iserverURL.trim().length() == 0) {
			String message = InternalResource.loadString("layerName", "Global_StringIsNullOrEmpty",
					"realspace_resources");
			throw new IllegalArgumentException(message);
		}

		Boolean isExit = false;
		if (indexOf(layerName) != -1) {
			isExit = true;
		}

		Layer3D layerItem = null;

		// The image format enum is converted to its integer value, together with the DPI and head
		// flag, for the native call.
		long layerHandle = Layer3DsNative.jni_AddTianditu(getHandle(), iserverURL, layerName, dataName, dDPI,
				imageType.value(), addToHead);

		if (layerHandle != 0) {
			// The wrapper is always created with the WMTS layer type.
			layerItem = Layer3D.createInstance(layerHandle, this, Layer3DType.WMTS);
			if (!isExit) {
				layerItem.setName(layerName);
			} else {
				String name = layerName + "_1";
				Boolean exit = indexOf(name) != -1;
				while (exit) {
					name += "_1";
					exit = indexOf(name) != -1;
				}
				layerItem.setName(name);
			}
			if (addToHead) {
				layerList.add(0, layerItem);

			} else {
				layerList.add(layerItem);
			}

			fireLayer3DAdded(new Layer3DAddedEvent(this, layerItem));
		}
		return layerItem;
	}

	/**
	 * 向三维场景内添加地图数据对象。
	 *
	 * @param iserverURL: iServer地址。
	 * @param layerName   指定要添加的图层的名称。
	 * @param addToHead 是否将数据添加到图层列表的顶层。
	 * @return 添加好的 Layer3D 对象。
	 */
	public Layer3D add(String iserverURL, String layerName, boolean addToHead) {

		if (iserverURL == null || iserverURL.trim().length() == 0) {
			String message = InternalResource.loadString("layerName", "Global_StringIsNullOrEmpty",
					"realspace_resources");
			throw new IllegalArgumentException(message);
		}

		Boolean isExit = false;
		if (indexOf(layerName) != -1) {
			isExit = true;
		}

		Layer3D layerItem = null;

		// The native add receives only the URL and name; the placement flag is applied solely to
		// the Java list below.
		long layerHandle = Layer3DsNative.jni_AddIserver2(getHandle(), iserverURL, layerName);
		if (layerHandle != 0) {
			// The wrapper class is chosen by createInstance from the scene's workspace rather than
			// from an explicit layer type.
			layerItem = Layer3D.createInstance(layerHandle, this, scene.getWorkspace());
			if (!isExit) {
				layerItem.setName(layerName);
			} else {
				String name = layerName + "_1";
				Boolean exit = indexOf(name) != -1;
				while (exit) {
					name += "_1";
					exit = indexOf(name) != -1;
				}
				layerItem.setName(name);
			}
			if (addToHead) {
				layerList.add(0, layerItem);
			} else {
				layerList.add(layerItem);
			}

			fireLayer3DAdded(new Layer3DAddedEvent(this, layerItem));
		}
		return layerItem;
	}

	/**
	 * 向三维场景内添加地图数据对象。
	 *
	 * @param layerName   指定要添加的图层的名称。
	 * @param layerType 地图类型。
	 * @param userName: 用户名。
	 * @param passWord   密码。
	 * @param addToHead 是否将数据添加到图层列表的顶层。
	 * @return 添加好的 Layer3D 对象。
	 */
	public Layer3D add(String layerName, Layer3DType layerType, String userName, String passWord, boolean addToHead) {

		// A disposed collection or a cleared list throws IllegalArgumentException here, and this
		// test runs before the license check.
		if (getHandle() == 0 || layerList == null) {
			String message = InternalResource.loadString("Layer3Ds", "Handle_ObjectHasBeenDisposed",
					"realspace_resources");
			throw new IllegalArgumentException(message);
		}

		checkLicense();

		if (layerName == null || layerName.trim().length() == 0) {
			String message = InternalResource.loadString("layerName", "Global_StringIsNullOrEmpty",
					"realspace_resources");
			throw new IllegalArgumentException(message);
		}

		// Only Bing, Google and OpenStreetMap layer types are accepted; any other type returns
		// null with no native call and no exception.
		if (!(layerType == Layer3DType.BINGMAPS || layerType == Layer3DType.GOOGLEMAPS
				|| layerType == Layer3DType.OPENSTREETMAPS)) {
			return null;
		}

		Layer3D layerItem = null;
		// The layer name is passed to the native add together with the credentials; setName is not
		// called afterwards.
		long layerHandle = Layer3DsNative.jni_Add(getHandle(), layerName, layerType.value(), userName, passWord,
				addToHead);
		if (layerHandle != 0) {
			layerItem = Layer3D.createInstance(layerHandle, this, scene.getWorkspace());

			if (addToHead) {
				layerList.add(0, layerItem);
			} else {
				layerList.add(layerItem);
			}

			fireLayer3DAdded(new Layer3DAddedEvent(this, layerItem));
		}
		return layerItem;
	}

	/**
	 * 向三维场景内添加 iServer 场景数据对象。
	 *
	 * @param iserverURL  iServer地址。
	 * @param layerType 要添加的图层的类型。
	 * @param sceneName  场景名称。
	 * @param layerName   指定要添加的图层的名称。
	 * @param dataName   数据名称。
	 * @param addToHead 是否将数据添加到图层列表的顶层。
	 * @return 添加好的 Layer3D 对象。
	 */
	public Layer3D add(String iserverURL, Layer3DType layerType, String sceneName, String layerName, String dataName,
			boolean addToHead) {

		// All four strings must be non-blank; the layer type is not restricted here.
		if (getHandle() == 0 || layerList == null) {
			String message = InternalResource.loadString("Layer3Ds", "Handle_ObjectHasBeenDisposed",
					"realspace_resources");
			throw new IllegalArgumentException(message);
		}

		checkLicense();

		if (iserverURL == null || iserverURL.trim().length() == 0) {
			String message = InternalResource.loadString("iserverURL", "Global_StringIsNullOrEmpty",
					"realspace_resources");
			throw new IllegalArgumentException(message);
		}

		if (sceneName == null || sceneName.trim().length() == 0) {
			String message = InternalResource.loadString("sceneName", "Global_StringIsNullOrEmpty",
					"realspace_resources");
			throw new IllegalArgumentException(message);
		}

		if (layerName == null || layerName.trim().length() == 0) {
			String message = InternalResource.loadString("layerName", "Global_StringIsNullOrEmpty",
					"realspace_resources");
			throw new IllegalArgumentException(message);
		}

		if (dataName == null || dataName.trim().length() == 0) {
			String message = InternalResource.loadString("dataName", "Global_StringIsNullOrEmpty",
					"realspace_resources");
			throw new IllegalArgumentException(message);
		}

		// The scene's iServer cache directory is passed to the native add as the place for cached
		// data.
		String mapCachePath = scene.getIServerCacheDirectory();

		Layer3D layerItem = null;
		long layerHandle = Layer3DsNative.jni_Add(getHandle(), iserverURL, layerType.value(), sceneName, layerName,
				dataName, addToHead, mapCachePath);

		if (layerHandle != 0) {
			layerItem = Layer3D.createInstance(layerHandle, this, scene.getWorkspace());

			if (addToHead) {
				layerList.add(0, layerItem);
			} else {
				layerList.add(layerItem);
			}

			fireLayer3DAdded(new Layer3DAddedEvent(this, layerItem));
		}
		return layerItem;
	}

	/**
	 *
	 * 将指定数据集插入到三维场景集合的指定位置。
	 *
	 * @param index 要插入的位置。
	 * @param dataset   指定的数据集	。
	 * @param layer3DSetting 添加的数据集所对应的 Layer3DSetting 子类的对象。
	 * @param layerName   指定要添加的图层的名称。
	 * @return 插入的 Layer3DDataset 对象。
	 */
	public Layer3DDataset insert(int index, Dataset dataset, Layer3DSetting layer3DSetting, String layerName) {
		// Validates the name, delegates to the unnamed insert, and then renames the returned
		// layer.
		if (layerName == null || layerName.trim().length() == 0) {
			String message = InternalResource.loadString("layerName", "Global_StringIsNullOrEmpty",
					"realspace_resources");
			throw new IllegalArgumentException(message);
		}
		if (indexOf(layerName) != -1) {
			String message = InternalResource.loadString("layerName", "Layer3Ds_LayerNameIsExist",
					"realspace_resources");
			throw new IllegalArgumentException(message);
		}

		Layer3DDataset layer3DItem = insert(index, dataset, layer3DSetting);
		layer3DItem.setName(layerName);

		return layer3DItem;
	}

	/**
	 * 向三维场景内的指定位置添加数据所在路径上的数据。
	 *
	 * @param index 要插入的图层的的位置。
	 * @param dataName    插入的图层所在的数据源 。
	 * @param layerName   指定要添加的图层的名称。
	 * @param layerType       指定要添加的图层的类型。
	 * @return 插入的 Layer3D 对象。
	 */
	public Layer3D insert(int index, String dataName, String layerName, Layer3DType layerType) {
		// Same pattern for path-based inserts; the delegate performs the index, path and type
		// checks.
		if (layerName == null || layerName.trim().length() == 0) {
			String message = InternalResource.loadString("layerName", "Global_StringIsNullOrEmpty",
					"realspace_resources");
			throw new IllegalArgumentException(message);
		}
		if (indexOf(layerName) != -1) {
			String message = InternalResource.loadString("layerName", "Layer3Ds_LayerNameIsExist",
					"realspace_resources");
			throw new IllegalArgumentException(message);
		}
		Layer3D layer = insert(index, dataName, layerType);
		layer.setName(layerName);
		return layer;
	}

	/**
	 * 将数据集插入到三维场景的指定位置。
	 *
	 * @param index 要插入的位置。
	 * @param dataset  要添加的数据集。
	 * @param theme3D 添加的数据集所对应的 Theme3D 子类的对象。
	 * @param layerName   指定要添加的图层的名称。
	 * @return 插入的 Layer3DDataset 对象。
	 */
	public Layer3DDataset insert(int index, Dataset dataset, Theme3D theme3D, String layerName) {
		// Same pattern for the themed dataset insert.
		if (layerName == null || layerName.trim().length() == 0) {
			String message = InternalResource.loadString("layerName", "Global_StringIsNullOrEmpty",
					"realspace_resources");
			throw new IllegalArgumentException(message);
		}
		if (indexOf(layerName) != -1) {
			String message = InternalResource.loadString("layerName", "Layer3Ds_LayerNameIsExist",
					"realspace_resources");
			throw new IllegalArgumentException(message);
		}

		Layer3DDataset layer3DItem = insert(index, dataset, theme3D);
		layer3DItem.setName(layerName);

		return layer3DItem;
	}

	/**
	 * 向三维场景内的指定位置添加指定数据源上的数据。
	 *
	 * @param index 要插入的图层的的位置。
	 * @param dataName    插入的图层所在的数据源 。
	 * @param layerName   指定要添加的图层的名称。
	 * @param layerType       指定要添加的图层的类型。
	 * @param password 	指定访问的密码。
	 * @return 插入的 Layer3D 对象。
	 */
	public Layer3D insert(int index, String dataName, String layerName, Layer3DType layerType, String password) {
		// Inserts a path-based layer that needs a password; the checks match insert(int, String,
		// Layer3DType), with the password forwarded to the type check.
		checkLicense();

		if (getHandle() == 0) {
			String message = InternalResource.loadString("insert(int index,  String dataName)",
					"Handle_ObjectHasBeenDisposed", "realspace_resources");
			throw new IllegalStateException(message);
		}

		if (index < 0 || index > getCount()) {
			String message = InternalResource.loadString("index", "Global_IndexOutOfBounds",
					"realspace_resources");
			throw new IndexOutOfBoundsException(message);
		}

		//判断文件路径 
		if (layerType.equals(Layer3DType.KML) || layerType.equals(Layer3DType.IMAGEFILE)
				|| layerType.equals(Layer3DType.MODEL)) {
			File file = new File(dataName);
			if (!file.exists()) {
				String message = InternalResource.loadString("", "Global_PathIsNotValid",
						"realspace_resources");
				throw new IllegalArgumentException(message);
			}
		}

		if (!(checkDataNameAndType(dataName, layerType, password))) {
			String message = InternalResource.loadString("layerType",
					"Layer3Ds_AddDataNameAndLayer3DTypeIsNotMatching", "realspace_resources");
			throw new IllegalArgumentException(message);
		}

		Layer3D layerItem = null;

		// jni_Insert2 takes the index before the data name, which is a different argument order
		// from jni_Insert.
		long layerHandle = Layer3DsNative.jni_Insert2(getHandle(), index, dataName, layerType.value(), password);

		if (layerHandle != 0) {
			layerItem = Layer3D.createInstance(layerHandle, this, layerType);
			// The name is set before the list insertion, so listeners receive an already-named
			// layer.
			layerItem.setName(layerName);
			layerList.add(index, layerItem);

			fireLayer3DAdded(new Layer3DAddedEvent(this, layerItem));
		}

		return layerItem;
	}

	/**
	 * 向三维场景内的指定位置添加一个图层对象。
	 *
	 * @param index 要插入的位置。
	 * @param layer      图层对象，要添加到三维场景的图层。
	 */
	public void insert(int index, Layer3D layer) {

		// Unlike the other insert methods, this one runs no license check; the index may range
		// from 0 to count inclusive before delegating to addLayerAt.
		if (getHandle() == 0) {
			String message = InternalResource.loadString("Layer3Ds", "Handle_ObjectHasBeenDisposed",
					"realspace_resources");
			throw new IllegalStateException(message);
		}

		if (index < 0 || index > getCount()) {
			String message = InternalResource.loadString("index", "Global_IndexOutOfBounds",
					"realspace_resources");
			throw new IndexOutOfBoundsException(message);
		}
		
		addLayerAt(index, layer);
	}

	/**
	 * 删除指定位置的图层。
	 *
	 * @param index 要删除的图层所在位置索引。
	 * @return 如果删除成功返回 true, 否则返回失败 false。
	 */
	public boolean remove(int index) {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("remove(int index)", "Handle_ObjectHasBeenDisposed",
					"realspace_resources");
			throw new IllegalStateException(message);
		}
		if (index < 0 || index >= getCount()) {
			String message = InternalResource.loadString("index", "Global_IndexOutOfBounds",
					"realspace_resources");
			throw new IndexOutOfBoundsException(message);
		}

		// The wrapper is taken from the Java list by position, but the native removal below is
		// requested by its name.
		Layer3D layer = (Layer3D) layerList.get(index);
		// The name is captured before clearHandle so that the removed event can still report it.
		String layerName = layer.getName();

		boolean bRemove = Layer3DsNative.jni_Remove(getHandle(), layer.getName());
		if (bRemove) {
			layerList.remove(index);
			// After a successful removal, the wrapper's handle is cleared, so the returned layer
			// object can no longer reach native data.
			layer.clearHandle();
			fireLayer3DRemoved(new Layer3DRemovedEvent(this, layer, layerName, index));
		}

		return bRemove;
	}

	/**
	 * 删除指定名称的图层。
	 *
	 * @param name 要删除的图层名称。
	 * @return 如果删除成功返回 true, 否则返回失败 false。
	 */
	public boolean remove(String name) {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("remove(String name)", "Handle_ObjectHasBeenDisposed",
					"realspace_resources");
			throw new IllegalStateException(message);
		}
		// A null name is treated as the empty string, so it removes only a layer whose name is
		// empty.
		if (name == null) {
			name = "";
		}

		boolean bFindInList = false;
		Layer3D layerInList = null;

		// The Java list is scanned first, and the native removal is attempted only when a wrapper
		// with that name exists; otherwise the method returns false.
		for (int i = 0; i < layerList.size(); i++) {
			layerInList = layerList.get(i);
			if (layerInList.getName().equals(name)) {
				bFindInList = true;
				break;
			}
		}

		// The native index is read before removal, so the removed event reports the layer's former
		// position.
		int index = indexOf(name);

		boolean bRemove = false;
		if (bFindInList) {
			bRemove = Layer3DsNative.jni_Remove(getHandle(), name);

			if (bRemove) {
				layerList.remove(layerInList);
				layerInList.clearHandle();
				fireLayer3DRemoved(new Layer3DRemovedEvent(this, layerInList, name, index));
			}
		}

		return bRemove;
	}

	/**
	 * 清除该图层集合中的所有图层。
	 */
	public void clear() {

		if (getHandle() == 0) {
			String message = InternalResource.loadString("clear()", "Handle_ObjectHasBeenDisposed",
					"realspace_resources");
			throw new IllegalStateException(message);
		}

		// Removes index 0 repeatedly while the native count is above zero; every removal fires its
		// own removed event, each reporting index 0.
		while (getCount() > 0) {
			remove(0);
		}
	}

	/**
	 * 返回三维场景中指定名称的图层的索引。
	 *
	 * @param name : Name 指定的图层名称。
	 * @return 该指定名称的图层的索引
	 */
	public int indexOf(String name) {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("indexOf(String name)", "Handle_ObjectHasBeenDisposed",
					"realspace_resources");
			throw new IllegalStateException(message);
		}

		// A null name returns -1 without a native call; duplicate-name checks throughout this
		// collection rely on this method.
		int index = -1;
		if (name != null) {
			index = Layer3DsNative.jni_IndexOf(getHandle(), name);
		}

		return index;
	}

	/**
	 * 获取该图层集合中所有标题与指定字符串相同的图层索引集合。
	 *
	 * @param caption 标题名称。
	 * @return 该图层集合中所有标题与指定字符串相同的图层索引集合。
	 */
	public int[] indexOfByCaption(String caption) {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("indexOfByCaption(String caption)",
					"Handle_ObjectHasBeenDisposed", "realspace_resources");
			throw new IllegalStateException(message);
		}

		// A null caption returns a null array, not an empty one; otherwise the native side
		// supplies the matching indices.
		if (caption == null) {
			return null;
		}
		return Layer3DsNative.jni_IndexOfByCaption(getHandle(), caption);
	}

	/**
	 * 判断指定名称的图层是否存在。
	 *
	 * @param name 要查找的图层名称。
	 * @return 如果图层集合中存在指定名称的图层返回 true,否则返回 false。
	 */
	public boolean contains(String name) {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("contains(String name)", "Handle_ObjectHasBeenDisposed",
					"realspace_resources");
			throw new IllegalStateException(message);
		}

		boolean bContains = false;
		// A null name returns false without a native call; the test is answered by the native
		// collection, not by layerList.
		if (name != null) {
			bContains = Layer3DsNative.jni_Contains(getHandle(), name);
		}

		return bContains;
	}

	/**
	 * 将三维场景内指定位置的图层置顶显示。
	 *
	 * @param index 要置顶显示的图层的索引。
	 * @return 返回图层是否有置顶显示操作，true 表示置顶显示成功；false 表示置顶显示失败。
	 */
	public boolean moveToTop(int index) {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("moveToTop(int index)", "Handle_ObjectHasBeenDisposed",
					"realspace_resources");
			throw new IllegalStateException(message);
		}

		if (index < 0 || index >= getCount()) {
			String message = InternalResource.loadString("index", "Global_IndexOutOfBounds",
					"realspace_resources");
			throw new IndexOutOfBoundsException(message);
		}

		boolean isMoved = false;

		// A layer already at index 0 returns true with no native call.
		if (index == 0) {
			return true;
		} else {
			isMoved = Layer3DsNative.jni_MoveToTop(getHandle(), index);
			if (isMoved) {
				// The list repeats the native move; for example, [A, B, C] with index 2 becomes
				// [C, A, B].
				Layer3D movedLayer = layerList.remove(index);
				layerList.add(0, movedLayer);
			}
		}

		return isMoved;
	}

	/**
	 * 将三维场景内指定位置的图层置底显示。
	 *
	 * @param index 要置底显示的图层的位置。
	 * @return 返回图层是否有置底显示操作，true 表示置底显示成功；false 表示置底显示失败。
	 */
	public boolean moveToBottom(int index) {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("moveToBottom(int index)", "Handle_ObjectHasBeenDisposed",
					"realspace_resources");
			throw new IllegalStateException(message);
		}
		int count = getCount();

		if (index < 0 || index >= count) {
			String message = InternalResource.loadString("index", "Global_IndexOutOfBounds",
					"realspace_resources");
			throw new IndexOutOfBoundsException(message);
		}

		boolean isMoved = false;

		// The last layer returns true with no native call.
		if (index == count - 1) {
			return true;
		} else {
			isMoved = Layer3DsNative.jni_MoveToBottom(getHandle(), index);
			if (isMoved) {
				// For example, [A, B, C] with index 0 becomes [B, C, A].
				Layer3D movedLayer = layerList.remove(index);
				layerList.add(movedLayer);
			}
		}

		return isMoved;
	}

	/**
	 * 将三维场景内指定位置的图层上移一层显示。
	 *
	 * @param index 要上移显示的图层位置。
	 * @return 返回图层是否有上移操作，true 表示上移成功；false 表示上移失败。
	 */
	public boolean moveUp(int index) {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("moveUp(int index)", "Handle_ObjectHasBeenDisposed",
					"realspace_resources");
			throw new IllegalStateException(message);
		}

		if (index < 0 || index >= getCount()) {
			String message = InternalResource.loadString("index", "Global_IndexOutOfBounds",
					"realspace_resources");
			throw new IndexOutOfBoundsException(message);
		}

		boolean isMoved = false;

		// The top layer cannot move up, so index 0 returns true with no native call.
		if (index == 0) {
			return true;
		} else {
			isMoved = Layer3DsNative.jni_MoveUp(getHandle(), index);
			if (isMoved) {
				// Swaps the layer with the one above it; for example, [A, B, C] with index 2
				// becomes [A, C, B].
				Layer3D movedLayer = layerList.remove(index);
				layerList.add(index - 1, movedLayer);
			}
		}

		return isMoved;
	}

	/**
	 * 将三维场景内指定位置的图层下移一层显示。
	 *
	 * @param index 要下移显示的图层位置。
	 * @return 返回图层是否有下移操作，true 表示下移成功；false 表示下移失败。
	 */
	public boolean moveDown(int index) {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("moveDown(int index)", "Handle_ObjectHasBeenDisposed",
					"realspace_resources");
			throw new IllegalStateException(message);
		}

		int count = getCount();

		if (index < 0 || index >= count) {
			String message = InternalResource.loadString("index", "Global_IndexOutOfBounds",
					"realspace_resources");
			throw new IndexOutOfBoundsException(message);
		}

		boolean isMoved = false;

		// The bottom layer cannot move down, so the last index returns true with no native call.
		if (index == count - 1) {
			return true;
		} else {
			isMoved = Layer3DsNative.jni_MoveDown(getHandle(), index);
			if (isMoved) {
				// Takes the layer after index and reinserts it at index, which swaps the pair; for
				// example, [A, B, C] with index 0 becomes [B, A, C].
				Layer3D movedLayer = layerList.remove(index + 1);
				layerList.add(index, movedLayer);
			}
		}

		return isMoved;
	}

	/**
	 * 将三维场景内指定位置的图层移动到目标位置。
	 *
	 * @param sourceIndex 要移动的图层的索引。
	 * @param targetIndex 移动后的目标索引。
	 * @return 返回图层是否有移动操作，true 表示移动成功；false 表示移动失败。
	 */
	public boolean moveTo(int sourceIndex, int targetIndex) {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("moveTo(int srcIndex, int desIndex)",
					"Handle_ObjectHasBeenDisposed", "realspace_resources");
			throw new IllegalStateException(message);
		}

		int count = getCount();

		if (sourceIndex < 0 || sourceIndex >= count) {
			String message = InternalResource.loadString("srcIndex", "Global_IndexOutOfBounds",
					"realspace_resources");
			throw new IndexOutOfBoundsException(message);
		}

		// The target must also be an existing position below count, so moving to count, one past
		// the end, throws.
		if (targetIndex < 0 || targetIndex >= count) {
			String message = InternalResource.loadString("desIndex", "Global_IndexOutOfBounds",
					"realspace_resources");
			throw new IndexOutOfBoundsException(message);
		}

		boolean isMoved = false;
		if (sourceIndex == targetIndex)
			return true;

		isMoved = Layer3DsNative.jni_MoveTo(getHandle(), sourceIndex, targetIndex);

		if (isMoved) {
			// Removal followed by insertion leaves the layer exactly at targetIndex; for example,
			// [A, B, C, D] moved from 0 to 2 becomes [B, C, A, D].
			Layer3D movedLayer = layerList.remove(sourceIndex);
			layerList.add(targetIndex, movedLayer);
		}

		return isMoved;
	}

	private Layer3D checkLayer(Layer3D layer, String argumentName) {
		return layer;
	}

	/**
	 * Returns the field itself, so a caller that changes it changes this collection's view of the
	 * layers without any native call.
	 */
	ArrayList getLayerList() {
		return layerList;
	}

	Scene getScene() {
		return this.scene;
	}

	/**
	 * Clears every wrapper's handle, empties and drops the list, forgets the scene and zeroes this
	 * handle; afterwards every method that tests the handle throws.
	 */
	protected void clearHandle() {

		if (layerList != null) {
			int count = this.layerList.size();
			for (int i = 0; i < count; i++) {
				Layer3D layer = this.layerList.get(i);
				if (layer != null) {
					layer.clearHandle();
				}
			}
			layerList.clear();
			layerList = null;
		}

		scene = null;

		setHandle(0);
	}

	/**
	 * Factory used by package code to build the collection for a scene from its native handle.
	 */
	protected static Layer3Ds createInstance(long handle, Scene scene) {
		return new Layer3Ds(handle, scene);
	}

	/**
	 * Returns false for DATASET and true for DYNAMICMODEL without asking the native side; every
	 * other type is checked natively by name, type value and password.
	 */
	protected boolean checkDataNameAndType(String dataName, Layer3DType layerType, String password) {

		if (layerType.equals(Layer3DType.DATASET)) {
			return false;
		} else if (layerType.equals(Layer3DType.DYNAMICMODEL)) {
			return true;
		}

		int type = -1;

		type = layerType.value();

		return Layer3DsNative.jni_CheckDataNameAndType(getHandle(), dataName, type, password);

	}

	/**
	 * Removes a layer by its native handle rather than by name and leaves the wrapper's handle
	 * intact (remove clears it), so the same object remains usable; any missing precondition
	 * returns quietly.
	 */
	protected void removeLayerForMove(Layer3D layer) {

		if (getHandle() == 0 || scene.getLayers() == null) {
			return;
		}

		if (layer == null) {
			return;
		}

		long handle = InternalHandle.getHandle(layer);

		if (handle == 0) {
			return;
		}

		// The position is captured before removal so that the removed event can report where the
		// layer was.
		int index = layerList.indexOf(layer);

		if (index < 0) {
			return;
		}

		Layer3D layerTemp = layer;
		String layerName = layerTemp.getName();
		boolean bRemove = Layer3DsNative.jni_Remove(getHandle(), handle);
		if (bRemove) {
			layerList.remove(layer);
			boolean isGroup = layerTemp instanceof Layer3DGroup;
			// The removed event carries the group flag, so listeners can tell a layer group from a
			// single layer.
			fireLayer3DRemoved(new Layer3DRemovedEvent(this, layer, layerName, index, null, isGroup));
		}
	}

	/**
	 * Reinserts an existing wrapper by its native handle; any missing precondition returns quietly
	 * without an event.
	 */
	void insertLayer(int index, Layer3D layer) {

		if (getHandle() == 0 || scene.getLayers() == null) {
			return;
		}

		if (layer == null) {
			return;
		}

		long handle = InternalHandle.getHandle(layer);

		if (handle == 0) {
			return;
		}

		boolean isGroup = layer instanceof Layer3DGroup;
		// An index inside the current native range inserts before that position; any other index
		// appends, and the event then reports the last position, for example index 3 after
		// appending to three layers.
		if (index >= 0 && index < Layer3DsNative.jni_GetCount(getHandle())) {
			Layer3DsNative.jni_InsertBefore(getHandle(), index, handle);
			layerList.add(index, layer);
		} else {
			Layer3DsNative.jni_Add(getHandle(), handle);
			layerList.add(layer);
			index = layerList.size() - 1;
		}

		fireLayer3DAdded(new Layer3DAddedEvent(this, layer, index, null, isGroup));
	}

	/**
	 * 校验 License。
	 *
	 * @throws IllegalStateException 如果 license 不合法，则抛出异常。
	 */
	private void checkLicense() {
		// Any nonzero result from the scene's license verification becomes an
		// IllegalStateException carrying the message License supplies for that code.
		int result = scene.getLicense().verify();
		if (result != 0) {
			String message = License.getErrorMessage(result);
			throw new IllegalStateException(message);
		}
	}

	/**
	 * 添加图层添加事件监听器。
	 *
	 * @param listener 要添加的图层添加事件监听器。
	 */
	public synchronized void addLayer3DAddedListener(Layer3DAddedListener listener) {
		// Registration ignores a listener that is already present, so each listener is notified at
		// most once per event.
		if (addedListeners == null) {
			addedListeners = new Vector();
		}

		if (!addedListeners.contains(listener)) {
			addedListeners.add(listener);
		}
	}

	/**
	 * 移除图层添加事件监听器。
	 *
	 * @param listener 要移除的图层添加事件监听器。
	 */
	public synchronized void removeLayer3DAddedListener(Layer3DAddedListener listener) {
		// Removing a listener that was never registered, or before the vector exists, does
		// nothing.
		if (addedListeners != null && addedListeners.contains(listener)) {
			addedListeners.remove(listener);
		}
	}

	/**
	 * 触发图层添加事件。
	 *
	 * @param e 图层添加事件对象。
	 */
	protected void fireLayer3DAdded(Layer3DAddedEvent e) {
		// The count is read once before the loop, and the loop does not hold the lock; an
		// exception from a listener reaches the caller of the add method after the native change
		// has already happened.
		if (addedListeners != null) {
			Vector listeners = addedListeners;
			int count = listeners.size();
			for (int i = 0; i < count; i++)
				((Layer3DAddedListener) listeners.elementAt(i)).layer3DAdded(e);
		}
	}

	/**
	 * 添加图层删除事件监听器。
	 *
	 * @param listener 要添加的图层删除事件监听器。
	 */
	public synchronized void addLayer3DRemovedListener(Layer3DRemovedListener listener) {
		// Same lazy, duplicate-free registration as for the added listeners.
		if (removedListeners == null) {
			removedListeners = new Vector();
		}

		if (!removedListeners.contains(listener)) {
			removedListeners.add(listener);
		}
	}

	/**
	 * 移除图层删除事件监听器。
	 *
	 * @param listener 要移除的图层删除事件监听器。
	 */
	public synchronized void removeLayer3DRemovedListener(Layer3DRemovedListener listener) {
		// Removing an unknown listener is a no-op.
		if (removedListeners != null && removedListeners.contains(listener)) {
			removedListeners.remove(listener);
		}
	}

	/**
	 * 触发图层删除事件。
	 *
	 * @param e 图层删除事件对象。
	 */
	protected void fireLayer3DRemoved(Layer3DRemovedEvent e) {
		// Removed listeners are called in registration order, after the layer has left layerList.
		if (removedListeners != null) {
			Vector listeners = removedListeners;
			int count = listeners.size();
			for (int i = 0; i < count; i++)
				((Layer3DRemovedListener) listeners.elementAt(i)).layer3DRemoved(e);
		}
	}

	/**
	 * 添加图层标题改变监听事件
	 * 
	 * @param listener 要添加的图层标题改变监听事件
	 */
	public synchronized void addLayer3DCaptionChangedListener(Layer3DCaptionChangedListener listener) {
		// Caption listeners are collected here, but they are notified through the fire method
		// below, which this collection calls from none of its own operations.
		if (captionChangedListeners == null) {
			captionChangedListeners = new Vector<>();
		}

		if (!captionChangedListeners.contains(listener)) {
			captionChangedListeners.add(listener);
		}
	}

	/**
	 * 移除图层标题改变监听事件
	 * 
	 * @param listener 要删除的图层标题改变监听事件
	 */
	public synchronized void removeLayer3DCaptionChangedListener(Layer3DCaptionChangedListener listener) {
		// Removing an unknown caption listener is a no-op.
		if (captionChangedListeners != null && captionChangedListeners.contains(listener)) {
			captionChangedListeners.remove(listener);
		}
	}

	/**
	 * 触发图层标题改变监听事件
	 * 
	 * @param e 图层标题改变事件
	 */
	protected void fireLyer3DCaptionChanged(Layer3DCaptionChangedEvent e) {
		// Notifies each caption listener in registration order, using a count taken before the
		// loop.
		if (captionChangedListeners != null) {
			@SuppressWarnings("unchecked")
			Vector<Layer3DCaptionChangedListener> listeners = captionChangedListeners;
			int count = captionChangedListeners.size();
			for (int i = 0; i < count; i++) {
				((Layer3DCaptionChangedListener) listeners.elementAt(i)).Layer3DCaptionChanged(e);
			}
		}
	}
	
	/**
	 * 添加图层可选择属性改变监听事件
	 * 
	 * @param listener 要添加的图层可选择属性改变监听事件
	 */
	public synchronized void addLayer3DSelectableChangedListener(Layer3DSelectableChangedListener listener) {
		// Same lazy, duplicate-free registration for selectable-state listeners.
		if (selectableChangedListeners == null) {
			selectableChangedListeners = new Vector<>();
		}

		if (!selectableChangedListeners.contains(listener)) {
			selectableChangedListeners.add(listener);
		}
	}

	/**
	 * 移除图层可选择属性改变监听事件
	 * 
	 * @param listener 要删除的图层可选择属性改变监听事件
	 */
	public synchronized void removeLayer3DSelectableChangedListener(Layer3DSelectableChangedListener listener) {
		// Removing an unknown selectable listener is a no-op.
		if (selectableChangedListeners != null && selectableChangedListeners.contains(listener)) {
			selectableChangedListeners.remove(listener);
		}
	}

	/**
	 * 触发图层可选择属性改变监听事件
	 * 
	 * @param e 图层可选择属性改变事件
	 */
	protected void fireLyer3DSelectableChanged(Layer3DSelectableChangedEvent e) {
		// Notifies each selectable listener in registration order, using a count taken before the
		// loop.
		if (selectableChangedListeners != null) {
			@SuppressWarnings("unchecked")
			Vector<Layer3DSelectableChangedListener> listeners = selectableChangedListeners;
			int count = selectableChangedListeners.size();
			for (int i = 0; i < count; i++) {
				((Layer3DSelectableChangedListener) listeners.elementAt(i)).layer3DSelectableChanged(e);
			}
		}
	}
	
	/**
	 * 添加图层可编辑属性改变监听事件
	 * 
	 * @param listener 要添加的图层可编辑属性改变监听事件
	 */
	public synchronized void addLayer3DEditableChangedListener(Layer3DEditableChangedListener listener) {
		// Same lazy, duplicate-free registration for editable-state listeners.
		if (editableChangedListeners == null) {
			editableChangedListeners = new Vector<>();
		}

		if (!editableChangedListeners.contains(listener)) {
			editableChangedListeners.add(listener);
		}
	}

	/**
	 * 移除图层可编辑属性改变监听事件
	 * 
	 * @param listener 要删除的图层可编辑属性改变监听事件
	 */
	public synchronized void removeLayer3DEditableChangedListener(Layer3DEditableChangedListener listener) {
		// Removing an unknown editable listener is a no-op.
		if (editableChangedListeners != null && editableChangedListeners.contains(listener)) {
			editableChangedListeners.remove(listener);
		}
	}

	/**
	 * 触发图层可编辑属性改变监听事件
	 * 
	 * @param e 图层可编辑属性改变事件
	 */
	protected void fireLyer3DEditableChanged(Layer3DEditableChangedEvent e) {
		// Notifies each editable listener in registration order, using a count taken before the
		// loop.
		if (editableChangedListeners != null) {
			@SuppressWarnings("unchecked")
			Vector<Layer3DEditableChangedListener> listeners = editableChangedListeners;
			int count = editableChangedListeners.size();
			for (int i = 0; i < count; i++) {
				((Layer3DEditableChangedListener) listeners.elementAt(i)).Layer3DEditableChanged(e);
			}
		}
	}
	
	/**
	 * 添加图层可见属性改变监听事件
	 * 
	 * @param listener 要添加的图层可见属性改变监听事件
	 */
	public synchronized void addLayer3DVisibleChangedListener(Layer3DVisibleChangedListener listener) {
		// Same lazy, duplicate-free registration for visibility listeners.
		if (visibleChangedListeners == null) {
			visibleChangedListeners = new Vector<>();
		}

		if (!visibleChangedListeners.contains(listener)) {
			visibleChangedListeners.add(listener);
		}
	}

	/**
	 * 移除图层可见属性改变监听事件
	 * 
	 * @param listener 要删除的图层可见属性改变监听事件
	 */
	public synchronized void removeLayer3DVisibleChangedListener(Layer3DVisibleChangedListener listener) {
		// Removing an unknown visibility listener is a no-op.
		if (visibleChangedListeners != null && visibleChangedListeners.contains(listener)) {
			visibleChangedListeners.remove(listener);
		}
	}

	/**
	 * 触发图层可见属性改变监听事件
	 * 
	 * @param e 图层可见属性改变事件
	 */
	protected void fireLyer3DVisibleChanged(Layer3DVisibleChangedEvent e) {
		// Notifies each visibility listener in registration order, using a count taken before the
		// loop.
		if (visibleChangedListeners != null) {
			@SuppressWarnings("unchecked")
			Vector<Layer3DVisibleChangedListener> listeners = visibleChangedListeners;
			int count = visibleChangedListeners.size();
			for (int i = 0; i < count; i++) {
				((Layer3DVisibleChangedListener) listeners.elementAt(i)).layer3DVisibleChanged(e);
			}
		}
	}
	
	/**
	 * 添加常显状态改变监听事件
	 * 
	 * @param listener 要添加的常显状态改变监听事件
	 */
	public synchronized void addLayer3DAlwaysRenderChangedListener(Layer3DAlwaysRenderChangedListener listener) {
		// Same lazy, duplicate-free registration for always-render listeners.
		if (alwaysRenderChangedListeners == null) {
			alwaysRenderChangedListeners = new Vector<>();
		}

		if (!alwaysRenderChangedListeners.contains(listener)) {
			alwaysRenderChangedListeners.add(listener);
		}
	}

	/**
	 * 移除常显状态改变监听事件
	 * 
	 * @param listener 要删除的常显状态改变监听事件
	 */
	public synchronized void removeLayer3DAlwaysRenderChangedListener(Layer3DAlwaysRenderChangedListener listener) {
		// Removing an unknown always-render listener is a no-op.
		if (alwaysRenderChangedListeners != null && alwaysRenderChangedListeners.contains(listener)) {
			alwaysRenderChangedListeners.remove(listener);
		}
	}

	/**
	 * 触发常显状态改变监听事件
	 * 
	 * @param e 常显状态改变事件
	 */
	protected void fireLayer3DAlwaysRenderChanged(Layer3DAlwaysRenderChangedEvent e) {
		// Notifies each always-render listener in registration order, using a count taken before
		// the loop.
		if (alwaysRenderChangedListeners != null) {
			@SuppressWarnings("unchecked")
			Vector<Layer3DAlwaysRenderChangedListener> listeners = alwaysRenderChangedListeners;
			int count = alwaysRenderChangedListeners.size();
			for (int i = 0; i < count; i++) {
				((Layer3DAlwaysRenderChangedListener) listeners.elementAt(i)).layer3DAlwaysRenderChanged(e);
			}
		}
	}

	private void addLayerAt(int index, Layer3D layer) {
		// A layer held by a group is first moved out of that group, and it is then reattached with
		// no parent group and this collection as its owner.
		if (layer.getParentGroup() != null) {
			layer.getParentGroup().moveout(layer, false);
		}
		layer.setParentGroup(null);
		layer.setLayers(this);
		// A negative index is raised to 0; an index at or past the list size makes the Java list
		// append, while the native call and the event still receive the index as given, for
		// example 7 with three layers.
		if (index < 0) {
			index = 0;
		}
		Layer3DsNative.jni_TreeAddLayer(getHandle(),
				index, InternalHandle.getHandle(layer));
		if (index >= layerList.size()) {
			layerList.add(layer);
		} else {
			layerList.add(index, layer);
		}

		// The added event reports the index used and whether the layer is a group, so tree-style
		// listeners can place it.
		boolean isGroup = layer instanceof Layer3DGroup;

		fireLayer3DAdded(new Layer3DAddedEvent(this, layer, index, null, isGroup));
	}
}
