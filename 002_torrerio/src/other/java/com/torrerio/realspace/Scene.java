/*
 * Wraps a native 3D globe scene behind a long handle and passes its property, view and flight
 * calls to SceneNative, after checking that the handle is still nonzero. Camera angles cross that
 * boundary in radians, so getters multiply by RAD_TO_DEG and setters by DEG_TO_RAD, while altitude
 * and viewing distance are converted through Camera helpers. Sub-objects such as the layer
 * collections, fog and the tracking layer are fetched lazily and cached, and clearLayerObjects
 * drops those caches so the next getter rebuilds them. Scene content moves as XML: setWorkspace
 * saves the scene with toXML, closes it, attaches the new workspace and replays the XML through
 * fromXML, which fires SceneOpened, while close fires SceneClosed. A License taken in each
 * constructor gates flying, opening and bitmap output through checkLicense.
 */
package com.torrerio.realspace;

import com.torrerio.data.AltitudeMode;
import com.torrerio.data.GeoLine;
import com.torrerio.data.GeoLine3D;
import com.torrerio.data.GeoModel;
import com.torrerio.data.Geometry;
import com.torrerio.data.GeometryType;
import com.torrerio.data.InternalHandle;
import com.torrerio.data.InternalHandleDisposable;
import com.torrerio.data.License;
import com.torrerio.data.Point2D;
import com.torrerio.data.Point2Ds;
import com.torrerio.data.Point3D;
import com.torrerio.data.Rectangle2D;
import com.torrerio.data.Workspace;
import com.torrerio.ui.InternalBufferImage;
import com.torrerio.ui.SceneControl;

import java.awt.Point;
import java.awt.image.BufferedImage;
import java.io.File;
import java.util.ArrayList;
import java.util.Vector;

import javax.swing.Timer;

/**
 * <p>
 * 	三维场景控件中负责显示三维场景的类型。
 * </p>
 *
 */
public class Scene extends InternalHandleDisposable{
	/**
	 * Set by setWorkspace and cleared by clearHandle. toXML, fromXML and open(name) need it
	 * non-null with a live handle, and its connection's server path supplies the directory string
	 * passed to the native XML calls.
	 */
	private Workspace workspace; // 所属的工作空间
	/**
	 * Lazy caches of native sub-objects, together with terrainLayers: each getter asks SceneNative
	 * once and keeps the wrapper, and a zero handle leaves the field null, so the next call asks
	 * again. clearLayerObjects resets layers, screenLayer, trackingLayer, fog and terrainLayers.
	 */
	private Layer3Ds layers;
	private ScreenLayer3D screenLayer;
	private TrackingLayer3D trackingLayer;
	/**
	 * Also cached by its getter, but through Fog.createInstance with only the native handle.
	 * setFog pushes a different fog to the native scene without replacing this field.
	 */
	private Fog fog;
	/**
	 * These plain objects are built on first request from this scene itself rather than from a
	 * native handle. Nothing in this class resets them, so each getter returns the same instance
	 * while the scene handle stays nonzero.
	 */
	private LatLonGrid latLonGrid;
	private Atmosphere atmosphere;
	private Ocean ocean;
	private Sun sun;
	private Underground underground;
	private GlobalImage globalImage;
	private TerrainLayers terrainLayers;
	/**
	 * Set only by the package-private constructor. Pixel conversions return NaN or zero results
	 * without it, outputSceneToBitmap throws without it, and getScreenLayer passes its handle
	 * along.
	 */
	private SceneControl sceneControl; // 所属的SceneControl
	/**
	 * Set first in every constructor by initLicense. checkLicense calls verify on it, and
	 * releaseLicense, reached from dispose, disconnects it, disposes it and drops the reference.
	 */
	private License license;
	private FlyManager flyManager;
	/**
	 * The public API speaks degrees while the native calls take radians. For example, a 30°
	 * heading is sent as 30 × π/180 ≈ 0.5236 and comes back through RAD_TO_DEG as 30.
	 */
	private static final double DEG_TO_RAD = Math.PI / 180;// 角度与弧度转换常量
	private static final double RAD_TO_DEG = 180 / Math.PI;

	/**
	 * Each listener list is created on the first add and stays null until then, which is why every
	 * fire method tests for null first. Being transient, the lists are left out of Java
	 * serialization.
	 */
	transient Vector m_flownListeners;
	transient Vector m_sceneOpenedListeners;
	transient Vector m_sceneClosedListeners;
	/**
	 * Supplied by the package-private constructor and returned by getTimer. The public
	 * constructors leave it null, and clearHandle nulls it again.
	 */
	private Timer timer;

	/**
	 * <p>初始化Scene类的新实例。</p>
	 *
	 */
	public Scene() {
		// Passing null skips the workspace check in the other constructor, so the scene starts
		// without a workspace until setWorkspace is called.
		this(null);
	}

	/**
	 * <p>使用指定工作空间的对象初始化Scene类的新实例。</p>
	 *
	 * @param workspace [in] 指定工作空间的对象。
	 */
	public Scene(Workspace workspace) {
		// The license comes first, then a brand-new native scene from jni_New with an empty
		// string. The flag given to setHandle is true here, unlike the package-private
		// constructor, and dispose() throws unless getIsDisposable() reports true.
		initLicense();
		long scene = SceneNative.jni_New("");
		this.setHandle(scene,true);
		if (workspace != null) {
			long wordspaceHandle = InternalHandle.getHandle(workspace);
			// A workspace object whose native handle is already zero is rejected with
			// IllegalArgumentException before setWorkspace runs. By this point the new native
			// scene handle has already been stored on this object.
			if(wordspaceHandle == 0){
	    		String resource = InternalResource.loadString("workspace", "GlobalArgument_ObjectHasBeenDisposed", "realspace_resources");
	   			throw new IllegalArgumentException(resource);
	    	}
			setWorkspace(workspace);

		}
	}

	/**
	 * Wraps a native scene supplied by a SceneControl instead of creating one. The handle is
	 * stored with the false flag, the control and timer are kept, the scene registers itself for
	 * native events through the control's handle, and the draw mode is applied; close() repeats
	 * that draw-mode call after every reset.
	 */
	Scene(long handle, SceneControl sceneControl,Timer timer) {
		initLicense();
		this.setHandle(handle,false);
		this.sceneControl = sceneControl;
		this.timer = timer;
		SceneNative.jni_NewSelfEventHandle(InternalSceneControl.getHandle(this.sceneControl),this);
		SceneNative.jni_SetDrawMode(getHandle());

	}

	private void initLicense() {
		// Builds the product list through InternalToolkitSpace and keeps the License returned by
		// verifyLicense. No result code is examined here; checkLicense does that on each licensed
		// call.
		this.license = InternalToolkitSpace.verifyLicense(InternalToolkitSpace.managerProducts(InternalToolkitSpace.getSpaceProducts()));
	}

	/**
	 * Null-guarded, so a second call after dispose does nothing. The order is disconnect, then
	 * dispose, then clear the field.
	 */
	private void releaseLicense() {
		if (license != null) {
			license.disconnect();
			license.dispose();
			license = null;
		}
	}

	/**
	 * <p>
	 * 	获取或设置当前是否能够显示叠加地图（市县边界等）。
	 * </p>
	 * @return 如果为真，能够显示叠加地图，反之为否。
	 */
	public boolean isOverlapDisplayed() {
		// This guard recurs through the class. A zero handle means dispose or clearHandle has
		// already run, and the localized Handle_ObjectHasBeenDisposed message is thrown as
		// IllegalStateException before any native call is made.
		if (this.getHandle() == 0) {
			String resource = InternalResource.loadString("isOverlapDisplayed()",
					"Handle_ObjectHasBeenDisposed",
					"realspace_resources");
			throw new IllegalStateException(resource);
		}
		return SceneNative.jni_IsOverlapDisplayed(getHandle());
	}

	/**
	 *<p>
	 *	 获取或设置当前是否能够显示叠加地图（市县边界等）。
	 *</p>
	 *
	 * @param value 如果为真，能够显示叠加地图，反之为否。
	 */
	public void setOverlapDisplayed(boolean value) {
		if (this.getHandle() == 0) {
			String resource = InternalResource.loadString(
					"setOverlapDisplayed(boolean value)",
					"Handle_ObjectHasBeenDisposed",
					"realspace_resources");
			throw new IllegalStateException(resource);
		}
		SceneNative.jni_SetOverlapDisplayed(getHandle(), value);
	}

	/**
	 * <p>
	 * 	获取当前FPS（每秒帧率）。
	 * </p>
	 * @return 返回当前每秒帧率。
	 */
	public double getFPS() {
		if (this.getHandle() == 0) {
			String resource = InternalResource.loadString("getFPS()",
					"Handle_ObjectHasBeenDisposed",
					"realspace_resources");
			throw new IllegalStateException(resource);
		}
		return SceneNative.jni_GetFPS(getHandle());
	}

	public Timer getTimer(){
		if (this.getHandle() == 0) {
			String resource = InternalResource.loadString("getTimer()",
					"Handle_ObjectHasBeenDisposed",
					"realspace_resources");
			throw new IllegalStateException(resource);
		}
		// Returns whatever timer the owning control passed to the package-private constructor.
		// Scenes built by the public constructors get null.
		return this.timer;
	}

	/**
	 * <p>
	 * 	获取当前场景的观察状态。
	 * </p>
	 * @return 返回场景的观察状态对象。
	 */
	public Camera getCamera() {
		if (this.getHandle() == 0) {
			String resource = InternalResource.loadString("getCamera()",
					"Handle_ObjectHasBeenDisposed",
					"realspace_resources");
			throw new IllegalStateException(resource);
		}
		// The code reads six slots after the call, in the same order that setCamera sends them:
		// longitude, latitude, distance, altitude mode, heading and tilt, with the angles in
		// radians.
		double[] view = new double[6];
		long handle = SceneNative.jni_GetCamera(getHandle(), view);
		Camera camera = null;
		// A zero handle yields null. Otherwise the distance in slot 2 becomes an altitude through
		// Camera.computeAltitude with the tilt in degrees, and slot 3 is cast to int and parsed
		// into AltitudeMode. For example, slots 0 and 1 holding 2.0944 and 0.5236 give longitude
		// 120° and latitude 30°.
		if (handle != 0) {
			camera = new Camera((view[0] * RAD_TO_DEG),
						(view[1] * RAD_TO_DEG), Camera.computeAltitude(view[2], view[5] * RAD_TO_DEG),
						(AltitudeMode) InternalEnum.parse(AltitudeMode.class,(int) view[3]),
						view[4] * RAD_TO_DEG, view[5] * RAD_TO_DEG);
		}
		return camera;
	}

	/**
	 * <p>
	 * 	设置当前场景的观察状态。
	 * </p>
	 * @param camera 视图状态。
	 */
	public void setCamera(Camera camera) {
		if (this.getHandle() == 0) {
			String resource = InternalResource.loadString("setCamera(camera)",
					"Handle_ObjectHasBeenDisposed",
					"realspace_resources");
			throw new IllegalStateException(resource);
		}

		// A null camera is reported as a NullPointerException carrying the localized
		// Global_ArgumentNull text. setFog reports the same case as IllegalArgumentException.
		if (camera == null) {
			String resource = InternalResource.loadString("camera",
					"Global_ArgumentNull",
					"realspace_resources");
			throw new NullPointerException(resource);
		}
		// Camera stores an altitude but the native setter takes a viewing distance, so
		// Camera.computeDistance derives it from altitude and tilt in degrees. All angles then go
		// out in radians; a 45° tilt is sent as about 0.7854.
		double distance = Camera.computeDistance(camera.getAltitude(), camera.getTilt());
		int altitudeUGCValue=InternalEnum.getUGCValue(camera.getAltitudeMode());
		SceneNative.jni_SetCameraValue(getHandle(), camera.getLongitude()*DEG_TO_RAD, camera.getLatitude()*DEG_TO_RAD, distance, altitudeUGCValue, camera.getHeading()*DEG_TO_RAD, camera.getTilt()*DEG_TO_RAD);
	}

