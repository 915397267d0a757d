/*
 * Holds the display settings of a grid layer in a 3D scene: whether it is transparent, the
 * transparent colour and its tolerance, a colour lookup table, a grid value table, and a special
 * value with its own colour and transparency flag. An instance is either detached, where each
 * accessor reads or writes only the Java fields, or attached to an owning layer through the
 * package-private constructor. When attached, most accessors first check that the owner is
 * non-null, has a nonzero native handle and is still in the owning collection's layer list. They
 * then read or write the native layer and usually mirror the result in the field. clearHandle
 * drops the owner references, and the copy constructor and reset move values between instances
 * through the public accessors.
 */
package com.torrerio.realspace;

import com.torrerio.data.Colors;

import java.awt.Color;

public class Layer3DSettingGrid extends Layer3DSetting {
    /**
     * Owning layer; only the package-private constructor sets it, and clearHandle sets it to null.
     */
    private Layer3D layer3D;
    /**
     * Layer collection whose layer list is searched to confirm that layer3D still belongs to it.
     */
    private Layer3Ds layer3Ds;
    private boolean transparent;
    private Color transparentColor;
    /**
     * Set true only by the package-private constructor and never changed afterwards; every
     * accessor branches on it to choose the native path or the field-only path.
     */
    private boolean attached;
    /**
     * Kept within 0 to 255 by setTransparentColorTolerance, which rejects anything outside that
     * range.
     */
    private int transparentColorTolerance;
    /**
     * Each constructor creates this wrapper; getColorTable and the detached branch of
     * setColorTable re-point its handle instead of replacing the object, so callers holding it see
     * the change.
     */
    private Colors colorTable = null;
    /**
     * Nothing in this class reads it back from the native layer, so when attached it holds only
     * what was last passed to setGridValueTable.
     */
    private double[] gridValueTable = null;
    /**
     * Default used until setSpecialValue runs or an attached getSpecialValue reads the native
     * value.
     */
    private double specialValue = -9999;
    private Color specialValueColor = Color.black;
    private boolean specialValueTransparent = false;

    // 构造函数

    public Layer3DSettingGrid() {
        // attached is cleared before the setters run so that they store into the fields without
        // touching any native layer.
        attached = false;
        setTransparent(false);
        setTransparentColor(new Color(0xFF, 0xFF, 0xFF));
		setTransparentColorTolerance(24);
		Colors colors = new Colors();
		// The new Colors is marked non-disposable before its handle is wrapped, and colorTable
		// then refers to that same handle.
		InternalHandleDisposable.setIsDisposable(colors, false);
		colorTable = InternalColors.createInstance(InternalHandle.getHandle(colors), false);
    }

    public Layer3DSettingGrid(Layer3DSettingGrid settingGrid) {
        // A null source is rejected with IllegalArgumentException before any field is touched.
        if(settingGrid == null){
			String message = InternalResource.loadString("settingGrid", "Global_ArgumentNull", "realspace_resources");
			throw new IllegalArgumentException(message);
		}
		// An attached source must still have a live owner. The null check and the zero-handle
		// check throw IllegalArgumentException, but the layer-list check throws
		// IllegalStateException.
		if(settingGrid.attached == true){
            if(settingGrid.layer3D == null)
            {
            	String message = InternalResource.loadString("settingGrid", "Global_OwnerHasBeenDisposed", "realspace_resources");
            	throw new IllegalArgumentException(message);
            }
            if(InternalHandle.getHandle(settingGrid.layer3D)==0)
            {
            	String message = InternalResource.loadString("settingGrid", "Global_OwnerHasBeenDisposed", "realspace_resources");
            	throw new IllegalArgumentException(message);
            }
            
        	if(settingGrid.layer3Ds.getLayerList().indexOf(settingGrid.layer3D)==-1){
        		String message = InternalResource.loadString("settingGrid", "Global_OwnerHasBeenDisposed", "realspace_resources");
        		throw new IllegalStateException(message);
        	}
		}
		
        // A copy is always detached, so the setters below only fill fields and make no native
        // calls.
        attached=false;
        // Values are read through the source's getters, so an attached source supplies the current
        // native values here.
        setTransparent(settingGrid.isTransparent());
        setTransparentColor(settingGrid.getTransparentColor());
		setTransparentColorTolerance(settingGrid.getTransparentColorTolerance());
		
        // The source's table is copied with the Colors copy constructor, so this instance gets its
        // own wrapper instead of sharing the source's.
        Colors colors = new Colors(settingGrid.getColorTable());
        InternalHandleDisposable.setIsDisposable(colors, false);
        colorTable = InternalColors.createInstance(InternalHandle.getHandle(colors), false);
        
        // The array is cloned, so later edits to the source's table do not reach the copy; a null
        // table stays null.
        gridValueTable = settingGrid.getGridValueTable() == null ? null : settingGrid.getGridValueTable().clone();
        specialValue = settingGrid.getSpecialValue();
        // java.awt.Color is immutable, so sharing the source's instance is harmless.
        specialValueColor = settingGrid.getSpecialValueColor();
        specialValueTransparent = settingGrid.isSpecialValueTransparent();
    }
    
