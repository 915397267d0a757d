/*
 * Base for class-based enumerations whose constants are public static fields of the subclass, each
 * pairing a Java value with an engine value. Every lookup uses reflection over the class's public
 * fields. name finds the field that holds this object. parse matches by Java value or by
 * case-insensitive field name, and internalParseUGCValue matches by engine value. A failed lookup
 * throws a RuntimeException with a localized message. The field scan runs again on every call, and
 * when two constants share a value the first match in getFields order wins.
 */
package com.torrerio.data;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

/**
 * 枚举类的基类。每个常量有一个 Java 值和一个对应的引擎（UGC）值。
 */
public abstract class Enum {
	private final int value;
	private final int ugcValue;
	private boolean custom = false;

	protected Enum(int value, int ugcValue) {
		this.value = value;
		this.ugcValue = ugcValue;
	}

	/**
	 * 标明本常量属于由子类自行定义的枚举。
	 */
	protected void setCustom(boolean custom) {
		this.custom = custom;
	}

	public final int value() {
		return value;
	}

	public String name() {
		// Compares by identity, so only an instance stored in a public static field has a name;
		// any other instance gets the empty string.
		for (Field field : getClass().getFields()) {
			try {
				if (Modifier.isStatic(field.getModifiers()) && field.get(null) == this) {
					return field.getName();
				}
			} catch (IllegalAccessException e) {
				// 不可访问的字段不是枚举常量
			}
		}
		return "";
	}

	@Override
	public String toString() {
		return name();
	}

	public static Enum parse(Class type, int value) {
		// Matches on the Java value, not the engine value; values that come back from native calls
		// go through internalParseUGCValue instead.
		for (Enum item : getEnums(type)) {
			if (item.value == value) {
				return item;
			}
		}
		throw new RuntimeException(InternalResource.loadString(type.getName() + ": " + value,
				"Global_EnumValueIsError", InternalResource.BundleName));
	}

	/**
	 * 返回 type 中名称为 name（不区分大小写）的常量。
	 */
	public static Enum parse(Class type, String name) {
		for (Field field : type.getFields()) {
			try {
				// The type check keeps out public static fields of other types, and the name test
				// ignores case, so parse(FieldType.class, "int32") returns INT32.
				if (Modifier.isStatic(field.getModifiers()) && type.isAssignableFrom(field.getType())
						&& field.getName().equalsIgnoreCase(name)) {
					return (Enum) field.get(null);
				}
			} catch (IllegalAccessException e) {
				// 不可访问的字段不是枚举常量
			}
		}
		throw new RuntimeException(InternalResource.loadString(type.getName() + ": " + name,
				"Global_EnumValueIsError", InternalResource.BundleName));
	}

	/**
	 * 依次取出 type 的所有常量的名称、引擎值和常量本身，放入给出的（不为 null 的）列表。
	 */
	protected static <T extends Enum> void getEnumNameValueAndEntry(Class<T> type, java.util.List<String> names,
			java.util.List<Integer> ugcValues, java.util.List<T> entries) {
		// Any list may be null to skip it, and all three lists are filled in the same order, so
		// index i in each one describes the same constant.
		for (Enum item : getEnums(type)) {
			if (names != null) {
				names.add(item.name());
			}
			if (ugcValues != null) {
				ugcValues.add(Integer.valueOf(item.ugcValue));
			}
			if (entries != null) {
				entries.add(type.cast(item));
			}
		}
	}

	protected static int internalGetUGCValue(Enum enumeration) {
		// A null argument throws NullPointerException here, which is why callers such as
		// DatasetVectorInfo.setType check for null first.
		return enumeration.ugcValue;
	}

	protected static Enum internalParseUGCValue(Class type, int ugcValue) {
		// Maps an engine value returned by native code back to its constant; an unknown value
		// throws instead of returning null.
		for (Enum item : getEnums(type)) {
			if (item.ugcValue == ugcValue) {
				return item;
			}
		}
		throw new RuntimeException(InternalResource.loadString(type.getName() + ": " + ugcValue,
				"Global_EnumValueIsError", InternalResource.BundleName));
	}

	private static java.util.List<Enum> getEnums(Class type) {
		java.util.List<Enum> result = new java.util.ArrayList<Enum>();
		for (Field field : type.getFields()) {
			try {
				// isAssignableFrom also accepts fields whose declared type is a subclass of type,
				// and static fields of unrelated types are skipped.
				if (Modifier.isStatic(field.getModifiers()) && type.isAssignableFrom(field.getType())) {
					result.add((Enum) field.get(null));
				}
			} catch (IllegalAccessException e) {
				// 不可访问的字段不是枚举常量
			}
		}
		return result;
	}
}
