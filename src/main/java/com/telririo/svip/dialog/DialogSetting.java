package com.telririo.svip.dialog;

import com.telririo.svip.screens.MainScreen;

/** SKELETON: to be finished by its issue. */
public class DialogSetting extends BaseDialog {

	public DialogSetting(MainScreen screen) {
		super(screen);
	}

	
}
