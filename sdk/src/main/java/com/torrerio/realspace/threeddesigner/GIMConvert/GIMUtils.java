/*
 * Static helpers for GIM conversion. They parse comma-separated matrices, vectors and colours from
 * file text and write matrices back as text. They build level-of-detail models and handle paths
 * and folder names. They also do geometry on WGS84 coordinates. The LOD builders create extra
 * Model objects, rename their skeletons with suffixes, attach them through setLODs and dispose the
 * local objects. computeModelOBB passes native handles of Model objects to GIMParserNative through
 * the handle helpers.
 */
package com.torrerio.realspace.threeddesigner.GIMConvert;

import com.torrerio.data.GeoLine3D;
import com.torrerio.data.Geometrist;
import com.torrerio.data.InternalHandle;
import com.torrerio.data.InternalHandleDisposable;
import com.torrerio.data.Material3D;
import com.torrerio.data.Matrix;
import com.torrerio.data.Model;
import com.torrerio.data.Point3D;
import com.torrerio.data.Point3Ds;
import com.torrerio.data.Skeleton;
import com.torrerio.data.SkeletonID;
import com.torrerio.realspace.Scene;
import com.torrerio.realspace.SceneType;
import com.torrerio.realspace.threeddesigner.ModelBuilder3D;

import java.awt.Color;
import java.io.File;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * GIM转换工具类
 */
class GIMUtils extends  InternalHandleDisposable {

    /**
     * 角度转弧度
     */
    public static final double DEGREES_TO_RADIANS = Math.PI / 180.0;
    /**
     * 弧度转角度
     */
    public static final double RADIANS_TO_DEGREES =180.0/Math.PI;

    /**
     * 将字符串转换为矩阵类型，同时对其矩阵平移量进行缩放
     * @param str   待转换的字符串
     * @param scale 对矩阵平移量进行的缩放系数
     * @return Matrix
     */
    public static Matrix parseScaledMatrix(String str,double scale){
        // Null or empty text yields a default Matrix rather than an exception, and so does text
        // with fewer than 16 comma-separated values.
        if(null ==str || str.length() == 0){
            return new Matrix();
        }

        String[] tokens = str.split(",");
        if(tokens.length < 16){
            return new Matrix();
        }
        String[] strValue = str.split(",");
        double[] values = new double[16];
        // Each token must be numeric or Double.parseDouble throws NumberFormatException; spaces
        // around values are accepted because parseDouble ignores them.
        for (int i = 0; i < strValue.length; i++) {
            values[i] = Double.parseDouble(strValue[i]);
        }
        // Indices 12 to 14 hold the translation in this array layout (getTranslation reads the
        // same slots), so only the offset is scaled: with scale 0.001, values 1500, 0, 2000 become
        // 1.5, 0, 2.
        values[12] *= scale;
        values[13] *= scale;
        values[14] *= scale;

        Matrix matrix=new Matrix();
        matrix.setArrayValue(values);

        return matrix;
    }

    /**
     * 以字符串逗号为分隔解析
     * @param str 字符串
     * @return Vector3d
     */
    public static Vector3D parseVector(String str) {
        try {
            Vector3D point=new Vector3D();
            String[] strValue = str.split(",");
            // Anything but exactly three values returns the zero vector, e.g. "1,2" gives (0,0,0);
            // a non-numeric token is caught and also gives zero.
            if(strValue.length != 3){
                return point;
            }
            point.x=Double.parseDouble(strValue[0]);
            point.y=Double.parseDouble(strValue[1]);
            point.z=Double.parseDouble(strValue[2]);
            return point;
        }
        catch (Exception e){
            return  new Vector3D();
        }
    }

    /**
     * 以字符串逗号为分隔解析,生成为一个Matrix
     * @param str 待解析的字符串
     * @return Matrix类型的矩阵
     */
    public static Matrix parseMatrix(String str){
        // A scale of 1.0 leaves the translation untouched.
        return parseScaledMatrix(str, 1.0);
    }

