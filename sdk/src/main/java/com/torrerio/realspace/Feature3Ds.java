/*
 * Wraps a native 3D feature group and keeps an ordered Java mirror, m_children, of its direct
 * children: Feature3D wrappers for features and nested Feature3Ds wrappers for subgroups. Most
 * public members first run the same guard (live handle, plus, for a CHILD-owned group, a live
 * parent that still lists this wrapper) and then call Feature3DsNative. Mutations change the
 * native object first and then patch m_children at the same index, so Java indexes follow the
 * native order. Searches walk m_children recursively rather than querying native code. KML loads
 * rebuild the mirror with reloadChildren, and clearHandle zeroes the handles of a wrapper and all
 * its descendants.
 */
package com.torrerio.realspace;

import com.torrerio.data.AltitudeMode;
import com.torrerio.data.Geometry3D;

import java.io.File;
import java.util.ArrayList;

/**
 * <p>
 * 该类表示三维要素集，是 Feature3D 类的容器。
 * </p>
 * <p>
 * 要素集类似于文件目录和文件，要素类似于目录下包含的文件，可以包含一些要素或者一些要素集，或者同时包含两者。
 * </p>
 */
public class Feature3Ds extends InternalHandleDisposable {

	/**
	 * 名称：Feature3Ds 类的无参构造函数。
	 * <p>
	 * <p>
	 * 描述：构造一个 Feature3Ds 对象，默认名称为"UntitledFeature3Ds"。
	 */
	public Feature3Ds() {
		// Creates a fresh native group. The second argument to setHandle is true here and false
		// for wrappers built around child handles.
		long handle = Feature3DsNative.jni_New();
		m_children = new ArrayList();

		setHandle(handle, true);
		// Ownership must be assigned before setName, because setName's guard calls
		// m_enumOwnership.value() and would fail on a null field.
		m_enumOwnership = Ownership.STANDALONE;
		setName("UntitledFeature3Ds");
	}

	/**
	 * 根据已有的本地对象指针构造一个作为子要素集的 Feature3Ds 对象，并加载其子对象。
	 * 
	 * @param handle
	 *            obj 指针
	 * @param parent
	 *            父要素集
	 */
	Feature3Ds(long handle, Feature3Ds parent) {
		// A zero handle cannot be wrapped, so the constructor rejects it before any state is set.
		if (handle == 0) {
			String msg = InternalResource.loadString("handle",
					"Global_InvalidConstructorArgument",
					"realspace_resources");
			throw new IllegalArgumentException(msg);
		}

		setHandle(handle, false);

		// The list is created only if it does not already exist, so loadChildren always has a list
		// to fill.
		if (m_children == null) {
			m_children = new ArrayList();
		}
		// Starts as STANDALONE. setParent switches to CHILD only for a non-null parent, so a null
		// parent leaves the wrapper standalone and skips the parent checks.
		m_enumOwnership = Ownership.STANDALONE;
		setParent(parent);

		// Builds wrappers for every native child. Each nested Feature3Ds loads its own children in
		// this same constructor, so the whole subtree is mirrored before the constructor returns.
		loadChildren();
		makeSureNativeObjectLive(parent);
	}

	/**
	 * 。名称：getFeatureArray() 功能：返回要素集及其所有子要素集中符合给定条件的要素数组。 参数：Feature3DSearchOption option :
	 * 要素集中的要素的搜索模式。可选择搜索全部要素或者只搜索最外层要素。 返回值：Feature3D数组。 异常：
	 */
	public Feature3D[] getFeatureArray(Feature3DSearchOption option) {
		// This guard opens most public methods. A zero handle means the wrapper was disposed or
		// invalidated. For a CHILD wrapper, a dead parent, or a parent whose child list no longer
		// holds this exact object (for example after remove, clear or a KML reload), is also
		// treated as disposed and raises IllegalStateException.
		if (getHandle() == 0) {
			String msg = InternalResource
					.loadString("getFeatureArray(Feature3DSearchOption option)",
							"Handle_ObjectHasBeenDisposed",
							"realspace_resources");
			throw new IllegalStateException(msg);
		} else if (m_enumOwnership.value() == Ownership.CHILD.value()) {
			if (m_parent.getHandle() == 0) {
				String msg = InternalResource
						.loadString(
								"getFeatureArray(Feature3DSearchOption option)",
								"Global_OwnerHasBeenDisposed",
								"realspace_resources");
				throw new IllegalStateException(msg);
			} else if (m_parent.getChildrenList().indexOf(this) == -1) {
				String msg = InternalResource
						.loadString(
								"getFeatureArray(Feature3DSearchOption option)",
								"Handle_ObjectHasBeenDisposed",
								"realspace_resources");
				throw new IllegalStateException(msg);
			}
		}

		// The result is filled depth-first. With ALLFEATURES, a group with children [F1, G{F2},
		// F3] yields [F1, F2, F3], and each subgroup's features appear where that subgroup sits.
		// With any other option only the direct features are kept, giving [F1, F3].
		ArrayList features = new ArrayList();
		collectFeatures(features, option);

		// Copies the untyped list into a typed array. An empty group gives a zero-length array,
		// not null.
		Feature3D[] nativeFeatures = new Feature3D[features.size()];
		for (int i = 0; i < nativeFeatures.length; i++) {
			nativeFeatures[i] = (Feature3D) features.get(i);
		}
		return nativeFeatures;
	}

	/**
	 * 。名称：getFeaturesArray() 功能：返回要素集中符合给定条件的要素集数组。 参数：Feature3DSearchOption option :
	 * 要素集中的要素集的搜索模式。可选择搜索全部要素集或者只搜索最外层要素集。 返回值：Feature3Ds数组。 异常：
	 */
	public Feature3Ds[] getFeaturesArray(Feature3DSearchOption option) {
		if (getHandle() == 0) {
			String msg = InternalResource
					.loadString("getFeatureArray(Feature3DSearchOption option)",
							"Handle_ObjectHasBeenDisposed",
							"realspace_resources");
			throw new IllegalStateException(msg);
		} else if (m_enumOwnership.value() == Ownership.CHILD.value()) {
			if (m_parent.getHandle() == 0) {
				String msg = InternalResource
						.loadString(
								"getFeaturesArray(Feature3DSearchOption option)",
								"Global_OwnerHasBeenDisposed",
								"realspace_resources");
				throw new IllegalStateException(msg);
			} else if (m_parent.getChildrenList().indexOf(this) == -1) {
				String msg = InternalResource
						.loadString(
								"getFeaturesArray(Feature3DSearchOption option)",
								"Handle_ObjectHasBeenDisposed",
								"realspace_resources");
				throw new IllegalStateException(msg);
			}
		}

		// collectFeatureGroups adds each subgroup before descending into it. With ALLFEATURES,
		// children [G1{G2}, G3] give [G1, G2, G3], so a parent always precedes its descendants.
		// Any other option returns only [G1, G3].
		ArrayList features = new ArrayList();
		collectFeatureGroups(features, option);

		Feature3Ds[] nativeFeatures = new Feature3Ds[features.size()];
		for (int i = 0; i < nativeFeatures.length; i++) {
			nativeFeatures[i] = (Feature3Ds) features.get(i);
		}
		return nativeFeatures;
	}

