/*
 * Builds a 960 by 540 shop panel with the player's ID, name, coins and avatar at the top left, a
 * vertically scrolling column of payment-method buttons below them, and one content tab per method
 * on the right. initGroup creates every widget and both lists, so it has to run before
 * onShowDialog. Each time the panel is shown, onShowDialog refreshes the player info, rebuilds the
 * methods that appear from the BaseInfo flags, and selects a default method and then a requested
 * one. listButton and listTab are kept in the same order, so a button's index picks the tab at
 * that index. A click disables the chosen button to mark it as selected, fades the others, makes
 * only the matching tab visible and then calls that tab's onShow.
 */
package com.telririo.svip.dialog.naptien;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.Align;
import com.telririo.svip.MainGame;
import com.telririo.svip.actor.MyButton;
import com.telririo.svip.base.BaseInfo;
import com.telririo.svip.component.Actions;
import com.telririo.svip.component.Group;
import com.telririo.svip.component.Image;
import com.telririo.svip.component.Label;
import com.telririo.svip.component.ScrollPane;
import com.telririo.svip.component.Table;
import com.telririo.svip.controller.FontManager;
import com.telririo.svip.controller.ResourceManager;
import com.telririo.svip.dialog.BaseDialog;
import com.telririo.svip.dialog.BaseGroup;
import com.telririo.svip.dialog.naptien.tab.Tab9029;
import com.telririo.svip.dialog.naptien.tab.TabChuyenXu;
import com.telririo.svip.dialog.naptien.tab.TabIAP;
import com.telririo.svip.dialog.naptien.tab.TabNapThe;
import com.telririo.svip.dialog.naptien.tab.TabSMS;
import com.telririo.svip.utils.HttpImage;

import java.util.ArrayList;

public class GroupNapTien2 extends BaseGroup {

    /**
     * Tab codes accepted by onShowDialog. Only 0, 1, 2, 3 and 6 are mapped to a button in
     * onShowTabSelected; any other code, or one whose method is not shown, leaves the selection of
     * the first shown method made first.
     */
    public static final int TAB_NAPTHE = 0;
    public static final int TAB_SMS = 1;
    public static final int TAB_9029 = 2;
    public static final int TAB_CHUYENXU = 3;
    public static final int TAB_DOICHIP = 4;
    public static final int TAB_DOIXU = 5;
    public static final int TAB_IAP = 6;
    private Image background,bkg_nen,bkg_nen1;
    private MyButton btn_close;
    private Label lbl_id, lbl_xu, lbl_name;
    private Image avata, khung_avata, icon_chip, icon_xu;
    private MyButton btn_napthe;
    private MyButton btn_sms;
    private MyButton btn_chuyenxu;
    private MyButton btn_iap;
    private MyButton btn_sms9029;
    /**
     * Buttons of the methods now shown, in display order. Index 0 is the default that onShowDialog
     * clicks, and index i must belong to the same method as listTab index i.
     */
    private ArrayList<MyButton> listButton;
    private ScrollPane scrollPane;
    private Table table;
    private TabNapThe tabNapThe;
    private TabSMS tabSMS;
    private Tab9029 tab9029;
    private TabChuyenXu tabChuyenXu;
    private TabIAP tabIAP;
    /**
     * Tabs of the shown methods, parallel to listButton. checkTabSelected shows only the tab at
     * the clicked button's index.
     */
    private ArrayList<Group> listTab;

    public GroupNapTien2(MainGame mainGame, BaseDialog baseDialog) {
        super(mainGame, baseDialog);
    }

