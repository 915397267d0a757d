/*
 * Carries one volume model topology check outcome: an error kind plus the points and lines
 * involved. Only same-package code or subclasses can fill it, through the protected setters, and
 * the getters hand back the stored arrays themselves rather than copies.
 */
package com.torrerio.realspace.spatialanalyst;

import com.torrerio.data.GeoLine3D;
import com.torrerio.data.Point3D;

/**
 *<p>
 * 体模型拓扑检查结果类。
 */
@Deprecated
public class CheckResult {
	private CheckErrorType errorType;
	private Point3D[] errorPoints;
	private GeoLine3D[] errorLines;
	
	CheckResult(){
		
		// A fresh result reports no error, with empty, non-null arrays.
		errorType = CheckErrorType.NO_ERROR;
		errorPoints = new Point3D[0];
		errorLines = new GeoLine3D[0];
	}
	
	/**
	 * 返回体模型的拓扑错误类型。 <br>
	 * @return 体模型的拓扑错误类型。 <br>
	 */
	public CheckErrorType getErrorType() {
		return errorType;
	}

	/**
	 * 返回体模型中无效点的三维点对象。 <br>
	 * @return 无效点的三维点对象数组。 <br>
	 */
	public Point3D[] getErrorPoints() {
		return errorPoints;
	}

	/**
	 * 返回体模型中无效线的三维线对象。 <br>
	 * @return 无效线的三维线对象数组。 <br>
	 */
	public GeoLine3D[] getErrorLines() {
		return errorLines;
	}
	protected void setErrorType(CheckErrorType errorType){
		this.errorType = errorType;
	}
	
	protected void setErrorPoints(Point3D[] errorPoints){
		this.errorPoints = errorPoints;
	}

	protected void setErrorLines(GeoLine3D[] errorLines){
		this.errorLines = errorLines;
	}
}
