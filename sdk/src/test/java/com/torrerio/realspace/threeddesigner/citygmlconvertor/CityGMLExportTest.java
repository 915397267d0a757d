package com.torrerio.realspace.threeddesigner.citygmlconvertor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import java.io.File;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.xml.parsers.DocumentBuilderFactory;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

import com.torrerio.data.DatasetVector;
import com.torrerio.data.FieldInfo;
import com.torrerio.data.FieldInfos;
import com.torrerio.data.FieldType;

// Exporting a model dataset asks the 3D designer's model tools for the instances, materials and textures,
// and that class acquires the licence. The field schema that goes with the CityGML file is written in Java.
public class CityGMLExportTest {

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	@Test
	public void exportEndsAtTheLicenceRefusal() throws Exception {
		// the engine stand-in reads no data: a dataset with one model record stands in for one
		DatasetVector buildings = new DatasetVector() {
			@Override
			public int getRecordCount() {
				return 1;
			}

			@Override
			public String getName() {
				return "Buildings";
			}
		};
		File gml = new File(folder.getRoot(), "buildings.gml");
		try {
			CityGMLExport.Export(buildings, gml.getPath(), "buildings");
			fail("CityGML export ran without a licence");
		} catch (ExceptionInInitializerError | NoClassDefFoundError e) {
			boolean refused = false;
			// Keeps walking after a match; the result is the same as returning early.
			for (Throwable t = e; t != null; t = t.getCause()) {
				refused |= String.valueOf(t.getMessage()).contains("License");
			}
			if (!refused) {
				throw new AssertionError("CityGML export failed otherwise", e);
			}
		}
		// Checked after the catch: the folder must still be empty, so the refusal comes before any
		// file is created.
		assertEquals("nothing is written before the licence", 0, folder.getRoot().list().length);
	}

	@Test
	public void schemaGivesEachUserFieldItsXmlType() throws Exception {
		FieldInfos fields = new FieldInfos() {
			// One field per type. SmUserID is included only to show that it is left out.
			private final FieldInfo[] items = { new FieldInfo("Name", FieldType.WTEXT),
					new FieldInfo("Height", FieldType.DOUBLE), new FieldInfo("Storeys", FieldType.INT16),
					new FieldInfo("Parcel", FieldType.INT64), new FieldInfo("Built", FieldType.DATETIME),
					new FieldInfo("Listed", FieldType.BOOLEAN), new FieldInfo("SmUserID", FieldType.INT32) };

			@Override
			public int getCount() {
				return items.length;
			}

			@Override
			public FieldInfo get(int index) {
				return items[index];
			}
		};
		File xsd = new File(folder.getRoot(), "schema/buildings_fieldInfos.xsd");
		// The schema folder does not exist yet.
		XSDCreate.createXsd(fields, xsd.getPath());

		DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
		factory.setNamespaceAware(true);
		NodeList elements = factory.newDocumentBuilder().parse(xsd).getElementsByTagNameNS(
				"http://www.w3.org/2001/XMLSchema", "element");
		// Map.equals ignores order, so only names and types are checked, not their order in the
		// schema.
		Map<String, String> types = new LinkedHashMap<>();
		for (int i = 0; i < elements.getLength(); i++) {
			Element element = (Element) elements.item(i);
			String type = element.getAttribute("type");
			// Strips the prefix, so "xs:string" becomes "string". A type without a prefix stays
			// whole, because indexOf gives -1 and +1 gives 0.
			types.put(element.getAttribute("name"), type.substring(type.indexOf(':') + 1));
		}
		Map<String, String> expected = new LinkedHashMap<>();
		expected.put("Name", "string");
		expected.put("Height", "double");
		// INT16 maps to int, INT64 to long, and DATETIME to date.
		expected.put("Storeys", "int");
		expected.put("Parcel", "long");
		expected.put("Built", "date");
		expected.put("Listed", "boolean");
		// in a folder made for it; the user ID field is the data's own and is left out
		assertEquals(expected, types);
	}
}
