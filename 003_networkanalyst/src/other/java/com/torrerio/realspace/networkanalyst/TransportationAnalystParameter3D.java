/*
 * Holds the inputs for a 3D transportation network analysis in Java fields and copies them into a
 * native parameter object only when the handle is read. Setters store their own copies of arrays
 * and point sets, and getters return copies, so callers cannot change stored state through values
 * passed in or returned. A non-empty node list clears the point set, and a non-empty point set
 * clears the node list. The overridden getHandle pushes the return flags, stops, weight name,
 * barriers and turn weight field to native memory on every call, so values set after the handle is
 * read reach native code only on the next read.
 */
package com.torrerio.realspace.networkanalyst;

import com.torrerio.data.Point3Ds;

/** 
 交通网络指定条件分析的参数类，用于设置交通网络分析参数功能。
 
*/
public class TransportationAnalystParameter3D extends InternalHandleDisposable
{

	/**
	 * Stop node IDs. They reach native code only when the array is non-empty.
	 */
	private int[] nodes = null;

	private Point3Ds points = null;

	/**
	 * Sent to native code unchanged on every getHandle call, including this empty default.
	 */
	private String weightName = "";

	private int[] barrierNodes = null;

	private int[] barrierEdges = null;

	private Point3Ds barrierPoints = null;

	private String turnWeightField = "";

	/**
	 * Each of these flags lives only in Java until getHandle writes all of them to the native
	 * object.
	 */
	private boolean routesReturn = false;

	private boolean nodesReturn = false;

	private boolean edgesReturn = false;

	private boolean pathGuidesReturn = false;

	private boolean stopsReturn = false;


	//region 构造函数
	/** 
	 初始化 TransportationAnalystParameter3D 类的新实例。
	 
	*/
	public TransportationAnalystParameter3D()
	{
		//获取本地对象句柄
		super.setHandle(TransportationAnalystParameter3DNative.jni_New(), true);

		//成功申请到对象后，需要对该对象做一些必要的初始化
		reset();
	}

	/**
	 * Asks native code to restore its defaults, and is skipped once the handle is 0, as after
	 * dispose. Java fields are left alone, so the next getHandle overwrites most native values
	 * again.
	 */
	void reset()
	{
		long handle = super.getHandle();
		if (handle != 0)
		{
			TransportationAnalystParameter3DNative.jni_Reset(handle);
		}
	}

	/** 
	 使用指定的交通网络分析参数类的实例初始化 TransportationAnalystParameter3D 类的新实例。
	 
	 @param parameter 
	*/
	public TransportationAnalystParameter3D(TransportationAnalystParameter3D parameter)
	{
		// The null check comes before jni_New, so a rejected argument never allocates a native
		// object.
		if (parameter == null)
		{
			String message = InternalResource.loadString("transportationAnalystParameter", "Global_ArgumentNull", "networkanalyst3d_resources");
			throw new NullPointerException(message);
		}

		//获取本地对象句柄
		super.setHandle(TransportationAnalystParameter3DNative.jni_New(), true);

		//成功申请到对象后，需要对该对象做一些必要的初始化
		reset();

		// Runs after reset, so the copied Java values are synced over native defaults at the next
		// getHandle.
		copyFrom(parameter);
	}

	/**
	 * Copies every field through the getters and setters, so arrays and point sets are copied
	 * twice and nothing is shared with the source. A null parameter does nothing. Nodes go before
	 * points: a source with nodes has null points, and setPoints(null) leaves the new nodes alone,
	 * while a source with a non-empty point set makes setPoints clear the nodes.
	 */
	void copyFrom(TransportationAnalystParameter3D parameter)
	{
		if (parameter != null)
		{				
			// 设置分析参数
			this.setNodes(parameter.getNodes());
			this.setPoints(parameter.getPoints());
			this.setWeightName(parameter.getWeightName());
			this.setBarrierNodes(parameter.getBarrierNodes());
			this.setBarrierEdges(parameter.getBarrierEdges());
			this.setBarrierPoints(parameter.getBarrierPoints());
			this.setTurnWeightField(parameter.getTurnWeightField());

			this.setNodesReturn(parameter.isNodesReturn());
			this.setEdgesReturn(parameter.isEdgesReturn());
			this.setPathGuidesReturn(parameter.isPathGuidesReturn());
			this.setRoutesReturn(parameter.isRoutesReturn());
			// The stop flag is copied through the StopIndexes accessors, which read and write
			// stopsReturn.
			this.setStopIndexesReturn(parameter.isStopIndexesReturn());
		}
	}
	//endregion

