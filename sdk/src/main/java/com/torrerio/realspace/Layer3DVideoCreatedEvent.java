/*
 * Carries the details of a created 3D video layer to listeners: a native handle and an extension
 * type, both fixed at construction, plus a dataset, a scene and a layer collection, which setters
 * can replace. The Layer3DVideo is not a constructor argument, so it stays null until
 * setLayer3DVideo is called, and readers must allow for null.
 */
package com.torrerio.realspace;

import com.torrerio.data.Dataset;

public class Layer3DVideoCreatedEvent {
    private long handle = 0;
    private int extensionType = 0;
    private Layer3DVideo layer3DVideo = null;
    private Scene scene;
    private Dataset dataset;
    private Layer3Ds layer3Ds;

    public Dataset getDataset() {
        return dataset;
    }

    public void setDataset(Dataset value) {
        dataset = value;
    }

    public Scene getScene() {
        return scene;
    }

    public void setScene(Scene scene) {
        this.scene = scene;
    }

    public Layer3Ds getLayer3Ds() {
        return layer3Ds;
    }

    public void setLayer3Ds(Layer3Ds layer3Ds) {
        this.layer3Ds = layer3Ds;
    }

    public Layer3DVideoCreatedEvent(long handle, int extensionType, Dataset dataset, Scene scene, Layer3Ds layer3Ds) {
        this.handle = handle;
        this.extensionType = extensionType;
        this.dataset = dataset;
        this.scene = scene;
        this.layer3Ds = layer3Ds;
    }

    public long getHandle() {
        return handle;
    }

    public int getExtensionType() {
        return extensionType;
    }

    public Layer3DVideo getLayer3DVideo() {
        return layer3DVideo;
    }

    public void setLayer3DVideo(Layer3DVideo layer3DVideo) {
        this.layer3DVideo = layer3DVideo;
    }

}
