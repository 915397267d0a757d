/*
 * Wraps a native 3D graph-theme item held as a long handle, passing caption, expression, uniform
 * style and memory values through Theme3DGraphItemNative calls. An item is either standalone, with
 * a handle it created or cloned and may dispose, or attached to a Theme3DGraph, with a handle it
 * may not dispose. Each public accessor checks state before the native call. An attached item must
 * still be listed by its graph and the graph's handle must be nonzero, while a standalone item
 * needs a nonzero handle of its own. The uniform style wrapper is cached and kept in step with the
 * item by clearHandle and refreshHandles.
 */
package com.torrerio.realspace;

import com.torrerio.data.GeoStyle3D;

public class Theme3DGraphItem extends InternalHandleDisposable {

	/**
	 * Cached wrapper over the native style. It stays null until getUniformStyle first wraps a
	 * nonzero native handle, and clearHandle sets it back to null.
	 */
	private GeoStyle3D uniformStyle = null;
	/**
	 * Owning graph, set only by the package-private constructor. It is used to confirm this item
	 * is still in the graph's item list and that the graph still has a handle.
	 */
	private Theme3DGraph graph = null;
	/**
	 * True only for items built by the package-private constructor. It decides which validity
	 * checks each method runs.
	 */
	private boolean fromGraph = false;

	/**
	 * Creates a standalone native item, marks its handle disposable and resets its properties to
	 * their defaults.
	 */
	public Theme3DGraphItem() {

		long handle = Theme3DGraphItemNative.jni_new();
		setHandle(handle, true);
		// reset acts only on a nonzero handle, so it has to run after setHandle has stored the new
		// one.
		this.reset();
		fromGraph = false;
	}

	/**
	 * Copies another item into a new standalone, disposable native object. The source may be
	 * either standalone or attached.
	 */
	public Theme3DGraphItem(Theme3DGraphItem theme3DItem) {

		if (theme3DItem == null) {
			String message = InternalResource.loadString("theme3DItem", "Global_ArgumentNull",
					"realspace_resources");
			throw new IllegalArgumentException(message);
		}
		// An attached source is rejected if its graph has lost its handle or no longer lists it. A
		// standalone source only needs a nonzero handle.
		if (theme3DItem.fromGraph) {
			if (InternalHandle.getHandle(theme3DItem.graph) == 0) {
				String message = InternalResource.loadString("theme3DItem",
						"GlobalArgument_ObjectHasBeenDisposed", "realspace_resources");
				throw new IllegalArgumentException(message);
			}
			if (theme3DItem.graph.getItems().indexOf(theme3DItem) == -1) {
				String message = InternalResource.loadString("theme3DItem", "Handle_ObjectHasBeenDisposed",
						"realspace_resources");
				throw new IllegalArgumentException(message);
			}
		} else if (theme3DItem.getHandle() == 0) {
			String message = InternalResource.loadString("theme3DItem",
					"GlobalArgument_ObjectHasBeenDisposed", "realspace_resources");
			throw new IllegalArgumentException(message);
		}

		// The copy is always standalone, even when the source was attached, because it owns the
		// cloned handle.
		long handle = Theme3DGraphItemNative.jni_clone(theme3DItem.getHandle());
		setHandle(handle, true);
		fromGraph = false;
		// Called after the clone so that the source is still referenced until the native call has
		// returned.
		InternalHandleDisposable.makeSureNativeObjectLive(theme3DItem);
	}
	
	// just internal used
	Theme3DGraphItem(long handle, Theme3DGraph graph) {
		setHandle(handle, false);
		this.fromGraph = true;
		this.graph = graph;
	}

	/**
	 * @return 获取标题，即表示图的名称。
	 */
	public String getCaption() {

		// On the attached path, indexOf uses equals against graph.getItems(), and the graph handle
		// is checked, but the item's own handle is not checked. The same pattern repeats in the
		// accessors below.
		if (fromGraph) {
			if (graph.getItems().indexOf(this) == -1) {
				String message = InternalResource.loadString("getCaption()",
						"Handle_ObjectHasBeenDisposed", "realspace_resources");
				throw new IllegalStateException(message);
			}
			if (InternalHandle.getHandle(graph) == 0) {
				String message = InternalResource.loadString("getCaption()",
						"Handle_ObjectHasBeenDisposed", "realspace_resources");
				throw new IllegalStateException(message);
			}
		} else if (getHandle() == 0) {
			String message = InternalResource.loadString("getCaption()", "Handle_ObjectHasBeenDisposed",
					"realspace_resources");
			throw new IllegalStateException(message);
		}
		return Theme3DGraphItemNative.jni_getCaption(getHandle());
	}

