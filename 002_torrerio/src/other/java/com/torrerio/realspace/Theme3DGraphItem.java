/*
 * Wraps a native 3D graph theme item handle and exposes its caption, expression, display style and
 * per-item double values through Theme3DGraphItemNative calls. An item is either standalone or
 * attached. A standalone item owns a handle from jni_new or jni_clone. An attached item is built
 * by the package constructor from a graph's handle, with belongsToGraph set and graph remembered.
 * Most accessors check validity first: an attached item must still be listed in
 * graph.getGraphItemsList() and its graph must have a non-zero handle, while a standalone item
 * needs a non-zero handle of its own. The style wrapper is created lazily and kept in uniformStyle
 * until clearHandle or refreshItemAndStyle acts on it.
 */
package com.torrerio.realspace;

import com.torrerio.data.GeoStyle3D;

/**
 * <p>
 * 3D 统计专题图项。
 * </p>
 * <p>
 * 统计专题图项是空间实体的属性与显示在实体上的统计图之间的纽带。
 * </p>
 */
public class Theme3DGraphItem extends InternalHandleDisposable {

	/** 图形风格 */
	private GeoStyle3D uniformStyle = null;

	// 图形对象，是否属于Theme3DGraph，如果属于的话，检查Theme3DGraph是否被释放
	private Theme3DGraph graph = null;

	// 初始为false，标识不属于任何Theme3DGraph对象
	private boolean belongsToGraph = false;

	// 作用：新建空对象
	/**
	 * <p>
	 * 构造一个新的 Theme3DGraphItem 。
	 * </p>
	 */
	public Theme3DGraphItem() {
		super();
		setHandle(Theme3DGraphItemNative.jni_new(), true);
		// reset only reaches jni_reset when the handle is non-zero, so it has to run after
		// setHandle has stored the new native item.
		reset();
		belongsToGraph = false;
	}

	/**
	 * <p>
	 * 通过指定的 Theme3DGraphItem 对象复制生成一个新的 Theme3DGraphItem 。
	 * </p>
	 * 
	 * @param graphItem
	 *            要复制的 3D 统计专题图项对象。
	 * @throws IllegalArgumentException
	 *             当 graphItem 为 null 或者 graphItem 已被析构或复制时，抛出此异常。
	 */
	public Theme3DGraphItem(Theme3DGraphItem graphItem) {
		super();

		// How the source is validated depends on its state. An attached source needs a live graph
		// and must still be listed in it, and a standalone source needs a non-zero handle. Any
		// failure throws IllegalArgumentException before a native clone is attempted.
		if (graphItem == null) {
			String message = InternalResource.loadString("theme3DItem",
					"Global_ArgumentNull", "realspace_resources");
			throw new IllegalArgumentException(message);
		} else if (graphItem.belongsToGraph == true) {
			// graph 为 null
			if (InternalHandle.getHandle(graphItem.graph) == 0) {
				String message = InternalResource.loadString("theme3DItem",
						"GlobalArgument_ObjectHasBeenDisposed",
						"realspace_resources");
				throw new IllegalArgumentException(message);
			}

			// The lookup is by this item object, so an attached item that is no longer in its
			// graph's list is reported as disposed even if its handle field is still set.
			if (graphItem.graph.getGraphItemsList().indexOf(graphItem) == -1) {
				String message = InternalResource.loadString("theme3DItem",
						"Handle_ObjectHasBeenDisposed",
						"realspace_resources");
				throw new IllegalArgumentException(message);
			}

		} else if (graphItem.getHandle() == 0) {
			String message = InternalResource.loadString("theme3DItem",
					"GlobalArgument_ObjectHasBeenDisposed",
					"realspace_resources");
			throw new IllegalArgumentException(message);
		}

		long handle = graphItem.getHandle();
		// The clone becomes a native item owned by this wrapper, marked with true.
		setHandle(Theme3DGraphItemNative.jni_clone(handle), true);
		// The copy starts detached even when the source was attached, so from then on it is
		// validated only by its own handle.
		belongsToGraph = false;
	}

