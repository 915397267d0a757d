/*
 * Caches one Java Dataset wrapper for each engine dataset of a datasource and forwards name, count
 * and creation queries to the native layer. Lookups by name or index go through getByHandle, which
 * returns the cached wrapper whose handle matches or creates one and stores it, so repeated
 * lookups of the same engine dataset yield the same object. refresh pulls in datasets the engine
 * created on its own. clearHandles and delete invalidate wrappers whose engine objects are gone.
 */
package com.torrerio.data;

import java.util.ArrayList;

/**
 * 数据源中的数据集集合。
 */
public class Datasets {
	private Datasource datasource;
	private final ArrayList<Dataset> datasets = new ArrayList<Dataset>();

	protected Datasets() {
	}

	Datasets(Datasource datasource) {
		this.datasource = datasource;
	}

	// 把引擎新建的数据集加入集合
	protected static void add(Datasets datasets, Dataset dataset) {
		// The owning datasource is attached before the dataset enters the list, so every cached
		// wrapper refers back to its datasource.
		dataset.setDatasource(datasets.datasource);
		datasets.datasets.add(dataset);
	}

	/**
	 * 返回指定名称（不区分大小写）的数据集，没有时返回 null。
	 */
	public Dataset get(String name) {
		if (name == null) {
			throw new NullPointerException(InternalResource.loadString("name", InternalResource.GlobalArgumentNull,
					InternalResource.BundleName));
		}
		for (Dataset dataset : datasets) {
			// Wrappers with a handle of zero have been cleared and are skipped. If no cached
			// wrapper matches, the engine is asked by name, and a miss there reaches
			// getByHandle(0), which returns null.
			if (dataset.getHandle() != 0 && name.equalsIgnoreCase(dataset.getName())) {
				return dataset;
			}
		}
		return getByHandle(DatasetsNative.jni_Get(InternalHandle.getHandle(datasource), name));
	}

	/**
	 * 返回指定序号的数据集。
	 */
	public Dataset get(int index) {
		int count = getCount();
		// The range is checked against the engine's count, not the size of the cache, because the
		// cache may still lack datasets the engine holds.
		if (index < 0 || index >= count) {
			throw new IndexOutOfBoundsException(InternalResource.loadString("index",
					InternalResource.GlobalIndexOutOfBounds, InternalResource.BundleName));
		}
		return getByHandle(DatasetsNative.jni_GetAt(InternalHandle.getHandle(datasource), index));
	}

	/**
	 * 返回数据源中数据集的个数。
	 */
	public int getCount() {
		return DatasetsNative.jni_GetCount(InternalHandle.getHandle(datasource));
	}

	// 返回与引擎数据集对应的数据集对象，集合中还没有时包装它并加入集合
	Dataset getByHandle(long handle) {
		// A zero handle means the engine found nothing, so null is returned without creating a
		// wrapper.
		if (handle == 0) {
			return null;
		}
		for (Dataset dataset : datasets) {
			if (dataset.getHandle() == handle) {
				return dataset;
			}
		}
		Dataset dataset = Dataset.internalCreateInstance(handle, datasource);
		datasets.add(dataset);
		return dataset;
	}

	// 把引擎中已有、集合中还没有的数据集加入集合
	void refresh() {
		// Walks every engine index from 0 to count - 1. getByHandle skips handles that are already
		// cached, so calling refresh twice adds nothing the second time.
		long handle = InternalHandle.getHandle(datasource);
		int count = DatasetsNative.jni_GetCount(handle);
		for (int i = 0; i < count; i++) {
			getByHandle(DatasetsNative.jni_GetAt(handle, i));
		}
	}

	// 数据源关闭后，集合中的数据集不再可用
	void clearHandles() {
		for (Dataset dataset : datasets) {
			dataset.clearHandle();
		}
		datasets.clear();
	}

	public boolean isAvailableDatasetName(String name) {
		return DatasetsNative.jni_IsAvailableDatasetName(InternalHandle.getHandle(datasource), name);
	}

	/**
	 * 返回一个与 name 相近、数据源中尚未使用的合法数据集名。
	 */
	public String getAvailableDatasetName(String name) {
		return DatasetsNative.jni_GetAvailableDatasetName(InternalHandle.getHandle(datasource), name);
	}

	public boolean contains(String name) {
		return DatasetsNative.jni_Contains(InternalHandle.getHandle(datasource), name);
	}

	/**
	 * 在数据源中新建矢量数据集，失败时返回 null。
	 */
	public DatasetVector create(DatasetVectorInfo info) {
		if (info == null) {
			throw new NullPointerException(InternalResource.loadString("info", InternalResource.GlobalArgumentNull,
					InternalResource.BundleName));
		}
		long handle = DatasetsNative.jni_CreateVector(InternalHandle.getHandle(datasource), InternalHandle.getHandle(info));
		// This call comes after the native create, so info stays referenced until that call has
		// returned.
		InternalHandleDisposable.makeSureNativeObjectLive(info);
		if (handle == 0) {
			return null;
		}
		DatasetVector dataset = DatasetVector.createInstance(handle, datasource);
		datasets.add(dataset);
		return dataset;
	}

	/**
	 * 删除指定名称（不区分大小写）的数据集。
	 * @return 删除成功时返回 true
	 */
	public boolean delete(String name) {
		if (name == null) {
			throw new NullPointerException(InternalResource.loadString("name", InternalResource.GlobalArgumentNull,
					InternalResource.BundleName));
		}
		// Matching wrappers are gathered before the engine removes the dataset. They are dropped
		// from the cache and their handles cleared only when the removal succeeds, so a failed
		// delete leaves the cache unchanged.
		ArrayList<Dataset> removed = new ArrayList<Dataset>();
		for (Dataset dataset : datasets) {
			if (dataset.getHandle() != 0 && name.equalsIgnoreCase(dataset.getName())) {
				removed.add(dataset);
			}
		}
		boolean result = DatasetsNative.jni_Remove(InternalHandle.getHandle(datasource), name);
		if (result) {
			for (Dataset dataset : removed) {
				datasets.remove(dataset);
				dataset.clearHandle();
			}
		}
		return result;
	}
}
