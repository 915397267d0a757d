/*
 * Shared base for exporting a GIM project into a datasource: it resolves output folders and the
 * target dataset name, creates a temporary tabular dataset, and keeps three string-keyed caches
 * for parsed family files, converted models and device readers. initialize must run before
 * loadFamily or loadModel, because they read rootFolder, projectProcessor, tempDataset and
 * exportParameter, which it sets. Each loader returns a cached entry when one exists and otherwise
 * builds and caches a new one; failures give null or a GimFile keyed "-1". disposeModels and
 * clearAll empty the caches, and clearAll also deletes the temporary dataset.
 */
package com.torrerio.realspace.threeddesigner.GIMConvert;

import com.torrerio.data.DatasetType;
import com.torrerio.data.DatasetVector;
import com.torrerio.data.DatasetVectorInfo;
import com.torrerio.data.Datasource;
import com.torrerio.data.FieldInfos;
import com.torrerio.data.Matrix;
import com.torrerio.data.Model;
import com.torrerio.realspace.threeddesigner.ModelBuilder3D;
import com.torrerio.realspace.threeddesigner.ModelConvertor;
import com.torrerio.realspace.threeddesigner.ModelFileSetting;
import com.torrerio.realspace.threeddesigner.NormalComputeMode;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Stack;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.locks.Lock;

class GIMExporter
{
    protected String datasetName;
    protected String modelFolder;//模型导出目录
    protected String rootFolder;//根目录
    protected String modelPath;
    protected HashMap<DatasetVector, Lock> lockMap;   //数据集锁
    protected DatasetVector tempDataset;
    protected GIMExportParameter exportParameter;
    protected ProcessGIMProject projectProcessor;
    protected Datasource datasource;
    protected GIMProjectType projectType;

    protected String bimInfoName = "SmBIMInfo";
    protected String separator = "#*#*#";

    /**
     * Model output goes to the folder GIMUtils.nextFolderName derives from treeTablePath plus
     * "/_Model"; the dataset name is the GIM file's base name unless targetDatasetName is
     * non-empty. Returns an empty array.
     */
    public String[] initialize(Datasource datasource, ProcessGIMProject project, SubstationComponent scheme, String treeTablePath)
    {
        lockMap = new HashMap<DatasetVector, Lock>();

        projectProcessor = project;
        rootFolder = projectProcessor.m_rootFolder;
        modelPath = treeTablePath;
        modelFolder = GIMUtils.nextFolderName(modelPath + "/" + "_Model");
        exportParameter = project.ExportPara;
        //初始化数据集
        datasetName = GIMUtils.getFileNameWithoutExtension(projectProcessor.m_GIMFile);
        if (exportParameter.targetDatasetName != null && exportParameter.targetDatasetName.length() > 0)
        {
            datasetName = exportParameter.targetDatasetName;
        }

        this.datasource = datasource;
        // The temporary dataset gets a free name built from datasetName plus "STempDataset";
        // loadFamily hands it to the family parser and clearAll deletes it.
        this.tempDataset = this.datasource.getDatasets().create(new DatasetVectorInfo()
        {
            {
                setType(DatasetType.TABULAR);
                setName(datasource.getDatasets().getAvailableDatasetName(datasetName + "STempDataset"));
            }
        });

        return new String[0];
    }

    /**
     * Rebinds the project and root folder and sets the model folder, creating it with mkdir, which
     * makes only the last directory, so its parent must already exist.
     */
    public void setProject(ProcessGIMProject project, String modelFolder, ArrayList<ComponentNode> components)
    {
        this.projectProcessor = project;
        rootFolder = projectProcessor.m_rootFolder;
        this.modelFolder = modelFolder;
        if (!new File(this.modelFolder).exists())
        {
            new File(this.modelFolder).mkdir();
        }
    }

    /// <summary>
    /// 释放内存中的所有模型
    /// </summary>
    public void disposeModels()
    {
        try
        {
            // Device readers are simply dropped, while each non-null cached model is disposed
            // before its map is cleared.
            deviceCache.clear();
            modelCache.forEach((key, model) -> {
                if (model != null)
                {
                    model.dispose();
                }
            });
            modelCache.clear();
        }
        catch (Exception ex)
        {
            GIMLogger.writeLog(ex.toString());
        }
    }

    /// <summary>
    /// 释放模型、族文件缓存和临时数据集
    /// </summary>
    public void clearAll()
    {
        disposeModels();
        // Parsed families are dropped from memory, then the temporary dataset is deleted by name.
        parsedCache.clear();

        if (tempDataset != null)
        {
            datasource.getDatasets().delete(tempDataset.getName());
        }
    }

    /**
     * 族文件缓存
     */
    public ConcurrentHashMap<String, GimFile> parsedCache = new ConcurrentHashMap<>();

    protected HashMap<DatasetVector, FieldInfos> fieldInfosMap = new HashMap<>();//每个数据集中所有的字段

    /**
     * 装fam解析数据
     */
    protected Stack<GimFile> pendingStack = new Stack<>();
    /**
     * 装设备数据
     */
    protected Stack<DeviceComponent> deviceStack = new Stack<>();

    /**
     * 搜索族文件
     *
     * @param path 族文件（相对于根目录的路径）
     * @return 返回解析出来的族系统
     */
    public GimFile loadFamily(String path)
    {
        try
        {
            // The family file must exist as a regular file under rootFolder; otherwise a GimFile
            // keyed "-1" is returned.
            String filePath = rootFolder + "/" + path;
            if (new File(filePath).exists() == false || new File(filePath).isFile() == false)
            {
                return new GimFile("-1");
            }

            if (path == null)
            {
                return new GimFile("-1");
            }
            //族文件缓存
            String tag = GIMUtils.getFileNameWithoutExtension(filePath);
            // The cache key is the base name without extension, so "a/x.fam" and "b/x.fam" both
            // map to "x" and share one entry.
            if (parsedCache.containsKey(tag))
            {
                return parsedCache.get(tag);
            }
            //解析数据
            GimFile ddd = projectProcessor.ParserFAM(tempDataset, path);
            if (ddd != null)
            {
                parsedCache.put(tag, ddd);
                return ddd;
            }
        }
        catch (Exception exx)
        {}
        return new GimFile("-1");//返回空族文件
    }

