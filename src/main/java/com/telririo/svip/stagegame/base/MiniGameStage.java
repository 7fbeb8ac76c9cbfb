package com.telririo.svip.stagegame.base;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.utils.Align;
import com.telririo.svip.actor.MyButton;
import com.telririo.svip.component.Image;
import com.telririo.svip.component.Label;
import com.telririo.svip.controller.FontManager;
import com.telririo.svip.controller.ResourceManager;
import com.telririo.svip.screens.MainScreen;

/**
 * A mini game's board over the lobby or room: a background with its title and a close button. Its
 * entry button, for the lobby, opens it through MainScreen.openMiniGame.
 */
public class MiniGameStage extends GameStage {
	public Image bkg;
	public MyButton btnClose;
	public MyButton btnEntry;

	public MiniGameStage(final MainScreen screen, String title, String entryRegion) {
		super(screen);
		bkg = new Image(ResourceManager.shared().bkg_alert);
		// Centres the panel on 480,270, the middle of a 960x540 stage.
		bkg.setPosition(480 - bkg.getWidth() / 2, 270 - bkg.getHeight() / 2);
		addActor(bkg);
		// a touch on the panel stays on the board; one outside it reaches the lobby or room under it
		addListener(new InputListener() {
			@Override
			public boolean touchDown(com.badlogic.gdx.scenes.scene2d.InputEvent event, float x, float y, int pointer, int button) {
				// x and y are stage coordinates; subtracting the panel's position gives its own.
				return bkg.hit(x - bkg.getX(), y - bkg.getY(), true) != null;
			}
		});

		Label lblTitle = new Label(title, FontManager.getInstance().lblStyleNotoSans22(Color.WHITE));
		lblTitle.setWidth(bkg.getWidth());
		lblTitle.setAlignment(Align.center);
		// The title is as wide as the panel, centred, and 20 px below its top.
		lblTitle.setPosition(bkg.getX(), bkg.getY(Align.top) - lblTitle.getPrefHeight() - 20);
		addActor(lblTitle);

		btnClose = new MyButton("chat_close") {
			@Override
			public void precessClicked() {
				screen.closeMiniGame();
			}
		};
		// Sits 10 px in from the panel's top right corner.
		btnClose.setPosition(bkg.getX(Align.right) - btnClose.getWidth() - 10, bkg.getY(Align.top) - btnClose.getHeight() - 10);
		addActor(btnClose);

		// Not added to this stage; whoever shows the entry places it.
		btnEntry = new MyButton(entryRegion) {
			@Override
			public void precessClicked() {
				screen.openMiniGame(MiniGameStage.this);
			}
		};
		btnEntry.setSize(75, 62);
	}
}
