/*
 * Wraps a native 3D scene handle and exposes its camera, layers, effects, navigation and
 * coordinate conversions; nearly every public method first rejects a zero handle with
 * IllegalStateException and then forwards to a SceneNative call. A scene comes either from the
 * public constructors, which create a new native scene, or from createInstance, which wraps a
 * handle already held by a scene control. Companion objects such as layer collections and effects
 * are created lazily on first request and cached in fields, and clearLocalVariable drops the
 * handle-backed ones when the native scene is reloaded or detached. For the main camera, heading
 * and tilt always cross to native code in radians, and longitude and latitude do too except in
 * NONEARTHFLAT scenes; callers see degrees. Opening and flying first re-verify the license
 * obtained at construction, and fromXML, close and flownCallBack notify registered listeners.
 */
package com.torrerio.realspace;

import com.torrerio.License;
import com.torrerio.ProductType;
import com.torrerio.data.AltitudeMode;
import com.torrerio.data.ClippingType;
import com.torrerio.data.Dataset;
import com.torrerio.data.Datasource;
import com.torrerio.data.GeoLine;
import com.torrerio.data.GeoLine3D;
import com.torrerio.data.GeoModel;
import com.torrerio.data.GeoStyle3D;
import com.torrerio.data.Geometry;
import com.torrerio.data.GeometryType;
import com.torrerio.data.Matrix;
import com.torrerio.data.Point2D;
import com.torrerio.data.Point2Ds;
import com.torrerio.data.Point3D;
import com.torrerio.data.PrjCoordSys;
import com.torrerio.data.Rectangle2D;
import com.torrerio.data.Resources;
import com.torrerio.data.Symbol;
import com.torrerio.data.Workspace;
import com.torrerio.ui.InternalBufferImage;
import com.torrerio.ui.SceneControl;

import java.awt.Graphics;
import java.awt.Point;
import java.awt.image.BufferedImage;
import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Vector;

import javax.swing.Timer;

/**
 * 场景类，主要用于存放场景中的各组件，实现对场景中各组件的统一管理。包括图层、特效等。
 * 
 * 使用此类，可以获取图层管理器Layer3Ds对象。 结合SceneControl类可以实现场景的缩放、平移等操作，并支持场景显示设备坐标与三维坐标或地理坐标的相互转换。
 */
public class Scene extends com.torrerio.data.InternalHandleDisposable {
	
	
	/**
	 * Bound workspace, changed only through setWorkspace or cleared by clearHandle; toXML,
	 * fromXML, open(String) and getClipRegionDataset rely on it to locate stored scenes, paths and
	 * datasources.
	 */
	protected Workspace m_workspace;

	// 图层集合
	private Layer3Ds layers;
	// 屏幕图层集合
	private ScreenLayer3D screenLayer;
	// trackingLayer
	private TrackingLayer3D trackingLayer;
	//模型集合
	private ModelingObjectCollection  modelingObjects;
	//雾效果
	private Fog fog;
	//辅助经纬网
	private LatLonGrid latLonGrid;
	//大气效果
	private Atmosphere atmosphere;
	//体积云
	private VolumetricClouds volumetricClouds;
	//海洋
	private Ocean ocean;
	//天空盒
	private Sky sky;
	//海洋下特效
	private OceanEffect oceanEffect;
	//查询器
	private Query3D query3D;
	// 太阳系统
	private Sun sun;
	//环境时间控制器
	private TimeController timeController;
	//地下空间
	private Underground underground;
	//影像管理
	private GlobalImage globalImage;
	// 地形图层集合
	private TerrainLayers terrainLayers;
	/**
	 * Control whose native handle is needed for pixel conversion, tracking geometry, bitmap output
	 * and render; it stays null for scenes built by the public constructors and the Android
	 * constructor, so those methods return empty, NaN or zero results, return quietly, or throw.
	 */
	private SceneControl sceneControl;
	//环境光
	private EnvironmentLight environmentLight;
	// product manager
	private License license;
	//飞行路径动画
	private FlyManager flyManager;
	//SSAO效果
	private SSAO ssao;
	//自发光效果
	private Bloom bloom;

	/**
	 * Multiplier from degrees to radians, π/180, so 90 degrees becomes about 1.5708; applied to
	 * camera heading and tilt in every scene type, and to longitude and latitude except in
	 * NONEARTHFLAT scenes.
	 */
	private final static double DEGREE_TO_RADIAN = 3.1415926535897932384626433832795 / 180.0; // 360°=2π
	/**
	 * Inverse multiplier, 180/π, used when native angles are reported back to callers; 1.5708
	 * radians comes back as about 90 degrees.
	 */
	private final static double RADIAN_TO_DEGREE = 180.0 / 3.1415926535897932384626433832795; // 360°=2π
	// listeners
	transient Vector m_flownListeners;
	/**
	 * Listener lists for the opened and closed events, like the flown list above; each Vector is
	 * created on the first add, so a null list just means nobody has registered and the fire
	 * methods skip it.
	 */
	transient Vector m_sceneOpenedListeners;
	transient Vector m_sceneClosedListeners;

	/**
	 * Timer handed in by the control-backed constructor and returned by getTimer; it is null for
	 * scenes made by the other constructors and is dropped by clearHandle.
	 */
	private Timer timer;
	/**
	 * Options cached by getSceneOverlapDisplayedOptions or setSceneOverlapDisplayedOptions; only
	 * the setter passes the object to the native scene.
	 */
	private SceneOverlapDisplayedOptions overlapDisplayedOptions;

	// 分割线集合
	private HashMap<String, Splitter> splitters = new HashMap<String, Splitter>();
	// 滑块集合
	private HashMap<String, Slider> sliders = new HashMap<String, Slider>();

	/**
	 * 默认构造函数
	 */
	public Scene() {
		// Delegates with no workspace, so the scene starts unbound and toXML, fromXML and
		// open(String) throw until setWorkspace is called.
		this(null);
	}

	/**
	 * 使用指定的工作空间新建场景类
	 * 
	 * @param workspace
	 *            工作空间对象
	 */
	public Scene(Workspace workspace) {
		// License setup runs first, before any native scene is created for this wrapper.
		this.initLicense();

		// Creates a new native scene with an empty name; the second setHandle argument is true
		// here and false in the control-backed constructors, and dispose throws
		// UnsupportedOperationException whenever getIsDisposable reports false.
		long sceneHandle = SceneNative.jni_New("");
		this.setHandle(sceneHandle, true);

		if (workspace != null) {
			// A workspace wrapper that was already disposed reports handle 0 and is rejected as an
			// argument before anything is bound.
			if (com.torrerio.data.InternalHandle.getHandle(workspace) == 0L) {
				String message = InternalResource.loadString("workspace", "GlobalArgument_ObjectHasBeenDisposed", "realspace_resources");
				throw new IllegalArgumentException(message);
			}
			// Binding goes through setWorkspace; on a fresh scene there is no old workspace, so no
			// XML is exported, the empty scene is closed and the new workspace is bound.
			this.setWorkspace(workspace);
		}

		// Called last, once the handle and any workspace are in place, passing this wrapper itself
		// to the native scene.
		SceneNative.jni_NewSelfWeakHandle(this.getHandle(), this);
	}

	/**
	 * Wraps a scene handle that belongs to a desktop scene control; createInstance(long,
	 * SceneControl, Timer) is the caller in this file.
	 */
	protected Scene(long handle, SceneControl sceneControl, Timer timer) {

		// 初始化 product manager
		this.initLicense();

		// Checks the separate 3D-effect license; when no usable product can be connected and
		// verified, the native scene is told that effects are not valid.
		this.checkSpace3DEffectLicense();

		// The second argument is false here, unlike the public constructor; see dispose for how
		// getIsDisposable is enforced.
		this.setHandle(handle, false);
		this.sceneControl = sceneControl;
		this.timer = timer;

		// Hooks this scene to native events using the control's handle rather than the scene's
		// own.
		SceneNative.jni_NewSelfEventHandle(InternalSceneControl.getHandle(this.sceneControl), this);
		// Applies the native draw mode right after wrapping; close repeats the same call after
		// each reset.
		SceneNative.jni_SetDrawMode(this.getHandle());

	}

	// Android 场景控件的场景
	protected Scene(long handle, com.torrerio.realspace.SceneControl sceneControl) {
		// Android-side scenes only set up the license and wrap the handle; no control, timer or
		// event hook is stored, so control-dependent methods behave as for an unbound scene.
		this.initLicense();
		this.setHandle(handle, false);
	}

	/**
	 * Returns an empty TrackGeometry when there is no live control; otherwise wraps the control's
	 * native track geometry together with the caller's action code.
	 */
	public TrackGeometry getTrackGeometry(int action) {

		if (this.sceneControl == null || InternalSceneControl.getHandle(this.sceneControl) == 0) {
			return new TrackGeometry();
		}

		return new TrackGeometry(SceneNative.jni_GetTrackGeometry(InternalSceneControl.getHandle(this.sceneControl)),
				action);
	}

	/**
	 * Collects the controlled products, narrows them to those usable for this module, verifies a
	 * license from that list and stores it, then reports whether the license is a trial and
	 * refreshes the runtime status; later verifyLicenseStatus calls re-check this same License
	 * object.
	 */
	private void initLicense() {

		// 获取当前可用的受控产品
		ArrayList<ProductType> controlledProducts = InternalToolkitSpace.getSpaceProducts();
		// 获取当前可用于 Space 模块的产品列表
		ArrayList<ProductType> usableProducts = InternalToolkitSpace.managerProducts(controlledProducts);

		// 验证 license
		this.license = InternalToolkitSpace.verifyLicense(usableProducts);

		// 刷新
		InternalToolkitSpace.setSpaceRuntimeLicenseMode(this.license.getFeatureInfo().isTrial());
		// 通知已授权 license 运行
		InternalToolkitSpace.updateStatus();
	}

	/**
	 * Tries each usable 3D-effect product in order and stops at the first whose connect returns 0,
	 * then verifies once; verifyResult starts at -1, so an empty list, every connect failing or a
	 * failed verify all count as failure. Example: with two products whose connects return 5 and
	 * then 0, one verify runs and only a non-zero verify disables effects.
	 */
	private void checkSpace3DEffectLicense() {

		// 获取当前可用于三维特效的产品列表
		ArrayList<ProductType> usableProducts = InternalToolkitSpace.managerProducts(InternalToolkitSpace
				.getSpace3DEffectProducts());

		int verifyResult = -1;
		License tmpLicense = new License();

		for (ProductType product : usableProducts) {

			verifyResult = tmpLicense.connect(product);
			if (verifyResult == 0) {
				break;
			}
		}

		if (verifyResult == 0) {
			verifyResult = tmpLicense.verify();
		}
		if (verifyResult != 0) {
			SceneNative.jni_SetIsSpace3DEffectVailed(this.getHandle(), false);
		}
	}

	/**
	 * Disconnects and disposes the license, then nulls the field, so a second call finds null and
	 * does nothing; dispose calls it last.
	 */
	private void releaseLicense() {

		if (this.license != null) {

			this.license.disconnect();
			this.license.dispose();
			this.license = null;
		}
	}

	/**
	 * 判断各场景间是否进行叠加显示
	 * 
	 * @return 叠加显示返回True，否则返回false。
	 */
	public boolean isOverlapDisplayed() {

		// Handle 0 means the native scene was deleted by dispose or detached by clearHandle; like
		// most public methods here, this throws IllegalStateException with a localized message
		// instead of passing 0 to native code.
		if (this.getHandle() == 0) {
			String message = InternalResource.loadString("isOverlapDisplayed()", "Handle_ObjectHasBeenDisposed", "realspace_resources");
			throw new IllegalStateException(message);
		}
		return SceneNative.jni_IsOverlapDisplayed(this.getHandle());
	}

	/**
	 * 场景叠加显示设置
	 * 
	 * @param visible
	 *            设置场景叠加显示。
	 */
	public void setOverlapDisplayed(boolean visible) {
		if (this.getHandle() == 0) {
			String message = InternalResource.loadString("setOverlapDisplayed(boolean value)", "Handle_ObjectHasBeenDisposed", "realspace_resources");
			throw new IllegalStateException(message);
		}
		SceneNative.jni_SetOverlapDisplayed(this.getHandle(), visible);
	}

	/**
	 * 获取当前场景的帧率
	 * 
	 * @return 返回当前场景的帧率。
	 */
	public double getFPS() {
		if (this.getHandle() == 0) {
			String message = InternalResource.loadString("getFPS()", "Handle_ObjectHasBeenDisposed", "realspace_resources");
			throw new IllegalStateException(message);
		}

		// Read live from the native scene on every call; nothing is cached in Java.
		return SceneNative.jni_GetFPS(this.getHandle());
	}

	/**
	 * @return the timer
	 */
	public Timer getTimer() {

		if (this.getHandle() == 0) {
			String message = InternalResource.loadString("getTimer()", "Handle_ObjectHasBeenDisposed", "realspace_resources");
			throw new IllegalStateException(message);
		}
		// Only the scene handle is checked; the timer itself may still be null, as noted at its
		// field.
		return this.timer;
	}

	/**
	 * 获取当前Scene的相机信息
	 * 
	 * @return
	 */
	public Camera getCamera() {
		if (this.getHandle() == 0) {
			String message = InternalResource.loadString("getCamera()", "Handle_ObjectHasBeenDisposed", "realspace_resources");
			throw new IllegalStateException(message);
		}

		// Native code fills seven values: longitude, latitude, altitude, altitude mode code,
		// heading, tilt, and at index 6 a distance that only the flat-scene altitude step uses.
		double[] camera = new double[7];
		// A zero return means no camera was reported; the conversions below still run on the
		// array, but result stays null.
		long lValue = SceneNative.jni_GetCamera(this.getHandle(), camera);
		double alt = camera[2];
		// In NONEARTHFLAT scenes the altitude is recomputed from the distance at index 6 and the
		// tilt at index 5 instead of taking index 2.
		if( this.getSceneType() == SceneType.NONEARTHFLAT ){
			alt = computeAltitude( camera[6] , camera[5] );
		}
		double temp = 1.0;
		// Flat scenes keep longitude and latitude in native units; every other scene type converts
		// them from radians, so 0.5236 becomes about 30 degrees.
		if( this.getSceneType() != SceneType.NONEARTHFLAT ){
			temp = RADIAN_TO_DEGREE;
		}
		double longitude = camera[0] * temp;
		double latitude = camera[1] * temp;

		// The altitude mode arrives as a double and is cast to int before parsing into the enum.
		AltitudeMode altitudeMode = (AltitudeMode) InternalEnum.parse(AltitudeMode.class, (int) camera[3]);
		// Tilt and heading are converted to degrees in every scene type, unlike longitude and
		// latitude.
		double tilt = camera[5] * RADIAN_TO_DEGREE;
		double heading = camera[4] * RADIAN_TO_DEGREE;
		// tilt极限值 为【0,90】
		while (tilt > 90.0) {
			tilt -= 90.0;
		}
		while (tilt < 0.0) {
			tilt += 90.0;
		}
		// heading极限值 为【0,360】
		while (heading > 360.0) {
			heading -= 360.0;
		}
		while (heading < 0.0) {
			heading += 360.0;
		}
		Camera result = null;
		if (lValue != 0) {
			// The Camera is built with the raw index-2 altitude and then given alt, which differs
			// from it only in flat scenes.
			result = new Camera(longitude, latitude, camera[2], altitudeMode, heading, tilt);
			result.setAltitude(alt);
		}
		return result;
	}
	// 由平面场景中相机的距离和倾角（弧度）计算相机高度
	private double computeAltitude( double r , double roll ) {
		// Computes alt = sqrt((r - R cos θ)² + R² sin² θ) - R with θ = π - roll and R = 6378137.
		// Example: roll 0 gives θ = π and cos θ = -1, so the root is r + R and alt equals r; any
		// other roll gives an alt below r for positive r.
		roll = Math.PI - roll ;
		double radio = 6.378137*1000000.0;
		double temp = radio*radio ;
		double cosTheta = Math.cos(roll) ; 
		double cosThetaPower = cosTheta*cosTheta;
		
		double temp1 = r + 1.0 * radio -radio*( 1.0 + cosTheta );
		
		double alt = Math.sqrt( temp1*temp1 - temp*( cosThetaPower - 1.0 ) ) - radio ;
		
        return alt  ;
	}
	/**
	 * 设置Scene的相机信息
	 * 
	 * @param camera
	 */
	public void setCamera(Camera camera) {

		if (this.getHandle() == 0) {
			String message = InternalResource.loadString("setCamera(camera)", "Handle_ObjectHasBeenDisposed", "realspace_resources");
			throw new IllegalStateException(message);
		}

		// A null camera is reported here as NullPointerException, while the fly overloads report
		// the same case as IllegalArgumentException.
		if (camera == null) {
			String message = InternalResource.loadString("camera", "Global_ArgumentNull", "realspace_resources");
			throw new NullPointerException(message);
		}

		// Flat scenes pass longitude and latitude unchanged; heading and tilt are converted to
		// radians in both branches, and the native altitude is derived from altitude and tilt by
		// Camera.computeNativeAltitude.
		if ( this.getSceneType() == SceneType.NONEARTHFLAT ) {
			SceneNative.jni_SetCameraValue(this.getHandle(), camera.getLongitude(), camera.getLatitude(), Camera.computeNativeAltitude(camera.getAltitude(),camera.getTilt()),
					InternalEnum.getUGCValue(camera.getAltitudeMode()), camera.getHeading() * DEGREE_TO_RADIAN,
					camera.getTilt() * DEGREE_TO_RADIAN);
		} else {
			// Earth scene types also convert longitude and latitude, so a camera at 120 degrees
			// longitude is sent as about 2.0944 radians.
			SceneNative.jni_SetCameraValue(this.getHandle(), camera.getLongitude() * DEGREE_TO_RADIAN,
					camera.getLatitude() * DEGREE_TO_RADIAN, Camera.computeNativeAltitude(camera.getAltitude(),camera.getTilt()),
					InternalEnum.getUGCValue(camera.getAltitudeMode()), camera.getHeading() * DEGREE_TO_RADIAN,
					camera.getTilt() * DEGREE_TO_RADIAN);
		}
	}

	/**
	 * 获取地形图层集合
	 * 
	 * @return TerrainLayers返回地形图层集合对象。
	 */
	public TerrainLayers getTerrainLayers() {
		if (this.getHandle() == 0) {
			String message = InternalResource.loadString("GetTerrainLayers()", "Handle_ObjectHasBeenDisposed", "realspace_resources");
			throw new IllegalStateException(message);
		}
		// Wrapped once and cached; a zero native handle leaves the field null, null is returned,
		// and the next call asks native code again; clearLocalVariable and open(String, String)
		// reset this cache.
		if (this.terrainLayers == null) {
			long handle = SceneNative.jni_getTerrainLayers(this.getHandle());
			if (handle != 0L) {
				this.terrainLayers = TerrainLayers.createInstance(this, handle);
			}
		}
		return this.terrainLayers;
	}

	/**
	 * 获取地形高程起伏的夸张值
	 * @return double返回地形高程起伏的夸张值。
	 */
	public double getTerrainExaggeration() {
		if (this.getHandle() == 0) {
			String message = InternalResource.loadString("getTerrainExaggeration()", "Handle_ObjectHasBeenDisposed", "realspace_resources");
			throw new IllegalStateException(message);
		}

		return SceneNative.jni_GetTerrainExaggeration(this.getHandle());
	}

	/**
	 * 设置地形高程起伏的夸张值
	 * 
	 * @param value
	 *            设置地形高程起伏的夸张值。
	 * @see Scene.getTerrainExaggeration
	 */
	public void setTerrainExaggeration(double value) {
		if (this.getHandle() == 0) {
			String message = InternalResource.loadString("setTerrainExaggeration(double value)", "Handle_ObjectHasBeenDisposed", "realspace_resources");
			throw new IllegalStateException(message);
		}

		SceneNative.jni_SetTerrainExaggeration(this.getHandle(), value);
	}
	
	/**
	 * @return 获取辅助经纬网
	 */
	public LatLonGrid getLatLonGrid(){
		if (this.getHandle() == 0) {
			String message = InternalResource.loadString("getLatLonGrid()", "Handle_ObjectHasBeenDisposed", "realspace_resources");
			throw new IllegalStateException(message);
		}
		// Created on first request and kept for the life of this object; unlike the layer wrappers
		// it is not reset by clearLocalVariable or clearHandle.
		if (null == this.latLonGrid)
			latLonGrid = new LatLonGrid(this);
		return this.latLonGrid;
	}
    

	/**
	 * @return the atmosphere
	 */
	public Atmosphere getAtmosphere() {

		if (this.getHandle() == 0) {
			String message = InternalResource.loadString("getAtmosphere()", "Handle_ObjectHasBeenDisposed", "realspace_resources");
			throw new IllegalStateException(message);
		}

		// Same lazy pattern as the other effect getters: one wrapper per scene, built on the first
		// call after the handle check and given this scene.
		if (this.atmosphere == null) {
			this.atmosphere = new Atmosphere(this);
		}
		return this.atmosphere;
	}

	/**
	 * @return the volumetricClouds
	 */
	public VolumetricClouds getVolumetricClouds() {

		if (this.getHandle() == 0) {
			String message = InternalResource.loadString("getAtmosphere()", "Handle_ObjectHasBeenDisposed", "realspace_resources");
			throw new IllegalStateException(message);
		}

		if (this.volumetricClouds == null) {
			this.volumetricClouds = new VolumetricClouds(this);
		}
		return this.volumetricClouds;
	}

