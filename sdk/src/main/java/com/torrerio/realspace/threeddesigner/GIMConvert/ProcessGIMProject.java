/*
 * Unpacks a GIM project archive through native calls and parses its index files into a component
 * tree that an exporter then writes into a datasource. ProcessGIMFile drives a run:
 * unpackGIMProject sets the project type and detects the subfolder spellings, and loadRootProject
 * walks the CBM files level by level, either down to tower, wire and cross groups or down to
 * subsystem devices and parts. Every level resolves DEV and PHM references through loadDEVModel
 * and loadPHMModel. All paths are built from m_rootFolder and the detected folder names, so those
 * fields, together with m_GIMType and matrixScale, must be set before any parse method runs.
 * ProcesssGIMSymbol is a second entry point that loads the top-level DEV files of a folder for
 * substation conversion.
 */
package com.torrerio.realspace.threeddesigner.GIMConvert;

import com.torrerio.data.DatasetVector;
import com.torrerio.data.Datasource;
import com.torrerio.data.Matrix;
import com.torrerio.data.Point3D;

import java.awt.Color;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * One instance carries the state of a run: the unpacked root folder, the detected project type,
 * the on-disk spellings of the four subfolders and the matrix scale, all read by the path building
 * and parsing below.
 */
public class ProcessGIMProject {
    /**
     * m_rootFolder is set by unpackGIMProject or ProcesssGIMSymbol. Every file lookup and the
     * isInsideRoot check are relative to it.
     */
    public String m_rootFolder, m_GIMFile;
    /**
     * Replaced by getGIMType during unpacking, or forced to SUBSTATION by ProcesssGIMSymbol. It
     * decides which root parser runs and which node subclasses loadDEVModel and loadPHMModel
     * create.
     */
    public GIMProjectType m_GIMType = GIMProjectType.OVERHEAD;//文件类型
    /**
     * Default spellings. detectFolderNames swaps in the actual directory name when a
     * case-insensitive match exists, so a folder named "Cbm" is still found on case-sensitive file
     * systems.
     */
    public String m_DEVFolderName = "DEV", m_CBMFolderName = "CBM";
    public String m_PHMFolderName = "PHM", m_MODFolderName = "MOD";
    public GIMExportParameter ExportPara = new GIMExportParameter();
    
    /**
     * Returns the exporter's result array. It returns an empty array when an exception is caught
     * or no exporter applies, and {"Failed!"} when the unpacked folder is missing. The finally
     * block runs for every one of these exits.
     */
    public String[] ProcessGIMFile(String GIMFile, Datasource datasource) {
    	String[] resutls = new String[0];
        GIMExporter exporter = null;
        try {
        	m_GIMFile = GIMFile;
        	// Names the log after the input file's base name so each converted file gets its own
        	// log, before the first timestamped entry is printed.
        	GIMLogger.setLogName(GIMLogger.getBaseName(new File(GIMFile)));
        	GIMLogger.printTimestamped("Start");
        	// Sets m_GIMType and the folder names as side effects. A cable-line project throws
        	// here, and control goes to the catch with the result still an empty array.
        	m_rootFolder = unpackGIMProject(GIMFile);
        	if(!(new File(m_rootFolder).exists())) {
        		return new String[] {"Failed!"};
        	}
        	// Overhead projects use an unscaled factor of 1.0 for matrices. Other types keep the
        	// current matrixScale, which is 0.001 on a new instance. Cable-line projects never
        	// reach this point.
        	if(m_GIMType == GIMProjectType.OVERHEAD) {
        		matrixScale = 1.0;
        		exporter = new GimModelExporter();
        	}
        	else if(m_GIMType == GIMProjectType.SUBSTATION) {
        		exporter = new GIMModelConvertor();
        	}
        	if(exporter != null) {
        		exporter.projectType = m_GIMType;
        	}
        	// Must follow the matrixScale assignment above, because the DEV and PHM loaders apply
        	// matrixScale while parsing.
        	SubstationComponent rootProject = loadRootProject(m_rootFolder);
        	// The exporter receives the parent of the datasource's server path rather than the
        	// server path itself.
        	String serverPath = datasource.getConnectionInfo().getServer();
        	serverPath = GIMUtils.getParentPath(serverPath);
        	if(exporter != null) {
        		resutls = exporter.initialize(datasource, this, rootProject, serverPath);
        	}
        }
        catch (Exception ex) {
        	// Errors are only logged, so a caller sees them only as an empty or partial result.
        	GIMLogger.writeLog(ex.toString());
        }
        finally {
        	// Deletes the unpacked tree on every exit, including the early "Failed!" return, so
        	// parsed nodes must not be read from disk after this method returns.
        	if(m_rootFolder != null) GIMUtils.deleteRecursively(new File(m_rootFolder));
        	if(exporter != null) {
        		// Lets the exporter release what it gathered once the unpacked files are removed.
        		exporter.clearAll();
        	}
        	GIMLogger.closeLogWriter();
        	GIMLogger.printTimestamped("finish");
        }
        return resutls;
    }
    //解析变电参数
    public boolean ProcesssGIMSymbol(String gimFolder,String outFolder)
    {

    	
    	// Accepts either an archive or an already unpacked folder. An existing file is unzipped,
    	// and the returned directory replaces the argument.
    	if(new File(gimFolder).isFile()  && new File(gimFolder).exists()) {
    		gimFolder = GIMParserNative.jni_UnZip7ZFile(gimFolder);
    	}
    	
    	m_rootFolder = gimFolder;
        // Substation mode is forced whatever the content, so loadDEVModel builds plain
        // ComponentNode objects here. matrixScale is not changed by this method.
        m_GIMType = GIMProjectType.SUBSTATION;
        detectFolderNames(m_rootFolder);
        File folder = new File(m_rootFolder);
        
        ArrayList<String> models = new ArrayList<String>();
        // Only direct entries of the root are scanned. Their names are collected here, and
        // loadDEVModel then opens the file of the same name inside the DEV subfolder.
        if (folder.isDirectory()) 
        {
        	File[] fs = folder.listFiles();
           
            for (File file : fs) 
            {
            	String fullPath = file.getAbsolutePath();
        		// The suffix test ignores case, so "A.DEV" and "a.dev" both qualify.
        		if(fullPath.toLowerCase().endsWith(".dev")) {
        			models.add(file.getName());
        		}
            }
           
        }
        
        try {
        	
        	ArrayList<ComponentNode> list = new ArrayList<ComponentNode>();
            for(String str:models) {
            	// A DEV file that fails to load adds a null entry, so the list keeps one slot per
            	// collected name.
            	ComponentNode model = loadDEVModel(str);
            	list.add(model);
            }
            
            
        	// The type was set to SUBSTATION above, so this branch runs whenever the method gets
        	// this far. The converter receives this instance, the output folder and the loaded
        	// models.
        	if(m_GIMType == GIMProjectType.SUBSTATION) {
            	GIMModelConvertor exporter = new GIMModelConvertor();
            	exporter.setProject(this,outFolder,list);
        	}
        	
        }
        catch (Exception ex) {
        	GIMLogger.writeLog(ex.toString());
        }
    	
    	// Returns true even when loading or conversion failed. Failures appear only in the log.
    	return true;
    	
    }
    
