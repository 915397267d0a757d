/*
 * Plain holder for two doubles, length defaulting to 100 and beam width to 20.0; setters store any
 * value unchecked.
 */
package com.torrerio.realspace;

public class WakeGeneratorParameters
{

	private double length = 100;

	public double getLength()
	{
		return length;
	}

	public void setLength(double m_dLength)
	{
		length = m_dLength;
	}

	private double beamWidth = 20.0;

	public double getBeamWidth()
	{
		return beamWidth;
	}

	public void setBeamWidth(double m_dBeamWidth)
	{
		beamWidth = m_dBeamWidth;
	}
}
