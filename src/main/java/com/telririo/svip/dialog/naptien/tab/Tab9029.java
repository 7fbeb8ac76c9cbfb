/*
 * Shows SMS top-up packages for one of three carriers as a vertically scrolling grid of tiles,
 * with three carrier buttons to switch between them. The constructor builds the scroll pane around
 * a table, then the warning labels, then the buttons. onShow, or a carrier tap, refills the table
 * from the matching list held by mainGame. Each tile opens the shared confirm dialog, and after
 * that dialog is dismissed it sends the package's syntax and port through mainGame.ui, but only
 * when Res.onClickOk is set. The selected carrier button is kept disabled and the other two are
 * enabled.
 */
package com.telririo.svip.dialog.naptien.tab;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.Align;
import com.telririo.svip.actor.MyButton;
import com.telririo.svip.base.BaseInfo;
import com.telririo.svip.base.HttpImageNew;
import com.telririo.svip.component.Actions;
import com.telririo.svip.component.Group;
import com.telririo.svip.component.Image;
import com.telririo.svip.component.Label;
import com.telririo.svip.component.ScrollPane;
import com.telririo.svip.component.Table;
import com.telririo.svip.controller.ChildScrListener;
import com.telririo.svip.controller.FontManager;
import com.telririo.svip.controller.ResourceManager;
import com.telririo.svip.dialog.naptien.GroupNapTien2;
import com.telririo.svip.dialog.naptien.Object.SmsItem;
import com.telririo.svip.object.SMS9029;
import com.telririo.svip.statics.Res;

import java.util.ArrayList;

public class Tab9029 extends Group {

    private ScrollPane scrollPane;
    private HttpImageNew httpImageNew;
    private Table table;
    private Label lbl_warn1;
    private Label lbl_warn11;
    private Label lbl_warn2;
    private MyButton btn_mobifone;
    private MyButton btn_vinaphone;
    private MyButton btn_viettel;
    private ArrayList<MyButton> listButton;
    private Image bkg_nen;
    /**
     * Selected carrier, following listButton order: 0 for the first, 1 for the second, 2 for the
     * third.
     */
    private int typeCard = 0;

    public Tab9029(GroupNapTien2 groupNapTien2) {
        setSize(600, 350);
        httpImageNew = new HttpImageNew();
        table = new Table();
        scrollPane = new ScrollPane(table);
        // Horizontal scrolling is off, so the grid only moves vertically, and the table's row
        // breaks decide the layout.
        scrollPane.setScrollingDisabled(true, false);
        scrollPane.setWidth(this.getWidth());
        // Lifts the pane clear of the bottom warning label, which sits at y = 10.
        scrollPane.setY(40f);
        addActor(scrollPane);

        initLabel();
        initButton(groupNapTien2);

    }

    /**
     * Creates the three carrier buttons. Each button gets an atlas drawable as its disabled image,
     * then requests its normal and disabled pictures over HTTP into those same images.
     */
    private void initButton(final GroupNapTien2 groupNapTien) {
        listButton = new ArrayList<>();

        btn_viettel = new MyButton("btnDefault2") {
            @Override
            public void precessClicked() {
                // Each tap marks this button as selected, records its carrier index, and rebuilds
                // the grid from that carrier's list.
                checkButtonClick(this);
                typeCard = 0;
                initSms9029(groupNapTien, groupNapTien.mainGame.listSms9029_viettel);
            }
        };
        btn_viettel.setImgDisable(new TextureRegionDrawable(ResourceManager.shared().atlasSvip.findRegion("btnDefault2")));
        httpImageNew.requestGift("http://item.cardgame.example/viettel2.png", btn_viettel.getImage());
        httpImageNew.requestGift("http://item.cardgame.example/viettel1.png", btn_viettel.getImageDisable());
        btn_viettel.setSize(140f, 80f);

        btn_mobifone = new MyButton("btnDefault2") {
            @Override
            public void precessClicked() {
                checkButtonClick(this);
                typeCard = 1;
                initSms9029(groupNapTien, groupNapTien.mainGame.listSms9029_mobi);
            }
        };
        btn_mobifone.setImgDisable(new TextureRegionDrawable(ResourceManager.shared().atlasSvip.findRegion("btnDefault2")));
        httpImageNew.requestGift("http://item.cardgame.example/mobi1.png", btn_mobifone.getImage());
        httpImageNew.requestGift("http://item.cardgame.example/mobi2.png", btn_mobifone.getImageDisable());
        btn_mobifone.setSize(140f, 80f);

        btn_vinaphone = new MyButton("btnDefault2") {
            @Override
            public void precessClicked() {
                checkButtonClick(this);
                typeCard = 2;
                initSms9029(groupNapTien, groupNapTien.mainGame.listSms9029_vina);
            }
        };
        btn_vinaphone.setImgDisable(new TextureRegionDrawable(ResourceManager.shared().atlasSvip.findRegion("btnDefault2")));
        httpImageNew.requestGift("http://item.cardgame.example/vinaphone1.png", btn_vinaphone.getImage());
        httpImageNew.requestGift("http://item.cardgame.example/vinaphone2.png", btn_vinaphone.getImageDisable());
        btn_vinaphone.setSize(140f, 80f);

        bkg_nen = new Image(ResourceManager.shared().atlasSvip.findRegion("nen_den"));
        bkg_nen.setSize(650, 55f);
        bkg_nen.setPosition(10f, getHeight() - btn_viettel.getHeight() + 30f);

        addActor(btn_mobifone);
        addActor(btn_viettel);
        addActor(btn_vinaphone);

        listButton.add(btn_viettel);
        listButton.add(btn_mobifone);
        listButton.add(btn_vinaphone);

        // The first button starts as the selected one, which matches the first carrier's list that
        // onShow loads.
        listButton.get(0).setDisabled(true, false);

        for (int i = 1; i < listButton.size(); i++) {
            listButton.get(i).addAction(Actions.alpha(1f, 1f));
            listButton.get(i).setDisabled(false, true);
        }

        // The buttons sit in one row at y = 350 - 80 + 50 = 320. Each is 140 wide with a 25 gap,
        // so they start at x = 90, 255 and 420.
        btn_viettel.setPosition(90f, getHeight() - btn_viettel.getHeight() + 50f);
        btn_mobifone.setPosition(btn_viettel.getX(Align.right) + 25f, btn_viettel.getY());
        btn_vinaphone.setPosition(btn_mobifone.getX(Align.right) + 25f, btn_viettel.getY());
    }

