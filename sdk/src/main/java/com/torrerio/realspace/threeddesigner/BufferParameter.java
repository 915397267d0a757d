package com.torrerio.realspace.threeddesigner;

/**
 * 创建三维模型缓冲区参数类。
 */
public class BufferParameter {
    /**
     * 偏移距离
     */
    protected double m_dOffset = 0.0D;
    /**
     * 填充方式
     */
    protected JoinType m_eJoinType = JoinType.MITER;
    /**
     * Defaults are an offset of 0.0 and JoinType.MITER; the setters store values as given, with no
     * range or null check.
     */
    public BufferParameter() {
    }

    /**
     * 获取偏移距离。
     * @return double
     */
    public double getOffset() {
        return this.m_dOffset;
    }

    /**
     * 设置偏移距离。
     * @param value
     */
    public void setOffset(double value) {
        this.m_dOffset = value;
    }

    /**
     * 获取填充类型。
     * @return JoinType
     */
    public JoinType getType() {
        return this.m_eJoinType;
    }

    /**
     * 设置填充类型。
     * @param value
     */
    public void setType(JoinType value) {
        this.m_eJoinType = value;
    }
}
