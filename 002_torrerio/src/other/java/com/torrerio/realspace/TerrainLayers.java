/*
 * Keeps a Java-side list of TerrainLayer wrappers that mirrors a native terrain layer collection
 * identified by a handle, in the same order, with index 0 as the top layer. The constructor fills
 * the list from the native side. Each add variant calls a native add, wraps the returned handle,
 * appends it, and optionally moves it to index 0. It then refreshes the scene and fires the added
 * event. Removal, clearing and every move follow the same pattern: the native call comes first,
 * and the Java list changes only if that call succeeds. Once clearHandle has set the handle to 0,
 * every public method throws IllegalStateException.
 */
package com.torrerio.realspace;

import com.torrerio.data.DatasetGrid;
import com.torrerio.data.InternalHandle;

import java.io.File;
import java.util.ArrayList;
import java.util.Vector;

/**
 * 地形图层的集合，用于对地形图层进行管理，实现地形图层的添加、查找、删除等功能。
 */
public class TerrainLayers extends InternalHandle {

    /**
     * Scene whose handle is passed to the native add and move calls; every scene refresh and added
     * or removed event is skipped when it is null.
     */
    private Scene scene;
    /**
     * Wrappers in native order, so a list index is also the native index; it is set to null by
     * clearHandle.
     */
    private ArrayList<TerrainLayer> layers;

    // 图层添加事件
    transient Vector m_terrainLayerAddedListeners;
    // 图层删除事件
    transient Vector m_terrainLayerRemovedListeners;
    // 图层名称改变事件
    transient Vector m_terrainLayerCaptionChangedListener;
    // 图层可见性改变事件
    transient Vector m_terrainLayerVisibleChangedListener;

    /**
     * 新建一个TerrainLayers对象。
     *
     * @param scene        地形图层集合所在的三维场景窗口。
     * @param terrainScene 地形图层集合的Handle。
     */
    TerrainLayers(Scene scene, long terrainScene) {
        super();
        // The handle must be set before the native refresh so that this object is already bound
        // when the layers are read.
        setHandle(terrainScene);
        this.scene = scene;
        this.layers = new ArrayList<TerrainLayer>();
        // Each returned handle is wrapped in order, so the list starts in the same order as the
        // native collection; an empty array leaves an empty list.
        long[] terrainLayerHandles = TerrainLayersNative
                .jni_refleshFromUGC(terrainScene);
        for (int i = 0; i < terrainLayerHandles.length; i++) {
            TerrainLayer layer = TerrainLayer.createInstance(scene,
                    terrainLayerHandles[i]);
            layers.add(layer);
        }
    }

    /**
     * 地形图层集合中地形图层的个数。
     *
     * @return 地形图层集合中地形图层的个数。
     */
    public int getCount() {
        // A zero handle means clearHandle has run; every public method repeats this check before
        // touching the list or native code.
        if (getHandle() == 0) {
            String message = InternalResource.loadString("getCount()",
                    "Handle_ObjectHasBeenDisposed",
                    "realspace_resources");
            throw new IllegalStateException(message);
        }
        // The count comes from the Java list, not from the native side, so it relies on the list
        // being kept in step by the add, remove and move methods.
        return layers.size();
    }

    /**
     * 获取名称为name的地形图层。
     *
     * @param name 地形图层名称。
     * @return 名称为name的地形图层；不存在时为null。
     */
    public TerrainLayer get(String name) {
        if (getHandle() == 0) {
            String message = InternalResource.loadString(
                    "get(String name)",
                    "Handle_ObjectHasBeenDisposed",
                    "realspace_resources");
            throw new IllegalStateException(message);
        }
        TerrainLayer terrainLayer = null;
        int index = -1;
        // A null or blank name returns null without a native lookup; indexOf returns -1 for names
        // that are not found.
        if (name != null && name.trim().length() != 0) {
            index = indexOf(name);
        }

        if (index != -1) {
            terrainLayer = layers.get(index);
        }
        return terrainLayer;
    }

    /**
     * 获取索引为index的地形图层。
     *
     * @param index 地形图层索引。
     * @return 索引为index的地形图层。
     */
    public TerrainLayer get(int index) {
        if (getHandle() == 0) {
            String message = InternalResource.loadString(
                    "get(int index)",
                    "Handle_ObjectHasBeenDisposed",
                    "realspace_resources");
            throw new IllegalStateException(message);
        }
        // Valid indices run from 0 to getCount() - 1; anything else throws
        // IndexOutOfBoundsException instead of returning null.
        if (index < 0 || index >= getCount()) {
            String message = InternalResource.loadString(
                    "index",
                    "Global_IndexOutOfBounds",
                    "realspace_resources");
            throw new IndexOutOfBoundsException(message);

        }
        return layers.get(index);
    }