    @Override
    public void initGroup() {
        background = new Image(ResourceManager.shared().bkg_alert);
        addActor(background);

        bkg_nen = new Image(ResourceManager.shared().atlasSvip.findRegion("nen_den"));
        addActor(bkg_nen);
        // The right backdrop covers x 220 to 950 and y 12 to 387, behind the tabs placed at (255,
        // 20). The left one below covers x 10 to 220, under the player info and the method
        // buttons.
        bkg_nen.setSize(730,375);
        bkg_nen.setPosition(220,12);

        bkg_nen1 = new Image(ResourceManager.shared().atlasSvip.findRegion("nen_den1"));
        addActor(bkg_nen1);
        bkg_nen1.setSize(210,375);
        bkg_nen1.setPosition(10,12);

        background.setSize(960, 540);
        setSize(background.getWidth(), background.getHeight());
        // Scale or rotation actions pivot around the panel's middle.
        setOrigin(Align.center);

        table = new Table();
        scrollPane = new ScrollPane(table, ResourceManager.shared().skinSvip);
        // Horizontal scrolling is off and vertical scrolling is on, so a button column taller than
        // the pane's 250 pixels scrolls up and down.
        scrollPane.setScrollingDisabled(true, false);
        addActor(scrollPane);

        Label lblTitle = new Label("CỬA HÀNG", FontManager.getInstance().lblStyleNotoSans22(Color.WHITE));
        lblTitle.setFontScale(1.2f,1.2f);
        lblTitle.setWidth(background.getWidth());
        lblTitle.setColor(Color.WHITE);
        // The label is as wide as the background, which sits at x 0, so its left edge is 480 - 480
        // = 0 and the centre alignment centres the text. Its top sits 20 pixels below the panel's
        // top.
        lblTitle.setPosition(background.getX(Align.center) - lblTitle.getWidth()/2,background.getY(Align.top) - lblTitle.getPrefHeight() - 20);
        lblTitle.setAlignment(Align.center);
        // With touch disabled, clicks on the title reach the actors beneath it.
        lblTitle.setTouchable(Touchable.disabled);
        addActor(lblTitle);
        // Player info must be laid out before the buttons, because initTabButton places the scroll
        // pane from khung_avata's y.
        initInfoPlayer();
        initTabButton();
        initTab();
    }

    public void initTabButton() {
        listButton = new ArrayList<>();

        TextureRegion chon = ResourceManager.shared().atlasSvip.findRegion("btn_naptien");

        // Each button shows the btn_naptien_disable region normally and the btn_naptien region
        // when disabled. Since checkButtonClick disables the chosen button, the disabled look is
        // what marks the selected method.
        btn_napthe = new MyButton("   Thẻ Cào", ResourceManager.shared().atlasSvip.findRegion("btn_naptien_disable"), FontManager.getInstance().font_notoSans20, Color.BLACK) {
            @Override
            public void precessClicked() {
                // checkButtonClick makes this method's tab the visible one before the tab's own
                // onShow runs.
                checkButtonClick(this);
                tabNapThe.onShow();
            }
        };
        btn_napthe.setImgDisable(new TextureRegionDrawable(ResourceManager.shared().atlasSvip.findRegion("btn_naptien")));

        btn_sms = new MyButton("   SMS", ResourceManager.shared().atlasSvip.findRegion("btn_naptien_disable"), FontManager.getInstance().font_notoSans20, Color.BLACK) {
            @Override
            public void precessClicked() {
                checkButtonClick(this);
                tabSMS.onShow();
            }
        };
        btn_sms.setImgDisable(new TextureRegionDrawable(chon));

        btn_sms9029 = new MyButton("   SMS 9029", ResourceManager.shared().atlasSvip.findRegion("btn_naptien_disable"), FontManager.getInstance().font_notoSans20, Color.BLACK) {
            @Override
            public void precessClicked() {
                checkButtonClick(this);
                // Of all the tabs, only this one is handed the group itself when shown.
                tab9029.onShow(GroupNapTien2.this);
            }
        };
        btn_sms9029.setImgDisable(new TextureRegionDrawable(ResourceManager.shared().atlasSvip.findRegion("btn_naptien")));

        btn_iap = new MyButton("   IAP", ResourceManager.shared().atlasSvip.findRegion("btn_naptien_disable"), FontManager.getInstance().font_notoSans20, Color.BLACK) {
            @Override
            public void precessClicked() {
                checkButtonClick(this);
                // With no product IDs loaded, checkButtonClick still makes the IAP tab visible,
                // but the UI's onShowInAppPurchase is called instead of the tab's onShow.
                if (mainGame.listProductIDs.size() > 0) {
                    tabIAP.onShow();
                } else {
                    mainGame.ui.onShowInAppPurchase();
                }
            }
        };
        btn_iap.setImgDisable(new TextureRegionDrawable(ResourceManager.shared().atlasSvip.findRegion("btn_naptien")));

        btn_chuyenxu = new MyButton("Chuyển Xu", ResourceManager.shared().atlasSvip.findRegion("btn_naptien_disable"), FontManager.getInstance().font_notoSans20, Color.BLACK) {
            @Override
            public void precessClicked() {
                checkButtonClick(this);
                tabChuyenXu.onShow();
            }
        };
        btn_chuyenxu.setImgDisable(new TextureRegionDrawable(ResourceManager.shared().atlasSvip.findRegion("btn_naptien")));

        // Only the first button is grown, by 70 by 15 pixels, and the others copy its size so
        // every row matches. The scroll pane then takes that width.
        btn_napthe.setSize(btn_napthe.getWidth() + 70,btn_napthe.getHeight() + 15);
        btn_sms.setSize(btn_napthe.getWidth(),btn_napthe.getHeight());
        btn_sms9029.setSize(btn_napthe.getWidth(),btn_napthe.getHeight());
        btn_chuyenxu.setSize(btn_napthe.getWidth(),btn_napthe.getHeight());
        btn_iap.setSize(btn_napthe.getWidth(),btn_napthe.getHeight());

        // This first filling of the table and the button list is rebuilt by checkStatusNapThe
        // every time onShowDialog runs.
        table.add(btn_napthe).row();
        table.add(btn_sms).row();
        table.add(btn_sms9029).row();
        table.add(btn_chuyenxu).row();
        table.add(btn_iap).row();

        // Same order as the tabs in initTab, which keeps each button's index equal to its tab's
        // index.
        listButton.add(btn_napthe);
        listButton.add(btn_sms);
        listButton.add(btn_sms9029);
        listButton.add(btn_chuyenxu);
        listButton.add(btn_iap);

        scrollPane.setSize(btn_chuyenxu.getWidth(), 250);
        // With the avatar frame at y 355, the pane's bottom lands at 355 - 320 = 35, and its 250
        // pixel height reaches up to 285.
        scrollPane.setPosition(15, khung_avata.getY() - 320);

        btn_close = new MyButton("chat_close") {
            @Override
            public void precessClicked() {
                dialog.onHide();
            }
        };
        addActor(btn_close);
        btn_close.setSize(65,65);
        // With the 960 by 540 background, this puts the button at x 960 - 65 - 10 = 885 and y 540
        // - 130 + 48 = 458.
        btn_close.setPosition(background.getWidth() - btn_close.getWidth() - 10, background.getHeight() - btn_close.getHeight()*2 + 48);
    }

