/*
 * Wraps a native recordset over a vector dataset. It acts as a cursor that moves with moveFirst
 * and moveNext, reads and writes the field values and geometry of the current record, and adds,
 * edits or deletes records. An edit follows edit(), then setFieldValue, then update(). addNew
 * commits at once unless a batch begun through getBatch().begin() is open, in which case
 * BatchEditor.update() commits. The inner BatchEditor uses the outer recordset's handle, so both
 * depend on the handle that close clears.
 */
package com.torrerio.data;

import java.util.Map;

/**
 * 记录集：数据集查询的结果。
 */
public class Recordset extends InternalHandleDisposable {
	/**
	 * Kept only so that getDataset can return it; it is null when the protected constructor is
	 * used.
	 */
	private DatasetVector dataset;
	/**
	 * Created together with the recordset, and it always works on this recordset's handle.
	 */
	private final BatchEditor batch = new BatchEditor();

	protected Recordset() {
	}

	Recordset(long handle, DatasetVector dataset) {
		// The recordset is always marked owned here, and dispose deletes any non-zero handle.
		setHandle(handle, true);
		this.dataset = dataset;
	}

	// 包装引擎中数据集 dataset 的记录集
	protected static Recordset createInstance(long handle, DatasetVector dataset) {
		// A zero handle yields null instead of a wrapper with no native object.
		return handle == 0 ? null : new Recordset(handle, dataset);
	}

	/**
	 * 返回记录集所属的数据集。
	 */
	public DatasetVector getDataset() {
		return dataset;
	}


	public FieldInfos getFieldInfos() {
		// Wraps the handle that the native call returns in a new FieldInfos on each call.
		return new FieldInfos(RecordsetNative.jni_GetFieldInfos(getHandle()));
	}

	/**
	 * 返回记录集的记录个数。
	 */
	public int getRecordCount() {
		checkHandle();
		return RecordsetNative.jni_GetRecordCount(getHandle());
	}

	/**
	 * 移到第一条记录。
	 * @return 移动成功时返回 true
	 */
	public boolean moveFirst() {
		checkHandle();
		return RecordsetNative.jni_MoveFirst(getHandle());
	}

	/**
	 * 移到下一条记录。
	 * @return 移动成功时返回 true
	 */
	public boolean moveNext() {
		checkHandle();
		return RecordsetNative.jni_MoveNext(getHandle());
	}

	/**
	 * 判断当前位置是否已在最后一条记录之后；没有记录的记录集总是如此。
	 */
	public boolean isEOF() {
		checkHandle();
		// Checks the count first, so an empty recordset reports EOF without asking the cursor; the
		// native EOF flag is read only when there is at least one record.
		return RecordsetNative.jni_GetRecordCount(getHandle()) <= 0 || RecordsetNative.jni_IsEOF(getHandle());
	}

	/**
	 * 返回当前记录的几何对象的副本，没有几何对象时返回 null。
	 */
	public Geometry getGeometry() {
		checkHandle();
		// The returned geometry handle is turned into a Geometry by internalCreateInstance.
		return Geometry.internalCreateInstance(RecordsetNative.jni_GetGeometry(getHandle()));
	}

	/**
	 * 返回当前记录指定字段的值，值为空时返回 null。
	 */
	public Object getFieldValue(String name) {
		if (name == null) {
			throw new NullPointerException(InternalResource.loadString("name", InternalResource.GlobalArgumentNull,
					InternalResource.BundleName));
		}
		checkHandle();
		return RecordsetNative.jni_GetFieldValue(getHandle(), name);
	}

	/**
	 * 返回当前记录指定数值字段的值，值为空时返回 0。
	 */
	public double getDouble(String name) {
		// Delegates to getFieldValue, so a null name still throws NullPointerException. A value
		// that is not a Number throws ClassCastException.
		Object value = getFieldValue(name);
		// A null value becomes 0, so a null field and a stored 0 read the same.
		return value == null ? 0 : ((Number) value).doubleValue();
	}

	/**
	 * 返回当前记录指定整型字段的值，值为空时返回 0。
	 */
	public int getInt32(String name) {
		Object value = getFieldValue(name);
		// intValue truncates toward zero, so a field holding 2.9 reads as 2.
		return value == null ? 0 : ((Number) value).intValue();
	}

