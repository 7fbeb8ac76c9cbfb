package com.telririo.svip.component;

/** The scene2d action factories, reached under this package's name. */
public class Actions extends com.badlogic.gdx.scenes.scene2d.actions.Actions {
}
