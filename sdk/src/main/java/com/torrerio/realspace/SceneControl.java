/*
 * Hosts a native-rendered 3D scene in a SurfaceView and sends every native call through one looper
 * thread, RenderThread. The scene handle is created on that thread when the surface first appears.
 * Settings requested before that moment are buffered and applied at creation, and a message then
 * tells the caller that setup is done. Touch events become runnables posted to the same thread. A
 * frame task repeats every 20 ms to render, to apply pending two-finger moves and, in AR mode, to
 * feed an ARCore session's camera matrices, planes, anchors and tracked images to the scene.
 * Native tracking callbacks come back as Tracking3DEvent and Tracked3DEvent objects for one
 * listener of each kind.
 */
package com.torrerio.realspace;

import android.app.Activity;
import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.Toast;

import com.google.ar.core.Anchor;
import com.google.ar.core.ArCoreApk;
import com.google.ar.core.AugmentedImage;
import com.google.ar.core.AugmentedImageDatabase;
import com.google.ar.core.Config;
import com.google.ar.core.Frame;
import com.google.ar.core.HitResult;
import com.google.ar.core.Plane;
import com.google.ar.core.Point;
import com.google.ar.core.Pose;
import com.google.ar.core.Session;
import com.google.ar.core.Trackable;
import com.google.ar.core.TrackingState;
import com.google.ar.core.exceptions.CameraNotAvailableException;
import com.google.ar.core.exceptions.UnavailableApkTooOldException;
import com.google.ar.core.exceptions.UnavailableArcoreNotInstalledException;
import com.google.ar.core.exceptions.UnavailableSdkTooOldException;
import com.torrerio.data.Geometry3D;
import com.torrerio.ui.Tracked3DEvent;
import com.torrerio.ui.Tracked3DListener;
import com.torrerio.ui.Tracking3DEvent;
import com.torrerio.ui.Tracking3DListener;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;

/**
 * Several fields are static (surface holder, asset manager, render thread, AR session, planes and
 * plane visibility), so constructing a second control overwrites the ones an earlier control set
 * up.
 */
public class SceneControl extends SurfaceView {


    /**
     * 场景初始化完成回调接口，主要用来初始化scene
     */
    public interface SceneControlInitedCallBackListenner {
        /**
         * Called from the handler built in sceneControlInitedComplete with a fixed success text
         * once the native handle exists.
         */
        void onSuccess(String info);

    }

    /**
     * 地图句柄，私有属性
     */
    private long m_handle = 0;

    Context mContext;

    static SurfaceHolder mSurfaceHolder;
    /**
     * Handed to the native side on the render thread just before the handle is created.
     */
    static AssetManager assetManager;
    /**
     * 场景
     */
    private Scene m_scene;

    /**
     * 地图的三维类型，地球还是球面，参考 (参考 {@link com.torrerio.realspace.SceneType} 枚举)
     */
    public static SceneType sceneType = SceneType.ST_EARTH_SPHERICAL;

    /**
     * Set on the UI thread in surfaceCreated and read again on the render thread when the handle
     * is first created.
     */
    Surface mSurface;
    /**
     * 是否正在渲染标志变量
     */
    boolean m_isRendering = false;
    //是否移动
    boolean m_isMove = false;
    //触摸点个数
    int m_nTwoFingers;

    //是否触摸点2
    boolean m_isTwoDown = false;
    /**
     * Becomes true on the render thread after the first handle is created. Until then the
     * status-bar and navigation-control setters only record the requested value.
     */
    boolean m_isInit = false;
    /**
     * Each pending-change flag and its value form one buffered request. Creation applies it once
     * and then clears the flag, so a later surface recreation does not apply it again.
     */
    boolean m_isNavigationControlVisibleChange = false;
    boolean m_isNavigationControlVisible = false;

    boolean m_isStatusBarVisibleChange = false;
    boolean m_isStatusBarVisible = false;

    /**
     * Volatile because the render thread sets it and the UI thread polls it in postAction's
     * ACTION_UP loop, so each thread must see the other's writes.
     */
    volatile boolean m_selectioned = false;

    /**
     * x, y, x1 and y1 hold the latest positions of pointers 0 and 1. onTouchEvent writes them on
     * the UI thread and doMoveAction reads them on the render thread at the next frame.
     */
    int x;
    int y;

    int x1;
    int y1;

    /**
     * Filled asynchronously by saveWindow. Once it holds a saved string, a fresh handle created in
     * surfaceCreated replays it through jni_ResetWindow.
     */
    String m_sceneInfo = "";
    /**
     * Message code sent to mHandler after creation, and the only case the handler from
     * sceneControlInitedComplete reacts to.
     */
    final int SCENECONTROLINITED = 0;

    /**
     * 场景加载初始化完成的回调handler。供外部使用
     */
    private Handler mHandler = new Handler();

    /**
     * AR回调的handler
     */
    protected Handler arHandler = new Handler();

    /**
     * Gets one message per tracked image per AR frame, with the image name in the bundle under
     * "currentAugmentedImageName".
     */
    protected Handler augmentedImageHandler = new Handler();

    /**
     * Gets an empty message on every AR frame, right after the planes are drawn.
     */
    protected Handler planeTrackingHandler = new Handler();

    /**
     * Sees every touch event after postAction has posted it, so gesture callbacks run after the
     * native touch work has been queued.
     */
    private GestureDetector mGestureDetector = null;

    /**
     * Called by postAction only: synchronously on ACTION_DOWN and on the render thread on
     * ACTION_UP.
     */
    private View.OnTouchListener mOnTouchListener = null;

    /**
     * 绘制事件的回调类
     */
    private Tracking3DListener m_trackingListener = null;
    private Tracked3DListener m_trackedListener = null;
    /**
     * SurfaceView的构造函数，用来传入context参数
     *
     * @param context 视图运行的上下文
     */
    public SceneControl(Context context) {
        super(context);
        this.init(context);
    }

