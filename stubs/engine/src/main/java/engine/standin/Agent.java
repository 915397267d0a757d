/*
 * Stand-in for the Torrerio native engine (the JNI libraries behind every XxxNative class).
 * This Java agent rewrites each native method of a com/torrerio/ class, when the class is loaded,
 * into a Java body that hands (class, method name, descriptor, arguments) to Engine.call.
 */
package engine.standin;

import java.lang.instrument.ClassFileTransformer;
import java.lang.instrument.Instrumentation;
import java.security.ProtectionDomain;

import org.objectweb.asm.ClassReader;
import org.objectweb.asm.ClassVisitor;
import org.objectweb.asm.ClassWriter;
import org.objectweb.asm.MethodVisitor;
import org.objectweb.asm.Opcodes;
import org.objectweb.asm.Type;

public final class Agent implements ClassFileTransformer {

	public static void premain(String arguments, Instrumentation instrumentation) {
		instrumentation.addTransformer(new Agent());
	}

	@Override
	public byte[] transform(ClassLoader loader, String className, Class<?> redefined,
			ProtectionDomain domain, byte[] bytes) {
		if (className == null || !className.startsWith("com/torrerio/")) {
			return null;
		}
		ClassReader reader = new ClassReader(bytes);
		ClassWriter writer = new ClassWriter(reader, ClassWriter.COMPUTE_MAXS);
		boolean[] changed = new boolean[1];
		reader.accept(new ClassVisitor(Opcodes.ASM9, writer) {
			@Override
			public MethodVisitor visitMethod(int access, String name, String descriptor,
					String signature, String[] exceptions) {
				if ((access & Opcodes.ACC_NATIVE) == 0) {
					return super.visitMethod(access, name, descriptor, signature, exceptions);
				}
				changed[0] = true;
				MethodVisitor body = super.visitMethod(access & ~Opcodes.ACC_NATIVE, name,
						descriptor, signature, exceptions);
				writeBody(body, className, name, descriptor, (access & Opcodes.ACC_STATIC) != 0);
				return null;
			}
		}, 0);
		return changed[0] ? writer.toByteArray() : null;
	}

	private static void writeBody(MethodVisitor body, String owner, String name, String descriptor,
			boolean isStatic) {
		Type[] arguments = Type.getArgumentTypes(descriptor);
		Type result = Type.getReturnType(descriptor);
		body.visitCode();
		body.visitLdcInsn(Type.getObjectType(owner));
		body.visitLdcInsn(name);
		body.visitLdcInsn(descriptor);
		body.visitLdcInsn(arguments.length);
		body.visitTypeInsn(Opcodes.ANEWARRAY, "java/lang/Object");
		int slot = isStatic ? 0 : 1;
		for (int i = 0; i < arguments.length; i++) {
			body.visitInsn(Opcodes.DUP);
			body.visitLdcInsn(i);
			body.visitVarInsn(arguments[i].getOpcode(Opcodes.ILOAD), slot);
			box(body, arguments[i]);
			body.visitInsn(Opcodes.AASTORE);
			slot += arguments[i].getSize();
		}
		body.visitMethodInsn(Opcodes.INVOKESTATIC, "engine/standin/Engine", "call",
				"(Ljava/lang/Class;Ljava/lang/String;Ljava/lang/String;[Ljava/lang/Object;)Ljava/lang/Object;",
				false);
		if (result.getSort() == Type.VOID) {
			body.visitInsn(Opcodes.POP);
		} else if (result.getSort() == Type.OBJECT || result.getSort() == Type.ARRAY) {
			body.visitTypeInsn(Opcodes.CHECKCAST, result.getInternalName());
		} else {
			String box = boxType(result);
			body.visitTypeInsn(Opcodes.CHECKCAST, box);
			body.visitMethodInsn(Opcodes.INVOKEVIRTUAL, box, result.getClassName() + "Value",
					"()" + result.getDescriptor(), false);
		}
		body.visitInsn(result.getOpcode(Opcodes.IRETURN));
		body.visitMaxs(0, 0);
		body.visitEnd();
	}

	private static void box(MethodVisitor body, Type type) {
		if (type.getSort() != Type.OBJECT && type.getSort() != Type.ARRAY) {
			String box = boxType(type);
			body.visitMethodInsn(Opcodes.INVOKESTATIC, box, "valueOf",
					"(" + type.getDescriptor() + ")L" + box + ";", false);
		}
	}

	private static String boxType(Type type) {
		switch (type.getSort()) {
		case Type.BOOLEAN: return "java/lang/Boolean";
		case Type.CHAR: return "java/lang/Character";
		case Type.BYTE: return "java/lang/Byte";
		case Type.SHORT: return "java/lang/Short";
		case Type.INT: return "java/lang/Integer";
		case Type.FLOAT: return "java/lang/Float";
		case Type.LONG: return "java/lang/Long";
		default: return "java/lang/Double";
		}
	}
}