    /**
     * Maps the native type code to a project type: 0 is substation, 1 is overhead and 2 is cable
     * line. Any other code falls back to SUBSTATION.
     */
    public static GIMProjectType getGIMType(String fileName) {

        int type = GIMParserNative.jni_GetGIMFileType(fileName);
        GIMProjectType projectType = GIMProjectType.SUBSTATION;
        if (type == 0) {
            projectType = GIMProjectType.SUBSTATION;
        } else if (type == 1) {
            projectType = GIMProjectType.OVERHEAD;
        } else if (type == 2) {
            projectType = GIMProjectType.CABLELINE;
        }

        return projectType;
    }
    /**
     * Cable-line projects are rejected before anything is unzipped, so no folder is left behind
     * for them.
     */
    private String unpackGIMProject(String fileName) throws Exception {
        
    	m_GIMType = getGIMType(fileName);
        if (m_GIMType == GIMProjectType.CABLELINE) {
            String message = fileName + "  :  CableLine project is not yet supported";
            throw new Exception(message);
        }
        //尝试解压工程文件
        String dirName = GIMParserNative.jni_UnZip7ZFile(fileName);
        // The directory name returned by the native unzip becomes the root that every later path
        // is built from.
        detectFolderNames(dirName);
        return dirName;
    }
    
    /**
     * Only direct subdirectories are examined, and each comparison ignores case while the stored
     * value keeps the real spelling. If two entries match one name, such as "cbm" and "CBM", the
     * one listed last wins, and listFiles gives no fixed order.
     */
    private void detectFolderNames(String dirName) {
        File file = new File(dirName);
        File[] tempList = file.listFiles();
        // A null listing means the path is not a readable directory, so the default folder names
        // stay in place.
        if (tempList == null) return;//未解压出目录
        for (File f : tempList) {
            if (f.isDirectory()) {
                String fname = f.getName();
                if (fname.toLowerCase().equals("cbm")) {
                    m_CBMFolderName = fname;
                } else if (fname.toLowerCase().equals("dev")) {
                    m_DEVFolderName = fname;
                } else if (fname.toLowerCase().equals("mod")) {
                    m_MODFolderName = fname;
                } else if (fname.toLowerCase().equals("phm")) {
                    m_PHMFolderName = fname;
                }
            }
        }
    }
    
    /**
     * Both project types start from project.cbm in the CBM folder. Types other than SUBSTATION and
     * OVERHEAD get a null root, which is then passed to the exporter.
     */
    private SubstationComponent loadRootProject(String dirName) {
        if (!Files.exists(Paths.get(dirName))) {
            return null;
        }
        String projectCBM = "project.cbm";
        SubstationComponent substation = null;
        if (m_GIMType == GIMProjectType.SUBSTATION) {
            substation = parseSubstationProject(projectCBM);
        } else if (m_GIMType == GIMProjectType.OVERHEAD) {
            substation = readProjectIndex(projectCBM);
        }
        return substation;
    }
    
    /**
     * Treats each line with an "=" as an index entry and parses the text after the first "=" as a
     * CBM name. Each such line replaces the previous result, so the method returns the tree of the
     * last entry, or null if that entry failed.
     */
    private SubstationComponent readProjectIndex(String cbm) {
        String fullName = m_rootFolder + "/" +  m_CBMFolderName + "/" + cbm;
        if(!new File(fullName).exists()) {
        	GIMLogger.writeLog("CBM Project No Found:" + cbm);
        	return null;
        }
        SubstationComponent project = null;
        try(BufferedReader reader = new BufferedReader(new FileReader(fullName))) {
        	String line = null;
        	while ((line = reader.readLine()) != null) {
        		
                // For "A=B=C" the split yields three parts, and only "B" is used.
                String[] parts = line.split("=");
                if (parts.length > 1) {
                    String subsystemCBM = parts[1].trim();
                    project = parseCBMProject(subsystemCBM);
                    
                }
            }
        }
        catch (Exception ex) {
        }
        return project;
    }
    
    /**
     * Builds the top of the overhead tree. SECTIONS.NUM gives the child count, and keys SECTION0
     * to SECTION(n-1) name the child CBM files. For example, SECTIONS.NUM=2 reads SECTION0 and
     * SECTION1. A failure anywhere in this file or its children's setup returns null.
     */
    private SubstationComponent parseCBMProject(String cbm) {
        String fullName = m_rootFolder + "/" +  m_CBMFolderName + "/" + cbm;
        // The canonical-path check rejects names taken from file content that would leave the
        // root, such as "../x.cbm".
        if(!new File(fullName).exists() || !isInsideRoot(fullName)) {
        	GIMLogger.writeLog("CBM No Found:" + cbm);
        	return null;
        }
        try {
        	SubstationComponent node = new SubstationComponent(cbm);
            // Keeps the most recently parsed overhead root node in a field of this instance.
            cbmProject = node;
            GIMParserFileData root = GIMUtils.parseFileData(fullName);
            // Prefixing the folder name makes remark a path relative to the root.
            node.remark = m_CBMFolderName + "/" + root.get("BASEFAMILY");
            String key = "SECTIONS.NUM";
            if (root.containsKey(key)) {
                int index = Integer.parseInt(root.get(key));
                node.index = index;
                // A missing child CBM leaves a null slot, so the array length always matches the
                // declared count.
                SystemTwoItem[] children = new SystemTwoItem[index];
                for (int i = 0; i < index; i++) {
                    String childCBM = root.get(String.format("SECTION%d", i)).trim();
                    SystemTwoItem child = parseSection(node, childCBM);
                    children[i] = child;
                }
                node.parts = children;
            }
            node.code = root.get("MATERIALSHEET");
            // Clears the parsed key/value data once its values are copied into the node.
            root.clear();
            return node; 
        }
        catch (Exception ex) {
        	GIMLogger.writeLog("Parser CBM Failed:" + cbm);
        	GIMLogger.writeLog(ex.toString());
        	return null;
        }
    }

