/*
 * Wraps a native model made of skeletons grouped by LOD level. Each method checks its arguments
 * and the handle, turns Java objects into handles or index arrays, and makes one native call. Any
 * object whose handle was passed is fenced, so it stays reachable during that call. Skeletons and
 * materials read back are wrapped as owning objects. Models from internalCreateInstance are
 * engine-held and are not deleted by dispose.
 */
package com.torrerio.data;

import java.util.ArrayList;
import java.util.List;

/**
 * 模型对象：由骨架（带材质的三角网格）组成，可带多个 LOD 层级。
 */
public class Model extends InternalHandleDisposable {
	/**
	 * 构造一个空模型。
	 */
	public Model() {
		setHandle(ModelNative.jni_New(), true);
	}

	/**
	 * 构造与给定模型相同的模型。
	 */
	public Model(Model model) {
		if (model == null) {
			throw new NullPointerException(InternalResource.loadString("model", InternalResource.GlobalArgumentNull,
					InternalResource.BundleName));
		}
		// The source must still hold a native object. Its handle is cloned, so the new model owns
		// an independent copy, and the fence keeps the source alive during the clone.
		model.checkHandle();
		setHandle(ModelNative.jni_Clone(model.getHandle()), true);
		makeSureNativeObjectLive(model);
	}

	// 包装引擎中的模型
	Model(long handle, boolean isDisposable) {
		setHandle(handle, isDisposable);
	}

	// 包装引擎持有的模型对象
	protected static Model internalCreateInstance(long handle) {
		if (handle == 0) {
			return null;
		}
		return new Model(handle, false);
	}

	/**
	 * 把骨架（的副本）加入模型，matrix 为骨架的变换矩阵（16 个元素，按行存放）。
	 */
	public void add(Skeleton skeleton, double[] matrix) {
		if (skeleton == null) {
			throw new NullPointerException(InternalResource.loadString("skeleton", InternalResource.GlobalArgumentNull,
					InternalResource.BundleName));
		}
		checkHandle();
		// The static getHandle reads the skeleton's handle, and the fence after the call keeps the
		// skeleton from being collected mid-call.
		ModelNative.jni_AddSkeleton(getHandle(), getHandle(skeleton), matrix);
		makeSureNativeObjectLive(skeleton);
	}

	/**
	 * 返回指定骨架的副本，不存在时返回 null。
	 */
	public Skeleton getSkeleton(SkeletonID id) {
		return getSkeleton(id, null);
	}

	/**
	 * 返回指定骨架的副本，不存在时返回 null；matrix 不为 null 时，取得骨架的变换矩阵（16 个元素，按行存放）。
	 */
	public Skeleton getSkeleton(SkeletonID id, double[] matrix) {
		if (id == null) {
			throw new NullPointerException(InternalResource.loadString("id", InternalResource.GlobalArgumentNull,
					InternalResource.BundleName));
		}
		checkHandle();
		long handle = ModelNative.jni_GetSkeleton(getHandle(), id.getLODIndex(), id.getSkeletonIndex(),
				matrix == null ? new double[16] : matrix);
		// Zero means there is no such skeleton and maps to null. Otherwise the new Skeleton owns
		// the handle.
		return handle == 0 ? null : new Skeleton(handle, true);
	}

	/**
	 * 用骨架更新模型中同名的骨架。
	 */
	public void update(Skeleton skeleton) {
		if (skeleton == null) {
			throw new NullPointerException(InternalResource.loadString("skeleton", InternalResource.GlobalArgumentNull,
					InternalResource.BundleName));
		}
		checkHandle();
		ModelNative.jni_UpdateSkeleton(getHandle(), getHandle(skeleton));
		makeSureNativeObjectLive(skeleton);
	}

	/**
	 * 返回指定 LOD 层级的骨架个数，lodIndex 为 -1 表示模型本身。
	 */
	public int getSkeletonCount(int lodIndex) {
		checkHandle();
		return ModelNative.jni_GetSkeletonCount(getHandle(), lodIndex);
	}

	/**
	 * 返回指定骨架的三角形个数。
	 */
	public int getTriangleCount(SkeletonID id) {
		if (id == null) {
			throw new NullPointerException(InternalResource.loadString("id", InternalResource.GlobalArgumentNull,
					InternalResource.BundleName));
		}
		checkHandle();
		return ModelNative.jni_GetTriangleCount(getHandle(), id.getLODIndex(), id.getSkeletonIndex());
	}