	/**
	 * @param caption 要设置的标题名称。
	 */
	public void setCaption(String caption) {

		// trim() makes a whitespace-only caption such as "   " count as empty. The argument is
		// rejected before any state check runs.
		if (caption == null || caption.trim().length() == 0) {
			String message = InternalResource.loadString("caption", "Global_StringIsNullOrEmpty",
					"realspace_resources");
			throw new IllegalArgumentException(message);
		}
		if (fromGraph) {
			if (graph.getItems().indexOf(this) == -1) {
				String message = InternalResource.loadString("setCaption(String caption)",
						"Handle_ObjectHasBeenDisposed", "realspace_resources");
				throw new IllegalStateException(message);
			}
			if (InternalHandle.getHandle(graph) == 0) {
				String message = InternalResource.loadString("setCaption(String caption)",
						"Handle_ObjectHasBeenDisposed", "realspace_resources");
				throw new IllegalStateException(message);
			}
		} else if (getHandle() == 0) {
			String message = InternalResource.loadString("setCaption(String caption)",
					"Handle_ObjectHasBeenDisposed", "realspace_resources");
			throw new IllegalStateException(message);
		}

		Theme3DGraphItemNative.jni_setCaption(getHandle(), caption);
	}

	/**
	 * @return 返回图表的表达式，即表示图的属性，例如：当前图表为按省份显示 GDP 数量的柱状图时，
	 *           则该图表的表达式可令人接受地设置为“GDP”。
	 */
	public String getGraphExpression() {

		if (fromGraph) {
			if (graph.getItems().indexOf(this) == -1) {
				String message = InternalResource.loadString("getGraphExpression()",
						"Handle_ObjectHasBeenDisposed", "realspace_resources");
				throw new IllegalStateException(message);
			}
			if (InternalHandle.getHandle(graph) == 0) {
				String message = InternalResource.loadString("getGraphExpression()",
						"Handle_ObjectHasBeenDisposed", "realspace_resources");
				throw new IllegalStateException(message);
			}
		} else if (getHandle() == 0) {
			String message = InternalResource.loadString("getGraphExpression()",
					"Handle_ObjectHasBeenDisposed", "realspace_resources");
			throw new IllegalStateException(message);
		}
		return Theme3DGraphItemNative.jni_getGraphExpression(getHandle());
	}

	/**
	 * @param graphExpression 要设置的表示图表数据的属性名
	 */
	public void setGraphExpression(String graphExpression) {

		// As in setCaption, the argument is validated before the state checks, so a bad expression
		// reports the argument error even on a disposed item.
		if (graphExpression == null || graphExpression.trim().length() == 0) {// 若进行规则校验，无效则进行异常处理
			String message = InternalResource.loadString("graphExpression", "Global_StringIsNullOrEmpty",
					"realspace_resources");
			throw new IllegalArgumentException(message);
		}

		if (fromGraph) {
			if (graph.getItems().indexOf(this) == -1) {
				String message = InternalResource.loadString("setGraphExpression(String graphExpression)",
						"Handle_ObjectHasBeenDisposed", "realspace_resources");
				throw new IllegalStateException(message);
			}
			if (InternalHandle.getHandle(graph) == 0) {
				String message = InternalResource.loadString("setGraphExpression(String graphExpression)",
						"Handle_ObjectHasBeenDisposed", "realspace_resources");
				throw new IllegalStateException(message);
			}
		} else if (getHandle() == 0) {
			String message = InternalResource.loadString("setGraphExpression(String graphExpression)",
					"Handle_ObjectHasBeenDisposed", "realspace_resources");
			throw new IllegalStateException(message);
		}

		Theme3DGraphItemNative.jni_setGraphExpression(getHandle(), graphExpression);
	}

