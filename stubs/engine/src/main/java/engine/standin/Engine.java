/*
 * Stand-in for the Torrerio native engine: the one plain engine that every rewritten native
 * method calls. It hands out handles, remembers the values set on them, refuses every licence
 * request, hands the GIM package natives to Gim (beside it), and answers anything else with the
 * return type's default. Its rules, by native name and types:
 * - jni_New* / jni_Clone* / jni_Open* / jni_Create* returning long: a fresh non-zero handle. A clone
 *   starts with its source's values; an opened or created object starts with the values of the
 *   handles it was given (a datasource those of its connection info, a dataset those of its info).
 * - jni_ReNew(object) returning long: a fresh handle that keeps the values of the handle last made
 *   for the same Java object (a control made again after its surface came back).
 * - jni_Set<Name>(handle, value) remembers the value; jni_Get<Name>(handle) / jni_Is<Name>(handle)
 *   give it back when its type fits. A jni_Get<Name> returning long on an opened or created object
 *   that has nothing under that name gives a new object that it owns (its connection info, its
 *   recordset), which starts with its owner's values and owns what it is asked for in turn. So does
 *   a jni_Get<Name>Handle asked of any object (a fly manager's routes).
 * - jni_FromXML(handle, xml) remembers the text of each element that holds no other under the
 *   element's name and answers whether the XML could be read; jni_From<Kind>(handle, int code)
 *   (a coordinate system from an EPSG code) remembers the code as <Kind>Code and succeeds.
 * - jni_GetAvailable*Name(handle, name) answers the name asked for.
 * - The stand-in's earth is flat: a conversion of a coordinate array (jni_<A>To<B>(double[] ...))
 *   answers the coordinates unchanged, and a transform matrix asked for at a point
 *   (jni_Get*Matrix(double[])) is the identity.
 * - jni_Delete* / jni_Dispose* forget the handle.
 * - A native of a class whose name contains "License" that returns int answers with the one refusal
 *   code, one that returns boolean answers false; gates that answer boolean (a runtime module such
 *   as ARControlNative.jni_New) keep their default false.
 */
package engine.standin;

import java.io.StringReader;
import java.lang.invoke.MethodType;
import java.lang.reflect.Array;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;
import java.util.concurrent.atomic.AtomicLong;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Element;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;

public final class Engine {

	/** The code the licence service answers every request with. */
	public static final int LICENSE_REFUSED = 1;

	private static final AtomicLong NEXT_HANDLE = new AtomicLong(1);

	private static final Map<Long, Map<String, Object>> VALUES = new HashMap<>();

	// the objects opened or created, and the objects they own
	private static final Set<Long> OPENED = new HashSet<>();

	// the handle last made for a Java object (a control) passed to jni_New or jni_ReNew
	private static final Map<Object, Long> MADE_FOR = new WeakHashMap<>();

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
		if (result == double[].class && handle instanceof double[]) {
			if (name.endsWith("Matrix")) {
				return new double[] { 1, 0, 0, 0, 0, 1, 0, 0, 0, 0, 1, 0, 0, 0, 0, 1 };
			}
			if (name.contains("To")) {
				return ((double[]) handle).clone();
			}
		}
		synchronized (VALUES) {
			boolean opens = is(name, "jni_Open") || is(name, "jni_Create");
			if (result == long.class && (is(name, "jni_New") || is(name, "jni_Clone") || opens
					|| name.equals("jni_ReNew"))) {
				return make(name, arguments, opens);
			}
			if ((is(name, "jni_Delete") || is(name, "jni_Dispose")) && handle instanceof Long) {
				VALUES.remove(handle);
				OPENED.remove(handle);
			} else if (is(name, "jni_Set") && arguments.length == 2 && handle instanceof Long) {
				values((Long) handle).put(name.substring(7), arguments[1]);
			} else if (name.equals("jni_FromXML") && arguments.length == 2 && handle instanceof Long) {
				return readXML((Long) handle, (String) arguments[1]);
			} else if (is(name, "jni_From") && result == boolean.class && arguments.length == 2
					&& handle instanceof Long && arguments[1] instanceof Integer) {
				values((Long) handle).put(name.substring(8) + "Code", arguments[1]);
				return true;
			} else if (is(name, "jni_GetAvailable") && name.endsWith("Name") && result == String.class
					&& arguments.length == 2) {
				return arguments[1];
			} else if (handle instanceof Long && (is(name, "jni_Get") || is(name, "jni_Is"))) {
				String key = name.substring(is(name, "jni_Get") ? 7 : 6);
				Map<String, Object> values = VALUES.get(handle);
				Object value = values == null ? null : values.get(key);
				if (arguments.length == 1 && value != null && box(result).isInstance(value)) {
					return value;
				}
				if (result == long.class && !key.isEmpty() && (OPENED.contains(handle)
						|| key.endsWith("Handle") && (Long) handle != 0)) {
					return own((Long) handle);
				}
			}
		}
		return defaultValue(result);
	}

	private static long make(String name, Object[] arguments, boolean opens) {
		long created = NEXT_HANDLE.getAndIncrement();
		Map<String, Object> values = new HashMap<>();
		for (Object argument : arguments) {
			if (argument instanceof Long && (opens || is(name, "jni_Clone") && argument == arguments[0])
					&& VALUES.containsKey(argument)) {
				values.putAll(VALUES.get(argument));
			} else if (isJavaObject(argument)) {
				Long previous = MADE_FOR.put(argument, created);
				if (name.equals("jni_ReNew") && previous != null && VALUES.containsKey(previous)) {
					values.putAll(VALUES.get(previous));
				}
			}
		}
		if (!values.isEmpty()) {
			VALUES.put(created, values);
		}
		if (opens) {
			OPENED.add(created);
		}
		return created;
	}

	// a new object owned by another, starting with its owner's values
	private static long own(long owner) {
		long owned = NEXT_HANDLE.getAndIncrement();
		if (VALUES.containsKey(owner)) {
			VALUES.put(owned, new HashMap<>(VALUES.get(owner)));
		}
		OPENED.add(owned);
		return owned;
	}

	private static boolean readXML(long handle, String xml) {
		try {
			NodeList elements = DocumentBuilderFactory.newInstance().newDocumentBuilder()
					.parse(new InputSource(new StringReader(xml))).getElementsByTagName("*");
			for (int i = 0; i < elements.getLength(); i++) {
				Element element = (Element) elements.item(i);
				if (element.getElementsByTagName("*").getLength() == 0) {
					values(handle).put(element.getTagName(), element.getTextContent().trim());
				}
			}
			return true;
		} catch (Exception e) {
			return false;
		}
	}

	private static Map<String, Object> values(long handle) {
		return VALUES.computeIfAbsent(handle, h -> new HashMap<>());
	}

	// an argument that is neither a value (number, text, array) nor a handle: a Java object such as a control
	private static boolean isJavaObject(Object argument) {
		return argument != null && !(argument instanceof Number) && !(argument instanceof Boolean)
				&& !(argument instanceof Character) && !(argument instanceof String) && !argument.getClass().isArray();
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
