/*
 * Checks that both SceneControl constructors refuse to run without a licence, throwing an
 * IllegalStateException whose message names it. It also checks that the class's bean info hides
 * the control's own scene property while keeping background, which comes from the canvas.
 */
package com.torrerio.ui;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.beans.BeanInfo;
import java.beans.Introspector;
import java.beans.PropertyDescriptor;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

import com.torrerio.realspace.SceneType;

public class SceneControlTest {

	@Test
	public void showingASceneInAControlEndsAtTheLicenceRefusal() {
		IllegalStateException plain = assertThrows(IllegalStateException.class, () -> new SceneControl());
		assertTrue(plain.getMessage().contains("License"));
		IllegalStateException typed = assertThrows(IllegalStateException.class,
				() -> new SceneControl(SceneType.NONEARTHFLAT));
		assertTrue(typed.getMessage().contains("License"));
	}

	@Test
	public void beanInfoHidesTheControlsOwnPropertiesAndKeepsTheCanvasOnes() throws Exception {
		// Introspection reads the class without constructing a SceneControl, so the licence
		// refusal does not stop this test.
		BeanInfo info = Introspector.getBeanInfo(SceneControl.class);
		List<String> names = new ArrayList<String>();
		for (PropertyDescriptor property : info.getPropertyDescriptors()) {
			names.add(property.getName());
		}
		assertTrue(names.contains("background"));
		assertFalse(names.contains("scene"));
	}
}
