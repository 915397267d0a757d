/*
 * Holds the colour, reflectance and opacity values read for one material, with plain getters and
 * setters.
 */
package com.torrerio.realspace.threeddesigner.citygmlconvertor;

import org.citygml4j.model.citygml.appearance.Color;

class MaterialAppearance {
    /**
     * Both colours stay null until set, so readers must handle a missing colour.
     */
    private Color firstColor = null;
    private Color secondColor = null;
    /**
     * Defaults describe a fully opaque, non-reflective surface until values are set.
     */
    private float reflectance = 0.0f;
    private float opacity = 1.0f;

    public void setFirstColor(Color firstColor) {
        this.firstColor = firstColor;
    }

    public Color getFirstColor() {
        return firstColor;
    }

    public void setSecondColor(Color secondColor) {
        this.secondColor = secondColor;
    }

    public Color getSecondColor() {
        return secondColor;
    }

    public void setReflectance(float reflectance) {
        this.reflectance = reflectance;
    }

    public float getReflectance() {
        return reflectance;
    }

    public void setOpacity(float opacity) {
        this.opacity = opacity;
    }

    public float getOpacity() {
        return opacity;
    }

}
