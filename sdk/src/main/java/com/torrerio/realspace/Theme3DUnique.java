/*
 * Wraps a native unique-value 3D theme held through a handle, and keeps a Java list of item
 * wrappers whose length tracks the native item count. Every public instance method checks that the
 * handle is non-zero before calling into the native layer. Methods that change items call the
 * native side first, then add, insert or invalidate wrappers to keep both sides in step. The
 * default style wrapper is created lazily and cached. The static factories build themes from a
 * vector dataset, including a four-colour variant that first writes colour classes into an integer
 * field. Disposing clears the handle, the cached style and every item wrapper.
 */
package com.torrerio.realspace;

import com.torrerio.data.ColorGradientType;
import com.torrerio.data.Colors;
import com.torrerio.data.DatasetType;
import com.torrerio.data.DatasetVector;
import com.torrerio.data.FieldInfo;
import com.torrerio.data.FieldType;
import com.torrerio.data.GeoStyle3D;
import com.torrerio.data.JoinItems;

import java.util.ArrayList;

/**
 * <p>
 * 单值专题图类。此类用于构建和获取单值专题图的专题数据以及专题值与风格之间的对应关系。
 * </p>
 * <p>
 * 单值专题图，又称独立值专题图。根据某一属性字段或表达式的不同值进行分类。值相同的，几何要素的种类名称相同，值不同的，入为不同的种类。单值专题图主要应用于描述定性的分类要素，侧重于辅助我们区分。例如城市土地利用类型图、公园植被分布图等等；地形图的土地利用的分类，可以选择属性字段 DLBM（地类编码）进行分类监管，也可以直接选用表达式进行分类监管：Int (DLBM/1000)
 * --------------- 1: Int (DLBM/1000) =1 耕地 2: Int (DLBM/1000) =2 园地 3: Int (DLBM/1000) =3 林地
 * 4: Int (DLBM/1000) =4 草地 5: Int (DLBM/1000) =5 居民点及工礦用地 6: Int (DLBM/1000) =6 交通用地
 * 7: Int (DLBM/1000) =7 水域及水利设施用地 8: Int (DLBM/1000) =8 其他用地
 * </p>
 */
public class Theme3DUnique extends Theme3D {
    /**
     * Theme3DUnique 的默认构造函数。构造一个不包含任何专题值的单值专题图。
     */
    public Theme3DUnique() {
        // The new native object is owned, so dispose may delete it. It is reset before the wrapper
        // list exists; reset only calls the native side.
        this.setHandle(ThemeUnique3DNative.jni_New(), true);
        reset();
        // The list starts empty, matching the documented empty theme, so no wrapper exists until
        // an item is added.
        items = new ArrayList<Theme3DUniqueItem>();
    }

    /**
     * 根据指定的 Theme3DUnique 构造当前 Theme3DUnique。
     * 
     * @param themeUnique3D 源 Theme3DUnique 对象。
     */
    public Theme3DUnique(Theme3DUnique themeUnique3D) {
        // Both checks run before the clone, so a null or disposed source fails with an argument
        // error instead of reaching the native layer with handle zero.
        if (themeUnique3D == null) {
            String message = InternalResource.loadString("themeUnique", //$NON-NLS-1$
                    "Global_ArgumentNull", "realspace_resources");
            throw new IllegalArgumentException(message);
        }
        if (themeUnique3D.getHandle() == 0) {
            String message = InternalResource.loadString("themeUnique", //$NON-NLS-1$
                    "GlobalArgument_ObjectHasBeenDisposed", "realspace_resources");
            throw new IllegalArgumentException(message);
        }
        // The theme owns the clone of the source's native object, independently of the source.
        this.setHandle(ThemeUnique3DNative.jni_Clone(themeUnique3D.getHandle()), true);
        items = new ArrayList<Theme3DUniqueItem>();
        // The count comes from the source's wrapper list, so the new list gets one fresh wrapper
        // per copied item.
        int itemCount = themeUnique3D.getItems().size();

        for (int i = 0; i < itemCount; i++) {
            Theme3DUniqueItem item = new Theme3DUniqueItem(this);
            items.add(item);
        }

        // Keeps the source reachable until its handle has been used by the native clone above.
        InternalHandleDisposable.makeSureNativeObjectLive(themeUnique3D);
    }

