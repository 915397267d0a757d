/*
 * Wraps a native color-modulation record, reached only through a long handle, that holds a field
 * name plus a minimum and a maximum value. Each accessor first checks that the handle is nonzero,
 * throwing IllegalStateException with a localized message if it is not. It then forwards to the
 * matching static call in ColorModulationInfoNative. dispose releases the native record and sets
 * the handle to zero, so every accessor throws after that.
 */
package com.torrerio.realspace;

/** @classDescription{色彩调制信息} */
public class ColorModulationInfo extends InternalHandleDisposable
{
	private double minValue;
	private double maxValue;
	private String field;
	
	/** @method{ColorModulationInfo()} */ 
	public ColorModulationInfo()
	{
		// Allocates a fresh native record and stores its handle with the flag set to true.
		setHandle(ColorModulationInfoNative.jni_New(),true);
	}
	
	protected ColorModulationInfo(long handle)
	{
		// Takes its own handle from jni_New2, given an existing native handle, instead of storing
		// that handle directly.
		setHandle(ColorModulationInfoNative.jni_New2(handle),true);
	}
	
	protected  void ResetColorModulationInfo(long handle)
	{
	  // A zero handle counts as an already disposed source and is rejected before any native call.
	  if(handle == 0)
	  {
		  String message = InternalResource.loadString("ColorModulationInfo handle", "Handle_ObjectHasBeenDisposed", "realspace_resources");
			throw new IllegalStateException(message);
	  }
		// When the handle equals the current one, nothing changes. Otherwise the current native
		// record is cleared through jni_ClearHandle before a new one is built from the given
		// handle, so the old handle is not simply overwritten.
		if (getHandle() != handle)
		{
		  ColorModulationInfoNative.jni_ClearHandle(getHandle());
			setHandle(ColorModulationInfoNative.jni_New2(handle),true);
		}
	}
	
	/** @method{setField(String field)} */ 
	public void setField(String field)
	{
    // A zero handle here means dispose has already run.
    if(getHandle() == 0)
    {
      String message = InternalResource.loadString("setField()", "Handle_ObjectHasBeenDisposed", "realspace_resources");
      throw new IllegalStateException(message);
    }
		ColorModulationInfoNative.jni_SetField(getHandle(),field);
	}
	
	/** @method{getField()} */ 
	public String getField()
	{
    if(getHandle() == 0)
    {
      String message = InternalResource.loadString("getField()", "Handle_ObjectHasBeenDisposed", "realspace_resources");
      throw new IllegalStateException(message);
    }
		return ColorModulationInfoNative.jni_GetField(getHandle());
	}
	
	/** @method{setMinValue(double minValue)} */ 
	public void setMinValue(double minValue)
	{
    if(getHandle() == 0)
    {
      String message = InternalResource.loadString("setMinValue()", "Handle_ObjectHasBeenDisposed", "realspace_resources");
      throw new IllegalStateException(message);
    }
		ColorModulationInfoNative.jni_SetMinValue(getHandle(),minValue);
	}
	
	/** @method{getMinValue()} */ 
	public double getMinValue()
	{
    if(getHandle() == 0)
    {
      String message = InternalResource.loadString("getMinValue()", "Handle_ObjectHasBeenDisposed", "realspace_resources");
      throw new IllegalStateException(message);
    }
		return ColorModulationInfoNative.jni_GetMinValue(getHandle());
	}
	
	/** @method{setMaxValue(double maxValue)} */ 
	public void setMaxValue(double maxValue)
	{
    if(getHandle() == 0)
    {
      String message = InternalResource.loadString("setMaxValue()", "Handle_ObjectHasBeenDisposed", "realspace_resources");
      throw new IllegalStateException(message);
    }
		ColorModulationInfoNative.jni_SetMaxValue(getHandle(),maxValue);
	}
	
	/** @method{getMaxValue()} */ 
	public double getMaxValue()
	{
    if(getHandle() == 0)
    {
      String message = InternalResource.loadString("getMaxValue()", "Handle_ObjectHasBeenDisposed", "realspace_resources");
      throw new IllegalStateException(message);
    }
		return ColorModulationInfoNative.jni_GetMaxValue(getHandle());
	}
	
	/**
	 * Unlike Effect3D.dispose, this does not check getIsDisposable. The native delete runs only
	 * for a nonzero handle, so a second call just sets zero again.
	 */
	public void dispose()
	{
		if(getHandle()!=0)
		{
		  ColorModulationInfoNative.jni_Delete(getHandle());
		}
    setHandle(0);
	}

}
