/*
 * Contract for objects that release a native resource when dispose is called.
 */
package com.torrerio.data;

/**
 * 可释放对象的接口，实现此接口的对象持有需要显式释放的本地资源。
 */
public interface IDisposable {
	void dispose();
}
