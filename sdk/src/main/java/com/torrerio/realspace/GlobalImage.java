/*
 * Exposes a scene's label and two-dimensional content layer to Java callers: visibility,
 * transparency, excavation regions, swipe region, underground back color, depth bias, clip box and
 * clip line color. Each public method reads the scene's native handle at call time, throws
 * IllegalStateException when it is zero, and otherwise forwards the call to SceneNative. The only
 * state held on the Java side is the Scene reference, so every value is read from or written to
 * the native scene. The excavation methods check indexes against the count the native side reports
 * at that moment, and reject null or blank tags.
 */
package com.torrerio.realspace;

import com.torrerio.data.GeoBox;
import com.torrerio.data.Geometry;
import com.torrerio.data.Rectangle2D;

import java.awt.Color;

/**
 * <p>标注和二维数据内容类，用于加载和显示标注对象和二维数据内容。</p> 
 * 
 */
public class GlobalImage extends InternalHandle
{
	/**
	 * Its native handle is looked up again on every call and never cached, so once the scene is
	 * disposed every method here sees zero and throws.
	 */
	private Scene scene;
    /**
     * Package-private, so only code in this package can bind an instance to a scene.
     */
    GlobalImage(Scene scene)
    {
        this.scene=scene;
    }
    
   
    
    
    /**
     * 判断索引是否在开挖区域范围内，不在则抛出异常
     * @param index
     */
    private void checkExcavationIndex(int index)
    {
    	// The count comes live from the native scene, so the valid range is [0, count-1]; with 3
    	// regions, indexes 0 to 2 pass and 3 or -1 throw. With 0 regions every index fails,
    	// including 0. If the scene is disposed, the count call itself throws
    	// IllegalStateException.
    	int excavationRegionCount = this.getExcavationRegionCount();	        
        if (index < 0 || index > excavationRegionCount-1) 
        {
        	String value = InternalResource.loadString("value", "Global_IndexOutOfBounds", "realspace_resources");
            throw new IllegalArgumentException(value);
        }
    	
    }
    
    /**判断字符串是否是空，长度是否为0
     * @param tag
     */
    private void checkNotEmpty(String  tag)
    {
        // Null and whitespace-only tags are both rejected with the same message; for example "  "
        // trims to length 0 and fails the second check.
        if(tag == null ){
			 String value = InternalResource.loadString("value", "Global_StringIsNullOrEmpty", "realspace_resources");
			 throw new IllegalArgumentException(value);
        }
        if (tag.trim().length() == 0) {
        	String value = InternalResource.loadString("value", "Global_StringIsNullOrEmpty", "realspace_resources");
			throw new IllegalArgumentException(value);
		}
        
       
    }
    
   
    
    /**
     * 获取一个值，该值指示是否显示对象。
     * @return 是否显示对象。
     */
	public boolean isVisible() {

		boolean state = false;
		// A zero handle is taken to mean the scene has been disposed, and it is checked before any
		// native call is made.
		long handle = InternalHandle.getHandle(scene);
		if (handle != 0) {
			state = SceneNative.jni_IsGlobalImageVisible(handle);
		}
		else{
			 String message = InternalResource.loadString("sceneHandle", "Handle_ObjectHasBeenDisposed", "realspace_resources");
		     throw new IllegalStateException(message);
		}
		
		return state;
	}
    
    /**
     * 设置指示是否显示对象的值。
     * @param bVisible 指示是否显示对象的布尔值。
     */
	public void setVisible(boolean bVisible) {
		long handle = InternalHandle.getHandle(scene);
		if (handle != 0) {
			SceneNative.jni_SetGlobalImageVisible(handle, bVisible);
		}
		else{
			 String message = InternalResource.loadString("sceneHandle", "Handle_ObjectHasBeenDisposed", "realspace_resources");
		     throw new IllegalStateException(message);
		}
	}
    
