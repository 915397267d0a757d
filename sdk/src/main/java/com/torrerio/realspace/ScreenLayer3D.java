/*
 * Wraps a native screen layer whose entries are geometries addressed by index, each with a string
 * tag and a selection flag. Layer operations first check that the handle is nonzero, and most
 * index-taking ones validate the index against a fresh native count before forwarding to
 * ScreenLayerNative. Add, remove, set, tag, clear, selection and visibility changes then notify
 * the listeners of the matching kind with an event object. Geometries given to add and set are
 * cloned, and the layer gets the clone's handle, while events carry the caller's object.
 * Visibility is cached in a field so setVisible can skip a value that has not changed.
 */
package com.torrerio.realspace;

import com.torrerio.data.Geometry;

import java.util.Vector;

/**
 * ScreenLayer3D 屏幕图层
 */
public class ScreenLayer3D extends InternalHandle {

	/**
	 * Scene control handle supplied at construction; it is used only in setSelected, which passes
	 * it to native alongside the layer handle.
	 */
	private long sceneControlHandle = 0;
	/**
	 * Each listener list is created by the first registration of its kind, so it stays null until
	 * then, and the fire methods test for null. Transient keeps these lists out of Java
	 * serialization. The raw Vector does not record its element type, so the trailing comment
	 * names the listener interface that its fire method casts to.
	 */
	transient Vector addedListeners;  // ScreenLayer3DAddedListener
	transient Vector removedListeners; // ScreenLayer3DRemovedListener
	transient Vector clearedListeners; // ScreenLayer3DClearedListener
	transient Vector geometryChangedListeners; // ScreenLayer3DGeometryChangedListener
	transient Vector tagChangedListeners; // ScreenLayer3DTagChangedListener
	transient Vector selectedIndexChangedListeners; // ScreenLayer3DSelectedIndexChangedListener
	transient Vector visibleChangedListeners; // ScreenLayer3DVisibleChangedListener
	
	/**
	 * Seeded from native in the constructor and refreshed by isVisible; setVisible compares
	 * against it to decide whether to call native and fire an event.
	 */
	private boolean visible;

	/**
	 * Package-private: the layer wraps a native object handed in by its creator and neither
	 * creates nor deletes it here. Reading visibility at once primes the cache that setVisible
	 * relies on.
	 */
	ScreenLayer3D(long handle, long sceneControlHandle)
	{
		setHandle(handle);
		this.sceneControlHandle = sceneControlHandle;
		visible = ScreenLayerNative.jni_IsVisible(getHandle());
	}

