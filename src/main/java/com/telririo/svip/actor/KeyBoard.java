package com.telririo.svip.actor;

import com.badlogic.gdx.Application;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.TextField;
import com.telririo.svip.MainGame;
import com.telririo.svip.component.Image;
import com.telririo.svip.component.Label;
import com.telririo.svip.controller.ChildScrListener;
import com.telririo.svip.controller.FontManager;
import com.telririo.svip.controller.ResourceManager;
import com.telririo.svip.screens.MainScreen;

import java.util.ArrayList;

/**
 * The on-screen keyboard: a bar at the bottom of the dialog stage with the field's hint and one
 * action button. The field gets the keyboard focus, so the desktop's keys type into it; on a
 * phone the system keyboard opens too. "Next" moves to the next field of the form (by index);
 * any other label ("Done", "Xong"), or "Next" on the last field, closes the bar and runs the
 * listener. The bar also closes when the form leaves the screen. Numeric fields take digits only
 * (the field "Next" moves to takes the same setting); once "Next" reaches the last field, the
 * button reads "Xong".
 */
public class KeyBoard {
	private MainScreen screen;
	private com.telririo.svip.component.Group bar;
	public Label lblHint;
	public MyButton btnAction;
	private MyTextField field;
	private boolean numeric;
	private String action = "";
	private Group form;
	private ChildScrListener listener;
	private ArrayList<MyTextField> fields;

	public KeyBoard(MainScreen screen) {
		this.screen = screen;
		bar = new com.telririo.svip.component.Group() {
			@Override
			public void act(float delta) {
				super.act(delta);
				// Checked every frame, so a form that leaves the screen takes the bar and its
				// focus with it.
				if (form != null && form.getStage() == null) {
					onHide();
				}
			}
		};
		bar.setSize(960, 56);
		Image bkg = new Image(ResourceManager.shared().atlasSvip.findRegion("white"));
		bkg.setColor(new Color(0.12f, 0.12f, 0.16f, 0.95f));
		bkg.setSize(bar.getWidth(), bar.getHeight());
		bar.addActor(bkg);
		lblHint = new Label("", FontManager.getInstance().lblStyleNotoSans20(Color.LIGHT_GRAY));
		lblHint.setTouchable(Touchable.disabled);
		lblHint.setBounds(20, 0, 700, bar.getHeight());
		bar.addActor(lblHint);
		btnAction = new MyButton("", "btn_default", -1, FontManager.getInstance().font_notoSans20) {
			@Override
			public void precessClicked() {
				onAction();
			}
		};
		// Right-aligned with a 10-pixel margin and centred on the 56-high bar: a 40-high button
		// sits at y 8.
		btnAction.setPosition(bar.getWidth() - btnAction.getWidth() - 10, bar.getHeight() / 2 - btnAction.getHeight() / 2);
		bar.addActor(btnAction);
	}

	public boolean isShowing() {
		return bar.getStage() != null;
	}

	/** Puts the bar on top of the dialogs. */
	public void onAddKeyBoard() {
		screen.dialogStage.addActor(bar);
		bar.toFront();
	}

	/** Gives the field the keyboard focus and shows its hint; numeric fields take digits only. */
	public void onSetTextField(MyTextField field, boolean numeric, String hint) {
		this.numeric = numeric;
		focus(field, hint);
	}

	public void onShow(String label, boolean flag, Group group, ChildScrListener listener, ArrayList<MyTextField> fields) {
		onShow(label, flag, group, true, listener, fields);
	}

	/**
	 * label: the action button's caption. flag and flag2 are accepted and unused: flag is false on
	 * the shop tabs' first field and true on their last and on every change-password field (it
	 * reads like "last field", which the label already tells); flag2 is true in every call.
	 * group: the form, whose leaving the screen closes the bar. fields: the form's fields, by index.
	 */
	public void onShow(String label, boolean flag, Group group, boolean flag2, ChildScrListener listener, ArrayList<MyTextField> fields) {
		action = label;
		btnAction.setText(label);
		form = group;
		this.listener = listener;
		this.fields = fields;
		// Showing again for another form only swaps the caption, form, listener and fields; the
		// bar is added once.
		if (!isShowing()) {
			onAddKeyBoard();
		}
		MainGame.isShowKeyboard = true;
		if (isPhone()) {
			Gdx.input.setOnscreenKeyboardVisible(true);
		}
	}

	public void onHide() {
		bar.remove();
		form = null;
		MainGame.isShowKeyboard = false;
		// The focus is cleared only while this field still holds it, so focus given to another
		// widget is left alone.
		Stage stage = field == null ? null : field.getStage();
		if (stage != null && stage.getKeyboardFocus() == field) {
			stage.setKeyboardFocus(null);
		}
		if (isPhone()) {
			Gdx.input.setOnscreenKeyboardVisible(false);
		}
	}

	private void onAction() {
		MyTextField next = "Next".equals(action) ? nextField() : null;
		if (next != null) {
			String hint = next.getMessageText();
			focus(next, hint == null ? "" : hint.trim());
			// Checked again after the move: with no field after the new one, this is the last, so
			// the button switches to the closing caption.
			if (nextField() == null) {
				action = "Xong";
				btnAction.setText(action);
			}
			return;
		}
		// The bar hides before the listener runs, so a listener that opens the bar again is not
		// closed afterwards.
		ChildScrListener done = listener;
		onHide();
		if (done != null) {
			done.onChildScrDismiss();
		}
	}

	/** The field after the focused one in the form, or null. */
	private MyTextField nextField() {
		if (fields != null) {
			for (MyTextField next : fields) {
				// Matches on the index value, not the list position, so a form's indexes must run
				// consecutively; a field must already be focused.
				if (next.index == field.index + 1) {
					return next;
				}
			}
		}
		return null;
	}

	private void focus(MyTextField field, String hint) {
		this.field = field;
		// The filter stays on the field after the bar closes.
		if (numeric) {
			field.setTextFieldFilter(new TextField.TextFieldFilter.DigitsOnlyFilter());
		}
		lblHint.setText(hint);
		// A field not yet on a stage takes the dialog stage's focus, the stage the bar is on.
		Stage stage = field.getStage() != null ? field.getStage() : screen.dialogStage;
		stage.setKeyboardFocus(field);
		// The cursor goes to the end so typing adds to the existing text.
		field.setCursorPosition(field.getText().length());
	}

	/**
	 * Only Android and iOS have a system keyboard to open or close; elsewhere typing reaches the
	 * field through the focus alone.
	 */
	private static boolean isPhone() {
		Application.ApplicationType type = Gdx.app.getType();
		return type == Application.ApplicationType.Android || type == Application.ApplicationType.iOS;
	}
}
