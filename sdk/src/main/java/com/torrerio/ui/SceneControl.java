/*
 * Wraps a native 3D scene renderer in an AWT Canvas and drives it through a long handle, m_handle,
 * with every call going to SceneControlNative. makeSureNewFromJNI creates the handle lazily, and
 * only once the canvas is displayable. addNotify nudges the size so that componentResized creates
 * and sizes the native scene, then starts a 15 ms Swing Timer bound to an action adapter;
 * actionPerformed renders. Most public accessors share one pattern: ensure the handle, return a
 * default at design time, and throw IllegalStateException when the handle is 0, which is the state
 * dispose leaves behind. Static callback methods turn native values into event objects and deliver
 * them to per-event listener Vectors, and the nested Cursors class lazily caches the cursors
 * chosen from the native sub-action number.
 */
package com.torrerio.ui;

import com.torrerio.License;
import com.torrerio.data.ActionGraphicObject;
import com.torrerio.data.Geometry3D;
import com.torrerio.data.IDisposable;
import com.torrerio.data.Point3D;
import com.torrerio.realspace.Layer3D;
import com.torrerio.realspace.Layer3DGroup;
import com.torrerio.realspace.Layer3DType;
import com.torrerio.realspace.Layer3Ds;
import com.torrerio.realspace.Scene;
import com.torrerio.realspace.SceneType;
import com.torrerio.realspace.SnapMode3D;
import com.torrerio.realspace.ui.ObjectSetVertexAddEvent;
import com.torrerio.realspace.ui.ObjectSetVertexAddListener;
import com.torrerio.realspace.ui.SceneOperation3D;
import com.torrerio.realspace.ui.TrackMode3D;

import java.awt.Canvas;
import java.awt.Cursor;
import java.awt.Graphics;
import java.awt.IllegalComponentStateException;
import java.awt.Image;
import java.awt.Point;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ComponentEvent;
import java.awt.event.FocusEvent;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.awt.event.MouseWheelEvent;
import java.beans.Beans;
import java.io.File;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

import javax.swing.Timer;

/**
 * SceneControl Java UI三维场景控件
 */


public class SceneControl extends Canvas implements IDisposable {
	static {
		// Loads the native wrapper when the class initializes, so every SceneControlNative call
		// made by any instance finds its library already present.
		InternalRealspaceEnvironment.LoadWrapJ();
	}	
	private static final long serialVersionUID = 1L;
	//Javan UI使用Timer定时刷新场景，时间间隔为0.015秒
	private static final int TIMER_DELAY = 15;//ms

	/**
	 * 场景的句柄
	 */
	protected long m_handle = 0;

	/**
	 * 场景类
	 */
	protected Scene m_scene;
	
	/**
	 * The scene type passed to jni_New; when it is null, makeSureNewFromJNI passes the fixed type
	 * value 3 instead.
	 */
	private SceneType sceneType;
	
	// 操作模式默认为编辑模式
	private TrackMode3D trackMode = TrackMode3D.EDIT;

	/**
	 * Created in makeSureNewFromJNI and again on demand in getNavigationControl; clearHandle sets
	 * it back to null.
	 */
	private NavigationControl navigationControl;

	/**
	 * Defaults to the JVM temporary directory. It is handed to jni_Reset when the handle is
	 * created and to every jni_GetScene call.
	 */
	protected String imageTargetPath = System.getProperty("java.io.tmpdir");
	
	/**
	 * Input adapters built in initListeners, each given this control; they are kept in fields so
	 * the same instances stay registered with the component.
	 */
	private SceneControl_this_keyAdapter keyListener;
	private SceneControl_this_mouseWheelListener mouseWheelListener;
	private SceneControl_this_mouseAdapter mouseListener;
	private SceneControl_this_mouseMotionAdapter mouseMotionListener;
	private SceneControl_this_FocusAdapter focusListener;

	/**
	 * Per-event listener lists, each created lazily by its add method and left null until then, so
	 * every fire method checks for null first. They are transient, so they are skipped by
	 * serialization.
	 */
	transient Vector m_trackingListeners;
	transient Vector m_trackedListeners;
	transient Vector m_actionChangedListeners;
	transient Vector m_objectSelectedListeners;
	transient Vector m_objectSelectChangedListeners;
	transient Vector m_modelingObjectSelectedListeners;
	transient Vector m_modelingObjectSelectChangedListeners;
	transient Vector m_objectModifiedListeners;
	transient Vector m_objectSetVertexAddListeners;
	transient Vector m_objectModifyingListeners;
	transient Vector m_objectAddedListeners;
	transient Vector m_objectDeletingListeners;
	transient Vector m_objectDeletedListeners;
	transient Vector m_sceneLoadedListeners;	
	/**
	 * Set once makeSureNewFromJNI has created the native control. dispose does not reset it, so
	 * after disposal the handle stays 0 and accessors throw instead of creating a new native
	 * control.
	 */
	private boolean handleCreated = false;
	/**
	 * Both flags start false and are turned on in initListeners. At design time they are never
	 * set, because initListeners is skipped.
	 */
	private boolean mouseNavigationEnabled;
	private boolean keyboardNavigationEnabled;

	/**
	 * Set by addNotify; componentResized ignores resize events until it is true, so the native
	 * control is not created before the peer exists.
	 */
	private boolean addNotified;
	/**
	 * Holds the result of the latest checkLicense call. paint calls checkLicense again, so this
	 * field is replaced on every repaint; releaseLicense disconnects and disposes whatever is
	 * held.
	 */
	private License license;
	/**
	 * Mirrors the value last sent through jni_SetAlwaysActive. isAlwaysActive reads this field
	 * rather than asking the native side.
	 */
	private boolean alwaysActive = true;
	/**
	 * Decides which raw input events reach the do* handlers: DEFAULT passes mouse and keyboard,
	 * CUSTOMKEYBOARD passes only mouse and wheel, and CUSTOMMOUSE passes only keys.
	 */
	private InteractionMode3D interactionMode = InteractionMode3D.DEFAULT;
	
	//设置等待光标使能
	private boolean waitCursorEnabled = false;
	//是否自定义游标
	private boolean cursorCustomized = false;
	
	/**
	 * When true, focusLost does not notify the native side that focus was lost.
	 */
	private boolean alwaysUpdate = false;

	/**
	 * Created and started in addNotify only if it is still null; dispose stops it and clears it.
	 * It is also handed to InternalScene.createInstance.
	 */
	protected Timer m_timer;

	/**
	 * Static, so a dispose on any instance pauses render on every SceneControl until the
	 * background thread started by dispose clears it.
	 */
	private static boolean disposing = false;
	/**
	 * The earliest moment the disposing flag may be cleared: each dispose sets it 500 ms ahead. A
	 * dispose at t=0 gives 500, and the thread that wakes at about t=1000 clears the flag. A
	 * second dispose at t=800 moves it to 1300, so the first thread leaves the flag set and the
	 * second one clears it at about t=1800.
	 */
	private static long disposeTime = 0;

	/**
	 * Public accessor equal to getHandle; it does not create the native control, so it returns 0
	 * before first use and after dispose.
	 */
	public long get_mHandle(){
		return this.getHandle();
	}
	
	/**
	 * Verifies the license first, then starts at 1x1 pixels. Input listeners are only attached
	 * outside design time. The native control is not created here; that waits until the canvas is
	 * displayable and first used or resized.
	 */
	public SceneControl(){
		checkLicense();
		this.setSize(1, 1);
		if (!Beans.isDesignTime()) {
			this.initListeners();
		}
		
	}
	
	/**
	 * Same as the default constructor, but records the scene type that makeSureNewFromJNI later
	 * passes to jni_New in place of the default value 3.
	 */
	public SceneControl(SceneType sceneType){
		checkLicense();
		this.sceneType = sceneType;
		this.setSize(1, 1);
		if (!Beans.isDesignTime()) {
			this.initListeners();
		}
	}

	/**
	 * Builds the product set through InternalToolkitSpaceUI, verifies it, and stores the returned
	 * License in the license field, replacing any earlier value.
	 */
	protected void checkLicense() {
		license = InternalToolkitSpaceUI
				.verifyLicense(InternalToolkitSpaceUI
						.managerProducts(InternalToolkitSpaceUI
								.getSpaceProducts()));
	}


	/**
	 * Safe to call repeatedly: after the first call the field is null, so later calls do nothing.
	 */
	private void releaseLicense() {
		if (license != null) {
			license.disconnect();
			license.dispose();
			license = null;
		}
	}
	
	/**
	 * Returns the native scene handle for the current control handle, the same call that getScene
	 * and resizeScene make; with m_handle still 0 it passes 0 to the native side.
	 */
	protected long createHandle() {
		return SceneControlNative.jni_GetScene(m_handle, imageTargetPath);
	}

	/**
	 * Registers the component, focus, wheel, key, mouse and motion adapters, then enables both
	 * navigation modes. Called only outside design time.
	 */
	private void initListeners() {
		keyListener = new SceneControl_this_keyAdapter(this);
		mouseWheelListener = new SceneControl_this_mouseWheelListener(this);
		mouseListener = new SceneControl_this_mouseAdapter(this);
		mouseMotionListener = new SceneControl_this_mouseMotionAdapter(this);
		focusListener = new SceneControl_this_FocusAdapter(this);

		this.addComponentListener(new SceneControl_this_componentAdapter(this));
		addFocusListener(focusListener);
		addMouseWheelListener(mouseWheelListener);
		addKeyListener(keyListener);
		addMouseListener(mouseListener);
		addMouseMotionListener(mouseMotionListener);
		mouseNavigationEnabled = true;
		keyboardNavigationEnabled = true;
		setVisible(true);
		// Makes AWT ignore paint requests that come from the operating system; the native side
		// draws the scene through render, which the timer drives.
		setIgnoreRepaint(true);
	}
	
	/**
	 * Holds one slot for each mouse operation, indexed by value()-1, and starts as PAN, PITCH,
	 * ZOOM in slots 0 to 2. A slot holding NONE disables that operation: doMouseMove then drops
	 * drags with the matching button.
	 */
	private SceneOperation3D[] sceneOperations = {SceneOperation3D.MOUSE_PAN,SceneOperation3D.MOUSE_PITCH,SceneOperation3D.MOUSE_ZOOM};
	
	// 当前按下的鼠标键，0 表示没有按键
	private int pressedButton = 0;
	
	/**
	 * Passing NONE changes nothing. Enabling stores the operation back in its slot; disabling
	 * stores NONE there.
	 */
	public void setSceneOperationEnable(SceneOperation3D op, boolean enable) {
		if (op  == SceneOperation3D.NONE) {
			return;
		}
		// Relies on value()-1 falling within 0..2, the three slots of sceneOperations; any other
		// value throws ArrayIndexOutOfBoundsException.
		int i = op.value()-1;
		if (enable) {
			sceneOperations[i] = op;
		}
		else {
			sceneOperations[i] = SceneOperation3D.NONE;
		}
	}
	
	/**
	 * Reports true only when the operation's slot does not hold NONE; for NONE itself it returns
	 * false without indexing the array.
	 */
	public boolean isSceneOperationEnable(SceneOperation3D op) {
		if (op  == SceneOperation3D.NONE) {
			return false;
		}
		int i = op.value()-1;
		if (sceneOperations[i] != SceneOperation3D.NONE) {
			return true;
		}
		else {
			return false;
		}
	}

	

	/**
	 * @brief 获取当前是否支持键盘观察功能。
	 * @return 如果支持键盘观察功能，则为 true，否则为 false。
	 */
	public boolean isKeyboardNavigationEnabled() {
		// Creating the native control here can throw IllegalComponentStateException if the canvas
		// is not yet displayable. After dispose, the handle is 0 and this throws
		// IllegalStateException; at design time it returns false.
		makeSureNewFromJNI();
		if (!Beans.isDesignTime()) {
			if(m_handle == 0){
				String aString = InternalRealspaceResource.loadString("isKeyboardNavigationEnabled()","Handle_ObjectHasBeenDisposed","ui_realspace_resources");
				throw new IllegalStateException(aString);
			}
			return this.keyboardNavigationEnabled;
		} else {
			return false;
		}
	}
    /**
     * 设置支持键盘观察功能。
     * @param value 是否支持键盘观察功能，true 为支持，false 为不支持。
     */
	public void setKeyboardNavigationEnabled(boolean value) {
		// Only the Java flag changes. doKeyDown and doKeyUp read it, and when it is false a few
		// listed keys are still forwarded.
		makeSureNewFromJNI();
		if (!Beans.isDesignTime()) {
			if(m_handle == 0){
				String aString = InternalRealspaceResource.loadString("setKeyboardNavigationEnabled(boolean value)","Handle_ObjectHasBeenDisposed","ui_realspace_resources");
				throw new IllegalStateException(aString);
			}
			this.keyboardNavigationEnabled = value;
		}
	}

