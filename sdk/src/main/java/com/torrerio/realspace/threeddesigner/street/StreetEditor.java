/*
 * Drives a single native street editor: it saves and loads ".srd" files, sets the coordinate mode
 * and bounds, and generates, updates and deletes roads and intersections. Alongside the native
 * object it keeps a Java map from segment ID to each RoadParameter that was added or inserted
 * successfully, and marks those objects as not disposable by the caller. Deleting one road or
 * clearing the editor releases the tracked Java objects and removes them from the map. Every
 * public method except getInstance throws IllegalStateException once the native handle is zero.
 */
package com.torrerio.realspace.threeddesigner.street;

import com.torrerio.data.InternalHandleDisposable;
import com.torrerio.data.Rectangle2D;

import java.util.HashMap;

/**
 * @brief 街道编辑工具类
 *        </p>
 */
public class StreetEditor extends InternalHandleDisposable {
    /**
     * Shared instance. After it is disposed, its handle reads zero and getInstance builds a
     * replacement.
     */
    private static StreetEditor instance;

    /**
     * Java-side record of the road parameters handed to the native editor, keyed by
     * getSegmentID(). getRoadParameter reads only this map, and the delete and clear methods
     * dispose its entries.
     */
    private HashMap<Integer, RoadParameter> roadParameters = new HashMap<>();

    /**
     * @brief 获取街道编辑工具类单例对象
     *        </p>
     * @return 编辑类单例对象
     */
    public static StreetEditor getInstance() {
        // A missing instance and a disposed instance (handle 0) both lead to a new native editor.
        // Callers holding the old reference keep a dead object whose methods throw.
        if (instance == null || 0 == instance.getHandle()) {
            instance = new StreetEditor();
        }
        return instance;
    }

    /**
     * @brief 构造函数
     *        </p>
     */
    private StreetEditor() {
        setHandle(StreetEditorNative.jni_New(), true);
    }

    /**
     * @brief 释放街道编辑工具类对象资源
     *        </p>
     */
    public void dispose() {
        // Refuses objects marked not disposable. Otherwise it frees the native editor once; the
        // handle check makes a repeated dispose() do nothing.
        if (!getIsDisposable()) {
            String message = InternalResource.loadString("dispose()", "Handle_UndisposableObject",
                    "ThreeDDesigner_resources");
            throw new UnsupportedOperationException(message);
        }
        if (0 != getHandle()) {
            StreetEditorNative.jni_Delete(getHandle());
            clearHandle();
        }
    }

    /**
     * @brief 软件开发套件内部使用成员方法，获取对象内指针。
     *        </p>
     * @return 返回对象内指针。
     */
    @Override
    protected long getHandle() {
        return super.getHandle();
    }

    /**
     * @brief 保存街道信息
     *        </p>
     * @param fileName 表示保存的文件路径
     * @return 保存成功或失败
     */
    public boolean save(String fileName) {
        if (0 == getHandle()){
            String message = InternalResource.loadString("save", "Handle_ObjectHasBeenDisposed",
                    "ThreeDDesigner_resources");
            throw new IllegalStateException(message);
        }
        String str = fileName;
        // The extension is added only when missing, and the test is case-sensitive: "city" becomes
        // "city.srd", while "city.SRD" becomes "city.SRD.srd". A null fileName throws
        // NullPointerException here.
        if (!str.endsWith(".srd")) {
            str += ".srd";
        }
        return StreetEditorNative.jni_Save(getHandle(), str);
    }

    /**
     * @brief 加载街道信息
     *        </p>
     * @param fileName 表示加载的文件路径
     * @return 加载成功或失败
     */
    public boolean load(String fileName) {
        if (0 == getHandle()){
            String message = InternalResource.loadString("load", "Handle_ObjectHasBeenDisposed",
                    "ThreeDDesigner_resources");
            throw new IllegalStateException(message);
        }
        // Unlike save, load does not add the extension. Any name not ending in ".srd" returns
        // false without calling native code.
        if (!fileName.endsWith(".srd")) {
            return false;
        }
        return StreetEditorNative.jni_Load(getHandle(), fileName);
    }

    /**
     * @brief 设置坐标系统坐标单位是否是经纬度
     *        </p>
     * @param isLonLat 表示坐标单位是否是经纬度
     */
    public void setLonLat(boolean isLonLat) {
        if (0 == getHandle()){
            String message = InternalResource.loadString("setLonLat", "Handle_ObjectHasBeenDisposed",
                    "ThreeDDesigner_resources");
            throw new IllegalStateException(message);
        }
        StreetEditorNative.jni_SetLonLat(getHandle(), isLonLat);
    }

    /**
     * @brief 坐标系统坐标单位是否是经纬度
     *        </p>
     * @return 坐标单位是否是经纬度
     */
    public boolean isLonLat() {
        if (0 == getHandle()){
            String message = InternalResource.loadString("isLonLat", "Handle_ObjectHasBeenDisposed",
                    "ThreeDDesigner_resources");
            throw new IllegalStateException(message);
        }
        return StreetEditorNative.jni_IsLonLat(getHandle());
    }

