/*
 * Mirrors a scene's native terrain-layer collection as a Java list of TerrainLayer wrappers, and
 * exposes scene-wide terrain settings alongside it. The constructor fills the list from native
 * layer handles, and each add, remove or move changes the Java list only after the native call
 * succeeds. Name lookups ask the native side for an index and then use that index against the Java
 * list, so both sides must keep the same order. Adds and removes also notify the scene through
 * SceneNative and fire events to listener Vectors that are created on first registration. The
 * setting methods need a scene with a non-zero handle, and most also need a non-zero global TIN
 * terrain handle; otherwise they throw IllegalStateException. After clearHandle the own handle is
 * 0, so the methods that check it throw IllegalStateException.
 */
package com.torrerio.realspace;

import com.torrerio.data.DatasetGrid;
import com.torrerio.data.FillMode3D;
import com.torrerio.data.InternalHandle;
import com.torrerio.data.Point3D;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.Vector;

/**
 * 三维场景中的地形图层集合
 * <p>
 * <strong>关于{@link TerrainLayers}类事件</strong>，{@link TerrainLayers}类对象触发的事件有下面几类：
 * <ul>
 * <li>
 * <strong>集合发生变化的事件</strong>：{@link #addTerrainLayerAddedListener(TerrainLayerAddedListener)
 * #addTerrainLayerAddedListener}和
 * {@link #removeTerrainLayerAddedListener(TerrainLayerAddedListener)
 * removeTerrainLayerAddedListener}
 * 方法可以注册和注销地形图层加入到{@link TerrainLayers}触发的事件；
 * {@link #addTerrainLayerRemovedListener(TerrainLayerRemovedListener)
 * addTerrainLayerRemovedListener}
 * 和{@link #removeTerrainLayerRemovedListener(TerrainLayerRemovedListener)
 * removeTerrainLayerRemovedListener}可以注册和注销地形图层
 * 从{@link TerrainLayers}对象中被移除时触发的事件</li>
 * <li>
 * <strong>图层的变化事件</strong>：{@link #addTerrainLayerCaptionChangedListener(TerrainLayerCaptionChangedListener)
 * #addTerrainLayerCaptionChangedListener}和{@link #removeTerrainLayerCaptionChangedListener(TerrainLayerCaptionChangedListener)
 * removeTerrainLayerCaptionChangedListener}方法可以注册和注销地形图层标题的改变而触发的事件；
 *{@link #addTerrainLayerVisibleChangedListener(TerrainLayerVisibleChangedListener)
 * #addTerrainLayerVisibleChangedListener}和{@link #removeTerrainLayerVisibleChangedListener(TerrainLayerVisibleChangedListener)
 * removeTerrainLayerVisibleChangedListener}方法可以注册和注销地形图层的可见性改变时触发的事件</li>
 * </ul>
 * </p>
 * <p>
 * TerrainLayers将当前场景的所有的地形图层放到集合里存取。用户可以借助于其中的地形图层的名字或索引（index)来直接访问所需要的图层。
 * </p>
 * <p>
 * <strong>关于TerrainLayers显示的地形图层</strong>，TerrainLayers的地形图层可以来自本地文件（sct,sci）、栅格数据集、iserver服务或STK地形。如果来自本地文件则必须指定正确的路径。
 * </p>
 *
 */
public class TerrainLayers extends com.torrerio.data.InternalHandle {
	/**
	 * Java-side wrappers, kept in the same index order as the native collection; set to null by
	 * clearHandle.
	 */
	private ArrayList<TerrainLayer> layers;
	private Scene scene;
	/**
	 * Created lazily by getModifyTerrainSetting and then reused on later calls.
	 */
	private ModifyTerrainSetting modifyTerrainSetting;
	/**
	 * Returned by getSlopeSetting only while the native slope handle is non-zero; replaced by
	 * setSlopeSetting.
	 */
	private SlopeSetting slopeSetting;
	/**
	 * Returned by getHypsometricSetting and replaced there when the native side reports a
	 * different handle.
	 */
	private HypsometricSetting hypsometricSetting;

	/**
	 * Package-private; instances come from createInstance. The handle is stored first so the
	 * native refresh below can use it.
	 */
	TerrainLayers(Scene scene, long handle) {
		this.setHandle(handle);
		this.scene = scene;
		layers = new ArrayList<TerrainLayer>();
		// Defaults: slope display NONE, hypsometric analysis CONTOUR_MAP with display NONE. The
		// slope setting is not sent to the native side here.
		slopeSetting=new SlopeSetting();
		slopeSetting.setDisplayStyle(SlopeDisplayMode.NONE);
		hypsometricSetting=new HypsometricSetting();
		hypsometricSetting.setAnalysisMode(AnalysisMode.CONTOUR_MAP);
		hypsometricSetting.setDisplayMode(DisplayMode.NONE);
		// 加载图层
		long[] layerHandles = TerrainLayersNative.jni_refleshFromUGC(handle);
		for (int i = 0; i < layerHandles.length; i++) {
			TerrainLayer layer = TerrainLayer.createInstance(scene, layerHandles[i]);
			layers.add(layer);
		}
	}

	/**
	 * 获取图层集合中图层个数
	 */
	public int getCount() {
		// The same disposed-handle guard opens most public methods. A handle of 0 means
		// clearHandle has run, and the caller gets an IllegalStateException with a localized
		// message.
		if (getHandle() == 0) {
			String message = InternalResource.loadString("getCount()", "Handle_ObjectHasBeenDisposed",
					"realspace_resources");
			throw new IllegalStateException(message);
		}

		// The count comes from the Java list, not the native side, so it reflects only changes
		// made through this class.
		return layers.size();
	}

	/**
	 * 按名称返回图层集合中的地形图层对象
	 * 
	 * @param name
	 *            要返回图层的名称。
	 * @return 如果找到了给定名称的图层，返回图层的对象实例，否则，返回 null。
	 */
	public TerrainLayer get(String name) {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("get(String name)", "Handle_ObjectHasBeenDisposed",
					"realspace_resources");
			throw new IllegalStateException(message);
		}

		TerrainLayer layer = null;
		int index = -1;

		// A null or whitespace-only name skips the native lookup and leaves index at -1, so the
		// method returns null instead of throwing.
		if (null != name && 0 != name.trim().length()) {
			index = indexOf(name);
		}

		// The native index is applied to the Java list; this is correct only while both sides
		// share the same order.
		if (index != -1) {
			layer = layers.get(index);
		}