	/**
	 *<p>
	 *	 获取三维场景中的地形图层（TerrainLayers）集合。
	 *</p>
	 *
	 * @return 返回地形图层（TerrainLayers）集合。
	 */
	public TerrainLayers getTerrainLayers() {
		if (this.getHandle() == 0) {
			String resource = InternalResource.loadString("GetTerrainLayers()",
					"Handle_ObjectHasBeenDisposed",
					"realspace_resources");
			throw new IllegalStateException(resource);
		}
		// Fetched on first call and then reused. fromXML relies on this getter to rebuild the
		// wrapper after clearLayerObjects, and open(serverUrl, sceneName) nulls the field so it is
		// rebuilt here later.
		if (terrainLayers == null) {
			long handle = SceneNative.jni_getTerrainLayers(getHandle());
			if (handle != 0) {
				terrainLayers = TerrainLayers.createInstance(this, handle);
			}
		}
		return terrainLayers;
	}

	/**
	 * <p>
	 *	 获取当前三维场景的地形夸张比例。
	 * </p>
	 * @return 当前三维场景的地形夸张比例。
	 */
	public double getTerrainExaggeration() {
		if (this.getHandle() == 0) {
			String resource = InternalResource.loadString(
					"getTerrainExaggeration()",
					"Handle_ObjectHasBeenDisposed",
					"realspace_resources");
			throw new IllegalStateException(resource);
		}
		return SceneNative.jni_GetTerrainExaggeration(getHandle());
	}

	/**
	 * <p>
	 * 	设置当前三维场景的地形夸张比例。
	 * </p>
	 * @param value 标识地形夸张比例。
	 */
	public void setTerrainExaggeration(double value) {
		if (this.getHandle() == 0) {
			String resource = InternalResource.loadString(
					"setTerrainExaggeration(double value)",
					"Handle_ObjectHasBeenDisposed",
					"realspace_resources");
			throw new IllegalStateException(resource);
		}
		// The exaggeration is forwarded unchanged, and no range check is made on this side.
		SceneNative.jni_SetTerrainExaggeration(getHandle(), value);

	}

	/**
	 *<p>
	 *	 获取经纬网格
	 *</p>
	 *
	 * @return 返回经纬网格LatLonGrid对象。
	 */
	public LatLonGrid getLatLonGrid() {
		if (this.getHandle() == 0) {
			String resource = InternalResource.loadString(
					"getLatLonGrid()",
					"Handle_ObjectHasBeenDisposed",
					"realspace_resources");
			throw new IllegalStateException(resource);
		}
		// Built from this scene object rather than from a handle, so reloading the scene through
		// fromXML keeps returning the same instance.
		if (latLonGrid == null) {
			latLonGrid = new LatLonGrid(this);
		}
		return latLonGrid;
	}

	/**
	 * <p>
	 * 	获取当前场景的Atmosphere属性。
	 * </p>
	 * @return 返回场景的Atmosphere属性。
	 */
	public Atmosphere getAtmosphere() {
		if (this.getHandle() == 0) {
			String resource = InternalResource.loadString(
					"getAtmosphere()",
					"Handle_ObjectHasBeenDisposed",
					"realspace_resources");
			throw new IllegalStateException(resource);
		}
		if (this.atmosphere == null) {
			this.atmosphere = new Atmosphere(this);
		}
		return this.atmosphere;
	}

	/**
	 * <p>
	 * 	获取当前场景的Ocean属性。
	 * </p>
	 * @return 返回场景的Ocean属性。
	 */
	public Ocean getOcean() {
		if (this.getHandle() == 0) {
			String resource = InternalResource.loadString(
					"getOcean()",
					"Handle_ObjectHasBeenDisposed",
					"realspace_resources");
			throw new IllegalStateException(resource);
		}
		if (this.ocean == null) {
			this.ocean = new Ocean(this);
		}
		return this.ocean;
	}

	/**
	 * <p>
	 * 	获取一个表示目标场景中的太阳属性的实例。
	 * </p>
	 * @return 一个表示当前场景的太阳属性。
	 */
	public Sun getSun() {
		if (this.getHandle() == 0) {
			String resource = InternalResource.loadString("getSun",
					"Handle_ObjectHasBeenDisposed",
					"realspace_resources");
			throw new IllegalStateException(resource);
		}
		if (this.sun == null) {
			this.sun = new Sun(this);
		}
		return this.sun;
	}

	/**
	 * <p>
	 * 	获取当前场景的地下状态。
	 * </p>
	 * @return 返回一个 <code>Underground</code> 值，表示当前场景的地下状态。
	 */
	public Underground getUnderground() {
		if (this.getHandle() == 0) {
			String resource = InternalResource.loadString(
					"Underground getUnderground()",
					"Handle_ObjectHasBeenDisposed",
					"realspace_resources");
			throw new IllegalStateException(resource);
		}
		if (this.underground == null) {
			this.underground = new Underground(this);
		}
		return this.underground;
	}

	/**
	 * <p>
	 * 	获取一个表示场景的地球背景图属性的实例
	 * </p>
	 * @return 一个表示场景的地球背景图属性。
	 */
	public GlobalImage getGlobalImage() {
		if (this.getHandle() == 0) {
			String resource = InternalResource.loadString(
					"GlobalImage getGlobalImage()",
					"Handle_ObjectHasBeenDisposed",
					"realspace_resources");
			throw new IllegalStateException(resource);
		}
		if (this.globalImage == null) {
			this.globalImage = new GlobalImage(this);
		}
		return this.globalImage;
	}

	/**
	 * <p>
	 * 	获取或设置当前是否显示比例尺。
	 * </p>
	 * @return 获取当前是否显示比例尺。
	 */
	public boolean isScaleLegendVisible() {
		if (this.getHandle() == 0) {
			String resource = InternalResource.loadString("isScaleLegendVisible()",
					"Handle_ObjectHasBeenDisposed",
					"realspace_resources");
			throw new IllegalStateException(resource);
		}
		return SceneNative.jni_IsScaleLegendVisible(getHandle());
	}

	/**
	 * <p>
	 * 	获取或设置当前是否显示比例尺。
	 * </p>
	 * @param value 当前是否显示比例尺。
	 */
	public void setScaleLegendVisible(boolean value) {
		if (this.getHandle() == 0) {
			String resource = InternalResource.loadString("setScaleLegendVisible(boolean value)",
					"Handle_ObjectHasBeenDisposed",
					"realspace_resources");
			throw new IllegalStateException(resource);
		}
		SceneNative.jni_SetScaleLegendVisible(getHandle(), value);
	}

	/**
	 *<p>
	 *	 获取或设置当前是否显示十字。
	 *</p>
	 *
	 * @return 获取当前是否显示十字。
	 */
	public boolean isCrossVisible() {
		if (this.getHandle() == 0) {
			String resource = InternalResource.loadString("isCrossVisible()",
					"Handle_ObjectHasBeenDisposed",
					"realspace_resources");
			throw new IllegalStateException(resource);
		}
		return SceneNative.jni_IsCrossVisible(getHandle());
	}

	/**
	 *<p>
	 *	 获取或设置当前是否显示十字。
	 *</p>
	 *
	 * @param value 是否显示十字。
	 */
	public void setCrossVisible(boolean value) {
		if (this.getHandle() == 0) {
			String resource = InternalResource.loadString("setCrossVisible(boolean value)",
					"Handle_ObjectHasBeenDisposed",
					"realspace_resources");
			throw new IllegalStateException(resource);
		}
		SceneNative.jni_SetCrossVisible(getHandle(), value);
	}

	/**
	 *<p>
	 *    获取所有图层中选中状态的 GeoModel 的Selection3D数组。
	 *</p>
	 *
	 * @param hasObjectSelected 标识是否已有选中的模型的Selection3D，如果是true，则只有已有选中模型图层的Selection3D，否则返回所有模型图层的Selection3D。
	 * @return 返回与选中状态的 GeoModel 有关的Selection3D数组。
	 */
	public Selection3D[] findSelection(boolean hasObjectSelected) {
		if (this.getHandle() == 0) {
			String resource = InternalResource.loadString("findSelection(boolean hasObjectSelected)",
					"Handle_ObjectHasBeenDisposed",
					"realspace_resources");
			throw new IllegalStateException(resource);
		}

		// Every layer from getLayers() is visited in index order. With hasObjectSelected true,
		// only selections whose getCount() is above zero are kept; otherwise each layer
		// contributes its selection. For example, three layers with counts 0, 2 and 0 give one
		// entry for true and three for false.
		Layer3Ds tmpLayers = getLayers();
		int count = tmpLayers.getCount();
		ArrayList<Selection3D>  selection = new ArrayList<Selection3D>();
		if (hasObjectSelected == true) {
			for (int i = 0; i < count; i++) {
				Selection3D selection3D = tmpLayers.get(i).getSelection();
				if (selection3D.getCount() > 0) {
					selection.add(selection3D);
				}
			}
		} else {
			for (int i = 0; i < count; i++) {
				selection.add(tmpLayers.get(i).getSelection());
			}
		}
		// toArray receives an array sized exactly to the list, so the result has one slot per kept
		// selection and is empty when no layer qualifies.
		return (Selection3D[]) selection.toArray(new Selection3D[selection.size()]);
	}

	/**
	 * <p>
	 * 	获取三维场景的跟踪图层。
	 * </p>
	 * @return 返回三维场景的跟踪图层TrackingLayer3D对象。
	 */
	public TrackingLayer3D getTrackingLayer() {
		if (this.getHandle() == 0) {
			String resource = InternalResource.loadString("getTrackingLayer()",
					"Handle_ObjectHasBeenDisposed",
					"realspace_resources");
			throw new IllegalStateException(resource);
		}
		// Cached like the layer collections, and created through TrackingLayer3D.createInstance
		// with this scene as owner. A zero native handle leaves it null for a retry on the next
		// call.
		if (trackingLayer == null) {
			long handle = SceneNative.jni_GetTrackingLayer(getHandle());
			if (handle != 0) {
				trackingLayer = TrackingLayer3D.createInstance(handle, this);
			}
		}
		return trackingLayer;
	}

	/**
	 * 指定工作空间对象。
	 */
	public Workspace getWorkspace() {
		if (this.getHandle() == 0) {
			String resource = InternalResource.loadString(
					"getWorkspace()",
					"Handle_ObjectHasBeenDisposed",
					"realspace_resources");
			throw new IllegalStateException(resource);
		}
		return workspace;
	}

	public void setWorkspace(Workspace workspace) {
		if (this.getHandle() == 0) {
			String resource = InternalResource.loadString(
					"setWorkspace(Workspace workspace)",
					"Handle_ObjectHasBeenDisposed",
					"realspace_resources");
			throw new IllegalStateException(resource);
		}
		// Re-assigning the workspace that is already attached returns at once, without closing or
		// reloading. Setting null while none is attached still reaches close() below.
		if (this.getWorkspace() != null && this.getWorkspace().equals(workspace)) {
			 return;
		}
		String strXml = "";
		// The current scene is captured as XML before anything is reset, because toXML needs the
		// old workspace still attached. A disposed old workspace stops the swap here with
		// Map_DontDisposeOldWorkspace, before close() runs.
		if (this.workspace != null) {
			long handle = InternalHandle.getHandle(this.workspace);
			if(handle == 0){
		    		String resource = InternalResource.loadString("setWorkspace()", "Map_DontDisposeOldWorkspace", "realspace_resources");
		   			throw new IllegalStateException(resource);
		    	}
			strXml = this.toXML();
		}

		// Closing precedes the check of the new workspace, so SceneClosed listeners are notified
		// on any call that gets this far. A new workspace with a zero handle is then rejected, and
		// the field keeps its previous value.
		this.close();
		if (workspace == null) {
			this.workspace = null;
		} else {

			long workspaceHandle = InternalHandle.getHandle(workspace);
			if(workspaceHandle == 0){
	    		String resource = InternalResource.loadString("workspace", "Handle_ObjectHasBeenDisposed", "realspace_resources");
	   			throw new IllegalArgumentException(resource);
	    	}
			// The native binding happens before the field is assigned. fromXML below checks
			// this.workspace, so the assignment must come before the replay.
			SceneNative.jni_SetWorkspace(getHandle(), workspaceHandle);
			this.workspace = workspace;
		}
		// Replays the saved XML only when the old workspace produced non-blank XML. A first
		// assignment or a switch to null leaves the scene empty after close().
		if (this.workspace != null && !(strXml.trim().equals(""))) {
			this.fromXML(strXml);
		}
	}

