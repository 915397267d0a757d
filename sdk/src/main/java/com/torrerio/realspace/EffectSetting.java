/*
 * Describes one named effect parameter: its Java type, description, current value, bounds and
 * label, together with the Effect3D it belongs to. Reads come from the fields set at construction.
 * setValue pushes a new value to the owning effect by name, then updates the local copy.
 */
package com.torrerio.realspace;

public class EffectSetting
{
	
	//*********************************Common*******************************************//
	
	/** @field{String name}*/
	private String name;
	/** @field{Class type} */
	private Class type;
	/** @field{String description} */
	private String description;
	/** @field{Object value} */
	private Object value;
	/** @field{Object minValue} */
	private Object minValue;
	/** @field{Object maxValue} */
	private Object maxValue;
	/** @field{String label}*/
	private String label;
	/** @field{Effect3D effect}*/
	private Effect3D effect;
	
	/**
	 * Stores every argument as given, with no checks, so the value is never compared against
	 * minValue or maxValue.
	 */
	protected EffectSetting (String Name,Class Type,String Description,Object Value,Object minValue, Object maxValue,String label,Effect3D effect)
	{
		name = Name;
		type = Type;
		description = Description;
		value = Value;
		this.minValue = minValue;
		this.maxValue = maxValue;
		this.label=label;
		this.effect=effect;
	}
	
	/** @method{String getName()}  */
	public String getName()
	{
		return name;
	}
	
	/** @method{Class getType()} */
	public Class getType()
	{
		return type;
	}
	
	/** @method{Object getValue()}  */
	public Object getValue()
	{
		return value;
	}
	
	/** @method{void setValue(Object value)}  */
	public void setValue(Object value)
	{
		// Only a PolylineEffect or RegionEffect owner receives the update. For any other owner,
		// including null, the call does nothing and the stored value stays unchanged. The key
		// passed to SetValue is the name, not the label.
		if (effect instanceof PolylineEffect){
			PolylineEffect tempEffect = (PolylineEffect) effect;
			tempEffect.SetValue(this.name , value);
			this.value = value;
		}
		else if (effect instanceof RegionEffect){
			RegionEffect tempEffect = (RegionEffect) effect;
			tempEffect.SetValue(this.name , value);
			this.value = value;
		}
	}
	
	/** @method{Object getMinValue()} */
	public Object getMinValue()
	{
		return minValue;
	}
	
	/** @method{Object getMaxValue()} */
	public Object getMaxValue()
	{
		return maxValue;
	}
	
}
