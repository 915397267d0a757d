/*
 * Stand-in for the Torrerio native engine: the one plain engine that every rewritten native
 * method calls. It hands out handles, remembers the values set on them, refuses every licence
 * request, hands the GIM package natives to Gim (beside it), and answers anything else with the
 * return type's default.
 */
package engine.standin;

import java.lang.invoke.MethodType;
import java.lang.reflect.Array;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicLong;

public final class Engine {

	/** The code the licence service answers every request with. */
	public static final int LICENSE_REFUSED = 1;

	private static final AtomicLong NEXT_HANDLE = new AtomicLong(1);

	private static final Map<Long, Map<String, Object>> VALUES = new HashMap<>();

	private Engine() {
	}

	public static Object call(Class<?> owner, String name, String descriptor, Object[] arguments) {
		Class<?> result = MethodType.fromMethodDescriptorString(descriptor, owner.getClassLoader())
				.returnType();
		Object handle = arguments.length > 0 ? arguments[0] : null;
		if (owner.getName().equals(Gim.OWNER) && Gim.answers(name)) {
			return Gim.call(name, arguments);
		}
		if (owner.getName().contains("License")
				&& (result == int.class || result == boolean.class)) {
			return result == int.class ? (Object) LICENSE_REFUSED : Boolean.FALSE;
		}
		synchronized (VALUES) {
			if (result == long.class && (is(name, "jni_New") || is(name, "jni_Clone"))) {
				long created = NEXT_HANDLE.getAndIncrement();
				Map<String, Object> source = handle instanceof Long ? VALUES.get(handle) : null;
				if (is(name, "jni_Clone") && source != null) {
					VALUES.put(created, new HashMap<>(source));
				}
				return created;
			}
			if ((is(name, "jni_Delete") || is(name, "jni_Dispose")) && handle instanceof Long) {
				VALUES.remove(handle);
			} else if (is(name, "jni_Set") && arguments.length == 2 && handle instanceof Long) {
				VALUES.computeIfAbsent((Long) handle, h -> new HashMap<>()).put(name.substring(7), arguments[1]);
			} else if (arguments.length == 1 && handle instanceof Long) {
				String key = is(name, "jni_Get") ? name.substring(7)
						: is(name, "jni_Is") ? name.substring(6) : null;
				Map<String, Object> values = VALUES.get(handle);
				Object value = key == null || values == null ? null : values.get(key);
				if (value != null && box(result).isInstance(value)) {
					return value;
				}
			}
		}
		return defaultValue(result);
	}

	// the product spells some natives in lower case (jni_new, jni_setMemoryKeys)
	private static boolean is(String name, String prefix) {
		return name.regionMatches(true, 0, prefix, 0, prefix.length());
	}

	private static Class<?> box(Class<?> type) {
		return type.isPrimitive() ? MethodType.methodType(type).wrap().returnType() : type;
	}

	private static Object defaultValue(Class<?> type) {
		if (type == void.class) {
			return null;
		}
		if (type.isPrimitive()) {
			return Array.get(Array.newInstance(type, 1), 0);
		}
		if (type == String.class) {
			return "";
		}
		return type.isArray() ? Array.newInstance(type.getComponentType(), 0) : null;
	}
}
