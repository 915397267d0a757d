/*
 * Holds the image location, MIME type, wrap mode and per-key texture coordinate arrays read for
 * one texture, with plain getters and setters.
 */
package com.torrerio.realspace.threeddesigner.citygmlconvertor;

import java.util.Map;

import org.citygml4j.model.citygml.appearance.WrapMode;

class TextureSettings {
    private String imageUri = null;
    private String mimeType = null;
    private WrapMode wrapMode = null;
    /**
     * The map is stored as given, not copied, and is null until set.
     */
    private Map<String, double[]> textureCoordinates = null;

    public void setImageUri(String imageUri) {
        this.imageUri = imageUri;
    }

    public String getImageUri() {
        return imageUri;
    }

    public void setMimeType(String mimeType) {
        this.mimeType = mimeType;
    }

    public String getMimeType() {
        return mimeType;
    }

    public void setWrapMode(WrapMode wrapMode) {
        this.wrapMode = wrapMode;
    }

    public WrapMode getWrapMode() {
        return wrapMode;
    }

    public void setTextureCoordinates(Map<String, double[]> textureCoordinates) {
        this.textureCoordinates = textureCoordinates;
    }

    public Map<String, double[]> getTextureCoordinates() {
        return textureCoordinates;
    }

}
