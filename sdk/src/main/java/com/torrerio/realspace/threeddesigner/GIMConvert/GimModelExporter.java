/*
 * Exports a parsed GIM project tree of power-line structures into five new vector datasets in a
 * datasource, and writes the 3D models those records point to as .s3mb files in a folder beside
 * the datasource. initialize creates the datasets and opens batched recordsets, then
 * exportStructures walks the tree and dispatches each group by type: towers, wires or crossings.
 * Towers and their devices become 3D point records that name a model file and store a transform
 * matrix string. Wires become sampled catenary lines, devices on wires are snapped onto those
 * lines, and crossing geometry is read directly from .mod files. The methods share several pieces
 * of state: a stack of family files used for attribute lookup and field values, a reader cache
 * whose pole readers refill nodeMatrices, and three combination models filled while merging one
 * combined device.
 */
package com.torrerio.realspace.threeddesigner.GIMConvert;

import com.torrerio.data.CursorType;
import com.torrerio.data.DatasetType;
import com.torrerio.data.DatasetVector;
import com.torrerio.data.DatasetVectorInfo;
import com.torrerio.data.Datasource;
import com.torrerio.data.FieldInfo;
import com.torrerio.data.FieldType;
import com.torrerio.data.GeoLine3D;
import com.torrerio.data.GeoPoint3D;
import com.torrerio.data.Geometry3D;
import com.torrerio.data.Material3D;
import com.torrerio.data.Matrix;
import com.torrerio.data.Model;
import com.torrerio.data.Point3D;
import com.torrerio.data.Point3Ds;
import com.torrerio.data.PrjCoordSys;
import com.torrerio.data.Recordset;
import com.torrerio.data.Skeleton;
import com.torrerio.data.SkeletonID;
import com.torrerio.realspace.Scene;
import com.torrerio.realspace.SceneType;
import com.torrerio.realspace.threeddesigner.ModelConvertor;
import com.torrerio.realspace.threeddesigner.ModelFileSetting;

import java.awt.Color;
import java.io.File;
import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Stack;

/**
 * Every record this class writes is added while the batches opened in initialize are active. The
 * recordset, cache and combination-model fields below only hold meaningful values during that run.
 */
class GimModelExporter extends GIMExporter {
    // 塔身
    private DatasetVector towerDataset;
    
    // 导地线
    private DatasetVector wireDataset;
    // 塔上设备、导地线上设备
    private DatasetVector towerDeviceDataset;
    /**
     * Receives the records placed on wires by exportModelsOnLine. initialize deletes this dataset
     * again when no record was added to it.
     */
    private DatasetVector wireDeviceDataset;
    // 交叉跨越
    private DatasetVector crossDataset;

    /**
     * Each recordset is opened once in initialize and shared by all export methods through these
     * fields. Records added with addNew stay buffered in the batch until initialize calls update,
     * and the recordsets are then disposed.
     */
    private Recordset towerRecordset;
    private Recordset wireRecordset;
    private Recordset towerDeviceRecordset;
    private Recordset wireDeviceRecordset;
    private Recordset crossRecordset;

