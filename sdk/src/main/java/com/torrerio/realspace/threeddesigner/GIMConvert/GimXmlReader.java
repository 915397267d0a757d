/*
 * Scans a GIM XML file for wires and for visibility. accept reads the whole file as text, then
 * runs readWires when the text holds a Wire element and hasVisibleEntity when it has a
 * Visible="False" attribute. accept returns false only when hasVisibleEntity returns false,
 * meaning no Entity is visible or parsing failed. readWires parses the file again into WireElement
 * shapes, and each wire takes the transform of its Entity.
 */
package com.torrerio.realspace.threeddesigner.GIMConvert;

import com.torrerio.data.Matrix;
import com.torrerio.data.XMLTool;
import com.torrerio.realspace.threeddesigner.ModelFileSetting;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.util.ArrayList;

import javax.xml.parsers.DocumentBuilder;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

class GimXmlReader extends GimReader {
    public ArrayList<GimPrimitive> shapes = new ArrayList<>();

    public GimXmlReader(Matrix matrix) {
        super(matrix);
    }

    public GimXmlReader() {
    }

    /**
     * Lines are joined with no separator, so the substring checks also match text split across
     * line breaks. An I/O error is logged and leaves the result true. readWires runs before the
     * visibility check, so shapes are filled even when accept returns false.
     */
    @Override
    public boolean accept(ModelFileSetting setting) {
        boolean result = true;
        try (BufferedReader br = new BufferedReader(
                new FileReader(setting.getFilePath()))) {

            String tmpText = "";
            String line = "";
            while ((line = br.readLine()) != null) {
                tmpText += line;
            }
            tmpText = GIMUtils.trimBom(tmpText);

            if (tmpText.contains("<Wire")) {
                this.readWires(setting.getFilePath());
            }
            if (tmpText.contains("Visible=\"False\"")) {
                result = this.hasVisibleEntity(setting.getFilePath());
            }

        } catch (Exception ex) {
            GIMLogger.writeLog(ex.toString());
        }
        return result;
    }

    /**
     * Returns true at the first Entity, under any Device, whose Visible attribute Boolean.valueOf
     * reads as true in any letter case. A missing attribute counts as not visible, and a parse
     * error gives false.
     */
    private boolean hasVisibleEntity(String filePath) {
        try {
            DocumentBuilder db = XMLTool.newDocumentBuilderFactory()
                    .newDocumentBuilder();
            Document xmlDoc = db.parse(new File(filePath));

            NodeList deviceList = xmlDoc.getElementsByTagName("Device");
            for (int i = 0; i < deviceList.getLength(); i++) {
                Element deviceEle = (Element) deviceList.item(i);
                NodeList entityList = deviceEle.getElementsByTagName("Entity");
                if (entityList == null) {
                    continue;
                }

                for (int j = 0; j < entityList.getLength(); j++) {
                    Node entityNode = entityList.item(j);
                    Node attrVisible = entityNode.getAttributes().getNamedItem("Visible");
                    if (attrVisible != null && Boolean.valueOf(attrVisible.getNodeValue())) {
                        return true;
                    }
                }
            }
        } catch (Exception ex) {
            GIMLogger.writeLog(ex.toString());
        }

        return false;
    }

    private void readWires(String filePath) {
        try {

            DocumentBuilder db = XMLTool.newDocumentBuilderFactory()
                    .newDocumentBuilder();
            Document xmlDoc = db.parse(new File(filePath));

            NodeList deviceList = xmlDoc.getElementsByTagName("Device");
            for (int i = 0; i < deviceList.getLength(); i++) {
                Element deviceEle = (Element) deviceList.item(i);
                // getElementsByTagName lists descendant Entities for every enclosing Device, so an
                // Entity inside nested Devices adds its wire once per level.
                NodeList entityList = deviceEle.getElementsByTagName("Entity");
                if (entityList == null) {
                    continue;
                }

                WireElement wire = null;
                Matrix transform = null;

                for (int j = 0; j < entityList.getLength(); j++) {

                    Node entityNode = entityList.item(j);
                    // Both are reset for each Entity, so a transform never carries over to the
                    // next one.
                    wire = null;
                    transform = null;

                    NodeList shapes = entityNode.getChildNodes();

                    for (int k = 0; k < shapes.getLength(); k++) {
                        Node node = shapes.item(k);
                        // Any child whose name contains Wire is read. StartCoord and EndCoord go
                        // to startNode and endNode, StartVector and EndVector to upperNode and
                        // lowerNode, and Sag and D to startOffset and endOffset. A missing
                        // attribute throws, which is logged and skips only this child.
                        if (node.getNodeName().contains("Wire")) {
                            try {
                                Node shape = node;
                                String id = entityNode.getAttributes().getNamedItem("ID").getNodeValue();
                                wire = new WireElement(Integer.parseInt(id));
                                NamedNodeMap nameMap = shape.getAttributes();

                                String vertex = nameMap.getNamedItem("StartCoord").getNodeValue();
                                wire.startNode = GIMUtils.parseVector(vertex);

                                vertex = nameMap.getNamedItem("EndCoord").getNodeValue();
                                wire.endNode = GIMUtils.parseVector(vertex);

                                vertex = nameMap.getNamedItem("StartVector").getNodeValue();
                                wire.upperNode = GIMUtils.parseVector(vertex);

                                vertex = nameMap.getNamedItem("EndVector").getNodeValue();
                                wire.lowerNode = GIMUtils.parseVector(vertex);

                                String offset = nameMap.getNamedItem("Sag").getNodeValue();
                                wire.startOffset = Double.parseDouble(offset);

                                offset = nameMap.getNamedItem("D").getNodeValue();
                                wire.endOffset = Double.parseDouble(offset);
                                String points = nameMap.getNamedItem("FitCoordArray").getNodeValue();
                                wire.nodes = GIMUtils.parseVectorList(points);
                                // The wire is listed before its transform is known. The matrix is
                                // set only after all children have been scanned, so
                                // TransformMatrix may come before or after the Wire child.
                                this.shapes.add(wire);
                            } catch (Exception ex) {
                                GIMLogger.writeLog(ex.toString());
                            }

                        } else if (node.getNodeName().contains("TransformMatrix")) {
                            String tranform = node.getAttributes().getNamedItem("Value").getNodeValue();
                            transform = GIMUtils.parseMatrix(tranform);
                        }
                    }

                    // Only the last wire in an Entity gets the matrix. With no TransformMatrix
                    // child, the matrix is set to null, replacing the default Matrix from
                    // GimPrimitive.
                    if (wire != null) {
                        wire.matrix = transform;
                    }
                }
            }
        } catch (Exception ex) {
            GIMLogger.writeLog(ex.toString());
        }

    }

}
