/*
 * Re-exposes Toolkit's static helpers to this package. They read and write boolean and double
 * values through native handles, copy pictures or other files to temporary files, and check
 * licenses for product lists. Each method only forwards its arguments and returns Toolkit's result
 * unchanged.
 */
package com.torrerio.ui;

import com.torrerio.data.License;
import com.torrerio.data.ProductType;
import com.torrerio.data.Toolkit;

import java.util.ArrayList;

class InternalToolkitSpaceUI extends Toolkit {

	public InternalToolkitSpaceUI() {
	}

	protected static void setHandleBooleanValue(long handle, boolean value) {
		Toolkit.setHandleBooleanValue(handle, value);
	}

	protected static boolean getHandleBooleanValue(long handle) {
		return Toolkit.getHandleBooleanValue(handle);
	}

	protected static void setHandleDoubleValue(long handle, double value) {
		Toolkit.setHandleDoubleValue(handle, value);
	}

	protected static double getHandleDoubleValue(long handle) {
		return Toolkit.getHandleDoubleValue(handle);
	}

	/**
	 * The trailing varargs list the extensions that need conversion; calling with none passes an
	 * empty array on to Toolkit.
	 */
	protected static void copyPictureToTempFile(String picturePath,
			String pictureExt, String... pictureExtNeedConvert) {
		Toolkit.copyPictureToTempFile(picturePath, pictureExt,
				pictureExtNeedConvert);
	}

	protected static void copyFileToTempFile(String filePath, String fileExt,
			String... fileExtNeedConvert) {
		Toolkit.copyFileToTempFile(filePath, fileExt, fileExtNeedConvert);
	}

	protected static License verifyLicense(ArrayList<ProductType> productList) {
		return Toolkit.verifyLicense(productList);
	}

	protected static ArrayList<ProductType> managerProducts(
			ArrayList<ProductType> productList) {
		return Toolkit.managerProducts(productList);
	}

	protected static ArrayList<ProductType> getSpaceProducts() {
		return Toolkit.getSpaceProducts();
	}
}
