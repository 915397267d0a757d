/*
 * Bridges this package to the data package's Toolkit. Every static method forwards its arguments
 * unchanged to the Toolkit method of the same name and returns that method's result. The methods
 * cover reading and writing boolean and double values through native handles, copying bundled
 * resources to an output path, and license checks over product lists.
 */
package com.torrerio.ui;

import com.torrerio.License;
import com.torrerio.ProductType;
import com.torrerio.data.Toolkit;

import java.util.ArrayList;

class InternalToolkitSpaceUI extends Toolkit {
	/**
	 * This no-argument constructor sets up nothing, since all the members are static.
	 */
	public InternalToolkitSpaceUI() {

	}

    protected static void setHandleBooleanValue(long hHandle, boolean value) {
        Toolkit.setHandleBooleanValue(hHandle, value);
    }

    protected static boolean getHandleBooleanValue(long hHandle) {
       return Toolkit.getHandleBooleanValue(hHandle);
    }

    protected static void setHandleDoubleValue(long hHandle, double value) {
        Toolkit.setHandleDoubleValue(hHandle, value);
    }

    protected static double getHandleDoubleValue(long hHandle) {
        return Toolkit.getHandleDoubleValue(hHandle);
    }
	/**
	* @param filePath 字符串表示资源路径
	* @param outPutPath 字符串表示输出路径
	* @param resName 字符串表示资源文件名
	* 功能说明： 从FilePath指定的路径下拷贝资源包中所有图标到OutPutPath指定的路径下
	*/
	protected static void copyPictureToTempFile(String filePath, String outPutPath, String... resName)
	{
		// resName is a varargs array and is passed on whole; a call with no names passes an empty
		// array.
		Toolkit.copyPictureToTempFile(filePath,outPutPath,resName);
	}

	/**
		* @param filePath 字符串表示资源路径
		* @param outPutPath 字符串表示输出路径
		* @param resName 字符串表示资源文件名
		* 功能说明： 从FilePath指定的路径下拷贝资源文件到OutPutPath指定的路径下
*/
	protected static void copyFileToTempFile(String filePath, String outPutPath, String... resName)
	{
		Toolkit.copyFileToTempFile(filePath,outPutPath,resName);
	}
	/**
	 * The product list is handed to Toolkit as is, without a copy being made here.
	 */
	protected static License verifyLicense(ArrayList<ProductType> products)
	{
		return Toolkit.verifyLicense(products);
	}

	protected static ArrayList<ProductType> managerProducts(ArrayList<ProductType> pros)
	{
		return Toolkit.managerProducts(pros);
	}

	protected static ArrayList<ProductType> getSpaceProducts()
	{
		return Toolkit.getSpaceProducts();
	}
}
