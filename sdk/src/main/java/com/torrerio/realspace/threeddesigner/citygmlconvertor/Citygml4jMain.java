/*
 * Converts one CityGML file into 3D model records and attribute fields in a datasource, and writes
 * a JSON attribute file next to the input. run reads each top-level feature with a citygml4j
 * reader and, for every CityModel, runs three walkers in order: appearanceWalker fills static maps
 * of materials, textures and texture coordinates; schemaWalker builds implicit-geometry
 * prototypes, gathers generic attribute types and opens recordsets for ADE feature elements;
 * featureWalker then exports each city object through exportFeature. The walkers and helpers share
 * state only through static fields, so two overlapping calls to run would read and overwrite each
 * other's maps. A feature with materials and more than 1000 polygons is first staged in a
 * temporary model dataset and then merged into a single record.
 */
package com.torrerio.realspace.threeddesigner.citygmlconvertor;

import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.sun.xml.xsom.XSType;
import com.torrerio.data.CursorType;
import com.torrerio.data.DatasetType;
import com.torrerio.data.DatasetVector;
import com.torrerio.data.DatasetVectorInfo;
import com.torrerio.data.Datasource;
import com.torrerio.data.EncodeType;
import com.torrerio.data.GeoModel3D;
import com.torrerio.data.Material3D;
import com.torrerio.data.Model;
import com.torrerio.data.Point3D;
import com.torrerio.data.PrjCoordSys;
import com.torrerio.data.Recordset;
import com.torrerio.data.SteppedEvent;
import com.torrerio.data.SteppedListener;
import com.torrerio.data.TextureData;
import com.torrerio.data.TextureWrapMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.time.ZoneOffset;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Vector;

import org.citygml4j.builder.jaxb.CityGMLBuilder;
import org.citygml4j.builder.jaxb.unmarshal.JAXBUnmarshaller;
import org.citygml4j.model.citygml.CityGML;
import org.citygml4j.model.citygml.CityGMLClass;
import org.citygml4j.model.citygml.ade.generic.ADEGenericElement;
import org.citygml4j.model.citygml.appearance.AbstractTextureParameterization;
import org.citygml4j.model.citygml.appearance.Appearance;
import org.citygml4j.model.citygml.appearance.Color;
import org.citygml4j.model.citygml.appearance.ParameterizedTexture;
import org.citygml4j.model.citygml.appearance.TexCoordList;
import org.citygml4j.model.citygml.appearance.TextureAssociation;
import org.citygml4j.model.citygml.appearance.TextureCoordinates;
import org.citygml4j.model.citygml.appearance.WrapMode;
import org.citygml4j.model.citygml.appearance.X3DMaterial;
import org.citygml4j.model.citygml.building.AbstractBuilding;
import org.citygml4j.model.citygml.building.BoundarySurfaceProperty;
import org.citygml4j.model.citygml.building.Building;
import org.citygml4j.model.citygml.core.AbstractCityObject;
import org.citygml4j.model.citygml.core.CityModel;
import org.citygml4j.model.citygml.core.ImplicitGeometry;
import org.citygml4j.model.citygml.generics.AbstractGenericAttribute;
import org.citygml4j.model.citygml.generics.DateAttribute;
import org.citygml4j.model.citygml.generics.DoubleAttribute;
import org.citygml4j.model.citygml.generics.GenericAttributeSet;
import org.citygml4j.model.citygml.generics.GenericCityObject;
import org.citygml4j.model.citygml.generics.IntAttribute;
import org.citygml4j.model.citygml.generics.MeasureAttribute;
import org.citygml4j.model.citygml.generics.StringAttribute;
import org.citygml4j.model.citygml.generics.UriAttribute;
import org.citygml4j.model.citygml.relief.TINRelief;
import org.citygml4j.model.gml.GMLClass;
import org.citygml4j.model.gml.feature.AbstractFeature;
import org.citygml4j.model.gml.geometry.AbstractGeometry;
import org.citygml4j.model.gml.geometry.GeometryProperty;
import org.citygml4j.model.gml.geometry.aggregates.MultiSurface;
import org.citygml4j.model.gml.geometry.complexes.CompositeSurface;
import org.citygml4j.model.gml.geometry.primitives.AbstractRing;
import org.citygml4j.model.gml.geometry.primitives.AbstractRingProperty;
import org.citygml4j.model.gml.geometry.primitives.LinearRing;
import org.citygml4j.model.gml.geometry.primitives.Polygon;
import org.citygml4j.model.gml.geometry.primitives.PosOrPointPropertyOrPointRep;
import org.citygml4j.model.gml.geometry.primitives.SurfaceProperty;
import org.citygml4j.model.gml.geometry.primitives.Triangle;
import org.citygml4j.model.gml.geometry.primitives.TriangulatedSurface;
import org.citygml4j.util.walker.FeatureWalker;
import org.citygml4j.util.walker.GMLWalker;
import org.citygml4j.util.walker.GeometryWalker;
import org.citygml4j.xml.io.CityGMLInputFactory;
import org.citygml4j.xml.io.reader.CityGMLReader;
import org.citygml4j.xml.io.reader.MissingADESchemaException;
import org.citygml4j.xml.schema.ElementDecl;
import org.citygml4j.xml.schema.Schema;
import org.citygml4j.xml.schema.SchemaHandler;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

@SuppressWarnings("all")
public class Citygml4jMain {

    //CityGML数据源几何
    private static HashMap<String, Recordset> recordsetsByFeature = new HashMap<String, Recordset>();
    /**
     * Private and never reassigned, so every implicit-geometry model placed by surfaceWalker is
     * marked as not longitude/latitude.
     */
    private static boolean isLonLat = false;
    /**
     * Set by run, where NONE is turned into NEW. In NEW mode getFeatureDatasetName appends the
     * file-name parts to each dataset name; in APPEND mode writeFeatureRecords adds newly seen
     * fields to a dataset that is already open.
     */
    private static String importMode = "";

    /**
     * collectElementValue cuts element local names down to this many characters before using them
     * as field names, so a 35-character name keeps only its first 28.
     */
    private static final int MAX_ATTRIBUTE_NAME_LENGTH = 28;

    private static final String CHARSET_NAME = "UTF-8";

    //属性json信息
    private static final String ATTRIBUTE_KEY = "attribute";
    /**
     * writeAttributeJson swaps the input file's extension for this suffix, so "/data/city.gml"
     * produces "/data/city.attribute".
     */
    private static final String ATTRIBUTE_FILE_SUFFIX = ".attribute";
    private static final String IMPORT_MODE_NONE = "NONE";
    private static final String IMPORT_MODE_NEW = "NEW";
    private static final String IMPORT_MODE_APPEND = "APPEND";

    private static final String TYPE_STRING = "string";
    private static final String TYPE_INT = "int";
    private static final String TYPE_DOUBLE = "double";
    private static final String TYPE_DATE = "date";
    /**
     * The lookup uses the attribute's exact runtime class, so any class not listed here,
     * UriAttribute for example, falls back to "string" in getAttributeType. Measure values are
     * typed as double.
     */
    private static final Map<Object, String> attributeTypeByClass = new HashMap<Object, String>(){{
        put(IntAttribute.class, TYPE_INT);
        put(DoubleAttribute.class, TYPE_DOUBLE);
        put(DateAttribute.class, TYPE_DATE);
        put(StringAttribute.class, TYPE_STRING);
        put(MeasureAttribute.class, TYPE_DOUBLE);
    }};

    //后缀常量
    private static final String LOD0_SUFFIX = "_lod0";
    /**
     * Building geometries are written to datasets named by the feature dataset name plus one of
     * these suffixes. Roof edge and footprint share _lod0, and boundary surfaces go to _lod2
     * together with the LOD2 solid.
     */
    private static final String LOD1_SUFFIX = "_lod1";
    private static final String LOD2_SUFFIX = "_lod2";
    private static final String LOD3_SUFFIX = "_lod3";

    //纹理辅助数据集合
    static HashMap<String, float[]> texCoordsByRing = new HashMap<String, float[]>();
    /**
     * Key is the part of each X3DMaterial target after '#'; value is a colour-only material.
     * buildPolygonModel looks materials up here by composite surface id, polygon id or exterior
     * ring id prefix.
     */
    static HashMap<String, Material3D> materialsById = new HashMap<String, Material3D>();
    /**
     * Key is a texture target URI with any leading '#' removed; value is the texture file name,
     * which is the key into texturesByName.
     */
    static HashMap<String, String> textureNameByUri = new HashMap<String, String>();
    static HashMap<String, Material3D> texturesByName = new HashMap<String, Material3D>();
    /**
     * Non-null only while surfaceWalker is inside a ParameterizedTexture, and reset to null when
     * that visit ends.
     */
    static ParameterizedTexture currentTexture = null;

    /**
     * Models built for the feature being exported. Walkers add to it only when it is non-null, and
     * exportFeature, exportGeometryProperty and scanGeometryElements create it, consume it and
     * null it again.
     */
    private static ArrayList<GeoModel3D> currentModels = null;
    /**
     * Non-null only while a TIN relief is being exported; each Triangle visit appends that
     * triangle's exterior ring coordinates.
     */
    private static List<List<Double>> triangleRings = null;
    /**
     * Non-null only while schemaWalker is building one implicit-geometry prototype; geometryWalker
     * and compositeSurfaceWalker add every polygon model they build to it.
     */
    static ArrayList<GeoModel3D> implicitGeoModels = null;
    /**
     * Prototype models keyed by geometry id. surfaceWalker copies one of them for each
     * ImplicitGeometry reference it meets.
     */
    static HashMap<String, Model> implicitModelsById = null;

