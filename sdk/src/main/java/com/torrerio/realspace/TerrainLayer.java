/*
 * Wraps one native terrain layer handle that belongs to a Scene and reads or writes its name,
 * caption, visibility, bounds, levels, heights and data source through TerrainLayerNative. Every
 * accessor first throws IllegalStateException once the handle has been zeroed. Caption and
 * visibility changes are written to native code and then announced through the scene's terrain
 * layer collection. When the scene has a global TIN terrain and the layer's store type is 5 with
 * connection info, the constructor opens an HBase connection and table by reflection and registers
 * this object as that terrain's query handler. queryDataCallBack reads blocks from that table, and
 * clearHandle closes both, unregisters the handler and zeroes the handle.
 */
package com.torrerio.realspace;

import com.torrerio.data.Dataset;
import com.torrerio.data.Datasource;
import com.torrerio.data.InternalHandle;
import com.torrerio.data.Rectangle2D;
import com.torrerio.tilestorage.TileStorageConnection;

import java.net.URLClassLoader;

/**
 * @brief 地形图层类,获取和设置地形图层的相关信息。
 */
public class TerrainLayer extends InternalHandle {

	/**
	 * Owning scene, which supplies the scene handle, the terrain layer collection that fires
	 * events, and the workspace that getDataset searches.
	 */
	private Scene scene;
	/**
	 * Loader for the HBase classes, obtained from InternalResource; it stays null when they are
	 * unavailable, and then both the constructor and queryDataCallBack skip every HBase call.
	 */
	private URLClassLoader classLoader = null;
	/**
	 * Reflectively created HBase connection; it and the table below stay null unless HBase setup
	 * gets that far, and clearHandle closes and clears them.
	 */
	private Object hbaseConnection = null;
	private Object table = null;
	/**
	 * Nonzero only when the scene had a global TIN terrain and this layer's handle was nonzero;
	 * clearHandle uses it to remove the query handler.
	 */
	private long globalTerrainHandle = 0;
	/**
	 * Set once this layer is registered as the terrain's query handler, which happens even when
	 * HBase setup threw or found no class loader.
	 */
	private boolean queryHandlerSet = false;

	/**
	 * Package-private and reached through createInstance; a null scene or a zero handle skips all
	 * HBase setup and leaves a plain handle wrapper.
	 */
	TerrainLayer(Scene scene, long handle) {

		setHandle(handle);
		this.scene = scene;

		if(scene != null) {

		    long terrainHandle = SceneNative.jni_GetGlobalTINTerrain(InternalHandle.getHandle(scene));

		    if(terrainHandle != 0) {
		        if(handle != 0) {

		            //记录全局地形句柄
		            globalTerrainHandle = terrainHandle;

		            String connectionInfo = TerrainLayerNative.jni_GetConnectionInfo(handle);

		            // Only store type 5 with non-empty connection info takes the HBase path; any
		            // other layer gets no connection and no query handler.
		            if(TerrainLayerNative.jni_GetStoreType(handle) == 5 && !connectionInfo.isEmpty()) {

		                TileStorageConnection conn = new TileStorageConnection();
		                // The parsed XML gives the ZooKeeper quorum through getServer and the
		                // table name base through getName; a name of Terrain yields the table
		                // BlockSet_Terrain.
		                conn.fromXML(connectionInfo);

		                //hbase地形数据集名称：表名前加前缀
		                String tableName = "BlockSet_" + conn.getName();

		                try {
		                    classLoader = InternalResource.getHbaseResourceInfo();
		                    if (classLoader != null) {
		                        Object hbaseConfiguration = InternalResource.createObject(classLoader, "org.apache.hadoop.hbase.HBaseConfiguration", "create");
		                        // HBaseConfiguration.create() and set are invoked by reflection,
		                        // so the HBase classes are needed only at run time, through
		                        // classLoader.
		                        InternalResource.invokeObjectMethod(hbaseConfiguration, "set", "hbase.zookeeper.quorum", conn.getServer());

		                        Object newConnection = InternalResource.invokeClassMethod(classLoader.loadClass("org.apache.hadoop.hbase.client.ConnectionFactory"), "createConnection", hbaseConfiguration);
		                        Object newTableName =InternalResource.invokeClassMethod(classLoader.loadClass("org.apache.hadoop.hbase.TableName"), "valueOf", tableName);
		                        // The connection is stored before getTable runs, so if opening the
		                        // table throws, clearHandle still closes the connection.
		                        hbaseConnection = newConnection;
		                        table = InternalResource.invokeObjectMethod(newConnection, "getTable", newTableName);
		                    }
		                } catch (Exception e) {
		                	// Any HBase failure is only printed; construction goes on, and the
		                	// fields not yet reached stay null.
		                	e.printStackTrace();
		                }

		                //设置 TINTerrain 的查询器，地形数据拾取，直接从Hbase中查询数据
		                SceneNative.jni_SetQueryHandler(terrainHandle, this);
		                queryHandlerSet = true;

		                // Disposed once its server and name have been copied into the HBase
		                // configuration and the table name.
		                conn.dispose();
		            }
		        }
		    }
		}
	}