    /**
     * 构造一个 Theme3DUnique。
     * 
     * @param handle JNI 层对象的句柄。
     * @param isDisposable 在 dispose 中是否对句柄进行释放。
     */
    Theme3DUnique(long handle, boolean isDisposable) {
        // The handle may be borrowed; with isDisposable false, dispose throws instead of deleting
        // it.
        this.setHandle(handle, isDisposable);
        items = new ArrayList<Theme3DUniqueItem>();
        // The native object may already hold items, so one wrapper is built per existing item.
        int itemCount = getCount();

        for (int i = 0; i < itemCount; i++) {
            Theme3DUniqueItem item = new Theme3DUniqueItem(this);
            items.add(item);
        }
    }

    /**
     * 获取指定索引的专题图子项。
     * 
     * @param index 专题图子项的索引。
     * @return 指定索引处的专题图子项。
     */
    public Theme3DUniqueItem get(int index) {
        if (this.getHandle() == 0) {
            String message = InternalResource.loadString("getItem(int index)", //$NON-NLS-1$
                    "Handle_ObjectHasBeenDisposed", "realspace_resources");
            throw new IllegalStateException(message);
        }

        // Bounds come from the native count, not the list; with 3 items only indexes 0 to 2 pass.
        if (!(index >= 0 && index < getCount())) {
            String message = InternalResource.loadString("index", //$NON-NLS-1$
                    "Global_IndexOutOfBounds", "realspace_resources");
            throw new IllegalArgumentException(message);
        }

        // Returns the cached wrapper, so repeated calls for one index give the same object until
        // it is removed or cleared.
        return items.get(index);
    }

    /**
     * 获取专题图中的子项个数。
     * 
     * @return 专题图中的子项个数。
     */
    public int getCount() {

        if (this.getHandle() == 0) {
            String message = InternalResource.loadString("getCount()", //$NON-NLS-1$
                    "Handle_ObjectHasBeenDisposed", "realspace_resources");
            throw new IllegalStateException(message);
        }

        // The count is always read from the native object, and the wrapper list is expected to
        // match it.
        return ThemeUnique3DNative.jni_GetCount(this.getHandle());
    }
    
    /**
     * 获取单值专题图的单值表达式。
     * 
     * @return 单值表达式。
     */
    public String getUniqueExpression(){
        if (this.getHandle() == 0) {
            String message = InternalResource.loadString("getUniqueExpression()", //$NON-NLS-1$
                    "Handle_ObjectHasBeenDisposed", "realspace_resources");
            throw new IllegalStateException(message);
        }
        return ThemeUnique3DNative.jni_GetUniqueExpression( this.getHandle());
    }
    
    /**
     * 设置单值专题图的单值表达式。
     * 
     * @param value 单值表达式。
     */
    public void setUniqueExpression(String value){
        if (this.getHandle() == 0) {
            String message = InternalResource.loadString("setUniqueExpression(String value)", //$NON-NLS-1$
                    "Handle_ObjectHasBeenDisposed", "realspace_resources");
            throw new IllegalStateException(message);
        }
        // A null expression is sent as an empty string, so the native call never receives null.
        if(value == null){
            value = ""; //$NON-NLS-1$
        }
        ThemeUnique3DNative.jni_SetUniqueExpression(getHandle(), value);
    }

    /**
     * 获取默认风格。
     * 
     * @return 默认风格。
     */
    public GeoStyle3D getDefaultStyle() { 

        if (this.getHandle() == 0) {
            String message = InternalResource.loadString("getDefaultStyle()", //$NON-NLS-1$
                    "Handle_ObjectHasBeenDisposed", "realspace_resources");
            throw new IllegalStateException(message);
        }
        // The wrapper is built once and reused. If the native side returns handle zero, the method
        // returns null and tries again on the next call. fromXML and clearHandle drop the cache.
        if (defaultStyle == null) { 
            long handle = ThemeUnique3DNative.jni_GetDefaultStyle(this.getHandle());
            if (handle != 0) {
                defaultStyle = InternalGeoStyle3D.createInstance(handle);
            }
        }
        return defaultStyle;
    }

