package com.torrerio.realspace;

class TrackingLayer3DNative {
	private TrackingLayer3DNative() {
	}

	public native static String jni_GetTag(long instance, int index);
}