	/**
	 * 名称：getName() 功能：该属性用来返回或者设置要素集名称 参数： 返回值：String 型 异常：
	 */
	public String getName() {
		if (getHandle() == 0) {
			String msg = InternalResource.loadString("getName()",
					"Handle_ObjectHasBeenDisposed",
					"realspace_resources");
			throw new IllegalStateException(msg);
		} else if (m_enumOwnership.value() == Ownership.CHILD.value()) {
			if (m_parent.getHandle() == 0) {
				String msg = InternalResource.loadString("getName()",
						"Global_OwnerHasBeenDisposed",
						"realspace_resources");
				throw new IllegalStateException(msg);
			} else if (m_parent.getChildrenList().indexOf(this) == -1) {
				String msg = InternalResource.loadString("getName()",
						"Handle_ObjectHasBeenDisposed",
						"realspace_resources");
				throw new IllegalStateException(msg);
			}
		}

		// The name is read from the native object on every call and is not cached on the Java
		// side.
		String nativeName = Feature3DsNative.jni_GetName(getHandle());
		return nativeName;
	}

	/**
	 * 名称：setName() 功能：该属性用来返回或者设置要素集名称 参数：String name
	 * ：要设置的要素集名称。默认名称为"UntitledFeature3Ds"。 返回值：无 异常：
	 */
	public void setName(String value) {
		if (getHandle() == 0) {
			String msg = InternalResource.loadString("setName(String value)",
					"Handle_ObjectHasBeenDisposed",
					"realspace_resources");
			throw new IllegalStateException(msg);
		} else if (m_enumOwnership.value() == Ownership.CHILD.value()) {
			if (m_parent.getHandle() == 0) {
				String msg = InternalResource.loadString("setName()",
						"Global_OwnerHasBeenDisposed",
						"realspace_resources");
				throw new IllegalStateException(msg);
			} else if (m_parent.getChildrenList().indexOf(this) == -1) {
				String msg = InternalResource.loadString("setName()",
						"Handle_ObjectHasBeenDisposed",
						"realspace_resources");
				throw new IllegalStateException(msg);
			}
		}

		// Writes straight to the native object, so later getName calls reflect the change
		// immediately.
		Feature3DsNative.jni_SetName(getHandle(), value);
	}

	/**
	 * 名称：getDescription() 功能：该属性用来返回或者设置要素集的描述信息 参数： 返回值：String 型
	 * 异常：
	 */
	public String getDescription() {
		if (getHandle() == 0) {
			String msg = InternalResource.loadString("getDescription()",
					"Handle_ObjectHasBeenDisposed",
					"realspace_resources");
			throw new IllegalStateException(msg);
		} else if (m_enumOwnership.value() == Ownership.CHILD.value()) {
			if (m_parent.getHandle() == 0) {
				String msg = InternalResource
						.loadString("getDescription()",
								"Global_OwnerHasBeenDisposed",
								"realspace_resources");
				throw new IllegalStateException(msg);
			} else if (m_parent.getChildrenList().indexOf(this) == -1) {
				String msg = InternalResource.loadString("getDescription()",
						"Handle_ObjectHasBeenDisposed",
						"realspace_resources");
				throw new IllegalStateException(msg);
			}
		}

		String strDescription = Feature3DsNative.jni_GetDescription(getHandle());
		return strDescription;
	}

	/**
	 * 名称：setDescription() 功能：该属性用来返回或者设置要素集的描述信息 参数：String description
	 * ：要设置的要素集的描述信息。 返回值：无 异常：
	 */
	public void setDescription(String value) {
		if (getHandle() == 0) {
			String msg = InternalResource.loadString(
					"setDescription(String value)",
					"Handle_ObjectHasBeenDisposed",
					"realspace_resources");
			throw new IllegalStateException(msg);
		} else if (m_enumOwnership.value() == Ownership.CHILD.value()) {
			if (m_parent.getHandle() == 0) {
				String msg = InternalResource.loadString("setDescription()",
						"Global_OwnerHasBeenDisposed",
						"realspace_resources");
				throw new IllegalStateException(msg);
			} else if (m_parent.getChildrenList().indexOf(this) == -1) {
				String msg = InternalResource.loadString("setDescription()",
						"Handle_ObjectHasBeenDisposed",
						"realspace_resources");
				throw new IllegalStateException(msg);
			}
		}

		Feature3DsNative.jni_SetDescription(getHandle(), value);
	}

	/**
	 * 名称：getParent() 功能：该属性用来返回父要素集。 参数： 返回值：Feature3Ds 对象 异常：
	 */
	public Feature3Ds getParent() {
		if (getHandle() == 0) {
			String msg = InternalResource.loadString("getParent()",
					"Handle_ObjectHasBeenDisposed",
					"realspace_resources");
			throw new IllegalStateException(msg);
		} else if (m_enumOwnership.value() == Ownership.CHILD.value()) {
			if (m_parent.getHandle() == 0) {
				String msg = InternalResource.loadString("getParent()",
						"Global_OwnerHasBeenDisposed",
						"realspace_resources");
				throw new IllegalStateException(msg);
			} else if (m_parent.getChildrenList().indexOf(this) == -1) {
				String msg = InternalResource.loadString("getParent()",
						"Handle_ObjectHasBeenDisposed",
						"realspace_resources");
				throw new IllegalStateException(msg);
			}
		}

		// For a standalone group m_parent was never set, so this returns null.
		return m_parent;
	}

	/**
	 * 名称：getVisible() 功能：返回或者设置要素集是否可见。如果为可见则返回 true，否则返回 false。 参数： 返回值： 异常：
	 */
	public boolean isVisible() {
		if (getHandle() == 0) {
			String msg = InternalResource.loadString("getVisible()",
					"Handle_ObjectHasBeenDisposed",
					"realspace_resources");
			throw new IllegalStateException(msg);
		} else if (m_enumOwnership.value() == Ownership.CHILD.value()) {
			if (m_parent.getHandle() == 0) {
				String msg = InternalResource.loadString("getVisible()",
						"Global_OwnerHasBeenDisposed",
						"realspace_resources");
				throw new IllegalStateException(msg);
			} else if (m_parent.getChildrenList().indexOf(this) == -1) {
				String msg = InternalResource.loadString("getVisible()",
						"Handle_ObjectHasBeenDisposed",
						"realspace_resources");
				throw new IllegalStateException(msg);
			}
		}

		boolean visible = Feature3DsNative.jni_GetVisible(getHandle());
		return visible;
	}

	/**
	 * 名称：setVisible() 功能：返回或者设置要素集是否可见。如果为可见则返回 true，否则返回 false
	 * 参数：boolean visible ：布尔型值，设置要素集是否可见。 返回值： 异常：
	 */
	public void setVisible(boolean value) {
		if (getHandle() == 0) {
			String msg = InternalResource.loadString(
					"setVisible(boolean value)",
					"Handle_ObjectHasBeenDisposed",
					"realspace_resources");
			throw new IllegalStateException(msg);
		} else if (m_enumOwnership.value() == Ownership.CHILD.value()) {
			if (m_parent.getHandle() == 0) {
				String msg = InternalResource.loadString("setVisible()",
						"Global_OwnerHasBeenDisposed",
						"realspace_resources");
				throw new IllegalStateException(msg);
			} else if (m_parent.getChildrenList().indexOf(this) == -1) {
				String msg = InternalResource.loadString("setVisible()",
						"Handle_ObjectHasBeenDisposed",
						"realspace_resources");
				throw new IllegalStateException(msg);
			}
		}

		Feature3DsNative.jni_SetVisible(getHandle(), value);
	}