    @Override
    public String[] initialize(Datasource datasource, ProcessGIMProject projectProcessor, SubstationComponent rootComponent, String datasetName)
    {
        // Base setup runs first because the blocks below read this.datasource and
        // this.datasetName.
        super.initialize(datasource, projectProcessor, rootComponent, datasetName);
        // Collects the dataset names returned to the caller. If an exception occurs, the array
        // still holds whatever names were added before the failure, which may be none.
        ArrayList<String> datasets = new ArrayList<>();
        try
        {
            // 模型输出文件夹
            {
                // The folder sits in the parent directory of the datasource's server path and is
                // named after the GIM file plus "_Models". For example, server "out/lines.db" with
                // GIM file "route.gim" gives "out/route_Models", before nextFolderName is applied.
                this.modelFolder = GIMUtils.joinPath(new String[]{GIMUtils.getParentPath(this.datasource.getConnectionInfo().getServer()),
                        GIMUtils.getFileNameWithoutExtension(projectProcessor.m_GIMFile) + "_Models"});
                this.modelFolder = GIMUtils.nextFolderName(this.modelFolder);
                new File(this.modelFolder).mkdir();
            }
            // 电力线塔
            {
                // The anonymous subclass sets the type and name in an instance initializer.
                // getAvailableDatasetName makes "<datasetName>_Tower" unique within the
                // datasource, so an existing dataset is never overwritten.
                DatasetVectorInfo vectorInfo = new DatasetVectorInfo() {
                    {
                        setType(DatasetType.POINT3D);
                        setName(GimModelExporter.this.datasource.getDatasets().getAvailableDatasetName(GimModelExporter.this.datasetName + "_Tower"));
                    }
                };
                this.towerDataset = this.datasource.getDatasets().create(vectorInfo);
                // All five datasets get the same coordinate system, from EPSG code 4490.
                this.towerDataset.setPrjCoordSys(PrjCoordSys.fromEPSG(4490));
                this.towerDataset.setDescription("TOWER");
                // buildFieldMap later looks up each field list through recordset.getDataset().
                // This map entry must therefore exist for every dataset that receives records.
                this.fieldInfosMap.put(this.towerDataset, this.towerDataset.getFieldInfos());
                // ModelName and Matrix are filled per record with the relative .s3mb path and the
                // string form of the placement matrix.
                this.fieldInfosMap.get(this.towerDataset).add(new FieldInfo() {
                    {
                        setName("ModelName");
                        setType(FieldType.TEXT);
                    }
                });
                this.fieldInfosMap.get(this.towerDataset).add(new FieldInfo() {
                    {
                        setName("Matrix");
                        setType(FieldType.WTEXT);
                    }
                });
                DatasetHelper.addSystemFields(this.fieldInfosMap.get(this.towerDataset));
            }
            // 塔上设备
            {
                // Receives combined devices from the tower segment loop, and the branch device
                // groups exported with the insulator flag set.
                DatasetVectorInfo vectorInfo = new DatasetVectorInfo() {
                    {
                        setType(DatasetType.POINT3D);
                        setName(GimModelExporter.this.datasource.getDatasets().getAvailableDatasetName(GimModelExporter.this.datasetName + "_TowerDevice"));
                    }
                };
                this.towerDeviceDataset = this.datasource.getDatasets().create(vectorInfo);
                this.towerDeviceDataset.setPrjCoordSys(PrjCoordSys.fromEPSG(4490));
                this.towerDeviceDataset.setDescription("DEVICE");
                this.fieldInfosMap.put(this.towerDeviceDataset, this.towerDeviceDataset.getFieldInfos());
                this.fieldInfosMap.get(this.towerDeviceDataset).add(new FieldInfo() {
                    {
                        setName("ModelName");
                        setType(FieldType.TEXT);
                    }
                });
                this.fieldInfosMap.get(this.towerDeviceDataset).add(new FieldInfo() {
                    {
                        setName("Matrix");
                        setType(FieldType.WTEXT);
                    }
                });
                DatasetHelper.addSystemFields(this.fieldInfosMap.get(this.towerDeviceDataset));
            }
            // 导地线上设备
            {
                DatasetVectorInfo vectorInfo = new DatasetVectorInfo() {
                    {
                        setType(DatasetType.POINT3D);
                        setName(GimModelExporter.this.datasource.getDatasets().getAvailableDatasetName(GimModelExporter.this.datasetName + "_WireDevice"));
                    }
                };
                this.wireDeviceDataset = this.datasource.getDatasets().create(vectorInfo);
                this.wireDeviceDataset.setPrjCoordSys(PrjCoordSys.fromEPSG(4490));
                this.wireDeviceDataset.setDescription("DEVICE");
                this.fieldInfosMap.put(this.wireDeviceDataset, this.wireDeviceDataset.getFieldInfos());
                this.fieldInfosMap.get(this.wireDeviceDataset).add(new FieldInfo() {
                    {
                        setName("ModelName");
                        setType(FieldType.TEXT);
                    }
                });
                this.fieldInfosMap.get(this.wireDeviceDataset).add(new FieldInfo() {
                    {
                        setName("Matrix");
                        setType(FieldType.WTEXT);
                    }
                });
                DatasetHelper.addSystemFields(this.fieldInfosMap.get(this.wireDeviceDataset));
            }
            // 电力线路
            {
                // Line dataset holding one multi-part 3D line per wire group. Here the system
                // fields are added before the two wire-specific fields, not after as in the point
                // datasets.
                DatasetVectorInfo vectorInfo = new DatasetVectorInfo() {
                    {
                        setType(DatasetType.LINE3D);
                        setName(GimModelExporter.this.datasource.getDatasets().getAvailableDatasetName(GimModelExporter.this.datasetName + "_Wire"));
                    }
                };
                this.wireDataset = this.datasource.getDatasets().create(vectorInfo);
                this.wireDataset.setPrjCoordSys(PrjCoordSys.fromEPSG(4490));
                this.wireDataset.setDescription("WIRE");
                this.fieldInfosMap.put(this.wireDataset, this.wireDataset.getFieldInfos());
                DatasetHelper.addSystemFields(this.fieldInfosMap.get(this.wireDataset));
                this.fieldInfosMap.get(this.wireDataset).add(new FieldInfo() {
                    {
                        setName("WireType");
                        setType(FieldType.TEXT);
                    }
                });
                this.fieldInfosMap.get(this.wireDataset).add(new FieldInfo() {
                    {
                        setName("ISJUMPER");
                        setType(FieldType.BOOLEAN);
                    }
                });
            }
            // 交叉跨越
            {
                // Holds the geometries read from crossing .mod files, each tagged with its token
                // in CODE.
                DatasetVectorInfo vectorInfo = new DatasetVectorInfo() {
                    {
                        setType(DatasetType.CAD);
                        setName(GimModelExporter.this.datasource.getDatasets().getAvailableDatasetName(GimModelExporter.this.datasetName + "_Cross"));
                    }
                };
                this.crossDataset = this.datasource.getDatasets().create(vectorInfo);
                this.crossDataset.setPrjCoordSys(PrjCoordSys.fromEPSG(4490));
                this.crossDataset.setDescription("CROSS");
                this.fieldInfosMap.put(this.crossDataset, this.crossDataset.getFieldInfos());
                DatasetHelper.addSystemFields(this.fieldInfosMap.get(this.crossDataset));
                this.fieldInfosMap.get(this.crossDataset).add(new FieldInfo() {
                    {
                        setName("CODE");
                        setType(FieldType.TEXT);
                    }
                });
            }

            // All five recordsets must be open, and their batches begun, before exportStructures
            // runs. Every export method writes through them.
            this.towerRecordset = this.towerDataset.getRecordset(false, CursorType.DYNAMIC);
            this.wireRecordset = this.wireDataset.getRecordset(false, CursorType.DYNAMIC);
            this.towerDeviceRecordset = this.towerDeviceDataset.getRecordset(false, CursorType.DYNAMIC);
            this.wireDeviceRecordset = this.wireDeviceDataset.getRecordset(false, CursorType.DYNAMIC);
            this.crossRecordset = this.crossDataset.getRecordset(false, CursorType.DYNAMIC);

            this.towerRecordset.getBatch().begin();
            this.wireRecordset.getBatch().begin();
            this.wireDeviceRecordset.getBatch().begin();
            this.towerDeviceRecordset.getBatch().begin();
            this.crossRecordset.getBatch().begin();
            // 输出
            exportStructures(rootComponent);

            // Runs after the traversal has finished loading every model and before the batches are
            // committed.
            disposeModels();

            // 保存
            this.wireRecordset.getBatch().update();
            // Recordsets are disposed only after every batch has been updated, so no buffered
            // record is lost.
            this.towerRecordset.getBatch().update();
            this.towerDeviceRecordset.getBatch().update();
            this.wireDeviceRecordset.getBatch().update();
            this.crossRecordset.getBatch().update();

            this.wireRecordset.dispose();
            this.towerRecordset.dispose();
            this.towerDeviceRecordset.dispose();
            this.wireDeviceRecordset.dispose();
            this.crossRecordset.dispose();

            // Bounds are computed after the commit so that they include the records just written.
            this.towerDataset.computeBounds();
            this.wireDataset.computeBounds();
            this.towerDeviceDataset.computeBounds();
            this.wireDeviceDataset.computeBounds();
            this.crossDataset.computeBounds();

            // Fills fields from parsedCache after the recordsets are closed. The cross and
            // wire-device datasets are filled further down, and only when they are kept.
            DatasetHelper.fillFieldsFromMap(this.towerDataset, this.parsedCache);
            DatasetHelper.fillFieldsFromMap(this.wireDataset, this.parsedCache);
            DatasetHelper.fillFieldsFromMap(this.towerDeviceDataset, this.parsedCache);

            // These three names are added whenever the run gets this far, even if a dataset stayed
            // empty.
            datasets.add(this.towerDataset.getName());
            datasets.add(this.wireDataset.getName());
            datasets.add(this.towerDeviceDataset.getName());

            // 空的交叉跨越和导地线设备数据集直接删除
            if (this.crossDataset.getRecordCount() != 0) {
                // Only a crossing dataset that holds records is filled and returned. An empty one
                // is deleted by name through its datasource, so its name never reaches the result.
                DatasetHelper.fillFieldsFromMap(this.crossDataset, this.parsedCache);
                datasets.add(this.crossDataset.getName());
            } else {
                this.crossDataset.getDatasource().getDatasets().delete(this.crossDataset.getName());
            }
            if (this.wireDeviceDataset.getRecordCount() != 0) {
                DatasetHelper.fillFieldsFromMap(this.wireDeviceDataset, this.parsedCache);
                datasets.add(this.wireDeviceDataset.getName());
            } else {
                this.wireDeviceDataset.getDatasource().getDatasets().delete(this.wireDeviceDataset.getName());
            }
            // 自定义扩展属性
            if (exportParameter.AttributeExtend)
            {
            }

        }
        catch (Exception ex)
        {
            // The failure is only logged and not rethrown. The caller sees a shorter name list
            // rather than an exception.
            GIMLogger.writeLog(ex.toString());
        }

        return (String[]) datasets.toArray(new String[datasets.size()]);
    }