	/**
	 * 获取屏幕图层中几何对象的个数
	 * @return  屏幕图层中几何对象的个数
	 */
	public int getCount()
	{
		// Layer operations start with this check: a zero handle, as left by clearHandle, gives
		// IllegalStateException with a localized message before any native call.
		if (getHandle() == 0)
		{
			String message =InternalResource.loadString("getCount()", "Handle_ObjectHasBeenDisposed", "realspace_resources");
			throw new IllegalStateException(message);
		}
		return ScreenLayerNative.jni_GetCount(getHandle());
	}
	/**
	 * 获取屏幕图层是否可见
	 * @return 如果为True表示可见，否则为False
	 */
	public boolean isVisible()
	{
		if (getHandle() == 0)
		{
			String message =InternalResource.loadString("isVisible()", "Handle_ObjectHasBeenDisposed", "realspace_resources");
			throw new IllegalStateException(message);
		}
		// Refreshes the cache on every read, so a later setVisible compares with what native last
		// reported.
		visible = ScreenLayerNative.jni_IsVisible(getHandle());
		return visible;
	}
	/**
	 * 设置屏幕图层是否可见
	 * @param isVisible 如果为True表示可见，否则为False
	 */
	public void setVisible(boolean isVisible) 
	{
		if (getHandle() == 0)
		{
			String message =InternalResource.loadString("setVisible(Boolean isVisible)", "Handle_ObjectHasBeenDisposed", "realspace_resources");
			throw new IllegalStateException(message);
		}
		// Example: with the cache true, setVisible(true) makes no native call and fires no event;
		// setVisible(false) calls native, stores false, then notifies visible-changed listeners
		// with false.
		if (isVisible != visible)
		{
			ScreenLayerNative.jni_SetVisible(getHandle(), isVisible);
			visible = isVisible;
			
			fireScreenLayer3DVisibleChanged(new ScreenLayer3DVisibleChangedEvent(this, isVisible));
		}
	}
	/**
	 * 添加图标
	 * @param geometry	添加的目标几何对象
	 * @param tag	目标几何对象的属性
	 * @param isLocationFixed	在场景缩放的时候是否固定在场景中的位置
	 * @param isSizeFixed	图标相对于场景的大小设置，场景变化时是否变化
	 * @return  目标几何对象在屏幕图层中的索引
	 */
	int add(com.torrerio.data.Geometry geometry, String tag, boolean isLocationFixed,boolean isSizeFixed)
	{
		if (getHandle() == 0)
		{
			String message =InternalResource.loadString("add(Geometry geometry, String tag, boolean isLocationFixed,boolean isSizeFixed)", "Handle_ObjectHasBeenDisposed", "realspace_resources");
			throw new IllegalStateException(message);
		}
		if (geometry == null)
		{
			String message =InternalResource.loadString("geometry", "Global_ArgumentNull", "realspace_resources");
			throw new IllegalArgumentException(message);
		}
		
		// A non-null geometry whose native handle is already zero is rejected as disposed.
		if (InternalHandle.getHandle(geometry) == 0)
		{
			String message =InternalResource.loadString("geometry", "GlobalArgument_ObjectHasBeenDisposed", "realspace_resources");
			throw new IllegalArgumentException(message);
		}
			
		// A null tag is stored as the empty string, and the added event then carries that empty
		// string.
		if (tag == null)
		{
			tag = "";
		}
		// The layer is given the clone's native handle rather than the caller's, and the clone is
		// marked non-disposable before that handoff.
		Geometry geometryCopy = geometry.clone();
		InternalHandleDisposable.setIsDisposable(geometryCopy, false);
		long handle = InternalHandle.getHandle(geometryCopy);

		int index = ScreenLayerNative.jni_Add(getHandle(), handle, tag, isLocationFixed,isSizeFixed);
		// Native returns -1 when nothing was added; then no event fires and -1 goes back to the
		// caller. Otherwise listeners receive the caller's original geometry, not the clone.
		if (index != -1)
		{
			fireScreenLayer3DAdded(new ScreenLayer3DAddedEvent(this, index, geometry, tag));
		}

		// Both Java objects are used here, after the native call and the event, so they stay
		// referenced until that work has finished.
		InternalHandleDisposable.makeSureNativeObjectLive(geometry);
		InternalHandleDisposable.makeSureNativeObjectLive(geometryCopy);
		return index;
	}
	/**
	 * 添加符号点
	 * @param geometry	添加的目标几何对象
	 * @param tag	目标几何对象的属性
	 * @return  目标几何对象在屏幕图层中的索引
	 */
	public int add(Geometry geometry, String tag)
	{
		// Public form: the position is not fixed and the size is fixed.
		return add(geometry, tag, false,true);
	}
	/**
	 * 删除屏幕图层指定索引的几何对象
	 * @param index 待删除的几何对象的索引
	 * @return 如果删除成功，则返回 true，否则返回 false
	 */
	public boolean remove(int index)
	{
		if (getHandle() == 0)
		{
			String message =InternalResource.loadString("remove(int index)", "Handle_ObjectHasBeenDisposed", "realspace_resources");
			throw new IllegalStateException(message);
		}

		// The count comes from native at each check. With 3 objects, indices 0 to 2 pass, while -1
		// or 3 throw IndexOutOfBoundsException.
		if (index < 0 || index >= getCount())
		{
			String message =InternalResource.loadString("index", "Global_IndexOutOfBounds", "realspace_resources");
			throw new IndexOutOfBoundsException(message);
		}

		// The removed event fires only when native reports success, and the same flag is returned.
		boolean removed = ScreenLayerNative.jni_Remove(getHandle(), index);
		if (removed)
		{
			fireScreenLayer3DRemoved(new ScreenLayer3DRemovedEvent(this, index));
		}
		return removed;
	}
	/**
	 * 获取屏幕图层指定索引的几何对象
	 * @param index 指定的索引值
	 * @return	指定索引的几何对象
	 */
	public Geometry get(int index)
	{
		if (getHandle() == 0)
		{
			String message =InternalResource.loadString("get(int index)", "Handle_ObjectHasBeenDisposed", "realspace_resources");
			throw new IllegalStateException(message);
		}

		if (index < 0 || index >= getCount())
		{
			String message =InternalResource.loadString("index", "Global_IndexOutOfBounds", "realspace_resources");
			throw new IndexOutOfBoundsException(message);
		}

		Geometry geometry = null;
		long jni_Get = ScreenLayerNative.jni_Get(getHandle(), index);
		// A zero native handle gives null instead of a wrapper. Otherwise a new wrapper is built
		// over that handle and marked disposable, unlike the clones that add and set hand to the
		// layer.
		if (jni_Get != 0)
		{
			geometry = InternalGeometry.createInstance(jni_Get);
			InternalHandleDisposable.setIsDisposable(geometry, true);
		}

		return geometry;
	}
	/**
	 * 更新屏幕图层指定索引的几何对象
	 * @param index	待更新的几何对象的索引值
	 * @param geometry	新的几何对象
	 * @return 如果替换成功，则返回 true，否则返回 false
	 */
	public boolean set(int index, Geometry geometry)
	{
		if (getHandle() == 0)
		{
			String message =InternalResource.loadString("set(int index, Geometry geometry)", "Handle_ObjectHasBeenDisposed", "realspace_resources");
			throw new IllegalStateException(message);
		}

		if (index < 0 || index >= getCount())
		{
			String message =InternalResource.loadString("index", "Global_IndexOutOfBounds", "realspace_resources");
			throw new IndexOutOfBoundsException(message);
		}

		if (geometry == null)
		{
			String message =InternalResource.loadString("geometry", "Global_ArgumentNull", "realspace_resources");
			throw new IllegalArgumentException(message);
		}
		if (InternalHandle.getHandle(geometry) == 0)
		{
			String message =InternalResource.loadString("geometry", "Handle_ObjectHasBeenDisposed", "realspace_resources");
			throw new IllegalArgumentException(message);
		}

		// Same handoff as add: the layer receives the non-disposable clone's handle.
		Geometry geometryCopy = geometry.clone();
		InternalHandleDisposable.setIsDisposable(geometryCopy, false);
		long handle = InternalHandle.getHandle(geometryCopy);

		// The result of the native call is not examined: once the checks pass, the
		// geometry-changed event fires with the caller's geometry and true is returned.
		ScreenLayerNative.jni_Set(getHandle(), index, handle);
		fireScreenLayer3DGeometryChanged(new ScreenLayer3DGeometryChangedEvent(this, index, geometry));

		// Keeps both objects referenced until after the native call and the event, as in add.
		InternalHandleDisposable.makeSureNativeObjectLive(geometry);
		InternalHandleDisposable.makeSureNativeObjectLive(geometryCopy);
		return true;
	}
	/**
	 * 获取图层的指定索引的几何对象的属性信息
	 * @param index 指定的几何对象的索引
	 * @return 指定的几何对象的属性信息
	 */
	public String getTag(int index)
	{
		if (getHandle() == 0)
		{
			String message =InternalResource.loadString("getTag(int index)", "Handle_ObjectHasBeenDisposed", "realspace_resources");
			throw new IllegalStateException(message);
		}

		if (index < 0 || index >= getCount())
		{
			String message =InternalResource.loadString("index", "Global_IndexOutOfBounds", "realspace_resources");
			throw new IndexOutOfBoundsException(message);
		}

		return ScreenLayerNative.jni_GetTag(getHandle(), index);
	}
	/**
	 * 设置图层的指定索引的几何对象的属性
	 * @param index 指定的几何对象的索引
	 * @param tag 指定的属性信息
	 * @return 如果设置成功，则返回 true，否则返回 false
	 */
	public boolean setTag(int index, String tag)
	{
		if (getHandle() == 0)
		{
			String message =InternalResource.loadString("setTag(int index, String tag)", "Handle_ObjectHasBeenDisposed", "realspace_resources");
			throw new IllegalStateException(message);
		}

		if (index < 0 || index >= getCount())
		{
			String message =InternalResource.loadString("index", "Global_IndexOutOfBounds", "realspace_resources");
			throw new IndexOutOfBoundsException(message);
		}

		// Null is normalized to the empty string, which is also what the tag event carries.
		if (tag == null)
		{
			tag = "";
		}

		// Like set, this fires its event and returns true whenever the checks pass.
		ScreenLayerNative.jni_SetTag(getHandle(), index, tag);
		fireScreenLayer3DTagChanged(new ScreenLayer3DTagChangedEvent(this, index, tag));
		return true;
	}
	/**
	 * 删除屏幕图层中所有的几何对象
	 */
	public void clear()
	{
		if (getHandle() == 0)
		{
			String message =InternalResource.loadString("clear()", "Handle_ObjectHasBeenDisposed", "realspace_resources");
			throw new IllegalStateException(message);
		}

		// Listeners get a single cleared event, with no removed event for each index.
		ScreenLayerNative.jni_Clear(getHandle());
		fireScreenLayer3DCleared(new ScreenLayer3DClearedEvent(this));
	}
	/**
	 * 获取图层中几何对象水平方向坐标单位
	 * @return 图层中几何对象水平方向坐标单位
	 */
	public ScreenCoordinateUnit getXUnit()
	{
		if (getHandle() == 0)
		{
			String message =InternalResource.loadString("getXUnit()", "Handle_ObjectHasBeenDisposed", "realspace_resources");
			throw new IllegalStateException(message);
		}

		// Native gives an integer that Enum.parse maps to the ScreenCoordinateUnit constant with
		// that value.
		int jni_GetXUnit = ScreenLayerNative.jni_GetXUnit(getHandle());
		return (ScreenCoordinateUnit) com.torrerio.data.Enum.parse(ScreenCoordinateUnit.class, jni_GetXUnit);
	}
	/**
	 * 获取图层中几何对象竖直方向坐标单位
	 * @return 图层中几何对象竖直方向坐标单位
	 */
	public ScreenCoordinateUnit getYUnit()
	{
		if (getHandle() == 0)
		{
			String message =InternalResource.loadString("getYUnit()", "Handle_ObjectHasBeenDisposed", "realspace_resources");
			throw new IllegalStateException(message);
		}

		int jni_GetYUnit = ScreenLayerNative.jni_GetYUnit(getHandle());
		return (ScreenCoordinateUnit) com.torrerio.data.Enum.parse(ScreenCoordinateUnit.class, jni_GetYUnit);
	}
	/**
	 *设置屏幕图层水平方向坐标单位
	 * @param unit 屏幕图层水平方向坐标单位
	 */
	public void setXUnit(ScreenCoordinateUnit unit)
	{
		if (getHandle() == 0)
		{
			String message =InternalResource.loadString("setXUnit(ScreenCoordinateUnit unit)", "Handle_ObjectHasBeenDisposed", "realspace_resources");
			throw new IllegalStateException(message);
		}

		// A null unit throws NullPointerException at unit.value() after the handle check.
		ScreenLayerNative.jni_SetXUnit(getHandle(), unit.value());
	}
	/**
	 * 设置屏幕图层竖直方向坐标单位
	 * @param unit  屏幕图层竖直方向坐标单位
	 */
	public void setYUnit(ScreenCoordinateUnit unit)
	{
		if (getHandle() == 0)
		{
			String message =InternalResource.loadString("setYUnit(ScreenCoordinateUnit unit)", "Handle_ObjectHasBeenDisposed", "realspace_resources");
			throw new IllegalStateException(message);
		}

		ScreenLayerNative.jni_SetYUnit(getHandle(), unit.value());
	}
	/**
	 * 判断图层中指定索引的几何对象是否被选中
	 * @param index 指定的几何对象的索引
	 * @return 如果被选中，则返回 true，否则返回 false
	 */
	public boolean isSelected(int index)
	{
		if (getHandle() == 0)
		{
			String message =InternalResource.loadString("isSelected(int index)", "Handle_ObjectHasBeenDisposed", "realspace_resources");
			throw new IllegalStateException(message);
		}

		if (index < 0|| index >= getCount())
		{
			String message =InternalResource.loadString("index", "Global_IndexOutOfBounds", "realspace_resources");
			throw new IndexOutOfBoundsException(message);
		}

		return ScreenLayerNative.jni_IsSelected(getHandle(), index);
	}
	/**
	 * 选中或取消选中图层中指定索引的几何对象
	 * @param index 指定的几何对象的索引
	 * @param isSelected  为 true 表示选中，为 false 表示取消选中
	 */
	public void setSelected(int index, boolean isSelected)
	{
		if (getHandle() == 0)
		{
			String message =InternalResource.loadString("isSelected(int index)", "Handle_ObjectHasBeenDisposed", "realspace_resources");
			throw new IllegalStateException(message);
		}

		if (index < 0 || index >= getCount())
		{
			String message =InternalResource.loadString("index", "Global_IndexOutOfBounds", "realspace_resources");
			throw new IndexOutOfBoundsException(message);
		}

		// Native receives the scene control handle from construction together with the index. The
		// event carries the requested flag whether or not the selection state actually changed.
		ScreenLayerNative.jni_SetSelected(getHandle(), sceneControlHandle,index, isSelected);
		fireScreenLayer3DSelectedIndexChanged(new ScreenLayer3DSelectedIndexChangedEvent(this, index, isSelected));
	}
	