	/**
	 * @return the ocean
	 */
	public Ocean getOcean() {
		if (this.getHandle() == 0) {
			String message = InternalResource.loadString("getOcean()",
					"Handle_ObjectHasBeenDisposed",
					"realspace_resources");
			throw new IllegalStateException(message);
		}
		if (this.ocean == null) {
			this.ocean = new Ocean(this);
		}
		return this.ocean;
	}

	/**
	 * 获取太阳系统
	 * @return the sun
	 */
	public Sun getSun() {
		if (this.getHandle() == 0) {
			String message = InternalResource.loadString("getSun",
					"Handle_ObjectHasBeenDisposed",
					"realspace_resources");
			throw new IllegalStateException(message);
		}
		if (this.sun == null) {
			this.sun = new Sun(this);
		}
		return this.sun;
	}

	/** 环境时间控制器
	 * @return the timeController
	 */
	public TimeController getTimeController() {
		if (this.getHandle() == 0) {
			String message = InternalResource.loadString("getTimeController",
					"Handle_ObjectHasBeenDisposed",
					"realspace_resources");
			throw new IllegalStateException(message);
		}
		// The time controller is cached in its own field, created independently of the sun wrapper
		// above.
		if (this.timeController == null) {
			this.timeController = new TimeController(this);
		}
		return this.timeController;
	}
	
	/**
	 * @return the sky
	 */
	public Sky getSky() {
		if (this.getHandle() == 0) {
			String message = InternalResource.loadString("getSky()",
					"Handle_ObjectHasBeenDisposed",
					"realspace_resources");
			throw new IllegalStateException(message);
		}
		if (this.sky == null) {
			this.sky = new Sky(this);
		}
		return this.sky;
	}

	/**
	 * @return the oceaneffect
	 */
	public OceanEffect getOceanEffect() {
		if (this.getHandle() == 0) {
			String message = InternalResource.loadString("getOceanEffect",
					"Handle_ObjectHasBeenDisposed",
					"realspace_resources");
			throw new IllegalStateException(message);
		}
		if (this.oceanEffect == null) {
			this.oceanEffect = new OceanEffect(this);
		}
		return this.oceanEffect;
	}

	/**
	 * @return the environmentLight
	 */
	public EnvironmentLight getEnvironmentLight() {
		if (this.getHandle() == 0) {
			String message = InternalResource.loadString("getEnvironmentLight",
					"Handle_ObjectHasBeenDisposed",
					"realspace_resources");
			throw new IllegalStateException(message);
		}
		if(this.environmentLight == null){
			this.environmentLight = new EnvironmentLight(this);
		}
		return this.environmentLight;
	}
	
	/**
	 * @return the underground
	 */
	public Underground getUnderground() {
		if (this.getHandle() == 0) {
			String message = InternalResource.loadString("Underground getUnderground()",
					"Handle_ObjectHasBeenDisposed",
					"realspace_resources");
			throw new IllegalStateException(message);
		}
		if (this.underground == null) {
			this.underground = new Underground(this);
		}
		return this.underground;
	}

	/**
	 * @return the globalImage
	 */
	public GlobalImage getGlobalImage() {
		if (this.getHandle() == 0) {
			String message = InternalResource.loadString("GlobalImage getGlobalImage()",
					"Handle_ObjectHasBeenDisposed",
					"realspace_resources");
			throw new IllegalStateException(message);
		}
		if (this.globalImage == null) {
			this.globalImage = new GlobalImage(this);
		}
		return this.globalImage;
	}
	
	/**
	 * @return 获取SSAO效果
	 */
	public SSAO getSSAO() {
		if (this.getHandle() == 0) {
			String message = InternalResource.loadString("getSSAO()",
					"Handle_ObjectHasBeenDisposed",
					"realspace_resources");
			throw new IllegalStateException(message);
		}
		if (this.ssao == null) {
			this.ssao = new SSAO(this);
		}
		return this.ssao;
	}

	/**
	 * @return 获取自发光效果
	 */
	public Bloom getBloom() {
		if (this.getHandle() == 0) {
			String message = InternalResource.loadString("getBloom()",
					"Handle_ObjectHasBeenDisposed",
					"realspace_resources");
			throw new IllegalStateException(message);
		}
		if (this.bloom == null) {
			this.bloom = new Bloom(this);
		}
		return this.bloom;
	}
	
	/**
	 * 获取一个值，表示比例尺是否可见。
	 */
	public boolean isScaleLegendVisible() {
		if (this.getHandle() == 0) {
			String message = InternalResource.loadString("isScaleLegendVisible()", "Handle_ObjectHasBeenDisposed", "realspace_resources");
			throw new IllegalStateException(message);
		}

		return SceneNative.jni_IsScaleLegendVisible(this.getHandle());
	}

	/**
	 * 设置一个值，表示比例尺是否可见。
	 */
	public void setScaleLegendVisible(boolean value) {
		if (this.getHandle() == 0) {
			String message = InternalResource.loadString("setScaleLegendVisible(boolean value)", "Handle_ObjectHasBeenDisposed", "realspace_resources");
			throw new IllegalStateException(message);
		}

		SceneNative.jni_SetScaleLegendVisible(this.getHandle(), value);
	}

	/**
	 * 获取一个值，表示十字线是否可见。
	 */
	public boolean isCrossVisible() {

		if (this.getHandle() == 0) {
			String message = InternalResource.loadString("isCrossVisible()", "Handle_ObjectHasBeenDisposed", "realspace_resources");
			throw new IllegalStateException(message);
		}
		return SceneNative.jni_IsCrossVisible(this.getHandle());
	}

	/**
	 * 设置一个值，表示十字线是否可见。
	 */
	public void setCrossVisible(boolean value) {

		if (this.getHandle() == 0) {
			String message = InternalResource.loadString("setCrossVisible(boolean value)", "Handle_ObjectHasBeenDisposed", "realspace_resources");
			throw new IllegalStateException(message);
		}

		SceneNative.jni_SetCrossVisible(this.getHandle(), value);
	}

	/**
	 * 获取场景中选中对象的记录集数组。
	 */
	public Selection3D[] findSelection(boolean onlyGeometrySelection) {

		if (this.getHandle() == 0) {
			String message = InternalResource.loadString("findSelection(boolean hasObjectSelected)", "Handle_ObjectHasBeenDisposed", "realspace_resources");
			throw new IllegalStateException(message);
		}
		// Goes through getLayers so the layer collection is wrapped if needed; each top-level
		// layer is then expanded recursively.
		Layer3Ds layers = this.getLayers();
		int layersCount = layers.getCount();
		ArrayList<Selection3D> selections = new ArrayList<Selection3D>();
		for (int i = 0; i < layersCount; i++) {
			this.addSelections(selections, layers.get(i), onlyGeometrySelection);
		}
		// toArray fills the pre-sized array, so the result length equals the number of collected
		// selections, which may be zero.
		Selection3D[] array = new Selection3D[selections.size()];
		return selections.toArray(array);
	}

	/**
	 * Groups contribute nothing themselves: their children are visited depth-first in index order,
	 * so selections follow the layer tree order. For a leaf, onlyGeometrySelection true keeps its
	 * selection only when the count is above 0, while false keeps every leaf's selection, empty
	 * ones included.
	 */
	private void addSelections(ArrayList<Selection3D> list, Layer3D layer, boolean onlyGeometrySelection) {

		if (layer instanceof Layer3DGroup) {
			Layer3DGroup group = (Layer3DGroup) layer;
			for (int i = 0; i < group.getCount(); i++) {
				this.addSelections(list, group.get(i), onlyGeometrySelection);
			}
		} else {
			Selection3D selection = layer.getSelection();
			if (!onlyGeometrySelection) {
				list.add(selection);
			} else if (selection.getCount() > 0) {
				list.add(selection);
			}
		}
	}

	/**
	 * 获取追踪图层。
	 * 
	 * @return 返回追踪图层对象。
	 */
	public TrackingLayer3D getTrackingLayer() {
		if (this.getHandle() == 0) {
			String message = InternalResource.loadString("getTrackingLayer()", "Handle_ObjectHasBeenDisposed", "realspace_resources");
			throw new IllegalStateException(message);
		}
		// Wrapped once from the native tracking layer; a zero handle leaves the field null so the
		// next call tries again.
		if (this.trackingLayer == null) {
			long handle = SceneNative.jni_GetTrackingLayer(this.getHandle());
			if (handle != 0L) {
				this.trackingLayer = TrackingLayer3D.createInstance(handle, this);
			}
		}
		return this.trackingLayer;
	}
	/**
	 * 设置模型集合对象，已设置时不再替换
	 * 
	 * @param modelingObjectCollection 模型集合对象。
	 */
	public void setModelingObjectCollection(ModelingObjectCollection modelingObjectCollection) {
		if (this.getHandle() == 0) {
			String message = InternalResource.loadString("setModelingObjectCollection()", "Handle_ObjectHasBeenDisposed", "realspace_resources");
			throw new IllegalStateException(message);
		}
		
		// Only the first collection is attached: while one is cached, later calls are silently
		// ignored, so a different collection can only be attached after
		// removeModelingObjectCollection.
		if (this.modelingObjects == null) {
			long lhandle = InternalHandle.getHandle(modelingObjectCollection);
			SceneNative.jni_SetModelingObjectCollection(this.getHandle(), lhandle);
			this.modelingObjects = modelingObjectCollection;
		}
	}
	
	/**
	 * 获取模型集合对象
	 * 
	 * @return 返回模型集合对象。
	 */
	public ModelingObjectCollection getModelingObjectCollection() {
		if (this.getHandle() == 0) {
			String message = InternalResource.loadString("getModelingObjectCollection()", "Handle_ObjectHasBeenDisposed", "realspace_resources");
			throw new IllegalStateException(message);
		}
		// Returns the cached Java reference, not a native lookup; it is null before any set, and
		// after removal, a successful fromXML or clearHandle.
		return this.modelingObjects;
	}
	
	/**
	 * 移除模型集合对象。
	 * 
	 * @return 返回被移除的模型集合对象。
	 */
	public ModelingObjectCollection removeModelingObjectCollection() {
		if (this.getHandle() == 0) {
			String message = InternalResource.loadString("removeModelingObjectCollection()", "Handle_ObjectHasBeenDisposed", "realspace_resources");
			throw new IllegalStateException(message);
		}
		ModelingObjectCollection returnValuemodellingobjects = null;
		// Native removal runs only when a collection is cached, and the removed object is handed
		// back to the caller; with nothing cached the result is null and native code is not
		// called.
		if (this.modelingObjects != null) {
			SceneNative.jni_RemoveModelingObjectCollection(this.getHandle());
			returnValuemodellingobjects = this.modelingObjects;
			this.modelingObjects = null;
		}
		return returnValuemodellingobjects;
	}

	/**
	 * 获取工作空间
	 * 
	 * @return 返回绑定的工作空间。
	 */
	public Workspace getWorkspace() {
		if (this.getHandle() == 0) {
			String message = InternalResource.loadString("getWorkspace()", "Handle_ObjectHasBeenDisposed", "realspace_resources");
			throw new IllegalStateException(message);
		}
		return m_workspace;
	}

	/**
	 * 设置工作空间，已绑定工作空间时会导出当前场景并在绑定新工作空间后重新打开
	 * 
	 * @param workspace
	 *            要绑定的工作空间。
	 * @see Workspace
	 */
	public void setWorkspace(Workspace workspace) {

		if (this.getHandle() == 0) {
			String message = InternalResource.loadString("setWorkspace(Workspace workspace)", "Handle_ObjectHasBeenDisposed", "realspace_resources");
			throw new IllegalStateException(message);
		}

		// Rebinding the same workspace, judged by equals, returns at once; getWorkspace itself
		// throws if this scene is already disposed.
		if (this.getWorkspace() != null) {
			if (this.getWorkspace().equals(workspace)) {
				return;
			}
		}
		// oldXML holds the current scene exported through the old workspace so it can be reopened
		// after rebinding; it stays empty when there was no old workspace.
		String oldXML = "";
		if (m_workspace != null) {
			// An old workspace whose wrapper was disposed cannot export the scene, so the change
			// is refused before anything is closed.
			if (com.torrerio.data.InternalHandle.getHandle(m_workspace) == 0) {
				String message = InternalResource.loadString("setWorkspace()", "Map_DontDisposeOldWorkspace", "realspace_resources");
				throw new IllegalStateException(message);
			} else {
				oldXML = this.toXML();
			}
		}
		// Closing clears the layers, resets the native scene and fires sceneClosed, even when the
		// new workspace is null.
		this.close();
		if (workspace == null) {
			m_workspace = null;
		} else {
			long handle = com.torrerio.data.InternalHandle.getHandle(workspace);
			// A disposed new workspace throws IllegalArgumentException here, after the scene was
			// closed and while m_workspace still refers to the old one.
			if (handle == 0) {
				String message = InternalResource.loadString("workspace", "Handle_ObjectHasBeenDisposed", "realspace_resources");
				throw new IllegalArgumentException(message);
			}
			SceneNative.jni_SetWorkspace(this.getHandle(), handle);
			m_workspace = workspace;
		}
		// Reopens the exported XML only when a new workspace is bound and the export had content;
		// fromXML then resolves paths against the new workspace and fires sceneOpened on success,
		// while binding null leaves the scene closed.
		if (m_workspace != null && !oldXML.trim().equals("")) {
			this.fromXML(oldXML);
		}
	}

	/**
	 * 获取图层管理器
	 * 
	 * @return 返回三维图层管理器。
	 */
	public Layer3Ds getLayers() {
		if (this.getHandle() == 0) {
			String message = InternalResource.loadString("getLayers()", "Handle_ObjectHasBeenDisposed", "realspace_resources");
			throw new IllegalStateException(message);
		}

		// Same lazy wrapping as the terrain layers: a zero native handle yields null and a retry
		// on the next call.
		if (this.layers == null) {
			long handle = SceneNative.jni_GetLayers(this.getHandle());
			if (handle != 0L) {
				this.layers = Layer3Ds.createInstance(handle, this);
			}
		}
		return this.layers;
	}

	/**
	 * 获取当前三维场景的屏幕图层
	 * 
	 * @return 返回屏幕图层。
	 */
	public ScreenLayer3D getScreenLayer() {
		if (this.getHandle() == 0) {
			String message = InternalResource.loadString("getScreenLayer()", "Handle_ObjectHasBeenDisposed", "realspace_resources");
			throw new IllegalStateException(message);
		}
		if (this.screenLayer == null) {
			long handle = SceneNative.jni_GetScreenLayer(this.getHandle());
			if (handle != 0L) {
				// The screen layer wrapper also receives the control's handle, read once at
				// creation and not refreshed later.
				this.screenLayer = new ScreenLayer3D(handle, InternalSceneControl.getHandle(this.sceneControl));
			}
		}
		return this.screenLayer;
	}

	/**
	 * 获取雾效果
	 * 
	 * @deprecated 此接口已弃用。
	 * @return 返回雾对象。
	 */
	@Deprecated
	public Fog getFog() {
		if (this.getHandle() == 0) {
			String message = InternalResource.loadString("getFog()", "Handle_ObjectHasBeenDisposed", "realspace_resources");
			throw new IllegalStateException(message);
		}
		// Returns a Fog that is never passed to native code; setFog below ignores its argument.
		if (this.fog == null) {
			this.fog = new Fog();
		}
		return this.fog;
	}

	/**
	 * 设置雾效果，不起作用
	 * 
	 * @deprecated 此接口已弃用。
	 * @param value
	 *            要设置的新的雾效果对象。
	 */
	@Deprecated
	public void setFog(Fog value) {
	}

	/**
	 * 获取指定经纬度的高程值。
	 * 
	 * @param longitude
	 *            要查询的经度。
	 * @param latitude
	 *            要查询的纬度。
	 * @return 获取的高程值。
	 */
	public double getAltitude(double longitude, double latitude) {

		if (this.getHandle() == 0) {
			String message = InternalResource.loadString("getAltitude(double longitude, double latitude)", "Handle_ObjectHasBeenDisposed", "realspace_resources");
			throw new IllegalStateException(message);
		}

		// Longitude and latitude go to native code as given, without the degree conversion the
		// camera methods apply.
		return SceneNative.jni_GetAltitude(this.getHandle(), longitude, latitude);
	}

	/**
	 * 设置雾结束可视的高度，不起作用
	 * 
	 * @deprecated 此接口已弃用。
	 * @param value
	 *            要设置的新的雾结束可视高度
	 */
	@Deprecated
	public void setFogVisibleAltitude(double value) {

	}

	/**
	 * 获取雾消失高度，始终返回0
	 * 
	 * @deprecated 此接口已弃用。
	 * @return double 返回当前雾效结束可视高度。
	 */
	@Deprecated
	public double getFogVisibleAltitude() {

		return 0.0;
	}

	/**
	 * 使用飞行模式移动到三维空间中的指定对象。
	 * 
	 * @deprecated 此接口已弃用。
	 * @param targetObject
	 *            要飞到对象
	 * @param flyingMode
	 *            飞行方式。
	 */
	@Deprecated
	public void fly(Geometry targetObject, FlyingMode flyingMode) {

		// The license is re-verified before any other check, so an invalid license throws
		// IllegalStateException even when the arguments are bad too.
		this.verifyLicenseStatus();

		if (this.getHandle() == 0) {
			String message = InternalResource.loadString("flyTo(Object targetObject, FlyingMode flyingMode)", "Handle_ObjectHasBeenDisposed", "realspace_resources");
			throw new IllegalStateException(message);
		}

		if (targetObject == null) {
			String message = InternalResource.loadString("targetObject", "Global_ArgumentNull", "realspace_resources");
			throw new IllegalStateException(message);
		}
		// A disposed geometry reports handle 0 and is refused; an empty one is refused separately
		// below.
		if (com.torrerio.data.InternalHandleDisposable.getHandle(targetObject) == 0) {
			String message = InternalResource.loadString("targetObject", "Handle_ObjectHasBeenDisposed", "realspace_resources");
			throw new IllegalStateException(message);
		}
		if (targetObject.isEmpty()) {
			String message = InternalResource.loadString("targetObject", "Scene_FlyGeometryShouldNotBeNull", "realspace_resources");
			throw new IllegalStateException(message);
		}
		if (flyingMode == null) {
			String message = InternalResource.loadString("flyingMode", "Global_ArgumentNull", "realspace_resources");
			throw new IllegalArgumentException(message);
		}
		FlyingMode type = flyingMode;
		// FLYINGPLAY only applies to 2D or 3D lines; for any other geometry the flight is sent as
		// FLYINGTO, so FLYINGPLAY with a point geometry becomes FLYINGTO.
		if ((flyingMode == FlyingMode.FLYINGPLAY) && !(targetObject instanceof GeoLine3D || targetObject instanceof GeoLine)) {
			type = FlyingMode.FLYINGTO;
		}
		// The enum travels as its native code from InternalEnum.getUGCValue.
		int typeVaue = InternalEnum.getUGCValue(type);
		SceneNative.jni_FlyToGeometry(this.getHandle(), com.torrerio.data.InternalHandleDisposable.getHandle(targetObject), typeVaue);
	}

	/**
	 * 飞行到三维空间中的指定相机。
	 * 
	 * @param camera
	 *            要飞到的相机对象。
	 */
	public void fly(Camera camera) {

		this.verifyLicenseStatus();

		if (this.getHandle() == 0) {
			String message = InternalResource.loadString("flyTo(Camera camera)", "Handle_ObjectHasBeenDisposed", "realspace_resources");
			throw new IllegalStateException(message);
		}
		if (camera == null) {
			String message = InternalResource.loadString("camera", "Global_ArgumentNull", "realspace_resources");
			throw new IllegalArgumentException(message);
		}
		double temp = 1.0;
		// Same unit rule as setCamera: longitude and latitude become radians except in
		// NONEARTHFLAT scenes, while heading and tilt are always converted.
		if( this.getSceneType() != SceneType.NONEARTHFLAT ){
			temp = DEGREE_TO_RADIAN ;
		}
		SceneNative.jni_FlyToCamera(this.getHandle(), camera.getLongitude() * temp,
				camera.getLatitude() * temp, Camera.computeNativeAltitude(camera.getAltitude(),camera.getTilt()),
				InternalEnum.getUGCValue(camera.getAltitudeMode()), camera.getHeading() * DEGREE_TO_RADIAN,
				camera.getTilt() * DEGREE_TO_RADIAN);
	}

	/**
	 * Timed flight to a camera with the same unit rules as fly(Camera); the duration is in
	 * milliseconds.
	 */
	public void fly(Camera camera, int millisecond) {
		this.verifyLicenseStatus();

		if (this.getHandle() == 0) {
			String message = InternalResource.loadString("flyTo(Object targetObject, FlyingMode flyingMode)", "Handle_ObjectHasBeenDisposed", "realspace_resources");
			throw new IllegalStateException(message);
		}
		if (camera == null) {
			String message = InternalResource.loadString("camera", "Global_ArgumentNull", "realspace_resources");
			throw new IllegalArgumentException(message);
		}
		// Negative durations throw IndexOutOfBoundsException, the same exception used by the other
		// timed overloads that check the duration.
		if (millisecond < 0) {
			String message = InternalResource.loadString("milliseconds", "Scene_FlyMillisecondsShouldMoreThanZERO", "realspace_resources");
			throw new IndexOutOfBoundsException(message);
		}
		// Zero is raised to 1, so a request for an instant flight still goes through the timed
		// native path.
		if (millisecond == 0) {
			millisecond = 1;
		}
		double temp = 1.0;
		if( this.getSceneType() != SceneType.NONEARTHFLAT ){
			temp = DEGREE_TO_RADIAN ;
		}
		SceneNative.jni_FlyToBymillisecondsCamera(this.getHandle(), camera.getLongitude() * temp,
				camera.getLatitude() * temp, Camera.computeNativeAltitude(camera.getAltitude(),camera.getTilt()),
				InternalEnum.getUGCValue(camera.getAltitudeMode()), camera.getHeading() * DEGREE_TO_RADIAN,
				camera.getTilt() * DEGREE_TO_RADIAN, millisecond);

	}