    /**
     * 导出各电压等级下的杆塔、导地线和交叉跨越
     */
    private void exportStructures(SubstationComponent root) {
        try {
            // 记录当前父节点的属性文件
            Stack<GimFile> ancestors = new Stack<>();
            // pendingStack and ancestors are the same object. lookupAttribute and
            // combineDeviceSkeletons therefore read and modify the stack that this traversal
            // builds.
            this.pendingStack = ancestors;

            // The root's family file sits at the bottom of the stack. lookupAttribute, which
            // searches from the top, consults it last.
            ancestors.push(loadFamily(root.remark));
            deviceStack.push(root);
            // The three nested loops stop at the stored counts (index, count), not at array
            // lengths, and skip null slots. deviceStack mirrors the current level, system and
            // group path, which buildFieldMap uses for field values.
            for (int i = 0; i < root.index; i++) {
                SystemTwoItem level = root.parts[i];
                // 电压等级
                if (level != null) {
                    deviceStack.push(level);

                    ancestors.push(loadFamily(level.remark));
                    for (int j = 0; j < level.count; j++) {
                        SystemThreeItem system = level.children[j];
                        // 系统分组
                        if (system != null) {
                            deviceStack.push(system);

                            ancestors.push(loadFamily(system.remark));
                            for (int n = 0; n < system.count; n++) {
                                CBM_F4_O group = (CBM_F4_O) system.children[n];
                                if (group != null) {
                                    deviceStack.push(group);

                                    // Unlike the outer levels, a group pushes a family file only
                                    // when it has a remark. The flag ensures the pop after the
                                    // group matches that push exactly.
                                    boolean contain = false;
                                    if (group.remark != null) {
                                        ancestors.push(loadFamily(group.remark));
                                        contain = true;
                                    }

                                    // Each case casts to the group subclass matching its type.
                                    // Crossing groups are exported only when IsExportCross is set,
                                    // and other types are skipped.
                                    switch (group.groupType) {
                                        case TOWER:
                                            // 杆塔
                                            exportTower((TowerGroup) group, ancestors);
                                            break;
                                        case WIRE:
                                            // 导地线
                                            exportWire((WireGroup) group, ancestors);
                                            break;
                                        case CROSS:
                                            // 交叉跨越
                                            if (exportParameter.IsExportCross) {
                                                exportCrossGroup((CrossGroup) group, ancestors);
                                            }
                                            break;
                                        default:
                                            break;
                                    }

                                    // Pops are done in reverse push order, so the stacks return to
                                    // their state before the group.
                                    deviceStack.pop();
                                    if (contain) {
                                        ancestors.pop();
                                    }
                                }
                            }
                            // 系统分组
                            deviceStack.pop();
                            // The system level pushed whatever loadFamily returned, possibly null,
                            // so this pop always pairs with that push.
                            ancestors.pop();
                        }
                    }
                    // 电压等级
                    deviceStack.pop();
                    ancestors.pop();
                }
            }
            // 父节点
            deviceStack.clear();
            // Both stacks are emptied at the end, so stale entries cannot leak into a later call.
            ancestors.clear();
        } catch (Exception ex) {
            GIMLogger.writeLog(ex.toString());
        }
    }

    // 基础模型节点变换矩阵
    private HashMap<String, Matrix> nodeMatrices = new HashMap<>();

    /**
     * 输出杆塔：塔身模型、塔上组合设备及其他设备模型
     * @param tower 杆塔分组
     */
    private void exportTower(TowerGroup tower, Stack<GimFile> ancestors) {
        try {
            // The tower's main-node family file stays on the stack for all four steps below and is
            // popped at the end.
            ancestors.push(loadFamily(tower.mainNode.remark));

            Point3D origin = tower.origin;
            // The main node is exported first. Loading its pole model through getOrCreateDevice
            // refills nodeMatrices, which the segment loop below reads. Every part is rotated
            // about Z by the tower's radius minus 90, so radius 120 gives a 30-degree rotation.
            exportDeviceGroup(tower.mainNode.owner, origin,
                    tower.mainNode.transform.multipy(Matrix.rotateZ(tower.radius - 90.0)), ancestors, this.towerRecordset, false);

            // Each segment entry maps a label to a combined device. Null entries are skipped.
            for (int i = 0; i < tower.segmentCount; i++) {
                Map.Entry<String, TowerDevice> segment = tower.entries[i];
                if (segment != null) {
                    String label = segment.getKey();
                    TowerDevice segmentInfo = segment.getValue();
                    ancestors.push(loadFamily(segmentInfo.remark));

                    // 分组名可能包含多个以'/'分隔的基础节点名
                    ArrayList<String> baseDeviceKeys = new ArrayList<>();
                    // A label "A/B" yields keys A and B, while a label with no '/' becomes a
                    // single key.
                    if (label.split("/").length > 1) {
                        String[] peerDevices = label.split("/");
                        for (String peer : peerDevices) {
                            baseDeviceKeys.add(peer);
                        }
                    } else {
                        baseDeviceKeys.add(label);
                    }

                    // 取各节点平面位置的平均值和最大高度
                    Vector3D elevation = new Vector3D();
                    // Keys missing from nodeMatrices are ignored. Only the matched nodes count
                    // toward the average.
                    int nodeCount = 0;
                    for (String key : baseDeviceKeys) {
                        if (nodeMatrices.containsKey(key)) {
                            // 平移量
                            Vector3D vectorBase = GIMUtils.getTranslation(nodeMatrices.get(key));
                            // x and y are summed for averaging. z is kept as a running maximum
                            // that starts at 0, so nodes at (2,4,10) and (6,8,15) give (4,6,15).
                            elevation = elevation.add(new Vector3D(vectorBase.x, vectorBase.y, 0.0));
                            nodeCount++;
                            elevation.z = vectorBase.z > elevation.z ? vectorBase.z : elevation.z;
                        }
                    }

                    // This guard avoids dividing by zero. With no matched key, elevation stays
                    // (0,0,0).
                    if (nodeCount > 0) {
                        elevation = new Vector3D(elevation.x / nodeCount, elevation.y / nodeCount, elevation.z);
                    }

                    Point3D position = origin;
                    // When the segment transform's third translation component is 0, the averaged
                    // node position is converted to a geographic point. Otherwise the segment is
                    // placed at the tower origin.
                    if (segmentInfo.transform.getArrayValue()[14] == 0.0) {
                        // ENU坐标转换为经纬度
                        ArrayList<Point3D> enuPoints = new ArrayList<>();
                        enuPoints.add(new Point3D(elevation.x, elevation.y, elevation.z));
                        // origin holds its first two components in the reverse order of what the
                        // library call expects, so they are swapped going in and swapped back on
                        // the result.
                        ArrayList<Point3D> lonlatPoints = Scene.ENUToLonLat(enuPoints, new Point3D(origin.y, origin.x, origin.z), SceneType.ELLIPSOIDWGS84);
                        position = new Point3D(lonlatPoints.get(0).y, lonlatPoints.get(0).x, lonlatPoints.get(0).z);
                    }
                    // Combined devices are merged into a single model file and written to the
                    // tower-device dataset.
                    exportCombinedDevice(segmentInfo.owner, position,
                            segmentInfo.transform.multipy(Matrix.rotateZ(tower.radius - 90.0)), ancestors, this.towerDeviceRecordset);
                    ancestors.pop();
                }
            }
            // Phase groups are written to the tower dataset with the insulator flag off.
            for (int i = 0; i < tower.phaseCount; i++) {
                TowerDevice phaseInfo = tower.nodes[i];
                if (phaseInfo != null) {
                    ancestors.push(loadFamily(phaseInfo.remark));
                    exportDeviceGroup(phaseInfo.owner, origin,
                            phaseInfo.transform.multipy(Matrix.rotateZ(tower.radius - 90.0)), ancestors, this.towerRecordset, false);
                    ancestors.pop();
                }
            }
            // Branch groups are written to the tower-device dataset with the insulator flag on,
            // which is passed through to loadModel.
            for (int i = 0; i < tower.nodeCount; i++) {
                TowerDevice nodeInfo = tower.branches[i];
                if (nodeInfo != null) {
                    ancestors.push(loadFamily(nodeInfo.remark));
                    exportDeviceGroup(nodeInfo.owner, origin,
                            nodeInfo.transform.multipy(Matrix.rotateZ(tower.radius - 90.0)), ancestors, this.towerDeviceRecordset, true);
                    ancestors.pop();
                }
            }
            ancestors.pop();
        } catch (Exception ex) {
            GIMLogger.writeLog(ex.toString());
        }
    }