    static JAXBUnmarshaller jaxbUnmarshaller = null;
    static SchemaHandler schemaHandler = null;
    /**
     * Local name of the feature element being scanned, or the dataset name being exported.
     * schemaWalker, scanGeometryElements and exportFeature all read or set it.
     */
    static String currentFeatureName = null;
    static ArrayList<String> featureNames = new ArrayList<String>();
    static HashMap<String, ArrayList<String>> geometryIdsByFeature = new HashMap<String, ArrayList<String>>();
    /**
     * Every polygon with an id that the geometry walkers see is stored here, so that ADE
     * multi-surfaces which refer to polygons by href can be rebuilt in writePolygonRecords.
     */
    static HashMap<String, Polygon> polygonsById = new HashMap<String, Polygon>();
    /**
     * Field values for the record being built. Generic attribute sets are stored as nested
     * HashMaps until flattenCurrentAttributes turns them into flat fields.
     */
    static HashMap<String, Object> currentAttributes = null;
    /**
     * Field name to schema type name. It is used as the schema when a dataset is created, or when
     * fields are added to one in APPEND mode.
     */
    static HashMap<String, String> currentRecordAttributes = null;
    /**
     * Keyed by the lower-cased CityGML class string, or by a GenericCityObject's class value.
     * Holds sanitized field names and their types, and is filled by schemaWalker before
     * featureWalker needs it in collectFeatureAttributes.
     */
    static HashMap<String, HashMap<String, String>> genericAttributeTypes = null;

    static String currentCompositeSurfaceId = null;
    /**
     * Polygons in the current city object, counted by polygonCounterWalker before export and reset
     * to 0 after each feature. Together with hasMaterial it chooses between the staged path and
     * the direct path.
     */
    private static int polygonCount = 0;
    private static Datasource datasource = null;

    /**
     * 临时的纹理矢量数据集(模型数据集)
     */
    private static DatasetVector tempDatasetVector = null;
    /**
     * Open only while a feature takes the staged path. The polygon visits add one textured model
     * to it for each polygon.
     */
    private static Recordset tempRecordset = null;

    private static PrjCoordSys prjCoordSys = null;
    private static String gmlFilePath = null;
    private static JsonArray attributeJsonArray = null;
    /**
     * gml_id to that record's index in attributeJsonArray. addCurrentRecord uses it to skip ids it
     * has already written, and writeAttributeJson clears it.
     */
    private static HashMap<String, Integer> recordIndexById = null;
    private static HashMap<String, Map<String, String>> featureAttributeTypes = null;

    //region 事件
    private static transient Vector steppedListeners;

    /**
     * @brief 注册steppedListener，当前进度信息会通过steppedListner对象抛出来
     * @param steppedListener 进度信息监听
     */
    public static synchronized void addSteppedListener(SteppedListener steppedListener) {
        // Created on first registration; the contains check stops the same listener from being
        // added twice.
        if (steppedListeners == null) {
            steppedListeners = new Vector();
        }
        if (!steppedListeners.contains(steppedListener)) {
            steppedListeners.addElement(steppedListener);
        }
    }

    /**
     * @brief 注销当前steppedListener
     * @param steppedListener 进度信息监听
     */
    public static synchronized void removeSteppedListener(SteppedListener steppedListener) {
        // Does nothing if the listener was never registered.
        if (steppedListeners != null && steppedListeners.contains(steppedListener)) {
            steppedListeners.removeElement(steppedListener);
        }
    }


    //endregion

    //region 主函数


    /**
     * Citygml4j的主函数
     *
     * @param gmlFile           CityGML文件路径
     * @param outDatasource     输出数据源
     * @param specifiedCoordSys 投影坐标系
     * @param mode              导入模式
     * @return 生成的数据集名称
     */
    protected static String[] run(String gmlFile, Datasource outDatasource, PrjCoordSys specifiedCoordSys, String mode) {
        // Per-run JSON state is recreated here. The texture, material and geometry maps were
        // nulled by releaseResources at the end of any earlier run, and most of them are created
        // again on demand.
        gmlFilePath = gmlFile;

        attributeJsonArray = new JsonArray();
        recordIndexById = new HashMap<String, Integer>();
        featureAttributeTypes = new HashMap<String, Map<String, String>>();
        datasource = outDatasource;
        prjCoordSys = specifiedCoordSys;
        // mode must not be null, since equals is called on it. NONE is treated as NEW.
        importMode = mode.equals(IMPORT_MODE_NONE) ? IMPORT_MODE_NEW : mode;

        // Progress moves in fixed steps: 10, 20, 40, 60, 80 and finally 100.
        reportProgress(10, loadResourceString("citygmlConvertor_resources_beginImportCityGml"));
        reportProgress(20, loadResourceString("citygmlConvertor_resources_beginBuildCityGMLBuilder"));

        CityGMLBuilder builder = GMLTools.getCityGmlBuilder();
        // Returns before anything is read, so no dataset is touched and listeners never receive
        // 100.
        if (builder == null) {
            return null;
        }
        reportProgress(40, loadResourceString("citygmlConvertor_resources_buildCityGMLBuilderOver"));

        CityGMLReader reader = null;

        try {
            // create a CityGML input factory and a reader
            CityGMLInputFactory in = builder.createCityGMLInputFactory();
            if (in == null) {
                return null;
            }
            reader = in.createCityGMLReader(new File(gmlFilePath));
            // The reader's schema handler is shared with the JAXB unmarshaller, so that ADE DOM
            // elements can later be turned into geometry objects in schemaWalker and
            // scanGeometryElements.
            schemaHandler = in.getSchemaHandler();
            jaxbUnmarshaller = builder.createJAXBUnmarshaller(schemaHandler);
            while (reader.hasNext()) {
                // read next CityGML feature
                CityGML cityGml = reader.nextFeature();

                // Only CityModel features are processed; any other top-level feature the reader
                // yields is skipped.
                if (cityGml.getCityGMLClass() == CityGMLClass.CITY_MODEL) {
                    CityModel cityModel = (CityModel) cityGml;

                    // 获取所有纹理与材质
                    reportProgress(60, loadResourceString("citygmlConvertor_resources_beginErgodicTexturesAndMaterials"));
                    // Appearances must be gathered before any geometry is built, because
                    // buildPolygonModel and hasMaterial rely on the material, texture and
                    // texture-coordinate maps already being filled.
                    cityModel.accept(appearanceWalker);
                    reportProgress(80, loadResourceString("citygmlConvertor_resources_ergodicTexturesAndMaterialsOver"));

                    // read geometry and write to SuperMap data
                    schemaWalker.setSchemaHandler(schemaHandler);
                    // schemaWalker has to run before featureWalker, because it fills
                    // implicitModelsById and genericAttributeTypes, which the export step reads.
                    cityModel.accept(schemaWalker);
                    cityModel.accept(featureWalker);
                }
            }
        } catch (Exception e) {
        } finally {
            if (reader != null) {
                try {
                    reader.close();
                } catch (Exception e) {
                }
            }
            // Runs even after an exception. It clears the texture and geometry maps but leaves the
            // recordsets, the temporary dataset and the JSON state alone, because the steps below
            // still need them.
            releaseResources();
        }

        //记录结果集
        String[] output = null;
        // The names are captured before disposeRecordsets clears the map. If nothing was written,
        // the result is null.
        if (recordsetsByFeature != null && !recordsetsByFeature.isEmpty()) {
            output = recordsetsByFeature.keySet().toArray(new String[]{});
        }

        //递交修改的记录
        updateRecordsets();
        reportProgress(100, loadResourceString("citygmlConvertor_resources_importCityGmlOver"));

        //回收临时数据
        if (tempDatasetVector != null && tempDatasetVector.getDatasource() != null && tempDatasetVector.getDatasource().getDatasets() != null) {
            tempDatasetVector.getDatasource().getDatasets().delete(tempDatasetVector.getName());
            tempDatasetVector = null;
        }

        //回收记录集
        disposeRecordsets();

        //写出 Json 属性文件
        writeAttributeJson();
        featureAttributeTypes.clear();
        return output;
    }


    //endregion

    //region Walker
    static FeatureWalker appearanceWalker = new FeatureWalker() {
        // Collects the materials and textures of the appearance.
        public void visit(Appearance appearance) {
            // surfaceWalker dispatches on the parts of an appearance: ParameterizedTexture,
            // X3DMaterial and TexCoordList each fill one of the static texture or material maps.
            appearance.accept(surfaceWalker);
            if (currentTexture != null)
                currentTexture.accept(surfaceWalker);
        }
    };

