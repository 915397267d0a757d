/*
 * Mutable pair of floats, both zero until set.
 */
package com.torrerio.realspace.threeddesigner.GIMConvert;

/**
* 浮点型二元组
*/
class FloatPair {
	public float first;
	public float second;
}
