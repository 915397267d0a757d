/*
 * Converts a GIM substation hierarchy into records in a datasource: 3D models go to a model
 * dataset, wire shapes go to a 3D line dataset, and referenced IFC files are imported as datasets
 * of their own. initialize creates both datasets and opens batch recordsets on them. It then has
 * walkGIMFile walk the substation, system, subsystem and entity levels, keeping a device stack and
 * a family stack in step with the current path. Each entity is handed to a thread pool along with
 * snapshots of those stacks. The worker threads descend through node transforms and layers down to
 * element files, and write records under per-dataset locks. The batches are committed only after
 * the pool has terminated.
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
import com.torrerio.data.GeoModel3D;
import com.torrerio.data.Material3D;
import com.torrerio.data.Material3DPBR;
import com.torrerio.data.Matrix;
import com.torrerio.data.Model;
import com.torrerio.data.Point3D;
import com.torrerio.data.Point3Ds;
import com.torrerio.data.PrjCoordSys;
import com.torrerio.data.Recordset;
import com.torrerio.data.SkeletonID;
import com.torrerio.realspace.Scene;
import com.torrerio.realspace.SceneType;
import com.torrerio.realspace.threeddesigner.DataImport3D;
import com.torrerio.realspace.threeddesigner.ImportResult3D;
import com.torrerio.realspace.threeddesigner.ImportSetting3D;
import com.torrerio.realspace.threeddesigner.ImportSetting3Ds;
import com.torrerio.realspace.threeddesigner.ImportSettingIFC;
import com.torrerio.realspace.threeddesigner.ModelBuilder3D;
import com.torrerio.realspace.threeddesigner.ModelConvertor;
import com.torrerio.realspace.threeddesigner.ModelFileSetting;

import java.awt.Color;
import java.io.File;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Stack;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.ReentrantLock;
import java.util.function.BiConsumer;

/**
 *
 *	GIM格式模型转换类
 */
class GIMModelConvertor extends GIMExporter
{
	private DatasetVector modelDataset;
	private DatasetVector wireDataset;
	private Recordset modelRecordset;
	private Recordset wireRecordset;
	private ExecutorService executor;

	private ArrayList<String> importedNames = new ArrayList<>();
	private Point3D origin;
	private double heading;

	@Override
	public void setProject(ProcessGIMProject projectGim, String name, ArrayList<ComponentNode> printRootNode) {
		super.setProject(projectGim, name, printRootNode);
		// With an unbounded LinkedBlockingQueue, a ThreadPoolExecutor never grows past its core
		// size, so exactly ThreadCount workers run the tasks and the maximum size and keep-alive
		// have no effect.
		executor = new ThreadPoolExecutor(projectGim.ExportPara.ThreadCount, Integer.MAX_VALUE,
				1, TimeUnit.SECONDS, new LinkedBlockingQueue<>());

		try {
			for (ComponentNode node:
					printRootNode) {
				// Each root node is walked with no device, no device stack and a fresh origin and
				// matrix. Unless initialize has already opened modelRecordset, exportModelRef
				// takes its file-output branch for these elements.
				traverseNode(null, node, new Point3D(), new Matrix(), null, new Stack<>());
			}
		}
		catch (Exception exception)
		{

		}
	}

