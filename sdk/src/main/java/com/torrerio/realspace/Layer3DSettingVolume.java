/*
 * Holds the display settings of a volume layer in one of two modes. When detached, every property
 * lives in Java fields. When attached to a Layer3D, setters also push values through
 * Layer3DNative, and most getters read back from the native layer and refresh the field. The field
 * m_Layer3D selects the mode, and an attached layer whose native handle has become 0 marks the
 * settings disposed, after which most accessors throw IllegalStateException. Constructors build
 * either mode or copy another settings object, reset replays a source's properties through the
 * setters so the native side sees each change, and clearHandle detaches the object so the cached
 * fields answer again.
 */
package com.torrerio.realspace;

import com.torrerio.data.BoundingBox;
import com.torrerio.data.Colors;
import com.torrerio.data.Point3D;

/**
 * 体图层参数信息类。
 */
public class Layer3DSettingVolume extends Layer3DSetting{

	/**
	 * Cached property values. While attached, the getters for scales, filtrations, sample
	 * distance, wireframe flag and visible box read native and store the result here. The grid
	 * table, clamp layer, render mode and slice point getters always answer from these fields.
	 */
	private double scaleX;
	private double scaleY;
	private double scaleZ;
	private double texSampleDist;
	private double maxFiltration;
	private double minFiltration;
	private String clampLayer;
	private boolean boxWireframeVisible;
	private double[] gridValueTable;
	/**
	 * Written only while detached, because setOpaqueRate sends the value to native instead of
	 * storing it when attached. The public no-argument constructor starts it at 100, fully opaque.
	 */
	private int opaqueRate;
	private BoundingBox visibleBoundingBox;
	/**
	 * Must keep a nonzero handle, since getColorTable and setColorTable throw when it is null or
	 * its handle is 0.
	 */
	private Colors colorTable;
	private Point3D sliceCoordinate;
	private VolumeRenderMode renderMode;
	// 该设置所属的体图层，未关联图层时为 null
	private Layer3D m_Layer3D;
	/**
	 * 初始化{@link com.torrerio.realspace.Layer3DSettingVolume}类新的实例。
	 * 
	 * @param layer3D 该体图层的管理实例。
	 */
	protected Layer3DSettingVolume(Layer3D layer3D){
		// Attached construction. Opacity, scales and the wireframe flag keep Java defaults (0,
		// 0.0, false) here, but their getters read native while the layer is attached.
		m_Layer3D = layer3D;
		long layer3DHandle = InternalHandle.getHandle(layer3D);
		// The layer must be a Layer3DDataset, otherwise this cast throws ClassCastException; its
		// dataset handle is needed to read the colorset.
		long layer3DDatasetHandle = InternalHandle.getHandle(((Layer3DDataset )layer3D).getDataset());
		Colors colorTable = InternalColors.createInstance(Layer3DNative.jni_GetColorsetTable(layer3DHandle,layer3DDatasetHandle),false);
		this.colorTable = colorTable;
		// The grid values are read from native only once, here; afterwards getGridValueTable
		// returns this field and does not query native again.
		this.gridValueTable = Layer3DNative.jni_GetGridValueTable(layer3DHandle);
		this.renderMode = VolumeRenderMode.VOLUMERENDERING;
		this.sliceCoordinate = new Point3D(0,0,0);
	}
	
	/**
	 * 初始化{@link com.torrerio.realspace.Layer3DSettingVolume}类新的实例。
	 */
	public Layer3DSettingVolume() {
		// Detached construction with defaults: opacity 100, wireframe shown, scale 1 on each axis,
		// volume rendering mode, slice at the origin and no clamp layer. Filtration bounds and
		// sample distance stay 0, and the grid table and visible box stay null.
		super();
		this.opaqueRate = 100;
		// A new Colors is marked non-disposable and its handle is wrapped in another instance, so
		// colorTable starts with a nonzero handle that setColorTable can later repoint with
		// changeHandle.
		Colors colorTable = new Colors();
		InternalHandleDisposable.setIsDisposable(colorTable, false);
		long internalHandle = InternalHandle.getHandle(colorTable);
		this.colorTable = InternalColors.createInstance(internalHandle,false);
		this.clampLayer = null;
		this.renderMode = VolumeRenderMode.VOLUMERENDERING;
		this.sliceCoordinate = new Point3D(0,0,0);
		this.boxWireframeVisible = true;
		this.scaleX = 1;
		this.scaleY = 1;
		this.scaleZ = 1;
	}
	
