/*
 * Wraps a native operator object, created by TerrainOperatorNative.jni_New, together with settings
 * kept only on the Java side: a tile storage connection, a list of input paths, an output path, a
 * version and an inner version. The setters only store these fields. Each operation reads them at
 * call time and passes them, with the connection's native handle, to its native method, so a
 * changed setting affects only later calls. run hands the work to jni_Append in one step. The
 * protected methods split it into before, process and after stages, plus a parallel history stage,
 * and add queries for level range, per-level blocks, a factor and terrain bytes. Every
 * native-backed method first rejects the zero handle that dispose leaves.
 */
package com.torrerio.realspace.threeddesigner;

import com.torrerio.License;
import com.torrerio.data.Environment;
import com.torrerio.data.InternalHandle;
import com.torrerio.data.InternalHandleDisposable;
import com.torrerio.tilestorage.TileStorageConnection;

import java.util.Vector;

public class TerrainOperator extends InternalHandleDisposable {

    private static transient Vector cachedProducts;

    private static License license;

    private int blockLevel = 0;
    /**
     * Each of these starts as null and stays on the Java side until an operation passes it to
     * native code; TerrainOperatorNative has no setter for them.
     */
    private TileStorageConnection tileStorageConnection = null;
    private String[] appendList = null;
    private String outputPath = null;
    private String version = null;
    private String innerVersion = null;

    static {
        // Runs once at class initialisation, so LoadWrapJ and the product registration both finish
        // before any native method of this class is invoked.
        Environment.LoadWrapJ();
        InternalToolkitThreeDDesigner.managerProducts(InternalToolkitThreeDDesigner.getThreeDDesignerProducts());
    }

    private static void checkLicense() {
        int result = -1;
        // Verification is serialised on the license object, which is shared by all instances
        // because it is static.
        synchronized(license) {
            result = license.verify();
        }
        // Any non-zero verify result becomes an IllegalStateException carrying
        // License.getErrorMessage for that code.
        if (result != 0) {
            String errorMessage = License.getErrorMessage(result);
            throw new IllegalStateException(errorMessage);
        }
    }

    private void checkHandle(long handle, Class type) {
        if (handle == 0L) {
            // The message argument is type.toString(), which for a class gives "class" followed by
            // its full name, unlike the method names the other accessors pass.
            String message = InternalResource.loadString(type.toString(), "Handle_ObjectHasBeenDisposed", "ThreeDDesigner_resources");
            throw new IllegalStateException(message);
        }
    }

    public TerrainOperator() {
        super();
        long nativeObj = TerrainOperatorNative.jni_New();
        this.setHandle(nativeObj, true);
    }

    /**
     * Overridden to only zero the handle; dispose calls it after jni_Delete, so a second dispose
     * sees 0 and skips the delete.
     */
    @Override
    protected void clearHandle() {
        this.setHandle(0L);
    }

    public void dispose() {
        if (!this.getIsDisposable()) {
            String message = InternalResource.loadString("TerrainOperator", "Handle_UndisposableObject", "ThreeDDesigner_resources");
            throw new UnsupportedOperationException(message);
        }
        long handle = this.getHandle();
        if (handle != 0L) {

            TerrainOperatorNative.jni_Delete(handle);

            this.clearHandle();
        }
    }

    /**
     * Only the reference is kept; each operation converts it to a native handle through
     * InternalHandle.getHandle at the moment it runs.
     */
    public void setTileStorageConnection(TileStorageConnection connection) {
        tileStorageConnection = connection;
    }

    public TileStorageConnection getTileStorageConnection() {
        return tileStorageConnection;
    }

    /**
     * The array is stored by reference, so changes the caller makes to it later are seen by the
     * next run or stage call.
     */
    public void setAppendList(String[] list) {
        appendList = list;
    }

    public void setOutputPath(String path) {
        outputPath = path;
    }

    /**
     * Read only by run, which passes it to jni_Append; the stage methods do not use it.
     */
    public void setVersion(String version) {
        this.version = version;
    }

    /**
     * The version that processHistory and afterProcessHistory send; if it is never set, they pass
     * null.
     */
    protected void setInnerVersion(String innerVersion) {
        this.innerVersion = innerVersion;
    }