	@Override
	public String[] initialize(Datasource datasource,
							   ProcessGIMProject gimProject, SubstationComponent substation, String datasetName) {
		super.initialize(datasource, gimProject, substation, datasetName);
		executor = new ThreadPoolExecutor(gimProject.ExportPara.ThreadCount, Integer.MAX_VALUE,
				1, TimeUnit.SECONDS, new LinkedBlockingQueue<>());

		ArrayList<String> strReturnVal = new ArrayList<String>();
		try {
			File file = new File(projectProcessor.m_GIMFile);

			// The requested name is replaced by one not yet used in the datasource. Later names,
			// such as the wire dataset and the IFC targets, are derived from the replaced name.
			this.datasetName = this.datasource.getDatasets().getAvailableDatasetName(this.datasetName);
			DatasetVectorInfo modelDatasetInfo = new DatasetVectorInfo() {
				{
					setType(DatasetType.MODEL);
					setName(GIMModelConvertor.this.datasetName);
				}
			};
			modelDataset = this.datasource.getDatasets().create(modelDatasetInfo);
			// The wire dataset and every IFC import target get the same EPSG code as the model
			// dataset, so all outputs share one coordinate system.
			modelDataset.setPrjCoordSys(PrjCoordSys.fromEPSG(4490));
			// Worker threads take this lock around every addNew on the dataset, because the
			// recordset is shared by all tasks.
			lockMap.put(modelDataset, new ReentrantLock());

			// buildFieldMap reads the cached field infos, so the system fields and ModelName must
			// be added before any task runs.
			fieldInfosMap.put(modelDataset, modelDataset.getFieldInfos());
			DatasetHelper.addSystemFields(fieldInfosMap.get(modelDataset));
			fieldInfosMap.get(modelDataset).add(new FieldInfo() {
				{
					setName("ModelName");
					setType(FieldType.TEXT);
				}
			});

			DatasetVectorInfo wireDatasetInfo = new DatasetVectorInfo() {
				{
					setType(DatasetType.LINE3D);
					setName(GIMModelConvertor.this.datasource.getDatasets()
							.getAvailableDatasetName(GIMModelConvertor.this.datasetName + "_Wire"));
				}
			};
			wireDataset = this.datasource.getDatasets().create(wireDatasetInfo);
			wireDataset.setPrjCoordSys(PrjCoordSys.fromEPSG(4490));
			wireDataset.setDescription("WIRE");
			lockMap.put(wireDataset, new ReentrantLock());

			fieldInfosMap.put(wireDataset, wireDataset.getFieldInfos());
			DatasetHelper.addSystemFields(fieldInfosMap.get(wireDataset));

			// The batches are begun before the walk, and the workers add records into them
			// concurrently.
			modelRecordset = modelDataset.getRecordset(false, CursorType.DYNAMIC);
			modelRecordset.getBatch().begin();

			wireRecordset = wireDataset.getRecordset(false, CursorType.DYNAMIC);
			wireRecordset.getBatch().begin();

			walkGIMFile(substation);

			// This is reached only after walkGIMFile has waited for the pool to terminate, so
			// every record has been added before the batch is committed.
			modelRecordset.getBatch().update();
			modelRecordset.dispose();
			DatasetHelper.fillFieldsFromMap(modelDataset, parsedCache);
			modelDataset.computeBounds();

			strReturnVal.add(modelDataset.getName());

			wireRecordset.getBatch().update();
			wireRecordset.dispose();
			// An empty wire dataset is deleted and its name is left out of the result, so the
			// result holds one or two dataset names followed by the IFC names.
			if (wireDataset.getRecordCount() == 0) {
				wireDataset.getDatasource().getDatasets().delete(wireDataset.getName());
			}
			else
			{
				DatasetHelper.fillFieldsFromMap(wireDataset, parsedCache);
				wireDataset.computeBounds();

				strReturnVal.add(wireDataset.getName());
			}

			strReturnVal.addAll(importedNames);

		} catch (Exception exception) {
			// The exception is only logged, so the caller receives whatever names were collected
			// before the failure.
			GIMLogger.writeLog(exception.toString());
		}

		return (String[]) strReturnVal.toArray(new String[strReturnVal.size()]);
	}