    /**
     * Second overhead level. STRAINSECTIONS.NUM and keys STRAINSECTION0 and onward give the child
     * files, which are not trimmed, unlike the SECTION names one level up.
     */
    private SystemTwoItem parseSection(DeviceComponent parent, String cbm) {
        String fullName = m_rootFolder + "/" +  m_CBMFolderName + "/" + cbm;
        if(!new File(fullName).exists() || !isInsideRoot(fullName)) {
        	GIMLogger.writeLog("CBM No Found:" + cbm);
        	GIMLogger.writeLog("Parent CBM：" + parent.name);
        	return null;
        }
        SystemTwoItem node = new SystemTwoItem(parent, cbm);
        try {
        	GIMParserFileData items = GIMUtils.parseFileData(fullName);
            node.remark  = m_CBMFolderName + "/" + items.get("BASEFAMILY");
            String key = "STRAINSECTIONS.NUM";
            if (items.containsKey(key)) {
                int count = Integer.parseInt(items.get(key));
                node.count = count;
                SystemThreeItem[] children = new SystemThreeItem[count];
                for (int i = 0; i < count; i++) {
                    String childCBM = items.get(String.format("STRAINSECTION%d", i));
                    SystemThreeItem child = parseGroupSection(node, childCBM);
                    children[i] = child;
                }
                node.children = children;
            }
            node.label = items.get("MATERIALSHEET");
            items.clear();
            return node;
        }
        catch (Exception ex) {
        	GIMLogger.writeLog("Parser CBM Failed:" + cbm);
        	GIMLogger.writeLog(ex.toString());
        	return null;
        }
    }

    /**
     * Third overhead level. GROUPS.NUM and keys GROUP0 and onward name group files, each parsed by
     * parseGroupDevice.
     */
    private SystemThreeItem parseGroupSection(DeviceComponent parent, String cbm) {
        String fullName = m_rootFolder + "/" +  m_CBMFolderName + "/" + cbm;
        if(!new File(fullName).exists() || !isInsideRoot(fullName)) {
        	GIMLogger.writeLog("CBM No Found:" + cbm);
        	GIMLogger.writeLog("Parent CBM：" + parent.name);
        	return null;
        }
        SystemThreeItem sectionNode = new SystemThreeItem(parent, cbm);
        try {
            GIMParserFileData root = GIMUtils.parseFileData(fullName);
            sectionNode.remark = m_CBMFolderName + "/" + root.get("BASEFAMILY");
            String key = "GROUPS.NUM";
            if (root.containsKey(key)) {
                int count = Integer.parseInt(root.get(key));
                sectionNode.count = count;
                SystemFourItem[] groupTopoNodes = new SystemFourItem[count];
                for (int i = 0; i < count; i++) {
                    String childCBM = root.get(String.format("GROUP%d", i));
                    SystemFourItem node = parseGroupDevice(sectionNode, childCBM);
                    groupTopoNodes[i] = node;
                }
                sectionNode.children = groupTopoNodes;
            }
            root.clear();
            return sectionNode;
        }
        catch (Exception ex) {
        	GIMLogger.writeLog("Parser CBM Failed:" + cbm);
        	GIMLogger.writeLog(ex.toString());
        	return null;
        }
    }
    
    /**
     * Dispatches on GROUPTYPE, which must match TOWER, WIRE or CROSS exactly, including case. Any
     * other value returns null. Every count in these branches must parse as an integer, and any
     * failure drops the whole group to null through the catch.
     */
    private SystemFourItem parseGroupDevice(DeviceComponent parent, String cbm) {
    	String fullName = m_rootFolder + "/" +  m_CBMFolderName + "/" + cbm;
    	if(!new File(fullName).exists() || !isInsideRoot(fullName)) {
        	GIMLogger.writeLog("CBM No Found:" + cbm);
        	GIMLogger.writeLog("Parent CBM：" + parent.name);
        	return null;
        }
        SystemFourItem node = null;
        try {
            GIMParserFileData root = GIMUtils.parseFileData(fullName);
            String type = root.get("GROUPTYPE");
            if (type.equals("TOWER")) {
                node = new TowerGroup(parent, cbm);
                TowerGroup towerNode = (TowerGroup) node;
                towerNode.remark = m_CBMFolderName + "/" + root.get("BASEFAMILY");
                // parseBLHA returns a two-element array: a Point3D at index 0 and a Double at
                // index 1.
                Object[] ho = parseBLHA(root.get("BLHA"));
                towerNode.origin = (Point3D) ho[0];
                towerNode.radius = (Double) ho[1];
                // Each referenced entity must parse as a TOWER_DEVICE entity, because a different
                // subtype makes the cast throw and the group is dropped.
                towerNode.mainNode = (TowerDevice) parseDeviceEntity(node, root.get("TOWER"));
                int count = Integer.parseInt(root.get("STRINGS.NUM"));
                towerNode.segmentCount = count;
                if (count > 0) {
                    @SuppressWarnings("unchecked")
					AbstractMap.SimpleEntry<String, TowerDevice>[] stringNodes = new AbstractMap.SimpleEntry[count];
                    for (int i = 0; i < count; i++) {
                        TowerDevice child = (TowerDevice) parseDeviceEntity(node, root.get(String.format("STRING%d.STRING", i)));
                        String point = root.get(String.format("STRING%d.GPOINT", i));
                        AbstractMap.SimpleEntry<String, TowerDevice> entry = new AbstractMap.SimpleEntry<String, TowerDevice>(point, child);
                        stringNodes[i] = entry;
                    }
                    towerNode.entries = stringNodes;
                }
                count = Integer.parseInt(root.get("BASES.NUM"));
                towerNode.phaseCount = count;
                if (count > 0) {
                    TowerDevice[] baseDevices = new TowerDevice[count];
                    for (int i = 0; i < count; i++) {
                        TowerDevice child = (TowerDevice) parseDeviceEntity(node, root.get(String.format("BASE%d", i)));
                        baseDevices[i] = child;
                    }
                    towerNode.nodes = baseDevices;
                }
                count = Integer.parseInt(root.get("SUBDEVICES.NUM"));
                towerNode.nodeCount = count;
                if (count > 0) {
                    TowerDevice[] towerDevices = new TowerDevice[count];
                    for (int i = 0; i < count; i++) {
                        TowerDevice child = (TowerDevice) parseDeviceEntity(node, root.get(String.format("SUBDEVICE%d", i)));
                        towerDevices[i] = child;
                    }
                    towerNode.branches = towerDevices;
                }
            }
            else if (type.equals("WIRE")) {
                node = new WireGroup(parent, cbm);
                WireGroup wireGroup = (WireGroup) node;
                wireGroup.name4 = root.get("WIRETYPE");
                // ISJUMPER equal to 1 sets closed, and any other number clears it.
                wireGroup.closed = Integer.parseInt(root.get("ISJUMPER")) == 1;//是否是跳线
                wireGroup.material = root.get("BACKString");
                wireGroup.lineType = root.get("FRONTString");
                int count = Integer.parseInt(root.get("SUBDEVICES.NUM"));
                wireGroup.lineCount = count;
                if (count > 0) {
                    // SUBDEVICE0 is the wire itself and must be a WIRE entity for the cast to
                    // hold.
                    wireGroup.startNode = (WireDevice) parseDeviceEntity(node, root.get("SUBDEVICE0"));
                }
                
                // The remaining subdevices are the wire's end devices. For example, with
                // SUBDEVICES.NUM=3, startNode comes from SUBDEVICE0 and points[0] and points[1]
                // come from SUBDEVICE1 and SUBDEVICE2.
                WireEndDevice[] middleDevices = new WireEndDevice[count - 1];
                for (int i = 1; i < count; i++) {
                    middleDevices[i - 1] = (WireEndDevice) parseDeviceEntity(node, root.get(String.format("SUBDEVICE%d", i)));
                }
                wireGroup.points = middleDevices;
            }
            else if (type.equals("CROSS")) {
                node = new CrossGroup(parent, cbm);
                CrossGroup crossNode = (CrossGroup) node;
                int count = Integer.parseInt(root.get("SUBDEVICES.NUM"));
                crossNode.count = count;
                // Each cross subdevice must be a CROSS entity, otherwise the cast throws and the
                // group becomes null.
                CrossDevice[] devices = new CrossDevice[count];
                for (int i = 0; i < count; i++) {
                    CrossDevice item = (CrossDevice) parseDeviceEntity(node, root.get(String.format("SUBDEVICE%d", i)));
                    devices[i] = item;
                }
                crossNode.items = devices;
            }
            root.clear();
            return node;
        }
        catch (Exception ex) {
        	GIMLogger.writeLog("Parser CBM Failed:" + cbm);
        	GIMLogger.writeLog(ex.toString());
        	return null;
        }
    }
    
