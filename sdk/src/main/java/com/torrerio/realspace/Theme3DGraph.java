/*
 * Wraps a native 3D graph (chart) theme behind a handle and keeps a Java list of item wrappers
 * whose order mirrors the native item list. Every public getter and setter first rejects a
 * disposed object (handle 0), then forwards to Theme3DGraphNative, converting enums to and from
 * their native integer values through InternalEnum. Add, insert, set, exchange, remove and clear
 * change the native list first, then replace or detach the affected wrappers, re-point wrappers at
 * current native handles where the method calls refreshItemHandles, and recompute extremes when a
 * layer is attached. The text style wrapper is fetched lazily and dropped by fromXML and
 * clearHandle.
 */
package com.torrerio.realspace;

import com.torrerio.data.Dataset;
import com.torrerio.data.TextStyle;

import java.util.ArrayList;

/**
 * 该类用于描述图表专题图的风格和图表元素等信息
 *
 */
public class Theme3DGraph extends Theme3D {

    /**
     * Raw list of Theme3DGraphItem wrappers kept in the same order as the native items, so Java
     * index i must correspond to native index i; that is why each mutating method updates both
     * sides. It is set to null only by clearHandle.
     */
    private ArrayList items;
    /**
     * Lazily created wrapper around the native text style handle; it stays null until
     * getGraph3DTextStyle finds a non-zero handle, and fromXML resets it so a wrapper over
     * replaced native data is not reused.
     */
    private TextStyle textStyle = null;

    /**
     * 构造函数
     */
    public Theme3DGraph() {
        // Creates a new native theme that this object owns, so dispose() may delete it. The handle
        // must be set before setGraph3DType, because that setter rejects a zero handle.
        setHandle(Theme3DGraphNative.jni_new(), true);
        setGraph3DType(Theme3DGraphType.BAR);
        items = new ArrayList();
    }

    /**
     * 拷贝构造函数，根据给定的图表专题图对象复制一个新的对象，包括其图表元素。
     *
     * @param theme3DGraph 要复制的图表专题图对象。
     */
    public Theme3DGraph(Theme3DGraph theme3DGraph) {

        // Both checks run before any native call: a null source and a source whose handle is
        // already 0 are each rejected with IllegalArgumentException.
        if (theme3DGraph == null) {
            String message = InternalResource.loadString("theme3DGraph", "Global_ArgumentNull", "realspace_resources");
            throw new IllegalArgumentException(message);
        }
        if (theme3DGraph.getHandle() == 0) {
            String message = InternalResource.loadString("theme3DGraph", "GlobalArgument_ObjectHasBeenDisposed", "realspace_resources");
            throw new IllegalArgumentException(message);
        }
        // The native clone copies the source together with its items, so the wrappers built below
        // point at the clone's own items, not the source's.
        setHandle(Theme3DGraphNative.jni_clone(theme3DGraph.getHandle()), true);

        this.items = new ArrayList();
        // The count comes from the source's wrapper list, while jni_getItemHandles fills the array
        // with this clone's item handles, one per slot.
        int count = theme3DGraph.getItems().size();
        long[] handles = new long[count];
        Theme3DGraphNative.jni_getItemHandles(getHandle(), handles);
        for (int i = 0; i < count; i++) {
            long hItem = handles[i];
            // Each wrapper names this copy as its owner, so edits made through it reach the
            // clone's native item.
            Theme3DGraphItem item = new Theme3DGraphItem(hItem, this);
            this.items.add(item);
        }

    }

    /**
     * 根据已有的本地对象句柄创建图表专题图，并关联所属的数据集图层。
     */
    Theme3DGraph(long handle, Layer3DDataset layer3DDataset, boolean isDisposable) {
        // Wraps an existing native theme, for example one held by a layer; isDisposable decides
        // whether dispose() is allowed to delete it.
        setHandle(handle, isDisposable);
        items = new ArrayList();
        // Wrappers are built from the native count and native handles, so the Java list starts
        // aligned with the native list.
        int count = getCount();
        long[] handles = new long[count];
        Theme3DGraphNative.jni_getItemHandles(getHandle(), handles);
        for (int i = 0; i < count; i++) {
            long hItem = handles[i];
            Theme3DGraphItem item = new Theme3DGraphItem(hItem, this);
            items.add(item);
        }

        // Keeping the layer lets updateExtremum recalculate extremes against the layer's dataset
        // after each item change; for themes built in memory it stays null and recalculation is
        // skipped.
        m_layer3DDataset = layer3DDataset;
    }

