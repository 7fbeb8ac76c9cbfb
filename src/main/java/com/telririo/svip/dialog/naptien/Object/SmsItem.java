/*
 * Builds one 150×150 tappable tile that shows a money amount in VNĐ and a xu amount, and passes
 * taps on to the subclass through onClick. The button fills the whole group, and two centered
 * white labels sit on top of it.
 */
package com.telririo.svip.dialog.naptien.Object;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.utils.Align;
import com.telririo.svip.actor.MyButton;
import com.telririo.svip.base.BaseInfo;
import com.telririo.svip.component.Group;
import com.telririo.svip.component.Label;
import com.telririo.svip.controller.FontManager;

public abstract class SmsItem extends Group {
    private MyButton btn_sms;
    private Label lbl_money, lbl_xu;

    public SmsItem(int money, int xu) {
        btn_sms = new MyButton("item_sms") {
            @Override
            public void precessClicked() {
                // Taps on the inner button go to the abstract onClick, so each subclass decides
                // what one tile does.
                SmsItem.this.onClick();
            }
        };
        btn_sms.setSize(150f, 150f);

        lbl_money = new Label(BaseInfo.formatMoney(money) + " VNĐ", FontManager.getInstance().lblFont_Dialog_Content());
        lbl_xu = new Label(BaseInfo.formatMoney(xu) + " Xu", FontManager.getInstance().lblFont_Dialog_Content());

        lbl_money.setWidth(btn_sms.getWidth());
        lbl_xu.setWidth(btn_sms.getWidth());

        setSize(btn_sms.getWidth(), btn_sms.getHeight());

        lbl_money.setAlignment(Align.center);
        lbl_xu.setAlignment(Align.center);

        lbl_money.setColor(Color.WHITE);
        lbl_xu.setColor(Color.WHITE);

        lbl_money.setY(10f);
        // The button's top edge is at 150, so the xu label's bottom sits 150 minus the money
        // label's preferred height minus 5. That puts it just under the top, while the money label
        // sits 10 above the bottom.
        lbl_xu.setY(btn_sms.getY(Align.top) - lbl_money.getPrefHeight() - 5f);

        addActor(btn_sms);
        addActor(lbl_money);
        addActor(lbl_xu);
    }

    /**
     * Changes the text of an existing tile without rebuilding its actors.
     */
    public void setDefault(int money, int xu) {
        lbl_money.setText(BaseInfo.formatMoney(money) + " VNĐ");
        lbl_xu.setText(BaseInfo.formatMoney(xu));
    }

    public abstract void onClick();
}
