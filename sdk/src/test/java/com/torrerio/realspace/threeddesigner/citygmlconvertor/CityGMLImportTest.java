/*
 * Writes a small CityGML file with a code-list dictionary beside it, then drives the import in
 * three ways. Through DataImport3D, the run has to stop at the licence check. Through
 * ImportSettingCityGML.run, the test checks the dataset names, the progress steps and the JSON
 * attribute file. Through CityGMLParser.loadCallBack, it checks that one distinct non-zero handle
 * comes back for each city object member. writeCity puts both files into the rule's folder, which
 * is where the import looks for the code list and writes the attribute file.
 */
package com.torrerio.realspace.threeddesigner.citygmlconvertor;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.torrerio.data.SteppedListener;
import com.torrerio.realspace.threeddesigner.DataImport3D;
import com.torrerio.realspace.threeddesigner.ModelImportMode;

// CityGML is read in Java: DataImport3D hands an ImportSettingCityGML to the converter (after its licence
// check), and the engine calls CityGMLParser back. With no target datasource the import still reads the
// file, names the datasets and writes the attribute side file.
public class CityGMLImportTest {

	/**
	 * Each test gets a new folder, so the functions.xml and .attribute files of one test never
	 * meet another's.
	 */
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	/**
	 * The first %s is the polygon's gml:id and the second is its ring's id. Appearance targets
	 * such as #P1 and #R1 refer to these ids. srsDimension 3 makes the 15 numbers five points, and
	 * the last point closes the ring on the first: a 10 by 5 wall in the y = 0 plane.
	 */
	private static final String POLYGON = "<gml:Polygon gml:id=\"%s\"><gml:exterior><gml:LinearRing gml:id=\"%s\">"
			+ "<gml:posList srsDimension=\"3\">0 0 0 10 0 0 10 0 5 0 0 5 0 0 0</gml:posList>"
			+ "</gml:LinearRing></gml:exterior></gml:Polygon>";