	/**
	 * <p>
	 * 	获取图层集合
	 * </p>
	 * @return 返回图层数组
	 */
	public Layer3Ds getLayers() {
		if (this.getHandle() == 0) {
			String resource = InternalResource.loadString("getLayers()", "Handle_ObjectHasBeenDisposed", "realspace_resources");
			throw new IllegalStateException(resource);
	    }
		// Same lazy caching as the other collections. findSelection, fromXML and the native load
		// path all reach the layers through this getter.
		if (layers == null) {
			long handle = SceneNative.jni_GetLayers(getHandle());
			if(handle!=0){
				layers = Layer3Ds.createInstance(handle,this);
			}
	    }
		return layers;
	}

	/**
	 * <p>
	 * 	屏幕图层对象。
	 * </p>
	 */
	public ScreenLayer3D getScreenLayer() {
		if (this.getHandle() == 0) {
			String resource = InternalResource.loadString("getScreenLayer()", "Handle_ObjectHasBeenDisposed", "realspace_resources");
			throw new IllegalStateException(resource);
	    }
		if (screenLayer == null) {
			long handle = SceneNative.jni_GetScreenLayer(getHandle());
			if(handle!=0){
				// Unlike the other cached layers, it is built with the owning control's handle in
				// addition to its own native handle.
				screenLayer = new ScreenLayer3D(handle,InternalSceneControl.getHandle(sceneControl));
			}
	    }
		return screenLayer;
	}
	/**
	 * <p>
	 * 	获取场景雾化实例。
	 * </p>
	 * @return 当前场景雾化实例。
	 */
	public Fog getFog() {
		if (this.getHandle() == 0) {
			String resource = InternalResource.loadString("getFog()", "Handle_ObjectHasBeenDisposed", "realspace_resources");
			throw new IllegalStateException(resource);
	    }
		if (fog == null) {
			long handle = SceneNative.jni_GetFog(getHandle());
			if(handle!=0){
				fog = Fog.createInstance(handle);
			}
	    }
		return fog;
	}

	/**
	 * <p>
	 * 	设置场景雾化实例。
	 * </p>
	 * @param fog 雾化实例。
	 */
	public void setFog(Fog fog) {
		if (this.getHandle() == 0) {
			String resource = InternalResource.loadString("setFog(Fog fog)", "Handle_ObjectHasBeenDisposed", "realspace_resources");
			throw new IllegalStateException(resource);
	    }

	    // A null fog is rejected with IllegalArgumentException, and a fog whose handle is zero
	    // with Global_InvalidConstructorArgument. Only then is its handle passed to the native
	    // scene.
	    if(fog==null){
	    	String resource = InternalResource.loadString("fog","Global_ArgumentNull","realspace_resources");
	 		throw new IllegalArgumentException(resource);
		}
	    long fogHandle = InternalHandle.getHandle(fog);
	    if(fogHandle==0){
	    	String resource = InternalResource.loadString("fog","Global_InvalidConstructorArgument", "realspace_resources");
	 		throw new IllegalArgumentException(resource);
	    }

	    SceneNative.jni_SetFog(getHandle(), fogHandle);
	}

	/**
	 * <p>
	 * 	获取当前场景某点的海拔。
	 * </p>
	 * @param longitude  经度。
	 * @param latitude 纬度。
	 * @return 返回指定经纬度的海拔。
	 */
	public double getAltitude(double longitude, double latitude) {
		if (this.getHandle() == 0) {
			String resource = InternalResource.loadString("getAltitude(double longitude, double latitude)", "Handle_ObjectHasBeenDisposed", "realspace_resources");
			throw new IllegalStateException(resource);
	    }
		// Longitude and latitude are forwarded without any degree-to-radian step, unlike the
		// camera angles elsewhere in this class.
		return SceneNative.jni_GetAltitude(getHandle(), longitude, latitude);
	}

	/**
	 * <p>
	 * 	设置雾化可见高度
	 * </p>
	 * @param value 雾化可见高度
	 */
	public void setFogVisibleAltitude(double value) {
		if (this.getHandle() == 0) {
			String resource = InternalResource.loadString("setFogVisibleAltitude(double value)", "Handle_ObjectHasBeenDisposed", "realspace_resources");
			throw new IllegalStateException(resource);
	    }
		SceneNative.jni_setFogVisibleAltitude(getHandle(), value);
	}

	/**
	 * <p>
	 * 	获取雾化可见高度。
	 * </p>
	 * @return 返回雾化可见高度。
	 */
	public double getFogVisibleAltitude() {
		if (this.getHandle() == 0) {
			String resource = InternalResource.loadString("GetFogVisibleAltitude()", "Handle_ObjectHasBeenDisposed", "realspace_resources");
			throw new IllegalStateException(resource);
	    }
		return SceneNative.jni_getFogVisibleAltitude(getHandle());
	}

	/**
	 * <p>
	 * 	使用指定的飞行模式，飞行到指定的空间对象。
	 * </p>
	 * @param geometry 空间对象。
	 * @param flyingMode 指定飞行模式。
	 */
	public void fly(Geometry geometry, FlyingMode flyingMode) {
		// The checks run in a fixed order: license, scene handle, null geometry, geometry handle,
		// empty geometry, then flying mode. A call that fails several checks reports the first
		// one, so an invalid license wins over a disposed scene.
		checkLicense();
		if (this.getHandle() == 0) {
			String resource = InternalResource.loadString("flyTo(Object targetObject, FlyingMode flyingMode)", "Handle_ObjectHasBeenDisposed", "realspace_resources");
			throw new IllegalStateException(resource);
	    }

	    if(geometry == null){
	    	String resource = InternalResource.loadString("targetObject","Global_ArgumentNull","realspace_resources");
	 		throw new IllegalStateException(resource);
		}

	    if(InternalHandleDisposable.getHandle(geometry) == 0){
	    	String resource = InternalResource.loadString("targetObject","Handle_ObjectHasBeenDisposed","realspace_resources");
	 		throw new IllegalStateException(resource);
	    }
	    if(geometry.isEmpty()==true){
	    	String resource = InternalResource.loadString("targetObject","Scene_FlyGeometryShouldNotBeNull","realspace_resources");
	 		throw new IllegalStateException(resource);
	    }
	    if(flyingMode == null){
	    	String resource = InternalResource.loadString("flyingMode","Global_ArgumentNull","realspace_resources");
	 		throw new IllegalArgumentException(resource);
		}

		FlyingMode flyMode = flyingMode;

	    // With FLYINGPLAY, a point or region geometry is flown with FLYINGTO, while a GeoLine or
	    // GeoLine3D keeps FLYINGPLAY. Any other mode passes through unchanged whatever the
	    // geometry type.
	    boolean condition1 = (flyingMode == FlyingMode.FLYINGPLAY);
        boolean condition2 = !(geometry instanceof GeoLine3D);
        boolean condition3 = !(geometry instanceof GeoLine);

	    if (condition1 && condition2 && condition3) //flyingPlay仅对GeoLine3D、GeoLine类型生效,其他类型改用FLYINGTO
	        flyMode = FlyingMode.FLYINGTO;

	    // The chosen mode crosses to native as the integer that InternalEnum.getUGCValue gives for
	    // it.
	    int flyingModeInt=InternalEnum.getUGCValue(flyMode);
	    SceneNative.jni_FlyToGeometry(getHandle(), InternalHandleDisposable.getHandle(geometry),flyingModeInt);
	}

	/**
	 * <p>
	 * 	飞行到指定的视图状态。
	 * </p>
	 * @param camera 三维视图状态
	 */
	public void fly(Camera camera){
		checkLicense();
		if (this.getHandle() == 0) {
			String resource = InternalResource.loadString("flyTo(Camera camera)", "Handle_ObjectHasBeenDisposed", "realspace_resources");
			throw new IllegalStateException(resource);
	    }

	    if(camera == null){
	    	String resource = InternalResource.loadString("camera","Global_ArgumentNull","realspace_resources");
	 		throw new IllegalArgumentException(resource);
		}

		// Same encoding as setCamera: altitude is turned into a distance with the tilt, and
		// longitude, latitude, heading and tilt are sent in radians.
		double distance = Camera.computeDistance(camera.getAltitude(), camera.getTilt());

		SceneNative.jni_FlyToCamera(getHandle(), camera.getLongitude() * DEG_TO_RAD, camera.getLatitude() * DEG_TO_RAD, distance, InternalEnum.getUGCValue(camera.getAltitudeMode()), camera.getHeading() * DEG_TO_RAD, camera.getTilt() * DEG_TO_RAD);
	}

	/**
	 * <p>在指定的毫秒数内飞行到指定的视图状态。</p>
	 *
	 * @param camera 三维视图状态。
	 * @param milliseconds 飞行执行时间 单位 毫秒。
	 */
	public void fly(Camera camera,int milliseconds){
		checkLicense();
		if (this.getHandle() == 0) {
			String resource = InternalResource.loadString("flyTo(Object targetObject, FlyingMode flyingMode)", "Handle_ObjectHasBeenDisposed", "realspace_resources");
			throw new IllegalStateException(resource);
	    }

	    if(camera==null){
	    	String resource = InternalResource.loadString("camera","Global_ArgumentNull","realspace_resources");
	 		throw new IllegalArgumentException(resource);
	    }
	    // A negative duration is rejected with IndexOutOfBoundsException, and zero is raised to
	    // one millisecond before the call. So 0 is sent as 1, and 250 is sent unchanged.
	    if(milliseconds<0){
	    	String resource = InternalResource.loadString("milliseconds","Scene_FlyMillisecondsShouldMoreThanZERO", "realspace_resources");
	 		throw new IndexOutOfBoundsException(resource);
	    }

	    if(milliseconds==0){
	    	milliseconds=1;
	    }

		double distance = Camera.computeDistance(camera.getAltitude(), camera.getTilt());

		SceneNative.jni_FlyToBymillisecondsCamera(getHandle(), camera.getLongitude() * DEG_TO_RAD, camera.getLatitude() * DEG_TO_RAD, distance, InternalEnum.getUGCValue(camera.getAltitudeMode()), camera.getHeading() * DEG_TO_RAD, camera.getTilt() * DEG_TO_RAD,milliseconds);
	}

	/**
	 * <p>在指定的毫秒数内飞行到指定的空间对象。</p>
	 *
	 * @param geometry 空间对象。
	 * @param milliseconds 飞行执行时间 单位 毫秒。
	 */
	public void fly(Geometry geometry,int milliseconds){
		checkLicense();
		if (this.getHandle() == 0) {
			String resource = InternalResource.loadString("fly(Geometry targetObject, int milliseconds)", "Handle_ObjectHasBeenDisposed", "realspace_resources");
			throw new IllegalStateException(resource);
	    }
		if(geometry == null){
			String resource = InternalResource.loadString("targetObject","Global_ArgumentNull","realspace_resources");
			throw new IllegalArgumentException(resource);
		}
		// The geometry handle is read once and reused for the native call. An empty geometry and a
		// negative duration are rejected as in the other fly overloads, and zero becomes one
		// millisecond.
		long  goemetryHandle = InternalHandle.getHandle(geometry);
		if(goemetryHandle == 0){
			String resource = InternalResource.loadString("targetObject","Handle_ObjectHasBeenDisposed","realspace_resources");
			throw new IllegalArgumentException(resource);
		}
		if(geometry.isEmpty()==true){
	    	String resource = InternalResource.loadString("targetObject","Scene_FlyGeometryShouldNotBeNull","realspace_resources");
	 		throw new IllegalStateException(resource);
	    }
		if(milliseconds<0){
	    	String resource = InternalResource.loadString("milliseconds","Scene_FlyMillisecondsShouldMoreThanZERO","realspace_resources");
	 		throw new IndexOutOfBoundsException(resource);
	    }
		if(milliseconds==0){
	    	milliseconds=1;
	    }

	    SceneNative.jni_FlyToBymillisecondsWithObject(getHandle(), goemetryHandle,milliseconds);
	}