    public void initInfoPlayer() {
        lbl_id = new Label("ID: " + BaseInfo.gI().mainInfo.userID, ResourceManager.shared().lblFontNew16);
        // This starting name text is replaced by setInfoPlayer every time onShowDialog runs.
        lbl_name = new Label("tester" + BaseInfo.gI().mainInfo.displayname, FontManager.getInstance().lblFont_Dialog_Content());
        lbl_xu = new Label("Xu: " + BaseInfo.formatMoney(BaseInfo.gI().mainInfo.money), ResourceManager.shared().lblFontNew16);
        icon_chip = new Image(ResourceManager.shared().atlasSvip.findRegion("chipFreeMenu"));
        icon_xu = new Image(ResourceManager.shared().atlasSvip.findRegion("chipMenu"));
        avata = new Image(ResourceManager.shared().avatars[BaseInfo.gI().mainInfo.idAvata]);
        khung_avata = new Image(ResourceManager.shared().atlasSvip.findRegion("khung_avata"));
        khung_avata.setTouchable(Touchable.disabled);
        addActor(lbl_name);
        addActor(avata);
        addActor(khung_avata);
        avata.setSize(90,90);
        khung_avata.setPosition(75, 355);
        khung_avata.setSize(avata.getWidth() + 2,avata.getHeight() + 2);
        // The frame is 92 by 92 at (75, 355), so its centre is (121, 401). The 90 pixel avatar is
        // centred in it at (76, 356), and the name below spans the frame's width at y 330.
        avata.setPosition(khung_avata.getX(Align.center) - (avata.getWidth() / 2),khung_avata.getY(Align.center) - (avata.getHeight() / 2));
        lbl_name.setAlignment(Align.center);
        lbl_name.setWidth(khung_avata.getWidth());
        lbl_name.setPosition(khung_avata.getX(Align.center) - lbl_name.getWidth()/2, khung_avata.getY() - 25);
        // The ID sits 200 pixels right of the frame, at x 275, with its top level with the frame's
        // top at 447. The coin icon follows 160 pixels further along, at x 435, on the same y.
        lbl_id.setPosition(khung_avata.getX() + 200, khung_avata.getY(Align.top) - lbl_id.getPrefHeight());
        icon_xu.setPosition(lbl_id.getX() + 160, lbl_id.getY());
        // The coin text starts 2 pixels past the icon's right edge.
        lbl_xu.setPosition(icon_xu.getX(Align.right) + 2, icon_xu.getY());
        // The chip icon starts 160 pixels past the start of the coin text.
        icon_chip.setPosition(lbl_xu.getX() + 160, lbl_xu.getY());
    }

