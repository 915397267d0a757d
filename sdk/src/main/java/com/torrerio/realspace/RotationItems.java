/*
 * Exposes a native list of rotation items reached through RouteStopNative by handle. Callers work
 * in degrees while the native side holds heading and tilt in radians, so those two are converted
 * on the way in and out. Altitude passes unchanged. Every call first checks the handle and throws
 * IllegalStateException once it is zero, as after clearHandle.
 */
package com.torrerio.realspace;

public class RotationItems extends InternalHandle{

	protected RotationItems(long routeStopHandle) {
		setHandle(routeStopHandle);
	}
	
	/**
	 * Conversion factors: for example, 90 degrees times DEGREES_TO_RADIANS gives about 1.5708
	 * radians, and RADIANS_TO_DEGREES turns that back into 90.
	 */
	static double RADIANS_TO_DEGREES = 180/Math.PI;
	static double DEGREES_TO_RADIANS = Math.PI/180;
	/**
	 * 获取连续镜头中的镜头个数
	 * @return 返回镜头个数
	 */
	public int getCount(){
		if(getHandle()==0){
			String message=InternalResource.loadString("getCount()", "Handle_ObjectHasBeenDisposed", "realspace_resources");
			throw new IllegalStateException(message);
		}
		return RouteStopNative.jni_GetRotationCount(getHandle());
	}
	
	/**
	 * 在连续镜头末尾加入一个镜头项
	 */
	public void add(RotationItem rotationItem){
		
		if(getHandle()==0){
			String message=InternalResource.loadString("add(RotationItem rotationItem)", "Handle_ObjectHasBeenDisposed", "realspace_resources");
			throw new IllegalStateException(message);
		}
		RouteStopNative.jni_AddRotationItem(getHandle(),rotationItem.getHeading()*DEGREES_TO_RADIANS,rotationItem.getAltitude(),rotationItem.getTilt()*DEGREES_TO_RADIANS,rotationItem.isClockWise());
	}
	
	/**
	 * 删除连续镜头中指定镜头模式的参数
	 */
	public void remove(int index){
		if(getHandle()==0){
			String message=InternalResource.loadString("remove(int index)", "Handle_ObjectHasBeenDisposed", "realspace_resources");
			throw new IllegalStateException(message);
		}
		RouteStopNative.jni_RemoveRotationItem(getHandle(),index);
	}
	
	/**
	 * 删除连续镜头中所有镜头模式的参数
	 */
	public void clear(){
		if(getHandle()==0){
			String message=InternalResource.loadString("clear()", "Handle_ObjectHasBeenDisposed", "realspace_resources");
			throw new IllegalStateException(message);
		}
		RouteStopNative.jni_ClearRotationItems(getHandle());
	}
	
	/**
	 * 返回连续镜头模式的某个参数
	 */
	public RotationItem get(int index){
		if(getHandle()==0){
			String message=InternalResource.loadString("get(int index)", "Handle_ObjectHasBeenDisposed", "realspace_resources");
			throw new IllegalStateException(message);
		}
		// The native call fills the array as heading, altitude, tilt and a clockwise flag. For
		// example, {3.1416, 500, 0.7854, 1} becomes heading 180, altitude 500, tilt 45 and
		// clockwise, since any flag value of 1 or more counts as true.
		double[] rotationItem=new double[4];
		RouteStopNative.jni_GetRotationItem(getHandle(),index,rotationItem);
		//获取镜头的方向，高度，倾角，顺时针飞行
		RotationItem rotationItemValue=new RotationItem(rotationItem[0]*RADIANS_TO_DEGREES,rotationItem[1],rotationItem[2]*RADIANS_TO_DEGREES,false);
		if (rotationItem[3]>=1)
			rotationItemValue.setClockWise(true);
		return rotationItemValue;
	}
	
	/**
	 * 设置连续镜头中指定镜头模式的参数
	 */
	public void set(int index,RotationItem rotationItem){
		if(getHandle()==0){
			String message=InternalResource.loadString("set(int index, RotationItem item)", "Handle_ObjectHasBeenDisposed", "realspace_resources");
			throw new IllegalStateException(message);
		}
		
		RouteStopNative.jni_SetRotationItem(getHandle(),index,rotationItem.getHeading()*DEGREES_TO_RADIANS,rotationItem.getAltitude(),rotationItem.getTilt()*DEGREES_TO_RADIANS,rotationItem.isClockWise());
	}
	
	/**
	 * Zeroing the handle makes every later method throw instead of calling native code with a
	 * stale handle.
	 */
	protected void clearHandle(){
		setHandle(0);
	}
}
