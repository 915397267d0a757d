/*
 * Converts 3D model data into a CityGML document using citygml4j. Texture images are saved into an
 * "appearances" folder beside the output file, and Export also writes the field schema through
 * XSDCreate. Export turns each record into a Building: each skeleton's triangles become an
 * implicit LOD2 geometry of a building installation, and field values become generic ADE elements.
 * ExportFromGeoModel turns the face skeletons of one model into a single LOD1 solid. Both collect
 * materials, textures and their targets in static maps and turn them into appearances only after
 * all geometry exists, so calls share state and must not overlap.
 */
package com.torrerio.realspace.threeddesigner.citygmlconvertor;

import com.torrerio.data.CursorType;
import com.torrerio.data.DatasetVector;
import com.torrerio.data.FieldInfo;
import com.torrerio.data.FieldInfos;
import com.torrerio.data.GeoModel3D;
import com.torrerio.data.Material3D;
import com.torrerio.data.Model;
import com.torrerio.data.Point3D;
import com.torrerio.data.Recordset;
import com.torrerio.data.Rectangle2D;
import com.torrerio.data.Skeleton;
import com.torrerio.data.SkeletonID;
import com.torrerio.data.TextureData;
import com.torrerio.data.TextureWrapMode;
import com.torrerio.realspace.threeddesigner.ModelTools;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Set;

import javax.imageio.ImageIO;
import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.citygml4j.CityGMLContext;
import org.citygml4j.builder.jaxb.CityGMLBuilder;
import org.citygml4j.factory.GMLGeometryFactory;
import org.citygml4j.geometry.Matrix;
import org.citygml4j.geometry.Point;
import org.citygml4j.model.citygml.ade.generic.ADEGenericElement;
import org.citygml4j.model.citygml.appearance.Appearance;
import org.citygml4j.model.citygml.appearance.AppearanceMember;
import org.citygml4j.model.citygml.appearance.ParameterizedTexture;
import org.citygml4j.model.citygml.appearance.SurfaceDataProperty;
import org.citygml4j.model.citygml.appearance.TexCoordList;
import org.citygml4j.model.citygml.appearance.TextureAssociation;
import org.citygml4j.model.citygml.appearance.TextureCoordinates;
import org.citygml4j.model.citygml.appearance.WrapMode;
import org.citygml4j.model.citygml.appearance.X3DMaterial;
import org.citygml4j.model.citygml.building.Building;
import org.citygml4j.model.citygml.building.BuildingInstallation;
import org.citygml4j.model.citygml.building.BuildingInstallationProperty;
import org.citygml4j.model.citygml.core.CityModel;
import org.citygml4j.model.citygml.core.CityObjectMember;
import org.citygml4j.model.citygml.core.ImplicitGeometry;
import org.citygml4j.model.citygml.core.ImplicitRepresentationProperty;
import org.citygml4j.model.citygml.core.TransformationMatrix4x4;
import org.citygml4j.model.gml.feature.BoundingShape;
import org.citygml4j.model.gml.feature.LocationProperty;
import org.citygml4j.model.gml.geometry.complexes.CompositeSurface;
import org.citygml4j.model.gml.geometry.complexes.CompositeSurfaceProperty;
import org.citygml4j.model.gml.geometry.primitives.AbstractRingProperty;
import org.citygml4j.model.gml.geometry.primitives.Envelope;
import org.citygml4j.model.gml.geometry.primitives.Exterior;
import org.citygml4j.model.gml.geometry.primitives.Interior;
import org.citygml4j.model.gml.geometry.primitives.LinearRing;
import org.citygml4j.model.gml.geometry.primitives.PointProperty;
import org.citygml4j.model.gml.geometry.primitives.Polygon;
import org.citygml4j.model.gml.geometry.primitives.Solid;
import org.citygml4j.model.gml.geometry.primitives.SolidProperty;
import org.citygml4j.model.gml.geometry.primitives.SurfaceProperty;
import org.citygml4j.model.module.citygml.CityGMLVersion;
import org.citygml4j.util.gmlid.DefaultGMLIdManager;
import org.citygml4j.util.gmlid.GMLIdManager;
import org.citygml4j.xml.io.writer.CityGMLWriter;
import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 * \~chinese
 * CityGML导出类
 * 此类用于导出CityGML文件，同时也会将所有的纹理输出到CityGML文件的同一级目录下\appearances目录下，此类还会将字段类型输出成xsd文件
 * <p>参数说明：
 * <p>dataset：要导出的的CityGML结果数据集。
 * <p>filePath：输出的CityGML的文件名称，包含路径，后 缀名需为.gml。
 * <p>fileName：字段类型xsd文件名称前缀。
 * <p>eg example：
 * <p>DatasetVector dataset = CityGMLImport.importGML("f:\\LOD1_Building_v200.gml",null, eLowerSpecialCharacter.eLower_NoChange, 1, 0);
 * <p>CityGMLExport.Export(dataset,"c:\\SaveGMLData\\LOD1_Building_v200.gml","FieldInfos");
 * \~english
 * CityGML derivation class
 * This class is used to export CityGML files. It will also output all the textures to the directory \appearances in the same-level directory of the CityGML file. It will also export field
 * type to XSD files<br>
 * parameter instructions:
 * <p>dataset to export the results of CityGML dataset</p>
 * <p>filePath output CityGML file name, including path, suffixes need to be.gml</p>
 * <p>fileName prefix of the field type xsd file name</p>
 * <p>eg example:
 * <p>DatasetVector dataset = CityGMLImport.importGML ("f: \ \ \ \ \ \ LOD1_Building_v200.gml", null, eLowerSpecialCharacter.eLower_NoChange, 1,0);
 * <p>CityGMLExport.Export (dataset, "c: \ \ \ \ \ \ SaveGMLData \ \ \ \ \ \ LOD1_Building_v200.gml", "FieldInfos");
 */