	/**
	 * Reads one terrain block by building a Get whose row key is blockIndex and returning the
	 * value in column family info whose qualifier is also blockIndex. Both byte arrays come from
	 * String.getBytes with the platform default charset, so they match stored keys only if those
	 * were written the same way. Returns null when classLoader or table is null or when any
	 * reflective call throws.
	 */
	private byte[] queryDataCallBack(String blockIndex)
	{
	    byte[] data = null;

		try {
			if (classLoader != null) {
				Object get = InternalResource.newInstance(classLoader, "org.apache.hadoop.hbase.client.Get",
						new Object[] { blockIndex.getBytes() });
				if (get != null && table != null) {
					Object result = InternalResource.invokeObjectMethod(table, "get", get);
					data = (byte[]) InternalResource.invokeObjectMethod(result, "getValue", "info".getBytes(), blockIndex.getBytes());
				}
			}

		} catch (Exception e) {
			e.printStackTrace();
		}

	    return data;
	}

	/**
	 * @brief 获取图层名称。 <br>
	 *        如果要设置图层的名称，可调用 setCaption() 方法。
	 * @return 返回图层的名称。
	 */
	public String getName() {
		// A zero handle means clearHandle has run; this guard, repeated in every accessor below,
		// throws IllegalStateException with a localized message instead of passing 0 to native
		// code.
		if (getHandle() == 0) {
			String message = InternalResource.loadString("getName()", "Handle_ObjectHasBeenDisposed",
					"realspace_resources");
			throw new IllegalStateException(message);
		}
		return TerrainLayerNative.jni_getName(getHandle());
	}

