package com.torrerio.realspace.threeddesigner;

/**
 * <p>分割参数 ( SplitParameter )</p>
 * <p>SplitParameter 类定义了用来分割的面对象的分割参数。</p>
 */
public class SplitParameter {
    /**
     * Defaults are distance mode, vertex positions considered, and threshold 0.0. The setters
     * store values unchecked, including a null split mode.
     */
    private SplitMode splitMode = SplitMode.DISTANCE;
    private boolean considerVertexPos = true;
    private double threshold = 0.0;

    /**
     * 获得分割线分割模式。
     * @return 分割线分割模式。
     */
    public SplitMode getSplitMode() {
        return splitMode;
    }

    /**
     * 设置分割线分割模式。
     * @param splitMode 分割线分割模式。
     */
    public void setSplitMode(SplitMode splitMode) {
        this.splitMode = splitMode;
    }

    /**
     *  获取Boolean值，该值表示是否考虑顶点位置。
     * @return 考虑顶点位置。
     */
    public boolean isConsiderVertexPos() {
        return considerVertexPos;
    }

    /**
     * 设置Boolean值，该值表示是否考虑顶点位置。
     * @param bConsiderVertexPos 考虑顶点位置。
     */
    public void setConsiderVertexPos(boolean bConsiderVertexPos) {
        this.considerVertexPos = bConsiderVertexPos;
    }

    /**
     * 获取阈值。
     * @return 阈值。
     */
    public double getThreshold() {
        return threshold;
    }

    /**
     * 设置阈值。
     * @param dThreshold 阈值。
     */
    public void setThreshold(double dThreshold) {
        this.threshold = dThreshold;
    }
}