public class CityGMLExport {

	// 基准目录，导出文件所在目录
	private static String baseDirectory = null;
	// 目标文件的完全路径（包括文件名称及其后缀名）
	private static String gmlFilePath = null;

	// 所有的材质
	private static HashMap<String, X3DMaterial> materialsByName = new HashMap<String, X3DMaterial>();
	// 所有的纹理
	private static HashMap<String, ParameterizedTexture> texturesByName = new HashMap<String, ParameterizedTexture>();
	// 所有的纹理关联
	private static HashMap<String, ArrayList<TextureAssociation>> textureAssociationsByName = new HashMap<String, ArrayList<TextureAssociation>>();
	// 字段类型xsd文件名称
	private static String fieldInfosSchemaName = "fieldInfos.xsd";
	// 字段类型xsd文件路径
	private static String fieldInfosSchemaPath = null;
	// xsi:namespace
	private static String xsiNamespace = "http://www.w3.org/2001/XMLSchema-instance";

	// 所有的面
	private static HashMap<String, String> surfaceIdsByName = new HashMap<String, String>();
	// 所有材质关联的面
	private static HashMap<String, ArrayList<String>> materialTargetsByName = new HashMap<String, ArrayList<String>>();

	// citygml4j factory to create CityGML objects
	static GMLGeometryFactory geometryFactory = null;
	// GML id manager to manage GML-IDs during object creation
	static GMLIdManager gmlIdManager = null;

	// 数据集
	private static DatasetVector dataset = null;
	// 数据集记录集
	private static Recordset recordset = null;
	private static String datasetName = null;

