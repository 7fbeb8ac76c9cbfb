/*
 * Lets the player transfer xu to another user by id. The tab has an amount field, a recipient
 * field, accept and cancel buttons, and a rules panel whose text onShow fills in. Accept checks
 * the amount with BaseInfo.checkNumber, needs both fields non-empty and the amount above zero, and
 * needs the player's own money to be at least 500000. Only then does it call SendData.onXuToNick.
 * The constructor's order matters: initLabel must run before initTextBox, because initTextBox
 * positions the caption labels that initLabel creates.
 */
package com.telririo.svip.dialog.naptien.tab;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.utils.Align;
import com.telririo.svip.actor.MyButton;
import com.telririo.svip.actor.MyTextField;
import com.telririo.svip.base.BaseInfo;
import com.telririo.svip.clientservice.SendData;
import com.telririo.svip.component.ClickListener;
import com.telririo.svip.component.Group;
import com.telririo.svip.component.Image;
import com.telririo.svip.component.InputEvent;
import com.telririo.svip.component.Label;
import com.telririo.svip.controller.ChildScrListener;
import com.telririo.svip.controller.FontManager;
import com.telririo.svip.controller.ResourceManager;
import com.telririo.svip.dialog.naptien.GroupNapTien2;
import com.telririo.svip.statics.Res;

import java.util.ArrayList;

public class TabChuyenXu extends Group {
    /**
     * lblTitle and lblTitle1 to lblTitle3 are created empty and only get text in onShow. The two
     * textbox labels are captions drawn above the fields.
     */
    public Label lblTitle, lblTitle1, lblTitle2, lblTitle3, lbl_textbox_1, lbl_textbox_2;


    public Image background;
    public MyButton btn_accept, btn_cancel;
    public MyTextField textbox_1, textbox_2;
    public ArrayList<MyTextField> textFields;

    public TabChuyenXu(final GroupNapTien2 groupNapTien) {
        this.setSize(600f, 350f);

        initTab(groupNapTien);
        initLabel();
        initTextBox(groupNapTien);

    }

    public void initTab(final GroupNapTien2 groupNapTien) {
        btn_accept = new MyButton("", "btn_change_ok", -1, FontManager.getInstance().font_notoSans18) {
            @Override
            public void precessClicked() {
                // If the amount fails checkNumber, only an error dialog is shown and nothing is
                // sent.
                if (!BaseInfo.gI().checkNumber(textbox_1.getText())) {
                    groupNapTien.mainGame.mainScreen.dialogThongBao.onShow("Nhập sai!", new ChildScrListener() {

                        @Override
                        public void onChildScrDismiss() {
                        }
                    });
                } else {
                    // An empty recipient, an empty amount, or an amount of zero or less all lead
                    // to the "fill in everything" message in the else branch.
                    if (textbox_2.getText().length() > 0 && textbox_1.getText().length() > 0 && Long.parseLong(textbox_1.getText().trim()) > 0) {
                        // This checks the player's balance, not the transfer amount. For example,
                        // with 400000 money every transfer is refused, whatever amount is typed.
                        if (500000l > BaseInfo.gI().mainInfo.money) {
                            groupNapTien.mainGame.mainScreen.dialogThongBao.onShow(" của bạn phải lớn hơn 500k !");
                        } else {
                            // If Long.parseLong rejects the recipient text, the catch shows the
                            // hint about entering a correct UserID.
                            try {
                                // The recipient id is the first argument and the amount the
                                // second, both parsed from trimmed text.
                                SendData.onXuToNick(Long.parseLong(textbox_2.getText().trim()), Long.parseLong(textbox_1.getText().trim()));
                            } catch (Exception e) {
                                groupNapTien.mainGame.mainScreen.dialogThongBao.onShow("Vui lòng nhập đúng UserID cần chuyển đến, xem UserID trong phần thông tin cá nhân!", new ChildScrListener() {

                                    @Override
                                    public void onChildScrDismiss() {
                                    }
                                });
                            }
                        }
                    } else {
                        groupNapTien.mainGame.mainScreen.dialogThongBao.onShow("Vui lòng nhập đầy đủ thông tin!");
                    }
                }
            }
        };

        btn_cancel = new MyButton("", "btn_change_cancel", -1, FontManager.getInstance().font_notoSans18) {
            @Override
            public void precessClicked() {
                // Puts "0" in both fields, including the recipient field, which starts out empty.
                textbox_1.setText("0");
                textbox_2.setText("0");
            }
        };

        addActor(btn_accept);
        addActor(btn_cancel);

        // Makes each button 15 wider and 15 taller than its default size.
        btn_accept.setSize(btn_accept.getWidth() + 15f, btn_accept.getHeight() + 15f);
        btn_cancel.setSize(btn_cancel.getWidth() + 15f, btn_cancel.getHeight() + 15f);

        // Accept sits at (170, 30), and cancel sits 20 to the right of accept's right edge at the
        // same height.
        btn_accept.setPosition(170f, 30f);
        btn_cancel.setPosition(btn_accept.getX(Align.right) + 20f, btn_accept.getY());
    }

