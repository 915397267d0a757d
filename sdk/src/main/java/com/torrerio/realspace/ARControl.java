/*
 * Forwards augmented-reality settings and event listeners to a SceneControl. The constructor first
 * asks ARControlNative.jni_New whether the native AR module is available. If not, it throws
 * IllegalStateException with a localized message. If it is, it loads two native libraries and
 * starts the control's session. Each listener setter installs a new Handler on a public
 * SceneControl field, and every message that reaches that Handler calls the listener.
 */
package com.torrerio.realspace;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Handler;
import android.os.Message;

/**
 * AR功能控制工具类
 **/
public class ARControl {
	private ARControl arControl = null;
	private SceneControl sceneControl = null;

	/**
	 * 构造函数， 当扩增现实不可用时抛异常
	 *
	 * @param context
	 */
	public ARControl(Activity context, SceneControl scenecontrol) {
		// The ARCore libraries are loaded only after the native check passes, and initSession runs
		// only after both loads succeed.
		if (!ARControlNative.jni_New()) {
			String info = InternalResource.loadString("ARControl init faild,need MOBILE_MODULE_3D_SpatialAnalyst_Runtime",
					"Global_ArgumentNull", "realspace_resources");
			throw new IllegalStateException(info);
		} else {
			System.loadLibrary("arcore_sdk_jni");
			System.loadLibrary("arcore_sdk_c");
		}
		this.sceneControl = scenecontrol;
		// The session is tied to the given Activity, so the ARControl should be created with the
		// Activity that hosts the scene.
		sceneControl.initSession(context);
	}

	/**
	 * 设置扩增现实功能
	 * 
	 * @param value
	 */
	public void setARState(boolean value) {
		this.sceneControl.startAR(value);
	}

	/**
	 * 设置是否允许每一帧更新锚点
	 * 
	 * @param value
	 */
	public void setUpdateAnchor(boolean value) {
		this.sceneControl.updateAnchor(value);
	}

	/**
	 * 设置场景中模型被点击的监听事件
	 * 
	 * @param listenner
	 */
	public void setAnchorOnClickListener(final AnchorOnClickListener listenner) {
		// Replaces any earlier handler, so only the most recent listener is called. The
		// no-argument Handler is bound to the calling thread's Looper, so this must run on a
		// thread that has one, such as the main thread.
		this.sceneControl.arHandler = new Handler() {
			@SuppressLint("HandlerLeak")
			@Override
			public void handleMessage(Message msg) {
				super.handleMessage(msg);
				listenner.onSuccess();
			}

		};
	}

	/**
	 * 设置AR扩增模型的缩放
	 *
	 * @param layer3DID
	 * @param scale
	 **/
	public void setLayerScale(int layer3DID, double scale) {
		// layer3DID identifies the AR model's layer; the scale and the rotation and translation
		// setters below are passed straight to SceneControl.
		this.sceneControl.setARModelScale(layer3DID, scale);
	}

	/**
	 * 设置AR扩增模型的旋转信息
	 *
	 * @param layer3DID
	 * @param rotX
	 * @param rotY
	 * @param rotZ
	 **/
	public void setLayerRotation(int layer3DID, double rotX, double rotY, double rotZ) {
		this.sceneControl.setARModelRotation(layer3DID, rotX, rotY, rotZ);
	}

	/**
	 * 设置扩增模型的偏移量
	 * 
	 * @param layer3DID
	 *            图层的ID
	 * @param transLationX
	 *            图层在X方向的偏移量,单位为米
	 * @param transLationY
	 *            图层在Y方向的偏移量,单位为米
	 * @param transLationZ
	 *            图层在Z方向的偏移量,单位为米
	 */
	public void setLayerTransLation(int layer3DID, double transLationX, double transLationY, double transLationZ) {
		this.sceneControl.setTranslation(layer3DID, transLationX, transLationY, transLationZ);
	}

	/**
	 * 控制当前场景是否开启图片识别功能
	 * 
	 * @param isAugmentedImageTrack
	 */
	public void setAugmentedImageTrackState(boolean isAugmentedImageTrack) {
		// Writes the SceneControl field directly, and getAugmentedImageTrackState reads that same
		// field.
		this.sceneControl.isAugmentedImageTrack = isAugmentedImageTrack;
	}

	/**
	 * 获取当前场景是否开启图片识别功能
	 * 
	 * @return
	 */
	public boolean getAugmentedImageTrackState() {
		return sceneControl.isAugmentedImageTrack;
	}

	/**
	 * 配置需要识别的图片信息
	 * 
	 * @param picfilepath
	 */
	public void configAugmentedImageInfo(String[] picfilepath) {
		sceneControl.configAugmentedImageInfo(picfilepath);
	}

	/**
	 * 识图成功的事件监听
	 * 
	 * @param listenner
	 */
	public void setAugmentedImageTrackingListener(final AugmentedImageTrackingListener listenner) {
		this.sceneControl.augmentedImageHandler = new Handler() {
			@SuppressLint("HandlerLeak")
			@Override
			public void handleMessage(Message msg) {
				super.handleMessage(msg);
				// The recognized image's name comes from the message bundle under
				// "currentAugmentedImageName"; Bundle.getString returns null if that key is
				// missing.
				listenner.onSuccess(msg.getData().getString("currentAugmentedImageName"));
			}

		};
	}

	/**
	 * 设置AR扩增的标识平面被更新后的监听事件<br>
	 * 
	 * @param listenner
	 */
	public void setARPlaneTrackingListener(final ARPlaneTrackingListener listenner) {

		// Like the other setters, this replaces the previous plane handler and needs a thread with
		// a Looper.
		this.sceneControl.planeTrackingHandler = new Handler() {

			@SuppressLint("HandlerLeak")
			@Override
			public void handleMessage(Message msg) {
				super.handleMessage(msg);
				listenner.onSuccess();
			}
		};
	}

	/**
	 * AR扩增标识平面更新后的事件监听接口
	 */
	public interface ARPlaneTrackingListener {
		public void onSuccess();
	}

	/**
	 * 识图成功后的事件监听接口
	 */
	public interface AugmentedImageTrackingListener {
		public void onSuccess(String currentAugmentedImageName);
	}

	/**
	 * 模型点击事件监听接口
	 */
	public interface AnchorOnClickListener {
		public void onSuccess();
	}
}
