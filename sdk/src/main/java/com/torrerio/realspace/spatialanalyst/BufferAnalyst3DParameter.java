/*
 * Holds the settings for a 3D buffer analysis: distance, end style and the number of straight
 * segments used to approximate arcs. The end-style and segment-count setters throw
 * IllegalArgumentException with a localized message on bad input, so an instance keeps a non-null
 * end type and a segment count within range.
 */
package com.torrerio.realspace.spatialanalyst;

/**
 *<p>
 * 三维缓冲区分析参数设置类。
 */
public class BufferAnalyst3DParameter {
	private double bufferDistance;
	private BufferEndType endType;
	private int bufferQuality;

	/**
	 * 构造缓冲区分析参数。
	 */
	public BufferAnalyst3DParameter() {

		bufferDistance = 0;
		endType = BufferEndType.ROUND;
		// The default segment count of 18 lies inside the 4 to 200 range that setBufferQuality
		// enforces.
		bufferQuality = 18;
	}

	/**
	 * 由指定的缓冲区分析参数复制创建一个新的缓冲区分析参数对象。<br>
	 * @param info 指定的缓冲区分析参数。
	 */
	public BufferAnalyst3DParameter(BufferAnalyst3DParameter info) {

		// Copies through the getters; a null argument throws NullPointerException.
		this.bufferDistance = info.getBufferDistance();
		this.endType = info.getEndType();
		this.bufferQuality = info.getBufferQuality();
	}

	/**
	 *  获取缓冲区距离。
	 * @return 缓冲区距离。
	 */
	public double getBufferDistance() {
		return this.bufferDistance;
	}

	/**
	 * 设置缓冲区距离。
	 * @param bufferDistance 缓冲区距离。
	 */
	public void setBufferDistance(double bufferDistance) {

		this.bufferDistance = bufferDistance;
	}

	/**
	 * 获取缓冲区端点样式。
	 * @return 缓冲区端点样式。
	 */
	public BufferEndType getEndType() {
		return this.endType;
	}

	/**
	 * 设置缓冲区端点样式。
	 * @param bufferEndType 缓冲区端点样式。
	 */
	public void setEndType(BufferEndType bufferEndType) {
		if (bufferEndType == null) {
			String message = InternalResource.loadString("bufferEndType",
					"Global_ArgumentNull", "spatialanalyst3d_resources");
			throw new IllegalArgumentException(message);
		}
		this.endType = bufferEndType;
	}

	/**
	 * 获取缓冲区弧段间近似的直线段数。
	 * @return 缓冲区弧段间近似的直线段数。
	 */
	public int getBufferQuality() {
		return bufferQuality;
	}

	/**
	 * 设置缓冲区弧段间近似的直线段数。
	 * @param bufferQuality 缓冲区弧段间近似的直线段数。
	 */
	public void setBufferQuality(int bufferQuality) {
		// Both bounds are inclusive: 4 and 200 pass, while 3 or 201 throw.
		if (bufferQuality < 4 || bufferQuality > 200) {
			String message = InternalResource.loadString("bufferQuality",
					"SegmentShoudNotSmallerThanFourorGreaterThanTwoHundred ",
					"spatialanalyst3d_resources");
			throw new IllegalArgumentException(message);
		}
		this.bufferQuality = bufferQuality;
	}
}
