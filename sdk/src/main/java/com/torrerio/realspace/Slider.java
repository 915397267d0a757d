/*
 * Wraps a native slider control placed in a scene and relays its value changes to Java listeners.
 * The constructor creates the native slider, stores its handle and then registers this object with
 * the native side. The static valueChangedCallBack turns a new value into a ValueChangedEvent, and
 * fireValueChanged hands that event to each registered listener in the order they were added.
 * Every other method checks for a nonzero handle and forwards to SliderNative, so the value,
 * texts, visibility and position are read back from native state on each call. Adding and removing
 * listeners is synchronized on the slider, and the listener Vector is created on the first add.
 */
package com.torrerio.realspace;

import java.awt.Point;
import java.util.Vector;

public class Slider extends InternalHandle
{
	private boolean visible = true;

	private boolean textVisible = true;
	/**
	 * Created lazily by addValueChangedListener, so null means no listener was ever added. Marked
	 * transient, so Java serialization skips it.
	 */
	transient Vector<ValueChangedListener> listeners;
	
	/**
	 * 使用指定的 Scene 对象，创建滑动条
	 * @param scene 定义 Slider 对象所对应的 Scene 对象，说明该对象属于哪个场景，不能为 null
	 * @param name 为 Slider 提供的名称
	 */
	public Slider(Scene scene, String name) {
		// Adds a native slider to the scene's native object. The returned handle identifies this
		// slider in every later SliderNative call.
		long handle = SceneNative.jni_AddSlider(InternalHandle.getHandle(scene), name);
		this.setHandle(handle);
         // The registration reads getHandle(), so it must come after setHandle; otherwise it would
         // not receive the new slider's handle.
         SliderNative.jni_NewSelfEventHandle(this.getHandle(), this);

	}
	
	/**
	 * Static and package-private. It takes the slider and its new value, rejects a disposed slider
	 * with IllegalStateException, and dispatches the event synchronously on the calling thread.
	 */
	static void valueChangedCallBack(Slider slider,double value) {
		long handle =InternalHandle.getHandle(slider);
		if(handle == 0L){
			String message = InternalResource.loadString("Slider", "Handle_ObjectHasBeenDisposed", "realspace_resources");
			throw new IllegalStateException(message);
		}

		// The slider itself is the event source, so a listener shared by several sliders can tell
		// which one changed.
		slider.fireValueChanged(new ValueChangedEvent(slider, value));
	}
	
	private void fireValueChanged(ValueChangedEvent e)
	{
		 // With no listener list yet there is no one to notify, and the method returns without
		 // doing anything.
		 if (this.listeners != null)
         {
             Vector listeners = this.listeners;
             // The size is read once before the loop. Listeners run one after another in insertion
             // order, and an exception thrown by one of them stops the rest from being called.
             int count = listeners.size();
             for (int i = 0; i < count; i++)
             {
                 ((ValueChangedListener)listeners.elementAt(i)).valueChanged(e);
             }
         }
     }
	 
	 
    
	/**
	 * 设置 Slider 的显示风格，即设定 Slider 是否显示
　　 * @param visible 表示 Slider 是否显示的布尔值，设置为 true 时，表示显示，否则，表示不显示
	 */
	public void setVisible(boolean visible)
	{
	    long handle = this.getHandle();
        if (handle == 0)
        {
            String message = InternalResource.loadString("setVisible()", "Handle_ObjectHasBeenDisposed", "realspace_resources");
            throw new IllegalStateException(message);
        }
        // Forwards straight to the native slider; the flag is neither validated nor kept in Java.
        SliderNative.jni_SetVisible(this.getHandle(), visible);
	}
    
