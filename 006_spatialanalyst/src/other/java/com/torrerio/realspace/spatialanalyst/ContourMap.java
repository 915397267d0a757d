/*
 * Manages one native contour-map object tied to a 3D scene. The constructor checks the license and
 * creates the native object, each setter pushes one display property through ContourMapNative and
 * caches it in a field, and build and clear apply the object to the scene. Every public method
 * except dispose first checks that the handle is nonzero and otherwise throws
 * IllegalStateException with a localized message, so nothing works after dispose. Getters return
 * the cached field, except getColorDictTable, which reads back from native code.
 */
package com.torrerio.realspace.spatialanalyst;

import com.torrerio.data.Geometry;
import com.torrerio.data.License;
import com.torrerio.realspace.Scene;

import java.awt.Color;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class ContourMap extends InternalHandleDisposable {

	/**
	 * Shared by all instances and resolved once when the class loads, from the products returned
	 * by getRealspaceSpatialAnalystProducts.
	 */
	private static License license = null;
    static
    {
        license = InternalToolkitSpatialAnalyst3D.verifyLicense(
        		InternalToolkitSpatialAnalyst3D.managerProducts(
        				InternalToolkitSpatialAnalyst3D.getRealspaceSpatialAnalystProducts()));
    }

    /**
     * Re-verifies the shared license on every construction, under a lock on that one object. Any
     * result other than 0 becomes an IllegalStateException carrying the License.getErrorMessage
     * text.
     */
    private static void checkLicense()
    {
    	int result = -1;
    	synchronized(license)
    	{
    		result = license.verify();
    	}
    	if (result != 0)
    	{
    		String description = License.getErrorMessage(result);
    		throw new IllegalStateException(description);

    	}
    }
    
    /**
     * Scene given at construction; its handle is read at each build and clear call rather than
     * stored.
     */
    private Scene scene;
    /**
     * Cached property values. The constructor does not send them to the native object, so each
     * getter returns these defaults until its setter has run.
     */
    private double interval = 100.0;
    private Color lineColor = new Color(0, 255, 255, 255);
    private Geometry coverageRegion = null;
    private double opacity = 1.0;
    private ContourDisplayMode displayStyle = ContourDisplayMode.FACE_AND_LINE;
    private double minVisibleAltitude = 0.0;
    private double maxVisibleAltitude = 8844.43;
    private boolean borderVisible = false;
    private Color borderColor = Color.YELLOW;
    
    /**
     * The license check runs before allocation, so a failed check throws without creating a native
     * object; the handle from jni_New is then stored through setHandle.
     */
    public ContourMap(Scene scene){
        checkLicense();
        this.scene = scene;
    	long handle = ContourMapNative.jni_New("");
    	setHandle(handle, true);
    }
    
    public double getInterval(){
    	if (getHandle() != 0){
    		return interval;
    	}
    	else
    	{
    		String message = InternalResource.loadString("getInterval()", "Handle_ObjectHasBeenDisposed", "spatialanalyst3d_resources");
    		throw new IllegalStateException(message);
    	}
    }
    
    public void setInterval(double value){
    	if (getHandle() != 0){
    		// The native call comes before the cache update, so the field changes only after the
    		// native call returns; the other setters keep the same order.
    		ContourMapNative.jni_SetInterval(getHandle(), value);
    	    interval = value;
    	}
    	else
    	{
    		String message = InternalResource.loadString("setInterval()", "Handle_ObjectHasBeenDisposed", "spatialanalyst3d_resources");
    		throw new IllegalStateException(message);
    	}
    }
    
    public Color getLineColor(){
    	if (getHandle() != 0){
    		return lineColor;
    	}
    	else
    	{
    		String message = InternalResource.loadString("getLineColor()", "Handle_ObjectHasBeenDisposed", "spatialanalyst3d_resources");
    		throw new IllegalStateException(message);
    	}
    }
    
    public void setLineColor(Color value){
    	if (getHandle() != 0){
    		// getRGB packs alpha, red, green and blue into one int, e.g. the default
    		// (0,255,255,255) becomes 0xFF00FFFF. A null color throws NullPointerException here,
    		// before anything is cached.
    		ContourMapNative.jni_SetLineColor(getHandle(), value.getRGB());
    		lineColor = value;
    	}
    	else
    	{
    		String message = InternalResource.loadString("setLineColor()", "Handle_ObjectHasBeenDisposed", "spatialanalyst3d_resources");
    		throw new IllegalStateException(message);
    	}
    }
    
    public Geometry getCoverageRegion(){
    	if (getHandle() != 0){
    		return coverageRegion;
    	}
    	else
    	{
    		String message = InternalResource.loadString("getCoverageRegion()", "Handle_ObjectHasBeenDisposed", "spatialanalyst3d_resources");
    		throw new IllegalStateException(message);
    	}
    }
    
    public void setCoverageRegion(Geometry geometry){
    	if (getHandle() != 0){
    		// Null and disposed geometries are rejected with IllegalArgumentException before
    		// anything reaches native code.
    		if (geometry == null)
    		{
    			String message = InternalResource.loadString(
    					"geometry", "Global_ArgumentNull", "spatialanalyst3d_resources");
    			throw new IllegalArgumentException(message);
    		}
    		
    		if(InternalHandle.getHandle(geometry) == 0) {
    			String message = InternalResource.loadString("geometry", "Global_ArgumentObjectHasBeenDisposed", "spatialanalyst3d_resources");
    			throw new IllegalArgumentException(message);
    		}
    		
    		// Native code receives the handle of a clone that is marked non-disposable through
    		// setIsDisposable, while the field keeps the caller's geometry. getCoverageRegion
    		// therefore returns the caller's object, not the one handed to native code.
    		Geometry tempGeom = geometry.clone();
    		InternalHandleDisposable.setIsDisposable(tempGeom, false);
    		long handle = InternalHandle.getHandle(tempGeom);
    		ContourMapNative.jni_SetCoverageRegion(getHandle(), handle);
    		coverageRegion = geometry;
    		
    	}
    	else
    	{
    		String message = InternalResource.loadString("setCoverageRegion()", "Handle_ObjectHasBeenDisposed", "spatialanalyst3d_resources");
    		throw new IllegalStateException(message);
    	}
    }
    
    public double getOpacity(){
    	if (getHandle() != 0){
    		return opacity;
    	}
    	else
    	{
    		String message = InternalResource.loadString("getOpacity()", "Handle_ObjectHasBeenDisposed", "spatialanalyst3d_resources");
    		throw new IllegalStateException(message);
    	}
    }
    
    public void setOpacity(double value){
    	if (getHandle() != 0){
    		ContourMapNative.jni_SetOpacity(getHandle(), value);
    	    opacity = value;
    	}
    	else
    	{
    		String message = InternalResource.loadString("setOpacity()", "Handle_ObjectHasBeenDisposed", "spatialanalyst3d_resources");
    		throw new IllegalStateException(message);
    	}
    }
    
    public ContourDisplayMode getDisplayStyle(){
    	if (getHandle() != 0){
    		return displayStyle;
    	}
    	else
    	{
    		String message = InternalResource.loadString("getDisplayStyle()", "Handle_ObjectHasBeenDisposed", "spatialanalyst3d_resources");
    		throw new IllegalStateException(message);
    	}
    }
    
    public void setDisplayStyle(ContourDisplayMode value){
    	if (getHandle() != 0){
    		// Native code gets the second number given to the Enum constructor, e.g. FACE_AND_LINE
    		// sends 3.
    		int typeValue = InternalEnum.getUGCValue(value);
    		ContourMapNative.jni_SetDisplayStyle(getHandle(), typeValue);
    	    displayStyle = value;
    	}
    	else
    	{
    		String message = InternalResource.loadString("setDisplayStyle()", "Handle_ObjectHasBeenDisposed", "spatialanalyst3d_resources");
    		throw new IllegalStateException(message);
    	}
    }
    
    public double getMinVisibleAltitude(){
    	if (getHandle() != 0){
    		return minVisibleAltitude;
    	}
    	else
    	{
    		String message = InternalResource.loadString("getMinVisibleAltitude()", "Handle_ObjectHasBeenDisposed", "spatialanalyst3d_resources");
    		throw new IllegalStateException(message);
    	}
    }
    
    public void setMinVisibleAltitude(double value){
    	if (getHandle() != 0){
    		ContourMapNative.jni_SetMinVisibleAltitude(getHandle(), value);
    	    minVisibleAltitude = value;
    	}
    	else
    	{
    		String message = InternalResource.loadString("setMinVisibleAltitude()", "Handle_ObjectHasBeenDisposed", "spatialanalyst3d_resources");
    		throw new IllegalStateException(message);
    	}
    }
    
    public double getMaxVisibleAltitude(){
    	if (getHandle() != 0){
    		return maxVisibleAltitude;
    	}
    	else
    	{
    		String message = InternalResource.loadString("getMaxVisibleAltitude()", "Handle_ObjectHasBeenDisposed", "spatialanalyst3d_resources");
    		throw new IllegalStateException(message);
    	}
    }
    
    public void setMaxVisibleAltitude(double value){
    	if (getHandle() != 0){
    		ContourMapNative.jni_SetMaxVisibleAltitude(getHandle(), value);
    	    maxVisibleAltitude = value;
    	}
    	else
    	{
    		String message = InternalResource.loadString("setMaxVisibleAltitude()", "Handle_ObjectHasBeenDisposed", "spatialanalyst3d_resources");
    		throw new IllegalStateException(message);
    	}
    }
    
    public boolean isBorderVisible(){
    	if (getHandle() != 0){
    		return borderVisible;
    	}
    	else
    	{
    		String message = InternalResource.loadString("isBorderVisible()", "Handle_ObjectHasBeenDisposed", "spatialanalyst3d_resources");
    		throw new IllegalStateException(message);
    	}
    }
    
    public void setBorderVisible(boolean value){
    	if (getHandle() != 0){
    		ContourMapNative.jni_SetBorderVisible(getHandle(), value);
    	    borderVisible = value;
    	}
    	else
    	{
    		String message = InternalResource.loadString("setBorderVisible()", "Handle_ObjectHasBeenDisposed", "spatialanalyst3d_resources");
    		throw new IllegalStateException(message);
    	}
    }
    
    public Color getBorderColor(){
    	if (getHandle() != 0){
    		return borderColor;
    	}
    	else
    	{
    		String message = InternalResource.loadString("getBorderColor()", "Handle_ObjectHasBeenDisposed", "spatialanalyst3d_resources");
    		throw new IllegalStateException(message);
    	}
    }
    
    public void setBorderColor(Color value){
    	if (getHandle() != 0){
    		ContourMapNative.jni_SetBorderColor(getHandle(), value.getRGB());
    		borderColor = value;
    	}
    	else
    	{
    		String message = InternalResource.loadString("setBorderColor()", "Handle_ObjectHasBeenDisposed", "spatialanalyst3d_resources");
    		throw new IllegalStateException(message);
    	}
    }
    
    public void setColorDictTable(HashMap<Double, Color> value){
    	if (getHandle() != 0){
    		// Flattens the map into parallel arrays in HashMap iteration order, which is
    		// unspecified, so key[i] and color[i] always come from the same entry but their
    		// positions vary. For example, {0.0→red, 500.0→blue} fills two slots, each height
    		// beside its color. The table is not cached, and a null map, key or color throws
    		// NullPointerException.
    		int size = value.size();
    		double[] key =new double[size];
    		int[] color = new int[size];
        	Iterator<Map.Entry<Double, Color>> it = value.entrySet().iterator();
        	Map.Entry<Double, Color> map = null;
            for(int i = 0;i < size; i++) {
            	map = it.next();
            	key[i] = (Double)map.getKey(); 
            	color[i] = ((Color)map.getValue()).getRGB();
            }
    		ContourMapNative.jni_SetColorDictTable(getHandle(), key, color);
    	}
    	else
    	{
    		String message = InternalResource.loadString("setColorDictTable()", "Handle_ObjectHasBeenDisposed", "spatialanalyst3d_resources");
    		throw new IllegalStateException(message);
    	}
    }
    
    public HashMap<Double, Color> getColorDictTable(){
    	if (getHandle() != 0){
    		HashMap<Double, Color> result = new HashMap<Double, Color>();
    		// Keys and colors come from two separate native calls and are paired by index, so the
    		// loop relies on both arrays being in the same order; the keys array sets the count.
    		double[] keys = ContourMapNative.jni_GetColorTable_Keys(getHandle());
    		int[] colors = ContourMapNative.jni_GetColotTable_Colors(getHandle());
    		for(int i = 0; i < keys.length; i++){
    			// Color(int, true) keeps the alpha byte, so 0x80FF0000 becomes red at alpha 128;
    			// equal keys collapse into one map entry.
    			result.put(keys[i], new Color(colors[i], true));
    		}
    		return result;
    	}
    	else
    	{
    		String message = InternalResource.loadString("getColorDictTable()", "Handle_ObjectHasBeenDisposed", "spatialanalyst3d_resources");
    		throw new IllegalStateException(message);
    	}
    }


	/**
	 * Passes this object's handle together with the scene's current handle, and returns the native
	 * success flag.
	 */
	public boolean build(){
		if (getHandle() != 0){
			return ContourMapNative.jni_Build(getHandle(), InternalHandle.getHandle(scene));
		}
		else
		{
			String message = InternalResource.loadString("build()", "Handle_ObjectHasBeenDisposed", "spatialanalyst3d_resources");
			throw new IllegalStateException(message);
		}
	}
	  
	public void clear(){
		if (getHandle() != 0){
			// Uses the same pair of handles as build but returns nothing.
			ContourMapNative.jni_Clear(getHandle(), InternalHandle.getHandle(scene));
		}
		else
		{
			String message = InternalResource.loadString("clear()", "Handle_ObjectHasBeenDisposed", "spatialanalyst3d_resources");
			throw new IllegalStateException(message);
		}
	}
	  
	/**
	 * Deletes the native object only while the handle is nonzero, then always zeroes it. A second
	 * call therefore does nothing, and every other method afterwards throws IllegalStateException.
	 */
	public void dispose(){
		if (getHandle() != 0)
		{
			ContourMapNative.jni_Delete(getHandle());
		}
		setHandle(0);
	}
}
