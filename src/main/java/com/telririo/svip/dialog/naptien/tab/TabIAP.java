/*
 * Holds a GroupInapp panel in a 600×350 tab and rebuilds its purchase list from
 * mainGame.listProductIDs each time onShow runs.
 */
package com.telririo.svip.dialog.naptien.tab;

import com.badlogic.gdx.utils.Align;
import com.telririo.svip.component.Group;
import com.telririo.svip.component.Label;
import com.telririo.svip.controller.FontManager;
import com.telririo.svip.dialog.GroupInapp;
import com.telririo.svip.dialog.naptien.GroupNapTien2;

public class TabIAP extends Group {
    private GroupNapTien2 groupNapTien2;
    private Label lbl_warn1, lbl_warn2;
    private GroupInapp groupInapp;

    public TabIAP(GroupNapTien2 groupNapTien2) {
        this.groupNapTien2 = groupNapTien2;
        setSize(600f, 350f);

        // The panel gets mainGame when it is constructed, but receives its product ids only in
        // onShow.
        groupInapp = new GroupInapp(groupNapTien2.mainGame);
        addActor(groupInapp);

        // Two centered, wrapped warning labels as wide as the tab, placed at y = 350 and y = 30.
        lbl_warn1 = new Label("Ban quản trị khuyến nghị Gamer nạp tiền bằng thẻ cào sẽ nhận được nhiều Xu hơn thay vì SMS", FontManager.getInstance().lblFont_Dialog_Content());
        lbl_warn1.setWidth(this.getWidth());
        lbl_warn1.setAlignment(Align.center);
        lbl_warn1.setWrap(true);
        lbl_warn1.setPosition(50f, 350f);

        lbl_warn2 = new Label("Quy định mỗi Gamer chỉ được nạp tối đa 10 sms", FontManager.getInstance().lblFont_Dialog_Content());
        lbl_warn2.setWidth(this.getWidth());
        lbl_warn2.setAlignment(Align.center);
        lbl_warn2.setWrap(true);
        lbl_warn2.setPosition(20f, 30f);
    }

    /**
     * Runs on each show, so createIAP gets whatever listProductIDs holds at that moment.
     */
    public void onShow() {
        groupInapp.createIAP(groupNapTien2.mainGame,groupNapTien2.mainGame.listProductIDs);
    }

}
