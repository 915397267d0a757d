package com.torrerio.ui;

/**
 * 场景控件的操作类型改变的监听
 */
public interface Action3DChangedListener extends java.util.EventListener {
    /**
     * 场景控件的操作类型改变时会触发该事件
     * @param action3DChangedEvent 需要传入操作类型改变的事件信息。
     */
    void actionChanged(Action3DChangedEvent action3DChangedEvent);

}