    /**
     * 返回指定索引处的图表元素。
     *
     * @param index 图表元素的索引值。
     */
    public Theme3DGraphItem getItem(int index) {
        if (getHandle() == 0) {
            String message = InternalResource.loadString("get(int index)", "Handle_ObjectHasBeenDisposed", "realspace_resources");
            throw new IllegalStateException(message);
        }

        Theme3DGraphItem theme3DGraphItem = null;
        // Valid indices run from 0 to count-1, checked against the native count; the wrapper
        // itself comes from the Java list, so repeated calls return the same object until a
        // mutation replaces it.
        int count = getCount();

        if ((index < 0) || (index >= count)) {
            String message = InternalResource.loadString("index", "Global_IndexOutOfBounds", "realspace_resources");
            throw new IllegalArgumentException(message);
        } else {
            // The cast is needed because items is a raw ArrayList.
            theme3DGraphItem = (Theme3DGraphItem) items.get(index);
        }

        return theme3DGraphItem;
    }

    /**
     * 设置指定索引处的图表元素。
     *
     * @param index 图表元素的索引值。
     * @param item 新的图表元素。
     */
    public void setItem(int index, Theme3DGraphItem item) {
        if (getHandle() == 0) {
            String message = InternalResource.loadString("get(int index)", "Handle_ObjectHasBeenDisposed", "realspace_resources");
            throw new IllegalStateException(message);
        }
        int count = Theme3DGraphNative.jni_getCount(getHandle());

        if ((index < 0) || (index >= count)) {
            String message = InternalResource.loadString("index", "Global_IndexOutOfBounds", "realspace_resources");
            throw new IllegalArgumentException(message);
        } else {
            // The handle of a fresh copy of the caller's item, not of the caller's object, is
            // handed to the native set.
            long handle = com.torrerio.data.InternalHandleDisposable.getHandle(new Theme3DGraphItem(item));
            Theme3DGraphNative.jni_setItem(getHandle(), index, handle);
            // The item now stored at that index is read back from native and wrapped anew, with
            // this graph as owner, instead of keeping the copy's wrapper.
            final long newHandle = Theme3DGraphNative.jni_getItem(getHandle(), index);
            Theme3DGraphItem newItem = new Theme3DGraphItem(newHandle, this);
            // The previous wrapper is swapped out and detached with clearHandle, so references
            // held elsewhere to the replaced item no longer carry a native handle.
            Theme3DGraphItem oldItem = (Theme3DGraphItem) this.items.set(index, newItem);
            oldItem.clearHandle();
            // Keeps the caller's item referenced up to this point, after every native call that
            // used data taken from it.
            InternalHandleDisposable.makeSureNativeObjectLive(item);
        }
    }

    /**
     * 返回该图表对象中包含图表元素的个数
     */
    public int getCount() {
        if (getHandle() == 0) {
            String message = InternalResource.loadString("getCount()", "Handle_ObjectHasBeenDisposed", "realspace_resources");
            throw new IllegalStateException(message);
        }

        int count;

        // The count always comes from native, never from the Java list, so index checks elsewhere
        // compare against the native side.
        count = Theme3DGraphNative.jni_getCount(getHandle());

        return count;
    }

    /**
     * 返回该图表对象使用的统计图类型。
     */
    public Theme3DGraphType getGraph3DType() {
        if (getHandle() == 0) {
            String message = InternalResource.loadString("getType()", "Handle_ObjectHasBeenDisposed", "realspace_resources");
            throw new IllegalStateException(message);
        }

        Theme3DGraphType graphType;
        int intGraphType = Theme3DGraphNative.jni_getGraphType(getHandle());

        // The native theme stores the graph type as an integer; parseUGCValue maps it back to the
        // enum constant.
        graphType = (Theme3DGraphType) InternalEnum.parseUGCValue(Theme3DGraphType.class, intGraphType);

        return graphType;
    }