	@Override
	protected long getHandle()
	{
		// When the handle is 0, as after dispose, nothing is sent and 0 is returned.
		long handle = super.getHandle();

		if (handle != 0)
		{
			// 设置返回值
			TransportationAnalystParameter3DNative.jni_SetIsRoutesReturn(handle, routesReturn);
			TransportationAnalystParameter3DNative.jni_SetIsNodesReturn(handle, nodesReturn);
			TransportationAnalystParameter3DNative.jni_SetIsEdgesReturn(handle, edgesReturn);
			TransportationAnalystParameter3DNative.jni_SetIsPathGuidesReturn(handle, pathGuidesReturn);
			TransportationAnalystParameter3DNative.jni_SetIsStopsReturn(handle, stopsReturn);

			// 设置节点列表或点集合
			if (nodes == null || nodes.length == 0)
			{
				// 如果结点列表为空，则忽略
			}
			else
			{
				// 结点列表存入参数中
				TransportationAnalystParameter3DNative.jni_SetNodes(handle, nodes);
			}

			// The points are split into parallel coordinate arrays. For example, points (1,2,3)
			// and (4,5,6) give x={1,4}, y={2,5} and z={3,6}.
			if (points == null || points.getCount() == 0)
			{
				// 如果点集合为空，忽略
			}
			else
			{
				// 点集合存入参数中
				int count = points.getCount();
				double[] x = new double[count];
				double[] y = new double[count];
				double[] z = new double[count];

				for(int i = 0 ; i<count; i++)
				{
					x[i] = points.getItem(i).getX();
					y[i] = points.getItem(i).getY();
					z[i] = points.getItem(i).getZ();
				}

				TransportationAnalystParameter3DNative.jni_SetPoints(handle, x, y, z);
			}

			// 设置权值名
			TransportationAnalystParameter3DNative.jni_SetWeightName(handle, weightName);

			// 设置阻隔点或阻隔弧
			if (barrierNodes != null)
			{
				// Unlike nodes, null barriers send an empty array. This replaces any barriers
				// written by an earlier getHandle call.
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

			// With no barrier points, three empty coordinate arrays are sent, so native barrier
			// points written earlier are replaced.
			if (barrierPoints == null ||  barrierPoints.getCount() == 0)
			{
				// 如果没有可用的阻隔点，清空参数中的阻隔点
				TransportationAnalystParameter3DNative.jni_SetBarrierPoints(handle, new double[0], new double[0], new double[0]);

			}
			else
			{
				// 将阻隔点存入参数中
				int count = barrierPoints.getCount();
				double[] x = new double[count];
				double[] y = new double[count];
				double[] z = new double[count];

				for (int i = 0; i < count; i++)
				{
					x[i] = barrierPoints.getItem(i).getX();
					y[i] = barrierPoints.getItem(i).getY();
					z[i] = barrierPoints.getItem(i).getZ();
				}

				TransportationAnalystParameter3DNative.jni_SetBarrierPoints(handle, x, y, z);
			}

			// 设置转向权值字段
			TransportationAnalystParameter3DNative.jni_SetTurnWeightField(handle, turnWeightField);
		}
		return handle;
	}

	//region 析构函数
	/** 
	 释放 TransportationAnalystParameter3D 使用的所有资源。
	 
	*/
	public void dispose()
	{
		// Deletes the native object once and zeroes the handle, so a second dispose does nothing
		// and getHandle stops syncing.
		if (super.getHandle() != 0)
		{
			TransportationAnalystParameter3DNative.jni_Delete(super.getHandle());
			super.setHandle(0);
		}
	}

	//endregion

	//region 属性

	/**
	 在分析结果中是否返回路由信息。

	 获取或设置布尔值，该值指定分析结果中是否返回路由信息。
	*/
	public boolean isRoutesReturn()
	{
		return routesReturn;
	}

	public void setRoutesReturn(boolean value)
	{
		routesReturn = value;
	}

	/**
	 在分析结果中是否返回多点信息。

	 获取或设置布尔值，该值指定可分析结果中是否返回多点信息。
	*/
	public boolean isNodesReturn()
	{
		return nodesReturn;
	}

	public void setNodesReturn(boolean value)
	{
		nodesReturn = value;
	}

	/**
	 指定在分析结果中是否返回多线信息。

	 获取或设置布尔值，该值指定可分析结果中是否返回多线信息。
	*/
	public boolean isEdgesReturn()
	{
		return edgesReturn;
	}

	public void setEdgesReturn(boolean value)
	{
		edgesReturn = value;
	}

	/**
	 获取或设置布尔值，该值指定可分析结果中是否返回行驶引导信息。
	*/

	private boolean isPathGuidesReturn()
	{
		return pathGuidesReturn;
	}

	private void setPathGuidesReturn(boolean value)
	{
		pathGuidesReturn = value;
	}

	/**
	 获取或设置布尔值，该值指定分析结果中是否返回各个停靠点在路网中的编号。
	*/
	public boolean isStopIndexesReturn()
	{
		return stopsReturn;
	}

	public void setStopIndexesReturn(boolean value)
	{
		stopsReturn = value;
	}

	/**
	 获取或设置进行交通网络分析的节点列表。需要注意的是，节点1指定为交通网络的起始点，
	 而最后一个节点指定为交通网络的终止点。通过该参数，参数设置者可以设置需要进行分析的 多个节点。

	 该属性将会丢弃通过 Points 属性设置的点，只采用该属性设置的多点进行交通网络分析。
	*/
	public int[] getNodes()
	{
		if (nodes != null)
		{
			return (int[])(nodes.clone());
		}
		return null;
	}

	/**
	 * A null value clears nodes and keeps points. An empty array is stored but also keeps points.
	 * Only a non-empty array discards points.
	 */
	public void setNodes(int[] value)
	{
		if (value == null)
		{
			nodes = null;
		}
		else
		{
			int length = value.length;
			this.nodes = new int[length];

			for (int i = 0; i < length; i++)
			{
				nodes[i] = value[i];
			}

			if (length > 0)
			{
				this.points = null;
			}
		}
	}

	/**
	 获取或设置进行交通网络分析的点集合。需要注意的是，节点1指定为交通网络的起始点，
	 而最后一个节点指定为交通网络的终止点。通过该参数，参数设置者可以设置需要进行分析的
	 多个点。

	 该属性将会丢弃通过 Nodes 属性设置的结点，只采用该属性设置的多点进行交通网络分析。
	*/
	public Point3Ds getPoints()
	{
		if (points != null)
		{
			return points.clone();
		}
		return null;
	}

	/**
	 * Reuses the existing Point3Ds instance, clears it and adds the items from value.toArray(), so
	 * later changes to value do not reach this object.
	 */
	public void setPoints(Point3Ds value)
	{
		if (value == null)
		{
			points = null;
		}
		else
		{
			if (points == null)
			{
				points = new Point3Ds();
			}

			points.clear();
			points.addRange(value.toArray());

			// Only a non-empty set clears nodes. An empty set leaves any node list in place.
			if (value.getCount() > 0)
			{
				this.nodes = null;
			}
		}
	}

	/**
	 允许进行交通网络分析的权值字段信息类名称。

	 获取或设置要进行交通网络分析的权值名称，该权值名称必须为网络数据集的权值字段信息
	 类中的权值名称，即该权值必须为字段中设置的权值。
	*/
	public String getWeightName()
	{
		return weightName;
	}

	public void setWeightName(String value)
	{
		weightName = value;
	}

	/**
	 获取或设置阻隔点。

	 在进行交通网络分析时，经过阻隔点的所有的弧段都是不可通的，也就是经过指定的
	 几何节点是不可通的。
	*/
	public int[] getBarrierNodes()
	{
		if (barrierNodes != null)
		{
			return (int[])(barrierNodes.clone());
		}
		return null;
	}

	/**
	 * Element-by-element copy. Null and empty are kept apart here, but getHandle sends an empty
	 * array for both.
	 */
	public void setBarrierNodes(int[] value)
	{
		if (value == null)
		{
			barrierNodes = null;
		}
		else
		{
			int length = value.length;
			this.barrierNodes = new int[length];

			for (int i = 0; i < length; i++)
			{
				barrierNodes[i] = value[i];
			}
		}
	}

	/**
	 获取或设置阻隔弧。

	 在进行交通网络分析时，经由阻隔弧所代表的相应几何线段不可通的。
	*/
	public int[] getBarrierEdges()
	{
		if (barrierEdges != null)
		{
			return (int[])(barrierEdges.clone());
		}
		return null;
	}

	/**
	 获取或设置多个阻隔点。

	 在进行交通网络分析时，经过阻隔点的所有的弧段都是不可通的。使用该属性进行阻隔
	 同BarrierNodes是等效的。
	*/
	public Point3Ds getBarrierPoints()
	{
		if (barrierPoints != null)
		{
			return barrierPoints.clone();
		}
		return null;
	}

	/**
	 * Same copy-into-own-instance scheme as setPoints. Barrier points do not clear barrier nodes.
	 */
	public void setBarrierPoints(Point3Ds value)
	{
		if (value == null)
		{
			barrierPoints = null;
		}
		else
		{
			if (barrierPoints == null)
			{
				barrierPoints = new Point3Ds();
			}

			barrierPoints.clear();
			barrierPoints.addRange(value.toArray());
		}
	}

	public void setBarrierEdges(int[] value)
	{
		if (value == null)
		{
			barrierEdges = null;
		}
		else
		{
			int length = value.length;
			barrierEdges = new int[length];
			for (int i = 0; i < length; i++)
			{
				barrierEdges[i] = value[i];
			}
		}
	}

	/**
	 转向权值属性名称。
	*/
	protected String getTurnWeightField()
	{
		return turnWeightField;
	}

	/**
	 * Any string, including null, is forwarded as is to jni_SetTurnWeightField on the next
	 * getHandle.
	 */
	protected void setTurnWeightField(String value)
	{
		turnWeightField = value;
	}
	//endregion

}
