/*
 * Collects the inputs of a 3D transportation analysis in Java fields and mirrors them into a
 * native parameter object created for each instance. Setters only store private copies. The
 * overridden getHandle writes the whole Java state into the native object each time the handle is
 * fetched, so native calls see the latest values. Stops are given either as node IDs or as 3D
 * points, and storing a non-empty set of one kind drops the other. reset and dispose read the base
 * handle directly so they skip that write.
 */
package com.torrerio.realspace.networkanalyst;

import com.torrerio.data.Point3Ds;

public class TransportationAnalystParameter3D extends InternalHandleDisposable
{

	public TransportationAnalystParameter3D()
	{
		super();
		// The native object is created first, and reset then returns it to defaults; Java fields
		// reach it only later, through getHandle.
		setHandle(TransportationAnalystParameter3DNative.jni_New(), true);
		reset();
	}

	// Resets the native parameter object to its default state.
	void reset()
	{
		// Reads the base handle rather than the overridden getHandle, so resetting does not first
		// push the Java fields. A zero handle, as after dispose, makes this a no-op.
		long handle = super.getHandle();
		if (handle != 0)
		{
			TransportationAnalystParameter3DNative.jni_Reset(handle);
		}
	}

	/**
	 * Throws NullPointerException for a null source, then builds its own native object instead of
	 * sharing the source's handle.
	 */
	public TransportationAnalystParameter3D(TransportationAnalystParameter3D parameter)
	{
		if (parameter == null)
		{
			// 参数不能为空。@参数
			String msg = InternalResource.loadString("transportationAnalystParameter", "Global_ArgumentNull", "networkanalyst3d_resources");
			throw new NullPointerException(msg);
		}

		setHandle(TransportationAnalystParameter3DNative.jni_New(), true);
		reset();
		// copyFrom reads through getters that return clones, so the new instance shares no arrays
		// or point collections with the source.
		copyFrom(parameter);
	}

	
	/**
	 * A null source is ignored. Nodes are copied before points, and a non-empty set of either
	 * clears the other, so the copy ends with the same stop kind as the source.
	 */
	void copyFrom(TransportationAnalystParameter3D transportationAnalystParameter)
	{
		if (transportationAnalystParameter != null)
		{
			setNodes(transportationAnalystParameter.getNodes());
			setPoints(transportationAnalystParameter.getPoints());
			setWeightName(transportationAnalystParameter.getWeightName());
			setBarrierNodes(transportationAnalystParameter.getBarrierNodes());
			setBarrierEdges(transportationAnalystParameter.getBarrierEdges());
			setBarrierPoints(transportationAnalystParameter.getBarrierPoints());
			setTurnWeightField(transportationAnalystParameter.getTurnWeightField());
			setNodesReturn(transportationAnalystParameter.isNodesReturn());
			setEdgesReturn(transportationAnalystParameter.isEdgesReturn());
			setPathGuidesReturn(transportationAnalystParameter.isPathGuidesReturn());
			setRoutesReturn(transportationAnalystParameter.isRoutesReturn());
			setStopIndexesReturn(transportationAnalystParameter.isStopIndexesReturn());
		}
	}