    /**
     * 设置该图表对象使用的统计图类型，不能为 null。
     */
    public void setGraph3DType(Theme3DGraphType type) {
        // A null type is rejected before the handle check, so the message names the type rather
        // than disposal.
        if (type == null) {
            String message = InternalResource.loadString("theme3DGraphType", "Theme3DGraphType_ShouldNotBeNull", "realspace_resources");
            throw new IllegalStateException(message);
        }
        if (getHandle() == 0) {
            String message = InternalResource.loadString("setType()", "Handle_ObjectHasBeenDisposed", "realspace_resources");
            throw new IllegalStateException(message);
        }

        // The enum's native integer value is what the native theme stores.
        int ugcType = InternalEnum.getUGCValue(type);
        Theme3DGraphNative.jni_setGraphType(getHandle(), ugcType);

    }

    /**
     * 返回条形图形的宽度与相邻两条形图形中心点之间的距离的比值。
     */
    public double getBarWidth() {
        if (getHandle() == 0) {
            String message = InternalResource.loadString("getBarWidth()", "Handle_ObjectHasBeenDisposed", "realspace_resources");
            throw new IllegalStateException(message);
        }

        return Theme3DGraphNative.jni_getBarWidth(getHandle());
    }

    /**
     * 设置条形图形的宽度与相邻的两条形图形中心点之间的距离的比值，不能为负。
     */
    public void setBarWidth(double barWidth) {
        if (getHandle() == 0) {
            String message = InternalResource.loadString("setBarWidth(int value)", "Handle_ObjectHasBeenDisposed", "realspace_resources");
            throw new IllegalStateException(message);
        }

        // Zero is accepted; only negative ratios are rejected. For example a value of 0.5 means
        // each bar is half as wide as the distance between neighbouring bar centres.
        if (barWidth < 0) {
            String message = InternalResource.loadString("value", "Argument_ShouldBePositive", "realspace_resources");
            throw new IllegalArgumentException(message);

        }

        Theme3DGraphNative.jni_setBarWidth(getHandle(), barWidth);
    }

    /**
     * 返回第一个图表元素绘制的起始角度。
     */
    public double getStartAngle() {
        if (getHandle() == 0) {
            String message = InternalResource.loadString("getStartAngle()", "Handle_ObjectHasBeenDisposed", "realspace_resources");
            throw new IllegalStateException(message);
        }

        return Theme3DGraphNative.jni_getStartAngle(getHandle());
    }

    /**
     * 设置第一个图表元素绘制的起始角度。
     */
    public void setStartAngle(double startAngle) {
        if (getHandle() == 0) {
            String message = InternalResource.loadString("setStartAngle(int value)", "Handle_ObjectHasBeenDisposed", "realspace_resources");
            throw new IllegalStateException(message);
        }

        // Any angle is passed through; no range is enforced here.
        Theme3DGraphNative.jni_setStartAngle(getHandle(), startAngle);
    }

    /**
     * 返回该图表对象显示的文本风格，包括字体、颜色和阴影等等。
     */
    public TextStyle getGraph3DTextStyle() {
        if (getHandle() == 0) {
            String message = InternalResource.loadString("getGraphTextStyle()", "Handle_ObjectHasBeenDisposed", "realspace_resources");
            throw new IllegalStateException(message);
        }

        // Fetched once and cached; while native returns 0 the field stays null and the next call
        // asks again.
        if (this.textStyle == null) {
            long handle = Theme3DGraphNative.jni_getGraphTextStyle(getHandle());
            if (handle != 0) {
                textStyle = InternalTextStyle.createInstance(handle);
            }
        }

        // Returns null when native reports no text style.
        return this.textStyle;
    }

    /**
     * 设置该图表对象显示的文本风格，包括字体、颜色和阴影等等。
     */
    public void setGraph3DTextStyle(TextStyle textStyle) {
        if (getHandle() == 0) {
            String message = InternalResource.loadString("setGraphTextStyle(TextStyle textStyle)", "Handle_ObjectHasBeenDisposed", "realspace_resources");
            throw new IllegalStateException(message);
        }
        // The style must be non-null and still hold a native handle; both failures raise
        // IllegalArgumentException.
        if (textStyle == null) {
            String message = InternalResource.loadString("textStyle", "Handle_UndisposableObject", "realspace_resources");
            throw new IllegalArgumentException(message);
        }
        if (com.torrerio.data.InternalHandleDisposable.getHandle(textStyle) == 0) {
            String message = InternalResource.loadString("textStyle", "GlobalArgument_ObjectHasBeenDisposed", "realspace_resources");
            throw new IllegalArgumentException(message);
        }

        // A clone of the style, not the caller's object, supplies the handle given to native. The
        // cached textStyle field is not replaced here.
        long handle = InternalHandle.getHandle(textStyle.clone());

        Theme3DGraphNative.jni_setGraphTextStyle(getHandle(), handle);
        // Keeps the caller's style referenced until after the native set.
        InternalHandleDisposable.makeSureNativeObjectLive(textStyle);

    }

