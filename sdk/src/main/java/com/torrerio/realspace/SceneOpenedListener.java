/*
 * Callback contract for code that wants notice when a scene opens.
 */
package com.torrerio.realspace;

public interface SceneOpenedListener {

	void sceneOpened(SceneOpenedEvent sceneOpenedEvent);
}
