/*
 * Edits one point of a 3D layer identified by the native handle given at construction. Each method
 * passes that handle to EditFeatureNative, and getEditPoint reads x, y and z back through a
 * three-element array.
 */
package com.torrerio.realspace;

import com.torrerio.data.Point3D;

  public class EditFeature  {
	private long layer3D ;
	
	 EditFeature(long layer3D) {
		this.layer3D = layer3D;
	}

	public void modifyPoint(Point3D modifyPoint)
	{
		EditFeatureNative.jni_ModifyPoint(this.layer3D, modifyPoint.x,modifyPoint.y,modifyPoint.z);
	}
	public Point3D getEditPoint()
	{
		double[] pt = new double[3];
		EditFeatureNative.jni_GetEditPoint(this.layer3D, pt);
		return new Point3D(pt[0], pt[1], pt[2]);
	}

	public void deletePoint()
	{
		EditFeatureNative.jni_DeletePoint(this.layer3D);
	}
}