    private void initTab(){
        listTab = new ArrayList<>();
        tabNapThe = new TabNapThe(this);
        // All five tabs share this position, so they overlap and only their visibility decides
        // which one is seen.
        tabNapThe.setPosition(255,20);

        tabSMS = new TabSMS(this);
        tabSMS.setPosition(tabNapThe.getX(),tabNapThe.getY());

        tab9029 = new Tab9029(this);
        tab9029.setPosition(tabNapThe.getX(),tabNapThe.getY());

        tabChuyenXu = new TabChuyenXu(this);
        tabChuyenXu.setPosition(tabNapThe.getX(),tabNapThe.getY());

        tabIAP = new TabIAP(this);
        tabIAP.setPosition(tabNapThe.getX(),tabNapThe.getY());

        addActor(tabNapThe);
        addActor(tabSMS);
        addActor(tab9029);
        addActor(tabChuyenXu);
        addActor(tabIAP);

        // Same order as listButton in initTabButton.
        listTab.add(tabNapThe);
        listTab.add(tabSMS);
        listTab.add(tab9029);
        listTab.add(tabChuyenXu);
        listTab.add(tabIAP);
    }

    /**
     * Player info and the enabled methods are refreshed first, so the clicks below act on the
     * current button and tab lists. The first shown method is clicked as the default (the IAP
     * method when isDoiThuong is 0, the only one then), then the requested tab, if mapped and
     * shown, overrides it.
     */
    public void onShowDialog(int tab){
        setInfoPlayer();
        checkStatusNapThe();

        if (!listButton.isEmpty()) {
            listButton.get(0).precessClicked();
        }

        onShowTabSelected(tab);
    }

    // Rebuilds the visible buttons and tabs from the current payment flags
    private void checkStatusNapThe(){
        // Everything is cleared first, and the old tabs are removed from the group. This way a
        // method switched off since the last show leaves neither a button nor a tab behind, and no
        // method is listed twice.
        table.clear();
        listButton.clear();

        for (int i = 0; i < listTab.size(); i++) {
            removeActor(listTab.get(i));
        }
        listTab.clear();

        boolean smsStatus = BaseInfo.gI().smsStatus;
        boolean isHide9029 = BaseInfo.gI().isHide9029;
        boolean chargingStatus = BaseInfo.gI().chargingStatus;
        boolean inApStatus = BaseInfo.gI().inAppStatus;
        boolean isHideXuToNick = BaseInfo.gI().isHideXuToNick;

        // Methods are appended in the fixed order card, SMS, 9029, coin transfer, IAP, each button
        // together with its tab, which keeps both lists parallel. Any flag that is true,
        // isHide9029 and isHideXuToNick included, shows its method.
        if(BaseInfo.gI().isDoiThuong == 1){
            if(chargingStatus){
                table.add(btn_napthe).row();
                listButton.add(btn_napthe);
                addActor(tabNapThe);
                listTab.add(tabNapThe);
            }

            if(smsStatus){
                table.add(btn_sms).row();
                listButton.add(btn_sms);
                addActor(tabSMS);
                listTab.add(tabSMS);
            }

            if(isHide9029){
                table.add(btn_sms9029).row();
                listButton.add(btn_sms9029);
                addActor(tab9029);
                listTab.add(tab9029);
            }

            if(isHideXuToNick){
                table.add(btn_chuyenxu).row();
                listButton.add(btn_chuyenxu);
                addActor(tabChuyenXu);
                listTab.add(tabChuyenXu);
            }

            if(inApStatus){
                table.add(btn_iap).row();
                listButton.add(btn_iap);
                addActor(tabIAP);
                listTab.add(tabIAP);
            }
        }else{
            // Any isDoiThuong other than 1 shows IAP alone. If isDoiThuong is 1 and every flag is
            // false, both lists stay empty, so onShowDialog clicks nothing and no tab is added
            // back to the group.
            table.add(btn_iap).row();
            listButton.add(btn_iap);
            addActor(tabIAP);
            listTab.add(tabIAP);
        }
    }

