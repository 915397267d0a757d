/*
 * Wraps a native overlap-display options object whose handle is obtained from jni_New in the
 * constructor. The getters and setters refuse to run once the handle is zero and otherwise pass
 * straight through to SceneOverlapDisplayedOptionsNative. dispose releases the native object and
 * zeroes the handle, so every accessor afterwards throws IllegalStateException.
 */
package com.torrerio.realspace;

public class SceneOverlapDisplayedOptions extends InternalHandleDisposable
{
	public SceneOverlapDisplayedOptions()
	{
		setHandle(SceneOverlapDisplayedOptionsNative.jni_New(), true);
	}

	@Override
	public void dispose()
	{
		// Checked before the handle, so a non-disposable instance throws
		// UnsupportedOperationException even if its handle is already zero.
		if (!getIsDisposable())
		{
			String message =InternalResource.loadString("dispose()", "Handle_UndisposableObject", "realspace_resources");
			throw new UnsupportedOperationException(message);
		}

		// A second dispose finds the handle zero and does nothing, so jni_Delete runs at most once
		// for each handle.
		if (getHandle() != 0)
		{
			SceneOverlapDisplayedOptionsNative.jni_Delete(getHandle());
			clearHandle();
		}
	}

	public int[] getOverlappedSpaceSize()
	{
		if (getHandle() == 0)
		{
			String message =InternalResource.loadString("getOverlappedSpaceSize", "Handle_ObjectHasBeenDisposed", "realspace_resources");
			throw new IllegalStateException(message);
		}
		// The array comes from native as is; its length and meaning are not checked on the Java
		// side.
		return SceneOverlapDisplayedOptionsNative.jni_GetOverlappedSpaceSize(getHandle());
	}

	public void setOverlappedSpaceSize(int[] overlappedSpaceSize)
	{
		if (getHandle() == 0)
		{
			String message =InternalResource.loadString("setOverlappedSpaceSize", "Handle_ObjectHasBeenDisposed", "realspace_resources");
			throw new IllegalStateException(message);
		}
		SceneOverlapDisplayedOptionsNative.jni_SetOverlappedSpaceSize(getHandle(),overlappedSpaceSize);
	}

	public boolean isAllowIconWithTextDisplay()
	{
		if (getHandle() == 0)
		{
			String message =InternalResource.loadString("isAllowIconWithTextDisplay", "Handle_ObjectHasBeenDisposed", "realspace_resources");
			throw new IllegalStateException(message);
		}
		return SceneOverlapDisplayedOptionsNative.jni_IsAllowIconWithTextDisplay(getHandle());
	}

	public void setAllowIconWithTextDisplay(boolean bAllowIconWithTextDisplay)
	{
		if (getHandle() == 0)
		{
			String message =InternalResource.loadString("setAllowIconWithTextDisplay", "Handle_ObjectHasBeenDisposed", "realspace_resources");
			throw new IllegalStateException(message);
		}
		SceneOverlapDisplayedOptionsNative.jni_SetAllowIconWithTextDisplay(getHandle(), bAllowIconWithTextDisplay);
	}
}