	/**
	 * 初始化Layer3dSettingVolume类新的实例。
	 * @param layer3DSettingVolume 体图层参数。
	 */
	public Layer3DSettingVolume(Layer3DSettingVolume layer3DSettingVolume) {
		// Produces a detached copy, because m_Layer3D stays null. If the source is attached,
		// values come through its getters, so most of them reflect the live native layer.
		super();
		Colors colorTable = new Colors();
		InternalHandleDisposable.setIsDisposable(colorTable, false);
		long internalHandle = InternalHandle.getHandle(colorTable);
		this.colorTable = InternalColors.createInstance(internalHandle,false);
		// On this detached instance, setColorTable duplicates the source table with new
		// Colors(value) and repoints colorTable at the duplicate.
		this.setColorTable(layer3DSettingVolume.getColorTable());
		double[] gridValues = layer3DSettingVolume.getGridValueTable();
		// The grid array and slice point are duplicated, so later edits to the source's array or
		// point do not change this copy; a null in either stays null.
		this.gridValueTable = gridValues == null ? null : gridValues.clone();
		this.opaqueRate = layer3DSettingVolume.getOpaqueRate();
		this.clampLayer = layer3DSettingVolume.getClampLayer();
		this.renderMode = layer3DSettingVolume.getRenderMode();
		Point3D slice = layer3DSettingVolume.getSliceCoordinate();
		this.sliceCoordinate = slice == null ? null : new Point3D(slice.getX(), slice.getY(), slice.getZ());
		this.boxWireframeVisible = layer3DSettingVolume.isBoxWireframeVisible();
		this.scaleX = layer3DSettingVolume.getScaleX();
		this.scaleY = layer3DSettingVolume.getScaleY();
		this.scaleZ = layer3DSettingVolume.getScaleZ();
		this.maxFiltration = layer3DSettingVolume.getMaxFiltration();
		this.minFiltration = layer3DSettingVolume.getMinFiltration();
		this.texSampleDist = layer3DSettingVolume.getTexSampleDist();
		// The bounding box is shared by reference and is not duplicated.
		this.visibleBoundingBox = layer3DSettingVolume.getVisibleBoundingBox();
	}
	
	/**
	 * 返回该类型的参数信息所属的Layer3D 类型。Layer3D 的不同类型对应不同类型的参数信息，即所支持的参数信息而有所不同。
	 * 
	 * @return 参数信息所属图层的 Layer3D 类型。
	 */
	@Override
	public Layer3DSettingType getType(){
		// Throws once the attached layer's handle is 0, even though the answer itself is constant.
		if (isDisposed()) {
			throw new IllegalStateException(InternalResource.loadString("Layer3DSettingVolume", "Handle_ObjectHasBeenDisposed", "realspace_resources"));
		}
		return Layer3DSettingType.VOLUME;
	}

	/**
	 * 获取三维体图层的透明度，取值范围[0,100]。 0为完全透明，100为完全不透明。
	 * @return 返回三维体图层的透明度
	 */
	public int getOpaqueRate() {
		if (isDisposed()) {
			throw new IllegalStateException(InternalResource.loadString("Layer3DSettingVolume", "Handle_ObjectHasBeenDisposed", "realspace_resources"));
		}
		// Attached: the native value is returned, and the field is neither read nor refreshed.
		if (this.m_Layer3D != null) {
			long layer3DHandle = InternalHandle.getHandle(this.m_Layer3D);
			return Layer3DNative.jni_GetOpaqueRate(layer3DHandle);
		}
		return opaqueRate;
	}

