/*
 * Carries one progress report. The percent, remaining time, message, description and title are
 * fixed at construction. cancel is the only mutable field, and a listener sets it to ask for the
 * operation to stop.
 */
package com.torrerio.data;

import java.util.EventObject;

/**
 * 进度事件：报告一个耗时操作的完成百分比、剩余时间和信息，监听者可以取消操作。
 */
public class SteppedEvent extends EventObject {
	private static final long serialVersionUID = 1L;
	private final int percent;
	private final long remainTime;
	private final String message;
	private final String description;
	private final String title;
	/**
	 * The six-argument constructor leaves this at false.
	 */
	private boolean cancel = false;

	public SteppedEvent(Object source, int percent, long remainTime, String message, String description,
			String title) {
		super(source);
		this.percent = percent;
		this.remainTime = remainTime;
		this.message = message;
		this.description = description;
		this.title = title;
	}

	/**
	 * 新建进度事件，并给出是否取消操作的初值。
	 */
	public SteppedEvent(Object source, int percent, long remainTime, String message, String description,
			String title, boolean cancel) {
		this(source, percent, remainTime, message, description, title);
		// Sets cancel after the chained constructor, replacing its false default.
		this.cancel = cancel;
	}

	public int getPercent() {
		return percent;
	}

	public long getRemainTime() {
		return remainTime;
	}

	public String getMessage() {
		return message;
	}

	public String getDescription() {
		return description;
	}

	public String getTitle() {
		return title;
	}

	public boolean getCancel() {
		return cancel;
	}

	/**
	 * Only records the request; whoever raised the event must read getCancel afterwards for it to
	 * take effect.
	 */
	public void setCancel(boolean cancel) {
		this.cancel = cancel;
	}
}
