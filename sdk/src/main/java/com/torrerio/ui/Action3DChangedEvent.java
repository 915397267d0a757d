/*
 * Records an action switch on a scene control by holding the previous and the new Action3D for
 * listeners. Both are set once in the constructor.
 */
package com.torrerio.ui;

/**
 * 场景控件的操作类型改变的事件
 */
public class Action3DChangedEvent extends java.util.EventObject {
    /**
     * 获取旧的操作类型
     */
    public Action3D getOldAction() {
        return this.oldAction;
    }

    /**
     * 获取新的操作类型
     */
    public Action3D getNewAction() {
        return this.newAction;
    }

    /**
     * 场景控件的操作类型改变的事件。
     */
    public Action3DChangedEvent(Object source, Action3D oldAction,
            Action3D newAction) {
        // EventObject rejects a null source; either action may be null, since nothing here checks
        // them.
        super(source);
        this.oldAction = oldAction;
        this.newAction = newAction;
    }

    private Action3D oldAction;
    private Action3D newAction;
}