    /**
     * 导地线上设备定位，把设备坐标更新到导地线上
     */
    private void exportWireDevices(WireGroup wire, GeoLine3D line, Stack<GimFile> ancestors)
    {
        try
        {
            // The smoothed line is built at most once per wire, and only if a spacer device is
            // present. All other devices use the raw line.
            GeoLine3D smoothLine = null;
            // The loop runs over the whole points array and skips null slots.
            for (int k = 0; k < wire.points.length; ++k)
            {
                WireEndDevice device = wire.points[k];
                if (device != null)
                {
                    GeoLine3D actualLine = line;
                    DEV_O.DEVType devType = ((DEV_O) device.owner).devType;
                    // 间隔棒使用平滑后的导地线
                    if (devType == DEV_O.DEVType.SPACER)
                    {
                        if (smoothLine == null)
                        {
                            smoothLine = GIMUtils.smoothLine(line, wire.startNode.tolerance);
                        }
                        actualLine = smoothLine;
                    }

                    ancestors.push(loadFamily(device.remark));
                    // The divided translation is written back into device.transform, so the stored
                    // transform is in metres from then on. For example, 1500 becomes 1.5.
                    double[] items = device.transform.getArrayValue();
                    // 平移量转换为米
                    items[12] = items[12] / 1000.0;
                    items[13] = items[13] / 1000.0;
                    items[14] = items[14] / 1000.0;
                    device.transform.setArrayValue(items);
                    // As with towers, the device is rotated about Z by its offset minus 90
                    // degrees.
                    Matrix matrix = device.transform.multipy(Matrix.rotateZ(device.offset - 90.0));

                    // device.position becomes the origin from which the model's local offset is
                    // converted and snapped onto the line.
                    exportDeviceGroupOnLine(device.owner, device.position, matrix, ancestors, this.wireDeviceRecordset, actualLine);
                    ancestors.pop();
                }
            }
        }
        catch (Exception ex)
        {
            GIMLogger.writeLog(ex.toString());
        }
    }

    /**
     * 输出设备组
     */
    private void exportDeviceGroup(ComponentNode deviceGroup, Point3D origin, Matrix matrix,
            Stack<GimFile> ancestors, Recordset recordset, boolean insulator) {
        try {
            // Child groups are exported before the group's own parts. Each child's transform is
            // premultiplied onto the accumulated matrix, so the deepest local transform is applied
            // first.
            deviceGroup.childTransforms.forEach((child, transform) -> {
                Matrix combined = transform.multipy(matrix);
                // The child's family file is on the stack while it exports, so attribute lookup
                // and field values see the innermost context.
                ancestors.push(loadFamily(child.label));
                // 子设备
                exportDeviceGroup((DEV_O) child, origin, combined, ancestors, recordset, insulator);
                ancestors.pop();
            });

            // Parts are model nodes. Each gets its transform combined with the group matrix and
            // starts with white as its colour.
            deviceGroup.partTransforms.forEach((model, transform) -> {
                Matrix m = transform.multipy(matrix);

                exportModels((NamedParser) model, origin, m, Color.WHITE, ancestors, recordset, insulator);
            });
        } catch (Exception ex) {
            GIMLogger.writeLog(ex.toString());
        }
    }

    // 输出导地线上的设备组，模型位置吸附到导地线上
    private void exportDeviceGroupOnLine(ComponentNode deviceGroup, Point3D origin, Matrix matrix, Stack<GimFile> ancestors, Recordset recordset, GeoLine3D line) {
        try
        {
            // This mirrors exportDeviceGroup, except every model ends up in exportModelsOnLine
            // with the same line.
            deviceGroup.childTransforms.forEach((child, transform) -> {
                Matrix combined = transform.multipy(matrix);
                ancestors.push(loadFamily(child.label));
                // 递归
                exportDeviceGroupOnLine((DEV_O) child, origin, combined, ancestors, recordset, line);
                ancestors.pop();
            });

            {
                deviceGroup.partTransforms.forEach((model, transform) -> {
                    Matrix combined = transform.multipy(matrix);

                    exportModelsOnLine((NamedParser) model, origin, combined, Color.WHITE, ancestors, recordset, line);
                });
            }
        } catch (Exception ex) {
            GIMLogger.writeLog(ex.toString());
        }
    }
    /**
     * 输出模型
     * @param model 模型节点
     */
    private void exportModels(NamedParser model, Point3D origin, Matrix matrix, Color color, Stack<GimFile> ancestors, Recordset recordset, boolean insulator) {
        try {
            // Child models are exported first, each with its own transform and colour. The current
            // node's elements are handled after.
            model.children.forEach(child -> {
                Matrix combined = child.transform.multipy(matrix);
                // 递归
                exportModels((NamedParser) child.model, origin, combined, child.color, ancestors, recordset, insulator);
            });

            // 呼高和接腿参数
            String normalHeight = "";
            String surfaceArea = "";
            double sectionHeight = 0.0;
            double legLB = 0.0;
            double legLT = 0.0;
            double legRB = 0.0;
            double legRT = 0.0;
            // Each element is a model file under the project's MOD folder. Each one can add one
            // point record.
            for (int i = 0; i < model.elements.size(); i++) {
                ElementInfo info = model.elements.get(i);
                String fileName = info.name;
                String filePath = GIMUtils.joinPath(projectProcessor.m_rootFolder, projectProcessor.m_MODFolderName, fileName);

                Matrix m = matrix;

                // mod模型需要从父节点读取呼高和接腿参数
                if (fileName.toLowerCase().endsWith(".mod") && normalHeight.length() == 0) {
                    normalHeight = lookupAttribute("NOMINALHEIGHT");
                    surfaceArea = lookupAttribute("LEG");
                    if (GIMUtils.isNumeric(normalHeight)) {
                        sectionHeight = Double.parseDouble(normalHeight);
                    }
                    // split always returns at least one element, even for an empty string, so
                    // section[0] is always present. For example, "0.5,1" sets LB and LT, and RB
                    // and RT stay 0.
                    String[] section = surfaceArea.split(",");
                    if (GIMUtils.isNumeric(section[0])) {
                        legLB = Double.parseDouble(section[0]);
                    }
                    if (section.length > 1 && GIMUtils.isNumeric(section[1])) {
                        legLT = Double.parseDouble(section[1]);
                    }
                    if (section.length > 2 && GIMUtils.isNumeric(section[2])) {
                        legRB = Double.parseDouble(section[2]);
                    }
                    if (section.length > 3 && GIMUtils.isNumeric(section[3])) {
                        legRT = Double.parseDouble(section[3]);
                    }
                }

                // 为保证唯一性文件名后缀的'.'改为'_'
                String id = fileName.replace(".", "_");
                ModelFileSetting setting;
                // STL files get only a path. Every other file also gets colour, leg and height
                // settings.
                if (fileName.toLowerCase().endsWith(".stl")) {
                    setting = new ModelFileSetting() {
                        {
                            setFilePath(filePath);
                        }
                    };
                } else {
                    // The leg and height values are appended to the id, so the same file loaded
                    // with different leg parameters produces separate cached readers and separate
                    // .s3mb files.
                    setting = new ModelFileSetting();
                    setting.setFilePath(filePath);
                    setting.setColor(info.color);
                    setting.setLegLB(legLB);
                    setting.setLegLT(legLT);
                    setting.setLegRB(legRB);
                    setting.setLegRT(legRT);
                    setting.setNominalHeight(sectionHeight);
                    String legKey = GIMUtils.doubleToPlainString(legLB) + "_" + GIMUtils.doubleToPlainString(legLT) + "_"
                            + GIMUtils.doubleToPlainString(legRB) + "_" + GIMUtils.doubleToPlainString(legRT);
                    normalHeight = GIMUtils.doubleToPlainString(sectionHeight);
                    id = id + "_" + legKey + "_" + normalHeight;
                }

                // The element's own transform is applied before the accumulated matrix. This
                // combined matrix is both passed to the reader and stored in the Matrix field.
                Matrix modelMatrix = info.transform.multipy(m);
                // A null reader means the file was not accepted, and the element is skipped. This
                // call can also refill nodeMatrices when the file is a pole model.
                if (getOrCreateDevice(id, setting, modelMatrix) != null) {
                    // Only STL models are changed after loading. The scale matrix and one material
                    // named after the element colour are applied to every skeleton.
                    Model loadedModel = loadModel(id, setting, 1.0, insulator, false, new AbstractModelParser(info) {
                        @Override
                        public Model postProcess(Model source) {
                            Model result = source;
                            // STL模型默认是毫米，需要转换成米
                            if (info.name.toLowerCase().endsWith("stl")) {
                                result.setMatrix(Matrix.scale(0.001, 0.001, 0.001));

                                // 按颜色设置材质名
                                ArrayList<SkeletonID> skeletonIDs = new ArrayList<>();
                                // The loop starts at -1 so that skeletons outside the LOD levels
                                // are included along with those of each level.
                                for (int lod = -1; lod < result.getLODCount(); lod++) {
                                    for (int index = 0; index < result.getSkeletonCount(lod); index++) {
                                        skeletonIDs.add(new SkeletonID(lod, index));
                                    }
                                }

                                Material3D material = new Material3D();
                                material.setName(info.color.toString());

                                result.setMaterial(skeletonIDs, material);
                            }
                            return result;
                        }
                    });

                    if (loadedModel != null)
                    {
                        // 模型输出
                        String modelFile = GIMUtils.joinPath(new String[]{modelFolder, id + ".s3mb"});
                        if (!new File(modelFile).exists()) {
                            // 模型转文件输出
                            ModelFileSetting outputSetting = new ModelFileSetting();
                            outputSetting.setFilePath(modelFile);
                            ModelConvertor.toFile(loadedModel, outputSetting);
                        }

                        // 输出则定位保存矢量对象
                        if (new File(modelFile).exists()) {
                            // A point record is written only if the .s3mb exists, whether it was
                            // written just now or earlier.
                            GeoPoint3D feature = new GeoPoint3D();
                            feature.setPosition(new Point3D(origin.y, origin.x, origin.z));
                            // Field values come from the device path and the innermost family file
                            // on the stack.
                            HashMap<String, Object> fieldMap = buildFieldMap(this.fieldInfosMap.get(recordset.getDataset()), this.deviceStack, ancestors.peek());
                            String folderPrefix = "./" + GIMUtils.getFileName(modelFolder);
                            fieldMap.put("ModelName", GIMUtils.joinPath(new String[]{folderPrefix, id + ".s3mb"}));
                            fieldMap.put("Matrix", GIMUtils.matrixToString(modelMatrix));
                            recordset.addNew(feature, fieldMap);
                        } else {
                            // When no file exists after the attempt, the id is logged and no
                            // record is written.
                            GIMLogger.writeLog("ModelConvertFailed:" + id);
                        }
                    }
                }
            }
        }
        catch (Exception ex)
        {
            GIMLogger.writeLog(ex.toString());
        }
    }