    /**
     * 设置默认风格。
     * 
     * @param style 默认风格。
     */
    public void setDefaultStyle(GeoStyle3D style) {

        if (this.getHandle() == 0) {
            String message = InternalResource.loadString("setDefaultStyle(GeoStyle3D value)", //$NON-NLS-1$
                    "Handle_ObjectHasBeenDisposed", "realspace_resources");
            throw new IllegalStateException(message);
        }
        if (style == null) {
            String message = InternalResource.loadString("style", //$NON-NLS-1$
                    "Global_ArgumentNull", "realspace_resources");
            throw new IllegalArgumentException(message);
        }
        if (InternalHandle.getHandle(style) == 0) {
            String message = InternalResource.loadString("style", //$NON-NLS-1$
                    "GlobalArgument_ObjectHasBeenDisposed", "realspace_resources");
            throw new IllegalArgumentException(message);
        }

        // A clone of the argument is passed, so the native side gets the clone's handle rather
        // than the caller's style object.
        long styleHandle = InternalHandle.getHandle(style.clone());
        ThemeUnique3DNative.jni_SetDefaultStyle(this.getHandle(), styleHandle);
        // Keeps the caller's style reachable until the native call has finished with it.
        InternalHandleDisposable.makeSureNativeObjectLive(style);
    }

    /**
     * 添加专题图子项。注意，若 Theme3DUniqueItem 的参数 Unique 在专题图子项中已存在，则不能添加该专题图子项到当前对象中，即此方法不支持添加重复的单值。
     * 
     * @param item 待添加的专题图子项。
     * @return 若添加成功则返回专题图子项在专题图中的索引值，否则返回-1。
     */
    public int add(Theme3DUniqueItem item) {

        if (this.getHandle() == 0) {
            String message = InternalResource.loadString("add(ThemeUnique3DItem item)", //$NON-NLS-1$
                    "Handle_ObjectHasBeenDisposed", "realspace_resources");
            throw new IllegalStateException(message);
        }
        if (item == null) {
            String message = InternalResource.loadString("item", //$NON-NLS-1$
                    "Global_ArgumentNull", "realspace_resources");
            throw new IllegalArgumentException(message);
        }
        // A unique value already present makes the method throw before any native change. A -1
        // return can therefore only come from the native add itself.
        if (ThemeUnique3DNative.jni_IsExist(this.getHandle(), item.getUnique())) {
            String message = InternalResource.loadString("item.getUnique()", //$NON-NLS-1$
                    "ThemeUnique3D_TheUniqueIsExist", "realspace_resources");
            throw new IllegalArgumentException(message);
        }
        // The item's fields are passed one by one with its style handle. The argument object is
        // not stored; a new wrapper bound to this theme represents it.
        long handle = InternalHandle.getHandle(item.getStyle());
        int index = ThemeUnique3DNative.jni_Add(getHandle(), item.getUnique(), item.isVisible(), item.getCaption(), handle);

        // A wrapper is appended only when the native add reports an index, so the list length
        // keeps tracking the native count.
        if (index != -1) {
            Theme3DUniqueItem addedItem = new Theme3DUniqueItem(this);
            items.add(addedItem);
        }

        // Keeps the argument item alive until its style handle has been used by the native call.
        InternalHandleDisposable.makeSureNativeObjectLive(item);

        return index;
    }

    /**
     * 插入专题图子项到当前专题图中。注意，若 Theme3DUniqueItem 的参数 Unique 在专题图子项中已存在，则不能添加该专题图子项到当前对象中，即此方法不支持添加重复的单值。
     * 
     * @param index 专题图子项的索引。
     * @param item 待插入的专题图子项。
     * @return 若插入成功则返回 true，否则返回 false。
     */
    public boolean insert(int index, Theme3DUniqueItem item) {

        if (this.getHandle() == 0) {
            String message = InternalResource.loadString("insert(int index, ThemeUniqueItem item)", //$NON-NLS-1$
                    "Handle_ObjectHasBeenDisposed", "realspace_resources");
            throw new IllegalStateException(message);
        }

        int itemCount = getCount();
        // The index may equal the count, which means append. With 4 items, indexes 0 to 4 are
        // accepted, and 4 appends.
        if (!(index >= 0 && index <= itemCount)) {
            String message = InternalResource.loadString("index", //$NON-NLS-1$
                    "Global_IndexOutOfBounds", "realspace_resources");
            throw new IllegalArgumentException(message);
        }

        if (item == null) {
            String message = InternalResource.loadString("item", //$NON-NLS-1$
                    "Global_ArgumentNull", "realspace_resources");
            throw new IllegalArgumentException(message);
        }
        if (ThemeUnique3DNative.jni_IsExist(this.getHandle(), item.getUnique())) {
            String message = InternalResource.loadString("item.getUnique()", //$NON-NLS-1$
                    "ThemeUnique3D_TheUniqueIsExist", "realspace_resources");
            throw new IllegalArgumentException(message);
        }

        boolean result = false;
        long handle = InternalHandle.getHandle(item.getStyle());
        // Appending goes through the native add. It counts as a success only when the returned
        // index equals the old count, since that is where a new last item must land.
        if (index == itemCount) {
            int index2 = ThemeUnique3DNative.jni_Add(getHandle(), item.getUnique(), item.isVisible(), item.getCaption(), handle);
            if (index2 == itemCount) {
                result = true;
                Theme3DUniqueItem addedItem = new Theme3DUniqueItem(this);
                items.add(addedItem);
            }
        } else {
            // Otherwise the native insert places the item, and a wrapper is inserted at the same
            // position so the wrappers after it shift by one like the native items.
            result = ThemeUnique3DNative.jni_Insert(getHandle(), index, item.getUnique(), item.isVisible(), item.getCaption(), handle);
            Theme3DUniqueItem addedItem = new Theme3DUniqueItem(this);
            items.add(index, addedItem);
        }

        return result;
    }

