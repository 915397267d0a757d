/*
 * Declares one callback method that takes a Layer3DVideoCreatedEvent.
 */
package com.torrerio.realspace;

import java.util.EventListener;

public interface Layer3DVideoCreatedListener extends EventListener {
public abstract void layer3DVideoCreatedListener(Layer3DVideoCreatedEvent event);
}
