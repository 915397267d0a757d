package com.torrerio.realspace;

import com.torrerio.data.GeoModel;

import java.util.ArrayList;

/**
 * <p>
 * Route 集合类。 
 * </p> 
 */
public class Routes extends InternalHandle {

	// 飞行路线跟踪的模型
	GeoModel followModel = null;
	/**
	 * May be null. Every event fire checks it first, and the manager is copied onto each Route
	 * this collection hands out.
	 */
	FlyManager flyManager;
	/**
	 * Java-side mirror of the native routes. Entry i here must be native route i, so every native
	 * add, set, remove, clear or reload is paired with the same change to this list.
	 */
	ArrayList<Route> routes;
	

	// *****************************************
	// public Methods

	/**
     * <p><b>构造函数。</b></p>
     * <p>根据指定的 FlyManager 获取其 Route 集合。</p>
     */	
	protected Routes(FlyManager flyManager){
		// The handle is set first because getCount and loadRoutes below read it.
		setHandle(FlyManagerNative.jni_GetRoutesHandle(getHandle(flyManager)));
		routes = new ArrayList<Route>();
		// Must be assigned before loadRoutes, so each wrapped Route gets the manager and the
		// current-route event can fire during construction.
		this.flyManager = flyManager;
		loadRoutes();
	}

	/**
	 * Wraps each native route in native order, so list index equals native index. It only appends,
	 * so callers empty the list first when reloading.
	 */
	private void loadRoutes() {
		int nCount = getCount();
		for(int i=0; i<nCount; i++){
			long routeHandle = RoutesNative.jni_Get(getHandle(), i);
			Route route = new Route(routeHandle);
			route.flyManager = flyManager;
			routes.add(route);
		}
		// After loading, the last route becomes current. For example, 3 routes make index 2
		// current. With no routes the native current index is left untouched.
		int size = routes.size();
		if(size>0) {
			setCurrentRouteIndex(size-1);
		}
	}
	
	/**
	 * Empties only the Java list. It neither calls native nor zeroes the Route handles.
	 */
	private void clearRoutes() {
		if(routes!= null) {
			routes.clear();
		}
	}

    /**
     * <p><b>Route 集合的大小。</b></p>
     * <p>获取数组的长度。</p>
     * @return Route 集合中所有对象的个数。
     * @throws IllegalStateException 如果 getCount 时，该对象已被释放。
     */
	public int getCount(){
		// The count comes from native, not routes.size(). Every index bound in this class uses
		// this value.
		if(getHandle() == 0){
			throw new IllegalStateException(InternalResource.loadString("getCount", "Handle_ObjectHasBeenDisposed", "realspace_resources"));
		}

		return RoutesNative.jni_GetCount(getHandle());
	}

    /**
     * <p><b>查找指定名称的 Route 的索引。</b></p>
     * <p>查找 Routes 集合中具有指定名称的 Route，并返回它的索引。</p>
     * @param name 要获得的索引的 name
     * @return 具有指定name 的 Route 的索引，如果没有找到，则为-1。
     * @throws IllegalStateException 如果 indexOf 时，该对象已被释放。
     * @throws IllegalArgumentException 如果 indexOf 时，name 为 null，则抛出 IllegalArgumentException。
     */
	public int indexOf(String name){
		if (getHandle() == 0) {
			throw new IllegalStateException(InternalResource.loadString("indexOf", "Handle_ObjectHasBeenDisposed", "realspace_resources"));
		}  
		
		if(name == null){
			throw new IllegalArgumentException(InternalResource.loadString("indexOf", "Global_ArgumentNull", "realspace_resources"));
		}
		
		// Blank or all-whitespace names return -1 without scanning.
		if(name == null || name.trim().length() == 0){
			return -1;
		}
		
		int nCount = getCount();
		for(int i = 0; i < nCount; i++){
			Route routeTemp = this.get(i);
			
			// Matching ignores case, so "A" and "a" name the same route here, in contains and in
			// add's duplicate check.
			if(name.equalsIgnoreCase(routeTemp.getName())){
				return i;
			}
		}
		return -1;
	}

