package com.torrerio.data;

/**
 * 查询参数。
 */
public class QueryParameter extends InternalHandleDisposable {
	public QueryParameter() {
		setHandle(QueryParameterNative.jni_New(), true);
	}

	public void setCursorType(CursorType value) {
		QueryParameterNative.jni_SetCursorType(getHandle(), Enum.internalGetUGCValue(value));
	}

	public void setHasGeometry(boolean value) {
		QueryParameterNative.jni_SetHasGeometry(getHandle(), value);
	}

	public void setAttributeFilter(String value) {
		QueryParameterNative.jni_SetAttributeFilter(getHandle(), value);
	}

	public void setResultFields(String[] value) {
		QueryParameterNative.jni_SetResultFields(getHandle(), value);
	}

	public void dispose() {
		if (getHandle() != 0) {
			QueryParameterNative.jni_Delete(getHandle());
			clearHandle();
		}
	}
}
