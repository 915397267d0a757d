/*
 * GIMLayer subclass whose only constructor passes a name to GIMLayer.
 */
package com.torrerio.realspace.threeddesigner.GIMConvert;

/**
* 按名称构造的GIMLayer
*/
class NamedParser extends GIMLayer{
	public NamedParser(String name) {
		super(name);
	}
}
