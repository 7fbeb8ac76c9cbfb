package com.telririo.svip.actor;

import com.badlogic.gdx.scenes.scene2d.ui.TextField;

import java.util.ArrayList;

/** A text field that knows the form it belongs to and its place in it (index). */
public class MyTextField extends TextField {
	/**
	 * KeyBoard's "Next" looks for index + 1, so the fields of one form need consecutive indexes.
	 */
	public int index;
	public ArrayList<MyTextField> fields;

	public MyTextField(String text, TextFieldStyle style, ArrayList<MyTextField> fields) {
		super(text, style);
		this.fields = fields;
	}
}
