/*
 * Tags matched against lines of GIM text files. GimTextReader looks for hNumTag, code and boltTag
 * on a file's first line, and uses hPrefix and pPrefix on later lines. The fields are set once in
 * the static initializer but are not final, so a change affects every reader.
 */
package com.torrerio.realspace.threeddesigner.GIMConvert;

class GimKeywords {
    public static String body;
    public static String legTag;
    public static String code;
    public static String hNumTag;
    public static String hBodyTag;
    public static String boltTag;
    public static String hPrefix;
    public static String pPrefix;
    public static String gPrefix;
    public static String rPrefix;
    public static String cPrefix;
    public static String hLegTag;
    public static String subLegTag;
    public static String hSubLegTag;

    static {
        hNumTag = "HNum";
        body = "Body";
        hBodyTag = "HBody";
        code = "CODE";
        legTag = "Leg";
        hLegTag = "HLeg";
        subLegTag = "SubLeg";
        hSubLegTag = "HSubLeg";
        hPrefix = "H";
        pPrefix = "P";
        rPrefix = "R";
        gPrefix = "G";
        cPrefix = "C";
        boltTag = "Bolt";
    }
}