    /**
     * 返回图表标签文本的显示格式。
     */
    public Theme3DGraphTextFormat getGraph3DTextFormat() {
        if (getHandle() == 0) {
            String message = InternalResource.loadString("getGraphTextFormat()", "Handle_ObjectHasBeenDisposed", "realspace_resources");
            throw new IllegalStateException(message);
        }
        Theme3DGraphTextFormat graphTextFormat;
        int intGraphType = Theme3DGraphNative.jni_getGraphTextFormat(getHandle());

        // The stored integer is mapped back to the format enum the same way as the graph type.
        graphTextFormat = (Theme3DGraphTextFormat) InternalEnum.parseUGCValue(Theme3DGraphTextFormat.class, intGraphType);

        return graphTextFormat;
    }

    public void setGraph3DTextFormat(Theme3DGraphTextFormat theme3DGraphTextFormat) {
        if (getHandle() == 0) {
            String message = InternalResource.loadString("setGraphTextFormat()", "Handle_ObjectHasBeenDisposed", "realspace_resources");
            throw new IllegalStateException(message);
        }

        // The format enum is stored as its native integer value.
        int ugcType = InternalEnum.getUGCValue(theme3DGraphTextFormat);
        Theme3DGraphNative.jni_setGraphTextFormat(getHandle(), ugcType);

    }

    /**
     * 返回该图表对象是否使用文本显示图表元素。
     */
    public boolean isGraph3DTextDisplayed() {
        if (getHandle() == 0) {
            String message = InternalResource.loadString("isGraphTextDisplayed()", "Handle_ObjectHasBeenDisposed", "realspace_resources");
            throw new IllegalStateException(message);
        }

        // Read straight from native on each call; nothing is cached.
        return Theme3DGraphNative.jni_isGraphTextDisplayed(getHandle());

    }

    /**
     *
     * 设置该图表对象是否使用文本显示图表元素。
     */
    public void setGraph3DTextDisplayed(boolean value) {
        if (getHandle() == 0) {
            String message = InternalResource.loadString("setGraphTextDisplayed()", "Handle_ObjectHasBeenDisposed", "realspace_resources");
            throw new IllegalStateException(message);
        }

        Theme3DGraphNative.jni_setGraphTextDisplayed(getHandle(), value);

    }

    /**
     *
     * 返回显示的最小图表大小。
     */
    public double getMinGraphSize() {
        if (getHandle() == 0) {
            String message = InternalResource.loadString("getMinGraphSize()", "Handle_ObjectHasBeenDisposed", "realspace_resources");
            throw new IllegalStateException(message);
        }

        // Read straight from native on each call; no value is cached in Java.
        return Theme3DGraphNative.jni_getMinGraphSize(getHandle());
    }

    /**
     * 设置显示的最小图表大小，不能为负。
     */
    public void setMinGraphSize(double graphSize) {
        if (getHandle() == 0) {
            String message = InternalResource.loadString("setMinGraphSize()", "Handle_ObjectHasBeenDisposed", "realspace_resources");
            throw new IllegalStateException(message);
        }
        // Zero is accepted; only negative sizes are rejected.
        if (graphSize < 0) {
            String message = InternalResource.loadString("value", "Argument_ShouldBePositive", "realspace_resources");
            throw new IllegalArgumentException(message);

        }

        Theme3DGraphNative.jni_setMinGraphSize(getHandle(), graphSize);

    }

    /**
     * 返回该图表对象显示的最大图表大小。
     */
    public double getMaxGraphSize() {
        if (getHandle() == 0) {
            String message = InternalResource.loadString("getMaxGraphSize()", "Handle_ObjectHasBeenDisposed", "realspace_resources");
            throw new IllegalStateException(message);
        }

        return Theme3DGraphNative.jni_getMaxGraphSize(getHandle());
    }

    /**
     * 设置该图表对象显示的最大图表大小。
     */
    public void setMaxGraphSize(double graphSize) {
        if (getHandle() == 0) {
            String message = InternalResource.loadString("setMaxGraphSize()", "Handle_ObjectHasBeenDisposed", "realspace_resources");
            throw new IllegalStateException(message);

        }

        // Passed to native as given; no range check is applied here.
        Theme3DGraphNative.jni_setMaxGraphSize(getHandle(), graphSize);
    }

