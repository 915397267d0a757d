/*
 * Runs line-of-sight checks between two 3D points: it packs coordinates into plain arrays, calls
 * native routines, and turns their out-parameters back into result objects. Each analysis first
 * verifies a license that the static initializer obtains once. isVisible works on the scene held
 * in the shared static field, so setScene must first be given a scene with a nonzero native
 * handle. It returns a VisibleResult3D holding a green visible line and, when the view is blocked,
 * a red invisible line and barrier records parsed from semicolon-separated strings.
 * computeVisibility validates geographic coordinates and dataset handles, then wraps the native
 * answer in a VisibilityOutcome.
 */
package com.torrerio.realspace.spatialanalyst;

import com.torrerio.License;
import com.torrerio.data.AltitudeMode;
import com.torrerio.data.GeoLine3D;
import com.torrerio.data.GeoStyle3D;
import com.torrerio.data.Point3D;
import com.torrerio.data.Point3Ds;
import com.torrerio.realspace.Scene;

import java.awt.Color;
import java.util.ArrayList;

/**
 * <p>
 * 三维通视分析类用于进行地形通视、模型通视、模型和地形通视分析。
 * </p>
 * */
@Deprecated
public abstract class VisibilityAnalyst3D {
    /**
     * Shared by all callers in the process, and isVisible reads it on every call, so replacing it
     * changes every later analysis.
     */
    private static Scene scene = null;

    /**
     * 设置要进行通视分析的三维场景。
     *
     * @param value 三维场景。
     */
    public static void setScene(Scene value) {
        scene = value;
    }

    /**
     * 获取要进行通视分析的三维场景。
     *
     */
    public static Scene getScene() {
        return scene;
    }

    /**
     * Resolved once when the class loads; each analysis method verifies against this same object
     * through checkLicense.
     */
    private static License license = null;

    static {
        license = InternalToolkitSpatialAnalyst3D
                .verifyLicense(InternalToolkitSpatialAnalyst3D
                        .managerProducts(InternalToolkitSpatialAnalyst3D
                                .getRealspaceSpatialAnalystProducts()));
    }

    /**
     * Any nonzero verify code becomes an IllegalStateException carrying the license library's
     * message, so no analysis runs without a valid license.
     */
    private static void checkLicense() {
        int nRet;
        // Serializes verify calls on the shared license object across threads.
        synchronized (license) {
            nRet = license.verify();
        }
        if (nRet != 0) {
            String strDetail = License.getErrorMessage(nRet);
            throw new IllegalStateException(strDetail);
        }
    }

