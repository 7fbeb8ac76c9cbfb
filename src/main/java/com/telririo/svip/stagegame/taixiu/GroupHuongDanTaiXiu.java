/*
 * Builds a help panel: a background, an inner panel, a centred title and a vertically scrolling,
 * word-wrapped label preloaded with instruction text. initGroup creates and lays out these actors.
 * onShowWithText later swaps the title and body text in place, so it can only be called after
 * initGroup has assigned the labels.
 */
package com.telririo.svip.stagegame.taixiu;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.utils.Align;
import com.telririo.svip.MainGame;
import com.telririo.svip.component.Image;
import com.telririo.svip.component.Label;
import com.telririo.svip.component.ScrollPane;
import com.telririo.svip.controller.FontManager;
import com.telririo.svip.controller.ResourceManager;
import com.telririo.svip.dialog.BaseDialog;
import com.telririo.svip.dialog.BaseGroup;

public class GroupHuongDanTaiXiu extends BaseGroup {
    private Label lblContent;
    private Label title;

    public GroupHuongDanTaiXiu(MainGame game, BaseDialog dialog) {
        super(game, dialog);
    }

    @Override
    public void initGroup() {
        Image bkg = new Image(ResourceManager.shared().bkg_alert);
        addActor(bkg);

        Image bg_nen = new Image(ResourceManager.shared().atlasSvip.findRegion("nen"));
        addActor(bg_nen);
        bg_nen.setPosition(10, 10);
        bg_nen.setSize(610, 270);

        bkg.setSize(bkg.getWidth(), bkg.getHeight());
        // The group takes the background texture's size, and the origin is centred so that scaling
        // or rotation applied to the group pivots around its middle.
        setSize(bkg.getWidth(), bkg.getHeight());
        setOrigin(getWidth() / 2, getHeight() / 2);

        title = new Label("hướng dẫn tài xỉu", FontManager.getInstance().lblFont_Dialog_Content());
        title.setColor(Color.WHITE);
        title.setWidth(getWidth());
        title.setAlignment(Align.center);
        // Centred on the background with a 5-pixel left shift and placed 10 pixels below its top,
        // using the preferred height so the text's own height is allowed for.
        title.setPosition(bkg.getX(Align.center) - title.getWidth() / 2 - 5, bkg.getY(Align.top) - title.getPrefHeight() - 10);
        addActor(title);

        // Default body text, shown until onShowWithText replaces it.
        String huongdan = "Bước 1: Chọn nút Dự đoán Tài hoặc Xỉu*\n" +
                "Bước 2: Nhập số  muốn dự đoán\n" +
                "Bước 3: Chọn nút Đồng ý để xác nhận**\n" +
                "Bước 4: Theo dõi kết quả để biết Thắng hay Thua***\n\n" +
                "(*)Tài  =>11 điểm, Xỉu=<10 điểm\n" +
                "(**)Cách chơi game:\n" +
                "+ Tham gia dự đoán phiên chơi về tài hoặc xỉu\n" +
                "+ Khi kết thúc thời gian lựa chọn, nếu số  hai bên chênh lệch, số chênh lệch sẽ được hoàn trả lại cho người chơi (ưu tiên người chơi dự đoán sớm hơn)\n" +
                "+Người chơi dự đoán tối thiểu là 50 và tối đa là số dư tài khoản\n" +
                "(***)Trả tiền khi có kết quả \n" +
                "+ Hệ thống tính phí 5% số  dựa trên tiền thắng\n" +
                "+ Có thể chọn nút (!) để xem lịch sử giao dịch\n" +
                "VD: Khi game có 1000  bên Tài  - 900  bên Xỉu A chọn 200  bên Xỉu, sau đó B chọn 200  bên Xỉu -> hết giờ chọn cược hệ thống trả lại 200  cho bên B, 100  cho bên A (để tổng  hai bên đạt 1000  ). Kết quả bên Xỉu -> A thắng nhận được (100x2) - (100x5%) = 195)\n";
        lblContent = new Label(huongdan, ResourceManager.shared().lblStyleTahoma18);
        ScrollPane scrollPane = new ScrollPane(lblContent);
        // The pane is 200 narrower than the group and centred with a 5-pixel right shift;
        // horizontal scrolling is disabled, so long text can only scroll vertically.
        scrollPane.setSize(getWidth() - 200, 260);
        scrollPane.setPosition(getWidth() / 2 - scrollPane.getWidth() / 2 + 5, 10);
        scrollPane.setScrollingDisabled(true, false);
        addActor(scrollPane);

        lblContent.setSize(scrollPane.getWidth() + 40, scrollPane.getHeight());
        lblContent.setAlignment(Align.topLeft, Align.topLeft);
        lblContent.setColor(Color.WHITE);
        // Wrapping breaks lines at the label's width, which lets the long text grow downward into
        // the vertical scroll.
        lblContent.setWrap(true);
    }

    public void onShowWithText(String text, String titleDialog) {
        lblContent.setText(text);
        title.setText(titleDialog);
    }
}
