/*
 * Holds volume settings for a Layer3D. Each setter first pushes the value to native code through
 * the layer's handle and only then caches it in a field. Every getter returns just that cached
 * field and never queries native code.
 */
package com.torrerio.realspace;

import com.torrerio.data.Rectangle2D;

import java.util.ArrayList;

public class Volume3D
{
	private Layer3D layer;

	Volume3D(Layer3D layer)
	{
		this.layer = layer;
	}

	/**
	 * Stays 0.0 until setBottom runs, even if native code holds a different value.
	 */
	private double bottom = 0.0d;

	public double get_bottom()
	{
		return bottom;
	}

	public void setBottom(double m_bottom)
	{
		Layer3DNative.jni_SetVolumeBottom(InternalHandle.getHandle(layer), m_bottom);
		bottom = m_bottom;
	}

	private double top = 0.0d;

	public double getTop()
	{
		return top;
	}

	public void setTop(double m_top)
	{
		Layer3DNative.jni_SetVolumeTop(InternalHandle.getHandle(layer), m_top);
		top = m_top;
	}

	/**
	 * Defaults to a zero rectangle, and the getter hands out this same instance rather than a
	 * copy.
	 */
	private Rectangle2D bounds = new Rectangle2D(0, 0, 0, 0);

	public Rectangle2D getBounds()
	{
		return bounds;
	}

	public void setBounds(Rectangle2D m_bounds)
	{
		Layer3DNative.jni_SetVolumeBounds(InternalHandle.getHandle(layer), m_bounds.getLeft(), m_bounds.getBottom(), m_bounds.getRight(),
				m_bounds.getTop());
		bounds = m_bounds;
	}

	private ArrayList<String> fileNames = new ArrayList<String>();

	public ArrayList<String> getFileNames()
	{
		return fileNames;
	}

	public void setFileNames(ArrayList<String> m_fileNames)
	{
		long handle = InternalHandle.getHandle(layer);
		// Copies the list into a String array for the native call; an empty list yields a
		// zero-length array. The caller's list itself is then kept by reference.
		String[] names = new String[m_fileNames.size()];
		if (m_fileNames.size() > 0)
		{
			for (int index = 0; index < m_fileNames.size(); index++)
			{
				names[index] = m_fileNames.get(index);
			}
		}
		Layer3DNative.jni_SetVolumeFileNames(handle, names);

		fileNames = m_fileNames;
	}
}
