package com.telririo.svip.actor;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.telririo.svip.controller.ChildScrListener;
import com.telririo.svip.screens.MainScreen;

import java.util.ArrayList;

/** SKELETON: the on-screen keyboard, finished by the profile issue. */
public class KeyBoard {
	private MainScreen screen;

	public KeyBoard(MainScreen screen) {
		this.screen = screen;
	}

	public void onAddKeyBoard() {
	}

	public void onSetTextField(MyTextField field, boolean numeric, String hint) {
	}

	public void onShow(String label, boolean flag, Group group, ChildScrListener listener, ArrayList<MyTextField> fields) {
	}

	public void onShow(String label, boolean flag, Group group, boolean flag2, ChildScrListener listener, ArrayList<MyTextField> fields) {
	}
}