	/**
	 * @brief 获取当前是否支持鼠标观察功能。
	 * @return 如果支持鼠标观察功能，则为 true，否则为 false。
	 */
	public boolean isMouseNavigationEnabled() {
		makeSureNewFromJNI();
        if(!Beans.isDesignTime()){
        	if(m_handle == 0){
				String aString = InternalRealspaceResource.loadString("isMouseNavigationEnabled()","Handle_ObjectHasBeenDisposed","ui_realspace_resources");
				throw new IllegalStateException(aString);
			}
        	return this.mouseNavigationEnabled;
        }else{
        	return false;
        }

	}

	/**
	 * @brief 设置是否支持鼠标观察功能。
	 * @param value 如果支持鼠标观察功能则为 true，否则为 false。
	 */
	public void setMouseNavigationEnabled(boolean value) {
		// Only the Java flag changes. Mouse handlers still forward events while the current action
		// is one of the measuring or intervisibility actions, while middle-button and wheel events
		// need this flag.
		makeSureNewFromJNI();
    	if(!Beans.isDesignTime()){
    		if(m_handle == 0){
				String aString = InternalRealspaceResource.loadString("setMouseNavigationEnabled(boolean value)","Handle_ObjectHasBeenDisposed","ui_realspace_resources");
				throw new IllegalStateException(aString);
			}
			this.mouseNavigationEnabled = value;
    	}
	}

	/**
	 * Unlike the navigation setters, this one also stores the value at design time; at runtime it
	 * throws only when the handle is 0.
	 */
	public void setInteractionMode(InteractionMode3D value) {
		makeSureNewFromJNI();
    	if(!Beans.isDesignTime() && m_handle == 0){
			String aString = InternalRealspaceResource.loadString("setInteractionMode(InteractionMode3D value)","Handle_ObjectHasBeenDisposed","ui_realspace_resources");
			throw new IllegalStateException(aString);
		}
		this.interactionMode = value;
	}

	/**
	 * Read by the public mouse, wheel and key entry points at the end of the class to decide
	 * whether to forward an event.
	 */
	public InteractionMode3D getInteractionMode() {
		makeSureNewFromJNI();
    	if(!Beans.isDesignTime() && m_handle == 0){
			String aString = InternalRealspaceResource.loadString("getInteractionMode()","Handle_ObjectHasBeenDisposed","ui_realspace_resources");
			throw new IllegalStateException(aString);
		}
		return this.interactionMode;
	}
	
	/**
	 * When true, paint shows the busy cursor during a refresh; see updateCursor(true).
	 */
	public boolean isWaitCursorEnabled() {
		makeSureNewFromJNI();
    	if(!Beans.isDesignTime() && m_handle == 0){
			String aString = InternalRealspaceResource.loadString("","Handle_ObjectHasBeenDisposed","ui_realspace_resources");
			throw new IllegalStateException(aString);
		}
		return waitCursorEnabled;
	}
	
	public void setWaitCursorEnabled(boolean waitCursorEnabled){
		makeSureNewFromJNI();
    	if(!Beans.isDesignTime() && m_handle == 0){
			String aString = InternalRealspaceResource.loadString("","Handle_ObjectHasBeenDisposed","ui_realspace_resources");
			throw new IllegalStateException(aString);
		}
		this.waitCursorEnabled = waitCursorEnabled;
		
	}
	
	/**
	 * When true, updateCursor returns at once, so the control never replaces a cursor set by the
	 * caller.
	 */
	public boolean isCursorCustomized() {
		makeSureNewFromJNI();
    	if(!Beans.isDesignTime() && m_handle == 0){
			String aString = InternalRealspaceResource.loadString("","Handle_ObjectHasBeenDisposed","ui_realspace_resources");
			throw new IllegalStateException(aString);
		}
		return cursorCustomized;
	}
	
	public void setCursorCustomized(boolean cursorCustomized) {
		makeSureNewFromJNI();
    	if(!Beans.isDesignTime() && m_handle == 0){
			String aString = InternalRealspaceResource.loadString("","Handle_ObjectHasBeenDisposed","ui_realspace_resources");
			throw new IllegalStateException(aString);
		}
		this.cursorCustomized = cursorCustomized;
	}

	/**
	 * Java-side flag only; focusLost consults it.
	 */
	public boolean isAlwaysUpdate() {
		makeSureNewFromJNI();
    	if(!Beans.isDesignTime() && m_handle == 0){
			String aString = InternalRealspaceResource.loadString("","Handle_ObjectHasBeenDisposed","ui_realspace_resources");
			throw new IllegalStateException(aString);
		}
		return alwaysUpdate;
	}

	public void setAlwaysUpdate(boolean value) {
		makeSureNewFromJNI();
    	if(!Beans.isDesignTime() && m_handle == 0){
			String aString = InternalRealspaceResource.loadString("","Handle_ObjectHasBeenDisposed","ui_realspace_resources");
			throw new IllegalStateException(aString);
		}
		alwaysUpdate = value;
	}

	/**
	 * @brief 获取当前是否显示了状态栏。
	 * @return 如果当前显示了状态栏，则为 true，否则为 false。
	 */
	public boolean isStatusBarVisible() {
		// Queries the native control directly instead of a Java field; at design time it returns
		// false without calling the native side.
		makeSureNewFromJNI();
        if(!Beans.isDesignTime()){
        	if(m_handle == 0){
				String aString = InternalRealspaceResource.loadString("isStatusBarVisible()","Handle_ObjectHasBeenDisposed","ui_realspace_resources");
				throw new IllegalStateException(aString);
			}
			return SceneControlNative.jni_GetIsStatusBarVisible(m_handle);
        }else{
        	return false;
        }

	}

	/**
	 * @brief 设置是否显示状态栏。
	 * @param value 如果为 true 则显示状态栏，否则为 false。
	 */
	public void setStatusBarVisible(boolean value) {
		makeSureNewFromJNI();
        if(!Beans.isDesignTime()){
        	if(m_handle == 0){
				String aString = InternalRealspaceResource.loadString("setStatusBarVisible(boolean value)","Handle_ObjectHasBeenDisposed","ui_realspace_resources");
				throw new IllegalStateException(aString);
			}
			SceneControlNative.jni_SetIsStatusBarVisible(m_handle, value);
        }
	}

	/**
	 * @brief 获取当前是否显示了 FPS。
	 * @return 如果当前显示了 FPS，则为 true，否则为 false。
	 */
	public boolean isFPSVisible() {
		makeSureNewFromJNI();
        if(!Beans.isDesignTime()){
        	if(m_handle == 0){
				String aString = InternalRealspaceResource.loadString("isPFSVisible()","Handle_ObjectHasBeenDisposed","ui_realspace_resources");
				throw new IllegalStateException(aString);
			}
			return SceneControlNative.jni_GetIsFPSVisible(m_handle);
        }else{
        	return false;
        }

	}

	/**
	 * @brief 设置是否显示 FPS。
	 * @param value 如果为 true 则显示 FPS，否则为 false。
	 */
	public void setFPSVisible(boolean value) {
		makeSureNewFromJNI();
        if(!Beans.isDesignTime()){
        	if(m_handle == 0){
				String aString = InternalRealspaceResource.loadString("setPFSVisible(boolean value)","Handle_ObjectHasBeenDisposed","ui_realspace_resources");
				throw new IllegalStateException(aString);
			}
			SceneControlNative.jni_SetIsFPSVisible(m_handle, value);
        }
	}

	/**
	 * @brief 获取当前图层选择单元的模式。
	 * @return  当前图层选择单元的模式。
	 */
	public int getLayerIDUnit() {
		// Returns 0 at design time; otherwise the native value is returned as is.
		makeSureNewFromJNI();
		int result = 0;
        if(!Beans.isDesignTime()){
        	if(m_handle == 0){
				String aString = InternalRealspaceResource.loadString("SceneControl","Handle_ObjectHasBeenDisposed","ui_realspace_resources");
				throw new IllegalStateException(aString);
			}
        	result = SceneControlNative.jni_GetLayerIDUnit(m_handle);
        }
        return result;
	}

	/**
	 * @brief 设置图层选择单元模式。
	 * @param value 当前图层选择单元的模式。
	 */
	public void setLayerIDUnit(int value) {
		makeSureNewFromJNI();
		int result = 0;
        if(!Beans.isDesignTime()){
        	if(m_handle == 0){
				String aString = InternalRealspaceResource.loadString("SceneControl","Handle_ObjectHasBeenDisposed","ui_realspace_resources");
				throw new IllegalStateException(aString);
			}
        	SceneControlNative.jni_SetLayerIDUnit(m_handle, value);
        }
	}

	/**
	 * Forwarded to the native camera only at runtime; at design time the call has no effect.
	 */
	public void setCameraZoomFactor(double value) {
		makeSureNewFromJNI();
		int result = 0;
        if(!Beans.isDesignTime()){
        	if(m_handle == 0){
				String aString = InternalRealspaceResource.loadString("SceneControl","Handle_ObjectHasBeenDisposed","ui_realspace_resources");
				throw new IllegalStateException(aString);
			}
        	SceneControlNative.jni_SetCameraZoomFactor(m_handle, value);
        }

	}

	/**
	 * The handle check applies only at runtime, but the native getter is called in both cases,
	 * with the current m_handle.
	 */
	public double getCameraZoomFactor() {
		makeSureNewFromJNI();
        if(!Beans.isDesignTime() && m_handle == 0){
			String aString = InternalRealspaceResource.loadString("SceneControl","Handle_ObjectHasBeenDisposed","ui_realspace_resources");
			throw new IllegalStateException(aString);
        }
        return SceneControlNative.jni_GetCameraZoomFactor(m_handle);
	}

	/**
	 * 获取当前系统正在执行的操作对象。 
	 */
	public Action3D getAction() {
		// Converts the native integer action to an Action3D through
		// InternalEnumRealspace.parseUGCValue; at design time it returns null.
		makeSureNewFromJNI();
        if(!Beans.isDesignTime()){
        	if(m_handle == 0){
				String aString = InternalRealspaceResource.loadString("getAction()","Handle_ObjectHasBeenDisposed","ui_realspace_resources");
				throw new IllegalStateException(aString);
			}
			int ugcValue = SceneControlNative.jni_GetAction(m_handle);
			return (Action3D) InternalEnumRealspace.parseUGCValue(Action3D.class, ugcValue);
        }else{
        	return null;
        }

	}
	
	/**
	 * 设置当前系统将要执行的操作对象。 
	 */
	public void setAction(Action3D value) {
		makeSureNewFromJNI();
		if(!Beans.isDesignTime()){
			if(m_handle == 0){
				String aString = InternalRealspaceResource.loadString(
						"setAction(Action3D value)",
						"Handle_ObjectHasBeenDisposed", "ui_realspace_resources");
				throw new IllegalStateException(aString);
			}
			
			int ugcValue = InternalEnumRealspace.getUGCValue(value);
			// The current trackMode travels with every action change, so setTrackMode3D has to be
			// called before setAction for a new edit mode to reach the native side.
			SceneControlNative.jni_SetAction(m_handle, ugcValue, trackMode.value());
			
			// Refreshes the cursor right away, since the new action usually changes the native
			// sub-action that getSubActionCursor maps to a cursor.
			updateCursor(false);
		}
	}
	
	/**
	 * 获取当前编辑模式。
	 */
	public TrackMode3D getTrackMode3D(){
		// Returns only the Java-side value; the native side receives it only when setAction runs.
		return this.trackMode;
	}

	/**
	 * 设置将要编辑的模式，在调用 setAction 时传给底层。
	 * @param mode3D 指定的对象编辑模式。
	 */
	public void setTrackMode3D(TrackMode3D mode3D){
		this.trackMode = mode3D;
	}
	
	/**
	 * makeSureNewFromJNI already creates a NavigationControl; the null check rebuilds one after
	 * clearHandle has dropped it.
	 */
	public NavigationControl getNavigationControl() {
		makeSureNewFromJNI();
        if(!Beans.isDesignTime()){
        	if(m_handle == 0){
				String aString = InternalRealspaceResource.loadString("getNavigationControl()","Handle_ObjectHasBeenDisposed","ui_realspace_resources");
				throw new IllegalStateException(aString);
			}
			if (this.navigationControl == null) {
				this.navigationControl = new NavigationControl(this);
			}
			return this.navigationControl;
        }else{
        	return null;
        }
	}
	
	/**
	 * 获取场景
	 */
	public Scene getScene() {
		// Lazily wraps the native scene in a Scene bound to this control and its timer.
		makeSureNewFromJNI();
		if (m_scene == null) {
			// With no handle and no cached scene it returns null here without throwing, even at
			// runtime; only a cached scene with a zero handle reaches the exception below.
			if (m_handle == 0) {
				return null;
			} else {
				long sceneHandle = SceneControlNative.jni_GetScene(m_handle, imageTargetPath);
				this.m_scene = InternalScene.createInstance(sceneHandle, this, m_timer);
			}
		}
		
		// At design time the method returns null even if a scene has been cached.
		if(!Beans.isDesignTime()){
			if(m_handle == 0){
				String aString = InternalRealspaceResource.loadString("getScene()","Handle_ObjectHasBeenDisposed","ui_realspace_resources");
				throw new IllegalStateException(aString);
			}
			return this.m_scene; 
        }else{
        	return null;
        }
	}
	