	void setEditable(boolean editable){
		// Forwards the flag straight to native and fires no event.
		ScreenLayerNative.jni_SetEditable(getHandle(), editable);
	}

	protected void clearHandle() {
		// Only zeroes the Java-side handle, leaving the native layer untouched; after this, every
		// handle-checked method throws IllegalStateException.
		setHandle(0);
	}

	/// 添加事件
	public synchronized void addScreenLayer3DAddedListener(ScreenLayer3DAddedListener listener) {
		// Synchronized on the layer. The contains test below has an empty body, so a listener
		// added twice is stored twice and called twice for each event.
		if (addedListeners == null) {
			addedListeners = new Vector();
		}
		if (addedListeners.contains(listener)) {}
		addedListeners.add(listener);
	}

	public synchronized void removeScreenLayer3DAddedListener(ScreenLayer3DAddedListener listener) {
		// Vector.remove drops only the first occurrence, so a listener registered twice needs two
		// removals.
		if (addedListeners != null && addedListeners.contains(listener)) {
			addedListeners.remove(listener);
		}
	}

	/**
	 * Not synchronized. It reads the size once and calls the listeners on the caller's thread in
	 * registration order, all with the same event object. Nothing happens if no listener of this
	 * kind was ever registered.
	 */
	protected void fireScreenLayer3DAdded(ScreenLayer3DAddedEvent event) {
		if (addedListeners != null) {
			Vector listeners = addedListeners;
			int count = addedListeners.size();
			for (int i = 0; i < count; i++) {
				((ScreenLayer3DAddedListener) listeners.elementAt(i)).screenLayer3DAdded(event);
			}
		}
	}

