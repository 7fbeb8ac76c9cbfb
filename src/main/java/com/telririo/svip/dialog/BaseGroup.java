package com.telririo.svip.dialog;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.utils.Align;
import com.telririo.svip.MainGame;
import com.telririo.svip.actor.MyButton;
import com.telririo.svip.component.Image;
import com.telririo.svip.component.Label;
import com.telririo.svip.controller.FontManager;
import com.telririo.svip.component.Group;

/** The content of a dialog; initGroup builds it once, when the dialog is made. */
public abstract class BaseGroup extends Group {
	public MainGame mainGame;
	protected BaseDialog dialog;

	public BaseGroup(MainGame mainGame, BaseDialog dialog) {
		this.mainGame = mainGame;
		this.dialog = dialog;
		// initGroup runs inside this constructor, before a subclass's field initializers and its
		// constructor body. A subclass field with an initializer would overwrite what initGroup
		// stored in it.
		initGroup();
		// Comes after initGroup because setGroup centres the group by the size initGroup gave it.
		dialog.setGroup(this);
	}

	public abstract void initGroup();

	/** A new dialog's frame: the background gives the group its size, the title is centred at its top. */
	protected void initFrame(TextureRegion background, String title) {
		Image bkg = new Image(background);
		addActor(bkg);
		// The group takes the background's size. Code that places children by getWidth or
		// getHeight must run after initFrame.
		setSize(bkg.getWidth(), bkg.getHeight());
		Label lblTitle = new Label(title, FontManager.getInstance().lblStyleNotoSans22(Color.WHITE));
		lblTitle.setWidth(getWidth());
		lblTitle.setAlignment(Align.center);
		// The title sits 20 pixels below the top edge.
		lblTitle.setPosition(0, getHeight() - lblTitle.getPrefHeight() - 20);
		addActor(lblTitle);
	}

	/** A close button in the top right corner that hides the dialog. */
	protected void addCloseButton() {
		MyButton btnClose = new MyButton("chat_close") {
			@Override
			public void precessClicked() {
				dialog.onHide();
			}
		};
		// Placed 5 pixels in from the top right corner. It reads the group's size, so call it
		// after initFrame.
		btnClose.setPosition(getWidth() - btnClose.getWidth() - 5, getHeight() - btnClose.getHeight() - 5);
		addActor(btnClose);
	}
}
