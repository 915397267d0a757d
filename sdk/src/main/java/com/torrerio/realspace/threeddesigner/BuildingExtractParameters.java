package com.torrerio.realspace.threeddesigner;

/**
 * 从倾斜摄影数据中提取建筑物的参数
 *
 */


public class BuildingExtractParameters {

	/**
	 * Plain Java settings with no native handle. No setter checks its value, and all defaults are
	 * set here.
	 */
	protected boolean bRunInSubProcess = true;
	/**
	 * -1 leaves the thread count to the process, based on the CPU count.
	 */
	private int nThreadCount = -1;
	private ComputeModel computeModel = ComputeModel.Quality;
	private boolean fitWall = false;
	private boolean accurateBuildingFootprint = false;

	/**
	 * 计算模式
	 *
	 */
	protected enum ComputeModel {
		/**
		 * 速度优先
		 */
		Speed, // 速度优先
		/**
		 * 质量优先
		 */
		Quality// 质量优先
	}

	/**
	 * 默认构造函数
	 */
	public BuildingExtractParameters() {
		// Same as the field initialiser, so fitting stays off by default.
		this.fitWall = false;
	}

	/**
	 * 计算模型使用的线程数目，-1表示rc进程自动根据CPU个数计算。
	 * @return int
	 */
	protected int getnThreadCount() {
		return nThreadCount;
	}
	/**
	 * 设置计算模型使用的线程数目，-1表示rc进程自动根据CPU个数计算。
	 * @param nThreadCount
	 */
	protected void setnThreadCount(int nThreadCount) {
		// Stored unchecked; only -1 has a documented special meaning.
		this.nThreadCount = nThreadCount;
	}

	/**
	 *  获取提取建筑物功能的计算模式（速度优先或质量优先）<p>
	 *  速度优先：提取速度快，适用于项目前期快速方案制作 ；<p>
	 *  质量优先：提取精度高，适用于项目数据加工实施阶段。
	 */
	protected ComputeModel getComputeModel() {
		return computeModel;
	}
	/**
	 * 设置提取建筑物功能的计算模式（速度优先或质量优先）。
	 * @param eComputeModel
	 */
	protected void setComputeModel(ComputeModel eComputeModel) {
		this.computeModel =  eComputeModel;
	}

	/**
	 * 获取是否拟合地形。<p>
	 * true：拟合建筑物墙根面到地表；<p>
	 * false：不拟合地形，将地表高度置0。
	 */
	protected boolean isFitWall() {
		return fitWall;
	}
	/**
	 * 设置是否拟合地形。<p>
	 * true：拟合建筑物墙根面到地表；<p>
	 * false：不拟合地形，将地表高度置0。
	 * @param bFitWall bool
	 */
	protected void setFitWall(boolean bFitWall) {
		this.fitWall = bFitWall;
	}

	/**
	 * 获取生成的 LOA 和 LOD 模型的地面边界是否需要校正。<p>
	 * true：需要校正，建筑物拟合精度高；<p>
	 * false:生成的模型的地面边界精度低，但数据量更小。
	 */
	public boolean isAccurateBuildingFootprint() {
		return accurateBuildingFootprint;
	}

	/**
	 * 设置生成的 LOA 和 LOD 模型的地面边界是否需要校正。<p>
	 * true：需要校正，建筑物拟合精度高；<p>
	 * false:生成的模型的地面边界精度低，但数据量更小。<p>
	 * @param accurateBuildingFootprint boolean
	 */
	public void setAccurateBuildingFootprint(boolean accurateBuildingFootprint) {
		this.accurateBuildingFootprint = accurateBuildingFootprint;
	}
}