	/**
	 * 设置三维体图层的透明度，取值范围[0,100]。 0为完全透明，100为完全不透明。
	 * @param value 设置三维体图层的透明度
	 */
	public void setOpaqueRate(int value){
		if (isDisposed()) {
			throw new IllegalStateException(InternalResource.loadString("Layer3DSettingVolume", "Handle_ObjectHasBeenDisposed", "realspace_resources"));
		}
		// Exactly one destination is written: native when attached, the field when detached. A
		// value set while attached is therefore not kept in the field after clearHandle.
		if (this.m_Layer3D != null) {
			long layer3DHandle = InternalHandle.getHandle(this.m_Layer3D);
			Layer3DNative.jni_SetOpaqueRate(layer3DHandle, value);
		}else{
			this.opaqueRate = value;
		}
	}

	/**
	 * 获取三维体数据的颜色表。
	 * @return 三维体数据的颜色表
	 */
	public Colors getColorTable() {
		// The handle check comes before the disposed check, so a colorTable whose handle is 0
		// reports disposed even on a detached instance.
		if (colorTable==null||InternalHandle.getHandle(colorTable)==0) {
			throw new IllegalStateException(InternalResource.loadString("Layer3DSettingVolume", "Handle_ObjectHasBeenDisposed", "realspace_resources"));
		}
		if (isDisposed()) {
			throw new IllegalStateException(InternalResource.loadString("Layer3DSettingVolume", "Handle_ObjectHasBeenDisposed", "realspace_resources"));
		}
		return colorTable;
	}

	/**
	 * 设置三维体数据的颜色表。
	 * @param value 设置三维体数据的颜色表
	 */
	public void setColorTable(Colors value){
		// This setter does not consult isDisposed; it only checks that colorTable and value both
		// have nonzero handles.
		if (colorTable==null||InternalHandle.getHandle(colorTable)==0) {
			throw new IllegalStateException(InternalResource.loadString("Layer3DSettingVolume", "Handle_ObjectHasBeenDisposed", "realspace_resources"));
		}
		// A null value is reported here with IllegalStateException, whereas setGridValueTable uses
		// IllegalArgumentException.
		if (value==null) {
			throw new IllegalStateException(InternalResource.loadString("value", "Global_ArgumentNull", "realspace_resources"));
		}
		if (InternalHandle.getHandle(value)==0) {
			throw new IllegalStateException(InternalResource.loadString("value", "Handle_ObjectHasBeenDisposed", "realspace_resources"));
		}
		
		long clonevalueHandle = 0;
		// The caller's table is duplicated, so later changes to value affect neither the layer nor
		// this object.
		Colors cloneValue = new Colors(value);
		clonevalueHandle = InternalHandle.getHandle(cloneValue);
		
		// Attached: native receives the duplicate's handle, and the colorTable field keeps its
		// current handle. Detached: the duplicate is marked non-disposable, and colorTable is
		// repointed to the duplicate's handle.
		if (this.m_Layer3D != null) {
			long layer3DHandle = InternalHandle.getHandle(this.m_Layer3D);
			Layer3DNative.jni_SetColorTable(layer3DHandle, clonevalueHandle);
		} else{
			InternalHandleDisposable.setIsDisposable(cloneValue, false);
			InternalColors.changeHandle(this.colorTable, clonevalueHandle);
		}
		
		
	}

	/**
	 * 获取三维体数据中各颜色表所对应的值。
	 * @return 返回三维体数据中各颜色表所对应的值
	 */
	public double[] getGridValueTable() {
		if (isDisposed()) {
			throw new IllegalStateException(InternalResource.loadString("Layer3DSettingVolume", "Handle_ObjectHasBeenDisposed", "realspace_resources"));
		}
		return gridValueTable;
	}