	// two buildings: B1 with generic attributes, a function from a code list, a solid and a textured wall;
	// B2 with a roof whose function names a code list that is missing, and an address with a country only
	private File writeCity(String name) throws IOException {
		String xml = "<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n"
				+ "<core:CityModel xmlns:core=\"http://www.opengis.net/citygml/2.0\""
				+ " xmlns:bldg=\"http://www.opengis.net/citygml/building/2.0\""
				+ " xmlns:gen=\"http://www.opengis.net/citygml/generics/2.0\""
				+ " xmlns:app=\"http://www.opengis.net/citygml/appearance/2.0\" xmlns:gml=\"http://www.opengis.net/gml\""
				+ " xmlns:xAL=\"urn:oasis:names:tc:ciq:xsdschema:xAL:2.0\">"
				+ "<core:cityObjectMember><bldg:Building gml:id=\"B1\"><gml:name>Town hall</gml:name>"
				+ "<gen:uriAttribute name=\"web\"><gen:value>http://example.org/hall</gen:value></gen:uriAttribute>"
				+ "<gen:stringAttribute name=\"roof\"><gen:value>tiles</gen:value></gen:stringAttribute>"
				+ "<gen:intAttribute name=\"rooms\"><gen:value>12</gen:value></gen:intAttribute>"
				+ "<gen:doubleAttribute name=\"area\"><gen:value>250.5</gen:value></gen:doubleAttribute>"
				+ "<gen:genericAttributeSet name=\"owner\"><gen:stringAttribute name=\"name\">"
				+ "<gen:value>City</gen:value></gen:stringAttribute></gen:genericAttributeSet>"
				+ "<bldg:function codeSpace=\"functions.xml\">1000</bldg:function>"
				+ "<bldg:measuredHeight uom=\"m\">12.5</bldg:measuredHeight>"
				+ "<bldg:storeysAboveGround>3</bldg:storeysAboveGround>"
				+ "<bldg:lod1Solid><gml:Solid><gml:exterior><gml:CompositeSurface><gml:surfaceMember>"
				+ String.format(POLYGON, "S1", "SR1") + "</gml:surfaceMember></gml:CompositeSurface></gml:exterior>"
				+ "</gml:Solid></bldg:lod1Solid>"
				+ "<bldg:boundedBy><bldg:WallSurface gml:id=\"W1\"><bldg:lod2MultiSurface><gml:MultiSurface>"
				+ "<gml:surfaceMember>" + String.format(POLYGON, "P1", "R1") + "</gml:surfaceMember>"
				+ "</gml:MultiSurface></bldg:lod2MultiSurface></bldg:WallSurface></bldg:boundedBy>"
				+ "</bldg:Building></core:cityObjectMember>"
				+ "<core:cityObjectMember><bldg:Building gml:id=\"B2\">"
				+ "<bldg:function codeSpace=\"missing.xml\">1000</bldg:function>"
				+ "<bldg:boundedBy><bldg:RoofSurface gml:id=\"F1\"><bldg:lod2MultiSurface><gml:MultiSurface>"
				+ "<gml:surfaceMember>" + String.format(POLYGON, "P2", "R2") + "</gml:surfaceMember>"
				+ "</gml:MultiSurface></bldg:lod2MultiSurface></bldg:RoofSurface></bldg:boundedBy>"
				+ "<bldg:address><core:Address><core:xalAddress><xAL:AddressDetails><xAL:Country>"
				+ "<xAL:CountryName>NL</xAL:CountryName></xAL:Country></xAL:AddressDetails></core:xalAddress>"
				+ "</core:Address></bldg:address>"
				+ "</bldg:Building></core:cityObjectMember>"
				+ "<app:appearanceMember><app:Appearance><app:theme>look</app:theme>"
				+ "<app:surfaceDataMember><app:X3DMaterial><app:diffuseColor>0.8 0.2 0.2</app:diffuseColor>"
				+ "<app:target>#P2</app:target></app:X3DMaterial></app:surfaceDataMember>"
				+ "<app:surfaceDataMember><app:ParameterizedTexture><app:imageURI>wall.png</app:imageURI>"
				+ "<app:wrapMode>clamp</app:wrapMode><app:target uri=\"#P1\"><app:TexCoordList>"
				+ "<app:textureCoordinates ring=\"#R1\">0 0 1 0 1 1 0 1 0 0</app:textureCoordinates>"
				+ "</app:TexCoordList></app:target></app:ParameterizedTexture></app:surfaceDataMember>"
				+ "</app:Appearance></app:appearanceMember></core:CityModel>\n";
		// Maps code 1000 to the description Residential; B1's function picks it up through
		// codeSpace="functions.xml".
		String dictionary = "<gml:Dictionary xmlns:gml=\"http://www.opengis.net/gml\" gml:id=\"functions\">"
				+ "<gml:dictionaryEntry><gml:Definition gml:id=\"f1000\"><gml:description>Residential</gml:description>"
				+ "<gml:name>1000</gml:name></gml:Definition></gml:dictionaryEntry></gml:Dictionary>";
		// The dictionary is written beside the GML file, because codeSpace names it by a path
		// relative to that file.
		Files.write(folder.getRoot().toPath().resolve("functions.xml"), dictionary.getBytes(StandardCharsets.UTF_8));
		// The file name matters, because dataset names and the attribute file name are built from
		// it.
		File file = new File(folder.getRoot(), name);
		Files.write(file.toPath(), xml.getBytes(StandardCharsets.UTF_8));
		return file;
	}

	@Test
	public void importThroughDataImport3DEndsAtTheLicenceRefusal() throws IOException {
		ImportSettingCityGML setting = new ImportSettingCityGML();
		setting.setSourceFilePath(writeCity("city.gml").getPath());
		try {
			// DataImport3D checks the licence before the converter reads the file, so fail() is
			// reached only if no licence check stops the run.
			DataImport3D import3D = new DataImport3D();
			import3D.getImportSettings().add(setting);
			import3D.Run();
			fail("CityGML import ran without a licence");
		} catch (ExceptionInInitializerError | NoClassDefFoundError e) {
			// The licence message can sit anywhere in the cause chain. String.valueOf turns a null
			// message into "null" instead of throwing.
			for (Throwable t = e; t != null; t = t.getCause()) {
				if (String.valueOf(t.getMessage()).contains("License")) {
					return;
				}
			}
			throw new AssertionError("CityGML import failed otherwise", e);
		}
	}

