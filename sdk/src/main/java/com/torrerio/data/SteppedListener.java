/*
 * Callback interface for progress reports: stepped receives each SteppedEvent and may call
 * setCancel on it.
 */
package com.torrerio.data;

import java.util.EventListener;

/**
 * 进度事件监听器。
 */
public interface SteppedListener extends EventListener {
	void stepped(SteppedEvent event);
}
