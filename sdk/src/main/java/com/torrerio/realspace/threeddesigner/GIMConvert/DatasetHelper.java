/*
 * Helpers for tabular datasets: one adds the five text columns F1System to F5System, one extends a
 * dataset with each family file's record fields and fills them row by row, and one builds a
 * Schedule table by walking the scheme tree. Family files are matched by the F5System value of
 * each row, so rows with no value there receive no attributes. Errors while filling or while
 * walking the tree are logged rather than thrown.
 */
package com.torrerio.realspace.threeddesigner.GIMConvert;

import com.torrerio.data.CursorType;
import com.torrerio.data.DatasetType;
import com.torrerio.data.DatasetVector;
import com.torrerio.data.DatasetVectorInfo;
import com.torrerio.data.Datasource;
import com.torrerio.data.FieldInfo;
import com.torrerio.data.FieldInfos;
import com.torrerio.data.FieldType;
import com.torrerio.data.Recordset;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.concurrent.ConcurrentHashMap;

class DatasetHelper
{
    /// <summary>
    /// 增加族文件系统字段
    /// </summary>
    public static void addSystemFields(FieldInfos infos)
    {
        // All five columns are TEXT and use the same keys that buildFieldMap writes for each row.
        infos.add(new FieldInfo() {{
            setName("F1System");
            setType(FieldType.TEXT);
        }});
        infos.add(new FieldInfo() {{
            setName("F2System");
            setType(FieldType.TEXT);
        }});
        infos.add(new FieldInfo() {{
            setName("F3System");
            setType(FieldType.TEXT);
        }});
        infos.add(new FieldInfo() {{
            setName("F4System");
            setType(FieldType.TEXT);
        }});
        infos.add(new FieldInfo() {{
            setName("F5System");
            setType(FieldType.TEXT);
        }});
    }

    /// <summary>
    /// 数据表属性填充
    /// </summary>
    public static void fillFieldsFromMap(DatasetVector dataset, ConcurrentHashMap<String, GimFile> map)
    {
        try
        {
            //补充字段
            FieldInfos infos = dataset.getFieldInfos();
            // A first pass with a static cursor only discovers which columns the row families
            // need, so every column exists before the dynamic cursor below writes values into it.
            Recordset recordset = dataset.getRecordset(false, CursorType.STATIC);
            ArrayList<String> familis = new ArrayList<>();
            while (!recordset.isEOF())
            {
                if (recordset.getFieldValue("F5System") != null)
                {
                    String familyName = recordset.getFieldValue("F5System").toString();
                    if (map.containsKey(familyName) && !familis.contains("famID"))
                    {
                        familis.add(familyName);
                        for (GimRecord item : map.get(familyName).records)
                        {
                            // Record names already present as fields are skipped, so a family seen
                            // on many rows adds each column once; the caption falls back to the
                            // name when null or empty.
                            if (infos.indexOf(item.name) < 0)
                            {
                                String caption = item.name;
                                if (item.caption!=null&&item.caption.length()>0)
                                {
                                    caption = item.caption;
                                }
                                FieldInfo info = new FieldInfo();
                                info.setName(item.name);
                                info.setCaption(caption);
                                info.setType(FieldType.TEXT);
                                infos.add(info);
                            }
                        }
                    }
                }
                recordset.moveNext();
            }
            recordset.dispose();

            //记录添加
            Recordset rs = dataset.getRecordset(false, CursorType.DYNAMIC);
            // Writes are grouped in one batch committed by update; rows whose F5System is null or
            // not a key of the map are left untouched.
            rs.getBatch().begin();
            while (!rs.isEOF())
            {
                if (rs.getFieldValue("F5System") != null)
                {
                    String familyName = rs.getFieldValue("F5System").toString();

                    if (map.containsKey(familyName))
                    {
                        for (GimRecord item : map.get(familyName).records)
                        {
                            // Null or empty values are skipped, leaving the cell's existing value
                            // in place.
                            if (item.value != null && item.value.length() > 0)
                            {
                                rs.setFieldValue(item.name, item.value);
                            }
                        }
                    }
                }
                rs.moveNext();
            }
            rs.getBatch().update();
            rs.dispose();
        }
        catch (Exception exx)
        {
            // Any failure ends both passes; only the exception text is logged and the method
            // returns normally.
            GIMLogger.writeLog(exx.toString());
        }
    }

    private static void writeRecord(String fid, String famID, Recordset recordSet)
    {
    }

    public static void attachMap(HashMap<String, GimFile> map, String path)
    {

    }

    /**
     * Creates a tabular dataset under a free name derived from "Schedule", adds FID and FamID
     * columns, then walks the tree depth-first, calling writeRecord with name and remark for the
     * scheme, each of its first index parts, each of a part's first count children, and their
     * level-four items.
     */
    public static DatasetVector createScheduleDataset(Datasource datasource, SubstationComponent scheme)
    {
        //使用结构树生成dataset
        DatasetVector dataset = datasource.getDatasets().create(new DatasetVectorInfo() {
            {
                setType(DatasetType.TABULAR);
                setName(datasource.getDatasets().getAvailableDatasetName("Schedule"));
            }
        });
        FieldInfos infos = dataset.getFieldInfos();
        infos.add(new FieldInfo()
        {
            {
                setName("FID");
            }
        });
        infos.add(new FieldInfo()
        {
            {
                setName("FamID");
            }
        });
        Recordset rSet = dataset.getRecordset(false, CursorType.DYNAMIC);

        try
        {
            rSet.getBatch().begin();
            writeRecord(scheme.name, scheme.remark, rSet);
            for (int i = 0; i < scheme.index; i++)
            {
                SystemTwoItem device = scheme.parts[i];
                writeRecord(device.name, device.remark, rSet);

                for (int j = 0; j < device.count; j++)
                {
                    SystemThreeItem part = device.children[j];
                    writeRecord(part.name, part.remark, rSet);

                    for (int k = 0; k < part.count; k++)
                    {
                        // The cast requires each level-four child to be a CBM_F4_O; any other type
                        // throws, which the catch below logs. Null slots and items without a
                        // remark are skipped.
                        SystemFourItem comp = (CBM_F4_O) part.children[k];
                        if (comp != null && comp.remark != null)
                        {
                            writeRecord(comp.name, comp.remark, rSet);
                        }
                    }
                }
            }
        }
        catch (Exception ex)
        {
            GIMLogger.writeLog(ex.toString());
        }
        finally
        {
            // The recordset is disposed even when the walk throws, and the dataset is returned in
            // both cases.
            rSet.dispose();
        }
        return dataset;
    }
}