	/**
	 * @return 返回图表的风格，即具体图形的风格。
	 */
	public GeoStyle3D getUniformStyle() {

		if (fromGraph) {
			if (graph.getItems().indexOf(this) == -1) {
				String message = InternalResource.loadString("getUniformStyle()",
						"Handle_ObjectHasBeenDisposed", "realspace_resources");
				throw new IllegalStateException(message);
			}
			if (InternalHandle.getHandle(graph) == 0) {
				String message = InternalResource.loadString("getUniformStyle()",
						"Handle_ObjectHasBeenDisposed", "realspace_resources");
				throw new IllegalStateException(message);
			}
		}
		// Unlike the other accessors, this check runs for attached items too, so an attached item
		// whose own handle is zero also throws here.
		if (getHandle() == 0) {
			String message = InternalResource.loadString("getUniformStyle()",
					"Handle_ObjectHasBeenDisposed", "realspace_resources");
			throw new IllegalStateException(message);
		}
		// The native style is wrapped once and reused on later calls. If the native call returns
		// 0, the field stays null, null is returned, and the next call tries again.
		if (uniformStyle == null) {
			long handle = Theme3DGraphItemNative.jni_getUniformStyle(getHandle());
			if (handle != 0) {
				uniformStyle = InternalGeoStyle3D.createInstance(handle);
			}
		}
		return uniformStyle;
	}

	/**
	 * @param uniformStyle 要设置的图表风格，
	 */
	public void setUniformStyle(GeoStyle3D uniformStyle) {

		if (fromGraph) {
			if (graph.getItems().indexOf(this) == -1) {

				String message = InternalResource.loadString("setUniformStyle(GeoStyle uniformStyle)",
						"Handle_ObjectHasBeenDisposed", "realspace_resources");
				throw new IllegalStateException(message);
			}

			if (InternalHandle.getHandle(graph) == 0) {
				String message = InternalResource.loadString("setUniformStyle(GeoStyle3 uniformStyle)",
						"Handle_ObjectHasBeenDisposed", "realspace_resources");
				throw new IllegalStateException(message);
			}
		} else if (getHandle() == 0) {
			String message = InternalResource.loadString("setUniformStyle(GeoStyle3D uniformStyle)",
					"Handle_ObjectHasBeenDisposed", "realspace_resources");
			throw new IllegalStateException(message);
		}

		// These argument checks come after the state checks, so a null style passed to a disposed
		// item reports the state error first.
		if (uniformStyle == null) {
			String message = InternalResource.loadString("uniformStyle", "Global_ArgumentNull",
					"realspace_resources");
			throw new IllegalArgumentException(message);
		}
		if (InternalHandle.getHandle(uniformStyle) == 0) {
			String message = InternalResource.loadString("uniformStyle", "Handle_ObjectHasBeenDisposed",
					"realspace_resources");
			throw new IllegalArgumentException(message);
		}

		// A clone of the argument's native style is handed over instead of the argument itself.
		// The cached uniformStyle field is left untouched by this method.
		long handle = InternalHandle.getHandle(uniformStyle.clone());
		Theme3DGraphItemNative.jni_setUniformStyle(getHandle(), handle);
		InternalHandleDisposable.makeSureNativeObjectLive(uniformStyle);
	}

	@Override
	public String toString() {

		if (fromGraph) {
			if (graph.getItems().indexOf(this) == -1) {
				String message = InternalResource.loadString("toString()",
						"Handle_ObjectHasBeenDisposed", "realspace_resources");
				throw new IllegalStateException(message);
			}
			if (InternalHandle.getHandle(graph) == 0) {
				String message = InternalResource.loadString("toString()",
						"Handle_ObjectHasBeenDisposed", "realspace_resources");
				throw new IllegalStateException(message);
			}
		} else if (getHandle() == 0) {
			String message = InternalResource.loadString("toString()", "Handle_ObjectHasBeenDisposed",
					"realspace_resources");
			throw new IllegalStateException(message);
		}
		// getCaption and getGraphExpression repeat the same checks. For caption Sales and
		// expression GDP, the result is {Caption = Sales,GraphExpression = GDP} followed by a
		// newline.
		StringBuffer buffer = new StringBuffer();
		buffer.append("{Caption = ");
		buffer.append(getCaption());
		buffer.append(",GraphExpression = ");
		buffer.append(getGraphExpression());
		buffer.append("}\n");
		return buffer.toString();

	}

	/**
	 * @return 返回图表的记忆值，即表示图在显示时支持的值。
	 */
	public double[] getMemoryDoubleValues() {

		if (fromGraph) {
			if (graph.getItems().indexOf(this) == -1) {
				String message = InternalResource.loadString("getMemoryDoubleValues()",
						"Handle_ObjectHasBeenDisposed", "realspace_resources");
				throw new IllegalStateException(message);
			}
			if (InternalHandle.getHandle(graph) == 0) {
				String message = InternalResource.loadString("getMemoryDoubleValues()",
						"Handle_ObjectHasBeenDisposed", "realspace_resources");
				throw new IllegalStateException(message);
			}
		} else if (getHandle() == 0) {
			String message = InternalResource.loadString("getMemoryDoubleValues()",
					"Handle_ObjectHasBeenDisposed", "realspace_resources");
			throw new IllegalStateException(message);
		}
		// Values come straight from the native object. No length check against the graph's memory
		// keys is made on read.
		return Theme3DGraphItemNative.jni_getDoubleMemoryValues(getHandle());
	}

