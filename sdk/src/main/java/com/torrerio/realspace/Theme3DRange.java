/*
 * Wraps a native range theme whose break values live behind a handle, and mirrors its items with a
 * Java list of Theme3DRangeItem proxies. n break values define n-1 items, so getCount and the
 * index checks read the native value count, while get returns the proxy at the same position. Each
 * mutating call (addToHead, addToTail, split, merge, clear, fromXML) first changes the native
 * theme and only on success inserts, removes or rebuilds proxies, so list positions keep matching
 * native items. makeDefault builds a theme natively from a dataset and wraps the returned handle;
 * dispose and clearHandle detach the proxies before zeroing this handle.
 */
package com.torrerio.realspace;

import com.torrerio.data.ColorGradientType;
import com.torrerio.data.DatasetVector;
import com.torrerio.data.GeoStyle3D;
import com.torrerio.data.JoinItems;
import com.torrerio.data.Toolkit;

import java.util.ArrayList;

/**
 * <p>
 * 范围专题图。
 * </p>
 * <p>
 * 范围专题图通过设置分段数据表达式将专题要素按照数据的大小分割成不同区段，并以不同的风格进行显示。范围专题图广泛应用于统计、人口、经济、土地应用等各个方面。
 * </p>
 */
public class Theme3DRange extends Theme3D {

	/**
	 * <p>
	 * 构造无符号样式的三维范围专题图。
	 * </p>
	 * 
	 * @category 构造专题图
	 */
	public Theme3DRange() {
		// The new native theme is registered as owned by this wrapper, so dispose may delete it;
		// the proxy list starts empty.
		setHandle(ThemeRange3DNative.jni_New(), true);
		rangeItems = new ArrayList<Theme3DRangeItem>();
	}

	/**
	 * <p>
	 * 根据<tt>范围专题图</tt>构造一个新的 Theme3DRange 对象。
	 * </p>
	 * 
	 * @category 构造专题图
	 * @param themeRange
	 *            待复制的 <tt>3D范围专题图</tt>。
	 */
	public Theme3DRange(Theme3DRange themeRange) {
		// @step1.检查themeRange的可用性
		if (themeRange == null) {
			String message = InternalResource.loadString("themeRange3D", "Global_ArgumentNull",
					"realspace_resources");
			throw new IllegalArgumentException(message);
		}
		// A zeroed handle means the source has been disposed, so it is rejected before any clone
		// is attempted.
		if (themeRange.getHandle() == 0) {
			String message = InternalResource.loadString("themeRange3D",
					"GlobalArgument_ObjectHasBeenDisposed", "realspace_resources");
			throw new IllegalArgumentException(message);
		}
		// @step2.克隆c++内部对象
		long handle = ThemeRange3DNative.jni_Clone(themeRange.getHandle());
		// The clone is registered as owned by this copy, so dispose on the copy deletes the
		// clone's handle.
		setHandle(handle, true);

		// @step3.克隆Theme3DRangeItem list对象
		rangeItems = new ArrayList<Theme3DRangeItem>();
		// Only the source list's size is used: each new proxy is built from this object alone, so
		// it refers to the cloned theme rather than the source.
		ArrayList<Theme3DRangeItem> rangeItemsTemp = themeRange.getRangeItemsList();

		int count = rangeItemsTemp.size();
		for (int index = 0; index < count; index++) {
			Theme3DRangeItem item = new Theme3DRangeItem(this);
			rangeItems.add(item);
		}
	}

	/**
	 * Wraps an existing native handle, as makeDefault does. n break values map to n-1 proxies;
	 * with 0 values the count becomes -1 and the loop makes none, so the list stays empty,
	 * matching getCount.
	 */
	Theme3DRange(long handle, boolean isDisposable) {
		setHandle(handle, isDisposable);
		int count = ThemeRange3DNative.jni_GetValueCount(getHandle());
		rangeItems = new ArrayList<Theme3DRangeItem>();
		count = count - 1;
		for (int index = 0; index < count; index++) {
			Theme3DRangeItem item = new Theme3DRangeItem(this);
			rangeItems.add(item);
		}
	}

