/*
 * Gives this package static access to license checks, product lists, a directory check and
 * per-handle boolean values, each method forwarding its arguments unchanged to the Toolkit method
 * of the same name and returning its result.
 */
package com.torrerio.realspace.networkanalyst;

import com.torrerio.License;
import com.torrerio.ProductType;
import com.torrerio.data.Toolkit;

import java.util.ArrayList;

class InternalToolkitNetworkAnalyst3D extends Toolkit{
	static double DBL_MAX_VALUE = Double.MAX_VALUE; // 1.7976931348623157E+308 
	/**
	 * Negated maximum, because Double.MIN_VALUE is the smallest positive double; these static
	 * fields are not final, so any assignment changes the value for every reader.
	 */
	static  double DBL_MIN_VALUE = -DBL_MAX_VALUE; // -1.7976931348623157E+308

	static float FLT_MAX_VALUE = Float.MAX_VALUE; // 3.4028234663852886E+38 
	/**
	 * Same reason for float: Float.MIN_VALUE is positive, so the lowest float is the negated
	 * maximum.
	 */
	static float FLT_MIN_VALUE = -FLT_MAX_VALUE; // -3.4028234663852886E+38 
		
	public InternalToolkitNetworkAnalyst3D(){
		
	}
	
	public static boolean isDirectoryExisted(String directory){
		return Toolkit.isDirectoryExisted(directory);
	}
	
	protected static License verifyLicense(ArrayList<ProductType> prototypes){
		return Toolkit.verifyLicense(prototypes);
	}
	
	protected static ArrayList<ProductType> managerProducts(ArrayList<ProductType> prototypes){
		return Toolkit.managerProducts(prototypes);
	}
	
	protected static ArrayList<ProductType> getRealspaceNetworkAnalystProducts(){
		return Toolkit.getRealspaceNetworkAnalystProducts();
	}
	
	protected static void setHandleBooleanValue(long handle, boolean value){
		Toolkit.setHandleBooleanValue(handle, value);
	}	
	
	protected static boolean getHandleBooleanValue(long handle){
		return Toolkit.getHandleBooleanValue(handle);
	}
}