	/**
	 * Every call writes all fields into the native object before returning the handle, so this is
	 * where settings take effect. A disposed object (handle 0) gets no writes and 0 is returned.
	 */
	@Override
	protected long getHandle()
	{
		long handle = super.getHandle();
		if (handle != 0)
		{
			TransportationAnalystParameter3DNative.jni_SetIsRoutesReturn(handle, routesReturn);
			TransportationAnalystParameter3DNative.jni_SetIsNodesReturn(handle, nodesReturn);
			TransportationAnalystParameter3DNative.jni_SetIsEdgesReturn(handle, edgesReturn);
			TransportationAnalystParameter3DNative.jni_SetIsPathGuidesReturn(handle, pathGuidesReturn);
			TransportationAnalystParameter3DNative.jni_SetIsStopsReturn(handle, stopIndexesReturn);

			// A null or empty node array sends nothing, so the native node list is left as it was.
			if (nodes != null && nodes.length != 0)
			{
				TransportationAnalystParameter3DNative.jni_SetNodes(handle, nodes);
			}

			// Points go to native code as three parallel coordinate arrays. For example, (1,2,3)
			// and (4,5,6) become x=[1,4], y=[2,5], z=[3,6].
			if (points != null && points.getCount() != 0)
			{
				int count = points.getCount();
                double[] xparam = new double[count];
                double[] yparam = new double[count];
                double[] zparam = new double[count];
				for (int i = 0; i < count; i++)
				{
                    xparam[i] = points.getItem(i).getX();
                    yparam[i] = points.getItem(i).getY();
					zparam[i] = points.getItem(i).getZ();
					
				}
				TransportationAnalystParameter3DNative.jni_SetPoints(handle, xparam,yparam,zparam);
			}

			TransportationAnalystParameter3DNative.jni_SetWeightName(handle, weightName);

			// Null barrier IDs are sent as empty arrays, so clearing a barrier field in Java also
			// clears it on the native side.
			if (barrierNodes != null)
			{
				TransportationAnalystParameter3DNative.jni_SetBarrierNodes(handle, barrierNodes);
			}
			else
			{
				TransportationAnalystParameter3DNative.jni_SetBarrierNodes(handle, new int[0]);
			}
			if (barrierEdges != null)
			{
				TransportationAnalystParameter3DNative.jni_SetBarrierEdges(handle, barrierEdges);
			}
			else
			{
				TransportationAnalystParameter3DNative.jni_SetBarrierEdges(handle, new int[0]);
			}
			// Uses the same coordinate split as the stop points. Null or empty barrier points send
			// three empty arrays.
			if (barrierPoints != null && barrierPoints.getCount() != 0)
			{
				int count = barrierPoints.getCount();
                double[] xparam = new double[count];
                double[] yparam = new double[count];
                double[] zparam = new double[count];
				for (int i = 0; i < count; i++)
				{
                    xparam[i] = barrierPoints.getItem(i).getX();
                    yparam[i] = barrierPoints.getItem(i).getY();
					zparam[i] = barrierPoints.getItem(i).getZ();
					
				}
				TransportationAnalystParameter3DNative.jni_SetBarrierPoints(handle,xparam,yparam ,zparam);
			}
			else
			{
				TransportationAnalystParameter3DNative.jni_SetBarrierPoints(handle, new double[0], new double[0], new double[0]);
			}

			TransportationAnalystParameter3DNative.jni_SetTurnWeightField(handle, turnWeightField);
		}

		return handle;
	}

    @Override
    public void dispose()
    {
        // Uses the base handle so the fields are not pushed into an object that is about to be
        // deleted. Zeroing the handle makes a second dispose do nothing.
        if (super.getHandle() != 0)
        {
            TransportationAnalystParameter3DNative.jni_Delete(super.getHandle());
            this.setHandle(0);
        }
    }

	// \brief 是否返回路由集合。

	private boolean routesReturn = false;

	public boolean isRoutesReturn()
	{
		return routesReturn;
	}

	public void setRoutesReturn(boolean value)
	{
		routesReturn = value;
	}

	// \brief 是否返回节点集合。

	private boolean nodesReturn = false;

	public boolean isNodesReturn()
	{
		return nodesReturn;
	}

	public void setNodesReturn(boolean value)
	{
		nodesReturn = value;
	}

	// \brief 是否返回弧段集合。

	private boolean edgesReturn = false;

	public boolean isEdgesReturn()
	{
		return edgesReturn;
	}

	public void setEdgesReturn(boolean value)
	{
		edgesReturn = value;
	}

	
	/**
	 * Stored and pushed like the other return flags, but reachable only through the private
	 * accessors and copyFrom.
	 */
	private boolean pathGuidesReturn = false;

	private boolean isPathGuidesReturn()
	{
		return pathGuidesReturn;
	}

	private void setPathGuidesReturn(boolean value)
	{
		pathGuidesReturn = value;
	}

	// \brief 是否返回停靠点索引。

	private boolean stopIndexesReturn = false;

	public boolean isStopIndexesReturn()
	{
		return stopIndexesReturn;
	}

	public void setStopIndexesReturn(boolean value)
	{
		stopIndexesReturn = value;
	}

	// \brief 节点 ID 集合。

	private int[] nodes = null;

