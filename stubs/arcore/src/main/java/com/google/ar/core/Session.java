/*
 * Stand-in for the ARCore device library (com.google.ar.core), which is not served here: only the
 * members that the Torrerio Android classes call. There is no AR device behind it.
 */
package com.google.ar.core;

import android.content.Context;

import com.google.ar.core.exceptions.CameraNotAvailableException;
import com.google.ar.core.exceptions.UnavailableApkTooOldException;
import com.google.ar.core.exceptions.UnavailableArcoreNotInstalledException;
import com.google.ar.core.exceptions.UnavailableSdkTooOldException;

import java.util.ArrayList;
import java.util.Collection;

public class Session {

	/** ARCore is not installed on this machine. */
	public Session(Context context) throws UnavailableArcoreNotInstalledException, UnavailableApkTooOldException,
			UnavailableSdkTooOldException {
		throw new UnavailableArcoreNotInstalledException();
	}

	public void resume() throws CameraNotAvailableException {
	}

	public void setCameraTextureName(int textureId) {
	}

	public void setDisplayGeometry(int displayRotation, int widthPx, int heightPx) {
	}

	public Frame update() throws CameraNotAvailableException {
		return new Frame();
	}

	public <T extends Trackable> Collection<T> getAllTrackables(Class<T> filterType) {
		return new ArrayList<T>();
	}

	public void configure(Config config) {
	}
}