	/**
	 * <p>
	 * 	飞行到指定的视图状态。
	 * </p>
	 * @param camera 三维视图状态
	 * @param isDirect 是否瞬间到达。
	 */
	public void fly(Camera camera, boolean isDirect){
		checkLicense();
		if (this.getHandle() == 0) {
			String resource = InternalResource.loadString("flyTo(Camera camera, boolean isDirect)", "Handle_ObjectHasBeenDisposed", "realspace_resources");
			throw new IllegalStateException(resource);
	    }

	    if(camera == null){
	    	String resource = InternalResource.loadString("camera","Global_ArgumentNull","realspace_resources");
	 		throw new IllegalArgumentException(resource);
		}

		// Same camera encoding as fly(Camera). The isDirect flag is forwarded untouched to the
		// native call.
		double distance = Camera.computeDistance(camera.getAltitude(), camera.getTilt());

		SceneNative.jni_FlyToCameraDirect(getHandle(), camera.getLongitude() * DEG_TO_RAD, camera.getLatitude() * DEG_TO_RAD, distance, InternalEnum.getUGCValue(camera.getAltitudeMode()), camera.getHeading() * DEG_TO_RAD, camera.getTilt() * DEG_TO_RAD,isDirect);
	}

	/**
	 * <p>
	 * 	在指定的毫秒数内飞行到指定的视图状态。
	 * </p>
	 * @param camera 三维视图状态。
	 * @param milliseconds 飞行执行时间 单位 毫秒。
	 * @param isDirect 是否瞬间到达。
	 */
	public void fly(Camera camera, int milliseconds,boolean isDirect){
		checkLicense();
		if (this.getHandle() == 0) {
			String resource = InternalResource.loadString("flyTo(Object targetObject, FlyingMode flyingMode, boolean isDirect)", "Handle_ObjectHasBeenDisposed", "realspace_resources");
			throw new IllegalStateException(resource);
	    }

		if(camera==null){
	    	String resource = InternalResource.loadString("camera","Global_ArgumentNull","realspace_resources");
	 		throw new IllegalArgumentException(resource);
	    }
	    if(milliseconds<0){
	    	String resource = InternalResource.loadString("milliseconds","Scene_FlyMillisecondsShouldMoreThanZERO","realspace_resources");
	 		throw new IndexOutOfBoundsException(resource);
	    }

	    if(milliseconds==0){
	    	milliseconds=1;
	    }

		// Combines the duration rule of fly(Camera, int), where negatives are rejected and zero
		// becomes one, with the isDirect flag of fly(Camera, boolean).
		double distance = Camera.computeDistance(camera.getAltitude(), camera.getTilt());

		SceneNative.jni_FlyToBymillisecondsCameraDirect(getHandle(), camera.getLongitude() * DEG_TO_RAD, camera.getLatitude() * DEG_TO_RAD, distance, InternalEnum.getUGCValue(camera.getAltitudeMode()), camera.getHeading() * DEG_TO_RAD, camera.getTilt() * DEG_TO_RAD,milliseconds, isDirect);
	}

	/**
	 * <p>
	 * 	指定飞行线路，以指定速度飞行到线路的某点处，以某视范围观察。
	 * </p>
	 * @param geometry 飞行线路。
	 * @param speedRatio 飞行速度与系统默认飞行速度的比率。
	 * @param distance 视距。
	 */
	public void flyPlay(Geometry geometry, double speedRatio,double distance){
		checkLicense();
		if (this.getHandle() == 0) {
			String resource = InternalResource.loadString("flyPlay(Geometry line, double speedRatio, double distance)", "Handle_ObjectHasBeenDisposed", "realspace_resources");
			throw new IllegalStateException(resource);
	    }

	    if(geometry == null){
	    	String resource = InternalResource.loadString("line","Global_ArgumentNull","realspace_resources");
	 		throw new IllegalArgumentException(resource);
		}

	    // The geometry handle is read before the type check. Only GEOLINE and GEOLINE3D types are
	    // accepted; any other type throws Scene_FlyPlayGeometryTypeUnsupport.
	    long handle = InternalHandle.getHandle(geometry);
	    if(handle == 0){
	    	String resource = InternalResource.loadString("line","Handle_ObjectHasBeenDisposed", "realspace_resources");
	 		throw new IllegalArgumentException(resource);
	    }

	    if (!(geometry.getType().equals(GeometryType.GEOLINE)) && !(geometry.getType().equals(GeometryType.GEOLINE3D)))
	    {
	    	String resource = InternalResource.loadString("line","Scene_FlyPlayGeometryTypeUnsupport", "realspace_resources");
	 		throw new IllegalArgumentException(resource);
	    }
        // speedRatio must be strictly positive: 0 and negatives are rejected with
        // IndexOutOfBoundsException, while 0.5 is forwarded as is. The distance argument is passed
        // through without any check.
        if(speedRatio<=0){
        	String resource = InternalResource.loadString("speedRatio","Scene_FlyPlaySpeedRatioShouldMoreThanZERO", "realspace_resources");
	 		throw new IndexOutOfBoundsException(resource);
        }

        SceneNative.jni_FlyPlay(getHandle(), handle, speedRatio,distance);
	}

	/**
	 * <p>
	 * 	以指定的速度比率飞行到几何对象的（点、线、面）的绕行飞行。
	 * </p>
	 * @param geometry 指定的点、线、面对象。
	 * @param speedRatio 表示飞行的速度，与系统默认的漫游速度的比率。
	 */
	public void flyCircle(Geometry geometry,double speedRatio ){
		checkLicense();
		// The license check is followed directly by the geometry checks. Any geometry type with a
		// live handle is accepted, and speedRatio must be above zero.
		if(geometry == null){
	    	String resource = InternalResource.loadString("geometry","Global_ArgumentNull","realspace_resources");
	 		throw new IllegalArgumentException(resource);
		}
		long handle = InternalHandle.getHandle(geometry);
	    if(handle == 0){
	    	String resource = InternalResource.loadString("geometry","Handle_ObjectHasBeenDisposed", "realspace_resources");
	 		throw new IllegalArgumentException(resource);
	    }
	    if(speedRatio<=0){
        	String resource = InternalResource.loadString("speedRatio","Scene_FlyPlaySpeedRatioShouldMoreThanZERO", "realspace_resources");
	 		throw new IndexOutOfBoundsException(resource);
        }

	    SceneNative.jni_FlyCircle(getHandle(), handle, speedRatio);
	}

	/**
	 * <p>
	 * 	终止飞行并且停在当前的位置。
	 * </p>
	 */
	public void stopFly(){
	    if (this.getHandle() == 0) {
	    	String resource = InternalResource.loadString("stopFly()", "Handle_ObjectHasBeenDisposed", "realspace_resources");
			throw new IllegalStateException(resource);
	    }
		SceneNative.jni_StopFly(getHandle());
	}

	/**
	 * <p>
	 * 	将屏幕上的像素位置转换为指点位置，并返回该位置（经度、纬度、海拔）。
	 * </p>
	 * @param point 屏幕上的像素位置。
	 * @return 返回一个点类型，该类型的定义是经度、纬度海拔。
	 */
	public Point3D pixelToGlobe(Point point){
		if (this.getHandle() == 0) {
			String resource = InternalResource.loadString("pixelToGlobe(Point point)", "Handle_ObjectHasBeenDisposed", "realspace_resources");
			throw new IllegalStateException(resource);
	    }
		Point3D point3D = new Point3D();
		double[] nPoint = new double[] { Double.NaN, Double.NaN, Double.NaN };
		// 没有有效的SceneControl时，结果保持为NaN
		if(this.sceneControl!=null && InternalSceneControl.getHandle(this.sceneControl)!=0){
			// Pixel x and y are widened into a two-slot double array, the form both native pixel
			// conversions take.
			double[] point0 = new double[2];
			point0[0] = (double) (point.getX());
			point0[1] = (double) (point.getY());

			SceneNative.jni_PixelToScene(getHandle(), InternalSceneControl.getHandle(this.sceneControl), point0, nPoint);
		}

		// NaN survives the multiplication, so callers can test the result with Double.isNaN. When
		// a control is present, slots 0 and 1 are read as radians and turned into degrees, while
		// slot 2 is used as it comes.
		point3D.setX((double) (nPoint[0] * RAD_TO_DEG));
		point3D.setY((double) (nPoint[1] * RAD_TO_DEG));
		point3D.setZ((double) (nPoint[2]));
		return point3D;
	}

	/**
	 * <p>
	 * 	将屏幕上的像素坐标转换为指点位置。
	 * </p>
	 * @param point 屏幕上的像素点。
	 * @param pixelMode 像素点坐标到三维空间坐标的转换模式。
	 * @return 返回转换后的三维坐标。
	 */
	public Point3D pixelToGlobe(Point point,PixelToGlobeMode pixelMode){
		if (this.getHandle() == 0) {
			String resource = InternalResource.loadString(
					"pixelToGlobe(Point point, PixelToGlobeMode mode)",
					"Handle_ObjectHasBeenDisposed",
					"realspace_resources");
			throw new IllegalStateException(resource);
		}
		Point3D point3D = new Point3D();
		double[] nPoint = new double[] { Double.NaN, Double.NaN, Double.NaN };
		// 没有有效的SceneControl时，结果保持为NaN
		if (this.sceneControl != null
				&& InternalSceneControl.getHandle(this.sceneControl) != 0)
		{
			double[] point0 = new double[2];
			point0[0] = (double) (point.getX());
			point0[1] = (double) (point.getY());
			// Same flow as the one-argument overload, except that the mode's value() selects the
			// conversion. pixelMode is only dereferenced when a valid control is present.
			SceneNative.jni_PixelToWorld(getHandle(),InternalSceneControl.getHandle(this.sceneControl),point0, pixelMode.value(),nPoint);
		}
		point3D.setX((double) (nPoint[0] * RAD_TO_DEG));
		point3D.setY((double) (nPoint[1] * RAD_TO_DEG));
		point3D.setZ((double) (nPoint[2]));
		return point3D;
	}

	/**
	 * <p>
	 *	 将经纬坐标转换为像素坐标。
	 *</p>
	 *
	 * @param point3D 经纬坐标。
	 * @return 返回屏幕像素坐标。
	 */
	public Point globeToPixel(Point3D point3D){
		if (this.getHandle() == 0) {
			String resource = InternalResource.loadString(
					"globeToPixel(Point3D point)",
					"Handle_ObjectHasBeenDisposed",
					"realspace_resources");
			throw new IllegalStateException(resource);
		}

		// X, Y and Z are sent as stored in the point, with no degree-to-radian step here.
		double[] point = { (double) point3D.getX(), (double) point3D.getY(),
				(double) point3D.getZ() };
		double[] point0 = new double[2];

		// 没有有效的SceneControl时，返回(0, 0)
		if (this.sceneControl != null
				&& InternalSceneControl.getHandle(this.sceneControl) != 0)
		{
			SceneNative.jni_SceneToPixel(getHandle(),InternalSceneControl.getHandle(this.sceneControl), point, point0);
		}

		// The int casts truncate toward zero, so 12.7 becomes 12 and -3.9 becomes -3. Without a
		// valid control, point0 keeps its default zeros and (0, 0) is returned.
		Point _point = new Point();
		_point.x = (int) point0[0];
		_point.y = (int) point0[1];

		return _point;
	}

