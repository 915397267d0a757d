/*
 * Wraps a native query parameter that callers configure with cursor type, geometry inclusion,
 * attribute filter and result fields. Each setter forwards straight to QueryParameterNative.
 * Instances are either owned, when built by the public constructors, or wrap an engine handle
 * without ownership through createInstance. identicalJavaObject repoints one wrapper at another's
 * native object, first deleting the target's own native object if it owned a different one.
 */
package com.torrerio.data;

/**
 * 查询参数。
 */
public class QueryParameter extends InternalHandleDisposable {
	public QueryParameter() {
		setHandle(QueryParameterNative.jni_New(), true);
	}

	/**
	 * 以给出查询参数的副本新建查询参数。
	 */
	public QueryParameter(QueryParameter queryParameter) {
		if (queryParameter == null) {
			throw new NullPointerException(InternalResource.loadString("queryParameter",
					InternalResource.GlobalArgumentNull, InternalResource.BundleName));
		}
		// This runs before the source's handle is read for the clone.
		makeSureNativeObjectLive(queryParameter);
		// The copy gets its own native object from jni_Clone and owns it, so its dispose deletes
		// only the clone.
		setHandle(QueryParameterNative.jni_Clone(queryParameter.getHandle()), true);
	}

	private QueryParameter(long handle, boolean isDisposable) {
		setHandle(handle, isDisposable);
	}

	// 包装引擎持有的查询参数对象
	protected static QueryParameter createInstance(long handle) {
		// The wrapper is not owned, so dispose never deletes the engine's object.
		return new QueryParameter(handle, false);
	}

	// 让 target 对应 source 的本地对象：source 的本地对象已交给引擎，target 不再持有自己原来的本地对象
	protected static void identicalJavaObject(QueryParameter target, QueryParameter source) {
		// Skips nulls and self-assignment; if target were the same object as source, the delete
		// below would free the handle that target is about to keep.
		if (target == null || source == null || target == source) {
			return;
		}
		// Deletes the target's old native object only if the target owned it and it differs from
		// the source's handle, so a handle the two already share is never freed.
		if (target.getIsDisposable() && target.getHandle() != 0 && target.getHandle() != source.getHandle()) {
			QueryParameterNative.jni_Delete(target.getHandle());
		}
		// The target ends up not owning the handle, so disposing it does not delete the native
		// object that source points to.
		target.setHandle(source.getHandle(), false);
	}

	public void setCursorType(CursorType value) {
		// The cursor type crosses the native boundary as its ugcValue.
		QueryParameterNative.jni_SetCursorType(getHandle(), Enum.internalGetUGCValue(value));
	}

	public void setHasGeometry(boolean value) {
		QueryParameterNative.jni_SetHasGeometry(getHandle(), value);
	}

	public void setAttributeFilter(String value) {
		QueryParameterNative.jni_SetAttributeFilter(getHandle(), value);
	}

	public void setResultFields(String[] value) {
		// The field names go over as one array.
		QueryParameterNative.jni_SetResultFields(getHandle(), value);
	}

	public void dispose() {
		if (getIsDisposable() && getHandle() != 0) {
			QueryParameterNative.jni_Delete(getHandle());
		}
		clearHandle();
	}
}