    /**
     * 将矩阵转换为以#分隔的字符串
     * @param matrix 矩阵
     * @return 矩阵字符串
     */
    public static String matrixToString(Matrix matrix){
        String strMatrix = "";
        for(double value : matrix.getArrayValue()){
            String str = "";
            // Exact 0 and 1 are written as integers, e.g. "1" instead of "1.0".
            if(value == 1 || value==0){
                str = Integer.toString((int)value);
            }
            else {
                str = Double.toString(value);
            }

            // Long decimal forms are shortened to 14 decimals: 1/3 prints as "0.3333333333333333"
            // (18 characters) and is rewritten as "0.33333333333333".
            if(str.length() >16){
                str = String.format("%.14f",value);
            }

            // Values are joined with '#', not the ',' that parseMatrix splits on; the trailing '#'
            // is dropped after the loop.
            strMatrix += str + "#";
        }
        return strMatrix.substring(0,strMatrix.length() -1);
    }

    /**
     * 解析以逗号分隔的颜色字符串
     * @param str   待解析的字符串
     * @return  Color
     */
    public static Color parseColor(String str){
        // Null or empty text gives white.
        if(null == str || str.length() == 0){
            return  Color.WHITE;
        }
        String[] strarray = str.split(",");
        int[] colorValue = new int[strarray.length];
        for (int i = 0; i < strarray.length;  i++) {
            // Each token must be an integer, and Color's constructors reject components outside 0
            // to 255 with IllegalArgumentException.
            colorValue[i] = Integer.parseInt(strarray[i]);
        }

        // Three values are RGB and four are RGBA with alpha last, so "255,0,0,128" is
        // half-transparent red; any other count gives white.
        if(colorValue.length == 3){
            return  new Color(colorValue[0],colorValue[1],colorValue[2]);
        }
        else if(colorValue.length == 4){
            return new Color(colorValue[0],colorValue[1],colorValue[2],colorValue[3]);
        }
        else{
            return  Color.WHITE;
        }
    }

    /**
     * 自定义构建GIMModel的多层次细节
     * @param model GIMModel
     */
    public static void buildLODs(Model model){
        Model lod0 = new Model();
        Model lod1 = new Model();
        // Both simplified copies are made from the full model, with factors 0.8 and 0.6. Their
        // skeleton names get "LOD0" and "LOD1" appended with no separator.
        ModelBuilder3D.simplify(model, lod0, 0.8, true);
        appendSkeletonNameSuffix(lod0,"LOD0");
        ModelBuilder3D.simplify(model, lod1, 0.6, true);
        appendSkeletonNameSuffix(lod1,"LOD1");
        ArrayList<Model> modelList = new ArrayList<>();
        modelList.add(lod0);
        modelList.add(lod1);
        // List order sets the LOD order: the 0.8 copy first, then the 0.6 copy.
        model.setLODs(modelList);

        lod0.dispose();
        lod1.dispose();
    }

    /**
     * 自定义构建GIMModel的多层次细节
     * @param model GIMModel
     */
    public static void buildSuffixLODs(Model model){
        // No simplification happens here; both levels copy every skeleton of group -1 and differ
        // only by the "_lod0" and "_lod1" name suffixes.
        Model lod0 = copyWithSuffix(model, "_lod0");
        Model lod1 = copyWithSuffix(model, "_lod1");
        ArrayList<Model> modelList = new ArrayList<>();
        modelList.add(lod0);
        modelList.add(lod1);
        model.setLODs(modelList);
        lod0.dispose();
        lod1.dispose();
    }

    private static Model copyWithSuffix(Model model, String suffix){
        Model lod = new Model();

        // Each skeleton in group -1 is fetched together with its 16-value matrix array and added
        // to the new model under the suffixed name.
        for (int j = 0; j < model.getSkeletonCount(-1); j ++){
            double[] matrix = new double[16];
            Skeleton skeleton = model.getSkeleton(new SkeletonID(-1, j), matrix);
            skeleton.setName(skeleton.getName() + suffix);
            lod.add(skeleton, matrix);
        }
        return lod;
    }

    /**
     * 自定义构建GIMModel的多层次细节
     * @param model GIMModel
     */
    public static void buildLODsWithMaterial(Model model){
        Model lod0 = new Model();
        // Level 0 is a 0.6 simplification, and level 1 is the oriented bounding box returned by
        // computeModelOBB.
        ModelBuilder3D.simplify(model, lod0, 0.6, true);
        appendSkeletonNameSuffix(lod0,"LOD0");
        // The material comes from the first skeleton of group -1, so the model needs at least one
        // skeleton. The box's first skeleton gets that material, and update stores it in lod1.
        Skeleton skeleton = model.getSkeleton(new SkeletonID(-1, 0));
        Material3D material = skeleton.getMaterial();
        Model lod1 = computeModelOBB(model);
        appendSkeletonNameSuffix(lod1,"LOD");
        Skeleton skeleton1 = lod1.getSkeleton(new SkeletonID(-1, 0));
        skeleton1.setMaterial(material);
        lod1.update(skeleton1);

        // The fetched skeletons and material are disposed once the material has been stored in
        // lod1.
        skeleton.dispose();
        material.dispose();
        skeleton1.dispose();

        ArrayList<Model> modelList = new ArrayList<>();
        modelList.add(lod0);
        modelList.add(lod1);
        model.setLODs(modelList);

        lod0.dispose();
        lod1.dispose();
    }