	   /**
     * 获取对象的透明度。
     * @return 返回对象的透明度。
     */
	public  int getTransparency() {

		int transparency = 0;
		long handle = InternalHandle.getHandle(scene);
		if (handle != 0) {
			transparency = SceneNative.jni_GetTransparency(handle);
		}else{
			 String message = InternalResource.loadString("sceneHandle", "Handle_ObjectHasBeenDisposed", "realspace_resources");
		     throw new IllegalStateException(message);
		}
		
		return transparency;
	}
    
    /**
     * 设置对象的透明度。
     * @param nTransparency 对象的透明度。
     * @remarks 参数 transparency 的取值范围为[0，100]。
     */
	public void setTransparency(int nTransparency) {
		long handle = InternalHandle.getHandle(scene);
		if (handle != 0) {
			// The range is inclusive, so 0 and 100 are accepted and -1 or 101 throw. It is tested
			// only after the scene handle, so a disposed scene reports IllegalStateException even
			// when the value is also out of range.
			if (nTransparency>=0 && nTransparency<= 100) {
				SceneNative.jni_SetTransparency(handle, nTransparency);
			}else {
				String message = InternalResource.loadString("value", "GlobalImage_Transparency_OutOfRange", "realspace_resources");
			     throw new IllegalArgumentException(message);
			}
		}else{
			 String message = InternalResource.loadString("sceneHandle", "Handle_ObjectHasBeenDisposed", "realspace_resources");
		     throw new IllegalStateException(message);
		}
	}
    
    /**
     * 获取开挖区域对象的个数
     * @return 返回的开挖区域对象的个数
     */
	public int getExcavationRegionCount() {
		int count = 0;
		long handle = InternalHandle.getHandle(scene);
		if (handle != 0) {
			count = SceneNative.jni_GetExcavationRegionCount(handle);
		}else{
			 String message = InternalResource.loadString("sceneHandle", "Handle_ObjectHasBeenDisposed", "realspace_resources");
		     throw new IllegalStateException(message);
		}
		
		return count;
	}
	
	/**
     * 添加一个开挖区域对象
     * @param geometry 新添加的开挖区对象指定的几何对象
     * @param tag 一个字符串值，用于标识新创建的开挖区
     * @return 返回一个整数值，该整数值表示新创建的开挖区在开挖区域集合中的索引
     */
	public int addExcavationRegion(Geometry geometry, String tag) {
		int addregion = 0;
		long handle = InternalHandle.getHandle(scene);
		if (handle != 0) {
			
			// The checks run in this order: null geometry, disposed geometry, then tag. A null tag
			// passed with a disposed geometry therefore reports the geometry error.
			if (null == geometry) {
				 String message = InternalResource.loadString("geometry", "Global_ArgumentNull", "realspace_resources");
			     throw new IllegalArgumentException(message);
			}
			
			// A zero handle on the argument means the caller's geometry was disposed, which is
			// reported as IllegalArgumentException rather than IllegalStateException.
			if (InternalHandle.getHandle(geometry)!=0) {
				checkNotEmpty(tag);
				// The native scene receives the handle of a clone, not the caller's object. The
				// clone is marked non-disposable before its handle is taken, and the caller's
				// geometry is never passed to the native add.
				Geometry tmp = (Geometry)geometry.clone();
				InternalHandleDisposable.setIsDisposable(tmp,false);
				long nativeGeoHandle = InternalHandle.getHandle(tmp);
				InternalHandleDisposable.makeSureNativeObjectLive(geometry);
				// The index returned is whatever the native add reports. No count is kept on the
				// Java side.
				addregion = SceneNative.jni_AddExcavationRegion(handle, nativeGeoHandle, tag);
			}else{
				 String message = InternalResource.loadString("geometry", "Handle_ObjectHasBeenDisposed", "realspace_resources");
			     throw new IllegalArgumentException(message);
			}
		}else{
			 String message = InternalResource.loadString("sceneHandle", "Handle_ObjectHasBeenDisposed", "realspace_resources");
		     throw new IllegalStateException(message);
		}
		
		return addregion;
	}
    
