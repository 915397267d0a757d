/*
 * Static helpers that check license products, wrap engine dataset handles, copy resource files to
 * disk, and pass boolean values, double values and error state through ToolkitNative.
 * verifyLicense tries each product in order and verifies the first one that connects. Each
 * product-list getter returns a new single-product list, so callers can change it freely.
 */
package com.torrerio.data;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.util.ArrayList;

import com.torrerio.License;
import com.torrerio.ProductType;

/**
 * 工具类：许可、错误信息与句柄值的辅助方法。
 */
public class Toolkit {
	// 判断浮点数为零时的容限
	private static final double ZERO = 1.0E-10;

	protected Toolkit() {
	}

	public static boolean isDirectoryExisted(String directory) {
		// A null path, a missing path or a path naming a file all give false.
		return directory != null && new File(directory).isDirectory();
	}

	/**
	 * 判断浮点数是否为零（绝对值小于 1.0E-10）。
	 */
	public static boolean isZero(double value) {
		// The comparison is strict, so 1.0E-10 itself is not zero while 9.0E-11 is; negative
		// values are compared by their magnitude.
		return Math.abs(value) < ZERO;
	}

	/**
	 * 依次连接给出的产品，直到有一个连接成功，然后验证它。
	 * @throws IllegalStateException 许可服务拒绝时
	 */
	protected static License verifyLicense(ArrayList<ProductType> products) {
		License license = new License();
		// Starts at -1, so an empty product list fails with code -1.
		int code = -1;
		for (ProductType product : products) {
			// A result of 0 means connected; any other code moves on to the next product.
			code = license.connect(product);
			if (code == 0) {
				// Stops at the first product that connects, even if its verify fails; later
				// products are not tried.
				code = license.verify();
				break;
			}
		}
		// On failure, the license is disposed before throwing, and the message comes from the last
		// code seen.
		if (code != 0) {
			license.dispose();
			throw new IllegalStateException(License.getErrorMessage(code));
		}
		return license;
	}

	protected static ArrayList<ProductType> managerProducts(ArrayList<ProductType> products) {
		// Returns a shallow copy, so adding to the result leaves products unchanged.
		return new ArrayList<ProductType>(products);
	}

	protected static ArrayList<ProductType> getRealspaceNetworkAnalystProducts() {
		ArrayList<ProductType> products = new ArrayList<ProductType>();
		products.add(ProductType.REALSPACE_NETWORK_ANALYST);
		return products;
	}

	protected static ArrayList<ProductType> getRealspaceSpatialAnalystProducts() {
		ArrayList<ProductType> products = new ArrayList<ProductType>();
		products.add(ProductType.REALSPACE_SPATIAL_ANALYST);
		return products;
	}

	// 三维场景（Space 模块）受控的产品
	protected static ArrayList<ProductType> getSpaceProducts() {
		ArrayList<ProductType> products = new ArrayList<ProductType>();
		products.add(ProductType.REALSPACE);
		return products;
	}

	// 三维特效受控的产品
	protected static ArrayList<ProductType> getSpace3DEffectProducts() {
		ArrayList<ProductType> products = new ArrayList<ProductType>();
		products.add(ProductType.REALSPACE_EFFECT);
		return products;
	}

	// 告诉引擎三维场景是否以试用许可运行
	protected static void setSpaceRuntimeLicenseMode(boolean isTrial) {
		ToolkitNative.jni_SetSpaceRuntimeLicenseMode(isTrial);
	}

	// 通知引擎许可已验证，可以运行
	protected static void updateStatus() {
		ToolkitNative.jni_UpdateStatus();
	}

	// 把引擎数据集包装成数据集对象；数据集所在的数据源在工作空间中时，由该数据源的数据集集合管理
	protected static Dataset toManageDataset(Workspace workspace, long handle) {
		if (handle == 0) {
			return null;
		}
		Datasource datasource = null;
		// Only a workspace with a live handle is searched; otherwise the dataset is wrapped with
		// no datasource.
		if (workspace != null && InternalHandle.getHandle(workspace) != 0) {
			// Finds the dataset's datasource by its alias, so the wrapper already kept by that
			// datasource's dataset collection is reused.
			String alias = DatasourceNative.jni_GetAlias(DatasetNative.jni_GetDatasource(handle));
			datasource = workspace.getDatasources().get(alias);
		}
		if (datasource != null) {
			return datasource.getDatasets().getByHandle(handle);
		}
		// Also reached when the alias matches no datasource in the workspace.
		return Dataset.internalCreateInstance(handle, null);
	}

	/**
	 * 把 path 下（文件目录或类路径）名为 names 的图片拷贝到 outputPath 目录，已有的文件不覆盖。
	 */
	protected static void copyPictureToTempFile(String path, String outputPath, String... names) {
		copyResources(path, outputPath, names);
	}

	/**
	 * 把 path 下（文件目录或类路径）名为 names 的资源文件拷贝到 outputPath 目录，已有的文件不覆盖。
	 */
	protected static void copyFileToTempFile(String path, String outputPath, String... names) {
		copyResources(path, outputPath, names);
	}

	private static void copyResources(String path, String outputPath, String[] names) {
		// Returns quietly when any argument is null, since copying is best-effort.
		if (path == null || outputPath == null || names == null) {
			return;
		}
		File directory = new File(outputPath);
		// Stops if the output directory neither exists nor can be created.
		if (!directory.isDirectory() && !directory.mkdirs()) {
			return;
		}
		for (String name : names) {
			File target = new File(directory, name);
			// Existing files are left as they are, so a second run copies nothing.
			if (name == null || target.exists()) {
				continue;
			}
			File source = new File(path, name);
			// Builds the class path name with exactly one slash between path and name, then strips
			// leading slashes, because ClassLoader.getResourceAsStream takes names without one;
			// path /res and name a.png give res/a.png.
			String resource = (path.endsWith("/") ? path : path + "/") + name;
			while (resource.startsWith("/")) {
				resource = resource.substring(1);
			}
			// Prefers a real file under path and falls back to the class path. A resource that is
			// not found yields null and is skipped.
			try (InputStream in = source.isFile() ? Files.newInputStream(source.toPath())
					: Toolkit.class.getClassLoader().getResourceAsStream(resource)) {
				if (in != null) {
					// Files.copy fails if the target has appeared since the exists check, and that
					// failure lands in the catch below.
					Files.copy(in, target.toPath());
				}
			} catch (IOException e) {
				// 拷贝不了的资源由引擎使用默认的
			}
		}
	}

	/**
	 * Writes a boolean into the native value behind handle; getHandleBooleanValue reads it back.
	 */
	protected static void setHandleBooleanValue(long handle, boolean value) {
		ToolkitNative.jni_SetHandleBooleanValue(handle, value);
	}

	protected static boolean getHandleBooleanValue(long handle) {
		return ToolkitNative.jni_GetHandleBooleanValue(handle);
	}

	/**
	 * The double counterpart of setHandleBooleanValue.
	 */
	protected static void setHandleDoubleValue(long handle, double value) {
		ToolkitNative.jni_SetHandleDoubleValue(handle, value);
	}

	protected static double getHandleDoubleValue(long handle) {
		return ToolkitNative.jni_GetHandleDoubleValue(handle);
	}

	public static void clearErrors() {
		ToolkitNative.jni_ClearErrors();
	}

	/**
	 * Returns the engine's most recent error text; clearErrors resets it.
	 */
	public static String getLastError() {
		return ToolkitNative.jni_GetLastError();
	}
}