    /**
     * SurfaceView的构造函数，用来传入context参数
     *
     * @param context 视图运行的上下文
     * @param attrs   节点属性集合
     */
    public SceneControl(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.init(context);
    }


    /**
     * @param context
     * @param mSceneType
     */
    public SceneControl(Context context, SceneType mSceneType) {
        super(context);
        // sceneType is static, so this choice applies to every control whose handle is created
        // afterwards; it is read when jni_New runs in surfaceCreated.
        this.sceneType = mSceneType;
        this.init(context);
    }

    private void init(Context context) {
        mContext = context;

        // anchors is already non-null here because field initializers run before the constructor
        // body.
        anchors.clear();

        DisplayMetrics metrics = getResources().getDisplayMetrics();
        // 设置显示的dpi值
        int nDpi = metrics.densityDpi;
        // The DPI goes to the native side before any handle or window exists.
        SceneControlNative.jni_SetDpi(nDpi);
        assetManager = mContext.getAssets();
        mSurfaceHolder = getHolder();
        mSurfaceHolder.addCallback(new SurfaceHolder.Callback() {
            public void surfaceDestroyed(SurfaceHolder holder) {
                // Runs on the UI thread with the current handle. surfaceCreated later uses
                // jni_ReNew and jni_StartRender to resume the same handle.
                stopRender();
            }

            public void surfaceCreated(final SurfaceHolder holder) {
                mSurface = holder.getSurface();
                // The window is set at once and set again on the render thread right before
                // creation, so jni_New sees the current surface.
                SceneControlNative.jni_SetWindow(mSurface);


                Runnable runable = new Runnable() {
                    @Override
                    public void run() {
                        // A zero handle means first creation (or creation after dispose). A
                        // non-zero handle means the surface was recreated, so the existing scene
                        // is renewed and rendering restarts.
                        if (m_handle == 0) {

                            SceneControlNative.jni_SetWindow(mSurface);

                            SceneControlNative.jni_SetAssetManager(assetManager);

                            // Passes this control and the integer of the static sceneType read at
                            // this moment.
                            m_handle = SceneControlNative.jni_New(SceneControl.this, sceneType.value());
                            if (!m_sceneInfo.equals("")) {
                                SceneControlNative.jni_ResetWindow(m_sceneInfo);
                            }

                            // Applies the buffered setter calls made before initialization, now
                            // that a handle exists.
                            if (m_isNavigationControlVisibleChange) {
                                SceneControlNative.jni_SetNavigationControlVisible(m_handle, m_isNavigationControlVisible);
                                m_isNavigationControlVisibleChange = false;
                            }

                            if (m_isStatusBarVisibleChange) {
                                SceneControlNative.jni_SetIsStatusBarVisible(m_handle, m_isStatusBarVisible);
                                m_isStatusBarVisibleChange = false;
                            }

                            // Set before the message is sent, so setters called from the success
                            // callback act directly instead of buffering.
                            m_isInit = true;
                            // Whichever handler is current when this runs receives the message. A
                            // listener registered through sceneControlInitedComplete after this
                            // point never hears about the first creation.
                            mHandler.sendEmptyMessage(SCENECONTROLINITED);

                        } else {

                            m_handle = SceneControlNative.jni_ReNew(SceneControl.this);
                            SceneControlNative.jni_StartRender(m_handle);
                        }
                    }
                };
                // Posted rather than run inline so every native call, including creation, happens
                // on the single render thread in posting order.
                mRenderThread.handler.post(runable);
            }

            public void surfaceChanged(SurfaceHolder holder, int format, final int width, final int height) {
                Runnable runable = new Runnable() {
                    @Override
                    public void run() {
                        SceneControlNative.jni_OnSize(width, height);
                        // Runs on the render thread after the native resize so AR viewport
                        // handling uses the same width and height.
                        displayRotationHelper.onSurfaceChanged(width, height);
                    }
                };
                mRenderThread.handler.post(runable);
                // Starts the repeating frame task only if it is not running; the first frame comes
                // 2000 ms later.
                if (!m_isRendering) {
                    // 改变大小时开启定时刷新消息
                    mRenderThread.startRenderFrame();
                }
            }
        });

        // Replaces the static render thread; controls built earlier post to this new thread from
        // now on.
        mRenderThread = new RenderThread();
        mRenderThread.start();
        // Created after the surface callbacks are registered. The surfaceChanged runnable and the
        // AR code use it later.
        displayRotationHelper = new DisplayRotationHelper(context);
    }

    /**
     * 添加跟踪事件的时候回调
     *
     * @param l
     */
    public synchronized void addTrackingListener(Tracking3DListener l) {
        // Holds a single listener; while one is set, further calls are ignored until
        // removeTrackingListener clears it.
        if (null == m_trackingListener) {
            m_trackingListener = l;
        }
    }

    /**
     * 移除跟踪事件的回调
     *
     * @param l
     */
    public synchronized void removeTrackingListener(Tracking3DListener l) {
        // Clears whichever listener is stored; the argument is not compared with it.
        if (null != m_trackingListener) {
            m_trackingListener = null;
        }
    }

    /**
     * 执行tracking绘制事件
     *
     * @param event
     */
    protected void fireTracking(Tracking3DEvent event) {
        // Runs on the thread that delivers the native callback, with no hop to the UI thread.
        if (null != m_trackingListener) {
            m_trackingListener.tracking(event);
        }
    }

    /**
     * 回调方法
     *
     * @param control
     * @param pixelX
     * @param pixelY
     * @param longitude
     * @param latitude
     * @param currentlength
     * @param currentangle
     * @param totalArea
     * @param totalLength
     * @param geometryHandle
     */
    static void trackingCallBack(SceneControl control, double pixelX, double pixelY,
                                 double longitude, double latitude, double currentlength,
                                 double currentangle, double totalArea, double totalLength,
                                 long geometryHandle) {
        // The geometry wrapper is built only for a non-zero handle, otherwise the event carries
        // null. The event constructor gets latitude last, after totalLength, not beside longitude.
        if (control != null) {
            Geometry3D geometry = null;
            if (geometryHandle != 0) {
                geometry = (Geometry3D) InternalGeometry.createInstance(geometryHandle);
            }
            Tracking3DEvent event = new Tracking3DEvent(control, pixelX, pixelY,
                    longitude, currentlength, currentangle, totalArea, totalLength, latitude,
                    geometry);
            control.fireTracking(event);
        }
    }

