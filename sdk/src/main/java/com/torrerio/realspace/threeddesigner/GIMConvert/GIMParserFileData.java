/*
 * Reads a text file of key=value lines into a map and serves lookups by upper-cased key. parser
 * sends paths ending in "dev" to parserDEV. Both readers apply the same line rules, and parserDEV
 * additionally prefixes transform-matrix keys with the most recent SUBDEVICE or SOLIDMODEL key.
 * get logs a missing key through GIMLogger and returns an empty string.
 */
package com.torrerio.realspace.threeddesigner.GIMConvert;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.util.HashMap;

/**
 * GIM 文件信息配置
 */
public class GIMParserFileData {

    /**
     * Keys are stored exactly as trimmed from the file, and lookups upper-case their argument, so
     * only keys written in upper case can be found. A repeated key keeps its last value.
     */
    HashMap<String, String> properties = new HashMap<>();
    String fileName;

    /**
     * Private, so instances come only from parser or parserDEV; only the file name is kept, for
     * log messages.
     */
    private GIMParserFileData(String filePath){
        File file = new File(filePath);
        fileName = file.getName();
    }

    /**
     * 解析GIM元数据
     * @param filePath 路径
     * @return 对应的GIMParserFileData信息
     */
    public static GIMParserFileData parser(String filePath){
        // Only the suffix is tested, so any path whose text ends in "dev" takes the DEV reader.
        if(filePath.endsWith("dev"))
            return parserDEV(filePath);

        GIMParserFileData res = new GIMParserFileData(filePath);
        try {
            BufferedReader reader = new BufferedReader(new FileReader(filePath));
            String line ;
            while ((line = reader.readLine()) != null){
                line = GIMUtils.trimBom(line);

                // A line counts only if '=' appears after at least one character; lines without
                // '=' and lines starting with '=' are skipped.
                if(line.indexOf("=") > 0) {
                    // Only the first two '='-separated pieces are used: "A = B=C" gives key "A"
                    // and value "B", and "A=" gives an empty value.
                    String[] keyValues = line.split("=");
                    if(keyValues.length > 0){
                        String key = keyValues[0].trim();
                        String value = "";
                        if(keyValues.length > 1){
                            value = keyValues[1].trim();
                        }

                        res.properties.put(key, value);
                    }
                }
            }
            reader.close();

        } catch (Exception ex){
            // Any read or I/O failure is rethrown as IllegalArgumentException carrying the path
            // and the cause text.
            throw new IllegalArgumentException("Parser File：{ "+filePath+"} Failed" + ex.toString());
        }

        return res;
    }

    /**
     * 解析GIM元数据
     * @param filePath 路径
     * @return 对应的GIMParserFileData信息
     */
    public static GIMParserFileData parserDEV(String filePath){
        GIMParserFileData res = new GIMParserFileData(filePath);
        try {
            BufferedReader reader = new BufferedReader(new FileReader(filePath));
            String line ;
            String prefix = "";
            while ((line = reader.readLine()) != null){
                line = GIMUtils.trimBom(line);

                if(line.indexOf("=") > 0) {
                    String[] keyValues = line.split("=");
                    if(keyValues.length > 0){
                        String key = keyValues[0].trim();
                        String value = "";
                        if(keyValues.length > 1){
                            value = keyValues[1].trim();
                        }

                        // Example: after "SOLIDMODEL1=a.mod", a line "TRANSFORMMATRIX1=..." is
                        // stored as "SOLIDMODEL1_TRANSFORMMATRIX1"; before any such key it keeps
                        // its plain name.
                        if(prefix.length() > 0 && key.contains("TRANSFORMMATRIX"))
                            res.properties.put(prefix + "_" + key, value);
                        else
                            res.properties.put(key, value);
                        // The prefix is updated after storing, so the SUBDEVICE or SOLIDMODEL key
                        // itself is stored unprefixed and applies to the following lines until the
                        // next such key.
                        if(key.matches("SUBDEVICE\\d+") || key.matches("SOLIDMODEL\\d+")){
                            prefix = key;
                        }
                    }
                }
            }
            reader.close();

        } catch (Exception ex){
            throw new IllegalArgumentException("Parser File：{ "+filePath+"} Failed" + ex.toString());
        }

        return res;
    }

    /**
     * 判断字段是否含目标关键字
     *
     * @param key 关键字
     * @return true/false
     */
    public boolean containsKey(String key){
        // Upper-cases the query, so containsKey("name") looks for "NAME".
        return properties.containsKey(key.toUpperCase());
    }

    /**
     * 获取指定字段名称的字段值
     *
     * @param key 字段key
     * @return key对应的内容
     */
    public String get(String key){
        key = key.toUpperCase();
        if (properties.containsKey(key))
            return properties.get(key);
        else{
            // A missing key is logged with the file name and returned as "", so callers cannot
            // tell it apart from an empty value without containsKey.
            GIMLogger.writeLog("File parser FieldValue failed:" + fileName + "  :  "+ key);
        }
        return "";
    }

    /**
     * 清空配置
     *
     */
    public void clear() {
        properties.clear();
    }
}