    /**
     * Each skeleton is fetched and renamed, then written back into the model with update before
     * the fetched object is disposed.
     */
    private static void appendSkeletonNameSuffix(Model model,String suffix){
        for (int j = 0; j < model.getSkeletonCount(-1); j ++){
            Skeleton sk = model.getSkeleton(new SkeletonID(-1, j));
            sk.setName(sk.getName() +suffix);
            model.update(sk);
            sk.dispose();
        }
    }

    /**
     * 根据当前模型创建一个OBB模型
     * @param model GIMModel
     * @return 新的OBB模型，失败时为null
     */
    public static Model computeModelOBB(Model model){
        if (model == null)
            return null;

        // Both Models reach the native routine by handle. On success the new obbModel is returned
        // and the caller must dispose it; on failure it is disposed here and null is returned.
        long modelhandle = GIMUtils.getNativeHandle((InternalHandle) model);
        Model obbModel = new Model();
        long obbModelHandle = GIMUtils.getNativeHandle((InternalHandle) obbModel);

        boolean result = GIMParserNative.jni_ComputerModelOBB(modelhandle, obbModelHandle);
        if (result == false) {
            obbModel.dispose();
            obbModel = null;
        }

        return obbModel;
    }

    /**
     * 解析文件数据
     * @param path  文件路径
     * @return  GIM文件信息
     */
    public static GIMParserFileData parseFileData(String path){
        // Paths ending in "dev" are read by the DEV variant, which prefixes transform-matrix keys.
        return  GIMParserFileData.parser(path);
    }

    /**
     * 解析以分号分隔的字符串为向量列表
     * @param str   待解析的字符串
     * @return  ArrayList列表
     */
    public static ArrayList<Vector3D> parseVectorList(String str){
        ArrayList<Vector3D> list = new ArrayList<>();
        // Each ';'-separated entry goes through parseVector, so a malformed entry becomes a zero
        // vector instead of being dropped: "1,2,3;4,5" gives [(1,2,3), (0,0,0)]. A trailing ';'
        // adds nothing, since split drops trailing empty entries.
        String[] strValue = str.split(";");
        for (int i = 0; i < strValue.length; i++) {
            Vector3D point = parseVector(strValue[i]);
            list.add(point);
        }
        return list;
    }

    /**
     * 拼接多个路径段落
     * @param paths     多个路径字符串数组
     * @return  拼接完整的文件路径
     */
    public static String joinPath(String... paths){
        String path = "";
        for (int i = 0; i < paths.length; i ++){
            // Each segment is followed by '/' and the last one is removed, so ("out", "a.gim")
            // gives "out/a.gim". With no arguments, substring(0, -1) throws
            // StringIndexOutOfBoundsException.
            path += paths[i] + "/";
        }

        return path.substring(0, path.length()-1);
    }

    /**
     * 获取不带扩展名的文件名
     * @param path  完整文件路径
     * @return  不带扩展名的文件名
     */
    public static String getFileNameWithoutExtension(String path){
        String name =getFileName(path);

        // A dot at position 0 does not count, so ".config" stays whole while "model.v2.gim"
        // becomes "model.v2".
        if (name.lastIndexOf(".") > 0) {
            name = name.substring(0, name.lastIndexOf("."));
        }

        return name;
    }

    /**
     * 根据完整路劲获取文件名
     * @param path  文件路径
     * @return  文件的文件名
     */
    public static String getFileName(String path){
        String name=path;
        File filePath=new File(path);
        // The path is cut only if it exists on disk as a file or folder; any other path comes back
        // unchanged. The later of the last '/' and the last backslash marks the cut, so an
        // existing "data/x.gim" gives "x.gim".
        if(filePath.isDirectory()|| filePath.isFile()){
            int index = name.lastIndexOf("/") > name.lastIndexOf("\\")?name.lastIndexOf("/") : name.lastIndexOf("\\");
            name = name.substring(index+1, name.length());
        }
        return name;
    }

