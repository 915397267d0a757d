/*
 * Wraps a native 3D scene layer that is backed by a dataset, exposing its settings as Java getters
 * and setters that forward to Layer3DNative calls keyed by the layer handle. Most public methods
 * first compare getHandle() with 0 and throw IllegalStateException with a localized message, so a
 * cleared layer fails before any native call is made. Several helper objects (theme, display
 * filter, additional setting, pipe settings) are built lazily on first access and cached in
 * fields, and clearHandle releases them before the base handle. The constructor registers a native
 * event handle that the conversion methods pass on, and steppedCallBack turns each progress report
 * into a SteppedEvent for the registered listeners, then writes their cancel decision back.
 * File-cache properties are guarded by native support checks before they are read or written.
 */
package com.torrerio.realspace;

import com.torrerio.data.Dataset;
import com.torrerio.data.DatasetType;
import com.torrerio.data.Datasource;
import com.torrerio.data.InternalHandle;
import com.torrerio.data.QueryParameter;
import com.torrerio.data.SteppedEvent;
import com.torrerio.data.SteppedListener;

import java.util.Vector;

public class Layer3DDataset extends Layer3D {
    /**
     * Dataset given at construction and returned by getDataset. It picks the kind of additional
     * setting and supplies the datasource refreshed after a conversion when no target datasource
     * is given. clearHandle sets it to null.
     */
    protected Dataset m_dataset;
    /**
     * Cached wrapper built by getTheme. It is only assigned once native code returns a nonzero
     * theme handle, so a null result is retried on the next call.
     */
    private Theme3D theme;
    /**
     * Cached wrapper built by getDisplayFilter, using the same lazy, nonzero-handle-only pattern
     * as theme.
     */
    private QueryParameter displayFilter;
    /**
     * Setting object chosen by dataset kind in getAdditionalSetting. It stays null for dataset
     * kinds not handled there, and setAdditionalSetting then throws.
     */
    private Layer3DSetting additionalSetting;
    /**
     * Raw Vector of SteppedListener, created by the first addSteppedListener. While it is null,
     * fireStepped does nothing.
     */
    private Vector steppedListeners;
    /**
     * Native event handle created once in the constructor and passed to both conversion methods.
     * clearSelfEventHandle deletes it and resets it to 0, which also makes a second deletion a
     * no-op.
     */
    private long selfEventHandle;
    /**
     * Built on first getPipeLayerSettings call and dropped in clearHandle; starts null.
     */
    private PipeLayerSettings pipeLayerSettings = null;
    /**
     * Static, so it is shared by every instance. steppedCallBack sets it to "convert" before each
     * event is built.
     */
    private static String steppedType;
    /**
     * Wrapper around the native hypsometric setting read in the constructor. It is null when
     * native code reported no setting (handle 0) and no value has been set since.
     */
    private HypsometricSetting hypsometricSetting;
    /**
     * Builds the Java side of an already created native layer. The base class keeps the handle and
     * owning collection, then the event handle is registered and any existing native hypsometric
     * setting is wrapped, so getHypsometricSetting needs no native call later.
     */
    protected Layer3DDataset(long handle, Dataset dataset, Layer3Ds layer3Ds) {
        super(handle, layer3Ds);
        m_dataset = dataset;

        // The layer object itself is handed to native code here. The returned handle is what the
        // conversion calls pass so progress can reach this instance, and it must be freed through
        // clearSelfEventHandle.
        this.selfEventHandle = Layer3DNative.jni_NewSelfEventHandle(this);

        long tempHypsometricSetting = Layer3DNative.jni_GetHypsometricSetting(handle);
        // A 0 handle means the native layer has no hypsometric setting yet. The field stays null,
        // and the getter returns null until setHypsometricSetting supplies one.
        if (tempHypsometricSetting != 0) {
            this.hypsometricSetting = new HypsometricSetting(tempHypsometricSetting);

        } else {
            this.hypsometricSetting = null;
        }
    }
    /**
     * 获取对象分层设色信息
     * 
     * @return
     */
    public HypsometricSetting getHypsometricSetting() {
        // A 0 handle means the native layer is gone. Checking here stops a disposed layer from
        // handing out its cached setting.
        if (this.getHandle() == 0) {
            String menuName = InternalResource.loadString("Layer3DOSGBFile", "Handle_ObjectHasBeenDisposed",
                    "realspace_resources");
            throw new java.lang.IllegalStateException(menuName);
        }
        // Returns the wrapper made in the constructor or setter without reading native state
        // again, so repeated calls give the same object.
        return hypsometricSetting;
    }

    /**
     * 设置对象分层设色信息
     * 
     * @param value
     */
    public void setHypsometricSetting(HypsometricSetting value) {
        if (this.getHandle() == 0) {
            String menuName = InternalResource.loadString("Layer3DOSGBFile", "Handle_ObjectHasBeenDisposed",
                    "realspace_resources");
            throw new java.lang.IllegalStateException(menuName);
        }

        // A null argument is ignored and the current setting is kept, unlike setDisplayFilter,
        // which throws on null.
        if (value == null) {
            return;
        }
        // With no current wrapper, a new one is built from value's native handle. Otherwise the
        // existing wrapper is reset from that handle, so the field keeps the same object across
        // calls. When value already is that object, the reset is skipped and only the native push
        // below runs.
        if (this.hypsometricSetting == null) {
            this.hypsometricSetting = new HypsometricSetting(InternalHandle.getHandle(value));
        } else if (this.hypsometricSetting != value) {
            this.hypsometricSetting.ResetHypsometric(InternalHandle.getHandle(value));
        }
        // Sends the field's handle, not value's, so the native layer refers to the wrapper this
        // layer holds.
        Layer3DNative.jni_SetHypsometricSetting(this.getHandle(), InternalHandle.getHandle(this.hypsometricSetting));
    }
    /**
     * 获取管道图层设置对象
     * 
     * @return
     */
    public PipeLayerSettings getPipeLayerSettings() {
        // Never returns null. The object is created with this layer as its owner on the first call
        // and reused afterwards; no handle check is made here.
        if (this.pipeLayerSettings == null) {
            this.pipeLayerSettings = new PipeLayerSettings(this);
        }
        return this.pipeLayerSettings;
    }