    private void onShowTabSelected(int tab){
        // Only a shown method other than the default, which onShowDialog clicked already, is
        // clicked; any other tab leaves the default selection. With isDoiThuong 0 the IAP method
        // is the only one shown, so the default is all there is.
        if(BaseInfo.gI().isDoiThuong != 0) {
            // For an isDoiThuong other than 0 or 1, the switch still runs, but IAP is then alone
            // at index 0, so nothing more is clicked.
            switch (tab){
                case TAB_NAPTHE:
                    clickIfShownBesideDefault(btn_napthe);
                    break;
                case TAB_SMS:
                    clickIfShownBesideDefault(btn_sms);
                    break;
                case TAB_9029:
                    clickIfShownBesideDefault(btn_sms9029);
                    break;
                case TAB_CHUYENXU:
                    clickIfShownBesideDefault(btn_chuyenxu);
                    break;
                case TAB_IAP:
                    clickIfShownBesideDefault(btn_iap);
                    break;
            }
        }
    }

    /** Clicks a method's button when it is shown and is not the default at the top of the list. */
    private void clickIfShownBesideDefault(MyButton button) {
        // indexOf gives -1 for a method that is not shown and 0 for the default, and neither case
        // clicks. For example, with card and SMS shown, TAB_SMS finds SMS at index 1 and selects
        // it.
        if (listButton.indexOf(button) > 0) {
            button.precessClicked();
        }
    }

    private void setInfoPlayer(){
        lbl_id.setText("ID: " + BaseInfo.gI().mainInfo.userID);
        lbl_name.setText(BaseInfo.formatString(BaseInfo.gI().mainInfo.displayname, 15));
        lbl_xu.setText("Xu: " + BaseInfo.formatMoney(BaseInfo.gI().mainInfo.money));

        // A non-empty link first shows the built-in avatar at idAvata, then hands the image and
        // the link to HttpImage. If that throws, the built-in avatar is set again and the stack
        // trace is printed.
        if (!BaseInfo.gI().mainInfo.link_Avatar.equals("")) {
            try {
                avata.setVisible(true);
                avata.setDrawable(new TextureRegionDrawable(ResourceManager.shared().avatars[BaseInfo.gI().mainInfo.idAvata]));
                new HttpImage(avata, BaseInfo.gI().mainInfo.link_Avatar);
            } catch (Exception e) {
                avata.setDrawable(new TextureRegionDrawable(ResourceManager.shared().avatars[BaseInfo.gI().mainInfo.idAvata]));
                e.printStackTrace();
            }
        } else {
            avata.setVisible(true);
            avata.setDrawable(new TextureRegionDrawable(ResourceManager.shared().avatars[BaseInfo.gI().mainInfo.idAvata]));
        }
    }

    private void checkButtonClick(MyButton clickedButton){
        for (int i = 0; i < listButton.size(); i++) {
            // The matching index is also the index of its tab, since both lists are filled in
            // pairs. A button missing from listButton matches nothing, so every shown button
            // becomes enabled and the tab visibility does not change.
            if(listButton.get(i).equals(clickedButton)){
                listButton.get(i).setDisabled(true, Color.WHITE);
                // The selected button fades to full opacity over half a second, while the others
                // fade to 0.8.
                listButton.get(i).addAction(Actions.alpha(1f, 0.5f));

                checkTabSelected(i);
            }else{
                listButton.get(i).setDisabled(false);
                listButton.get(i).addAction(Actions.alpha(0.8f, 0.5f));
            }
        }
    }

    /**
     * tab is an index into listTab, not one of the TAB_ codes. An index outside the list leaves
     * every tab hidden.
     */
    private void checkTabSelected(int tab){
        for (int i = 0; i < listTab.size(); i++) {
            if(i == tab){
                listTab.get(i).setVisible(true);
            }else {
                listTab.get(i).setVisible(false);
            }
        }
    }
}
