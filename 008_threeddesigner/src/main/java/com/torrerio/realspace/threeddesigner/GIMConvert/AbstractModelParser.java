package com.torrerio.realspace.threeddesigner.GIMConvert;

	/**
	* 模型解析基类
	*/
abstract class AbstractModelParser implements IModelParser {

	protected ElementInfo info;
	public AbstractModelParser(ElementInfo info) {
		this.info = info;
	}
}