    /**
     * Fields are assigned directly here rather than through the setters, so construction writes
     * nothing to the native layer; the getters read native values later.
     */
    Layer3DSettingGrid(Layer3D layer,Layer3Ds layers)
    {
    	layer3D = layer;
    	layer3Ds=layers;
    	attached=true;
    	transparent = false;
        transparentColor = new Color(0xFF, 0xFF, 0xFF);
        transparentColorTolerance = 24;
       
		Colors colors = new Colors();
		InternalHandleDisposable.setIsDisposable(colors, false);
		colorTable = InternalColors.createInstance(InternalHandle.getHandle(colors), false);
    	
    }

    // 公共成员
    // isTranparent
    public boolean isTransparent() {
        if(attached){
			if (layer3D == null) {
				String message = InternalResource.loadString("isTransparent()", "Global_OwnerHasBeenDisposed", "realspace_resources");
				throw new IllegalStateException(message);
			}
			long tmpamer = InternalHandle.getHandle(layer3D);
			if (tmpamer == 0) {
				String message = InternalResource.loadString("isTransparent()", "Global_OwnerHasBeenDisposed", "realspace_resources");
				throw new IllegalStateException(message);
			}
			if(layer3Ds.getLayerList().indexOf(layer3D)==-1){
				String message = InternalResource.loadString("isTransparent()", "Global_OwnerHasBeenDisposed", "realspace_resources");
				throw new IllegalStateException(message);
			}
			// The native flag is cached in the field, so the last value read is still returned if
			// the instance is later used detached.
			transparent = Layer3DNative.jni_IsTransparent(tmpamer);
		}
        
        return transparent;
    }

    // setTranparent
    public void setTransparent(boolean value) {
        if(attached){
			if (layer3D == null) {
				String message = InternalResource.loadString("setTransparent(boolean transparent)", "Global_OwnerHasBeenDisposed", "realspace_resources");
				throw new IllegalStateException(message);
			}
			long tmpamer = InternalHandle.getHandle(layer3D);
			if (tmpamer == 0) {
				String message = InternalResource.loadString("setTransparent(boolean transparent)", "Global_OwnerHasBeenDisposed", "realspace_resources");
				throw new IllegalStateException(message);
			}
			if(layer3Ds.getLayerList().indexOf(layer3D)==-1){
				String message = InternalResource.loadString("setTransparent(boolean transparent)", "Global_OwnerHasBeenDisposed", "realspace_resources");
				throw new IllegalStateException(message);
			}
			Layer3DNative.jni_SetTransparent(tmpamer, value);
		}
        
       // The field is updated only after the owner checks and the native call succeed, so an
       // exception leaves it unchanged.
       transparent=value;
    }

    // getTransparentColor
    public Color getTransparentColor() {
        if(attached){
			if (layer3D == null) {
				String message = InternalResource.loadString("getTransparentColor()", "Global_OwnerHasBeenDisposed", "realspace_resources");
				throw new IllegalStateException(message);
			}
			long tmpamer = InternalHandle.getHandle(layer3D);
			if (tmpamer == 0) {
				String message = InternalResource.loadString("getTransparentColor()", "Global_OwnerHasBeenDisposed", "realspace_resources");
				throw new IllegalStateException(message);
			}
			if(layer3Ds.getLayerList().indexOf(layer3D)==-1){
				String message = InternalResource.loadString("getTransparentColor()", "Global_OwnerHasBeenDisposed", "realspace_resources");
				throw new IllegalStateException(message);
			}
			// new Color(int) uses only the low 24 bits and sets alpha to 255; for example, a
			// native 0x80FF0000 is returned as opaque red.
			transparentColor = new Color(Layer3DNative.jni_GetTransparentColor(tmpamer));
		}
        
        return transparentColor;
    }

