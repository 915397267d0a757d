/*
 * An AWT Canvas that hosts a native 3D scene view, identified by a long handle, and forwards
 * painting, resizing, focus, keyboard and mouse input to it. The native control is created lazily
 * by ensureInitialized once the component is displayable. Most public accessors call it first,
 * throw IllegalStateException when the handle is 0, and return a default at bean design time.
 * addNotify starts a Swing Timer whose ticks call render, while paint and resize refresh a Scene
 * wrapper that is built on first demand and shares that timer. The public key and mouse handlers
 * filter by interaction mode, then call the doKey and doMouse methods, which pack modifier bits
 * into the native calls and reset the cursor from the native sub action. Static callback methods
 * wrap handles in events for the listener vectors, and dispose drops the Scene, stops the timer,
 * deletes the native control and releases the license.
 */
package com.torrerio.ui;

import com.torrerio.data.Geometry3D;
import com.torrerio.data.IDisposable;
import com.torrerio.data.License;
import com.torrerio.realspace.Layer3D;
import com.torrerio.realspace.Layer3Ds;
import com.torrerio.realspace.Scene;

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
import java.util.ArrayList;
import java.util.Vector;

import javax.swing.Timer;

/**
 * Owns two resources that dispose releases: the native control behind handle and the License
 * checked out at construction and on every paint.
 */
public class SceneControl extends Canvas implements IDisposable {

    private static final long serialVersionUID = 1L;
    /**
     * Timer period in milliseconds, so render is called about every 20 ms, up to 50 times a
     * second, while the timer runs.
     */
    private static final int TIMER_DELAY = 20;

    static {
        // Runs once when the class is loaded, so it has finished before any constructor or
        // SceneControlNative call made by this class.
        InternalRealspaceEnvironment.LoadWrapJ();
    }

    /**
     * A value of 0 means the native control has not been created yet or has been disposed; the
     * public accessors check it and throw IllegalStateException with the
     * Handle_ObjectHasBeenDisposed message when it is 0 outside design time.
     */
    private long handle = 0;
    /**
     * Built lazily from the native scene by getScene or onSize, and set back to null by
     * clearHandle so that it can be rebuilt while the handle is still live.
     */
    private Scene scene;
    /**
     * Created in ensureInitialized; getNavigationControl recreates it if clearHandle has set it to
     * null.
     */
    private NavigationControl navigationControl;
    /**
     * Passed to jni_GetScene whenever the Scene wrapper is built, and used as the file argument of
     * reset during initialization.
     */
    private String tempDir = System.getProperty("java.io.tmpdir");

    /**
     * The adapters are kept in fields; the component adapter added in initListeners is not,
     * because nothing here needs to reach it again.
     */
    private SceneControl_this_keyAdapter keyAdapter;
    private SceneControl_this_mouseWheelListener mouseWheelListener;
    private SceneControl_this_mouseAdapter mouseAdapter;
    private SceneControl_this_mouseMotionAdapter mouseMotionAdapter;
    private SceneControl_this_FocusAdapter focusAdapter;

    /**
     * Each listener vector stays null until its first add, so null means no listener of that kind
     * was ever registered; the fire methods check for null before iterating.
     */
    transient Vector m_trackingListeners;
    transient Vector m_trackedListeners;
    transient Vector m_objectSelectedListeners;
    transient Vector m_sceneLoadedListeners;

    /**
     * Set once by ensureInitialized and never cleared, not even by dispose, so after dispose the
     * accessors throw on the zero handle instead of creating a new native control.
     */
    private boolean initialized = false;

    /**
     * Both navigation flags start false and are set to true by initListeners, which runs only
     * outside design time.
     */
    private boolean mouseNavigationEnabled;
    private boolean keyboardNavigationEnabled;
    /**
     * Set by addNotify; componentResized ignores resize events until it is true, so the native
     * control is not created before the peer exists.
     */
    private boolean addNotified;

    private License license;

    /**
     * DEFAULT forwards both keys and mouse, CUSTOMKEYBOARD forwards only mouse and wheel, and
     * CUSTOMMOUSE forwards only keys; any other value forwards neither.
     */
    private InteractionMode3D interactionMode = InteractionMode3D.DEFAULT;

    /**
     * When false, updateCursor(true) returns early, so paint leaves the current cursor in place
     * during the scene refresh.
     */
    private boolean waitCursorEnabled = false;
    
    /**
     * When true, updateCursor never touches the cursor, leaving whatever cursor the caller set
     * with setCursor.
     */
    private boolean cursorCustomized = false;

    /**
     * When true, focusLost does not call jni_LostFocus.
     */
    private boolean alwaysUpdate = false;

    /**
     * Created and started in addNotify, handed to each Scene wrapper built by
     * InternalScene.createInstance, and stopped in dispose.
     */
    private Timer timer;

    /**
     * The license check runs before anything else, and the control gets a default size of 256 by
     * 256. The native control is not created here; that waits for ensureInitialized, which needs a
     * displayable component.
     */
    public SceneControl() {
        super();
        this.checkLicense();
        this.setSize(256, 256);
        if (!Beans.isDesignTime()) {
            this.initListeners();
        }
    }

    /**
     * Replaces the license field on every call; it runs from the constructor and from every paint,
     * and subclasses may override it because it is protected.
     */
    protected void checkLicense() {
        license = InternalToolkitSpaceUI.verifyLicense(InternalToolkitSpaceUI
                .managerProducts(InternalToolkitSpaceUI.getSpaceProducts()));
    }

    /**
     * Disconnects before disposing, then clears the field so that a second call, for example from
     * a repeated dispose, does nothing.
     */
    private void releaseLicense() {
        if (license != null) {
            license.disconnect();
            license.dispose();
            license = null;
        }
    }

    /**
     * Each adapter receives this control and forwards its events to it; keyboard and mouse
     * navigation are enabled by default once listeners exist.
     */
    private void initListeners() {
        keyAdapter = new SceneControl_this_keyAdapter(this);
        mouseWheelListener = new SceneControl_this_mouseWheelListener(this);
        mouseAdapter = new SceneControl_this_mouseAdapter(this);
        mouseMotionAdapter = new SceneControl_this_mouseMotionAdapter(this);
        focusAdapter = new SceneControl_this_FocusAdapter(this);
        this.addComponentListener(new SceneControl_this_componentAdapter(this));
        this.addFocusListener(focusAdapter);
        this.addMouseWheelListener(mouseWheelListener);
        this.addKeyListener(keyAdapter);
        this.addMouseListener(mouseAdapter);
        this.addMouseMotionListener(mouseMotionAdapter);

        mouseNavigationEnabled = true;
        keyboardNavigationEnabled = true;
        this.setVisible(true);
    }

    /**
     * ensureInitialized runs before the design-time check, so even at design time this throws
     * IllegalComponentStateException if the component is not yet displayable; at design time it
     * then returns false.
     */
    public boolean isKeyboardNavigationEnabled() {
        ensureInitialized();
        if (!Beans.isDesignTime()) {
            if (handle != 0) {
                return this.keyboardNavigationEnabled;
            }
            String info = InternalRealspaceResource.loadString("isKeyboardNavigationEnabled()",
                    "Handle_ObjectHasBeenDisposed", "ui_realspace_resources");
            throw new IllegalStateException(info);
        }
        return false;
    }

