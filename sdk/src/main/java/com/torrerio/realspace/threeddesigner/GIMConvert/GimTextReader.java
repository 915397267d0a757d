/*
 * Reads GIM text files whose first line names their kind. accept stores the setting and calls
 * readFile, which sets type from that line and dispatches on it. Pole files go to readTransforms,
 * which fills matrices with translations chosen by the setting's nominal height and leg heights.
 * Cross-bridge files go to readGeometry, which appends points or lines to geometries, and bolt
 * files make readFile return false. readTransforms reads its heights from setting, so accept must
 * run first.
 */
package com.torrerio.realspace.threeddesigner.GIMConvert;

import com.torrerio.data.GeoLine3D;
import com.torrerio.data.GeoPoint3D;
import com.torrerio.data.Geometry3D;
import com.torrerio.data.Matrix;
import com.torrerio.data.Point3D;
import com.torrerio.data.Point3Ds;
import com.torrerio.realspace.threeddesigner.ModelFileSetting;

import java.io.BufferedReader;
import java.io.FileReader;
import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

class GimTextReader extends GimReader {

    public HashMap<String, Matrix> matrices = new HashMap<>();
    public ArrayList<AbstractMap.SimpleEntry<String, Geometry3D>> geometries = new ArrayList<>();

    public GimTextReader(Matrix matrix) {
        super(matrix);
    }

    public GimTextReader() {
    }

    private ModelFileSetting setting;

    @Override
    public boolean accept(ModelFileSetting setting) {
        this.setting = setting;
        return readFile(setting.getFilePath());
    }

    /**
     * 按首行关键字判断类型并读取文本文件
     *
     * @param filePath 文件路径
     * @return 螺栓文件返回false, 其余返回true
     */
    public boolean readFile(String filePath) {

        // HNum is tested before CODE and CODE before Bolt, so the first match wins; with no match,
        // type keeps its earlier value and nothing more is read. Errors are logged and still yield
        // true, so only a bolt file gives false.
        try (BufferedReader br = new BufferedReader(new FileReader(filePath))) {

            String tmpText = GIMUtils.trimBom(br.readLine());
            if (tmpText.contains(GimKeywords.hNumTag)) {
                this.type = GimType.GIM_Ansi_Pole;
            } else if (tmpText.contains(GimKeywords.code)) {
                this.type = GimType.GIM_Ansi_ImportantCrossBridge;
            } else if (tmpText.contains(GimKeywords.boltTag)) {
                this.type = GimType.GIM_Ansi_Bolt;
            }

            switch (this.type) {

                case GIM_Ansi_Pole:
                    this.readTransforms(br);
                    break;
                case GIM_Ansi_Bolt:
                    return false;
                case GIM_Ansi_ImportantCrossBridge:
                    this.readGeometry(filePath);
                    break;
                default:
                    break;
            }
        } catch (Exception ex) {
            GIMLogger.writeLog(ex.toString());
        }

        return true;
    }

