/*
 * Primitive whose node count is set at construction and whose type is always GIM_Cable.
 */
package com.torrerio.realspace.threeddesigner.GIMConvert;

class CableElement extends GimPrimitive
{
    public CableElement(int nodeCount)
    {
        super(nodeCount, GimType.GIM_Cable);
    }
}