    /**
     * At design time the value is silently ignored, so a later read at design time still returns
     * false.
     */
    public void setKeyboardNavigationEnabled(boolean value) {
        ensureInitialized();
        if (!Beans.isDesignTime()) {
            if (handle != 0) {
                keyboardNavigationEnabled = value;
            } else {
                String info = InternalRealspaceResource.loadString(
                        "setKeyboardNavigationEnabled(boolean value)", "Handle_ObjectHasBeenDisposed",
                        "ui_realspace_resources");
                throw new IllegalStateException(info);
            }
        }
    }

    /**
     * Same pattern as the keyboard getter: initialization first, then an IllegalStateException on
     * a zero handle, and false at design time.
     */
    public boolean isMouseNavigationEnabled() {
        ensureInitialized();
        if (!Beans.isDesignTime()) {
            if (handle != 0) {
                return this.mouseNavigationEnabled;
            } else {
                String info = InternalRealspaceResource.loadString("isMouseNavigationEnabled()",
                        "Handle_ObjectHasBeenDisposed", "ui_realspace_resources");
                throw new IllegalStateException(info);
            }
        }
        return false;
    }

    /**
     * Ignored at design time; at run time it controls whether doMouseDown, doMouseUp and
     * doMouseMove forward events outside the measuring actions and whether doMouseWheel forwards
     * at all.
     */
    public void setMouseNavigationEnabled(boolean value) {
        ensureInitialized();
        if (!Beans.isDesignTime()) {
            if (handle != 0) {
                mouseNavigationEnabled = value;
            } else {
                String info = InternalRealspaceResource.loadString(
                        "setMouseNavigationEnabled(boolean value)", "Handle_ObjectHasBeenDisposed",
                        "ui_realspace_resources");
                throw new IllegalStateException(info);
            }
        }
    }

    /**
     * @param value InteractionMode3D
     */
    public void setInteractionMode(InteractionMode3D value) {
        // Unlike the navigation setters, the value is stored at design time too; only a zero
        // handle at run time makes it throw. A null mode matches none of the handler checks, so no
        // key or mouse input would be forwarded.
        ensureInitialized();
        if (!Beans.isDesignTime() && handle == 0) {
            String info = InternalRealspaceResource.loadString(
                    "setInteractionMode(InteractionMode3D value)", "Handle_ObjectHasBeenDisposed",
                    "ui_realspace_resources");
            throw new IllegalStateException(info);
        }
        interactionMode = value;
    }

    /**
     * @return InteractionMode3D
     */
    public InteractionMode3D getInteractionMode() {
        // Returns the stored mode at design time as well, since only the run-time zero-handle case
        // throws.
        ensureInitialized();
        if (!Beans.isDesignTime() && handle == 0) {
            String info = InternalRealspaceResource.loadString("getInteractionMode()",
                    "Handle_ObjectHasBeenDisposed", "ui_realspace_resources");
            throw new IllegalStateException(info);
        }
        return interactionMode;
    }

    public boolean isWaitCursorEnabled() {
        // The next six accessors keep Java-side flags that updateCursor and focusLost read; they
        // share one guard that throws on a zero handle outside design time.
        ensureInitialized();
        if (!Beans.isDesignTime() && handle == 0) {
            String info = InternalRealspaceResource.loadString("", "Handle_ObjectHasBeenDisposed",
                    "ui_realspace_resources");
            throw new IllegalStateException(info);
        }
        return waitCursorEnabled;
    }

    public void setWaitCursorEnabled(boolean value) {
        ensureInitialized();
        if (!Beans.isDesignTime() && handle == 0) {
            String info = InternalRealspaceResource.loadString("", "Handle_ObjectHasBeenDisposed",
                    "ui_realspace_resources");
            throw new IllegalStateException(info);
        }
        waitCursorEnabled = value;
    }
    
    public boolean isCursorCustomized() {
        ensureInitialized();
        if (!Beans.isDesignTime() && handle == 0) {
            String info = InternalRealspaceResource.loadString("", "Handle_ObjectHasBeenDisposed",
                    "ui_realspace_resources");
            throw new IllegalStateException(info);
        }
        return cursorCustomized;
    }

    /**
     * Set this to true before calling setCursor with an application cursor, otherwise the next
     * input event or paint replaces it with the sub-action cursor.
     */
    public void setCursorCustomized(boolean value) {
        ensureInitialized();
        if (!Beans.isDesignTime() && handle == 0) {
            String info = InternalRealspaceResource.loadString("", "Handle_ObjectHasBeenDisposed",
                    "ui_realspace_resources");
            throw new IllegalStateException(info);
        }
        cursorCustomized = value;
    }

    public boolean isAlwaysUpdate() {
        ensureInitialized();
        if (!Beans.isDesignTime() && handle == 0) {
            String info = InternalRealspaceResource.loadString("", "Handle_ObjectHasBeenDisposed",
                    "ui_realspace_resources");
            throw new IllegalStateException(info);
        }
        return alwaysUpdate;
    }

    /**
     * Only focusLost reads this flag; changing it does not send anything to the native control.
     */
    public void setAlwaysUpdate(boolean value) {
        ensureInitialized();
        if (!Beans.isDesignTime() && handle == 0) {
            String info = InternalRealspaceResource.loadString("", "Handle_ObjectHasBeenDisposed",
                    "ui_realspace_resources");
            throw new IllegalStateException(info);
        }
        alwaysUpdate = value;
    }

    public boolean isStatusBarVisible() {
        // The status bar state lives on the native side, so this reads it through the handle
        // instead of a field; at design time it returns false.
        ensureInitialized();
        if (!Beans.isDesignTime()) {
            if (handle != 0) {
                return SceneControlNative.jni_GetIsStatusBarVisible(handle);
            } else {
                String info = InternalRealspaceResource.loadString("isStatusBarVisible()",
                        "Handle_ObjectHasBeenDisposed", "ui_realspace_resources");
                throw new IllegalStateException(info);
            }
        }
        return false;
    }

    public void setStatusBarVisible(boolean value) {
        ensureInitialized();
        if (!Beans.isDesignTime()) {
            if (handle != 0) {
                SceneControlNative.jni_SetIsStatusBarVisible(handle, value);
            } else {
                String info = InternalRealspaceResource.loadString(
                        "setStatusBarVisible(boolean value)", "Handle_ObjectHasBeenDisposed",
                        "ui_realspace_resources");
                throw new IllegalStateException(info);
            }
        }
    }

    /**
     * @return Action3D
     */
    public Action3D getAction() {
        // The native action code is converted to an Action3D constant by
        // InternalEnum.parseUGCValue; at design time the result is null.
        ensureInitialized();
        if (!Beans.isDesignTime()) {
            if (handle != 0) {
                int action = SceneControlNative.jni_GetAction(handle);
                return (Action3D) InternalEnum.parseUGCValue(Action3D.class, action);
            } else {
                String info = InternalRealspaceResource.loadString("getAction()",
                        "Handle_ObjectHasBeenDisposed", "ui_realspace_resources");
                throw new IllegalStateException(info);
            }
        }
        return null;
    }