	/**
	 * 获取当前所有可编辑的图层
	 */
	public Layer3D[] getEditableLayers() {
		// Flattens the layer tree, expanding groups depth-first through getLeafLayers, then keeps
		// only editable layers. Top-level order [A, G{B, H{C}}] gives the candidates A, B, C; if
		// only A and C are editable, the result is [A, C].
		makeSureNewFromJNI();
        if(!Beans.isDesignTime()){
        	if(m_handle == 0){
				String aString = InternalRealspaceResource.loadString("getEditableLayers()","Handle_ObjectHasBeenDisposed","ui_realspace_resources");
				throw new IllegalStateException(aString);
			}
			ArrayList<Layer3D> arrayList = new ArrayList<Layer3D>();
			Layer3Ds layer3Ds = this.getScene().getLayers();
			ArrayList<Layer3D> list = new ArrayList<Layer3D>();	
			// 获取子图层并添加到List中
			for (int i = 0; i < layer3Ds.getCount(); i++) {
				// Non-group layers are taken as they are; groups are replaced by their leaves so
				// that no group ever appears in the result.
				if (layer3Ds.get(i).getType() != Layer3DType.GROUP3D) {
					list.add(layer3Ds.get(i));
				}else{
					ArrayList<Layer3D> temp = getLeafLayers((Layer3DGroup)layer3Ds.get(i));
					list.addAll(temp);
				}			
			}
			// Layer List中将IsEditable设置为true的图层添加到需要返回arrayList中
			for (int i = 0; i < list.size(); i++) {
				// Filtering happens after flattening, so an editable group does not pull in its
				// non-editable children.
				if (list.get(i).isEditable()) {
					arrayList.add(list.get(i));
				}
			}
			
			list.clear();
			list = null;
			// Copies into an exactly sized array; with no editable layers the result is an empty
			// array, not null.
			Layer3D[] result = new Layer3D[arrayList.size()];
			arrayList.toArray(result);
			return result;
        }else{
        	return null;
        }
	}

	/**
	 * Recurses through nested groups and returns only non-group layers, in child order; an empty
	 * group adds nothing.
	 */
	private ArrayList<Layer3D> getLeafLayers(
			Layer3DGroup layer3DGroup) {
		ArrayList<Layer3D> leafLayers = new ArrayList<Layer3D>();
		for (int i = 0; i < layer3DGroup.getCount(); i++) {
			if (layer3DGroup.get(i).getType() != Layer3DType.GROUP3D) {
				leafLayers.add(layer3DGroup.get(i));
			} else {
				leafLayers.addAll(getLeafLayers((Layer3DGroup)layer3DGroup.get(i)));
			}

		}

		return leafLayers;
	}
	/**
	 * 获取当前活动的可编辑图层。
	 * @return Layer3D
	 */
	public Layer3D getActiveEditableLayer() {
		makeSureNewFromJNI();
        if(!Beans.isDesignTime()){
        	if(m_handle == 0){
				String aString = InternalRealspaceResource.loadString("getActiveEditableLayer()","Handle_ObjectHasBeenDisposed","ui_realspace_resources");
				throw new IllegalStateException(aString);
			}
			// The native side reports the active layer only by name, and the name is then matched
			// against the flattened tree.
			String layername = SceneControlNative.jni_GetActiveEditableLayer(this.getHandle());
			Layer3D result = null;
			// An empty name means the native side reports no active layer, and the method returns
			// null.
			if (!layername.equals("")) {
				Layer3Ds layer3ds = this.getScene().getLayers();
				ArrayList<Layer3D> layer3dDataList = new ArrayList<Layer3D>();
				for (int i = 0; i < layer3ds.getCount(); i++) {
					List<Layer3D> layerList = getInnerDataLayer(layer3ds.get(i));
					layer3dDataList.addAll(layerList);
					if(layerList!=null){
						layerList.clear();
						layerList = null;
					}
				}
				// Returns the first data layer whose name matches. If two nested layers share a
				// name, the earlier one in depth-first order wins; with no match the result is
				// null.
				for (int i = 0; i < layer3dDataList.size(); i++) {
					if (layer3dDataList.get(i).getName().equals(layername)) {
						return layer3dDataList.get(i);
					}
				}
			}
			return result;
        }else{
        	return null;
        }

	}

	/**
	 * Returns null for a null layer, a one-element list for a non-group layer, and for a group the
	 * concatenated leaves of its children in order. For G{A, H{B}} it returns [A, B].
	 */
	protected static ArrayList<Layer3D> getInnerDataLayer(Layer3D layer) {
		if (null == layer) {
			return null;
		}
		ArrayList<Layer3D> layer3dDataList = new ArrayList<Layer3D>();
		if (layer.getType() == Layer3DType.GROUP3D) {
			Layer3DGroup groupLayer = (Layer3DGroup) layer;
			for (int i = 0; i < groupLayer.getCount(); i++) {
				List<Layer3D> layerList = getInnerDataLayer(groupLayer.get(i));
				layer3dDataList.addAll(layerList);
			}
		} else {
			layer3dDataList.add(layer);
		}
		return layer3dDataList;
	}

	/**
	 * 设置当前活动的可编辑图层。
	 * @param layer3D  需要编辑的图层对象。
	 */
	public void setActiveEditableLayer(Layer3D layer3D) {
		makeSureNewFromJNI();
        if(!Beans.isDesignTime()){
        	if(m_handle == 0){
				String aString = InternalRealspaceResource.loadString("setActiveEditableLayer(Layer3D layer3D)","Handle_ObjectHasBeenDisposed","ui_realspace_resources");
				throw new IllegalStateException(aString);
			}
			// The layer is looked up by name among the scene's layers; a layer that is not found
			// raises IllegalStateException before any native call. A null argument fails with
			// NullPointerException at getName.
			int recnum = this.getScene().getLayers().indexOf(layer3D.getName());
			if (recnum == -1) {
				String aString = InternalRealspaceResource.loadString("layer3D","Layer3D_IsNotInScene","ui_realspace_resources");
				throw new IllegalStateException(aString);
			}
			// The native side is given the layer's own handle, not its name.
			long handle = InternalHandle.getHandle(layer3D);
			SceneControlNative.jni_SetActiveEditableLayer(this.getHandle(), handle);
        }
	}
	
	/**
	 * 获取或设置初始平移基准面高度
	 * @return double
	 */
	 public double getPanDatumPlane() {
		 // The pan datum plane getter and setter reuse the active-editable-layer message names for
		 // their disposed-handle errors. At design time they still call the native side.
		 makeSureNewFromJNI();
		 if(!Beans.isDesignTime() && m_handle == 0){
				String aString = InternalRealspaceResource.loadString("getActiveEditableLayer()","Handle_ObjectHasBeenDisposed","ui_realspace_resources");
				throw new IllegalStateException(aString);
		 }
		 return SceneControlNative.jni_GetPanDatumPlane(this.getHandle());
	 }
	 
	 public void setPanDatumPlane(double paramdouble) {
		 makeSureNewFromJNI();
		 if(!Beans.isDesignTime() && m_handle == 0){
				String aString = InternalRealspaceResource.loadString("setActiveEditableLayer(Layer3D layer3D)","Handle_ObjectHasBeenDisposed","ui_realspace_resources");
				throw new IllegalStateException(aString);
		 }
		 SceneControlNative.jni_SetPanDatumPlane(this.getHandle(), paramdouble);
	 }

