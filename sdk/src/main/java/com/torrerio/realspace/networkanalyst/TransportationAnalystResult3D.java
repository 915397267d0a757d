/*
 * Wraps a native 3D transportation analysis result and exposes routes, node IDs, edge IDs, stop
 * indexes, stop weights and route weights as Java arrays. Each getter first rejects use after
 * dispose with IllegalStateException. On first use it fills a private cache from native calls, and
 * later calls return the same array, so callers share the cached data. The jagged arrays are built
 * in two steps: per-route lengths are fetched and rows allocated, then native code fills those
 * rows.
 */
package com.torrerio.realspace.networkanalyst;

import com.torrerio.data.GeoLine3D;

/**
 * 类 TransportationAnalystResult3D 的作用是从路由计算结果中获取路由、节点、弧段、停靠点的集合以及权值集合，同时还提供对资源的释放功能。
 * <p>
 * 在最佳路径分析中，一次路由分析返回结果可能有多条路由，因此需要使用数组来存储每条路由的路由集合、节点集合、弧段集合，而停靠点则是以一条路由为单位统一存储的， 关于该类的属性介绍如下
 * <ul>
 * <li>Routes :路由集合,代表路由分析的路由结果集合;</li>
 * <li>Nodes: 节点下标集合,代表每条路由线所经过的节点;</li>
 * <li>Edges: 弧段下标集合,代表每条路由线所经过的弧段;</li>
 * <li>StopIndexes: 停靠点下标集合,代表每条路由的输出节点下标;</li>
 * </ul>
 * <p>
 * 如果需要对该类对象资源进行释放，需要及时进行dispose，保证资源的安全释放。
 * 
 * 
 * @see TransportationAnalystParameter3D
 */

public class TransportationAnalystResult3D extends InternalHandleDisposable
{

	TransportationAnalystResult3D(long handle)
	{
		super();
		setHandle(handle, true);
	}

	/**
	 * Deletes the native result and zeroes the handle. The cached arrays are still referenced, but
	 * every getter throws before returning them.
	 */
	public void dispose()
	{
		// release native object
		if (getHandle() != 0)
		{
			TransportationAnalystResult3DNative.jni_Delete(getHandle());
			setHandle(0);
		}

	}

	private GeoLine3D[] routes = null;

	/**
	 * 获取路由分析的路由集合。
	 * 
	 * @return 返回路由线数组。
	 * 
	 * 
	 * @see GeoLine3D
	 */
	public GeoLine3D[] getRoutes()
	{
		if (getHandle() == 0)
		{
			// 当前对象已释放，不能执行此操作。@方法名
			String msg = InternalResource.loadString("getRoutes()", "Handle_ObjectHasBeenDisposed", "networkanalyst3d_resources");
			throw new IllegalStateException(msg);
		}
		// Cached after the first call. A route count of zero or less yields an empty array, never
		// null.
		if (routes == null)
		{
			int routeCount = TransportationAnalystResult3DNative.jni_GetRouteCount(getHandle());
			if (routeCount > 0)
			{
				long[] handles = new long[routeCount];
				TransportationAnalystResult3DNative.jni_GetRouteHandles(getHandle(), handles);
				routes = new GeoLine3D[routeCount];
				for (int i = 0; i < routeCount; i++)
				{
					// A zero route handle leaves a null slot in the array. Each wrapped line is
					// marked not disposable through InternalHandleDisposable.
					if (handles[i] != 0)
					{
						routes[i] = (GeoLine3D)InternalGeometry.createInstance(handles[i]);
						InternalHandleDisposable.setIsDisposable(routes[i], false);
					}
				}
			}
			else
			{
				routes = new GeoLine3D[0];
			}
		}

		return routes;
	}

	private int[][] nodes = null;

	/**
	 * 获取路由分析的节点集合。
	 * 
	 * @return 返回代表路线的节点 ID 数组。
	 * 
	 * 
	 * @see #getEdges()
	 */
	public int[][] getNodes()
	{
		if (getHandle() == 0)
		{
			// 当前对象已释放，不能执行此操作。@方法名
			String msg = InternalResource.loadString("getNodes()", "Handle_ObjectHasBeenDisposed", "networkanalyst3d_resources");
			throw new IllegalStateException(msg);
		}
		if (nodes == null)
		{
			int routeCount = TransportationAnalystResult3DNative.jni_GetNodeCount(getHandle());
			// Two-step fill: counts [3,5] allocate rows of length 3 and 5, which jni_GetNodes then
			// fills in place. A count of zero or less gives an empty array.
			if (routeCount > 0)
			{
				nodes = new int[routeCount][];
				int[] counts = new int[routeCount];
				TransportationAnalystResult3DNative.jni_GetNodeCounts(getHandle(), counts);
				for (int i = 0; i < routeCount; i++)
				{
					nodes[i] = new int[counts[i]];
				}
				TransportationAnalystResult3DNative.jni_GetNodes(getHandle(), nodes);
			}
			else
			{
				nodes = new int[0][0];
			}
		}

		return nodes;
	}

