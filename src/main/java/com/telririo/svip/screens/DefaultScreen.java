/*
 * Gives each screen a fixed 960x540 FitViewport, which scales the canvas to the window and
 * letterboxes the rest. Each frame, render clears to black, then calls update and draw, which
 * subclasses override. The other Screen callbacks do nothing here.
 */
package com.telririo.svip.screens;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.utils.viewport.FitViewport;
import com.badlogic.gdx.utils.viewport.Viewport;
import com.telririo.svip.MainGame;

/** A screen on the 960x540 canvas: each frame runs update(delta), then draw(delta). */
public abstract class DefaultScreen implements Screen {
	public MainGame game;
	public Viewport viewport;

	public DefaultScreen(MainGame game) {
		this.game = game;
		viewport = new FitViewport(960, 540);
		// The true argument centres the camera on the canvas.
		viewport.update(Gdx.graphics.getWidth(), Gdx.graphics.getHeight(), true);
	}

	protected void update(float delta) {
	}

	protected void draw(float delta) {
	}

	@Override
	public void render(float delta) {
		Gdx.gl.glClearColor(0, 0, 0, 1);
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
		update(delta);
		draw(delta);
	}

	@Override
	public void resize(int width, int height) {
		// The viewport is refitted to every new window size.
		viewport.update(width, height, true);
	}

	@Override
	public void show() {
	}

	@Override
	public void hide() {
	}

	@Override
	public void pause() {
	}

	@Override
	public void resume() {
	}

	@Override
	public void dispose() {
	}
}