    /**
     * 输出导地线上的模型，模型位置更新为导地线上的最近点
     */
    private void exportModelsOnLine(NamedParser model, Point3D origin, Matrix matrix, Color color, Stack<GimFile> ancestors, Recordset recordset, GeoLine3D line) {
        try
        {
            // Copies are captured for the lambda because origin and matrix are reassigned below.
            // Children therefore receive the values from before snapping.
            final Matrix parentMatrix = matrix;
            final Point3D parentOrigin = origin;
            model.children.forEach(child -> {
                Matrix combined = child.transform.multipy(parentMatrix);
                // 递归
                exportModelsOnLine((NamedParser) child.model, parentOrigin, combined, child.color, ancestors, recordset, line);
            });

            boolean isExportBinding = true;
            if (isExportBinding) {
                // The matrix translation is an offset relative to origin. It is converted to a
                // geographic point so it can be compared with the line.
                Point3D xyzRel = matrix.toTranslate();
                ArrayList<Point3D> enuPoints = new ArrayList<Point3D>();
                enuPoints.add(xyzRel);
                ArrayList<Point3D> lonlatPoints = Scene.ENUToLonLat(enuPoints, new Point3D(origin.y, origin.x, origin.z));
                xyzRel = lonlatPoints.get(0);
                // 获取该点在曲线上的最近点
                Point3D point = GIMUtils.findNearestPointOnLine(xyzRel, line);
                // When a nearest point is found, the model is moved to it and the matrix
                // translation is cleared, so the offset is not applied twice. Otherwise origin and
                // matrix stay unchanged.
                if (point != null)
                {
                    origin = new Point3D(point.y, point.x, point.z);
                    // 平移量已体现在位置中
                    double[] items = matrix.getArrayValue();
                    items[12] = 0.0;
                    items[13] = 0.0;
                    items[14] = 0.0;
                    matrix = new Matrix(items);
                }
            }

            // 呼高和接腿参数
            String normalHeight = "";
            String surfaceArea = "";
            double sectionHeight = 0.0;
            double legLB = 0.0;
            double legLT = 0.0;
            double legRB = 0.0;
            double legRT = 0.0;
            for (int i = 0; i < model.elements.size(); i++) {
                ElementInfo info = model.elements.get(i);
                String fileName = info.name;
                String filePath = GIMUtils.joinPath(projectProcessor.m_rootFolder, projectProcessor.m_MODFolderName, fileName);

                Matrix m = matrix;

                // mod模型需要从父节点读取呼高和接腿参数
                if (fileName.toLowerCase().endsWith(".mod") && normalHeight.length() == 0) {
                    normalHeight = lookupAttribute("NOMINALHEIGHT");
                    surfaceArea = lookupAttribute("LEG");
                    if (GIMUtils.isNumeric(normalHeight)) {
                        sectionHeight = Double.parseDouble(normalHeight);
                    }
                    String[] section = surfaceArea.split(",");
                    if (GIMUtils.isNumeric(section[0])) {
                        legLB = Double.parseDouble(section[0]);
                    }
                    if (section.length > 1 && GIMUtils.isNumeric(section[1])) {
                        legLT = Double.parseDouble(section[1]);
                    }
                    if (section.length > 2 && GIMUtils.isNumeric(section[2])) {
                        legRB = Double.parseDouble(section[2]);
                    }
                    if (section.length > 3 && GIMUtils.isNumeric(section[3])) {
                        legRT = Double.parseDouble(section[3]);
                    }
                }

                // 为保证唯一性文件名后缀的'.'改为'_'
                String id = fileName.replace(".", "_");
                ModelFileSetting setting;
                if (fileName.toLowerCase().endsWith(".stl")) {
                    setting = new ModelFileSetting() {
                        {
                            setFilePath(filePath);
                        }
                    };
                } else {
                    setting = new ModelFileSetting();
                    setting.setFilePath(filePath);
                    setting.setColor(info.color);
                    setting.setLegLB(legLB);
                    setting.setLegLT(legLT);
                    setting.setLegRB(legRB);
                    setting.setLegRT(legRT);
                    setting.setNominalHeight(sectionHeight);
                    String legKey = GIMUtils.doubleToPlainString(legLB) + "_" + GIMUtils.doubleToPlainString(legLT) + "_"
                            + GIMUtils.doubleToPlainString(legRB) + "_" + GIMUtils.doubleToPlainString(legRT);
                    normalHeight = GIMUtils.doubleToPlainString(sectionHeight);
                    id = id + "_" + legKey + "_" + normalHeight;
                }

                Matrix modelMatrix = info.transform.multipy(m);
                if (getOrCreateDevice(id, setting, modelMatrix) != null) {
                    // Models on wires always load with the insulator flag set, whatever device
                    // type they come from.
                    Model loadedModel = loadModel(id, setting, 1.0, true, false, new AbstractModelParser(info) {
                        @Override
                        public Model postProcess(Model source) {
                            Model result = source;
                            // STL模型默认是毫米，需要转换成米
                            if (info.name.toLowerCase().endsWith("stl")) {
                                result.setMatrix(Matrix.scale(0.001, 0.001, 0.001));

                                // 按颜色设置材质名
                                ArrayList<SkeletonID> skeletonIDs = new ArrayList<>();
                                for (int lod = -1; lod < result.getLODCount(); lod++) {
                                    for (int index = 0; index < result.getSkeletonCount(lod); index++) {
                                        skeletonIDs.add(new SkeletonID(lod, index));
                                    }
                                }

                                Material3D material = new Material3D();
                                material.setName(info.color.toString());

                                result.setMaterial(skeletonIDs, material);
                            }
                            return result;
                        }
                    });

                    if (loadedModel != null)
                    {
                        // 模型输出
                        String modelFile = GIMUtils.joinPath(new String[]{modelFolder, id + ".s3mb"});
                        if (!new File(modelFile).exists()) {
                            // 模型转文件输出
                            ModelFileSetting outputSetting = new ModelFileSetting();
                            outputSetting.setFilePath(modelFile);
                            ModelConvertor.toFile(loadedModel, outputSetting);
                        }

                        // 输出则定位保存矢量对象
                        if (new File(modelFile).exists()) {
                            GeoPoint3D feature = new GeoPoint3D();
                            feature.setPosition(new Point3D(origin.y, origin.x, origin.z));
                            HashMap<String, Object> fieldMap = buildFieldMap(this.fieldInfosMap.get(recordset.getDataset()), this.deviceStack, ancestors.peek());
                            String folderPrefix = "./" + GIMUtils.getFileName(modelFolder);
                            fieldMap.put("ModelName", GIMUtils.joinPath(new String[]{folderPrefix, id + ".s3mb"}));
                            fieldMap.put("Matrix", GIMUtils.matrixToString(modelMatrix));
                            recordset.addNew(feature, fieldMap);
                        } else {
                            GIMLogger.writeLog("ModelConvertFailed:" + id);
                        }
                    }
                }
            }
        }
        catch (Exception ex)
        {
            GIMLogger.writeLog(ex.toString());
        }
    }