	/**
	 *<p>
	 *	 释放该对象内部占用的内存。
	 *</p>
	 *
	 */
	public void dispose(){
		// Scenes whose getIsDisposable() is false throw instead of deleting. A second call skips
		// jni_Delete because clearHandle has zeroed the handle, and releaseLicense does nothing
		// once license is null.
		if(getIsDisposable()==false){
			String resource = InternalResource.loadString("dispose()", "Handle_UndisposableObject", "realspace_resources");
			throw new UnsupportedOperationException(resource);
		}
		if(getHandle()!=0){
			SceneNative.jni_Delete(getHandle());
			clearHandle();
		}
		releaseLicense();
	}

	/**
	 * <p>把视图移动指定的平移量，单位为度，正负表示方向。</p>
	 *
	 * @param offsetLongitude 在经度方向的平移量。
	 * @param offsetLatitude 在纬度方向的平移量。
	 */
	public void pan(double offsetLongitude, double offsetLatitude) {
		if (this.getHandle() == 0) {
			String resource = InternalResource.loadString("Pan(double offsetLongitude, double offsetLatitude)", "Handle_ObjectHasBeenDisposed", "realspace_resources");
			throw new IllegalStateException(resource);
		}

		// The offsets are forwarded in degrees as given, and their signs set the direction.
		SceneNative.jni_Pan(getHandle(), offsetLongitude, offsetLatitude);
	}
	/**
	 * <p>按指定比例缩放视图。</p>
	 *
	 * @param ratio 缩放比例。
	 */
	public void zoom(double ratio){
		if (this.getHandle() == 0) {
			String resource = InternalResource.loadString("zoom(double ratio)", "Handle_ObjectHasBeenDisposed", "realspace_resources");
			throw new IllegalStateException(resource);
	    }
		// The ratio is forwarded without validation, so its accepted range is whatever the native
		// call allows.
		SceneNative.jni_Zoom(getHandle(), ratio);
	}
	/**
	 * <p>把视图的倾斜角度增加指定的角度，单位为度，正负表示方向。</p>
	 *
	 * @param angle 倾斜角增量。
	 */
	public void pitch(double angle) {
		if (this.getHandle() == 0) {
			String resource = InternalResource.loadString("pitch(double angle)", "Handle_ObjectHasBeenDisposed", "realspace_resources");
			throw new IllegalStateException(resource);
	    }

		// The angle increment is passed in degrees, with no conversion to radians.
		SceneNative.jni_Pitch(getHandle(), angle);
	}

	/**
	 * <p>把视图移动最合适的位置，使图层一览无余。</p>
	 */
	public void viewEntire() {
		if (this.getHandle() == 0) {
			String resource = InternalResource.loadString("viewEntire()", "Handle_ObjectHasBeenDisposed", "realspace_resources");
			throw new IllegalStateException(resource);
	    }

		SceneNative.jni_ViewEntire(getHandle());
	}
	/**
	 * <p>刷新图层和图层集合。</p>
	 */
	public void refresh(){
		if (this.getHandle() == 0) {
			String resource = InternalResource.loadString("refresh()", "Handle_ObjectHasBeenDisposed", "realspace_resources");
			throw new IllegalStateException(resource);
	    }

		SceneNative.jni_Refresh(getHandle());
	}
	/**
	 * <p>获取三维场景的XML字符串。</p>
	 *
	 * @return 返回三维场景的XML字符串。
	 */
	public String toXML(){
		if (this.getHandle() == 0) {
			String resource = InternalResource.loadString("toXML()", "Handle_ObjectHasBeenDisposed", "realspace_resources");
			throw new IllegalStateException(resource);
	    }
		// Besides a live scene, a workspace with a nonzero handle is required, and hasWorkspace
		// checks both conditions.
		if (this.hasWorkspace() != true) {
			String resource = InternalResource.loadString("toXML()", "Map_WorkspaceIsEmpty", "realspace_resources");
			throw new IllegalStateException(resource);
		}
		// The second native argument is the parent directory of the workspace's server path when
		// that file exists, and an empty string otherwise. For example, a server path of
		// /data/project/main.ws gives /data/project.
		String sceneName = "";
		if (this.getWorkspace() != null) {
			File file = null;
			String fileName = this.getWorkspace().getConnectionInfo()
					.getServer();
			file = new File(fileName);
			if (file.exists() == true) {
				sceneName = file.getParent();
			}
		}
		return SceneNative.jni_ToXML(getHandle(), sceneName);
	}

	/**
	 * <p>解析打开三维场景的xml字符串。</p>
	 *
	 * @param xml 三维场景的XML字符串。
	 *
	 */
	public boolean fromXML(String xml) {
		if (this.getHandle() == 0) {
			String resource = InternalResource.loadString("fromXML(String xml)", "Handle_ObjectHasBeenDisposed", "realspace_resources");
			throw new IllegalStateException(resource);
		}
		// 没有Workspace时，抛出异常
		if ((this.workspace == null) || (InternalHandle.getHandle(this.workspace)==0)) {
			String resource = InternalResource.loadString("fromXML(String xml)", "Map_WorkspaceIsEmpty", "realspace_resources");
			throw new IllegalStateException(resource);
		}
		boolean result = false;
		// 如果xml字符串为null，或者长度为0，则不解析，返回false
		if ((xml == null) || (xml.trim().length() == 0)) {
			return result;
		}
		// The directory argument is derived exactly as in toXML, so XML written by toXML and read
		// here resolve against the same directory.
		String sceneName = "";
		if (this.getWorkspace() != null) {
			File file = null;
			String fileName = this.getWorkspace().getConnectionInfo()
					.getServer();
			file = new File(fileName);
			if (file.exists() == true) {
				sceneName = file.getParent();
			}
		}

		// After a successful load, the cached wrappers are cleared and rebuilt, so the getters
		// fetch fresh native handles before SceneOpened listeners run. A false result leaves the
		// caches untouched and notifies no one.
		result = SceneNative.jni_FromXML(getHandle(), xml, sceneName);
		if (result) {
			clearLayerObjects();
			// 重新获取Layers
			getLayers();
			// 重新获取TerrainLayers
			getTerrainLayers();
			// 触发场景加载完成事件
			fireSceneOpened(new SceneOpenedEvent(this, this));
		}

		return result;

	}
	/**
	 * <p>获取摄像头的视角。</p>
	 * @return 返回摄像头的视角。
	 */
	public double getCameraFOV() {
		if (this.getHandle() == 0) {
			String resource = InternalResource.loadString("GetCameraFOV()", "Handle_ObjectHasBeenDisposed", "realspace_resources");
			throw new IllegalStateException(resource);
		}
		// The native value is in radians. A stored 1.0472 is returned as about 60°.
		return SceneNative.jni_getCameraFOV(getHandle())*RAD_TO_DEG;
	}
	/**
	 * <p>设置摄像头的视角。</p>
	 *
	 * @param value 摄像头的视角。
	 */
	public void setCameraFOV(double value) {
		if (this.getHandle() == 0) {
			String resource = InternalResource.loadString("SetCameraFOV(double value)", "Handle_ObjectHasBeenDisposed", "realspace_resources");
			throw new IllegalStateException(resource);
		}
		// Degrees must lie strictly between 0 and 180. For example, 60 is sent as about 1.0472
		// rad, while 0 and 180 both throw IllegalArgumentException.
		if ((value <= 0) || (value >= 180)) {
			String resource = InternalResource.loadString("value", "Scene_CameraFOVOutOfRange", "realspace_resources");
			throw new IllegalArgumentException(resource);
		}
		SceneNative.jni_setCameraFOV(getHandle(), value * DEG_TO_RAD);
	}

	/**
	 * <p>获得允许摄像机接近目标对象的最大值。</p>
	 *
	 * @return 返回允许摄像机接近目标对象的最大值。
	 */
	public double getMaxCameraDistance() {
		if (this.getHandle() == 0) {
			String resource = InternalResource.loadString("GetMaxCameraDistance()", "Handle_ObjectHasBeenDisposed", "realspace_resources");
			throw new IllegalStateException(resource);
		}
		return SceneNative.jni_getMaxCameraDistance(getHandle());
	}
	/**
	 * <p>设置允许摄像机接近目标对象的最大高度。</p>
	 *
	 * @param value 允许摄像机接近目标对象的最大高度。
	 */
	public void setMaxCameraDistance(double value) {
		if (this.getHandle() == 0) {
			String resource = InternalResource.loadString("setMaxCameraDistance(double value)", "Handle_ObjectHasBeenDisposed", "realspace_resources");
			throw new IllegalStateException(resource);
		}
		// Zero is accepted and negatives are rejected with IllegalStateException. The value is
		// forwarded without any unit conversion.
		if (value < 0) {
			String resource = InternalResource.loadString("setMaxCameraDistance(double value)", "Scene_MaxCameraDistanceShouldNotBeNegative", "realspace_resources");
			throw new IllegalStateException(resource);
		}
		SceneNative.jni_setMaxCameraDistance(getHandle(), value);
	}
	/**
	 * <p>获得允许摄像机接近目标对象的最小值。</p>
	 *
	 * @return 返回允许摄像机接近目标对象的最小值。
	 */
	public double getMinCameraDistance() {
		if (this.getHandle() == 0) {
			String resource = InternalResource.loadString("getMinCameraDistance()", "Handle_ObjectHasBeenDisposed", "realspace_resources");
			throw new IllegalStateException(resource);
		}
		return SceneNative.jni_getMinCameraDistance(getHandle());
	}
	/**
	 * <p>设置允许摄像机接近目标对象的最小高度。</p>
	 *
	 * @param value 允许摄像机接近目标对象的最小高度。
	 */
	public void setMinCameraDistance(double value) {
		if (this.getHandle() == 0) {
			String resource = InternalResource.loadString("setMinCameraDistance(double value)", "Handle_ObjectHasBeenDisposed", "realspace_resources");
			throw new IllegalStateException(resource);
		}
		// As in setMaxCameraDistance, zero passes and a negative value throws
		// IllegalStateException before the native call.
		if (value < 0) {
			String resource = InternalResource.loadString("setMaxCameraDistance(double value)","Scene_MinCameraDistanceShouldNotBeNegative", "realspace_resources");
			throw new IllegalStateException(resource);
		}
		SceneNative.jni_setMinCameraDistance(getHandle(), value);
	}

	/**
	 * <p>打开指定名称的三维场景。</p>
	 *
	 * @param name 指定打开场景的名称。
	 *
	 */
	public boolean open(String name){
		checkLicense();
		boolean result = false;
		 if (this.getHandle() == 0) {
			 String resource = InternalResource.loadString("open()", "Handle_ObjectHasBeenDisposed", "realspace_resources");
			 throw new IllegalStateException(resource);
		 }
	     // Checks the workspace reference and then its handle. Both must pass before the name is
	     // looked up, so a blank name on a scene without a workspace reports the workspace error.
	     if (this.workspace == null) {
	    	 String resource = InternalResource.loadString("workspace", "Global_ArgumentNull", "realspace_resources");
			 throw new IllegalStateException(resource);
	     }
	     if ( InternalHandle.getHandle(workspace) == 0) {
	    	 String resource = InternalResource.loadString("workspace", "Handle_ObjectHasBeenDisposed", "realspace_resources");
			 throw new IllegalStateException(resource);
	     }
	     if ((name == null) || (name.trim().length() == 0)) {
	    	 String resource = InternalResource.loadString("name", "Scene_NameIsInvalid", "realspace_resources");
			 throw new IllegalStateException(resource);
	     }

	     // An index of -1 from the workspace's scene collection means no scene has that name, and
	     // Scene_SpecifiedNameNotExists is thrown. Otherwise the stored XML is loaded through
	     // fromXML, whose result is returned, so blank stored XML gives false.
	     int index = workspace.getScenes().indexOf(name);
	     if (index == -1) {
	    	 String resource = InternalResource.loadString("name", "Scene_SpecifiedNameNotExists", "realspace_resources");
			 throw new IllegalStateException(resource);
	     }
	     String xml = workspace.getScenes().getSceneXML(index);
	     result = this.fromXML(xml);
	     return result;
	}