	private void walkGIMFile(SubstationComponent substation)
	{
		try {
			Stack<GimFile> gimFiles = new Stack<>();
			// The stack is also stored in the inherited pendingStack field.
			pendingStack = gimFiles;
			gimFiles.push(loadFamily(substation.remark));

			deviceStack.push(substation);
			// The x and y of the substation origin are swapped, so an origin of (a, b, c) becomes
			// (b, a, c). All worker threads read this shared field as their placement point.
			origin = new Point3D(substation.origin.y, substation.origin.x, substation.origin.z);
			// The heading is taken from substation.scale unless the export parameters request an
			// explicit rotation angle, which then replaces it.
			heading = substation.scale;

			if (exportParameter.IsRotateAngle) {
				heading = exportParameter.RotateAngle;
			}

			// IFC files are imported on the walking thread, before any entity below is submitted.
			if (substation.nodeCount > 0)
			{
				importIfcFiles(substation, substation.nodeNames);
			}
			// The loop runs to the item's own index or count field, not to the array length, and
			// null slots are skipped. Each level pushes its device and family and pops them after
			// its children, so both stacks always mirror the current path.
			for (int i = 0; i < substation.index; i++) {
				SystemTwoItem systemTwoItem = substation.parts[i];
				if (systemTwoItem == null) { continue; }
				deviceStack.push(systemTwoItem);
				gimFiles.push(loadFamily(systemTwoItem.remark));

				if (systemTwoItem.index > 0)
				{
					importIfcFiles(systemTwoItem, systemTwoItem.values);
				}

				for (int j = 0; j < systemTwoItem.count; j++) {
					ExtendedSystemThreeItem systemThreeItem = (ExtendedSystemThreeItem)systemTwoItem.children[j];
					if (systemThreeItem == null) { continue; }
					deviceStack.push(systemThreeItem);
					gimFiles.push(loadFamily(systemThreeItem.remark));

					for (int k = 0; k < systemThreeItem.count; k++) {
						ModelEntity modelEntity = (ModelEntity)systemThreeItem.children[k];
						if (modelEntity == null) { continue; }
						deviceStack.push(modelEntity);
						boolean isPushRemove = false;
						GimFile family = null;
						// An entity's family is pushed only when it has a remark, and isPushRemove
						// records whether a matching pop is owed.
						if (modelEntity.remark != null)
						{
							isPushRemove = true;
							family = loadFamily(modelEntity.remark);
							gimFiles.push(family);
						}

						// The snapshots are needed because this thread pops both stacks right
						// after submitting. Stack.clone is a shallow copy, so the task gets its
						// own stack holding the same elements.
						Stack<GimFile> finalFamilies = (Stack<GimFile>)gimFiles.clone();
						Stack<DeviceComponent> finalDeviceStack = (Stack<DeviceComponent>)deviceStack.clone();

						executor.submit(new Runnable() {
							@Override
							public void run() {
								exportObject(modelEntity, finalDeviceStack, finalFamilies);
							}
						});


						deviceStack.pop();
						if (isPushRemove)
							gimFiles.pop();
					}
					deviceStack.pop();
					gimFiles.pop();
				}
				deviceStack.pop();
				gimFiles.pop();
			}

			// shutdown lets the queued tasks finish. The loop then polls every second, with no
			// upper limit, until all tasks are done.
			executor.shutdown();
			while(!executor.awaitTermination(1, TimeUnit.SECONDS)) {
			}

			deviceStack.clear();
			gimFiles.clear();
		} catch (Exception exception) {
			GIMLogger.writeLog(exception.toString());
		}
	}

	private void exportObject(ModelEntity modelEntity, Stack<DeviceComponent> finalDeviceStack, Stack<GimFile> finalFamilies) {
		try {
			ComponentNode node = modelEntity.node;
			// The entity's transform is combined with a Z rotation by the negated heading, so the
			// same heading is applied to every entity.
			Matrix matrix = modelEntity.transform.multipy(Matrix.rotateZ(-heading));
			traverseNode(modelEntity, node, origin, matrix, finalDeviceStack, finalFamilies);
		} catch (Exception exception) {
			GIMLogger.writeLog(exception.toString());
		}
	}