    /**
     * @param value Action3D
     */
    public void setAction(Action3D value) {
        // The enum is converted to its native integer code, and the cursor is refreshed from the
        // native sub action right away, so it matches the new action before the next input event.
        ensureInitialized();
        if (!Beans.isDesignTime()) {
            if (handle != 0) {
                int action = InternalEnum.getUGCValue(value);
                SceneControlNative.jni_SetAction(handle, action);
                updateCursor(false);
            } else {
                String info = InternalRealspaceResource.loadString("setAction(Action3D value)",
                        "Handle_ObjectHasBeenDisposed", "ui_realspace_resources");
                throw new IllegalStateException(info);
            }
        }
    }

    /**
     * @return NavigationControl
     */
    public NavigationControl getNavigationControl() {
        // Recreates the navigation control lazily when clearHandle has set it to null; the same
        // instance is then returned until the next clearHandle.
        ensureInitialized();
        if (!Beans.isDesignTime()) {
            if (handle != 0) {
                if (navigationControl == null) {
                    navigationControl = new NavigationControl(this);
                }
                return navigationControl;
            } else {
                String info = InternalRealspaceResource.loadString("getNavigationControl()",
                        "Handle_ObjectHasBeenDisposed", "ui_realspace_resources");
                throw new IllegalStateException(info);
            }
        }
        return null;
    }

    /**
     * @return Scene
     */
    public Scene getScene() {
        ensureInitialized();
        // The wrapper is built before the design-time check; it wraps the native scene returned
        // for tempDir and shares this control's timer. Because ensureInitialized fires the
        // scene-loaded event through this method, the wrapper normally exists right after
        // initialization.
        if (scene == null && handle != 0) {
            scene = InternalScene.createInstance(SceneControlNative.jni_GetScene(handle, tempDir),
                    this, timer);
        }
        if (!Beans.isDesignTime()) {

            if (handle != 0) {
                return scene;
            } else {
                String info = InternalRealspaceResource.loadString("getScene()",
                        "Handle_ObjectHasBeenDisposed", "ui_realspace_resources");
                throw new IllegalStateException(info);
            }
        }
        return null;
    }

    /**
     * @return Layer3D
     */
    public Layer3D[] getEditableLayers() {
        // Walks the scene layers by index and keeps the editable ones in scene order; for example,
        // three layers where only the second is editable give an array of length 1. An empty array
        // is returned when none are editable, and null at design time.
        ensureInitialized();
        if (!Beans.isDesignTime()) {
            if (handle != 0) {
                ArrayList<Layer3D> layers = new ArrayList<Layer3D>();
                Layer3Ds layers3DS = this.getScene().getLayers();
                for (int i = 0; i < layers3DS.getCount(); i++) {
                    if (layers3DS.get(i).isEditable()) {
                        layers.add(layers3DS.get(i));
                    }
                }
                Layer3D[] result = new Layer3D[layers.size()];
                layers.toArray(result);
                return result;
            } else {
                String info = InternalRealspaceResource.loadString("getEditableLayers()",
                        "Handle_ObjectHasBeenDisposed", "ui_realspace_resources");
                throw new IllegalStateException(info);
            }
        }
        return null;
    }

    /**
     * @return Layer3D
     */
    public Layer3D getActiveEditableLayer() {
        // The native side reports the active layer by name, and the layer is then looked up by
        // that name in the scene's layer collection. When the reported name is empty, no lookup is
        // made and null is returned.
        ensureInitialized();
        if (!Beans.isDesignTime()) {
            if (handle != 0) {
                String layerName = SceneControlNative.jni_GetActiveEditableLayer(getHandle());
                Layer3D result = null;
                if (!layerName.equals("")) {
                    result = this.getScene().getLayers().get(layerName);
                }
                return result;
            } else {
                String info = InternalRealspaceResource.loadString("getActiveEditableLayer()",
                        "Handle_ObjectHasBeenDisposed", "ui_realspace_resources");
                throw new IllegalStateException(info);
            }
        }
        return null;
    }

    /**
     * @param layer3d layer that must belong to the scene
     */
    public void setActiveEditableLayer(Layer3D layer3d) {
        // layer3d must not be null, since its name is read first. The scene must hold a layer of
        // that name, or IllegalStateException with Layer3D_IsNotInScene is thrown; the native call
        // then receives the handle of the object passed in, not of the layer found by name.
        ensureInitialized();
        if (!Beans.isDesignTime()) {
            if (handle != 0) {
                int index = this.getScene().getLayers().indexOf(layer3d.getName());
                if (index == -1) {
                    String info = InternalRealspaceResource.loadString("layer3D", "Layer3D_IsNotInScene", "ui_realspace_resources");
                    throw new IllegalStateException(info);
                }
                SceneControlNative.jni_SetActiveEditableLayer(getHandle(), InternalHandle.getHandle(layer3d));
            } else {
                String info = InternalRealspaceResource.loadString("setActiveEditableLayer(Layer3D layer3D)",
                        "Handle_ObjectHasBeenDisposed", "ui_realspace_resources");
                throw new IllegalStateException(info);
            }
        }
    }
    
    /**
     * The pan datum plane is stored only on the native side; this getter and the setter below pass
     * the value straight through with no Java-side copy.
     */
    public double getPanDatumPlane() {
    	ensureInitialized();
    	if (!Beans.isDesignTime() && handle == 0) {
	    String info = InternalRealspaceResource.loadString("getActiveEditableLayer()",
                    "Handle_ObjectHasBeenDisposed", "ui_realspace_resources");
            throw new IllegalStateException(info);
    	}
    	return SceneControlNative.jni_GetPanDatumPlane(getHandle());
    	
    }
    
    public void setPanDatumPlane(double panDatumPlane) {
    	ensureInitialized();
    	if (!Beans.isDesignTime() && handle == 0) {
    	    String info = InternalRealspaceResource.loadString(
                    "setActiveEditableLayer(Layer3D layer3D)", "Handle_ObjectHasBeenDisposed",
                    "ui_realspace_resources");
    	    throw new IllegalStateException(info);
    	}
    	SceneControlNative.jni_SetPanDatumPlane(getHandle(), panDatumPlane);
    }

    /**
     * Order matters: the Scene wrapper and navigation control are detached first, then the timer
     * is stopped so no more render ticks arrive, then the native control is deleted and the handle
     * set to 0, which makes later accessors throw. The license is released even when the handle
     * was already 0, and a second call only repeats the harmless clearHandle and releaseLicense.
     */
    public void dispose() {
        clearHandle();
        if (handle != 0) {
            timer.stop();
            timer = null;
            SceneControlNative.jni_Delete(handle);
            handle = 0;
        }
        releaseLicense();
    }

    @Override
    public void addNotify() {
        // The peer must exist before the resize trick below can post resize events.
        super.addNotify();
        addNotified = true;
        if (!Beans.isDesignTime()) {
            // Growing by one pixel and shrinking back leaves the size unchanged, for example 256
            // by 256 to 257 by 257 and back, but each setSize posts a resize event. Because
            // addNotified is already true, componentResized then creates the native control and
            // sends its size.
            this.setSize(getWidth() + 1, getHeight() + 1);
            this.setSize(getWidth() - 1, getHeight() - 1);
            // The timer is created only once, so if addNotify runs again the existing timer is
            // kept and not started a second time.
            if (timer == null) {
                timer = new Timer(TIMER_DELAY, new SceneControl_this_ActionAdapter(this));
                timer.start();
            }
        }
    }