	/**
	 * 设置三维体数据中各颜色表所对应的值。
	 * @param value 设置三维体数据中各颜色表所对应的值
	 */
	public void setGridValueTable(double[] value){
		if (isDisposed()) {
			throw new IllegalStateException(InternalResource.loadString("Layer3DSettingVolume", "Handle_ObjectHasBeenDisposed", "realspace_resources"));
		}
		if (value == null) {
			throw  new IllegalArgumentException(InternalResource.loadString("value", "Global_ArgumentNull", "realspace_resources"));
		}
		// Native gets a clone, while the field keeps the caller's array itself. Later edits to
		// that array therefore change what getGridValueTable returns but not the native layer.
		if (this.m_Layer3D != null) {
			long layer3DHandle = InternalHandle.getHandle(this.m_Layer3D);
			Layer3DNative.jni_SetGridValueTable(layer3DHandle, value.clone());
		}
		this.gridValueTable = value;
	}

	/**
	 * 获取体图层分析的范围数据，该数据用于限定体图层分析的范围。
	 * 三维体图层支持与一个面数据进行分析来限定其所在的范围，
	 * 这里给定face3D所在的数据名称。该函数用于获取该数据名，如果已经进行了分析操作返回对应数据名称，否则返回 null。
	 * @return 获取体图层分析的范围数据，如无，返回 null。
	 */
	public String getClampLayer() {
		if (isDisposed()) {
			throw new IllegalStateException(InternalResource.loadString("Layer3DSettingVolume", "Handle_ObjectHasBeenDisposed", "realspace_resources"));
		}
		return clampLayer;
	}

	/**
	 * 进行分析的范围数据。
	 * @param value  待分析的数据
	 */
	public void setClampLayer(String value){
		if (isDisposed()) {
			throw new IllegalStateException(InternalResource.loadString("Layer3DSettingVolume", "Handle_ObjectHasBeenDisposed", "realspace_resources"));
		}
		// The name is stored first. When attached and the native call returns null, the name is
		// cleared, so after a rejected name getClampLayer returns null rather than that name.
		this.clampLayer = value;
		if (this.m_Layer3D != null ) {
			if (Layer3DNative.jni_SetClampLayer(InternalHandle.getHandle(this.m_Layer3D),InternalHandle.getHandle(this.m_Layer3D.m_layer3Ds),value) == null) {
				this.clampLayer = null; 
			}
		}
	}

	/**
	 * 获取是否显示三维体图层的绘制边框。默认为 true，即绘制边框。
	 * @return 是否显示三维体图层的绘制边框。默认为 true，即绘制边框。
	 */
	public boolean isBoxWireframeVisible() {
		if (isDisposed()) {
			throw new IllegalStateException(InternalResource.loadString("Layer3DSettingVolume", "Handle_ObjectHasBeenDisposed", "realspace_resources"));
		}
		// Attached: the native flag overwrites the field before it is returned.
		if (this.m_Layer3D != null) {
			long layer3DHandle = InternalHandle.getHandle(this.m_Layer3D);
			boxWireframeVisible = Layer3DNative.jni_IsBoxWireframeVisible(layer3DHandle);
		}
		return boxWireframeVisible;
	}

	/**
	 * 设置是否显示三维体图层的绘制边框。默认为 true，即绘制边框。
	 * @param value 设置是否显示三维体图层的绘制边框。默认为 true，即绘制边框。
	 */
	public void setBoxWireframeVisible(boolean value){
		if (isDisposed()) {
			throw new IllegalStateException(InternalResource.loadString("Layer3DSettingVolume", "Handle_ObjectHasBeenDisposed", "realspace_resources"));
		}
		// The field is written in both modes, so the last value survives a later clearHandle.
		this.boxWireframeVisible = value;
		if (this.m_Layer3D != null) {
			long layer3DHandle = InternalHandle.getHandle(this.m_Layer3D);
			Layer3DNative.jni_SetBoxWireframeVisible(layer3DHandle,value);
		}
	}