    // SetTranparentColor
    public void setTransparentColor(Color value){
        if(attached){
			if (layer3D == null) {
				String message = InternalResource.loadString("setTransparent(boolean transparent)", "Global_OwnerHasBeenDisposed", "realspace_resources");
				throw new IllegalStateException(message);
			}
			long tmpamer = InternalHandle.getHandle(layer3D);
			if (tmpamer == 0) {
				String message = InternalResource.loadString("setTransparent(boolean transparent)", "Global_OwnerHasBeenDisposed", "realspace_resources");
				throw new IllegalStateException(message);
			}
			if(layer3Ds.getLayerList().indexOf(layer3D)==-1){
				String message = InternalResource.loadString("setTransparent(boolean transparent)", "Global_OwnerHasBeenDisposed", "realspace_resources");
				throw new IllegalStateException(message);
			}
			// getRGB packs alpha with red, green and blue into one int, so the native layer
			// receives the colour's alpha as well.
			Layer3DNative.jni_SetTransparentColor(tmpamer, value.getRGB());
		}

		transparentColor = value;

    }

    // getTransparentColorTolerance
    public int getTransparentColorTolerance(){
        if(attached){
			if (layer3D == null) {
				String message = InternalResource.loadString("getTransparentColorTolerance()", "Global_OwnerHasBeenDisposed", "realspace_resources");
				throw new IllegalStateException(message);
			}
			long tmpamer = InternalHandle.getHandle(layer3D);
			if (tmpamer == 0) {
				String message = InternalResource.loadString("getTransparentColorTolerance()", "Global_OwnerHasBeenDisposed", "realspace_resources");
				throw new IllegalStateException(message);
			}
			if(layer3Ds.getLayerList().indexOf(layer3D)==-1){
				String message = InternalResource.loadString("getTransparentColorTolerance()", "Global_OwnerHasBeenDisposed", "realspace_resources");
				throw new IllegalStateException(message);
			}
			transparentColorTolerance = Layer3DNative.jni_GetTransparentColorTolerance(tmpamer);
		}
		
        return transparentColorTolerance;
    }

    // 设置颜色容限值
    public void setTransparentColorTolerance(int value){
        // The range check runs before the attached check, so a value such as 256 or -1 is rejected
        // even when detached, while the default 24 passes.
        if(value < 0 || value > 255){
			String message = InternalResource.loadString("setTransparentColorTolerance(int colorTolerance)", "TransparentColorTolerance_ShouldBetween0And255", "realspace_resources");
			throw new IllegalStateException(message);
		}
		if (attached) {
			if (layer3D == null) {
				String message = InternalResource.loadString("setTransparentColorTolerance(int colorTolerance)", "Global_OwnerHasBeenDisposed", "realspace_resources");
				throw new IllegalStateException(message);
			}
			long tmpamer = InternalHandle.getHandle(layer3D);
			if (tmpamer == 0) {
				String message = InternalResource.loadString("setTransparentColorTolerance(int colorTolerance)", "Global_OwnerHasBeenDisposed", "realspace_resources");
				throw new IllegalStateException(message);
			}
			if(layer3Ds.getLayerList().indexOf(layer3D)==-1){
				String message = InternalResource.loadString("setTransparentColorTolerance(int colorTolerance)", "Global_OwnerHasBeenDisposed", "realspace_resources");
				throw new IllegalStateException(message);
			}
			
			Layer3DNative.jni_SetTransparentColorTolerance(tmpamer, value);
		}
        
		// 同步
		transparentColorTolerance = value;
    }

    // 清空Handle
    void clearHandle() {
        // attached stays true, so after this call every attached accessor fails its layer3D null
        // check with IllegalStateException.
        layer3D = null;
		layer3Ds =null;
    }

    // getType--获得setting的类型
    public Layer3DSettingType getType() {
        // The result is always GRID, but an attached instance with a dead owner still throws
        // first.
        if(attached)
		{
			if(layer3D == null)
			{
				String message = InternalResource.loadString("getType()", "Global_OwnerHasBeenDisposed", "realspace_resources");
				throw new IllegalStateException(message);
			}
			long tmpamer = InternalHandle.getHandle(layer3D);
			if(tmpamer == 0 )
			{
				String message = InternalResource.loadString("getType()", "Global_OwnerHasBeenDisposed", "realspace_resources");
				throw new IllegalStateException(message);
			}
			if(layer3Ds.getLayerList().indexOf(layer3D)==-1){
				String message = InternalResource.loadString("getType()", "Global_OwnerHasBeenDisposed", "realspace_resources");
				throw new IllegalStateException(message);
			}
		}
		return Layer3DSettingType.GRID;
    }

