package com.telririo.svip.dialog;

import com.telririo.svip.screens.MainScreen;

/** SKELETON: to be finished by its issue. */
public class DialogTop extends BaseDialog {

	public DialogTop(MainScreen screen) {
		super(screen);
	}

	
}