    /**
     * 模型缓存
     */
    public ConcurrentHashMap<String, Model> modelCache = new ConcurrentHashMap<String, Model>();

    /**
     * Uses the full overload with LOD generation set to the suffix variant, since both flags are
     * false.
     */
    public Model loadModel(String key, ModelFileSetting g3d, double lod, AbstractModelParser parser)
    {
        return loadModel(key, g3d, lod, false, false, parser);
    }

    /**
     * 加载外部模型
     *
     * @param key      缓存键
     * @param g3d      外部模型路径
     * @param lod
     * @param plainLod 是否生成普通lod
     * @param ccz      是否生成带材质的lod
     * @return 返回模型
     */
    public Model loadModel(String key, ModelFileSetting g3d, double lod, boolean plainLod,
                           boolean ccz, AbstractModelParser parser)
    {
        // Returns the cached model for key when present; otherwise converts g3d into a new Model,
        // and on conversion failure logs the path, disposes the model and returns null. Failed
        // loads are not cached, so the same key is retried on the next call.
        if (g3d == null)
        {
            return null;
        }
        try
        {
            //模型缓存
            if (modelCache.containsKey(key))
            {
                return modelCache.get(key);
            }
            Model model = null;
            try
            {
                model = new Model();

                if (!ModelConvertor.fromFile(model, g3d))
                {
                    GIMLogger.writeLog("ModelConvert Failed:" + g3d.getFilePath());
                    model.dispose();
                    model = null;
                    return null;
                }
                // STL input gets its normals recomputed into a fresh model in AVERAGE mode with 30
                // as the last argument, and the converted original is disposed.
                if (g3d.getFilePath().toLowerCase().endsWith("stl"))
                {
                    Model model2 = new Model();
                    ModelBuilder3D.reComputeNormal(model, model2, NormalComputeMode.AVERAGE, 30);
                    model.dispose();
                    model = model2;
                }

                //是否对输变电生成lod
                boolean modelLod = projectType == GIMProjectType.OVERHEAD ? true : false;

                // LODs are built only for OVERHEAD projects with IsBuildLOD set and a model that
                // has none yet; ccz takes priority over plainLod, and with neither flag set the
                // suffix variant is used.
                if (modelLod && exportParameter.IsBuildLOD)
                {
                    if (model.getLODCount() == 0)
                    {
                        if (ccz)
                        {
                            GIMUtils.buildLODsWithMaterial(model);
                        }
                        else if (plainLod)
                        {
                            GIMUtils.buildLODs(model);
                        }
                        else
                        {
                            GIMUtils.buildSuffixLODs(model);
                        }
                    }
                }

                if (parser != null)
                {
                    // The parser may replace the model and its result is what gets cached; a null
                    // result makes ConcurrentHashMap.put throw, which the catch turns into a null
                    // return.
                    model = parser.parse(model);
                }

                //放入缓存
                modelCache.put(key, model);
            }
            catch (Exception ex)
            {
                // On any exception the model held at that point is disposed and null is returned,
                // so nothing is cached for key.
                if (model != null)
                {
                    model.dispose();
                }
                model = null;
            }

            return model;
        }
        catch (Exception e)
        {
            return null;
        }
    }

    /**
     * 设备缓存
     */
    public ConcurrentHashMap<String, GimReader> deviceCache = new ConcurrentHashMap<>();

    /**
     * 加载设备文件
     *
     * @param key      缓存键
     * @param g3d      设备模型
     * @param matrixes 设备矩阵
     * @return 返回设备组件
     */
    protected GimReader getOrCreateDevice(String key, ModelFileSetting g3d, Matrix matrixes)
    {
        // A GimReader built from matrixes is cached only if it accepts g3d, and rejected settings
        // return null and are retried next time. On a cache hit matrixes is ignored, so the matrix
        // from the first call stays with the key.
        if (g3d == null)
        {
            return null;
        }
        //设备缓存
        if (!deviceCache.containsKey(key))
        {
            GimReader devices = new GimReader(matrixes);

            if (devices.accept(g3d))
            {
                deviceCache.put(key, devices);
            }
            else
            {
                return null;
            }
        }
        return deviceCache.get(key);
    }

    /**
     * 构造数据集字段
     *
     * @param infos 字段内容
     * @param F     一到五层结构数据
     * @param gim   族文件数据
     * @return 返回一张数据表
     */
    protected HashMap<String, Object> buildFieldMap(FieldInfos infos, Stack<DeviceComponent> F, GimFile gim)
    {
        // Stack.toArray lists entries from bottom to top, so F1System to F4System take the names
        // of the first four pushed components, and F5System takes gim's file name when gim is not
        // null. With fewer than four entries the index error is swallowed and the keys already set
        // are returned.
        HashMap<String, Object> ddd = new HashMap<>();
        try
        {
            DeviceComponent[] data = F.toArray(new DeviceComponent[F.size()]);
            ddd.put("F1System", data[0].name);
            ddd.put("F2System", data[1].name);
            ddd.put("F3System", data[2].name);
            ddd.put("F4System", data[3].name);
            if (gim != null)
            {
                ddd.put("F5System", gim.fileName);
            }
        }
        catch (Exception ex)
        {}
        return ddd;
    }
}