    /**
     * <p><b>查找指定名称的 Route。</b></p>
     * <p>查找 Routes 集合中具有指定名称的 Route。</p>
     * @param name 要获取的 Route 的名称
     * @return 具有指定name 的 Route。
     * @throws IllegalStateException 如果 get 时，该对象已被释放。
     * @throws IllegalArgumentException 如果 get 时，name 为 null，则抛出 IllegalArgumentException。
     */
	public Route get(String name){
		// An unknown name gives -1, which get(int) rejects with IndexOutOfBoundsException instead
		// of returning null.
		return get(indexOf(name));
	}

    /**
     * <p><b>查找指定索引的 Route。</b></p>
     * <p>返回集合中指定索引的 Route。</p>
     * @param index 要获取的对象在集合中的索引
     * @return 指定索引的 Route。
     * @throws IllegalStateException 如果 get 时，该对象已被释放。
     * @throws IndexOutOfBoundsException 如果 get 时，index 超出了边界，则抛出 IndexOutOfBoundsException。
     */
	public Route get(int index){
		if (getHandle() == 0) {
			throw new IllegalStateException(InternalResource.loadString("get", "Handle_ObjectHasBeenDisposed", "realspace_resources"));
		}
		// The bound is the native count, but the Java list is indexed next, so this relies on both
		// staying in step.
		if(index<0 || index>=getCount()) {
			throw new IndexOutOfBoundsException(InternalResource.loadString("get", "Global_IndexOutOfBounds", "realspace_resources"));
		}
		
		Route route = routes.get(index);
		// The manager is reattached on every read, so routes stored without it still carry it once
		// fetched.
		route.flyManager = flyManager;
		return route;
	}

    /**
     * <p><b>替换指定名称的 Route。</b></p>
     * <p>用指定的路线替换指定名称的 Route。</p>
     * @param name 要设置的 Route 的名称
     * @param value 要加到指定索引处的路线值
     * @throws IllegalStateException 如果 set 时，该对象已被释放。
     * @throws IllegalArgumentException 如果 set 时，name 为 null，则抛出 IllegalArgumentException。
     */
	public void set(String name, Route value){
		set(indexOf(name),value);
	}

    /**
     * <p><b>设置指定索引的 Route。</b></p>
     * <p>设置集合中指定索引的 Route，该 Route 将替换集合中原来的 Route。</p>
     * @param index 要设置的 Route 在集合中的索引
     * @param value 要设置的索引处的值
     * @throws IllegalStateException 如果 set 时，该对象已被释放。
     * @throws IndexOutOfBoundsException 如果 set 时，index 超出了范围，则抛出 IndexOutOfBoundsException。
     * @throws IllegalArgumentException 如果 set 时，value 为 null，则抛出 IllegalArgumentException。
     */
	public void set(int index, Route value){
		if (getHandle() == 0) {
			throw new IllegalStateException(InternalResource.loadString("set", "Handle_ObjectHasBeenDisposed", "realspace_resources"));
		} else if(index < 0 || index >= getCount()){
			throw new IndexOutOfBoundsException(InternalResource.loadString("set", "Global_IndexOutOfBounds", "realspace_resources"));
		}else if(value == null){
			throw new IllegalArgumentException(InternalResource.loadString("set", "Global_ArgumentNull", "realspace_resources"));
		}
		
		// The native slot is replaced before the Java list, so a native failure leaves the list
		// unchanged.
		long handle = getHandle(value);
		RoutesNative.jni_Set(getHandle(), index, handle);
		// Unlike add, the passed Route itself is stored, not a copy. It gets the manager only when
		// later read through get.
		routes.set(index, value);
		if(flyManager!=null) {
			// Fires the same ROUTE_COUNT_CHANGED type as add and remove, although the count is
			// unchanged.
			PropertiesChangedEvent event = new PropertiesChangedEvent(this, FlyEventType.ROUTE_COUNT_CHANGED);
			flyManager.firePropertiesChanged(event);
		}
	}