	/// 删除事件
	public synchronized void addScreenLayer3DRemovedListener(ScreenLayer3DRemovedListener listener) {
		// Same lazy creation and duplicate handling as the added-listener registration.
		if (removedListeners == null) {
			removedListeners = new Vector();
		}
		if (removedListeners.contains(listener)) {}
		removedListeners.add(listener);
	}

	public synchronized void removeScreenLayer3DRemovedListener(ScreenLayer3DRemovedListener listener) {
		if (removedListeners != null && removedListeners.contains(listener)) {
			removedListeners.remove(listener);
		}

	}

	protected void fireScreenLayer3DRemoved(ScreenLayer3DRemovedEvent event) {
		// Same dispatch as fireScreenLayer3DAdded, fed only by a successful remove.
		if (removedListeners != null) {
			Vector listeners = removedListeners;
			int count = removedListeners.size();
			for (int i = 0; i < count; i++) {
				((ScreenLayer3DRemovedListener) listeners.elementAt(i)).screenLayer3DRemoved(event);
			}
		}
	}
	
	/// 清除事件
	public synchronized void addScreenLayer3DClearedListener(ScreenLayer3DClearedListener listener) {
		// Same lazy creation and duplicate handling as the added-listener registration.
		if (clearedListeners == null) {
			clearedListeners = new Vector();
		}
		if (clearedListeners.contains(listener)) {}
		clearedListeners.add(listener);
	}

