/*
 * Builds the rename form once: a label, a 20-character name field and a centred OK button.
 * Touching the field brings up the main screen's on-screen keyboard on that field, with a Xong key
 * and the list of the form's fields. When the keyboard dismisses, its listener sends the field's
 * current text through SendData.onRename, as the OK button also does. The text is sent as it
 * stands.
 */
package com.telririo.svip.dialog;

import com.badlogic.gdx.utils.Align;
import com.telririo.svip.MainGame;
import com.telririo.svip.actor.MyButton;
import com.telririo.svip.actor.MyTextField;
import com.telririo.svip.clientservice.SendData;
import com.telririo.svip.component.ClickListener;
import com.telririo.svip.component.InputEvent;
import com.telririo.svip.component.Label;
import com.telririo.svip.controller.ChildScrListener;
import com.telririo.svip.controller.FontManager;
import com.telririo.svip.controller.ResourceManager;

import java.util.ArrayList;

/** The rename form: a name field and OK, which sends the name (the keyboard's "Xong" too). */
public class GroupDatTen extends BaseGroup {
	public MyTextField txtName;
	public MyButton btnOK;

	public GroupDatTen(MainGame mainGame, BaseDialog dialog) {
		super(mainGame, dialog);
	}

	@Override
	public void initGroup() {
		initFrame(ResourceManager.shared().bkg_noti, "ĐỔI TÊN");

		Label lblName = new Label("Tên mới:", FontManager.getInstance().lblFont_Dialog_Content());
		lblName.setPosition(50, 160);
		addActor(lblName);

		// The keyboard gets this list of the form's fields; txtName is its only entry.
		final ArrayList<MyTextField> fields = new ArrayList<MyTextField>();
		txtName = new MyTextField("", ResourceManager.shared().textFieldStyle(FontManager.getInstance().font_notoSans20), fields);
		txtName.setMessageText("Tên hiển thị");
		txtName.setMaxLength(20);
		// Centres the 44 px field on the label: a label centre at y 172 gives a field y of 150.
		txtName.setBounds(170, lblName.getY(Align.center) - 22, 340, 44);
		fields.add(txtName);
		txtName.addListener(new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				super.clicked(event, x, y);
				mainGame.mainScreen.keyboard.onAddKeyBoard();
				mainGame.mainScreen.keyboard.onSetTextField(txtName, false, "Tên hiển thị");
				mainGame.mainScreen.keyboard.onShow("Xong", true, GroupDatTen.this, new ChildScrListener() {
					@Override
					public void onChildScrDismiss() {
						SendData.onRename(txtName.getText());
					}
				}, fields);
			}
		});
		addActor(txtName);

		btnOK = new MyButton("", "btn_change_ok", -1, FontManager.getInstance().font_notoSans22) {
			@Override
			public void precessClicked() {
				SendData.onRename(txtName.getText());
			}
		};
		// Horizontal centre: x is half the group's width less half the button's width.
		btnOK.setPosition(getWidth() / 2 - btnOK.getWidth() / 2, 30);
		addActor(btnOK);
	}
}