    /**
     * 获取父路径
     * @param path  文件路径
     * @return  文件的父路径
     */
    public static String getParentPath(String path){
        String parentPath=path;
        File filePath=new File(path);
        // Same existence rule as getFileName; for an existing "out/a.gim" the result is "out",
        // with no trailing separator.
        if(filePath.isDirectory()|| filePath.isFile()){
            int index = parentPath.lastIndexOf("/") > parentPath.lastIndexOf("\\")?parentPath.lastIndexOf("/") : parentPath.lastIndexOf("\\");
            parentPath = parentPath.substring(0,index);
        }
        return parentPath;
    }

    /**
     * 获取下一个文件夹名称
     * @param path 完整路径
     * @return 下一个可用路径名
     */
    public static String nextFolderName(String path) {
        File file = new File(path);
        // Recurses until the path is not an existing folder: if "out" exists the next try is
        // "out(1)", then "out(2)" and so on. The text between the last '(' and the last ')' must
        // parse as an integer, or Integer.parseInt throws.
        if(file.isDirectory()) {
            if(path.lastIndexOf("(") == -1) {
                path = path + "(1)";
                return nextFolderName(path);
            } else {
                int p1 = path.lastIndexOf("(");
                int p2 = path.lastIndexOf(")");
                String name = path.substring(0, p1 + 1);
                int index = Integer.parseInt(path.substring(p1 + 1, p2));
                index ++;
                path = name + index + ")";
                return nextFolderName(path);
            }
        } else {
            return path;
        }
    }

    /**
     * 获取Matrix的Translation值
     * @param matrix 待解析的matrix
     * @return  Translation值
     */
    public static Vector3D getTranslation(Matrix matrix) {
        // Reads slots 12 to 14, the same ones parseScaledMatrix scales.
        double []data = matrix.getArrayValue();
        return new Vector3D(data[12], data[13], data[14]);
    }

    /**
     * 数字判断
     * @param s 待判断的字符串
     * @return 是否为数字
     */
    public static boolean isNumeric(String s) {
        Pattern pattern = Pattern.compile("-?[0-9]+.?[0-9]*");
        Matcher isNum = pattern.matcher(s);
        return isNum.matches();
    }

    /**
     * double类型按原字符串直接输出
     * @param d double
     * @return 字符串
     */
    public static String doubleToPlainString(double d){
        // BigDecimal.valueOf starts from the shortest decimal form of the double, and
        // toPlainString avoids exponents: 1.0E10 gives "10000000000" and 2.50 gives "2.5".
        BigDecimal bd = BigDecimal.valueOf(d);
        return bd.stripTrailingZeros().toPlainString();
    }

    /**
     * 去除BOM及首尾空白
     * @param str 字符串
     * @return 处理后的字符串
     */
    public static String trimBom(String str){
        // 去掉BOM
        if (str.startsWith("\uFEFF")) {
            // Every U+FEFF in the line is removed, not only the leading one, and trim then drops
            // surrounding whitespace; this lets the first key of a BOM-prefixed file match.
            str = str.replace("\uFEFF","");
        }

        return str.trim();
    }

    /**
     * 删除文件夹
     *
     * @param file   File
     * @return boolean
     */
    public static boolean deleteRecursively(File file) {
        // 如果文件不存在，返回true
        if (!file.exists()) {
            return true;
        }

        // 如果是文件，则直接删除
        if (file.isFile()) {
            return file.delete();
        }

        // 如果是目录，则递归删除目录下的所有文件和子目录
        boolean success = true;
        // listFiles returns null for an unreadable folder, in which case no children are removed
        // before the folder itself.
        File[] files = file.listFiles();
        if (files != null) {
            for (File child : files) {
                if (!deleteRecursively(child)) {
                    success = false;
                }
            }
        }

        // The result is that of deleting the folder itself, which fails if any child remains,
        // because a non-empty folder cannot be deleted.
        return file.delete();
    }

