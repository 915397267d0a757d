/*
 * Converts between Model objects and model files by passing the model's native handle and the
 * fields of a ModelFileSetting to ModelConvertorNative. Both directions first call checkArguments,
 * which rejects a null model, a null setting or a disposed model with IllegalArgumentException
 * before any native call. fromFile also passes the optional color and the tower leg and height
 * values, while toFile passes only the path and the LOD flag.
 */
package com.torrerio.realspace.threeddesigner;

import com.torrerio.data.Environment;
import com.torrerio.data.Model;

import java.awt.Color;

/**
 * 模型与模型文件之间的转换：从模型文件（如 GIM 的 .mod、.stl）读入模型，或把模型写成模型文件（如 .s3mb）。
 * 文件的读写由引擎完成。
 */
public class ModelConvertor {
	static {
		// Loads the native wrapper library before any native method in this package is used.
		Environment.LoadWrapJ();
	}

	private ModelConvertor() {
	}

	/**
	 * 按设置读取模型文件，结果写入 model。
	 * @param model 接收结果的模型
	 * @param setting 模型文件设置（路径、颜色、塔腿长度、呼称高等）
	 * @return 读取成功返回 true
	 */
	public static boolean fromFile(Model model, ModelFileSetting setting) {
		long modelHandle = checkArguments(model, setting);
		Color color = setting.getColor();
		// A null color is sent as hasColor false with argb 0; otherwise getRGB packs alpha and
		// RGB, so opaque red gives 0xFFFF0000.
		return ModelConvertorNative.jni_FromFile(modelHandle, setting.FilePath, setting.IgnoreLOD,
				color != null, color == null ? 0 : color.getRGB(), setting.getLegLB(), setting.getLegLT(),
				setting.getLegRB(), setting.getLegRT(), setting.getNominalHeight());
	}

	/**
	 * 按设置把模型写成模型文件。
	 * @param model 要输出的模型
	 * @param setting 模型文件设置（路径、是否忽略 LOD）
	 * @return 输出成功返回 true
	 */
	public static boolean toFile(Model model, ModelFileSetting setting) {
		long modelHandle = checkArguments(model, setting);
		return ModelConvertorNative.jni_ToFile(modelHandle, setting.FilePath, setting.IgnoreLOD);
	}

	// 检查参数并返回模型的句柄
	private static long checkArguments(Model model, ModelFileSetting setting) {
		// The null checks come before getHandle, so a missing argument is reported by name instead
		// of failing inside the handle lookup.
		if (model == null) {
			throw new IllegalArgumentException(InternalResource.loadString("model", "Global_ArgumentNull", "ThreeDDesigner_resources"));
		}
		if (setting == null) {
			throw new IllegalArgumentException(InternalResource.loadString("setting", "Global_ArgumentNull", "ThreeDDesigner_resources"));
		}
		long modelHandle = InternalHandle.getHandle(model);
		// A zero handle means the model was disposed, and it is rejected here before it reaches
		// native code.
		if (modelHandle == 0) {
			throw new IllegalArgumentException(InternalResource.loadString("model", "Global_ArgumentObjectHasBeenDisposed", "ThreeDDesigner_resources"));
		}
		return modelHandle;
	}
}
