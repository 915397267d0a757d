/*
 * Wraps a native analysis result handle and turns its routes, node and edge lists, stop indexes,
 * weights and stop weights into Java arrays on first request. Each getter throws
 * IllegalStateException once the handle is 0. Otherwise it fills a cached field once and returns
 * that same array on later calls, so a caller that modifies it changes what later callers see.
 * Jagged results are read in three native steps: the row count, the per-row lengths, then the
 * contents into rows allocated in Java.
 */
package com.torrerio.realspace.networkanalyst;

import com.torrerio.data.GeoLine3D;

/**
*	交通网络分析结果类。
*/
public class TransportationAnalystResult3D extends InternalHandleDisposable {

	private GeoLine3D[] routes = null;

	private int[][] nodes = null;

	private int[][] edges = null;

	private int[][] stopIndexes = null;

	private double[] weights = null;

	private double[][] stopWeights = null;

	/**
	 * Package-private, so result objects are built from a handle by code in this package. The
	 * handle is stored with the same true flag the parameter class uses for its own jni_New
	 * handles.
	 */
	TransportationAnalystResult3D(long handle) {

		super.setHandle(handle,true);
	}

	/**
	*	释放 TransportationAnalystResult3D 类占用的所有资源。
	*/
	public void dispose() {

		// Only the native result is deleted. The cached Java arrays remain, but every getter
		// checks the handle first and throws.
		if (super.getHandle() != 0) {
			final long handle =super.getHandle();
			TransportationAnalystResult3DNative.jni_Delete(handle);
			super.setHandle(0);
		}
	}

	/**
	*	返回交通网络分析后的路由结果。
	*/
	public GeoLine3D[] getRoutes()
	{
		long handle = super.getHandle();

		if (handle == 0)
		{
			String message = InternalResource.loadString("getRoutes()", "Handle_ObjectHasBeenDisposed", "networkanalyst3d_resources");
			throw new IllegalStateException(message);
		}

		if (routes == null)
		{
			// 得到结果内部存储的路由结果信息
			int routeCount = TransportationAnalystResult3DNative.jni_GetRouteCount(handle);

			if (routeCount > 0)
			{
				long[] routeHandles = new long[routeCount];
				TransportationAnalystResult3DNative.jni_GetRouteHandles(handle, routeHandles);

				routes = new GeoLine3D[routeCount];

				for (int i = 0; i < routeCount; i++)
				{
					// A zero route handle leaves a null element at that index of the returned
					// array.
					if (routeHandles[i]!=0)
					{
						// 将Handle构造成GeoLine3D
						routes[i] = (GeoLine3D)InternalGeometry.createInstance(routeHandles[i]);
                        // Each route wraps a handle taken from the result, and is flagged so it is
                        // not treated as disposable on its own.
                        InternalHandleDisposable.setIsDisposable(routes[i],false);
					}
				}
			}
			else
			{
				// 如果没有结果，返回空集合
				routes = new GeoLine3D[0];
			}
		}
        return routes;
    }

	/**
    *	返回交通网络分析后自动构建的多点结果。
    */
	public int[][] getNodes()
	{
		long handle = super.getHandle();
        if (handle == 0)
        {
            String message = InternalResource.loadString("getNodes()",
	            "Handle_ObjectHasBeenDisposed", "networkanalyst3d_resources");
            throw new IllegalStateException(message);
        }

		if (nodes == null)
		{
			// 得到结果内部存储的结点结果信息
			int nodeCount = TransportationAnalystResult3DNative.jni_GetNodeCount(handle);

			if (nodeCount > 0)
			{
				nodes = new int[nodeCount][];
				// The per-row lengths size each row before jni_GetNodes fills them. For example,
				// count 2 with lengths {3,5} gives rows of 3 and 5 ints.
				int[] nodescount = new int[nodeCount];

				TransportationAnalystResult3DNative.jni_GetNodeCounts(handle, nodescount);

				for(int i = 0; i < nodeCount; i++)
				{
					nodes[i] = new int[nodescount[i]];
				}

				TransportationAnalystResult3DNative.jni_GetNodes(handle, nodes);
			}
			else
			{
				// 如果没有结果，返回空集合
				nodes = new int[0][0];
			}
		}
		return nodes;
	}