    void reset(Layer3DSetting layerset) {
        // The cast throws ClassCastException for any other Layer3DSetting subtype. Only the three
        // transparency properties are copied; the colour table, grid values and special-value
        // settings are left as they are.
        setTransparent(((Layer3DSettingGrid) layerset).isTransparent());
        setTransparentColor(((Layer3DSettingGrid) layerset).getTransparentColor());
		setTransparentColorTolerance(((Layer3DSettingGrid) layerset).getTransparentColorTolerance());
    }
    
    //getColorTable-获取颜色查找表
    public Colors getColorTable(){
        if (attached) {
            if (layer3D == null) {
                String message = InternalResource.loadString("getColorTable()", "Global_OwnerHasBeenDisposed", "realspace_resources");
                throw new IllegalStateException(message);
            }
            long handle = InternalHandle.getHandle(layer3D);
            if (handle == 0) {
                String message = InternalResource.loadString("getColorTable()", "Global_OwnerHasBeenDisposed", "realspace_resources");
                throw new IllegalStateException(message);
            }
			if(layer3Ds.getLayerList().indexOf(layer3D)==-1){
				String message = InternalResource.loadString("getColorTable()", "Global_OwnerHasBeenDisposed", "realspace_resources");
				throw new IllegalStateException(message);
			}
            // Asks the native layer for its current table handle each time, so the returned
            // wrapper follows whatever table the layer now uses.
            long tmpHandle = Layer3DNative.jni_GetColorTable(handle);
            // The existing wrapper is re-pointed only when the native handle is nonzero and
            // differs. A zero handle leaves the wrapper on its previous table, and the same Colors
            // object is always returned.
            if (null != colorTable && tmpHandle != 0 && InternalHandle.getHandle(colorTable) != tmpHandle) {
				InternalColors.changeHandle(colorTable,tmpHandle);
            }
        }

        return colorTable;
    }
    
  //setColorTable-设置颜色查找表
    public void setColorTable(Colors value){
    	  // Stays 0 when detached; only the attached branch passes it to native code.
    	  long handle = 0;
          if (attached) {
              if (layer3D == null) {
                  String message = InternalResource.loadString("setColorTable(Colors colorTable)", "Global_OwnerHasBeenDisposed", "realspace_resources");
                  throw new IllegalStateException(message);
              }
              handle = InternalHandle.getHandle(layer3D);
              if (handle == 0) {
                  String message = InternalResource.loadString("setColorTable(Colors colorTable)", "Handle_ObjectHasBeenDisposed", "realspace_resources");
                  throw new IllegalStateException(message);
              }
  			if(layer3Ds.getLayerList().indexOf(layer3D)==-1){
  				String message = InternalResource.loadString("setColorTable(Colors colorTable)", "Global_OwnerHasBeenDisposed", "realspace_resources");
  				throw new IllegalStateException(message);
  			}
          }
          // The argument is validated after the owner checks, so a dead owner is reported before a
          // bad table. A null table or one with a zero handle throws IllegalArgumentException.
          if(value == null || InternalHandle.getHandle(value) == 0)
          {
          	String message = InternalResource.loadString("colorTable", "Layer3DSettingGrid_InvalidColors", "realspace_resources");
          	throw new IllegalArgumentException(message);
          }
          // The table is copied so that the caller's Colors object is not the one bound to this
          // setting.
          Colors value2 = new Colors(value);
          long handle2 = InternalHandle.getHandle(value2);
          if(attached) {
        	  // When attached, only the native layer gets the copy; colorTable is not changed
        	  // here, and the next getColorTable re-points it to the layer's handle.
        	  Layer3DNative.jni_SetColorTable(handle,handle2 );
          }
          else {
        	  if(colorTable == null)
        	  {
        		  colorTable = InternalColors.createInstance(handle2, false);
        	  }
        	  else {
        		  // When detached, the copy is marked non-disposable and the existing wrapper is
        		  // moved onto the copy's handle.
        		  InternalHandleDisposable.setIsDisposable(value2, false);
        		  InternalColors.changeHandle(colorTable, handle2);
        	  }
          }
    }
    