	private void traverseNode(DeviceComponent device, ComponentNode node,
							  Point3D origin, Matrix matrix, Stack<DeviceComponent> finalDeviceStack, Stack<GimFile> finalFamilies) {
		if (node == null) {
			return;
		}

		try {
			// Each child node's family is pushed for the duration of its subtree, so peek inside
			// it sees that family. The child's matrix is combined with the parent's matrix. The
			// push and pop touch only the task's own snapshot stack.
			node.childTransforms.forEach((ComponentNode childNode, Matrix childMatrix) -> {
				finalFamilies.push(loadFamily(childNode.label));
				traverseNode(device, childNode, origin, childMatrix.multipy(matrix), finalDeviceStack, finalFamilies);
				finalFamilies.pop();
			});
		
			// Each part layer is exported with its own transform combined with the node's
			// accumulated matrix.
			node.partTransforms.forEach((GIMLayer layer, Matrix tempMatrix) -> {
				traverseLayer(device, node, layer, origin, tempMatrix.multipy(matrix), finalDeviceStack, finalFamilies);
			});

		} catch (Exception exception) {
			GIMLogger.writeLog(exception.toString());
		}
	}

	private void traverseLayer(DeviceComponent device, ComponentNode node, GIMLayer layer,
			Point3D origin, Matrix matrix, Stack<DeviceComponent> finalDeviceStack, Stack<GimFile> finalFamilies) {
		// 存在子图层时
		if (layer.children.size() > 0) {
			// Child layers are reached through links, and each link's transform is combined with
			// the current matrix before recursing. Elements on this layer use the unmodified
			// matrix.
			layer.children.forEach((layerLink) -> traverseLayer(device, node, layerLink.model, origin, layerLink.transform.multipy(matrix), finalDeviceStack, finalFamilies));
		}
		for (int i = 0; i < layer.elements.size(); i++) {
			exportModelRef(device, node, layer, layer.elements.get(i), origin, matrix, finalDeviceStack, finalFamilies);
		}

	}