	/**
     * <p><b>场景中要飞行路线跟踪的模型。</b></p>
     * <p>飞行路线对应的动态模型。该属性的属性值是该类型的对象。</p>
     * @return 如果有跟踪的模型返回一个 GeoModel 对象，否则为null;
     * @throws IllegalStateException 如果 getFollowModel 时，该对象已被释放。
     */
	private GeoModel getFollowModel(){
		if(getHandle() == 0){
			throw new IllegalStateException(InternalResource.loadString("getFollowModel", "Handle_ObjectHasBeenDisposed", "realspace_resources"));
		}    

		// The wrapper is cached after the first nonzero native handle. A zero handle returns null
		// and is asked again on the next call.
		if(followModel == null){
			long geoModelHanlde = RoutesNative.jni_GetFollowModel(getHandle());
			if(geoModelHanlde != 0){
				followModel = InternalGeoModel.createInstance(geoModelHanlde);
			}
		}
		return followModel;
	}

	/**
     * <p><b>场景中要飞行路线跟踪的模型。</b></p>
     * <p>飞行路线对应的自定义模型。该属性的属性值是该类型的对象。</p>
     * @param value Route 对象跟踪的模型
     * @throws IllegalStateException 如果 setFollowModel 时，该对象已被释放。
     */
	private void setFollowModel(GeoModel value){
		if(getHandle() == 0){
    		throw new IllegalStateException(InternalResource.loadString("setFollowModel", "Handle_ObjectHasBeenDisposed", "realspace_resources"));
    	}     

		long handle = getHandle(value);
		RoutesNative.jni_SetFollowModel(getHandle(), handle);

		// Using value after the native call keeps it reachable until that call has finished.
		InternalHandleDisposable.makeSureNativeObjectLive(value);
	}

	/**
     * <p><b>相机沿飞行路线X轴方向的距离。</b></p>
     * <p>获取相机沿飞行路线X轴方向的距离。</p>
     * @return 相机沿飞行路线X轴方向的距离。
     * @throws IllegalStateException 如果 getCameraDistanceX 时，该对象已被释放。
     */
	public double getCameraDistanceX(){
		if (getHandle() == 0) {
			throw new IllegalStateException(InternalResource.loadString("getCameraDistanceX()", "Handle_ObjectHasBeenDisposed", "realspace_resources"));
		}         
    	return RoutesNative.jni_GetCameraDistanceX(getHandle());
	}

	/**
     * <p><b>相机沿飞行路线X轴方向的距离。</b></p>
     * <p>设置相机沿飞行路线X轴方向的距离。</p>
     * @param distance 相机沿飞行路线X轴方向的距离
     * @throws IllegalStateException 如果 setCameraDistanceX 时，该对象已被释放。
     * @throws IllegalArgumentException 如果 setCameraDistanceX 时，distance 不大于 0，则抛出 IllegalArgumentException。
     */
	public void setCameraDistanceX(double distance){
		if (getHandle() == 0) {
    		throw new IllegalStateException(InternalResource.loadString("setCameraDistanceX(double value)", "Handle_ObjectHasBeenDisposed", "realspace_resources"));
    	}          
		// Zero and negative values are rejected. NaN compares false here and is passed on.
		if (distance <= 0) {
	    	throw new IllegalArgumentException(InternalResource.loadString("value", "Argument_ShouldBePositive", "realspace_resources"));
	    }  
		RoutesNative.jni_SetCameraDistanceX(getHandle(), distance);
	}

	/**
     * <p><b>相机沿飞行路线Y轴方向的距离。</b></p>
     * <p>获取相机沿飞行路线Y轴方向的距离。</p>
     * @return 相机沿飞行路线Y轴方向的距离。
     * @throws IllegalStateException 如果 getCameraDistanceY 时，该对象已被释放。
     */
	public double getCameraDistanceY(){
		if (getHandle() == 0) {
    		throw new IllegalStateException(InternalResource.loadString("getCameraDistanceY()", "Handle_ObjectHasBeenDisposed", "realspace_resources"));
    	}          
	    return RoutesNative.jni_GetCameraDistanceY(getHandle());
	}

