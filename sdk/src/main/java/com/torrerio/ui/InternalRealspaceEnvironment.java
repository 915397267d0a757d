/*
 * Exposes Environment's native wrapper loading to this package through LoadWrapJ.
 */
package com.torrerio.ui;

import com.torrerio.data.Environment;

class InternalRealspaceEnvironment extends Environment {

	private InternalRealspaceEnvironment() {
	}

	public static void LoadWrapJ() {
		InternalLoadWrapJ();
	}
}
