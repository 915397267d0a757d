/*
 * Builds GIM packages in the rule's temporary folder with GimPackage and runs them through
 * ProcessGIMProject directly or through GIMClient.parseArguments. The tests then check the
 * returned dataset names, the fields the project keeps, the log read back by package name and,
 * through reflection, the parsed tree. Each package gets its name from uniqueName, so one test's
 * datasets and log entries stay apart from another's. openDatasource gives each call its own new
 * UDBX file, and that datasource has to stay open while its datasets are read.
 */
package com.torrerio.realspace.threeddesigner.GIMConvert;

import static com.torrerio.realspace.threeddesigner.GIMConvert.GimPackage.matrix;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.awt.Color;
import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import com.torrerio.data.DatasetType;
import com.torrerio.data.DatasetVector;
import com.torrerio.data.Datasource;
import com.torrerio.data.DatasourceConnectionInfo;
import com.torrerio.data.Matrix;
import com.torrerio.data.Workspace;
import com.torrerio.realspace.threeddesigner.LicensedToolsTest;

// A GIM conversion as GIMClient runs it: ProcessGIMProject reads the package type, unpacks the 7z
// archive into a temporary folder, parses the CBM -> DEV -> PHM tree into devices and layers, then
// hands the tree to the exporter of the package type, which creates datasets in the datasource and
// writes models next to it. The stand-in engine reads no model file, so each model conversion ends
// at the engine: the tests check the unpacking, the parsed tree (read afterwards), the datasets
// the exporter creates and what the conversion log reports.
public class GIMConversionTest {

	/**
	 * Recreated for every test, so each test gets its own package, datasource file and models
	 * folder.
	 */
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	// what GIMClient.runConversion does before it converts
	private Datasource openDatasource() throws Exception {
		// The XML names a new empty .udbx file under the rule's folder as the server, with the
		// UDBX engine, and a new Workspace opens it.
		DatasourceConnectionInfo info = new DatasourceConnectionInfo();
		info.fromXML("<DatasourceConnectionInfo><Server>" + folder.newFile("out.udbx")
				+ "</Server><EngineType>UDBX</EngineType></DatasourceConnectionInfo>");
		return new Workspace().getDatasources().open(info);
	}

	private static String uniqueName(String prefix) {
		// Appends System.nanoTime(), so two calls give different names, for example line81234 and
		// line81301. Dataset names and the log lookup both depend on this name.
		return prefix + System.nanoTime();
	}

	private static double[] translation(Matrix matrix) {
		// Takes the values at positions 12 to 14 of the matrix's flat array. That is where
		// matrix(x, y, z) puts x, y and z: matrix(10, 20, 30) reads back as {10, 20, 30}.
		return Arrays.copyOfRange(matrix.getArrayValue(), 12, 15);
	}