    /**
     * 添加地形图层到地形图层集合中。
     *
     * @param file      地形图层文件路径（*.sct）
     * @param addToHead 是否将地形图层添加到最上层。
     * @return 如果添加成功，则为地形图层；添加失败，则为null。
     */
    public TerrainLayer add(String file, boolean addToHead) {
        if (getHandle() == 0) {
            String message = InternalResource.loadString(
                    "add(String file, boolean addToHead)",
                    "Handle_ObjectHasBeenDisposed",
                    "realspace_resources");
            throw new IllegalStateException(message);
        }
        File f = new File(file);
        // The file must exist, and its path must end in .sct in any letter case, because the
        // upper-cased path is compared, so a.Sct passes. A failure throws IllegalStateException
        // rather than IllegalArgumentException.
        if (!f.exists() || !file.toUpperCase().endsWith(".SCT")) {
            String message = InternalResource.loadString(
                    "add(String file, boolean addToHead)",
                    "TerrainLayers_ThePathOfFileIsInvalid",
                    "realspace_resources");
            throw new IllegalStateException(message);
        }

        // 添加地形图层
        TerrainLayer terrainLayer = null;
        if (file == null || file.trim().length() == 0) {
            return terrainLayer;
        }
        // The scene handle, not this collection's handle, is passed to the native add; a returned
        // handle of 0 means failure and leaves the list unchanged.
        long terrainLayerHandle = TerrainLayersNative.jni_add(
                InternalHandle.getHandle(scene), file, addToHead);
        if (terrainLayerHandle != 0) {
            terrainLayer = TerrainLayer.createInstance(scene,
                    terrainLayerHandle);
            // The wrapper is appended at the end and then moved to index 0 when addToHead is set;
            // with three existing layers it lands at index 3, and moveToTop(3) becomes moveTo(3,
            // 0), an offset of -3.
            layers.add(terrainLayer);
            // 是否移动到最上面
            if (addToHead == true) {
                moveToTop(layers.size() - 1);
            }
            // 加载地形图层
            if (scene != null) {
                // The scene is refreshed before the added event is fired, so listeners see the
                // scene with the new layer; with a null scene, neither step runs.
                SceneNative
                        .jni_AddTerrainLayers(InternalHandle.getHandle(scene));

                fireTerrainLayerAdded(new TerrainLayerAddedEvent(this,
                        terrainLayer));
            }
        }
        return terrainLayer;
    }

    /**
     * 添加地形图层到地形图层集合中，并指定图层名称。
     *
     * @param file      地形图层文件路径（*.sct）
     * @param addToHead 是否将地形图层添加到最上层。
     * @param name      地形图层名称
     * @return 如果添加成功，则为地形图层；添加失败，则为null。
     */
    public TerrainLayer add(String file, boolean addToHead, String name) {
        if (getHandle() == 0) {
            String message = InternalResource.loadString(
                    "add(String file, boolean addToHead)",
                    "Handle_ObjectHasBeenDisposed",
                    "realspace_resources");
            throw new IllegalStateException(message);
        }
        File f = new File(file);
        if (!f.exists() || !file.toUpperCase().endsWith(".SCT")) {
            String message = InternalResource.loadString(
                    "add(String file, boolean addToHead)",
                    "TerrainLayers_ThePathOfFileIsInvalid",
                    "realspace_resources");
            throw new IllegalStateException(message);
        }
        // The name is required and must be unique, and both checks run before any native call, so
        // a rejected name changes nothing.
        if (name == null || name.trim().length() == 0) {
            String message = InternalResource.loadString(
                    "name",
                    "Global_StringIsNullOrEmpty",
                    "realspace_resources");
            throw new IllegalArgumentException(message);
        }

        // Uniqueness is checked through the native index lookup, not by scanning the Java list.
        if (indexOf(name) != -1) {
            String message = InternalResource.loadString("name",
                    "TerrainLayers_LayerNameIsExist",
                    "realspace_resources");
            throw new IllegalArgumentException(message);
        }

        // 添加地形图层
        TerrainLayer terrainLayer = null;
        if (file == null || file.trim().length() == 0) {
            return terrainLayer;
        }
        // Same flow as the two-argument file add, except that the chosen layer name is passed to
        // the native side.
        long terrainLayerHandle = TerrainLayersNative.jni_AddWithName(
                InternalHandle.getHandle(scene), file, addToHead, name);
        if (terrainLayerHandle != 0) {
            terrainLayer = TerrainLayer
                    .createInstance(scene, terrainLayerHandle);
            layers.add(terrainLayer);
            // 是否移动到最上面
            if (addToHead == true) {
                moveToTop(layers.size() - 1);
            }
            // 加载地形图层
            if (scene != null) {
                SceneNative
                        .jni_AddTerrainLayers(InternalHandle.getHandle(scene));

                fireTerrainLayerAdded(new TerrainLayerAddedEvent(this,
                        terrainLayer));
            }
        }
        return terrainLayer;
    }