  //getGridValueTable-获得颜色与栅格值对应表
    public double[] getGridValueTable(){
         // Only the null-owner check applies; no handle or layer-list check is made before
         // returning the field.
         if(attached && layer3D == null)
         {
         	String message = InternalResource.loadString("getGridValueTable()", "Global_OwnerHasBeenDisposed", "realspace_resources");
             throw new IllegalStateException(message);
         }
         
         // The stored array itself is returned, so a caller that edits it changes what later calls
         // return.
         return  gridValueTable;

    }
    
  //setGridValueTable-设置颜色与栅格值对应表
    public void setGridValueTable(double[] value){
    	long handle=0;
    	if (attached) {
            if (layer3D == null) {
                String message = InternalResource.loadString("setGridValueTable(List value)", "Global_OwnerHasBeenDisposed", "realspace_resources");
                throw new IllegalStateException(message);
            }
             handle = InternalHandle.getHandle(layer3D);
            if (handle == 0) {
                String message = InternalResource.loadString("setGridValueTable(List value)", "Handle_ObjectHasBeenDisposed", "realspace_resources");
                throw new IllegalStateException(message);
            }
  			if(layer3Ds.getLayerList().indexOf(layer3D)==-1){
  				String message = InternalResource.loadString("setGridValueTable(List value)", "Global_OwnerHasBeenDisposed", "realspace_resources");
  				throw new IllegalStateException(message);
  			}
        }
    	
    	 // 仅在已关联图层时校验空值
    	 if(attached && value == null)
         {
         	String message = InternalResource.loadString("", "Global_ArgumentNull", "realspace_resources");
             throw new IllegalArgumentException(message);
         }
    	 
    	 if(attached)
    	 {
    		 // The native layer receives a clone, while the field keeps the caller's array, so
    		 // later edits to that array change getGridValueTable's result but not the native
    		 // table.
    		 Layer3DNative.jni_SetGridValueTable(handle,(double[]) value.clone() );
    		 
    	 }
    	 gridValueTable = value;
		  
    }
    
  //getSpecialValueColor-获取特殊值颜色
    public Color getSpecialValueColor(){
    	long handle;
		if(attached)
		{
			if(layer3D == null)
			{
				String message = InternalResource.loadString("getSpecialValueColor()", "Global_OwnerHasBeenDisposed", "realspace_resources");
				throw new IllegalStateException(message);
			}
			handle = InternalHandle.getHandle(layer3D);
	         if (handle == 0) {
	             String message = InternalResource.loadString("getSpecialValueColor()", "Global_OwnerHasBeenDisposed", "realspace_resources");
	             throw new IllegalStateException(message);
	         }
			if(layer3Ds.getLayerList().indexOf(layer3D)==-1){
				String message = InternalResource.loadString("getSpecialValueColor()", "Global_OwnerHasBeenDisposed", "realspace_resources");
				throw new IllegalStateException(message);
			}
			
			// Unlike the other attached getters, this result is not cached in specialValueColor;
			// new Color(int) also drops alpha and returns an opaque colour.
			int rgb = Layer3DNative.jni_GetGridSpecialValueColor(handle);
			return new Color(rgb);
		}
    	return specialValueColor;
    }
    
  //setSpecialValueColor-设置特殊值颜色
    public void setSpecialValueColor(Color value){
        long handle;
		if(attached)
		{
			if (layer3D == null) {
				String message = InternalResource.loadString("setSpecialValueColor(Color value)", "Global_OwnerHasBeenDisposed", "realspace_resources");
				throw new IllegalStateException(message);
			}
			
			handle = InternalHandle.getHandle(layer3D);
			
			if (handle == 0) {
	            String message = InternalResource.loadString("setSpecialValueColor(Color value)", "Handle_ObjectHasBeenDisposed", "realspace_resources");
	            throw new IllegalStateException(message);
	        }
			if(layer3Ds.getLayerList().indexOf(layer3D)==-1){
				String message = InternalResource.loadString("setSpecialValueColor(Color value)", "Global_OwnerHasBeenDisposed", "realspace_resources");
				throw new IllegalStateException(message);
			}
			
			// The packed ARGB value from getRGB is sent, and the field is updated only after the
			// native call returns.
			Layer3DNative.jni_SetGridSpecialValueColor(handle,value.getRGB());
		}
    	specialValueColor = value;
    }
    
    
    