	/**
     * <p><b>相机沿飞行路线Y轴方向的距离。</b></p>
     * <p>设置相机沿飞行路线Y轴方向的距离。</p>
     * @param distance 相机沿飞行路线Y轴方向的距离
     * @throws IllegalStateException 如果 setCameraDistanceY 时，该对象已被释放。
     * @throws IllegalArgumentException 如果 setCameraDistanceY 时，distance 不大于 0，则抛出 IllegalArgumentException。
     */
	public void setCameraDistanceY(double distance){
		if (getHandle() == 0) {
    		throw new IllegalStateException(InternalResource.loadString("setCameraDistanceY(double value)", "Handle_ObjectHasBeenDisposed", "realspace_resources"));
    	}  
		
		// Same positivity rule as the X distance.
		if (distance <= 0) {
	    	throw new IllegalArgumentException(InternalResource.loadString("value", "Argument_ShouldBePositive", "realspace_resources"));
	    }  
		RoutesNative.jni_SetCameraDistanceY(getHandle(), distance);

	}

	/**
     * <p><b>相机沿飞行路线Z轴方向的距离。</b></p>
     * <p>获取相机沿飞行路线Z轴方向的距离。</p>
     * @return 相机沿飞行路线Z轴方向的距离。
     * @throws IllegalStateException 如果 getCameraDistanceZ 时，该对象已被释放。
     */
	public double getCameraDistanceZ(){
		if (getHandle() == 0) {
    		throw new IllegalStateException(InternalResource.loadString("getCameraDistanceZ()", "Handle_ObjectHasBeenDisposed", "realspace_resources"));
    	}  
	    return RoutesNative.jni_GetCameraDistanceZ(getHandle());
	}

	/**
     * <p><b>相机沿飞行路线Z轴方向的距离。</b></p>
     * <p>设置相机沿飞行路线Z轴方向的距离。</p>
     * @param distance 相机沿飞行路线Z轴方向的距离
     * @throws IllegalStateException 如果 setCameraDistanceZ 时，该对象已被释放。
     * @throws IllegalArgumentException 如果 setCameraDistanceZ 时，distance 不大于 0，则抛出 IllegalArgumentException。
     */
	public void setCameraDistanceZ(double distance){
		if (getHandle() == 0) {
    		throw new IllegalStateException(InternalResource.loadString("setCameraDistanceZ(double value)", "Handle_ObjectHasBeenDisposed", "realspace_resources"));
    	}  
		
		// Same positivity rule as the X distance.
		if (distance <= 0) {
	    	throw new IllegalArgumentException(InternalResource.loadString("value", "Argument_ShouldBePositive", "realspace_resources"));
	    }  
		RoutesNative.jni_SetCameraDistanceZ(getHandle(), distance);
	}

	/**
     * <p><b>当前路线的索引值。</b></p>
     * <p>获取当前路线的索引值，索引从 0 开始。</p>
     * @return 当前路线的索引值。
     * @throws IllegalStateException 如果 getCurrentRouteIndex 时，该对象已被释放。
     */
	public int getCurrentRouteIndex(){
		if (getHandle() == 0) {
    		throw new IllegalStateException(InternalResource.loadString("getCurrentRouteIndex", "Handle_ObjectHasBeenDisposed", "realspace_resources"));
    	}  
	    // Read from native on every call and never cached here.
	    return RoutesNative.jni_GetCurrentRouteIndex(getHandle());
	}

	/**
     * <p><b>获取当前正在播放的路线对象。</b></p>
     * <p>获取当前正在播放的路线对象。</p>
     * @return 当前正在播放的路线对象。
     * @throws IllegalStateException 如果 getCurrentRoute 时，该对象已被释放。
     */
	public Route getCurrentRoute(){
		if (getHandle() == 0) {
    		throw new IllegalStateException(InternalResource.loadString("getCurrentRoute()", "Handle_ObjectHasBeenDisposed", "realspace_resources"));
    	} 
		Route route = null;
		// With no routes this returns null without asking native for the index.
		if(routes.size()>0) {
			route = routes.get(getCurrentRouteIndex());
		}
		return route;
	}

