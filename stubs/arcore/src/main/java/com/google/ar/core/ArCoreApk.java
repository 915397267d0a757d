/*
 * Stand-in for the ARCore device library (com.google.ar.core), which is not served here: only the
 * members that the Torrerio Android classes call. There is no AR device behind it.
 */
package com.google.ar.core;

import android.app.Activity;

public class ArCoreApk {

	public enum InstallStatus {
		INSTALLED, INSTALL_REQUESTED
	}

	private static final ArCoreApk INSTANCE = new ArCoreApk();

	public static ArCoreApk getInstance() {
		return INSTANCE;
	}

	/** ARCore is not installed on this machine: its installation is requested. */
	public InstallStatus requestInstall(Activity activity, boolean userRequestedInstall) {
		return InstallStatus.INSTALL_REQUESTED;
	}
}
