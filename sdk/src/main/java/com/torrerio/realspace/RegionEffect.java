/*
 * Wraps a native region fill effect behind a handle and exposes its properties as a list of named
 * EffectSetting entries. The constructor and every successful SetValue call rebuild that list by
 * reading each property back through RegionEffectNative. As a result, the list mirrors what the
 * native side reports after the last write. SetValue writes one property by key, and dispose frees
 * the native object.
 */
package com.torrerio.realspace;

import java.awt.Color;
import java.util.ArrayList;

public class RegionEffect extends Effect3D {

	/**
	 * The handle must already be live, because initParameters runs at once, reads every property
	 * from it and throws if it is zero.
	 */
	protected RegionEffect(long pUGEffect) {
		setHandle(pUGEffect, false);
		this.initParameters();
	}

	/**
	 * Builds the settings in a fixed order, and each key string here must match the one SetValue
	 * tests for, or that property cannot be written back.
	 */
	private void initParameters() {
		if (getHandle() == 0) {
			String message = InternalResource
					.loadString("RegionEffect",
							"Handle_ObjectHasBeenDisposed",
							"realspace_resources");
			throw new IllegalStateException(message);
		}
		ArrayList<EffectSetting> aList = new ArrayList<EffectSetting>();
		// 前景色
		int[] colors = RegionEffectNative.jni_GetForeColor(getHandle());
		// The four array elements go to Color(r, g, b, a), so index 3 is taken as the alpha
		// component.
		Color temp = new Color(colors[0], colors[1], colors[2], colors[3]);
		EffectSetting es = new EffectSetting("ForeColor", temp.getClass(),
				"颜色", temp, Color.WHITE, Color.BLACK, "前景色", this);
		aList.add(es);
		// 背景色
		int[] colorBacks = RegionEffectNative.jni_GetBackColor(getHandle());
		Color BackColor = new Color(colorBacks[0], colorBacks[1],
				colorBacks[2], colorBacks[3]);
		EffectSetting backcolor = new EffectSetting("BackColor",
				BackColor.getClass(), "背景颜色", BackColor, Color.WHITE,
				Color.BLACK, "背景色", this);
		aList.add(backcolor);
		// 面类型
		int regiontype = RegionEffectNative.jni_GetRegionType(getHandle());
		RegionType regiontypes = RegionType.NONE;
		// Maps the native code to a constant; for example 3 gives CHECKBOARD, and any code outside
		// 0 to 4 falls through and leaves NONE.
		switch (regiontype) {
		case 0:
			regiontypes = RegionType.NONE;
			break;
		case 1:
			regiontypes = RegionType.STRIP;
			break;
		case 2:
			regiontypes = RegionType.DOT;
			break;
		case 3:
			regiontypes = RegionType.CHECKBOARD;
			break;
		case 4:
			regiontypes = RegionType.GRID;
			break;

		default:
			break;
		}
		EffectSetting regiontypeSetting = new EffectSetting("RegionType",
				regiontypes.getClass(), "面的效果类型", regiontypes, 0, 4, "面类型",
				this);
		aList.add(regiontypeSetting);
		// 线宽
		double width_x = RegionEffectNative.jni_GetLineWidthX(getHandle());
		// The number pairs passed with the numeric settings match the ranges documented on the
		// native accessors: widths 1 to 20, offsets 0 to 20, repeats 1 to 65535, rotation 0 to 1.
		EffectSetting widthX = new EffectSetting("WidthX", double.class,
				"横向线的宽度", width_x, 1, 20, "线宽", this);
		aList.add(widthX);

		double width_y = RegionEffectNative.jni_GetLineWidthY(getHandle());
		EffectSetting widthY = new EffectSetting("WidthY", double.class,
				"纵向线的宽度", width_y, 1, 20, "线宽", this);
		aList.add(widthY);
		// 偏移
		double offset_x = RegionEffectNative.jni_GetOffsetX(getHandle());
		EffectSetting offsetX = new EffectSetting("OffsetX", double.class,
				"横向线的偏移", offset_x, 0, 20, "偏移", this);
		aList.add(offsetX);

		double offset_y = RegionEffectNative.jni_GetOffsetY(getHandle());
		EffectSetting offsetY = new EffectSetting("OffsetY", double.class,
				"纵向线的偏移", offset_y, 0, 20, "偏移", this);
		aList.add(offsetY);
		// 重复
		double repeat_x = RegionEffectNative.jni_GetRepeatX(getHandle());
		EffectSetting repeatX = new EffectSetting("RepeatX", double.class,
				"横向重复次数", repeat_x, 1, 65535, "重复", this);
		aList.add(repeatX);

		double repeat_y = RegionEffectNative.jni_GetRepeatY(getHandle());
		EffectSetting repeatY = new EffectSetting("RepeatY", double.class,
				"纵向重复次数", repeat_y, 1, 65535, "重复", this);
		aList.add(repeatY);
		// 旋转
		double rotationAngle = RegionEffectNative.jni_GetRotationAngle(getHandle());
		EffectSetting rotationAngleSetting = new EffectSetting("RotationAngle", double.class,
				"旋转角度", rotationAngle, 0, 1.0, "旋转", this);
		aList.add(rotationAngleSetting);

		m_EffectParameterArray = null;

		// The field gets a new list rather than being cleared, so a list reference taken before a
		// refresh keeps its old entries.
		m_EffectParameterArray = new ArrayList<EffectSetting>();
		for (int i = 0; i < aList.size(); i++) {
			m_EffectParameterArray.add(aList.get(i));
		}
	}