    /**
     * 使用当前三维场景的地形和模型进行通视分析。
     *
     * @param pointViewer 视点。
     * @param pointTarget 目标点。
     * @return 通视结果对象。
     */
    public static VisibleResult3D isVisible(Point3D pointViewer,
                                            Point3D pointTarget) {
        checkLicense();

        // A scene that is unset, or whose native handle is 0, is rejected with a
        // NullPointerException before any native work starts.
        if (scene == null || InternalHandle.getHandle(scene) == 0) {
            String strDetail = InternalResource.loadString("sourceDataset",
                    "Global_ArgumentNull",
                    "spatialanalyst3d_resources");
            throw new NullPointerException(strDetail);
        }

        // Stays null, and is returned as null, when the native call reports failure.
        VisibleResult3D result = null;
        // The scene's native handle is passed to the native call together with the two coordinate
        // triples.
        long sceneHandle = InternalHandle.getHandle(scene);
        double[] viewerPos = new double[3];
        viewerPos[0] = pointViewer.getX();
        viewerPos[1] = pointViewer.getY();
        viewerPos[2] = pointViewer.getZ();
        double[] targetPos = new double[3];
        targetPos[0] = pointTarget.getX();
        targetPos[1] = pointTarget.getY();
        targetPos[2] = pointTarget.getZ();
        // One-element out-parameter that receives the visibility flag; the arrays below are also
        // filled by the native call, and each six-value array holds x, y, z of the first endpoint
        // followed by those of the second.
        boolean[] ret = new boolean[1];
        double[] visiLinePos = new double[6]; // 可见线的两个端点的值
        double[] inVisiPos = new double[6]; // 不可见线段的两个端点的值
        String[] barrierGroundIndex = new String[1]; // 障碍物各自的地形矢量块内的索引
        String[] barrierGroundName = new String[1]; // 模型图层名
        String[] barrierPosition = new String[1]; // 障碍点位置

        // 分析成功时构造结果
        if (VisibilityAnalyst3DNative.jni_IsVisibleScene(sceneHandle,
                viewerPos, targetPos, ret, visiLinePos, inVisiPos,
                barrierGroundIndex, barrierGroundName, barrierPosition)) {
            // 构造可见线
            Point3D[] visiLinePoint3D = new Point3D[]{
                    new Point3D(visiLinePos[0], visiLinePos[1],
                            visiLinePos[2]),
                    new Point3D(visiLinePos[3], visiLinePos[4],
                            visiLinePos[5])};
            Point3Ds visiLinePoint3Ds = new Point3Ds(visiLinePoint3D);
            GeoLine3D lineVisible = new GeoLine3D(visiLinePoint3Ds);
            GeoStyle3D style3D = new GeoStyle3D();
            style3D.setAltitudeMode(AltitudeMode.ABSOLUTE);
            style3D.setLineColor(Color.GREEN);
            lineVisible.setStyle3D(style3D);

            // Both remain null when the target is visible, because only the blocked branch fills
            // them.
            GeoLine3D unLineVisible = null;
            ArrayList<BarrierPoint3D> barrierPoint3DList = null;
            // false 不可见
            if (!ret[0]) {
                // Reuses the two Point3D objects from the visible line's array, overwriting them
                // with the blocked segment's endpoints before the second line is built.
                visiLinePoint3D[0].setX(inVisiPos[0]);
                visiLinePoint3D[0].setY(inVisiPos[1]);
                visiLinePoint3D[0].setZ(inVisiPos[2]);
                visiLinePoint3D[1].setX(inVisiPos[3]);
                visiLinePoint3D[1].setY(inVisiPos[4]);
                visiLinePoint3D[1].setZ(inVisiPos[5]);
                Point3Ds unVisiLinePoint3Ds = new Point3Ds(visiLinePoint3D);
                unLineVisible = new GeoLine3D(unVisiLinePoint3Ds);
                // The same style object is switched to red and then assigned to the invisible
                // line.
                style3D.setLineColor(Color.RED);
                unLineVisible.setStyle3D(style3D);

                // Each native string holds one entry per barrier, separated by semicolons; a null
                // string leaves its split array null.
                String[] strIndex = null;
                if (barrierGroundIndex[0] != null) {
                    strIndex = barrierGroundIndex[0].split(";");
                }
                String[] strName = null;
                if (barrierGroundName[0] != null) {
                    strName = barrierGroundName[0].split(";");
                }
                String[] strPos = null;
                if (barrierPosition[0] != null) {
                    strPos = barrierPosition[0].split(";");
                }
                // 障碍点
                barrierPoint3DList = new ArrayList<BarrierPoint3D>();
                // The barrier count comes from the first non-null list, in the order index, name,
                // position; for example, an index string "3;7" gives two barriers. If all three
                // are null, the length of the one-element holder array is used, which yields a
                // single barrier with index -9999 and a null name and position.
                int barrierCount = strIndex != null ? strIndex.length
                        : (strName != null ? strName.length
                        : (strPos != null ? strPos.length : barrierGroundIndex.length));
                for (int i = 0; i < barrierCount; i++) {
                    // 地形图块的索引信息
                    int groundIndex = -9999;
                    // -9999 marks a missing index; a non-numeric entry makes Integer.valueOf throw
                    // a NumberFormatException.
                    if (strIndex != null && strIndex[i] != null) {
                        groundIndex = Integer.valueOf(strIndex[i]);
                    }
                    // 遮挡物图层名
                    String groundName = null;
                    if (barrierGroundName != null && strName != null) {
                        groundName = strName[i];
                    }
                    // 遮挡物位置
                    Point3D groundPos = null;
                    if (strPos != null && strPos[i] != null) {
                        groundPos = new Point3D();
                        // Each position entry has the form "x,y,z", so "10.5,20,30" becomes the
                        // point (10.5, 20, 30); an entry with fewer than three parts throws an
                        // ArrayIndexOutOfBoundsException.
                        String[] posString = strPos[i].split(",");
                        groundPos.setX(Double.valueOf(posString[0]));
                        groundPos.setY(Double.valueOf(posString[1]));
                        groundPos.setZ(Double.valueOf(posString[2]));
                    }
                    // Every barrier is added even when its index, name or position is missing,
                    // with -9999 or null filling the gap.
                    BarrierPoint3D point3d = new BarrierPoint3D(groundIndex,
                            groundName, groundPos);
                    barrierPoint3DList.add(point3d);
                }
            }
            //生成结果
            result = new VisibleResult3D(pointViewer, pointTarget, ret[0],
                    lineVisible, unLineVisible, barrierPoint3DList);
        }
        return result;
    }