    /**
     * Schema-aware pass over the CityModel. It builds implicit prototypes, records generic
     * attribute types, and opens datasets for ADE feature elements, but it builds no models for
     * ordinary geometry.
     */
    static GMLWalker schemaWalker = new GMLWalker() {

        // Overriding this with an empty body stops the walker from descending into ordinary
        // geometry, so only implicit and ADE geometry is handled in this pass.
        public void visit(AbstractGeometry abstractGeometry) {
            // 几何不在此处遍历
        }

        // Builds a reusable prototype. Setting implicitGeoModels makes the geometry walkers
        // collect every polygon model into it. The models are then composed into one model with
        // its textures kept, and stored under the geometry id, so a geometry without an id
        // produces no prototype.
        public void visit(ImplicitGeometry implicitGeometryEnumValue) {
            AbstractGeometry geometry = implicitGeometryEnumValue.getRelativeGMLGeometry().getGeometry();
            if (geometry == null) {
                return;
            }
            implicitGeoModels = new ArrayList<GeoModel3D>();
            geometry.accept(geometryWalker);
            if (!implicitGeoModels.isEmpty() && geometry.getId() != null) {
                if (implicitModelsById == null) {
                    implicitModelsById = new HashMap<String, Model>();
                }
                GeoModel3D geoModel = ModelHelper.composeModels(implicitGeoModels);
                ModelHelper.retainTextures(geoModel);
                Model model = geoModel.getModel();
                implicitModelsById.put(geometry.getId(), model);
                model.dispose();
                geoModel.dispose();
            }
            implicitGeoModels = null;
        }

        /**
         * Get the generic attributes.
         * @param abstractCityObject 目标对象
         */
        public void visit(AbstractCityObject abstractCityObject) {
            // Fills genericAttributeTypes for the feature's class. Inside one class, the first
            // type seen for a field name wins, and the map is stored back only if this object
            // added a new field.
            if (abstractCityObject.isSetGenericAttribute()) {
                String featureName = abstractCityObject.getCityGMLClass().toString().toLowerCase();
                if (abstractCityObject instanceof GenericCityObject && ((GenericCityObject) abstractCityObject).getClazz() != null) {
                    featureName = ((GenericCityObject) abstractCityObject).getClazz().getValue();
                }
                if (genericAttributeTypes == null) {
                    genericAttributeTypes = new HashMap<String, HashMap<String, String>>();
                }
                HashMap<String, String> attributeTypes = genericAttributeTypes.get(featureName);
                if (attributeTypes == null) {
                    attributeTypes = new HashMap<String, String>();
                }
                Boolean isSetAttributeTypes = false;

                //region Collect the generic attributes and their types.
                for (Object genericValue : abstractCityObject.getGenericAttribute()) {
                    AbstractGenericAttribute curAttribute = (AbstractGenericAttribute) genericValue;
                    String attributeName = curAttribute.getName();
                    Object value = null;
                    // An attribute set becomes one field per member, named set name, underscore,
                    // member name. For example, set "address" with member "street" gives
                    // "address_street" before sanitizing.
                    if (curAttribute instanceof GenericAttributeSet) {
                        GenericAttributeSet genericAttributeSet = (GenericAttributeSet) curAttribute;
                        for (Object genericAttribute : genericAttributeSet.getGenericAttribute()) {
                            AbstractGenericAttribute curSetAttribute = (AbstractGenericAttribute) genericAttribute;
                            String attributeType = getAttributeType(curSetAttribute);
                            String fieldName = attributeName + "_" + curSetAttribute.getName();
                            fieldName = SMTools.sanitizeFieldName(fieldName);
                            if (!attributeTypes.containsKey(fieldName)) {
                                attributeTypes.put(fieldName, attributeType);
                                isSetAttributeTypes = true;
                            }
                        }
                        continue;
                    }

                    String attributeType = getAttributeType(curAttribute);
                    attributeName = SMTools.sanitizeFieldName(attributeName);
                    if (!attributeTypes.containsKey(attributeName)) {
                        attributeTypes.put(attributeName, attributeType);
                        isSetAttributeTypes = true;
                    }
                }
                //endregion

                if (isSetAttributeTypes) {
                    genericAttributeTypes.put(featureName, attributeTypes);
                }
            }
        }

        // Handles ADE DOM elements. Geometry elements are unmarshalled and passed to
        // geometryWalker. Feature or city-object elements start a new current feature, and the
        // first time a name is seen a dataset is opened, or created from the schema of this
        // element's child values.
        @Override
        public void visit(Element node, ElementDecl parentElementDecl) {
            ElementDecl elementDecl = parentElementDecl;
            if (parentElementDecl.isGeometry()) {
                try {
                    AbstractGeometry geometry = (AbstractGeometry) jaxbUnmarshaller.unmarshal(node);
                    if (geometry != null) {
                        geometry.accept(geometryWalker);
                    }
                } catch (MissingADESchemaException e) {
                }
            } else {
                // featureNames gets the name on every visit, duplicates included, and the
                // feature's geometry id list is reset each time.
                if (parentElementDecl.isFeature() || parentElementDecl.isCityObject()) {
                    currentFeatureName = node.getLocalName();
                    if (geometryIdsByFeature == null) {
                        geometryIdsByFeature = new HashMap<String, ArrayList<String>>();
                    }
                    geometryIdsByFeature.put(currentFeatureName, new ArrayList<String>());

                    if (featureNames == null) {
                        featureNames = new ArrayList<String>();
                    }
                    featureNames.add(currentFeatureName);

                    //region 获取数据集
                    if (recordsetsByFeature != null && !recordsetsByFeature.containsKey(currentFeatureName)) {
                        Recordset recordset = null;
                        // With no dataset yet, collectElementValues fills currentRecordAttributes
                        // with child element names and types, which become the new dataset's
                        // fields. currentAttributes is null at this point, so no values are kept.
                        if (!SMTools.hasDataset(currentFeatureName)) {
                            currentRecordAttributes = new HashMap<String, String>();
                            collectElementValues(schemaHandler, node, parentElementDecl);
                            recordset = SMTools.openOrCreateRecordset(datasource, currentFeatureName, currentRecordAttributes, prjCoordSys, "");
                        } else {
                            recordset = SMTools.openRecordset(datasource, currentFeatureName);
                        }
                        recordsetsByFeature.put(currentFeatureName, recordset);
                    }
                    //endregion
                }
                super.visit(node, elementDecl);
            }
        }
    };



    /**
     * Counts every Polygon reachable from a feature, including polygons inside nested child
     * features. featureWalker resets the count after each feature.
     */
    static GMLWalker polygonCounterWalker = new GMLWalker() {
        @Override
        public void visit(Polygon polygon) {
            polygonCount++;
        }
    };


    static FeatureWalker featureWalker = new FeatureWalker() {
        // Exports each city object. hasMaterial is recomputed per feature and is true only when at
        // least one material, one texture target and one texture are registered.
        public void visit(AbstractFeature feature) {
            if (!(feature instanceof CityGML)) {
                return;
            }
            CityGMLClass featureClass = ((CityGML) feature).getCityGMLClass();
            hasMaterial = materialsById != null && !materialsById.isEmpty()
                    && textureNameByUri != null && !textureNameByUri.isEmpty()
                    && texturesByName != null && !texturesByName.isEmpty();

            if (feature instanceof AbstractCityObject) {
                feature.accept(polygonCounterWalker);

                String featureDataset = getFeatureDatasetName(featureClass);
                // Large textured features take the staged path: with 1001 polygons and materials
                // present the polygon models go to tempRecordset, while with 1000 polygons they
                // are kept in memory and written directly.
                if (hasMaterial && polygonCount > 1000) {
                    String tempDatasetName = "tempDataset";
                    tempDatasetVector = (DatasetVector) datasource.getDatasets().get(tempDatasetName);
                    if (tempDatasetVector == null) {
                        tempDatasetVector = createVectorDataset(tempDatasetName);
                    }
                    // A fresh dynamic recordset, committed in batches of at most 50 records,
                    // receives the textured models for this feature.
                    tempRecordset = tempDatasetVector.getRecordset(false, CursorType.DYNAMIC);
                    tempRecordset.getBatch().setMaxRecordCount(50);
                    tempRecordset.getBatch().begin();

                    exportFeature(feature, featureDataset);
                    // The recordset is reopened and emptied afterwards, so the next staged feature
                    // starts from an empty temporary dataset.
                    tempRecordset = tempDatasetVector.getRecordset(false, CursorType.DYNAMIC);
                    if (tempRecordset != null && tempRecordset.getRecordCount() > 0) {
                        tempRecordset.deleteAll();
                        tempRecordset.dispose();
                        tempRecordset = null;
                    }
                } else {
                    exportFeature(feature, featureDataset);
                }
            }
            polygonCount = 0;
        }

        // ADE content found through the feature walk is scanned as DOM, using the schema handler
        // kept from run.
        public void visit(ADEGenericElement node) {
            scanGeometryElements(schemaHandler, node.getContent(), null);
        }
    };

    static GeometryWalker geometryWalker = new GeometryWalker() {
        // A composite surface's id is held while its members are walked, so buildPolygonModel can
        // apply any material or texture registered on the composite to each member polygon. It is
        // cleared afterwards so later polygons don't inherit it.
        public void visit(CompositeSurface compositeSurface) {
            if (compositeSurface.isSetId()) {
                currentCompositeSurfaceId = compositeSurface.getId();
            }
            compositeSurface.accept(compositeSurfaceWalker);
            currentCompositeSurfaceId = null;
        }

        // Registers the polygon for href lookups and builds its model. The model goes to the
        // implicit prototype list if one is open, and then either to currentModels or, on the
        // staged path, straight into tempRecordset, where it is disposed right after being added.
        public void visit(Polygon polygon) {
            if (polygon.getId() != null && polygonsById != null) {
                polygonsById.put(polygon.getId(), polygon);
            }

            GeoModel3D curGM = buildPolygonModel(polygon);
            if (implicitGeoModels != null && curGM != null) {
                implicitGeoModels.add(curGM);
            }

            if (!hasMaterial || polygonCount <= 1000) {
                if (currentModels != null && curGM != null)
                    currentModels.add(curGM);
            } else {
                if (tempRecordset != null && curGM != null) {
                    ModelHelper.retainTextures(curGM);
                    tempRecordset.addNew(curGM);
                    curGM.dispose();
                }
            }
        }


        // On the direct path a model is built from the ring's posList without any material; on the
        // staged path the model is added to tempRecordset and disposed.
        public void visit(LinearRing linearRing) {
            if (!hasMaterial || polygonCount <= 1000) {
                if (currentModels != null) {
                    GeoModel3D curGM = SMTools.buildGeoModelFromCoords(linearRing.getPosList().getValue());
                    currentModels.add(curGM);
                }
            } else {
                if (tempRecordset != null) {
                    GeoModel3D curModel = SMTools.buildGeoModelFromCoords(linearRing.getPosList().getValue());
                    ModelHelper.retainTextures(curModel);
                    tempRecordset.addNew(curModel);
                    curModel.dispose();
                }
            }
        }
    };

    /**
     * Used for the members of a composite surface. It repeats geometryWalker's polygon handling
     * but does not touch currentCompositeSurfaceId, so the composite id stays set for every
     * member.
     */
    static GeometryWalker compositeSurfaceWalker = new GeometryWalker() {

        public void visit(Polygon polygon) {
            if (polygon.getId() != null && polygonsById != null) {
                polygonsById.put(polygon.getId(), polygon);
            }

            GeoModel3D curGeoModel = buildPolygonModel(polygon);
            if (implicitGeoModels != null && curGeoModel != null) {
                implicitGeoModels.add(curGeoModel);
            }

            if (!hasMaterial || polygonCount <= 1000) {
                if (currentModels != null && curGeoModel != null) {
                    currentModels.add(curGeoModel);
                }
            } else {
                if (tempRecordset != null && curGeoModel != null) {
                    ModelHelper.retainTextures(curGeoModel);
                    tempRecordset.addNew(curGeoModel);
                    curGeoModel.dispose();
                }
            }
        }
    };

