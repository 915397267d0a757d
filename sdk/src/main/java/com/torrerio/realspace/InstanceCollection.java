/*
 * Wraps a native collection of models and their placed instances, with models keyed by string ID
 * and instances by integer ID, and forwards each operation to InstanceCollectionNative with its
 * handle. The public constructor creates a native collection that this object owns and may
 * dispose. The protected constructor wraps an existing handle without ownership, so dispose()
 * refuses it unless setDisposable(true) is called first. Models cross into native code as their
 * handles, and instance states as handles built by InstanceObjectState.createHandle. The whole
 * collection can also be loaded from or saved to JSON.
 */
package com.torrerio.realspace;

import com.torrerio.data.Model;

import java.util.ArrayList;

public class InstanceCollection extends com.torrerio.data.InternalHandleDisposable{

	public InstanceCollection() {
		// The native object is created here, so the wrapper owns it and is marked disposable by
		// the second argument, true.
		long handle = InstanceCollectionNative.jni_New();
		setHandle(handle, true);
	}

	protected InstanceCollection(long handle) {
		// An invalid handle is rejected before wrapping, and the result is not disposable, so
		// dispose() on it throws until setDisposable(true) is called.
		checkHandle(handle);
		setHandle(handle, false);
	}
	void setDisposable(boolean value)
	{
		setIsDisposable(value);
	}

	protected final static InstanceCollection internalCreateInstance(long handle) {

		InstanceCollection instancecollection = new InstanceCollection(handle);
		return instancecollection;
	}

	public boolean addModel(String modelID,Model model) {

		checkHandle();

		// The model's own handle is validated, with the method name as context, before it is
		// passed to native code.
		checkHandle(InternalHandle.getHandle(model),"addModel");

		return InstanceCollectionNative.jni_AddModel(getHandle(), modelID, InternalHandle.getHandle(model));

	}

	public boolean deleteModel(String modelID) {

		checkHandle();
        return InstanceCollectionNative.jni_DeleteModel(getHandle(),modelID);
	}

	public boolean updateModel(String modelID,Model newModel) {

		checkHandle();

		checkHandle(InternalHandle.getHandle(newModel),"updateModel");
		return InstanceCollectionNative.jni_UpdateModel(getHandle(),modelID,InternalHandle.getHandle(newModel));
	}

	/**
	 * 获取模型
	 * @param modelID 模型名称
	 * @return  模型，不存在时返回 null
	 */
	public Model getModel(String modelID) {

		checkHandle();
        long handle=InstanceCollectionNative.jni_GetModel(getHandle(), modelID);
        // A 0 handle from native code means no model has this ID, so null is returned rather than
        // a wrapper.
        if(handle==0)
			return null;
		return InternalModel.createInstance(handle);
	}

	/**
	 * 获取模型Name列表
	 * @return 模型列表
	 */
	public String[] getModelIDs(){

		checkHandle();
		return InstanceCollectionNative.jni_GetModelIDs(getHandle());
	}

	/**
	 * 获取一种模型下的实例Id
	 * @param modelID 模型名称
	 * @return Ids（整型）
	 */
	public int[] getInstanceIDs(String modelID){
		checkHandle();

		return InstanceCollectionNative.jni_GetInstanceIDs(getHandle(),modelID);
	}

	/**
	 * 得到实例对应的模型名称
	 * @param instanceID 实例ID
	 * @return 模型名称
	 */
	public String getModelID(int instanceID){
		checkHandle();

		return InstanceCollectionNative.jni_GetModelID(getHandle(),instanceID);

	}

	/**
	 * 添加一批实例
	 * @param modelID  模型名称
	 * @param instanceStates  实例状态批
	 * @return 批量的Node编号
	 */
	public int[] addInstances(String modelID,ArrayList<InstanceObjectState> instanceStates){
		checkHandle();

		// A null list throws here; an empty list sends an empty handle array.
		final int size=instanceStates.size();
		long[] handles=new long[size];
		for(int i=0;i<size;i++)
		{
			// Each state is turned into a native handle in list order, and the native call
			// receives these handles in that same order.
			handles[i]=instanceStates.get(i).createHandle();
		}
		return	InstanceCollectionNative.jni_AddInstances(getHandle(),modelID,handles);
	}

	public void updateInstance(int instanceID,InstanceObjectState instanceState){

		checkHandle();

		long handle=instanceState.createHandle();

		InstanceCollectionNative.jni_UpdateInstance(getHandle(),instanceID,handle);

	}

	public void deleteInstances(int[] instanceIDs){

		checkHandle();

		InstanceCollectionNative.jni_DeleteInstances(getHandle(),instanceIDs);
	}

	/**
	 * 得到某个实例ID所对应的实例状态
	 * @param instanceID 实例ID
	 * @return 实例状态
	 */
	public InstanceObjectState getInstance(int instanceID)
	{
		checkHandle();
		long handle=InstanceCollectionNative.jni_GetInstance(getHandle(),instanceID);
		// The Java state is built from the handle before that handle is passed to
		// jni_ReleaseInstanceState, so these two steps must stay in this order.
		InstanceObjectState state=new InstanceObjectState(handle);
		InstanceCollectionNative.jni_ReleaseInstanceState(handle);
		return state;
	}

    public boolean load(String filePath){
		checkHandle();
		return InstanceCollectionNative.jni_FromJson(getHandle(), filePath);
	}

	public boolean save(String folder,String name){
		checkHandle();
        return  InstanceCollectionNative.jni_ToJson(getHandle(),folder,name);
	}

	public void setName(String name){

		checkHandle();
        InstanceCollectionNative.jni_SetName(getHandle(),name);
	}

	public String getName(){

		checkHandle();
		return InstanceCollectionNative.jni_GetName(getHandle());
	}

	public void setIsLonLat(boolean bLonLat){
		checkHandle();

		InstanceCollectionNative.jni_SetIsLonLat(getHandle(),bLonLat);
	}

	public boolean isLonLat(){
		checkHandle();
		return InstanceCollectionNative.jni_IsLonLat(getHandle());
	}

	@Override
	public void dispose() {
		// The undisposable case covers wrappers made by the protected constructor, and
		// setDisposable(true) lifts it.
		if(!this.getIsDisposable())
		{
			String metodName = InternalResource.loadString("dispose()",
					"Handle_UndisposableObject", "realspace_resources");
			throw new UnsupportedOperationException(metodName);
		}
		// When the handle is already 0, the native delete is skipped.
		if (getHandle() != 0) {
			InstanceCollectionNative.jni_Delete(getHandle());
			clearHandle();
		}
	}

}