	@Test
	public void overheadLineIsConvertedIntoTowerWireAndCrossDatasets() throws Exception {
		String name = uniqueName("line");
		// line projects name their folders Cbm/Dev/Phm/Mod; lengths are in metres
		File gim = new GimPackage()
				.add("Cbm/project.cbm", "SECTIONS=line.cbm")
				.add("Cbm/line.cbm", "BASEFAMILY=line.fam", "SECTIONS.NUM=1", "SECTION0=kv500.cbm", "MATERIALSHEET=line.xls")
				.add("Cbm/kv500.cbm", "BASEFAMILY=kv500.fam", "STRAINSECTIONS.NUM=1", "STRAINSECTION0=strain.cbm",
						"MATERIALSHEET=kv500.xls")
				.add("Cbm/strain.cbm", "BASEFAMILY=strain.fam", "GROUPS.NUM=3", "GROUP0=tower.cbm", "GROUP1=wire.cbm", "GROUP2=cross.cbm")
				.add("Cbm/tower.cbm", "GROUPTYPE=TOWER", "BASEFAMILY=n1.fam", "BLHA=116.30.0,39.54.36,50.5,135°",
						"TOWER=body.cbm", "STRINGS.NUM=0", "BASES.NUM=0", "SUBDEVICES.NUM=0")
				.add("Cbm/body.cbm", "ENTITYNAME=TOWER_DEVICE", "BASEFAMILY=body.fam", "OBJECTMODELPOINTER=tower.dev",
						"TRANSFORMMATRIX=" + matrix(10, 20, 30))
				.add("Cbm/body.fam", "NOMINALHEIGHT=呼称高=30", "LEG=接腿长度=1.5,1.5,2,2")
				.add("Dev/tower.dev", "DEVICETYPE=TOWER", "BASEFAMILYPOINTER=tower.fam", "SYMBOLNAME=ZM1",
						"SOLIDMODELS.NUM=1", "SOLIDMODEL0=tower.phm", "TRANSFORMMATRIX0=" + matrix(1, 2, 3))
				.add("Phm/tower.phm", "SOLIDMODELS.NUM=2", "SOLIDMODEL0=leg.phm", "TRANSFORMMATRIX0=" + matrix(0, 0, 4),
						"SOLIDMODEL1=tower.mod", "TRANSFORMMATRIX1=" + matrix(0, 0, 5), "COLOR1=128,128,128")
				.add("Phm/leg.phm", "SOLIDS.NUM=1", "SOLIDS0=leg.mod", "TRANSFORMMATRIX0=" + matrix(6, 0, 0))
				.add("Mod/tower.mod", "HNum,1", "H,30000,0,0,body")
				.add("Mod/leg.mod", "HNum,1", "hleg,2000")
				.add("Cbm/wire.cbm", "GROUPTYPE=WIRE", "WIRETYPE=JL/G1A-400/35", "ISJUMPER=1", "BACKSTRING=b",
						"FRONTSTRING=f", "SUBDEVICES.NUM=2", "SUBDEVICE0=conductor.cbm", "SUBDEVICE1=spacer.cbm")
				.add("Cbm/conductor.cbm", "ENTITYNAME=WIRE", "BASEFAMILY=wire.fam", "OBJECTMODELPOINTER=wire.dev",
						"KVALUE=0.00002", "SPLIT=2", "POINT0.BLHA=116.5,39.9,60,90", "POINT0.MATRIX0=" + matrix(0, -0.2, 0),
						"POINT0.MATRIX1=" + matrix(0, 0.2, 0), "POINT1.BLHA=116.51,39.9,62,270",
						"POINT1.MATRIX0=" + matrix(0, 0.2, 0), "POINT1.MATRIX1=" + matrix(0, -0.2, 0))
				.add("Dev/wire.dev", "DEVICETYPE=WIRE")
				.add("Cbm/spacer.cbm", "ENTITYNAME=WIRE_DEVICE", "BASEFAMILY=spacer.fam", "OBJECTMODELPOINTER=spacer.dev",
						"BLHA=116.505,39.9,55,90", "TRANSFORMMATRIX=" + matrix(0.5, 0, -1))
				.add("Dev/spacer.dev", "DEVICETYPE=SPACER")
				.add("Cbm/cross.cbm", "GROUPTYPE=CROSS", "SUBDEVICES.NUM=1", "SUBDEVICE0=road.cbm")
				.add("Cbm/road.cbm", "ENTITYNAME=CROSS", "BASEFAMILY=road.fam", "OBJECTMODELPOINTER=road.dev")
				.add("Dev/road.dev", "DEVICETYPE=EQUIPMENT", "SUBDEVICES.NUM=1", "SUBDEVICE0=spacer.dev",
						"TRANSFORMMATRIX0=" + matrix(7, 8, 9))
				.write(folder.getRoot(), name, "GIMPKGT");

		// The package type comes from the file itself; the GIMPKGT extension below is what selects
		// the overhead-line exporter.
		ProcessGIMProject project = new ProcessGIMProject();
		Datasource datasource = openDatasource();
		// Returns the names of the datasets that were kept. The project object keeps the package
		// type, the folder names and the unpack folder for the checks below.
		String[] datasets = project.ProcessGIMFile(gim.getPath(), datasource);

		// The folder names are read from the package, which is why this package uses Cbm, Dev, Phm
		// and Mod while the substation package uses upper case.
		assertEquals(GIMProjectType.OVERHEAD, project.m_GIMType);
		assertArrayEquals(new String[] { "Cbm", "Dev", "Phm", "Mod" }, new String[] { project.m_CBMFolderName,
				project.m_DEVFolderName, project.m_PHMFolderName, project.m_MODFolderName });
		assertFalse("the unpacked package is removed", new File(project.m_rootFolder).exists());

		// towers, wires and tower devices are kept; the crossing and wire device datasets hold no record here
		assertArrayEquals(new String[] { name + "_Tower", name + "_Wire", name + "_TowerDevice" }, datasets);
		DatasetVector towers = (DatasetVector) datasource.getDatasets().get(name + "_Tower");
		assertEquals(DatasetType.POINT3D, towers.getType());
		// Towers are stored as 3D points in the coordinate system with this EPSG code.
		assertEquals(4490, towers.getPrjCoordSys().getEPSGCode());
		datasource.close();
		// Closing the datasource makes its datasets unusable, so every dataset check has to come
		// before close().
		assertThrows("a closed datasource's datasets are released", IllegalStateException.class, towers::computeBounds);
		// Models are written to a folder named <package>_Models, beside the datasource file.
		assertTrue(new File(folder.getRoot(), name + "_Models").isDirectory());
		// each tower model, with the nominal height and legs of the tower's family, goes to the engine
		String models = project.m_rootFolder + "/Mod/";
		// leg.mod is logged before tower.mod: the child layer from leg.phm is handled before the
		// element tower.mod, even though tower.phm lists tower.mod second.
		assertEquals(Arrays.asList("ModelConvert Failed:" + models + "leg.mod", "ModelConvert Failed:" + models + "tower.mod"),
				GimPackage.log(name));

		// the tree handed to GimModelExporter
		Field parsed = ProcessGIMProject.class.getDeclaredField("cbmProject");
		parsed.setAccessible(true);
		SubstationComponent line = (SubstationComponent) parsed.get(project);
		// BASEFAMILY values are stored with the CBM folder name in front: line.fam becomes
		// Cbm/line.fam.
		assertEquals("Cbm/line.fam", line.remark);
		// The path follows the package: line.cbm, then its section kv500.cbm, then its strain
		// section, whose three GROUP entries keep their order.
		SystemFourItem[] groups = line.parts[0].children[0].children;
		assertEquals(3, groups.length);

		TowerGroup tower = (TowerGroup) groups[0];
		// BLHA uses degrees.minutes.seconds: 116.30.0 becomes 116 + 30/60 = 116.5, and 39.54.36
		// becomes 39 + 54/60 + 36/3600 = 39.91. The height 50.5 is kept as it is.
		assertArrayEquals(new double[] { 116.5, 39.91, 50.5 },
				new double[] { tower.origin.x, tower.origin.y, tower.origin.z }, 1e-9);
		// The fourth BLHA field, 135°, is stored without its degree sign.
		assertEquals(135, tower.radius, 0);
		assertArrayEquals(new double[] { 10, 20, 30 }, translation(tower.mainNode.transform), 0);
		DEV_O body = (DEV_O) tower.mainNode.owner;
		assertEquals(DEV_O.DEVType.TOWER, body.devType);
		// The DEV file's BASEFAMILYPOINTER gets the DEV folder name in front, just as CBM families
		// get the CBM folder name.
		assertEquals("Dev/tower.fam", body.label);
		assertEquals("ZM1", body.code);
		// tower.dev has one solid model, so partTransforms has exactly one key. Its value is
		// TRANSFORMMATRIX0 from the DEV file.
		GIMLayer layer = body.partTransforms.keySet().iterator().next();
		assertTrue(layer instanceof NamedParser);
		assertArrayEquals(new double[] { 1, 2, 3 }, translation(body.partTransforms.get(layer)), 0);
		// In tower.phm, .mod entries become elements and .phm entries become child layers. So
		// SOLIDMODEL1 is element 0, and it carries COLOR1 and TRANSFORMMATRIX1.
		assertEquals("tower.mod", layer.elements.get(0).name);
		assertEquals(new Color(128, 128, 128), layer.elements.get(0).color);
		assertArrayEquals(new double[] { 0, 0, 5 }, translation(layer.elements.get(0).transform), 0);
		PHMChildModel leg = layer.children.get(0);
		// A child layer's key is its file name without the .phm extension.
		assertEquals("leg", leg.model.key);
		assertArrayEquals(new double[] { 0, 0, 4 }, translation(leg.transform), 0);
		assertEquals("leg.mod", leg.model.elements.get(0).name);

		WireGroup wire = (WireGroup) groups[1];
		// WIRETYPE ends up in name4 unchanged, slashes included.
		assertEquals("JL/G1A-400/35", wire.name4);
		assertTrue(wire.closed);
		// KVALUE=0.00002 fills the start node's tolerance.
		assertEquals(2e-5, wire.startNode.tolerance, 0);
		// MATRIX1 of POINT0 gives the start matrix at index 1, and MATRIX1 of POINT1 gives the end
		// matrix at index 1. The 270 below is the fourth BLHA field of POINT1.
		assertArrayEquals(new double[] { 0, 0.2, 0 }, translation(wire.startNode.startMatrices[1]), 0);
		assertArrayEquals(new double[] { 0, -0.2, 0 }, translation(wire.startNode.endMatrices[1]), 0);
		assertEquals(270, wire.startNode.tension, 0);
		// conductor.cbm, the first subdevice, fills startNode. spacer.cbm, the second, becomes
		// points[0].
		WireEndDevice spacer = wire.points[0];
		assertEquals(DEV_O.DEVType.SPACER, ((DEV_O) spacer.owner).devType);
		// read in metres and kept in millimetres, which the exporter turns back into metres
		assertArrayEquals(new double[] { 0.5, 0, -1 }, translation(spacer.transform), 0);

		DEV_O road = (DEV_O) ((CrossGroup) groups[2]).items[0].owner;
		// road.dev's subdevice spacer.dev is keyed by its name without extension, and
		// TRANSFORMMATRIX0 is its transform.
		ComponentNode child = road.childTransforms.keySet().iterator().next();
		assertEquals("spacer", child.key);
		assertArrayEquals(new double[] { 7, 8, 9 }, translation(road.childTransforms.get(child)), 0);
	}