    /**
     * 添加tracked事件回调
     *
     * @param l 事件回调类
     */
    public synchronized void addTrackedListener(Tracked3DListener l) {
        // Same single-slot rule as addTrackingListener: the first listener stays until removed.
        if (null == m_trackedListener) {
            m_trackedListener = l;
        }
    }

    /**
     * 移除tracked事件回调
     *
     * @param l 事件回调类
     */
    public synchronized void removeTrackedListener(Tracked3DListener l) {
        // Clears the stored listener whatever argument is passed.
        if (null != m_trackedListener) {
            m_trackedListener = null;
        }
    }

    /**
     * 执行tracked绘制事件
     *
     * @param event 三维事件类
     */
    protected void fireTracked(Tracked3DEvent event) {
        // Invoked from trackedCallBack on the thread that delivers the native callback.
        if (null != m_trackedListener) {
            m_trackedListener.tracked(event);
        }
    }

    /**
     * 绘制事件回调
     *
     * @param control        场景控件
     * @param geometryHandle 几何对象句柄
     * @param length         长度
     * @param area           面积
     * @param height         高度
     */
    static void trackedCallBack(SceneControl control, long geometryHandle, double length,
                                double area, double height) {
        // A zero geometry handle gives an event with null geometry; length, area and height are
        // passed through unchanged.
        if (control != null) {
            Geometry3D geometry = null;
            if (geometryHandle != 0) {
                geometry = (Geometry3D) InternalGeometry.createInstance(geometryHandle);
            }
            Tracked3DEvent event = new Tracked3DEvent(control, geometry, length, area, height);
            control.fireTracked(event);
        }
    }

    /**
     * 设置从窗体外部传进来的OnTouchListener函数
     *
     * @param l 外部OnTouchListener函数句柄
     */
    public void setOnTouchListener(View.OnTouchListener l) {
        // Overrides View's method without calling super, so the framework never calls this
        // listener itself; only postAction does.
        mOnTouchListener = l;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int nAction = event.getAction();
        // Masking strips the pointer index bits so ACTION_POINTER_DOWN and UP fall into their own
        // cases in postAction.
        switch (nAction & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN:
                break;
            case MotionEvent.ACTION_UP:
                break;
            case MotionEvent.ACTION_MOVE:
                // With two or more pointers, a move does not post a native call here. It records
                // pointers 0 and 1 and sets m_isMove, and the next frame's doMoveAction sends them
                // while a two-finger touch is active.
                int nPointCnt = event.getPointerCount();
                // 多点移动时记录前两个触摸点
                if (nPointCnt > 1) {
                    x = (int) event.getX();
                    y = (int) event.getY();

                    x1 = (int) event.getX(1);
                    y1 = (int) event.getY(1);
                    m_isMove = true;
                }
                break;
            default:
                break;
        }
        // Runs for every action, including the ones the switch above ignores, and on ACTION_UP it
        // blocks until the render thread has handled the release.
        postAction(event);
        // 处理手势事件
        if (mGestureDetector != null) {
            mGestureDetector.onTouchEvent(event);
        }
        // 固定地返回true
        return true;
    }

    /**
     * 返回Scene的内存实例句柄
     *
     * @return
     */
    public long getHandle() {
        // Zero before the surface first produces a handle and again after dispose; most public
        // methods throw in that state.
        return m_handle;
    }

    /**
     * 返回场景对象
     *
     * @return 场景对象
     */
    public Scene getScene() {
        // Also throws before the surface has been created, because the handle is only assigned on
        // the render thread at that point.
        if (m_handle == 0) {
            String message = InternalResource.loadString("getScene()",
                    "Handle_ObjectHasBeenDisposed", "ui_realspace_resources");
            throw new IllegalStateException(message);
        }
        // Created lazily and cached until clearHandle drops it, so repeated calls return the same
        // Scene object.
        if (m_scene == null) {
            long handle = SceneControlNative.jni_GetScene(m_handle);
            m_scene = Scene.createInstance(handle, this);
        }
        return m_scene;
    }

    /**
     * 获取动作类型
     *
     * @return 动作枚举类型
     */
    public Action3D getAction() {
        if (m_handle == 0) {
            String message = InternalResource.loadString("getAction()",
                    "Handle_ObjectHasBeenDisposed", "ui_realspace_resources");
            throw new IllegalStateException(message);
        }
        int ugcValue = SceneControlNative.jni_GetAction(m_handle);
        // Maps the native integer back to its Action3D constant through InternalEnum.
        return (Action3D) InternalEnum.parseUGCValue(Action3D.class, ugcValue);
    }

    /**
     * 设置动作类型
     *
     * @param value 动作枚举类型
     */
    public void setAction(Action3D value) {
        if (m_handle == 0) {
            String message = InternalResource.loadString("setAction(Action3D value)",
                    "Handle_ObjectHasBeenDisposed", "ui_realspace_resources");
            throw new IllegalStateException(message);
        }
        // The enum is converted to its native integer before the call; unlike most native calls
        // this one runs on the caller's thread.
        int ugcType = InternalEnum.getUGCValue(value);
        SceneControlNative.jni_SetAction(m_handle, ugcType);
    }

    /**
     * 清除所有相关的句柄
     */
    void clearHandle() {
        // Releases the cached Scene wrapper so a later getScene builds a new one from the current
        // handle.
        if (m_scene != null) {
            m_scene.clearHandle();
            m_scene = null;
        }
    }

