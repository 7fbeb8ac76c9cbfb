package com.telririo.svip.stagegame.base;

import com.badlogic.gdx.utils.viewport.Viewport;
import com.telririo.svip.component.Stage;
import com.telririo.svip.screens.MainScreen;

/** A stage of MainScreen; openStage runs each time MainScreen shows it. */
public class GameStage extends Stage {
	public MainScreen screen;

	public GameStage(MainScreen screen) {
		// Shares MainScreen's viewport.
		this(screen, screen.viewport);
	}

	public GameStage(MainScreen screen, Viewport viewport) {
		super(viewport);
		this.screen = screen;
	}

	/**
	 * Does nothing here; subclasses call super and then reset their own state.
	 */
	public void openStage() {
	}
}