    @Override
    public void paint(Graphics g) {
        // The license is checked on every paint, not only at construction.
        checkLicense();
        if (!Beans.isDesignTime()) {
            // The native view draws itself through scene.refresh rather than through g; the busy
            // cursor is shown around the refresh only when waitCursorEnabled is set.
            if (handle != 0) {
                updateCursor(true);
                scene.refresh();
                updateCursor(false);
            }
        } else {
            // At design time a placeholder label is drawn near the centre; in a 256 by 256 control
            // it starts at x 98, y 128.
            g.drawString("SceneControl", getWidth() / 2 - 30, getHeight() / 2);
        }
    }

    /**
     * Paints into an off-screen image first to avoid flicker.
     */
    @Override
    public void update(Graphics g) {
        // Overriding update skips the default background clear; each call allocates a new image
        // the size of the control and disposes its graphics before drawing the image.
        Image img = createImage(this.getWidth(), this.getHeight());
        Graphics gImg = img.getGraphics();
        this.paint(gImg);
        gImg.dispose();
        g.drawImage(img, 0, 0, null);
    }

    /**
     * @param e FocusEvent
     */
    void focusGained(FocusEvent e) {
        // Forwards focus gain to the native control when it exists; nothing happens at design time
        // or on a zero handle.
        if (!Beans.isDesignTime()) {
            if (handle != 0) {
                SceneControlNative.jni_GetFocus(handle);
            }
        }
    }

    /**
     * @param e FocusEvent
     */
    void focusLost(FocusEvent e) {
        // The native control is told about lost focus only when alwaysUpdate is false.
        if (!Beans.isDesignTime()) {
            if (handle != 0) {
                if (!alwaysUpdate) {
                    SceneControlNative.jni_LostFocus(handle);
                }
            }
        }
    }

    /**
     * Returns 0 when there is no native control; getSubActionCursor turns 0 into the arrow cursor.
     */
    int getSubAction() {
        int action = 0;
        if (handle != 0) {
            action = SceneControlNative.jni_GetSubAction(handle);
        }
        return action;
    }

    /**
     * Ignored when there is no native control.
     */
    void setSubAction(int value) {
        if (handle != 0) {
            SceneControlNative.jni_SetSubAction(handle, value);
        }
    }

    /**
     * Drops only the Java-side wrappers; the native control and handle are untouched, so getScene,
     * onSize and getNavigationControl can rebuild them while the handle is live.
     */
    void clearHandle() {
        if (scene != null) {
            InternalScene.clearHandle(scene);
            scene = null;
        }
        navigationControl = null;
    }

    // Creates the native control lazily; the component must be displayable by then.
    private synchronized void ensureInitialized() {
        // Synchronized so two threads cannot both create a native control. The component must be
        // displayable, otherwise IllegalComponentStateException is thrown with
        // SceneControl_ShouldBeShowingOnTheScreen; nearly every public accessor and input handler
        // calls this first.
        if (!initialized) {
            if (!isDisplayable()) {
                String info = InternalRealspaceResource.loadString("",
                        "SceneControl_ShouldBeShowingOnTheScreen", "ui_realspace_resources");
                throw new IllegalComponentStateException(info);
            }
            handle = SceneControlNative.jni_New(this);
            // reset needs the handle just returned by jni_New, so it must come after it.
            reset(tempDir);
            navigationControl = new NavigationControl(this);
            // The flag must be set before fireSceneLoaded, because getScene calls
            // ensureInitialized again; with the flag still false that call would create a second
            // native control.
            initialized = true;

            // Scene-loaded listeners are notified only here, so they must be registered before the
            // first accessor call or resize event triggers initialization; later listeners never
            // receive this event from this class.
            fireSceneLoaded(new SceneLoadedEvent(this, getScene()));
        }
    }

    void reset(String file) {
        // localized labels passed to the native control
        String[] names = new String[13];
        names[0] = InternalRealspaceResource.loadString("", "North_Latitude", "ui_realspace_resources");
        names[1] = InternalRealspaceResource.loadString("", "South_Latitude", "ui_realspace_resources");
        names[2] = InternalRealspaceResource.loadString("", "East_Longtitude", "ui_realspace_resources");
        names[3] = InternalRealspaceResource.loadString("", "West_Latitude", "ui_realspace_resources");
        names[4] = InternalRealspaceResource.loadString("", "Altitude", "ui_realspace_resources");
        names[5] = InternalRealspaceResource.loadString("", "Camera_Altitude", "ui_realspace_resources");
        names[6] = InternalRealspaceResource.loadString("", "Arctic_Circle", "ui_realspace_resources");
        names[7] = InternalRealspaceResource.loadString("", "Tropic_OfCancer", "ui_realspace_resources");
        names[8] = InternalRealspaceResource.loadString("", "Equator", "ui_realspace_resources");
        names[9] = InternalRealspaceResource.loadString("", "Tropic_OfCapricorn", "ui_realspace_resources");
        names[10] = InternalRealspaceResource.loadString("", "Antarctic_Circle", "ui_realspace_resources");
        names[11] = InternalRealspaceResource.loadString("", "PrimeMeridian", "ui_realspace_resources");
        names[12] = InternalRealspaceResource.loadString("", "Antimeridian", "ui_realspace_resources");
        // Uses the current handle, so calling this before jni_New or after dispose passes 0.
        SceneControlNative.jni_Reset(handle, file, names);
    }

    void render() {
        // Called on every timer tick through actionPerformed; the component itself is passed along
        // with the handle.
        if (handle != 0) {
            SceneControlNative.jni_Render(this, handle);
        }
    }

    private void onSize(int cx, int cy) {
        // cx and cy are the new width and height. The native control is resized first; the Scene
        // wrapper is then built if it is missing and refreshed.
        if (handle != 0) {

            SceneControlNative.jni_OnSize(handle, cx, cy);
            if (scene == null) {
                scene = InternalScene.createInstance(SceneControlNative.jni_GetScene(handle,
                        tempDir), this, timer);
            }
            if (scene != null) {
                scene.refresh();
            }
        }
    }

    /**
     * @param e KeyEvent
     */
    public void doKeyDown(KeyEvent e) {
        ensureInitialized();
        // Modifier bits are Shift 1, Ctrl 2 and Alt 4, so Ctrl+Shift gives 3 and all three give 7.
        // When keyboard navigation is disabled, only the listed keys still reach the native side,
        // but the cursor is refreshed either way.
        if (!Beans.isDesignTime()) {
            if (handle != 0) {
                int nKey = 0;
                int nShift = 0;
                if (e.isShiftDown()) {
                    nShift |= 0x01;
                }
                if (e.isControlDown()) {
                    nShift |= 0x02;
                }
                if (e.isAltDown()) {
                    nShift |= 0x04;
                }
                // some keys are forwarded even when keyboard navigation is disabled
                if (keyboardNavigationEnabled || e.getKeyCode() == KeyEvent.VK_Z
                        || e.getKeyCode() == KeyEvent.VK_N || e.getKeyCode() == KeyEvent.VK_DELETE
                        || e.getKeyCode() == KeyEvent.VK_ADD
                        || e.getKeyCode() == KeyEvent.VK_SUBTRACT
                        || e.getKeyCode() == 189
                        || e.getKeyCode() == 187) {

                    // Key codes are translated by getKey before they reach the native control.
                    nKey = getKey(e);
                    SceneControlNative.jni_OnKeyDown(handle, nKey, nShift);
                }
                updateCursor(false);
            }
        }
    }