	/**
	 * 使用飞行时间移动到三维空间中的指定对象。
	 * 
	 * @deprecated 此接口已弃用。
	 * @param targetObject
	 *            要飞到对象
	 * @param milliseconds
	 *            飞行时间。
	 */
	@Deprecated
	public void fly(Geometry targetObject, int milliseconds) {

		this.verifyLicenseStatus();

		if (this.getHandle() == 0) {
			String message = InternalResource.loadString("fly(Geometry targetObject, int milliseconds)", "Handle_ObjectHasBeenDisposed", "realspace_resources");
			throw new IllegalStateException(message);
		}
		if (targetObject == null) {
			String message = InternalResource.loadString("targetObject", "Global_ArgumentNull", "realspace_resources");
			throw new IllegalArgumentException(message);
		}
		long handle = com.torrerio.data.InternalHandle.getHandle(targetObject);
		if (handle == 0) {
			String message = InternalResource.loadString("targetObject", "Handle_ObjectHasBeenDisposed", "realspace_resources");
			throw new IllegalArgumentException(message);
		}
		if (targetObject.isEmpty()) {
			String message = InternalResource.loadString("targetObject", "Scene_FlyGeometryShouldNotBeNull", "realspace_resources");
			throw new IllegalStateException(message);
		}
		if (milliseconds < 0) {
			String message = InternalResource.loadString("milliseconds", "Scene_FlyMillisecondsShouldMoreThanZERO", "realspace_resources");
			throw new IndexOutOfBoundsException(message);
		}
		if (milliseconds == 0) {
			milliseconds = 1;
		}
		SceneNative.jni_FlyToBymillisecondsWithObject(this.getHandle(), handle, milliseconds);
		// The geometry is referenced again after the native call, so the Java wrapper stays
		// reachable until that call has returned.
		com.torrerio.data.InternalHandleDisposable.makeSureNativeObjectLive(targetObject);
	}

	/**
	 * 直接移动到三维空间的某个相机
	 * 
	 * @deprecated 此接口已弃用。
	 * @param camera
	 *            要移动到的相机对象。
	 * @param isDirect
	 *            直接移动取消平滑飞行效果。
	 */
	@Deprecated
	public void fly(Camera camera, boolean isDirect) {

		this.verifyLicenseStatus();

		if (this.getHandle() == 0) {
			String message = InternalResource.loadString("flyTo(Camera camera, boolean isDirect)", "Handle_ObjectHasBeenDisposed", "realspace_resources");
			throw new IllegalStateException(message);
		}
		if (camera == null) {
			String message = InternalResource.loadString("camera", "Global_ArgumentNull", "realspace_resources");
			throw new IllegalArgumentException(message);
		}
		double temp = 1.0;
		if( this.getSceneType() != SceneType.NONEARTHFLAT ){
			temp = DEGREE_TO_RADIAN ;
		}
		// isDirect is forwarded as is; this overload has no duration.
		SceneNative.jni_FlyToCameraDirect(this.getHandle(), camera.getLongitude() * temp,
				camera.getLatitude() * temp, Camera.computeNativeAltitude(camera.getAltitude(),camera.getTilt()),
				InternalEnum.getUGCValue(camera.getAltitudeMode()), camera.getHeading() * DEGREE_TO_RADIAN,
				camera.getTilt() * DEGREE_TO_RADIAN, isDirect);
	}

	/**
	 * 在指定时间内移动到三维空间的某个相机。
	 * 
	 * @deprecated 此接口已弃用。
	 * @param camera
	 *            要漫游到的相机对象。
	 * @param millisecond
	 *            飞行时间。
	 * @param isDirect
	 *            直接移动取消平滑飞行效果。
	 */
	@Deprecated
	public void fly(Camera camera, int millisecond, boolean isDirect) {

		this.verifyLicenseStatus();

		if (this.getHandle() == 0) {
			String message = InternalResource.loadString("flyTo(Object targetObject, FlyingMode flyingMode, boolean isDirect)", "Handle_ObjectHasBeenDisposed",
					"realspace_resources");
			throw new IllegalStateException(message);
		}

		if (camera == null) {
			String message = InternalResource.loadString("camera", "Global_ArgumentNull", "realspace_resources");
			throw new IllegalArgumentException(message);
		}
		if (millisecond < 0) {
			String message = InternalResource.loadString("milliseconds", "Scene_FlyMillisecondsShouldMoreThanZERO", "realspace_resources");
			throw new IndexOutOfBoundsException(message);
		}
		if (millisecond == 0) {
			millisecond = 1;
		}

		double temp = 1.0;
		if( this.getSceneType() != SceneType.NONEARTHFLAT ){
			temp = DEGREE_TO_RADIAN ;
		}
		// Combines the timed and direct variants: the duration is validated and raised from 0 to
		// 1, and isDirect is passed along with it.
		SceneNative.jni_FlyToBymillisecondsCameraDirect(this.getHandle(), camera.getLongitude() * temp,
				camera.getLatitude() * temp, Camera.computeNativeAltitude(camera.getAltitude(),camera.getTilt()),
				InternalEnum.getUGCValue(camera.getAltitudeMode()), camera.getHeading() * DEGREE_TO_RADIAN,
				camera.getTilt() * DEGREE_TO_RADIAN, millisecond, isDirect);

	}

	/**
	 * 沿几何线漫游
	 * 
	 * @deprecated 此接口已弃用。
	 * @param line
	 *            沿着对象移动的线。
	 * @param speedRation
	 *            移动的速度。
	 * @param specifiedAltitude
	 *            指定的飞行距离。
	 */
	@Deprecated
	public void flyPlay(Geometry line, double speedRation, double specifiedAltitude) {

		this.verifyLicenseStatus();

		if (this.getHandle() == 0) {
			String message = InternalResource.loadString("flyPlay(Geometry line, double speedRatio, double distance)", "Handle_ObjectHasBeenDisposed",
					"realspace_resources");
			throw new IllegalStateException(message);
		}
		if (line == null) {
			String message = InternalResource.loadString("line", "Global_ArgumentNull", "realspace_resources");
			throw new IllegalArgumentException(message);
		}
		long handle = com.torrerio.data.InternalHandle.getHandle(line);
		if (handle == 0) {
			String message = InternalResource.loadString("line", "Handle_ObjectHasBeenDisposed", "realspace_resources");
			throw new IllegalArgumentException(message);
		}
		// Only 2D and 3D lines can be played; every other geometry type is rejected before the
		// speed is checked.
		if (!line.getType().equals(GeometryType.GEOLINE) && !line.getType().equals(GeometryType.GEOLINE3D)) {
			String message = InternalResource.loadString("line", "Scene_FlyPlayGeometryTypeUnsupport", "realspace_resources");
			throw new IllegalArgumentException(message);
		}
		// 判断 speedRation 的有效性
		if (speedRation <= 0) {
			String message = InternalResource.loadString("speedRatio", "Scene_FlyPlaySpeedRatioShouldMoreThanZERO", "realspace_resources");
			throw new IndexOutOfBoundsException(message);
		}

		// specifiedAltitude is forwarded without checks; only speedRation is validated, and it
		// must be strictly positive.
		SceneNative.jni_FlyPlay(this.getHandle(), handle, speedRation, specifiedAltitude);
		com.torrerio.data.InternalHandleDisposable.makeSureNativeObjectLive(line);

	}

	/**
	 * 绕空间对象环绕。
	 * 
	 * @param geometry
	 *            当前观察的对象。
	 * @param speedRatio
	 *            旋转的速度。
	 */
	public void flyCircle(Geometry geometry, double speedRatio) {

		this.verifyLicenseStatus();

		if (geometry == null) {
			String message = InternalResource.loadString("geometry", "Global_ArgumentNull", "realspace_resources");
			throw new IllegalArgumentException(message);
		}
		// A disposed geometry is refused by its zero handle before the speed ratio is checked, and
		// a ratio of exactly 0 is as invalid as a negative one.
		long handle = com.torrerio.data.InternalHandle.getHandle(geometry);
		if (handle == 0) {
			String message = InternalResource.loadString("geometry", "Handle_ObjectHasBeenDisposed", "realspace_resources");
			throw new IllegalArgumentException(message);
		}
		// 判断 speedRation 的有效性
		if (speedRatio <= 0) {
			String message = InternalResource.loadString("speedRatio", "Scene_FlyPlaySpeedRatioShouldMoreThanZERO", "realspace_resources");
			throw new IndexOutOfBoundsException(message);
		}

		SceneNative.jni_FlyCircle(this.getHandle(), handle, speedRatio);
		com.torrerio.data.InternalHandleDisposable.makeSureNativeObjectLive(geometry);
	}

	/**
	 * 绕空间对象环绕，可指定是否循环。
	 * 
	 * @param geometry
	 *            当前观察的对象。
	 * @param speedRatio
	 *            旋转的速度。
	 * @param isCycle
	 *            是否循环环绕。
	 */
	public void flyCircle(Geometry geometry, double speedRatio, boolean isCycle) {

		this.verifyLicenseStatus();

		if (geometry == null) {
			String message = InternalResource.loadString("geometry", "Global_ArgumentNull", "realspace_resources");
			throw new IllegalArgumentException(message);
		}
		long handle = com.torrerio.data.InternalHandle.getHandle(geometry);
		if (handle == 0) {
			String message = InternalResource.loadString("geometry", "Handle_ObjectHasBeenDisposed", "realspace_resources");
			throw new IllegalArgumentException(message);
		}
		// 判断 speedRatio 的有效性
		if (speedRatio <= 0) {
			String message = InternalResource.loadString("speedRatio", "Scene_FlyPlaySpeedRatioShouldMoreThanZERO", "realspace_resources");
			throw new IndexOutOfBoundsException(message);
		}

		// The two-argument overload uses a separate native entry without the cycle flag.
		SceneNative.jni_FlyCircle2(this.getHandle(), handle, speedRatio, isCycle);
		com.torrerio.data.InternalHandleDisposable.makeSureNativeObjectLive(geometry);
	}

	/**
	 * 停止飞行动画
	 */
	public void stopFly() {
		if (this.getHandle() == 0) {
			String message = InternalResource.loadString("stopFly()", "Handle_ObjectHasBeenDisposed", "realspace_resources");
			throw new IllegalStateException(message);
		}

		// Stops any running flight in the native scene; flight state is not tracked on the Java
		// side.
		SceneNative.jni_StopFly(this.getHandle());
	}

	/**
	 * 将一个像素坐标转换为三维或地理坐标。
	 * 
	 * @param point
	 *            要转换为三维或地理的像素坐标。
	 * @return 转换后的三维或地理坐标。
	 */
	public Point3D pixelToGlobe(Point point) {

		if (this.getHandle() == 0) {
			String message = InternalResource.loadString("pixelToGlobe(Point point)", "Handle_ObjectHasBeenDisposed", "realspace_resources");
			throw new IllegalStateException(message);
		}
		Point3D point3d = new Point3D();
		// Every coordinate starts as NaN, so without a live control the result is a NaN point
		// rather than an exception.
		double[] threed_point = { Double.NaN, Double.NaN, Double.NaN };

		// The native conversion needs both the scene handle and the control handle.
		if (this.sceneControl != null && InternalSceneControl.getHandle(this.sceneControl) != 0) {
			double[] twod_point = { point.getX(), point.getY() };
			SceneNative.jni_PixelToScene(this.getHandle(), InternalSceneControl.getHandle(this.sceneControl), twod_point,
					threed_point);
		}

		// Globe and WGS84 ellipsoid scenes report radians, converted here to degrees; other scene
		// types keep native coordinates, and Z is never converted.
		if (this.getSceneType() == SceneType.GLOBE || this.getSceneType() == SceneType.ELLIPSOIDWGS84) {
			point3d.setX(threed_point[0] * RADIAN_TO_DEGREE);
			point3d.setY(threed_point[1] * RADIAN_TO_DEGREE);
		} else {
			point3d.setX(threed_point[0]);
			point3d.setY(threed_point[1]);
		}
		point3d.setZ(threed_point[2]);
		return point3d;
	}

	/**
	 * 将一个像素坐标转换为三维或地理坐标
	 * 
	 * @param point
	 *            要转换为三维或地理的像素坐标。
	 * @param mode
	 *            指定坐标转换模式。
	 * @return 转换后的三维或地理坐标。
	 */
	public Point3D pixelToGlobe(Point point, PixelToGlobeMode mode) {

		if (this.getHandle() == 0) {
			String message = InternalResource.loadString("pixelToGlobe(Point point, PixelToGlobeMode mode)", "Handle_ObjectHasBeenDisposed",
					"realspace_resources");
			throw new IllegalStateException(message);
		}
		// This overload uses the mode-aware native conversion with no degree step; the point stays
		// all NaN when there is no live control or the native call returns false.
		Point3D point3d = new Point3D(Double.NaN, Double.NaN, Double.NaN);

		if (this.sceneControl == null || InternalSceneControl.getHandle(this.sceneControl) == 0) {
			return point3d;
		}

		double[] threed_point = { Double.NaN, Double.NaN, Double.NaN };
		double[] twod_point = { point.getX(), point.getY() };
		boolean bValue = SceneNative.jni_PixelToWorld(this.getHandle(), InternalSceneControl.getHandle(this.sceneControl),
				twod_point, mode.value(), threed_point);
		if (bValue) {
			point3d.setX(threed_point[0]);
			point3d.setY(threed_point[1]);
			point3d.setZ(threed_point[2]);
		}

		return point3d;

	}

	/**
	 * 把三维或地理坐标转换为像素坐标。
	 * 
	 * @param point
	 *            要转换的三维或地理坐标。
	 * @return 转换后的像素坐标。
	 */
	public Point globeToPixel(Point3D point) {
		if (this.getHandle() == 0) {
			String message = InternalResource.loadString("globeToPixel(Point3D point)", "Handle_ObjectHasBeenDisposed", "realspace_resources");
			throw new IllegalStateException(message);
		}
		// Input coordinates go to native code as given, with no degree-to-radian step, unlike the
		// camera setters.
		double[] threed_point = { point.getX(), point.getY(), point.getZ() };
		// twod_point starts as zeros, so without a live control the returned pixel is (0, 0).
		double[] twod_point = new double[2];

		if (this.sceneControl != null && InternalSceneControl.getHandle(this.sceneControl) != 0) {
			SceneNative.jni_SceneToPixel(this.getHandle(), InternalSceneControl.getHandle(this.sceneControl),
					threed_point, twod_point);
		}
		java.awt.Point p = new java.awt.Point();
		// Casting truncates toward zero, so 12.9 becomes 12 and -0.5 becomes 0.
		p.x = (int) twod_point[0];
		p.y = (int) twod_point[1];
		return p;
	}

	/**
	 * 释放Scene拥有的资源。
	 * 
	 */
	public void dispose() {
		// Refused with UnsupportedOperationException when getIsDisposable is false; both
		// control-backed constructors pass false to setHandle.
		if (!this.getIsDisposable()) {
			String message = InternalResource.loadString("dispose()", "Handle_UndisposableObject", "realspace_resources");
			throw new UnsupportedOperationException(message);
		}
		if (this.getHandle() != 0) {
			// Native deletion runs only for a live handle; clearHandle then drops the cached layer
			// wrappers, control, workspace and timer, so the null checks below only act when the
			// handle was already 0.
			SceneNative.jni_Delete(this.getHandle());
			this.clearHandle();
		}
		if (this.layers != null) {
			this.layers.clearHandle();
			this.layers = null;
		}
		if (this.screenLayer != null) {
			this.screenLayer.clearHandle();
			this.screenLayer = null;
		}
		if (this.trackingLayer != null) {
			this.trackingLayer.clearHandle();
			this.trackingLayer = null;
		}
		
		if (this.modelingObjects != null) {
			this.modelingObjects.clearHandle();
			this.modelingObjects = null;
		}
		// The license is released in every path, including when the native handle was already
		// gone.
		this.releaseLicense();
	}

	/**
	 * 平移三维场景
	 * 
	 * @param lPan
	 *            经度方向的偏移量。
	 * @param rPan
	 *            纬度方向的偏移量。
	 */
	public void pan(double lPan, double rPan) {
		if (this.getHandle() == 0) {
			String message = InternalResource.loadString("Pan(double offsetLongitude, double offsetLatitude)", "Handle_ObjectHasBeenDisposed", "realspace_resources");
			throw new IllegalStateException(message);
		}
		// Both offsets are passed to native code unchanged, with no unit conversion.
		SceneNative.jni_Pan(this.getHandle(), lPan, rPan);
	}

	/**
	 * 在场景中执行缩放。
	 * 
	 * @param ratio
	 *            缩放的比例。
	 */
	public void zoom(double ratio) {
		if (this.getHandle() == 0) {
			String message = InternalResource.loadString("zoom(double ratio)", "Handle_ObjectHasBeenDisposed", "realspace_resources");
			throw new IllegalStateException(message);
		}
		SceneNative.jni_Zoom(this.getHandle(), ratio);
	}

	/**
	 * 俯仰。
	 * 
	 * @param angle
	 *            俯仰的角度。
	 */
	public void pitch(double angle) {
		if (this.getHandle() == 0) {
			String message = InternalResource.loadString("pitch(double angle)", "Handle_ObjectHasBeenDisposed", "realspace_resources");
			throw new IllegalStateException(message);
		}
		SceneNative.jni_Pitch(this.getHandle(), angle);
	}

	/**
	 * 全幅显示场景
	 * 
	 */
	public void viewEntire() {
		if (this.getHandle() == 0) {
			String message = InternalResource.loadString("viewEntire()", "Handle_ObjectHasBeenDisposed", "realspace_resources");
			throw new IllegalStateException(message);
		}
		SceneNative.jni_ViewEntire(this.getHandle());
	}

	/**
	 * 刷新场景
	 * 
	 */
	public void refresh() {
		if (this.getHandle() == 0) {
			String message = InternalResource.loadString("refresh()", "Handle_ObjectHasBeenDisposed", "realspace_resources");
			throw new IllegalStateException(message);
		}
		SceneNative.jni_Refresh(this.getHandle());
	}

	/**
	 * 将场景信息导出为XML字符串
	 * 
	 * @return 返回场景信息XML字符串。
	 */
	public String toXML() {

		if (this.getHandle() == 0) {
			String message = InternalResource.loadString("toXML()", "Handle_ObjectHasBeenDisposed", "realspace_resources");
			throw new IllegalStateException(message);
		}

		// Export needs a bound, live workspace; hasWorkspace checks both the reference and its
		// handle.
		if (!this.hasWorkspace()) {
			String message = InternalResource.loadString("toXML()", "Map_WorkspaceIsEmpty", "realspace_resources");
			throw new IllegalStateException(message);
		}
		String workspacePath = "";
		String server;
		// workspacePath is the parent directory of the workspace's server path when that path
		// exists on disk, otherwise empty; a server of /data/ws/main.file gives /data/ws, which is
		// passed to the native export.
		if (this.getWorkspace() != null) {
			server = this.getWorkspace().getConnectionInfo().getServer();
			File workspaceFile = new File(server);
			if (workspaceFile.exists()) {
				workspacePath = workspaceFile.getParent();
			}
		}

		return SceneNative.jni_ToXML(this.getHandle(), workspacePath);
	}

	/**
	 * 从XML字符串打开场景。
	 * 
	 * @param xml
	 *            场景的XML字符串。
	 * @return 打开指定场景成功返回True，否则返回False。
	 */
	public boolean fromXML(String xml) {
		if (this.getHandle() == 0) {
			String message = InternalResource.loadString("fromXML(String xml)", "Handle_ObjectHasBeenDisposed", "realspace_resources");
			throw new IllegalStateException(message);
		}

		// Unlike toXML this checks the field directly, but with the same rule: no workspace, or a
		// disposed one, throws.
		if (m_workspace == null || com.torrerio.data.InternalHandle.getHandle(m_workspace) == 0) {
			String message = InternalResource.loadString("fromXML(String xml)", "Map_WorkspaceIsEmpty", "realspace_resources");
			throw new IllegalStateException(message);
		}

		boolean bValue = false;
		// Null or blank XML returns false without touching the scene, so the current content stays
		// open.
		if (xml == null || xml.trim().length() == 0) {
			return bValue;
		}
		String workspacePath = "";
		if (this.getWorkspace() != null) {
			String server = this.getWorkspace().getConnectionInfo().getServer();
			File workspaceFile = new File(server);
			if (workspaceFile.exists()) {
				workspacePath = workspaceFile.getParent();
			}
		}
		// Both the workspace directory and the workspace handle go to the native loader.
		long workspaceHandle = 0L;
		if (this.getWorkspace() != null) {
			workspaceHandle = com.torrerio.data.InternalHandle.getHandle(this.getWorkspace());
		}
		bValue = SceneNative.jni_FromXML(this.getHandle(), xml, workspacePath, workspaceHandle);
		if (bValue) {

			// After a successful load the cached wrappers refer to the previous content, so they
			// are dropped and the layer and terrain collections are wrapped again at once, before
			// listeners learn that the scene opened.
			this.clearLocalVariable();
			this.getLayers();
			this.getTerrainLayers();

			this.fireSceneOpened(new SceneOpenedEvent(this, this));
		}
		return bValue;
	}

