package com.torrerio.ui;

import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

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
}
