/*
 * Builds and fills a player-profile panel as one group with three parts: personal details with
 * avatar, VIP stars and action buttons; a scrolling list of per-game win/loss counts; and a
 * scrolling list of reward-exchange history. initGroup must run first, because it creates every
 * actor and fixes the layout from the enlarged background size. onShow(MainInfo) is then called
 * each time the panel opens: it sets which buttons and groups are visible, fills the labels and
 * rebuilds both scroll panes. The buttons close this dialog and open other dialogs held by
 * mainGame.mainScreen, gated on its stateGame.
 */
package com.telririo.svip.dialog;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.Align;
import com.telririo.svip.MainGame;
import com.telririo.svip.actor.MyButton;
import com.telririo.svip.base.BaseInfo;
import com.telririo.svip.component.ClickListener;
import com.telririo.svip.component.Group;
import com.telririo.svip.component.Image;
import com.telririo.svip.component.InputEvent;
import com.telririo.svip.component.Label;
import com.telririo.svip.component.ScrollPane;
import com.telririo.svip.component.Table;
import com.telririo.svip.controller.ChildScrListener;
import com.telririo.svip.controller.FontManager;
import com.telririo.svip.controller.ResourceManager;
import com.telririo.svip.dialog.naptien.GroupNapTien2;
import com.telririo.svip.object.HistoryGift;
import com.telririo.svip.object.LevelVip;
import com.telririo.svip.object.MainInfo;
import com.telririo.svip.screens.MainScreen;
import com.telririo.svip.statics.Res;
import com.telririo.svip.utils.HttpImage;

/**
 * A BaseGroup whose size equals its enlarged background, with its origin at the centre; the dialog
 * passed to the constructor is the one the name and avatar handlers hide.
 */
public class GroupThongTin extends BaseGroup {


    public GroupThongTin(MainGame mainGame, BaseDialog dialog) {
        super(mainGame, dialog);
    }
    private Group gr_canhan, gr_game_history, gr_trade_history, gr_id, gr_xu;
    private Image bg_nen, light_1, light_2, bg_history, bkg;
    /**
     * These actors are created once in initGroupCanhan and then reused; onShow only changes their
     * text, drawable and visibility.
     */
    public Image khung_avata, avata, bg_id, bg_money, bgthang, bgThua, bgMoney, bgGT;
    private Label lblBaner, lblActive;
    public Label lblID, lblXu, lblQuyenloi, lblXephang, lblThang, lblThua, lblGT, lblMoney, lblEmail, lbl_dukien, lbl_dukien2, lblTitleHistory, lblName;
    private MyButton btnDoiten, btnChangPass, btn_muaxu, btn_game_history, btn_trade_history, btnSuaAnh;
    private Image bg_thongtin;
    /**
     * Star display under the avatar; onShow sets its star count from the logged-in user's
     * level_vip, not from the MainInfo being shown.
     */
    LevelVip levelVip;