    /**
     * Three icons at y = 270, 230 and 190 each pair with a rule label 10 higher. Each label starts
     * at x = 50, which is 40 right of the first icon's left edge.
     */
    public void initLabel() {
        lblTitle = new Label("", FontManager.getInstance().lblFont_Dialog_Title());
        lblTitle.setAlignment(Align.center);
        // Stretches the title text 1.5 times horizontally and leaves its height unchanged.
        lblTitle.setFontScale(1.5f, 1f);
        lblTitle.setColor(Color.GOLDENROD);
        lblTitle.setWrap(true);
        lblTitle.setWidth(getWidth());
        // The title starts at x = -70, and onShow moves it to x = 20.
        lblTitle.setPosition(-70f, 340f);

        Image img1 = new Image(ResourceManager.shared().atlasSvip.findRegion("icon_chuyenxu"));
        img1.setPosition(10f, 270f);

        lblTitle1 = new Label("", FontManager.getInstance().lblFont_Dialog_Content());
        lblTitle1.setWrap(true);
        lblTitle1.setWidth(getWidth());
        lblTitle1.setPosition(img1.getX(Align.left) + 40f, 280f);

        Image img2 = new Image(ResourceManager.shared().atlasSvip.findRegion("icon_chuyenxu"));
        img2.setPosition(10f, 230f);

        lblTitle2 = new Label("", FontManager.getInstance().lblFont_Dialog_Content());
        lblTitle2.setWrap(true);
        lblTitle2.setWidth(getWidth());
        lblTitle2.setPosition(img1.getX(Align.left) + 40f, 240f);

        Image img3 = new Image(ResourceManager.shared().atlasSvip.findRegion("icon_chuyenxu"));
        img3.setPosition(10f, 190f);

        lblTitle3 = new Label("", FontManager.getInstance().lblFont_Dialog_Content());
        lblTitle3.setWrap(true);
        lblTitle3.setWidth(getWidth());
        lblTitle3.setPosition(img1.getX(Align.left) + 40f, 200f);

        lbl_textbox_1 = new Label("Số Xu Chuyển", FontManager.getInstance().lblFont_Dialog_Content());
        lbl_textbox_2 = new Label("User ID Nhận", FontManager.getInstance().lblFont_Dialog_Content());
        lbl_textbox_1.setColor(Color.WHITE);
        lbl_textbox_2.setColor(Color.WHITE);

        addActor(img1);
        addActor(img2);
        addActor(img3);
        addActor(lblTitle);
        addActor(lblTitle1);
        addActor(lblTitle2);
        addActor(lblTitle3);
        addActor(lbl_textbox_1);
        addActor(lbl_textbox_2);
    }

    /**
     * Both fields share textFields, and index matches their position in it, so the on-screen
     * keyboard can move from field 0 ("Next") to field 1 ("Done").
     */
    public void initTextBox(final GroupNapTien2 groupNapTien) {
        textFields = new ArrayList<MyTextField>();

        textbox_1 = new MyTextField("0", ResourceManager.shared().txtStyleNapTheCao, textFields);
        textbox_1.getStyle().fontColor = Color.BLACK;
        textbox_1.getStyle().messageFontColor = Color.BLACK;
        textbox_1.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                super.clicked(event, x, y);

                // Attaches the shared keyboard, binds it to the amount field, and opens it with
                // "Next" and false. The recipient field instead uses "Done" and true.
                groupNapTien.mainGame.mainScreen.keyboard.onAddKeyBoard();
                groupNapTien.mainGame.mainScreen.keyboard.onSetTextField(textbox_1, true, "hint");
                groupNapTien.mainGame.mainScreen.keyboard.onShow("Next", false,
                        TabChuyenXu.this, true, new ChildScrListener() {

                            @Override
                            public void onChildScrDismiss() {
                            }
                        }, textFields);
            }
        });
        // Fields are added in index order, so their position in textFields matches their index.
        textFields.add(textbox_1);

        textbox_2 = new MyTextField("", ResourceManager.shared().txtStyleNapTheCao, textFields);
        textbox_2.getStyle().fontColor = Color.BLACK;
        textbox_2.getStyle().messageFontColor = Color.BLACK;
        textbox_2.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                super.clicked(event, x, y);

                groupNapTien.mainGame.mainScreen.keyboard.onAddKeyBoard();
                groupNapTien.mainGame.mainScreen.keyboard.onSetTextField(textbox_2, true, "hint");
                groupNapTien.mainGame.mainScreen.keyboard.onShow("Done", true, TabChuyenXu.this, true, new ChildScrListener() {

                    @Override
                    public void onChildScrDismiss() {
                    }
                }, textFields);
            }
        });
        textFields.add(textbox_2);

        textbox_1.index = 0;
        textbox_2.index = 1;

        addActor(textbox_1);
        addActor(textbox_2);

        textbox_1.setPosition(150f, 100f);
        // The recipient field sits 50 to the right of the amount field, on the same baseline.
        textbox_2.setPosition(textbox_1.getX(Align.right) + 50f, textbox_1.getY());

        // Each caption sits 5 above the top edge of its field.
        lbl_textbox_1.setPosition(textbox_1.getX(), textbox_1.getY(Align.top) + 5f);
        lbl_textbox_2.setPosition(textbox_2.getX(), textbox_2.getY(Align.top) + 5f);
    }

    /**
     * Fills the rule texts each time the tab is shown. The minimum transfer shown comes from
     * Res.MAX_MONEY_TRANFER.
     */
    public void onShow() {
        lblTitle.setText("QUY ĐỊNH CHUYỂN XU");
        lblTitle1.setText("Đã nạp tiền");
        lblTitle2.setText("Số tiền chuyển lớn hơn " + BaseInfo.formatMoney(Res.MAX_MONEY_TRANFER) + " XU");
        lblTitle3.setText("Phí chuyển 20%");
        lblTitle.setX(20f);
    }

}