	/**
	 * 释放控件
	 */
	public void dispose(){
		// Raises the shared disposing flag before the handle is deleted, so the render method of
		// every instance stops reaching the native side. The deadline is pushed 500 ms ahead.
		synchronized(lock){
			SceneControl.disposing = true;
			SceneControl.disposeTime = System.currentTimeMillis() + 500;
		}
		// Detaches the Scene wrapper and navigation control first, so no Java object keeps the
		// native handle once it is deleted.
		this.clearHandle();
		// The timer stops before jni_Delete so that no tick renders against a deleted handle.
		// Setting m_handle to 0 makes every later accessor throw IllegalStateException.
		if (this.m_handle != 0) {
			if (m_timer != null) {
				this.m_timer.stop();
			}
			m_timer = null;
			SceneControlNative.jni_Delete(this.m_handle);
			this.m_handle = 0;
		}

		// Runs even when no native control was created, so a license taken in the constructor is
		// still released.
		this.releaseLicense();

		// Clears the static disposing flag after about one second, on a separate thread so dispose
		// itself does not block.
		new Thread(){
			public void run(){
				try {
					Thread.sleep(1000);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
				// Clears the flag only if no later dispose pushed the deadline past now; a newer
				// dispose's own thread handles that case.
				if(System.currentTimeMillis() > SceneControl.disposeTime ){
					SceneControl.disposing = false;
				}
			}
		}.start();
	}
	public void addNotify(){
		super.addNotify();
		addNotified = true;

		if(!Beans.isDesignTime()){
			// 改变一次尺寸，以触发 componentResized 对场景重新布局
			setSize(this.getWidth() + 1, this.getHeight() + 1);
			// The size is grown by one pixel and then restored so that componentResized fires,
			// which creates the native control and sizes it to the canvas.
			setSize(this.getWidth() - 1, this.getHeight() - 1);

			// The null check keeps a repeated addNotify, for example after the component is
			// re-parented, from starting a second timer.
			if(m_timer == null){
			m_timer = new Timer(TIMER_DELAY, new SceneControl_this_ActionAdapter(this));
			m_timer.start();
			}

		}
	}
	/**
	 * At runtime it refreshes the scene, bracketed by busy and normal cursor updates; at design
	 * time it only draws a placeholder label near the centre.
	 */
	public void paint(Graphics graphics){
        // Re-verifies the license on every paint, replacing the stored License each time.
        checkLicense();
		if(!Beans.isDesignTime()){
			if(m_handle != 0){
				// updateCursor(true) shows the busy cursor only when waitCursorEnabled is set;
				// updateCursor(false) afterwards restores the cursor for the current sub-action.
				updateCursor(true);
				m_scene.refresh();
				updateCursor(false);
			}
		}else{
			graphics.drawString("SceneControl", this.getWidth()/2 - 30, this.getHeight()/2);
		}
	}

	/**
	 * Draws through an off-screen image the size of the canvas, so the background is not cleared
	 * first. At runtime paint does not use the Graphics it is given, so only the design-time label
	 * ends up in that image.
	 */
	public void update(Graphics g) {
		Image offImage = createImage(getWidth(), getHeight());
		Graphics offGraphics = offImage.getGraphics();
		paint(offGraphics);
		offGraphics.dispose();
		g.drawImage(offImage, 0, 0, null);
	}

	/**
	 * Tells the native side the canvas gained focus, but only at runtime and with a live handle.
	 */
	void focusGained(FocusEvent e) {
		if(!Beans.isDesignTime() && m_handle != 0){
			SceneControlNative.jni_GetFocus(m_handle);
		}
	}

	/**
	 * Skipped when alwaysUpdate is set, so the native side is not told that focus moved away.
	 */
	void focusLost(FocusEvent e) {
		if(!Beans.isDesignTime() && m_handle != 0 && !alwaysUpdate){
			SceneControlNative.jni_LostFocus(m_handle);
		}
	}


	/**
	 * Returns 0 when there is no handle; getSubActionCursor then falls through to the arrow
	 * cursor.
	 */
	int getSubAction(){
		if(m_handle != 0){
			return SceneControlNative.jni_GetSubAction(m_handle);
		}else{
			return 0;
		}
	}

	void setSubAction(int value){
		if(m_handle != 0){
			SceneControlNative.jni_SetSubAction(m_handle,value);
		}
	}

	/**
	 * Drops the Java-side wrappers only; the native handle itself is deleted by dispose.
	 */
	void clearHandle() {
		if(this.m_scene != null){
			InternalScene.clearHandle(m_scene);
			this.m_scene = null;
		}
		this.navigationControl = null;
	}
	
	/**
	 * Creates the native control exactly once. It is synchronized so that two threads cannot both
	 * call jni_New.
	 */
	protected synchronized void makeSureNewFromJNI(){
		if(!this.handleCreated){
            // The canvas must be displayable, because the native control binds to its peer;
            // otherwise this throws IllegalComponentStateException.
            if (!isDisplayable())
            {	String aString = InternalRealspaceResource.loadString("", "SceneControl_ShouldBeShowingOnTheScreen","ui_realspace_resources");
                throw new IllegalComponentStateException(aString);
            }

            // With no explicit scene type, the value 3 is passed to jni_New.
            if (this.sceneType == null) {
            	this.m_handle = SceneControlNative.jni_New(this,3);
            } else {
            	this.m_handle = SceneControlNative.jni_New(this,this.sceneType.value());
            }

            // Localized labels and the image path are sent before handleCreated is set, so a
            // failure here lets the next call try again.
            this.reset(imageTargetPath);
            this.navigationControl = new NavigationControl(this);
            this.handleCreated = true;
        }
	}
	
	/**
	 * 重置场景，并传入本地化的状态栏与经纬线标注文字
	 */
	void reset(String imagePath) {
		// Builds the 13 localized strings in a fixed order that jni_Reset receives by index: six
		// coordinate and altitude labels, then five latitude circles, then the two meridians.
		String[] backStrings = new String[13];
		backStrings[0] = InternalRealspaceResource.loadString("", "North_Latitude","ui_realspace_resources");
		backStrings[1] = InternalRealspaceResource.loadString("", "South_Latitude","ui_realspace_resources");
		backStrings[2] = InternalRealspaceResource.loadString("", "East_Longtitude","ui_realspace_resources");
		backStrings[3] = InternalRealspaceResource.loadString("", "West_Latitude","ui_realspace_resources");
		backStrings[4] = InternalRealspaceResource.loadString("", "Altitude","ui_realspace_resources");
		backStrings[5] = InternalRealspaceResource.loadString("", "Camera_Altitude","ui_realspace_resources");
        

		backStrings[6] = InternalRealspaceResource.loadString("", "Arctic_Circle","ui_realspace_resources");
        backStrings[7] = InternalRealspaceResource.loadString("", "Tropic_OfCancer","ui_realspace_resources");
        backStrings[8] = InternalRealspaceResource.loadString("", "Equator","ui_realspace_resources");
        backStrings[9] = InternalRealspaceResource.loadString("", "Tropic_OfCapricorn","ui_realspace_resources");
        backStrings[10] = InternalRealspaceResource.loadString("", "Antarctic_Circle","ui_realspace_resources");
        backStrings[11] = InternalRealspaceResource.loadString("", "PrimeMeridian","ui_realspace_resources");
        backStrings[12] = InternalRealspaceResource.loadString("", "Antimeridian","ui_realspace_resources");
        
		SceneControlNative.jni_Reset(m_handle, imagePath, backStrings);
	}
	
	/**
	 * Serializes render with dispose's update of the static disposing flag and deadline.
	 */
	private final Object lock = new Object();

	/**
	 * Renders only with a live handle and while no dispose is pending on any instance.
	 */
	void render() {
		synchronized (lock) {
			if (m_handle != 0  && !SceneControl.disposing) {
				SceneControlNative.jni_Render(this, m_handle);
			}		
		}
	}

	/**
	 * With no handle, a resize is ignored.
	 */
	private void resizeScene(int width, int height) {
		if (m_handle == 0) {
			return;
		}
		// Rebinds the native control to this canvas before resizing, then creates the Scene
		// wrapper on the first resize that has a handle.
		SceneControlNative.jni_ReSetHWND(this, m_handle);
		if (m_handle != 0) {
			SceneControlNative.jni_OnSize(m_handle, width, height);
			if (m_scene == null) {
				this.m_scene = InternalScene.createInstance(SceneControlNative
						.jni_GetScene(m_handle, this.imageTargetPath), this,
						m_timer);
			}
		}
	}

	/**
	 * Packs modifier keys as bits: Shift=1, Ctrl=2, Alt=4, so Ctrl+Alt gives 6. The key code is
	 * translated by getKey.
	 */
	public void doKeyDown(KeyEvent paramaKeyEvent){
		makeSureNewFromJNI();
		if(!Beans.isDesignTime() && m_handle != 0){
			int modifiers = 0;
			if (paramaKeyEvent.isShiftDown()) {
				modifiers |= 1;
			}
			if (paramaKeyEvent.isControlDown()) {
				modifiers |= 2;
			}
			if (paramaKeyEvent.isAltDown()) {
				modifiers |= 4;
			}
			// With keyboard navigation off, only Z, N, Delete, keypad plus and minus, and the key
			// codes 189 and 187 still reach the native side.
			if (keyboardNavigationEnabled 
					|| paramaKeyEvent.getKeyCode() == KeyEvent.VK_Z
					|| paramaKeyEvent.getKeyCode() == KeyEvent.VK_N
					|| paramaKeyEvent.getKeyCode() == KeyEvent.VK_DELETE
					|| paramaKeyEvent.getKeyCode() == KeyEvent.VK_ADD
					|| paramaKeyEvent.getKeyCode() == KeyEvent.VK_SUBTRACT
					|| paramaKeyEvent.getKeyCode() == 189
					|| paramaKeyEvent.getKeyCode() == 187) {
				SceneControlNative.jni_OnKeyDown(m_handle, this.getKey(paramaKeyEvent), modifiers);
			}
			// The cursor is refreshed even when the key was not forwarded.
			updateCursor(false);
		}	
	}
	
    /**
     * Key release uses the same modifier packing as key press.
     */
    public void doKeyUp(KeyEvent paramaKeyEvent){
    	makeSureNewFromJNI();
		if(!Beans.isDesignTime() && m_handle != 0){
			int modifiers = 0;
			if (paramaKeyEvent.isShiftDown()) {
				modifiers |= 1;
			}
			if (paramaKeyEvent.isControlDown()) {
				modifiers |= 2;
			}
			if (paramaKeyEvent.isAltDown()) {
				modifiers |= 4;
			}
			// With navigation off, only Z, N and Delete releases are forwarded, a narrower set
			// than for key press.
			if (keyboardNavigationEnabled
					|| paramaKeyEvent.getKeyCode() == KeyEvent.VK_Z
					|| paramaKeyEvent.getKeyCode() == KeyEvent.VK_N
					|| paramaKeyEvent.getKeyCode() == KeyEvent.VK_DELETE) {
				SceneControlNative.jni_OnKeyUp(m_handle, this.getKey(paramaKeyEvent), modifiers);
			}
			updateCursor(false);
		}
    }
	
	/**
	 * Ignored until addNotify has run, then it creates the native control if needed and passes the
	 * new size to resizeScene.
	 */
	void componentResized(ComponentEvent e) {
		if(!Beans.isDesignTime() && this.addNotified){
			makeSureNewFromJNI();
			resizeScene(this.getWidth(),this.getHeight());
		}
	}

    /**
     * Forwards a press only while mouse navigation is on or the current action is one of the
     * listed measuring or intervisibility actions. Modifiers pack Shift=1 and Ctrl=2; Alt is not
     * passed for mouse events.
     */
    protected void doMouseDownNative(MouseEvent paramaMouseEvent){
        makeSureNewFromJNI();
    	if(!Beans.isDesignTime() && m_handle != 0){
    		// getAction is called each time and can throw if the handle has been disposed; it is
    		// only reached when mouse navigation is off.
    		if (this.mouseNavigationEnabled
    				 || this.getAction().equals(Action3D.MeasureAltitude) 				 
    				 || this.getAction().equals(Action3D.INTERVISIBILITY) 
    				 || this.getAction().equals(Action3D.MeasureArea) 
    				 || this.getAction().equals(Action3D.MeasureDistance) 
    				 || this.getAction().equals(Action3D.MEASURE_TERRAIN_DISTANCE)) {
				int modifiers = 0;
				if (paramaMouseEvent.isShiftDown()) {
					modifiers |= 1;
				}
				if (paramaMouseEvent.isControlDown()) {
					modifiers |= 2;
				}
				// pressedButton records which button went down; doMouseMove uses it to decide
				// whether a drag is allowed.
				if (paramaMouseEvent.getButton() == MouseEvent.BUTTON1) {
					pressedButton = MouseEvent.BUTTON1;
					SceneControlNative.jni_OnLButtonDown(m_handle, paramaMouseEvent.getX(),	paramaMouseEvent.getY(), modifiers);
				}
				// A second click also sends the ordinary button-down above before the double-click
				// call.
				if (paramaMouseEvent.getButton() == MouseEvent.BUTTON1 && paramaMouseEvent.getClickCount() == 2) {
					SceneControlNative.jni_OnLButtonDblClick(m_handle,paramaMouseEvent.getX(), paramaMouseEvent.getY());
				}
				if (paramaMouseEvent.getButton() == MouseEvent.BUTTON3) {
					pressedButton = MouseEvent.BUTTON3;
					SceneControlNative.jni_OnRButtonDown(m_handle, paramaMouseEvent.getX(), paramaMouseEvent.getY(), modifiers);
				}
				if (paramaMouseEvent.getButton() == MouseEvent.BUTTON3 && paramaMouseEvent.getClickCount() == 2) {
					SceneControlNative.jni_OnRButtonDblClick(m_handle, paramaMouseEvent.getX(),paramaMouseEvent.getY());
				}
				// The middle button is handled only with navigation on, even while a measuring
				// action is active.
				if (paramaMouseEvent.getButton() == MouseEvent.BUTTON2 && this.mouseNavigationEnabled) {
					pressedButton = MouseEvent.BUTTON2;
					SceneControlNative.jni_OnMiddleMouseDown(m_handle, paramaMouseEvent.getX(), paramaMouseEvent.getY());
				}
			}
			this.updateCursor(false);
    	}	
    }
    
    /**
     * Public entry point that delegates to doMouseDownNative, which subclasses can override.
     */
    public void doMouseDown(MouseEvent paramaMouseEvent){
    	this.doMouseDownNative(paramaMouseEvent);
    }

	/**
	 * Mirrors doMouseDownNative: the same gate and the same modifier bits, with one button call
	 * per release.
	 */
	public void doMouseUp(MouseEvent paramaMouseEvent){
		makeSureNewFromJNI();
		if (!Beans.isDesignTime() && m_handle != 0) {
			if (this.mouseNavigationEnabled
					 || this.getAction().equals(Action3D.MeasureAltitude) 				 
    				 || this.getAction().equals(Action3D.INTERVISIBILITY) 
    				 || this.getAction().equals(Action3D.MeasureArea) 
    				 || this.getAction().equals(Action3D.MeasureDistance) 
    				 || this.getAction().equals(Action3D.MEASURE_TERRAIN_DISTANCE))
    		{

				int modifiers = 0;
				if (paramaMouseEvent.isShiftDown()) {
					modifiers |= 1;
				}
				if (paramaMouseEvent.isControlDown()) {
					modifiers |= 2;
				}
				if (paramaMouseEvent.getButton() == MouseEvent.BUTTON1) {
					SceneControlNative.jni_OnLButtonUp(m_handle, paramaMouseEvent.getX(), paramaMouseEvent.getY(), modifiers);
				} else if (paramaMouseEvent.getButton() == MouseEvent.BUTTON3) {
					SceneControlNative.jni_OnRButtonUp(m_handle, paramaMouseEvent.getX(), paramaMouseEvent.getY(), modifiers);
				} else if (paramaMouseEvent.getButton() == MouseEvent.BUTTON2 && this.mouseNavigationEnabled) {					
					SceneControlNative.jni_OnMiddleMouseUp(m_handle, paramaMouseEvent.getX(), paramaMouseEvent.getY());
				}
				// Clearing pressedButton ends drag gating; it is reset only when the release
				// passes the gate above.
				pressedButton = 0;
			}
			updateCursor(false);
		}
	}

	/**
	 * Mouse moves go through the same navigation and measuring-action gate, then through the drag
	 * checks on pressedButton.
	 */
	public void doMouseMove(MouseEvent paramaMouseEvent){
		makeSureNewFromJNI();
		if (!Beans.isDesignTime() && m_handle != 0) {
			if (this.mouseNavigationEnabled
					 || this.getAction().equals(Action3D.MeasureAltitude) 				 
    				 || this.getAction().equals(Action3D.INTERVISIBILITY) 
    				 || this.getAction().equals(Action3D.MeasureArea) 
    				 || this.getAction().equals(Action3D.MeasureDistance) 
    				 || this.getAction().equals(Action3D.MEASURE_TERRAIN_DISTANCE))
    		{

				int modifiers = 0;
				if (paramaMouseEvent.isShiftDown()) {
					modifiers |= 1;
				}
				if (paramaMouseEvent.isControlDown()){
					modifiers |= 2;
				}
				boolean enabled = true;
				// Drops the move when the held button's operation is disabled: left uses slot 0,
				// left with Ctrl uses slot 1, middle uses slot 1, right uses slot 2. With only
				// slot 0 set to NONE, a plain left drag is dropped, but a Ctrl+left drag still
				// passes while slot 1 is enabled.
				if (pressedButton == MouseEvent.BUTTON1 && sceneOperations[0] == SceneOperation3D.NONE ||
					pressedButton == MouseEvent.BUTTON1 && paramaMouseEvent.isControlDown() && sceneOperations[1] == SceneOperation3D.NONE ||
					pressedButton == MouseEvent.BUTTON2 && sceneOperations[1] == SceneOperation3D.NONE ||
					pressedButton == MouseEvent.BUTTON3 && sceneOperations[2] == SceneOperation3D.NONE ) {
					enabled = false;
				}
				if (enabled) {
					SceneControlNative.jni_OnMouseMove(m_handle, paramaMouseEvent.getX(), paramaMouseEvent.getY(), modifiers);
				}
			}
			this.updateCursor(false);
		}
	}
		
    /**
     * The wheel works only with mouse navigation on; unlike the buttons, it has no exception for
     * measuring actions.
     */
    protected void doMouseWheelNative(MouseWheelEvent paramaMouseEvent){
    	makeSureNewFromJNI();
    	if(!Beans.isDesignTime() && m_handle != 0 && this.mouseNavigationEnabled){    		
			// The sign is flipped and the value scaled by 15: if getUnitsToScroll returns 3, the
			// native side gets -45, and -3 gives 45.
			SceneControlNative.jni_OnMouseWheelMoved(m_handle, -paramaMouseEvent.getUnitsToScroll() * 15,	paramaMouseEvent.getX(), paramaMouseEvent.getY());
    	}	
    }

    public void doMouseWheel(MouseWheelEvent paramaMouseEvent){
    	this.doMouseWheelNative(paramaMouseEvent);
    }
	/**
	 * Each tick renders one frame, which does nothing while there is no handle or a dispose is
	 * pending.
	 */
	void actionPerformed(ActionEvent e) {
		this.render();
	}

	/**
	 * Package-level access to the raw handle, without creating the native control.
	 */
	long getHandle(){
		return this.m_handle;
	}
	
	/**
	 * Static form for callers holding only a reference to the control.
	 */
	protected static long getHandle(SceneControl sceneControl) {
		return sceneControl.m_handle;
	}
	
	/**
	 * Process-wide cache of cursors shared by all controls. Each getter loads its image on first
	 * use, and each setter replaces the cached cursor but rejects null.
	 */
	public static class Cursors{
		private static Cursor busy = null;
		private static Cursor arrow = null;
		private static Cursor pan = null;
		private static Cursor select = null;
		private static Cursor rotation = null;
		private static Cursor move = null;
		private static Cursor northSouth = null;
		private static Cursor westEast = null;
		private static Cursor northwestSoutheast = null;
		private static Cursor northeastSouthwest = null;
		private static Cursor measureArea = null;
		private static Cursor measureDistance = null;
		private static Cursor intervisibility = null;
		private static Cursor viewSheds = null;
		private static Cursor measureAltitude = null;
		private static Cursor hold = null;
		private static Cursor hand = null;
		private static Cursor hSplit = null;
		private static Cursor vSplit = null;
		
		private Cursors(){}
		
		/**
		 * 加载游标
		 * @param fileName  游标图片的文件名。
		 * @return 加载的游标，找不到图片时为 null。
		 */
		private static Cursor loadCursor(String fileName){
			// Loads with a fixed hotspot of (9, 8). Returns null when the image is found neither
			// on disk nor on the classpath, and then the caller retries on its next call.
			Toolkit toolkit = Toolkit.getDefaultToolkit();
			Cursor cursor = null;
			
			// Finds where this class was loaded from and cuts the path at the package folder,
			// giving the root that a RealSpace/Resources folder is looked for beside.
			String resourcePath = Cursors.class.getResource(
					"/com/torrerio/ui/SceneControl.class").getFile();
			String modulePath = resourcePath.substring(0,resourcePath.indexOf("com/torrerio/ui/SceneControl.class"));
			Image image = null;
			
			String moduleFilePath = modulePath+"RealSpace/Resources/"+fileName;
			File file = new File(moduleFilePath);
			// A file beside the class root takes precedence over the image bundled in the
			// classpath.
			if( file.exists()){
				// 路径取自类文件所在位置，与当前工作目录无关
				image = toolkit.createImage(moduleFilePath);	
			}else{
				URL imageURL = Cursors.class.getResource("/com/torrerio/ui/image/realspaceImage/" + fileName);
				if(imageURL != null){
					image = toolkit.createImage(imageURL);
				}
			}

			if (image != null) {
				// The cursor name passed to createCustomCursor is empty.
				Point point = new Point(9, 8);
				cursor = toolkit.createCustomCursor(image, point,"");
			}
				
			return cursor;
		}
		
		
		/**
		 * Same lookup as loadCursor, but with a hotspot supplied by the caller, as getArrow (0, 0)
		 * and getSelect (1, 1) do.
		 */
		private static Cursor loadCursor(String fileName,int xx,int yy){
			Toolkit toolkit = Toolkit.getDefaultToolkit();
			Cursor cursor = null;
			String resourcePath = Cursors.class.getResource(
					"/com/torrerio/ui/SceneControl.class").getFile();
			String modulePath = resourcePath.substring(0,resourcePath.indexOf("com/torrerio/ui/SceneControl.class"));
			Image image = null;
			
			String moduleFilePath = modulePath+"RealSpace/Resources/"+fileName;
			File file = new File(moduleFilePath);
			if( file.exists()){
				// 路径取自类文件所在位置，与当前工作目录无关
				image = toolkit.createImage(moduleFilePath);	
			}else{
				URL imageURL = Cursors.class.getResource("/com/torrerio/ui/image/realspaceImage/" + fileName);
				if(imageURL != null){
					image = toolkit.createImage(imageURL);
				}
			}
			
			if (image != null) {
				 Point point = new Point(xx, yy);
				 cursor = toolkit.createCustomCursor(image, point,"");
			}
			
			return cursor;
		}
		
		/**
		 * A failed load leaves busy null, so the image is looked up again on the next call.
		 */
		public static Cursor getBusy(){
			if(busy == null){
				busy = loadCursor("busy.gif");
			}
			return busy;
		}
		
		/**
		 * Replaces the cursor for every control; null raises IllegalArgumentException.
		 */
		public static void setBusy(Cursor _busy){
			if(_busy == null ){
				String aString = InternalRealspaceResource.loadString(
						"cursor",
						"Global_ArgumentNull", "ui_realspace_resources");
				throw new IllegalArgumentException(aString);
			}
			busy = _busy;
		}
		
		/**
		 * The arrow is also the fallback cursor in getSubActionCursor; its hotspot is the top-left
		 * corner.
		 */
		public static Cursor getArrow(){
			if(arrow == null){
				arrow = loadCursor("arrow.gif",0,0);
			}
			return arrow;
		}
		
		public static void setArrow( Cursor _arrow){
			if( _arrow == null ){
				String aString = InternalRealspaceResource.loadString(
						"cursor",
						"Global_ArgumentNull", "ui_realspace_resources");
				throw new IllegalArgumentException(aString);
			}
			arrow = _arrow;
		}
		
		public static Cursor getPan() {
			if (pan == null) {
				pan = loadCursor("pan.gif");
			}
			return pan;
		}
		
		public static void setPan( Cursor _pan){
			if(_pan == null ){
				String aString = InternalRealspaceResource.loadString(
						"cursor",
						"Global_ArgumentNull", "ui_realspace_resources");
				throw new java.lang.IllegalArgumentException(aString);
			}
			pan = _pan;
		}
		
		/**
		 * The select cursor uses a hotspot of (1, 1).
		 */
		public static Cursor getSelect(){
			if(select == null){
				select = loadCursor("select.gif",1,1);
			}
			return select;
		}
		
		public static void setSelect(Cursor _select){
			if(_select == null ){
				String aString = InternalRealspaceResource.loadString(
						"cursor",
						"Global_ArgumentNull", "ui_realspace_resources");
				throw new java.lang.IllegalArgumentException(aString);
			}
			select = _select;
		}
		
		public static Cursor getRotation(){
			if(rotation == null){
				rotation = loadCursor("rotation.gif");
			}
			return rotation;
		}

        /**
         * The split and hand cursors have getters but no setters, so they can only come from the
         * image files.
         */
        public static Cursor getHSplit(){
            if(hSplit == null){
                hSplit = loadCursor("HSplit.gif");
            }
            return hSplit;
        }

        public static Cursor getVSplit(){
            if(vSplit == null){
                vSplit = loadCursor("VSplit.gif");
            }
            return vSplit;
        }
        
        public static Cursor getHand(){
            if(hand == null){
                hand = loadCursor("hand.gif");
            }
            return hand;
        }

		
		
		public static void setRotation(Cursor _rotation){
			if(_rotation == null ){
				String aString =InternalRealspaceResource.loadString(
						"cursor",
						"Global_ArgumentNull", "ui_realspace_resources");
				throw new java.lang.IllegalArgumentException(aString);
			}
			rotation = _rotation;
		}
		
		public static Cursor getMove(){
			if(move == null){
				move = loadCursor("move.gif");
			}
			return move;
		}
		
		
		public static void setMove(Cursor _move){
			if(_move == null ){
				String aString = InternalRealspaceResource.loadString(
						"cursor",
						"Global_ArgumentNull", "ui_realspace_resources");
				throw new java.lang.IllegalArgumentException(aString);
			}
			move = _move;
		}
		
		public static Cursor getNorthSouth(){
			if(northSouth == null){
				northSouth = loadCursor("northSouth.gif");
			}
			return northSouth;
		}
		
		public static void setNorthSouth(Cursor _northSouth ){
			if(_northSouth == null ){
				String aString =InternalRealspaceResource.loadString(
						"cursor",
						"Global_ArgumentNull", "ui_realspace_resources");
				throw new java.lang.IllegalArgumentException(aString);
			}
			northSouth = _northSouth;
		}
		
		public static Cursor getWestEast(){
			if(westEast == null){
				westEast = loadCursor("westEast.gif");
			}
			return westEast;
		}
		
		public static void setWestEast(Cursor _westEast){
			if(_westEast == null ){
				String aString =InternalRealspaceResource.loadString(
						"cursor",
						"Global_ArgumentNull", "ui_realspace_resources");
				throw new java.lang.IllegalArgumentException(aString);
			}
			westEast = _westEast;
		}
		
		public static Cursor getNortheastSouthwest(){
			if(northeastSouthwest == null){
				northeastSouthwest = loadCursor("northeastSouthwest.gif");
			}
			return northeastSouthwest;
		}
		
		public static void setNortheastSouthwest(Cursor _northeastSouthwest){
			if(_northeastSouthwest == null ){
				String aString =InternalRealspaceResource.loadString(
						"cursor","Global_ArgumentNull", "ui_realspace_resources");
				throw new java.lang.IllegalArgumentException(aString);
			}
			northeastSouthwest = _northeastSouthwest;
		}

		/**
		 * The hold cursor is loaded from pan2.gif.
		 */
		public static Cursor getHold(){
			if(hold == null){
				hold = loadCursor("pan2.gif");
			}
			return hold;
		}
		
		public static void setHold(Cursor _hold){
			if(_hold == null ){
				String aString =InternalRealspaceResource.loadString(
						"cursor",
						"Global_ArgumentNull", "ui_realspace_resources");
				throw new java.lang.IllegalArgumentException(aString);
			}
			hold = _hold;
		}
		
		
		public static Cursor getNorthwestSoutheast(){
			if(northwestSoutheast == null){
				northwestSoutheast = loadCursor("northwestSoutheast.gif");
			}
			return northwestSoutheast;
		}
		
		public static void setNorthwestSoutheast(Cursor _northwestSoutheast) {
			if (_northwestSoutheast == null) {
				String aString = InternalRealspaceResource.loadString(
						"cursor",
						"Global_ArgumentNull", "ui_realspace_resources");
				throw new IllegalArgumentException(aString);
			}
			northwestSoutheast = _northwestSoutheast;
		}
		
		public static Cursor getMeasureArea(){
			if(measureArea == null){
				measureArea = loadCursor("measureArea.gif");
			}
			return measureArea;
		}
		
		public static void setMeasureArea(Cursor _measureArea){
			if(_measureArea == null){
				String aString = InternalRealspaceResource.loadString(
						"cursor",
						"Global_ArgumentNull", "ui_realspace_resources");
				throw new IllegalArgumentException(aString);
			}
			measureArea = _measureArea;
		}
		
		public static Cursor getMeasureDistance(){
			if(measureDistance == null){
				measureDistance = loadCursor("measureDistance.gif");
			}
			return measureDistance;
		}
		
		public static void setMeasureDistance(Cursor _measureDistance){
			if(_measureDistance == null){
				String aString = InternalRealspaceResource.loadString(
						"cursor",
						"Global_ArgumentNull", "ui_realspace_resources");
				throw new IllegalArgumentException(aString);
			}
			measureDistance = _measureDistance;
		}
		
		public static Cursor getIntervisibility(){
			if(intervisibility == null){
				intervisibility = loadCursor("intervisibility.gif");
			}
			return intervisibility;
		}
		
		public static void setIntervisibility(Cursor _intervisibility){
			if(_intervisibility == null){
				String aString = InternalRealspaceResource.loadString(
						"cursor",
						"Global_ArgumentNull", "ui_realspace_resources");
				throw new IllegalArgumentException(aString);
			}
			intervisibility = _intervisibility;
		}
		
		public static Cursor getViewSheds(){
			if(viewSheds == null){
				viewSheds = loadCursor("viewSheds.gif");
			}
			return viewSheds;
		}
		
		public static void setViewSheds(Cursor _viewSheds){
			if(_viewSheds == null){
				String aString =  InternalRealspaceResource.loadString(
						"cursor",
						"Global_ArgumentNull", "ui_realspace_resources");
				throw new IllegalArgumentException(aString);
			}
			viewSheds = _viewSheds;
		}
		
		public static Cursor getMeasureAltitude(){
			if(measureAltitude == null){
				measureAltitude = loadCursor("measureAltitude.gif");
			}
			return measureAltitude;
		}
		
		public static void setMeasureAltitude(Cursor _measureAltitude){
			if(_measureAltitude == null){
				String aString =  InternalRealspaceResource.loadString(
						"cursor",
						"Global_ArgumentNull", "ui_realspace_resources");
				throw new IllegalArgumentException(aString);
			}
			measureAltitude = _measureAltitude;
		}
	}
	
	/**
	 * Sets the cursor only when a handle exists and the caller has not taken over the cursor. With
	 * ischanged true it shows the busy cursor, and only when waitCursorEnabled is set; with false
	 * it shows the cursor for the current sub-action.
	 */
	private void updateCursor(boolean ischanged) {
		if (m_handle == 0) {
			return;
		}
		if(cursorCustomized){
			return;
		}
		if(ischanged && !waitCursorEnabled){
			return;
		}
		
		Cursor cursor = null;

	    Cursor newCursor = null;
	    if (ischanged){
	    	newCursor = Cursors.getBusy(); 
	    }
	    else{
	    	newCursor = this.getSubActionCursor();
	    } 
	    
	    // Errors from setCursor are printed instead of being thrown, so cursor problems cannot
	    // break input handling or painting.
	    try{
			this.setCursor(newCursor);	  
		}catch(Exception e){
			e.printStackTrace();
		}
	}

	// 按底层返回的子操作编号选择游标
	private Cursor getSubActionCursor() {
		// Maps the native sub-action number to a cursor and falls back to the arrow. For example,
		// 4 gives the pan cursor, 21 the rotation cursor, and an unlisted 3 the arrow.
		Cursor cursor2 = Cursors.getArrow();

		int subAction = getSubAction();
        switch (subAction)
        {
            case 1:
                cursor2 = Cursors.getBusy();
                break;
            case 2:
                cursor2 = Cursors.getArrow();
                break;
            case 4:
                cursor2 = Cursors.getPan();
                break;
            case 5:
                cursor2 = Cursors.getHold();
                break;
            case 7:
                cursor2 = Cursors.getSelect();
                break;
            case 21:
                cursor2 = Cursors.getRotation();
                break;
            case 23:
                cursor2 = Cursors.getMove();
                break;
            case 24:
                cursor2 = Cursors.getNorthSouth();
                break;
            case 25:
                cursor2 = Cursors.getWestEast();
                break;
            case 26:
                cursor2 = Cursors.getNorthwestSoutheast();
                break;
            case 27:
                cursor2 = Cursors.getNortheastSouthwest();
                break;
            case 29:
                cursor2 = Cursors.getMeasureAltitude();
                break;
            case 30:
                cursor2 = Cursors.getMeasureArea();
                break;
            case 31:
                cursor2 = Cursors.getMeasureDistance();
                break;
            case 34:
                cursor2 = Cursors.getIntervisibility();
                break;
            case 36:
                cursor2 = Cursors.getViewSheds();
                break;
            case 48:
                cursor2 = Cursors.getHSplit();
                break;
            case 49:
                cursor2 = Cursors.getVSplit();
                break;
            case 50:
                cursor2 = Cursors.getHand();
                break;
            // Numbers without a case keep the arrow set before the switch.
            default:
                break;
        }
		
	    return cursor2;
	}

	/**
	 * Dynamic selection and the status-bar altitude are read from and written to the native side;
	 * at design time the getters return false and the setters do nothing.
	 */
	public boolean isDynamicSelection() {
		makeSureNewFromJNI();
        if(!Beans.isDesignTime()){
        	if(m_handle == 0){
				String aString = InternalRealspaceResource.loadString("SceneControl","Handle_ObjectHasBeenDisposed","ui_realspace_resources");
				throw new IllegalStateException(aString);
			}
        	return SceneControlNative.jni_IsDynamicSelection(m_handle);
        }else{
        	return false;
        }
		
	}

	public void setDynamicSelection(boolean value) {
		makeSureNewFromJNI();
        if(!Beans.isDesignTime()){
        	if(m_handle == 0){
				String aString = InternalRealspaceResource.loadString("SceneControl","Handle_ObjectHasBeenDisposed","ui_realspace_resources");
				throw new IllegalStateException(aString);
			}
        	SceneControlNative.jni_SetDynamicSelection(m_handle, value);
        }	
	}

	public boolean isStatusBarShowAltitude() {
		makeSureNewFromJNI();
        if(!Beans.isDesignTime()){
        	if(m_handle == 0){
				String aString = InternalRealspaceResource.loadString("SceneControl","Handle_ObjectHasBeenDisposed","ui_realspace_resources");
				throw new IllegalStateException(aString);
			}
        	return SceneControlNative.jni_IsStatusBarShowAltitude(m_handle);
        }else{
        	return false;
        }
	
	}

	public void  setStatusBarShowAltitude(boolean value) {
		makeSureNewFromJNI();
        if(!Beans.isDesignTime()){
        	if(m_handle == 0){
				String aString = InternalRealspaceResource.loadString("SceneControl","Handle_ObjectHasBeenDisposed","ui_realspace_resources");
				throw new IllegalStateException(aString);
			}
        	SceneControlNative.jni_SetStatusBarShowAltitude(m_handle, value);
        }
	
	}
	
	/**
	 * Converts the native integer to SnapMode3D through InternalEnumRealspace.parseUGCValue; at
	 * design time it returns null.
	 */
	public SnapMode3D  getSnapMode() {
		makeSureNewFromJNI();
        if(!Beans.isDesignTime()){
        	if(m_handle == 0){
				String aString = InternalRealspaceResource.loadString("SceneControl","Handle_ObjectHasBeenDisposed","ui_realspace_resources");
				throw new IllegalStateException(aString);
			}
        	int ugcValue = SceneControlNative.jni_GetSnapMode(m_handle);
			return (SnapMode3D ) InternalEnumRealspace.parseUGCValue(SnapMode3D.class, ugcValue);
        }else{
        	return null;
        }
		
	}

	public void setSnapMode(SnapMode3D value) {
		makeSureNewFromJNI();
        if(!Beans.isDesignTime()){
        	if(m_handle == 0){
				String aString = InternalRealspaceResource.loadString("SceneControl","Handle_ObjectHasBeenDisposed","ui_realspace_resources");
				throw new IllegalStateException(aString);
			}
        	// Tells the native side whether a Scene wrapper exists. A null value throws
        	// NullPointerException before any native call.
        	SceneControlNative.jni_SetSnapMode(m_handle,value.value(),this.m_scene != null);
        	
        	// Only top-level layers of type DATASET, MODEL, VECTORFILE and OSGB are refreshed, so
        	// layers inside groups are not updated. The scene is refreshed once at the end.
        	if (this.m_scene != null) {
        		Layer3Ds layer3Ds = this.m_scene.getLayers();
        		for (int i = 0; i < layer3Ds.getCount(); i++) {
    				Layer3D layer3d = layer3Ds.get(i);
    				if(layer3d.getType() == Layer3DType.DATASET ||
							layer3d.getType() == Layer3DType.MODEL ||
							layer3d.getType() == Layer3DType.VECTORFILE ||
							layer3d.getType() == Layer3DType.OSGB)
    				{
    					layer3d.updateData();
    				}
    			}
        		this.m_scene.refresh();
        	}      	
        }	
	}
	
	/**
	 * Returns the Java-side copy without checking the handle, so it still answers after dispose.
	 */
	public boolean isAlwaysActive() {
		makeSureNewFromJNI();
		return alwaysActive;
	}

	/**
	 * Stores the value and forwards it to the native side at runtime; at design time it stores
	 * nothing.
	 */
	public void setAlwaysActive(boolean alwaysActive) {
		makeSureNewFromJNI();
		if (!Beans.isDesignTime()) {
			if (m_handle == 0) {
				String aString = InternalRealspaceResource.loadString("setAlwaysActive","Handle_ObjectHasBeenDisposed", "ui_realspace_resources");
				throw new IllegalStateException(aString);
			}
			
			this.alwaysActive = alwaysActive;
			
			SceneControlNative.jni_SetAlwaysActive(m_handle, alwaysActive);		
		}
	}
	
	/**
	 * 增加绘制、移动、设置顶点时的事件监听。
	 * 在绘制、移动或设置顶点操作时，可以多次触发该事件。
	 */
	public synchronized void addTrackingListener(Tracking3DListener l) {
	    // The same add pattern is used for every listener list: the Vector is created on first
	    // add, and a listener already present by equals is not added again.
	    if (m_trackingListeners == null) {
	    	m_trackingListeners = new Vector();
	    }
	
	    if (!m_trackingListeners.contains(l)) {
	    	m_trackingListeners.add(l);
	    }
	}

	/**
	 * 移除绘制、移动、设置顶点时的事件监听。
	 * 在绘制、移动或设置顶点操作时，可以多次触发该事件。
	 */
	public synchronized void removeTrackingListener(Tracking3DListener l) {
	    // Removing a listener that was never added, or removing from a list that does not exist
	    // yet, does nothing.
	    if (m_trackingListeners != null && m_trackingListeners.contains(l)) {
	    	m_trackingListeners.remove(l);
	    }
	}

	/**
	 * Notify all listeners that have registered interest for this event type.
	 */
	protected void fireTracking(Tracking3DEvent e) {
		// Calls the listeners in registration order on the calling thread; the count is read once
		// before the loop.
		if (m_trackingListeners != null) {
	        Vector listeners = m_trackingListeners;
	        int count = listeners.size();
	        for (int i = 0; i < count; i++) {
	            ((Tracking3DListener) listeners.elementAt(i)).tracking(e);
	        }
		}
	}
	

	
	/**
	 * Callback entry for tracking: builds a Tracking3DEvent from cursor, measurement and altitude
	 * values and an optional geometry handle, then fires it. Nothing happens when the control is
	 * null.
	 */
	static void trackingCallBack(SceneControl sceneControl, double usCursorX, double usCursorY, 
			long z, double dMinAltitude, double dDistance, double dAngle, double dArea, double dLength, long handle) {
		if (sceneControl != null) {
			Geometry3D geometry3D = null;
			if(handle != 0) {
				geometry3D = (Geometry3D) InternalRealspaceGeometry.createInstance2(handle);
				InternalHandleDisposableRealspace.setIsDisposable(geometry3D, false);
			}
			// z is a handle to a double, not the value itself: it is read before firing and
			// written back after.
			double zz = InternalToolkitSpaceUI.getHandleDoubleValue(z);
			Tracking3DEvent event = new Tracking3DEvent(sceneControl, usCursorX, usCursorY, zz, dDistance, dAngle, dArea, dLength, dMinAltitude, geometry3D);
			sceneControl.fireTracking(event);
			// Writes back the event's Z after the listeners ran, so whatever Z the event reports
			// at that point returns through the same handle.
			InternalToolkitSpaceUI.setHandleDoubleValue(z, event.getZ());
		}
	}
	
	/**
	 * 增加绘制完成时的事件监听。
	 */	
	public synchronized void addTrackedListener(Tracked3DListener l) {
	    if (m_trackedListeners == null) {
	    	m_trackedListeners = new Vector();
	    }
	
	    if (!m_trackedListeners.contains(l)) {
	    	m_trackedListeners.add(l);
	    }
	}

	/**
	 * 移除绘制完成时的事件监听。
	 */
	public synchronized void removeTrackedListener(Tracked3DListener l) {
	    if (m_trackedListeners != null && m_trackedListeners.contains(l)) {
	    	m_trackedListeners.remove(l);
	    }
	}
	
	/**
	 * Notify all listeners that have registered interest for this event type.
	 */
	protected void fireTracked(Tracked3DEvent e) {
	    if (m_trackedListeners != null) {
	        Vector listeners = m_trackedListeners;
	        int count = listeners.size();
	        for (int i = 0; i < count; i++) {
	            ((Tracked3DListener) listeners.elementAt(i)).tracked(e);
	        }
	    }
	}
	
	/**
	 * A zero handle yields an event with a null geometry; otherwise the geometry wrapper is
	 * flagged not disposable, as in trackingCallBack.
	 */
	static void trackedCallBack(SceneControl sceneControl, long handle, double dLength, double dArea, double dAltitude) {
		if (sceneControl !=null) {
			Geometry3D geometry3D = null;
			if (handle != 0) {
				geometry3D = (Geometry3D) InternalRealspaceGeometry.createInstance2(
						handle);
				InternalHandleDisposableRealspace.setIsDisposable(geometry3D,
						false);
			}		
			Tracked3DEvent e = new Tracked3DEvent(sceneControl,geometry3D,dLength,dArea,dAltitude);			
			sceneControl.fireTracked(e);
		}

	}
	
    public synchronized void addActionChangedListener(Action3DChangedListener l) {
	    if (m_actionChangedListeners == null) {
	    	m_actionChangedListeners = new Vector();
	    }
	
	    if (!m_actionChangedListeners.contains(l)) {
	    	m_actionChangedListeners.add(l);
	    }
	}
    
    public synchronized void removeActionChangedListener(Action3DChangedListener l) {
	    if (m_actionChangedListeners != null && m_actionChangedListeners.contains(l)) {
	    	m_actionChangedListeners.remove(l);
	    }
	}
    
    protected void fireActionChanged(Action3DChangedEvent e) {
    	if (m_actionChangedListeners != null) {
	        Vector listeners = m_actionChangedListeners;
	        int count = listeners.size();
	        for (int i = 0; i < count; i++) {
	            ((Action3DChangedListener) listeners.elementAt(i)).actionChanged(e);
	        }
    	} 
	}
    
    /**
     * Converts both integers through com.torrerio.data.Enum.parse, not the parseUGCValue
     * conversion that getAction uses.
     */
    static void actionChangedCallBack(SceneControl sceneControl, int oldAction, int newAction) {
    	if (sceneControl != null) {
    		Action3D oldEnum = (Action3D)com.torrerio.data.Enum.parse(Action3D.class, oldAction);
    		Action3D newEnum = (Action3D)com.torrerio.data.Enum.parse(Action3D.class, newAction);
    		Action3DChangedEvent event = new Action3DChangedEvent(sceneControl, oldEnum, newEnum);
    		sceneControl.fireActionChanged(event);
    	}
    }
    
    /**
     * @brief 增加选择对象的事件监听。
     * 		  在选择对象时可以多次触发该事件。 
     */
    public synchronized void addObjectSelectedListener(ObjectSelectedListener l) {
	    if (m_objectSelectedListeners == null) {
	    	m_objectSelectedListeners = new Vector();
	    }
	
	    if (!m_objectSelectedListeners.contains(l)) {
	    	m_objectSelectedListeners.add(l);
	    }
	}
    
    /**
     * @brief 移除选择对象的事件监听。
     * 		  在选择对象时可以多次触发该事件。 
     */
    public synchronized void removeObjectSelectedListener(ObjectSelectedListener l) {
	    if (m_objectSelectedListeners != null && m_objectSelectedListeners.contains(l)) {
	    	m_objectSelectedListeners.remove(l);
	    }
	}
    
    /**
     * @brief 在选择对象时被自动触发的事件
     */
    protected void fireObjectSelected(ObjectSelectedEvent e) {
    	if (m_objectSelectedListeners != null) {
	        Vector listeners = m_objectSelectedListeners;
	        int count = listeners.size();
	        for (int i = 0; i < count; i++) {
	            ((ObjectSelectedListener) listeners.elementAt(i)).objectSelected(e);
	        }
    	}
	}
    
    /**
     * Only the count of selected geometries travels with the event.
     */
    static void objectSelectedCallBack(SceneControl sceneControl, int geometryCount) {
    	if (sceneControl != null) {
    		ObjectSelectedEvent event = new ObjectSelectedEvent(sceneControl, geometryCount);
    		sceneControl.fireObjectSelected(event);
    	}
    }
    
    
    /**
     * Listeners added here are called by fireSceneLoaded.
     */
    public synchronized void addLoadSceneListener(SceneLoadedListener l) {
	    if (m_sceneLoadedListeners == null) {
	    	m_sceneLoadedListeners = new Vector();
	    }
	
	    if (!m_sceneLoadedListeners.contains(l)) {
	    	m_sceneLoadedListeners.add(l);
	    }
	}

	/**
	 * 移除加载场景的监听事件。
	 */
	public synchronized void removeLoadSceneListener(SceneLoadedListener l) {
	    if (m_sceneLoadedListeners != null && m_sceneLoadedListeners.contains(l)) {
	    	m_sceneLoadedListeners.remove(l);
	    }
	}
	
	/**
	 * Builds the event with getScene, which can create the Scene wrapper on first use or throw if
	 * the handle has been disposed.
	 */
	static void sceneLoadedCallBack(SceneControl sceneControl) {
		if (sceneControl != null) {
			SceneLoadedEvent event = new SceneLoadedEvent(sceneControl, sceneControl.getScene());
			sceneControl.fireSceneLoaded(event);
		}
	}
	
	/**
	 * 加载场景后被自动触发的事件
	 */
	protected void fireSceneLoaded(SceneLoadedEvent e) {
	    if (m_sceneLoadedListeners != null) {
	        Vector listeners = m_sceneLoadedListeners;
	        int count = listeners.size();
	        for (int i = 0; i < count; i++) {
	            ((SceneLoadedListener) listeners.elementAt(i)).sceneLoaded(e);
	        }
	    }
	}
    
    public synchronized void addObjectSelectChangedListener(ObjectSelectChangedListener l) {
	    if (m_objectSelectChangedListeners == null) {
	    	m_objectSelectChangedListeners = new Vector();
	    }
	
	    if (!m_objectSelectChangedListeners.contains(l)) {
	    	m_objectSelectChangedListeners.add(l);
	    }
	}
    
    /**
     * @brief 移除选择对象的事件监听。
     * 		  在选择对象时可以多次触发该事件。 
     */
    public synchronized void removeObjectSelectChangedListener(ObjectSelectChangedListener l) {
	    if (m_objectSelectChangedListeners != null && m_objectSelectChangedListeners.contains(l)) {
	    	m_objectSelectChangedListeners.remove(l);
	    }
	}
    
    /**
     * @brief 在选择对象时被自动触发的事件
     */
    protected void fireObjectSelectChanged(ObjectSelectChangedEvent e) {
    	if (m_objectSelectChangedListeners != null) {
	        Vector listeners = m_objectSelectChangedListeners;
	        int count = listeners.size();
	        for (int i = 0; i < count; i++) {
	            ((ObjectSelectChangedListener) listeners.elementAt(i)).objectSelectChanged(e);
	        }
    	}
	}
    
    static void objectSelectChangedCallBack(SceneControl sceneControl, int geometryCount) {
    	if (sceneControl != null) {
    		ObjectSelectChangedEvent event = new ObjectSelectChangedEvent(sceneControl, geometryCount);
    		sceneControl.fireObjectSelectChanged(event);
    	}
    }
    
    /**
     * The modeling lists are separate from the ordinary selection lists: they are filled only by
     * these methods and fired only by the modeling callbacks.
     */
    public synchronized void addmodelingObjectSelectdListener(ObjectSelectedListener l){
        if (m_modelingObjectSelectedListeners == null) {
        	m_modelingObjectSelectedListeners = new Vector();
        }
        if (!m_modelingObjectSelectedListeners.contains(l)) {
        	m_modelingObjectSelectedListeners.add(l);
        }
    	
    }
    
    public synchronized void removemodelingObjectSelectdListener(ObjectSelectedListener l) {
	    if (m_modelingObjectSelectedListeners != null && m_modelingObjectSelectedListeners.contains(l)) {
	    	m_modelingObjectSelectedListeners.remove(l);
	    }
	}
    
    /**
     * Accepts an ObjectSelectedListener, but fireModelingObjectSelectChanged casts each entry to
     * ObjectSelectChangedListener, so a listener added here has to implement both interfaces.
     */
    public synchronized void addmodelingObjectSelectChangedListener(ObjectSelectedListener l){
        if (m_modelingObjectSelectChangedListeners == null) {
        	m_modelingObjectSelectChangedListeners = new Vector();
        }
        if (!m_modelingObjectSelectChangedListeners.contains(l)) {
        	m_modelingObjectSelectChangedListeners.add(l);
        }
    	
    }
    
    public synchronized void removemodelingObjectSelectChangedListener(ObjectSelectedListener l) {
	    if (m_modelingObjectSelectChangedListeners != null && m_modelingObjectSelectChangedListeners.contains(l)) {
	    	m_modelingObjectSelectChangedListeners.remove(l);
	    }
	}
    
    /**
     * @brief 在选择对象时被自动触发的事件
     */
    protected void fireModelingObjectSelected(ObjectSelectedEvent e) {
    	if (m_modelingObjectSelectedListeners != null) {
	        Vector listeners = m_modelingObjectSelectedListeners;
	        int count = listeners.size();
	        for (int i = 0; i < count; i++) {
	            ((ObjectSelectedListener) listeners.elementAt(i)).objectSelected(e);
	        }
    	}
	}
    
	/**
	 * The casts in this loop are where the interface requirement of
	 * addmodelingObjectSelectChangedListener applies.
	 */
	protected void fireModelingObjectSelectChanged(ObjectSelectChangedEvent e) {
		if (m_modelingObjectSelectChangedListeners != null) {
			Vector listeners = m_modelingObjectSelectChangedListeners;
	        int count = listeners.size();
	        for (int i = 0; i < count; i++) {
	            ((ObjectSelectChangedListener) listeners.elementAt(i)).objectSelectChanged(e);
	        }
		}
	}
	
    /**
     * Modeling selection callbacks reuse the ordinary event classes but go to the modeling lists.
     */
    static void modelingObjectSelectedCallBack(SceneControl sceneControl, int geometryCount) {
    	if (sceneControl != null) {
    		ObjectSelectedEvent event = new ObjectSelectedEvent(sceneControl, geometryCount);
    		sceneControl.fireModelingObjectSelected(event);
    	}
    }
    
    static void modelingObjectSelectChangedCallBack(SceneControl sceneControl, int geometryCount) {
    	if (sceneControl != null) {
    		ObjectSelectChangedEvent event = new ObjectSelectChangedEvent(sceneControl, geometryCount);
    		sceneControl.fireModelingObjectSelectChanged(event);
		}
    }
    
    public synchronized void addObjectModifiedListener(ObjectModifiedListener l) {
	    if (m_objectModifiedListeners == null) {
	    	m_objectModifiedListeners = new Vector();
	    }
	
	    if (!m_objectModifiedListeners.contains(l)) {
	    	m_objectModifiedListeners.add(l);
	    }
	}
    
    public synchronized void removeObjectModifiedListener(ObjectModifiedListener l) {
	    if (m_objectModifiedListeners != null && m_objectModifiedListeners.contains(l)) {
	    	m_objectModifiedListeners.remove(l);
	    }
	}
    
	public synchronized void addObjectSetVertexAddListener(
			ObjectSetVertexAddListener l) {
		if (m_objectSetVertexAddListeners == null) {
			m_objectSetVertexAddListeners = new Vector();
		}

		if (!m_objectSetVertexAddListeners.contains(l)) {
			m_objectSetVertexAddListeners.add(l);
		}
	}

	public synchronized void removeObjectSetVertexAddListener(
			ObjectSetVertexAddListener l) {
		if (m_objectSetVertexAddListeners != null
				&& m_objectSetVertexAddListeners.contains(l)) {
			m_objectSetVertexAddListeners.remove(l);
		}
	}

	public synchronized void addObjectAddedListener(ObjectAddedListener l) {
		if (m_objectAddedListeners == null) {
			m_objectAddedListeners = new Vector();
		}

		if (!m_objectAddedListeners.contains(l)) {
			m_objectAddedListeners.add(l);
		}
	}
	
	public synchronized void removeObjectAddedListener(ObjectAddedListener l) {
		if (m_objectAddedListeners != null && m_objectAddedListeners.contains(l)) {
			m_objectAddedListeners.remove(l);
		}
	}
	
	public synchronized void addObjectDeletingListener(ObjectDeletingListener l) {
		if (m_objectDeletingListeners == null) {
			m_objectDeletingListeners = new Vector();
		}

		if (!m_objectDeletingListeners.contains(l)) {
			m_objectDeletingListeners.add(l);
		}
	}
	public synchronized void addObjectDeletedListener(ObjectDeletedListener l) {
		if (m_objectDeletedListeners == null) {
			m_objectDeletedListeners = new Vector();
		}

		if (!m_objectDeletedListeners.contains(l)) {
			m_objectDeletedListeners.add(l);
		}
	}
	
	public synchronized void removeObjectDeletingListener(ObjectDeletingListener l) {
		if (m_objectDeletingListeners != null && m_objectDeletingListeners.contains(l)) {
			m_objectDeletingListeners.remove(l);
		}
	}
	public synchronized void removeObjectDeletedListener(ObjectDeletedListener l) {
		if (m_objectDeletedListeners != null && m_objectDeletedListeners.contains(l)) {
			m_objectDeletedListeners.remove(l);
		}
	}
	
	
	public synchronized void addObjectModifyingListener(ObjectModifyingListener l) {
		if (m_objectModifyingListeners == null) {
			m_objectModifyingListeners = new Vector();
		}

		if (!m_objectModifyingListeners.contains(l)) {
			m_objectModifyingListeners.add(l);
		}
	}
	
	public synchronized void removeObjectModifyingListener(ObjectModifyingListener l) {
		if (m_objectModifyingListeners != null && m_objectModifyingListeners.contains(l)) {
			m_objectModifyingListeners.remove(l);
		}
	}
	
    /**
     * Resolves the layer by comparing native handles against the flattened data layers from
     * getInnerDataLayer, then fires the event.
     */
    static void objectModifiedCallBack(SceneControl sceneControl,
			int selectedGeometryID, long layer3DHandle) {
		if (sceneControl != null) {
			Layer3D layer3D = null;
			Layer3Ds layer3Ds = sceneControl.getScene().getLayers();
			ArrayList<Layer3D> layer3dDataList = new ArrayList<Layer3D>();
			for (int j = 0; j < layer3Ds.getCount(); j++) {
				layer3dDataList.addAll(getInnerDataLayer(layer3Ds.get(j)));
			}
			// With no data layers the loop does not run, and the event fires with a null layer.
			int count = layer3dDataList.size();
			
			for (int i = 0; i < count; i++) {
				Layer3D tmpLayer3D = layer3dDataList.get(i);
				if (InternalHandle.getHandle(tmpLayer3D) == layer3DHandle) {
					layer3D = tmpLayer3D;
					break;
				}else if(i == count - 1){
					return;
				}
			}
					
			ObjectModifiedEvent e = new ObjectModifiedEvent(sceneControl,selectedGeometryID, layer3D);
			sceneControl.fireObjectModified(e);
		}

	}
    
	protected void fireObjectModified(ObjectModifiedEvent e) {
		if (m_objectModifiedListeners != null) {
			Vector listeners = m_objectModifiedListeners;
			int count = listeners.size();
			for (int i = 0; i < count; i++) {
				((ObjectModifiedListener) listeners.elementAt(i))
						.objectModifiedChanged(e);
			}
		}
	}

	/**
	 * Uses the same handle lookup and no-match return as objectModifiedCallBack, then packs x, y
	 * and z into a Point3D for the event.
	 */
	static void objectSetVertexAddCallBack(SceneControl sceneControl, double x,
			double y, double z, int nsubGeometryID, int selectedGeometryID,
			long layer3DHandle) {
		if (sceneControl != null) {
			Layer3D layer3D = null;
			Layer3Ds layer3Ds = sceneControl.getScene().getLayers();
			ArrayList<Layer3D> layer3dDataList = new ArrayList<Layer3D>();
			for (int j = 0; j < layer3Ds.getCount(); j++) {
				layer3dDataList.addAll(getInnerDataLayer(layer3Ds.get(j)));
			}
			int count = layer3dDataList.size();
			for (int i = 0; i < count; i++) {
				Layer3D tmpLayer3D = layer3dDataList.get(i);
				if (InternalHandle.getHandle(tmpLayer3D) == layer3DHandle) {
					layer3D = tmpLayer3D;
					break;
				}else if(i == count - 1){
					return;
				}
			}
			Point3D point3D = new Point3D(x, y, z);
			ObjectSetVertexAddEvent e = new ObjectSetVertexAddEvent(
					sceneControl, point3D, nsubGeometryID, selectedGeometryID,
					layer3D);
			sceneControl.fireObjectSetVertexAdd(e);
		}
	}

	protected void fireObjectSetVertexAdd(ObjectSetVertexAddEvent e) {
		if (m_objectSetVertexAddListeners != null) {
			Vector listeners = m_objectSetVertexAddListeners;
			int count = listeners.size();
			for (int i = 0; i < count; i++) {
				((ObjectSetVertexAddListener) listeners.elementAt(i))
						.objectSetVertexAddChanged(e);
			}
		}
	}
	
	/**
	 * These callbacks use findLayerByHandle, which also matches group layers; when no layer is
	 * found, nothing is fired.
	 */
	static void objectAddedCallBack(SceneControl sceneControl,int geoemtryID,long layerhandle) {
		if(sceneControl != null){
			Layer3D layer3D = sceneControl.findLayerByHandle(sceneControl,layerhandle);
			if(layer3D == null){
				return;
			}
			ObjectAddedEvent e = new ObjectAddedEvent(sceneControl,geoemtryID,layer3D);
			sceneControl.fireObjectAdded(e);
		}
    }
	protected void fireObjectAdded(ObjectAddedEvent e) {
		if(m_objectAddedListeners != null){
			Vector listeners = m_objectAddedListeners;
			int count = listeners.size();
			for (int i = 0; i < count; i++) {
				((ObjectAddedListener)listeners.elementAt(i)).objectAdded(e);
			}
		}
	}
	
	/**
	 * Deleting callbacks use findLayerByHandle, so a group layer can match as well as a data
	 * layer.
	 */
	static void objectDeletingCallBack(SceneControl sceneControl,int geometryid,long layerHandle){
		if(sceneControl != null){
			Layer3D layer3d = sceneControl.findLayerByHandle(sceneControl,layerHandle);
			if(layer3d == null){
				return;
			}
			ObjectDeletingEvent e = new ObjectDeletingEvent(sceneControl,geometryid,layer3d);
			sceneControl.fireObjectDeleting(e);
			
		}
	}
	
	protected void fireObjectDeleting(ObjectDeletingEvent e){
		if (m_objectDeletingListeners != null) {
			Vector listeners = m_objectDeletingListeners;
			int count = listeners.size();
			for (int i = 0; i < count; i++) {
				((ObjectDeletingListener) listeners.elementAt(i)).objectDeleting(e);
			}
		}
	}
	
	static void objectDeletedCallBack(SceneControl sceneControl,int geometryid,long layerHandle){
		if(sceneControl != null){
			Layer3D layer3d = sceneControl.findLayerByHandle(sceneControl,layerHandle);
			if(layer3d == null){
				return;
			}
			ObjectDeletedEvent e = new ObjectDeletedEvent(sceneControl,geometryid,layer3d);
			sceneControl.fireObjectDeleted(e);
		}
	}
	
	protected void fireObjectDeleted(ObjectDeletedEvent e){
		if (m_objectDeletedListeners != null) {
			Vector listeners = m_objectDeletedListeners;
			int count = listeners.size();
			for (int i = 0; i < count; i++) {
				((ObjectDeletedListener) listeners.elementAt(i)).objectDeleted(e);
			}
		}
	}
	
	static void objectModifyingCallBack(SceneControl sceneControl,int geometryid, long layerHandle){
		if(sceneControl != null){
			Layer3D layer3d = sceneControl.findLayerByHandle(sceneControl, layerHandle);
			if(layer3d == null){
				return;
			}
			ObjectModifyingEvent e = new ObjectModifyingEvent(sceneControl,geometryid,layer3d);
			sceneControl.fireObjectModifying(e);
		}
	}
	
	protected void fireObjectModifying(ObjectModifyingEvent e){
		if (m_objectModifyingListeners != null) {
			Vector listeners = m_objectModifyingListeners;
			int count = listeners.size();
			for (int i = 0; i < count; i++) {
				((ObjectModifyingListener) listeners.elementAt(i)).objectModifying(e);
			}
		}
	}
	
	/**
	 * Searches depth-first from the scene's top-level layers and returns the first layer, group or
	 * not, whose handle matches; otherwise null.
	 */
	private Layer3D findLayerByHandle(SceneControl sceneControl,long handle){
		Layer3D result = null;
		int layerCount =  sceneControl.getScene().getLayers().getCount();
		for (int i = 0; i < layerCount; i++) {
			Layer3D tmp = sceneControl.getScene().getLayers().get(i);
			if(InternalHandle.getHandle(tmp) == handle){
				result = tmp;
				break;
			}else if(tmp instanceof Layer3DGroup){
				// Descends into a group only after the group's own handle failed to match, and
				// stops at the first hit below it.
				result = this.findLayerByHandle((Layer3DGroup)tmp, handle);
				if(result != null){
					break;
				}
			}
		}
		return result;
	}
	
	/**
	 * Same depth-first search, starting from a group's children.
	 */
	private Layer3D findLayerByHandle(Layer3DGroup group,long handle){
		Layer3D result = null;
		int layerCount = group.getCount();
		for (int i = 0; i < layerCount; i++) {
			Layer3D tmp = group.get(i);
			if(InternalHandle.getHandle(tmp) == handle){
				result = tmp;
				break;
			}
			else if(tmp instanceof Layer3DGroup){
				result = this.findLayerByHandle((Layer3DGroup)tmp, handle);
				if(result != null){
					break;
				}
			}
		}
		return result;
	}
	

	/**
	 * Translates ten navigation and editing keys to fixed numbers for the native side; every other
	 * key passes its Java key code unchanged. VK_LEFT gives 37, while VK_A is passed as its own
	 * code.
	 */
	int getKey(KeyEvent paramaKeyEvent ){
		int out;
		int keycode = paramaKeyEvent.getKeyCode();
		
		switch(keycode){
		case  KeyEvent.VK_DELETE :{
			out = 46;
			break;
		}
		case  KeyEvent.VK_DOWN :{
			out = 40;
			break;
		}
		case  KeyEvent.VK_END :{
			out = 35;
			break;
		}
		case KeyEvent.VK_ESCAPE :{
			out = 27;
			break;
		}
		case KeyEvent.VK_HOME :{
			out = 36;
			break;
		}
		case KeyEvent.VK_LEFT :{
			out = 37;
			break;
		}
		
		case KeyEvent.VK_PAGE_DOWN :{
			out = 34;
			break;
		}
		case KeyEvent.VK_PAGE_UP :{
			out = 33;
			break;
		}
		
		case KeyEvent.VK_RIGHT :{
			out = 39;
			break;
		}
		case KeyEvent.VK_UP :{
			out = 38;
			break;
		}
		// The default branch keeps Java key codes for letters and the other listed keys that
		// doKeyDown forwards.
		default:
			out = keycode; 
		}


		return  out;
	}
	
	/**
	 * The wheel, press, release and drag entry points forward only in DEFAULT or CUSTOMKEYBOARD
	 * mode. With CUSTOMMOUSE, wheel events are dropped here.
	 */
	public void mouseWheelMoved(MouseWheelEvent e) {
		if (interactionMode == InteractionMode3D.DEFAULT || interactionMode == InteractionMode3D.CUSTOMKEYBOARD) {
			doMouseWheel(e);
		}
	}

	/**
	 * Keys are forwarded only in DEFAULT or CUSTOMMOUSE mode; CUSTOMKEYBOARD drops them here.
	 */
	public void keyPressed(KeyEvent e) {
		if (interactionMode == InteractionMode3D.DEFAULT || interactionMode == InteractionMode3D.CUSTOMMOUSE) {
			doKeyDown(e);
		}
	}

	public void keyReleased(KeyEvent e) {
		if (interactionMode == InteractionMode3D.DEFAULT || interactionMode == InteractionMode3D.CUSTOMMOUSE) {
			doKeyUp(e);
		}
	}

	/**
	 * Only drags are forwarded; no plain-move entry point appears in this class.
	 */
	public void mouseDragged(MouseEvent e) {
		if (interactionMode == InteractionMode3D.DEFAULT || interactionMode == InteractionMode3D.CUSTOMKEYBOARD) {
			doMouseMove(e);
		}
	}

	public void mousePressed(MouseEvent e) {
		if (interactionMode == InteractionMode3D.DEFAULT || interactionMode == InteractionMode3D.CUSTOMKEYBOARD) {
			doMouseDown(e);
		}
	}

	public void mouseReleased(MouseEvent e) {
		if (interactionMode == InteractionMode3D.DEFAULT || interactionMode == InteractionMode3D.CUSTOMKEYBOARD) {
			doMouseUp(e);
		}
	}

	/**
	 * Marked deprecated and sends exactly the same native call as setActionGraphicObject3D.
	 */
	@Deprecated
	public void SetActionGraphicObject3D(ActionGraphicObject action3D) {
		SceneControlNative.jni_SetActionGraphicObject3D(m_handle, action3D.action, action3D.param1, action3D.param2,
				action3D.param3, action3D.param4);
	}

	/**
	 * Passes the action and its four parameters to the native side, with no handle or design-time
	 * check.
	 */
	public void setActionGraphicObject3D(ActionGraphicObject action3D) {
		SceneControlNative.jni_SetActionGraphicObject3D(m_handle, action3D.action, action3D.param1, action3D.param2,
				action3D.param3, action3D.param4);
	}

	/**
	 * The native side fills the three long parameters and returns the string parameter; the action
	 * field of the returned object is set to -1 here.
	 */
	public ActionGraphicObject getActionGraphicObject3D() {
		long[] params = new long[3];
		String param4 = SceneControlNative.jni_GetActionGraphicObject3D(m_handle, params);
		return new ActionGraphicObject(-1, params[0], params[1], params[2], param4);
	}
	
}