    /**
     * 移除指定索引处的专题图子项。
     * 
     * @param index 专题图子项的索引。
     * @return 若移除成功则返回 true，否则返回 false。
     */
    public boolean remove(int index) {

        if (this.getHandle() == 0) {
            String message = InternalResource.loadString("remove(int index)", //$NON-NLS-1$
                    "Handle_ObjectHasBeenDisposed", "realspace_resources");
            throw new IllegalStateException(message);
        }

        if (!(index >= 0 && index < getCount())) {
            String message = InternalResource.loadString("index", //$NON-NLS-1$
                    "Global_IndexOutOfBounds", "realspace_resources");
            throw new IllegalArgumentException(message);
        }

        // The native item is removed first. Only on success is the wrapper at that index
        // invalidated and dropped, so a caller still holding it cannot reach a removed item.
        boolean result = ThemeUnique3DNative.jni_Remove( getHandle(), index);

        if (result) {
            Theme3DUniqueItem removeItem = items.get(index);
            removeItem.clearHandle();
            items.remove(index);
        }

        return result;
    }

    /**
     * 移除 Theme3DUnique 中的所有子项。
     */
    public void clear() {

        if (this.getHandle() == 0) {
            String message = InternalResource.loadString("clear()", //$NON-NLS-1$
                    "Handle_ObjectHasBeenDisposed", "realspace_resources");
            throw new IllegalStateException(message);
        }

        // After the native clear, every wrapper loses its handle before the list is emptied, so
        // references kept by callers stop working.
        ThemeUnique3DNative.jni_Clear(this.getHandle());
        if (items != null) {
            int itemCount = items.size();

            for (int i = 0; i < itemCount; i++) {
                Theme3DUniqueItem item = items.get(i);
                item.clearHandle();
            }

            items.clear();
        }
    }

    /**
     * 以指定的单值字段创建默认风格的单值专题图。
     * 
     * @param dataset 参与制作 3D 单值专题图的矢量数据集。
     * @param uniqueExpression 制作单值专题图的字段表达式。
     * @return 默认风格的单值专题图对象。
     */
    public static Theme3DUnique makeDefault(DatasetVector dataset, String uniqueExpression) {
        // Delegates with no gradient and no join items; the four-argument overload fills in both
        // defaults.
        return makeDefault(dataset, uniqueExpression, null, null);
    }

    /**
     * 以指定的单值字段创建默认风格的单值专题图。
     * 
     * @param dataset 参与制作 3D 单值专题图的矢量数据集。
     * @param uniqueExpression 制作单值专题图的字段表达式。
     * @param gradientType 指定的颜色渐变类型。
     * @return 默认风格的单值专题图对象。
     */
    public static Theme3DUnique makeDefault(DatasetVector dataset, String uniqueExpression, ColorGradientType gradientType) {
        // Delegates with no join items, which the four-argument overload replaces with a new empty
        // set.
        return makeDefault(dataset, uniqueExpression, gradientType, null);
    }