    /**
     * 添加栅格数据集到地形图层集合中。
     *
     * @param dataset   被添加的栅格数据集。
     * @param addToHead 是否将地形图层添加到最上层。
     * @return 如果添加成功，则为地形图层；添加失败，则为null。
     */
    public TerrainLayer add(DatasetGrid dataset, boolean addToHead) {
        if (getHandle() == 0) {
            String message = InternalResource.loadString(
                    "add(DatasetGrid  dataset, boolean addToHead)",
                    "Handle_ObjectHasBeenDisposed",
                    "realspace_resources");
            throw new IllegalStateException(message);
        }
        if (dataset == null) {
            String message = InternalResource.loadString(
                    "dataset",
                    "Global_ArgumentNull",
                    "realspace_resources");
            throw new IllegalArgumentException(message);
        }
        // A dataset whose handle is 0 has been disposed and is rejected before its name or
        // datasource is read.
        if (InternalHandle.getHandle(dataset) == 0) {
            String message = InternalResource.loadString(
                    "dataset",
                    "GlobalArgument_ObjectHasBeenDisposed",
                    "realspace_resources");
            throw new IllegalArgumentException(message);
        }

        // 加载数据集
        String datasetName = dataset.getName();
        String dataSourceName = dataset.getDatasource().getAlias();
        // The layer source is written as datasetName@datasourceAlias; a dataset dem in a
        // datasource aliased src gives dem@src.
        String name = datasetName + "@" + dataSourceName;

        // 创建地形图层
        TerrainLayer terrainLayer = null;
        // A zero handle means the dataset could not be added, and null is returned with the list
        // untouched.
        long terrainLayerHandle = TerrainLayersNative.jni_addDataset(
                InternalHandle.getHandle(scene), name, addToHead);
        if (terrainLayerHandle != 0) {
            terrainLayer = TerrainLayer.createInstance(scene,
                    terrainLayerHandle);
            layers.add(terrainLayer);
            // 是否移动到最上面
            if (addToHead == true) {
                moveToTop(layers.size() - 1);
            }
            // 加载地形图层
            if (scene != null) {
                SceneNative
                        .jni_AddTerrainLayers(InternalHandle.getHandle(scene));

                fireTerrainLayerAdded(new TerrainLayerAddedEvent(this, terrainLayer));
            }
        }
        return terrainLayer;
    }

    /**
     * 添加栅格数据集到地形图层集合中，并指定图层名称。
     *
     * @param dataset   被添加的栅格数据集。
     * @param addToHead 是否将地形图层添加到最上层。
     * @param name      地形图层名称
     * @return 如果添加成功，则为地形图层；添加失败，则为null。
     */
    public TerrainLayer add(DatasetGrid dataset, boolean addToHead, String name) {
        if (getHandle() == 0) {
            String message = InternalResource.loadString(
                    "add(DatasetGrid dataset, boolean addToHead, String name)",
                    "Handle_ObjectHasBeenDisposed",
                    "realspace_resources");
            throw new IllegalStateException(message);
        }
        if (dataset == null) {
            String message = InternalResource.loadString(
                    "dataset",
                    "Global_ArgumentNull",
                    "realspace_resources");
            throw new IllegalArgumentException(message);
        }
        if (InternalHandle.getHandle(dataset) == 0) {
            String message = InternalResource.loadString(
                    "dataset",
                    "GlobalArgument_ObjectHasBeenDisposed",
                    "realspace_resources");
            throw new IllegalArgumentException(message);
        }

        // This delegates to the two-argument dataset add, which validates again and fires the
        // added event before the name below is applied. This overload does not check the name for
        // blanks or duplicates.
        TerrainLayer layer = add(dataset, addToHead);

        if (layer != null) {
            // The name is applied only on success; on failure, null is returned and nothing is
            // renamed.
            layer.setName(name);
        }

        return layer;
    }