	/**
	 * Keys are compared case-sensitively, and an unknown key writes nothing, skips the refresh and
	 * returns false. Numeric keys need a boxed Double, because the (Double) cast throws
	 * ClassCastException for an Integer or other Number.
	 */
	protected boolean SetValue(String key, Object value) {
		Boolean isSet = false;
		if (key.equals("ForeColor")) {
			Color tempColor = (java.awt.Color) value;
			RegionEffectNative.jni_SetForeColor(getHandle(), tempColor.getAlpha(),
					tempColor.getRed(), tempColor.getGreen(), tempColor.getBlue());
			isSet = true;
		}
		if (key.equals("BackColor")) {
			Color BackColor = (java.awt.Color) value;
			RegionEffectNative.jni_SetBackColor(getHandle(), BackColor.getAlpha(),
					BackColor.getRed(), BackColor.getGreen(), BackColor.getBlue());
			isSet = true;
		}
		if (key.equals("RegionType")) {
			RegionType regionType = (RegionType) value;
			RegionEffectNative.jni_SetRegionType(getHandle(), regionType.value());
			isSet = true;
		}
		if (key.equals("WidthX")) {
			RegionEffectNative.jni_SetLineWidthX(getHandle(), (Double) value);
			isSet = true;
		}
		if (key.equals("WidthY")) {
			RegionEffectNative.jni_SetLineWidthY(getHandle(), (Double) value);
			isSet = true;
		}
		if (key.equals("OffsetX")) {
			RegionEffectNative.jni_SetOffsetX(getHandle(), (Double) value);
			isSet = true;
		}
		if (key.equals("OffsetY")) {
			RegionEffectNative.jni_SetOffsetY(getHandle(), (Double) value);
			isSet = true;
		}
		if (key.equals("RepeatX")) {
			RegionEffectNative.jni_SetRepeatX(getHandle(), (Double) value);
			isSet = true;
		}
		if (key.equals("RepeatY")) {
			RegionEffectNative.jni_SetRepeatY(getHandle(), (Double) value);
			isSet = true;
		}
		if (key.equals("RotationAngle")) {
			RegionEffectNative.jni_SetRotationAngle(getHandle(), (Double) value);
			isSet = true;
		}
		// Re-reading after a write keeps the cached settings consistent with the native object.
		if (isSet) {
			this.initParameters();
		}
		return isSet;
	}

	public EffectType getType() {
		return EffectType.REGION;
	}

	@Override
	public void dispose() {
		// Non-disposable instances throw before the handle is touched, and the zero check skips
		// jni_Delete when there is no native object.
		if (!getIsDisposable()) {
			String message = InternalResource.loadString("dispose()",
					"Handle_UndisposableObject",
					"realspace_resources");
			throw new UnsupportedOperationException(message);
		}
		if (getHandle() != 0) {
			RegionEffectNative.jni_Delete(getHandle());
			clearHandle();
		}
	}

}