    /**
     * 分析两个点是否通视的核心代码
     *
     * @param startPoint         分析的起始点
     * @param endPoint           分析的结束点
     * @param visibilityDatasets 参与分析的模型数据集和地形数据集
     * @return 分析的结果对象
     */
    private static VisibilityOutcome computeVisibility(Point3D startPoint,
                                                      Point3D endPoint, VisibilityDatasets visibilityDatasets) {
        // 对传入参数的合法性做检查，抛出异常
        checkLicense();

        // Only x and y are range-checked, as longitude in [-180, 180] and latitude in [-90, 90]; z
        // is unchecked, so a start x of 181 throws while any height passes.
        if (startPoint.getX() > 180 || startPoint.getX() < -180
                || startPoint.getY() > 90 || startPoint.getY() < -90) {
            String strDetail = InternalResource.loadString("startPoint",
                    "ArgumentOutOfRange",
                    "spatialanalyst3d_resources");
            throw new IllegalArgumentException(strDetail);
        }
        if (endPoint.getX() > 180 || endPoint.getX() < -180
                || endPoint.getY() > 90 || endPoint.getY() < -90) {
            String strDetail = InternalResource.loadString("targetPoint",
                    "ArgumentOutOfRange",
                    "spatialanalyst3d_resources");
            throw new IllegalArgumentException(strDetail);
        }
        // This compares references, so it rejects one object passed as both ends; distinct objects
        // with equal coordinates are not caught here.
        if (startPoint == endPoint) {
            String strDetail = InternalResource.loadString(
                    "startPoint & endPoint",
                    "StartPoint_CannotEqualTo_EndPoint",
                    "spatialanalyst3d_resources");
            throw new IllegalArgumentException(strDetail);
        }

        // Becomes true once any model or terrain dataset yields a nonzero native handle; null
        // entries and zero handles leave 0 in their slot of the handle array.
        boolean legal = false;
        long[] modelLayersHandle = null;
        // A null or empty model array leaves modelLayersHandle null, and it is passed to the
        // native call that way; the terrain block below follows the same rule.
        if (visibilityDatasets.getDatasetVectors() != null) {
            int modelLength = visibilityDatasets.getDatasetVectors().length;
            if (modelLength != 0) { // 判断模型数据集是否为空
                modelLayersHandle = new long[modelLength];
                for (int i = 0; i < modelLength; i++) {
                    if (visibilityDatasets.getDatasetVectors()[i] != null) {

                        long handle = InternalHandle.getHandle(visibilityDatasets
                                .getDatasetVectors()[i]);

                        if (handle != 0) {
                            modelLayersHandle[i] = handle;
                            legal = true;
                        }
                    }
                }
            }
        }
        long[] surfaceGridsHandle = null;
        if (visibilityDatasets.getDatasetGrids() != null) {
            int surfaceLength = visibilityDatasets.getDatasetGrids().length;
            if (surfaceLength != 0) { // 判断地形数据集是否为空
                surfaceGridsHandle = new long[surfaceLength];
                for (int i = 0; i < surfaceLength; i++) {
                    if (visibilityDatasets.getDatasetGrids()[i] != null) {
                        long handle = InternalHandle.getHandle(visibilityDatasets
                                .getDatasetGrids()[i]);
                        if (handle != 0) {
                            surfaceGridsHandle[i] = handle;
                            legal = true;
                        }
                    }
                }
            }
        }

        // Thrown when neither list supplied a usable handle, for example when both arrays are null
        // or every entry is null.
        if (legal == false) {
            String strDetail = InternalResource.loadString(
                    "modelDatasets & surfaceGrids",
                    "NoValidDataset",
                    "spatialanalyst3d_resources");
            throw new IllegalArgumentException(strDetail);
        }

        // 参数合法性检查通过，封装传入参数
        double[] startPos = new double[3];
        startPos[0] = startPoint.getX();
        startPos[1] = startPoint.getY();
        startPos[2] = startPoint.getZ();

        double[] endPos = new double[3];
        endPos[0] = endPoint.getX();
        endPos[1] = endPoint.getY();
        endPos[2] = endPoint.getZ();

        // Out-parameters: the native call writes the blocking point's x, y, z into barrierPos and
        // the two barrier indices into index.
        double[] barrierPos = new double[3];
        int firstIndex = -9999;
        int secondIndex = -9999;
        int[] index = new int[2];
        boolean result = VisibilityAnalyst3DNative.jni_IsVisible(startPos,
                endPos, modelLayersHandle, surfaceGridsHandle, barrierPos,
                index);
        firstIndex = index[0];
        secondIndex = index[1];

        VisibilityOutcome visibilityOutcome = null;
        // A clear line yields an outcome with no barrier data; otherwise the barrier point and the
        // two native indices are recorded. Both branches pass 0 for the first two constructor
        // arguments.
        if (result == true) {
            visibilityOutcome = new VisibilityOutcome(0, 0);
        } else {
            Point3D barrierPoint3D = new Point3D(barrierPos[0], barrierPos[1],
                    barrierPos[2]);
            visibilityOutcome = new VisibilityOutcome(0, 0, barrierPoint3D,
                    firstIndex, secondIndex);
        }
        return visibilityOutcome;
    }
}