    /**
     * Asynchronous: m_sceneInfo only changes when the posted runnable runs, after any tasks queued
     * earlier on the render thread.
     */
    private void saveWindow() {
        if (m_handle != 0) {
            Runnable runable = new Runnable() {
                @Override
                public void run() {
                    m_sceneInfo = SceneControlNative.jni_SaveWindow(m_handle);
                }
            };
            mRenderThread.handler.post(runable);
        }
    }

    /**
     * 关闭清除句柄，所有相关资源
     */
    void dispose() {
        // 清除相关的句柄

        clearHandle();
        // 再更改自己的句柄的值
        if (m_handle != 0) {
            // Stops the frame loop first so no later frame renders with a handle that is about to
            // be deleted.
            mRenderThread.stopRenderFrame();
            // Copied into a final local because m_handle is zeroed below, before the posted
            // deletion runs.
            final long handle = m_handle;
            Runnable runable = new Runnable() {
                @Override
                public void run() {
                    SceneControlNative.jni_Delete(handle);
                }
            };
            mRenderThread.handler.post(runable);
            m_handle = 0;
        }
    }

    /**
     * Android中cpp点击事件
     *
     * @param gsDetector 手势监听处理类
     */
    public void setGestureDetector(GestureDetector gsDetector) {
        mGestureDetector = gsDetector;
    }

    /**
     * Action方法事件
     *
     * @param event 动作事件对象
     */
    private void postAction(final MotionEvent event) {
        // Each case copies the coordinates into final locals before posting, because the runnable
        // runs later on the render thread.
        int action = event.getAction();
        final int nPointCnt = event.getPointerCount();
        switch (action & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN:
                if (nPointCnt > 0) {
                    final int x = (int) event.getX();
                    final int y = (int) event.getY();

                    if (isStartARMODE) {
                        // The AR hit test gets a copy because the framework may recycle the
                        // original event after dispatch; the copy is recycled once the test
                        // finishes.
                        final MotionEvent arEvent = MotionEvent.obtain(event);
                        mRenderThread.handler.post(new Runnable() {
                            @Override
                            public void run() {
                                arHitTest(arEvent);
                                arEvent.recycle();
                            }
                        });
                    }
                    Runnable runable = new Runnable() {
                        @Override
                        public void run() {
                            SceneControlNative.jni_OnOneFingerTouchDown(x, y);
                        }
                    };
                    // On touch-down the outside listener runs synchronously on the UI thread,
                    // before the native touch-down is queued.
                    if (mOnTouchListener != null) {
                        mOnTouchListener.onTouch(this, event);
                    }
                    mRenderThread.handler.post(runable);
                }
                break;
            case MotionEvent.ACTION_UP:
                if (nPointCnt > 0) {
                    final int x = (int) event.getX();
                    final int y = (int) event.getY();
                    // On release the native call, the outside listener and the flag that unblocks
                    // the UI thread all run together on the render thread.
                    Runnable runable = new Runnable() {

                        @Override
                        public void run() {
                            SceneControlNative.jni_OnOneFingerTouchUp(x, y);
                            if (mOnTouchListener != null) {
                                mOnTouchListener.onTouch(SceneControl.this, event);
                            }
                            m_selectioned = true;
                        }
                    };
                    mRenderThread.handler.post(runable);
                    // The UI thread sleeps in 20 ms steps until the render thread sets the flag.
                    // For example, if a 50 ms frame is running first, about three sleeps pass
                    // before the release returns.
                    while (!m_selectioned) {
                        SystemClock.sleep(20);
                    }

                    // Reset so the next release waits again rather than returning at once.
                    m_selectioned = false;
                }
                break;
            case MotionEvent.ACTION_MOVE:
                // Only single-pointer moves are posted directly; multi-pointer moves go through
                // m_isMove and doMoveAction.
                if (nPointCnt == 1) {
                    final int x = (int) event.getX();
                    final int y = (int) event.getY();
                    Runnable runable = new Runnable() {

                        @Override
                        public void run() {
                            SceneControlNative.jni_OnOneFingerTouchMove(x, y);
                        }
                    };
                    mRenderThread.handler.post(runable);
                }
                m_nTwoFingers = nPointCnt;
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
                // Two-finger gestures use pointers 0 and 1. m_isTwoDown is set on the render
                // thread so doMoveAction can act on it.
                if (nPointCnt > 1) {
                    final int x = (int) event.getX();
                    final int y = (int) event.getY();

                    final int x1 = (int) event.getX(1);
                    final int y1 = (int) event.getY(1);
                    Runnable runable = new Runnable() {

                        @Override
                        public void run() {
                            SceneControlNative.jni_OnTwoFingerTouchDown(x, y, x1, y1);
                            m_isTwoDown = true;
                        }
                    };
                    mRenderThread.handler.post(runable);
                }
                break;
            case MotionEvent.ACTION_POINTER_UP:
                // Clears m_isTwoDown on the render thread, which stops doMoveAction from sending
                // two-finger moves.
                if (nPointCnt > 1) {
                    final int x = (int) event.getX();
                    final int y = (int) event.getY();

                    final int x1 = (int) event.getX(1);
                    final int y1 = (int) event.getY(1);
                    Runnable runable = new Runnable() {

                        @Override
                        public void run() {
                            SceneControlNative.jni_OnTwoFingerTouchUp(x, y, x1, y1);
                            m_isTwoDown = false;
                        }
                    };
                    mRenderThread.handler.post(runable);
                }
                break;
            default:
                break;
        }
    }

    /**
     * 支持实时刷新
     */
    class RenderThread extends Thread {
        /**
         * Assigned inside run, so it is bound to this thread's looper and stays null until the
         * thread reaches that line after start.
         */
        public Handler handler;