	/**
	 * 名称：getCamera() 功能：该属性用来返回要素集对应的相机视点。
	 * 参数： 返回值：相机对象，未设置时为 null 异常：
	 */
	public Camera getCamera() {
		if (getHandle() == 0) {
			String msg = InternalResource.loadString("getCamera()",
					"Handle_ObjectHasBeenDisposed",
					"realspace_resources");
			throw new IllegalStateException(msg);
		} else if (m_enumOwnership.value() == Ownership.CHILD.value()) {
			if (m_parent.getHandle() == 0) {
				String msg = InternalResource.loadString("getCamera()",
						"Global_OwnerHasBeenDisposed",
						"realspace_resources");
				throw new IllegalStateException(msg);
			} else if (m_parent.getChildrenList().indexOf(this) == -1) {
				String msg = InternalResource.loadString("getCamera()",
						"Handle_ObjectHasBeenDisposed",
						"realspace_resources");
				throw new IllegalStateException(msg);
			}
		}

		// jni_GetCamera fills six slots in radians or native units: longitude, latitude, native
		// altitude, altitude mode code, heading and tilt. This matches the order setCamera writes
		// them.
		double[] viewParameters = new double[6];
		Camera value = null;
		long handle = Feature3DsNative.jni_GetCamera(getHandle(),
				viewParameters);
		// A zero return means no camera is stored, and the method returns null. Otherwise the
		// angles are converted to degrees; for example, slot 0 = π/2 gives a longitude of 90. The
		// altitude comes from Camera.computeAltitude using the native altitude and the tilt in
		// degrees.
		if (handle != 0) {
			value = new Camera(viewParameters[0] * RAD_TO_DEG,
					viewParameters[1] * RAD_TO_DEG,
					Camera.computeAltitude(viewParameters[2], viewParameters[5]
							* RAD_TO_DEG), (AltitudeMode) InternalEnum.parse(
							AltitudeMode.class, (int) viewParameters[3]),
					viewParameters[4] * RAD_TO_DEG, viewParameters[5]
							* RAD_TO_DEG);
		}

		return value;
	}

	/**
	 * 名称：setCamera() 功能：该属性用来设置要素集对应的相机视点。
	 * 参数：要设置的 Camera 对象，为 null 时清除要素集的相机视点。 返回值： 异常：
	 */
	public void setCamera(Camera value) {
		if (getHandle() == 0) {
			String msg = InternalResource.loadString(
					"setCamera(Camera value)",
					"Handle_ObjectHasBeenDisposed",
					"realspace_resources");
			throw new IllegalStateException(msg);
		} else if (m_enumOwnership.value() == Ownership.CHILD.value()) {
			if (m_parent.getHandle() == 0) {
				String msg = InternalResource.loadString(
						"setCamera(Camera value)",
						"Global_OwnerHasBeenDisposed",
						"realspace_resources");
				throw new IllegalStateException(msg);
			} else if (m_parent.getChildrenList().indexOf(this) == -1) {
				String msg = InternalResource.loadString(
						"setCamera(Camera value)",
						"Handle_ObjectHasBeenDisposed",
						"realspace_resources");
				throw new IllegalStateException(msg);
			}
		}

		// A null camera is passed to native code as 0, which clears the stored viewpoint instead
		// of throwing.
		if (value == null) {
			Feature3DsNative.jni_SetCamera(getHandle(), 0);
		} else {
			// Angles go to native code in radians; for example, a heading of 45 degrees becomes
			// about 0.785. The altitude is first converted by Camera.computeNativeAltitude using
			// the tilt still in degrees, mirroring how getCamera reads it back.
			Feature3DsNative.jni_SetCameraValue(getHandle(), value
					.getLongitude()
					* DEG_TO_RAD, value.getLatitude() * DEG_TO_RAD, Camera.computeNativeAltitude(
					value.getAltitude(), value.getTilt()), InternalEnum
					.getUGCValue(value.getAltitudeMode()), value.getHeading()
					* DEG_TO_RAD, value.getTilt() * DEG_TO_RAD);
		}
	}

	/**
	 * 名称：findFeature() 功能：查找并返回三维要素集中指定 ID 的要素。 参数：int id :
	 * 指定的要素的ID。 Feature3DSearchOption option : 要素集中的要素的搜索模式。 返回值：Feature3D
	 * 型，未找到时为 null 异常：
	 */
	public Feature3D findFeature(int id, Feature3DSearchOption option) {
		if (getHandle() == 0) {
			String msg = InternalResource.loadString(
					"find(int id,Feature3DSearchOption option)",
					"Handle_ObjectHasBeenDisposed",
					"realspace_resources");
			throw new IllegalStateException(msg);
		} else if (m_enumOwnership.value() == Ownership.CHILD.value()) {
			if (m_parent.getHandle() == 0) {
				String msg = InternalResource.loadString(
						"find(int id,Feature3DSearchOption option)",
						"Global_OwnerHasBeenDisposed",
						"realspace_resources");
				throw new IllegalStateException(msg);
			} else if (m_parent.getChildrenList().indexOf(this) == -1) {
				String msg = InternalResource.loadString(
						"find(int id,Feature3DSearchOption option)",
						"Handle_ObjectHasBeenDisposed",
						"realspace_resources");
				throw new IllegalStateException(msg);
			}
		}

		// Scans the feature array in collection order, so with duplicate IDs the first feature
		// found depth-first wins. No match returns null. getFeatureArray repeats the guard already
		// run above.
		Feature3D[] features = getFeatureArray(option);
		Feature3D findFeature = null;
		for (int i = 0; i < features.length; i++) {
			if (features[i].getID() == id) {
				findFeature = features[i];
				break;
			}
		}
		return findFeature;
	}

	/**
	 * 名称：findFeature() 功能：查找并返回三维要素集中指定名称的要素。 参数：String name :
	 * 指定的要素的名称。 Feature3DSearchOption option : 要素集中的要素的搜索模式。 返回值：Feature3D[]
	 * 异常：
	 */
	public Feature3D[] findFeature(String name, Feature3DSearchOption option) {
		if (getHandle() == 0) {
			String msg = InternalResource
					.loadString(
							"findFeature(String name,Feature3DSearchOption option)",
							"Handle_ObjectHasBeenDisposed",
							"realspace_resources");
			throw new IllegalStateException(msg);
		} else if (name == null) {
			String msg = InternalResource.loadString("name",
					"Global_ArgumentNull",
					"realspace_resources");
			throw new IllegalStateException(msg);
		} else if (m_enumOwnership.value() == Ownership.CHILD.value()) {
			if (m_parent.getHandle() == 0) {
				String msg = InternalResource
						.loadString(
								"findFeature(String name,Feature3DSearchOption option)",
								"Global_OwnerHasBeenDisposed",
								"realspace_resources");
				throw new IllegalStateException(msg);
			} else if (m_parent.getChildrenList().indexOf(this) == -1) {
				String msg = InternalResource
						.loadString(
								"findFeature(String name,Feature3DSearchOption option)",
								"Handle_ObjectHasBeenDisposed",
								"realspace_resources");
				throw new IllegalStateException(msg);
			}
		}

		ArrayList findFeatures = new ArrayList();
		Feature3D[] objs = getFeatureArray(option);
		for (int i = 0; i < objs.length; i++) {
			// The match is exact and case-sensitive. Each candidate's name is fetched from native
			// code, and every match is returned; no match gives an empty array.
			if (objs[i].getName().equals(name)) {
				findFeatures.add(objs[i]);
			}
		}
		return (Feature3D[]) findFeatures.toArray(new Feature3D[findFeatures
				.size()]);
	}

