package com.telririo.svip.dialog;

import com.telririo.svip.controller.ChildScrListener;
import com.telririo.svip.screens.MainScreen;

/** The OK / cancel dialog; the listener runs on both, Res.onClickOk telling them apart. */
public class DialogConfirm extends BaseDialog {
	public GroupConfirm groupConfirm;

	public DialogConfirm(MainScreen screen) {
		super(screen);
		groupConfirm = new GroupConfirm(screen.game, this);
	}

	public void onShow(String text, String title, ChildScrListener listener) {
		// One listener serves both buttons. It must check Res.onClickOk, or cancel does what OK
		// does.
		groupConfirm.clickOK = listener;
		groupConfirm.clickCancel = listener;
		groupConfirm.show(text, title);
		onShow();
	}
}