	/**
	 * 获取三维体图层的渲染模式，即用哪种方式来呈现三维体图层的渲染结果。
	 * @return 返回三维体图层的渲染模式
	 */
	public VolumeRenderMode getRenderMode() {
		if (isDisposed()) {
			throw new IllegalStateException(InternalResource.loadString("Layer3DSettingVolume", "Handle_ObjectHasBeenDisposed", "realspace_resources"));
		}
		return renderMode;
	}

	/**
	 * 设置三维体图层的渲染模式，即用哪种方式来呈现三维体图层的渲染结果。
	 * @param value 设置三维体图层的渲染模式
	 */
	public void setRenderMode(VolumeRenderMode value) {
		if (isDisposed()) {
			throw new IllegalStateException(InternalResource.loadString("Layer3DSettingVolume", "Handle_ObjectHasBeenDisposed", "realspace_resources"));
		}
		// An unchanged mode is a no-op and native is not called. The native call also receives the
		// handle of the layer collection m_layer3Ds and the current clampLayer name.
		if (value!=this.renderMode) {
			this.renderMode = value;
			if (this.m_Layer3D != null) {
				long layer3DSettingHandle = InternalHandle.getHandle(this.m_Layer3D);
				Layer3DNative.jni_SetRenderMode(layer3DSettingHandle,InternalHandle.getHandle(this.m_Layer3D.m_layer3Ds),value.value(),clampLayer);
			}
		}
	}

	/**
	 * 获取过滤上限。
	 * @return 返回过滤上限
	 */
	public double getMaxFiltration() {
		if (isDisposed()) {
			throw new IllegalStateException(InternalResource.loadString("Layer3DSettingVolume", "Handle_ObjectHasBeenDisposed", "realspace_resources"));
		}
		// Read-through pattern shared with the scales and sample distance: attached, the native
		// value replaces the field and is returned.
		if (this.m_Layer3D != null) {
			long layer3DHandle = InternalHandle.getHandle(this.m_Layer3D);
			this.maxFiltration = Layer3DNative.jni_GetMaxFiltration(layer3DHandle);
		}
		return maxFiltration;
	}

	/**
	 * 设置过滤上限。
	 * @param value 设置过滤上限
	 */
	public void setMaxFiltration(double value){
		if (isDisposed()) {
			throw new IllegalStateException(InternalResource.loadString("Layer3DSettingVolume", "Handle_ObjectHasBeenDisposed", "realspace_resources"));
		}
		// The field is set before the native call, so the value is still there after the object is
		// detached.
		this.maxFiltration = value;
		if (this.m_Layer3D != null) {
			long layer3DSettingHandle = InternalHandle.getHandle(this.m_Layer3D);
			Layer3DNative.jni_SetMaxFiltration(layer3DSettingHandle, maxFiltration);
		}
	}

	/**
	 * 获取过滤下限。
	 * @return 返回过滤下限
	 */
	public double getMinFiltration() {
		if (isDisposed()) {
			throw new IllegalStateException(InternalResource.loadString("Layer3DSettingVolume", "Handle_ObjectHasBeenDisposed", "realspace_resources"));
		}
		if (this.m_Layer3D != null) {
			long layer3DHandle = InternalHandle.getHandle(this.m_Layer3D);
			this.minFiltration = Layer3DNative.jni_GetMinFiltration(layer3DHandle);
		}
		return minFiltration;
	}

	/**
	 * 设置过滤下限。
	 * @param value 设置过滤下限
	 */
	public void setMinFiltration(double value){
		if (isDisposed()) {
			throw new IllegalStateException(InternalResource.loadString("Layer3DSettingVolume", "Handle_ObjectHasBeenDisposed", "realspace_resources"));
		}
		// Mirrors setMaxFiltration: the field is kept in both modes, and native is updated only
		// when attached.
		this.minFiltration = value;
		if (this.m_Layer3D != null) {
			long layer3DSettingHandle = InternalHandle.getHandle(this.m_Layer3D);
			Layer3DNative.jni_SetMinFiltration(layer3DSettingHandle, minFiltration);
		}
	}