    @Override
    public void initGroup() {
        // The alert background is 50 wider and 45 taller than its texture, and every other
        // position in this class is derived from that enlarged size.
        bkg = new Image(ResourceManager.shared().bkg_alert);
        bkg.setSize(bkg.getWidth() + 50, bkg.getHeight() + 45);
        this.addActor(bkg);
        setSize(bkg.getWidth(), bkg.getHeight());
        // With the origin at the centre, any scaling of this group happens around its middle
        // rather than its lower-left corner.
        setOrigin(getWidth() / 2, getHeight() / 2);

        bg_nen = new Image(ResourceManager.shared().atlasSvip.findRegion("khung_tt"));
        this.addActor(bg_nen);
        bg_nen.setPosition(20, 100);
        bg_nen.setSize(640, 210);

        Label title = new Label("TT CÁ NHÂN", FontManager.getInstance().lblStyleNotoSans22(Color.WHITE));
        title.setFontScale(1.1f, 1.1f);
        title.setWidth(bkg.getWidth());
        title.setTouchable(Touchable.disabled);
        title.setAlignment(Align.center);
        title.setColor(Color.WHITE);
        // The title is as wide as bkg and centred in that width, so x works out to bkg's left edge
        // minus 5; with bkg at x 0, the title starts at x -5.
        title.setPosition(bkg.getX(Align.center) - title.getWidth() / 2 - 5, bkg.getY(Align.top) - 45);
        this.addActor(title);

        gr_canhan = new Group();
        gr_xu = new Group();
        gr_id = new Group();
        gr_game_history = new Group();
        gr_trade_history = new Group();

        // Both history groups start visible here; onShow sets their visibility again each time,
        // hiding the trade history when isDoiThuong is 0.
        gr_game_history.setVisible(true);
        gr_trade_history.setVisible(true);
        gr_trade_history.setTouchable(Touchable.childrenOnly);

        this.addActor(gr_canhan);
        this.addActor(gr_game_history);
        this.addActor(gr_trade_history);
        bg_thongtin = new Image(ResourceManager.shared().atlasSvip.findRegion("gr_thongtin"));
        bg_history = new Image(ResourceManager.shared().atlasSvip.findRegion("archivement"));
        light_1 = new Image(ResourceManager.shared().atlasSvip.findRegion("light_info"));
        light_2 = new Image(ResourceManager.shared().atlasSvip.findRegion("light_info"));
        light_1.setPosition(light_1.getWidth(), light_1.getY() + 5);
        // light_2 is placed 95 below the top edge of light_1.
        light_2.setPosition(light_1.getX(), light_1.getY(Align.top) - 95);

        Label lblHisGD = new Label("Lịch Sử Giao Dịch", FontManager.getInstance().lblFont_Dialog_Content());
        lblHisGD.setWidth(bkg.getWidth());
        lblHisGD.setAlignment(Align.center);
        lblHisGD.setColor(Color.WHITE);
        lblHisGD.setPosition(145, 282);
        this.addActor(lblHisGD);

        Label lblHisPlay = new Label("Lịch Sử Chơi", FontManager.getInstance().lblFont_Dialog_Content());
        lblHisPlay.setWidth(bkg.getWidth());
        lblHisPlay.setAlignment(Align.center);
        lblHisPlay.setColor(Color.WHITE);
        lblHisPlay.setPosition(-195, 282);
        this.addActor(lblHisPlay);

        // Order matters: initGroupTradeHistory copies the size of gr_game_history, so it has to
        // run after initGroupGameHistory.
        initGroupCanhan();
        initGroupGameHistory();
        initGroupTradeHistory();

    }