	/**
	 * 获取相机视角
	 * 
	 * @return 返回相机视角。
	 */
	public double getCameraFOV() {
		if (this.getHandle() == 0) {
			String message = InternalResource.loadString("GetCameraFOV()", "Handle_ObjectHasBeenDisposed", "realspace_resources");
			throw new IllegalStateException(message);
		}

		double fovValue = SceneNative.jni_getCameraFOV(this.getHandle());
		// Native FOV is in radians; 1.0472 is returned as about 60 degrees.
		fovValue *= RADIAN_TO_DEGREE;
		return fovValue;

	}

	/**
	 * 设置相机视角，该值以角度为单位
	 * 
	 * @param value
	 *            要设置的相机视角。
	 */
	public void setCameraFOV(double value) {
		if (this.getHandle() == 0) {
			String message = InternalResource.loadString("SetCameraFOV(double value)", "Handle_ObjectHasBeenDisposed", "realspace_resources");
			throw new IllegalStateException(message);
		}

		// Only angles strictly between 0 and 180 degrees are accepted, and 60 is sent as about
		// 1.0472 radians.
		if (value <= 0 || value >= 180.0) {
			String message = InternalResource.loadString("value", "Scene_CameraFOVOutOfRange", "realspace_resources");
			throw new IllegalArgumentException(message);
		}

		value *= DEGREE_TO_RADIAN;
		SceneNative.jni_setCameraFOV(this.getHandle(), value);

	}

	/**
	 * 获取场景相机允许的最大距离值
	 * 
	 * @return 返回场景相机允许的最大距离值。
	 */
	public double getMaxCameraDistance() {
		if (this.getHandle() == 0) {
			String message = InternalResource.loadString("GetMaxCameraDistance()", "Handle_ObjectHasBeenDisposed", "realspace_resources");
			throw new IllegalStateException(message);
		}

		return SceneNative.jni_getMaxCameraDistance(this.getHandle());
	}

	/**
	 * 设置场景相机可设的最大距离值
	 * 
	 * @param value
	 *            设置场景相机可设的最大距离值。
	 */
	public void setMaxCameraDistance(double value) {
		if (this.getHandle() == 0) {
			String message = InternalResource.loadString("setMaxCameraDistance(double value)", "Handle_ObjectHasBeenDisposed", "realspace_resources");
			throw new IllegalStateException(message);
		}

		// Zero is allowed; only negative distances are refused, and as IllegalStateException
		// rather than IllegalArgumentException.
		if (value < 0.0) {
			String message = InternalResource.loadString("setMaxCameraDistance(double value)", "Scene_MaxCameraDistanceShouldNotBeNegative",
					"realspace_resources");
			throw new IllegalStateException(message);
		}

		SceneNative.jni_setMaxCameraDistance(this.getHandle(), value);
	}

	/**
	 * 获取场景相机允许的最小距离值
	 * @return
	 */
	public double getMinCameraDistance(){
		if (this.getHandle() == 0) {
			String message = InternalResource.loadString("getMinCameraDistance()", "Handle_ObjectHasBeenDisposed", "realspace_resources");
			throw new IllegalStateException(message);
		}

		return SceneNative.jni_getMinCameraDistance(this.getHandle());
	}
	
	/**
	 * 设置场景相机允许的最小距离值
	 * @param value 
	 */
	public void setMinCameraDistance(double value){
		if (this.getHandle() == 0) {
			String message = InternalResource.loadString("setMinCameraDistance(double value)", "Handle_ObjectHasBeenDisposed", "realspace_resources");
			throw new IllegalStateException(message);
		}

		// Same rule as the maximum distance: zero is allowed and negatives throw
		// IllegalStateException.
		if (value < 0.0) {
			String message = InternalResource.loadString("setMaxCameraDistance(double value)", "Scene_MinCameraDistanceShouldNotBeNegative",
					"realspace_resources");
			throw new IllegalStateException(message);
		}

		SceneNative.jni_setMinCameraDistance(this.getHandle(), value);
	}
	
	
	/**
	 * 打开指定名称的场景，该场景必须在绑定的工作空间中存在。
	 * 
	 * @param name
	 *            指定场景名称。
	 * @return 打开指定场景成功返回True，否则返回False。
	 */
	public boolean open(String name) {

		// Checks run in a fixed order: license, scene handle, bound workspace, live workspace,
		// non-blank name, then existence of the name.
		this.verifyLicenseStatus();

		if (this.getHandle() == 0) {
			String message = InternalResource.loadString("open()", "Handle_ObjectHasBeenDisposed", "realspace_resources");
			throw new IllegalStateException(message);
		}

		if (m_workspace == null) {
			String message = InternalResource.loadString("workspace", "Global_ArgumentNull", "realspace_resources");
			throw new IllegalStateException(message);
		}

		if (com.torrerio.data.InternalHandle.getHandle(m_workspace) == 0) {
			String message = InternalResource.loadString("workspace", "Handle_ObjectHasBeenDisposed", "realspace_resources");
			throw new IllegalStateException(message);
		}

		if (name == null || name.trim().length() == 0) {
			String message = InternalResource.loadString("name", "Scene_NameIsInvalid", "realspace_resources");
			throw new IllegalStateException(message);
		}
		// Looks the name up among the workspace's stored scenes; -1 means not found and throws
		// instead of returning false.
		int nSceneIndex = m_workspace.getScenes().indexOf(name);
		if (nSceneIndex == -1) {
			String message = InternalResource.loadString("name", "Scene_SpecifiedNameNotExists", "realspace_resources");
			throw new IllegalStateException(message);
		}
		// Opening is fromXML on the stored scene XML, so the cache reset and the sceneOpened event
		// come from there.
		return this.fromXML(m_workspace.getScenes().getSceneXML(nSceneIndex));
	}

	/**
	 * 打开指定iServer服务上指定名称的场景。
	 * 
	 * @param strServerUrl
	 *            Iserver地址
	 * @param strSceneName
	 *            指定场景名称。
	 * @return 打开指定场景成功返回True，否则返回False。
	 */
	public boolean open(String strServerUrl, String strSceneName) {

		this.verifyLicenseStatus();

		if (this.getHandle() == 0) {
			String message = InternalResource.loadString("open()", "Handle_ObjectHasBeenDisposed", "realspace_resources");
			throw new IllegalStateException(message);
		}

		if (strServerUrl == null || strServerUrl.trim().length() == 0) {
			String message = InternalResource.loadString("strServerUrl", "Scene_NameIsInvalid", "realspace_resources");
			throw new IllegalStateException(message);
		}
		if (strSceneName == null || strSceneName.trim().length() == 0) {
			String message = InternalResource.loadString("strSceneName", "Scene_NameIsInvalid", "realspace_resources");
			throw new IllegalStateException(message);
		}

		boolean result = SceneNative.jni_Open(this.getHandle(), strServerUrl, strSceneName);
		// Opening from a server skips fromXML: only the layer and terrain caches are dropped, the
		// screen and tracking layer wrappers are kept, no sceneOpened event fires, and the caches
		// are dropped whether or not the open succeeded.
		if (this.layers != null) {
			this.layers.clearHandle();
			this.layers = null;
		}
		if (this.terrainLayers != null) {
			this.terrainLayers.clearHandle();
			this.terrainLayers = null;
		}
		return result;

	}

	/**
	 * 关闭Scene
	 */
	public void close() {
		if (this.getHandle() == 0) {
			String message = InternalResource.loadString("close()", "Handle_ObjectHasBeenDisposed", "realspace_resources");
			throw new IllegalStateException(message);
		}
		// The layer collections are emptied through their wrappers, which stay cached, before the
		// native reset.
		if (this.layers != null) {
			this.layers.clear();
		}
		if (this.terrainLayers != null) {
			this.terrainLayers.clear();
		}
		// Reset clears the native scene and the draw mode is applied again afterwards; sceneClosed
		// fires last, once the scene is empty.
		SceneNative.jni_Reset(this.getHandle());
		SceneNative.jni_SetDrawMode(this.getHandle());

		this.fireSceneClosed(new SceneClosedEvent(this, this));

	}

	/**
	 * 设置场景名称。
	 * 
	 * @param name
	 *            场景名称。
	 */
	public void setName(String name) {
		if (this.getHandle() == 0) {
			String message = InternalResource.loadString("setName()", "Handle_ObjectHasBeenDisposed", "realspace_resources");
			throw new IllegalStateException(message);
		}
		// Blank names throw IllegalArgumentException; the name is stored only in the native scene,
		// and getName reads it back from there.
		if (name == null || name.trim().length() == 0) {
			String message = InternalResource.loadString("value", "Global_StringIsNullOrEmpty", "realspace_resources");
			throw new IllegalArgumentException(message);
		}
		SceneNative.jni_setName(this.getHandle(), name);
	}

	/**
	 * 获取场景名称。
	 * 
	 * @return 返回场景名称。
	 */
	public String getName() {
		if (this.getHandle() == 0) {
			String message = InternalResource.loadString("getName()", "Handle_ObjectHasBeenDisposed", "realspace_resources");
			throw new IllegalStateException(message);
		}
		return SceneNative.jni_getName(this.getHandle());
	}

	/**
	 * 三维空间球体绕视点平面中心旋转
	 * 
	 * @param angle
	 *            旋转角度。
	 */
	public void roll(double angle) {
		if (this.getHandle() == 0) {
			String message = InternalResource.loadString("roll(double angle)", "Handle_ObjectHasBeenDisposed", "realspace_resources");
			throw new IllegalStateException(message);
		}

		SceneNative.jni_roll(this.getHandle(), angle);
	}

	/**
	 * 三维空间球体绕指定位置旋转
	 * 
	 * @param pickPixel
	 *            旋转中心点。
	 * @param angle
	 *            旋转角度。
	 */
	public boolean roll(Point2D pickPixel, double angle) {

		if (this.getHandle() == 0) {
			String message = InternalResource.loadString("roll(Point2D center, double angle)", "Handle_ObjectHasBeenDisposed", "realspace_resources");
			throw new IllegalStateException(message);
		}

		// Returns the native result; the pixel is passed as two doubles, so pickPixel must not be
		// null.
		return SceneNative.jni_Roll2(this.getHandle(), pickPixel.getX(), pickPixel.getY(), angle);
	}

	/**
	 * 三维空间相机绕视点旋转
	 * 
	 * @param angle
	 *            旋转角度。
	 */
	public void rollEye(double angle) {
		if (this.getHandle() == 0) {
			String message = InternalResource.loadString("rollEye(double angle)", "Handle_ObjectHasBeenDisposed", "realspace_resources");
			throw new IllegalStateException(message);
		}
		SceneNative.jni_rollEye(this.getHandle(), angle);
	}

	/**
	 * 根据二维地理坐标计算两地之间的球面距离
	 * 
	 * @param start
	 *            起始点地理坐标。
	 * @param end
	 *            终点地理坐标。
	 * @return 两地之间的球面距离。
	 */
	public double computeSphericalDistance(Point2D start, Point2D end) {
		if (this.getHandle() == 0) {
			String message = InternalResource.loadString("computeSphericalDistance(Point2D point1, Point2D point2)", "Handle_ObjectHasBeenDisposed", "realspace_resources");
			throw new IllegalStateException(message);
		}

		double longitude1 = start.getX();
		double longitude2 = end.getX();
		double latitude1 = start.getY();
		double latitude2 = end.getY();

		// Longitudes are reduced modulo 360 and then lifted into [0, 360], so -90 becomes 270 and
		// 725 becomes 5; latitudes only get the modulo 180 and keep their sign, so -200 becomes
		// -20.
		longitude1 %= 360.0;
		longitude2 %= 360.0;
		latitude1 %= 180.0;
		latitude2 %= 180.0;

		while (longitude1 < 0.0) {
			longitude1 += 360.0;
		}
		while (longitude1 > 360.0) {
			longitude1 -= 360.0;
		}
		while (longitude2 < 0.0) {
			longitude2 += 360.0;
		}
		while (longitude2 > 360.0) {
			longitude2 -= 360.0;
		}

		// The distance is computed natively from the adjusted degrees; the scene handle is checked
		// but not passed.
		return SceneNative.jni_ComputeSphericalDistance(longitude1, latitude1, longitude2, latitude2);
	}

	/**
	 * 根据二维地理坐标计算区域的球面面积。
	 * 
	 * @param geoPoints
	 *            待测量区域的地理坐标点集合。
	 * @return 区域面积。
	 */
	public double computeSphericalArea(Point2Ds geoPoints) {
		if (this.getHandle() == 0) {
			String message = InternalResource.loadString("computeSphericalDistance(Point2Ds points)", "Handle_ObjectHasBeenDisposed",
					"realspace_resources");
			throw new IllegalStateException(message);
		}

		// Points are split into parallel longitude and latitude arrays, index i holding point i;
		// an empty point set sends two empty arrays.
		int nCount = geoPoints.getCount();
		double[] longitudeValues = new double[nCount];
		double[] latitudeValues = new double[nCount];

		for (int i = 0; i < nCount; i++) {
			longitudeValues[i] = geoPoints.getItem(i).getX();
			latitudeValues[i] = geoPoints.getItem(i).getY();
		}

		// Like the distance method, the area is computed without the scene handle.
		double doubleValue = SceneNative.jni_ComputeSphericalArea(longitudeValues, latitudeValues);

		return doubleValue;
	}

	/**
	 * 使指定范围可见
	 * 
	 * @param bounds
	 *            需要使之显示的范围。
	 */
	public void ensureVisible(Rectangle2D bounds) {
		if (this.getHandle() == 0) {
			String message = InternalResource.loadString("ensureVisible(Rectangle2D visibleBounds)", "Handle_ObjectHasBeenDisposed",
					"realspace_resources");
			throw new IllegalStateException(message);
		}
		// Bounds go to native code as left, bottom, right, top, the same order the timed overloads
		// below use.
		SceneNative.jni_EnsureVisible(this.getHandle(), bounds.getLeft(), bounds.getBottom(), bounds.getRight(), bounds.getTop());

	}

	/**
	 * 飞行一段时间，使该地理区间可见
	 * 
	 * @param bounds
	 *            想要可见的地理区间。
	 * @param milliseconds
	 *            飞行时间，为0时按1处理，不能为负。
	 */
	public void ensureVisible(Rectangle2D bounds, int milliseconds) {
		if (this.getHandle() == 0) {
			String message = InternalResource.loadString("ensureVisible(Rectangle2D visibleBounds, int milliseconds)", "Handle_ObjectHasBeenDisposed",
					"realspace_resources");
			throw new IllegalStateException(message);
		}

		if (milliseconds < 0) {
			String message = InternalResource.loadString("milliseconds", "Scene_FlyMillisecondsShouldMoreThanZERO", "realspace_resources");
			throw new IndexOutOfBoundsException(message);
		}
		if (milliseconds == 0) {
			milliseconds = 1;
		}

		SceneNative.jni_EnsureVisible2(this.getHandle(), bounds.getLeft(), bounds.getBottom(), bounds.getRight(), bounds.getTop(),
				milliseconds);

	}

	/**
	 * 飞行一段时间，在指定高度上使该地理区间可见
	 * 
	 * @param bounds
	 */
	public void ensureVisible(Rectangle2D bounds, int milliseconds, double altitude) {
		if (this.getHandle() == 0) {
			String message = InternalResource.loadString("ensureVisible(Rectangle2D visibleBounds, int milliseconds)", "Handle_ObjectHasBeenDisposed",
					"realspace_resources");
			throw new IllegalStateException(message);
		}

		if (milliseconds < 0) {
			String message = InternalResource.loadString("milliseconds", "Scene_FlyMillisecondsShouldMoreThanZERO", "realspace_resources");
			throw new IndexOutOfBoundsException(message);
		}
		if (milliseconds == 0) {
			milliseconds = 1;
		}

		// altitude is forwarded unchecked together with the adjusted duration.
		SceneNative.jni_EnsureVisible4(this.getHandle(), bounds.getLeft(), bounds.getBottom(), bounds.getRight(), bounds.getTop(),
				milliseconds, altitude);

	}

	/**
	 * 使指定图层可见
	 * 
	 * @param layer3d
	 */
	public void ensureVisible(Layer3D layer3d) {
		if (this.getHandle() == 0) {
			String message = InternalResource.loadString("ensureVisible(Layer3D layer3d)", "Handle_ObjectHasBeenDisposed", "realspace_resources");
			throw new IllegalStateException(message);
		}
		// A null layer is reported as IndexOutOfBoundsException rather than the exception types
		// used by the other null checks.
		if (layer3d == null) {
			String message = InternalResource.loadString("layer3d", "Global_ArgumentNull", "realspace_resources");
			throw new IndexOutOfBoundsException(message);
		}
		SceneNative.jni_EnsureVisible3(this.getHandle(), com.torrerio.data.InternalHandle.getHandle(layer3d));
	}

	/**
	 * 将三维场景输出成图片并返回BufferedImage类的实例
	 * 
	 * @return 输出三维场景图片的BufferedImage类的实例。
	 */
	public BufferedImage outputSceneToBitmap() {

		// License, scene handle and control are checked in that order; a scene without a live
		// control throws UnsupportedOperationException.
		this.verifyLicenseStatus();

		if (this.getHandle() == 0) {
			String message = InternalResource.loadString("outputMapToBitmap", "Handle_ObjectHasBeenDisposed", "realspace_resources");
			throw new IllegalStateException(message);
		}

		if (this.sceneControl == null || InternalSceneControl.getHandle(this.sceneControl) == 0) {
			String message = InternalResource.loadString("outputMapToBitmap", "Scene_RenderEnvironmentInvalid", "realspace_resources");
			throw new UnsupportedOperationException(message);
		}

		int[] size = new int[2];

		// Native code writes the image width and height into size and returns a memory handle,
		// which the next native call copies into the internal buffer image.
		long memoryHandle = SceneNative.jni_GetImageBounds(this.getHandle(), size);
		int width = size[0];
		int height = size[1];
		InternalBufferImage bufferImage = new InternalBufferImage(width, height);

		SceneNative.jni_OutputSceneToBitmap(com.torrerio.data.InternalHandleDisposable.getHandle(bufferImage), memoryHandle);
		// The pixels are drawn into a new 3-byte BGR image that holds its own raster, so the
		// internal buffer can be disposed before returning.
		BufferedImage bitmap = new BufferedImage(width, height, BufferedImage.TYPE_3BYTE_BGR);
		Graphics g = bitmap.getGraphics();

		g.drawImage(bufferImage.getMemoryImage(), 0, 0, null);
		bufferImage.dispose();

		return bitmap;
	}

	/**
	 * Builds a flown event carrying the camera read at the moment of the call and delivers it to
	 * this scene's flown listeners; a null scene is ignored.
	 */
	static void flownCallBack(Scene scene) {
		if (scene != null) {
			scene.fireFlown(new FlownEvent(scene, scene.getCamera()));
		}

	}

	/**
	 * Add FlownListener to the listener list
	 * 
	 * @param x
	 * :FlownListener
	 */
	public synchronized void addFlownListener(FlownListener x) {
		// Each listener is stored once: adding an instance already present, by equals, is ignored,
		// and removing an absent one does nothing.
		if (m_flownListeners == null) {
			m_flownListeners = new Vector();
		}
		if (!m_flownListeners.contains(x)) {
			m_flownListeners.add(x);
		}
	}

	/**
	 * Remove FlownListener from the listener list
	 * 
	 * @param x
	 * :FlownListener
	 */
	public synchronized void removeFlownListener(FlownListener x) {
		if ((m_flownListeners != null) && m_flownListeners.contains(x)) {
			m_flownListeners.remove(x);
		}
	}

	/**
	 * fire Flown
	 * 
	 * @param e
	 * :FlownEvent
	 */
	protected void fireFlown(FlownEvent e) {
		if (m_flownListeners != null) {
			Vector listeners = m_flownListeners;
			// Listeners are called in registration order on the caller's thread, with the count
			// read once before the loop.
			int count = listeners.size();
			for (int i = 0; i < count; i++) {
				((FlownListener) listeners.elementAt(i)).flown(e);
			}
		}
	}

	/**
	 * Add SceneOpenedListener to the listener list
	 * 
	 * @param x
	 * :SceneOpenedListener
	 */
	public synchronized void addSceneOpenedListener(SceneOpenedListener x) {
		if (m_sceneOpenedListeners == null) {
			m_sceneOpenedListeners = new Vector();
		}
		// Same once-only registration as the flown listeners.
		if (!m_sceneOpenedListeners.contains(x)) {
			m_sceneOpenedListeners.add(x);
		}
	}

	/**
	 * Remove SceneOpenedListener from the listener list
	 * 
	 * @param x
	 * :SceneOpenedListener
	 */
	public synchronized void removeSceneOpenedListener(SceneOpenedListener x) {
		if ((m_sceneOpenedListeners != null) && m_sceneOpenedListeners.contains(x)) {
			m_sceneOpenedListeners.remove(x);
		}
	}