    // 已输出的组合设备模型文件
    private HashMap<ComponentNode, String> convertedModelPaths = new HashMap<>();

    /**
     * 输出组合设备模型(塔上设备)
     * @param device 组合设备
     */
    private void exportCombinedDevice(ComponentNode device, Point3D origin, Matrix matrix, Stack<GimFile> ancestors, Recordset recordset) {
        try {
            // The three combination models are shared with combineModelSkeletons through fields.
            // They are reset here so that nothing from the previous device is merged.
            baseModel = null;
            lod0Model = null;
            lod1Model = null;

            // The output file is named by device.key. If that file already exists, no model is
            // built.
            String fileName = device.key;
            String modelFullPath = GIMUtils.joinPath(new String[]{modelFolder, fileName + ".s3mb"});
            boolean exists = new File(modelFullPath).exists();
            if (!exists) {
                // The file was not found by key, so this searches for an equal device converted
                // earlier in this run and reuses its path.
                for (ComponentNode item : convertedModelPaths.keySet())
                {
                    if (item.equals(device))
                    {
                        // 复用已输出的相同组合设备
                        modelFullPath = convertedModelPaths.get(item);
                        exists = true;
                        break;
                    }
                }
            }
            // A new combination is built only when neither the file nor an equal earlier device
            // was found.
            if (!exists) {
                baseModel = new Model();
                lod0Model = new Model();
                lod1Model = new Model();

                device.childTransforms.forEach((child, transform) -> {
                    ancestors.push(loadFamily(child.label));

                    // 递归
                    combineDeviceSkeletons((DEV_O) child, transform);

                    ancestors.pop();
                });

                // The device's own parts are merged with the tower flag set and the binding flag
                // cleared. Child groups decide their binding flag in combineDeviceSkeletons.
                device.partTransforms.forEach((model, transform) ->
                        combineModelSkeletons((NamedParser) model, transform, Color.WHITE, true, false));

                // Nothing is written when no base skeleton was merged. The LOD models are attached
                // only when level 0 received skeletons.
                if (baseModel.getSkeletonCount(-1) > 0)
                {
                    if (lod0Model.getSkeletonCount(-1) > 0) {
                        ArrayList<Model> models = new ArrayList<Model>() {{
                            add(GimModelExporter.this.lod0Model);
                            add(GimModelExporter.this.lod1Model);
                        }};
                        baseModel.setLODs(models);
                        models.clear();
                        lod0Model.dispose();
                        lod0Model = null;
                        lod1Model.dispose();
                        lod1Model = null;
                    }
                    // 模型转文件输出
                    ModelFileSetting setting = new ModelFileSetting();
                    setting.setFilePath(modelFullPath);
                    setting.setIgnoreLOD(false);
                    boolean success = ModelConvertor.toFile(baseModel, setting);
                    // The path is remembered even if conversion failed. The existence check below
                    // still decides whether a record is written.
                    convertedModelPaths.put(device, modelFullPath);
                    if (!success) {
                        GIMLogger.writeLog("ModelConvertFailed:" + fileName);
                    }
                }
                baseModel.dispose();
            }
            // The record uses the matrix passed in, not the per-skeleton matrices, which are
            // already baked into the file.
            if (new File(modelFullPath).exists()) {
                GeoPoint3D feature = new GeoPoint3D();
                feature.setPosition(new Point3D(origin.y, origin.x, origin.z));
                HashMap<String, Object> fieldMap = buildFieldMap(this.fieldInfosMap.get(recordset.getDataset()), this.deviceStack, ancestors.peek());
                String folderPrefix = "./" + GIMUtils.getFileName(modelFolder);
                fieldMap.put("ModelName", GIMUtils.joinPath(new String[]{folderPrefix, GIMUtils.getFileName(modelFullPath)}));
                fieldMap.put("Matrix", GIMUtils.matrixToString(matrix));
                recordset.addNew(feature, fieldMap);
            } else {
                GIMLogger.writeLog("Model_DEVCombine is Error:" + modelFullPath);
            }
        } catch (Exception ex) {
            GIMLogger.writeLog(ex.toString());
        }
    }

    // 基础模型
    private Model baseModel;
    // 0级模型
    private Model lod0Model;
    // 1级模型
    private Model lod1Model;
    /**
     * Recursively merges a device group's models into the shared combination models, using the
     * same stack as the traversal for attribute lookup.
     */
    private void combineDeviceSkeletons(DEV_O deviceGroup, Matrix matrix) {
        // Binding is enabled only for the parts of an insulator group itself. Each child group
        // recomputes the flag from its own type.
        boolean isExportBinding = deviceGroup.devType == DEV_O.DEVType.INSULATOR;

        deviceGroup.childTransforms.forEach((child, transform) -> {
            pendingStack.push(loadFamily(child.label));
            // 递归
            combineDeviceSkeletons((DEV_O) child, transform.multipy(matrix));
            pendingStack.pop();
        });

        deviceGroup.partTransforms.forEach((model, transform) -> {
            Matrix combined = transform.multipy(matrix);
            combineModelSkeletons((NamedParser) model, combined, Color.WHITE, true, isExportBinding);
        });
    }

