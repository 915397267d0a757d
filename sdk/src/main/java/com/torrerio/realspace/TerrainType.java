/*
 * Enum-like constants for the terrain types that TerrainLayer.getType returns.
 */
package com.torrerio.realspace;

/**
 * @brief 地形类型
 */
public class TerrainType extends com.torrerio.data.Enum {
    protected TerrainType(int value, int ugcValue) {
        super(value, ugcValue);
        super.setCustom(true);
    }
    /**
     * Value and ugcValue are equal, so parse and parseUGCValue both map 0 to TIN.
     */
    public static final TerrainType TIN= new TerrainType(0,0);   //不规则三角网
    public static final TerrainType GRID = new TerrainType(1,1); //规则格网
}
