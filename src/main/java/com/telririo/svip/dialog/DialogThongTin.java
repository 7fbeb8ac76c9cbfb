/*
 * Profile dialog: the group fills itself from the given MainInfo, then BaseDialog puts the dialog
 * on screen.
 */
package com.telririo.svip.dialog;

import com.telririo.svip.object.MainInfo;
import com.telririo.svip.screens.MainScreen;

/** The player's profile. */
public class DialogThongTin extends BaseDialog {
	public GroupThongTin groupThongTin;

	public DialogThongTin(MainScreen screen) {
		super(screen);
		groupThongTin = new GroupThongTin(screen.game, this);
	}

	public void onShow(MainInfo mainInfo) {
		groupThongTin.onShow(mainInfo);
		onShow();
	}
}