	private void exportModelRef(DeviceComponent device, ComponentNode node, GIMLayer layer, ElementInfo element,
								Point3D origin, Matrix matrix, Stack<DeviceComponent> finalDeviceStack, Stack<GimFile> finalFamilies) {
		try {
			String elementName = element.name;
			// An element whose file is missing under the MOD folder is skipped without logging.
			String filePath = projectProcessor.m_rootFolder + "/" + projectProcessor.m_MODFolderName + "/" + elementName;

			Matrix tempMatrix = element.transform.multipy(matrix);

			File file = new File(filePath);
			if (!file.exists()) {
				return;
			}
			Model model = null;
			// Dots become underscores, so "a.stl" gives "a_stl". This name is the reader-cache key
			// and the output file name.
			String modelName = elementName.replace(".", "_");

			ModelFileSetting modelFileSetting = new ModelFileSetting() {
				{
					setFilePath(filePath);
					setIgnoreLOD(true);
				}
			};

			// For STL files the 0.001 scale is applied only to the rotation and scale part of the
			// matrix. Array slots 12 to 14 are restored from the unscaled translation, so a
			// translation of (5, 6, 7) stays (5, 6, 7).
			if (elementName.toLowerCase().endsWith(".stl")) {
				Point3D position = tempMatrix.toTranslate();
				double[] array = tempMatrix.multipy(Matrix.scale(0.001, 0.001, 0.001)).getArrayValue();
				array[12] = position.x;
				array[13] = position.y;
				array[14] = position.z;
				tempMatrix = new Matrix(array);
			}

			GimReader reader = getOrCreateDevice(modelName, modelFileSetting, tempMatrix);
			if (reader == null)
				return;

			boolean isWireExp = false;
			// When the XML reader contains wire shapes, each wire is written to the wire dataset
			// and the element produces no model.
			if (reader != null && reader instanceof GimXmlReader) {
				GimXmlReader xmlReader = (GimXmlReader) reader;

				if (xmlReader.shapes.size() > 0) {
					for (GimPrimitive shape :
							xmlReader.shapes) {
						if (shape instanceof WireElement) {
							WireElement wireElement = (WireElement) shape;
							exportWire(wireElement, tempMatrix, origin, finalDeviceStack, finalFamilies);
							isWireExp = true;
						}
					}
				}
			}
			if (isWireExp)
				return;

			// The parser optionally converts materials to PBR, then merges the skeletons into a
			// new model and disposes the loaded one, so the caller receives the merged model.
			model = loadModel(modelName, modelFileSetting, 1, new AbstractModelParser(element) {
				@Override
				public Model process(Model model) {
					if (model != null) {
						if (exportParameter.ConvertPBR) {
							applyPbrMaterials(model, info);
						}

						Model simpleModel = new Model();
						ModelBuilder3D.mergeSkeleton(model, simpleModel, true);
						model.dispose();

						model = simpleModel;
					}

					return model;
				}
			});

			if (model != null) {
				// Only the copy receives this element's matrix, so the model returned by loadModel
				// is left unchanged.
				Model clonedModel = new Model(model);
				clonedModel.setMatrix(tempMatrix);
				if (modelRecordset != null) {
					GeoModel3D geoModel3D = new GeoModel3D();
					geoModel3D.setModel(clonedModel);
					geoModel3D.setRecalculatePosition(false);
					// The model is placed at origin as a longitude/latitude point, with position
					// recalculation turned off.
					geoModel3D.setIsLonLat(true);
					geoModel3D.setPosition(origin);
					// The field values come from the task's device stack and from the innermost
					// family on its family stack.
					HashMap<String, Object> fieldMap = buildFieldMap(fieldInfosMap.get(modelDataset), finalDeviceStack, finalFamilies.peek());
					fieldMap.put("ModelName", elementName);
					try {
						lockMap.get(modelDataset).lock();
						modelRecordset.addNew(geoModel3D, fieldMap);
					} catch (Exception e) {
						GIMLogger.writeLog(e.toString());
					} finally {
						lockMap.get(modelDataset).unlock();
					}
					geoModel3D.dispose();
				} else {
					String outPath = modelFolder + "/" + modelName + ".s3mb";
					File outFile = new File(outPath);
					// Without a recordset the model is written as an s3mb file, once per
					// modelName. An existing file is never overwritten.
					if (!outFile.exists()) {
						ModelFileSetting outputSetting = new ModelFileSetting();
						outputSetting.IgnoreLOD = true;

						outputSetting.FilePath = outPath;
						ModelConvertor.toFile(clonedModel, outputSetting);
					}
				}

				clonedModel.dispose();
			}
		} catch (Exception exception) {
			GIMLogger.writeLog(exception.toString());
		}
	}

	private void exportWire(WireElement wireElement, Matrix matrix, Point3D origin, Stack<DeviceComponent> finalDeviceStack, Stack<GimFile> finalFamilies)
	{
		try {
			GeoLine3D geoLine3D = new GeoLine3D();
			Point3Ds part = new Point3Ds();

			ArrayList<Vector3D> verts = wireElement.nodes;
			ArrayList<Point3D> vertsTransformed = new ArrayList<>();

			for (int i = 0; i < verts.size(); i++) {
				// Each node is scaled by 0.001 and transformed by the wire's matrix combined with
				// the element matrix. This gives local east-north-up coordinates that are
				// converted to longitude/latitude around origin on the WGS84 ellipsoid.
				vertsTransformed.add(Matrix.multiply(verts.get(i).scale(0.001), wireElement.matrix.multipy(matrix)));
			}

			ArrayList<Point3D> lonlats = Scene.ENUToLonLat(vertsTransformed, origin, SceneType.ELLIPSOIDWGS84);
			part.addRange(lonlats.toArray(new Point3D[lonlats.size()]));

			// All nodes of a wire form a single part of one line.
			geoLine3D.addPart(part);

			HashMap<String, Object> fieldMap = buildFieldMap(fieldInfosMap.get(wireDataset), finalDeviceStack, finalFamilies.peek());

			try {
				lockMap.get(wireDataset).lock();
				wireRecordset.addNew(geoLine3D, fieldMap);
			} catch (Exception exception) {
				GIMLogger.writeLog(exception.toString());
			}
			finally {
				lockMap.get(wireDataset).unlock();
			}

		} catch (Exception exception) {
			GIMLogger.writeLog(exception.toString());
		}
	}