    /**
     * 添加地形图层到地形图层集合中，并指定地形图层打开时的密码。
     *
     * @param file      地形图层路径，地形图层文件如果设置了密码，则可以通过本方法打开
     * @param addToHead 是否将地形图层添加到最上层。
     * @param name      地形图层名称
     * @param password  地形图层打开时的密码
     * @return 如果添加成功，则为地形图层；添加失败，则为null。
     */
    public TerrainLayer add(String file, boolean addToHead, String name,
                            String password) {
        if (getHandle() == 0) {
            String message = InternalResource.loadString(
                    "add(String file, boolean addToHead)",
                    "Handle_ObjectHasBeenDisposed",
                    "realspace_resources");
            throw new IllegalStateException(message);
        }
        File f = new File(file);
        if (!f.exists() || !file.toUpperCase().endsWith(".SCT")) {
            String message = InternalResource.loadString(
                    "add(String file, boolean addToHead)",
                    "TerrainLayers_ThePathOfFileIsInvalid",
                    "realspace_resources");
            throw new IllegalStateException(message);
        }
        if (name == null || name.trim().length() == 0) {
            String message = InternalResource.loadString(
                    "name",
                    "Global_StringIsNullOrEmpty",
                    "realspace_resources");
            throw new IllegalArgumentException(message);
        }

        if (indexOf(name) != -1) {
            String message = InternalResource.loadString("name",
                    "TerrainLayers_LayerNameIsExist",
                    "realspace_resources");
            throw new IllegalArgumentException(message);
        }

        // 添加地形图层
        TerrainLayer terrainLayer = null;
        if (file == null || file.trim().length() == 0) {
            return terrainLayer;
        }
        // The password is passed only to the native open; it is not stored in this object.
        long terrainLayerHandle = TerrainLayersNative.jni_AddWithPassword(
                InternalHandle.getHandle(scene), file, addToHead, name, password);
        if (terrainLayerHandle != 0) {
            terrainLayer = TerrainLayer
                    .createInstance(scene, terrainLayerHandle);
            layers.add(terrainLayer);
            // 是否移动到最上面
            if (addToHead == true) {
                moveToTop(layers.size() - 1);
            }
            // 加载地形图层
            if (scene != null) {
                SceneNative
                        .jni_AddTerrainLayers(InternalHandle.getHandle(scene));

                fireTerrainLayerAdded(new TerrainLayerAddedEvent(this,
                        terrainLayer));
            }
        }
        return terrainLayer;
    }

    /**
     * 添加iServer的地形图层到地形图层集合中。
     *
     * @param iserverURL 地形图层来源iServer的URL
     * @param name       地形图层名称
     * @return 如果添加成功，则为地形图层；添加失败，则为null。
     */
    public TerrainLayer add(String iserverURL, String name) {
        if (getHandle() == 0) {
            String message = InternalResource.loadString(
                    "add(String file, boolean addToHead)",
                    "Handle_ObjectHasBeenDisposed",
                    "realspace_resources");
            throw new IllegalStateException(message);
        }
        // The URL is checked only for null or blank; its format is left to the native side.
        if (iserverURL == null || iserverURL.trim().length() == 0) {
            String message = InternalResource.loadString(
                    "iserverURL",
                    "Global_StringIsNullOrEmpty",
                    "realspace_resources");
            throw new IllegalArgumentException(message);
        }
        if (name == null || name.trim().length() == 0) {
            String message = InternalResource.loadString(
                    "name",
                    "Global_StringIsNullOrEmpty",
                    "realspace_resources");
            throw new IllegalArgumentException(message);
        }

        // Duplicate names are rejected before the native call, as in the named file add.
        if (indexOf(name) != -1) {
            String message = InternalResource.loadString("name",
                    "TerrainLayers_LayerNameIsExist",
                    "realspace_resources");
            throw new IllegalArgumentException(message);
        }

        // 添加地形图层
        TerrainLayer terrainLayer = null;
        // Unlike the other add variants, there is no addToHead argument, and the move to index 0
        // below always runs on success.
        long terrainLayerHandle = TerrainLayersNative.jni_AddIserver(
                InternalHandle.getHandle(scene), iserverURL, name);
        if (terrainLayerHandle != 0) {
            terrainLayer = TerrainLayer
                    .createInstance(scene, terrainLayerHandle);
            layers.add(terrainLayer);
            // iServer地形图层始终移动到最上层
            moveToTop(layers.size() - 1);
            // 加载地形图层
            if (scene != null) {
                SceneNative
                        .jni_AddTerrainLayers(InternalHandle.getHandle(scene));

                fireTerrainLayerAdded(new TerrainLayerAddedEvent(this,
                        terrainLayer));
            }
        }
        return terrainLayer;
    }