    /**
     * Builds one leaf entity, chosen by ENTITYNAME compared without case. A name outside the four
     * handled kinds returns null without a log entry. A parse failure logs and returns null.
     */
    private CBM_Device parseDeviceEntity(DeviceComponent parent, String cbm) {

        String fullName = m_rootFolder + "/" +  m_CBMFolderName + "/" + cbm;
        if(!new File(fullName).exists() || !isInsideRoot(fullName)) {
        	GIMLogger.writeLog("CBM No Found:" + cbm);
        	GIMLogger.writeLog("Parent CBM：" + parent.name);
        	return null;
        }
        
        
        CBM_Device node = null;
        
        try {
        	GIMParserFileData root = GIMUtils.parseFileData(fullName);
            String entityName = root.get("ENTITYNAME");
            if (entityName.toUpperCase().equals("TOWER_DEVICE")) {
                
                node = new TowerDevice(parent, cbm);
                TowerDevice Volmn = (TowerDevice) node;
                node.remark = m_CBMFolderName + "/" + root.get("BASEFAMILY");
                // loadDEVModel creates DEV_O nodes only in overhead mode, which is the only mode
                // whose tree reaches this method through the group parsers.
                Volmn.owner = (DEV_O) loadDEVModel(root.get("OBJECTMODELPOINTER"));
                Volmn.transform = GIMUtils.parseMatrix(root.get("TRANSFORMMATRIX"));
            }
            else if (entityName.toUpperCase().equals("WIRE")) {
                node = new WireDevice(parent, cbm);
                WireDevice wireNode = (WireDevice) node;
                
                node.remark = m_CBMFolderName + "/" + root.get("BASEFAMILY");
                wireNode.owner = (DEV_O) loadDEVModel(root.get("OBJECTMODELPOINTER"));
                // A KVALUE of zero leaves the WireDevice default tolerance in place.
                double tolerance = Double.parseDouble(root.get("KVALUE"));
                if (tolerance != 0)
                    wireNode.tolerance = tolerance;
                // SPLIT sets the size of both matrix arrays. For example, SPLIT=4 reads
                // POINT0.MATRIX0 to POINT0.MATRIX3 and POINT1.MATRIX0 to POINT1.MATRIX3.
                wireNode.index = Integer.parseInt(root.get("SPLIT"));
                Object[] ho = parseBLHA(root.get("POINT0.BLHA"));
                wireNode.startPoint = (Point3D) ho[0];//起点
                // The fourth BLHA number becomes the diameter for the start point, and for the end
                // point below it becomes the tension.
                wireNode.diameter = (Double) ho[1];
                wireNode.startMatrices = new Matrix[wireNode.index];
                wireNode.endMatrices = new Matrix[wireNode.index];
                for (int i = 0; i < wireNode.index; i++) {
                    String key = String.format("POINT0.MATRIX%d", i);
                    Matrix matrix = GIMUtils.parseMatrix(root.get(key));//起点
                    wireNode.startMatrices[i] = matrix;
                }
                ho = parseBLHA(root.get("POINT1.BLHA"));
                wireNode.endPoint = (Point3D) ho[0];//终点
                wireNode.tension = (Double) ho[1];
                for (int i = 0; i < wireNode.index; i++) {
                    String key = String.format("POINT1.MATRIX%d", i);
                    Matrix matrix = GIMUtils.parseMatrix(root.get(key));//终点
                    wireNode.endMatrices[i] = matrix;
                }
            }
            else if (entityName.toUpperCase().equals("WIRE_DEVICE")) {
                node = new WireEndDevice(parent, cbm);
                WireEndDevice deviceNode = (WireEndDevice) node;
                deviceNode.remark = m_CBMFolderName + "/" + root.get("BASEFAMILY");
                deviceNode.owner = (DEV_O) loadDEVModel(root.get("OBJECTMODELPOINTER"));
                Object[] ho = parseBLHA(root.get("BLHA"));
                deviceNode.position = (Point3D) ho[0];
                deviceNode.offset = (Double) ho[1];
                // This matrix uses a fixed scale of 1000.0 instead of matrixScale.
                deviceNode.transform = GIMUtils.parseScaledMatrix(String.format(root.get("TRANSFORMMATRIX")), 1000.0);
            }
            else if (entityName.toUpperCase().equals("CROSS")) {
                node = new CrossDevice(parent, cbm);
                CrossDevice deviceNode = (CrossDevice) node;
                deviceNode.remark = m_CBMFolderName + "/" + root.get("BASEFAMILY");
                deviceNode.owner = (DEV_O) loadDEVModel(root.get("OBJECTMODELPOINTER"));
            }
        }
        catch (Exception ex) {
        	GIMLogger.writeLog("Parser CBM Failed:" + cbm);
        	GIMLogger.writeLog(ex.toString());
        	return null;
        }
        
        return node;
    }
    