    /**
     * 设置管道图层相关的信息对象
     * 
     * @param value PipeLayerSettings 管道图层设置对象
     */
    public void setPipeLayerSettings(PipeLayerSettings value) {
        // Null is ignored. Otherwise the cached object is reset from value, and value itself is
        // never stored, so callers keep using the object getPipeLayerSettings returns.
        if (value == null) {
            return;
        }
        getPipeLayerSettings().reset(value);
    }

    /**
     * 返回图层对应的数据集
     * 
     * @return Dataset
     */
    public Dataset getDataset() {
        // Once the handle is 0 the dataset is no longer handed out, even though m_dataset is only
        // nulled later in clearHandle.
        if (this.getHandle() == 0) {
            String menuName = InternalResource.loadString("getDataset()", "Handle_ObjectHasBeenDisposed",
                    "realspace_resources");
            throw new java.lang.IllegalStateException(menuName);
        }
        return m_dataset;
    }

    /**
     * 将状态面对象转数据集面 该接口使用已过期。 {@link #toDatasetVector(Datasource, String)}
     */
    @Deprecated
    public boolean convertStyledRegionsToDataset(Datasource datasource, String dtName) {
        // Shares its flow with toDatasetVector but calls the styled-region native conversion. It
        // needs a live handle and a dataset, returns whatever native code reports, and refreshes a
        // datasource afterwards whatever the result.
        if (this.getHandle() == 0) {
            String menuName = InternalResource.loadString("convertStyledRegionsToDataset()",
                    "Handle_ObjectHasBeenDisposed", "realspace_resources");
            throw new java.lang.IllegalStateException(menuName);
        }
        // m_dataset is needed below to reach the layer's own datasource when no target is given,
        // so a missing dataset is rejected before any native work.
        if (this.m_dataset == null) {
            String menuName = InternalResource.loadString("convertStyledRegionsToDataset()",
                    "Handle_ObjectHasBeenDisposed", "realspace_resources");
            throw new java.lang.IllegalStateException(menuName);
        }
        boolean returnValue;
        // A null datasource is sent as handle 0. The layer's own datasource is then refreshed,
        // matching the documented rule that null means the layer's own datasource.
        if (datasource == null) {
            // The scene handle and selfEventHandle go along with the layer handle; through the
            // event handle, progress reaches listeners via steppedCallBack while this call runs.
            returnValue = Layer3DNative.jni_ConvertStyledRegionsToDataset(this.getHandle(), 0,
                    InternalHandle.getHandle(m_layer3Ds.getScene()), selfEventHandle, dtName);
            this.m_dataset.getDatasource().updateDataset();
        } else {
            returnValue = Layer3DNative.jni_ConvertStyledRegionsToDataset(this.getHandle(), InternalHandle.getHandle(datasource),
                    InternalHandle.getHandle(m_layer3Ds.getScene()), selfEventHandle, dtName);
            // The refresh runs after the native call so the given datasource's dataset list is
            // updated once the conversion has finished.
            datasource.updateDataset();
        }
        return returnValue;
    }

    /**
     * 根据缓存创建一个矢量数据集，点、线、面按一定的顺序存储在一个数据集中。
     * datasource为空表示创建的数据集存放到当前图层对应的数据源中，点、线、面按一定的顺序存储在一个数据集中, 名字为dtName。
     */
    public boolean toDatasetVector(Datasource datasource, String dtName) {
        // The message key names another method, but the checks match
        // convertStyledRegionsToDataset: a live handle and a non-null dataset are required before
        // the conversion.
        if (this.getHandle() == 0) {
            String menuName = InternalResource.loadString("convertSymbol3DsToDataset()",
                    "Handle_ObjectHasBeenDisposed", "realspace_resources");
            throw new java.lang.IllegalStateException(menuName);
        }
        if (this.m_dataset == null) {
            String menuName = InternalResource.loadString("convertSymbol3DsToDataset()",
                    "Handle_ObjectHasBeenDisposed", "realspace_resources");
            throw new java.lang.IllegalStateException(menuName);
        }
        boolean returnValue;
        // Example: toDatasetVector(null, "pts") sends datasource handle 0 with name "pts", then
        // calls updateDataset on m_dataset's datasource; with a given datasource, that datasource
        // is refreshed instead.
        if (datasource == null) {
            returnValue = Layer3DNative.jni_ConvertSymbol3DsToDataset(this.getHandle(), 0,
                    InternalHandle.getHandle(m_layer3Ds.getScene()), selfEventHandle, dtName);
            this.m_dataset.getDatasource().updateDataset();
        } else {
            returnValue = Layer3DNative.jni_ConvertSymbol3DsToDataset(this.getHandle(), InternalHandle.getHandle(datasource),
                    InternalHandle.getHandle(m_layer3Ds.getScene()), selfEventHandle, dtName);
            datasource.updateDataset();
        }
        return returnValue;
    }

    /**
     * 获取三维图层的专题图。如果图层没有专题图则返回 Null 。
     * 
     * @return 返回三维图层的专题图。
     */
    public Theme3D getTheme() {
        // Returns null when the layer has no theme. A later call asks native code again, so a
        // theme added after the first call is still found.
        if (this.getHandle() == 0) {
            String menuName = InternalResource.loadString("getTheme()", "Handle_ObjectHasBeenDisposed",
                    "realspace_resources");
            throw new java.lang.IllegalStateException(menuName);
        }
        if (this.theme == null) {
            long tempTheme = Layer3DNative.jni_GetTheme(this.getHandle());
            if (tempTheme != 0) {
                // The layer is passed as owner, and clearHandle later calls clearHandle on this
                // theme.
                this.theme = Theme3D.createFromHandle(tempTheme, this);
            }
        }
        return this.theme;
    }

    /**
     * 获取图层显示过滤。
     * 
     * @return 返回的图层显示过滤
     */
    public QueryParameter getDisplayFilter() {
        if (this.getHandle() == 0) {
            String menuName = InternalResource.loadString("getDisplayFilter()", "Handle_ObjectHasBeenDisposed",
                    "realspace_resources");
            throw new java.lang.IllegalStateException(menuName);
        }
        // Lazy and cached like getTheme. Only a nonzero native filter handle produces a wrapper;
        // otherwise null is returned and the next call asks native code again.
        if (this.displayFilter == null) {
            long tempDisplayFilter = Layer3DNative.jni_GetDisplayFilter(this.getHandle());
            if (tempDisplayFilter != 0) {
                this.displayFilter = InternalQueryParameter.createInstance(tempDisplayFilter);
            }
        }
        return this.displayFilter;
    }

