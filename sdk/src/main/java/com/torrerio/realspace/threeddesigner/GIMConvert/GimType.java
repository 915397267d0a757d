/*
 * Kinds of GIM content: primitive solids and fittings, whole-model file kinds, and foundation
 * kinds. Readers store one of them as their type.
 */
package com.torrerio.realspace.threeddesigner.GIMConvert;

enum GimType {
    /**
     * The type every GimReader starts with until a file is recognised.
     */
    GIM_UNKown,
    GIM_Sphere,
    GIM_RotationalEllipsoid,
    GIM_Cuboid,
    GIM_TruncatedCone, // 正方棱台
    GIM_Cylinder,
    GIM_Ring,
    GIM_RectangularRing,
    GIM_EllipticRing,
    GIM_CircularGasket, // 圆角垫
    GIM_TableGasket,
    GIM_SquareGasket,
    GIM_StretchedBody, // 正方形拉伸
    GIM_TerminalBlock, // 接线板
    GIM_Rectangular_Fixed_Plate, // 矩形固定板
    GIM_Circular_Fixed_Plate, // 圆形固定板
    GIM_Table,
    GIM_OffsetRectangular, // 偏心棱台
    GIM_BlendingCylinderical,
    GIM_EccentrciTruncatedCone, // 偏心圆锥台
    GIM_PorcelainBushing, // 磁套管棱台
    GIM_ConePorcelainBushing, // 磁套管圆锥台
    GIM_Insulator,
    GIM_VTypeInsulator,
    GIM_Cable,
    GIM_Wire,
    GIM_Boolean,
    //模型个体
    GIM_Ansi_GuideGround, //引下装置
    GIM_Ansi_Insulator, //绝缘子
    /**
     * GimTextReader sets only Pole, Bolt and ImportantCrossBridge, chosen from keywords on a
     * file's first line.
     */
    GIM_Ansi_Pole, //铁塔，杆塔
    GIM_Ansi_Base, //铁塔基础，铁塔
    GIM_Ansi_Bolt, //螺栓,
    GIM_Ansi_ImportantCrossBridge, //跨越组中专定义导线与锚点
    //地基模型种类
    GIM_DiggingPile,
    GIM_PileCap,
    GIM_DirAnchorRockPile,
    GIM_BearingRockAnchorPile,
    GIM_EmbedRockAncherRockPile,
    GIM_InclinedAnchorRockPile,
    GIM_DigFoundation,
    GIM_StepFoundation,
    GIM_StepBase,
    GIM_SlopeBase,
    GIM_CompositeCaisson,
    GIM_Raft,
    GIM_BuriedFoundation,
    GIM_SteelTelescopicF,
    GIM_AssembledSCFF,
    GIM_AssembledSCHF,
    GIM_AssembledMBTF,
    GIM_AssembledCMSTF
}
