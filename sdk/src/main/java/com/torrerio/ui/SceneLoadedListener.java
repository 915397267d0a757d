package com.torrerio.ui;

import java.util.EventListener;

/**
 * 此接口创建SceneLoadedListener接口，当场景在控件中打开成功时引发事件，包括调用Open方法、或是在MapControl中打开一个已保存的工作空间文件；
 * 此种事件与Opened事件相比，Opened事件只是工作空间打开成功，而caseSceneLoadedListener确认当前地图已经加载到了控件中。
 * 
 * 
 */
public interface SceneLoadedListener extends EventListener {
	/**
	 * 当场景在控件中被打开成功，该事件被引发
	 * 
	 * @param sle
	 *            返回 SceneLoadedEvent 对象
	 */
	public void sceneLoaded(SceneLoadedEvent sle);

}
