/*
 * Builds the exchange dialog's content once: the frame, a close button and two 300-wide scrolling
 * columns. showGifts, run by DialogDoiThuong before each show, empties both tables and refills
 * them from BaseInfo's gift lists, one button per gift. A button opens the shared confirm dialog,
 * and the exchange of that gift's id is sent only when the confirm reports OK.
 */
package com.telririo.svip.dialog;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.utils.Align;
import com.telririo.svip.MainGame;
import com.telririo.svip.actor.MyButton;
import com.telririo.svip.base.BaseInfo;
import com.telririo.svip.clientservice.SendData;
import com.telririo.svip.component.Label;
import com.telririo.svip.component.ScrollPane;
import com.telririo.svip.component.Table;
import com.telririo.svip.controller.ChildScrListener;
import com.telririo.svip.controller.FontManager;
import com.telririo.svip.controller.ResourceManager;
import com.telririo.svip.object.GiftItem;
import com.telririo.svip.statics.Res;

import java.util.ArrayList;

/**
 * Two columns, item gifts (Phần Quà) and phone cards (Thẻ Cào), one button per gift with its name
 * and price; a pick asks to confirm, then sends the exchange.
 */
public class GroupDoiThuong extends BaseGroup {
	public Table tablePhanQua, tableTheCao;

	public GroupDoiThuong(MainGame mainGame, BaseDialog dialog) {
		super(mainGame, dialog);
	}

	@Override
	public void initGroup() {
		initFrame(ResourceManager.shared().bkg_alert, "ĐỔI THƯỞNG");

		addCloseButton();

		tablePhanQua = addColumn("Phần Quà", 30);
		// The second column starts 10 px right of centre; with a 700 px frame the columns span
		// 30–330 and 360–660.
		tableTheCao = addColumn("Thẻ Cào", getWidth() / 2 + 10);
	}

	/** A heading and a scrolling list under it, 300 wide, starting at x. */
	private Table addColumn(String title, float x) {
		Label lbl = new Label(title, FontManager.getInstance().lblStyleNotoSans20(Color.YELLOW));
		lbl.setWidth(300);
		lbl.setAlignment(Align.center);
		lbl.setPosition(x, 300);
		addActor(lbl);

		Table table = new Table();
		// Rows stack from the top when the list is shorter than the 260 px pane.
		table.top();
		ScrollPane scrollPane = new ScrollPane(table, ResourceManager.shared().skinSvip);
		scrollPane.setScrollingDisabled(true, false);
		scrollPane.setSize(300, 260);
		scrollPane.setPosition(x, 30);
		addActor(scrollPane);
		return table;
	}

	/** Rebuilds both lists from BaseInfo. */
	public void showGifts() {
		fill(tablePhanQua, BaseInfo.gI().giftPhanQua);
		fill(tableTheCao, BaseInfo.gI().giftTheCao);
	}

	private void fill(Table table, ArrayList<GiftItem> gifts) {
		// Without the clear, each show would add the gifts again below the old buttons.
		table.clear();
		for (final GiftItem gift : gifts) {
			MyButton btn = new MyButton(gift.name + "\n" + BaseInfo.formatMoney(gift.price) + " Xu",
					ResourceManager.shared().atlasSvip.findRegion("btnDefault2"), FontManager.getInstance().font_notoSans18, Color.WHITE) {
				@Override
				public void precessClicked() {
					mainGame.mainScreen.dialogConfirm.onShow("Đổi " + BaseInfo.formatMoney(gift.price) + " Xu lấy " + gift.name + "?",
							"ĐỔI THƯỞNG", new ChildScrListener() {
								@Override
								public void onChildScrDismiss() {
									// The listener runs on cancel too, so this flag alone decides
									// whether anything is sent.
									if (Res.onClickOk)
										SendData.onDoiThuong(gift.id);
								}
							});
				}
			};
			btn.setSize(280, 70);
			// row() puts each gift on a line of its own, with 8 px between them.
			table.add(btn).size(280, 70).padBottom(8).row();
		}
	}
}
