/*
 * Abstract base for 3D themes bound to a native handle; through Theme3DNative it reads the theme
 * type, converts the theme to and from XML, and exchanges string key/value memory data.
 * createFromHandle turns a handle into the matching subclass by its native type, and passes the
 * owning Layer3DDataset only to graph themes. clearHandle only zeroes the handle, after which the
 * handle-based methods throw IllegalStateException.
 */
package com.torrerio.realspace;

import java.util.HashMap;
import java.util.Map;

/**
 * @brief 3D专题图基类，抽象类，不能直接用于具体的使用，应该使用具体派生自这个类的子类
 */
public abstract class Theme3D extends com.torrerio.data.InternalHandleDisposable {
    /**
     * 专题图所在的3D图层
     */
    protected Layer3DDataset m_layer3DDataset = null;

    /**
	 * 禁用外部直接 new 无参数的构造函数
	 */
    protected Theme3D() {}

	/**
	 * @brief 获取 3D 专题图类型
	 * @return 3D 专题图类型
     */
	public Theme3DType getType() {
		if (getHandle() == 0){
			String message = InternalResource.loadString("getType()", "Handle_ObjectHasBeenDisposed", "realspace_resources");
			throw new IllegalStateException(message);
		}

		int enumvalue = Theme3DNative.jni_GetType(getHandle());
		// The native int is mapped with parseUGCValue, not parse, and an unknown value is not
		// caught here.
		Theme3DType themeType = (Theme3DType) InternalEnum.parseUGCValue(Theme3DType.class, enumvalue);
		return themeType;
	}

	/**
	 * 使用XML字符串初始化
	 * @param strXML  3D专题图的XML字符串
	 * @return 初始化是否成功
	 */
	public boolean fromXML(String strXML)
	{
		if (getHandle() == 0) {
			String message = InternalResource.loadString("fromXML(String xml)", "Handle_ObjectHasBeenDisposed", "realspace_resources");
			throw new IllegalStateException(message);
		}
		boolean bret = false;
		// Null or whitespace-only XML returns false without any native call.
		if(null != strXML && 0 != strXML.trim().length()){
			bret = Theme3DNative.jni_FromXML(getHandle(), strXML, 0);
		}
		return bret;
	}

	/**
	 * 保存成XML字符串
	 * @return 3D专题图的XML字符串
	 */
	public String toXML()
	{
		if (getHandle() == 0) {
			String message = InternalResource.loadString("toXML()", "Handle_ObjectHasBeenDisposed", "realspace_resources");
			throw new IllegalStateException(message);
		}
		String strRet = Theme3DNative.jni_ToXML(getHandle(),0);
		return strRet;
	}

	/**
	 * @brief 此方法用于返回一个字符串，以此来描述该对象。
	 * @return 根据不同的对象返回不同的字符串。
	 */
	@Override
	public abstract String toString();

	/**
	 * Returns null for a zero handle, for a native type that Theme3DType does not define, and for
	 * a defined type that has no branch below.
	 */
	static final Theme3D createFromHandle(long handle, Layer3DDataset layer3DDataset) {
		if(0 == handle){
			return null;
		}
		int enumvalue = Theme3DNative.jni_GetType(handle);
		Theme3DType themeType = null;
		try{
			// An unknown value makes parseUGCValue throw a RuntimeException, which is caught,
			// printed as unsupported, and turned into null.
			themeType = (Theme3DType) InternalEnum.parseUGCValue(Theme3DType.class, enumvalue);
		}catch (RuntimeException e){
			//此时证明Theme3DType 中没有这个类型
			System.out.println("暂不支持的专题图类型");
			return null;
		}

		Theme3D retTheme3D = null;

		if(themeType.equals(Theme3DType.UNIQUE3D)){
			retTheme3D = new Theme3DUnique(handle, false);
		}else if(themeType.equals(Theme3DType.LABEL3D)){
			retTheme3D = new Theme3DLabel(handle,false);
		}else if(themeType.equals(Theme3DType.RANGE3D)){
			retTheme3D =new Theme3DRange(handle,false);
		}else if(themeType.equals(Theme3DType.GRAPH3D)){
			//Graph3D 需要 Layer3DDataset
			retTheme3D = new Theme3DGraph(handle, layer3DDataset, false);
		}else if(themeType.equals(Theme3DType.CUSTOM)){
			retTheme3D = new Theme3DCustom(handle,false);
		}

		return retTheme3D;

	}

	/**
	 * 返回内存数据（存放在Map表格）
     * @return 内存数据
     */
	public Map<String,String> getMemoryData()
	{
		if (getHandle() == 0) {
			String message = InternalResource.loadString("getMemoryData()", "Handle_ObjectHasBeenDisposed", "realspace_resources");
			throw new IllegalStateException(message);
		}
		// count sizes both arrays, which jni_GetMemoryData fills in parallel so key i pairs with
		// value i; a count of 0 returns null rather than an empty map, and a repeated key keeps
		// its later value.
		int count = Theme3DNative.jni_GetMemoryDataCount(getHandle());

		Map<String,String> retMap = null;
		if(count > 0){
			String[] strKeys = new String[count];
			String[] strValues = new String[count];
			Theme3DNative.jni_GetMemoryData(getHandle(),strKeys,strValues);

			retMap = new HashMap<String,String>();
			for(int i = 0; i < count; i ++){
				retMap.put(strKeys[i],strValues[i]);
			}
		}
		return retMap;
	}

	/**
	 * 设置内存数据，参数类型为Map表格类型（即字符串键，字符串值）
     * @param val
     */
	public void setMemoryData(Map<String, String> val)
	{
		if (getHandle() == 0) {
			String message = InternalResource.loadString("setMemoryData(java.util.Map<?, ?> map)", "Handle_ObjectHasBeenDisposed", "realspace_resources");
			throw new IllegalStateException(message);
		}
		// A null map sends null arrays to native code, while an empty map sends two zero-length
		// arrays.
		if(null == val){
			Theme3DNative.jni_SetMemoryData(getHandle(), null, null);
		}else{
			// Each key is cast to String and its value fetched by that key, so strKeys[i] and
			// strValues[i] stay paired.
			Object[]  keys = val.keySet().toArray();
			int count = keys.length;

			String[] strKeys = new String[count];
			String[] strValues = new String[count];

			for(int i = 0; i < count; i++){
				strKeys[i] = (String)keys[i];
				strValues[i] = val.get(strKeys[i]);
			}

			Theme3DNative.jni_SetMemoryData(getHandle(), strKeys, strValues);
		}
	}

	/**
	 * Only zeroes the handle; no native delete is issued here.
	 */
	@Override
	protected void clearHandle() {
		// 此处不需要 delete
		setHandle(0);
	}

	/**
	 * A null argument is ignored, so this method can replace the stored layer but never clear it.
	 */
	void setLayer3DDataset(Layer3DDataset layer3DDataset){
		if(null != layer3DDataset){
			this.m_layer3DDataset = layer3DDataset;
		}
	}
}
