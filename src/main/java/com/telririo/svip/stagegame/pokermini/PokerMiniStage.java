package com.telririo.svip.stagegame.pokermini;

import com.badlogic.gdx.utils.Align;
import com.telririo.svip.actor.MyButton;
import com.telririo.svip.base.BaseInfo;
import com.telririo.svip.controller.FontManager;
import com.telririo.svip.screens.MainScreen;
import com.telririo.svip.stagegame.base.MiniGameStage;

/**
 * The Mini Poker board: its reward table button and its close button. BaseInfo.isPKMN holds while
 * it is open (MainScreen.closeMiniGame clears it).
 */
public class PokerMiniStage extends MiniGameStage {
	public MyButton btnHelp;

	public PokerMiniStage(final MainScreen screen) {
		super(screen, "MINI POKER", "icon_minipoker");
		btnHelp = new MyButton("BẢNG THƯỞNG", "btn_default", -1, FontManager.getInstance().font_notoSans20) {
			@Override
			public void precessClicked() {
				screen.dialogHelperPoker.onShow();
			}
		};
		// Only the width changes; the height stays as the button made it.
		btnHelp.setSize(180, btnHelp.getHeight());
		// Centred on the panel, 60 px above its bottom.
		btnHelp.setPosition(bkg.getX(Align.center) - btnHelp.getWidth() / 2, bkg.getY() + 60);
		addActor(btnHelp);
	}

	@Override
	public void openStage() {
		super.openStage();
		// Set on every opening after super, so it holds again after closeMiniGame cleared it.
		BaseInfo.gI().isPKMN = true;
	}
}
