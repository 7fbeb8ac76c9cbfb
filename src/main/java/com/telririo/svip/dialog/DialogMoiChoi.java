/*
 * Invitation dialog: onShow hands the text and the accept callback to its GroupConfirm3, then puts
 * the dialog on screen.
 */
package com.telririo.svip.dialog;

import com.telririo.svip.controller.ChildScrListener;
import com.telririo.svip.screens.MainScreen;

/** Another player's invitation to a table (GroupConfirm3). */
public class DialogMoiChoi extends BaseDialog {
	public GroupConfirm3 groupConfirm3;

	public DialogMoiChoi(MainScreen screen) {
		super(screen);
		groupConfirm3 = new GroupConfirm3(screen.game, this);
	}

	public void onShow(String text, ChildScrListener onAccept) {
		// Replaced on each call, so a newer invitation takes over the callback.
		groupConfirm3.clickOK = onAccept;
		groupConfirm3.show(text);
		onShow();
	}
}
