/*
 * Turns parsed CityGML city objects into flat attribute tables. addFeatureTypes fills a map from
 * attribute key to a type name ("string", "double" or "int"), and collectAttributes fills a second
 * map from the same keys to values, so both rely on the shared key constants below. Coded values
 * (class, function, usage, roof type, species and text leaves of ADE elements) are resolved
 * through dictionary files found by joining a head path to the code's code space. getCodeSpaceMap
 * caches each loaded dictionary in the caller's codeSpaceFileMap, so passing the same map across
 * features loads each dictionary at most once. getCityGmlBuilder lazily creates one shared
 * CityGMLBuilder.
 */
package com.torrerio.realspace.threeddesigner.citygmlconvertor;

import java.io.File;
import java.io.FileInputStream;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.citygml4j.CityGMLContext;
import org.citygml4j.builder.jaxb.CityGMLBuilder;
import org.citygml4j.model.citygml.ade.ADEComponent;
import org.citygml4j.model.citygml.ade.generic.ADEGenericElement;
import org.citygml4j.model.citygml.bridge.AbstractBridge;
import org.citygml4j.model.citygml.building.AbstractBuilding;
import org.citygml4j.model.citygml.cityfurniture.CityFurniture;
import org.citygml4j.model.citygml.core.AbstractCityObject;
import org.citygml4j.model.citygml.core.AddressProperty;
import org.citygml4j.model.citygml.transportation.TransportationComplex;
import org.citygml4j.model.citygml.tunnel.AbstractTunnel;
import org.citygml4j.model.citygml.vegetation.SolitaryVegetationObject;
import org.citygml4j.model.citygml.waterbody.WaterBody;
import org.citygml4j.model.gml.basicTypes.Code;
import org.citygml4j.model.gml.feature.AbstractFeature;
import org.citygml4j.model.xal.Country;
import org.citygml4j.model.xal.CountryName;
import org.citygml4j.model.xal.LocalityName;
import org.citygml4j.xml.schema.ElementDecl;
import org.citygml4j.xml.schema.Schema;
import org.citygml4j.xml.schema.SchemaHandler;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;
import org.xml.sax.XMLReader;
import org.xml.sax.helpers.XMLReaderFactory;

/**
 * GML属性处理
 * */