		return layer;
	}

	/**
	 * 按索引返回图层集合中的地形图层对象
	 * 
	 * @param index
	 *            要返回图层的索引
	 * @return 按索引找到的图层对象实例
	 * @throws IndexOutOfBoundsException
	 *             索引超出范围
	 */
	public TerrainLayer get(int index) {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("get(int index)", "Handle_ObjectHasBeenDisposed",
					"realspace_resources");
			throw new IllegalStateException(message);
		}

		// The valid range is 0 to getCount()-1. For example, with 3 layers the indexes 0, 1 and 2
		// pass, and 3 or -1 throws IndexOutOfBoundsException.
		if (index < 0 || index >= getCount()) {
			String message = InternalResource.loadString("index", "Global_IndexOutOfBounds",
					"realspace_resources");
			throw new IndexOutOfBoundsException(message);
		}

		return layers.get(index);
	}

	/**
	 * 将指定的UGC格式的高程数据文件（*.sct，*.sci文件）添加到地形图层集合中
	 * 
	 * @param file
	 *            要添加到集合的UGC格式的高程数据文件（*.sct，*.sci文件名称）。
	 * @param addToHead
	 *            指定要添加到集合的数据文件是否要添加到集合的头部。true
	 *            表示是，false 表示否。
	 * @return 指定的UGC格式的高程数据文件所包装成的地形图层对象，添加失败返回 null。
	 */
	public TerrainLayer add(String file, boolean addToHead) {

		if (getHandle() == 0) {
			String message = InternalResource.loadString("add(String file, boolean addToHead)",
					"Handle_ObjectHasBeenDisposed", "realspace_resources");
			throw new IllegalStateException(message);
		}

		// The file must exist and end in .sct or .sci, in any letter case (compared after
		// toUpperCase). Otherwise IllegalStateException is thrown, not IllegalArgumentException.
		File f = new File(file);
		if (!f.exists() || !(file.toUpperCase().endsWith(".SCT") || file.toUpperCase().endsWith(".SCI"))) {
			String message = InternalResource.loadString("add(String file, boolean addToHead)",
					"TerrainLayers_ThePathOfFileIsInvalid", "realspace_resources");
			throw new IllegalStateException(message);
		}

		TerrainLayer layer = null;
		if (null != file && 0 != file.trim().length()) {
			// The native add works on the scene handle, not this collection's handle, and returns
			// 0 on failure, in which case null is returned and nothing is added or fired.
			long layerHandle = TerrainLayersNative.jni_add(InternalHandle.getHandle(scene), file, addToHead);
			if (layerHandle != 0) {
				layer = TerrainLayer.createInstance(scene, layerHandle);
				// The new wrapper is appended first and then, for addToHead, moved from the last
				// index to 0 through moveToTop, which calls moveTo for both the native and the
				// Java reorder.
				layers.add(layer);
				if (addToHead) {
					moveToTop(layers.size() - 1);
				}
				// The scene hook and the added event run only when a scene is present; the event
				// carries this collection and the new layer.
				if (scene != null) {
					SceneNative.jni_AddTerrainLayers(InternalHandle.getHandle(scene));
					fireTerrainLayerAdded(new TerrainLayerAddedEvent(this, layer));
				}
			}
		}

		return layer;
	}

	/**
	 * 将指定的UGC格式的高程数据文件（*.sct，*.sci文件）添加到地形图层集合中
	 * 
	 * @param file
	 *            要添加到集合的UGC格式的高程数据文件（*.sct，*.sci文件名）
	 * @param addToHead
	 *            指定要添加到集合的数据集是否要添加到集合的头部。true表示添加到集合的头部，false
	 *            表示添加到集合的尾部。
	 * @param name
	 *            给定地形图层的名称
	 * @return 指定的UGC格式文件（*.sct，*.sci文件）所包装成的地形图层对象，添加失败返回 null。
	 * @throws IllegalArgumentException
	 *             名称为空或集合中已经包含有相同名称的地形图层
	 */
	public TerrainLayer add(String file, boolean addToHead, String name) {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("add(String file, boolean addToHead)",
					"Handle_ObjectHasBeenDisposed", "realspace_resources");
			throw new IllegalStateException(message);
		}

		File f = new File(file);

		if (!f.exists() || !(file.toUpperCase().endsWith(".SCT") || file.toUpperCase().endsWith(".SCI"))) {
			String message = InternalResource.loadString("add(String file, boolean addToHead)",
					"TerrainLayers_ThePathOfFileIsInvalid", "realspace_resources");
			throw new IllegalStateException(message);
		}


		// A non-empty name that already resolves to an index is rejected, and so is a null or
		// blank name. Both checks run before any native call.
		if (null != name && 0 != name.trim().length()) {
			int index = indexOf(name);
			if (index != -1) {

				String message = InternalResource.loadString("name", "TerrainLayers_LayerNameIsExist",
						"realspace_resources");
				throw new IllegalArgumentException(message);
			}
		} else {
			String message = InternalResource.loadString("name", "Global_StringIsNullOrEmpty",
					"realspace_resources");
			throw new IllegalArgumentException(message);
		}

		TerrainLayer layer = null;
		if (null != file && 0 != file.trim().length()) {
			// Same flow as the two-argument file add, except that the native call also receives
			// the layer name.
			long layerHandle = TerrainLayersNative.jni_AddWithName(InternalHandle.getHandle(scene), file, addToHead, name);
			if (layerHandle != 0) {
				layer = TerrainLayer.createInstance(scene, layerHandle);
				layers.add(layer);
				if (addToHead) {
					moveToTop(layers.size() - 1);
				}
				if (scene != null) {
					SceneNative.jni_AddTerrainLayers(InternalHandle.getHandle(scene));
					fireTerrainLayerAdded(new TerrainLayerAddedEvent(this, layer));
				}
			}
		}

		return layer;
	}

	/**
	 * 将指定的高程数据集（栅格数据集）添加到图层集合中
	 * 
	 * @param dataset
	 *            要添加到集合的数据集对象
	 * @param addToHead
	 *            指定要添加到集合的数据集是否要添加到集合的头部。true表示添加到集合的头部，false
	 *            表示添加到集合的尾部。
	 * @return 指定的栅格数据集（DatasetGrid）所包装成的地形图层对象，添加失败返回 null。
	 */

	public TerrainLayer add(DatasetGrid dataset, boolean addToHead) {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("add(DatasetGrid  dataset, boolean addToHead)",
					"Handle_ObjectHasBeenDisposed", "realspace_resources");
			throw new IllegalStateException(message);
		}

		if (dataset == null) {
			String message = InternalResource.loadString("dataset", "Global_ArgumentNull",
					"realspace_resources");
			throw new IllegalArgumentException(message);
		}
		if (InternalHandle.getHandle(dataset) == 0) {
			String message = InternalResource.loadString("dataset", "GlobalArgument_ObjectHasBeenDisposed",
					"realspace_resources");
			throw new IllegalArgumentException(message);
		}

		// The native side identifies the dataset by the string "datasetName@datasourceAlias". For
		// example, a dataset named "dem" in a datasource aliased "src" is passed as "dem@src".
		String datasetname = dataset.getName() + "@" + dataset.getDatasource().getAlias();

		TerrainLayer layer = null;
		// Returns 0 on failure, in which case the method returns null and nothing is fired.
		long layerHandle = TerrainLayersNative.jni_addDataset(InternalHandle.getHandle(scene), datasetname, addToHead);
		if (layerHandle != 0) {
			layer = TerrainLayer.createInstance(scene, layerHandle);
			layers.add(layer);
			if (addToHead) {
				moveToTop(layers.size() - 1);
			}
			if (scene != null) {
				SceneNative.jni_AddTerrainLayers(InternalHandle.getHandle(scene));
				fireTerrainLayerAdded(new TerrainLayerAddedEvent(this, layer));
			}
		}

		return layer;
	}

	/**
	 * 将指定的高程数据集（栅格数据集）添加到图层集合中
	 * 
	 * @param dataset
	 *            要添加到集合的数据集对象
	 * @param addToHead
	 *            指定要添加到集合的数据集是否要添加到集合的头部。true表示添加到集合的头部，false
	 *            表示添加到集合的尾部。
	 * @param name
	 *            给定地形图层的名称
	 * @return 指定的栅格数据集（DatasetGrid）所包装成的地形图层对象，添加失败返回 null。
	 */
	public TerrainLayer add(DatasetGrid dataset, boolean addToHead, String name) {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("add(DatasetGrid dataset, boolean addToHead, String name)",
					"Handle_ObjectHasBeenDisposed", "realspace_resources");
			throw new IllegalStateException(message);
		}

		if (dataset == null) {
			String message = InternalResource.loadString("dataset", "Global_ArgumentNull",
					"realspace_resources");
			throw new IllegalArgumentException(message);
		}
		if (InternalHandle.getHandle(dataset) == 0) {
			String message = InternalResource.loadString("dataset", "GlobalArgument_ObjectHasBeenDisposed",
					"realspace_resources");
			throw new IllegalArgumentException(message);
		}

		// Delegates to the two-argument dataset add, so the add event has already fired before the
		// name is set.
		TerrainLayer layer = add(dataset, addToHead);
		if (layer != null) {
			// The name is applied only after a successful add. Unlike the file overloads, this
			// overload does not check the name for emptiness or uniqueness before adding.
			layer.setName(name);

		}

		return layer;
	}

	/**
	 * 将指定的加密的UGC格式的高程数据文件（*.sct，*.sci文件）添加到地形图层集合中
	 * 
	 * @param file
	 *            要添加到集合的UGC格式的高程数据文件（*.sct，*.sci
	 *            文件名称）。
	 * @param addToHead
	 *            指定要添加到集合的数据文件是否要添加到集合的头部。true 表示添加到集合的头部，false
	 *            表示添加到图层集合的尾部。
	 * @param name
	 *            给定要添加的加密的文件所包装成的地形图层的名称。
	 * @param password
	 *            文件的密码。
	 * @return 指定的UGC格式的高程数据文件所包装成的地形图层对象，添加失败返回 null。
	 * @throws IllegalArgumentException
	 *             名称为空或图层集合中已经包含有相同名称的地形图层
	 */
	public TerrainLayer add(String file, boolean addToHead, String name, String password) {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("add(String file, boolean addToHead)",
					"Handle_ObjectHasBeenDisposed", "realspace_resources");
			throw new IllegalStateException(message);
		}

		File f = new File(file);

		// The path is validated as in the other file overloads; the password is passed to the
		// native call unchanged.
		if (!f.exists() || !(file.toUpperCase().endsWith(".SCT") || file.toUpperCase().endsWith(".SCI"))) {
			String message = InternalResource.loadString("add(String file, boolean addToHead)",
					"TerrainLayers_ThePathOfFileIsInvalid", "realspace_resources");
			throw new IllegalStateException(message);
		}


		if (null != name && 0 != name.trim().length()) {
			int index = indexOf(name);
			if (index != -1) {

				String message = InternalResource.loadString("name", "TerrainLayers_LayerNameIsExist",
						"realspace_resources");
				throw new IllegalArgumentException(message);
			}
		} else {
			String message = InternalResource.loadString("name", "Global_StringIsNullOrEmpty",
					"realspace_resources");
			throw new IllegalArgumentException(message);
		}

		TerrainLayer layer = null;
		if (null != file && 0 != file.trim().length()) {
			// Adds an encrypted file. The native call takes both the name and the password, and
			// the same 0-handle failure rule applies.
			long layerHandle = TerrainLayersNative.jni_AddWithPassword(InternalHandle.getHandle(scene), file, addToHead,
					name, password);
			if (layerHandle != 0) {
				layer = TerrainLayer.createInstance(scene, layerHandle);
				layers.add(layer);
				if (addToHead) {
					moveToTop(layers.size() - 1);
				}

				if (scene != null) {
					SceneNative.jni_AddTerrainLayers(InternalHandle.getHandle(scene));
					fireTerrainLayerAdded(new TerrainLayerAddedEvent(this, layer));
				}
			}
		}

		return layer;
	}

	/**
	 * 将传入的iserver端发布的服务添加至集合中
	 * 
	 * @param iserverURL
	 *            服务地址。
	 * @param name
	 *            图层名称
	 * @return 返回图层，添加失败返回 null。
	 * @throws IllegalArgumentException
	 *             地址或名称为空，或集合中已经包含有相同名称的图层
	 */
	public TerrainLayer add(String iserverURL, String name) {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("add(String file, boolean addToHead)",
					"Handle_ObjectHasBeenDisposed", "realspace_resources");
			throw new IllegalStateException(message);
		}

		// The service address must be non-null and non-blank; only the name is checked for
		// duplicates.
		if (null == iserverURL || 0 == iserverURL.trim().length()) {
			String message = InternalResource.loadString("iserverURL", "Global_StringIsNullOrEmpty",
					"realspace_resources");
			throw new IllegalArgumentException(message);
		}

		if (null != name && 0 != name.trim().length()) {
			int index = indexOf(name);
			if (index != -1) {

				String message = InternalResource.loadString("name", "TerrainLayers_LayerNameIsExist",
						"realspace_resources");
				throw new IllegalArgumentException(message);
			}
		} else {
			String message = InternalResource.loadString("name", "Global_StringIsNullOrEmpty",
					"realspace_resources");
			throw new IllegalArgumentException(message);
		}

		TerrainLayer layer = null;

		// No addToHead parameter is given to the native call. The Java side below always moves the
		// new layer to the top.
		long layerHandle = TerrainLayersNative.jni_AddIserver(InternalHandle.getHandle(scene), iserverURL, name);
		if (layerHandle != 0) {
			layer = TerrainLayer.createInstance(scene, layerHandle);
			layers.add(layer);
			// Unconditional, unlike the file and dataset overloads, so a layer added from a
			// service always ends up at index 0 on return.
			moveToTop(layers.size() - 1);
			if (scene != null) {
				SceneNative.jni_AddTerrainLayers(InternalHandle.getHandle(scene));
				fireTerrainLayerAdded(new TerrainLayerAddedEvent(this, layer));
			}
		}

		return layer;
	}

	/**
	 * 移除指定索引的图层，如果删除成功，则返回 true，否则返回 false。
	 * 
	 * @param index
	 *            要移除的图层的索引。
	 * @return 图层删除成功返回true，删除失败返回false。
	 * @throws IndexOutOfBoundsException
	 *             索引超出设置范围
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

		// The name is read before removal because the wrapper's handle is cleared afterwards, and
		// the removed event needs the name.
		String layername = get(index).getName();

		// Native removal takes both this collection's handle and the scene handle, plus the index;
		// false leaves the Java list untouched.
		boolean result = TerrainLayersNative.jni_remove(getHandle(), InternalHandle.getHandle(scene), index);
		if (result) // 如果移除成功，则同步移除集合中的图层
		{
			TerrainLayer layer = layers.get(index);
			// Clearing the handle of the removed wrapper makes later calls on it fail instead of
			// reaching a freed native layer.
			layer.clearHandle();
			layers.remove(index);
			if (scene != null) {
				SceneNative.jni_RemoveTerrainLayers(InternalHandle.getHandle(scene));
				// The event reports the layer as it was removed, with its former index and its
				// name.
				fireTerrainLayerRemoved(new TerrainLayerRemovedEvent(this, layer, index, layername));
			}
		}
		return result;
	}

	/**
	 * 移除指定名称的图层。
	 * 
	 * @param name
	 *            要移除的图层的名称。
	 * @return 删除成功返回true，删除失败或找不到指定名称的图层返回false。
	 */
	public boolean remove(String name) {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("remove(String name)", "Handle_ObjectHasBeenDisposed",
					"realspace_resources");
			throw new IllegalStateException(message);
		}

		int index = -1;

		if (null != name && 0 != name.trim().length()) {
			// A null or blank name leaves index at -1, so the method returns false without calling
			// the native side.
			index = indexOf(name);
		}

		boolean result = false;

		if (index != -1) {
			result = TerrainLayersNative.jni_remove(getHandle(), InternalHandle.getHandle(scene), index);
			if (result) // 如果移除成功，则同步移除集合中的图层
			{
				TerrainLayer layer = layers.get(index);
				layer.clearHandle();
				layers.remove(index);
				if (scene != null) {
					SceneNative.jni_RemoveTerrainLayers(InternalHandle.getHandle(scene));
					// The name passed in is reused for the event, so no lookup on the now-cleared
					// layer is needed.
					fireTerrainLayerRemoved(new TerrainLayerRemovedEvent(this, layer, index, name));
				}
			}

		}

		return result;
	}

	/**
	 * 移除图层信息。
	 */
	public void clear() {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("clear()", "Handle_ObjectHasBeenDisposed",
					"realspace_resources");
			throw new IllegalStateException(message);
		}

		// Native clear comes first; no scene hook is called and no removed events are fired for
		// the dropped layers.
		TerrainLayersNative.jni_clear(getHandle());
		// 调整Java对象
		if (null != layers) {
			int count = layers.size();
			// Each wrapper's handle is cleared before the list is emptied, so references held
			// elsewhere become unusable.
			for (int i = 0; i < count; i++) {
				layers.get(i).clearHandle();
			}

			layers.clear();
		}

	}

	/**
	 * 获取给定名称的图层的索引值。
	 * 
	 * @param name
	 *            要查找的图层的名称。
	 * @return 图层的索引值。如果给定的名称不存在，返回 -1。
	 */
	public int indexOf(String name) {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("indexOf(String name)", "Handle_ObjectHasBeenDisposed",
					"realspace_resources");
			throw new IllegalStateException(message);
		}

		int index = -1;
		// Only non-blank names reach the native lookup; null or blank gives -1 directly.
		if (null != name && 0 != name.trim().length()) {
			index = TerrainLayersNative.jni_indexOf(getHandle(), name);
		}
		return index;
	}

	/**
	 * 获取集合中是否包含指定名称的图层。
	 * 
	 * @param name
	 *            要查找的图层的名称。
	 * @return 集合中如果包含给定名称的图层，返回 true，否则返回 false。
	 */
	public boolean contains(String name) {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("contains(String name)", "Handle_ObjectHasBeenDisposed",
					"realspace_resources");
			throw new IllegalStateException(message);
		}

		int index = -1;

		if (null != name && 0 != name.trim().length()) {
			// contains reduces to indexOf(name) != -1; a null or blank name gives false.
			index = indexOf(name);
		}

		boolean result = false;

		if (index != -1) {
			result = true;
		}

		return result;
	}

	/**
	 * 将给定索引的图层移到图层集合的顶部。
	 * 
	 * @param index
	 *            要移到顶部的图层的索引。
	 * @return 移动成功返回 true，否则返回 false。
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

		boolean result = true;
		// Index 0 is already the top, so it returns true without any native call.
		if (index != 0) {
			result = moveTo(index, 0);
		}

		return result;
	}

	/**
	 * 将给定索引的图层移到图层集合的尾部
	 * 
	 * @param index
	 *            要移到尾部的图层的索引。
	 * @return 移动成功返回 true，否则返回 false。
	 */
	public boolean moveToBottom(int index) {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("moveToBottom(int index)", "Handle_ObjectHasBeenDisposed",
					"realspace_resources");
			throw new IllegalStateException(message);
		}

		if (index < 0 || index >= getCount()) {
			String message = InternalResource.loadString("index", "Global_IndexOutOfBounds",
					"realspace_resources");
			throw new IndexOutOfBoundsException(message);
		}

		boolean result = true;
		// The last index is already the bottom, so it returns true without moving.
		if (index != getCount() - 1) {
			result = moveTo(index, getCount() - 1);
		}

		return result;
	}

	/**
	 * 上移图层
	 * 
	 * @param index
	 *            要上移的图层的索引。
	 * @return 返回上移结果。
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

		boolean result = true;
		// Moving up means toward index 0. For example, index 2 moves to 1, and index 0 returns
		// true unchanged.
		if (index != 0) {
			result = moveTo(index, index - 1);
		}

		return result;
	}

	/**
	 * 下移图层。
	 * 
	 * @param index
	 *            表示要下移的图层的索引。
	 * @return 返回下移结果。
	 */
	public boolean moveDown(int index) {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("moveDown(int index)", "Handle_ObjectHasBeenDisposed",
					"realspace_resources");
			throw new IllegalStateException(message);
		}

		if (index < 0 || index >= getCount()) {
			String message = InternalResource.loadString("index", "Global_IndexOutOfBounds",
					"realspace_resources");
			throw new IndexOutOfBoundsException(message);
		}

		boolean result = true;
		// Moving down means toward the last index. For example, index 1 of 4 moves to 2, and index
		// 3 returns true unchanged.
		if (index != getCount() - 1) {
			result = moveTo(index, index + 1);
		}

		return result;
	}

	/**
	 * 移动图层到指定位置处。
	 * 
	 * @param sourceIndex
	 *            表示要移动的图层的当前的索引。
	 * @param targetIndex
	 *            表示要移动到的位置。
	 * @return 移动成功返回 true，否则返回 false。
	 */
	public boolean moveTo(int sourceIndex, int targetIndex) {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("moveTo(int sourceIndex, int targetIndex)",
					"Handle_ObjectHasBeenDisposed", "realspace_resources");
			throw new IllegalStateException(message);
		}

		if (sourceIndex < 0 || sourceIndex >= getCount()) {
			String message = InternalResource.loadString("index", "Global_IndexOutOfBounds",
					"realspace_resources");
			throw new IndexOutOfBoundsException(message);
		}

		if (targetIndex < 0 || targetIndex >= getCount()) {
			String message = InternalResource.loadString("index", "Global_IndexOutOfBounds",
					"realspace_resources");
			throw new IndexOutOfBoundsException(message);
		}

		boolean result;
		// The native call takes a relative offset, not a target index. For example, source 3 and
		// target 1 gives offset -2, and source 0 and target 2 gives +2.
		int offset = targetIndex - sourceIndex;
		if (offset == 0) {
			result = true;
		} else {
			// Called with the scene handle; a false result leaves the Java list as it was.
			result = TerrainLayersNative.jni_moveTo(InternalHandle.getHandle(scene), sourceIndex, offset);
		}

		if (result) // 如果移动成功，则调整索引的顺序
		{
			// Remove-then-insert places the layer at targetIndex in the final list. For example,
			// [A,B,C,D] moving 0 to 2 becomes [B,C,D], then [B,C,A,D].
			TerrainLayer layer = layers.get(sourceIndex);
			layers.remove(sourceIndex);
			layers.add(targetIndex, layer);

			if (scene != null) {
				// After a reorder the scene receives the same SceneNative call that remove uses;
				// no event is fired for a move.
				SceneNative.jni_RemoveTerrainLayers(InternalHandle.getHandle(scene));
			}
		}

		return result;
	}

	/**
	 * 获取编辑地形中TIN地形相关信息
	 */
	public ModifyTerrainSetting getModifyTerrainSetting() {
		// The scene must be present with a non-zero handle, and a global TIN terrain handle must
		// exist; otherwise IllegalStateException is thrown.
		boolean isError = scene == null || InternalHandle.getHandle(scene) == 0;
		long settingHandle = 0;
		// 判断是否在错误
		if (!isError) {
			settingHandle = SceneNative.jni_GetGlobalTINTerrain(InternalHandle.getHandle(scene));
			isError = settingHandle == 0;
		}

		// 为错误抛出异常
		if (isError) {
			String message = InternalResource.loadString("TerrainLayers", "Handle_ObjectHasBeenDisposed",
					"realspace_resources");
			throw new IllegalStateException(message);
		}

		// The wrapper is built from the first TIN handle seen. Later calls return the same object
		// even if jni_GetGlobalTINTerrain reports another handle.
		if (modifyTerrainSetting == null) {
			modifyTerrainSetting = new ModifyTerrainSetting(settingHandle, scene);
		}

		return modifyTerrainSetting;
	}

	/**
	 * <p>
	 * 获取TIN地形的历史数据时间(只用于TIN地形经过修改后用于保存基态地形的版本)
	 * </p>
	 * <p>
	 * 单位：日历历史（GregorianCalendar）
	 * </p>
	 * 
	 * @return 获取到的TIN地形的历史数据时间，没有可解析的时间则返回 null
	 */
	public Calendar getHistory() {
		boolean isError = scene == null || InternalHandle.getHandle(scene) == 0;
		long settingHandle = 0;
		// 判断是否在错误
		if (!isError) {
			settingHandle = SceneNative.jni_GetGlobalTINTerrain(InternalHandle.getHandle(scene));
			isError = settingHandle == 0;
		}

		// 为错误抛出异常
		if (isError) {
			String message = InternalResource.loadString("TerrainLayers", "Handle_ObjectHasBeenDisposed",
					"realspace_resources");
			throw new IllegalStateException(message);
		}

		GregorianCalendar result = null;
		// A null string from the native side yields a null result.
		String historyDate = SceneNative.jni_GetTINTerrainHistory(settingHandle);
		if (historyDate != null) {
			String dayStr = historyDate.trim();
			String[] ary = dayStr.split(" ");
			// The expected shape is a date and a time separated by one space, such as
			// year-month-day then hour:minute:second. Any other number of space-separated parts
			// yields null.
			if (ary.length == 2) {
				String[] d = ary[0].trim().split("-");
				String[] t = ary[1].trim().split(":");
				// Each part is parsed with Integer.parseInt, so a non-numeric or missing part
				// throws NumberFormatException or ArrayIndexOutOfBoundsException.
				int year = Integer.parseInt(d[0]);
				int month = Integer.parseInt(d[1]);
				int day = Integer.parseInt(d[2]);

				int hour = Integer.parseInt(t[0]);
				int minute = Integer.parseInt(t[1]);
				int second = Integer.parseInt(t[2]);

				// Calendar months are zero-based, so a parsed month of 5 is passed as 4.
				result = new GregorianCalendar(year, month - 1, day, hour, minute, second);
			}
		}

		return result;
	}

	/**
	 * <p>
	 * 设置TIN地形的历史数据时间(只用于TIN地形经过修改后用于保存基态地形的版本)
	 * </p>
	 * <p>
	 * 单位：日历历史（GregorianCalendar）
	 * </p>
	 * 
	 * @param value
	 *            设置TIN地形的数据时间
	 */
	public void setHistory(Calendar value) {
		boolean isError = scene == null || InternalHandle.getHandle(scene) == 0;
		long settingHandle = 0;
		// 判断是否在错误
		if (!isError) {
			settingHandle = SceneNative.jni_GetGlobalTINTerrain(InternalHandle.getHandle(scene));
			isError = settingHandle == 0;
		}

		// 为错误抛出异常
		if (isError) {
			String message = InternalResource.loadString("TerrainLayers", "Handle_ObjectHasBeenDisposed",
					"realspace_resources");
			throw new IllegalStateException(message);
		}

		// Formats as four-digit year, two-digit month and day, then %tT, which is
		// hour:minute:second in 24-hour form. This is the shape getHistory parses back.
		SceneNative.jni_SetTINTerrainHistory(settingHandle,
				String.format("%1$tY-%1$tm-%1$td %1$tT", value));
	}

	/**
	 * 将STK格式(*.stk)地形添加进入当前地形图层集合管理。
	 * 
	 * @param stkURL
	 *            STK地址
	 * @param customLayerName
	 *            自定义图层名称，名称不能为空且不能与已有图层重复
	 * @return 返回该地形图层，如果图层加载失败，则返回null;
	 */
	public TerrainLayer addSTK(String stkURL, String customLayerName) {
		// Checks the list instead of the handle, so after clearHandle this method throws
		// IllegalArgumentException rather than IllegalStateException.
		if (layers == null) {
			String message = InternalResource.loadString("TerrainLayers", "Handle_ObjectHasBeenDisposed",
					"realspace_resources");
			throw new IllegalArgumentException(message);
		}

		if (null == customLayerName || 0 == customLayerName.trim().length()) {
			String message = InternalResource.loadString("customLayerName", "Global_StringIsNullOrEmpty",
					"realspace_resources");
			throw new IllegalArgumentException(message);
		}

		// contains goes through indexOf, which throws IllegalStateException if the handle is
		// already 0.
		if (contains(customLayerName)) {

			String message = InternalResource.loadString("customLayerName", "TerrainLayers_LayerNameIsExist",
					"realspace_resources");
			throw new IllegalArgumentException(message);
		}

		// Only null is rejected for the address; an empty string is passed through to the native
		// call.
		if(null == stkURL){
			String message = InternalResource.loadString("stkURL", "Global_ArgumentNull",
					"realspace_resources");
			throw new IllegalArgumentException(message);
		}

		TerrainLayer layer = null;

		long layerHandle = TerrainLayersNative.jni_AddSTK(InternalHandle.getHandle(scene), stkURL, customLayerName);
		if (layerHandle != 0) {
			layer = TerrainLayer.createInstance(scene, layerHandle);
			// The STK layer is appended at the end; there is no addToHead option and no move.
			layers.add(layer);
			if (scene != null) {
				SceneNative.jni_AddTerrainLayers(InternalHandle.getHandle(scene));
				fireTerrainLayerAdded(new TerrainLayerAddedEvent(this, layer));
			}
		}

		return layer;
	}

	// ----------------------------------------------------------------------------------------------------------------------------------------
	// TerrainLayerRefreshEvent的构建如下//

	transient Vector refreshListeners;

	/**
	 * 添加地形图层是否被刷新事件监听者
	 * 
	 * @param l
	 *            地形图层是否被刷新事件监听者
	 */
	public synchronized void addTerrainLayerRefreshListener(TerrainLayerRefreshListener l) {
		// The Vector is created on first registration; registering a listener that is already
		// present has no effect.
		if (refreshListeners == null) {
			refreshListeners = new Vector();
		}
		if (!refreshListeners.contains(l)) {
			refreshListeners.addElement(l);
		}
	}

	/**
	 * 移除地形图层是否被刷新事件监听者
	 * 
	 * @param l
	 *            要删除的地形图层是否被刷新事件监听者
	 */
	public synchronized void removeTerrainLayerRefreshListener(TerrainLayerRefreshListener l) {
		// Removing a listener that was never added, or removing when no Vector exists yet, does
		// nothing.
		if (refreshListeners != null && refreshListeners.contains(l)) {
			refreshListeners.removeElement(l);
		}
	}

	protected void fireTerrainLayerRefresh(TerrainLayerRefreshEvent event) {
		if (refreshListeners != null) {
			// Listeners are called on a clone, so a listener that registers or unregisters during
			// dispatch does not disturb this loop.
			Vector listeners = (Vector) refreshListeners.clone();
			int count = listeners.size();
			for (int i = 0; i < count; i++) {
				((TerrainLayerRefreshListener) listeners.elementAt(i)).terrainLayerRefresh(event);
			}
		}
	}

	/**
	 * <p>
	 * 刷新地形
	 * </p>
	 */
	public void refresh() {
		// With no scene, or a scene whose handle is 0, refresh returns silently instead of
		// throwing.
		boolean isError = scene == null || InternalHandle.getHandle(scene) == 0;
		if (!isError) {
			TerrainLayersNative.jni_Refresh(InternalHandle.getHandle(scene));
			// One refresh event is fired for each layer in the Java list, in index order, after
			// the single native refresh.
			for (TerrainLayer terrainLayer : layers) {
				fireTerrainLayerRefresh(new TerrainLayerRefreshEvent(this, terrainLayer));
			}
		}

	}

	// ---------------------------------------------------------------------------------------------------------------------------------------
	// 几个构建事件监听方法//

	transient Vector addedListeners;

	/**
	 * 添加地形图层加入到TerrainLayers对象中的事件监听者
	 * 
	 * @param l
	 *            地形图层加入到TerrainLayers对象中的事件监听者
	 */
	public synchronized void addTerrainLayerAddedListener(TerrainLayerAddedListener l) {
		// Same lazy, duplicate-free registration as the refresh listeners.
		if (addedListeners == null) {
			addedListeners = new Vector();
		}
		if (!addedListeners.contains(l)) {
			addedListeners.addElement(l);
		}

	}

	/**
	 * 移除地形图层加入到TerrainLayers对象中事件监听者
	 * 
	 * @param l
	 *            要移除的地形图层加入到TerrainLayers对象中事件监听者
	 */
	public synchronized void removeTerrainLayerAddedListener(TerrainLayerAddedListener l) {
		if (addedListeners != null && addedListeners.contains(l)) {
			addedListeners.removeElement(l);
		}
	}

	/**
	 * Called by every add path after a successful native add, when a scene is present.
	 */
	protected void fireTerrainLayerAdded(TerrainLayerAddedEvent event) {
		if (addedListeners != null) {
			Vector listeners = (Vector) addedListeners.clone();
			int count = listeners.size();
			for (int i = 0; i < count; i++) {
				((TerrainLayerAddedListener) listeners.elementAt(i)).terrainLayerAdded(event);
			}
		}
	}

	transient Vector removedListeners;

	/**
	 * 添加地形图层从TerrainLayers对象中移除的事件监听者
	 * 
	 * @param l
	 *            地形图层从TerrainLayers对象中移除的事件监听者
	 */
	public synchronized void addTerrainLayerRemovedListener(TerrainLayerRemovedListener l) {
		if (removedListeners == null) {
			removedListeners = new Vector();
		}
		if (!removedListeners.contains(l)) {
			removedListeners.addElement(l);
		}

	}

	/**
	 * 移除地形图层从TerrainLayers对象中移除的事件监听者
	 * 
	 * @param l
	 *            要移除的地形图层从TerrainLayers对象中移除的事件监听者
	 */
	public synchronized void removeTerrainLayerRemovedListener(TerrainLayerRemovedListener l) {
		if (removedListeners != null && removedListeners.contains(l)) {
			removedListeners.removeElement(l);
		}
	}

	/**
	 * Called by both remove overloads; clear does not call it.
	 */
	protected void fireTerrainLayerRemoved(TerrainLayerRemovedEvent event) {
		if (removedListeners != null) {
			Vector listeners = (Vector) removedListeners.clone();
			int count = listeners.size();
			for (int i = 0; i < count; i++) {
				((TerrainLayerRemovedListener) listeners.elementAt(i)).terrainLayerRemoved(event);
			}
		}
	}

	transient Vector captionChangedListeners;

	/**
	 * 添加地形图层标题的改变而触发的事件监听者
	 * 
	 * @param l
	 *            地形图层标题的改变而触发的事件监听者
	 */
	public synchronized void addTerrainLayerCaptionChangedListener(TerrainLayerCaptionChangedListener l) {
		if (captionChangedListeners == null) {
			captionChangedListeners = new Vector();
		}
		if (!captionChangedListeners.contains(l)) {
			captionChangedListeners.addElement(l);
		}

	}

	/**
	 * 移除地形图层标题的改变而触发的事件监听者
	 * 
	 * @param l
	 *            要移除的地形图层标题的改变而触发的事件监听者
	 */
	public synchronized void removeTerrainLayerCaptionChangedListener(TerrainLayerCaptionChangedListener l) {
		if (captionChangedListeners != null && captionChangedListeners.contains(l)) {
			captionChangedListeners.removeElement(l);
		}
	}

	/**
	 * No method in this class calls this; subclasses or same-package code can, since it is
	 * protected.
	 */
	protected void fireCaptionChanged(TerrainLayerCaptionChangedEvent event) {
		if (captionChangedListeners != null) {
			Vector listeners = (Vector) captionChangedListeners.clone();
			int count = listeners.size();
			for (int i = 0; i < count; i++) {
				((TerrainLayerCaptionChangedListener) listeners.elementAt(i)).captionChanged(event);
			}
		}
	}

	transient Vector visibleChangedListeners;

	/**
	 * 添加地形图层可见性改变时触发的事件监听者
	 * 
	 * @param l
	 *            地形图层可见性改变时触发的事件监听者
	 */
	public synchronized void addTerrainLayerVisibleChangedListener(TerrainLayerVisibleChangedListener l) {
		if (visibleChangedListeners == null) {
			visibleChangedListeners = new Vector();
		}
		if (!visibleChangedListeners.contains(l)) {
			visibleChangedListeners.addElement(l);
		}

	}

	/**
	 * 移除地形图层可见性改变时触发的事件监听者
	 * 
	 * @param l
	 *            要移除的地形图层可见性改变时触发的事件监听者
	 */
	public synchronized void removeTerrainLayerVisibleChangedListener(TerrainLayerVisibleChangedListener l) {
		if (visibleChangedListeners != null && visibleChangedListeners.contains(l)) {
			visibleChangedListeners.removeElement(l);
		}
	}

	protected void fireVisibleChanged(TerrainLayerVisibleChangedEvent event) {
		if (visibleChangedListeners != null) {
			Vector listeners = (Vector) visibleChangedListeners.clone();
			int count = listeners.size();
			for (int i = 0; i < count; i++) {
				((TerrainLayerVisibleChangedListener) listeners.elementAt(i)).visibleChanged(event);
			}
		}
	}

	/**
	 * <p>
	 * 获取当前场景坡度相关信息
	 * <p>
	 * @return 返回坡度相关信息
	 */
	public SlopeSetting getSlopeSetting() {

		boolean isError = scene == null || InternalHandle.getHandle(scene) == 0;

		if (!isError) {
			// Needs a global TIN terrain like the other setting methods, although the slope handle
			// itself is fetched separately below.
			isError = SceneNative.jni_GetGlobalTINTerrain(InternalHandle.getHandle(scene)) == 0;
		}

		// 为错误抛出异常
		if (isError) {
			String message = InternalResource.loadString("TerrainLayers", "Handle_ObjectHasBeenDisposed",
					"realspace_resources");
			throw new IllegalStateException(message);
		}
		// The native handle serves only as a presence check; the cached Java setting is returned,
		// not a wrapper for this handle.
		long slopeHandle = TerrainLayersNative.jni_GetSlopeSetting(InternalHandle.getHandle(scene));
		if (slopeHandle == 0) {
			return null;
		}
		return slopeSetting;
	}

	/**
	 * <p>
	 * 设置当前场景坡度相关信息
	 * </p>
	 * 
	 * @param slopeSetting
	 *            设置坡度相关信息
	 */
	public void setSlopeSetting(SlopeSetting slopeSetting) {
		boolean isError = scene == null || InternalHandle.getHandle(scene) == 0;

		if (!isError) {
			isError = SceneNative.jni_GetGlobalTINTerrain(InternalHandle.getHandle(scene)) == 0;
		}

		// 为错误抛出异常
		if (isError) {
			String message = InternalResource.loadString("TerrainLayers", "Handle_ObjectHasBeenDisposed",
					"realspace_resources");
			throw new IllegalStateException(message);
		}

		// A null setting passes the state checks and then returns without changing anything.
		if (slopeSetting == null) {
			return;
		}
		long slopehandle = InternalHandle.getHandle(slopeSetting);
		// The native side receives the setting's handle, and the Java reference is stored only
		// after the native call returns.
		TerrainLayersNative.jni_SetSlopeSetting(InternalHandle.getHandle(scene), slopehandle);
		this.slopeSetting=slopeSetting;

	}

	/**
	 * <p>
	 * 获取当前场景等高线分析相关设置
	 * </p>
	 * 
	 * @return 返回等高线分析相关信息的HypsometricSetting
	 */
	public HypsometricSetting getHypsometricSetting() {

		// Unlike the slope methods, this getter does not require a global TIN terrain.
		boolean isError = scene == null || InternalHandle.getHandle(scene) == 0;

		if (isError) {
			String message = InternalResource.loadString("TerrainLayers", "Handle_ObjectHasBeenDisposed",
					"realspace_resources");
			throw new IllegalStateException(message);
		} else {
			long hyspoHandle = TerrainLayersNative.jni_GetHypsometricSetting(InternalHandle.getHandle(scene));
			// With no native setting, the cached object is returned, which on first use is the
			// constructor default.
			if (hyspoHandle == 0) {
				return hypsometricSetting;
			} else {
				// A handle that differs from the cached wrapper's replaces the cache with a new
				// wrapper. An equal handle keeps the existing object, so repeated calls return the
				// same instance.
				if (InternalHandle.getHandle(hypsometricSetting) != hyspoHandle) {
					hypsometricSetting=new HypsometricSetting(hyspoHandle);
				}
				return hypsometricSetting;			
			}
		}

	}

	/**
	 * <p>
	 * 设置当前场景等高线分析相关设置
	 * </p>
	 * 
	 * @param hypsometricSetting
	 *            设置等高线分析相关信息。
	 */
	public void setHypsometricSetting(HypsometricSetting hypsometricSetting) {
		boolean isError = scene == null || InternalHandle.getHandle(scene) == 0;

		if (!isError) {
			isError = SceneNative.jni_GetGlobalTINTerrain(InternalHandle.getHandle(scene)) == 0;
		}

		// 为错误抛出异常
		if (isError) {
			String message = InternalResource.loadString("TerrainLayers", "Handle_ObjectHasBeenDisposed",
					"realspace_resources");
			throw new IllegalStateException(message);
		}

		// A null setting is ignored after the state checks, as in setSlopeSetting.
		if (hypsometricSetting == null) {
			return;
		}
		long hyhandle = InternalHandle.getHandle(hypsometricSetting);
		TerrainLayersNative.jni_SetHypsometricSetting(InternalHandle.getHandle(scene), hyhandle);
		this.hypsometricSetting = hypsometricSetting;	
	}

	/**
	 * <p>
	 * 获取指定位置的坡度值。
	 * </p>
	 * 
	 * @param position
	 *            指定位置
	 * @return 坡度值
	 */
	public double getSlopeValue(Point3D position) {
		boolean isError = scene == null || InternalHandle.getHandle(scene) == 0;

		if (!isError) {
			isError = SceneNative.jni_GetGlobalTINTerrain(InternalHandle.getHandle(scene)) == 0;
		}

		// 为错误抛出异常
		if (isError) {
			String message = InternalResource.loadString("getSlopeValue", "Handle_ObjectHasBeenDisposed",
					"realspace_resources");
			throw new IllegalStateException(message);
		} else {

			// The point's X, Y and Z are passed separately to the native slope query on the scene.
			return TerrainLayersNative.jni_GetSlopeValue(InternalHandle.getHandle(scene), position.getX(),
					position.getY(), position.getZ());
		}
	}

	/**
	 * Factory used to create instances; it only forwards to the package-private constructor.
	 */
	protected static TerrainLayers createInstance(Scene scene, long handle) {
		return new TerrainLayers(scene, handle);

	}

	/**
	 * Clears each wrapper's handle, drops the list and zeroes this handle. Afterwards, methods
	 * that check getHandle() throw IllegalStateException, and addSTK throws
	 * IllegalArgumentException.
	 */
	protected void clearHandle() {
		for (int i = 0; i < layers.size(); i++) {
			layers.get(i).clearHandle();
		}

		layers = null;
		setHandle(0);
	}

	/**
	 * <p>
	 * 获取当前场景是否采用点法线模式来提升面的光滑度。
	 * </p>
	 * 
	 * @return 当前场景是否采用点法线模式。
	 */
	public boolean isNormalEnable() {
		boolean isError = scene == null || InternalHandle.getHandle(scene) == 0;
		if (!isError) {
			if (SceneNative.jni_GetGlobalTINTerrain(InternalHandle.getHandle(scene)) == 0) {
				isError = true;
			}
		}
		if (isError) {
			String message = InternalResource.loadString("isNormalEnable", "Handle_ObjectHasBeenDisposed",
					"realspace_resources");
			throw new IllegalStateException(message);
		} else {
			// Returns the native flag directly once the scene and TIN checks pass.
			return TerrainLayersNative.jni_IsNormalEnable(InternalHandle.getHandle(scene));
		}

	}

	/**
	 * <p>
	 * 设置当前场景是否采用点法线模式来提升面的光滑度。
	 * </p>
	 * 
	 * @param isNormalEnable
	 *            是否采用点法线模式
	 */
	public void setNormalEnable(boolean isNormalEnable) {
		boolean isError = scene == null || InternalHandle.getHandle(scene) == 0;
		if (!isError) {
			if (SceneNative.jni_GetGlobalTINTerrain(InternalHandle.getHandle(scene)) == 0) {
				isError = true;
			}
		}
		if (isError) {
			String message = InternalResource.loadString("setNormalEnable", "Handle_ObjectHasBeenDisposed",
					"realspace_resources");
			throw new IllegalStateException(message);
		} else {
			TerrainLayersNative.jni_SetNormalEnable(InternalHandle.getHandle(scene), isNormalEnable);
		}

	}

	/**
	 * <p>
	 * 获取当前场景的面的显示模式。
	 * </p>
	 * 
	 * @return 表示场景的显示模式
	 */
	public FillMode3D getFillMode3D() {

		boolean isError = scene == null || InternalHandle.getHandle(scene) == 0;
		if (!isError) {
			if (SceneNative.jni_GetGlobalTINTerrain(InternalHandle.getHandle(scene)) == 0) {
				isError = true;
			}
		}
		if (isError) {
			String message = InternalResource.loadString("getFillMode3D", "Handle_ObjectHasBeenDisposed",
					"realspace_resources");
			throw new IllegalStateException(message);
		} else {
			// Native codes map as 1 to FILL and 2 to LINE; any other code, such as 0 or 3, falls
			// back to the FILL default set above.
			int mode = TerrainLayersNative.jni_GetFillMode3D(InternalHandle.getHandle(scene));
			FillMode3D modle = FillMode3D.FILL;
			switch (mode) {
			case 1:
				modle = FillMode3D.FILL;
				break;
			case 2:
				modle = FillMode3D.LINE;
				break;

			default:
				break;
			}

			return modle;
		}

	}

	/**
	 * <p>
	 * 设置当前场景的面的显示模式。
	 * </p>
	 * 
	 * @param mode3D
	 *            场景的显示模式
	 */
	public void setFillMode3D(FillMode3D mode3D) {

		boolean isError = scene == null || InternalHandle.getHandle(scene) == 0;
		if (!isError) {
			if (SceneNative.jni_GetGlobalTINTerrain(InternalHandle.getHandle(scene)) == 0) {
				isError = true;
			}
		}
		if (isError) {
			String message = InternalResource.loadString("setFillMode3D", "Handle_ObjectHasBeenDisposed",
					"realspace_resources");
			throw new IllegalStateException(message);
		} else {
			// The enum's value() code is sent to the native side; getFillMode3D reads it back
			// through the mapping above.
			TerrainLayersNative.jni_SetFillMode3D(InternalHandle.getHandle(scene), mode3D.value());
		}

	}

	/**
	 * 获取地形指定位置的坡向值。
	 * 
	 * @param position
	 *            地形中指定位置
	 * @return 坡向值。position为null时返回-9999.0
	 */

	public double getSlopeDirectionValues(Point3D position) {
		// A null position returns -9999.0 before any scene or TIN check, so this case never
		// throws.
		if (position == null)
			return -9999.0;
		boolean isError = scene == null || InternalHandle.getHandle(scene) == 0;
		if (!isError) {
			if (SceneNative.jni_GetGlobalTINTerrain(InternalHandle.getHandle(scene)) == 0) {
				isError = true;
			}
		}
		if (isError) {
			String message = InternalResource.loadString("getSlopeDirectionValues", "Handle_ObjectHasBeenDisposed",
					"realspace_resources");
			throw new IllegalStateException(message);
		} else {
			// The point's X, Y and Z are passed separately to the native slope-direction query on
			// the scene.
			return TerrainLayersNative.jni_GetSlopeDirectionValue(InternalHandle.getHandle(scene), position.getX(),
					position.getY(), position.getZ());
		}

	}
}
