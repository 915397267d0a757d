/*
 * Builds Key=Value argument lists for the import client around an empty model file in a temporary
 * folder. RVT, DGN and IFC imports are each expected to be refused for lack of a licence. An
 * argument without '=' is expected to fail earlier with a parse error.
 */
package com.torrerio.realspace.threeddesigner;

import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.IOException;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

// The import client reads Key=Value arguments, then creates DataImport3D, whose class acquires the licence.
public class DataImport3DClientTest {

	/**
	 * Each test gets a fresh folder, so the model files and the UDBX path do not clash between
	 * tests.
	 */
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	/**
	 * Builds the arguments every file type shares: a UDBX datasource in the temporary folder, the
	 * file type, the source path, an empty coordinate system and a position. The type's own
	 * arguments are appended after them. The source file is created empty so that its path exists.
	 */
	private String[] args(String type, String source, String... perType) throws IOException {
		File model = folder.newFile(source);
		String[] common = { "Server=<DatasourceConnectionInfo><Server>" + new File(folder.getRoot(), "out.udbx")
				+ "</Server><EngineType>UDBX</EngineType></DatasourceConnectionInfo>", "FileType=" + type,
				"SourceFilePath=" + model.getPath(), "PricoordSys=", "Position=116.3,39.9,0" };
		String[] all = new String[common.length + perType.length];
		System.arraycopy(common, 0, all, 0, common.length);
		System.arraycopy(perType, 0, all, common.length, perType.length);
		return all;
	}

	@Test
	public void rvtDgnAndIfcImportsEndAtTheLicenceRefusal() throws IOException {
		String[] rvt = args("ModelRVT", "house.rvt", "Heading=90", "DisplayStyle=Shaded", "ViewName=",
				"MaterialLibraryPath=", "isIgnoreEmptyField=true", "isExportPBRMaterials=false", "isImportLines=false",
				"LinkFiles=", "ParamFile=", "HandledNum=0");
		String[] dgn = args("ModelDGN", "plant.dgn", "MaterialLibraryPath=", "ImportLines=true",
				"LinkModelsFilePath=", "ParamFile=", "HandledNum=0");
		String[] ifc = args("ModelIFC", "school.ifc", "Heading=0", "IsModelGrouped=true");
		// assertRefused comes from LicensedToolsTest, not from this class.
		LicensedToolsTest.assertRefused("RVT import", () -> DataImport3DClient.main(rvt));
		LicensedToolsTest.assertRefused("DGN import", () -> DataImport3DClient.main(dgn));
		LicensedToolsTest.assertRefused("IFC import", () -> DataImport3DClient.main(ifc));
	}

	@Test
	public void malformedArgumentFailsBeforeTheLicence() throws IOException {
		// "IsModelGrouped" lacks '=', so the client is expected to throw an IllegalStateException
		// starting with "Parser File Failed" rather than reach the licence.
		String[] args = args("ModelIFC", "school.ifc", "Heading=0", "IsModelGrouped");
		IllegalStateException e = assertThrows(IllegalStateException.class, () -> DataImport3DClient.main(args));
		assertTrue(e.getMessage(), e.getMessage().startsWith("Parser File Failed"));
	}
}
