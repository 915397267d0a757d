/*
 * Wraps a native label style object, held by handle, whose X, Y and Z rotations are read and
 * written as strings through LabelCustomStyleNative. Both constructors store a new native handle
 * with the flag true: one from an empty native object, one from another instance's handle. Every
 * accessor refuses a zero handle with an IllegalStateException whose message starts with the
 * method name, and dispose releases the native object.
 */
package com.torrerio.realspace;

public class LabelCustomStyle extends InternalHandleDisposable {
	public LabelCustomStyle(){
		setHandle(LabelCustomStyleNative.jni_New(), true);
	}
	public LabelCustomStyle(LabelCustomStyle labelCustomStyle){
		// Passes the source's handle to jni_New2 and keeps the handle it returns, marked with the
		// flag true like the no-argument constructor.
		setHandle(LabelCustomStyleNative.jni_New2(InternalHandle.getHandle(labelCustomStyle)), true);
	}
	public String getRotateX() {
		// A zero handle is rejected before any native call. The message reads getRotateX() and a
		// newline, followed by the HandleObjectHasBeenDisposed text.
		if (getHandle() == 0) {
			String message = InternalResource.loadString("getRotateX()", InternalResource.HandleObjectHasBeenDisposed,
					InternalResource.BundleName);
			throw new IllegalStateException(message);
		}
		return LabelCustomStyleNative.jni_GetRotateX(getHandle());
	}

	public void setRotateX(String exRotatex) {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("setRotateX()", InternalResource.HandleObjectHasBeenDisposed,
					InternalResource.BundleName);
			throw new IllegalStateException(message);
		}

		LabelCustomStyleNative.jni_SetRotateX(getHandle(), exRotatex);
	}

	public String getRotateY() {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("getRotateY()", InternalResource.HandleObjectHasBeenDisposed,
					InternalResource.BundleName);
			throw new IllegalStateException(message);
		}
		return LabelCustomStyleNative.jni_GetRotateY(getHandle());
	}

	public void setRotateY(String exRotatey) {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("setRotateY()", InternalResource.HandleObjectHasBeenDisposed,
					InternalResource.BundleName);
			throw new IllegalStateException(message);
		}

		LabelCustomStyleNative.jni_SetRotateY(getHandle(), exRotatey);
	}

	public String getRotateZ() {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("getRotateZ()", InternalResource.HandleObjectHasBeenDisposed,
					InternalResource.BundleName);
			throw new IllegalStateException(message);
		}
		return LabelCustomStyleNative.jni_GetRotateZ(getHandle());
	}

	public void setRotateZ(String exRotatez) {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("setRotateZ()", InternalResource.HandleObjectHasBeenDisposed,
					InternalResource.BundleName);
			throw new IllegalStateException(message);
		}

		LabelCustomStyleNative.jni_SetRotateZ(getHandle(), exRotatez);
	}
	
	/**
	 * Throws UnsupportedOperationException when getIsDisposable is false. Otherwise it deletes the
	 * native object and clears the handle only if the handle is nonzero, so the native delete is
	 * skipped when it is already zero.
	 */
	public void dispose() {
		if (!getIsDisposable()) {
			String message = InternalResource.loadString("dispose()", InternalResource.HandleUndisposableObject,
					InternalResource.BundleName);
			throw new UnsupportedOperationException(message);
		}
		if (getHandle() != 0) {
			LabelCustomStyleNative.jni_Delete(getHandle());
			clearHandle();
		}
	}
}