	@Test
	public void substationIsConvertedDownToEveryDeviceWhenRunAsGIMClientDoes() throws Exception {
		String name = uniqueName("station");
		// substations write CBM/PHM translations in millimetres and their .mod files in XML
		File gim = new GimPackage()
				.add("CBM/project.cbm", "SUBSYSTEM=station.cbm", "BLHA=116.3,39.9,45,30")
				.add("CBM/station.cbm", "BASEFAMILY=station.fam", "SUBSYSTEMS.NUM=1", "SUBSYSTEM0=kv220.cbm",
						"SUBLOGICALMODELS.NUM=0", "IFC.NUM=0", "MATERIALSHEET=station.xls")
				.add("CBM/kv220.cbm", "BASEFAMILY=kv220.fam", "SUBSYSTEMS.NUM=1", "SUBSYSTEM0=bay.cbm", "IFC.NUM=0",
						"MATERIALSHEET=kv220.xls")
				.add("CBM/bay.cbm", "SYSCLASSIFYNAME=bay", "SYSTEMNAME1=a", "SYSTEMNAME2=b", "SYSTEMNAME3=c",
						"BASEFAMILY1=a.fam", "BASEFAMILY2=b.fam", "BASEFAMILY3=c.fam", "SUBSYSTEMS.NUM=2",
						"SUBSYSTEM0=breaker.cbm", "SUBSYSTEM1=missing.cbm", "IFC.NUM=0")
				.add("CBM/breaker.cbm", "SYSCLASSIFYNAME=breaker", "BASEFAMILY=breaker.fam",
						"TRANSFORMMATRIX=" + matrix(1000, 2000, 0), "OBJECTMODELPOINTER=breaker.dev", "SUBDEVICES.NUM=0",
						"SUBLOGICALMODELS.NUM=0")
				.add("DEV/breaker.dev", "BASEFAMILYPOINTER=breaker.fam", "SYMBOLNAME=QF1", "SOLIDMODELS.NUM=1",
						"SOLIDMODEL0=breaker.phm", "TRANSFORMMATRIX0=" + matrix(0, 0, 500))
				.add("PHM/breaker.phm", "SOLIDMODELS.NUM=1", "SOLIDMODEL0=breaker.mod",
						"TRANSFORMMATRIX0=" + matrix(0, 0, 0), "COLOR0=200,200,200,255")
				.add("MOD/breaker.mod", "<Device><Entity ID=\"1\" Visible=\"True\"><Cuboid L=\"1000\" W=\"500\" H=\"2000\"/>"
						+ "<TransformMatrix Value=\"" + matrix(0, 0, 0) + "\"/></Entity></Device>")
				.write(folder.getRoot(), name, "GIMPKGS");

		// This runs the whole conversion the way the command line does. Each argument is
		// Key:Value, and the Server value is a connection XML without an EngineType.
		GIMClient.parseArguments(new String[] { "Server:<DatasourceConnectionInfo><Server>" + folder.newFile("out.udbx")
				+ "</Server></DatasourceConnectionInfo>", "SourceFilePath:" + gim, "Heading:90" });

		// the device the bay lists but the package lacks is logged; the breaker's model goes to the engine
		List<String> log = GimPackage.log(name);
		// The full-width colon after Parent CBM is part of the logged text, so an ASCII colon
		// would not match. The missing device is logged and skipped, and the conversion goes on to
		// breaker.cbm.
		assertEquals(Arrays.asList("CBM No Found:missing.cbm", "Parent CBM：bay.cbm"), log.subList(0, 2));
		assertEquals(3, log.size());
		// Only the end of the path is checked, because parseArguments makes its own project and
		// the unpack folder is not known here.
		assertTrue(log.get(2), log.get(2).startsWith("ModelConvert Failed:") && log.get(2).endsWith("/MOD/breaker.mod"));
	}