	/**
     * <p><b>当前路线的索引值。</b></p>
     * <p>设置当前路线的索引值，索引从 0 开始。</p>
     * @param index 当前路线的索引值
     * @throws IllegalStateException 如果 setCurrentRouteIndex 时，该对象已被释放。
     */
	public void setCurrentRouteIndex(int index){
		if (getHandle() == 0) {
    		throw new IllegalStateException(InternalResource.loadString("setCurrentRouteIndex", "Handle_ObjectHasBeenDisposed", "realspace_resources"));
    	} 
		// Bounded by the native count, so an empty collection can never have a current index set.
		if (index < 0 || index >= getCount()) {
    		throw new IndexOutOfBoundsException(InternalResource.loadString("setCurrentRouteIndex", "Global_IndexOutOfBounds", "realspace_resources"));
    	} 
	    RoutesNative.jni_SetCurrentRouteIndex(getHandle(), index);
	    // Fires on every successful call, even when the index is unchanged.
	    if(flyManager!=null) {
			PropertiesChangedEvent event = new PropertiesChangedEvent(this, FlyEventType.CURRENT_ROUTE_CHANGED);
			flyManager.firePropertiesChanged(event);
		}
	}

	/**
     * <p><b>确定 Routes 集合中是否存在指定名称的 Route。</b></p>
     * @param name 要获取的 Route 的名称
     * @return 当前 Routes 集合中是否存在具有该名称的 Route。
     * @throws IllegalStateException 如果 contains 时，该对象已被释放。
     */
	public boolean contains(String name) {

		if (getHandle() == 0) {
    		throw new IllegalStateException(InternalResource.loadString("contains", "Handle_ObjectHasBeenDisposed", "realspace_resources"));
    	} 
		// Inherits indexOf's rules: a null name throws IllegalArgumentException, a blank name
		// gives false, and case is ignored.
		return indexOf(name) != -1;
	}

	/**
     * <p><b>将指定的 Route 添加到 Routes 集合中。</b></p>
     * <p>将指定的 Route 的副本添加到 Routes 集合中。</p>
     * @param route 要添加到 Routes 集合末尾的对象的值
     * @return 成功添加该对象则返回该对象在集合中的索引，否则返回 -1。
     * @throws IllegalStateException 如果 add 时，该对象已被释放。
     * @throws IllegalArgumentException 如果 add 时，route 为 null 或集合中已存在同名对象，则抛出 IllegalArgumentException。
     */
	public int add(Route route){
		if (getHandle() == 0) {
    		throw new IllegalStateException(InternalResource.loadString("add", "Handle_ObjectHasBeenDisposed", "realspace_resources"));
    	}
		if(route == null){
			throw new IllegalArgumentException(InternalResource.loadString("add", "Global_ArgumentNull", "realspace_resources"));
		}
		// The check ignores case, so a name differing only in case is rejected. A null name throws
		// from indexOf.
		if(contains(route.getName())){
			throw new IllegalArgumentException(InternalResource.loadString("add", "Route_IsAlreadyExist", "realspace_resources"));
		}
		
		// 集合中保存的是传入路线的副本
		Route routeClone = new Route(route);
		// A zero clone handle skips the native add and returns -1 with nothing changed.
		int index = -1;
		
		long handleClone = getHandle(routeClone);
		if(handleClone != 0)
			index = RoutesNative.jni_Add(getHandle(), handleClone);
		
		// The list is appended only when native accepted the route. routes.add appends at the end,
		// so indexes stay aligned only while native also appends.
		if(index != -1) {
			routes.add(routeClone);
			
			if(flyManager != null) {
				// The clone gets both scene and manager. The caller's original gets only the
				// manager.
				routeClone.setScene(flyManager.getScene());
				routeClone.flyManager = this.flyManager;
				route.flyManager = this.flyManager;
				
				PropertiesChangedEvent event = new PropertiesChangedEvent(this, FlyEventType.ROUTE_COUNT_CHANGED);
				flyManager.firePropertiesChanged(event);
			}
		}
			
		return index;
	}

