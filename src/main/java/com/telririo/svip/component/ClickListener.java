/*
 * Makes scene2d click callbacks take component.InputEvent: each library override below casts the
 * event and calls the typed overload, which subclasses override and which runs the library's
 * behaviour. The static block, run when the class loads, installs a pool that creates
 * component.InputEvent, so the class has to load before the stage takes its first event for the
 * cast to hold.
 */
package com.telririo.svip.component;

import com.badlogic.gdx.utils.Pool;
import com.badlogic.gdx.utils.Pools;

/**
 * scene2d's ClickListener with callbacks typed on component.InputEvent. The stage takes every
 * event it fires from the InputEvent pool, so the pool set here hands out component.InputEvent.
 */
public class ClickListener extends com.badlogic.gdx.scenes.scene2d.utils.ClickListener {
	static {
		Pools.set(com.badlogic.gdx.scenes.scene2d.InputEvent.class, new Pool<com.badlogic.gdx.scenes.scene2d.InputEvent>() {
			@Override
			protected com.badlogic.gdx.scenes.scene2d.InputEvent newObject() {
				return new InputEvent();
			}
		});
	}

	public void clicked(InputEvent event, float x, float y) {
		// super binds to the library method taking the base type, not to the cast-and-forward
		// override below, so the call does not loop.
		super.clicked(event, x, y);
	}

	public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
		return super.touchDown(event, x, y, pointer, button);
	}

	public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
		super.touchUp(event, x, y, pointer, button);
	}

	@Override
	public void clicked(com.badlogic.gdx.scenes.scene2d.InputEvent event, float x, float y) {
		clicked((InputEvent) event, x, y);
	}

	@Override
	public boolean touchDown(com.badlogic.gdx.scenes.scene2d.InputEvent event, float x, float y, int pointer, int button) {
		return touchDown((InputEvent) event, x, y, pointer, button);
	}

	@Override
	public void touchUp(com.badlogic.gdx.scenes.scene2d.InputEvent event, float x, float y, int pointer, int button) {
		touchUp((InputEvent) event, x, y, pointer, button);
	}
}