	/**
	 * Returns a clone, so callers cannot change the stored IDs through it; null stays null. The
	 * barrier getters follow the same rule.
	 */
	public int[] getNodes()
	{
		int[] nodes;
		if (this.nodes != null)
		{
			nodes = this.nodes.clone();
		}
		else
		{
			nodes = null;
		}
		return nodes;
	}

	/**
	 * Stores an element-by-element copy. A non-empty array discards any stop points; an empty
	 * array keeps them, and null clears only the nodes.
	 */
	public void setNodes(int[] value)
	{
		if (value == null)
		{
			this.nodes = null;
		}
		else
		{
			int count = value.length;
			this.nodes = new int[count];
			for (int i = 0; i < count; i++)
			{
				this.nodes[i] = value[i];
			}
			if (count > 0)
			{
				points = null;
			}
		}
	}

	// \brief 点集合。

	private Point3Ds points = null;

	public Point3Ds getPoints()
	{
		Point3Ds points;
		if (this.points != null)
		{
			points = this.points.clone();
		}
		else
		{
			points = null;
		}

		return points;
	}

	/**
	 * Copies the given points into a collection owned by this object, reusing it when present. A
	 * non-empty value discards node IDs. An empty value leaves the node IDs and ends with an
	 * empty, non-null collection.
	 */
	public void setPoints(Point3Ds value)
	{
		if (value == null)
		{
			this.points = null;
		}
		else
		{
			if (this.points == null)
			{
				this.points = new Point3Ds();
			}
			this.points.clear();
			this.points.addRange(value.toArray());
			if (value.getCount() > 0)
			{
				nodes = null;
			}
		}
	}

	// \brief 耗费字段名称。

	private String weightName = "";

	public String getWeightName()
	{
		return weightName;
	}

	public void setWeightName(String value)
	{
		weightName = value;
	}

	// \brief 障碍节点 ID 集合。

	private int[] barrierNodes = null;

	public int[] getBarrierNodes()
	{
		int[] barrierNodes;
		if (this.barrierNodes != null)
		{
			barrierNodes = this.barrierNodes.clone();
		}
		else
		{
			barrierNodes = null;
		}
		return barrierNodes;
	}

	public void setBarrierNodes(int[] value)
	{
		if (value == null)
		{
			this.barrierNodes = null;
		}
		else
		{
			int count = value.length;
			this.barrierNodes = new int[count];
			for (int i = 0; i < count; i++)
			{
				this.barrierNodes[i] = value[i];
			}
		}
	}

	// \brief 障碍弧段 ID 集合。

	private int[] barrierEdges = null;

	public int[] getBarrierEdges()
	{
		int[] barrierEdges;
		if (this.barrierEdges != null)
		{
			barrierEdges = this.barrierEdges.clone();
		}
		else
		{
			barrierEdges = null;
		}

		return barrierEdges;
	}

	// \brief 障碍点集合。

	private Point3Ds barrierPoints = null;

	public Point3Ds getBarrierPoints()
	{
		Point3Ds points;
		if (this.barrierPoints != null)
		{
			points = this.barrierPoints.clone();
		}
		else
		{
			points = null;
		}

		return points;
	}

	/**
	 * Copies into an owned collection as setPoints does, but leaves nodes and stop points alone.
	 */
	public void setBarrierPoints(Point3Ds value)
	{
		if (value == null)
		{
			this.barrierPoints = null;
		}
		else
		{
			if (this.barrierPoints == null)
			{
				this.barrierPoints = new Point3Ds();
			}
			this.barrierPoints.clear();
			this.barrierPoints.addRange(value.toArray());
		}
	}

	public void setBarrierEdges(int[] value)
	{
		if (value == null)
		{
			this.barrierEdges = null;
		}
		else
		{
			int count = value.length;
			this.barrierEdges = new int[count];
			for (int i = 0; i < count; i++)
			{
				this.barrierEdges[i] = value[i];
			}
		}
	}

	// \brief 转向耗费字段名称。

	private String turnWeightField = "";

	/**
	 * getHandle sends this value to native code on every call, including the initial empty string.
	 */
	protected String getTurnWeightField()
	{
		return turnWeightField;
	}

	protected void setTurnWeightField(String value)
	{
		turnWeightField = value;
	}
}