	/**
	 * <p>
	 * 根据索引获取范围专题图分段。
	 * </p>
	 * 
	 * @category 分段数据操作
	 * @param index
	 *            要获取的范围分段索引值。
	 * @return 获取的 3D 范围专题图分段。
	 */
	public Theme3DRangeItem get(int index) {
		// Like most methods here, this first rejects a disposed wrapper, whose handle is 0, with
		// IllegalStateException.
		if (this.getHandle() == 0) {
			String message = InternalResource.loadString("get(int index)",
					"Handle_ObjectHasBeenDisposed", "realspace_resources");
			throw new IllegalStateException(message);
		}
		// Bounds come from the native value count, not rangeItems.size(), so the two must agree;
		// for breaks [10,20,30] getCount is 2 and index 2 is rejected.
		int count = getCount();

		if (index < 0 || index >= count) {
			String message = InternalResource.loadString("index", "Global_IndexOutOfBounds",
					"realspace_resources");
			throw new IllegalArgumentException(message);
		}

		return rangeItems.get(index);
	}

	/**
	 * <p>
	 * 返回范围专题图项总数。
	 * </p>
	 * 
	 * @category 基本信息
	 * @return 整型数值，范围专题图项总数。
	 */
	public int getCount() {
		if (this.getHandle() == 0) {
			String message = InternalResource.loadString("getCount()", "Handle_ObjectHasBeenDisposed",
					"realspace_resources");
			throw new IllegalStateException(message);
		}
		int count = 0;

		// Items are the gaps between consecutive break values: [10,20,30] gives 3 - 1 = 2 items,
		// while 0 or 1 value forms no complete range and gives 0 items rather than -1.
		int valueCount = ThemeRange3DNative.jni_GetValueCount(getHandle());
		if (valueCount == 0 || valueCount == 1) {
			count = 0;
		} else {
			count = valueCount - 1;
		}

		return count;
	}

	/**
	 * <p>
	 * 该属性表示范围专题图的分段字段，该字段也可以是可计算的 SQL 表达式。该字段需要类型支持 Int16, Int32, Int64,
	 * Single, Double, Decimal, Byte, SByte, Boolean, DateTime, String。
	 * </p>
	 * 
	 * @category 专题图属性
	 * @return 字符串数值，表示范围专题图的分段字段。
	 */
	public String getRangeExpression() {
		if (this.getHandle() == 0) {
			String message = InternalResource.loadString("getRangeExpression()",
					"Handle_ObjectHasBeenDisposed", "realspace_resources");
			throw new IllegalStateException(message);
		}
		return ThemeRange3DNative.jni_GetRangeExpression(getHandle());
	}

	/**
	 * <p>
	 * 范围专题图的分段字段。
	 * </p>
	 * 
	 * @category 专题图属性
	 * @param value
	 *            字符串数值，表示范围专题图的分段字段。
	 */
	public void setRangeExpression(String value) {
		if (this.getHandle() == 0) {
			String message = InternalResource.loadString("setRangeExpression(String value)",
					"Handle_ObjectHasBeenDisposed", "realspace_resources");
			throw new IllegalStateException(message);
		}
		// Null is stored as an empty expression, so the native call never receives null.
		if (value == null) {
			value = "";
		}
		ThemeRange3DNative.jni_SetRangeExpression(getHandle(), value);
	}

	/**
	 * <p>
	 * 在范围专题图的头部插入专题图项，头部是指最小分段值的一方。范围专题图一般由多个专题图项组成，随着 item
	 * 加入的操作的进行，范围专题图就逐渐建立成一个完整的范围专题图。
	 * </p>
	 * 
	 * @category 分段数据操作
	 * @param item
	 *            要插入的范围专题图项。
	 * @return 布尔值，如果为 True 表示成功，否则表示失败。
	 */
	public boolean addToHead(Theme3DRangeItem item) {
		// A null item fails with NullPointerException at the first getStart call, after this
		// disposal check. Items need start strictly below end, so a zero-width item such as [5,5]
		// is rejected.
		if (this.getHandle() == 0) {
			String message = InternalResource.loadString("addToHead(ThemeRange3DItem item)",
					"Handle_ObjectHasBeenDisposed", "realspace_resources");
			throw new IllegalStateException(message);
		}
		// @step1.检查item的合法性
		if (item.getStart() >= item.getEnd()) {
			String message = InternalResource.loadString("item", "ThemeRange3D_TheEndShouldBeBiggerTheStart",
					"realspace_resources");
			throw new IllegalArgumentException(message);
		}
		// A first item has nothing to border; otherwise the new item must end exactly where the
		// current lowest break is, within Toolkit.isZero tolerance. With breaks [10,20,30], an
		// item [0,10] passes and [0,12] is rejected.
		int count = getCount();
		if (count > 0) {
			// @step2.检查各item之间的紧邻性
			double endValue = ThemeRange3DNative.jni_GetValueAt(getHandle(), 0);

			if (!Toolkit.isZero(item.getEnd()-endValue)) {
				String message = InternalResource.loadString("item.getEnd()", "ThemeRange3D_InvalidEndOfItem",
						"realspace_resources");
				throw new IllegalArgumentException(message);
			}
		}

		// Only the item's caption, visibility, style handle and bounds are passed on; the argument
		// itself is not stored, and a new proxy bound to this theme is created instead.
		long style = InternalHandle.getHandle(item.getStyle());

		boolean reslut = ThemeRange3DNative.jni_AddToHead(getHandle(), item.getCaption(), item.isVisible(), style,
				item.getStart(), item.getEnd());

		if (reslut) {
			Theme3DRangeItem item3D = new Theme3DRangeItem(this);
			// Inserted at 0 so the proxy list keeps the native order, lowest range first; skipped
			// when native insertion fails, so the count and the list stay equal.
			rangeItems.add(0, item3D);
		}

		return reslut;
	}

