/*
 * Forwards to scene2d's ScrollPane; the form with a Skin takes the pane's look from that skin.
 */
package com.telririo.svip.component;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;

public class ScrollPane extends com.badlogic.gdx.scenes.scene2d.ui.ScrollPane {

	public ScrollPane(Actor widget) {
		super(widget);
	}

	public ScrollPane(Actor widget, Skin skin) {
		super(widget, skin);
	}
}
