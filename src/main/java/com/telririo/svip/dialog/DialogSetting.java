package com.telririo.svip.dialog;

import com.telririo.svip.screens.MainScreen;

/** The settings: sound, vibration, invitations and leaving the table automatically. */
public class DialogSetting extends BaseDialog {
	public GroupSetting groupSetting;

	public DialogSetting(MainScreen screen) {
		super(screen);
		groupSetting = new GroupSetting(screen.game, this);
	}

	@Override
	public void onShow() {
		// update runs on every open, before the dialog is shown.
		groupSetting.update();
		super.onShow();
	}
}
