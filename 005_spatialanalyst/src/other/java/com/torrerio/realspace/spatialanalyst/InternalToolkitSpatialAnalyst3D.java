/*
 * Subclasses Toolkit only to reach its static helpers from this package, forwarding every call
 * unchanged. GridMatchAnalyst uses the product and license helpers when its class loads, and uses
 * the boolean get/set pair to pass a cancel flag through a native handle.
 */
package com.torrerio.realspace.spatialanalyst;

import com.torrerio.data.License;
import com.torrerio.data.ProductType;
import com.torrerio.data.Toolkit;

import java.util.ArrayList;

class InternalToolkitSpatialAnalyst3D extends Toolkit {

	public InternalToolkitSpatialAnalyst3D() {
	}

	public static boolean isDirectoryExisted(String path) {
		return Toolkit.isDirectoryExisted(path);
	}

	protected static License verifyLicense(ArrayList<ProductType> products) {
		return Toolkit.verifyLicense(products);
	}

	protected static ArrayList<ProductType> managerProducts(
			ArrayList<ProductType> products) {
		return Toolkit.managerProducts(products);
	}

	protected static ArrayList<ProductType> getRealspaceSpatialAnalystProducts() {
		return Toolkit.getRealspaceSpatialAnalystProducts();
	}

	protected static void setHandleBooleanValue(long cancelPoint, boolean cancelValue) {
		Toolkit.setHandleBooleanValue(cancelPoint, cancelValue);
	}

	protected static boolean getHandleBooleanValue(long cancelPoint) {
		return Toolkit.getHandleBooleanValue(cancelPoint);
	}
}
