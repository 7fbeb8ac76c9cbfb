/*
 * Shows a prompt panel with a fixed title, a message set through show(), an OK button, a
 * cancel-all button and a close icon. OK sets Res.onClickOk to true and runs clickOK before hiding
 * the dialog. Cancel-all sets the flag to false and turns off BaseInfo's isNhanLoiMoiChoi before
 * hiding. The close icon only hides the dialog, leaving both the Res.onClickOk flag and BaseInfo
 * untouched.
 */
package com.telririo.svip.dialog;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.utils.Align;
import com.telririo.svip.MainGame;
import com.telririo.svip.actor.MyButton;
import com.telririo.svip.base.BaseInfo;
import com.telririo.svip.component.Image;
import com.telririo.svip.component.Label;
import com.telririo.svip.controller.ChildScrListener;
import com.telririo.svip.controller.FontManager;
import com.telririo.svip.controller.ResourceManager;
import com.telririo.svip.statics.Res;

public class GroupConfirm3 extends BaseGroup {
    private Label lbl;
    private Label lblTitle;

    public ChildScrListener clickOK;
    public ChildScrListener clickCancel;
    private MyButton btnOK;
    private MyButton btnCancelAll, btn_close;

    public GroupConfirm3(MainGame mainGame, BaseDialog dialog) {
        super(mainGame, dialog);
    }

    /**
     * Sets the text directly on the calling thread, unlike GroupConfirm.show, which posts its
     * changes to the render thread.
     */
    public void show(String text) {
        lbl.setText(text);
    }

    @Override
    public void initGroup() {
        Image bkg = new Image(ResourceManager.shared().bkg_noti);
        bkg.setSize(bkg.getWidth(), bkg.getHeight());

        addActor(bkg);
        this.setSize(bkg.getWidth(), bkg.getHeight());
        this.setOrigin(getWidth() / 2, getHeight() / 2);

        lblTitle = new Label("MỜI CHƠI", FontManager.getInstance().lblStyleNotoSans22(Color.WHITE));
        lblTitle.setWidth(bkg.getWidth());
        lblTitle.setColor(Color.WHITE);
        lblTitle.setPosition(bkg.getX(Align.center) - lblTitle.getWidth() / 2, bkg.getY(Align.top) - lblTitle.getPrefHeight() - 10);
        lblTitle.setAlignment(Align.center);
        lblTitle.setTouchable(Touchable.disabled);
        addActor(lblTitle);

        lbl = new Label("", ResourceManager.shared().lblStyleTahoma18);
        lbl.setWidth(getWidth() - 150);
        lbl.setColor(Color.WHITE);
        // A fixed 190-pixel box with centered alignment keeps wrapped messages centered within
        // that area.
        lbl.setHeight(190);
        lbl.setAlignment(Align.center);
        lbl.setWrap(true);
        addActor(lbl);

        btnOK = new MyButton("", "btn_change_ok", -1, FontManager.getInstance().font_notoSans18) {
            @Override
            public void precessClicked() {
                Res.onClickOk = true;
                if (clickOK != null) {
                    clickOK.onChildScrDismiss();
                }
                dialog.onHide();
            }
        };
        btnOK.setPosition(getWidth() / 2 - btnOK.getWidth() - 20, 35);
        // The message is placed after OK so it can use OK's top edge: its box starts 40 pixels
        // above the buttons and extends 190 pixels upward.
        lbl.setPosition(bkg.getX(Align.center) - lbl.getWidth() / 2, btnOK.getY(Align.top) - 40);
        addActor(btnOK);

        btnCancelAll = new MyButton("", "btn_change_Allcancel", -1, FontManager.getInstance().font_notoSans22) {
            @Override
            public void precessClicked() {
                Res.onClickOk = false;
                BaseInfo.gI().isNhanLoiMoiChoi = false;
                dialog.onHide();
            }
        };
        // OK and cancel-all sit 20 pixels on either side of the center, both 35 pixels above the
        // bottom.
        btnCancelAll.setPosition(getWidth() / 2 + 20, 35);
        addActor(btnCancelAll);

        btn_close = new MyButton("chat_close") {
            @Override
            public void precessClicked() {
                dialog.onHide();
            }
        };
        addActor(btn_close);

        btn_close.setSize(60, 60);
        // Pins the 60x60 close icon to the top-right corner, 8 pixels from the right edge and 10
        // from the top.
        btn_close.setPosition(bkg.getWidth() - btn_close.getWidth() - 8, bkg.getHeight() -btn_close.getHeight() - 10);

    }


}