	/**
	 * fire SceneOpened
	 * 
	 * @param e
	 * :SceneOpenedEvent
	 */
	protected void fireSceneOpened(SceneOpenedEvent e) {
		// Fired by fromXML after a successful load, and so also by open(String) and by
		// setWorkspace when it reopens a scene.
		if (m_sceneOpenedListeners != null) {
			Vector listeners = m_sceneOpenedListeners;
			int count = listeners.size();
			for (int i = 0; i < count; i++) {
				((SceneOpenedListener) listeners.elementAt(i)).sceneOpened(e);
			}
		}
	}

	/**
	 * Add SceneClosedListener to the listener list
	 * 
	 * @param x
	 * :SceneClosedListener
	 */
	public synchronized void addSceneClosedListener(SceneClosedListener x) {
		if (m_sceneClosedListeners == null) {
			m_sceneClosedListeners = new Vector();
		}
		// Same once-only registration as the opened listeners.
		if (!m_sceneClosedListeners.contains(x)) {
			m_sceneClosedListeners.add(x);
		}
	}

	/**
	 * Remove SceneClosedListener from the listener list
	 * 
	 * @param x
	 * :SceneClosedListener
	 */
	public synchronized void removeSceneClosedListener(SceneClosedListener x) {
		if ((m_sceneClosedListeners != null) && m_sceneClosedListeners.contains(x)) {
			m_sceneClosedListeners.remove(x);
		}
	}

	/**
	 * fire SceneClosed
	 * 
	 * @param e
	 * :SceneClosedEvent
	 */
	protected void fireSceneClosed(SceneClosedEvent e) {
		// Fired by close, which setWorkspace also calls, so rebinding a workspace produces a close
		// event before any open event.
		if (m_sceneClosedListeners != null) {
			Vector listeners = m_sceneClosedListeners;
			int count = listeners.size();
			for (int i = 0; i < count; i++) {
				((SceneClosedListener) listeners.elementAt(i)).sceneClosed(e);
			}
		}
	}

	/**
	 * True only when a workspace is bound and its wrapper still has a native handle.
	 */
	private boolean hasWorkspace() {
		boolean bValue = true;
		if (m_workspace == null) {
			bValue = false;
		} else if (com.torrerio.data.InternalHandle.getHandle(m_workspace) == 0) {
			bValue = false;
		}
		return bValue;
	}

	/**
	 * Package-level access to the license verified at construction; null after dispose.
	 */
	License getLicense() {
		return this.license;
	}

	/**
	 * Re-verifies the stored license and turns any non-zero code into IllegalStateException
	 * carrying the license error text; the fly, open and bitmap methods call it before their
	 * handle checks.
	 */
	private void verifyLicenseStatus() {

		int verifyResult = this.license.verify();
		if (verifyResult != 0) {

			String errorMessage = License.getErrorMessage(verifyResult);
			throw new IllegalStateException(errorMessage);
		}
	}

	/**
	 * Static form of the instance clearHandle: detaches the scene without deleting its native
	 * object.
	 */
	protected static void clearHandle(Scene scene) {
		scene.clearHandle();
	}

	/**
	 * Factory for control-owned scenes; the result keeps the control and timer and cannot be
	 * disposed through dispose.
	 */
	protected static Scene createInstance(long handle, SceneControl sceneControl, Timer timer) {
		return new Scene(handle, sceneControl, timer);
	}

	/**
	 * 包装 Android 场景控件（{@link com.torrerio.realspace.SceneControl}）的场景，与桌面控件的场景一样先验证许可。
	 */
	protected static Scene createInstance(long handle, com.torrerio.realspace.SceneControl sceneControl) {
		return new Scene(handle, sceneControl);
	}

