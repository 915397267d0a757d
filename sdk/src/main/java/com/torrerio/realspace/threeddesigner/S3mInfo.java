package com.torrerio.realspace.threeddesigner;

import com.torrerio.data.InternalHandleDisposable;

/**
* S3M 文件信息类，记录 S3M 文件信息，目前包含渲染组描述信息。
*/
public class S3mInfo extends InternalHandleDisposable{

	/**
	 * Allocates the native object and marks this wrapper as its owner.
	 */
	public S3mInfo(){
		setHandle(S3mInfoNative.jni_New(), true);
	}

	@Override
	public void dispose() {
		// Only an owning wrapper may free the native object; any other wrapper throws instead.
		if(!getIsDisposable())
		{
			String info = InternalResource.loadString("dispose()", "Handle_UndisposableObject", "ThreeDDesigner_resources");
			throw new UnsupportedOperationException(info);
		}

		if(getHandle() != 0)
		{
			S3mInfoNative.jni_Delete(getHandle());
			clearHandle();
		}
	}

	/**
	* 判断是否是合法的s3m文件信息。
	* 异常：
	* 1.该类已经释放时抛出IllegalStateException
	*
	* @return 如果是合法的 s3m 文件则返回 true，否则返回 false。
	 */
	public boolean isValid(){
		// A disposed object throws before the native call, so native code never receives a zero
		// handle.
		if(getHandle() == 0){
			String info = InternalResource.loadString("isValid", "Handle_ObjectHasBeenDisposed", "ThreeDDesigner_resources");
			throw new IllegalStateException(info);
		}
		return S3mInfoNative.jni_IsValid(getHandle());
	}

	/**
	* 读取 s3m 文件信息。
	* 异常：
	* 1.文件路径为 null 时，抛出 IllegalArgumentException。
	* 2.该类已经释放时，抛出 IllegalStateException。
	* @param value 源 s3m 文件路径。
	* @return 如果加载成功则返回 true，否则返回 false。
	 */
	public boolean load(String value){
		// The disposed check runs before the null check, so a disposed object given a null path
		// reports IllegalStateException.
		if(getHandle() == 0){
			String info = InternalResource.loadString("load", "Handle_ObjectHasBeenDisposed", "ThreeDDesigner_resources");
			throw new IllegalStateException(info);
		}
		if(value == null) {
			String info = InternalResource.loadString("load", "Global_ArgumentNull", "ThreeDDesigner_resources");
			throw new IllegalArgumentException(info);
		}
		return S3mInfoNative.jni_Load(getHandle(), value);
	}

	/**
	* 由 s3m 文件信息的字符串内容，创建 S3M 文件信息对象，即 S3mInfo 对象。
	* 异常：
	* 1.文件内容为 null 时，抛出 IllegalArgumentException。  <br>
	* 2.该类已经释放时，抛出 IllegalStateException。 <br>
	* @param strContent s3m 文件信息的字符串内容。
	* @return 如果加载成功则返回 true，否则返回 false。
	 */
	public boolean loadFromString(String strContent){
		// The same order applies here: the disposed state is reported before a null string.
		if(getHandle() == 0){
			String info = InternalResource.loadString("loadFromString", "Handle_ObjectHasBeenDisposed", "ThreeDDesigner_resources");
			throw new IllegalStateException(info);
		}
		if(strContent == null) {
			String info = InternalResource.loadString("loadFromString", "Global_ArgumentNull", "ThreeDDesigner_resources");
			throw new IllegalArgumentException(info);
		}
		return S3mInfoNative.jni_LoadFromString(getHandle(), strContent);
	}


}