	@Test
	public void substationWithIfcFilesEndsAtTheLicenceRefusalOfTheImport() throws Exception {
		String name = uniqueName("ifc");
		// The station lists one IFC file and no subsystems, so the IFC import is the first
		// conversion step that runs.
		File gim = new GimPackage()
				.add("CBM/project.cbm", "SUBSYSTEM=station.cbm", "BLHA=116.3,39.9,45,30")
				.add("CBM/station.cbm", "BASEFAMILY=station.fam", "SUBSYSTEMS.NUM=0", "SUBLOGICALMODELS.NUM=0",
						"IFC.NUM=1", "IFC0=hall.ifc", "MATERIALSHEET=station.xls")
				.add("CBM/hall.ifc", "ISO-10303-21;")
				.write(folder.getRoot(), name, "GIMPKGS");
		Datasource datasource = openDatasource();
		LicensedToolsTest.assertRefused("IFC import", () -> new ProcessGIMProject().ProcessGIMFile(gim.getPath(), datasource));
		GimPackage.log(name);
	}

	@Test
	public void filesThatAreNoGimOrCableLinesAreRefused() throws Exception {
		File text = folder.newFile("notes.gim");
		// This is plain text with a .gim name; its type can't be read, and the result is
		// {"Failed!"} before any datasource is used.
		Files.write(text.toPath(), "not a GIM package".getBytes());
		ProcessGIMProject project = new ProcessGIMProject();
		assertArrayEquals(new String[] { "Failed!" }, project.ProcessGIMFile(text.getPath(), null));

		String name = uniqueName("cable");
		// The GIMPKGC extension marks a cable line. Its conversion returns no datasets and does
		// not unpack the archive, so the null datasource is never touched.
		File cable = new GimPackage().add("CBM/project.cbm", "SUBSYSTEM=cable.cbm").write(folder.getRoot(), name, "GIMPKGC");
		project = new ProcessGIMProject();
		assertEquals(0, project.ProcessGIMFile(cable.getPath(), null).length);
		assertEquals(GIMProjectType.CABLELINE, project.m_GIMType);
		assertNull("a cable line is not unpacked", project.m_rootFolder);
		assertTrue(GimPackage.log(name).get(0).endsWith("CableLine project is not yet supported"));

		// GIMClient arguments are Key:Value
		IllegalStateException e = assertThrows(IllegalStateException.class,
				() -> GIMClient.parseArguments(new String[] { "SourceFilePath" + cable }));
		assertTrue(e.getMessage().startsWith("Parser File Failed"));
	}
}