	/**
	 * Wraps a handle taken from a graph without claiming it, marked with false. The stored graph
	 * reference is what later accessors consult to decide whether this item is still usable.
	 */
	Theme3DGraphItem(long handle, Theme3DGraph graph) {
		// handle值已存在相应的Handle所有者
		setHandle(handle, false);
		belongsToGraph = true;
		this.graph = graph;

	}

	/**
	 * <p>
	 * 获取 3D 统计专题图项的标题。
	 * </p>
	 * 
	 * @return 返回统计图的标题。
	 */
	public String getCaption() {
		String result = null;

		// An attached item is judged by its graph's state and membership, not by its own handle
		// value, which refreshItemAndStyle can replace.
		if (belongsToGraph == true) {
			// 表明Theme3DGraphItem对象是属于Theme3DGraph，并且已经被释放
			if (graph.getGraphItemsList().indexOf(this) == -1) {
				String message = InternalResource.loadString("getCaption()",
						"Handle_ObjectHasBeenDisposed",
						"realspace_resources");
				throw new IllegalStateException(message);
			}

			// 表示Theme3DGraphHanle已经被释放
			if (InternalHandle.getHandle(graph) == 0) {
				String message = InternalResource.loadString("getCaption()",
						"Handle_ObjectHasBeenDisposed",
						"realspace_resources");
				throw new IllegalStateException(message);
			}
		} else if (getHandle() == 0) {
			String message = InternalResource.loadString("getCaption()",
					"Handle_ObjectHasBeenDisposed",
					"realspace_resources");
			throw new IllegalStateException(message);
		}
		result = Theme3DGraphItemNative.jni_getCaption(getHandle());
		return result;
	}

	/**
	 * <p>
	 * 设置 3D 统计专题图项的标题。
	 * </p>
	 * 
	 * @param caption
	 *            统计图标题。
	 * @throws IllegalArgumentException
	 *             当 caption 为 null 或者空字符串时抛出此异常。
	 */
	public void setCaption(String caption) {
		// Because of trim(), a whitespace-only caption such as "  " counts as empty. This argument
		// check runs before the disposed-state checks, so a bad caption throws
		// IllegalArgumentException even on a disposed item.
		if (caption == null || caption.trim().length() == 0) {
			String message = InternalResource.loadString("caption",
					"Global_StringIsNullOrEmpty",
					"realspace_resources");
			throw new IllegalArgumentException(message);
		}

		if (belongsToGraph == true) {
			// 表明Theme3DGraphItem对象是属于Theme3DGraph，并且已经被释放
			if (graph.getGraphItemsList().indexOf(this) == -1) {
				String message = InternalResource
						.loadString("setCaption(String caption)",
								"Handle_ObjectHasBeenDisposed",
								"realspace_resources");
				throw new IllegalStateException(message);

			}

			// 表示Theme3DGraph已经被释放
			if (InternalHandle.getHandle(graph) == 0) {
				String message = InternalResource
						.loadString("setCaption(String caption)",
								"Handle_ObjectHasBeenDisposed",
								"realspace_resources");
				throw new IllegalStateException(message);
			}

		} else if (getHandle() == 0) {
			String message = InternalResource.loadString(
					"setCaption(String caption)",
					"Handle_ObjectHasBeenDisposed",
					"realspace_resources");
			throw new IllegalStateException(message);
		}

		Theme3DGraphItemNative.jni_setCaption(getHandle(), caption);
	}