	/**
	 * 名称：findFeatures() 功能：查找并返回三维要素集中指定名称的要素集。 参数：String name : 指定的要素集的名称。
	 * Feature3DSearchOption option : 要素集中的要素集的搜索模式。 返回值：Feature3Ds[] 异常：
	 */
	public Feature3Ds[] findFeatures(String name, Feature3DSearchOption option) {
		if (getHandle() == 0) {
			String msg = InternalResource
					.loadString(
							"findFeatures(String name,Feature3DSearchOption option)",
							"Handle_ObjectHasBeenDisposed",
							"realspace_resources");
			throw new IllegalStateException(msg);
		} else if (name == null) {
			String msg = InternalResource.loadString("name",
					"Global_ArgumentNull",
					"realspace_resources");
			throw new IllegalStateException(msg);
		} else if (m_enumOwnership.value() == Ownership.CHILD.value()) {
			if (m_parent.getHandle() == 0) {
				String msg = InternalResource
						.loadString(
								"findFeatures(String name,Feature3DSearchOption option)",
								"Global_OwnerHasBeenDisposed",
								"realspace_resources");
				throw new IllegalStateException(msg);
			} else if (m_parent.getChildrenList().indexOf(this) == -1) {
				String msg = InternalResource
						.loadString(
								"findFeatures(String name,Feature3DSearchOption option)",
								"Handle_ObjectHasBeenDisposed",
								"realspace_resources");
				throw new IllegalStateException(msg);
			}
		}

		ArrayList findFeatures = new ArrayList();
		// Scans groups in the same parent-before-descendant order as getFeaturesArray and keeps
		// every exact, case-sensitive name match.
		Feature3Ds[] objs = getFeaturesArray(option);
		for (int i = 0; i < objs.length; i++) {
			if (objs[i].getName().equals(name)) {
				findFeatures.add(objs[i]);
			}
		}
		return (Feature3Ds[]) findFeatures
				.toArray(new Feature3Ds[findFeatures.size()]);
	}

	/**
	 * 名称：add() 功能：添加一个Feature3D 对象到要素集中。 参数： Feature3D feature : 新添加的 Feature3D
	 * 对象。 返回值：Feature3D 型 异常：
	 */
	public Feature3D add(Feature3D feature) {
		if (getHandle() == 0) {
			String msg = InternalResource.loadString(
					"add(Feature3D feature)",
					"Handle_ObjectHasBeenDisposed",
					"realspace_resources");
			throw new IllegalStateException(msg);
		} else if (m_enumOwnership.value() == Ownership.CHILD.value()) {
			if (m_parent.getHandle() == 0) {
				String msg = InternalResource.loadString(
						"add(Feature3D feature)",
						"Global_OwnerHasBeenDisposed",
						"realspace_resources");
				throw new IllegalStateException(msg);
			} else if (m_parent.getChildrenList().indexOf(this) == -1) {
				String msg = InternalResource.loadString(
						"add(Feature3D feature)",
						"Handle_ObjectHasBeenDisposed",
						"realspace_resources");
				throw new IllegalStateException(msg);
			}
		}

		// The argument must be non-null and still hold a native handle. A disposed feature is
		// refused with IllegalArgumentException.
		if (feature == null) {
			String msg = InternalResource.loadString("feature",
					"Global_ArgumentNull",
					"realspace_resources");
			throw new NullPointerException(msg);
		}

		long hFeature = InternalHandle.getHandle(feature);
		if (hFeature == 0) {
			String msg = InternalResource.loadString("feature",
					"GlobalArgument_ObjectHasBeenDisposed",
					"realspace_resources");
			throw new IllegalArgumentException(msg);
		}

		Feature3D findFeature = null;
		// The returned Feature3D wraps the handle that jni_AddFeature3D hands back, not the
		// caller's object, and only that new wrapper is tracked in m_children. A zero return adds
		// nothing and yields null.
		long handle = Feature3DsNative.jni_AddFeature3D(getHandle(), hFeature);
		if (handle != 0) {
			findFeature = new Feature3D(handle, this);
			if (findFeature != null) {
				m_children.add(findFeature);
			}
		}

		InternalHandleDisposable.makeSureNativeObjectLive(feature);
		return findFeature;
	}

	/**
	 * 名称：add() 功能：添加一个Feature3Ds 对象到要素集中。 参数： Feature3Ds features : 新添加的
	 * Feature3Ds 对象。 返回值：Feature3Ds 型 异常：
	 */
	public Feature3Ds add(Feature3Ds features) {
		if (getHandle() == 0) {
			String msg = InternalResource.loadString(
					"add(Feature3Ds features)",
					"Handle_ObjectHasBeenDisposed",
					"realspace_resources");
			throw new IllegalStateException(msg);
		} else if (m_enumOwnership.value() == Ownership.CHILD.value()) {
			if (m_parent.getHandle() == 0) {
				String msg = InternalResource.loadString(
						"add(Feature3Ds features)",
						"Global_OwnerHasBeenDisposed",
						"realspace_resources");
				throw new IllegalStateException(msg);
			} else if (m_parent.getChildrenList().indexOf(this) == -1) {
				String msg = InternalResource.loadString(
						"add(Feature3Ds features)",
						"Handle_ObjectHasBeenDisposed",
						"realspace_resources");
				throw new IllegalStateException(msg);
			}
		}

		if (features == null) {
			String msg = InternalResource.loadString("features",
					"Global_ArgumentNull",
					"realspace_resources");
			throw new NullPointerException(msg);
		}

		long hFeatures = InternalHandle.getHandle(features);
		if (hFeatures == 0) {
			String msg = InternalResource.loadString("features",
					"GlobalArgument_ObjectHasBeenDisposed",
					"realspace_resources");
			throw new IllegalArgumentException(msg);
		}

		Feature3Ds newFeatures = null;
		// As with features, the stored child wraps the handle returned by native code. Its
		// constructor also loads that subgroup's own children into the mirror.
		long object = Feature3DsNative.jni_AddFeature3Ds(getHandle(), hFeatures);
		if (object != 0) {
			newFeatures = new Feature3Ds(object, this);
			m_children.add(newFeatures);
		}

		InternalHandleDisposable.makeSureNativeObjectLive(features);
		return newFeatures;
	}

	/**
	 * 名称：getCount() 功能：用于返回要素集中对象（要素或要素集）的个数。 参数： 返回值：int 型
	 * 异常：
	 */
	public int getCount() {
		if (getHandle() == 0) {
			String msg = InternalResource.loadString("getCount()",
					"Handle_ObjectHasBeenDisposed",
					"realspace_resources");
			throw new IllegalStateException(msg);
		} else if (m_enumOwnership.value() == Ownership.CHILD.value()) {
			if (m_parent.getHandle() == 0) {
				String msg = InternalResource.loadString("getCount()",
						"Global_OwnerHasBeenDisposed",
						"realspace_resources");
				throw new IllegalStateException(msg);
			} else if (m_parent.getChildrenList().indexOf(this) == -1) {
				String msg = InternalResource.loadString("getCount()",
						"Handle_ObjectHasBeenDisposed",
						"realspace_resources");
				throw new IllegalStateException(msg);
			}
		}

		// The count comes from the Java mirror, so it includes only children that got a wrapper,
		// counting features and subgroups together.
		return m_children.size();
	}

	/**
	 * 名称：insert() 功能：将 Feature3Ds 对象插入列表中的指定位置。 参数：int index : 新 Feature3Ds
	 * 对象在要素集中的插入位置。 Feature3Ds feature3Ds : 新添加的 Feature3Ds 对象。 返回值：Feature3Ds 型
	 * 异常：
	 */
	public Feature3Ds insert(int index, Feature3Ds features) {
		if (getHandle() == 0) {
			String msg = InternalResource.loadString(
					"insert(int index, Feature3Ds features)",
					"Handle_ObjectHasBeenDisposed",
					"realspace_resources");
			throw new IllegalStateException(msg);
		} else if (index < 0 || index >= getCount()) {
			String msg = InternalResource.loadString("index",
					"Global_IndexOutOfBounds",
					"realspace_resources");
			throw new IndexOutOfBoundsException(msg);
		} else if (m_enumOwnership.value() == Ownership.CHILD.value()) {
			if (m_parent.getHandle() == 0) {
				String msg = InternalResource.loadString(
						"insert(int index, Feature3Ds features)",
						"Global_OwnerHasBeenDisposed",
						"realspace_resources");
				throw new IllegalStateException(msg);
			} else if (m_parent.getChildrenList().indexOf(this) == -1) {
				String msg = InternalResource.loadString(
						"insert(int index, Feature3Ds features)",
						"Handle_ObjectHasBeenDisposed",
						"realspace_resources");
				throw new IllegalStateException(msg);
			}
		}

		if (features == null) {
			String msg = InternalResource.loadString("features",
					"Global_ArgumentNull",
					"realspace_resources");
			throw new NullPointerException(msg);
		}

		long hFeatures = InternalHandle.getHandle(features);
		if (hFeatures == 0) {
			String msg = InternalResource.loadString("features",
					"GlobalArgument_ObjectHasBeenDisposed",
					"realspace_resources");
			throw new IllegalArgumentException(msg);
		}

		Feature3Ds newFeature3Ds = null;
		long handle = Feature3DsNative.jni_insert1(getHandle(), hFeatures,
				index);
		if (handle != 0) {
			newFeature3Ds = new Feature3Ds(handle, this);
			// Inserts at the same index that native code used, shifting later entries so the
			// mirror order stays aligned with the native order.
			m_children.add(index, newFeature3Ds);
		}

		InternalHandleDisposable.makeSureNativeObjectLive(features);
		return newFeature3Ds;
	}

