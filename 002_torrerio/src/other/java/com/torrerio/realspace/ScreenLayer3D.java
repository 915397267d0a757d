/*
 * Wraps a native screen layer handle as an indexed list of geometries, each with a tag and a
 * selection state, plus the layer's visibility and its X and Y coordinate units. Each public
 * operation first checks that the handle is non-zero. Item operations then check the index against
 * the count fetched from native. The call is then forwarded to ScreenLayerNative. Changes to
 * items, tags, selection and visibility are announced through seven lazily created listener lists,
 * one per event kind. Listeners are called on the calling thread before the changing method
 * returns.
 */
package com.torrerio.realspace;

import com.torrerio.data.Geometry;

import java.util.Vector;

public class ScreenLayer3D extends InternalHandle {

	/**
	 * Handle of the owning object, given at construction; only setSelected passes it on to the
	 * native layer.
	 */
	private long ownerHandle = 0;
	/**
	 * Visibility as last known on the Java side. It is read from native in the constructor and in
	 * isVisible and written by setVisible, which compares against it to decide whether anything
	 * changes.
	 */
	private boolean visible;

	/**
	 * Package-private, so a layer is built around an existing native handle; the initial
	 * visibility is read at once so the cached flag starts in step with the native state.
	 */
	ScreenLayer3D(long handle, long ownerHandle) {
		setHandle(handle);
		this.ownerHandle = ownerHandle;
		this.visible = ScreenLayerNative.jni_IsVisible(getHandle());
	}

	/**
	 * Asked of native on every call. Every index check below bounds against this value, so valid
	 * indexes run from 0 to count - 1 and an empty layer rejects every index.
	 */
	public int getCount() {
		// A zero handle means clearHandle has run; each public operation starts with this test and
		// throws IllegalStateException with a message loaded from the realspace_resources bundle.
		if (getHandle() == 0) {
			String message = InternalResource.loadString("getCount()", "Handle_ObjectHasBeenDisposed",
					"realspace_resources");
			throw new IllegalStateException(message);
		}

		return ScreenLayerNative.jni_GetCount(getHandle());
	}