    /**
     * 设置图层的显示过滤。
     * 
     * @param queryParameter 图的显示过滤。
     */
    public void setDisplayFilter(QueryParameter queryParameter) {
        // Rejects a disposed layer with IllegalStateException, and a null or disposed argument
        // with IllegalArgumentException. It then hands native code a new QueryParameter built from
        // the argument, not the caller's object.
        if (this.getHandle() == 0) {
            String menuName = InternalResource.loadString("setDisplayFilter(QueryParameter value)",
                    "Handle_ObjectHasBeenDisposed", "realspace_resources");
            throw new java.lang.IllegalStateException(menuName);
        }

        if (queryParameter == null) {
            String menuName = InternalResource.loadString("queryParameter", "Global_ArgumentNull",
                    "realspace_resources");
            throw new java.lang.IllegalArgumentException(menuName);
        }

        // A 0 handle on the argument means it has been disposed, so it is treated as a bad
        // argument, not a bad layer state.
        if (InternalHandle.getHandle(queryParameter) == 0) {
            String menuName = InternalResource.loadString("queryParameter", "Handle_ObjectHasBeenDisposed",
                    "realspace_resources");
            throw new java.lang.IllegalArgumentException(menuName);
        }

        // The native layer gets the handle of this new object, so the caller's parameter is not
        // itself installed on the layer.
        QueryParameter query = new QueryParameter(queryParameter);
        long tempDisplayFilter = InternalHandle.getHandle(query);
        Layer3DNative.jni_SetDisplayFilter(this.getHandle(), tempDisplayFilter);
        // Runs after the native set so getDisplayFilter, if its cache is still empty, wraps the
        // filter now installed. identicalJavaObject then links that cached wrapper with query, and
        // later getDisplayFilter calls return the cached object.
        InternalQueryParameter.identicalJavaObject(getDisplayFilter(), query);

        // 必须保证作为参数传进来的对象，即使析构也不影响其internalhandle。
        InternalHandleDisposable.makeSureNativeObjectLive(queryParameter);
    }

    /**
     * 获取该三维图层对应的三维图层设置类。
     * 
     * @return Layer3DSetting Layer3DSetting
     */
    public Layer3DSetting getAdditionalSetting() {
        // Creates and caches the setting matching the dataset kind. Vector datasets are checked
        // first through InternalDataset, then IMAGE, GRID and VOLUME; any other kind leaves the
        // field null, and null is returned and retried on later calls.
        if (this.getHandle() == 0) {
            String menuName = InternalResource.loadString("getAddtionalSetting()", "Handle_ObjectHasBeenDisposed",
                    "realspace_resources");
            throw new java.lang.IllegalStateException(menuName);
        }

        if (this.additionalSetting == null) {
            // Goes through getDataset, so the disposed check runs again; the local shadows the
            // field of the same name.
            Dataset m_dataset = getDataset();
            if (InternalDataset.getIsVector(m_dataset)) {
                this.additionalSetting = new Layer3DSettingVector(this, m_layer3Ds);
            } else if (m_dataset.getType().equals(DatasetType.IMAGE)) {
                this.additionalSetting = new Layer3DSettingImage(this, m_layer3Ds);
            } else if (m_dataset.getType().equals(DatasetType.GRID)) {
                this.additionalSetting = new Layer3DSettingGrid(this, m_layer3Ds);
            } else if (m_dataset.getType().equals(DatasetType.VOLUME)) {
                // Unlike the other three kinds, the volume setting is built with the layer only,
                // without the layer collection.
                this.additionalSetting = new Layer3DSettingVolume(this);
            }
        }
        return this.additionalSetting;
    }

    /**
     * Replaces the values of the layer's additional setting. The layer must be live, the argument
     * non-null, the dataset kind supported, and the argument's getType must equal the current
     * setting's. The current object is then reset from the argument and keeps its identity.
     * Example: a GRID layer given a setting whose type differs from the grid setting's fails the
     * type comparison and throws IllegalArgumentException.
     */
    public void setAdditionalSetting(Layer3DSetting layerSetting) {
        if (this.getHandle() == 0) {
            String menuName = InternalResource.loadString("setAdditionalSetting(value)",
                    "Handle_ObjectHasBeenDisposed", "realspace_resources");
            throw new java.lang.IllegalStateException(menuName);
        }
        if (layerSetting == null) {
            String menuName = InternalResource.loadString("value", "Global_ArgumentNull",
                    "realspace_resources");
            throw new java.lang.IllegalArgumentException(menuName);
        }

        // Besides checking support, this call creates the cached setting if it did not exist yet,
        // so the field can be read directly on the next lines.
        if (getAdditionalSetting() == null) {
            String menuName = InternalResource.loadString("setAdditionalSetting(value)",
                    "Layer3DUnSuppsorted_AdditionalSetting", "realspace_resources");
            throw new java.lang.IllegalStateException(menuName);
        }

        if (!additionalSetting.getType().equals(layerSetting.getType())) {
            String menuName = InternalResource.loadString(
                    "layerSetting", "Layer3D_TheArgumentOfLayerSettingIsInvalidLayerSettingType",
                    "realspace_resources");
            throw new java.lang.IllegalArgumentException(menuName);
        }
        // The argument is not stored; only the existing object is changed, so references obtained
        // earlier from getAdditionalSetting stay current.
        additionalSetting.reset(layerSetting);

    }

    /**
     * 释放资源。
     */
    @Override
    protected void clearHandle() {
        // Child objects are released first, while the layer's own handle is still valid, then the
        // base handle goes. The dataset reference is dropped, and the native event handle is
        // deleted last.
        if (additionalSetting != null) {
            additionalSetting.clearHandle();
            additionalSetting = null;
        }
        // Cleared and nulled, so a later getPipeLayerSettings builds a new object instead of
        // returning this one.
        if (pipeLayerSettings != null) {
            pipeLayerSettings.clear();
            pipeLayerSettings = null;
        }
        if (theme != null) {
            theme.clearHandle();
        }
        super.clearHandle();
        m_dataset = null;
        clearSelfEventHandle();
    }

    /**
     * 销毁native事件handle，是否回调事件接口取决于该handle是否销毁， 该函数执行完，系统将不再回调上述事件接口。
     */
    private void clearSelfEventHandle() {
        // The 0 check makes a second call a no-op, and resetting to 0 marks the handle as already
        // deleted.
        if (selfEventHandle != 0) {
            Layer3DNative.jni_DeleteSelfEventHandle(selfEventHandle);
            selfEventHandle = 0;
        }
    }

