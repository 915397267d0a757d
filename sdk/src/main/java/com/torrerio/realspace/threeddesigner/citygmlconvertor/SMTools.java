/*
 * Writes converted city models into a model dataset and builds 3D models from flat coordinate
 * lists. openOrCreateRecordset or openRecordset must run first. They store the datasource in
 * shared static state that hasDataset, addFields and createModelDataset read. They also start
 * batch editing capped at batchSize records. createModelDataset sets bLonLat when the projection
 * is geographic, and buildGeoModel then swaps the first two axes of every point. Nothing in this
 * class sets bLonLat back to false.
 */
package com.torrerio.realspace.threeddesigner.citygmlconvertor;

import com.torrerio.data.CursorType;
import com.torrerio.data.DatasetType;
import com.torrerio.data.DatasetVector;
import com.torrerio.data.DatasetVectorInfo;
import com.torrerio.data.Datasource;
import com.torrerio.data.FieldInfo;
import com.torrerio.data.FieldInfos;
import com.torrerio.data.FieldType;
import com.torrerio.data.GeoModel3D;
import com.torrerio.data.GeoRegion3D;
import com.torrerio.data.Material3D;
import com.torrerio.data.Point3D;
import com.torrerio.data.Point3Ds;
import com.torrerio.data.PrjCoordSys;
import com.torrerio.data.PrjCoordSysType;
import com.torrerio.data.Recordset;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

@SuppressWarnings("ALL")
public class SMTools {
	private static Datasource datasource = null;
	/**
	 * Once set true by a geographic dataset, it stays true for later datasets in the same run.
	 */
	public static boolean bLonLat = false;
	private static int batchSize = 50;
	/**
	 * Every input coordinate is multiplied by this factor; at 1.0 values pass through unchanged.
	 */
	private static double scale = 1.0;
	// system fields
	public static final String FIELD_ID = "gml_id";
	public static final String FIELD_NAME = "gml_name";
	public static final String FIELD_CLASS = "gml_class";
	public static final String FIELD_PARENTID = "gml_parentId";

	static boolean hasDataset(String name) {
		if (datasource != null) {
			return datasource.getDatasets().contains(name);
		} else {
			return false;
		}
	}

	static Recordset openOrCreateRecordset(Datasource ds, String name, java.util.HashMap<String, String> fields,
										   PrjCoordSys prj, String op) {
		datasource = ds;
		DatasetVector dt = null;
		if (datasource == null) {
			return null;
		}
		// Only "Append" with an existing dataset reuses it; any other op, or a missing dataset,
		// creates a new one under an available name that may differ from the requested one.
		if (datasource.getDatasets().contains(name) && op.equals("Append")) {
			dt = (DatasetVector) datasource.getDatasets().get(name);
		} else {
			dt = createModelDataset(datasource.getDatasets().getAvailableDatasetName(name), prj, fields);
		}

		Recordset ret = dt.getRecordset(false, CursorType.DYNAMIC);
		// Batch editing is begun before the recordset is handed out, so callers add records inside
		// an open batch.
		ret.getBatch().setMaxRecordCount(batchSize);
		ret.getBatch().begin();
		return ret;
	}

	/**
	 * Returns how many new fields were added; keys whose sanitized name already exists are
	 * skipped, and each new field keeps the original key as its caption.
	 */
	static int addFields(String name, java.util.HashMap<String, String> fields) {
		if (fields == null || fields.size() == 0) {
			return 0;
		}

		int ret = 0;
		DatasetVector dt = (DatasetVector) datasource.getDatasets().get(name);
		FieldInfos fds = dt.getFieldInfos();

		for (String key : fields.keySet()) {
			FieldType ft = FieldType.TEXT;
			ft = toFieldType(fields.get(key));
			String fieldName = sanitizeFieldName(key);
			boolean hasField = (fds.indexOf(fieldName) > -1);
			if (!hasField) {
				FieldInfo fd = new FieldInfo(fieldName, ft);
				fd.setCaption(key);
				fds.add(fd);
				fd.dispose();
				ret++;
			}
		}
		return ret;
	}

	static DatasetVector createModelDataset(String name, PrjCoordSys prj, HashMap<String, String> fields) {
		DatasetVectorInfo info = new DatasetVectorInfo();
		info.setName(name);
		info.setType(DatasetType.MODEL);
		DatasetVector dt = datasource.getDatasets().create(info);
		info.dispose();

		if (prj != null) {
			dt.setPrjCoordSys(prj);
			// A geographic projection switches later point building to swapped axis order.
			if (prj.getType() == PrjCoordSysType.PCS_EARTH_LONGITUDE_LATITUDE) {
				bLonLat = true;
			}
		}

		if (fields != null && fields.size() > 0) {
			for (String key : fields.keySet()) {
				FieldType ft = FieldType.TEXT;
				ft = toFieldType(fields.get(key));
				String fieldName = sanitizeFieldName(key);
				FieldInfo fd = new FieldInfo(fieldName, ft);
				fd.setCaption(key);
				dt.getFieldInfos().add(fd);
				fd.dispose();
			}
		}

		return dt;
	}

