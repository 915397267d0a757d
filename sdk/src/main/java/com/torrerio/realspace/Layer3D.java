/*
 * Wraps a native 3D layer handle held in a Layer3Ds collection. The static createInstance
 * overloads choose a subclass from the layer type, resolving dataset-backed layers through the
 * scene's workspace and turning video datasets into Layer3DVideo. Each property setter checks the
 * handle, reads the old value, writes the new one natively, and fires the collection's change
 * event only if the value differs and the layer has a collection. The selection is created on
 * first use and is cleared together with the layer's handle.
 */
package com.torrerio.realspace;

import com.torrerio.data.Dataset;
import com.torrerio.data.DatasetType;
import com.torrerio.data.Workspace;

/**
 * 三维图层类，各类三维图层的基类。图层对象由所属的三维图层集合（{@link Layer3Ds}）创建和管理。
 */
public class Layer3D extends com.torrerio.data.InternalHandle {
	// 图层所属的三维图层集合
	Layer3Ds m_layer3Ds;
	// 图层所属的分组图层，不在分组中时为 null
	private Layer3DGroup parentGroup;
	/**
	 * Built on the first getSelection call and reused afterwards; invalidated in clearHandle.
	 */
	private Selection3D selection;

	/**
	 * The handle is stored as given without a zero check, and layer3Ds may be null.
	 */
	Layer3D(long handle, Layer3Ds layer3Ds) {
		setHandle(handle);
		m_layer3Ds = layer3Ds;
	}

	/**
	 * 根据图层句柄和图层类型创建对应类型的图层对象。
	 */
	static Layer3D createInstance(long handle, Layer3Ds layer3Ds, Layer3DType type) {
		// The workspace stays null when there is no collection or no scene, so dataset-backed
		// layers then get a null dataset.
		Workspace workspace = null;
		if (layer3Ds != null && layer3Ds.getScene() != null) {
			workspace = layer3Ds.getScene().getWorkspace();
		}
		return createInstance(handle, layer3Ds, type, workspace);
	}

	/**
	 * 根据图层句柄创建对应类型的图层对象，图层类型从本地对象读取，数据集从给定的工作空间获取。
	 */
	static Layer3D createInstance(long handle, Layer3Ds layer3Ds, Workspace workspace) {
		// Reads the type from the native layer, so callers need only the handle and a workspace.
		Layer3DType type = (Layer3DType) InternalEnum.parse(Layer3DType.class, Layer3DNative.jni_GetType(handle));
		return createInstance(handle, layer3Ds, type, workspace);
	}

	private static Layer3D createInstance(long handle, Layer3Ds layer3Ds, Layer3DType type, Workspace workspace) {
		// All dataset-backed types share one branch; any type not named in this chain falls
		// through to a plain Layer3D.
		if (type == Layer3DType.DATASET || type == Layer3DType.DATASETIMAGE || type == Layer3DType.DATASETVECTOR
				|| type == Layer3DType.DATASETMODELPRO || type == Layer3DType.DATASETVOLUME
				|| type == Layer3DType.DATASETVECTORPOINT || type == Layer3DType.DATASETVECTORLR
				|| type == Layer3DType.DATASETVECTORPLOTTING) {
			Dataset dataset = null;
			long datasetHandle = Layer3DNative.jni_GetDataset(handle);
			// A dataset is looked up only when both the dataset handle is nonzero and a workspace
			// is known.
			if (datasetHandle != 0 && workspace != null) {
				dataset = InternalToolkitSpace.toMangedDataset(workspace, datasetHandle);
			}
			// Only a resolved dataset of type VIDEO yields a video layer; with no collection, the
			// scene passed is null as well.
			if (dataset != null && dataset.getType().equals(DatasetType.VIDEO)) {
				return Layer3DVideo.create(handle, dataset, layer3Ds, layer3Ds == null ? null : layer3Ds.getScene());
			}
			// Every other dataset-backed layer becomes a Layer3DDataset, including one whose
			// dataset could not be resolved.
			return new Layer3DDataset(handle, dataset, layer3Ds);
		} else if (type == Layer3DType.MODEL) {
			return new Layer3DModel(handle, layer3Ds);
		} else if (type == Layer3DType.OSGB) {
			return new Layer3DOSGBFile(handle, layer3Ds);
		} else if (type == Layer3DType.WMS) {
			return new Layer3DWMS(handle, layer3Ds);
		} else if (type == Layer3DType.VOLUMEFILE) {
			return new Layer3DVolumeFile(handle, layer3Ds);
		} else if (type == Layer3DType.MAP) {
			return new Layer3DMap(handle, layer3Ds);
		} else if (type == Layer3DType.GROUP3D) {
			return new Layer3DGroup(handle, layer3Ds);
		}
		return new Layer3D(handle, layer3Ds);
	}

	/**
	 * 获取图层的名称，图层名称在图层集合中唯一。
	 */
	public String getName() {
		checkHandle();
		return Layer3DNative.jni_GetName(getHandle());
	}

	/**
	 * 设置图层的名称。
	 */
	public void setName(String value) {
		checkHandle();
		Layer3DNative.jni_SetName(getHandle(), value);
	}

	/**
	 * 获取图层的标题。
	 */
	public String getCaption() {
		checkHandle();
		return Layer3DNative.jni_GetCaption(getHandle());
	}