	/**
     * <p><b>将指定索引处的 Route 从 Routes 集合中移除。</b></p>
     * <p>将指定索引处的 Route 从 Routes 集合中移除。</p>
     * @param index 要从 Routes 集合中移除的 Route 的索引
     * @return 如果成功移除，返回 true，否则返回 false。
     * @throws IllegalStateException 如果 remove 时，该对象已被释放。
     * @throws IndexOutOfBoundsException 如果 remove 时，index 超出了范围，则抛出 IndexOutOfBoundsException。
     */
	public boolean remove(int index){
		if (getHandle() == 0) {
    		throw new IllegalStateException(InternalResource.loadString("remove", "Handle_ObjectHasBeenDisposed", "realspace_resources"));
    	}
		
		if(index<0 || index>=getCount()) {
			throw new IndexOutOfBoundsException(InternalResource.loadString("remove", "Global_IndexOutOfBounds", "realspace_resources"));
		}
		
        // The index is already bounded, so get cannot throw here. The null and handle checks guard
        // the route before native removal.
        Route route = this.get(index);
		if(route==null) {			
			throw new IllegalArgumentException(InternalResource.loadString("remove", "Global_ArgumentNull", "realspace_resources"));
		}
		if(getHandle(route)==0) {			
			throw new IllegalStateException(InternalResource.loadString("remove", "Handle_ObjectHasBeenDisposed", "realspace_resources"));
		}
		
		// Native removal runs first. The list and the Route handle change only on success, so both
		// sides still agree after a failure.
		boolean isSucceed = RoutesNative.jni_Remove(getHandle(), index);
		
		if(isSucceed) {
			routes.remove(index);
			// Zeroed so the removed wrapper no longer refers to a native route.
			route.clearHandle();
		}
		// Fires whether or not the removal succeeded.
		if(flyManager != null) {
			PropertiesChangedEvent event = new PropertiesChangedEvent(this, FlyEventType.ROUTE_COUNT_CHANGED);
			flyManager.firePropertiesChanged(event);
		}
		return isSucceed;
	}

	/**
     * <p><b>将指定名称的 Route 从 Routes 集合中移除。</b></p>
     * <p>将指定名称的 Route 从 Routes 集合中移除。</p>
     * @param name 要从 Routes 集合中移除的 Route 的名称
     * @return 如果成功移除，返回 true，否则返回 false。
     * @throws IllegalStateException 如果 remove 时，该对象已被释放。
     * @throws IllegalArgumentException 如果 remove 时，name 为 null，则抛出 IllegalArgumentException。
     */
	public boolean remove(String name){
		// An unknown or blank name returns false instead of throwing. A null name still throws
		// from indexOf.
		int index = indexOf(name);
		if(index == -1) {
			return false;
		}
		return remove(index);
	}

	/**
     * <p><b>移除 Routes 集合中的所有 Route 对象。</b></p>
     * <p>移除 Routes 集合中的所有 Route 对象。</p>
     * @throws IllegalStateException 如果 clear 时，该对象已被释放。
     */
	public void clear(){
		if (getHandle() == 0) {
    		throw new IllegalStateException(InternalResource.loadString("clear", "Handle_ObjectHasBeenDisposed", "realspace_resources"));
    	}
		// Each handle is zeroed before clearRoutes empties the list, because after that the
		// wrappers are no longer reachable from here.
		RoutesNative.jni_Clear(getHandle());
		if(routes!=null) {
			for(int i=0; i<routes.size(); i++){
				Route route = routes.get(i);
				if(route!=null) {
					route.clearHandle();
				}
			}
		}
		clearRoutes();
		
		if(flyManager != null) {
			PropertiesChangedEvent event = new PropertiesChangedEvent(this, FlyEventType.ROUTE_COUNT_CHANGED);
			flyManager.firePropertiesChanged(event);
		}
	}

	/**
     * <p><b>将当前 Routes 集合输出为 Xml 文档的字符串。</b></p>
     * <p>将当前 Routes 集合输出为 Xml 文档的字符串。</p>
     * @return 返回一个 Xml 文档的字符串。
     * @throws IllegalStateException 如果 toXML 时，该对象已被释放。
     */
	public String toXML(){
		if (getHandle() == 0) {
    		throw new IllegalStateException(InternalResource.loadString("toXML", "Handle_ObjectHasBeenDisposed", "realspace_resources"));
    	}
		return RoutesNative.jni_ToXML(getHandle());
	}