	/**
	 * <p>
	 * 在范围专题图的尾部插入专题图项。尾部是指最大分段值的一方。范围专题图一般由多个专题图项组成，随着 item
	 * 加入的操作的进行，范围专题图逐渐建立成一个完整的范围专题图。
	 * </p>
	 * 
	 * @category 分段数据操作
	 * @param item
	 *            要插入的 3D 范围专题图项。
	 * @return 布尔值，如果为 True 表示成功，否则表示失败。
	 */
	public boolean addToTail(Theme3DRangeItem item) {
		if (this.getHandle() == 0) {
			String message = InternalResource.loadString("addToTail(ThemeRangeItem item)",
					"Handle_ObjectHasBeenDisposed", "realspace_resources");
			throw new IllegalStateException(message);
		}
		// Same start-below-end rule as addToHead.
		if (item.getStart() >= item.getEnd()) {
			String message = InternalResource.loadString("item", "ThemeRange3D_TheEndShouldBeBiggerTheStart",
					"realspace_resources");
			throw new IllegalArgumentException(message);
		}
		// The tail check reads break index count, which is the highest break: with breaks
		// [10,20,30] count is 2 and jni_GetValueAt(2) is 30, so the new item must start at 30.
		int count = getCount();
		if (count > 0) {
			// @step2.检查各item之间的紧邻性
			double startValue = ThemeRange3DNative.jni_GetValueAt(getHandle(), count);

			if (!Toolkit.isZero(item.getStart()-startValue)) {
				String message = InternalResource.loadString("item.getStart()",
						"ThemeRange3D_InavlidStartOfItem", "realspace_resources");
				throw new IllegalArgumentException(message);
			}
		}

		long style = InternalHandle.getHandle(item.getStyle());

		boolean result = ThemeRange3DNative.jni_AddToTail(getHandle(), item.getCaption(), item.isVisible(), style,
				item.getStart(), item.getEnd());

		if (result) {
			Theme3DRangeItem item3D = new Theme3DRangeItem(this);
			// Appended so the new proxy matches the new highest native item.
			rangeItems.add(item3D);
		}

		return result;
	}

