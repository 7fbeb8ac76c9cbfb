/*
 * Notice dialog: both onShow forms set the group's text and OK callback, the one-argument form
 * passing null, and then show it.
 */
package com.telririo.svip.dialog;

import com.telririo.svip.controller.ChildScrListener;
import com.telririo.svip.screens.MainScreen;

/** The notice dialog. */
public class DialogThongBao extends BaseDialog {
	public GroupThongBao groupThongBao;

	public DialogThongBao(MainScreen screen) {
		super(screen);
		groupThongBao = new GroupThongBao(screen.game, this);
	}

	public void onShow(String text) {
		onShow(text, null);
	}

	public void onShow(String text, ChildScrListener onOk) {
		groupThongBao.lbl.setText(text);
		// Set on every call, so a plain notice clears an earlier callback.
		groupThongBao.clickOK = onOk;
		onShow();
	}
}
