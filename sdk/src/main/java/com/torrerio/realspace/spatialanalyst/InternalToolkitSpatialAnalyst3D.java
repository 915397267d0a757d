/*
 * Re-exposes static Toolkit helpers to this package: license setup for the realspace spatial
 * analyst products, a directory check, and reading or writing a boolean stored behind a native
 * handle. GridMatchAnalyst chains getRealspaceSpatialAnalystProducts, managerProducts and
 * verifyLicense once at class load, and uses the handle boolean to carry a cancel flag.
 */
package com.torrerio.realspace.spatialanalyst;

import com.torrerio.License;
import com.torrerio.ProductType;
import com.torrerio.data.Toolkit;

import java.util.ArrayList;

class InternalToolkitSpatialAnalyst3D extends Toolkit {

	public InternalToolkitSpatialAnalyst3D() {
	}

	/**
	 * 判断指定目录是否存在。
	 * @param pathName
	 * @return
	 */
	public static boolean isDirectoryExisted(String pathName) {
		return Toolkit.isDirectoryExisted(pathName);
	}
	
	protected static License verifyLicense(ArrayList<ProductType> list)
	{
		return Toolkit.verifyLicense(list);
	}
	
	protected static ArrayList<ProductType> managerProducts(ArrayList<ProductType> list)
	{
		return Toolkit.managerProducts(list);
	}
	
	protected static ArrayList<ProductType> getRealspaceSpatialAnalystProducts()
	{
		return Toolkit.getRealspaceSpatialAnalystProducts();
	}

	protected static void setHandleBooleanValue(long handle, boolean value)
	{
		Toolkit.setHandleBooleanValue(handle, value);
	}

	protected static boolean getHandleBooleanValue(long handle)
	{
		return Toolkit.getHandleBooleanValue(handle);
	}
}