    /**
     * 删除索引为index的地形图层。
     *
     * @param index 地形图层索引。
     * @return 如果删除成功，则为true；否则为false。
     */
    public boolean remove(int index) {
        if (getHandle() == 0) {
            String message = InternalResource.loadString(
                    "remove(int index)",
                    "Handle_ObjectHasBeenDisposed",
                    "realspace_resources");
            throw new IllegalStateException(message);
        }
        if (index < 0 || index >= getCount()) {
            String message = InternalResource.loadString(
                    "index",
                    "Global_IndexOutOfBounds",
                    "realspace_resources");
            throw new IndexOutOfBoundsException(message);
        }
        // The name is read before the native removal and clearHandle, so the removed event can
        // still carry it.
        String name = get(index).getName();

        boolean result = false;
        // The native removal uses this collection's handle. If it returns false, the Java list,
        // the wrapper and the scene stay as they were.
        result = TerrainLayersNative.jni_remove(getHandle(), index);

        if (result) {
            TerrainLayer layer = layers.get(index);
            // The wrapper's handle is cleared so that callers holding a reference to the removed
            // layer can no longer use it against freed native data.
            layer.clearHandle();
            layers.remove(index);
            // 刷新场景中的地形图层
            if (scene != null) {
                SceneNative.jni_RemoveTerrainLayers(InternalHandle
                        .getHandle(scene));

                // The event carries the removed wrapper with its index and name as they were
                // before removal.
                fireTerrainLayerRemoved(new TerrainLayerRemovedEvent(this,
                        layer, index, name));
            }
        }
        return result;
    }


    /**
     * 删除名称为name的地形图层。
     *
     * @param name 地形图层名称。
     * @return 如果删除成功，则为true；否则为false。
     */
    public boolean remove(String name) {
        if (getHandle() == 0) {
            String message = InternalResource.loadString(
                    "remove(String name)",
                    "Handle_ObjectHasBeenDisposed",
                    "realspace_resources");
            throw new IllegalStateException(message);
        }

        int index = -1;
        // A null, blank or unknown name makes the method return false without calling native code
        // or throwing.
        if (name != null && name.trim().length() != 0) {
            index = indexOf(name);
        }

        boolean result = false;
        if (index != -1) {
            // The index from the native lookup is also used on the Java list, which relies on both
            // being in the same order.
            result = TerrainLayersNative.jni_remove(getHandle(), index);
            if (result) {
                TerrainLayer layer = layers.get(index);
                layer.clearHandle();
                layers.remove(index);

                // 刷新场景中的地形图层
                if (scene != null) {
                    SceneNative.jni_RemoveTerrainLayers(InternalHandle
                            .getHandle(scene));

                    fireTerrainLayerRemoved(new TerrainLayerRemovedEvent(this,
                            layer, index, name));
                }
            }
        }
        return result;
    }

    /**
     * 清空地形图层集合中所有地形图层。
     */
    public void clear() {
        if (getHandle() == 0) {
            String message = InternalResource.loadString(
                    "clear()",
                    "Handle_ObjectHasBeenDisposed",
                    "realspace_resources");
            throw new IllegalStateException(message);
        }
        // The native collection is emptied first; each wrapper's handle is then cleared, and the
        // list is emptied. No removed events are fired here.
        TerrainLayersNative.jni_clear(getHandle());
        if (layers != null) {
            int layerCount = layers.size();
            for (int i = 0; i < layerCount; i++) {
                TerrainLayer layer = layers.get(i);
                layer.clearHandle();
            }
            layers.clear();
        }

        // 刷新场景中的地形图层
        if (scene != null) {
            // The scene is refreshed once after all layers are gone rather than once per layer.
            SceneNative.jni_RemoveTerrainLayers(InternalHandle
                    .getHandle(scene));
        }
    }

    /**
     * 获取名称为name的地形图层的索引。
     *
     * @param name 地形图层名称。
     * @return 地形图层的索引；不存在时为-1。
     */
    public int indexOf(String name) {
        if (getHandle() == 0) {
            String message = InternalResource.loadString(
                    "indexOf(String name)",
                    "Handle_ObjectHasBeenDisposed",
                    "realspace_resources");
            throw new IllegalStateException(message);
        }

        int index = -1;
        if (name != null && name.trim().length() != 0) {
            // The index comes from the native collection, not from the Java list; -1 means not
            // found, and null or blank names never reach native code.
            index = TerrainLayersNative.jni_indexOf(getHandle(), name);
        }
        return index;
    }

    /**
     * 指定名称的地形图层是否包含在图层集合中。
     *
     * @param name 地形图层名称。
     * @return 如果包含，则为true；否则，为false。
     */
    public boolean contains(String name) {
        if (getHandle() == 0) {
            String message = InternalResource.loadString(
                    "contains(String name)",
                    "Handle_ObjectHasBeenDisposed",
                    "realspace_resources");
            throw new IllegalStateException(message);
        }

        int index = -1;
        if (name != null && name.trim().length() != 0) {
            // True exactly when indexOf finds the name; null or blank names give false.
            index = indexOf(name);
        }

        boolean result = false;
        if (index != -1) {
            result = true;
        }
        return result;
    }