	public synchronized void removeScreenLayer3DClearedListener(ScreenLayer3DClearedListener listener) {
		if (clearedListeners != null && clearedListeners.contains(listener)) {
			clearedListeners.remove(listener);
		}
	}

	protected void fireScreenLayer3DCleared(ScreenLayer3DClearedEvent event) {
		if (clearedListeners != null) {
			Vector listeners = clearedListeners;
			int count = clearedListeners.size();
			for (int i = 0; i < count; i++) {
				((ScreenLayer3DClearedListener) listeners.elementAt(i)).screenLayer3DCleared(event);
			}
		}
	}

	/// 几何对象改变事件
	public synchronized void addScreenLayer3DGeometryChangedListener(ScreenLayer3DGeometryChangedListener listener) {
		// Same lazy creation and duplicate handling; the fire method below serves set.
		if (geometryChangedListeners == null) {
			geometryChangedListeners = new Vector();
		}
		if (geometryChangedListeners.contains(listener)) {}
		geometryChangedListeners.add(listener);
	}

	public synchronized void removeScreenLayer3DGeometryChangedListener(ScreenLayer3DGeometryChangedListener listener) {
		if (geometryChangedListeners != null && geometryChangedListeners.contains(listener)) {
			geometryChangedListeners.remove(listener);
		}
	}