	/**
	 * 名称：insert() 功能：将 Feature3D 对象插入列表中的指定位置。 参数：int index : 新 Feature3D
	 * 对象在要素集中的插入位置。 Feature3D feature : 新添加的 Feature3D 对象。 返回值：Feature3D 型 异常：
	 */
	public Feature3D insert(int index, Feature3D feature) {
		if (getHandle() == 0) {
			String msg = InternalResource.loadString(
					"insert(int index, Feature3D feature)",
					"Handle_ObjectHasBeenDisposed",
					"realspace_resources");
			throw new IllegalStateException(msg);
		} else if (index < 0 || index >= getCount()) {
			String msg = InternalResource.loadString("index",
					"Global_IndexOutOfBounds",
					"realspace_resources");
			throw new IndexOutOfBoundsException(msg);
		} else if (m_enumOwnership.value() == Ownership.CHILD.value()) {
			if (m_parent.getHandle() == 0) {
				String msg = InternalResource.loadString(
						"insert(int index, Feature3D feature)",
						"Global_OwnerHasBeenDisposed",
						"realspace_resources");
				throw new IllegalStateException(msg);
			} else if (m_parent.getChildrenList().indexOf(this) == -1) {
				String msg = InternalResource.loadString(
						"insert(int index, Feature3D feature)",
						"Handle_ObjectHasBeenDisposed",
						"realspace_resources");
				throw new IllegalStateException(msg);
			}
		}

		if (feature == null) {
			String msg = InternalResource.loadString("feature",
					"Global_ArgumentNull",
					"realspace_resources");
			throw new NullPointerException(msg);
		}

		long hFeature = InternalHandle.getHandle(feature);
		if (hFeature == 0) {
			String msg = InternalResource.loadString("feature",
					"GlobalArgument_ObjectHasBeenDisposed",
					"realspace_resources");
			throw new IllegalArgumentException(msg);
		}

		Feature3D newFeature3D = null;
		// Same pattern as the group overload: on success, native insertion happens first, then the
		// new wrapper is placed at the same index in m_children.
		long handle = Feature3DsNative.jni_insert(getHandle(), hFeature, index);
		if (handle != 0) {
			newFeature3D = new Feature3D(handle, this);
			m_children.add(index, newFeature3D);
		}

		InternalHandleDisposable.makeSureNativeObjectLive(feature);
		return newFeature3D;
	}

	/**
	 * 名称：removeAt() 功能：删除要素集中指定位置的对象。 参数：int index : 要删除的对象的索引值 返回值：无
	 * 异常：
	 */
	public void removeAt(int index) {
		// No ownership guard runs here. The remove overload chosen below performs it.
		if (getHandle() == 0) {
			String msg = InternalResource.loadString("removeAt(int index)",
					"Handle_ObjectHasBeenDisposed",
					"realspace_resources");
			throw new IllegalStateException(msg);
		} else if (index < 0 || index >= getCount()) {
			String msg = InternalResource.loadString("index",
					"Global_IndexOutOfBounds",
					"realspace_resources");
			throw new IndexOutOfBoundsException(msg);
		}

		// The child's runtime type picks the overload. A subgroup is removed as a direct child,
		// while a feature goes through the subtree-wide removal.
		Object obj = m_children.get(index);
		if (obj instanceof Feature3Ds) {
			remove((Feature3Ds) obj);
		} else {
			remove((Feature3D) obj);
		}
	}

	/**
	 * 名称：add() 功能：添加新要素到要素集中。 参数：Geometry3D geometry : 新添加要素对应的几何对象。
	 * 返回值：Feature3D 型 异常：
	 */
	public Feature3D add(Geometry3D geometry3D) {
		if (getHandle() == 0) {
			String msg = InternalResource.loadString(
					"add(Geometry3D geometry3D)",
					"Handle_ObjectHasBeenDisposed",
					"realspace_resources");
			throw new IllegalStateException(msg);
		} else if (m_enumOwnership.value() == Ownership.CHILD.value()) {
			if (m_parent.getHandle() == 0) {
				String msg = InternalResource.loadString(
						"add(Geometry3D geometry3D)",
						"Global_OwnerHasBeenDisposed",
						"realspace_resources");
				throw new IllegalStateException(msg);
			} else if (m_parent.getChildrenList().indexOf(this) == -1) {
				String msg = InternalResource.loadString(
						"add(Geometry3D geometry3D)",
						"Handle_ObjectHasBeenDisposed",
						"realspace_resources");
				throw new IllegalStateException(msg);
			}
		}

		if (geometry3D == null) {
			String msg = InternalResource.loadString("geometry3D",
					"Global_ArgumentNull",
					"realspace_resources");
			throw new NullPointerException(msg);
		} else if (InternalHandle.getHandle(geometry3D) == 0) {
			String msg = InternalResource.loadString("geometry3D",
					"GlobalArgument_ObjectHasBeenDisposed",
					"realspace_resources");
			throw new IllegalArgumentException(msg);
		}

		// Wraps the geometry in a temporary standalone Feature3D and hands it to add(Feature3D).
		// The returned object is the wrapper that add builds from the native result, not the
		// temporary.
		Feature3D feature = new Feature3D();
		feature.setGeometry(geometry3D);
		Feature3D featureNewObj = add(feature);
		makeSureNativeObjectLive(geometry3D);
		return featureNewObj;
	}

	/**
	 * 名称：exchange() 功能：交换要素集中两个 Feature3D 或 Feature3Ds 的位置。 参数：int
	 * index1，指定要交换位置的两个对象中一个对象的索引值。 int index2，指定要交换位置的两个对象中另一个对象的索引值。
	 * 返回值：无 异常：
	 */
	public void exchange(int index1, int index2) {
		if (getHandle() == 0) {
			String msg = InternalResource.loadString(
					"exchange(int index1, int index2)",
					"Handle_ObjectHasBeenDisposed",
					"realspace_resources");
			throw new IllegalStateException(msg);
		} else if (index1 < 0 || index1 >= getCount()) {
			String msg = InternalResource.loadString("index1",
					"Global_IndexOutOfBounds",
					"realspace_resources");
			throw new IndexOutOfBoundsException(msg);
		} else if (index2 < 0 || index2 >= getCount()) {
			String msg = InternalResource.loadString("index2",
					"Global_IndexOutOfBounds",
					"realspace_resources");
			throw new IndexOutOfBoundsException(msg);
		}

		// Both entries are read before anything is written, so the swap does not lose either
		// child.
		Object subNode1 = m_children.get(index1);
		Object subNode2 = m_children.get(index2);

		// Equal indexes leave everything unchanged without a native call. Otherwise native code
		// swaps first, then the mirror swaps the same two slots.
		if (index1 != index2) {
			Feature3DsNative.jni_Swap(getHandle(), index1, index2);
			m_children.set(index1, subNode2);
			m_children.set(index2, subNode1);
		}
	}

