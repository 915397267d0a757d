/*
 * Root node of a substation structure, holding its origin, scale, parts and node names.
 */
package com.torrerio.realspace.threeddesigner.GIMConvert;

import com.torrerio.data.Point3D;

/**
* GIM文件变电站工程结构
*/
class SubstationComponent extends DeviceComponent {
  public SubstationComponent(String remark) {
      // The remark is stored as the name, and the node has no parent.
      super(null, remark, SystemLevel.F1System);
  }

  public int index;
  public String code;
  public Point3D origin;
  public double scale;
  public int partCount;
  public String[] partNames;
  public SystemTwoItem[] parts;
  public int nodeCount;
  public String[] nodeNames;
}
