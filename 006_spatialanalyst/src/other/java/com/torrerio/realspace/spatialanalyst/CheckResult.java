/*
 * Holds a check outcome: an error type plus the points and lines where errors were found. It is
 * read through public getters and filled through protected setters from this package or
 * subclasses.
 */
package com.torrerio.realspace.spatialanalyst;

import com.torrerio.data.GeoLine3D;
import com.torrerio.data.Point3D;

@Deprecated
public class CheckResult{
	/**
	 * Starts as NO_ERROR with empty arrays, so the getters return non-null values until a setter
	 * stores something else.
	 */
	CheckResult(){
		this.errorType = CheckErrorType.NO_ERROR;
		this.errorPoints = new Point3D[0];
		this.errorLins = new GeoLine3D[0];
	}
	private CheckErrorType errorType = CheckErrorType.NO_ERROR;
	public CheckErrorType getErrorType() {
		return errorType;
	}

	public Point3D[] getErrorPoints() {
		return errorPoints;
	}

	public GeoLine3D[] getErrorLines() {
		return errorLins;
	}
	protected void setErrorType(CheckErrorType errorType) {
		this.errorType = errorType;
	}

	protected void setErrorPoints(Point3D[] errorPoints) {
		this.errorPoints = errorPoints;
	}

	protected void setErrorLines(GeoLine3D[] errorLins) {
		this.errorLins = errorLins;
	}

	private Point3D[] errorPoints;
	private GeoLine3D[] errorLins;
}