    /**
     * Reads project.cbm line by line. A key containing SUBSYSTEM starts the subsystem parse, and a
     * key containing BLHA with exactly one "=" supplies the station origin and angle. Later lines
     * replace earlier values. A read failure is logged, and whatever was parsed so far is kept.
     */
    private SubstationComponent parseSubstationProject(String cbm) {
        String fullName = m_rootFolder + "/" +  m_CBMFolderName + "/" + cbm;
        if(!new File(fullName).exists()) {
        	GIMLogger.writeLog("CBM No Found:" + fullName);
        	return null;
        }
        SubstationComponent project = null;
        Point3D origin = new Point3D();//原点
        double angle = 0;//角度
        try (BufferedReader reader = new BufferedReader(new FileReader(fullName))) {
            String line = null;
            while ((line = reader.readLine()) != null) {
                String[] parts = line.split("=");
                if (parts.length > 0) {
                    String value = parts[0];
                    // SUBSYSTEM is tested first, so a key containing both words takes this branch.
                    if (value.contains("SUBSYSTEM")) {
                        String subsystemCBM = parts[1].trim();
                        project = parseSubsystemProject(subsystemCBM);
                    }
                    else if (value.contains("BLHA") && parts.length == 2) {
                        Object[] ho = parseBLHA(parts[1].trim());
                        origin = (Point3D) ho[0];
                        angle = (Double) ho[1];
                    }
                }
            }
        }
        catch (Exception ex) {
        	GIMLogger.writeLog("Parser CBM Failed:" + cbm);
        	GIMLogger.writeLog(ex.toString());
        }
        // Origin and angle are applied after the whole file is read, so their line may come before
        // or after the subsystem line. The angle is stored in the scale field.
        if(project != null) {
	        project.origin = origin;//变电站原点、角度
	        project.scale = angle;
        }
        return project;
    }


    /**
     * Substation top level. SUBSYSTEMS.NUM names second-level subsystem files, and IFC.NUM lists
     * IFC0 onward as plain strings. Each section runs only when its count key is present. A
     * failure returns null.
     */
    private SubstationComponent parseSubsystemProject(String cbm) {
        String fullName = m_rootFolder + "/" +  m_CBMFolderName + "/" + cbm;
        if(!new File(fullName).exists() || !isInsideRoot(fullName)) {
        	GIMLogger.writeLog("CBM No Found:" + cbm);
        	return null;
        }
        try {
        	SubstationComponent node = new SubstationComponent(cbm);
            GIMParserFileData root = GIMUtils.parseFileData(fullName);
            node.remark = m_CBMFolderName + "/" + root.get("BASEFAMILY");
            String key = "SUBSYSTEMS.NUM";//子系统个数
            if (root.containsKey(key)) {
                int count = Integer.parseInt(root.get(key));
                node.index = count;
                SystemTwoItem[] subNodes = new SystemTwoItem[count];
                for (int i = 0; i < count; i++) {
                    String childCBM = root.get(String.format("SUBSYSTEM%d", i));
                    SystemTwoItem child = parseSubsystem(node, childCBM);
                    subNodes[i] = child;
                }
                node.parts = subNodes;
            }
            key =  "SUBLOGICALMODELS.NUM";//部件个数
            if (root.containsKey(key)) {
                int count = Integer.parseInt(root.get(key));
                node.partCount = count;
                String[] partNames = new String[count];
                for (int i = 0; i < count; i++) {
                	String name = String.format("SUBLOGICALMODEL%d", i);
                    partNames[i] = name;
                }
                node.partNames = partNames;
            }
            key =  "IFC.NUM";
            if (root.containsKey(key)) {
                int count = Integer.parseInt(root.get(key));
                node.nodeCount = count;
                String[] values = new String[count];
                for (int i = 0; i < count; i++) {
                    values[i] = root.get(String.format("IFC%d", i));
                }
                node.nodeNames = values;
            }
            node.code = root.get("MATERIALSHEET");
            root.clear();
            return node;
        }
        catch (Exception ex) {
        	GIMLogger.writeLog("Parser CBM Failed:" + cbm);
        	GIMLogger.writeLog(ex.toString());
        	return null;
        }
    }
    /**
     * Second substation level, following the same SUBSYSTEMS.NUM and IFC.NUM pattern. On a failure
     * the partly filled node is still returned rather than null.
     */
    private SystemTwoItem parseSubsystem(DeviceComponent parent, String cbm) {
        String fullName = m_rootFolder + "/" +  m_CBMFolderName + "/" + cbm;
        if(!new File(fullName).exists() || !isInsideRoot(fullName)) {
        	GIMLogger.writeLog("CBM No Found:" + cbm);
        	GIMLogger.writeLog("Parent CBM：" + parent.name);
        	return null;
        }
        SystemTwoItem node = null;
        try {
        	node = new SystemTwoItem(parent, cbm);
            GIMParserFileData root = GIMUtils.parseFileData(fullName);
            node.remark = m_CBMFolderName + "/" + root.get("BASEFAMILY");
            String key = "SUBSYSTEMS.NUM";//子系统个数
            if (root.containsKey(key)) {
                int count = Integer.parseInt(root.get(key));
                node.count = count;
                SystemThreeItem[] subNodes = new SystemThreeItem[count];
                for (int i = 0; i < count; i++) {
                    String childCBM = root.get(String.format("SUBSYSTEM%d", i));
                    SystemThreeItem compNode = parseSubsystemSection(node, childCBM);
                    subNodes[i] = compNode;
                }
                node.children = subNodes;
            }
            key =  "IFC.NUM";
            if (root.containsKey(key)) {
                int count = Integer.parseInt(root.get(key));
                node.index = count;
                String[] values = new String[count];
                for (int i = 0; i < count; i++) {
                    String name = root.get(String.format("IFC%d", i));
                    values[i] = name;
                }
                node.values = values;
            }
            node.label = root.get("MATERIALSHEET");
            root.clear();
        }
        catch (Exception ex) {
        	GIMLogger.writeLog("Parser CBM Failed:" + cbm);
        	GIMLogger.writeLog(ex.toString());
        }
        return node;
    }
  
