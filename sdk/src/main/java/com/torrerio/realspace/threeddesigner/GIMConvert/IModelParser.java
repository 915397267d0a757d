/*
 * Contract for steps that take a Model and return a Model.
 */
package com.torrerio.realspace.threeddesigner.GIMConvert;

import com.torrerio.data.Model;

/**
 * 模型解析接口
 */
interface IModelParser
{
    Model parse(Model model);
}