	private int[][] edges = null;

	/**
	 * 获取路由分析的弧段集合。
	 * 
	 * @return 返回包含路径弧段 ID 的 Integer 类型的二维数组。
	 * 
	 * 
	 * @see #getNodes()
	 */
	public int[][] getEdges()
	{
		if (getHandle() == 0)
		{
			// 当前对象已释放，不能执行此操作。@方法名
			String msg = InternalResource.loadString("getEdges()", "Handle_ObjectHasBeenDisposed", "networkanalyst3d_resources");
			throw new IllegalStateException(msg);
		}
		if (edges == null)
		{
			int routeCount = TransportationAnalystResult3DNative.jni_GetEdgeCount(getHandle());
			// Uses the same two-step fill as getNodes, with edge counts.
			if (routeCount > 0)
			{
				edges = new int[routeCount][];
				int[] counts = new int[routeCount];
				TransportationAnalystResult3DNative.jni_GetEdgeCounts(getHandle(), counts);
				for (int i = 0; i < routeCount; i++)
				{
					edges[i] = new int[counts[i]];
				}
				TransportationAnalystResult3DNative.jni_GetEdges(getHandle(), edges);
			}
			else
			{
				edges = new int[0][0];
			}
		}

		return edges;
	}

	private int[][] stopIndexes = null;

	/**
	 * 获取路由分析的停靠点下标集合。
	 * 
	 * @return 返回路由点索引的数组。
	 */
	public int[][] getStopIndexes()
	{
		if (getHandle() == 0)
		{
			// 当前对象已释放，不能执行此操作。@方法名
			String msg = InternalResource.loadString("getStops()", "Handle_ObjectHasBeenDisposed", "networkanalyst3d_resources");
			throw new IllegalStateException(msg);
		}
		if (stopIndexes == null)
		{
			int routeCount = TransportationAnalystResult3DNative.jni_GetStopCount(getHandle());
			// Uses the same two-step fill, with per-route stop counts.
			if (routeCount > 0)
			{
				stopIndexes = new int[routeCount][];
				int[] counts = new int[routeCount];
				TransportationAnalystResult3DNative.jni_GetStopCounts(getHandle(), counts);
				for (int i = 0; i < routeCount; i++)
				{
					stopIndexes[i] = new int[counts[i]];
				}
				TransportationAnalystResult3DNative.jni_GetStops(getHandle(), stopIndexes);
			}
			else
			{
				stopIndexes = new int[0][0];
			}
		}

		return stopIndexes;
	}

	private double[][] stopWeights = null;

	/**
	 * 获取路由分析 中经过点的权值
	 * 
	 * @return 返回路由点权值集合的二维数组 
	 */
	public double[][] getStopWeights()
	{
		if (getHandle() == 0)
		{
			// 当前对象已释放，不能执行此操作。@方法名
			String msg = InternalResource.loadString("getStopWeights()", "Handle_ObjectHasBeenDisposed", "networkanalyst3d_resources");
			throw new IllegalStateException(msg);
		}
		if (stopWeights == null)
		{
			// Taken straight from one native call with no count check, and cached as returned.
			stopWeights = TransportationAnalystResult3DNative.jni_GetStopWeights(getHandle());
		}

		return stopWeights;
	}

	private double[] weights = null;

	/**
	 * 获取路由分析的权值集合。
	 * 
	 * @return 返回路由看耗费数组。
	 * 
	 * 
	 * @see #getEdges()
	 */
	public double[] getWeights()
	{
		if (getHandle() == 0)
		{
			// 当前对象已释放，不能执行此操作。@方法名
			String msg = InternalResource.loadString("getWeights()", "Handle_ObjectHasBeenDisposed", "networkanalyst3d_resources");
			throw new IllegalStateException(msg);
		}
		if (weights == null)
		{
			int routeCount = TransportationAnalystResult3DNative.jni_GetWeightCount(getHandle());
			// Holds one weight per route, or an empty array when the count is not positive.
			if (routeCount > 0)
			{
				weights = new double[routeCount];
				TransportationAnalystResult3DNative.jni_GetWeights(getHandle(), weights);
			}
			else
			{
				weights = new double[0];
			}
		}

		return weights;
	}
}