    /**
     * run validates the handle through checkHandle. It then sends the connection handle,
     * appendList, outputPath and version in a single jni_Append call and returns that call's
     * boolean unchanged.
     */
    public boolean run() {
        long handle = this.getHandle();
        checkHandle(handle, getClass());
        long connectionHandle = InternalHandle.getHandle(tileStorageConnection);
        return  TerrainOperatorNative.jni_Append(handle, connectionHandle, this.appendList, this.outputPath, this.version);
    }

    protected int getBeginLevel() {
        if (this.getHandle() == 0) {
            String message = InternalResource.loadString("getBeginLevel)", "Handle_ObjectHasBeenDisposed", "ThreeDDesigner_resources");
            throw new IllegalStateException(message);
        }
        return TerrainOperatorNative.jni_GetBeginLevel(this.getHandle());
    }

    protected int getEndLevel() {
        if (this.getHandle() == 0) {
            String message = InternalResource.loadString("getEndLevel)", "Handle_ObjectHasBeenDisposed", "ThreeDDesigner_resources");
            throw new IllegalStateException(message);
        }
        return TerrainOperatorNative.jni_GetEndLevel(this.getHandle());
    }

    protected int[] getTerrainBlocks(int level) {
        if (this.getHandle() == 0) {
            String message = InternalResource.loadString("getTerrainBlocks)", "Handle_ObjectHasBeenDisposed", "ThreeDDesigner_resources");
            throw new IllegalStateException(message);
        }
        // Room for four ints is allocated here and filled by native code. The boolean from
        // jni_GetTerrainBlocks is dropped, so if nothing is written the caller gets four zeros.
        int[] blocks = new int[4];
        TerrainOperatorNative.jni_GetTerrainBlocks(this.getHandle(), level, blocks);
        return blocks;
    }

    protected int getFactor() {
        if (this.getHandle() == 0) {
            String message = InternalResource.loadString("getFactor)", "Handle_ObjectHasBeenDisposed", "ThreeDDesigner_resources");
            throw new IllegalStateException(message);
        }
        return TerrainOperatorNative.jni_GetFactor(this.getHandle());
    }

    /**
     * The history queries and updateHistoryRecords work through the stored connection's handle
     * alone, with no output path.
     */
    protected String[] queryHistoryVersion() {
        if (this.getHandle() == 0) {
            String message = InternalResource.loadString("queryHistoryVersion)", "Handle_ObjectHasBeenDisposed", "ThreeDDesigner_resources");
            throw new IllegalStateException(message);
        }
        long connectionHandle = InternalHandle.getHandle(tileStorageConnection);
        return TerrainOperatorNative.jni_QueryHistoryVersion(this.getHandle(), connectionHandle);
    }

    protected String[] queryHistoryInnerVersion() {
        if (this.getHandle() == 0) {
            String message = InternalResource.loadString("queryHistoryInnerVersion)", "Handle_ObjectHasBeenDisposed", "ThreeDDesigner_resources");
            throw new IllegalStateException(message);
        }
        long connectionHandle = InternalHandle.getHandle(tileStorageConnection);
        return TerrainOperatorNative.jni_QueryHistoryInnerVersion(this.getHandle(), connectionHandle);
    }

    protected boolean updateHistoryRecords(String[] versions, String[] innerVersions) {
        if (this.getHandle() == 0) {
            String message = InternalResource.loadString("updateHistoryRecords)", "Handle_ObjectHasBeenDisposed", "ThreeDDesigner_resources");
            throw new IllegalStateException(message);
        }
        long connectionHandle = InternalHandle.getHandle(tileStorageConnection);
        return TerrainOperatorNative.jni_UpdateHistoryRecords(this.getHandle(), connectionHandle, versions, innerVersions);
    }