    /**
     * Static entry that receives the target layer as an argument; a null layer is ignored. The
     * current cancel flag is read from the native boolean at cancelChange and the event is fired
     * to the layer's listeners. The event's cancel state is then written back to that same native
     * boolean; for example, if getCancel() is true after the listeners run, true is stored at
     * cancelChange.
     */
    static void steppedCallBack(Layer3DDataset layer3dDataset, int value, long remainingTime, String description, String message,
            long cancelChange) {
        if (layer3dDataset != null) {
            steppedType = "convert";
            boolean eventAruments = InternalToolkitSpace.getHandleBooleanValue(cancelChange);
            SteppedEvent steppedEvent = new SteppedEvent(layer3dDataset, value, remainingTime, description, message, steppedType,
                    eventAruments);
            layer3dDataset.fireStepped(steppedEvent);
            InternalToolkitSpace.setHandleBooleanValue(cancelChange, steppedEvent.getCancel());
        }
    }

    /**
     * Calls listeners in the order they were added, using the size read before the loop. An
     * exception thrown by a listener propagates and skips the remaining ones.
     */
    protected void fireStepped(SteppedEvent event) {
        if (this.steppedListeners != null) {
            Vector listeners = this.steppedListeners;
            int count = listeners.size();
            for (int i = 0; i < count; i++) {
                ((SteppedListener) listeners.elementAt(i)).stepped(event);
            }
        }
    }

    /**
     * Synchronized with removeSteppedListener. A listener already present (by equals) is not added
     * twice, so each listener gets one call per event.
     */
    public synchronized void addSteppedListener(SteppedListener listener) {
        if (this.steppedListeners == null) {
            this.steppedListeners = new Vector();
        }
        if (!this.steppedListeners.contains(listener)) {
            this.steppedListeners.add(listener);
        }
    }

    /**
     * Removing a listener that was never added, or before any were added, does nothing.
     */
    public synchronized void removeSteppedListener(SteppedListener listener) {
        if (this.steppedListeners != null && this.steppedListeners.contains(listener)) {
            this.steppedListeners.remove(listener);
        }
    }

    /**
     * 获取该数据集的预加载路径。
     * 
     * @return 数据集的预加载路径。
     */
    public String getPreCachePath() {
        if (this.getHandle() == 0) {
            String menuName = InternalResource.loadString("getPreCachePath()", "Handle_ObjectHasBeenDisposed",
                    "realspace_resources");
            throw new java.lang.IllegalStateException(menuName);
        }
        // Read from native code on every call; nothing is cached.
        return Layer3DNative.jni_GetPreCachePath(this.getHandle());
    }

    /**
     * 设置该数据集的预加载路径。
     * 
     * @param value 数据集的预加载路径。
     */
    public void setPreCachePath(String value) {
        if (this.getHandle() == 0) {
            String menuName = InternalResource.loadString("getPreCachePath()", "Handle_ObjectHasBeenDisposed",
                    "realspace_resources");
            throw new java.lang.IllegalStateException(menuName);
        }
        // The value goes to native code unchecked; null is not rejected here.
        Layer3DNative.jni_SetPreCachePath(this.getHandle(), value);
    }

    /**
     * 获取一个值，该值指示图层是否在场景中而非本地创建缓存。
     * 
     * @return 一个值，该值指示该图层是否在场景中而非本地创建缓存
     */
    public boolean getIsBuildOSGBCache() {
        if (this.getHandle() == 0) {
            String menuName = InternalResource.loadString("Layer3DDataset", "Handle_ObjectHasBeenDisposed",
                    "realspace_resources");
            throw new java.lang.IllegalStateException(menuName);
        }
        // Besides a live handle, the layer type must be DATASET, otherwise IllegalStateException
        // is thrown. The setter below checks only the handle.
        if (this.getType() != Layer3DType.DATASET) {
            String menuName = InternalResource.loadString("Layer3DDataset", "Global_ArgumentTypeInvalid",
                    "realspace_resources");
            throw new java.lang.IllegalStateException(menuName);
        }
        return Layer3DNative.jni_GetIsBuildOSGBCache(this.getHandle());
    }

    /**
     * 设置该图层是否为本地创建模型缓存
     * 
     * @param value
     */
    public void setIsBuildOSGBCache(boolean value) {
        if (this.getHandle() == 0) {
            String menuName = InternalResource.loadString("Layer3DDataset", "Handle_ObjectHasBeenDisposed",
                    "realspace_resources");
            throw new java.lang.IllegalStateException(menuName);
        }
        Layer3DNative.jni_SetIsBuildOSGBCache(this.getHandle(), value);
    }

    /**
     * 设置场景中对象的可见性，只有当图层包含的是文件缓存（OSGB缓存或S3M缓存）时，该方法才有效。
     * 
     * @param ids 对象标识集合
     * @param isVisible 对象的可见性。
     */
    public void setObjectsVisible(int[] ids, boolean isVisible) {
        if (this.getHandle() == 0) {
            String menuName = InternalResource.loadString("Layer3DDataset", "Handle_ObjectHasBeenDisposed",
                    "realspace_resources");
            throw new java.lang.IllegalStateException(menuName);
        }
        // A null array is rejected; an empty array is passed through to native code as is.
        if (ids == null) {
            String menuName = InternalResource.loadString("ids", "Global_ArgumentNull",
                    "realspace_resources");
            throw new java.lang.IllegalStateException(menuName);
        }
        Layer3DNative.jni_SetObjectsVisible(this.getHandle(), ids, isVisible);

    }