    static GMLWalker surfaceWalker = new GMLWalker() {
        // Places a copy of a stored prototype. The id comes from the inline geometry, or else from
        // the href fragment, so "#proto1" gives "proto1". The transform is the 4x4 matrix packed
        // column by column, and the position is the reference point's first three coordinates.
        public void visit(ImplicitGeometry implicitGeometryEnumValue) {
            String id = "";
            AbstractGeometry relatedGeometry = implicitGeometryEnumValue.getRelativeGMLGeometry().getGeometry();
            if (relatedGeometry != null) {
                id = relatedGeometry.getId();
            } else {
                id = implicitGeometryEnumValue.getRelativeGMLGeometry().getHref().split("#")[1];
            }

            Model curImplicitModel = new Model(implicitModelsById.get(id));
            //Each transform matrix is a 4 x 4 matrix, encoded in a double value array of 16 elements.
            curImplicitModel.setMatrix(implicitGeometryEnumValue.getTransformationMatrix().getMatrix().toColumnPackedArray());

            List<Double> point = implicitGeometryEnumValue.getReferencePoint().getPoint().getPos().getValue();
            double x = point.get(0);
            double y = point.get(1);
            double z = point.get(2);

            GeoModel3D geoModel3D = new GeoModel3D();
            geoModel3D.setModel(curImplicitModel);
            geoModel3D.setPosition(new Point3D(x, y, z));
            geoModel3D.setIsLonLat(isLonLat);

            if (!hasMaterial || polygonCount <= 1000) {
                if (currentModels != null)
                    currentModels.add(geoModel3D);
            } else {
                if (tempRecordset != null) {
                    ModelHelper.retainTextures(geoModel3D);
                    tempRecordset.addNew(geoModel3D);
                    geoModel3D.dispose();
                }
            }
            curImplicitModel.dispose();
        }

        // Composite and multi surfaces are passed to geometryWalker, which builds the polygon
        // models; surfaceWalker itself only handles implicit geometry, triangles and appearance
        // parts.
        public void visit(CompositeSurface compositeSurface) {
            compositeSurface.accept(geometryWalker);
        }

        // Only linear exterior rings are kept, and only while a TIN relief export has created
        // triangleRings.
        public void visit(Triangle triangle) {

            // We assume that the interior is null.
            AbstractRing exterior = triangle.getExterior().getRing();
            if (exterior.getGMLClass() != GMLClass.LINEAR_RING) {
                return;
            }
            if (triangleRings != null)
                triangleRings.add(getRingPositions((LinearRing) exterior));
        }

        public void visit(MultiSurface multiSurface) {
            multiSurface.accept(geometryWalker);
        }

        // Registers the texture image, then maps each target URI with its leading '#' removed to
        // the texture name. A later texture aimed at the same target replaces the earlier mapping.
        // Visiting each target's parameterization lets the TexCoordList visit store the
        // coordinates.
        public void visit(ParameterizedTexture parameterizedTexture) {
            currentTexture = parameterizedTexture;
            String textureName = registerTexture(currentTexture);
            for (Object objTarget : currentTexture.getTarget()) {
                TextureAssociation target = (TextureAssociation) objTarget;
                String textureAssociationTargetUri = target.getUri();
                if (textureAssociationTargetUri.startsWith("#")) {
                    textureAssociationTargetUri = textureAssociationTargetUri.substring(1);
                }
                if (textureNameByUri == null) {
                    textureNameByUri = new HashMap<String, String>();
                }

                textureNameByUri.put(textureAssociationTargetUri, textureName);
                ((AbstractTextureParameterization) target.getObject()).accept(surfaceWalker);
            }
            currentTexture = null;
        }

        public void visit(X3DMaterial x3DMaterial) {
            if (x3DMaterial != null) {
                registerMaterial(x3DMaterial);
            }
        }

        // Each coordinate list is copied to floats without its last two values. In a closed ring
        // the last s,t pair repeats the first, so [0,0, 1,0, 1,1, 0,0] keeps six values. The
        // result is stored in texCoordsByRing under the ring id with its '#' removed, and the
        // source list is cleared.
        public void visit(TexCoordList texCoordList) {
            for (Object objTextureCoordinate : texCoordList.getTextureCoordinates()) {
                TextureCoordinates textureCoordinates = (TextureCoordinates) objTextureCoordinate;
                List<Double> coordinate = textureCoordinates.getValue();
                float[] coordinates = new float[coordinate.size() - 2];
                for (int i = 0; i < coordinate.size() - 2; i++) {
                    coordinates[i] = coordinate.get(i).floatValue();
                }

                String ringIdRef = textureCoordinates.getRing();
                if (ringIdRef.startsWith("#")) {
                    ringIdRef = ringIdRef.substring(1);
                }

                if (texCoordsByRing == null) {
                    texCoordsByRing = new HashMap<String, float[]>();
                }
                texCoordsByRing.put(ringIdRef, coordinates);

                coordinate.clear();
            }
        }
    };


    //endregion

    //region 工具函数

    private static String getAttributeType(AbstractGenericAttribute genericAttribute) {
        // Unknown attribute classes default to "string", so the method never returns null.
        String attributeType = attributeTypeByClass.get(genericAttribute.getClass());
        if (attributeType == null) {
            attributeType = TYPE_STRING;
        }
        return attributeType;
    }

    private static void writeAttributeJson() {
        // No file is written when no record was added during the run.
        if (attributeJsonArray.size() > 0) {
            JsonObject infoObj = new JsonObject();
            infoObj.add(ATTRIBUTE_KEY, attributeJsonArray);

            String jsonStr = new GsonBuilder().setPrettyPrinting().create().toJson(infoObj);
            // Everything from the last '.' onwards is replaced, so the file lands beside the
            // input.
            String attributeFilePath = gmlFilePath.substring(0, gmlFilePath.lastIndexOf("."));
            attributeFilePath += ATTRIBUTE_FILE_SUFFIX;

            try {
                Writer out = new OutputStreamWriter(new FileOutputStream(attributeFilePath), CHARSET_NAME);
                out.write(jsonStr);
                out.flush();
                out.close();
            } catch (Exception e) {
            }

            recordIndexById.clear();
        }
    }

    /**
     * Resource strings come from the citygmlconvertor_resources bundle and are used only for
     * progress messages.
     */
    private static String loadResourceString(String id) {
        return InternalResource.loadString("", id, "citygmlconvertor_resources");
    }

    private static void reportProgress(int percent, String message) {
        fireStepped(percent, 0, "", message);
    }

    /**
     * Returns quietly when no listener was ever registered. A single event object is delivered to
     * each listener in registration order.
     */
    private static void fireStepped(int percent, long total, String remainTime, String message) {
        if (steppedListeners == null) {
            return;
        }
        int counter;
        SteppedEvent steppedEvent = new SteppedEvent(Citygml4jMain.class, percent, total, remainTime, message, null);

        for (counter = 0; counter < steppedListeners.size(); ++counter) {
            ((SteppedListener) steppedListeners.elementAt(counter)).stepped(steppedEvent);
        }
    }

    /**
     * Creates an empty model dataset with no encoding in the datasource given to run, so it may
     * only be called once run has set that datasource.
     */
    private static DatasetVector createVectorDataset(final String datasetName) {
        //创建一个空的模型数据集
        DatasetVectorInfo vectorInfo = new com.torrerio.data.DatasetVectorInfo();
        vectorInfo.setName(datasetName);
        vectorInfo.setType(DatasetType.MODEL);
        vectorInfo.setEncodeType(EncodeType.NONE);
        DatasetVector datasetVector = datasource.getDatasets().create(vectorInfo);
        vectorInfo.dispose();
        return datasetVector;
    }

    /**
     * Commits each recordset's batched additions; null entries are skipped.
     */
    private static void updateRecordsets() {
        if (recordsetsByFeature != null) {
            for (Recordset recordset : recordsetsByFeature.values()) {
                if (recordset == null) {
                    continue;
                }
                recordset.getBatch().update();
            }
        }
    }

    /**
     * Disposes every recordset and clears the map, so the names returned by run must be captured
     * before this is called.
     */
    private static void disposeRecordsets() {
        if (recordsetsByFeature != null) {
            for (Recordset recordset : recordsetsByFeature.values()) {
                if (recordset == null) {
                    continue;
                }
                recordset.dispose();
            }
            recordsetsByFeature.clear();
        }
    }

    /**
     * In NEW mode the file name is split on '.', '-' and '_', its last part (the extension) is
     * dropped, and the rest are joined with '_'. For "city-model_v2.gml" the parts are city,
     * model, v2, gml, giving the lower-cased class string plus "_city_model_v2". In other modes
     * only the lower-cased class string is used.
     */
    private static String getFeatureDatasetName(CityGMLClass featureClass) {
        String featureDatasetName = featureClass.toString().toLowerCase();
        if (importMode.equals(IMPORT_MODE_NEW)) {
            featureDatasetName = featureDatasetName + "_";
            String fileName = new File(gmlFilePath).getName();
            String[] str =fileName.split("\\.|-|_");
            for (int index = 0; index < str.length - 1; index++) {
                if (index != str.length - 2) {
                    String name = str[index] + "_";
                    featureDatasetName += name;
                } else
                    featureDatasetName += str[index];
            }
        }
        return featureDatasetName;
    }

    /**
     * Builds the schema for the feature's dataset: four fixed string fields, the types of the
     * feature's own properties via GMLTools, ADE child values, and the generic attribute types
     * gathered earlier. A null feature, as passed from scanGeometryElements, keeps whatever schema
     * is already in currentRecordAttributes.
     */
    private static void collectFeatureAttributes(AbstractFeature feature) {
        if (feature == null) {
            return;
        }

        if (currentRecordAttributes == null)
            currentRecordAttributes = new HashMap<String, String>();
        currentRecordAttributes.put("gml_class", TYPE_STRING);
        currentRecordAttributes.put("gml_id", TYPE_STRING);
        currentRecordAttributes.put("gml_name", TYPE_STRING);
        currentRecordAttributes.put("gml_parentId", TYPE_STRING);
        GMLTools.addFeatureTypes(feature, currentRecordAttributes);

        if (feature.isSetGenericADEElement()) {
            for (ADEGenericElement elt : feature.getGenericADEElement()) {
                collectElementValues(schemaHandler, elt.getContent(), null);
            }
        }

        //region 根据GmlClass获取GenericAttributes中的field Vs. fieldType.
        CityGMLClass featureClass = ((CityGML) feature).getCityGMLClass();
        // Returns early when no generic attribute types were collected for any class, or none for
        // this feature's class.
        if (genericAttributeTypes == null || genericAttributeTypes.isEmpty()) {
            return;
        }

        String featureClassName = featureClass.toString().toLowerCase();
        if (feature instanceof GenericCityObject && ((GenericCityObject) feature).getClazz() != null) {
            featureClassName = ((GenericCityObject) feature).getClazz().getValue();
        }
        if (!genericAttributeTypes.containsKey(featureClassName)) {
            return;
        }
        HashMap<String, String> featureAttributeTypes = genericAttributeTypes.get(featureClassName);
        currentRecordAttributes.putAll(featureAttributeTypes);
        //endregion
    }