    /**
     * @brief 设置数据范围，当SetLonLat(boolean)为true时，Rectangle2d.Left表示最小经度，
     *        Rectangle2d.Right表示最大经度，Rectangle2d.Top表示最大纬度，Rectangle2d.Bottom表示最小纬度
     *        </p>
     * @param bounds 表示数据范围
     */
    public void setBounds(Rectangle2D bounds) {
        if (0 == getHandle()){
            String message = InternalResource.loadString("setBounds", "Handle_ObjectHasBeenDisposed",
                    "ThreeDDesigner_resources");
            throw new IllegalStateException(message);
        }
        // Bounds go to native code as a flat array in the order left, top, right, bottom.
        double[] points = new double[4];
        points[0] = bounds.getLeft();
        points[1] = bounds.getTop();
        points[2] = bounds.getRight();
        points[3] = bounds.getBottom();
        StreetEditorNative.jni_SetBounds(getHandle(), points);
    }

    /**
     * @brief 获取数据范围
     *        </p>
     * @return 数据范围
     */
    public Rectangle2D getBounds() {
        if (0 == getHandle()){
            String message = InternalResource.loadString("getBounds", "Handle_ObjectHasBeenDisposed",
                    "ThreeDDesigner_resources");
            throw new IllegalStateException(message);
        }
        double[] points = StreetEditorNative.jni_GetBounds(getHandle());
        // The native array is read in the same left, top, right, bottom order that setBounds
        // writes. It is passed to the constructor as indexes 0, 3, 2, 1, that is left, bottom,
        // right, top.
        return new Rectangle2D(points[0], points[3], points[2], points[1]);
    }

    /**
     * @brief 新增道路段
     *        </p>
     * @param roadParam 表示新增的道路段参数
     * @return 新增成功或失败
     */
    public boolean addRoadParameter(RoadParameter roadParam) {
        if (0 == getHandle()){
            String message = InternalResource.loadString("addRoadParameter", "Handle_ObjectHasBeenDisposed",
                    "ThreeDDesigner_resources");
            throw new IllegalStateException(message);
        }
        // The Java object is recorded only when the native add succeeds. On failure the caller
        // still owns it and nothing is tracked.
        boolean ret = StreetEditorNative.jni_AddRoadParams(getHandle(), roadParam.getHandle());
        if (ret) {
            roadParam.setIsDisposable(false);
            // A second parameter with an already tracked segment ID replaces the earlier map
            // entry.
            roadParameters.put(roadParam.getSegmentID(), roadParam);
        }
        return ret;
    }

    /**
     * @brief 获取道路段参数
     *        </p>
     * @param segmentID 表示道路Id
     * @return 获取到的道路段参数
     */
    public RoadParameter getRoadParameter(int segmentID) {
        if (0 == getHandle()){
            String message = InternalResource.loadString("getRoadParameter", "Handle_ObjectHasBeenDisposed",
                    "ThreeDDesigner_resources");
            throw new IllegalStateException(message);
        }
        RoadParameter roadParam = null;
        // Only IDs added or inserted through this editor are found. Any other ID, including roads
        // brought in by load, yields null.
        if (roadParameters.containsKey(segmentID)) {
            roadParam = roadParameters.get(segmentID);
        }
        return roadParam;
    }

    /**
     * @brief 删除指定ID的道路段参数
     *        </p>
     * @param segmentID 表示道路Id
     */
    public void deleteRoadParameter(int segmentID) {
        if (0 == getHandle()){
            String message = InternalResource.loadString("deleteRoadParameter", "Handle_ObjectHasBeenDisposed",
                    "ThreeDDesigner_resources");
            throw new IllegalStateException(message);
        }
        // The native delete runs whether or not the ID is tracked in Java.
        StreetEditorNative.jni_DeleteRoadParams(getHandle(), segmentID);
        if (roadParameters.containsKey(segmentID)) {
            // dispose(true) is called directly because the object was marked not disposable when
            // it was added. It must run before remove drops the last reference held here.
            roadParameters.get(segmentID).dispose(true);
            roadParameters.remove(segmentID);
        }
    }

    /**
     * @brief 生成街道数据
     *        </p>
     * @return 生成成功或失败
     */
    public boolean generate() {
        if (0 == getHandle()){
            String message = InternalResource.loadString("generate", "Handle_ObjectHasBeenDisposed",
                    "ThreeDDesigner_resources");
            throw new IllegalStateException(message);
        }
        return StreetEditorNative.jni_Generate(getHandle());
    }