    /**
     * 获取文件缓存的类型，仅当图层包含的是文件缓存时有效。
     * 
     * @return
     */
    public CacheFileType getFileType() {
        if (this.getHandle() == 0) {
            String menuName = InternalResource.loadString("Layer3DDataset", "Handle_ObjectHasBeenDisposed",
                    "realspace_resources");
            throw new java.lang.IllegalStateException(menuName);
        }
        // jni_IsSupportFileType gates the getter and setter for file type, pipe cache, tile width
        // and LOD count; an unsupported layer throws IllegalStateException before any value is
        // read.
        if (!Layer3DNative.jni_IsSupportFileType(this.getHandle())) {
            String menuName = InternalResource.loadString("Layer3DDataset", "Global_ArgumentTypeInvalid",
                    "realspace_resources");
            throw new java.lang.IllegalStateException(menuName);
        }

        // 底层文件类型值映射为 CacheFileType 的枚举值
        int nativeType = Layer3DNative.jni_GetFileType(this.getHandle());
        // The initial 0 is always overwritten or left behind by a throw, because every case either
        // assigns or throws.
        int name = 0;
        switch (nativeType) {
        case 0x01F9:
            name = 0;
            break;
        case 0x01FF:
            name = 1;
            break;
        case 0x0203:
            name = 2;
            break;
        default:
            String menuName = InternalResource.loadString("fileType", "Global_ArgumentTypeInvalid",
                    "realspace_resources");
            throw new java.lang.IllegalStateException(menuName);
        }
        return (CacheFileType) InternalEnum.parseUGCValue(CacheFileType.class, name);
    }

    /**
     * 设置缓存图层的类型该类型是指文件类型，而非场景图层类型。
     * 
     * @param fileType
     */
    public void setFileType(CacheFileType fileType) {
        if (this.getHandle() == 0) {
            String menuName = InternalResource.loadString("Layer3DDataset", "Handle_ObjectHasBeenDisposed",
                    "realspace_resources");
            throw new java.lang.IllegalStateException(menuName);
        }

        if (!Layer3DNative.jni_IsSupportFileType(this.getHandle())) {
            String menuName = InternalResource.loadString("Layer3DDataset", "Global_ArgumentTypeInvalid",
                    "realspace_resources");
            throw new java.lang.IllegalStateException(menuName);
        }

        // -1 never reaches native code: each branch that keeps it throws. A null fileType also
        // ends in the else branch and throws.
        int name = -1;
        if (fileType == CacheFileType.OSGB) {
            name = 0x01F9;
        } else if (fileType == CacheFileType.S3M) {
            name = 0x01FF;
        } else if (fileType == CacheFileType.S3MB) {
            name = 0x0203;
        } else {
            String menuName = InternalResource.loadString("fileType", "Global_ArgumentTypeInvalid",
                    "realspace_resources");
            throw new java.lang.IllegalStateException(menuName);
        }

        Layer3DNative.jni_SetFileType(this.getHandle(), name);
    }

    /**
     * 获取一个值，该值确定当前图层是否生成或更新 OSGB 管道缓存。
     * 
     * @return
     */
    public boolean isBuildOSGBPipeCache() {
        if (this.getHandle() == 0) {
            String menuName = InternalResource.loadString("Layer3DDataset", "Handle_ObjectHasBeenDisposed",
                    "realspace_resources");
            throw new java.lang.IllegalStateException(menuName);
        }
        if (!Layer3DNative.jni_IsSupportFileType(this.getHandle())) {
            String menuName = InternalResource.loadString("Layer3DDataset", "Global_ArgumentTypeInvalid",
                    "realspace_resources");
            throw new java.lang.IllegalStateException(menuName);
        }
        // Same support gate as getFileType; the flag is read from native code on each call.
        return Layer3DNative.jni_IsBuildOSGBPipeCache(this.getHandle());
    }

    /**
     * 设置一个值，该值确定当前图层是否生成或更新 OSGB 管道缓存。
     * 
     * @param isBuildOSGBPipeCache
     */
    public void setBuildOSGBPipeCache(boolean isBuildOSGBPipeCache) {
        if (this.getHandle() == 0) {
            String menuName = InternalResource.loadString("Layer3DDataset", "Handle_ObjectHasBeenDisposed",
                    "realspace_resources");
            throw new java.lang.IllegalStateException(menuName);
        }
        if (!Layer3DNative.jni_IsSupportFileType(this.getHandle())) {
            String menuName = InternalResource.loadString("Layer3DDataset", "Global_ArgumentTypeInvalid",
                    "realspace_resources");
            throw new java.lang.IllegalStateException(menuName);
        }
        // Guarded by the same support check as the getter, so the setter can't write a value the
        // getter could never read.
        Layer3DNative.jni_SetBuildOSGBPipeCache(this.getHandle(), isBuildOSGBPipeCache);
    }

    /**
     * 获取 OSGB 缓存文件中单颗 OSGB 对应的地理长度，影响整体 OSGB 的分辨率，值越大表示单颗 OSGB 对应的地理范围越大。
     * 
     * @return
     */
    public double getTileWidth() {
        if (this.getHandle() == 0) {
            String menuName = InternalResource.loadString("Layer3DDataset", "Handle_ObjectHasBeenDisposed",
                    "realspace_resources");
            throw new java.lang.IllegalStateException(menuName);
        }

        if (!Layer3DNative.jni_IsSupportFileType(this.getHandle())) {
            String menuName = InternalResource.loadString("Layer3DDataset", "Global_ArgumentTypeInvalid",
                    "realspace_resources");
            throw new java.lang.IllegalStateException(menuName);
        }

        // Read fresh from native code on each call; the support gate runs first.
        return Layer3DNative.jni_GetTileWidth(this.getHandle());
    }

    /**
     * 设置 OSGB 缓存文件中单颗 OSGB 对应的地理长度，影响整体 OSGB 的分辨率，值越大表示单颗 OSGB 对应的地理范围越大。
     * 
     * @param value
     */
    public void setTileWidth(double value) {
        if (this.getHandle() == 0) {
            String menuName = InternalResource.loadString("Layer3DDataset", "Handle_ObjectHasBeenDisposed",
                    "realspace_resources");
            throw new java.lang.IllegalStateException(menuName);
        }
        if (!Layer3DNative.jni_IsSupportFileType(this.getHandle())) {
            String menuName = InternalResource.loadString("Layer3DDataset", "Global_ArgumentTypeInvalid",
                    "realspace_resources");
            throw new java.lang.IllegalStateException(menuName);
        }
        // Only negative widths are rejected; 0 passes through to native code.
        if (value < 0) {
            String menuName = InternalResource.loadString("value", "GlobalArgument_MustGreaterThanZero",
                    "realspace_resources");
            throw new java.lang.IllegalStateException(menuName);
        }
        Layer3DNative.jni_SetTileWidth(this.getHandle(), value);
    }


