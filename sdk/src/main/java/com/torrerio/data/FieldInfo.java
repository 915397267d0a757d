/*
 * Wraps a native field definition with its name, type, caption and maximum length. The definition
 * is either created and owned here or borrowed from a FieldInfos list. Accessors pass straight
 * through without checking the handle, and types cross as engine values.
 */
package com.torrerio.data;

/**
 * 字段信息。
 */
public class FieldInfo extends InternalHandleDisposable {
	public FieldInfo() {
		setHandle(FieldInfoNative.jni_New(), true);
	}

	/**
	 * 构造指定名称和类型的字段信息。
	 */
	public FieldInfo(String name, FieldType type) {
		// Chains to the no-argument constructor so the native object exists before the setters
		// run.
		this();
		setName(name);
		setType(type);
	}

	FieldInfo(long handle) {
		// The handle is borrowed, so dispose will not delete it.
		setHandle(handle, false);
	}

	public String getName() {
		return FieldInfoNative.jni_GetName(getHandle());
	}

	public void setName(String value) {
		FieldInfoNative.jni_SetName(getHandle(), value);
	}

	public FieldType getType() {
		// An engine type with no matching FieldType constant throws a RuntimeException.
		return (FieldType) Enum.internalParseUGCValue(FieldType.class, FieldInfoNative.jni_GetType(getHandle()));
	}

	public void setType(FieldType value) {
		// A null value throws NullPointerException inside internalGetUGCValue.
		FieldInfoNative.jni_SetType(getHandle(), Enum.internalGetUGCValue(value));
	}

	/**
	 * 判断字段是否为系统字段。
	 */
	public boolean isSystemField() {
		return FieldInfoNative.jni_IsSystemField(getHandle());
	}

	public void setCaption(String value) {
		FieldInfoNative.jni_SetCaption(getHandle(), value);
	}

	public void setMaxLength(int value) {
		FieldInfoNative.jni_SetMaxLength(getHandle(), value);
	}

	public void dispose() {
		if (getIsDisposable() && getHandle() != 0) {
			FieldInfoNative.jni_Delete(getHandle());
		}
		clearHandle();
	}
}