    /**
     * 清空所有开挖区对象
     */
	public void clearExcavationRegions() {
		long handle = InternalHandle.getHandle(scene);
		if (handle != 0) {
			SceneNative.jni_ClearExcavationRegions(handle);
		}else{
			 String message = InternalResource.loadString("sceneHandle", "Handle_ObjectHasBeenDisposed", "realspace_resources");
		     throw new IllegalStateException(message);
		}
	}
    
    /**
     * 返回指定索引的开挖区对象
     * @param index 一个整数值，开挖区在开挖区集合中的索引
     * @return 返回索引所指定的开挖区对象
     */
	public Geometry getExcavationRegion(int index) {
		long geoHandle = 0;
		Geometry geometry = null;
		long handle = InternalHandle.getHandle(scene);
		if (handle != 0) {
			// The index is checked only after the scene handle, so an out-of-range index on a
			// disposed scene gives IllegalStateException.
			checkExcavationIndex(index);	
			geoHandle = SceneNative.jni_GetExcavationRegion(handle, index);
			// A zero handle from the native side is turned into a null return instead of a
			// wrapper.
			if (geoHandle != 0) {
				geometry = InternalGeometry.createInstance(geoHandle);
				// Unlike the clone handed over in addExcavationRegion, the returned wrapper is
				// marked disposable.
				InternalHandleDisposable.setIsDisposable(geometry, true);
			}
		}else{
			 String message = InternalResource.loadString("sceneHandle", "Handle_ObjectHasBeenDisposed", "realspace_resources");
		     throw new IllegalStateException(message);
		}
		
		return geometry;
	}
    
    /**
     * 返回指定索引的开挖区tag
     * @param index 一个整数值，开挖区在开挖区集合中的索引
     * @return 返回索引所指定的开挖区tag
     */
	public String getExcavationRegionTag(int index) {
		String tag = "";
		long handle = InternalHandle.getHandle(scene);
		if (handle != 0) {
			checkExcavationIndex(index);
			// The tag string comes straight from the native side. The empty default is never
			// returned, because the disposed branch throws.
			tag = SceneNative.jni_GetExcavationRegionTag(handle, index);
		}else{
			 String message = InternalResource.loadString("sceneHandle", "Handle_ObjectHasBeenDisposed", "realspace_resources");
		     throw new IllegalStateException(message);
		}
		return tag;
	}
    
    /**
     * 返回指定tag开挖区对象的索引
     * @param tag 一个字符串，用于标识所需获取开挖区的索引
     * @return 一个整数值，该整数值表示获取开挖区在开挖区集合中的索引
     */
	public int indexOfExcavationRegion(String tag) {
		int index = 0;
		long handle = InternalHandle.getHandle(scene);
		if (handle != 0) {
			// Blank tags are rejected before the lookup. The value for a tag that has no match is
			// whatever the native side returns, since the Java side does not check it.
			checkNotEmpty(tag);
			index = SceneNative.jni_IndexOfExcavationRegion(handle, tag);
		}else{
			 String message = InternalResource.loadString("sceneHandle", "Handle_ObjectHasBeenDisposed", "realspace_resources");
		     throw new IllegalStateException(message);
		}
		
		return index;
	}
    
    /**
     * 删除指定索引的开挖区对象
     * @param index 一个整数值，开挖区在开挖区集合中的索引
     * @return 一个布尔值，若删除指定开挖区成功返回 true，否则返回 false
     */
	public boolean removeExcavationRegion(int index) {

		boolean state = false;
		long handle = InternalHandle.getHandle(scene);
		if (handle != 0) {
			// The index is validated against the current count before removal, so an out-of-range
			// index throws instead of returning false.
			checkExcavationIndex(index);
			
			state = SceneNative.jni_RemoveExcavationRegion(handle, index);
		}
		else{
			 String message = InternalResource.loadString("sceneHandle", "Handle_ObjectHasBeenDisposed", "realspace_resources");
		     throw new IllegalStateException(message);
		}
		
		return state;
	}
    
