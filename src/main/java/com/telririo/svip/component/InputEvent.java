package com.telririo.svip.component;

/** The event type the ClickListener callbacks take; ClickListener makes every fired event one. */
public class InputEvent extends com.badlogic.gdx.scenes.scene2d.InputEvent {
}