	/**
	 * 获取 Slider 显示风格
	 * @return Slider 的显示风格，即是否显示
	 */
	public boolean isVisible()
	{
	    long handle =InternalHandle.getHandle(this);
        if (handle == 0)
        {
            String message = InternalResource.loadString("isVisible()", "Handle_ObjectHasBeenDisposed", "realspace_resources");
            throw new IllegalStateException(message);
        }
        // Read back from native state on every call rather than from a Java field.
        return SliderNative.jni_IsVisible(this.getHandle());
	}
    
	
	/**
	 * 设置 Slider 上信息的显示风格，即是否显示 Slider 上的文本
	 * @param visible 表示 Slider 是否显示文本的布尔值，设置为 true 时，表示显示，false 表示不显示
	 */
	public void setTextVisible(boolean visible)
	{
	    long handle =InternalHandle.getHandle(this);
        if (handle == 0)
        {
            String message = InternalResource.loadString("setTextVisible()", "Handle_ObjectHasBeenDisposed", "realspace_resources");
            throw new IllegalStateException(message);
        }
        // Only the native text visibility changes; the slider's own visibility is a separate
        // native setting.
        SliderNative.jni_SetTextVisible(this.getHandle(), visible);        
	}
    
	/**
	 * 获取 Slider 上信息的显示风格，即是否显示 Slider 上的文本
	 * @return Slider 是否显示文本的布尔值
	 */
	public boolean isTextVisible()
	{
	    long handle =InternalHandle.getHandle(this);
        if (handle == 0)
        {
            String message = InternalResource.loadString("isTextVisible()", "Handle_ObjectHasBeenDisposed", "realspace_resources");
            throw new IllegalStateException(message);
        }
        return SliderNative.jni_IsTextVisible(this.getHandle());
	}
    
	/**
	 * 设置 Slider 当前显示项的值。
	 * @param value Slider 当前显示项的值
	 */
	public void setValue(double value)
	{
	    long handle =InternalHandle.getHandle(this);
        if (handle == 0)
        {
            String message = InternalResource.loadString("setValue()", "Handle_ObjectHasBeenDisposed", "realspace_resources");
            throw new IllegalStateException(message);
        }
        // The value is passed unchanged. Java does not check it against any range implied by the
        // start or end text.
        SliderNative.jni_SetValue(this.getHandle(), value);
	}
    
	/**
	 * 获取 Slider 当前显示项的值
	 * @return  Slider 当前显示项的值
	 */
	public double getValue()
	{
	    long handle =InternalHandle.getHandle(this);
        if (handle == 0)
        {
            String message = InternalResource.loadString("getValue()", "Handle_ObjectHasBeenDisposed", "realspace_resources");
            throw new IllegalStateException(message);
        }
        return SliderNative.jni_GetValue(this.getHandle());
	}
    
	
	/**
	 * 设置 Slider 在场景中的位置
	 * @param point 表示 Slider 的位置的 Point 对象
	 */
	public void setLocation(Point point){
	    long handle =InternalHandle.getHandle(this);
        if (handle == 0)
        {
            String message = InternalResource.loadString("setLocation()", "Handle_ObjectHasBeenDisposed", "realspace_resources");
            throw new IllegalStateException(message);
        }
        // Only the point's x and y are sent. A null point throws NullPointerException after the
        // handle check has passed.
        SliderNative.jni_SetLocation(this.getHandle(), point.x, point.y);
	}
	/**
	 * 获取 Slider 在场景中位置
	 * @return 表示 Slider 位置的 Point 对象
	 */
	public Point getLocation(){
	    long handle =InternalHandle.getHandle(this);
        if (handle == 0)
        {
            String message = InternalResource.loadString("getLocation()", "Handle_ObjectHasBeenDisposed", "realspace_resources");
            throw new IllegalStateException(message);
        }
        // The native call fills this two-slot array with x at index 0 and y at index 1. For
        // example, {120, 40} becomes Point(120, 40).
        int[] locations = new int[2];
        SliderNative.jni_GetLocation(this.getHandle(), locations);
		// A new Point is built on each call, so changing the returned object does not move the
		// slider; use setLocation for that.
		return new Point(locations[0],locations[1]);
	}
    
	/**
	 * 设置 Slider 开始的文本显示
	 * @param value Slider开始的文本显示值
	 */
	public void setStartText(String value)
	{
	    long handle =InternalHandle.getHandle(this);
        if (handle == 0)
        {
            String message = InternalResource.loadString("setStartText()", "Handle_ObjectHasBeenDisposed", "realspace_resources");
            throw new IllegalStateException(message);
        }
        // The text is sent as given, with no null check in Java.
        SliderNative.jni_SetStartText(this.getHandle(), value);
	}
    
