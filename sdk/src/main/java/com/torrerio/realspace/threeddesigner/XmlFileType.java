/*
 * Enumerates XML-related file kinds as constants of the library Enum type, each built with equal
 * native and internal integers; the private constructor limits the type to these five constants.
 */
package com.torrerio.realspace.threeddesigner;

/**
 * XMLFile文件类型
 */

public class XmlFileType extends com.torrerio.data.Enum{
	
    private XmlFileType(int nativeInt,int ugcValue) {
        super(nativeInt,ugcValue); 
    }
    
    /**
    * 非XML文件
    */
   public final static XmlFileType NONE = new XmlFileType(0,0);
   /**
    * Model3D自己保存的XML文件
    */
   public final static XmlFileType Model3DXML = new XmlFileType(1,1);

   /**
    * 建筑信息模型文件
    */
   public final static XmlFileType ModelIFC = new XmlFileType(2,2);
   /**
    *  地质模型
    */
   public final static XmlFileType ModelGIM = new XmlFileType(4,4);
   /**
    * 模型RVM
    */
   public final static XmlFileType ModelRVM = new XmlFileType(5,5);
}
