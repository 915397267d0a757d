/*
 * Abstract handle wrapper for symbols. It has only a protected constructor and declares no
 * dispose.
 */
package com.torrerio.data;

/**
 * 符号的基类。符号由所在的符号库持有。
 */
public abstract class Symbol extends InternalHandle {
	protected Symbol() {
	}
}
