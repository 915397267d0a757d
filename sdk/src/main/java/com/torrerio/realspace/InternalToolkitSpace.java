/*
 * Re-exposes static Toolkit operations to this package, with one forwarding method per operation.
 * They cover handle boolean values, wrapping a native dataset handle for a workspace, copying
 * pictures to a temp file, license checks, product lists and status updates. The class also holds
 * the finite extremes of double and float.
 */
package com.torrerio.realspace;

import com.torrerio.License;
import com.torrerio.ProductType;
import com.torrerio.data.Dataset;
import com.torrerio.data.Toolkit;
import com.torrerio.data.Workspace;

import java.util.ArrayList;

class InternalToolkitSpace extends Toolkit {
	static double DBL_MAX_VALUE = Double.MAX_VALUE;
	/**
	 * The lowest finite double is the negative of Double.MAX_VALUE. Double.MIN_VALUE is instead
	 * the smallest positive value, so it could not serve as a lower bound. The same holds for the
	 * float pair.
	 */
	static double DBL_MIN_VALUE = -Double.MAX_VALUE;
	static float FLT_MAX_VALUE = Float.MAX_VALUE;
	static float FLT_MIN_VALUE = -Float.MAX_VALUE;

	public InternalToolkitSpace() {

	}

	protected static void setHandleBooleanValue(long handle, boolean value) {
		Toolkit.setHandleBooleanValue(handle, value);
	}

	protected static boolean getHandleBooleanValue(long handle) {
		return Toolkit.getHandleBooleanValue(handle);
	}

	protected static Dataset toMangedDataset(Workspace workspace, long handle) {
		return Toolkit.toManageDataset(workspace, handle);
	}

	protected static void copyPictureToTempFile(String path, String templeteFile, String... files) {
		Toolkit.copyPictureToTempFile(path, templeteFile, files);
	}

	protected static License verifyLicense(ArrayList<ProductType> products) {
		return Toolkit.verifyLicense(products);
	}

	protected static ArrayList<ProductType> managerProducts(ArrayList<ProductType> products) {
		return Toolkit.managerProducts(products);
	}

	protected static ArrayList<ProductType> getSpaceProducts() {
		return Toolkit.getSpaceProducts();
	}

	protected static ArrayList<ProductType> getSpace3DEffectProducts() {
		return Toolkit.getSpace3DEffectProducts();
	}

	protected static void setSpaceRuntimeLicenseMode(boolean runtime) {
		Toolkit.setSpaceRuntimeLicenseMode(runtime);
	}

	protected static void updateStatus() {
		Toolkit.updateStatus();
	}
}