	/**
	 * 设置图层的标题，标题改变时触发图层集合的标题改变事件。
	 */
	public void setCaption(String value) {
		checkHandle();
		// The old caption is read before writing so the event can carry both values.
		String oldCaption = getCaption();
		Layer3DNative.jni_SetCaption(getHandle(), value);
		// The comparison is null-safe: null to "A" fires the event, while "A" to "A" or null to
		// null does not.
		if (m_layer3Ds != null && (oldCaption == null ? value != null : !oldCaption.equals(value))) {
			m_layer3Ds.fireLyer3DCaptionChanged(new Layer3DCaptionChangedEvent(m_layer3Ds, this, oldCaption, value));
		}
	}

	/**
	 * 获取图层的类型。
	 */
	public Layer3DType getType() {
		checkHandle();
		return (Layer3DType) InternalEnum.parse(Layer3DType.class, Layer3DNative.jni_GetType(getHandle()));
	}

	/**
	 * 获取图层是否可见。
	 */
	public boolean isVisible() {
		checkHandle();
		return Layer3DNative.jni_GetVisible(getHandle());
	}

	/**
	 * 设置图层是否可见，可见性改变时触发图层集合的可见性改变事件。
	 */
	public void setVisible(boolean value) {
		checkHandle();
		// Reading before writing lets the event fire only on a real change; a layer with no
		// collection changes silently.
		boolean oldValue = isVisible();
		Layer3DNative.jni_SetVisible(getHandle(), value);
		if (m_layer3Ds != null && oldValue != value) {
			m_layer3Ds.fireLyer3DVisibleChanged(new Layer3DVisibleChangedEvent(m_layer3Ds, this, value));
		}
	}

	/**
	 * 获取图层中的对象是否可选。
	 */
	public boolean isSelectable() {
		checkHandle();
		return Layer3DNative.jni_GetSelectable(getHandle());
	}

	/**
	 * 设置图层中的对象是否可选，改变时触发图层集合的可选性改变事件。
	 */
	public void setSelectable(boolean value) {
		checkHandle();
		boolean oldValue = isSelectable();
		Layer3DNative.jni_SetSelectable(getHandle(), value);
		if (m_layer3Ds != null && oldValue != value) {
			m_layer3Ds.fireLyer3DSelectableChanged(new Layer3DSelectableChangedEvent(m_layer3Ds, this, value));
		}
	}

	/**
	 * 获取图层是否可编辑。
	 */
	public boolean isEditable() {
		checkHandle();
		return Layer3DNative.jni_GetEditable(getHandle());
	}

	/**
	 * 设置图层是否可编辑（对象编辑），改变时触发图层集合的可编辑性改变事件。
	 */
	public void setEditable(boolean value) {
		checkHandle();
		boolean oldValue = isEditable();
		// Unlike the other setters, this native call takes an extra argument, which is 0 here.
		Layer3DNative.jni_SetEditable(getHandle(), 0, value);
		if (m_layer3Ds != null && oldValue != value) {
			m_layer3Ds.fireLyer3DEditableChanged(new Layer3DEditableChangedEvent(m_layer3Ds, this, value));
		}
	}

	/**
	 * 获取图层是否总是渲染。
	 */
	public boolean isAlwaysRender() {
		checkHandle();
		return Layer3DNative.jni_GetAlwaysRender(getHandle());
	}

	/**
	 * 设置图层是否总是渲染，改变时触发图层集合的总是渲染属性改变事件。
	 */
	public void setAlwaysRender(boolean value) {
		checkHandle();
		boolean oldValue = isAlwaysRender();
		Layer3DNative.jni_SetAlwaysRender(getHandle(), value);
		if (m_layer3Ds != null && oldValue != value) {
			m_layer3Ds.fireLayer3DAlwaysRenderChanged(new Layer3DAlwaysRenderChangedEvent(m_layer3Ds, this, value));
		}
	}

	/**
	 * 获取图层的选择集。
	 */
	public Selection3D getSelection() {
		checkHandle();
		if (selection == null) {
			// Wraps the native selection handle once and caches it, so repeated calls return the
			// same Selection3D instance.
			selection = new Selection3D(Layer3DNative.jni_GetSelection(getHandle()), this);
		}
		return selection;
	}

	/**
	 * 更新图层的数据，数据或显示参数改变后调用。
	 */
	public void updateData() {
		checkHandle();
		Layer3DNative.jni_UpdateData(getHandle());
	}

	/**
	 * Plain field accessors with no native call and no event.
	 */
	Layer3DGroup getParentGroup() {
		return parentGroup;
	}

	void setParentGroup(Layer3DGroup group) {
		parentGroup = group;
	}

	void setLayers(Layer3Ds layer3Ds) {
		m_layer3Ds = layer3Ds;
	}

	// 检查图层对应的本地对象仍然存在
	protected void checkHandle() {
		// Every public method calls this first, so a cleared layer throws IllegalStateException
		// instead of passing handle 0 to native code.
		if (getHandle() == 0) {
			String message = InternalResource.loadString("Layer3D", "Handle_ObjectHasBeenDisposed",
					"realspace_resources");
			throw new IllegalStateException(message);
		}
	}

	@Override
	protected void clearHandle() {
		if (selection != null) {
			// The cached selection is invalidated with the layer; getSelection checks the handle
			// first, so a cleared layer never rebuilds it.
			clearHandle(selection);
			selection = null;
		}
		// The group link is dropped while m_layer3Ds is kept, then the base class clears the
		// handle itself.
		parentGroup = null;
		super.clearHandle();
	}
}