    /**
     * The first write to a dataset name opens or creates its recordset with the collected schema
     * and then drops that schema map. In APPEND mode, a later feature that brings new fields
     * extends the dataset, and the recordset is committed, disposed and reopened so the new fields
     * can be written.
     */
    private static void writeFeatureRecords(AbstractFeature feature, String featureDatasetName) {
        try {
            collectFeatureAttributes(feature);
            if (!recordsetsByFeature.containsKey(featureDatasetName)) {
                Recordset recordset = SMTools.openOrCreateRecordset(datasource, featureDatasetName, currentRecordAttributes, prjCoordSys, importMode);
                if (recordsetsByFeature == null) {
                    recordsetsByFeature = new HashMap<String, Recordset>();
                }
                recordsetsByFeature.put(featureDatasetName, recordset);

                if (currentRecordAttributes != null) {
                    currentRecordAttributes.clear();
                    currentRecordAttributes = null;
                }
            } else if (importMode.toUpperCase().equals(IMPORT_MODE_APPEND)){
                int fieldCount = SMTools.addFields(featureDatasetName, currentRecordAttributes);
                if (fieldCount > 0) {
                    Recordset recordset = recordsetsByFeature.get(featureDatasetName);
                    recordset.getBatch().update();
                    recordset.dispose();
                    recordset = SMTools.openRecordset(datasource, featureDatasetName);
                    recordsetsByFeature.put(featureDatasetName, recordset);
                }
            }
        } catch (Exception e) {
        }
    }

    /**
     * Fills currentAttributes with the feature's ADE values, generic attributes, gml_class, first
     * name, gml_id and parent id, and then with GMLTools' attribute collection. Generic attribute
     * sets become nested maps, which flattenCurrentAttributes splits later.
     */
    private static void collectFeatureValues(AbstractFeature feature) {
        try {
            if (currentAttributes == null) {
                currentAttributes = new HashMap<String, Object>();
            }

            if (feature.isSetGenericADEElement()) {
                for (ADEGenericElement elt : feature.getGenericADEElement()) {
                    collectElementValues(schemaHandler, elt.getContent(), null);
                }
            }

            if (feature instanceof AbstractCityObject) {
                AbstractCityObject cityObject = (AbstractCityObject) feature;
                if (cityObject.isSetGenericAttribute()) {
                    for (Object objAttribute : cityObject.getGenericAttribute()) {
                        AbstractGenericAttribute attribute = (AbstractGenericAttribute) objAttribute;
                        String attributeName = attribute.getName();
                        Object value = null;
                        if (attribute instanceof IntAttribute) {
                            value = ((IntAttribute) attribute).getValue();
                        } else if (attribute instanceof DoubleAttribute) {
                            value = ((DoubleAttribute) attribute).getValue();
                        } else if (attribute instanceof StringAttribute) {
                            value = ((StringAttribute) attribute).getValue();
                        } else if (attribute instanceof UriAttribute) {
                            value = ((UriAttribute) attribute).getValue();
                        } else if (attribute instanceof DateAttribute) {
                            // A date becomes a Date at midnight in the UTC+8 offset.
                            // addAttributesToJson skips Date values, so dates reach the dataset
                            // record but not the JSON file.
                            value = Date.from(((DateAttribute) attribute).getValue().atStartOfDay(ZoneOffset.ofHours(8)).toInstant());
                        } else if (attribute instanceof GenericAttributeSet) {
                            List<AbstractGenericAttribute> attributes = ((GenericAttributeSet) attribute).getGenericAttribute();
                            value = null;
                            HashMap<String, Object> attrSet = new HashMap<String, Object>();
                            for (Object setObj : attributes) {
                                AbstractGenericAttribute curAttr = (AbstractGenericAttribute) setObj;
                                Object setAttrValue = null;
                                if (curAttr instanceof IntAttribute) {
                                    setAttrValue = ((IntAttribute) curAttr).getValue();
                                } else if (curAttr instanceof DoubleAttribute) {
                                    setAttrValue = ((DoubleAttribute) curAttr).getValue();
                                } else if (curAttr instanceof StringAttribute || curAttr instanceof UriAttribute) {
                                    setAttrValue = ((StringAttribute) curAttr).getValue();
                                } else if (curAttr instanceof DateAttribute) {
                                    // Inside attribute sets, dates are stored as the Date's
                                    // toString text, so they do appear in the JSON. Member types
                                    // not listed here are left out of the set.
                                    setAttrValue = Date.from(((DateAttribute) curAttr).getValue().atStartOfDay(ZoneOffset.ofHours(8)).toInstant()).toString();
                                } else if (curAttr instanceof MeasureAttribute) {
                                    setAttrValue = ((MeasureAttribute) curAttr).getValue().getValue();
                                } else {
                                    continue;
                                }
                                attrSet.put(curAttr.getName(), setAttrValue);
                            }
                            currentAttributes.put(attributeName, attrSet);
                            continue;
                        }
                        currentAttributes.put(attributeName, value);
                    }
                }
            }

            CityGMLClass featureClass = ((CityGML) feature).getCityGMLClass();
            currentAttributes.put("gml_class", featureClass.toString());

            if (feature.getName() != null && feature.getName().size() > 0) {
                String value = feature.getName().get(0).getValue();
                currentAttributes.put("gml_name", value);
            }

            if (feature.isSetId()) {
                currentAttributes.put("gml_id", feature.getId());
            }

            if (feature.getParent() != null && feature.getParent() instanceof AbstractCityObject) {
                AbstractCityObject parent = (AbstractCityObject) feature.getParent();
                if (parent.isSetId()) {
                    currentAttributes.put("gml_parentId", parent.getId());
                }
            }
            // The feature's relative texture paths are resolved against the folder that holds the
            // GML file.
            String texturePathPrefix = new File(gmlFilePath).getParent() + "/";
            GMLTools.collectAttributes((AbstractCityObject) feature, texturePathPrefix, currentAttributes, featureAttributeTypes);
        } catch (Exception e) {
        }
    }

    private static void exportFeature(AbstractFeature feature, String featureDatasetName) {
        try {
            // Each LOD geometry a building has is written as its own record, with the same
            // attributes, into the dataset carrying that LOD's suffix. All boundary surfaces
            // together form one more record in the _lod2 dataset.
            if (feature instanceof Building) {
                AbstractBuilding building = (AbstractBuilding) feature;
                if (building.isSetLod0RoofEdge()) {
                    exportGeometryProperty(feature, building.getLod0RoofEdge(), featureDatasetName + LOD0_SUFFIX);
                }
                if (building.isSetLod0FootPrint()) {
                    exportGeometryProperty(feature, building.getLod0FootPrint(), featureDatasetName + LOD0_SUFFIX);
                }
                if (building.isSetLod1Solid()) {
                    exportGeometryProperty(feature, building.getLod1Solid(), featureDatasetName + LOD1_SUFFIX);
                }
                if (building.isSetLod2Solid()) {
                    exportGeometryProperty(feature, building.getLod2Solid(), featureDatasetName + LOD2_SUFFIX);
                }
                if (building.isSetLod3MultiSurface()) {
                    exportGeometryProperty(feature, building.getLod3MultiSurface(), featureDatasetName + LOD3_SUFFIX);
                }
                if (building.isSetBoundedBySurface()) {
                    List<BoundarySurfaceProperty> boundarySurfaceProperty = building.getBoundedBySurface();
                    writeFeatureRecords(feature, featureDatasetName + LOD2_SUFFIX);
                    if (currentModels == null) {
                        currentModels = new ArrayList<GeoModel3D>();
                    }
                    collectFeatureValues(feature);
                    for (int i = 0; i < boundarySurfaceProperty.size(); i++) {
                        boundarySurfaceProperty.get(i).getBoundarySurface().accept(surfaceWalker);
                    }
                    addCurrentRecord();
                    flattenCurrentAttributes();
                    addGeoModelsRecord(featureDatasetName + LOD2_SUFFIX, currentModels, currentAttributes);

                    if (currentModels != null) {
                        for (int i = 0; i < currentModels.size(); i++) {
                            if (currentModels.get(i) != null) {
                                ModelHelper.clearGeodes(currentModels.get(i));
                                currentModels.get(i).dispose();
                            }
                        }
                        currentModels.clear();
                        currentModels = null;
                    }
                    if (currentAttributes != null) {
                        currentAttributes.clear();
                        currentAttributes = null;
                    }
                }
            } else {
                // Non-building features go to a single dataset. The staged path merges the models
                // held in the temporary dataset; the direct path composes the models held in
                // memory.
                CityGMLClass featureClass = ((CityGML) feature).getCityGMLClass();
                writeFeatureRecords(feature, featureDatasetName);

                if (hasMaterial && polygonCount > 1000) {
                    currentFeatureName = featureDatasetName;
                    // Only a TIN relief gets a ring list; its triangles are turned into one model,
                    // with any material registered under the triangulated surface's id.
                    if (featureClass == CityGMLClass.TIN_RELIEF) {
                        triangleRings = new ArrayList<List<Double>>();
                    }
                    feature.accept(surfaceWalker);
                    if (null != triangleRings && !triangleRings.isEmpty()) {
                        TriangulatedSurface triangulatedSurface = ((TINRelief) feature).getTin().getTriangulatedSurface();
                        Material3D material = null;
                        if (null != materialsById && !materialsById.isEmpty()) {
                            material = materialsById.get(triangulatedSurface.getId());
                        }
                        GeoModel3D geoModel = SMTools.buildGeoModelOrNull(triangleRings, null, material);
                        ModelHelper.updateMaterial(geoModel, material);
                        ModelHelper.retainTextures(geoModel);
                        tempRecordset.addNew(geoModel);
                        geoModel.dispose();
                    }
                    // Committing and disposing the staging recordset comes before the merge, which
                    // reads the temporary dataset through a new recordset.
                    tempRecordset.getBatch().update();
                    tempRecordset.dispose();
                    collectFeatureValues(feature);
                    addCurrentRecord();
                    flattenCurrentAttributes();
                    int recordsetCount = 0;
                    // The merged record goes into the dataset with this feature's name if it
                    // exists; otherwise a new model dataset is created under an available name.
                    // Bounds are recomputed in both cases.
                    if (datasource.getDatasets().contains(currentFeatureName)) {
                        writeGeometryRecords(tempDatasetVector.getRecordset(false, CursorType.DYNAMIC), (DatasetVector) datasource.getDatasets().get(currentFeatureName));
                        ((DatasetVector) datasource.getDatasets().get(currentFeatureName)).computeBounds();
                    } else {
                        String datasetName = datasource.getDatasets().getAvailableDatasetName(currentFeatureName);
                        DatasetVector datasetVector = createVectorDataset(datasetName);
                        writeGeometryRecords(tempDatasetVector.getRecordset(false, CursorType.DYNAMIC), datasetVector);
                        datasetVector.computeBounds();
                    }
                } else {
                    if (currentModels == null) {
                        currentModels = new ArrayList<GeoModel3D>();
                    }
                    currentFeatureName = featureDatasetName;
                    if (featureClass == CityGMLClass.TIN_RELIEF) {
                        triangleRings = new ArrayList<List<Double>>();
                    }

                    feature.accept(surfaceWalker);

                    if (null != triangleRings && !triangleRings.isEmpty()) {
                        TriangulatedSurface triangulatedSurface = ((TINRelief) feature).getTin().getTriangulatedSurface();
                        Material3D material = null;
                        if (null != materialsById && !materialsById.isEmpty()) {
                            material = materialsById.get(triangulatedSurface.getId());
                        }
                        GeoModel3D geoModel = SMTools.buildGeoModelOrNull(triangleRings, null, material);
                        ModelHelper.updateMaterial(geoModel, material);
                        currentModels.add(geoModel);
                    }

                    collectFeatureValues(feature);
                    addCurrentRecord();
                    flattenCurrentAttributes();
                    addGeoModelsRecord(featureDatasetName, currentModels, currentAttributes);
                    // Each collected model has its geodes cleared and is disposed; the finally
                    // block then empties and nulls the list.
                    for (int i = 0; i < currentModels.size(); i++) {
                        if (currentModels.get(i) != null) {
                            ModelHelper.clearGeodes(currentModels.get(i));
                            currentModels.get(i).dispose();
                        }
                    }
                }
            }
        } catch (Exception e) {
            // An exception abandons the feature, but the finally block still clears the shared
            // attribute, model and ring state, so the next feature starts clean.
            return;
        } finally {
            if (currentAttributes != null) {
                currentAttributes.clear();
                currentAttributes = null;
            }

            if (currentModels != null) {
                currentModels.clear();
                currentModels = null;
            }

            if (triangleRings != null) {
                triangleRings.clear();
                triangleRings = null;
            }
        }
    }