	private void importIfcFiles(DeviceComponent device, String[] fileNames) {
		try {
			// One importer collects a setting for every existing file and runs once for the whole
			// list.
			DataImport3D dataImport = new DataImport3D();

			for (int i = 0; i < fileNames.length; i++) {
				String inPath = rootFolder + "/" + projectProcessor.m_CBMFolderName + "/" + fileNames[i];

				File file = new File(inPath);

				if (!file.exists()) {
					continue;
				}

				// A file name with no dot makes substring throw. The outer catch then logs it and
				// the call ends before Run.
				String outName = fileNames[i].substring(0, fileNames[i].lastIndexOf("."));

				ImportSettingIFC importSetting = new ImportSettingIFC();
				importSetting.setSourceFilePath(inPath);
				importSetting.setTargetDatasource(datasource);
				// For example, datasetName "Sub" with file "T1.ifc" gives "Sub_T1". If the
				// combined name exceeds 55 characters, the bare file name is used instead, and the
				// name is then made unique.
				String tempDatasetName = datasetName + "_" + outName;
				if (tempDatasetName.length() > 55) {
					tempDatasetName = outName;
				}

				importSetting.setTargetDatasetName(
						datasource.getDatasets().getAvailableDatasetName(tempDatasetName));
				importSetting.setTargetPriCoordSys(PrjCoordSys.fromEPSG(4490));

				importSetting.setPosition(origin);
				importSetting.setHeading(heading);

				importSetting.setModelGrouped(false);

				ImportSetting3Ds importSetting3Ds = dataImport.getImportSettings();
				importSetting3Ds.add(importSetting);

				dataImport.setImportSettings(importSetting3Ds);
			}

			ImportResult3D rs = dataImport.Run();
			if (rs.GetFailedSettings() != null && rs.GetFailedSettings().length > 0) {
				for (ImportSetting3D setting :
						rs.GetFailedSettings()) {
					GIMLogger.writeLog("IFCFile Parser Failure : " + setting.getSourceFilePath());
				}
			}

			if (rs.GetSucceedSettings() != null && rs.GetSucceedSettings().length > 0) {
				for (ImportSetting3D setting :
						rs.GetSucceedSettings()) {
					// Only successfully imported target names are reported, and they are appended
					// to the names returned by initialize.
					importedNames.add(setting.getTargetDatasetName());
				}
			}
		} catch (Exception exception) {
			GIMLogger.writeLog(exception.toString());
		}
	}

	@Override
	protected GimReader getOrCreateDevice(String fileName, ModelFileSetting modelFileSetting, Matrix matrix) {
		if (modelFileSetting == null)
			return null;

		// Readers are cached by name. The matrix argument is used only when the reader is first
		// created, so later calls for the same name get the reader built with the first matrix.
		if (!deviceCache.containsKey(fileName)) {
			GimReader reader = null;
			// The test is case-insensitive, so paths ending in "mod" get the XML reader and all
			// other paths get the generic reader.
			if (modelFileSetting.getFilePath().toLowerCase().endsWith("mod")) {
				reader = new GimXmlReader(matrix);
			}
			else {
				reader = new GimReader(matrix);
			}
			
			// A rejected file returns null and is not cached, so the next call for the same name
			// tries again.
			if (!reader.accept(modelFileSetting)) {
				return null;
			}

			deviceCache.put(fileName, reader);
		}

		return deviceCache.get(fileName);
	}