	protected void fireScreenLayer3DGeometryChanged(ScreenLayer3DGeometryChangedEvent event) {
		if (geometryChangedListeners != null) {
			Vector listeners = geometryChangedListeners;
			int count = geometryChangedListeners.size();
			for (int i = 0; i < count; i++) {
				((ScreenLayer3DGeometryChangedListener) listeners.elementAt(i)).screenLayer3DGeometryChanged(event);
			}
		}
	}

	/// 属性改变事件
	public synchronized void addScreenLayer3DTagChangedListener(ScreenLayer3DTagChangedListener listener) {
		// Same lazy creation and duplicate handling; the fire method below serves setTag.
		if (tagChangedListeners == null) {
			tagChangedListeners = new Vector();
		}
		if (tagChangedListeners.contains(listener)) {}
		tagChangedListeners.add(listener);
	}

	public synchronized void removeScreenLayer3DTagChangedListener(ScreenLayer3DTagChangedListener listener) {
		if (tagChangedListeners != null && tagChangedListeners.contains(listener)) {
			tagChangedListeners.remove(listener);
		}
	}

	protected void fireScreenLayer3DTagChanged(ScreenLayer3DTagChangedEvent event) {
		if (tagChangedListeners != null) {
			Vector listeners = tagChangedListeners;
			int count = tagChangedListeners.size();
			for (int i = 0; i < count; i++) {
				((ScreenLayer3DTagChangedListener) listeners.elementAt(i)).screenLayer3DTagChanged(event);
			}
		}
	}