    /**
     * 以指定的单值字段创建默认风格的单值专题图。
     * 
     * @param dataset 参与制作 3D 单值专题图的矢量数据集。
     * @param uniqueExpression 制作单值专题图的字段表达式。
     * @param gradientType 指定的颜色渐变类型，为 null 时使用 YELLOWRED。
     * @param joinItems 表示关联字段的集合。
     * @return 默认风格的单值专题图对象。
     */
    public static Theme3DUnique makeDefault(DatasetVector dataset, String uniqueExpression, ColorGradientType gradientType, JoinItems joinItems) {
        if (dataset == null) {
            String message = InternalResource.loadString("dataset", //$NON-NLS-1$
                    "Global_ArgumentNull", "realspace_resources");
            throw new IllegalArgumentException(message);
        }
        
        long handle = InternalHandle.getHandle(dataset);
        if (handle == 0) {
            String message = InternalResource.loadString("dataset", //$NON-NLS-1$
                    "GlobalArgument_ObjectHasBeenDisposed", "realspace_resources");
            throw new IllegalArgumentException(message);
        }
        // A blank expression such as "  " is rejected because trimming leaves length zero.
        if (uniqueExpression == null || uniqueExpression.trim().length() == 0) {
            String message = InternalResource.loadString("uniqueExpression", //$NON-NLS-1$
                    "Global_StringIsNullOrEmpty", "realspace_resources");
            throw new IllegalArgumentException(message);
        }
        // A null join set is replaced by a new empty JoinItems, so callers without joins need not
        // build one. Its handle is still checked below.
        if(joinItems == null ){
            joinItems = new JoinItems();
        }
        long joinItemsHandle = InternalHandle.getHandle(joinItems);
        if (joinItemsHandle == 0) {
            String message = InternalResource.loadString("joinItems", //$NON-NLS-1$
                    "GlobalArgument_ObjectHasBeenDisposed", "realspace_resources");
            throw new IllegalArgumentException(message);
        }
        // With no gradient given, YELLOWRED is used before the enum is turned into its native
        // value.
        if(gradientType == null ){
            gradientType = ColorGradientType.YELLOWRED;
        }
        long themeHandle = ThemeUnique3DNative.jni_MakeDefault(handle, uniqueExpression, joinItemsHandle, InternalEnum.getUGCValue(gradientType));
        Theme3DUnique theme = null;
        // A zero handle from the native factory gives null. Otherwise the theme owns the handle,
        // and the constructor builds one wrapper per generated item.
        if(themeHandle != 0 ){
            theme = new Theme3DUnique(themeHandle, true);
        }
        return theme;
    }
    