        @Override
        public void run() {
            // 将自己的loop绑定到该子线程中
            // 意味着我们就可以在这个线程中干一些其他的事情。
            // 譬如运行一些动画或者干点其他的。
            Looper.prepare();

            // Created after Looper.prepare so the handler binds to this thread's own looper, not
            // the main one.
            handler = new Handler();

            // 开始运行啦。这里我想说下。很多人认为run没有循环的话就不会进行后续的操作了。
            // 其实不是因为start开启的线程本来就会在其所有内容结束后关闭
            // 消息机制，如果你不想终止可以使用looper来开启消息机制。这样就可以在子线程进行无线操作或者“死循环”操作啦。
            Looper.loop();
        }

        /**
         * One frame: native render, then a pending two-finger move, then AR data if AR mode is on.
         * It reposts itself after 20 ms while m_isRendering holds, so at most about 50 frames a
         * second.
         */
        private Runnable myPaint = new Runnable() {
            @Override
            public void run() {
                SceneControlNative.jni_RenderFrame();
                doMoveAction();
                if (isStartARMODE) {
                    drawAR();
                }
                if (m_isRendering) {
                    handler.postDelayed(this, 20);
                }
            }
        };

        public void startRenderFrame() {
            // Each call posts another copy of the frame task; stopRenderFrame removes every
            // pending copy at once.
            handler.postDelayed(myPaint, 2000);
            m_isRendering = true;
        }


        public void startRenderFrame(int time) {
            handler.postDelayed(myPaint, time);
            m_isRendering = true;
        }

        // 暂停定时刷新
        public void stopRenderFrame() {
            // A frame already running still checks m_isRendering after drawing, and the false
            // value stops it from reposting.
            handler.removeCallbacks(myPaint);
            m_isRendering = false;

        }


    }

    /**
     * Runs on the render thread inside the frame task. The recorded move is sent, and m_isMove
     * cleared, only while a two-finger touch is down; otherwise the flag stays set.
     */
    private void doMoveAction() {
        if (m_isMove == true) {
            if (m_isTwoDown) {
                // 不能在主线程里面直接mapcontrol，这样会造成线程冲突
                SceneControlNative.jni_OnTwoFingerTouchMove(x, y, x1, y1);
                m_isMove = false;
            }
        }
    }


    public void setStatusBarVisible(final boolean value) {

        // Before initialization the value is only buffered. After it, a zero handle means the
        // control was disposed, so the method throws.
        if (!m_isInit) {
            m_isStatusBarVisibleChange = true;
            m_isStatusBarVisible = value;
            return;
        }

        if (m_handle != 0) {
            // Posted to the render thread; value is final so the runnable can capture it.
            Runnable runable = new Runnable() {
                @Override
                public void run() {
                    SceneControlNative.jni_SetIsStatusBarVisible(m_handle, value);
                }
            };
            mRenderThread.handler.post(runable);
        } else {
            String message = InternalResource.loadString("setStatusBarVisible(boolean value)",
                    "Handle_ObjectHasBeenDisposed", "ui_realspace_resources");
            throw new IllegalStateException(message);
        }
    }

    public boolean isStatusBarVisible() {
        // Unlike the setter, this query calls the native side directly on the caller's thread.
        if (m_handle != 0) {
            return SceneControlNative.jni_GetIsStatusBarVisible(m_handle);
        } else {
            String message = InternalResource.loadString("isStatusBarVisible()",
                    "Handle_ObjectHasBeenDisposed", "ui_realspace_resources");
            throw new IllegalStateException(message);
        }
    }

    /**
     * 停止渲染
     */
    private void stopRender() {
        // Called from surfaceDestroyed on the UI thread with whatever handle is current, zero
        // included.
        SceneControlNative.jni_StopRender(m_handle);
    }


    /**
     * 显示隐藏指北针设置
     *
     * @param value
     */
    public void setNavigationControlVisible(boolean value) {
        // Buffers the value before initialization. After it, the native call runs directly on the
        // caller's thread instead of being posted like setStatusBarVisible.
        if (!m_isInit) {
            m_isNavigationControlVisibleChange = true;
            m_isNavigationControlVisible = value;
            return;
        }
        if (m_handle != 0) {
            SceneControlNative.jni_SetNavigationControlVisible(m_handle, value);
        } else {

            String message = InternalResource.loadString("SetNavigationControlVisible(boolean value)",
                    "Handle_ObjectHasBeenDisposed", "realspace_resources");
            throw new IllegalStateException(message);
        }
    }

    public boolean isNavigationControlVisible() {
        // Queries the native side directly and throws once the handle is zero.
        if (m_handle != 0) {
            return SceneControlNative.jni_IsNavigationControlVisible(m_handle);
        } else {
            String message = InternalResource.loadString("SetNorthArrowVisible()",
                    "Handle_ObjectHasBeenDisposed", "realspace_resources");
            throw new IllegalStateException(message);
        }
    }

    /**
     * 初始化地图，旨在场景加载后获取自己的handle
     *
     * @param handler
     */
    @Deprecated
    public void setSceneControlInitedHandler(Handler handler) {
        // Replaces the handler that gets the creation message; only a call made before creation
        // finishes is notified.
        mHandler = handler;
    }

