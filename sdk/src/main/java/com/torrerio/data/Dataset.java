/*
 * Base wrapper for a dataset held by its datasource. The factory methods never give the wrapper
 * ownership, so dispose only clears the handle. The factory reads the engine type and picks a
 * subclass, and each wrapper keeps its Datasource so related datasets can share it. Getters and
 * setters forward to native calls on the handle.
 */
package com.torrerio.data;

/**
 * 数据集的基类。
 */
public abstract class Dataset extends InternalHandleDisposable {
	private Datasource datasource;

	protected Dataset() {
	}

	// 按引擎数据集的类型包装成对应的数据集对象，数据集由数据源持有
	static Dataset internalCreateInstance(long handle, Datasource datasource) {
		if (handle == 0) {
			return null;
		}
		// Turns the native type int back into a DatasetType constant before a subclass is chosen.
		DatasetType type = (DatasetType) Enum.internalParseUGCValue(DatasetType.class,
				DatasetNative.jni_GetType(handle));
		return createInstance(handle, type, datasource);
	}

	// 把引擎中指定类型的数据集包装成对应的数据集对象，数据集由数据源持有
	protected static Dataset createInstance(long handle, DatasetType type, Datasource datasource) {
		if (handle == 0) {
			return null;
		}
		Dataset dataset;
		// GRID and VOLUME get their own classes and IMAGE and VIDEO the private raster class;
		// every other type, including TABULAR and the 3D types, becomes a DatasetVector.
		if (type == DatasetType.GRID) {
			dataset = new DatasetGrid();
		} else if (type == DatasetType.VOLUME) {
			dataset = new DatasetVolume();
		} else if (type == DatasetType.IMAGE || type == DatasetType.VIDEO) {
			dataset = new RasterDataset();
		} else {
			dataset = new DatasetVector();
		}
		// false: the datasource owns the native dataset, so this wrapper must not delete it.
		dataset.setHandle(handle, false);
		dataset.setDatasource(datasource);
		return dataset;
	}

	// 判断数据集是否为矢量数据集
	protected static boolean getIsVector(Dataset dataset) {
		// Checked by class, so POINT, TABULAR and other types that fall to DatasetVector all count
		// as vector.
		return dataset instanceof DatasetVector;
	}

	void setDatasource(Datasource datasource) {
		this.datasource = datasource;
	}

	public Datasource getDatasource() {
		return datasource;
	}

	public String getName() {
		return DatasetNative.jni_GetName(getHandle());
	}

	public DatasetType getType() {
		return (DatasetType) Enum.internalParseUGCValue(DatasetType.class, DatasetNative.jni_GetType(getHandle()));
	}

	public boolean isOpen() {
		return DatasetNative.jni_IsOpen(getHandle());
	}

	public boolean open() {
		return DatasetNative.jni_Open(getHandle());
	}

	public PrjCoordSys getPrjCoordSys() {
		// Each call wraps the current native coordinate system in a new PrjCoordSys.
		PrjCoordSys prjCoordSys = new PrjCoordSys(DatasetNative.jni_GetPrjCoordSys(getHandle()));
		return prjCoordSys;
	}

	/**
	 * 设置数据集的投影坐标系；引擎保存坐标系的副本。
	 */
	public void setPrjCoordSys(PrjCoordSys prjCoordSys) {
		if (prjCoordSys == null) {
			throw new NullPointerException(InternalResource.loadString("prjCoordSys",
					InternalResource.GlobalArgumentNull, InternalResource.BundleName));
		}
		checkHandle();
		DatasetNative.jni_SetPrjCoordSys(getHandle(), getHandle(prjCoordSys));
		// Follows the native call, so prjCoordSys is still referenced while its handle is read.
		makeSureNativeObjectLive(prjCoordSys);
	}

	/**
	 * 设置数据集的描述信息。
	 */
	public void setDescription(String description) {
		checkHandle();
		DatasetNative.jni_SetDescription(getHandle(), description);
	}

	public void dispose() {
		// No native delete, because the factories never gave this wrapper ownership.
		clearHandle();
	}

	// 影像、体、视频等不单独成类的栅格类数据集
	private static final class RasterDataset extends Dataset {
	}
}