    /**
     * 为指定的字段创建四色专题图。
     * 
     * @param dataset 参与制作 3D 单值专题图的矢量数据集。数据类型必须为 REGION。
     * @param colorField 制作四色专题图的字段，该字段必须是整型的字段且为非系统字段；若字段不存在则新建该字段。
     * @param colors 颜色集合，用来指定各个类型对应的颜色。如果colors为空或有效长度小于四色专题图类型的个数，将随机制定颜色。
     * @return 创建成功返回四色专题图，否则返回 null。
     */
    public static Theme3DUnique makeDefault(DatasetVector dataset, String colorField, Colors colors) {
        if (dataset == null) {
            String message = InternalResource.loadString("dataset", //$NON-NLS-1$
                    "Global_ArgumentNull", "realspace_resources");
            throw new IllegalArgumentException(message);
        }
        long datasetHandle = InternalHandle.getHandle(dataset);
        if ( datasetHandle == 0) {
            String message = InternalResource.loadString("dataset", //$NON-NLS-1$
                    "GlobalArgument_ObjectHasBeenDisposed", "realspace_resources");
            throw new IllegalArgumentException(message);
        }
        // Only REGION datasets are accepted; any other type throws before the field is inspected
        // or created.
        if(!dataset.getType().equals(DatasetType.REGION)){
            String message = InternalResource.loadString("dataset", //$NON-NLS-1$
                    "ThemeUnique3D_TheDatasetTypeIsUnsupported", "realspace_resources");
            throw new IllegalArgumentException(message);
        }
        
        // An existing field must be a non-system BYTE, INT16 or INT32 field. A missing field is
        // created below as INT32, but only if the dataset accepts its name.
        FieldInfo fieldInfo = dataset.getFieldInfos().get(colorField);
        if(fieldInfo != null){
            if(fieldInfo.isSystemField()){
                String message = InternalResource.loadString("colorField", //$NON-NLS-1$
                        "ThemeUnique3D_SystemFieldIsReadOnly", "realspace_resources");
                throw new IllegalArgumentException(message);
            }
            FieldType fieldType = fieldInfo.getType();
            if(!(fieldType.equals(FieldType.BYTE) || fieldType.equals(FieldType.INT16) || fieldType.equals(FieldType.INT32) )){
                String message = InternalResource.loadString("colorField", //$NON-NLS-1$
                        "ThemeUnique3D_OnlySupportIntegerField", "realspace_resources");
                throw new IllegalArgumentException(message);
            }
        }else{
            //若colorField不存在,则为其新建colorField字段。
            if(dataset.isAvailableFieldName(colorField)){
                fieldInfo = new FieldInfo();
                fieldInfo.setType(FieldType.INT32);
                fieldInfo.setName(colorField);
                fieldInfo.setCaption(colorField);
                dataset.getFieldInfos().add(fieldInfo);
            }else{
                String message = InternalResource.loadString("colorField", //$NON-NLS-1$
                        "ThemeUnique3D_TheArgumentOfColorFieldIsNotAvailableFieldName", "realspace_resources");
                throw new IllegalArgumentException(message);
            }
        }
    
        // A disposed Colors argument is treated like null, so random colours are used instead.
        if(colors != null && com.torrerio.data.InternalHandle.getHandle(colors) == 0){
            colors = null;
        }
                
        Theme3DUnique theme = null;     
        // The native call writes a colour class into the field for each region. Only if it
        // succeeds is a unique theme built over that field, so on failure the method returns null.
        if(ThemeUnique3DNative.jni_MakeFourColor(datasetHandle , colorField)){            
            //正确的分转好色后，再通过此处的配色方案，对默认的进行配色。
            theme = Theme3DUnique.makeDefault(dataset, colorField);                
        }
        
        if(theme != null){
            int count = theme.getCount();
            if(colors == null){
                colors = Colors.makeRandom(count);
            }
            // When fewer colours than items are supplied, a new Colors built from them is padded
            // with random ones. Example: 4 items and 2 colours gives those 2 plus 2 random
            // colours, 4 in all.
            if(colors.getCount() < count){
                colors = new Colors(colors);
                colors.addRange(Colors.makeRandom(count - colors.getCount()).toArray());
            }
            // Item i gets colour i as its fill foreground; colours past the item count are
            // ignored.
            for(int i = 0; i < count; i++){
                theme.get(i).getStyle().setFillForeColor(colors.get(i));
            }
        } 
        return theme;
    }

    /**
     * 获取指定专题值所在的索引。
     * 
     * @param unique 专题值。
     * @return 索引。如果专题图中不包含指定 unique 的子项，返回-1，否则返回其索引。
     */
    public int indexOf(String unique) {

        if (this.getHandle() == 0) {
            String message = InternalResource.loadString("indexOf(String unique)", //$NON-NLS-1$
                    "Handle_ObjectHasBeenDisposed", "realspace_resources");
            throw new IllegalStateException(message);
        }

        int result = -1;

        // A null or blank value returns -1 without calling the native side.
        if (unique != null && unique.trim().length() != 0) {
            result = ThemeUnique3DNative.jni_IndexOf(this.getHandle(), unique);
        }

        return result;
    }

    /**
     * 反转各专题值对应的风格。
     */
    public void reverseStyle() {
        if (this.getHandle() == 0) {
            String message = InternalResource.loadString("reverseStyle()", //$NON-NLS-1$
                    "Handle_ObjectHasBeenDisposed", "realspace_resources");
            throw new IllegalStateException(message);
        }
        // Only the native object is changed; the cached item wrappers stay in place.
        ThemeUnique3DNative.jni_ReverseStyle(this.getHandle());
    }

    /**
     * 从 XML 表示的字符串中恢复当前 Theme3DUnique。
     * 
     * @param xml 恢复 Theme3DUnique 的源。
     * @return 若恢复成功则返回 true，否则返回 false。
     */
    public boolean fromXML(String xml) {

        // The base class restores the native state. On success the cached default style and all
        // wrappers are invalidated and rebuilt from the new count, because the restored items may
        // differ. On failure the caches stay as they were.
        boolean result = super.fromXML(xml);

        if (result == true) {
            if (defaultStyle != null) {
                InternalGeoStyle3D.clearHandle(defaultStyle);
                defaultStyle = null;
            }
            if (items != null) {
                clearItems();
            }

            int itemCount = getCount();
            for (int i = 0; i < itemCount; i++) {
                Theme3DUniqueItem item = new Theme3DUniqueItem(this);
                items.add(item);
            }
        }

        return result;
    }