    /**
     * 读取杆塔各部件的平移矩阵
     *
     * @param br 已读过首行的读取器
     */
    void readTransforms(BufferedReader br) {

        // A parse error ends the pass: matrices read so far stay, but the height offset below is
        // skipped.
        try {
            String tmpText = null;
            this.matrices.clear();
            // Both start at MAX_VALUE and only decrease. minCoordZ takes the lowest height of any
            // P line in the body section, and maxCoordZ the lowest height seen while a selected
            // leg is active.
            double maxCoordZ = Double.MAX_VALUE;
            double minCoordZ = Double.MAX_VALUE;

            String bodyStr = "";
            boolean started = false;
            boolean legStarted = false;
            String hLegStr = "";

            while ((tmpText = br.readLine()) != null) {
                tmpText = GIMUtils.trimBom(tmpText);
                String[] itemparams = tmpText.split(",");
                // The body name comes from the first four-field H line whose second field / 1000
                // exactly equals the nominal height; for example, H,30000,a,Body2 with a nominal
                // height of 30 gives body2. Until that line is found, every line is skipped, G
                // lines included.
                if (bodyStr.length() == 0
                        && tmpText.startsWith(GimKeywords.hPrefix + ",")) {
                    if (itemparams.length == 4) {
                        double h = Double.parseDouble(itemparams[1]);
                        if (h / 1000.0 == this.setting.getNominalHeight()) {
                            bodyStr = itemparams[3].toLowerCase();
                        }
                    }
                }
                if (bodyStr.length() == 0) {
                    continue;
                }

                String txt = tmpText.toLowerCase();
                // The section opens at a line that starts with the body name once trimmed, and
                // closes at a line that starts with leg.
                if (txt.trim().startsWith(bodyStr)) {
                    started = true;
                } else if (txt.startsWith("leg")) {
                    started = false;
                }

                if (started) {
                    // Each HLeg or HSubLeg line resets legStarted, which is true only if the
                    // line's height / 1000 exactly equals one of the four leg settings.
                    if (txt.startsWith("hsubleg")
                            || txt.startsWith("hleg")) {
                        double h = Double.parseDouble(itemparams[1]);
                        legStarted = h / 1000.0 == this.setting.getLegLB()
                                || h / 1000.0 == this.setting.getLegLT()
                                || h / 1000.0 == this.setting.getLegRB()
                                || h / 1000.0 == this.setting
                                .getLegRT();
                    }
                }

                if (started && tmpText.startsWith(GimKeywords.pPrefix)
                        && itemparams.length == 5) {
                    double h = Double.parseDouble(itemparams[4]);
                    if (minCoordZ > h / 1000.0) {
                        minCoordZ = h / 1000.0;
                    }

                    if (legStarted && maxCoordZ > h / 1000.0) {
                        maxCoordZ = h / 1000.0;
                    }
                }

                // G lines are read whether or not the section is open. The key is field 2, the
                // translation is fields 3 to 5 divided by 1000, and a repeated key replaces the
                // earlier matrix.
                if (tmpText.startsWith("G") && itemparams.length >= 6) {
                    String p = itemparams[2];
                    double tX = Double.parseDouble(itemparams[3]);
                    double tY = Double.parseDouble(itemparams[4]);
                    double tZ = Double.parseDouble(itemparams[5]);
                    Matrix localMatrix = Matrix.translate(tX / 1000.0, tY / 1000.0,
                            tZ / 1000.0);
                    this.matrices.put(p, localMatrix);
                }
            }

            // With no selected leg, the lowest body height is used instead; with no P lines at
            // all, both stay MAX_VALUE and no offset is applied.
            if (maxCoordZ == Double.MAX_VALUE) {
                maxCoordZ = minCoordZ;
            }

            if (maxCoordZ != Double.MAX_VALUE) {
                for (Map.Entry<String, Matrix> it : this.matrices.entrySet()) {
                    Matrix localMatrix = it.getValue();
                    double[] v = localMatrix.getArrayValue();
                    // Element 14 of every stored matrix is lowered by the chosen height.
                    v[14] = v[14] - maxCoordZ;
                    localMatrix.setArrayValue(v);
                    it.setValue(localMatrix);
                }
            }
        } catch (Exception ex) {
            GIMLogger.writeLog(ex.toString());
        }

    }

    /**
     * 读取点、线几何数据
     *
     * @param filePath 文件路径
     */
    void readGeometry(String filePath) {

        // Errors are not caught here and go on to readFile's handler; entries are appended, and
        // geometries is never cleared.
        GIMParserFileData data = GIMUtils.parseFileData(filePath);

        String keyName = data.get(GimKeywords.code);
        int pointNum = Integer.parseInt(data.get("POINTNUM"));

        ArrayList<Point3D> points = new ArrayList<>();
        for (int i = 0; i < pointNum; i++) {
            String modelP = data.get(String.format("POINT%d", i + 1));
            String[] info = modelP.split(",");
            // x is read from field 2, y from field 1 and z from field 3.
            Point3D point = new Point3D(Double.parseDouble(info[2]),
                    Double.parseDouble(info[1]),
                    Double.parseDouble(info[3]));
            points.add(point);
        }

        int lineCount = Integer.parseInt(data.get("LINENUM"));

        if (lineCount > 0) {
            // 绘制线
            GeoLine3D line = new GeoLine3D();
            for (int i = 0; i < lineCount; i++) {
                String lineData = data.get(String.format("LINE%d", i + 1));
                String[] params = lineData.split(",");
                Point3Ds pnts = new Point3Ds();
                // Point numbers are 1-based, and each LINE entry adds one two-point part.
                pnts.add(points.get(Integer.parseInt(params[0]) - 1));
                pnts.add(points.get(Integer.parseInt(params[1]) - 1));

                line.addPart(pnts);
            }

            // All lines form one entry under the CODE key; without lines, each point becomes its
            // own entry under that key.
            this.geometries.add(new AbstractMap.SimpleEntry<>(keyName, line));
        } else {
            // 绘点
            points.forEach(p -> {
                GeoPoint3D point = new GeoPoint3D(p);
                this.geometries.add(new AbstractMap.SimpleEntry<>(keyName, point));
            });
        }
    }

}
