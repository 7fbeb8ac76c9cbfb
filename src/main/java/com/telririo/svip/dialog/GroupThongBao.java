/*
 * Callers set lbl's text and, if they want, clickOK before showing the dialog. The label wraps and
 * centres the text in the area above the button. OK hides the dialog first and then runs the
 * listener at most once.
 */
package com.telririo.svip.dialog;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.utils.Align;
import com.telririo.svip.MainGame;
import com.telririo.svip.actor.MyButton;
import com.telririo.svip.component.Label;
import com.telririo.svip.controller.ChildScrListener;
import com.telririo.svip.controller.FontManager;
import com.telririo.svip.controller.ResourceManager;

/** A notice with one OK button; the listener runs when OK closes it. */
public class GroupThongBao extends BaseGroup {
	public Label lbl;
	public ChildScrListener clickOK;
	public MyButton btnOK;

	public GroupThongBao(MainGame mainGame, BaseDialog dialog) {
		super(mainGame, dialog);
	}

	@Override
	public void initGroup() {
		initFrame(ResourceManager.shared().bkg_noti, "THÔNG BÁO");

		lbl = new Label("", FontManager.getInstance().lblStyleNotoSans16(Color.WHITE));
		lbl.setWrap(true);
		lbl.setAlignment(Align.center);
		lbl.setSize(getWidth() - 80, getHeight() - 170);
		lbl.setPosition(40, 100);
		addActor(lbl);

		btnOK = new MyButton("", "btn_change_ok", -1, FontManager.getInstance().font_notoSans22) {
			@Override
			public void precessClicked() {
				dialog.onHide();
				if (clickOK != null) {
					// The field is cleared before the call. A listener that sets a new clickOK
					// keeps it, and an old listener never runs on a later OK.
					ChildScrListener listener = clickOK;
					clickOK = null;
					listener.onChildScrDismiss();
				}
			}
		};
		btnOK.setPosition(getWidth() / 2 - btnOK.getWidth() / 2, 30);
		addActor(btnOK);
	}
}
