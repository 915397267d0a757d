/*
 * Callback run synchronously after a layer item's geometry is replaced.
 */
package com.torrerio.realspace;

public interface ScreenLayer3DGeometryChangedListener {

	public void screenLayer3DGeometryChanged(ScreenLayer3DGeometryChangedEvent event);
}