    /**
     * Clears the grid and adds one tile per entry. The entry's name is parsed as the fee shown in
     * VNĐ, and its money is cast to int for the xu line. A name that is not an integer makes
     * Integer.parseInt throw NumberFormatException.
     */
    private void initSms9029(final GroupNapTien2 groupNapTien2, final ArrayList<SMS9029> list9029) {
        table.clear();

        for (int i = 0; i < list9029.size(); i++) {
            // Copies the loop index into a final variable, so the tile's click handler can find
            // its own entry later.
            final int x = i;
            SmsItem sms9029 = new SmsItem(
                    Integer.parseInt(list9029.get(i).name),
                    (int) list9029.get(i).money) {
                @Override
                public void onClick() {
                    groupNapTien2.mainGame.mainScreen.dialogConfirm.onShow("Nhắn tin để nạp " +
                                    BaseInfo.formatMoney(list9029.get(x).money) + " (phí " +
                                    BaseInfo.formatMoney(Long.parseLong(list9029.get(x).name)) + ")?",
                            "", new ChildScrListener() {
                                @Override
                                public void onChildScrDismiss() {
                                    // The SMS is sent only if Res.onClickOk is set when the dialog
                                    // closes. The port is cast to int and passed on as a decimal
                                    // string.
                                    if (Res.onClickOk)
                                        groupNapTien2.mainGame.ui.onSendSMS9029(list9029.get(x).syntax,
                                                (int) list9029.get(x).port + "");
                                }
                            });
                }
            };
            // three 150px tiles to a row, so a row fits the 600px pane
            if (i % 3 == 2) {
                table.add(sms9029).padLeft(10f).row();
            } else {
                table.add(sms9029).padLeft(10f);
            }
        }
    }

    /**
     * Builds three wrapped labels, each as wide as the tab and centered, stacked at y = 260, 190
     * and 10.
     */
    private void initLabel() {
        lbl_warn1 = new Label("Ban quản trị khuyến nghị gamer", FontManager.getInstance().lblFont_Dialog_Title());
        lbl_warn11 = new Label("Nạp tiền bằng thẻ cào sẽ nhận được nhiều xu\n\t " +
                "Hơn thay vì nạp SMS và vui lòng chọn nhà mạng đúng " +
                "\n\tvới nhà mạng bạn đang dùng xin ca\u0301m ơn",
                FontManager.getInstance().lblStyleNotoSans16(Color.WHITE));
        lbl_warn2 = new Label("Quy định mỗi ngày các Gamer chỉ được nạp tối đa 500.000 VNĐ", FontManager.getInstance().lblStyleNotoSans16(Color.WHITE));

        addActor(lbl_warn1);
        addActor(lbl_warn11);
        addActor(lbl_warn2);

        lbl_warn1.setWidth(this.getWidth());
        lbl_warn11.setWidth(this.getWidth());
        lbl_warn2.setWidth(this.getWidth());

        lbl_warn1.setAlignment(Align.center);
        lbl_warn11.setAlignment(Align.center);
        lbl_warn2.setAlignment(Align.center);

        lbl_warn1.setWrap(true);
        lbl_warn11.setWrap(true);
        lbl_warn2.setWrap(true);

        lbl_warn1.setPosition(20f, 260f);
        lbl_warn11.setPosition(20f, 190f);
        lbl_warn2.setX(20f);
        lbl_warn2.setY(10f);
    }

    /**
     * Reloads the first carrier's list and repeats the constructor's starting button states. This
     * resets the choice each time the tab opens.
     */
    public void onShow(GroupNapTien2 groupNapTien2) {
        initSms9029(groupNapTien2, groupNapTien2.mainGame.listSms9029_viettel);

        listButton.get(0).setDisabled(true, false);
        typeCard = 0;
        for (int i = 1; i < listButton.size(); i++) {
            listButton.get(i).addAction(Actions.alpha(1f, 1f));
            listButton.get(i).setDisabled(false, true);
        }
    }

    /**
     * Sets the clicked button disabled and every other button enabled. The buttons are compared
     * with equals, and each one also gets an alpha action toward 1.
     */
    private void checkButtonClick(MyButton clickedButton) {
        for (int i = 0; i < listButton.size(); i++) {
            if (listButton.get(i).equals(clickedButton)) {
                listButton.get(i).setDisabled(true, false);
                listButton.get(i).addAction(Actions.alpha(1f, 1f));
            } else {
                listButton.get(i).setDisabled(false, true);
                listButton.get(i).addAction(Actions.alpha(1f, 1f));
            }
        }
    }

}