    public void sceneControlInitedComplete(final SceneControlInitedCallBackListenner listenner) {
        // new Handler() binds to the calling thread's looper, so this must be called from a looper
        // thread, and onSuccess runs on that thread.
        mHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                switch (msg.what) {
                    case SCENECONTROLINITED:
                        listenner.onSuccess("控件初始化成功");
                        break;
                }
            }
        };
    }

    /**
     * Lets callers run work on the render thread in order with touch, resize and frame tasks.
     * Nothing is run if the render thread is absent.
     */
    public void postRunnable(Runnable runnable) {
        if (mRenderThread != null) {
            mRenderThread.handler.post(runnable);
        }
    }

    /**
     * Static: shared by every control and replaced each time a control is initialized.
     */
    protected static RenderThread mRenderThread = null;


    /**
     * init Session
     */
    protected void initSession(Activity context) {

        // The session is static and created once. Later calls only resume it.
        if (session == null) {
            Exception exception = null;
            String message = null;

            // Built again on every attempt made while the session is still null.
            planeRenderer = new PlaneRenderer();
            try {
                // The first call may ask the user to install ARCore; that returns
                // INSTALL_REQUESTED and ends here with a toast. installRequested makes later calls
                // pass false.
                switch (ArCoreApk.getInstance().requestInstall(context, !installRequested)) {
                    case INSTALL_REQUESTED:
                        installRequested = true;
                        Toast.makeText(context, "Faild to initialize, this device does not support AR!", Toast.LENGTH_SHORT).show();
                        return;
                    case INSTALLED:
                        break;
                }

                // Built from the control's own context, not from the activity passed in.
                session = new Session(/* context= */ mContext);
            } catch (UnavailableArcoreNotInstalledException e) {
                message = "Please install ARCore";
                exception = e;
            } catch (UnavailableApkTooOldException e) {
                message = "Please update ARCore";
                exception = e;
            } catch (UnavailableSdkTooOldException e) {
                message = "Please update this app";
                exception = e;
            } catch (Exception e) {
                message = "Failed to create AR session";
                exception = e;
            }

            // After any failure the method returns with session still null, so a later call tries
            // again.
            if (message != null) {
                return;
            }
        }

        try {
            session.resume();
        } catch (CameraNotAvailableException e) {
            // Dropping the session makes the next call create a fresh one.
            session = null;
            return;
        }
        // Resumed only after a successful session resume.
        displayRotationHelper.onResume();
    }

    protected static Session session;

    private boolean installRequested = false;

    /**
     * arCamera and frame are refreshed by drawAR and read by arHitTest, both on the render thread.
     */
    private com.google.ar.core.Camera arCamera = null;

    private Frame frame = null;

    private DisplayRotationHelper displayRotationHelper;

    /**
     * Holds at most 20 anchors. arHitTest detaches and removes the oldest before adding one beyond
     * that.
     */
    private final List<Anchor> anchors = new ArrayList<Anchor>();

    private int oldPlanSize = 0;

    /**
     * Set by startAR. postAction reads it on the UI thread and the frame task on the render
     * thread.
     */
    private boolean isStartARMODE = false;

    /**
     * While false, drawAR stops sending the newest anchor's matrix to the scene each frame.
     */
    private boolean isUpdateAnchor = true;

    static boolean isSetAnchored = false;
    /**
     * Runs on the render thread each frame in AR mode. The texture name is set before
     * session.update so ARCore writes the camera image into the scene's texture for that frame.
     */
    private void drawAR() {
        try {

            // Notify ARCore session that the view size changed so that the perspective matrix and
            // the video background can be properly adjusted.
            displayRotationHelper.updateSessionIfNeeded(session);
            session.setCameraTextureName(getTextureID());

            frame = session.update();
            arCamera = frame.getCamera();

            // While tracking is paused, no matrices, planes or anchors are sent, so the scene
            // keeps the last ones it got.
            if (arCamera.getTrackingState() == TrackingState.PAUSED) {
                return;
            }
            float[] projmtx = new float[16];
            // 0.1 and 3.4e7 are the near and far clip distances in metres for the projection
            // matrix.
            arCamera.getProjectionMatrix(projmtx, 0, 0.1f, 3.4e7f);

            float[] viewmtx = new float[16];
            arCamera.getViewMatrix(viewmtx, 0);

            // 相机视角变换矩阵
            double[] viewmatrix = new double[16];
            // The native setters take double arrays, so both float matrices are widened element by
            // element.
            for (int i = 0; i < 16; ++i) {
                viewmatrix[i] = viewmtx[i];
            }

            // 投影矩阵
            double[] projectionmatrix = new double[16];
            for (int i = 0; i < 16; ++i) {
                projectionmatrix[i] = projmtx[i];
            }

            setARCameraProj(projectionmatrix);
            setARCameraView(viewmatrix);

            allPlanes = session.getAllTrackables(Plane.class);


            // The visibility map is passed with the planes so hidden plane indices can be skipped
            // while drawing.
            planeRenderer.drawPlanes(this, allPlanes, arCamera.getDisplayOrientedPose(), arplanevisible);


            Message msg = new Message();
            planeTrackingHandler.sendMessage(msg);

            arPlanesCount = allPlanes.size();
            // Sends the newest anchor's pose each frame while planes and anchors exist. With three
            // anchors, index 2 is used.
            if (allPlanes.size() > 0 && anchors.size() > 0 && !isSetAnchored && isUpdateAnchor) {
                Anchor anchor = anchors.get(anchors.size() - 1);

                float[] anchorMat = new float[16];
                double[] mat = new double[16];
                anchor.getPose().toMatrix(anchorMat, 0);
               for(int i=0;i<16;++i){
                   mat[i] = anchorMat[i];
               }
                addARAnchorMatrix(mat);
            }


            float[] colorCorrectionRgba = new float[4];
            frame.getLightEstimate().getColorCorrection(colorCorrectionRgba, 0);

            // Augmented images are only processed when tracking was enabled and configured through
            // configAugmentedImageInfo.
            if (isAugmentedImageTrack) {
                drawAugmentedImages(frame);
            }
        } catch (Throwable t) {
            // Avoid crashing the application due to unhandled exceptions.
        }
    }

    /**
     * AR手势处理
     *
     * @param motionEvent
     */
    private void arHitTest(MotionEvent motionEvent) {
        // Skipped until a frame exists and the camera is tracking. The hits are checked in
        // ARCore's order, and the first one that qualifies wins.
        if (motionEvent != null && frame != null && arCamera != null && arCamera.getTrackingState() == TrackingState.TRACKING) {
            for (HitResult hit : frame.hitTest(motionEvent)) {
                Trackable trackable = hit.getTrackable();
                // If a plane was hit, check that it was hit inside the plane polygon.
                if ((trackable instanceof Plane
                        && ((Plane) trackable).isPoseInPolygon(hit.getHitPose()))
                        || (trackable instanceof Point
                        && ((Point) trackable).getOrientationMode()
                        == Point.OrientationMode.ESTIMATED_SURFACE_NORMAL)) {

                    // Keeps the list at 20 or fewer. The oldest anchor is detached from the
                    // session before being dropped, so ARCore stops tracking it.
                    if (anchors.size() >= 20) {
                        anchors.get(0).detach();
                        anchors.remove(0);
                    }

                    anchors.add(hit.createAnchor());
                    // Empty message with what equal to 0 tells arHandler that an anchor was added.
                    arHandler.sendEmptyMessage(0);
                    break;
                }
            }
        }
    }

    private void addARAnchorMatrix(double[] matrix) {
        // Each AR setter checks the handle before the array and reports a null matrix as an
        // IllegalStateException.
        if (getHandle() == 0) {
            String message = InternalResource.loadString("addARAnchorMatrix", "Handle_ObjectHasBeenDisposed", "realspace_resources");
            throw new IllegalStateException(message);
        } else if (matrix == null) {
            String message = InternalResource.loadString("matrix", "Global_ArgumentNull", "realspace_resources");
            throw new IllegalStateException(message);
        } else {
            SceneControlNative.jni_AddARAnchorMatrix(getHandle(), matrix);
        }
    }

    /**
     * 调用底层，设置ar相机的投影矩阵
     *
     * @param matrix
     */
    private void setARCameraProj(double[] matrix) {
        if (getHandle() == 0) {
            String message = InternalResource.loadString("setARCameraProjdel", "Handle_ObjectHasBeenDisposed", "realspace_resources");
            throw new IllegalStateException(message);
        } else if (matrix == null) {
            String message = InternalResource.loadString("matrix", "Global_ArgumentNull", "realspace_resources");
            throw new IllegalStateException(message);
        } else {
            // The projection matrix must be sent before the view matrix; drawAR sends both every
            // tracked frame.
            SceneControlNative.jni_SetARCameraProj(getHandle(), matrix);
        }
    }

    /**
     * 调用底层，设置ar相机的视角矩阵
     *
     * @param matrix
     */
    private void setARCameraView(double[] matrix) {
        if (getHandle() == 0) {
            String message = InternalResource.loadString("setARCameraViewdel", "Handle_ObjectHasBeenDisposed", "realspace_resources");
            throw new IllegalStateException(message);
        } else if (matrix == null) {
            String message = InternalResource.loadString("matrix", "Global_ArgumentNull", "realspace_resources");
            throw new IllegalStateException(message);
        } else {
            SceneControlNative.jni_SetARCameraView(getHandle(), matrix);
        }
    }

    protected void setARPlane(double[] vectx, double[] vecty, double[] matrix, int currentPlane, double[] planeColor, boolean visible, float[] normal) {
        // Only matrix is checked for null; the other arrays go to the native side unchecked.
        if (getHandle() == 0) {
            String message = InternalResource.loadString("setARPlane", "Handle_ObjectHasBeenDisposed", "realspace_resources");
            throw new IllegalStateException(message);
        } else if (matrix == null) {
            String message = InternalResource.loadString("matrix", "Global_ArgumentNull", "realspace_resources");
            throw new IllegalStateException(message);
        } else {
            SceneControlNative.jni_SetARPlane(getHandle(), vectx, vecty, matrix, currentPlane, planeColor, visible, normal);
        }
    }

    protected void startAR(boolean isOpen) {
        // The flag is set before the handle check, so AR mode changes even when the method then
        // throws.
        isStartARMODE = isOpen;
        if (getHandle() == 0) {
            String message = InternalResource.loadString("startAR", "Handle_ObjectHasBeenDisposed", "realspace_resources");
            throw new IllegalStateException(message);
        }
        SceneControlNative.jni_StartARRender(m_handle, isOpen);
    }

    protected void setARModelScale(int layerID, double value) {
        if (getHandle() == 0) {
            String message = InternalResource.loadString("setARModelScale", "Handle_ObjectHasBeenDisposed", "realspace_resources");
            throw new IllegalStateException(message);
        }
        // The layer at that index must be a Layer3DOSGBFile, otherwise the cast throws
        // ClassCastException.
        Layer3D layer3d = getScene().getLayers().get(layerID);
        Layer3DOSGBFile layer3dosgbFile = (Layer3DOSGBFile) layer3d;
        layer3dosgbFile.setARModelScale(value);
    }

    protected void updateAnchor(boolean value) {

        // Set before the handle check, so the flag changes even when the method throws.
        isUpdateAnchor = value;
        if (getHandle() == 0) {
            String message = InternalResource.loadString("updateAnch", "Handle_ObjectHasBeenDisposed", "realspace_resources");
            throw new IllegalStateException(message);
        }

    }

    protected void setARModelRotation(int layer3DID, double rotX, double rotY, double rotZ) {
        if (getHandle() == 0) {
            String message = InternalResource.loadString("setARModelRotation", "Handle_ObjectHasBeenDisposed", "realspace_resources");
            throw new IllegalStateException(message);
        }
        // Same cast rule as setARModelScale: any other layer type throws ClassCastException.
        Layer3D layer3d = getScene().getLayers().get(layer3DID);
        Layer3DOSGBFile layer3dosgbFile = (Layer3DOSGBFile) layer3d;
        layer3dosgbFile.setARModelRotation(rotX, rotY, rotZ);

    }


    protected void setTranslation(int layer3DID, double rotX, double rotY, double rotZ) {
        if (getHandle() == 0) {
            String message = InternalResource.loadString("setTranslation", "Handle_ObjectHasBeenDisposed", "realspace_resources");
            throw new IllegalStateException(message);
        }
        // The three values are passed to the layer's setTranslation in the order given.
        Layer3D layer3d = getScene().getLayers().get(layer3DID);
        Layer3DOSGBFile layer3dosgbFile = (Layer3DOSGBFile) layer3d;
        layer3dosgbFile.setTranslation(rotX, rotY, rotZ);
    }

    private int getTextureID() {
        if (m_handle == 0) {
            String message = InternalResource.loadString("SetNorthArrowVisible()", "Handle_ObjectHasBeenDisposed", "realspace_resources");
            throw new IllegalStateException(message);
        } else {
            // The texture returned here is the one ARCore fills with the camera image in drawAR.
            return SceneControlNative.jni_GetTextureID(m_handle);
        }
    }



    /**
     * Gates both per-frame image handling and configAugmentedImageInfo, so it must be true before
     * images are configured.
     */
    protected boolean isAugmentedImageTrack = false;

    /**
     * Only trackables ARCore updated in this frame are visited. Each tracked image sends its
     * center pose as an anchor matrix and then posts its name.
     */
    private void drawAugmentedImages(Frame frame) {
        Collection<AugmentedImage> updatedAugmentedImages =
                frame.getUpdatedTrackables(AugmentedImage.class);

        // 图片持续追踪就触发
        for (AugmentedImage augmentedImage : updatedAugmentedImages) {
            switch (augmentedImage.getTrackingState()) {
                case TRACKING:
                    // 渲染添加模型

                    Pose pose = augmentedImage.getCenterPose();
                    float[] anchorMat = new float[16];
                    double[] mat = new double[16];
                    pose.toMatrix(anchorMat, 0);

                    for(int i=0;i<16;++i){
                        mat[i] = anchorMat[i];
                    }
                    addARAnchorMatrix(mat);
                    Message msg = new Message();
                    Bundle bundle = new Bundle();
                    bundle.putString("currentAugmentedImageName", augmentedImage.getName());
                    msg.setData(bundle);
                    augmentedImageHandler.sendMessage(msg);

                    break;
                default:
                    break;
            }
        }
    }

    /**
     *
     * @param picName
     */
    private void configureSession(String[] picName){
        Config config = new Config(session);
        // The setup result is ignored; the config is applied either way, without an image database
        // if setup failed.
        if (!setupAugmentedImageDatabase(config, picName)) {
        }
        session.configure(config);
    }

    /**
     * Starts from the bundled database asset and adds each picture under its own path as name.
     * Pictures that fail to load are skipped, and each bitmap is recycled after it is added.
     */
    private boolean setupAugmentedImageDatabase(Config config, String[] picPath) {
        String databasepath = "sample_database.imgdb";
        AugmentedImageDatabase augmentedImageDatabase;
        try (InputStream is = mContext.getAssets().open(databasepath)) {
            augmentedImageDatabase = AugmentedImageDatabase.deserialize(session, is);
            for (String pic : picPath) {
                Bitmap augmentedImageBitmap = loadAugmentedImageBitmap(pic);
                if (augmentedImageBitmap == null) {
                    continue;
                }
                augmentedImageDatabase.addImage(pic, augmentedImageBitmap);
                augmentedImageBitmap.recycle();
            }
        } catch (IOException e) {
            // A failure to open or read the database asset leaves the config unchanged.
            return false;
        }
        config.setAugmentedImageDatabase(augmentedImageDatabase);
        return true;
    }


    private Bitmap loadAugmentedImageBitmap(String picPath) {
        try (InputStream is = mContext.getAssets().open(picPath)) {
            // decodeStream returns null for data it cannot decode, and the caller then skips that
            // picture.
            return BitmapFactory.decodeStream(is);
        } catch (IOException e) {

        }
        // Reached when the asset cannot be opened; the caller treats null as a skip.
        return null;
    }

    protected void configAugmentedImageInfo(String[] picfilepath) {
        if (getHandle() == 0) {
            String message = InternalResource.loadString("setAugmentedImageInfo", "Handle_ObjectHasBeenDisposed", "realspace_resources");
            throw new IllegalStateException(message);
        }
        if (isAugmentedImageTrack) {
            configureSession(picfilepath);
        }

    }

    /**
     * Replaced every AR frame and null until the first one, so the plane visibility methods need
     * AR frames to have run.
     */
    protected static Collection<Plane> allPlanes; // 检测到平面的集合

    private PlaneRenderer planeRenderer = null;

    /**
     * Maps a plane index to its visibility, with true as the default; static and shared by all
     * controls.
     */
    private static HashMap<Integer, Boolean> arplanevisible = new HashMap<Integer, Boolean>();
    /**
     * Updated every AR frame with the number of planes ARCore reports.
     */
    private int arPlanesCount = 0;

    //设置ar渲染状态下的平面显隐
    protected static void setARPlaneVisible(final int id, final boolean visible) {
        if (id < 0) {
            String message = InternalResource.loadString("setARPlaneVisible", "Handle_ObjectHasBeenDisposed", "realspace_resources");
            throw new IllegalStateException(message);
        } else {

            // First gives every current plane index a default of true, then overrides id. For
            // example, with 3 planes, setARPlaneVisible(5, false) leaves keys 0 to 2 true and 5
            // false.
            int count = allPlanes.size();
            for (int i = 0; i < count; ++i) {
                if (!arplanevisible.containsKey(i)) {
                    arplanevisible.put(i, true);
                }
            }
            arplanevisible.put(id,visible);
        }
    }

    protected static boolean getARPlaneVisible(final int id) {
        boolean planevisible = true;
        // An id equal to the plane count is accepted. A stored value is used only when id is below
        // the map's size, otherwise the result stays true.
        if (id < 0 || id > allPlanes.size()) {
            String message = InternalResource.loadString("getARPlaneVisible", "Handle_ObjectHasBeenDisposed", "realspace_resources");
            throw new IllegalStateException(message);
        } else {

            if(id<arplanevisible.size()){
                planevisible =  arplanevisible.get(id);
            }
        }
        return planevisible;

    }

    public void isRender(boolean render){
        // Starting waits 1000 ms before the first frame. Stopping removes every pending frame task
        // and clears m_isRendering.
        if(render){
            mRenderThread.startRenderFrame(1000);
        }else {
            mRenderThread.stopRenderFrame();
        }
    }
}