    /**
     * 返回该图表对象的图表分级模式。
     */
    public GraduatedMode3D getGraduatedMode3D() {
        if (this.getHandle() == 0) {
            String message = InternalResource.loadString("setGraphTextFormat()", "Handle_ObjectHasBeenDisposed", "realspace_resources");
            throw new IllegalStateException(message);
        }

        int intvalue = Theme3DGraphNative.jni_getGraduatedMode(this.getHandle());
        // The native integer is turned back into a GraduatedMode3D constant.
        return (GraduatedMode3D) InternalEnum.parse(GraduatedMode3D.class, intvalue);
    }

    /**
     * 设置该图表对象的图表分级模式，不能为 null。
     */
    public void setGraduatedMode3D(GraduatedMode3D value) {
        if (this.getHandle() == 0) {
            String message = InternalResource.loadString("setGraduatedMode", "Handle_ObjectHasBeenDisposed", "realspace_resources");
            throw new IllegalStateException(message);
        }

        // Null is rejected only after the handle check, so a disposed graph reports disposal
        // first.
        if (value == null) {
            String message = InternalResource.loadString("value", "Global_ArgumentNull", "realspace_resources");
            throw new IllegalArgumentException(message);
        }

        // The mode is stored as its native integer value.
        int intvalue = InternalEnum.getUGCValue(value);
        Theme3DGraphNative.jni_setGraduatedMode(this.getHandle(), intvalue);
    }

    /**
     * 移除该图表对象内所有的图表元素。
     */
    public void clear() {
        if (getHandle() == 0) {
            String message = InternalResource.loadString("", "Handle_ObjectHasBeenDisposed", "realspace_resources");
            throw new IllegalStateException(message);
        }

        // Native items are removed first; then every wrapper is detached and the list emptied, and
        // extremes are recomputed for the now-empty graph when a layer is attached.
        Theme3DGraphNative.jni_clear(getHandle());

        // The guard covers the null list left behind by clearHandle.
        if (this.items != null) {
            this.clearItems();
        }
        this.updateExtremum();

    }

    /**
     * 向图表对象中添加指定的图表元素，若添加成功，则返回新增的图表元素的索引值，否则返回-1。
     *
     * @param item 要添加的图表元素。
     * @return 新增的图表元素的索引值。
     */
    public int add(Theme3DGraphItem item) {

        if (getHandle() == 0) {
            String message = InternalResource.loadString("add", "Handle_ObjectHasBeenDisposed", "realspace_resources");
            throw new IllegalStateException(message);
        }
        if (item == null) {
            String message = InternalResource.loadString("item", "Global_ArgumentNull", "realspace_resources");
            throw new IllegalArgumentException(message);
        }

        // An item with no values is accepted whatever the memory keys are; otherwise its value
        // count must equal the key count. For example with 3 keys, 3 values pass, 2 values throw,
        // and 0 values pass.
        int valuesLength = item.getMemoryDoubleValues().length;

        if ((valuesLength > 0) && (valuesLength != this.getMemoryKeys().length)) {
            String message = InternalResource.loadString("item", "Theme3DGraph_TheLengthOfMemoryDoubleValuesShouldBeEqualsWithTheLengthOfMemoryKeys", "realspace_resources");
            throw new IllegalArgumentException(message);
        }

        // As in setItem, only a copy's handle is passed to native.
        long handle = com.torrerio.data.InternalHandleDisposable.getHandle(new Theme3DGraphItem(item));

        // Native returns the new index, or -1 on failure, in which case the Java list and extremes
        // are left unchanged.
        int index = Theme3DGraphNative.jni_add(getHandle(), handle);

        if (index != -1) {
            // The stored item is read back at the returned index, wrapped with this graph as owner
            // and appended, keeping the list aligned; refreshItemHandles then re-points every
            // wrapper at current native item and style handles.
            long hitem = Theme3DGraphNative.jni_getItem(getHandle(), index);
            Theme3DGraphItem theme3DItem = new Theme3DGraphItem(hitem, this);
            items.add(theme3DItem);
            refreshItemHandles();
            updateExtremum();
        }
        // Runs whether or not the add succeeded, keeping the caller's item referenced past the
        // native calls.
        InternalHandleDisposable.makeSureNativeObjectLive(item);

        return index;
    }