	/**
	 * \~chinese
	 * 使用DatasetVector对象生成一个CityGML文件
	 * <p>参数说明：
	 * <p>dsV：要导出的的CityGML结果数据集。
	 * <p>gmlFilePath：输出的CityGML的文件名称
	 * <p>fileName：字段类型xsd文件名称前缀
	 * <p>eg:
	 * <p>DatasetVector dataset = CityGMLImport.importGML("ModelData.gml",null, eLowerSpecialCharacter.eLower_NoChange, 1, 0).get(0);
	 * <p>CityGMLExport.Export(dataset,"c:\\SaveGMLData\\LOD1_Building_v200.gml","123");<br>
	 * \~english
	 * Generates a CityGML file using the DatasetVector object
	 * <p>parameter description:
	 * <p>dsV To export the CityGML result dataset.
	 * <p>gmlFilePath Output CityGML file name
	 * <p>fileName prefix of the field type xsd file name
	 * <p>eg:
	 * <p>DatasetVector dataset = CityGMLImport.importGML ("ModelData.gml", null, eLowerSpecialCharacter.eLower_NoChange, 1,0).get (0);
	 * <p>CityGMLExport.Export (dataset, "c: \ \ \ \ \ \ SaveGMLData \ \ \ \ \ \ LOD1_Building_v200.gml", "123");<br>
	 * */
	public static void Export(DatasetVector dsV, String gmlFilePath, String fileName) throws Exception {
		// The dataset, and later the recordset, are kept in static fields because addFieldValues
		// reads the current record through the static recordset rather than through a parameter.
		dataset = dsV;
		// A null or empty dataset returns before the maps are cleared, so no file is written and
		// the previous call's entries stay in the maps.
		if (dataset == null || dataset.getRecordCount() == 0) {
			return;
		}
		datasetName = dataset.getName();
		// Clearing here keeps entries from an earlier export out of this document;
		// surfaceIdsByName in particular decides whether a surface is written in full or only
		// referenced by id.
		materialsByName.clear();
		texturesByName.clear();
		textureAssociationsByName.clear();
		surfaceIdsByName.clear();
		materialTargetsByName.clear();
		CityGMLExport.gmlFilePath = gmlFilePath;
		// set base directory
		baseDirectory = new File(gmlFilePath).getParent();

		// Example: gmlFilePath "c:\out\a.gml" and fileName "FieldInfos" give
		// "c:\out\FieldInfos_fieldInfos.xsd".
		fieldInfosSchemaPath = baseDirectory + File.separator + fileName + "_" + fieldInfosSchemaName;
		HashMap instanceMap = new HashMap();
		HashMap materialMap = new HashMap();
		HashMap textureMap = new HashMap();
		// Only the key sets of the material and texture maps filled here are used below;
		// instanceMap is filled but not read in this method.
		ModelTools.getInstanceInfo(dataset, instanceMap, materialMap, textureMap);

		// Names are seeded with null values; registerMaterial and registerTexture treat null as
		// not yet built. The appearance builders skip names still null, so a name never met on a
		// skeleton produces no appearance.
		for (String key : (Set<String>) materialMap.keySet()) {
			materialsByName.put(key, null);
		}
		for (String key : (Set<String>) textureMap.keySet()) {
			texturesByName.put(key, null);
		}

		SimpleDateFormat dateFormat = new SimpleDateFormat("[HH:mm:ss] ");
		CityGMLBuilder cityGMLBuilder;
		CityGMLWriter cityGMLWriter;

		System.out.println(dateFormat.format(new Date()) + "setting up citygml4j context and CityGML builder");
		cityGMLBuilder = CityGMLContext.getInstance().createCityGMLBuilder();

		System.out.println(dateFormat.format(new Date()) + "creating LOD2 building as citygml4j in-memory object tree");
		geometryFactory = new GMLGeometryFactory();

		gmlIdManager = DefaultGMLIdManager.getInstance();
		Rectangle2D window = dataset.getBounds();

		// create new CityModel
		CityModel cityModel = new CityModel();

		BoundingShape boundedBy = new BoundingShape();
		Envelope envelope = new Envelope();
		// x、y 取数据集范围，z 范围固定为 1 到 50
		double xMin = window.getLeft();
		double yMin = window.getBottom();
		double zMin = 1;
		double xMax = window.getRight();
		double yMax = window.getTop();
		double zMax = 50;
		envelope.setLowerCorner(new Point(xMin, yMin, zMin));
		envelope.setUpperCorner(new Point(xMax, yMax, zMax));
		int epsgCode = dataset.getPrjCoordSys().getEPSGCode();
		// An EPSG code of 0 or -1 is treated as no code, and the envelope is then written without
		// an srsName.
		if (epsgCode != 0 && epsgCode != -1) {
			envelope.setSrsName("EPSG:" + epsgCode);
		}

		envelope.setSrsDimension(3);
		boundedBy.setEnvelope(envelope);
		cityModel.setBoundedBy(boundedBy);
		recordset = dataset.getRecordset(false, CursorType.STATIC);

		// The schema is built from the recordset's field list before any record is read, so it
		// covers every field, including those that addFieldValues later skips.
		XSDCreate.createXsd(recordset.getFieldInfos(), fieldInfosSchemaPath);

		Model model = null;
		GeoModel3D geoModel = null;
		ArrayList<TextureAssociation> textureAssociationList = null;

		// Each record becomes one Building; the cast assumes every geometry in the dataset is a
		// GeoModel3D.
		recordset.moveFirst();
		while (!recordset.isEOF()) {
			geoModel = (GeoModel3D) recordset.getGeometry();
			model = geoModel.getModel();

			// create the geometries holding implicits geo with different LOD

			Building building = new Building();
			// Each skeleton becomes one BuildingInstallation whose LOD2 implicit representation
			// holds that skeleton's triangles.
			int skeletonCount = model.getSkeletonCount(-1);
			for (int j = 0; j < skeletonCount; j++) {
				// A fresh 16-value array is handed to getSkeleton for every skeleton and then used
				// as that installation's 4x4 transformation matrix, so the array must not be
				// shared between skeletons.
				double[] matrix = new double[16];
				Skeleton skeleton = model.getSkeleton(new SkeletonID(-1, j), matrix);
				List<SurfaceProperty> surfaceProperties = new ArrayList<SurfaceProperty>();

				// 材质
				Material3D sourceMaterial = skeleton.getMaterial();
				TextureData sourceTexture = null;
				// 纹理
				TexCoordList texCoordList = null;
				// 归一化的图片名称
				String imageName = null;
				// The material is registered with target "#" plus the skeleton name, which is the
				// id given to the CompositeSurface further down.
				if (sourceMaterial != null) {
					// 纹理信息和材质信息
					sourceTexture = sourceMaterial.getTexture();
					registerMaterial(sourceMaterial, skeleton.getName());
				}

				TextureAssociation texAssociation = null;
				// A texture only exists when the material exists, so sourceMaterial is non-null
				// inside this block.
				if (sourceTexture != null) {
					// 纹理关联列表
					if (textureAssociationList == null)
						textureAssociationList = new ArrayList<TextureAssociation>();
					texAssociation = new TextureAssociation();
					texCoordList = new TexCoordList();

					BufferedImage image = sourceTexture.getData();
					// The normalized name is the file name on disk and also the key shared by
					// texturesByName and textureAssociationsByName, so those maps and the saved
					// file stay linked.
					imageName = normalizeImageName(sourceTexture.getName());
					// 保存的纹理图片的绝对路径
					String appearanceFile = baseDirectory + "/appearances/" + imageName;
					// saveImage does not overwrite an existing file, so an image shared by many
					// skeletons is written once, and a file left by an earlier export is kept.
					saveImage(image, appearanceFile);
					// 处理图片环绕类型
					registerTexture(sourceMaterial.getTextureWrapMode(0), imageName);
				}

				// create a surface for every triangle, only vertices for each
				// triangle are passed
				double[] vertices = skeleton.getVertices();
				int[] sourceIndices = skeleton.getIndexes();
				// Without separate texture indices, the vertex indices also index the texture
				// coordinates, one (u,v) pair per vertex.
				int[] texIndices = sourceIndices;
				if (skeleton.getTextureIndexes() != null) {
					texIndices = skeleton.getTextureIndexes();
				}
				model.getTriangleCount(new SkeletonID(-1, 0));
				// The index array is read as consecutive triples, one triangle each; its length is
				// assumed to be a multiple of three.
				for (int i = 0; i < sourceIndices.length; i = i + 3) {
					ArrayList<Double> shellList = new ArrayList<Double>();
					addVertex(sourceIndices[i], vertices, shellList);
					addVertex(sourceIndices[i + 1], vertices, shellList);
					addVertex(sourceIndices[i + 2], vertices, shellList);
					// Repeating the first vertex closes the ring, as GML linear rings require.
					// Example: indices 4,5,6 give four points (12 doubles), the last equal to
					// vertex 4.
					addVertex(sourceIndices[i], vertices, shellList);

					// Example: skeleton "roof" at i = 6, its third triangle, gives ring id
					// "roof_6". The texture coordinates below name the same id, so the two must be
					// built from the same string.
					String ringId = skeleton.getName() + "_" + i;
					Polygon polygon = createPolygon(shellList, ringId);
					// texture data
					if (texCoordList != null) {
						// Only the first texture coordinate array is used, read as packed (u,v)
						// pairs and closed the same way as the vertex ring.
						float[] textureCoords = (float[]) skeleton.getTextureCoords().get(0);
						ArrayList<Double> texShellList = new ArrayList<Double>();
						addTexCoord(texIndices[i], textureCoords, texShellList);
						addTexCoord(texIndices[i + 1], textureCoords, texShellList);
						addTexCoord(texIndices[i + 2], textureCoords, texShellList);
						addTexCoord(texIndices[i], textureCoords, texShellList);
						TextureCoordinates textureCoordinates = new TextureCoordinates();
						textureCoordinates.setRing(ringId);
						textureCoordinates.setValue(texShellList);
						texCoordList.addTextureCoordinates(textureCoordinates);
					}
					surfaceProperties.add(new SurfaceProperty(polygon));
				}
				// texture data
				if (texAssociation != null) {
					texAssociation.setUri("#" + skeleton.getName());
					texAssociation.setTextureParameterization(texCoordList);
					// Example: two skeletons using "wall.jpg" end with one list of two
					// associations under "wall.jpg". A new list is made for each new image so that
					// different images never share a list.
					if (textureAssociationsByName.containsKey(imageName)) {
						ArrayList<TextureAssociation> olds = textureAssociationsByName.get(imageName);
						olds.add(texAssociation);
						textureAssociationList = olds;
					} else {
						// 每个纹理图片使用独立的关联列表
						textureAssociationList = new ArrayList<TextureAssociation>();
						textureAssociationList.add(texAssociation);
					}
					textureAssociationsByName.put(imageName, textureAssociationList);
				}

				// The first skeleton with a given name writes the full CompositeSurface under that
				// id. Later skeletons with the same name, even in other records, pass a null
				// surface and are written as an href, so each GML id is defined once; their own
				// triangles are then dropped.
				String surfaceId = skeleton.getName();
				CompositeSurface surface = null;
				if (!surfaceIdsByName.containsKey(surfaceId)) {
					surface = new CompositeSurface();
					surface.setSurfaceMember(surfaceProperties);
					surface.setId(surfaceId);
					surfaceIdsByName.put(skeleton.getName(), surfaceId);
				}
				// Each installation is placed at the model's position and uses the skeleton's own
				// matrix.
				ImplicitRepresentationProperty lod2 = createImplicitRepresentation(surface, geoModel.getPosition(), matrix, surfaceId);
				BuildingInstallation outerBuildingInstallation = new BuildingInstallation();
				outerBuildingInstallation.setLod2ImplicitRepresentation(lod2);
				building.addOuterBuildingInstallation(new BuildingInstallationProperty(outerBuildingInstallation));
			}

			// 字段属性
			addFieldValues(building, recordset.getFieldInfos());

			LocationProperty lop = new LocationProperty();
			Point3D point3d = geoModel.getPosition();
			lop.setGeometry(geometryFactory.createPoint(new double[] { point3d.x, point3d.y, point3d.z }, 3));
			building.setLocation(lop);

			cityModel.addCityObjectMember(new CityObjectMember(building));
			recordset.moveNext();
		}

		// Appearances are added only after the loop, because the maps are complete only once every
		// record has been seen.
		addMaterialAppearances(cityModel);
		addTextureAppearances(cityModel);

		System.out.println(dateFormat.format(new Date()) + "writing citygml4j object tree");
		// The writer creates or replaces the file at the stored path and encodes it as UTF-8.
		cityGMLWriter = cityGMLBuilder.createCityGMLOutputFactory(CityGMLVersion.DEFAULT)
				.createCityGMLWriter(new File(CityGMLExport.gmlFilePath), "UTF-8");
		cityGMLWriter.setSchemaLocation(xsiNamespace, fieldInfosSchemaName);
		cityGMLWriter.setPrefixes(CityGMLVersion.DEFAULT);
		cityGMLWriter.setSchemaLocations(CityGMLVersion.DEFAULT);
		cityGMLWriter.setIndentString("  ");
		cityGMLWriter.write(cityModel);
		// close finishes the document and releases the file; without it the output may be left
		// incomplete.
		cityGMLWriter.close();

		System.out.println(dateFormat.format(new Date()) + "CityGML file LOD2_Building_v200.gml written");
		System.out.println(dateFormat.format(new Date()) + "sample citygml4j application successfully finished");
	}

