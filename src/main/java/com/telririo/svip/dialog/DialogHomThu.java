package com.telririo.svip.dialog;

import com.telririo.svip.screens.MainScreen;

import java.util.ArrayList;

/** The mailbox: the player's messages (tab 0), the events (tab 1) and the chat with the admin (tab 2). */
public class DialogHomThu extends BaseDialog {
	public GroupHomThu groupHomThu;

	public DialogHomThu(MainScreen screen) {
		super(screen);
		groupHomThu = new GroupHomThu(screen.game, this);
	}

	public void onShow(ArrayList<String> allMess, ArrayList<String> allEvent, int tab) {
		// The lists are stored as given, not copied. setTab runs only after the dialog is on the
		// stage.
		groupHomThu.allMess = allMess;
		groupHomThu.allEvent = allEvent;
		onShow();
		groupHomThu.setTab(tab);
	}
}
