/*
 * Names one weight and the from-to and to-from columns it reads; a rename is checked against the
 * collection holding the entry, so names stay unique within it.
 */
package com.torrerio.realspace.networkanalyst;

public class WeightFieldInfo3D {
	
	private String name;
	private String ftWeightField;
	private String tfWeightField;
	/**
	 * Back-reference set by the collection's add; it is null for a standalone entry, and in that
	 * case the uniqueness check is skipped.
	 */
	private WeightFieldInfos3D owner = null;

	public WeightFieldInfo3D() {

		name = "UntitledWeightFieldInfo";
		ftWeightField = "";
		tfWeightField = "";
	}

	void setOwner(WeightFieldInfos3D infos) {

		owner = infos;
	}

	/**
	 * Copies the name and both field names but not the owner, so the copy starts standalone; a
	 * null argument throws NullPointerException.
	 */
	public WeightFieldInfo3D(WeightFieldInfo3D value) {
		
		name = value.name;
		ftWeightField = value.ftWeightField;
		tfWeightField = value.tfWeightField;

	}

	public String getFTWeightField() {

		return ftWeightField;
	}

	/**
	 * Null becomes an empty string. The comparison ignores case, so setting "SMLENGTH" over
	 * "SmLength" keeps the old spelling.
	 */
	public void setFTWeightField(String value) {

		if (value == null) {

			value = "";
		}

		if (!ftWeightField.equalsIgnoreCase(value)) {

			ftWeightField = value;
		}
	}

	public String getTFWeightField() {

		return tfWeightField;
	}

	public void setTFWeightField(String value) {

		if (value == null) {
			value = "";
		}

		if (!tfWeightField.equalsIgnoreCase(value)) {
			tfWeightField = value;
		}
	}

	public String getName() {

		return name;
	}

	/**
	 * Blank names throw. A change of case only, such as "Length" to "LENGTH", is skipped entirely:
	 * it is neither stored nor checked.
	 */
	public void setName(String value) {
		
		
		if (value == null || value.trim().length() == 0) {
			String message = InternalResource.loadString("value",
					"Global_StringIsNullOrEmpty", "networkanalyst3d_resources");
			throw new IllegalArgumentException(message);
		}else{
			if (!name.equalsIgnoreCase(value)) {
				// names must stay unique within the owning collection
				if (owner != null && owner.indexOf(value) >= 0) {
					String message = InternalResource.loadString("value",
							"Global_SpecifiedNameAlreadyExist", "networkanalyst3d_resources");
					throw new IllegalArgumentException(message);
				}
				name = value;
			}
		}

	}

}
