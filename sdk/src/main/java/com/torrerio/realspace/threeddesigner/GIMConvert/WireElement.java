/*
 * Wire primitive of type GIM_Wire holding its node list, start, end, upper and lower points and an
 * offset at each end; the constructor sets only the node count and type, so the other fields stay
 * null or zero until assigned.
 */
package com.torrerio.realspace.threeddesigner.GIMConvert;

import java.util.ArrayList;

/**
 * 导线
 */
class WireElement extends GimPrimitive
{
    public WireElement(int nodeCount)
    {
        super(nodeCount, GimType.GIM_Wire);
    }

    public ArrayList<Vector3D> nodes;
    public Vector3D startNode;
    public Vector3D endNode;

    public Vector3D upperNode;
    public Vector3D lowerNode;

    public double startOffset;
    public double endOffset;
}
