package com.torrerio.realspace.threeddesigner.GIMConvert;

/**
 * 导出进度处理（GIMClient中声明，未使用）
 */
class ExportHandler {
}
