package com.telririo.svip.stagegame.pokermini.component;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.utils.Align;
import com.telririo.svip.base.BaseInfo;
import com.telririo.svip.component.Group;
import com.telririo.svip.component.Label;
import com.telririo.svip.controller.ResourceManager;

/**
 * One row of the Mini Poker reward table: the hand's name and what it pays at each of the three
 * stakes. The columns sit under GroupHelperPoker's stake headers.
 */
public class HelpComponent extends Group {
	/** The hands from the best down; row i of the server's payouts is hand i. */
	public static final String[] NAMES = { "Nổ hũ", "Thùng phá sảnh", "Tứ quý", "Cù lũ", "Thùng", "Sảnh",
			"Sám cô", "Thú", "Đôi J trở lên" };

	public Label lblName;
	/**
	 * One label per stake, left to right.
	 */
	public Label[] lblQuy = new Label[3];

	public HelpComponent(int index) {
		setSize(560, 30);
		// An index past NAMES gives a blank name rather than an exception.
		lblName = new Label(index < NAMES.length ? NAMES[index] : "", ResourceManager.shared().lblStyleTahoma18);
		lblName.setColor(Color.WHITE);
		lblName.setSize(250, getHeight());
		lblName.setPosition(10, 0);
		addActor(lblName);
		for (int i = 0; i < lblQuy.length; i++) {
			lblQuy[i] = new Label("", ResourceManager.shared().lblStyleTahoma18);
			lblQuy[i].setColor(Color.YELLOW);
			lblQuy[i].setAlignment(Align.center);
			lblQuy[i].setSize(100, getHeight());
			// under the headers of GroupHelperPoker, which sit 30 px further right in the dialog
			lblQuy[i].setPosition(270 + 100 * i, 0);
			addActor(lblQuy[i]);
		}
	}

	public void setQuy(float bet1, float bet2, float bet3) {
		// The cast drops any fraction: 1500.9 shows as 1500.
		lblQuy[0].setText(BaseInfo.formatMoney((long) bet1));
		lblQuy[1].setText(BaseInfo.formatMoney((long) bet2));
		lblQuy[2].setText(BaseInfo.formatMoney((long) bet3));
	}
}