	/**
	 * <p>
	 * 获取 3D 统计专题图项所对应的业务逻辑表达式（字段名）。
	 * </p>
	 * 
	 * @return 返回统计专题图项所对应的业务逻辑表达式（字段名）。
	 */
	public String getGraphExpression() {
		if (belongsToGraph == true) {
			// 表明Theme3DGraphItem对象是属于Theme3DGraph，并且已经被释放
			if (graph.getGraphItemsList().indexOf(this) == -1) {
				String message = InternalResource.loadString(
						"getGraphExpression()",
						"Handle_ObjectHasBeenDisposed",
						"realspace_resources");
				throw new IllegalStateException(message);
			}

			// 表示Theme3DGraph已经被释放
			if (InternalHandle.getHandle(graph) == 0) {
				String message = InternalResource.loadString(
						"getGraphExpression()",
						"Handle_ObjectHasBeenDisposed",
						"realspace_resources");
				throw new IllegalStateException(message);
			}
		} else if (getHandle() == 0) {
			String message = InternalResource.loadString(
					"getGraphExpression()", "Handle_ObjectHasBeenDisposed",
					"realspace_resources");
			throw new IllegalStateException(message);
		}
		return Theme3DGraphItemNative.jni_getGraphExpression(getHandle());

	}

	/**
	 * <p>
	 * 设置 3D 统计专题图项所对应的业务逻辑表达式（字段名）。
	 * </p>
	 * 
	 * @param graphExpression
	 *            要设置的统计专题图项所对应的业务逻辑表达式（字段名）。
	 * @throws IllegalArgumentException
	 *             当graphExpression为null或者空字符串时抛出此异常。
	 */
	public void setGraphExpression(String graphExpression) {
		// The same trim-based emptiness rule as setCaption applies here, and it is checked before
		// disposal.
		if (graphExpression == null || graphExpression.trim().length() == 0) {
			String message = InternalResource.loadString("graphExpression",
					"Global_StringIsNullOrEmpty",
					"realspace_resources");
			throw new IllegalArgumentException(message);
		}

		if (belongsToGraph == true) {
			// 表明Theme3DGraphItem对象是属于Theme3DGraph，并且已经被释放
			if (graph.getGraphItemsList().indexOf(this) == -1) {
				String message = InternalResource.loadString(
						"setGraphExpression(String graphExpression)",
						"Handle_ObjectHasBeenDisposed",
						"realspace_resources");
				throw new IllegalStateException(message);
			}

			// 表示Theme3DGraphHanle已经被释放
			if (InternalHandle.getHandle(graph) == 0) {
				String message = InternalResource.loadString(
						"setGraphExpression(String graphExpression)",
						"Handle_ObjectHasBeenDisposed",
						"realspace_resources");
				throw new IllegalStateException(message);
			}

		} else if (getHandle() == 0) {
			String message = InternalResource.loadString(
					"setGraphExpression(String graphExpression)",
					"Handle_ObjectHasBeenDisposed",
					"realspace_resources");
			throw new IllegalStateException(message);
		}
		Theme3DGraphItemNative.jni_setGraphExpression(getHandle(),
				graphExpression);
	}

	/**
	 * <p>
	 * 获取 3D 统计专题图项的显示风格。
	 * </p>
	 * 
	 * @return 返回系统中获取到的显示风格 。
	 */
	public GeoStyle3D getUniformStyle() {
		// Unlike the other accessors, the attached case here also checks the item's own handle,
		// and there is no standalone branch, so a detached item goes straight to the cache lookup.
		if (belongsToGraph == true) {
			// 表明Theme3DGraphItem对象是属于Theme3DGraph，并且已经被释放
			if (graph.getGraphItemsList().indexOf(this) == -1) {
				String message = InternalResource.loadString(
						"getUniformStyle()", "Handle_ObjectHasBeenDisposed",
						"realspace_resources");
				throw new IllegalStateException(message);
			}

			// 表示Theme3DGraphHanle已经被释放
			if (InternalHandle.getHandle(graph) == 0) {
				String message = InternalResource.loadString(
						"getUniformStyle()", "Handle_ObjectHasBeenDisposed",
						"realspace_resources");
				throw new IllegalStateException(message);
			}

			// 表示Theme3DGraphItem已经被释放
			if (this.getHandle() == 0) {
				String message = InternalResource.loadString(
						"getUniformStyle()", "Handle_ObjectHasBeenDisposed",
						"realspace_resources");
				throw new IllegalStateException(message);
			}
		}

		// The native style is wrapped once, and later calls return the same GeoStyle3D object. If
		// jni_getUniformStyle yields 0, the method returns null and leaves the cache empty, so the
		// next call asks the native side again.
		if (uniformStyle == null) {
			long tmphandle = Theme3DGraphItemNative.jni_getUniformStyle(this
					.getHandle());
			if (tmphandle != 0) {
				uniformStyle = InternalGeoStyle3D.createInstance(tmphandle);
			}
		}
		return uniformStyle;
	}