	/**
	 * 名称：get() 功能：获取要素集中某个对象。 参数：int index : 要获取的对象的索引值。 返回值：Object 对象。
	 * 异常：
	 */
	public Object get(int index) {
		if (getHandle() == 0) {
			String msg = InternalResource.loadString("get(int index)",
					"Handle_ObjectHasBeenDisposed",
					"realspace_resources");
			throw new IllegalStateException(msg);
		} else if (index < 0 || index >= getCount()) {
			String msg = InternalResource.loadString("index",
					"Global_IndexOutOfBounds",
					"realspace_resources");
			throw new IndexOutOfBoundsException(msg);
		}

		// The element is either a Feature3D or a Feature3Ds, so callers must test its type before
		// casting.
		return m_children.get(index);
	}

	/**
	 * 名称：remove() 功能：在要素集及其所有子要素集中查找指定 ID 的第一个要素并将其删除。 参数：int id :
	 * 要删除的要素的 ID。 返回值：无
	 */
	public void remove(int id) {
		if (getHandle() == 0) {
			String msg = InternalResource.loadString("remove(int id )",
					"Handle_ObjectHasBeenDisposed",
					"realspace_resources");
			throw new IllegalStateException(msg);
		} else if (m_enumOwnership.value() == Ownership.CHILD.value()) {
			if (m_parent.getHandle() == 0) {
				String msg = InternalResource.loadString("remove(int id)",
						"Global_OwnerHasBeenDisposed",
						"realspace_resources");
				throw new IllegalStateException(msg);
			} else if (m_parent.getChildrenList().indexOf(this) == -1) {
				String msg = InternalResource.loadString("remove(int id)",
						"Handle_ObjectHasBeenDisposed",
						"realspace_resources");
				throw new IllegalStateException(msg);
			}
		}

		// Gathers every feature in the subtree regardless of search option. The first one,
		// depth-first, whose ID matches is removed and the loop stops. An unmatched ID changes
		// nothing and raises no error.
		ArrayList features = new ArrayList();
		collectAllFeatures(features);

		Feature3D[] nativeFeatures = new Feature3D[features.size()];
		nativeFeatures = (Feature3D[]) features.toArray(nativeFeatures);
		for (int i = 0; i < nativeFeatures.length; i++) {
			if (id == nativeFeatures[i].getID()) {
				remove(nativeFeatures[i]);
				break;
			}
		}
	}

	/**
	 * 名称：remove() 功能：删除要素集中对象。 参数：Feature3D feature : 指定删除的 Feature3D 对象。
	 * 返回值：无 异常：
	 */
	public void remove(Feature3D feature) {
		if (getHandle() == 0) {
			String msg = InternalResource.loadString(
					"remove(Feature3D feature)",
					"Handle_ObjectHasBeenDisposed",
					"realspace_resources");
			throw new IllegalStateException(msg);
		} else if (m_enumOwnership.value() == Ownership.CHILD.value()) {
			if (m_parent.getHandle() == 0) {
				String msg = InternalResource.loadString(
						"remove(Feature3D feature)",
						"Global_OwnerHasBeenDisposed",
						"realspace_resources");
				throw new IllegalStateException(msg);
			} else if (m_parent.getChildrenList().indexOf(this) == -1) {
				String msg = InternalResource.loadString(
						"remove(Feature3D feature)",
						"Handle_ObjectHasBeenDisposed",
						"realspace_resources");
				throw new IllegalStateException(msg);
			}
		}

		if (feature == null) {
			String msg = InternalResource.loadString("feature",
					"Global_ArgumentNull",
					"realspace_resources");
			throw new NullPointerException(msg);
		}

		long hFeatures = InternalHandle.getHandle(feature);
		if (hFeatures == 0) {
			String msg = InternalResource.loadString("feature",
					"GlobalArgument_ObjectHasBeenDisposed",
					"realspace_resources");
			throw new IllegalArgumentException(msg);
		}

		// Membership is tested against the whole subtree using equals, so a feature held in a
		// nested group also counts. A feature not found is ignored silently.
		ArrayList features = new ArrayList();
		collectAllFeatures(features);

		if (features.indexOf(feature) != -1) {
			// hFeatures was read before this call because removeChildFeature zeroes the wrapper's
			// handle. Native removal is then requested on this group's handle, even when the
			// feature was found in a subgroup.
			removeChildFeature(feature);
			Feature3DsNative.jni_RemoveFeature3D(getHandle(), hFeatures);
		}

		makeSureNativeObjectLive(feature);
	}

	/**
	 * 名称：remove() 功能：删除要素集中对象。 参数：Feature3Ds features : 要移除的对象 features。
	 * 返回值：无 异常：
	 */
	public void remove(Feature3Ds features) {
		if (getHandle() == 0) {
			String msg = InternalResource.loadString(
					"remove(Feature3Ds features)",
					"Handle_ObjectHasBeenDisposed",
					"realspace_resources");
			throw new IllegalStateException(msg);
		} else if (m_enumOwnership.value() == Ownership.CHILD.value()) {
			if (m_parent.getHandle() == 0) {
				String msg = InternalResource.loadString(
						"remove(Feature3Ds features)",
						"Global_OwnerHasBeenDisposed",
						"realspace_resources");
				throw new IllegalStateException(msg);
			} else if (m_parent.getChildrenList().indexOf(this) == -1) {
				String msg = InternalResource.loadString(
						"remove(Feature3Ds features)",
						"Handle_ObjectHasBeenDisposed",
						"realspace_resources");
				throw new IllegalStateException(msg);
			}
		}

		if (features == null) {
			String msg = InternalResource.loadString("features",
					"Global_ArgumentNull",
					"realspace_resources");
			throw new NullPointerException(msg);
		}

		long hFeatures = InternalHandle.getHandle(features);
		if (hFeatures == 0) {
			String msg = InternalResource.loadString("features",
					"GlobalArgument_ObjectHasBeenDisposed",
					"realspace_resources");
			throw new IllegalArgumentException(msg);
		}
		
		// Only direct children are checked here, unlike feature removal, which searches the
		// subtree. A group that is not a direct child is ignored.
		if (m_children.indexOf(features) != -1) {
			// Native removal comes first. Then the wrapper leaves the mirror, and clearHandle
			// zeroes its handle and those of all its descendants, so references the caller still
			// holds stop working.
			Feature3DsNative.jni_RemoveFeature3Ds(getHandle(), hFeatures);

			m_children.remove(features);
			((Feature3Ds)features).clearHandle();
		}

		makeSureNativeObjectLive(features);
	}

	/**
	 * 。 名称：clear() 功能：清空要素集中的所有对象。 参数：无 返回值：无 异常：
	 */
	public void clear() {
		if (getHandle() == 0) {
			String msg = InternalResource.loadString("clear()",
					"Handle_ObjectHasBeenDisposed",
					"realspace_resources");
			throw new IllegalStateException(msg);
		} else if (m_enumOwnership.value() == Ownership.CHILD.value()) {
			if (m_parent.getHandle() == 0) {
				String msg = InternalResource.loadString("clear()",
						"Global_OwnerHasBeenDisposed",
						"realspace_resources");
				throw new IllegalStateException(msg);
			} else if (m_parent.getChildrenList().indexOf(this) == -1) {
				String msg = InternalResource.loadString("clear()",
						"Handle_ObjectHasBeenDisposed",
						"realspace_resources");
				throw new IllegalStateException(msg);
			}
		}

		// After the native clear, clearChildren invalidates every child wrapper. Any Feature3D or
		// Feature3Ds obtained earlier from this group now fails its guard.
		Feature3DsNative.jni_Clear(getHandle());
		clearChildren();
	}