    /**
     * beforeProcess, process and afterProcess all send the same stored connection and outputPath.
     * Only process also sends appendList, and it takes the level, column, row range and factor as
     * plain ints.
     */
    protected boolean beforeProcess() {
        if (this.getHandle() == 0) {
            String message = InternalResource.loadString("beforeProcess)", "Handle_ObjectHasBeenDisposed", "ThreeDDesigner_resources");
            throw new IllegalStateException(message);
        }
        long connectionHandle = InternalHandle.getHandle(tileStorageConnection);
        return TerrainOperatorNative.jni_BeforeProcess(this.getHandle(), connectionHandle, this.outputPath);
    }

    /**
     * Reads from the native object alone, without the connection; the arguments reach
     * jni_GetTerrainData in the order row, column, level, factor, exact.
     */
    protected byte[] getTerrainData(int row, int column, int level, int factor, boolean exact) {
        if (this.getHandle() == 0) {
            String message = InternalResource.loadString("getTerrainData)", "Handle_ObjectHasBeenDisposed", "ThreeDDesigner_resources");
            throw new IllegalStateException(message);
        }
        return TerrainOperatorNative.jni_GetTerrainData(this.getHandle(), row, column, level, factor, exact);
    }

    protected boolean process(int level, int column, int startRow, int endRow, int factor) {
        if (this.getHandle() == 0) {
            String message = InternalResource.loadString("process)", "Handle_ObjectHasBeenDisposed", "ThreeDDesigner_resources");
            throw new IllegalStateException(message);
        }
        long connectionHandle = InternalHandle.getHandle(tileStorageConnection);
        return TerrainOperatorNative.jni_Process(this.getHandle(), connectionHandle, this.appendList, this.outputPath, level, column, startRow, endRow,factor);
    }

    protected boolean afterProcess() {
        if (this.getHandle() == 0) {
            String message = InternalResource.loadString("afterProcess)", "Handle_ObjectHasBeenDisposed", "ThreeDDesigner_resources");
            throw new IllegalStateException(message);
        }
        long connectionHandle = InternalHandle.getHandle(tileStorageConnection);
        return TerrainOperatorNative.jni_AfterProcess(this.getHandle(), connectionHandle, this.outputPath);
    }

    /**
     * The history stages mirror the plain ones but send innerVersion in place of appendList,
     * except beforeProcessHistory, which sends appendList and no version.
     */
    protected boolean beforeProcessHistory() {
        if (this.getHandle() == 0) {
            String message = InternalResource.loadString("beforeProcessHistory)", "Handle_ObjectHasBeenDisposed", "ThreeDDesigner_resources");
            throw new IllegalStateException(message);
        }
        long connectionHandle = InternalHandle.getHandle(tileStorageConnection);
        return TerrainOperatorNative.jni_BeforeProcessHistory(this.getHandle(), connectionHandle, this.appendList, this.outputPath);
    }

    protected boolean processHistory(int level, int column, int startRow, int endRow, int factor) {
        if (this.getHandle() == 0) {
            String message = InternalResource.loadString("processHistory)", "Handle_ObjectHasBeenDisposed", "ThreeDDesigner_resources");
            throw new IllegalStateException(message);
        }
        long connectionHandle = InternalHandle.getHandle(tileStorageConnection);
        return TerrainOperatorNative.jni_ProcessHistory(this.getHandle(), connectionHandle, this.outputPath, this.innerVersion, level, column, startRow, endRow,factor);
    }

    protected boolean afterProcessHistory() {
        if (this.getHandle() == 0) {
            String message = InternalResource.loadString("afterProcessHistory)", "Handle_ObjectHasBeenDisposed", "ThreeDDesigner_resources");
            throw new IllegalStateException(message);
        }
        long connectionHandle = InternalHandle.getHandle(tileStorageConnection);
        return TerrainOperatorNative.jni_AfterProcessHistory(this.getHandle(), connectionHandle, this.outputPath, this.innerVersion);
    }

    /**
     * Forwards the file list directly; the native boolean result is not returned.
     */
    protected void setSCTSource(String[] sctFileList) {
        if (this.getHandle() == 0) {
            String message = InternalResource.loadString("afterProcessHistory)", "Handle_ObjectHasBeenDisposed", "ThreeDDesigner_resources");
            throw new IllegalStateException(message);
        }

        TerrainOperatorNative.jni_SetSCTSource(this.getHandle(), sctFileList);
    }
}
