/*
 * Creates video layers through a hook. create fires an event, and if no listener stores a
 * Layer3DVideo on it, a plain instance is built instead. Listeners sit in one static Vector shared
 * by all instances. New listeners go to the front and duplicates are ignored, while fire walks
 * from the end, so the earliest-registered listener runs first.
 */
package com.torrerio.realspace;

import com.torrerio.data.Dataset;

import java.util.Vector;

/**
 * 视频图层管理类。
 */
public class Layer3DVideo extends Layer3DDataset{
	/**
	 * Listener list shared across the class; it stays null until the first listener is added.
	 */
	static transient Vector listeners;

	protected Layer3DVideo(long layer3DHandle, Dataset dataset,Layer3Ds layer3Ds) {
		super(layer3DHandle, dataset,layer3Ds);
	}

	static Layer3DVideo create(long layer3DHandle, Dataset dataset,Layer3Ds layer3Ds,Scene scene){
		// The event carries DATASET's type value, together with the scene and the layer
		// collection.
		Layer3DVideoCreatedEvent e = new Layer3DVideoCreatedEvent(layer3DHandle, Layer3DType.DATASET.value(), dataset,scene,layer3Ds);
		fire(e);
		Layer3DVideo layer3DVideo = e.getLayer3DVideo();
		if(layer3DVideo == null){
			// Fallback used when no listener supplied a layer.
			layer3DVideo = new Layer3DVideo(layer3DHandle,dataset,layer3Ds);
		}
		return layer3DVideo;
	}

	public synchronized static void addLayer3DVideoCreatedListener(Layer3DVideoCreatedListener l) {
		if (listeners == null) {
			listeners = new Vector<Layer3DVideoCreatedListener>();
		}

		if (!listeners.contains(l)) {
			// Inserting at index 0 keeps newer listeners in front; fire's reverse loop then
			// reaches them last.
			listeners.insertElementAt(l, 0);
		}
	}

	public synchronized static void removeLayer3DVideoCreatedListener(Layer3DVideoCreatedListener l) {
		if (listeners != null && listeners.contains(l)) {
			listeners.remove(l);
		}
	}

	static void fire(Layer3DVideoCreatedEvent e) {
		if (listeners != null) {
			Vector listenerList = listeners;
			int count = listenerList.size();

			// Iterating from count-1 down to 0 calls the listeners in registration order.
			for (int i = count - 1; i >= 0; i--) {
				((Layer3DVideoCreatedListener) listenerList.elementAt(i)).layer3DVideoCreatedListener(e);
			}
		}

	}
}
