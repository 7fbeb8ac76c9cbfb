/*
 * Shows the Mini Poker table: onShow lets GroupHelperPoker refresh first, then BaseDialog puts the
 * dialog on the dialog stage.
 */
package com.telririo.svip.dialog;

import com.telririo.svip.dialog.pokermini.GroupHelperPoker;
import com.telririo.svip.screens.MainScreen;

/** The Mini Poker reward table. */
public class DialogHelperPoker extends BaseDialog {
	public GroupHelperPoker groupHelperPoker;

	public DialogHelperPoker(MainScreen screen) {
		super(screen);
		groupHelperPoker = new GroupHelperPoker(screen.game, this);
	}

	@Override
	public void onShow() {
		groupHelperPoker.onShow();
		super.onShow();
	}
}