    /**
     * Only Integer, Double, String and nested HashMap values become JSON properties. Nested maps
     * are written as sub-objects; Date, Long and null values are left out. The method always
     * returns true.
     */
    private static Boolean addAttributesToJson(HashMap<String, Object> currentAttributes, JsonObject recordObj) {
        for (String field : currentAttributes.keySet()) {
            Object value = currentAttributes.get(field);
            if (value instanceof Integer) {
                recordObj.addProperty(field, (Integer) value);
            } else if (value instanceof Double) {
                recordObj.addProperty(field, (Double) value);
            } else if (value instanceof String) {
                recordObj.addProperty(field, (String) value);
            } else if (value instanceof HashMap) {
                JsonObject subRecordObj = new JsonObject();
                addAttributesToJson((HashMap<String, Object>) value, subRecordObj);
                recordObj.add(field, subRecordObj);
            } else {
                //date
            }
        }
        return true;
    }

    /**
     * Must run before flattenCurrentAttributes, so the JSON keeps the original names and nested
     * set objects. A gml_id that was already written, including a missing id seen twice, adds
     * nothing. The first record's index is 0.
     */
    private static Boolean addCurrentRecord() {
        String recordId = (String) currentAttributes.get("gml_id");
        if (recordIndexById.containsKey(recordId)) {
            return false;
        }
        JsonObject recordObj = new JsonObject();
        addAttributesToJson(currentAttributes, recordObj);
        recordIndexById.put(recordId, attributeJsonArray.size());
        attributeJsonArray.add(recordObj);
        return true;
    }

    /**
     * Replaces currentAttributes with a new flat map. For example {"address": {"street": "Main"}}
     * becomes {"address_street": "Main"} after sanitizing, and top-level names are sanitized too.
     */
    private static Boolean flattenCurrentAttributes() {
        HashMap<String, Object> flattedAttributes = new HashMap<String, Object>();
        for (String attributeName : currentAttributes.keySet()) {
            Object valueObj = currentAttributes.get(attributeName);
            if (valueObj instanceof HashMap) {
                HashMap<String, Object> valueMap = (HashMap<String, Object>) valueObj;
                for (String subName : valueMap.keySet()) {
                    String curName = SMTools.sanitizeFieldName(attributeName + "_" + subName);
                    flattedAttributes.put(curName, valueMap.get(subName));
                }
            } else {
                attributeName = SMTools.sanitizeFieldName(attributeName);
                flattedAttributes.put(attributeName, valueObj);
            }
        }
        currentAttributes = flattedAttributes;
        return true;
    }

    /**
     * Order matters: schema and recordset first, then values, then the geometry walk into
     * currentModels, then the JSON record, flattening, and finally the dataset record. The models
     * and attributes are released afterwards.
     */
    private static void exportGeometryProperty(AbstractFeature feature, GeometryProperty geometryProperty, String featureDatasetName) {
        writeFeatureRecords(feature, featureDatasetName);
        if (currentModels == null) {
            currentModels = new ArrayList<GeoModel3D>();
        }
        collectFeatureValues(feature);
        geometryProperty.getGeometry().accept(surfaceWalker);
        addCurrentRecord();
        flattenCurrentAttributes();
        addGeoModelsRecord(featureDatasetName, currentModels, currentAttributes);

        if (currentModels != null) {
            for (int i = 0; i < currentModels.size(); i++) {
                if (currentModels.get(i) != null) {
                    ModelHelper.clearGeodes(currentModels.get(i));
                    currentModels.get(i).dispose();
                }
            }
            currentModels.clear();
            currentModels = null;
        }
        if (currentAttributes != null) {
            currentAttributes.clear();
            currentAttributes = null;
        }
    }

    /**
     * Reads every staged model from source, composes them into one model, and adds it with the
     * flattened currentAttributes as a single record in target. Returns true when a composed model
     * was produced.
     */
    private static boolean writeGeometryRecords(Recordset source, DatasetVector target) {
        boolean metadataNeedUpdate = false;
        try {
            ArrayList<GeoModel3D> curGeoModels = new ArrayList<GeoModel3D>();
            if (source.getRecordCount() > 0) {
                Recordset targetRecordset = target.getRecordset(true, CursorType.DYNAMIC);
                while (!source.isEOF()) {
                    GeoModel3D curModel = ModelHelper.getGeometryFromRecordset(source);
                    if (curModel != null) {
                        curGeoModels.add(curModel);
                    }
                    source.moveNext();
                }

                GeoModel3D tempModel = ModelHelper.composeModels(curGeoModels);
                if (tempModel != null) {
                    metadataNeedUpdate = true;
                }
                tempModel.getBounds();
                targetRecordset.edit();
                ModelHelper.retainTextures(tempModel);
                targetRecordset.addNew(tempModel, currentAttributes);
                targetRecordset.update();
                if (tempModel != null) {
                    tempModel.dispose();
                }
                targetRecordset.close();
                targetRecordset.dispose();
            }
            if (curGeoModels != null) {
                for (int i = 0; i < curGeoModels.size(); i++) {
                }
                curGeoModels.clear();
            }
        } catch (Exception e) {
        }
        return metadataNeedUpdate;
    }

    /**
     * Walks ADE DOM content, resolving each element's declaration through the schema of its
     * namespace and its parent's declaration. A feature element starts a new attribute set, a
     * MultiSurface is written as a record, and any other element is recursed into.
     */
    private static void scanGeometryElements(SchemaHandler schemaHandler, Element node, ElementDecl parentElementDecl) {
        try {
            Schema schema = schemaHandler.getSchema(node.getNamespaceURI());
            if (schema == null) {
                return;
            }
            ElementDecl elementDecl = schema.getElementDecl(node.getLocalName(), parentElementDecl);
            if (elementDecl == null) {
                return;
            }

            if (elementDecl.isGeometry()) {
                try {
                    AbstractGeometry geometry = (AbstractGeometry) jaxbUnmarshaller.unmarshal(node);
                    // Member polygons are collected by id, either from an href fragment ("#p1"
                    // gives "p1") or from an inline polygon's id. If any ids are found, the record
                    // is rebuilt from the polygons in polygonsById; otherwise the geometry is
                    // walked directly.
                    if (geometry != null && geometry.getGMLClass() == GMLClass.MULTI_SURFACE) {
                        List<SurfaceProperty> surfaceMember = ((MultiSurface) geometry).getSurfaceMember();
                        ArrayList<String> polygonIds = new ArrayList<String>();
                        for (SurfaceProperty surfaceProperty : surfaceMember) {
                            if (surfaceProperty.isSetHref()) {
                                polygonIds.add(surfaceProperty.getHref().split("#")[1]);
                                continue;
                            }
                            AbstractGeometry childGeometry = surfaceProperty.getGeometry();
                            if (childGeometry.getGMLClass() == GMLClass.POLYGON && childGeometry.getId() != null) {
                                polygonIds.add(childGeometry.getId());
                            }
                        }
                        if (polygonIds.size() > 0) {
                            if (geometryIdsByFeature == null) {
                                geometryIdsByFeature = new HashMap<String, ArrayList<String>>();
                            }
                            geometryIdsByFeature.put(currentFeatureName, polygonIds);
                            // Passing a null feature makes writeFeatureRecords use the schema that
                            // scanAttributeElements already put in currentRecordAttributes.
                            writeFeatureRecords(null, currentFeatureName);
                            addCurrentRecord();
                            flattenCurrentAttributes();
                            writePolygonRecords(currentFeatureName, polygonIds);

                            currentRecordAttributes = null;
                            currentAttributes = null;
                        } else {
                            //有材质信息

                            if (hasMaterial && polygonCount > 1000) {
                                // On the staged path the models go to tempRecordset through the
                                // geometry walker, and no record is written here.
                                geometry.accept(geometryWalker);
                            } else {
                                currentModels = new ArrayList<GeoModel3D>();
                                writeFeatureRecords(null, currentFeatureName);
                                geometry.accept(geometryWalker);
                                addCurrentRecord();
                                flattenCurrentAttributes();
                                addGeoModelsRecord(currentFeatureName, currentModels, currentAttributes);

                                for (int i = 0; i < currentModels.size(); i++) {
                                    if (currentModels.get(i) != null) {
                                        currentModels.get(i).dispose();
                                    }
                                }
                                currentModels.clear();
                                currentModels = null;

                                currentRecordAttributes = null;
                                currentAttributes = null;
                            }
                        }
                    }
                } catch (MissingADESchemaException e) {
                }
            } else {
                // Starts a new record for an ADE feature: gml_id is taken from the literal
                // "gml:id" attribute, and scanAttributeElements fills the values and schema from
                // the element's non-geometry children.
                if (elementDecl.isFeature() || elementDecl.isCityObject()) {
                    currentFeatureName = node.getLocalName();
                    if (geometryIdsByFeature == null) {
                        geometryIdsByFeature = new HashMap<String, ArrayList<String>>();
                    }
                    geometryIdsByFeature.put(currentFeatureName, new ArrayList<String>());

                    currentAttributes = new HashMap<String, Object>();
                    currentRecordAttributes = new HashMap<String, String>();
                    currentRecordAttributes.put("gml_id", TYPE_STRING);
                    currentAttributes.put("gml_id", node.getAttribute("gml:id"));
                    scanAttributeElements(Citygml4jMain.schemaHandler, node, elementDecl);

                    // A name is added only when the list already has entries and does not contain
                    // it yet.
                    if (featureNames != null && featureNames.size() > 0 && !featureNames.contains(node.getLocalName())) {
                        featureNames.add(node.getLocalName());
                    }
                }
                NodeList children = node.getChildNodes();
                for (int index = 0; index < children.getLength(); index++) {
                    Node curNode = children.item(index);
                    if (curNode.getNodeType() == Node.ELEMENT_NODE) {
                        scanGeometryElements(schemaHandler, (Element) curNode, elementDecl);
                    }
                }

            }
        } catch (Exception e) {
        }
    }