    /**
     * @brief 清除所有道路段参数
     *        </p>
     */
    public void clear() {
        if (0 == getHandle()){
            String message = InternalResource.loadString("clear", "Handle_ObjectHasBeenDisposed",
                    "ThreeDDesigner_resources");
            throw new IllegalStateException(message);
        }
        StreetEditorNative.jni_Clear(getHandle());
        // Disposing during forEach is allowed because the map is not modified. Removing entries
        // inside the loop would throw ConcurrentModificationException, so the map is emptied
        // afterwards.
        roadParameters.forEach((segmentID, roadParameter) -> {
            roadParameter.dispose(true);
        });
        roadParameters.clear();
    }

    /**
     * @brief 插入新的道路段
     *        </p>
     * @param roadParam 表示要插入的道路段参数
     * @return 插入成功或失败
     */
    public boolean insertRoad(RoadParameter roadParam) {
        if (0 == getHandle()){
            String message = InternalResource.loadString("insertRoad", "Handle_ObjectHasBeenDisposed",
                    "ThreeDDesigner_resources");
            throw new IllegalStateException(message);
        }
        // Ownership works as in addRoadParameter: the object is tracked and marked not disposable
        // only when the native insert succeeds.
        boolean ret = StreetEditorNative.jni_InsertRoad(getHandle(), roadParam.getHandle());
        if (ret) {
            roadParam.setIsDisposable(false);
            roadParameters.put(roadParam.getSegmentID(), roadParam);
        }
        return ret;
    }

    /**
     * @brief 更新指定道路的生成数据
     *        </p>
     * @param roadParam 表示更新的道路段参数
     * @return 更新成功或失败
     */
    public boolean updateRoad(RoadParameter roadParam) {
        if (0 == getHandle()){
            String message = InternalResource.loadString("updateRoad", "Handle_ObjectHasBeenDisposed",
                    "ThreeDDesigner_resources");
            throw new IllegalStateException(message);
        }
        // Only the native road data is updated; the map is left unchanged.
        return StreetEditorNative.jni_UpdateRoad(getHandle(), roadParam.getHandle());
    }

    /**
     * @brief 删除道路
     *        </p>
     * @param segmentID 表示要删除的道路Id
     * @return 删除成功或失败
     */
    public boolean deleteRoad(int segmentID) {
        if (0 == getHandle()){
            String message = InternalResource.loadString("deleteRoad", "Handle_ObjectHasBeenDisposed",
                    "ThreeDDesigner_resources");
            throw new IllegalStateException(message);
        }
        boolean ret = StreetEditorNative.jni_DeleteRoad(getHandle(), segmentID);
        // The tracked Java object is disposed and removed even when the native delete returns
        // false, so the map follows the request rather than the native result.
        if (roadParameters.containsKey(segmentID)) {
            roadParameters.get(segmentID).dispose(true);
            roadParameters.remove(segmentID);
        }
        return ret;
    }

    /**
     * @brief 更新指定道路的生成数据
     *        </p>
     * @param roads 表示要更新的道路
     * @return 更新成功时返回这些道路，失败时返回 null
     */
    public Road[] updateRoads(Road[] roads) {
        if (0 == getHandle()){
            String message = InternalResource.loadString("updateRoads", "Handle_ObjectHasBeenDisposed",
                    "ThreeDDesigner_resources");
            throw new IllegalStateException(message);
        }
        // A null array is rejected with IllegalArgumentException. A null element instead throws
        // NullPointerException in the loop below, and an empty array passes an empty handle array
        // to native code.
        if (roads == null) {
            String message = InternalResource.loadString("roads", "Global_ArgumentNull",
                    "ThreeDDesigner_resources");
            throw new IllegalArgumentException(message);
        }
        long[] handles = new long[roads.length];
        for (int i = 0; i < roads.length; i++) {
            handles[i] = roads[i].getHandle();
        }
        // On success the same array instance is returned, not a copy; null means the native update
        // failed.
        if (!StreetEditorNative.jni_UpdateRoads(getHandle(), handles)) {
            return null;
        }
        return roads;
    }

    /**
     * @brief 更新指定路口的生成数据
     *        </p>
     * @param intersections 表示要更新的路口
     * @return 更新成功时返回这些路口，失败时返回 null
     */
    public Intersection[] updateIntersections(Intersection[] intersections) {
        if (0 == getHandle()){
            String message = InternalResource.loadString("updateIntersections", "Handle_ObjectHasBeenDisposed",
                    "ThreeDDesigner_resources");
            throw new IllegalStateException(message);
        }
        // Same argument rules as updateRoads: a null array is rejected here, and a null element
        // fails when its handle is read.
        if (intersections == null) {
            String message = InternalResource.loadString("intersections", "Global_ArgumentNull",
                    "ThreeDDesigner_resources");
            throw new IllegalArgumentException(message);
        }
        long[] handles = new long[intersections.length];
        for (int i = 0; i < intersections.length; i++) {
            handles[i] = intersections[i].getHandle();
        }
        // As in updateRoads, the caller's own array comes back on success and null on failure.
        if (!StreetEditorNative.jni_UpdateIntersections(getHandle(), handles)) {
            return null;
        }
        return intersections;
    }
}