	/**
	 * <p>
	 * 分割范围专题图项。范围专题图可以通过分割功能满足用户自定义修改专题图的需求。例如：将范围项按照 指定的分段表达式
	 * splitValue，分割为分段表达式为[Start，
	 * &nbsp;splitValue)和[splitValue，End]的两个范围项， 并且新建的两个专题图项分别采用style1和style2表示， caption1和caption2
	 * 是分割后新建的专题图项的标题。 用户选择分割某专题图项时，如果输入的 splitValue 等于分割前专题图项的分段的起始值或者终止值，则为无效分割。
	 * </p>
	 * 
	 * @category 分段数据操作
	 * @param index
	 *            要分割的专题图项的序号。
	 * @param splitValue
	 *            新建的两个范围专题图项的分割值。
	 * @param style1
	 *            新建的第一个范围专题图项的风格。
	 * @param caption1
	 *            新建的第一个范围专题图项的标题。
	 * @param style2
	 *            新建的第二个范围专题图项的风格。
	 * @param caption2
	 *            新建的第二个范围专题图项的标题。
	 * @return 如果为 True 表示成功，否则表示失败。
	 */
	public boolean split(int index, double splitValue, GeoStyle3D style1, String caption1, GeoStyle3D style2,
			String caption2) {
		if (this.getHandle() == 0) {
			String message = InternalResource.loadString("", "Handle_ObjectHasBeenDisposed",
					"realspace_resources");
			throw new IllegalStateException(message);
		}
		int count = getCount();

		// An out-of-range index raises IndexOutOfBoundsException here, unlike get, which raises
		// IllegalArgumentException.
		if (index < 0 || index >= count) {
			String message = InternalResource.loadString("index", "Global_IndexOutOfBounds",
					"realspace_resources");
			throw new IndexOutOfBoundsException(message);
		}
		if (style1 == null) {
			String message = InternalResource.loadString("style1", "Global_ArgumentNull",
					"realspace_resources");
			throw new IllegalArgumentException(message);
		}
		if (InternalHandle.getHandle(style1) == 0) {
			String message = InternalResource.loadString("style1", "GlobalArgument_ObjectHasBeenDisposed",
					"realspace_resources");
			throw new IllegalArgumentException(message);
		}
		if (style2 == null) {
			String message = InternalResource.loadString("style2", "Global_ArgumentNull",
					"realspace_resources");
			throw new IllegalArgumentException(message);
		}
		if (InternalHandle.getHandle(style2) == 0) {
			String message = InternalResource.loadString("style2", "GlobalArgument_ObjectHasBeenDisposed",
					"realspace_resources");
			throw new IllegalArgumentException(message);
		}

		// Item index spans break values index and index+1. The split point must lie strictly
		// inside: for item 1 of breaks [10,20,30], which spans 20 to 30, 25 is accepted while 20
		// or 30 is rejected, since either would leave an empty half.
		double startValue = ThemeRange3DNative.jni_GetValueAt(getHandle(), index);
		double endValue = ThemeRange3DNative.jni_GetValueAt(getHandle(), index + 1);
		if (splitValue <= startValue || splitValue >= endValue) {
			String message = InternalResource.loadString("splitValue", "ThemeRange3D_InvalidSplitValue",
					"realspace_resources");
			throw new IllegalArgumentException(message);
		}

		// Native code receives handles of clones, not of the caller's style objects.
		long theStyle1 = InternalHandle.getHandle(style1.clone());
		long theStyle2 = InternalHandle.getHandle(style2.clone());

		// Captions are checked only after the clones are made; strings of spaces count as empty
		// because of trim.
		if (caption1 == null || caption1.trim().length() == 0) {
			String message = InternalResource.loadString("caption1", "Global_StringIsNullOrEmpty",
					"realspace_resources");
			throw new IllegalArgumentException(message);
		}

		if (caption2 == null || caption2.trim().length() == 0) {
			String message = InternalResource.loadString("caption2", "Global_StringIsNullOrEmpty",
					"realspace_resources");
			throw new IllegalArgumentException(message);
		}
		boolean result = ThemeRange3DNative.jni_Split(getHandle(), index, splitValue, theStyle1, caption1, theStyle2,
				caption2);

		if (result) {
			Theme3DRangeItem item = new Theme3DRangeItem(this);
			// The proxy at index stays in place for the lower half and the new proxy at index+1
			// stands for the upper half, so later indexes shift up by one.
			rangeItems.add(index + 1, item);
		}
		return result;
	}

