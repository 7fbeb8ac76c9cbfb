package com.telririo.svip.dialog;

import com.telririo.svip.MainGame;
import com.telririo.svip.component.Group;

import java.util.ArrayList;

/** SKELETON: the store's products, finished by the shop issue. */
public class GroupInapp extends Group {

	public GroupInapp(MainGame mainGame) {
	}

	public void createIAP(MainGame mainGame, ArrayList<String> productIDs) {
	}
}
