package com.telririo.svip.dialog;

import com.badlogic.gdx.graphics.Color;
import com.telririo.svip.MainGame;
import com.telririo.svip.actor.MyButton;
import com.telririo.svip.component.Group;
import com.telririo.svip.controller.FontManager;
import com.telririo.svip.controller.ResourceManager;

import java.util.ArrayList;

/** The store's products: one button per product id, three to a row; a pick asks the store to buy it. */
public class GroupInapp extends Group {

	public GroupInapp(MainGame mainGame) {
		setSize(600, 350);
	}

	/**
	 * Replaces any earlier buttons; an empty list leaves the tab empty. Product 4 (i = 4) lands in
	 * column 1 of row 1.
	 */
	public void createIAP(final MainGame mainGame, ArrayList<String> productIDs) {
		clearChildren();
		for (int i = 0; i < productIDs.size(); i++) {
			final String productId = productIDs.get(i);
			MyButton btn = new MyButton(productId, ResourceManager.shared().atlasSvip.findRegion("btnDefault2"), FontManager.getInstance().font_notoSans18, Color.WHITE) {
				@Override
				public void precessClicked() {
					mainGame.ui.onPurchase(productId);
				}
			};
			// rows go down from the top of the tab, 20 px apart
			btn.setPosition(10 + (i % 3) * (btn.getWidth() + 20), getHeight() - (i / 3 + 1) * (btn.getHeight() + 20));
			addActor(btn);
		}
	}
}