    /**
     * Ids not found in polygonsById are skipped. The remaining polygon models become one record,
     * and each built model is disposed in the finally block.
     */
    private static void writePolygonRecords(String geometryRecordsetName, ArrayList<String> polygonIds) {
        ArrayList<GeoModel3D> geoModels = new ArrayList<GeoModel3D>();
        try {
            for (String id : polygonIds) {
                if (polygonsById != null && polygonsById.containsKey(id)) {
                    geoModels.add(buildPolygonModel(polygonsById.get(id)));
                }
            }
            if (!geoModels.isEmpty()) {
                addGeoModelsRecord(geometryRecordsetName, geoModels, currentAttributes);
            }
        } catch (Exception e) {
            return;
        } finally {
            for (GeoModel3D geoModel3D : geoModels) {
                geoModel3D.dispose();
            }
        }
    }

    /**
     * Writes one record: a single model is used as it is, while several are composed into a new
     * model that is disposed here. The caller keeps ownership of the input models. Nothing is
     * written if no recordset is open under that name.
     */
    private static void addGeoModelsRecord(String recordsetName, ArrayList<GeoModel3D> geoModels, HashMap<String, Object> currentAttributes) {
        if (geoModels == null || geoModels.isEmpty() || recordsetName == null) {
            return;
        }
        GeoModel3D geoModel3D = null;
        try {
            if (geoModels.size() > 1) {
                geoModel3D = ModelHelper.composeModels(geoModels);
            } else {
                geoModel3D = geoModels.get(0);
            }
            Recordset curRecordset = null;
            if (recordsetsByFeature != null) {
                curRecordset = recordsetsByFeature.get(recordsetName);
            }
            if (geoModel3D != null && curRecordset != null) {
                ModelHelper.retainTextures(geoModel3D);
                curRecordset.addNew(geoModel3D, currentAttributes);
            }
        } catch (Exception e) {
            return;
        } finally {
            if (geoModel3D != null && geoModels.size() > 1) {
                geoModel3D.dispose();
            }
        }
    }

    /**
     * Every target gets its own material. Transparency becomes alpha as 1 minus transparency, so
     * 0.25 gives 0.75, and a missing transparency gives an opaque colour.
     */
    private static void registerMaterial(X3DMaterial x3DMaterial) {
        for (Object objCurTarget : x3DMaterial.getTarget()) {
            String t = (String) objCurTarget;
            Color diffuseColor = x3DMaterial.getDiffuseColor();
            float transparency = x3DMaterial.getTransparency() != null ? x3DMaterial.getTransparency().floatValue() : 0f;
            Material3D material3D = new Material3D();
            if (diffuseColor != null) {
                float r = diffuseColor.getRed().floatValue();
                float g = diffuseColor.getGreen().floatValue();
                float b = diffuseColor.getBlue().floatValue();
                material3D.setMaterialColor(new java.awt.Color(r, g, b, 1 - transparency));
            }
            material3D.setName(t);

            if (materialsById == null) {
                materialsById = new HashMap<String, Material3D>();
            }
            // The key is the text after the first '#', so "#poly_1" is stored as "poly_1".
            materialsById.put(t.split("#")[1], material3D);
        }
    }

    private static String registerTexture(ParameterizedTexture parameterizedTexture) {
        Material3D material3D = new Material3D();
        // The image path is resolved against the GML file's folder. For "/data/city.gml" and image
        // URI "tex/a.jpg" the path is "/data/tex/a.jpg" and the texture name is "a.jpg".
        String texturePathPrefix = new File(gmlFilePath).getParent() + '/';
        String imageURI = parameterizedTexture.getImageURI();
        String texturePath = texturePathPrefix + imageURI;
        material3D.setTextureWrapMode(0, TextureWrapMode.WRAP);

        WrapMode wrapMode = parameterizedTexture.getWrapMode();
        if (wrapMode != null) {
            switch (wrapMode) {
                case WRAP:
                    material3D.setTextureWrapMode(0, TextureWrapMode.WRAP);
                case CLAMP:
                    material3D.setTextureWrapMode(0, TextureWrapMode.CLAM);
                    break;
                default:
                    break;
            }
            material3D.setTextureWrapMode(0, TextureWrapMode.WRAP);
        }

        String textureName = new File(texturePath).getName();
        // Image data is loaded only when the resolved path stays inside the GML folder. An image
        // outside it, such as "../x.jpg", still gets a material with that name but without texture
        // data.
        boolean isInTextureFolder = isInsideFolder(texturePathPrefix, texturePath);
        TextureData textureData = new TextureData();
        if (isInTextureFolder) {
            textureData.fromFile(texturePath);
        }
        textureData.setName(textureName);
        material3D.setName(textureName);
        if (isInTextureFolder) {
            try {
                material3D.setTexture(textureData);
            } catch (Exception e) {
            }
        }
        textureData.dispose();
        if (texturesByName == null) {
            texturesByName = new HashMap<String, Material3D>();
        }
        // Keyed by file name alone, so two images with the same name in different folders share
        // one entry, and the later one wins.
        texturesByName.put(textureName, material3D);
        return textureName;
    }

    private static boolean isInsideFolder(String folder, String path) {
        try {
            // Canonical paths resolve ".." and symbolic links, and Path.startsWith compares whole
            // name elements, so "/data2/x" does not count as inside "/data". An IOException gives
            // false.
            File base = new File(folder).getCanonicalFile();
            File target = new File(path).getCanonicalFile();
            return target.toPath().startsWith(base.toPath());
        } catch (IOException e) {
            return false;
        }
    }

    /**
     * Chooses the polygon's look in a fixed order. The composite surface's material and texture
     * apply first, the polygon's own id overrides them, and a texture on the exterior ring id
     * overrides again. Texture coordinates come from the exterior ring, followed by any interior
     * rings. Any exception makes the method return null.
     */
    private static GeoModel3D buildPolygonModel(Polygon polygon) {
        GeoModel3D geoModel3D = null;
        try {

            Material3D material = null;
            Material3D texture = null;

            ArrayList<float[]> texCoordLists = null;

            if (currentCompositeSurfaceId != null) {
                if (materialsById != null && materialsById.containsKey(currentCompositeSurfaceId)) {
                    material = materialsById.get(currentCompositeSurfaceId);
                }
                if (textureNameByUri != null && textureNameByUri.containsKey(currentCompositeSurfaceId)) {
                    texture = getTextureMaterial(currentCompositeSurfaceId);
                }
            }

            if (polygon.getId() != null) {
                String id = polygon.getId();
                if (id.startsWith("#")) {
                    id = id.substring(1);
                }
                if (materialsById != null && materialsById.containsKey(id)) {
                    material = materialsById.get(id);
                }
                if (textureNameByUri != null && textureNameByUri.containsKey(id)) {
                    String textureName = textureNameByUri.get(id);
                    if (texturesByName != null && texturesByName.containsKey(textureName)) {
                        texture = texturesByName.get(textureName);
                    }
                }
            }

            List<List<Double>> rings = new ArrayList<List<Double>>();
            AbstractRing exterior = polygon.getExterior().getRing();
            if (exterior.getGMLClass() == GMLClass.LINEAR_RING) {
                rings.add(getRingPositions((LinearRing) exterior));
            }

            if (exterior.getId() != null) {
                String id = exterior.getId();
                if (id.startsWith("#")) {
                    id = id.substring(1);
                }

                if (textureNameByUri != null && textureNameByUri.containsKey(id)) {
                    texture = getTextureMaterial(id);
                }

                // When no material has been found yet, the ring id up to its last underscore is
                // tried, so ring "wall_0" looks up material "wall". An underscore in first
                // position is ignored.
                if (material == null) {
                    int index = id.lastIndexOf("_");
                    if (index > 0) {
                        String materialId = id.substring(0, index);
                        if (materialsById != null && materialsById.containsKey(materialId)) {
                            material = materialsById.get(materialId);
                        }
                    }
                }

                if (texCoordsByRing != null && texCoordsByRing.containsKey(id)) {
                    texCoordLists = new ArrayList<float[]>();
                    texCoordLists.add(texCoordsByRing.get(id));
                }
            }

            for (Object objRing : polygon.getInterior()) {
                AbstractRingProperty world = (AbstractRingProperty) objRing;
                AbstractRing ring = (AbstractRing) world.getObject();
                if (ring.getGMLClass() == GMLClass.LINEAR_RING) {
                    LinearRing linearRing = (LinearRing) ring;
                    rings.add(getRingPositions(linearRing));

                    if (linearRing.isSetId()) {
                        String id = linearRing.getId();
                        if (id.startsWith("#")) {
                            id = id.substring(1);
                        }
                        if (texCoordsByRing != null && texCoordsByRing.containsKey(id)) {
                            texCoordLists.add(texCoordsByRing.get(id));
                        }
                    }
                }
            }

            // When both a texture and a material apply, the material's colour and name are copied
            // into the texture's Material3D. That object is the shared entry in texturesByName, so
            // later polygons using the same texture see the change too.
            Material3D materialAfterUnion = null;
            if (texture != null) {
                materialAfterUnion = texture;
            }

            if (material != null) {
                if (materialAfterUnion == null) {
                    materialAfterUnion = material;
                } else {
                    materialAfterUnion.setMaterialColor(material.getMaterialColor());
                    materialAfterUnion.setName(material.getName());
                }
            }
            geoModel3D = SMTools.buildGeoModelOrNull(rings, texCoordLists, materialAfterUnion);
            ModelHelper.updateMaterial(geoModel3D, materialAfterUnion);
            if (rings != null) {
                rings.clear();
            }
            if (texCoordLists != null) {
                texCoordLists.clear();
            }
        } catch (Exception e) {
        }
        return geoModel3D;
    }