public class GMLTools
{
/**
 * Keys shared by addFeatureTypes and collectAttributes; each names one attribute in both the type
 * map and the value map, so changing a value here changes both outputs together.
 */
private static String descriptionKey = "gml_Description";
private static String creationDateKey = "gml_CreationDate";
private static String terminationDateKey = "gml_TerminationDate";
/**
 * Prefix put before the local name of a generic ADE element, e.g. <floorArea> becomes
 * user_floorArea.
 */
private static String userPrefix = "user_";
/**
 * Name of the DOM attribute whose presence adds a second, Units-suffixed key next to an ADE
 * attribute.
 */
private static String uomAttribute = "uom";


/**
 * Keys for building, tunnel, bridge, furniture, water body and vegetation attributes;
 * measuredHeightUnitsKey holds the uom of the measured height beside its value.
 */
private static String functionKey = "gml_Function";
private static String yearOfDemolitionKey = "gml_YearOfDemolition";
private static String yearOfConstructionKey = "gml_YearOfConstruction";
private static String roofTypeKey = "gml_RoofType";
private static String measuredHeightKey = "gml_MeasuredHeight";
private static String measuredHeightUnitsKey = "gml_MeasuredHeightUnits";
private static String storeysAboveGroundKey = "gml_StoreysAboveGround";
private static String storeysBelowGroundKey = "StoreysBelowGround";
private static String levelOfDetailKey ="level_of_detail";
private static String storeyHeightsAboveGroundKey = "gml_StoreyHeightsAboveGround";
private static String storeyHeightsBelowGroundKey = "gml_StoreyHeightsBelowGround";

/**
 * Filled from the xAL country and locality names of a building's first address only.
 */
private static String countryNameKey = "CountryName";
private static String localityNameKey = "LocalityName";

private static String usageKey = "gml_Usage";
private static String clazzKey = "gml_Clazz";
private static String auxiliaryTrafficAreaKey = "AuxiliaryTrafficArea";

private static String heightKey = "gml_Height";
private static String crownDiameterKey = "gml_CrownDiameter";
private static String speciesKey = "gml_Species";

/**
 * Type names stored as values by addFeatureTypes; the matching entries from collectAttributes hold
 * Strings for string keys and the numbers returned by the model getters for double and int keys.
 */
private static String stringType = "string";
private static String doubleType = "double";
private static String intType = "int";
private static String dateType = "date";
/**
 * Created on first use by getCityGmlBuilder; volatile so a thread that skips the lock still sees a
 * fully built instance.
 */
private volatile static CityGMLBuilder cityGmlBuilder = null;

/**
 * Double-checked lazy initialisation: the unlocked null check keeps later calls lock-free, and the
 * second check inside the lock stops two threads from each creating a builder. If
 * createCityGMLBuilder throws, the field stays null, null is returned and the next call tries
 * again.
 */
static CityGMLBuilder getCityGmlBuilder() {
	if (cityGmlBuilder == null) {
		synchronized (CityGMLBuilder.class) {
			if (cityGmlBuilder == null) {
				CityGMLContext ctx = CityGMLContext.getInstance();
				try {
					cityGmlBuilder = ctx.createCityGMLBuilder();
				} catch (Exception e) {
				}
			}
		}
	}
	return cityGmlBuilder;
}

/**
 * Looks up the schema registered for the root element's namespace and asks it for the declaration
 * of the root's local name, passing elementDecl through; returns null when the handler has no
 * schema for that namespace or the schema finds no match.
 */
static ElementDecl findElementDecl(SchemaHandler schemaHandler, Element root, ElementDecl elementDecl)
{
	// try to find Element in rootDecl
	ElementDecl rootDecl = null;
	
	Schema schema = schemaHandler.getSchema(root.getNamespaceURI());
	if (schema != null)
		rootDecl = schema.getElementDecl(root.getLocalName(), elementDecl);
	
	return rootDecl;
}

static void addFeatureTypes(AbstractFeature feature, HashMap<String, String> featureTypes)
{
	// These three keys are registered for every feature, even one without a description or dates,
	// so every type map has at least these entries.
	featureTypes.put(descriptionKey, stringType);
	featureTypes.put(creationDateKey, stringType);
	featureTypes.put(terminationDateKey, stringType);
	
	// Buildings register only the attributes that are actually set, while the other feature kinds
	// below register their fixed key set whether or not the feature sets those values, so the
	// value map can lack a key the type map has.
	if (feature instanceof AbstractBuilding)
	{
		AbstractBuilding building = (AbstractBuilding)feature;
		if(building.isSetClazz())
			featureTypes.put(clazzKey, stringType);
		if(building.isSetUsage())
			featureTypes.put(usageKey, stringType);
		if (building.isSetFunction())
			featureTypes.put(functionKey, stringType);
		if (building.isSetYearOfDemolition())
			featureTypes.put(yearOfDemolitionKey, stringType);
		if (building.isSetYearOfConstruction())
			featureTypes.put(yearOfConstructionKey, stringType);
		if (building.isSetRoofType())
			featureTypes.put(roofTypeKey, stringType);
		// Height and unit are registered together, matching the two entries collectAttributes
		// writes from the same measured height.
		if (building.isSetMeasuredHeight())
		{
			featureTypes.put(measuredHeightKey, doubleType);
			featureTypes.put(measuredHeightUnitsKey, stringType);
		}
		if (building.isSetStoreysAboveGround())
			featureTypes.put(storeysAboveGroundKey, intType);
		if (building.isSetStoreysBelowGround())
			featureTypes.put(storeysBelowGroundKey, intType);
		if (building.isSetAddress())
		{
			featureTypes.put(countryNameKey, stringType);	
			featureTypes.put(localityNameKey, stringType);
		}
		if (building.isSetGenericApplicationPropertyOfAbstractBuilding())
		{
			List<ADEComponent> genericElements = building.getGenericApplicationPropertyOfAbstractBuilding();
			
			// Each generic element is cast to ADEGenericElement and its DOM content is read two
			// levels down: for content <ext><attrs><area uom="m2">..</area></attrs></ext> the keys
			// come from the children of <attrs>, giving user_area and user_areaUnits.
			for(int i = 0; i<genericElements.size(); i++) {
				ADEGenericElement ade = (ADEGenericElement)genericElements.get(i);
				Element attrRoot = ade.getContent();
				Node firstChild = attrRoot.getFirstChild();
				// child is null when the content has no first child or that child has no children
				// of its own; the element then adds no keys.
				Node child = firstChild != null ? firstChild.getFirstChild() : null;
				if (child != null) {
					String key = userPrefix + child.getLocalName();
					featureTypes.put(key, stringType);
					if (child.getAttributes() != null && child.getAttributes().getNamedItem(uomAttribute) != null) {
						key = appendUnits(key);
						featureTypes.put(key, stringType);
					}
				}
				child = child != null ? child.getNextSibling() : null;
				// \n也是节点
				while (child != null)
				{
					// Only nodes with content count here: an element holding text or child
					// elements passes, while text nodes and empty elements add no key; every ADE
					// attribute is typed as string whatever it holds.
					if (child.getFirstChild() != null) {
						String key = userPrefix + child.getLocalName();
						featureTypes.put(key, stringType);
						if (child.getAttributes() != null && child.getAttributes().getNamedItem(uomAttribute) != null) {
							key = appendUnits(key);
							featureTypes.put(key, stringType);
						}
					}
					child = child.getNextSibling();
				}
			}
		}
	}
	if (feature instanceof TransportationComplex)
	{
		featureTypes.put(usageKey, stringType);
		featureTypes.put(clazzKey, stringType);
	}
	
	if (feature instanceof SolitaryVegetationObject)
	{
		featureTypes.put(clazzKey, stringType);
		featureTypes.put(functionKey, stringType);
		featureTypes.put(heightKey, doubleType);
		featureTypes.put(crownDiameterKey, doubleType);
		featureTypes.put(speciesKey, stringType);
	}
	// Tunnels and bridges share one key set; all the instanceof checks are independent, so a
	// feature matching several branches gets the union of their keys.
	if (feature instanceof AbstractTunnel || feature instanceof AbstractBridge)
	{
		featureTypes.put(clazzKey, stringType);
		featureTypes.put(functionKey, stringType);
		featureTypes.put(usageKey, stringType);
		featureTypes.put(yearOfDemolitionKey, stringType);
		featureTypes.put(yearOfConstructionKey, stringType);		
	}
	if (feature instanceof CityFurniture || feature instanceof WaterBody) {
		featureTypes.put(clazzKey, stringType);
		featureTypes.put(functionKey, stringType);
		featureTypes.put(usageKey, stringType);
	}
}

/**
 * Recursively flattens an ADE DOM subtree into map: a node with more than one child node (for
 * example elements separated by whitespace text) has each element child visited, while a node
 * whose first child is text is a leaf stored through parseCodeElement and putUomValue. Returns
 * false only for a null parent; the results of the recursive calls are not used.
 */
static boolean parseChildNodes(String headType, String uomPrefix, Node parent, HashMap<String, Object> map, HashMap<String, Map<String, String>> codeSpaceFileMap) {
	if (parent == null)
		return false;
	NodeList nodes = parent.getChildNodes();
	
	if (nodes.getLength() > 1) {
		for (int i = 0; i < nodes.getLength(); i++) {
			Node child = nodes.item(i);
			if (child.getNodeType() == Node.ELEMENT_NODE) {
				parseChildNodes(headType, uomPrefix, child, map, codeSpaceFileMap);
			}
		}
	}
	else {
		if (parent.getFirstChild() != null && parent.getFirstChild().getNodeType() == Node.TEXT_NODE) {
			// Example with prefix user_: <height uom="m">12.5</height> stores user_height = "12.5"
			// (no codeSpace, so the text is kept) and user_heightUnits = "m".
			parseCodeElement(headType, uomPrefix, parent, map, codeSpaceFileMap);
			putUomValue(uomPrefix, parent, map);
		}
	}
	return true;
}

/**
 * Treats the leaf's text as a GML Code, taking its optional codeSpace attribute, and stores the
 * dictionary-resolved value under prefix + local name; returns false without storing anything when
 * the first child is missing or not text.
 */
static boolean parseCodeElement(String headType, String uomPrefix, Node parent, HashMap<String, Object> map, HashMap<String, Map<String, String>> codeSpaceFileMap) {
	if (parent == null)
		return false;
	Node child = parent.getFirstChild();
	if (child != null && child.getNodeType() == Node.TEXT_NODE) {
		Code code = new Code();
		code.setValue(parent.getFirstChild().getNodeValue());
		
		NamedNodeMap nodeMap = parent.getAttributes();
		if (nodeMap != null) {
			Node codeSpaceNode = nodeMap.getNamedItem("codeSpace");
			if (codeSpaceNode != null)
				code.setCodeSpace(codeSpaceNode.getNodeValue());
		}
		// headType is the directory prefix that getCodeSpaceMap joins to the code space to find
		// the dictionary file.
		Map<String, String> codeSpaceMap = getCodeSpaceMap(headType, code, codeSpaceFileMap);
		map.put(uomPrefix + parent.getLocalName(), resolveCodeValue(code, codeSpaceMap));		
		return true;
	}
	return false;
}

/**
 * Adds prefix + local name + "Units" holding the uom attribute when present; returns true whether
 * or not a unit was stored, and false only for a null parent.
 */
static boolean putUomValue(String uomPrefix, Node parent, HashMap<String, Object> map) {
	if (parent == null)
		return false;
	Node uomValue = null;
	NamedNodeMap nodeMap = parent.getAttributes();
	if (nodeMap != null) {
		uomValue = nodeMap.getNamedItem(uomAttribute);
	}
	if (uomValue != null)
		map.put(appendUnits(uomPrefix +parent.getLocalName()), uomValue.getNodeValue());
	return true;
}
	
/**
 * Writes the values of a city object into map under the same keys addFeatureTypes types, resolving
 * each coded attribute through getCodeSpaceMap and resolveCodeValue with headPath as the
 * dictionary directory. Only the first entry of multi-valued usage and function lists and only the
 * first address are read, and keys are written only for attributes that are set.
 */
static void collectAttributes(AbstractCityObject featureTypes, String headPath, HashMap<String, Object> map, HashMap<String, Map<String, String>> codeSpaceFileMap) {

	if (featureTypes.isSetDescription()) {
		// Only the description's title string is kept.
		String detail = featureTypes.getDescription().getTitle();
		map.put(descriptionKey, detail);
	}
	if (featureTypes.isSetCreationDate()) {
		// Dates are stored in their toString form, matching the string type registered for them.
		String detail = featureTypes.getCreationDate().toString();
		map.put(creationDateKey, detail);
	}
	if (featureTypes.isSetTerminationDate()) {
		String detail = featureTypes.getTerminationDate().toString();
		map.put(terminationDateKey, detail);
	}
	
	if (featureTypes instanceof AbstractBuilding) {
		AbstractBuilding building = (AbstractBuilding)featureTypes;
		if (building.isSetClazz()) {
			Map<String, String> codeSpaceMap = getCodeSpaceMap(headPath, building.getClazz(), codeSpaceFileMap);
			map.put(clazzKey, resolveCodeValue(building.getClazz(), codeSpaceMap));
		}
		if (building.isSetUsage()) {
			Map<String, String> codeSpaceMap = getCodeSpaceMap(headPath, building.getUsage().get(0), codeSpaceFileMap);
			map.put(usageKey, resolveCodeValue(building.getUsage().get(0), codeSpaceMap));
		}
		if (building.isSetFunction()) {
			Map<String, String> codeSpaceMap = getCodeSpaceMap(headPath, building.getFunction().get(0), codeSpaceFileMap);
			map.put(functionKey, resolveCodeValue(building.getFunction().get(0), codeSpaceMap));
		}
		if (building.isSetYearOfDemolition()) {
			map.put(yearOfDemolitionKey, building.getYearOfDemolition().toString());
		}
		if (building.isSetYearOfConstruction()) {
			map.put(yearOfConstructionKey, building.getYearOfConstruction().toString());
		}
		if (building.isSetRoofType()) {
			Map<String, String> codeSpaceMap = getCodeSpaceMap(headPath, building.getRoofType(), codeSpaceFileMap);
			map.put(roofTypeKey, resolveCodeValue(building.getRoofType(), codeSpaceMap));
		}
		if (building.isSetMeasuredHeight())
		{
			// getValue gives the number and getUom the unit, so the pair lands under the two keys
			// registered together in addFeatureTypes.
			map.put(measuredHeightKey, building.getMeasuredHeight().getValue());
			map.put(measuredHeightUnitsKey, building.getMeasuredHeight().getUom());
		}
		if (building.isSetStoreysAboveGround())
			map.put(storeysAboveGroundKey, building.getStoreysAboveGround());
		if (building.isSetStoreysBelowGround())
			map.put(storeysBelowGroundKey, building.getStoreysBelowGround());
		if (building.isSetAddress()) {
			AddressProperty address = building.getAddress().get(0);
			Country country = null;
			// The chain address → xAL address → address details is checked level by level; if any
			// level is null, country stays null and neither name is written.
			if (address.getAddress() != null && address.getAddress().getXalAddress() != null
					&& address.getAddress().getXalAddress().getAddressDetails() != null)
				country = address.getAddress().getXalAddress().getAddressDetails().getCountry();
			// Only the first country name is taken; an empty name list writes nothing.
			if (country != null && country.getCountryName() != null && !country.getCountryName().isEmpty()) {
				String countryName = country.getCountryName().get(0).getContent();
				map.put(countryNameKey, countryName);
			}
			if (country != null && country.getLocality() != null && country.getLocality().getLocalityName() != null
					&& !country.getLocality().getLocalityName().isEmpty()) {
				String localityName = country.getLocality().getLocalityName().get(0).getContent();
				map.put(localityNameKey, localityName);
			}
		}
		if (building.isSetGenericApplicationPropertyOfAbstractBuilding()) {
			List<ADEComponent> genericElements = building.getGenericApplicationPropertyOfAbstractBuilding();
			for(int i = 0; i<genericElements.size(); i++) {
				ADEGenericElement ade = (ADEGenericElement)genericElements.get(i);
				Element feature = ade.getContent();
				// The content element itself is the starting node: parseChildNodes descends
				// through every level and stores each text leaf as user_<name>, plus
				// user_<name>Units where it has a uom.
				parseChildNodes(headPath, userPrefix, feature, map, codeSpaceFileMap);
			}
		}
	}
		
	if (featureTypes instanceof TransportationComplex) {
		TransportationComplex object = (TransportationComplex) featureTypes;
		if (object.isSetUsage()) {
			Map<String, String> codeSpaceMap = getCodeSpaceMap(headPath, object.getUsage().get(0), codeSpaceFileMap);
			map.put(usageKey, resolveCodeValue(object.getUsage().get(0), codeSpaceMap));
		}
		if (object.isSetClazz()) {
			Map<String, String> codeSpaceMap = getCodeSpaceMap(headPath, object.getClazz(), codeSpaceFileMap);
			map.put(clazzKey, resolveCodeValue(object.getClazz(), codeSpaceMap));
		}
	}
	if (featureTypes instanceof SolitaryVegetationObject)
	{
		SolitaryVegetationObject vegetation = (SolitaryVegetationObject)featureTypes;
		if (vegetation.isSetClazz())
		{
			Map<String, String> codeSpaceMap = getCodeSpaceMap(headPath, vegetation.getClazz(), codeSpaceFileMap);
			map.put(clazzKey, resolveCodeValue(vegetation.getClazz(), codeSpaceMap));
		}
		if (vegetation.isSetFunction()) {
			Map<String, String> codeSpaceMap = getCodeSpaceMap(headPath, vegetation.getFunction().get(0), codeSpaceFileMap);
			map.put(functionKey, resolveCodeValue(vegetation.getFunction().get(0), codeSpaceMap));
		}
		if (vegetation.isSetHeight()) {
			map.put(heightKey, vegetation.getHeight().getValue());
		}
		if (vegetation.isSetCrownDiameter()) {
			map.put(crownDiameterKey, vegetation.getCrownDiameter().getValue());
		}
		if (vegetation.isSetSpecies()) {
			Map<String, String> codeSpaceMap = getCodeSpaceMap(headPath, vegetation.getSpecies(), codeSpaceFileMap);
			map.put(speciesKey, resolveCodeValue(vegetation.getSpecies(), codeSpaceMap));
		}
	}		
	if (featureTypes instanceof AbstractTunnel)
	{
		AbstractTunnel tunnel = (AbstractTunnel)featureTypes;
		if (tunnel.isSetClazz())
		{
			Map<String, String> codeSpaceMap = getCodeSpaceMap(headPath, tunnel.getClazz(), codeSpaceFileMap);
			map.put(clazzKey, resolveCodeValue(tunnel.getClazz(), codeSpaceMap));
		}
		if (tunnel.isSetFunction()) {
			Map<String, String> codeSpaceMap = getCodeSpaceMap(headPath, tunnel.getFunction().get(0), codeSpaceFileMap);
			map.put(functionKey, resolveCodeValue(tunnel.getFunction().get(0), codeSpaceMap));
		}
		if (tunnel.isSetUsage()) {
			Map<String, String> codeSpaceMap = getCodeSpaceMap(headPath, tunnel.getUsage().get(0), codeSpaceFileMap);
			map.put(usageKey, resolveCodeValue(tunnel.getUsage().get(0), codeSpaceMap));
		}
		if (tunnel.isSetYearOfDemolition()) {
			map.put(yearOfDemolitionKey, tunnel.getYearOfDemolition().toString());
		}
		if (tunnel.isSetYearOfConstruction()) {
			map.put(yearOfConstructionKey, tunnel.getYearOfConstruction().toString());
		}	
	}		
	if (featureTypes instanceof AbstractBridge)
	{
		AbstractBridge bridge = (AbstractBridge)featureTypes;
		if (bridge.isSetClazz())
		{
			Map<String, String> codeSpaceMap = getCodeSpaceMap(headPath, bridge.getClazz(), codeSpaceFileMap);
			map.put(clazzKey, resolveCodeValue(bridge.getClazz(), codeSpaceMap));
		}
		if (bridge.isSetFunction()) {
			Map<String, String> codeSpaceMap = getCodeSpaceMap(headPath, bridge.getFunction().get(0), codeSpaceFileMap);
			map.put(functionKey, resolveCodeValue(bridge.getFunction().get(0), codeSpaceMap));
		}
		if (bridge.isSetUsage()) {
			Map<String, String> codeSpaceMap = getCodeSpaceMap(headPath, bridge.getUsage().get(0), codeSpaceFileMap);
			map.put(usageKey, resolveCodeValue(bridge.getUsage().get(0), codeSpaceMap));
		}
		if (bridge.isSetYearOfDemolition()) {
			map.put(yearOfDemolitionKey, bridge.getYearOfDemolition().toString());
		}
		if (bridge.isSetYearOfConstruction()) {
			map.put(yearOfConstructionKey, bridge.getYearOfConstruction().toString());
		}	
	}
	if (featureTypes instanceof CityFurniture)
	{
		CityFurniture furniture = (CityFurniture)featureTypes;
		if (furniture.isSetClazz())
		{
			Map<String, String> codeSpaceMap = getCodeSpaceMap(headPath, furniture.getClazz(), codeSpaceFileMap);
			map.put(clazzKey, resolveCodeValue(furniture.getClazz(), codeSpaceMap));
		}
		if (furniture.isSetFunction()) {
			Map<String, String> codeSpaceMap = getCodeSpaceMap(headPath, furniture.getFunction().get(0), codeSpaceFileMap);
			map.put(functionKey, resolveCodeValue(furniture.getFunction().get(0), codeSpaceMap));
		}
		if (furniture.isSetUsage()) {
			Map<String, String> codeSpaceMap = getCodeSpaceMap(headPath, furniture.getUsage().get(0), codeSpaceFileMap);
			map.put(usageKey, resolveCodeValue(furniture.getUsage().get(0), codeSpaceMap));
		}	
	}
	if (featureTypes instanceof WaterBody)
	{
		WaterBody water = (WaterBody)featureTypes;
		if (water.isSetClazz())
		{
			Map<String, String> codeSpaceMap = getCodeSpaceMap(headPath, water.getClazz(), codeSpaceFileMap);
			map.put(clazzKey, resolveCodeValue(water.getClazz(), codeSpaceMap));
		}
		if (water.isSetFunction()) {
			Map<String, String> codeSpaceMap = getCodeSpaceMap(headPath, water.getFunction().get(0), codeSpaceFileMap);
			map.put(functionKey, resolveCodeValue(water.getFunction().get(0), codeSpaceMap));
		}
		if (water.isSetUsage()) {
			Map<String, String> codeSpaceMap = getCodeSpaceMap(headPath, water.getUsage().get(0), codeSpaceFileMap);
			map.put(usageKey, resolveCodeValue(water.getUsage().get(0), codeSpaceMap));
		}	
	}						
}

/**
 * Parses a code list dictionary file with a SAX reader driving a DefinitionHandler and returns the
 * map from getDefinitions; an empty path, a path to no existing file, or any exception while
 * reading yields null.
 */
private static Map<String, String> loadCodeSpaceFile(String uri) {
	if (uri.isEmpty() || !new File(uri).exists())
		return null;
	Map<String, String> codeSpaceMap = null;
	try {
		DefinitionHandler definitionHandler = new DefinitionHandler();
		XMLReader reader = XMLReaderFactory.createXMLReader();
		// do not resolve external entities of the dictionary file
		try {
			// A reader that does not recognise one of these features throws SAXException here; it
			// is caught on its own so parsing still goes ahead with the reader's defaults.
			reader.setFeature("http://xml.org/sax/features/external-general-entities", false);
			reader.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
		} catch (SAXException e) {
		}
		reader.setContentHandler(definitionHandler);
		FileInputStream inputStream = new FileInputStream(uri);
		reader.parse(new InputSource(inputStream));
		codeSpaceMap = definitionHandler.getDefinitions();
	} catch (Exception e) {
		
	}
	return codeSpaceMap;
}

/**
 * Returns null for a code without a code space. Otherwise the dictionary is loaded once per
 * distinct code space and cached in codeSpaceFileMap, null results included, so a missing file is
 * probed only once; the cache key is the code space alone while the file read is headPath + code
 * space, e.g. "data/" + "codes/Function.xml" reads data/codes/Function.xml.
 */
private static Map<String, String> getCodeSpaceMap(String headPath, Code code, HashMap<String, Map<String, String>> codeSpaceFileMap) {
	Map<String, String> codeSpaceMap = null;
	if (code.isSetCodeSpace()) {
		if (!codeSpaceFileMap.containsKey(code.getCodeSpace())) {
			codeSpaceFileMap.put(code.getCodeSpace(), loadCodeSpaceFile(headPath+code.getCodeSpace()));
		}
		codeSpaceMap = codeSpaceFileMap.get(code.getCodeSpace());
	}
	return codeSpaceMap;
}

/**
 * Example: code A1 with a code space and a dictionary mapping A1 to Office yields Office; with no
 * code space, no dictionary or no matching entry, the raw value is returned unchanged.
 */
private static String resolveCodeValue(Code code, Map<String, String> codeSpaceMap) {
	String value = code.getValue();
	if (code.isSetCodeSpace() && codeSpaceMap != null && codeSpaceMap.containsKey(value)) {
		value = codeSpaceMap.get(value);
	}
	return value;
}

/**
 * Builds the companion unit key, e.g. user_height becomes user_heightUnits.
 */
private static String appendUnits(String value) {
	return value + "Units";
}

}
