package com.telririo.svip.dialog;

import com.telririo.svip.screens.MainScreen;

/** SKELETON: to be finished by its issue. */
public class DialogTaoBan extends BaseDialog {

	public DialogTaoBan(MainScreen screen) {
		super(screen);
	}

	
}
