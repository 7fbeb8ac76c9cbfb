package com.telririo.svip.actor;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.telririo.svip.stagegame.SelectGameStage;

/** SKELETON: the running notice, finished by the lobby extras issue. */
public class TextNoti extends Actor {

	public TextNoti(SelectGameStage stage) {
	}
}
