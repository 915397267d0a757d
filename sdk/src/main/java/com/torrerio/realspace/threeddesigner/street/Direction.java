/*
 * Defines the two lane directions as enum constants marked custom, each with equal value and ugc
 * value, and maps a ugc value back to its constant. The lookup lists are built on the first call
 * under a shared lock and then searched by index.
 */
package com.torrerio.realspace.threeddesigner.street;

import java.util.ArrayList;
import java.util.concurrent.locks.ReentrantLock;

public final class Direction extends com.torrerio.data.Enum {
	Direction(int value, int ugcValue) {
		super(value, ugcValue);
		super.setCustom(true);
	}
	
	private static ArrayList<com.torrerio.data.Enum> enumEntries = new ArrayList<com.torrerio.data.Enum>();
	private static ArrayList<Direction> directions = null;
	private static ArrayList<Integer> ugcValues = null;
	private static ReentrantLock lock = new ReentrantLock();
	
	/**
	 * Returns the constant whose ugc value matches, so 1 gives BACKWARD. An unknown value throws a
	 * RuntimeException whose message starts with "ugcValue:" and the number.
	 */
	static Direction fromUgcValue(int ugcValue) {
		lock.lock();
		if (directions == null) {
			directions = new ArrayList<Direction>();
			ugcValues = new ArrayList<Integer>();
			
			com.torrerio.data.Enum.getEnumNameValueAndEntry(Direction.class, null, ugcValues, directions);
		}
		lock.unlock();
		
		if (!ugcValues.contains(ugcValue)) {
			String strInfo = InternalResource.loadString("ugcValue:" + ugcValue, InternalResource.GlobalEnumValueIsError, InternalResource.BundleName);
			throw new RuntimeException(strInfo);
		}
		
		// The two lists are parallel, so the position found in ugcValues picks the constant at the
		// same position in directions.
		int nIndex = ugcValues.indexOf(ugcValue);
		return directions.get(nIndex);
	}

	public static final Direction FORWARD = new Direction(0, 0);
	public static final Direction BACKWARD = new Direction(1, 1);
}
