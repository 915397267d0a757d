/*
 * Wraps a native 3D model layer. Each public method first rejects a disposed layer, whose handle
 * is 0, with IllegalStateException. It then converts between Java collections and the primitive
 * arrays that Layer3DModelNative takes. Invisible model IDs travel as int[] in both directions.
 * Feature batches are reduced to long handles after each feature's geometry is checked to be a
 * GeoModel, either directly or inside a GeoPlacemark. Features returned by getModels are wrapped
 * from native handles and flagged disposable.
 */
package com.torrerio.realspace;

import com.torrerio.data.GeoPlacemark;
import com.torrerio.data.GeometryType;

import java.util.ArrayList;

/**
 * 三维模型图层类。
 */
public class Layer3DModel extends Layer3D {

	/**
	 * 新建三维模型对象图层初始化
	 * @param handle 图层句柄
	 * @param layers3ds 所属的三维图层集合
	 */
	Layer3DModel(long handle, Layer3Ds layers3ds) {
		super(handle, layers3ds);
	}

	/**
	 *DOM{<ahj:conceptGroup id="layers3d" key="#CGID-Layers3D-37341976" title="图层面板" >
  <ahj:content>
    <para.a>使用户可以获得不可见模型的ID。</para.a>
  </ahj:content>
</ahj:conceptGroup>
   * @function 获取不可见模型的ID
   * @return	返回不可见模型的ID
   */
	public ArrayList<Integer> getInvisibleIDs() {
		
		// A handle of 0 marks a disposed layer, so it is rejected before any native call receives
		// it.
		if (this.getHandle() == 0) {
			String error = InternalResource.loadString("GetInvisibleIDs()", "Handle_ObjectHasBeenDisposed",
					"realspace_resources");
			throw new IllegalStateException(error);
		}

		// The native array is copied element by element into a new list, so [3, 7] becomes a list
		// [3, 7]. Editing that list has no effect on the layer until it is passed to
		// setInvisibleIDs.
		int[] ids = Layer3DModelNative.jni_GetInvisibleIDs(this.getHandle());
		ArrayList<Integer> result = new ArrayList<Integer>();
		for (int i = 0; i < ids.length; i++) {
			result.add(ids[i]);
		}

		return result;
	}

	/**
	 *DOM{<ahj:conceptGroup id="layers3d" key="#CGID-Layers3D-37341976" title="图层面板" >
  <ahj:content>
    <para.a>使用户可以批量设置相关模型对象的可见性属性。</para.a>
  </ahj:content>
</ahj:conceptGroup>
	 *@param DOM{<para.nameitem><para.b> </para.b><para.a>ids</para.a></para.nameitem>}
	 *@function 设置不可见模型ID
	 */
	public void setInvisibleIDs(ArrayList<Integer> ids) {
		if (this.getHandle() == 0) {
			String error = InternalResource.loadString("setInvisibleIDs(ArrayList<Integer> ids)",
					"Handle_ObjectHasBeenDisposed", "realspace_resources");
			throw new IllegalStateException(error);
		}

		if (ids == null) {
			String error = InternalResource.loadString("ids", "Global_ArgumentNull",
					"realspace_resources");
			throw new NullPointerException(error);
		}

		// Each element is unboxed in order. A null entry in the list throws NullPointerException
		// from intValue() rather than the localized message above.
		int[] invisibleIDs = new int[ids.size()];
		for (int i = 0; i < invisibleIDs.length; i++) {
			invisibleIDs[i] = ids.get(i).intValue();
		}

		// The whole list goes to native code in one call. An empty list sends a zero-length array.
		Layer3DModelNative.jni_SetInvisibleIDs(this.getHandle(), invisibleIDs);
	}

	/**
	 * 根据ID获取相关模型对象。
	 * 
	 * @param ids 所需的要素的ID
	 * @return 模型对象数组，没有获取到模型时为 null
	 */
	public Feature3D[] getModels(int[] ids) {
		if (this.getHandle() == 0) {
			String error = InternalResource.loadString("getModels()", "Handle_ObjectHasBeenDisposed",
					"realspace_resources");
			throw new IllegalStateException(error);
		}

		if (ids == null) {
			String error = InternalResource.loadString("ids", "Global_ArgumentNull",
					"realspace_resources");
			throw new NullPointerException(error);
		}

		// If native code returns null or an empty array, result stays null. Callers therefore get
		// null, not an empty array, when no model is found.
		long[] handles = Layer3DModelNative.jni_GetModels(this.getHandle(), ids);
		Feature3D[] result = null;
		if (handles != null && handles.length > 0) {
			result = new Feature3D[handles.length];

			for (int i = 0; i < result.length; i++) {
				// Each wrapper is built with a null second argument and then flagged disposable
				// through InternalHandleDisposable.
				result[i] = new Feature3D(handles[i], null);
				InternalHandleDisposable.setIsDisposable(result[i], true);
			}
		}

		return result;
	}

