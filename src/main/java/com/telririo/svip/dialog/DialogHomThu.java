package com.telririo.svip.dialog;

import com.telririo.svip.screens.MainScreen;

import java.util.ArrayList;

/** SKELETON: to be finished by its issue. */
public class DialogHomThu extends BaseDialog {

	public DialogHomThu(MainScreen screen) {
		super(screen);
	}

	public void onShow(ArrayList<String> allMess, ArrayList<String> allEvent, int tab) {
		onShow();
	}
}