	@Test
	public void readsBuildingsIntoDatasetsAndAnAttributeFile() throws IOException {
		File gml = writeCity("old-town_2.gml");
		ImportSettingCityGML setting = new ImportSettingCityGML();
		setting.setSourceFilePath(gml.getPath());
		// Calling run on the setting directly skips the DataImport3D path and its licence check,
		// so the file is read with no target datasource.
		setting.setImportMode(ModelImportMode.NONE);
		List<Integer> percents = new ArrayList<>();
		SteppedListener listener = e -> percents.add(e.getPercent());
		setting.addSteppedListener(listener);
		String[] names;
		try {
			names = setting.run();
		} finally {
			// The listener is removed even when run throws, so it doesn't stay attached to the
			// setting.
			setting.removeSteppedListener(listener);
		}

		// a dataset per city object class (the buildings per LOD, their boundary surfaces), named after the
		// file in the "new datasets" mode
		Arrays.sort(names);
		// The hyphen in old-town_2 becomes an underscore. Building names end in their LOD, while
		// boundary-surface names put the surface class before the file name.
		assertArrayEquals(new String[] { "building_old_town_2_lod1", "building_old_town_2_lod2",
				"building_roof_surface_old_town_2", "building_wall_surface_old_town_2" }, names);
		// Every progress event is recorded, so the listener has to have seen exactly these six
		// steps in this order.
		assertEquals(Arrays.asList(10, 20, 40, 60, 80, 100), percents);

		// The attribute file gets the GML file's base name with .attribute and is written in the
		// same folder.
		String json = new String(Files.readAllBytes(new File(folder.getRoot(), "old-town_2.attribute").toPath()),
				StandardCharsets.UTF_8);
		JsonArray records = JsonParser.parseString(json).getAsJsonObject().getAsJsonArray("attribute");
		Map<String, JsonObject> byId = new HashMap<>();
		// Records are indexed by gml_id; a repeated id would replace the earlier record.
		for (int i = 0; i < records.size(); i++) {
			JsonObject record = records.get(i).getAsJsonObject();
			byId.put(record.get("gml_id").getAsString(), record);
		}
		// B1, W1, B2 and F1 each give one record. The polygons P1, P2 and S1 give none.
		assertEquals("one record per city object, not per geometry", 4, records.size());
		assertEquals("BUILDING_WALL_SURFACE", byId.get("W1").get("gml_class").getAsString());
		JsonObject hall = byId.get("B1");
		assertEquals("BUILDING", hall.get("gml_class").getAsString());
		assertEquals("Town hall", hall.get("gml_name").getAsString());
		assertEquals("http://example.org/hall", hall.get("web").getAsString());
		assertEquals("tiles", hall.get("roof").getAsString());
		assertEquals(12, hall.get("rooms").getAsInt());
		assertEquals(250.5, hall.get("area").getAsDouble(), 0);
		// A genericAttributeSet becomes a nested object whose members are its own attributes.
		assertEquals("City", hall.getAsJsonObject("owner").get("name").getAsString());
		assertEquals("Residential", hall.get("gml_Function").getAsString());
		assertEquals(12.5, hall.get("gml_MeasuredHeight").getAsDouble(), 0);
		// The uom attribute of measuredHeight is stored in its own field next to the value.
		assertEquals("m", hall.get("gml_MeasuredHeightUnits").getAsString());
		assertEquals(3, hall.get("gml_StoreysAboveGround").getAsInt());
		// a code list that does not exist leaves the code as it is; nothing is carried over from B1
		assertEquals("1000", byId.get("B2").get("gml_Function").getAsString());
		assertFalse(byId.get("B2").has("gml_name"));
		// an address may name the country alone
		assertEquals("NL", byId.get("B2").get("CountryName").getAsString());
	}

	@Test
	public void engineCallbackWrapsEachBuildingForTheEngine() throws IOException {
		// Each of the two building members gets its own handle. The two handles have to be
		// non-zero and different.
		long[] handles = CityGMLParser.loadCallBack(writeCity("city.gml").getPath(), "");
		assertEquals(2, handles.length);
		assertTrue(handles[0] != 0 && handles[1] != 0);
		assertNotEquals(handles[0], handles[1]);
	}

	@Test
	public void engineCallbackWrapsAWaterBodyMember() throws IOException {
		// One WaterBody member with a lod3 water surface and no buildings: only the count of
		// returned handles is checked.
		String xml = "<core:CityModel xmlns:core=\"http://www.opengis.net/citygml/2.0\""
				+ " xmlns:wtr=\"http://www.opengis.net/citygml/waterbody/2.0\" xmlns:gml=\"http://www.opengis.net/gml\">"
				+ "<core:cityObjectMember><wtr:WaterBody gml:id=\"L1\"><wtr:boundedBy><wtr:WaterSurface gml:id=\"WS1\">"
				+ "<wtr:lod3Surface><gml:CompositeSurface><gml:surfaceMember>" + String.format(POLYGON, "P3", "R3")
				+ "</gml:surfaceMember></gml:CompositeSurface></wtr:lod3Surface></wtr:WaterSurface></wtr:boundedBy>"
				+ "</wtr:WaterBody></core:cityObjectMember></core:CityModel>\n";
		File file = new File(folder.getRoot(), "lake.gml");
		Files.write(file.toPath(), xml.getBytes(StandardCharsets.UTF_8));
		// One cityObjectMember gives exactly one handle, whatever the object's class.
		assertEquals(1, CityGMLParser.loadCallBack(file.getPath(), "").length);
	}
}
