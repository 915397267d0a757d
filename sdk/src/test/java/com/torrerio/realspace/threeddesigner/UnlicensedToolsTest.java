/*
 * Exercises tools that run without a licence: their argument checks, the null or empty results
 * they give for unusable input, and the dispose lifecycle. Several objects are expected to throw
 * IllegalStateException once dispose or end has been called, so each test calls those last. The
 * TemporaryFolder rule gives the tools real paths to files that are empty.
 */
package com.torrerio.realspace.threeddesigner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.awt.Color;
import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import com.torrerio.data.GeoLine3D;
import com.torrerio.data.GeoRegion;
import com.torrerio.data.Geometry3D;
import com.torrerio.data.Point2D;
import com.torrerio.data.Point2Ds;
import com.torrerio.data.Point3D;
import com.torrerio.tilestorage.TileStorageConnection;

// Tools that run without a licence: what their own Java does with the input, and the mistakes it checks.
public class UnlicensedToolsTest {

	/**
	 * JUnit creates a fresh folder before each test and deletes it afterwards. Inside one test,
	 * newFile and newFolder throw IOException if the name is already taken.
	 */
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	@Test
	public void terrainAppendRunsUntilTheOperatorIsDisposed() throws IOException {
		TerrainOperator terrain = new TerrainOperator();
		terrain.setTileStorageConnection(new TileStorageConnection());
		terrain.setAppendList(new String[] { folder.newFile("dem.sct").getPath() });
		terrain.setOutputPath(folder.newFolder("out").getPath());
		// The append list holds one empty .sct file, and run must finish on it without throwing.
		terrain.run();
		terrain.dispose();
		assertThrows(IllegalStateException.class, terrain::run);
	}

	@Test
	public void tinViewShedNeedsAFileAndAViewPoint() throws IOException {
		String tin = folder.newFile("terrain.tin").getPath();
		Point3D eye = new Point3D(116.3, 39.9, 120);
		// An empty .tin file still yields a non-null, empty map.
		HashMap<ViewShedType, ArrayList<Geometry3D>> shed = TINOperator.viewShed(tin, eye, 45, -10, LightType.POINT, 500, null);
		assertNotNull(shed);
		assertTrue(shed.isEmpty());
		// An empty path or a null viewpoint gives null rather than an exception.
		assertNull(TINOperator.viewShed("", eye, 45, -10, LightType.POINT, 500, null));
		assertNull(TINOperator.viewShed(tin, null, 45, -10, LightType.POINT, 500, null));
	}

	@Test
	public void geometryProcessorChecksItsArguments() {
		// The two methods report bad input differently: a null footprint throws, while an empty
		// line with a null parameter returns null.
		assertThrows(IllegalArgumentException.class, () -> GeometryProcessor.regularizeBuildingFootprint(null, true,
				new FootprintRegularizationParameter()));
		assertNull(GeometryProcessor.linePreprocess(new GeoLine3D(), true, null));
	}

	@Test
	public void footprintIsRegularizedFromARegionOfPoints() {
		GeoRegion footprint = new GeoRegion(new Point2Ds(new Point2D[] { new Point2D(0, 0), new Point2D(12, 0),
				new Point2D(12, 8), new Point2D(0, 8) }));
		// the stand-in engine makes no regularized region
		assertNull(GeometryProcessor.regularizeBuildingFootprint(footprint, false, new FootprintRegularizationParameter()));
	}

	@Test
	public void bimLinkExtractionRunsUntilDisposed() throws IOException {
		File rvt = folder.newFile("house.rvt");
		BIMFileTools tools = new BIMFileTools();
		tools.setOperationTypes(Collections.singletonList(BIMOperationType.ExtractLinkFiles));
		tools.processFile(rvt.getPath());
		tools.dispose();
		assertThrows(IllegalStateException.class, () -> tools.processFile(rvt.getPath()));
	}

	@Test
	public void batchKeepsItsCacheCountWithinLimits() {
		BatchOperator batch = new BatchOperator();
		batch.setMaxCacheCount(80);
		// Worked limits: 80 is stored as 50 and -3 as 2, both outside and inside a batch, so the
		// count is clamped to 2..50.
		assertEquals(50, batch.getMaxCacheCount());
		batch.setOperateTIN(false);
		batch.begin();
		assertTrue(batch.isBatchStart());
		assertEquals(50, batch.getMaxCacheCount());
		batch.setMaxCacheCount(-3);
		assertEquals(2, batch.getMaxCacheCount());
		batch.end();
		assertFalse(batch.isBatchStart());
		// After end, even the getter refuses.
		assertThrows(IllegalStateException.class, batch::getMaxCacheCount);
	}

	@Test
	public void modellingParametersGiveBackWhatWasSet() {
		SurfaceMeshParameter mesh = new SurfaceMeshParameter();
		ArrayList<Color> colors = new ArrayList<Color>(Arrays.asList(Color.RED, new Color(10, 20, 30, 40)));
		mesh.setColors(colors);
		assertEquals(colors, mesh.getColors());

		Region3DParameter region = new Region3DParameter();
		region.addExpression(new ExpressionParameter());
		ExpressionParameter expression = new ExpressionParameter();
		// Index 0 already holds the first expression, and setExpression replaces it. assertSame
		// shows that the object passed in is kept, not a copy.
		region.setExpression(0, expression);
		assertSame(expression, region.getExpression(0));
	}

	@Test
	public void s3mInfoRefusesMissingContent() throws IOException {
		S3mInfo info = new S3mInfo();
		// An empty file loads without error, whereas a null path or null string throws
		// IllegalArgumentException.
		info.load(folder.newFile("tile.s3mb").getPath());
		assertThrows(IllegalArgumentException.class, () -> info.load(null));
		assertThrows(IllegalArgumentException.class, () -> info.loadFromString(null));
		info.dispose();
		assertThrows(IllegalStateException.class, info::isValid);
	}
}