    private void initGroupCanhan() {
        // The personal group is 50 shorter than bkg and sits 5 above bkg's bottom.
        gr_canhan.setSize(bkg.getWidth(), bkg.getHeight() - 50);
        gr_canhan.setPosition(bkg.getX(), bkg.getY() + 5);

        avata = new Image(ResourceManager.shared().avatars[0]);

        khung_avata = new Image(ResourceManager.shared().atlasSvip.findRegion("khung_avata"));
        khung_avata.setTouchable(Touchable.disabled);

        lblName = new Label("", FontManager.getInstance().lblFont_Dialog_Content());
        lblName.setSize(100, 25);
        lblName.setColor(Color.WHITE);
        // Tapping the name opens the rename dialog and closes this one, but only from the MENU or
        // ROOM state; in any other state the tap does nothing.
        lblName.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                super.clicked(event, x, y);
                if (mainGame.mainScreen.stateGame == MainScreen.StateGame.MENU || mainGame.mainScreen.stateGame == MainScreen.StateGame.ROOM) {
                    if (!mainGame.mainScreen.dialogDatTen.isShowing) {
                        mainGame.mainScreen.dialogDatTen.onShow();
                    }
                    dialog.onHide();
                }
            }
        });
        // Unlike the name label, this button hides the info dialog before it checks anything, so
        // the panel closes even when the rename dialog is already showing.
        btnDoiten = new MyButton("Đổi tên", "btnDefault", -1, FontManager.getInstance().font_dialog_content) {
            @Override
            public void precessClicked() {
                mainGame.mainScreen.dialogThongTin.onHide();
                if (!mainGame.mainScreen.dialogDatTen.isShowing) {
                    mainGame.mainScreen.dialogDatTen.onShow();
                }
            }
        };
        btnDoiten.setColorText(Color.WHITE);
        btnDoiten.setFontScale(0.61f);
        btnDoiten.setSize(btnDoiten.getWidth() + 32, btnDoiten.getHeight() + 15);

        lblXu = new Label("", FontManager.getInstance().lblFont_Dialog_Content());
        lblXu.setColor(Color.WHITE);

        // The info dialog is hidden in every state, but the change-password dialog opens only from
        // MENU or ROOM.
        btnChangPass = new MyButton("Đổi mật khẩu", "btnDefault", -1, FontManager.getInstance().font_dialog_content) {
            @Override
            public void precessClicked() {
                mainGame.mainScreen.dialogThongTin.onHide();
                if (mainGame.mainScreen.stateGame == MainScreen.StateGame.MENU || mainGame.mainScreen.stateGame == MainScreen.StateGame.ROOM) {
                    mainGame.mainScreen.dialogChangePass.onShow();
                }
            }
        };
        btnChangPass.setFontScale(0.61f);
        btnChangPass.setColorText(Color.WHITE);
        btnChangPass.setSize(btnChangPass.getWidth() + 32, btnChangPass.getHeight() + 15);


        // The avatar dialog opens, and this dialog closes, only in MENU or ROOM when the avatar
        // dialog is not already showing; in any other case the click has no effect.
        btnSuaAnh = new MyButton("Đổi Avatar", "btnDefault", -1, FontManager.getInstance().font_dialog_content) {
            @Override
            public void precessClicked() {
                if (mainGame.mainScreen.stateGame == MainScreen.StateGame.MENU || mainGame.mainScreen.stateGame == MainScreen.StateGame.ROOM) {
                    if (!mainGame.mainScreen.dialogAvatar.isShowing) {
                        mainGame.mainScreen.dialogAvatar.onShow();
                        dialog.onHide();
                    }
                }
            }
        };
        btnSuaAnh.setFontScale(0.61f);
        btnSuaAnh.setColorText(Color.WHITE);
        levelVip = new LevelVip(15, 15);
        levelVip.setTouchable(Touchable.disabled);
        // Scaling does not change getWidth, so the centring code further down multiplies the width
        // by the same 1.6 factor.
        levelVip.setScale(1.6f);
        btnSuaAnh.setSize(btnSuaAnh.getWidth() + 32, btnSuaAnh.getHeight() + 15);

        lblID = new Label("", FontManager.getInstance().lblFont_Dialog_Content());
        lblID.setColor(Color.WHITE);
        lblXephang = new Label("", ResourceManager.shared().lblFontNew20);
        lblXephang.setColor(Color.WHITE);

        lblQuyenloi = new Label("", ResourceManager.shared().lblFontNew20);
        lblQuyenloi.setColor(Color.WHITE);

        lblThang = new Label("Số lần thắng:", ResourceManager.shared().lblFontNew20);

        lblThua = new Label("Số lần thua:", ResourceManager.shared().lblFontNew20);

        lblMoney = new Label("Số tiền lớn nhất:", ResourceManager.shared().lblFontNew20);
        lblGT = new Label("Giới tính:", ResourceManager.shared().lblFontNew20);

        lblEmail = new Label("Email: ", ResourceManager.shared().lblFontNew20);
        lblEmail.setWidth(300);
        lblEmail.setAlignment(Align.left);
        lblEmail.setWrap(true);

        bgthang = new Image(ResourceManager.shared().atlasSvip.findRegion("Viet_thong_tin"));
        bgThua = new Image(ResourceManager.shared().atlasSvip.findRegion("Viet_thong_tin"));
        bgGT = new Image(ResourceManager.shared().atlasSvip.findRegion("Viet_thong_tin"));
        bgMoney = new Image(ResourceManager.shared().atlasSvip.findRegion("Viet_thong_tin"));
        // All four stat backgrounds share the 276 width of bgthang.
        bgthang.setWidth(276);
        bgThua.setWidth(bgthang.getWidth());
        bgGT.setWidth(bgthang.getWidth());
        bgMoney.setWidth(bgthang.getWidth());

        // The frame matches the 60x60 avatar and sits 100 below bkg's top, and the avatar is then
        // centred on the frame.
        avata.setSize(60, 60);
        khung_avata.setSize(avata.getWidth(), avata.getHeight());
        khung_avata.setPosition(bkg.getX(Align.center) - khung_avata.getWidth() / 2f, bkg.getY(Align.top) - khung_avata.getHeight() / 2f - 100);
        avata.setPosition(khung_avata.getX(Align.center) - avata.getWidth() / 2, khung_avata.getY(Align.center) - avata.getHeight() / 2);
        // levelVip is centred under the avatar by using its scaled width (width × 1.6) and is
        // placed 40 below the avatar's bottom.
        levelVip.setPosition(avata.getX(Align.center) - (levelVip.getWidth() * 1.6f) / 2, avata.getY() - 40);
        // The three buttons share the baseline y 35: change-name is centred, change-password ends
        // 85 left of the centre, and change-avatar starts 85 right of it.
        btnDoiten.setPosition(bkg.getWidth() / 2 - btnDoiten.getWidth() / 2, 35);
        btnSuaAnh.setPosition(bkg.getWidth() / 2 + 85, 35);
        btnChangPass.setPosition(bkg.getWidth() / 2 - btnChangPass.getWidth() - 85, 35);
        lblName.setPosition(bkg.getWidth() / 2 - lblName.getWidth() / 2, bkg.getY(Align.top) - khung_avata.getHeight() / 2 - 120);
        lblXephang.setPosition(lblID.getX(), lblID.getY() - 25);
        lblEmail.setPosition(lblID.getX(), lblXu.getY(Align.center) - 45);

        lblQuyenloi.setPosition(lblXephang.getX(), lblXephang.getY() - 105);
        // The stat backgrounds form two columns, each 20 away from the group's centre x; the
        // bottom row sits at y 40, and the top row starts 10 above the top edge of bgThua.
        bgThua.setPosition(gr_canhan.getX(Align.center) - bgThua.getWidth() - 20, 40);
        bgMoney.setPosition(gr_canhan.getX(Align.center) + 20, 40);
        bgthang.setPosition(gr_canhan.getX(Align.center) - bgThua.getWidth() - 20, bgThua.getY(Align.top) + 10);
        bgGT.setPosition(bgMoney.getX(), bgthang.getY());
        // Each stat label is inset 18 from its background and vertically centred on it, then
        // raised by 5.
        lblThang.setPosition(bgthang.getX() + 18, bgthang.getY(Align.center) - lblThang.getHeight() / 2 + 5);
        lblThua.setPosition(bgThua.getX() + 18, bgThua.getY(Align.center) - lblThua.getHeight() / 2 + 5);
        lblGT.setPosition(bgGT.getX() + 18, bgGT.getY(Align.center) - lblGT.getHeight() / 2 + 5);
        lblMoney.setPosition(bgMoney.getX() + 18, bgMoney.getY(Align.center) - lblMoney.getHeight() / 2 + 5);

        bg_money = new Image(ResourceManager.shared().atlasSvip.findRegion("bg_money"));
        bg_id = new Image(ResourceManager.shared().atlasSvip.findRegion("bg_id"));
        // The coin-purchase button closes this panel and opens the recharge dialog on its
        // card-top-up tab when that dialog is not already showing.
        btn_muaxu = new MyButton("", "btn_muaxu", -1, FontManager.getInstance().font_notoSans18) {
            @Override
            public void precessClicked() {
                mainGame.mainScreen.dialogThongTin.onHide();
                if (!mainGame.mainScreen.dialogNapTien.isShowing) {
                    mainGame.mainScreen.dialogNapTien.onShow(GroupNapTien2.TAB_NAPTHE);
                }
            }
        };

        lblXu.setPosition(bg_money.getX() + 30, bg_money.getY() + 20);
        btn_muaxu.setPosition(lblXu.getX(Align.center) + 115, bg_money.getY() - 1.5f);
        gr_xu.addActor(bg_money);
        gr_xu.addActor(lblXu);
        gr_xu.addActor(btn_muaxu);
        gr_xu.setSize(50, 200);
        // gr_xu and gr_id sit on either side of the avatar at the same height, 7 above its bottom;
        // lblID is offset to 25 above instead.
        gr_xu.setPosition(avata.getX(Align.left) + 80, khung_avata.getY(Align.center) - avata.getHeight() / 2 + 7);
        lblID.setPosition(avata.getX(Align.right) - 190, khung_avata.getY(Align.center) - avata.getHeight() / 2 + 25);

        gr_id.addActor(bg_id);
        gr_id.addActor(lblID);

        gr_id.setSize(50, 200);
        gr_id.setPosition(avata.getX(Align.right) - 230, khung_avata.getY(Align.center) - avata.getHeight() / 2 + 7);

        // Add order sets draw order, so khung_avata is drawn over avata and levelVip is drawn over
        // both.
        gr_canhan.addActor(gr_xu);
        gr_canhan.addActor(gr_id);
        gr_canhan.addActor(avata);
        gr_canhan.addActor(khung_avata);
        gr_canhan.addActor(levelVip);
        gr_canhan.addActor(lblName);
        gr_canhan.addActor(btnChangPass);
        gr_canhan.addActor(btnSuaAnh);
        gr_canhan.addActor(btnDoiten);


        gr_canhan.addActor(lblID);

    }

    private void initGroupGameHistory() {
        // The game-history group is 350 narrower and 200 shorter than bkg; the scroll pane's size
        // and the trade-history group's size are both derived from it.
        gr_game_history.setSize(bkg.getWidth() - 350, bkg.getHeight() - 200);
        lblBaner = new Label("Game                Thắng / Thua      ", FontManager.getInstance().lblFont_Dialog_Content());
        lblBaner.setAlignment(Align.center);
        lblBaner.setColor(Color.WHITE);
        lblBaner.setWidth(gr_game_history.getWidth());
        lblBaner.setPosition(-310, gr_game_history.getHeight() - 90);

        // Tapping this label opens a confirm dialog with Res.NOTI_ACTIVE, and an SMS is sent only
        // if Res.onClickOk is set when that dialog is dismissed; onShow empties the text and
        // clears the listeners.
        lblActive = new Label("User chưa kích hoạt! Kích hoạt ngay?", ResourceManager.shared().lblFontNew18);
        lblActive.setColor(Color.WHITE);
        lblActive.setPosition(-290, gr_game_history.getHeight() - 115);
        lblActive.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                super.clicked(event, x, y);
                mainGame.mainScreen.dialogConfirm.onShow(Res.NOTI_ACTIVE, "", new ChildScrListener() {
                    @Override
                    public void onChildScrDismiss() {
                        if (Res.onClickOk) {
                            mainGame.ui.onSendSMS(Res.SMS_ACTIVE, Res.PHONE_ACTIVE);
                        }
                    }
                });
            }
        });
        gr_game_history.addActor(lblBaner);
        gr_game_history.addActor(lblActive);
        gr_game_history.setTouchable(Touchable.childrenOnly);
        // childrenOnly lets the banner, the label and the scroll pane take touches while the
        // group's empty area does not.
        gr_game_history.toFront();
    }

    private void initGroupTradeHistory() {
        // Same size as the game-history group, so the two histories line up.
        gr_trade_history.setSize(gr_game_history.getWidth(), gr_game_history.getHeight());
        lblTitleHistory = new Label("Ngày                               Vật Phẩm", FontManager.getInstance().lblFont_Dialog_Content());

        lblTitleHistory.setColor(Color.WHITE);
        lblTitleHistory.setWidth(gr_trade_history.getWidth());
        lblTitleHistory.setPosition(35, gr_game_history.getHeight() - 90);

        lbl_dukien = new Label("", FontManager.getInstance().lblFont_Dialog_Content());
        lbl_dukien.setColor(Color.WHITE);
        lbl_dukien.setWidth(lbl_dukien.getPrefWidth());
        // The text is read from BaseInfo once, when the group is built.
        lbl_dukien2 = new Label("" + BaseInfo.gI().theDuKien, FontManager.getInstance().lblFont_Dialog_Content());

        lbl_dukien.setPosition(10, gr_game_history.getHeight() - 120);
        lbl_dukien2.setPosition(25, gr_game_history.getHeight() - 145);
        gr_trade_history.addActor(lblTitleHistory);

        if (BaseInfo.gI().isDoiThuong != 0) {
        }


    }

    private ScrollPane scrollThangthua;

    /**
     * Expects initGroup to have run. Each call refreshes the whole panel from mainInfo and from
     * the shared BaseInfo state, and rebuilds both scroll panes.
     */
    public void onShow(MainInfo mainInfo) {

        gr_canhan.setVisible(true);
        gr_game_history.setVisible(true);
        gr_trade_history.setVisible(true);

        // Trade history is shown only when isDoiThuong is nonzero.
        if (BaseInfo.gI().isDoiThuong == 0) {
            gr_trade_history.setVisible(false);
        }

        // Edit buttons appear only in MENU, ROOM or VIPFREE; the click handlers add their own
        // checks, and change-avatar acts only in MENU or ROOM.
        if (mainGame.mainScreen.stateGame == MainScreen.StateGame.MENU || mainGame.mainScreen.stateGame == MainScreen.StateGame.ROOM || mainGame.mainScreen.stateGame == MainScreen.StateGame.VIPFREE) {
            btnDoiten.setVisible(true);
            btnSuaAnh.setVisible(true);
            // When getTypeLogin() returns 2, the change-password button stays hidden.
            if (mainGame.myPref.getTypeLogin() != 2) {
                btnChangPass.setVisible(true);
            } else {
                btnChangPass.setVisible(false);
            }
        } else {
            btnDoiten.setVisible(false);
            btnChangPass.setVisible(false);
            btnSuaAnh.setVisible(false);
        }

        if (mainInfo.nick.equals(BaseInfo.gI().mainInfo.nick)) {//gr thong tin cua chinh minh
            lblEmail.setVisible(false);
        } else {
            //gr thong tin cua nguoi khac
            lblEmail.setVisible(false);
        }
        // mainInfo.idAvata has to be a valid index into avatars. When there is a link, the bundled
        // avatar is set first and then avata and the link are passed to HttpImage.
        if (!mainInfo.link_Avatar.equals("")) {
            try {
                avata.setVisible(true);
                avata.setDrawable(new TextureRegionDrawable(ResourceManager.shared().avatars[mainInfo.idAvata]));

                new HttpImage(avata, mainInfo.link_Avatar);
            } catch (Exception e) {
                avata.setDrawable(new TextureRegionDrawable(ResourceManager.shared().avatars[mainInfo.idAvata]));

                e.printStackTrace();
            }

        } else {
            avata.setVisible(true);

            avata.setDrawable(new TextureRegionDrawable(ResourceManager.shared().avatars[mainInfo.idAvata]));

        }

        // Names longer than 9 characters are cut and marked; for example "Nguyenvanabc" (12)
        // becomes "Nguyenvan...".
        String name;
        if (mainInfo.displayname.length() > 9)
            name = mainInfo.displayname.substring(0, 9) + "...";
        else name = mainInfo.displayname;

        lblName.setText(name);
        lblID.setText("ID: " + mainInfo.userID);
        // Rebuilding the win/loss list also rewrites the totals in lblThang and lblThua.
        createScollThangthua(mainInfo.soLanThang, mainInfo.soLanThua);

        createScrollGetGiftHistory();

        // Two leading spaces pad the formatted coin amount away from the coin icon.
        lblXu.setText("  " + BaseInfo.formatMoney(mainInfo.money));
        lblQuyenloi.setText("Quyền lợi: ");
        lblXephang.setText("Xếp hạng: ");

        lblMoney.setText("Số tiền lớn nhất: " + BaseInfo.formatMoney(mainInfo.soTienMax));

        lblEmail.setText("SĐT : " + BaseInfo.gI().mainInfo.phoneNumber);
        lblGT.setText(mainInfo.dangnhapgannhat);
        levelVip.setNumStar(BaseInfo.gI().mainInfo.level_vip);

        // Both branches empty the label and strip its listeners, so after onShow the activation
        // prompt shows no text and cannot be tapped.
        if (Res.NOTI_ACTIVE.length() <= 0 && BaseInfo.gI().isDoiThuong != 0) {
            lblActive.setText("");
            lblActive.clearListeners();
        } else {
            lblActive.setText("");
            lblActive.clearListeners();
        }
    }

    private ScrollPane scrollGetGiftHistory;

    /**
     * Holds the parsed data for one game: the display name, the text shown for its result and the
     * two counts that are added to the totals.
     */
    class InfoThangthua {
        int thangNumber;
        int thuaNumber;
        String namegame;
        String infoThangthua;

        public InfoThangthua() {
        }

        // each entry has the form "gameId-count"
        public void setInfo(String thang, String thua) {

            // The game id comes from the part of the wins entry before "-". If that part is not a
            // number, or there is no part after "-", an exception is thrown, and
            // createScollThangthua catches it and skips the entry.
            int idGame = Integer.parseInt(thang.split("-")[0]);
            namegame = "Game";
            // Ids with no case here keep the name "Game".
            switch (idGame) {
                case 5:
                    namegame = "Liêng";
                    break;
                case 4:
                    namegame = "Ba cây";
                    infoThangthua = " " + thang.split("-")[1] + " / " + thua.split("-")[1];

                    break;
                case 3:
                    namegame = "Mậu binh";
                    break;

                case 1:
                    namegame = "Tiến lên";
                    break;
                case 8:
                    namegame = "Poker";

                    break;
                case 0:
                    namegame = "Phỏm";

                    break;
                case 2:
                    namegame = "Xì tố";

                    break;
                case 13:
                    namegame = "chắn";
                    break;

                case 6:
                    namegame = "Sâm";
                    break;
                default:

            }

            // Ba cây (id 4) gets two leading spaces. For example, "4-12" and "4-3" give the name
            // "Ba cây", the text "  12 / 3" and the counts 12 and 3.
            if (idGame == 4) {
                infoThangthua = "  " + thang.split("-")[1] + " / " + thua.split("-")[1];
            } else infoThangthua = thang.split("-")[1] + " / " + thua.split("-")[1];

            // The counts are parsed after trim, so "0- 5" gives 5, while the text shown above
            // keeps the untrimmed piece.
            thangNumber = Integer.parseInt(thang.split("-")[1].trim());
            thuaNumber = Integer.parseInt(thua.split("-")[1].trim());

        }
    }


    /**
     * Pairs the two comma lists by index; "0-5,4-12" with "0-2,4-3" gives a Phỏm row "5 / 2" and a
     * Ba cây row "  12 / 3", and the totals 17 and 5.
     */
    private void createScollThangthua(String thang, String thua) {
        // Every call builds a new pane; the previous one is passed to mainGame.removeActor first.
        mainGame.removeActor(scrollThangthua);
        String[] listThang = thang.split(",");
        String[] listThua = thua.split(",");
        Table table = new Table();
        table.pad(0);
        table.defaults().expandY().space(2);
        int nThang = 0, nThua = 0;
        // A bad entry is skipped: the rows and the totals come from the other entries.
        for (int i = 0; i < listThang.length; i++) {
            try {
                InfoThangthua info = new InfoThangthua();
                // If listThua is shorter than listThang, listThua[i] throws
                // ArrayIndexOutOfBoundsException, which the catch below absorbs for this entry.
                info.setInfo(listThang[i], listThua[i]);

                // The totals are added before the row is built, so an entry whose row fails later
                // still counts toward the totals.
                nThang = nThang + info.thangNumber;
                nThua = nThua + info.thuaNumber;

                Group group0;
                table.row();
                group0 = new Group();
                Image img = new Image(ResourceManager.shared().atlasSvip.findRegion("thong_tin_nguoi_choi"));
                img.setSize(img.getWidth() - 10, img.getHeight() - 20);
                Label namegame = new Label("TLMN", FontManager.getInstance().lblFont_Dialog_Content());
                Label lblinfo = new Label("1/1", FontManager.getInstance().lblFont_Dialog_Content());
                lblinfo.setWidth(150);
                lblinfo.setAlignment(Align.center);
                lblinfo.setColor(Color.WHITE);
                namegame.setText(info.namegame);
                namegame.setColor(Color.WHITE);
                lblinfo.setText(info.infoThangthua);
                namegame.setPosition(190, 5);
                // The row at index 4 has its result text placed 5 further left.
                if (i == 4)
                    lblinfo.setPosition(275, 5);
                else lblinfo.setPosition(280, 5);

                group0.addActor(namegame);
                group0.addActor(lblinfo);


                group0.setSize(img.getWidth(), img.getHeight());
                table.add(group0);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Totals are written after the loop, so an empty or wholly invalid list shows 0 for both.
        lblThang.setText("Số lần thắng: " + nThang);
        lblThua.setText("Số lần thua: " + nThua);

        // Vertical scrolling only; rows are stacked one per table row.
        scrollThangthua = new ScrollPane(table, ResourceManager.shared().skinSvip);
        scrollThangthua.setScrollingDisabled(true, false);
        scrollThangthua.setSize(gr_game_history.getWidth() - 10, gr_game_history.getHeight() - 150);
        scrollThangthua.setPosition(-336, 50);
        gr_game_history.addActor(scrollThangthua);
        // The group is repositioned on every rebuild, so the pane offset (-336, 50) is relative to
        // x 310, y 75.
        gr_game_history.setPosition(310, 75);
    }

    /**
     * Builds one row for each entry of BaseInfo.gI().arrayGiftHistory, parsed through
     * HistoryGift.setHistory. Each row shows the date and the item name.
     */
    private void createScrollGetGiftHistory() {
        mainGame.removeActor(scrollGetGiftHistory);
        Table table = new Table();

        // The try encloses the whole loop, so one failing entry stops the rows after it; the rows
        // already built are kept and the pane is still created.
        try {
            for (int i = 0; i < BaseInfo.gI().arrayGiftHistory.size(); i++) {
                HistoryGift historyGift = new HistoryGift();
                historyGift.setHistory(BaseInfo.gI().arrayGiftHistory.get(i));
                Group group0;
                table.row();
                group0 = new Group();

                Label stt = new Label("" + i, FontManager.getInstance().lblFont_Dialog_Content());
                Label name = new Label(historyGift.name, FontManager.getInstance().lblFont_Dialog_Content());
                Label status = new Label(historyGift.status, FontManager.getInstance().lblFont_Dialog_Content());
                Label date = new Label(historyGift.date, FontManager.getInstance().lblFont_Dialog_Content());
                group0.addActor(name);
                group0.addActor(date);
                // Date at x 40 and name 155 further right, at x 195, so they line up with the
                // "Ngày" and "Vật Phẩm" headings.
                date.setX(40);
                name.setX(date.getX() + 155);
                stt.setWidth(150);
                name.setWidth(250);
                status.setWidth(250);
                date.setWidth(250);

                // Rows are a fixed 50 high and as wide as the trade-history group.
                group0.setSize(gr_trade_history.getWidth(), 50);
                table.add(group0);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        scrollGetGiftHistory = new ScrollPane(table, ResourceManager.shared().skinSvip);
        scrollGetGiftHistory.setScrollingDisabled(true, false);
        // The pane is 60 wider than its group and starts at x -60, so it reaches past the group's
        // left edge.
        scrollGetGiftHistory.setSize(gr_trade_history.getWidth() + 60, gr_trade_history.getHeight() - 145);
        scrollGetGiftHistory.setPosition(-60, 45);
        gr_trade_history.addActor(scrollGetGiftHistory);
        gr_trade_history.setPosition(300, 80);
    }


    /**
     * Only delegates to BaseGroup; this class adds no per-frame behaviour.
     */
    @Override
    public void act(float delta) {
        super.act(delta);
    }
}