    public void doKeyUp(KeyEvent e) {
        // The bypass list here is shorter than in doKeyDown: with keyboard navigation disabled,
        // Add, Subtract and the two raw codes still get a native key-down but no key-up.
        ensureInitialized();
        if (!Beans.isDesignTime()) {
            if (handle != 0) {
                int nKey = 0;
                int nShift = 0;
                if (e.isShiftDown()) {
                    nShift |= 0x01;
                }
                if (e.isControlDown()) {
                    nShift |= 0x02;
                }
                if (e.isAltDown()) {
                    nShift |= 0x04;
                }
                // some keys are forwarded even when keyboard navigation is disabled
                if (keyboardNavigationEnabled || e.getKeyCode() == KeyEvent.VK_Z
                        || e.getKeyCode() == KeyEvent.VK_N || e.getKeyCode() == KeyEvent.VK_DELETE) {
                    nKey = getKey(e);
                    SceneControlNative.jni_OnKeyUp(handle, nKey, nShift);
                }
                updateCursor(false);
            }
        }
    }

    /**
     * @param e ComponentEvent
     */
    void componentResized(ComponentEvent e) {
        // Ignored until addNotify has run; the first resize after that creates the native control
        // and the later ones pass the new width and height to onSize.
        if (!Beans.isDesignTime()) {
            if (addNotified) {
                ensureInitialized();
                onSize(getWidth(), getHeight());
            }
        }
    }

    /**
     * @param e MouseEvent
     */
    public void doMouseDown(MouseEvent e) {
        // Events are forwarded when mouse navigation is enabled or when the current action is one
        // of the five listed measuring or analysis actions; each getAction call is a native round
        // trip. Only Shift (1) and Ctrl (2) are packed here, with no Alt bit.
        ensureInitialized();
        if (!Beans.isDesignTime()) {
            if (handle != 0) {
                if (mouseNavigationEnabled
                        || getAction().equals(Action3D.MeasureAltitude)
                        || getAction().equals(Action3D.INTERVISIBILITY)
                        || getAction().equals(Action3D.MeasureArea)
                        || getAction().equals(Action3D.MeasureDistance)
                        || getAction().equals(Action3D.MEASURE_TERRAIN_DISTANCE)) {
                    int nShift = 0;
                    if (e.isShiftDown()) {
                        nShift |= 0x01;
                    }
                    if (e.isControlDown()) {
                        nShift |= 0x02;
                    }
                    // A left double click sends the button-down first and then the double-click
                    // call, since both checks match when the click count is 2; the right button
                    // works the same way.
                    if (e.getButton() == MouseEvent.BUTTON1) {
                        SceneControlNative.jni_OnLButtonDown(handle, e.getX(), e.getY(), nShift);
                    }
                    if (e.getButton() == MouseEvent.BUTTON1 && e.getClickCount() == 2) {
                        SceneControlNative.jni_OnLButtonDblClick(handle, e.getX(), e.getY());
                    }
                    if (e.getButton() == MouseEvent.BUTTON3) {
                        SceneControlNative.jni_OnRButtonDown(handle, e.getX(), e.getY(), nShift);
                    }
                    if (e.getButton() == MouseEvent.BUTTON3 && e.getClickCount() == 2) {
                        SceneControlNative.jni_OnRButtonDblClick(handle, e.getX(), e.getY());
                    }
                    // The middle button is forwarded only with mouse navigation enabled, even
                    // while a measuring action is active.
                    if ((e.getButton() == MouseEvent.BUTTON2) && mouseNavigationEnabled) {
                        SceneControlNative.jni_OnMiddleMouseDown(handle, e.getX(), e.getY());
                    }
                }
                // The cursor is refreshed after every mouse press, whether or not it was
                // forwarded.
                updateCursor(false);
            }
        }
    }

    /**
     * @param e MouseEvent
     */
    public void doMouseUp(MouseEvent e) {
        // Uses the same forwarding rule and Shift/Ctrl bits as doMouseDown, but the else-if chain
        // sends at most one button-up call per event.
        ensureInitialized();
        if (!Beans.isDesignTime()) {
            if (handle != 0) {
                if (mouseNavigationEnabled
                        || getAction().equals(Action3D.MeasureAltitude)
                        || getAction().equals(Action3D.INTERVISIBILITY)
                        || getAction().equals(Action3D.MeasureArea)
                        || getAction().equals(Action3D.MeasureDistance)
                        || getAction().equals(Action3D.MEASURE_TERRAIN_DISTANCE)) {
                    int nShift = 0;
                    if (e.isShiftDown()) {
                        nShift |= 0x01;
                    }
                    if (e.isControlDown()) {
                        nShift |= 0x02;
                    }

                    if (e.getButton() == MouseEvent.BUTTON1) {
                        SceneControlNative.jni_OnLButtonUp(handle, e.getX(), e.getY(), nShift);
                    } else if (e.getButton() == MouseEvent.BUTTON3) {
                        SceneControlNative.jni_OnRButtonUp(handle, e.getX(), e.getY(), nShift);
                    } else if (e.getButton() == MouseEvent.BUTTON2 && mouseNavigationEnabled) {
                        SceneControlNative.jni_OnMiddleMouseUp(handle, e.getX(), e.getY());
                    }
                }
                updateCursor(false);
            }
        }
    }

    /**
     * @param e MouseEvent
     */
    public void doMouseMove(MouseEvent e) {
        // Same forwarding rule as the press and release handlers; the scene is refreshed after
        // every forwarded move, and no cursor update is made here.
        ensureInitialized();
        if (!Beans.isDesignTime()) {
            if (handle != 0) {
                if (mouseNavigationEnabled
                        || getAction().equals(Action3D.MeasureAltitude)
                        || getAction().equals(Action3D.INTERVISIBILITY)
                        || getAction().equals(Action3D.MeasureArea)
                        || getAction().equals(Action3D.MeasureDistance)
                        || getAction().equals(Action3D.MEASURE_TERRAIN_DISTANCE)) {
                    int nShift = 0;
                    if (e.isShiftDown()) {
                        nShift |= 0x01;
                    }
                    if (e.isControlDown()) {
                        nShift |= 0x02;
                    }
                    SceneControlNative.jni_OnMouseMove(handle, e.getX(), e.getY(), nShift);
                    this.getScene().refresh();
                }
            }
        }
    }

    /**
     * @param e MouseWheelEvent
     */
    public void doMouseWheel(MouseWheelEvent e) {
        // Only mouse navigation enables the wheel; measuring actions do not bypass it. The delta
        // is the negated scroll units times 15, so getUnitsToScroll of 3 gives -45 and -3 gives
        // 45.
        ensureInitialized();
        if (!Beans.isDesignTime()) {
            if (handle != 0) {
                if (mouseNavigationEnabled) {
                    SceneControlNative.jni_OnMouseWheelMoved(handle, -e.getUnitsToScroll() * 5 * 3,
                            e.getX(), e.getY());
                }
            }
        }
    }

    /**
     * Timer callback; each tick renders one frame through the native control.
     */
    void actionPerformed(ActionEvent e) {
        render();
    }

    /**
     * Package-level read of the raw handle, 0 when there is no native control.
     */
    long getHandle() {
        return this.handle;
    }

    /**
     * Static form of getHandle for subclasses and classes in this package that hold only a
     * SceneControl reference.
     */
    protected static long getHandle(SceneControl sceneControl) {
        return sceneControl.handle;
    }

