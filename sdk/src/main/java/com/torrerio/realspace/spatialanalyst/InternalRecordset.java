/*
 * Produces a Recordset for a vector dataset. A nonzero native handle is wrapped directly, while a
 * handle of 0 falls back to the dataset's own getRecordset with the given cursor type.
 */
package com.torrerio.realspace.spatialanalyst;

import com.torrerio.data.CursorType;
import com.torrerio.data.DatasetVector;
import com.torrerio.data.Recordset;

class InternalRecordset extends Recordset {

    private InternalRecordset() {
	}
    
    public static final Recordset createInstance(long handle, DatasetVector datasetVector,
            CursorType cursorType)
    {
    	Recordset recordset = null;
        if (handle != 0)
        {
            recordset = InternalRecordset.createInstance(handle, datasetVector);
        }
        else
        {
            recordset = datasetVector.getRecordset(true, cursorType);
        }
        return recordset;
    }
}
