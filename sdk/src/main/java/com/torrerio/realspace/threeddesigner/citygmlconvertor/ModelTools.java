/*
 * Wraps native model calls: GeoModel3D and Recordset objects are turned into native handles and
 * passed to ModelToolsNative, and a nonzero handle that comes back is wrapped as a new GeoModel3D,
 * while zero yields null.
 */
package com.torrerio.realspace.threeddesigner.citygmlconvertor;

import com.torrerio.data.GeoModel3D;
import com.torrerio.data.Recordset;

import java.util.ArrayList;

class ModelTools
{
	static GeoModel3D compose(ArrayList<GeoModel3D> listGeoModels)
	{
		if (null == listGeoModels)
		{
			String errorMessage = InternalResource.loadString("listGeoModels", "Global_ArgumentNull", "ThreeDDesigner_resources");
			throw new IllegalArgumentException(errorMessage);
		}

		// One handle per element, in list order; an empty list passes an empty array to the native
		// call.
		long[] handles = new long[listGeoModels.size()];
		for (int i = 0; i < listGeoModels.size(); i++)
		{
			handles[i] = InternalHandle.getHandle(listGeoModels.get(i));
		}
		long returnValue = ModelToolsNative.jni_Compose(handles);
		// A zero handle is reported as null rather than as an exception, so callers must check the
		// result.
		if (returnValue == 0)
		{
			return null;
		}
		else
		{
			return (GeoModel3D)InternalGeometry.createInstance(returnValue);
		}
	}

	static GeoModel3D getGeometry(Recordset recordset)
	{
		// A closed recordset is rejected before its handle is read.
		if (recordset.isClosed())
		{
			String errorMessage = InternalResource.loadString("recordset", "Global_ArgumentNull", "ThreeDDesigner_resources");
			throw new IllegalArgumentException(errorMessage);
		}
		// The native call works from the recordset's handle, and a zero result again maps to null.
		long returnValue = ModelToolsNative.jni_GetGeometry(InternalHandle.getHandle(recordset));
		if (returnValue == 0)
		{
			return null;
		}
		else
		{
			return (GeoModel3D)InternalGeometry.createInstance(returnValue);
		}
	}
}