	/**
	 * 获取 Slider 的开始文本显示
	 * @return Slider 的开始文本显示项值
	 */
	public String getStartText()
	{
	    long handle =InternalHandle.getHandle(this);
        if (handle == 0)
        {
            String message = InternalResource.loadString("getStartText()", "Handle_ObjectHasBeenDisposed", "realspace_resources");
            throw new IllegalStateException(message);
        }
        return SliderNative.jni_GetStartText(this.getHandle());
	}
    
	/**
	 * 设置 Slider 结束时的文本显示项。
	 * @param value Slider 结束时文本显示项值
	 */
	public void setEndText(String value)
	{
	    long handle =InternalHandle.getHandle(this);
        if (handle == 0)
        {
            String message = InternalResource.loadString("setEndText()", "Handle_ObjectHasBeenDisposed", "realspace_resources");
            throw new IllegalStateException(message);
        }
        SliderNative.jni_SetEndText(this.getHandle(), value);
	}
    
	/**
	 * 获取 Slider 结束时文本显示项值
	 * @return Slider 结束时文本显示项值
	 */
	public String getEndText()
	{
	    long handle =InternalHandle.getHandle(this);
        if (handle == 0)
        {
            String message = InternalResource.loadString("getEndText()", "Handle_ObjectHasBeenDisposed", "realspace_resources");
            throw new IllegalStateException(message);
        }
        return SliderNative.jni_GetEndText(this.getHandle());
	}
    
	
	/**
	 * 设置 Slider 当前文本显示项
	 * @param value Slider 当前文本显示项的值
	 */
	public void setCurrentText(String value)
	{
	    long handle =InternalHandle.getHandle(this);
        if (handle == 0)
        {
            String message = InternalResource.loadString("setCurrentText()", "Handle_ObjectHasBeenDisposed", "realspace_resources");
            throw new IllegalStateException(message);
        }
        // Sets the current text through its own native call, separately from setValue; Java does
        // not link the two.
        SliderNative.jni_SetCurrentText(this.getHandle(), value);
	}
    
	/**
	 * 获取 Slider 当前显示项
	 * @return Slider 当前显示项
	 */
	public String getCurrentText()
	{
	    long handle =InternalHandle.getHandle(this);
        if (handle == 0)
        {
            String message = InternalResource.loadString("getCurrentText()", "Handle_ObjectHasBeenDisposed", "realspace_resources");
            throw new IllegalStateException(message);
        }
        return SliderNative.jni_GetCurrentText(this.getHandle());
	}
    
	
	/**
	 * 为 Slider 添加值改变的监听器
	 * @param l 值改变监听器
	 */
	public synchronized void addValueChangedListener(ValueChangedListener l)
	{
	    // Even adding a listener requires a live handle, so listeners cannot be attached after the
	    // slider has been disposed.
	    long handle =InternalHandle.getHandle(this);
        if (handle == 0)
        {
            String message = InternalResource.loadString("addValueChangedListener()", "Handle_ObjectHasBeenDisposed", "realspace_resources");
            throw new IllegalStateException(message);
        }
        // The first add creates the Vector, and later adds reuse it.
        if(listeners==null){
            listeners = new Vector<ValueChangedListener>();
        }
        // contains compares with equals, so adding the same listener twice keeps a single entry,
        // and that listener is notified once per change.
        if (!listeners.contains(l))
        {
            listeners.add(l);
        }
	}
    
	/**
	 * 为 Slider 移除值改变的监听器
	 * @param l 值改变监听器
	 */
	public synchronized void removeValueChangedListener(ValueChangedListener l)
	{
	    long handle =InternalHandle.getHandle(this);
        if (handle == 0)
        {
            String message = InternalResource.loadString("removeValueChangedListener()", "Handle_ObjectHasBeenDisposed", "realspace_resources");
            throw new IllegalStateException(message);
        }
        // Removing a listener that was never added, or calling this before any add, does nothing
        // beyond the handle check.
        if (listeners != null && listeners.contains(l))
        {
             listeners.remove(l);
        }
	}
}
