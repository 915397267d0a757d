package com.torrerio.data;

import java.io.File;
import java.util.ArrayList;

import com.torrerio.License;
import com.torrerio.ProductType;

/**
 * 工具类：许可、错误信息与句柄值的辅助方法。
 */
public class Toolkit {
	protected Toolkit() {
	}

	public static boolean isDirectoryExisted(String directory) {
		return directory != null && new File(directory).isDirectory();
	}

	/**
	 * 依次连接给出的产品，直到有一个连接成功，然后验证它。
	 * @throws IllegalStateException 许可服务拒绝时
	 */
	protected static License verifyLicense(ArrayList<ProductType> products) {
		License license = new License();
		int code = -1;
		for (ProductType product : products) {
			code = license.connect(product);
			if (code == 0) {
				code = license.verify();
				break;
			}
		}
		if (code != 0) {
			license.dispose();
			throw new IllegalStateException(License.getErrorMessage(code));
		}
		return license;
	}

	protected static ArrayList<ProductType> managerProducts(ArrayList<ProductType> products) {
		return new ArrayList<ProductType>(products);
	}

	protected static ArrayList<ProductType> getRealspaceNetworkAnalystProducts() {
		ArrayList<ProductType> products = new ArrayList<ProductType>();
		products.add(ProductType.REALSPACE_NETWORK_ANALYST);
		return products;
	}

	protected static void setHandleBooleanValue(long handle, boolean value) {
		ToolkitNative.jni_SetHandleBooleanValue(handle, value);
	}

	protected static boolean getHandleBooleanValue(long handle) {
		return ToolkitNative.jni_GetHandleBooleanValue(handle);
	}

	public static void clearErrors() {
		ToolkitNative.jni_ClearErrors();
	}

	public static String getLastError() {
		return ToolkitNative.jni_GetLastError();
	}
}
