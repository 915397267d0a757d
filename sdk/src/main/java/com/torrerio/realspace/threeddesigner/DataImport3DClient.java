/*
 * Runs one 3D import from command-line arguments of the form key=value. doWork parses them into a
 * map, opens the target datasource from the Server XML, and builds an RVT, DGN or IFC import
 * setting according to FileType. It then fills the shared target, source path and coordinate
 * system, and runs DataImport3D. Each progress step is printed to standard output as
 * title;message;totalPercent, and the datasource is closed after Run returns.
 */
package com.torrerio.realspace.threeddesigner;

import com.torrerio.data.Datasource;
import com.torrerio.data.DatasourceConnectionInfo;
import com.torrerio.data.Point3D;
import com.torrerio.data.PrjCoordSys;
import com.torrerio.data.Workspace;

import java.util.HashMap;
import java.util.Map;

/**
 * 数据批量导入客户端。
 */
public class DataImport3DClient extends a {
    /**
     * Passes the runtime class name, so a subclass registers its own name rather than this one.
     */
    public DataImport3DClient(String[] params) {
        super(params);
        super.setClassName(this.getClass().getName());
    }

    public static void main(String[] args) {
        // 初始化导入参数
        DataImport3DClient client = new DataImport3DClient(args);
        client.doWork();
    }