	/**
	 * 获取沿X轴的缩放比例。
	 * @return 返回沿X轴的缩放比例
	 */
	public double getScaleX() {
		if (isDisposed()) {
			throw new IllegalStateException(InternalResource.loadString("Layer3DSettingVolume", "Handle_ObjectHasBeenDisposed", "realspace_resources"));
		}
		// Attached, the native scale refreshes the field, so a detached copy made afterwards sees
		// the live value.
		if (this.m_Layer3D != null) {
			long layer3DHandle = InternalHandle.getHandle(this.m_Layer3D);
			this.scaleX = Layer3DNative.jni_GetScaleX(layer3DHandle);
		}
		return scaleX;
	}

	/**
	 * 设置沿X轴的缩放比例。
	 * @param value 设置沿X轴的缩放比例
	 */
	public void setScaleX(double value){
		if (isDisposed()) {
			throw new IllegalStateException(InternalResource.loadString("Layer3DSettingVolume", "Handle_ObjectHasBeenDisposed", "realspace_resources"));
		}
		// The field is written in both modes, and native is updated only when attached.
		this.scaleX = value;
		if (this.m_Layer3D != null) {
			Layer3DNative.jni_SetScaleX(InternalHandle.getHandle(this.m_Layer3D), value);
		}
	}

	/**
	 * 获取沿Y轴的缩放比例。
	 * @return 返回沿Y轴的缩放比例
	 */
	public double getScaleY() {
		if (isDisposed()) {
			throw new IllegalStateException(InternalResource.loadString("Layer3DSettingVolume", "Handle_ObjectHasBeenDisposed", "realspace_resources"));
		}
		if (this.m_Layer3D != null) {
			long layer3DHandle = InternalHandle.getHandle(this.m_Layer3D);
			this.scaleY = Layer3DNative.jni_GetScaleY(layer3DHandle);
		}
		return scaleY;
	}

	/**
	 * 设置沿Y轴的缩放比例。
	 * @param value 设置沿Y轴的缩放比例
	 */
	public void setScaleY(double value){
		if (isDisposed()) {
			throw new IllegalStateException(InternalResource.loadString("Layer3DSettingVolume", "Handle_ObjectHasBeenDisposed", "realspace_resources"));
		}
		this.scaleY = value;
		if (this.m_Layer3D != null) {
			Layer3DNative.jni_SetScaleY(InternalHandle.getHandle(this.m_Layer3D), value);
		}
	}

	/**
	 * 获取沿Z轴的缩放比例。
	 * @return 返回沿Z轴的缩放比例
	 */
	public double getScaleZ() {
		if (isDisposed()) {
			throw new IllegalStateException(InternalResource.loadString("Layer3DSettingVolume", "Handle_ObjectHasBeenDisposed", "realspace_resources"));
		}
		// Same read-through pattern as getScaleX, applied to the Z axis.
		if (this.m_Layer3D != null) {
			long layer3DHandle = InternalHandle.getHandle(this.m_Layer3D);
			this.scaleZ = Layer3DNative.jni_GetScaleZ(layer3DHandle);
		}
		return scaleZ;
	}

	/**
	 * 设置沿Z轴的缩放比例。
	 * @param value 设置沿Z轴的缩放比例
	 */
	public void setScaleZ(double value){
		if (isDisposed()) {
			throw new IllegalStateException(InternalResource.loadString("Layer3DSettingVolume", "Handle_ObjectHasBeenDisposed", "realspace_resources"));
		}
		this.scaleZ = value;
		if (this.m_Layer3D != null) {
			Layer3DNative.jni_SetScaleZ(InternalHandle.getHandle(this.m_Layer3D), value);
		}
	}