	/**
	 * <p>
	 * 合并范围专题图项，即将范围专题图中的范围项从指定项向上或者向下合并，例如：
	 * 将范围项从index开始合并向上或者向下合并count个范围项，并用新的样式style和标题caption表示新的范围项
	 * 。
	 * </p>
	 * 
	 * @category 分段数据操作
	 * @param index
	 *            起始合并专题图项序号。
	 * @param count
	 *            要合并的专题图项的个数。
	 * @param style
	 *            合并后的新风格
	 * @param caption
	 *            合并后的新的专题图项标题。
	 * @return 布尔值，如果为 True 表示成功，否则表示失败。
	 */
	public boolean merge(int index, int count, GeoStyle3D style, String caption) {
		if (this.getHandle() == 0) {
			String message = InternalResource.loadString("merge(int index, int count, GeoStyle3D style, String caption)",
					"Handle_ObjectHasBeenDisposed", "realspace_resources");
			throw new IllegalStateException(message);
		}
		int theCount = getCount();
		// index must name an existing item and index+count may reach at most getCount, so
		// merge(1,3) on 4 items covers items 1 to 3.
		if (index < 0 || index >= theCount) {
			String message = InternalResource.loadString("index", "Global_IndexOutOfBounds",
					"realspace_resources");
			throw new IndexOutOfBoundsException(message);
		}
		if (count < 0 || index + count > theCount) {
			String message = InternalResource.loadString("count", "ThemeRange3D_TheCountIsInvalid",
					"realspace_resources");
			throw new IllegalArgumentException(message);
		}
		if (style == null) {
			String message = InternalResource.loadString("style", "Global_ArgumentNull",
					"realspace_resources");
			throw new IllegalArgumentException(message);
		}
		if (com.torrerio.data.InternalHandle.getHandle(style) == 0) {
			String message = InternalResource.loadString("style", "GlobalArgument_ObjectHasBeenDisposed",
					"realspace_resources");
			throw new IllegalArgumentException(message);
		}

		// Merging zero items returns true without a native call or style clone; this happens
		// before the caption check, so a blank caption is not rejected in that case.
		if (count == 0) {
			return true;
		}

		long theStyle = InternalHandle.getHandle(style.clone());

		if (caption == null || caption.trim().length() == 0) {
			String message = InternalResource.loadString("caption", "Global_StringIsNullOrEmpty",
					"realspace_resources");
			throw new IllegalArgumentException(message);
		}

		boolean result = ThemeRange3DNative.jni_Merge(getHandle(), index, count, theStyle, caption);

		if (result) {
			// @step1.更新范围项目
			Theme3DRangeItem mergedRange = rangeItems.get(index);
			mergedRange.setEnd(ThemeRange3DNative.jni_GetValueAt(getHandle(), index + 1));
			mergedRange.setCaption(caption);
			mergedRange.setStyle(style.clone());

			// The other count-1 merged proxies follow it, and removing at index+1 each time walks
			// through them as the list shifts; each is detached with clearHandle before removal.
			// For merge(1,3) on 4 items, two proxies go and two remain.
			for (int i = 0; i < count - 1; i++) {
				rangeItems.get(index + 1).clearHandle();
				rangeItems.remove(index + 1);
			}

			// @step2.更新现有范围项的风格
			this.refreshStyles();
		}

		return result;
	}

	/**
	 * <p>
	 * 清除所有范围专题图项。
	 * </p>
	 * 
	 * @category 分段数据操作
	 */
	public void clear() {
		if (this.getHandle() == 0) {
			String message = InternalResource.loadString("clear()", "Handle_ObjectHasBeenDisposed",
					"realspace_resources");
			throw new IllegalStateException(message);
		}
		// Native items are cleared first, then every proxy is detached and the list emptied, so
		// getCount and the list both drop to 0.
		ThemeRange3DNative.jni_Clear(getHandle());

		// @step2.清空Theme3DRangeItem对象集合
		if (rangeItems != null) {
			int count = rangeItems.size();
			for (int index = 0; index < count; index++) {
				rangeItems.get(index).clearHandle();
			}
			rangeItems.clear();
		}
	}

	/**
	 * <p>
	 * 根据数据集和分段方式及分段参数构造一个默认的范围专题图，专题图的分段数和分段值对象根据用户参数决定，
	 * 范围风格根据分段数目插值构造，其中分段数据表达式值可以是 SQL 表达式，请参考 计算字段、统计字段可用的函数及
	 * Open、查询参数集中 COMMANDTEXT 的说明。
	 * </p>
	 * 
	 * @category 构造专题图
	 * @param dataset
	 *            生成范围专题图的矢量数据集。
	 * @param rangeExpression
	 *            生成范围专题图的分段字段表达式。
	 * @param rangeMode
	 *            生成范围专题图的表达式计算方法。详细描述请参考 RangeMode 的分段模式类型。
	 * @param rangeParameter
	 *            生成范围专题图的分段方式参数。例如等距分段中此参数表示均分的段数 等。详细描述请参考 RangeMode
	 *            的分段模式类型。
	 * @return 范围专题图。
	 */
	public static Theme3DRange makeDefault(DatasetVector dataset, String rangeExpression, RangeMode3D rangeMode,
			double rangeParameter) {
		// Delegates with null gradient and join items, which the full overload replaces with
		// YELLOWRED and an empty JoinItems.
		return makeDefault(dataset, rangeExpression, rangeMode, rangeParameter, null, null);
	}