    /**
     * Third substation level. The three SYSTEMNAME and three BASEFAMILY values are appended in
     * order 1, 2, 3, so list positions match the key suffixes. The SUBSYSTEMn entries here point
     * directly at device files.
     */
    private SystemThreeItem parseSubsystemSection(DeviceComponent parent, String cbm) {
    	String fullName = m_rootFolder + "/" +  m_CBMFolderName + "/" + cbm;
        if(!new File(fullName).exists() || !isInsideRoot(fullName)) {
        	GIMLogger.writeLog("CBM No Found:" + cbm);
        	GIMLogger.writeLog("Parent CBM：" + parent.name);
        	return null;
        }
        ExtendedSystemThreeItem node = new ExtendedSystemThreeItem(parent, cbm);
        try {
        	GIMParserFileData root = GIMUtils.parseFileData(fullName);
            node.label = root.get("SYSCLASSIFYNAME");
            node.tags.add(root.get("SYSTEMNAME1"));
            node.tags.add(root.get("SYSTEMNAME2"));
            node.tags.add(root.get("SYSTEMNAME3"));
            node.refs.add(root.get("BASEFAMILY1"));
            node.refs.add(root.get("BASEFAMILY2"));
            node.refs.add(root.get("BASEFAMILY3"));
            String key = "SUBSYSTEMS.NUM";//子系统个数
            if (root.containsKey(key)) {
                int count = Integer.parseInt(root.get(key));//子系统直接关联设备
                node.count = count;
                SystemFourItem[] subNodes = new SystemFourItem[count];
                for (int i = 0; i < count; i++) {
                    String childCBM = root.get(String.format("SUBSYSTEM%d", i));
                    SystemFourItem deviceNode = parseSubsystemDevice(node, childCBM);
                    subNodes[i] = deviceNode;
                }
                node.children = subNodes;
            }
            key =  "IFC.NUM";
            if (root.containsKey(key)) {
                int count = Integer.parseInt(root.get(key));
                node.index = count;
                String[] values = new String[count];
                for (int i = 0; i < count; i++) {
                    String name = root.get(String.format("IFC%d", i));
                    values[i] = name;
                }
                node.values = values;
            }
            root.clear();
        }
        catch (Exception ex) {
        	GIMLogger.writeLog("Parser CBM Failed:" + cbm);
        	GIMLogger.writeLog(ex.toString());
        	return null;
        }
        return node;
    }

    /**
     * Device level. The transform is scaled by matrixScale, the object model comes from the DEV
     * folder, and SUBDEVICEn files become parts. A failure still returns the partly filled entity.
     */
    private SystemFourItem parseSubsystemDevice(DeviceComponent parent, String cbm) {
    	String fullName = m_rootFolder + "/" +  m_CBMFolderName + "/" + cbm;
    	if(!new File(fullName).exists() || !isInsideRoot(fullName)) {
        	GIMLogger.writeLog("CBM No Found:" + cbm);
        	GIMLogger.writeLog("Parent CBM：" + parent.name);
        	return null;
        }
        ModelEntity node = new ModelEntity(parent, cbm);
        try {
        	GIMParserFileData root = GIMUtils.parseFileData(fullName);
            node.name5 = root.get("SYSCLASSIFYNAME");
            node.remark = m_CBMFolderName + "/" + root.get("BASEFAMILY");
            node.transform = GIMUtils.parseScaledMatrix(root.get("TRANSFORMMATRIX"), matrixScale);
            node.node = loadDEVModel(root.get("OBJECTMODELPOINTER"));
            String key = "SUBDEVICES.NUM";//部件设备个数
            if (root.containsKey(key)) {
                int count = Integer.parseInt(root.get(key));
                node.index = count;
                PartIndexDevice[] subNodes = new PartIndexDevice[count];
                for (int i = 0; i < count; i++) {
                    String childCBM = root.get(String.format("SUBDEVICE%d", i));
                    PartIndexDevice compNode = parsePart(node, childCBM);
                    subNodes[i] = compNode;
                }
                node.parts = subNodes;
            }
            key =  "SUBLOGICALMODELS.NUM";//部件个数
            if (root.containsKey(key)) {
                int count = Integer.parseInt(root.get(key));
                node.partCount = count;
                String[] labels = new String[count];
                for (int i = 0; i < count; i++) {
                    String name = root.get(String.format("SUBLOGICALMODEL%d", i));
                    labels[i] = name;
                }
                node.labels = labels;
            }
            root.clear();
        }
        catch (Exception ex) {
        	GIMLogger.writeLog("Parser CBM Failed:" + cbm);
        	GIMLogger.writeLog(ex.toString());
        }
        return node;
    }
    
