/*
 * Keeps an ordered list of weight field entries with unique names and flags the bound
 * transportation or facility setting for a refresh after each clear, add or remove. Entries are
 * found by position or by case-insensitive name. add rejects null entries and duplicate names, and
 * makes this list the entry's owner.
 */
package com.torrerio.realspace.networkanalyst;

import java.util.ArrayList;

public class WeightFieldInfos3D{

	/**
	 * Raw list of WeightFieldInfo3D entries, cast back in get(int).
	 */
	private ArrayList items = null;
		
	private TransportationAnalystSetting3D owner = null;
		
	private FacilityAnalystSetting3D facilityOwner = null;


	public WeightFieldInfos3D() {
		
		items = new ArrayList();
	}

	void setTransportationAnalystSetting(TransportationAnalystSetting3D value) {
		
		owner = value;
	}
	
	/**
	 * Either owner may be unset; each bound one is marked dirty.
	 */
	void setOwnerNeedSetTrue() {
		
		if (owner != null) {
			
			owner.setNetworkDirty(true);
			owner.setWeightDirty(true);
		}
		if (facilityOwner != null) {
			facilityOwner.setNeedsRebuild(true);
			facilityOwner.setNeedsReload(true);
		}
	}

	/**
	 * Ignores null and itself, otherwise clears, then appends a copy of each entry so names and
	 * order match infos.
	 */
	void copyFrom(WeightFieldInfos3D infos) {
		
		if (infos != null && !this.equals(infos)) {
			
			this.clear();
			int count = infos.getCount();
			
			for (int i = 0; i < count; i++) {
				this.add(new WeightFieldInfo3D(infos.get(i)));
			}
			
			setOwnerNeedSetTrue();
		}
	}
	
	public WeightFieldInfos3D(WeightFieldInfos3D value) {
		
		items = new ArrayList();
		
		if (value != null && !this.equals(value)) {
			
			this.clear();
			int count = value.getCount();
			
			for (int i = 0; i < count; i++) {
				
				this.add(new WeightFieldInfo3D(value.get(i)));
			}
			
			setOwnerNeedSetTrue();
		}

	}
		
	public void clear() {
		
		items.clear();
		setOwnerNeedSetTrue();
	}
	
	public int add(WeightFieldInfo3D value) {
	
		int ret = -1;
		if (value == null) {
			String message = InternalResource.loadString("value",
					"Global_ArgumentNull", "networkanalyst3d_resources");
			throw new NullPointerException(message);
		}
		// Names are compared ignoring case, so "Length" clashes with "length".
		if (this.indexOf(value.getName()) >= 0) {
			
			String message = InternalResource.loadString("value.getName()",
					"Global_SpecifiedNameAlreadyExist", "networkanalyst3d_resources");
			throw new IllegalArgumentException(message);
		}
		items.add(value);
		// Position of the appended entry, e.g. 0 after adding to an empty list.
		ret = this.getCount() - 1;
		value.setOwner(this);
		setOwnerNeedSetTrue();
		
		return ret;
	}
	
	public boolean remove(String name) {

	        boolean ret = false;

	        // Returns false when no entry matches the name.
	        int index = this.indexOf(name);

	        if (index > -1)
	        {
	        	ret = this.remove(index);
	        }
	        return ret; 
	}
	
	public boolean remove(int index) {
	    
		// An out-of-range index throws from ArrayList; otherwise this method returns true.
		items.remove(index);
		setOwnerNeedSetTrue();
		return true;
	}
	
	public int indexOf(String name) {

		
		int nIndex = -1;
		// Null or blank names match nothing and give -1.
		if (name == null || name.trim().length() == 0) {
			
			return nIndex;
		}

		int count = this.getCount();
		for (int i = 0; i < count; i++) {
			if (name.equalsIgnoreCase(this.get(i).getName())) {
				
				nIndex = i;
				break;
			}
		}

		return nIndex;
	}

	public int getCount() {
		
		return items.size();
	}
	
	public WeightFieldInfo3D get(int nIndex){
		
		return (WeightFieldInfo3D) items.get(nIndex);
	}
	
	/**
	 * Returns null when no entry has that name.
	 */
	public WeightFieldInfo3D get(String name){
		
		WeightFieldInfo3D info = null;
		int index = this.indexOf(name);
		if (index > -1) {
			
			info = get(index);
		}
		
		return info;
	}
	
	void bindSetting(FacilityAnalystSetting3D value) {

		facilityOwner = value;
	}
}