    /**
     * 将指定索引的地形图层移到顶层。
     *
     * @param index 地形图层的索引
     * @return 如果移动成功，则返回true，否则，返回false
     */
    public boolean moveToTop(int index) {
        if (getHandle() == 0) {
            String message = InternalResource.loadString(
                    "moveToTop(int index)",
                    "Handle_ObjectHasBeenDisposed",
                    "realspace_resources");
            throw new IllegalStateException(message);
        }

        if (index < 0 || index >= getCount()) {
            String message = InternalResource.loadString(
                    "index",
                    "Global_IndexOutOfBounds",
                    "realspace_resources");
            throw new IndexOutOfBoundsException(message);
        }

        boolean result = true;

        // Index 0 is already the top, so true is returned without calling native code or
        // refreshing the scene.
        if (index != 0) {
            result = moveTo(index, 0);
        }
        return result;
    }

    /**
     * 将指定索引的地形图层移到底层。
     *
     * @param index 地形图层的索引
     * @return 如果移动成功，则返回true，否则，返回false
     */
    public boolean moveToBottom(int index) {
        if (getHandle() == 0) {
            String message = InternalResource.loadString(
                    "moveToBottom(int index)",
                    "Handle_ObjectHasBeenDisposed",
                    "realspace_resources");
            throw new IllegalStateException(message);
        }

        if (index < 0 || index >= getCount()) {
            String message = InternalResource.loadString(
                    "index",
                    "Global_IndexOutOfBounds",
                    "realspace_resources");
            throw new IndexOutOfBoundsException(message);
        }

        boolean result = true;
        // getCount() - 1 is the bottom; a layer already there returns true without moving.
        if (index != getCount() - 1) {
            result = moveTo(index, getCount() - 1);
        }
        return result;
    }

    /**
     * 将指定索引的地形图层上移一层。
     *
     * @param index 地形图层的索引
     * @return 如果移动成功，则返回true，否则，返回false
     */
    public boolean moveUp(int index) {
        if (getHandle() == 0) {
            String message = InternalResource.loadString(
                    "moveUp(int index)",
                    "Handle_ObjectHasBeenDisposed",
                    "realspace_resources");
            throw new IllegalStateException(message);
        }

        if (index < 0 || index >= getCount()) {
            String message = InternalResource.loadString(
                    "index",
                    "Global_IndexOutOfBounds",
                    "realspace_resources");
            throw new IndexOutOfBoundsException(message);
        }

        boolean result = true;
        // Moving up means moving toward index 0, for example from 2 to 1; at index 0 nothing
        // moves.
        if (index != 0) {
            result = moveTo(index, index - 1);
        }
        return result;
    }

    /**
     * 将指定索引的地形图层下移一层。
     *
     * @param index 地形图层的索引
     * @return 如果移动成功，则返回true，否则，返回false
     */
    public boolean moveDown(int index) {
        if (getHandle() == 0) {
            String message = InternalResource.loadString(
                    "moveDown(int index)",
                    "Handle_ObjectHasBeenDisposed",
                    "realspace_resources");
            throw new IllegalStateException(message);
        }

        if (index < 0 || index >= getCount()) {
            String message = InternalResource.loadString(
                    "index",
                    "Global_IndexOutOfBounds",
                    "realspace_resources");
            throw new IndexOutOfBoundsException(message);
        }

        boolean result = true;
        if (index != getCount() - 1) {
            // Moving down means moving toward the end, for example from 1 to 2; the last layer
            // stays put.
            result = moveTo(index, index + 1);
        }
        return result;
    }