	/**
	 * @param values 要设置的图表显示值
	 */
	public void setMemoryDoubleValues(double[] values) {
		if (fromGraph) {
			if (graph.getItems().indexOf(this) == -1) {
				String message = InternalResource.loadString("SetMemoryDoubleValues(double[] values)",
						"Handle_ObjectHasBeenDisposed", "realspace_resources");
				throw new IllegalStateException(message);
			}
			if (InternalHandle.getHandle(graph) == 0) {
				String message = InternalResource.loadString("SetMemoryDoubleValues(double[] values)",
						"Handle_ObjectHasBeenDisposed", "realspace_resources");
				throw new IllegalStateException(message);
			}

			// For attached items the array length must equal graph.getMemoryKeys().length. With 3
			// keys, a 3-element array passes and a 2-element one throws. Null passes only when
			// there are no keys.
			if (values == null) {
				if (graph.getMemoryKeys().length > 0) {
					String message = InternalResource.loadString("values",
							"Theme3DGraph_TheLengthOfMemoryDoubleValuesShouldBeEqualsWithTheLengthOfMemoryKeys",
							"realspace_resources");
					throw new IllegalArgumentException(message);
				}
			} else if (values.length != graph.getMemoryKeys().length) {
				String message = InternalResource.loadString("values",
						"Theme3DGraph_TheLengthOfMemoryDoubleValuesShouldBeEqualsWithTheLengthOfMemoryKeys",
						"realspace_resources");
				throw new IllegalArgumentException(message);
			}
		} else {
			// Standalone items get no length check, and a null array is passed straight to the
			// native call.
			if (getHandle() == 0) {
				String message = InternalResource.loadString("SetMemoryDoubleValues(double[] values)",
						"Handle_ObjectHasBeenDisposed", "realspace_resources");
				throw new IllegalStateException(message);
			}
		}

		Theme3DGraphItemNative.jni_setDoubleMemoryValues(getHandle(), values);
	}

	/**
	 * 释放资源
	 */
	public void dispose() {
		// Items built by the package-private constructor were set up as not disposable, so calling
		// dispose on them throws instead of deleting the handle.
		if (!getIsDisposable()) {
			String message = InternalResource.loadString("dispose()", "Handle_UndisposableObject",
					"realspace_resources");
			throw new UnsupportedOperationException(message);
		}

		// After the first dispose the handle is zero, so a second dispose does nothing.
		if (getHandle() != 0) {
			Theme3DGraphItemNative.jni_delete(getHandle());
			this.clearHandle();
		}
	}

	/**
	 * 重设记录的各属性值为默认值
	 */
	protected void reset() {
		// Does nothing on a zero handle, so calling it before a handle is set has no effect.
		if (getHandle() != 0) {
			Theme3DGraphItemNative.jni_reset(getHandle());
		}
	}

	/**
	 * 清除句柄
	 */
	@Override
	protected void clearHandle() {
		// The cached style wrapper is cleared together with the item and the field is set back to
		// null. A later getUniformStyle would then wrap a new native style.
		if (uniformStyle != null) {
			InternalGeoStyle3D.clearHandle(uniformStyle);
			uniformStyle = null;
		}
		setHandle(0);
	}

	// 设置实例的句柄，不可释放
	private void setHandleNotDisposable(long handle) {
		// Used only by refreshHandles. It keeps a refreshed graph-supplied handle non-disposable,
		// matching the package-private constructor.
		setHandle(handle, false);
	}

	// 仅对来自图表的子项，刷新子项及其风格的句柄
	void refreshHandles(long handle, long styleHandle) {
		// Standalone items ignore the call. For attached items the new handle is stored, and an
		// already cached style wrapper is repointed at styleHandle rather than rebuilt, so callers
		// holding it keep the same object.
		if (fromGraph) {
			setHandleNotDisposable(handle);
			if (uniformStyle != null) {
				InternalGeoStyle3D.refreshHandle(uniformStyle, styleHandle);
			}
		}
	}
}