    /**
     * Shows the busy cursor while rendering if enabled, otherwise the cursor of the current sub action.
     */
    private void updateCursor(boolean busy) {
        // Returns early when there is no native control, when the application manages the cursor
        // itself, or when a busy cursor is requested but waitCursorEnabled is false. Otherwise the
        // busy cursor or the sub-action cursor is set.
        if (handle == 0) {
            return;
        }
        if (cursorCustomized) {
            return;
        }
        if (busy && !waitCursorEnabled) {
            return;
        }

        Cursor cursor = null;
        if (busy) {
            cursor = Cursors.getBusy();
        } else {
            cursor = getSubActionCursor();
        }

        // Any exception from setCursor is printed and swallowed, so a cursor failure never aborts
        // the input handler or paint that called this.
        try {
            this.setCursor(cursor);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // maps the sub action code reported by the native control to a cursor
    private Cursor getSubActionCursor() {
        // The arrow cursor is the default, so codes not listed below, including 0 from a zero
        // handle, give the arrow; for example code 4 gives the pan cursor and code 3 the arrow.
        Cursor cursor = Cursors.getArrow();
        int subAction = getSubAction();
        switch (subAction) {
        case 1:
            cursor = Cursors.getBusy();
            break;
        case 2:
            cursor = Cursors.getArrow();
            break;
        case 4:
            cursor = Cursors.getPan();
            break;
        case 5:
            cursor = Cursors.getHold();
            break;
        case 7:
            cursor = Cursors.getSelect();
            break;
        case 21:
            cursor = Cursors.getRotation();
            break;
        case 23:
            cursor = Cursors.getMove();
            break;
        case 24:
            cursor = Cursors.getNorthSouth();
            break;
        case 25:
            cursor = Cursors.getWestEast();
            break;
        case 26:
            cursor = Cursors.getNorthwestSoutheast();
            break;
        case 27:
            cursor = Cursors.getNortheastSouthwest();
            break;
        case 29:
            cursor = Cursors.getMeasureAltitude();
            break;
        case 30:
            cursor = Cursors.getMeasureArea();
            break;
        case 31:
            cursor = Cursors.getMeasureDistance();
            break;
        case 34:
            cursor = Cursors.getIntervisibility();
            break;
        case 36:
            cursor = Cursors.getViewSheds();
            break;
        default:
            break;
        }
        return cursor;
    }

    /**
     * Synchronized add that creates the vector on first use and skips a listener already present,
     * so adding the same listener twice still delivers each event once.
     */
    public synchronized void addTrackingListener(Tracking3DListener l) {
        if (m_trackingListeners == null) {
            m_trackingListeners = new java.util.Vector<Object>();
        }
        if (!m_trackingListeners.contains(l)) {
            m_trackingListeners.add(l);
        }
    }

    /**
     * Does nothing when the listener was never added.
     */
    public synchronized void removeTrackingListener(Tracking3DListener l) {
        if (m_trackingListeners != null && m_trackingListeners.contains(l)) {
            m_trackingListeners.remove(l);
        }
    }

    /**
     * Listeners are called in the order they were added, on whatever thread calls this method.
     */
    protected void fireTracking(Tracking3DEvent e) {
        if (m_trackingListeners != null) {
            Vector listeners = m_trackingListeners;
            int count = listeners.size();
            for (int i = 0; i < count; i++) {
                Tracking3DListener hmsl = (Tracking3DListener)listeners.elementAt(i);
                hmsl.tracking(e);
            }
        }
    }

    /**
     * Ignored when sc is null. A geometry is wrapped only for a nonzero handle, otherwise the
     * event carries null. The double stored at nObjHandle is read and passed into the event, and
     * after every listener has run, event.getZ() is written back to the same native location, so a
     * listener can change that native value through the event.
     */
    static void trackingCallBack(SceneControl sc, double x, double y, long nObjHandle, double h, double p,
                                           double r, double speedUpPercent, double zUp, long geometryHandle) {
        if (sc != null) {
            Geometry3D geo = null;
            if (geometryHandle != 0) {
                geo = (Geometry3D)InternalRealspaceGeometry.createInstance2(geometryHandle);
            }
            double old = InternalToolkitSpaceUI.getHandleDoubleValue(nObjHandle);
            Tracking3DEvent event = new Tracking3DEvent(sc, x, y, old, p, r, speedUpPercent, zUp, h, geo);
            sc.fireTracking(event);
            // listeners may have changed the value; write it back to the native side
            InternalToolkitSpaceUI.setHandleDoubleValue(nObjHandle, event.getZ());
        }
    }

    public synchronized void addTrackedListener(Tracked3DListener l) {
        if (m_trackedListeners == null) {
            m_trackedListeners = new java.util.Vector<Object>();
        }
        if (!m_trackedListeners.contains(l)) {
            m_trackedListeners.add(l);
        }
    }

    public synchronized void removeTrackedListener(Tracked3DListener l) {
        if (m_trackedListeners != null && m_trackedListeners.contains(l)) {
            m_trackedListeners.remove(l);
        }
    }

    protected void fireTracked(Tracked3DEvent e) {
        if (m_trackedListeners != null) {
            Vector listeners = m_trackedListeners;
            int count = listeners.size();
            for (int i = 0; i < count; i++) {
                Tracked3DListener hmsl = (Tracked3DListener)listeners.elementAt(i);
                hmsl.tracked(e);
            }
        }
    }

    /**
     * Ignored when sc is null; a zero geometry handle gives a null geometry in the event.
     */
    static void trackedCallBack(SceneControl sc, long geometryHandle, double x, double y, double z) {
        if (sc != null) {
            Geometry3D geo = null;
            if (geometryHandle != 0) {
                geo = (Geometry3D)InternalRealspaceGeometry.createInstance2(geometryHandle);
            }
            Tracked3DEvent event = new Tracked3DEvent(sc, geo, x, y, z);
            sc.fireTracked(event);
        }
    }

    public synchronized void addObjectSelectedListener(ObjectSelectedListener l) {
        if (m_objectSelectedListeners == null) {
            m_objectSelectedListeners = new java.util.Vector<Object>();
        }
        if (!m_objectSelectedListeners.contains(l)) {
            m_objectSelectedListeners.add(l);
        }
    }

    public synchronized void removeObjectSelectedListener(ObjectSelectedListener l) {
        if (m_objectSelectedListeners != null && m_objectSelectedListeners.contains(l)) {
            m_objectSelectedListeners.remove(l);
        }
    }

    protected void fireObjectSelected(ObjectSelectedEvent e) {
        if (m_objectSelectedListeners != null) {
            Vector listeners = m_objectSelectedListeners;
            int count = listeners.size();
            for (int i = 0; i < count; i++) {
                ObjectSelectedListener hmsl = (ObjectSelectedListener)listeners.elementAt(i);
                hmsl.objectSelected(e);
            }
        }
    }

    /**
     * Ignored when sc is null; the object ID from the caller is passed unchanged to the event.
     */
    static void objectSelectedCallBack(SceneControl sc, int objectID) {
        if (sc != null) {
            ObjectSelectedEvent event = new ObjectSelectedEvent(sc, objectID);
            sc.fireObjectSelected(event);
        }
    }

    /**
     * @param l
     */
    public synchronized void addLoadSceneListener(SceneLoadedListener l) {
        if (m_sceneLoadedListeners == null) {
            m_sceneLoadedListeners = new java.util.Vector<Object>();
        }
        if (!m_sceneLoadedListeners.contains(l)) {
            m_sceneLoadedListeners.add(l);
        }
    }

    /**
     * @param l
     */
    public synchronized void removeLoadSceneListener(SceneLoadedListener l) {
        if (m_sceneLoadedListeners != null && m_sceneLoadedListeners.contains(l)) {
            m_sceneLoadedListeners.remove(l);
        }
    }

    /**
     * @param e
     */
    protected void fireSceneLoaded(SceneLoadedEvent e) {
        // Called from ensureInitialized with the Scene wrapper as returned by getScene.
        if (m_sceneLoadedListeners != null) {
            Vector listeners = m_sceneLoadedListeners;
            int count = listeners.size();
            for (int i = 0; i < count; i++) {
                SceneLoadedListener hmsl = (SceneLoadedListener)listeners.elementAt(i);
                hmsl.sceneLoaded(e);
            }
        }
    }

    // translates Java key codes into the codes expected by the native control
    int getKey(KeyEvent keyEvent) {
        // Arrow keys, Escape, Home, Page Up, Page Down, End and Delete are mapped to fixed integer
        // codes; every other key code, such as VK_A, passes through unchanged.
        int vk = 0;
        switch (keyEvent.getKeyCode()) {
        case KeyEvent.VK_UP:
            vk = 38;
            break;
        case KeyEvent.VK_DOWN:
            vk = 40;
            break;
        case KeyEvent.VK_LEFT:
            vk = 37;
            break;
        case KeyEvent.VK_RIGHT:
            vk = 39;
            break;
        case KeyEvent.VK_ESCAPE:
            vk = 27;
            break;
        case KeyEvent.VK_HOME:
            vk = 36;
            break;
        case KeyEvent.VK_PAGE_UP:
            vk = 33;
            break;
        case KeyEvent.VK_PAGE_DOWN:
            vk = 34;
            break;
        case KeyEvent.VK_END:
            vk = 35;
            break;
        case KeyEvent.VK_DELETE:
            vk = 46;
            break;
        default:
            vk = keyEvent.getKeyCode();
            break;
        }

        return vk;
    }

    public void mouseWheelMoved(MouseWheelEvent e) {
        // The wheel is forwarded in the DEFAULT and CUSTOMKEYBOARD modes only.
        if (interactionMode == InteractionMode3D.DEFAULT
                || interactionMode == InteractionMode3D.CUSTOMKEYBOARD) {
            doMouseWheel(e);
        }

    }

    public void keyPressed(KeyEvent e) {
        // Keys are forwarded in the DEFAULT and CUSTOMMOUSE modes only; keyReleased below uses the
        // same rule, so key-down and key-up stay paired.
        if (interactionMode == InteractionMode3D.DEFAULT
                || interactionMode == InteractionMode3D.CUSTOMMOUSE) {
            doKeyDown(e);
        }

    }

    public void keyReleased(KeyEvent e) {
        if (interactionMode == InteractionMode3D.DEFAULT
                || interactionMode == InteractionMode3D.CUSTOMMOUSE) {
            doKeyUp(e);
        }
    }

    /**
     * Drag events reach doMouseMove in the DEFAULT and CUSTOMKEYBOARD modes, the same modes as
     * press and release.
     */
    public void mouseDragged(MouseEvent e) {
        if (interactionMode == InteractionMode3D.DEFAULT
                || interactionMode == InteractionMode3D.CUSTOMKEYBOARD) {
            doMouseMove(e);
        }
    }

    public void mousePressed(MouseEvent e) {
        if (interactionMode == InteractionMode3D.DEFAULT
                || interactionMode == InteractionMode3D.CUSTOMKEYBOARD) {
            doMouseDown(e);
        }
    }

    public void mouseReleased(MouseEvent e) {
        if (interactionMode == InteractionMode3D.DEFAULT
                || interactionMode == InteractionMode3D.CUSTOMKEYBOARD) {
            doMouseUp(e);
        }
    }

    /**
     * Static, lazily filled cursor cache shared by all controls; a setter replaces a cursor for
     * every SceneControl. A getter whose image cannot be found leaves its field null, so the next
     * call tries to load it again, and Component.setCursor with null makes the control inherit its
     * parent's cursor.
     */
    public static class Cursors {

        private Cursors() {

        }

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

        /**
         * The classpath root is found by cutting the class's resource path at its package path;
         * for example, /opt/app/classes/com/torrerio/ui/SceneControl.class gives
         * /opt/app/classes/, and busy.gif is then looked for at
         * /opt/app/classes/RealSpace/Resources/busy.gif. When the class sits in a jar the cut path
         * is not a plain directory, so the file check usually fails and the bundled image is used.
         * The hotspot is fixed at (9, 8).
         */
        private static Cursor loadCursor(String fileName) {
            Toolkit toolkit = Toolkit.getDefaultToolkit();
            Cursor cursor = null;
            String path = Cursors.class.getResource("/com/torrerio/ui/SceneControl.class")
                    .getFile();
            String str = "com/torrerio/ui/SceneControl.class";
            int pos = path.indexOf(str);
            path = path.substring(0, pos);

            Image image = null;
            // prefer an image file next to the classes, otherwise fall back to the bundled resource
            String realspacePath = path + "RealSpace/Resources/"+ fileName;
            File real = new File(realspacePath);
            if (real.exists()) {
                image = toolkit.createImage(realspacePath);
            } else {
                java.net.URL urlImage = Cursors.class.getResource("/com/torrerio/ui/image/realspaceImage/"+ fileName);
                if (urlImage != null) {
                    image = toolkit.createImage(urlImage);
                }
            }

            if (image != null) {
                // Returns null when neither the file nor the bundled resource exists.
                cursor = toolkit.createCustomCursor(image, new Point(9, 8), "");
            }
            return cursor;
        }

        /**
         * Same lookup as the one-argument form but with a caller-chosen hotspot; the arrow uses
         * (0, 0) and the select cursor uses (1, 1).
         */
        private static Cursor loadCursor(String fileName, int x, int y) {
            Toolkit toolkit = Toolkit.getDefaultToolkit();
            Cursor cursor = null;
            String path = Cursors.class.getResource("/com/torrerio/ui/SceneControl.class")
                    .getFile();
            String str = "com/torrerio/ui/SceneControl.class";
            int pos = path.indexOf(str);
            path = path.substring(0, pos);

            Image image = null;
            // prefer an image file next to the classes, otherwise fall back to the bundled resource
            String realspacePath = path + "RealSpace/Resources/"+ fileName;
            File real = new File(realspacePath);
            if (real.exists()) {
                image = toolkit.createImage(realspacePath);
            } else {
                java.net.URL urlImage = Cursors.class.getResource("/com/torrerio/ui/image/realspaceImage/"+ fileName);
                if (urlImage != null) {
                    image = toolkit.createImage(urlImage);
                }
            }
            if (image != null) {
                cursor = toolkit.createCustomCursor(image, new Point(x, y), "");
            }
            return cursor;
        }

        /**
         * Loaded on first use with the default hotspot; until a load succeeds, each call tries
         * again.
         */
        public static Cursor getBusy() {
            if (busy == null) {
                busy = loadCursor("busy.gif");
            }
            return busy;
        }

        /**
         * Replaces the cached busy cursor for every control; null is rejected with
         * IllegalArgumentException and the Global_ArgumentNull message, as in each setter below.
         */
        public static void setBusy(Cursor value) {
            if (value == null) {
                String info = InternalRealspaceResource.loadString("cursor", "Global_ArgumentNull",
                        "ui_realspace_resources");
                throw new IllegalArgumentException(info);
            }
            busy = value;
        }

        /**
         * The arrow is loaded with its hotspot at the image's top-left corner.
         */
        public static Cursor getArrow() {
            if (arrow == null) {
                arrow = loadCursor("arrow.gif", 0, 0);
            }
            return arrow;
        }

        public static void setArrow(Cursor value) {
            if (value == null) {
                String info = InternalRealspaceResource.loadString("cursor", "Global_ArgumentNull",
                        "ui_realspace_resources");
                throw new IllegalArgumentException(info);
            }
            arrow = value;
        }

        public static Cursor getPan() {
            if (pan == null) {
                pan = loadCursor("pan.gif");
            }
            return pan;
        }

        public static void setPan(Cursor value) {
            if (value == null) {
                String info = InternalRealspaceResource.loadString("cursor", "Global_ArgumentNull",
                        "ui_realspace_resources");
                throw new IllegalArgumentException(info);
            }
            pan = value;
        }

        /**
         * The select cursor uses hotspot (1, 1) instead of the default (9, 8).
         */
        public static Cursor getSelect() {
            if (select == null) {
                select = loadCursor("select.gif", 1, 1);
            }
            return select;
        }

        public static void setSelect(Cursor value) {
            if (value == null) {
                String info = InternalRealspaceResource.loadString("cursor", "Global_ArgumentNull",
                        "ui_realspace_resources");
                throw new IllegalArgumentException(info);
            }
            select = value;
        }

        public static Cursor getRotation() {
            if (rotation == null) {
                rotation = loadCursor("rotation.gif");
            }
            return rotation;
        }

        public static void setRotation(Cursor value) {
            if (value == null) {
                String info = InternalRealspaceResource.loadString("cursor", "Global_ArgumentNull",
                        "ui_realspace_resources");
                throw new IllegalArgumentException(info);
            }
            rotation = value;
        }

        public static Cursor getMove() {
            if (move == null) {
                move = loadCursor("move.gif");
            }
            return move;
        }

        public static void setMove(Cursor value) {
            if (value == null) {
                String info = InternalRealspaceResource.loadString("cursor", "Global_ArgumentNull",
                        "ui_realspace_resources");
                throw new IllegalArgumentException(info);
            }
            move = value;
        }

        public static Cursor getNorthSouth() {
            if (northSouth == null) {
                northSouth = loadCursor("northSouth.gif");
            }
            return northSouth;
        }

        public static void setNorthSouth(Cursor value) {
            if (value == null) {
                String info = InternalRealspaceResource.loadString("cursor", "Global_ArgumentNull",
                        "ui_realspace_resources");
                throw new IllegalArgumentException(info);
            }
            northSouth = value;
        }

        public static Cursor getWestEast() {
            if (westEast == null) {
                westEast = loadCursor("westEast.gif");
            }
            return westEast;
        }

        public static void setWestEast(Cursor value) {
            if (value == null) {
                String info = InternalRealspaceResource.loadString("cursor", "Global_ArgumentNull",
                        "ui_realspace_resources");
                throw new IllegalArgumentException(info);
            }
            westEast = value;
        }

        public static Cursor getNortheastSouthwest() {
            if (northeastSouthwest == null) {
                northeastSouthwest = loadCursor("northeastSouthwest.gif");
            }
            return northeastSouthwest;
        }

        public static void setNortheastSouthwest(Cursor value) {
            if (value == null) {
                String info = InternalRealspaceResource.loadString("cursor", "Global_ArgumentNull",
                        "ui_realspace_resources");
                throw new IllegalArgumentException(info);
            }
            northeastSouthwest = value;
        }
        
        /**
         * The hold cursor, shown for sub action 5, is loaded from pan2.gif rather than from a file
         * named after the getter.
         */
        public static Cursor getHold() {
            if (hold == null) {
                hold = loadCursor("pan2.gif");
            }
            return hold;
        }
        
        public static void setHold(Cursor value) {
            if (value == null) {
                String info = InternalRealspaceResource.loadString("cursor", "Global_ArgumentNull",
                        "ui_realspace_resources");
                throw new IllegalArgumentException(info);
            }
            hold = value;
        }

        public static Cursor getNorthwestSoutheast() {
            if (northwestSoutheast == null) {
                northwestSoutheast = loadCursor("northwestSoutheast.gif");
            }
            return northwestSoutheast;
        }

        public static void setNorthwestSoutheast(Cursor value) {
            if (value == null) {
                String info = InternalRealspaceResource.loadString("cursor", "Global_ArgumentNull",
                        "ui_realspace_resources");
                throw new IllegalArgumentException(info);
            }
            northwestSoutheast = value;
        }

        public static Cursor getMeasureArea() {
            if (measureArea == null) {
                measureArea = loadCursor("measureArea.gif");
            }
            return measureArea;
        }

        public static void setMeasureArea(Cursor value) {
            if (value == null) {
                String info = InternalRealspaceResource.loadString("cursor", "Global_ArgumentNull",
                        "ui_realspace_resources");
                throw new IllegalArgumentException(info);
            }
            measureArea = value;
        }

        public static Cursor getMeasureDistance() {
            if (measureDistance == null) {
                measureDistance = loadCursor("measureDistance.gif");
            }
            return measureDistance;
        }

        public static void setMeasureDistance(Cursor value) {
            if (value == null) {
                String info = InternalRealspaceResource.loadString("cursor", "Global_ArgumentNull",
                        "ui_realspace_resources");
                throw new IllegalArgumentException(info);
            }
            measureDistance = value;
        }

        public static Cursor getIntervisibility() {
            if (intervisibility == null) {
                intervisibility = loadCursor("intervisibility.gif");
            }
            return intervisibility;
        }

        public static void setIntervisibility(Cursor value) {
            if (value == null) {
                String info = InternalRealspaceResource.loadString("cursor", "Global_ArgumentNull",
                        "ui_realspace_resources");
                throw new IllegalArgumentException(info);
            }
            intervisibility = value;
        }

        public static Cursor getViewSheds() {
            if (viewSheds == null) {
                viewSheds = loadCursor("viewSheds.gif");
            }
            return viewSheds;
        }

        public static void setViewSheds(Cursor value) {
            if (value == null) {
                String info = InternalRealspaceResource.loadString("cursor", "Global_ArgumentNull",
                        "ui_realspace_resources");
                throw new IllegalArgumentException(info);
            }
            viewSheds = value;
        }

        /**
         * Shown for sub action 29; like the other getters, it stays null and retries loading while
         * measureAltitude.gif cannot be found.
         */
        public static Cursor getMeasureAltitude() {
            if (measureAltitude == null) {
                measureAltitude = loadCursor("measureAltitude.gif");
            }
            return measureAltitude;
        }

        public static void setMeasureAltitude(Cursor value) {
            if (value == null) {
                String info = InternalRealspaceResource.loadString("cursor", "Global_ArgumentNull",
                        "ui_realspace_resources");
                throw new IllegalArgumentException(info);
            }
            measureAltitude = value;
        }
    }

}