	/**
	 * 将 GeoModel3D 输出为 CityGML 文件
	 * @param geoModel3D 输出的地理模型
	 * @param gmlFilePath 输出的完整路径文件名
	 */
	public static void ExportFromGeoModel(GeoModel3D geoModel3D, String gmlFilePath) throws Exception {
		// Texture images go to an "appearances" folder under this parent directory.
		String basePath = new File(gmlFilePath).getParent();

		CityGMLBuilder cityGMLBuilder = CityGMLContext.getInstance().createCityGMLBuilder();

		// The static factory and id manager are set again here because the helpers and the ring
		// construction below use them.
		geometryFactory = new GMLGeometryFactory();

		gmlIdManager = DefaultGMLIdManager.getInstance();
		CityModel cityModel = new CityModel();
		Building building = new Building();


		List<SurfaceProperty> sps = new ArrayList<SurfaceProperty>();
		ArrayList<TextureAssociation> textureAssociationList = new ArrayList<TextureAssociation>();

		Model model = geoModel3D.getModel();
		int skeletonCount = model.getSkeletonCount(-1);
		// This path does not clear the static maps, so material and texture entries from an
		// earlier call remain and can reach this document's appearances.
		for (int j = 0; j < skeletonCount; j++) {
			Skeleton skeleton = model.getSkeleton(new SkeletonID(-1, j));
			if (skeleton == null) {
				continue;
			}
			if (skeleton.isFace()) {
				//Polygon id
				String polygonId = gmlIdManager.generateUUID();
				TextureData sourceTexture = null;
				// 归一化的图片名称
				String imageName = null;
				// 材质
				Material3D sourceMaterial = skeleton.getMaterial();
				if (sourceMaterial != null) {
					sourceTexture = sourceMaterial.getTexture();
				}

				// Only textures are registered here; materials are not, so materialsByName gains
				// no entries in this method.
				if (sourceTexture != null) {
					// 纹理关联列表
					if (textureAssociationList == null) {
						textureAssociationList = new ArrayList<TextureAssociation>();
					}
					imageName = normalizeImageName(sourceTexture.getName());
					// 保存的纹理图片的绝对路径
					String appearanceFile = basePath + "/appearances/" + imageName;
					saveImage(sourceTexture.getData(), appearanceFile);
					// 处理图片环绕类型
					registerTexture(sourceMaterial.getTextureWrapMode(0), imageName);
				}

				//外环 顶点
				double[] vertices = skeleton.getVertices();
				// Either index array may be null, and the matching ring is then left out of the
				// polygon.
				int[] indexes = ModelHelper.getSkeletonIndexes(skeleton);
				//内环 顶点
				int[] InteriorIndexes = ModelHelper.getInteriorIndexes(skeleton);

				//外环
				String exteriorId = gmlIdManager.generateUUID();
				ArrayList<Double> exteriorShellList = null;
				if (indexes != null) {
					exteriorShellList = new ArrayList<Double>();
					for (int i = 0; i < indexes.length; i++) {
						addVertex(indexes[i], vertices, exteriorShellList);
					}
					// The first index is repeated to close the ring; an empty index array yields
					// an empty list with nothing appended.
					if (indexes.length > 0){
						addVertex(indexes[0], vertices, exteriorShellList);
					}
				}

				//内环 ring id
				String interiorId = gmlIdManager.generateUUID();
				ArrayList<Double> interiorShellList = null;
				if (InteriorIndexes != null){
					interiorShellList = new ArrayList<Double>();
					for (int i = 0; i < InteriorIndexes.length; i++) {
						addVertex(InteriorIndexes[i], vertices, interiorShellList);
					}
					if (InteriorIndexes.length > 0){
						addVertex(InteriorIndexes[0], vertices, interiorShellList);
					}
				}

				//纹理
				TexCoordList texCoordList = null;
				// Each texture coordinate array becomes one TextureCoordinates for the exterior
				// ring. Its first (u,v) pair is repeated to close it; for example, [0,0,1,0,1,1]
				// becomes eight values ending 0,0.
				ArrayList<float[]> textureCoords = skeleton.getTextureCoords();
				if (!textureCoords.isEmpty()) {
					texCoordList = new TexCoordList();
					for (int i = 0; i < textureCoords.size(); i++) {
						float[] curTexCoords = textureCoords.get(i);
						ArrayList<Double> texShellList = new ArrayList<Double>();
						for (int k = 0; k < curTexCoords.length; k++) {
							texShellList.add((double)curTexCoords[k]);
						}
						if (curTexCoords.length > 1){
							texShellList.add((double)curTexCoords[0]);
							texShellList.add((double)curTexCoords[1]);
						}


						TextureCoordinates textureCoordinates = new TextureCoordinates();
						textureCoordinates.setRing("#" + exteriorId);
						textureCoordinates.setValue(texShellList);
						texCoordList.addTextureCoordinates(textureCoordinates);
					}
				}

				// Coordinates can exist without a texture; imageName is then null and the
				// associations are stored under a null key, which addTextureAppearances never
				// reaches because it walks texturesByName.
				if (texCoordList != null) {
					TextureAssociation texAssociation = new TextureAssociation();
					texAssociation.setUri("#" + polygonId);
					texAssociation.setTextureParameterization(texCoordList);

					if (textureAssociationsByName.containsKey(imageName)) {
						ArrayList<TextureAssociation> olds = textureAssociationsByName.get(imageName);
						olds.add(texAssociation);
						textureAssociationList = olds;
					} else {
						// 每个纹理图片使用独立的关联列表
						textureAssociationList = new ArrayList<TextureAssociation>();
						textureAssociationList.add(texAssociation);
					}

					textureAssociationsByName.put(imageName, textureAssociationList);
				}

				// The polygon gets whichever rings were built; with neither ring it has only its
				// id.
				Polygon polygon = new Polygon();
				polygon.setId(polygonId);
				if (exteriorShellList != null) {
					LinearRing exteriorRing = geometryFactory.createLinearRing(exteriorShellList, 3);
					exteriorRing.setId(exteriorId);
					Exterior exterior = new Exterior();
					exterior.setRing(exteriorRing);
					polygon.setExterior(exterior);
				}

				if (interiorShellList != null){
					LinearRing interiorRing = geometryFactory.createLinearRing(interiorShellList,3);
					interiorRing.setId(interiorId);
					Interior interior = new Interior();
					interior.setRing(interiorRing);
					ArrayList<AbstractRingProperty> interioies = new ArrayList<AbstractRingProperty>();
					interioies.add(interior);
					polygon.setInterior(interioies);
				}
				sps.add(new SurfaceProperty(polygon));
				// The skeleton is disposed once its vertices and coordinates have been copied into
				// lists.
				skeleton.dispose();
			} else{
				skeleton.dispose();
			}
		}
		// Every face polygon of the model goes into one composite surface that forms the exterior
		// of one LOD1 solid of a single building.
		model.dispose();
		CompositeSurface surface = new CompositeSurface();
		surface.setSurfaceMember(sps);
		Solid solid = new Solid();
		solid.setExterior(new SurfaceProperty(surface));
		building.setLod1Solid(new SolidProperty(solid));
		cityModel.addCityObjectMember(new CityObjectMember(building));

		addMaterialAppearances(cityModel);
		addTextureAppearances(cityModel);

		CityGMLWriter cityGMLWriter;
		cityGMLWriter = cityGMLBuilder.createCityGMLOutputFactory(CityGMLVersion.DEFAULT).createCityGMLWriter(new File(gmlFilePath), "UTF-8");
		cityGMLWriter.setPrefixes(CityGMLVersion.DEFAULT);
		cityGMLWriter.setSchemaLocations(CityGMLVersion.DEFAULT);
		cityGMLWriter.setIndentString("  ");
		cityGMLWriter.write(cityModel);
		cityGMLWriter.close();
	}

