package com.telririo.svip.object;

import com.telririo.svip.actor.MyButton;
import com.telririo.svip.screens.MainScreen;

/** SKELETON: the leaderboard button, finished by the lobby extras issue. */
public class TopButton extends MyButton {

	public TopButton(MainScreen screen) {
		super("btn_top");
	}

	@Override
	public void precessClicked() {
	}
}