	/**
     * <p><b>将字符串生成 Routes 集合。</b></p>
     * <p>将字符串生成 Routes 集合。</p>
     * @param xml 一个 Xml 文档的字符串。
     * @return 操作是否成功。
     * @throws IllegalStateException 如果 fromXML 时，该对象已被释放。
     * @throws IllegalArgumentException 如果 fromXML 时，xml 为null。
     */
	public boolean fromXML(String xml){
		if (getHandle() == 0) {
    		throw new IllegalStateException(InternalResource.loadString("fromXML", "Handle_ObjectHasBeenDisposed", "realspace_resources"));
    	}
		if(xml == null){
			throw new IllegalArgumentException(InternalResource.loadString("fromXML", "Global_ArgumentNull", "realspace_resources"));
		}
		boolean isSucceed =RoutesNative.jni_FromXML(getHandle(), xml); 
		// On success the list is rebuilt from native, and loadRoutes makes the last route current.
		if(isSucceed) {
			clearRoutes();
			loadRoutes();
			if(flyManager != null && routes.size() > 0) {
				// Only the current route is given the scene here.
				routes.get(getCurrentRouteIndex()).setScene(flyManager.getScene());
			}
		}
		// Fires even when loading failed, when the list is left as it was.
		if(flyManager != null) {
			PropertiesChangedEvent event = new PropertiesChangedEvent(this, FlyEventType.ROUTE_COUNT_CHANGED);
			flyManager.firePropertiesChanged(event);
		}
		return isSucceed;
	}

	/**
     * <p><b>将 Routes 集合输出到路线文件。</b></p>
     * <p>将 Routes 集合输出到路线文件(*.Routes)。</p>
     * @param fileName 路线文件的全路径名称。
     * @throws IllegalStateException 如果 toFile 时，该对象已被释放。
     * @throws IllegalArgumentException 如果 toFile 时，fileName 为 null，则抛出 IllegalArgumentException。
     */
	public void toFile(String fileName){
		if (getHandle() == 0) {
    		throw new IllegalStateException(InternalResource.loadString("toFile", "Handle_ObjectHasBeenDisposed", "realspace_resources"));
    	}
		if(fileName == null){
			throw new IllegalArgumentException(InternalResource.loadString("toFile", "Global_ArgumentNull", "realspace_resources"));
		}
		
		// The native result is not reported to the caller.
		RoutesNative.jni_ToFile(getHandle(), fileName); 
	}

	/**
     * <p><b>从指定的路线文件中加载并生成 Routes 集合。</b></p>
     * <p>从指定的路线文件中加载并生成 Routes 集合。</p>
     * @param fileName 路线文件的全路径名称。
     * @return 是否加载成功。
     * @throws IllegalStateException 如果 fromFile 时，该对象已被释放。
     * @throws IllegalArgumentException 如果 fromFile 时，fileName为 null，则抛出 IllegalArgumentException。
     */
	public boolean fromFile(String fileName){
		if (getHandle() == 0) {
    		throw new IllegalStateException(InternalResource.loadString("fromFile", "Handle_ObjectHasBeenDisposed", "realspace_resources"));
    	}
		if(fileName == null){
			throw new IllegalArgumentException(InternalResource.loadString("fromFile", "Global_ArgumentNull", "realspace_resources"));
		}
		boolean isSucceed = RoutesNative.jni_FromFile(getHandle(), fileName);
		// On success the list is rebuilt and the last route becomes current, as in fromXML.
		if(isSucceed){
			clearRoutes();
			loadRoutes();
			// Only the current route is given the scene here.
			if(flyManager != null && routes.size() > 0) {
				routes.get(getCurrentRouteIndex()).setScene(flyManager.getScene());
			}
		}
		// Fires even when loading failed.
		if(flyManager != null) {
			PropertiesChangedEvent event = new PropertiesChangedEvent(this, FlyEventType.ROUTE_COUNT_CHANGED);
			flyManager.firePropertiesChanged(event);
		}
		return isSucceed;
    }

	// *****************************************
	// protected Methods
		
	@Override
	protected void finalize() throws Throwable {
		// Only zeroes Java-side handles of this collection and its routes. No native call is made
		// here.
		if(getHandle() != 0) {
			clearHandle();
		}
	}
	
	protected void clearHandle() {
		// Zeroed first, so every public method on this collection throws IllegalStateException
		// from now on.
		this.setHandle(0);
		int size = routes.size();
		for(int i=0; i<size; i++) {
			// The list never holds null, because loadRoutes and add create wrappers and set
			// rejects null, so no null check is needed.
			Route clipRegion = routes.get(i);
			clipRegion.clearHandle();
		}
	}
}
