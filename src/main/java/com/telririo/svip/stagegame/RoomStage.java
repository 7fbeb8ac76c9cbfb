/*
 * Room lobby for the game held in screen.game.gameID. It reuses the SelectGameStage layout, hides
 * buttons that do not apply here, and adds a create-table button, a rules button and a title
 * image. createScollPane fills a vertically scrolling grid with one tile per TableItem, four tiles
 * per row. Tapping a tile copies that table's limits into BaseInfo. Depending on the game id, it
 * then opens dialogRutTien, shows a refusal or sends a join request. openStage swaps the title
 * image to match the current game.
 */
package com.telririo.svip.stagegame;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.Align;
import com.telririo.svip.actor.MyButton;
import com.telririo.svip.base.BaseInfo;
import com.telririo.svip.clientservice.SendData;
import com.telririo.svip.component.ClickListener;
import com.telririo.svip.component.Group;
import com.telririo.svip.component.Image;
import com.telririo.svip.component.InputEvent;
import com.telririo.svip.component.Label;
import com.telririo.svip.component.ScrollPane;
import com.telririo.svip.component.Table;
import com.telririo.svip.controller.FontManager;
import com.telririo.svip.controller.ResourceManager;
import com.telririo.svip.items.MyImage;
import com.telririo.svip.object.TableItem;
import com.telririo.svip.screens.MainScreen;

import java.util.ArrayList;

public class RoomStage extends SelectGameStage {
    private Table table;
    private MyButton btn_createTable;
    private ScrollPane scrollPane;
    /**
     * Compared with the balance in act; the balance label is rewritten whenever the two differ.
     */
    private long moneyVip = -1000;
    private MyButton btn_rule_room;
    private Image gameName;

    /**
     * One drawable, built once and shared by every table tile's background.
     */
    TextureRegionDrawable tableRoom = new TextureRegionDrawable(ResourceManager.shared().atlasSvip.findRegion("table_room"));

