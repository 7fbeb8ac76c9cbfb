package com.telririo.svip.dialog;

import com.telririo.svip.screens.MainScreen;

/** The rules: every game with its tabs, or one game's page. */
public class DialogHuongDan extends BaseDialog {
	public GroupHuongDan groupHuongDan;

	public DialogHuongDan(MainScreen screen) {
		super(screen);
		groupHuongDan = new GroupHuongDan(screen.game, this);
	}

	/** All games, tabs shown, page 0. */
	public void onShow1() {
		groupHuongDan.resetButton(0);
		onShow();
	}

	/** One game's page, without tabs. */
	public void onshow(int index) {
		// Spelled onshow in lower case, so it does not override BaseDialog.onShow.
		groupHuongDan.setHuongDan(index);
		onShow();
	}
}