    /**
     * 根据经纬高查找点到最近线的位置
     * @param point 点
     * @param line 线
     * @return 最近点位置
     */
    public static Point3D findNearestPointOnLine(Point3D point, GeoLine3D line) {

        // With no line or no parts, the input point is returned unchanged.
        if (line == null || line.getPartCount() == 0) {
            return point;
        }

        // The point and every vertex are converted from geographic to Cartesian coordinates on the
        // WGS84 ellipsoid, so distances are measured in one space.
        Point3D convertPoint = Scene.geographicalToCartesian(point, SceneType.ELLIPSOIDWGS84);
        ArrayList<Point3Ds> pathPoints = new ArrayList<Point3Ds>();
        for (int i = 0; i < line.getPartCount(); i ++) {
            Point3Ds points = new Point3Ds();
            for (int j = 0; j < line.getPart(i).getCount(); j ++) {
                Point3D p = Scene.geographicalToCartesian(line.getPart(i).getItem(j),SceneType.ELLIPSOIDWGS84);
                points.add(p);
            }
            pathPoints.add(points);
        }

        double minimalDistance = Double.MAX_VALUE;
        Point3D nearestPoint = Point3D.getEMPTY();
        for (Point3Ds linePoints : pathPoints) {
            // Each pair of consecutive vertices in a part forms a segment; parts with fewer than
            // two points add none.
            for (int i = 0; i < linePoints.getCount() - 1; i++) {
                Point3D p1 = linePoints.getItem(i);
                Point3D p2 = linePoints.getItem(i + 1);
                // Segments are ranked by distanceToLineSegment, but the point kept is the
                // perpendicular position computed for the closest segment.
                Point3D perpendicularPoint = Geometrist.computePerpendicularPosition(convertPoint, p1, p2);
                double distance = Geometrist.distanceToLineSegment(convertPoint, p1, p2);
                if (distance < minimalDistance){
                    minimalDistance = distance;
                    nearestPoint = perpendicularPoint;
                }
            }
        }

        // If no segment existed, the point is still empty and null is returned; otherwise it is
        // converted back to geographic coordinates.
        if (!nearestPoint.isEmpty()){
            nearestPoint = Scene.cartesianToGeographical(nearestPoint, SceneType.ELLIPSOIDWGS84);
            return nearestPoint;
        }

        return null;
    }

    /**
     * 对多段线各段的首尾点取平均，并在其间生成一条悬链线
     * @param line     线对象
     * @param tension  悬链线参数
     * @return 平滑线
     */
    public static GeoLine3D smoothLine(GeoLine3D line, double tension) {
        GeoLine3D smoothLine = line;
        // A line with one part or none is returned as the same object.
        if (line.getPartCount() > 1) {
            Vector3D begin = new Vector3D(line.getPart(0).getItem(0));
            Vector3D end = new Vector3D(line.getPart(0).getItem(line.getPart(0).getCount() - 1));
            for (int i = 1; i < line.getPartCount(); i ++) {
                // The first points of all parts are summed, and so are the last points, then each
                // sum is divided by the part count. Parts starting at longitudes 100 and 102 give
                // a start at 101.
                begin = new Vector3D(line.getPart(i).getItem(0)).add(begin);
                end = new Vector3D(line.getPart(i).getItem(line.getPart(i).getCount() - 1)).add(end);
            }
            begin = begin.divide(line.getPartCount());
            end = end.divide(line.getPartCount());
            // Averaging is done in geographic coordinates; only the two averaged ends are
            // converted to Cartesian before the curve is built.
            begin = new Vector3D(Scene.geographicalToCartesian(begin, SceneType.ELLIPSOIDWGS84));
            end = new Vector3D(Scene.geographicalToCartesian(end, SceneType.ELLIPSOIDWGS84));
            CatenaryCurve curve = new CatenaryCurve(tension, new Vector3D(begin), new Vector3D(end));
            curve.setTension(0.1);
            curve.sampleCurve();
            // The sampled curve points become the single part of a new GeoLine3D.
            Point3D[] point3Ds = curve.toPoints();
            Point3Ds points = new Point3Ds();
            points.addRange(point3Ds);
            smoothLine = new GeoLine3D();
            smoothLine.addPart(points);
        }

        return smoothLine;
    }

    /*
     * 内部函数，请勿调用
     */
    protected static long getNativeHandle(InternalHandle handle) {
        // Thin wrappers over InternalHandle's static accessors, used by computeModelOBB to pass
        // Model handles to native code.
        return InternalHandle.getHandle(handle);
    }

    protected static void setNativeHandle(InternalHandle handle, long nativeHandle) {
        InternalHandle.setHandle(handle, nativeHandle);
    }

    /**
     * Does nothing, since the class declares no instance state to release.
     */
    @Override
    public void dispose() {

    }
}