	private void applyPbrMaterials(Model model, ElementInfo info) {
		String infoName = info.name;
		String infoNameNoExt = infoName.substring(0, infoName.lastIndexOf("."));
		String famName = infoNameNoExt + ".fam";

		// The family file shares the element's base name with a .fam extension. For "x.mod" that
		// is "x.fam" in the MOD folder. Its shapesById entries hold per-skeleton metallic and
		// roughness values.
		GimFile family = projectProcessor.ParserFAM(null, projectProcessor.m_MODFolderName + "/" + famName);
		int skeletonCount = model.getSkeletonCount(-1);

		HashMap<String, Material3DPBR> pbrMaterialMap = new HashMap<>();
		HashMap<String, ArrayList<SkeletonID>> skeletonMaterialMap = new HashMap<>();

		for (int i = 0; i < skeletonCount; i++) {
			Color color = null;
			// STL skeletons all take the element's colour. Other skeletons take the colour of
			// their own material at LOD -1.
			if (infoName.endsWith("stl")) {
				color = info.color;
			} else {
				String materialName = model.getMaterialName(new SkeletonID(-1, i));
				Material3D skeletonMat = model.getMaterial(materialName);
				color = skeletonMat.getMaterialColor();

				skeletonMat.dispose();
			}

			String uniqueKey = String.valueOf(color.getRed()) + color.getGreen() + color.getBlue() + color.getAlpha();

			// The defaults are fully rough and non-metallic. A family entry with a first value of
			// 30 and a second value of 80 gives metallic 80 and roughness 70.
			float roughness = 100, metallic = 0;
			if (family != null && family.shapesById.containsKey(i)) {
				FloatPair pair = family.shapesById.get(i);
				metallic = pair.second;

				roughness = 100 - pair.first;
			}

			// Opaque red with no family entry yields "25500255_M0_R100". stripTrailingZeros with
			// toPlainString keeps 100 as "100". Skeletons that share a key share a single
			// material.
			uniqueKey += "_M" + BigDecimal.valueOf(metallic).stripTrailingZeros().toPlainString() + "_R"
					+ BigDecimal.valueOf(roughness).stripTrailingZeros().toPlainString();

			if (!pbrMaterialMap.containsKey(uniqueKey)) {
				Material3DPBR pbr = new Material3DPBR();
				pbr.setName(uniqueKey);

				double red = color.getRed() / 255.0, green = color.getGreen() / 255.0, blue = color.getBlue() / 255.0,
						alpha = color.getAlpha() / 255.0;
				// The RGB channels are raised to the power 2.2 and alpha is left linear. For
				// example, a channel of 128 gives 0.502 and then about 0.22.
				red = Math.pow(red, 2.2);
				green = Math.pow(green, 2.2);
				blue = Math.pow(blue, 2.2);
				pbr.setBaseColor(new double[] { red, green, blue, alpha });
				pbr.setMetallicFactor((float) (metallic / 100.0));

				pbr.setRoughnessFactor((float) (roughness / 100.0));

				pbrMaterialMap.put(uniqueKey, pbr);
			}

			if (!skeletonMaterialMap.containsKey(uniqueKey)) {
				skeletonMaterialMap.put(uniqueKey, new ArrayList<SkeletonID>());
			}

			ArrayList<SkeletonID> skeletonIDs = new ArrayList<>();
			// The same material is assigned to the skeleton at every LOD, from -1 up to
			// getLODCount() minus 1.
			for (int j = -1; j < model.getLODCount(); j++) {
				skeletonIDs.add(new SkeletonID(j, i));
			}

			skeletonMaterialMap.get(uniqueKey).addAll(skeletonIDs);
		}

		// Each material is created once per key, applied to all of its skeleton IDs in a single
		// call, and then disposed.
		skeletonMaterialMap.forEach((material, skeletonIDs) -> {
			Material3D pbr = pbrMaterialMap.get(material);
			model.setMaterial(skeletonIDs, pbr);
			pbr.dispose();
		});
	}
}