    /**
     * 获取线面模型的渲染模式。
     * 
     * @return
     */
    public WireFrameType getWireFrameMode() {
        if (this.getHandle() == 0) {
            String menuName = InternalResource.loadString("Layer3DDataset", "Handle_ObjectHasBeenDisposed",
                    "realspace_resources");
            throw new java.lang.IllegalStateException(menuName);
        }
        
        // The native int goes through parseUGCValue to become a WireFrameType.
        int type = Layer3DNative.jni_GetWireFrameMode(this.getHandle());
        return (WireFrameType) InternalEnum.parseUGCValue(WireFrameType.class, type);
    }

    /**
     * 设置线面模型的渲染模式。
     * 
     * @param value
     */
    public void setWireFrameMode(WireFrameType value) {
        if (this.getHandle() == 0) {
            String menuName = InternalResource.loadString("Layer3DDataset", "Handle_ObjectHasBeenDisposed",
                    "realspace_resources");
            throw new java.lang.IllegalStateException(menuName);
        }
        // value must be non-null, since value() is called on it to get the native int.
        Layer3DNative.jni_SetWireFrameMode(this.getHandle(), value.value());
    }

    /**
     * 获取图层中是否采样点拟合地面
     * 
     * @return
     */
    public boolean getSCPRelated() {
        if (this.getHandle() == 0) {
            String menuName = InternalResource.loadString("Layer3DDataset", "Handle_ObjectHasBeenDisposed",
                    "realspace_resources");
            throw new java.lang.IllegalStateException(menuName);
        }
        // jni_IsSupportFileType2 is a separate gate from jni_IsSupportFileType and guards the four
        // SCP related methods only.
        if (!Layer3DNative.jni_IsSupportFileType2(this.getHandle())) {
            String menuName = InternalResource.loadString("Layer3DDataset", "Global_ArgumentTypeInvalid",
                    "realspace_resources");
            throw new java.lang.IllegalStateException(menuName);
        }
        return Layer3DNative.jni_GetSCPRelated(this.getHandle());
    }

    /**
     * 设置图层中的采样点是否拟合地面
     * 
     * @param value
     */
    public void setSCPRelated(boolean value) {
        if (this.getHandle() == 0) {
            String menuName = InternalResource.loadString("Layer3DDataset", "Handle_ObjectHasBeenDisposed",
                    "realspace_resources");
            throw new java.lang.IllegalStateException(menuName);
        }
        if (!Layer3DNative.jni_IsSupportFileType2(this.getHandle())) {
            String menuName = InternalResource.loadString("Layer3DDataset", "Global_ArgumentTypeInvalid",
                    "realspace_resources");
            throw new java.lang.IllegalStateException(menuName);
        }
        // Guarded like the getter; the flag goes to native code unchanged.
        Layer3DNative.jni_SetSCPRelated(this.getHandle(), value);
    }

    /**
     * 获取图层贴地关联字段
     * 
     * @return
     */
    public String getSCPRelatedField() {
        if (this.getHandle() == 0) {
            String menuName = InternalResource.loadString("Layer3DDataset", "Handle_ObjectHasBeenDisposed",
                    "realspace_resources");
            throw new java.lang.IllegalStateException(menuName);
        }
        if (!Layer3DNative.jni_IsSupportFileType2(this.getHandle())) {
            String menuName = InternalResource.loadString("Layer3DDataset", "Global_ArgumentTypeInvalid",
                    "realspace_resources");
            throw new java.lang.IllegalStateException(menuName);
        }
        return Layer3DNative.jni_GetSCPRelatedField(this.getHandle());
    }

    /**
     * 设置图层的贴地关联字段
     * 
     * @param value
     */
    public void setSCPRelatedField(String value) {
        if (this.getHandle() == 0) {
            String menuName = InternalResource.loadString("Layer3DDataset", "Handle_ObjectHasBeenDisposed",
                    "realspace_resources");
            throw new java.lang.IllegalStateException(menuName);
        }
        if (!Layer3DNative.jni_IsSupportFileType2(this.getHandle())) {
            String menuName = InternalResource.loadString("Layer3DDataset", "Global_ArgumentTypeInvalid",
                    "realspace_resources");
            throw new java.lang.IllegalStateException(menuName);
        }
        // The field name is passed as given; null and empty strings are not checked here.
        Layer3DNative.jni_SetSCPRelatedField(this.getHandle(), value);
    }

    /**
     * 获取图层的亮度
     * 
     * @return
     */
    public float getBrightness() {
        // The brightness, contrast, hue, saturation and gamma methods all follow one pattern: a
        // handle check, then a direct native read or write with no range check on the float.
        if (this.getHandle() == 0) {
            String menuName = InternalResource.loadString("Layer3DDataset", "Handle_ObjectHasBeenDisposed",
                    "realspace_resources");
            throw new java.lang.IllegalStateException(menuName);
        }
        return Layer3DNative.jni_GetBrightness(this.getHandle());
    }

    /**
     * 设置图层的亮度
     * 
     * @param value
     */
    public void setBrightness(float value) {
        if (this.getHandle() == 0) {
            String menuName = InternalResource.loadString("Layer3DDataset", "Handle_ObjectHasBeenDisposed",
                    "realspace_resources");
            throw new java.lang.IllegalStateException(menuName);
        }
        // The float reaches native code unchanged; any value, negative included, is accepted.
        Layer3DNative.jni_SetBrightness(this.getHandle(), value);
    }

    /**
     * 获取图层的对比度
     * 
     * @return
     */
    public float getConstrast() {
        if (this.getHandle() == 0) {
            String menuName = InternalResource.loadString("Layer3DDataset", "Handle_ObjectHasBeenDisposed",
                    "realspace_resources");
            throw new java.lang.IllegalStateException(menuName);
        }
        return Layer3DNative.jni_GetConstrast(this.getHandle());
    }

    /**
     * 设置图层的对比度
     * 
     * @param value
     */
    public void setConstrast(float value) {
        if (this.getHandle() == 0) {
            String menuName = InternalResource.loadString("Layer3DDataset", "Handle_ObjectHasBeenDisposed",
                    "realspace_resources");
            throw new java.lang.IllegalStateException(menuName);
        }
        Layer3DNative.jni_SetConstrast(this.getHandle(), value);
    }

    /**
     * 获取图层的色调
     * 
     * @return
     */
    public float getHue() {
        if (this.getHandle() == 0) {
            String menuName = InternalResource.loadString("Layer3DDataset", "Handle_ObjectHasBeenDisposed",
                    "realspace_resources");
            throw new java.lang.IllegalStateException(menuName);
        }
        return Layer3DNative.jni_GetHue(this.getHandle());
    }

