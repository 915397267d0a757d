package com.torrerio.realspace.spatialanalyst;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import org.junit.Test;

// Model validation needs no licence; it checks the model before handing it to the engine.
public class ModelValidatorTest {

	@Test
	public void validationRejectsAMissingModel() {
		try {
			// A valid parameter does not help; the null model is refused, and the message names
			// geoModel.
			ModelValidator.validator(null, new ModelValidatorParameter());
			fail();
		} catch (IllegalArgumentException e) {
			assertEquals("geoModel\nThe argument must not be null.", e.getMessage());
		}
		try {
			// isClosed checks its argument the same way.
			ModelValidator.isClosed(null);
			fail();
		} catch (IllegalArgumentException e) {
			assertEquals("geoModel\nThe argument must not be null.", e.getMessage());
		}
	}
}
