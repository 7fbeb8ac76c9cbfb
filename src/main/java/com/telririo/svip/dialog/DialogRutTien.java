package com.telririo.svip.dialog;

import com.telririo.svip.screens.MainScreen;

/** SKELETON: to be finished by its issue. */
public class DialogRutTien extends BaseDialog {

	public DialogRutTien(MainScreen screen) {
		super(screen);
	}

	public void onShow(long needMoney, long maxMoney, int type, int idTable, int gameType, int position, long money) {
		onShow();
	}
}
