package com.telririo.svip;

import java.util.ArrayList;

/** What the device does for the game: SMS, settings, store, push id, hotline, friends. */
public interface PlatformUI {
	void onSendSMS(String text, String number);

	/**
	 * Used for the SMS9029 packages that readSettings reads for each network into MainGame.
	 */
	void onSendSMS9029(String syntax, String port);

	/** Asks the store for its products; the answer comes back through MainGame. */
	void onShowInAppPurchase();

	/** Asks the store to buy one product; the answer comes back through MainGame. */
	void onPurchase(String productId);

	void moibanbechoi(ArrayList<String> friends);

	void goInternetSetting();

	void getRegID();

	void onGetPhoneCSKH();
}