	/**
	 * <p>打开指定的SuperMap iServer服务中发布的场景。</p>
	 * @param serverUrl 场景服务地址。
	 * @param sceneName 服务中的场景名称。
	 *
	 */
	public boolean open(String serverUrl,String sceneName) {
		checkLicense();
		boolean result = false;
		if (this.getHandle() == 0) {
			String resource = InternalResource.loadString("open()", "Handle_ObjectHasBeenDisposed", "realspace_resources");
			throw new IllegalStateException(resource);
		}
		 if ((serverUrl == null) || (serverUrl.trim().length() == 0)) {
			 String resource = InternalResource.loadString("strServerUrl", "Scene_NameIsInvalid", "realspace_resources");
			 throw new IllegalStateException(resource);
	    }

	    if ((sceneName == null) || (sceneName.trim().length() == 0)) {
	    	 String resource = InternalResource.loadString("strSceneName", "Scene_NameIsInvalid", "realspace_resources");
			 throw new IllegalStateException(resource);
	    }
	    // Unlike fromXML, this path only clears and nulls the layers and terrainLayers caches
	    // after the native open, whatever its result. It fires no SceneOpened event, and the fog,
	    // screen and tracking wrappers remain cached.
	    result= SceneNative.jni_Open(getHandle(),serverUrl, sceneName);

	    if (layers != null) {
			layers.clearHandle();
			layers = null;
		}

		if (this.terrainLayers != null) {
			this.terrainLayers.clearHandle();
			this.terrainLayers = null;
		}
	    return result;

	}

	/**
	 *<p>
	 *	 关闭场景，包括所有的图层及地形等。
	 *</p>
	 *
	 */
	public void close(){
		if (this.getHandle() == 0) {
			String resource = InternalResource.loadString("close()", "Handle_ObjectHasBeenDisposed", "realspace_resources");
			throw new IllegalStateException(resource);
		}

		// Empties the cached collections but keeps their wrapper objects. The native scene is then
		// reset and the draw mode reapplied, the same call the package-private constructor makes,
		// before SceneClosed listeners run.
		if (layers != null) {
			layers.clear();
		}

		if (terrainLayers != null) {
			terrainLayers.clear();
		}
		SceneNative.jni_Reset(getHandle());
		SceneNative.jni_SetDrawMode(getHandle());
		// 触发场景关闭完成事件
		fireSceneClosed(new SceneClosedEvent(this, this));
	}

	/**
	 * <p>设置三维场景的名称。</p>
	 *
	 * @param value 场景的名称。
	 */
	public void setName(String value){
		if(this.getHandle() == 0){
			String resource = InternalResource.loadString("setName()", "Handle_ObjectHasBeenDisposed", "realspace_resources");
			throw new IllegalStateException(resource);
		}
		// Null and whitespace-only names are rejected with IllegalArgumentException, and any other
		// value is forwarded untrimmed.
		if((value==null) || (value.trim().length()==0)){
			String resource = InternalResource.loadString("value", "Global_StringIsNullOrEmpty", "realspace_resources");
			throw new IllegalArgumentException(resource);
		}
		SceneNative.jni_setName(getHandle(),value);
	}

	/**
	 * <p>获取三维场景的名称。</p>
	 *
	 * @return 场景的名称。
	 */
	public String getName(){
		if (this.getHandle() == 0) {
			String resource = InternalResource.loadString("getName()", "Handle_ObjectHasBeenDisposed", "realspace_resources");
			throw new IllegalStateException(resource);
		}
		return SceneNative.jni_getName(getHandle());
	}
	/**
	 * <p>以屏幕中心为轴原地旋转观察的角度。 +:顺时针方向 -:逆时针方向。</p>
	 *
	 * @param angle 旋转角度。
	 */
	public void roll(double angle){
		if (this.getHandle() == 0) {
			String resource = InternalResource.loadString("roll(double angle)", "Handle_ObjectHasBeenDisposed", "realspace_resources");
			throw new IllegalStateException(resource);
		}
		// The angle is forwarded unconverted; a positive value is clockwise and a negative value
		// counter-clockwise.
		SceneNative.jni_roll(getHandle(),angle);
	}
	/**
	 * <p>以指定点为轴，旋转观察的角度。+：顺时针方向 -：逆时针方向</p>
	 *
	 * @param center 旋转中心。
	 * @param angle 旋转角度。
	 */
	public boolean roll(Point2D center,double angle){
		if (this.getHandle() == 0) {
			String resource = InternalResource.loadString("roll(Point2D center, double angle)", "Handle_ObjectHasBeenDisposed", "realspace_resources");
			throw new IllegalStateException(resource);
		}
		// The center's X and Y are sent unconverted along with the angle, and the native call's
		// boolean is returned to the caller.
		return SceneNative.jni_Roll2(getHandle(),center.getX(),center.getY(),angle);
	}
	/**
	 * 设置摄像头的偏向角。(左右加转)
	 *
	 * @param angle 偏向角 +:向右 -:向左
	 */
	public void rollEye(double angle){
		if (this.getHandle() == 0) {
			String resource = InternalResource.loadString("rollEye(double angle)", "Handle_ObjectHasBeenDisposed", "realspace_resources");
			throw new IllegalStateException(resource);
		}
		SceneNative.jni_rollEye(getHandle(),angle);
	}
	/**
	 * <p>计算球面上两点间的距离。x为经度。 y为纬度。以度为单位。</p>
	 *
	 * @param point0 点1。
	 * @param point1 点2。
	 * @return 返回两点间的距离。
	 */
	public double computeSphericalDistance(Point2D point0,Point2D point1){
		if (this.getHandle() == 0) {
			String resource = InternalResource.loadString("computeSphericalDistance(Point2D point1, Point2D point2)", "Handle_ObjectHasBeenDisposed", "realspace_resources");
			throw new IllegalStateException(resource);
		}
		// Java's % keeps the sign of the dividend, so longitudes first land in (-360, 360), and
		// the loops below lift negatives into 0 to 360. For example, -190 stays -190 and becomes
		// 170, while 370 becomes 10. Latitudes only get % 180, so 100 stays 100 and -200 becomes
		// -20.
		double longitude0=point0.getX()%360.0;
		double longitude1=point1.getX()%360.0;
		double latitude0=point0.getY()%180.0;
		double latitude1=point1.getY()%180.0;
		while(longitude0<0){
			longitude0+=360;
		}
		while(longitude0>360){
			longitude0-=360;
		}
		while(longitude1<0){
			longitude1+=360;
		}
		while(longitude1>360){
			longitude1-=360;
		}
		// The native distance helper is static and does not take the scene handle, although the
		// handle is still checked above.
		return SceneNative.jni_ComputeSphericalDistance(longitude0, latitude0, longitude1, latitude1);
	}
	/**
	 * <p>计算球面上多边形的面积。</p>
	 *
	 * @param points 闭合的点坐标数组。
	 * @return 返回计算的面积。
	 */
	public double computeSphericalArea(Point2Ds points){
		if (this.getHandle() == 0) {
			String resource = InternalResource.loadString("computeSphericalDistance(Point2Ds points)", "Handle_ObjectHasBeenDisposed", "realspace_resources");
			throw new IllegalStateException(resource);
		}
		// Points are copied into parallel x and y arrays, one entry per point in order. An empty
		// collection sends two zero-length arrays.
		int count=points.getCount();

		double xs[]=new double[count];
		double ys[]=new double[count];
		for(int i=0;i<count;i++){
			xs[i]=points.getItem(i).getX();
			ys[i]=points.getItem(i).getY();
		}

		return SceneNative.jni_ComputeSphericalArea(xs, ys);
	}
	/**
	 * <p>飞行到包含该矩形范围的完整视图。</p>
	 *
	 * @param visibleBounds 场景中作为参照的矩形范围。
	 */
	public void ensureVisible(Rectangle2D visibleBounds){
		if (this.getHandle() == 0) {
			String resource = InternalResource.loadString("ensureVisible(Rectangle2D visibleBounds)", "Handle_ObjectHasBeenDisposed", "realspace_resources");
			throw new IllegalStateException(resource);
		}
		// The rectangle crosses as left, bottom, right, top in that order, with no unit
		// conversion.
		SceneNative.jni_EnsureVisible(getHandle(),visibleBounds.getLeft(),visibleBounds.getBottom(),visibleBounds.getRight(), visibleBounds.getTop());
	}
	/**
	 * <p>在指定的毫秒数内飞行到包含指定矩形中的完整视图。</p>
	 *
	 * @param visibleBounds 场景中作为参照的矩形范围。
	 * @param milliseconds 指定的毫秒数。
	 */
	public void ensureVisible(Rectangle2D visibleBounds,int milliseconds){
		if (this.getHandle() == 0) {
			String resource = InternalResource.loadString("ensureVisible(Rectangle2D visibleBounds, int milliseconds)", "Handle_ObjectHasBeenDisposed", "realspace_resources");
			throw new IllegalStateException(resource);
		}
		// Same duration rule as the fly overloads: negatives are rejected with
		// IndexOutOfBoundsException, and zero is sent as one millisecond.
		if(milliseconds<0){
	    	String resource = InternalResource.loadString("milliseconds","Scene_FlyMillisecondsShouldMoreThanZERO","realspace_resources");
	 		throw new IndexOutOfBoundsException(resource);
	    }
		if(milliseconds==0){
	    	milliseconds=1;
	    }
		SceneNative.jni_EnsureVisible2(getHandle(),visibleBounds.getLeft(),visibleBounds.getBottom(),visibleBounds.getRight(), visibleBounds.getTop(), milliseconds);
	}
	/**
	 * <p>飞行到包含该图层的完整视图。</p>
	 *
	 * @param layer3d 三维场景中需要显示的指定图层。
	 *
	 */
	public void ensureVisible(Layer3D layer3d){
		if (this.getHandle() == 0) {
			String resource = InternalResource.loadString("ensureVisible(Layer3D layer3d)", "Handle_ObjectHasBeenDisposed", "realspace_resources");
			throw new IllegalStateException(resource);
		}
		// A null layer is reported as IndexOutOfBoundsException with the Global_ArgumentNull text.
		// Otherwise the layer's handle is passed with no disposal check.
		if(layer3d==null){
			String resource = InternalResource.loadString("layer3d", "Global_ArgumentNull", "realspace_resources");
			throw new IndexOutOfBoundsException(resource);
		}

		SceneNative.jni_EnsureVisible3(getHandle(), InternalHandle.getHandle(layer3d));

	}

	/**
	 * <p>输出三维场景到BufferedImage位图。</p>
	 *
	 * @return 返回输出的三维场景的位图。
	 */
	public BufferedImage outputSceneToBitmap(){
		checkLicense();
		if (this.getHandle() == 0) {
			String resource = InternalResource.loadString("outputMapToBitmap", "Handle_ObjectHasBeenDisposed", "realspace_resources");
			throw new IllegalStateException(resource);
		}
		// Bitmap output needs the rendering control. A scene without a control, or one whose
		// control handle is zero, throws UnsupportedOperationException instead of rendering.
		if (this.sceneControl == null	|| (InternalSceneControl.getHandle(this.sceneControl) == 0))
		{
			String resource = InternalResource.loadString("outputMapToBitmap", "Scene_RenderEnvironmentInvalid", "realspace_resources");
			throw new UnsupportedOperationException(resource);
		}
		// Despite its name, this two-slot array is read as width in slot 0 and height in slot 1.
		// For example, an 800 by 600 view yields an 800×600 buffer and result image.
		int[] width 	= new int[2];
		SceneNative.jni_GetImageBounds(getHandle(), width);
		int sceneWidth	= width[0];
		int sceneHeight = width[1];

		InternalBufferImage tempBitmap = new InternalBufferImage(sceneWidth, sceneHeight);
		SceneNative.jni_OutputSceneToBitmap(getHandle(), InternalHandleDisposable.getHandle(tempBitmap));

		// The native image is drawn into a TYPE_3BYTE_BGR copy so that the temporary buffer can be
		// disposed before returning. The caller receives only the copy.
		BufferedImage retBitmap = new BufferedImage(sceneWidth, sceneHeight,BufferedImage.TYPE_3BYTE_BGR);
		retBitmap.getGraphics().drawImage(tempBitmap.getMemoryImage(),0,0,null);
		tempBitmap.dispose();

		return retBitmap;
	}

