/*
 * Wraps a native batch processor for BIM files behind a handle: the constructor allocates it,
 * setOperationTypes chooses what processing does, processFile runs it on one file, and
 * getLinkFiles reads the link file paths. Every call after dispose finds a zero handle and throws
 * IllegalStateException.
 */
package com.torrerio.realspace.threeddesigner;

import com.torrerio.data.InternalHandleDisposable;

import java.util.List;

/**
 * 文件批量处理接口
 *
 */
public class BIMFileTools extends InternalHandleDisposable {

	/**
	 * BIM文件批量处理工具构造函数
	 */
	public BIMFileTools() {
		setHandle(BIMFileToolsNative.jni_New(), true);
	}

	@Override
	public void dispose() {
		if (!getIsDisposable()) {
			String message = InternalResource.loadString("dispose()", "Handle_UndisposableObject",
					"ThreeDDesigner_resources");
			throw new UnsupportedOperationException(message);
		}

		// A zero handle means the object is already disposed, so repeated dispose calls do nothing
		// instead of deleting twice.
		if (getHandle() != 0) {
			BIMFileToolsNative.jni_Delete(getHandle());
			clearHandle();
		}
	}

	/**
	 * 设置操作类型
	 * 
	 * @param list 目前只支持提取链接文件路径
	 */
	public void setOperationTypes(List<BIMOperationType> list) {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("setOperationType", "Handle_ObjectHasBeenDisposed",
					"ThreeDDesigner_resources");
			throw new IllegalStateException(message);
		}
		// Each type's value() is ORed into one bit mask, so duplicates change nothing. A null or
		// empty list sends 0.
		int iType = 0;
		if (list != null) {
			for (BIMOperationType iter : list) {
				iType |= iter.value();
			}
		}
		BIMFileToolsNative.jni_SetOperationType(getHandle(), iType);
	}

	/**
	 * 处理BIM文件
	 * 
	 * @param strFile BIM文件路径
	 * @return 是否成功
	 */
	public boolean processFile(String strFile) {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("openFile", "Handle_ObjectHasBeenDisposed",
					"ThreeDDesigner_resources");
			throw new IllegalStateException(message);
		}
		return BIMFileToolsNative.jni_ProcessFile(getHandle(), strFile);
	}

	/**
	 * 获取指定的rvt文件中的链接文件的路径
	 * 
	 * @return 链接文件路径
	 */
	public String[] getLinkFiles() {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("getLinkFiles", "Handle_ObjectHasBeenDisposed",
					"ThreeDDesigner_resources");
			throw new IllegalStateException(message);
		}
		return BIMFileToolsNative.jni_GetLinkFiles(getHandle());
	}
}