    /**
     * 在指定位置插入图表元素，若插入成功，则返回true，否则返回false。
     *
     * @param index 插入位置的索引值。
     * @param item 要插入的图表元素。
     * @return 是否插入成功。
     */
    public boolean insert(int index, Theme3DGraphItem item) {
        if (getHandle() == 0) {
            String message = InternalResource.loadString("", "Handle_ObjectHasBeenDisposed", "realspace_resources");
            throw new IllegalStateException(message);
        }

        int count = getCount();
        // An index equal to count means append. Unlike add, an item with zero values is rejected
        // here unless there are also zero memory keys.
        if (index < 0 || index > count) {
            String message = InternalResource.loadString("index", "Global_IndexOutOfBounds", "realspace_resources");
            throw new IllegalArgumentException(message);
        } else if (item == null) {
            String message = InternalResource.loadString("item", "Global_ArgumentNull", "realspace_resources");
            throw new IllegalArgumentException(message);
        } else if (item.getMemoryDoubleValues().length != this.getMemoryKeys().length) {
            String message = InternalResource.loadString("item", "Theme3DGraph_TheLengthOfMemoryDoubleValuesShouldBeEqualsWithTheLengthOfMemoryKeys", "realspace_resources");
            throw new IllegalArgumentException(message);
        }
        long handle = com.torrerio.data.InternalHandleDisposable.getHandle(new Theme3DGraphItem(item));
        boolean result = false;
        // Appending goes through jni_add; it counts as success only when the returned index equals
        // the old count, e.g. with 4 items native must return 4.
        if (index == count) {

            if (Theme3DGraphNative.jni_add(getHandle(), handle) == count)
            {
                result = true;

                long hitem = Theme3DGraphNative.jni_getItem(getHandle(), index);
                Theme3DGraphItem theme3DItem = new Theme3DGraphItem(hitem, this);
                items.add(theme3DItem);
                refreshItemHandles();
                updateExtremum();

            }

        } else {
            // For a position inside the list, the wrapper for the native item now at index is
            // inserted at the same Java position, shifting later wrappers right: inserting at 1
            // into [a,b,c] gives [a,new,b,c]; all wrappers are then re-pointed.
            result = Theme3DGraphNative.jni_insert(getHandle(), index, handle);
            long hitem = Theme3DGraphNative.jni_getItem(getHandle(), index);
            Theme3DGraphItem theme3DItem = new Theme3DGraphItem(hitem, this);
            items.add(index, theme3DItem);
            refreshItemHandles();
            updateExtremum();

        }
        // Keeps the caller's item referenced until after all native calls on both paths.
        InternalHandleDisposable.makeSureNativeObjectLive(item);

        return result;
    }

    /**
     * 交换指定的两个图表元素，交换成功返回true，否则返回false。
     *
     * @param index1 要交换的第一个图表元素的索引值。
     * @param index2 要交换的第二个图表元素的索引值。
     */
    public boolean exchangeItem(int index1, int index2) {
        if (getHandle() == 0) {
            String message = InternalResource.loadString("", "Handle_ObjectHasBeenDisposed", "realspace_resources");
            throw new IllegalStateException(message);
        }
        // Both indices must lie within 0..count-1; equal indices pass the checks.
        int count = getCount();
        if (index1 < 0 || index1 >= count) {
            String message = InternalResource.loadString("index1", "Global_IndexOutOfBounds", "realspace_resources");
            throw new IllegalArgumentException(message);
        }
        if (index2 < 0 || index2 >= count) {
            String message = InternalResource.loadString("index2", "Global_IndexOutOfBounds", "realspace_resources");
            throw new IllegalArgumentException(message);
        }
        boolean result = Theme3DGraphNative.jni_exchangeItem(getHandle(), index1, index2);
        if (result) {
            // The old wrappers are held so they can be detached once both slots have new wrappers
            // over the native items now at those positions.
            Theme3DGraphItem item1 = (Theme3DGraphItem) items.get(index1);
            Theme3DGraphItem item2 = (Theme3DGraphItem) items.get(index2);

            long hitem = Theme3DGraphNative.jni_getItem(getHandle(), index1);
            Theme3DGraphItem theme3DItem = new Theme3DGraphItem(hitem, this);
            items.set(index1, theme3DItem);

            hitem = Theme3DGraphNative.jni_getItem(getHandle(), index2);
            theme3DItem = new Theme3DGraphItem(hitem, this);
            items.set(index2, theme3DItem);

            // After this, wrappers held elsewhere for the two swapped items no longer carry native
            // handles.
            item1.clearHandle();
            item2.clearHandle();
            updateExtremum();

        }
        return result;
    }