	/**
	 *DOM{<ahj:conceptGroup id="layers3d" key="#CGID-Layers3D-37341976" title="图层面板" >
  <ahj:content>
    <para.a>批量修改模型。</para.a>
  </ahj:content>
</ahj:conceptGroup>
	 *@param DOM{<para.nameitem><para.b> </para.b><para.a>features</para.a></para.nameitem>}
	 *@function	模型的修改
	 */
	public void modifyModels(Feature3D[] features) {
		if (this.getHandle() == 0) {
			String error = InternalResource.loadString("modifyModels(Feature3D[] features)",
					"Handle_ObjectHasBeenDisposed", "realspace_resources");
			throw new IllegalStateException(error);
		}

		if (features == null) {
			String error = InternalResource.loadString("features", "Global_ArgumentNull",
					"realspace_resources");
			throw new NullPointerException(error);
		}

		// Every feature is validated before the single native call, so a bad element at any index
		// aborts the batch before jni_ModifyModels runs.
		long[] models = new long[features.length];
		for (int i = 0; i < features.length; i++) {

			// A feature passes if its geometry is a GeoModel, or a GeoPlacemark whose inner
			// geometry is a GeoModel. Anything else throws IllegalArgumentException naming
			// features[i]. A null element or null geometry throws NullPointerException here.
			GeometryType geometryType = features[i].getGeometry().getType();
			if(geometryType.equals(GeometryType.GEOPLACEMARK)) {
				GeoPlacemark placemark = (GeoPlacemark) (Object) features[i].getGeometry();
				if(!placemark.getGeometry().getType().equals(GeometryType.GEOMODEL)) {
					String error = InternalResource.loadString("features[" + i + "]",
							"Layer3DModel_FeatureGeometryTypeShouldBeGeoModel",
							"realspace_resources");
					throw new IllegalArgumentException(error);
				}
			}
			else if(!geometryType.equals(GeometryType.GEOMODEL)) {
				String error = InternalResource.loadString("features[" + i + "]",
						"Layer3DModel_FeatureGeometryTypeShouldBeGeoModel",
						"realspace_resources");
				throw new IllegalArgumentException(error);
			}

			// A feature whose handle is 0 is rejected, so only live handles are placed into
			// models.
			if (InternalHandle.getHandle(features[i]) == 0) {
				String error = InternalResource.loadString("features[" + i + "]", "Handle_ObjectHasBeenDisposed",
						"realspace_resources");
				throw new IllegalStateException(error);
			}

			models[i] = InternalHandle.getHandle(features[i]);
		}

		Layer3DModelNative.jni_ModifyModels(this.getHandle(), models);
	}

	/**
	 *DOM{<ahj:conceptGroup id="layers3d" key="#CGID-Layers3D-37341976" title="图层面板" >
  <ahj:content>
    <para.a>支持在当前场景中添加多个新模型。</para.a>
  </ahj:content>
</ahj:conceptGroup>
	 *@param DOM{<para.nameitem><para.b> </para.b><para.a>features</para.a></para.nameitem>}
	 *@function	模型的添加
	 */
	public void addModels(Feature3D[] features) {
		if (this.getHandle() == 0) {
			String error = InternalResource.loadString("addModels(Feature3D[] features)",
					"Handle_ObjectHasBeenDisposed", "realspace_resources");
			throw new IllegalStateException(error);
		}

		if (features == null) {
			String error = InternalResource.loadString("features", "Global_ArgumentNull",
					"realspace_resources");
			throw new NullPointerException(error);
		}

		// Uses the same per-feature validation as modifyModels; only the final native call
		// differs.
		long[] models = new long[features.length];
		for (int i = 0; i < features.length; i++) {
			GeometryType geometryType = features[i].getGeometry().getType();
			if(geometryType.equals(GeometryType.GEOPLACEMARK)) {
				GeoPlacemark placemark = (GeoPlacemark) (Object) features[i].getGeometry();
				if(!placemark.getGeometry().getType().equals(GeometryType.GEOMODEL)) {
					String error = InternalResource.loadString("features[" + i + "]",
							"Layer3DModel_FeatureGeometryTypeShouldBeGeoModel",
							"realspace_resources");
					throw new IllegalArgumentException(error);
				}
			}
			else if(!geometryType.equals(GeometryType.GEOMODEL)) {
				String error = InternalResource.loadString("features[" + i + "]",
						"Layer3DModel_FeatureGeometryTypeShouldBeGeoModel",
						"realspace_resources");
				throw new IllegalArgumentException(error);
			}

			if (InternalHandle.getHandle(features[i]) == 0) {
				String error = InternalResource.loadString("features[" + i + "]", "Handle_ObjectHasBeenDisposed",
						"realspace_resources");
				throw new IllegalStateException(error);
			}

			models[i] = InternalHandle.getHandle(features[i]);
		}

		Layer3DModelNative.jni_AddModels(this.getHandle(), models);
	}

}
