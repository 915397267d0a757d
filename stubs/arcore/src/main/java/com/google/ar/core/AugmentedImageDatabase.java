/*
 * Stand-in for the ARCore device library (com.google.ar.core), which is not served here: only the
 * members that the Torrerio Android classes call. There is no AR device behind it.
 */
package com.google.ar.core;

import android.graphics.Bitmap;

import java.io.IOException;
import java.io.InputStream;

public class AugmentedImageDatabase {

	public static AugmentedImageDatabase deserialize(Session session, InputStream inputStream) throws IOException {
		return new AugmentedImageDatabase();
	}

	public int addImage(String name, Bitmap bitmap) {
		return 0;
	}
}