	/**
	 * 名称：toKML() 功能：输出要素集的 KML 内容 参数：无 返回值：String 型
	 * 异常：
	 */
	public String toKML() {
		if (getHandle() == 0) {
			String msg = InternalResource.loadString("toKML()",
					"Handle_ObjectHasBeenDisposed",
					"realspace_resources");
			throw new IllegalStateException(msg);
		} else if (m_enumOwnership.value() == Ownership.CHILD.value()) {
			if (m_parent.getHandle() == 0) {
				String msg = InternalResource.loadString("toKML()",
						"Global_OwnerHasBeenDisposed",
						"realspace_resources");
				throw new IllegalStateException(msg);
			} else if (m_parent.getChildrenList().indexOf(this) == -1) {
				String msg = InternalResource.loadString("toKML()",
						"Handle_ObjectHasBeenDisposed",
						"realspace_resources");
				throw new IllegalStateException(msg);
			}
		}

		// Returns the KML text that native code produces for this group.
		return Feature3DsNative.jni_ToKML(getHandle());
	}

	/**
	 * 名称：add() 功能：由给定的 KML 内容构造一个新的要素集并添加到要素集中。 参数：String kmlFile : 要添加的 KML
	 * 内容。 返回值：Feature3Ds 对象 异常：
	 */
	public Feature3Ds add(String kmlFile) {
		if (getHandle() == 0) {
			String msg = InternalResource.loadString("add(String kmlFile)",
					"Handle_ObjectHasBeenDisposed",
					"realspace_resources");
			throw new IllegalStateException(msg);
		} else if (m_enumOwnership.value() == Ownership.CHILD.value()) {
			if (m_parent.getHandle() == 0) {
				String msg = InternalResource.loadString("toKML()",
						"Global_OwnerHasBeenDisposed",
						"realspace_resources");
				throw new IllegalStateException(msg);
			} else if (m_parent.getChildrenList().indexOf(this) == -1) {
				String msg = InternalResource.loadString("toKML()",
						"Handle_ObjectHasBeenDisposed",
						"realspace_resources");
				throw new IllegalStateException(msg);
			}
		}

		// The argument is handed to fromKML, which treats it as KML content rather than a file
		// path. The boolean result is ignored, so blank or unparsable input still adds an empty
		// group named "UntitledFeature3Ds".
		Feature3Ds newFeature = new Feature3Ds();
		newFeature.fromKML(kmlFile);
		return add(newFeature);
	}

	/**
	 * 名称：fromKML() 功能：从 KML 字符串中加载要素集。 参数：String kml : 要添加的要素集的
	 * kml 字符串，为 null 或空白时不加载。 返回值：boolean 型，加载 KML 是否成功。 异常：
	 */
	public boolean fromKML(String kml) {
		if (getHandle() == 0) {
			String msg = InternalResource.loadString("fromKML(String kml)",
					"Handle_ObjectHasBeenDisposed",
					"realspace_resources");
			throw new IllegalStateException(msg);
		} else if (m_enumOwnership.value() == Ownership.CHILD.value()) {
			if (m_parent.getHandle() == 0) {
				String msg = InternalResource.loadString("fromKML(String kml)",
						"Global_OwnerHasBeenDisposed",
						"realspace_resources");
				throw new IllegalStateException(msg);
			} else if (m_parent.getChildrenList().indexOf(this) == -1) {
				String msg = InternalResource.loadString("fromKML(String kml)",
						"Handle_ObjectHasBeenDisposed",
						"realspace_resources");
				throw new IllegalStateException(msg);
			}
		}

		boolean isSuccess = false;
		// Null or whitespace-only text returns false without calling native code.
		if (kml == null || kml.trim().length() == 0) {
			return isSuccess;
		}
		isSuccess = Feature3DsNative.jni_FromKML(getHandle(), kml);

		// After a successful load the whole mirror is discarded and rebuilt, so child wrappers
		// obtained before the load are invalidated. A failed load leaves m_children as it was.
		if (isSuccess) {
			reloadChildren();
		}
		return isSuccess;
	}

	/**
	 * 名称：fromKMLFile(String kmlFile) 功能：从 KML 文件中加载要素集。
	 * 参数：String KMLFile : 要加载的 KML 文件名称。 返回值：boolean 型，加载 KML 是否成功。
	 */
	public boolean fromKMLFile(String kmlFile) {
		if (getHandle() == 0) {
			String msg = InternalResource.loadString(
					"fromKMLFile(String kmlFile)",
					"Handle_ObjectHasBeenDisposed",
					"realspace_resources");
			throw new IllegalStateException(msg);
		} else if (m_enumOwnership.value() == Ownership.CHILD.value()) {
			if (m_parent.getHandle() == 0) {
				String msg = InternalResource.loadString(
						"fromKMLFile(String kmlFile)",
						"Global_OwnerHasBeenDisposed",
						"realspace_resources");
				throw new IllegalStateException(msg);
			}else if (m_parent.getChildrenList().indexOf(this) == -1) {
				String msg = InternalResource
						.loadString(
								"fromKMLFile(String kmlFile)",
								"Handle_ObjectHasBeenDisposed",
								"realspace_resources");
				throw new IllegalStateException(msg);
			}
		}

		// The path must name an existing file or directory, or IllegalArgumentException is thrown
		// before any native call. A null path makes the File constructor throw
		// NullPointerException.
		File kmlRef = new File(kmlFile);
		if (!kmlRef.exists()) {
			String msg = InternalResource
					.loadString("fromKMLFile(String kmlFile)",
							"Feature3Ds_SpecifiedNameNotExists",
							"realspace_resources");
			throw new IllegalArgumentException(msg);
		}

		boolean isSuccess = Feature3DsNative.jni_FromKMLFile(getHandle(),
				kmlFile);
		// As in fromKML, success rebuilds every child wrapper from the native state.
		if (isSuccess) {
			reloadChildren();
		}
		return isSuccess;
	}

	/**
	 * 名称：toKMLFile(String kmlFile) 功能：该方法用于将要素集的 KML 内容保存到 KML
	 * 文件中，文件后缀可以是*.kml 或者*.kmz，其他情况下追加*.kml。 参数：String KMLFile : 要保存为的 KML 文件名称。 返回值：无
	 */
	public void toKMLFile(String kmlFile) {
		if (getHandle() == 0) {
			String msg = InternalResource.loadString(
					"toKMLFile(String kmlFile)",
					"Handle_ObjectHasBeenDisposed",
					"realspace_resources");
			throw new IllegalStateException(msg);
		} else if (m_enumOwnership.value() == Ownership.CHILD.value()) {
			if (m_parent.getHandle() == 0) {
				String msg = InternalResource.loadString(
						"toKMLFile(String kmlFile)",
						"Global_OwnerHasBeenDisposed",
						"realspace_resources");
				throw new IllegalStateException(msg);
			} else if (m_parent.getChildrenList().indexOf(this) == -1) {
				String msg = InternalResource.loadString(
						"toKMLFile(String kmlFile)",
						"Handle_ObjectHasBeenDisposed",
						"realspace_resources");
				throw new IllegalStateException(msg);
			}
		}

		// The suffix test is case-sensitive. "scene.kmz" is written as KMZ, "scene.kml" is kept as
		// it is, "scene" becomes "scene.kml", and "scene.KML" becomes "scene.KML.kml".
		String kmzTail = ".kmz";
		String kmlTail = ".kml";
		if (kmlFile.endsWith(kmzTail)) {
			Feature3DsNative.jni_ToKMZFile(getHandle(), kmlFile);
		} else {
			if (!kmlFile.endsWith(kmlTail)) {
				kmlFile += kmlTail;
			}
			Feature3DsNative.jni_ToKMLFile(getHandle(), kmlFile);
		}
	}