	public boolean isVisible() {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("isVisible()", "Handle_ObjectHasBeenDisposed",
					"realspace_resources");
			throw new IllegalStateException(message);
		}
		// Refreshes the cached flag so that a later setVisible compares against the current native
		// state.
		visible = ScreenLayerNative.jni_IsVisible(getHandle());
		return visible;
	}

	public void setVisible(boolean isVisible) {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("setVisible(Boolean isVisible)",
					"Handle_ObjectHasBeenDisposed", "realspace_resources");
			throw new IllegalStateException(message);
		}
		// Only a real change against the cached flag reaches native and fires the event; e.g. with
		// visible already true, setVisible(true) does nothing and notifies no listener.
		if (isVisible != visible) {
			ScreenLayerNative.jni_SetVisible(getHandle(), isVisible);
			visible = isVisible;
			fireScreenLayer3DVisibleChanged(new ScreenLayer3DVisibleChangedEvent(ScreenLayer3D.this, isVisible));
		}
	}

	/**
	 * Shared by the public two-argument add. Returns the native id of the new item, or -1 when the
	 * native add fails, and throws IllegalArgumentException for a null or disposed geometry.
	 */
	int add(Geometry geometry, String tag, boolean isLocationFixed, boolean isSizeFixed) {
		if (getHandle() == 0) {
			String message = InternalResource.loadString(
					"add(Geometry geometry, String tag, boolean isLocationFixed,boolean isSizeFixed)",
					"Handle_ObjectHasBeenDisposed", "realspace_resources");
			throw new IllegalStateException(message);
		}

		if (geometry == null) {
			String message = InternalResource.loadString("geometry", "Global_ArgumentNull",
					"realspace_resources");
			throw new IllegalArgumentException(message);
		}

		if (InternalHandle.getHandle(geometry) == 0) {
			String message = InternalResource.loadString("geometry", "GlobalArgument_ObjectHasBeenDisposed",
					"realspace_resources");
			throw new IllegalArgumentException(message);
		}

		// A null tag is stored as an empty string, so native never receives null and listeners see
		// "" rather than null.
		if (tag == null) {
			tag = "";
		}

		// The layer gets the handle of a clone, not of the caller's geometry; the clone is flagged
		// with setIsDisposable(false) before its handle is passed, while the event below still
		// carries the caller's original object.
		Geometry m_geometry = geometry.clone();
		InternalHandleDisposable.setIsDisposable(m_geometry, false);
		int id = ScreenLayerNative.jni_Add(getHandle(), InternalHandle.getHandle(m_geometry), tag, isLocationFixed,isSizeFixed);
		// -1 is the native failure value: no event is fired and -1 is handed back to the caller.
		if (id != -1) {
			fireScreenLayer3DAdded(new ScreenLayer3DAddedEvent(this, id, geometry, tag));
		}
		return id;
	}

	/**
	 * Defaults isLocationFixed to false and isSizeFixed to true.
	 */
	public int add(Geometry geometry, String tag) {
		return add(geometry, tag, false, true);
	}

	public boolean remove(int index) {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("remove(int index)", "Handle_ObjectHasBeenDisposed",
					"realspace_resources");
			throw new IllegalStateException(message);
		}

		// The count is fetched fresh, so this reflects earlier removals; e.g. with 3 items,
		// indexes 0 to 2 pass and 3 or -1 throws IndexOutOfBoundsException.
		if (index < 0 || index >= getCount()) {
			String message = InternalResource.loadString("index", "Global_IndexOutOfBounds",
					"realspace_resources");
			throw new IndexOutOfBoundsException(message);
		}

		boolean result = ScreenLayerNative.jni_Remove(getHandle(), index);
		// Listeners hear of the removal only when native reports success, and that boolean is
		// returned unchanged.
		if (result) {
			fireScreenLayer3DRemoved(new ScreenLayer3DRemovedEvent(this, index));
		}
		return result;
	}

	/**
	 * Each call wraps the native geometry handle in a new Geometry object, so two calls for the
	 * same index give two distinct wrappers; null comes back when native yields a zero handle.
	 */
	public Geometry get(int index) {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("get(int index)", "Handle_ObjectHasBeenDisposed",
					"realspace_resources");
			throw new IllegalStateException(message);
		}

		if (index < 0 || index >= getCount()) {
			String message = InternalResource.loadString("index", "Global_IndexOutOfBounds",
					"realspace_resources");
			throw new IndexOutOfBoundsException(message);
		}

		Geometry result = null;
		long hGeometry = ScreenLayerNative.jni_Get(getHandle(), index);
		if (hGeometry != 0) {
			result = InternalGeometry.createInstance(hGeometry);
			// Unlike the clones handed to the layer in add and set, the returned wrapper is
			// flagged disposable.
			InternalHandleDisposable.setIsDisposable(result, true);
		}
		return result;
	}

	/**
	 * Stores a clone of the argument at index. Once all checks pass it returns true and fires the
	 * event, and the event carries the caller's geometry rather than the clone.
	 */
	public boolean set(int index, Geometry geometry) {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("set(int index, Geometry geometry)",
					"Handle_ObjectHasBeenDisposed", "realspace_resources");
			throw new IllegalStateException(message);
		}

		if (index < 0 || index >= getCount()) {
			String message = InternalResource.loadString("index", "Global_IndexOutOfBounds",
					"realspace_resources");
			throw new IndexOutOfBoundsException(message);
		}

		if (geometry == null) {
			String message = InternalResource.loadString("geometry", "Global_ArgumentNull",
					"realspace_resources");
			throw new IllegalArgumentException(message);
		}

		if (InternalHandle.getHandle(geometry) == 0) {
			String message = InternalResource.loadString("geometry", "Handle_ObjectHasBeenDisposed",
					"realspace_resources");
			throw new IllegalArgumentException(message);

		}
		Geometry m_geometry = geometry.clone();
		InternalHandleDisposable.setIsDisposable(m_geometry, false);
		ScreenLayerNative.jni_Set(getHandle(), index, InternalHandle.getHandle(m_geometry));
		fireScreenLayer3DGeometryChanged(new ScreenLayer3DGeometryChangedEvent(ScreenLayer3D.this, index, geometry));
		return true;
	}

	/**
	 * The tag is read straight from native on each call.
	 */
	public String getTag(int index) {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("getTag(int index)",
					"Handle_ObjectHasBeenDisposed", "realspace_resources");
			throw new IllegalStateException(message);
		}

		if (index < 0 || index >= getCount()) {
			String message = InternalResource.loadString("index", "Global_IndexOutOfBounds",
					"realspace_resources");
			throw new IndexOutOfBoundsException(message);
		}

		return ScreenLayerNative.jni_GetTag(getHandle(), index);
	}

	/**
	 * A null tag becomes an empty string. After the native call the event is fired and true is
	 * returned whenever the checks pass.
	 */
	public boolean setTag(int index, String tag) {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("setTag(int index, String tag)",
					"Handle_ObjectHasBeenDisposed", "realspace_resources");
			throw new IllegalStateException(message);
		}

		if (index < 0 || index >= getCount()) {
			String message = InternalResource.loadString("index", "Global_IndexOutOfBounds",
					"realspace_resources");
			throw new IndexOutOfBoundsException(message);
		}

		if (tag == null) {
			tag = "";
		}

		ScreenLayerNative.jni_SetTag(getHandle(), index, tag);
		fireScreenLayer3DTagChanged(new ScreenLayer3DTagChangedEvent(this, index, tag));
		return true;
	}

	/**
	 * The cleared event follows every native clear, even when the layer was already empty.
	 */
	public void clear() {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("clear()", "Handle_ObjectHasBeenDisposed",
					"realspace_resources");
			throw new IllegalStateException(message);
		}
		ScreenLayerNative.jni_Clear(getHandle());
		fireScreenLayer3DCleared(new ScreenLayer3DClearedEvent(this));
	}

	/**
	 * Converts the native integer into a ScreenCoordinateUnit through Enum.parse; getYUnit does
	 * the same for the Y axis.
	 */
	public ScreenCoordinateUnit getXUnit() {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("getXUnit()", "Handle_ObjectHasBeenDisposed",
					"realspace_resources");
			throw new IllegalStateException(message);
		}

		int result = ScreenLayerNative.jni_GetXUnit(getHandle());
		return (ScreenCoordinateUnit) com.torrerio.data.Enum.parse(ScreenCoordinateUnit.class, result);

	}

	public ScreenCoordinateUnit getYUnit() {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("getYUnit()", "Handle_ObjectHasBeenDisposed",
					"realspace_resources");
			throw new IllegalStateException(message);
		}
		int result = ScreenLayerNative.jni_GetYUnit(getHandle());
		return (ScreenCoordinateUnit) com.torrerio.data.Enum.parse(ScreenCoordinateUnit.class, result);
	}

	/**
	 * Sends unit.value() to native, so a null unit throws NullPointerException there; unit changes
	 * fire no event.
	 */
	public void setXUnit(ScreenCoordinateUnit unit) {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("setXUnit(ScreenCoordinateUnit unit)",
					"Handle_ObjectHasBeenDisposed", "realspace_resources");
			throw new IllegalStateException(message);
		}
		ScreenLayerNative.jni_SetXUnit(getHandle(), unit.value());
	}

	public void setYUnit(ScreenCoordinateUnit unit) {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("setYUnit(ScreenCoordinateUnit unit)",
					"Handle_ObjectHasBeenDisposed", "realspace_resources");
			throw new IllegalStateException(message);
		}
		ScreenLayerNative.jni_SetYUnit(getHandle(), unit.value());
	}

	/**
	 * Selection state is held natively and read on each call.
	 */
	public boolean isSelected(int index) {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("isSelected(int index)",
					"Handle_ObjectHasBeenDisposed", "realspace_resources");
			throw new IllegalStateException(message);
		}

		if (index < 0 || index >= getCount()) {
			String message = InternalResource.loadString("index", "Global_IndexOutOfBounds",
					"realspace_resources");
			throw new IndexOutOfBoundsException(message);
		}
		return ScreenLayerNative.jni_IsSelected(getHandle(), index);
	}

	public void setSelected(int index, boolean selected) {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("isSelected(int index)",
					"Handle_ObjectHasBeenDisposed", "realspace_resources");
			throw new IllegalStateException(message);
		}
		if (index < 0 || index >= getCount()) {
			String message = InternalResource.loadString("index", "Global_IndexOutOfBounds",
					"realspace_resources");
			throw new IndexOutOfBoundsException(message);
		}
		// Besides the layer handle, native also receives the owner handle here. The event then
		// follows every call, whether or not the selection state actually changed.
		ScreenLayerNative.jni_SetSelected(getHandle(), ownerHandle, index, selected);
		fireScreenLayer3DSelectedIndexChanged(new ScreenLayer3DSelectedIndexChangedEvent(this, index, selected));
	}

	/**
	 * Package-private; forwards the flag to native and fires no event.
	 */
	void setEditable(boolean editable) {
		ScreenLayerNative.jni_SetEditable(getHandle(), editable);
	}

	/**
	 * Zeroes the handle, after which every public operation's handle test throws
	 * IllegalStateException.
	 */
	protected void clearHandle() {
		setHandle(0L);
	}

	/**
	 * One listener list per event kind. Each list is transient and stays null until its first
	 * listener is added, and the fire methods skip a null list.
	 */
	transient Vector<ScreenLayer3DAddedListener> m_screenLayer3DAddedListeners;
	transient Vector<ScreenLayer3DRemovedListener> m_screenLayer3DRemovedListeners;
	transient Vector<ScreenLayer3DClearedListener> m_screenLayer3DClearedListeners;
	transient Vector<ScreenLayer3DGeometryChangedListener> m_screenLayer3DGeometryChangedListeners;
	transient Vector<ScreenLayer3DTagChangedListener> m_screenLayer3DTagChangedListeners;
	transient Vector<ScreenLayer3DSelectedIndexChangedListener> m_screenLayer3DSelectedIndexChangedListeners;
	transient Vector<ScreenLayer3DVisibleChangedListener> m_screenLayer3DVisibleChangedListeners;

	/**
	 * Synchronized on this layer, so two threads registering at once cannot both create the list.
	 */
	public synchronized void addScreenLayer3DAddedListener(ScreenLayer3DAddedListener listener) {
		if (m_screenLayer3DAddedListeners == null) {
			m_screenLayer3DAddedListeners = new Vector<ScreenLayer3DAddedListener>();
		}

		if (m_screenLayer3DAddedListeners.contains(listener)) {
			// nothing
		}

		m_screenLayer3DAddedListeners.add(listener);
	}

	/**
	 * Removes the first occurrence of the listener, if the list has been created.
	 */
	public synchronized void removeScreenLayer3DAddedListener(ScreenLayer3DAddedListener listener) {
		if (m_screenLayer3DAddedListeners != null && m_screenLayer3DAddedListeners.contains(listener)) {
			m_screenLayer3DAddedListeners.remove(listener);
		}
	}

	/**
	 * Calls each registered listener in registration order on the calling thread; the count is
	 * read once before the loop.
	 */
	protected void fireScreenLayer3DAdded(ScreenLayer3DAddedEvent Event) {
		if (m_screenLayer3DAddedListeners != null) {
			Vector<ScreenLayer3DAddedListener> listeners = m_screenLayer3DAddedListeners;
			int count = m_screenLayer3DAddedListeners.size();
			for (int i = 0; i < count; i++) {
				listeners.elementAt(i).screenLayer3DAdded(Event);
			}
		}
	}

	public synchronized void addScreenLayer3DRemovedListener(ScreenLayer3DRemovedListener listener) {
		if (m_screenLayer3DRemovedListeners == null) {
			m_screenLayer3DRemovedListeners = new Vector<ScreenLayer3DRemovedListener>();
		}

		if (m_screenLayer3DRemovedListeners.contains(listener)) {
			// nothing
		}

		m_screenLayer3DRemovedListeners.add(listener);
	}

	public synchronized void removeScreenLayer3DRemovedListener(ScreenLayer3DRemovedListener listener) {
		if (m_screenLayer3DRemovedListeners != null && m_screenLayer3DRemovedListeners.contains(listener)) {
			m_screenLayer3DRemovedListeners.remove(listener);
		}
	}

	/**
	 * Same dispatch as for additions, reached only after a removal native confirmed.
	 */
	protected void fireScreenLayer3DRemoved(ScreenLayer3DRemovedEvent Event) {
		if (m_screenLayer3DRemovedListeners != null) {
			Vector<ScreenLayer3DRemovedListener> listeners = m_screenLayer3DRemovedListeners;
			int count = m_screenLayer3DRemovedListeners.size();
			for (int i = 0; i < count; i++) {
				listeners.elementAt(i).screenLayer3DRemoved(Event);
			}
		}
	}

	public synchronized void addScreenLayer3DClearedListener(ScreenLayer3DClearedListener listener) {
		if (m_screenLayer3DClearedListeners == null) {
			m_screenLayer3DClearedListeners = new Vector<ScreenLayer3DClearedListener>();
		}

		if (m_screenLayer3DClearedListeners.contains(listener)) {
			// nothing
		}

		m_screenLayer3DClearedListeners.add(listener);
	}

	public synchronized void removeScreenLayer3DClearedListener(ScreenLayer3DClearedListener listener) {
		if (m_screenLayer3DClearedListeners != null && m_screenLayer3DClearedListeners.contains(listener)) {
			m_screenLayer3DClearedListeners.remove(listener);
		}
	}

	/**
	 * Same dispatch, reached after every clear.
	 */
	protected void fireScreenLayer3DCleared(ScreenLayer3DClearedEvent Event) {
		if (m_screenLayer3DClearedListeners != null) {
			Vector<ScreenLayer3DClearedListener> listeners = m_screenLayer3DClearedListeners;
			int count = m_screenLayer3DClearedListeners.size();
			for (int i = 0; i < count; i++) {
				listeners.elementAt(i).screenLayer3DCleared(Event);
			}
		}
	}

	public synchronized void addScreenLayer3DGeometryChangedListener(ScreenLayer3DGeometryChangedListener listener) {
		if (m_screenLayer3DGeometryChangedListeners == null) {
			m_screenLayer3DGeometryChangedListeners = new Vector<ScreenLayer3DGeometryChangedListener>();
		}

		if (m_screenLayer3DGeometryChangedListeners.contains(listener)) {
			// nothing
		}

		m_screenLayer3DGeometryChangedListeners.add(listener);
	}

	public synchronized void removeScreenLayer3DGeometryChangedListener(ScreenLayer3DGeometryChangedListener listener) {
		if (m_screenLayer3DGeometryChangedListeners != null
				&& m_screenLayer3DGeometryChangedListeners.contains(listener)) {
			m_screenLayer3DGeometryChangedListeners.remove(listener);
		}
	}

	/**
	 * Same dispatch, reached after every successful set.
	 */
	protected void fireScreenLayer3DGeometryChanged(ScreenLayer3DGeometryChangedEvent Event) {
		if (m_screenLayer3DGeometryChangedListeners != null) {
			Vector<ScreenLayer3DGeometryChangedListener> listeners = m_screenLayer3DGeometryChangedListeners;
			int count = m_screenLayer3DGeometryChangedListeners.size();
			for (int i = 0; i < count; i++) {
				listeners.elementAt(i).screenLayer3DGeometryChanged(Event);
			}
		}
	}

	public synchronized void addScreenLayer3DTagChangedListener(ScreenLayer3DTagChangedListener listener) {
		if (m_screenLayer3DTagChangedListeners == null) {
			m_screenLayer3DTagChangedListeners = new Vector<ScreenLayer3DTagChangedListener>();
		}

		if (m_screenLayer3DTagChangedListeners.contains(listener)) {
			// nothing
		}

		m_screenLayer3DTagChangedListeners.add(listener);
	}

	public synchronized void removeScreenLayer3DTagChangedListener(ScreenLayer3DTagChangedListener listener) {
		if (m_screenLayer3DTagChangedListeners != null && m_screenLayer3DTagChangedListeners.contains(listener)) {
			m_screenLayer3DTagChangedListeners.remove(listener);
		}
	}

	/**
	 * Same dispatch, reached after every setTag.
	 */
	protected void fireScreenLayer3DTagChanged(ScreenLayer3DTagChangedEvent Event) {
		if (m_screenLayer3DTagChangedListeners != null) {
			Vector<ScreenLayer3DTagChangedListener> listeners = m_screenLayer3DTagChangedListeners;
			int count = m_screenLayer3DTagChangedListeners.size();
			for (int i = 0; i < count; i++) {
				listeners.elementAt(i).screenLayer3DTagChanged(Event);
			}
		}
	}

	public synchronized void addScreenLayer3DSelectedIndexChangedListener(ScreenLayer3DSelectedIndexChangedListener listener) {
		if (m_screenLayer3DSelectedIndexChangedListeners == null) {
			m_screenLayer3DSelectedIndexChangedListeners = new Vector<ScreenLayer3DSelectedIndexChangedListener>();
		}

		if (m_screenLayer3DSelectedIndexChangedListeners.contains(listener)) {
			// nothing
		}

		m_screenLayer3DSelectedIndexChangedListeners.add(listener);
	}

	public synchronized void removeScreenLayer3DSelectedIndexChangedListener(ScreenLayer3DSelectedIndexChangedListener listener) {
		if (m_screenLayer3DSelectedIndexChangedListeners != null && m_screenLayer3DSelectedIndexChangedListeners.contains(listener)) {
			m_screenLayer3DSelectedIndexChangedListeners.remove(listener);
		}
	}

	/**
	 * Same dispatch, reached after every setSelected.
	 */
	protected void fireScreenLayer3DSelectedIndexChanged(ScreenLayer3DSelectedIndexChangedEvent Event) {
		if (m_screenLayer3DSelectedIndexChangedListeners != null) {
			Vector<ScreenLayer3DSelectedIndexChangedListener> listeners = m_screenLayer3DSelectedIndexChangedListeners;
			int count = m_screenLayer3DSelectedIndexChangedListeners.size();
			for (int i = 0; i < count; i++) {
				listeners.elementAt(i).screenLayer3DSelectedIndexChanged(Event);
			}
		}
	}

	public synchronized void addScreenLayer3DVisibleChangedListeners(ScreenLayer3DVisibleChangedListener listener) {
		if (m_screenLayer3DVisibleChangedListeners == null) {
			m_screenLayer3DVisibleChangedListeners = new Vector<ScreenLayer3DVisibleChangedListener>();
		}

		// A listener already in the list is not added again, so each visibility change reaches it
		// once.
		if (m_screenLayer3DVisibleChangedListeners.contains(listener)) {
			// nothing
		} else {
			m_screenLayer3DVisibleChangedListeners.add(listener);
		}
	}

	public synchronized void removeScreenLayer3DVisibleChangedListeners(ScreenLayer3DVisibleChangedListener listener) {
		if (m_screenLayer3DVisibleChangedListeners != null && m_screenLayer3DVisibleChangedListeners.contains(listener)) {
			m_screenLayer3DVisibleChangedListeners.remove(listener);
		}
	}

	protected void fireScreenLayer3DVisibleChanged(ScreenLayer3DVisibleChangedEvent Event) {
		if (m_screenLayer3DVisibleChangedListeners != null) {
			Vector<ScreenLayer3DVisibleChangedListener> listeners = m_screenLayer3DVisibleChangedListeners;
			int count = m_screenLayer3DVisibleChangedListeners.size();
			for (int i = 0; i < count; i++) {
				// For this list the callback method is visibleChanged.
				listeners.elementAt(i).visibleChanged(Event);
			}
		}
	}


}
