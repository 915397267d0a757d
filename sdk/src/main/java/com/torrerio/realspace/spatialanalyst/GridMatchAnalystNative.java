/*
 * Declares the native grid-match entry point; gridMatch passes its no_data argument as the final
 * parameter and treats a returned handle of 0 as no result.
 */
package com.torrerio.realspace.spatialanalyst;

class GridMatchAnalystNative {
	native static public long jni_GridMatch(long sourceHandle, long datasetVectorHandle, long targetDatasourceHandle, java.lang.String targetName, java.lang.String fieldName, double tolerance, double resample);
}
