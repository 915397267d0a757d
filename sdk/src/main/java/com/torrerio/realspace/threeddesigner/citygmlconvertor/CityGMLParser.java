/*
 * Reads a CityGML file with citygml4j and turns its city model into a tree of container seals,
 * registering each top-level seal for a native handle that the caller receives as an array. Each
 * load works in two passes over the model. The first pass reads every appearance member into
 * static texture and material caches keyed by target id. The second sends each city object member,
 * by type, to a builder that walks its level-of-detail geometry down to polygon or triangle
 * feature seals, and those seals look up the caches. File path, projection text, axis order,
 * caches and schema handler are static and per load, so one load must finish before the next
 * begins.
 */
package com.torrerio.realspace.threeddesigner.citygmlconvertor;

import com.sun.xml.xsom.XSType;
import com.torrerio.data.CityGMLContainerSeal;
import com.torrerio.data.CityGMLFeatureSeal;
import com.torrerio.data.ContainerSealType;
import com.torrerio.data.Point3D;
import com.torrerio.data.Point3Ds;
import com.torrerio.data.PrjCoordSys;
import com.torrerio.data.PrjCoordSysType;
import com.torrerio.data.TextureWrapMode;

import java.io.File;
import java.time.ZoneOffset;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.citygml4j.builder.jaxb.CityGMLBuilder;
import org.citygml4j.model.citygml.CityGML;
import org.citygml4j.model.citygml.CityGMLClass;
import org.citygml4j.model.citygml.ade.ADEComponent;
import org.citygml4j.model.citygml.ade.generic.ADEGenericElement;
import org.citygml4j.model.citygml.appearance.AbstractSurfaceData;
import org.citygml4j.model.citygml.appearance.AbstractTextureParameterization;
import org.citygml4j.model.citygml.appearance.Appearance;
import org.citygml4j.model.citygml.appearance.AppearanceMember;
import org.citygml4j.model.citygml.appearance.ParameterizedTexture;
import org.citygml4j.model.citygml.appearance.SurfaceDataProperty;
import org.citygml4j.model.citygml.appearance.TexCoordList;
import org.citygml4j.model.citygml.appearance.TextureAssociation;
import org.citygml4j.model.citygml.appearance.TextureCoordinates;
import org.citygml4j.model.citygml.appearance.WrapMode;
import org.citygml4j.model.citygml.appearance.X3DMaterial;
import org.citygml4j.model.citygml.bridge.AbstractBridge;
import org.citygml4j.model.citygml.bridge.Bridge;
import org.citygml4j.model.citygml.building.AbstractBoundarySurface;
import org.citygml4j.model.citygml.building.AbstractBuilding;
import org.citygml4j.model.citygml.building.BoundarySurfaceProperty;
import org.citygml4j.model.citygml.building.Building;
import org.citygml4j.model.citygml.building.GroundSurface;
import org.citygml4j.model.citygml.building.RoofSurface;
import org.citygml4j.model.citygml.building.WallSurface;
import org.citygml4j.model.citygml.cityfurniture.CityFurniture;
import org.citygml4j.model.citygml.core.AbstractCityObject;
import org.citygml4j.model.citygml.core.AddressProperty;
import org.citygml4j.model.citygml.core.CityModel;
import org.citygml4j.model.citygml.core.CityObjectMember;
import org.citygml4j.model.citygml.generics.AbstractGenericAttribute;
import org.citygml4j.model.citygml.generics.DateAttribute;
import org.citygml4j.model.citygml.generics.DoubleAttribute;
import org.citygml4j.model.citygml.generics.GenericAttributeSet;
import org.citygml4j.model.citygml.generics.IntAttribute;
import org.citygml4j.model.citygml.generics.MeasureAttribute;
import org.citygml4j.model.citygml.generics.StringAttribute;
import org.citygml4j.model.citygml.generics.UriAttribute;
import org.citygml4j.model.citygml.landuse.LandUse;
import org.citygml4j.model.citygml.relief.AbstractReliefComponent;
import org.citygml4j.model.citygml.relief.ReliefComponentProperty;
import org.citygml4j.model.citygml.relief.ReliefFeature;
import org.citygml4j.model.citygml.relief.TINRelief;
import org.citygml4j.model.citygml.relief.TinProperty;
import org.citygml4j.model.citygml.transportation.TransportationComplex;
import org.citygml4j.model.citygml.tunnel.AbstractTunnel;
import org.citygml4j.model.citygml.vegetation.PlantCover;
import org.citygml4j.model.citygml.vegetation.SolitaryVegetationObject;
import org.citygml4j.model.citygml.waterbody.BoundedByWaterSurfaceProperty;
import org.citygml4j.model.citygml.waterbody.WaterBody;
import org.citygml4j.model.citygml.waterbody.WaterSurface;
import org.citygml4j.model.gml.basicTypes.Measure;
import org.citygml4j.model.gml.feature.BoundingShape;
import org.citygml4j.model.gml.geometry.AbstractGeometry;
import org.citygml4j.model.gml.geometry.GeometryProperty;
import org.citygml4j.model.gml.geometry.aggregates.MultiGeometry;
import org.citygml4j.model.gml.geometry.aggregates.MultiSurface;
import org.citygml4j.model.gml.geometry.aggregates.MultiSurfaceProperty;
import org.citygml4j.model.gml.geometry.complexes.CompositeSurface;
import org.citygml4j.model.gml.geometry.primitives.AbstractRing;
import org.citygml4j.model.gml.geometry.primitives.AbstractRingProperty;
import org.citygml4j.model.gml.geometry.primitives.AbstractSolid;
import org.citygml4j.model.gml.geometry.primitives.AbstractSurface;
import org.citygml4j.model.gml.geometry.primitives.Envelope;
import org.citygml4j.model.gml.geometry.primitives.LinearRing;
import org.citygml4j.model.gml.geometry.primitives.Polygon;
import org.citygml4j.model.gml.geometry.primitives.PosOrPointPropertyOrPointRep;
import org.citygml4j.model.gml.geometry.primitives.Solid;
import org.citygml4j.model.gml.geometry.primitives.SolidProperty;
import org.citygml4j.model.gml.geometry.primitives.SurfaceProperty;
import org.citygml4j.model.gml.geometry.primitives.Triangle;
import org.citygml4j.model.gml.geometry.primitives.TrianglePatchArrayProperty;
import org.citygml4j.model.gml.geometry.primitives.TriangulatedSurface;
import org.citygml4j.model.xal.Country;
import org.citygml4j.xml.io.CityGMLInputFactory;
import org.citygml4j.xml.io.reader.CityGMLReader;
import org.citygml4j.xml.schema.ElementDecl;
import org.citygml4j.xml.schema.Schema;
import org.citygml4j.xml.schema.SchemaHandler;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class CityGMLParser {
    /**
     * Projection text passed to loadCallBack. It is copied unchanged onto every top-level
     * container seal.
     */
    private static String projectionInfo = null;
    /**
     * Set once per load by isLonLatProjection. When true, ringPoints swaps the first two
     * coordinates of every vertex it reads.
     */
    private static boolean lonLatAxisOrder = false;
    private static double unitScale = 1.0;
    /**
     * Source file path for the current load. It is stamped onto every polygon and triangle feature
     * seal.
     */
    private static String filePath = null;
    /**
     * Maps a texture target id, with any leading '#' removed, to its image, wrap mode and per-ring
     * coordinates. It is rebuilt empty by initCaches and must be filled before any geometry
     * builder runs, because polygonSeal reads it.
     */
    private static Map<String, TextureSettings> textureInfos = null;
    /**
     * Maps a material target id, with '#' removed, to its colours and factors. It is filled during
     * the appearance pass and read only by triangleSeal, through the TIN relief's id.
     */
    private static Map<String, MaterialAppearance> materialInfos = null;

    /**
     * Taken from the input factory during loadCallBack. elementAttributes later resolves ADE
     * element declarations against it, so attribute extraction depends on a load having set it
     * first.
     */
    private static SchemaHandler schemaHandler = null;

    /**
     * Opens the file, reads features until the first CityModel, converts it into container seals
     * and returns one handle per seal in the same order. It returns null when the builder or input
     * factory is missing, when no city model is found, or when any exception is thrown during
     * reading.
     */
    public static long[] loadCallBack(String szFileName, String prjInfo) {
        // Resets the caches before parsing, so texture or material entries from a previously
        // loaded file cannot attach to ids in this one.
        initCaches();
        filePath = szFileName;
        projectionInfo = prjInfo;
        // The axis order is decided here, before any geometry is read, because every vertex
        // conversion in ringPoints depends on it.
        lonLatAxisOrder = isLonLatProjection(prjInfo);
        CityGMLBuilder builder = GMLTools.getCityGmlBuilder();
        if (builder == null) {
            return null;
        }
        CityGMLInputFactory in = null;
        CityGMLReader reader = null;
        try {
            in = builder.createCityGMLInputFactory();
            if (in == null) {
                return null;
            }
            reader = in.createCityGMLReader(new File(szFileName));
            // Stored statically so that ADE attribute extraction, reached through
            // collectContainerSeals, can resolve element declarations without the factory being
            // passed down.
            schemaHandler = in.getSchemaHandler();
            // 创建 JAXB 解析器
            builder.createJAXBUnmarshaller(schemaHandler);
            // Only the first CityModel feature is converted. The method returns from inside this
            // loop, so features after it are never read.
            while (reader.hasNext()) {
                CityGML citygml = reader.nextFeature();
                if (citygml.getCityGMLClass() == CityGMLClass.CITY_MODEL) {
                    CityModel cityModel = (CityModel) citygml;
                    List<CityGMLContainerSeal> seals = collectContainerSeals(cityModel);
                    // The array size equals the seal count. A model with no recognised city
                    // objects gives a zero-length array rather than null, so callers can tell
                    // "empty" from "failed".
                    long[] handles = new long[seals.size()];
                    for (int i = 0; i < seals.size(); i++) {
                        handles[i] = InternalHandle.getHandle(seals.get(i));
                    }
                    return handles;
                }
            }
        } catch (Exception e) {
        } finally {
            // Runs whether the model was returned, was not found or parsing threw, so the file is
            // always released. A failure while closing is ignored and does not change the return
            // value.
            if (reader != null) {
                try {
                    reader.close();
                    reader = null;
                } catch (Exception e) {
                }
            }
        }
        return null;
    }

    private static void initCaches() {
        textureInfos = new HashMap<>();
        materialInfos = new HashMap<>();
    }

    /**
     * Builds one container seal per recognised city object member. The appearance pass must come
     * first, because the geometry builders below look up textures and materials by id while they
     * run. Each member then goes through a series of separate type checks. A match sets the
     * object's id, type, projection text, child seals and attribute map. A member matching none of
     * the checks adds nothing.
     */
    private static List<CityGMLContainerSeal> collectContainerSeals(CityModel cityModel) {
        List<CityGMLContainerSeal> seals = new ArrayList<>();
        // Only appearance members attached to the city model itself are read here. Appearances
        // stored inside individual city objects are not visited by this method.
        if (cityModel.isSetAppearanceMember()) {
            List<AppearanceMember> members = cityModel.getAppearanceMember();
            for (int i = 0; i < members.size(); i++) {
                AppearanceMember member = members.get(i);
                if (member.isSetAppearance()) {
                    readAppearance(member.getAppearance());
                }
            }
        }

        if (cityModel.isSetCityObjectMember()) {
            List<CityObjectMember> cityObjectMembers = cityModel.getCityObjectMember();
            for (int i = 0; i < cityObjectMembers.size(); i++) {
                CityObjectMember cityObjectMember = cityObjectMembers.get(i);
                AbstractCityObject cityObject = cityObjectMember.getCityObject();

                // Attributes are computed for every member before the type checks, including
                // members whose type then produces no seal.
                HashMap<String, Object> attributes = cityObjectAttributes(cityObject);

                if (cityObject instanceof Building) {
                    Building building = (Building) cityObject;
                    CityGMLContainerSeal containerSeal = new CityGMLContainerSeal();
                    containerSeal.setID(building.getId());
                    containerSeal.setType(ContainerSealType.Building);
                    containerSeal.setProjectionInfo(projectionInfo);
                    containerSeal.setChildContainerSeals(buildingSeals(building));
                    containerSeal.setAttributes(attributes);
                    seals.add(containerSeal);
                }

                if (cityObject instanceof ReliefFeature) {
                    ReliefFeature reliefFeature = (ReliefFeature) cityObject;
                    CityGMLContainerSeal containerSeal = new CityGMLContainerSeal();
                    containerSeal.setID(reliefFeature.getId());
                    containerSeal.setType(ContainerSealType.Relief);
                    containerSeal.setProjectionInfo(projectionInfo);
                    containerSeal.setChildContainerSeals(reliefSeals(reliefFeature));
                    containerSeal.setAttributes(attributes);
                    seals.add(containerSeal);
                }

                if (cityObject instanceof Bridge) {
                    Bridge bridge = (Bridge) cityObject;
                    CityGMLContainerSeal containerSeal = new CityGMLContainerSeal();
                    containerSeal.setID(bridge.getId());
                    containerSeal.setType(ContainerSealType.Bridge);
                    containerSeal.setProjectionInfo(projectionInfo);
                    containerSeal.setChildContainerSeals(bridgeSeals(bridge));
                    containerSeal.setAttributes(attributes);
                    seals.add(containerSeal);
                }

                if (cityObject instanceof LandUse) {
                    LandUse landUse = (LandUse) cityObject;
                    CityGMLContainerSeal containerSeal = new CityGMLContainerSeal();
                    containerSeal.setID(landUse.getId());
                    containerSeal.setType(ContainerSealType.LandUse);
                    containerSeal.setProjectionInfo(projectionInfo);
                    containerSeal.setChildContainerSeals(landUseSeals(landUse));
                    containerSeal.setAttributes(attributes);
                    seals.add(containerSeal);
                }

                if (cityObject instanceof CityFurniture) {
                    CityFurniture furniture = (CityFurniture) cityObject;
                    CityGMLContainerSeal containerSeal = new CityGMLContainerSeal();
                    containerSeal.setID(furniture.getId());
                    containerSeal.setType(ContainerSealType.CityFurniture);
                    containerSeal.setProjectionInfo(projectionInfo);
                    containerSeal.setChildContainerSeals(furnitureSeals(furniture));
                    containerSeal.setAttributes(attributes);
                    seals.add(containerSeal);
                }

                // PlantCover and SolitaryVegetationObject both get the Vegetation type. Their
                // children differ: plant cover reads an LOD3 multi-surface, while a solitary
                // object reads an LOD3 composite geometry.
                if (cityObject instanceof PlantCover) {
                    PlantCover plantCover = (PlantCover) cityObject;
                    CityGMLContainerSeal containerSeal = new CityGMLContainerSeal();
                    containerSeal.setID(plantCover.getId());
                    containerSeal.setType(ContainerSealType.Vegetation);
                    containerSeal.setProjectionInfo(projectionInfo);
                    containerSeal.setChildContainerSeals(plantCoverSeals(plantCover));
                    containerSeal.setAttributes(attributes);
                    seals.add(containerSeal);
                }

                if (cityObject instanceof SolitaryVegetationObject) {
                    SolitaryVegetationObject solitaryVegetationObject = (SolitaryVegetationObject) cityObject;
                    CityGMLContainerSeal containerSeal = new CityGMLContainerSeal();
                    containerSeal.setID(solitaryVegetationObject.getId());
                    containerSeal.setType(ContainerSealType.Vegetation);
                    containerSeal.setProjectionInfo(projectionInfo);
                    containerSeal.setChildContainerSeals(vegetationSeals(solitaryVegetationObject));
                    containerSeal.setAttributes(attributes);
                    seals.add(containerSeal);
                }

                if (cityObject instanceof TransportationComplex) {
                    TransportationComplex transportationComplex = (TransportationComplex) cityObject;
                    CityGMLContainerSeal containerSeal = new CityGMLContainerSeal();
                    containerSeal.setID(transportationComplex.getId());
                    containerSeal.setType(ContainerSealType.Transportation);
                    containerSeal.setProjectionInfo(projectionInfo);
                    containerSeal.setChildContainerSeals(transportationSeals(transportationComplex));
                    containerSeal.setAttributes(attributes);
                    seals.add(containerSeal);
                }

                // A water body's children are the flattened LOD3 seals of each of its WaterSurface
                // boundaries. Boundary surfaces of other kinds are skipped, and the water body's
                // own geometry is not read.
                if (cityObject instanceof WaterBody) {
                    WaterBody waterBody = (WaterBody) cityObject;
                    CityGMLContainerSeal containerSeal = new CityGMLContainerSeal();
                    containerSeal.setID(waterBody.getId());
                    containerSeal.setType(ContainerSealType.WaterBody);
                    containerSeal.setProjectionInfo(projectionInfo);
                    List<CityGMLContainerSeal> surfaceSeals = new ArrayList<>();
                    for (BoundedByWaterSurfaceProperty boundedBy : waterBody.getBoundedBySurface()) {
                        if (boundedBy.getWaterBoundarySurface() instanceof WaterSurface) {
                            surfaceSeals.addAll(waterSurfaceSeals((WaterSurface) boundedBy.getWaterBoundarySurface()));
                        }
                    }
                    containerSeal.setChildContainerSeals(surfaceSeals);
                    containerSeal.setAttributes(attributes);
                    seals.add(containerSeal);
                }

                // A WaterSurface listed directly as a city object member gets its own
                // WaterBody-typed container, built by the same child builder used for bounded
                // surfaces.
                if (cityObject instanceof WaterSurface) {
                    WaterSurface waterSurface = (WaterSurface) cityObject;
                    CityGMLContainerSeal containerSeal = new CityGMLContainerSeal();
                    containerSeal.setID(waterSurface.getId());
                    containerSeal.setType(ContainerSealType.WaterBody);
                    containerSeal.setProjectionInfo(projectionInfo);
                    containerSeal.setChildContainerSeals(waterSurfaceSeals(waterSurface));
                    containerSeal.setAttributes(attributes);
                    seals.add(containerSeal);
                }
            }
        }
        return seals;
    }

    /**
     * Sends each surface data entry to the texture or material reader by its class. Any other
     * surface data subtype is ignored, as is a property that carries no inline surface data.
     */
    private static void readAppearance(Appearance appearance) {
        if (!appearance.isSetSurfaceDataMember()) {
            return;
        }
        List<SurfaceDataProperty> surfaceDataMembers = appearance.getSurfaceDataMember();
        for (int i = 0; i < surfaceDataMembers.size(); i++) {
            SurfaceDataProperty surfaceDataProperty = surfaceDataMembers.get(i);
            if (surfaceDataProperty.isSetSurfaceData()) {
                AbstractSurfaceData surfaceData = surfaceDataProperty.getSurfaceData();
                if (surfaceData instanceof ParameterizedTexture) {
                    readTexture((ParameterizedTexture) (surfaceData));
                } else if (surfaceData instanceof X3DMaterial) {
                    readMaterial((X3DMaterial) (surfaceData));
                }
            }
        }
    }

    /**
     * Records one TextureSettings per target. Each carries the texture's shared image URI and wrap
     * mode plus that target's own coordinate map. A later texture targeting the same id overwrites
     * the earlier entry, so the last one read wins.
     */
    private static void readTexture(ParameterizedTexture parameterizedTexture) {
        if (!parameterizedTexture.isSetImageURI()) {
            return;
        }

        String imageUri = parameterizedTexture.getImageURI();
        WrapMode wrapMode = parameterizedTexture.getWrapMode();

        // A texture with an empty image URI or no targets records nothing, so its surfaces fall
        // back to any parent-level entry or stay untextured.
        if (imageUri.isEmpty() || !parameterizedTexture.isSetTarget()) {
            return;
        }

        List<TextureAssociation> textureAssociations = parameterizedTexture.getTarget();
        for (int i = 0; i < textureAssociations.size(); i++) {
            TextureAssociation textureAssociation = textureAssociations.get(i);
            if (!textureAssociation.isSetUri()) {
                continue;
            }

            String key = textureAssociation.getUri();
            // Target URIs are local references such as "#poly1". Stripping the '#' makes the key
            // match the bare gml:id that polygonSeal looks up.
            if (key.startsWith("#")) {
                key = key.substring(1);
            }

            TextureSettings textureSettings = new TextureSettings();
            textureSettings.setImageUri(imageUri);
            textureSettings.setWrapMode(wrapMode);
            // Only TexCoordList parameterizations provide coordinates. For any other kind, the
            // settings keep the image and wrap mode but no coordinates are set on them.
            if (textureAssociation.isSetTextureParameterization()) {
                AbstractTextureParameterization textureParameterization = textureAssociation.getTextureParameterization();
                if (textureParameterization instanceof TexCoordList) {
                    textureSettings.setTextureCoordinates(readTexCoords((TexCoordList) (textureParameterization)));
                }
            }

            textureInfos.put(key, textureSettings);
        }
    }

    /**
     * Copies diffuse colour, specular colour, shininess and transparency into one
     * MaterialAppearance per target id, with '#' stripped. Shininess and transparency are copied
     * only when present, and a repeated target overwrites the earlier entry.
     */
    private static void readMaterial(X3DMaterial material) {
        if (!material.isSetTarget()) {
            return;
        }

        List<String> targets = material.getTarget();
        for (int i = 0; i < targets.size(); i++) {
            String key = targets.get(i);
            if (key.startsWith("#")) {
                key = key.substring(1);
            }

            MaterialAppearance materialAppearance = new MaterialAppearance();
            materialAppearance.setFirstColor(material.getDiffuseColor());
            materialAppearance.setSecondColor(material.getSpecularColor());
            if (material.getShininess() != null) {
                materialAppearance.setReflectance(material.getShininess().floatValue());
            }
            if (material.getTransparency() != null) {
                // Transparency is stored through the opacity setter. triangleSeal later turns it
                // into alpha as 1 minus the stored value, so a transparency of 0.25 gives alpha
                // 0.75.
                materialAppearance.setOpacity(material.getTransparency().floatValue());
            }
            materialInfos.put(key, materialAppearance);
        }
    }

    /**
     * Returns a map from ring id, '#' stripped, to the flat list of texture coordinate values in
     * file order, such as u0 v0 u1 v1. A ring entry with no values maps to null. Entries without a
     * ring reference are skipped, and a repeated ring id keeps the last list.
     */
    private static Map<String, double[]> readTexCoords(TexCoordList texCoordList) {
        Map<String, double[]> texCoords = new HashMap<>();
        List<TextureCoordinates> textureCoordinates = texCoordList.getTextureCoordinates();
        for (TextureCoordinates textureCoordinate : textureCoordinates) {
            if (!textureCoordinate.isSetRing()) {
                continue;
            }

            String key = textureCoordinate.getRing();
            if (key.startsWith("#")) {
                key = key.substring(1);
            }

            double[] coords = null;
            if (textureCoordinate.isSetValue()) {
                List<Double> coordList = textureCoordinate.getValue();
                coords = new double[coordList.size()];
                for (int i = 0; i < coordList.size(); i++) {
                    coords[i] = coordList.get(i);
                }
            }

            texCoords.put(key, coords);
        }

        return texCoords;
    }

    /**
     * Adds one container per building geometry property present, in a fixed order: LOD0 footprint,
     * LOD1 solid, LOD2 solid, then LOD2, LOD3 and LOD4 multi-surfaces, followed by the thematic
     * boundary surfaces. A container is added even when its property holds no inline geometry, in
     * which case it has no feature seals. Other building geometry properties are not read.
     */
    private static List<CityGMLContainerSeal> buildingSeals(Building building) {
        List<CityGMLContainerSeal> seals = new ArrayList<>();
        if (building.isSetLod0FootPrint()) {
            MultiSurfaceProperty multiSurfaceProperty = building.getLod0FootPrint();
            CityGMLContainerSeal seal = new CityGMLContainerSeal();
            seal.setType(ContainerSealType.Lod0FootPrint);
            if (multiSurfaceProperty.isSetMultiSurface()) {
                seal.setFeatureSeals(multiSurfaceSeals(multiSurfaceProperty.getMultiSurface()));
            }

            seals.add(seal);
        }

        if (building.isSetLod1Solid()) {
            SolidProperty lod1Solid = building.getLod1Solid();
            CityGMLContainerSeal seal = new CityGMLContainerSeal();
            seal.setType(ContainerSealType.Lod1Solid);
            if (lod1Solid.isSetSolid()) {
                AbstractSolid abstractSolid = lod1Solid.getSolid();
                // Only a concrete Solid is followed. Any other AbstractSolid subtype leaves this
                // container with no feature seals.
                if (abstractSolid instanceof Solid) {
                    seal.setFeatureSeals(solidFeatureSeals((Solid) abstractSolid));
                }
            }

            seals.add(seal);
        }

        if (building.isSetLod2Solid()) {
            SolidProperty lod2Solid = building.getLod2Solid();
            CityGMLContainerSeal seal = new CityGMLContainerSeal();
            seal.setType(ContainerSealType.Lod2Solid);
            if (lod2Solid.isSetSolid()) {
                AbstractSolid abstractSolid = lod2Solid.getSolid();
                if (abstractSolid instanceof Solid) {
                    seal.setFeatureSeals(solidFeatureSeals((Solid) abstractSolid));
                }
            }

            seals.add(seal);
        }

        if (building.isSetLod2MultiSurface()) {
            MultiSurfaceProperty multiSurfaceProperty = building.getLod2MultiSurface();
            CityGMLContainerSeal seal = new CityGMLContainerSeal();
            seal.setType(ContainerSealType.Lod2MultiSurface);
            if (multiSurfaceProperty.isSetMultiSurface()) {
                seal.setFeatureSeals(multiSurfaceSeals(multiSurfaceProperty.getMultiSurface()));
            }

            seals.add(seal);
        }

        if (building.isSetLod3MultiSurface()) {
            MultiSurfaceProperty multiSurfaceProperty = building.getLod3MultiSurface();
            CityGMLContainerSeal seal = new CityGMLContainerSeal();
            seal.setType(ContainerSealType.Lod3MultiSurface);
            if (multiSurfaceProperty.isSetMultiSurface()) {
                seal.setFeatureSeals(multiSurfaceSeals(multiSurfaceProperty.getMultiSurface()));
            }

            seals.add(seal);
        }

        if (building.isSetLod4MultiSurface()) {
            MultiSurfaceProperty multiSurfaceProperty = building.getLod4MultiSurface();
            CityGMLContainerSeal seal = new CityGMLContainerSeal();
            seal.setType(ContainerSealType.Lod4MultiSurface);
            if (multiSurfaceProperty.isSetMultiSurface()) {
                seal.setFeatureSeals(multiSurfaceSeals(multiSurfaceProperty.getMultiSurface()));
            }

            seals.add(seal);
        }

        // Boundary surface containers are appended as siblings of the LOD containers, not nested
        // under any of them.
        if (building.isSetBoundedBySurface()) {
            seals.addAll(boundarySurfaceSeals(building.getBoundedBySurface()));
        }

        return seals;
    }

    /**
     * Turns each ground, roof and wall surface into one typed container whose children come from
     * boundarySurfaceChildSeals. Any other boundary surface class, and any property with no inline
     * surface, is skipped.
     */
    private static List<CityGMLContainerSeal> boundarySurfaceSeals(List<BoundarySurfaceProperty> boundarySurfaceProperties) {
        List<CityGMLContainerSeal> seals = new ArrayList<>();
        for (int i = 0; i < boundarySurfaceProperties.size(); i++) {
            BoundarySurfaceProperty boundarySurfaceProperty = boundarySurfaceProperties.get(i);
            if (!boundarySurfaceProperty.isSetBoundarySurface()) {
                continue;
            }

            AbstractBoundarySurface abstractBoundarySurface = boundarySurfaceProperty.getBoundarySurface();
            if (abstractBoundarySurface instanceof GroundSurface) {
                CityGMLContainerSeal seal = new CityGMLContainerSeal();
                seal.setType(ContainerSealType.GroundSurface);
                seal.setChildContainerSeals(boundarySurfaceChildSeals(abstractBoundarySurface));
                seals.add(seal);
            } else if (abstractBoundarySurface instanceof RoofSurface) {
                CityGMLContainerSeal seal = new CityGMLContainerSeal();
                seal.setType(ContainerSealType.RoofSurface);
                seal.setChildContainerSeals(boundarySurfaceChildSeals(abstractBoundarySurface));
                seals.add(seal);
            } else if (abstractBoundarySurface instanceof WallSurface) {
                CityGMLContainerSeal seal = new CityGMLContainerSeal();
                seal.setType(ContainerSealType.WallSurface);
                seal.setChildContainerSeals(boundarySurfaceChildSeals(abstractBoundarySurface));
                seals.add(seal);
            }
        }

        return seals;
    }

    /**
     * Only the LOD2 multi-surface of a boundary surface is read. A boundary surface carrying only
     * other geometry yields a typed container with an empty child list.
     */
    private static List<CityGMLContainerSeal> boundarySurfaceChildSeals(AbstractBoundarySurface abstractBoundarySurface) {
        List<CityGMLContainerSeal> seals = new ArrayList<>();
        if (abstractBoundarySurface.isSetLod2MultiSurface()) {
            MultiSurfaceProperty multiSurfaceProperty = abstractBoundarySurface.getLod2MultiSurface();
            CityGMLContainerSeal seal = new CityGMLContainerSeal();
            seal.setType(ContainerSealType.Lod2MultiSurface);
            if (multiSurfaceProperty.isSetMultiSurface()) {
                seal.setFeatureSeals(multiSurfaceSeals(multiSurfaceProperty.getMultiSurface()));
            }

            seals.add(seal);
        }

        return seals;
    }

    /**
     * Follows only the solid's exterior shell, and only when that shell is a CompositeSurface.
     * Interior shells and any other exterior surface kind add nothing.
     */
    private static List<CityGMLFeatureSeal> solidFeatureSeals(Solid lod1Solid) {
        List<CityGMLFeatureSeal> seals = new ArrayList<>();
        if (lod1Solid.isSetExterior()) {
            SurfaceProperty surfaceProperty = lod1Solid.getExterior();
            if (surfaceProperty.isSetSurface()) {
                AbstractSurface abstractSurface = surfaceProperty.getSurface();
                if (abstractSurface instanceof CompositeSurface) {
                    seals.addAll(compositeSurfaceSeals((CompositeSurface) abstractSurface));
                }
            }
        }

        return seals;
    }

    /**
     * Turns each Polygon member into a feature seal. The composite's own id is passed as parent,
     * so a texture targeting the whole composite can apply to polygons that have no entry of their
     * own. A member given only by reference has no inline surface; the instanceof test is false
     * for null, so it is skipped, as are non-polygon members.
     */
    private static List<CityGMLFeatureSeal> compositeSurfaceSeals(CompositeSurface compositeSurface) {
        String parentSurfaceId = compositeSurface.getId();
        List<CityGMLFeatureSeal> seals = new ArrayList<>();
        if (compositeSurface.isSetSurfaceMember()) {
            List<SurfaceProperty> surfaceMembers = compositeSurface.getSurfaceMember();
            for (int i = 0; i < surfaceMembers.size(); i++) {
                SurfaceProperty surfaceProperty = surfaceMembers.get(i);
                AbstractSurface abstractSurface = surfaceProperty.getSurface();

                if (abstractSurface instanceof Polygon) {
                    seals.add(polygonSeal((Polygon) abstractSurface, parentSurfaceId));
                }
            }
        }

        return seals;
    }

    /**
     * A composite member expands through compositeSurfaceSeals, which uses the composite's id as
     * the fallback texture key. A direct polygon member uses this multi-surface's id instead.
     */
    private static List<CityGMLFeatureSeal> multiSurfaceSeals(MultiSurface multiSurface) {
        String parentSurfaceId = multiSurface.getId();
        List<CityGMLFeatureSeal> seals = new ArrayList<>();
        if (multiSurface.isSetSurfaceMember()) {
            List<SurfaceProperty> surfaceMembers = multiSurface.getSurfaceMember();
            for (int i = 0; i < surfaceMembers.size(); i++) {
                SurfaceProperty surfaceProperty = surfaceMembers.get(i);
                AbstractSurface abstractSurface = surfaceProperty.getSurface();
                if (abstractSurface instanceof CompositeSurface) {
                    seals.addAll(compositeSurfaceSeals((CompositeSurface) abstractSurface));
                } else {
                    // This placeholder seal is replaced by polygonSeal's result for a polygon. For
                    // any other surface type it is dropped and nothing is added.
                    CityGMLFeatureSeal seal = new CityGMLFeatureSeal();
                    if (abstractSurface instanceof Polygon) {
                        seal = polygonSeal((Polygon) abstractSurface, parentSurfaceId);
                        seals.add(seal);
                    }
                }
            }
        }

        return seals;
    }

    /**
     * Builds a feature seal from a polygon's linear rings. The texture lookup tries the polygon id
     * first and then the parent surface id, so a texture targeting the polygon itself takes
     * priority. Texture coordinates are then matched to each ring by the ring's own id.
     */
    private static CityGMLFeatureSeal polygonSeal(Polygon polygon, String parentSurfaceId) {
        CityGMLFeatureSeal seal = new CityGMLFeatureSeal();
        seal.setID(polygon.getId());
        seal.setFilePath(filePath);

        // For example, if polygon "p1" has no entry but its composite "c1" does, c1's image, wrap
        // mode and coordinate map apply. Only rings listed in c1's map receive coordinates.
        TextureSettings textureSettings = textureInfos.get(polygon.getId());
        if (textureSettings == null) {
            textureSettings = textureInfos.get(parentSurfaceId);
        }

        Map<String, double[]> textureCoordinates = null;
        if (textureSettings != null) {
            textureCoordinates = textureSettings.getTextureCoordinates();
            seal.setImagePath(textureSettings.getImageUri());
            seal.setTextureWrapMode(toTextureWrapMode(textureSettings.getWrapMode()));
        }

        if (polygon.isSetExterior()) {
            AbstractRingProperty exterior = polygon.getExterior();
            if (exterior.isSetRing()) {
                AbstractRing ring = exterior.getRing();
                if (ring instanceof LinearRing) {
                    seal.setExteriorRingID(ring.getId());
                    seal.setExteriorRing(ringPoints((LinearRing) ring));
                    if (textureCoordinates != null) {
                        // A ring missing from the coordinate map gets an empty Point3Ds, because
                        // toPoint3Ds returns an empty list for null.
                        seal.setExteriorTextureCoord(toPoint3Ds(textureCoordinates.get(ring.getId())));
                    }
                }
            }
        }

        if (polygon.isSetInterior()) {
            List<AbstractRingProperty> interior = polygon.getInterior();
            // These lists are filled together for each interior LinearRing, so index i of the ids,
            // rings and, when textured, coordinates refers to the same ring. Without texture
            // coordinates, the coordinate list stays empty.
            List<String> interiorRingIds = new ArrayList<>();
            List<Point3Ds> interiorRings = new ArrayList<>();
            List<Point3Ds> interiorTextureCoordinates = new ArrayList<>();
            for (int i = 0; i < interior.size(); i++) {
                AbstractRingProperty abstractRingProperty = interior.get(i);
                if (abstractRingProperty.isSetRing()) {
                    AbstractRing abstractRing = abstractRingProperty.getRing();
                    if (abstractRing instanceof LinearRing) {
                        interiorRingIds.add(abstractRing.getId());
                        interiorRings.add(ringPoints((LinearRing) abstractRing));
                        if (textureCoordinates != null) {
                            interiorTextureCoordinates.add(toPoint3Ds(textureCoordinates.get(abstractRing.getId())));
                        }
                    }
                }
            }

            seal.setInteriorRingIDs(interiorRingIds);
            seal.setInteriorRings(interiorRings);
            seal.setInteriorTextureCoords(interiorTextureCoordinates);
        }

        return seal;
    }

    /**
     * Turns each TINRelief component into a container carrying the relief component's id and the
     * TINRelief type. Other relief component subclasses, and properties with no inline component,
     * are skipped.
     */
    private static List<CityGMLContainerSeal> reliefSeals(ReliefFeature reliefFeature) {
        List<CityGMLContainerSeal> seals = new ArrayList<>();
        if (reliefFeature.isSetReliefComponent()) {
            List<ReliefComponentProperty> reliefComponents = reliefFeature.getReliefComponent();
            for (int i = 0; i < reliefComponents.size(); i++) {
                ReliefComponentProperty reliefComponentProperty = reliefComponents.get(i);
                if (!reliefComponentProperty.isSetReliefComponent()) {
                    continue;
                }

                AbstractReliefComponent reliefComponent = reliefComponentProperty.getReliefComponent();
                if (reliefComponent instanceof TINRelief) {
                    TINRelief tinRelief = (TINRelief) reliefComponent;
                    CityGMLContainerSeal seal = new CityGMLContainerSeal();
                    seal.setID(tinRelief.getId());
                    seal.setType(ContainerSealType.TINRelief);
                    seal.setFeatureSeals(tinSeals(tinRelief));
                    seals.add(seal);
                }
            }
        }

        return seals;
    }

    /**
     * Adds one feature seal per triangle patch. All of them share the TIN relief's id, which
     * triangleSeal uses both as the exterior ring id and as the only material key.
     */
    private static List<CityGMLFeatureSeal> tinSeals(TINRelief tinRelief) {
        List<CityGMLFeatureSeal> seals = new ArrayList<>();
        String parentSurfaceId = tinRelief.getId();
        if (tinRelief.isSetTin()) {
            TinProperty tinProperty = tinRelief.getTin();
            if (tinProperty.isSetTriangulatedSurface()) {
                TriangulatedSurface triangulatedSurface = tinProperty.getTriangulatedSurface();
                if (triangulatedSurface.isSetTrianglePatches()) {
                    TrianglePatchArrayProperty trianglePatches = triangulatedSurface.getTrianglePatches();
                    if (trianglePatches.isSetTriangle()) {
                        List<Triangle> triangles = trianglePatches.getTriangle();
                        for (int i = 0; i < triangles.size(); i++) {
                            Triangle triangle = triangles.get(i);
                            seals.add(triangleSeal(triangle, parentSurfaceId));
                        }
                    }
                }
            }
        }

        return seals;
    }

    /**
     * Triangles get no seal id and no texture lookup. Their exterior ring id is the parent TIN id
     * rather than an id of their own ring, and colour comes only from a material whose target is
     * that TIN.
     */
    private static CityGMLFeatureSeal triangleSeal(Triangle triangle, String parentSurfaceId) {
        CityGMLFeatureSeal seal = new CityGMLFeatureSeal();
        seal.setExteriorRingID(parentSurfaceId);
        seal.setFilePath(filePath);

        if (triangle.isSetExterior()) {
            AbstractRingProperty exterior = triangle.getExterior();
            if (exterior.isSetRing()) {
                AbstractRing ring = exterior.getRing();
                if (ring instanceof LinearRing) {
                    seal.setExteriorRing(ringPoints((LinearRing) ring));
                }
            }
        }

        // For example, a material targeting TIN "t1" with diffuse 0.2 0.5 0.3 and transparency 0.4
        // gives every triangle of t1 a colour with those components and alpha 0.6.
        if (materialInfos.containsKey(parentSurfaceId)) {
            MaterialAppearance materialAppearance = materialInfos.get(parentSurfaceId);
            float opacity = 1.0f - materialAppearance.getOpacity();
            seal.setDiffuseColor(toAwtColor(materialAppearance.getFirstColor(), opacity));
        }

        return seal;
    }

    /**
     * Collects a flat coordinate list either from posList or by joining each pos entry, then reads
     * it as consecutive x, y, z triples. Integer division drops any incomplete triple at the end,
     * so 10 values give 3 points.
     */
    private static Point3Ds ringPoints(LinearRing linearRing) {
        List<Double> points = null;
        if (linearRing.isSetPosList()) {
            points = linearRing.getPosList().getValue();
        } else if (linearRing.isSetPosOrPointPropertyOrPointRep()) {
            List<PosOrPointPropertyOrPointRep> posOrPointPropertyOrPointRep = linearRing.getPosOrPointPropertyOrPointRep();
            for (int i = 0; i < posOrPointPropertyOrPointRep.size(); i++) {
                PosOrPointPropertyOrPointRep posOrPointPropertyOrPointRep1 = posOrPointPropertyOrPointRep.get(i);
                // The first returned value list becomes the base, and the lists of later entries
                // are appended onto it in order.
                if (points == null) {
                    points = repPositions(posOrPointPropertyOrPointRep1);
                } else {
                    points.addAll(repPositions(posOrPointPropertyOrPointRep1));
                }
            }
        }

        Point3Ds coordinates = new Point3Ds();
        if (points != null) {
            for (int i = 0; i < points.size() / 3; i++) {
                Point3D point = new Point3D();
                point.x = points.get(3 * i);
                point.y = points.get(3 * i + 1);
                point.z = points.get(3 * i + 2);
                // For longitude/latitude projections the first two values swap places. A pos of 30
                // 120 5 becomes x=120, y=30, z=5.
                if (lonLatAxisOrder) {
                    double tmp = point.x;
                    point.x = point.y;
                    point.y = tmp;
                }

                coordinates.add(point);
            }
        }

        return coordinates;
    }

    /**
     * Reads only the bridge's LOD3 multi-surface. A bridge without it gets an empty child list.
     */
    private static List<CityGMLContainerSeal> bridgeSeals(Bridge bridge) {
        List<CityGMLContainerSeal> seals = new ArrayList<>();
        if (bridge.isSetLod3MultiSurface()) {
            CityGMLContainerSeal seal = new CityGMLContainerSeal();
            seal.setType(ContainerSealType.Lod3MultiSurface);
            MultiSurfaceProperty lod3MultiSurface = bridge.getLod3MultiSurface();
            if (lod3MultiSurface.isSetMultiSurface()) {
                seal.setFeatureSeals(multiSurfaceSeals(lod3MultiSurface.getMultiSurface()));
            }

            seals.add(seal);
        }

        return seals;
    }

    /**
     * Reads the LOD2 and LOD3 multi-surfaces, each into its own typed container and in that order.
     * Each container is added even when it has no inline geometry.
     */
    private static List<CityGMLContainerSeal> landUseSeals(LandUse landUse) {
        List<CityGMLContainerSeal> seals = new ArrayList<>();
        if (landUse.isSetLod2MultiSurface()) {
            CityGMLContainerSeal seal = new CityGMLContainerSeal();
            seal.setType(ContainerSealType.Lod2MultiSurface);
            MultiSurfaceProperty lod2MultiSurface = landUse.getLod2MultiSurface();
            if (lod2MultiSurface.isSetMultiSurface()) {
                seal.setFeatureSeals(multiSurfaceSeals(lod2MultiSurface.getMultiSurface()));
            }

            seals.add(seal);
        }

        if (landUse.isSetLod3MultiSurface()) {
            CityGMLContainerSeal seal = new CityGMLContainerSeal();
            seal.setType(ContainerSealType.Lod3MultiSurface);
            MultiSurfaceProperty lod3MultiSurface = landUse.getLod3MultiSurface();
            if (lod3MultiSurface.isSetMultiSurface()) {
                seal.setFeatureSeals(multiSurfaceSeals(lod3MultiSurface.getMultiSurface()));
            }

            seals.add(seal);
        }

        return seals;
    }

    /**
     * Reads the LOD3 geometry either as a MultiGeometry, taking its composite members, or as a
     * single CompositeSurface. Any other geometry kind still adds the container, but with no
     * feature seals.
     */
    private static List<CityGMLContainerSeal> furnitureSeals(CityFurniture furniture) {
        List<CityGMLContainerSeal> seals = new ArrayList<>();
        if (furniture.isSetLod3Geometry()) {
            CityGMLContainerSeal seal = new CityGMLContainerSeal();
            seal.setType(ContainerSealType.Lod3Geometry);
            GeometryProperty lod3Geometry = furniture.getLod3Geometry();
            if (lod3Geometry.isSetGeometry()) {
                AbstractGeometry abstractGeometry = lod3Geometry.getGeometry();
                if (abstractGeometry instanceof MultiGeometry) {
                    seal.setFeatureSeals(multiGeometrySeals((MultiGeometry) abstractGeometry));
                } else if (abstractGeometry instanceof CompositeSurface) {
                    seal.setFeatureSeals(compositeSurfaceSeals((CompositeSurface) abstractGeometry));
                }
            }

            seals.add(seal);
        }

        return seals;
    }

    /**
     * Expands only members that are CompositeSurface. Polygons or other geometries placed directly
     * in the multi-geometry add nothing.
     */
    private static List<CityGMLFeatureSeal> multiGeometrySeals(MultiGeometry multiGeometry) {
        List<CityGMLFeatureSeal> seals = new ArrayList<>();
        if (multiGeometry.isSetGeometryMember()) {
            List<GeometryProperty<? extends AbstractGeometry>> geometryMember = multiGeometry.getGeometryMember();
            for (int i = 0; i < geometryMember.size(); i++) {
                AbstractGeometry abstractGeometry = geometryMember.get(i).getGeometry();
                if (abstractGeometry instanceof CompositeSurface) {
                    seals.addAll(compositeSurfaceSeals((CompositeSurface) abstractGeometry));
                }
            }
        }

        return seals;
    }

    /**
     * Reads only the plant cover's LOD3 multi-surface into a single typed container.
     */
    private static List<CityGMLContainerSeal> plantCoverSeals(PlantCover plantCover) {
        List<CityGMLContainerSeal> seals = new ArrayList<>();
        if (plantCover.isSetLod3MultiSurface()) {
            CityGMLContainerSeal seal = new CityGMLContainerSeal();
            seal.setType(ContainerSealType.Lod3MultiSurface);
            MultiSurfaceProperty lod3MultiSurface = plantCover.getLod3MultiSurface();
            if (lod3MultiSurface.isSetMultiSurface()) {
                seal.setFeatureSeals(multiSurfaceSeals(lod3MultiSurface.getMultiSurface()));
            }

            seals.add(seal);
        }

        return seals;
    }

    /**
     * Reads the LOD3 geometry only when it is a CompositeSurface. Otherwise the container is added
     * with no feature seals.
     */
    private static List<CityGMLContainerSeal> vegetationSeals(SolitaryVegetationObject solitaryVegetationObject) {
        List<CityGMLContainerSeal> seals = new ArrayList<>();
        if (solitaryVegetationObject.isSetLod3Geometry()) {
            CityGMLContainerSeal seal = new CityGMLContainerSeal();
            seal.setType(ContainerSealType.Lod3Geometry);
            GeometryProperty lod3Geometry = solitaryVegetationObject.getLod3Geometry();
            if (lod3Geometry.isSetGeometry()) {
                AbstractGeometry abstractGeometry = lod3Geometry.getGeometry();
                if (abstractGeometry instanceof CompositeSurface) {
                    seal.setFeatureSeals(compositeSurfaceSeals((CompositeSurface) abstractGeometry));
                }
            }

            seals.add(seal);
        }

        return seals;
    }

    /**
     * Reads the LOD1 and LOD3 multi-surfaces, in that order. Other levels of detail of the complex
     * are not read.
     */
    private static List<CityGMLContainerSeal> transportationSeals(TransportationComplex transportationComplex) {
        List<CityGMLContainerSeal> seals = new ArrayList<>();
        if (transportationComplex.isSetLod1MultiSurface()) {
            CityGMLContainerSeal seal = new CityGMLContainerSeal();
            seal.setType(ContainerSealType.Lod1MultiSurface);
            MultiSurfaceProperty lod1MultiSurface = transportationComplex.getLod1MultiSurface();
            if (lod1MultiSurface.isSetMultiSurface()) {
                seal.setFeatureSeals(multiSurfaceSeals(lod1MultiSurface.getMultiSurface()));
            }

            seals.add(seal);
        }

        if (transportationComplex.isSetLod3MultiSurface()) {
            CityGMLContainerSeal seal = new CityGMLContainerSeal();
            seal.setType(ContainerSealType.Lod3MultiSurface);
            MultiSurfaceProperty lod3MultiSurface = transportationComplex.getLod3MultiSurface();
            if (lod3MultiSurface.isSetMultiSurface()) {
                seal.setFeatureSeals(multiSurfaceSeals(lod3MultiSurface.getMultiSurface()));
            }

            seals.add(seal);
        }

        return seals;
    }

    /**
     * Reads the LOD3 surface only when it is a CompositeSurface. The container is added even when
     * the surface is another kind or given only by reference.
     */
    private static List<CityGMLContainerSeal> waterSurfaceSeals(WaterSurface waterSurface) {
        List<CityGMLContainerSeal> seals = new ArrayList<>();
        if (waterSurface.isSetLod3Surface()) {
            CityGMLContainerSeal seal = new CityGMLContainerSeal();
            seal.setType(ContainerSealType.Lod3Surface);
            SurfaceProperty lod3Surface = waterSurface.getLod3Surface();
            if (lod3Surface.isSetSurface()) {
                AbstractSurface abstractSurface = lod3Surface.getSurface();
                if (abstractSurface instanceof CompositeSurface) {
                    seal.setFeatureSeals(compositeSurfaceSeals((CompositeSurface) abstractSurface));
                }
            }

            seals.add(seal);
        }

        return seals;
    }

    /**
     * Returns the value list of a direct pos entry. For point property and point rep entries, the
     * value stays null.
     */
    private static List<Double> repPositions(PosOrPointPropertyOrPointRep posOrPointPropertyOrPointRep) {
        List<Double> coordinates = null;
        if (posOrPointPropertyOrPointRep.isSetPos()) {
            coordinates = posOrPointPropertyOrPointRep.getPos().getValue();
        } else if (posOrPointPropertyOrPointRep.isSetPointProperty()) {
        } else if (posOrPointPropertyOrPointRep.isSetPointRep()) {

        }

        return coordinates;
    }

    /**
     * Merges base and type-specific attributes, then generic attributes, then ADE values into one
     * flat map, so a later source overwrites an earlier key of the same name. A generic attribute
     * set is flattened one level: set "energy" holding "demand" becomes the key "energy: demand".
     * A set nested inside a set stays a map under its combined key.
     */
    private static HashMap<String, Object> cityObjectAttributes(AbstractCityObject cityObject) {
        HashMap<String, Object> result = new HashMap<>();
        result.putAll(cityObjectBaseAttributes(cityObject));

        if (cityObject.isSetGenericAttribute()) {
            List<AbstractGenericAttribute> genericAttributes = cityObject.getGenericAttribute();
            HashMap<String, Object> genericAttributeVaues = genericAttributes(genericAttributes);
            for (String key : genericAttributeVaues.keySet()) {
                Object value = genericAttributeVaues.get(key);
                if (value instanceof HashMap) {
                    HashMap<String, Object> attributeSets = (HashMap<String, Object>) value;
                    for (String setKey : attributeSets.keySet()) {
                        result.put(key + ": " + setKey, attributeSets.get(setKey));
                    }
                } else {
                    result.put(key, value);
                }
            }
        }

        if (cityObject.isSetGenericADEElement()) {
            List<ADEGenericElement> adeElements = cityObject.getGenericADEElement();
            result.putAll(adeElementAttributes(adeElements));
        }

        return result;
    }

    /**
     * Records the id, the description's title, and the creation and termination dates as text
     * under "gml_" keys. It then adds the properties of whichever specific types the object is an
     * instance of.
     */
    private static HashMap<String, Object> cityObjectBaseAttributes(AbstractCityObject cityObject) {
        HashMap<String, Object> result = new HashMap<>();
        if (cityObject.isSetId()) {
            result.put("gml_id", cityObject.getId());
        }

        if (cityObject.isSetDescription()) {
            result.put("gml_description", cityObject.getDescription().getTitle());
        }

        if (cityObject.isSetCreationDate()) {
            result.put("gml_creationDate", cityObject.getCreationDate().toString());
        }

        if (cityObject.isSetTerminationDate()) {
            result.put("gml_terminationDate", cityObject.getTerminationDate().toString());
        }

        // AbstractBuilding is the common superclass of buildings and building parts in citygml4j,
        // so both receive building attributes.
        if (cityObject instanceof AbstractBuilding) {
            result.putAll(buildingAttributes((AbstractBuilding) cityObject));
        }

        if (cityObject instanceof TransportationComplex) {
            result.putAll(transportationAttributes((TransportationComplex) cityObject));

        }

        if (cityObject instanceof SolitaryVegetationObject) {
            result.putAll(vegetationAttributes((SolitaryVegetationObject) cityObject));
        }

        if (cityObject instanceof AbstractTunnel) {
            result.putAll(tunnelAttributes((AbstractTunnel) cityObject));
        }

        if (cityObject instanceof AbstractBridge) {
            result.putAll(bridgeAttributes((AbstractBridge) cityObject));
        }

        if (cityObject instanceof CityFurniture) {
            result.putAll(furnitureAttributes((CityFurniture) cityObject));
        }

        if (cityObject instanceof WaterBody) {
            result.putAll(waterBodyAttributes((WaterBody) cityObject));
        }

        return result;
    }


    /**
     * Builds the building-specific entries as strings under "gml_" keys. Only the first function
     * code and the first address are used. Years are converted with toString, and the measured
     * height through measureToString, such as "12.5 m".
     */
    private static HashMap<String, Object> buildingAttributes(AbstractBuilding building) {
        HashMap<String, Object> result = new HashMap<>();
        if (building.isSetFunction()) {
            result.put("gml_function", building.getFunction().get(0).getValue());
        }

        if (building.isSetYearOfDemolition()) {
            result.put("gml_yearOfDemolition", building.getYearOfDemolition().toString());
        }

        if (building.isSetYearOfConstruction()) {
            result.put("gml_yearOfConstruction", building.getYearOfConstruction().toString());
        }

        if (building.isSetRoofType()) {
            result.put("gml_roofType", building.getRoofType().getValue());
        }

        if (building.isSetMeasuredHeight()) {
            result.put("gml_measuredHeight", measureToString(building.getMeasuredHeight()));
        }

        if (building.isSetStoreysAboveGround()) {
            result.put("gml_storeysAboveGround", Integer.toString(building.getStoreysAboveGround().intValue()));
        }

        if (building.isSetStoreysBelowGround()) {
            result.put("gml_storeysBelowGround", Integer.toString(building.getStoreysBelowGround().intValue()));
        }

        if (building.isSetAddress()) {
            // This chain assumes the address, its xAL address and its details are all present;
            // only the country element may be absent. Country and locality names are joined with
            // no separator, so "A" and "B" give "AB", and a missing part contributes an empty
            // string.
            AddressProperty addressProperty = building.getAddress().get(0);
            Country countryElement = addressProperty.getAddress().getXalAddress().getAddressDetails().getCountry();
            String country = "";
            String locale = "";
            if (countryElement != null && countryElement.isSetCountryName()) {
                country = countryElement.getCountryName().get(0).getContent();
            }
            if (countryElement != null && countryElement.isSetLocality() && countryElement.getLocality().isSetLocalityName()) {
                locale = countryElement.getLocality().getLocalityName().get(0).getContent();
            }
            result.put("gml_address", country + locale);
        }

        if (building.isSetGenericApplicationPropertyOfAbstractBuilding()) {
            List<ADEComponent> applicationProperties = building.getGenericApplicationPropertyOfAbstractBuilding();
            for (int i = 0; i < applicationProperties.size(); i++) {
                ADEComponent adeComponent = applicationProperties.get(i);
                ADEGenericElement genericElement = (ADEGenericElement) adeComponent;
                Object content = genericElement.getContent();
            }
        }

        return result;
    }

    /**
     * Records the first usage code and the class code as their plain values.
     */
    private static HashMap<String, Object> transportationAttributes(TransportationComplex transportationComplex) {
        HashMap<String, Object> result = new HashMap<>();
        if (transportationComplex.isSetUsage()) {
            result.put("gml_usage", transportationComplex.getUsage().get(0).getValue());
        }

        if (transportationComplex.isSetClazz()) {
            result.put("gml_clazz", transportationComplex.getClazz().getValue());
        }

        return result;
    }

    /**
     * Records class, first function, species, and height and crown diameter through
     * measureToString, such as "8.0 m".
     */
    private static HashMap<String, Object> vegetationAttributes(SolitaryVegetationObject vegetationObject) {
        HashMap<String, Object> result = new HashMap<>();
        if (vegetationObject.isSetClazz()) {
            result.put("gml_clazz", vegetationObject.getClazz().getValue());
        }

        if (vegetationObject.isSetFunction()) {
            result.put("gml_function", vegetationObject.getFunction().get(0).getValue());
        }

        if (vegetationObject.isSetHeight()) {
            result.put("gml_height", measureToString(vegetationObject.getHeight()));
        }

        if (vegetationObject.isSetCrownDiameter()) {
            result.put("gml_crownDiameter", measureToString(vegetationObject.getCrownDiameter()));
        }

        if (vegetationObject.isSetSpecies()) {
            result.put("gml_species", vegetationObject.getSpecies().getValue());
        }

        return result;
    }

    /**
     * Records class, first function, first usage and the construction and demolition years, each
     * converted to text with toString.
     */
    private static HashMap<String, Object> tunnelAttributes(AbstractTunnel tunnel) {
        HashMap<String, Object> result = new HashMap<>();
        if (tunnel.isSetClazz()) {
            result.put("gml_clazz", tunnel.getClazz().getValue());
        }

        if (tunnel.isSetFunction()) {
            result.put("gml_function", tunnel.getFunction().get(0).getValue());
        }

        if (tunnel.isSetUsage()) {
            result.put("gml_usage", tunnel.getUsage().get(0).getValue());
        }

        if (tunnel.isSetYearOfDemolition()) {
            result.put("gml_yearOfDemolition", tunnel.getYearOfDemolition().toString());
        }

        if (tunnel.isSetYearOfConstruction()) {
            result.put("gml_yearOfConstruction", tunnel.getYearOfConstruction().toString());
        }

        return result;
    }

    /**
     * Records the same set of keys as tunnelAttributes, read from the bridge or bridge part.
     */
    private static HashMap<String, Object> bridgeAttributes(AbstractBridge bridge) {
        HashMap<String, Object> result = new HashMap<>();
        if (bridge.isSetClazz()) {
            result.put("gml_clazz", bridge.getClazz().getValue());
        }

        if (bridge.isSetFunction()) {
            result.put("gml_function", bridge.getFunction().get(0).getValue());
        }

        if (bridge.isSetUsage()) {
            result.put("gml_usage", bridge.getUsage().get(0).getValue());
        }

        if (bridge.isSetYearOfDemolition()) {
            result.put("gml_yearOfDemolition", bridge.getYearOfDemolition().toString());
        }

        if (bridge.isSetYearOfConstruction()) {
            result.put("gml_yearOfConstruction", bridge.getYearOfConstruction().toString());
        }

        return result;
    }

    /**
     * Records class, first function and first usage codes as their plain values.
     */
    private static HashMap<String, Object> furnitureAttributes(CityFurniture cityFurniture) {
        HashMap<String, Object> result = new HashMap<>();
        if (cityFurniture.isSetClazz()) {
            result.put("gml_clazz", cityFurniture.getClazz().getValue());
        }

        if (cityFurniture.isSetFunction()) {
            result.put("gml_function", cityFurniture.getFunction().get(0).getValue());
        }

        if (cityFurniture.isSetUsage()) {
            result.put("gml_usage", cityFurniture.getUsage().get(0).getValue());
        }

        return result;
    }

    /**
     * Records class, first function and first usage codes as their plain values.
     */
    private static HashMap<String, Object> waterBodyAttributes(WaterBody waterBody) {
        HashMap<String, Object> result = new HashMap<>();
        if (waterBody.isSetClazz()) {
            result.put("gml_clazz", waterBody.getClazz().getValue());
        }

        if (waterBody.isSetFunction()) {
            result.put("gml_function", waterBody.getFunction().get(0).getValue());
        }

        if (waterBody.isSetUsage()) {
            result.put("gml_usage", waterBody.getUsage().get(0).getValue());
        }

        return result;
    }

    /**
     * Maps each attribute name to a string value, or to a nested map for a GenericAttributeSet,
     * built by recursion. Any subclass not listed keeps the empty-string default. A repeated name
     * keeps the last value.
     */
    private static HashMap<String, Object> genericAttributes(List<AbstractGenericAttribute> attributes) {
        HashMap<String, Object> result = new HashMap<>();
        for (int i = 0; i < attributes.size(); i++) {
            AbstractGenericAttribute genericAttribute = attributes.get(i);
            String name = genericAttribute.getName();
            Object value = "";
            if (genericAttribute instanceof IntAttribute) {
                IntAttribute intAttribute = (IntAttribute) genericAttribute;
                value = Integer.toString(intAttribute.getValue().intValue());
            } else if (genericAttribute instanceof DoubleAttribute) {
                DoubleAttribute doubleAttribute = (DoubleAttribute) genericAttribute;
                value = Double.toString(doubleAttribute.getValue().doubleValue());
            } else if (genericAttribute instanceof StringAttribute) {
                StringAttribute stringAttribute = (StringAttribute) genericAttribute;
                value = stringAttribute.getValue();
            } else if (genericAttribute instanceof UriAttribute) {
                UriAttribute uriAttribute = (UriAttribute) genericAttribute;
                value = uriAttribute.getValue();
            } else if (genericAttribute instanceof MeasureAttribute) {
                MeasureAttribute measureAttribute = (MeasureAttribute) genericAttribute;
                value = measureToString(measureAttribute.getValue());
            } else if (genericAttribute instanceof DateAttribute) {
                DateAttribute dateAttribute = (DateAttribute) genericAttribute;
                // The date is placed at the start of its day at a fixed offset eight hours ahead
                // of UTC. Date.toString then prints the instant in the JVM's default zone, so the
                // printed time is midnight only when that zone has the same offset.
                value = Date.from(dateAttribute.getValue().atStartOfDay(ZoneOffset.ofHours(8)).toInstant()).toString();
            } else if (genericAttribute instanceof GenericAttributeSet) {
                GenericAttributeSet genericAttributeSet = (GenericAttributeSet) genericAttribute;
                value = genericAttributes(genericAttributeSet.getGenericAttribute());
            }

            result.put(name, value);
        }

        return result;
    }

    /**
     * Formats the value with Double.toString and appends the unit after a space when one is set.
     * For example, 12.5 with unit "m" gives "12.5 m", and with no unit it gives "12.5".
     */
    private static String measureToString(Measure measure) {
        String valueString = Double.toString(measure.getValue());
        if (measure.isSetUom()) {
            valueString += " " + measure.getUom();
        }

        return valueString;
    }

    /**
     * Casts each ADE element's content to a DOM Element and walks it from the root, with no parent
     * declaration. All results are merged into one map, so a later leaf with the same sanitized
     * name overwrites an earlier one.
     */
    private static HashMap<String, Object> adeElementAttributes(List<ADEGenericElement> elements) {
        HashMap<String, Object> result = new HashMap<>();
        for (int i = 0; i < elements.size(); i++) {
            ADEGenericElement element = elements.get(i);
            Object content = element.getContent();
            Element domElement = (Element) content;
            result.putAll(elementAttributes(domElement, null));
        }

        return result;
    }

    /**
     * Walks a DOM element using the schema for its namespace. It returns an empty map when that
     * namespace has no schema or the element is not declared. Child elements recurse with this
     * element's declaration as parent, unless they are undeclared or are features. Leaf text is
     * stored under the element's sanitized local name.
     */
    private static HashMap<String, Object> elementAttributes(Element domElement, ElementDecl parentDecl) {
        HashMap<String, Object> result = new HashMap<>();
        Schema gmlSchema = schemaHandler.getSchema(domElement.getNamespaceURI());
        if (gmlSchema == null) {
            return result;
        }

        ElementDecl element = gmlSchema.getElementDecl(domElement.getLocalName(), parentDecl);
        if (element == null) {
            return result;
        }

        XSType eleType = element.getXSElementDecl().getType();
        NodeList child = domElement.getChildNodes();
        for (int i = 0; i < child.getLength(); i++) {
            Node childNode = child.item(i);
            if (childNode.getNodeType() == Node.ELEMENT_NODE) {
                Element childElement = (Element) childNode;
                ElementDecl childDecl = GMLTools.findElementDecl(schemaHandler, childElement, element);
                if (childDecl == null || childDecl.isFeature()) {
                    continue;
                }

                result.putAll(elementAttributes((Element) childNode, element));
            } else if (childNode.getNodeType() == Node.TEXT_NODE) {
                result.putAll(simpleElementValue(domElement, eleType));
            }
        }

        // Adds the value of a simple-typed element whose first child is text. When the loop above
        // has already stored it, this writes the same key and value again.
        if (element != null && element.getXSElementDecl() != null
                && domElement.getChildNodes().getLength() > 0
                && eleType.isSimpleType() && domElement.getFirstChild().getNodeType() == Node.TEXT_NODE) {
            result.putAll(simpleElementValue(domElement, eleType));
        }

        return result;
    }

    /**
     * The key is the sanitized local name and the value is the text of the first child. A node
     * built without namespace support has no local name and yields an empty map.
     */
    private static HashMap<String, Object> simpleElementValue(Element domElement, XSType eleType) {
        HashMap<String, Object> result = new HashMap<>();
        String localName = domElement.getLocalName();
        if (localName == null) {
            return result;
        }

        result.put(SMTools.sanitizeFieldName(localName), domElement.getFirstChild().getNodeValue());
        return result;
    }

    /**
     * CLAMP maps to CLAM. Every other wrap mode, and a null wrap mode, maps to the WRAP default.
     */
    private static TextureWrapMode toTextureWrapMode(WrapMode wrapMode) {
        TextureWrapMode textureWrapMode = TextureWrapMode.WRAP;
        if (wrapMode != null) {
            if (wrapMode == WrapMode.CLAMP) {
                textureWrapMode = TextureWrapMode.CLAM;
            }
        }

        return textureWrapMode;
    }

    /**
     * java.awt.Color's float constructor requires each component and the alpha to lie between 0
     * and 1. A value outside that range throws IllegalArgumentException.
     */
    private static java.awt.Color toAwtColor(org.citygml4j.model.citygml.appearance.Color firstColor, float opacity) {
        float red = firstColor.getRed().floatValue();
        float green = firstColor.getGreen().floatValue();
        float blue = firstColor.getBlue().floatValue();
        return new java.awt.Color(red, green, blue, opacity);
    }

    /**
     * Reads the array as u, v pairs with z set to 0, so 0 0 1 0 1 1 gives three points. Each step
     * reads two values, so the array is expected to have an even length. A null array gives an
     * empty list.
     */
    private static Point3Ds toPoint3Ds(double[] texCoordArray) {
        Point3Ds ds = new Point3Ds();
        if (texCoordArray != null) {
            for (int i = 0; i < texCoordArray.length; i += 2) {
                Point3D point3D = new Point3D(texCoordArray[i], texCoordArray[i + 1], 0);
                ds.add(point3D);
            }
        }

        return ds;
    }

    /**
     * Returns true only when the projection XML parses and its type is the longitude/latitude
     * system. A parse failure leaves planar axis order. The native object is disposed on both
     * paths.
     */
    private static boolean isLonLatProjection(String projectionInfo) {
        boolean lonLatAxisOrder = false;
        PrjCoordSys prjCoordSys = new PrjCoordSys();
        boolean ret = prjCoordSys.fromXML(projectionInfo);
        if (ret) {
            lonLatAxisOrder = prjCoordSys.getType() == PrjCoordSysType.PCS_EARTH_LONGITUDE_LATITUDE;
        }

        prjCoordSys.dispose();
        return lonLatAxisOrder;
    }

    /**
     * Returns the code found in the bounding envelope's srsName. It returns 0 when the shape has
     * no envelope or the envelope has no srsName.
     */
    private static int srsEpsgCode(BoundingShape boundingShape) {
        int epsgCode = 0;
        if (boundingShape.isSetEnvelope()) {
            Envelope envelope = boundingShape.getEnvelope();
            if (envelope.isSetSrsName()) {
                String srsName = envelope.getSrsName();
                epsgCode = parseEpsgCode(srsName);
            }
        }

        return epsgCode;
    }

    private static int parseEpsgCode(String epsgCode) {
        // Matches any run of four digits, with no boundary requirement, so longer digit runs also
        // produce matches.
        String pattern = "(\\d\\d\\d\\d)";

        // 创建 Pattern 对象
        Pattern r = Pattern.compile(pattern);

        // 现在创建 matcher 对象
        Matcher m = r.matcher(epsgCode);
        int epsgCodeInt = 0;
        // Each match overwrites the previous one, so the last four-digit run wins. "EPSG:4326"
        // gives 4326, and a name with no four-digit run gives 0.
        while (m.find()) {
            epsgCodeInt = Integer.parseInt(m.group(0));
        }

        return epsgCodeInt;
    }
}