    /**
     * 返回当前对象的字符串表示。
     * 
     * @return 当前对象的字符串表示。
     */
    public String toString() {
        if (this.getHandle() == 0) {
            String message = InternalResource.loadString("toString()", //$NON-NLS-1$
                    "Handle_ObjectHasBeenDisposed", "realspace_resources");
            throw new IllegalStateException(message);
        }

        StringBuffer description = new StringBuffer();
        description.append("{"); //$NON-NLS-1$
        description.append("Count = "); //$NON-NLS-1$
        description.append(getCount());
        description.append(",UniqueExpression = ");//$NON-NLS-1$
        description.append(getUniqueExpression());
        description.append(",DefaultStyle = "); //$NON-NLS-1$
        description.append(getDefaultStyle().toString());
        description.append("}"); //$NON-NLS-1$
        description.append("\n");//$NON-NLS-1$

        return description.toString();
    }
    /**
     * 释放 Theme3DUnique 所占用的系统资源。
     */
    public void dispose() {

        // A borrowed handle cannot be disposed, so this throws instead of deleting a native object
        // the theme does not own.
        if (!this.getIsDisposable()) {
            String message = InternalResource.loadString("dispose()", //$NON-NLS-1$
                    "Handle_UndisposableObject", "realspace_resources");
            throw new UnsupportedOperationException(message);
        }
        if (this.getHandle() != 0) {
            // The native object is deleted before clearHandle. Calling dispose again does nothing,
            // because the handle is then zero.
            ThemeUnique3DNative.jni_Delete( this.getHandle());
            this.clearHandle();
        }
    }

    /**
     * Invalidates the items and the default style, then zeroes the handle. After that every public
     * instance method that checks the handle throws. The list becomes null, which clear and
     * fromXML guard against.
     */
    protected void clearHandle() {
        if (items != null) {
            clearItems();
            items = null;
        }

        if (defaultStyle != null) {
            InternalGeoStyle3D.clearHandle(defaultStyle);
            defaultStyle = null;
        }

        this.setHandle(0);
    }

    /**
     * Used by the copy constructor to read how many items the source has.
     */
    ArrayList getItems() {
        return items;
    }

    /**
     * Each wrapper loses its handle before removal, and the list object is kept for reuse by
     * fromXML.
     */
    private void clearItems() {
        final int itemCount = items.size();
        for (int i = 0; i < itemCount; i++) {
            Theme3DUniqueItem item = items.get(i);
            item.clearHandle();
        }

        items.clear();
    }

    /**
     * Called only from the default constructor, right after the native object is created.
     */
    private void reset() {
        ThemeUnique3DNative.jni_Reset( this.getHandle());
    }

    
    /**
     * 返回一个 boolean 值，该值指示是否启用默认建模风格。
     * 
     */
    public boolean isDefaultModellingStyleEnable(){
    	 if (this.getHandle() == 0) {
             String message = InternalResource.loadString("isDefaultModellingStyleEnable()", //$NON-NLS-1$
                     "Handle_ObjectHasBeenDisposed", "realspace_resources");
             throw new IllegalStateException(message);
         }
        // Reads the default modelling style flag straight from the native object; nothing is
        // cached on the Java side.
        return ThemeUnique3DNative.jni_IsDefaultModellingStyleEnabled(this.getHandle());
    }
    /**
     * 设置一个 boolean 值，该值指示是否启用默认建模风格。
     * 
     * @param value 若要启用默认建模风格，则为 true，否则为 false。
     */
    public void setDefaultModellingStyleEnable(boolean value){
    	if (this.getHandle() == 0) {
            String message = InternalResource.loadString("setDefaultModellingStyleEnable()", //$NON-NLS-1$
                    "Handle_ObjectHasBeenDisposed", "realspace_resources");
            throw new IllegalStateException(message);
        }
    	// The flag goes straight to the native object, with no Java-side state to update.
    	ThemeUnique3DNative.jni_SetDefaultModellingStyleEnabled(this.getHandle(), value);
    }
    /**
     * Lazily filled by getDefaultStyle; null until first read and after fromXML or clearHandle.
     */
    private GeoStyle3D defaultStyle;
    /**
     * One wrapper per native item, in native order. It is null only after clearHandle.
     */
    private ArrayList<Theme3DUniqueItem> items;
}
