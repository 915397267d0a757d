/*
 * Declares the two profile shapes, circle and polygon, as Enum constants, and maps a ugcValue back
 * to its constant through two index-aligned lists that are built once under a lock.
 */
package com.torrerio.realspace.threeddesigner;

import java.util.ArrayList;

/** 
 <p><b>剖面类型</b></p>
 */

public class ProfileType extends com.torrerio.data.Enum
{
	private ProfileType(int value, int ugcValue)
	{
		super(value,ugcValue);
	}
    /**
		圆形
	 */
	public final static ProfileType Circle=new ProfileType(0,0);
	/**
	 		多边形
	 */
	public final static ProfileType Polygon=new ProfileType(1,1);
	private static java.util.ArrayList<com.torrerio.data.Enum> allEnums = new java.util.ArrayList<com.torrerio.data.Enum>();
		/**
		 * Builds the lookup lists on the first call, then finds ugcValue's position in ugcValues
		 * and returns the constant at that same position in profileTypes; for example, if
		 * ugcValues holds 0 and 1, passing 1 returns the entry at index 1.
		 */
		static ProfileType fromUgcValue(int ugcValue)
		{
			lock.lock();
			if (profileTypes == null)
			{
				profileTypes = new java.util.ArrayList<ProfileType>();
				ugcValues = new java.util.ArrayList<Integer>();

				getEnumNameValueAndEntry(ProfileType.class, null, ugcValues, profileTypes);
			}
			lock.unlock();
			Integer ugcValueInt = ugcValue;
			// An unmatched value such as 7 throws a RuntimeException carrying a localized message.
			if (!ugcValues.contains(ugcValueInt))
			{
					String sError = InternalResource.loadString("ugcValue:" + ugcValue, "Global_EnumValueIsError", "ThreeDDesigner_resources");
					throw new RuntimeException(sError);
			}
			else
				return profileTypes.get(ugcValues.indexOf(ugcValueInt));
		}
		private static ArrayList<ProfileType> profileTypes = null;
		private static ArrayList<Integer> ugcValues = null;
		private static java.util.concurrent.locks.ReentrantLock lock = new java.util.concurrent.locks.ReentrantLock();
}
