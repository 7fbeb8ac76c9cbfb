package com.telririo.svip.dialog;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.telririo.svip.component.ClickListener;
import com.telririo.svip.component.Group;
import com.telririo.svip.component.Image;
import com.telririo.svip.component.InputEvent;
import com.telririo.svip.controller.ResourceManager;
import com.telririo.svip.screens.MainScreen;

/**
 * Shows one BaseGroup centred over the dimmed screen, on MainScreen's dialog stage. A click on the
 * dimmed screen outside the group closes it.
 */
public class BaseDialog extends Group {
	public boolean isShowing = false;
	protected MainScreen screen;
	protected BaseGroup group;

	public BaseDialog(MainScreen screen) {
		this.screen = screen;
		// The dialog and its dim layer span 960x540. setGroup centres the group on the middle
		// point, 480, 270.
		setSize(960, 540);
		Image dim = new Image(ResourceManager.shared().atlasSvip.findRegion("white"));
		// The white region tinted black at 60% alpha.
		dim.setColor(new Color(0, 0, 0, 0.6f));
		dim.setSize(960, 540);
		dim.addListener(new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				super.clicked(event, x, y);
				onHide();
			}
		});
		addActor(dim);
	}

	void setGroup(BaseGroup group) {
		this.group = group;
		addActor(group);
		// a touch on the group stays in the dialog: it neither closes it nor reaches the stages below
		group.addListener(new InputListener() {
			@Override
			public boolean touchDown(com.badlogic.gdx.scenes.scene2d.InputEvent event, float x, float y, int pointer, int button) {
				return true;
			}
		});
		// Centres by the group's current size, so the group must be sized before setGroup is
		// called. Worked: a 700x400 group lands at 130, 70.
		group.setPosition(480 - group.getWidth() / 2, 270 - group.getHeight() / 2);
	}

	public void onShow() {
		// A second call while showing is not added twice; it only brings the dialog to the front
		// again.
		if (!isShowing) {
			screen.dialogStage.addActor(this);
			isShowing = true;
		}
		toFront();
	}

	public void onHide() {
		// remove() on a dialog with no parent does nothing, so a second onHide only clears the
		// flag again.
		remove();
		isShowing = false;
	}
}
