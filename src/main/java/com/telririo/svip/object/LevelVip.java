package com.telririo.svip.object;

import com.badlogic.gdx.scenes.scene2d.Actor;

/** SKELETON: VIP stars, finished by the profile issue. */
public class LevelVip extends Actor {

	public LevelVip(int width, int height) {
	}

	public void setNumStar(int n) {
	}
}