    /**
     * 返回图表元素集合中相应的索引值，若集合中不存在该图表元素，则返回-1。
     *
     * @param graphExpression 要获取索引值的图表元素的表达式。
     */
    public int indexOf(String graphExpression) {
        if (getHandle() == 0) {
            String message = InternalResource.loadString("", "Handle_ObjectHasBeenDisposed", "realspace_resources");
            throw new IllegalStateException(message);
        }

        int result = -1;

        // A null, empty or whitespace-only expression returns -1 without calling native; otherwise
        // the index comes from a native search by expression.
        if (graphExpression != null && graphExpression.trim().length() != 0) {
            result = Theme3DGraphNative.jni_indexOf(getHandle(), graphExpression);
        }

        return result;
    }

    /**
     * 移除指定位置的图表元素，若移除成功，则返回true，否则返回false
     *
     * @param index 要移除的图表元素的索引值。
     */
    public boolean remove(int index) {
        if (getHandle() == 0) {
            String message = InternalResource.loadString("", "Handle_ObjectHasBeenDisposed", "realspace_resources");
            throw new IllegalStateException(message);
        }

        // Only existing positions 0..count-1 can be removed.
        if (index < 0 || index >= getCount()) {
            String message = InternalResource.loadString("index", "Global_IndexOutOfBounds", "realspace_resources");
            throw new IllegalArgumentException(message);
        }

        boolean result = Theme3DGraphNative.jni_removeAt(getHandle(), index);

        if (result) {
            // On native success the wrapper at index is detached and removed, later wrappers shift
            // left, and the rest are re-pointed at current native handles before extremes are
            // recomputed.
            Theme3DGraphItem item = (Theme3DGraphItem) items.get(index);
            item.clearHandle();
            items.remove(index);
            refreshItemHandles();
            updateExtremum();

        }
        return result;
    }

    /**
     * 返回当前记录集的记忆值键值集合。
     */
    public int[] getMemoryKeys() {
        if (getHandle() == 0) {
            String message = InternalResource.loadString("getMemoryKeys()", "Handle_ObjectHasBeenDisposed", "realspace_resources");
            throw new IllegalStateException(message);
        }

        // The length of this native array is what add and insert compare each item's value count
        // against.
        return Theme3DGraphNative.jni_getMemoryKeys(getHandle());
    }

    /**
     * 设置当前记录集的记忆值键值集合。
     */
    public void setMemoryKeys(int[] memoryKeys) {
        if (getHandle() == 0) {
            String message = InternalResource.loadString("setMemoryKeys(int[] values)", "Handle_ObjectHasBeenDisposed", "realspace_resources");
            throw new IllegalStateException(message);
        }

        // Passed as given; the value counts of items already present are not checked against the
        // new keys here.
        Theme3DGraphNative.jni_setMemoryKeys(getHandle(), memoryKeys);
    }

    /**
     * 返回当前 Theme3DGraph 的字符串表示形式。
     */
    @Override
    public String toString() {
        if (getHandle() == 0) {
            String message = InternalResource.loadString("", "Handle_ObjectHasBeenDisposed", "realspace_resources");
            throw new IllegalStateException(message);
        }
        // Each getter re-checks the handle and calls native, so building this string makes one
        // native call per field.
        StringBuffer buffer = new StringBuffer();
        buffer.append("{BarWidth = ");
        buffer.append(getBarWidth());
        buffer.append(",Count = ");
        buffer.append(getCount());
        buffer.append(",GraduatedMode = ");
        buffer.append(getGraduatedMode3D());
        buffer.append(",GraphTextFormat = ");
        buffer.append(getGraph3DTextFormat().name());
        buffer.append(",GraphType = ");
        buffer.append(getGraph3DType());
        buffer.append(",IsGraphTextDisplayed = ");
        buffer.append(isGraph3DTextDisplayed());
        buffer.append(",MaxGraphSize = ");
        buffer.append(getMaxGraphSize());
        buffer.append(",MinGraphSize = ");
        buffer.append(getMinGraphSize());
        buffer.append(",StartAngle = ");
        buffer.append(getStartAngle());
        buffer.append("}\n");
        return buffer.toString();
    }