    /**
     * 通过开挖区的索引设置开挖区的tag
     * @param index 一个整数值，开挖区在开挖区集合中的索引
     * @param tag 一个字符串，用于标识开挖区
     * @return 一个布尔值，若设置成功返回 true，否则返回 false
     */
	public boolean setExcavationRegionTag(int index, String tag) {

		boolean state = false;
		long handle = InternalHandle.getHandle(scene);
		if (handle != 0) {
			// The index is checked before the tag, so when both are invalid the index message is
			// reported.
			checkExcavationIndex(index);
			checkNotEmpty(tag);
			state = SceneNative.jni_SetExcavationRegionTag(handle, index,tag);
		}
		else{
			 String message = InternalResource.loadString("sceneHandle", "Handle_ObjectHasBeenDisposed", "realspace_resources");
		     throw new IllegalStateException(message);
		}
		
		return state;
	}
    
    /**
     * 设置是否启用标注和二维数据内容的卷帘效果
     * @param bEnable 为 true 则启用卷帘效果，否则不启用卷帘。
     */
	public void setSwipeEnable(boolean bEnable) {

		long handle = InternalHandle.getHandle(scene);
		if (handle != 0) {
			// The flag is passed through unchanged. No swipe region is required before enabling.
			SceneNative.jni_SetGlobalImageSwipeEnable(handle, bEnable);	
		}
		else{
			 String message = InternalResource.loadString("sceneHandle", "Handle_ObjectHasBeenDisposed", "realspace_resources");
		     throw new IllegalStateException(message);
		}
	}
    
    /**
     * 判断是否启用标注和二维数据内容的卷帘效果
     * @return 为 true 则启用卷帘效果，否则不启用卷帘。
     */
	public boolean isSwipeEnable() {
		boolean state = false;

		long handle = InternalHandle.getHandle(scene);
		if (handle != 0) {
			state = SceneNative.jni_IsGlobalImageSwipeEnable(handle);
		}
		else{
			 String message = InternalResource.loadString("sceneHandle", "Handle_ObjectHasBeenDisposed", "realspace_resources");
		     throw new IllegalStateException(message);
		}
		
		return state;
	}
    
    /**
     * 获取卷帘工具的卷帘区域。
     * @return 卷帘工具的卷帘区域。
     */
	public Rectangle2D getSwipeRegion() {
		Rectangle2D rect2d = null;

		// The native call fills a four-element array in place. The setter sends left, bottom,
		// right and top, and the getter passes the four filled values to the Rectangle2D
		// constructor in array order.
		double[] region = new double[4];
		long handle = InternalHandle.getHandle(scene);
		if (handle != 0) {
			SceneNative.jni_GetGlobalImageSwipeRegion(handle, region);
			rect2d = new Rectangle2D(region[0], region[1], region[2], region[3]);
		}
		else{
			 String message = InternalResource.loadString("sceneHandle", "Handle_ObjectHasBeenDisposed", "realspace_resources");
		     throw new IllegalStateException(message);
		}
		
		return rect2d;
	}
    
    /**
     * 设置卷帘工具的卷帘区域
     * @param rect2d 卷帘工具的卷帘区域。
     */
	public void setSwipeRegion(Rectangle2D rect2d) {
		long handle = InternalHandle.getHandle(scene);
		if (handle != 0) {
			// rect2d is not null-checked, so a null argument fails when its accessors are called.
			SceneNative.jni_SetGlobalImageSwipeRegion(handle, rect2d.getLeft(), rect2d.getBottom(), rect2d.getRight(), rect2d.getTop());
		}
		else{
			 String message = InternalResource.loadString("sceneHandle", "Handle_ObjectHasBeenDisposed", "realspace_resources");
		     throw new IllegalStateException(message);
		}
	}
    