    /**
     * Loads each element like exportModels, but merges its skeletons into baseModel, lod0Model or
     * lod1Model instead of writing records. These fields must be created by exportCombinedDevice
     * before this runs.
     */
    private void combineModelSkeletons(NamedParser model, Matrix matrix, Color color, boolean isUpdateTower, boolean isExportBinding) {
        try {
            model.children.forEach(child -> {
                Matrix combined = child.transform.multipy(matrix);

                // 递归
                combineModelSkeletons((NamedParser) child.model, combined, child.color, isUpdateTower, isExportBinding);
            });

            // 呼高和接腿参数
            String normalHeight = "";
            String surfaceArea = "";
            double sectionHeight = 0.0;
            double legLB = 0.0;
            double legLT = 0.0;
            double legRB = 0.0;
            double legRT = 0.0;
            for (int i = 0; i < model.elements.size(); i++) {
                ElementInfo info = model.elements.get(i);
                String fileName = info.name;
                String filePath = GIMUtils.joinPath(projectProcessor.m_rootFolder, projectProcessor.m_MODFolderName, fileName);

                Matrix m = matrix;

                // mod模型需要从父节点读取呼高和接腿参数
                if (fileName.toLowerCase().endsWith(".mod") && normalHeight.length() == 0) {
                    normalHeight = lookupAttribute("NOMINALHEIGHT");
                    surfaceArea = lookupAttribute("LEG");
                    if (GIMUtils.isNumeric(normalHeight)) {
                        sectionHeight = Double.parseDouble(normalHeight);
                    }
                    String[] section = surfaceArea.split(",");
                    if (GIMUtils.isNumeric(section[0])) {
                        legLB = Double.parseDouble(section[0]);
                    }
                    if (section.length > 1 && GIMUtils.isNumeric(section[1])) {
                        legLT = Double.parseDouble(section[1]);
                    }
                    if (section.length > 2 && GIMUtils.isNumeric(section[2])) {
                        legRB = Double.parseDouble(section[2]);
                    }
                    if (section.length > 3 && GIMUtils.isNumeric(section[3])) {
                        legRT = Double.parseDouble(section[3]);
                    }
                }

                // 为保证唯一性文件名后缀的'.'改为'_'
                String id = fileName.replace(".", "_");
                ModelFileSetting setting;
                if (fileName.toLowerCase().endsWith(".stl")) {
                    setting = new ModelFileSetting() {
                        {
                            setFilePath(filePath);
                        }
                    };
                } else {
                    setting = new ModelFileSetting();
                    setting.setFilePath(filePath);
                    setting.setColor(info.color);
                    setting.setLegLB(legLB);
                    setting.setLegLT(legLT);
                    setting.setLegRB(legRB);
                    setting.setLegRT(legRT);
                    setting.setNominalHeight(sectionHeight);
                    String legKey = GIMUtils.doubleToPlainString(legLB) + "_" + GIMUtils.doubleToPlainString(legLT) + "_"
                            + GIMUtils.doubleToPlainString(legRB) + "_" + GIMUtils.doubleToPlainString(legRT);
                    normalHeight = GIMUtils.doubleToPlainString(sectionHeight);
                    id = id + "_" + legKey + "_" + normalHeight;
                }

                Matrix modelMatrix = info.transform.multipy(m);
                if (getOrCreateDevice(id, setting, modelMatrix) != null) {
                    Model loadedModel = loadModel(id, setting, 1.0, isUpdateTower, isExportBinding, new AbstractModelParser(info) {
                        @Override
                        public Model postProcess(Model source) {
                            Model result = source;
                            // STL模型默认是毫米，需要转换成米
                            if (info.name.toLowerCase().endsWith("stl")) {
                                result.setMatrix(Matrix.scale(0.001, 0.001, 0.001));

                                // 按颜色设置材质名
                                ArrayList<SkeletonID> skeletonIDs = new ArrayList<>();
                                for (int lod = -1; lod < result.getLODCount(); lod++) {
                                    for (int index = 0; index < result.getSkeletonCount(lod); index++) {
                                        skeletonIDs.add(new SkeletonID(lod, index));
                                    }
                                }

                                Material3D material = new Material3D();
                                material.setName(info.color.toString());

                                result.setMaterial(skeletonIDs, material);
                            }
                            return result;
                        }
                    });
                    if (loadedModel != null)
                    {
                        // 按LOD级别把骨架合并到组合模型
                        for (int lod = -1; lod < loadedModel.getLODCount(); lod++) {
                            // Each skeleton's own matrix is premultiplied onto the element's
                            // placement. Level -1 goes to the base model, levels 0 and 1 go to the
                            // LOD models, and deeper levels are dropped.
                            for (int j = 0; j < loadedModel.getSkeletonCount(lod); j++) {
                                double[] values = new double[16];
                                Skeleton skeleton = loadedModel.getSkeleton(new SkeletonID(lod, j), values);
                                Matrix skeletonMatrix = new Matrix();
                                skeletonMatrix.setArrayValue(values);
                                Matrix combinedMatrix = skeletonMatrix.multipy(modelMatrix);
                                if (lod == -1) {
                                    baseModel.add(skeleton, combinedMatrix.getArrayValue());
                                } else if (lod == 0) {
                                    lod0Model.add(skeleton, combinedMatrix.getArrayValue());
                                } else if (lod == 1) {
                                    lod1Model.add(skeleton, combinedMatrix.getArrayValue());
                                }
                                skeleton.dispose();
                            }
                        }
                    }
                }
            }
        } catch (Exception ex) {
            GIMLogger.writeLog(ex.toString());
        }
    }

    /**
     * 导出导地线
     *
     * @param wire 导地线分组
     */
    private void exportWire(WireGroup wire, Stack<GimFile> ancestors) {
        try
        {
            // Both wire endpoints get a local ENU frame. Their components are swapped before use,
            // like tower origins.
            Point3D from = wire.startNode.startPoint;
            Point3D to = wire.startNode.endPoint;
            // 起止点的ENU变换矩阵
            Matrix startPW = Scene.getENUTransformMatrix(new Point3D(from.y, from.x, from.z));
            Matrix endPW = Scene.getENUTransformMatrix(new Point3D(to.y, to.x, to.z));

            GeoLine3D geoLine3D = new GeoLine3D();
            // Each of the startNode.index conductor pairs becomes one line part. The start and end
            // matrices are rotated by the values stored as diameter and tension minus 90 degrees,
            // then placed in the endpoint frames.
            for (int i = 0; i < wire.startNode.index; i++) {
                Matrix startMatrix = wire.startNode.startMatrices[i];
                Matrix endMatrix = wire.startNode.endMatrices[i];
                Matrix startActualMatrix = startMatrix.multipy(Matrix.rotateZ(wire.startNode.diameter - 90.0)).multipy(startPW);
                Matrix endActualMatrix = endMatrix.multipy(Matrix.rotateZ(wire.startNode.tension - 90.0)).multipy(endPW);
                // 获取真实位置
                Vector3D startPosition = GIMUtils.getTranslation(startActualMatrix);
                Vector3D endPosition = GIMUtils.getTranslation(endActualMatrix);

                Point3Ds points = new Point3Ds();
                // 每条导线生成一条悬链线
                CatenaryCurve curve = new CatenaryCurve(wire.startNode.tolerance, new Vector3D(startPosition), new Vector3D(endPosition));
                // The curve uses the node's tolerance and a fixed tension of 0.1 before sampling.
                curve.setTension(0.1);
                // 采样
                curve.sampleCurve();
                points.addRange(curve.toPoints());
                // A part with fewer than two sampled points is dropped, so the line may end up
                // with fewer parts than conductors.
                if (points.getCount() > 1)
                {
                    geoLine3D.addPart(points);
                }
            }

            // A record is written only when at least one part exists. Devices on the wire are
            // still exported afterward, even if the line is empty.
            if (geoLine3D.getPartCount() > 0)
            {
                // 输出矢量对象
                GimFile familyFile = null;
                // The family file comes from the start node owner's label rather than from the
                // stack. It stays null when there is no label.
                if (wire.startNode.owner.label != null) {
                    familyFile = loadFamily(wire.startNode.owner.label);
                }
                HashMap<String, Object> mapField = buildFieldMap(this.fieldInfosMap.get(this.wireDataset), this.deviceStack, familyFile);

                mapField.put("WireType", wire.name4);
                // WireType and ISJUMPER take the group's name4 and closed values.
                mapField.put("ISJUMPER", wire.closed);
                // 添加要素到数据集中
                this.wireRecordset.addNew(geoLine3D, mapField);
            }

            // 导出导地线上的设备
            exportWireDevices(wire, geoLine3D, ancestors);
        }
        catch (Exception ex)
        {
            GIMLogger.writeLog(ex.toString());
        }
    }