	private static void registerMaterial(Material3D sourceMaterial, String targetId) {
		// Keeps one X3DMaterial per material name and records which surfaces use it.
		String materialName = sourceMaterial.getName();
		X3DMaterial material = materialsByName.get(materialName);

		if (material == null) {
			material = new X3DMaterial();

			// Channels are scaled from 0..255 to 0..1; for example, RGB 255,128,0 becomes 1.0,
			// about 0.502, and 0.0.
			Color rgb = sourceMaterial.getMaterialColor();
			double red = rgb.getRed() / 255.0;
			double green = rgb.getGreen() / 255.0;
			double blue =rgb.getBlue()/ 255.0;
			double transparent = rgb.getTransparency();
			material.setDiffuseColor(new org.citygml4j.model.citygml.appearance.Color(red, green, blue));
		}

		// register material
		materialsByName.put(sourceMaterial.getName(), material);

		// register surface association
		ArrayList<String> gmlIds = null;
		String surfaceId = "#" + targetId;

		// Duplicate targets are skipped, so several skeletons sharing a name and a material add
		// "#name" only once.
		if (materialTargetsByName.containsKey(sourceMaterial.getName())) {
			ArrayList<String> olds = materialTargetsByName.get(sourceMaterial.getName());
			if (!olds.contains(surfaceId)) {
				olds.add(surfaceId);
				materialTargetsByName.put(sourceMaterial.getName(), olds);
			}
		} else {
			gmlIds = new ArrayList<String>();
			gmlIds.add(surfaceId);
			materialTargetsByName.put(sourceMaterial.getName(), gmlIds);
		}
	}

