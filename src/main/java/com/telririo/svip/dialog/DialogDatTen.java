package com.telririo.svip.dialog;

import com.telririo.svip.screens.MainScreen;

/** SKELETON: to be finished by its issue. */
public class DialogDatTen extends BaseDialog {

	public DialogDatTen(MainScreen screen) {
		super(screen);
	}

	
}
