/*
 * Represents a native point cloud layer, keeping its dataset and a cached hypsometric (layered
 * colour) setting object. The setters keep one cached setting object per layer and push its handle
 * to native code, so getHypsometricSetting always returns that cached object. Attribute fields
 * cross into native code as int codes and come back as PointCloudAttributeType values through
 * InternalEnum. Attribute values of the selected object arrive as strings and are parsed per field
 * type, using the FieldInfos at the same index.
 */
package com.torrerio.realspace;

import com.torrerio.data.Dataset;
import com.torrerio.data.FieldInfos;
import com.torrerio.data.FieldType;
import com.torrerio.data.PointCloudAttributeType;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Layer3DPointCloud代表点云图层。
 */
public class Layer3DPointCloud extends Layer3D {
    /**
     * 图层对象关联的数据集对象。
     */
    protected Dataset m_dataset;

    /**
     * Stays null if the layer had no setting when it was constructed and no setter has run since;
     * once set, the setters reset its contents instead of replacing the object.
     */
    private HypsometricSetting hypsometricSetting;

    protected Layer3DPointCloud(long handle, Dataset dataset, Layer3Ds layer3Ds) {
        super(handle, layer3Ds);
        m_dataset = dataset;
        // The setting is read from native code only here. After that, getHypsometricSetting
        // returns the cached object without asking native code again.
        long hsHandle = Layer3DNative.jni_GetHypsometricSetting(handle);
        if (0 != hsHandle) {//判断图层是否有设置分层渲染
            hypsometricSetting = new HypsometricSetting(hsHandle);
        } else {
            hypsometricSetting = null;
        }
    }

    /**
     * 返回图层关联的数据集对象。
     *
     * @return 图层关联的数据集对象。
     */
    public Dataset getDataset() {
        checkHandle();
        return m_dataset;
    }

    /**
     * 返回图层关联的分层设色渲染对象。
     *
     * @return 图层关联的分层设色渲染对象。
     */
    public HypsometricSetting getHypsometricSetting() {
        checkHandle();
        return hypsometricSetting;
    }

    /**
     * 设置图层关联的分层设色渲染对象。
     *
     * @param value 图层关联的分层设色渲染对象。
     */
    public void setHypsometricSetting(HypsometricSetting value) {
        checkHandle();
        // A null value is ignored, so this setter cannot clear a setting that already exists.
        if (null == value) {
            return;
        }

        // The first call wraps the value's handle in a new object, and later calls reset the
        // cached object from the value's handle. Passing the cached object itself skips the reset.
        if (hypsometricSetting == null) {
            hypsometricSetting = new HypsometricSetting(com.torrerio.data.InternalHandle.getHandle(value));
        } else if (hypsometricSetting != value) {
            hypsometricSetting.ResetHypsometric(com.torrerio.data.InternalHandle.getHandle(value));
        }
        // Native code receives the handle of the cached object, not the handle of value.
        Layer3DNative.jni_SetHypsometricSetting(getHandle(), com.torrerio.data.InternalHandle.getHandle(hypsometricSetting));
    }

    /**
     * 设置图层关联的分层设色渲染对象。
     *
     * @param value          图层关联的分层设色渲染对象。
     * @param attributeType  点云属性字段。
     */
    public void setHypsometricSetting(HypsometricSetting value, PointCloudAttributeType attributeType) {
        // The caching works as in the one-argument setter. attributeType must be non-null, because
        // its value() code is sent as the field to grade by.
        checkHandle();
        if (null == value) {
            return;
        }

        if (hypsometricSetting == null) {
            hypsometricSetting = new HypsometricSetting(com.torrerio.data.InternalHandle.getHandle(value));
        } else if (hypsometricSetting != value) {
            hypsometricSetting.ResetHypsometric(com.torrerio.data.InternalHandle.getHandle(value));
        }
        Layer3DPointCloudNative.jni_SetHypsometricSetting(getHandle(), com.torrerio.data.InternalHandle.getHandle(hypsometricSetting), attributeType.value());
    }

    /**
     * 获取所有有效的类别字段。
     *
     * @return PointCloudAttributeType 点云字段；
     */
    public PointCloudAttributeType[] getValidCategoryFields() {
        checkHandle();
        // Native code returns int codes, and each one maps to an enum constant in the same order;
        // an empty array gives an empty result.
        int[] ints = Layer3DPointCloudNative.jni_GetValidCategoryFields(getHandle());
        PointCloudAttributeType[] pctTypes = new PointCloudAttributeType[ints.length];
        for (int i = 0; i < ints.length; i++) {
            Object obj = InternalEnum.parseUGCValue(PointCloudAttributeType.class, ints[i]);
            pctTypes[i] = (PointCloudAttributeType) obj;
        }
        return pctTypes;
    }

    /**
     * 获取当前点云图层设置的分层字段类型。
     *
     * @return PointCloudAttributeType 分层属性字段。
     */
    public PointCloudAttributeType getHypsometricSettingCategoryField() {
        checkHandle();
        // The native int code for the current grading field is mapped back to its enum constant.
        int ugcValue = Layer3DPointCloudNative.jni_GetHypsometricSettingCategoryField(getHandle());
        Object obj = InternalEnum.parseUGCValue(PointCloudAttributeType.class, ugcValue);
        return (PointCloudAttributeType) obj;
    }