    /**
     * 将指定索引的地形图层移动到目标位置。
     *
     * @param sourceIndex 地形图层的索引
     * @param targetIndex 地形图层的目标索引
     * @return 如果移动成功，则返回true，否则，返回false
     */
    public boolean moveTo(int sourceIndex, int targetIndex) {
        if (getHandle() == 0) {
            String message = InternalResource.loadString(
                    "moveTo(int sourceIndex, int targetIndex)",
                    "Handle_ObjectHasBeenDisposed",
                    "realspace_resources");
            throw new IllegalStateException(message);
        }

        // Both indices must already be valid positions in the current list; moving a layer to the
        // end uses getCount() - 1, not getCount().
        if (sourceIndex < 0 || sourceIndex >= getCount()) {
            String message = InternalResource.loadString(
                    "index",
                    "Global_IndexOutOfBounds",
                    "realspace_resources");
            throw new IndexOutOfBoundsException(message);
        }
        if (targetIndex < 0 || targetIndex >= getCount()) {
            String message = InternalResource.loadString(
                    "index",
                    "Global_IndexOutOfBounds",
                    "realspace_resources");
            throw new IndexOutOfBoundsException(message);
        }

        boolean result;
        // 底层按相对偏移量移动
        int offset = targetIndex - sourceIndex;
        if (offset == 0) {
            result = true;
        } else {
            // The scene handle is passed here, and the Java list is reordered only if this returns
            // true.
            result = TerrainLayersNative.jni_moveTo(
                    InternalHandle.getHandle(scene), sourceIndex, offset);
        }
        if (result) {
            // Removing and then inserting leaves the layer exactly at targetIndex; for example,
            // [A,B,C,D] with moveTo(0, 2) gives [B,C,A,D], and moveTo(3, 0) gives [D,A,B,C].
            TerrainLayer terrainLayer = layers.get(sourceIndex);
            layers.remove(sourceIndex);
            layers.add(targetIndex, terrainLayer);
            if (scene != null) {
                // The scene is refreshed after each successful move, including a zero-offset one.
                SceneNative.jni_RemoveTerrainLayers(InternalHandle
                        .getHandle(scene));
            }
        }
        return result;
    }

    /**
     * 添加地形图层添加事件监听对象。
     * <p>
     * 地形图层添加事件监听，用于在地形图层进行添加操作时触发相应事件。
     *
     * @param listener 地形图层添加事件对象的引用。
     */
    public synchronized void addTerrainLayerAddedListener(
            TerrainLayerAddedListener listener) {
        // The vector is created on the first registration; registering the same listener twice has
        // no effect.
        if (m_terrainLayerAddedListeners == null) {
            m_terrainLayerAddedListeners = new Vector();
        }

        if (!m_terrainLayerAddedListeners.contains(listener)) {
            m_terrainLayerAddedListeners.add(listener);
        }
    }

    /**
     * 删除地形图层添加事件监听对象。
     * <p>
     * 地形图层添加事件监听，用于在地形图层进行添加操作时触发相应事件。
     *
     * @param listener 地形图层添加事件对象的引用。
     */
    public synchronized void removeTerrainLayerAddedListener(
            TerrainLayerAddedListener listener) {
        // Removing a listener that was never added, or removing one before any were registered, is
        // ignored.
        if (m_terrainLayerAddedListeners != null) {
            if (m_terrainLayerAddedListeners.contains(listener)) {
                m_terrainLayerAddedListeners.remove(listener);
            }
        }
    }

    /**
     * 触发地形图层添加事件。
     *
     * @param e 地形图层添加事件。
     */
    protected void fireTerrainLayerAdded(TerrainLayerAddedEvent e) {
        if (m_terrainLayerAddedListeners != null) {
            // Listeners are called on a snapshot copy, so a listener that adds or removes
            // listeners during dispatch does not change the current loop. Listeners run in the
            // order they were registered.
            Vector tmpListeners = (Vector) m_terrainLayerAddedListeners.clone();
            int count = tmpListeners.size();
            for (int i = 0; i < count; i++) {
                ((TerrainLayerAddedListener) tmpListeners.elementAt(i))
                        .terrainLayerAdded(e);
            }
        }
    }

    /**
     * 添加地形图层删除事件监听对象。
     * <p>
     * 地形图层删除事件监听，用于在地形图层进行删除操作时触发相应事件。
     *
     * @param listener 地形图层删除事件对象的引用。
     */
    public synchronized void addTerrainLayerRemovedListener(
            TerrainLayerRemovedListener listener) {
        // Lazily created and kept free of duplicates, the same as the added-listener registry.
        if (m_terrainLayerRemovedListeners == null) {
            m_terrainLayerRemovedListeners = new Vector();
        }

        if (!m_terrainLayerRemovedListeners.contains(listener)) {
            m_terrainLayerRemovedListeners.add(listener);
        }
    }

    /**
     * 删除地形图层删除事件监听对象。
     * <p>
     * 地形图层删除事件监听，用于在地形图层进行删除操作时触发相应事件。
     *
     * @param listener 地形图层删除事件对象的引用。
     */
    public synchronized void removeTerrainLayerRemovedListener(
            TerrainLayerRemovedListener listener) {
        // Removal is ignored when the registry was never created or does not hold the listener.
        if (m_terrainLayerRemovedListeners != null) {
            if (m_terrainLayerRemovedListeners.contains(listener)) {
                m_terrainLayerRemovedListeners.remove(listener);
            }
        }
    }

