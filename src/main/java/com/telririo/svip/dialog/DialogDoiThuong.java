package com.telririo.svip.dialog;

import com.telririo.svip.screens.MainScreen;

/** SKELETON: to be finished by its issue. */
public class DialogDoiThuong extends BaseDialog {

	public DialogDoiThuong(MainScreen screen) {
		super(screen);
	}

	
}