	/**
	 * @Description 对字段名进行正则处理
	 */
	static String sanitizeFieldName(String key) {

		// Strips leading digits and underscores one at a time, then truncates to 28 characters.
		// For example, "_2height" becomes "height". "123" becomes the empty string, which ends the
		// recursion because empty input returns false.
		if (startsWithDigitOrUnderscore(key)) {
			key = key.substring(1, key.length());
			return sanitizeFieldName(key);
		} else {
			if (key.length() > 28) {
				key = key.substring(0, 28);
			}
			return key;
		}

	}

	/**
	 * @Description 判断字段名是否以数字或_开头
	 */
	static boolean startsWithDigitOrUnderscore(String fieldName) {

		if (fieldName.isEmpty()) {
			return false;
		}
		// Matches only ASCII 0-9 against the first character.
		Pattern p = Pattern.compile("[0-9]");//数字0-9
		Matcher m = p.matcher(fieldName.charAt(0) + "");
		if (m.matches() || fieldName.startsWith("_")) {
			return true;
		} else {
			return false;
		}
	}

	static Recordset openRecordset(Datasource ds, String name) {
		datasource = ds;
		Recordset ret = null;
		if (datasource != null) {
			DatasetVector dt = (DatasetVector) datasource.getDatasets().get(name);

			ret = dt.getRecordset(false, CursorType.DYNAMIC);
			ret.getBatch().setMaxRecordCount(batchSize);
			ret.getBatch().begin();
		}

		return ret;
	}

    /**
     * Matching is case-insensitive, so "Decimal" maps to DOUBLE; null, empty or unrecognised types
     * map to TEXT.
     */
    static FieldType toFieldType(String type) {
        FieldType ret = FieldType.TEXT;
        if(type == null || type.equals(""))
            return ret;

        switch(type.toLowerCase())
        {
            case "double":
            case "decimal":
                ret = FieldType.DOUBLE;
                break;
            case "nonnegativeinteger":
                ret = FieldType.INT32;
                break;
            case "unsignedlong":
                ret = FieldType.INT64;
                break;
            case "date":
                ret = FieldType.DATE;
        }
        return ret;
    }

    static GeoModel3D buildGeoModelOrNull(List<List<Double>> currRings, ArrayList<float[]> fdata, Material3D material) {
        GeoModel3D geo;
        // Null or empty rings yield null instead of a model.
        if (currRings == null || currRings.size() == 0) {
            geo = null;
        } else {
            geo = buildGeoModel(currRings, fdata);
        }

        return geo;
    }

    static GeoModel3D buildGeoModel(List<List<Double>> rings, ArrayList<float[]> fdata) {
        GeoRegion3D g = new GeoRegion3D();
        Point3D tmpPt;
        Point3Ds pp = null;

        // Each ring is a flat list of x, y, z triples and becomes one part of the region.
        for (List<Double> ring : rings) {
            pp = new Point3Ds();
            for (int i = 0; i < ring.size(); i += 3) {
                if (bLonLat) {
                    // With a geographic dataset the first two values are swapped, so (a, b, c)
                    // becomes Point3D(b, a, c).
                    tmpPt = new Point3D(ring.get(i + 1) * scale, ring.get(i) * scale, ring.get(i + 2) * scale);
                } else {
                    tmpPt = new Point3D(ring.get(i) * scale, ring.get(i + 1) * scale, ring.get(i + 2) * scale);
                }
                pp.add(tmpPt);
            }
            g.addPart(pp);
        }
        ArrayList<Point3D> interiorPoints = null;
        // fdata holds flat x, y pairs that become interior points with z set to 0 for the
        // conversion.
        if (fdata != null && fdata.size() > 0) {
            interiorPoints = new ArrayList<>();
            for (float[] fd : fdata) {
                for (int i = 0; i < fd.length; i += 2) {
                    interiorPoints.add(new com.torrerio.data.Point3D(fd[i], fd[i + 1], 0));
                }
            }
        }
        GeoModel3D gm = null;
        gm = interiorPoints == null ? g.convertToGeoModel3D(bLonLat) : g.convertToGeoModel3D(bLonLat, interiorPoints);
        if (g != null) {
            // The temporary region is disposed once the model has been derived from it.
            g.dispose();
            g = null;
        }
        if (interiorPoints != null) {
            interiorPoints.clear();
            interiorPoints = null;
        }
        return gm;
    }

    /**
     * Builds a single-ring model without the axis swap, though bLonLat is still passed to the
     * conversion.
     */
    static GeoModel3D buildGeoModelFromCoords(List<Double> coords) {
        Point3Ds pp = new Point3Ds();
        Point3D tmpPt;

        for (int i = 0; i < coords.size(); i += 3) {
			tmpPt = new Point3D(coords.get(i) * scale, coords.get(i + 1) * scale, coords.get(i + 2) * scale);
            pp.add(tmpPt);
        }
        GeoRegion3D g = new GeoRegion3D(pp);
        GeoModel3D gm = g.convertToGeoModel3D(bLonLat);
        g.dispose();
        return gm;
    }
}
