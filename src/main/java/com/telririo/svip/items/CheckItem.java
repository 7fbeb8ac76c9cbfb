/*
 * The item is as tall as the taller of the caption and the switch, and both are centred on that
 * height. The caption sits at the left and the switch against the right edge of the given width.
 * It starts drawn off and changes only through setChecked, so its owner keeps the state. A click
 * plays the button sound, then runs onClick.
 */
package com.telririo.svip.items;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.telririo.svip.base.BaseInfo;
import com.telririo.svip.component.ClickListener;
import com.telririo.svip.component.Group;
import com.telririo.svip.component.Image;
import com.telririo.svip.component.InputEvent;
import com.telririo.svip.component.Label;
import com.telririo.svip.controller.FontManager;
import com.telririo.svip.controller.ResourceManager;

/** A caption with an on/off switch (check_on / check_off) at its right; a click runs onClick. */
public abstract class CheckItem extends Group {
	private Image check;

	public CheckItem(String text, float width) {
		Label lbl = new Label(text, FontManager.getInstance().lblStyleNotoSans20(Color.WHITE));
		check = new Image(ResourceManager.shared().atlasSvip.findRegion("check_off"));
		setSize(width, Math.max(lbl.getPrefHeight(), check.getHeight()));
		lbl.setPosition(0, getHeight() / 2 - lbl.getPrefHeight() / 2);
		check.setPosition(width - check.getWidth(), getHeight() / 2 - check.getHeight() / 2);
		addActor(lbl);
		addActor(check);
		addListener(new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				// The super call keeps ClickListener's own handling before the item's.
				super.clicked(event, x, y);
				BaseInfo.gI().startClickButtonAudio();
				onClick();
			}
		});
	}

	public abstract void onClick();

	public void setChecked(boolean on) {
		// A new drawable is made on every call, looked up by region name.
		check.setDrawable(new TextureRegionDrawable(ResourceManager.shared().atlasSvip.findRegion(on ? "check_on" : "check_off")));
	}
}