	/// 被选中的对象的索引改变事件
	public synchronized void addScreenLayer3DSelectedIndexChangedListener(ScreenLayer3DSelectedIndexChangedListener listener) {
		// Same lazy creation and duplicate handling; the fire method below serves setSelected.
		if (selectedIndexChangedListeners == null) {
			selectedIndexChangedListeners = new Vector();
		}
		if (selectedIndexChangedListeners.contains(listener)) {}
		selectedIndexChangedListeners.add(listener);
	}

	public synchronized void removeScreenLayer3DSelectedIndexChangedListener(ScreenLayer3DSelectedIndexChangedListener listener) {
		if (selectedIndexChangedListeners != null && selectedIndexChangedListeners.contains(listener)) {
			selectedIndexChangedListeners.remove(listener);
		}
	}

	protected void fireScreenLayer3DSelectedIndexChanged(ScreenLayer3DSelectedIndexChangedEvent event) {
		if (selectedIndexChangedListeners != null) {
			Vector listeners = selectedIndexChangedListeners;
			int count = selectedIndexChangedListeners.size();
			for (int i = 0; i < count; i++) {
				((ScreenLayer3DSelectedIndexChangedListener) listeners.elementAt(i)).screenLayer3DSelectedIndexChanged(event);
			}
		}
	}
	
	/// 可见性改变事件
	public synchronized void addScreenLayer3DVisibleChangedListeners(ScreenLayer3DVisibleChangedListener listener)
	{
		if (visibleChangedListeners == null)
		{
			visibleChangedListeners = new Vector();
		}
		// Unlike the other registration methods, this one skips a listener that is already
		// present, so each visible-changed listener is called once per change.
		if(!visibleChangedListeners.contains(listener))
		{
			visibleChangedListeners.add(listener);
		}
	}
	/**
	 * 
	 * @param listener 事件响应回调函数
	 */
	public synchronized void removeScreenLayer3DVisibleChangedListeners(ScreenLayer3DVisibleChangedListener listener)
	{
		if (visibleChangedListeners != null && visibleChangedListeners.contains(listener))
		{
			visibleChangedListeners.remove(listener);
		}
	}
	/**
	 * Runs only from setVisible, and only when the requested value differs from the cache.
	 */
	protected void fireScreenLayer3DVisibleChanged(ScreenLayer3DVisibleChangedEvent event)
	{
		if (visibleChangedListeners != null)
		{
			Vector listeners = visibleChangedListeners;
			int count = listeners.size();
			for (int i = 0; i < count; i++)
			{
				((ScreenLayer3DVisibleChangedListener)listeners.elementAt(i)).visibleChanged(event);
			}
		}
	}

	public void setObjsVisibleInViewport(int[] objsVisible, boolean visible,short viewPortIndex)
	{
		if (getHandle() == 0)
		{
			String message =InternalResource.loadString("setObjsVisibleInViewport()", "Handle_ObjectHasBeenDisposed", "realspace_resources");
			throw new IllegalStateException(message);
		}

		// The array, flag and viewport index go to native unchanged; no index checks are done and
		// no event fires on the Java side.
		ScreenLayerNative.jni_SetObjsVisibleInViewport(getHandle(),objsVisible,visible,viewPortIndex);
	}

	public boolean getObjsVisibleInViewport(int objIndex,short viewPortIndex)
	{
		if (getHandle() == 0)
		{
			String message =InternalResource.loadString("getObjsVisibleInViewport()", "Handle_ObjectHasBeenDisposed", "realspace_resources");
			throw new IllegalStateException(message);
		}

		// Only the handle is checked; objIndex and viewPortIndex go to native as given.
		return ScreenLayerNative.jni_GetObjsVisibleInViewport(getHandle(),objIndex,viewPortIndex);
	}

}
