/*
 * show(stakes) fills groupMucCuoc with one CheckItem for each stake and picks the first. Each
 * click goes through choose, which stores mucCuoc and checks only the item whose stake matches.
 * items and stakes share their indexes, which choose relies on. OK asks the server for a table
 * only when a stake is chosen.
 */
package com.telririo.svip.dialog;

import com.telririo.svip.MainGame;
import com.telririo.svip.actor.MyButton;
import com.telririo.svip.base.BaseInfo;
import com.telririo.svip.clientservice.SendData;
import com.telririo.svip.component.Group;
import com.telririo.svip.controller.FontManager;
import com.telririo.svip.controller.ResourceManager;
import com.telririo.svip.items.CheckItem;

import java.util.ArrayList;

/** The room's stakes, two a row, one of them chosen; OK asks for a table at the chosen stake. */
public class GroupTaoBan extends BaseGroup {
	private Group groupMucCuoc;
	public ArrayList<CheckItem> items;
	private ArrayList<Long> stakes;
	public long mucCuoc;
	public MyButton btnOK;

	public GroupTaoBan(MainGame mainGame, BaseDialog dialog) {
		super(mainGame, dialog);
	}

	@Override
	public void initGroup() {
		items = new ArrayList<CheckItem>();
		initFrame(ResourceManager.shared().bkg_noti, "TẠO BÀN");

		groupMucCuoc = new Group();
		addActor(groupMucCuoc);

		btnOK = new MyButton("", "btn_change_ok", -1, FontManager.getInstance().font_notoSans22) {
			@Override
			public void precessClicked() {
				// mucCuoc stays 0 when the list was empty, and then OK does nothing.
				if (mucCuoc > 0) {
					dialog.onHide();
					mainGame.mainScreen.dialogWaitting.onShow();
					SendData.onCreateTable(mucCuoc);
				}
			}
		};
		btnOK.setPosition(getWidth() / 2 - btnOK.getWidth() - 10, 25);
		addActor(btnOK);

		MyButton btnCancel = new MyButton("", "btn_change_cancel", -1, FontManager.getInstance().font_notoSans22) {
			@Override
			public void precessClicked() {
				dialog.onHide();
			}
		};
		btnCancel.setPosition(getWidth() / 2 + 10, 25);
		addActor(btnCancel);
	}

	/** Lists the stakes, the lowest chosen. */
	public void show(ArrayList<Long> stakes) {
		this.stakes = stakes;
		groupMucCuoc.clearChildren();
		items.clear();
		// The reset keeps an earlier pick from surviving an empty list.
		mucCuoc = 0;
		for (int i = 0; i < stakes.size(); i++) {
			final long stake = stakes.get(i);
			CheckItem item = new CheckItem("Cược " + BaseInfo.formatMoney(stake), 200) {
				@Override
				public void onClick() {
					choose(stake);
				}
			};
			// Even indexes go in the left column at x 50 and odd ones at x 310. For example, index
			// 3 sits at x 310, y 200 - 45 = 155.
			item.setPosition(i % 2 == 0 ? 50 : 310, 200 - (i / 2) * 45);
			groupMucCuoc.addActor(item);
			items.add(item);
		}
		if (!stakes.isEmpty()) {
			// The pick is whatever comes first in the list.
			choose(stakes.get(0));
		}
	}

	private void choose(long stake) {
		mucCuoc = stake;
		for (int i = 0; i < items.size(); i++) {
			// A Long compared with a long is unboxed, so the values are compared. Equal stakes
			// would all be checked.
			items.get(i).setChecked(stakes.get(i) == stake);
		}
	}
}
