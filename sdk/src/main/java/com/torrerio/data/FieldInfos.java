/*
 * Wraps a native list of field definitions that it never owns, so dispose only drops the handle.
 * Name lookups are linear: indexOf wraps and compares every entry in turn, and get by name builds
 * on indexOf.
 */
package com.torrerio.data;

/**
 * 字段信息集合。
 */
public class FieldInfos extends InternalHandleDisposable {
	protected FieldInfos() {
	}

	FieldInfos(long handle) {
		setHandle(handle, false);
	}

	protected static FieldInfos createInstance(long handle) {
		return handle == 0 ? null : new FieldInfos(handle);
	}

	public int getCount() {
		return FieldInfosNative.jni_GetCount(getHandle());
	}

	public FieldInfo get(int index) {
		if (index < 0 || index >= getCount()) {
			throw new IndexOutOfBoundsException(InternalResource.loadString("index",
					InternalResource.GlobalIndexOutOfBounds, InternalResource.BundleName));
		}
		// Each call returns a new borrowed wrapper, so two calls with the same index give two
		// objects for one native field.
		return new FieldInfo(FieldInfosNative.jni_GetAt(getHandle(), index));
	}

	public FieldInfo get(String name) {
		int index = indexOf(name);
		return index == -1 ? null : get(index);
	}

	public int indexOf(String name) {
		int count = getCount();
		for (int i = 0; i < count; i++) {
			// The match ignores case: with fields ID and Name, indexOf("name") returns 1, and a
			// name that is not present gives -1.
			if (get(i).getName().equalsIgnoreCase(name)) {
				return i;
			}
		}
		return -1;
	}

	public int add(FieldInfo fieldInfo) {
		if (fieldInfo == null) {
			throw new NullPointerException(InternalResource.loadString("fieldInfo",
					InternalResource.GlobalArgumentNull, InternalResource.BundleName));
		}
		// Only the field's handle is passed, and the returned int comes straight from the native
		// add.
		return FieldInfosNative.jni_Add(getHandle(), getHandle(fieldInfo));
	}

	public void dispose() {
		clearHandle();
	}
}