	/**
	 * Static entry that takes the scene to notify. A null scene is ignored; otherwise the
	 * FlownEvent carries the camera read at call time, and getCamera throws if the scene handle is
	 * already zero.
	 */
	static void flownCallBack(Scene scene) {
		if (scene != null) {
			scene.fireFlown(new FlownEvent(scene,scene.getCamera()));
		}
	}

	/**
	 * <p>添加飞行完成事件。</p>
	 * @param flownListener {@link FlownListener flownListener} 飞行完成监听器。
	 */
	public synchronized void addFlownListener(FlownListener flownListener) {
		// Synchronized with removal. The contains check means adding the same listener twice still
		// leaves a single entry, which is notified once.
		if (m_flownListeners == null) {
			m_flownListeners = new Vector();
		}

		if (!m_flownListeners.contains(flownListener)) {
			m_flownListeners.add(flownListener);
		}
	}

	/**
	 * <p>删除飞行完成事件。</p>
	 *
	 * @param flownListener {@link FlownListener flownListener} 飞行完成监听器。
	 */
	public synchronized void removeFlownListener(FlownListener flownListener) {
		// Removing a listener that was never added, or removing before any add, does nothing.
		if ((m_flownListeners != null) && m_flownListeners.contains(flownListener)) {
			m_flownListeners.remove(flownListener);
		}
	}

	/**
	 * <p>触发飞行完成事件。</p>
	 *
	 * @param flownEvent {@link FlownEvent FlownEvent} 事件参数。
	 */
	protected void fireFlown(FlownEvent flownEvent) {
		// Dispatches on the caller's thread, in insertion order, over the live Vector. The size is
		// read once before the loop, and a listener that throws stops the remaining ones.
		if (m_flownListeners != null) {
			Vector targets = m_flownListeners;
			int count = targets.size();
			for (int i = 0; i < count; i++) {
				((FlownListener) targets.elementAt(i)).flown(flownEvent);
			}
		}
	}

	/**
	 * <p>添加场景打开事件。</p>
	 * @param sceneOpenedListener {@link SceneOpenedListener sceneOpenedListener} 场景打开监听器。
	 */
	public synchronized void addSceneOpenedListener(
			SceneOpenedListener sceneOpenedListener) {
		if (m_sceneOpenedListeners == null) {
			m_sceneOpenedListeners = new Vector();
		}

		// Duplicate registrations are ignored, as for flown listeners, so each SceneOpened
		// listener runs once per successful fromXML.
		if (!m_sceneOpenedListeners.contains(sceneOpenedListener)) {
			m_sceneOpenedListeners.add(sceneOpenedListener);
		}
	}

	/**
	 * <p>删除场景打开事件。</p>
	 *
	 * @param sceneOpenedListener {@link SceneOpenedListener sceneOpenedListener} 场景打开监听器。
	 */
	public synchronized void removeSceneOpenedListener(
			SceneOpenedListener sceneOpenedListener) {
		if ((m_sceneOpenedListeners != null)
				&& m_sceneOpenedListeners.contains(sceneOpenedListener)) {
			m_sceneOpenedListeners.remove(sceneOpenedListener);
		}
	}

	/**
	 * <p>触发场景打开事件。</p>
	 *
	 * @param sceneOpenedEvent {@link SceneOpenedEvent SceneOpenedEvent} 事件参数。
	 */
	protected void fireSceneOpened(SceneOpenedEvent sceneOpenedEvent) {
		// Reached only from fromXML after a successful native load, in insertion order, with the
		// size read once before the loop.
		if (m_sceneOpenedListeners != null) {
			Vector targets = m_sceneOpenedListeners;
			int count = targets.size();
			for (int i = 0; i < count; i++) {
				((SceneOpenedListener) targets.elementAt(i))
						.sceneOpened(sceneOpenedEvent);
			}
		}
	}

	/**
	 * <p>添加场景关闭事件。</p>
	 * @param sceneClosedListener {@link SceneClosedListener sceneClosedListener} 场景关闭监听器。
	 */
	public synchronized void addSceneClosedListener(
			SceneClosedListener sceneClosedListener) {
		if (m_sceneClosedListeners == null) {
			m_sceneClosedListeners = new Vector();
		}
		// Duplicate registrations are ignored, so each listener hears close() once per call,
		// including the close that setWorkspace performs.
		if (!m_sceneClosedListeners.contains(sceneClosedListener)) {
			m_sceneClosedListeners.add(sceneClosedListener);
		}
	}

	/**
	 * <p>删除场景关闭事件。</p>
	 *
	 * @param sceneClosedListener {@link SceneClosedListener sceneClosedListener} 场景关闭监听器。
	 */
	public synchronized void removeSceneClosedListener(
			SceneClosedListener sceneClosedListener) {
		if ((m_sceneClosedListeners != null)
				&& m_sceneClosedListeners.contains(sceneClosedListener)) {
			m_sceneClosedListeners.remove(sceneClosedListener);
		}
	}

	/**
	 * <p>触发场景关闭事件。</p>
	 *
	 * @param sceneClosedEvent {@link SceneClosedEvent SceneClosedEvent} 事件参数。
	 */
	protected void fireSceneClosed(SceneClosedEvent sceneClosedEvent) {
		// Reached from close(), which also runs inside setWorkspace, so swapping workspaces
		// notifies these listeners before the new content is loaded.
		if (m_sceneClosedListeners != null) {
			Vector targets = m_sceneClosedListeners;
			int count = targets.size();
			for (int i = 0; i < count; i++) {
				((SceneClosedListener) targets.elementAt(i))
						.sceneClosed(sceneClosedEvent);
			}
		}
	}

	private boolean hasWorkspace() {
		// Returns true only when the workspace reference is non-null and its native handle is
		// nonzero; either failing condition gives false.
		boolean result = true;
		if (this.workspace == null) {
			result = false;
		} else if (InternalHandle.getHandle(this.workspace) == 0) {
			result = false;
		}
		return result;
	}

	License getLicense() {
		return license;
	}

	private void checkLicense() {
		// verify() returning 0 means the license is valid. Any other code is turned into text by
		// License.getErrorMessage and thrown as IllegalStateException, stopping licensed calls
		// before they touch the native scene.
		int verifyReault = license.verify();
		if (verifyReault != 0) {
			String strMessage = License.getErrorMessage(verifyReault);
			throw new IllegalStateException(strMessage);
		}
	}

	protected static void clearHandle(Scene scene) {
		// Static access to the instance clearHandle for callers that hold only the scene
		// reference.
		scene.clearHandle();
	}

	protected static Scene createInstance(long handle, SceneControl sceneControl,Timer timer) {
		// Used to wrap a scene owned by a control, and so goes through the non-disposable
		// package-private constructor.
		return new Scene(handle, sceneControl,timer);
	}

	/**
	 * clearHandle is called on each cached wrapper before its field is nulled. The next getter
	 * then fetches a fresh native handle and builds a new wrapper.
	 */
	private void clearLayerObjects() {
		// 清除所有图层指针
		if (this.fog != null) {
			this.fog.clearHandle();
			this.fog = null;
		}

		if (this.screenLayer != null) {
			this.screenLayer.clearHandle();
			this.screenLayer = null;
		}

		if (this.trackingLayer != null) {
			this.trackingLayer.clearHandle();
			this.trackingLayer = null;
		}

		if (this.layers != null) {
			this.layers.clearHandle();
			this.layers = null;
		}

		if (this.terrainLayers != null) {
			this.terrainLayers.clearHandle();
			this.terrainLayers = null;
		}

	}

	protected void clearHandle() {
		// Detaches rather than frees: no native delete happens here. The wrappers, control,
		// workspace and timer references are dropped and the handle is set to 0, after which each
		// handle-guarded method throws.
		clearLayerObjects();
		this.sceneControl=null;
		this.workspace=null;
		this.timer=null;
		this.setHandle(0);
	}

	public static Rectangle2D toBounds(int width,int height,int dpi){
		// Static and independent of any scene. The native call fills four slots that are handed in
		// order to the Rectangle2D constructor, replacing the empty rectangle created first.
		Rectangle2D bounds=new Rectangle2D();
		double []results=new double[4];
		SceneNative.jni_toBounds(width, height, dpi, results);
		bounds = new Rectangle2D(results[0],results[1],results[2],results[3]);
		return bounds;
	}

	public static Rectangle2D ceilBounds(Rectangle2D bounds,int dpi){
		Rectangle2D bounds2=new Rectangle2D();
		double []results=new double[4];
		// The input bounds are sent as left, bottom, right, top with the dpi, and the four result
		// slots build the returned rectangle in the same way as toBounds.
		SceneNative.jni_ceilBounds(bounds.getLeft(), bounds.getBottom(), bounds.getRight(), bounds.getTop(),dpi, results);
		bounds2 = new Rectangle2D(results[0],results[1],results[2],results[3]);
		return bounds2;
	}

	protected static void InternalClearHandle(Scene scene) {
		// Static alias that forwards to clearHandle(Scene).
		clearHandle(scene);
	}

	public boolean isStereoEnabled() {
		if (this.getHandle() == 0) {
			String resource = InternalResource.loadString("isStereoEnable()",
					"Handle_ObjectHasBeenDisposed",
					"realspace_resources");
			throw new IllegalStateException(resource);
		}
		return SceneNative.jni_IsStereoEnable(getHandle());
	}

	public void setStereoEnabled(boolean value) {
		if (this.getHandle() == 0) {
			String resource = InternalResource.loadString(
					"setStereoEnable(boolean value)",
					"Handle_ObjectHasBeenDisposed",
					"realspace_resources");
			throw new IllegalStateException(resource);
		}
		SceneNative.jni_SetStereoEnable(getHandle(), value);
	}

	public StereoMode getStereoMode() {
		if (this.getHandle() == 0) {
			String resource = InternalResource.loadString("getStereoMode()",
					"Handle_ObjectHasBeenDisposed",
					"realspace_resources");
			throw new IllegalStateException(resource);
		}
		int index = SceneNative.jni_GetStereoMode(getHandle());
		// The native integer is mapped to StereoMode through com.torrerio.data.Enum.parse, and
		// setStereoMode sends value() back the other way.
		return (StereoMode) com.torrerio.data.Enum.parse(StereoMode.class, index);
	}

	public void setStereoMode(StereoMode value) {
		if (this.getHandle() == 0) {
			String resource = InternalResource.loadString("setStereoMode()",
					"Handle_ObjectHasBeenDisposed",
					"realspace_resources");
			throw new IllegalStateException(resource);
		}
		SceneNative.jni_SetStereoMode(getHandle(), value.value());
	}

	public double getStereoEyeSeparation() {
		if (this.getHandle() == 0) {
			String resource = InternalResource.loadString(
					"getCameraSeparation()",
					"Handle_ObjectHasBeenDisposed",
					"realspace_resources");
			throw new IllegalStateException(resource);
		}

		return SceneNative.jni_GetCameraSeparation(getHandle());
	}

