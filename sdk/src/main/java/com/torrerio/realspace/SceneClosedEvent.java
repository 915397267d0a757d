/*
 * An event object that carries the closed Scene along with the event source, both given to the
 * constructor and returned unchanged.
 */
package com.torrerio.realspace;

import java.util.EventObject;

/**
 * 当场景关闭后引起的事件类。
 * 
 *
 */
public class SceneClosedEvent extends EventObject
{
    private Scene scene;

    public SceneClosedEvent(Object source,Scene scene)
    {
        super(source);
        
        this.scene=scene;
    }

    /**
     *  获取当前关闭的场景对象。
     * @return 关闭的场景对象。
     */
    public Scene getScene(){
        return scene;
    }

}