	/**
	 * 返回当前记录指定字段的值的文本，值为空时返回 null。
	 */
	public String getString(String name) {
		Object value = getFieldValue(name);
		// Uses toString, so a number comes back as its Java text; for example, a double 3 reads as
		// "3.0".
		return value == null ? null : value.toString();
	}

	/**
	 * 设置当前记录指定字段的值。
	 * @return 设置成功时返回 true
	 */
	public boolean setFieldValue(String name, Object value) {
		if (name == null) {
			throw new NullPointerException(InternalResource.loadString("name", InternalResource.GlobalArgumentNull,
					InternalResource.BundleName));
		}
		checkHandle();
		return RecordsetNative.jni_SetFieldValue(getHandle(), name, value);
	}

	/**
	 * 添加一条记录，其几何对象为 geometry（保存副本），字段值取自 values（字段名到值）。
	 * 不在批量更新中时立即提交。
	 * @return 添加成功时返回 true
	 */
	public boolean addNew(Geometry geometry, Map<String, Object> values) {
		checkHandle();
		// Splits the map into two parallel arrays of equal length, pairing names[i] with
		// fieldValues[i] in the map's iteration order. A null map gives two empty arrays.
		String[] names = new String[values == null ? 0 : values.size()];
		Object[] fieldValues = new Object[names.length];
		if (values != null) {
			int i = 0;
			for (Map.Entry<String, Object> entry : values.entrySet()) {
				names[i] = entry.getKey();
				fieldValues[i] = entry.getValue();
				i++;
			}
		}
		// The geometry is passed as its handle.
		boolean result = RecordsetNative.jni_AddNew(getHandle(), getHandle(geometry), names, fieldValues);
		// Runs after the native call, so geometry stays referenced while its handle is in use.
		makeSureNativeObjectLive(geometry);
		return result;
	}

	/**
	 * 添加一条只有几何对象（保存副本）的记录。不在批量更新中时立即提交。
	 * @return 添加成功时返回 true
	 */
	public boolean addNew(Geometry geometry) {
		// Passes a null map, which becomes empty name and value arrays.
		return addNew(geometry, null);
	}

	/**
	 * 开始编辑当前记录，之后用 update() 提交。
	 * @return 成功时返回 true
	 */
	public boolean edit() {
		checkHandle();
		return RecordsetNative.jni_Edit(getHandle());
	}

	/**
	 * 提交对记录的添加或修改。
	 * @return 成功时返回 true
	 */
	public boolean update() {
		checkHandle();
		return RecordsetNative.jni_Update(getHandle());
	}

	/**
	 * 删除记录集中的所有记录。
	 * @return 成功时返回 true
	 */
	public boolean deleteAll() {
		checkHandle();
		return RecordsetNative.jni_DeleteAll(getHandle());
	}

	/**
	 * 关闭记录集，释放其本地对象；关闭后不能再使用。
	 */
	public void close() {
		dispose();
	}

	/**
	 * 判断记录集是否已关闭（或已释放）。
	 */
	public boolean isClosed() {
		// A closed or disposed recordset has handle 0.
		return getHandle() == 0;
	}

	/**
	 * 返回记录集的批量更新操作对象。
	 */
	public BatchEditor getBatch() {
		return batch;
	}

	public void dispose() {
		// The guard makes a second close or dispose do nothing.
		if (getHandle() != 0) {
			RecordsetNative.jni_Delete(getHandle());
			clearHandle();
		}
	}

	/**
	 * 记录集的批量更新：begin() 之后的添加和修改在 update() 时一起提交。
	 */
	public class BatchEditor {
		/**
		 * Package-private, so only the recordset's own field creates an editor.
		 */
		BatchEditor() {
		}

		/**
		 * 设置批量更新时每次自动提交的记录数。
		 */
		public void setMaxRecordCount(int count) {
			checkHandle();
			// Uses the outer recordset's handle, since the inner class has none of its own.
			RecordsetNative.jni_SetMaxRecordCount(getHandle(), count);
		}

		/**
		 * 开始批量更新。
		 */
		public void begin() {
			checkHandle();
			// From here on, added and edited records wait for update() below.
			RecordsetNative.jni_BatchBegin(getHandle());
		}

		/**
		 * 提交批量更新的结果，并结束批量更新。
		 */
		public void update() {
			checkHandle();
			// Commits the pending records and ends the batch.
			RecordsetNative.jni_BatchUpdate(getHandle());
		}
	}
}
