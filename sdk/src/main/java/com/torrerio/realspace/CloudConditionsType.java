/*
 * Defines four cloud-cover constants as instances of the shared Enum base. Each passes the same
 * number as both its value and its ugcValue, running from 0 for a fair sky to 3 for overcast.
 */
package com.torrerio.realspace;

/** @classDescription{云类型} */
public class CloudConditionsType extends com.torrerio.data.Enum
{
  protected CloudConditionsType(int value,int ugcValue)
  {
    super(value,ugcValue);
  }
  
  
  /**
  *晴天
  */
  public static final  CloudConditionsType FAIR =new CloudConditionsType(0,0) ;
  /**
  *少云
  */
  public static final  CloudConditionsType PARTLYCLOUDY =new CloudConditionsType(1,1) ;
  /**
  *多云
  */
  public static final  CloudConditionsType MOSTLYCLOUDY =new CloudConditionsType(2,2) ;
  /**
  *阴天
  */
  public static final  CloudConditionsType OVERCAST =new CloudConditionsType(3,3) ;
  
}
