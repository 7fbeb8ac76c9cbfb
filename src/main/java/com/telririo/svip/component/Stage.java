/*
 * scene2d stage on a given viewport, adding no behaviour.
 */
package com.telririo.svip.component;

import com.badlogic.gdx.utils.viewport.Viewport;

public class Stage extends com.badlogic.gdx.scenes.scene2d.Stage {

	public Stage(Viewport viewport) {
		super(viewport);
	}
}
