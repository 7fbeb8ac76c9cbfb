/*
 * Builds the password-change panel: three masked input fields with labels, an OK button that
 * validates them and a Cancel button that hides the owning dialog. initGroup lays out every actor
 * and wires the listeners, and tapping a field opens the main screen's shared keyboard on that
 * field. OK checks for empty fields, compares the old password with BaseInfo's stored one and the
 * new one with its confirmation. When all checks pass it composes an SMS body and asks through the
 * main screen's confirm dialog, sending only if Res.onClickOk is true when that dialog dismisses.
 */
package com.telririo.svip.dialog;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.Align;
import com.telririo.svip.MainGame;
import com.telririo.svip.actor.MyButton;
import com.telririo.svip.actor.MyTextField;
import com.telririo.svip.base.BaseInfo;
import com.telririo.svip.component.ClickListener;
import com.telririo.svip.component.Image;
import com.telririo.svip.component.InputEvent;
import com.telririo.svip.component.Label;
import com.telririo.svip.controller.ChildScrListener;
import com.telririo.svip.controller.FontManager;
import com.telririo.svip.controller.ResourceManager;
import com.telririo.svip.statics.Res;

import java.util.ArrayList;

public class GroupChangePass extends BaseGroup {
    private Label lblTitle;
    private MyButton btnOK;
    private Label lblOldPass, lblNewPass, lblConfirm;
    private MyButton btnCancel;
    /**
     * Ordered list of the three inputs, handed to each MyTextField and to the keyboard; the add
     * order below matches the index values 0, 1 and 2 given to the fields.
     */
    ArrayList<MyTextField> textFields;
    private MyTextField txtNewPass;
    private MyTextField txtOldPass;
    private MyTextField txtConfirm;
    public GroupChangePass(MainGame mainGame, BaseDialog dialog) {
        super(mainGame, dialog);
    }