	/**
	 * <p>
	 * 根据数据集和分段方式及分段参数构造一个默认的范围专题图，专题图的分段数和分段值对象根据用户参数决定，
	 * 范围风格根据分段数目插值构造，其中分段数据表达式值可以是 SQL 表达式，请参考 计算字段、统计字段可用的函数及
	 * Open、查询参数集中 COMMANDTEXT 的说明。
	 * </p>
	 *
	 * @category 构造专题图
	 * @param dataset
	 *            生成范围专题图的矢量数据集。
	 * @param rangeExpression
	 *            生成范围专题图的分段字段表达式。
	 * @param rangeMode
	 *            生成范围专题图的表达式计算方法。详细描述请参考 RangeMode 的分段模式类型。
	 * @param rangeParameter
	 *            生成范围专题图的分段方式参数。例如等距分段中此参数表示均分的段数 等。详细描述请参考 RangeMode
	 *            的分段模式类型。
	 * @param colorGradientType
	 *            生成专题图的默认颜色渐变方式。默认值为 ColorGradientType.YELLOWRED。
	 * @return 范围专题图。
	 */
	public static Theme3DRange makeDefault(DatasetVector dataset, String rangeExpression, RangeMode3D rangeMode,
			double rangeParameter, ColorGradientType colorGradientType) {
		// Delegates with null join items, which become an empty JoinItems.
		return makeDefault(dataset, rangeExpression, rangeMode, rangeParameter, colorGradientType, null);
	}

	/**
	 * <p>
	 * 根据数据集和分段方式及分段参数构造一个默认的范围专题图，专题图的分段数和分段值对象根据用户参数决定，
	 * 范围风格根据分段数目插值构造，其中分段数据表达式值可以是 SQL 表达式，请参考 计算字段、统计字段可用的函数及
	 * Open、查询参数集中 COMMANDTEXT 的说明。
	 * </p>
	 *
	 * @category 构造专题图
	 * @param dataset
	 *            生成范围专题图的矢量数据集。该值只有当 DatasetVector
	 *            对象是线或面类型时才有意义。如果是点类型，则总是以第一种样式来渲染点对象。
	 * @param rangeExpression
	 *            生成范围专题图的分段字段表达式。
	 * @param rangeMode
	 *            生成范围专题图的表达式计算方法。详细描述请参考 RangeMode 的分段模式类型。
	 * @param rangeParameter
	 *            生成范围专题图的分段方式参数。例如等距分段中此参数表示均分的段数 等。详细描述请参考 RangeMode
	 *            的分段模式类型。
	 * @param colorGradientType
	 *            生成专题图的默认颜色渐变方式。默认值为 ColorGradientType.YELLOWRED。
	 * @param joinItems
	 *            表达式内容涉及外部表字段时，可通过 JoinItems 对象设置外部表。默认值为 null
	 * @return 范围专题图。
	 */
	public static Theme3DRange makeDefault(DatasetVector dataset, String rangeExpression, RangeMode3D rangeMode,
			double rangeParameter, ColorGradientType colorGradientType, JoinItems joinItems) {

		// @step1.检查dataset的可用性
		long theDataset = InternalHandle.getHandle(dataset);
		// A handle of 0 means the dataset has been disposed.
		if (theDataset == 0) {
			String message = InternalResource.loadString("dataset", "GlobalArgument_ObjectHasBeenDisposed",
					"realspace_resources");
			throw new IllegalArgumentException(message);
		}
		// @step2.检查rangeExpression的合法性
		if (rangeExpression == null || rangeExpression.trim().length() == 0) {
			String message = InternalResource.loadString("rangeExpression", "Global_StringIsNullOrEmpty",
					"realspace_resources");
			throw new IllegalArgumentException(message);
		}

		// Null joinItems is replaced with a fresh JoinItems, so the native call always gets a join
		// handle.
		if (joinItems == null) {
			joinItems = new JoinItems();
		}
		long theJoinItmes = InternalHandle.getHandle(joinItems);
		if (theJoinItmes == 0) {
			String message = InternalResource.loadString("joinItems",
					"GlobalArgument_ObjectHasBeenDisposed", "realspace_resources");
			throw new IllegalArgumentException(message);
		}
		// @step3.检查分段方式和分段参数,并设置相应的值
		if (rangeMode == null) {
			String message = InternalResource.loadString("rangeMode", "Global_ArgumentNull",
					"realspace_resources");
			throw new IllegalArgumentException(message);
		}

		// Count-based modes need at least one range: a rangeParameter of 0.5 is rejected for
		// EQUALINTERVAL. CUSTOMINTERVAL rejects only negative values and accepts 0, and modes not
		// named here pass through unchecked.
		if ((rangeMode.equals(RangeMode3D.EQUALINTERVAL) || rangeMode.equals(RangeMode3D.SQUAREROOT)
				|| rangeMode.equals(RangeMode3D.STDDEVIATION) || rangeMode.equals(RangeMode3D.LOGARITHM) || rangeMode
				.equals(RangeMode3D.QUANTILE)) && rangeParameter < 1) {
			String message = InternalResource.loadString("rangeParameter",
					"ThemeRange3D_TheArgumentOfRangeParameterShouldNotBeLessThanOneRange",
					"realspace_resources");
			throw new IllegalArgumentException(message);
		} else if (rangeMode.equals(RangeMode3D.CUSTOMINTERVAL) && rangeParameter < 0) {
				String message = InternalResource.loadString("rangeParameter",
						"ThemeRange3D_TheArgumentOfRangeParameterShouldBePositive",
						"realspace_resources");
				throw new IllegalArgumentException(message);
		}
		// @step7.检查默认颜色渐变的可用性
		if (colorGradientType == null) {
			colorGradientType = ColorGradientType.YELLOWRED;
		}
		// Enum arguments are converted to native codes with InternalEnum.getUGCValue before the
		// call.
		long handle = ThemeRange3DNative.jni_MakeDefault(theDataset, rangeExpression, theJoinItmes,
				InternalEnum.getUGCValue(rangeMode), rangeParameter,
				InternalEnum.getUGCValue(colorGradientType));

		Theme3DRange theThemeRange = null;

		// A zero handle means native generation failed; null is returned instead of a wrapper, so
		// callers must check the result.
		if (handle != 0) {
			theThemeRange = new Theme3DRange(handle, true);
		}

		return theThemeRange;
	}

