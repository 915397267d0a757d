/*
 * Plain mutable holder of three envelope options: lonLat defaults to true, splitTopSideButtom to
 * false and stretchHeight to 0, and each setter stores its value without any check.
 */
package com.torrerio.realspace.threeddesigner;

public class EnvelopParameter {
	private boolean lonLat = true;
	private boolean splitTopSideButtom = false;
	private double stretchHeight = 0; 
	public boolean isLonLat() {
		return lonLat;
	}
	public void setLonLat(boolean lonLat) {
		this.lonLat = lonLat;
	}
	public boolean isSplitTopSideButtom() {
		return splitTopSideButtom;
	}
	public void setSplitTopSideButtom(boolean splitTopSideButtom) {
		this.splitTopSideButtom = splitTopSideButtom;
	}
	
	public double getStretchHeight() {
		return stretchHeight;
	}
	public void setStretchHeight(double stretchHeight) {
		this.stretchHeight = stretchHeight;
	}

}
