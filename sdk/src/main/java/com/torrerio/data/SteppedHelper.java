/*
 * Keeps one process-wide list of progress listeners. Events are delivered to those listeners and
 * to any listeners a caller passes in, with each listener called at most once per event.
 */
package com.torrerio.data;

import java.util.Vector;

/**
 * 进度事件的辅助类：登记当前操作的监听器并把进度事件分发给它们。
 */
public class SteppedHelper {
	/**
	 * Static and shared by all callers, so a listener stays registered until removeListeners drops
	 * it.
	 */
	private static final Vector<SteppedListener> listeners = new Vector<SteppedListener>();

	private SteppedHelper() {
	}

	public static void addListeners(SteppedListener... steppedListeners) {
		if (steppedListeners != null) {
			for (SteppedListener listener : steppedListeners) {
				// Skips nulls and listeners that are already registered.
				if (listener != null && !listeners.contains(listener)) {
					listeners.add(listener);
				}
			}
		}
	}

	public static void removeListeners(SteppedListener... steppedListeners) {
		if (steppedListeners != null) {
			for (SteppedListener listener : steppedListeners) {
				// Listeners that are null or not registered are ignored.
				listeners.remove(listener);
			}
		}
	}

	/**
	 * 把事件分发给给出的监听器和当前登记的监听器。
	 */
	public static void fire(Vector steppedListeners, SteppedEvent event) {
		// The caller's listeners come first, in their given order, followed by registered
		// listeners not already present. A listener that appears in both gets the event only once.
		Vector<SteppedListener> all = new Vector<SteppedListener>();
		if (steppedListeners != null) {
			// Taken as a raw Vector; an element that is not a SteppedListener throws
			// ClassCastException when the loop below reaches it.
			all.addAll(steppedListeners);
		}
		// Reads from a copy of the shared list rather than iterating it directly.
		for (SteppedListener listener : new Vector<SteppedListener>(listeners)) {
			if (!all.contains(listener)) {
				all.add(listener);
			}
		}
		// Delivery follows the order of the merged list; if one listener throws, the listeners
		// after it miss the event.
		for (SteppedListener listener : all) {
			listener.stepped(event);
		}
	}
}