    /**
     * Leaf part. remark here keeps the raw BASEFAMILY value without the folder prefix. A failure
     * returns the partly filled part.
     */
    private PartIndexDevice parsePart(ModelEntity parent, String cbm) {
    	String fullName = m_rootFolder + "/" +  m_CBMFolderName + "/" + cbm;
    	if(!new File(fullName).exists() || !isInsideRoot(fullName)) {
        	GIMLogger.writeLog("CBM No Found:" + cbm);
        	GIMLogger.writeLog("Parent CBM：" + parent.name);
        	return null;
        }
        PartIndexDevice partNode = new PartIndexDevice(parent, cbm);
        try {
        	GIMParserFileData root = GIMUtils.parseFileData(fullName);
            partNode.label = root.get("PARTNAME");
            partNode.remark = root.get("BASEFAMILY");
            partNode.owner = loadDEVModel(root.get("OBJECTMODELPOINTER"));
        }
        catch (Exception ex) {
        	GIMLogger.writeLog("Parser CBM Failed:" + cbm);
        	GIMLogger.writeLog(ex.toString());
        }
        return partNode;
    }
    // Parses "lon,lat,height,angle" (lon/lat in degree.minute.second) into a point and an angle
    private Object[] parseBLHA(String blha) {
        
    	// All four values start at zero, so a null or empty input, or a failure partway, still
    	// yields a point and an angle. Values parsed before the failure are kept.
    	double lon = 0;
        double lat = 0;
        double h = 0;
        double angle = 0;
    	try {
	        if (blha!= null && blha.length() > 0) {
	            String mark = "=";
	            // Text from the first "=" on is dropped, and the rest is split on commas. For
	            // example, "114.30.0,30.15.0,50,90°" gives lon 114.5, lat 30.25, height 50 and
	            // angle 90 after the degree sign is removed.
	            String[] items = blha.split(mark)[0].split(",");
	            if(items[3].contains("°")) {
	            	items[3] = items[3].replace("°", "");
	            }
	             lon = parseDMS(items[0]);
	             lat = parseDMS(items[1]);
	             h = Double.parseDouble(items[2]);
	             angle = Double.parseDouble(items[3]);
	        }
    	}
    	catch(Exception ex) {
    		GIMLogger.writeLog(ex.toString());
    	}
        Object[] result = new Object[2];
        result[0] = new Point3D(lon, lat, h);
        result[1] = angle;
        return result;
    }
    /**
     * Three dot-separated parts are degrees, minutes and seconds: "30.15.36" gives 30 + 15/60 +
     * 36/3600 = 30.26. One or two parts are read as a plain decimal, so "114.5" stays 114.5. More
     * than three parts yield 0.
     */
    private double parseDMS(String dms) {
        double degree = 0;
        String[] items = dms.split("\\.");
        if (items.length == 3) {
            degree = Double.parseDouble(items[0]) + Double.parseDouble(items[1]) / 60 + Double.parseDouble(items[2]) / 3600;
        }
        else if (items.length < 3) {
            degree = Double.parseDouble(dms);
        }
        return degree;
    }
    /**
     * Loads a DEV file from the DEV folder, creating a DEV_O node with its DEVICETYPE in overhead
     * mode and a plain ComponentNode otherwise. Each reference is parsed afresh, so a DEV used
     * twice yields two separate nodes. A parse failure returns null.
     */
    private ComponentNode loadDEVModel(String dev) {
    	String fullName = m_rootFolder + "/" +  m_DEVFolderName + "/" + dev;
    	// An empty name makes fullName point at the DEV folder itself, which exists, so the length
    	// test is what turns it away.
    	if(!new File(fullName).exists() || dev.length() == 0 || !isInsideRoot(fullName)) {
    		return null;
    	}
        ComponentNode modelNode = null;
        try {
        	GIMParserFileData root = GIMUtils.parseFileData(fullName);
            if (m_GIMType == GIMProjectType.OVERHEAD) {
                modelNode = new DEV_O(dev);
                DEV_O overhead = (DEV_O) modelNode;

                DEV_O.DEVType deviceType = DEV_O.parseType(root.get("DEVICETYPE"));
                //覆盖类型
                overhead.devType = deviceType;
            }
            else {
                modelNode = new ComponentNode(dev);
            }
            String base = "";
            String key = "BASEFAMILYPOINTER";
            if (root.containsKey(key)) {//PHM全路径
                base = root.get(key);
            }
            // label is set only when BASEFAMILYPOINTER has a non-empty value, as a path relative
            // to the root.
            if (base.length() > 0) {
                modelNode.label = m_DEVFolderName + "/" + base;
            }
            key = "SYMBOLNAME";
            if (root.containsKey(key)) {
                modelNode.code = root.get(key);
            }
            key = "SUBDEVICES.NUM";//子部件个数
            if (root.containsKey(key)) {
                int count = Integer.parseInt(root.get(key));
                // SUBDEVICES and SOLIDMODELS entries are attached through the same routine, so
                // both kinds end up in the same two maps on the node.
                attachChildDevices(modelNode, root, "SUBDEVICE%d", count);
            }
            key = "SOLIDMODELS.NUM";//子部件个数
            if (root.containsKey(key)) {
                int count = Integer.parseInt(root.get(key));
                attachChildDevices(modelNode, root, "SOLIDMODEL%d", count);
            }
        }
        catch (Exception ex) {
        	GIMLogger.writeLog("Parser DEV Failed:" + dev);
        	GIMLogger.writeLog(ex.toString());
        	return null;
        }
        return modelNode;
    }
    /**
     * For index i the child name is under the formatted key, and its matrix is under that key plus
     * "_TRANSFORMMATRIXi". For example, i=2 with "SUBDEVICE%d" reads SUBDEVICE2 and
     * SUBDEVICE2_TRANSFORMMATRIX2. A failure on one child is logged, and the loop moves on to the
     * next.
     */
    private void attachChildDevices(ComponentNode node, GIMParserFileData root, String formatString, int count) {
        for (int i = 0; i < count; i++) {
            try {
            	 String key = String.format(formatString, i);
                 String subDEVName = root.get(key);
                 String value = "";
                 key = key + "_" + String.format("TRANSFORMMATRIX%d", i);
                 if (root.containsKey(key)) {
                     value = root.get(key);
                 }
                 Matrix matrix;
                 // A present matrix is scaled by matrixScale, and an absent one becomes a newly
                 // constructed Matrix.
                 if (value.length() > 0) {
                     matrix = GIMUtils.parseScaledMatrix(value, matrixScale);
                 }
                 else {
                     matrix = new Matrix();
                 }
                 // A name ending in .dev, compared without case, recurses into another DEV. Any
                 // other name is loaded as a PHM.
                 if (subDEVName.toLowerCase().endsWith(".dev")) {//DEV套DEV
                     ComponentNode child = loadDEVModel(subDEVName);
                     node.childTransforms.put(child, matrix);
                 }
                 else {//DEV套PHM
                      GIMLayer phm = loadPHMModel(subDEVName);
                     node.partTransforms.put(phm, matrix);
                 }
                 // level counts attached children across both calls from loadDEVModel, and is not
                 // raised for a child whose attach threw.
                 node.level ++;
            }
            catch (Exception ex) {
            	GIMLogger.writeLog("Parser DEV Failed:" + node.key );
            	GIMLogger.writeLog(ex.toString());
            }
        }
    }
    /**
     * Loads a PHM file, creating a NamedParser in overhead mode and a GIMLayer otherwise. A parse
     * failure anywhere returns null for the whole PHM.
     */
    private GIMLayer loadPHMModel(String phm) {
    	String fullName = m_rootFolder + "/" +  m_PHMFolderName + "/" + phm;
    	if(!new File(fullName).exists() || !isInsideRoot(fullName)) {
    		return null;
    	}
        GIMLayer phmNode;
        try {
        	GIMParserFileData root = GIMUtils.parseFileData(fullName);
            if (m_GIMType == GIMProjectType.OVERHEAD) {
                phmNode = new NamedParser(phm);
            }
            else {
                phmNode = new GIMLayer(phm);
            }
            int solidCount = 0;
            String key =  "SOLIDMODEL%d";//实体节点个数
            // SOLIDS.NUM with SOLIDSn keys takes precedence. Without it, SOLIDMODELS.NUM with
            // SOLIDMODELn keys is required, and its absence lands in the catch.
            if (root.containsKey("SOLIDS.NUM")) {
                solidCount = Integer.parseInt(root.get("SOLIDS.NUM"));//实体节点个数
                key = "SOLIDS%d";
            }
            else {
                solidCount = Integer.parseInt(root.get("SOLIDMODELS.NUM"));//实体节点个数
                key = "SOLIDMODEL%d";
            }
            phmNode.solidCount = solidCount;
            for (int i = 0; i < solidCount; i++) {
            	String child = "";
            	String childKey =  String.format(key, i);
                // Missing or empty slots are skipped, so children plus elements can be fewer than
                // solidCount.
                if (root.containsKey(childKey) && root.get(childKey).length() != 0) {
                    child = root.get(childKey);//如果是MOD则是相对路径
                    String matrix = root.get(String.format("TRANSFORMMATRIX%d", i));
                    String colorValue = "";
                    String color = String.format("COLOR%d", i);
                    if(root.containsKey(color)) {
                    	colorValue = root.get(color);
                    }
                    Color child_color = GIMUtils.parseColor(colorValue);

                    // The matrix for slot i comes from TRANSFORMMATRIXi and is scaled by
                    // matrixScale. The color comes from the optional COLORi key.
                    Matrix subMatrix = GIMUtils.parseScaledMatrix(matrix, matrixScale);
                    // A .phm child, compared without case, is loaded recursively. Any other name
                    // is kept as a relative path in an element entry.
                    if (child.toLowerCase().endsWith(".phm")) {
                    	GIMLayer subPhm = loadPHMModel(child);
                        PHMChildModel item = new PHMChildModel(subPhm, subMatrix, child_color);
                        phmNode.children.add(item);
                    }
                    else {//mod
                        ElementInfo item = new ElementInfo(child, subMatrix, child_color);
                        phmNode.elements.add(item);
                    }
                }
            }
        }
        catch (Exception ex) {
        	GIMLogger.writeLog("Parser PHM Failed:" + phm);
        	GIMLogger.writeLog(ex.toString());
        	return null;
        }
        return phmNode;
    }
    /**
     * Reads a FAM file addressed relative to the root folder itself, not a subfolder. It returns
     * null when the file is missing, is not a regular file, lies outside the root, or fails to
     * read.
     */
    public GimFile ParserFAM(DatasetVector dataset,String fam_ID) {

        String strPath = m_rootFolder + "/" + fam_ID;
        File file = new File(strPath);
        if(!file.exists()  || !file.isFile() || !isInsideRoot(strPath)) {
        	return null;
        }
        try (BufferedReader reader = new BufferedReader(new FileReader(strPath))){
    		
            GimFile rootNode = new GimFile(fam_ID);
            String line;
            while ((line = reader.readLine()) != null) {
                
            	// An "=" at position 0 does not count, so such a line falls through to the "#"
            	// test.
            	if(line.indexOf("=")>0) {
                	 String[] parts = line.split("=");
                	 // Needs a non-empty third value. Java's split drops trailing empty strings,
                	 // so "A=B=" yields two parts and is skipped, while "NAME=Type=Value" becomes
                	 // a record.
                	 if (parts.length > 2 && parts[2].length() > 0) { 
                		String fieldName = parts[0].trim();
                		if(dataset != null) {
                			 // With a dataset, the field name is replaced by the name the dataset
                			 // reports as available for it.
                			 fieldName = dataset.getAvailableFieldName(parts[0].trim());
                		}
                		
                         GimRecord gim = new GimRecord(fieldName, parts[1].trim(), parts[2].trim());

                         rootNode.records.add(gim);
                	 }
                	 // Lines with an "=" never reach the "#" branch, even when they are skipped.
                	 continue;
                }
                else if(line.indexOf("#")>0) {
               	 String[] parts = line.split("#");
                    String key = parts[0];
                    if (key.contains("SHININESS") || key.contains("SMOOTHNESS")) {

                        // XXSHININESS  -300.000000  200.000000  0.010000
                        // XXSHININESS  -200.000000  200.000000  0.010000
                        // XXSHININESS  -124.380592  200.000000  0.010000
                        // 过滤数字
                    	Matcher m = Pattern.compile("\\d+").matcher(parts[0]);
                        // Only the first run of digits in the key is the id, and a key without
                        // digits is ignored. For example, "S3SHININESS#x#0.4" stores 0.4 as first
                        // for id 3.
                        if(m.find()) {
                        	int id = Integer.parseInt(m.group());
                            // A pair is created on the first sighting of an id, and later lines
                            // for the same id overwrite its value.
                            if (!rootNode.shapesById.containsKey(id)) {
                            	rootNode.shapesById.put(id, new FloatPair());
                            }
                            float value = Float.parseFloat(parts[parts.length - 1]);
                            // 取最后1个的值
                            if (parts[0].contains("SHININESS")) {
                            	rootNode.shapesById.get(id).first = value;
                            } else {
                            	rootNode.shapesById.get(id).second = value;
                            }
                        }
                       
                    }
                }
            
               
            }
            
            return rootNode;
        }
        catch (Exception ex) {
        	GIMLogger.writeLog("Parser FAM Failed:" + fam_ID);
        	GIMLogger.writeLog(ex.toString());
        	return null;
        }
       
    }
    
    /**
     * Compares canonical paths, which resolves ".." and links. Path.startsWith compares whole name
     * elements, so "/a/root2" is not inside "/a/root". An IOException counts as outside, so the
     * callers treat the file as not found.
     */
    private boolean isInsideRoot(String fullName) {
        try {
            Path base = new File(m_rootFolder).getCanonicalFile().toPath();
            Path target = new File(fullName).getCanonicalFile().toPath();
            return target.startsWith(base);
        }
        catch (IOException ex) {
            return false;
        }
    }
    
    /**
     * Set by parseCBMProject to the overhead root node it is building.
     */
    private SubstationComponent cbmProject;
    /**
     * Factor applied by parseScaledMatrix to the DEV, PHM and subsystem device matrices. It starts
     * at 0.001 and is set to 1.0 for overhead projects in ProcessGIMFile. Wire end devices use
     * their own fixed 1000.0.
     */
    private double matrixScale = 0.001;
    
}