    public RoomStage(final MainScreen screen) {
        super(screen);
        // The room background is a standalone texture with linear filtering, so it scales
        // smoothly.
        Texture texture = new Texture(Gdx.files.internal("data/bgRoom.png"));
        texture.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
        // The title starts as the game_sam image until openStage replaces it.
        gameName = new Image(ResourceManager.shared().atlasSvip.findRegion("game_sam"));
        background.setDrawable(new TextureRegionDrawable(new TextureRegion(texture)));
        table = new Table();
        btn_chat.setVisible(false);
        btn_rule.setVisible(false);
        btn_rule_room = new MyButton("btn_luatchoi_room") {
            @Override
            public void precessClicked() {
                // Maps the current game id to a page of the guide dialog, e.g. id 0 opens page 5;
                // ids 1 and 11 both open page 2, and ids with no case open nothing.
                switch (screen.game.gameID) {
                    case 0:
                        screen.dialogHuongDan.onshow(5);
                        break;
                    case 1:
                        screen.dialogHuongDan.onshow(2);
                        break;
                    case 2:
                        screen.dialogHuongDan.onshow(8);
                        break;
                    case 3:
                        screen.dialogHuongDan.onshow(4);
                        break;
                    case 4:
                        screen.dialogHuongDan.onshow(9);
                        break;
                    case 5:
                        screen.dialogHuongDan.onshow(6);
                        break;
                    case 6:
                        screen.dialogHuongDan.onshow(3);
                        break;
                    case 8:
                        screen.dialogHuongDan.onshow(7);
                        break;
                    case 9:
                        screen.dialogHuongDan.onshow(1);
                        break;
                    case 11:
                        screen.dialogHuongDan.onshow(2);
                        break;
                    case 13:
                        screen.dialogHuongDan.onshow(10);
                        break;
                    default:
                        break;
                }
            }
        };
        btn_inviteFb.setVisible(false);
        // The top button takes the place of the invite button hidden just above.
        btn_top.setPosition(btn_inviteFb.getX(), btn_inviteFb.getY());

        btn_exit.clearListeners();
        // Exit here goes straight back to the menu stage, with no confirmation.
        btn_exit.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                super.clicked(event, x, y);
                screen.setStage(MainScreen.StateGame.MENU);
            }
        });
        btn_claimGift.setVisible(false);
        btn_changeAvatar.setVisible(false);
        btn_charger.setVisible(false);

        btn_createTable = new MyButton("btn_createTB") {
            @Override
            public void precessClicked() {
                // Opens the create-table dialog only when it is not already showing, so repeat
                // taps do nothing.
                if (!screen.dialogTaoBan.isShowing) {
                    screen.dialogTaoBan.onShow();
                }
            }
        };
        // Placed left of the play-now button with a 20-unit gap, on the same y.
        btn_createTable.setPosition(btn_playNow.getX() - btn_createTable.getWidth() - 20, btn_playNow.getY());
        gameName.setPosition(5, 350);
        gameName.setSize(153, 75);
        // This position replaces the one set two lines above: a 153x75 image centered on x = 480
        // with its top at 540 lands at (403.5, 465).
        gameName.setPosition(480 - gameName.getWidth() / 2, 540 - gameName.getHeight());
        btn_rule_room.setPosition(btn_claimGift.getX() + 15, 5);
        addActor(btn_createTable);
        addActor(btn_rule_room);
        addActor(gameName);
        // The notice bar and its text move up together by 20, so they stay aligned.
        bgNoti.setY(bgNoti.getY() + 20);
        textNoti.setY(textNoti.getY() + 20);
        scrollPane = new ScrollPane(table);
        // Disables horizontal scrolling only; the 860x250 pane at (50, 130) scrolls the grid
        // vertically.
        scrollPane.setScrollingDisabled(true, false);
        scrollPane.setSize(860, 250);
        scrollPane.setPosition(50f, 130);
        addActor(scrollPane);
    }


    @Override
    public void act(float delta) {
        super.act(delta);
        if(BaseInfo.gI().mainInfo.money != moneyVip){
            lblXu.setText(BaseInfo.formatMoney(BaseInfo.gI().mainInfo.money));
            lblXu.layout();
        }
    }

    /**
     * Rebuilds the grid from scratch on each call; an empty list leaves the grid empty.
     */
    public void createScollPane(ArrayList<TableItem> listTable) {
        table.clear();
        int size = listTable.size();
        for (int i = 0; i < size; i++) {
            try {
                final TableItem tableItem = listTable.get(i);
                final Group gr = new Group();
                final MyImage bkg = new MyImage(tableRoom);
                bkg.addListener(new ClickListener() {
                    @Override
                    public void clicked(InputEvent event, float x, float y) {
                        super.clicked(event, x, y);
                        // The selected table's limits are stored in BaseInfo before the branch
                        // below, so they are set whichever path runs; idTable is narrowed to
                        // short.
                        BaseInfo.gI().needMoney = tableItem.needMoney;
                        BaseInfo.gI().maxUser = tableItem.maxUser;
                        BaseInfo.gI().maxMoney = tableItem.maxMoney;
                        BaseInfo.gI().idTable = (short) tableItem.id;
                        long money = BaseInfo.gI().mainInfo.money;
                        // Sets both numberPlayer and maxUser to the table's user limit.
                        BaseInfo.gI().numberPlayer = BaseInfo.gI().maxUser = tableItem.maxUser;
                        // Games 8, 2 and 5 open dialogRutTien with the table's limits, id and
                        // stake instead of joining at once; game 3 is refused while isPKMN is set.
                        if (screen.game.gameID == 8 || screen.game.gameID == 2 || screen.game.gameID == 5) {
                            screen.dialogRutTien.onShow(tableItem.needMoney, tableItem.maxMoney, 0, tableItem.id, 2, 0, tableItem.money);
                        } else if (screen.game.gameID == 3 && BaseInfo.gI().isPKMN) {
                            screen.dialogThongBao.onShow("Không thể chơi Mậu Binh khi đang chơi PokerMini");
                        } else {
                            screen.dialogWaitting.onShow();
                            // The table's stake is narrowed to int for the join request.
                            SendData.onJoinTable((int) tableItem.money, 0);
                        }
                    }
                });
                MyImage xu = new MyImage(new TextureRegionDrawable(ResourceManager.shared().atlasSvip.findRegion("xu_room")));
                // The coin icon sits 75 units in from the tile's right edge and 25 units up.
                xu.setPosition(bkg.getX() + bkg.getWidth() - 75, 25);
                Label lblMoney = new Label("  BÀN CƯỢC \n" + tableItem.money, FontManager.getInstance().lblSvip1(Color.WHITE));
                // The text is scaled to half width and 0.7 height.
                lblMoney.setFontScale(0.50f, 0.7f);
                // The label ignores touches, so taps on its text reach the tile image under it.
                lblMoney.setTouchable(Touchable.disabled);
                lblMoney.setHeight(bkg.getHeight());
                lblMoney.setAlignment(Align.center);
                lblMoney.setWidth(180f);
                lblMoney.setPosition(bkg.getX() + 5, 0);
                gr.addActor(bkg);
                gr.addActor(xu);
                gr.addActor(lblMoney);
                gr.setSize(bkg.getWidth(), bkg.getHeight());
                table.add(gr);
                // Starts a new row after indices 3, 7, 11 and so on, which gives four tiles per
                // row with 30 units of padding above each new row.
                if (i % 4 == 3) {
                    table.row().padTop(30);
                }
            } catch (Exception e) {
                e.printStackTrace();
                break;
            }
        }
    }

    @Override
    public void openStage() {
        super.openStage();
        // The title is updated on every open, because the game id may differ from the last visit.
        setGameName(screen.game.gameID);
    }

    private void setGameName(int gameID) {
        // Ids with no case, such as 7, keep whatever title image was set last.
        switch (gameID) {
            case 0:
                gameName.setDrawable(new TextureRegionDrawable(ResourceManager.shared().atlasSvip.findRegion("game_phom")));
                break;
            case 1:
                gameName.setDrawable(new TextureRegionDrawable(ResourceManager.shared().atlasSvip.findRegion("game_tlmn")));
                break;
            case 2:
                gameName.setDrawable(new TextureRegionDrawable(ResourceManager.shared().atlasSvip.findRegion("game_xito")));
                break;
            case 3:
                gameName.setDrawable(new TextureRegionDrawable(ResourceManager.shared().atlasSvip.findRegion("game_maubinh")));
                break;
            case 4:
                gameName.setDrawable(new TextureRegionDrawable(ResourceManager.shared().atlasSvip.findRegion("game_bacay")));
                break;
            case 5:
                gameName.setDrawable(new TextureRegionDrawable(ResourceManager.shared().atlasSvip.findRegion("game_lieng")));
                break;
            case 6:
                gameName.setDrawable(new TextureRegionDrawable(ResourceManager.shared().atlasSvip.findRegion("game_sam")));
                break;
            case 8:
                gameName.setDrawable(new TextureRegionDrawable(ResourceManager.shared().atlasSvip.findRegion("game_poker")));
                break;
            case 9:
                gameName.setDrawable(new TextureRegionDrawable(ResourceManager.shared().atlasSvip.findRegion("game_xocdia")));
                break;
            case 11:
                gameName.setDrawable(new TextureRegionDrawable(ResourceManager.shared().atlasSvip.findRegion("game_tlmnsolo")));
                break;
            case 13:
                gameName.setDrawable(new TextureRegionDrawable(ResourceManager.shared().atlasSvip.findRegion("game_chan")));
                break;
        }
    }
}
