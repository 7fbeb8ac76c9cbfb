package com.telririo.svip.stagegame.pokermini.component;

import com.telririo.svip.component.Group;

/** SKELETON: one row of the Mini Poker reward table, finished by the mini games issue. */
public class HelpComponent extends Group {

	public HelpComponent(int index) {
	}

	public void setQuy(float bet1, float bet2, float bet3) {
	}
}