    /**
     * 设置图层的色调
     * 
     * @param value
     */
    public void setHue(float value) {
        if (this.getHandle() == 0) {
            String menuName = InternalResource.loadString("Layer3DDataset", "Handle_ObjectHasBeenDisposed",
                    "realspace_resources");
            throw new java.lang.IllegalStateException(menuName);
        }
        Layer3DNative.jni_SetHue(this.getHandle(), value);
    }

    /**
     * 获取图层的饱和度
     * 
     * @return
     */
    public float getSaturation() {
        if (this.getHandle() == 0) {
            String menuName = InternalResource.loadString("Layer3DDataset", "Handle_ObjectHasBeenDisposed",
                    "realspace_resources");
            throw new java.lang.IllegalStateException(menuName);
        }
        return Layer3DNative.jni_GetSaturation(this.getHandle());
    }

    /**
     * 设置图层的饱和度
     * 
     * @param value
     */
    public void setSaturation(float value) {
        if (this.getHandle() == 0) {
            String menuName = InternalResource.loadString("Layer3DDataset", "Handle_ObjectHasBeenDisposed",
                    "realspace_resources");
            throw new java.lang.IllegalStateException(menuName);
        }
        Layer3DNative.jni_SetSaturation(this.getHandle(), value);
    }

    /**
     * 获取图层的伽马
     * 
     * @return
     */
    public float getGamma() {
        if (this.getHandle() == 0) {
            String menuName = InternalResource.loadString("Layer3DDataset", "Handle_ObjectHasBeenDisposed",
                    "realspace_resources");
            throw new java.lang.IllegalStateException(menuName);
        }
        return Layer3DNative.jni_GetGamma(this.getHandle());
    }

    /**
     * 设置图层的伽马
     * 
     * @param value
     */
    public void setGamma(float value) {
        if (this.getHandle() == 0) {
            String menuName = InternalResource.loadString("Layer3DDataset", "Handle_ObjectHasBeenDisposed",
                    "realspace_resources");
            throw new java.lang.IllegalStateException(menuName);
        }
        Layer3DNative.jni_SetGamma(this.getHandle(), value);
    }

    /**
     * 获取图层的多边形常量偏移值
     * 
     * @return
     */
    public float getConstantPolygonOffset() {
        if (this.getHandle() == 0) {
            String menuName = InternalResource.loadString("Layer3DDataset", "Handle_ObjectHasBeenDisposed",
                    "realspace_resources");
            throw new java.lang.IllegalStateException(menuName);
        }
        return Layer3DNative.jni_GetConstantPolygonOffset(this.getHandle());
    }

    /**
     * 设置图层的多边形常量偏移值
     * 
     * @param value
     */
    public void setConstantPolygonOffset(float value) {
        if (this.getHandle() == 0) {
            String menuName = InternalResource.loadString("Layer3DDataset", "Handle_ObjectHasBeenDisposed",
                    "realspace_resources");
            throw new java.lang.IllegalStateException(menuName);
        }
        // Unlike the color setters, this one is followed by updateData (from Layer3D), as is
        // setSlopeScalePolygonOffset.
        Layer3DNative.jni_SetConstantPolygonOffset(this.getHandle(), value);
        updateData();
    }

    /**
     * 获取是否按类别着色，仅对特定文件类型的图层有效。
     * 
     * @return
     */
    public boolean isColorByCategory() {
        if (this.getHandle() == 0) {
            String menuName = InternalResource.loadString("Layer3DDataset", "Handle_ObjectHasBeenDisposed",
                    "realspace_resources");
            throw new java.lang.IllegalStateException(menuName);
        }

        // Only a native file type of 16 is accepted here and in setColorByCategory; any other
        // value throws IllegalStateException.
        if (Layer3DNative.jni_FileType(this.getHandle()) != 16) {
            String menuName = InternalResource.loadString("Layer3DDataset", "Global_ArgumentTypeInvalid",
                    "realspace_resources");
            throw new java.lang.IllegalStateException(menuName);
        }
        return Layer3DNative.jni_IsColorByCategory(this.getHandle());
    }

    /**
     * 设置是否按类别着色，仅对特定文件类型的图层有效。
     * 
     * @param value
     */
    public void setColorByCategory(boolean value) {
        if (this.getHandle() == 0) {
            String menuName = InternalResource.loadString("Layer3DDataset", "Handle_ObjectHasBeenDisposed",
                    "realspace_resources");
            throw new java.lang.IllegalStateException(menuName);
        }

        if (Layer3DNative.jni_FileType(this.getHandle()) != 16) {
            String menuName = InternalResource.loadString("Layer3DDataset", "Global_ArgumentTypeInvalid",
                    "realspace_resources");
            throw new java.lang.IllegalStateException(menuName);
        }
        Layer3DNative.jni_SetColorByCategory(this.getHandle(), value);
    }

    /**
     * 获取图层缓存的LOD数量。
     * 
     * @return
     */
    public int getLODCount() {

        if (this.getHandle() == 0) {
            String menuName = InternalResource.loadString("Layer3DDataset", "Handle_ObjectHasBeenDisposed",
                    "realspace_resources");
            throw new java.lang.IllegalStateException(menuName);
        }
        if (!Layer3DNative.jni_IsSupportFileType(this.getHandle())) {
            String menuName = InternalResource.loadString("Layer3DDataset", "Global_ArgumentTypeInvalid",
                    "realspace_resources");
            throw new java.lang.IllegalStateException(menuName);
        }
        return Layer3DNative.jni_GetLODCount(this.getHandle());

    }

    /**
     * 设置图层缓存的LOD数量。
     * 
     * @param value
     */
    public void setLODCount(int value) {

        if (this.getHandle() == 0) {
            String menuName = InternalResource.loadString("Layer3DDataset", "Handle_ObjectHasBeenDisposed",
                    "realspace_resources");
            throw new java.lang.IllegalStateException(menuName);
        }
        if (!Layer3DNative.jni_IsSupportFileType(this.getHandle())) {
            String menuName = InternalResource.loadString("Layer3DDataset", "Global_ArgumentTypeInvalid",
                    "realspace_resources");
            throw new java.lang.IllegalStateException(menuName);
        }

        // Negative counts are rejected, while 0 is passed on to native code.
        if (value < 0) {
            String menuName = InternalResource.loadString("value", "GlobalArgument_MustGreaterThanZero",
                    "realspace_resources");
            throw new java.lang.IllegalStateException(menuName);
        }
        Layer3DNative.jni_SetLODCount(this.getHandle(), value);
    }