    /**
     * 获取地下背景颜色
     * @return 地下背景颜色
     */
	public Color getUndergroundBackColor() {
		Color color = null;
		int red, green, blue, alpha;

		long handle = InternalHandle.getHandle(scene);
		if (handle != 0) {
			// This native array is ordered alpha, red, green, blue. That differs from the red,
			// green, blue, alpha order used by the clip line color.
			int[] color_rgba = SceneNative.jni_GetUndergroundBackColor(handle);
			alpha = color_rgba[0];
			red   = color_rgba[1];
			green = color_rgba[2];
			blue  = color_rgba[3];
			color = new Color(red, green, blue, alpha);
		}
		else{
			 String message = InternalResource.loadString("sceneHandle", "Handle_ObjectHasBeenDisposed", "realspace_resources");
		     throw new IllegalStateException(message);
		}
		
		return color;
	}
    
    /**
     * 设置地下背景颜色
     * @param value 地下背景颜色
     */
	public void setUndergroundBackColor(Color value) {

		long handle = InternalHandle.getHandle(scene);
		if (handle != 0) {
			// Components are sent alpha first, matching the order the getter reads back.
			int alpha, red, green, blue;
			alpha = value.getAlpha();
			red   = value.getRed();
			green = value.getGreen();
			blue  = value.getBlue();
			SceneNative.jni_SetUndergroundBackColor(handle, alpha, red, green, blue);
		}
		else{
			 String message = InternalResource.loadString("sceneHandle", "Handle_ObjectHasBeenDisposed", "realspace_resources");
		     throw new IllegalStateException(message);
		}
	}
    
    /**
     * 获取深度偏移参数值
     * @return 长度为2的浮点数组，第一个数值代表Bias，第二个代表DepthBiasMultiple(Biasmultiple)
     */
	public float[] getDepthBias() {
		float[] biases = null;
		
		long handle = InternalHandle.getHandle(scene);
		if (handle != 0) {
			// The array is returned as the native side built it. Per the method doc it holds two
			// values: the bias, then the bias multiple.
			biases = SceneNative.jni_GetDepthBias(handle);
		}
		else{
			 String message = InternalResource.loadString("sceneHandle", "Handle_ObjectHasBeenDisposed", "realspace_resources");
		     throw new IllegalStateException(message);
		}
		
		return biases;
	}
    
    /**
     * 设置深度偏移参数值
     * @param fConstant 即 Bias，物体的偏移值。 
     * @param fScale 即 DepthBiasMultiple(Biasmultiple)，两个多边形共面的时候，他们之间的一个偏移值。
     */
	public void setDepthBias(float fConstant, float fScale){
		long handle = InternalHandle.getHandle(scene);
		if (handle != 0) {
			SceneNative.jni_SetDepthBias(handle, fConstant, fScale);
		}
		else{
			 String message = InternalResource.loadString("sceneHandle", "Handle_ObjectHasBeenDisposed", "realspace_resources");
		     throw new IllegalStateException(message);
		}
	}
    
    /**
     * 获取当前场景的裁剪盒子。
     * @return  GeoBox GeoBox类型的裁剪盒子。如果对象为空指针则表示没有裁剪盒子。
     */
    public GeoBox getClipBox() 
    {
    	GeoBox box = null;
    	long boxHandle = 0;

    	long handle = InternalHandle.getHandle(scene);
		if (handle != 0) {
			// A zero box handle means the scene has no clip box, and the method returns null.
			boxHandle = SceneNative.jni_GetClipBox(handle);
			if (boxHandle != 0) {
				// The cast assumes createInstance builds a GeoBox for this handle; any other
				// geometry type would raise ClassCastException.
				box = (GeoBox)InternalGeometry.createInstance(boxHandle);
			}
		}
		else{
			String message = InternalResource.loadString("sceneHandle", "Handle_ObjectHasBeenDisposed", "realspace_resources");
			throw new IllegalStateException(message);
		}
    	return box;
    }