	/**
	 * <p>
	 * 根据给定的值判断属于哪一个专题图项的分段。
	 * </p>
	 * 
	 * @category 分段数据操作
	 * @param value
	 *            给定的值。
	 * @return 该值所在的子项的索引值。
	 */
	public int indexOf(double value) {
		if (this.getHandle() == 0) {
			String message = InternalResource.loadString("indexOf(double value)",
					"Handle_ObjectHasBeenDisposed", "realspace_resources");
			throw new IllegalStateException(message);
		}
		// All break values are fetched in one call into an array sized from the native count.
		int count = ThemeRange3DNative.jni_GetValueCount(getHandle());
		double[] values = new double[count];
		ThemeRange3DNative.jni_GetValues(getHandle(), values);

		int index = -1;
		// Ranges are half-open [values[i], values[i+1]): with breaks [10,20,30], 10 gives 0 and 20
		// gives 1, while 30 or 5 give -1. The loop does not stop at a match, so the last matching
		// range wins.
		for (int i = 0; i < count - 1; i++) {
			if (values[i] <= value && value < values[i + 1]) {
				index = i;
			}
		}
		return index;
	}

	/**
	 * <p>
	 * 反向设置所有项的分段风格的顺序。
	 * </p>
	 * 
	 * @category 分段数据操作
	 */
	public void reverseStyle() {
		if (this.getHandle() == 0) {
			String message = InternalResource.loadString("reverseStyle()",
					"Handle_ObjectHasBeenDisposed", "realspace_resources");
			throw new IllegalStateException(message);
		}
		// No proxies are added or removed here, since the item count does not change.
		ThemeRange3DNative.jni_ReverseStyle(getHandle());
	}

	/**
	 * <p>
	 * 从 XML 组装范围专题图。
	 * </p>
	 * 
	 * @category 操作专题图
	 * @param xml
	 *            String，表示专题图的 XML 字符串。
	 * @return 布尔型，表示是否从 XML 成功的组装了专题图
	 */
	@Override
	public boolean fromXML(String xml) {
		// The parsed XML may hold a different number of items, so the proxies are rebuilt from the
		// new count, and only when parsing succeeds.
		boolean result = super.fromXML(xml);
		if (result) {
			this.rebuildRangeItems();
		}
		return result;
	}