    /**
     * 根据属性字段，获取该字段的数据值的最小值(该字段中所有不和任何类别设置中匹配的值都认为是无效的值）
     *
     * @param attributeType 点云字段。
     * @return double 点云字段的数据值的最小值。
     */
    public double getMinDataValue(PointCloudAttributeType attributeType) {
        checkHandle();
        // attributeType must be non-null, because its int code selects the field whose minimum is
        // returned.
        return Layer3DPointCloudNative.jni_GetMinDataValue(getHandle(), attributeType.value());
    }

    /**
     * 根据属性字段，获取该字段的数据值的最大值(该字段中所有不和任何类别设置中匹配的值都认为是无效的值）
     *
     * @param attributeType 点云字段。
     * @return double 点云字段的数据值的最大值。
     */
    public double getMaxDataValue(PointCloudAttributeType attributeType) {
        checkHandle();
        // As with the minimum, the int code of attributeType selects the field.
        return Layer3DPointCloudNative.jni_GetMaxDataValue(getHandle(), attributeType.value());
    }

    /**
     * 返回属性字段集合
     * @return 属性字段集合
     */
    public FieldInfos getFieldInfos()
    {
        checkHandle();
        long handle = Layer3DPointCloudNative.jni_GetFieldInfos(getHandle());
        return InternalFieldInfos.createInstance(handle);
    }

    /**
     * 获取选中对象的所有属性值
     * @return 属性值数组，无效值为空字符串；取值失败或与字段数不符时返回 null
     */
    public  Object[] getAllFieldValueOfSelectedObject(){
        checkHandle();
        String[] strings= Layer3DPointCloudNative.jni_GetAllFieldValueOfSelectedObject(getHandle());
        FieldInfos fieldInfos=getFieldInfos();

        // Null is returned if either side is null or the counts differ, for example 5 values
        // against 6 fields; otherwise values are matched to fields by index.
        if(strings==null || (null == fieldInfos) || strings.length!=fieldInfos.getCount()){
            return null;
        }

        // Slots whose field type is not handled below stay null.
        Object[] objects=new Object[strings.length];
        for(int i=0;i<strings.length;i++){
            FieldType type=fieldInfos.get(i).getType();
            // For integer fields, null, empty, non-numeric or "nan" text (in any case) becomes an
            // empty string. INT64 parses to a Long, and INT16 or INT32 to an Integer, so "12" on
            // an INT16 field yields Integer 12.
            if(type==FieldType.INT32||type==FieldType.INT16||type==FieldType.INT64){
                if(null==strings[i]||strings[i].isEmpty()||(!isNumeric(strings[i]) || strings[i].toLowerCase().equals("nan"))){
                    objects[i]="";
                }else{
                    if(type==FieldType.INT64){
                        objects[i]= Long.valueOf(strings[i]);
                    }else{
                        objects[i]= Integer.valueOf(strings[i]);
                    }
                }
            }
            else if(type==FieldType.SINGLE){
                // Single-precision fields follow the same empty-string rule and otherwise parse to
                // a Float.
                if(null==strings[i]||strings[i].isEmpty()||(!isNumeric(strings[i]) || strings[i].toLowerCase().equals("nan"))){
                    objects[i]="";
                }else{
                    objects[i]=Float.valueOf(strings[i]);
                }
            }
            else if(type==FieldType.BOOLEAN){
                // Only the exact text "1" gives true; "0", "true" or anything else gives false.
                if(strings[i].equals("1")){
                    objects[i]=true;
                }else{
                    objects[i]=false;
                }
            }else if(type == FieldType.DOUBLE){
                if(null==strings[i]||strings[i].isEmpty()||(!isNumeric(strings[i]) || strings[i].toLowerCase().equals("nan"))){
                    objects[i]="";
                }else{
                    // Double fields follow the same empty-string rule and otherwise parse to a
                    // Double.
                    objects[i]=Double.valueOf(strings[i]);
                }
            }else if(type==FieldType.BYTE){
                if(null==strings[i]||strings[i].isEmpty()||(!isNumeric(strings[i]) || strings[i].toLowerCase().equals("nan"))){
                    objects[i]="";
                }else{
                    // The text is parsed as an int and then narrowed, so "200" yields byte -56
                    // through wrap-around.
                    objects[i]=Integer.valueOf(strings[i]).byteValue();
                }

            }

        }
        return objects;


    }
    //判断字符串是否为数字
    private boolean isNumeric(String str){
        // The whole string must match: an optional minus sign, one or more digits, then at most
        // one character of any kind and further digits. For example, "-7" and "12.5" pass, while
        // "abc" and "" fail.
        Pattern pattern = Pattern.compile("-?[0-9]+.?[0-9]*");
        Matcher isNum = pattern.matcher(str);
        return isNum.matches();
    }

}