    /**
     * 返回裁剪盒子的显示状态。
     * @return BoxClipPart类型的裁剪盒子显示状态。
     */
    public BoxClipPart getBoxClipPart() {
    	int part      = 0;
		BoxClipPart partEnum = null;

		long handle = InternalHandle.getHandle(scene);
		if (handle != 0) {
			part = SceneNative.jni_GetBoxClipPart(handle);
			// The native integer is mapped to a BoxClipPart constant through its UGC value.
			partEnum = (BoxClipPart)InternalEnum.parseUGCValue(BoxClipPart.class, part);
		}
		else{
			String message = InternalResource.loadString("sceneHandle", "Handle_ObjectHasBeenDisposed", "realspace_resources");
			throw new IllegalStateException(message);
		}    	
    	return partEnum;
    }

    /**
     * 返回当前显示的裁剪边框的颜色。
     * @return Color类型的边框颜色。
     */
    public Color getClipLineColor() {
    	Color color = null;
    	int red, green, blue, alpha;

    	long handle = InternalHandle.getHandle(scene);
    	if (handle != 0) {
    		// Here the array is ordered red, green, blue, alpha, unlike getUndergroundBackColor.
    		int[] color_rgba = SceneNative.jni_GetClipLineColor(handle);
			red   = color_rgba[0];
			green = color_rgba[1];
			blue  = color_rgba[2];
			alpha = color_rgba[3];
			color = new Color(red, green, blue, alpha);
		}
		else{
			String message = InternalResource.loadString("GlobalImage", "Handle_ObjectHasBeenDisposed", "realspace_resources");
			throw new IllegalStateException(message);
		}
    	return color;
    }

    /**
     * 设置当前显示的裁剪边框的颜色。
     * @param value Color类型的边框颜色。
     */
    public void setClipLineColor(Color value){
    	long handle = InternalHandle.getHandle(scene);
    	if (handle != 0) {
			int red, green, blue, alpha;

			red   = value.getRed();
			green = value.getGreen();
			blue  = value.getBlue();
			alpha = value.getAlpha();
    		// Sent in red, green, blue, alpha order, the same order getClipLineColor reads.
    		SceneNative.jni_SetClipLineColor(handle, red, green, blue, alpha);
		}
		else{
			String message = InternalResource.loadString("GlobalImage", "Handle_ObjectHasBeenDisposed", "realspace_resources");
			throw new IllegalStateException(message);
		}
    }

    /**
     * 清除当前场景中的自定义裁剪面。
     */
    public void clearCustomClipPlane(){
    	long handle = InternalHandle.getHandle(scene);
    	if (handle != 0) {
    		SceneNative.jni_ClearCustomClipPlane(handle);
		}
		else{
			String message = InternalResource.loadString("GlobalImage", "Handle_ObjectHasBeenDisposed", "realspace_resources");
			throw new IllegalStateException(message);
		}
    }

    /**
     * 通过基于Geometry对象的盒子进行裁剪。
     * @param clipBox 基于Geometry对象创建的GeoBox对象。
     * @param part 裁剪后保留的部分。
     */
    public void clipByBox(GeoBox clipBox, BoxClipPart part)
    {
    	long handle = InternalHandle.getHandle(scene);
        // Checks run in this order: scene handle, null box, disposed box. part is not
        // null-checked, and its value() is what reaches the native call.
        if (0 == handle) 
        {
            String message = InternalResource.loadString("GlobalImage", "Handle_ObjectHasBeenDisposed", "realspace_resources");
            throw new IllegalStateException(message);
        }

        if (clipBox == null) 
        {
            String value = InternalResource.loadString("box", "Global_ArgumentNull", "realspace_resources");
            throw new IllegalArgumentException(value);
        }
        // A zero handle on the box means it was disposed, which is reported as
        // IllegalArgumentException.
        long nativeBoxHandle = InternalHandle.getHandle(clipBox);
        if (nativeBoxHandle == 0L) 
        {
            String value = InternalResource.loadString("box", "GlobalArgument_ObjectHasBeenDisposed", "realspace_resources");
            throw new IllegalArgumentException(value);
        }
        
        SceneNative.jni_ClipByBox(handle, nativeBoxHandle, part.value());
    }
    

}