	/**
	 * 获取2D模式下切片位置。
	 * @return 返回2D模式下切片位置
	 */
	public Point3D getSliceCoordinate() {
		if (isDisposed()) {
			throw new IllegalStateException(InternalResource.loadString("Layer3DSettingVolume", "Handle_ObjectHasBeenDisposed", "realspace_resources"));
		}
		// Returns the stored Point3D itself and never reads native. Caller edits to it change the
		// field, but not the native slice until setSliceCoordinate is called again.
		return sliceCoordinate;
	}

	/**
	 * 设置2D模式下切片位置。
	 * @param value 设置2D模式下切片位置
	 */
	public void setSliceCoordinate(Point3D value){
		if (isDisposed()) {
			throw new IllegalStateException(InternalResource.loadString("Layer3DSettingVolume", "Handle_ObjectHasBeenDisposed", "realspace_resources"));
		}
		// The reference is stored as is; when attached, its three coordinates are sent to native
		// separately.
		this.sliceCoordinate = value;
		if (this.m_Layer3D != null) {
			Layer3DNative.jni_SetSliceCoordinate(InternalHandle.getHandle(this.m_Layer3D), value.getX(), value.getY(),value.getZ());
		}
	}

	/**
	 * 获取3D模式下采样点距离。
	 * @return 返回3D模式下采样点距离
	 */
	public double getTexSampleDist() {
		if (isDisposed()) {
			throw new IllegalStateException(InternalResource.loadString("Layer3DSettingVolume", "Handle_ObjectHasBeenDisposed", "realspace_resources"));
		}
		// Attached: the native sample distance replaces the field before it is returned.
		if (this.m_Layer3D != null) {
			long layer3DHandle = InternalHandle.getHandle(this.m_Layer3D);
			this.texSampleDist = Layer3DNative.jni_GetTexSampleDist(layer3DHandle);
		}
		return texSampleDist;
	}

	/**
	 * 设置3D模式下采样点距离。
	 * @param value 设置3D模式下采样点距离
	 */
	public void setTexSampleDist(double value){
		if (isDisposed()) {
			throw new IllegalStateException(InternalResource.loadString("Layer3DSettingVolume", "Handle_ObjectHasBeenDisposed", "realspace_resources"));
		}
		this.texSampleDist = value;
		if (this.m_Layer3D != null) {
			Layer3DNative.jni_SetTexSampleDist(InternalHandle.getHandle(this.m_Layer3D), texSampleDist);
		}
	}

	/**
	 * 获取三维体图层可见的地理范围。
	 * @return 返回三维体图层可见的地理范围
	 */
	public BoundingBox getVisibleBoundingBox() {
		if (isDisposed()) {
			throw new IllegalStateException(InternalResource.loadString("Layer3DSettingVolume", "Handle_ObjectHasBeenDisposed", "realspace_resources"));
		}
		// Native fills a six-element array, where indices 0 to 2 are the first corner and 3 to 5
		// the second. For example, {0,0,0,10,10,5} gives corners (0,0,0) and (10,10,5). Each call
		// replaces the field with a new BoundingBox.
		if (this.m_Layer3D != null) {
			long layer3DHandle = InternalHandle.getHandle(this.m_Layer3D);
			double[] doubleArray = new double[6];
			Layer3DNative.jni_GetVisibleBoundingBox(layer3DHandle, doubleArray);
			Point3D left = new Point3D(doubleArray[0], doubleArray[1], doubleArray[2]);
			Point3D right = new Point3D(doubleArray[3], doubleArray[4], doubleArray[5]);
			visibleBoundingBox = new BoundingBox(left, right);
		}
		return visibleBoundingBox;
	}