	// 返回当前对象的字符串表示

	/**
	 * <p>
	 * 返回当前对象的字符串表示。
	 * </p>
	 * 
	 * @return String 返回当前对象的字符串表示。
	 */
	@Override
	public String toString() {
		if (this.getHandle() == 0) {
			String message = InternalResource.loadString("", "Handle_ObjectHasBeenDisposed",
					"realspace_resources");
			throw new IllegalStateException(message);
		}
		// Produces for example {Count = 2,RangeExpression = Pop}; both parts are read from the
		// native theme at call time.
		int count = getCount();
		StringBuffer stringBuffer = new StringBuffer();

		stringBuffer.append("{Count = ");
		stringBuffer.append(count);
		stringBuffer.append(",RangeExpression = ");
		stringBuffer.append(getRangeExpression());
		stringBuffer.append("}");
		return stringBuffer.toString();
	}

	// 销毁对象

	/**
	 * <p>
	 * 销毁对象。
	 * </p>
	 */
	public void dispose() {
		// 1.是否可以释放
		if (!getIsDisposable()) {
			// Wrappers over handles not marked disposable cannot be disposed and throw instead.
			String message = InternalResource.loadString("dispose()", "Handle_UndisposableObject",
					"realspace_resources");
			throw new UnsupportedOperationException(message);
		}
		// 2.如果已经释放了，就不再释放了。
		if (this.getHandle() != 0) {
			// A second dispose finds the handle already 0 and skips the native delete.
			ThemeRange3DNative.jni_Delete(getHandle());
			// clearHandle also detaches every proxy and sets rangeItems to null.
			clearHandle();
		}
	}

	/**
	 * <p>
	 * 获取范围表达式的计算方法。
	 * </p>
	 * 
	 * @category 分段数据操作
	 * @return 返回范围表达式的计算方法。
	 */
	public RangeMode3D getRangeMode() {
		if (this.getHandle() == 0) {
			String message = InternalResource.loadString("getRangeMode()",
					"Handle_ObjectHasBeenDisposed", "realspace_resources");
			throw new IllegalStateException(message);
		}
		int rangeMode = ThemeRange3DNative.jni_GetRangeMode(getHandle());

		// The native integer is mapped back to a RangeMode3D through Enum.parse.
		return (RangeMode3D) com.torrerio.data.Enum.parse(RangeMode3D.class, rangeMode);
	}

	/**
	 * Returns the live list itself, not a copy; the copy constructor reads only its size.
	 */
	ArrayList<Theme3DRangeItem> getRangeItemsList() {
		return rangeItems;
	}

	/**
	 * Overridden so that zeroing the handle also detaches every proxy and drops the list before
	 * the handle is set to 0.
	 */
	@Override
	protected void clearHandle() {
		if (rangeItems != null) {
			clearRangeItems();
			rangeItems = null;
		}
		this.setHandle(0);
	}

	/**
	 * Rebinds each proxy to the native style handle at the same index, fetched in one array call;
	 * merge calls it after trimming the list, so the proxy count and getCount match.
	 */
	private void refreshStyles() {

		int count = this.getCount();

		long[] styleHandles = new long[count];

		ThemeRange3DNative.jni_GetStylesHandle(getHandle(), styleHandles);

		for (int i = 0; i < count; i++) {
			this.get(i).refreshStyle(styleHandles[i]);
		}
	}

	/**
	 * Detaches each proxy before emptying the list; the list object itself is kept, unlike in
	 * clearHandle.
	 */
	private void clearRangeItems() {
		int count = rangeItems.size();
		for (int index = 0; index < count; index++) {
			rangeItems.get(index).clearHandle();
		}
		rangeItems.clear();
	}

	/**
	 * Replaces all proxies with fresh ones, one per native item, so positions match again after
	 * fromXML.
	 */
	private void rebuildRangeItems() {
		if (rangeItems != null) {
			clearRangeItems();
		}
		int count = this.getCount();
		for (int index = 0; index < count; index++) {
			Theme3DRangeItem item = new Theme3DRangeItem(this);
			rangeItems.add(item);
		}
	}

    /**
     * Proxies for the native items, lowest range first; set to null by clearHandle.
     */
    private ArrayList<Theme3DRangeItem> rangeItems = null;
}
