/*
 * Handle wrapper with a protected constructor and no operations of its own; it declares no
 * dispose.
 */
package com.torrerio.data;

/**
 * 资源库：工作空间中的符号库等资源，由工作空间持有。
 */
public class Resources extends InternalHandle {
	protected Resources() {
	}
}
