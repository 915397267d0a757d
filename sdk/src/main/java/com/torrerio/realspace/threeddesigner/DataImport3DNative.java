/*
 * Native entry points for DataImport3D; the two import methods differ only in their last handle, a
 * connection info or a datasource, and jni_GetSucImportDatasets fills arrays that Run sizes with
 * jni_GetSucImportDatasetCount.
 */
package com.torrerio.realspace.threeddesigner;

class DataImport3DNative {
	public static native long jni_New();
	public static native void jni_Delete(long handle) ;
	public static native long jni_NewSelfEventHandle(long handle, DataImport3D import3D);
	public static native void jni_DeleteSelfEventHandle(long handle) ;
	public static native boolean jni_ImportData(long handle,long importSetting,int fileType,int[] SelectList,long connect);
	public static native boolean jni_ImportData4(long handle,long importSetting,int fileType,int[] SelectList,long datasource);
	public static native int  jni_GetSucImportDatasetCount(long handle);
	public static native void jni_GetSucImportDatasets(long handle,long[] sucDatasets,int[] sucDatasetTypes);

}