	/**
	 * \~chinese
	 * 将SuperMap的FieldInfos中的字段值添加到citygml中因为此处ADEGenericElement的setContent的参数为XElement（Element的实现类）所以此处的
	 * 字段值需要使用Element类封装，而作为Element的实现。<br>
	 * \~english
	 * Add the field value in FieldInfos of SuperMap to CitryML .the parameter of setContent of ADEGenericElement is XElement(implementor of Element),
	 * so the values of fields here are encapsultated with Element class and implemented as Element.<br>
	 */
	private static void addFieldValues(Building building, FieldInfos fieldInfos) throws Exception {
		// One DOM document is built per call and serves only to create elements for this record's
		// field values.
		DocumentBuilderFactory builderFactory = DocumentBuilderFactory.newInstance();
		DocumentBuilder builder = builderFactory.newDocumentBuilder();
		Document document = builder.newDocument();

		for (int i = 0; i < fieldInfos.getCount(); i++) {
			FieldInfo interInfo = fieldInfos.get(i);
			Object value = recordset.getFieldValue(interInfo.getName());
			//ignore system fields, null field values or the smuserid field
			if (interInfo.isSystemField() || value == null || interInfo.getName().toLowerCase().equals("smuserid")) {
				continue;
			}
			// Each field becomes an element named after the field in the namespace held by
			// xsiNamespace, with the value's toString as its text.
			Element fieldValue = document.createElementNS(xsiNamespace, interInfo.getName());
			fieldValue.setTextContent(value.toString());
			ADEGenericElement geneah = new ADEGenericElement();
			geneah.setContent(fieldValue);
			building.addGenericApplicationPropertyOfBuilding(geneah);
		}
	}