    @Override
    public void doWork() {
        Map<String, String> paramsMap = new HashMap<>();
        try {
            int idx = 0;
            for (String temp : getParams()) {
                // Splits at the first '=', so a value may itself contain '=': Heading=1=2 gives
                // key Heading and value 1=2. An entry without '=' makes indexOf return -1, so
                // substring throws and the catch rethrows it as IllegalStateException. A repeated
                // key keeps its last value.
                idx = temp.indexOf("=");
                paramsMap.put(temp.substring(0, idx), temp.substring(idx + 1));
            }

        } catch (Exception e) {
            throw new IllegalStateException("Parser File Failed" + e.toString());
        }
        ImportSetting3D setting = null;

        DataImport3D import3D = new DataImport3D();

        Workspace workspace = new Workspace();
        // 设置导入数据源
        String server = paramsMap.get("Server");
        DatasourceConnectionInfo connInfo = new DatasourceConnectionInfo();
        connInfo.fromXML(server);
        // The datasource is opened before the file type is examined, so a bad Server value fails
        // before any setting is built.
        Datasource mTargetDataSource = workspace.getDatasources().open(connInfo);

        // 根据导入文件类型加载导入配置文件
        String fileType = paramsMap.get("FileType");
        // FileType must equal an enum constant's name exactly, e.g. "ModelRVT".
        if (FileType.ModelRVT.name().equals(fileType)) {
            ImportSettingRVT ImportSettingRVT = new ImportSettingRVT();
            setting = ImportSettingRVT;// 导入参数对象
            // 设置角度偏移
            ImportSettingRVT.setHeading(Double.parseDouble(paramsMap.get("Heading")));
            //设置显示类型
            ImportSettingRVT.setDisplayStyle((DisplayStyle) DisplayStyle.parse(DisplayStyle.class, paramsMap.get("DisplayStyle")));
            //设置RVT坐标位置矫正
            String[] position = paramsMap.get("Position").split(",");
            // Position needs at least three comma-separated numbers x,y,z: "10,20,0" gives
            // Point3D(10,20,0), and any extra parts are ignored.
            ImportSettingRVT.setPosition(new Point3D(Double.parseDouble(position[0]), Double.parseDouble(position[1]), Double.parseDouble(position[2])));
            //设置导入视图名称
            String viewname = paramsMap.get("ViewName");
            if (!viewname.isEmpty()) {
                ImportSettingRVT.setViewName(viewname);
            }
            // 材质库路径
            ImportSettingRVT.setMaterialLibraryPath(paramsMap.get("MaterialLibraryPath"));
            //设置是否忽略空字段
            boolean ignoreEmptyField = Boolean.parseBoolean(paramsMap.get("isIgnoreEmptyField"));
            ImportSettingRVT.setIgnoreEmptyField(ignoreEmptyField);

            //设置是否导出PBR材质
            boolean exportPBRMaterials = Boolean.parseBoolean(paramsMap.get("isExportPBRMaterials"));
            ImportSettingRVT.setExportPBRMaterials(exportPBRMaterials);

            //设置是否导入线
            boolean isImportLines = Boolean.parseBoolean(paramsMap.get("isImportLines"));
            ImportSettingRVT.setImportLines(isImportLines);

            // LinkFiles is a semicolon list. An empty string splits to one empty element, which
            // the check skips, so no link files are set.
            String[] rfaStrArray = paramsMap.get("LinkFiles").split(";");
            if (rfaStrArray.length > 0 && !rfaStrArray[0].isEmpty()) {
                ImportSettingRVT.setLinkFiles(rfaStrArray);
            }
            String outPutURL = paramsMap.get("ParamFile");
            if (!outPutURL.isEmpty()) {
                // HandledNum is parsed only when ParamFile is non-empty.
                ImportSettingRVT.setClientInfo(outPutURL, Integer.parseInt(paramsMap.get("HandledNum")));
            }
        } else if (FileType.ModelDGN.name().equals(fileType)) {
            ImportSettingDGN3DModel ImportSettingDGN3DModel = new ImportSettingDGN3DModel();
            setting = ImportSettingDGN3DModel;// 导入参数对象
            String[] position = paramsMap.get("Position").split(",");
            ImportSettingDGN3DModel.setPosition(new Point3D(Double.parseDouble(position[0]), Double.parseDouble(position[1]), Double.parseDouble(position[2])));
            ImportSettingDGN3DModel.setMaterialLibraryPath(paramsMap.get("MaterialLibraryPath"));

            // This branch reads the key ImportLines, while the RVT branch reads isImportLines.
            boolean isImportLines = Boolean.parseBoolean(paramsMap.get("ImportLines"));
            ImportSettingDGN3DModel.setImportLines(isImportLines);

            String linkFileURL = paramsMap.get("LinkModelsFilePath");
            ImportSettingDGN3DModel.setLinkModelsFilePath(linkFileURL);
            String outPutURL = paramsMap.get("ParamFile");
            if (!outPutURL.isEmpty()) {
                ImportSettingDGN3DModel.setClientInfo(outPutURL, Integer.parseInt(paramsMap.get("HandledNum")));
            }
        } else if (FileType.ModelIFC.name().equals(fileType)) {
            ImportSettingIFC ImportSettingIFC = new ImportSettingIFC();
            setting = ImportSettingIFC;// 导入参数对象
            String[] position = paramsMap.get("Position").split(",");
            ImportSettingIFC.setPosition(new Point3D(Double.parseDouble(position[0]), Double.parseDouble(position[1]), Double.parseDouble(position[2])));
            ImportSettingIFC.setHeading(Double.parseDouble(paramsMap.get("Heading")));
            ImportSettingIFC.setModelGrouped(Boolean.parseBoolean(paramsMap.get("IsModelGrouped")));
        }

        setting.setTargetDatasource(mTargetDataSource);

        setting.setSourceFilePath(paramsMap.get("SourceFilePath"));

        // The key is spelled PricoordSys here. An empty value skips setting a target coordinate
        // system.
        String prjPem = paramsMap.get("PricoordSys");
        if (!prjPem.isEmpty()) {
            PrjCoordSys priCoodSys = new PrjCoordSys();
            priCoodSys.fromXML(prjPem);
            setting.setTargetPriCoordSys(priCoodSys);
        }

        setting.m_bRunInClient = false;
        setting.SetRunInClient(true);
        import3D.getImportSettings().add(setting);
        // The listener only prints and never calls setCancel, so this client cannot cancel the
        // import.
        import3D.addImport3DSteppedListener(new Import3DSteppedListener() {
            @Override
            public void stepped(Import3DSteppedEvent import3DSteppedEvent) {
                System.out.println(import3DSteppedEvent.getTitle() + ";" + import3DSteppedEvent.getMessage() + ";" + import3DSteppedEvent.getTotalPercent());
            }
        });
        // 开始导入
        import3D.Run();
        // The datasource is closed only if Run returns normally; an exception skips the close.
        mTargetDataSource.close();
        mTargetDataSource = null;
    }
}
