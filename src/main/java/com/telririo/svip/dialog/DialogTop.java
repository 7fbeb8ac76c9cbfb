package com.telririo.svip.dialog;

import com.telririo.svip.screens.MainScreen;

import java.util.ArrayList;

/** The leaderboard: the richest players with their rank and xu, as the server lists them. */
public class DialogTop extends BaseDialog {
	public GroupTop groupTop;

	public DialogTop(MainScreen screen) {
		super(screen);
		groupTop = new GroupTop(screen.game, this);
	}

	public void onShow(ArrayList<String> names, ArrayList<Long> money) {
		// The rows are filled in before the dialog is added to the stage.
		groupTop.setRows(names, money);
		onShow();
	}
}