    @Override
    public void initGroup() {
        Image bkg = new Image(ResourceManager.shared().bkg_noti);
        // Fixed 629x415 size that the group adopts next, so every coordinate below is relative to
        // this box.
        bkg.setSize(629, 415);

        textFields = new ArrayList<MyTextField>();

        addActor(bkg);
        this.setSize(bkg.getWidth(), bkg.getHeight());
        // Centering the origin (314.5, 207.5) makes any scale or rotation applied to the group
        // pivot around its middle.
        this.setOrigin(getWidth() / 2, getHeight() / 2);

        lblTitle = new Label("ĐỔI MẬT KHẨU", FontManager.getInstance().lblStyleNotoSans22(Color.WHITE));
        lblTitle.setTouchable(Touchable.disabled);
        // Centers the title horizontally and puts its top 20 pixels below the background's top
        // edge.
        lblTitle.setPosition(bkg.getX(Align.center) - lblTitle.getWidth() / 2, bkg.getY(Align.top) - lblTitle.getPrefHeight() - 20);
        addActor(lblTitle);

        lblOldPass = new Label("Mật khẩu cũ:", FontManager.getInstance().lblFont_Dialog_Title());
        lblOldPass.setColor(Color.WHITE);
        addActor(lblOldPass);

        lblNewPass = new Label("Mật khẩu mới:", FontManager.getInstance().lblFont_Dialog_Title());
        lblNewPass.setColor(Color.WHITE);
        // Provisional position: lblOldPass has not been placed yet, and all three labels are
        // repositioned against their fields further down.
        lblNewPass.setPosition(lblOldPass.getX(), lblOldPass.getY() - 80);
        addActor(lblNewPass);

        lblConfirm = new Label("Nhập lại:", FontManager.getInstance().lblFont_Dialog_Title());
        lblConfirm.setColor(Color.WHITE);
        lblConfirm.setPosition(lblNewPass.getX(), lblNewPass.getY() - 80);
        addActor(lblConfirm);

        // The same style object is passed to all three fields, so the inset changes on its
        // background below affect every field.
        MyTextField.TextFieldStyle textFieldStyle = new MyTextField.TextFieldStyle(ResourceManager.shared().fonttahoma16, Color.WHITE, new TextureRegionDrawable(ResourceManager.shared().atlasSvip.findRegion("focus")), new TextureRegionDrawable(ResourceManager.shared().atlasSvip.findRegion("edit_the")), new TextureRegionDrawable(ResourceManager.shared().atlasSvip.findRegion("edit_the")));
        textFieldStyle.background.setTopHeight(0);
        // A left inset of 20 keeps typed text and the hint clear of the background's left edge.
        textFieldStyle.background.setLeftWidth(20);
        txtOldPass = new MyTextField("", textFieldStyle, textFields);
        txtOldPass.setSize(250, 38);
        txtOldPass.setPosition(350, 220);
        txtOldPass.setMessageText("  Mật khẩu cũ");
        txtOldPass.setPasswordMode(true);
        txtOldPass.setPasswordCharacter('*');
        txtOldPass.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                super.clicked(event, x, y);
                // The keyboard is attached, bound to this field with its hint, then shown; that
                // order is repeated for each field.
                mainGame.mainScreen.keyboard.onAddKeyBoard();
                mainGame.mainScreen.keyboard.onSetTextField(txtOldPass, false, "Mật khẩu cũ");
                // "Next" labels the keyboard's action key for the first two fields and "Done" for
                // the last, and the shared textFields list is passed along with this group.
                mainGame.mainScreen.keyboard.onShow("Next", true, GroupChangePass.this, new ChildScrListener() {
                    @Override
                    public void onChildScrDismiss() {

                    }
                }, textFields);

            }
        });

        addActor(txtOldPass);

        txtNewPass = new MyTextField("", textFieldStyle, textFields);
        txtNewPass.setSize(250, 38);
        // Stacks the field 20 pixels below the previous one: 220 - 38 - 20 = 162.
        txtNewPass.setPosition(txtOldPass.getX(), txtOldPass.getY() - txtNewPass.getHeight() - 20);
        txtNewPass.setMessageText("  Mật khẩu mới");
        txtNewPass.setPasswordMode(true);
        txtNewPass.setPasswordCharacter('*');
        txtNewPass.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                super.clicked(event, x, y);
                mainGame.mainScreen.keyboard.onAddKeyBoard();
                mainGame.mainScreen.keyboard.onSetTextField(txtNewPass, false, "Mật khẩu mới");
                mainGame.mainScreen.keyboard.onShow("Next", true, GroupChangePass.this, new ChildScrListener() {
                    @Override
                    public void onChildScrDismiss() {

                    }
                }, textFields);
            }
        });
        addActor(txtNewPass);

        txtConfirm = new MyTextField("", textFieldStyle, textFields);
        // Setting the position before the size is harmless because it uses txtNewPass's height,
        // giving 162 - 38 - 20 = 104.
        txtConfirm.setPosition(txtNewPass.getX(), txtNewPass.getY() - txtNewPass.getHeight() - 20);
        txtConfirm.setSize(250, 38);
        txtConfirm.setMessageText("  Nhập lại");
        txtConfirm.setPasswordMode(true);
        txtConfirm.setPasswordCharacter('*');
        txtConfirm.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                super.clicked(event, x, y);
                mainGame.mainScreen.keyboard.onAddKeyBoard();
                mainGame.mainScreen.keyboard.onSetTextField(txtConfirm, false, "Nhập lại");
                mainGame.mainScreen.keyboard.onShow("Done", true, GroupChangePass.this, new ChildScrListener() {
                    @Override
                    public void onChildScrDismiss() {

                    }
                }, textFields);

            }
        });

        textFields.add(txtOldPass);
        textFields.add(txtNewPass);
        textFields.add(txtConfirm);

        txtOldPass.index = 0;
        txtNewPass.index = 1;
        txtConfirm.index = 2;

        // Each label is centered vertically on its field, e.g. the old-password field spans 220 to
        // 258, so its label is centered on y = 239, with all labels sharing x = 80.
        lblOldPass.setPosition(80, txtOldPass.getY(Align.center) - lblOldPass.getHeight() / 2);
        lblNewPass.setPosition(lblOldPass.getX(), txtNewPass.getY(Align.center) - lblNewPass.getHeight() / 2);
        lblConfirm.setPosition(lblOldPass.getX(), txtConfirm.getY(Align.center) - lblConfirm.getHeight() / 2);

        addActor(txtConfirm);

        btnOK = new MyButton("", "btn_change_ok", -1, FontManager.getInstance().font_notoSans18) {
            @Override
            public void precessClicked() {
                // The empty check comes first, so the other messages only appear once all three
                // fields hold text.
                if (txtOldPass.getText().equals("") || txtNewPass.getText().equals("") || txtConfirm.getText().equals("")) {
                    mainGame.mainScreen.dialogThongBao.onShow("Bạn hãy nhập đủ thông tin");
                } else if (!txtOldPass.getText().equals(BaseInfo.gI().pass)) {
                    mainGame.mainScreen.dialogThongBao.onShow("Mật khẩu cũ không đúng!");
                } else if (!txtNewPass.getText().equals(txtConfirm.getText())) {
                    mainGame.mainScreen.dialogThongBao.onShow("Mật khẩu không giống nhau!");
                } else {

                    // The message is the syntax keyword, user ID, old password and new password
                    // joined by single spaces; it is built now and held in a final variable so the
                    // listener sends exactly what was entered at click time.
                    final String sms = BaseInfo.gI().SMS_CHANGE_PASS_SYNTAX + " " + BaseInfo.gI().mainInfo.userID + " " + txtOldPass.getText() + " " + txtNewPass.getText();
                    mainGame.mainScreen.dialogConfirm.onShow("Bạn muốn gửi tin nhắn để đổi mật khẩu?", "", new ChildScrListener() {
                        @Override
                        public void onChildScrDismiss() {
                            // Res.onClickOk is the shared flag the confirm dialog's buttons set
                            // before dismissing, so the SMS goes out only after OK there.
                            if (Res.onClickOk) {
                                mainGame.ui.onSendSMS(sms, BaseInfo.gI().SMS_CHANGE_PASS_NUMBER);
                            }
                        }
                    });
                    // This dialog hides right after the confirm dialog is shown, without waiting
                    // for its answer.
                    dialog.onHide();
                }


            }
        };
        addActor(btnOK);

        btnCancel = new MyButton("", "btn_change_cancel", -1, FontManager.getInstance().font_notoSans18) {
            @Override
            public void precessClicked() {
                dialog.onHide();
            }
        };
        addActor(btnCancel);

        // Both buttons grow by 10x5 pixels beyond their image size.
        btnOK.setSize(btnOK.getWidth() + 10, btnOK.getHeight() + 5);
        btnCancel.setSize(btnCancel.getWidth() + 10, btnCancel.getHeight() + 5);
        // OK's right edge sits 10 pixels left of the center (x 314.5) and Cancel starts 30 pixels
        // right of OK, so the pair is not symmetric about the center; both sit 35 pixels above the
        // bottom.
        btnOK.setPosition((bkg.getX(Align.center)) - btnOK.getWidth() - 10, 35);
        btnCancel.setPosition(btnOK.getX(Align.right) + 30, btnOK.getY());

    }


}
