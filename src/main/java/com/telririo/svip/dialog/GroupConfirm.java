/*
 * Shows a two-button confirmation panel with a title and a wrapped message. show() sets the text
 * and re-lays out the actors on the render thread. OK sets Res.onClickOk to true and runs clickOK,
 * Cancel sets it to false and runs clickCancel, and both then hide the owning dialog, so a
 * listener can read the flag to learn which button closed it, as GroupChangePass's does.
 */
package com.telririo.svip.dialog;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.utils.Align;
import com.telririo.svip.MainGame;
import com.telririo.svip.actor.MyButton;
import com.telririo.svip.component.Image;
import com.telririo.svip.component.Label;
import com.telririo.svip.controller.ChildScrListener;
import com.telririo.svip.controller.FontManager;
import com.telririo.svip.controller.ResourceManager;
import com.telririo.svip.statics.Res;

public class GroupConfirm extends BaseGroup {
    private Label lbl;
    private Label lblTitle;

    /**
     * Not reset after use, so the same OK listener runs on every later OK until a caller replaces
     * it.
     */
    public ChildScrListener clickOK;
    public ChildScrListener clickCancel;
    private MyButton btnOK, btnClose;
    Image bkg;
    public GroupConfirm(MainGame mainGame, BaseDialog dialog) {
        super(mainGame, dialog);
    }

    public void show(final String text,final String title ) {
        // postRunnable defers the updates to the libGDX render thread, so the new text and layout
        // appear on a later frame rather than when show returns.
        Gdx.app.postRunnable(new Runnable() {
            @Override
            public void run() {
                lbl.setText(text);
                // An empty title falls back to the default title; title must not be null because
                // equals is called on it.
                if(title.equals("")){
                    lblTitle.setText("THÔNG BÁO");
                }else{
                    lblTitle.setText(title);
                }
                // Because initGroup sizes the group to the background, this places the background
                // at y = 0 unless the group has been resized since.
                bkg.setY(getHeight()/2 - bkg.getHeight()/2);
                lblTitle.setPosition(bkg.getX(Align.center) - lblTitle.getWidth() / 2, bkg.getY(Align.top) - lblTitle.getPrefHeight() - 10);
                lbl.setY(getHeight()/2 - 22);
                // Puts the buttons 20 pixels above the background's bottom, replacing the y of 55
                // set in initGroup.
                btnOK.setY(bkg.getY()+20);
                btnClose.setY(btnOK.getY());
            }
        });
    }

    @Override
    public void initGroup() {
         bkg = new Image(ResourceManager.shared().bkg_noti);
        bkg.setOrigin(Align.center);

        addActor(bkg);
        this.setSize(bkg.getWidth(), bkg.getHeight());
        this.setOrigin(getWidth() / 2, getHeight() / 2);

        lblTitle = new Label("THÔNG BÁO", FontManager.getInstance().lblStyleNotoSans22(Color.WHITE));
        lblTitle.setWidth(getWidth());
        lblTitle.setColor(Color.WHITE);
        lblTitle.setAlignment(Align.center);
        lblTitle.setWrap(true);
        // Initial title placement; show() recomputes it using the label's preferred height.
        lblTitle.setPosition(bkg.getX(Align.center) - lblTitle.getWidth() / 2, bkg.getY(Align.top) - 20);
        addActor(lblTitle);

        lbl = new Label("", FontManager.getInstance().lblStyleNotoSans16(Color.WHITE));
        lbl.setColor(Color.WHITE);
        lbl.setWidth(getWidth() - 150);
        lbl.setPosition(bkg.getX() + bkg.getWidth() / 2 - lbl.getWidth() / 2, getHeight() / 2 - 20);
        lbl.setAlignment(Align.center, Align.topLeft);
        lbl.setWrap(true);
        addActor(lbl);

        btnOK = new MyButton("", "btn_change_ok", -1, FontManager.getInstance().font_notoSans22) {
            @Override
            public void precessClicked() {
                // The flag is set before the listener runs so the listener can read it.
                Res.onClickOk = true;
                if (clickOK != null) {
                    clickOK.onChildScrDismiss();
                }
                dialog.onHide();
            }
        };
        btnOK.setPosition(getWidth() / 2 - btnOK.getWidth() - 10, 55);
        addActor(btnOK);

        btnClose = new MyButton("", "btn_change_cancel", -1, FontManager.getInstance().font_notoSans22) {
            @Override
            public void precessClicked() {
                Res.onClickOk = false;
                if(clickCancel!=null){
                    clickCancel.onChildScrDismiss();
                    // After firing once, the cancel listener is swapped for an empty one, so later
                    // Cancel clicks do nothing extra until a caller assigns a new listener.
                    clickCancel = new ChildScrListener() {
                        @Override
                        public void onChildScrDismiss() {

                        }
                    };
                }
                dialog.onHide();
            }
        };
        btnClose.setPosition(getWidth() / 2 + 10, btnOK.getY());
        addActor(btnClose);

    }



}