	/**
	 * 返回 LOD 层级的个数（不含模型本身）。
	 */
	public int getLODCount() {
		checkHandle();
		return ModelNative.jni_GetLODCount(getHandle());
	}

	/**
	 * 用给定模型（的副本）依次作为模型的 LOD 层级。
	 */
	public void setLODs(ArrayList<Model> lods) {
		if (lods == null) {
			throw new NullPointerException(InternalResource.loadString("lods", InternalResource.GlobalArgumentNull,
					InternalResource.BundleName));
		}
		checkHandle();
		// A null element in the list contributes handle 0, because the static getHandle maps null
		// to zero.
		long[] handles = new long[lods.size()];
		for (int i = 0; i < handles.length; i++) {
			handles[i] = getHandle(lods.get(i));
		}
		ModelNative.jni_SetLODs(getHandle(), handles);
		// Fencing the list keeps it, and with it every model it holds, reachable until the native
		// call has returned.
		makeSureNativeObjectLive(lods);
	}

	/**
	 * 为指定的骨架设置材质；引擎保存材质的副本。
	 */
	public void setMaterial(List<SkeletonID> ids, Material3D material) {
		if (ids == null) {
			throw new NullPointerException(InternalResource.loadString("ids", InternalResource.GlobalArgumentNull,
					InternalResource.BundleName));
		}
		if (material == null) {
			throw new NullPointerException(InternalResource.loadString("material", InternalResource.GlobalArgumentNull,
					InternalResource.BundleName));
		}
		checkHandle();
		// Two parallel arrays: element i of each holds the LOD index and the skeleton index of the
		// i-th id. For example, an id with LOD 0 and skeleton 2 followed by one with LOD -1 and
		// skeleton 1 gives {0,-1} and {2,1}.
		int[] lodIndexes = new int[ids.size()];
		int[] skeletonIndexes = new int[ids.size()];
		for (int i = 0; i < lodIndexes.length; i++) {
			lodIndexes[i] = ids.get(i).getLODIndex();
			skeletonIndexes[i] = ids.get(i).getSkeletonIndex();
		}
		ModelNative.jni_SetMaterial(getHandle(), lodIndexes, skeletonIndexes, getHandle(material));
		makeSureNativeObjectLive(material);
	}

	/**
	 * 返回模型中指定名称的材质的副本，没有时返回 null。
	 */
	public Material3D getMaterial(String name) {
		checkHandle();
		long handle = ModelNative.jni_GetMaterial(getHandle(), name);
		// Zero means there is no material with that name. Otherwise the returned Material3D owns
		// the handle.
		return handle == 0 ? null : new Material3D(handle, true);
	}

	/**
	 * 返回指定骨架所用材质的名称。
	 */
	public String getMaterialName(SkeletonID id) {
		if (id == null) {
			throw new NullPointerException(InternalResource.loadString("id", InternalResource.GlobalArgumentNull,
					InternalResource.BundleName));
		}
		checkHandle();
		return ModelNative.jni_GetMaterialName(getHandle(), id.getLODIndex(), id.getSkeletonIndex());
	}

	/**
	 * 用矩阵变换模型的所有骨架。
	 */
	public void setMatrix(Matrix matrix) {
		if (matrix == null) {
			throw new NullPointerException(InternalResource.loadString("matrix", InternalResource.GlobalArgumentNull,
					InternalResource.BundleName));
		}
		checkHandle();
		// This overload sends a copy of the matrix's 16 row-major values. The array overload below
		// passes the caller's array directly, without checking its length.
		ModelNative.jni_SetMatrix(getHandle(), matrix.getArrayValue());
	}

	/**
	 * 用 4×4 矩阵（16 个元素的数组）变换模型的所有骨架。
	 */
	public void setMatrix(double[] matrix) {
		if (matrix == null) {
			throw new NullPointerException(InternalResource.loadString("matrix", InternalResource.GlobalArgumentNull,
					InternalResource.BundleName));
		}
		checkHandle();
		ModelNative.jni_SetMatrix(getHandle(), matrix);
	}

	public void dispose() {
		// Only owned models are deleted. The handle is cleared either way, so later calls fail
		// checkHandle.
		if (getIsDisposable() && getHandle() != 0) {
			ModelNative.jni_Delete(getHandle());
		}
		clearHandle();
	}
}