	/**
	 * \~chinese 处理系统内所有的纹理，将系统内的纹理与citygml中纹理对象想对应
	 * \~english looks after for all the textures in SuperMap ,and set the textures of SuperMap the same format
	 * as those of CityGML.
	 */

	private static void registerTexture(TextureWrapMode textureWrapMode, String imageName) {
		// The first call for an image builds the texture, and later calls return at once; the
		// first wrap mode seen for an image is the one kept.
		ParameterizedTexture texture = texturesByName.get(imageName);

		if (texture == null) {
			texture = new ParameterizedTexture();
			// 此的纹理路径为相对路径
			texture.setImageURI("appearances/" + imageName);
			// CLAM maps to CLAMP; any other wrap mode, null included, maps to WRAP.
			if (textureWrapMode == TextureWrapMode.CLAM) {
				texture.setWrapMode(WrapMode.CLAMP);
			} else {
				texture.setWrapMode(WrapMode.WRAP);
			}

			texturesByName.put(imageName, texture);
		}
	}

	/**
	 * \~chinese 标准化系统内的图片名称，去除子文件名以及选择有效的后缀名
	 * \~english normalize image names: remove subfolder path and use valid suffix
	 */
	private static String normalizeImageName(String name) {
		// Any directory part is removed, the name is split at its last dot, and the extension is
		// mapped. The match is case-sensitive: "tex/roof.png" gives "roof.png", "tex/roof.PNG"
		// gives "roof.jpg", "wall.jpeg" gives "wall.jpg", and "noext" gives "noext.jpg".
		String normalizedName = name;
		String baseFileName = new File(normalizedName).getName();
		if (baseFileName != null && !baseFileName.isEmpty())
			normalizedName = baseFileName;

		String suffix = "";
		int index = normalizedName.lastIndexOf(".");
		if (index != -1) {
			suffix = normalizedName.substring(index + 1);
			normalizedName = normalizedName.substring(0, index);
		}

		switch (suffix) {
		case "png":
			suffix = "png";
			break;

		case "jpg":
		case "jpeg":
		case "jif":
			suffix = "jpg";
			break;

		default:
			suffix = "jpg";
		}

		return normalizedName + "." + suffix;

	}