    /**
     * 释放三维专题统计图对象，仅针对在内存中创建对象时使用。
     */
    public void dispose() {
        // Only objects created as disposable may be deleted; a theme wrapped with isDisposable
        // false throws instead.
        if (!this.getIsDisposable()) {
            String message = InternalResource.loadString("dispose()", "Handle_UndisposableObject", "realspace_resources");
            throw new UnsupportedOperationException(message);
        }
        // A second dispose finds handle 0 and skips deletion.
        if (getHandle() != 0) {
            Theme3DGraphNative.jni_delete(getHandle());
            clearHandle();
        }
    }

    /**
     * 清空当前对象中的 Native 指针。
     */
    @Override
    protected void clearHandle() {

        // Item wrappers and the text style wrapper are detached before the handle is zeroed, so
        // none of them keeps a handle into the deleted native theme.
        if (items != null) {
            clearItems();
            items = null;
        }

        if (textStyle != null) {
            InternalTextStyle.clearHandle(textStyle);
        }
        setHandle(0);
    }

    /**
     * Returns the live list itself, not a copy, so callers that change it break the index
     * alignment with the native items.
     */
    ArrayList getItems() {
        if (getHandle() == 0) {
            String message = InternalResource.loadString("getGraphItemsList()", "Handle_ObjectHasBeenDisposed", "realspace_resources");
            throw new IllegalStateException(message);
        }
        return items;

    }

    // 重新获取各图表元素及其风格的本地句柄，并更新到已有的元素对象中
    private void refreshItemHandles() {
        // Both arrays are sized to the native count and filled by one native call, then wrapper i
        // receives the i-th item and style handle. This needs the Java list to hold one wrapper
        // per native item, since getItem checks the index against the native count.
        int count = getCount();
        long[] itemHandles = new long[count];
        long[] styleHandles = new long[count];

        Theme3DGraphNative.jni_getItemAndStyleHandles(getHandle(), itemHandles, styleHandles);
        for (int i = 0; i < count; i++) {
            getItem(i).refreshHandles(itemHandles[i], styleHandles[i]);
        }
    }

    private void clearItems() {
        // Each wrapper is detached before the list is emptied, so wrappers held elsewhere no
        // longer carry handles to the removed native items.
        int count = items.size();

        for (int i = 0; i < count; i++) {
            ((Theme3DGraphItem) items.get(i)).clearHandle();
        }
        items.clear();
    }

    private void updateExtremum() {
        // Only themes tied to a layer recalculate; themes built in memory skip this.
        if (this.m_layer3DDataset != null) {
            this.calculateExtremum(m_layer3DDataset.getDataset());
        }
    }

    /**
     * 根据指定的数据集计算图表对象中图表元素的最大最小值。
     *
     * @param dataset 最大最小值的来源数据集。
     */
    public void calculateExtremum(Dataset dataset) {
        // A null dataset and one whose handle is 0 are both skipped without error.
        if (dataset != null) {
            long handle = InternalHandle.getHandle(dataset);
            if (handle != 0) {
                Theme3DGraphNative.jni_calculateExtremum(getHandle(), handle);
            }
        }
    }

    /**
     * Loading XML replaces the native theme's content, so cached wrappers must be rebuilt: the
     * text style wrapper is dropped so the next getGraph3DTextStyle fetches it again, and item
     * wrappers are recreated from the native items.
     */
    @Override
    public boolean fromXML(String XML) {
        boolean result = super.fromXML(XML);

        // When the base load fails nothing is rebuilt and the existing wrappers are kept.
        if (result) {

            if (this.textStyle != null) {
                InternalTextStyle.clearHandle(this.textStyle);
                this.textStyle = null;
            }

            if (this.items != null) {
                clearItems();

                // Wrappers are recreated one per native index from the handles read just now, so
                // no refreshItemHandles call follows.
                int itemCount = getCount();

                for (int i = 0; i < itemCount; i++) {

                    long hItem = Theme3DGraphNative.jni_getItem(getHandle(), i);
                    Theme3DGraphItem resultItem = new Theme3DGraphItem(hItem, this);
                    this.items.add(resultItem);

                }
            }
        }
        return result;
    }



}
