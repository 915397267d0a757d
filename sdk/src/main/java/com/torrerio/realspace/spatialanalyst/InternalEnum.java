/*
 * Gives this package the base Enum's two conversions, from an enum constant to its UGC value and
 * from a class and UGC value back to a constant. The private constructor keeps the class from
 * being instantiated elsewhere.
 */
package com.torrerio.realspace.spatialanalyst;

class InternalEnum extends com.torrerio.data.Enum {

    private InternalEnum(int intValue, int uGCValue) {
		super(intValue, uGCValue);
	}
    
    
    public static int getUGCValue(com.torrerio.data.Enum map)
    {
    	return com.torrerio.data.Enum.internalGetUGCValue(map);
    }
    
    public static com.torrerio.data.Enum parseUGCValue(Class clazz, int UGCValue)
    {
    	return com.torrerio.data.Enum.internalParseUGCValue(clazz, UGCValue);
    }
}