	/**
	 * \~chinese 将系统内的纹理保存到citygml对应的appearances目录中
	 * \~english save the texture image to the appearances directory of the CityGML file
	 */
	private static boolean saveImage(BufferedImage image, String targetFilePath) throws Exception {
		// Missing parent folders are created first.
		File targetDir = new File(targetFilePath).getParentFile();
		if (!targetDir.exists())
			targetDir.mkdirs();
		// The extension, "png" or "jpg" after normalization, is passed to ImageIO as the format
		// name, so the file's contents follow its extension.
		String suffix = "";
		int index = targetFilePath.lastIndexOf(".");
		if (index != -1) {
			suffix = targetFilePath.substring(index + 1);
		}

		// The result is false when the file already exists or when ImageIO has no writer for the
		// format.
		boolean result = false;
		if (!new File(targetFilePath).exists()) {
			result = ImageIO.write(image, suffix, new File(targetFilePath));
		}
		return result;
	}

	private static void addVertex(int index, double[] vertices, ArrayList<Double> shellList) {
		// Vertices are packed as x,y,z triples; for example, index 2 reads elements 6, 7 and 8.
		double x = vertices[index * 3];
		double y = vertices[index * 3 + 1];
		double z = vertices[index * 3 + 2];

		shellList.add(x);
		shellList.add(y);
		shellList.add(z);
	}

	private static void addTexCoord(int index, float[] texCoords, ArrayList<Double> shellList) {
		// Texture coordinates are packed as u,v pairs; for example, index 2 reads elements 4 and
		// 5.
		double x = texCoords[index * 2];
		double y = texCoords[index * 2 + 1];
		shellList.add(x);
		shellList.add(y);
	}

	private static Polygon createPolygon(ArrayList<Double> arrayList, String ringId) throws Exception {
		// The closed three-dimensional coordinate list becomes the polygon's exterior ring; the
		// ring gets the id that the texture coordinates name.
		Polygon polygon = geometryFactory.createLinearPolygon(arrayList, 3);
		polygon.getExterior().getRing().setId(ringId);
		return polygon;
	}

	private static ImplicitRepresentationProperty createImplicitRepresentation(CompositeSurface surface,
			Point3D position, double[] matrix, String surfaceId) throws Exception {
		// relative geometry of implicit representation stored in CityGML files
		// as a local coordinate system
		CompositeSurfaceProperty template = new CompositeSurfaceProperty();
		// A non-null surface is embedded as the template; otherwise the template is an href to a
		// surface already written under that id.
		if (surface !=null)
			template.setCompositeSurface(surface);
		else
			template.setHref("#" + surfaceId);
		ImplicitGeometry implicit = new ImplicitGeometry();

		implicit.setRelativeGeometry(template);
		PointProperty pointProp = new PointProperty();
		// The reference point is the model's position and is shared by every installation of one
		// record.
		pointProp.setPoint(geometryFactory.createPoint(
				new double[] {position.x, position.y, position.z}, 3));
		implicit.setReferencePoint(pointProp);

		TransformationMatrix4x4 transformationMatrix = new TransformationMatrix4x4();
		// The 16 values are read as a matrix with four rows.
		Matrix m = new Matrix(matrix, 4);
		transformationMatrix.setMatrix(m);
		implicit.setTransformationMatrix(transformationMatrix);

		ImplicitRepresentationProperty lod = new ImplicitRepresentationProperty();
		lod.setImplicitGeometry(implicit);
		return lod;
	}

	private static void addMaterialAppearances(CityModel cityModel) {
		// One Appearance is added per material that was both built and given targets; seeded names
		// still null, or without targets, are skipped.
		for (String name : materialsByName.keySet()) {
			X3DMaterial material = materialsByName.get(name);
			ArrayList<String> targets = materialTargetsByName.get(name);
			if (material == null || targets == null)
				continue;
			material.setTarget(targets);
			Appearance appearance = new Appearance();

			SurfaceDataProperty surfaceDataProp = new SurfaceDataProperty();
			surfaceDataProp.setSurfaceData(material);
			appearance.addSurfaceDataMember(surfaceDataProp);

			cityModel.addAppearanceMember(new AppearanceMember(appearance));
		}
	}

	private static void addTextureAppearances(CityModel cityModel) {
		// One Appearance is added per image name. Only names in texturesByName are visited, and
		// null associations are not added as targets.
		for (String name : texturesByName.keySet()) {
			ParameterizedTexture texture = texturesByName.get(name);
			ArrayList<TextureAssociation> list = textureAssociationsByName.get(name);
			if (texture == null || list == null)
				continue;
			for (int i = 0; i < list.size(); i++) {
				TextureAssociation textureAssociation = list.get(i);
				if (textureAssociation != null){
					texture.addTarget(textureAssociation);
				}
			}

			SurfaceDataProperty surfaceDataProp = new SurfaceDataProperty();
			surfaceDataProp.setSurfaceData(texture);
			Appearance appearance = new Appearance();
			appearance.addSurfaceDataMember(surfaceDataProp);
			cityModel.addAppearanceMember(new AppearanceMember(appearance));
		}
	}

}