    /**
     * 获取LOD的范围缩放系数。影响各LOD的范围，值越大的模型在浏览时能越清晰。
     * 
     * @return
     */
    public double getLODRangeScale() {
        if (this.getHandle() == 0) {
            String menuName = InternalResource.loadString("Layer3DDataset", "Handle_ObjectHasBeenDisposed",
                    "realspace_resources");
            throw new java.lang.IllegalStateException(menuName);
        }
        // Unlike isColorByCategory, a file type other than 16 does not throw: 1.0 is returned
        // without a native call. The setter silently skips those layers, so after
        // setLODRangeScale(2.0) on such a layer this still returns 1.0.
        if (Layer3DNative.jni_FileType(this.getHandle()) == 16) {
            return Layer3DNative.jni_GetLODRangeScale(this.getHandle());
        } else {
            return 1.0;
        }
    }

    /**
     * 设置LOD的范围缩放系数。影响各LOD的范围，值越大的模型在浏览时能越清晰。
     * 
     * @param value
     */
    public void setLODRangeScale(double value) {
        if (this.getHandle() == 0) {
            String menuName = InternalResource.loadString("Layer3DDataset", "Handle_ObjectHasBeenDisposed",
                    "realspace_resources");
            throw new java.lang.IllegalStateException(menuName);
        }
        // For any other file type the call does nothing and raises no error.
        if (Layer3DNative.jni_FileType(this.getHandle()) == 16) {
            Layer3DNative.jni_SetLODRangeScale(this.getHandle(), value);
        }
    }

    /**
     * 获取多边形渲染偏移系数, 这个系数只会偏移多边形。
     * 
     * @return
     */
    public float getSlopeScalePolygonOffset() {
        if (this.getHandle() == 0) {
            String menuName = InternalResource.loadString("Layer3DDataset", "Handle_ObjectHasBeenDisposed",
                    "realspace_resources");
            throw new java.lang.IllegalStateException(menuName);
        }
        return Layer3DNative.jni_GetSlopeScalePolygonOffset(this.getHandle());
    }

    /**
     * 设置多边形渲染偏移系数, 这个系数只会偏移多边形。
     * 
     * @param value
     */
    public void setSlopeScalePolygonOffset(float value) {
        if (this.getHandle() == 0) {
            String menuName = InternalResource.loadString("Layer3DDataset", "Handle_ObjectHasBeenDisposed",
                    "realspace_resources");
            throw new java.lang.IllegalStateException(menuName);
        }
        // The native write is followed by updateData, as in setConstantPolygonOffset.
        Layer3DNative.jni_SetSlopeScalePolygonOffset(this.getHandle(), value);
        updateData();
    }

    /**
     * 获取区域偏移量。
     * 
     * @return
     */
    public double getRegionOffsettingSize() {
        if (this.getHandle() == 0) {
            String menuName = InternalResource.loadString("Layer3DDataset", "Handle_ObjectHasBeenDisposed",
                    "realspace_resources");
            throw new java.lang.IllegalStateException(menuName);
        }
        return Layer3DNative.jni_GetRegionOffsettingSize(this.getHandle());
    }

    /**
     * 设置区域偏移尺寸。
     * 
     * @param value
     */
    public void setRegionOffsettingSize(double value) {
        if (this.getHandle() == 0) {
            String menuName = InternalResource.loadString("Layer3DDataset", "Handle_ObjectHasBeenDisposed",
                    "realspace_resources");
            throw new java.lang.IllegalStateException(menuName);
        }
        // No range check; the double goes straight to native code.
        Layer3DNative.jni_SetRegionOffsettingSize(this.getHandle(), value);
    }

    /**
     * 获取 OSGB 和 S3M 图层面的裁切模式。
     */
    public CullModeType getCullMode() {
        if (this.getHandle() == 0) {
            String menuName = InternalResource.loadString("Layer3DOSGBFile", "Handle_ObjectHasBeenDisposed",
                    "realspace_resources");
            throw new java.lang.IllegalStateException(menuName);
        }
        // The native int is converted with parseUGCValue; no file-type gate applies here, only the
        // handle check.
        int cullType = Layer3DNative.jni_GetCullMode(this.getHandle());

        return (CullModeType) InternalEnum.parseUGCValue(CullModeType.class, cullType);
    }

    /**
     * Counterpart of getCullMode. value must be non-null, because value() is called on it to get
     * the native int.
     */
    public void setCullMode(CullModeType value) {
        if (this.getHandle() == 0) {
            String menuName = InternalResource.loadString("Layer3DOSGBFile", "Handle_ObjectHasBeenDisposed",
                    "realspace_resources");
            throw new java.lang.IllegalStateException(menuName);
        }
        Layer3DNative.jni_SetCullMode(this.getHandle(), value.value());
    }

    // 实时更新专题图样式
    public void updateTheme3DStyle() {
        if (this.getHandle() == 0) {
            String menuName = InternalResource.loadString("updateTheme3DStyle", "Handle_ObjectHasBeenDisposed",
                    "realspace_resources");
            throw new java.lang.IllegalStateException(menuName);
        }
        // Asks native code to apply the current theme style now. The cached theme wrapper is left
        // untouched.
        Layer3DNative.jni_UpdateTheme3DStyle(this.getHandle());
    }

    /**
     * 获取数据的最小值
     * 
     * @return 数据的最小值
     */
    public double getMinDataValue() {
        if (this.getHandle() == 0) {
            String menuName = InternalResource.loadString("getMinDataValue", "Handle_ObjectHasBeenDisposed",
                    "realspace_resources");
            throw new java.lang.IllegalStateException(menuName);
        }
        // Computed by native code on each call and not cached, so it follows the data currently
        // loaded in the layer.
        return Layer3DNative.jni_GetMinDataValue(this.getHandle());
    }

    /**
     * 获取数据的最大值
     * 
     * @return 数据的最大值
     */
    public double getMaxDataValue() {
        if (this.getHandle() == 0) {
            String menuName = InternalResource.loadString("getMaxDataValue", "Handle_ObjectHasBeenDisposed",
                    "realspace_resources");
            throw new java.lang.IllegalStateException(menuName);
        }
        // Same as getMinDataValue: a fresh native read on each call, guarded only by the handle
        // check.
        return Layer3DNative.jni_GetMaxDataValue(this.getHandle());
    }

}
