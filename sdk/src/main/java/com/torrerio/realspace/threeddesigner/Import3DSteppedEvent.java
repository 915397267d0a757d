/*
 * Carries one progress report of a batch 3D import to Import3DSteppedListener. It holds the
 * overall and sub-task percentages, the current task's import setting, a count, a title and
 * message, and a cancel flag. The cancel flag is the only field with a setter, so a listener can
 * change it.
 */
package com.torrerio.realspace.threeddesigner;

import com.torrerio.data.InternalHandleDisposable;

import java.util.EventObject;

/**
 * 三维批量导入的进度事件对象
 *
 */
public class Import3DSteppedEvent extends EventObject {

	/***
	 * 获取总体进度百分比
	 * @return 整型
	 */
	public int getTotalPercent() {
		return totalPercent;
	}
    private int totalPercent;

	/**
	 * 获取子项目进度的百分比
	 * @return 整型
	 */
	public int getSubPercent() {
		return subPercent;
	}
	private int subPercent;

	/**
	 * 获取当前进行任务
	 * @return 当前任务的导入设置
	 */
	public ImportSetting3D getCurrentTask() {
		return currentTask;
	}
	private ImportSetting3D currentTask;

	/**
	 * 获取当前任务进行的数目
	 * @return 整型
	 */
	public int getCount() {
		return count;
	}
	private int count;

	/**
	 * 获取是否需要取消导入
	 * @return 取消标志
	 */
	public boolean getCancel() {
		return cancel;
	}

	/**
	 * 设置是否需要取消导入
	 * @param cancel 取消标志
	 */
	public void setCancel(boolean cancel) {
		this.cancel = cancel;
	}
	private boolean cancel;

	/**
	 * 获取提示信息的标题
	 * @return 信息标题
	 */
	public String getTitle() {
		return title;
	}
	private String title;

	/**
	 * 获取提示信息的内容
	 * @return 信息内容
	 */
	public String getMessage() {
		return message;
	}
	private String message;

    /**
     * This form leaves title and message null, so a listener that concatenates them prints "null".
     */
    @Deprecated
	public Import3DSteppedEvent(Object source, int totalPercent, int subPercent, ImportSetting3D currentTask, int count, boolean cancel) 
	{
		super(source);
		this.totalPercent = totalPercent;
		this.subPercent = subPercent;
		this.currentTask = currentTask;
		this.count = count;
		this.cancel = cancel;
        InternalHandleDisposable.makeSureNativeObjectLive(currentTask);
	}

	/**
	 * Fields are stored as given; nothing holds the percentages within 0 to 100.
	 */
	public Import3DSteppedEvent(Object source, String title, String message, int totalPercent, int subPercent, ImportSetting3D currentTask, int count, boolean cancel) {
		super(source);
		this.title = title;
		this.message = message;
		this.totalPercent = totalPercent;
		this.subPercent = subPercent;
		this.currentTask = currentTask;
		this.count = count;
		this.cancel = cancel;
		InternalHandleDisposable.makeSureNativeObjectLive(currentTask);
	}

}
