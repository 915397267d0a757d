/*
 * Builds one native CityGML container that the engine reads to produce models. Setters copy the
 * id, type, projection and attributes into the native object, while child containers and faces are
 * linked by sending their handles. Each setter calls checkHandle before its native call, and the
 * two list setters call makeSureNativeObjectLive on the list afterwards. Containers nest through
 * setChildContainerSeals, with faces attached through setFeatureSeals.
 */
package com.torrerio.data;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * CityGML 容器：一个城市对象（或其某个 LOD 的几何、某个边界面），包含下级容器和面要素，由引擎读取后生成模型。
 */
public class CityGMLContainerSeal extends InternalHandleDisposable {
	/**
	 * 构造一个空的容器。
	 */
	public CityGMLContainerSeal() {
		setHandle(CityGMLContainerSealNative.jni_New(), true);
	}

	/**
	 * 设置容器对应的 CityGML 对象的 gml:id。
	 */
	public void setID(String id) {
		checkHandle();
		CityGMLContainerSealNative.jni_SetID(getHandle(), id);
	}

	/**
	 * 设置容器的类型。
	 */
	public void setType(ContainerSealType type) {
		if (type == null) {
			throw new NullPointerException(InternalResource.loadString("type", InternalResource.GlobalArgumentNull,
					InternalResource.BundleName));
		}
		checkHandle();
		// The engine receives the type's engine value, not its public value.
		CityGMLContainerSealNative.jni_SetType(getHandle(), Enum.internalGetUGCValue(type));
	}

	/**
	 * 设置坐标所在的投影坐标系（XML 格式）。
	 */
	public void setProjectionInfo(String projectionInfo) {
		checkHandle();
		CityGMLContainerSealNative.jni_SetProjectionInfo(getHandle(), projectionInfo);
	}

	/**
	 * 设置下级容器；引擎保存它们的句柄。
	 */
	public void setChildContainerSeals(List<CityGMLContainerSeal> seals) {
		if (seals == null) {
			throw new NullPointerException(InternalResource.loadString("seals", InternalResource.GlobalArgumentNull,
					InternalResource.BundleName));
		}
		checkHandle();
		// Handles are gathered in list order, so the native side sees the children in that order;
		// an empty list sends an empty array.
		long[] handles = new long[seals.size()];
		for (int i = 0; i < handles.length; i++) {
			handles[i] = getHandle(seals.get(i));
		}
		CityGMLContainerSealNative.jni_SetChildContainerSeals(getHandle(), handles);
		// Placed after the native call so the seals are still referenced while their handles are
		// read.
		makeSureNativeObjectLive(seals);
	}

	/**
	 * 设置容器的面要素；引擎保存它们的句柄。
	 */
	public void setFeatureSeals(List<CityGMLFeatureSeal> seals) {
		if (seals == null) {
			throw new NullPointerException(InternalResource.loadString("seals", InternalResource.GlobalArgumentNull,
					InternalResource.BundleName));
		}
		checkHandle();
		long[] handles = new long[seals.size()];
		for (int i = 0; i < handles.length; i++) {
			handles[i] = getHandle(seals.get(i));
		}
		CityGMLContainerSealNative.jni_SetFeatureSeals(getHandle(), handles);
		// Same ordering and reference rules as setChildContainerSeals.
		makeSureNativeObjectLive(seals);
	}

	/**
	 * 设置城市对象的属性（属性名到值），值以文本保存。
	 */
	public void setAttributes(HashMap<String, Object> attributes) {
		if (attributes == null) {
			throw new NullPointerException(InternalResource.loadString("attributes",
					InternalResource.GlobalArgumentNull, InternalResource.BundleName));
		}
		checkHandle();
		// Names and values travel as two parallel arrays, filled in the map's iteration order, so
		// index i in both belongs to the same entry.
		String[] names = new String[attributes.size()];
		String[] values = new String[names.length];
		int i = 0;
		for (Map.Entry<String, Object> entry : attributes.entrySet()) {
			names[i] = entry.getKey();
			// A null value stays null; any other value is sent as its toString text, so Integer 12
			// becomes "12".
			values[i] = entry.getValue() == null ? null : entry.getValue().toString();
			i++;
		}
		CityGMLContainerSealNative.jni_SetAttributes(getHandle(), names, values);
	}

	public void dispose() {
		// Deletes only an owned, non-zero handle, then clears it, so repeat calls do nothing.
		if (getIsDisposable() && getHandle() != 0) {
			CityGMLContainerSealNative.jni_Delete(getHandle());
		}
		clearHandle();
	}
}
