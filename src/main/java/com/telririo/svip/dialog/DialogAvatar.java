package com.telririo.svip.dialog;

import com.telririo.svip.screens.MainScreen;

/** SKELETON: to be finished by its issue. */
public class DialogAvatar extends BaseDialog {

	public DialogAvatar(MainScreen screen) {
		super(screen);
	}

	
}