	/**
	 * <p>
	 * 设置 3D 统计专题图项的显示风格。
	 * </p>
	 * 
	 * @param uniformStyle
	 *            显示风格。
	 * @throws IllegalArgumentException
	 *             当 uniformStyle 为 null 时抛出此异常。
	 * @throws IllegalArgumentException
	 *             当 uniformStyle 已经被复制或者释放时抛出此异常。
	 */
	public void setUniformStyle(GeoStyle3D uniformStyle) {
		// Here the disposal checks come before the argument checks, the reverse of the order in
		// setCaption.
		if (belongsToGraph == true) {
			// 表明Theme3DGraphItem对象是属于Theme3DGraph，并且已经被释放
			if (graph.getGraphItemsList().indexOf(this) == -1) {
				// 抛出异常：Theme3DGraphItem已被释放
				String message = InternalResource.loadString(
						"setUniformStyle(GeoStyle uniformStyle)",
						"Handle_ObjectHasBeenDisposed",
						"realspace_resources");
				throw new IllegalStateException(message);
			}

			// 表示Theme3DGraphHanle已经被释放
			if (InternalHandle.getHandle(graph) == 0) {
				// 抛出异常：Theme3DGraph已被释放
				String message = InternalResource.loadString(
						"setUniformStyle(GeoStyle3 uniformStyle)",
						"Handle_ObjectHasBeenDisposed",
						"realspace_resources");
				throw new IllegalStateException(message);
			}

		} else if (this.getHandle() == 0) {
			// 抛出异常：Theme3DGraphItem对象已经被释放
			String message = InternalResource.loadString(
					"setUniformStyle(GeoStyle3D uniformStyle)",
					"Handle_ObjectHasBeenDisposed",
					"realspace_resources");
			throw new IllegalStateException(message);
		}

		// In this method uniformStyle names the parameter, which shadows the cached field, and the
		// cached field is not updated here.
		if (uniformStyle == null) {
			String message = InternalResource.loadString("uniformStyle",
					"Global_ArgumentNull",
					"realspace_resources");
			throw new IllegalArgumentException(message);
		}

		if (InternalHandle.getHandle(uniformStyle) == 0) {
			String message = InternalResource.loadString("uniformStyle",
					"Handle_ObjectHasBeenDisposed",
					"realspace_resources");
			throw new IllegalArgumentException(message);
		}

		// The native side receives the handle of a clone made here, never the argument's own
		// handle, and this object does not keep the clone's wrapper.
		long uniformStyleHandle = InternalHandle.getHandle(uniformStyle
				.clone());
		Theme3DGraphItemNative.jni_setUniformStyle(getHandle(),
				uniformStyleHandle);

	}

