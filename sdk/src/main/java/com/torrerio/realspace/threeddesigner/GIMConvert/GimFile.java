/*
 * Holds a GIM file's path, its name without extension, its key-value records and its shapes by id.
 */
package com.torrerio.realspace.threeddesigner.GIMConvert;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;

class GimFile {
    public String path;
    public String fileName;
    public ArrayList<GimRecord> records = new ArrayList<>();
    public HashMap<Integer, FloatPair> shapesById = new HashMap<>();

    public GimFile(String url) {
        File tempFile = new File(url);
        fileName = GIMUtils.getFileNameWithoutExtension(tempFile.getName());
        path = url;
    }

    /**
     * Returns the value of the first record whose key equals tag, or an empty string when no
     * record matches.
     */
    public String findValue(String tag) {
        for (GimRecord record : this.records) {
            if (record.key.equals(tag)) {
                return record.value;
            }
        }
        return "";
    }
}
