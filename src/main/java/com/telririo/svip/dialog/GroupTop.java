/*
 * The header row is built once with the same addRow as the data rows, so their columns share
 * widths. setRows rebuilds the list from names and money, read at the same index, so money needs
 * at least as many entries as names. The first three rows are yellow. The scroll goes back to the
 * top on each refill.
 */
package com.telririo.svip.dialog;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.utils.Align;
import com.telririo.svip.MainGame;
import com.telririo.svip.base.BaseInfo;
import com.telririo.svip.component.Label;
import com.telririo.svip.component.ScrollPane;
import com.telririo.svip.component.Table;
import com.telririo.svip.controller.FontManager;
import com.telririo.svip.controller.ResourceManager;

import java.util.ArrayList;

/** The leaderboard's content: a title, a header and one row (rank, name, xu) a player, scrolling. */
public class GroupTop extends BaseGroup {
	public Table table;
	private ScrollPane scrollPane;

	public GroupTop(MainGame mainGame, BaseDialog dialog) {
		super(mainGame, dialog);
	}

	@Override
	public void initGroup() {
		initFrame(ResourceManager.shared().bkg_alert, "BẢNG XẾP HẠNG");

		addCloseButton();

		Table header = new Table();
		addRow(header, "Hạng", "Tên", "Xu", Color.LIGHT_GRAY);
		header.setBounds(40, getHeight() - 110, getWidth() - 80, 30);
		addActor(header);

		table = new Table();
		// top() keeps a short list at the top of the pane instead of centred.
		table.top();
		scrollPane = new ScrollPane(table);
		scrollPane.setScrollingDisabled(true, false);
		scrollPane.setBounds(40, 25, getWidth() - 80, getHeight() - 140);
		addActor(scrollPane);
	}

	public void setRows(ArrayList<String> names, ArrayList<Long> money) {
		table.clear();
		for (int i = 0; i < names.size(); i++) {
			// The rank is the 1-based position in the list.
			addRow(table, "" + (i + 1), BaseInfo.formatString(names.get(i), 20), BaseInfo.formatMoney(money.get(i)) + " Xu",
					i < 3 ? Color.YELLOW : Color.WHITE);
		}
		// In a libGDX ScrollPane, scroll Y 0 is the top.
		scrollPane.setScrollY(0);
	}

	private static void addRow(Table table, String rank, String name, String xu, Color color) {
		Label.LabelStyle style = FontManager.getInstance().lblStyleNotoSans20(color);
		Label lblXu = new Label(xu, style);
		lblXu.setAlignment(Align.right);
		// The three columns are 80, 300 and 220 wide, 600 in all. The 36 px row height comes from
		// this cell.
		table.add(new Label(rank, style)).width(80).height(36);
		table.add(new Label(name, style)).width(300);
		table.add(lblXu).width(220);
		table.row();
	}
}
