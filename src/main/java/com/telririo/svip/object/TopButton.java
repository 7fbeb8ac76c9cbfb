package com.telririo.svip.object;

import com.telririo.svip.actor.MyButton;
import com.telririo.svip.clientservice.SendData;
import com.telririo.svip.screens.MainScreen;

/** The leaderboard button: asks the server for the richest players; the answer opens MainScreen.dialogTop. */
public class TopButton extends MyButton {

	public TopButton(MainScreen screen) {
		super("btn_top");
	}

	@Override
	public void precessClicked() {
		// Only asks; the dialog opens when the answer arrives.
		SendData.onGetTop();
	}
}
