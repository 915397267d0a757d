/*
 * Keeps an ordered color list in a native object, with each color stored as one ARGB int. Colors
 * are appended one at a time through the private add, read back by index, and copied by reading
 * the source into an array and adding it again. Package code can use changeHandle to point an
 * existing wrapper at a different native list, and the old list is deleted when it was owned.
 */
package com.torrerio.data;

import java.awt.Color;
import java.util.Random;

/**
 * 颜色集合，例如颜色表。
 */
public class Colors extends InternalHandleDisposable {
	public Colors() {
		setHandle(ColorsNative.jni_New(), true);
	}

	/**
	 * 以给出颜色集合的副本新建颜色集合。
	 */
	public Colors(Colors colors) {
		if (colors == null) {
			throw new NullPointerException(InternalResource.loadString("colors",
					InternalResource.GlobalArgumentNull, InternalResource.BundleName));
		}
		makeSureNativeObjectLive(colors);
		setHandle(ColorsNative.jni_New(), true);
		// The copy is a new native list, so later changes to either list leave the other
		// unchanged.
		addRange(colors.toArray());
	}

	private Colors(long handle, boolean isDisposable) {
		setHandle(handle, isDisposable);
	}

	protected static Colors createInstance(long handle, boolean isDisposable) {
		return new Colors(handle, isDisposable);
	}

	// 让对象改为对应另一个本地对象，原来自己持有的本地对象被释放
	protected static void changeHandle(Colors colors, long handle) {
		long oldHandle = colors.getHandle();
		// Deletes only when the old list is owned, non-zero and different, so an engine-held list,
		// or the list being switched to, is not freed.
		if (colors.getIsDisposable() && oldHandle != 0 && oldHandle != handle) {
			ColorsNative.jni_Delete(oldHandle);
		}
		colors.setHandle(handle);
	}

	/**
	 * 生成含有指定个数随机颜色的颜色集合。
	 */
	public static Colors makeRandom(int count) {
		Colors colors = new Colors();
		Random random = new Random();
		// A count of zero or less gives an empty collection; each channel is drawn from 0 to 255,
		// and alpha stays opaque.
		for (int i = 0; i < count; i++) {
			colors.add(new Color(random.nextInt(256), random.nextInt(256), random.nextInt(256)));
		}
		return colors;
	}

	public int getCount() {
		return ColorsNative.jni_GetCount(getHandle());
	}

	public Color get(int index) {
		// Valid indexes run from 0 to getCount() - 1, and the count is fetched from native code on
		// every call.
		if (index < 0 || index >= getCount()) {
			throw new IndexOutOfBoundsException(InternalResource.loadString("index",
					InternalResource.GlobalIndexOutOfBounds, InternalResource.BundleName));
		}
		// The true flag keeps the stored alpha, so a half-transparent color comes back
		// half-transparent.
		return new Color(ColorsNative.jni_GetAt(getHandle(), index), true);
	}

	private void add(Color color) {
		ColorsNative.jni_Add(getHandle(), color.getRGB());
	}

	public void addRange(Color[] colors) {
		// A null entry throws from getRGB, and the colors before it have already been added.
		for (Color color : colors) {
			add(color);
		}
	}

	public Color[] toArray() {
		// Each get also reads the count, so a five-color list costs six count lookups plus five
		// reads.
		Color[] result = new Color[getCount()];
		for (int i = 0; i < result.length; i++) {
			result[i] = get(i);
		}
		return result;
	}

	public void dispose() {
		if (getIsDisposable() && getHandle() != 0) {
			ColorsNative.jni_Delete(getHandle());
		}
		clearHandle();
	}
}