	/**
	 * @brief 获取图层的显示名。 <br>
	 *        缺省与图层名相同。
	 * @return 返回图层的显示名。
	 */
	public String getCaption() {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("getCaption()", "Handle_ObjectHasBeenDisposed",
					"realspace_resources");
			throw new IllegalStateException(message);
		}
		return TerrainLayerNative.jni_getCaption(getHandle());
	}

	/**
	 * @brief 设置图层的显示名。
	 * @param value 图层的显示名。
	 */
	public void setCaption(String value) {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("setCaption(String value)",
					"Handle_ObjectHasBeenDisposed", "realspace_resources");
			throw new IllegalStateException(message);
		}

		if (value == null) {
			// Null is stored as an empty caption, which also keeps the trim below from failing.
			value = "";
		}

		String oldCaption = this.getCaption();
		// Compares the trimmed value with the stored caption but writes the value as given: with
		// caption Hills, passing "Hills " changes nothing, while "Dunes " is stored and reported
		// with its trailing space.
		if (!value.trim().equals(oldCaption)) {
			TerrainLayerNative.jni_setCaption(getHandle(), value);
			TerrainLayerCaptionChangedEvent caption = new TerrainLayerCaptionChangedEvent(this, this, oldCaption,
					value);
			// Listeners on the scene's terrain layer collection get this layer, the old caption
			// and the new value, only after the native caption has changed.
			this.scene.getTerrainLayers().fireCaptionChanged(caption);
		}
	}

	/**
	 * @brief 获取图层描述信息。
	 * @return 图层描述信息。
	 */
	public String getDescription() {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("getDescription()",
					"Handle_ObjectHasBeenDisposed", "realspace_resources");
			throw new IllegalStateException(message);
		}
		return TerrainLayerNative.jni_getDescription(getHandle());
	}

	/**
	 * @brief 设置图层描述信息。
	 * @param value 图层描述信息。
	 */
	public void setDescription(String value) {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("setDescription(String value)",
					"Handle_ObjectHasBeenDisposed", "realspace_resources");
			throw new IllegalStateException(message);
		}

		if (value == null) {
			// Null becomes an empty description; unlike setCaption, the value is written even when
			// unchanged and no event is fired.
			value = "";
		}

		TerrainLayerNative.jni_setDescription(getHandle(), value);
	}

	/**
	 * @brief 获取图层的可见性。
	 * @return 图层的可见性,True为可见。
	 */
	public boolean isVisible() {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("isVisible()", "Handle_ObjectHasBeenDisposed",
					"realspace_resources");
			throw new IllegalStateException(message);
		}
		return TerrainLayerNative.jni_isVisible(getHandle());
	}

	/**
	 * @brief 设置图层是否可见。
	 * @param value 图层的可见性，若为True,则可见，否则,不可见。
	 */
	public void setVisible(boolean value) {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("setVisible(boolean value)",
					"Handle_ObjectHasBeenDisposed", "realspace_resources");
			throw new IllegalStateException(message);
		}

		// Nothing is written, fired or refreshed when the value already matches the native
		// visibility.
		if (value != this.isVisible()) {
			TerrainLayerNative.jni_setVisible(getHandle(), value);
			TerrainLayerVisibleChangedEvent terrainLayerVisibleChanged = new TerrainLayerVisibleChangedEvent(this, this,
					value);

			this.scene.getTerrainLayers().fireVisibleChanged(terrainLayerVisibleChanged);

			// 为了刷新地形
			if (null != this.scene) {
				SceneNative.jni_AddTerrainLayers(InternalHandle.getHandle(this.scene));
			}
		}
	}

	/**
	 * @brief 获取项目中绑定的数据源或数据集名称，或桌面直接打开的sct文件，来源于工程文件。
	 * @return sct路径。
	 */
	public String getDataName() {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("getSCTFile()", "Handle_ObjectHasBeenDisposed",
					"realspace_resources");
			throw new IllegalStateException(message);
		}
		// Backed by jni_getSCTFile, which is why the disposed message names getSCTFile().
		return TerrainLayerNative.jni_getSCTFile(getHandle());
	}

	/**
	 * @brief 获取地形图层范围。
	 * @return 地形图层范围。
	 */
	public Rectangle2D getBounds() {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("getBounds()",
					"Handle_ObjectHasBeenDisposed", "realspace_resources");
			throw new IllegalStateException(message);
		}
		// Native code fills four doubles, which go to the Rectangle2D constructor in the same
		// order; each call returns a new rectangle.
		double[] bounds = new double[4];
		TerrainLayerNative.jni_getBounds(getHandle(), bounds);
		Rectangle2D rect = new Rectangle2D(bounds[0], bounds[1], bounds[2], bounds[3]);
		return rect;
	}

	@Override
	protected void clearHandle() {

		try {
			// The table is closed before the connection it came from, and each field is nulled
			// right after closing, so a second clearHandle skips it; an exception here is printed
			// and does not stop the handler removal below.
			if (table != null) {
				InternalResource.invokeObjectMethod(table, "close");
				table = null;
			}
			if (hbaseConnection != null) {
				InternalResource.invokeObjectMethod(hbaseConnection, "close");
				hbaseConnection = null;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		// 移除 TINTerrain 的查询器
		if(globalTerrainHandle != 0 && queryHandlerSet) {
		    SceneNative.jni_SetQueryHandler(globalTerrainHandle, null);
		    globalTerrainHandle = 0;
		}

		// From here on, every accessor throws IllegalStateException.
		setHandle(0);
	}

	/**
	 * 由给定句柄创建一个地形图层图层对象。
	 *
	 * @param scene
	 * @param handle
	 * @return
	 */
	protected static TerrainLayer createInstance(Scene scene, long handle) {
		// Goes through the constructor, so HBase setup and handler registration happen here as
		// well.
		TerrainLayer TerrianLayer = new TerrainLayer(scene, handle);
		return TerrianLayer;
	}

	/**
	 * Package-private rename that writes straight to native code, with no null check, no
	 * comparison and no event, unlike setCaption.
	 */
	void setName(String name) {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("setName(String name)",
					"Handle_ObjectHasBeenDisposed", "realspace_resources");
			throw new IllegalStateException(message);
		}
		TerrainLayerNative.jni_SetName(getHandle(), name);
	}

	/**
	 * @category property
	 * @brief 获取地形图层的密码
	 * @return 地形图层密码
	 */
	public String getPassword() {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("getPassword()",
					"Handle_ObjectHasBeenDisposed", "realspace_resources");
			throw new IllegalStateException(message);
		}
		return TerrainLayerNative.jni_GetPassword(getHandle());
	}
	/**
	 * @category property
	 * @brief 获取地形图层对应的数据集，如果找不到数据源，则为null
	 * @return
	 */
	public Dataset getDataset() {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("getDataset()", "Handle_ObjectHasBeenDisposed",
					"realspace_resources");
			throw new IllegalStateException(message);
		}
		// Both names come from native code; the datasource is looked up by name in the scene's
		// workspace, and the dataset by name inside that datasource.
		String datasetName = TerrainLayerNative.jni_GetDatasetName(getHandle());
		String dsName = TerrainLayerNative.jni_GetDataSourceName(getHandle());
		Datasource datasource = this.scene.getWorkspace().getDatasources().get(dsName);
		if (datasource == null) {
			// A missing datasource gives null; a missing dataset yields whatever the datasets
			// lookup returns.
			return null;
		} else {
			Dataset dataset = datasource.getDatasets().get(datasetName);
			return dataset;
		}
	}
	/**
	 * @return 地形类型
	 */
	public TerrainType getType()
	{
		if (getHandle() == 0) {
			String message = InternalResource.loadString("TerrainLayer", "Handle_ObjectHasBeenDisposed", "realspace_resources");
			throw new IllegalStateException(message);
		}

		// The native call also takes the scene's terrain layer collection handle; the int is
		// mapped with InternalEnum.parse, so 1 gives TerrainType.GRID and 0 gives TIN.
		int enumvalue = TerrainLayerNative.jni_GetType(getHandle(),InternalHandle.getHandle(this.scene.getTerrainLayers()));
		TerrainType terrainType = (TerrainType) InternalEnum.parse(TerrainType.class, enumvalue);
		return terrainType;
	}
	/**
	 * @return 地形层的起始层级
	 */
	public int getBeginLevel()
	{
		if (getHandle() == 0) {
			String message = InternalResource.loadString("TerrainLayer", "Handle_ObjectHasBeenDisposed", "realspace_resources");
			throw new IllegalStateException(message);
		}

		// Read from native code on every call; this object caches nothing.
		return TerrainLayerNative.jni_GetBeginLevel(getHandle());
	}
	/**
	 * @return 地形层的结束层级
	 */
	public int getEndLevel()
	{
		if (getHandle() == 0) {
			String message = InternalResource.loadString("TerrainLayer", "Handle_ObjectHasBeenDisposed", "realspace_resources");
			throw new IllegalStateException(message);
		}

		return TerrainLayerNative.jni_GetEndLevel(getHandle());
	}

	/**
	 * @return 地形是否显示为球面
	 */
	public boolean getIsShowGlobe()
	{
		if (getHandle() == 0) {
			String message = InternalResource.loadString("TerrainLayer", "Handle_ObjectHasBeenDisposed", "realspace_resources");
			throw new IllegalStateException(message);
		}

		return TerrainLayerNative.jni_GetIsShowGlobe(getHandle());
	}

	/**
	 * @param value 地形是否显示为球面
	 */
	public void setIsShowGlobe(boolean value)
	{
		if (getHandle() == 0) {
			String message = InternalResource.loadString("TerrainLayer", "Handle_ObjectHasBeenDisposed", "realspace_resources");
			throw new IllegalStateException(message);
		}

		// Writes the flag only: no event and no terrain refresh follow, unlike setVisible.
		TerrainLayerNative.jni_SetIsShowGlobe(getHandle(), value);
	}
	/**
	 * @return 地形的LOD范围尺寸
	 */
	public double getLODRangeScale()
	{
		if (getHandle() == 0) {
			String message = InternalResource.loadString("TerrainLayer", "Handle_ObjectHasBeenDisposed", "realspace_resources");
			throw new IllegalStateException(message);
		}

		return TerrainLayerNative.jni_GetLODRangeScale(getHandle());
	}

	/**
	 * @param value 地形的LOD范围尺寸
	 */
	public void setLODRangeScale(double value)
	{
		if (getHandle() == 0) {
			String message = InternalResource.loadString("TerrainLayer", "Handle_ObjectHasBeenDisposed", "realspace_resources");
			throw new IllegalStateException(message);
		}

		// Like setIsShowGlobe, this writes straight to native code with no range check, event or
		// refresh.
		TerrainLayerNative.jni_SetLODRangeScale(getHandle(),value);
	}
	/**
	 * @return 地形的最高高程值
	 */
	public double getMaxHeight()
	{
		if (getHandle() == 0) {
			String message = InternalResource.loadString("TerrainLayer", "Handle_ObjectHasBeenDisposed", "realspace_resources");
			throw new IllegalStateException(message);
		}

		return TerrainLayerNative.jni_GetMaxHeight(getHandle());
	}

	/**
	 * @return 地形的最小高程值
	 */
	public double getMinHeight()
	{
		if (getHandle() == 0) {
			String message = InternalResource.loadString("TerrainLayer", "Handle_ObjectHasBeenDisposed", "realspace_resources");
			throw new IllegalStateException(message);
		}

		return TerrainLayerNative.jni_GetMinHeight(getHandle());
	}
}