	/**
	 * Drops the handle-backed wrappers for the screen layer, tracking layer, modeling objects and
	 * both layer collections, clearing each wrapper's handle before dropping the reference; effect
	 * wrappers such as sky or ocean are left cached.
	 */
	protected void clearLocalVariable() {
		if (this.screenLayer != null) {
			this.screenLayer.clearHandle();
			this.screenLayer = null;
		}

		if (this.trackingLayer != null) {
			this.trackingLayer.clearHandle();
			this.trackingLayer = null;
		}
		
		if (this.modelingObjects != null) {
			this.modelingObjects.clearHandle();
			this.modelingObjects = null;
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

	/**
	 * Detaches without deleting the native scene: clears the cached wrappers, forgets control,
	 * workspace and timer, and sets the handle to 0 so every guarded method throws afterwards.
	 */
	protected void clearHandle() {

		this.clearLocalVariable();

		this.sceneControl = null;
		this.m_workspace = null;
		this.timer = null;
		this.setHandle(0L);
	}

	/**
	 * Asks native code for the bounds addressed by level, column and row and builds a Rectangle2D
	 * from the four returned values in order.
	 */
	public static Rectangle2D toBounds(int level, int column, int row) {

		Rectangle2D bounds = new Rectangle2D();

		double[] boundsPara = new double[4];
		SceneNative.jni_toBounds(level, column, row, boundsPara);

		bounds = new Rectangle2D(boundsPara[0], boundsPara[1], boundsPara[2], boundsPara[3]);

		return bounds;
	}

	/**
	 * Sends the rectangle as left, bottom, right, top plus the level and builds a new Rectangle2D
	 * from the four values returned; the input rectangle is only read.
	 */
	public static Rectangle2D ceilBounds(Rectangle2D rect, int level) {
		Rectangle2D bounds = new Rectangle2D();

		double[] boundsPara = new double[4];

		SceneNative.jni_ceilBounds(rect.getLeft(), rect.getBottom(), rect.getRight(), rect.getTop(), level, boundsPara);

		bounds = new Rectangle2D(boundsPara[0], boundsPara[1], boundsPara[2], boundsPara[3]);

		return bounds;
	}

	/**
	 * Another static route to clearHandle(Scene), with the same effect.
	 */
	protected static void InternalClearHandle(Scene scene) {
		clearHandle(scene);
	}

	/**
	 * 获取场景当前是否启用立体显示。
	 * 
	 * @return boolean，返回当前是否启用立体显示。
	 */
	public boolean isStereoEnabled() {
		if (this.getHandle() == 0) {
			String message = InternalResource.loadString("isStereoEnable()", "Handle_ObjectHasBeenDisposed", "realspace_resources");
			throw new IllegalStateException(message);
		}
		boolean isStereoEnable = SceneNative.jni_IsStereoEnable(this.getHandle());
		return isStereoEnable;
	}

	/**
	 * 设置场景是否启用立体显示。
	 * 
	 * @param value
	 *            是否启用立体显示。
	 */
	public void setStereoEnabled(boolean value) {
		if (this.getHandle() == 0) {
			String message = InternalResource.loadString("setStereoEnable(boolean value)", "Handle_ObjectHasBeenDisposed", "realspace_resources");
			throw new IllegalStateException(message);
		}
		SceneNative.jni_SetStereoEnable(this.getHandle(), value);

	}

	/**
	 * 获取场景当前的立体显示模式。
	 * 
	 * @return StereoMode，返回当前的立体显示模式。
	 */
	public StereoMode getStereoMode() {
		if (this.getHandle() == 0) {
			String message = InternalResource.loadString("getStereoMode()", "Handle_ObjectHasBeenDisposed", "realspace_resources");
			throw new IllegalStateException(message);
		}
		int lValue = SceneNative.jni_GetStereoMode(this.getHandle());
		StereoMode sStereoMode = (StereoMode) com.torrerio.data.Enum.parse(StereoMode.class, lValue);
		return sStereoMode;
	}

	/**
	 * 设置场景的立体显示模式。
	 * 
	 * @param value
	 *            设置StereoMode，当前的立体显示模式。
	 */
	public void setStereoMode(StereoMode value) {
		if (this.getHandle() == 0) {
			String message = InternalResource.loadString("setStereoMode()", "Handle_ObjectHasBeenDisposed", "realspace_resources");
			throw new IllegalStateException(message);
		}
		// value must not be null; its value() code is sent to native code directly.
		SceneNative.jni_SetStereoMode(this.getHandle(), value.value());

	}

	/**
	 * 获取立体显示模式下左右眼的间距。
	 * 
	 * @return double，返回当前左右眼的间距。
	 */
	public double getStereoEyeSeparation() {
		if (this.getHandle() == 0) {
			String message = InternalResource.loadString("getCameraSeparation()", "Handle_ObjectHasBeenDisposed", "realspace_resources");
			throw new IllegalStateException(message);
		}
		return SceneNative.jni_GetCameraSeparation(this.getHandle());
	}

	/**
	 * 设置立体显示模式下左右眼的间距。
	 * 
	 * @param value
	 *            设置当前左右眼的间距。
	 */
	public void setStereoEyeSeparation(double value) {
		if (this.getHandle() == 0) {
			String message = InternalResource.loadString("setCameraSeparation(double value)", "Handle_ObjectHasBeenDisposed", "realspace_resources");
			throw new IllegalStateException(message);
		}
		SceneNative.jni_SetCameraSeparation(this.getHandle(), value);

	}

	/**
	 * 获取立体显示模式下左右眼的角度。
	 * 
	 * @return double，返回当前左右眼的角度。
	 */
	public double getStereoEyeAngle() {
		if (this.getHandle() == 0) {
			String message = InternalResource.loadString("getCameraAngle()", "Handle_ObjectHasBeenDisposed", "realspace_resources");
			throw new IllegalStateException(message);
		}
		return SceneNative.jni_GetCameraAngle(this.getHandle());
	}

	/**
	 * 设置立体显示模式下左右眼的角度。
	 * 
	 * @param value
	 *            设置当前左右眼的角度。
	 */
	public void setStereoEyeAngle(double value) {
		if (this.getHandle() == 0) {
			String message = InternalResource.loadString("setCameraSeparation(double value)", "Handle_ObjectHasBeenDisposed", "realspace_resources");
			throw new IllegalStateException(message);
		}
		SceneNative.jni_SetCameraAngle(this.getHandle(), value);

	}

	/**
	 * 设置立体视差模式。
	 * 
	 * @param value
	 *            设置ParallaxMode，立体视差显示模式
	 */
	public void setParallaxMode(ParallaxMode value) {
		if (this.getHandle() == 0) {
			String message = InternalResource.loadString("setParallaxMode()", "Handle_ObjectHasBeenDisposed", "realspace_resources");
			throw new IllegalStateException(message);
		}
		SceneNative.jni_SetParallaxMode(this.getHandle(), value.value());

	}

	/**
	 * 获取立体视差模式。
	 * 
	 * @return ParallaxMode，返回立体视差显示模式。
	 */
	public ParallaxMode getParallaxMode() {
		if (this.getHandle() == 0) {
			String message = InternalResource.loadString("getParallaxMode()", "Handle_ObjectHasBeenDisposed", "realspace_resources");
			throw new IllegalStateException(message);
		}
		int lValue = SceneNative.jni_GetParallaxMode(this.getHandle());
		ParallaxMode pmParallacMode = (ParallaxMode) com.torrerio.data.Enum.parse(ParallaxMode.class, lValue);

		return pmParallacMode;
	}

	/**
	 * 获取场景是否全屏显示。
	 * 
	 * @return boolean，返回当前场景是否全屏显示。
	 * 
	 * @deprecated 此接口已弃用。
	 */
	@Deprecated
	public boolean isFullScreen() {
		if (this.getHandle() == 0) {
			String message = InternalResource.loadString("isFullScreen()", "Handle_ObjectHasBeenDisposed", "realspace_resources");
			throw new IllegalStateException(message);
		}
		return SceneNative.jni_IsFullScreen(this.getHandle());
	}

	/**
	 * 设置当前场景是否全屏显示。
	 * 
	 * @param value 是否全屏显示。
	 * 
	 * @deprecated 此接口已弃用。
	 */
	@Deprecated
	public void setFullScreen(boolean value) {
		if (this.getHandle() == 0) {
			String message = InternalResource.loadString("setFullScreen(boolean value)", "Handle_ObjectHasBeenDisposed", "realspace_resources");
			throw new IllegalStateException(message);
		}
		SceneNative.jni_SetFullScreen(this.getHandle(), value);

	}

	/**
	 * 判断进行立体显示输出时，指定的立体显示模式是否可用。
	 * 
	 * @param mode
	 *            立体显示模式。<p>
	 *            注意：QUAD_BUFFER 模式下，若当前的显卡不支持则返回 False；
	 */
	public boolean isStereoModeSupported(StereoMode mode) {
		if (this.getHandle() == 0) {
			String message = InternalResource.loadString("isActiveStereoSupported()", "Handle_ObjectHasBeenDisposed", "realspace_resources");
			throw new IllegalStateException(message);
		}
		// Every mode other than QUAD_BUFFER is reported as supported without asking native code;
		// only QUAD_BUFFER depends on the native query.
		boolean bValue = true;
		if (mode == StereoMode.ANAGLYPHIC || mode == StereoMode.HORIZONTAL_SPLIT || mode == StereoMode.VERTICAL_SPLIT) {
			bValue = true;
		}
		if (mode == StereoMode.QUAD_BUFFER) {
			bValue = SceneNative.jni_IsActiveStereoSupported(this.getHandle());

		}
		return bValue;
	}

	/**
	 * 设置iServer缓存目录。
	 * 
	 * @param value 缓存目录
	 */
	public void setIServerCacheDirectory(String value) {
		if (this.getHandle() == 0) {
			String message = InternalResource.loadString("setIServerCacheDirectory()", "Handle_ObjectHasBeenDisposed", "realspace_resources");
			throw new IllegalStateException(message);
		}

		SceneNative.jni_SetIServerCacheDirectory(this.getHandle(), value);

	}

	/**
	 * Reads the cache directory back from the native scene, as stored by the setter above.
	 */
	public String getIServerCacheDirectory() {
		if (this.getHandle() == 0) {
			String message = InternalResource.loadString("getIServerCacheDirectory()", "Handle_ObjectHasBeenDisposed", "realspace_resources");
			throw new IllegalStateException(message);
		}
		return SceneNative.jni_GetIServerCacheDirectory(this.getHandle());

	}

	/**
	 * 设置相机锁定目标。
	 * 
	 * @param value
	 *            相机锁定的模型对象 <p>
	 *            注意：若设置为null时则解锁相机。
	 */
	public void setAutoLockTarget(GeoModel value) {

		if (this.getHandle() == 0) {
			String message = InternalResource.loadString("setAutoLockTarget(GeoModel value)", "Handle_ObjectHasBeenDisposed", "realspace_resources");
			throw new IllegalStateException(message);
		}
		// Null unlocks by sending handle 0; otherwise the model's native handle is sent.
		if (value != null) {
			SceneNative.jni_SetAutoLockTarget(this.getHandle(), com.torrerio.data.InternalHandle.getHandle(value));
		} else {
			SceneNative.jni_SetAutoLockTarget(this.getHandle(), 0L);
		}

	}

	/**
	 * 设置锁定相机时相机与模型的偏移量。
	 * 
	 * @param value
	 *            相机锁定的偏移量
	 */
	public void setAutoLockOffset(Point3D value) {
		if (this.getHandle() == 0) {
			String message = InternalResource.loadString("setAutoLockOffset(Point3D value)", "Handle_ObjectHasBeenDisposed", "realspace_resources");
			throw new IllegalStateException(message);
		}

		// The offset is sent as x, y, z without unit conversion, and getAutoLockOffset reads the
		// same three values back.
		SceneNative.jni_SetAutoLockOffset(this.getHandle(), value.getX(), value.getY(), value.getZ());

	}

	/**
	 * 当锁定相机时，相机与模型的偏移量。
	 * 
	 * @return 相机锁定的偏移量。
	 */
	public Point3D getAutoLockOffset() {
		if (this.getHandle() == 0) {
			String message = InternalResource.loadString("getAutoLockOffset()", "Handle_ObjectHasBeenDisposed", "realspace_resources");
			throw new IllegalStateException(message);
		}
		double[] offset = new double[3];

		SceneNative.jni_GetAutoLockOffset(this.getHandle(), offset);
		Point3D point3d = new Point3D(offset[0], offset[1], offset[2]);
		return point3d;
	}

	/**
	 * 获取当前环境的第一人称相机对象
	 * 
	 * @return
	 */
	public Camera getFirstPersonCamera() {
		if (this.getHandle() == 0) {
			String message = InternalResource.loadString("getFirstPersonCamera()", "Handle_ObjectHasBeenDisposed", "realspace_resources");
			throw new IllegalStateException(message);
		}

		// Six values in the same order as the first six of getCamera, but used as they come: no
		// radian conversion, no angle wrapping and no flat-scene altitude step.
		double[] camera = new double[6];
		long lValue = SceneNative.jni_GetFirstPersonCamera(this.getHandle(), camera);

		Camera result = null;

		if (lValue != 0) {
			result = new Camera(camera[0], camera[1], camera[2], (AltitudeMode) InternalEnum.parse(
					AltitudeMode.class, (int) camera[3]), camera[4], camera[5]);

		}
		return result;
	}

	/**
	 * 停止相机的惯性运动（如在飞到新的位置之前）。
	 */
	public void stopCameraInteria() {
		if (this.getHandle() == 0) {
			String message = InternalResource.loadString("stopCameraInteria()", "Handle_ObjectHasBeenDisposed",
					"realspace_resources");
			throw new IllegalStateException(message);
		}
		SceneNative.jni_StopCameraInteria(this.getHandle());
	}

	/**
	 * 设置当前环境的第一人称相机对象
	 * 
	 * @param camera
	 */
	public void setFirstPersonCamera(Camera camera) {
		if (this.getHandle() == 0) {
			String message = InternalResource.loadString("setFirstPersonCamera(Camera camera)", "Handle_ObjectHasBeenDisposed",
					"realspace_resources");
			throw new IllegalStateException(message);
		}

		if (camera == null) {
			String message = InternalResource.loadString("camera", "Global_ArgumentNull", "realspace_resources");
			throw new java.lang.NullPointerException(message);
		}
		// The camera's values go to native code unchanged, matching getFirstPersonCamera and
		// unlike setCamera.
		SceneNative.jni_SetFirstPersonCameraValue(this.getHandle(), camera.getLongitude(), camera.getLatitude(),
				camera.getAltitude(), InternalEnum.getUGCValue(camera.getAltitudeMode()), camera.getHeading(),
				camera.getTilt());
	}

	/**
	 * 获取当前视点是否为第一人称视点
	 * 
	 * @return 返回当前视点是否为第一人称视点
	 */
	public boolean isFirstPersonView() {
		if (this.getHandle() == 0) {
			String message = InternalResource.loadString("isFirstPersonView()", "Handle_ObjectHasBeenDisposed", "realspace_resources");
			throw new IllegalStateException(message);
		}
		return SceneNative.jni_GetIsFirstPersonView(this.getHandle());
	}

	/**
	 * 设置是否为第一人称视角
	 * 
	 * @param value
	 */
	public void setFirstPersonView(boolean value) {
		if (this.getHandle() == 0) {
			String message = InternalResource.loadString("setFirstPersonView(boolean value)", "Handle_ObjectHasBeenDisposed",
					"realspace_resources");
			throw new IllegalStateException(message);
		}
		SceneNative.jni_SetIsFirstPersonView(this.getHandle(), value);
	}

	/**
	 * 获取管理Scene中飞行相关的对象
	 * 
	 * @return
	 */
	public FlyManager getFlyManager() {
		if (this.getHandle() == 0) {
			String message = InternalResource.loadString("setFirstPersonCamera(Camera camera)", "Handle_ObjectHasBeenDisposed",
					"realspace_resources");
			throw new IllegalStateException(message);
		}
		// Created once and linked to this scene through setScene before being handed out.
		if(this.flyManager == null){
			this.flyManager = new FlyManager();
			this.flyManager.setScene(this);
		}
		return this.flyManager;
	}
	
	/**
	 * 获取阴影可见距离
	 * @deprecated 此接口已弃用。
	 * @return
	 */
	@Deprecated
	public double getShadowVisibleDistance(){
		if (this.getHandle() == 0) {
			String message = InternalResource.loadString("getShadowVisibleDistance", "Handle_ObjectHasBeenDisposed",
					"realspace_resources");
			throw new IllegalStateException(message);
		}
		return SceneNative.jni_GetShadowVisibleDistance( this.getHandle());
	}
	
	/**
	 * 设置阴影可见距离
	 * @deprecated 此接口已弃用。
	 * @param value
	 */
	@Deprecated
	public void setShadowVisibleDistance(double value){
		if (this.getHandle() == 0) {
			String message = InternalResource.loadString("setShadowVisibleDistance", "Handle_ObjectHasBeenDisposed",
					"realspace_resources");
			throw new IllegalStateException(message);
		}
		 SceneNative.jni_SetShadowVisibleDistance( this.getHandle() , value );
	}
	
	
	/**
	 * 获取场景模式
	 * @return
	 */
	public SceneType getSceneType(){
		if (this.getHandle() == 0) {
			String message = InternalResource.loadString("getSceneType", "Handle_ObjectHasBeenDisposed",
					"realspace_resources");
			throw new IllegalStateException(message);
		}
		
		// Read from native code on every call; the camera, LookAt and pixel methods call it to
		// choose their unit conversions, so changing the scene type changes how their values are
		// read and written.
		int sceneType = SceneNative.jni_GetSceneType(this.getHandle());
		return (SceneType) InternalEnum.parse(SceneType.class, sceneType);
	}
	
	/**
	 * 设置场景模式
	 * @param value
	 */
	public void setSceneType( SceneType  value ){
		if (this.getHandle() == 0) {
			String message = InternalResource.loadString("Scene", "Handle_ObjectHasBeenDisposed",
					"realspace_resources");
			throw new IllegalStateException(message);
		}
		SceneNative.jni_SetSceneType( this.getHandle()  , value.value() );
	}
	
	/**
	 * 坐标系转换
	 * @param point
	 * @return
	 */
	public static Point3D sphericalToCartesian( Point3D point ){
		// Static conversions send the three coordinates to native code and wrap the returned
		// triple in a new Point3D; no scene handle is involved.
		double[] temp = SceneNative.jni_SphericalToCartesian( point.getX() , point.getY() , point.getZ() );
		Point3D tempPoint = new Point3D( temp[0] , temp[1] , temp[2] );
		return tempPoint;
	}
	public static Point3D sphericalToPseudoCartesian( Point3D point ){
		double[] temp = SceneNative.jni_SphericalToPseudoCartesian( point.getX() , point.getY() , point.getZ() );
		Point3D tempPoint = new Point3D( temp[0] , temp[1] , temp[2] );
		return tempPoint;
	}
	public static Point3D pseudoCartesianToSpherical( Point3D point ){
		double[] temp = SceneNative.jni_PseudoCartesianToSpherical( point.getX() , point.getY() , point.getZ() );
		Point3D tempPoint = new Point3D( temp[0] , temp[1] , temp[2] );
		return tempPoint;
	}
	
	/**
	 * 设置多窗口显示效果。
	 *
	 * @param mode 
	 */
	public void setMultiViewportMode( MultiViewportMode mode ){
		if( this.getHandle() == 0 ) {
			String message = InternalResource.loadString(
					"setMultiViewportMode", "Handle_ObjectHasBeenDisposed",
					"realspace_resources");
			throw new IllegalStateException(message);
		}

		int value = InternalEnum.getUGCValue( mode ) ;
		SceneNative.jni_SetMultiViewportMode( this.getHandle() , value );
	}
	
	/**
	 * 获取多窗口显示效果
	 *
	 * @return 多窗口显示模式
	 */
	public MultiViewportMode getMultiViewportMode(){
		if( this.getHandle() == 0 ) {
			String message = InternalResource.loadString(
					"getMultiViewportMode", "Handle_ObjectHasBeenDisposed",
					"realspace_resources");
			throw new IllegalStateException(message);
		}
		
		int enumValue = SceneNative.jni_GetMultiViewportMode( this.getHandle() ) ;
		// Parsed with parseUGCValue because the native value is the code that getUGCValue produces
		// in the setter.
		return (MultiViewportMode)InternalEnum.parseUGCValue(MultiViewportMode.class, enumValue) ;
	}
	
	/**
	 * 飞行到三维空间中的指定 LookAt
	 * 
	 * @param lookAt
	 *            要飞到的 LookAt 对象。
	 */
	public void fly(LookAt lookAt) {

		this.verifyLicenseStatus();
		if (this.getHandle() == 0) {
			String message = InternalResource.loadString("flyTo(LookAt lookAt)", "Handle_ObjectHasBeenDisposed",
					"realspace_resources");
			throw new IllegalStateException(message);
		}

		if (lookAt == null) {
			String message = InternalResource.loadString("lookAt", "Global_ArgumentNull", "realspace_resources");
			throw new IllegalArgumentException(message);
		}
		
		// For LookAt, non-flat scenes convert longitude, latitude, heading and tilt to radians
		// while flat scenes send all four unchanged; altitude and range are never converted.
		double temp = 1.0;
		if(this.getSceneType() != SceneType.NONEARTHFLAT ){
			temp = DEGREE_TO_RADIAN ;
		}
		
		SceneNative.jni_FlyToLookAt(this.getHandle(), lookAt.getLongitude() * temp,
				lookAt.getLatitude() * temp, lookAt.getAltitude(), 
				InternalEnum.getUGCValue(lookAt.getAltitudeMode()), lookAt.getHeading() * temp,
				lookAt.getTilt() * temp, lookAt.getRange() );
	}

	/**
	 * Timed LookAt flight with the same unit rules as fly(LookAt); the duration is passed along in
	 * milliseconds.
	 */
	public void fly(LookAt lookAt, int millisecond) {
		this.verifyLicenseStatus();

		if (this.getHandle() == 0) {
			String message = InternalResource.loadString("flyTo(LookAt lookAt)", "Handle_ObjectHasBeenDisposed",
					"realspace_resources");
			throw new IllegalStateException(message);
		}
		if (lookAt == null) {
			String message = InternalResource.loadString("lookAt", "Global_ArgumentNull", "realspace_resources");
			throw new IllegalArgumentException(message);
		}
		
		
		double temp = 1.0;
		if(this.getSceneType() != SceneType.NONEARTHFLAT ){
			temp = DEGREE_TO_RADIAN ;
		}
		
		SceneNative.jni_FlyToLookAtByMilliseconds(this.getHandle(), lookAt.getLongitude()* temp,
				lookAt.getLatitude()* temp, lookAt.getAltitude(),
				InternalEnum.getUGCValue(lookAt.getAltitudeMode()), lookAt.getHeading()* temp,
				lookAt.getTilt()* temp, lookAt.getRange(), millisecond);

	}

	/**
	 * 获取当前场景的 LookAt
	 *
	 * @return lookAt
	 */
	public LookAt getLookAt(){
		if (this.getHandle() == 0) {
			String message = InternalResource.loadString("getLookAt()", "Handle_ObjectHasBeenDisposed", "realspace_resources");
			throw new IllegalStateException(message);
		}
		// Seven values: longitude, latitude, altitude, altitude mode code, heading, tilt and
		// range.
		double[] lookAt = new double[7];
		long lValue = SceneNative.jni_GetLookAt(this.getHandle(), lookAt);

		LookAt result = null;
		double temp = 1.0;
		if(this.getSceneType() != SceneType.NONEARTHFLAT ){
			temp = RADIAN_TO_DEGREE ;
		}
		
		// A zero native return yields null; otherwise the four angular fields are converted back
		// to degrees under the same scene-type rule as fly(LookAt).
		if (lValue != 0) {
			result = new LookAt(lookAt[0]*temp, lookAt[1]*temp, lookAt[2], (AltitudeMode) InternalEnum.parse(
					AltitudeMode.class, (int) lookAt[3]), lookAt[4]*temp, lookAt[5]*temp, lookAt[6]);

		}
		return result;
	}
	
	/**
	 * 设置 LookAt
	 * 
	 * @param LookAt对象
	 * 
	 */
	public void setLookAt(LookAt lookAt){
		
		if (this.getHandle() == 0) {
			String message = InternalResource.loadString("setCamera(camera)", "Handle_ObjectHasBeenDisposed", "realspace_resources");
			throw new IllegalStateException(message);
		}
		if (lookAt == null) {
			String message = InternalResource.loadString("lookAt", "Global_ArgumentNull", "realspace_resources");
			throw new NullPointerException(message);
		}
		
		// Mirrors getLookAt: the same four fields use the degree factor, and altitude and range
		// are sent unchanged.
		double temp = 1.0;
		if(this.getSceneType() != SceneType.NONEARTHFLAT ){
			temp = DEGREE_TO_RADIAN ;
		}
		
		SceneNative.jni_SetLookAtValue(this.getHandle(), lookAt.getLongitude()* temp,
				lookAt.getLatitude()* temp, lookAt.getAltitude(),
				InternalEnum.getUGCValue(lookAt.getAltitudeMode()), lookAt.getHeading()* temp,
				lookAt.getTilt()* temp, lookAt.getRange());

	}
	
	/**
	 * 添加分割线
	 * @param name
	 * @return
	 */
	public Splitter addSplitter( String name ) {
		if( this.getHandle() == 0 ) {
			String message = InternalResource.loadString(
					"addSplitter()", "Handle_ObjectHasBeenDisposed",
					"realspace_resources");
			throw new IllegalStateException(message);
		}

		// The splitter is kept in a name-keyed map; adding an existing name replaces the map
		// entry, so getSplitter then returns only the newer object.
		Splitter sp = new Splitter( this , name );
		splitters.put(name, sp);
		return sp;
	}
	
	/**
	 * 获取分割线对象
	 * @param name 分割线对象名称
	 * @return
	 */
	public Splitter getSplitter( String name ) {
		Splitter getSplitter = null;
		// Looks only in the local map, with no handle check and no native lookup; unknown names
		// give null.
		if( splitters.containsKey(name)) {
			getSplitter = splitters.get(name);
		}
		return getSplitter;
	}

	/**
	 * 移除分割线对象
	 * @param name 分割线对象名称
	 * @return
	 */
	public boolean removeSplitter( String name ) {
		boolean removeSplitter = false;
		if( this.getHandle() == 0 ) {
			String message = InternalResource.loadString(
					"removeSplitter()", "Handle_ObjectHasBeenDisposed",
					"realspace_resources");
			throw new IllegalStateException(message);
		}
		// Native removal is attempted only for names in the map, and the map entry is dropped
		// whatever native code returns; unknown names return false.
		if( splitters.containsKey(name)) {
			removeSplitter= SceneNative.jni_RemoveSplitter( this.getHandle() , name );
			splitters.remove(name);
		}
		return removeSplitter;
	}

	/**
	 * 获取当前分割线的数量
	 *
	 * @return
	 */
	public int getSplitterCount(){
		int SplitterCount = -1 ;
		if( this.getHandle() == 0 ) {
			String message = InternalResource.loadString(
					"getSplitterCount()", "Handle_ObjectHasBeenDisposed",
					"realspace_resources");
			throw new IllegalStateException(message);
		}
		// The count comes from native code rather than from the local map.
		SplitterCount = SceneNative.jni_GetSplitterCount( this.getHandle() );
		return SplitterCount;
	}
	
	/**
	 * 添加滑块对象
	 * @param name
	 * @return
	 */
	public Slider addSlider( String name ) {
		
		if( this.getHandle() == 0 ) {
			String message = InternalResource.loadString(
					"addSlider()", "Handle_ObjectHasBeenDisposed",
					"realspace_resources");
			throw new IllegalStateException(message);
		}
		
		// Same name-keyed bookkeeping as splitters: a repeated name replaces the map entry.
		Slider sl = new Slider( this , name );
		sliders.put(name, sl);
		return sl;
	}

	/**
	 * 获取滑块对象
	 * @param name
	 * @return
	 */
	public Slider getSlider( String name ) {
		
		Slider getSlider = null ;
		if( sliders.containsKey(name)) {
			getSlider = sliders.get(name);
		}
		return getSlider;
	}
	
	/**
	 * 移除滑块对象
	 * @param name
	 * @return
	 */
	public boolean removeSlider( String name ) {
		boolean removeSlider = false;
		if( this.getHandle() == 0 ) {
			String message = InternalResource.loadString(
					"removeSlider()", "Handle_ObjectHasBeenDisposed",
					"realspace_resources");
			throw new IllegalStateException(message);
		}
		// Same removal rule as splitters: only known names reach native code, and the map entry
		// goes regardless of its result.
		if( sliders.containsKey(name)) {
			removeSlider= SceneNative.jni_RemoveSlider( this.getHandle() , name );
			sliders.remove(name);
		}
		return removeSlider;
	}
	
	/**
	 * 获取当前滑块的数量
	 * @return
	 */
	public int getSliderCount(){
		int sliderCount = -1 ;
		if( this.getHandle() == 0 ) {
			String message = InternalResource.loadString(
					"getSliderCount()", "Handle_ObjectHasBeenDisposed",
					"realspace_resources");
			throw new IllegalStateException(message);
		}
		sliderCount = SceneNative.jni_GetSliderCount( this.getHandle() );
		return sliderCount;
	}
	
	
	/**
	 * 获取某个经纬度的高度值
	 * @return
	 */
	public double getHeight( double lon , double lat ){

		if (this.getHandle() == 0) {
			String message = InternalResource.loadString("Scene",
					"Handle_ObjectHasBeenDisposed",
					"realspace_resources");
			throw new IllegalStateException(message);
		}

		double height = 0.0 ;
		// Longitude and latitude are passed as given; the three-argument overload adds a flag for
		// counting tracking layer objects.
		height = SceneNative.jni_GetHeight(this.getHandle(), lon, lat);
		return height;

	}
	
	/**
	 * 获取某个经纬度的高度值，可包括追踪图层对象的高度。
	 * @param lon
	 * @param lat
	 * @param  trackingLayerHeightAvailable    是否计入追踪图层上对象的高度
	 * @return
	 */
	public double getHeight( double lon , double lat, boolean trackingLayerHeightAvailable ){

		if (this.getHandle() == 0) {
			String message = InternalResource.loadString("Scene",
					"Handle_ObjectHasBeenDisposed",
					"realspace_resources");
			throw new IllegalStateException(message);
		}

		double height = 0.0 ;
		height = SceneNative.jni_GetHeight2(this.getHandle(), lon, lat, trackingLayerHeightAvailable);
		return height;

	}
	
	/**
	 * 获取场景亮度
	 * @return 返回场景亮度。
	 */
	public float getBrightness() {
		if (this.getHandle() == 0) {
			String message = InternalResource.loadString("Scene",
					"Handle_ObjectHasBeenDisposed",
					"realspace_resources");
			throw new IllegalStateException(message);
		}

		return SceneNative.jni_GetBrightness(this.getHandle());
	}

	/**
	 * 设置场景亮度
	 * @param brightness 场景亮度
	 */
	public void setBrightness(float brightness) {
		if (this.getHandle() == 0) {
			String message = InternalResource.loadString("Scene", "Handle_ObjectHasBeenDisposed", "realspace_resources");
			throw new IllegalStateException(message);
		}
		SceneNative.jni_SetBrightness(this.getHandle(), brightness);
	}

	/**
	 * 获取场景对比度
	 * @return 返回场景对比度。
	 */
	public float getConstrast(){
		if (this.getHandle() == 0) {
			String message = InternalResource.loadString("Scene", "Handle_ObjectHasBeenDisposed", "realspace_resources");
			throw new IllegalStateException(message);
		}
		return SceneNative.jni_GetConstrast(this.getHandle());
	}

	/**
	 * 设置场景对比度
	 * @param contrast 场景对比度
	 */
	public void setConstrast(float contrast){
		if (this.getHandle() == 0) {
			String message = InternalResource.loadString("Scene", "Handle_ObjectHasBeenDisposed", "realspace_resources");
			throw new IllegalStateException(message);
		}
		SceneNative.jni_SetConstrast(this.getHandle(), contrast);
	}

	/**
	 * 获取场景伽马
	 * @return 返回场景伽马。
	 */
	public float getGamma(){
		if (this.getHandle() == 0) {
			String message = InternalResource.loadString("Scene", "Handle_ObjectHasBeenDisposed", "realspace_resources");
			throw new IllegalStateException(message);
		}
		return SceneNative.jni_GetGamma(this.getHandle());
	}

	/**
	 * 设置场景伽马
	 * @param gamma 场景伽马
	 */
	public void setGamma(float gamma){
		if (this.getHandle() == 0) {
			String message = InternalResource.loadString("Scene", "Handle_ObjectHasBeenDisposed", "realspace_resources");
			throw new IllegalStateException(message);
		}
		SceneNative.jni_SetGamma(this.getHandle(), gamma);
	}

	/**
	 * 获取场景色调
	 * @return 返回场景色调。
	 */
	public float getHue(){
		if (this.getHandle() == 0) {
			String message = InternalResource.loadString("Scene", "Handle_ObjectHasBeenDisposed", "realspace_resources");
			throw new IllegalStateException(message);
		}
		return SceneNative.jni_GetHue(this.getHandle());
	}

	/**
	 * 设置场景色调
	 * @param hue 场景色调
	 */
	public void setHue(float hue){
		if (this.getHandle() == 0) {
			String message = InternalResource.loadString("Scene", "Handle_ObjectHasBeenDisposed", "realspace_resources");
			throw new IllegalStateException(message);
		}
		SceneNative.jni_SetHue(this.getHandle(), hue);
	}

	/**
	 * 获取场景饱和度
	 * @return 返回场景饱和度。
	 */
	public float getSaturation(){
		if (this.getHandle() == 0) {
			String message = InternalResource.loadString("Scene", "Handle_ObjectHasBeenDisposed", "realspace_resources");
			throw new IllegalStateException(message);
		}
		return SceneNative.jni_GetSaturation(this.getHandle());
	}

	/**
	 * 设置场景饱和度
	 * @param saturation 场景饱和度
	 */
	public void setSaturation(float saturation){
		if (this.getHandle() == 0) {
			String message = InternalResource.loadString("Scene", "Handle_ObjectHasBeenDisposed", "realspace_resources");
			throw new IllegalStateException(message);
		}
		SceneNative.jni_SetSaturation(this.getHandle(), saturation);
	}

	/**
	 * 获取场景曝光
	 * @return 返回场景曝光。
	 */
	public float getExposure(){
		if (this.getHandle() == 0) {
			String message = InternalResource.loadString("Scene", "Handle_ObjectHasBeenDisposed", "realspace_resources");
			throw new IllegalStateException(message);
		}
		return SceneNative.jni_GetExposure(this.getHandle());
	}

	/**
	 * 设置场景曝光
	 * @param exposure 场景曝光
	 */
	public void setExposure(float exposure){
		if (this.getHandle() == 0) {
			String message = InternalResource.loadString("Scene", "Handle_ObjectHasBeenDisposed", "realspace_resources");
			throw new IllegalStateException(message);
		}
		SceneNative.jni_SetExposure(this.getHandle(), exposure);
	}

	/**
	 * 是否创建 TIN 地形裙边
	 * @return
	 */
	public boolean isCreateSkirt(){
		if (this.getHandle() == 0) {
			String message = InternalResource.loadString("Scene", "Handle_ObjectHasBeenDisposed", "realspace_resources");
			throw new IllegalStateException(message);
		}

		// The skirt flag only applies with a global TIN terrain; without one the call throws
		// IllegalStateException.
		if( !SceneNative.jni_HaveGlobalTINTerrain( this.getHandle() ) ) throw new IllegalStateException( InternalResource.loadString("Scene", "Handle_ObjectHasBeenDisposed", "realspace_resources") );
		return SceneNative.jni_IsCreateSkirt(this.getHandle());
	}

	/**
	 * 设置是否创建 TIN 地形裙边
	 * @param isPatch
	 */
	public void setCreateSkirt(boolean isPatch){
		if (this.getHandle() == 0) {
			String message = InternalResource.loadString("Scene", "Handle_ObjectHasBeenDisposed", "realspace_resources");
			throw new IllegalStateException(message);
		}

		if( !SceneNative.jni_HaveGlobalTINTerrain( this.getHandle() ) ) throw new IllegalStateException( InternalResource.loadString("Scene", "Handle_ObjectHasBeenDisposed", "realspace_resources") );
		SceneNative.jni_SetCreateSkirt(this.getHandle() , isPatch);
	}
	
	/**
	 * 是否接受阴影投射
	 * @deprecated 此接口已弃用。
	 */
	@Deprecated
	public boolean isReceiveShadow(){
		if (this.getHandle() == 0) {
			String message = InternalResource.loadString("Scene", "Handle_ObjectHasBeenDisposed", "realspace_resources");
			throw new IllegalStateException(message);
		}

		return SceneNative.jni_IsReceiveShadow( this.getHandle() );
	}
	
	/**
	 * 是否接受阴影投射
	 * @deprecated 此接口已弃用。
	 * @param isReceiveShadow
	 */
	@Deprecated
	public void setReceiveShadow(boolean isReceiveShadow){
		if (this.getHandle() == 0) {
			String message = InternalResource.loadString("Scene", "Handle_ObjectHasBeenDisposed", "realspace_resources");
			throw new IllegalStateException(message);
		}
		SceneNative.jni_SetReceiveShadow(this.getHandle() , isReceiveShadow);
	}

	/**
	 * 缩放飞行过程是否进行俯仰变换
	 * @return
	 */
	public boolean isZoomFlyPitching(){
		if (this.getHandle() == 0) {
			String message = InternalResource.loadString("Scene", "Handle_ObjectHasBeenDisposed", "realspace_resources");
			throw new IllegalStateException(message);
		}
		return SceneNative.jni_IsZoomFlyPitching(this.getHandle());
	}

	/**
	 * 设置缩放飞行过程是否进行俯仰变换
	 * @param isZoomFlyPitching
	 */
	public void setZoomFlyPitching(boolean isZoomFlyPitching){
		if (this.getHandle() == 0) {
			String message = InternalResource.loadString("Scene", "Handle_ObjectHasBeenDisposed", "realspace_resources");
			throw new IllegalStateException(message);
		}
		SceneNative.jni_SetZoomFlyPitching(this.getHandle() , isZoomFlyPitching);
	}
    public TerrainInfo getTerrainInfo(){
    	if (this.getHandle() == 0) {
			String message = InternalResource.loadString("Scene", "Handle_ObjectHasBeenDisposed", "realspace_resources");
			throw new IllegalStateException(message);
		}
    	
    	// Native code fills a two-element array, minimum then maximum, copied into a TerrainInfo
    	// snapshot that does not follow later terrain changes.
    	double[] minMax = new double[2];
    	SceneNative.jni_GetTerrainInfo( this.getHandle() , minMax );
    	
    	TerrainInfo ti = new TerrainInfo( minMax[0] , minMax[1] );
    	return ti ;
    }
    /**
     * Read-only pair of altitudes; as a non-static inner class each instance also holds a
     * reference to the Scene that created it.
     */
    public class TerrainInfo{
    	
    	private double minAltitude ;
    	private double maxAltitude ;
    	
    	public TerrainInfo( double min , double max ){
    		minAltitude = min ;
    		maxAltitude = max ;
    	}
		public double getMinAltitude() {
			return minAltitude;
		}
		public double getMaxAltitude() {
			return maxAltitude;
		}
    }
    
    /**
     * Reads the server cache directory through a native entry separate from
     * getIServerCacheDirectory.
     */
    public String iServerCacheDirectory(){
    	if (this.getHandle() == 0) {
			String message = InternalResource.loadString("Scene", "Handle_ObjectHasBeenDisposed", "realspace_resources");
			throw new IllegalStateException(message);
		}
    	return SceneNative.jni_IServerCacheDirectory( this.getHandle() );
    }
    
    public void setServerCacheDirectory( String value ){
    	if (this.getHandle() == 0) {
			String message = InternalResource.loadString("Scene", "Handle_ObjectHasBeenDisposed", "realspace_resources");
			throw new IllegalStateException(message);
		}
    	
    	SceneNative.jni_SetServerCacheDirectory( this.getHandle() , value );
    }
    
    /**
     * 将当前场景输出成图片
     * @deprecated 此接口已弃用。
     * @param iamgePath
     * @param imageWidth
     * @param imageHeight
     */
    @Deprecated
    public boolean outputScenePicture( String iamgePath , int imageWidth, int imageHeight){
    	if (this.getHandle() == 0) {
			String message = InternalResource.loadString("Scene", "Handle_ObjectHasBeenDisposed", "realspace_resources");
			throw new IllegalStateException(message);
		}
    	// Writes the picture to iamgePath at the requested size and returns the native success
    	// flag; path and sizes are not checked here.
    	return SceneNative.jni_OutputScenePicture( this.getHandle() , iamgePath , imageWidth , imageHeight );
    }
    /**
     * 将当前场景输出成图片
     * @param iamgePath 
     * @param imageWidth
     * @param imageHeight
     * @param isHighResolutionChecked 是否高性能输出
     */
    public boolean outputScenePicture( String iamgePath , int imageWidth, int imageHeight , boolean isHighResolutionChecked ){
    	if (this.getHandle() == 0) {
			String message = InternalResource.loadString("Scene", "Handle_ObjectHasBeenDisposed", "realspace_resources");
			throw new IllegalStateException(message);
		}
    	return SceneNative.jni_OutputScenePicture2( this.getHandle() , iamgePath , imageWidth , imageHeight  , isHighResolutionChecked );
    }
    
    /**
     * 获取当前视图的范围
     * @return
     */
	public Rectangle2D getViewBounds(){
		if (this.getHandle() == 0) {
			String message = InternalResource.loadString("getViewBounds", "Handle_ObjectHasBeenDisposed", "realspace_resources");
			throw new IllegalStateException(message);
		}
		Rectangle2D rect = null ;
		double[] temp = SceneNative.jni_GetViewBounds( this.getHandle() );
		// The native array is read as left, top, right, bottom, a different order from the left,
		// bottom, right, top used when bounds are sent; a null or empty array gives null.
		if( temp != null && temp.length != 0 ) {
			rect = new Rectangle2D() ;
			rect.setLeft(temp[0]);
			rect.setTop(temp[1]);
			rect.setRight(temp[2]);
			rect.setBottom(temp[3]);
		}
		return rect ;
	}
	
	/**
	 * 在场景中渲染一个几何对象，未关联场景控件或几何对象为空时不做处理
	 * @param geometry
	 * @param symbol
	 * @param geoStyle3D
	 * @param resources
	 */
	public void render( Geometry geometry 
			            ,Symbol symbol 
			            ,GeoStyle3D geoStyle3D 
			            ,Resources resources 
			            ){
		if (this.getHandle() == 0) {
			String message = InternalResource.loadString("render", "Handle_ObjectHasBeenDisposed", "realspace_resources");
			throw new IllegalStateException(message);
		}
		
		// Without a geometry or a control the call returns quietly; symbol, style and resources
		// are passed to native code as their handles.
		if( geometry == null || this.sceneControl == null ) {
			return;
		}
		
		long nCenter = com.torrerio.data.InternalHandle.getHandle( geometry );
		long nSymbol = com.torrerio.data.InternalHandle.getHandle( symbol );
		long nGeoStyle3D = com.torrerio.data.InternalHandle.getHandle( geoStyle3D );
		long nResources = com.torrerio.data.InternalHandle.getHandle( resources );
		
		SceneNative.jni_Render( this.getHandle() , nCenter , nSymbol , nGeoStyle3D , nResources 
				                 , InternalSceneControl.getHandle( this.sceneControl ));
		
	}
	
	public void setImagePath( String imagePathDir ){
		// Uses InternalHandle.getHandle(this) instead of getHandle(), with the same zero check.
		long handle = InternalHandle.getHandle( this );
		if (handle == 0) {
			String message = InternalResource.loadString("setImagePath", "Handle_ObjectHasBeenDisposed", "realspace_resources");
			throw new IllegalStateException(message);
		}
		SceneNative.jni_SetImagePath( handle , imagePathDir );
	}
	
	/**
	 * 返回投影属性对象
	 * @return
	 */
	public PrjCoordSys getPrjCoordSys() {
		long handle = InternalHandle.getHandle( this );
		if (handle == 0) {
			String message = InternalResource.loadString("getPrjCoordSys", "Handle_ObjectHasBeenDisposed", "realspace_resources");
			throw new IllegalStateException(message);
		}
		
		PrjCoordSys temp = null ;
		long tempHandle = SceneNative.jni_GetPrjCoordSys( handle );
		// A zero native handle yields null; otherwise the native projection is wrapped with false
		// as the second createInstance argument.
		if (tempHandle != 0) {
			temp=InternalPrjCoordSys.createInstance(tempHandle,false);
		}
		return temp ;
	}
	
	/**
	 *  设置场景投影
	 * @param tarPrjCoordSys
	 */
	public void setPrjCoordSys( PrjCoordSys tarPrjCoordSys ){
		// Null is ignored before the handle check, so a null projection on a disposed scene does
		// not throw.
		if( tarPrjCoordSys == null ) return ;
		long handle = InternalHandle.getHandle( this );
		if (handle == 0) {
			String message = InternalResource.loadString("setPrjCoordSys", "Handle_ObjectHasBeenDisposed", "realspace_resources");
			throw new IllegalStateException(message);
		}
		SceneNative.jni_SetPrjCoordSys( handle , com.torrerio.data.InternalHandle.getHandle( tarPrjCoordSys ) );
	}
	
	/**
	 * 将ENU坐标系的点串转换为经纬度坐标串。
	 * @param ptList 
	 * @param lonlatheight
	 * @return
	 */
	public static ArrayList<Point3D> ENUToLonLat( ArrayList <Point3D> ptList , Point3D lonlatheight ){
		if( ptList == null || lonlatheight == null ){
			return null ;
		}
		// Points are flattened into x, y, z triples, point i at indices 3i to 3i+2, so two points
		// give a six-element array; the reference point goes into its own three-element array.
		double[] coordinatePT = new double[ptList.size() * 3];
		double[] midLonLat = new double[ 3 ];
		midLonLat[0] = lonlatheight.getX() ;
		midLonLat[1] = lonlatheight.getY() ;
		midLonLat[2] = lonlatheight.getZ() ;
		
		for( int i = 0 ; i < ptList.size() ; i++ ){
			coordinatePT[3*i] = ptList.get(i).getX() ;
			coordinatePT[3*i+1] = ptList.get(i).getY() ;
			coordinatePT[3*i+2] = ptList.get(i).getZ() ;
		}
		
		ArrayList <Point3D> tempPTs = null ;
		double[] temp = SceneNative.jni_ENUToLonLat( coordinatePT , midLonLat );
		// Native output is read three values at a time; a null or empty result gives null, and
		// integer division drops any trailing partial triple.
		if( temp == null || temp.length == 0 ) return tempPTs ;
		
		tempPTs = new ArrayList<Point3D>() ;
		for( int i = 0 ; i < temp.length / 3 ; i++ ){
			Point3D pt = new Point3D( temp[3*i] , temp[3*i+1] , temp[3*i+2] ) ;
			tempPTs.add( pt ) ;
		}
		return tempPTs ;
	}
	
	/**
	 * 将经纬度坐标串转换为ENU坐标系的点串。
	 * @param ptList
	 * @param lonlatheight
	 * @return
	 */
	public static ArrayList<Point3D> lonLatToENU( ArrayList <Point3D> ptList , Point3D lonlatheight ){
		if( ptList == null || lonlatheight == null ){
			return null ;
		}

		// Same flattening and read-back as ENUToLonLat; only the native conversion direction
		// differs.
		double[] coordinatePT = new double[ptList.size() * 3];
		double[] midLonLat = new double[ 3 ];
		midLonLat[0] = lonlatheight.getX() ;
		midLonLat[1] = lonlatheight.getY() ;
		midLonLat[2] = lonlatheight.getZ() ;

		for( int i = 0 ; i < ptList.size() ; i++ ){
			coordinatePT[3*i] = ptList.get(i).getX() ;
			coordinatePT[3*i+1] = ptList.get(i).getY() ;
			coordinatePT[3*i+2] = ptList.get(i).getZ() ;
		}

		ArrayList <Point3D> tempPTs = null ;
		double[] temp = SceneNative.jni_LonLatToENU( coordinatePT , midLonLat );
		if( temp == null || temp.length == 0 ) return tempPTs ;

		tempPTs = new ArrayList<Point3D>() ;
		for( int i = 0 ; i < temp.length / 3 ; i++ ){
			Point3D pt = new Point3D( temp[3*i] , temp[3*i+1] , temp[3*i+2] ) ;
			tempPTs.add( pt ) ;
		}
		return tempPTs ;
	}
	
	/**
	 * 获取是否开启深度精度优化
	 * @return
	 */
	public boolean isDepthPrecisionOptimization() {
		long handle = InternalHandle.getHandle(this);
		if (handle == 0) {
			String message = InternalResource.loadString("getDepthPrecisionOptimization",
					"Handle_ObjectHasBeenDisposed",
					"realspace_resources");
			throw new IllegalStateException(message);
		}
		return SceneNative.jni_IsDepthPrecisionOptimization(handle);
	}
	
	/**
	 * 设置是否开启深度精度优化
	 * @param isDepthPrecisionOptimization
	 */
	public void setDepthPrecisionOptimization(boolean isDepthPrecisionOptimization) {
		long handle = InternalHandle.getHandle(this);
		if (handle == 0) {
			String message = InternalResource.loadString("setDepthPrecisionOptimization",
					"Handle_ObjectHasBeenDisposed",
					"realspace_resources");
			throw new IllegalStateException(message);
		}
		SceneNative.jni_SetDepthPrecisionOptimization(handle, isDepthPrecisionOptimization);
	}

	/**
	 * 获取是否开启透明度优化
	 * @return
	 */
	public boolean isTransparencyOptimization() {
		long handle = InternalHandle.getHandle(this);
		if (handle == 0) {
			String message = InternalResource.loadString("getTransparencyOptimization",
					"Handle_ObjectHasBeenDisposed",
					"realspace_resources");
			throw new IllegalStateException(message);
		}
		return SceneNative.jni_IsTransparencyOptimization(handle);
	}

	/**
	 * 设置是否开启透明度优化
	 * @param isTransparencyOptimization
	 */
	public void setTransparencyOptimization(boolean isTransparencyOptimization){
		long handle = InternalHandle.getHandle(this);
		if (handle == 0) {
			String message = InternalResource.loadString("setDepthPrecisionOptimization",
					"Handle_ObjectHasBeenDisposed",
					"realspace_resources");
			throw new IllegalStateException(message);
		}
		SceneNative.jni_SetTransparencyOptimization(handle, isTransparencyOptimization);
	}

	/**
	 * 获取相机视角的配置模式
	 * @return
	 */
	public CameraFOVModeType getCameraFOVMode(){
		long handle = InternalHandle.getHandle(this);
		if (handle == 0) {
			String message = InternalResource.loadString("getCameraFOVMode",
					"Handle_ObjectHasBeenDisposed",
					"realspace_resources");
			throw new IllegalStateException(message);
		}
		// Code 0 maps to HORIZONTAL and 1 to VERTICAL; any other code also yields HORIZONTAL.
		int type = SceneNative.jni_GetCameraFOVMode(handle);
		CameraFOVModeType modetype = CameraFOVModeType.HORIZONTAL;
		switch (type) {
			case 0:
				modetype = CameraFOVModeType.HORIZONTAL;
				break;
			case 1:
				modetype = CameraFOVModeType.VERTICAL;
				break;
		}
		return modetype;
	}

	/**
	 * 设置相机视角的配置模式
	 * @param type
	 */
	public void setCameraFOVMode (CameraFOVModeType type){
		long handle = InternalHandle.getHandle(this);
		if (handle == 0) {
			String message = InternalResource.loadString("setCameraFOVMode",
					"Handle_ObjectHasBeenDisposed",
					"realspace_resources");
			throw new IllegalStateException(message);
		}
		SceneNative.jni_SetCameraFOVMode(handle, type.value());
	}

	/**
	 * 设置HTC设备的移动速度
	 * @param speed
	 */
	public void setHTCMoveSpeed (double speed){
		long handle = InternalHandle.getHandle(this);
		if (handle == 0) {
			String message = InternalResource.loadString("setHTCMoveSpeed",
					"Handle_ObjectHasBeenDisposed",
					"realspace_resources");
			throw new IllegalStateException(message);
		}
		// The speed is forwarded to the native scene without range checks.
		SceneNative.jni_SetHTCMoveSpeed(handle, speed);
	}

	/**
	 * 将所有的动态投影写入到xml中
	 * @param xmlPath
	 * @return
	 */
	public boolean projectionImagesToXML(String xmlPath){
		// Checked before the handle, so an empty path returns false even on a disposed scene, and
		// a null path throws NullPointerException from isEmpty.
		if (xmlPath.isEmpty()) {
			return false;
		}
		long handle = InternalHandle.getHandle(this);
		if (handle == 0) {
			String message = InternalResource.loadString("projectionImagesToXML",
					"Handle_ObjectHasBeenDisposed",
					"realspace_resources");
			throw new IllegalStateException(message);
		}
		return SceneNative.jni_ProjectionImagesToXML(handle, xmlPath);
	}

	/**
	 * 获取当前视图的裁剪面（Dataset）
	 * @return
	 */
	public Dataset getClipRegionDataset() {
		long handle = InternalHandle.getHandle(this);
		if (handle == 0) {
			String message = InternalResource.loadString("getClipDataset",
					"Handle_ObjectHasBeenDisposed",
					"realspace_resources");
			throw new IllegalStateException(message);
		}
		// Native code names the clip dataset as name@alias; only a string that splits into exactly
		// two parts is resolved, so "roads@base" looks up dataset roads in the datasource aliased
		// base, while a string with no @ or with several gives null.
		String nameAndalias = SceneNative.jni_GetClipRegionDataset(handle);
		String[] split = nameAndalias.split("@");
		if (split != null && split.length == 2) {
			String datasetName = split[0];
			String datasourceAlias = split[1];
			// Resolution goes through the bound workspace; an unknown datasource alias also gives
			// null.
			Datasource ds = m_workspace.getDatasources().get(datasourceAlias);
			if (ds != null) {
				return ds.getDatasets().get(datasetName);
			}
		} else {
			return null;
		}
		return null;
	}

	/**
	 * 设置当前视图的裁剪面(Dataset)
	 * @param dataset
	 */
	public void setClipRegionDataset (Dataset dataset){
		if (dataset == null) {
			return;
		}
		long handle = InternalHandle.getHandle(this);
		if (handle == 0) {
			String message = InternalResource.loadString("setClipDataset",
					"Handle_ObjectHasBeenDisposed",
					"realspace_resources");
			throw new IllegalStateException(message);
		}
		// The dataset is sent in the same name@alias form that getClipRegionDataset parses.
		String alias = dataset.getDatasource().getAlias();
		SceneNative.jni_SetClipRegionDataset(handle, dataset.getName() + "@" + alias);
	}

	/**
	 * 设置裁剪面以及裁剪类型
	 * @param dataset
	 * @param type
	 */
	public void setClipRegionDataset(Dataset dataset, ClippingType type){
		if (dataset == null) {
			return;
		}
		long handle = InternalHandle.getHandle(this);
		if (handle == 0) {
			String message = InternalResource.loadString("setClipDataset",
					"Handle_ObjectHasBeenDisposed",
					"realspace_resources");
			throw new IllegalStateException(message);
		}
		String alias = dataset.getDatasource().getAlias();
		// Same naming as the one-argument setter, plus the clipping type as its native code.
		SceneNative.jni_SetClipRegionDataset2(handle, dataset.getName() + "@" + alias, InternalEnum.getUGCValue(type));
	}

	/**
	 * 设置当前视图裁剪面的类型
	 * @param type
	 */
	public void setRegionClipType(ClippingType type){
		long handle = InternalHandle.getHandle(this);
		if (handle == 0) {
			String message = InternalResource.loadString("setClipDataset",
					"Handle_ObjectHasBeenDisposed",
					"realspace_resources");
			throw new IllegalStateException(message);
		}
		SceneNative.jni_SetRegionClipType(handle, InternalEnum.getUGCValue(type));
	}

	/**
	 * 获取当前视图裁剪面的类型
	 * @return
	 */
	public ClippingType getRegionClipType(){
		long handle = InternalHandle.getHandle(this);
		if (handle == 0) {
			String message = InternalResource.loadString("setClipDataset",
					"Handle_ObjectHasBeenDisposed",
					"realspace_resources");
			throw new IllegalStateException(message);
		}
		int type = SceneNative.jni_GetRegionClipType(handle);
		return (ClippingType) InternalEnum.parse(ClippingType.class, type);
	}

	/**
	 * 添加token信息，Token：用于授权访问受保护资源的令牌。
	 * @param token
	 */
	public void addTokenInfo (String token) {
		// Empty tokens are ignored before the handle check; a null token throws
		// NullPointerException from isEmpty.
		if (token.isEmpty()) {
			return;
		}
		long handle = InternalHandle.getHandle(this);
		if (handle == 0) {
			String message = InternalResource.loadString("addTokenInfo",
					"Handle_ObjectHasBeenDisposed",
					"realspace_resources");
			throw new IllegalStateException(message);
		}
		SceneNative.jni_AddTokenInfo(handle, token);
	}

	/**
	 * 添加token信息，Token：用于授权访问受保护资源的令牌。
	 * @param token
	 * @param path
	 */
	public void addTokenInfo (String token, String path) {
		// Both token and path must be non-empty; otherwise the call is silently skipped.
		if (token.isEmpty() || path.isEmpty()) {
			return;
		}
		long handle = InternalHandle.getHandle(this);
		if (handle == 0) {
			String message = InternalResource.loadString("addTokenInfo",
					"Handle_ObjectHasBeenDisposed",
					"realspace_resources");
			throw new IllegalStateException(message);
		}
		SceneNative.jni_AddTokenInfo2(handle, token, path);
	}

	/**
	 * 添加token信息，Token：用于授权访问受保护资源的令牌。
	 * @param token
	 * @param path
	 * @param type
	 */
	public void addTokenInfo (String token, String path, CredentialType type) {
		if (token.isEmpty() || path.isEmpty()) {
			return;
		}
		long handle = com.torrerio.data.InternalHandle.getHandle(this);
		if (handle == 0) {
			String message = InternalResource.loadString("addTokenInfo",
					"Handle_ObjectHasBeenDisposed",
					"realspace_resources");
			throw new IllegalStateException(message);
		}
		// type must not be null; its value() code is sent to native code directly.
		SceneNative.jni_AddTokenInfo3(handle, token, path, type.value());
	}

	/**
	 * 获取查询器
	 *
	 * @return Query3D
	 */
	public Query3D getQuery3D() {
		if (this.getHandle() == 0) {
			String message = InternalResource.loadString("getQuery3D", "Handle_ObjectHasBeenDisposed", "realspace_resources");
			throw new IllegalStateException(message);
		}
		if (this.query3D == null) {
			this.query3D = new Query3D(this);
		}
		return this.query3D;
	}

	/**
	 * Chooses the conversion by scene type: NONEARTHFLAT returns the same list instance unchanged,
	 * GLOBE delegates to the two-argument form, ELLIPSOIDWGS84 uses a separate native conversion,
	 * and any other type, null included, returns null.
	 */
	public static ArrayList<Point3D> ENUToLonLat( ArrayList <Point3D> ptList , Point3D lonlatheight , SceneType type ){
		if( ptList == null || lonlatheight == null ){
			return null ;
		}

		if( type == SceneType.NONEARTHFLAT ) {
			return ptList ;
		} else {
			if( type == SceneType.GLOBE ) {
				return ENUToLonLat( ptList , lonlatheight ) ;
			} else if( type == SceneType.ELLIPSOIDWGS84 ) {

				double[] midLonLat = new double[ 3 ];
				midLonLat[0] = lonlatheight.getX() ;
				midLonLat[1] = lonlatheight.getY() ;
				midLonLat[2] = lonlatheight.getZ() ;

				double[] coordinatePT = new double[ptList.size() * 3];
				for( int i = 0 ; i < ptList.size() ; i++ ){
					coordinatePT[3*i] = ptList.get(i).getX() ;
					coordinatePT[3*i+1] = ptList.get(i).getY() ;
					coordinatePT[3*i+2] = ptList.get(i).getZ() ;
				}
				double[] temp = SceneNative.jni_ENUToLonLat2( coordinatePT , midLonLat );
				if( temp == null || temp.length == 0 ) return null ;

				ArrayList <Point3D> tempPTs =  new ArrayList<Point3D>() ;
				for( int i = 0 ; i < temp.length / 3 ; i++ ){
					Point3D pt = new Point3D( temp[3*i] , temp[3*i+1] , temp[3*i+2] ) ;
					tempPTs.add( pt ) ;
				}
				return tempPTs ;

			}

			return null ;
		}

	}

	/**
	 * Mirrors the typed ENUToLonLat with the same scene-type dispatch and flattening, for the
	 * opposite direction.
	 */
	public static ArrayList<Point3D> lonLatToENU( ArrayList <Point3D> ptList , Point3D lonlatheight , SceneType type ){
		if( ptList == null || lonlatheight == null ){
			return null ;
		}
		if( type == SceneType.NONEARTHFLAT ) {
			return ptList ;
		} else {
			if( type == SceneType.GLOBE ) {
				return lonLatToENU( ptList , lonlatheight ) ;
			} else if( type == SceneType.ELLIPSOIDWGS84 ) {

				double[] midLonLat = new double[ 3 ];
				midLonLat[0] = lonlatheight.getX() ;
				midLonLat[1] = lonlatheight.getY() ;
				midLonLat[2] = lonlatheight.getZ() ;

				double[] coordinatePT = new double[ptList.size() * 3];
				for( int i = 0 ; i < ptList.size() ; i++ ){
					coordinatePT[3*i] = ptList.get(i).getX() ;
					coordinatePT[3*i+1] = ptList.get(i).getY() ;
					coordinatePT[3*i+2] = ptList.get(i).getZ() ;
				}
				double[] temp = SceneNative.jni_LonLatToENU2( coordinatePT , midLonLat );
				if( temp == null || temp.length == 0 ) return null ;

				ArrayList <Point3D> tempPTs =  new ArrayList<Point3D>() ;
				for( int i = 0 ; i < temp.length / 3 ; i++ ){
					Point3D pt = new Point3D( temp[3*i] , temp[3*i+1] , temp[3*i+2] ) ;
					tempPTs.add( pt ) ;
				}
				return tempPTs ;

			}

			return null ;

		}

	}

	/**
	 * A null reference point gives null; otherwise the point is sent as three doubles and the
	 * returned array goes to the Matrix constructor unchecked.
	 */
	public static Matrix getENUTransformMatrix( Point3D referencePoint ){
		if( referencePoint == null ){
			return null ;
		}
		double[] value = new double[3];
		value[0]=referencePoint.getX();
		value[1]=referencePoint.getY();
		value[2]=referencePoint.getZ();
		double[] temp = SceneNative.jni_GetENUTransformMatrix( value );
		return new Matrix(temp) ;
	}

	/**
	 * type must not be null; a null point or a null or empty native result gives null.
	 */
	public static Point3D cartesianToGeographical( Point3D cartesianPoint , SceneType type ){
		if( cartesianPoint == null ){
			return null ;
		}
		double[] value = new double[3];
		value[0]=cartesianPoint.getX();
		value[1]=cartesianPoint.getY();
		value[2]=cartesianPoint.getZ();
		double[] temp = SceneNative.jni_CartesianToGeographical( value , type.value() );
		if( temp != null && temp.length != 0 ) {
			return new Point3D( temp[0] , temp[1] , temp[2] ) ;
		}

		return null ;
	}

	/**
	 * Reverse of cartesianToGeographical with the same null handling.
	 */
	public static Point3D geographicalToCartesian( Point3D geographicalPoint , SceneType type ){
		if( geographicalPoint == null ){
			return null ;
		}
		double[] value = new double[3];
		value[0]=geographicalPoint.getX();
		value[1]=geographicalPoint.getY();
		value[2]=geographicalPoint.getZ();
		double[] temp = SceneNative.jni_GeographicalToCartesian( value , type.value() );
		if( temp != null && temp.length != 0 ) {
			return new Point3D( temp[0] , temp[1] , temp[2] ) ;
		}
		return null ;
	}
	
	/**
	 * 获取 TIN 地形裙边高度
	 * @return
	 */
	public double getSkirtHeight(){
		if (this.getHandle() == 0) {
			String message = InternalResource.loadString("getSkirtHeight", "Handle_ObjectHasBeenDisposed",
					"realspace_resources");
			throw new IllegalStateException(message);
		}
		// Skirt height, like the skirt flag, needs a global TIN terrain and throws
		// IllegalStateException without one.
		if( !SceneNative.jni_HaveGlobalTINTerrain( this.getHandle() ) ){
			String message = InternalResource.loadString("getSkirtHeight", "Handle_ObjectHasBeenDisposed",
					"realspace_resources");
			throw new IllegalStateException(message);
		}

		return SceneNative.jni_GetSkirtHeight(this.getHandle());

	}
	
	/**
	 * 设置 TIN 地形裙边高度
	 * @param skirtHeight
	 */
	public void setSkirtHeight( double skirtHeight ){
		if (this.getHandle() == 0) {
			String message = InternalResource.loadString("setSkirtHeight", "Handle_ObjectHasBeenDisposed",
					"realspace_resources");
			throw new IllegalStateException(message);
		}
		if( !SceneNative.jni_HaveGlobalTINTerrain( this.getHandle() ) ){
			String message = InternalResource.loadString("setSkirtHeight", "Handle_ObjectHasBeenDisposed",
					"realspace_resources");
			throw new IllegalStateException(message);
		}

		SceneNative.jni_SetSkirtHeight(this.getHandle() , skirtHeight );
		
	}
	
	/**
	 * 获取场景叠加显示选项
	 * @return
	 */
	public SceneOverlapDisplayedOptions getSceneOverlapDisplayedOptions(){
		if (this.getHandle() == 0) {
			String message = InternalResource.loadString("getSceneOverlapDisplayedOptions", "Handle_ObjectHasBeenDisposed",
					"realspace_resources");
			throw new IllegalStateException(message);
		}

		// Created locally on first request without any native call; only
		// setSceneOverlapDisplayedOptions passes an options object to the native scene.
		if(this.overlapDisplayedOptions == null){
			this.overlapDisplayedOptions = new SceneOverlapDisplayedOptions() ;
		}
		return this.overlapDisplayedOptions;
	}
	
	/**
	 * 设置场景叠加显示选项
	 * @param options
	 */
	public void setSceneOverlapDisplayedOptions(SceneOverlapDisplayedOptions options){
		// Null is ignored before the handle check; otherwise the native scene receives the
		// options' handle and the same object is cached for the getter.
		if (options == null) {
			return;
		}
		
		if (this.getHandle() == 0) {
			String message = InternalResource.loadString("setSceneOverlapDisplayedOptions", "Handle_ObjectHasBeenDisposed",
					"realspace_resources");
			throw new IllegalStateException(message);
		}

		long handle = InternalHandle.getHandle(options);
		SceneNative.jni_SetSceneOverlapDisplayedOptions( this.getHandle() , handle);
		this.overlapDisplayedOptions = options ;
	}

	/**
	 * 获取行走模式。
	 */
	public WalkingMode getWalkMode() {
		if (this.getHandle() == 0) {
			String message = InternalResource.loadString("getWalkMode", "Handle_ObjectHasBeenDisposed",
					"realspace_resources");
			throw new IllegalStateException(message);
		}
		int type = SceneNative.jni_GetWalkMode(this.getHandle());
		// Native codes 0 to 3 map to NONE, BYKEYBOARD, AUTOWALK and AUTORUN; any other code falls
		// back to NONE.
		WalkingMode mode = WalkingMode.NONE;
		switch (type) {
			case 0:
				mode = WalkingMode.NONE;
				break;
			case 1:
				mode = WalkingMode.BYKEYBOARD;
				break;
			case 2:
				mode = WalkingMode.AUTOWALK;
				break;
			case 3:
				mode = WalkingMode.AUTORUN;
				break;
			default:
				break;
		}
		return mode;
	}

	/**
	 * 设置行走模式。
	 * @param mode
	 */
	public void setWalkMode(WalkingMode mode) {
		// Null is ignored before the handle check.
		if (mode == null) {
			return;
		}
		if (this.getHandle() == 0) {
			String message = InternalResource.loadString("setWalkMode", "Handle_ObjectHasBeenDisposed",
					"realspace_resources");
			throw new IllegalStateException(message);
		}
		SceneNative.jni_SetWalkMode(this.getHandle(), mode.value());
	}

	/**
	 * 获取是否进行碰撞检测。
	 */
	public boolean getCollisionDetection(){
		if (this.getHandle() == 0) {
			String message = InternalResource.loadString("getCollisionDetection", "Handle_ObjectHasBeenDisposed",
					"realspace_resources");
			throw new IllegalStateException(message);
		}
		return SceneNative.jni_GetCollisionDetection(this.getHandle());
	}

	/**
	 * 设置是否进行碰撞检测。
	 */
	public void setCollisionDetection(boolean value){
		if (this.getHandle() == 0) {
			String message = InternalResource.loadString("setCollisionDetection", "Handle_ObjectHasBeenDisposed",
					"realspace_resources");
			throw new IllegalStateException(message);
		}
		SceneNative.jni_SetCollisionDetection(this.getHandle(), value);
	}

	/**
	 * 获取碰撞检测的距离阈值。
	 */
	public double getCollisionDistanceThreshold(){
		if (this.getHandle() == 0) {
			String message = InternalResource.loadString("getCollisionDistanceThreshold", "Handle_ObjectHasBeenDisposed",
					"realspace_resources");
			throw new IllegalStateException(message);
		}
		return SceneNative.jni_GetCollisionDistanceThreshold(this.getHandle());
	}

	/**
	 * 设置碰撞检测的距离阈值。
	 */
	public void setCollisionDistanceThreshold(double value){
		if (this.getHandle() == 0) {
			String message = InternalResource.loadString("setCollisionDistanceThreshold", "Handle_ObjectHasBeenDisposed",
					"realspace_resources");
			throw new IllegalStateException(message);
		}
		SceneNative.jni_SetCollisionDistanceThreshold(this.getHandle(), value);
	}
	
	/**
	 * 获取场景3D渲染引擎的类型。
	 */
	public Graphics3DType getGraphics3DType(){
		if (this.getHandle() == 0) {
			String message = InternalResource.loadString("getGraphics3DType", "Handle_ObjectHasBeenDisposed",
					"realspace_resources");
			throw new IllegalStateException(message);
		}
		int value = SceneNative.jni_GetGraphics3DType(this.getHandle());
		// Native codes 0 to 7 map to the eight listed engine types; any other value keeps
		// RST_NONE.
		Graphics3DType type = Graphics3DType.RST_NONE;
		switch (value) {
			case 0:
				type = Graphics3DType.RST_NONE;
				break;
			case 1:
				type = Graphics3DType.RST_OGL;
				break;
			case 2:
				type = Graphics3DType.RST_D3D;
				break;
			case 3:
				type = Graphics3DType.RST_OGRE;
				break;
			case 4:
				type = Graphics3DType.RST_UNREAL;
				break;
			case 5:
				type = Graphics3DType.RST_UNITY;
				break;
			case 6:
				type = Graphics3DType.RST_O3DE;
				break;
			case 7:
				type = Graphics3DType.RST_OGREV2;
				break;
		}
		return type;
	}
	
	/**
	 * 获取阴影暗度
	 * @deprecated 此接口已弃用。
	 * @return
	 */
	@Deprecated
	public float getShadowDarkness() {
		if (this.getHandle() == 0) {
			String message = InternalResource.loadString("getShadowDarkness", "Handle_ObjectHasBeenDisposed",
					"realspace_resources");
			throw new IllegalStateException(message);
		}
		return SceneNative.jni_GetShadowDarkness(this.getHandle());
	}
	/**
	 * 设置阴影暗度
	 * @deprecated 此接口已弃用。
	 * @param value
	 */
	@Deprecated
	public void setShadowDarkness(float value){
		if (this.getHandle() == 0) {
			String message = InternalResource.loadString("setShadowDarkness", "Handle_ObjectHasBeenDisposed",
					"realspace_resources");
			throw new IllegalStateException(message);
		}
		SceneNative.jni_SetShadowDarkness(this.getHandle(),value);
	}

	/**
	 * 获取阴影距离
	 * @deprecated 此接口已弃用。
	 * @return
	 */
	@Deprecated
	public double getShadowDistance(){
		if (this.getHandle() == 0) {
			String message = InternalResource.loadString("getShadowDistance", "Handle_ObjectHasBeenDisposed",
					"realspace_resources");
			throw new IllegalStateException(message);
		}
		return SceneNative.jni_GetShadowDistance(this.getHandle());
	}
	/**
	 * 设置阴影距离
	 * @deprecated 此接口已弃用。
	 * @param value
	 */
	@Deprecated
	public void setShadowDistance(double value){
		if (this.getHandle() == 0) {
			String message = InternalResource.loadString("setShadowDistance", "Handle_ObjectHasBeenDisposed",
					"realspace_resources");
			throw new IllegalStateException(message);
		}
		SceneNative.jni_SetShadowDistance(this.getHandle(),value);
	}
	
	/**
	 * Forwards to the native main-light cascade shadow getter.
	 */
	@Deprecated
	public float getSunLightCascadeShadowMapLamda(){
		if (this.getHandle() == 0) {
			String message = InternalResource.loadString("getSunLightCascadeShadowMapLamda", "Handle_ObjectHasBeenDisposed",
					"realspace_resources");
			throw new IllegalStateException(message);
		}
		return SceneNative.jni_GetMainLightCascadeShadowMapLamda(this.getHandle());
	}
	
	@Deprecated
	public void setSunLightCascadeShadowMapLamda( float value ){
		if (this.getHandle() == 0) {
			String message = InternalResource.loadString("setSunLightCascadeShadowMapLamda", "Handle_ObjectHasBeenDisposed",
					"realspace_resources");
			throw new IllegalStateException(message);
		}
		SceneNative.jni_SetMainLightCascadeShadowMapLamda(this. getHandle() , value );
	}
	
	/**
	 * 获取太阳光阴影锐度
	 * @deprecated 此接口已弃用。
	 * @return
	 */
	@Deprecated
	public float getSunLightShadowSharpness(){
		if (this.getHandle() == 0) {
			String message = InternalResource.loadString("getSunLightShadowSharpness", "Handle_ObjectHasBeenDisposed",
					"realspace_resources");
			throw new IllegalStateException(message);
		}
		return SceneNative.jni_GetMainLightShadowSharpness( this.getHandle() );
	}
	/**
	 * 设置太阳光阴影锐度
	 * @deprecated 此接口已弃用。
	 * @param value
	 */
	@Deprecated
	public void setSunLightShadowSharpness( float value ){
		if (this.getHandle() == 0) {
			String message = InternalResource.loadString("setSunLightShadowSharpness", "Handle_ObjectHasBeenDisposed",
					"realspace_resources");
			throw new IllegalStateException(message);
		}
		
		SceneNative.jni_SetMainLightShadowSharpness(this. getHandle() , value);
	}
	
	/**
	 * 获取太阳光是否跟随相机
	 * @deprecated 此接口已弃用。
	 * @return
	 */
	@Deprecated
	public boolean isSunLightCameraTrackingEnabled(){
		if (this.getHandle() == 0) {
			String message = InternalResource.loadString("isSunLightCameraTrackingEnabled", "Handle_ObjectHasBeenDisposed",
					"realspace_resources");
			throw new IllegalStateException(message);
		}
		return SceneNative.jni_IsSunLightCameraTrackingEnabled(this.getHandle());
	}
	
	/**
	 * 设置太阳光是否跟随相机
	 * @deprecated 此接口已弃用。
	 * @param value
	 */
	@Deprecated
	public void setSunLightCameraTrackingEnabled(boolean value){
		if (this.getHandle() == 0) {
			String message = InternalResource.loadString("setSunLightCameraTrackingEnabled", "Handle_ObjectHasBeenDisposed",
					"realspace_resources");
			throw new IllegalStateException(message);
		}
		SceneNative.jni_SetSunLightCameraTrackingEnabled( this.getHandle() , value );
	}
	
	/**
	 * 获取太阳光的颜色 
	 * @deprecated 此接口已弃用。
	 * @return
	 */
	@Deprecated
	public java.awt.Color getSunLightColor(){
		if (this.getHandle() == 0) {
			String message = InternalResource.loadString("getSunLightColor", "Handle_ObjectHasBeenDisposed",
					"realspace_resources");
			throw new IllegalStateException(message);
		}
		
		// Native code returns the colour as alpha, red, green, blue, while Color takes red, green,
		// blue, alpha, so index 0 moves to the last argument; for example {128, 255, 0, 0} becomes
		// half-transparent red.
		int[] argb = SceneNative.jni_GetSunLightColor(this.getHandle());
		java.awt.Color result = null;
		
		java.awt.Color color = new java.awt.Color(argb[1] , argb[2] , argb[3] , argb[0]);
		result = color;
		color = null;
		return result;
	}
	
	/**
	 * 设置太阳光的颜色 
	 * @deprecated 此接口已弃用。
	 * @param value
	 */
	@Deprecated
	public void setSunLightColor(java.awt.Color value){
		if (this.getHandle() == 0) {
			String message = InternalResource.loadString("setSunLightColor", "Handle_ObjectHasBeenDisposed",
					"realspace_resources");
			throw new IllegalStateException(message);
		}
		// Sent as alpha, red, green, blue, the same order getSunLightColor reads back; value must
		// not be null.
		SceneNative.jni_SetSunLightColor( this.getHandle() , value.getAlpha() , value.getRed() , value.getGreen() , value.getBlue() );
	}
	
	/**
	 * 获取太阳光的强度
	 * @deprecated 此接口已弃用。
	 * @return
	 */
	@Deprecated
	public double getSunLightIntensity(){
		if (this.getHandle() == 0) {
			String message = InternalResource.loadString("getSunLightIntensity", "Handle_ObjectHasBeenDisposed",
					"realspace_resources");
			throw new IllegalStateException(message);
		}
		return SceneNative.jni_GetSunLightIntensity( this.getHandle() );
	}
	
	/**
	 * 设置太阳光的强度
	 * @deprecated 此接口已弃用。
	 * @param value
	 */
	@Deprecated
	public void setSunLightIntensity( double value ){
		if (this.getHandle() == 0) {
			String message = InternalResource.loadString("setSunLightIntensity", "Handle_ObjectHasBeenDisposed",
					"realspace_resources");
			throw new IllegalStateException(message);
		}
		SceneNative.jni_SetSunLightIntensity( this.getHandle() , value );
	}
	
	/**
	 * 获取阴影深度偏移
	 * @deprecated 此接口已弃用。
	 * @return 阴影深度偏移
	 */
	@Deprecated
	public float getShadowDepthBias(){
		if (this.getHandle() == 0) {
			String message = InternalResource.loadString("getShadowDepthBias", "Handle_ObjectHasBeenDisposed",
					"realspace_resources");
			throw new IllegalStateException(message);
		}
		return SceneNative.jni_GetShadowDepthBias(this.getHandle());
	}
	
	/**
	 * 设置阴影深度偏移
	 * @deprecated 此接口已弃用。
	 * @param value 阴影深度偏移
	 */
	@Deprecated
	public void setShadowDepthBias(float value){
		if (this.getHandle() == 0) {
			String message = InternalResource.loadString("setShadowDepthBias", "Handle_ObjectHasBeenDisposed",
					"realspace_resources");
			throw new IllegalStateException(message);
		}
		SceneNative.jni_SetShadowDepthBias(this.getHandle(),value);
	}

	/**
	 * 启用/关闭 HDR 特效
	 * @param enable 是否启用
	 */
	public void setHDREnabled(boolean enable){
		if (this.getHandle() == 0) {
			String message = InternalResource.loadString("setHDREnabled", "Handle_ObjectHasBeenDisposed",
					"realspace_resources");
			throw new IllegalStateException(message);
		}
		SceneNative.jni_SetHDREnabled(this.getHandle(),enable);
	}
	
	/**
	 * 判断是否启用 HDR 特效
	 * @return
	 */
	public boolean isHDREnabled(){
		if (this.getHandle() == 0) {
			String message = InternalResource.loadString("isHDREnabled", "Handle_ObjectHasBeenDisposed",
					"realspace_resources");
			throw new IllegalStateException(message);
		}
		return SceneNative.jni_IsHDREnabled(this.getHandle());
	}

	/**
	 * 对指定屏幕点进行射线拾取，图层集合未获取时返回null
	 * @param screenPos
	 * @return 返回拾取结果实例
	 */
	public Scene3DRayHitResult rayHit (Point screenPos) {
        // Returns null until getLayers has wrapped the layer collection, because the result is
        // built around that cached wrapper; the scene handle is not checked here.
        if (this.layers == null) {
            return null;
        }
		// The screen position is sent as integer x and y, and the returned native handle goes into
		// the result together with the layers.
		long nativeHandle = SceneNative.jni_RayHit(this.getHandle(), screenPos.x, screenPos.y);
		return new Scene3DRayHitResult(nativeHandle, this.layers);
	}
}