	public void setStereoEyeSeparation(double value) {
		if (this.getHandle() == 0) {
			String resource = InternalResource.loadString(
					"setCameraSeparation(double value)",
					"Handle_ObjectHasBeenDisposed",
					"realspace_resources");
			throw new IllegalStateException(resource);
		}

		// The separation is forwarded as given. getStereoEyeAngle and setStereoEyeAngle likewise
		// pass their value without a degree-to-radian step.
		SceneNative.jni_SetCameraSeparation(getHandle(), value);
	}

	public double getStereoEyeAngle() {
		if (this.getHandle() == 0) {
			String resource = InternalResource.loadString("getCameraAngle()",
					"Handle_ObjectHasBeenDisposed",
					"realspace_resources");
			throw new IllegalStateException(resource);
		}

		return SceneNative.jni_GetCameraAngle(getHandle());
	}

	public void setStereoEyeAngle(double value) {
		if (this.getHandle() == 0) {
			String resource = InternalResource.loadString(
					"setCameraSeparation(double value)",
					"Handle_ObjectHasBeenDisposed",
					"realspace_resources");
			throw new IllegalStateException(resource);
		}

		SceneNative.jni_SetCameraAngle(getHandle(), value);

	}

	public void setParallaxMode(ParallaxMode value) {
		if (this.getHandle() == 0) {
			String resource = InternalResource
					.loadString("setParallaxMode()",
							"Handle_ObjectHasBeenDisposed",
							"realspace_resources");
			throw new IllegalStateException(resource);
		}
		SceneNative.jni_SetParallaxMode(getHandle(), value.value());
	}

	public ParallaxMode getParallaxMode() {
		if (this.getHandle() == 0) {
			String resource = InternalResource
					.loadString("getParallaxMode()",
							"Handle_ObjectHasBeenDisposed",
							"realspace_resources");
			throw new IllegalStateException(resource);
		}

		int index = SceneNative.jni_GetParallaxMode(getHandle());
		// Decoded the same way as getStereoMode, while setParallaxMode sends value() to the native
		// side.
		return (ParallaxMode) com.torrerio.data.Enum.parse(ParallaxMode.class, index);
	}

	/**
	 * <p>
	 * 	获取或设置当前是否处于全屏状态，如果是，则为true，反之为false。
	 * </p>
	 * @return 返回当前是否处于全屏状态。
	 */
	@Deprecated
	public boolean isFullScreen(){
		if (this.getHandle() == 0) {
			String resource = InternalResource
					.loadString("isFullScreen()",
							"Handle_ObjectHasBeenDisposed",
							"realspace_resources");
			throw new IllegalStateException(resource);
		}
		// Kept for compatibility and marked deprecated; the flag is read straight from the native
		// scene.
		return SceneNative.jni_IsFullScreen(getHandle());
	}

	/**
	 * <p>
	 * 	获取或设置当前是否处于全屏状态。
	 * </p>
	 * @param value 如果value为True，表示需要设置为全屏状态。False为非全屏状态。
	 */
    @Deprecated
	public void setFullScreen(boolean value){
		if (this.getHandle() == 0) {
			String resource = InternalResource
					.loadString("setFullScreen(boolean value)",
							"Handle_ObjectHasBeenDisposed",
							"realspace_resources");
			throw new IllegalStateException(resource);
		}
		SceneNative.jni_SetFullScreen(getHandle(), value);
	}


	public boolean isStereoModeSupported(StereoMode format)
	{
		if (this.getHandle() == 0) {
			String resource = InternalResource.loadString("isActiveStereoSupported()",
					"Handle_ObjectHasBeenDisposed",
					"realspace_resources");
			throw new IllegalStateException(resource);
		}
		boolean value = true;

		if ((format == StereoMode.ANAGLYPHIC) || (format == StereoMode.HORIZONTAL_SPLIT) || (format == StereoMode.VERTICAL_SPLIT))
		{
			value = true;
		}

		// Only QUAD_BUFFER asks the native side. Any other value, including null, returns true.
		if (format == StereoMode.QUAD_BUFFER)
		{
			value = SceneNative.jni_IsActiveStereoSupported(getHandle());
		}
		return value;
	}

	/**
	 * <p>
	 * 	设置缓存数据路径。<br>设置输出缓存数据的路径。
	 * </p>
	 * @param value 缓存数据路径
	 */
	public void setIServerCacheDirectory(String value)
	{
		if (this.getHandle() == 0) {
			String resource = InternalResource.loadString("setIServerCacheDirectory()",
					"Handle_ObjectHasBeenDisposed",
					"realspace_resources");
			throw new IllegalStateException(resource);
		}
		// The path string is forwarded as given, with no null or blank check.
		SceneNative.jni_SetIServerCacheDirectory(getHandle(),value);
	}

	/**
	 * <p>
	 * 	获取缓存数据路径。
	 * </p>
	 * @return 返回缓存数据路径。
	 */
	public String getIServerCacheDirectory()
	{
		if (this.getHandle() == 0) {
			String resource = InternalResource.loadString("getIServerCacheDirectory()",
					"Handle_ObjectHasBeenDisposed",
					"realspace_resources");
			throw new IllegalStateException(resource);
		}
		return SceneNative.jni_GetIServerCacheDirectory(getHandle());
	}

	public void setAutoLockTarget(GeoModel value)
	{
		if (this.getHandle() == 0) {
			String resource = InternalResource.loadString("setAutoLockTarget(GeoModel value)",
					"Handle_ObjectHasBeenDisposed",
					"realspace_resources");
			throw new IllegalStateException(resource);
		}
		// A null target is sent as handle 0L, and a model is sent as its native handle.
		if (value != null)
		{
			SceneNative.jni_SetAutoLockTarget(getHandle(),InternalHandle.getHandle(value));
		}
		else
		{
			SceneNative.jni_SetAutoLockTarget(getHandle(), 0L);
		}
	}

	public void setAutoLockOffset(Point3D value)
	{
		if (this.getHandle() == 0) {
			String resource = InternalResource.loadString("setAutoLockOffset(Point3D value)",
					"Handle_ObjectHasBeenDisposed",
					"realspace_resources");
			throw new IllegalStateException(resource);
		}
		// The offset's X, Y and Z are sent unconverted, and getAutoLockOffset reads them back
		// through a three-slot array in the same order.
		SceneNative.jni_SetAutoLockOffset(getHandle(),value.getX(),value.getY(),value.getZ());
	}

	public Point3D getAutoLockOffset()
	{
		if (this.getHandle() == 0) {
			String resource = InternalResource.loadString("getAutoLockOffset()",
					"Handle_ObjectHasBeenDisposed",
					"realspace_resources");
			throw new IllegalStateException(resource);
		}
		double []nPoint = new double[3];
		SceneNative.jni_GetAutoLockOffset(getHandle(),nPoint);
		return new Point3D(nPoint[0],nPoint[1],nPoint[2]);
	}

	/**
	 * <p>
	 * 	获取第一人称视角。
	 * </p>
	 * @return 第一人称视角的相机。
	 */
	public Camera getFirstPersonCamera(){
		if (this.getHandle() == 0) {
			String resource = InternalResource.loadString("getFirstPersonCamera()", "Handle_ObjectHasBeenDisposed", "realspace_resources");
			throw new IllegalStateException(resource);
		}
		double[] view = new double[6];
		// Decoded exactly like getCamera: six slots are read, distance is turned into altitude
		// with the tilt, and a zero handle returns null.
		long handle = SceneNative.jni_GetFirstPersonCamera(getHandle(), view);
		Camera camera = null;
		if (handle != 0) {
			camera = new Camera((view[0] * RAD_TO_DEG),
						(view[1] * RAD_TO_DEG), Camera.computeAltitude(view[2], view[5] * RAD_TO_DEG),
						(AltitudeMode) InternalEnum.parse(AltitudeMode.class,(int) view[3]),
						view[4] * RAD_TO_DEG, view[5] * RAD_TO_DEG);
		}
		return camera;
	}

	/**
	 * <p>
	 * 	设置第一人称视角。
	 * </p>
	 * @param camera 第一人称视角的相机。
	 */
	public void setFirstPersonCamera(Camera camera){
		if (this.getHandle() == 0) {
			String resource = InternalResource.loadString("setFirstPersonCamera(Camera camera)", "Handle_ObjectHasBeenDisposed", "realspace_resources");
			throw new IllegalStateException(resource);
		}

		if (camera == null) {
			String resource = InternalResource.loadString("camera", "Global_ArgumentNull", "realspace_resources");
			throw new NullPointerException(resource);
		}
		// Encoded like setCamera, but sent to the first-person native setter. A null camera
		// likewise throws NullPointerException.
		double distance = Camera.computeDistance(camera.getAltitude(), camera.getTilt());
		int altitudeUGCValue=InternalEnum.getUGCValue(camera.getAltitudeMode());
		SceneNative.jni_SetFirstPersonCameraValue(getHandle(), camera.getLongitude()*DEG_TO_RAD, camera.getLatitude()*DEG_TO_RAD, distance, altitudeUGCValue, camera.getHeading()*DEG_TO_RAD, camera.getTilt()*DEG_TO_RAD);
	}

	/**
	 * <p>
	 * 	是否开启第一人称视角。
	 * </p>
	 * @return 是否开启第一人称视角。
	 */
	public boolean isFirstPersonView(){
		if (this.getHandle() == 0) {
			String resource = InternalResource.loadString("isFirstPersonView()", "Handle_ObjectHasBeenDisposed", "realspace_resources");
			throw new IllegalStateException(resource);
		}
		return SceneNative.jni_GetIsFirstPersonView(getHandle());
	}

	/**
	 * <p>
	 * 	设置是否开启第一人称视角。
	 * </p>
	 * @param value 是否开启第一人称视角。
	 */
	public void setFirstPersonView(boolean value){
		if (this.getHandle() == 0) {
			String resource = InternalResource.loadString("setFirstPersonView(boolean value)", "Handle_ObjectHasBeenDisposed", "realspace_resources");
			throw new IllegalStateException(resource);
		}
		// Toggles the first-person view. getFirstPersonCamera and setFirstPersonCamera read and
		// write its camera separately from getCamera and setCamera.
		SceneNative.jni_SetIsFirstPersonView(getHandle(), value);
	}

	/**
	 * <p>
	 * 	获取场景飞行管理类实例，可以设置或获取配置参数等。
	 * </p>
	 * @return 返回场景飞行管理类实例。
	 */
	public FlyManager getFlyManager(){
		if (this.getHandle() == 0) {
			String resource = InternalResource.loadString("setFirstPersonCamera(Camera camera)", "Handle_ObjectHasBeenDisposed", "realspace_resources");
			throw new IllegalStateException(resource);
		}
		// Created once and bound to this scene through setScene, then reused on later calls.
		if(flyManager==null){
			flyManager=new FlyManager();
			flyManager.setScene(this);
		}
		return flyManager;
	}

	/**
	 * <p>
	 * 	获取阴影显示范围距离。
	 * </p>
	 * @return 返回阴影显示范围距离。
	 */
	public double getShadowVisibleDistance(){
		if (this.getHandle() == 0) {
			String resource = InternalResource.loadString("getShadowVisibleDistance", "Handle_ObjectHasBeenDisposed", "realspace_resources");
			throw new IllegalStateException(resource);
	    }
		return SceneNative.jni_GetShadowVisibleDistance(getHandle());
	}

	/**
	 * <p>
	 * 	设置阴影显示范围距离。
	 * </p>
	 * @param distance 阴影显示范围距离。
	 */
	public void setShadowVisibleDistance(double distance){
		if (this.getHandle() == 0) {
			String resource = InternalResource.loadString("setShadowVisibleDistance", "Handle_ObjectHasBeenDisposed", "realspace_resources");
			throw new IllegalStateException(resource);
	    }
		// The distance is forwarded as given, and the native side decides its valid range.
		SceneNative.jni_SetShadowVisibleDistance(getHandle(),distance);
	}


}