	/**
	 * 设置三维体图层可见的地理范围。
	 * @param value 设置三维体图层可见的地理范围。
	 */
	public void setVisibleBoundingBox(BoundingBox value){
		if (isDisposed()) {
			throw new IllegalStateException(InternalResource.loadString("Layer3DSettingVolume", "Handle_ObjectHasBeenDisposed", "realspace_resources"));
		}
		this.visibleBoundingBox = value;
		if (this.m_Layer3D != null) {
			// Native receives the BoundingBox's handle rather than its coordinates.
			long valueHandle = InternalHandle.getHandle(this.visibleBoundingBox);
			Layer3DNative.jni_SetVisibleBoundingBox(InternalHandle.getHandle(this.m_Layer3D), valueHandle);
		}
	}

	/**
	 * 获取三维体图层给点经度、纬度和高程处的值。
	 * 
	 * @param longitude 经度。
	 * @param latitude 纬度。
	 * @param altitude 高程。
	 * @return 返回给点经度、纬度和高程处的值
	 */
	public double getValue(double longitude, double latitude, double altitude){
		if (isDisposed()) {
			throw new IllegalStateException(InternalResource.loadString("Layer3DSettingVolume", "Handle_ObjectHasBeenDisposed", "realspace_resources"));
		}
		// With no layer attached, the result is 0. Attached, the native layer is sampled at the
		// given longitude, latitude and altitude.
		double value = 0;
		if (this.m_Layer3D != null) {
			long layer3DHandle = InternalHandle.getHandle(this.m_Layer3D);
			value = Layer3DNative.jni_GetValue(layer3DHandle, longitude, latitude, altitude);
		}
		return value;
	}

	public void dispose() {
		// The removal runs only when isDisposed holds, which also guarantees that m_Layer3D is
		// non-null before its m_layer3Ds handle is read; the clamp-layer name is passed along.
		if (isDisposed()) {
			long layer3DsHandle = InternalHandle.getHandle(this.m_Layer3D.m_layer3Ds);
			Layer3DNative.jni_RemoveVolume(layer3DsHandle,this.clampLayer);
		}

	}
	
	@Override
	void reset(Layer3DSetting value) {
		// value must be a Layer3DSettingVolume, or this cast throws ClassCastException. Twelve
		// properties are replayed through the setters, so an attached target also updates native.
		Layer3DSettingVolume layer3DSettingVolume = (Layer3DSettingVolume)value;
		this.setColorTable(layer3DSettingVolume.getColorTable());
		// A source whose grid table is null, such as one built by the public no-argument
		// constructor, makes setGridValueTable throw IllegalArgumentException here.
		this.setGridValueTable(layer3DSettingVolume.getGridValueTable());
		this.setOpaqueRate(layer3DSettingVolume.getOpaqueRate());
		this.setBoxWireframeVisible(layer3DSettingVolume.isBoxWireframeVisible());
		// setRenderMode runs before setClampLayer, so when the mode changes, the native
		// render-mode call receives this object's clamp layer name as it was before the reset.
		this.setRenderMode(layer3DSettingVolume.getRenderMode());
		this.setSliceCoordinate(layer3DSettingVolume.getSliceCoordinate());
		this.setClampLayer(layer3DSettingVolume.getClampLayer());
		this.setScaleX(layer3DSettingVolume.getScaleX());
		this.setScaleY(layer3DSettingVolume.getScaleY());
		this.setScaleZ(layer3DSettingVolume.getScaleZ());
		this.setMaxFiltration(layer3DSettingVolume.getMaxFiltration());
		this.setMinFiltration(layer3DSettingVolume.getMinFiltration());
	}
	/********************************************内部处理方法区**********************************************************/
	@Override
	void clearHandle() {
		// Detaching makes isDisposed false and switches every accessor back to the cached fields.
		m_Layer3D = null;
	}

	// 所属图层已被释放时为 true
	private boolean isDisposed() {
		// A detached instance never counts as disposed; only an attached one whose layer handle
		// has become 0 does.
		return this.m_Layer3D != null && InternalHandle.getHandle(this.m_Layer3D) == 0;
	}
}