    /**
     * Two-step lookup, from target id to texture name and from texture name to material. Returns
     * null if either step misses.
     */
    private static Material3D getTextureMaterial(String id) {
        Material3D texture = null;
        if (textureNameByUri != null && textureNameByUri.containsKey(id)) {
            String textureName = textureNameByUri.get(id);
            if (texturesByName != null && texturesByName.containsKey(textureName)) {
                texture = texturesByName.get(textureName);
            }
        }
        return texture;
    }

    /**
     * Returns a flat coordinate list, taken either from the ring's posList or by joining the
     * values of each pos point in order. A ring with neither gives null.
     */
    private static List<Double> getRingPositions(LinearRing ring) {
        List<Double> curCoords = null;
        if (ring.getPosList() != null) {
            curCoords = ring.getPosList().getValue();
        } else {
            for (Object point : ring.getPosOrPointPropertyOrPointRep()) {
                PosOrPointPropertyOrPointRep posOrPoint = (PosOrPointPropertyOrPointRep) point;
                List<Double> rs = posOrPoint.getPos().getValue();
                if (curCoords == null) {
                    curCoords = rs;
                } else {
                    // Later points are appended to the list obtained from the first point's pos,
                    // not to a new list.
                    curCoords.addAll(rs);
                }
            }
        }
        return curCoords;
    }

    /**
     * Collects values and schema types from an ADE feature's simple child elements. Undeclared
     * elements, nested features, geometry and geometry properties are skipped. Any text node other
     * than a lone newline records its parent element's value.
     */
    private static void scanAttributeElements(SchemaHandler schemaHandler, Element node, ElementDecl parentElementDecl) {
        Schema schema = schemaHandler.getSchema(node.getNamespaceURI());
        if (schema == null) {
            return;
        }
        ElementDecl elementDecl = schema.getElementDecl(node.getLocalName(), parentElementDecl);
        if (elementDecl == null) {
            return;
        }
        XSType elementType = elementDecl.getXSElementDecl().getType();

        NodeList childNodes = node.getChildNodes();
        for (int index = 0; index < childNodes.getLength(); index++) {
            Node curNode = childNodes.item(index);
            if (curNode.getNodeType() == Node.ELEMENT_NODE) {
                Element curElement = (Element) curNode;
                ElementDecl curDecl = GMLTools.findElementDecl(schemaHandler, curElement, elementDecl);
                if (null == curDecl || curDecl.isFeature() || curDecl.isGeometry() || curDecl.isGeometryProperty()) {
                    continue;
                }
                scanAttributeElements(schemaHandler, curElement, elementDecl);
            } else if (curNode.getNodeType() == Node.TEXT_NODE && !curNode.getNodeValue().equals("\n")) {
                collectElementValue(node, elementType);
            }
        }
    }


    /**
     * Walks an element's children, skipping undeclared children and nested features. Every text
     * node, whitespace included, records its parent's value, and a simple-typed element whose
     * first child is text records it again. Repeats overwrite the same key, so the last write
     * wins.
     */
    private static void collectElementValues(SchemaHandler schemaHandler, Element node, ElementDecl parentElementDecl) {

        Schema schema = schemaHandler.getSchema(node.getNamespaceURI());
        if (schema == null) {
            return;
        }
        ElementDecl elementDecl = schema.getElementDecl(node.getLocalName(), parentElementDecl);
        if (elementDecl == null) {
            return;
        }

        XSType elementType = elementDecl.getXSElementDecl().getType();

        // process children
        NodeList children = node.getChildNodes();
        for (int i = 0; i < children.getLength(); i++) {
            Node child = children.item(i);

            if (child.getNodeType() == Node.ELEMENT_NODE) {
                ElementDecl childDecl = GMLTools.findElementDecl(schemaHandler, (Element) child, elementDecl);
                if (childDecl == null || childDecl.isFeature()) {
                    continue;
                }

                collectElementValues(schemaHandler, (Element) child, elementDecl);
            } else if (child.getNodeType() == Node.TEXT_NODE) {
                collectElementValue(node, elementType);
            }
        }

        // handles XML elements with a simple type
        if (elementDecl != null && elementDecl.getXSElementDecl() != null &&
                node.getChildNodes().getLength() > 0 &&
                elementType.isSimpleType() && node.getFirstChild().getNodeType() == Node.TEXT_NODE) {
            collectElementValue(node, elementType);
        }

    }

    private static void collectElementValue(Element node, XSType nodeType) {
        String nodeName = node.getLocalName();
        if (nodeName == null)
            return;

        // The truncated name is used both as the value key, after sanitizing, and as the schema
        // key, so two long names sharing their first 28 characters end up in the same field.
        if (nodeName.length() > MAX_ATTRIBUTE_NAME_LENGTH) {
            nodeName = nodeName.substring(0, MAX_ATTRIBUTE_NAME_LENGTH);
        }

        if (currentAttributes != null) {
            String fieldName = SMTools.sanitizeFieldName(nodeName);
            // The value is the first child's text, converted according to the schema type name;
            // the schema map stores that type name for the field.
            Object value = node.getFirstChild().getNodeValue();
            value = convertValueByType(nodeType.getName(), (String) value);
            currentAttributes.put(fieldName, value);
        }

        if (currentRecordAttributes != null) {
            currentRecordAttributes.put(nodeName, nodeType.getName());
        }
    }

    /**
     * Type names are matched case-insensitively. For example "decimal" with "12.5" gives the
     * Double 12.5, nonNegativeInteger gives an Integer and unsignedLong a Long, while other types
     * keep the string. Text that isn't a number makes the valueOf call throw to the caller.
     */
    private static Object convertValueByType(String typeName, String stringValue) {
        Object value = stringValue;
        if (typeName == null || typeName.isEmpty()) {
            return value;
        }

        switch (typeName.toLowerCase()) {
            case "decimal":
                value = Double.valueOf(stringValue);
                break;
            case "nonnegativeinteger":
                value = Integer.valueOf(stringValue);
                break;
            case "unsignedlong":
                value = Long.valueOf(stringValue);
                break;
            default:
                break;
        }
        return value;
    }

    /**
     * Releases the walker-shared state: materials and textures lose their textures and are
     * disposed, prototype models are disposed, and most maps are set to null. Recordsets, the
     * temporary dataset and the JSON state are left for run's final steps.
     */
    private static void releaseResources() {
        if (texCoordsByRing != null) {
            texCoordsByRing.clear();
            texCoordsByRing = null;
        }

        if (materialsById != null) {
            for (Material3D material3D : materialsById.values()) {
                material3D.removeTextures();
                material3D.dispose();
            }
            materialsById.clear();
            materialsById = null;
        }

        if (textureNameByUri != null) {
            textureNameByUri.clear();
            textureNameByUri = null;
        }

        if (texturesByName != null) {
            for (Material3D material3D : texturesByName.values()) {
                material3D.removeTextures();
                material3D.dispose();
            }
            texturesByName.clear();
            texturesByName = null;
        }

        if (currentModels != null) {
            for (int i = 0; i < currentModels.size(); i++) {
                if (currentModels.get(i) != null)
                    currentModels.get(i).dispose();
            }
            currentModels.clear();
            currentModels = null;
        }

        if (currentTexture != null) {
            currentTexture = null;
        }

        if (triangleRings != null) {
            triangleRings.clear();
            triangleRings = null;
        }

        if (implicitGeoModels != null) {
            for (int i = 0; i < implicitGeoModels.size(); i++) {
                implicitGeoModels.get(i).dispose();
            }
            implicitGeoModels.clear();
            implicitGeoModels = null;
        }

        if (implicitModelsById != null) {
            for (Model model : implicitModelsById.values()) {
                model.dispose();
            }
            implicitModelsById.clear();
            implicitModelsById = null;
        }

        if (jaxbUnmarshaller != null) {
            jaxbUnmarshaller = null;
        }

        if (schemaHandler != null) {
            schemaHandler = null;
        }

        if (featureNames != null) {
            featureNames.clear();
            featureNames = null;
        }

        if (geometryIdsByFeature != null) {
            geometryIdsByFeature.clear();
            geometryIdsByFeature = null;
        }

        if (polygonsById != null) {
            polygonsById.clear();
            polygonsById = null;
        }

        if (currentAttributes != null) {
            currentAttributes.clear();
            currentAttributes = null;
        }

        if (currentRecordAttributes != null) {
            currentRecordAttributes.clear();
            currentRecordAttributes = null;
        }

        if (genericAttributeTypes != null) {
            genericAttributeTypes.clear();
            genericAttributeTypes = null;
        }
    }

    //endregion

    public static boolean hasMaterial = false;
}
