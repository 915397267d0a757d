/*
 * Abstract base that keeps a private copy of its start arguments and leaves the work to subclasses
 * through doWork.
 */
package com.torrerio.realspace.threeddesigner;

/**
 * 命令行客户端的基类：保存启动参数，由子类在 {@link #doWork()} 中完成工作。
 */
public abstract class a {
	private final String[] params;
	private String className;

	/**
	 * @param params 启动参数
	 */
	public a(String[] params) {
		// A null array becomes empty, and the copy keeps later changes by the caller out.
		this.params = params == null ? new String[0] : params.clone();
	}

	/**
	 * 设置执行工作的客户端类名。
	 */
	protected void setClassName(String className) {
		this.className = className;
	}

	/**
	 * 获取启动参数。
	 */
	protected String[] getParams() {
		// Returns a copy, so callers cannot alter the stored arguments.
		return params.clone();
	}

	/**
	 * 执行客户端的工作。
	 */
	public abstract void doWork();
}
