/*
 * Shop dialog: onShow(tab) has GroupNapTien2 switch to the tab before showing; DesktopUI calls it
 * again on an open dialog to refresh it.
 */
package com.telririo.svip.dialog;

import com.telririo.svip.dialog.naptien.GroupNapTien2;
import com.telririo.svip.screens.MainScreen;

/** The shop, opened on one of GroupNapTien2's tabs. */
public class DialogNapTien extends BaseDialog {
	public GroupNapTien2 groupNapTien;

	public DialogNapTien(MainScreen screen) {
		super(screen);
		groupNapTien = new GroupNapTien2(screen.game, this);
	}

	public void onShow(int tab) {
		groupNapTien.onShowDialog(tab);
		onShow();
	}
}