  //getSpecialValue-获取特殊值
    public double getSpecialValue(){
    	if(attached)
		{
			if(layer3D == null)
			{
				String message = InternalResource.loadString("getSpecialValue()", "Global_OwnerHasBeenDisposed", "realspace_resources");
				throw new IllegalStateException(message);
			}
			 long handle = InternalHandle.getHandle(layer3D);
	         if (handle == 0) {
	             String message = InternalResource.loadString("getSpecialValue()", "Global_OwnerHasBeenDisposed", "realspace_resources");
	             throw new IllegalStateException(message);
	         }
			 if(layer3Ds.getLayerList().indexOf(layer3D)==-1){
				String message = InternalResource.loadString("getSpecialValue()", "Global_OwnerHasBeenDisposed", "realspace_resources");
				throw new IllegalStateException(message);
			 }
			 
			 // The native value is cached, so a later detached read returns the last value seen.
			 specialValue = Layer3DNative.jni_GetGridSpecialValue(handle);
		}
    	 return specialValue;
    }
    
  //setSpecialValue-设置特殊值
    public void setSpecialValue(double value){
    	long handle;
    	if(attached)
        {
    		if (layer3D == null) {
    			String message = InternalResource.loadString("setSpecialValue(double value)", "Global_OwnerHasBeenDisposed", "realspace_resources");
    			throw new IllegalStateException(message);
    		}
    		handle = InternalHandle.getHandle(layer3D);
    		if (handle == 0) {
	            String message = InternalResource.loadString("setSpecialValue(double value)", "Handle_ObjectHasBeenDisposed", "realspace_resources");
	            throw new IllegalStateException(message);
	        }
    		if(layer3Ds.getLayerList().indexOf(layer3D)==-1){
    			String message = InternalResource.loadString("setSpecialValue(double value)", "Global_OwnerHasBeenDisposed", "realspace_resources");
    			throw new IllegalStateException(message);
    		}
    		// The native write comes first; if any owner check throws, specialValue keeps its old
    		// value.
    		Layer3DNative.jni_SetGridSpecialValue(handle,value);
        }
		 specialValue = value;
    }
    
  //isSpecialValueTransparent-返回特殊值颜色是否绘制为透明色
    public boolean isSpecialValueTransparent(){
    	long handle;
    	if (attached) {
            if (layer3D == null) {
                String message = InternalResource.loadString("isSpecialValueColorTransparent()", "Global_OwnerHasBeenDisposed", "realspace_resources");
                throw new IllegalStateException(message);
            }
            handle = InternalHandle.getHandle(layer3D);
            if (handle == 0) {
                String message = InternalResource.loadString("isSpecialValueColorTransparent()", "Global_OwnerHasBeenDisposed", "realspace_resources");
                throw new IllegalStateException(message);
            }
  			if(layer3Ds.getLayerList().indexOf(layer3D)==-1){
  				String message = InternalResource.loadString("isSpecialValueColorTransparent()", "Global_OwnerHasBeenDisposed", "realspace_resources");
  				throw new IllegalStateException(message);
  			}
			// The flag read from the native layer is cached in the field before it is returned.
			specialValueTransparent = Layer3DNative.jni_IsSpecialValueTransparent(handle);
        }
    	
    	
    	return specialValueTransparent;
    }
    
  //setSpecialValueTransparent-设置特殊值颜色是否绘制为透明色
    public void setSpecialValueTransparent(boolean value){
    	long handle;
    	if (attached) {
            if (layer3D == null) {
                String message = InternalResource.loadString("setSpecialValueColorTransparent(boolean transparent)", "Global_OwnerHasBeenDisposed", "realspace_resources");
                throw new IllegalStateException(message);
            }
            handle = InternalHandle.getHandle(layer3D);
            if (handle == 0) {
                String message = InternalResource.loadString("setSpecialValueColorTransparent(boolean transparent)", "Global_OwnerHasBeenDisposed", "realspace_resources");
                throw new IllegalStateException(message);
            }
  			if(layer3Ds.getLayerList().indexOf(layer3D)==-1){
  				String message = InternalResource.loadString("setSpecialValueColorTransparent(boolean transparent)", "Global_OwnerHasBeenDisposed", "realspace_resources");
  				throw new IllegalStateException(message);
  			}
  			// The native flag is set before the field, so a failed owner check leaves both
  			// unchanged.
  			Layer3DNative.jni_SetSpecialValueTransparent(handle,value);
		}
    	specialValueTransparent=value;
    }
}