	/**
	 * <p>
	 * 返回描述当前 Theme3DGraphItem 的字符串。
	 * </p>
	 * <p>
	 * 方法返回结果格式为 key 与 value 的集合，例如：{Caption = 统计图1,GraphExpression = 字段名}
	 * </p>
	 * 
	 * @exception IllegalStateException
	 *                对象句柄指向的内存不可利用。
	 * @return 描述当前对象的字符串。
	 */
	@Override
	public String toString() {
		// getCaption and getGraphExpression repeat these checks. For caption "Pop" and expression
		// "SmID" the result is "{Caption = Pop,GraphExpression = SmID}" followed by a newline.
		if (belongsToGraph == true) {
			// 表明Theme3DGraphItem对象是属于Theme3DGraph，并且已经被释放
			if (graph.getGraphItemsList().indexOf(this) == -1) {
				String message = InternalResource.loadString("toString()",
						"Handle_ObjectHasBeenDisposed",
						"realspace_resources");
				throw new IllegalStateException(message);
			}

			// 表示Theme3DGraphHanle已经被释放
			if (InternalHandle.getHandle(graph) == 0) {
				String message = InternalResource.loadString("toString()",
						"Handle_ObjectHasBeenDisposed",
						"realspace_resources");
				throw new IllegalStateException(message);
			}

		} else if (this.getHandle() == 0) {
			String message = InternalResource.loadString("toString()",
					"Handle_ObjectHasBeenDisposed",
					"realspace_resources");
			throw new IllegalStateException(message);
		}

		StringBuffer tmpSB = new StringBuffer();
		tmpSB.append("{Caption = ");
		tmpSB.append(getCaption());
		tmpSB.append(",GraphExpression = ");
		tmpSB.append(getGraphExpression());
		tmpSB.append("}\n");
		return tmpSB.toString();
	}

	/**
	 * <p>
	 * 返回所有成员字段的内存模式值。
	 * </p>
	 * 
	 * @return 返回对应的成员。
	 */
	public double[] getMemoryDoubleValues() {
		if (belongsToGraph == true) {
			// 表明Theme3DGraphItem对象是属于Theme3DGraph，并且已经被释放
			if (graph.getGraphItemsList().indexOf(this) == -1) {
				String message = InternalResource.loadString(
						"getMemoryDoubleValues()",
						"Handle_ObjectHasBeenDisposed",
						"realspace_resources");
				throw new IllegalStateException(message);
			}

			// 表示Theme3DGraphHandle已经被释放
			if (InternalHandle.getHandle(graph) == 0) {
				String message = InternalResource.loadString(
						"getMemoryDoubleValues()",
						"Handle_ObjectHasBeenDisposed",
						"realspace_resources");
				throw new IllegalStateException(message);
			}

		} else if (this.getHandle() == 0) {
			// 抛出异常：Theme3DGraphItem对象已经被释放
			String message = InternalResource.loadString(
					"getMemoryDoubleValues()",
					"Handle_ObjectHasBeenDisposed",
					"realspace_resources");
			throw new IllegalStateException(message);
		}

		double[] memValues = null;
		// The array is returned as the native item holds it; its length is not compared with the
		// graph's memory keys on the way out.
		memValues = Theme3DGraphItemNative.jni_getDoubleMemoryValues(getHandle());
		return memValues;
	}