    /**
     * 输出交叉跨越
     * @param deviceGroup 交叉跨越分组
     */
    private void exportCrossGroup(CrossGroup deviceGroup, Stack<GimFile> ancestors) {
        try
        {
            // Each crossing device pushes its own family file, which the geometry records below
            // read as their field source.
            for (int k = 0; k < deviceGroup.count; k++) {
                CrossDevice device = deviceGroup.items[k];

                ancestors.push(loadFamily(device.remark));
                exportDevice((DEV_O) device.owner, ancestors);
                ancestors.pop();
            }
        }
        catch (Exception ex)
        {
            GIMLogger.writeLog(ex.toString());
        }
    }

    /**
     * 导出交叉跨越设备中的几何对象
     * @param device 设备
     */
    private void exportDevice(DEV_O device, Stack<GimFile> ancestors) {
        // Child groups are walked depth-first with their family files pushed. Transforms are
        // ignored, because the geometry is written as read from the files.
        device.childTransforms.forEach((child, transform) -> {
            ancestors.push(loadFamily(child.label));
            exportDevice((DEV_O) child, ancestors);
            ancestors.pop();
        });

        device.partTransforms.forEach((model, transform) -> exportDeviceCodes((NamedParser) model, ancestors));
    }

    /**
     * 读取mod文件中的几何对象写入交叉跨越数据集
     * @param model 模型节点
     */
    private void exportDeviceCodes(NamedParser model, Stack<GimFile> ancestors) {
        try {
            // Only elements whose name ends with "mod" are parsed. Every geometry token they
            // contain becomes one crossing record.
            model.children.forEach(child -> exportDeviceCodes((NamedParser) child.model, ancestors));

            for (int i = 0; i < model.elements.size(); i++) {
                String fileName = model.elements.get(i).name;
                if (fileName.toLowerCase().endsWith("mod")) {
                    String filePath = GIMUtils.joinPath(projectProcessor.m_rootFolder, projectProcessor.m_MODFolderName, fileName);
                    GimTextReader text = new GimTextReader();
                    text.readFile(filePath);
                    ArrayList<AbstractMap.SimpleEntry<String, Geometry3D>> geometries = text.geometries;
                    // The innermost family file is read once per element and shared by all records
                    // from that file.
                    GimFile familyFile = ancestors.peek();
                    geometries.forEach(geoToken -> {
                        HashMap<String, Object> mapField = buildFieldMap(this.fieldInfosMap.get(this.crossDataset), this.deviceStack, familyFile);
                        mapField.put("CODE", geoToken.getKey());
                        this.crossRecordset.addNew(geoToken.getValue(), mapField);
                    });
                }
            }
        } catch (Exception ex) {
            GIMLogger.writeLog(ex.toString());
        }
    }

    /**
     * 从当前父节点逐级查找属性值
     * @param key 属性名
     * @return 属性值，找不到时为空字符串
     */
    private String lookupAttribute(String key) {
        // Stack.toArray lists entries from bottom to top, so walking backward checks the innermost
        // family file first.
        GimFile[] gimFiles = pendingStack.toArray(new GimFile[pendingStack.size()]);
        for (int i = gimFiles.length - 1; i >= 0; i--) {
            GimFile entry = gimFiles[i];
            if (entry != null) {
                String attribute = entry.findValue(key);
                // Null files and empty values are skipped, so an outer level supplies a value that
                // inner levels leave blank.
                if (attribute != null && attribute.length() > 0) {
                    return attribute;
                }
            }
        }

        // Callers such as exportModels treat this empty result as "no value" and keep their
        // defaults of 0.
        return "";
    }

    @Override
    protected GimReader getOrCreateDevice(String key, ModelFileSetting parser, Matrix matrix) {
        // Readers are cached per id. A reader that rejects its settings is not cached, so the same
        // id is tried again on the next call.
        if (parser == null) {
            return null;
        }
        if (!this.deviceCache.containsKey(key)) {
            GimReader device;
            // Files ending in "mod" get the text reader, and all others get the binary reader.
            // Both receive the matrix of the first call for that id.
            if (parser.getFilePath().toLowerCase().endsWith("mod")) {
                device = new GimTextReader(matrix);
            } else {
                device = new GimReader(matrix);
            }
            if (!device.accept(parser)) {
                return null;
            }
            deviceCache.put(key, device);
        }
        // The pole check below runs on every call, cached or new. nodeMatrices therefore always
        // reflects the most recently requested pole model, placed with the current matrix.
        GimReader gimReader = this.deviceCache.get(key);
        if (gimReader instanceof GimTextReader) {
            GimTextReader gimTextReader = (GimTextReader) gimReader;
            if (gimTextReader.type == GimType.GIM_Ansi_Pole) {
                HashMap<String, Matrix> matrices = gimTextReader.matrices;
                // Old entries are removed, so only nodes of the current pole can be matched by
                // exportTower.
                nodeMatrices.clear();
                matrices.forEach((k, v) -> {
                    Matrix transform = v.multipy(matrix);
                    nodeMatrices.put(k, transform);
                });
            }
        }
        return gimReader;
    }

    /**
     * Builds a descriptive name by walking from the device up through its group, system and
     * voltage level.
     */
    private String buildDeviceName(CBM_Device device, DEV_O.DEVType type)
    {
        // 生成工程名的描述
        String projectName = "全线级(" + this.datasetName + ")";
        // The casts require the device to sit under a group, system and level in that exact order.
        CBM_F4_O deviceGroup = (CBM_F4_O) device.parent;

        SystemThreeItem system = (SystemThreeItem) deviceGroup.parent;
        SystemTwoItem level = (SystemTwoItem) system.parent;
        GimFile catalog = loadFamily(level.remark);
        // 生成电压等级描述
        String voltage = catalog.findValue("VOLTAGE");
        String startNumber = catalog.findValue("STARTNUMBER");
        String endNumber = catalog.findValue("ENDNUMBER");
        // For example, voltage "500kV", start "N1" and end "N9" give "500kV~N1——N9".
        String rangeDesc = voltage + "~" + startNumber + "——" + endNumber;
        String fullName = projectName + separator + rangeDesc;
        // Tower devices append the tower number from their own family file. Other types in a tower
        // group start from the main node's name.
        if (deviceGroup.groupType == CBM_F4_O.GroupType.TOWER) {
            TowerGroup tower = (TowerGroup) deviceGroup;
            if (type == DEV_O.DEVType.TOWER) {
                // 杆塔
                String tNumber = loadFamily(device.remark).findValue("TOWERNUMBER");
                fullName = fullName + separator + tNumber;
            }
            // 基础
            else {
                String parent = buildDeviceName(tower.mainNode, null);
                if (type == DEV_O.DEVType.BASE) {
                    fullName = parent + separator + "基础";
                } else {
                    fullName = parent + separator + "基础";
                }
            }
        }
        // 导线
        else if (deviceGroup.groupType == CBM_F4_O.GroupType.WIRE) {
            WireGroup wireGroup = (WireGroup) deviceGroup;
        }
        return fullName;
    }
}
