/*
 * Defines the three lane types as enum constants marked custom, each with equal value and ugc
 * value. It maps a ugc value back to its constant through parallel lists, built on the first
 * lookup under a shared lock.
 */
package com.torrerio.realspace.threeddesigner.street;

import java.util.ArrayList;
import java.util.concurrent.locks.ReentrantLock;

public final class LaneType extends com.torrerio.data.Enum {
	LaneType(int value, int ugcValue) {
		super(value, ugcValue);
		super.setCustom(true);
	}
	
	private static ArrayList<com.torrerio.data.Enum> enumEntries = new ArrayList<com.torrerio.data.Enum>();
	private static ArrayList<LaneType> laneTypes = null;
	private static ArrayList<Integer> ugcValues = null;
	private static ReentrantLock lock = new ReentrantLock();
	
	/**
	 * Looks up the constant by ugc value, so 2 gives SHOULDER. An unknown value throws a
	 * RuntimeException whose message starts with "ugcValue:" and the number.
	 */
	static LaneType fromUgcValue(int ugcValue) {
		lock.lock();
		if (laneTypes == null) {
			laneTypes = new ArrayList<LaneType>();
			ugcValues = new ArrayList<Integer>();
			
			com.torrerio.data.Enum.getEnumNameValueAndEntry(LaneType.class, null, ugcValues, laneTypes);
		}
		lock.unlock();
		
		if (!ugcValues.contains(ugcValue)) {
			String strInfo = InternalResource.loadString("ugcValue:" + ugcValue, InternalResource.GlobalEnumValueIsError, InternalResource.BundleName);
			throw new RuntimeException(strInfo);
		}
		
		// The lists are parallel, so the position of the value in ugcValues selects the matching
		// entry in laneTypes.
		int nIndex = ugcValues.indexOf(ugcValue);
		return laneTypes.get(nIndex);
	}

	public static final LaneType DRIVING = new LaneType(0, 0);
	public static final LaneType SIDEWALK = new LaneType(1, 1);
	public static final LaneType SHOULDER = new LaneType(2, 2);
}