	/**
	 * <p>
	 * 设置对应字段的数值。
	 * </p>
	 * 
	 * @param values
	 *            与字段名一一对应的统计专题图项的内存模式对应的字段的值。
	 * @throws IllegalArgumentException
	 *             当 values 的长度与所属 Theme3DGraph 的 memoryKeys 的长度不相同时抛出此异常。
	 * @throws IllegalArgumentException
	 *             当 values 为 null，但是所属 Theme3DGraph 的 memoryKeys 的长度不为0时抛出此异常。
	 */
	public void setMemoryDoubleValues(double[] values) {
		if (belongsToGraph == true) {
			// 表明Theme3DGraphItem对象是属于Theme3DGraph，并且已经被释放
			if (graph.getGraphItemsList().indexOf(this) == -1) {
				String message = InternalResource.loadString(
						"SetMemoryDoubleValues(double[] values)",
						"Handle_ObjectHasBeenDisposed",
						"realspace_resources");
				throw new IllegalStateException(message);
			}

			// 表示Theme3DGraphHandle已经被释放
			if (InternalHandle.getHandle(graph) == 0) {
				String message = InternalResource.loadString(
						"SetMemoryDoubleValues(double[] values)",
						"Handle_ObjectHasBeenDisposed",
						"realspace_resources");
				throw new IllegalStateException(message);
			}

			// The length rules apply only to attached items, because the memory keys come from the
			// graph. With 3 keys, both a 2-value array and null throw. With 0 keys, null is
			// accepted and passed to the native call unchanged. A standalone item skips these
			// checks entirely.
			if (values == null) {
				if (graph.getMemoryKeys().length > 0) {
					String message = InternalResource
							.loadString(
									"values",
									"Theme3DGraph_TheLengthOfMemoryDoubleValuesShouldBeEqualsWithTheLengthOfMemoryKeys",
									"realspace_resources");
					throw new IllegalArgumentException(message);
				}
			} else if (values.length != graph.getMemoryKeys().length) {
				String message = InternalResource
						.loadString(
								"values",
								"Theme3DGraph_TheLengthOfMemoryDoubleValuesShouldBeEqualsWithTheLengthOfMemoryKeys",
								"realspace_resources");
				throw new IllegalArgumentException(message);

			}

		} else if (this.getHandle() == 0) {
			// 抛出异常：Theme3DGraphItem对象已经被释放
			String message = InternalResource.loadString(
					"SetMemoryDoubleValues(double[] values)",
					"Handle_ObjectHasBeenDisposed",
					"realspace_resources");
			throw new IllegalStateException(message);
		}

		Theme3DGraphItemNative.jni_setDoubleMemoryValues(getHandle(), values);
	}

	/**
	 * <p>
	 * 释放 Theme3DGraphItem 所占用的资源，其对象句柄将变得无效。
	 * </p>
	 * 
	 */
	public void dispose() {

		// A wrapper whose getIsDisposable() is false is refused with UnsupportedOperationException
		// instead of being ignored.
		if (getIsDisposable() == false) {
			String message = InternalResource.loadString("dispose()",
					"Handle_UndisposableObject",
					"realspace_resources");
			throw new UnsupportedOperationException(message);
		}

		// A second dispose call does nothing, because clearHandle has set the handle to 0 and the
		// native delete is skipped.
		if (getHandle() != 0) {
			Theme3DGraphItemNative.jni_delete(getHandle());
			clearHandle();
		}
	}

	/**
	 * Forwards to jni_reset only for a non-zero handle. The no-argument constructor calls it right
	 * after creating the native item.
	 */
	protected void reset() {

		if (getHandle() != 0) {
			Theme3DGraphItemNative.jni_reset(getHandle());
		}
	}

	@Override
	protected void clearHandle() {
		// The cached style wrapper's handle is cleared through InternalGeoStyle3D and the cache is
		// dropped, so a later getUniformStyle would build a fresh wrapper.
		if (uniformStyle != null) {
			InternalGeoStyle3D.clearHandle(uniformStyle);
			uniformStyle = null;
		}

		setHandle(0);
	}

	/*
	 * 修改handle值
	 */
	private void setItemHandle(long handle) {
		// Replaces the handle without claiming it, using the same false flag as the package
		// constructor.
		this.setHandle(handle, false);
	}

	/*
	 * 修改handle值和对应的uniformStyle handle值
	 */
	void refreshItemAndStyle(long handle, long styleHandle) {
		// Only attached items take the new handle, and for a standalone item the call does
		// nothing. styleHandle is applied only if a style wrapper is already cached; otherwise the
		// next getUniformStyle fetches the style from the new item handle.
		if (belongsToGraph == true) {
			setItemHandle(handle);

			if (uniformStyle != null) {
				InternalGeoStyle3D.refreshHandle(uniformStyle, styleHandle);

			}
		}
	}

}
