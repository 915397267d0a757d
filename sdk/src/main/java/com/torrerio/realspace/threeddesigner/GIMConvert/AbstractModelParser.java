/*
 * Base parser that keeps an ElementInfo for subclasses and runs parse as process followed by
 * postProcess, both of which return the model unchanged unless overridden.
 */
package com.torrerio.realspace.threeddesigner.GIMConvert;

import com.torrerio.data.Model;

	/**
	* 模型解析基类
	*/
abstract class AbstractModelParser implements IModelParser {

	protected ElementInfo info;
	public AbstractModelParser(ElementInfo info) {
		this.info = info;
	}

	/**
	* 解析模型：先处理，再后处理
	*/
	@Override
	public Model parse(Model model) {
		return postProcess(process(model));
	}

	/**
	* 处理模型，默认原样返回
	*/
	public Model process(Model model) {
		return model;
	}

	/**
	* 后处理模型，默认原样返回
	*/
	public Model postProcess(Model model) {
		return model;
	}
}