	/**
	 * 释放 Feature3Ds 对象所占用的非托管的资源。 名称：Dispose() 功能：销毁 Feature3Ds
	 * 对象，释放所有非托管资源。 参数：无 返回值：无 异常：
	 */
	public void dispose() {
		// Wrappers that are not disposable refuse to dispose and throw
		// UnsupportedOperationException.
		if (!getIsDisposable()) {
			String msg = InternalResource.loadString("dispose()",
					"Handle_UndisposableObject",
					"realspace_resources");
			throw new UnsupportedOperationException(msg);
		}

		// A second dispose finds a zero handle and does nothing. The first one deletes the native
		// object and then zeroes this wrapper and every wrapper beneath it.
		if (getHandle() != 0) {
			Feature3DsNative.jni_Delete(getHandle());
			clearHandle();
		}
	}

	/**
	 * Attaches this wrapper to a parent and switches it to CHILD, which turns on the parent checks
	 * in the guard. A null value leaves the parent and ownership unchanged, and a disposed parent
	 * is refused.
	 */
	void setParent(Feature3Ds value) {
		if (value != null) {
			if (value.getHandle() == 0) {
				String msg = InternalResource.loadString(
						"setParent(Feature3Ds feature3Ds, Feature3Ds value)",
						"Handle_ObjectHasBeenDisposed",
						"realspace_resources");
				throw new IllegalStateException(msg);
			}

			m_parent = value;
			setOwnership(Ownership.CHILD);
		}

		makeSureNativeObjectLive(value);
	}

	void collectFeatureGroups(ArrayList features, Feature3DSearchOption option) {
		Object item = null;
		for (int i = 0; i < m_children.size(); i++) {
			item = m_children.get(i);
			if (item instanceof Feature3Ds) {
				features.add(item);
			}
			// Only ALLFEATURES descends into subgroups. Any other option stops at the direct
			// children.
			if (option == Feature3DSearchOption.ALLFEATURES) {
				if (item instanceof Feature3Ds) {
					((Feature3Ds) item).collectFeatureGroups(features, option);
				}
			}
		}
	}

	/**
	 * Depth-first collection of features. The recursion follows the same option rule as
	 * collectFeatureGroups.
	 */
	void collectFeatures(ArrayList features, Feature3DSearchOption option) {
		Object item = null;
		for (int i = 0; i < m_children.size(); i++) {
			item = m_children.get(i);
			if (item instanceof Feature3D) {
				features.add(item);
			}
			if (option == Feature3DSearchOption.ALLFEATURES) {
				if (item instanceof Feature3Ds) {
					((Feature3Ds) item).collectFeatures(features, option);
				}
			}
		}
	}

	/**
	 * Always walks the full depth and has no option parameter. Both remove-by-ID and
	 * remove(Feature3D) rely on it to see nested features.
	 */
	void collectAllFeatures(ArrayList features) {
		Object item = null;
		for (int i = 0; i < m_children.size(); i++) {
			item = m_children.get(i);
			if (item instanceof Feature3D) {
				features.add(item);
			}
			if (item instanceof Feature3Ds) {
				((Feature3Ds) item).collectAllFeatures(features);
			}
		}
	}

	/**
	 * Searches depth-first using equals. It returns as soon as a direct child matches; after
	 * recursing into a subgroup, the loop keeps scanning the remaining siblings.
	 */
	void removeChildFeature(Feature3D feature) {
		Object item = null;
		for (int i = 0; i < m_children.size(); i++) {
			item = m_children.get(i);
			if (item instanceof Feature3D) {
				Feature3D subFeature = (Feature3D) item;
				if (subFeature.equals(feature)) {
					// The entry is removed by position before its handle is zeroed, so the equals
					// test above still compared live wrappers.
					m_children.remove(i);
					subFeature.clearHandle();
					return;
				}
			}
			if (item instanceof Feature3Ds) {
				((Feature3Ds) item).removeChildFeature(feature);
			}
		}

		InternalHandleDisposable.makeSureNativeObjectLive(feature);
	}

	/**
	 * Zeroes this wrapper and, through clearChildren, every descendant wrapper, without calling
	 * native delete. The list becomes null, so later calls must go through the handle guard, which
	 * throws first.
	 */
	@Override
	protected void clearHandle() {
		if (m_children != null) {
			clearChildren();
			m_children = null;
		}
		if (m_parent != null) {
			m_parent = null;
		}
		setHandle(0);
	}

	/**
	 * Each child is invalidated before the list is emptied. Nested groups recurse through their
	 * own clearHandle, so the whole subtree is zeroed.
	 */
	private void clearChildren() {
		int nCount = m_children.size();
		for (int i = 0; i < nCount; i++) {
			Object item = m_children.get(i);
			if (item instanceof Feature3D) {
				((Feature3D) item).clearHandle();
			} else if (item instanceof Feature3Ds) {
				((Feature3Ds)item).clearHandle();
			}
		}

		m_children.clear();
	}

	/**
	 * Returns the live list itself, so changes made through it alter this group's mirror.
	 */
	ArrayList getChildren() {
		return m_children;
	}

	/**
	 * Returns the same live list as getChildren. The guard relies on it to test whether a child
	 * wrapper is still attached to its parent.
	 */
	ArrayList getChildrenList() {
		return m_children;
	}

	/**
	 * Two states. STANDALONE skips the parent checks in the guard, and CHILD enables them.
	 */
	static class Ownership extends com.torrerio.data.Enum {
		private Ownership(int value, int internalValue) {
			super(value, internalValue);
		}

		public final static Ownership STANDALONE = new Ownership(1, 1);
		public final static Ownership CHILD = new Ownership(2, 2);
	}

	Ownership getOwnership() {
		return m_enumOwnership;
	}

	void setOwnership(Ownership value) {
		m_enumOwnership = value;
	}

	// 根据本地对象的类型（2 为要素，3 为要素集）创建子对象
	void loadChildren() {
		// The handle array is sized from the native count and filled in one call, then each
		// handle's type is queried.
		int count = Feature3DsNative.jni_GetCount(getHandle());
		long[] handles = new long[count];
		Feature3DsNative.jni_Fill(getHandle(), handles);

		Object obj = null;
		Feature3D feature = null;
		Feature3Ds features = null;
		// Handles of any type other than 2 or 3 get no wrapper, so m_children can end up shorter
		// than count.
		for (int i = 0; i < count; i++) {
			int type = Feature3DsNative.jni_GetType(handles[i]);
			if (type == 2) {
				feature = new Feature3D(handles[i], this);
				m_children.add(feature);
			} else if (type == 3) {
				// The child constructor recurses into loadChildren, so the whole native subtree is
				// wrapped here.
				features = new Feature3Ds(handles[i], this);
				m_children.add(features);
			}
		}
	}

	/**
	 * Clearing first invalidates every existing wrapper, so the rebuilt list holds only fresh
	 * wrappers and no stale duplicates.
	 */
	void reloadChildren() {
		clearChildren();
		loadChildren();
	}

	/**
	 * Ordered mirror of the native children, each a Feature3D or Feature3Ds. It is null only after
	 * clearHandle.
	 */
	private ArrayList m_children;
	/**
	 * Set only by setParent with a non-null value, and dropped again by clearHandle.
	 */
	private Feature3Ds m_parent;
	private Ownership m_enumOwnership;
	/**
	 * Degree–radian factors used when moving camera angles between the Java and native
	 * representations.
	 */
	private static final double DEG_TO_RAD = Math.PI / 180.0;
	private static final double RAD_TO_DEG = 180.0 / Math.PI;
}
