/*
 * Base for native-backed 3D effects. It starts with no native object and exposes its EffectSetting
 * entries through a protected list field.
 */
package com.torrerio.realspace;

import java.util.ArrayList;

public class Effect3D extends InternalHandleDisposable
{
	
	protected ArrayList<EffectSetting> m_EffectParameterArray;
	
	/** @method{com.torrerio.realspace.Effect3D()} */ 
	public Effect3D()
	{
		// Starts with a zero handle, so dispose does nothing beyond the disposable check until a
		// handle is set.
		setHandle(0,true);
	}
	
	/** @method{void com.torrerio.realspace.Effect3D.dispose()} */ 
	public void dispose()
	{
		// An object not marked disposable rejects dispose with UnsupportedOperationException
		// before the handle is touched.
		if(! getIsDisposable())
		{
			String message=InternalResource.loadString("dispose()", "Handle_UndisposableObject", "realspace_resources");
	         throw new UnsupportedOperationException(message);
		}
		if(getHandle()!=0)
		{
			clearHandle();
		}
	}
	
	/** @method{ArrayList<EffectSetting> getEffectSettings()} */ 
	public ArrayList<EffectSetting> getEffectSettings()
	{
		// Returns the list object itself, which stays null until something assigns the field,
		// since nothing in this class does.
		return m_EffectParameterArray ;

	}
}