    /**
     * 触发地形图层删除事件。
     *
     * @param e 地形图层删除事件。
     */
    protected void fireTerrainLayerRemoved(TerrainLayerRemovedEvent e) {
        if (m_terrainLayerRemovedListeners != null) {
            // Dispatch works from a snapshot copy, so listener changes made during a callback
            // apply only to later events.
            Vector tmpListeners = (Vector) m_terrainLayerRemovedListeners.clone();
            int count = tmpListeners.size();
            for (int i = 0; i < count; i++) {
                ((TerrainLayerRemovedListener) tmpListeners.elementAt(i))
                        .terrainLayerRemoved(e);
            }
        }
    }

    /* 添加图层名称改变事件监听对象
     * @param listener 图层名称改变事件监听对象
     */
    public synchronized void addTerrainLayerCaptionChangedListener(TerrainLayerCaptionChangedListener listener) {
        // The caption listeners follow the same lazy, duplicate-free registration as the other
        // event types.
        if (m_terrainLayerCaptionChangedListener == null) {
            m_terrainLayerCaptionChangedListener = new Vector();
        }
        if (!m_terrainLayerCaptionChangedListener.contains(listener)) {
            m_terrainLayerCaptionChangedListener.add(listener);
        }
    }

    /**
     * Ignored when no caption listener was ever registered or this one is not present.
     */
    public synchronized void removeTerrainLayerCaptionChangedListener(TerrainLayerCaptionChangedListener listener) {
        if (m_terrainLayerCaptionChangedListener != null) {
            if (m_terrainLayerCaptionChangedListener.contains(listener)) {
                m_terrainLayerCaptionChangedListener.remove(listener);
            }
        }
    }

    /**
     * Nothing is done until a listener has been registered; otherwise each listener is called on a
     * snapshot copy, in registration order.
     */
    protected void fireCaptionChanged(TerrainLayerCaptionChangedEvent e) {
        if (m_terrainLayerCaptionChangedListener != null) {
            Vector tmpListeners = (Vector) m_terrainLayerCaptionChangedListener.clone();
            int count = tmpListeners.size();
            for (int i = 0; i < count; i++) {
                ((TerrainLayerCaptionChangedListener) tmpListeners.elementAt(i))
                        .captionChanged(e);
            }
        }
    }

    /* 添加图层可见性改变事件监听对象
     * @param listener 图层可见性改变事件监听对象
     */
    public synchronized void addTerrainLayerVisibleChangedListener(TerrainLayerVisibleChangedListener listener) {
        // The visibility listeners follow the same lazy, duplicate-free registration as the other
        // event types.
        if (m_terrainLayerVisibleChangedListener == null) {
            m_terrainLayerVisibleChangedListener = new Vector();
        }
        if (!m_terrainLayerVisibleChangedListener.contains(listener)) {
            m_terrainLayerVisibleChangedListener.add(listener);
        }
    }

    /**
     * Ignored when no visibility listener was ever registered or this one is not present.
     */
    public synchronized void removeTerrainLayerVisibleChangedListener(TerrainLayerVisibleChangedListener listener) {
        if (m_terrainLayerVisibleChangedListener != null) {
            if (m_terrainLayerVisibleChangedListener.contains(listener)) {
                m_terrainLayerVisibleChangedListener.remove(listener);
            }
        }
    }

    /**
     * Each listener is called on a snapshot copy, so listeners may unregister themselves during
     * the callback.
     */
    protected void fireVisibleChanged(TerrainLayerVisibleChangedEvent e) {
        if (m_terrainLayerVisibleChangedListener != null) {
            Vector tmpListeners = (Vector) m_terrainLayerVisibleChangedListener.clone();
            int count = tmpListeners.size();
            for (int i = 0; i < count; i++) {
                ((TerrainLayerVisibleChangedListener) tmpListeners.elementAt(i))
                        .visibleChanged(e);
            }
        }
    }


    /**
     * This factory is the entry point for building a collection bound to a scene and a native
     * handle, with its list filled from native code.
     */
    protected static TerrainLayers createInstance(Scene scene,
                                                  long terrainScene) {
        TerrainLayers t = new TerrainLayers(scene, terrainScene);
        return t;
    }

    /**
     * Each child wrapper's handle is cleared first, so that layers obtained earlier also become
     * unusable. The list is then dropped, and the handle is set to 0, which makes every later
     * public call throw IllegalStateException.
     */
    protected void clearHandle() {
        for (int i = 0; i < layers.size(); i++) {
            TerrainLayer layer = layers.get(i);
            layer.clearHandle();
        }
        layers = null;

        setHandle(0);
    }

}