	/**
	*	返回交通网络分析后自动构建的多线结果。
	*/
	public int[][] getEdges()
	{
		long handle = super.getHandle();

		if (handle == 0)
		{
			String message = InternalResource.loadString("getEdges()", "Handle_ObjectHasBeenDisposed", "networkanalyst3d_resources");
			throw new IllegalStateException(message);
		}

		if (edges == null)
		{
			// 得到结果内部存储的弧段结果信息
			int edgeCount = TransportationAnalystResult3DNative.jni_GetEdgeCount(handle);

			if (edgeCount > 0)
			{
				edges = new int[edgeCount][];
				int[] edgesCount = new int[edgeCount];

				TransportationAnalystResult3DNative.jni_GetEdgeCounts(handle, edgesCount);

				for(int i = 0; i < edgeCount; i++)
				{
					edges[i] = new int[edgesCount[i]];
				}

				TransportationAnalystResult3DNative.jni_GetEdges(handle, edges);
			}
			else
			{
				// 如果没有结果，返回空集合
				edges = new int[0][0];
			}
		}
		return edges;
	}

	/**
	* 返回各个停靠点在路网中的编号。
	*/
	public int[][] getStopIndexes()
	{
		long handle = super.getHandle();

		if (handle == 0)
		{
			// The message key names getStops() rather than this method.
			String message = InternalResource.loadString("getStops()", "Handle_ObjectHasBeenDisposed", "networkanalyst3d_resources");
			throw new IllegalStateException(message);
		}

		if (stopIndexes == null)
		{
			// Despite its name, this holds the number of stop rows, not an index.
			int stopIndex = TransportationAnalystResult3DNative.jni_GetStopCount(handle);

			if (stopIndex > 0)
			{
				stopIndexes = new int[stopIndex][];
				int[] stopsCount = new int[stopIndex];

				TransportationAnalystResult3DNative.jni_GetStopCounts(handle, stopsCount);

				for (int i = 0; i < stopIndex; i++)
				{
					stopIndexes[i] = new int[stopsCount[i]];
				}

				TransportationAnalystResult3DNative.jni_GetStops(handle, stopIndexes);
			}
			else
			{
				stopIndexes = new int[0][0];
			}
		}
		return stopIndexes;
	}

	/**
	*	返回多点分析中各个点的权值，即各个点到第一个点的阻抗大小。
	*/
	public double[][] getStopWeights()
	{
		long handle =  super.getHandle();

		if (handle == 0)
		{
			String message = InternalResource.loadString("getStopWeights()", "Handle_ObjectHasBeenDisposed", "networkanalyst3d_resources");
			throw new IllegalStateException(message);
		}

		if (stopWeights == null)
		{
			// No count call is made. Whatever array native code returns is cached, and if it
			// returns null the next call asks native code again.
			stopWeights = TransportationAnalystResult3DNative.jni_GetStopWeights(handle);
		}

		return stopWeights;
	}

	/**
	*	返回交通网络分析后得到的路由结果对应的权值。
	*/
	public double[] getWeights()
	{
		long handle = super.getHandle();

		if (handle == 0)
		{
			String message = InternalResource.loadString("getWeights()", "Handle_ObjectHasBeenDisposed", "networkanalyst3d_resources");
			throw new IllegalStateException(message);
		}

		if (weights == null)
		{
			// 得到结果内部存储的权值结果信息
			int weightCount = TransportationAnalystResult3DNative.jni_GetWeightCount(handle);

			if (weightCount > 0)
			{
				weights = new double[weightCount];
				// The weights array is sized by the count first, then filled in place by native
				// code.
				TransportationAnalystResult3DNative.jni_GetWeights(handle, weights);
			}
			else
			{
				// 如果没有结果，返回空集合
				weights = new double[0];
			}
		}
		return weights;
	}
}
