/*
 * Main menu stage that keeps the coin balance and the unread-message badge in step with BaseInfo
 * on each frame. It shows the chat and gift buttons only when isDoiThuong is non-zero. Both the
 * exit button and the Back key ask for confirmation, then close the network connection, hide
 * dialogs and return to the login stage.
 */
package com.telririo.svip.stagegame;

import com.badlogic.gdx.Input;
import com.telririo.svip.base.BaseInfo;
import com.telririo.svip.component.ClickListener;
import com.telririo.svip.component.InputEvent;
import com.telririo.svip.controller.ChildScrListener;
import com.telririo.svip.network.NetworkUtil;
import com.telririo.svip.screens.MainScreen;
import com.telririo.svip.statics.Res;

public class MenuStage extends SelectGameStage {
    private long moneyVip = -1;
    private int thang = -1;
    private int thua = -1;
    /**
     * Cached counts start at -1, so the first act that sees any other value copies it and, for
     * unread, refreshes the badge.
     */
    private int unread = -1;

    public MenuStage(final MainScreen screen) {
        super(screen);
        // Clears the listeners already on btn_exit, so only the confirm flow below reacts to it.
        btn_exit.clearListeners();
        btn_exit.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                super.clicked(event, x, y);
                screen.dialogConfirm.onShow("Bạn có muốn thoát game ?", "THOÁT GAME", new ChildScrListener() {

                    @Override
                    public void onChildScrDismiss() {
                        // Res.onClickOk tells whether the dialog closed with OK; the connection is
                        // closed before the stage switches to LOGIN.
                        if (Res.onClickOk) {
                            NetworkUtil.GI().close();
                            screen.disableAllDialog();
                            screen.setStage(MainScreen.StateGame.LOGIN);
                        }
                    }
                });

            }
        });
    }



    @Override
    public void act(float delta) {
        super.act(delta);
        // Rewritten on every frame; layout() resizes the label to fit the new text.
        lblXu.setText(BaseInfo.formatMoney(BaseInfo.gI().mainInfo.money));
        lblXu.layout();
        if(thang != BaseInfo.gI().mainInfo.tongvanthang){
            thang = BaseInfo.gI().mainInfo.tongvanthang;
        }
        if(thua != BaseInfo.gI().mainInfo.tongvanthua){
            thua = BaseInfo.gI().mainInfo.tongvanthua;
        }
        // the unread badge follows the count the server sends at login and with the admin's answers
        if(unread != BaseInfo.gI().soTinNhan){
            unread = BaseInfo.gI().soTinNhan;
            lblUnread.setText("" + unread);
            // The badge icon and its count are hidden together when the count is zero or less.
            iconUnread.setVisible(unread > 0);
            lblUnread.setVisible(unread > 0);
        }
    }

    @Override
    public void openStage() {
        super.openStage();
        if (BaseInfo.gI().isDoiThuong == 0) {
            btn_chat.setVisible(false);
            btn_claimGift.setVisible(false);
            // With chat and gift hidden, the rule button moves into the gift button's x; otherwise
            // it sits 20 units left of x = 960 minus its width, e.g. at 860 for an 80-wide button.
            btn_rule.setX(btn_claimGift.getX());
        } else {
            btn_chat.setVisible(true);
            btn_claimGift.setVisible(true);
            btn_rule.setX(960 - btn_rule.getWidth() - 20);
        }

    }

    @Override
    public boolean keyDown(int keyCode) {
        if (keyCode == Input.Keys.BACK) {
                screen.dialogConfirm.onShow("Bạn có muốn đăng xuất và quay lại màn hình đăng nhập?", "ĐĂNG XUẤT", new ChildScrListener() {

                    @Override
                    public void onChildScrDismiss() {
                        if (Res.onClickOk) {
                            NetworkUtil.GI().close();
                            screen.disableAllDialog();
                            screen.setStage(MainScreen.StateGame.LOGIN);
                        }
                    }
                });
        }
        // Returns false in every case, so the key is never reported as handled.
        return false;
    }

}
